package com.facebook.appevents.a.cfg;

/**
 * The ad platforms, by number. Chartboost, Bigo and Inmobi are the names their ad types start
 * with, and share their bidding platform's number.
 */
public enum AdPlatform {
    Unknown(0),
    Admob(1),
    Facebook(2),
    Chartboost_Bid(3),
    Chartboost(3),
    Unity(4),
    Smaato(5),
    Pangle(6),
    IronSource(7),
    Bigo_Bid(9),
    Bigo(9),
    Inmobi_Bid(10),
    Inmobi(10),
    Fyber(11),
    Verve(12);

    private final int platform;

    AdPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }

    /** The first platform with the number; Unknown for a number no platform has. */
    public static AdPlatform getByInteger(int platform) {
        for (AdPlatform adPlatform : values()) {
            if (adPlatform.platform == platform) {
                return adPlatform;
            }
        }
        return Unknown;
    }
}
