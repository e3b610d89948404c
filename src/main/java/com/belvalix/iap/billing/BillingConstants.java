package com.belvalix.iap.billing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's products in the store, by kind. The sticks are the ids that BillingManager names; the
 * consumable and subscription ids are placeholders for the game's own.
 */
public final class BillingConstants {
    public static final String[] CONSUMABLES = {"coins_pack_small", "coins_pack_large"};
    public static final String[] NON_CONSUMABLES = {"billiards_pooking_release_stick_1001",
            "billiards_pooking_release_stick_1002", "billiards_pooking_release_stick_1003"};
    public static final String[] SUBSCRIPTIONS = {"vip_weekly"};

    /** The product ids of a store type: "inapp" or "subs". */
    public static List<String> getSkuList(String type) {
        List<String> skus = new ArrayList<>();
        if ("inapp".equals(type)) {
            skus.addAll(Arrays.asList(CONSUMABLES));
            skus.addAll(Arrays.asList(NON_CONSUMABLES));
        } else if ("subs".equals(type)) {
            skus.addAll(Arrays.asList(SUBSCRIPTIONS));
        }
        return skus;
    }
}
