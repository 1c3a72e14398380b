/*
 * Declares the presenter, view and model roles for one screen that lists, fetches, saves, updates,
 * sends, accepts and deletes records, with lookups for display names, filter options, channel,
 * warehouse, goods and prices. Presenter methods return void, so their results can reach the
 * screen only through View callbacks. Those callbacks take the same types the Model's RxJava
 * Observables emit: for example, the List<DisplayNameEntity> from Model.getDisplayNames matches
 * View.showDisplayNames. Model calls that emit FormNullEntity have no View method that accepts
 * that type.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Presenter is tied to this contract's View through the IXDBasePresenter type parameter, so an
 * implementation can call only the View callbacks declared below.
 */
public interface IYcckdContract {

    interface Presenter extends IXDBasePresenter<View> {
        void getDisplayNames(String names);

        /**
         * These arguments do not line up with Model.getCommonFilter, which takes filterId, an int
         * filterType, page, keyword and isAuthorize. An implementation must build that call rather
         * than forward these values; pageSize, reload, isDates and isCache have no counterpart
         * there.
         */
        void getCommonFilter(String filterType, int page, int pageSize, String reload, boolean isDates, boolean isCache);

        void getQudaoInfo(String channel);

        void getWarehouseInfo(String warehouse);

        /**
         * The Model version takes page before loadindex and filterId before typeId, the reverse of
         * this order, so passing arguments by position would swap them. customerInfo is not sent
         * to the Model and reappears as the second argument of View.showGoodsDetailList, so it
         * must be carried across the asynchronous call.
         */
        void getGoodsDetailList(int loadindex, int page, String typeId, String filterId, String field,
                                String startTime, String endTime, String reloadDate, String Position, String Reload, String IsCache,
                                String goodsId, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean customerInfo);

        /**
         * isAuthorize is a boolean here but a String in the Model, reloadDate fills the Model's
         * cacheDate, and unitType has no Model parameter. View.showGoodsPriceList takes the
         * emitted SyShowPriceListEntity together with a separate boolean.
         */
        void getGoodPriceList(String companyId, String goodsIds, String reloadDate, String customerId, boolean isAuthorize,
                              String position, String reload, String isCache, String warehouseId, String priceType,
                              String unitType);

        /**
         * The Model emits a WholesaleSaveBean, the type that View.showSaveSuccess accepts.
         */
        void savePhckd(String phckdForm, String isAuthorize);

        /**
         * Every paging and filter value travels as a String, page and pageSize included, so two
         * swapped arguments still compile. The emitted MatchListBean matches only
         * View.showRejectedList.
         */
        void getPhckdPageList(String page, String pageSize, String keyword, String goodsKeyword, String startDate, String endDate,
                              String search, String type, String orderType, String isAuthorize, String stock, String status);

        /**
         * The emitted WholesaleDetailBean matches View.showRejectedDetail, which also needs a
         * rejectedType string besides the bean.
         */
        void getPhckdDetail(String keyword, String isAuthorize, String isSend, String keySend);

        /**
         * This call and sendPhckd, acceptPhckd and deletePhckd map to Model calls that emit
         * FormNullEntity, a type no View method accepts.
         */
        void updateDetail(String keyword, String detailMessage);

        void sendPhckd(String keyword, String detailMessage, String isSend);

        void acceptPhckd(String keyword, String detailMessage, String isSend);

        void deletePhckd(String keyword);

        /**
         * Its Model counterpart returns WholesaleDetailBean like getPhckdDetail, so either result
         * fits the same detail callback.
         */
        void getPhtzdDetail(String keyword, String message, String isStart, String keyStart);
    }

    interface View extends IXDBaseView {
        void showErrorToast(String msg);

        void showErrorType(int errorType);

        void refreshDataFinish();

        void refreshDataNo();

        void resetDataNo();

        void refreshDataError();

        void hideLoading();

        void showLoading(String msg);

        void showSuccess(String success);

        void showSuccessDelete(String success);

        void showSuccessFinish(String success);

        void showDisplayNames(List<DisplayNameEntity> entityList);

        void getCommonFilterSuccess(CommonFilterEntity filterResult);

        void getCommonFilterDefault(CommonFilterEntity filterResult);

        void showQudaoInfo(WholesaleChannelBean bean);

        void showWarehouseInfo(MatchWarehouseInfoBean warehouseBean);

        /**
         * customerInfo has the same type as the last argument of Presenter.getGoodsDetailList,
         * which is how the goods result is paired with its customer.
         */
        void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean customerInfo);

        void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isShowPrice);

        void showSaveSuccess(WholesaleSaveBean bean);

        void showRejectedList(MatchListBean bean);

        void showRejectedDetail(WholesaleDetailBean bean, String rejectedType);

        /**
         * Although named like a getter, this is a void View method: it receives a
         * RejectedTypeEntity rather than supplying one.
         */
        void getRejectedType(RejectedTypeEntity bean);

        void showToast(String msg);

        void updateResult();
    }

    /**
     * Each call returns an RxJava Observable instead of a value, so results and errors reach the
     * subscriber through onNext and onError.
     */
    interface Model extends IXDModel {
        Observable<List<DisplayNameEntity>> getDisplayNames(String names);

        Observable<CommonFilterEntity> getCommonFilter(String filterId, int filterType, int page, String keyword, boolean isAuthorize);

        Observable<WholesaleChannelBean> getQudaoInfo(String channel);

        Observable<MatchWarehouseInfoBean> getWarehouseInfo(String warehouse);

        Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int loadindex, String filterId, String typeId, String field,
                                                           String startTime, String endTime, String reloadDate, String Position, String Reload, String IsCache,
                                                           String goodsId);

        Observable<SyShowPriceListEntity> getGoodPriceList(String companyId, String goodsIds, String cacheDate, String customerId,
                                                           String isAuthorize, String position, String reload, String isCache,
                                                           String warehouseId, String priceType);

        Observable<WholesaleSaveBean> savePhckd(String phckdForm, String isAuthorize);

        Observable<MatchListBean> getPhckdPageList(String page, String pageSize, String keyword, String goodsKeyword, String startDate, String endDate,
                                                   String search, String type, String orderType, String isAuthorize, String stock, String status);

        Observable<WholesaleDetailBean> getPhckdDetail(String keyword, String isAuthorize, String isSend, String keySend);

        Observable<FormNullEntity> updateDetail(String keyword, String detailMessage);

        Observable<FormNullEntity> sendPhckd(String keyword, String detailMessage, String isSend);

        Observable<FormNullEntity> acceptPhckd(String keyword, String detailMessage, String isSend);

        Observable<FormNullEntity> deletePhckd(String keyword);

        Observable<WholesaleDetailBean> getPhtzdDetail(String keyword, String message, String isStart, String keyStart);
    }
}
