/*
 * Opens the app's greenDAO database by file name and handles every version change destructively.
 */
package app.net;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database; a schema upgrade drops the tables and makes them again.
 */
public class DatabaseHelper extends DaoMaster.OpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Any version change loses all stored rows: tables are dropped if present, then onCreate
        // rebuilds them empty.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
