/*
 * Declares the view, model and presenter roles for sending coupons to a member. The Model loads
 * the member's coupon data by detail id, keyword and shop, loads guide codes, and submits a send
 * request built as a fastjson JSONObject. The coupon and guide results match
 * View.showMemberSendCoupon and showGuidCode. The send call emits only Boolean, and showSuccess
 * takes no arguments.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.entity.bean.MemberGuideCodeBean;

import io.reactivex.Observable;

import java.util.List;

public interface IMemberCouponContract {
    /**
     * Uses the same loading, toast and refresh-state methods as the other contracts in this
     * package, plus the coupon, guide code and success callbacks.
     */
    interface View extends IXDBaseView {
        void hideLoading();

        void showLoading(String loadingStr);

        void showToast(String ToastStr);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showErrorType(int type);

        void showMemberSendCoupon(MemberCouponSendBean memberCouponSendBean);

        void showGuidCode(List<MemberGuideCodeBean> memberGuides);

        /**
         * Takes no data, so the Boolean emitted by Model.sendMemberCoupon is not passed through to
         * the View.
         */
        void showSuccess();

    }

    interface Model extends IXDModel {
        /**
         * Presenter.getMemberCoupon names these memberDetailId, key and shopId; the order is the
         * same, so arguments map by position.
         */
        Observable<MemberCouponSendBean> getMemberCoupon(String detailId, String keyword, String shopId);
        Observable<List<MemberGuideCodeBean>> getGuideCode();
        /**
         * The whole request travels as one JSONObject, so this contract does not check which
         * fields it holds.
         */
        Observable<Boolean> sendMemberCoupon(JSONObject sendCoupon);

    }

    interface Presenter extends IXDBasePresenter<View> {

        /**
         * Returns void; results can reach the View only through the callbacks declared above.
         */
        void getMemberCoupon(String memberDetailId, String key, String shopId);
        void getGuideCode();
        void sendMemberCoupon(JSONObject sendCoupon);

    }
}
