/*
 * Fetches one page of the VIP list from the ApiConstants.SYBaseUrl service, filtered by shop,
 * user, waitDone, scan code, mobile, VIP code and account number. It turns the two paging ints
 * into text and replaces null filters with empty text. All nine values are then wrapped as
 * multipart/form-data parts, and the service Observable is returned unchanged.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.ISYvipListContract;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SYVipListModel implements ISYvipListContract.Model {
    /**
     * 获取vip列表
     */
    @Override
    public Observable<SyVipListEntity> getVipList(int page, int row, String shopCode, String userCode, String waitDone, String scanCode,
                                                  String mobile, String vipCode, String accNo) {
        // The paging ints become decimal text by concatenation; for example, page 2 and row 20 go
        // out as "2" and "20".
        RequestBody pageBody = RequestBody.create(MediaType.parse("multipart/form-data"), ""+page);
        RequestBody rowBody = RequestBody.create(MediaType.parse("multipart/form-data"), ""+row);

        // Every string filter defaults to empty text when null, so all nine parts are always built
        // and an unused filter is sent as an empty part.
        if (shopCode==null)
            shopCode="";
        if (userCode==null)
            userCode="";
        if (waitDone==null)
            waitDone="";
        if (scanCode==null)
            scanCode="";
        if (mobile==null)
            mobile="";
        if (vipCode==null)
            vipCode="";
        if (accNo==null)
            accNo="";

        RequestBody shopCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), shopCode);
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody waitDoneBody = RequestBody.create(MediaType.parse("multipart/form-data"), waitDone);
        RequestBody scanCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), scanCode);
        RequestBody mobileBody = RequestBody.create(MediaType.parse("multipart/form-data"), mobile);
        RequestBody vipCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), vipCode);
        RequestBody accNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), accNo);
        // Parts go in parameter order: page, row, then the seven filters as declared.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getVipList(pageBody,rowBody,shopCodeBody,userCodeBody,waitDoneBody,scanCodeBody,mobileBody,vipCodeBody,accNoBody);
    }
}
