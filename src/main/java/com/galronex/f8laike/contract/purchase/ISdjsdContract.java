/*
 * Defines the model–view–presenter contract for a document screen with a paged list, a document
 * detail, a second detail fetched by getDetailMx, customer info, and save, record and delete
 * actions. Model methods return RxJava Observables. Apart from getCommonFilter's extra
 * isShowLoading flag, each Presenter method has the same parameters as its Model counterpart and
 * returns nothing. View receives the results and status.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.SdjsdDetailBean;
import com.galronex.f8laike.entity.bean.SdjsdListBean;
import com.galronex.f8laike.entity.bean.SdjsdMxBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ISdjsdContract {

    interface Model extends IXDModel {

        Observable<CommonFilterEntity> getCommonFilter(String app_ver, int page, int psize, String flag, boolean isFirst);

        Observable<List<DisplayNameEntity>> getDisplayNames(String moduleCode);

        /**
         * All seven arguments are Strings, including page and pagesize, so their order must be
         * kept exactly.
         */
        Observable<SdjsdListBean> getList(String channel,String appVer,String from,String page,String pagesize,String filter,String param);

        /**
         * channel also comes back in View.showDetail, the callback that takes this
         * SdjsdDetailBean, so the screen knows which channel the detail was loaded for.
         */
        Observable<SdjsdDetailBean> getDetail(String channel,String djid,String ticheng_tactics,String customer_id);

        Observable<WholesaleInfoBean> getKehuInfo(String customerId);

        Observable<SdjsdMxBean> getDetailMx(String channel,String djid,String from,String customer_id);

        /**
         * save returns FormNullEntity, not the WholesaleSaveBean returned by save calls in the
         * other purchase contracts. Only a message-style outcome is available to the View.
         */
        Observable<FormNullEntity> save(String djid,String reset_ticheng);

        Observable<FormNullEntity> record(String channel,String djid,String queren_kexiugai);

        Observable<FormNullEntity> delete(String djid);
    }

    interface Presenter extends IXDBasePresenter<View> {

        void getCommonFilter(String app_ver, int page, int psize, String flag,boolean isFirst, boolean isShowLoading);

        void getDisplayNames(String moduleCode);

        void getList(String channel,String appVer,String from,String page,String pagesize,String filter,String param);

        void getDetail(String channel,String djid,String ticheng_tactics,String customer_id);

        void getKehuInfo(String customerId);

        void getDetailMx(String channel,String djid,String from,String customer_id);

        void save(String djid,String reset_ticheng);

        void record(String channel,String djid,String queren_kexiugai);

        void delete(String djid);
    }

    /**
     * This View has no getRejectedType and no save-bean callback. Action outcomes reach it only as
     * message strings through showSuccess, showSuccessFinish and showSuccessDelete.
     */
    interface View extends IXDBaseView {

        void hideLoading();

        void getCommonFilterSuccess(CommonFilterEntity obj);

        void getCommonFilterDefault(CommonFilterEntity obj);

        void showLoading(String msg);

        void showToast(String msg);

        void showDisplayNames(List<DisplayNameEntity> results);

        void showErrorToast(String msg);

        void showErrorType(int type);

        void resetDataNo();

        void refreshDataNo();

        void refreshDataError();

        void refreshDataFinish();

        void showList(SdjsdListBean bean);

        void showDetail(SdjsdDetailBean bean,String channel);

        void showKehuInfo(WholesaleInfoBean bean);

        void showDetailMx(SdjsdMxBean bean);

        void showSuccess(String msg);

        void showSuccessFinish(String msg);

        void showSuccessDelete(String msg);
    }
}
