/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): a product asked for in a details query. */
package com.chartboost.heliumsdk.impl;

public class b12 {
    public final String a;

    public b12(String sku) {
        a = sku;
    }
}
