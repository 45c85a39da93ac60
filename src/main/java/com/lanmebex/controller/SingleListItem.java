/*
 * Shows a title-less dialog that lists a meal selection and its price. The constructor stores the
 * rows and the tag text. show builds the dialog, puts type "a" rows in the first ListView and type
 * "b" rows in the second, sums their prices, and writes the sum and the tags. show2 does the same
 * and then hides the sum rows. Each row is a String array holding type, text and price.
 */
package com.lanmebex.controller;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanmebex.mensa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class SingleListItem {
	private Vector<String[]> auswahl=null;
	Context myContext=null;
	Dialog dialog=null;
	private String tags="";
	public SingleListItem(Context cont, Vector<String[]> s, String tags){
		this.auswahl=s;
		myContext=cont;
		this.tags=tags;
	}
	
	public void show(){
		dialog = new Dialog(myContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.single_list_item);
		LinearLayout touchLayout = (LinearLayout) dialog.findViewById(R.id.linearLayout1);
		
		// Any touch on the root layout closes the dialog. Returning false leaves the event
		// unconsumed.
		touchLayout.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				                dialog.dismiss();
				return false;
			}
		});
		
		ArrayList<HashMap<String, String>> menuItems1 = new ArrayList<HashMap<String, String>>();
		ArrayList<HashMap<String, String>> menuItems2 = new ArrayList<HashMap<String, String>>();
		float total=0.0f;
		for (int i=0;i<auswahl.size();i++){
			// Rows of any other type are skipped: they are neither listed nor summed.
			if (auswahl.get(i)[0].equals("a")){
				final String KEY_WAS="speise";
				final String KEY_PREIS="preis";
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(KEY_WAS, auswahl.get(i)[1]);
				map.put(KEY_PREIS, auswahl.get(i)[2]);
				// The price of an "a" row carries a trailing currency sign, which is cut off
				// before parsing, so "2.50€" adds 2.5. A "b" row holds a bare number and gets the
				// sign appended for display instead.
				total+=Float.valueOf(auswahl.get(i)[2].substring(0, auswahl.get(i)[2].length()-1));
				menuItems1.add(map);
			}else if (auswahl.get(i)[0].equals("b")){
				final String KEY_WAS="speise"; 
				final String KEY_PREIS="preis";
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(KEY_WAS, "+"+auswahl.get(i)[1]);
				map.put(KEY_PREIS, auswahl.get(i)[2]+"\u20AC");
				total+=Float.valueOf(auswahl.get(i)[2]);
				menuItems2.add(map);
			}
		}
		
		ListAdapter adapter1 = new SimpleAdapter(dialog.getContext(), menuItems1, R.layout.sv_speise,
				  new String[] { "speise", "preis" },
				  new int[] { R.id.speise_desc, R.id.speise_preis});
		ListView lv1=(ListView) dialog.findViewById(R.id.lv_speise);
		lv1.setDivider(null);
		lv1.setDividerHeight(0);
		lv1.setAdapter(adapter1);
		
		ListAdapter adapter2=new SimpleAdapter(dialog.getContext(), menuItems2, R.layout.sv_beilage,
				new String[] { "speise", "preis" },
				new int[] { R.id.beilage_desc, R.id.beilage_preis});
		ListView lv2=(ListView) dialog.findViewById(R.id.lv_beilage);
		lv2.setDivider(null);
		lv2.setDividerHeight(0);
		lv2.setAdapter(adapter2);
		
		TextView summe=(TextView) dialog.findViewById(R.id.summe_preis);
        // The sum is padded or cut to four characters. 2.5 gives "2.50", 1.0 gives "1.00", and a
        // float result like 3.4500001 becomes "3.45".
        String tempo=Float.toString(total);
        if (tempo.length()<4)
            tempo+="0";
        if (tempo.length()>4)
            tempo=tempo.substring(0, 4);
        summe.setText(tempo+"\u20AC");
		
		TextView tagstext=(TextView) dialog.findViewById(R.id.tags);
		// Newline-separated tags become a comma list, so "A\nB\n" gives "A, B". Empty tags leave
		// the layout's own text unchanged.
		String temp=tags.replaceAll("\n", ", ");
        if (temp.endsWith(", ")){
            temp=temp.substring(0,temp.length()-2);
        }
        if (!tags.equals("")){
            tagstext.setText("Dieses Essen enthält:\n"+temp);
        }
        dialog.show();
        
	}
	
/**
 * Calls show first, because show creates the dialog whose sum rows are hidden here.
 */
public void show2(){
		show();
		LinearLayout summe_layout=(LinearLayout) dialog.findViewById(R.id.lay_summe);
	    summe_layout.setVisibility(View.GONE);
	    LinearLayout summe_strich_layout=(LinearLayout) dialog.findViewById(R.id.lay_summe_strich);
	    summe_strich_layout.setVisibility(View.GONE);
	}
}
