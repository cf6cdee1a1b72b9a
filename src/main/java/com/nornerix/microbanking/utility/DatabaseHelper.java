/*
 * Wipes the local greenDAO database: dumpDatabase opens the named database for writing through a
 * DaoMaster open helper, drops the generated tables, recreates them empty and closes the helper,
 * so every stored row is lost.
 */
package com.nornerix.microbanking.utility;

import android.content.Context;

import com.nornerix.microbanking.model.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class DatabaseHelper {

    public static String databaseName = "mBankDB";

    class DatabaseOpenHelper extends DaoMaster.OpenHelper {
        public DatabaseOpenHelper(Context context, String name) {
            super(context, name);
        }
    }

    public void dumpDatabase(Context context) {
        DatabaseOpenHelper openHelper = new DatabaseOpenHelper(context, databaseName);
        Database database = openHelper.getWritableDb();


        /* To re-create tables */
        DaoMaster.dropAllTables(database, true);
        // The true flag lets both calls skip tables that are already absent or present instead of
        // failing.
        DaoMaster.createAllTables(database, true);
        openHelper.close();
    }
}
