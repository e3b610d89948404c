/*
 * Stand-in for the cocos2d-x engine's Java side (not part of this project): the engine's activity
 * that the game's activity extends. The real one hosts the GL surface that renders the game; this
 * one is a plain activity, and the engine's GL thread stands on its main looper (Cocos2dxHelper).
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
