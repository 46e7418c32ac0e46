/*
 * Opens the local shortcuts_db SQLite database, creating tbl_shortcuts on first open, and reads
 * every row back as ShortcutWord objects. _id is an AUTOINCREMENT key, so each insert gets a
 * larger id than any row before it, and ordering by _id gives insertion order.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The shortcuts database: table tbl_shortcuts holds each shortcut word (_key) and its replacement
 * (_value).
 */
public class ShortcutsDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "shortcuts_db";
    private static final int DATABASE_VERSION = 1;

    public ShortcutsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_shortcuts (_id INTEGER PRIMARY KEY AUTOINCREMENT, _key TEXT, _value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every stored shortcut, oldest first. */
    public ArrayList<ShortcutWord> getAllShortcuts() {
        ArrayList<ShortcutWord> shortcuts = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Column indexes 0, 1 and 2 below follow this projection's order. The cursor closes when
        // the try block ends, before the database does, and an empty table yields an empty list.
        try (Cursor cursor = db.query("tbl_shortcuts", new String[]{"_id", "_key", "_value"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                ShortcutWord shortcut = new ShortcutWord();
                shortcut.id = cursor.getInt(0);
                shortcut.word = cursor.getString(1);
                shortcut.replacement = cursor.getString(2);
                shortcuts.add(shortcut);
            }
        }
        db.close();
        return shortcuts;
    }
}
