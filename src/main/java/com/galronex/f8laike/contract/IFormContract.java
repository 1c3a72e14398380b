/*
 * Contract for a paged Gdtjd list plus approveGdtjd, terminatGdtjd and deleteQdtjd actions
 * addressed by pageId. The Model returns RxJava Observables, with every action returning
 * FormNullEntity, and the Presenter mirrors each call as a void method. The list goes to
 * showGdtjdList, and action outcomes can be reported through showSeccuss with a message.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.form.FormHistoryEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;

import io.reactivex.Observable;

public interface IFormContract {

    interface Model extends IXDModel {

        /**
         * Takes ten positional arguments, six of them consecutive Strings after pageSize.
         * Misordering keyword, keyword1, approveStatus, type, value or propCode still compiles.
         */
        Observable<FormHistoryEntity> getGdtjdList(String startDate, String endDate, int pageNum, int pageSize, String keyword, String keyword1, String approveStatus, String type, String value, String propCode);

        Observable<FormNullEntity> approveGdtjd(String pageId, String remark);

        Observable<FormNullEntity> terminatGdtjd(String pageId, String remark);

        Observable<FormNullEntity> deleteQdtjd(String pageId);
    }

    interface View extends IXDBaseView {

        void showLoading(String loadingTip);

        void hideLoading();

        void showToast(String errorMessage);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showGdtjdList(FormHistoryEntity entity);

        void showErrorType(int type);

        void showSeccuss(String message);
    }


    interface Presenter extends IXDBasePresenter<View> {

        void getGdtjdList(String startDate, String endDate, int pageNum, int pageSize, String keyword, String keyword1, String approveStatus, String type, String value, String propCode);

        void approveGdtjd(String pageId, String remark);

        void terminatGdtjd(String pageId, String remark);

        void deleteQdtjd(String pageId);
    }

}
