/*
 * Builds the network calls behind a channel return screen. Each method wraps its string arguments
 * as multipart form-data bodies and hands them, in a fixed order, to a Retrofit service. It then
 * returns that service's Observable without further mapping. Most calls go to the service from
 * OtherRetrofitManager for ApiConstants.SYBaseUrl; the filter and display-name lookups use the
 * default RetrofitManager service with the user's token and tenant id instead. The class holds no
 * fields, so calls share no state beyond what UserManager supplies, and this code imposes no order
 * between calls.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IChannelReturnContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.ChannelSendBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.BaseModel;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stateless implementation of the contract's Model role; every method looks up its service anew
 * and builds fresh request bodies, so one instance can serve repeated requests.
 */
public class ChannelReturnModel extends BaseModel implements IChannelReturnContract.Model{


    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String id) {
        // The id is sent as the only form part, using MultipartBody.FORM as its media type, with
        // the caller's string passed through unchanged.
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, id);
        // The Observable comes straight from the service, so subscribing, threading and error
        // handling are left to the caller.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getKehuInfo(requestBody);
    }

    @Override
    public Observable<FormNullEntity> updateDetail(String id, String json) {
        // The record id and the JSON payload become two form parts, and updateQdth receives the id
        // first and the JSON second.
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, id);
        RequestBody requestBody1 = RequestBody.create(MultipartBody.FORM, json);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updateQdth(requestBody, requestBody1);
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int PageNumber, int PageSize, String selectedSerial, String sortOrder, String mode, String divisionCode, String storeId, String start, String end, String moneyAsc, String remark, String other) {
        // Numeric paging values are turned into text by string concatenation, e.g. PageNumber 2
        // and PageSize 20 become the parts "2" and "20"; the other filter strings are wrapped as
        // given.
        RequestBody requestBody1 = RequestBody.create(MultipartBody.FORM, PageNumber + "");
        RequestBody requestBody2 = RequestBody.create(MultipartBody.FORM, PageSize + "");
        RequestBody requestBody3 = RequestBody.create(MultipartBody.FORM, selectedSerial);
        RequestBody requestBody4 = RequestBody.create(MultipartBody.FORM, sortOrder);
        RequestBody requestBody5 = RequestBody.create(MultipartBody.FORM, mode);
        RequestBody requestBody6 = RequestBody.create(MultipartBody.FORM, divisionCode);
        // A fixed "APP" part and the current user's code from UserManager are inserted among the
        // caller's filters, so the service receives fifteen parts although the caller supplies
        // twelve values.
        RequestBody requestBody7 = RequestBody.create(MultipartBody.FORM, "APP");
        RequestBody requestBody8 = RequestBody.create(MultipartBody.FORM, UserManager.getSYUserCode());
        RequestBody requestBody9 = RequestBody.create(MultipartBody.FORM, storeId);
        RequestBody requestBody10 = RequestBody.create(MultipartBody.FORM, start);
        RequestBody requestBody11 = RequestBody.create(MultipartBody.FORM, end);
        RequestBody requestBody12 = RequestBody.create(MultipartBody.FORM, moneyAsc);
        RequestBody requestBody13 = RequestBody.create(MultipartBody.FORM, remark);
        RequestBody requestBody14 = RequestBody.create(MultipartBody.FORM, other);
        RequestBody requestBody15 = RequestBody.create(MultipartBody.FORM, selectedSerial);

        // Bodies are matched to the service's getGoodsDetailList purely by position, so any change
        // to that method's parameter list must be mirrored in this order.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetailList(requestBody1,
                requestBody2,
                requestBody3,
                requestBody4,
                requestBody5,
                requestBody6,
                requestBody7,
                requestBody8,
                requestBody9,
                requestBody10,
                requestBody11,
                requestBody12,
                requestBody13,
                requestBody14,
                requestBody15);
    }

    @Override
    public Observable<ChannelListBean> getChannelPageList(String currentPage, String pageSize, String selectedSerial, String sortOrder, String mode, String divisionCode, String storeId, String start, String end, String moneyAsc, String remark, String other) {
        // Unlike getGoodsDetailList, paging arrives here already as strings and no user code or
        // "APP" marker is added; each filter is wrapped directly.
        RequestBody requestBody1 = RequestBody.create(MultipartBody.FORM, currentPage);
        RequestBody requestBody2 = RequestBody.create(MultipartBody.FORM, pageSize);
        RequestBody requestBody3 = RequestBody.create(MultipartBody.FORM, selectedSerial);
        RequestBody requestBody4 = RequestBody.create(MultipartBody.FORM, sortOrder);
        RequestBody requestBody5 = RequestBody.create(MultipartBody.FORM, mode);
        RequestBody requestBody6 = RequestBody.create(MultipartBody.FORM, divisionCode);
        RequestBody requestBody7 = RequestBody.create(MultipartBody.FORM, storeId);
        RequestBody requestBody8 = RequestBody.create(MultipartBody.FORM, start);
        RequestBody.create(MultipartBody.FORM, end);
        RequestBody requestBody10 = RequestBody.create(MultipartBody.FORM, moneyAsc);
        RequestBody requestBody11 = RequestBody.create(MultipartBody.FORM, remark);
        RequestBody requestBody12 = RequestBody.create(MultipartBody.FORM, other);

        // The arguments to getChannelReturnList are matched by position, so this sequence alone
        // decides which value lands in which form field.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getChannelReturnList(
                requestBody1,
                requestBody2,
                requestBody3,
                requestBody4,
                requestBody5,
                requestBody6,
                requestBody7,
                requestBody8,
                requestBody10,
                requestBody11,
                requestBody12
        );
    }

    @Override
    public Observable<WholesaleDetailBean> getChannelDetail(String currentPage, String pageSize, String selectedSerial, String sortOrder, String mode, String divisionCode) {
        RequestBody requestBody1 = RequestBody.create(MultipartBody.FORM, currentPage);
        RequestBody requestBody2 = RequestBody.create(MultipartBody.FORM, pageSize);
        RequestBody requestBody3 = RequestBody.create(MultipartBody.FORM, selectedSerial);
        RequestBody requestBody4 = RequestBody.create(MultipartBody.FORM, sortOrder);
        RequestBody requestBody5 = RequestBody.create(MultipartBody.FORM, mode);
        // A fixed "APP" marker is built alongside the caller's paging, sort and division values.
        RequestBody requestBody6 = RequestBody.create(MultipartBody.FORM, "APP");
        RequestBody requestBody7 = RequestBody.create(MultipartBody.FORM, divisionCode);

        // Five parts are sent, with page size first and division code last.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getChannelReturnDetail(
                requestBody2,
                requestBody3,
                requestBody4,
                requestBody6,
                requestBody7
        );

    }

    @Override
    public Observable<ChannelSendBean> deleteChannel(String id) {
        // The id is the only value sent, and the deletion result comes back as a ChannelSendBean.
        RequestBody requestBody1 = RequestBody.create(MultipartBody.FORM, id);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().deleteChannelReturn(
                requestBody1
        );

    }

    @Override
    public Observable<WholesaleSaveBean> saveChannel(String id, String json) {
        // The id and JSON payload become two form parts, id first. No check is made here that the
        // JSON string is well formed before it is posted.
        RequestBody requestBody1 = RequestBody.create(MultipartBody.FORM, id);
        RequestBody requestBody2 = RequestBody.create(MultipartBody.FORM, json);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().saveChannelReturn(
                requestBody1,
                requestBody2
        );
    }

    @Override
    public Observable<FormNullEntity> executeChannel(String id, String userCode, String remark) {
        // The user code body is created before the id body, but the call below still passes id,
        // user code and remark in that order.
        RequestBody requestBody2 = RequestBody.create(MultipartBody.FORM, userCode);
        RequestBody requestBody1 = RequestBody.create(MultipartBody.FORM, id);
        RequestBody requestBody3 = RequestBody.create(MultipartBody.FORM, remark);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().executeChannelReturn(
                requestBody1,requestBody2,requestBody3
        );
    }
    @Override
    public Observable<ChannelSendBean> sendChannelReturn(String id, String userCode, String remark) {
        // Uses the same three parts and order as executeChannel, but calls sendChannelReturn and
        // yields a ChannelSendBean instead of a FormNullEntity.
        RequestBody requestBody2 = RequestBody.create(MultipartBody.FORM, userCode);
        RequestBody requestBody1 = RequestBody.create(MultipartBody.FORM, id);
        RequestBody requestBody3 = RequestBody.create(MultipartBody.FORM, remark);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sendChannelReturn(
                requestBody1,requestBody2,requestBody3
        );
    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageNum, String pageSize, String keyWord, String partnerCode, String divisionCode, String priceFilter, String priceFilterCid, String priceFilterFid, String regionCode, String tradingDirection) {
        // pageNum and pageSize are already strings, so appending "" leaves them unchanged, e.g.
        // "1" stays "1". A null reference becomes the text "null" rather than staying null.
        RequestBody requestBody1 = RequestBody.create(MultipartBody.FORM, pageNum + "");
        RequestBody requestBody2 = RequestBody.create(MultipartBody.FORM, pageSize + "");
        RequestBody requestBody3 = RequestBody.create(MultipartBody.FORM, keyWord);
        RequestBody requestBody4 = RequestBody.create(MultipartBody.FORM, partnerCode);
        // The current user's code from UserManager and the fixed "xz" and empty-string parts come
        // after partnerCode and before the caller's division and price filters.
        RequestBody requestBody5 = RequestBody.create(MultipartBody.FORM, UserManager.getSYUserCode());
        RequestBody requestBody6 = RequestBody.create(MultipartBody.FORM, "xz");
        RequestBody requestBody7 = RequestBody.create(MultipartBody.FORM, "");
        RequestBody requestBody8 = RequestBody.create(MultipartBody.FORM, divisionCode);
        RequestBody requestBody9 = RequestBody.create(MultipartBody.FORM, priceFilter);
        RequestBody requestBody10 = RequestBody.create(MultipartBody.FORM, priceFilterCid);
        RequestBody requestBody11 = RequestBody.create(MultipartBody.FORM, priceFilterFid);
        RequestBody requestBody12 = RequestBody.create(MultipartBody.FORM, regionCode);
        RequestBody requestBody13 = RequestBody.create(MultipartBody.FORM, tradingDirection);
        RequestBody requestBody14 = RequestBody.create(MultipartBody.FORM, "APP");
        // Arguments reach getGoodPriceList2 by position, fifteen in all, with the constant "APP"
        // part last, so this order must track that service method's signature.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceList2(
                requestBody1,
                requestBody2,
                requestBody3,
                requestBody4,
                requestBody5,
                requestBody6,
                requestBody7,
                requestBody7,
                requestBody8,
                requestBody9,
                requestBody10,
                requestBody11,
                requestBody12,
                requestBody13,
                requestBody14);

    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String code, int pNum, int pSize, String sort, boolean isAsc) {
        // Uses the default RetrofitManager service instead of the SY base URL client, and passes
        // plain values instead of form bodies. The token and tenant id from UserManager lead the
        // list, followed by the filter code, page number, page size, sort key and ascending flag.
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(),
                UserManager.getUserxTenantId(), code, pNum, pSize, sort, isAsc);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String code) {
        // Uses the same client and credential pair as getCommonFilter, and returns the list of
        // display names for the given code.
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(),
                UserManager.getUserxTenantId(), code);
    }

    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String id) {//渠道退回中获取渠道商信息
        // Prepending "" makes the value a non-null string even when id is null, which is then sent
        // as the text "null".
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, "" + id);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(requestBody);
    }
}
