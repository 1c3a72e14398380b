/*
 * Declares the MVP contract for channel notice documents in the purchase module. A Presenter tied
 * to this View through IXDBasePresenter<View> turns screen actions into Model requests, each
 * returning an RxJava Observable, and forwards each emitted entity or message to a View callback.
 * This contract's list request has no state filter and yields ChannelNoticeListBean. Its
 * sendChannel takes an extra cancel_from argument, and it adds revokeChannel alongside sendChannel
 * and executeChannel, all three taking status and fail_reason strings. Paging in getCommonFilter
 * and getGoodsDetailList is int; elsewhere it is passed as strings.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 采购模块-契约类-渠道
 */
public interface IChannelNoticeContract {
    /**
     * Observable-returning requests. getChannelPageList takes keyword, dates, customer, type,
     * paging and sort strings, with no state argument. sendChannel, executeChannel and
     * revokeChannel all take status and fail_reason, but only sendChannel also takes cancel_from.
     * updateDetail posts a params string, while deleteChannel takes nodeName alone.
     * getGoodPriceList has no nodeName parameter.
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
        // 列表
        Observable<ChannelNoticeListBean> getChannelPageList(String nodeName, String operation, String keyword, String start_time, String mi_customer_id, String type, String end_time, String page,
                                                             String page_size, String order, String sort);
        // 单据详情
        Observable<WholesaleDetailBean> getChannelDetail(String nodeName, String operation, String id, String page, String page_size, String type);
        // 提交
        Observable<FormNullEntity> sendChannel(String nodeName, String status, String fail_reason, String cancel_from);
        // 提交
        Observable<FormNullEntity> executeChannel(String nodeName, String status, String fail_reason);
        // 呼叫中心-零售通知撤销--归还库存
        Observable<FormNullEntity> revokeChannel(String nodeName, String status, String fail_reason);
        // 保存
        Observable<WholesaleSaveBean> saveChannel(String nodeName, String params);
        // 删除一条明细单
        Observable<FormNullEntity> updateDetail(String nodeName, String params);
        // 删除一条明细单
        Observable<FormNullEntity> deleteChannel(String nodeName);

        // 商品价格列表
        Observable<SyShowPriceListEntity> getGoodPriceList(String hashid, String ysgs_id, String unique_id, String mi_warehouse_id, String max, String min, String order_type,
                                                           String current_time, String unusual_orders, String inc_zero);
        // 零售商品详情列表
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int pageSize, String nodeName, String filter, String keyword, String search_type, String sort_type,
                                                           String mi_warehouse_id, String ysgs_id, String unique_id, String current_time, String unusual_orders);

    }

    /**
     * Screen callbacks, all void. Results arrive as entities, message strings, an int error type,
     * or argument-less refresh and reset signals.
     */
    interface View extends IXDBaseView{
        /**
         * 常用条件筛选列表
         */
        void getCommonFilterSuccess(CommonFilterEntity bean);
        /**
         * Receives the same entity type as getCommonFilterSuccess, so the method invoked, not the
         * payload type, separates the default case.
         */
        void getCommonFilterDefault(CommonFilterEntity bean);
        /**
         * 显示名称控制接口
         */
        void showDisplayNames(List<DisplayNameEntity> list);

        // 渠道
        void showQudaoInfo(WholesaleChannelBean resultBean);
        // 列表
        void showRejectedList(ChannelNoticeListBean resultBean);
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
        // 加载框
        void showLoading(String msg);
        // 隐藏加载框
        void hideLoading();
        // 错误toast
        void showErrorToast(String msg);
        // common
        void showToast(String msg);
        /**
         * showSuccess, showSuccessFinish and showSuccessDelete share a single String parameter, so
         * an implementation tells them apart by which one is called.
         */
        void showSuccess(String msg);
        void showSuccessFinish(String msg);
        void showSuccessDelete(String msg);
        /**
         * An error is reported as an int code whose values are not defined in this contract.
         */
        void showErrorType(int errortype);
    }

    /**
     * Each call returns void and reports back through View. getCommonFilter adds exit_img and uses
     * showDefault where the Model has noDefault. getGoodPriceList adds showDefault, matching the
     * noDefault flag on View.showGoodsPriceList. getGoodsDetailList adds the detail-row entity
     * that View.showGoodsDetailList receives, because the Model request has no place for it.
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
        void getChannelPageList(String nodeName, String operation, String keyword, String start_time, String mi_customer_id, String type, String end_time,
                                String page, String page_size, String order, String sort);
        // 单据详情
        void getChannelDetail(String nodeName, String operation, String id, String page, String page_size, String type);
        // 提交
        void sendChannel(String nodeName, String status, String fail_reason, String cancel_from);
        // 提交
        void executeChannel(String nodeName, String status, String fail_reason);
        // 呼叫中心-零售通知撤销--归还库存
        void revokeChannel(String nodeName, String status, String fail_reason);
        // 保存
        void saveChannel(String nodeName, String params);
        /**
         * Both Model counterparts, updateDetail and deleteChannel, emit FormNullEntity, and no
         * View callback takes that type. Their outcome therefore reaches the screen through
         * callbacks without it, such as the message or refresh ones.
         */
        void updateDetail(String nodeName, String params);
        /**
         * Takes nodeName as its sole argument, with no id or params string.
         */
        void deleteChannel(String nodeName);
        // 商品价格列表
        void getGoodPriceList(String hashid, String ysgs_id, String unique_id, String mi_warehouse_id, boolean showDefault, String max, String min, String order_type,
                              String current_time, String unusual_orders, String inc_zero);
        // 零售商品详情列表
        void getGoodsDetailList(int page, int pageSize, String nodeName, String filter, String keyword, String search_type, String sort_type,
                                String mi_warehouse_id, String ysgs_id, String unique_id, String current_time, String unusual_orders,
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean entity);
        // 渠道
        void getQudaoInfo(String nodeName);
    }
}
