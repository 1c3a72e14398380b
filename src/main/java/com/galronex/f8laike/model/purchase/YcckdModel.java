/*
 * Turns user input for one kind of outbound stock order into network requests and returns RxJava
 * Observables for the caller to subscribe to. Most methods wrap each string argument in its own
 * okhttp RequestBody typed multipart/form-data. They pass those bodies by position to the service
 * from OtherRetrofitManager bound to ApiConstants.SYBaseUrl, so the order of arguments in each
 * call must match that service's parameter order. getCommonFilter and getDisplayNames instead go
 * to RetrofitManager's default instance with plain arguments plus the user's token and tenant id
 * from UserManager. No state is kept between calls, and each call builds a fresh request.
 */
package com.galronex.f8laike.model.purchase;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IYcckdContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.BaseModel;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no fields; the only shared values are the retrofit manager singletons and the user data
 * read from UserManager each time a method runs.
 */
public class YcckdModel extends BaseModel implements IYcckdContract.Model {

    @Override
    public Observable<FormNullEntity> updateDetail(String fasttrack_industry_name, String goods_list) {

        // RequestBody.create reads the string's bytes, so a null here throws NullPointerException
        // before any Observable is returned; fasttrack_industry_name must be sent first and
        // goods_list second to line up with updateYcck.
        RequestBody goodsListRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fasttrack_industry_name);
        RequestBody goodsListRequestBody_goods_list = RequestBody.create(MediaType.parse("multipart/form-data"), goods_list);
        // Logs when the request object is built, not when it is sent, since the returned
        // Observable does nothing until subscribed.
        LogUtils.i("=======YcckdModel=========updateDetail");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .updateYcck(goodsListRequestBody,goodsListRequestBody_goods_list);
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int size, String goodsName, String goods_brand_name, String goods_manufacturer_name, String batch_no, String product_date,
                                                              String warehouse_id, String real_min_sales_price, String min_sales_price, String qualified_code, String qualified_id) {
        // Integers become decimal text by concatenation, so page 2 and size 20 go out as "2" and
        // "20".
        RequestBody pageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + page);
        RequestBody sizeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + size);
        // Unlike page and size, these strings are passed as given, so a null filter fails at this
        // point; unused filters have to be given as empty strings, which yield zero-length parts.
        RequestBody goodsNameRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goodsName);
        RequestBody goods_brand_nameRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goods_brand_name);
        RequestBody goods_manufacturer_nameRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goods_manufacturer_name);
        RequestBody batch_no_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), batch_no);
        // The fixed text APP fills the slot after batch_no whatever the caller passes.
        RequestBody partner_no_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // The user code is read from UserManager on every call, so a change of user takes effect
        // on the next request without rebuilding this model.
        RequestBody user_code_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody product_date_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), product_date);
        RequestBody warehouse_id_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), warehouse_id);
        RequestBody real_min_sales_price_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), real_min_sales_price);
        RequestBody min_sales_price_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), min_sales_price);
        RequestBody qualified_code_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), qualified_code);
        RequestBody qualified_id_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), qualified_id);
        // goodsName is sent a second time as the last part, with the same text as the third part.
        RequestBody xsjdm_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goodsName);
        // Fifteen parts are passed by position; moving any body in this argument list changes
        // which server field receives which value.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getGoodsDetailList(pageRequestBody,sizeRequestBody,goodsNameRequestBody,goods_brand_nameRequestBody,goods_manufacturer_nameRequestBody,batch_no_RequestBody,partner_no_RequestBody,user_code_RequestBody, product_date_RequestBody,warehouse_id_RequestBody,real_min_sales_price_RequestBody,min_sales_price_RequestBody,qualified_code_RequestBody,qualified_id_RequestBody,xsjdm_RequestBody);
    }

    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String id) {

        // Concatenating with "" turns a null id into the text null instead of throwing, so the
        // request still goes out carrying that text.
        RequestBody pageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"),  ""+id);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getQudaoInfo(pageRequestBody);
    }

    @Override
    public Observable<MatchListBean> getPhckdPageList(String warehouse_from_id, String warehouse_to_id, String status, String start_time, String end_time, String keyword, String warehouse_id, String exit_type, String return_type, String type, String page, String size) {

        // Each filter is sent as given; an empty string still produces a part, only with no
        // content.
        RequestBody warehouse_from_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), warehouse_from_id);
        RequestBody warehouse_to_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), warehouse_to_id);
        RequestBody statusRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody start_timeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), start_time);
        RequestBody end_timeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), end_time);
        RequestBody keywordRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody warehouse_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), warehouse_id);
        RequestBody exit_typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), exit_type);
        // built but not sent to the service
        RequestBody.create(MediaType.parse("multipart/form-data"), return_type);
        RequestBody typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody pageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), page);
        RequestBody sizeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), size);

        // The result arrives as one MatchListBean per page; the caller controls paging through
        // page and size, which are already text, for example "1" and "10".
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .ycckdGetList(warehouse_from_idRequestBody,warehouse_to_idRequestBody,statusRequestBody,start_timeRequestBody,end_timeRequestBody,keywordRequestBody,warehouse_idRequestBody,exit_typeRequestBody,typeRequestBody,pageRequestBody,sizeRequestBody);
    }

    /**
     * Sends to yctzdGetDetail, the same endpoint YctzdModel.getYctzdDetail uses, with the outbound
     * id and number in the first two slots and type in the third.
     */
    @Override
    public Observable<WholesaleDetailBean> getPhtzdDetail(String transfer_out_id, String transfer_out_no, String type, String from) {
        RequestBody transfer_out_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_out_id);
        RequestBody transfer_out_noRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_out_no);
        RequestBody typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        // The fourth part is always the fixed text APP, while the caller's from value travels as
        // the fifth part.
        RequestBody fromRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody yun_account_typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), from);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .yctzdGetDetail(transfer_out_idRequestBody,transfer_out_noRequestBody,typeRequestBody,fromRequestBody,yun_account_typeRequestBody);
    }

    /**
     * Uses the same five-part layout as getPhtzdDetail but posts to ycckdGetDetail, keyed by exit
     * order id and code.
     */
    @Override
    public Observable<WholesaleDetailBean> getPhckdDetail(String exit_order_id, String exit_order_code, String type, String from) {
        RequestBody exit_order_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), exit_order_id);
        RequestBody exit_order_codeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), exit_order_code);
        RequestBody typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody fromRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody yun_account_typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), from);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .ycckdGetDetail(exit_order_idRequestBody,exit_order_codeRequestBody,typeRequestBody,fromRequestBody,yun_account_typeRequestBody);
    }


    @Override
    public Observable<FormNullEntity> deletePhckd(String transfer_out_id) {

        // Only the id is sent; success or failure reaches the caller through the FormNullEntity
        // stream.
        RequestBody pageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_out_id);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .ycckdDelete(pageRequestBody);
    }

    @Override
    public Observable<WholesaleSaveBean> savePhckd(String transfer_out_id, String transfer_out_goods) {
        // transfer_out_goods goes out as a single text part, so any list of goods must already be
        // serialized into one string by the caller.
        RequestBody transfer_out_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_out_id);
        RequestBody transfer_out_goodsRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_out_goods);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .ycckdSave(transfer_out_idRequestBody,transfer_out_goodsRequestBody);
    }

    /**
     * The bodies are built warehouse first, but ycckdExecute receives transfer_out_no first, then
     * exit_from_warehouse_id, then from, matching this method's parameter order.
     */
    @Override
    public Observable<FormNullEntity> acceptPhckd(String transfer_out_no, String exit_from_warehouse_id, String from) {
        RequestBody exit_from_warehouse_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), exit_from_warehouse_id);
        RequestBody transfer_out_noRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_out_no);
        RequestBody yun_account_typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), from);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .ycckdExecute(transfer_out_noRequestBody,exit_from_warehouse_idRequestBody,yun_account_typeRequestBody);
    }

    @Override
    public Observable<FormNullEntity> sendPhckd(String transfer_out_no, String transfer_out_id, String from) {
        // Built id first, yet sent to ycckdSend as transfer_out_no, transfer_out_id, from.
        RequestBody transfer_out_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_out_id);
        RequestBody transfer_out_noRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_out_no);
        RequestBody yun_account_typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), from);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .ycckdSend(transfer_out_noRequestBody,transfer_out_idRequestBody,yun_account_typeRequestBody);
    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String page, String size, String channel_mode, String channal_code, String goods_name, String goods_brand_name, String goods_manufacturer_name, String supplier_ids, String real_min_sales_price, String min_sales_price) {
        // page and size are already strings here, so the "" prefix only changes a null into the
        // text null; other nulls in this method still throw.
        RequestBody pageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + page);
        RequestBody sizeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + size);
        RequestBody channel_mode_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), channel_mode);
        RequestBody channal_code_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), channal_code);
        RequestBody user_type_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // The fixed text xz follows the user code, and an empty text part follows that.
        RequestBody UserRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody channel_left_code_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody goods_name_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goods_name);
        RequestBody goods_brand_name_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goods_brand_name);
        RequestBody goods_manufacturer_name_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goods_manufacturer_name);
        RequestBody supplier_ids_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), supplier_ids);
        RequestBody real_min_sales_price_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), real_min_sales_price);
        RequestBody min_sales_price_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), min_sales_price);
        RequestBody SourceRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");

        // The empty part is passed twice, in the seventh and eighth slots, so getGoodPriceList2
        // receives fifteen parts from fourteen built bodies; SourceRequestBody's fixed APP goes
        // last.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getGoodPriceList2(pageRequestBody,sizeRequestBody,channel_mode_RequestBody,channal_code_RequestBody,user_type_RequestBody,UserRequestBody,channel_left_code_RequestBody,channel_left_code_RequestBody,goods_name_RequestBody,goods_brand_name_RequestBody,goods_manufacturer_name_RequestBody,supplier_ids_RequestBody,real_min_sales_price_RequestBody,min_sales_price_RequestBody,SourceRequestBody);
    }

    /**
     * Goes to RetrofitManager's default instance with plain arguments rather than form parts; the
     * token and tenant id are read from UserManager at call time and sent ahead of the caller's
     * values.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String page, int pageno, int pagesize, String code, boolean flag) {
        return RetrofitManager.getInstance()
                .getService()
                .getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), page, pageno, pagesize, code, flag);
    }

    /**
     * Sends the token, tenant id and pageCode to the same default service as getCommonFilter, and
     * returns a list directly instead of a wrapper bean.
     */
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String pageCode) {
        return RetrofitManager.getInstance()
                .getService()
                .getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(), pageCode);
    }

    /**
     * Sends the warehouse id as the only part to phckdGetCk, the same endpoint
     * YctzdModel.getWarehouseInfo calls.
     */
    @Override
    public Observable<MatchWarehouseInfoBean> getWarehouseInfo(String exit_from_warehouse_id) {
        RequestBody goodsListRequestBody_goods_list = RequestBody.create(MediaType.parse("multipart/form-data"), exit_from_warehouse_id);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .phckdGetCk(goodsListRequestBody_goods_list);
    }
}
