/*
 * Tests daily-reminder scheduling against Robolectric's shadow alarm and notification services.
 * Enabling reminders arms an alarm whose saved intent targets DailyNotificationReceiver, and the
 * test delivers that intent to the receiver by hand. It then checks the posted notification, the
 * re-arming and the cancelling. Each test builds a fresh AppActivity first. armedIntent captures
 * the scheduled intent, and disarm clears the alarm, so later checks see only what the receiver
 * itself scheduled. A separate test covers date arithmetic, next-day time calculation, resource id
 * lookups and model JSON.
 */
package org.cocos2dx.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.models.QCModeData;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {
    private AppActivity activity;
    private ShadowAlarmManager alarms;
    private NotificationManager notifications;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Intent armedIntent() {
        // peekNextScheduledAlarm returns the earliest alarm without removing it, so the alarm
        // stays armed. Null means nothing is scheduled, which fails the next line.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        // Gives back the intent the PendingIntent was built from. Robolectric never fires alarms
        // on its own, so the test delivers this intent to the receiver itself.
        return shadowOf(alarm.operation).getSavedIntent();
    }

    private void disarm() {
        ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).cancel(DailyCalendar.getNotificationPendingIntent(activity));
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void armsPostsReArmsAndCancels() {
        DailyCalendar.setNotificationsEnabled(true, 20, 30);
        // The 60000 ms (one minute) tolerance covers the time that passes between arming and
        // computing the expected tomorrow-at-20:30 value.
        assertEquals("at the chosen time", Shared.getMillisAtTimeTomorrow(20, 30), alarms.peekNextScheduledAlarm().getTriggerAtMs(), 60000);
        Intent intent = armedIntent();
        assertEquals(DailyNotificationReceiver.class.getName(), intent.getComponent().getClassName());
        // Cleared before the receiver runs, so the non-null check after it proves the receiver
        // re-armed the alarm itself.
        disarm();

        // Calling onReceive directly simulates the alarm going off.
        new DailyNotificationReceiver().onReceive(activity, intent);

        // Id 1 is the id the reminder is expected under. getNotification gives null when no active
        // notification has that id.
        Notification posted = shadowOf(notifications).getNotification(1);
        assertEquals("Game", shadowOf(posted).getContentTitle());
        assertEquals("Your daily challenge is ready!", shadowOf(posted).getContentText());
        assertEquals(VGRes.getDrawableId("ic_stat_notify"), posted.getSmallIcon().getResId());
        assertNotNull(posted.getLargeIcon());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(DailyActivity.class.getName(), tap.getComponent().getClassName());
        assertNotNull("re-armed for the next day", alarms.peekNextScheduledAlarm());

        // Disabling must both remove the alarm and withdraw the reminder that is already posted.
        DailyCalendar.setNotificationsEnabled(false, 20, 30);
        assertNull(alarms.peekNextScheduledAlarm());
        assertNull(shadowOf(notifications).getNotification(1));
    }

    @Test
    public void remindsUpToThreeMissedDaysAndOnDayTenThenStops() {
        DailyCalendar.setNotificationsEnabled(true, 9, 0);
        Intent intent = armedIntent();
        DailyChallengeArchive.DailyDate today = new DailyChallengeArchive.DailyDate();
        // Each case stamps the intent with a date this many days back. Days 3 and 10 show a
        // reminder, while days 4 and 11 do not. The alarm is re-armed after days 3, 4 and 10 but
        // not after day 11, so reminders stop after day 10.
        int[] daysAgo = {3, 4, 10, 11};
        boolean[] shown = {true, false, true, false};
        for (int i = 0; i < daysAgo.length; i++) {
            // Reset every round so each assertion sees only this delivery's effects.
            notifications.cancelAll();
            disarm();
            DailyChallengeArchive.DailyDate stamp = today;
            // Steps back one day at a time, so month and year boundaries are crossed the way
            // DailyDate handles them.
            for (int d = 0; d < daysAgo[i]; d++) stamp = stamp.getDecrementedDay();
            // The same intent object is reused, so each round's putExtra overwrites the previous
            // timestamp.
            intent.putExtra(DailyCalendar.DAILY_NOTIFICATION_EXTRAS_TIMESTAMP, stamp.toParsableString());
            new DailyNotificationReceiver().onReceive(activity, intent);
            assertEquals("day " + daysAgo[i], shown[i], shadowOf(notifications).getNotification(1) != null);
            assertEquals("armed after day " + daysAgo[i], daysAgo[i] <= 10, alarms.peekNextScheduledAlarm() != null);
        }
    }

    @Test
    public void tapOnReminderBringsTheGameUp() {
        // The launch key extra marks a start from a reminder tap. DailyActivity is expected to
        // start AppActivity and finish itself.
        DailyActivity daily = Robolectric.buildActivity(DailyActivity.class,
                new Intent().putExtra(DailyCalendar.DAILY_NOTIFICATION_LAUNCH_KEY, true)).setup().get();
        Intent started = shadowOf(daily).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(daily.isFinishing());
    }

    @Test
    public void datesCalendarsResourcesAndModels() throws Exception {
        // March 1 2024: one day back crosses into February of a leap year and gives the 29th.
        DailyChallengeArchive.DailyDate leap = new DailyChallengeArchive.DailyDate(2024, Calendar.MARCH, 1);
        // toParsableString writes the month zero-based (1 for February). toServerParsableString
        // writes one-based, zero-padded fields joined by dashes.
        assertEquals("2024 1 29", leap.getDecrementedDay().toParsableString());
        assertEquals("2025-01-01", new DailyChallengeArchive.DailyDate(2024, Calendar.DECEMBER, 31).getIncrementedDay().toServerParsableString());
        assertEquals("3/1/24", leap.toString());
        // From January 31 to March 1 2024 is the 29 days of February plus 1, giving 30.
        assertEquals(30, leap.getDaysSince(new DailyChallengeArchive.DailyDate(2024, Calendar.JANUARY, 31)));
        assertTrue(leap.compareTo(new DailyChallengeArchive.DailyDate(2024, Calendar.FEBRUARY, 29)) > 0);
        // compareToIgnoreDay compares only year and month, so every day of March 2024 counts as
        // equal.
        assertEquals(0, leap.compareToIgnoreDay(new DailyChallengeArchive.DailyDate(2024, Calendar.MARCH, 20)));
        // parseFromString reads year, zero-based month and day separated by spaces. With only two
        // fields it gives null.
        assertTrue(leap.isSameDay(DailyChallengeArchive.DailyDate.parseFromString("2024 2 1")));
        assertNull(DailyChallengeArchive.DailyDate.parseFromString("2024 2"));
        assertEquals(28, Shared.getNumDaysInMonth(2023, Calendar.FEBRUARY));

        Calendar now = Calendar.getInstance();
        // 23:00 on January 31, so the next day at 08:15 must roll over to February 1.
        now.set(2024, Calendar.JANUARY, 31, 23, 0);
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(Shared.getMillisAtTimeNextDay(8, 15, now.getTimeInMillis()));
        assertEquals(Calendar.FEBRUARY, next.get(Calendar.MONTH));
        assertEquals(1, next.get(Calendar.DAY_OF_MONTH));
        assertEquals(8, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, next.get(Calendar.MINUTE));

        // An unknown name gives 0, the value getIdentifier returns when nothing matches.
        assertEquals(0, VGRes.getLayoutId("no_such_layout"));
        assertEquals(activity.getResources().getIdentifier("app_name", "string", activity.getPackageName()), VGRes.getStringId("app_name"));

        // The constructor takes name, uid and data in that order. The JSON must carry the key uid
        // and never uuid.
        JSONObject json = new QCModeData("level", "u-1", 7).toJsonObject();
        assertEquals("u-1", json.getString("uid"));
        assertEquals(7, json.getInt("data"));
        assertEquals("level", json.getString("name"));
        assertFalse(json.has("uuid"));
    }
}
