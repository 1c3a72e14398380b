/*
 * Declares a Model-View-Presenter contract for a paged goods list and its top-ten variant. Both
 * Model queries take the same date range, store, page index, page size and keyword, and return an
 * RxJava Observable of GoodsCenterEntity. The matching Presenter methods return void, so their
 * results can reach the screen only through View callbacks; showGoodsList and showTop10 both take
 * GoodsCenterEntity.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.GoodsCenterEntity;

import io.reactivex.Observable;

public interface IGoodsCenterContract {

    interface Model extends IXDModel {
        /**
         * 货品中心列表
         */
        Observable<GoodsCenterEntity> getGoodsCenterList(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String keyword);

        /**
         * 货品中心列表-TOP10
         */
        Observable<GoodsCenterEntity> getGoodsCenterTop10(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String keyword);
    }

    interface View extends IXDBaseView {
        void showErrorType(int errorType);
        void showToast(String toastMessage);
        void showGoodsCenterList(GoodsCenterEntity entity);
        void showTop10(GoodsCenterEntity entity);
        void showLoading(String loadingText);
        void hideLoading();

        void refreshDataNo();

        void refreshDataError();

        void refreshDataFinish();

        void  resetDataNo();
    }

    /**
     * IXDBasePresenter is parameterised with the View declared above, which ties each presenter to
     * this callback set.
     */
    interface Presenter extends IXDBasePresenter<View> {
        void getGoodsCenterList(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String keyword);
        void getGoodsCenterTop10(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String keyword);
    }
}
