/*
 * Builds the DAOs for one session. For each of the two entity types it copies the master's
 * DaoConfig, gives the copy its own identity scope, constructs the DAO on it and registers it
 * under the entity class.
 */
package com.renvodor.wenshuo.dao.entity;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig downListDaoConfig;
    private final DaoConfig videoInfoDaoConfig;

    private final DownListDao downListDao;
    private final VideoInfoDao videoInfoDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same master map.
        downListDaoConfig = daoConfigMap.get(DownListDao.class).clone();
        downListDaoConfig.initIdentityScope(type);

        videoInfoDaoConfig = daoConfigMap.get(VideoInfoDao.class).clone();
        videoInfoDaoConfig.initIdentityScope(type);

        downListDao = new DownListDao(downListDaoConfig, this);
        videoInfoDao = new VideoInfoDao(videoInfoDaoConfig, this);

        registerDao(DownList.class, downListDao);
        registerDao(VideoInfo.class, videoInfoDao);
    }
    
    public void clear() {
        // Empties both identity caches so later loads read rows from the database again instead of
        // returning objects already held.
        downListDaoConfig.clearIdentityScope();
        videoInfoDaoConfig.clearIdentityScope();
    }

    public DownListDao getDownListDao() {
        return downListDao;
    }

    public VideoInfoDao getVideoInfoDao() {
        return videoInfoDao;
    }

}
