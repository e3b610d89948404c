/*
 * Maps each show type to its game number and its gbType, with lookups in both directions that fall
 * back to Unknown.
 */
package com.facebook.appevents.a.cfg;

/**
 * How an ad shows: its number in the game (type) and in the Google bid server (gbType).
 */
public enum AdShowType {
    BANNER(1, "Banner", 1),
    INTERSTITIAL(2, "Interstitial", 2),
    VIDEO(3, "Video", 3),
    Unknown(0, "Unknown", 0);

    private final int type;
    private final String name;
    private final int gbType;

    AdShowType(int type, String name, int gbType) {
        this.type = type;
        this.name = name;
        this.gbType = gbType;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getGbType() {
        return gbType;
    }

    public static AdShowType getByInteger(int type) {
        for (AdShowType showType : values()) {
            if (showType.type == type) {
                return showType;
            }
        }
        return Unknown;
    }

    /**
     * Returns the first type with the given number; Unknown carries 0, so both 0 and any unused
     * number give Unknown.
     */
    public static AdShowType getByGbType(int gbType) {
        for (AdShowType showType : values()) {
            if (showType.gbType == gbType) {
                return showType;
            }
        }
        return Unknown;
    }
}
