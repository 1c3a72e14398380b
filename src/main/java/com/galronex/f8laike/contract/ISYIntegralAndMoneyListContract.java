/*
 * Declares View, Presenter and Model for paged lists of integral, coupon, money and VipCzk
 * records. View carries the refresh-state callbacks alongside one show method per list type.
 * Presenter methods return void, and Model methods return RxJava Observables with matching
 * payloads.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.VipCzkInfoBean;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYIntegralEntity;
import com.galronex.f8laike.entity.sy.SYMoneyEntity;

import io.reactivex.Observable;

public interface ISYIntegralAndMoneyListContract {
    interface View extends IXDBaseView {
        void showErrorType(int errorType);

        void showIntegral(SYIntegralEntity data);

        void showCoupon(SYCouponEntity data);

        void showMoney(SYMoneyEntity data);

        /**
         * 刷新数据
         */
        void refreshDataFinish();

        void refreshDataError();

        void resetDataNo();

        void refreshDataNo();

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showVipCzkList(VipCzkInfoBean data);
    }

    interface Presenter extends IXDBasePresenter<View> {
        /**
         * Presenter list methods take two ints and three strings. Model.getIntegralList and
         * getVipCzkList take the two ints as pageNo and rows, followed by three differently named
         * strings, so only position ties them.
         */
        void getIntegralList(int mRefreshStr, int rows, String pageNo, String pageSize, String searchKey);

        /**
         * The Model side names these three strings searchKey, searchKey1 and s.
         */
        void getCouponList(String pageNo, String pageSize, String searchKey);

        void getMoneyList(int mRefreshStr, int rows, String pageNo, String pageSize, String searchKey);

        void getVipCzkList(int mRefreshStr, int rows, String pageNo, String pageSize, String searchKey);
    }

    interface Model extends IXDModel {
        Observable<SYMoneyEntity> getMoneyList(int mRefreshStr, int rows, String pageNo, String pageSize, String searchKey);

        Observable<SYCouponEntity> getCouponList(String searchKey, String searchKey1, String s);

        Observable<VipCzkInfoBean> getVipCzkList(int pageNo, int rows, String cardType, String items, String appShopId);

        Observable<SYIntegralEntity> getIntegralList(int pageNo_, int rows_, String field, String items, String memberName);

    }
}
