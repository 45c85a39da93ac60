package com.lanmebex.controller;

import android.view.View;

import com.lanmebex.mensa.MainPagerActivity;
import com.lanmebex.thread.WorkThread;

/**
 * Startet fuer einen Tag den Thread, der die Daten der gewaehlten Mensa laedt
 */
public class MainWorker {
	
	/*variablen daten initialisieren*/
	int day = 0;
	int mensaID = 0;
	SQL mysql = null;
	View myView = null;
	private MainPagerActivity myActi = null;
	
	public MainWorker(int day,MainPagerActivity parent,View view) {
		this.day = day;
		// The mensa ID is read once here, so a later selection only takes effect in a new
		// MainWorker. It is -1 until the selector has loaded one.
		this.mensaID = parent.myMensenSelector.getMensaID();
		this.myActi = parent;
		this.myView = view;
	}
	
	public void beginWork(){
		/*thread starten*/
		new WorkThread(mensaID, myView, day, myActi).start();
	}

}
