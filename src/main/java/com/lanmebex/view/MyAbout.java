/*
 * Shows the about screen by setting the about layout as its content and has no other logic.
 */
package com.lanmebex.view;

import android.app.Activity;
import android.os.Bundle;

import com.lanmebex.mensa.R;

/**
 * Zeigt die Infos ueber die App
 */
public class MyAbout extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
