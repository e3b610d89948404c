package com.chartboost.heliumsdk.impl;

/** Log helper of the ad adapters. */
public class i0 {
    public static void i(StringBuilder builder, String id, String msg) {
        ai1.j(builder.append(id).append(msg).toString());
    }
}
