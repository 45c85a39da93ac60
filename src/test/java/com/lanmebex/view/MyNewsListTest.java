/*
 * Starts the main activity with mensa 106 and shows the news list over it. It then taps the first
 * of its ten entries and checks three things: the detail view's texts, that the entry's heading
 * moved from the headdingNeu key to headding, and that a second entry has an empty URL field.
 */
package com.lanmebex.view;

import static com.lanmebex.mensa.Support.idle;
import static com.lanmebex.mensa.Support.startWithMensa;
import static com.lanmebex.mensa.Support.tap;
import static com.lanmebex.mensa.Support.texts;
import static com.lanmebex.mensa.Support.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.mensa.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyNewsListTest {

	@Test
	public void tappingAnUnreadEntryShowsItAndMovesItToTheReadHeading() {
		MainPagerActivity activity = startWithMensa(106);
		// The same activity is passed as both constructor arguments.
		MyNewsList news = new MyNewsList(activity, activity);
		news.show();
		idle();
		ListView list = (ListView) top().findViewById(R.id.newsList);
		assertEquals(10, list.getAdapter().getCount());
		String heading = "11easdyxcqweasdyxcqweasdyxcasdqweasdyxcasdqweasdqw";
		assertEquals(heading, news.items.get(0).get("headdingNeu"));

		// Opening the entry updates the same map in items, so index 0 still names the entry that
		// was tapped.
		tap(list, 0);

		// The detail view lists its texts in order: heading, body text, then URL.
		assertEquals(Arrays.asList(heading, "endlich weg", "http://portal.example/"), texts(top()));
		assertNull(news.items.get(0).get("headdingNeu"));
		assertEquals(heading, news.items.get(0).get("headding"));
		// Showing entry 1 directly, without a tap, gives a detail view whose URL field is empty.
		news.showContent(1);
		assertEquals("", ((android.widget.TextView) top().findViewById(R.id.news_content_URL)).getText().toString());
	}
}
