package com.chartboost.heliumsdk.impl;

import common.platform;

/** Merged lambdas; the case number picks the body. 3: remote config fetch complete, to the game. */
public final class nw1 implements Runnable {
    public final int a;

    public nw1(int a) {
        this.a = a;
    }

    @Override
    public void run() {
        platform.nativeRemoteConfigFetchComplete();
    }
}
