/*
 * Gives the IKctzContract screens their network calls. Each method turns its arguments into
 * multipart/form-data parts and hands them, in a fixed positional order, to the service behind
 * OtherRetrofitManager at ApiConstants.SYBaseUrl, returning that service's Observable untouched.
 * getCommonFilter and getDisplayNames instead use RetrofitManager's default instance with plain
 * arguments. getPosCommonFilter sends the same filter inputs as parts to the SYBaseUrl service,
 * together with the token and tenant id. The list, detail, save, update, accept, revoke and delete
 * calls name kctz endpoints, while getGoodsDetailList and getGoodPriceList2 are the same service
 * methods HdckdModel calls. No fields are kept, so calls share no state and need no set order.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IKctzContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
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
 * The class is stateless. Every request reads the current user's code, token and tenant id from
 * UserManager at the moment it is built.
 */
public class KctzModel extends BaseModel implements IKctzContract.Model {

    /**
     * Builds the same fifteen-slot request as HdckdModel.getGoodsDetailList, and the slots follow
     * the argument order of the service call rather than the local names. The slots are:
     * pageNumber first, pageSize second, goodPropertyType, goodName, bookMarkType, channelCode,
     * then "APP" seventh and the user code eighth. After those come startDate through actionType
     * in ninth to fourteenth place, and goodPropertyType again fifteenth.
     */
    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNumber, int pageSize,
                                                              String goodPropertyType,
                                                              String goodName, String bookMarkType, String channelCode, String startDate, String endDate,
                                                              String categoryId,
                                                              String tradeMarkCode,
                                                              String supplierCode,
                                                              String actionType) {

        // int paging values become decimal text, so pageNumber 1 and pageSize 30 send "1" and
        // "30".
        RequestBody bodyPageSize = RequestBody.create(MediaType.parse("multipart/form-data"), pageNumber + "");
        RequestBody bodyPageNumber = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody bodygoodPropertyType = RequestBody.create(MediaType.parse("multipart/form-data"), goodPropertyType);
        RequestBody bodygoodName = RequestBody.create(MediaType.parse("multipart/form-data"), goodName);
        RequestBody bodybookMarkType = RequestBody.create(MediaType.parse("multipart/form-data"), bookMarkType);
        RequestBody bodychannelCode = RequestBody.create(MediaType.parse("multipart/form-data"), channelCode);
        RequestBody bodydateBegin = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // Read at call time, so a request built after the user changes carries the new user code.
        RequestBody bodysalesUserCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody bodycategoryId = RequestBody.create(MediaType.parse("multipart/form-data"), startDate);
        RequestBody bodytradeMarkCode = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody bodysupplierCode = RequestBody.create(MediaType.parse("multipart/form-data"), categoryId);
        RequestBody bodyactionType = RequestBody.create(MediaType.parse("multipart/form-data"), tradeMarkCode);
        RequestBody bodygoodCode = RequestBody.create(MediaType.parse("multipart/form-data"), supplierCode);
        RequestBody bodyUserTypeCode = RequestBody.create(MediaType.parse("multipart/form-data"), actionType);
        // Repeats goodPropertyType as the last slot, matching the third.
        RequestBody actionError = RequestBody.create(MediaType.parse("multipart/form-data"), goodPropertyType);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                getGoodsDetailList(bodyPageSize, bodyPageNumber, bodygoodPropertyType,
                        bodygoodName, bodybookMarkType, bodychannelCode, bodydateBegin, bodysalesUserCode,
                        bodycategoryId, bodytradeMarkCode, bodysupplierCode, bodyactionType, bodygoodCode,
                        bodyUserTypeCode, actionError);
    }

    /**
     * Sends keyword as a single part to getKehuInfo and reads a WholesaleInfoBean.
     */
    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String keyword) {
        RequestBody keywordBody = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getKehuInfo(keywordBody);
    }

    /**
     * Takes nine filters and sends eight parts to kctzGetList. They keep the argument order except
     * that actualArrivalDate follows statusList directly at the end. No paging parts are sent.
     */
    @Override
    public Observable<MatchListBean> getCkpdPageList(String customerCode,
                                                     String documentCodeSearch,
                                                     String salesChannelCode,
                                                     String managerCode,
                                                     String creator,
                                                     String customerCodeSearch,
                                                     String statusList,
                                                     String confirmationStatus,
                                                     String actualArrivalDate) {
        RequestBody customerCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), customerCode);
        RequestBody documentCodeSearchBody = RequestBody.create(MediaType.parse("multipart/form-data"), documentCodeSearch);
        RequestBody salesChannelCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), salesChannelCode);
        RequestBody managerCodeDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), managerCode);
        RequestBody creatorBody = RequestBody.create(MediaType.parse("multipart/form-data"), creator);
        RequestBody customerCodeSearchBody = RequestBody.create(MediaType.parse("multipart/form-data"), customerCodeSearch);
        RequestBody statusListBody = RequestBody.create(MediaType.parse("multipart/form-data"), statusList);
        // built but not sent to the service
        RequestBody.create(MediaType.parse("multipart/form-data"), confirmationStatus);
        RequestBody actualArrivalDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), actualArrivalDate);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                kctzGetList(customerCodeBody, documentCodeSearchBody, salesChannelCodeBody, managerCodeDateBody, creatorBody,
                        customerCodeSearchBody, statusListBody, actualArrivalDateBody);
    }

    /**
     * The first eight slots match getCkpdPageList one for one, with deductionCode added as a
     * ninth. The request goes to kctzGetList2 instead of kctzGetList.
     */
    @Override
    public Observable<MatchListBean> getCkpdPageList2(String customerCode,
                                                      String documentCodeSearch,
                                                      String salesChannelCode,
                                                      String managerCode,
                                                      String creator,
                                                      String customerCodeSearch,
                                                      String statusList,
                                                      String confirmationStatus,
                                                      String actualArrivalDate,
                                                      String deductionCode) {
        RequestBody customerCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), customerCode);
        RequestBody documentCodeSearchBody = RequestBody.create(MediaType.parse("multipart/form-data"), documentCodeSearch);
        RequestBody salesChannelCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), salesChannelCode);
        RequestBody managerCodeDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), managerCode);
        RequestBody creatorBody = RequestBody.create(MediaType.parse("multipart/form-data"), creator);
        RequestBody customerCodeSearchBody = RequestBody.create(MediaType.parse("multipart/form-data"), customerCodeSearch);
        RequestBody statusListBody = RequestBody.create(MediaType.parse("multipart/form-data"), statusList);
        // built but not sent to the service
        RequestBody.create(MediaType.parse("multipart/form-data"), confirmationStatus);
        RequestBody actualArrivalDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), actualArrivalDate);
        // deductionCode is the only part this variant adds, placed last after actualArrivalDate.
        RequestBody deductionCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), deductionCode);

        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                kctzGetList2(customerCodeBody, documentCodeSearchBody, salesChannelCodeBody, managerCodeDateBody, creatorBody,
                        customerCodeSearchBody, statusListBody, actualArrivalDateBody, deductionCodeBody);
    }

    /**
     * kctzGetDetail receives billType, billCode, inquiryClient, the fixed "APP" and remark, in
     * that order. This is the same five-slot shape that getHdckDetail sends to its own endpoint.
     */
    @Override
    public Observable<WholesaleDetailBean> getCkpdDetail(String billType, String billCode, String inquiryClient, String remark) {

        RequestBody billTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billType);

        RequestBody billCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billCode);

        RequestBody inquiryClientBody = RequestBody.create(MediaType.parse("multipart/form-data"), inquiryClient);
        RequestBody appBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody remarkDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                kctzGetDetail(billTypeBody, billCodeBody, inquiryClientBody, appBody, remarkDateBody);
    }

    /**
     * Deletion is keyed by billCode alone, sent as the only part to kctzDelete.
     */
    @Override
    public Observable<FormNullEntity> deleteCkpd(String billCode) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), billCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().kctzDelete(body);
    }

    /**
     * Posts data and billType to kctzSave and reads the reply as WholesaleSaveBean. The content of
     * data is whatever string the caller built.
     */
    @Override
    public Observable<WholesaleSaveBean> saveCkpd(String data, String billType) {
        RequestBody dataBody = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        RequestBody billTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billType);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().kctzSave(dataBody, billTypeBody);
    }

    /**
     * Sends the same two parts to the same kctzUpdate endpoint as updateDetail further down, so as
     * written the two methods produce identical requests.
     */
    @Override
    public Observable<FormNullEntity> updateDocment(String data, String billType) {
        RequestBody dataBody = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        RequestBody billTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billType);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().kctzUpdate(dataBody, billTypeBody);
    }

    /**
     * The documentCode body is built first, but kctzAccept receives billType, documentCode,
     * inquiryClient in that order.
     */
    @Override
    public Observable<FormNullEntity> acceptCkpd(String billType, String documentCode, String inquiryClient) {
        RequestBody billCodeDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), documentCode);
        RequestBody billTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billType);
        RequestBody inquiryClientBody = RequestBody.create(MediaType.parse("multipart/form-data"), inquiryClient);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                kctzAccept(billTypeBody, billCodeDateBody, inquiryClientBody);
    }

    /**
     * Uses the same slot order as acceptCkpd, posted to kctzRevoke. The local billCodeBody here
     * holds documentCode.
     */
    @Override
    public Observable<FormNullEntity> revokeCkpd(String billType, String documentCode, String inquiryClient) {
        RequestBody billCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), documentCode);
        RequestBody billTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billType);
        RequestBody inquiryClientBody = RequestBody.create(MediaType.parse("multipart/form-data"), inquiryClient);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                kctzRevoke(billTypeBody, billCodeBody, inquiryClientBody);
    }

    /**
     * Same fifteen-part request as HdckdModel.getGoodPriceList. The paging strings pass through +
     * "" unchanged, except that null turns into the text "null".
     */
    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageNumber, String pageSize,
                                                              String categoryId,
                                                              String goodPropertyType, String goodCode,
                                                              String goodName, String tradeMarkCode,
                                                              String categoryType, String typeCode, String manufactureCode) {
        RequestBody bodyPageSize = RequestBody.create(MediaType.parse("multipart/form-data"), pageNumber + "");
        RequestBody bodyPageNumber = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody categoryIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), categoryId);
        RequestBody goodPropertyTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), goodPropertyType);
        RequestBody salesUserCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // Slots six to eight are fixed: "xz", then one empty-text body used twice.
        RequestBody xzBody = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody emptyBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody goodCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), goodCode);
        RequestBody goodNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), goodName);
        RequestBody tradeMarkCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), tradeMarkCode);
        RequestBody categoryTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), categoryType);
        RequestBody typeCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), typeCode);
        RequestBody manufactureCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), manufactureCode);
        // The constant "APP" is the final slot, after manufactureCode.
        RequestBody inquiryClientBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                getGoodPriceList2(bodyPageSize, bodyPageNumber, categoryIdBody, goodPropertyTypeBody, salesUserCodeBody,
                        xzBody, emptyBody, emptyBody, goodCodeBody, goodNameBody, tradeMarkCodeBody,
                        categoryTypeBody, typeCodeBody, manufactureCodeBody, inquiryClientBody);
    }

    /**
     * Identical to updateDocment: data and billType go to kctzUpdate and the reply is a
     * FormNullEntity.
     */
    @Override
    public Observable<FormNullEntity> updateDetail(String data, String billType) {
        RequestBody dataBody = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        RequestBody billTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billType);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().kctzUpdate(dataBody, billTypeBody);
    }

    /**
     * Uses RetrofitManager's default instance with plain arguments, and the token and tenant id
     * are read from UserManager per call. Compare getPosCommonFilter, which sends the same inputs
     * as multipart parts to the SYBaseUrl service.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String keyword, int page, int perPage, String fieldNames, boolean defaultFilter) {
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), keyword, page, perPage, fieldNames, defaultFilter);
    }

    /**
     * Same route as getCommonFilter, with keyword as the only caller input. It returns a list of
     * DisplayNameEntity.
     */
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String keyword) {
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(), keyword);
    }

    /**
     * Sends keyword as a single part to getWarehouseInfo and reads a MatchWarehouseBean.
     */
    @Override
    public Observable<MatchWarehouseBean> getWarehouseInfo(String keyword) {
        RequestBody keywordBody = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getWarehouseInfo(keywordBody);
    }

    /**
     * Sends to getPosFilter on the SYBaseUrl service. The token and tenant id stay plain
     * arguments, while keyword, page, perPage, fieldNames and defaultFilter become five parts in
     * that order.
     */
    @Override
    public Observable<CommonFilterEntity> getPosCommonFilter(String keyword, int page, int perPage, String fieldNames, boolean defaultFilter) {
        RequestBody keywordBody = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        // Despite their names, these two bodies carry page and perPage as decimal text, so page 3
        // with perPage 20 sends "3" and "20".
        RequestBody billTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), page + "");
        RequestBody billCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), perPage + "");
        RequestBody inquiryClientBody = RequestBody.create(MediaType.parse("multipart/form-data"), fieldNames);
        // defaultFilter goes out as "1" for true and "0" for false, not as the "true" or "false"
        // that Java's string conversion would produce.
        RequestBody remarkDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), defaultFilter ? "1" : "0");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getPosFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), keywordBody, billTypeBody, billCodeBody, inquiryClientBody, remarkDateBody);
    }
}
