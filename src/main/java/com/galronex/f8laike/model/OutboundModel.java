/*
 * Queries the stock-out history list and sends confirm, remove and terminate actions for its
 * entries to the service bound to ApiConstants.SYBaseUrl. Each method wraps its values as
 * multipart text parts and returns the service's Observable, with no state kept between calls.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IOutBoundHistoryContract;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.returns.OutboundEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OutboundModel implements IOutBoundHistoryContract.Model {
    @Override
    public Observable<OutboundEntity> getStockOutList(int pageIndex, int pageSize, String stkoutno, String begintime, String endtime, String warehousecode, String goodscode, String stockoutbillstate) {
        // Paging ints become text parts, e.g. 2 and 20 become "2" and "20".
        RequestBody PAGEINDEX = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex + "");
        RequestBody PAGESIZE = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody STKOUTNO = RequestBody.create(MediaType.parse("multipart/form-data"), stkoutno);
        RequestBody BEGINTIME = RequestBody.create(MediaType.parse("multipart/form-data"), begintime);
        RequestBody ENDTIME = RequestBody.create(MediaType.parse("multipart/form-data"), endtime);
        // The shop filter is not a parameter: it is the SY shop code stored in UserManager when
        // this method runs, so results follow the signed-in shop.
        RequestBody SHOPCODE = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode());
        RequestBody WAREHOUSECODE = RequestBody.create(MediaType.parse("multipart/form-data"), warehousecode);
        RequestBody GOODSCODE = RequestBody.create(MediaType.parse("multipart/form-data"), goodscode);
        // The channel part is sent as empty text here.
        RequestBody CHANNELID = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody STOCKOUTBILLSTATE = RequestBody.create(MediaType.parse("multipart/form-data"), stockoutbillstate);

        // Ten parts are passed by position, so their order must match the parameters of
        // getStockOutList.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getStockOutList(PAGEINDEX, PAGESIZE, STKOUTNO, BEGINTIME, ENDTIME, SHOPCODE, WAREHOUSECODE, GOODSCODE, CHANNELID, STOCKOUTBILLSTATE);
    }

    @Override
    public Observable<FormNullEntity> confirmThck(String thckno, String ty, String memo) {
        RequestBody thcno= RequestBody.create(MediaType.parse("multipart/form-data"), thckno);
        // Unlike removeThck below, the type part comes from the caller.
        RequestBody tye = RequestBody.create(MediaType.parse("multipart/form-data"), ty);
        RequestBody memo1 = RequestBody.create(MediaType.parse("multipart/form-data"), memo);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().confirmThck(thcno, tye,memo1);
    }

    @Override
    public Observable<FormNullEntity> removeThck(String thckno) {
        RequestBody thcno= RequestBody.create(MediaType.parse("multipart/form-data"), thckno);
        // The type part is fixed to the literal "tuihuochuku" for every removal.
        RequestBody ty = RequestBody.create(MediaType.parse("multipart/form-data"), "tuihuochuku");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().removeThck(thcno, ty);
    }

    @Override
    public Observable<FormNullEntity> terminatsdthd(String no, String memo) {
        RequestBody thcno= RequestBody.create(MediaType.parse("multipart/form-data"), no);
        // The part named ty carries the memo here; it reaches the service as the second part,
        // after the number.
        RequestBody ty = RequestBody.create(MediaType.parse("multipart/form-data"), memo);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().terminatsdthd(thcno, ty);
    }
}
