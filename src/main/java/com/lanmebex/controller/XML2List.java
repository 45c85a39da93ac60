/*
 * Turns a mensa menu XML string into ListView rows and drives the dialogs that open when a row is
 * tapped. The constructor loads the price setting and the veggie flag, parses the XML and keeps
 * its group nodes. start, or convert called directly, runs itemsAusXML, which sends each group to
 * one builder method; the builders fill menuItems and the side-dish, price, tagging and component
 * collections. A tap is read back from the row's TextViews, looked up in those collections and
 * turned into auswahl rows for SingleListItem; a main component first goes through the side and
 * vegetable choice dialogs. The collections are only appended to, so a second convert would list
 * every row twice.
 */
package com.lanmebex.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.mensa.R;
import com.lanmebex.thread.SQLThreadLogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XML2List implements Runnable{
	private View tView;
	private String KEY_ITEM = "group"; // parent node
    private String KEY_NAME = "name";
    private String KEY_INTERNALNAME = "internalname";
    private String KEY_COST = "prices";
    private String KEY_COMPONENTS = "components";
    private String KEY_INHALT="taggings";
    private String xml = "";
    private SQL mysql=null;
    private Context myContext=null;
    private XMLParser parser = new XMLParser();
    private String cost="";
    private int preis=0;
    private boolean veggie=false;
    private NodeList nl=null;
    
    /**
     * Maps a dish's first component to its full component list. Only makeTheRestEssen fills it,
     * and a tap reads it to show the whole list.
     */
    HashMap<String,Vector<String>> componentMap= new HashMap<String, Vector<String>>();  
    /**
     * gemuese/preisgemuese and beilage/preisbeilage are parallel lists: index i of a name list
     * matches index i of its price list. Every add in makeTheBeilage and makeKeineBeilage keeps
     * each pair the same length.
     */
    Vector<String> gemuese=new Vector<String>();
    Vector<String> beilage=new Vector<String>();
    Vector<String> preisbeilage=new Vector<String>();
    Vector<String> preisgemuese=new Vector<String>();
    /**
     * Holds one map per ListView row, keyed by KEY_NAME, KEY_COMPONENTS, KEY_COST and KEY_INHALT.
     */
    ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> map = new HashMap<String, String>();
    /**
     * Rows handed to SingleListItem. The tapped dish is {"a", text, price with sign}, and each
     * chosen side is {"b", text, bare price}.
     */
    Vector<String[]> auswahl=new Vector<String[]>();
    /**
     * Each entry is {component text, tag text}. A tap finds its tags by searching these entries
     * for the component text shown in the row.
     */
    Vector<Vector<String>> tagging= new Vector<Vector<String>>();

    String tags="";
    
    public XML2List(String xml, Context context) {
    	myContext=context;
    	mysql=new SQL(myContext);
    		preis=mysql.getPreis();
    		if (mysql.getVeggie()==1){
    			veggie=true;
    		}
        // Replaces the escaped ampersand with "und" before DOM parsing, so every text this class
        // compares or shows has "und" where the XML had the escape.
        this.xml=xml.replaceAll("&amp;", "und");
        
        Document doc=parser.getDomElement(this.xml);
        nl= doc.getElementsByTagName(KEY_ITEM);
            
    }
    
    /**
     * The adapter maps KEY_COMPONENTS to R.id.name, KEY_NAME to R.id.desciption and KEY_COST to
     * R.id.cost. myOnItemClick relies on that mapping when it reads the tapped row back.
     */
    public void convert(View view){
    	itemsAusXML();
    	// adding HashList to ListView
        ListAdapter adapter = new SimpleAdapter(view.getContext(), menuItems,
                R.layout.list_item, new String[] { KEY_COMPONENTS, KEY_NAME, KEY_COST }, new int[] { R.id.name, R.id.desciption, R.id.cost });

        ListView lv = (ListView) view.findViewById(android.R.id.list);
        lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				myOnItemClick(parent, view, position, id);
				
			}
		});
        // updating listview
        lv.setAdapter(adapter);
    }
    
    private void myOnItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		tags="";
		// essen is the row's component text and esseArt is its group name, as placed by convert's
		// adapter.
		String essen=((TextView) view.findViewById(R.id.name)).getText().toString();
		String esseArt=((TextView) view.findViewById(R.id.desciption)).getText().toString();
		// A tap on the weekend placeholder row does nothing.
		if (!esseArt.equals("Es ist wohl Wochenende")){
		cost=((TextView) view.findViewById(R.id.cost)).getText().toString();
		auswahl=new Vector<String[]>();
		// For dish groups, the tags come from the last tagging entry that contains the shown text.
		// If no entry matches, tagpos stays 0 and the first entry's tags are used.
		int tagpos=0;
		if (!esseArt.equals("Sättigungsbeilagen")&&!esseArt.equals("Gemüsebeilagen")){
			for (int i=0;i<tagging.size();i++){
				Vector<String> entry=tagging.get(i);
				if (entry.indexOf(essen)!=-1){
					tagpos=i;
				}
			}
			tags=tagging.get(tagpos).get(1);
		}
		// These groups show their component text as is. Every other group is built by
		// makeTheRestEssen and shows only its first component, so the full list is looked up in
		// componentMap and joined with ",\n"; {"Soup","Bread"} becomes "Soup,\nBread".
		if (esseArt.equals("Hauptkomponenten")|| esseArt.equals("Gemüsebeilagen")||esseArt.equals("Sättigungsbeilagen")||esseArt.equals("Beliebt und Gern Gegessen")||esseArt.equals("Gut und Günstig")||esseArt.equals("Grillteller")||esseArt.equals("WOK 1 - vegan")||esseArt.equals("WOK 2 - mit Fleisch/Fisch")){
		}else {
			Vector<String> vec=componentMap.get(essen);
			String temp="";
			for(int i=0;i<vec.size();i++){
				temp+=vec.get(i);
				if(i+1<vec.size()){
					temp+=",\n";
				}
			}
			essen=temp;
		}
		// Logs the click: the meal, the chosen mensa and today's date.
		MainPagerActivity acti=(MainPagerActivity) myContext;
		new SQLThreadLogs(acti, acti.myMensenSelector.getMensaID(), new MyDates().getFormatedDate(0), essen).start(4);
		// A main component starts the two-step side choice, which ends in SingleListItem.show with
		// a total.
		if (esseArt.equals("Hauptkomponenten")){
			String[] temp={"a",essen,cost};
			auswahl.add(temp);
			displayBeilagen();
		}else{
			if (esseArt.equals("Gemüsebeilagen")){
				// Stops before the last entry, the "Kein Gemüse" placeholder added by
				// makeKeineBeilage. The sign is appended because SingleListItem strips the last
				// character of "a" prices.
				for (int i=0;i<gemuese.size()-1;i++){
					String[] temp={"a",gemuese.get(i),preisgemuese.get(i)+"\u20AC"};
					auswahl.add(temp);
				}
			}else{
				if (esseArt.equals("Sättigungsbeilagen")){
					// Likewise skips the trailing "Keine Beilage" placeholder.
					for (int i=0;i<beilage.size()-1;i++){
						String[] temp={"a",beilage.get(i),preisbeilage.get(i)+"\u20AC"};
						auswahl.add(temp);
					}
				}else{
					// Here cost is the row's displayed price, which already ends in the currency
					// sign.
					String[] temp={"a",essen,cost};
					auswahl.add(temp);
				}
			}
			// Uses show2, so no sum row appears for these selections.
			displayAltAuswahl();
		}
		
	}
}
    
	private void displayAltAuswahl() {
		new SingleListItem(myContext,auswahl,tags).show2();
	}

	/**
	 * Lists every beilage entry, including the trailing "Keine Beilage". The chosen index picks
	 * the name and the price from the parallel lists and adds a "b" row with a bare price, then
	 * the vegetable choice opens.
	 */
	private void displayBeilagen() {
    	final CharSequence[] items;
		List<String> tempListItems=new ArrayList<String>();
		for (int i=0; i<beilage.size();i++){
			tempListItems.add(beilage.get(i));
		}
		items=tempListItems.toArray(new CharSequence[tempListItems.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(myContext); 
		builder.setTitle("Welche Sättigungsbeilage?"); 
		builder.setItems(items, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) { 
		        String []temp={"b",beilage.get(item), preisbeilage.get(item)};
		        auswahl.add(temp);
		        displayGemuese();
		    } 
		}); 
		AlertDialog alert = builder.create(); 
		alert.show();
		
	}
	
	/**
	 * Second step of the side choice. The chosen vegetable is added as a "b" row, its tags are
	 * appended after a newline to the main dish's tags, and then the summary opens.
	 */
	private void displayGemuese(){
		
		final CharSequence[] items;
		List<String> tempListItems=new ArrayList<String>();
		for (int i=0; i<gemuese.size();i++){
			tempListItems.add(gemuese.get(i));
		}
		items=tempListItems.toArray(new CharSequence[tempListItems.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(myContext); 
		builder.setTitle("Welche Gemüsebeilage?"); 
		builder.setItems(items, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) { 
		        String []temp={"b",gemuese.get(item), preisgemuese.get(item)};
		        auswahl.add(temp);
		        // "Kein Gemüse" and BIO items have no tagging entry, so they add no tags.
		        if (!temp[1].equals("Kein Gemüse")){
			        int tagpos=-1;
		                for (int i=0; i<tagging.size();i++){
		                    Vector<String> entry=tagging.get(i);
		                    if (entry.indexOf(temp[1])!=-1){
		                        tagpos=i;
		                    }
		                }
		            	if (tagpos!=-1&&!tagging.get(tagpos).get(1).equals("")){
		            		tags+="\n"+tagging.get(tagpos).get(1);
		            	}
		        }
		        displayAuswahl();
		    } 
		}); 
		AlertDialog alert = builder.create(); 
		alert.show();
	}
	
	/**
	 * Unlike displayAltAuswahl this uses show, so the summed total is displayed.
	 */
	private void displayAuswahl(){
		new SingleListItem(myContext,auswahl,tags).show();
	}

	private void itemsAusXML(){
    	//Test ob am Wochenende oder an einem Feiertag kein essen verfügbar ist 
    	if (nl.getLength()==0){
			wochenende();
    	}else{
			for (int i=0;i<nl.getLength(); i++){
				runTheGroupNode(i);
			}
        // The two summary rows are built before makeKeineBeilage adds the "Keine Beilage" and
        // "Kein Gemüse" placeholders. Because of this order, the placeholders appear only in the
        // choice dialogs and never in the summary text or the price range.
        addBeilagenToList();
        addGemueseToList();
        makeKeineBeilage();
    	}	
	}
	
	private void addGemueseToList() {
		// Builds one summary row that lists all vegetable names, one per line, with a min–max
		// price range. Nothing is added when there are no vegetables.
		HashMap<String, String> gemuese_map = new HashMap<String, String>();
        String gem="";
        for (int i=0;i<gemuese.size();i++){
            gem+=gemuese.get(i);
            if (i<gemuese.size()-1){
            	gem+="\n";
            }
        }
        if (!gem.equals("")){
        	
            // The minimum starts at 10.0 and the maximum at 0.0, so prices "0.8" and "1.2" give
            // "0.8 - 1.2€".
            float klein=10.0f;
            float gross=0.0f;
            for (int i=0;i<preisgemuese.size();i++){
                float preisg=Float.parseFloat(preisgemuese.get(i));
                if (preisg<klein)
                    klein=preisg;
                if (preisg>gross)
                    gross=preisg;
            }
            cost=Float.toString(klein)+" - "+Float.toString(gross)+"\u20AC";
            gemuese_map.put(KEY_NAME, "Gemüsebeilagen");
            gemuese_map.put(KEY_COMPONENTS, gem);
            gemuese_map.put(KEY_COST, cost);
        // adding HashList to menuItems
            menuItems.add(gemuese_map);
        }
		
	}

	/**
	 * Builds the same kind of summary row as addGemueseToList, from the beilage lists. It
	 * overwrites the shared cost field, but myOnItemClick re-reads cost from the tapped row.
	 */
	private void addBeilagenToList() {
		HashMap<String, String> beilage_map = new HashMap<String, String>();
        String bei="";
        for (int i=0;i<beilage.size();i++){
            bei+=beilage.get(i);
            if (i<beilage.size()-1){
                bei+="\n";
            }
        }
        if (!bei.equals("")){
            float klein=10.0f;
            float gross=0.0f;
            for (int i=0;i<preisbeilage.size();i++){
                float preisg=Float.parseFloat(preisbeilage.get(i));
                if (preisg<klein)
                    klein=preisg;
                if (preisg>gross)
                    gross=preisg;
            }
            cost=Float.toString(klein)+" - "+Float.toString(gross)+"\u20AC";
            beilage_map.put(KEY_NAME, "Sättigungsbeilagen");
            beilage_map.put(KEY_COMPONENTS, bei);
            beilage_map.put(KEY_COST, cost);
        // adding HashList to menuItems
            menuItems.add(beilage_map);
        }
		
	}

	/**
	 * Sends each group to exactly one builder by its name: "Gut und Günstig" and "Grillteller" go
	 * to makeTheSonderEssen, and the three side groups go to makeTheBeilage. "Hauptkomponenten"
	 * goes to makeTheHauptkomponente, the two WOK groups go to makeTheWokEssen, and any other name
	 * goes to makeTheRestEssen.
	 */
	private void runTheGroupNode(int i){
        Element e = (Element) nl.item(i);
        String temp=parser.getValue(e, KEY_NAME, 0);
        if (temp.equals("Gut und Günstig")||temp.equals("Grillteller")){
        	makeTheSonderEssen(e,temp);
        }
        if (temp.equals("Gemüsebeilagen")||temp.equals("Sättigungsbeilagen")||temp.equals("BIO Komponente")){
        	makeTheBeilage(e,temp);
        }
        if (!(temp.equals("Gemüsebeilagen")||temp.equals("Sättigungsbeilagen")||temp.equals("BIO Komponente"))){
        	
        	if (temp.equals("Hauptkomponenten")){
        		makeTheHauptkomponente(e,temp);
        	}else {
        		if (temp.equals("WOK 1 - vegan")||temp.equals("WOK 2 - mit Fleisch/Fisch")){
	        		makeTheWokEssen(e,temp);
    	    	}
        	 	if (!(temp.equals("Gut und Günstig")||temp.equals("Grillteller")||temp.equals("WOK 1 - vegan")||temp.equals("WOK 2 - mit Fleisch/Fisch"))){

                	makeTheRestEssen(e,temp);
        	    }
        	}
    	}
	}
	
	private void makeTheRestEssen(Element e, String temp){
		// Replaces the shared map field first, so earlier rows keep their own map.
		map= new HashMap<String, String>();
    	map.put(KEY_NAME, temp);
    	map.put(KEY_INHALT, parser.getValuetagging(e, KEY_INHALT, 0, 0));
    	map.put(KEY_INTERNALNAME, parser.getValue(e, KEY_INTERNALNAME, 0));
        // The price is padded to four characters but never cut: 2.5 gives "2.50€" and 2.75 stays
        // "2.75€".
        float corg=Float.valueOf(parser.getValuecost(e, KEY_COST, 0, preis));
        String tempo=Float.toString(corg);
        if (tempo.length()<4)
        	tempo+="0";
        tempo=tempo+"\u20AC";
        map.put(KEY_COST,tempo);
        Vector<String> components=parser.getValuecomponentsnorm(e, KEY_COMPONENTS, 0);
        // Only the first component is shown. The full list goes into componentMap for the click
        // dialog. A group without components shows an empty text.
        String comp=components.isEmpty()?"":components.get(0);
        String tagtemp=parser.getValuetagging(e, KEY_INHALT, 0, 0);
        Vector<String> tagvec=new Vector<String>();
        tagvec.add(comp);
        tagvec.add(tagtemp);
        // The tagging and componentMap entries are recorded even when the row is filtered out
        // below.
        tagging.add(tagvec);
    	map.put(KEY_COMPONENTS, comp);
        componentMap.put(comp, components);
        // The row is hidden if its first component contains "AUSVERKAUFT", or if veggie mode is on
        // and the tags mention neither "Fleischloses" nor "Veganes".
        if (!comp.contains("AUSVERKAUFT") && (veggie==false ||parser.getValuetagging(e, KEY_INHALT, 0, 0).contains("Fleischloses")||parser.getValuetagging(e, KEY_INHALT, 0, 0).contains("Veganes"))){
        	menuItems.add(map);
    	}
    	
	}
	
	private void makeTheWokEssen(Element e, String temp){
	            map= new HashMap<String, String>();
            map.put(KEY_NAME, temp);
            map.put(KEY_INHALT, parser.getValuetagging(e, KEY_INHALT, 0, 0));
            map.put(KEY_INTERNALNAME, parser.getValue(e, KEY_INTERNALNAME, 0));
            float corg=Float.valueOf(parser.getValuecost(e, KEY_COST, 0, preis));
            String tempo=Float.toString(corg);
            if (tempo.length()<4)
            	tempo+="0";
            tempo=tempo+"\u20AC";
            map.put(KEY_COST,tempo);
            map.put(KEY_COMPONENTS, parser.getValuecomponents(e, KEY_COMPONENTS, 0));
            String tagtemp=parser.getValuetagging(e, KEY_INHALT, 0, 0);
            Vector<String> tagvec=new Vector<String>();
            // map.put returns the previous value, which is the components text stored just above,
            // so that text becomes the entry's first element.
            tagvec.add(map.put(KEY_COMPONENTS, parser.getValuecomponents(e, KEY_COMPONENTS, 0)));
            tagvec.add(tagtemp);
            tagging.add(tagvec);
            // Applies the same veggie filter as makeTheRestEssen, without the "AUSVERKAUFT" check.
            if (veggie==false ||parser.getValuetagging(e, KEY_INHALT, 0, 0).contains("Fleischloses")||parser.getValuetagging(e, KEY_INHALT, 0, 0).contains("Veganes")){
            	menuItems.add(map);
            }
	    }

	private void makeTheSonderEssen(Element e, String temp){
		// Makes one row per component. Price and tags always come from index 0, so every row of
		// the group shows the same price and tags.
		for (int j=0; j<parser.getLength(e, "component");j++){
    		HashMap<String, String> map = new HashMap<String, String>();
    		map.put(KEY_NAME, temp);
    		map.put(KEY_INTERNALNAME, parser.getValue(e, KEY_INTERNALNAME, 0));
    		map.put(KEY_INHALT, parser.getValuetagging(e, KEY_INHALT, 0, 0));
    		float corg=Float.valueOf(parser.getValuecost(e, KEY_COST, 0, preis));
            String tempo=Float.toString(corg);
            if (tempo.length()<4)
            	tempo+="0";
            tempo=tempo+"\u20AC";
            map.put(KEY_COST,tempo);
    		String comp=parser.getValuecomponents(e, KEY_COMPONENTS, j);
    		String tagtemp=parser.getValuetagging(e, KEY_INHALT, 0, 0);
            Vector<String> tagvec=new Vector<String>();
            tagvec.add(comp);
            tagvec.add(tagtemp);
            tagging.add(tagvec);
    		map.put(KEY_COMPONENTS, comp);
    		
    		if (veggie==false||parser.getValuetagging(e, KEY_INHALT, 0, 0).contains("Fleischloses")||parser.getValuetagging(e, KEY_INHALT, 0, 0).contains("Veganes")){
    			// In veggie mode a component is also dropped if its text contains any of the
    			// listed substrings, even when the group's tags pass.
    			if (veggie){
    				if (!comp.contains("chwein")&&!comp.contains("ind")&&!comp.contains("hnchen")&&!comp.contains("Pute")&&!comp.contains("uszta"))
    			        menuItems.add(map);
    			}else{ 			        
    				menuItems.add(map);
    			}
    		}
    	}
		
	}
	
	private void makeTheHauptkomponente(Element e, String temp){
		// Makes one row per component, each with its own tagging entry. The entry is kept whether
		// or not the veggie check shows the row.
		for (int j=0; j<parser.getLength(e, "component");j++){
    		HashMap<String, String> map = new HashMap<String, String>();
    		map.put(KEY_NAME, temp);
	        map.put(KEY_INTERNALNAME, parser.getValue(e, KEY_INTERNALNAME, 0));
    		map.put(KEY_INHALT, parser.getValuetagging(e, KEY_INHALT, 0, 0));
    		// Price, tags and the veggie check are taken per component (index j). The veggie check
    		// needs the longer phrase "Fleischloses Gericht".
    		float corg=Float.valueOf(parser.getValuecost(e, KEY_COST, j, preis));
            String tempo=Float.toString(corg);
            if (tempo.length()<4)
            	tempo+="0";
            tempo=tempo+"\u20AC";
            map.put(KEY_COST,tempo);
            String tagtemp=parser.getValuetagging(e, KEY_INHALT, j, 0);
            Vector<String> tagvec=new Vector<String>();
            tagvec.add(parser.getValuecomponents(e, KEY_COMPONENTS, j));
            tagvec.add(tagtemp);
            tagging.add(tagvec);
    		map.put(KEY_COMPONENTS, parser.getValuecomponents(e, KEY_COMPONENTS, j));
    		
    		if (veggie==false ||tagtemp.contains("Fleischloses Gericht")||tagtemp.contains("Veganes")){
    			menuItems.add(map);
        	}
    	}
		
		
	}
	
	private void makeTheBeilage(Element e, String temp){
		// Appends each component's name and price to the matching parallel lists. "BIO Komponente"
		// items join the vegetable lists without a tagging entry; only "Gemüsebeilagen" items are
		// tagged.
		for (int j=0; j<parser.getLength(e, "component");j++){
    		if (temp.equals("BIO Komponente")){
    			gemuese.add(parser.getValuecomponents(e, KEY_COMPONENTS, j));
    			preisgemuese.add(parser.getValuecost(e, KEY_COST, j, preis));
            }
            if (temp.equals("Gemüsebeilagen")){
    			gemuese.add(parser.getValuecomponents(e, KEY_COMPONENTS, j));
    			String tagtemp=parser.getValuetagging(e, KEY_INHALT, j, 0);
    			System.out.println(tagtemp);
    	        Vector<String> tagvec=new Vector<String>();
    	        tagvec.add(parser.getValuecomponents(e, KEY_COMPONENTS, j));
    	        tagvec.add(tagtemp);
    	        tagging.add(tagvec);
                preisgemuese.add(parser.getValuecost(e, KEY_COST, j, preis));
            }
            if (temp.equals("Sättigungsbeilagen")){
    			beilage.add(parser.getValuecomponents(e, KEY_COMPONENTS, j));
    			preisbeilage.add(parser.getValuecost(e, KEY_COST, j, preis));
            }
    	}
	}
	
	/**
	 * Appends the "no side" choices with price "0.0" as the last entry of each list. The choice
	 * dialogs include them, and myOnItemClick's list loops stop one short of them.
	 */
	private void makeKeineBeilage(){
		beilage.add("Keine Beilage");
        preisbeilage.add("0.0");
        gemuese.add("Kein Gemüse");
        preisgemuese.add("0.0");
	}
     /**
      * Adds the only row when the XML has no groups. myOnItemClick recognises it by its name and
      * ignores taps on it.
      */
     private void wochenende(){
    	 HashMap<String, String> map = new HashMap<String, String>();
    	 map.put(KEY_NAME, "Es ist wohl Wochenende");
         map.put(KEY_COMPONENTS, "Es ist wohl Wochenende");
         map.put(KEY_INHALT, "");
         map.put(KEY_COST, "");
         menuItems.add(map);
     }
     
     /**
      * The no-argument Handler binds to the looper of the thread that constructs this instance.
      */
     private Handler handler = new Handler() {
 		
 		@Override
 		public void handleMessage(Message msg) {
 			// start sets tView before the message is sent, so it is filled when the message comes
 			// from start.
 			convert(tView);
 		}
 	};
 	
 	/**
 	 * The separate thread only sends a message. convert then runs in handleMessage, on the
 	 * thread that created this instance, since it sets the ListView's adapter and listener.
 	 */
 	public void start(View view){
 		tView=view;
 		Thread thread = new Thread(this);
 		thread.start();
 	}

 	@Override
 	public void run() {
 		handler.sendEmptyMessage(0);
 	}

	
}
