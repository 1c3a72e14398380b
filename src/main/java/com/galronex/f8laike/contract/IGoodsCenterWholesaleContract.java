/*
 * Declares the Model-View-Presenter contract for wholesale goods data: a list query, and a detail
 * query for a wholesale summary that adds a customer id. Each Observable type from the Model
 * matches one View callback: GoodsCenterGoodsPFEntity goes to showGoodsDetailPF and
 * PiFaHuiZongDetailEntity to getDetailSuccess. The void Presenter methods repeat the Model
 * parameters in the same order.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.GoodsCenterGoodsPFEntity;
import com.galronex.f8laike.entity.PiFaHuiZongDetailEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface IGoodsCenterWholesaleContract {

    /**
     * Only getGoodsCenterGoodsPF declares JSONException; getDetail and both Presenter methods
     * declare none.
     */
    interface Model extends IXDModel {
        /**
         * 货品中心列表-批发
         */
         Observable<GoodsCenterGoodsPFEntity> getGoodsCenterGoodsPF(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId,String keyword) throws JSONException;

        /**
         * 货品中心列表-批发汇总的详情
         */
        Observable<PiFaHuiZongDetailEntity> getDetail(String beginDate, String endDate, String storeId, String customerId, String goodsId, int pageIndex , int pageSize, String keyword);

    }

    interface View extends IXDBaseView {
        void showErrorType(int errorType);
        void showToast(String toastMessage);
        void showGoodsDetailPF(GoodsCenterGoodsPFEntity entity);
        void getDetailSuccess(PiFaHuiZongDetailEntity entity);

        void showLoading(String loadingText);
        void hideLoading();

        void refreshDataNo();

        void refreshDataError();

        void refreshDataFinish();

        void  resetDataNo();
    }

    interface Presenter extends IXDBasePresenter<View> {
        void getGoodsCenterGoodsPF(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId,String keyword);
        /**
         * The parameter order differs from the list query: customerId and goodsId come before the
         * paging pair. Because all these parameters are Strings or ints, swapped positional
         * arguments would still compile.
         */
        void getDetail(String beginDate, String endDate, String storeId, String customerId, String goodsId, int pageIndex , int pageSize, String keyword);
    }
}
