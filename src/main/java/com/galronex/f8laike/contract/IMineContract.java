/*
 * Declares the contract for a screen that loads certificate data, a customer list, learning
 * progress and mini program info, and switches the active customer. The Model returns each result
 * as an RxJava Observable, while the Presenter methods return void. The View declares one callback
 * for each Model result type: for example, the CertificateEntity from getCertificateEntity matches
 * showNextActivity, and the customer list matches getCustomerListSuccess.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.bean.MiniProgramInfoBean;
import com.galronex.f8laike.entity.old.CertificateEntity;
import com.galronex.f8laike.entity.old.MineLearningProgressEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 契约类，定义了对应的View,Presenter
 **/

public interface IMineContract {
    public interface View extends IXDBaseView {
        public void showNextActivity(CertificateEntity result);

        public void showLoading(String msg);

        public void hideLoading();

        public void showToast(String msg);

        public void switchCustomerSuccess(UserInfoEntity.EntityDTO entity);

        public void getCustomerListSuccess(List<CustomerItemEntity> list);

        void showMineProgressData(MineLearningProgressEntity result);

        public void showMiniProgramInfo(List<MiniProgramInfoBean> list);
    }

    public interface Presenter extends IXDBasePresenter<View> {
        void getCertificateEntity();

        void getCustomerList();

        /**
         * Takes the same memberId and isMustSetNikeName as Model.switchCustomer, which yields the
         * UserInfoEntity.EntityDTO that switchCustomerSuccess receives.
         */
        public void switchCustomer(String memberId, int isMustSetNikeName);

        void getMineLearningProgressEntity();

        /**
         * The Model counterpart yields a List of MiniProgramInfoBean, the same list type
         * showMiniProgramInfo takes.
         */
        void getMiniProgramInfoBean();
    }

    public interface Model extends IXDModel {
        Observable<CertificateEntity> getCertificateEntity();

        public Observable<List<CustomerItemEntity>> getCustomerList();

        public Observable<UserInfoEntity.EntityDTO> switchCustomer(String memberId, int isMustSetNikeName);

        Observable<MineLearningProgressEntity> getMineLearningProgressEntity();

        public Observable<List<MiniProgramInfoBean>> getMiniProgramInfoBean();
    }

}
