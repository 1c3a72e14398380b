/*
 * Declares the contract for loading and saving a MuBanEntity. The Presenter's getMuban and save
 * mirror the Model methods of the same names and parameters, and their Observable results match
 * the View callbacks getMubanSuccess and saveMubanSuccess.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CodeBackEntity;
import com.galronex.f8laike.entity.MuBanEntity;

import io.reactivex.Observable;

/**
 * 契约类，定义了对应的View,Presenter
 **/

public interface IMuBanContract {
    public interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void getMubanSuccess(MuBanEntity 	mubanEntity);
        void saveMubanSuccess(CodeBackEntity codeBackEntity);
    }

    public interface Presenter extends IXDBasePresenter<View> {
        void getMuban(String s);
        /**
         * Has the same two String parameters as Model.save, which yields the CodeBackEntity that
         * saveMubanSuccess takes.
         */
        void save(String type,String req);
    }

    public interface Model extends IXDModel {

        Observable<MuBanEntity> getMuban(String s);
        Observable<CodeBackEntity> save(String type,String req);
    }

}
