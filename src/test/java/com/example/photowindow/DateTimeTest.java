/*
 * Checks DateTime's formatting of the current time and date, and its day and month name lookups.
 */
package com.example.photowindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;

public class DateTimeTest {

	/** DateTime.time() in a time zone whose clock reads hour:minute now. */
	private static String timeAt(int hour, int minute) {
		TimeZone zone = TimeZone.getDefault();
		long sinceMidnight = System.currentTimeMillis() % 86400000L;
		// The offset moves the current UTC time of day to the one asked for; at 10:00 UTC, asking
		// for 13:30 gives an offset of plus 3.5 hours.
		TimeZone.setDefault(new SimpleTimeZone((int) ((hour * 60 + minute) * 60000L - sinceMidnight), "test"));
		try {
			return DateTime.time();
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void timeIsOnATwelveHourClock() {
		assertEquals("12:05 am", timeAt(0, 5));
		assertEquals("01:30 pm", timeAt(13, 30));
	}

	@Test
	public void dateNamesDayAndMonth() {
		String expected = new SimpleDateFormat("EEE, MMM d yyyy", Locale.US).format(new Date());
		// DateTime spells June and July in full; month takes a 0-based index and gives null past
		// 11.
		assertEquals(expected.replace("Jun ", "June ").replace("Jul ", "July "), DateTime.date());
		assertEquals("Wed", DateTime.dayOfWeek(3));
		assertEquals("June", DateTime.month(5));
		assertNull(DateTime.month(12));
	}
}
