/*
 * Builds and sends the server requests behind the wholesale-entry screens: paged goods-detail and
 * price lookups, the paged document list, two detail variants, saving, updating, deleting,
 * executing, price refresh, the list fetched by getGongHuosShangList, and customer and channel
 * info. Each method wraps its string arguments as multipart/form-data text parts and passes them,
 * in the service's parameter order, to one Retrofit call. It returns that call's RxJava
 * Observable, so nothing goes out until a caller subscribes. Most calls use OtherRetrofitManager
 * at ApiConstants.SYBaseUrl. The filter and display-name calls use RetrofitManager with the user
 * token and tenant id from UserManager. None of the methods share state, so they can be called in
 * any order.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IWholesaleEntryContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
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
 * Declares no fields of its own, and every method builds fresh request parts per call.
 */
public class WholesaleEntryModel extends BaseModel implements IWholesaleEntryContract.Model {

    @Override
    public Observable<FormNullEntity> updateDetail(String id, String data) {
        // id and data go out as two separate text parts, in the order updatePfthd takes them.
        RequestBody entity_id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody jsonData = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .updatePfthd(entity_id, jsonData);
    }

    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int pageSize, String keywords,
            String orgCode, String startDate, String endDate, String type, String warehouse,
            String goods, String brand, String categorycode, String fieldCodes) {

        // The int page becomes text by concatenation, so page 1 is sent as "1". This method builds
        // the same fifteen parts as StockCkpdModel.getGoodsDetailList and hits the same service
        // method.
        RequestBody pageNum1 = RequestBody.create(MediaType.parse("multipart/form-data"), page + "");
        RequestBody pageSize1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody key1 = RequestBody.create(MediaType.parse("multipart/form-data"), keywords);
        RequestBody orgCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), orgCode);
        RequestBody startDate1 = RequestBody.create(MediaType.parse("multipart/form-data"), startDate);
        RequestBody endDate1 = RequestBody.create(MediaType.parse("multipart/form-data"), endDate);
        RequestBody version = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // The user code comes from UserManager at call time, not from an argument.
        RequestBody userCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody type1 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody warehouse1 = RequestBody.create(MediaType.parse("multipart/form-data"), warehouse);
        RequestBody goods1 = RequestBody.create(MediaType.parse("multipart/form-data"), goods);
        RequestBody brand1 = RequestBody.create(MediaType.parse("multipart/form-data"), brand);
        RequestBody categorycode1 = RequestBody.create(MediaType.parse("multipart/form-data"), categorycode);
        RequestBody fieldCodes1 = RequestBody.create(MediaType.parse("multipart/form-data"), fieldCodes);
        // keywords is wrapped a second time and sent as the final argument as well as the third.
        RequestBody searchKeywords1 = RequestBody.create(MediaType.parse("multipart/form-data"), keywords);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getGoodsDetailList(pageNum1, pageSize1, key1, orgCode1, startDate1, endDate1, version, userCode,
                        type1, warehouse1, goods1, brand1, categorycode1, fieldCodes1, searchKeywords1);
    }

    @Override
    public Observable<PurchaseWholesaleEntity> getSpthdPageList(String startIndex, String startSize,
            String orgCodes_get, String dateStart, String dateEnd, String status, String docType,
            String keywords, String warehouseCode, String supplyCode, String channelId,
            String fieldCodes) {
        // All paging and date values are strings sent exactly as given.
        RequestBody startIndex1 = RequestBody.create(MediaType.parse("multipart/form-data"), startIndex);
        RequestBody startSize1 = RequestBody.create(MediaType.parse("multipart/form-data"), startSize);
        RequestBody orgCodes = RequestBody.create(MediaType.parse("multipart/form-data"), orgCodes_get);
        RequestBody dateStart1 = RequestBody.create(MediaType.parse("multipart/form-data"), dateStart);
        RequestBody dateEnd1 = RequestBody.create(MediaType.parse("multipart/form-data"), dateEnd);
        RequestBody status1 = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody docType1 = RequestBody.create(MediaType.parse("multipart/form-data"), docType);
        RequestBody keywords1 = RequestBody.create(MediaType.parse("multipart/form-data"), keywords);
        RequestBody.create(MediaType.parse("multipart/form-data"), warehouseCode);
        RequestBody supplyCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), supplyCode);
        RequestBody channelId1 = RequestBody.create(MediaType.parse("multipart/form-data"), channelId);
        RequestBody fieldCodes1 = RequestBody.create(MediaType.parse("multipart/form-data"), fieldCodes);
        // Eleven parts reach getPfckdPageListEntry. Here status1 and docType1 come before
        // keywords1, the reverse of the list call in StockCkpdModel, so check positions against
        // the service when editing.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getPfckdPageListEntry(startIndex1, startSize1, orgCodes, dateStart1, dateEnd1, status1, docType1,
                        keywords1, supplyCode1, channelId1, fieldCodes1);
    }

    @Override
    public Observable<WholesaleDetailBean> getSpthdDetail(String code, String org_code,
            String tenantCode, String userCode, String type, String version) {
        RequestBody code1 = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody org_code1 = RequestBody.create(MediaType.parse("multipart/form-data"), org_code);
        RequestBody tenantCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), tenantCode);
        RequestBody userCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody type1 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        // Two version parts are sent: version1 is always "APP", and version2 carries the caller's
        // version argument. The argument does not replace "APP".
        RequestBody version1 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody version2 = RequestBody.create(MediaType.parse("multipart/form-data"), version);
        // Seven parts in parameter order, with the fixed version just before the caller's.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getPfckdDetailEntry(code1, org_code1, tenantCode1, userCode1, type1, version1, version2);
    }

    @Override
    public Observable<WholesaleDetailBean> getSpthdDetailNotice(String code, String org_code,
            String tenantCode, String userCode, String type, String version) {
        // Builds the same seven parts as getSpthdDetail. It differs only in calling ftsndGetDetail
        // instead of getPfckdDetailEntry, and both return WholesaleDetailBean.
        RequestBody code1 = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody org_code1 = RequestBody.create(MediaType.parse("multipart/form-data"), org_code);
        RequestBody tenantCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), tenantCode);
        RequestBody userCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        RequestBody type1 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody version1 = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody version2 = RequestBody.create(MediaType.parse("multipart/form-data"), version);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .ftsndGetDetail(code1, org_code1, tenantCode1, userCode1, type1, version1, version2);
    }

    @Override
    public Observable<FormNullEntity> deleteSpthd(String id) {
        // The id is the only part sent.
        RequestBody entity_id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .deletePfckdEntry(entity_id);
    }

    @Override
    public Observable<FormNullEntity> refreshGoodsPrice(String code, String form_id) {
        // The code argument goes in the part held as entity_id, and form_id goes in the part held
        // as jsonData. Only their position in the call matters to Retrofit.
        RequestBody entity_id = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody jsonData = RequestBody.create(MediaType.parse("multipart/form-data"), form_id);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .refreshGoodsPrice(entity_id, jsonData);
    }

    @Override
    public Observable<WholesaleSaveBean> saveSpthdApp(String code, String data) {
        // Same two-part shape as saveWholesale. The two methods differ only in the service method
        // and in naming the first argument code or id.
        RequestBody code1 = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody data1 = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .saveSpthdApp(code1, data1);
    }

    @Override
    public Observable<WholesaleSaveBean> saveWholesale(String id, String data) {
        RequestBody entity_id = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody data1 = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .saveWholesaleEntry(entity_id, data1);
    }

    @Override
    public Observable<FormNullEntity> executeSpthd(String code, String data, String type) {
        // Three parts, code, data and type, in that order. The service method called is
        // acceptPfckdEntry.
        RequestBody code1 = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        RequestBody data1 = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        RequestBody type1 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .acceptPfckdEntry(code1, data1, type1);
    }

    @Override
    public Observable<RejectedTypeEntity> getGongHuosShangList(String org_code, String keyword,
            String userCode) {
        // org_code, keyword and userCode are all taken from the caller. Unlike the goods lookups,
        // this one does not read the user code from UserManager.
        RequestBody org_code1 = RequestBody.create(MediaType.parse("multipart/form-data"), org_code);
        RequestBody keyword1 = RequestBody.create(MediaType.parse("multipart/form-data"), keyword);
        RequestBody userCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), userCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getGongHuosShangList(org_code1, keyword1, userCode1);
    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String pageIndex, String pageSize, String keywords, String orgCode, String type, String warehouse, String goods, String brand, String categorycode, String fieldCodes) {

        // pageIndex and pageSize are already strings, so concatenating "" only changes a null,
        // which becomes the text "null".
        RequestBody pageNum1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageIndex + "");
        RequestBody pageSize1 = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody keywords1 = RequestBody.create(MediaType.parse("multipart/form-data"), keywords);
        RequestBody orgCode1 = RequestBody.create(MediaType.parse("multipart/form-data"), orgCode);
        RequestBody userCode = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());

        // The mode part is always the fixed text "xz".
        RequestBody mode = RequestBody.create(MediaType.parse("multipart/form-data"), "xz");

        // The empty-valued part is passed twice in the call below, in both positions after mode.
        RequestBody matchCustomerCode = RequestBody.create(MediaType.parse("multipart/form-data"), "");

        RequestBody type1 = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody warehouse1 = RequestBody.create(MediaType.parse("multipart/form-data"), warehouse);
        RequestBody goods1 = RequestBody.create(MediaType.parse("multipart/form-data"), goods);
        RequestBody brand1 = RequestBody.create(MediaType.parse("multipart/form-data"), brand);
        RequestBody categorycode1 = RequestBody.create(MediaType.parse("multipart/form-data"), categorycode);
        RequestBody fieldCodes1 = RequestBody.create(MediaType.parse("multipart/form-data"), fieldCodes);
        RequestBody version = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getGoodPriceList2(pageNum1, pageSize1, keywords1, orgCode1, userCode,mode,matchCustomerCode,matchCustomerCode, type1, warehouse1, goods1, brand1, categorycode1, fieldCodes1, version);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String code, int page, int num, String orderBy,
            boolean isAsc) {
        // The values go positionally into the same service method StockCkpdModel uses. The last
        // two are named orderBy and isAsc here and type and refresh there, but they land in the
        // same slots.
        return RetrofitManager.getInstance()
                .getService()
                .getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), code, page, num,
                        orderBy, isAsc);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String tenantCode) {
        // Only tenantCode comes from the caller. The token and tenant id are read from UserManager
        // on each call.
        return RetrofitManager.getInstance()
                .getService()
                .getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(), tenantCode);
    }

    @Override
    public Observable<WholesaleInfoBean> getKehuInfo(String id) {
        // Concatenating with "" turns a null id into the text "null" before it is wrapped, and
        // leaves any other id unchanged.
        RequestBody entity_id = RequestBody.create(MediaType.parse("multipart/form-data"), id + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getKehuInfo(entity_id);
    }

    @Override
    public Observable<WholesaleChannelBean> getQudaoInfo(String id) {
        // Built the same way as getKehuInfo, with the id as the only part. It calls getQudaoInfo
        // and returns WholesaleChannelBean.
        RequestBody entity_id = RequestBody.create(MediaType.parse("multipart/form-data"), id + "");
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl)
                .getService()
                .getQudaoInfo(entity_id);
    }

}
