/*
 * Keeps news entries as string maps and shows them in dialogs. The constructor fills the list
 * through getUpdate, which also starts two SQLThreadNews threads for the activity. A heading
 * stored under "headdingNeu" marks an entry as unread, and one under "headding" marks it as read.
 * show lists both keys in two views of each row. Tapping a row calls showContent, which moves the
 * heading to "headding" and opens a detail dialog, and then the list is redrawn.
 */
package com.lanmebex.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.mensa.R;
import com.lanmebex.thread.SQLThreadNews;

import java.util.ArrayList;
import java.util.HashMap;

public class MyNewsList {

    private Context myContext;
    private MainPagerActivity mainPagerActivity;
    private Dialog dialog;

    /**
     * One map per entry, with key "headdingNeu" or "headding", plus "inhalt" and optionally "URL".
     * List positions are the indexes that showContent receives.
     */
    ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
    private ListView listView;

    public MyNewsList(Context con, MainPagerActivity acti) {//konstruktor
        myContext = con;
        mainPagerActivity = acti;
        getUpdate();
    }

    private void getUpdate() {


        // Both threads start before the fixed entries below are added, and nothing here waits for
        // either of them.
        new SQLThreadNews(mainPagerActivity, 1, "test", 1062012, "Lorem Ipsum", "www.news-site.example").start(5);

        new SQLThreadNews(mainPagerActivity, 1).start(6);
        // Ten fixed entries follow. The first three keep their heading under "headdingNeu" and so
        // start unread, the other seven use "headding", and only the first has a "URL".
        HashMap<String, String> h = new HashMap<String, String>();

        h.put("headdingNeu", "11easdyxcqweasdyxcqweasdyxcasdqweasdyxcasdqweasdqw");
        h.put("inhalt", "endlich weg");
        h.put("URL", "http://portal.example/");
        items.add(h);

        HashMap<String, String> hh = new HashMap<String, String>();

        hh.put("headdingNeu", "22easdyxcqweasdyxcqweasdyxcasdqweasdyxcasdqweasdqw");
        hh.put("inhalt", "endlich weg der Inahlöt mit 160 zeichen ist schon ganz schön viel inhalt denk iuch was meinst du? ich denke schonich denke schonich denke schonich denke schon J");
        items.add(hh);

        hh = new HashMap<String, String>();

        hh.put("headdingNeu", "33easdyxcqweasdyxcqweasdyxcasdqweasdyxcasdqweasdqw");
        hh.put("inhalt", "22dlich weg der Inahlöt mit 160 zeichen ist schon ganz schön viel inhalt denk iuch was meinst du? ich denke schonich denke schonich denke schonich denke schon J");
        items.add(hh);

        hh = new HashMap<String, String>();

        hh.put("headding", "44easdyxcqweasdyxcqweasdyxcasdqweasdyxcasdqweasdqw");
        hh.put("inhalt", "e3dlich weg der Inahlöt mit 160 zeichen ist schon ganz schön viel inhalt denk iuch was meinst du? ich denke schonich denke schonich denke schonich denke schon J");
        items.add(hh);

        hh = new HashMap<String, String>();

        hh.put("headding", "qweasdyxcqweasdyxcqweasdyxcasdqweasdyxcasdqweasdqw");
        hh.put("inhalt", "endlich weg");
        items.add(hh);

        hh = new HashMap<String, String>();

        hh.put("headding", "qweasdyxcqweasdyxcqweasdyxcasdqweasdyxcasdqweasdqw");
        hh.put("inhalt", "endlich weg");
        items.add(hh);

        hh = new HashMap<String, String>();

        hh.put("headding", "qweasdyxcqweasdyxcqweasdyxcasdqweasdyxcasdqweasdqw");
        hh.put("inhalt", "endlich weg");
        items.add(hh);

        hh = new HashMap<String, String>();

        hh.put("headding", "veggie ist schonwieder abgeschafft testggrd unf n");
        hh.put("inhalt", "endlich weg");
        items.add(hh);

        hh = new HashMap<String, String>();

        hh.put("headding", "veggie ist nochmal abgeschafftveggie ist schonwieder abgeschafft testggrd unf n");
        hh.put("inhalt", "endlich weg");
        items.add(hh);

        hh = new HashMap<String, String>();

        hh.put("headding", "veggie ist ein drittes mal abgeschafft schrieb der Wirtschaftler ohne zu zählen");
        hh.put("inhalt", "endlich weg");
        items.add(hh);


    }

    /**
     * i must be a valid index into items, as the list's click position is; otherwise items.get
     * throws IndexOutOfBoundsException.
     */
    public void showContent(int i) {

        boolean unreadLeft = false;

        // Each call replaces the field's reference with a new Dialog. The list dialog opened by
        // show is not dismissed and stays open beneath this one.
        dialog = new Dialog(myContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.news_content);


        // hh is the same map object that is stored in items, so the key move below is also seen
        // through hh.
        HashMap<String, String> hh = items.get(i);
        TextView t1 = (TextView) dialog.findViewById(R.id.news_content_heading);
        TextView t2 = (TextView) dialog.findViewById(R.id.news_content_text);
        TextView t3 = (TextView) dialog.findViewById(R.id.news_content_URL);

        //event neu gesehen ...
        if (hh.get("headdingNeu") != null) {

            // Marks the entry as read by moving its heading from "headdingNeu" to "headding". For
            // example, entry 0 is then drawn in the row's first heading view instead of the
            // second.
            items.get(i).put("headding", hh.get("headdingNeu"));
            items.get(i).remove("headdingNeu");

        }
        if (hh.get("headding") == null)
            t1.setText(hh.get("headdingNeu"));
        else
            t1.setText(hh.get("headding"));

        t2.setText(hh.get("inhalt"));
        // An entry without a "URL" key gets an empty string in the link view.
        if (hh.get("URL") != null)
            t3.setText(items.get(i).get("URL"));
        else
            t3.setText("");

        // Sets unreadLeft when at least one entry is still unread.
        for (int wl = 0; wl < items.size(); wl++) {
            if (items.get(wl).get("headdingNeu") != null) {
                System.out.println("check");
                unreadLeft = true;
            }
        }

        dialog.show();
    }

    public void show() {

        dialog = new Dialog(myContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.news_ubersicht);

        listView = (ListView) dialog.findViewById(R.id.newsList);


        // Binds "headding" to news_heading and "headdingNeu" to news_heading2. Each entry holds
        // only one of the two keys, so the other view in its row shows empty text.
        SimpleAdapter adapter = new SimpleAdapter(listView.getContext(), items, R.layout.news_item, new String[]{
                "headding", "headdingNeu"}, new int[]{R.id.news_heading, R.id.news_heading2});


        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                    long l) {

                showContent(i);

                // Redraws the visible rows after showContent has moved the heading key, so the
                // tapped row switches heading view at once.
                listView.invalidateViews();
            }
        });

        listView.setAdapter(adapter);
        // Sizing the window after setContentView makes the list dialog fill the screen.
        dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        dialog.show();
    }
}
