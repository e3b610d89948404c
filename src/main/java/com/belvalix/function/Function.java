/*
 * Static facade that keeps one activity and forwards lifecycle calls, listener registration and
 * shortcut creation to Background, VirtualKey and Shortcut. init must come first, because it
 * passes the activity to the helpers.
 */
package com.belvalix.function;

import android.app.Activity;

public class Function 
{
	public static Activity		mActivity = null;
	
	public static void init(Activity activity)
	{
		mActivity = activity;
		Background.init(mActivity);
		VirtualKey.init(mActivity);
	}
	public static void onStop()
	{
		Background.onStop();
	}
	public static void onResume()
	{
		Background.onResume();
	}
	public static void setBackgroundListener(BackgroundListener listener)
	{
		Background.setBackgroundListener(listener);
	}
	public static void createShortCut(int appNameId, int appIconId)
	{
		Shortcut.createShortCut(mActivity, appNameId, appIconId);
	}
}
