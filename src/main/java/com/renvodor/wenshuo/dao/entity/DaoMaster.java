package com.renvodor.wenshuo.dao.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.a.a.b.f;
import org.a.a.c.d_2;

/**
 * master of DAO (schema version 1): knows all DAOs.
*/ 
public class DaoMaster extends org.a.a.b_2 {
    /**
     * Raising this sends existing databases through onUpgrade; with DevOpenHelper that deletes
     * every stored row.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.a.a.b.a_2 db, boolean ifNotExists) {
        DownListDao.createTable(db, ifNotExists);
        VideoInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.a.a.b.a_2 db, boolean ifExists) {
        DownListDao.dropTable(db, ifExists);
        VideoInfoDao.dropTable(db, ifExists);
    }
    
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        @Override
        public void onUpgrade(org.a.a.b.a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Any version change loses all stored rows; IF EXISTS keeps a missing table from
            // aborting the drop.
            dropAllTables(db, true);
            // onCreate uses ifNotExists false, which succeeds here only because every table was
            // just dropped.
            onCreate(db);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static DaoSession newDevSession(Context context, String name) {
        org.a.a.b.a_2 db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase database) {
        this(new f(database));
    }

    public DaoMaster(org.a.a.b.a_2 db) {
        super(db, SCHEMA_VERSION);
        // Every DAO registered here must also be read in DaoSession's constructor; an unregistered
        // one makes its map lookup return null there.
        registerDaoClass(DownListDao.class);
        registerDaoClass(VideoInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, d_2.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(d_2 type) {
        return new DaoSession(db, type, daoConfigMap);
    }    
    
    public static abstract class OpenHelper extends org.a.a.b.b_2 {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.a.a.b.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Without IF NOT EXISTS, an existing table makes the CREATE fail.
            createAllTables(db, false);
        }
    }
    
}
