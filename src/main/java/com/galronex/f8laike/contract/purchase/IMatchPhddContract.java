/*
 * Declares the MVP contract for the Phdd screens as three nested interfaces. The Model's every
 * method returns an RxJava Observable, the View is a set of void callbacks, and the Presenter is
 * bound to that View through IXDBasePresenter. Result types pair Model queries with View
 * receivers: getPhddPageList yields the MatchListBean that showRejectedList takes, and
 * getPhddDetail yields the WholesaleDetailBean that showRejectedDetail takes. Likewise,
 * getWarehouseInfo feeds showWarehouse, and savePhdd yields the WholesaleSaveBean for
 * showSaveSuccess. Presenter methods return nothing, so results reach the screen only through View
 * callbacks.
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

public interface IMatchPhddContract {

    /**
     * Each method returns an Observable rather than a value, so a caller gets the data, or an
     * error, only by subscribing.
     */
    interface Model extends IXDModel {

        Observable<MatchWarehouseBean> getWarehouseInfo(String id);

        Observable<WholesaleChannelBean> getQudaoInfo(String id);

        Observable<MatchStockInfoBean> getStockInfo(String id);

        /**
         * All ten filters, including price and the date range, travel as Strings. The result type,
         * SyShowPriceListEntity, is what View.showGoodsPriceList receives.
         */
        Observable<SyShowPriceListEntity> getGoodPriceList(String goodsId, String skuId, String warehouseId, String channelId, String price, String unitId, String key, String beginDate, String endDate, String mode);

        Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int size, String keyword, String sortField, String sortOrder, String chnnelId, String typeId,
                                                           String warehouseId, String brandId, String supplierId, String skuId, String min);

        /**
         * Here page and size are Strings, while getGoodsDetailList takes them as ints.
         */
        Observable<MatchListBean> getPhddPageList(String page, String size, String keyword, String startDate, String endDate,
                                                  String status, String customerId, String key, String sortField, String sortOrder);

        Observable<WholesaleDetailBean> getPhddDetail(String id, String state, String key, String redColor);

        Observable<List<DisplayNameEntity>> getDisplayNames(String key);

        Observable<CommonFilterEntity> getCommonFilter(String typeKey, int page, int size, String keyword, boolean isReset);

        /**
         * updateDetail and savePhdd both send the id plus a String body named json. Only savePhdd
         * yields a payload; the update, delete, accept and revoke calls yield FormNullEntity.
         */
        Observable<FormNullEntity> updateDetail(String id, String json);

        Observable<WholesaleSaveBean> savePhdd(String id, String json);

        Observable<FormNullEntity> deletePhdd(String id);

        Observable<FormNullEntity> acceptPhdd(String id, String paramName2, String paramName3);

        Observable<FormNullEntity> revokePhdd(String id, String cancelType, String cancelReason);
    }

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
         * Model.getStockInfo takes only an id, so the int type here is not part of the request.
         * Presenter.getStockInfo takes a matching int type of its own.
         */
        void showStockInfo(MatchStockInfoBean entity, int type);

        void showSaveSuccess(WholesaleSaveBean entity);

        void getRejectedType(RejectedTypeEntity entity);

        void showRejectedList(MatchListBean entity);

        void showRejectedDetail(WholesaleDetailBean entity, String usable);

        void showDisplayNames(List<DisplayNameEntity> list);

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
     * Bound to IMatchPhddContract.View, the callback set declared above.
     */
    interface Presenter extends IXDBasePresenter<IMatchPhddContract.View> {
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

        void savePhdd(String url, String data);

        /**
         * At the same positions as Model.getPhddPageList, the names differ: warehouseId and
         * channelId here against customerId and key there. Check the implementing class before
         * assuming a one-to-one mapping.
         */
        void getPhddPageList(String page, String size, String keyword, String startDate, String endDate,
                             String status, String warehouseId, String channelId, String orderBy, String order);

        void getPhddDetail(String id, String type, String cancelType, String cancelReason);

        void getDisplayNames(String types);

        /**
         * These two ints are named startDate and endDate, while Model.getCommonFilter takes int
         * page and size in the same positions.
         */
        void getCommonFilter(String key, int startDate, int endDate, String deptId, boolean reset, boolean isDefault);

        void updateDetail(String id, String data);

        void deletePhdd(String id);

        /**
         * rkjb and rkrq sit where Model.acceptPhdd has paramName2 and paramName3.
         */
        void acceptPhdd(String id, String rkjb, String rkrq);

        void revokePhdd(String id, String cancelType, String cancelReason);


    }
}
