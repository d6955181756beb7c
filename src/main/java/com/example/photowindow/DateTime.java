/*
 * Formats the current device time and date as display strings: time() gives a zero-padded 12-hour
 * "hh:mm am/pm", and date() maps Calendar's day and month numbers through the dayOfWeek and month
 * lookups. Each call reads a fresh Calendar, so nothing is kept between calls.
 */
package com.example.photowindow;

import java.util.Calendar;

public class DateTime {
	public static String time(){
		Calendar time_field = Calendar.getInstance();
		int hour = time_field.get(Calendar.HOUR_OF_DAY);
		// Converts to a 12-hour clock, where the first hour after midnight is 12 am.
		if(hour>12){
			hour = hour-12;
		}
		if(hour==0){
			hour = 12;
		}
		// Pads to two digits by dropping one zero per digit of the number: hour 7 keeps "0" and
		// gives "07", while hour 11 keeps "" and gives "11".
		String temp_hour = "00";
		temp_hour = temp_hour.substring(String.valueOf(hour).length());
		String hour_ = temp_hour+String.valueOf(hour);
		
		int mint = time_field.get(Calendar.MINUTE);
		String temp_mint = "00";
		temp_mint = temp_mint.substring(String.valueOf(mint).length());
		String mint_ = temp_mint+String.valueOf(mint);
		String ap_pm = "am";
		if(time_field.get(Calendar.AM_PM)==Calendar.PM){
			ap_pm = "pm";
		}
		String time = hour_+":"+mint_+" "+ap_pm;
		
		return time;
	}
	
	public static String date(){
		Calendar date_field = Calendar.getInstance();
		// DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one fits dayOfWeek's 0-6 keys;
		// MONTH is already zero-based and needs no shift.
		int day_of_week = date_field.get(Calendar.DAY_OF_WEEK)-1;
		String day = dayOfWeek(day_of_week);
		int month = date_field.get(Calendar.MONTH);
		String n_month = month(month);
		int date_ = date_field.get(Calendar.DATE);
		int year = date_field.get(Calendar.YEAR);
		String dateString = day+", "+n_month+" "+date_+" "+year;
		return dateString;
	}
	
	/**
	 * Returns null for any value outside 0-6.
	 */
	public static String dayOfWeek(int day){
		String Day = null;
		if(day==0){
			Day = "Sun";
		}
		if(day==1){
			Day = "Mon";
		}
		if(day==2){
			Day = "Tue";
		}
		if(day==3){
			Day = "Wed";
		}
		if(day==4){
			Day = "Thu";
		}
		if(day==5){
			Day = "Fri";
		}
		if(day==6){
			Day = "Sat";
		}
		return Day;
		
	}

	/**
	 * Expects 0 for Jan through 11 for Dec; anything else returns null.
	 */
	public static String month(int month){
		String Month = null;
		if(month==0){
			Month = "Jan";
		}
		if(month==1){
			Month = "Feb";
		}
		if(month==2){
			Month = "Mar";
		}
		if(month==3){
			Month = "Apr";
		}
		if(month==4){
			Month = "May";
		}
		if(month==5){
			Month = "June";
		}
		if(month==6){
			Month = "July";
		}
		if(month==7){
			Month = "Aug";
		}
		if(month==8){
			Month = "Sep";
		}
		if(month==9){
			Month = "Oct";
		}
		if(month==10){
			Month = "Nov";
		}
		if(month==11){
			Month = "Dec";
		}
		return Month;
	}

}
