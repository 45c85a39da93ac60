/*
 * Keeps the app's persistent state in one SQLite database: single-valued settings as objekt/wert
 * rows, XML text per mensa and yyyymmdd date, a log of clicked menus, news items with a read flag,
 * and a generated UUID. Every method synchronizes on the literal "dblock". Java interns string
 * literals, so all instances share that one lock, including the separate ones other classes
 * create. The monitor is reentrant, so nested and recursive calls inside it do not block. Each
 * method opens the database, does its work and closes it, reusing the db field. Setting getters
 * insert a default row when none exists and then call themselves again to read it.
 */
package com.lanmebex.controller;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.Vector;

public class SQL extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 23;
	// Database Name
	private static final String DATABASE_NAME = "MensaApp";
	// Tabellennamen
	private static final String TABLE_SETTING = "settings";
	/**
	 * Tables: xml holds XML text per mensa and date, logs collects clicked menus, news holds
	 * messages, and uuid keeps one generated id apart from the settings.
	 */
	private static final String TABLE_XML = "xml";
	private static final String TABLE_LOGS = "logs";
	private static final String TABLE_NEWS = "news";
	private static final String TABLE_UUID = "uuid";
	/**
	 * Column for the news body; only the news table uses it.
	 */
	private static final String KEY_INHALT = "inhalt";
	
	// Spaltennamen
	private static final String KEY_OBJEKT = "objekt";
	private static final String KEY_WERT = "wert";
	private static final String KEY_MENSA = "mensa";
	private static final String KEY_DATE = "date";
	private static final String KEY_XML = "xml";
	private static final String KEY_MENU = "menu";
	private static final String KEY_ID = "id";
	private static final String KEY_HEADDING= "headding";
	private static final String KEY_URL = "url";
	private static final String KEY_GELESEN= "gelesen";
	
	//DB OBJECT
	private SQLiteDatabase db = null;
	
	/**
	 * SQLiteOpenHelper runs onCreate when no database file exists and onUpgrade when the stored
	 * version is lower than DATABASE_VERSION.
	 */
	public SQL(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	/**
	 * Each getter writes its default row if absent, so after this call the settings table holds
	 * five rows and getStatus returns 1. Date is read last because its id comes from
	 * AUTOINCREMENT: once the fixed ids 1, 4, 5 and 2 exist, it receives 6 instead of taking one
	 * of them.
	 */
	public void initValues() {
		this.getMensa();
		this.getMensaart();
		this.getVeggie();
		this.getPreis();
		this.getDate();
		this.getUUID();
	}
	
	/**
	 * Methode um den Status der Datenbank abzufragen 
	 * So kann festgestellt werden ob es bereits einen Verbindungsaufbau zum datenbestand gab,
	 * bzw ob hier schon daten anwesend sind
	 * @return
	 * 		gibt einen int von 0 oder 1 zurück 
	 * 		1 = daten wahren bereits da
	 * 		0 = daten wahren nochnicht da
	 */
	public int getStatus() {
		int status = 0;
		synchronized ("dblock"){
		// A local database variable is used here instead of the shared field; it is closed before
		// the lock is released.
		SQLiteDatabase db = this.getWritableDatabase();
		/*datensaetze zaehlen*/
		String sql = "select count(*) from "+TABLE_SETTING;
		Cursor result = db.rawQuery(sql, null);
		while (result.moveToNext()) {
			int temp = result.getInt(0);
			// Five is the number of settings rows initValues creates (Mensa, Mensaart, veggie,
			// Preis, Date); any other count, including a larger one, leaves status 0.
			if (temp == 5)
				status = 1;
		}
		result.close();
		db.close();
		}
		return status;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		/*tabelle erzeugen mit spalte 1=objekt z.B veggie usw. und 2 = wert, welcher das objekt in die richtung schiebt*/				
		String CREATE_SETTINGS_TABLE = "CREATE TABLE "
				+ TABLE_SETTING + "(" + KEY_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ KEY_OBJEKT + " CHAR(10)," + KEY_WERT
				+ " INTEGER(10), UNIQUE (" + KEY_OBJEKT
				+ ") )";
		// The UNIQUE constraint on objekt allows at most one row per setting name, so the getter
		// loops below read exactly one value or none.
		db.execSQL(CREATE_SETTINGS_TABLE);
		
		// This table has no key or constraint, so storing the same mensa and date twice keeps both
		// rows.
		String CREATE_XML_TABLE = "CREATE TABLE " + TABLE_XML +"(" + KEY_MENSA + " INTEGER," + KEY_DATE+ " INTEGER,"+KEY_XML+" TEXT)";
		db.execSQL(CREATE_XML_TABLE);
		
		// The column order date, mensa, menu is the order in which getClickedMenu copies values
		// into each array.
		String CREATE_LOG_TABLE = "CREATE TABLE " + TABLE_LOGS +"(" + KEY_DATE + " INTEGER," + KEY_MENSA+ " INTEGER,"+KEY_MENU+" TEXT)";
		db.execSQL(CREATE_LOG_TABLE);
		
		// The id comes from the caller in setNews rather than from SQLite; getNews reads these six
		// columns by position.
		String CREATE_NEWS_TABLE = "CREATE TABLE " + TABLE_NEWS +"(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_DATE+ " INTEGER,"+KEY_HEADDING+" CHAR(160),"+KEY_INHALT+" CHAR(160),"+KEY_URL+" CHAR(160),"+KEY_GELESEN+" INTEGER)";
		db.execSQL(CREATE_NEWS_TABLE);
		
		// IF NOT EXISTS matters because onUpgrade does not drop this table: after an upgrade the
		// stored UUID survives and this statement does nothing.
		String CREATE_UUID_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_UUID + "(" + KEY_OBJEKT + " INTEGER," + KEY_WERT + " INTEGER)";
		db.execSQL(CREATE_UUID_TABLE);
		
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SETTING);
		// The uuid table is left out, so the stored UUID outlives version changes while cached
		// XML, logs, news and settings are rebuilt empty.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_XML);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
		
		// Create tables again
		onCreate(db);

	}

	/**
	 * Methode um alte XML daten zu loeschen
	 * @param tinput
	 */
	protected void deleteOldXML(int tinput) {
		
		synchronized ("dblock") {
			db = this.getWritableDatabase();
		
			/*datensaetze vor dem datum loeschen*/
			String[] datum = { Integer.toString(tinput)};
			// Dates are yyyymmdd integers, so numeric order equals calendar order. With tinput
			// 20110201, a row for 20110131 is deleted and a row for 20110201 is kept.
			db.delete(TABLE_XML,  KEY_DATE + " < ?", datum);
			db.close();
		}
			
	}

	/**
	 * Methode um einen string mit der XML daten zu bekommen
	 * @param date
	 * @param mensaID
	 * @return
	 */
	public String getXML(int date, int mensaID) {
		String s;
		synchronized ("dblock"){
		db = this.getReadableDatabase();
		// Both values are ints, so concatenation yields plain numbers, for example date=20110315
		// AND mensa=106.
		String sql = "select "+ KEY_XML +" from "+TABLE_XML+" where "+ KEY_DATE + "=" + date + " AND "+ KEY_MENSA + "="+mensaID;
		Cursor result = db.rawQuery(sql, null);
		s = "";
		while (result.moveToNext()) {
			// Each row overwrites s, so with duplicate rows the last one read wins. The result
			// ends in a newline when a row matched and is empty when none did.
			s = result.getString(0) + "\n";
		}
		
		result.close();
		db.close();
		}
		return s;
	}

	/**
	 * Methode um XML daten in die datenbank zu bekommen
	 * @param xml
	 * @param mensaID
	 * @param date
	 */
	public void setXML(String xml, int mensaID, int date) {

		synchronized ("dblock"){
		db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		
		values.put(KEY_MENSA, mensaID);
		values.put(KEY_DATE, date);
		values.put(KEY_XML, xml);
		
		// Inserting Row
		db.insert(TABLE_XML, null, values);
		db.close(); // Closing database connection
		}
	}
	
	private void setFirstDate(int startDate){
		
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		
		// Inserting Row
		ContentValues values = new ContentValues();
		values.put(KEY_WERT, startDate);
		values.put(KEY_OBJEKT, "Date");
		// objekt is UNIQUE, so SQLite rejects a second Date row; insert reports this by returning
		// -1 rather than throwing.
		db.insert(TABLE_SETTING, null, values);
		db.close(); // Closing database connection
		}
	}
	
	public void setDate(int date){
		
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_WERT, date);
		String[] objekt = { "Date" };
		// update returns the number of changed rows. setFirstDate below takes the same lock again
		// while it is still held, which the reentrant monitor allows.
		int rows = db.update(TABLE_SETTING, values, KEY_OBJEKT+" = ?", objekt);
		db.close();
		// Without a Date row yet, it is inserted.
		if (rows == 0)
			this.setFirstDate(date);
		}
	}
	
	public int getDate(){
		
		synchronized ("dblock"){
		db = this.getReadableDatabase();
		
		String sql = "select "+KEY_WERT+" from "+TABLE_SETTING+" where "+ KEY_OBJEKT + " = 'Date'";
		Cursor result = db.rawQuery(sql, null);
		String s = "";
		
		/*sind daten vorhanden ?*/
		if (result.getCount() != 0){
			while (result.moveToNext()) {
				// With at most one Date row, += appends a single value; parseInt then turns, for
				// example, "20110101" back into an int.
				s += result.getString(0);
			}
			
			result.close();
			db.close();
			return Integer.parseInt(s);
		} else {
			result.close();
			db.close();
			// This is the default start date for a fresh database; the recursive getDate then
			// finds the row and returns 20110101.
			this.setFirstDate(20110101);
			/*wert gesetzt, erneut lesen*/
			return this.getDate();
		}
		}
	}
	
	private void setFirstPreis(int preis){
		
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		
		// Inserting Row
		ContentValues values = new ContentValues();
		values.put(KEY_WERT, preis);
		// The fixed id 2 lets setPreis address this row by id.
		values.put(KEY_ID, 2);
		values.put(KEY_OBJEKT, "Preis");
		db.insert(TABLE_SETTING, null, values);
		db.close(); // Closing database connection
		}
	}

	public void setPreis(int preis) {
				
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		
		//testen ob preis schonmal da war, wenn nicht dann schreiben sonst updaten
		ContentValues values = new ContentValues();
		values.put(KEY_WERT, preis);
		values.put(KEY_ID, 2);
		values.put(KEY_OBJEKT, "Preis");
		
		/*datensaetze zaehlen*/
		String sql = "select count(*) from "+TABLE_SETTING+" where "+ KEY_OBJEKT + " = 'Preis'";
		Cursor result = db.rawQuery(sql, null);
		
		result.moveToNext();
		// A count of 1 means the row exists and is updated by its fixed id. Otherwise the database
		// is closed and the first insert is left to setFirstPreis.
		if (result.getInt(0) == 1){
			result.close();
			String[] id = { String.valueOf(2) };
			db.update(TABLE_SETTING, values, KEY_ID+"= ?", id);
			db.close();
		} else{
			result.close();
			db.close();
			this.setFirstPreis(preis);
		}
		}
	}

	public int getPreis() {

		synchronized ("dblock"){
		db = this.getReadableDatabase();
		String sql = "select "+KEY_WERT+" from "+TABLE_SETTING+" where "+ KEY_OBJEKT + " = 'Preis'";
		Cursor result = db.rawQuery(sql, null);
		String s = "";
		
		/*sind daten vorhanden ?*/
		if (result.getCount() != 0){
			while (result.moveToNext()) {
				s = result.getString(0);
			}
			
			result.close();
			db.close();
			return Integer.parseInt(s);
		} else {
			result.close();
			db.close();
			// The price setting defaults to 0, as veggie does.
			this.setFirstPreis(0);
			/*wert gesetzt, erneut lesen*/
			return this.getPreis();
		}
		}

	}
	
	public String getUUID() {
		String uuid;

		synchronized ("dblock"){
		db = this.getReadableDatabase();
		// Although both columns are declared INTEGER, SQLite keeps 'UUID' and the UUID string as
		// text because neither value looks numeric, so getString returns them unchanged.
		String sql = "select "+KEY_WERT+" from "+TABLE_UUID+" where "+ KEY_OBJEKT + " = 'UUID'";
		Cursor result = db.rawQuery(sql, null);
		uuid = "";
		
		/*sind daten vorhanden ?*/
		if (result.getCount() != 0){
			while (result.moveToNext()) {
				uuid = result.getString(0);
			}
				
			result.close();
			db.close();
		} else {
			result.close();
			db.close();
			// On a fresh table a random UUID is inserted and the recursive call returns it; later
			// calls return that same stored string.
			this.setUUID();
			/*anfang von vorn mit gesetzten Instanzen*/
			return this.getUUID();
		}
		}
		
		return uuid;

	}

	private void setUUID() {
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		
		// Inserting Row
		ContentValues values = new ContentValues();
		values.put(KEY_WERT, UUID.randomUUID().toString());
		values.put(KEY_OBJEKT, "UUID");
		db.insert(TABLE_UUID, null, values);
		db.close(); // Closing database connection
		}
	}
	
	private void setFirstMensa(int mensaID){
		
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		
		// Inserting Row
		ContentValues values = new ContentValues();
		// The fixed id 1 is the row setMensa updates.
		values.put(KEY_ID,1);
		values.put(KEY_WERT, mensaID);
		values.put(KEY_OBJEKT, "Mensa");
		db.insert(TABLE_SETTING, null, values);
		db.close(); // Closing database connection
		}
	}
	
	public void setMensa(int mensaID) {
				
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		
		//testen ob mensa schonmal da war, wenn nicht dann schreiben sonst updaten
		ContentValues values = new ContentValues();
		values.put(KEY_WERT, mensaID);
		values.put(KEY_ID, 1);
		values.put(KEY_OBJEKT, "Mensa");
		
		/*datensaetze zaehlen*/
		String sql = "select count(*) from "+TABLE_SETTING+" where "+ KEY_OBJEKT + " = 'Mensa'";
		Cursor result = db.rawQuery(sql, null);
		
		result.moveToNext();
		if (result.getInt(0) == 1){
			result.close();
			String[] id = { String.valueOf(1) };
			db.update(TABLE_SETTING, values, KEY_ID+"= ?", id);
			db.close();
		} else{
			result.close();
			db.close();
			this.setFirstMensa(mensaID);
		}
		}
	}

	public int getMensa() {
		
		synchronized ("dblock"){
		db = this.getReadableDatabase();
		String sql = "select "+KEY_WERT+" from "+TABLE_SETTING+" where "+ KEY_OBJEKT + " = 'Mensa'";
		Cursor result = db.rawQuery(sql, null);
		String s = "";
		
		/*sind daten vorhanden ?*/
		if (result.getCount() != 0){
			while (result.moveToNext()) {
				s += result.getString(0);
			}
			
			result.close();
			db.close();
			return Integer.parseInt(s);
		} else {
			result.close();
			db.close();
			// 0 matches none of the IDs MyMensenSelector offers, so its name lookup falls back to
			// Am Park.
			this.setFirstMensa(0);
			/*wert gesetzt, erneut lesen*/
			return this.getMensa();
		}
		}
	}
	
	private void setFirstMensaart(int mensaart){
		
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		
		// Inserting Row
		ContentValues values = new ContentValues();
		//id = 4
		values.put(KEY_ID,4);
		values.put(KEY_WERT, mensaart);
		values.put(KEY_OBJEKT, "Mensaart");
		db.insert(TABLE_SETTING, null, values);
		db.close(); // Closing database connection
		}
	}
	
	public void setMensaart(int mensaart) {
		
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		
		//testen ob mensaart schonmal da war, wenn nicht dann schreiben sonst updaten
		ContentValues values = new ContentValues();
		values.put(KEY_WERT, mensaart);
		values.put(KEY_ID, 4);
		values.put(KEY_OBJEKT, "Mensaart");
		
		/*datensaetze zaehlen*/
		String sql = "select count(*) from "+TABLE_SETTING+" where "+ KEY_OBJEKT + " = 'Mensaart'";
		Cursor result = db.rawQuery(sql, null);
		
		result.moveToNext();
		if (result.getInt(0) == 1){
			result.close();
			String[] id = { String.valueOf(4) };
			db.update(TABLE_SETTING, values, KEY_ID+"= ?", id);
			db.close();
		} else{
			result.close();
			db.close();
			this.setFirstMensaart(mensaart);
		}
	}
	}

	public int getMensaart() {
		
		synchronized ("dblock"){
			
		db = this.getReadableDatabase();
		String sql = "select "+KEY_WERT+" from "+TABLE_SETTING+" where "+ KEY_OBJEKT + " = 'Mensaart'";
		Cursor result = db.rawQuery(sql, null);
		String s = "";
		
		/*sind daten vorhanden ?*/
		if (result.getCount() != 0){
			while (result.moveToNext()) {
				s += result.getString(0);
			}
			
			result.close();
			db.close();
			return Integer.parseInt(s);
		} else {
			result.close();
			db.close();
			// Mensaart defaults to 1, unlike the other settings.
			this.setFirstMensaart(1);
			/*wert gesetzt, erneut lesen*/
			return this.getMensaart();
		}
		}
	}
	
	private void setFirstVeggie(int veggie){
		
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		
		// Inserting Row
		ContentValues values = new ContentValues();
		//id = 5 
		values.put(KEY_ID,5);
		values.put(KEY_WERT, veggie);
		values.put(KEY_OBJEKT, "veggie");
		db.insert(TABLE_SETTING, null, values);
		db.close(); // Closing database connection
		}
	}
	

	public void setVeggie(int veggie) {
			
		synchronized ("dblock"){
		// A local variable shadows the field here, unlike in the other setters; it is closed
		// before the method returns all the same.
		SQLiteDatabase db = this.getWritableDatabase();
		
		//testen ob veggie schonmal da war, wenn nicht dann schreiben sonst updaten
		ContentValues values = new ContentValues();
		//id = 5 wird getestet
		values.put(KEY_ID,5);
		values.put(KEY_WERT, veggie);
		values.put(KEY_OBJEKT, "veggie");
		
		/*datensaetze zaehlen*/
		String sql = "select count(*) from "+TABLE_SETTING+" where "+ KEY_OBJEKT + " = 'veggie'";
		Cursor result = db.rawQuery(sql, null);
		
		result.moveToNext();
		if (result.getInt(0) == 1){
			result.close();
			String[] id = { String.valueOf(5) };
			db.update(TABLE_SETTING, values, KEY_ID+"= ?", id);
			db.close();
		} else{
			result.close();
			db.close();
			this.setFirstVeggie(veggie);
		}
		}
	}

	public int getVeggie() {
		
		synchronized ("dblock"){
		
		db = this.getReadableDatabase();
		//id = 5 
		String sql = "select "+KEY_WERT+" from "+TABLE_SETTING+" where "+ KEY_OBJEKT + " = 'veggie'";
		Cursor result = db.rawQuery(sql, null);
		String s = "";
		
		/*sind daten vorhanden ?*/
		if (result.getCount() != 0){
			while (result.moveToNext()) {
				s += result.getString(0);
			}
			
			result.close();
			db.close();
			return Integer.parseInt(s);
		} else {
			result.close();
			db.close();
			this.setFirstVeggie(0);
			/*wert gesetzt, erneut lesen*/
			return this.getVeggie();
		}
		}
	}

	public void setClickedMenu(String menu, int mensaID, int date) {
				
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MENU, menu);
		values.put(KEY_MENSA, mensaID);
		values.put(KEY_DATE, date);
		db.insert(TABLE_LOGS, null, values);
		db.close(); // Closing database connection
		}
	}

	public Vector<String[]> getClickedMenu() {
		
		synchronized ("dblock"){
		db = this.getReadableDatabase();
		String sql = "select * from " + TABLE_LOGS;
		Cursor result = db.rawQuery(sql, null);
		Vector<String[]> resvec = new Vector<String[]>();
		// An empty table yields an empty Vector rather than null; each array holds date, mensa and
		// menu as strings.
		if (result.getCount() != 0) {
			while (result.moveToNext()) {
				/*je zeile ein eigenes array*/
				String[] arr = new String[3];
				for (int i = 0; i < 3; i++)
					arr[i] = result.getString(i);
				resvec.add(arr);
			}
		}
		result.close();
		db.close();

		return resvec;
		}
		
	}
	
	public void deleteOldLogs() {
		
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		// A null where clause removes every log row.
		db.delete(TABLE_LOGS, null,null);
		db.close();
		}
	}

	public void setNews(int id, String inhalt, String headding, int date, String url) {
		
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_ID, id);
		values.put(KEY_DATE, date);
		values.put(KEY_HEADDING,headding);
		values.put(KEY_INHALT, inhalt);
		values.put(KEY_GELESEN, 0);
		values.put(KEY_URL, url);
		// Every new item starts unread. A repeated id violates the primary key, so insert returns
		// -1 and the earlier item is kept.
		db.insert(TABLE_NEWS, null, values);
		db.close(); // Closing database connection
		}
	}
	
	public void setNewsGelesen(int ID) {
		
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_GELESEN, 1);
		String[] check = {String.valueOf(ID)};
		// Only the row with the matching id gets gelesen 1; an unknown id changes nothing.
		db.update(TABLE_NEWS,values, KEY_ID+" = ?", check);
		db.close(); // Closing database connection
		}
	}
	
	public ArrayList<HashMap<String, String>> getNews(){
		
		ArrayList<HashMap<String, String>> items = null;
		HashMap<String, String> temp = null;
		synchronized ("dblock"){
		db = this.getReadableDatabase();
		
		String sql = "select * from " + TABLE_NEWS;
		Cursor result = db.rawQuery(sql, null);
		while (result.moveToNext()) {
			// items stays null when the table is empty, so callers receive null rather than an
			// empty list.
			if (items == null)
				items = new ArrayList<HashMap<String, String>>();
			temp = new HashMap<String, String>();
			// Keys "0" to "5" are column positions: id, date, headding, inhalt, url, gelesen.
			for (int i = 0; i < 6; i++)
				temp.put(String.valueOf(i), result.getString(i));
			items.add(temp);
		}
		result.close();
		db.close();
		
		}
		
		return items;
	}

	public void deleteOldNews() {
		
		synchronized ("dblock"){
		db = this.getWritableDatabase();
		String sql = "select "+KEY_ID+" from "+TABLE_NEWS;
		Cursor result = db.rawQuery(sql, null);
		int min = 0;
		int max = 0;
		if (result.getCount() != 0) {
			while (result.moveToNext()) {
				int temp = Integer.parseInt(result.getString(0));
				// 0 marks min and max as unset, so the first id fills both; for ids 7, 3, 9 the
				// loop ends with min 3 and max 9.
				if (temp < min || min == 0)
					min = temp;
				if (temp > max || max == 0)
					max = temp;	
			}
		}
		result.close();
		db.close();
		}
	}

	public ArrayList<Integer> getNewsGelesen() {
		
		ArrayList<Integer> gelesen = null;
		
		synchronized ("dblock"){
		db = this.getReadableDatabase();
		// '1' is compared with an INTEGER column; SQLite converts it, so rows with gelesen 1
		// match.
		String sql = "select "+KEY_ID+" from "+TABLE_NEWS +" where "+KEY_GELESEN+" = '1'";
		Cursor result = db.rawQuery(sql, null);
		// gelesen stays null, not an empty list, when no item has been read.
		if (result.getCount() != 0) {
			gelesen = new ArrayList<Integer>();
			while (result.moveToNext()) {
				Integer temp = Integer.valueOf(result.getString(0));
				gelesen.add(temp);
				
			}
		}
		result.close();
		db.close();
		}
		
		return gelesen;
	}
}
