package com.lanmebex.controller;

import java.util.Calendar;

public class MyDates {
	Calendar c = null;
	/**
	 * Methode zum lesen eines Formatierten Datums
	 * @param viewnumber
	 *            Anzahl der Tage die addiert werden sollen
	 * @return gibt ein int in der Form yyyymmdd zurueck
	 */
	public int getFormatedDate(int viewnumber) {

		System.out.println(viewnumber);
		String datum;
		c = Calendar.getInstance();
		// Adding to DAY_OF_YEAR rolls over into the next month and year, so an offset past the
		// 31st of December lands in January of the following year.
		c.add(Calendar.DAY_OF_YEAR, viewnumber);
		String sqlday;
		String sqlmonth;
		
		/*datum nullen auffuellen z.B 4 = 04*/
		
		sqlday = c.get(Calendar.DATE) < 10 ? "0" + c.get(Calendar.DATE) : String
				.valueOf(c.get(Calendar.DATE));
		/*monat ist nullbasiert, ab oktober zweistellig*/
		if (c.get(Calendar.MONTH) > 8) {
			sqlmonth = (c.get(Calendar.MONTH) + 1) + "";
			datum = "" + c.get(Calendar.YEAR) + sqlmonth + sqlday;
		} else {
			/*monat nullen auffuellen z.B 4 = 04*/
			sqlmonth = (c.get(Calendar.MONTH) + 1) < 10 ? "0" + (c.get(Calendar.MONTH) + 1) : (c.get(Calendar.MONTH) + 1) + "";
			// The result has the form yyyymmdd. For example, year 2000 with month index 2 and day
			// 4 gives "20000304".
			datum = c.get(Calendar.YEAR) + sqlmonth + sqlday;
		}

		/*umwandeln und zurueckgeben*/
		int sqldatum = Integer.parseInt(datum);
		System.out.println(sqldatum);
		return sqldatum;
	}
	
	/**
	 * Methode um ein Datum fuer die View zu bekommen
	 * @param viewnumber
	 *            Anzahl der Tage die addiert werden sollen
	 * @return gibt ein String in der Form d.m. zurueck
	 */
	public String getViewDate(int viewnumber) {
		c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, viewnumber);
		/*view datum*/
		return c.get(Calendar.DATE) + "." + (c.get(Calendar.MONTH) + 1) + ".";
	}

	/**
	 * Returns a Calendar weekday constant for today plus page days, where 1 is Sunday and 7 is
	 * Saturday.
	 */
	public int getDayOfWeek(int page) {
		c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, page);
		return c.get(Calendar.DAY_OF_WEEK);
		
	}

}
