/*
 * Handles the alarm broadcast armed by DailyCalendar. It parses the timestamp carried in the
 * intent and posts a reminder that opens DailyActivity, unless the timestamp's age calls for
 * silence. It then re-arms the alarm with the very same intent, so the timestamp never advances
 * and its age grows by one each day. Reminders show on days 0 to 3 and on day 10; after day 10 the
 * chain stops.
 */
package org.cocos2dx.tools;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

@SuppressWarnings("deprecation")
public class DailyNotificationReceiver extends BroadcastReceiver {



	@Override
	public void onReceive(Context context, Intent intent) {
		Notification notification;
		// Any failure drops this broadcast without re-arming, which ends the daily chain.
		try{

			String timestampstring = intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_TIMESTAMP);
			String message = intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_MESSAGE);
			String appName = intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_APP_NAME);
			int iconid = intent.getIntExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_ICON_ID, 0);
			int iconIdLarge = intent.getIntExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_ICON_LARGE_ID, 0);
			intent.getStringExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_PACKAGE);

			DailyChallengeArchive.DailyDate date = DailyChallengeArchive.DailyDate.parseFromString(timestampstring);

			boolean remind = true;
			// A missing or unparseable timestamp always gives a reminder.
			if( date != null){
				int daysSince = new DailyChallengeArchive.DailyDate().getDaysSince(date);
				// Days 4 to 9 show no reminder but still re-arm the alarm, so day 10 comes;
				// after day 10 the alarm stops
				if(daysSince > 3  && daysSince != 10  ){

					if(daysSince > 10){

						AlarmManager alarmManager = (AlarmManager) context.getSystemService( Context.ALARM_SERVICE );
						// This has the same component and request code 0 as the scheduled alarm,
						// so the cancel matches it, and returning before re-arming stops further
						// deliveries.
						PendingIntent mPendingIntent = DailyCalendar.getNotificationPendingIntent( context );
						alarmManager.cancel(mPendingIntent);
						return;
					}
					remind = false;
				}
			}

			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			Intent contentIntent = new Intent(context,DailyActivity.class);
			contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			contentIntent.putExtra(DailyCalendar.DAILY_NOTIFICATION_LAUNCH_KEY, true);
			PendingIntent pContentIntent = PendingIntent.getActivity(context, 0, contentIntent, 0);

			Notification.Builder notifBuilder = new Notification.Builder(context);

			notifBuilder.setContentTitle(appName);
			notifBuilder.setContentText(message);
			notifBuilder.setSmallIcon(iconid);
			notifBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconIdLarge));
			notifBuilder.setTicker(message);
			notifBuilder.setWhen(System.currentTimeMillis());
			notifBuilder.setContentIntent(pContentIntent);
			notifBuilder.setAutoCancel(true);

			//Build the notification:
			notification = notifBuilder.build();


			//Always show defaults (sound, vibrate, lights)
			notification.defaults = Notification.DEFAULT_ALL;

			if (remind) {
				// Id 1 replaces any earlier reminder and matches the id cleared in
				// DailyCalendar.setNotificationsEnabled.
				notificationManager.notify(1, notification);
			}

			long time;
			int interval;
			// Test mode re-arms after 10 seconds with a 30-second window; otherwise the alarm
			// re-arms after one day with a one-day window.
			if(DailyCalendar.b_Test){
				time = 10000L;
				interval = 30000;
			}else{
				time = AlarmManager.INTERVAL_DAY;
				interval = 86400000;
			}

			//Reset the alarm to go off in the future
			setAlarmTime( context, System.currentTimeMillis() + time, intent, interval );
		}catch(Throwable t){

		}
	}

	/**
	 * FLAG_CANCEL_CURRENT discards any existing PendingIntent for this intent and request code, so
	 * the new one carries this intent's extras. RTC does not wake the device, and setWindow
	 * delivers once, somewhere between timeInMillis and timeInMillis plus interval.
	 */
	public static void setAlarmTime(Context context, long timeInMillis,Intent intent,int interval){
		AlarmManager am=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		am.setWindow(AlarmManager.RTC ,timeInMillis,interval,pendingIntent);
	}

	/**
	 * Rebuilds the request-code-0 broadcast for intent and cancels alarms that match it.
	 */
	public static void canalAlarm(Context context,Intent intent,String action){
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager am=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(pendingIntent);
	}

}
