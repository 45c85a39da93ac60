/*
 * Robolectric tests of the options screen. The first test opens it from the main activity's menu,
 * saves changed settings into SQL, returns result code 1, and then checks the day page that the
 * main activity rebuilds from a local MenuServer. The second test stores values in SQL first,
 * checks that the screen shows them, and then saves check boxes that have been cleared. checkBox1
 * maps to getMensaart, checkBox2 to getVeggie, and the spinner position to getPreis.
 */
package com.lanmebex.view;

import static com.lanmebex.mensa.Support.idle;
import static com.lanmebex.mensa.Support.page;
import static com.lanmebex.mensa.Support.rows;
import static com.lanmebex.mensa.Support.serveSample;
import static com.lanmebex.mensa.Support.sql;
import static com.lanmebex.mensa.Support.startWithMensa;
import static com.lanmebex.mensa.Support.weekdayPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.lanmebex.controller.SQL;
import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.mensa.R;
import com.lanmebex.thread.SQLThreadOptions;

import java.util.Arrays;

import menuserver.MenuServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOptionsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Sends only an ACTION_UP at (0,0), with no click. The saves asserted after each call depend
	 * on this release alone.
	 */
	private static void release(MyOptions options, int id) {
		long now = SystemClock.uptimeMillis();
		options.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void savedOptionsAreStoredAndThePagesShowThem() throws Exception {
		MenuServer server = serveSample(folder.getRoot().toPath());
		// The same day page is read after the options change, so rows can be compared for one
		// fixed day.
		int day = weekdayPage();
		MainPagerActivity main = startWithMensa(115);
		page(main, day);
		shadowOf(main).clickMenuItem(R.id.menu_preferences);
		// The options activity is built from the very intent the menu item launched for a result,
		// so it starts as the main activity asked.
		Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
		MyOptions options = Robolectric.buildActivity(MyOptions.class, started).setup().get();
		CheckBox ask = (CheckBox) options.findViewById(R.id.checkBox1);
		CheckBox veggie = (CheckBox) options.findViewById(R.id.checkBox2);
		Spinner price = (Spinner) options.findViewById(R.id.spinner1);
		// A fresh store shows both boxes unchecked and the first price entry selected.
		assertEquals(Arrays.asList(false, false, 0), Arrays.asList(ask.isChecked(), veggie.isChecked(),
				price.getSelectedItemPosition()));
		assertEquals("Gäste", price.getItemAtPosition(2));

		ask.setChecked(true);
		veggie.setChecked(true);
		price.setSelection(2);
		release(options, R.id.button1);
		idle();

		SQL sql = sql();
		// Worked values: a checked checkBox1 is stored as mensaart 0, so its value is inverted. A
		// checked checkBox2 is stored as veggie 1, and spinner position 2 is stored as preis 2.
		assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(sql.getMensaart(), sql.getVeggie(), sql.getPreis()));
		assertTrue(options.isFinishing());
		assertEquals(1, shadowOf(options).getResultCode());
		// The saved result code goes back to the main activity, which then rebuilds its pages with
		// the new options.
		shadowOf(main).receiveResult(started, 1, null);
		idle();
		assertEquals(Arrays.asList("Vegetarisches Gericht|Gemüselasagne|4.50€", "Hauptkomponenten|Tofu-Steak |2.90€",
				"Sättigungsbeilagen|Reis \nKartoffeln |1.1 - 1.2€", "Gemüsebeilagen|Brokkoli \nMöhren |1.3 - 1.4€"),
				rows(page(main, day)));
		server.stop();
	}

	@Test
	public void optionsShowStoredValuesAndSaveClearedOnes() {
		// The values are stored before the activity is built, so the screen can only show them by
		// reading SQL while it is set up.
		SQL sql = sql();
		sql.initValues();
		sql.setMensaart(0);
		sql.setVeggie(1);
		sql.setPreis(1);
		MyOptions options = Robolectric.buildActivity(MyOptions.class).setup().get();
		CheckBox ask = (CheckBox) options.findViewById(R.id.checkBox1);
		CheckBox veggie = (CheckBox) options.findViewById(R.id.checkBox2);
		// Stored mensaart 0 shows checkBox1 checked, matching the inversion seen in the first
		// test.
		assertTrue(ask.isChecked() && veggie.isChecked());
		assertEquals(1, ((Spinner) options.findViewById(R.id.spinner1)).getSelectedItemPosition());

		ask.setChecked(false);
		veggie.setChecked(false);
		// Constructing SQLThreadOptions directly leaves the store unchanged after idle. Only the
		// release of button1 writes the cleared boxes.
		new SQLThreadOptions(options);
		idle();
		assertEquals(Arrays.asList(0, 1, 1), Arrays.asList(sql.getMensaart(), sql.getVeggie(), sql.getPreis()));
		release(options, R.id.button1);
		idle();
		// The unchecked checkBox1 becomes mensaart 1 and the unchecked checkBox2 becomes veggie 0.
		// The spinner was left alone, so preis stays 1.
		assertEquals(Arrays.asList(1, 0, 1), Arrays.asList(sql.getMensaart(), sql.getVeggie(), sql.getPreis()));
	}
}
