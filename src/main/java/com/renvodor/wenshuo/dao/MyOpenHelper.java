/*
 * Opens the greenDAO database by name, and on a schema upgrade passes the video info table and
 * then the download list table to MigrationHelper.
 */
package com.renvodor.wenshuo.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renvodor.wenshuo.dao.entity.DaoMaster;
import com.renvodor.wenshuo.dao.entity.DownListDao;
import com.renvodor.wenshuo.dao.entity.VideoInfoDao;

public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * oldVersion and newVersion are not read, so every upgrade runs the same two migrations
     * whatever the version gap.
     */
    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
        MigrationHelper.getInstance().migrate(db, VideoInfoDao.class);
        MigrationHelper.getInstance().migrate(db, DownListDao.class);

    }
}
