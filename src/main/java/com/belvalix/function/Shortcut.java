/*
 * Adds a home-screen shortcut to the app's launcher activity the first time it is asked, using the
 * launcher's install-shortcut broadcast. A stored key records the attempt. A query of the
 * launcher's favorites table by title skips the broadcast when a shortcut with the app's name is
 * already there. The private helpers below find a launcher package among the running processes and
 * log the installed apps that have a matching favorite.
 */
package com.belvalix.function;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcelable;

import com.cyvebex.tool.Tool;

import java.util.List;

public class Shortcut 
{
	public static void createShortCut(Activity activity, int appNameId, int appIconId) 
	{
		String strIsInstallShortCut = Tool.getStringForKey(activity, "IsCreateShortCut");
		// The key is written before the check and the broadcast, so later calls do nothing even if
		// a shortcut already existed or the launcher ignored the broadcast.
		if (strIsInstallShortCut.equals("")) 
		{
			Tool.putStringForKey(activity, "IsCreateShortCut", "true");
			if (!isShortcutInstalled(activity, appNameId)) 
			{
				Intent shortcut = new Intent(
						"com.android.launcher.action.INSTALL_SHORTCUT");
				// 不允许重复创建
				shortcut.putExtra("duplicate", false);
				// 需要现实的名称
				shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,
						activity.getString(appNameId));
				// 快捷图片
				Parcelable icon = Intent.ShortcutIconResource.fromContext(
						activity.getApplicationContext(), appIconId);
				shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
				// 点击快捷方式启动的intent
				Intent shortcutIntent = new Intent(
						Intent.ACTION_MAIN);
				// The shortcut launches the calling activity's own class as a launcher entry.
				shortcutIntent.setClass(activity, activity.getClass());
				shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

				activity.sendBroadcast(shortcut);
			}
		}
	}

	private static void printDeskShortcutApps(Context context) 
	{
		// Returns early when no running process looks like a launcher, because the favorites URI
		// is built from that package name.
		String launcherPkgName = getLauncherPkgName(context);
		if (launcherPkgName == null) 
		{
			return;
		}
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> pInfos = pm.getInstalledPackages(0);
		for (PackageInfo pInfo : pInfos) 
		{
			String applicationName = pInfo.applicationInfo.loadLabel(pm).toString();

			if (hasShortcut(context, applicationName, launcherPkgName)) 
			{
				Tool.log_v("test", "pkgName = " + pInfo.packageName);
			} 

		}

	}

	// 获取系统Launcher包名
	private static String getLauncherPkgName(Context context) 
	{
		String launcherPkg = null;

		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processes = mActivityManager
				.getRunningAppProcesses();
		for (RunningAppProcessInfo info : processes) 
		{
			// The process name is returned only on a match; if no process matches, null is
			// returned. Example: "com.android.launcher3" contains both words and is returned.
			launcherPkg = info.processName;
			Tool.log_v("test", "launcherPkg =  " + launcherPkg);
			// 进程名同时包含launcher和android才当作系统桌面
			if ((launcherPkg.contains("launcher"))
					&& (launcherPkg.contains("android"))) 
			{
				Tool.log_v("test", "launcherPkg_launcher =  " + launcherPkg);
				return launcherPkg;
			}
		}
		return null;
	}

	private static boolean hasShortcut(Context context, String title,
			String launcherPkg) 
	{
		String shortCutPermission = "content://" + launcherPkg
				+ ".settings/favorites?notify=true";

		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(Uri.parse(shortCutPermission), null,
				"title=?", new String[] { title }, null);

		// A null cursor, as when no provider answers the URI, counts as no shortcut.
		if (cursor == null) 
		{
			return false;
		} 
		else if (cursor.getCount() > 0) 
		{
			cursor.close();
			return true;
		}
		cursor.close();
		return false;
	}

	private static int getSystemVersion() 
	{
		return android.os.Build.VERSION.SDK_INT;
	}

	/**
	 * 判断桌面上是否已存在以应用名称命名的Shortcut
	 * 
	 * @param activity
	 */
	private static boolean isShortcutInstalled(Activity activity, int appNameId) 
	{
		String shortCutPermission = "";
		// Picks the provider authority by SDK level: below 8 uses launcher, 8 to 18 uses
		// launcher2, and 19 and up uses launcher3. Example: SDK 23 queries
		// com.android.launcher3.settings.
		if (getSystemVersion() < 8)
			shortCutPermission = "com.android.launcher.settings";
		else if (getSystemVersion() < 19)
			shortCutPermission = "com.android.launcher2.settings";
		else
			shortCutPermission = "com.android.launcher3.settings";
		shortCutPermission = "content://" + shortCutPermission
				+ "/favorites?notify=true";
		ContentResolver resolver = activity.getContentResolver();
		Cursor cursor = resolver.query(Uri.parse(shortCutPermission),
				new String[] { "title", "iconResource" }, "title=?",
				new String[] { activity.getString(appNameId) }, null);
		// Any row with the app's title counts as installed, and a null cursor counts as not
		// installed.
		boolean installed = cursor != null && cursor.getCount() > 0;
		if (cursor != null)
			cursor.close();
		return installed;
	}
}
