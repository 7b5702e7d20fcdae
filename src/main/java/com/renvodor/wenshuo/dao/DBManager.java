/*
 * Lazily builds one shared manager that opens the video_info_db database through MyOpenHelper and
 * offers insert, delete, update and query calls on two greenDAO tables: video info and download
 * entries. Each public method wraps a readable or writable database from the helper in a new
 * DaoMaster, opens a fresh session and uses that table's DAO, so no session or entity cache
 * carries over between calls. Every query sorts by Id ascending. The single-row lookups return the
 * first match, or null when nothing matches.
 */
package com.renvodor.wenshuo.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renvodor.wenshuo.base.BaseApplication;
import com.renvodor.wenshuo.dao.entity.DaoMaster;
import com.renvodor.wenshuo.dao.entity.DaoSession;
import com.renvodor.wenshuo.dao.entity.DownList;
import com.renvodor.wenshuo.dao.entity.DownListDao;
import com.renvodor.wenshuo.dao.entity.VideoInfo;
import com.renvodor.wenshuo.dao.entity.VideoInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBManager {
    /**
     * Database file name given to the helper; a different value would open a separate database
     * file.
     */
    private final String DBNAME = "video_info_db";
    /**
     * volatile lets other threads see a fully constructed instance once the double-checked lock
     * below has published it.
     */
    private static volatile DBManager mInstance;
    /**
     * Set in the constructor; both database getters recreate it with the same name if it is ever
     * null.
     */
    private MyOpenHelper openHelper;
    private Context context;

    private DBManager() {
        context = BaseApplication.getInstance();
        openHelper = new MyOpenHelper(context, DBNAME, null);
    }

    //单例模式
    public static DBManager getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating a manager.
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取可写数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new MyOpenHelper(context, DBNAME, null);
        }
        // The first open may create the database, or upgrade it through MyOpenHelper.onUpgrade
        // when the schema version has risen.
        return openHelper.getWritableDatabase();
    }

    /**
     * 获取可读数据库
     */
    private SQLiteDatabase getReadableDatabase() {
        if (openHelper == null) {
            openHelper = new MyOpenHelper(context, DBNAME, null);
        }
        return openHelper.getReadableDatabase();
    }

    /***************************************************** 视频信息表操作 ********************************************************************/
    /**
     * 插入视频信息
     *
     * @param info
     */
    public void insertVideoInfo(VideoInfo info) {
        // A new DaoMaster and session are built on every call, so entities returned by earlier
        // calls are not tracked by this session.
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        VideoInfoDao videoInfoDao = daoSession.getVideoInfoDao();
        videoInfoDao.insert(info);
    }

    /**
     * 删除视频信息
     *
     * @param info
     */
    public void deleteVideoInfo(VideoInfo info) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        VideoInfoDao videoInfoDao = daoSession.getVideoInfoDao();
        // greenDAO deletes by the entity's key, so info must carry the Id of a stored row.
        videoInfoDao.delete(info);
    }

    /**
     * 更新视频信息
     *
     * @param info
     */
    public void updateVideoInfo(VideoInfo info) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        VideoInfoDao videoInfoDao = daoSession.getVideoInfoDao();
        // Like delete, update finds the row by info's key.
        videoInfoDao.update(info);
    }

    /**
     * 查找所有的本地保存视频信息
     *
     * @return
     */
    public List<VideoInfo> queryVideoList() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        VideoInfoDao videoInfoDao = daoSession.getVideoInfoDao();
        QueryBuilder<VideoInfo> qb = videoInfoDao.queryBuilder();
        // An empty table yields an empty list, not null.
        qb.orderAsc(VideoInfoDao.Properties.Id);
        return qb.list();
    }


    /**
     * 根据vid判断是否存在VideoInfo中
     *
     * @param vid
     */
    public boolean isHasVideoByVid(int vid) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        VideoInfoDao videoInfoDao = daoSession.getVideoInfoDao();
        QueryBuilder<VideoInfo> qb = videoInfoDao.queryBuilder();
        // The sort order does not matter here; any number of rows with this VideoId, e.g. two rows
        // for vid 5, gives a size above zero and so true.
        qb.orderAsc(VideoInfoDao.Properties.Id).where(VideoInfoDao.Properties.VideoId.eq(vid));
        List<VideoInfo> infoList = qb.list();
        return infoList.size() > 0;
    }

    /**
     * 根据视频名称查找视频
     *
     * @param videoTitle
     * @return
     */
    public VideoInfo queryVideoListByTitle(String videoTitle) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        VideoInfoDao videoInfoDao = daoSession.getVideoInfoDao();
        QueryBuilder<VideoInfo> qb = videoInfoDao.queryBuilder();
        qb.orderAsc(VideoInfoDao.Properties.Id).where(VideoInfoDao.Properties.VideoTitle.eq(videoTitle));
        List<VideoInfo> list = qb.list();
        // When several rows share a title, the one with the lowest Id is returned because of the
        // ascending sort.
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


    /***************************************************** 下载列表操作 ********************************************************************/

    /**
     * 插入下载
     *
     * @param list
     */
    public void insertDownList(DownList list) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DownListDao downListDao = daoSession.getDownListDao();
        downListDao.insert(list);
    }

    /**
     * 删除下载
     *
     * @param list
     */
    public void deleteDownList(DownList list) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DownListDao downListDao = daoSession.getDownListDao();
        downListDao.delete(list);
    }

    /**
     * 更新
     *
     * @param list
     */
    public void updateDownList(DownList list) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DownListDao downListDao = daoSession.getDownListDao();
        downListDao.update(list);
    }

    /**
     * 查找所有的下载条目
     *
     * @return
     */
    public List<DownList> queryDownList() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DownListDao downListDao = daoSession.getDownListDao();
        QueryBuilder<DownList> qb = downListDao.queryBuilder();
        qb.orderAsc(DownListDao.Properties.Id);
        return qb.list();
    }

    /**
     * 根据vid和itemId判断有没有该条目
     *
     * @param vid
     * @param itemId
     */
    public boolean isHasDownByVidAndItemId(int vid, int itemId) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DownListDao downListDao = daoSession.getDownListDao();
        QueryBuilder<DownList> qb = downListDao.queryBuilder();
        //多条件查询
        qb.orderAsc(DownListDao.Properties.Id).
                where(DownListDao.Properties.VideoId.eq(vid)).where(DownListDao.Properties.ItemId.eq(itemId));
        List<DownList> downList = qb.list();
        return downList.size() > 0;
    }

    /**
     * 根据vid和itemId查询下载条目
     *
     * @param vid
     * @param itemId
     * @return
     */
    public DownList queryDownListByVidAndItemId(int vid, int itemId) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DownListDao downListDao = daoSession.getDownListDao();
        QueryBuilder<DownList> qb = downListDao.queryBuilder();
        //多条件查询
        qb.orderAsc(DownListDao.Properties.Id).
                where(DownListDao.Properties.VideoId.eq(vid)).where(DownListDao.Properties.ItemId.eq(itemId));
        List<DownList> downList = qb.list();
        // No match returns null; with duplicates, the row with the lowest Id wins.
        if (downList.size() > 0) {
            return downList.get(0);
        }
        return null;
    }


    /**
     * Finds the download entry whose VideoTitle and ItemName both equal the arguments. It returns
     * the lowest-Id match, or null when none exists.
     */
    public DownList queryDownListByTitleAndItemTitle(String videoTitle,String itemTitle){
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DownListDao downListDao = daoSession.getDownListDao();
        QueryBuilder<DownList> qb = downListDao.queryBuilder();
        qb.orderAsc(DownListDao.Properties.Id)
                .where(DownListDao.Properties.VideoTitle.eq(videoTitle)).where(DownListDao.Properties.ItemName.eq(itemTitle));
        List<DownList> list = qb.list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 查找正在下载的
     *
     * @return
     */
    public List<DownList> queryDownloadingList() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        DownListDao downListDao = daoSession.getDownListDao();
        QueryBuilder<DownList> qb = downListDao.queryBuilder();
        // Only entries whose ItemStatus is exactly 0 are returned, in Id order.
        qb.orderAsc(DownListDao.Properties.Id).
                where(DownListDao.Properties.ItemStatus.eq(0));
        return qb.list();
    }

}
