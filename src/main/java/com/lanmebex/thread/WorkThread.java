/*
 * Loads one day's menu for a location, trying the local database before the network. start shows a
 * loading list and runs run on a worker thread, which reads cached XML through SQL for the date
 * derived from the day offset. The handler then renders that XML. If the XML is empty, it hands
 * the same location, date, day and weekday to a WebThread.
 */
package com.lanmebex.thread;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanmebex.controller.MyDates;
import com.lanmebex.controller.SQL;
import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.view.MySimpleAdapter;

public class WorkThread implements Runnable {
	int date = 0;
	int weekday = 0;

	SQL mysql = null;
	MySimpleAdapter adapter = null;
	private int day;
	private View myView;
	private int mensaID;
	private MainPagerActivity myActi;

	public WorkThread(int mensa, View myView, int day,
			MainPagerActivity mainPagerActivity) {

		// Both date and weekday come from the same offset day, which is also kept for WebThread.
		date = new MyDates().getFormatedDate(day);
		this.day = day;
		mysql = new SQL(mainPagerActivity);
		this.myView = myView;
		mensaID = mensa;
		myActi = mainPagerActivity;
		weekday = new MyDates().getDayOfWeek(day);

	}

	public void start() {
		adapter = new MySimpleAdapter(myView.getContext());
		ListView lv = (ListView) myView.findViewById(android.R.id.list);

		ListAdapter myadapter = adapter.getLoadingAd();

		lv.setAdapter(myadapter);

		Thread t = new Thread(this);
		t.start();

	}

	private String xml = "";
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			// An empty string from getXML means nothing is cached, and WebThread stores whatever
			// it fetches.
			if (xml.equals("")) {
				// start Webthread to load it from internet

				new WebThread(mensaID, date, myView, myActi, day, weekday)
						.start();
			} else {
				adapter.setXML(xml, myView);
			}
		}
	};

	public void run() {

		xml = mysql.getXML(date, mensaID);
		handler.sendEmptyMessage(0);

	}

}
