/*
 * Checks MyDates against Calendar and SimpleDateFormat for every day offset over the next 366
 * days: getFormatedDate as the yyyyMMdd number, getViewDate as "d.M." and getDayOfWeek as
 * Calendar's day constant.
 */
package com.lanmebex.controller;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

public class MyDatesTest {

	@Test
	public void datesOfTheComingYearAreYyyymmddAndDM() {
		MyDates dates = new MyDates();
		for (int day = 0; day < 366; day++) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_YEAR, day);
			assertEquals(Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(c.getTime())),
					dates.getFormatedDate(day));
			assertEquals(new SimpleDateFormat("d.M.").format(c.getTime()), dates.getViewDate(day));
			assertEquals(c.get(Calendar.DAY_OF_WEEK), dates.getDayOfWeek(day));
		}
	}
}
