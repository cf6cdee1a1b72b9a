/*
 * Maps Category to the CATEGORY table for greenDAO. Properties fixes the column order, and
 * bindValues and the readEntity methods follow it, binding at ordinal plus one and reading at
 * offset plus ordinal. The service list goes through one shared converter instance, becoming JSON
 * text on write and a list again on read. After an insert the new row id becomes the entity's key.
 */
package com.nornerix.microbanking.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "CATEGORY".
 */
public class CategoryDao extends AbstractDao<Category, Long> {

    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MId = new Property(1, Double.class, "mId", false, "M_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        /**
         * Declared as String because the column holds the converter's JSON text, not the list
         * itself.
         */
        public final static Property ServiceDetailArrayList = new Property(4, String.class, "serviceDetailArrayList", false, "SERVICE_DETAIL_ARRAY_LIST");
    }

    /**
     * One converter instance is shared by every bind and read in this DAO.
     */
    private final Category.ServiceDetailListConverter serviceDetailArrayListConverter = new Category.ServiceDetailListConverter();

    public CategoryDao(DaoConfig config) {
        super(config);
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false, creating it again
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_ID\" REAL," + // 1: mId
                "\"NAME\" TEXT," + // 2: name
                "\"IMAGE_URL\" TEXT," + // 3: imageUrl
                "\"SERVICE_DETAIL_ARRAY_LIST\" TEXT );"); // 4: serviceDetailArrayList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        // A null field is skipped rather than bound, so clearing stops a reused statement from
        // keeping the previous category's value; a cleared parameter is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Double mId = entity.getMId();
        if (mId != null) {
            // The Double goes in as a REAL, so the server id round-trips through getDouble when
            // read.
            stmt.bindDouble(2, mId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }

        List<ServiceDetail> serviceDetailArrayList = entity.getServiceDetailArrayList();
        if (serviceDetailArrayList != null) {
            // Serialized right before binding; for example, a list with two services becomes one
            // JSON array string at parameter 5, while a null list leaves the column NULL.
            stmt.bindString(5, serviceDetailArrayListConverter.convertToDatabaseValue(serviceDetailArrayList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must stay
        // identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Double mId = entity.getMId();
        if (mId != null) {
            stmt.bindDouble(2, mId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }

        List<ServiceDetail> serviceDetailArrayList = entity.getServiceDetailArrayList();
        if (serviceDetailArrayList != null) {
            stmt.bindString(5, serviceDetailArrayListConverter.convertToDatabaseValue(serviceDetailArrayList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // isNull is checked before each read, so a NULL service column gives a null list without
        // calling the converter; for example, with offset 1 the id comes from column 1 and the
        // service JSON from column 5.
        Category entity = new Category( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // mId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageUrl
            cursor.isNull(offset + 4) ? null : serviceDetailArrayListConverter.convertToEntityProperty(cursor.getString(offset + 4)) // serviceDetailArrayList
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        // Refills an existing instance with the same layout and the same NULL handling as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMId(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setServiceDetailArrayList(cursor.isNull(offset + 4) ? null : serviceDetailArrayListConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }

    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        // The new row id becomes the entity's id, so hasKey is true from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Category entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Category entity) {
        // Reads the entity without a null check, unlike getKey, so a null argument throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
