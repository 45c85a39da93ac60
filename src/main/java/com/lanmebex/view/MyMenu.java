package com.lanmebex.view;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.mensa.R;

public class MyMenu {

	MainPagerActivity MyPagerActi = null;

	public MyMenu(MainPagerActivity mainPagerActivity) {
		MyPagerActi = mainPagerActivity;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		MyPagerActi.getMenuInflater().inflate(R.layout.menu, menu);
		return true;
	}

	/**
	 * Returns true only for the five known item ids. Any other id returns false, so the activity's
	 * default handling can still run.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean menuArray = true;
		switch (item.getItemId()) {
		case R.id.menu_about:
			Intent in = new Intent(MyPagerActi, MyAbout.class);
			MyPagerActi.startActivity(in);
			break;
		case R.id.menu_mensa:
			MyPagerActi.myMensenSelector.showAuswahl();
			break;
		case R.id.menu_close:
			System.exit(0);
			break;
		case R.id.menu_preferences:
			Intent inFrom = new Intent(MyPagerActi, MyOptions.class);
			// MyOptions answers this request with result code 1 from endSave.
			MyPagerActi.startActivityForResult(inFrom, 42);
			break;
		case R.id.menu_share:
			MyPagerActi.myShare.startSharing();
			break;
		default:
			menuArray = false;
		}

		return menuArray;
	}
}
