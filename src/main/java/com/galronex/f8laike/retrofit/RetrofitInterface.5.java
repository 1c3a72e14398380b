package com.galronex.f8laike.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.CustomDetailFaHuoMingXi;
import com.galronex.f8laike.entity.GoodTop10Entity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.entity.InventoryDetailEntity;
import com.galronex.f8laike.entity.InventorySummaryDetailEntity;
import com.galronex.f8laike.entity.LingShouHuiZongDetailEntity;
import com.galronex.f8laike.entity.LingShouHuiZongEntity;
import com.galronex.f8laike.entity.LingShouJieSuanDetailEntity;
import com.galronex.f8laike.entity.LingShouJieSuanEntity;
import com.galronex.f8laike.entity.MenDianGuidRankEntity;
import com.galronex.f8laike.entity.MenDianRankEntity;
import com.galronex.f8laike.entity.MuBanEntity;
import com.galronex.f8laike.entity.NoticeInfoBean;
import com.galronex.f8laike.entity.NoticeVipBean;
import com.galronex.f8laike.entity.VIPCountEntity;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
import com.galronex.f8laike.entity.bean.InventoryGoodsBean;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.JcdDetailBean;
import com.galronex.f8laike.entity.bean.JcdListBean;
import com.galronex.f8laike.entity.bean.KehuCodeBean;
import com.galronex.f8laike.entity.bean.LsMemberBean;
import com.galronex.f8laike.entity.bean.MatchParamBean;
import com.galronex.f8laike.entity.bean.MemberCouponBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberJcListBean;
import com.galronex.f8laike.entity.bean.MemberKehuBean;
import com.galronex.f8laike.entity.bean.MemberListBean;
import com.galronex.f8laike.entity.bean.MemberMarkTagBean;
import com.galronex.f8laike.entity.bean.MemberOnlineBean;
import com.galronex.f8laike.entity.bean.MemberSignListBean;
import com.galronex.f8laike.entity.bean.MemberSxListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.bean.MiniProgramInfoBean;
import com.galronex.f8laike.entity.bean.MobileStoreBean;
import com.galronex.f8laike.entity.bean.OpenCardBean;
import com.galronex.f8laike.entity.bean.PayCodeBean;
import com.galronex.f8laike.entity.bean.ResignedGuideBean;
import com.galronex.f8laike.entity.bean.SellOutBean;
import com.galronex.f8laike.entity.bean.VersionNewBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.purchase.PurchaseOrderEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SYIntegralEntity;
import com.galronex.f8laike.entity.sy.SYJieSuanInfoEntity;
import com.galronex.f8laike.entity.sy.SYMoneyEntity;
import com.galronex.f8laike.entity.sy.SYNoXiaoShouEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailLiuShuiEntity;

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
 * Retrofit endpoint declarations. Nothing here runs by itself. A Retrofit instance builds the
 * proxy, and each returned Observable makes its HTTP call only when subscribed, once per
 * subscription. Two URL styles are mixed. Paths starting with "?api=" are query-only relative
 * references, so they keep the base URL's path and replace only its query. Paths starting with
 * "api/app/" are appended to the base URL's path. The base URL of the creating Retrofit instance
 * therefore decides where each method lands.
 */
public interface RetrofitInterface
{
    @Multipart
    @POST("?api=whxwpurview/user/get_friend_shop_list")
    Observable<SyGuideEntity> getGuideListFriend(@Part("shop_code") RequestBody shop_code);

    @Multipart
    @POST("?api=whxwbase/stock/get_todo_list")
    Observable<NoticeInfoBean> getHomeNotice(@Part("shop_code") RequestBody shop_code, @Part("user_code") RequestBody user_code, @Part("syt") RequestBody syt);

    @Multipart
    @POST("?api=whxwcrm/vip/get_hytx_poslp")
    Observable<NoticeVipBean> getHomeNoticeVip(@Part("shop_code") RequestBody shop_code);

    @Multipart
    @POST("?api=whxwpos/pos/get_day_settlementmethod")
    Observable<SYJieSuanInfoEntity> getJieSuanInfo(@Part("shop_code") RequestBody shop_code, @Part("date") RequestBody date);

    @Multipart
    @POST("?api=whxwpos/pos/get_rechargesettlement")
    Observable<SYNoXiaoShouEntity> getNoXiaoShouInfo(@Part("shop_code") RequestBody shop_code, @Part("date") RequestBody date, @Part("syt_dm") RequestBody syt_dm, @Part("user_code") RequestBody user_code);

    @Multipart
    @POST("?api=whxwbase/shop/get_friend_shop_u")
    Observable<InventoryLdckListBean> getLdckList(@Part("shop_code") RequestBody shop_code, @Part("keyword") RequestBody keyword);

    @Multipart
    @POST("?api=whxwmember/vpselect")
    Observable<LsMemberBean> getLsMemberList(@Part("page") RequestBody page, @Part("page_size") RequestBody page_size, @Part("keyword") RequestBody keyword);

    /**
     * Here the field names differ from the parameter names: "pageSize" comes from size, "usetype"
     * from usertype, and "viewstatus" from is_shdgf. Renaming a parameter changes nothing on the
     * wire, but renaming the annotation string does.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_lsthddetail")
    Observable<WholesaleDetailBean> getLsthdDetail(@Part("page") RequestBody page, @Part("pageSize") RequestBody size, @Part("djbh") RequestBody djbh, @Part("usetype") RequestBody usertype, @Part("viewstatus") RequestBody is_shdgf);

    /**
     * This has the same field list and response type as getLsxhdPageList; the two differ only in
     * the api path.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_lsthdlist")
    Observable<ChannelNoticeListBean> getLsthdPageList(@Part("record_code") RequestBody record_code, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize, @Part("record_time_start") RequestBody record_time_start, @Part("record_time_end") RequestBody record_time_end, @Part("ys") RequestBody ys, @Part("jz") RequestBody jz, @Part("sp") RequestBody sp, @Part("QueryConditions") RequestBody query);

    /**
     * This has the same fields and response type as getLsthdDetail; only the api path differs.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_lsxhddetail")
    Observable<WholesaleDetailBean> getLsxhdDetail(@Part("page") RequestBody page, @Part("pageSize") RequestBody size, @Part("djbh") RequestBody djbh, @Part("usetype") RequestBody usertype, @Part("viewstatus") RequestBody is_shdgf);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_lsxhdlist")
    Observable<ChannelNoticeListBean> getLsxhdPageList(@Part("record_code") RequestBody record_code, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize, @Part("record_time_start") RequestBody record_time_start, @Part("record_time_end") RequestBody record_time_end, @Part("ys") RequestBody ys, @Part("jz") RequestBody jz, @Part("sp") RequestBody sp, @Part("QueryConditions") RequestBody query);

    @Multipart
    @POST("?api=whxwbase/getparam")
    Observable<MatchParamBean> getMatchParam(@Part("time") RequestBody time);

    /**
     * This sends "size" as the page-size field where the neighbouring list calls send "pageSize".
     * Field names are set per endpoint and are not interchangeable.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_jorderdetail")
    Observable<WholesaleDetailBean> getJorderDetail(@Part("show_type") RequestBody show_type, @Part("page") RequestBody page, @Part("size") RequestBody size, @Part("djbh") RequestBody djbh, @Part("shop_code") RequestBody shop_code, @Part("usetype") RequestBody usetype);

    /**
     * Unlike the other list forms, this one sends "qr" and "bz" and no "jz". Reusing a caller
     * written for those forms would leave these fields unset.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_jorderpagelist")
    Observable<PurchaseOrderEntity> getJorderPageList(@Part("record_code") RequestBody record_code, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize, @Part("record_time_start") RequestBody record_time_start, @Part("record_time_end") RequestBody record_time_end, @Part("ys") RequestBody ys, @Part("qr") RequestBody qr, @Part("sp") RequestBody sp, @Part("QueryConditions") RequestBody query, @Part("bz") RequestBody bz);

    @Multipart
    @POST("?api=whxwbase/shop/get_friend_shop_goods")
    Observable<InventoryGoodsBean> getMdkcInfo(@Part("goods_code") RequestBody goods_code, @Part("zd_id_str") RequestBody zd_id_str, @Part("page") RequestBody page, @Part("size") RequestBody size, @Part("is_current_shop") RequestBody is_current_shop, @Part("usetype") RequestBody usetype, @Part("kwdm") RequestBody kwdm);

    @Multipart
    @POST("?api=whxwbase/shop/get_usersbymobile")
    Observable<MobileStoreBean> getMobileStore(@Part("mobile") RequestBody mobile);

    @Multipart
    @POST("?api=whxwbase/get_autocode")
    Observable<KehuCodeBean> getKehuCode(@Part("shop_code") RequestBody shop_code);

    @Multipart
    @POST("?api=whxwbasic/get_kehuinfo")
    Observable<WholesaleInfoBean> getKehuInfo(@Part("shop_code") RequestBody shop_code);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_gkjcdlist")
    Observable<JcdListBean> getJcdList(@Part("djbh") RequestBody djbh, @Part("start_time") RequestBody start_time, @Part("end_time") RequestBody end_time, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize, @Part("zddm") RequestBody zddm, @Part("vpdm") RequestBody vpdm, @Part("sj") RequestBody sj, @Part("gkmc") RequestBody gkmc, @Part("status") RequestBody status, @Part("keyword") RequestBody keyword, @Part("QueryConditions") RequestBody query);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_gkjcddetail")
    Observable<JcdDetailBean> getJcdDetail(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwxwposdrp/get_hyqdpagelist")
    Observable<MemberSignListBean> getMemberSign(@Part("djbh") RequestBody djbh, @Part("start_rq") RequestBody start_rq, @Part("end_rq") RequestBody end_rq, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize, @Part("sj") RequestBody sj, @Part("vpdm") RequestBody vpdm, @Part("gkmc") RequestBody gkmc, @Part("sddm") RequestBody sddm);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/getgkjcdlistbycustomer")
    Observable<MemberJcListBean> getMemberJc(@Part("gkdm") RequestBody gkdm, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_lsxhdsxbycustomer")
    Observable<MemberSxListBean> getMemberSx(@Part("gkdm") RequestBody gkdm, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize);

    @Multipart
    @POST("?api=whxwcrm/vip/get_consume_and_change_tel_app")
    Observable<SyVipDetailLiuShuiEntity> getLuiShuiList(@Part("keyword") RequestBody keyword, @Part("customer_code") RequestBody customer_code, @Part("pageNum") RequestBody pageNum, @Part("num") RequestBody num, @Part("usetype") RequestBody usetype);

    @Multipart
    @POST("?api=whxwcrm/crm_vip/get_detail_by_tel")
    Observable<SYIntegralEntity> getIntegralList(@Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize, @Part("customer_code") RequestBody customer_code, @Part("vip_code") RequestBody vip_code, @Part("zddm") RequestBody zddm);

    @Multipart
    @POST("?api=whxwcrm/vip/get_vip_info")
    Observable<SYMoneyEntity> getMoneyList(@Part("page") RequestBody page, @Part("page_size") RequestBody pageSize, @Part("customer_code") RequestBody customer_code, @Part("vpdm") RequestBody vpdm, @Part("shop_code") RequestBody shop_code);

    @Multipart
    @POST("?api=whxwpos/pos/get_detail")
    Observable<SYHoldOrderEntity> getOrderDetail(@Part("record_code") RequestBody record_code, @Part("is_hold") RequestBody is_hold, @Part("usetype") RequestBody usetype);

    @Multipart
    @POST("?api=whxwpos/pos/sqbprecreatepay")
    Observable<PayCodeBean> getPayCode(@Part("zddm") RequestBody zddm, @Part("djbh") RequestBody djbh, @Part("je") RequestBody je, @Part("usercode") RequestBody usercode, @Part("payway") RequestBody payway);

    /**
     * JSON-style calls. The token and tenant id go in headers on every request, and a null header
     * value is omitted rather than sent blank. The body is an untyped Object, serialized by the
     * converter installed on the Retrofit instance. Any value compiles, so a wrong request shape
     * shows up only at runtime. This method and getMemberListOld post to the same path and differ
     * only in the type the response is decoded into.
     */
    @POST("api/app/gClientLogic/getData")
    Observable<MemberKehuBean> getMemberKehu(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object);

    @POST("api/app/gClientLogic/getData")
    Observable<MemberListBean> getMemberListOld(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object);

    /**
     * This has the same request shape and response type as getMemberList and getMemberListOld;
     * only the path differs.
     */
    @POST("api/app/gClientLogic/app_GetClientData")
    Observable<MemberListBean> getMemberListDD(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object);

    @POST("api/app/gClientLogic/getMemberData")
    Observable<MemberListBean> getMemberList(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object);

    /**
     * The response must decode as a top-level list, not an object wrapping one. Otherwise the
     * converter fails and the Observable errors.
     */
    @POST("api/app/shopOrders/getData")
    Observable<List<MemberOnlineBean>> getMemberOnlineShop(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object);

    /**
     * This uses the same request shape and list response as getMemberOnlineShop, on a different
     * path.
     */
    @POST("api/app/shopOrders/getShopData")
    Observable<List<MemberOnlineBean>> getMemberOfflineShop(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object);

    @POST("api/app/coupon/getCouponData")
    Observable<MemberCouponBean> getMemberCoupon(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object);

    @POST("api/app/gClientDetailLogic/getTagsData")
    Observable<MemberTagListBean> getMemberTags(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object);

    @POST("api/app/gClientDetailLogic/getMarkData")
    Observable<MemberMarkTagBean> getMemberMarkTags(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object);

    @POST("api/app/gClientDetailLogic/getData")
    Observable<MemberDetailBean> getMemberDetail(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object);

    //baobiao 报表接口
    @GET("api/app/tGuider/guiderVipInfo")
    Observable<OpenCardBean> getGuiderVipInfo(@Header("Authorization") String authorization,
                                                               @Header("x-tenant-id") String tenantId,
                                                               @Query("GuiderCode") String GuiderCode,
                                                               @Query("DateType") String Datetype,
                                                               @Query("BeginDate") String BeginDate,
                                                               @Query("EndDate") String EndDate,
                                                               @Query("PageIndex") String PageIndex,
                                                               @Query("PageSize") String PageSize,
                                                               @Query("QueryConditions") String QueryConditions

    );

    /**
     * Report queries. A null String query value is dropped from the URL. The int PageIndex and
     * PageSize are always sent, so paging cannot be left out here, unlike getGuiderVipInfo above,
     * which takes them as Strings. Query parameters appear in the URL in declaration order.
     */
    @GET("api/app/reportCenter/retailSummary")
    Observable<LingShouHuiZongEntity> getLingShouHuiZongList(@Header("Authorization") String authorization,
                                                             @Header("x-tenant-id") String tenantId,
                                                             @Query("OrderField") String orderField,
                                                             @Query("OrderFieldValue") String orderFieldValue,
                                                             @Query("DateType") String DateType,
                                                             @Query("BeginDate") String BeginDate,
                                                             @Query("EndDate") String EndDate,
                                                             @Query("PageIndex") int page_index,
                                                             @Query("PageSize") int page_size,
                                                             @Query("QueryConditions") String str_cond
    );

    @GET("api/app/reportCenter/retailSummaryDetail")
    Observable<LingShouHuiZongDetailEntity> getLingShouHuiZongDetail(@Header("Authorization") String authorization,
                                                                     @Header("x-tenant-id") String tenantId,
                                                                     @Query("OrderField") String orderField,
                                                                     @Query("OrderFieldValue") String orderFieldValue,
                                                                     @Query("DateType") String DateType,
                                                                     @Query("BeginDate") String BeginDate,
                                                                     @Query("EndDate") String EndDate,
                                                                     @Query("PageIndex") int page_index,
                                                                     @Query("PageSize") int page_size,
                                                                     @Query("QueryConditions") String str_cond
    );

    /**
     * These take the same query names as the retail summary calls, with OrderField and
     * OrderFieldValue declared last. The position only changes where they sit in the URL, not what
     * is sent.
     */
    @GET("api/app/reportCenter/inventorySummaryDetail")
    Observable<InventorySummaryDetailEntity> getInventorySummaryDetailList(@Header("Authorization") String authorization,
                                                                           @Header("x-tenant-id") String tenantId,
                                                                           @Query("DateType") String DateType,
                                                                           @Query("BeginDate") String BeginDate,
                                                                           @Query("EndDate") String EndDate,
                                                                           @Query("PageIndex") int page_index,
                                                                           @Query("PageSize") int page_size,
                                                                           @Query("QueryConditions") String str_cond,
                                                                           @Query("OrderField") String orderField,
                                                                           @Query("OrderFieldValue") String orderFieldValue
    );

    /**
     * getInventoryTop10 and getInventoryTop10Total take identical parameters and decode into the
     * same type; only the path differs. The Detail/DetailLsz and Count/CountTotal pairs below
     * follow the same pattern.
     */
    @GET("api/app/account/stockInquiry")
    Observable<GoodTop10Entity> getInventoryTop10(@Header("Authorization") String authorization,
                                                  @Header("x-tenant-id") String tenantId,
                                                  @Query("DateType") String DateType,
                                                  @Query("BeginDate") String BeginDate,
                                                  @Query("EndDate") String EndDate,
                                                  @Query("PageIndex") int page_index,
                                                  @Query("PageSize") int page_size,
                                                  @Query("QueryConditions") String str_cond,
                                                  @Query("KeyWord") String keyword,
                                                  @Query("SPDM") String spdm,
                                                  @Query("GG1DM") String gg1dm

    );
    @GET("api/app/account/stockInquirylsz")
    Observable<GoodTop10Entity> getInventoryTop10Total(@Header("Authorization") String authorization,
                                                       @Header("x-tenant-id") String tenantId,
                                                       @Query("DateType") String DateType,
                                                       @Query("BeginDate") String BeginDate,
                                                       @Query("EndDate") String EndDate,
                                                       @Query("PageIndex") int page_index,
                                                       @Query("PageSize") int page_size,
                                                       @Query("QueryConditions") String str_cond,
                                                       @Query("KeyWord") String keyword,
                                                       @Query("SPDM") String spdm,
                                                       @Query("GG1DM") String gg1dm

    );


    @GET("api/app/account/stockDetail")
    Observable<InventoryDetailEntity> getInventoryDetail(@Header("Authorization") String authorization,
                                                         @Header("x-tenant-id") String tenantId,
                                                         @Query("DateType") String DateType,
                                                         @Query("BeginDate") String BeginDate,
                                                         @Query("EndDate") String EndDate,
                                                         @Query("PageIndex") int page_index,
                                                         @Query("PageSize") int page_size,
                                                         @Query("QueryConditions") String str_cond,
                                                         @Query("KeyWord") String keyword,
                                                         @Query("SPDM") String spdm,
                                                         @Query("GG1DM") String gg1dm

    );

    @GET("api/app/account/stockLSZDetail")
    Observable<InventoryDetailEntity> getInventoryDetailLsz(@Header("Authorization") String authorization,
                                                            @Header("x-tenant-id") String tenantId,
                                                            @Query("DateType") String DateType,
                                                            @Query("BeginDate") String BeginDate,
                                                            @Query("EndDate") String EndDate,
                                                            @Query("PageIndex") int page_index,
                                                            @Query("PageSize") int page_size,
                                                            @Query("QueryConditions") String str_cond,
                                                            @Query("KeyWord") String keyword,
                                                            @Query("SPDM") String spdm,
                                                            @Query("GG1DM") String gg1dm

    );


    /**
     * This takes only SPDM and the conditions string, with no date or paging parameters. A null
     * spdm drops it from the URL entirely.
     */
    @GET("api/app/account/goodsStockRetail")
    Observable<InventoryCountEntity> getInventoryCount(@Header("Authorization") String authorization,
                                                       @Header("x-tenant-id") String tenantId,
                                                       @Query("SPDM") String spdm,
                                                       @Query("QueryConditions") String str_cond
                                                       );

    @GET("api/app/account/goodsStockRetaillsz")
    Observable<InventoryCountEntity> getInventoryCountTotal(@Header("Authorization") String authorization,
                                                            @Header("x-tenant-id") String tenantId,
                                                            @Query("SPDM") String spdm,
                                                            @Query("QueryConditions") String str_cond
    );


    /**
     * SDDM is sent last, after the shared date, paging and conditions parameters. A null value
     * omits it.
     */
    @GET("api/app/account/wholeSaleStoreDeliveryDetails")
    Observable<CustomDetailFaHuoMingXi> getMingXiList(@Header("Authorization") String authorization,
                                                      @Header("x-tenant-id") String tenantId,
                                                      @Query("DateType") String DateType,
                                                      @Query("BeginDate") String BeginDate,
                                                      @Query("EndDate") String EndDate,
                                                      @Query("PageIndex") int page_index,
                                                      @Query("PageSize") int page_size,
                                                      @Query("QueryConditions") String str_cond,
                                                      @Query("SDDM") String sddm);

    /**
     * A fastjson JSONObject is passed as the body. How it is written out depends on the converter
     * installed on the Retrofit instance, since Retrofit only hands the object to that converter.
     */
    @POST("api/app/reportCenter/getRetailSettlement")
    Observable<LingShouJieSuanEntity> getLingShouJieSuanList(@Header("Authorization") String authorization,
                                                             @Header("x-tenant-id") String tenantId,
                                                             @Body JSONObject object
    );

    @POST("api/app/reportCenter/getRetailSettlementDtl")
    Observable<LingShouJieSuanDetailEntity> getLingShouJieSuanDetail(@Header("Authorization") String authorization,
                                                                     @Header("x-tenant-id") String tenantId,
                                                                     @Body JSONObject object
    );

    /**
     * This takes paging and conditions only; no date range is sent unless the conditions string
     * carries one.
     */
    @GET("api/app/supervisionCenter/sCShoppersRanking")
    Observable<MenDianGuidRankEntity> getMenDianGuidRankList(@Header("Authorization") String authorization,
                                                             @Header("x-tenant-id") String tenantId,
                                                             @Query("PageIndex") int page_index,
                                                             @Query("PageSize") int page_size,
                                                             @Query("QueryConditions") String str_cond
    );

    @GET("api/app/supervisionCenter/sCStoreRanking")
    Observable<MenDianRankEntity> getMenDianStoreRankList(@Header("Authorization") String authorization,
                                                          @Header("x-tenant-id") String tenantId,
                                                          @Query("PageIndex") int page_index,
                                                          @Query("PageSize") int page_size,
                                                          @Query("QueryConditions") String str_cond
    );

    /**
     * The body is an untyped Object, as in the member calls, so the request shape is entirely the
     * caller's responsibility.
     */
    @POST("api/app/tGuider/getResignedShoppingGuide")
    Observable<ResignedGuideBean> getLzGuide(@Header("Authorization") String authorization,
                                             @Header("x-tenant-id") String tenantId,
                                             @Body Object object);

    @GET("api/app/account/memberShipConversionRateAmount")
    Observable<VIPCountEntity> getMemberShipConversionRateAmountData(@Header("Authorization") String authorization,
                                                                     @Header("x-tenant-id") String tenantId,
                                                                     @Query("DateType") String DateType,
                                                                     @Query("BeginDate") String BeginDate,
                                                                     @Query("EndDate") String EndDate,
                                                                     @Query("PageIndex") int page_index,
                                                                     @Query("PageSize") int page_size,
                                                                     @Query("QueryConditions") String str_cond
    );

    /**
     * getKcsq and getKcsqDetail decode into the same SellOutBean, although they call different
     * paths.
     */
    @POST("api/app/reportCenter/getGoodsKcsq")
    Observable<SellOutBean> getKcsq(@Header("Authorization") String authorization,
                                    @Header("x-tenant-id") String tenantId,
                                    @Body Object object);

    @POST("api/app/reportCenter/getGoodsKcsqMX")
    Observable<SellOutBean> getKcsqDetail(@Header("Authorization") String authorization,
                                          @Header("x-tenant-id") String tenantId,
                                          @Body Object object);

    /**
     * This is a single query parameter, "code"; a null value sends the request with no query at
     * all.
     */
    @GET("api/app/account/app_GetPageTemplateList")
    Observable<MuBanEntity> getMuban(@Header("Authorization") String authorization,
                                     @Header("x-tenant-id") String tenantId,
                                     @Query("code") String code
    );

    /**
     * This is the only GET using the "?api=" style. It carries the auth headers instead of form
     * fields and takes no other parameters.
     */
    @GET("?api=whxwbase/get_version")
    Observable<VersionNewBean> getNewVersion(@Header("Authorization") String authorization,
                                             @Header("x-tenant-id") String tenantId);

    @POST("api/app/gLoginLogic/app_GetMiniProgramInfo")
    Observable<List<MiniProgramInfoBean>> getMiniProgramInfo(@Header("Authorization") String authorization,
                                                         @Header("x-tenant-id") String tenantId);

}
