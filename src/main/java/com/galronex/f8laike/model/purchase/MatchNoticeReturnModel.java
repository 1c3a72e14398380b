/*
 * Builds the remote requests for one document type: its paged list, detail, save, update and
 * delete, the execute, revoke and send actions, and goods, price, channel and warehouse lookups.
 * Each method wraps its string arguments as multipart/form-data text parts, hands them
 * positionally to the service that OtherRetrofitManager supplies for ApiConstants.SYBaseUrl, and
 * returns that service's Observable unchanged, with no threading or error handling added here.
 * getCommonFilter and getDisplayNames go through RetrofitManager instead and pass the UserManager
 * token and tenant id as plain arguments. The class keeps no fields. UserManager values and the
 * BaseApplication permission flag are read when each method runs, and no call order is enforced
 * between methods.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IMatchNoticeReturnContract;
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
 * Stateless: each method builds fresh request bodies and fetches the service from the manager on
 * every call.
 */
public class MatchNoticeReturnModel extends BaseModel implements IMatchNoticeReturnContract.Model {
    @Override
    public Observable<FormNullEntity> updateDetail(String id, String infoJson) {
        // multipart/form-data carries no charset, so OkHttp encodes each string as UTF-8. A null
        // id or infoJson fails here, while the body is built, before any request is made.
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody InfoJson = RequestBody.create(MediaType.parse("multipart/form-data"), infoJson);

        // infoJson is forwarded as an opaque string and is never parsed or checked on this side.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updatePttzd(ID, InfoJson);
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageIndex, int pageSize, String keyword, String wareCode, String shopCodes, String suppCodes, String warecodes, String typeCodes, String brandCodes, String textureCodes, String smalUnits, String largeUnits) {
        // The int page values become decimal text, so pageIndex 2 and pageSize 20 are sent as "2"
        // and "20".
        RequestBody PageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex + "");
        RequestBody PageSize = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody Keyword = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody WareCode = RequestBody.create(MediaType.parse("multipart/form-data"), wareCode);
        RequestBody ShopCode = RequestBody.create(MediaType.parse("multipart/form-data"), shopCodes);
        // Source is always the fixed text "APP", whatever the arguments are.
        RequestBody Source = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // The SY user code is taken from UserManager at call time rather than from a parameter.
        RequestBody UserCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());

        // Filter strings are sent exactly as given, so an unused filter must be an empty string; a
        // null would fail in RequestBody.create.
        RequestBody SuppCodes = RequestBody.create(MediaType.parse("multipart/form-data"), suppCodes);
        RequestBody Warecodes = RequestBody.create(MediaType.parse("multipart/form-data"), warecodes);
        RequestBody TypeCodes = RequestBody.create(MediaType.parse("multipart/form-data"), typeCodes);
        RequestBody BrandCodes = RequestBody.create(MediaType.parse("multipart/form-data"), brandCodes);
        RequestBody TextureCodes = RequestBody.create(MediaType.parse("multipart/form-data"), textureCodes);
        RequestBody SmalUnits = RequestBody.create(MediaType.parse("multipart/form-data"), smalUnits);
        RequestBody LargeUnits = RequestBody.create(MediaType.parse("multipart/form-data"), largeUnits);
        // The same keyword text goes out a second time, as the final Key part, in addition to
        // Keyword.
        RequestBody Key = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        // The service call is positional, so this order must match its parameter list exactly:
        // ShopCode before SuppCodes, and Source and UserCode placed in the middle rather than at
        // the end.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().getGoodsDetailList(PageIndex, PageSize, Keyword, WareCode, ShopCode, SuppCodes, Source, UserCode, Warecodes, TypeCodes, BrandCodes, TextureCodes, SmalUnits, LargeUnits, Key);
    }

    @Override
    public Observable<WholesaleDetailBean> getPtsqdDetail(String id, String auditToken, String processModelCode, String processNum) {
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody AuditToken = RequestBody.create(MediaType.parse("multipart/form-data"), auditToken);
        RequestBody ProcessModelCode = RequestBody.create(MediaType.parse("multipart/form-data"), processModelCode);
        // The part passed as TableName carries the literal "APP", the same text the other calls
        // use for Source.
        RequestBody TableName = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody ProcessNum = RequestBody.create(MediaType.parse("multipart/form-data"), processNum);

        // Takes the same arguments and yields the same result type as getPhtzdDetail, but calls a
        // different service method, ptsqGetDetail.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ptsqGetDetail(ID, AuditToken, ProcessModelCode, TableName, ProcessNum);
    }

    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String suppCode) {
        // Appending "" to a String only changes null, which becomes the text "null" instead of
        // throwing; "A01" is still sent as "A01".
        RequestBody SuppCode = RequestBody.create(MediaType.parse("multipart/form-data"), suppCode + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(SuppCode);

    }

    @Override
    public Observable<MatchListBean> getPhtzdPageList(String pageIndex, String pageSize, String keywordLeft, String KeywordCenter, String checkStatus, String shopCodes, String createDatesE, String createDatesB, String ckCodes, String ConfirmDatesE, String ConfirmDatesB, String auditToken, String otherWhere) {
        // Page index and size already arrive as strings here and are sent unchanged, so the caller
        // does the number formatting.
        RequestBody PageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex);
        RequestBody PageSize = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        RequestBody KeywordLeft = RequestBody.create(MediaType.parse("multipart/form-data"), keywordLeft);
        RequestBody KeywordCenter1 = RequestBody.create(MediaType.parse("multipart/form-data"), KeywordCenter);
        RequestBody CheckStatus = RequestBody.create(MediaType.parse("multipart/form-data"), checkStatus);
        RequestBody ShopCodes = RequestBody.create(MediaType.parse("multipart/form-data"), shopCodes);
        // Creation dates are taken end (E) first and begin (B) second, and they reach the service
        // in that same order.
        RequestBody CreateDatesE = RequestBody.create(MediaType.parse("multipart/form-data"), createDatesE);
        RequestBody CreateDatesB = RequestBody.create(MediaType.parse("multipart/form-data"), createDatesB);
        RequestBody.create(MediaType.parse("multipart/form-data"), ckCodes);
        RequestBody ConfirmDatesE1 = RequestBody.create(MediaType.parse("multipart/form-data"), ConfirmDatesE);
        RequestBody ConfirmDatesB1 = RequestBody.create(MediaType.parse("multipart/form-data"), ConfirmDatesB);
        RequestBody AuditToken1 = RequestBody.create(MediaType.parse("multipart/form-data"), auditToken);
        RequestBody OtherWhere = RequestBody.create(MediaType.parse("multipart/form-data"), otherWhere);
        // The user's own shop code comes from UserManager. It is separate from the shopCodes
        // filter argument, and both are sent.
        RequestBody UserShopCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserShopCode());
        // The application-wide hasSYHomePermission flag is sent as "1" when it is true and "0"
        // when it is false.
        RequestBody hasSYHomePermission = RequestBody.create(MediaType.parse("multipart/form-data"), BaseApplication.mInstance.hasSYHomePermission?"1":"0");

        // The two session-derived parts, UserShopCode and hasSYHomePermission, sit between
        // AuditToken1 and OtherWhere in this positional call, not in the order of the method's
        // parameters.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sdthdGetList(PageIndex, PageSize, KeywordLeft, KeywordCenter1, CheckStatus, ShopCodes, CreateDatesE, CreateDatesB, ConfirmDatesE1, ConfirmDatesB1, AuditToken1, UserShopCode, hasSYHomePermission, OtherWhere);
    }

    @Override
    public Observable<WholesaleDetailBean> getPhtzdDetail(String id, String auditToken, String processModelCode, String processNum) {
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody AuditToken = RequestBody.create(MediaType.parse("multipart/form-data"), auditToken);
        RequestBody ProcessModelCode = RequestBody.create(MediaType.parse("multipart/form-data"), processModelCode);
        RequestBody TableName = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody ProcessNum = RequestBody.create(MediaType.parse("multipart/form-data"), processNum);

        // Uses sdthdGetDetail, the same sdthd endpoint family as the list, delete, save and action
        // calls around it.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sdthdGetDetail(ID, AuditToken, ProcessModelCode, TableName, ProcessNum);
    }

    @Override
    public Observable<FormNullEntity> deletePhtzd(String id) {
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        // Deletes by id alone; no audit token or remark goes with this request.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sdthdDelete(ID);
    }

    @Override
    public Observable<WholesaleSaveBean> savePhtzd(String id, String infoJson) {
        // Sends the same two parts as saveMdThtzd but to sdthdSave. Both results come back as
        // WholesaleSaveBean.
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody InfoJson = RequestBody.create(MediaType.parse("multipart/form-data"), infoJson);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sdthdSave(ID, InfoJson);
    }

    @Override
    public Observable<WholesaleSaveBean> saveMdThtzd(String id, String infoJson) {
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody InfoJson = RequestBody.create(MediaType.parse("multipart/form-data"), infoJson);

        // Identical request shape to savePhtzd, routed to mdthtzSave instead of sdthdSave.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().mdthtzSave(ID, InfoJson);
    }

    @Override
    public Observable<FormNullEntity> executPhtzd(String auditToken, String id, String remark) {
        // In the action calls the audit token comes first, ahead of the id, which is the reverse
        // of the detail calls.
        RequestBody AuditToken = RequestBody.create(MediaType.parse("multipart/form-data"), auditToken);
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody Remark = RequestBody.create(MediaType.parse("multipart/form-data"), remark);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sdthdExecut(AuditToken, ID, Remark);
    }

    @Override
    public Observable<FormNullEntity> revokePhtzd(String auditToken, String id, String remark) {
        RequestBody AuditToken = RequestBody.create(MediaType.parse("multipart/form-data"), auditToken);
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody Remark = RequestBody.create(MediaType.parse("multipart/form-data"), remark);

        // Sends the same three parts as executPhtzd; only the target, sdthdRevoke, differs.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sdthdRevoke(AuditToken, ID, Remark);
    }

    @Override
    public Observable<FormNullEntity> sendPhtzd(String auditToken, String id, String semd, String remark) {
        RequestBody AuditToken = RequestBody.create(MediaType.parse("multipart/form-data"), auditToken);
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        // semd is forwarded unchanged, between the id and the remark parts.
        RequestBody Semd = RequestBody.create(MediaType.parse("multipart/form-data"), semd);
        RequestBody Remark = RequestBody.create(MediaType.parse("multipart/form-data"), remark);

        // Four parts are sent, one more than execute or revoke, and the order is token, id, semd,
        // remark.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().sdthdSend(AuditToken, ID, Semd,Remark);
    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageIndex, String pageSize, String keyword, String suppCode, String sregDateBegin, String sregDateEnd, String cregDateBegin, String cregDateEnd, String wareCodes, String departCodes) {
        // pageIndex and pageSize are already strings, so + "" only affects null, which turns into
        // "null".
        RequestBody PageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex + "");
        RequestBody PageSize = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody Keyword = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody SuppCode = RequestBody.create(MediaType.parse("multipart/form-data"), suppCode);
        RequestBody UserCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // PageType is fixed at "xz" and Company at an empty string; neither one comes from the
        // arguments.
        RequestBody PageType = RequestBody.create(MediaType.parse("multipart/form-data"),"xz");
        RequestBody Company = RequestBody.create(MediaType.parse("multipart/form-data"),"");

        RequestBody SregDateBegin = RequestBody.create(MediaType.parse("multipart/form-data"), sregDateBegin);
        RequestBody SregDateEnd = RequestBody.create(MediaType.parse("multipart/form-data"), sregDateEnd);
        RequestBody CregDateBegin = RequestBody.create(MediaType.parse("multipart/form-data"), cregDateBegin);
        RequestBody CregDateEnd = RequestBody.create(MediaType.parse("multipart/form-data"), cregDateEnd);
        RequestBody WareCodes = RequestBody.create(MediaType.parse("multipart/form-data"), wareCodes);
        RequestBody DepartCodes = RequestBody.create(MediaType.parse("multipart/form-data"), departCodes);
        // The fixed Source part is passed last, after the ware and department codes.
        RequestBody Source = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");

        // the empty body fills two consecutive fields
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                getGoodPriceList2(PageIndex, PageSize, Keyword, SuppCode, UserCode, PageType,Company,Company,SregDateBegin, SregDateEnd, CregDateBegin, CregDateEnd, WareCodes, DepartCodes, Source);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String displayname, int pageIndex, int pageSize, String type, boolean dialog) {
        // Goes through RetrofitManager with no base URL argument and sends token, tenant id and
        // filter values as plain arguments, without multipart wrapping.
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(),UserManager.getUserxTenantId(),displayname,pageIndex,pageSize,type,dialog);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String keyword) {
        // Same token and tenant pairing as getCommonFilter, with only the keyword added.
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(),UserManager.getUserxTenantId(),keyword);
    }

    @Override
    public Observable<MatchWarehouseInfoBean> getWarehouseInfo(String authCode) {
        // Calls phckdGetCk and returns MatchWarehouseInfoBean, while the warehouse lookup in
        // MatchPhddModel uses a different endpoint and result type.
        RequestBody AuthCode = RequestBody.create(MediaType.parse("multipart/form-data"), authCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phckdGetCk(AuthCode);
    }
}
