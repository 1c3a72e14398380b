/*
 * Declares the Model-View-Presenter contract for a single goods item: its stock counts, its
 * attributes, deletion of one of its images and its available inventory count. Each Model method
 * returns an RxJava Observable, and the void Presenter method for the same purpose pairs with a
 * View callback taking that Observable's element type. The pairs are stock count with
 * showGoodsStock, attributes with showGoodsAttr and inventory count with showGoodsKcsl.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsCenterGoodsXCEntity;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IGoodsCenterInventoryContract {

    interface Model extends IXDModel {
        /**
         * 货品中心列表-货品库存数量
         */
        Observable<GoodsCenterGoodsXCEntity> getGoodsCenterGoodsStockCount(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);

        /**
         * F8-库存中心-货品中心详情-属性
         */
        Observable<GoodsAttrEntity> getGoodsAttr(String goodsId);

        /**
         * 删除商品图片
         */
        Observable<List<GoodsInfoEntity.EntitiesDTO.ImagesDTO>> deleteImg(GoodsInfoEntity.EntitiesDTO.ImagesDTO bean);

        /**
         * F8-获取四级或五级分类下可用库存数
         */
        Observable<InventoryCountEntity> getInventoryCount(String goodsId, String storeId);

    }

    interface View extends IXDBaseView {
        void showErrorType(int errorType);
        void showToast(String toastMessage);

        void showGoodsStock(GoodsCenterGoodsXCEntity entity);

        void showLoading(String loadingText);

        void hideLoading();

        void showGoodsAttr(GoodsAttrEntity entity);

        /**
         * The result arrives typed as Object rather than the List of ImagesDTO that the Model's
         * deleteImg emits, so an implementation that needs the list has to cast it.
         */
        void deleteSuccess(Object entity,int position);
        void showGoodsKcsl(InventoryCountEntity entity);

        void refreshDataNo();

        void refreshDataError();

        void refreshDataFinish();

        void  resetDataNo();

    }

    interface Presenter extends IXDBasePresenter<View> {
        void getGoodsCenterGoodsStockCount(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);
        void getGoodsAttr(String goodsId);
        /**
         * Takes a position that the Model's deleteImg lacks. deleteSuccess has the same position
         * parameter, so the index has to be carried along with the request to reach that callback.
         */
        void deleteImg(GoodsInfoEntity.EntitiesDTO.ImagesDTO bean,int position);
        void getGoodsKcsl(String goodsId, String storeId);
    }
}
