/*
 * Loads and saves the follow-up template for a business name through MubanModel. getMuban fetches
 * a MuBanEntity, and save sends the template text. Each call first shows a loading state, applies
 * RxThreadUtils.observableToMain(), registers its Disposable through addSubscription, and hides
 * loading in onFinish. Failures are not reported to the view.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IMuBanContract;
import com.galronex.f8laike.entity.CodeBackEntity;
import com.galronex.f8laike.entity.MuBanEntity;
import com.galronex.f8laike.model.MubanModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 *    页面描述：跟进模板设置
 */
public class MuBanPresenter extends XDBasePresenter<IMuBanContract.View> implements IMuBanContract.Presenter {

    /**
     * Created in the constructor and used by both requests.
     */
    private final MubanModel mModel;

    public MuBanPresenter() {
        mModel = new MubanModel();
    }

    @Override
    public void getMuban(String bizName) {
        getView().showLoading("");
        // bizName selects the template, and the MuBanEntity goes to getMubanSuccess as received.
        mModel.getMuban(bizName)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MuBanEntity>() {
                    @Override
                    public void onSuccess(MuBanEntity muBanEntity) {
                        getView().getMubanSuccess(muBanEntity);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void save(String bizName, String temp) {
        getView().showLoading("");
        // The template string temp is saved under bizName. The returned CodeBackEntity is passed
        // to saveMubanSuccess without any check in this class.
        mModel.save(bizName, temp)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CodeBackEntity>() {
                    @Override
                    public void onSuccess(CodeBackEntity codeBackEntity) {
                        getView().saveMubanSuccess(codeBackEntity);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }
}
