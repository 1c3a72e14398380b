package com.galronex.f8laike.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.AuthGroupListEntity;
import com.galronex.f8laike.entity.GoodsAnallysisCategoryEntity;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsCenterEntity;
import com.galronex.f8laike.entity.GoodsCenterGoodsGKEntity;
import com.galronex.f8laike.entity.GoodsCenterGoodsLSEntity;
import com.galronex.f8laike.entity.GoodsCenterGoodsPFEntity;
import com.galronex.f8laike.entity.GoodsCenterGoodsXCEntity;
import com.galronex.f8laike.entity.GoodsDtlAppEntity;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.entity.GoodsListEntity;
import com.galronex.f8laike.entity.GroupMeauEntity;
import com.galronex.f8laike.entity.GuidRankEntity;
import com.galronex.f8laike.entity.GuidTaskDetailListEntity;
import com.galronex.f8laike.entity.GuidTaskListEntity;
import com.galronex.f8laike.entity.InventoryDetailEntity;
import com.galronex.f8laike.entity.PriceEntity;
import com.galronex.f8laike.entity.archives.UploadArchivesEntity;
import com.galronex.f8laike.entity.bean.CustomAuthBean;
import com.galronex.f8laike.entity.bean.CustomDocAuthBean;
import com.galronex.f8laike.entity.bean.GoodsChangeBean;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.entity.bean.GoodsDkfxskuBean;
import com.galronex.f8laike.entity.bean.GoodsGg1ColorBean;
import com.galronex.f8laike.entity.bean.GoodsHotBean;
import com.galronex.f8laike.entity.bean.GoodsPackageBean;
import com.galronex.f8laike.entity.bean.GoodsPromotionBean;
import com.galronex.f8laike.entity.bean.GoodsRecDetailBean;
import com.galronex.f8laike.entity.bean.GoodsResListBean;
import com.galronex.f8laike.entity.bean.GoodsTypeBean;
import com.galronex.f8laike.entity.bean.GoodsWaresBean;
import com.galronex.f8laike.entity.bean.InventoryJginfoBean;
import com.galronex.f8laike.entity.bean.MemberGuideCodeBean;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyPromotionGoods;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListPcpdEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit service with two kinds of calls. Paths starting with "?api=" post multipart/form-data
 * and send no auth headers. Paths starting with "api/app/" send the token and tenant id as
 * headers. Both kinds resolve against the base URL of the Retrofit instance that creates this
 * interface, and that instance needs an RxJava 2 call adapter for the Observable return types.
 */
public interface RetrofitInterface {

    /**
     * A relative URL that starts with "?" keeps the base URL's path and replaces only its query.
     * So every "?api=" call here goes to one path and differs only in the api value. The server
     * reads parts by name, not position. A null RequestBody leaves that part out of the form, and
     * each part's content type comes from its own RequestBody.
     */
    @Multipart
    @POST("?api=whxwstock/dim_allocate_order_record/phone_search_good_app")
    Observable<SyShowPriceListEntity> getGoodPriceList2(@Part("sptm") RequestBody sptm, @Part("shop_code") RequestBody shopCode,
            @Part("type") RequestBody type, @Part("is_th") RequestBody isTh, @Part("user_code") RequestBody userCode,
            @Part("syfs") RequestBody syfs, @Part("vip_code") RequestBody vipCode, @Part("vip_code_unique") RequestBody vipCodeUnique,
            @Part("djbh") RequestBody djbh, @Part("tablename") RequestBody tableName, @Part("qddm") RequestBody qddm,
            @Part("ckdm") RequestBody ckdm, @Part("jgxd") RequestBody jgxd, @Part("zk") RequestBody zk,
            @Part("usetype") RequestBody useType);

    /**
     * Same endpoint as getGoodPriceList2, without the djbh and qddm parts and with ghsdm added.
     * The parameter order also differs (ghsdm, usetype, zk, jgxd at the end), so an argument list
     * copied from getGoodPriceList2 still compiles but fills the wrong parts.
     */
    @Multipart
    @POST("?api=whxwstock/dim_allocate_order_record/phone_search_good_app")
    Observable<SyShowPriceListEntity> getGoodPriceList3(@Part("sptm") RequestBody sptm, @Part("shop_code") RequestBody shopCode,
            @Part("type") RequestBody type, @Part("is_th") RequestBody isTh, @Part("user_code") RequestBody userCode,
            @Part("syfs") RequestBody syfs, @Part("vip_code") RequestBody vipCode, @Part("vip_code_unique") RequestBody vipCodeUnique,
            @Part("tablename") RequestBody tableName, @Part("ckdm") RequestBody ckdm, @Part("ghsdm") RequestBody ghsdm,
            @Part("usetype") RequestBody useType, @Part("zk") RequestBody zk, @Part("jgxd") RequestBody jgxd);

    /**
     * The parts of getGoodPriceList2 in the same order, with ghsdm added last. Every argument is a
     * RequestBody, so the compiler cannot catch two swapped values.
     */
    @Multipart
    @POST("?api=whxwstock/dim_allocate_order_record/phone_search_good_app")
    Observable<SyShowPriceListEntity> getGoodPriceList4(@Part("sptm") RequestBody sptm, @Part("shop_code") RequestBody shopCode,
            @Part("type") RequestBody type, @Part("is_th") RequestBody isTh, @Part("user_code") RequestBody userCode,
            @Part("syfs") RequestBody syfs, @Part("vip_code") RequestBody vipCode, @Part("vip_code_unique") RequestBody vipCodeUnique,
            @Part("djbh") RequestBody djbh, @Part("tablename") RequestBody tableName, @Part("qddm") RequestBody qddm,
            @Part("ckdm") RequestBody ckdm, @Part("jgxd") RequestBody jgxd, @Part("zk") RequestBody zk,
            @Part("usetype") RequestBody useType, @Part("ghsdm") RequestBody ghsdm);

    /**
     * Same search endpoint, limited to the eight parts every variant shares plus khwymkz and kwdm.
     */
    @Multipart
    @POST("?api=whxwstock/dim_allocate_order_record/phone_search_good_app")
    Observable<SyShowPriceListEntity> getGoodPriceListKhwy(@Part("sptm") RequestBody sptm,
            @Part("shop_code") RequestBody shopCode, @Part("type") RequestBody type, @Part("is_th") RequestBody isTh,
            @Part("user_code") RequestBody userCode, @Part("syfs") RequestBody syfs, @Part("vip_code") RequestBody vipCode,
            @Part("vip_code_unique") RequestBody vipCodeUnique, @Part("khwymkz") RequestBody khwymkz, @Part("kwdm") RequestBody kwdm);

    /**
     * Same endpoint and the same eight shared parts, but the reply is parsed as
     * SyShowPriceListPcpdEntity. Which type the JSON is read into depends only on which method is
     * called.
     */
    @Multipart
    @POST("?api=whxwstock/dim_allocate_order_record/phone_search_good_app")
    Observable<SyShowPriceListPcpdEntity> getGoodPriceListPcpd(@Part("sptm") RequestBody sptm,
            @Part("shop_code") RequestBody shopCode, @Part("type") RequestBody type, @Part("is_th") RequestBody isTh,
            @Part("user_code") RequestBody userCode, @Part("syfs") RequestBody syfs, @Part("vip_code") RequestBody vipCode,
            @Part("vip_code_unique") RequestBody vipCodeUnique);

    /**
     * Same api as getGoodPromotion2, with xsjd and mwcl sent as well.
     */
    @Multipart
    @POST("?api=whxwpro/promotion/get_promotion")
    Observable<SyPromotionGoods> getGoodPromotion(@Part("goodslist") RequestBody goodsList, @Part("xsjd") RequestBody xsjd,
            @Part("mwcl") RequestBody mwcl);

    /**
     * Only goodslist is sent, and the reply is read as GoodsPromotionBean instead of
     * SyPromotionGoods.
     */
    @Multipart
    @POST("?api=whxwpro/promotion/get_promotion")
    Observable<GoodsPromotionBean> getGoodPromotion2(@Part("goodslist") RequestBody goodsList);

    @Multipart
    @POST("?api=whxwpro/promotion/get_cxhgp")
    Observable<GoodsChangeBean> getGoodPromotionBind(@Part("zddm") RequestBody zddm, @Part("vpdm") RequestBody vpdm,
            @Part("spinput_act") RequestBody spinputAct, @Part("spdm") RequestBody spdm);

    /**
     * The Authorization value is sent as given, so any scheme prefix must already be in token. A
     * null header value drops the header. Retrofit percent-encodes query values, so
     * QueryConditions must be passed unencoded or it is encoded twice. A null String query is
     * dropped, while the int paging values are always sent.
     */
    @GET("api/app/supervisionCenter/categoryGoodsRanking")
    Observable<GoodsAnallysisCategoryEntity> getGoodsAnalysisCategoryList(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize,
            @Query("QueryConditions") String queryConditions, @Query("ismd") String ismd);

    @GET("api/app/supervisionCenter/singleGoodsRanking")
    Observable<GoodsAnallysisSingleEntity> getGoodsAnalysisSingleList(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize,
            @Query("QueryConditions") String queryConditions, @Query("ismd") String ismd);

    @GET("api/app/account/goodsColor")
    Observable<GoodsAttrEntity> getGoodsAttr(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId,
            @Query("SPDM") String spdm);

    /**
     * The JSONObject body is written by the converter registered on the Retrofit instance, not by
     * this interface.
     */
    @POST("api/app/account/geGoodsDetailGk")
    Observable<GoodsCenterGoodsGKEntity> getGoodsCenterGoodsGK(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Body JSONObject jsonObject);

    @POST("api/app/account/geGoodsDetailLS")
    Observable<GoodsCenterGoodsLSEntity> getGoodsCenterGoodsLS(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Body JSONObject jsonObject);

    @POST("api/app/account/geGoodsDetailPF")
    Observable<GoodsCenterGoodsPFEntity> getGoodsCenterGoodsPF(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Body JSONObject jsonObject);

    /**
     * Shares its endpoint and parameters with getGoodsCenterGoodsStockCount2. Only the type the
     * reply is parsed into differs.
     */
    @GET("api/app/account/goodsStockRetailDetail")
    Observable<GoodsCenterGoodsXCEntity> getGoodsCenterGoodsStockCount(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Query("DateType") String dateType, @Query("BeginDate") String beginDate,
            @Query("EndDate") String endDate, @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize,
            @Query("QueryConditions") String queryConditions, @Query("KeyWord") String keyWord, @Query("SPDM") String spdm,
            @Query("GG1DM") String gg1dm);

    @GET("api/app/account/goodsStockRetailDetail")
    Observable<InventoryDetailEntity> getGoodsCenterGoodsStockCount2(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Query("DateType") String dateType, @Query("BeginDate") String beginDate,
            @Query("EndDate") String endDate, @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize,
            @Query("QueryConditions") String queryConditions, @Query("KeyWord") String keyWord, @Query("SPDM") String spdm,
            @Query("GG1DM") String gg1dm);

    /**
     * Shares its parameters and response type with getGoodsCenterTop10, which calls the "_Top"
     * path instead.
     */
    @GET("api/app/reportCenter/weChatGoodsFx")
    Observable<GoodsCenterEntity> getGoodsCenterList(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Query("DateType") String dateType, @Query("BeginDate") String beginDate,
            @Query("EndDate") String endDate, @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize,
            @Query("QueryConditions") String queryConditions);

    /**
     * Paging still comes from the arguments; the path alone sets no row count.
     */
    @GET("api/app/reportCenter/weChatGoodsFx_Top")
    Observable<GoodsCenterEntity> getGoodsCenterTop10(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Query("DateType") String dateType, @Query("BeginDate") String beginDate,
            @Query("EndDate") String endDate, @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize,
            @Query("QueryConditions") String queryConditions);

    @Multipart
    @POST("?api=whxwbase/system/get_spgg1")
    Observable<GoodsColorsBean> getGoodsColors(@Part("spdm") RequestBody spdm);

    /**
     * Sends all fifteen form parts, even when a caller only needs some of them.
     */
    @Multipart
    @POST("?api=whxwbase/goods/get_goodslist_by_cond_app")
    Observable<SyGoodsDetailEntity> getGoodsDetail(@Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize,
            @Part("keyword") RequestBody keyword, @Part("cond") RequestBody cond, @Part("zddm") RequestBody zddm,
            @Part("type") RequestBody type, @Part("usetype") RequestBody useType, @Part("user_code") RequestBody userCode,
            @Part("tablename") RequestBody tableName, @Part("ckdm") RequestBody ckdm, @Part("jgxd") RequestBody jgxd,
            @Part("zk") RequestBody zk, @Part("qddm") RequestBody qddm, @Part("djbh") RequestBody djbh,
            @Part("spdm") RequestBody spdm);

    /**
     * Same path, parts, order and response type as getGoodsDetail.
     */
    @Multipart
    @POST("?api=whxwbase/goods/get_goodslist_by_cond_app")
    Observable<SyGoodsDetailEntity> getGoodsDetailList(@Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize,
            @Part("keyword") RequestBody keyword, @Part("cond") RequestBody cond, @Part("zddm") RequestBody zddm,
            @Part("type") RequestBody type, @Part("usetype") RequestBody useType, @Part("user_code") RequestBody userCode,
            @Part("tablename") RequestBody tableName, @Part("ckdm") RequestBody ckdm, @Part("jgxd") RequestBody jgxd,
            @Part("zk") RequestBody zk, @Part("qddm") RequestBody qddm, @Part("djbh") RequestBody djbh,
            @Part("spdm") RequestBody spdm);

    /**
     * The getGoodsDetailList parts with ghsdm added last.
     */
    @Multipart
    @POST("?api=whxwbase/goods/get_goodslist_by_cond_app")
    Observable<SyGoodsDetailEntity> getGoodsDetailListGhs(@Part("page") RequestBody page,
            @Part("pageSize") RequestBody pageSize, @Part("keyword") RequestBody keyword, @Part("cond") RequestBody cond,
            @Part("zddm") RequestBody zddm, @Part("type") RequestBody type, @Part("usetype") RequestBody useType,
            @Part("user_code") RequestBody userCode, @Part("tablename") RequestBody tableName, @Part("ckdm") RequestBody ckdm,
            @Part("jgxd") RequestBody jgxd, @Part("zk") RequestBody zk, @Part("qddm") RequestBody qddm,
            @Part("djbh") RequestBody djbh, @Part("spdm") RequestBody spdm, @Part("ghsdm") RequestBody ghsdm);

    /**
     * The getGoodsDetailListGhs parts plus gg1dm, isfirst, kwdm, vpdm, vip_code_unique and qyzsz,
     * which makes 22 RequestBody arguments. A swapped pair still compiles, so match arguments by
     * name.
     */
    @Multipart
    @POST("?api=whxwbase/goods/get_goodslist_by_cond_app")
    Observable<SyGoodsDetailEntity> getGoodsDetailListPrice(@Part("page") RequestBody page,
            @Part("pageSize") RequestBody pageSize, @Part("keyword") RequestBody keyword, @Part("cond") RequestBody cond,
            @Part("zddm") RequestBody zddm, @Part("type") RequestBody type, @Part("usetype") RequestBody useType,
            @Part("user_code") RequestBody userCode, @Part("tablename") RequestBody tableName, @Part("ckdm") RequestBody ckdm,
            @Part("jgxd") RequestBody jgxd, @Part("zk") RequestBody zk, @Part("qddm") RequestBody qddm,
            @Part("djbh") RequestBody djbh, @Part("spdm") RequestBody spdm, @Part("ghsdm") RequestBody ghsdm,
            @Part("gg1dm") RequestBody gg1dm, @Part("isfirst") RequestBody isFirst, @Part("kwdm") RequestBody kwdm,
            @Part("vpdm") RequestBody vpdm, @Part("vip_code_unique") RequestBody vipCodeUnique, @Part("qyzsz") RequestBody qyzsz);

    /**
     * Same api as getGoodsDtlApp, but the reply is parsed as UploadArchivesEntity.
     */
    @Multipart
    @POST("?api=whxwbase/shop/get_goodsdtl_app")
    Observable<UploadArchivesEntity> getGoodsDetails(@Part("spdm") RequestBody spdm);

    /**
     * Paging goes as form parts here, so PageIndex and PageSize are RequestBody rather than the
     * int queries of the api/app calls. The reply must be a top-level JSON array to parse as a
     * List.
     */
    @Multipart
    @POST("?api=whxwapp/report/get_dkfxsalesku")
    Observable<List<GoodsDkfxskuBean>> getGoodsDkfxsku(@Part("QueryConditions") RequestBody queryConditions,
            @Part("PageIndex") RequestBody pageIndex, @Part("PageSize") RequestBody pageSize);

    @Multipart
    @POST("?api=whxwbase/shop/get_goodsdtl_app")
    Observable<GoodsDtlAppEntity> getGoodsDtlApp(@Part("spdm") RequestBody spdm);

    @Multipart
    @POST("?api=whxwbase/gg1/getgg1detail")
    Observable<GoodsGg1ColorBean> getGoodsGg1Colors(@Part("time") RequestBody time);

    /**
     * Same parts and response type as getGoodsZx. Only the api differs.
     */
    @Multipart
    @POST("?api=whxwapp/report/get_spcxtjapp")
    Observable<GoodsHotBean> getGoodsHot(@Part("DateType") RequestBody dateType, @Part("BeginDate") RequestBody beginDate,
            @Part("EndDate") RequestBody endDate, @Part("PageIndex") RequestBody pageIndex, @Part("PageSize") RequestBody pageSize,
            @Part("QueryConditions") RequestBody queryConditions, @Part("subProductCode") RequestBody subProductCode,
            @Part("djbh") RequestBody djbh);

    /**
     * Same query set as the other report calls, plus KeyWord. A null KeyWord is left off the URL.
     */
    @GET("api/app/reportCenter/goods")
    Observable<GoodsInfoEntity> getGoodsInfoList(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId,
            @Query("DateType") String dateType, @Query("BeginDate") String beginDate, @Query("EndDate") String endDate,
            @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize, @Query("QueryConditions") String queryConditions,
            @Query("KeyWord") String keyWord);

    @Multipart
    @POST("?api=whxwbase/goods/get_cdjginfo")
    Observable<InventoryJginfoBean> getGoodsJginfo(@Part("shop_code") RequestBody shopCode);

    /**
     * Same parameters and response type as getGoodsListTotal, which calls the "lsz" path instead.
     */
    @GET("api/app/account/goodsStockInquiry")
    Observable<GoodsListEntity> getGoodsList(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId,
            @Query("DateType") String dateType, @Query("BeginDate") String beginDate, @Query("EndDate") String endDate,
            @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize, @Query("QueryConditions") String queryConditions,
            @Query("KeyWord") String keyWord, @Query("SPDM") String spdm, @Query("GG1DM") String gg1dm,
            @Query("usetype") String useType);

    @GET("api/app/account/goodsStockInquirylsz")
    Observable<GoodsListEntity> getGoodsListTotal(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId,
            @Query("DateType") String dateType, @Query("BeginDate") String beginDate, @Query("EndDate") String endDate,
            @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize, @Query("QueryConditions") String queryConditions,
            @Query("KeyWord") String keyWord, @Query("SPDM") String spdm, @Query("GG1DM") String gg1dm,
            @Query("usetype") String useType);

    @Multipart
    @POST("?api=whxwbase/goods/get_shangpinbagmx")
    Observable<GoodsPackageBean> getGoodsPackage(@Part("spdm") RequestBody spdm, @Part("gg1dm") RequestBody gg1dm,
            @Part("gg2dm") RequestBody gg2dm);

    /**
     * The body is a plain Object, so its JSON shape is whatever the converter produces for the
     * runtime type.
     */
    @POST("api/app/goods/getGuiderShopGoodsDetail")
    Observable<GoodsRecDetailBean> getGoodsRecDetail(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Body Object body);

    /**
     * The reply is read as a map from string to string rather than into an entity.
     */
    @POST("api/app/weChatMiniProgarm/getGoodsDetailUrlLink")
    Observable<Map<String, String>> getGoodsRecLink(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Body Object body);

    @POST("api/app/goods/getGuiderShopGoodsList")
    Observable<GoodsResListBean> getGoodsRecList(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId,
            @Body Object body);

    /**
     * Only the two headers are sent; there are no query parameters.
     */
    @GET("api/app/account/sizeGroup")
    Observable<GoodsListEntity> getGoodsSizeGroup(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId);

    /**
     * Same request shape and response type as getGoodsColors, but calls get_spgg2.
     */
    @Multipart
    @POST("?api=whxwbase/system/get_spgg2")
    Observable<GoodsColorsBean> getGoodsSizes(@Part("spdm") RequestBody spdm);

    /**
     * The reply must be a top-level JSON array.
     */
    @GET("api/app/tArcGoodsType/goodsTypes")
    Observable<List<GoodsTypeBean>> getGoodsType(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId);

    /**
     * The parts of getGoodsHot without djbh, read into GoodsWaresBean.
     */
    @Multipart
    @POST("?api=whxwapp/report/get_dklszfx")
    Observable<GoodsWaresBean> getGoodsWares(@Part("DateType") RequestBody dateType, @Part("BeginDate") RequestBody beginDate,
            @Part("EndDate") RequestBody endDate, @Part("PageIndex") RequestBody pageIndex, @Part("PageSize") RequestBody pageSize,
            @Part("QueryConditions") RequestBody queryConditions, @Part("subProductCode") RequestBody subProductCode);

    @Multipart
    @POST("?api=whxwapp/report/get_spzxtjapp")
    Observable<GoodsHotBean> getGoodsZx(@Part("DateType") RequestBody dateType, @Part("BeginDate") RequestBody beginDate,
            @Part("EndDate") RequestBody endDate, @Part("PageIndex") RequestBody pageIndex, @Part("PageSize") RequestBody pageSize,
            @Part("QueryConditions") RequestBody queryConditions, @Part("subProductCode") RequestBody subProductCode,
            @Part("djbh") RequestBody djbh);

    /**
     * The reply must be a top-level JSON array of CustomDocAuthBean.
     */
    @POST("api/app/account/groupCustomBillMenuList")
    Observable<List<CustomDocAuthBean>> getGroupCustomDocMeauList(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Body JSONObject jsonObject);

    /**
     * The reply must be a top-level JSON array of CustomAuthBean.
     */
    @POST("api/app/account/groupCustomReportMenuList")
    Observable<List<CustomAuthBean>> getGroupCustomMeauList(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Body JSONObject jsonObject);

    @POST("api/app/account/app_JobsGroupPageList")
    Observable<AuthGroupListEntity> getGroupList(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId,
            @Body JSONObject jsonObject);

    @POST("api/app/account/app_GroupMenuList")
    Observable<GroupMeauEntity> getGroupMeauList(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId,
            @Body JSONObject jsonObject);

    @POST("api/app/account/groupBillPricePermissionList")
    Observable<PriceEntity> getGroupPricePermissionListBill(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Body JSONObject jsonObject);

    /**
     * Here ismd is a query string. getGuideList sends a value of the same name as a form part.
     */
    @GET("api/app/reportCenter/shoppersRanking")
    Observable<GuidRankEntity> getGuidRankList(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId,
            @Query("DateType") String dateType, @Query("BeginDate") String beginDate, @Query("EndDate") String endDate,
            @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize, @Query("QueryConditions") String queryConditions,
            @Query("ismd") String ismd);

    @POST("api/app/reportCenter/getReportTGuideTaskItem")
    Observable<GuidTaskDetailListEntity> getGuidTaskDetailList(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Body Object body);

    @POST("api/app/reportCenter/getReportTGuideList")
    Observable<GuidTaskListEntity> getGuidTaskList(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId,
            @Body Object body);

    /**
     * The reply must be a top-level JSON array.
     */
    @POST("api/app/qYWXQRCode/getGuideQrCode")
    Observable<List<MemberGuideCodeBean>> getGuideCode(@Header("Authorization") String token,
            @Header("x-tenant-id") String tenantId, @Body Object body);

    /**
     * Sends ty, shop_code and ismd as form parts. A null part is left out rather than sent empty.
     */
    @Multipart
    @POST("?api=whxwpurview/user/get_list")
    Observable<SyGuideEntity> getGuideList(@Part("ty") RequestBody ty, @Part("shop_code") RequestBody shopCode,
            @Part("ismd") RequestBody ismd);
}
