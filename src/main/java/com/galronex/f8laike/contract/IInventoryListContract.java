/*
 * Declares the Model-View-Presenter contract for inventory screens. It covers inventory detail and
 * stock lists, goods lists, inventory counts, display names, single-item trend and sell-through,
 * goods colours and attributes, transfer and purchase details, and top-ten rankings. Several of
 * these have a separate variant marked by a Total or Lsz suffix. Model methods return RxJava
 * Observables, and the void Presenter methods mirror them in the same argument order. Results
 * reach the View through callbacks typed to the emitted entity, and queries that emit the same
 * type share a single callback type.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CaiGouDetailEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.DistributionDetailEntity;
import com.galronex.f8laike.entity.GoodTop10Entity;
import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsListEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.entity.InventoryDetailEntity;
import com.galronex.f8laike.entity.SingleGoodsAnlysisEntity;
import com.galronex.f8laike.entity.SingleMoveblePinEntity;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;

import io.reactivex.Observable;

import java.util.List;

public interface IInventoryListContract {

    /**
     * getInventoryDetail, getInventoryDetailLsz and getGoodsCenterGoodsStockCount all emit
     * InventoryDetailEntity. showInventoryDetail and showGoodsStock both accept that type, so the
     * types do not decide which callback a given result goes to.
     */
    interface Model extends IXDModel {
        /**
         * 货品中心列表
         */
        Observable<InventoryDetailEntity> getInventoryDetail(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);

        /**
         * F8-库存中心-总部库存(配货单)-登录时直接调用查询
         */
        Observable<GoodsListEntity> getGoodsList(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);

        /**
         * F8-库存中心-查询库存或可用库存-总仓、分仓、店仓登录时直接调用查询
         */
        Observable<InventoryCountEntity> getInventoryCount(String goodsId, String storeId);

        /**
         * F8-库存中心-按照级别类型获取所有展示名称的数据
         */
        Observable<List<DisplayNameEntity>> getDisplayNames(String cxfl);


        /**
         * 货品中心列表-单品走势/单品颜色尺码销售走势
         */
        Observable<SingleGoodsAnlysisEntity> getSingleGoodsAnlysis(int pageIndex , int pageSize, String goodsId, String storeId);

        /**
         * F8-查询货品颜色列表数据
         */
        Observable<GoodsColorsBean> getGoodsColors(String goodsId);

        /**
         * F8-获取货品属性K-V列表
         */
        Observable<GoodsAttrEntity> getGoodsAttr(String goodsId);

        /**
         * F8-库存中心-调拨明细
         */
        Observable<DistributionDetailEntity> getDistributionDetailList(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String shopname);

        /**
         * F8-库存中心-进货
         */
        Observable<CaiGouDetailEntity> getCaiGouDetailList(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String supplierName);

        /**
         * 配货单已配数/已收列表（总部用）
         */
        Observable<InventoryDetailEntity> getInventoryDetailLsz(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);

        /**
         * 库存TOP10
         */
        Observable<GoodTop10Entity> getInventoryTop10(String beginDate, String endDate, String fgsId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);

        /**
         * 库存TOP10
         */
        Observable<GoodTop10Entity> getInventoryTop10Total(String beginDate, String endDate, String fgsId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);

        /**
         * 总部配货单列表/F8-库存中心-总部库存(不询价的时候调取)
         */
        Observable<GoodsListEntity> getGoodsListTotal(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);

        /**
         * F8-查询或者-总部配货单目前库存/已配与已收的情况
         */
        Observable<InventoryCountEntity> getInventoryCountTotal(String goodsId, String storeId);

        /**
         * F8-库存中心-单品动销/单品售卖详情
         */
        Observable<SingleMoveblePinEntity> getSingleMoveblePinList(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String salesmanname);

        /**
         * 货品库存数量
         */
        Observable<InventoryDetailEntity> getGoodsCenterGoodsStockCount(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);
    }

    /**
     * showInventoryCount is the only callback typed for both getInventoryCount and
     * getInventoryCountTotal. Likewise showTop10 is the only one for both top-ten queries, and
     * showGoodsList the only one for both goods list queries, since each pair emits one entity
     * type.
     */
    interface View extends IXDBaseView {
        void hideLoading();
        void showErrorType(int errorType);
        void showToast(String toastMessage);
        void showInventoryDetail(InventoryDetailEntity entity);
        void showGoodsList(GoodsListEntity entity);
        void showGoodsStock(InventoryDetailEntity entity);
        void showLoading(String loadingText);
        void showDispalyNames(List<DisplayNameEntity> entity);
        void showInventoryCount(InventoryCountEntity entity);// 库存数数据

        void showTop10(GoodTop10Entity entity);

        void showSingleGoodsAnlysis(SingleGoodsAnlysisEntity entity);

        void showGoodsColors(GoodsColorsBean entity);
        void showGoodsAttr(GoodsAttrEntity entity);

        void showDistributionDetail(DistributionDetailEntity entity);
        void showCaiGouDetail(CaiGouDetailEntity entity);

        void showSingleMoveblePinDetail(SingleMoveblePinEntity entity);

        void refreshDataNo();

        void refreshDataError();

        void refreshDataFinish();

        void  resetDataNo();
    }

    interface Presenter extends IXDBasePresenter<View> {
        void getInventoryDetail(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);
        void getGoodsList(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);
        void getInventoryCount(String goodsId, String storeId);
        /**
         * Spelled getdisplayNames here, against the Model's getDisplayNames, so implementations
         * must override this exact casing.
         */
        void getdisplayNames(String cxfl);
        void getInventoryDetailLsz(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);
        /**
         * Takes no date range, unlike most queries here, and puts the paging pair before goodsId
         * and storeId.
         */
        void getSingleGoodsAnlysis(int pageIndex , int pageSize, String goodsId, String storeId);
        void getGoodsColors(String goodsId);
        void getGoodsAttr(String goodsId);

        void getDistributionDetailList(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String shopname);
        /**
         * The last argument is named shopname here but supplierName in the Model; both are Strings
         * in the same position.
         */
        void getCaiGouDetailList(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String shopname);
        /**
         * Takes fgsId in the third position where the other queries take storeId; the Total
         * variant below does the same.
         */
        void getInventoryTop10(String beginDate, String endDate, String fgsId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);
        void getInventoryTop10Total(String beginDate, String endDate, String fgsId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);
        void getGoodsListTotal(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);
        void getInventoryCountTotal(String goodsId, String storeId);
        void getSingleMoveblePinList(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String salesmanname);

        /**
         * Emits InventoryDetailEntity here, whereas the method of the same name in
         * IGoodsCenterInventoryContract emits GoodsCenterGoodsXCEntity, so the two are not
         * interchangeable.
         */
        void getGoodsCenterGoodsStockCount(String beginDate, String endDate, String storeId, int pageIndex , int pageSize, String goodsId, String goodsColor, String goodsSize, String keyword);
    }
}
