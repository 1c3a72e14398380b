package com.galronex.f8laike.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.APICommonEntity;
import com.galronex.f8laike.entity.BrandSalesResponseEntity;
import com.galronex.f8laike.entity.CaiGouDetailEntity;
import com.galronex.f8laike.entity.CaiGouHuiZongDetailEntity;
import com.galronex.f8laike.entity.CustomDetailCaiWuDuiZhangEntity;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.entity.balance.SYGeneralEntity;
import com.galronex.f8laike.entity.bean.AllocateAllBean;
import com.galronex.f8laike.entity.bean.AllocateCheckBean;
import com.galronex.f8laike.entity.bean.AllocateDetailBean;
import com.galronex.f8laike.entity.bean.AllocateKhBean;
import com.galronex.f8laike.entity.bean.AllocateSkuBean;
import com.galronex.f8laike.entity.bean.ArcGuideListBean;
import com.galronex.f8laike.entity.bean.AuditListBean;
import com.galronex.f8laike.entity.bean.BjLookBean;
import com.galronex.f8laike.entity.bean.BjRecordListBean;
import com.galronex.f8laike.entity.bean.BjydDetailBean;
import com.galronex.f8laike.entity.bean.BjydInfoBean;
import com.galronex.f8laike.entity.bean.ChannelSendBean;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.DocumentAuditBean;
import com.galronex.f8laike.entity.bean.GoodsBhInfoBean;
import com.galronex.f8laike.entity.bean.PackageCxListBean;
import com.galronex.f8laike.entity.bean.PackageListBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleExecutBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.bean.YyActNameBean;
import com.galronex.f8laike.entity.distribution.DistributionEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintDetailEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateDetailResponse;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateListEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds each request from the configured base URL, which must end in "/". Paths that
 * start with "?api=" keep the base URL's path and replace only its query, so the api value picks
 * the action. Paths that start with "api/app/" are appended to the base path. The multipart calls
 * send no auth headers, while the JSON calls pass Authorization and x-tenant-id on every call.
 * Each Observable is cold: nothing is sent until subscribe, and every new subscription sends the
 * request again, which matters for the delete, execute and submit calls. A non-2xx status arrives
 * in onError as an HttpException, not as a parsed body.
 */
public interface RetrofitInterface {

    @Multipart
    @POST("?api=whxwxwposdrp/stock/deleteqddbd")
    Observable<FormNullEntity> deleteChannel(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_qdthd")
    Observable<ChannelSendBean> deleteChannelReturn(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwbasic/update_dianyuanmx")
    Observable<FormNullEntity> deleteCooper(@Part("dydm") RequestBody dydm, @Part("record_detail") RequestBody record_detail);

    @Multipart
    @POST("?api=whxwpos/pos/delete_attachment")
    Observable<FormNullEntity> deleteFj(@Part("fmid") RequestBody fmid, @Part("userid") RequestBody userid);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_ftsnd")
    Observable<FormNullEntity> deleteFtsnd(@Part("djbh") RequestBody djbh);

    /**
     * Observable<Object> leaves the reply's shape to the configured converter, and callers must
     * inspect it themselves. The JSONObject body is serialized by that converter as well.
     */
    @POST("api/app/account/{id}/app_DeleteGroup")
    Observable<Object> deleteGroup(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Path("id") String id, @Body JSONObject params
    );

    /**
     * The reply is parsed straight into a list of image entries. Its element type must match what
     * the converter can build from the response array.
     */
    @POST("api/app/reportCenter/deleteGoodsPicture")
    Observable<List<GoodsInfoEntity.EntitiesDTO.ImagesDTO>> deleteImg(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body JSONObject params
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_jorder")
    Observable<FormNullEntity> deleteJorder(@Part("djbh") RequestBody djbh);

    @POST("api/app/gClientDetailLogic/deleteMarkData")
    Observable<Boolean> deleteMarkTag(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object
    );

    /**
     * Shares receipt_cancel with deleteSmallTicketDetailDetail. This variant sends is_hold and the
     * other sends type, so the same action gets a different set of parts.
     */
    @Multipart
    @POST("?api=whxwpos/pos/receipt_cancel")
    Observable<SYHoldOrderEntity> deleteOrderDetailDetail(@Part("record_code") RequestBody record_code, @Part("is_hold") RequestBody is_hold);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_pfxhd")
    Observable<FormNullEntity> deletePfckd(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_pfthd")
    Observable<FormNullEntity> deletePfckdEntry(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwxwposdrp/adjustprice/deleteqdtjdmp")
    Observable<FormNullEntity> deleteQdtjDmp(@Part("djbh") RequestBody djbh, @Part("mxbh") RequestBody mxbh);

    @Multipart
    @POST("?api=whxwxwposdrp/adjustprice/deleteqdtjd")
    Observable<FormNullEntity> deleteQdtjd(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_xhskd")
    Observable<FormNullEntity> deleteSaleCollect(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwpos/pos/receipt_cancel")
    Observable<SYHoldOrderEntity> deleteSmallTicketDetailDetail(@Part("record_code") RequestBody record_code, @Part("type") RequestBody type);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_spthd")
    Observable<FormNullEntity> deleteSpthd(@Part("djbh") RequestBody djbh);

    /**
     * Here id is an int, so the path is always filled. In deleteGroup it is a String, and a null
     * there throws before any request is sent. Path values are URL-encoded, so a "/" inside id
     * does not add a path segment.
     */
    @POST("api/app/account/{id}/app_DeleteStaff")
    Observable<APICommonEntity<Boolean>> deleteStaff(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Path("id") int id, @Body JSONObject params
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_dosageset")
    Observable<FormNullEntity> deleteTakeDoc(@Part("id") RequestBody id);

    @Multipart
    @POST("?api=whxwstock/stm_take_stock_record/delete_pandian_delete")
    Observable<FormNullEntity> deleteTaskStock(@Part("djbh") RequestBody djbh, @Part("qrr") RequestBody qrr);

    @POST("api/app/tActPreBook/signinPreBook")
    Observable<CustomerVirtualCardBean> doActSign(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object
    );

    @Multipart
    @POST("?api=whxwpos/pos/gkdjdzjtk")
    Observable<FormNullEntity> doDepositReturn(@Part("record") RequestBody record);

    /**
     * Same endpoint and parts as documentAuditE3; only the response bean differs. The same reply
     * is parsed into DocumentAuditBean here and into AuditListBean there, so use the one whose
     * fields the caller reads.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/creditreview")
    Observable<DocumentAuditBean> documentAudit(
        @Part("djbh") RequestBody djbh, @Part("tablename") RequestBody tablename, @Part("cztype") RequestBody cztype
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/creditreview")
    Observable<AuditListBean> documentAuditE3(
        @Part("djbh") RequestBody djbh, @Part("tablename") RequestBody tablename, @Part("cztype") RequestBody cztype
    );

    @GET
    Call<ResponseBody> downloadImage(@Url String imageUrl);

    @Multipart
    @POST("?api=whxwstock/stm_take_stock_record/edit_ckpdd_app")
    Observable<FormNullEntity> editCkqddApp(@Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail);

    @POST("api/app/gClientLogic/setMark")
    Observable<Boolean> editMarkName(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object
    );

    @POST("api/app/tVIPCustomer/app_UpdateCustomerByCode")
    Observable<Boolean> editMobile(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object
    );

    /**
     * The Java parameter is named type, but it goes out as the "record_type" part. Only the
     * annotation name reaches the server.
     */
    @Multipart
    @POST("?api=whxwpos/pos/update_qtlsd_status_error")
    Observable<FormNullEntity> editOrderState(
        @Part("djbh") RequestBody djbh, @Part("zf") RequestBody zf, @Part("qr") RequestBody qr, @Part("record_type") RequestBody type
    );

    @Multipart
    @POST("?api=whxwstock/stm_store_shift_record/edit_record_hdck_app")
    Observable<WholesaleSaveBean> editShiftHdckRecord(
        @Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail
    );

    @Multipart
    @POST("?api=whxwstock/dim_return_record/edit_stock_out_record_app")
    Observable<WholesaleSaveBean> editStockOutRecord(
        @Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail
    );

    /**
     * Any of these ten parts left null is dropped from the form, not sent as an empty value. The
     * server therefore cannot tell a null from a field the caller never set.
     */
    @Multipart
    @POST("?api=whxwpurview/user/edit")
    Observable<FormNullEntity> editStoreUser(
        @Part("user_code") RequestBody user_code,
        @Part("user_name") RequestBody user_name,
        @Part("tel") RequestBody tel,
        @Part("shop_code") RequestBody shop_code,
        @Part("dylx") RequestBody dylx,
        @Part("sex") RequestBody sex,
        @Part("status") RequestBody status,
        @Part("maxRebate") RequestBody maxRebate,
        @Part("minRebate") RequestBody minRebate,
        @Part("signatureCode") RequestBody signatureCode
    );

    @Multipart
    @POST("?api=whxwbasic/edit_dianyuan")
    Observable<FormNullEntity> editStoreUserMain(@Part("record") RequestBody record);

    @POST("api/app/tActPreBook/updatePreBookTime")
    Observable<CustomerVirtualCardBean> editYyTime(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object body
    );

    /**
     * jsr and jsrq travel as separate parts beside djbh. A null one is omitted, so the request
     * still goes out without it.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/execute_qddbd")
    Observable<FormNullEntity> executeChannel(@Part("djbh") RequestBody djbh, @Part("jsr") RequestBody jsr, @Part("jsrq") RequestBody jsrq);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/execute_qdthd")
    Observable<FormNullEntity> executeChannelReturn(
        @Part("djbh") RequestBody djbh,
        @Part("czr") RequestBody czr,
        @Part("czrq") RequestBody czrq
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/spthdzbexecut")
    Observable<FormNullEntity> executeSpthd(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr, @Part("czrq") RequestBody czrq);

    @Multipart
    @POST("?whxwxwposdrp/stock/get_fhdetail")
    Observable<AllocateDetailBean> fhspGetFhmx(@Part("djbh") RequestBody djbh, @Part("spdm") RequestBody spdm);

    @Multipart
    @POST("?whxwxwposdrp/stock/get_fhhzxxlist")
    Observable<AllocateAllBean> fhspGetHzxx(@Part("djbh") RequestBody djbh, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize);

    @Multipart
    @POST("?whxwxwposdrp/stock/get_fhdmx")
    Observable<AllocateSkuBean> fhspGetSkumx(@Part("djbh") RequestBody djbh, @Part("spdm") RequestBody spdm, @Part("khdm") RequestBody khdm);

    @Multipart
    @POST("?whxwxwposdrp/stock/get_fhdkhlist")
    Observable<AllocateKhBean> fhspKhList(
        @Part("djbh") RequestBody djbh, @Part("spdm") RequestBody spdm, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize
    );

    @Multipart
    @POST("?whxwxwposdrp/stock/save_fhd")
    Observable<FormNullEntity> fhspSaveMain(@Part("record") RequestBody record);

    @Multipart
    @POST("?whxwxwposdrp/stock/save_fhdmx")
    Observable<FormNullEntity> fhspSaveSku(@Part("record") RequestBody record);

    @Multipart
    @POST("?whxwxwposdrp/stock/fhdsubmit")
    Observable<FormNullEntity> fhspSubmit(
        @Part("djbh") RequestBody djbh,
        @Part("ygdm") RequestBody ygdm,
        @Part("lxdm") RequestBody lxdm,
        @Part("bz") RequestBody bz,
        @Part("tjr") RequestBody tjr
    );

    @Multipart
    @POST("?whxwxwposdrp/stock/check_fhsubmit")
    Observable<AllocateCheckBean> fhspSubmitCheck(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/ftsndexecutaccept")
    Observable<FormNullEntity> ftsndAccept(
        @Part("djbh") RequestBody djbh,
        @Part("czr") RequestBody czr,
        @Part("czrq") RequestBody czrq,
        @Part("cztype") RequestBody cztype
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/ftsndcancel")
    Observable<FormNullEntity> ftsndCancel(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr, @Part("czrq") RequestBody czrq);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/ftsndcheckexecut")
    Observable<WholesaleExecutBean> ftsndExecut(@Part("djbh") RequestBody djbh);

    /**
     * Seven parts, all named exactly as the server reads them. Any part passed as null is omitted
     * rather than sent blank.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_ftsnddetail")
    Observable<WholesaleDetailBean> ftsndGetDetail(
        @Part("show_type") RequestBody show_type,
        @Part("page") RequestBody page,
        @Part("pageSize") RequestBody pageSize,
        @Part("djbh") RequestBody djbh,
        @Part("shop_code") RequestBody shop_code,
        @Part("usetype") RequestBody usetype,
        @Part("viewstatus") RequestBody viewstatus
    );

    /**
     * Twelve form parts. QueryConditions is sent as its own part, and its content type comes from
     * the RequestBody built by the caller.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_ftsndpagelist")
    Observable<PurchaseWholesaleEntity> ftsndGetList(
        @Part("record_code") RequestBody record_code,
        @Part("page") RequestBody page,
        @Part("pageSize") RequestBody pageSize,
        @Part("record_time_start") RequestBody record_time_start,
        @Part("record_time_end") RequestBody record_time_end,
        @Part("ys") RequestBody ys,
        @Part("sp") RequestBody sp,
        @Part("jz") RequestBody jz,
        @Part("QueryConditions") RequestBody queryConditions,
        @Part("byzd3") RequestBody byzd3,
        @Part("lxdj") RequestBody lxdj,
        @Part("bz") RequestBody bz
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_ftsnd_app")
    Observable<WholesaleSaveBean> ftsndSave(@Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail);

    @Multipart
    @POST("?api=whxwbase/general/download")
    Observable<SYGeneralEntity> generalDownload(@Part("table") RequestBody table, @Part("params") RequestBody params);

    @POST("api/app/tActPreBook/getMemberSigninPageList")
    Observable<YyActNameBean> getActName(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object
    );

    @Multipart
    @POST("?api=whxwstock/dim_allocate_record/get_detailapp")
    Observable<WholesaleDetailBean> getAllocateRecordDetail(
        @Part("page") RequestBody page,
        @Part("pageSize") RequestBody pageSize,
        @Part("show_type") RequestBody show_type,
        @Part("record_code") RequestBody record_code,
        @Part("shop_code") RequestBody shop_code,
        @Part("viewstatus") RequestBody viewstatus,
        @Part("usetype") RequestBody usetype
    );

    /**
     * This list takes "page_size", while most lists here take "pageSize". Part names are sent
     * exactly as written, so they must match per endpoint.
     */
    @Multipart
    @POST("?api=whxwstock/dim_allocate_record/get_list")
    Observable<DistributionEntity> getAllocateRecordList(
        @Part("page") RequestBody page,
        @Part("page_size") RequestBody page_size,
        @Part("record_code") RequestBody record_code,
        @Part("shop_code") RequestBody shop_code,
        @Part("record_time_start") RequestBody record_time_start,
        @Part("record_time_end") RequestBody record_time_end,
        @Part("is_shop_stock_in") RequestBody is_shop_stock_in,
        @Part("is_shop_stock_out") RequestBody is_shop_stock_out,
        @Part("QueryConditions") RequestBody queryConditions
    );

    /**
     * PageIndex and PageSize are primitive ints, so they are always sent, and 0 goes out as 0. A
     * null String query is dropped from the URL instead of being sent empty. Retrofit URL-encodes
     * the values, so QueryConditions may hold JSON or reserved characters as they are.
     */
    @GET("api/app/reportCenter/otSummaryDetail")
    Observable<CaiGouHuiZongDetailEntity> getAllotDetail(
        @Header("Authorization") String authorization,
        @Header("x-tenant-id") String tenantId,
        @Query("OrderField") String OrderField,
        @Query("OrderFieldValue") String OrderFieldValue,
        @Query("DateType") String DateType,
        @Query("BeginDate") String BeginDate,
        @Query("EndDate") String EndDate,
        @Query("PageIndex") int PageIndex,
        @Query("PageSize") int PageSize,
        @Query("QueryConditions") String queryConditions
    );

    @GET("api/app/reportCenter/otSummary")
    Observable<PiFaHuiZongEntity> getAllotList(
        @Header("Authorization") String authorization,
        @Header("x-tenant-id") String tenantId,
        @Query("OrderField") String OrderField,
        @Query("OrderFieldValue") String OrderFieldValue,
        @Query("DateType") String DateType,
        @Query("BeginDate") String BeginDate,
        @Query("EndDate") String EndDate,
        @Query("PageIndex") int PageIndex,
        @Query("PageSize") int PageSize,
        @Query("QueryConditions") String queryConditions
    );

    @POST("api/app/tArcStoreGuide/getList")
    Observable<ArcGuideListBean> getArcGuideList(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object params
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_bhhistory")
    Observable<GoodsBhInfoBean> getBhInfo(
        @Part("page") RequestBody page,
        @Part("pageSize") RequestBody pageSize,
        @Part("spdm") RequestBody spdm,
        @Part("shop_code") RequestBody shop_code,
        @Part("tablename") RequestBody tablename
    );

    @Multipart
    @POST("?api=whxwapp/get_bjyddetail")
    Observable<BjydDetailBean> getBjDetail(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwapp/get_bjydkblist")
    Observable<BjLookBean> getBjLook(
        @Part("sddm") RequestBody sddm, @Part("start_time") RequestBody start_time, @Part("end_time") RequestBody end_time
    );

    @Multipart
    @POST("?api=whxwapp/get_bjydqd_detail")
    Observable<SYHoldOrderEntity> getBjQdInfo(@Part("usetype") RequestBody usetype, @Part("record_code") RequestBody record_code);

    @Multipart
    @POST("?api=whxwapp/get_bjydrecordlist")
    Observable<BjRecordListBean> getBjRecordList(
        @Part("sddm") RequestBody sddm,
        @Part("start_time") RequestBody start_time,
        @Part("end_time") RequestBody end_time,
        @Part("page") RequestBody page,
        @Part("pageSize") RequestBody pageSize,
        @Part("sj") RequestBody sj,
        @Part("bjmc") RequestBody bjmc
    );

    @Multipart
    @POST("?api=whxwapp/get_bjxxcxlist")
    Observable<PackageCxListBean> getBjcxList(@Part("sddm") RequestBody sddm);

    @Multipart
    @POST("?api=whxwapp/get_bjxxlist")
    Observable<PackageListBean> getBjxx(
        @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize, @Part("sddm") RequestBody sddm, @Part("sj") RequestBody sj
    );

    @Multipart
    @POST("?api=whxwapp/get_bjydinfo")
    Observable<BjydInfoBean> getBjydInfo(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwapp/basic/get_bluetoothprintdetail_byid")
    Observable<BluetoothPrintDetailEntity> getBluetoothPrintDetailById(@Part("id") RequestBody id);

    @Multipart
    @POST("?api=whxwapp/basic/get_bluetoothprintdetail")
    Observable<BluetoothPrintTemplateDetailResponse> getBluetoothPrintTemplateDetail(@Part("id") RequestBody id);

    @Multipart
    @POST("?api=whxwapp/basic/get_bluetoothprintlist")
    Observable<BluetoothPrintTemplateListEntity> getBluetoothPrintTemplateList(
        @Part("shop_code") RequestBody shop_code, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize
    );

    @Multipart
    @POST("?api=whxwapp/report/get_wxsalepp")
    Observable<BrandSalesResponseEntity> getBrandSalesData(
        @Part("DateType") RequestBody DateType,
        @Part("BeginDate") RequestBody BeginDate,
        @Part("EndDate") RequestBody EndDate,
        @Part("QueryConditions") RequestBody QueryConditions
    );

    /**
     * Query keys go out exactly as written, including the upper-case SPDM. Both page values are
     * ints and are always present.
     */
    @GET("api/app/account/purchaseDetail")
    Observable<CaiGouDetailEntity> getCaiGouDetailList(
        @Header("Authorization") String authorization,
        @Header("x-tenant-id") String tenantId,
        @Query("DateType") String DateType,
        @Query("BeginDate") String BeginDate,
        @Query("EndDate") String endDate,
        @Query("PageIndex") int PageIndex,
        @Query("PageSize") int PageSize,
        @Query("QueryConditions") String queryConditions,
        @Query("SPDM") String spdm
    );

    /**
     * Same query layout as getCaiGouDetailList, but the last key is SDDM. The page values are ints
     * and are always sent.
     */
    @GET("api/app/account/wholeSaleStoreFinancialCount")
    Observable<CustomDetailCaiWuDuiZhangEntity> getCaiWuDuiZhangList(
        @Header("Authorization") String authorization,
        @Header("x-tenant-id") String tenantId,
        @Query("DateType") String DateType,
        @Query("BeginDate") String BeginDate,
        @Query("EndDate") String endDate,
        @Query("PageIndex") int PageIndex,
        @Query("PageSize") int PageSize,
        @Query("QueryConditions") String queryConditions,
        @Query("SDDM") String sddm
    );

    @POST("api/app/tVIPCustomer/getIsVirtualCard")
    Observable<CustomerVirtualCardBean> getCardStatus(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object
    );
}
