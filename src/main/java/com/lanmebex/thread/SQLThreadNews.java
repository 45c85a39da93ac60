/*
 * Writes news data through SQL on a worker thread, with the work chosen by the action passed to
 * start. Action 5 stores a full news entry, and action 6 marks the entry with the given id as
 * read. The shorter constructor leaves the text fields empty and date at -1, so it only fits
 * action 6. Any other action does nothing, and the handler ignores the completion message.
 */
package com.lanmebex.thread;

import android.os.Handler;
import android.os.Message;

import com.lanmebex.controller.SQL;
import com.lanmebex.mensa.MainPagerActivity;

public class SQLThreadNews implements Runnable {
	MainPagerActivity myActi = null;
	int myAction = -1;

	private String inhalt = "";
	private String headding = "";
	private String url = "";
	private int id = -1;
	private int date = -1;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {

		}
	};

	public SQLThreadNews(MainPagerActivity mainPagerActivity, int id,
			String headding, int datum, String inhalt, String url) {
		this.inhalt = inhalt;
		this.headding = headding;
		this.url = url;
		myActi = mainPagerActivity;
		this.date = datum;
		this.id = id;

	}

	public SQLThreadNews(MainPagerActivity mainPagerActivity, int id) {
		this.id = id;
		myActi = mainPagerActivity;
	}

	public void start(int action) {
		myAction = action;
		Thread t = new Thread(this);
		t.start();

	}

	public void run() {
		SQL mysql = null;
		switch (myAction) {
		case 5: {
			mysql = new SQL(myActi);
			mysql.setNews(id, inhalt, headding, date, url);
			handler.sendEmptyMessage(myAction);
			break;

		}
		case 6: {
			mysql = new SQL(myActi);
			mysql.setNewsGelesen(id);
			handler.sendEmptyMessage(myAction);
			break;
		}
		}

	}
}
