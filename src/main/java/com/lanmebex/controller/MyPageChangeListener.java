package com.lanmebex.controller;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.mensa.R;

/**
 * Klasse welche fuer die Pagechanges zustaendig ist
 *
 */
public class MyPageChangeListener implements ViewPager.OnPageChangeListener {

	/**
	 * Seven pages, with positions 0 to 6. Each position is the day offset from today.
	 */
	private static final int VIEW_NUMBER = 7;
	/*instanze die sich spaeter gemerkt werden muessen*/
	private Activity myActi = null;
	/*datum*/
	private MyDates date = new MyDates();
	
	public MyPageChangeListener(MainPagerActivity parent){
		this.myActi = parent;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	/**
	 * methode die den aktueller tag aktualisiert
	 */
	@Override
	public void onPageSelected(int position) {
		aktualisiereTag(position);
		
	}
	
	/**
	 * Methode welche die anzeige des Datums aktualisiert
	 * @param position
	 */
	private void aktualisiereTag(int position) {
		
		/*aktuellen view holen*/
		String datum = "";
		
		/*last view*/
		ImageView last = (ImageView) myActi.findViewById(R.id.iv_last);
		// No earlier page exists at position 0, so the back arrow is hidden there.
		if (position == 0)
			last.setVisibility(ImageView.GONE);
		else
			last.setVisibility(ImageView.VISIBLE);
		
		/*next view*/
		ImageView next = (ImageView) myActi.findViewById(R.id.iv_next);
		// The last page is VIEW_NUMBER-1, so the forward arrow is hidden there.
		if (position >= VIEW_NUMBER-1)
			next.setVisibility(ImageView.GONE);
		else
			next.setVisibility(ImageView.VISIBLE);
			
		/*objekt um tag anzeige zu handeln*/
		if (position > 2) {
			// Positions 0 to 2 show words instead, so the date is only computed from position 3
			// on. For example, position 3 shows the date three days ahead as "d.m.".
			datum = date.getViewDate(position);
		}
		
		
		/*vars*/
		TextView t = (TextView) myActi.findViewById(R.id.DateText);
		
		String temp;
		switch(position){
			case 0:
				temp = "heute";
				break;
			case 1:
				temp = "morgen";
				break;
			case 2:
				temp = "\u00fcbermorgen";
				break;
			default:
				temp = datum;
		}
		
		t.setText(temp);
	}

}
