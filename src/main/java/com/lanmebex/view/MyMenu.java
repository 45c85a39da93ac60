/*
 * Routes the options menu of MainPagerActivity by inflating the menu layout into it and mapping
 * each selected item id to an action on that activity. Depending on the item, it starts another
 * screen, calls one of the activity's helper objects or ends the process.
 */
package com.lanmebex.view;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.mensa.R;

public class MyMenu {

	MainPagerActivity myActi = null;

	public MyMenu(MainPagerActivity mainPagerActivity) {
		myActi = mainPagerActivity;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated menu visible.
		myActi.getMenuInflater().inflate(R.layout.menu, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.menu_about:
			Intent in = new Intent(myActi, MyAbout.class);
			myActi.startActivity(in);
			break;
		case R.id.menu_mensa:
			myActi.myMensenSelector.showAuswahl();
			break;
		case R.id.menu_close:
			System.exit(0);
			break;
		case R.id.menu_preferences:
			Intent inFrom = new Intent(myActi, MyOptions.class);
			// startActivityForResult is given request code 42, which comes back with MyOptions'
			// result.
			myActi.startActivityForResult(inFrom, 42);
			break;
		case R.id.menu_share:
			myActi.myShare.startSharing();
			break;
		// Unknown ids return false, so the caller can fall back to its default handling.
		default:
			handled = false;
		}

		return handled;
	}
}
