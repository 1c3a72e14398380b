/*
 * Backs the shift-in detail screen: it searches goods to add, pages through the lines already on a
 * shift-in document, looks up a goods item's price list, confirms the stock-in and updates the
 * document. Every method wraps its string arguments as multipart/form-data text parts, some calls
 * adding fixed values such as the "APP" marker or the logged-in user code from UserManager, and
 * forwards them by position to the service obtained from OtherRetrofitManager at
 * ApiConstants.SYBaseUrl. No state is kept between calls, so the methods can be called in any
 * order, and each returns the service's Observable as is.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IShiftInInfoContract;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShiftInInfoModel extends BaseModelMd implements IShiftInInfoContract.Model {
    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNum, int pageSize,String yc_no, String goods_code, String goods_name, String bcode,String spells,String pinpai, String unit, String specifications, String color, String size) {
        // Paging values are ints turned into text, so page 2 with size 20 is sent as the parts "2"
        // and "20".
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageNum + "");
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), yc_no);
        RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), goods_code);
        RequestBody requestBody5 = RequestBody.create(MediaType.parse("multipart/form-data"), goods_name);
        RequestBody requestBody6 = RequestBody.create(MediaType.parse("multipart/form-data"), bcode);
        // The literal "APP" and the current user code fill the seventh and eighth slots; neither
        // comes from the caller.
        RequestBody requestBody7 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody requestBody8 = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody requestBody9 = RequestBody.create(MediaType.parse("multipart/form-data"), spells);
        RequestBody requestBody10 = RequestBody.create(MediaType.parse("multipart/form-data"), pinpai);
        RequestBody requestBody11 = RequestBody.create(MediaType.parse("multipart/form-data"), unit);
        RequestBody requestBody12 = RequestBody.create(MediaType.parse("multipart/form-data"), specifications);
        RequestBody requestBody13 = RequestBody.create(MediaType.parse("multipart/form-data"), color);
        RequestBody requestBody14 = RequestBody.create(MediaType.parse("multipart/form-data"), size);
        // yc_no is sent a second time as the fifteenth part, so the service receives the same
        // value in two positions.
        RequestBody requestBody15 = RequestBody.create(MediaType.parse("multipart/form-data"), yc_no);
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .getGoodsDetailList(requestBody1, requestBody2, requestBody3,requestBody4,requestBody5,requestBody6,requestBody7,requestBody8,requestBody9,requestBody10,requestBody11,requestBody12,requestBody13,requestBody14,requestBody15);
    }

    /**
     * Same request as ShiftInHistoryModel.rukuShiftIN: move_No goes first, then the user code,
     * then the details string.
     */
    @Override
    public Observable<FormNullEntity> rukuShiftIN(String move_No, String userCode, String sbscoredetails) {

        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), sbscoredetails);
        RequestBody requestBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), move_No);
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .rukuShiftIN(requestBody0,requestBody2,requestBody3);
    }



    @Override
    public Observable<WholesaleDetailBean> getShiftInDetail(int pageNum, int pageSize, String yc_no, String goods_code, String bcode) {
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageNum +"");
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize+"");
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), yc_no);
        RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), goods_code);
        RequestBody requestBody5 = RequestBody.create(MediaType.parse("multipart/form-data"), bcode);
        // Only the five query values plus the "APP" marker are sent here; unlike
        // getGoodsDetailList, no user code is added.
        RequestBody requestBody6 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .getShiftInDetail(requestBody1,requestBody2,requestBody3,requestBody4,requestBody5,requestBody6);
    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageNum, String pageSize, String goods_code, String bcode) {
        // Both paging values already arrive as strings, so appending "" leaves them unchanged.
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"),  pageNum +"");
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize+"");
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), goods_code);
        RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), bcode);
        RequestBody requestBody5 = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // A fixed "xz" part is followed by one empty part, and that same empty body is passed as
        // both of the last two arguments.
        RequestBody requestBody6 = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody requestBody7 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .getGoodPriceList(requestBody1,requestBody2,requestBody3,requestBody4,requestBody5,requestBody6,requestBody7,requestBody7);
    }

    /**
     * Despite the method name, the request goes to the service's insertShiftIN call.
     */
    @Override
    public Observable<FormNullEntity> updateDetail(String move_No, String type) {
        // The type part is built first, but insertShiftIN receives move_No first and type second.
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"),  type);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), move_No);
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .insertShiftIN(requestBody2,requestBody1);
    }
}
