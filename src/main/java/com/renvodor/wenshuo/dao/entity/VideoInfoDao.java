/*
 * Converts between VideoInfo objects and rows of the four-column VIDEO_INFO table for greenDAO's
 * AbstractDao. The static methods create and drop the table. bindValues fills statements from an
 * entity, and the readEntity methods rebuild or refresh entities from cursor columns starting at a
 * given offset. The key methods keep the Long _id in step with the entity after inserts.
 */
package com.renvodor.wenshuo.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "VIDEO_INFO".
*/
public class VideoInfoDao extends AbstractDao<VideoInfo, Long> {

    public static final String TABLENAME = "VIDEO_INFO";

    /**
     * Properties of entity VideoInfo, for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the CREATE column order, the cursor offsets and, plus one, the
         * bind indexes.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, int.class, "videoId", false, "VIDEO_ID");
        public final static Property VideoIcon = new Property(2, String.class, "videoIcon", false, "VIDEO_ICON");
        public final static Property VideoTitle = new Property(3, String.class, "videoTitle", false, "VIDEO_TITLE");
    };


    public VideoInfoDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public VideoInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS the CREATE fails when VIDEO_INFO already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 1: videoId
                "\"VIDEO_ICON\" TEXT," + // 2: videoIcon
                "\"VIDEO_TITLE\" TEXT);"); // 3: videoTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoInfo entity) {
        // Clears earlier bindings so a null id, icon or title below reads as NULL instead of the
        // last bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving a null id unbound lets AUTOINCREMENT choose the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // videoId is an int and its column is NOT NULL, so it is bound unconditionally.
        stmt.bindLong(2, entity.getVideoId());
 
        String videoIcon = entity.getVideoIcon();
        if (videoIcon != null) {
            stmt.bindString(3, videoIcon);
        }
 
        String videoTitle = entity.getVideoTitle();
        if (videoTitle != null) {
            stmt.bindString(4, videoTitle);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoInfo entity) {
        // Same bindings as the DatabaseStatement version above for a raw SQLiteStatement; keep
        // both in step when columns change.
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset + 0 and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoInfo readEntity(Cursor cursor, int offset) {
        // Columns are read in declaration order from offset; for example, with offset 4 the title
        // comes from cursor column 7.
        VideoInfo entity = new VideoInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // videoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoIcon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // videoTitle
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoInfo entity, int offset) {
        // Refreshes an existing object instead of allocating a new one, using the same offsets as
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.getInt(offset + 1));
        entity.setVideoIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VideoInfo entity, long rowId) {
        // Copies the row id that SQLite assigned back into the entity so it is keyed for later
        // updates.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoInfo entity) {
        // Returns null for a null entity; hasKey below calls getId directly and needs a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoInfo entity) {
        return entity.getId() != null;
    }
    
    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets the base class run UPDATE statements on VideoInfo rows.
        return true;
    }
    
}
