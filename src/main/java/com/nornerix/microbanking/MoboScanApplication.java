/*
 * Application subclass that exposes itself through a static accessor and opens one greenDAO
 * session for the whole process, which screens fetch with getDaoSession.
 */
package com.nornerix.microbanking;

import android.app.Application;

import com.nornerix.microbanking.model.DaoMaster;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.utility.DatabaseHelper;

/**
 * The core's Application: keeps the instance and opens the greenDAO database.
 */
public class MoboScanApplication extends Application {

    private static MoboScanApplication instance;
    private DaoSession daoSession;

    /**
     * Returns null until onCreate has run, since instance is assigned only there.
     */
    public static MoboScanApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, DatabaseHelper.databaseName).getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
