/*
 * Declares the Model-View-Presenter contract for a retail query on goods, keyed by date range,
 * store, paging and keyword. The Model emits GoodsCenterGoodsLSEntity, which is the parameter type
 * of the View's showGoodsDetailLS.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.GoodsCenterGoodsLSEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface IGoodsCenterRetailContract {
    /**
     * The Model query declares the checked JSONException while the void Presenter method does not,
     * so any presenter implementation must handle that exception itself.
     */
    interface Model extends IXDModel {
        /**
         * 货品中心列表-零售
         */
        Observable<GoodsCenterGoodsLSEntity> getGoodsCenterGoodsLS(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String keyword) throws JSONException;
    }

    interface View extends IXDBaseView {
        void showErrorType(int errorType);
        void showToast(String toastMessage);
        void showGoodsDetailLS(GoodsCenterGoodsLSEntity entity);
        void showLoading(String loadingText);
        void hideLoading();

        void refreshDataNo();

        void refreshDataError();

        void refreshDataFinish();

        void  resetDataNo();
    }

    interface Presenter extends IXDBasePresenter<View> {
        void getGoodsCenterGoodsLS(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String keyword);
    }
}
