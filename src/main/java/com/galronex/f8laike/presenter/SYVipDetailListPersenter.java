/*
 * Presenter for a member-detail screen. It loads a member's card, the member detail list, paged
 * transaction records and coupons through one shared SyVipDetailModel. Each result is switched to
 * the main thread with RxThreadUtils.observableToMain and passed to a show method on the view.
 * Only getQtsyVip and getVipList call showLoading before their request; the paged record request
 * reports errors and drives the refresh callbacks.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ISyVipDetailContract;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailLiuShuiEntity;
import com.galronex.f8laike.model.SyVipDetailModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * The model is created once with the presenter and shared by all four requests.
 */
public class SYVipDetailListPersenter extends XDBasePresenter<ISyVipDetailContract.View> implements ISyVipDetailContract.Presenter { private final SyVipDetailModel mModel = new SyVipDetailModel();
    @Override
    public void getQtsyVip(String vipId, String type) {
        // An empty message is passed, so the indicator is shown with no text. It is cleared by
        // hideLoading in onFinish.
        getView().showLoading("");
        mModel.getQtsyVip(vipId, type).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SYVipKardEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SYVipKardEntity syVipKardEntity) {
                getView().showVip(syVipKardEntity);
            }

            @Override
            public void onFailure(int code, String msg, Object obj) {

                // On failure the server's msg is shown as a toast; the code is not used.
                getView().showToast(msg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    } 

    @Override
    public void getVipList(String memberid, String vipid, String storeId, String userId) {
        getView().showLoading("");
        mModel.getVipList(memberid, vipid, storeId, userId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyVipDetailListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyVipDetailListEntity syVipDetailListEntity) {
                getView().showVipDetailList(syVipDetailListEntity);
            }

            // A failed detail-list load makes no view call, so the view keeps whatever it showed
            // before.
            @Override
            public void onFailure(int code, String msg, Object obj) {

            }

            @Override
            public void onFinish() {

                getView().hideLoading();
            }
        });
    }

    @Override
    public void getLuiShuiList(String memberid, String vipId, int page, int pageSize) {
        // page and pageSize are forwarded as given. This method calls no showLoading itself, but
        // it still calls hideLoading when it finishes.
        mModel.getLuiShuiList(memberid, vipId, page, pageSize).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyVipDetailLiuShuiEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyVipDetailLiuShuiEntity syVipDetailLiuShuiEntity) {
                        getView().showLiuShui(syVipDetailLiuShuiEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // Any failure code, 1002 included, is passed unchanged to showErrorType.
                        // refreshDataError then marks the paged load as failed.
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
                });
    }

    @Override
    public void getCouponList(String memberId, String activeId, String bb) {
        // Coupons are fetched by member, activity id and bb. Only success reaches the view through
        // showCoupon; subscribe, failure and finish do nothing.
        mModel.getCouponList(memberId, activeId, bb).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SYCouponEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SYCouponEntity syCouponEntity) {
                        getView().showCoupon(syCouponEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
