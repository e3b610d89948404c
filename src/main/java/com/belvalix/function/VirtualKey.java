/*
 * Hides the navigation and status bars by adding system UI flags to the activity's decor view,
 * choosing the flags by SDK level. The activity comes from init or onCreateView, and
 * onWindowFocusChanged reapplies the flags each time the window regains focus.
 */
package com.belvalix.function;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;

public class VirtualKey 
{
	private static Activity		mActivity = null;
	
	public static void init(Activity activity)
	{
		mActivity = activity;
	}
	
	@SuppressLint("NewApi")
	public static void enterFullScreen()
	{
		if (Build.VERSION.SDK_INT >= 11) 
		{
			View decorView = mActivity.getWindow().getDecorView();
			// Starts from the current flags so that bits already set are kept. Below SDK 11
			// nothing is changed.
			int uiOptions = decorView.getSystemUiVisibility();
			if (Build.VERSION.SDK_INT >= 14) 
			{
				uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide nav bar
			}
			if (Build.VERSION.SDK_INT >= 16) 
			{
				uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
				uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
				uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
				uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			}

			if (Build.VERSION.SDK_INT >= 18) 
			{
				// This flag is added only from SDK 18.
				uiOptions |= 0x00001000;
			} 
			decorView.setSystemUiVisibility(uiOptions);
		}
	}
	
	public static void onWindowFocusChanged(boolean hasFocus)
	{
		if(hasFocus)
		{
			enterFullScreen();
		}
	}
	
	public static void onCreateView(Activity activity)
	{
		mActivity = activity;
		enterFullScreen();
	}
}
