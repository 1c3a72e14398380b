/*
 * Declares the Model, View and Presenter for a paged member list. getVipList has the same nine
 * parameters on Model and Presenter: int paging, a date range and filter strings. The View
 * receives the SyVipListEntity through showVipList, and has separate refresh and reset callbacks
 * for the list.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.sy.SyVipListEntity;

import io.reactivex.Observable;

/**
 * 会员列表
 *
 */
public interface ISYvipListContract {

    interface Model extends IXDModel {
        Observable<SyVipListEntity> getVipList(int pageNo, int pageSize, String token, String merchantId,String count,String timeType,String active,String startDate,String endDate);
    }

    interface View extends IXDBaseView {
        void showLoading(String text);
        void hideLoading();
        void showToast(String text);
        void showErrorType(int type);
        void refreshDataFinish();
        void refreshDataNo();
        void refreshDataError();
        void showVipList(SyVipListEntity vipList);
        void resetDataNo();

    }

    interface Presenter extends IXDBasePresenter<ISYvipListContract.View> {


        void getVipList(int pageNo, int pageSize, String token, String merchantId,String count,String timeType,String active,String startDate,String endDate);

    }
}
