/*
 * Contract whose Model loads a paged record detail by int id, edits one detail value, performs
 * ruku, and fetches goods detail lists and goods price lists, all as RxJava Observables. The
 * Presenter starts the same operations with void methods. The View receives results through show
 * callbacks plus showErrorToast and a showSeccuss that carries an int type. Some Presenter methods
 * are named or shaped differently from their Model counterparts, so they cannot be matched by name
 * alone.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.TmDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

public interface IDistributionInfoContract {

    interface Model extends IXDModel {

        Observable<WholesaleDetailBean> getAllocateRecordDetail(int pageNum, int pageSize, int id, String startDate, String endDate, String search);

        /**
         * The Presenter exposes this as updateAllocateRecordDetail, with the same detailId and
         * value arguments.
         */
        Observable<FormNullEntity> updateDetail(String detailId, String value);

        Observable<FormNullEntity> ruku(String allt_id, String remark, String dateTime);

        Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int pageSize, String splitby, String sortExp, String pageId, String shopId, String shopIds, String startDate, String endDate, String status_type, String keyWord, String search);

        Observable<SyShowPriceListEntity> getGoodPriceList(String splitby, String sortExp, String filterExp, String pageId);

        Observable<TmDetailBean> getTmDetail(String id, String type, String customer);
    }

    interface View extends IXDBaseView {

        void showLoading(String loadingTip);

        void hideLoading();

        void showToast(String errorMessage);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showDistributionInfo(WholesaleDetailBean entity);

        void showGoodsPriceList(SyShowPriceListEntity entity);

        void showGoodsPrice(SyShowPriceListEntity entity);

        void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean);

        void showErrorType(int type);

        void showErrorToast(String message);


        void showSeccuss(String message, int type);
    }


    interface Presenter extends IXDBasePresenter<View> {

        void getAllocateRecordDetail(int pageNum, int pageSize, int id, String startDate, String endDate, String search);

        void updateAllocateRecordDetail(String detailId, String value);

        void ruku(String allt_id, String remark, String dateTime);

        /**
         * Takes a WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean beyond the Model's twelve
         * arguments, and the View callback showGoodsDetailList receives that same type with the
         * result.
         */
        void getGoodsDetailList(int page, int pageSize, String splitby, String sortExp, String pageId, String shopId, String shopIds, String startDate, String endDate, String status_type, String keyWord, String search, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean);


        void getGoodPriceList(String splitby, String sortExp, String filterExp, String pageId);

        /**
         * Has the same four arguments as getGoodPriceList but no Model method of its own name. The
         * View offers both showGoodsPriceList and showGoodsPrice for SyShowPriceListEntity.
         */
        void getGoodPrice(String splitby, String sortExp, String filterExp, String pageId);

    }

}
