/*
 * Exercises the SQL helper directly against the application's database, which starts empty in each
 * test. It covers the single settings row, the XML cache keyed by date and mensa, the click log,
 * news with their read marks, and the UUID. Each test writes through the setters and reads back
 * through the matching getters.
 */
package com.lanmebex.controller;

import static com.lanmebex.mensa.Support.sql;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored data behind the jobs: settings, the XML cache, the click log, news and the UUID. */
@RunWith(RobolectricTestRunner.class)
public class SQLTest {

	private final SQL sql = sql();

	@Test
	public void settingsGetDefaultsOnceAndUpdateInPlace() {
		// The status stays 0 until initValues writes the defaults, then reads 1. Setters change
		// that row without resetting the status.
		assertEquals(0, sql.getStatus());
		sql.initValues();
		assertEquals(1, sql.getStatus());
		// The order is mensa, mensaart, veggie, preis, date.
		assertEquals(Arrays.asList(0, 1, 0, 0, 20110101),
				Arrays.asList(sql.getMensa(), sql.getMensaart(), sql.getVeggie(), sql.getPreis(), sql.getDate()));

		sql.setMensa(129);
		sql.setMensaart(0);
		sql.setVeggie(1);
		sql.setPreis(2);
		sql.setDate(20261215);
		assertEquals(Arrays.asList(129, 0, 1, 2, 20261215),
				Arrays.asList(sql.getMensa(), sql.getMensaart(), sql.getVeggie(), sql.getPreis(), sql.getDate()));
		assertEquals(1, sql.getStatus());
	}

	@Test
	public void xmlCacheIsKeptByMensaAndDateAndOldDaysAreDropped() {
		sql.setXML("<menu>1</menu>", 115, 20261214);
		sql.setXML("<menu>2</menu>", 115, 20261215);
		// Stored XML comes back with a trailing newline, and a missing entry gives "".
		assertEquals("<menu>2</menu>\n", sql.getXML(20261215, 115));
		assertEquals("", sql.getXML(20261215, 106));

		// deleteOldXML drops the days before the given date and keeps that date itself.
		sql.deleteOldXML(20261215);
		assertEquals("", sql.getXML(20261214, 115));
		assertEquals("<menu>2</menu>\n", sql.getXML(20261215, 115));
	}

	@Test
	public void clickLogKeepsDateMensaAndMenuUntilDeleted() {
		assertEquals(0, sql.getClickedMenu().size());
		sql.setClickedMenu("Reis", 115, 20261215);
		// Log rows come back as strings in the order date, mensa, menu.
		assertArrayEquals(new String[] {"20261215", "115", "Reis"}, sql.getClickedMenu().get(0));
		sql.deleteOldLogs();
		assertEquals(0, sql.getClickedMenu().size());
	}

	@Test
	public void newsAreStoredAndMarkedRead() {
		// No news gives null rather than an empty list, and getNewsGelesen does the same.
		assertNull(sql.getNews());
		sql.setNews(3, "Inhalt", "Titel", 20261215, "http://example.org/");
		// The TreeMap sorts the row's columns by key, so the values appear in column-name order,
		// not in the order they were set.
		assertEquals(Arrays.asList("3", "20261215", "Titel", "Inhalt", "http://example.org/", "0"),
				new ArrayList<String>(new TreeMap<String, String>(sql.getNews().get(0)).values()));
		assertNull(sql.getNewsGelesen());
		sql.setNewsGelesen(3);
		assertEquals(Arrays.asList(3), sql.getNewsGelesen());
	}

	@Test
	public void uuidIsMadeOnceAndOutlivesAnUpgrade() {
		String uuid = sql.getUUID();
		// 36 characters is the hyphenated UUID form.
		assertEquals(36, uuid.length());
		// An upgrade from 22 to 23 must keep the stored UUID.
		sql.onUpgrade(sql.getWritableDatabase(), 22, 23);
		assertEquals(uuid, sql.getUUID());
	}
}
