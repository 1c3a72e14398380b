/*
 * Builds requests for stock-out records, goods detail and price lookups, and a common filter list.
 * Most methods turn each value into a separate multipart text part. They hand the parts, in the
 * service method's parameter order, to the OtherRetrofitManager service bound to
 * ApiConstants.SYBaseUrl. getCommonFilter alone uses the main RetrofitManager with the user token
 * and tenant id. Some parts come from UserManager or from fixed literals rather than from
 * arguments. The class declares no fields, so each call stands alone and returns an Observable for
 * the caller to subscribe to.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IOutBoundInfoContract;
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

public class OutboundInfoModel extends BaseModelMd implements IOutBoundInfoContract.Model {
    @Override
    public Observable<FormNullEntity> removeThck(String id) {
        // The number is sent as plain text in its own part.
        RequestBody thckno = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        // The type part is always the fixed literal "tuihuochuku", so callers supply only the
        // number.
        RequestBody ty = RequestBody.create(MediaType.parse("multipart/form-data"), "tuihuochuku");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().removeThck(thckno, ty);
    }

    @Override
    public Observable<FormNullEntity> updateDetail(String id, String memo) {
        // Only the number and the memo are sent, as two parts to the updateThck endpoint.
        RequestBody STKOUTNO = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody MEMO = RequestBody.create(MediaType.parse("multipart/form-data"), memo);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updateThck(STKOUTNO, MEMO);
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int limit, String GOODSCODE, String STARTDATE, String ENDDATE, String SHOPCODES, String SKC, String BRANDCODE, String CATEGORYCODE, String SUPPLIERCODE, String COLOR, String SPEC) {
        // page and limit are ints turned into decimal text by string concatenation, e.g. page 3
        // and limit 20 become the parts "3" and "20".
        RequestBody pageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), page + "");
        RequestBody pageSize = RequestBody.create(MediaType.parse("multipart/form-data"), limit + "");
        RequestBody goodsCode = RequestBody.create(MediaType.parse("multipart/form-data"), GOODSCODE);
        RequestBody bd = RequestBody.create(MediaType.parse("multipart/form-data"), STARTDATE);
        RequestBody ed = RequestBody.create(MediaType.parse("multipart/form-data"), ENDDATE);
        // The variable named STOCKOUTBILLSTATE holds SHOPCODES. It is passed sixth, so the service
        // parameter in that position receives the shop codes.
        RequestBody STOCKOUTBILLSTATE = RequestBody.create(MediaType.parse("multipart/form-data"), SHOPCODES);
        // The channel part is always "APP" here; the caller cannot override it.
        RequestBody CHANNELID = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // The user code is read from UserManager when this method runs, not passed by the caller.
        RequestBody userCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody skc = RequestBody.create(MediaType.parse("multipart/form-data"), SKC);
        RequestBody brandCode = RequestBody.create(MediaType.parse("multipart/form-data"), BRANDCODE);
        RequestBody categoryCode = RequestBody.create(MediaType.parse("multipart/form-data"), CATEGORYCODE);
        RequestBody supplierCode = RequestBody.create(MediaType.parse("multipart/form-data"), SUPPLIERCODE);
        RequestBody color = RequestBody.create(MediaType.parse("multipart/form-data"), COLOR);
        RequestBody spec = RequestBody.create(MediaType.parse("multipart/form-data"), SPEC);
        // The sort field part is built from GOODSCODE, the same value as the goods code part.
        RequestBody sortField = RequestBody.create(MediaType.parse("multipart/form-data"), GOODSCODE);
        // Fifteen parts go in one call. Adding a filter means adding a part here and a parameter
        // on getGoodsDetailList in the same position.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetailList(pageIndex, pageSize, goodsCode, bd, ed, STOCKOUTBILLSTATE, CHANNELID, userCode, skc, brandCode, categoryCode, supplierCode, color, spec, sortField);
    }

    @Override
    public Observable<WholesaleDetailBean> searchStockOut(int pageIndex, int pageSize, String stkoutno, String shopcode) {
        // Paging ints become text, e.g. 1 and 10 become "1" and "10".
        RequestBody PAGEINDEX = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex + "");
        RequestBody PAGESIZE = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody STKOUTNO = RequestBody.create(MediaType.parse("multipart/form-data"), stkoutno);
        // Channel is fixed to "APP", as in getGoodsDetailList.
        RequestBody CHANNELID = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody SHOPCODE = RequestBody.create(MediaType.parse("multipart/form-data"), shopcode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().searchStockOut(PAGEINDEX, PAGESIZE, STKOUTNO, CHANNELID, SHOPCODE);
    }

    @Override
    public Observable<FormNullEntity> confirmThck(String STKOUTNO, String STOCKOUTBILLSTATE, String MEMO) {
        // The three strings are sent unchanged, in the order number, bill state, memo.
        RequestBody stkoutno = RequestBody.create(MediaType.parse("multipart/form-data"), STKOUTNO);
        RequestBody stockoutbillstate = RequestBody.create(MediaType.parse("multipart/form-data"), STOCKOUTBILLSTATE);
        RequestBody memo = RequestBody.create(MediaType.parse("multipart/form-data"), MEMO);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().confirmThck(stkoutno, stockoutbillstate, memo);
    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageIndex, String pageSize, String SUPPLIERCODE, String GOODSCODE) {
        // pageIndex and pageSize are already strings, so adding "" leaves them as they are, except
        // that a null becomes the text "null".
        RequestBody PAGEINDEX = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex + "");
        RequestBody PAGESIZE = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody supplierCode = RequestBody.create(MediaType.parse("multipart/form-data"), SUPPLIERCODE);
        RequestBody goodsCode = RequestBody.create(MediaType.parse("multipart/form-data"), GOODSCODE);
        // The user code comes from UserManager at call time.
        RequestBody usercode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // Show type is always "xz", and both the warehouse and shop price parts go as empty text.
        // Only supplier, goods code and paging vary by call.
        RequestBody showType = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody priceWarehouse = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody priceShop = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceList(PAGEINDEX, PAGESIZE, supplierCode, goodsCode, usercode, showType, priceWarehouse, priceShop);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String typeCode, int pageIndex, int pageSize, String searchKey, boolean isLazy) {
        // This lookup goes to the main service, not the SYBaseUrl one. It passes token and tenant
        // id, and sends paging, search key and the lazy flag as plain arguments rather than
        // multipart parts.
        return RetrofitManager.getInstance().getService().getCommonFilter(
                UserManager.getUserToken(),
                UserManager.getUserxTenantId(),typeCode,pageIndex,pageSize,searchKey,isLazy);
    }

    @Override
    public Observable<WholesaleSaveBean> stockOutRecord(String id, String body, boolean isUpdate) {
        // The number and the prebuilt body string are wrapped the same way for add and edit; only
        // the endpoint differs.
        RequestBody STKOUTNO = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody bodyStr = RequestBody.create(MediaType.parse("multipart/form-data"), body);

        // If isUpdate is true the request goes to editStockOutRecord, otherwise to
        // addStockOutRecord. For example, saving an existing record with isUpdate true goes
        // through edit.
        if (isUpdate) {
            return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().editStockOutRecord(STKOUTNO,bodyStr);
        } else {
            return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().addStockOutRecord(STKOUTNO,bodyStr);
        }
    }
}
