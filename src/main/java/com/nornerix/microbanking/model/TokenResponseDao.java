/*
 * Maps TokenResponse objects to the TOKEN_RESPONSE table for greenDAO, with one column per token
 * field plus an autoincrement _id. Properties fixes the column order: id, accessToken, tokenType,
 * refreshToken, expiresIn, scope. createTable, both bindValues overloads and both readEntity
 * overloads repeat that order position by position. Inserts and updates go through bindValues and
 * loads through readEntity, and updateKeyAfterInsert gives a newly inserted entity its id.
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
 * DAO for table "TOKEN_RESPONSE".
 */
public class TokenResponseDao extends AbstractDao<TokenResponse, Long> {

    public static final String TABLENAME = "TOKEN_RESPONSE";

    /**
     * Properties of entity TokenResponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccessToken = new Property(1, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property TokenType = new Property(2, String.class, "tokenType", false, "TOKEN_TYPE");
        public final static Property RefreshToken = new Property(3, String.class, "refreshToken", false, "REFRESH_TOKEN");
        /**
         * ExpiresIn, at position 4, is the only Long property apart from the key; it maps to an
         * INTEGER column, while the other token fields are TEXT.
         */
        public final static Property ExpiresIn = new Property(4, Long.class, "expiresIn", false, "EXPIRES_IN");
        public final static Property Scope = new Property(5, String.class, "scope", false, "SCOPE");
    }

    public TokenResponseDao(DaoConfig config) {
        super(config);
    }

    public TokenResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so repeating the call on a database that already
        // has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties positions, because readEntity reads
        // columns by position from offset.
        db.execSQL("CREATE TABLE " + constraint + "\"TOKEN_RESPONSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCESS_TOKEN\" TEXT," + // 1: accessToken
                "\"TOKEN_TYPE\" TEXT," + // 2: tokenType
                "\"REFRESH_TOKEN\" TEXT," + // 3: refreshToken
                "\"EXPIRES_IN\" INTEGER," + // 4: expiresIn
                "\"SCOPE\" TEXT );"); // 5: scope
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOKEN_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TokenResponse entity) {
        // Cleared first because the statement is reused between entities; any null field below is
        // skipped, so it is stored as NULL instead of keeping the previous token's value.
        stmt.clearBindings();

        // Each field binds at its Properties position plus one. A null id leaves parameter 1 NULL
        // so SQLite assigns _id, and scope binds at 6.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(2, accessToken);
        }

        String tokenType = entity.getTokenType();
        if (tokenType != null) {
            stmt.bindString(3, tokenType);
        }

        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(4, refreshToken);
        }

        // expiresIn is bound as a long into the INTEGER column; a null value is skipped and stored
        // as NULL.
        Long expiresIn = entity.getExpiresIn();
        if (expiresIn != null) {
            stmt.bindLong(5, expiresIn);
        }

        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(6, scope);
        }
    }

    /**
     * Same mapping for a raw Android statement; it must stay identical to the DatabaseStatement
     * overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TokenResponse entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(2, accessToken);
        }

        String tokenType = entity.getTokenType();
        if (tokenType != null) {
            stmt.bindString(3, tokenType);
        }

        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(4, refreshToken);
        }

        Long expiresIn = entity.getExpiresIn();
        if (expiresIn != null) {
            stmt.bindLong(5, expiresIn);
        }

        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(6, scope);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id, the first of this entity's columns starting at offset; a NULL value gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TokenResponse readEntity(Cursor cursor, int offset) {
        // Builds a new token from six columns in constructor order, reading both id and expiresIn
        // with getLong; a NULL in any column becomes null.
        TokenResponse entity = new TokenResponse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accessToken
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tokenType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // refreshToken
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // expiresIn
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // scope
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TokenResponse entity, int offset) {
        // Refreshes an existing instance in place from the same six columns, so anything holding
        // that object sees the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccessToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTokenType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRefreshToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExpiresIn(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setScope(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(TokenResponse entity, long rowId) {
        // If the insert returns rowId 5, the entity's id becomes 5 and 5 is returned as its key,
        // so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TokenResponse entity) {
        // Returns a null key for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TokenResponse entity) {
        // Needs a non-null entity. A token parsed from JSON has a null id because Gson skips the
        // transient field, so this returns false until the token is inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO set keys after insert and refresh instances through the
        // three-argument readEntity.
        return true;
    }

}
