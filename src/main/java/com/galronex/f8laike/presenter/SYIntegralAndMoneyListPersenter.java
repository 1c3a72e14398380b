/*
 * Presenter for four list screens: integral, coupon, money and VipCzk. Each method sends one
 * request through IntegralAndMoneyModel, composes it with RxThreadUtils.observableToMain, and
 * passes the entity to the matching show method on the View. All four call showLoading first,
 * register their Disposable with addSubscription, and report failure codes through showErrorType.
 * In onFinish they call refreshDataFinish and then hideLoading. The class holds no state except
 * the model.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ISYIntegralAndMoneyListContract;
import com.galronex.f8laike.entity.bean.VipCzkInfoBean;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYIntegralEntity;
import com.galronex.f8laike.entity.sy.SYMoneyEntity;
import com.galronex.f8laike.model.IntegralAndMoneyModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * Every method and callback calls getView() directly, so a View must be attached through
 * XDBasePresenter before any call.
 */
public class SYIntegralAndMoneyListPersenter extends XDBasePresenter<ISYIntegralAndMoneyListContract.View> implements ISYIntegralAndMoneyListContract.Presenter {
    /**
     * Created in the constructor and shared by all four requests.
     */
    private final IntegralAndMoneyModel mModel;

    public SYIntegralAndMoneyListPersenter() {
        mModel = new IntegralAndMoneyModel();
    }


    @Override
    public void getIntegralList(int page, int pageSize, String date, String startDate, String endDate) {
        getView().showLoading("");
        mModel.getIntegralList(page, pageSize, date, startDate, endDate)
                .compose(RxThreadUtils.<SYIntegralEntity>observableToMain())
                .subscribe(new ApiCallback<SYIntegralEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SYIntegralEntity entity) {
                        getView().showIntegral(entity);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {
                        // Both branches forward the same code. For example, 1002 gives
                        // showErrorType(1002), and any other code is passed on as it is. onFailure
                        // does not hide the indicator; that is left to onFinish.
                        if (errCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errCode);
                        }
                    }


                    @Override
                    public void onFinish() {
                        // The refresh state is closed before the loading indicator is hidden, and
                        // both run from onFinish.
                        getView().refreshDataFinish();
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getCouponList(String date, String startDate, String endDate) {
        getView().showLoading("");
        mModel.getCouponList(date, startDate, endDate)
                .compose(RxThreadUtils.<SYCouponEntity>observableToMain())
                .subscribe(new ApiCallback<SYCouponEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SYCouponEntity entity) {
                        getView().showCoupon(entity);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {
                        if (errCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errCode);
                        }
                    }


                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                        getView().hideLoading();

                    }
                });
    }

    @Override
    public void getMoneyList(int page, int pageSize, String date, String startDate, String endDate) {
        getView().showLoading("");
        mModel.getMoneyList(page, pageSize, date, startDate, endDate)
                .compose(RxThreadUtils.<SYMoneyEntity>observableToMain())
                .subscribe(new ApiCallback<SYMoneyEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SYMoneyEntity entity) {
                        getView().showMoney(entity);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {
                        if (errCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errCode);
                        }
                    }


                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                        getView().hideLoading();
                    }
                });
    }


    @Override
    public void getVipCzkList(int page, int pageSize, String date, String startDate, String endDate) {
        getView().showLoading("");
        mModel.getVipCzkList(page, pageSize, date, startDate, endDate)
                .compose(RxThreadUtils.<VipCzkInfoBean>observableToMain())
                .subscribe(new ApiCallback<VipCzkInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(VipCzkInfoBean bean) {
                        getView().showVipCzkList(bean);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object e) {
                        if (errCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errCode);
                        }
                    }


                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                        getView().hideLoading();
                    }
                });
    }


}
