/*
 * Builds the network requests behind the stock-taking screens. Each method turns its arguments
 * into multipart/form-data text parts and hands them, in a fixed order, to the service from
 * OtherRetrofitManager for ApiConstants.SYBaseUrl, then returns that call's Observable unchanged.
 * No state is kept between calls, because every method fetches the manager instance and its
 * service afresh. Which field receives which value depends on the order of the bodies in each
 * service call, not on their local names.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IStockTakingHistoryContract;
import com.galronex.f8laike.entity.bean.SavePddResultBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingHistoryEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingLocalEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListPcpdEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the stock-taking history contract's Model with no fields, so one instance can serve
 * any number of callers.
 */
public class StockTakingModel implements IStockTakingHistoryContract.Model{
    /**
     * Sends fifteen text parts for a paged goods-detail query. pageNum and pageSize are ints
     * turned into decimal text by +"", so page 2 and size 20 become "2" and "20". The seventh part
     * is always the text APP, and the eighth is the current user code read from UserManager at
     * call time. goodsName is sent twice, as the third and the fifteenth part. A null String
     * argument would make OkHttp's RequestBody.create fail while reading its bytes, so unused
     * filters need empty strings.
     */
    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNum, int pageSize, String goodsName, String goodsId, String showDrug, String goodsCategoryId, String brand, String supplierId, String warehouseId, String startDate, String endDate, String sortField) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageNum+"");
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize+"");
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), goodsName);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), showDrug);
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), goodsCategoryId);
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody body8 = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody body9 = RequestBody.create(MediaType.parse("multipart/form-data"), brand);
        RequestBody body10 = RequestBody.create(MediaType.parse("multipart/form-data"), supplierId);
        RequestBody body11 = RequestBody.create(MediaType.parse("multipart/form-data"), warehouseId);
        RequestBody body12 = RequestBody.create(MediaType.parse("multipart/form-data"), startDate);
        RequestBody body13 = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody body14 = RequestBody.create(MediaType.parse("multipart/form-data"), sortField);
        RequestBody body15 = RequestBody.create(MediaType.parse("multipart/form-data"), goodsName);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetailList(body1,body2,body3,body4,body5,body6,body7,body8,body9,body10,body11,body12,body13,body14,body15);
    }

    /**
     * Runs a paged query of stock-taking records, with eleven parts passed in parameter order.
     * type and stockId go through +"", which for a String only matters when it is null: that part
     * then carries the text null instead of failing. The other nine arguments must be non-null.
     */
    @Override
    public Observable<StockTakingHistoryEntity> getTakeStockList(String type, String stockId, String stockState, String keywords, String adjustType, String whId, String ckbm, String zt, String beginDate, String endDate, String pageNo) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), type+"");
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), stockId+"");
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), stockState);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), keywords);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), adjustType);
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), whId);
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), ckbm);
        RequestBody body8 = RequestBody.create(MediaType.parse("multipart/form-data"), zt);
        RequestBody body9 = RequestBody.create(MediaType.parse("multipart/form-data"), beginDate);
        RequestBody body10 = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody body11 = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getTakeStockList(body1,body2,body3,body4,body5,body6,body7,body8,body9,body10,body11);
    }

    /**
     * Fetches one page of a record's detail lines. The service receives type, stockId, keywords,
     * goodsId and finally pageNo, so body1 (pageNo) is the last argument despite its number. A new
     * field must be placed at the matching position of the service call.
     */
    @Override
    public Observable<WholesaleDetailEntity> getTakeStockDetail(String type, String stockId, String keywords, String goodsId, String pageNo) {
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), stockId);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), keywords);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getTakeStockDetail(body2,body3,body4,body5,body1);
    }

    /**
     * Uses the same five-part layout as getTakeStockDetail, with pageNo last, but sends it to the
     * service's getPcpdDetail call.
     */
    @Override
    public Observable<WholesaleDetailEntity> getPcpdDetail(String type, String stockId, String keywords, String goodsId, String pageNo) {
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), stockId);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), keywords);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getPcpdDetail(body2,body3,body4,body5,body1);
    }

    /**
     * Sends a single part: only type goes to the service's pddRestart call.
     */
    @Override
    public Observable<FormNullEntity> optionRestartStock(String type) {
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().pddRestart(body2);
    }

    /**
     * Submits a stock-taking sheet as nine text parts, in the order type, opt, whId, ckbm, sfhy,
     * pcbcz, pcbcj, goodslist, finish, even though opt is named body1. goodslist travels as one
     * text part, so any list must already be a single string.
     */
    @Override
    public Observable<SavePddResultBean> addCkqddApp(String type, String opt, String whId, String ckbm, String sfhy, String pcbcz, String pcbcj, String goodslist, String finish) {
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), opt);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), whId);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), ckbm);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), sfhy);
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), pcbcz);
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), pcbcj);
        RequestBody body8 = RequestBody.create(MediaType.parse("multipart/form-data"), goodslist);
        RequestBody body9 = RequestBody.create(MediaType.parse("multipart/form-data"), finish);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().addCkqddApp(body2,body1,body3,body4,body5,body6,body7,body8,body9);
    }

    /**
     * Looks up a location by barcode, sending type, barcode and then whId. whId is the only
     * argument here guarded against null: a null becomes an empty part, so callers may leave it
     * unset. type and barcode must be non-null.
     */
    @Override
    public Observable<StockTakingLocalEntity> searchTaskLocal(String type, String barcode, String whId) {
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), barcode);
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), whId==null?"":whId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().searchTaskLocal(body2,body1,body3);
    }

    /**
     * Sends type and then stock, with stock passed through as one text value.
     */
    @Override
    public Observable<FormNullEntity> editCkqddApp(String type, String stock) {
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), stock);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().editCkqddApp(body2,body1);
    }

    /**
     * Sends the parts as type, id, content; the reversed body numbering does not change that
     * order.
     */
    @Override
    public Observable<FormNullEntity> confirmTaskStock(String type,String id,String content) {
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().confirmTaskStock(body3,body2,body1);
    }

    /**
     * Sends ids as one text part, so any grouping of several ids has to be encoded in that string.
     */
    @Override
    public Observable<FormNullEntity> deleteTaskStock(String type, String ids) {
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), ids);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().deleteTaskStock(body2,body1);
    }

    /**
     * Uses the same two-part shape as deleteTaskStock, type then ids, but sends it to
     * optionTaskStock.
     */
    @Override
    public Observable<FormNullEntity> optionTaskStock(String type, String ids) {
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), ids);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().optionTaskStock(body2,body1);
    }

    /**
     * Requests a paged price list, filling eight service arguments from seven bodies: pageNum,
     * pageSize, whCode, whName, the current user code, the constant xz, and then the empty-string
     * body7 twice. pageNum and pageSize are already Strings, so +"" only turns a null into the
     * text null.
     */
    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageNum, String pageSize, String whCode, String whName) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageNum+"");
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize+"");
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), whCode);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), whName);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceList(body1,body2,body3,body4,body5,body6,body7,body7);
    }

    /**
     * Mirrors getGoodPriceList part for part, including xz and the repeated empty body, but calls
     * getGoodPriceListPcpd.
     */
    @Override
    public Observable<SyShowPriceListPcpdEntity> getGoodPriceListPcpd(String pageNum, String pageSize, String whCode, String whName) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageNum+"");
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize+"");
        RequestBody body3 = RequestBody.create(MediaType.parse("multipart/form-data"), whCode);
        RequestBody body4 = RequestBody.create(MediaType.parse("multipart/form-data"), whName);
        RequestBody body5 = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody body6 = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody body7 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceListPcpd(body1,body2,body3,body4,body5,body6,body7,body7);
    }

    /**
     * Forwards param and data as two text parts in that order, without conversion.
     */
    @Override
    public Observable<FormNullEntity> updateTaskDetail(String param, String data) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), param);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updateTaskDetail(body1,body2);
    }

    /**
     * Works like updateTaskDetail, but sends to the service's updatePcpd call.
     */
    @Override
    public Observable<FormNullEntity> updatePcpd(String param, String data) {
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), param);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updatePcpd(body1,body2);
    }
}
