/*
 * Contract whose Model pages goods info, loads display names for a goodId and deletes an image,
 * each as an RxJava Observable, while the Presenter starts the same work with void methods. Method
 * names differ in case and spelling between roles, as getDisplayNames, getdisplayNames and
 * showDispalyNames show.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.GoodsInfoEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IGoodsAboveContract {

    interface Model extends IXDModel {

        Observable<GoodsInfoEntity> showGoodsInfoList(String group_id, String brand_id, String s, int pageNum, int pageSize, String goodId, String sort);

        Observable<List<DisplayNameEntity>> getDisplayNames(String goodId);

        Observable<List<GoodsInfoEntity.EntitiesDTO.ImagesDTO>> deleteImg(GoodsInfoEntity.EntitiesDTO.ImagesDTO imgId);
    }

    interface View extends IXDBaseView {

        void showLoading(String loadingTip);

        void hideLoading();

        void showToast(String errorMessage);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showGoodsInfoList(GoodsInfoEntity entity);

        void showDispalyNames(List<DisplayNameEntity> entity);

        void deleteSuccess(Object entity, int i, int j);

        void showErrorType(int type);
    }


    interface Presenter extends IXDBasePresenter<View> {

        void showGoodsInfoList(String group_id, String brand_id, String s, int pageNum, int pageSize, String goodId, String sort);

        void getdisplayNames(String goodId);

        /**
         * The ints i and j are not sent to the Model's deleteImg; deleteSuccess receives two ints
         * back alongside the result, typed as Object.
         */
        void deleteImg(GoodsInfoEntity.EntitiesDTO.ImagesDTO imgId, int i, int j);
    }

}
