/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): acknowledge params (the purchase token). */
package com.chartboost.heliumsdk.impl;

public class t1 {
    public String a;
}
