/*
 * Builds the multipart requests behind the shift-out history screen: a filtered, paged list of
 * shift-out records and three actions on a single record, namely confirm, terminate and remove.
 * Each method wraps its arguments as multipart/form-data text parts and forwards them by position
 * to the service from OtherRetrofitManager at ApiConstants.SYBaseUrl, returning that Observable
 * without handling results or errors itself.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IShiftOutHistoryContract;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.moving.warehouses.ShiftOutHistoryEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShiftOutHistoryModel implements IShiftOutHistoryContract.Model {

    @Override
    public Observable<ShiftOutHistoryEntity> getShiftOutList(int pageno, int pagesize,String start_UpdateTime,String end_UpdateTime,String keywords,int move_Status,int adjust_Type,int move_Type,String move_No) {
        // -1 means "no filter" and is sent as an empty value
        String status = move_Status==-1?"":(move_Status+"");
        // adjust_Type and move_Type follow the same -1 rule; for example move_Status 1,
        // adjust_Type -1 and move_Type 0 give the parts "1", "" and "0".
        String type = adjust_Type==-1?"":(adjust_Type+"");
        String level = move_Type==-1?"":(move_Type+"");
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageno+"");
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), pagesize+"");
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), start_UpdateTime);
        RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), end_UpdateTime);
        RequestBody requestBody5 = RequestBody.create(MediaType.parse("multipart/form-data"), keywords);
        // The shop code comes from UserManager at call time rather than from the caller.
        RequestBody requestBody6 = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode());
        RequestBody requestBody7 = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody requestBody8 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody requestBody9 = RequestBody.create(MediaType.parse("multipart/form-data"), level);
        RequestBody requestBody10 = RequestBody.create(MediaType.parse("multipart/form-data"), move_No);
        // Ten parts are passed by position, and their order here must line up with the service's
        // getShiftOutList parameters.
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .getShiftOutList(requestBody1,requestBody2,requestBody3,requestBody4,requestBody5,requestBody6,requestBody7,requestBody8,requestBody9,requestBody10);
    }



    @Override
    public Observable<FormNullEntity> confirmShiftHdck(String move_No, String userCode ,String sbscoredetails) {
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), sbscoredetails);
        // Built last but passed first: the document number leads, then the user code and the
        // details.
        RequestBody requestBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), move_No);
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .confirmShiftHdck(requestBody0,requestBody2,requestBody3);
    }

    /**
     * Sends four parts in argument order: document number, modifying user, details and reason.
     */
    @Override
    public Observable<FormNullEntity> terminatShiftHdck(String move_No, String modifyby,String sbscoredetails, String reason) {
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), move_No);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), modifyby);
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), sbscoredetails);
        RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), reason);

        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .terminatShiftHdck(requestBody1,requestBody2,requestBody3,requestBody4);
    }

    /**
     * Removes a record with only two parts, the document number and the user code.
     */
    @Override
    public Observable<FormNullEntity> removeShiftHdck(String move_No, String userCode) {
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), move_No);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .removeShiftHdck(requestBody1,requestBody2);
    }

}
