/*
 * Stores which sound position each widget uses, in a SQLite table with an id, a widget id and a
 * position, the last two as text. AppWidgetConfigure inserts a row when a widget is set up.
 * ExampleAppWidgetProvider reads rows by widget id to redraw widgets and deletes them when widgets
 * are removed. addContact and deleteContact close the database after their write, while the read
 * methods leave it open for the caller's close.
 */
package com.ixvevan.sportswhistlesandhorns;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
	 
    // statiki atributi
    // verzija DB-a
    private static final int DATABASE_VERSION = 1;
 
    //  ime DB-a
    private static final String DATABASE_NAME = "widgetUpdate";
 
    // ime tabele
    private static final String TABLE_WIDGETS = "widgets";
 
    // atributi tabele
    private static final String KEY_ID = "id";
    /**
     * Widget ids are stored as TEXT and compared with String.valueOf of an int, so rows only match
     * when written in plain decimal form, as Integer.toString produces.
     */
    private static final String KEY_WIDGET_ID = "widgetid";
    private static final String KEY_POZICIJA = "pozicija";
 
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Konstruktor tabele
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_WIDGETS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_WIDGET_ID + " TEXT,"
                + KEY_POZICIJA + " TEXT" + ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }
 
    // Update tabele ako je do njega doslo
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
     
        // Van-jenje stare tabele
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WIDGETS);
     
        // Pravljenje nove tabele
        onCreate(db);
    }
 
    // CRUD operacije (CREATE, READ, UPDATE, DELETE)
     
    // Dodavanje novog kontakta
    void addContact(DatabaseElement element) {
        // Nothing makes the widget id unique, so adding the same id twice gives two rows, and
        // getContact then returns whichever one the query yields first.
        SQLiteDatabase db = this.getWritableDatabase();
     
        ContentValues values = new ContentValues();
        values.put(KEY_WIDGET_ID, element.getwidgetID());
        values.put(KEY_POZICIJA, element.getPozicija());
     
        // Insertovanje reda
        db.insert(TABLE_WIDGETS, null, values);
        db.close(); // Zatvoriti konekciju
    }
     
    // Dobijanje jednog kontakta
    DatabaseElement getContact(int widgetid) {
        SQLiteDatabase db = this.getReadableDatabase();
     
        Cursor cursor = db.query(TABLE_WIDGETS, new String[] { KEY_ID,
                KEY_WIDGET_ID, KEY_POZICIJA }, KEY_WIDGET_ID + "=?",
                new String[] { String.valueOf(widgetid) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
        // No matching widget gives a count of 0 and a null result, which is why callers test
        // getContact for null before using it.
        if (cursor.getCount()==0) // sistem za proveru da li query ima rezultata
        {
        	cursor.close();
        	return null;
        }
     
        // Indexes 1 and 2 follow the projection order of id, widgetid, pozicija, so index 0, the
        // row id, is skipped.
        DatabaseElement contact = new DatabaseElement(cursor.getString(1),
                cursor.getString(2));
        cursor.close();
        return contact;
        
    }
         
    // Uzimanje svih kontakata
    public List<DatabaseElement> getAllContacts() {
        List<DatabaseElement> elementList = new ArrayList<DatabaseElement>();
        // Query za sve kontakte
        String selectQuery = "SELECT  * FROM " + TABLE_WIDGETS;
     
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
     
        // prodji kroz sve redove i ubaci u listu
        if (cursor.moveToFirst()) {
            do {
                DatabaseElement element = new DatabaseElement();
                // SELECT * returns columns in table creation order, so here too index 1 is the
                // widget id and index 2 the position.
                element.setwidgetID(cursor.getString(1));
                element.setPozicija(cursor.getString(2));
                // Ubaciti u listu
                elementList.add(element);
            } while (cursor.moveToNext());
        }
        cursor.close();
     
        // vratiti listu
        return elementList;
    }
    // Brisanje jednog kontakta
    public void deleteContact(int widgetID) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with that widget id, including duplicates; when nothing matches,
        // nothing changes.
        db.delete(TABLE_WIDGETS, KEY_WIDGET_ID + " = ?",
                new String[] { String.valueOf(widgetID) });
        db.close();
    }
     
    // dobijanje broja kontakata
    public int getContactsCount() {
        // Counts by reading every row and taking the cursor's size; an empty table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_WIDGETS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
     
        return count;
    }
    
}
