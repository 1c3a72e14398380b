package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.sy.SyGuideEntity;

import io.reactivex.Observable;

/**
 * Contract for the shopping-guide list.
 */
public interface ISYGuideContract {
    interface View extends IXDBaseView {
        void showErrorType(int errorType);

        void showToast(String msg);

        void showLoading(String msg);

        void hideLoading();

        /**
         * 展示对应的导购列表的数据
         * @param data 导购列表的Entity
         */
        void showGuideList(SyGuideEntity data);
    }

    interface Presenter extends IXDBasePresenter<View> {
        /**
         * 获取对应的导购列表数据
         * @param userId 人员Id
         * @param shopId 店铺Id
         */
        void getGuideList(String userId,String shopId);
    }

    interface Model extends IXDModel {
        /**
         * 获取数据
         * @param userId 人员Id
         * @param shopId 店铺Id
         * @return 数据源
         */
        Observable<SyGuideEntity> getGuideList(String userId, String shopId );
    }
}
