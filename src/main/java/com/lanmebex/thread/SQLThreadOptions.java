/*
 * Saves the options screen's settings off the calling thread. start shows a progress dialog that
 * cannot be cancelled, run calls doSave on a worker, and the handler then dismisses the dialog and
 * calls endSave.
 */
package com.lanmebex.thread;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.lanmebex.view.MyOptions;

public class SQLThreadOptions implements Runnable {
	int myAction = -1;
	MyOptions myOption = null;

	private Handler handler = new Handler() {
		public void handleMessage(final Message msg) {
			myOption.pd.dismiss();
			myOption.endSave();
		}
	};

	public SQLThreadOptions(MyOptions o) {
		myOption = o;

	}

	public void start(int action) {
		myAction = action;
		myOption.pd = ProgressDialog.show(myOption, "",
				"Speichere Einstellungen", true, false);

		Thread t = new Thread(this);
		t.start();

	}

	public void run() {

		myOption.doSave();
		handler.sendEmptyMessage(myAction);

	}
}
