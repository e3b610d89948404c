/* Stand-in for a piece of the Play Billing client (outside code, not served as a jar): holds the context (a) and the purchases receiver (b). */
package com.chartboost.heliumsdk.impl;

public class h32 {
    public final Object a;
    public final Object b;

    public h32(Object context, v22 receiver) {
        a = context;
        b = receiver;
        receiver.c = this;
    }
}
