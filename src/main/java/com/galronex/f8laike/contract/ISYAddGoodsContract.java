/*
 * Declares the three roles of a model-view-presenter split for picking goods. A screen implements
 * View and calls the Presenter for a goods list, one item's colour and size detail, or filter
 * attributes. The Presenter's declared return types are all void; the Model returns RxJava
 * Observables that emit the parsed entities, and each entity type has a matching show method on
 * the View. The View also takes loading, toast, refresh-state and error-type calls so the screen
 * can follow each request. The interfaces hold no state, and IXDBasePresenter's type argument ties
 * a Presenter to this contract's View.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;

import io.reactivex.Observable;

/**
 * Contract for the goods pickers: goods list, a goods item's colour/size detail and the filter
 * attributes.
 */
public interface ISYAddGoodsContract {
    /**
     * Screen callbacks. refreshDataFinish, refreshDataError, refreshDataNo and resetDataNo report
     * how a paged load ended. showErrorType takes an int code whose values this contract does not
     * define.
     */
    interface View extends IXDBaseView {
        void showToast(String msg);

        void showLoading(String msg);

        void hideLoading();

        /** A request started; screens count them to show one loading state. */
        void addNetCount();

        /** A request ended. */
        void deleteNetCount();

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showErrorType(int type);

        /**
         * Receives one page of the goods that getGoodsList asked for.
         */
        void showGoodsList(SyGoodsListEntity entity);

        /** Detail of {@code goods}; the four texts are handed back as the screen passed them. */
        void showGoodsDetailList(SyGoodsDetailEntity entity, SyGoodsListEntity.DataDTO goods, String isFirst,
                                 String gg1dm, String kwdm, String kwmc);

        /**
         * type and tableId have the same names as the parameters of getAttrList, so a screen that
         * asks for several filters can tell the answers apart.
         */
        void showAttrList(int type, SyGoodsAttrEntity entity, String tableId);
    }

    interface Presenter extends IXDBasePresenter<View> {
        /**
         * pageIndex and pageSize page the list. The remaining values are the screen's filter and
         * sort choices, and cxgtid is the only one typed as int.
         */
        void getGoodsList(int pageIndex, int pageSize, String tableId, String eduId, String gg1dm, String orderBy,
                          String orderType, String storeId, String priceBegin, String priceEnd, String profitBegin,
                          String profitEnd, String isDiscount, String vipDiscount, String vipJifen, String kwid,
                          int cxgtid, String tcfans, String tcid, String packStore);

        /**
         * goods is a row taken from a SyGoodsListEntity page, and it reappears as the goods
         * argument of showGoodsDetailList.
         */
        void getGoodsDetailList(int pageIndex, int pageSize, String tableId, String eduId, String orderBy,
                                String orderType, SyGoodsListEntity.DataDTO goods, String storeId, String priceBegin,
                                String priceEnd, String profitBegin, String profitEnd, String isDiscount,
                                String vipDiscount, String isFirst, String gg1dm, String kwdm, String kwmc,
                                String vipJifen, String customerId);

        void getAttrList(int type, String tableId, String gg1dm);
    }

    /**
     * Both getGoodsList signatures take twenty arguments, with ints in the same three places (page
     * index, page size and the seventeenth). They can therefore line up by position even though
     * their names differ.
     */
    interface Model extends IXDModel {
        /**
         * Takes one key and one value, while the Presenter's getAttrList takes type, tableId and
         * gg1dm.
         */
        Observable<SyGoodsAttrEntity> getAttrList(String key, String value);

        Observable<SyGoodsListEntity> getGoodsList(int pageIndex, int pageSize, String findItemCateId, String brandCode,
                                                   String categoryCode, String warehouseCode, String purchaseWay,
                                                   String itemS, String keyWordCode, String keyWordBarcode,
                                                   String extendsKey, String shopRolePurchaser, String extendsOther,
                                                   String reserved, String extendsShopCode, String orderByType,
                                                   int ccId, String queryKeyWord, String sortOrder, String searchKey);

        /**
         * Takes two ints and sixteen strings but no goods object, unlike the Presenter call. The
         * item must therefore be identified by strings such as itemCode.
         */
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageIndex, int pageSize, String findItemCateId,
                                                           String brandCode, String categoryCode, String warehouseCode,
                                                           String purchaseWay, String itemS, String keyWordCode,
                                                           String keyWordBarcode, String itemCode,
                                                           String cateUniqueCode, String extendsKey,
                                                           String extendsOther, String extendsShopCode,
                                                           String orderByType, String columSpread,
                                                           String queryKeyWord);
    }
}
