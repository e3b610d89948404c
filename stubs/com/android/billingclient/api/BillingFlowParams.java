/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): purchase flow params. */
package com.android.billingclient.api;


import java.util.ArrayList;

public class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
