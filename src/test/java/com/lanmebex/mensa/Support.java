/*
 * Helpers shared by the tests and Start. idle() waits for the app's background threads, sql()
 * opens the app database, serveSample and startWithMensa prepare a server and a stored mensa, and
 * page, shown, rows, tap, texts and top drive and read the screen. Reading goes through adapters
 * and views rather than the app's data, so it sees what a user would see. Most helpers call idle()
 * themselves, so a caller can assert right after them.
 */
package com.lanmebex.mensa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmebex.controller.MyDates;
import com.lanmebex.controller.SQL;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import menuserver.MenuServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the tests share: starting the app, waiting for its threads, and reading the screen. */
public final class Support {

	private Support() {
	}

	/**
	 * Runs the main looper until the app's background threads (the unnamed "Thread-N") have ended
	 * and all they posted has run, for ten seconds at most.
	 */
	public static void idle() {
		// The loop ends after three checks in a row find no Thread-N alive, or after 500 rounds of
		// 20 ms each, which is the ten seconds. Requiring three quiet checks means work posted
		// just as a thread ends is still run by a later idle.
		for (int quiet = 0, i = 0; quiet < 3 && i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = Thread.getAllStackTraces().keySet().stream()
					.anyMatch(thread -> thread.getName().matches("Thread-\\d+"));
			quiet = busy ? 0 : quiet + 1;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public static SQL sql() {
		// Each call makes a new helper over the same application database, so tests read exactly
		// what the app wrote.
		return new SQL(RuntimeEnvironment.getApplication());
	}

	/** The first page, from today on, whose day is a weekday; a weekend page asks no server. */
	public static int weekdayPage() {
		int page = 0;
		// Calendar numbers Sunday 1 and Saturday 7, so both are skipped. If today is a Saturday,
		// this returns 2.
		while (new MyDates().getDayOfWeek(page) == 1 || new MyDates().getDayOfWeek(page) == 7) {
			page++;
		}
		return page;
	}

	/** Serves the shipped sample menu for mensa 115 on the seven days of the pages. */
	public static MenuServer serveSample(Path data) throws IOException {
		for (int day = 0; day < 7; day++) {
			// Each page day gets its own copy of the sample at <data>/115/<yyyymmdd>.xml.
			Path menu = data.resolve("115").resolve(new MyDates().getFormatedDate(day) + ".xml");
			Files.createDirectories(menu.getParent());
			Files.copy(Paths.get("stubs/server/sample-menu.xml"), menu);
		}
		MenuServer server = new MenuServer(0, data);
		System.setProperty("mensa.menuserver", server.url());
		return server;
	}

	/** A later start: settings written, the given mensa stored. */
	public static MainPagerActivity startWithMensa(int mensa) {
		SQL sql = sql();
		// initValues comes before setMensa, because the setters update the settings row it
		// creates.
		sql.initValues();
		sql.setMensa(mensa);
		MainPagerActivity activity = Robolectric.buildActivity(MainPagerActivity.class).setup().get();
		idle();
		return activity;
	}

	/** Shows the given day and returns its list. */
	public static ListView page(MainPagerActivity activity, int day) {
		// No animation, then idle, so the page's loading is done before its list is read.
		activity.myPager.setCurrentItem(day, false);
		idle();
		return (ListView) shown(activity).findViewById(android.R.id.list);
	}

	/** The page of the day that the pager shows. */
	public static View shown(MainPagerActivity activity) {
		for (int i = 0; i < activity.myPager.getChildCount(); i++) {
			View child = activity.myPager.getChildAt(i);
			// The shown page is the child whose left edge sits at the pager's scroll offset; its
			// neighbours lie a page width to either side.
			if (child.getLeft() == activity.myPager.getScrollX()) {
				return child;
			}
		}
		throw new AssertionError("no page shown");
	}

	/** Each row of a list as its texts joined by "|". */
	public static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row comes from getView with no recycled view, so every row counts, even one off
			// screen.
			rows.add(String.join("|", texts(list.getAdapter().getView(i, null, list))));
		}
		return rows;
	}

	/** Taps row i of a list as a user would. */
	public static void tap(ListView list, int i) {
		// performItemClick goes through the list's item click listener as a tap does, with
		// position and id both set to i.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		idle();
	}

	/** The texts a view shows, lists included, in order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// A view that is not visible adds nothing, and neither do its children. Empty TextViews
		// are skipped too.
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		// A ListView is also a ViewGroup, so it is tested first and read through rows, one joined
		// string per row.
		if (view instanceof ListView) {
			texts.addAll(rows((ListView) view));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		return texts;
	}

	/** The dialog on top. */
	public static Dialog top() {
		Dialog top = null;
		// The last shown dialog that is still showing counts as the top one, and the result is
		// null when none is open.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				top = dialog;
			}
		}
		return top;
	}

	public static List<String> texts(Dialog dialog) {
		return texts(dialog.getWindow().getDecorView());
	}
}
