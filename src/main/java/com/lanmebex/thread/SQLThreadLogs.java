/*
 * Saves a clicked menu for a location and date through SQL on a worker thread. The action given to
 * start is only sent back as an empty message, and the handler ignores it, so callers get no
 * completion signal.
 */
package com.lanmebex.thread;

import android.os.Handler;
import android.os.Message;

import com.lanmebex.controller.SQL;
import com.lanmebex.mensa.MainPagerActivity;

public class SQLThreadLogs implements Runnable {
	MainPagerActivity myActi = null;
	int myAction = -1;

	private int date = -1;
	private int mensa = -1;
	private String menu = "";
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {

		}
	};

	public SQLThreadLogs(MainPagerActivity mainPagerActivity, int mensa,
			int date, String menu) {
		this.mensa = mensa;
		myActi = mainPagerActivity;
		this.date = date;
		this.menu = menu;

	}

	public void start(int action) {
		myAction = action;
		Thread t = new Thread(this);
		t.start();

	}

	public void run() {
		SQL mysql = new SQL(myActi);
		mysql.setClickedMenu(menu, mensa, date);
		handler.sendEmptyMessage(myAction);

	}
}
