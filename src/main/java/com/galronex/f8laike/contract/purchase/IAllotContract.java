/*
 * Defines the model, view and presenter roles for channel transfer orders: paging the list,
 * loading and updating an order, saving, submitting, accepting, rejecting, executing and deleting
 * it, plus lookups for channel-partner details, bound warehouses, goods, price lists, display
 * names and filter dictionaries. Model calls return Observables and Presenter calls return void,
 * so outcomes come back only through View callbacks. Several Presenter methods take extra
 * arguments that the Model call lacks and that reappear in a View callback, so an implementation
 * has to keep those values across the asynchronous call.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.ChannelAllotDeleteBean;
import com.galronex.f8laike.entity.bean.ChannelAllotInfoBean;
import com.galronex.f8laike.entity.bean.ChannelAllotListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IAllotContract {
    interface Model extends IXDModel {
        //渠道调拨列表
        Observable<ChannelAllotListBean> getChannelPageList(String search, String order, String sort, String status, String content, String deptmentType, String dateRangeStart, String dateRangeEnd, String page, String limit, String type, String customerId);
        //通用过滤获取
        Observable<CommonFilterEntity> getCommonFilter(String dictType , int page, int size, String search, boolean isCommon);
        //商品及价格联动
        Observable<List<DisplayNameEntity>> getDisplayNames(String structuresDn);
        //渠道商信息
        Observable<ChannelAllotInfoBean> getQudaoInfo(String name);
        //绑定的仓库
        Observable<MatchWarehouseInfoBean> getWarehouseInfo(String name);
        //保存调拨单据
        Observable<WholesaleSaveBean> saveChannel(String content,String supplierId);
        //更新调拨单据
        Observable<FormNullEntity> updateDetail(String branchId, String content);
        //调拨渠道 - 商品信息搜索
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNo, int pageSize, String order, String sort, String status, String content, String deptmentType, String dateRangeStart, String dateRangeEnd, String page, String limit,  String type);
        //根据大类获取价格策略
        Observable<SyShowPriceListEntity> getGoodPriceList(String search, String order, String sort, String status, String content, String deptmentType, String dateRangeStart, String dateRangeEnd, String categoryId, String page);
        //调拨单据 - 获取单据信息
        Observable<WholesaleDetailBean> getChannelDetail(String name, String search, String order, String sort, String status, String content);
        //调拨单 - 删除
        Observable<ChannelAllotDeleteBean> deleteChannelAllot(String branchId);
        //调拨单 - 拒绝
        Observable<FormNullEntity> revokeChannel(String productId, String search, String order);
        //调拨单 -同意
        Observable<FormNullEntity> acceptChannel(String productId, String search, String order);
        //调拨 - 保存并提交
        Observable<FormNullEntity> sendChannel(String productId, String search, String order);
        //调拨 - 执行
        Observable<FormNullEntity> executeChannel(String productId, String search, String order);


    }

    interface View extends IXDBaseView {
        void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity);
        void getRejectedType(RejectedTypeEntity rejectedTriggerSetting);
        void showRejectedList(ChannelAllotListBean channelAllotListBean);
        void refreshDataNo();
        void refreshDataError();
        void showErrorType(int errorId);
        void refreshDataFinish();
        void showToast(String message);
        void showLoading(String msg);
        void hideLoading();
        void showDisplayNames(List<DisplayNameEntity> displayNames);
        void showQudaoInfo(ChannelAllotInfoBean channelAllotInfoBean);
        /**
         * type echoes the second argument of Presenter.getWarehouseInfo; Model.getWarehouseInfo
         * takes only the name.
         */
        void showWarehouseInfo(MatchWarehouseInfoBean matchWarehouse, int type);
        void updateResult();
        void resetDataNo();
        void showSaveSuccess(WholesaleSaveBean common);
        /**
         * Receives the detail beside a status String, and getChannelDetail likewise takes a status
         * argument that it shares with the Model call.
         */
        void showRejectedDetail(WholesaleDetailBean detail, String status);
        /**
         * goodsBean is the same type the caller hands to Presenter.getGoodsDetailList, and the
         * Model call does not take it, so the bean being looked up travels beside the search
         * result.
         */
        void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailListEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsBean);
        /**
         * The argument order differs from Presenter.getGoodPriceList, where isValidate comes
         * fourth and isfirst comes last; here first comes before isValidate, so the two booleans
         * must not be swapped when they are passed on.
         */
        void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean first, boolean isValidate);
        /**
         * Receives the same entity type as getCommonFilterSuccess; Presenter.getCommonFilter has
         * an isDefault flag that Model.getCommonFilter lacks, so any choice between the two
         * callbacks rests on the Presenter side.
         */
        void getCommonFilterDefault(CommonFilterEntity commonFilterEntity);
        void showErrorToast(String netError);
        void showSuccessDelete(String msg);
        void showSuccessFinish(String msg);
        void showSuccess(String msg);
    }


    /**
     * getCommonFilter, getWarehouseInfo, getGoodsDetailList and getGoodPriceList add arguments for
     * the View; every other method keeps its Model parameter list.
     */
    interface Presenter extends IXDBasePresenter<View> {
        void getChannelPageList(String search, String order, String sort, String status, String content, String deptmentType, String dateRangeStart, String dateRangeEnd, String page, String limit, String type, String customerId);
        void getCommonFilter(String dictType , int page, int size, String search,boolean isAll,boolean isDefault);
        void getDisplayNames(String structuresDn);
        void getQudaoInfo(String name);
        void getWarehouseInfo(String name, int type);
        void saveChannel(String content, String supplierId);
        void updateDetail(String branchId, String content);
        void getChannelDetail(String name, String search, String order, String sort, String status, String content);
        void deleteChannelAllot(String branchId);
        void revokeChannel(String productId, String search, String order);
        void acceptChannel(String productId, String search, String order);
        void sendChannel(String productId, String search, String order);
        void executeChannel(String productId, String search, String order);
        /**
         * Takes both the int pageNo and pageSize and the String page and limit, matching the Model
         * call, plus goodsBean.
         */
        void getGoodsDetailList(int pageNo, int pageSize, String order, String sort, String status, String content, String deptmentType, String dateRangeStart, String dateRangeEnd, String page, String limit , String type,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsBean);
        /**
         * isValidate sits between status and content, which shifts every later argument one place
         * compared with Model.getGoodPriceList, so positional calls must be checked against both
         * signatures.
         */
        void getGoodPriceList(String search, String order, String sort, String status, boolean isValidate, String content, String deptmentType, String dateRangeStart, String dateRangeEnd, String categoryId, String page, boolean isfirst);
    }

}
