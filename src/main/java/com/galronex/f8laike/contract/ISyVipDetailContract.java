/*
 * Declares the contract for a member detail screen whose four requests are all keyed by storeId
 * and vipId. Each Presenter method matches a Model method of the same name and parameters that
 * returns an Observable. The View has one show method per result entity, plus shared loading,
 * toast, error-type and refresh callbacks.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailLiuShuiEntity;

import io.reactivex.Observable;

public interface ISyVipDetailContract {
    interface Presenter extends IXDBasePresenter<View> {

        void getQtsyVip(String storeId, String vipId);

        /**
         * Only getLuiShuiList is paged with int pageNo and pageSize; the other three requests
         * carry no paging values.
         */
        void getLuiShuiList(String storeId, String vipId, int pageNo, int pageSize);

        /**
         * getVipList and getCouponList take both vipId and vip_id as separate Strings in that
         * order, so callers must keep the two apart by position.
         */
        void getVipList(String storeId, String vipId, String is, String vip_id);

        void getCouponList(String storeId, String vipId, String vip_id);
    }

    interface View extends IXDBaseView {
        void showToast(String msg);

        void showVip(SYVipKardEntity vipEntity);

        void showVipDetailList(SyVipDetailListEntity entity);

        void showCoupon(SYCouponEntity entity);

        void showLiuShui(SyVipDetailLiuShuiEntity entity);

        void showErrorType(int errorType);

        void resetDataNo();

        void refreshDataNo();

        void refreshDataError();

        void refreshDataFinish();

        void showLoading(String msg);

        void hideLoading();
    }

    interface Model extends IXDModel {
        Observable<SYVipKardEntity> getQtsyVip(String storeId, String vipId);

        Observable<SyVipDetailLiuShuiEntity> getLuiShuiList(String storeId, String vipId, int pageNo, int pageSize);

        Observable<SyVipDetailListEntity> getVipList(String storeId, String vipId, String is, String vip_id);

        Observable<SYCouponEntity> getCouponList(String storeId, String vipId, String vip_id);
    }
}
