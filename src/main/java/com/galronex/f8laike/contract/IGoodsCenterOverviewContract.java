/*
 * Declares the Model-View-Presenter contract for a goods overview query taking a date range,
 * store, paging and keyword.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.GoodsCenterGoodsGKEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface IGoodsCenterOverviewContract {

    /**
     * getGoodsCenterGoodsGK declares the checked JSONException but the Presenter method of the
     * same name does not, so a presenter implementation has to catch it itself.
     */
    interface Model extends IXDModel {
        /**
         * 货品中心列表-概况
         */
        public Observable<GoodsCenterGoodsGKEntity> getGoodsCenterGoodsGK(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String keyword) throws JSONException;
    }

    interface View extends IXDBaseView {
        void showErrorType(int errorType);
        void showToast(String toastMessage);
        /**
         * Takes a single EntitiesBean nested in GoodsCenterGoodsGKEntity rather than the whole
         * entity the Model emits, so the item has to be taken out of the response before this is
         * called.
         */
        void showGoodsDetail(GoodsCenterGoodsGKEntity.EntitiesBean item);
        void showLoading(String loadingText);
        void hideLoading();

        void refreshDataNo();

        void refreshDataError();

        void refreshDataFinish();

        void  resetDataNo();
    }

    interface Presenter extends IXDBasePresenter<View> {
        void getGoodsCenterGoodsGK(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String keyword);
    }
}
