/*
 * Declares the contract for member tasks: a paged activity list, a paged member list with status
 * and date filters, a coupon lookup, and a coupon send. The Model returns Observables.
 * sendMemberCoupon takes a fastjson JSONObject assembled by the caller and yields a Boolean, and
 * View.showSuccess takes no arguments.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskMemberActivityBean;

import io.reactivex.Observable;

public interface ITaskMemberContract {
    interface Presenter extends IXDBasePresenter<View> {

        /**
         * Model.getTaskActivity names its third int pcfw instead of pageSize, so the value travels
         * by position.
         */
        void getTaskActivity(int pageNo, String storeId, int pageSize);

        /**
         * Model.getTaskMemberList takes pageSize before status, the reverse of this method, so a
         * forwarding call has to swap the two.
         */
        void getTaskMemberList(int pageNo, String storeId, int status, int pageSize, String startDate, String endDate);

        void getMemberCoupon(String id, String keyWord, String type);

        /**
         * The request body is whatever JSONObject the caller builds; this contract fixes no keys
         * for it.
         */
        void sendMemberCoupon(JSONObject jsonObject);

    }

    interface View extends IXDBaseView {

        void showErrorType(int dataType);

        void showMemberActivity(TaskMemberActivityBean dataBean);

        void refreshDataFinish();

        void refreshDataNo();

        void resetDataNo();

        void refreshDataError();

        void showTaskMember(TaskGwghListBean dataBean);

        void showLoading(String msg);

        void hideLoading();

        void showTaskCouponList(MemberCouponSendBean bean);

        void showToast(String msg);

        void showSuccess();
    }

    interface Model extends IXDModel {

        Observable<TaskMemberActivityBean> getTaskActivity(int pageNo, String storeId, int pcfw);

        Observable<TaskGwghListBean> getTaskMemberList(int pageNo, String storeId, int pageSize, int status, String startDate, String endDate);

        Observable<MemberCouponSendBean> getMemberCoupon(String id, String keyWord, String type);

        Observable<Boolean> sendMemberCoupon(JSONObject jsonObject);
    }

}
