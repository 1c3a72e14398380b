/*
 * Declares the MVP contract for a payment and record step. Its Model fetches a PayCodeBean, checks
 * a PayResultBean, loads a RecordInfoBean and posts recordPtrkd or recordPhckd, each as an RxJava
 * Observable. The View receives showPayCode, showPayResult and getRecordInfoSuccess, and the
 * Presenter mirrors the Model with void methods.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.PayCodeBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RecordInfoBean;

import io.reactivex.Observable;

public interface IMatchRecordContract {

    interface Model extends IXDModel {

        Observable<PayCodeBean> getPayCode(String id, String payType, String realPrice, String price, String mode);

        /**
         * payType is the sixth parameter here, after mode.
         */
        Observable<PayResultBean> checkPayResult(String id, String type, String realPrice, String price, String mode, String payType);

        Observable<RecordInfoBean> getRecordInfo(String id, int state);

        Observable<FormNullEntity> recordPtrkd(String id);

        Observable<FormNullEntity> recordPhckd(String id);

        Observable<CommonFilterEntity> getCommonFilter(String typeKey, int page, int size, String keyword, boolean isReset);
    }

    interface View extends IXDBaseView {
        void showErrorType(int type);

        void showErrorToast(String err);

        void showLoading(String name);

        void hideLoading();

        void showToast(String msg);

        void showPayCode(PayCodeBean entity);

        void showPayResult(PayResultBean entity);

        void showSuccess(String msg);

        void getRecordInfoSuccess(RecordInfoBean entity);

        void recordPfckd();

        void recordPfthd();

        void getCommonFilterSuccess(CommonFilterEntity entity);

        void refreshDataFinish();

        void refreshDataError();

    }

    interface Presenter extends IXDBasePresenter<View> {

        void getPayCode(String id, String payType, String realPrice, String price, String mode);

        /**
         * This has no payType, unlike Model.checkPayResult, so that argument of the model call is
         * not supplied by this method.
         */
        void checkPayResult(String id, String type, String realPrice, String price, String mode);

        void getRecordInfo(String id, int state);

        void recordPtrkd(String id);

        void recordPhckd(String id);

        /**
         * There is no isDefault flag, and this View has only getCommonFilterSuccess to receive the
         * CommonFilterEntity.
         */
        void getCommonFilter(String key, int startDate, int endDate, String deptId, boolean reset);

    }
}
