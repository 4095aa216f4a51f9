/*
 * Lazily created singleton whose init opens the writable SQLite file lite.db through
 * DatabaseHelper and returns a DaoSession over it. getInstance holds the DataBindingUtil class
 * monitor while it checks and creates the instance, so concurrent first calls share one object.
 */
package com.valdelor.module_base.model.database;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.net.DaoMaster;
import app.net.DaoSession;
import app.net.DatabaseHelper;

@Keep
public class DatabaseUtil {
    private static DatabaseUtil mInstance;

    public static DatabaseUtil getInstance() {
        synchronized (DataBindingUtil.class) {
            if (mInstance == null) {
                mInstance = new DatabaseUtil();
            }
            return mInstance;
        }
    }

    private DatabaseUtil() {

    }

    /**
     * Each call builds a new helper, opens the database and returns a new session; nothing is
     * cached on the instance.
     */
    public DaoSession init(Application application){
        DatabaseHelper devOpenHelper = new DatabaseHelper(application, "lite.db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
