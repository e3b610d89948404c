/*
 * Builds the broadcast PendingIntent that carries everything DailyNotificationReceiver needs to
 * post the daily reminder, and uses it to arm or cancel that reminder's alarm.
 * getNotificationPendingIntent first resolves texts and icons through the context stored in Shared
 * and VGRes, and if that throws it retries through the passed context. setNotificationsEnabled
 * schedules a single alarm, and the receiver re-arms it each day with the same intent.
 */
package org.cocos2dx.tools;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class DailyCalendar{

    public static final String DAILY_NOTIFICATION_LAUNCH_KEY = "DailyNotificationLaunched";
    public static final String DAILY_NOTIFICATION_EXTRAS_TIMESTAMP = "DailyNotificationTimestamp";
    public static final String DAILY_NOTIFICATION_EXTRAS_MESSAGE = "DailyNotificationMessage";
    public static final String DAILY_NOTIFICATION_EXTRAS_APP_NAME = "DailyNotificationAppName";
    public static final String DAILY_NOTIFICATION_EXTRAS_ICON_ID = "DailyNotificationIcon";
    public static final String DAILY_NOTIFICATION_EXTRAS_ICON_LARGE_ID = "DailyNotificationIconLarge";
    public static final String DAILY_NOTIFICATION_EXTRAS_PACKAGE = "DailyNotificationPackage";
    public static final String DAILY_NOTIFICATION_EXTRAS_MAIN_CLASS = "DailyNotificationMainClass";
    /**
     * When true, both this class and the receiver use short test delays instead of a day.
     */
    public static boolean b_Test = false;

    /**
     * Makes a pending intent to send with the daily challenge notification, containing the data it needs
     *
     */
    public static PendingIntent getNotificationPendingIntent(Context context) {

        PendingIntent mPendingIntent;
        Intent notificationIntent;
        try {
            notificationIntent = new Intent( context, DailyNotificationReceiver.class );

            // Today's date as "year month day" with a zero-based month; the receiver parses it
            // back to count the days since reminders were turned on.
            notificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_TIMESTAMP, new DailyChallengeArchive.DailyDate().toParsableString() );
            notificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_MESSAGE, Shared.getContext().getString( VGRes.getStringId("daily_challenge_notification_message") ) );
            notificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_APP_NAME, Shared.getContext().getString( VGRes.getStringId("app_name") ) );

            notificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_ICON_ID, VGRes.getDrawableId("ic_stat_notify"));
            notificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_ICON_LARGE_ID, VGRes.getDrawableId("ic_stat_notify_large"));

            notificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_PACKAGE, Shared.getContext().getPackageName());

            // Request code 0 with FLAG_UPDATE_CURRENT returns the one PendingIntent for this
            // receiver and replaces its extras. Later calls therefore refresh the timestamp, and
            // the cancel calls here and in the receiver match the scheduled alarm, because
            // PendingIntent matching ignores extras.
            mPendingIntent = PendingIntent.getBroadcast( context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT );
            return mPendingIntent;
        }catch (Exception e){
            // Fallback path: the same extras, but texts and icons are resolved through the passed
            // context instead of the stored one.
            try {
                notificationIntent = new Intent( context, DailyNotificationReceiver.class );

                notificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_TIMESTAMP, new DailyChallengeArchive.DailyDate().toParsableString() );
                notificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_MESSAGE, context.getString(VGRes.getMyResource(context, "daily_challenge_notification_message", "string") ));
                notificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_APP_NAME, context.getString(VGRes.getMyResource(context, "app_name", "string") ) );

                notificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_ICON_ID, VGRes.getMyResource(context, "ic_stat_notify", "drawable"));
                notificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_ICON_LARGE_ID, VGRes.getMyResource(context, "ic_stat_notify_large", "drawable"));

                notificationIntent.putExtra(DAILY_NOTIFICATION_EXTRAS_PACKAGE, context.getPackageName());

                mPendingIntent = PendingIntent.getBroadcast( context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT );
                return mPendingIntent;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // Reached only when both attempts throw.
        return null;

    }

    /**
     * Set the time to fire the notification daily.
     *
     * @param enabled
     *            Whether the notifications are enabled
     */
    public static void setNotificationsEnabled(boolean enabled, int hour, int minute) {

        // Any failure, including a null context or a null PendingIntent, is swallowed and the
        // method just returns.
        try {
            Context context = Shared.getContext();
            NotificationManager manager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Clears a reminder that is already on screen; 1 is the id the receiver posts under.
            manager.cancel(1);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService( Context.ALARM_SERVICE );
            PendingIntent mPendingIntent = getNotificationPendingIntent(context);

            if (enabled) {
                // First delivery is at hour:minute of the next day, in local time.
                long firstTime = Shared.getMillisAtTimeTomorrow(hour, minute);
                long interval = AlarmManager.INTERVAL_DAY;
                if(b_Test){
                    interval = 20000L;
                    // In test mode the start time is an absolute epoch value far in the past, so
                    // the alarm is due at once.
                    firstTime = 10000L;
                }
                // setWindow takes a window length, not a repeat interval, so this is a one-shot
                // alarm delivered somewhere within one day (or 20 seconds in test mode) after
                // firstTime.
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, firstTime, interval, mPendingIntent);
            } else {
                alarmManager.cancel(mPendingIntent);
            }
        } catch (Throwable t) {    };

    }




}
