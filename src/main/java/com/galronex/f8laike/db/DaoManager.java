/*
 * Serves greenDAO access to two separate SQLite databases, GOODS_DB and SKU_DB, through one
 * eagerly created singleton. Each database gets its own DaoMaster, built on first request from a
 * writable DevOpenHelper, and its own DaoSession built from that master. init must supply the
 * Application before the first master is built, because it is the helpers' Context. The
 * constructor turns on SQL logging for non-release builds. closeDaoSession drops both sessions but
 * keeps the masters, so the next session request reuses the open database.
 */
package com.galronex.f8laike.db;

import android.app.Application;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.greendao.gen.DaoMaster;
import com.galronex.f8laike.greendao.gen.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 管理类
 */
public class DaoManager {
    private static final String TAG = "DaoManager";
    //数据库名称
    private static final String DB_NAME = "GOODS_DB";
    private static final String DB_SKU_NAME = "SKU_DB";
    /**
     * The instance is created when the class loads, so getInstance never returns null. The getters
     * still depend on init having run.
     */
    private static volatile DaoManager manager = new DaoManager();
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private DaoMaster mSkuDaoMaster;
    private DaoSession mSkuDaoSession;
    private Application mApplication;

    public static DaoManager getInstance() {
        return manager;
    }

    private DaoManager() {
        setDebug();
    }

    /**
     * Call this before any master or session getter. Each master is built once, so calling init
     * again later does not change a database that is already open.
     */
    public void init(Application application) {
        mApplication = application;
    }

    /**
     * 判断是否有存在数据库，如果没有则创建
     */
    public DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            // The null argument is the cursor factory. getWritableDatabase creates or opens the
            // GOODS_DB file at this point, on the calling thread.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mApplication, DB_NAME, null);
            mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return mDaoMaster;
    }

    /**
     * 判断是否有存在数据库，如果没有则创建
     */
    public DaoMaster getSkuDaoMaster() {
        if (mSkuDaoMaster == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mApplication, DB_SKU_NAME, null);
            mSkuDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return mSkuDaoMaster;
    }

    /**
     * 完成对数据库的添加、删除、修改、查询操作，仅仅是一个接口
     */
    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            if (mDaoMaster == null) {
                mDaoMaster = getDaoMaster();
            }
            // A new session is made only while mDaoSession is null, so repeated calls share one
            // session and its entity cache until closeDaoSession runs.
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }

    /**
     * 完成对数据库的添加、删除、修改、查询操作，仅仅是一个接口
     */
    public DaoSession getSkuDaoSession() {
        if (mSkuDaoSession == null) {
            if (mSkuDaoMaster == null) {
                mSkuDaoMaster = getSkuDaoMaster();
            }
            // This is the same pattern as getDaoSession, but built on the SKU master, so its
            // entities are stored in SKU_DB.
            mSkuDaoSession = mSkuDaoMaster.newSession();
        }
        return mSkuDaoSession;
    }

    /**
     * 非正式版本打开输出日志
     */
    public void setDebug() {
        // The constructor runs this once. Later calls read isRelease again but can only switch the
        // flags on, never off.
        if (!ApiConstants.isRelease) {
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
        }
    }

    /**
     * 关闭数据库
     */
    public void closeConnection() {
        closeHelper();
        closeDaoSession();
    }

    public void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
    }

    /**
     * clear empties each session's cache before the reference is dropped. Since the masters stay
     * cached, the next get call builds a fresh session on the same database.
     */
    public void closeDaoSession() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
        if (mSkuDaoSession != null) {
            mSkuDaoSession.clear();
            mSkuDaoSession = null;
        }
    }
}
