/*
 * Supplies shop data to the View through ShopModel: getCdjgInfo loads a FormPriceEntity for an id
 * and hands it to saveFormPrice, and getDisplayNames loads a list of DisplayNameEntity for
 * showDispalyNames. Only getCdjgInfo is guarded by isGetListing, so repeated calls are dropped
 * while one is pending, whereas getDisplayNames can run at any time and ignores failures.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IShopContract;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.form.FormPriceEntity;
import com.galronex.f8laike.model.ShopModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShopPresenter extends XDBasePresenter<IShopContract.View> implements IShopContract.Presenter {

    private final ShopModel mModel;
    /**
     * Set by getCdjgInfo and cleared only in its onFailure and onFinish, not in onSuccess, so
     * saveFormPrice runs while the flag is still set.
     */
    private boolean isGetListing = false;

    public ShopPresenter() {
        mModel = new ShopModel();
    }

    @Override
    public void getCdjgInfo(String id) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.getCdjgInfo(id).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormPriceEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormPriceEntity entity) {
                        // The entity is handed over without a status check; the view receives
                        // whatever the model returned.
                        getView().saveFormPrice(entity);

                    }

                    @Override
                    public void onFailure(int code, String s, Object o) {
                        isGetListing = false;
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        // Only the refresh is ended here; this presenter never calls showLoading
                        // or hideLoading.
                        getView().refreshDataFinish();

                    }
                });
    }

    @Override
    public void getDisplayNames(String id) {
        // No busy guard: each call starts its own request, and a success passes the whole list to
        // showDispalyNames.
        mModel.getDisplayNames(id).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> entity) {
                        getView().showDispalyNames(entity);

                    }

                    // Failures are ignored, so the view receives no call at all, not even an empty
                    // list.
                    @Override
                    public void onFailure(int code, String s, Object o) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
