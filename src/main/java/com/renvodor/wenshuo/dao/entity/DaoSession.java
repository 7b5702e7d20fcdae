package com.renvodor.wenshuo.dao.entity;

import java.util.Map;

import org.a.a.c.d_2;
import org.a.a.c_2;
import org.a.a.d.a_2;

public class DaoSession extends c_2 {

    private final a_2 downListDaoConfig;
    private final a_2 videoInfoDaoConfig;

    private final DownListDao downListDao;
    private final VideoInfoDao videoInfoDao;

    public DaoSession(org.a.a.b.a_2 db, d_2 type, Map<Class<? extends org.a.a.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // If DownListDao was not registered in DaoMaster, get returns null and this line throws
        // NullPointerException.
        downListDaoConfig = daoConfigMap.get(DownListDao.class).a();
        downListDaoConfig.a(type);

        videoInfoDaoConfig = daoConfigMap.get(VideoInfoDao.class).a();
        videoInfoDaoConfig.a(type);

        downListDao = new DownListDao(downListDaoConfig, this);
        videoInfoDao = new VideoInfoDao(videoInfoDaoConfig, this);

        // Keyed by entity class, one DAO per entity; a new entity needs its config, DAO and
        // registration added here.
        registerDao(DownList.class, downListDao);
        registerDao(VideoInfo.class, videoInfoDao);
    }
    
    public void clear() {
        downListDaoConfig.c();
        videoInfoDaoConfig.c();
    }

    public DownListDao getDownListDao() {
        return downListDao;
    }

    public VideoInfoDao getVideoInfoDao() {
        return videoInfoDao;
    }

}
