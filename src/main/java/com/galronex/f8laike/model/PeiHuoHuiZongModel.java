/*
 * Fetches summary and detail pages for one filter set from the main service and updates the status
 * of a single record on the SYBaseUrl service. getList and getDetail take identical arguments, so
 * a screen can pass the same filter state to both. Token and tenant id come from UserManager at
 * call time.
 */
package com.galronex.f8laike.model;

import cn.cyvotor.library.base.XDModel;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IPeiHuoHuiZongContract;
import com.galronex.f8laike.entity.PeiHuoHuiZongDetailEntity;
import com.galronex.f8laike.entity.PeiHuoHuiZongEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PeiHuoHuiZongModel extends XDModel implements IPeiHuoHuiZongContract.Model {


    @Override
    public Observable<PeiHuoHuiZongEntity> getList(String startTime, String endTime, String warehouseCode, String goodCode, String searchKey, int pageSize, int pageIndex, String sortField) {

        // Arguments are forwarded in the order shown, with pageSize before pageIndex. Swapping
        // them here would swap page size and page number.
        return RetrofitManager.getInstance().getService().getPeiHuoHuiZongList(UserManager.getUserToken(), UserManager.getUserxTenantId(), startTime, endTime, warehouseCode, goodCode, searchKey, pageSize, pageIndex, sortField);
    }

    @Override
    public Observable<PeiHuoHuiZongDetailEntity> getDetail(String startTime, String endTime, String warehouseCode, String goodCode, String searchKey, int pageSize, int pageIndex, String sortField) {

        // Same arguments and order as getList, sent to the detail endpoint.
        return RetrofitManager.getInstance().getService().getPeiHuoHuiZongDetail(UserManager.getUserToken(), UserManager.getUserxTenantId(), startTime, endTime, warehouseCode, goodCode, searchKey, pageSize, pageIndex, sortField);
    }

    @Override
    public Observable<FormNullEntity> wareHouse(String id, String status) {
        // id and status become two multipart text parts, sent to updateAllocateRecordDetail on the
        // SYBaseUrl service rather than the main one.
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody STATUS = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updateAllocateRecordDetail(ID, STATUS);
    }
}
