/*
 * Runs database work for the main activity on a worker thread and reports completion through a
 * handler. start(action) may first show a progress dialog, then runs run() on a new thread, which
 * picks the work by action: 1 initialises values and 3 stores fetched menu XML for a location and
 * date. Only a message with what 1 is handled: it shows the selection, dismisses the dialog and
 * starts the tutorial.
 */
package com.lanmebex.thread;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.lanmebex.controller.SQL;
import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.view.MyOptions;
import com.lanmebex.view.MyTutorial;

public class SQLThread implements Runnable {
	MainPagerActivity myActi = null;
	int myAction = -1;
	MyOptions myOption = null;

	private int date = -1;
	private int mensa = -1;
	private String xml = "";
	/**
	 * A no-argument Handler binds to the looper of the thread that builds this object, so
	 * handleMessage runs there and not on the worker.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			if (msg.what == 1) {
				myActi.myMensenSelector.showAuswahl();
				myActi.pd.dismiss();

				MyTutorial start = new MyTutorial(myActi);
				start.startup();

			}

		}
	};

	public SQLThread(MainPagerActivity mainPagerActivity, String xml,
			int mensa, int date) {
		this.xml = xml;
		this.mensa = mensa;
		myActi = mainPagerActivity;
		this.date = date;

	}

	public SQLThread(MainPagerActivity mainPagerActivity) {
		myActi = mainPagerActivity;
		run();
	}

	public void start(int action) {
		myAction = action;
		switch (myAction) {
		case 1: {
			// The dialog is indeterminate and cannot be cancelled, so it stays up until the
			// handler dismisses it after action 1 finishes.
			myActi.pd = ProgressDialog.show(myActi, "",
					"Arbeite an der Datenbank", true, false);

		}
			break;
		case 2:
			myOption.pd = ProgressDialog.show(myOption, "",
					"Speichere Einstellungen", true, false);
			break;

		default:
			break;
		}
		Thread t = new Thread(this);
		t.start();

	}

	public void run() {
		SQL mysql = null;
		switch (myAction) {
		case 1: {
			mysql = new SQL(myActi);
			mysql.initValues();
			handler.sendEmptyMessage(myAction);
			break;

		}
		case 3: {
			mysql = new SQL(myActi);
			mysql.setXML(xml, mensa, date);
			handler.sendEmptyMessage(myAction);
			break;
		}
		}

	}
}
