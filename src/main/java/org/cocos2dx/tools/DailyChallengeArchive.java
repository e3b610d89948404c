/*
 * DailyDate is a calendar-day value: a year, a zero-based month as in Calendar, and a day of
 * month. It converts to and from Date and Calendar at local midnight, formats itself for display,
 * storage and a server, orders itself by a weighted sum, and steps by one day or month into new
 * objects. Java serialization writes only the three ints.
 */
package org.cocos2dx.tools;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class DailyChallengeArchive
{

	public static class DailyDate implements Serializable, Comparable<DailyDate> {

		public static final long serialVersionUID = 1L;
		public int day;
		public int month;
		public int year;
		public DailyDate(){
			set(new Date());
		}
		public DailyDate(Date date){
			set(date);
		}
		public DailyDate(int year, int month, int day){
			set(year, month, day);
		}
		public DailyDate(DailyDate dailyDate){
			set(dailyDate);
		}
		public void set(Date date){
			Calendar calendar = Shared.getCalendarFromDate(date);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			month = calendar.get(Calendar.MONTH);
			year = calendar.get(Calendar.YEAR);
		}
		public void set(DailyDate dailyDate){
			if(dailyDate != null){
				set(dailyDate.year, dailyDate.month, dailyDate.day);
			}
		}
		public void set(int year, int month, int day){
			this.day = day;
			this.month = month;
			this.year = year;
		}

		/**
		 * Expects three space-separated integers as written by toParsableString; null input, too
		 * few parts or a non-number gives null.
		 */
		public static DailyDate parseFromString(String dateString){
			if(dateString != null){
				try{
					String[] destring = dateString.split(" ");
					return new DailyDate(Integer.parseInt(destring[0]), Integer.parseInt(destring[1]),Integer.parseInt(destring[2]));
				}catch(Throwable t){

				}
			}
			return null;
		}

		public static DailyDate today(){
			return new DailyDate();
		}

		@Override
		public String toString(){
			// Short display form: one-based month, then day, then year minus 2000.
			return String.format("%d/%d/%d", month+1, day, year-2000);
		}
		public String toParsableString(){
			return String.format("%d %d %d", year, month, day);
		}
		public String toServerParsableString(){
			// Four-digit year, with a one-based month and a day, each zero-padded to two digits.
			return String.format("%04d-%02d-%02d", year, month+1, day);
		}
		public String toUserFriendlyString(){
			try{
				java.text.DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
				return format.format(toDate());
			}catch(Throwable e){

			}
			// Fallback when locale formatting throws.
			return this.toString();
		}

		public boolean isSameDay(DailyDate newDate) {
			// A null argument makes compareTo return 1, so it never counts as the same day.
			return compareTo(newDate) ==0;
		}
		public boolean isSameMonth(DailyDate newDate) {
			return (newDate != null && year == newDate.year && month == newDate.month);
		}
		public int compareToIgnoreDay(DailyDate secondDate) {
			// The weights keep the order year, then month, then day: a month is at most 11*35=385,
			// and adding a day of at most 31 stays below 500, while a day never reaches 35. For
			// example, month 1 day 1 scores 36, above month 0 day 31 at 31. A null argument counts
			// as earlier.
			return (secondDate != null) ? (  ( year*500 + month*35 ) - (  secondDate.year*500 + secondDate.month*35 ) ) :  1;
		}
		@Override 
		public int compareTo(DailyDate secondDate) {
			return (secondDate != null) ? (  ( year*500 + month*35 + day ) - (  secondDate.year*500 + secondDate.month*35 + secondDate.day ) ) :  1;
		}

		public Calendar toCalendar(){

			return Shared.getCalendarFromDate(year, month, day);
		}

		public Date toDate(){
			return toCalendar().getTime();
		}

		/**
		 * Writes day, month, year in this order, and readObject must read them back in the same
		 * order.
		 */
		private void writeObject(ObjectOutputStream out) throws IOException {
			out.writeInt(day);
			out.writeInt(month);
			out.writeInt(year);
		}

		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
			day = in.readInt();
			month = in.readInt();
			year = in.readInt();
		}

		public int getDaysSince(DailyDate dailychallengeDate) {
			// Both dates are taken at local midnight; their distance is rounded to whole days, so a
			// daylight-saving hour between them does not count. The result is positive when this
			// date is later.
			long t = Math.round((toDate().getTime() - dailychallengeDate.toDate().getTime()) / (3600000d*24));
			return (int) t;
		}
		public DailyDate getIncrementedMonth(){
			// Works on a copy so this date is left unchanged; the day is kept as it is.
			DailyDate retDate = new DailyDate(this);
			retDate.month++;
			if(retDate.month > Calendar.DECEMBER){
				retDate.month = Calendar.JANUARY;
				retDate.year++;
			}
			return retDate;
		}
		public DailyDate getDecrementedMonth(){
			DailyDate retDate = new DailyDate(this);
			retDate.month--;
			if(retDate.month < Calendar.JANUARY){
				retDate.month = Calendar.DECEMBER;
				retDate.year--;
			}
			return retDate;
		}
		public DailyDate getDecrementedDay() {
			DailyDate retDate = new DailyDate(this);
			retDate.day--;
			if(retDate.day < 1){
				// Day 0 moves to the last day of the previous month; for example, day 1 of month 2
				// becomes day 28 or 29 of month 1, depending on the year.
				retDate = retDate.getDecrementedMonth();
				retDate.day = Shared.getNumDaysInMonth(retDate.year, retDate.month);
			}
			return retDate;
		}
		public DailyDate getIncrementedDay() {
			DailyDate retDate = new DailyDate(this);
			retDate.day++;
			// Past the month's length, the date moves to day 1 of the next month, and December
			// rolls into January of the next year.
			if(retDate.day > Shared.getNumDaysInMonth(retDate.year, retDate.month)){
				retDate = retDate.getIncrementedMonth();
				retDate.day = 1;
			}
			return retDate;	
		}


	}




}
