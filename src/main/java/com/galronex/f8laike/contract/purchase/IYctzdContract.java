/*
 * Declares the presenter, view and model roles for a screen that lists, fetches, saves, updates,
 * sends, cancels, deletes and executes records, with lookups for display names, filter options,
 * channel, warehouse, goods and prices. Presenter methods are void, so results reach the screen
 * only through View callbacks whose parameter types match what the Model's RxJava Observables
 * emit. Several presenter calls carry arguments that their Model counterparts lack or order
 * differently, so an implementation must map each call explicitly rather than forward it.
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
 * The nested View interface is the type argument of Presenter's IXDBasePresenter, which limits
 * presenter output to the callbacks declared there.
 */
public interface IYctzdContract {

    interface Presenter extends IXDBasePresenter<View> {
        void getDisplayNames(String names);

        /**
         * Model.getCommonFilter takes filterId, an int filterType, page, keyword and isAuthorize
         * instead. None of pageSize, reload, isDates or isCache has a matching Model parameter.
         */
        void getCommonFilter(String filterType, int page, int pageSize, String reload, boolean isDates, boolean isCache);

        void getQudaoInfo(String channel);

        void getWarehouseInfo(String warehouse);

        /**
         * Model.getGoodsDetailList expects page before loadindex and filterId before typeId.
         * customerInfo skips the Model and is handed back through View.showGoodsDetailList, so it
         * must be kept until the Observable emits.
         */
        void getGoodsDetailList(int loadindex, int page, String typeId, String filterId, String field,
                                String startTime, String endTime, String reloadDate, String Position, String Reload, String IsCache,
                                String goodsId, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean customerInfo);

        /**
         * The boolean isAuthorize becomes a String in the Model, reloadDate becomes cacheDate, and
         * unitType has no Model parameter.
         */
        void getGoodPriceList(String companyId, String goodsIds, String reloadDate, String customerId, boolean isAuthorize,
                              String position, String reload, String isCache, String warehouseId, String priceType,
                              String unitType);

        /**
         * The emitted WholesaleSaveBean matches View.showSaveSuccess.
         */
        void saveYctzd(String yctzdForm, String isAuthorize);

        /**
         * startType sits between stock and status, and all thirteen parameters are Strings, so
         * moving one compiles silently but sends the wrong values. The emitted MatchListBean
         * matches View.showRejectedList.
         */
        void getYctzdPageList(String page, String pageSize, String keyword, String goodsKeyword, String startDate, String endDate,
                              String search, String type, String orderType, String isAuthorize, String stock, String startType,
                              String status);

        /**
         * The emitted WholesaleDetailBean matches View.showRejectedDetail, which additionally
         * takes a rejectedType string.
         */
        void getYctzdDetail(String keyword, String message, String isSend, String keySend);

        void updateDetail(String keyword, String detailMessage);

        /**
         * remark has no parameter in Model.sendYctzd, which takes only keyword, detailMessage,
         * isSend and sendType, so remark cannot reach the Model through that call.
         */
        void sendYctzd(String keyword, String detailMessage, String isSend, String sendType, String remark);

        /**
         * Emits FormNullEntity from the Model, a type no View method accepts, as do updateDetail,
         * deleteYctzd and executeYctzd.
         */
        void cancelYctzd(String keyword, String detailMessage, String isSend);

        void deleteYctzd(String keyword);

        /**
         * Unlike getYctzdDetail, whose Model call emits a WholesaleDetailBean, this one emits
         * FormNullEntity and carries no result data to the View.
         */
        void executeYctzd(String keyword, String message, String isStart);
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
         * The second argument has the same type as the customerInfo passed to
         * Presenter.getGoodsDetailList, which links the result to its request.
         */
        void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean customerInfo);

        void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isShowPrice);

        void showSaveSuccess(WholesaleSaveBean bean);

        void showRejectedList(MatchListBean bean);

        void showRejectedDetail(WholesaleDetailBean bean, String rejectedType);

        /**
         * A void callback despite its getter-like name: the View receives the RejectedTypeEntity.
         */
        void getRejectedType(RejectedTypeEntity bean);

        void showToast(String msg);

        void updateResult();

    }

    /**
     * Every method returns an RxJava Observable, so values and errors arrive through the
     * subscriber's onNext and onError rather than as return values.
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

        Observable<WholesaleSaveBean> saveYctzd(String yctzdForm, String isAuthorize);

        Observable<MatchListBean> getYctzdPageList(String page, String pageSize, String keyword, String goodsKeyword, String startDate, String endDate,
                                                   String search, String type, String orderType, String isAuthorize, String stock, String startType,
                                                   String status);

        Observable<WholesaleDetailBean> getYctzdDetail(String keyword, String message, String isSend, String keySend);

        Observable<FormNullEntity> updateDetail(String keyword, String detailMessage);

        /**
         * Carries sendType but, unlike Presenter.sendYctzd, has no remark parameter.
         */
        Observable<FormNullEntity> sendYctzd(String keyword, String detailMessage, String isSend, String sendType);

        Observable<FormNullEntity> cancelYctzd(String keyword, String detailMessage, String isSend);

        Observable<FormNullEntity> deleteYctzd(String keyword);

        /**
         * Emits FormNullEntity, whereas getYctzdDetail emits a WholesaleDetailBean.
         */
        Observable<FormNullEntity> executeYctzd(String keyword, String message, String isStart);
    }
}
