/*
 * Declares a contract of three requests, each a Presenter method that matches a Model method of
 * identical name and parameters. The Model methods return Observables of SalesAnalysisEntity,
 * VipRatio and RetailEntity. Results come back through one success callback per request on the
 * View, beside toast and loading callbacks and the addNetCount/deleteNetCount pair.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.RetailEntity;
import com.galronex.f8laike.entity.SalesAnalysisEntity;
import com.galronex.f8laike.entity.VipRatio;

import io.reactivex.Observable;

public interface ISuperVersionCenterContract {
    interface Presenter extends IXDBasePresenter<View> {

        /**
         * 获取零售价登记分析
         *
         * @param startDate
         * @param endDate
         */
        public void getSalesCompAnalysis(String startDate, String endDate);

        /**
         * 会员消费占比
         *
         * @param startDate
         * @param endDate
         */
        public void getVipConsumptionRatio(String startDate, String endDate, String keyWord, int showType, int cycleType, String storeId);

        /**
         * 获取零售价登记分析
         *
         * @param startDate
         * @param endDate
         */
        public void getRetail(String startDate, String endDate, String goodsId, int pageNo, int pageSize, String storeId);

    }

    /**
     * addNetCount and deleteNetCount carry no arguments, so any counter behind them is kept by the
     * View implementation.
     */
    interface View extends IXDBaseView {
        /**
         * 添加网络
         */
        void addNetCount();

        /**
         * 删除网络
         */
        void deleteNetCount();

        /**
         * 获取零售价登记分析成功
         *
         * @param retailEntity
         */
        void getgetSalesCompAnalysisSuccess(SalesAnalysisEntity retailEntity, String lastYear);

        /**
         * 会员消费占比成功
         *
         * @param VipFgxEntity
         */
        void getVipConsumptionRatioSuccess(VipRatio VipFgxEntity);

        /**
         * 零售价登记列表成功
         *
         * @param RetailEntity
         */
        void getRetailSuccess(RetailEntity RetailEntity);

        /**
         * 显示提示
         *
         * @param msg
         */
        void showToast(String msg);

        /**
         * 显示加载dialog
         *
         * @param msg
         */
        void showLoading(String msg);

        /**
         * 隐藏加载dialog
         */
        void hideLoading();

    }

    interface Model extends IXDModel {
        /**
         * Takes only the date range, yet the View success callback also takes a lastYear string
         * that neither this method nor the Presenter passes, so the presenter has to produce it
         * itself.
         */
        Observable<SalesAnalysisEntity> getSalesCompAnalysis(String startDate, String endDate);

        /**
         * showType and cycleType are plain ints with no constants defined in this contract, and
         * keyWord sits before them, matching the Presenter parameter for parameter.
         */
        Observable<VipRatio> getVipConsumptionRatio(String startDate, String endDate, String keyWord, int showType, int cycleType, String storeId);

        /**
         * Paged with int pageNo and pageSize and filtered by goodsId and storeId; the result
         * reaches View.getRetailSuccess.
         */
        Observable<RetailEntity> getRetail(String startDate, String endDate, String goodsId, int pageNo, int pageSize, String storeId);
    }
}
