/*
 * Declares the contract for printer handling: binding, reading, saving and deleting a print
 * device; reading and saving page settings; listing page types; getting a print result from a
 * string or from bytes; and checking status. Each of the ten Presenter methods has a Model
 * counterpart with the same parameter types that returns an Observable. Saves and deletes yield
 * FormNullEntity, which no View method takes. Reads yield beans that each match a View show
 * method, and both print-result calls share showPrintResult.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.PrintInfoBean;
import com.galronex.f8laike.entity.bean.PrintPageSettingBean;
import com.galronex.f8laike.entity.bean.PrintResultBean;
import com.galronex.f8laike.entity.bean.PrintStatusBean;
import com.galronex.f8laike.entity.bean.PrintTypeBean;
import com.galronex.f8laike.entity.form.FormNullEntity;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 契约类，定义了对应的View,Presenter
 *
 */

public interface IPrintContract {
    public interface View extends IXDBaseView {

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showSuccess(String message);

        void showErrorType(int tag);

        void showBindResult(Map<String, Object> entity);

        void showPageSetting(PrintPageSettingBean printPageSettingBean);

        void showPageType(PrintTypeBean printTypeBean);

        void showPrintResult(PrintResultBean printResultBean);

        void showPrintStatus(PrintStatusBean printStatusBean);

        void showPrintDevice(PrintInfoBean printInfoBean);

    }

    public interface Presenter extends IXDBasePresenter<View> {

        /**
         * info is one opaque string, as with savePrintDevice and savePageSetting. The Map result
         * reaches the View untyped through showBindResult.
         */
        void bindPrint(String info);

        /**
         * The byte array is named base64 here but data in Model.getPrintResultBytes. It yields the
         * same PrintResultBean as the string form getPrintResult.
         */
        void getPrintResultBytes(String code,byte[] base64);

        void getPrintDeviceInfo(String id,String url,String name);

        void getPrintResult(String code,String info);

        /**
         * Takes only an id, and its PrintStatusBean is the type showPrintStatus takes.
         */
        void getPrintStatus(String id);

        void savePrintDevice(String info);

        /**
         * id and code match Model.getPageSetting, whose PrintPageSettingBean goes to
         * showPageSetting.
         */
        void getPageSetting(String id,String code);

        void savePageSetting(String info);

        void deletePrintDevice(String id);

        /**
         * The only call with no arguments. Its PrintTypeBean matches showPageType.
         */
        void getPageType();
    }

    public interface Model extends IXDModel {

        Observable<Map<String, Object>> bindPrint(String info);

        Observable<PrintInfoBean> getPrintDeviceInfo(String id,String url,String name);

        Observable<PrintResultBean> getPrintResult(String code,String data);

        Observable<PrintStatusBean> getPrintStatus(String id);

        Observable<FormNullEntity> savePrintDevice(String info);

        Observable<FormNullEntity> deletePrintDevice(String id);

        Observable<PrintPageSettingBean> getPageSetting(String id,String code);

        Observable<PrintTypeBean> getPageType();

        Observable<FormNullEntity> savePageSetting(String info);

        Observable<PrintResultBean> getPrintResultBytes(String code,byte[] data);
    }

}
