/*
 * Sends one point-adjustment request. adjustVipPoint passes seven string fields to AdjustModel,
 * observes the reply on the main thread and reports to the IAdjustContract view, showing loading
 * before the call and hiding it in onFinish. There is no busy flag, so repeated calls each start
 * their own request.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.adjust.IAdjustContract;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.AdjustModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class AdjustPresenter extends XDBasePresenter<IAdjustContract.View> implements IAdjustContract.Presenter {

    private final AdjustModel mModel;


    public AdjustPresenter() {
        mModel = new AdjustModel();
    }

    @Override
    public void adjustVipPoint(String id, String price,String remark,String dmp,String company,String salesShip,String storeId) {
        getView().showLoading("");
        mModel.adjustVipPoint(id,price,remark,dmp,company,salesShip,storeId).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        // A reply counts as success only when it is non-null with status 1.
                        // Otherwise its message is toasted, or an empty string when the entity is
                        // null, so a missing body does not throw here.
                        if (entity != null && entity.getStatus() == 1){
                            getView().showSuccess(entity.getMessage());
                        }else {
                            getView().showErrorToast(entity != null ? entity.getMessage() : "");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }


}
