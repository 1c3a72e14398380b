/*
 * Declares the contract for guide task screens. It covers four paged task lists, most also
 * filtered by a pcfw int, a date range and a list of PcListBean, plus a keyword lookup and two
 * unpaged lists. Presenter methods are void and report through View show methods, while the Model
 * returns Observables. Several Model methods take the same values as their Presenter counterparts
 * in a different order, so arguments must be matched by name when forwarding.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.TaskGwghBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskJrghListBean;
import com.galronex.f8laike.entity.bean.TaskMainBean;

import io.reactivex.Observable;

import java.util.List;

public interface ITaskGuiderContract {

    interface Presenter extends IXDBasePresenter<ITaskGuiderContract.View> {

        /**
         * Model.getSrwhList takes pcfw before pageNo and pageSize, while this method takes it
         * after them; getYhjList differs from its Model counterpart in the same way.
         */
        void getSrwhList(int type, String storeId, int pageNo, int pageSize, int pcfw, String startDate, String endDate, List<TaskGwghBean.PcListBean> pcList);

        /**
         * View declares no show method named for getYhjList; the callbacks that take
         * TaskGwghListBean are showSrwhList and showGwghList.
         */
        void getYhjList(int type, String storeId, int pageNo, int pageSize, int pcfw, String startDate, String endDate, List<TaskGwghBean.PcListBean> pcList);

        void getGwgh(int type, String keyword, String storeId);

        /**
         * Model.getGwghList names its first argument pageNum and takes pageSize before status, the
         * reverse of this method.
         */
        void getGwghList(int pageNo, String storeId, int status, int pageSize, int pcfw, String startDate, String endDate, List<TaskGwghBean.PcListBean> pcList);

        void getGuideTaskList(int type, String shopId);

        /**
         * Model has no getXmjhList; Model.getSmjhList has exactly this parameter list and returns
         * TaskGwghListBean.
         */
        void getXmjhList(int type, String shopId, int pageNum, int status, String startDate, String endDate, String empId);

        /**
         * Takes no filters at all; the Model counterpart returns a whole List of TaskJrghListBean,
         * which matches what showJrghList accepts.
         */
        void getJrghList();

    }

    interface View extends IXDBaseView {

        void showSrwhList(TaskGwghListBean entities);

        void showGwgh(List<TaskGwghBean> entities);

        void showGwghList(TaskGwghListBean entities);

        void refreshDataError();

        void refreshDataFinish();

        void refreshDataNo();

        void resetDataNo();

        void showGuideTask(List<TaskMainBean> entities);

        void showJrghList(List<TaskJrghListBean> entities);

        void showErrorType(int dataType);

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showSuccess();
    }

    interface Model extends IXDModel {

        Observable<TaskGwghListBean> getSrwhList(int type, String storeId, int pcfw, int pageNo, int pageSize, String startDate, String endDate, List<TaskGwghBean.PcListBean> pcList);

        Observable<TaskGwghListBean> getYhjList(int type, String storeId, int pcfw, int pageNo, int pageSize, String startDate, String endDate, List<TaskGwghBean.PcListBean> pcList);

        Observable<List<TaskGwghBean>> getGwgh(int type, String keyword, String storeId);

        Observable<TaskGwghListBean> getGwghList(int pageNum, String storeId, int pageSize, int status, int pcfw, String startDate, String endDate, List<TaskGwghBean.PcListBean> pcList);

        Observable<List<TaskMainBean>> getGuideTaskList(int type, String shopId);

        Observable<List<TaskJrghListBean>> getJrghList();

        Observable<TaskGwghListBean> getSmjhList(int type, String shopId, int pageNum, int status, String startDate, String endDate, String empId);
    }
}
