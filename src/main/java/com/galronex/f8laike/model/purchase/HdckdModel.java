/*
 * Turns each call of the IHdckdContract model into a request on the service reached through
 * OtherRetrofitManager at ApiConstants.SYBaseUrl, except getCommonFilter and getDisplayNames,
 * which go through RetrofitManager's default instance. Almost every method wraps each string
 * argument in its own RequestBody typed multipart/form-data. Where an endpoint expects fixed
 * values, the method adds literals such as "APP" or the current user's code from UserManager, then
 * returns the service's Observable unchanged. This class adds no threading, retry, mapping or
 * error handling. It keeps no fields, so calls share no state and the class enforces no order
 * between the list, detail, save, send, execute, cancel and delete calls.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IHdckdContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.HdckListBean;
import com.galronex.f8laike.entity.bean.HdckMainBean;
import com.galronex.f8laike.entity.bean.HdckTransferBean;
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
 * Every method fetches the manager instance and reads UserManager values afresh on each call. A
 * change in the current user therefore shows up in the next request built, not in ones already
 * returned.
 */
public class HdckdModel extends BaseModel implements IHdckdContract.Model {
    /**
     * Sends data untouched alongside billType to hdckSaveMi and yields a FormNullEntity, unlike
     * saveHdck, which posts the same two parts to hdckSave and reads a WholesaleSaveBean. Turning
     * a bill into the data string is left to the caller.
     */
    @Override
    public Observable<FormNullEntity> updateDetail(String data, String billType) {
        RequestBody dataBody = RequestBody.create(MediaType.parse("multipart/form-data"), data);

        RequestBody billTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billType);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().hdckSaveMi(dataBody, billTypeBody);


    }

    /**
     * Builds fifteen parts from twelve arguments plus fixed values. The service call matches them
     * by position, not by these local names, so read the argument list of getGoodsDetailList below
     * to see which value fills which slot.
     */
    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNumber, int pageSize,
                                                              String goodPropertyType,
                                                              String goodName, String bookMarkType, String channelCode, String startDate, String endDate,
                                                              String categoryId,
                                                              String tradeMarkCode,
                                                              String supplierCode,
                                                              String actionType) {

        // The first slot carries pageNumber and the second pageSize, each as decimal text. Page 2
        // with 20 rows sends "2" then "20", and a negative int would go out with its minus sign.
        RequestBody bodyPageSize = RequestBody.create(MediaType.parse("multipart/form-data"), pageNumber + "");
        RequestBody bodyPageNumber = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody bodygoodPropertyType = RequestBody.create(MediaType.parse("multipart/form-data"), goodPropertyType);
        RequestBody bodygoodName = RequestBody.create(MediaType.parse("multipart/form-data"), goodName);
        RequestBody bodybookMarkType = RequestBody.create(MediaType.parse("multipart/form-data"), bookMarkType);
        RequestBody bodychannelCode = RequestBody.create(MediaType.parse("multipart/form-data"), channelCode);
        // Slot seven is the constant "APP" and slot eight is the user code read from UserManager
        // at call time. Both sit between channelCode and the caller's dates.
        RequestBody bodydateBegin = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody bodysalesUserCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        // From here the caller's startDate, endDate, categoryId, tradeMarkCode, supplierCode and
        // actionType fill slots nine to fourteen, in that order.
        RequestBody bodycategoryId = RequestBody.create(MediaType.parse("multipart/form-data"), startDate);
        RequestBody bodytradeMarkCode = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody bodysupplierCode = RequestBody.create(MediaType.parse("multipart/form-data"), categoryId);
        RequestBody bodyactionType = RequestBody.create(MediaType.parse("multipart/form-data"), tradeMarkCode);
        RequestBody bodygoodCode = RequestBody.create(MediaType.parse("multipart/form-data"), supplierCode);
        RequestBody bodyUserTypeCode = RequestBody.create(MediaType.parse("multipart/form-data"), actionType);
        // goodPropertyType goes out a second time as the fifteenth slot, so the third and the last
        // part always hold the same text.
        RequestBody actionError = RequestBody.create(MediaType.parse("multipart/form-data"), goodPropertyType);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                getGoodsDetailList(bodyPageSize, bodyPageNumber, bodygoodPropertyType,
                        bodygoodName, bodybookMarkType, bodychannelCode, bodydateBegin, bodysalesUserCode,
                        bodycategoryId, bodytradeMarkCode, bodysupplierCode, bodyactionType, bodygoodCode,
                        bodyUserTypeCode, actionError);
    }


    /**
     * Sends type and keyword as two parts to getQudaoZz and reads the reply as HdckTransferBean.
     * getQudaoInfo below sends keyword alone to a different endpoint and reads a
     * WholesaleChannelBean.
     */
    @Override
    public Observable<HdckTransferBean> getQudaoInfoZz(String type, String keyword) {
        RequestBody typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody keywordBody = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoZz(typeBody, keywordBody);
    }

    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String keyword) {
        RequestBody keywordBody = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getQudaoInfo(keywordBody);
    }

    /**
     * Takes twelve filter strings and passes ten parts to hdckGetList, in this order: orderNum,
     * beginDate, endDate, logisticsUserCode, compoundKeyword, status, managerCode, customerCode,
     * auditUserCode, print. The request carries no page number or page size.
     */
    @Override
    public Observable<HdckListBean> getHdckPageList(String orderNum,
                                                    String beginDate,
                                                    String endDate,
                                                    String logisticsUserCode,
                                                    String compoundKeyword,
                                                    String status,
                                                    String managerCode,
                                                    String customerCode,
                                                    String salesUserCode,
                                                    String purcharseManagerCode,
                                                    String auditUserCode,
                                                    String print) {

        RequestBody orderNumBody = RequestBody.create(MediaType.parse("multipart/form-data"), orderNum);
        RequestBody beginDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), beginDate);

        RequestBody endDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody logisticsUserCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), logisticsUserCode);
        RequestBody compoundKeywordBody = RequestBody.create(MediaType.parse("multipart/form-data"), compoundKeyword);
        RequestBody statusBody = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody managerCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), managerCode);

        RequestBody customerCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), customerCode);
        // built but not sent to the service
        RequestBody.create(MediaType.parse("multipart/form-data"), salesUserCode);
        RequestBody.create(MediaType.parse("multipart/form-data"), purcharseManagerCode);
        RequestBody auditUserCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), auditUserCode);
        RequestBody printBody = RequestBody.create(MediaType.parse("multipart/form-data"), print);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                hdckGetList(orderNumBody, beginDateBody, endDateBody, logisticsUserCodeBody, compoundKeywordBody,
                        statusBody, managerCodeBody, customerCodeBody, auditUserCodeBody, printBody);
    }

    /**
     * hdckGetDetail receives five parts in the order billType, billCode, inquiryClient, the fixed
     * "APP", remark. The literal sits fourth, ahead of remark, so inserting a new part must keep
     * that position.
     */
    @Override
    public Observable<WholesaleDetailBean> getHdckDetail(String billType, String billCode, String inquiryClient, String remark) {

        RequestBody billTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billType);

        RequestBody billCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billCode);

        RequestBody inquiryClientBody = RequestBody.create(MediaType.parse("multipart/form-data"), inquiryClient);
        RequestBody appBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody remarkDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                hdckGetDetail(billTypeBody, billCodeBody, inquiryClientBody, appBody, remarkDateBody);
    }

    /**
     * Deletion is keyed by billCode alone, sent as a single part to hdckDelete.
     */
    @Override
    public Observable<FormNullEntity> deleteHdck(String billCode) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), billCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().hdckDelete(body);
    }

    @Override
    public Observable<WholesaleSaveBean> saveHdck(String data, String billType) {
        RequestBody dataBody = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        RequestBody billTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billType);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().hdckSave(dataBody, billTypeBody);
    }

    /**
     * The document code's body is built first, but hdckCancel receives billType, documentCode,
     * inquiryClient in that order. The order of the call's arguments, not the order of
     * construction, decides the slots.
     */
    @Override
    public Observable<FormNullEntity> cancelHdck(String billType, String documentCode, String inquiryClient) {
        RequestBody billCodeDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), documentCode);
        RequestBody billTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billType);
        RequestBody inquiryClientBody = RequestBody.create(MediaType.parse("multipart/form-data"), inquiryClient);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                hdckCancel(billTypeBody, billCodeDateBody, inquiryClientBody);
    }

    /**
     * Sends keyword as the only part to hdckMain and returns the HdckMainBean reply as is.
     */
    @Override
    public Observable<HdckMainBean> mainHdck(String keyword) {
        RequestBody keywordBody = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().hdckMain(keywordBody);
    }

    /**
     * Sends billCode, billType and inquiryClient in that order. This differs from cancelHdck,
     * which puts billType first, so the two orders cannot be swapped between methods.
     */
    @Override
    public Observable<FormNullEntity> sendHdck(String billCode, String billType, String inquiryClient) {
        RequestBody billCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billCode);
        RequestBody billTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billType);
        RequestBody inquiryClientBody = RequestBody.create(MediaType.parse("multipart/form-data"), inquiryClient);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().hdckSend(billCodeBody, billTypeBody, inquiryClientBody);
    }

    /**
     * Same three parts and order as sendHdck, posted to hdckExecute instead of hdckSend.
     */
    @Override
    public Observable<FormNullEntity> executeHdck(String billCode, String billType, String inquiryClient) {
        RequestBody billCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billCode);
        RequestBody billTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), billType);
        RequestBody inquiryClientBody = RequestBody.create(MediaType.parse("multipart/form-data"), inquiryClient);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().hdckExecute(billCodeBody, billTypeBody, inquiryClientBody);
    }

    /**
     * pageNumber and pageSize already arrive as strings here, so the + "" below leaves them as
     * they are. A null, however, becomes the text "null" rather than failing.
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
        // Slots six to eight are fixed: "xz", then the same empty-text body placed twice, with one
        // RequestBody instance filling both slots.
        RequestBody xzBody = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");
        RequestBody emptyBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
        RequestBody goodCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), goodCode);
        RequestBody goodNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), goodName);
        RequestBody tradeMarkCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), tradeMarkCode);
        RequestBody categoryTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), categoryType);
        RequestBody typeCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), typeCode);
        RequestBody manufactureCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), manufactureCode);
        // The fixed "APP" closes the fifteen-part list, right after manufactureCode.
        RequestBody inquiryClientBody = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().
                getGoodPriceList2(bodyPageSize, bodyPageNumber, categoryIdBody, goodPropertyTypeBody, salesUserCodeBody,
                        xzBody, emptyBody, emptyBody, goodCodeBody, goodNameBody, tradeMarkCodeBody,
                        categoryTypeBody, typeCodeBody, manufactureCodeBody, inquiryClientBody);
    }

    /**
     * Uses RetrofitManager's default instance and passes every value as a plain argument, not as a
     * multipart body. The user token and tenant id are read from UserManager on each call.
     */
    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String keyword, int page, int perPage, String fieldNames, boolean defaultFilter) {
        return RetrofitManager.getInstance().getService().getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), keyword, page, perPage, fieldNames, defaultFilter);
    }

    /**
     * Same route and credentials as getCommonFilter, with keyword as the only caller input. The
     * reply is a list of DisplayNameEntity.
     */
    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String keyword) {
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(), keyword);
    }

}
