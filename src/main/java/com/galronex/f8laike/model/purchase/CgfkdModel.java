/*
 * Acts as the ICgfkdContract model: it turns each caller's arguments into one HTTP request and
 * returns the service Observable as is, with no subscribing, mapping or caching here. Most methods
 * wrap every value in its own multipart/form-data text part and call the service from
 * OtherRetrofitManager bound to ApiConstants.SYBaseUrl. getDisplayNames and getCommonFilter
 * instead pass plain values, plus the token and tenant id from UserManager, to the RetrofitManager
 * service. No fields hold state, so the methods need no call order, and each call asks its manager
 * for the service again.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.ICgfkdContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.CgfkdDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CgfkdModel implements ICgfkdContract.Model {

    /**
     * Sends the filter query as five text parts to the SY service, with the token and tenant id as
     * separate arguments. getCommonFilter below takes the same inputs but sends them unencoded
     * through the other manager.
     */
    @Override
    public Observable<CommonFilterEntity> getPosCommonFilter(String searchWord, int pageNum, int pageSize, String entityCode, boolean includeMd) {
        RequestBody requestBodyName = RequestBody.create(
                MediaType.parse("multipart/form-data"), searchWord);
        // Appending "" turns the int into decimal text, so page 2 is sent as "2"; pageSize is
        // converted the same way.
        RequestBody requestBodyPageNum = RequestBody.create(
                MediaType.parse("multipart/form-data"), pageNum + "");
        RequestBody requestBodyPageSize = RequestBody.create(
                MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody requestBodyEntityCode = RequestBody.create(
                MediaType.parse("multipart/form-data"), entityCode);
        // The flag travels as text: true becomes "1" and false becomes "0".
        RequestBody requestBodyIncludeMd = RequestBody.create(
                MediaType.parse("multipart/form-data"), includeMd ? "1" : "0");

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getPosFilter(
                UserManager.getUserToken(), UserManager.getUserxTenantId(), requestBodyName,
                requestBodyPageNum, requestBodyPageSize, requestBodyEntityCode, requestBodyIncludeMd
        );
    }

    /**
     * Queries supplier info with four text parts; unlike getPosCommonFilter, no token or tenant id
     * is passed here.
     */
    @Override
    public Observable<SupplierBean> getWarehouseInfo(String searchWord, String entityCode, String singleCode, String warehouseId) {

        // The local names do not follow their contents: warehouseType holds searchWord,
        // sourceTypeRole holds entityCode, type holds singleCode and warehouseName holds
        // warehouseId, and getSupplierInfo receives them in that order.
        RequestBody warehouseType = RequestBody.create(
                MediaType.parse("multipart/form-data"), searchWord);
        RequestBody sourceTypeRole = RequestBody.create(
                MediaType.parse("multipart/form-data"), entityCode);
        RequestBody type = RequestBody.create(
                MediaType.parse("multipart/form-data"), singleCode);
        RequestBody warehouseName = RequestBody.create(
                MediaType.parse("multipart/form-data"), warehouseId);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getSupplierInfo(
                warehouseType, sourceTypeRole, type, warehouseName);
    }

    /**
     * Looks up display names for one entity code through the default RetrofitManager, reading the
     * token and tenant id from UserManager at call time.
     */
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String entityCode) {
        return RetrofitManager.getInstance().getService()
                .getDisplayNames(UserManager.getUserToken(),UserManager.getUserxTenantId(),entityCode);
    }

    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String name) {
        // Appending "" means a null name is sent as the text "null" instead of reaching create as
        // null.
        RequestBody requestBodyName = RequestBody.create(
                MediaType.parse("multipart/form-data"), name + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getKehuInfo(
                requestBodyName
        );
    }

    /**
     * Builds eleven text parts from the search, date, status, paging and sort arguments and
     * requests the list.
     */
    @Override
    public Observable<SaleCollectListBean> getList(String searchWord, String startTime, String endTime, String supplierId, String warehouseId, String billStatus, String stockInStatus, String payStatus, String pageNum, String pageSize, String orderField, String orderType) {
        RequestBody searchWord1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), searchWord);
        RequestBody startTime1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), startTime);
        RequestBody endTime1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), endTime);
        RequestBody billStatus1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), billStatus);
        RequestBody warehouseId1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), warehouseId);
        RequestBody payStatus1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), payStatus);
        RequestBody supplierId1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), supplierId);
        RequestBody stockInStatus1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), stockInStatus);
        RequestBody pageNum1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), pageNum);
        RequestBody orderField1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), orderField);
        RequestBody orderType1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), orderType);

        // The parts are created in one order but passed in the order cgfkdList declares: search
        // word, supplier, warehouse, bill status, stock-in status, pay status, start, end, page,
        // sort field, direction. A new part must be placed by position here, not by where it is
        // built.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgfkdList(searchWord1, supplierId1, warehouseId1, billStatus1, stockInStatus1,
                payStatus1, startTime1, endTime1, pageNum1,
                orderField1, orderType1);
    }

    @Override
    public Observable<CgfkdDetailBean> getDetail(String supplierId, String warehouseId, String paymentId) {
        RequestBody supplierId1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), supplierId);
        RequestBody warehouseId1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), warehouseId);
        RequestBody paymentId1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), paymentId);
        // cgfkdDetail takes paymentId first, then supplierId and warehouseId, which differs from
        // this method's own parameter order.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgfkdDetail(paymentId1, supplierId1, warehouseId1);
    }

    /**
     * Deletes one entry by its payment id, sent as the only part.
     */
    @Override
    public Observable<FormNullEntity> delete(String paymentId) {
        RequestBody paymentId1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), paymentId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgfkdDelete(paymentId1);
    }

    @Override
    public Observable<FormNullEntity> record(String ids, String isReverseVerificate, String paymentFormV) {
        RequestBody isReverseVerificate1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), isReverseVerificate);
        RequestBody ids1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), ids);
        RequestBody paymentFormV1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), paymentFormV);
        // cgfkdRecord receives ids, isReverseVerificate and paymentFormV in this method's
        // parameter order, even though the isReverseVerificate part is built first.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgfkdRecord(ids1, isReverseVerificate1, paymentFormV1);
    }

    /**
     * saveJson is sent verbatim as one text part beside paymentId; this method neither builds nor
     * checks the JSON.
     */
    @Override
    public Observable<FormNullEntity> save(String paymentId, String saveJson) {
        RequestBody paymentId1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), paymentId);
        RequestBody saveJson1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), saveJson);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgfkdSave(paymentId1, saveJson1);
    }

    /**
     * Unlike getPosCommonFilter, the int and boolean are passed unconverted and the request goes
     * through RetrofitManager, not the SY base URL.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String searchWord, int pageNum, int pageSize, String entityCode, boolean includeMd) {
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(),UserManager.getUserxTenantId(),searchWord,pageNum,pageSize,entityCode,includeMd);
    }
}
