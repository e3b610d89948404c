package com.chartboost.heliumsdk.impl;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Merged lambdas: with a remote config, activates it once its fetch succeeded. */
public final class s2 implements SuccessContinuation<Object, Boolean> {
    public final iy a;

    public s2(iy remoteConfig) {
        a = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object fetched) {
        return a.e();
    }
}
