/*
 * Builds the requests behind the purchase-return screens. Each method wraps its arguments as text
 * parts typed multipart/form-data and passes them by position to one service method, returning
 * that method's Observable as is. Most calls go through OtherRetrofitManager bound to
 * ApiConstants.SYBaseUrl. getCommonFilter and getDisplayNames use RetrofitManager's default
 * instance instead, passing the user token and tenant id from UserManager as plain arguments. The
 * class keeps no fields, so its methods share no state and can be called in any order.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IRejectedContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseRejectedEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.BaseModelCg;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each call builds new request parts from its own arguments plus values read from UserManager at
 * call time. Nothing is cached between calls.
 */
public class RejectedModel extends BaseModelCg implements IRejectedContract.Model {
    @Override
    public Observable<FormNullEntity> updateDetail(String purchaseRejectedId, String detailJson) {
        // The id and the already serialized detail JSON each become one UTF-8 text part. OkHttp
        // adds the charset because the parsed media type names none. The JSON is sent as one
        // opaque string, so its field layout is set entirely by the caller.
        RequestBody purchaseRejectedIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), purchaseRejectedId);
        RequestBody detailJsonValue = RequestBody.create(MediaType.parse("multipart/form-data"), detailJson);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updateCtck(
                purchaseRejectedIdValue,
                detailJsonValue
        );
    }

    /**
     * Turns one channel id into a single form part and asks for that channel's info.
     */
    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String channelId) {
        // Appending "" turns a null channelId into the text "null", because RequestBody.create
        // needs non-null content. Methods that pass their strings straight through throw on a null
        // argument before any request is built.
        RequestBody channelIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), channelId + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(
                channelIdValue
        );
    }

    /**
     * Four strings go out as four parts.
     */
    @Override
    public Observable<SupplierBean> getWarehouseInfo(String warehouseId, String customerId, String channelId, String channelType) {
        RequestBody warehouseIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), warehouseId);
        RequestBody customerIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), customerId);
        RequestBody channelIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), channelId);
        RequestBody channelTypeValue = RequestBody.create(MediaType.parse("multipart/form-data"), channelType);
        // The arguments follow getSupplierInfo's parameter order. All four are RequestBody, so
        // swapping two of them still compiles but sends each value under the other field.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSupplierInfo(
                warehouseIdValue,customerIdValue,channelIdValue,channelTypeValue
        );
    }

    /**
     * Queries one page of goods detail rows.
     */
    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(
            int pageNum,int pageSize,String channelType,
            String channelId, String goodsName, String warehouseId,
            String userId, String customerId, String orderBy,
            String sortBy, String goodsId, String saleSettlementInfoCustomerId,
            String laiBusinessId) {
        // The int page values become decimal text. For example, pageNum 2 and pageSize 20 are sent
        // as "2" and "20".
        RequestBody pageNumValue = RequestBody.create(MediaType.parse("multipart/form-data"), pageNum+"");
        RequestBody pageSizeValue = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize+"");
        RequestBody channelTypeValue = RequestBody.create(MediaType.parse("multipart/form-data"), channelType);
        RequestBody channelIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), channelId);
        RequestBody goodsNameValue = RequestBody.create(MediaType.parse("multipart/form-data"), goodsName);
        RequestBody warehouseIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), warehouseId);
        // Platform is always the fixed text "APP". The token part is not an argument: it is the SY
        // user code read from UserManager when this method runs.
        RequestBody platformValue = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // As the variable names stand, startTime carries userId and endTime carries customerId.
        // They fill the ninth and tenth slots of getGoodsDetailList.
        RequestBody startTime = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        RequestBody endTime = RequestBody.create(MediaType.parse("multipart/form-data"), customerId);
        RequestBody orderByValue = RequestBody.create(MediaType.parse("multipart/form-data"), orderBy);
        RequestBody sortByValue = RequestBody.create(MediaType.parse("multipart/form-data"), sortBy);
        RequestBody goodsIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);
        RequestBody saleSettlementInfoCustomerIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), saleSettlementInfoCustomerId);
        // Built from channelType again, so the fifteenth part repeats the third. A channelType of
        // "2" is sent in both slots.
        RequestBody lastChannelTypeValue = RequestBody.create(MediaType.parse("multipart/form-data"), channelType);
        RequestBody.create(MediaType.parse("multipart/form-data"), laiBusinessId);
        // Fifteen parts are passed, and their order must match getGoodsDetailList's parameters one
        // for one. The order here differs from this method's own parameter list, so map each value
        // by variable, not by position in the signature.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetailList(
                pageNumValue,
                pageSizeValue,
                channelTypeValue,
                channelIdValue,
                goodsNameValue,
                warehouseIdValue,
                platformValue,
                token,
                startTime,
                endTime,
                orderByValue,
                sortByValue,
                goodsIdValue,
                saleSettlementInfoCustomerIdValue,
                lastChannelTypeValue
        );
    }

    /**
     * Lists purchase-return documents filtered by code, creation-time range, team, customer,
     * purchase type, warehouse, uid and remark, one page at a time.
     */
    @Override
    public Observable<PurchaseRejectedEntity> getSpthdPageList(String purchaseRejectedCode, String createTimeFrom, String createTimeTo, String team, String customerName, String purchaseTypeOptionId, String warehouseId, String uid, String remark, String pageNum, String pageSize, String extraParam) {
        RequestBody purchaseRejectedCodeValue = RequestBody.create(MediaType.parse("multipart/form-data"), purchaseRejectedCode);
        RequestBody createTimeFromValue = RequestBody.create(MediaType.parse("multipart/form-data"), createTimeFrom);
        RequestBody createTimeToValue = RequestBody.create(MediaType.parse("multipart/form-data"), createTimeTo);
        RequestBody teamValue = RequestBody.create(MediaType.parse("multipart/form-data"), team);
        RequestBody customerNameValue = RequestBody.create(MediaType.parse("multipart/form-data"), customerName);
        RequestBody purchaseTypeOptionIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), purchaseTypeOptionId);
        RequestBody warehouseIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), warehouseId);
        RequestBody uidValue = RequestBody.create(MediaType.parse("multipart/form-data"), uid);
        RequestBody remarkValue = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        // pageNum and pageSize arrive as strings and are sent unchanged. A value of "1" stays "1",
        // unlike the int-based calls that convert first.
        RequestBody pageNumValue = RequestBody.create(MediaType.parse("multipart/form-data"), pageNum);
        RequestBody pageSizeValue = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        RequestBody extraParamValue = RequestBody.create(MediaType.parse("multipart/form-data"), extraParam);

        // Twelve parts go out in the same order as this method's parameters. The extra parameter
        // is last.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSpthdPageList(
                purchaseRejectedCodeValue,
                createTimeFromValue,
                createTimeToValue,
                teamValue,
                customerNameValue,
                purchaseTypeOptionIdValue,
                warehouseIdValue,
                uidValue,
                remarkValue,
                pageNumValue,
                pageSizeValue,
                extraParamValue
        );
    }

    /**
     * Fetches one return document's detail.
     */
    @Override
    public Observable<WholesaleDetailBean> getSpthdDetail(String purchaseRejectedId, String customerId, String company, String createTimeFrom, String createTimeTo) {
        RequestBody purchaseRejectedIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), purchaseRejectedId);
        RequestBody customerIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), customerId);
        RequestBody companyValue = RequestBody.create(MediaType.parse("multipart/form-data"), company);
        RequestBody createTimeFromValue = RequestBody.create(MediaType.parse("multipart/form-data"), createTimeFrom);
        RequestBody createTimeToValue = RequestBody.create(MediaType.parse("multipart/form-data"), createTimeTo);
        // The platform part is again the fixed text "APP". It is the sixth and last argument.
        RequestBody platformValue = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSpthdDetail(
                purchaseRejectedIdValue,
                customerIdValue,
                companyValue,
                createTimeFromValue,
                createTimeToValue,
                platformValue
        );
    }

    /**
     * Sends only the document id, and the delete result comes back as a FormNullEntity.
     */
    @Override
    public Observable<FormNullEntity> deleteSpthd(String purchaseRejectedId) {
        RequestBody purchaseRejectedIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), purchaseRejectedId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().deleteSpthd(
                purchaseRejectedIdValue
        );
    }

    /**
     * Sends the same two parts as updateDetail, but to saveSpthdApp, and the result is read as a
     * WholesaleSaveBean.
     */
    @Override
    public Observable<WholesaleSaveBean> saveSpthdApp(String purchaseRejectedId, String detailJson) {
        RequestBody purchaseRejectedIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), purchaseRejectedId);
        RequestBody detailJsonValue = RequestBody.create(MediaType.parse("multipart/form-data"), detailJson);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().saveSpthdApp(
                purchaseRejectedIdValue,
                detailJsonValue
        );
    }

    /**
     * Saves a wholesale record from its serialized detail JSON.
     */
    @Override
    public Observable<WholesaleSaveBean> saveWholesale(String detailJson, String wholesaleType) {
        // There is no id part here. The detail JSON and the wholesale type are the only two parts.
        RequestBody detailJsonValue = RequestBody.create(MediaType.parse("multipart/form-data"), detailJson);
        RequestBody wholesaleTypeValue = RequestBody.create(MediaType.parse("multipart/form-data"), wholesaleType);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().saveWholesale(
                detailJsonValue,
                wholesaleTypeValue
        );
    }

    /**
     * Executes a document identified by wholesale id and type, with a remark.
     */
    @Override
    public Observable<FormNullEntity> executeSpthd(String wholesaleId, String wholesaleType, String remark) {
        RequestBody wholesaleIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), wholesaleId);
        RequestBody wholesaleTypeValue = RequestBody.create(MediaType.parse("multipart/form-data"), wholesaleType);
        // remark goes out as a third text part. An empty string is sent as an empty part, while
        // null throws during RequestBody.create.
        RequestBody remarkValue = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().executeSpthd(
                wholesaleIdValue,
                wholesaleTypeValue,
                remarkValue
        );
    }

    /**
     * Lists suppliers for a goods item, warehouse and channel type.
     */
    @Override
    public Observable<RejectedTypeEntity> getGongHuosShangList(String goodsId, String warehouseId, String channelType) {
        RequestBody goodsIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);
        RequestBody warehouseIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), warehouseId);
        RequestBody channelTypeValue = RequestBody.create(MediaType.parse("multipart/form-data"), channelType);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGongHuosShangList(
                goodsIdValue,
                warehouseIdValue,
                channelTypeValue
        );
    }

    /**
     * Queries a page of goods prices. Several request slots are filled from fixed values or
     * UserManager rather than from the matching parameters.
     */
    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(
            String pageNum, String pageSize, String goodsId,
            String brandId, String upUser, String categoryId,
            String pickCycle, String channelId, String saleSettlementId,
            String pickReturnDays, String warehouseId
    ) {
        // pageNum and pageSize are already strings here, so appending "" only changes what a null
        // becomes. null is sent as the text "null", and "3" stays "3".
        RequestBody pageNumValue = RequestBody.create(MediaType.parse("multipart/form-data"), pageNum+"");
        RequestBody pageSizeValue = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize+"");
        RequestBody goodsIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);
        RequestBody brandIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), brandId);
        // The upUser slot is filled with the SY user code from UserManager, and the pickCycle slot
        // with the fixed text "xz".
        RequestBody upUserValue = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody pickCycleValue = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        // One empty-text part is passed twice, filling the seventh and eighth slots of
        // getGoodPriceList3 with empty strings.
        RequestBody emptyValue = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody categoryIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), categoryId);
        RequestBody channelIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), channelId);
        RequestBody warehouseIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), warehouseId);
        RequestBody platformValue = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody pickReturnDaysValue = RequestBody.create(MediaType.parse("multipart/form-data"), pickReturnDays);
        RequestBody saleSettlementIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), saleSettlementId);
        // Fourteen arguments are passed, in getGoodPriceList3's order. saleSettlementId is last,
        // even though it comes before pickReturnDays and warehouseId in this method's signature.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceList3(
                pageNumValue,
                pageSizeValue,
                goodsIdValue,
                brandIdValue,
                upUserValue,
                pickCycleValue,
                emptyValue,
                emptyValue,
                categoryIdValue,
                channelIdValue,
                warehouseIdValue,
                platformValue,
                pickReturnDaysValue,
                saleSettlementIdValue
        );
    }

    /**
     * Fetches saved filter settings for an object code.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String objectCode, int start, int pageSize, String sidx, boolean isAsc) {
        // These are not multipart parts. start and pageSize go as ints and isAsc as a boolean,
        // through RetrofitManager's default instance rather than the SY base URL. The token and
        // tenant id lead the argument list.
        return RetrofitManager.getInstance().getService().getCommonFilter(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),
                objectCode,
                start,
                pageSize,
                sidx,
                isAsc
        );
    }

    /**
     * Looks up display names for a key text.
     */
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String keyText) {
        // Like getCommonFilter, this call uses RetrofitManager with the token and tenant id from
        // UserManager. keyText is passed as is.
        return RetrofitManager.getInstance().getService().getDisplayNames(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),
                keyText
        );
    }

    /**
     * Fetches customer info.
     */
    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String customerId) {
        // Appending "" makes a null customerId go out as the text "null" rather than throwing
        // during RequestBody.create.
        RequestBody customerIdValue = RequestBody.create(MediaType.parse("multipart/form-data"), customerId+"");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getKehuInfo(
                customerIdValue
        );
    }
}
