/*
 * Declares the presenter, view and model roles for a screen that saves customer and supplier
 * records, with lookups for display names, filter options, channel info, a KehuCodeBean and
 * customer info. Presenter methods are void, so results reach the screen through View callbacks
 * that take the types the Model's Observables emit. saveKehu and saveSupplier emit FormNullEntity,
 * which no View method accepts.
 */
package com.galronex.f8laike.contract.record;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.CustomerInfoBean;
import com.galronex.f8laike.entity.bean.KehuCodeBean;
import com.galronex.f8laike.entity.form.FormNullEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IRecordContract {

    interface Presenter extends IXDBasePresenter<View> {
        void getDisplayNames(String names);
        /**
         * These arguments differ from Model.getCommonFilter's filterId, int filterType, page,
         * keyword and isAuthorize, so they must be translated. Both getCommonFilterSuccess and
         * showCommonFilterDefault take the emitted CommonFilterEntity.
         */
        void getCommonFilter(String filterType, int page,int pageSize, String reload,boolean isDates,boolean isCache);
        /**
         * Takes no input; the Model's KehuCodeBean matches View.showKehuCode.
         */
        void getKehuCode();
        /**
         * customerId becomes the Model's only argument, which the Model names goodsId; the emitted
         * CustomerInfoBean matches View.showCustomerInfo.
         */
        void getCustomerInfo(String customerId);
        void saveKehu(String kehuForm);
        void getQudaoInfo(String channel);
        void saveSupplier(String supplierForm);
    }

    interface View extends IXDBaseView {
        void showErrorType(int errorType);
        void showToast(String msg);
        void showSuccess(String success);
        void refreshDataFinish();
        void refreshDataError();
        void hideLoading();
        void showLoading(String msg);
        void showDisplayNames(List<DisplayNameEntity> entityList);
        void getCommonFilterSuccess(CommonFilterEntity filterResult);
        void showCommonFilterDefault(CommonFilterEntity filterResult);
        void showQudaoInfo(WholesaleChannelBean bean);
        void showKehuCode(KehuCodeBean kehuCodeBean);
        void showCustomerInfo(CustomerInfoBean customerInfoBean);
    }

    interface Model extends IXDModel {
        Observable<List<DisplayNameEntity>> getDisplayNames(String names);
        Observable<CommonFilterEntity> getCommonFilter(String filterId, int filterType, int page, String keyword, boolean isAuthorize);
        Observable<WholesaleChannelBean> getQudaoInfo(String channel);
        Observable<KehuCodeBean> getKehuCode();
        /**
         * The single argument is filled from Presenter.getCustomerInfo's customerId.
         */
        Observable<CustomerInfoBean> getCustomerInfo(String goodsId);
        Observable<FormNullEntity> saveKehu(String kehuForm);
        Observable<FormNullEntity> saveSupplier(String supplierForm);
    }
}
