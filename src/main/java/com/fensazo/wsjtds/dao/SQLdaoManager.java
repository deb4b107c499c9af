/*
 * Each call opens the database, runs one statement or query and closes it again, so no connection
 * is held between calls. Names keep their insertion order through the autoincrement id, duplicates
 * are allowed, and deleteAll clears every row.
 */
package com.fensazo.wsjtds.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store of the role library: one table of persons.
 */
public class SQLdaoManager {

    /**
     * Builds a new helper on each call; version 1 creates the person table on first open, and
     * onUpgrade does nothing.
     */
    private static SQLiteDatabase open() {
        return new SQLiteOpenHelper(Utils.getContext(), "persons.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE person (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static void addPerson(String name) {
        SQLiteDatabase db = open();
        ContentValues values = new ContentValues();
        values.put("name", name);
        db.insert("person", null, values);
        db.close();
    }

    public static List<String> getPersons() {
        SQLiteDatabase db = open();
        List<String> persons = new ArrayList<>();
        // Ordered by _id, so names come back in the order they were added.
        Cursor cursor = db.query("person", new String[]{"name"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            persons.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return persons;
    }

    public static void deleteAll() {
        SQLiteDatabase db = open();
        db.delete("person", null, null);
        db.close();
    }
}
