/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): string joining. */
package com.chartboost.heliumsdk.impl;

public class z1 {
    public static String k(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
