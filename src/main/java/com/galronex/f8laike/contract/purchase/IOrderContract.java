/*
 * Declares the MVP contract for the Jorder screens. Its Model queries suppliers, Qudao info,
 * prices, goods details, the Jorder list and detail, and posts save, delete, approve and stop
 * actions, each as an RxJava Observable. Results pair by type: getJorderPageList yields the
 * PurchaseOrderEntity for showOrderList, getJorderDetail the WholesaleDetailBean for
 * getOrderDetail, and getWarehouseInfo the SupplierBean for showWarehouseInfo. The Presenter is
 * bound to this View and returns nothing, so results come back only through those callbacks.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseOrderEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IOrderContract {

    interface Model extends IXDModel {

        /**
         * Despite the name, this returns a SupplierBean and filters by activeSwitch, keyword and
         * status as well as id.
         */
        Observable<SupplierBean> getWarehouseInfo(String id,String activeSwitch,String keyword,String status);

        Observable<WholesaleChannelBean> getQudaoInfo(String id);

        /**
         * Eleven Strings, ending with status and mode. Presenter.getGoodPriceList has neither, so
         * those two are not passed through that method's parameters.
         */
        Observable<SyShowPriceListEntity> getGoodPriceList(String goodsId, String skuId, String warehouseId, String channelId, String price, String unitId, String key, String beginDate, String endDate,String status, String mode);

        Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int size, String keyword, String sortField, String sortOrder, String chnnelId, String typeId, String warehouseId, String brandId, String supplierId, String skuId,String status, String min);

        /**
         * goodctId is an eleventh filter after sortOrder, and the result type is
         * PurchaseOrderEntity rather than the MatchListBean used by the other purchase lists.
         */
        Observable<PurchaseOrderEntity> getJorderPageList(String page, String size, String keyword, String startDate, String endDate,
                                                          String status, String customerId, String key, String sortField, String sortOrder,String goodctId);

        /**
         * status is a fifth parameter after redColor.
         */
        Observable<WholesaleDetailBean> getJorderDetail(String id, String state, String key, String redColor,String status);

        Observable<List<DisplayNameEntity>> getDisplayNames(String key);

        Observable<CommonFilterEntity> getCommonFilter(String typeKey, int page, int size, String keyword, boolean isReset);

        Observable<FormNullEntity> updateDetail(String id, String json);

        Observable<WholesaleSaveBean> saveJorderApp(String id, String json);

        Observable<FormNullEntity> deleteJorder(String id);

        Observable<FormNullEntity> approveJorder(String id, String paramName2, String paramName3);

        Observable<FormNullEntity> stopJorder(String id, String cancelType, String cancelReason);

    }

    interface View extends IXDBaseView {

        void showErrorType(int type);

        void showErrorToast(String err);

        void showLoading(String name);

        void hideLoading();

        void showToast(String msg);

        void showOrderList(PurchaseOrderEntity entity);

        void showWarehouseInfo(SupplierBean entity);

        void showQudaoInfo(WholesaleChannelBean entity);

        void showSaveSuccess(WholesaleSaveBean entity);

        void showGoodsPriceList(SyShowPriceListEntity entity, boolean isThree);

        void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean);

        /**
         * A View callback despite its get prefix; it receives the detail and an extra usable
         * String.
         */
        void getOrderDetail(WholesaleDetailBean entity, String usable);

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

    interface Presenter extends IXDBasePresenter<View> {

        void getJorderPageList(String page, String size, String keyword, String startDate, String endDate,
                               String status, String warehouseId, String channelId, String orderBy, String order,String supplierId);

        /**
         * The fifth parameter is named startDate here but status in Model.getJorderDetail.
         */
        void getJorderDetail(String id, String type, String cancelType, String cancelReason, String startDate);

        void getDisplayNames(String types);

        void getCommonFilter(String key, int startDate, int endDate, String deptId, boolean reset, boolean isDefault);

        void updateDetail(String id, String data);

        void deleteJorder(String id);

        /**
         * The four parameters match Model.getWarehouseInfo by name and order, and the SupplierBean
         * result goes to showWarehouseInfo.
         */
        void getWarehouseInfo(String id,String activeSwitch,String keyword,String status);

        /**
         * rkjb and rkrq sit where Model.approveJorder has paramName2 and paramName3.
         */
        void approveJorder(String id, String rkjb, String rkrq);

        void stopJorder(String id, String cancelType, String cancelReason);

        //获取批发商品详情
        void getGoodsDetailList(int page, int size, String filter, String brand, String model, String color,
                                String specification, String warehouseId, String channelId,
                                String supplierId, String sort, String orderby,
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsBean,String deptId);

        //批量获取商品价格明细
        void getGoodPriceList(String id, String skuId, String warehouseId, String channelId, boolean resetSelected, String pricingMode, String sku,
                              String key, String beginDate, String endDate);

        void getQudaoInfo(String id);

        /**
         * The result type WholesaleSaveBean is the one View.showSaveSuccess takes.
         */
        void saveJorderApp(String url, String data);
    }
}
