/*
 * Declares the Model, View and Presenter for Kcsq lists. getKcsq and getKcsqDetail take identical
 * parameters, paged by int pageNo and pageSize and filtered by goodsId. Both emit SellOutBean, so
 * the single View method showSuccessData can accept either result. Refresh and error callbacks sit
 * alongside it.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.SellOutBean;

import io.reactivex.Observable;

public interface ISellOutContract {


    interface Model extends IXDModel {
        Observable<SellOutBean> getKcsq(String s, String s1, String s2,int pageNo,int pageSize,String goodsId);
        Observable<SellOutBean> getKcsqDetail(String s, String s1, String s2,int pageNo,int pageSize,String goodsId);

    }

    interface View extends IXDBaseView {

        void showSuccessData(SellOutBean bean);
        void refreshDataFinish();
        void refreshDataNo();
        void refreshDataError();
        void resetDataNo();
        void  showSeccuss(String result);
        void showLoading(String text);
        void hideLoading();
        void showToast(String text);
        void showErrorType(int type);

    }

    interface Presenter extends IXDBasePresenter<View> {
        void getKcsq(String s, String s1, String s2,int pageNo,int pageSize,String goodsId);
        void getKcsqDetail(String s, String s1, String s2,int pageNo,int pageSize,String goodsId);
    }
}
