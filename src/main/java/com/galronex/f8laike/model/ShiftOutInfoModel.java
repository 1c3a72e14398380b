/*
 * Supplies the shift-out detail screen with its server calls: searching goods, paging the lines of
 * one shift-out document, reading a goods item's price list, saving lines as a new or edited
 * record, and confirming, terminating, removing or updating the document. Most methods wrap each
 * argument as a multipart/form-data text part and pass the parts by position to the service from
 * OtherRetrofitManager at ApiConstants.SYBaseUrl. getCommonFilter instead goes through
 * RetrofitManager with plain arguments plus the user's token and tenant id. No fields are kept, so
 * calls share only what UserManager returns at the moment each one runs.
 */
package com.galronex.f8laike.model;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IShiftOutInfoContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShiftOutInfoModel extends BaseModelMd implements IShiftOutInfoContract.Model {

    /**
     * Arguments go out in the order received, so sbscorecode, postype, details and remark fill the
     * service's four terminatShiftHdck slots one to one.
     */
    @Override
    public Observable<FormNullEntity> terminatShiftHdck(String sbscorecode, String postype,
                                                        String sbscoredetails, String remark) {
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), sbscorecode);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), postype);
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), sbscoredetails);
        RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), remark);

        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .terminatShiftHdck(requestBody1,requestBody2,requestBody3,requestBody4);
    }

    /**
     * Only the document code and user code are sent; nothing is read from UserManager here.
     */
    @Override
    public Observable<FormNullEntity> removeShiftHdck(String sbscorecode, String userCode) {
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), sbscorecode);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .removeShiftHdck(requestBody1,requestBody2);
    }

    @Override
    public Observable<FormNullEntity> updateDetail(String sbscorecode, String type) {
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), sbscorecode);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        // Writes a LogUtils info line on each call, before the request is sent.
        LogUtils.i("======ShiftOutInfoModel==========updateDetail");
        // The document code is passed first and the type second, to updateYcck.
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .updateYcck(requestBody1,requestBody2);
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageno, int pagesize, String wh_code,
                                                              String goods_code, String goods_name, String bcode,String spells,String pinpai, String unit, String specifications, String color, String size) {
        // pageno and pagesize are ints turned into text, so page 1 of 30 is sent as "1" and "30".
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageno+"");
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), pagesize+"");
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), wh_code);
        RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), goods_code);
        RequestBody requestBody5 = RequestBody.create(MediaType.parse("multipart/form-data"), goods_name);
        RequestBody requestBody6 = RequestBody.create(MediaType.parse("multipart/form-data"), bcode);
        // The fixed "APP" marker and the logged-in user code fill slots seven and eight.
        RequestBody requestBody7 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody requestBody8 = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody requestBody9 = RequestBody.create(MediaType.parse("multipart/form-data"), spells);
        RequestBody requestBody10 = RequestBody.create(MediaType.parse("multipart/form-data"), pinpai);
        RequestBody requestBody11 = RequestBody.create(MediaType.parse("multipart/form-data"), unit);
        RequestBody requestBody12 = RequestBody.create(MediaType.parse("multipart/form-data"), specifications);
        RequestBody requestBody13 = RequestBody.create(MediaType.parse("multipart/form-data"), color);
        RequestBody requestBody14 = RequestBody.create(MediaType.parse("multipart/form-data"), size);
        // wh_code is sent again as the last of the fifteen parts, so it occupies both slot three
        // and slot fifteen.
        RequestBody requestBody15 = RequestBody.create(MediaType.parse("multipart/form-data"), wh_code);
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .getGoodsDetailList(requestBody1,requestBody2,requestBody3,requestBody4,requestBody5,requestBody6,requestBody7,requestBody8,requestBody9,requestBody10,requestBody11,requestBody12,requestBody13,requestBody14,requestBody15);
    }

    @Override
    public Observable<WholesaleDetailBean> getShiftHdckDetail(int pageno, int pagesize, String sbscorecode, String bcode) {
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageno + "");
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), pagesize + "");
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), sbscorecode);
        // The fixed "APP" part comes fourth and the barcode fifth, so the service sees the marker
        // before the barcode.
        RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody requestBody5 = RequestBody.create(MediaType.parse("multipart/form-data"), bcode);
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .getShiftHdckDetail(requestBody1,requestBody2,requestBody3,requestBody4,requestBody5);
    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageNum, String pageSize, String goods_code, String bcode) {
        // Paging values already arrive as strings, so appending "" just passes them through.
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"),  pageNum +"");
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize+"");
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), goods_code);
        RequestBody requestBody4 = RequestBody.create(MediaType.parse("multipart/form-data"), bcode);
        RequestBody requestBody5 = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // A fixed "xz" part follows, and the single empty part is reused for both of the final two
        // arguments.
        RequestBody requestBody6 = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody requestBody7 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .getGoodPriceList(requestBody1,requestBody2,requestBody3,requestBody4,requestBody5,requestBody6,requestBody7,requestBody7);
    }

    /**
     * Both modes send the same two parts, details then code; isEdit only chooses the endpoint,
     * true for editShiftHdckRecord and false for addShiftHdckRecord.
     */
    @Override
    public Observable<WholesaleSaveBean> shiftHdckRecord(String sbscoredetails, String Sbscorecode, boolean isEdit) {
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), sbscoredetails);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), Sbscorecode);
        if (isEdit){
            return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                    .getService()
                    .editShiftHdckRecord(requestBody1,requestBody2);

        }else {
            return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                    .getService()
                    .addShiftHdckRecord(requestBody1,requestBody2);

        }
    }

    @Override
    public Observable<FormNullEntity> confirmShiftHdck(String move_No, String userCode ,String sbscoredetails) {
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), sbscoredetails);
        // The document number is passed first even though it is built last.
        RequestBody requestBody0 = RequestBody.create(MediaType.parse("multipart/form-data"), move_No);
        return OtherRetrofitManager.getInstance( ApiConstants.SYBaseUrl)
                .getService()
                .confirmShiftHdck(requestBody0,requestBody2,requestBody3);
    }

    /**
     * Unlike the other methods, this one uses RetrofitManager with no base URL argument and passes
     * values directly rather than as form parts, with the user token and tenant id from
     * UserManager placed ahead of the caller's filter arguments.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String code, int pageNum, int pageSize, String keywords, boolean enabled) {
        return RetrofitManager.getInstance()
                .getService()
                .getCommonFilter(UserManager.getUserToken(),UserManager.getUserxTenantId(),code,pageNum,pageSize,keywords,enabled);
    }

}
