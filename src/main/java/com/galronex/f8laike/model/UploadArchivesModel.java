/*
 * Gathers the goods-archive calls: reading, adding and updating a goods record, plus lookups for
 * size groups, display names, filter options and goods lists, and deleting an image. Reads, adds
 * and updates of goods go to the service built by OtherRetrofitManager for ApiConstants.SYBaseUrl.
 * Each sends the caller's string as one multipart/form-data body and passes no token or tenant id.
 * The lookups go through RetrofitManager with the UserManager token and tenant id.
 * getQueryCondition picks between the two services at call time through
 * CommonUtils.checkServerApi.
 */
package com.galronex.f8laike.model;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IUploadArchivesContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.archives.SizeGroupEntity;
import com.galronex.f8laike.entity.archives.UploadArchivesEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadArchivesModel implements IUploadArchivesContract.Model {

    @Override
    public Observable<UploadArchivesEntity> getGoodsDetails(String goodsCode) {
        // goodsCode becomes the whole request body as text typed multipart/form-data, with no JSON
        // wrapping.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goodsCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetails(requestBody);
    }

    @Override
    public Observable<FormNullEntity> addGoods(String json) {
        // json must already be serialised by the caller; it is sent unchanged.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().addGoods(requestBody);
    }

    @Override
    public Observable<FormNullEntity> updateGoods(String json) {
        // Same shape as addGoods; only the endpoint differs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updateGoods(requestBody);
    }

    @Override
    public Observable<List<SizeGroupEntity>> getSizeGroup() {
        // Takes no filter, only the token and tenant id.
        return RetrofitManager.getInstance().getService().getSizeGroup(UserManager.getUserToken(), UserManager.getUserxTenantId());
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String queryConditions) {
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(), queryConditions);
    }

    @Override
    public Observable<QueryConditionEntity> getQueryCondition(String params) {
        // When the check passes, the query goes to the SYBaseUrl service as three parts. The first
        // holds params. The other two hold the IS_SHOW_SUPPLIER and IS_SHOW_BRAND preference
        // strings, read from SPUtils on each call with an empty default.
        if (CommonUtils.checkServerApi()) {
            LogUtils.i("使用新的api");
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), params);
            SPUtils spUtils = SPUtils.getInstance();
            RequestBody supplierBody = RequestBody.create(MediaType.parse("multipart/form-data"), spUtils.getString("IS_SHOW_SUPPLIER", ""));
            RequestBody brandBody = RequestBody.create(MediaType.parse("multipart/form-data"), spUtils.getString("IS_SHOW_BRAND", ""));
            return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQueryConditionNew(UserManager.getUserToken(), UserManager.getUserxTenantId(), requestBody, supplierBody, brandBody);
        } else {
            // Otherwise params goes as a plain argument to the RetrofitManager endpoint, without
            // the supplier and brand preferences.
            return RetrofitManager.getInstance().getService().getQueryCondition(UserManager.getUserToken(), UserManager.getUserxTenantId(), params);

        }

    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String type, int level, int pageSize, String keyWord, boolean isLike) {
        // All five filter arguments are handed to the service unchanged.
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), type, level, pageSize, keyWord, isLike);
    }

    @Override
    public Observable<GoodsInfoEntity> showGoodsInfoList(String categoryCode, String brand, String providerCode,
                                                         int pageIndex, int pageSize, String orderField, String orderDirection) {
        // Sort field, direction and paging are passed through as given.
        return RetrofitManager.getInstance().getService().getGoodsInfoList(UserManager.getUserToken(), UserManager.getUserxTenantId(), categoryCode, brand, providerCode, pageIndex, pageSize, orderField, orderDirection);
    }

    @Override
    public Observable<List<GoodsInfoEntity.EntitiesDTO.ImagesDTO>> deleteImg(GoodsInfoEntity.EntitiesDTO.ImagesDTO data) {
        // Most keys are copied from the image entry. goodsCode is filled from getSpdm.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("flowNo", data.getFlowNo());
        jsonObject.put("filePath", data.getFilePath());
        jsonObject.put("fileSmallPath", data.getFileSmallPath());
        // groupCode and groupTypeCode are fixed values and do not come from data.
        jsonObject.put("groupCode", "NotGrouped");
        jsonObject.put("groupTypeCode", 1);
        jsonObject.put("goodsCode", data.getSpdm());
        jsonObject.put("picLogicalCode", data.getPicLogicalCode());
        // The reply is parsed as a list of ImagesDTO entries.
        return RetrofitManager.getInstance().getService().deleteImg(UserManager.getUserToken(), UserManager.getUserxTenantId(), jsonObject);
    }

}
