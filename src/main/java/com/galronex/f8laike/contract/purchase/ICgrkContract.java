/*
 * Declares the MVP contract for the purchase inbound receipt screens. Model methods each return an
 * RxJava Observable of a response entity, Presenter methods return nothing, and results reach the
 * screen through View callbacks. A presenter bound to this View through IXDBasePresenter<View>
 * takes the screen's filter, paging and form arguments, calls the matching Model request, and
 * passes the emitted entity to a View method on the same topic; for example, getPhckdPageList
 * yields a MatchListBean for showRejectedList. Most arguments, page numbers included, travel as
 * strings; getCommonFilter and getGoodsDetailList are the two that take int paging.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 采购-采购入库单-契约类
 */
public interface ICgrkContract {
    /**
     * Each request is handed back as an Observable, so a caller gets its result by subscribing
     * rather than from a return value. Nearly every method takes a nodeName string that is passed
     * through as given. savePhckd and updateDetail carry their whole payload in one params string
     * rather than typed fields, so the caller is responsible for that string's format.
     * getGoodPriceList here takes nodeName as its last argument, after inc_zero.
     */
    interface Model extends IXDModel{
        /**
         * 常用筛选-项目/仓库
         */
        Observable<CommonFilterEntity> getCommonFilter(String type, int page, int pageSize, String keyword, boolean noDefault);
        /**
         * 显示名称控制接口
         */
        Observable<List<DisplayNameEntity>> getDisplayNames(String type);
        // 零售模块-供应商
        Observable<SupplierBean> getWarehouseInfo(String nodeName, String owner_id, String page, String page_size);
        // 零售模块-渠道
        Observable<WholesaleChannelBean> getQudaoInfo(String nodeName);
        // 零售模块-采购入库单列表
        Observable<MatchListBean> getPhckdPageList(String nodeName, String operation, String keyword, String state, String start_time, String end_time, String supplier_id, String type,
                                                   String page, String pagesize, String order, String order_type);
        // 零售模块-采购入库单详情
        Observable<WholesaleDetailBean> getPhckdDetail(String nodeName, String operation, String id, String page);
        // 零售模块-采购入库单详情-删除明细单
        Observable<FormNullEntity> deletePhckd(String nodeName);
        // 零售模块-采购入库单保存单头
        Observable<WholesaleSaveBean> savePhckd(String nodeName, String params);
        // 零售模块-采购入库单保存明细单
        Observable<FormNullEntity> updateDetail(String nodeName, String params);
        // 零售模块-采购入库单-商品价格列表
        Observable<SyShowPriceListEntity> getGoodPriceList(String hashid, String ysgs_id, String unique_id, String mi_warehouse_id, String max, String min, String order_type,
                                                           String current_time, String unusual_orders, String inc_zero, String nodeName);
        // 零售模块-采购入库单相关-零售商品详情列表
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int pageSize, String nodeName, String filter, String keyword, String search_type, String sort_type,
                                                           String mi_warehouse_id, String ysgs_id, String unique_id, String current_time, String unusual_orders, String inc_zero);
        // 零售模块-采购入库单详情-拒绝原因
        Observable<FormNullEntity> acceptPhckd(String nodeName, String status, String fail_reason);
    }

    /**
     * Callbacks the presenter drives, each returning void. Each one carries a response entity, a
     * message string, an int error type, or nothing at all, as the refreshData and resetDataNo
     * signals do.
     */
    interface View extends IXDBaseView{
        /**
         * 常用筛选-项目/仓库
         */
        void getCommonFilterSuccess(CommonFilterEntity filterBean);
        /**
         * Receives the same CommonFilterEntity type as getCommonFilterSuccess, so the parameter
         * type does not tell the two cases apart; which method is called does.
         * Presenter.getCommonFilter carries a showDefault flag that a caller can set for this.
         */
        void getCommonFilterDefault(CommonFilterEntity filterBean);
        /**
         * 显示名称控制接口
         */
        void showDisplayNames(List<DisplayNameEntity> list);
        // 供应商
        void showWarehouseInfo(SupplierBean resultBean);
        // 渠道
        void showQudaoInfo(WholesaleChannelBean resultBean);
        // 采购入库单列表
        void showRejectedList(MatchListBean resultBean);
        // 采购入库单详情
        void showRejectedDetail(WholesaleDetailBean resultBean, String type);
        // 采购入库单详情-删除明细单
        void showSuccessDelete(String resultBean);
        // 采购入库单详情-保存抬头
        void showSaveSuccess(WholesaleSaveBean resultBean);
        // 采购入库单-商品价格列表
        void showGoodsPriceList(SyShowPriceListEntity resultBean, boolean noDefault);
        // 采购入库单-零售商品详情列表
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
         * showSuccess and showSuccessFinish both take just a message string. An implementation
         * that must react differently to them can rely on which method was invoked, not on the
         * payload.
         */
        void showSuccess(String msg);
        void showSuccessFinish(String msg);
        /**
         * Reports an error as an int code rather than as text; this contract defines no values for
         * that code.
         */
        void showErrorType(int errortype);
    }

    /**
     * Entry points the screen calls. None of them returns a value, so every outcome comes back
     * through View. Several signatures differ from their Model counterparts. getCommonFilter adds
     * exit_img and has showDefault where the Model has noDefault. getGoodPriceList adds
     * showDefault, which pairs with the noDefault flag that View.showGoodsPriceList receives.
     * getGoodsDetailList adds a detail-row entity and a type string and has no inc_zero parameter.
     * Model.getGoodsDetailList takes no such entity, yet View.showGoodsDetailList receives one, so
     * the presenter carries that row from request to callback. Similarly, showRejectedDetail
     * expects a type string that getPhckdDetail does not take.
     */
    interface Presenter extends IXDBasePresenter<View>{
        /**
         * 常用筛选-项目/仓库
         */
        void getCommonFilter(String filter, int page, int limit, String keywords, boolean exit_img, boolean showDefault);
        /**
         * 显示名称控制接口
         */
        void getDisplayNames(String type);
        // 供应商
        void getWarehouseInfo(String nodeName, String owner_id, String page, String page_size);
        // 渠道
        void getQudaoInfo(String nodeName);
        // 采购入库单列表
        void getPhckdPageList(String nodeName, String operation, String keyword, String state, String start_time, String end_time, String supplier_id, String type,
                              String page, String pagesize, String order, String order_type);
        // 采购入库单详情
        void getPhckdDetail(String nodeName, String operation, String id, String page);
        // 采购入库单详情-删除明细单
        void deletePhckd(String nodeName);
        // 采购入库单详情-保存抬头
        void savePhckd(String nodeName, String params);
        // 采购入库单-商品价格列表
        void getGoodPriceList(String hashid, String ysgs_id, String unique_id, String mi_warehouse_id, boolean showDefault, String max, String min, String order_type,
                              String current_time, String unusual_orders, String inc_zero, String nodeName);
        // 采购入库单-零售商品详情列表
        void getGoodsDetailList(int page, int pageSize, String nodeName, String filter, String keyword, String search_type, String sort_type,
                                String mi_warehouse_id, String ysgs_id, String unique_id, String current_time, String unusual_orders,
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean entity, String type);
        // 采购入库单详情-提交明细单
        void updateDetail(String nodeName, String params);
        // 零售模块-采购入库单详情-拒绝原因
        void acceptPhckd(String nodeName, String status, String fail_reason);
    }
}
