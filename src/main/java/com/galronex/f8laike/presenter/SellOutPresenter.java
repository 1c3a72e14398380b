/*
 * Loads sell-out data for one screen through SellOutModel. Both public methods show loading,
 * request a SellOutBean and send success to showSuccessData, so the view gets results from either
 * call through the same method and cannot tell them apart by callback. Failures report the code
 * through showErrorType and mark the refresh as failed. onFinish hides loading and ends the
 * refresh. Neither method is guarded, so each response reaches showSuccessData whenever it
 * arrives.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ISellOutContract;
import com.galronex.f8laike.entity.bean.SellOutBean;
import com.galronex.f8laike.model.SellOutModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class SellOutPresenter extends XDBasePresenter<ISellOutContract.View> implements ISellOutContract.Presenter {

    /**
     * Created once in the constructor and used by both requests.
     */
    private final SellOutModel mModel;

    public SellOutPresenter() {
        mModel = new SellOutModel();
    }

    /**
     * All arguments go to the model unchanged. p and ps are plain ints with no range check here.
     */
    @Override
    public void getKcsq(String user_id, String ware_uid, String ware_name, int p, int ps, String ware) {
        getView().showLoading("");
        mModel.getKcsq(user_id, ware_uid, ware_name, p, ps, ware)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SellOutBean>() {
                    @Override
                    public void onSuccess(SellOutBean bean) {
                        getView().showSuccessData(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Every failure code, including 1002, reaches showErrorType as received,
                        // followed by refreshDataError.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    /**
     * Follows the same flow as getKcsq but is keyed by uid instead of user_id and uses the model's
     * getKcsqDetail. The result still lands in showSuccessData.
     */
    @Override
    public void getKcsqDetail(String uid, String ware_uid, String ware_name, int p, int ps, String ware) {
        getView().showLoading("");
        mModel.getKcsqDetail(uid, ware_uid, ware_name, p, ps, ware)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SellOutBean>() {
                    @Override
                    public void onSuccess(SellOutBean bean) {
                        getView().showSuccessData(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

}
