/*
 * Fetches four paged ranking and analysis lists for stores, guides and goods by passing the
 * UserManager token and tenant id, the page index, the page size and a facade string straight to
 * the RetrofitManager service. The methods keep no state; each reads the current user values when
 * it is called.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.contract.IRankContract;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.MenDianDetailAnalysisEntity;
import com.galronex.f8laike.entity.MenDianGuidRankEntity;
import com.galronex.f8laike.entity.MenDianRankEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class RankModel implements IRankContract.Model{
    @Override
    public Observable<MenDianRankEntity> getStoreRankList(int currentIndex, int pageSize, String facade) {
        return RetrofitManager.getInstance().getService().getMenDianStoreRankList(UserManager.getUserToken(), UserManager.getUserxTenantId(), currentIndex,pageSize,facade);
    }

    @Override
    public Observable<MenDianDetailAnalysisEntity> getStoreAnalysisList(int currentIndex, int pageSize, String facade) {
        return RetrofitManager.getInstance().getService().getStoreDetailAnalysisList(UserManager.getUserToken(), UserManager.getUserxTenantId(), currentIndex, pageSize, facade);
    }

    @Override
    public Observable<MenDianGuidRankEntity> getGuidRankList(int currentIndex, int pageSize, String facade) {
        return RetrofitManager.getInstance().getService().getMenDianGuidRankList(UserManager.getUserToken(), UserManager.getUserxTenantId(), currentIndex, pageSize, facade);
    }

    @Override
    public Observable<GoodsAnallysisSingleEntity> getGoodsAnalysisSingleList(int currentIndex, int pageSize, String facade) {
        // Only this call adds a fifth value: "1" when
        // BaseApplication.mInstance.hasSYHomePermission is true at call time, otherwise "0".
        return RetrofitManager.getInstance().getService().getGoodsAnalysisSingleList(UserManager.getUserToken(), UserManager.getUserxTenantId(), currentIndex, pageSize, facade, BaseApplication.mInstance.hasSYHomePermission?"1":"0");
    }
}
