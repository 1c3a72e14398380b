/*
 * Declares the contract for a notice screen with two queries: a NoticeVipBean looked up by one
 * string, and a NoticeInfoBean looked up by type, id and search. Presenter and Model share the
 * query names and parameters. The Model answers with Observables, and the View has a matching show
 * method for each bean, plus list refresh callbacks and an int error type.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.NoticeInfoBean;
import com.galronex.f8laike.entity.NoticeVipBean;

import io.reactivex.Observable;

/**
 * 契约类，定义了对应的View,Presenter
 *
 */

public interface INoticeContract {
    public interface View extends IXDBaseView {

        void showLoading(String msg);

        void hideLoading();

        void showNoticeVip(NoticeVipBean noticeVipBean);

        void showNoticeInfo(NoticeInfoBean noticeInfoBean);

        void showToast(String msg);

        void showErrorType(int type);

        void resetDataNo();

        void refreshDataNo();

        void refreshDataFinish();

        void refreshDataError();

        void showSeccuss(String message);
    }

    public interface Presenter extends IXDBasePresenter<View> {
        void getNoticeVip(String s);

        /**
         * All three arguments are plain strings in the same order as Model.getNoticeInfo, so type,
         * id and search are easy to swap by mistake.
         */
        void getNoticeInfo(String type,String id, String search);
    }

    public interface Model extends IXDModel {

        Observable<NoticeVipBean> getNoticeVip(String s);

        Observable<NoticeInfoBean> getNoticeInfo(String type,String id, String search);

    }

}
