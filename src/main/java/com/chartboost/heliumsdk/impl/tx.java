package com.chartboost.heliumsdk.impl;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.cocos2dx.lib.Cocos2dxHelper;

/** Merged lambdas; the case number picks the body. 2: a remote config fetch ended, tell the game. */
public final class tx implements OnCompleteListener<Boolean> {
    public final int a;

    public tx(int a) {
        this.a = a;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        ai1.j("remote config fetch and activate: " + task.isSuccessful());
        Cocos2dxHelper.runOnGLThread(new nw1(3));
    }
}
