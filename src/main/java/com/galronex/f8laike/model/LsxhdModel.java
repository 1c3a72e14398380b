/*
 * Turns each request for these bill, goods, member and filter screens into one network call. Most
 * methods convert their string or number arguments into multipart/form-data text bodies and pass
 * them, in a fixed positional order, to the service obtained from OtherRetrofitManager for
 * ApiConstants.SYBaseUrl, returning that service's Observable as is. The common-filter and
 * display-name lookups go through RetrofitManager instead and send the logged-in user's token and
 * tenant id from UserManager as plain arguments. The class keeps no fields, so its calls share no
 * state beyond what UserManager holds and need no particular order among themselves.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.ILsxhdContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
import com.galronex.f8laike.entity.bean.LsMemberBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.retrofit.RetrofitManager;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LsxhdModel extends BaseModelLs implements ILsxhdContract.Model {

    @Override
    public Observable<FormNullEntity> lsxhdSaveJs(String code, String goodsItems) {

        // Both values go out unchanged as text parts, code first and then goodsItems, matching the
        // order the service method takes them in.
        RequestBody requestCode = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody requestGoodsItems = RequestBody.create(MediaType.parse("multipart/form-data"), goodsItems);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().lsxhdSaveJs(requestCode, requestGoodsItems);
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageindex, int pagesize, String keyword, String brandCode, String typeCode,
                                                              String colorCode, String sign, String size, String season, String goodStatus,
                                                              String billType, String source) {
        // The int paging values become decimal text through concatenation with an empty string;
        // for example, pageindex 3 is sent as "3".
        RequestBody requestPageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), pageindex + "");
        RequestBody requestPagesize = RequestBody.create(MediaType.parse("multipart/form-data"), pagesize + "");
        RequestBody requestKeyword = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody requestBrandCode = RequestBody.create(MediaType.parse("multipart/form-data"), brandCode);
        RequestBody requestTypeCode = RequestBody.create(MediaType.parse("multipart/form-data"), typeCode);
        RequestBody requestColorCode = RequestBody.create(MediaType.parse("multipart/form-data"), colorCode);
        // This part is always the literal "APP", whatever the source argument holds; the source
        // argument travels as its own separate part further down.
        RequestBody requestSource = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // The SY user code comes from UserManager at call time, so it reflects whoever is logged
        // in when the request is built.
        RequestBody requestsysUser = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody requestSign = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        RequestBody requestSize = RequestBody.create(MediaType.parse("multipart/form-data"), size);
        RequestBody requestSeason = RequestBody.create(MediaType.parse("multipart/form-data"), season);
        RequestBody requestGoodStatus = RequestBody.create(MediaType.parse("multipart/form-data"), goodStatus);
        RequestBody requestBillType = RequestBody.create(MediaType.parse("multipart/form-data"), billType);
        RequestBody requestSourceXiaoShou = RequestBody.create(MediaType.parse("multipart/form-data"), source);
        // keyword is encoded a second time and passed as the last argument, so the same search
        // text fills two of the service's parameters.
        RequestBody requestKeywordCopy = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        // Fifteen parts are passed positionally, so reordering them here changes which service
        // field receives each value.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().getGoodsDetailList(requestPageIndex, requestPagesize, requestKeyword, requestBrandCode, requestTypeCode, requestColorCode,
                        requestSource, requestsysUser, requestSign, requestSize, requestSeason, requestGoodStatus, requestBillType, requestSourceXiaoShou
                        , requestKeywordCopy);
    }

    @Override
    public Observable<ChannelNoticeListBean> getLsxhdPageList(String pageinex, String pagesize, String keyword, String begindate, String enddate, String storecode,
                                                              String billStatus, String source, String sorttype, String code) {
        // The paging values already arrive as strings and are sent exactly as given.
        RequestBody requestPageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), pageinex);
        RequestBody requestPagesize = RequestBody.create(MediaType.parse("multipart/form-data"), pagesize);
        RequestBody requestKeyword = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody requestBeginDate = RequestBody.create(MediaType.parse("multipart/form-data"), begindate);
        RequestBody requestEndDate = RequestBody.create(MediaType.parse("multipart/form-data"), enddate);
        RequestBody requestStoreCode = RequestBody.create(MediaType.parse("multipart/form-data"), storecode);
        RequestBody requestBillStatus = RequestBody.create(MediaType.parse("multipart/form-data"), billStatus);
        RequestBody requestSource = RequestBody.create(MediaType.parse("multipart/form-data"), source);

        RequestBody.create(MediaType.parse("multipart/form-data"), sorttype);
        RequestBody requestCode = RequestBody.create(MediaType.parse("multipart/form-data"), code);

        // Nine parts reach the service: page index, page size, keyword, begin date, end date,
        // store code, bill status, source and code.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().getLsxhdPageList(requestPageIndex, requestPagesize, requestKeyword, requestBeginDate,
                        requestEndDate, requestStoreCode, requestBillStatus, requestSource, requestCode);
    }

    @Override
    public Observable<WholesaleDetailBean> getLsxhdDetail(String code, String storeCode, String id, String type, String customerCode, String extro) {
        RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody requestStoreCode = RequestBody.create(MediaType.parse("multipart/form-data"), storeCode);
        RequestBody requestId = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody requestType = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody.create(MediaType.parse("multipart/form-data"), customerCode);
        // Source is fixed to "APP" here because this method takes no source argument.
        RequestBody requestSource = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody requestExtro = RequestBody.create(MediaType.parse("multipart/form-data"), extro);

        // Five parts are sent: store code, id, type, the fixed source and extro.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().getLsxhdDetail(requestStoreCode, requestId, requestType, requestSource, requestExtro);

    }

    @Override
    public Observable<FormNullEntity> lsxhdDelete(String billNo) {
        // The bill number is the only value this delete request carries.
        RequestBody requestId = RequestBody.create(MediaType.parse("multipart/form-data"), billNo);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().lsxhdDelete(requestId);
    }

    @Override
    public Observable<WholesaleSaveBean> lsxhdSave(String orderNo, String goodsItems) {
        // This has the same two-part shape as lsxhdSaveJs, but it is keyed by orderNo, calls a
        // different service method and reads the reply as WholesaleSaveBean rather than
        // FormNullEntity.
        RequestBody requestOrderNo = RequestBody.create(MediaType.parse("multipart/form-data"), orderNo);
        RequestBody requestGoodsItems = RequestBody.create(MediaType.parse("multipart/form-data"), goodsItems);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().lsxhdSave(requestOrderNo, requestGoodsItems);
    }

    @Override
    public Observable<FormNullEntity> lsxhdAccept(String orderNo, String billNo, String storeCode) {
        // The parts are built with billNo first but passed as orderNo, billNo, storeCode; only the
        // argument order in the service call decides which field each value fills.
        RequestBody requestBillNo = RequestBody.create(MediaType.parse("multipart/form-data"), billNo);
        RequestBody requestOrderNo = RequestBody.create(MediaType.parse("multipart/form-data"), orderNo);
        RequestBody requestStoreCode = RequestBody.create(MediaType.parse("multipart/form-data"), storeCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().lsxhdAccept(requestOrderNo, requestBillNo, requestStoreCode);
    }

    @Override
    public Observable<FormNullEntity> lsxhdRecord(String orderNo, String billNo, String storeCode) {
        // This uses the same three parts and argument order as lsxhdAccept, sent to the record
        // service method instead.
        RequestBody requestBillNo = RequestBody.create(MediaType.parse("multipart/form-data"), billNo);
        RequestBody requestOrderNo = RequestBody.create(MediaType.parse("multipart/form-data"), orderNo);
        RequestBody requestStoreCode = RequestBody.create(MediaType.parse("multipart/form-data"), storeCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().lsxhdRecord(requestOrderNo, requestBillNo, requestStoreCode);
    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageInex, String pageSize, String code, String keyword, String brandCode, String typeCode, String supplierCode, String season, String gender, String size) {
        // pageInex and pageSize are already strings, so appending "" leaves them unchanged, except
        // that a null argument becomes the text "null".
        RequestBody requestPageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), pageInex + "");
        RequestBody requestPagesize = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody requestKeyword = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody requestBrandCode = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        // This part carries the logged-in SY user code from UserManager, not a caller argument.
        RequestBody requestTypeCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody requestColorCode = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        // One empty text part is reused for two consecutive service parameters below.
        RequestBody requestSource = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody requestBrand = RequestBody.create(MediaType.parse("multipart/form-data"), brandCode);
        RequestBody requestType = RequestBody.create(MediaType.parse("multipart/form-data"), typeCode);
        RequestBody requestSupplier = RequestBody.create(MediaType.parse("multipart/form-data"), supplierCode);
        RequestBody requestSeason = RequestBody.create(MediaType.parse("multipart/form-data"), season);
        RequestBody requestGender = RequestBody.create(MediaType.parse("multipart/form-data"), gender);
        RequestBody requestSize = RequestBody.create(MediaType.parse("multipart/form-data"), size);
        RequestBody requestApp = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");

        // Fifteen arguments go out: page index, page size, code, keyword, SY user code, the fixed
        // "xz" and the empty part, then the empty part again, the brand, type, supplier, season,
        // gender and size filters, and finally "APP".
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().getGoodPriceList2(requestPageIndex, requestPagesize, requestKeyword, requestBrandCode, requestTypeCode, requestColorCode, requestSource,
                        requestSource,
                        requestBrand, requestType, requestSupplier, requestSeason, requestGender, requestSize, requestApp);

    }

    @Override
    public Observable<FormNullEntity> updateDetail(String code, String storeCode, String remarks) {
        // Code, store code and remarks are sent to the service's lsxhdSaveMi method, with no user
        // or tenant data added.
        RequestBody requestCode = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody requestStoreCode = RequestBody.create(MediaType.parse("multipart/form-data"), storeCode);
        RequestBody requestRemarks = RequestBody.create(MediaType.parse("multipart/form-data"), remarks);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().lsxhdSaveMi(requestCode, requestStoreCode, requestRemarks);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String filterType, int pageInex, int pageSize, String keyword, boolean order) {
        // Unlike the multipart calls, this one passes the token and tenant id first, followed by
        // the caller's filter type, paging, keyword and order flag as plain values.
        return RetrofitManager.getInstance().getService()
                .getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), filterType, pageInex, pageSize, keyword, order);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String displayNameType) {
        // The same token and tenant id prefix is used here, followed by the display-name type.
        return RetrofitManager.getInstance().getService()
                .getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(), displayNameType);
    }

    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String sysUserCode) {
        // Appending "" leaves a string unchanged, but a null sysUserCode would be sent as the text
        // "null" rather than as an empty part.
        RequestBody requestSysUserCode = RequestBody.create(MediaType.parse("multipart/form-data"), sysUserCode + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().getKehuInfo(requestSysUserCode);
    }

    @Override
    public Observable<LsMemberBean> getMemberList(String pageInex, String pageSize, String keyword, String birthTerm) {
        RequestBody requestPageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), pageInex + "");
        RequestBody requestPagesize = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        // A null birth term is replaced with an empty string, so this part always has content.
        RequestBody requestBirthTerm = RequestBody.create(MediaType.parse("multipart/form-data"), birthTerm == null ? "" : birthTerm);
        RequestBody.create(MediaType.parse("multipart/form-data"), keyword == null ? "" : keyword);
        RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody.create(MediaType.parse("multipart/form-data"), "1");

        // Only page index, page size and birth term are passed to the member-list service.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService().getLsMemberList(requestPageIndex, requestPagesize, requestBirthTerm);
    }
}
