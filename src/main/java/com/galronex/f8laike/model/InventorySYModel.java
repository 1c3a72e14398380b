/*
 * Loads goods sizes, colours, stock by location, price and other detail data. Most methods turn
 * each string argument into a separate multipart/form-data text part and call the service built
 * for ApiConstants.SYBaseUrl, sending no token or tenant id arguments. getCommonFilter and
 * getDisplayNames are the exceptions: they go through RetrofitManager with the user's token and
 * tenant id in front. The class holds no state, and each method builds its own parts.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IInventorySYContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.entity.bean.InventoryGoodsBean;
import com.galronex.f8laike.entity.bean.InventoryJginfoBean;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryPriceInfoBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbkcBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InventorySYModel implements IInventorySYContract.Model {
    @Override
    public Observable<GoodsColorsBean> getGoodsSizes(String goodsId) {
        // One text part per argument. A null goodsId makes OkHttp's string-based create fail
        // before any request is sent.
        RequestBody goodsId_body = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getGoodsSizes(goodsId_body);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String queryType, int pageIndex, int pageSize, String keyWord, boolean isDefaultOpen) {
        // One of only two methods here that use RetrofitManager. The boolean isDefaultOpen and the
        // int paging values are passed as they are, not as form parts.
        return RetrofitManager.getInstance()
                .getService()
                .getCommonFilter(UserManager.getUserToken(),UserManager.getUserxTenantId(),queryType,pageIndex,pageSize,keyWord,isDefaultOpen);
    }

    @Override
    public Observable<InventoryZbkcBean> getInventoryZbkc(String goodsId, String wcId, String colorId, String sizeId) {
        RequestBody goodsId_body = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);
        RequestBody wcId_body = RequestBody.create(MediaType.parse("multipart/form-data"), wcId);
        RequestBody colorId_body = RequestBody.create(MediaType.parse("multipart/form-data"), colorId);
        RequestBody sizeId_body = RequestBody.create(MediaType.parse("multipart/form-data"), sizeId);
        // Every call adds a fixed source part holding "APP", whatever the caller passes.
        RequestBody source_body = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getZbkcInfo(goodsId_body,wcId_body,colorId_body,sizeId_body,source_body);
    }

    /**
     * The service takes its parts by position, so the order here (goods, colour, size, wcId,
     * pChangyong, source, filterStr) must stay aligned with getMdkcInfo. Swapping two string
     * arguments would not fail to compile.
     */
    @Override
    public Observable<InventoryGoodsBean> getInventoryGoods(String goodsId, String colorId, String sizeId, String wcId, String pChangyong, String filterStr) {
        RequestBody goodsId_body = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);
        RequestBody wcId_body = RequestBody.create(MediaType.parse("multipart/form-data"), wcId);
        RequestBody colorId_body = RequestBody.create(MediaType.parse("multipart/form-data"), colorId);
        RequestBody sizeId_body = RequestBody.create(MediaType.parse("multipart/form-data"), sizeId);
        RequestBody pChangyong_body = RequestBody.create(MediaType.parse("multipart/form-data"), pChangyong);

        RequestBody source_body = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // filterStr is sent as a single text part. Any structure inside it is passed through
        // unchanged.
        RequestBody filterStr_body = RequestBody.create(MediaType.parse("multipart/form-data"), filterStr);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getMdkcInfo(goodsId_body,colorId_body,sizeId_body,wcId_body,pChangyong_body,source_body,filterStr_body);
    }

    @Override
    public Observable<SyKuweiBean> getSyKuwei(String goodsId, String colorId) {
        // Takes only goods and colour, with no size part, as getLdckList does.
        RequestBody goodsId_body = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);
        RequestBody colorId_body = RequestBody.create(MediaType.parse("multipart/form-data"), colorId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getSYKuwei(goodsId_body,colorId_body);
    }

    @Override
    public Observable<InventoryPriceInfoBean> getGoodsPriceInfo(String goodsId, String colorId, String sizeId, String warehouseId, String query) {
        RequestBody goodsId_body = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);
        RequestBody colorId_body = RequestBody.create(MediaType.parse("multipart/form-data"), colorId);
        RequestBody sizeId_body = RequestBody.create(MediaType.parse("multipart/form-data"), sizeId);
        RequestBody warehouseId_body = RequestBody.create(MediaType.parse("multipart/form-data"), warehouseId);
        // query is the fifth text part, after warehouseId. All five arguments must be non-null for
        // their parts to be built.
        RequestBody query_body = RequestBody.create(MediaType.parse("multipart/form-data"), query);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getPriceInfo(goodsId_body,colorId_body,sizeId_body,warehouseId_body,query_body);
    }

    @Override
    public Observable<InventoryZbckListBean> getZbckList(String goodsId, String colorId, String sizeId) {
        // Three parts in goods, colour, size order, without the source part that getInventoryZbkc
        // adds.
        RequestBody goodsId_body = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);
        RequestBody colorId_body = RequestBody.create(MediaType.parse("multipart/form-data"), colorId);
        RequestBody sizeId_body = RequestBody.create(MediaType.parse("multipart/form-data"), sizeId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getZbckList(goodsId_body,colorId_body,sizeId_body);
    }

    @Override
    public Observable<InventoryLdckListBean> getLdckList(String goodsId, String colorId) {
        RequestBody goodsId_body = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);
        RequestBody colorId_body = RequestBody.create(MediaType.parse("multipart/form-data"), colorId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getLdckList(goodsId_body,colorId_body);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String name) {
        // Makes the same call as getDisplayNames in the other inventory models, so a change to
        // that endpoint affects all of them.
        return RetrofitManager.getInstance()
                .getService()
                .getDisplayNames(UserManager.getUserToken(),UserManager.getUserxTenantId(),name);
    }

    @Override
    public Observable<GoodsColorsBean> getGoodsColors(String goodsId) {
        // Builds the same single part and service call as InventoryListModel.getGoodsColors.
        RequestBody goodsId_body = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getGoodsColors(goodsId_body);
    }

    @Override
    public Observable<InventoryJginfoBean> getGoodsJginfo(String goodsId) {
        // Sends only the goods id part, like getGoodsSizes and getGoodsColors.
        RequestBody goodsId_body = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getGoodsJginfo(goodsId_body);
    }
}
