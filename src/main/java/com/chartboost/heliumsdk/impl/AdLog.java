package com.chartboost.heliumsdk.impl;

/** Log helper of the ad adapters. */
public class AdLog {
    public static void log(StringBuilder builder, String id, String msg) {
        AppUtils.log(builder.append(id).append(msg).toString());
    }
}
