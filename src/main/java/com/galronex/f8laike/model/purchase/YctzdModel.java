/*
 * Turns user input for one kind of stock transfer order into network requests: listing, detail,
 * save, delete, execute, cancel and send, plus goods and price lookups. Each method wraps its
 * string arguments in okhttp RequestBody parts typed multipart/form-data and passes them by
 * position to the service from OtherRetrofitManager bound to ApiConstants.SYBaseUrl.
 * getCommonFilter and getDisplayNames instead use RetrofitManager's default instance with the
 * user's token and tenant id read from UserManager. Every method returns an RxJava Observable, and
 * no state is kept between calls.
 */
package com.galronex.f8laike.model.purchase;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IYctzdContract;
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
 * Holds no fields; the only shared values are the retrofit manager singletons and UserManager's
 * stored user data, read fresh on each call.
 */
public class YctzdModel extends BaseModel implements IYctzdContract.Model {

    @Override
    public Observable<FormNullEntity> updateDetail(String fasttrack_industry_name, String goods_list) {

        // fasttrack_industry_name must come first and goods_list second to line up with
        // updateYctzd; a null string makes RequestBody.create throw before anything is returned.
        RequestBody goodsListRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fasttrack_industry_name);
        RequestBody goodsListRequestBody_goods_list = RequestBody.create(MediaType.parse("multipart/form-data"), goods_list);
        // Logs at build time only; nothing reaches the network until the returned Observable is
        // subscribed.
        LogUtils.i("=======YctzdModel=========updateDetail");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .updateYctzd(goodsListRequestBody,goodsListRequestBody_goods_list);
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int size, String goodsName, String goods_brand_name, String goods_manufacturer_name, String batch_no, String product_date,
                                                              String warehouse_id, String real_min_sales_price, String min_sales_price, String qualified_code, String qualified_id) {
        // The int arguments become text by concatenation, so page 1 and size 15 are sent as "1"
        // and "15".
        RequestBody pageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + page);
        RequestBody sizeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + size);
        // These filters are passed as given, so each must be non-null; an empty string yields a
        // zero-length part.
        RequestBody goodsNameRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goodsName);
        RequestBody goods_brand_nameRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goods_brand_name);
        RequestBody goods_manufacturer_nameRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goods_manufacturer_name);
        RequestBody batch_no_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), batch_no);
        // The fixed text APP is always sent in the slot after batch_no.
        RequestBody partner_no_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // The user code is fetched from UserManager at call time rather than cached in this model.
        RequestBody user_code_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody product_date_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), product_date);
        RequestBody warehouse_id_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), warehouse_id);
        RequestBody real_min_sales_price_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), real_min_sales_price);
        RequestBody min_sales_price_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), min_sales_price);
        RequestBody qualified_code_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), qualified_code);
        RequestBody qualified_id_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), qualified_id);
        // goodsName is sent again as the fifteenth and last part, with the same text as the third.
        RequestBody xsjdm_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goodsName);
        // Fifteen bodies are passed by position, so the order of this argument list decides which
        // field each value lands in.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getGoodsDetailList(pageRequestBody,sizeRequestBody,goodsNameRequestBody,goods_brand_nameRequestBody,goods_manufacturer_nameRequestBody,batch_no_RequestBody,partner_no_RequestBody,user_code_RequestBody, product_date_RequestBody,warehouse_id_RequestBody,real_min_sales_price_RequestBody,min_sales_price_RequestBody,qualified_code_RequestBody,qualified_id_RequestBody,xsjdm_RequestBody);
    }

    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String id) {

        // Concatenating with "" sends a null id as the text null instead of throwing.
        RequestBody pageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"),  ""+id);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getQudaoInfo(pageRequestBody);
    }

    /**
     * Takes thirteen arguments; unlike the outbound list in YcckdModel, goods_name is sent as
     * well, placed between type and page.
     */
    @Override
    public Observable<MatchListBean> getYctzdPageList(String exit_warehouse_id, String enter_warehouse_id, String status, String start_time, String end_time, String keyword,
                                                      String warehouse_id, String exit_type, String enter_type, String type, String goods_name, String page, String size) {

        // Each filter must be non-null; an empty string still produces a part, only with no
        // content.
        RequestBody exit_warehouse_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), exit_warehouse_id);
        RequestBody enter_warehouse_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), enter_warehouse_id);
        RequestBody statusRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody start_timeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), start_time);
        RequestBody end_timeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), end_time);
        RequestBody keywordRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody warehouse_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), warehouse_id);
        RequestBody exit_typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), exit_type);
        // built but not sent to the service
        RequestBody.create(MediaType.parse("multipart/form-data"), enter_type);
        RequestBody typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody goods_nameRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goods_name);
        RequestBody pageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), page);
        RequestBody sizeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), size);

        // Twelve parts go to yctzdGetList by position, with page and size last; both are already
        // text, for example "1" and "10".
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .yctzdGetList(exit_warehouse_idRequestBody,enter_warehouse_idRequestBody,statusRequestBody,start_timeRequestBody,end_timeRequestBody,keywordRequestBody,warehouse_idRequestBody,exit_typeRequestBody,typeRequestBody,goods_nameRequestBody,pageRequestBody,sizeRequestBody);
    }

    /**
     * The third part here is exit_warehouse_id, where the outbound detail calls in YcckdModel send
     * a type value.
     */
    @Override
    public Observable<WholesaleDetailBean> getYctzdDetail(String platform_order_id, String transfer_no, String exit_warehouse_id, String from) {
        RequestBody platform_order_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), platform_order_id);
        RequestBody transfer_noRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_no);
        RequestBody exit_warehouse_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), exit_warehouse_id);
        // The fixed text APP fills the fourth slot and the caller's from value goes fifth, the
        // same layout as the outbound detail calls.
        RequestBody ApproveRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody yun_account_typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), from);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .yctzdGetDetail(platform_order_idRequestBody,transfer_noRequestBody,exit_warehouse_idRequestBody,ApproveRequestBody,yun_account_typeRequestBody);
    }


    @Override
    public Observable<FormNullEntity> deleteYctzd(String transfer_id) {

        // Only the transfer id is sent; the outcome reaches the caller through the FormNullEntity
        // stream.
        RequestBody pageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_id);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .yctzdDelete(pageRequestBody);
    }

    @Override
    public Observable<WholesaleSaveBean> saveYctzd(String tranfer_order_id, String transfer_out_goods) {
        // tranfer_order_id fills the first slot of yctzdSave; the goods travel as one text part,
        // so the caller must serialize them into a single string beforehand.
        RequestBody transfer_out_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), tranfer_order_id);
        RequestBody transfer_out_goodsRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_out_goods);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .yctzdSave(transfer_out_idRequestBody,transfer_out_goodsRequestBody);
    }

    @Override
    public Observable<FormNullEntity> executeYctzd(String transfer_no, String id, String from) {
        // The bodies are built id first, but yctzdExecute receives transfer_no first, then id,
        // then from, matching this method's parameter order.
        RequestBody idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody transfer_noRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_no);
        RequestBody yun_account_typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), from);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .yctzdExecute(transfer_noRequestBody,idRequestBody,yun_account_typeRequestBody);
    }

    @Override
    public Observable<FormNullEntity> cancelYctzd(String transfer_no, String transfer_id, String from) {
        // As in executeYctzd, the number goes first and the id second in yctzdCancel despite the
        // build order.
        RequestBody transfer_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_id);
        RequestBody transfer_noRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_no);
        RequestBody yun_account_typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), from);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .yctzdCancel(transfer_noRequestBody,transfer_idRequestBody,yun_account_typeRequestBody);
    }

    @Override
    public Observable<FormNullEntity> sendYctzd(String transfer_no, String transfer_id, String enter_warehouse_id, String from) {
        // Adds enter_warehouse_id as a third part, so yctzdSend gets transfer_no, transfer_id,
        // enter_warehouse_id and from, in that order.
        RequestBody transfer_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_id);
        RequestBody transfer_noRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), transfer_no);
        RequestBody enter_warehouse_idRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), enter_warehouse_id);
        RequestBody yun_account_typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), from);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .yctzdSend(transfer_noRequestBody,transfer_idRequestBody,enter_warehouse_idRequestBody,yun_account_typeRequestBody);
    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String page, String size, String channel_mode, String channal_code, String goods_name, String goods_brand_name, String goods_manufacturer_name, String supplier_ids, String real_min_sales_price, String min_sales_price) {
        // page and size are already strings, so the "" prefix only turns a null into the text
        // null; a null in any other argument still throws.
        RequestBody pageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + page);
        RequestBody sizeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + size);
        RequestBody channel_mode_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), channel_mode);
        RequestBody channal_code_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), channal_code);
        RequestBody user_type_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // The fixed text xz follows the user code, and the empty part after it stands in for a
        // value the caller never supplies.
        RequestBody UserRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody channel_left_code_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody goods_name_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goods_name);
        RequestBody goods_brand_name_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goods_brand_name);
        RequestBody goods_manufacturer_name_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), goods_manufacturer_name);
        RequestBody supplier_ids_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), supplier_ids);
        RequestBody real_min_sales_price_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), real_min_sales_price);
        RequestBody min_sales_price_RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), min_sales_price);
        RequestBody SourceRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");

        // The empty part fills both the seventh and eighth slots, so fourteen built bodies become
        // fifteen arguments to getGoodPriceList2; the fixed APP source goes last.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getGoodPriceList2(pageRequestBody,sizeRequestBody,channel_mode_RequestBody,channal_code_RequestBody,user_type_RequestBody,UserRequestBody,channel_left_code_RequestBody,channel_left_code_RequestBody,goods_name_RequestBody,goods_brand_name_RequestBody,goods_manufacturer_name_RequestBody,supplier_ids_RequestBody,real_min_sales_price_RequestBody,min_sales_price_RequestBody,SourceRequestBody);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String page, int pageno, int pagesize, String code, boolean flag) {
        // Sends plain arguments, not form parts, to RetrofitManager's default instance, with the
        // token and tenant id read from UserManager at call time placed ahead of the caller's
        // values.
        return RetrofitManager.getInstance()
                .getService()
                .getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), page, pageno, pagesize, code, flag);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String pageCode) {
        // Sends the same token and tenant id with pageCode and returns a list directly rather than
        // a wrapper bean.
        return RetrofitManager.getInstance()
                .getService()
                .getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(), pageCode);
    }

    @Override
    public Observable<MatchWarehouseInfoBean> getWarehouseInfo(String exit_from_warehouse_id) {
        // Sends the warehouse id alone to phckdGetCk, the same endpoint
        // YcckdModel.getWarehouseInfo uses, so both order types get warehouse data in the same
        // shape.
        RequestBody goodsListRequestBody_goods_list = RequestBody.create(MediaType.parse("multipart/form-data"), exit_from_warehouse_id);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .phckdGetCk(goodsListRequestBody_goods_list);
    }

}
