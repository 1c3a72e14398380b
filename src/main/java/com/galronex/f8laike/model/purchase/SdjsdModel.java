/*
 * Builds the requests for the sdjsd screens: list, line detail, detail, delete, record, save,
 * customer info, display names and saved filters. Each method wraps its strings as
 * multipart/form-data text parts and returns the Observable of one service call on
 * ApiConstants.SYBaseUrl. getDisplayNames and getCommonFilter instead use RetrofitManager's
 * default instance with the token and tenant id from UserManager. The class has no fields, so
 * calls share no state and need no particular order.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.ISdjsdContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.SdjsdDetailBean;
import com.galronex.f8laike.entity.bean.SdjsdListBean;
import com.galronex.f8laike.entity.bean.SdjsdMxBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the contract's Model side directly, with no base class.
 */
public class SdjsdModel implements ISdjsdContract.Model {
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String keyText) {
        return RetrofitManager.getInstance().getService().getDisplayNames(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),
                keyText
        );
    }

    /**
     * Fetches customer info for one customer id.
     */
    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String customerId) {
        // Appending "" sends a null customerId as the text "null" instead of failing during
        // RequestBody.create.
        RequestBody customerIdRb = RequestBody.create(MediaType.parse("multipart/form-data"), customerId+"");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getKehuInfo(
                customerIdRb
        );
    }

    /**
     * Lists sdjsd documents by number prefix, creation-time range, customer and warehouse.
     */
    @Override
    public Observable<SdjsdListBean> getList(String sdjsdNoPrefix, String createTimeFrom, String createTimeTo, String customerId, String warehouseId, String pageNum, String pageSize) {
        RequestBody sdjsdNoPrefixRb = RequestBody.create(MediaType.parse("multipart/form-data"), sdjsdNoPrefix);
        RequestBody createTimeFromRb = RequestBody.create(MediaType.parse("multipart/form-data"), createTimeFrom);
        RequestBody createTimeToRb = RequestBody.create(MediaType.parse("multipart/form-data"), createTimeTo);
        RequestBody customerIdRb = RequestBody.create(MediaType.parse("multipart/form-data"), customerId);
        RequestBody warehouseIdRb = RequestBody.create(MediaType.parse("multipart/form-data"), warehouseId);
        // Page number and size are strings passed through unchanged. For example, "2" and "20" are
        // sent as written.
        RequestBody pageNumRb = RequestBody.create(MediaType.parse("multipart/form-data"), pageNum);
        RequestBody pageSizeRb = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        // The seven parts follow sdjsdList's parameter order, which matches this method's own
        // order.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sdjsdList(
                sdjsdNoPrefixRb,
                createTimeFromRb,
                createTimeToRb,
                customerIdRb,
                warehouseIdRb,
                pageNumRb,
                pageSizeRb
        );
    }

    /**
     * Fetches the line detail of one document for a given goods item, customer and warehouse.
     */
    @Override
    public Observable<SdjsdMxBean> getDetailMx(String sdjsdId, String goodsId, String customerId, String warehouseId) {
        RequestBody sdjsdIdRb = RequestBody.create(MediaType.parse("multipart/form-data"), sdjsdId);
        RequestBody goodsIdRb = RequestBody.create(MediaType.parse("multipart/form-data"), goodsId);
        RequestBody customerIdRb = RequestBody.create(MediaType.parse("multipart/form-data"), customerId);
        RequestBody warehouseIdRb = RequestBody.create(MediaType.parse("multipart/form-data"), warehouseId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sdjsdDetailMx(
                sdjsdIdRb,
                goodsIdRb,
                customerIdRb,
                warehouseIdRb
        );
    }

    @Override
    public Observable<SdjsdDetailBean> getDetail(String sdjsdId, String customerId, String warehouseId, String defAddrId) {
        RequestBody sdjsdIdRb = RequestBody.create(MediaType.parse("multipart/form-data"), sdjsdId);
        RequestBody customerIdRb = RequestBody.create(MediaType.parse("multipart/form-data"), customerId);
        RequestBody warehouseIdRb = RequestBody.create(MediaType.parse("multipart/form-data"), warehouseId);
        // Platform is fixed to "APP" rather than taken from an argument.
        RequestBody platformRb = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody defAddrIdRb = RequestBody.create(MediaType.parse("multipart/form-data"), defAddrId);
        // The parts are passed in sdjsdDetail's order: warehouse, platform and address first, then
        // document id and customer. This differs from the signature, so reorder with care, because
        // all are RequestBody and a swap still compiles.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sdjsdDetail(
                warehouseIdRb,
                platformRb,
                defAddrIdRb,
                sdjsdIdRb,
                customerIdRb
        );
    }

    /**
     * Deletes one document by id.
     */
    @Override
    public Observable<FormNullEntity> delete(String sdjsdId) {
        RequestBody sdjsdIdRb = RequestBody.create(MediaType.parse("multipart/form-data"), sdjsdId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sdjsdDelete(
                sdjsdIdRb
        );
    }

    /**
     * Records an entry on a document.
     */
    @Override
    public Observable<FormNullEntity> record(String sdjsdId, String createTimeStr, String jlStr) {
        RequestBody sdjsdIdRb = RequestBody.create(MediaType.parse("multipart/form-data"), sdjsdId);
        RequestBody createTimeStrRb = RequestBody.create(MediaType.parse("multipart/form-data"), createTimeStr);
        // The document id, the time text and the record text each become one part. Any format
        // inside the strings is left to the caller.
        RequestBody jlStrRb = RequestBody.create(MediaType.parse("multipart/form-data"), jlStr);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sdjsdRecord(
                sdjsdIdRb,
                createTimeStrRb,
                jlStrRb
        );
    }

    /**
     * Saves a document from its serialized JSON.
     */
    @Override
    public Observable<FormNullEntity> save(String sdjsdId, String sdjsdJson) {
        RequestBody sdjsdIdRb = RequestBody.create(MediaType.parse("multipart/form-data"), sdjsdId);
        // The JSON string is sent whole as one text part next to the id.
        RequestBody sdjsdJsonRb = RequestBody.create(MediaType.parse("multipart/form-data"), sdjsdJson);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sdjsdSave(
                sdjsdIdRb,
                sdjsdJsonRb
        );
    }

    /**
     * Fetches saved filter settings for an object code.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String objectCode, int start, int pageSize, String sidx, boolean isAsc) {
        // start, pageSize, sidx and isAsc are sent as typed values, not multipart parts, after the
        // token and tenant id read from UserManager.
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
}
