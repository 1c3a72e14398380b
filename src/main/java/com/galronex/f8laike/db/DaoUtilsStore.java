/*
 * Gives out two lazily built CommonDaoUtils wrappers from one lazily created store. One wraps the
 * goods DAO from DaoManager's GOODS_DB session; the other wraps the SKU DAO from its SKU_DB
 * session. Each wrapper is created once behind a double-checked lock and then returned on every
 * call. The DAO is fetched from DaoManager only on that first call, so DaoManager.init must
 * already have run.
 */
package com.galronex.f8laike.db;

import com.galronex.f8laike.greendao.gen.GoodsDetailBeanDao;
import com.galronex.f8laike.greendao.gen.SkuDetailBeanDao;
import com.galronex.f8laike.utils.CommonDaoUtils;

public class DaoUtilsStore {

    private CommonDaoUtils<GoodsDetailBean> mUserDaoUtils;

    private CommonDaoUtils<SkuDetailBean> mSkuDaoUtils;

    private static DaoUtilsStore instance;

    public static DaoUtilsStore getInstance() {
        // The check outside the lock lets calls after creation skip synchronising. The check
        // inside stops two racing first callers from each creating a store.
        if (instance == null) {
            //使用同步锁,保证只创建一个实例
            synchronized (DaoUtilsStore.class) {
                //单例
                if(instance == null){
                    instance = new DaoUtilsStore();
                }
            }
        }
        return instance;
    }
    private DaoUtilsStore() {}

    public CommonDaoUtils<GoodsDetailBean> getUserDaoUtils() {
        if (mUserDaoUtils == null) {
            // Both getters lock on this store. A first call here can therefore wait behind a first
            // call to getSkuDaoUtils.
            synchronized (this) {
                if (mUserDaoUtils == null) {
                    // On the first call this can open GOODS_DB through DaoManager, on the caller's
                    // thread.
                    GoodsDetailBeanDao goodsDetailBeanDao = DaoManager.getInstance().getDaoSession()
                            .getGoodsDetailBeanDao();
                    mUserDaoUtils = new CommonDaoUtils<>
                            (GoodsDetailBean.class, goodsDetailBeanDao);
                }
            }
        }
        return mUserDaoUtils;
    }

    public CommonDaoUtils<SkuDetailBean> getSkuDaoUtils() {
        if (mSkuDaoUtils == null) {
            synchronized (this) {
                if (mSkuDaoUtils == null) {
                    // Goods and SKU rows come from different sessions and so live in different
                    // database files.
                    SkuDetailBeanDao skuDetailBeanDao = DaoManager.getInstance().getSkuDaoSession()
                            .getSkuDetailBeanDao();
                    mSkuDaoUtils = new CommonDaoUtils<>
                            (SkuDetailBean.class, skuDetailBeanDao);
                }
            }
        }
        return mSkuDaoUtils;
    }

}
