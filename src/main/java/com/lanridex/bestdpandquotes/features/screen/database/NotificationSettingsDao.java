/*
 * Maps NotificationSettings objects to rows of the NOTIFICATION_SETTINGS table for greenDAO.
 * DaoMaster calls the static createTable and dropTable; the greenDAO base class calls bindValues
 * when inserting or updating, readKey and readEntity when loading, and updateKeyAfterInsert after
 * an insert. Columns keep one order throughout: id, key, then the notification, sound and ads
 * flags.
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
 * DAO for table "NOTIFICATION_SETTINGS".
 */
public class NotificationSettingsDao extends AbstractDao<NotificationSettings, Long> {

    public static final String TABLENAME = "NOTIFICATION_SETTINGS";

    /**
     * Properties of entity NotificationSettings; DaoConfig reads the column list from them.
     */
    public static class Properties {
        /**
         * The column offsets that readEntity uses follow these ordinals, 0 to 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NotificationKey = new Property(1, int.class, "notificationKey", false, "NOTIFICATION_KEY");
        public final static Property ShowNotification = new Property(2, boolean.class, "showNotification", false, "SHOW_NOTIFICATION");
        public final static Property PlaySound = new Property(3, boolean.class, "playSound", false, "PLAY_SOUND");
        public final static Property ShowAds = new Property(4, boolean.class, "showAds", false, "SHOW_ADS");
    }

    public NotificationSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is empty when ifNotExists is false, so the statement fails if the table is
        // already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the id may be NULL; the key and the three flags are NOT NULL integers, with the
        // flags kept as 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION_SETTINGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOTIFICATION_KEY\" INTEGER NOT NULL ," + // 1: notificationKey
                "\"SHOW_NOTIFICATION\" INTEGER NOT NULL ," + // 2: showNotification
                "\"PLAY_SOUND\" INTEGER NOT NULL ," + // 3: playSound
                "\"SHOW_ADS\" INTEGER NOT NULL );"); // 4: showAds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION_SETTINGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotificationSettings entity) {
        // Cleared first because the id is skipped when null; the other four fields are always
        // bound.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind positions are 1-based, one above the property ordinal, so the key goes to position
        // 2.
        stmt.bindLong(2, entity.getNotificationKey());
        // true becomes 1L and false 0L; for example, showNotification true, playSound false and
        // showAds true bind 1, 0, 1 to positions 3 to 5.
        stmt.bindLong(3, entity.getShowNotification() ? 1L : 0L);
        stmt.bindLong(4, entity.getPlaySound() ? 1L : 0L);
        stmt.bindLong(5, entity.getShowAds() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NotificationSettings entity) {
        // Same binding as the DatabaseStatement version, for the plain Android statement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNotificationKey());
        stmt.bindLong(3, entity.getShowNotification() ? 1L : 0L);
        stmt.bindLong(4, entity.getPlaySound() ? 1L : 0L);
        stmt.bindLong(5, entity.getShowAds() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the id column; offset is where this entity's columns start in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NotificationSettings readEntity(Cursor cursor, int offset) {
        // Any nonzero flag value reads as true, so 1 gives true and 0 gives false; the key and
        // flag columns are read without a null check because the table forbids NULL there.
        NotificationSettings entity = new NotificationSettings( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // notificationKey
            cursor.getShort(offset + 2) != 0, // showNotification
            cursor.getShort(offset + 3) != 0, // playSound
            cursor.getShort(offset + 4) != 0 // showAds
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NotificationSettings entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNotificationKey(cursor.getInt(offset + 1));
        entity.setShowNotification(cursor.getShort(offset + 2) != 0);
        entity.setPlaySound(cursor.getShort(offset + 3) != 0);
        entity.setShowAds(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(NotificationSettings entity, long rowId) {
        // Stores the AUTOINCREMENT row id, so later updates and deletes find this row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NotificationSettings entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NotificationSettings entity) {
        // An entity with a null id counts as not yet stored; the entity itself must not be null
        // here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
