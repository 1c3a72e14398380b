/*
 * Loads a member's coupons, sends coupons and fetches guide codes through MemberCouponModel,
 * delivering each result to its view on the main thread. All three methods show a loading
 * indicator first, hide it in onFinish, and register their Disposable with addSubscription. The
 * requests are independent and share no state besides the model.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.contract.IMemberCouponContract;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.entity.bean.MemberGuideCodeBean;
import com.galronex.f8laike.model.MemberCouponModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MemberCouponPresenter extends XDBasePresenter<IMemberCouponContract.View> implements IMemberCouponContract.Presenter {

    /**
     * A single model instance is shared by all three requests.
     */
    private final MemberCouponModel mModel = new MemberCouponModel();

    /**
     * 获取会员优惠券
     */
    @Override
    public void getMemberCoupon(String couponId, String customercode, String keyword) {
        // couponId, customercode and keyword go to the model unchanged, and the
        // MemberCouponSendBean is handed to showMemberSendCoupon.
        getView().showLoading("");
        mModel.getMemberCoupon(couponId, customercode, keyword)
                .compose(RxThreadUtils.<MemberCouponSendBean>observableToMain())
                .subscribe(new ApiCallback<MemberCouponSendBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MemberCouponSendBean model) {
                        getView().showMemberSendCoupon(model);
                    }

                    // Passes the error code to showErrorType, marks the refresh as failed, and
                    // hides loading. A run that ends normally closes the refresh through
                    // refreshDataFinish instead.
                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
                        }
                        getView().refreshDataError();
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * 发送优惠券
     */
    @Override
    public void sendMemberCoupon(JSONObject json) {
        // The JSONObject goes to the model as given, and the presenter neither builds nor inspects
        // it.
        getView().showLoading("");
        mModel.sendMemberCoupon(json)
                .compose(RxThreadUtils.<Boolean>observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Boolean model) {
                        // Only a true result reports success. A false result shows no message from
                        // this callback.
                        if (model) {
                            getView().showSuccess();
                        }
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    // Failures show the callback's msg as a plain toast rather than going through
                    // showErrorType.
                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {
                        getView().showToast(msg);
                    }

                });
    }

    /**
     * 获取引导码
     */
    @Override
    public void getGuideCode() {
        // Fetches the guide code list and passes it whole to showGuidCode.
        getView().showLoading("");
        mModel.getGuideCode()
                .compose(RxThreadUtils.<List<MemberGuideCodeBean>>observableToMain())
                .subscribe(new ApiCallback<List<MemberGuideCodeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<MemberGuideCodeBean> model) {
                        getView().showGuidCode(model);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    // Failures are ignored here, so the view gets neither data nor a message.
                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {

                    }
                });
    }

}
