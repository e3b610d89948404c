/*
 * Tracks whether the app has gone to the background by checking which activity class is on top of
 * the running task when the activity stops and resumes. onStop sets a shared flag and notifies the
 * listener unless the top activity is one of a fixed set of ad screens. onResume clears the flag
 * and notifies the listener only when the registered activity is back on top. init and
 * setBackgroundListener must both run before either lifecycle call, because both calls use the
 * stored activity and call the listener when the state changes.
 */
package com.belvalix.function;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;

import com.cyvebex.tool.Tool;

import java.util.List;

public class Background 
{
	private static Activity 			mActivity = null;
	private static boolean 				mIsBackground = false;
	private static BackgroundListener 	mBackgroundListener = null;
	
	public static void init(Activity activity)
	{
		mActivity = activity;
	}

	public static void onStop()
	{
		String curClassName = getCurClassName(mActivity.getApplicationContext());
		// 广告SDK(facebook、admob、chartboost、unity)打开的activity不算进入后台
		if (curClassName.equals("com.facebook.ads.AudienceNetworkActivity") || 
				curClassName.equals("com.facebook.ads.InterstitialAdActivity") ||
				curClassName.equals("com.google.android.gms.ads.AdActivity") ||
				curClassName.equals("com.chartboost.sdk.CBImpressionActivity") ||
				curClassName.equals("com.unity3d.ads.adunit.AdUnitActivity"))
		{
			
		} else
		{
			Tool.log_v("background", "onStop_curClassName:" + curClassName);
			mIsBackground = true;
			// The listener fires on every qualifying stop, even if the flag was already true.
			mBackgroundListener.enterBackground();
		}
	}
	
	public static void onResume()
	{
		String className = mActivity.getComponentName().getClassName();
		String curClassName = getCurClassName(mActivity.getApplicationContext());
		Tool.log_v("background", "onResume_curClassName:" + curClassName);
		// Both conditions matter: returning while an ad or another activity is still on top leaves
		// the flag set, so a later resume of the main activity can still report the return.
		// Example: a stop with the main activity on top sets the flag, and a resume with the main
		// activity on top clears it and calls enterForeground once.
		if (className.equals(curClassName) && mIsBackground)
		{
			mIsBackground = false;
			mBackgroundListener.enterForeground();
		}
	}
	
	private static void onUserLeaveHint()
	{
		
	}
	
	public static void setBackgroundListener(BackgroundListener listener)
	{
		mBackgroundListener = listener;
	}
	
	// 获取当前activity类名
	private static String getCurClassName(Context context) 
	{  
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
		// Asks for one task and takes the first entry's top activity as the current screen. An
		// empty list gives "", which matches none of the ad names in onStop, so it counts as
		// background.
		List<RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);  
		if (runningTaskInfos.size() > 0) 
		{  
			ComponentName componentName = runningTaskInfos.get(0).topActivity;  
			return componentName.getClassName();  
		}  
		return "";
	} 
	
	//是否在在后台
	private static boolean isAppOnBackground()
	{	
		ActivityManager am = (ActivityManager)mActivity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);  
		String packageName = mActivity.getApplicationContext().getPackageName();
		List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
	    if (appProcesses != null) 
	    {
	        for (RunningAppProcessInfo appProcess : appProcesses) 
	        {
	            // 230 = IMPORTANCE_PERCEPTIBLE
	            if (appProcess.processName.equals(packageName) && appProcess.importance == 230) 
	            {
	                return false;
	            }
	        }
	        return true;
	    }
	    return true;
	}
}
