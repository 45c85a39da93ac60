/*
 * Opens the system chooser for a plain-text share that carries a fixed subject and a fixed
 * message, started from MainPagerActivity.
 */
package com.lanmebex.view;

import android.content.Intent;

import com.lanmebex.mensa.MainPagerActivity;

public class MyShare {

	MainPagerActivity myActi = null;

	public MyShare(MainPagerActivity acti) {
		myActi = acti;
	}

	public void startSharing() {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				"MensaApp für die Universität und die HTWK Leipzig");
		String shareMessage = "MensaApp Uni-Leipzig: https://market.android.com/details?id=com.lanmebex.mensa";
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
		// createChooser asks the user to pick the receiving app on every share, with the app name
		// as the title.
		myActi.startActivity(Intent.createChooser(shareIntent,
				"MensaApp Uni-Leipzig"));
	}

}
