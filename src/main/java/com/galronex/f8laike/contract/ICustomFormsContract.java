/*
 * Contract for id-driven report pages. The Model fetches filter, report and condition definitions
 * as typed beans, and condition, total and report data as untyped Map<String, Object> results, all
 * as RxJava Observables. The Presenter starts each fetch with a void method, and the View receives
 * the beans or maps through matching show callbacks. Two Presenter methods take one more argument
 * than their Model counterparts, and that value reappears only in the View callbacks.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomReportBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ICustomFormsContract {

    interface Model extends IXDModel {

        Observable<CustomFilterBean> getCustomFilter(String pageId);

        /**
         * Returns the same CustomFilterBean type as getCustomFilter for the same single pageId
         * argument, and the View has one showCustomFilter for that type.
         */
        Observable<CustomFilterBean> getCustomFilter2(String pageId);

        Observable<CustomReportBean> getCustomReport(String pageId);

        Observable<CustomConditionBelowBean> getCustomBelow(String customId);

        Observable<CustomConditionBelowBean> getCustomBelowSingle(String customId);

        /**
         * Results come back as Map<String, Object>, so any value read from them is typed Object
         * until cast.
         */
        Observable<Map<String, Object>> getCustomCondition(String sortExp, String beginDate, String endDate, String keyWord, String otherCondition, String customId);

        Observable<Map<String, Object>> getTotalInfo(String splitBy, String startDate, String enddate, String storgId);

        Observable<Map<String, Object>> getReportInfo(String reportType, String splitBy, String dtlShow, String curLevel, String startDate, String enddate, String storgId);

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

        void showCustomFilter(CustomFilterBean data);

        void showCustomReport(CustomReportBean data);

        /**
         * Receives customId and id next to the data. The matching Presenter call takes id, but the
         * Model call takes only customId, so id is never part of the request.
         */
        void showCustomBelow(CustomConditionBelowBean data, String customId, String id);

        void showCustomBelowSingle(CustomConditionBelowBean data, String customId, String id);


        void showTotalInfo(Map<String, Object> data);

        void showReportInfo(Map<String, Object> data);

        void showCustomCondition(Map<String, Object> data);

    }


    interface Presenter extends IXDBasePresenter<View> {

        void getCustomFilter(String pageId);

        void getCustomFilter2(String pageId);

        void getCustomReport(String pageId);

        void getCustomBelow(String customId, String id);

        void getCustomBelowSingle(String customId, String id);


        void getCustomCondition(String sortExp, String beginDate, String endDate, String keyWord, String otherCondition, String customId);


        void getTotalInfo(String splitBy, String startDate, String enddate, String storgId);

        void getReportInfo(String reportType, String splitBy, String dtlShow, String curLevel, String startDate, String enddate, String storgId);


    }
}
