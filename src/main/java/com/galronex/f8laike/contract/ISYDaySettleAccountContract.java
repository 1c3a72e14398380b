/*
 * Declares View, Presenter and Model for the day-settle screen's JieSuan, NoXiaoShou and XiaoShou
 * lookups and its save. Presenter methods return void, and Model methods return RxJava Observables
 * whose payload types match the View callbacks.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.JSONObjectEntity;
import com.galronex.f8laike.entity.sy.SYJieSuanInfoEntity;
import com.galronex.f8laike.entity.sy.SYNoXiaoShouEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SYXiaoShouEntity;

import io.reactivex.Observable;

public interface ISYDaySettleAccountContract {
    interface View extends IXDBaseView {
        void showToast(String msg);

        void showLoading(String msg);

        void hideLoading();

        void showJieSuanInfo(SYJieSuanInfoEntity data);

        void showNoXiaoShouInfo(SYNoXiaoShouEntity data);

        void showXiaoShouInfo(SYXiaoShouEntity data);

        void saveSuccess(SYNomalEntity data);

    }

    interface Presenter extends IXDBasePresenter<View> {
        void getJieSuanInfo(String userId, String mStartDate);

        /**
         * getNoXiaoShouInfo and getXiaoShouInfo take the same four strings, and the Model declares
         * both with that list.
         */
        void getNoXiaoShouInfo(String userId, String userId1, String s, String s1);

        void getXiaoShouInfo(String userId, String userId1, String s, String s1);

        /**
         * Presenter.save and Model.save both take seven strings under different names, so only the
         * argument order is shared between the two declarations.
         */
        void save(String userId, String userId1, String s, String s1, String toJson, String s2, String s3);


        void getConfigData(String userId, String userId1);
    }

    interface Model extends IXDModel {
        Observable<SYJieSuanInfoEntity> getJieSuanInfo(String userId, String mStartDate);

        Observable<SYNoXiaoShouEntity> getNoXiaoShouInfo(String userId, String userId1, String s, String s1);

        Observable<SYXiaoShouEntity> getXiaoShouInfo(String userId, String userId1, String s, String s1);

        Observable<SYNomalEntity> save(String savekey, String s, String userId, String userId1, String toJson, String s1, String userId2);

        Observable<JSONObjectEntity> getConfigData(String userId, String userId1);
    }

}
