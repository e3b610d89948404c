/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): purchase flow params. */
package com.chartboost.heliumsdk.impl;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class n9 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
