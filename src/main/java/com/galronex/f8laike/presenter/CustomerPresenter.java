/*
 * Manages a customer list for an ICustomerContract.View through a CustomerModel: loading the list,
 * switching the active customer and unbinding one. Each method calls the model, applies
 * RxThreadUtils.observableToMain and subscribes an ApiCallback that registers its Disposable and
 * sends the result to one view method. Only getCustomerList reports failures to the view, since
 * switchCustomer and unbindCustomer have empty failure hooks. unbindCustomer neither shows nor
 * hides a loading indicator.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ICustomerContract;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.model.CustomerModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @ClassName: CustomerPresenter
 */
public class CustomerPresenter extends XDBasePresenter<ICustomerContract.View> implements ICustomerContract.Presenter {

    /**
     * Created in the constructor and used for all three requests.
     */
    private final CustomerModel mModel;

    public CustomerPresenter() {
        this.mModel = new CustomerModel();
    }

    @Override
    public void getCustomerList() {
        getView().showLoading("");
        mModel.getCustomerList().compose(RxThreadUtils.<List<CustomerItemEntity>>observableToMain()).subscribe(new ApiCallback<List<CustomerItemEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(List<CustomerItemEntity> data) {
                getView().getCustomerListSuccess(data);
            }

            @Override
            public void onFailure(int code, String msg, Object entityDto) {
                // No 1002 branch is checked: any code goes to showErrorType, then
                // refreshDataError.
                getView().showErrorType(code);
                getView().refreshDataError();
            }

            @Override
            public void onFinish() {
                getView().refreshDataFinish();
                getView().hideLoading();
            }
        });
    }

    @Override
    public void switchCustomer(String officeCode, int customId) {
        getView().showLoading("");
        // Both officeCode and customId go to the model, and the success result is a
        // UserInfoEntity.EntityDTO rather than a customer item; it reaches the view through
        // switchCustomerSuccess.
        mModel.switchCustomer(officeCode,customId).compose(RxThreadUtils.<UserInfoEntity.EntityDTO>observableToMain())
                .subscribe(new ApiCallback<UserInfoEntity.EntityDTO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity.EntityDTO data) {
                        getView().switchCustomerSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object entityDto) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void unbindCustomer(String officeCode) {
        // The unbind response is itself a customer list, handed to unbindCustomerSuccess so the
        // view gets the list exactly as returned.
        mModel.unbindCustomer(officeCode).compose(RxThreadUtils.<List<CustomerItemEntity>>observableToMain())
                .subscribe(new ApiCallback<List<CustomerItemEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<CustomerItemEntity> data) {
                        getView().unbindCustomerSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object entityDto) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
