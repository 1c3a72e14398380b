/*
 * Declares the contract for creating and editing a goods archive. It covers looking up goods and
 * stock info, loading reference lists such as display names, size groups, query conditions and
 * common filters, saving a new or changed record passed as one string, loading one record's
 * details, and deleting an image. The View receives each result or a success or error message, and
 * the Model returns Observables.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.archives.SizeGroupEntity;
import com.galronex.f8laike.entity.archives.UploadArchivesEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IUploadArchivesContract {
    interface Presenter extends IXDBasePresenter<View> {

        /**
         * 档案-根据商品ID查询商品信息和库存信息
         * @param storeId
         * @param startDate
         * @param endDate
         * @param pageNo
         * @param pageSize
         * @param proName
         */
        public void showGoodsInfoList(String storeId,String startDate,String endDate,int pageNo,int pageSize,String proName,String goodsNo);

        public void getDisplayNames(String brandNum);

        public void getSizeGroup();

        public void getQueryCondition(String key);

        /**
         * Model.getCommonFilter takes a single showLoading boolean in place of isNet and isAll,
         * and names the page and code arguments pageNo and proName. View has two callbacks,
         * showCommonFilterSuccess and showCommonFilterDefault, for the same CommonFilterEntity.
         */
        public void getCommonFilter(String id,int type,int pageIndex,String proCode,boolean isNet,boolean isAll);

        /**
         * addGoods and updateGoods each send the whole record as one String and yield
         * FormNullEntity, so the record format is set by whoever builds that string.
         */
        public void addGoods(String obj);

        public void updateGoods(String obj);

        /**
         * Model.getGoodsDetails calls its single String argument proName while this method calls
         * it id; the value passes by position.
         */
        public void getGoodsDetails(String id);

        /**
         * Takes one ImagesDTO, while Model.deleteImg returns a List of ImagesDTO, which is the
         * type View.deleteSuccess receives.
         */
        public void deleteImg(GoodsInfoEntity.EntitiesDTO.ImagesDTO imageBean);


    }

    interface View extends IXDBaseView {

        /**
         * 档案-根据商品ID查询商品信息和库存信息
         * @param goodsInfoEntity
         */
        public void showGoodsInfoList(GoodsInfoEntity goodsInfoEntity);

        //获取显示名称
        public void showDisplayNames(List<DisplayNameEntity> displayNameEntityList);
        //获取码组
        public void showSizeGroup(List<SizeGroupEntity> sizeGroupEntityList);
        //获取核算方式等
        public void showQueryCondition(QueryConditionEntity queryConditionEntity);

        public void showCommonFilterSuccess(CommonFilterEntity commonFilterEntity);

        public void showCommonFilterDefault(CommonFilterEntity commonFilterEntity);

        public void showGoodDetails(UploadArchivesEntity details);
        public void showError(String error);

        /**
         * Takes a message alongside the error type, unlike the int-only showErrorType in the other
         * contracts.
         */
        void showErrorType(int errorType,String msg);

        void showToast(String msg);

        void resetDataNo();

        void refreshDataNo();

        void refreshDataError();

        void refreshDataFinish();

        void showLoading(String msg);

        void hideLoading();

        void showSuccess(String msg);

        void deleteSuccess(List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> imageBeans);
    }

    interface Model extends IXDModel {
        Observable<GoodsInfoEntity> showGoodsInfoList(String storeId, String startDate, String endDate, int pageNo, int pageSize, String proName, String goodsNo);

        Observable<List<DisplayNameEntity>> getDisplayNames(String brandNum);

        Observable<List<SizeGroupEntity>> getSizeGroup();

        Observable<QueryConditionEntity> getQueryCondition(String key);

        /**
         * The showLoading flag on this Model method has no same-named counterpart in the
         * Presenter's getCommonFilter parameters.
         */
        Observable<CommonFilterEntity> getCommonFilter(String id, int type, int pageNo, String proName, boolean showLoading);

        Observable<FormNullEntity> addGoods(String obj);

        Observable<FormNullEntity> updateGoods(String obj);

        Observable<UploadArchivesEntity> getGoodsDetails(String proName);

        Observable<List<GoodsInfoEntity.EntitiesDTO.ImagesDTO>> deleteImg(GoodsInfoEntity.EntitiesDTO.ImagesDTO imageBean);
    }
}
