/*
 * Binds greenDAO access objects for GoodsDetailBean and SkuDetailBean to one database session. The
 * constructor prepares a private config copy per DAO, builds each DAO on that copy and registers
 * it by entity class. clear() then empties both entity caches.
 */
package com.galronex.f8laike.greendao.gen;

import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.db.SkuDetailBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig goodsDetailBeanDaoConfig;
    private final DaoConfig skuDetailBeanDaoConfig;

    private final GoodsDetailBeanDao goodsDetailBeanDao;
    private final SkuDetailBeanDao skuDetailBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from the shared map entry. The map
        // must hold configs for both DAO classes, or clone is called on null and throws.
        goodsDetailBeanDaoConfig = daoConfigMap.get(GoodsDetailBeanDao.class).clone();
        goodsDetailBeanDaoConfig.initIdentityScope(type);

        skuDetailBeanDaoConfig = daoConfigMap.get(SkuDetailBeanDao.class).clone();
        skuDetailBeanDaoConfig.initIdentityScope(type);

        // Both configs must be ready by this point, since each DAO is built on its own config
        // together with this session.
        goodsDetailBeanDao = new GoodsDetailBeanDao(goodsDetailBeanDaoConfig, this);
        skuDetailBeanDao = new SkuDetailBeanDao(skuDetailBeanDaoConfig, this);

        registerDao(GoodsDetailBean.class, goodsDetailBeanDao);
        registerDao(SkuDetailBean.class, skuDetailBeanDao);
    }
    
    /**
     * Once cleared, previously loaded entities are no longer cached, so later loads read from the
     * database and return new instances.
     */
    public void clear() {
        goodsDetailBeanDaoConfig.clearIdentityScope();
        skuDetailBeanDaoConfig.clearIdentityScope();
    }

    public GoodsDetailBeanDao getGoodsDetailBeanDao() {
        return goodsDetailBeanDao;
    }

    public SkuDetailBeanDao getSkuDetailBeanDao() {
        return skuDetailBeanDao;
    }

}
