package com.chartboost.heliumsdk.impl;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Merged lambdas; the case number picks the body. 3: a fetch's result, dropped. */
public final class r2 implements SuccessContinuation<Object, Void> {
    public final int a;

    public r2(int a) {
        this.a = a;
    }

    @Override
    public Task<Void> then(Object result) {
        return Tasks.forResult(null);
    }
}
