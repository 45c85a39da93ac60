/*
 * Feeds hand-written menu XML into XML2List and reads the resulting list rows. list() builds an
 * activity without running its lifecycle, inflates a page and calls convert on it directly, while
 * the last test goes through start() on an activity that is really shown and waits on the UI
 * thread. MENU holds one group of each kind the tests tell apart, and the expected rows show how
 * each is rendered and which ones vegetarian mode removes.
 */
package com.lanmebex.controller;

import static com.lanmebex.mensa.Support.idle;
import static com.lanmebex.mensa.Support.rows;
import static com.lanmebex.mensa.Support.sql;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.mensa.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How each kind of group becomes rows, with and without vegetarian mode. */
@RunWith(RobolectricTestRunner.class)
public class XML2ListTest {

	/**
	 * Rendered, this gives "Gut und Günstig" one row per component at 1.50€, joins the WOK group's
	 * name1 and name2, gives no row for the Pasta group whose component starts with AUSVERKAUFT,
	 * and lists the BIO group under Gemüsebeilagen as a 0.9 - 0.9€ range.
	 */
	private static final String MENU = "<menu>"
			+ "<group><name>Gut und Günstig</name><prices><price>1.5</price></prices>"
			+ "<components><component><name1>Schweineschnitzel</name1></component>"
			+ "<component><name1>Kartoffelpuffer</name1></component></components>"
			+ "<taggings><tagging>Fleischloses</tagging></taggings></group>"
			+ "<group><name>WOK 1 - vegan</name><prices><price>3.25</price></prices>"
			+ "<components><component><name1>Gemüse</name1><name2>aus dem Wok</name2></component></components>"
			+ "<taggings><tagging>Veganes Gericht</tagging></taggings></group>"
			+ "<group><name>Pasta</name><prices><price>2</price></prices>"
			+ "<components><component><name1>AUSVERKAUFT Nudeln</name1></component></components>"
			+ "<taggings><tagging>Fleischloses</tagging></taggings></group>"
			+ "<group><name>BIO Komponente</name><prices><price>0.9</price></prices>"
			+ "<components><component><name1>Bio-Erbsen</name1></component></components></group>"
			+ "</menu>";

	private static List<String> list(String xml) {
		// get() without setup() runs no lifecycle, so no startup dialogs or downloads get in the
		// way.
		MainPagerActivity activity = Robolectric.buildActivity(MainPagerActivity.class).get();
		View page = activity.getLayoutInflater().inflate(R.layout.singleview, null);
		// convert fills the page's list on the calling thread, so the rows can be read right after
		// it.
		new XML2List(xml, activity).convert(page);
		return rows((ListView) page.findViewById(android.R.id.list));
	}

	@Test
	public void groupsBecomeRowsByTheirKind() {
		assertEquals(Arrays.asList("Gut und Günstig|Schweineschnitzel |1.50€", "Gut und Günstig|Kartoffelpuffer |1.50€",
				"WOK 1 - vegan|Gemüse aus dem Wok|3.25€", "Gemüsebeilagen|Bio-Erbsen |0.9 - 0.9€"), list(MENU));
	}

	@Test
	public void vegetarianModeDropsMeatComponentsAndAnEmptyMenuIsAWeekend() {
		sql().setVeggie(1);
		// With veggie set to 1, Schweineschnitzel is gone while Kartoffelpuffer from the same
		// group stays, so the filter works per component.
		assertEquals(Arrays.asList("Gut und Günstig|Kartoffelpuffer |1.50€", "WOK 1 - vegan|Gemüse aus dem Wok|3.25€",
				"Gemüsebeilagen|Bio-Erbsen |0.9 - 0.9€"), list(MENU));
		// A menu without groups shows the weekend row.
		assertEquals(Arrays.asList("Es ist wohl Wochenende|Es ist wohl Wochenende"), list("<menu></menu>"));
	}

	@Test
	public void groupsWithoutComponentsGiveRowsWithoutText() {
		// Groups without components give one row each with only name and price, and the price gets
		// two decimals, so 1.2 becomes 1.20€.
		assertEquals(Arrays.asList("WOK 1 - vegan|3.25€", "Suppe|1.20€"), list("<menu>"
				+ "<group><name>WOK 1 - vegan</name><prices><price>3.25</price></prices></group>"
				+ "<group><name>Suppe</name><prices><price>1.2</price></prices></group></menu>"));
	}

	@Test
	public void startFillsTheListOfAShownPageOnTheUiThread() {
		List<Throwable> crashes = new ArrayList<Throwable>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// Exceptions from any thread are collected instead of ending the run, so touching the view
		// off the UI thread shows up in the assertion below.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		// A plain Activity with the singleview layout as its content gives a page that is really
		// on screen.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(R.layout.singleview);
		new XML2List(MENU, activity).start(activity.findViewById(android.R.id.content));
		idle();
		// The previous handler is put back before the assertions, so a failing one does not leave
		// the collector installed.
		Thread.setDefaultUncaughtExceptionHandler(before);

		assertEquals(Arrays.asList(), crashes);
		// Four rows, as in groupsBecomeRowsByTheirKind with veggie off.
		assertEquals(4, rows((ListView) activity.findViewById(android.R.id.list)).size());
	}
}
