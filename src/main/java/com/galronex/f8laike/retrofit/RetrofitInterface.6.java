package com.galronex.f8laike.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.GuiderTaskEntity;
import com.galronex.f8laike.entity.LingShouHuiZongDetailEntity;
import com.galronex.f8laike.entity.PeiHuoHuiZongDetailEntity;
import com.galronex.f8laike.entity.PeiHuoHuiZongEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.PriceEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.RankingEntity;
import com.galronex.f8laike.entity.RegionalSalesEntity;
import com.galronex.f8laike.entity.RetailEntity;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.SYHomeEntity;
import com.galronex.f8laike.entity.SalesAnalysisEntity;
import com.galronex.f8laike.entity.SingleGoodsAnlysisEntity;
import com.galronex.f8laike.entity.SingleMoveblePinEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.XiaoFeiLiuShuiEntity;
import com.galronex.f8laike.entity.archives.SizeGroupEntity;
import com.galronex.f8laike.entity.bean.AllocateKehuInfoBean;
import com.galronex.f8laike.entity.bean.HdckTransferBean;
import com.galronex.f8laike.entity.bean.InventoryPriceInfoBean;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.entity.bean.PrintResultBean;
import com.galronex.f8laike.entity.bean.PrintStatusBean;
import com.galronex.f8laike.entity.bean.QyShareBean;
import com.galronex.f8laike.entity.bean.ReturnRecordBean;
import com.galronex.f8laike.entity.bean.ReturnVisitSettingBean;
import com.galronex.f8laike.entity.bean.RfmInfoBean;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.bean.SytListBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormInfoEntity;
import com.galronex.f8laike.entity.home.HomeInfoBean;
import com.galronex.f8laike.entity.moving.warehouses.ShiftInHistoryEntity;
import com.galronex.f8laike.entity.moving.warehouses.ShiftOutHistoryEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RecordInfoBean;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.sy.PayTypeEntity;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
import com.galronex.f8laike.entity.sy.SYSalesListEntity;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Two kinds of route live here. Paths starting "?api=" are multipart POSTs that change only the
 * query of the Retrofit base URL and keep its path, while "api/..." paths are appended to that
 * path and mostly carry the Authorization and x-tenant-id headers as passed, with no prefix added.
 * Each method returns a cold Observable: nothing is sent until subscription, and every new
 * subscription sends the request again.
 */
public interface RetrofitInterface {

    @Multipart
    @POST("?api=whxwapp/basic/get_commonfilter")
    Observable<CommonFilterEntity> getPosFilter(@Header("Authorization") String token, @Header("x-tenant-id") String tenentId, @Part("Type") RequestBody params, @Part("PageIndex") RequestBody PageIndex, @Part("PageSize") RequestBody PageSize, @Part("QueryConditions") RequestBody QueryConditions, @Part("NotAlowPermission") RequestBody NotAlowPermission);

    /**
     * Takes the same parts as getPosFilter plus djbh but goes to a different route, so its reply
     * is read as AllocateKehuInfoBean.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_fhkhinfo")
    Observable<AllocateKehuInfoBean> getPosFilterFhkh(@Header("Authorization") String token, @Header("x-tenant-id") String tenentId,
                                          @Part("Type") RequestBody params, @Part("PageIndex") RequestBody PageIndex,
                                          @Part("PageSize") RequestBody PageSize, @Part("QueryConditions") RequestBody QueryConditions,
                                          @Part("NotAlowPermission") RequestBody NotAlowPermission, @Part("djbh") RequestBody djbh);
    // 调出渠道反显
    @Multipart
    @POST("?api=whxwxwposdrp/stock/getqddm_zz")
    Observable<HdckTransferBean> getQudaoZz(@Part("dcckdm") RequestBody dcckdm, @Part("drckdm") RequestBody drckdm);

    // 获取渠道信息
    @Multipart
    @POST("?api=whxwbasic/get_qudaoinfo")
    Observable<WholesaleChannelBean> getQudaoInfo(@Part("qddm") RequestBody qddm);

    //获取筛选条件 单数据
    @POST("api/app/account/app_GetQueryFields")
    Observable<QueryConditionEntity> getQueryCondition(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Query("type") String type);

    /**
     * The arguments typeCode, hasSupplier and hasBrand are sent as type, hasSupplierPermission and
     * hasBrandPermission.
     */
    @Multipart
    @POST("?api=whxwapp/basic/getqueryfields")
    Observable<QueryConditionEntity> getQueryConditionNew(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId,
                                                          @Part("type") RequestBody typeCode, @Part("hasSupplierPermission") RequestBody hasSupplier, @Part("hasBrandPermission") RequestBody hasBrand);

    //获取主管看板权限
    @GET("api/app/account/app_GetUserPermission")
    Observable<PermissionEntity> getPermission(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId);

    //获取更多中 企业分享
    @GET("api/app/account/qyConfigs")
    Observable<QyShareBean> getQyShare(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId);

    //获取零售额
    @GET("api/app/account/retailAmount")
    Observable<RetailEntity> getRetail(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Query("DateType") String DateType, @Query("BeginDate") String BeginDate, @Query("EndDate") String EndDate, @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize, @Query("QueryConditions") String QueryConditions);

    //获取指定区域销售明细
    @GET("api/app/reportCenter/weChatSaleQy")
    Observable<RegionalSalesEntity> getRegionalSalesData(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Query("DateType") String DateType, @Query("BeginDate") String BeginDate, @Query("EndDate") String EndDate, @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize, @Query("QueryConditions") String QueryConditions);

    //获取配货汇总
    @GET("api/app/reportCenter/distributionSummary")
    Observable<PeiHuoHuiZongEntity> getPeiHuoHuiZongList(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Query("OrderField") String OrderField, @Query("OrderFieldValue") String OrderFieldValue, @Query("DateType") String DateType, @Query("BeginDate") String BeginDate, @Query("EndDate") String EndDate, @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize, @Query("QueryConditions") String QueryConditions);


    //汇总详情
    @GET("api/app/reportCenter/distributionSummaryDetail")
    Observable<PeiHuoHuiZongDetailEntity> getPeiHuoHuiZongDetail(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Query("OrderField") String OrderField, @Query("OrderFieldValue") String OrderFieldValue, @Query("DateType") String DateType, @Query("BeginDate") String BeginDate, @Query("EndDate") String EndDate, @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize, @Query("QueryConditions") String QueryConditions);

    //销售明细汇总详情
    @GET("api/app/reportCenter/shoppersRankingDetail")
    Observable<LingShouHuiZongDetailEntity> getShopperRankingDetail(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Query("DateType") String DateType, @Query("BeginDate") String BeginDate, @Query("EndDate") String EndDate, @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize, @Query("QueryConditions") String QueryConditions, @Query("ismd") String ismd);

    //获取区域排名
    @GET("api/app/account/salesStar")
    Observable<List<RankingEntity>> getRankingData(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Query("DateType") String DateType, @Query("BeginDate") String BeginDate, @Query("EndDate") String EndDate, @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize, @Query("QueryConditions") String QueryConditions);


    //获取销货明细列表
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_pfxhddetail")
    Observable<WholesaleDetailBean> getPfckdDetail(@Part("show_type") RequestBody status, @Part("page") RequestBody page,
                                                   @Part("pageSize") RequestBody pageSize, @Part("djbh") RequestBody djbh,
                                                   @Part("shop_code") RequestBody shopCode, @Part("usetype") RequestBody usetype,
                                                   @Part("viewstatus") RequestBody viewstatus);

    //获取调拨出库明细
    @Multipart
    @POST("?api=whxwstock/stm_store_shift_record/get_detail_ycckdapp")
    Observable<WholesaleDetailBean> getShiftHdckDetail(@Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize,
                                                       @Part("record_code") RequestBody recordCode, @Part("usetype") RequestBody usetype,
                                                       @Part("viewstatus") RequestBody viewstatus);

    //获取app调拨入库详情
    @Multipart
    @POST("?api=whxwstock/stm_store_shift_record/get_detail_ycrkdapp")
    Observable<WholesaleDetailBean> getShiftInDetail(@Part("page") RequestBody page,
                                                     @Part("pageSize") RequestBody pageSize, @Part("record_code") RequestBody djbh,
                                                     @Part("shop_code") RequestBody shopCode, @Part("viewstatus") RequestBody viewstatus,
                                                     @Part("usetype") RequestBody usetype);

    /**
     * The return counterpart of getPfckdDetail takes the same seven parts in the same order, on
     * the pfthd route.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_pfthddetail")
    Observable<WholesaleDetailBean> getPfckdDetailEntry(@Part("show_type") RequestBody status, @Part("page") RequestBody page,
                                                        @Part("pageSize") RequestBody pageSize, @Part("djbh") RequestBody djbh,
                                                        @Part("shop_code") RequestBody shopCode, @Part("usetype") RequestBody usetype,
                                                        @Part("viewstatus") RequestBody viewstatus);

    /**
     * The first argument, named page, is sent as record_code, and page1 is the page number.
     * Passing the page number first would filter by document code instead. Every part is a
     * RequestBody, so the compiler cannot catch swapped arguments.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_pfxhdpagelist")
    Observable<PurchaseWholesaleEntity> getPfckdPageList(@Part("record_code") RequestBody page, @Part("page") RequestBody page1,
                                                         @Part("pageSize") RequestBody pageSize,
                                                         @Part("record_time_start") RequestBody stime,
                                                         @Part("record_time_end") RequestBody etime, @Part("sh") RequestBody sh,
                                                         @Part("jz") RequestBody jz, @Part("js") RequestBody js,
                                                         @Part("QueryConditions") RequestBody QueryConditions,
                                                         @Part("byzd3") RequestBody byzd3, @Part("lxdj") RequestBody lxdj, @Part("bz") RequestBody bz);

    /**
     * The return counterpart of getPfckdPageList uses the same parts without lxdj, so byzd3 is
     * followed directly by bz. Argument lists built for the sale route do not fit here by
     * position.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_pfthdpagelist")
    Observable<PurchaseWholesaleEntity> getPfckdPageListEntry(@Part("record_code") RequestBody page, @Part("page") RequestBody page1,
                                                              @Part("pageSize") RequestBody pageSize,
                                                              @Part("record_time_start") RequestBody stime,
                                                              @Part("record_time_end") RequestBody etime, @Part("sh") RequestBody sh,
                                                              @Part("jz") RequestBody jz, @Part("js") RequestBody js,
                                                              @Part("QueryConditions") RequestBody QueryConditions,
                                                              @Part("byzd3") RequestBody byzd3, @Part("bz") RequestBody bz);

    /**
     * Sale route. getRecordInfoTh sends the same djbh part to the pfthd route.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_pfxhdjzinfo")
    Observable<RecordInfoBean> getRecordInfo(@Part("djbh") RequestBody params);

    /**
     * Return counterpart of getRecordInfo, on the pfthd route.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_pfthdjzinfo")
    Observable<RecordInfoBean> getRecordInfoTh(@Part("djbh") RequestBody params);

    @Multipart
    @POST("?api=whxwbase/system/get_clearing_form_list")
    Observable<PayTypeEntity> getPayType(@Part("shop_code") RequestBody shopCode, @Part("zd_id") RequestBody zdId,
                                         @Part("zdcx") RequestBody zdcx, @Part("kbcx") RequestBody kbcx);

    @Multipart
    @POST("?api=whxwcrm/vip/get_qtsy_vip")
    Observable<SYVipKardEntity> getQtsyVip(@Part("shop_code") RequestBody shopCode, @Part("vip_code") RequestBody vipCode,
                                           @Part("org_code") RequestBody orgCode);

    /**
     * Hits the same route as getQtsyVip and adds only is_select_vip. Passing null for it drops the
     * part, so the request matches getQtsyVip.
     */
    @Multipart
    @POST("?api=whxwcrm/vip/get_qtsy_vip")
    Observable<SYVipKardEntity> getQtsyVip2(@Part("shop_code") RequestBody shopCode, @Part("vip_code") RequestBody vipCode,
                                            @Part("org_code") RequestBody orgCode, @Part("is_select_vip") RequestBody isSelectVip);

    @Multipart
    @POST("?api=whxwreport/store/get_zdxsrb")
    Observable<SYHomeEntity> getSYHomeData(@Part("zddm") RequestBody zddm, @Part("begin") RequestBody begin,
                                           @Part("end") RequestBody end);

    @Multipart
    @POST("?api=whxwreportnew/getsalestool")
    Observable<HomeInfoBean> getSYHomeInfo(@Part("DateType") RequestBody DateType, @Part("BeginDate") RequestBody BeginDate,
                                           @Part("EndDate") RequestBody EndDate, @Part("UserCode") RequestBody UserCode, @Part("Params") RequestBody Params);

    @Multipart
    @POST("?api=whxwbase/shop/kw_list_online")
    Observable<SyKuweiBean> getSYKuwei(@Part("shop_code") RequestBody shopCode, @Part("keyword") RequestBody keyword);

    /**
     * The argument shopCode is sent as zddm.
     */
    @Multipart
    @POST("?api=whxwpos/pos/get_qtlsd_status_error")
    Observable<SalesErrorListBean> getSalesListError(@Part("zddm") RequestBody shopCode, @Part("syt_dm") RequestBody syt_dm);

    /**
     * The seventeen parts are bound by position and all share one type, so the call must follow
     * this declaration order exactly. Retrofit omits any part whose argument is null, so null
     * removes that filter instead of sending an empty value.
     */
    @Multipart
    @POST("?api=whxwpos/pos/get_receipt_list")
    Observable<SYSalesListEntity> getSalesList(@Part("page") RequestBody page, @Part("page_size") RequestBody page_size, @Part("shop_code") RequestBody shop_code,
                                               @Part("isth") RequestBody isth, @Part("record_code") RequestBody record_code,
                                               @Part("user_code") RequestBody user_code, @Part("record_time_start_yyrq") RequestBody record_time_start_yyrq,
                                               @Part("record_time_end_yyrq") RequestBody record_time_end_yyrq, @Part("vip_code") RequestBody vip_code,
                                               @Part("spfilter") RequestBody spfilter, @Part("rj") RequestBody rj,
                                               @Part("dydm") RequestBody dydm, @Part("usetype") RequestBody usetype,
                                               @Part("keyword") RequestBody keyword, @Part("syt") RequestBody syt,
                                               @Part("zf") RequestBody zf, @Part("gd") RequestBody gd);

    @Multipart
    @POST("?api=whxwpos/pos/get_detail")
    Observable<SYSalesDetailEntity> getSalesDetail(@Part("shop_code") RequestBody shop_code, @Part("record_code") RequestBody record_code, @Part("usetype") RequestBody usetype);

    @Multipart
    @POST("?api=whxwbase/cash_set/get_list")
    Observable<SytListBean> getSYTList(@Part("shop_code") RequestBody shop_code, @Part("user_code") RequestBody user_code);

    @Multipart
    @POST("?api=whxwpos/pos/get_lock_list")
    Observable<SyPendingOrderDateEntity> getPendingOrder(@Part("shop_code") RequestBody shop_code, @Part("sytdm") RequestBody sytdm);

    /**
     * show_type is the fourth argument here, but the first in getPfckdDetail, so arguments cannot
     * be copied between the two calls by position.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_pcckpdddetail")
    Observable<WholesaleDetailEntity> getPcpdDetail(@Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize,
                                                    @Part("djbh") RequestBody djbh, @Part("show_type") RequestBody show_type, @Part("viewstatus") RequestBody viewstatus);

    @POST("api/customer_jobs/v2/page")
    Observable<RoleEntity> getRoleListStaffNew(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Body JSONObject params);

    /**
     * Same body and reply type as getRoleListStaffNew, on a different route.
     */
    @POST("api/app/account/jobPageList")
    Observable<RoleEntity> getRoleList(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Body JSONObject params);

    /**
     * Same body and reply type as getRoleListStaffNew, on a different route.
     */
    @POST("api/app/account/staffJobPageList")
    Observable<RoleEntity> getRoleListStaff(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Body JSONObject params);

    @POST("api/app/memberCenter/getMemberConsumptionDetail_Xfls")
    Observable<XiaoFeiLiuShuiEntity> getSflsList(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Body JSONObject params);

    @POST("api/app/account/groupPricePermissionList")
    Observable<PriceEntity> getPriceList(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Body JSONObject params);

    /**
     * Part names decide the fields, not the Java names: the argument page is sent as djbh,
     * pageSize as viewstatus and djbh as usetype.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/adjustprice/getqdtjddtl")
    Observable<FormInfoEntity> getQdtjddtl(@Part("djbh") RequestBody page, @Part("viewstatus") RequestBody pageSize, @Part("usetype") RequestBody djbh);

    /**
     * The argument fields is sent as QueryConditions. Its page size part is named pageSize, while
     * getSaleCollectDetail uses page_size.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_xhskdpagelist")
    Observable<SaleCollectListBean> getSaleCollectList(@Part("djbh") RequestBody djbh, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize, @Part("start_time") RequestBody start_time, @Part("end_time") RequestBody end_time, @Part("qddm") RequestBody qddm, @Part("khdm") RequestBody khdm, @Part("ygdm") RequestBody ygdm, @Part("jz") RequestBody jz, @Part("QueryConditions") RequestBody fields, @Part("ydjh") RequestBody ydjh);

    /**
     * Unlike the list call, this route expects the part page_size.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_xhskddetail")
    Observable<SaleCollectDetailBean> getSaleCollectDetail(@Part("page") RequestBody page, @Part("page_size") RequestBody pageSize, @Part("djbh") RequestBody djbh);



    /**
     * Both shift lists name the size part page_size, while the detail routes use pageSize.
     */
    @Multipart
    @POST("?api=whxwstock/stm_store_shift_record/shift_in_get_list")
    Observable<ShiftInHistoryEntity> getShiftInList(@Part("page") RequestBody page, @Part("page_size") RequestBody page_size,
                                                    @Part("record_time_start") RequestBody record_time_start, @Part("record_time_end") RequestBody record_time_end,
                                                    @Part("record_code") RequestBody record_code, @Part("shop_code") RequestBody shop_code,
                                                    @Part("qr") RequestBody qr, @Part("zz") RequestBody zz, @Part("QueryConditions") RequestBody QueryConditions);

    /**
     * Matches getShiftInList except for an extra ys part between qr and zz, which shifts the
     * positions of zz and QueryConditions by one.
     */
    @Multipart
    @POST("?api=whxwstock/stm_store_shift_record/shift_out_get_list")
    Observable<ShiftOutHistoryEntity> getShiftOutList(@Part("page") RequestBody page, @Part("page_size") RequestBody page_size,
                                                      @Part("record_time_start") RequestBody record_time_start, @Part("record_time_end") RequestBody record_time_end,
                                                      @Part("record_code") RequestBody record_code, @Part("shop_code") RequestBody shop_code,
                                                      @Part("qr") RequestBody qr, @Part("ys") RequestBody ys, @Part("zz") RequestBody zz, @Part("QueryConditions") RequestBody QueryConditions);

    /**
     * The argument named QueryConditions is sent as the GuiderCode query parameter, and a null
     * value leaves it out of the URL.
     */
    @GET("api/app/tGuider/rFMInfo")
    Observable<RfmInfoBean> getRfmInfo(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Query("GuiderCode") String QueryConditions);

    /**
     * The leading slash makes Retrofit resolve this against the host root and drop any path in the
     * base URL. No token or tenant header is added here. The Object body is written by whatever
     * converter accepts its runtime type.
     */
    @POST("/14_account/GetPrintBinds")
    Observable<PrintStatusBean> getPrintStatus(
            @Body Object body);

    @POST("/api/v1.1/unlimitedPrint?dsAppid=YOUR_DS_APPID&dsToken=YOUR_DS_TOKEN")
    Observable<PrintResultBean> getPrintResult(
            @Body Object body);

    @Multipart
    @POST("?api=whxwstock/dim_allocate_order_record/phone_search_good")
    Observable<InventoryPriceInfoBean> getPriceInfo(@Part("sptm") RequestBody sptm, @Part("shop_code") RequestBody shopCode,
                                                    @Part("price_type") RequestBody priceType, @Part("type") RequestBody type,
                                                    @Part("user_code") RequestBody userCode);

    /**
     * Any object works as the body if the converter can write it, but a null body throws instead
     * of sending an empty request.
     */
    @POST("api/app/reportCenter/getReportTGuiderTaskList")
    Observable<GuiderTaskEntity> getReportTGuiderTaskData(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Body Object body);

    @POST("api/app/tGuideTaskExecRec/getTGuideTaskExecRecList")
    Observable<ReturnRecordBean> getReturnRecord(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Body Object body);

    /**
     * The reply must be a top-level JSON array to be read as a List.
     */
    @POST("api/app/tGuideTaskType/getTGuideTaskTypeInitList")
    Observable<List<ReturnVisitSettingBean>> getReturnSetting(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId);

    /**
     * Retrofit URL-encodes the QueryConditions string into the query. A null value leaves the
     * parameter out.
     */
    @GET("api/app/supervisionCenter/salesCompAnalysis")
    Observable<SalesAnalysisEntity> getSalesCompAnalysis(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Query("QueryConditions") String QueryConditions);

    @POST("api/app/tGuideTaskItem/getGuiderCouponData")
    Observable<MemberCouponSendBean> getSendCoupon(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Body Object body);

    /**
     * The reply body must be a bare JSON boolean for the converter to read it as Boolean.
     */
    @POST("api/app/f8GuiderMsgConfig/f8GuiderSendMessage")
    Observable<Boolean> getSendMsg(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Body Object body);

    /**
     * PageIndex and PageSize are primitive ints, so they are always sent, and zero goes out as 0.
     * The String parameters are omitted when null.
     */
    @GET("api/app/supervisionCenter/singleGoodsAnalysis")
    Observable<SingleGoodsAnlysisEntity> getSingleGoodsAnlysis(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize, @Query("QueryConditions") String QueryConditions, @Query("subProductCode") String subProductCode, @Query("ismd") String ismd);

    @GET("api/app/account/singlePin")
    Observable<SingleMoveblePinEntity> getSingleMoveblePinList(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId, @Query("DateType") String DateType, @Query("BeginDate") String BeginDate, @Query("EndDate") String EndDate, @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize, @Query("QueryConditions") String QueryConditions, @Query("SPDM") String SPDM);

    /**
     * The reply must be a top-level JSON array, one entry per size group.
     */
    @GET("api/app/account/sizeGroup")
    Observable<List<SizeGroupEntity>> getSizeGroup(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId);

}
