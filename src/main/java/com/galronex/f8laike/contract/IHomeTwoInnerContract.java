/*
 * Declares the Model-View-Presenter contract for a home dashboard section with nine reports:
 * retail, ranking, customer debt, category sales, wholesale amount, regional sales, member
 * conversion, guide tasks and brand sales. Eight Model queries share the same date range, store,
 * paging and id parameters. Brand sales takes a type string instead of paging. The void Presenter
 * methods mirror the Model one for one, and each report has its own success callback in the View.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.BrandSalesEntity;
import com.galronex.f8laike.entity.BrandSalesResponseEntity;
import com.galronex.f8laike.entity.CategorySalesEntity;
import com.galronex.f8laike.entity.CustomerDebtEntity;
import com.galronex.f8laike.entity.GuiderTaskEntity;
import com.galronex.f8laike.entity.RankingEntity;
import com.galronex.f8laike.entity.RegionalSalesEntity;
import com.galronex.f8laike.entity.RetailEntity;
import com.galronex.f8laike.entity.VIPCountEntity;
import com.galronex.f8laike.entity.WholeSaleEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IHomeTwoInnerContract {

    interface Model extends IXDModel {
        /**
         * 零售数据
         */
        Observable<RetailEntity> getRetail(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId);

        /**
         * 排行榜
         */
        Observable<List<RankingEntity>> getRankingData(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId);

        /**
         * 客户欠款金额
         */
        Observable<List<CustomerDebtEntity>> getCustomerDebtData(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId);

        /**
         * 品类销售
         */
        Observable<List<CategorySalesEntity>> getCategorySalesData(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId);

        /**
         * 批发金额
         */
        Observable<WholeSaleEntity> getWholeSaleAmountData(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId);

        /**
         * 区域销售
         */
        Observable<RegionalSalesEntity> getRegionalSalesData(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId);

        /**
         *累计会员转化率
         */
        Observable<VIPCountEntity> getMemberShipConversionRateAmountData(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId);

        /**
         * 指导师任务
         */
        Observable<GuiderTaskEntity> getReportTGuiderTaskList(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId);

        /**
         * 品牌销售
         */
        Observable<BrandSalesResponseEntity> getBrandSalesData(String beginDate, String endDate, String storeId, String type);
    }

    interface View extends IXDBaseView {
        void hideLoading();
        void showLoading(String loadingText);
        void getRetailSuccess(RetailEntity entity);
        void getRankingSuccess(List<RankingEntity> entity);
        void getCustomerDebtSuccess(List<CustomerDebtEntity> entity);
        void getMemberShipConversionRateAmountDataSuccess(VIPCountEntity entity);
        void getCategorySalesSuccess(List<CategorySalesEntity> entity);
        /**
         * Takes a List of BrandSalesEntity, while the Model's getBrandSalesData emits a
         * BrandSalesResponseEntity, so the list must be taken out of the response before this is
         * called.
         */
        void getBrandSalesSuccess(List<BrandSalesEntity> entity);
        void getRegionalSalesDataSuccess(RegionalSalesEntity entity);
        void getReportTGuiderTaskListSuccess(GuiderTaskEntity entity);
        void getWholeSaleEntitySuccess(WholeSaleEntity entity);
        /**
         * addNetCount and deleteNetCount take no arguments and sit beside the loading callbacks.
         * If an implementation counts requests in flight with them, each addNetCount needs exactly
         * one deleteNetCount, on failure as well, or the count never returns to its start.
         */
        void addNetCount();
        void showToast(String toastMessage);
        void deleteNetCount();
    }

    interface Presenter extends IXDBasePresenter<View> {
        /**
         * The last parameter is named customerId here but goodsId in the Model. Both are Strings
         * in the same position, so nothing in the types keeps the two meanings apart.
         */
        void getRetail(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String customerId);
        void getRankingData(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String customerId);
        void getCustomerDebtData(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String customerId);
        void getMemberShipConversionRateAmountData(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String customerId);
        void getCategorySalesData(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String customerId);
        void getRegionalSalesData(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String customerId);
        void getReportTGuiderTaskList(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String customerId);
        void getWholeSaleAmountData(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String customerId);
        /**
         * The fourth argument is customerId here but type in the Model's getBrandSalesData, the
         * only query in this contract without a paging pair.
         */
        void getBrandSalesData(String beginDate, String endDate, String storeId, String customerId);
    }


}
