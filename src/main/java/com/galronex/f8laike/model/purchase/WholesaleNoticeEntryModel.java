/*
 * Builds the remote calls for a wholesale notice entry flow. Each method turns its string
 * arguments into multipart/form-data RequestBody parts and passes them, in a fixed position order,
 * to one Retrofit service method. It then returns that call's RxJava Observable without
 * subscribing to it. Most calls go to the service that OtherRetrofitManager builds for
 * ApiConstants.SYBaseUrl. getCommonFilter and getDisplayNames instead use RetrofitManager's
 * default service, with the stored token and tenant id. The class keeps no state of its own; some
 * requests add fixed values or the current user code read from UserManager at call time.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IWholesaleNoticeEntryContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleExecutBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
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
 * Stateless implementation of the contract's Model side, so one instance can serve any number of
 * calls. Every SY-side method builds its parts with RequestBody.create(MediaType, String), which
 * encodes the string to bytes. A null argument there therefore fails while the request is being
 * built, before anything is sent, unless the method first concatenates it with "".
 */
public class WholesaleNoticeEntryModel extends BaseModel implements IWholesaleNoticeEntryContract.Model {
    /**
     * Sends the edited content JSON with the user code to updateFtsnd. The JSON is passed through
     * as text, so the caller must serialize it first.
     */
    @Override
    public Observable<FormNullEntity> updateDetail(String userCode, String contentJson) {
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody contentJsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), contentJson);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updateFtsnd(userCodeBody, contentJsonBody);

    }

    /**
     * Fetches wholesale detail for wid and costSn. The method adds a fixed "APP" value as the
     * fourth part, between costSn and isView, to match the position order of pfddGetDetail.
     */
    @Override
    public Observable<WholesaleDetailBean> getPhddDetail(String userCode, String wid, String costSn, String isView) {
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody widBody = RequestBody.create(MediaType.parse("multipart/form-data"), wid);
        RequestBody costSnBody = RequestBody.create(MediaType.parse("multipart/form-data"), costSn);
        RequestBody createByBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody isViewBody = RequestBody.create(MediaType.parse("multipart/form-data"), isView);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().pfddGetDetail(userCodeBody,
                widBody, costSnBody, createByBody, isViewBody);
    }

    /**
     * Requests one page of goods with the given filters. The two int paging values are turned into
     * text here. All other filters must be non-null strings, because each one becomes its own
     * part.
     */
    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNo, int pageSize, String userCode, String goodsCode, String goodsName,
                                                              String filterType, String brand, String category, String cangKu, String level, String jingliao, String caigou) {
        // Concatenating with "" gives the decimal text, so pageNo 3 and pageSize 20 are sent as
        // "3" and "20".
        RequestBody pageNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo + "");
        RequestBody pageSizeBody = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody goodsCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), goodsCode);
        RequestBody goodsNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), goodsName);
        RequestBody filterTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), filterType);
        RequestBody createByBody22 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // This part comes from UserManager.getSYUserCode() at call time, not from the userCode
        // argument. It can differ from userCode when the caller passes another code.
        RequestBody userSnBody = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody brandBody = RequestBody.create(MediaType.parse("multipart/form-data"), brand);
        RequestBody categoryBody = RequestBody.create(MediaType.parse("multipart/form-data"), category);
        RequestBody cangKuBody = RequestBody.create(MediaType.parse("multipart/form-data"), cangKu);
        RequestBody levelBody = RequestBody.create(MediaType.parse("multipart/form-data"), level);
        RequestBody jingliaoBody = RequestBody.create(MediaType.parse("multipart/form-data"), jingliao);
        RequestBody caigouBody = RequestBody.create(MediaType.parse("multipart/form-data"), caigou);
        // A second body with the same userCode is built because the service takes it again as its
        // last parameter. Removing it would shift every later argument out of place.
        RequestBody userCodeBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodsDetailList(pageNoBody, pageSizeBody, userCodeBody,
                goodsCodeBody, goodsNameBody, filterTypeBody, createByBody22,
                userSnBody, brandBody, categoryBody, cangKuBody, levelBody, jingliaoBody, caigouBody, userCodeBody2);
    }

    /**
     * Lists wholesale notices with the given filters and paging. Paging arrives here already as
     * strings and is sent as given. Twelve parts are passed, because lineName is not part of the
     * service call.
     */
    @Override
    public Observable<PurchaseWholesaleEntity> getSpthdPageList(String userCode, String channelId, String customer, String pfywy, String state,
                                                                String startDate, String endDate, String costSn, String lineName, String priceBegin,
                                                                String priceEnd, String pageNo, String pageSize) {
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody channelIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), channelId);
        RequestBody customerBody = RequestBody.create(MediaType.parse("multipart/form-data"), customer);
        RequestBody pfywyBody = RequestBody.create(MediaType.parse("multipart/form-data"), pfywy);
        RequestBody stateBody = RequestBody.create(MediaType.parse("multipart/form-data"), state);
        RequestBody startDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), startDate);
        RequestBody endDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody costSnBody = RequestBody.create(MediaType.parse("multipart/form-data"), costSn);
        // Built but not sent with the request
        RequestBody.create(MediaType.parse("multipart/form-data"), lineName);
        // The price range bounds are sent as the caller's text, with no numeric check or ordering
        // check on this side.
        RequestBody priceBeginBody = RequestBody.create(MediaType.parse("multipart/form-data"), priceBegin);
        RequestBody priceEndBody = RequestBody.create(MediaType.parse("multipart/form-data"), priceEnd);
        RequestBody pageNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo);
        RequestBody pageSizeBody = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ftsndGetList(userCodeBody,
                channelIdBody, customerBody, pfywyBody, stateBody, startDateBody, endDateBody, costSnBody,
                priceBeginBody, priceEndBody, pageNoBody, pageSizeBody);
    }

    /**
     * Loads one notice's detail by costSn and orderSn. The fixed "APP" part sits between
     * itemNumber and type, so those two caller values must not be swapped around it.
     */
    @Override
    public Observable<WholesaleDetailBean> getSpthdDetail(String userCode, String costSn, String orderSn, String isView, String itemNumber, String type) {
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody costSnBody = RequestBody.create(MediaType.parse("multipart/form-data"), costSn);
        RequestBody orderSnBody = RequestBody.create(MediaType.parse("multipart/form-data"), orderSn);
        RequestBody isViewBody = RequestBody.create(MediaType.parse("multipart/form-data"), isView);
        RequestBody itemNumberBody = RequestBody.create(MediaType.parse("multipart/form-data"), itemNumber);
        RequestBody myTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ftsndGetDetail(userCodeBody,
                costSnBody, orderSnBody, isViewBody, itemNumberBody, myTypeBody, typeBody);
    }

    /**
     * Deletes by sending only the user code. No notice id is sent in this request.
     */
    @Override
    public Observable<FormNullEntity> deleteSpthd(String userCode) {
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().deleteFtsnd(userCodeBody);
    }

    /**
     * Asks the server to refresh goods prices for a customer.
     */
    @Override
    public Observable<FormNullEntity> refreshGoodsPrice(String userCode, String customerCode) {
        // The customer body is created first, but refreshGoodsPrice receives the user code first.
        // The argument order in the return line is the one that decides placement.
        RequestBody customerCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), customerCode);
        RequestBody userSnBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().refreshGoodsPrice(userSnBody, customerCodeBody);
    }

    /**
     * Saves through saveSpthdApp using the same two-part shape as saveWholesale; only the service
     * endpoint differs.
     */
    @Override
    public Observable<WholesaleSaveBean> saveSpthdApp(String userCode, String contentJson) {
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody contentJsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), contentJson);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().saveSpthdApp(userCodeBody,contentJsonBody);
    }

    /**
     * Saves the wholesale content JSON through ftsndSave and maps the response into a
     * WholesaleSaveBean.
     */
    @Override
    public Observable<WholesaleSaveBean> saveWholesale(String userCode, String contentJson) {
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody contentJsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), contentJson);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ftsndSave(userCodeBody, contentJsonBody);
    }

    /**
     * Executes through ftsndExecut with the user code as the only part.
     */
    @Override
    public Observable<WholesaleExecutBean> executeSpthd(String userCode) {
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ftsndExecut(userCodeBody);
    }

    /**
     * Cancels with a reason. userSn is built first but passed second; ftsndCancel gets userCode,
     * userSn, reson in that order.
     */
    @Override
    public Observable<FormNullEntity> pftzCancel(String userCode, String userSn, String reson) {
        RequestBody userSnBody = RequestBody.create(MediaType.parse("multipart/form-data"), userSn);
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody resonBody = RequestBody.create(MediaType.parse("multipart/form-data"), reson);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ftsndCancel(userCodeBody,
                userSnBody, resonBody);
    }

    /**
     * Accepts with a purchase price and the sygx value, both passed as the caller's text. The
     * service gets userCode before userSn, the reverse of the build order below.
     */
    @Override
    public Observable<FormNullEntity> pftzAccept(String userCode, String userSn, String caigouPrice, String sygx) {
        RequestBody userSnBody = RequestBody.create(MediaType.parse("multipart/form-data"), userSn);
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody caigouPriceBody = RequestBody.create(MediaType.parse("multipart/form-data"), caigouPrice);
        RequestBody sygxBody = RequestBody.create(MediaType.parse("multipart/form-data"), sygx);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().ftsndAccept(userCodeBody,
                userSnBody, caigouPriceBody, sygxBody);
    }

    /**
     * Looks up supply-side entries by number and name. The three parts are sent in the same order
     * as the method's parameters.
     */
    @Override
    public Observable<RejectedTypeEntity> getGongHuosShangList(String userCode, String gongyingshangBh, String gonghuoshangMc) {
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody gongyingshangBhBody = RequestBody.create(MediaType.parse("multipart/form-data"), gongyingshangBh);
        RequestBody gonghuoshangMcBody = RequestBody.create(MediaType.parse("multipart/form-data"), gonghuoshangMc);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGongHuosShangList(userCodeBody, gongyingshangBhBody, gonghuoshangMcBody);
    }

    /**
     * Requests a page of goods price entries. Unlike getGoodsDetailList, the filter type here is
     * fixed in code and paging arrives as strings.
     */
    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageNo, String pageSize, String sellSn, String userCode, String customer, String itemName,
                                                              String brand, String category, String cangKu, String level) {

        // pageNo and pageSize are already strings. The + "" only changes a null into the text
        // "null", so a null page value is sent instead of failing during body creation.
        RequestBody pageNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), pageNo + "");
        RequestBody pageSizeBody = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody sellSnBody = RequestBody.create(MediaType.parse("multipart/form-data"), sellSn);
        RequestBody userCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        // The user sn comes from UserManager at call time, as in getGoodsDetailList, and sits
        // after the caller's userCode.
        RequestBody userSnBody = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // The filter type is hard-coded here rather than taken from a parameter, so callers cannot
        // change it through this method.
        RequestBody filterTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody attrCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody customerBody = RequestBody.create(MediaType.parse("multipart/form-data"), customer);
        RequestBody itemNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), itemName);
        RequestBody brandBody = RequestBody.create(MediaType.parse("multipart/form-data"), brand);
        RequestBody categoryBody = RequestBody.create(MediaType.parse("multipart/form-data"), category);
        RequestBody cangKuBody = RequestBody.create(MediaType.parse("multipart/form-data"), cangKu);
        RequestBody levelBody = RequestBody.create(MediaType.parse("multipart/form-data"), level);
        // The fixed "APP" part goes last, after level, matching the final parameter of
        // getGoodPriceList2.
        RequestBody equipment = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // The empty body fills two consecutive fields
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceList2(pageNoBody, pageSizeBody,
                sellSnBody, userCodeBody, userSnBody, filterTypeBody, attrCodeBody, attrCodeBody,
                customerBody, itemNameBody, brandBody, categoryBody, cangKuBody, levelBody, equipment);
    }

    /**
     * Uses the default RetrofitManager service instead of the SY one. The token and tenant id are
     * read from UserManager on each call, so a changed login is picked up on the next request.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String functionName, int pageNum, int pageSize, String keyword, boolean autoLoad) {
        String token = UserManager.getUserToken();
        String tenantId = UserManager.getUserxTenantId();
        // Arguments here are plain values, not multipart bodies; pageNum, pageSize and autoLoad
        // keep their Java types and are passed straight through.
        return RetrofitManager.getInstance().getService().getCommonFilter(token, tenantId, functionName, pageNum, pageSize, keyword, autoLoad);
    }

    /**
     * Fetches display names for a page code with the same token and tenant-id lookup as
     * getCommonFilter. The result is a list rather than a wrapper entity.
     */
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String pageCode) {
        String token = UserManager.getUserToken();
        String tenantId = UserManager.getUserxTenantId();
        return RetrofitManager.getInstance().getService().getDisplayNames(token, tenantId, pageCode);
    }

    /**
     * Fetches customer info by number.
     */
    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String keHuBh) {
        // Despite the body's name, it carries keHuBh. Prefixing "" turns a null number into the
        // text "null" instead of failing.
        RequestBody userSnBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + keHuBh);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getKehuInfo(userSnBody);
    }

    /**
     * Fetches channel info by number. It uses the same single-part pattern as getKehuInfo,
     * including the "" prefix that turns a null qudaoBh into "null".
     */
    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String qudaoBh) {
        RequestBody userSnBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + qudaoBh);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(userSnBody);

    }
}
