/*
 * Declares the view, model and presenter roles for an inventory summary screen: a stock quantity
 * list, a stock movement detail list and display names. Model calls return RxJava Observables
 * whose element types match the parameters of View.showInventorySummaryList,
 * showInventorySummaryDetailList and showDispalyNames. Presenter methods return void and pair with
 * Model methods, but names and argument order differ between the two layers. An implementation
 * therefore has to map each Presenter argument to the matching Model position instead of
 * forwarding them in order.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.InventorySummaryDetailEntity;
import com.galronex.f8laike.entity.InventorySummaryEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IInventorySummaryContract {
    /**
     * Besides the three data callbacks, it repeats the loading, toast and refresh-state methods
     * found in the other contracts of this package.
     */
    interface View extends IXDBaseView {
        void hideLoading();

        void showLoading(String loadingStr);

        void showToast(String ToastStr);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        /**
         * The int is named stateLoading here but type in sibling contracts; nothing in this file
         * limits its values.
         */
        void showErrorType(int stateLoading);

        //库存数量
        void showInventorySummaryList(InventorySummaryEntity inventorySummaryEntity);
        //库存动向
        void showInventorySummaryDetailList(InventorySummaryDetailEntity inventorySummaryDetailEntity);
        //显示显示名
        void showDispalyNames(List<DisplayNameEntity> displayNames);

    }

    interface Model extends IXDModel {
        /**
         * The Presenter calls this Model method's counterpart getInventorySummaryList. Its
         * keyword, pageIndex, startDate and endDate correspond by position to goodsName, page,
         * startTime and endTime here.
         */
        Observable<InventorySummaryEntity> showInventorySummaryList(String shopId,String warehouseId,String goodsName,int isCheck,int page,String startTime,String endTime);
        /**
         * Order differs from Presenter.getInventorySummaryDetailList. For example, a Presenter
         * call (nameEN, goodsName, goodsCode, pageIndex, pageSize, startTime, endTime, shopId)
         * maps to (nameEN, startTime, endTime, pageIndex, pageSize, goodsName, goodsCode, shopId)
         * here, with pageSize landing in count.
         */
        Observable<InventorySummaryDetailEntity> getInventorySummaryDetailList(String nameEN,String startTime,String endTime,int page,int count,String goodsName,String goodsCode,String shopId);
        Observable<List<DisplayNameEntity>> getDisplayNames(String pageName);
    }

    interface Presenter extends IXDBasePresenter<View> {
       void getInventorySummaryList(String shopId, String warehouseId, String keyword,int isCheck, int pageIndex, String startDate, String endDate);
       void getInventorySummaryDetailList(String nameEN,String goodsName,String goodsCode,int pageIndex,int pageSize,String startTime,String endTime,String shopId);
       /**
        * Lower-case getdisplayNames pairs with Model.getDisplayNames; its result type matches
        * View.showDispalyNames.
        */
       void getdisplayNames(String pageName);
    }
}
