/*
 * A static holder for the main activity and the preferences, set by InitShared, plus calendar
 * helpers in local time. getContext and getSharedPreferences return null until InitShared has run.
 */
package org.cocos2dx.tools;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

public class Shared {

	private static Activity mainActivity;
	private static SharedPreferences setting;
	public static void InitShared(Activity mainActivity, SharedPreferences settings) {
		Shared.mainActivity = mainActivity;
		Shared.setting = settings;
	}
	public static Calendar getCalendarFromDate(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	/**
	 * Adding to DAY_OF_MONTH rolls over month and year ends; for example, hour 9 and minute 30
	 * give 09:30:00.000 local time on the day after millis. If anything throws, the method returns
	 * now plus 24 hours.
	 */
	public static long getMillisAtTimeNextDay(int hour, int minute, long millis){
		try{
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(millis);
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			calendar.set(Calendar.HOUR_OF_DAY, hour); //The hour
			calendar.set(Calendar.MINUTE, minute); //and the minute
			calendar.set(Calendar.SECOND, 0); //and the seconds and millis should be set to zero
			calendar.set(Calendar.MILLISECOND, 0);
			return calendar.getTimeInMillis();

		}catch(Throwable t){
			return System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
		}
	}

	public static Calendar getCalendarFromDate(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// clear() zeroes every field first, so the result is local midnight of that day.
		calendar.clear();
		calendar.set(year, month, day);
		return calendar;
	}
	public static int getNumDaysInMonth(int year, int month){
		// The last valid day of the month; for example, month 1 (February) gives 28 or 29.
		return getCalendarFromDate(year, month, 1).getActualMaximum(Calendar.DATE);
	}
	public static long getMillisAtTimeTomorrow(int hour, int minute) {
		return getMillisAtTimeNextDay(hour, minute, System.currentTimeMillis());
	}
	public static SharedPreferences getSharedPreferences(){
		return setting;
	}
	public static Context getContext() {
		return mainActivity;
	}

}
