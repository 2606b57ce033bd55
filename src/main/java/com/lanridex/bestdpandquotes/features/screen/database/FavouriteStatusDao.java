/*
 * Maps FavouriteStatus objects to rows of the FAVOURITE_STATUS table for greenDAO. DaoMaster calls
 * the static createTable and dropTable; the other methods are hooks the greenDAO base class calls.
 * bindValues fills insert and update statements, readKey and readEntity turn cursor rows back into
 * entities, and updateKeyAfterInsert copies the new row id into the entity. Column order is the
 * same everywhere: id, then category id, then image url.
 */
package com.lanridex.bestdpandquotes.features.screen.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FAVOURITE_STATUS".
 */
public class FavouriteStatusDao extends AbstractDao<FavouriteStatus, Long> {

    public static final String TABLENAME = "FAVOURITE_STATUS";

    /**
     * Properties of entity FavouriteStatus; DaoConfig reads the column list from them.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; the ordinals give the cursor column offsets
         * that readEntity uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MCategoryId = new Property(1, String.class, "mCategoryId", false, "M_CATEGORY_ID");
        public final static Property MImageUrl = new Property(2, String.class, "mImageUrl", false, "M_IMAGE_URL");
    }

    public FavouriteStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating an existing table fails; DaoMaster.OpenHelper passes
        // false because its onCreate runs only on a new database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAVOURITE_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_CATEGORY_ID\" TEXT," + // 1: mCategoryId
                "\"M_IMAGE_URL\" TEXT);"); // 2: mImageUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVOURITE_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavouriteStatus entity) {
        // Bindings are cleared first because a null field below is skipped rather than bound, so a
        // reused statement would otherwise keep the previous entity's value there.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so SQLite sees NULL and AUTOINCREMENT picks the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mCategoryId = entity.getCategoryId();
        if (mCategoryId != null) {
            stmt.bindString(2, mCategoryId);
        }

        String mImageUrl = entity.getImageUrl();
        if (mImageUrl != null) {
            stmt.bindString(3, mImageUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavouriteStatus entity) {
        // Same binding as the DatabaseStatement version, for the plain Android statement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mCategoryId = entity.getCategoryId();
        if (mCategoryId != null) {
            stmt.bindString(2, mCategoryId);
        }

        String mImageUrl = entity.getImageUrl();
        if (mImageUrl != null) {
            stmt.bindString(3, mImageUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is at offset + 0; offset lets this entity's columns start part way
        // through a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FavouriteStatus readEntity(Cursor cursor, int offset) {
        // Each column reads back as null when the cell is NULL, matching the skipped bindings
        // above.
        FavouriteStatus entity = new FavouriteStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mCategoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // mImageUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FavouriteStatus entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(FavouriteStatus entity, long rowId) {
        // Writes the new row id back, so the same entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FavouriteStatus entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FavouriteStatus entity) {
        // The entity must not be null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
