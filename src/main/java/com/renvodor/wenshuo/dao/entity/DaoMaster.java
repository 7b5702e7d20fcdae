/*
 * Keeps the two entity tables at schema version 1 in one greenDAO database. The constructor
 * registers DownListDao and VideoInfoDao, and every new DaoSession copies those settings.
 * OpenHelper creates both tables on a fresh database. DevOpenHelper handles any version change by
 * dropping both tables and recreating them, so all stored rows are lost.
 */
package com.renvodor.wenshuo.dao.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * master of DAO (schema version 1): knows all DAOs.
*/ 
public class DaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    /**
     * Passed to the open helpers and the base master; raising it sends an existing database
     * through onUpgrade, which in DevOpenHelper empties both tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        DownListDao.createTable(db, ifNotExists);
        VideoInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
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
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so the drop succeeds even for a table that was never created;
            // onCreate then builds both tables again, and the two version numbers only feed the
            // log line.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static DaoSession newDevSession(Context context, String name) {
        org.greenrobot.greendao.database.Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase database) {
        // Wraps the raw Android database in StandardDatabase so both constructors end in the same
        // registration steps.
        this(new StandardDatabase(database));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a DaoConfig in daoConfigMap; a DAO left out here has no entry
        // for DaoSession to copy.
        registerDaoClass(DownListDao.class);
        registerDaoClass(VideoInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }    
    
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false because onCreate runs only on a database that has no tables yet, so an
            // existing table would make the CREATE fail rather than pass silently.
            createAllTables(db, false);
        }
    }
    
}
