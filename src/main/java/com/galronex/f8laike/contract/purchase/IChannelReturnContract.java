/*
 * Declares the MVP contract for channel return documents in the purchase module. The Presenter,
 * tied to this View through IXDBasePresenter<View>, calls a Model request, receives its Observable
 * result, and hands it to a View callback. For example, getChannelPageList emits a ChannelListBean
 * for showRejectedList, and getKehuInfo a WholesaleInfoBean for showKehuInfo. Here
 * sendChannelReturn and deleteChannel emit ChannelSendBean, not FormNullEntity, but no View
 * callback takes ChannelSendBean. What reaches the screen from them therefore goes through message
 * callbacks such as showSendSuccess.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.ChannelSendBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 采购模块-契约类-渠道退货
 */
public interface IChannelReturnContract {
    /**
     * Observable-returning requests. List, detail and lookup calls take their filters and paging
     * as strings. sendChannelReturn and executeChannel share a status and fail_reason signature
     * but emit different types, ChannelSendBean and FormNullEntity respectively. getGoodPriceList
     * takes no nodeName.
     */
    interface Model extends IXDModel{
        /**
         * 常用条件筛选列表
         */
        Observable<CommonFilterEntity> getCommonFilter(String filter, int page, int limit, String keywords, boolean noDefault);
        /**
         * 显示名称控制接口
         */
        Observable<List<DisplayNameEntity>> getDisplayNames(String type);
        // 采购-渠道
        Observable<WholesaleChannelBean> getQudaoInfo(String nodeName);
        // 零售客户
        Observable<WholesaleInfoBean> getKehuInfo(String nodeName);
        // 列表
        Observable<ChannelListBean> getChannelPageList(String nodeName, String operation, String keyword, String state, String start_time, String mi_customer_id, String type, String end_time, String page,
                                                       String page_size, String order, String sort);
        // 单据详情
        Observable<WholesaleDetailBean> getChannelDetail(String nodeName, String operation, String id, String page, String page_size, String type);
        // 提交
        Observable<ChannelSendBean> sendChannelReturn(String nodeName, String status, String fail_reason);
        // 提交
        Observable<FormNullEntity> executeChannel(String nodeName, String status, String fail_reason);
        // 删除
        Observable<ChannelSendBean> deleteChannel(String nodeName);
        // 保存
        Observable<WholesaleSaveBean> saveChannel(String nodeName, String params);
        // 商品价格列表
        Observable<SyShowPriceListEntity> getGoodPriceList(String hashid, String ysgs_id, String unique_id, String mi_warehouse_id, String max, String min, String order_type,
                                                           String current_time, String unusual_orders, String inc_zero);
        // 零售商品详情列表
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int pageSize, String nodeName, String filter, String keyword, String search_type, String sort_type,
                                                           String mi_warehouse_id, String ysgs_id, String unique_id, String current_time, String unusual_orders);
        /**
         * Sends a detail change as one params string and emits FormNullEntity.
         */
        Observable<FormNullEntity> updateDetail(String nodeName, String params);

    }

    /**
     * Screen callbacks, all void. They take entities, message strings, an int error type, or no
     * arguments, as the refresh and reset signals do.
     */
    interface View extends IXDBaseView{
        /**
         * 常用条件筛选列表
         */
        void getCommonFilterSuccess(CommonFilterEntity bean);
        /**
         * Uses the same CommonFilterEntity type as getCommonFilterSuccess, so the two are told
         * apart by which method is invoked.
         */
        void getCommonFilterDefault(CommonFilterEntity bean);
        /**
         * 显示名称控制接口
         */
        void showDisplayNames(List<DisplayNameEntity> list);
        // 渠道
        void showQudaoInfo(WholesaleChannelBean resultBean);
        // 零售客户
        void showKehuInfo(WholesaleInfoBean resultBean);
        // 列表
        void showRejectedList(ChannelListBean resultBean);
        // 单据详情
        void showRejectedDetail(WholesaleDetailBean resultBean, String type);
        // 商品价格列表
        void showGoodsPriceList(SyShowPriceListEntity resultBean, boolean noDefault);
        // 零售商品详情列表
        void showGoodsDetailList(SyGoodsDetailEntity resultBean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean entity);
        // 拒绝类型
        void getRejectedType(RejectedTypeEntity resultBean);
        // 保存成功，重设数据并刷新
        void refreshDataFinish();
        // 保存成功，刷新
        void refreshDataNo();
        // 保存成功，刷新
        void refreshDataError();
        // 保存成功，设置数据
        void resetDataNo();
        // 保存
        void showSaveSuccess(WholesaleSaveBean resultBean);
        // 提交成功，更新数据并刷新
        void updateResult();
        // 提交并反馈成功，跳转至列表页
        void showSendSuccess(String msg);
        // 加载框
        void showLoading(String msg);
        // 隐藏加载框
        void hideLoading();
        // 错误toast
        void showErrorToast(String msg);
        // common
        void showToast(String msg);
        /**
         * showSuccess, showSuccessFinish, showSuccessDelete and showSendSuccess each take just a
         * message string; the method called, not the payload, marks which outcome occurred.
         */
        void showSuccess(String msg);
        void showSuccessFinish(String msg);
        void showSuccessDelete(String msg);
        /**
         * An error arrives as an int code; no code values are defined in this contract.
         */
        void showErrorType(int errortype);
    }

    /**
     * All calls return void and report through View. getCommonFilter adds exit_img and swaps the
     * Model's noDefault for showDefault. getGoodPriceList adds showDefault, which pairs with the
     * noDefault flag on View.showGoodsPriceList. getGoodsDetailList takes the detail-row entity
     * that View.showGoodsDetailList passes back, since the Model request does not carry it.
     */
    interface Presenter extends IXDBasePresenter<View>{
        /**
         * 常用条件筛选列表
         */
        void getCommonFilter(String filter, int page, int limit, String keywords, boolean exit_img, boolean showDefault);
        /**
         * 显示名称控制接口
         */
        void getDisplayNames(String type);
        // 列表
        void getChannelPageList(String nodeName, String operation, String keyword, String state, String start_time, String mi_customer_id, String type, String end_time,
                                String page, String page_size, String order, String sort);
        // 单据详情
        void getChannelDetail(String nodeName, String operation, String id, String page, String page_size, String type);
        // 提交
        void sendChannelReturn(String nodeName, String status, String fail_reason);
        // 提交
        void executeChannel(String nodeName, String status, String fail_reason);
        // 删除
        void deleteChannel(String nodeName);
        // 保存
        void saveChannel(String nodeName, String params);
        // 商品价格列表
        void getGoodPriceList(String hashid, String ysgs_id, String unique_id, String mi_warehouse_id, boolean showDefault, String max, String min, String order_type,
                              String current_time, String unusual_orders, String inc_zero);
        // 零售商品详情列表
        void getGoodsDetailList(int page, int pageSize, String nodeName, String filter, String keyword, String search_type, String sort_type,
                                String mi_warehouse_id, String ysgs_id, String unique_id, String current_time, String unusual_orders,
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean entity);
        // 删除商品
        void updateDetail(String nodeName, String params);
        // 渠道
        void getQudaoInfo(String nodeName);
        // 零售客户
        void getKehuInfo(String nodeName);
    }
}
