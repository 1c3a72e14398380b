/*
 * Declares the MVP contract for collect orders in the purchase module. Presenter calls, bound to
 * this View through IXDBasePresenter<View>, map onto Model requests that return RxJava
 * Observables, and their results land in View callbacks. For example, getList yields a
 * SaleCollectListBean for showList, and getDetail a SaleCollectDetailBean for showDetail. Unlike
 * the channel contracts, it has no goods or price requests.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 采购- 集货单契约类
 */
public interface ICollectContract {
    /**
     * Here getCommonFilter's last flag is named showDefault rather than noDefault. save, record
     * and delete each emit FormNullEntity, and save takes its payload as a single params string.
     */
    interface Model extends IXDModel{
        /**
         * 常用条件筛选列表
         */
        Observable<CommonFilterEntity> getCommonFilter(String filter, int page, int pageSize, String keywords, boolean showDefault);
        /**
         * 显示名称控制
         */
        Observable<List<DisplayNameEntity>> getDisplayNames(String type);
        // 零售客户
        Observable<WholesaleInfoBean> getKehuInfo(String nodeName);
        // 获取列表
        Observable<SaleCollectListBean> getList(String nodeName, String operation, String keyword, String state, String start_time, String mi_customer_id, String type, String end_time, String page,
                                                String page_size, String order, String sort);
        // 获取详情
        Observable<SaleCollectDetailBean> getDetail(String nodeName, String operation, String id);
        // 保存
        Observable<FormNullEntity> save(String nodeName, String params);
        // 记录
        Observable<FormNullEntity> record(String nodeName, String status, String fail_reason);
        // 删除
        Observable<FormNullEntity> delete(String nodeName);
    }

    /**
     * Screen callbacks, all void. showDetail takes a type string alongside the bean, which
     * Presenter.getDetail does not take.
     */
    interface View extends IXDBaseView{
        /**
         * 常用筛选
         */
        void getCommonFilterSuccess(CommonFilterEntity resultBean);
        /**
         * Shares the CommonFilterEntity parameter type with getCommonFilterSuccess, so the method
         * invoked separates the default case.
         */
        void getCommonFilterDefault(CommonFilterEntity resultBean);
        /**
         * 显示名称控制
         */
        void showDisplayNames(List<DisplayNameEntity> list);
        // 零售客户
        void showKehuInfo(WholesaleInfoBean resultBean);
        // 列表
        void showList(SaleCollectListBean resultBean);
        // 详情
        void showDetail(SaleCollectDetailBean resultBean, String type);

        // 保存成功，重设数据并刷新
        void refreshDataFinish();
        // 保存成功，刷新
        void refreshDataNo();
        // 保存成功，刷新
        void refreshDataError();
        // 保存成功，设置数据
        void resetDataNo();
        /**
         * showLoading takes a message and hideLoading takes nothing, so each shown dialog needs a
         * matching hide call.
         */
        void showLoading(String msg);
        void hideLoading();
        void showErrorToast(String msg);
        // common
        void showToast(String msg);
        /**
         * These success callbacks all take a bare message string, so which one is called is what
         * tells their outcomes apart.
         */
        void showSuccess(String msg);
        void showSuccessFinish(String msg);
        void showSuccessDelete(String msg);
        /**
         * An error is reported as an int code with no values defined in this contract.
         */
        void showErrorType(int errortype);
    }

    /**
     * Each call returns void. Results come back through View, including the outcome of save,
     * record and delete, whose FormNullEntity no View callback takes.
     */
    interface Presenter extends IXDBasePresenter<View>{
        /**
         * 常用筛选
         */
        void getCommonFilter(String filter, int page, int pageSize, String keywords, boolean exit_img, boolean showDefault);
        /**
         * 显示名称控制
         */
        void getDisplayNames(String type);
        // 列表
        void getList(String nodeName, String operation, String keyword, String state, String start_time, String mi_customer_id, String type, String end_time,
                                String page, String page_size, String order, String sort);
        // 详情
        void getDetail(String nodeName, String operation, String id);
        // 零售客户
        void getKehuInfo(String nodeName);
        // 保存
        void save(String nodeName, String params);
        // 记录
        void record(String nodeName, String status, String fail_reason);
        // 删除
        void delete(String nodeName);
    }
}
