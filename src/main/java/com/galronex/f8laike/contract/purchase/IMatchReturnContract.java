/*
 * Declares the MVP contract for the Ptrkd screens, with RxJava Observables from the Model, void
 * callbacks on the View, and a Presenter bound to that View. Results pair by type:
 * getWarehouseInfo yields the MatchWarehouseInfoBean for showWarehouseInfo, and getPtrkdPageList
 * the MatchListBean for showRejectedList. Both getPtrkdDetail and getPttzdDetail yield the
 * WholesaleDetailBean that showRejectedDetail takes, and savePtrkd yields the WholesaleSaveBean
 * for showSaveSuccess. A screen calls Presenter methods and sees outcomes only through the View,
 * including the GoodsReturnInfoBean passed to showErrorReturn.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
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

public interface IMatchReturnContract {

    interface Model extends IXDModel {

        /**
         * Returns MatchWarehouseInfoBean, the type View.showWarehouseInfo takes.
         */
        Observable<MatchWarehouseInfoBean> getWarehouseInfo(String id);

        Observable<WholesaleChannelBean> getQudaoInfo(String id);

        Observable<SyShowPriceListEntity> getGoodPriceList(String goodsId, String skuId, String warehouseId, String channelId, String price, String unitId, String key, String beginDate, String endDate, String mode);

        Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int size, String keyword, String sortField, String sortOrder, String chnnelId, String typeId, String warehouseId, String brandId, String supplierId, String skuId, String min);

        /**
         * All thirteen filters are Strings, so numeric paging and dates are passed as text.
         */
        Observable<MatchListBean> getPtrkdPageList(String page, String size, String keyword, String startDate, String endDate,
                                                   String status, String customerId, String warehouseId, String orderBy, String order, String supplierId, String could, String name);

        Observable<WholesaleDetailBean> getPtrkdDetail(String id, String state, String key, String redColor);

        Observable<List<DisplayNameEntity>> getDisplayNames(String key);

        Observable<CommonFilterEntity> getCommonFilter(String typeKey, int page, int size, String keyword, boolean isReset);

        Observable<FormNullEntity> updateDetail(String id, String json);

        Observable<WholesaleSaveBean> savePtrkd(String id, String json);

        Observable<FormNullEntity> deletePtrkd(String id);

        /**
         * sendPtrkd and acceptPtrkd share the same shape, an id plus two Strings. acceptPtrkd
         * names its Strings cancelType and cancelReason.
         */
        Observable<FormNullEntity> sendPtrkd(String id, String paramName2, String paramName3);

        Observable<FormNullEntity> acceptPtrkd(String id, String cancelType, String cancelReason);

        /**
         * Takes the same four parameters as getPtrkdDetail and yields the same WholesaleDetailBean
         * type.
         */
        Observable<WholesaleDetailBean> getPttzdDetail(String id, String state, String key, String redColor);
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

        void showWarehouseInfo(MatchWarehouseInfoBean entity);

        void showQudaoInfo(WholesaleChannelBean entity);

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

        /**
         * Receives a GoodsReturnInfoBean, a type that no Model method in this contract returns
         * directly.
         */
        void showErrorReturn(GoodsReturnInfoBean entity);

    }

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

        void savePtrkd(String url, String data);

        /**
         * Also thirteen Strings, but the last three are named could, name and bank, while the
         * Model's are supplierId, could and name. Check the implementing class for how positions
         * map.
         */
        void getPtrkdPageList(String page, String size, String keyword, String startDate, String endDate,
                              String status, String warehouseId, String channelId, String orderBy, String order, String could,
                              String name, String bank);

        void getPtrkdDetail(String id, String type, String cancelType, String cancelReason);

        void getPttzdDetail(String id, String type, String cancelType, String cancelReason);

        void getDisplayNames(String types);

        /**
         * The ints are named startDate and endDate, while Model.getCommonFilter takes int page and
         * size there.
         */
        void getCommonFilter(String key, int startDate, int endDate, String deptId, boolean reset, boolean isDefault);

        void updateDetail(String id, String data);

        void deletePtrkd(String id);

        /**
         * rkjb and rkrq stand where Model.sendPtrkd has paramName2 and paramName3.
         */
        void sendPtrkd(String id, String rkjb, String rkrq);

        void acceptPtrkd(String id, String cancelType, String cancelReason);


    }
}
