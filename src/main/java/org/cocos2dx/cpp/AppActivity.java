package org.cocos2dx.cpp;

import android.os.Bundle;

import com.belvalix.ad.other.Other;
import com.belvalix.function.BackgroundListener;
import com.belvalix.function.Function;
import com.belvalix.function.VirtualKey;
import com.cyvebex.tool.Tool;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.tools.Shared;
import org.cocos2dx.tools.VGRes;

/**
 * The game's activity: starts each Java part the game's C++ calls and forwards the lifecycle to it.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tool.mActivity = this;
        Shared.InitShared(this, getSharedPreferences("AppPreferences", MODE_PRIVATE));
        VGRes.InitResourceHelper(this);
        Function.init(this);
        Function.setBackgroundListener(new BackgroundListener() {});
        Other.activity = this;
        QCFaireBase.initWithActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        QCFaireBase.OnStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Function.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Function.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        VirtualKey.onWindowFocusChanged(hasFocus);
    }
}
