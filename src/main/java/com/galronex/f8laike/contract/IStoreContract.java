/*
 * Declares the contract for seven store and goods statistics lists, all paged with int pageNo and
 * pageSize. Each Presenter request pairs with a Model method that returns an Observable of its
 * entity and with a View show method that takes that entity. Loading, toast, error-type and
 * refresh callbacks are shared by all seven.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.GoodsAnallysisCategoryEntity;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.GuidRankEntity;
import com.galronex.f8laike.entity.StoreAnalysisEntity;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.entity.StoreSkuDetailBean;
import com.galronex.f8laike.entity.StoreXiaoLiangMingXiEntity;

import io.reactivex.Observable;

public interface IStoreContract {
    interface Presenter extends IXDBasePresenter<View> {

        /**
         * getXiaoshouMingXiList and getStoreAnalysisList share one parameter list ending in
         * sortField; the rank and SKU requests take no sort field.
         */
        void getXiaoshouMingXiList(String startDate, String endDate, String storeId, int pageNo, int pageSize, String keyword, String sortField);

        void getStoreAnalysisList(String startDate, String endDate, String storeId, int pageNo, int pageSize, String keyword, String sortField);

        /**
         * The two goods-analysis requests take only paging and a keyword, with no date range or
         * store id.
         */
        void getGoodsAnalysisSingleList(int pageNo, int pageSize, String keyword);

        void getGoodsAnalysisCategoryList(int pageNo, int pageSize, String keyword);

        void getStoreRankList(String startDate, String endDate, String storeId, int pageNo, int pageSize, String keyword);

        void getGuidRankList(String startDate, String endDate, String storeId, int pageNo, int pageSize, String keyword);

        /**
         * Paired with Model.getSkuDetailList, which takes the same arguments in the same order,
         * ending with goodsId.
         */
        void getSkuDetail(String startDate, String endDate, String storeId, int pageNo, int pageSize, String keyword, String goodsId);

    }

    interface View extends IXDBaseView {
        void showXiaoShouMingXiList(StoreXiaoLiangMingXiEntity entity);

        void showStoreAnalysisList(StoreAnalysisEntity entity);

        void showGoodsAnalysisSingleList(GoodsAnallysisSingleEntity entity);

        void showGoodsAnalysisCategoryList(GoodsAnallysisCategoryEntity entity);

        void showStoreRankList(StoreRankEntity entity);

        void showGuidRankList(GuidRankEntity entity);

        void showSkuDetailList(StoreSkuDetailBean entity);

        void showLoading(String msg);

        void hideLoading();

        void showErrorType(int errorType);

        void showToast(String msg);

        /**
         * These four callbacks carry no count or page, so the choice between them is made by
         * whoever calls them.
         */
        void resetDataNo();

        void refreshDataNo();

        void refreshDataError();

        void refreshDataFinish();
    }

    /**
     * The Model methods here keep the Presenter's argument order exactly, unlike the task
     * contracts, where some orders differ.
     */
    interface Model extends IXDModel {
        Observable<StoreXiaoLiangMingXiEntity> getXiaoshouMingXiList(String startDate, String endDate, String storeId,
                                                                     int pageNo, int pageSize, String keyword, String sortField);

        Observable<StoreAnalysisEntity> getStoreAnalysisList(String startDate, String endDate, String storeId,
                                                             int pageNo, int pageSize, String keyword, String sortField);

        Observable<GoodsAnallysisSingleEntity> getGoodsAnalysisSingleList(int pageNo, int pageSize, String keyword);

        Observable<GoodsAnallysisCategoryEntity> getGoodsAnalysisCategoryList(int pageNo, int pageSize, String keyword);

        Observable<StoreRankEntity> getStoreRankList(String startDate, String endDate, String storeId, int pageNo, int pageSize, String keyword);

        Observable<GuidRankEntity> getGuidRankList(String startDate, String endDate, String storeId, int pageNo, int pageSize, String keyword);

        Observable<StoreSkuDetailBean> getSkuDetailList(String startDate, String endDate, String storeId,
                                                        int pageNo, int pageSize, String keyword, String goodsId);

    }
}
