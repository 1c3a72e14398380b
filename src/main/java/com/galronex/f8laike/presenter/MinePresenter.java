/*
 * Supplies data for the mine screen: the customer list, switching the current customer,
 * certificate data, learning progress and mini program info. Each item is fetched through
 * MineModel and passed to a matching view method. Every request applies
 * RxThreadUtils.observableToMain(), subscribes an ApiCallback, and registers its Disposable
 * through the base presenter's addSubscription. Only switchCustomer and getCertificateEntity show
 * a loading state first. getCustomerList hides loading without showing it, and the progress and
 * mini program requests leave onFinish empty. The view is never told of a failure, and only the
 * certificate request logs one.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;
import cn.cyvotor.library.utils.log.XDLogUtils;

import com.galronex.f8laike.contract.IMineContract;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.bean.MiniProgramInfoBean;
import com.galronex.f8laike.entity.old.CertificateEntity;
import com.galronex.f8laike.entity.old.MineLearningProgressEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.model.MineModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 我的界面的数据获取和界面交互
 */
public class MinePresenter extends XDBasePresenter<IMineContract.View> implements IMineContract.Presenter {

    /**
     * A single MineModel, created in the constructor and shared by every request.
     */
    private final MineModel mModel;

    public MinePresenter() {
        mModel = new MineModel();
    }

    @Override
    public void getCustomerList() {
        // The customer list is passed to getCustomerListSuccess as received, with no check for
        // null or empty.
        mModel.getCustomerList()
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<CustomerItemEntity>>() {
                    @Override
                    public void onSuccess(List<CustomerItemEntity> customerItemEntityList) {
                        getView().getCustomerListSuccess(customerItemEntityList);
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
    public void switchCustomer(String customerId, int customerType) {
        // Shows a loading state with an empty message, which onFinish clears.
        getView().showLoading("");
        // The switch yields UserInfoEntity.EntityDTO, the nested entity rather than a whole
        // UserInfoEntity, and switchCustomerSuccess receives it.
        mModel.switchCustomer(customerId, customerType)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<UserInfoEntity.EntityDTO>() {
                    @Override
                    public void onSuccess(UserInfoEntity.EntityDTO entityDTO) {
                        getView().switchCustomerSuccess(entityDTO);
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
    public void getCertificateEntity() {
        // The only loading message with text in this class; onFinish hides it.
        getView().showLoading("数据加载中……");
        mModel.getCertificateEntity().compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<CertificateEntity>() {
            @Override
            public void onSuccess(CertificateEntity certificateEntity) {
                // On success, the certificate entity is handed to showNextActivity.
                getView().showNextActivity(certificateEntity);
            }

            @Override
            public void onFailure(int code, String errorMsg, Object data) {
                // Failure is only logged through XDLogUtils.d, as errorMsg after a fixed prefix,
                // and the view is not told.
                XDLogUtils.d("xx" + errorMsg);
            }

            @Override
            public void onFinish() {
                getView().hideLoading();

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }
        });
    }

    @Override
    public void getMineLearningProgressEntity() {
        // No loading state is shown for this request, so there is nothing for onFinish to hide and
        // it stays empty.
        mModel.getMineLearningProgressEntity().compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<MineLearningProgressEntity>() {
            @Override
            public void onSuccess(MineLearningProgressEntity mineLearningProgressEntity) {
                getView().showMineProgressData(mineLearningProgressEntity);
            }

            @Override
            public void onFailure(int code, String errorMsg, Object data) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }
        });
    }

    @Override
    public void getMiniProgramInfoBean() {
        // Same shape as the progress request: no loading state, an empty onFinish, and the list
        // goes straight to showMiniProgramInfo.
        mModel.getMiniProgramInfoBean().compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<List<MiniProgramInfoBean>>() {
            @Override
            public void onSuccess(List<MiniProgramInfoBean> miniProgramInfoBeans) {
                getView().showMiniProgramInfo(miniProgramInfoBeans);
            }

            @Override
            public void onFailure(int code, String errorMsg, Object data) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
        });

    }
}
