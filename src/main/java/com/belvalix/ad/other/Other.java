/*
 * Static helpers that act on one shared activity: a once-per-calendar-day check saved through
 * Tool's int storage, rating prompts that open this app's store listing, store-specific listing
 * launches, and an ad notice dialog. Every method except isOneDayOnce dereferences the activity
 * field, so it must be assigned first. The dialog methods post their work to the UI thread
 * themselves. The two rating prompts share the "isEvaluateFinished" flag, so accepting either
 * prompt once stops the counted prompt for good.
 */
package com.belvalix.ad.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.cyvebex.tool.Tool;

import java.util.Calendar;
import java.util.List;

public class Other {
	/**
	 * Shared host for every dialog and store launch here; while it is null, any method other than
	 * isOneDayOnce throws a NullPointerException.
	 */
	public static Activity activity = null;

	public static int mainPid = 0;


	// 一天判断
	public static boolean isOneDayOnce(String name) {
		// Returns true on the first call of each calendar day for a given name and records that
		// day under name+"year", name+"month" and name+"day"; every later call on the same day
		// returns false.
		boolean result = true;
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, but both the stored and the current value come from it, so
		// the comparisons stay consistent.
		int month = now.get(Calendar.MONTH);
		int day = now.get(Calendar.DATE);

		int preYear = Tool.getIntForKey(name + "year");
		// A stored year of 0 counts as no earlier record, so the first call ever stores today and
		// returns true.
		if (preYear == 0) {
			// 初始化
			Tool.putIntForKey(name + "year", year);
			Tool.putIntForKey(name + "month", month);
			Tool.putIntForKey(name + "day", day);
		} else {
			int preMonth = Tool.getIntForKey(name + "month");
			int preDay = Tool.getIntForKey(name + "day");
			// The three branches compare year, then month, then day. Example: stored month 11, day
			// 31 and now the next year, month 0, day 1 takes the first branch, overwrites the
			// record and returns true.
			if (year > preYear) {
				Tool.putIntForKey(name + "year", year);
				Tool.putIntForKey(name + "month", month);
				Tool.putIntForKey(name + "day", day);
			} else if (year == preYear && month > preMonth) {
				Tool.putIntForKey(name + "year", year);
				Tool.putIntForKey(name + "month", month);
				Tool.putIntForKey(name + "day", day);
			} else if (year == preYear && month == preMonth && day > preDay) {
				Tool.putIntForKey(name + "year", year);
				Tool.putIntForKey(name + "month", month);
				Tool.putIntForKey(name + "day", day);
			} else {
				// Reached on the same day, and also when today is earlier than the stored date
				// because the clock moved back; the record is left unchanged.
				result = false;
			}
		}
		return result;
	}

	/**
	 * Shows the rating prompt without checking anything. Confirm marks rating as done and opens
	 * the store listing; Cancel only closes the dialog.
	 */
	public static void evaluateDialog() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(Language.evaluateContent);
				builder.setTitle(Language.prompt);

				builder.setPositiveButton(Language.confirm,
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface di, int which) {
								// The flag is set before the store is opened, so the counted
								// prompt stops even if the launch then fails.
								Tool.putBooleanForKey("isEvaluateFinished", true);
								evaluateGame();
								di.dismiss();
							}
						});

				builder.setNegativeButton(Language.cancel,
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface di, int which) {
								di.dismiss();
							}
						});
				// Back and outside taps do not close it; only a button does.
				builder.setCancelable(false);
				builder.create().show();
			}
		});

	}

	/**
	 * Counted prompt, skipped entirely once rating is done. Each call adds one to "evaluateNum",
	 * and the dialog appears only when the count exceeds evaluateTimes. Example: with
	 * evaluateTimes 3, calls one to three store 1 to 3; the fourth stores 4, which exceeds 3, so
	 * the count resets and the dialog shows, and the next one comes on the eighth call.
	 */
	public static void evaluateDialog(int evaluateTimes) {
		if (Tool.getBooleanForKey("isEvaluateFinished") ==false) {
			int evaluateCount = 0;
			evaluateCount = Tool.getIntForKey("evaluateNum");
			evaluateCount++;
			Tool.putIntForKey("evaluateNum",evaluateCount);
			if (evaluateCount > evaluateTimes) {
				// The count resets before the user answers, so a Cancel starts a new count rather
				// than prompting again on the next call.
				Tool.putIntForKey("evaluateNum",0);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setMessage(Language.evaluateContent);
						builder.setTitle(Language.prompt);

						builder.setPositiveButton(Language.confirm,
								new android.content.DialogInterface.OnClickListener() {
									public void onClick(DialogInterface di,
														int which) {
										Tool.putBooleanForKey("isEvaluateFinished", true);
										evaluateGame();
										di.dismiss();
									}
								});

						builder.setNegativeButton(Language.cancel,
								new android.content.DialogInterface.OnClickListener() {
									public void onClick(DialogInterface di,
														int which) {
										di.dismiss();
									}
								});
						builder.setCancelable(false);
						builder.create().show();
					}
				});

			}
		}

	}

	/**
	 * Opens the Play Store app on this package's page. If that app is missing,
	 * getLaunchIntentForPackage gives null and setComponent throws; that exception, or a failed
	 * launch, falls through to the web listing.
	 */
	public static void evaluateGame() {
		String mAddress = activity.getPackageName();
		try {
			Intent marketIntent = activity.getPackageManager()
					.getLaunchIntentForPackage("com.android.vending");
			marketIntent
					.setComponent(new ComponentName(
							"com.android.vending",
							"com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
			marketIntent.setData(Uri.parse("market://details?id=" + mAddress));
			activity.startActivity(marketIntent);
		} catch (Exception e) {
			final Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ mAddress));
			// This fallback launch is outside the try, so a failure here reaches the caller.
			activity.startActivity(intent);
		}
	}

	/**
	 * Builds an intent that has only a store URI built from the package name and no action; an
	 * exception from startActivity is not caught here.
	 */
	public static void evaluateGame_samsung() {
		Intent intent = new Intent();
		intent.setData(Uri.parse("samsungapps://ProductDetail/"
				+ activity.getPackageName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		activity.startActivity(intent);
	}

	/**
	 * Scans the installed apps. On the first package whose name contains the given id, it launches
	 * that app's class with a custom action and extras and returns. If none matches, it opens a
	 * web link instead.
	 */
	public static void evaluateGame_tStone() {
		List<ApplicationInfo> pkgList = activity.getPackageManager()
				.getInstalledApplications(0);
		for (int i = 0; i < pkgList.size(); i++) {
			// indexOf is a substring test, so any package whose name contains this text counts as
			// a match.
			if (pkgList.get(i).packageName
					.indexOf("com.skt.skaf.A000Z00040") == -1) {
				continue;
			}
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.setClassName("com.skt.skaf.A000Z00040",
					"com.skt.skaf.A000Z00040.A000Z00040");

			intent.setAction("COLLAB_ACTION");
			String marketCode = "PRODUCT_VIEW/00000123456/0";
			// The URI extra is sent as the string's bytes in the platform default charset.
			intent.putExtra("com.skt.skaf.COL.URI", marketCode.getBytes());
			intent.putExtra("com.skt.skaf.COL.REQUESTER", "YOUR_TSTORE_APP_ID");
			activity.startActivity(intent);
			return;
		}
		Uri uri = Uri.parse("http://tsto.re/YOUR_TSTORE_APP_ID");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			// When no installed app matches, any failure to open the web link is ignored.
			activity.startActivity(intent);
		} catch (Exception e) {

		}
	}

	/**
	 * Shows the ad notice on the UI thread with a single confirm button; it cannot be cancelled by
	 * back or outside taps.
	 */
	public static void showAdDeclare() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(Language.adDeclare);
				builder.setTitle(Language.prompt);

				builder.setPositiveButton(Language.confirm,
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface di, int which) {
								di.dismiss();
							}
						});
				builder.setCancelable(false);
				builder.create().show();
			}
		});
	}
}
