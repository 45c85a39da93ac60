/*
 * Tests a day page end to end. Each test starts the app against a MenuServer that serves the
 * sample menu for mensa 115 on all seven days, then reads the first weekday page's rows and
 * dialogs through Support. The server starts and stops around each test, and tests that need it
 * gone or failing stop it first or point mensa.menuserver elsewhere. The SQL cache is checked
 * alongside, since a download is stored by date and mensa and read back when the server is down.
 */
package com.lanmebex.controller;

import static com.lanmebex.mensa.Support.idle;
import static com.lanmebex.mensa.Support.page;
import static com.lanmebex.mensa.Support.rows;
import static com.lanmebex.mensa.Support.serveSample;
import static com.lanmebex.mensa.Support.sql;
import static com.lanmebex.mensa.Support.startWithMensa;
import static com.lanmebex.mensa.Support.tap;
import static com.lanmebex.mensa.Support.texts;
import static com.lanmebex.mensa.Support.top;
import static com.lanmebex.mensa.Support.weekdayPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.mensa.R;
import com.lanmebex.thread.WebThread;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import menuserver.MenuServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A day's menu on its page: downloaded or cached, listed, and its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MenuPageTest {

	/**
	 * The no-connection row as Support.rows gives it: its two texts joined by "|".
	 */
	private static final String NO_INTERNET = "Keine Verbindung zum Speiseplan.|Zum erneuten Versuchen hier tippen";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private MenuServer server;
	private int day;

	@Before
	public void serve() throws Exception {
		server = serveSample(folder.getRoot().toPath());
		// A weekend page is answered without a request, so the download tests must use a weekday.
		day = weekdayPage();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void pageListsDownloadedMenuAtStoredPriceGroupAndCachesIt() {
		// initValues writes the settings row first so setPreis has a row to update. Price group 1
		// shows the lasagne at 3.40€, while the default group 0 in the cached test below shows
		// 2.10€.
		sql().initValues();
		sql().setPreis(1);
		ListView list = page(startWithMensa(115), day);

		assertEquals(Arrays.asList("Vegetarisches Gericht|Gemüselasagne|3.40€",
				"Traditionelle Küche|Schweinebraten|4.10€", "Hauptkomponenten|Hähnchenbrust |2.60€",
				"Hauptkomponenten|Tofu-Steak |2.20€", "Sättigungsbeilagen|Reis \nKartoffeln |0.8 - 0.9€",
				"Gemüsebeilagen|Brokkoli \nMöhren |1.0 - 1.1€"), rows(list));
		// The downloaded XML is stored under the day's yyyymmdd number and mensa 115.
		assertTrue(sql().getXML(new MyDates().getFormatedDate(day), 115).contains("<name>Hauptkomponenten</name>"));
	}

	@Test
	public void cachedMenuIsShownWithTheServerStopped() throws Exception {
		// With the server stopped, the row can only come from the cache written next.
		server.stop();
		// setXML takes the XML, then the mensa, then the date, while getXML takes the date first.
		sql().setXML(new String(Files.readAllBytes(Paths.get("stubs/server/sample-menu.xml")), "UTF-8"), 115,
				new MyDates().getFormatedDate(day));

		assertEquals("Vegetarisches Gericht|Gemüselasagne|2.10€", rows(page(startWithMensa(115), day)).get(0));
	}

	@Test
	public void weekendDayShowsWeekendRowWithoutAskingTheServer() {
		server.stop();
		MainPagerActivity activity = startWithMensa(115);
		View view = activity.getLayoutInflater().inflate(R.layout.singleview, null);
		// The thread is started by hand on an inflated page outside the pager, with the server
		// already stopped, so the weekend row cannot come from a download.
		new WebThread(115, 20261219, view, activity, 4, 7).start();
		idle();

		assertEquals(Arrays.asList("Es ist wohl Wochenende|Es ist wohl Wochenende"),
				rows((ListView) view.findViewById(android.R.id.list)));
	}

	@Test
	public void offlineOrServerDownShowsNoInternetRowAndTapRetries() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network info is kept so that it can be put back later in the test.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// A null active network is what the app sees as being offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MainPagerActivity activity = startWithMensa(115);
		assertEquals(Arrays.asList(NO_INTERNET), rows(page(activity, day)));

		shadowOf(connectivity).setActiveNetworkInfo(online);
		String address = System.getProperty("mensa.menuserver");
		// Online again, but the menu address yields no menu, so the retry fails just as being
		// offline did.
		System.setProperty("mensa.menuserver", "http://127.0.0.1:9/XMLInterface/request");
		// Tapping row 0, the no-connection row, starts the download again.
		tap(page(activity, day), 0);
		assertEquals(Arrays.asList(NO_INTERNET), rows(page(activity, day)));

		// With the sample server's address back, the next retry loads the six rows of the sample
		// menu.
		System.setProperty("mensa.menuserver", address);
		tap(page(activity, day), 0);
		assertEquals(6, rows(page(activity, day)).size());
	}

	@Test
	public void connectionDroppedWhileReadingShowsNoInternetRowAndCachesNothing() throws Exception {
		server.stop();
		// A raw loopback socket answers every request with a chunked 200. Its only chunk is 0x10 =
		// 16 bytes, the cut-off "<menu><group><na", and then the connection closes, so the body
		// breaks off mid-read.
		try (ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				while (true) {
					try (Socket client = socket.accept()) {
						// The request is read but not parsed, which lets the client finish sending
						// before the reply starts.
						client.getInputStream().read(new byte[4096]);
						client.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n"
								+ "10\r\n<menu><group><na\r\n").getBytes("UTF-8"));
					} catch (IOException closed) {
						return;
					}
				}
			}, "dropping server").start();
			System.setProperty("mensa.menuserver", "http://127.0.0.1:" + socket.getLocalPort() + "/XMLInterface/request");

			assertEquals(Arrays.asList(NO_INTERNET), rows(page(startWithMensa(115), day)));
			// Nothing is cached from the broken body: getXML returns "" for a date and mensa with
			// no stored entry, as SQLTest shows.
			assertEquals("", sql().getXML(new MyDates().getFormatedDate(day), 115));
		}
	}

	@Test
	public void tappingAMealShowsItsComponentsAndTagsAndLogsTheClick() {
		ListView list = page(startWithMensa(115), day);
		// Row 0 is the Vegetarisches Gericht lasagne, a plain meal.
		tap(list, 0);

		Dialog dialog = top();
		assertEquals(Arrays.asList("Gemüselasagne,\nSalat|2.10€",
				"Dieses Essen enthält:\nFleischloses Gericht, Mit Milch"), texts(dialog));
		// A plain meal has no sum, so its sum layout is gone.
		assertEquals(View.GONE, dialog.findViewById(R.id.lay_summe).getVisibility());
		// The tap is logged as date, mensa and menu text, so index 1 is the mensa and index 2 the
		// menu.
		assertEquals("Gemüselasagne,\nSalat", sql().getClickedMenu().get(0)[2]);
		assertEquals("115", sql().getClickedMenu().get(0)[1]);
	}

	@Test
	public void mainComponentAsksSideDishThenVegetableThenShowsTheSum() {
		ListView list = page(startWithMensa(115), day);
		// Row 2 is a Hauptkomponenten item, which asks for a side dish and a vegetable before it
		// shows anything.
		tap(list, 2);

		AlertDialog sides = (AlertDialog) top();
		assertEquals("Welche Sättigungsbeilage?", shadowOf(sides).getTitle());
		assertEquals(Arrays.asList("Reis ", "Kartoffeln ", "Keine Beilage"), texts(sides.getListView()));
		shadowOf(sides).clickOnItem(0);
		idle();
		AlertDialog vegetables = (AlertDialog) top();
		assertEquals("Welche Gemüsebeilage?", shadowOf(vegetables).getTitle());
		shadowOf(vegetables).clickOnItem(1);
		idle();

		// Item 0 picks Reis and item 1 picks Möhren, so the sum is 1.80 + 0.60 + 0.80 = 3.20€.
		assertEquals(Arrays.asList("Hähnchenbrust |1.80€", "+Reis |0.60€", "+Möhren |0.80€", "3.20€",
				"Dieses Essen enthält:\nMit Geflügel, Vegan"), texts(top()));
	}

	@Test
	public void sideDishRowListsItsItemsWithPricesAndNoSum() {
		ListView list = page(startWithMensa(115), day);
		// Row 5 is the Gemüsebeilagen row, which lists its vegetables each with its own price.
		tap(list, 5);

		Dialog dialog = top();
		assertEquals(Arrays.asList("Brokkoli |0.70€", "Möhren |0.80€"), texts(dialog));
		assertEquals(View.GONE, dialog.findViewById(R.id.lay_summe_strich).getVisibility());
	}
}
