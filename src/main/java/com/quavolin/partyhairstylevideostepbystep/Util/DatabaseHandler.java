/*
 * Creates the SQLite database file bedroom.db at schema version 1 with a single favorit table: an
 * autoincrement key plus nullable title, url, image and type text columns.
 */
package com.quavolin.partyhairstylevideostepbystep.Util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "bedroom.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only logged; it lists the same columns with type before url, while the table is created
        // from sql below.
        String query = "create table favorit(" +
                "no integer primary key AUTOINCREMENT, title text null, type text null,url text null, image text null);";
        Log.d("Data", "onCreate: "+query);
        String sql = "create table favorit(" +
                "no integer primary key AUTOINCREMENT, title text null, url text null, image text null, type text null);";
        db.execSQL(sql);
    }

    /**
     * Empty; with DATABASE_VERSION at 1 it never runs, and raising the version would run it
     * without changing the table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
