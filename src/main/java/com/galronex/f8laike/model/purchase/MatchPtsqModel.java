/*
 * Implements the data calls for one purchase contract by wrapping each caller's strings as text
 * request bodies with the multipart/form-data media type and returning the Observable produced by
 * a remote service method. Most methods fetch the service from OtherRetrofitManager for
 * ApiConstants.SYBaseUrl and pass the bodies positionally, so their order in each call must match
 * the order the service method declares. getCommonFilter and getDisplayNames instead use
 * RetrofitManager and hand the stored user token and tenant id over as plain arguments. The class
 * keeps no fields; the only shared state it reads is the user data in UserManager, such as the SY
 * user code added to goods and price queries.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IMatchPtsqContract;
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
 * Holds no state, so every call builds its bodies afresh and looks up the service manager again;
 * no call depends on an earlier one.
 */
public class MatchPtsqModel extends BaseModel implements IMatchPtsqContract.Model {

    /**
     * Sends the record code and an already serialized JSON text as two parts to updatePtsq. Both
     * strings must be non-null, because RequestBody.create builds the part from the string's
     * bytes.
     */
    @Override
    public Observable<FormNullEntity> updateDetail(String code, String requstJson) {
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody requstJson_ = RequestBody.create(MediaType.parse("multipart/form-data"), requstJson);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updatePtsq(code_, requstJson_);
    }

    /**
     * Turns 12 arguments into 15 parts: the int page and pageSize become text (page 2 becomes
     * "2"), sourceType is fixed to "APP", comCode comes from UserManager, and goodsName is sent
     * twice, once as goodsName and once as keywords.
     */
    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int pageSize, String goodsName, String brandName, String notOrder,
                                                              String bodyType, String categoryName, String pageCode,
                                                              String userCode, String orderBy, String orderdRule, String qudao) {
        RequestBody page_ = RequestBody.create(MediaType.parse("multipart/form-data"), page +"");
        RequestBody pageSize_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize +"");
        RequestBody goodsName_ = RequestBody.create(MediaType.parse("multipart/form-data"), goodsName );
        RequestBody brandName_ = RequestBody.create(MediaType.parse("multipart/form-data"), brandName );
        RequestBody notOrder_ = RequestBody.create(MediaType.parse("multipart/form-data"), notOrder);
        RequestBody bodyType_ = RequestBody.create(MediaType.parse("multipart/form-data"), bodyType);
        RequestBody sourceType_ = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // Read on each call rather than stored, so the part carries whatever SY user code
        // UserManager holds when the request is built.
        RequestBody comCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode() );
        RequestBody categoryName_ = RequestBody.create(MediaType.parse("multipart/form-data"), categoryName);
        RequestBody pageCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageCode);
        RequestBody userCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody orderBy_ = RequestBody.create(MediaType.parse("multipart/form-data"), orderBy);
        RequestBody orderdRule_ = RequestBody.create(MediaType.parse("multipart/form-data"), orderdRule);
        RequestBody qudao_ = RequestBody.create(MediaType.parse("multipart/form-data"), qudao);
        // Same text as goodsName_, sent again under the keywords position at the end of the call.
        RequestBody keywords_ = RequestBody.create(MediaType.parse("multipart/form-data"), goodsName);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                getGoodsDetailList(page_, pageSize_, goodsName_, brandName_, notOrder_, bodyType_, sourceType_, comCode_, categoryName_,
                        pageCode_, userCode_, orderBy_, orderdRule_, qudao_, keywords_);
    }


    /**
     * Appending an empty string makes a null requstJson arrive as the text "null" instead of
     * failing while the body is built, unlike most methods here, which pass their strings straight
     * in.
     */
    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String requstJson) {
        RequestBody requstJson_ = RequestBody.create(MediaType.parse("multipart/form-data"), requstJson + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(requstJson_);
    }

    /**
     * Page and pageSize arrive as strings, so the caller does any number formatting. The bodies
     * are handed to ptsqGetList in the order the service declares: paging first, then cfdm, wlzt,
     * ktsq, sqrbm, spmc and ypblx.
     */
    @Override
    public Observable<MatchListBean> getPtsqPageList(String page, String pageSize, String pageCode, String cfdm, String wlzt, String ktsq,
                                                     String sqrbm, String jhzl, String spmc, String ypblx) {
        RequestBody page_ = RequestBody.create(MediaType.parse("multipart/form-data"), page);
        RequestBody pageSize_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        RequestBody pageCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageCode);
        RequestBody cfdm_ = RequestBody.create(MediaType.parse("multipart/form-data"), cfdm);
        RequestBody wlzt_ = RequestBody.create(MediaType.parse("multipart/form-data"), wlzt);
        RequestBody ktsq_ = RequestBody.create(MediaType.parse("multipart/form-data"), ktsq);
        RequestBody sqrbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), sqrbm);
        RequestBody.create(MediaType.parse("multipart/form-data"), jhzl);
        RequestBody spmc_ = RequestBody.create(MediaType.parse("multipart/form-data"), spmc);
        RequestBody ypblx_ = RequestBody.create(MediaType.parse("multipart/form-data"), ypblx);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                ptsqGetList(page_, pageSize_, pageCode_, cfdm_, wlzt_, ktsq_, sqrbm_, spmc_, ypblx_);
    }
    /**
     * Loads one record by code; jhdw, tysmc and bmbm travel in the bodies named sqrdwbm_, sqrdwmc_
     * and sqrbmbm_, and a fixed "APP" source type code sits between the last two in the call.
     */
    @Override
    public Observable<WholesaleDetailBean> getPtsqDetail(String code,String jhdw,String tysmc,String bmbm) {
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody sqrdwbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), jhdw);
        RequestBody sqrdwmc_ = RequestBody.create(MediaType.parse("multipart/form-data"), tysmc);
        RequestBody sourceTypeCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody sqrbmbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), bmbm);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                ptsqGetDetail(code_, sqrdwbm_, sqrdwmc_, sourceTypeCode_, sqrbmbm_);
    }
    /**
     * Sends list as a single text part, so combining several entries into that one string is left
     * to the caller.
     */
    @Override
    public Observable<FormNullEntity> deletePtsq(String list) {
        RequestBody list_ = RequestBody.create(MediaType.parse("multipart/form-data"), list);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ptsqDelete(list_);
    }

    /**
     * Same two-part shape as updateDetail, but calls ptsqSave and yields a WholesaleSaveBean
     * rather than an empty form result.
     */
    @Override
    public Observable<WholesaleSaveBean> savePtsq(String code, String requstJson) {
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody requstJson_ = RequestBody.create(MediaType.parse("multipart/form-data"), requstJson);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ptsqSave(code_, requstJson_);
    }
    /**
     * The bodies are built in a different order from the one they are passed in; only the argument
     * order of ptsqExamine counts, which is id, sqrdwmc, sqrbmbm.
     */
    @Override
    public Observable<FormNullEntity> acceptPtsq(String id, String sqrdwmc, String sqrbmbm) {
        RequestBody sqrdwmc_ = RequestBody.create(MediaType.parse("multipart/form-data"), sqrdwmc);
        RequestBody id_ = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody sqrbmbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), sqrbmbm);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ptsqExamine(id_, sqrdwmc_, sqrbmbm_);
    }
    /**
     * Same three parts and the same passing order as acceptPtsq, sent to ptsqRevoke instead.
     */
    @Override
    public Observable<FormNullEntity> revokePtsq(String id, String sqrdwmc, String sqrbmbm) {
        RequestBody sqrdwmc_ = RequestBody.create(MediaType.parse("multipart/form-data"), sqrdwmc);
        RequestBody id_ = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody sqrbmbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), sqrbmbm);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ptsqRevoke(id_, sqrdwmc_, sqrbmbm_);
    }

    /**
     * Page and pageSize are already strings here, so the appended empty string only turns null
     * into "null". jhdwbm travels in the body named notOrder_, comCode is the SY user code,
     * categoryType is the fixed literal "xz", and sourceType "APP" is passed last, whereas in
     * getGoodsDetailList it is seventh.
     */
    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String page, String pageSize, String jhdwbm, String spbm, String pagecode, String orderBy, String orderdRule, String report, String gzdm, String keywords) {
        RequestBody page_ = RequestBody.create(MediaType.parse("multipart/form-data"), page +"");
        RequestBody pageSize_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize +"");
        RequestBody notOrder_ = RequestBody.create(MediaType.parse("multipart/form-data"), jhdwbm);
        RequestBody spbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), spbm );
        RequestBody comCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode() );
        RequestBody categoryType_ = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody categoryName_ = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody sourceType_ = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody pageCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), pagecode);
        RequestBody orderBy_ = RequestBody.create(MediaType.parse("multipart/form-data"), orderBy);
        RequestBody orderdRule_ = RequestBody.create(MediaType.parse("multipart/form-data"), orderdRule);
        RequestBody report_ = RequestBody.create(MediaType.parse("multipart/form-data"), report);
        RequestBody gzdm_ = RequestBody.create(MediaType.parse("multipart/form-data"), gzdm);
        RequestBody keywords_ = RequestBody.create(MediaType.parse("multipart/form-data"), keywords);
        // the empty body fills two consecutive parameters
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                getGoodPriceList2(page_, pageSize_, notOrder_,  spbm_,  comCode_, categoryType_, categoryName_, categoryName_,
                        pageCode_, orderBy_, orderdRule_, report_, gzdm_, keywords_, sourceType_);
    }


    /**
     * Uses RetrofitManager instead of the SY service and builds no request bodies: the token and
     * tenant id from UserManager go along as ordinary arguments with listType, the int paging
     * values, queryWord and isKey.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String listType, int pageIndex, int pageSize, String queryWord, boolean isKey) {
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(),listType,pageIndex,pageSize,queryWord,isKey);
    }
    /**
     * Same service and credentials as getCommonFilter; returns the list of display-name entries
     * for the given listType.
     */
    @Override
    public Observable<List<DisplayNameEntity> > getDisplayNames(String listType) {
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(),listType);
    }


    /**
     * Sends sessionCode as the only part and yields a MatchWarehouseBean, a different result type
     * from the warehouse lookup in the return model.
     */
    @Override
    public Observable<MatchWarehouseBean> getWarehouseInfo(String sessionCode) {
        RequestBody sessionCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), sessionCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getWarehouseInfo(sessionCode_);
    }

    /**
     * Looks up stock for one record code through ptsqStockInfo; the code must be non-null for the
     * body to be built.
     */
    @Override
    public Observable<MatchStockInfoBean> getStockInfo(String code) {
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ptsqStockInfo(code_);
    }

}
