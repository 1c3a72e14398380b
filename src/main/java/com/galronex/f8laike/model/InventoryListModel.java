/*
 * Gives the inventory list screens their data, with each method returning the Observable from one
 * remote service call. Most methods forward their filter and paging arguments unchanged and put
 * the values of UserManager.getUserToken and UserManager.getUserxTenantId in front, fetched again
 * on every call, so a later login or tenant change shows up in the next request. getGoodsColors is
 * the exception: it sends only a form part to the service built for ApiConstants.SYBaseUrl. The
 * class has no fields, so calls need no order and one instance can serve any number of callers.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IInventoryListContract;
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
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InventoryListModel implements IInventoryListContract.Model {

    /**
     * Stock counts go to the service's getGoodsCenterGoodsStockCount2 method, not to one with the
     * same name, and it returns the same InventoryDetailEntity type as getInventoryDetail.
     */
    @Override
    public Observable<InventoryDetailEntity> getGoodsCenterGoodsStockCount(String warehouseName, String goodsCode, String warehouseCode, int pageNo, int pageSize,
                                                                           String goodsSpecEx, String goodsQtyBegin, String goodsQtyEnd, String goodsMoneyBegin) {
        return RetrofitManager.getInstance()
                .getService()
                .getGoodsCenterGoodsStockCount2(UserManager.getUserToken(),UserManager.getUserxTenantId(),warehouseName,goodsCode,
                        warehouseCode,pageNo,pageSize,goodsSpecEx,goodsQtyBegin,goodsQtyEnd,goodsMoneyBegin);
    }

    @Override
    public Observable<GoodsListEntity> getGoodsList(String warehouseName, String goodsCode, String warehouseCode, int pageNo, int pageSize,
                                                    String goodsSpecEx, String goodsQtyBegin, String goodsQtyEnd, String goodsMoneyBegin) {
        // The literal "APP" is added as the last argument. Only getGoodsList and getGoodsListTotal
        // in this class add it, so callers cannot pass another source value.
        return RetrofitManager.getInstance()
                .getService()
                .getGoodsList(UserManager.getUserToken(),UserManager.getUserxTenantId(),warehouseName,goodsCode,
                        warehouseCode,pageNo,pageSize,goodsSpecEx,goodsQtyBegin,goodsQtyEnd,goodsMoneyBegin,"APP");
    }

    /**
     * Takes the same nine arguments as getGoodsList and also adds "APP", but calls the service's
     * total endpoint. A screen that shows both a page and its total can pass one set of filter
     * values to both methods.
     */
    @Override
    public Observable<GoodsListEntity> getGoodsListTotal(String warehouseName, String goodsCode, String warehouseCode, int pageNo, int pageSize,
                                                         String goodsSpecEx,String goodsQtyBegin, String goodsQtyEnd, String goodsMoneyBegin) {
        return RetrofitManager.getInstance()
                .getService()
                .getGoodsListTotal(UserManager.getUserToken(),UserManager.getUserxTenantId(),warehouseName,goodsCode,
                        warehouseCode,pageNo,pageSize,goodsSpecEx,goodsQtyBegin,goodsQtyEnd,goodsMoneyBegin,"APP");
    }

    /**
     * Unlike the goods list calls, the top-10 requests add no "APP" value. The nine filter and
     * paging arguments pass through in the order the caller gives them.
     */
    @Override
    public Observable<GoodTop10Entity> getInventoryTop10(String warehouseName, String goodsCode, String warehouseCode, int pageNo, int pageSize,
                                                         String goodsSpecEx,String goodsQtyBegin, String goodsQtyEnd, String goodsMoneyBegin) {
        return RetrofitManager.getInstance()
                .getService()
                .getInventoryTop10(UserManager.getUserToken(),UserManager.getUserxTenantId(),warehouseName,goodsCode,
                warehouseCode,pageNo,pageSize,goodsSpecEx,goodsQtyBegin,goodsQtyEnd,goodsMoneyBegin);
    }

    @Override
    public Observable<GoodTop10Entity> getInventoryTop10Total(String warehouseName, String goodsCode, String warehouseCode, int pageNo, int pageSize,
                                                              String goodsSpecEx,String goodsQtyBegin, String goodsQtyEnd, String goodsMoneyBegin) {
        // Takes the same arguments as getInventoryTop10 and calls the total endpoint. Both top-10
        // methods return GoodTop10Entity.
        return RetrofitManager.getInstance()
                .getService()
                .getInventoryTop10Total(UserManager.getUserToken(),UserManager.getUserxTenantId(),warehouseName,goodsCode,
                warehouseCode,pageNo,pageSize,goodsSpecEx,goodsQtyBegin,goodsQtyEnd,goodsMoneyBegin);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String name) {
        // Sends the name as the only filter, after the token and tenant id, and gets back a list
        // rather than a paged entity.
        return RetrofitManager.getInstance()
                .getService()
                .getDisplayNames(UserManager.getUserToken(),UserManager.getUserxTenantId(),name);
    }

    /**
     * Takes only goodsQtyBegin of the quantity and money bounds. There are no goodsQtyEnd or
     * goodsMoneyBegin parameters, so no upper bound or money filter can be sent.
     */
    @Override
    public Observable<DistributionDetailEntity> getDistributionDetailList(String warehouseName, String goodsCode, String warehouseCode, int pageNo, int pageSize,
                                                                          String goodsSpecEx, String goodsQtyBegin) {
        return RetrofitManager.getInstance()
                .getService()
                .getDistributionDetailList(UserManager.getUserToken(),UserManager.getUserxTenantId(),warehouseName,goodsCode,
                        warehouseCode,pageNo,pageSize,goodsSpecEx,goodsQtyBegin);
    }

    /**
     * The argument list matches getDistributionDetailList exactly. Only the service method and the
     * result type differ.
     */
    @Override
    public Observable<CaiGouDetailEntity> getCaiGouDetailList(String warehouseName, String goodsCode, String warehouseCode, int pageNo, int pageSize,
                                                              String goodsSpecEx, String goodsQtyBegin) {
        return RetrofitManager.getInstance()
                .getService()
                .getCaiGouDetailList(UserManager.getUserToken(),UserManager.getUserxTenantId(),warehouseName,goodsCode,
                        warehouseCode,pageNo,pageSize,goodsSpecEx,goodsQtyBegin);
    }

    @Override
    public Observable<SingleMoveblePinEntity> getSingleMoveblePinList(String warehouseName, String goodsCode, String warehouseCode, int pageNo, int pageSize,
                                                                      String goodsSpecEx, String logisticsType) {
        // logisticsType fills the last slot, where the distribution and purchase detail calls pass
        // goodsQtyBegin.
        return RetrofitManager.getInstance()
                .getService()
                .getSingleMoveblePinList(UserManager.getUserToken(),UserManager.getUserxTenantId(),warehouseName,goodsCode,
                        warehouseCode,pageNo,pageSize,goodsSpecEx,logisticsType);
    }

    @Override
    public Observable<GoodsAttrEntity> getGoodsAttr(String goodsId) {
        return RetrofitManager.getInstance()
                .getService()
                .getGoodsAttr(UserManager.getUserToken(),UserManager.getUserxTenantId(),goodsId);
    }

    @Override
    public Observable<InventoryCountEntity> getInventoryCount(String warehouseName,String warehouseCode) {
        // Needs only the warehouse name and code. There is no paging, because the result is one
        // count entity.
        return RetrofitManager.getInstance()
                .getService()
                .getInventoryCount(UserManager.getUserToken(),UserManager.getUserxTenantId(),warehouseName,warehouseCode);
    }

    @Override
    public Observable<InventoryCountEntity> getInventoryCountTotal(String warehouseName,String warehouseCode) {
        // Total counterpart of getInventoryCount, with the same two filters and the same
        // InventoryCountEntity type.
        return RetrofitManager.getInstance()
                .getService()
                .getInventoryCountTotal(UserManager.getUserToken(),UserManager.getUserxTenantId(),warehouseName,warehouseCode);
    }

    @Override
    public Observable<InventoryDetailEntity> getInventoryDetail(String warehouseName, String goodsCode, String warehouseCode, int pageNo, int pageSize,
                                                               String goodsSpecEx, String goodsQtyBegin, String goodsQtyEnd, String goodsMoneyBegin) {
        return RetrofitManager.getInstance()
                .getService()
                .getInventoryDetail(UserManager.getUserToken(),UserManager.getUserxTenantId(),warehouseName,goodsCode,
                        warehouseCode,pageNo,pageSize,goodsSpecEx,goodsQtyBegin,goodsQtyEnd,goodsMoneyBegin);
    }

    /**
     * Same arguments and result type as getInventoryDetail, routed to the service's
     * getInventoryDetailLsz method.
     */
    @Override
    public Observable<InventoryDetailEntity> getInventoryDetailLsz(String warehouseName, String goodsCode, String warehouseCode, int pageNo, int pageSize,String goodsSpecEx, String goodsQtyBegin, String goodsQtyEnd, String goodsMoneyBegin) {
        return RetrofitManager.getInstance()
                .getService()
                .getInventoryDetailLsz(UserManager.getUserToken(),UserManager.getUserxTenantId(),warehouseName,goodsCode,
                        warehouseCode,pageNo,pageSize,goodsSpecEx,goodsQtyBegin,goodsQtyEnd,goodsMoneyBegin);
    }

    @Override
    public Observable<SingleGoodsAnlysisEntity> getSingleGoodsAnlysis(int pageNo, int pageSize, String goodsId, String referenceYear) {
        // The last argument is read from BaseApplication.mInstance.hasSYHomePermission at call
        // time. True sends "1" and false sends "0", so a permission change affects the next
        // request without a new model.
        return RetrofitManager.getInstance()
                .getService()
                .getSingleGoodsAnlysis(UserManager.getUserToken(),UserManager.getUserxTenantId(),pageNo,pageSize,goodsId,referenceYear,
                        BaseApplication.mInstance.hasSYHomePermission?"1":"0");
    }

    @Override
    public Observable<GoodsColorsBean> getGoodsColors(String goodsId) {
        // goodsId is wrapped as a text part with type multipart/form-data. OkHttp encodes it as
        // UTF-8 because the type names no charset, and a null goodsId fails here before any
        // request is built.
        RequestBody goodsId_body = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);

        // This request goes to the service for ApiConstants.SYBaseUrl and carries no token or
        // tenant id arguments, unlike the RetrofitManager calls above.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getGoodsColors(goodsId_body);
    }
}
