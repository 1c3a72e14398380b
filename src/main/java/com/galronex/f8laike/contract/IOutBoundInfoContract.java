/*
 * Declares the contract for a stock-out detail screen: looking up a stock-out by number, loading
 * filters, pricing and listing goods, removeThck and confirmThck, recording the stock-out, and
 * updating its details. Most Presenter methods mirror a Model method. The Presenter splits pricing
 * into a single call and a list call, and it carries a detail row that the Model does not take.
 * Results come back as Observables of beans that match the View's show callbacks, such as
 * WholesaleSaveBean for showSaveSuccess.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

/**
 * 契约类，定义了对应的View,Presenter
 *
 */

public interface IOutBoundInfoContract {
    public interface View extends IXDBaseView {

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showErrorType(int type);

        void resetDataNo();

        void refreshDataNo();

        void refreshDataFinish();

        void refreshDataError();

        void showSuccess(String message, int tag);

        void getCommonFilterSuccess(CommonFilterEntity entity);

        /**
         * searchStockOut takes no tag, yet showStockOut and showSuccess each receive an int tag
         * beside their result.
         */
        void showStockOut(WholesaleDetailBean entity, int tag);

        void showErrorToast(String msg);

        void showGoodsPriceList(SyShowPriceListEntity entity, boolean isLoadMore);

        void showGoodsPrice(SyShowPriceListEntity entity);

        void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsDetail);

        void showSaveSuccess(WholesaleSaveBean entity);

        void showSuccessDelete(String msg);

        void updateResult();

        void showSuccessFinish(String msg);
    }

    public interface Presenter extends IXDBasePresenter<View> {
        /**
         * The Model's getCommonFilter takes the same five parameters, including isLoadMore, and
         * yields the CommonFilterEntity that getCommonFilterSuccess receives.
         */
        void getCommonFilter(String target, int pageNum, int pageSize, String name, boolean isLoadMore);

        void searchStockOut(int pageNum, int pageSize, String number, String target);

        /**
         * No Model method has this name. getGoodPriceList is the Model's only source of
         * SyShowPriceListEntity, and showGoodsPrice receives that type without a load-more flag.
         */
        void getGoodPrice(String id, String basicUnitId, String salesmanId, String customerId);

        /**
         * Model.getGoodPriceList has no slot for isLoadMore. showGoodsPriceList takes a flag of
         * the same name beside the result.
         */
        void getGoodPriceList(String id, String basicUnitId, String salesmanId, String customerId, boolean isLoadMore);

        /**
         * The first twelve parameters match Model.getGoodsDetailList in order. The final DataBean
         * value has no Model slot, and showGoodsDetailList accepts a DataBean of that type beside
         * the SyGoodsDetailEntity.
         */
        void getGoodsDetailList(int page, int pageSize, String target, String id, String number, String customerId, String warehouseId, String id1, String id2, String salesmanId, String status, String keyword, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean value);

        void removeThck(String id);

        void confirmThck(String id, String reason, String fhck);

        /**
         * Matches Model.stockOutRecord, including isPrint, and its WholesaleSaveBean is the type
         * showSaveSuccess takes.
         */
        void stockOutRecord(String stockOutId, String target, boolean isPrint);

        /**
         * data is a single string and stockOutId names the record, as in Model.updateDetail. The
         * result is a FormNullEntity, and no View method takes that type.
         */
        void updateDetail(String stockOutId, String data);
    }

    public interface Model extends IXDModel {

        Observable<CommonFilterEntity> getCommonFilter(String target, int pageNum, int pageSize, String name, boolean isLoadMore);

        Observable<WholesaleDetailBean> searchStockOut(int pageNum, int pageSize, String number, String target);

        Observable<SyShowPriceListEntity> getGoodPriceList(String id, String basicUnitId, String salesmanId, String customerId);

        Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int pageSize, String target, String id, String number, String customerId, String warehouseId, String id1, String id2, String salesmanId, String status, String keyword);

        Observable<FormNullEntity> removeThck(String id);

        Observable<FormNullEntity> confirmThck(String id, String reason, String fhck);

        Observable<WholesaleSaveBean> stockOutRecord(String stockOutId, String target, boolean isPrint);

        Observable<FormNullEntity> updateDetail(String stockOutId, String data);
    }

}
