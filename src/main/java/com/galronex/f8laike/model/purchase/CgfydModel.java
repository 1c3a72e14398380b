/*
 * Acts as the ICgfydContract model: each method builds one request and returns the service
 * Observable untouched, and no fields keep state between calls. Values for the SY endpoints are
 * wrapped one per multipart/form-data text part and sent through OtherRetrofitManager at
 * ApiConstants.SYBaseUrl. Display names and the common filter go instead through RetrofitManager,
 * with the token and tenant id read from UserManager on each call.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.ICgfydContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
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

public class CgfydModel implements ICgfydContract.Model {

    /**
     * Same display-name lookup as the other purchase models: default manager, with the token and
     * tenant id read at call time.
     */
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String entityCode) {
        return RetrofitManager.getInstance().getService()
                .getDisplayNames(UserManager.getUserToken(),UserManager.getUserxTenantId(),entityCode);
    }

    @Override
    public Observable<SupplierBean> getWarehouseInfo(String searchWord, String entityCode, String singleCode, String warehouseId) {

        // The local names do not follow their contents: warehouseType carries searchWord,
        // sourceTypeRole entityCode, type singleCode and warehouseName warehouseId, and
        // getSupplierInfo receives them in that order.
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

    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String name) {
        // Appending "" sends a null name as the text "null" rather than passing null to create.
        RequestBody requestBodyName = RequestBody.create(
                MediaType.parse("multipart/form-data"), name + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getKehuInfo(
                requestBodyName
        );
    }

    /**
     * Builds the same eleven text parts as the list call in CgfkdModel and hands them to cgfydList
     * in the same positional order.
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

        // Arguments go by position: search word, supplier, warehouse, bill status, stock-in
        // status, pay status, start, end, page, sort field, direction. This order differs from the
        // order in which the parts are built.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgfydList(searchWord1, supplierId1, warehouseId1, billStatus1, stockInStatus1,
                payStatus1, startTime1, endTime1, pageNum1,
                orderField1, orderType1);
    }

    @Override
    public Observable<SaleCollectDetailBean> getDetail(String id, String type, String remindType) {
        // The local names do not follow their contents: billNo1 carries id, pageNum1 carries type
        // and pageSize1 carries remindType.
        RequestBody billNo1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), id);
        RequestBody pageNum1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), type);
        RequestBody pageSize1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), remindType);

        // cgfydDetail receives remindType first, then id, then type, which is not this method's
        // parameter order.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgfydDetail(pageSize1, billNo1, pageNum1);
    }

    /**
     * Deletes one entry by id, sent as the only part.
     */
    @Override
    public Observable<FormNullEntity> delete(String id) {
        RequestBody id1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), id);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgfydDelete(id1);
    }

    @Override
    public Observable<FormNullEntity> record(String id, String status, String remark) {
        RequestBody status1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), status);
        RequestBody id1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), id);
        RequestBody remark1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), remark);
        // cgfydRecord receives id, status and remark in the method's own order, although the
        // status part is built first.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgfydRecord(id1, status1, remark1);
    }

    /**
     * The save JSON is sent unchanged as a text part next to the id; nothing here parses or checks
     * it.
     */
    @Override
    public Observable<FormNullEntity> save(String paymentId, String saveJson) {
        RequestBody paymentId1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), paymentId);
        RequestBody saveJson1 = RequestBody.create(
                MediaType.parse("multipart/form-data"), saveJson);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().cgfydSave(paymentId1, saveJson1);
    }

    /**
     * Passes the raw int and boolean values, with the UserManager token and tenant id, to the
     * default RetrofitManager service without multipart encoding.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String searchWord, int pageNum, int pageSize, String entityCode, boolean includeMd) {
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(),UserManager.getUserxTenantId(),searchWord,pageNum,pageSize,entityCode,includeMd);
    }
}
