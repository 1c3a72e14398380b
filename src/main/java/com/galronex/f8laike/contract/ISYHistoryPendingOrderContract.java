/*
 * Declares View, Presenter and Model for pending orders and deposits: listing, detail, deletion,
 * printing, deposit history and deposit return. Presenter methods return void, and Model methods
 * return RxJava Observables whose payload types match the arguments of the View callbacks.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.DepositDetailBean;
import com.galronex.f8laike.entity.bean.DepositHistoryBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.DepositReturnInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.PrintEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;

import io.reactivex.Observable;

public interface ISYHistoryPendingOrderContract {


    interface View extends IXDBaseView {

        void showErrorType(int errorType);

        /**
         * 刷新数据
         */
        void refreshDataFinish();

        void refreshDataError();

        void resetDataNo();

        void refreshDataNo();

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showPendingOrder(SyPendingOrderDateEntity data);

        /**
         * Takes the list position alongside the order. Model.getOrderDetail returns only the
         * order, so the int position given to Presenter.getOrderDetail is the only parameter in
         * the chain that can supply it.
         */
        void showOrderDetail(SYHoldOrderEntity data, int position);

        /**
         * Deletion follows the same pattern, but its Model method is named deleteOrderDetailDetail
         * and still returns an SYHoldOrderEntity.
         */
        void showDeleteOrderDetail(SYHoldOrderEntity data, int position);

        void showDepositList(DepositListBean data);

        void showPrintSuccess(PrintEntity printEntity);

        void addNetCount();//添加网络服务数量


        void deleteNetCount();//删除网络服务数量

        void showDepositDetail(DepositDetailBean depositDetailBean);

        void showDepositHistory(DepositHistoryBean data);

        void showReturnInfo(DepositReturnInfoBean data);

        void showReturnSuccess(FormNullEntity data);
    }

    interface Presenter extends IXDBasePresenter<View> {
        void getPendingOrder(String shopId, String userId);

        void getOrderDetail(String orderId, String memberId, int position);

        /**
         * Paging for deposits is passed as strings, pageNo and pageSize, together with a search
         * key. getDepositHistory takes the same three after its own two ids.
         */
        void getDepositList(String orgShopId, String shopId, String pageNo, String pageSize, String searchKey);

        void deleteOrderDetail(String orderId, String memberId, int position);

        /**
         * Takes depositId, which the Model counterpart names orderId, and yields a
         * DepositReturnInfoBean, the type showReturnInfo accepts.
         */
        void getDepositInfo(String depositId);

        void printOrder(String orderId, String printType, String shopId);

        void getDepositDetail(String orderId, String memberId);

        void getDepositHistory(String userId, String orgShopId, String pageNo, String pageSize, String searchKey);

        /**
         * Yields a FormNullEntity, the type showReturnSuccess takes.
         */
        void doDepositReturn(String orderItemId);
    }

    interface Model extends IXDModel {
        Observable<SyPendingOrderDateEntity> getPendingOrder(String shopId, String userId);

        Observable<SYHoldOrderEntity> getOrderDetail(String orderId, String memberId);

        Observable<DepositListBean> getDepositList(String orgShopId, String shopId, String pageNo, String pageSize, String searchKey);

        Observable<SYHoldOrderEntity> deleteOrderDetailDetail(String orderId, String memberId);

        Observable<PrintEntity> printOrder(String orderId, String printType, String shopId);

        Observable<DepositDetailBean> getDepositDetail(String orderId, String memberId);

        Observable<DepositHistoryBean> getDepositHistory(String userId, String orgShopId, String pageNo, String pageSize, String searchKey);

        Observable<DepositReturnInfoBean> getDepositInfo(String orderId);

        Observable<FormNullEntity> doDepositReturn(String orderItemId);
    }

}
