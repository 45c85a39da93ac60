/*
 * Builds ListAdapters for the meal list's screen states: no internet, loading, loading from the
 * internet, and a fallback row for weekends. setXML hands XML text and a view to XML2List.convert.
 * Each adapter method appends one row to the shared menuItems list and wraps that list, so rows
 * added by earlier calls on the same instance stay in it.
 */
package com.lanmebex.view;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import com.lanmebex.controller.XML2List;
import com.lanmebex.mensa.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MySimpleAdapter {
	Context myContext = null;

	public MySimpleAdapter(Context con) {
		myContext = con;
	}

	public ListAdapter getNoInternetAd() {
		HashMap<String, String> map0 = new HashMap<String, String>();
		// With no keys bound, the row only inflates the layout and shows no data of its own.
		map0.put("", "");
		menuItems.add(map0);
		ListAdapter adapter1 = new SimpleAdapter(this.myContext, menuItems,
				R.layout.nointernet, new String[] {}, new int[] {});
		return adapter1;
	}

	public ListAdapter getLoadingAd() {
		HashMap<String, String> map0 = new HashMap<String, String>();
		map0.put("", "");
		menuItems.add(map0);
		ListAdapter adapter1 = new SimpleAdapter(this.myContext, menuItems,
				R.layout.loading, new String[] {}, new int[] {});
		return adapter1;
	}

	public ListAdapter getLoadingFormInternetAd() {
		HashMap<String, String> map0 = new HashMap<String, String>();
		map0.put("", "");
		menuItems.add(map0);
		ListAdapter adapter1 = new SimpleAdapter(this.myContext, menuItems,
				R.layout.loading_from_internet, new String[] {}, new int[] {});
		return adapter1;
	}

	public ListAdapter getMenuAd() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(KEY_NAME, "Es ist wohl Wochenende");
		map.put(KEY_COMPONENTS, "Es ist wohl Wochenende");
		map.put(KEY_COST, "");
		menuItems.add(map);
		// Maps components to R.id.name, name to R.id.desciption and prices to R.id.cost. Here
		// these show the fixed weekend text twice and an empty price.
		ListAdapter adapter1 = new SimpleAdapter(this.myContext, menuItems,
				R.layout.list_item, new String[] { KEY_COMPONENTS, KEY_NAME,
						KEY_COST }, new int[] { R.id.name, R.id.desciption,
						R.id.cost });
		return adapter1;
	}

	String xml = "";

	public void setXML(String xmlP, View view) {
		xml = xmlP;
		new XML2List(xml, myContext).convert(view);

	}

	final String KEY_COST = "prices";
	final String KEY_NAME = "name";
	static final String KEY_COMPONENTS = "components";

	/**
	 * Field initializers run before the constructor body, although this field is declared last, so
	 * every method above sees the list.
	 */
	private ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();

}
