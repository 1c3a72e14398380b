/*
 * Handles adjusting a member's points. The one request carries a store id, a JSON payload string,
 * a verification code, a category, a description, file URLs and a responsible user id, and the
 * Model returns it as a FormNullEntity observable.
 */
package com.galronex.f8laike.contract.adjust;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.form.FormNullEntity;

import io.reactivex.Observable;

public interface IAdjustContract {
    interface Model extends IXDModel {
        //积分调整接口
        Observable<FormNullEntity> adjustVipPoint(String storeId , String json, String verifyCode, String category , String description , String fileUrls, String responsibleUserId);
    }

    interface View extends IXDBaseView {
        void showSuccess(String md5ImageString);
        void showLoading(String s);
        void hideLoading();
        //其他错误
        void showErrorToast(String netError);
        void showToast(String message);
    }

    interface Presenter extends IXDBasePresenter<View> {
        void adjustVipPoint(String storeId , String json, String verifyCode, String category , String description , String fileUrls, String responsibleUserId);
    }
}
