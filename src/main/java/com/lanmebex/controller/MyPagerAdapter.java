/*
 * Supplies the main pager with a fixed seven pages. Each page is inflated from the singleview
 * layout when the pager asks for it, attached to the container and handed with its position to a
 * MainWorker that starts loading that day. The page view itself is the key object the pager keeps,
 * and destroyItem removes it again.
 */
package com.lanmebex.controller;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.mensa.R;

/**
 * Liefert die sieben Seiten des Pagers, Position 0 bis 6 ist der Tag ab heute
 */
public class MyPagerAdapter extends PagerAdapter {

	private static final int VIEW_NUMBER = 7;
	private MainPagerActivity myActi = null;

	public MyPagerAdapter(MainPagerActivity parent) {
		this.myActi = parent;
	}

	@Override
	public int getCount() {
		return VIEW_NUMBER;
	}

	/**
	 * Methode die eine Seite erzeugt und das Laden ihres Tages startet
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Passing false keeps the inflater from attaching the page, because the next line attaches
		// it exactly once.
		View page = myActi.getLayoutInflater().inflate(R.layout.singleview, container, false);
		container.addView(page);
		// The worker gets the page after it is already in the container, so what it fills is the
		// view the pager holds.
		new MainWorker(position, myActi, page).beginWork();
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// object is the View that instantiateItem returned, so the cast always holds.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity is enough because instantiateItem returns the page view itself as the key.
		return view == object;
	}

	/**
	 * Every page counts as changed, so notifyDataSetChanged rebuilds them all with the current
	 * mensa and options.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
