/*
 * Builds the multipart form requests for the shift-in history screen: one call pages through
 * shift-in records with date, keyword, status, category and document-number filters, and the other
 * confirms the stock-in of one record. Each method turns its arguments into text parts and passes
 * them by position to the service from OtherRetrofitManager at ApiConstants.SYBaseUrl, then
 * returns that call's Observable unchanged.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IShiftInHistoryContract;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.moving.warehouses.ShiftInHistoryEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShiftInHistoryModel implements IShiftInHistoryContract.Model {

    @Override
    public Observable<ShiftInHistoryEntity> getShiftInList(int pageno, int pagesize,String start_UpdateTime,String end_UpdateTime,String keywords, int move_Status,int category,String move_No) {
        // -1 means "no filter" and is sent as an empty value
        String status = move_Status==-1?"":(move_Status+"");
        // The category uses the same -1 rule, so category 3 is sent as "3" and -1 as an empty
        // part.
        String type = category==-1?"":(category+"");
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageno+"");
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), pagesize+"");
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), start_UpdateTime);
        RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), end_UpdateTime);
        RequestBody requestBody5 = RequestBody.create(MediaType.parse("multipart/form-data"), keywords);
        // The shop code is not a parameter; it is read from UserManager on each call, so it
        // reflects whoever is logged in at that moment.
        RequestBody requestBody6 = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode());
        RequestBody requestBody7 = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody requestBody8 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody requestBody9 = RequestBody.create(MediaType.parse("multipart/form-data"), move_No);
        // Parts are passed by position, so this order must match the service method's parameter
        // order; swapping two lines here changes which filter the server receives.
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .getShiftInList(requestBody1,requestBody2,requestBody3,requestBody4,requestBody5,requestBody6,requestBody7,requestBody8,requestBody9);
    }



    @Override
    public Observable<FormNullEntity> rukuShiftIN(String move_No, String userCode ,String sbscoredetails) {
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), sbscoredetails);
        // The document number part is built last but passed first, so its place in the call, not
        // in this block, decides where it lands.
        RequestBody requestBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), move_No);
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .rukuShiftIN(requestBody0,requestBody2,requestBody3);
    }
}
