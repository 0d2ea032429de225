/*
 * Stores path objects as byte blobs in one SQLite table, pathobjecttable, keyed by an
 * autoincrement _id. open() must run before any query, insert, update or delete, because it
 * creates the helper and the writable database those methods use; close() releases the helper. The
 * helper builds the table from columns and drops and rebuilds it on a version change.
 */
package com.ixvadex.MapsRuler3Library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class PathObjectDatabase {
    private static final class DatabaseHelper
            extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, "mapsruler2", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            sqLiteDatabase.execSQL(PathObjectDatabase.createTableSql("pathobjecttable", columns));
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            Log.w("MapsRuler2", "Upgrading database from version " + oldVersion + " to " + newVersion
                    + ", which will destroy all old data");
            // Upgrading discards every stored path, because the table is rebuilt empty from
            // columns.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS pathobjecttable");
            this.onCreate(sqLiteDatabase);
        }
    }

    public static String createTableSql(String tableName, String[] columnDefs) {
        String columnSql = "(";
        for (int i = 0; i < columnDefs.length; i++) {
            columnSql += columnDefs[i] + ",";
        }
        // The last character, the trailing comma, is cut before the list is closed, so columnDefs
        // needs at least one entry. For columns this gives: create table pathobjecttable (_id
        // integer primary key autoincrement,pathobject blob not null);
        columnSql = columnSql.substring(0, columnSql.length() - 1) + ");";
        String finalSql = "create table " + tableName + " " + columnSql;
        Log.i("sqlQuery", finalSql);
        System.out.println("finalqueryStrin==" + finalSql);
        return finalSql;
    }

    public static final String[] columns = new String[] {
            "_id integer primary key autoincrement",
            "pathobject blob not null"
    };

    private DatabaseHelper dbHelper;
    private final Context context;
    private SQLiteDatabase database;

    public PathObjectDatabase(Context ctx) {
        this.context = ctx;
    }

    public void close() {
        this.dbHelper.close();
    }

    public boolean delete(long rowId) {
        // Returns true only when at least one row with that id was deleted.
        return this.database.delete("pathobjecttable", "_id=" + rowId, null) > 0;
    }

    public long insert(byte[] pathObjectBytes) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("pathobject", pathObjectBytes);
        // Returns the new row id, or -1 when SQLite rejects the insert.
        return this.database.insert("pathobjecttable", null, initialValues);
    }

    public Cursor queryAll() {
        Cursor mCursor = this.database.query(true, "pathobjecttable", new String[] {
                "_id", "pathobject"
        }, "_id>0", null, null, null, null, null);
        if (mCursor != null) {
            // The cursor is moved to its first row so callers can read it at once; when no row
            // matches, moveToFirst fails and the cursor stays empty.
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    public Cursor queryById(long rowId) {
        Cursor mCursor = this.database.query(true, "pathobjecttable", new String[] {
                "_id", "pathobject"
        }, "_id=" + rowId, null, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    public PathObjectDatabase open() {
        this.dbHelper = new DatabaseHelper(this.context);
        this.database = this.dbHelper.getWritableDatabase();
        return this;
    }

    public boolean update(Long rowId, byte[] pathObjectBytes) {
        ContentValues args = new ContentValues();
        args.put("pathobject", pathObjectBytes);
        // Returns true only when a row with rowId existed and was rewritten.
        return this.database.update("pathobjecttable", args, "_id=" + rowId, null) > 0;
    }
}
