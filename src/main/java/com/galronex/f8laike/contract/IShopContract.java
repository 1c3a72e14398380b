/*
 * Loads two merchant-level resources, each keyed only by merchantId, and Model and Presenter
 * parameter lists match. getCdjgInfo emits a FormPriceEntity, which the View takes through
 * saveFormPrice. getDisplayNames emits a List of DisplayNameEntity for showDispalyNames. Refresh
 * callbacks and showErrorType complete the View.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.form.FormPriceEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IShopContract {


    interface Model extends IXDModel {

        Observable<FormPriceEntity> getCdjgInfo(String merchantId);
        Observable<List<DisplayNameEntity>> getDisplayNames(String merchantId);


    }

    interface View extends IXDBaseView {
        void saveFormPrice(FormPriceEntity formPrice);
        void showDispalyNames(List<DisplayNameEntity> displayNames);
        void refreshDataFinish();
        void refreshDataNo();
        void refreshDataError();
        void resetDataNo();
        void showErrorType(int type);
    }

    interface Presenter extends IXDBasePresenter<IShopContract.View> {
        void getCdjgInfo(String merchantId);
        void getDisplayNames(String merchantId);    }
}
