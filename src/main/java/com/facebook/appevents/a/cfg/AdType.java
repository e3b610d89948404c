package com.facebook.appevents.a.cfg;

/**
 * The game's ad types, by number. The name's part before the first underscore names the platform
 * (AdPlatform) that serves it.
 */
public enum AdType {
    Unknown(0),
    Admob_Interstitial(1),
    Admob_Video(2),
    Admob_Banner(3),
    Facebook_Bid_Interstitial(4),
    Facebook_Bid_Video(5),
    Facebook_Bid_Banner(6),
    Chartboost_Bid_Interstitial(7),
    Chartboost_Bid_Video(8),
    Chartboost_Bid_Banner(9),
    Unity_Interstitial(10),
    Unity_Video(11),
    IronSource_Interstitial(12),
    IronSource_Video(13),
    Smaato_Banner(14),
    Pangle_Interstitial(15),
    Pangle_Video(16),
    Pangle_Banner(17),
    Pangle_Bid_Interstitial(18),
    Pangle_Bid_Video(19),
    Pangle_Bid_Banner(20),
    Admob_Bid_Interstitial(21),
    Admob_Bid_Video(22),
    Admob_Bid_Banner(23),
    Inmobi_Bid_Interstitial(24),
    Inmobi_Bid_Video(25),
    Inmobi_Bid_Banner(26),
    Fyber_Interstitial(27),
    Fyber_Video(28),
    Fyber_Banner(29),
    Verve_Interstitial(30),
    Verve_Video(31),
    Verve_Banner(32),
    Bigo_Bid_Interstitial(33),
    Bigo_Bid_Video(34),
    Bigo_Bid_Banner(35),
    Admob_AppOpenAds(36);

    private final int type;

    AdType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The type of a number; Unknown for a number no type has. */
    public static AdType getByInteger(int type) {
        for (AdType adType : values()) {
            if (adType.type == type) {
                return adType;
            }
        }
        return Unknown;
    }
}
