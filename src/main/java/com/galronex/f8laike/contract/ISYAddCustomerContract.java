/*
 * Declares the three roles used for customer records: View receives results, Presenter starts
 * requests, and Model performs them as RxJava Observables. All nine Presenter methods return void
 * and share name and parameters with a Model method, so a request's outcome can reach the screen
 * only through View callbacks. Each Model payload type also appears as the argument of a View
 * method, for example CustomExtendBean for showCustomExtend.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.CustomEelevanceBean;
import com.galronex.f8laike.entity.bean.CustomExtendBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomerSaveSuccessBean;
import com.galronex.f8laike.entity.bean.CustomerSettingBean;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ISYAddCustomerContract {
    interface View extends IXDBaseView {

        void showErrorType(int errorType);

        /**
         * 刷新数据
         */
        void refreshDataFinish();

        void refreshDataError();

        void resetDataNo();

        void refreshDataNo();

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        /**
         * Takes the card id alongside the bean; Model.getCardStatus returns only the bean, so the
         * id has to come from the caller's own request.
         */
        void showCardStatus(CustomerVirtualCardBean data, String cardId);

        void showCustomExtend(CustomExtendBean data);

        /**
         * Map payloads here and in showDetail are untyped, so no type in this contract fixes their
         * keys or value types.
         */
        void showCustomCondition(Map<String, Object> data);

        void showCustomFilter(CustomFilterBean data);

        void showCustomerInfo(CustomerSettingBean data);

        void showSuccess(CustomerSaveSuccessBean data);

        void showDetail(Map<String, Object> data);

        void showGlResult(CustomEelevanceBean data);

        void showSendCard(CustomerVirtualCardBean data);

        void showSendCardFiled(String msg);
    }

    interface Presenter extends IXDBasePresenter<View> {

        void getCardStatus(String cardId);

        void getCustomExtend(String customerId);

        void getCustomCondition(String shopId, String userId, String typeId, String typeName, String customerName, String customerId);

        void getCustomFilter(String typeId);

        void getCustomerFields(String customerId);

        /**
         * The whole form travels as one string, formStr, and the Model returns a
         * CustomerSaveSuccessBean, the type showSuccess accepts.
         */
        void saveCustomer(String shopUserId, String formStr);

        void getCustomerDetail(String customerId);

        /**
         * page and rows are passed as strings, so this signature does not restrict them to
         * numbers.
         */
        void getCustomGl(String customerId, String page, String rows);

        void sendCustomerCard(String cardId, String customerId, String mobile);
    }

    interface Model extends IXDModel {

        Observable<CustomerVirtualCardBean> getCardStatus(String cardId);

        Observable<CustomExtendBean> getCustomExtend(String customerId);

        Observable<Map<String, Object>> getCustomCondition(String shopId, String userId, String typeId, String typeName, String customerName, String customerId);

        Observable<CustomFilterBean> getCustomFilter(String typeId);

        Observable<CustomerSettingBean> getCustomerFields(String customerId);

        Observable<CustomerSaveSuccessBean> saveCustomer(String shopUserId, String formStr);

        Observable<Map<String, Object>> getCustomerDetail(String customerId);

        Observable<CustomEelevanceBean> getCustomGl(String customerId, String page, String rows);

        Observable<CustomerVirtualCardBean> sendCustomerCard(String cardId, String customerId, String mobile);

    }

}
