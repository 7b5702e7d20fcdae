/*
 * Converts between DownList objects and rows of the DOWN_LIST table for greenDAO's AbstractDao.
 * bindValues writes an entity's fields into a statement, readEntity and readKey rebuild objects
 * from a cursor, and the key methods let the base class track the Long row id. Column order is
 * shared by Properties, the CREATE statement, the 1-based bind indexes and the 0-based cursor
 * offsets. Adding or moving a column means changing all four together.
 */
package com.renvodor.wenshuo.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "DOWN_LIST".
*/
public class DownListDao extends AbstractDao<DownList, Long> {

    public static final String TABLENAME = "DOWN_LIST";

    /**
     * Properties of entity DownList, for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, equal to the cursor offset in readEntity and
         * one less than the bind index; Id is the only primary key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, int.class, "videoId", false, "VIDEO_ID");
        public final static Property VideoIcon = new Property(2, String.class, "videoIcon", false, "VIDEO_ICON");
        public final static Property VideoTitle = new Property(3, String.class, "videoTitle", false, "VIDEO_TITLE");
        public final static Property ItemId = new Property(4, int.class, "itemId", false, "ITEM_ID");
        public final static Property ItemName = new Property(5, String.class, "itemName", false, "ITEM_NAME");
        public final static Property ItemUrl = new Property(6, String.class, "itemUrl", false, "ITEM_URL");
        public final static Property ItemStatus = new Property(7, int.class, "itemStatus", false, "ITEM_STATUS");
    };


    public DownListDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public DownListDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table; without it the CREATE
        // fails if DOWN_LIST is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_LIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 1: videoId
                "\"VIDEO_ICON\" TEXT," + // 2: videoIcon
                "\"VIDEO_TITLE\" TEXT," + // 3: videoTitle
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 4: itemId
                "\"ITEM_NAME\" TEXT," + // 5: itemName
                "\"ITEM_URL\" TEXT," + // 6: itemUrl
                "\"ITEM_STATUS\" INTEGER NOT NULL );"); // 7: itemStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownList entity) {
        // Clearing comes first because the statement is reused: a null field below is skipped, not
        // bound, and must end up NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the next AUTOINCREMENT value, which
        // updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int fields are always bound, matching their NOT NULL columns; only id and the String
        // fields can be left NULL.
        stmt.bindLong(2, entity.getVideoId());
 
        String videoIcon = entity.getVideoIcon();
        if (videoIcon != null) {
            stmt.bindString(3, videoIcon);
        }
 
        String videoTitle = entity.getVideoTitle();
        if (videoTitle != null) {
            stmt.bindString(4, videoTitle);
        }
        stmt.bindLong(5, entity.getItemId());
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(6, itemName);
        }
 
        String itemUrl = entity.getItemUrl();
        if (itemUrl != null) {
            stmt.bindString(7, itemUrl);
        }
        stmt.bindLong(8, entity.getItemStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownList entity) {
        // Binds the same values as the DatabaseStatement version above, for a raw Android
        // SQLiteStatement; indexes in the two methods must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVideoId());
 
        String videoIcon = entity.getVideoIcon();
        if (videoIcon != null) {
            stmt.bindString(3, videoIcon);
        }
 
        String videoTitle = entity.getVideoTitle();
        if (videoTitle != null) {
            stmt.bindString(4, videoTitle);
        }
        stmt.bindLong(5, entity.getItemId());
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(6, itemName);
        }
 
        String itemUrl = entity.getItemUrl();
        if (itemUrl != null) {
            stmt.bindString(7, itemUrl);
        }
        stmt.bindLong(8, entity.getItemStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row, and the key is the column
        // at offset + 0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownList readEntity(Cursor cursor, int offset) {
        // The int columns are NOT NULL, so getInt reads them with no null check, while id and text
        // columns map NULL to null.
        DownList entity = new DownList(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // videoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoIcon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoTitle
            cursor.getInt(offset + 4), // itemId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // itemName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // itemUrl
            cursor.getInt(offset + 7) // itemStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownList entity, int offset) {
        // Refreshes an existing object in place from the same column layout instead of building a
        // new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.getInt(offset + 1));
        entity.setVideoIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemId(cursor.getInt(offset + 4));
        entity.setItemName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItemUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItemStatus(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownList entity, long rowId) {
        // Example: an insert with a null id that SQLite stores as row 42 sets the entity's id to
        // 42, so later updates and deletes by key find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownList entity) {
        // A null entity yields a null key instead of throwing; hasKey below has no such check and
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownList entity) {
        return entity.getId() != null;
    }
    
    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets the base class issue UPDATE statements for this entity type.
        return true;
    }
    
}
