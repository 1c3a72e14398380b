/*
 * Fetches the guide list for an id and staff_id from SYGuideModel and shows it, or reports the
 * failure code to the view. The request is bracketed by showLoading and by hideLoading in
 * onFinish, and its Disposable is registered with addSubscription.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ISYGuideContract;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.model.SYGuideModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class SYGuidePersenter extends XDBasePresenter<ISYGuideContract.View> implements ISYGuideContract.Presenter {

    private final SYGuideModel mModel = new SYGuideModel();
    @Override
    public void getGuideList(String id,String staff_id) {
        getView().showLoading("");
        mModel.getGuideList(id,staff_id).compose(RxThreadUtils.<SyGuideEntity>observableToMain()).subscribe(new ApiCallback<SyGuideEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyGuideEntity entity) {
                // The SyGuideEntity is passed to showGuideList unchanged.
                getView().showGuideList(entity);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                // Both branches pass the same value to showErrorType: 1002 as a literal and any
                // other code as itself. For example, code 1002 gives showErrorType(1002) and code
                // 500 gives showErrorType(500).
                if (code== 1002){
                    getView().showErrorType(1002);
                }else {
                    getView().showErrorType(code);
                }
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
