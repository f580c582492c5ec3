/*
 * Keeps one SQLiteOpenHelper per process over the file metoo.db. It is created lazily by
 * getInstance with the application context and records each searched keyword as a row in the
 * keyword table.
 */
package com.cybelio.metoo.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cybelio.metoo.app.GlobalApplication;

/**
 * The app's SQLite database: the keywords the user searched for.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "metoo.db";
    /**
     * onCreate runs only when the file does not exist yet; raising this number makes the helper
     * call onUpgrade on existing installs instead.
     */
    private static final int DATABASE_VERSION = 1;

    private static DatabaseManager instance;

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            // The application context, so the process-wide instance holds no activity.
            instance = new DatabaseManager(GlobalApplication.getAppContext());
        }
        return instance;
    }

    private DatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // created_at holds milliseconds since the epoch, as insertKeyword writes them.
        db.execSQL("CREATE TABLE keyword (id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT NOT NULL, created_at INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores a searched keyword with the time it was searched.
     */
    public void insertKeyword(String keyword) {
        // Both values are bound as arguments. Every call adds a new row, so a keyword searched
        // twice is stored twice.
        getWritableDatabase().execSQL("INSERT INTO keyword (keyword, created_at) VALUES (?, ?)",
                new Object[]{keyword, System.currentTimeMillis()});
    }
}
