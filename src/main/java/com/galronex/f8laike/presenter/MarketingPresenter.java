/*
 * Presenter that fetches three marketing data sets (RFM info, open-card records and unsalable
 * info) through one MarketingModel and passes each to the bound view. Each method shows an
 * empty-text loading indicator, composes the model's Observable with
 * RxThreadUtils.observableToMain(), registers the Disposable through addSubscription, and hides
 * loading in onFinish. The open-card and unsalable requests also report failures through
 * showErrorType and refreshDataError and close the refresh state in onFinish. The RFM request
 * ignores failures.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IMarketingContract;
import com.galronex.f8laike.entity.bean.OpenCardBean;
import com.galronex.f8laike.entity.bean.RfmInfoBean;
import com.galronex.f8laike.entity.bean.UnsalableBean;
import com.galronex.f8laike.model.MarketingModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class MarketingPresenter extends XDBasePresenter<IMarketingContract.View> implements IMarketingContract.Presenter{

    /**
     * Built once in the constructor and used by all three requests.
     */
    private final MarketingModel mModel;

    public MarketingPresenter() {
        this.mModel = new MarketingModel();
    }

    @Override
    public void getRfmInfo(String agenttoken) {
        getView().showLoading("");
        mModel.getRfmInfo(agenttoken).compose(RxThreadUtils.<RfmInfoBean>observableToMain())
        .subscribe(new ApiCallback<RfmInfoBean>() {
                       @Override
                       public void onSubscribe(Disposable d) {
                           addSubscription(d);
                       }

                       @Override
                       public void onSuccess(RfmInfoBean data) {
                           // The RfmInfoBean is passed to showRfmInfo unchanged.
                           getView().showRfmInfo(data);
                       }

                       // Failures are ignored; only onFinish's hideLoading runs, so the view shows
                       // no error for this request.
                       @Override
                       public void onFailure(int code, String msg, Object data) {

                       }

                       @Override
                       public void onFinish() {
                           getView().hideLoading();
                       }
                   });
    }

    @Override
    public void getOpenCardInfo(String states, String pageindex, String pagesize, String startdate, String enddate, String agenttoken, String devicetype) {
        getView().showLoading("");
        // All paging and date arguments are strings forwarded unchanged, so the caller prepares
        // pageindex, pagesize and the date range.
        mModel.getOpenCardInfo(states, pageindex, pagesize, startdate, enddate, agenttoken, devicetype)
                .compose(RxThreadUtils.<OpenCardBean>observableToMain())
                .subscribe(new ApiCallback<OpenCardBean>() {
                    @Override
                    public void onSuccess(OpenCardBean data) {
                        getView().showOpenCardInfo(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        // After the error type is reported, the list's refresh is ended in error;
                        // onFinish then closes loading and the refresh.
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    // onSubscribe is declared last here, but the order of methods in the anonymous
                    // class does not affect when they are called.
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getUnsalableInfo(String type, String agenttoken, String devicetype) {
        getView().showLoading("");
        // type, agenttoken and devicetype go to the model unchanged. The callbacks follow the same
        // pattern as getOpenCardInfo.
        mModel.getUnsalableInfo(type, agenttoken, devicetype)
                .compose(RxThreadUtils.<UnsalableBean>observableToMain())
                .subscribe(new ApiCallback<UnsalableBean>() {
                    @Override
                    public void onSuccess(UnsalableBean data) {
                        getView().showUnsalableInfo(data);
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
