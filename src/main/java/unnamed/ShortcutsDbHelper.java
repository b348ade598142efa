/*
 * Creates and opens the local shortcuts.db at schema version 2, with one apps table.
 * SQLiteOpenHelper calls onCreate on first open and onUpgrade when the stored version is older.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class ShortcutsDbHelper extends SQLiteOpenHelper {
    public ShortcutsDbHelper(Context context) {
        super(context, "shortcuts.db", (SQLiteDatabase.CursorFactory) null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE apps (appid INTEGER PRIMARY KEY AUTOINCREMENT, appname TEXT, packagename TEXT, themename TEXT, applistposition NUMERIC, scpage NUMERIC, scposition TEXT, scdrawer TEXT, scdrawername TEXT );");
    }

    // Any version change drops and recreates the table
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Rows saved under the older version are lost. This create statement must stay identical
        // to onCreate's so that both paths produce the same table.
        database.execSQL("DROP TABLE IF EXISTS apps");
        database.execSQL("CREATE TABLE apps (appid INTEGER PRIMARY KEY AUTOINCREMENT, appname TEXT, packagename TEXT, themename TEXT, applistposition NUMERIC, scpage NUMERIC, scposition TEXT, scdrawer TEXT, scdrawername TEXT );");
    }
}
