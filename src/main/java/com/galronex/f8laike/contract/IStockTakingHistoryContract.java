/*
 * Declares how the stock-taking history screens split their work into three parts. The Presenter
 * takes filter and paging values from the screen. The Model returns an RxJava Observable of each
 * response entity. The View receives entities or status signals back. Most Presenter methods share
 * a name and argument list with a Model method, so an implementation can pass its arguments
 * through and hand each Observable's result to a View method. Dates and paging for the list,
 * detail and bill calls all travel as Strings; getGoodsDetailList alone takes int page values.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.SavePddResultBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingHistoryEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingLocalEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListPcpdEntity;

import io.reactivex.Observable;

public interface IStockTakingHistoryContract {
    /**
     * Typed on this contract's View, so a presenter implementation is bound to a view that offers
     * every show and refresh callback declared below.
     */
    interface Presenter extends IXDBasePresenter<View> {
        void getTakeStockList(String storeId, String startDate, String endDate, String keyword,
                              String status,
                              String type, String pageNo, String pageSize, String sortField,
                              String sortOrder, String userId);

        /**
         * Both detail requests resolve to WholesaleDetailEntity in the Model, and View has only
         * showStockDetail for that type, which takes an extra type string beside the entity.
         */
        void getTakeStockDetail(String status, String storeId, String startDate, String endDate, String billNo);

        void getPcpdDetail(String status, String storeId, String startDate, String endDate, String billNo);

        void updateTaskDetail(String newNum, String rowId);

        void addCkqddApp(String warehouseId, String startDate, String endDate, String keyword,
                                 String pageNo, String pageSize, String ckqddType, String gridSearchParam,
                                 String remark);

        /**
         * Model.editCkqddApp takes the same two Strings but names them status and stockId, so
         * values map by position with billNo first.
         */
        void editCkqddApp(String billNo, String ckqddType);

        /**
         * Model declares no getGoodPrice; View.showGoodsPrice takes the same SyShowPriceListEntity
         * type that Model.getGoodPriceList returns.
         */
        void getGoodPrice(String goods_id, String store_id, String startDate, String endDate);

        /**
         * isClick exists only on this side, since Model.getGoodPriceList has no such flag, so it
         * can only affect what the presenter does with the result.
         */
        void getGoodPriceList(String goods_id, String store_id, String startDate, String endDate, boolean isClick);

        void getGoodPriceListPcpd(String goods_id, String store_id, String startDate, String endDate, boolean isClick);

        /**
         * temData is not passed to Model.getGoodsDetailList, yet View.showGoodsDetailList takes it
         * back beside the SyGoodsDetailEntity, so the presenter has to hold it until the request
         * completes.
         */
        void getGoodsDetailList(int pageNo, int pageSize, String storeId, String endDate, String startDate, String keyword,
                                String categoryId, String billNo, String status, String salgWarehouseId, String goodsId,
                                String brand, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean temData);

        void optionTaskStock(String taskId_id, String status);

        void optionRestartStock(String taskId_id);

        void confirmTaskStock(String taskId_id, String remark, String type);

        void deleteTaskStock(String taskId_id, String billNo);

        void searchTaskLocal(String keyword, String taskId_id, String billNo);

        void updatePcpd(String diffInventory, String billNo);
    }

    interface View extends IXDBaseView {
        void showHistoryList(StockTakingHistoryEntity entity);

        void showStockDetail(WholesaleDetailEntity entity, String type);

        void showStockLocal(StockTakingLocalEntity entity);

        void showSuccessDelete(String msg);

        void showErrorToast(String msg);

        void showToast(String msg);

        void showSuccess(String msg, int type);

        void showSuccessFinish(String msg);

        void showUpdateResult();

        /**
         * Receives the SavePddResultBean that Model.addCkqddApp returns; of the Model write calls,
         * only addCkqddApp returns a typed bean.
         */
        void showSuccessDjbh(SavePddResultBean savePddResultBean);

        void showGoodsPriceList(SyShowPriceListEntity entity, boolean isPcpd);

        void showGoodsPriceListPcpd(SyShowPriceListPcpdEntity entity, boolean isPcpd);

        void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean temData);

        void showLoading(String msg);

        void hideLoading();

        /**
         * The four refresh callbacks take no arguments, so any page counter or list state behind
         * them lives in the view or the presenter that calls them.
         */
        void resetDataNo();

        void refreshDataNo();

        void refreshDataError();

        void refreshDataFinish();

        void showErrorType(int type);

        void showGoodsPrice(SyShowPriceListEntity entity);

    }

    /**
     * Each method returns an io.reactivex Observable of the response type, while every Presenter
     * method returns void, so results reach the screen only through View callbacks.
     */
    interface Model extends IXDModel {
        Observable<StockTakingHistoryEntity> getTakeStockList(String storeId, String startDate, String endDate,
                                                              String keyword, String status, String type, String pageNo, String pageSize, String sortField,
                                                              String sortOrder, String userId);

        Observable<WholesaleDetailEntity> getTakeStockDetail(String status, String storeId, String startDate, String endDate,
                                                             String billNo);

        Observable<WholesaleDetailEntity> getPcpdDetail(String status, String storeId, String startDate, String endDate,
                                                        String billNo);

        /**
         * updateTaskDetail and the option, restart, confirm, delete, edit and updatePcpd calls all
         * yield FormNullEntity, for which View offers message and result callbacks rather than a
         * typed show method.
         */
        Observable<FormNullEntity> updateTaskDetail(String newNum, String rowId);

        Observable<SavePddResultBean> addCkqddApp(String warehouseId, String startDate, String endDate, String keyword,
                                                  String pageNo, String pageSize, String ckqddType, String gridSearchParam,
                                                  String remark);

        Observable<FormNullEntity> optionTaskStock(String taskId_id, String status);

        Observable<FormNullEntity> optionRestartStock(String taskId_id);

        Observable<FormNullEntity> confirmTaskStock(String taskId_id, String remark, String type);

        Observable<FormNullEntity> deleteTaskStock(String taskId_id, String billNo);

        Observable<FormNullEntity> editCkqddApp(String status, String stockId);

        Observable<SyShowPriceListEntity> getGoodPriceList(String goods_id, String store_id, String startDate, String endDate);

        Observable<SyShowPriceListPcpdEntity> getGoodPriceListPcpd(String goods_id, String store_id, String startDate, String endDate);

        Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNo, int pageSize, String storeId, String endDate, String startDate, String keyword,
                                                           String categoryId, String billNo, String status, String salgWarehouseId, String goodsId,
                                                           String brand);

        Observable<StockTakingLocalEntity> searchTaskLocal(String keyword, String taskId_id, String billNo);

        Observable<FormNullEntity> updatePcpd(String diffInventory, String billNo);
    }
}
