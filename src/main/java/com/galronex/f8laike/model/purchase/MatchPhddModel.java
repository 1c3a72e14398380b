/*
 * Builds the remote requests for a second document type: its paged list, detail, save, update and
 * delete, the accept and revoke actions, plus goods, price, channel, warehouse and stock lookups.
 * Each method wraps its arguments as multipart/form-data text parts, passes them positionally to
 * the service from OtherRetrofitManager for ApiConstants.SYBaseUrl, and returns that Observable as
 * is. getCommonFilter and getDisplayNames use RetrofitManager with the UserManager token and
 * tenant id instead. The class keeps no fields, and the SY user code is read from UserManager
 * while a call runs, so methods can be called in any order here.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IMatchPhddContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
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
 * Holds no state: each method creates its own request bodies and looks the service up afresh.
 */
public class MatchPhddModel extends BaseModel implements IMatchPhddContract.Model {


    @Override
    public Observable<FormNullEntity> updateDetail(String id, String infoJson) {
        // Text parts are encoded as UTF-8 because the media type names no charset. A null id or
        // infoJson throws while the body is built.
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody InfoJson = RequestBody.create(MediaType.parse("multipart/form-data"), infoJson);

        // Same request shape as the update in MatchNoticeReturnModel; only the endpoint,
        // updatePhdd, differs.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updatePhdd(ID, InfoJson);
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageIndex, int pageSize, String keyword, String wareCode, String shopCodes, String suppCodes, String warecodes, String typeCodes, String brandCodes, String textureCodes, String smalUnits, String largeUnits) {
        // int arguments become decimal strings, so page 1 with size 10 is sent as "1" and "10".
        RequestBody PageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex + "");
        RequestBody PageSize = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody Keyword = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody WareCode = RequestBody.create(MediaType.parse("multipart/form-data"), wareCode);
        RequestBody ShopCode = RequestBody.create(MediaType.parse("multipart/form-data"), shopCodes);
        // Source is the constant "APP", and the user code on the next line comes from UserManager
        // rather than from the caller.
        RequestBody Source = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody UserCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());

        // Each filter is sent as given; pass an empty string for an unused one, because null
        // cannot be wrapped.
        RequestBody SuppCodes = RequestBody.create(MediaType.parse("multipart/form-data"), suppCodes);
        RequestBody Warecodes = RequestBody.create(MediaType.parse("multipart/form-data"), warecodes);
        RequestBody TypeCodes = RequestBody.create(MediaType.parse("multipart/form-data"), typeCodes);
        RequestBody BrandCodes = RequestBody.create(MediaType.parse("multipart/form-data"), brandCodes);
        RequestBody TextureCodes = RequestBody.create(MediaType.parse("multipart/form-data"), textureCodes);
        RequestBody SmalUnits = RequestBody.create(MediaType.parse("multipart/form-data"), smalUnits);
        RequestBody LargeUnits = RequestBody.create(MediaType.parse("multipart/form-data"), largeUnits);
        // The keyword is sent twice, as Keyword near the start and again as Key at the end.
        RequestBody Key = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        // The positional order must line up with the service signature exactly, with Source and
        // UserCode sitting between SuppCodes and Warecodes.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).
                getService().getGoodsDetailList(PageIndex, PageSize, Keyword, WareCode, ShopCode, SuppCodes, Source, UserCode, Warecodes, TypeCodes, BrandCodes, TextureCodes, SmalUnits, LargeUnits, Key);
    }

    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String suppCode) {
        // + "" only changes a null suppCode, which is then sent as the text "null" instead of
        // failing.
        RequestBody SuppCode = RequestBody.create(MediaType.parse("multipart/form-data"), suppCode + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(SuppCode);

    }

    /**
     * The date and code parameters come in the order createDatesE, ckCodes, createDatesB,
     * ConfirmDatesE, so callers must follow this order, which differs from the list call in
     * MatchNoticeReturnModel.
     */
    @Override
    public Observable<MatchListBean> getPhddPageList(String pageIndex, String pageSize, String keywordLeft, String KeywordCenter, String checkStatus, String shopCodes, String createDatesE, String ckCodes, String createDatesB, String ConfirmDatesE) {
        RequestBody PageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex);
        RequestBody PageSize = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        RequestBody KeywordLeft = RequestBody.create(MediaType.parse("multipart/form-data"), keywordLeft);
        RequestBody KeywordCenter1 = RequestBody.create(MediaType.parse("multipart/form-data"), KeywordCenter);
        RequestBody CheckStatus = RequestBody.create(MediaType.parse("multipart/form-data"), checkStatus);
        RequestBody ShopCodes = RequestBody.create(MediaType.parse("multipart/form-data"), shopCodes);
        RequestBody CreateDatesE = RequestBody.create(MediaType.parse("multipart/form-data"), createDatesE);
        RequestBody.create(MediaType.parse("multipart/form-data"), ckCodes);
        RequestBody CreateDatesB = RequestBody.create(MediaType.parse("multipart/form-data"), createDatesB);
        RequestBody ConfirmDatesE1 = RequestBody.create(MediaType.parse("multipart/form-data"), ConfirmDatesE);


        // Nine parts are sent, with no user shop code, permission flag, audit token or extra where
        // clause, unlike sdthdGetList in the other model.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phddGetList(PageIndex, PageSize, KeywordLeft, KeywordCenter1, CheckStatus, ShopCodes, CreateDatesE, CreateDatesB, ConfirmDatesE1);
    }

    @Override
    public Observable<WholesaleDetailBean> getPhddDetail(String id, String auditToken, String processModelCode, String processNum) {
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody AuditToken = RequestBody.create(MediaType.parse("multipart/form-data"), auditToken);
        RequestBody ProcessModelCode = RequestBody.create(MediaType.parse("multipart/form-data"), processModelCode);
        // TableName is filled with the literal "APP", matching the Source value the other requests
        // use.
        RequestBody TableName = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody ProcessNum = RequestBody.create(MediaType.parse("multipart/form-data"), processNum);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phddGetDetail(ID, AuditToken, ProcessModelCode, TableName, ProcessNum);
    }

    @Override
    public Observable<FormNullEntity> deletePhdd(String id) {
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        // Deletes by id only, with no token or remark attached.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phddDelete(ID);
    }

    @Override
    public Observable<WholesaleSaveBean> savePhdd(String id, String infoJson) {
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody InfoJson = RequestBody.create(MediaType.parse("multipart/form-data"), infoJson);
        // Sends id and infoJson as two text parts to phddSave and yields a WholesaleSaveBean.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phddSave(ID, InfoJson);
    }


    @Override
    public Observable<FormNullEntity> acceptPhdd(String auditToken, String id, String Remark) {
        // Accept maps to phddExamine, with the audit token first, then the id, then the remark.
        RequestBody AuditToken = RequestBody.create(MediaType.parse("multipart/form-data"), auditToken);
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        // The capitalised parameter Remark becomes the lowercase local part remark, and that local
        // part is what gets sent.
        RequestBody remark = RequestBody.create(MediaType.parse("multipart/form-data"), Remark);


        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phddExamine(AuditToken, ID, remark);
    }

    @Override
    public Observable<FormNullEntity> revokePhdd(String auditToken, String id, String Remark) {
        RequestBody AuditToken = RequestBody.create(MediaType.parse("multipart/form-data"), auditToken);
        RequestBody ID = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody remark= RequestBody.create(MediaType.parse("multipart/form-data"), Remark);

        // Same three parts in the same order as acceptPhdd, routed to phddRevoke.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phddRevoke(AuditToken, ID,remark);
    }


    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageIndex, String pageSize, String keyword, String suppCode, String sregDateBegin, String sregDateEnd, String cregDateBegin, String cregDateEnd, String wareCodes, String departCodes) {
        // Both page arguments are strings already, so appending "" matters only for null, which
        // would become "null".
        RequestBody PageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex + "");
        RequestBody PageSize = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody Keyword = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody SuppCode = RequestBody.create(MediaType.parse("multipart/form-data"), suppCode);
        RequestBody UserCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // PageType is always "xz" and Company is always empty; neither depends on the arguments.
        RequestBody PageType = RequestBody.create(MediaType.parse("multipart/form-data"),"xz");
        RequestBody Company = RequestBody.create(MediaType.parse("multipart/form-data"),"");

        RequestBody SregDateBegin = RequestBody.create(MediaType.parse("multipart/form-data"), sregDateBegin);
        RequestBody SregDateEnd = RequestBody.create(MediaType.parse("multipart/form-data"), sregDateEnd);
        RequestBody CregDateBegin = RequestBody.create(MediaType.parse("multipart/form-data"), cregDateBegin);
        RequestBody CregDateEnd = RequestBody.create(MediaType.parse("multipart/form-data"), cregDateEnd);
        RequestBody WareCodes = RequestBody.create(MediaType.parse("multipart/form-data"), wareCodes);
        RequestBody DepartCodes = RequestBody.create(MediaType.parse("multipart/form-data"), departCodes);
        RequestBody Source = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");

        // the empty body fills two consecutive fields
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                getGoodPriceList2(PageIndex, PageSize, Keyword, SuppCode, UserCode, PageType,Company,Company,SregDateBegin, SregDateEnd, CregDateBegin, CregDateEnd, WareCodes, DepartCodes, Source);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String displayname, int pageIndex, int pageSize, String type, boolean dialog) {
        // Uses RetrofitManager with token and tenant id from UserManager and passes the filter
        // values directly, without multipart wrapping.
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(),UserManager.getUserxTenantId(),displayname,pageIndex,pageSize,type,dialog);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String keyword) {
        // Same token and tenant pairing as getCommonFilter, plus the keyword.
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(),UserManager.getUserxTenantId(),keyword);
    }

    @Override
    public Observable<MatchWarehouseBean> getWarehouseInfo(String authCode) {
        RequestBody AuthCode = RequestBody.create(MediaType.parse("multipart/form-data"), authCode);
        // Sends the auth code to getWarehouseInfo and returns MatchWarehouseBean, which is a
        // different type from the warehouse lookup in MatchNoticeReturnModel.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getWarehouseInfo(AuthCode);
    }

    @Override
    public Observable<MatchStockInfoBean> getStockInfo(String authCode) {
        RequestBody AuthCode = RequestBody.create(MediaType.parse("multipart/form-data"), authCode);
        // Takes the same auth code as getWarehouseInfo but calls phddStockInfo. Nothing here links
        // the two lookups, so the caller decides the order.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phddStockInfo(AuthCode);
    }
}
