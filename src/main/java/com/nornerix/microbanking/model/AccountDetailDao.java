/*
 * Maps AccountDetail to the ACCOUNT_DETAIL table for greenDAO. Properties gives each field a
 * 0-based ordinal and a column name; createTable lays out the columns in that order, bindValues
 * fills statement parameters at ordinal plus one, and the readEntity methods read cursor columns
 * at offset plus ordinal. The _id column is the key: after an insert the new row id is written
 * back through updateKeyAfterInsert, and getKey and hasKey report whether an entity has one.
 * Column order must stay the same across every method here.
 */
package com.nornerix.microbanking.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCOUNT_DETAIL".
 */
public class AccountDetailDao extends AbstractDao<AccountDetail, Long> {

    public static final String TABLENAME = "ACCOUNT_DETAIL";

    /**
     * Properties of entity AccountDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key; the true flag marks it as the primary key, and "_id" is its column
         * name in SQL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountNumber = new Property(1, String.class, "accountNumber", false, "ACCOUNT_NUMBER");
        public final static Property MainCode = new Property(2, String.class, "mainCode", false, "MAIN_CODE");
        public final static Property Customer = new Property(3, String.class, "customer", false, "CUSTOMER");
        public final static Property AccountMode = new Property(4, String.class, "accountMode", false, "ACCOUNT_MODE");
        public final static Property BranchCode = new Property(5, String.class, "branchCode", false, "BRANCH_CODE");
        public final static Property Primary = new Property(6, String.class, "primary", false, "PRIMARY");
    }

    public AccountDetailDao(DaoConfig config) {
        super(config);
    }

    public AccountDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT_NUMBER\" TEXT," + // 1: accountNumber
                "\"MAIN_CODE\" TEXT," + // 2: mainCode
                "\"CUSTOMER\" TEXT," + // 3: customer
                "\"ACCOUNT_MODE\" TEXT," + // 4: accountMode
                "\"BRANCH_CODE\" TEXT," + // 5: branchCode
                "\"PRIMARY\" TEXT );"); // 6: primary
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountDetail entity) {
        // A null field is skipped rather than bound, so clearing first matters: without it a
        // reused statement would keep the previous entity's value at that position, while a
        // cleared parameter is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so the field with ordinal 0 binds at 1 and
            // primary, ordinal 6, at 7.
            stmt.bindLong(1, id);
        }

        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) {
            stmt.bindString(2, accountNumber);
        }

        String mainCode = entity.getMainCode();
        if (mainCode != null) {
            stmt.bindString(3, mainCode);
        }

        String customer = entity.getCustomer();
        if (customer != null) {
            stmt.bindString(4, customer);
        }

        String accountMode = entity.getAccountMode();
        if (accountMode != null) {
            stmt.bindString(5, accountMode);
        }

        String branchCode = entity.getBranchCode();
        if (branchCode != null) {
            stmt.bindString(6, branchCode);
        }

        String primary = entity.getPrimary();
        if (primary != null) {
            stmt.bindString(7, primary);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountDetail entity) {
        // Same binding as the DatabaseStatement overload but on a raw SQLiteStatement; the two
        // must change together or rows will differ depending on the path used.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) {
            stmt.bindString(2, accountNumber);
        }

        String mainCode = entity.getMainCode();
        if (mainCode != null) {
            stmt.bindString(3, mainCode);
        }

        String customer = entity.getCustomer();
        if (customer != null) {
            stmt.bindString(4, customer);
        }

        String accountMode = entity.getAccountMode();
        if (accountMode != null) {
            stmt.bindString(5, accountMode);
        }

        String branchCode = entity.getBranchCode();
        if (branchCode != null) {
            stmt.bindString(6, branchCode);
        }

        String primary = entity.getPrimary();
        if (primary != null) {
            stmt.bindString(7, primary);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin: 0 for a plain select,
        // larger when other columns come first in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AccountDetail readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull so that SQL NULL becomes a Java null instead of 0 or
        // an empty string; for example, with offset 2 the id comes from column 2 and primary from
        // column 8.
        AccountDetail entity = new AccountDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mainCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customer
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // accountMode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // branchCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // primary
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AccountDetail entity, int offset) {
        // Refills an existing instance in place, with the same column layout as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMainCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAccountMode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBranchCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrimary(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(AccountDetail entity, long rowId) {
        // The row id SQLite returns becomes the entity's id, so right after an insert hasKey is
        // true and getKey returns that id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AccountDetail entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountDetail entity) {
        // Unlike getKey, this reads the entity without a null check, so it must not be passed
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
