package com.lanmebex.controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.mensa.R;

public class MyMensenSelector {
	
	/**
	 * Gives the anonymous click listener in showAuswahl a reference back to this instance.
	 */
	private MyMensenSelector globThis = this;
	private AlertDialog alert;
	/**
	 * -1 means no ID is held yet, and anzeigeAktualisieren then loads it from the database.
	 */
	private int mensaId = -1;
	private SQL mySql = null;
	private MainPagerActivity myActi = null;
	
	
	
	/**
	 * The order of these entries must match the case indices in myOnClick.
	 */
	private CharSequence[] items = {"Mensa am Park","Mensa Elsterbecken","Mensa Academica","Mensa Liebigstra\u00dfe","Mensa Peterssteinweg",
			"Mensa Sch\u00f6nauer Stra\u00dfe","Mensa Tierklinik",
			"Cafeteria Dittrichring","Cafeteria Koburger Stra\u00dfe","Cafeteria Philipp-Rosenthal-Stra\u00dfe","Cafeteria W\u00e4chterstra\u00dfe"};
	
	public MyMensenSelector(MainPagerActivity parent){
			mySql = new SQL(parent.getBaseContext());
			myActi = parent;
		
	}
	
	private void myOnClick(DialogInterface dialog, int item){
		
		// Maps the dialog index to a mensa ID. An unknown index falls back to 106.
		switch(item){
			case 0: mensaId = 106; break;
			case 1: mensaId = 115; break;
			case 2: mensaId = 118; break;
			case 3: mensaId = 162; break;
			case 4: mensaId = 111; break;
			case 5: mensaId = 140; break;
			case 6: mensaId = 170; break;
			case 7: mensaId = 153; break;
			case 8: mensaId = 121; break;
			case 9: mensaId = 127; break;
			case 10: mensaId = 129; break;
			default: mensaId = 106; break;
		}
		// The choice is stored first. anzeigeAktualisieren then keeps the field because it is no
		// longer -1, and the pages are rebuilt afterwards.
		mySql.setMensa(mensaId);
		anzeigeAktualisieren();
		myActi.reinitView();
		

		
	}
	
	/**
	 * Methode welche ein Alert zur auswahl der Mensen ausgibt
	 */
	public void showAuswahl(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this.myActi);
		builder.setTitle("Welche Mensa?");
		builder.setItems(items, new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int item) {
				globThis.myOnClick(dialog, item);
				
			}
		});
		alert = builder.create();
		
		/*dialog anzeigen*/
		alert.show();
	}
	
	/**
	 * Methode um die textview welche den "titel" anzeigt
	 * zu aktualisieren
	 */
	public void anzeigeAktualisieren(){
		String temp;
		
		/*nur die daten laden wenn noch nicht in instanz vorhanden*/
		if (mensaId == -1)
			mensaId = mySql.getMensa();
		/*textview dem aktuellen TextBox ziehen*/
		// This needs the activity's layout to contain TextView01. Otherwise findViewById returns
		// null and setText throws.
		TextView t = (TextView) myActi.findViewById(R.id.TextView01);
		
		// Any ID without a case shows "Am Park". This includes the 0 that SQL.getMensa stores as
		// the first default.
		switch (mensaId) {
		case 106:
			temp = "Am Park";
			break;
		case 115:
			temp = "Elsterbecken";
			break;
		case 118:
			temp = "Academica";
			break;
		case 162:
			temp = "Liebigstra\u00dfe";
			break;
		case 111:
			temp = "Peterssteinweg";
			break;
		case 140:
			temp = "Sch\u00f6nauer Stra\u00dfe";
			break;
		case 170:
			temp = "Tierklinik";
			break;
		case 153:
			temp = "C. Dittrichring";
			break;
		case 121:
			temp = "C. Koburger Str.";
			break;
		case 127:
			temp = "C. P.-Rosenthal-Str.";
			break;
		case 129:
			temp = "C. W\u00e4chterstr.";
			break;
		default:
			temp = "Am Park";
		}
		
		t.setText(temp);		
	}

	/**
	 * Methode um sich die ausgewaehlte Mensen ID zu holen
	 * @return
	 * 		returnt die Mensen ID, -1 wenn noch keine geladen wurde
	 */
	public int getMensaID() {
		return mensaId;
	}

	/**
	 * Methode zum holen des mensa namens
	 * @return
	 * 			gibt den Namen der Mensa als CharSequence zurueck
	 */
	public CharSequence getMensaName() {
		String temp;
		// These are the long names. The title above uses shorter labels, but the fallback to "Am
		// Park" is the same.
		switch (mensaId) {
		case 106:
			temp = "Am Park";
			break;
		case 115:
			temp = "Elsterbecken";
			break;
		case 118:
			temp = "Academica";
			break;
		case 162:
			temp = "Liebigstra\u00dfe";
			break;
		case 111:
			temp = "Peterssteinweg";
			break;
		case 140:
			temp = "Sch\u00f6nauer Stra\u00dfe";
			break;
		case 170:
			temp = "Tierklinik";
			break;
		case 153:
			temp = "Cafeteria Dittrichring";
			break;
		case 121:
			temp = "Cafeteria Koburger Stra\u00dfe";
			break;
		case 127:
			temp = "Cafeteria P.-Rosenthal-Str.";
			break;
		case 129:
			temp = "Cafeteria W\u00e4chterstra\u00dfe";
			break;
		default:
			temp = "Am Park";
		}
		return temp;	
	}
}
