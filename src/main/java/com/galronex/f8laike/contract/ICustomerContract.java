/*
 * Contract for listing, switching and unbinding customers. The Model returns RxJava Observables,
 * the Presenter mirrors each call as a void method, and the View gets each outcome through its own
 * success callback.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ICustomerContract {

    interface Model extends IXDModel {

        Observable<List<CustomerItemEntity>> getCustomerList();


       Observable<UserInfoEntity.EntityDTO> switchCustomer(String customId,int type);



        /**
         * Unbinding returns a full List<CustomerItemEntity>, the same type as getCustomerList, and
         * unbindCustomerSuccess accepts that list rather than a single flag.
         */
        Observable<List<CustomerItemEntity>> unbindCustomer(String customId);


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

        void getCustomerListSuccess(List<CustomerItemEntity> list);


        void switchCustomerSuccess(UserInfoEntity.EntityDTO entity );

        void unbindCustomerSuccess(List<CustomerItemEntity> list);


    }

    interface Presenter extends IXDBasePresenter<View> {

        void getCustomerList();

        void switchCustomer(String customId,int type);

        void unbindCustomer(String  customId);


    }

}
