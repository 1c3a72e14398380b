/*
 * Declares a model-view-presenter contract for record and payment calls. Model methods return
 * RxJava Observables of FormNullEntity, RecordInfoBean, PayCodeBean, PayResultBean,
 * SqbPaySuccessBean and CommonFilterEntity. Presenter methods return void, and View declares the
 * callbacks that accept those results.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.PayCodeBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.bean.SqbPaySuccessBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RecordInfoBean;

import io.reactivex.Observable;

public interface IWholesaleRecordContract {


    interface Model extends IXDModel {
        /**
         * recordPfthd and recordPfckd each take only a url string and emit FormNullEntity.
         */
        Observable<FormNullEntity> recordPfthd(String url);
        Observable<FormNullEntity> recordPfckd(String url);

        /**
         * editMode is a string while convertCharge is an int. The Presenter's getRecordInfo takes
         * the same two in the same order.
         */
        Observable<RecordInfoBean> getRecordInfo(String editMode,int convertCharge);

        Observable<PayCodeBean> getPayCode(String mainOutId, String title, String orderSource, String totalFee, String openId);

        /**
         * Takes getPayCode's five strings, in the same order, plus outTradeNo.
         */
        Observable<PayResultBean> checkPayResult(String mainOutId, String title, String orderSource, String totalFee, String openId, String outTradeNo);

        Observable<SqbPaySuccessBean> onlinePay(String mainOutId,String title, String totalFee, String payAmount, String author, String orderSource, String payId, String openId);

        Observable<CommonFilterEntity> getCommonFilter(String filterName, int pageIndex, int pageSize, String syllable, boolean loadDataDiscount);


    }

    interface Presenter extends IXDBasePresenter<View>{
        void recordPfckd(String url);
        void recordPfthd(String url);
        void getRecordInfo(String editMode,int convertCharge);
        void getPayCode(String mainOutId, String title, String orderSource, String totalFee,String openId);

        /**
         * Stops at openId, so the outTradeNo that Model.checkPayResult needs must come from the
         * implementation rather than the caller.
         */
        void checkPayResult(String mainOutId, String title, String orderSource, String totalFee, String openId);
        /**
         * This getCommonFilter has no showDialog flag, and the View offers only
         * getCommonFilterSuccess for its result.
         */
        void getCommonFilter(String filterName, int pageIndex, int pageSize, String syllable, boolean loadDataDiscount);
    }

    /**
     * recordPfckd and recordPfthd take no arguments. showPayResult, getRecordInfoSuccess and
     * showPayCode take the PayResultBean, RecordInfoBean and PayCodeBean the Model emits.
     */
    interface View extends IXDBaseView {
        void refreshDataFinish();
        void refreshDataError();
        void recordPfckd();
        void recordPfthd();
        void hideLoading();
        void showErrorToast(String content);
        void showErrorType(int code);
        void showSuccess(String info);
        void showToast(String info);
        void showLoading(String msg);
        void showPayResult(PayResultBean bean);

        void getRecordInfoSuccess(RecordInfoBean infoBean);
        void showPayCode(PayCodeBean payCodeBean);

        void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity);
    }
}
