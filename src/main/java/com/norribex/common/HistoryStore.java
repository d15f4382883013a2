/*
 * Keeps a history of finished trips in a local SQLite table named Game, through SQLiteOpenHelper.
 * saveGame maps a TripRecord's fields onto one row, and loadGames reads every row back into
 * TripRecords. Each call opens the database and closes it before returning.
 */
package com.norribex.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norribex.common.plates.TripRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class HistoryStore extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which leaves the existing table
     * unchanged.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "plates.db";

    HistoryStore(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    List<TripRecord> loadGames() {
        final SQLiteDatabase db = getWritableDatabase();
        // Select * returns columns in CREATE TABLE order, and the index-based reads below depend
        // on it: 0 start_date, 1 end_date, 2 description, 3 score, 4 bonus_score.
        final String select = "Select * FROM Game";

        List<TripRecord> history;

        final Cursor cursor = db.rawQuery(select, null);

        if (cursor.moveToFirst()) {
            history = new ArrayList<TripRecord>();

            do {
                final TripRecord result = new TripRecord(cursor.getLong(0),
                        cursor.getLong(1), cursor.getString(2),
                        cursor.getInt(3), cursor.getInt(4));

                history.add(result);
            } while (cursor.moveToNext());
        } else {
            // An empty table yields an immutable empty list rather than null.
            history = Collections.emptyList();
        }

        cursor.close();

        db.close();

        return history;
    }

    /**
     * Saves a game record to the SQLite database.
     *
     * @param gameResult game record containing game data that should be persisted.
     */
    void saveGame(final TripRecord gameResult) {
        final ContentValues values = new ContentValues();
        values.put("start_date", gameResult.getStartTime());
        values.put("end_date", gameResult.getEndTime());
        values.put("description", gameResult.getDescription());
        values.put("score", gameResult.getScore());
        values.put("bonus_score", gameResult.getBonusScore());

        final SQLiteDatabase db = getWritableDatabase();

        // start_date is the primary key, so saving a second record with the same start time fails.
        // insert reports that by returning -1 instead of throwing.
        db.insert("Game", null, values);
        db.close();
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // Runs only when the database file is first created.
        db.execSQL("CREATE TABLE Game ("
                + "start_date LONG PRIMARY KEY,"
                + "end_date LONG,"
                + "description TEXT,"
                + "score INTEGER,"
                + "bonus_score INTEGER"
                + " )");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Nothing to upgrade.
    }

}
