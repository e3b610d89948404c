/*
 * Builds request identifiers for bid requests and keeps the latest cached one for each of three
 * show types, to be picked up once. generateIdentifier stores its result only when isCache is true
 * and the type is banner, interstitial or video. getPoolIdentifier hands that stored value back
 * and resets it to empty, so a second call before the next cached generation returns an empty
 * string.
 */
package com.facebook.appevents.a.adapter.admob.bidding;

import com.chartboost.heliumsdk.impl.AppInfo;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.cfg.AdShowType;

public class GBidRequestIdentifierGenerator {
    /**
     * The last cached identifier for each type; an empty string means none is waiting.
     */
    private static String bannerIdentifier = "";
    private static String interIdentifier = "";
    private static String videoIdentifier = "";

    /**
     * Joins AppInfo.getRandomUUID(), the current millis, the type name and four random characters, with no
     * separators. Only banner, interstitial and video identifiers are stored when isCache is true.
     */
    public static String generateIdentifier(AdShowType type,boolean isCache) {
        StringBuilder builder = new StringBuilder().append(AppInfo.getRandomUUID()).append(System.currentTimeMillis())
                .append(type.getName());
        // four random characters picked from a 36-entry table
        StringBuilder suffix = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            suffix.append(AppUtils.ID_CHARS[AppUtils.RANDOM.nextInt(36)]);
        }
        String identifier = builder.append(suffix.toString()).toString();
        if (isCache){
            if(type==AdShowType.BANNER){
                bannerIdentifier=identifier;
            }else if(type==AdShowType.INTERSTITIAL){
                interIdentifier=identifier;
            }else if(type==AdShowType.VIDEO){
                videoIdentifier=identifier;
            }
        }
        return identifier;
    }
    /**
     * Reading clears the slot; types other than the three return an empty string and change
     * nothing.
     */
    public static String getPoolIdentifier(AdShowType type) {
        if(type==AdShowType.BANNER){
            String t= bannerIdentifier;
            bannerIdentifier="";
            return t;
        }else if(type==AdShowType.INTERSTITIAL){
            String t= interIdentifier;
            interIdentifier="";
            return t;
        }else if(type==AdShowType.VIDEO){
            String t= videoIdentifier;
            videoIdentifier="";
            return t;
        }
        return "";
    }

}
