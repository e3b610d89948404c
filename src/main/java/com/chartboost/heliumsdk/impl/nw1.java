package com.chartboost.heliumsdk.impl;

import com.belvalix.iap.billing.BillingManager;

import common.platform;

/**
 * Merged lambdas; the case number picks the body. 3: remote config fetch complete, to the game.
 * 4: billing connected.
 */
public final class nw1 implements Runnable {
    public final int a;

    public nw1(int a) {
        this.a = a;
    }

    @Override
    public void run() {
        switch (a) {
            case 3:
                platform.nativeRemoteConfigFetchComplete();
                break;
            case 4:
                BillingManager.logSetupSuccess();
                break;
        }
    }
}
