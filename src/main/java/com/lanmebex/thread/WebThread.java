/*
 * Fetches one day's menu XML for a location from the menu server, shows it in a list and caches it
 * through SQLThread action 3. start checks connectivity first. When offline, the list gets a
 * no-internet adapter whose item click reinitialises the activity's view. When online, a loading
 * adapter is shown and run reads the response on a worker thread. The handler shows the
 * no-internet list for what -1 and otherwise renders and stores the xml field.
 */
package com.lanmebex.thread;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.view.MySimpleAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class WebThread implements Runnable {
	String address = "";
	View myView = null;
	/**
	 * This canned answer is used for weekdays 1 and 7 instead of a request. It is an XML document
	 * whose menu element holds only a tab.
	 */
	private final String WOCHENENDE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><menu>\t</menu>";
	String xml = "";
	int date = -1;
	int weekday = -1;
	/**
	 * This value is sent as the message code on success. A value of -1 would be read by the
	 * handler as a failure.
	 */
	private int day;
	private int mensaID;

	public WebThread(int mensa, int date, View myView,
			MainPagerActivity mainPagerActivity, int day, int weekday) {
		this.myView = myView;
		myActi = mainPagerActivity;
		this.day = day;
		// The system property mensa.menuserver points a run at another server, such as the
		// stand-in in stubs/ on this machine.
		address = System.getProperty("mensa.menuserver",
				"https://www.studentenwerk-leipzig.de/XMLInterface/request") + "?location="
				+ mensa + "&date=" + date;
		this.date = date;
		mensaID = mensa;
		this.weekday = weekday;

		System.out.println("WEEKDAY " + weekday);
	}

	public void start() {

		if (isInternetOn()) {
			MySimpleAdapter adapter = new MySimpleAdapter(myView.getContext());
			ListView lv = (ListView) myView.findViewById(android.R.id.list);

			ListAdapter myadapter = adapter.getLoadingFormInternetAd();
			lv.setAdapter(myadapter);
			Thread t = new Thread(this);
			t.start();
		} else {
			MySimpleAdapter adapter = new MySimpleAdapter(myView.getContext());
			ListView lv = (ListView) myView.findViewById(android.R.id.list);
			ListAdapter myadapter = adapter.getNoInternetAd();
			lv.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					myActi.reinitView();

				}
			});
			lv.setAdapter(myadapter);

		}
	}

	/**
	 * run has filled xml before it sends any message, so the handler reads the finished string.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			MySimpleAdapter adapter = new MySimpleAdapter(myView.getContext());
			if (msg.what == -1) {
				ListView lv = (ListView) myView.findViewById(android.R.id.list);
				ListAdapter myadapter = adapter.getNoInternetAd();
				lv.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						myActi.reinitView();

					}
				});
				lv.setAdapter(myadapter);

			} else {
				adapter.setXML(xml, myView);
				// The canned weekend XML also reaches this branch and is stored like a fetched
				// menu.
				new SQLThread(myActi, xml, mensaID, date).start(3);
			}
		}
	};

	private MainPagerActivity myActi;

	/**
	 * Returns true only when an active network exists, reports itself available and is connected.
	 */
	public final boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager) myActi
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if ((connec.getActiveNetworkInfo() != null)
				&& (connec.getActiveNetworkInfo().isAvailable())
				&& (connec.getActiveNetworkInfo().isConnected())) {
			return true;
		}

		return false;

	}

	public void run() {
		BufferedReader br = null;
		URL url = null;
		try {
			url = new URL(address);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		System.out.println(address);
		// Weekdays 1 and 7 skip the network entirely.
		switch (weekday) {
		case 1: {
			xml = this.WOCHENENDE;
			handler.sendEmptyMessage(day);

			break;
		}
		case 7:
			xml = this.WOCHENENDE;

			handler.sendEmptyMessage(day);
			break;

		default:
			// not a weekend so load it

			try {
				br = new BufferedReader(new InputStreamReader(url.openStream()));
			} catch (IOException e) {
				// The stream could not be opened, so the handler gets -1 and xml stays empty.
				handler.sendEmptyMessage(-1);
				e.printStackTrace();
				break;
			}
			String temp;
			try {
				// Lines are joined without separators. A read error after the stream opened is a
				// failed connection, so what was read is neither shown nor cached.
				while ((temp = br.readLine()) != null) {
					xml += temp;
				}
			} catch (IOException e) {
				handler.sendEmptyMessage(-1);
				e.printStackTrace();
				break;
			} finally {
				try {
					// This close runs after both success and a read failure. A failed close is
					// only logged and does not stop the success message.
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			handler.sendEmptyMessage(day);

			break;
		}

	}

}
