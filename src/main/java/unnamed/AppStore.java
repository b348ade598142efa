/*
 * Keeps launcher shortcut rows in an SQLite table named apps, reached through a ShortcutsDbHelper
 * built from the given Context. The four write methods (saveApp, deleteApp, resetPosition,
 * updateAppPosition) each call openDatabase, run one statement and then call closeDatabase. The
 * readers handle the database differently: getAppsByPosition opens it and leaves it open, while
 * hasAppsOnPage and the three theme getters use whatever the database field already holds. Every
 * reader builds AppInfo2 objects from cursor rows by column name and closes its cursor before
 * returning.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppStore {
    private final SQLiteOpenHelper dbHelper;
    /**
     * Only openDatabase sets this field. closeDatabase closes the helper, which also closes the
     * database the field points to. After any write method, then, the field holds a closed
     * database until openDatabase runs again.
     */
    private SQLiteDatabase database;
    /**
     * Projection for the three theme getters. It must name every column their row mapping reads,
     * because getColumnIndex returns -1 for a column the cursor lacks and the get call that
     * follows then throws.
     */
    private static final String[] COLUMNS = {"appid", "themename", "appname", "packagename", "applistposition", "scpage", "scposition", "scdrawer", "scdrawername"};
    public AppStore(Context context) {
        dbHelper = new ShortcutsDbHelper(context);
    }

    /**
     * Inserts the app as a new row, writes the returned row id back into the same object and
     * returns that object. SQLiteDatabase.insert returns -1 when the insert fails, so the id
     * becomes -1 in that case.
     */
    public AppInfo2 saveApp(AppInfo2 app) {
        ContentValues values = new ContentValues();
        values.put("appname", app.getAppName());
        values.put("packagename", app.getPackageName());
        values.put("applistposition", app.getAppListPosition());

        values.put("scpage", app.getScPage());
        values.put("scposition", app.getScPosition());
        values.put("scdrawer", app.getScDrawer());
        values.put("scdrawername", app.getScDrawerName());
        values.put("themename", app.getThemeName());
        openDatabase();
        long insertId = database.insert("apps",null,values);
        app.setId(insertId);
        closeDatabase();
        return app;
    }

    /**
     * Returns the apps in the given theme whose scpage is 1 and whose scposition equals the
     * argument, or an empty list. For scposition 3 and theme "ios_theme", the query reads WHERE
     * scpage = 1 AND scposition = 3 AND themename = ?, with "ios_theme" bound to the placeholder.
     * The int is spliced into the text, while the theme goes in as a bound argument.
     */
    public List<AppInfo2> getAppsByPosition(int scposition, String themename) {
        // The database opened here is not closed by this method, so it stays open for later
        // readers that use the field.
        openDatabase();
        List<AppInfo2> apps = new ArrayList<AppInfo2>();

        String countQuery = "SELECT  * FROM " + "apps" + " WHERE scpage = 1 AND scposition = " + String.valueOf(scposition) + " AND themename = ?";

        Cursor cursor = database.rawQuery(countQuery, new String[] { String.valueOf(themename) });
        Log.d("APP_MNGMNT_SYS", "The total cursor count get scs is " + cursor.getCount());

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                AppInfo2 app = new AppInfo2();
                app.setId(cursor.getLong(cursor.getColumnIndex("appid")));
                app.setThemeName(cursor.getString(cursor.getColumnIndex("themename")));
                app.setAppName(cursor.getString(cursor.getColumnIndex("appname")));
                app.setPackageName(cursor.getString(cursor.getColumnIndex("packagename")));

                app.setAppListPosition(cursor.getInt(cursor.getColumnIndex("applistposition")));

                app.setScPage(cursor.getInt(cursor.getColumnIndex("scpage")));
                app.setScPosition(cursor.getInt(cursor.getColumnIndex("scposition")));
                app.setScDrawer(cursor.getInt(cursor.getColumnIndex("scdrawer")));
                app.setScDrawerName(cursor.getString(cursor.getColumnIndex("scdrawername")));
                apps.add(app);
            }
        }
        cursor.close();
        return apps;
    }

    // get a database
    public void openDatabase() {
        database = dbHelper.getWritableDatabase();
    }

    // delete app
    public void deleteApp(int scpage,String scposition, String packagename, String theme){
        openDatabase();
        String sql = "DELETE FROM apps WHERE scpage= ? AND scposition= ? AND themename= ? AND packagename= ?";
        database.execSQL(sql, new Object[] { scpage, scposition, theme, packagename });
        closeDatabase();
    }


    /**
     * Matching rows get scposition 0; if no row matches, nothing changes.
     */
    public void resetPosition(String packagename,String theme,String scposition){

        openDatabase();
        ContentValues values = new ContentValues();
        values.put("scposition", 0);

        String whereClause = "packagename=? AND themename=? AND scposition=?";
        // The array must follow the placeholder order: package name, theme, then the current
        // scposition to match.
        String[] whereArgs = new String[] { packagename, theme, scposition};

        database.update("apps", values, whereClause, whereArgs);
        closeDatabase();
    }

    // update app
    public void updateAppPosition(String packagename, String appname, String newscposition, String theme){
        openDatabase();

        ContentValues values = new ContentValues();
        values.put("scposition", newscposition);

        String whereClause = "packagename=? AND themename=? AND appname=?";
        String[] whereArgs = new String[] { packagename, theme, appname };

        database.update("apps", values, whereClause, whereArgs);
        closeDatabase();
    }

    /**
     * Returns true when at least one row in the theme named default has scpage 0 and scposition
     * equal to the given adapter position. It queries through the database field without opening
     * it, so openDatabase must have run with no closeDatabase after it.
     */
    public boolean hasAppsOnPage(int shortcutsPageAdapterPosition) {
        String sql = "Select * from apps where scpage = 0 and scposition = " + shortcutsPageAdapterPosition + " and themename = 'default'";
        Cursor cursor = database.rawQuery(sql,null);
        if (cursor.getCount() > 0){
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    public void closeDatabase() {
        dbHelper.close();
    }

    // get default theme apps
    public List<AppInfo2> getDefaultThemeApps() {
        String selection = "themename = ?";
        String[] selectionArgs = { "default" };
        Cursor cursor = database.query("apps", COLUMNS, selection, selectionArgs, null, null, null);
        List<AppInfo2> apps = new ArrayList<AppInfo2>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                AppInfo2 app = new AppInfo2();
                app.setId(cursor.getLong(cursor.getColumnIndex("appid")));
                app.setThemeName(cursor.getString(cursor.getColumnIndex("themename")));
                app.setAppName(cursor.getString(cursor.getColumnIndex("appname")));
                app.setPackageName(cursor.getString(cursor.getColumnIndex("packagename")));

                app.setAppListPosition(cursor.getInt(cursor.getColumnIndex("applistposition")));

                app.setScPage(cursor.getInt(cursor.getColumnIndex("scpage")));
                app.setScPosition(cursor.getInt(cursor.getColumnIndex("scposition")));
                app.setScDrawer(cursor.getInt(cursor.getColumnIndex("scdrawer")));
                app.setScDrawerName(cursor.getString(cursor.getColumnIndex("scdrawername")));
                apps.add(app);
            }
        }
        cursor.close();
        return apps;
    }

    // get ios theme apps
    public List<AppInfo2> getIosThemeApps() {
        String selection = "themename = ?";
        String[] selectionArgs = { "ios_theme" };
        Cursor cursor = database.query("apps", COLUMNS, selection, selectionArgs, null, null, null);
        List<AppInfo2> apps = new ArrayList<AppInfo2>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                AppInfo2 app = new AppInfo2();
                app.setId(cursor.getLong(cursor.getColumnIndex("appid")));
                app.setThemeName(cursor.getString(cursor.getColumnIndex("themename")));
                app.setAppName(cursor.getString(cursor.getColumnIndex("appname")));
                app.setPackageName(cursor.getString(cursor.getColumnIndex("packagename")));

                app.setAppListPosition(cursor.getInt(cursor.getColumnIndex("applistposition")));

                app.setScPage(cursor.getInt(cursor.getColumnIndex("scpage")));
                app.setScPosition(cursor.getInt(cursor.getColumnIndex("scposition")));
                app.setScDrawer(cursor.getInt(cursor.getColumnIndex("scdrawer")));
                app.setScDrawerName(cursor.getString(cursor.getColumnIndex("scdrawername")));
                apps.add(app);
            }
        }
        cursor.close();
        return apps;
    }

    // get simple theme apps
    public List<AppInfo2> getSimpleThemeApps() {
        String selection = "themename = ?";
        String[] selectionArgs = { "simple_theme" };
        Cursor cursor = database.query("apps", COLUMNS, selection, selectionArgs, null, null, null);
        List<AppInfo2> apps = new ArrayList<AppInfo2>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                AppInfo2 app = new AppInfo2();
                app.setId(cursor.getLong(cursor.getColumnIndex("appid")));
                app.setThemeName(cursor.getString(cursor.getColumnIndex("themename")));
                app.setAppName(cursor.getString(cursor.getColumnIndex("appname")));
                app.setPackageName(cursor.getString(cursor.getColumnIndex("packagename")));

                app.setAppListPosition(cursor.getInt(cursor.getColumnIndex("applistposition")));

                app.setScPage(cursor.getInt(cursor.getColumnIndex("scpage")));
                app.setScPosition(cursor.getInt(cursor.getColumnIndex("scposition")));
                app.setScDrawer(cursor.getInt(cursor.getColumnIndex("scdrawer")));
                app.setScDrawerName(cursor.getString(cursor.getColumnIndex("scdrawername")));
                apps.add(app);
            }
        }
        cursor.close();
        return apps;
    }
}
