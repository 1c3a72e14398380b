/*
 * Presenter for adding a member. It loads a paged guide list, loads common filter options and
 * saves the member, each through one SYAddVipModel composed with RxThreadUtils.observableToMain()
 * and subscribed with an ApiCallback. Each method shows loading before its request and hides it in
 * onFinish, and results go to the attached view.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ISYAddVipContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.model.SYAddVipModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class SYAddVipPersenter extends XDBasePresenter<ISYAddVipContract.View> implements ISYAddVipContract.Presenter{

    private final SYAddVipModel mModel = new SYAddVipModel();

    /**
     * page and pageSize are passed to the model as strings, unchanged. On failure the view is not
     * called, apart from hideLoading in onFinish.
     */
    @Override
    public void getGuideList(String page, String pageSize) {
        getView().showLoading("");
        mModel.getGuideList(page,pageSize)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGuideEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGuideEntity refreshEvent) {
                        getView().showGuideList(refreshEvent);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * The msg parameter is a request argument for the model. It is separate from the failure
     * message of the same name that onFailure receives.
     */
    @Override
    public void getCommonFilter(String msg,int tabfrom, int type,String customerid,boolean istoughtonly) {
        getView().showLoading("");
        mModel.getCommonFilter(msg,tabfrom,type,customerid,istoughtonly)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity refreshEvent) {
                        getView().showCommonFilter(refreshEvent);
                    }

                    // Loading is hidden here on failure as well as in onFinish.
                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends all seven member values to the model, and on success passes the returned entity to
     * showSuccess.
     */
    @Override
    public void saveVip(String msg, String customerid, String growthvalue, String openid, String visitorid, String worthid, String secondspread) {
        getView().showLoading("");
        mModel.saveVip(msg,customerid,growthvalue,openid,visitorid,worthid,secondspread)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SYNomalEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SYNomalEntity refreshEvent) {
                        getView().showSuccess(refreshEvent);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Any failure shows the same fixed save-failure toast; the server's msg is
                        // not displayed.
                        getView().showToast("保存失败");
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
