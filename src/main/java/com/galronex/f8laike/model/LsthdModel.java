/*
 * Makes the data calls behind the ILsthdContract screens: listing, reading, saving, accepting,
 * recording and deleting lsthd records, plus goods, price, customer and member lookups. Most
 * methods turn their String or int arguments into multipart/form-data text parts. They pass those
 * parts by position to the OtherRetrofitManager service at ApiConstants.SYBaseUrl, so the order of
 * the arguments in each call decides which form field gets which value. getCommonFilter and
 * getDisplayNames instead use the default RetrofitManager with the token and tenant id from
 * UserManager. A new Observable is built on each call and returned for the presenter to subscribe
 * to.
 */
package com.galronex.f8laike.model;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.ILsthdContract;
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

/**
 * A null String handed to RequestBody.create fails while the part is built, before any Observable
 * exists, which is why getMemberList swaps nulls for empty strings.
 */
public class LsthdModel extends BaseModelLs implements ILsthdContract.Model {


    /**
     * The json argument is sent verbatim as one text part with no serialization here, so callers
     * must pass an already encoded string.
     */
    @Override
    public Observable<FormNullEntity> lsthdSaveJs(String id, String json) {
        RequestBody RequestBody_id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody RequestBody_json = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().lsthdSaveJs(RequestBody_id, RequestBody_json);
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int index,
                                                              int pageSize,
                                                              String search,
                                                              String goodsBrands,
                                                              String goodsTypes,
                                                              String sort,
                                                              String yMin,
                                                              String yMax,
                                                              String shopId,
                                                              String yXsMin,
                                                              String from,
                                                              String skuCode) {

        // The int paging values become text by concatenation; for example, index 2 and pageSize 20
        // are sent as the parts "2" and "20".
        RequestBody RequestBody_index = RequestBody.create(MediaType.parse("multipart/form-data"), index + "");
        RequestBody RequestBody_pageSize = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody RequestBody_search = RequestBody.create(MediaType.parse("multipart/form-data"), search);
        RequestBody RequestBody_goodsBrands = RequestBody.create(MediaType.parse("multipart/form-data"), goodsBrands);
        RequestBody RequestBody_goodsTypes = RequestBody.create(MediaType.parse("multipart/form-data"), goodsTypes);
        RequestBody RequestBody_sort = RequestBody.create(MediaType.parse("multipart/form-data"), sort);
        // The part built from "from" is the fixed value "APP"; the caller's from argument is sent
        // later, in the thirteenth slot.
        RequestBody RequestBody_from = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // The SY user code is read from UserManager at call time rather than passed in.
        RequestBody RequestBody_UserCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // From here, yMin, yMax, shopId, yXsMin, from and skuCode fill slots nine to fourteen, and
        // search is sent a second time as the fifteenth part.
        RequestBody RequestBody_sortType = RequestBody.create(MediaType.parse("multipart/form-data"), yMin);
        RequestBody RequestBody_goodsStatus = RequestBody.create(MediaType.parse("multipart/form-data"), yMax);
        RequestBody RequestBody_disStoreCode = RequestBody.create(MediaType.parse("multipart/form-data"), shopId);
        RequestBody RequestBody_disSupplier = RequestBody.create(MediaType.parse("multipart/form-data"), yXsMin);
        RequestBody RequestBody_disCustom = RequestBody.create(MediaType.parse("multipart/form-data"), from);
        RequestBody RequestBody_disOrder = RequestBody.create(MediaType.parse("multipart/form-data"), skuCode);
        RequestBody RequestBody_disType = RequestBody.create(MediaType.parse("multipart/form-data"), search);


        // Fifteen parts go in this exact order, and the service interface names the fields, so
        // reordering arguments here changes what the server receives.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetailList(
                RequestBody_index, RequestBody_pageSize, RequestBody_search,
                RequestBody_goodsBrands, RequestBody_goodsTypes, RequestBody_sort,
                 RequestBody_from, RequestBody_UserCode, RequestBody_sortType,
                RequestBody_goodsStatus, RequestBody_disStoreCode, RequestBody_disSupplier,
                RequestBody_disCustom, RequestBody_disOrder, RequestBody_disType);

    }

    /**
     * All arguments arrive as Strings, so paging values are sent exactly as given with no
     * conversion.
     */
    @Override
    public Observable<ChannelNoticeListBean> getLsthdPageList(String search, String index, String pageSize,
                                                              String sortType, String goodsStatus, String disStoreCode, String disSupplier,
                                                              String disCustom, String disOrder, String disType) {
        RequestBody RequestBody_search = RequestBody.create(MediaType.parse("multipart/form-data"), search);
        RequestBody RequestBody_index = RequestBody.create(MediaType.parse("multipart/form-data"), index);
        RequestBody RequestBody_pageSize = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        RequestBody RequestBody_sortType = RequestBody.create(MediaType.parse("multipart/form-data"), sortType);
        RequestBody RequestBody_goodsStatus = RequestBody.create(MediaType.parse("multipart/form-data"), goodsStatus);
        RequestBody RequestBody_disStoreCode = RequestBody.create(MediaType.parse("multipart/form-data"), disStoreCode);
        RequestBody RequestBody_disSupplier = RequestBody.create(MediaType.parse("multipart/form-data"), disSupplier);
        // The disCustom argument fills the eighth part, held locally as RequestBody_userCode.
        RequestBody RequestBody_userCode = RequestBody.create(MediaType.parse("multipart/form-data"), disCustom);
        // disOrder is built but not sent
        RequestBody.create(MediaType.parse("multipart/form-data"), disOrder);
        RequestBody RequestBody_disType = RequestBody.create(MediaType.parse("multipart/form-data"), disType);

        // Nine parts are passed, ending with disType.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getLsthdPageList(RequestBody_search, RequestBody_index, RequestBody_pageSize,
                RequestBody_sortType, RequestBody_goodsStatus, RequestBody_disStoreCode, RequestBody_disSupplier,
                RequestBody_userCode, RequestBody_disType
        );

    }



    @Override
    public Observable<WholesaleDetailBean> getLsthdDetail(String tenantCode,
                                                                  String id,
                                                                  String userCode,
                                                                  String remark,
                                                                  String sysTenantCode,
                                                                  String sysUserCode) {
        // tenantCode and sysTenantCode are built but not sent
        RequestBody.create(MediaType.parse("multipart/form-data"), tenantCode);
        RequestBody RequestBody_id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody RequestBody_userCode = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody RequestBody_remark = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        RequestBody.create(MediaType.parse("multipart/form-data"), sysTenantCode);
        // The fourth part sent is the fixed text "APP" instead of a caller value.
        RequestBody RequestBody_SysTenantCode = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody RequestBody_sysUserCode = RequestBody.create(MediaType.parse("multipart/form-data"), sysUserCode);

        // Five parts are passed in the order id, userCode, remark, the fixed "APP", then
        // sysUserCode.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getLsthdDetail(
                RequestBody_id, RequestBody_userCode,
                RequestBody_remark, RequestBody_SysTenantCode, RequestBody_sysUserCode);

    }

    /**
     * Only the record id is sent, and the result comes back as a FormNullEntity.
     */
    @Override
    public Observable<FormNullEntity> lsthdDelete(String id) {
        RequestBody RequestBody_id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().lsthdDelete(RequestBody_id);

    }

    /**
     * Sends the same two text parts as lsthdSaveJs but through lsthdSave, returning a
     * WholesaleSaveBean instead of a FormNullEntity.
     */
    @Override
    public Observable<WholesaleSaveBean> lsthdSave(String id, String josn) {
        RequestBody RequestBody_id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody RequestBody_josn = RequestBody.create(MediaType.parse("multipart/form-data"), josn);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().lsthdSave(RequestBody_id, RequestBody_josn);

    }


    @Override
    public Observable<FormNullEntity> lsthdAccept(String acceptCode,
                                                  String id,
                                                  String remark) {
        // The first part sent carries acceptCode and the second carries id, whatever the local
        // variable names say; the service receives the three parts in that order.
        RequestBody RequestBody_id = RequestBody.create(MediaType.parse("multipart/form-data"), acceptCode);
        RequestBody RequestBody_acceptCode = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody RequestBody_remark = RequestBody.create(MediaType.parse("multipart/form-data"), remark);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().lsthdAccept(
                RequestBody_id, RequestBody_acceptCode, RequestBody_remark);

    }

    @Override
    public Observable<FormNullEntity> lsthdRecord(String acceptCode, String id, String remark) {
        // Builds the same three parts in the same order as lsthdAccept and differs only in the
        // service method called.
        RequestBody RequestBody_id = RequestBody.create(MediaType.parse("multipart/form-data"), acceptCode);
        RequestBody RequestBody_acceptCode = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody RequestBody_remark = RequestBody.create(MediaType.parse("multipart/form-data"), remark);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().lsthdRecord(
                RequestBody_id, RequestBody_acceptCode, RequestBody_remark);

    }


    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(
            String yMin,
            String yMax,
            String search,
            String goodsBrands,
            String goodsTypes,
            String sort,
            String skuCode,
            String orderBy,
            String orderDirection,
            String remark) {

        // Concatenating with an empty string makes a null yMin or yMax into the text "null"
        // instead of throwing, while the other caller arguments here would fail on null.
        RequestBody RequestBody_yMin = RequestBody.create(MediaType.parse("multipart/form-data"), yMin+"");
        RequestBody RequestBody_search = RequestBody.create(MediaType.parse("multipart/form-data"), yMax+"");
        // The values shift against their local names: search goes third, goodsBrands fourth and
        // the SY user code fifth, and goodsTypes, sort, skuCode, orderBy, orderDirection and
        // remark fill slots nine to fourteen.
        RequestBody RequestBody_goodsBrands = RequestBody.create(MediaType.parse("multipart/form-data"), search);
        RequestBody RequestBody_goodsTypes = RequestBody.create(MediaType.parse("multipart/form-data"), goodsBrands);
        RequestBody RequestBody_sort = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // The fixed values are "xz" in slot six, empty text in slots seven and eight, and "APP" in
        // the last slot.
        RequestBody RequestBody_range = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody RequestBody_UserCode = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody RequestBody_sortType = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody RequestBody_goodsStatus = RequestBody.create(MediaType.parse("multipart/form-data"), goodsTypes);
        RequestBody RequestBody_disStoreCode = RequestBody.create(MediaType.parse("multipart/form-data"), sort);
        RequestBody RequestBody_disSupplier = RequestBody.create(MediaType.parse("multipart/form-data"), skuCode);
        RequestBody RequestBody_disCustom = RequestBody.create(MediaType.parse("multipart/form-data"), orderBy);
        RequestBody RequestBody_disOrder = RequestBody.create(MediaType.parse("multipart/form-data"), orderDirection);
        RequestBody RequestBody_disType = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        RequestBody RequestBody_userType = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");

        // All fifteen parts go to getGoodPriceList2 in this order.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceList2(
                RequestBody_yMin, RequestBody_search, RequestBody_goodsBrands,
                RequestBody_goodsTypes, RequestBody_sort, RequestBody_range,
                RequestBody_UserCode, RequestBody_sortType, RequestBody_goodsStatus,
                RequestBody_disStoreCode, RequestBody_disSupplier, RequestBody_disCustom,
                RequestBody_disOrder, RequestBody_disType, RequestBody_userType);

    }

    @Override
    public Observable<FormNullEntity> updateDetail(
            String mi,
            String cps,
            String disOrderList) {
        // The three arguments are sent as text parts in the order mi, cps, disOrderList to the
        // service's lsthdSaveMi call.
        RequestBody RequestBody_mi = RequestBody.create(MediaType.parse("multipart/form-data"), mi);
        RequestBody RequestBody_cps = RequestBody.create(MediaType.parse("multipart/form-data"), cps);
        RequestBody RequestBody_disOrderList = RequestBody.create(MediaType.parse("multipart/form-data"), disOrderList);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().lsthdSaveMi(
                RequestBody_mi, RequestBody_cps, RequestBody_disOrderList);

    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String keys, int pageIndex, int pageSize, String select, boolean isOnly) {
        // Unlike the SY calls, pageIndex, pageSize and isOnly are passed as typed values beside
        // the token and tenant id, and the service interface decides how they are encoded.
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), keys, pageIndex, pageSize, select, isOnly);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String key) {
        // Same lookup as in LoginModel: the key is passed through with the current token and
        // tenant id.
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(), key);
    }

    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String tenantCode) {
        // tenantCode plus an empty string sends a null tenantCode as the text "null" rather than
        // throwing.
        RequestBody RequestBody_id = RequestBody.create(MediaType.parse("multipart/form-data"), tenantCode + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getKehuInfo(RequestBody_id);
    }

    @Override
    public Observable<LsMemberBean> getMemberList(String total, String index, String roles, String customCodes) {
        // total and index are already Strings, so the concatenation only turns a null into the
        // text "null".
        RequestBody RequestBody_total = RequestBody.create(MediaType.parse("multipart/form-data"), total + "");
        RequestBody RequestBody_index = RequestBody.create(MediaType.parse("multipart/form-data"), index + "");
        // A null customCodes or roles falls back to empty text so that RequestBody.create gets
        // content.
        RequestBody RequestBody_customCodes = RequestBody.create(MediaType.parse("multipart/form-data"), customCodes == null ? "" : customCodes);
        RequestBody RequestBody_roles = RequestBody.create(MediaType.parse("multipart/form-data"), roles == null ? "" : roles);
        RequestBody RequestBody_search = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody RequestBody_searchEmit = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody RequestBody_onHidden = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

        // Only total, index and customCodes are passed to getLsMemberList, in that order.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getLsMemberList(
                RequestBody_total, RequestBody_index, RequestBody_customCodes);

    }

}
