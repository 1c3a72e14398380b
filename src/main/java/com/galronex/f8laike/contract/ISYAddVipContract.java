/*
 * Declares View, Presenter and Model for the vip save flow, with guide-list and common-filter
 * lookups. Presenter methods return void, and Model methods return RxJava Observables whose
 * payload types match the View callbacks showGuideList, showCommonFilter and showSuccess.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;

import io.reactivex.Observable;

public interface ISYAddVipContract {
    interface View extends IXDBaseView {
        void showToast(String msg);

        void showLoading(String msg);

        void hideLoading();

        void showGuideList(SyGuideEntity data);

        void showCommonFilter(CommonFilterEntity data);

        void showSuccess(SYNomalEntity data);
    }

    interface Presenter extends IXDBasePresenter<View> {

        void getGuideList(String mUser, String mUser1);

        /**
         * Model.getCommonFilter takes the same five parameters in the same order, including the
         * refresh flag.
         */
        void getCommonFilter(String filterType, int pageNo, int pageSize, String keyword, boolean refresh);

        /**
         * Presenter.saveVip and Model.saveVip both take seven strings but name them differently,
         * so this contract fixes only their order, not how one list maps onto the other.
         */
        void saveVip(String shopId, String userId, String json, String fromJson, String selectGuideJson, String info, String s);
    }

    interface Model extends IXDModel {
        Observable<SyGuideEntity> getGuideList(String mUser, String mUser1);

        Observable<CommonFilterEntity> getCommonFilter(String filterType, int pageNo, int pageSize, String keyword, boolean refresh);

        Observable<SYNomalEntity> saveVip(String userId, String json, String customerId, String guideId, String guideName, String photoId, String type);
    }
}
