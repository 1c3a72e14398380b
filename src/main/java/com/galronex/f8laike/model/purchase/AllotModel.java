/*
 * Sends the requests behind the allot order screens. These cover listing, detail, saving and
 * deleting orders, four status calls (execute, revoke, accept, send), and goods detail, price
 * list, warehouse and filter lookups. All methods except getCommonFilter and getDisplayNames call
 * the OtherRetrofitManager service for ApiConstants.SYBaseUrl and turn each String into a
 * multipart/form-data RequestBody part; those two use the main RetrofitManager service with the
 * user token and tenant id. Some calls add values the caller does not pass, such as the fixed text
 * "APP" and the SY user code from UserManager. Every method returns the service Observable
 * unchanged.
 */
package com.galronex.f8laike.model.purchase;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IAllotContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.ChannelAllotDeleteBean;
import com.galronex.f8laike.entity.bean.ChannelAllotInfoBean;
import com.galronex.f8laike.entity.bean.ChannelAllotListBean;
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

//分配单
public class AllotModel extends BaseModel implements IAllotContract.Model {

    /**
     * The part named jsonBody carries id and id_json carries json, so updateQdndp receives the id
     * first and then the JSON text.
     */
    @Override
    public Observable<FormNullEntity> updateDetail(String id, String json) {
        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody id_json = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().updateQdndp(jsonBody, id_json);
    }


    @Override
    public Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int pageSize, String prepareId, String ordercode, String data, String supplierno, String id, String source, String goodsname, String pricehbname, String priceHbId, String customerCode) {
        // Page and row numbers become decimal text through string concatenation. For example, page
        // 2 and pageSize 20 are sent as "2" and "20".
        RequestBody cppage = RequestBody.create(MediaType.parse("multipart/form-data"), page + "");
        RequestBody cprows = RequestBody.create(MediaType.parse("multipart/form-data"), pageSize + "");
        RequestBody prepareID = RequestBody.create(MediaType.parse("multipart/form-data"), prepareId);
        RequestBody ordercodeR = RequestBody.create(MediaType.parse("multipart/form-data"), ordercode);
        RequestBody dataR = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        RequestBody suppliernoR = RequestBody.create(MediaType.parse("multipart/form-data"), supplierno);
        // The fixed "APP" part and the SY user code from UserManager are added here rather than
        // taken from the caller.
        RequestBody appR = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody usercodeR = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getSYUserCode());
        RequestBody idR = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody sourceR = RequestBody.create(MediaType.parse("multipart/form-data"), source);
        RequestBody goodsnameR = RequestBody.create(MediaType.parse("multipart/form-data"), goodsname);
        RequestBody pricehbnameR = RequestBody.create(MediaType.parse("multipart/form-data"), pricehbname);
        RequestBody priceHbIdR = RequestBody.create(MediaType.parse("multipart/form-data"), priceHbId);
        RequestBody customerCodeR = RequestBody.create(MediaType.parse("multipart/form-data"), customerCode);
        // prepareId is sent twice: once as the third part, prepareID, and again as the last part,
        // id_.
        RequestBody id_ = RequestBody.create(MediaType.parse("multipart/form-data"), prepareId);

        // Fifteen parts are passed in this exact order. The service method takes them by argument
        // position, so inserting one part shifts every later field.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getGoodsDetailList(
                        cppage, cprows, prepareID, ordercodeR, dataR,
                        suppliernoR, appR, usercodeR, idR, sourceR, goodsnameR,
                        pricehbnameR, priceHbIdR, customerCodeR, id_);
    }

    @Override
    public Observable<MatchWarehouseInfoBean> getWarehouseInfo(String customerCode) {
        // The customer code alone selects the warehouse, and a null code throws while the part is
        // being built.
        RequestBody customer_code_r = RequestBody.create(MediaType.parse("multipart/form-data"), customerCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().phckdGetCk(customer_code_r);
    }

    @Override
    public Observable<ChannelAllotListBean> getChannelPageList(String customer, String cpage, String cprows, String depart, String des, String startdate, String enddate, String place, String principal, String prtids, String staff, String warehouse) {
        // Page and row counts already arrive as text here, so unlike getGoodsDetailList no
        // conversion is done.
        RequestBody customer_r = RequestBody.create(MediaType.parse("multipart/form-data"), customer);
        RequestBody depart_r = RequestBody.create(MediaType.parse("multipart/form-data"), depart);
        RequestBody des_r = RequestBody.create(MediaType.parse("multipart/form-data"), des);
        RequestBody startdate_r = RequestBody.create(MediaType.parse("multipart/form-data"), startdate);
        RequestBody principal_r = RequestBody.create(MediaType.parse("multipart/form-data"), principal);
        RequestBody place_r = RequestBody.create(MediaType.parse("multipart/form-data"), place);
        RequestBody prtids_r = RequestBody.create(MediaType.parse("multipart/form-data"), prtids);
        RequestBody enddate_r = RequestBody.create(MediaType.parse("multipart/form-data"), enddate);
        RequestBody cprows_r = RequestBody.create(MediaType.parse("multipart/form-data"), cprows);
        RequestBody warehouse_r = RequestBody.create(MediaType.parse("multipart/form-data"), warehouse);
        RequestBody staff_r = RequestBody.create(MediaType.parse("multipart/form-data"), staff);
        RequestBody cpage_r = RequestBody.create(MediaType.parse("multipart/form-data"), cpage);
        // The service takes the parts in the order customer, page, rows, department, des, start
        // date, end date, place, prtids, staff, warehouse. That order differs from this method's
        // parameter order.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .qddpGetList(customer_r, cpage_r, cprows_r, depart_r, des_r
                ,startdate_r,enddate_r,place_r,prtids_r,staff_r,warehouse_r);
    }

    @Override
    public Observable<WholesaleDetailBean> getChannelDetail(String id, String bizDate, String yuandanno, String customerCode, String customerName, String ordercode) {
        // The part variable names do not match their contents. detail_r holds bizDate,
        // customerCode_r holds yuandanno and customerName_r holds customerCode, and the service
        // receives them in that order, followed by "APP" and then ordercode.
        RequestBody detail_r = RequestBody.create(MediaType.parse("multipart/form-data"), bizDate);
        RequestBody customerCode_r = RequestBody.create(MediaType.parse("multipart/form-data"), yuandanno);
        RequestBody customerName_r = RequestBody.create(MediaType.parse("multipart/form-data"), customerCode);
        RequestBody app = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        RequestBody ordercode_r = RequestBody.create(MediaType.parse("multipart/form-data"), ordercode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().qddpGetDetail(detail_r, customerCode_r, customerName_r, app, ordercode_r);
    }

    @Override
    public Observable<ChannelAllotDeleteBean> deleteChannelAllot(String orderCode) {
        // The order code is the only value sent to identify the order to delete.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), orderCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().qddpDelete(jsonBody);
    }

    @Override
    public Observable<WholesaleSaveBean> saveChannel(String createTime, String salesOrderNo) {
        // createTime is passed first, then salesOrderNo.
        RequestBody r_createTime = RequestBody.create(MediaType.parse("multipart/form-data"), createTime);
        RequestBody r_salesOrderNo = RequestBody.create(MediaType.parse("multipart/form-data"), salesOrderNo);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().qddpSave(r_createTime, r_salesOrderNo);
    }

    @Override
    public Observable<FormNullEntity> executeChannel(String orderStatus, String salesBillNo, String userName) {
        // The parts are built with salesBillNo first, but qddpEcecute receives orderStatus,
        // salesBillNo, userName. The endpoint chosen decides the status call, and the caller's
        // orderStatus is sent along with it.
        RequestBody r_salesBillNo = RequestBody.create(MediaType.parse("multipart/form-data"), salesBillNo);
        RequestBody r_orderStatus = RequestBody.create(MediaType.parse("multipart/form-data"), orderStatus);
        RequestBody r_userName = RequestBody.create(MediaType.parse("multipart/form-data"), userName);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().qddpEcecute(r_orderStatus, r_salesBillNo, r_userName);
    }

    @Override
    public Observable<FormNullEntity> revokeChannel(String orderStatus, String salesBillNo, String userName) {
        // Uses the same three parts and order as executeChannel, sent to qddpRevoke.
        RequestBody r_salesBillNo = RequestBody.create(MediaType.parse("multipart/form-data"), salesBillNo);
        RequestBody r_orderStatus = RequestBody.create(MediaType.parse("multipart/form-data"), orderStatus);
        RequestBody r_userName = RequestBody.create(MediaType.parse("multipart/form-data"), userName);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().qddpRevoke(r_orderStatus, r_salesBillNo, r_userName);
    }

    @Override
    public Observable<FormNullEntity> acceptChannel(String orderStatus, String salesBillNo, String userName) {
        // Uses the same three parts and order as executeChannel, sent to qddpAccept.
        RequestBody r_salesBillNo = RequestBody.create(MediaType.parse("multipart/form-data"), salesBillNo);
        RequestBody r_orderStatus = RequestBody.create(MediaType.parse("multipart/form-data"), orderStatus);
        RequestBody r_userName = RequestBody.create(MediaType.parse("multipart/form-data"), userName);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().qddpAccept(r_orderStatus, r_salesBillNo, r_userName);
    }

    @Override
    public Observable<FormNullEntity> sendChannel(String orderStatus, String salesBillNo, String userName) {
        // Uses the same three parts and order as executeChannel, sent to qddpSend.
        RequestBody r_salesBillNo = RequestBody.create(MediaType.parse("multipart/form-data"), salesBillNo);
        RequestBody r_orderStatus = RequestBody.create(MediaType.parse("multipart/form-data"), orderStatus);
        RequestBody r_userName = RequestBody.create(MediaType.parse("multipart/form-data"), userName);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().qddpSend(r_orderStatus, r_salesBillNo, r_userName);
    }

    @Override
    public Observable<SyShowPriceListEntity> getGoodPriceList(String begindate, String enddate, String queryprt, String queryPrtProp3, String sorter, String source, String goodsname, String pricehbname, String cppage, String cprows) {
        // Concatenating with "" turns a null date into the text "null" instead of throwing; for
        // example, a null begindate is sent as "null". The other fields here have no such guard
        // and throw on null.
        RequestBody begindate_r = RequestBody.create(MediaType.parse("multipart/form-data"), begindate + "");
        RequestBody enddate_r = RequestBody.create(MediaType.parse("multipart/form-data"), enddate + "");
        RequestBody queryprt_r = RequestBody.create(MediaType.parse("multipart/form-data"), queryprt );
        RequestBody queryPrtProp3_r = RequestBody.create(MediaType.parse("multipart/form-data"), queryPrtProp3 );
        RequestBody sorter_r = RequestBody.create(MediaType.parse("multipart/form-data"), sorter );
        RequestBody usercode_r = RequestBody.create(MediaType.parse("multipart/form-data"),  UserManager.getSYUserCode());
        // The part in the source slot is always "xz", the caller's source value goes into the
        // sourceValue part, and the cprtName and cpProperty parts are always sent empty.
        RequestBody source_r = RequestBody.create(MediaType.parse("multipart/form-data"), "xz" );
        RequestBody cprtName_r = RequestBody.create(MediaType.parse("multipart/form-data"), "" );
        RequestBody cpProperty_r = RequestBody.create(MediaType.parse("multipart/form-data"), "" );
        RequestBody sourceValue_r = RequestBody.create(MediaType.parse("multipart/form-data"), source );
        RequestBody goodsname_r = RequestBody.create(MediaType.parse("multipart/form-data"), goodsname );
        RequestBody pricehbname_r = RequestBody.create(MediaType.parse("multipart/form-data"), pricehbname );
        RequestBody cppage_r = RequestBody.create(MediaType.parse("multipart/form-data"), cppage );
        RequestBody cprows_r = RequestBody.create(MediaType.parse("multipart/form-data"), cprows );
        RequestBody app = RequestBody.create(MediaType.parse("multipart/form-data"), "APP");
        // Fifteen parts go in the service's order, which places sorter after the two empty parts
        // rather than after queryPrtProp3, where it is built.
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().getGoodPriceList2(begindate_r,enddate_r,queryprt_r,queryPrtProp3_r,usercode_r,source_r,cprtName_r,cpProperty_r,sorter_r,sourceValue_r,goodsname_r,pricehbname_r,cppage_r,cprows_r,app);
    }

    @Override
    public Observable<CommonFilterEntity> getCommonFilter(String displayName, int page, int pageSize, String filter, boolean isPaging) {
        // Uses the main service with the token and tenant id, like the matching call in
        // WholesaleRecordModel.
        return RetrofitManager.getInstance().getService().
                getCommonFilter(UserManager.getUserToken(), UserManager.getUserxTenantId(), displayName, page, pageSize, filter, isPaging);
    }

    @Override
    public Observable<List<DisplayNameEntity>> getDisplayNames(String displayName) {
        // Returns the display names for one displayName key as a list from the main service.
        return RetrofitManager.getInstance().getService().getDisplayNames(UserManager.getUserToken(), UserManager.getUserxTenantId(), displayName);
    }

    @Override
    public Observable<ChannelAllotInfoBean> getQudaoInfo(String orderCode) {
        // Prefixing with "" turns a null order code into the text "null" rather than throwing
        // while the part is built.
        RequestBody r_ordercode = RequestBody.create(MediaType.parse("multipart/form-data"), "" + orderCode);
        return OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService().qddpGetInfo(r_ordercode);
    }


}
