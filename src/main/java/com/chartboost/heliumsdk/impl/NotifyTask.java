package com.chartboost.heliumsdk.impl;

import com.belvalix.iap.billing.BillingManager;

import common.platform;

/**
 * Tasks on the game's side; the kind picks the body. 3: remote config fetch complete, to the game.
 * 4: billing connected.
 */
public final class NotifyTask implements Runnable {
    public final int kind;

    public NotifyTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                platform.nativeRemoteConfigFetchComplete();
                break;
            case 4:
                BillingManager.logSetupSuccess();
                break;
        }
    }
}
