/*
 * Shows a help dialog in German over MainPagerActivity. It explains how to pick a mensa, open meal
 * details, swipe through up to 14 days, set price and vegetarian options in the menu and share the
 * app.
 */
package com.lanmebex.view;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanmebex.mensa.MainPagerActivity;

public class MyTutorial{
	
	MainPagerActivity myActi = null;
	
	public MyTutorial(MainPagerActivity acti) {
		myActi = acti;
	}
	
	public void startup(){
		
		// The builder is tied to myActi, so the dialog appears over that activity's window.
		AlertDialog.Builder builder = new AlertDialog.Builder(myActi);
		builder.setTitle("Was kann diese App?");
		builder.setMessage("Diese App kann Dir das Essen der verschiedenen Mensen und Cafeterien anzeigen. "
				+ "Erst einmal musst Du jetzt Deine gewünschte Mensa einstellen, in dem Du den OK- Button unter diesem Text drückst. Dann siehst Du das Tagesangebot von heute der eingestellten Mensa/Cafeteria. "
				+ "Sollte Dir ein Essen gefallen, klick es an, wodurch Dir auch die weiteren Zutaten in einer Detailansicht angezeigt werden. "
				+ "\n"
				+ "Mit einem Wisch zur Seite wird Dir das Essen für den nächsten Tag angezeigt. So kannst Du bis zu 14 Tage vorauschauen. "
				+ "\n"
				+ "Falls Du wissen möchtest, was es in den anderen Mensen gibt, drück einfach die Menü-Taste."
				+ "\n"
				+ "Falls Du kein Student mehr bist, sondern Mitarbeiter oder ein Gast, kannst Du im Menü unter Optionen den Preis anpassen."
				+ "Wenn Du nur vegetarisches Essen angezeigt bekommen möchtest, kannst Du diese Einstellung ebenfalls im Menü unter Optionen vornehmen."
				+ "\n"
				+ "Falls Du nach jedem Start nach der jeweiligen Mensa gefragt werden möchtest, kannst Du diese Einstellung auch im Menü unter Optionen anpassen."
				+ "\n"
				+ "Sollte Dir diese App gefallen, share sie bitte über den Share-Button im Menü. "
				+ "\n"	
				+ "Guten Hunger!")
				.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
					// setCancelable(false) means the back key cannot close the dialog. The empty
					// listener relies on AlertDialog dismissing itself after a button click, so OK
					// is the only way out.
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
}
