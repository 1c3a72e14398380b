/*
 * Provides the data calls for the return contract in the same style as the purchase model: each
 * method wraps its strings as multipart/form-data text bodies and passes them, positionally, to a
 * method on the service from OtherRetrofitManager for ApiConstants.SYBaseUrl, returning that
 * Observable unchanged. The record calls reuse a few part shapes: a code plus JSON for update and
 * save, a single list string for delete, an id with two unit fields for accept and send, and a
 * code with unit fields and an "APP" source type for the detail lookups. getCommonFilter and
 * getDisplayNames go through RetrofitManager with the user token and tenant id instead. No fields
 * are kept; UserManager supplies the SY user code for goods and price queries when each request is
 * built.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IMatchReturnContract;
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
 * Keeps no state, so these methods may be called in any order; each one builds its bodies and
 * fetches the service manager on every call.
 */
public class MatchReturnModel extends BaseModel implements IMatchReturnContract.Model {

    /**
     * Same two-part request as the purchase model's updateDetail, but sent to updatePtckd. code
     * and requstJson must be non-null, because each part is built from the string's bytes, and the
     * JSON must already be serialized by the caller.
     */
    @Override
    public Observable<FormNullEntity> updateDetail(String code, String requstJson) {
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody requstJson_ = RequestBody.create(MediaType.parse("multipart/form-data"), requstJson);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updatePtckd(code_, requstJson_);
    }


    /**
     * Same part list as the purchase model's version: 12 arguments become 15 parts once "APP", the
     * SY user code and a second copy of goodsName as keywords are added. If a part is added, keep
     * the positional order in step with the service method.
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
        // Read at call time, so the company part follows the user data current in UserManager when
        // this request is built.
        RequestBody comCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode() );
        RequestBody categoryName_ = RequestBody.create(MediaType.parse("multipart/form-data"), categoryName);
        RequestBody pageCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageCode);
        RequestBody userCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody orderBy_ = RequestBody.create(MediaType.parse("multipart/form-data"), orderBy);
        RequestBody orderdRule_ = RequestBody.create(MediaType.parse("multipart/form-data"), orderdRule);
        RequestBody qudao_ = RequestBody.create(MediaType.parse("multipart/form-data"), qudao);
        // Duplicates goodsName under the keywords position, so a single search text fills both
        // parts.
        RequestBody keywords_ = RequestBody.create(MediaType.parse("multipart/form-data"), goodsName);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                getGoodsDetailList(page_, pageSize_, goodsName_, brandName_, notOrder_, bodyType_, sourceType_, comCode_, categoryName_,
                        pageCode_, userCode_, orderBy_, orderdRule_, qudao_, keywords_);
    }



    /**
     * The empty-string concatenation makes a null requstJson arrive as the text "null" rather than
     * failing while the body is built.
     */
    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String requstJson) {
        RequestBody requstJson_ = RequestBody.create(MediaType.parse("multipart/form-data"), requstJson + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(requstJson_);
    }
    /**
     * Sends the record code, held in the body named spbm_, with jhdw, tysmc, a fixed "APP" source
     * type code and bmbm, in that order, to sdthdGetDetail.
     */
    @Override
    public Observable<WholesaleDetailBean> getPttzdDetail(String code,String jhdw,String tysmc,String bmbm) {
        RequestBody spbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody sqrdwbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), jhdw);
        RequestBody sqrdwmc_ = RequestBody.create(MediaType.parse("multipart/form-data"), tysmc);
        RequestBody sourceTypeCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody sqrbmbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), bmbm);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                sdthdGetDetail(spbm_, sqrdwbm_, sqrdwmc_, sourceTypeCode_, sqrbmbm_);
    }
    /**
     * jhzl travels in the body named name_, placed between cfdm_ and jhdwbm_; the bodies must
     * follow ptrkdGetList's declared parameter order, since they are matched by position and not
     * by name.
     */
    @Override
    public Observable<MatchListBean> getPtrkdPageList(String page, String pageSize, String pageCode, String orgUnitCode, String status,
                                                     String sqrbm, String sqdh, String cfdm, String spbm, String jhzl, String jhdwbm,
                                                      String categoryType, String sfkt) {
        // Page and pageSize arrive as strings here, so the caller formats any numbers, for example
        // page 1 passed as "1".
        RequestBody page_ = RequestBody.create(MediaType.parse("multipart/form-data"), page);
        RequestBody pageSize_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        RequestBody pageCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), pageCode);
        RequestBody orgUnitCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), orgUnitCode);
        RequestBody status_ = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody sqrbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), sqrbm);
        RequestBody sqdh_ = RequestBody.create(MediaType.parse("multipart/form-data"), sqdh);
        RequestBody cfdm_ = RequestBody.create(MediaType.parse("multipart/form-data"), cfdm);
        RequestBody.create(MediaType.parse("multipart/form-data"), spbm);
        RequestBody name_ = RequestBody.create(MediaType.parse("multipart/form-data"), jhzl);
        RequestBody jhdwbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), jhdwbm);
        RequestBody categoryType_ = RequestBody.create(MediaType.parse("multipart/form-data"), categoryType);
        RequestBody sfkt_ = RequestBody.create(MediaType.parse("multipart/form-data"), sfkt);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                ptrkdGetList(page_, pageSize_, pageCode_, orgUnitCode_, status_, sqrbm_, sqdh_, cfdm_, name_,
                        jhdwbm_, categoryType_, sfkt_);
    }
    /**
     * Same five-part layout as getPttzdDetail, with the code again in spbm_, but sent to
     * ptrkdGetDetail.
     */
    @Override
    public Observable<WholesaleDetailBean> getPtrkdDetail(String code,String jhdw,String tysmc,String bmbm) {
        RequestBody spbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody sqrdwbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), jhdw);
        RequestBody sqrdwmc_ = RequestBody.create(MediaType.parse("multipart/form-data"), tysmc);
        RequestBody sourceTypeCode_ = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody sqrbmbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), bmbm);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                ptrkdGetDetail(spbm_, sqrdwbm_, sqrdwmc_, sourceTypeCode_, sqrbmbm_);
    }
    /**
     * Sends list as one text part to ptrkdDelete; any combining of several entries into that
     * string happens before this call.
     */
    @Override
    public Observable<FormNullEntity> deletePtrkd(String list) {
        RequestBody list_ = RequestBody.create(MediaType.parse("multipart/form-data"), list);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ptrkdDelete(list_);
    }

    /**
     * A code plus JSON as in updateDetail; the response comes back from ptrkdSave as a
     * WholesaleSaveBean.
     */
    @Override
    public Observable<WholesaleSaveBean> savePtrkd(String code, String requstJson) {
        RequestBody code_ = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody requstJson_ = RequestBody.create(MediaType.parse("multipart/form-data"), requstJson);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ptrkdSave(code_, requstJson_);
    }
    /**
     * Bodies are built in a different order from the passing order; ptrkdAccept receives id,
     * sqrdwmc and sqrbmbm in that sequence.
     */
    @Override
    public Observable<FormNullEntity> acceptPtrkd(String id, String sqrdwmc, String sqrbmbm) {
        RequestBody sqrdwmc_ = RequestBody.create(MediaType.parse("multipart/form-data"), sqrdwmc);
        RequestBody id_ = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody sqrbmbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), sqrbmbm);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ptrkdAccept(id_, sqrdwmc_, sqrbmbm_);
    }
    /**
     * Same three parts and passing order as acceptPtrkd; the two methods differ only in calling
     * ptrkdSend.
     */
    @Override
    public Observable<FormNullEntity> sendPtrkd(String id, String sqrdwmc, String sqrbmbm) {
        RequestBody sqrdwmc_ = RequestBody.create(MediaType.parse("multipart/form-data"), sqrdwmc);
        RequestBody id_ = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody sqrbmbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), sqrbmbm);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ptrkdSend(id_, sqrdwmc_, sqrbmbm_);
    }

    /**
     * Mirrors the purchase model's price query: jhdwbm goes in notOrder_, categoryType is the
     * fixed "xz", comCode comes from UserManager, and sourceType "APP" is the last argument. Since
     * page and pageSize are strings, appending "" only changes a null into the text "null".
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
     * Uses RetrofitManager rather than the SY service and passes the stored token and tenant id as
     * plain arguments, together with listType, the int paging values, queryWord and isKey.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String listType, int pageIndex, int pageSize, String queryWord, boolean isKey) {
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(),listType,pageIndex,pageSize,queryWord,isKey);
    }
    /**
     * Same service and credentials as getCommonFilter, returning the display-name entries for
     * listType.
     */
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String listType) {
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(),listType);
    }


    /**
     * Takes the ckbm string as the only part and calls phckdGetCk, yielding a
     * MatchWarehouseInfoBean, unlike the purchase model, which sends a session code and gets a
     * MatchWarehouseBean.
     */
    @Override
    public Observable<MatchWarehouseInfoBean> getWarehouseInfo(String ckbm) {
        RequestBody ckbm_ = RequestBody.create(MediaType.parse("multipart/form-data"), ckbm);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phckdGetCk(ckbm_);
    }
}
