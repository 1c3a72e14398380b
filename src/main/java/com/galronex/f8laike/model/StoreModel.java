/*
 * Fetches store, guide and goods analytics through the service of RetrofitManager.getInstance().
 * Each method puts the user token and tenant id, read from UserManager at call time, ahead of its
 * own arguments and forwards them unchanged. Six of the seven methods also append "1" or "0" from
 * BaseApplication.mInstance.hasSYHomePermission. That flag is read when the call is made, so a
 * change to it affects the next request without rebuilding the model.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.contract.IStoreContract;
import com.galronex.f8laike.entity.GoodsAnallysisCategoryEntity;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.GuidRankEntity;
import com.galronex.f8laike.entity.StoreAnalysisEntity;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.entity.StoreSkuDetailBean;
import com.galronex.f8laike.entity.StoreXiaoLiangMingXiEntity;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

public class StoreModel implements IStoreContract.Model {

    /**
     * The flag is "1" when hasSYHomePermission is true and "0" otherwise; it follows the paging
     * arguments and sort.
     */
    @Override
    public Observable<StoreRankEntity> getStoreRankList(String startTime, String endTime, String keyword, int currentPage, int pageSize, String sort) {
        return RetrofitManager.getInstance().getService().getStoreRankList(UserManager.getUserToken(),UserManager.getUserxTenantId(),startTime,endTime,keyword,currentPage,pageSize,sort,BaseApplication.mInstance.hasSYHomePermission ? "1" : "0");
    }

    /**
     * Unlike the other requests here, this one appends no permission flag; the caller's sign fills
     * the final argument instead.
     */
    @Override
    public Observable<StoreAnalysisEntity> getStoreAnalysisList(String startTime, String endTime, String id, int currentPage, int pageSize, String sort, String sign) {
        return RetrofitManager.getInstance().getService().getStoreAnalysisList(UserManager.getUserToken(),UserManager.getUserxTenantId(),startTime,endTime,id,currentPage,pageSize,sort,sign);
    }

    @Override
    public Observable<StoreXiaoLiangMingXiEntity> getXiaoshouMingXiList(String type, String startTime, String endTime, int currentPage, int pageSize, String orderNo, String orderType) {
        return RetrofitManager.getInstance().getService().getXiaoshouMingXiList(UserManager.getUserToken(),UserManager.getUserxTenantId(),type,startTime,endTime,currentPage,pageSize,orderNo,orderType,BaseApplication.mInstance.hasSYHomePermission ? "1" : "0");
    }

    /**
     * The service receives beginDate, endDate, spmc, page, limit, spbm, and then the permission
     * flag.
     */
    @Override
    public Observable<StoreSkuDetailBean> getSkuDetailList(String beginDate, String endDate, String spmc, int page, int limit, String spbm, String sort) {
        return RetrofitManager.getInstance().getService().getSkuDetailList(UserManager.getUserToken(),UserManager.getUserxTenantId(),beginDate,endDate,spmc,page,limit,spbm,BaseApplication.mInstance.hasSYHomePermission ? "1" : "0");
    }

    @Override
    public Observable<GuidRankEntity> getGuidRankList(String beginDate, String endDate, String zt, int page, int limit, String fx) {
        return RetrofitManager.getInstance().getService().getGuidRankList(UserManager.getUserToken(),UserManager.getUserxTenantId(),beginDate,endDate,zt,page,limit,fx,BaseApplication.mInstance.hasSYHomePermission ? "1" : "0");
    }

    /**
     * Only paging and sort vary here, since no date range is sent, unlike the rank and detail
     * queries above.
     */
    @Override
    public Observable<GoodsAnallysisSingleEntity> getGoodsAnalysisSingleList(int page, int limit, String sort) {
        return RetrofitManager.getInstance().getService().getGoodsAnalysisSingleList(UserManager.getUserToken(),UserManager.getUserxTenantId(),page,limit,sort,BaseApplication.mInstance.hasSYHomePermission ? "1" : "0");
    }

    @Override
    public Observable<GoodsAnallysisCategoryEntity> getGoodsAnalysisCategoryList(int page, int limit, String sort) {
        return RetrofitManager.getInstance().getService().getGoodsAnalysisCategoryList(UserManager.getUserToken(),UserManager.getUserxTenantId(),page,limit,sort,BaseApplication.mInstance.hasSYHomePermission ? "1" : "0");
    }
}
