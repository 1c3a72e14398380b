/*
 * Declares the view, model and presenter roles for a retail summary screen with a paged list and a
 * paged detail view. Model.getList and getDetail return RxJava Observables of the list and detail
 * entities, which View.getListSuccess and getDetailSuccess accept. Presenter methods mirror the
 * Model signatures exactly. The detail query takes every list argument plus one int, clickid.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.LingShouHuiZongDetailEntity;
import com.galronex.f8laike.entity.LingShouHuiZongEntity;

import io.reactivex.Observable;

public interface ILingShouHuiZongContract {

    /**
     * The result callbacks are named get...Success even though they receive data rather than fetch
     * it.
     */
    interface View extends IXDBaseView {
        void hideLoading();

        void showLoading(String loadingStr);

        void showToast(String ToastStr);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        /**
         * No values for type are fixed here; they are shared by convention with the View
         * implementation.
         */
        void showErrorType(int type);

        //列表
        void getListSuccess(LingShouHuiZongEntity data);

        //详情
        void getDetailSuccess(LingShouHuiZongDetailEntity data);

    }

    /**
     * getDetail repeats all eight getList parameters in the same order and appends clickid. A
     * detail request can therefore reuse the list's filters, for example brand, shop, date range
     * and key, and add only the clicked item's id.
     */
    interface Model extends IXDModel {
        //列表
        Observable<LingShouHuiZongEntity> getList(String brandId, String shopId, String startDate, String endDate
                , String goodsDetailId, int pageIndex, int pageSize, String key);

        //详情
        Observable<LingShouHuiZongDetailEntity> getDetail(String brandId, String shopId, String startDate, String endDate
                , String goodsDetailId, int pageIndex, int pageSize, String key, int clickid);
    }

    /**
     * Signatures equal the Model's, so each argument can be forwarded in place; results can only
     * reach the View callbacks, since these methods return void.
     */
    interface Presenter extends IXDBasePresenter<View> {

        //列表
        void getList(String brandId, String shopId, String startDate, String endDate
                , String goodsDetailId, int pageIndex, int pageSize, String key);

        //详情
        void getDetail(String brandId, String shopId, String startDate, String endDate
                , String goodsDetailId, int pageIndex, int pageSize, String key, int clickid);
    }
}
