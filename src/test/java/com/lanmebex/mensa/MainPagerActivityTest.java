/*
 * Tests the main activity at screen level. It covers the first start with its database progress
 * dialog, mensa picker and tutorial, later starts with a stored mensa, picking a mensa, swiping
 * through the seven days, the ad banner, the options menu and the close item. Most tests start
 * through Support.startWithMensa, which stores settings and a mensa first so no picker appears,
 * and the first-start test builds the activity on an empty database instead. Dialogs are read from
 * ShadowDialog's list of every dialog shown, in order.
 */
package com.lanmebex.mensa;

import static com.lanmebex.mensa.Support.idle;
import static com.lanmebex.mensa.Support.page;
import static com.lanmebex.mensa.Support.rows;
import static com.lanmebex.mensa.Support.serveSample;
import static com.lanmebex.mensa.Support.sql;
import static com.lanmebex.mensa.Support.startWithMensa;
import static com.lanmebex.mensa.Support.texts;
import static com.lanmebex.mensa.Support.top;
import static com.lanmebex.mensa.Support.weekdayPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lanmebex.controller.MyDates;
import com.lanmebex.view.MyAbout;
import com.lanmebex.view.MyOptions;

import java.util.Arrays;
import java.util.List;

import menuserver.MenuServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainPagerActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static String title(MainPagerActivity activity) {
		// The title text names the chosen mensa.
		return ((TextView) activity.findViewById(R.id.TextView01)).getText().toString();
	}

	@Test
	public void firstStartWritesSettingsBehindProgressThenShowsPickerAndTutorial() {
		// No settings are stored yet, so this is a first start.
		Robolectric.buildActivity(MainPagerActivity.class).setup();
		idle();

		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Three dialogs in order: database progress (already closed again), mensa picker,
		// tutorial.
		assertEquals(3, shown.size());
		assertEquals(Arrays.asList("Arbeite an der Datenbank"), texts(shown.get(0)));
		assertTrue(!shown.get(0).isShowing());
		List<String> picker = texts(shown.get(1));
		assertEquals("Welche Mensa?", picker.get(0));
		// The picker's texts are its title plus eleven mensas, the last of them Cafeteria
		// Wächterstraße.
		assertEquals(12, picker.size());
		assertEquals("Cafeteria Wächterstraße", picker.get(11));
		assertEquals("Was kann diese App?", texts(shown.get(2)).get(0));
		// initValues ran behind the progress dialog, so the status now reads 1.
		assertEquals(1, sql().getStatus());
	}

	@Test
	public void laterStartShowsStoredMensaOrAsksWhenAskingOnEveryStart() {
		MainPagerActivity activity = startWithMensa(118);
		assertEquals("Academica", title(activity));
		// With a stored mensa and mensaart at its default of 1, no dialog opens.
		assertNull(top());

		// Mensaart 0 makes every start ask again, so the next activity built opens the picker.
		sql().setMensaart(0);
		Robolectric.buildActivity(MainPagerActivity.class).setup();
		idle();
		assertEquals("Welche Mensa?", shadowOf((AlertDialog) top()).getTitle());
	}

	@Test
	public void pickingAMensaStoresItSetsTitleAndReloadsPages() throws Exception {
		MenuServer server = serveSample(folder.getRoot().toPath());
		MainPagerActivity activity = Robolectric.buildActivity(MainPagerActivity.class).setup().get();
		idle();
		int day = weekdayPage();
		// With no mensa chosen yet, even a weekday page shows the weekend row.
		assertEquals("Es ist wohl Wochenende|Es ist wohl Wochenende", rows(page(activity, day)).get(0));

		// Dialog 1 is the picker, and item 1 is Elsterbecken, mensa 115, the one the sample server
		// serves.
		shadowOf((AlertDialog) ShadowDialog.getShownDialogs().get(1)).clickOnItem(1);
		idle();

		assertEquals(115, sql().getMensa());
		assertEquals("Elsterbecken", title(activity));
		// The page was rebuilt for the new mensa, so it now shows the downloaded menu.
		assertEquals("Vegetarisches Gericht|Gemüselasagne|2.10€", rows(page(activity, day)).get(0));
		server.stop();
	}

	@Test
	public void swipingMovesDateLabelAndArrows() {
		MainPagerActivity activity = startWithMensa(106);
		TextView date = (TextView) activity.findViewById(R.id.DateText);
		View last = activity.findViewById(R.id.iv_last);
		View next = activity.findViewById(R.id.iv_next);
		assertEquals("heute", date.getText().toString());
		assertEquals(ImageView.GONE, last.getVisibility());

		// Days 0 to 2 have names, and later days show their d.M. date.
		String[] labels = {"heute", "morgen", "übermorgen", new MyDates().getViewDate(3)};
		for (int day = 1; day < 4; day++) {
			// Each middle day shows both arrows, day 6 hides the next arrow and day 0 hides the
			// last arrow.
			activity.myPager.setCurrentItem(day);
			assertEquals(labels[day], date.getText().toString());
			assertEquals(View.VISIBLE, last.getVisibility());
			assertEquals(View.VISIBLE, next.getVisibility());
		}
		activity.myPager.setCurrentItem(6);
		assertEquals(new MyDates().getViewDate(6), date.getText().toString());
		assertEquals(View.GONE, next.getVisibility());
		activity.myPager.setCurrentItem(0);
		assertEquals("heute", date.getText().toString());
		assertEquals(View.GONE, last.getVisibility());
		assertEquals(View.VISIBLE, next.getVisibility());
	}

	@Test
	public void adBannerStandsOnceInItsHolderAfterEveryResume() {
		ActivityController<MainPagerActivity> controller = Robolectric.buildActivity(MainPagerActivity.class).setup();
		// A pause and resume must not add a second banner to the holder.
		controller.pause().resume();
		LinearLayout holder = (LinearLayout) controller.get().findViewById(R.id.ad_holder);
		assertEquals(1, holder.getChildCount());
		assertTrue(holder.getChildAt(0) instanceof AdView);
	}

	@Test
	public void optionsMenuHasFiveItemsThatOpenTheirScreens() {
		MainPagerActivity activity = startWithMensa(106);
		RoboMenu menu = new RoboMenu(activity);
		// The menu is inflated into a RoboMenu only to count its items and read a title; the
		// clicks below go through the shadow.
		activity.onCreateOptionsMenu(menu);
		assertEquals(5, menu.size());
		assertEquals("Mensa", menu.findItem(R.id.menu_mensa).getTitle().toString());

		shadowOf(activity).clickMenuItem(R.id.menu_mensa);
		assertEquals("Welche Mensa?", shadowOf((AlertDialog) top()).getTitle());

		shadowOf(activity).clickMenuItem(R.id.menu_preferences);
		Intent options = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MyOptions.class.getName(), options.getComponent().getClassName());

		shadowOf(activity).clickMenuItem(R.id.menu_about);
		Intent about = shadowOf(activity).getNextStartedActivity();
		// The about intent is used to build MyAbout, whose only text is the app name.
		MyAbout screen = Robolectric.buildActivity(MyAbout.class, about).setup().get();
		assertEquals(Arrays.asList("MensaApp"), texts(screen.findViewById(android.R.id.content)));

		shadowOf(activity).clickMenuItem(R.id.menu_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// Share wraps its intent in a chooser, and the text it shares starts with the app name and
		// the university.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("MensaApp Uni-Leipzig: "));
	}

	/** Thrown in place of ending the JVM, which would end the test run too. */
	private static class Exit extends SecurityException {
		final int status;

		Exit(int status) {
			this.status = status;
		}
	}

	@Test
	@SuppressWarnings("removal")
	public void closeItemEndsTheApp() {
		MainPagerActivity activity = startWithMensa(106);
		// checkPermission allows everything so that only checkExit changes, and System.exit then
		// throws Exit carrying its status.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit(status);
			}
		});
		try {
			shadowOf(activity).clickMenuItem(R.id.menu_close);
			// Reaching this line means the close item never tried to end the JVM.
			throw new AssertionError("the app did not end");
		} catch (Exit exit) {
			// Status 0 is a normal end.
			assertEquals(0, exit.status);
		} finally {
			// The manager is removed even when the test fails, so later tests can run.
			System.setSecurityManager(null);
		}
	}
}
