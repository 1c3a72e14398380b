/*
 * Implements the model side of ICustomDocmentContract. Each method turns its string or number
 * arguments into text parts, passes them to a remote service method, and returns that service's
 * Observable unchanged. Most calls go through OtherRetrofitManager bound to
 * ApiConstants.SYBaseUrl. getCommonFilter and getDisplayNames instead use RetrofitManager with the
 * user token and tenant id as plain arguments, and getCustomDocValue uses Other2RetrofitManager.
 * The class holds no fields; per-user values such as the ERP user id and the SY user code are read
 * from UserManager at call time, and the order in which bodies are passed to the service, not the
 * order they are built, decides which field each fills.
 */
package com.galronex.f8laike.model.purchase;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.ICustomDocmentContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomDocBean;
import com.galronex.f8laike.entity.bean.CustomDocDetailBean;
import com.galronex.f8laike.entity.bean.CustomDocEventBean;
import com.galronex.f8laike.entity.bean.CustomEelevanceBean;
import com.galronex.f8laike.entity.bean.CustomEventBeforeBean;
import com.galronex.f8laike.entity.bean.CustomExtendBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomSaveResultBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.retrofit.Other2RetrofitManager;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Has no fields, so any two instances behave the same and calls do not depend on each other's
 * order.
 */
public class CustomDocmentModel implements ICustomDocmentContract.Model{
    /**
     * Sends the table code as the only part and returns the filter definition the service answers
     * with, typed as CustomFilterBean.
     */
    @Override
    public Observable<CustomFilterBean> getCustomFilter(String tableCode) {
        // RequestBody.create with a String and a media type that has no charset encodes the text
        // as UTF-8 and adds that charset to the part's content type; every text part in this class
        // is built the same way.
        okhttp3.RequestBody tableCodeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), tableCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customGetFilter(tableCodeBody);
    }

    /**
     * Sends three parts to customGetLdDetail in the same order as the parameters: filterJosn,
     * customCode, docId.
     */
    @Override
    public Observable<CustomEelevanceBean> getCustomGl(String filterJosn, String customCode, String docId) {
        okhttp3.RequestBody filterJosnBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), filterJosn);
        okhttp3.RequestBody customCodeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), customCode);
        okhttp3.RequestBody docIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), docId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customGetLdDetail(filterJosnBody, customCodeBody, docIdBody);
    }

    @Override
    public Observable<CustomExtendBean> getCustomExtend(String docType) {
        okhttp3.RequestBody docTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), docType);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customGetExtend(docTypeBody);
    }

    /**
     * Sends eight parts: the six caller values, a fixed text part and the ERP user id, and returns
     * the response as an untyped map.
     */
    @Override
    public Observable<Map<String, Object>> getCustomCondition(String token, String whereJson, String pageNo,
                                                              String filterJson, String bizType, String queryUser) {
        okhttp3.RequestBody tokenBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), token);
        // pageNo is built before whereJson but passed after it; the service method's argument
        // order is what places each part.
        okhttp3.RequestBody pageNoBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), pageNo);
        okhttp3.RequestBody whereJsonBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), whereJson);
        okhttp3.RequestBody filterJsonBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), filterJson);
        okhttp3.RequestBody bizTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), bizType);
        okhttp3.RequestBody queryUserBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), queryUser);
        // Although named pageSizeBody, this part carries the fixed text "bill" rather than a
        // number, and it is passed in the seventh slot, right after queryUser.
        okhttp3.RequestBody pageSizeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), "bill");
        String erpId = UserManager.getERPUserid();
        // The ERP user id may be null. Building a body from a null String throws inside okhttp, so
        // null is sent as an empty part instead, e.g. null becomes "".
        erpId = erpId==null ? "" : erpId;
        okhttp3.RequestBody erpIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), erpId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomConditionDoc(tokenBody, whereJsonBody, pageNoBody, filterJsonBody, bizTypeBody, queryUserBody, pageSizeBody, erpIdBody);
    }

    /**
     * The single JSON string is sent as one part; the local name tokenBody holds the JSON, not a
     * token.
     */
    @Override
    public Observable<CustomConditionBelowBean> getCustomBelow(String json) {
        okhttp3.RequestBody tokenBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), json);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomConditionXltj(tokenBody);
    }

    /**
     * Sends fifteen parts. The operator id comes from UserManager, not from the arguments, and the
     * source is the fixed value "APP".
     */
    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNo, int pageSize, String token, String typeId, String classId, String brandId,
                                                              String codeOrName, String wareHouseId, String sortField, String sortType, String onlyWithStock, String goodsKey) {
        // The int arguments are turned into decimal text, e.g. pageNo 3 and pageSize 20 are sent
        // as "3" and "20"; no range check is made, so 0 or -1 are sent as they are.
        okhttp3.RequestBody pageNoPbody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), pageNo + "");
        okhttp3.RequestBody pageSizePbody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        okhttp3.RequestBody tokenBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), token);
        okhttp3.RequestBody typeIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), typeId);
        okhttp3.RequestBody classIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), classId);
        okhttp3.RequestBody brandIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), brandId);
        okhttp3.RequestBody fromTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // The operator id is read from UserManager at call time, so it follows whichever user is
        // signed in when the method runs.
        okhttp3.RequestBody operUserIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        okhttp3.RequestBody codeOrNameBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), codeOrName);
        okhttp3.RequestBody wareHouseIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), wareHouseId);
        okhttp3.RequestBody sortFieldBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), sortField);
        okhttp3.RequestBody sortTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), sortType);
        okhttp3.RequestBody onlyWithStockBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), onlyWithStock);
        okhttp3.RequestBody goodsKeyBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), goodsKey);
        // the token is sent a second time as the last part
        okhttp3.RequestBody tokenBody2 = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), token);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetailList(pageNoPbody, pageSizePbody, tokenBody, typeIdBody, classIdBody, brandIdBody, fromTypeBody, operUserIdBody, codeOrNameBody, wareHouseIdBody, sortFieldBody, sortTypeBody, onlyWithStockBody, goodsKeyBody, tokenBody2);
    }

    /**
     * Unlike getGoodsDetailList, the operator id here is supplied by the caller, and the page
     * values are already strings.
     */
    @Override
    public Observable<ChannelListBean> getChannelPageList(String pageNo, String pageSize, String goodsName, String customID, String token, String codeOrName, String operUserId,
                                                          String wareHouseId, String sortField, String sortType) {
        okhttp3.RequestBody pageNoPbody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), pageNo);
        okhttp3.RequestBody pageSizePbody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        okhttp3.RequestBody goodsNameBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), goodsName);
        okhttp3.RequestBody customIDBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), customID);
        okhttp3.RequestBody tokenBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), token);
        okhttp3.RequestBody codeOrNameBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), codeOrName);
        okhttp3.RequestBody operUserIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), operUserId);
        okhttp3.RequestBody wareHouseIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), wareHouseId);
        // sortField is built but not sent
        okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), sortField);
        // sortType is passed in the ninth slot, right after wareHouseId.
        okhttp3.RequestBody sortTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), sortType);
        // Two zero-length parts fill the last two slots of getChannelPageList.
        okhttp3.RequestBody emptyBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), "");
        okhttp3.RequestBody emptyBody2 = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getChannelPageList(pageNoPbody, pageSizePbody, goodsNameBody, customIDBody, tokenBody, codeOrNameBody, operUserIdBody, wareHouseIdBody, sortTypeBody, emptyBody, emptyBody2);
    }

    /**
     * Returns the detail of one channel document. Five parts are sent: docId, lineName, detailId,
     * the fixed source "APP", and currentVouchId.
     */
    @Override
    public Observable<WholesaleDetailEntity> getChannelDetail(String docType, String docId, String lineName, String detailId, String warehouseId, String currentVouchId) {
        // docType and warehouseId are built but not sent
        okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), docType);
        okhttp3.RequestBody docIds = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), docId);
        // The local names do not match their contents: judge carries lineName and titleId3 carries
        // detailId; only their position in the call matters.
        okhttp3.RequestBody judge = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), lineName);
        okhttp3.RequestBody titleId3 = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), detailId);
        okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), warehouseId);
        okhttp3.RequestBody fromType = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // currentVouchId is sent in the last slot, under the local name operUserId.
        okhttp3.RequestBody operUserId = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), currentVouchId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getChannelDetailCustom(docIds, judge, titleId3, fromType, operUserId);
    }

    /**
     * Sends the document id as the only part; the local name pageSize holds vouchId.
     */
    @Override
    public Observable<FormNullEntity> deleteChannel(String vouchId) {
        okhttp3.RequestBody pageSize = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().deleteChannel(pageSize);
    }

    /**
     * Sends the document id and the title, in that order, and returns the save result as
     * WholesaleSaveBean.
     */
    @Override
    public Observable<WholesaleSaveBean> saveChannel(String vouchId, String title) {
        okhttp3.RequestBody vouchIds = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchId);
        okhttp3.RequestBody titles = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), title);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().saveChannel(vouchIds, titles);
    }

    /**
     * executeChannel and sendChannel build the same three parts in the same order and differ only
     * in the service method they call.
     */
    @Override
    public Observable<FormNullEntity> executeChannel(String vouchType, String vouchId, String fromType) {
        okhttp3.RequestBody vouchTypes = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchType);
        okhttp3.RequestBody vouchIds = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchId);
        okhttp3.RequestBody fromTypes = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), fromType);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().executeChannel(vouchTypes, vouchIds, fromTypes);
    }

    /**
     * Same three parts as executeChannel (type, id, source) but routed to sendChannel.
     */
    @Override
    public Observable<FormNullEntity> sendChannel(String vouchType, String vouchId, String fromType) {
        okhttp3.RequestBody vouchTypes = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchType);
        okhttp3.RequestBody vouchIds = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchId);
        okhttp3.RequestBody fromTypes = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), fromType);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sendChannel(vouchTypes, vouchIds, fromTypes);
    }

    /**
     * Sends fifteen parts. Six blank slots, a fixed type "xz" and the fixed source "APP" surround
     * the caller's paging, goods, customer, token and search values.
     */
    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageNo, String pageSize, String goodsName, String customID, String token, String codeOrName) {
        // pageNo and pageSize are already Strings, so appending "" only changes null: a null
        // pageNo is sent as the four-letter text "null" instead of throwing, e.g. pageNo null
        // becomes "null" while pageNo "2" stays "2".
        okhttp3.RequestBody pageNoPbody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), pageNo + "");
        okhttp3.RequestBody pageSizePbody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        okhttp3.RequestBody goodsNameBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), goodsName);
        okhttp3.RequestBody customIDBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), customID);
        // The operator id again comes from UserManager rather than from the arguments.
        okhttp3.RequestBody operUserIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        okhttp3.RequestBody typeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        // The six slots between typeBody and tokenBody are all sent as empty strings.
        okhttp3.RequestBody emptyBody1 = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), "");
        okhttp3.RequestBody emptyBody2 = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), "");
        okhttp3.RequestBody emptyBody3 = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), "");
        okhttp3.RequestBody emptyBody4 = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), "");
        okhttp3.RequestBody emptyBody5 = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), "");
        okhttp3.RequestBody tokenBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), token);
        okhttp3.RequestBody codeOrNameBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), codeOrName);
        okhttp3.RequestBody fromBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceList2(pageNoPbody, pageSizePbody, goodsNameBody, customIDBody, operUserIdBody, typeBody, emptyBody1, emptyBody1, emptyBody2, emptyBody3, emptyBody4, emptyBody5, tokenBody, codeOrNameBody, fromBody);
    }

    /**
     * Uses RetrofitManager, not the multipart service. The int, String and boolean arguments are
     * passed directly, together with the token and tenant id read from UserManager at call time.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String tableCode, int pageIndex, int pageSize, String filter, boolean isStatis) {
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), tableCode, pageIndex, pageSize, filter, isStatis);
    }

    /**
     * Sends six parts in the order vouchType, vouchId, detailId, the fixed "APP", lineId and the
     * caller's fromType. The fixed source and the caller's fromType are separate parts, so both
     * are always present.
     */
    @Override
    public Observable<WholesaleDetailBean> getCustomDetailSku(String vouchType, String vouchId, String detailId, String lineId, String fromType) {
        okhttp3.RequestBody fromTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), fromType);
        okhttp3.RequestBody vouchTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchType);
        okhttp3.RequestBody vouchIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchId);
        okhttp3.RequestBody detailIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), detailId);
        okhttp3.RequestBody lineIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), lineId);
        okhttp3.RequestBody sourceBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customDocDetailSku(vouchTypeBody, vouchIdBody, detailIdBody, sourceBody, lineIdBody, fromTypeBody);
    }

    /**
     * Sends the title as the only part and returns the document's event configuration.
     */
    @Override
    public Observable<CustomDocEventBean> getCustomDocEvent(String title) {
        okhttp3.RequestBody titleBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), title);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomDocEvent(titleBody);
    }

    /**
     * vouchId is passed before vouchType even though the parameters list them the other way round;
     * the service call's order decides the fields.
     */
    @Override
    public Observable<CustomSaveResultBean> customDocSave(String vouchType, String vouchId, String title) {
        okhttp3.RequestBody vouchIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchId);
        okhttp3.RequestBody vouchTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchType);
        okhttp3.RequestBody titleBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), title);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customDocSave(vouchIdBody, vouchTypeBody, titleBody);
    }

    /**
     * The parameters are (vouchId, vouchType), but vouchType is sent first, so callers must still
     * pass the id as the first argument.
     */
    @Override
    public Observable<FormNullEntity> customDocUpdate(String vouchId, String vouchType) {
        okhttp3.RequestBody vouchTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchType);
        okhttp3.RequestBody vouchIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customDocUpdate(vouchTypeBody, vouchIdBody);
    }

    /**
     * Here the title is sent first, then type and id; keep this order in step with
     * customDocUpdateSku's signature.
     */
    @Override
    public Observable<FormNullEntity> customDocUpdateSku(String vouchType, String vouchId, String title) {
        okhttp3.RequestBody vouchTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchType);
        okhttp3.RequestBody vouchIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchId);
        okhttp3.RequestBody titleBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), title);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customDocUpdateSku(titleBody, vouchTypeBody, vouchIdBody);
    }

    /**
     * Sends type, id and title in the same order as the parameters.
     */
    @Override
    public Observable<FormNullEntity> customDocDelete(String vouchType, String vouchId, String title) {
        okhttp3.RequestBody vouchTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchType);
        okhttp3.RequestBody vouchIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchId);
        okhttp3.RequestBody titleBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), title);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customDocDelete(vouchTypeBody, vouchIdBody, titleBody);
    }

    /**
     * Sends seven parts: the five caller values, then the ERP user id twice as two separate
     * bodies.
     */
    @Override
    public Observable<FormNullEntity> customDocExecut(String vouchType, String vouchId, String title,String docType,String fromt) {
        okhttp3.RequestBody vouchTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchType);
        okhttp3.RequestBody vouchIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchId);
        okhttp3.RequestBody titleBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), title);
        okhttp3.RequestBody docTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), docType);
        okhttp3.RequestBody fromtBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), fromt);
        String erpId = UserManager.getERPUserid();
        // TextUtils.isEmpty treats both null and "" as empty, so either case is sent as an empty
        // part, and creating the body never receives null from this value.
        erpId = TextUtils.isEmpty(erpId) ? "":erpId;
        okhttp3.RequestBody erpIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), erpId);
        okhttp3.RequestBody erpIdBody2 = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), erpId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customDocExecut(vouchTypeBody, vouchIdBody, titleBody,docTypeBody,fromtBody,erpIdBody,erpIdBody2);
    }

    /**
     * Sends type, id, title and the ERP user id, which is normalised the same way as in
     * customDocExecut, and returns a CustomEventBeforeBean.
     */
    @Override
    public Observable<CustomEventBeforeBean> customDocExecutBefore(String vouchType, String vouchId, String title) {
        okhttp3.RequestBody vouchTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchType);
        okhttp3.RequestBody vouchIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchId);
        okhttp3.RequestBody titleBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), title);
        String erpId = UserManager.getERPUserid();
        erpId = TextUtils.isEmpty(erpId) ? "":erpId;
        okhttp3.RequestBody erpIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), erpId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().customDocExecutBrfore(vouchTypeBody, vouchIdBody, titleBody,erpIdBody);
    }

    /**
     * Uses RetrofitManager with the user token and tenant id as plain arguments, plus the title,
     * and returns a list of DisplayNameEntity.
     */
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String title) {
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(),title);
    }

    /**
     * Sends the document type as the only part and returns the document configuration as
     * CustomDocBean.
     */
    @Override
    public Observable<CustomDocBean> getCustomDocConfig(String vouchType) {
        okhttp3.RequestBody vouchTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchType);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomDoc(vouchTypeBody);
    }

    /**
     * Sends the title as the only part and returns the document detail as CustomDocDetailBean.
     */
    @Override
    public Observable<CustomDocDetailBean> getCustomDocDetail(String title) {
        okhttp3.RequestBody titleBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), title);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomDocDetail(titleBody);
    }

    /**
     * The only method that uses Other2RetrofitManager. The result is a raw fastjson JSONObject, so
     * callers read its fields by key rather than through a bean.
     */
    @Override
    public Observable<JSONObject> getCustomDocValue(String vouchType, String vouchId, String title) {
        okhttp3.RequestBody vouchTypeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchType);
        okhttp3.RequestBody vouchIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchId);
        okhttp3.RequestBody titleBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), title);
        String erpId = UserManager.getERPUserid();
        // A null ERP user id is replaced by an empty string before the body is built.
        erpId = erpId==null ? "" : erpId;
        okhttp3.RequestBody erpIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), erpId);
        return Other2RetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomDocValue(vouchTypeBody, vouchIdBody, titleBody,erpIdBody);
    }

    /**
     * Sends six parts: id, page size, page number, title, the type under the local name
     * titeBizType, and the ERP user id. The result is an untyped map.
     */
    @Override
    public Observable<Map<String,Object>> getCustomDocList(String vouchId, String pageSize, String pageNo, String title,String type) {
        okhttp3.RequestBody vouchIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), vouchId);
        okhttp3.RequestBody pageSizeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        okhttp3.RequestBody pageNoBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), pageNo);
        okhttp3.RequestBody titleBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), title);
        okhttp3.RequestBody titeBizType = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), type);
        String erpId = UserManager.getERPUserid();
        erpId = erpId==null ? "" : erpId;
        okhttp3.RequestBody erpIdBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), erpId);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getCustomDocList(vouchIdBody, pageSizeBody, pageNoBody, titleBody,titeBizType,erpIdBody);
    }

    /**
     * Appending "" turns a null customCode into the text "null" rather than throwing, e.g. null is
     * sent as "null" while "C01" is sent unchanged.
     */
    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String customCode) {
        okhttp3.RequestBody customCodeBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), customCode+"");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(customCodeBody);
    }
}
