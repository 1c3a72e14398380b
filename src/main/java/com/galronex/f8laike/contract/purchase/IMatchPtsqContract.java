/*
 * Declares the MVP contract for the Ptsq screens. Its Model exposes lookups (warehouse, Qudao
 * info, stock, prices, goods details, display names, filters) and the Ptsq list, detail, save,
 * delete, accept and revoke actions, each returning an RxJava Observable. The View receives each
 * result type through its own callback, plus loading, toast, error and refresh hooks. The
 * Presenter offers void counterparts for the Model calls, so a screen drives everything through
 * the Presenter and learns outcomes only through the View.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IMatchPtsqContract {

    /**
     * No method returns a plain value; every result or failure is delivered through the returned
     * Observable.
     */
    interface Model extends IXDModel {

        Observable<MatchWarehouseBean> getWarehouseInfo(String id);

        Observable<WholesaleChannelBean> getQudaoInfo(String id);

        Observable<MatchStockInfoBean> getStockInfo(String id);

        Observable<SyShowPriceListEntity> getGoodPriceList(String goodsId, String skuId, String warehouseId, String channelId, String price, String unitId, String key, String beginDate, String endDate, String mode);

        /**
         * Paging arrives as int page and size. The result pairs with View.showGoodsDetailList,
         * which also takes a detail DataBean that this call does not carry.
         */
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int size, String keyword, String sortField, String sortOrder, String chnnelId, String typeId, String warehouseId, String brandId, String supplierId, String skuId, String min);

        Observable<MatchListBean> getPtsqPageList(String page, String size, String keyword, String startDate, String endDate,
                                                  String status, String customerId, String key, String sortField, String sortOrder);

        /**
         * Returns the WholesaleDetailBean type that View.showRejectedDetail receives. The String
         * usable passed with it there is not part of this call's result type.
         */
        Observable<WholesaleDetailBean> getPtsqDetail(String id, String state, String key, String redColor);

        Observable<List<DisplayNameEntity>> getDisplayNames(String key);

        Observable<CommonFilterEntity> getCommonFilter(String typeKey, int page, int size, String keyword, boolean isReset);

        Observable<FormNullEntity> updateDetail(String id, String json);

        /**
         * Only this write returns a WholesaleSaveBean, the type of View.showSaveSuccess.
         * updateDetail, deletePtsq, acceptPtsq and revokePtsq yield FormNullEntity, so a caller
         * has no data back beyond success or failure.
         */
        Observable<WholesaleSaveBean> savePtsq(String id, String json);

        Observable<FormNullEntity> deletePtsq(String id);

        Observable<FormNullEntity> acceptPtsq(String id, String paramName2, String paramName3);

        Observable<FormNullEntity> revokePtsq(String id, String cancelType, String cancelReason);
    }

    /**
     * Besides result receivers, the View declares several argument-less hooks (updateResult,
     * refreshDataFinish, refreshDataNo, resetDataNo, refreshDataError) and message-only success
     * hooks.
     */
    interface View extends IXDBaseView {
        //显示商品详情列表
        public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean);

        void showErrorType(int type);

        void showErrorToast(String err);

        void showLoading(String name);

        void hideLoading();

        void showToast(String msg);

        //批量调价
        void showGoodsPriceList(SyShowPriceListEntity entity, boolean isThree);

        void showWarehouse(MatchWarehouseBean entity);

        void showQudaoInfo(WholesaleChannelBean entity);

        /**
         * The int type travels with the result, yet Model.getStockInfo takes only an id, so type
         * is not part of the model request.
         */
        void showStockInfo(MatchStockInfoBean entity, int type);

        void showSaveSuccess(WholesaleSaveBean entity);

        void getRejectedType(RejectedTypeEntity entity);

        void showRejectedList(MatchListBean entity);

        void showRejectedDetail(WholesaleDetailBean entity, String usable);

        void showDisplayNames(List<DisplayNameEntity> list);

        /**
         * The View has two receivers for a CommonFilterEntity. Presenter.getCommonFilter carries
         * the isDefault flag that sits alongside reset.
         */
        void getCommonFilterSuccess(CommonFilterEntity entity);

        void getCommonFilterDefault(CommonFilterEntity entity);

        void updateResult();

        void showSuccess(String msg);

        void showSuccessDelete(String msg);

        void showSuccessFinish(String msg);

        void refreshDataFinish();

        void refreshDataNo();

        void resetDataNo();

        void refreshDataError();

    }

    /**
     * Typed with the View declared in this interface, so an implementation answers through exactly
     * these callbacks.
     */
    interface Presenter extends IXDBasePresenter<View> {
        //获取批发商品详情
        void getGoodsDetailList(int page, int size, String filter, String brand, String model, String color,
                                String specification, String warehouseId, String channelId,
                                String supplierId, String sort, String orderby,
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsBean);

        //批量获取商品价格明细
        void getGoodPriceList(String id, String skuId, String warehouseId, String channelId, boolean resetSelected, String pricingMode, String sku,
                              String key, String beginDate, String endDate, String mode);

        void getWarehouseInfo(String id);

        void getQudaoInfo(String id);

        void getStockInfo(String goodsId, int type);

        void savePtsq(String url, String data);

        void getPtsqPageList(String page, String size, String keyword, String startDate, String endDate,
                             String status, String warehouseId, String channelId, String orderBy, String order);

        /**
         * The last two parameters are named cancelType and cancelReason, while
         * Model.getPtsqDetail's are key and redColor.
         */
        void getPtsqDetail(String id, String type, String cancelType, String cancelReason);

        void getDisplayNames(String types);

        void getCommonFilter(String key, int startDate, int endDate, String deptId, boolean reset, boolean isDefault);

        void updateDetail(String id, String data);

        void deletePtsq(String id);

        /**
         * rkjb and rkrq occupy the positions of Model.acceptPtsq's paramName2 and paramName3.
         */
        void acceptPtsq(String id, String rkjb, String rkrq);

        void revokePtsq(String id, String cancelType, String cancelReason);


    }
}
