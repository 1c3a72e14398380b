/*
 * Contract for four queries keyed by customerId, each taking the same seven arguments and each
 * returning a distinct entity wrapped in an RxJava Observable. The Presenter mirrors every Model
 * call as a void method, and every result type has a matching show method on the View. Loading,
 * toast, error-type and refresh-state callbacks are shared by all four.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CustomCenterBean;
import com.galronex.f8laike.entity.CustomDetailCaiWuDuiZhangEntity;
import com.galronex.f8laike.entity.CustomDetailFaHuoHuiZong;
import com.galronex.f8laike.entity.CustomDetailFaHuoMingXi;

import io.reactivex.Observable;

public interface ICustomCenterContract {
    interface Model extends IXDModel {


        /**
         * The argument order is dates, customerId, pageNum, pageSize, keyword, orgId, so keyword
         * follows the paging values here. Since keyword and orgId are adjacent Strings, swapping
         * them still compiles.
         */
        Observable<CustomCenterBean> getList(String begindate, String enddate, String customerId, int pageNum, int pageSize, String keyword, String orgId);

        Observable<CustomDetailFaHuoMingXi> getMingXiList(String begindate, String enddate, String customerId, int pageNum, int pageSize, String keyword, String orgId);

        Observable<CustomDetailFaHuoHuiZong> getFaHuoHuiZong(String begindate, String enddate, String customerId, int pageNum, int pageSize, String keyword, String orgId);

        Observable<CustomDetailCaiWuDuiZhangEntity> getCaiWuDuiZhangList(String begindate, String enddate, String customerId, int pageNum, int pageSize, String keyword, String orgId);
    }

    interface View extends IXDBaseView {

        void showLoading(String loadingTip);

        void hideLoading();

        void showToast(String errorMessage);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showErrorType(int type);

        void showList(CustomCenterBean entity);

        void showFaHuoMingXi(CustomDetailFaHuoMingXi entity);

        void showFaHuoHuiZong(CustomDetailFaHuoHuiZong entity);

        void showCaiWuDuiZhang(CustomDetailCaiWuDuiZhangEntity entity);
    }


    interface Presenter extends IXDBasePresenter<View> {
        void getList(String begindate, String enddate, String customerId, int pageNum, int pageSize, String keyword, String orgId);

        void getMingXiList(String begindate, String enddate, String customerId, int pageNum, int pageSize, String keyword, String orgId);

        void getFaHuoHuiZong(String begindate, String enddate, String customerId, int pageNum, int pageSize, String keyword, String orgId);

        void getCaiWuDuiZhangList(String begindate, String enddate, String customerId, int pageNum, int pageSize, String keyword, String orgId);
    }

}
