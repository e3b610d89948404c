/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): consume params (the purchase token). */
package com.chartboost.heliumsdk.impl;

public class yj {
    public String a;
}
