package org.cocos2dx.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.cpp.AppActivity;

/**
 * Opened by a tap on the daily reminder: brings the game up and closes.
 */
public class DailyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, AppActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra(DailyCalendar.DAILY_NOTIFICATION_LAUNCH_KEY, getIntent().getBooleanExtra(DailyCalendar.DAILY_NOTIFICATION_LAUNCH_KEY, false));
		startActivity(intent);
		finish();
	}
}
