package com.galronex.f8laike.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.CaiGouHuiZongDetailEntity;
import com.galronex.f8laike.entity.CaiGouHuiZongEntity;
import com.galronex.f8laike.entity.PiFaHuiZongDetailEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.entity.StoreXiaoLiangMingXiEntity;
import com.galronex.f8laike.entity.VIPJieGouEntity;
import com.galronex.f8laike.entity.VipAnalysisEntity;
import com.galronex.f8laike.entity.VipInfoEntity;
import com.galronex.f8laike.entity.VipStoreEntity;
import com.galronex.f8laike.entity.WholeSaleEntity;
import com.galronex.f8laike.entity.YingShouDetailEntity;
import com.galronex.f8laike.entity.YingShouHuiZongEntity;
import com.galronex.f8laike.entity.bean.HdckListBean;
import com.galronex.f8laike.entity.bean.HdckMainBean;
import com.galronex.f8laike.entity.bean.IntegralPayBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbkcBean;
import com.galronex.f8laike.entity.bean.JxcfxListBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.MemberReservationBean;
import com.galronex.f8laike.entity.bean.ResignedGuideBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.bean.YyActivityNumBean;
import com.galronex.f8laike.entity.bean.YyRecordDetailBean;
import com.galronex.f8laike.entity.bean.YyRecordInfoBean;
import com.galronex.f8laike.entity.bean.YyStoreBean;
import com.galronex.f8laike.entity.bean.YyccListBean;
import com.galronex.f8laike.entity.bean.YyhdListBean;
import com.galronex.f8laike.entity.bean.YyqdListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SYXiaoShouEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

// HTTP endpoint methods for VIP, sales, stock transfer and reservation requests.
public interface RetrofitInterface {

    /**匹配接口******/
    //app验证码登录
    @POST("api/app/account/app_WxLogin")
    Observable<UserInfoEntity> loginByCheck(@Body JSONObject phone, @Query("password") String test);
    //密码登录
    @POST("api/customer_account/app/login")
    Observable<UserInfoEntity> loginByPWD(@Body JSONObject username, @Query("password") String password);

    //获取列表

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_sdhddpagelist")
    Observable<HdckListBean> hdckGetList(@Part("record_code") RequestBody djbh,
                                             @Part("page") RequestBody page,
                                             @Part("pageSize") RequestBody pagesize,
                                             @Part("record_time_start") RequestBody start,
                                             @Part("record_time_end") RequestBody end,
                                             @Part("sh") RequestBody sh,
                                             @Part("js") RequestBody jz,
                                             @Part("sp") RequestBody sp,
                                             @Part("dm1") RequestBody khdm,
                                             @Part("shop_code") RequestBody shopcode);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_cktzdpagelist")
    Observable<MatchListBean> kctzGetList ( @Part("record_code") RequestBody djbh,
                                                @Part("page") RequestBody page,
                                                @Part("pageSize") RequestBody pagesize,
                                                @Part("record_time_start") RequestBody start,
                                                @Part("record_time_end") RequestBody end,
                                                @Part("sh") RequestBody sh,
                                                @Part("jz") RequestBody jz,
                                                @Part("QueryConditions") RequestBody conditions );

    //库存调整列表（按门店）
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_cktzdpagelist")
    Observable<MatchListBean> kctzGetList2 ( @Part("record_code") RequestBody djbh,
                                                 @Part("page") RequestBody page,
                                                 @Part("pageSize") RequestBody pagesize,
                                                 @Part("record_time_start") RequestBody start,
                                                 @Part("record_time_end") RequestBody end,
                                                 @Part("sh") RequestBody sh,
                                                 @Part("jz") RequestBody jz,
                                                 @Part("QueryConditions") RequestBody conditions,
                                                 @Part("shop_code") RequestBody shopcode );

    //获取详情
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_sdhdddetail")
    Observable<WholesaleDetailBean> hdckGetDetail(@Part("page") RequestBody page,
                                                      @Part("pageSize") RequestBody pagesize,
                                                      @Part("djbh") RequestBody djbh,
                                                      @Part("usetype") RequestBody type,
                                                      @Part("viewstatus") RequestBody cx);

    //保存
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_sdhddapp")
    Observable<WholesaleSaveBean> hdckSave(@Part("record") RequestBody jsonstring,
                                               @Part("record_detail") RequestBody list);

    //修改详情
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_sdhdddetail")
    Observable<FormNullEntity> hdckSaveMi(@Part("record_code") RequestBody djbh,
                                              @Part("record_detail") RequestBody mitem);

    //删除
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_sdhdd")
    Observable<FormNullEntity> hdckDelete(@Part("djbh") RequestBody djbh);

    //出库
    @Multipart
    @POST("?api=whxwxwposdrp/stock/executesdhdd")
    Observable<FormNullEntity> hdckExecute(@Part("djbh") RequestBody djbh,
                                               @Part("czr") RequestBody czr,
                                               @Part("czrq") RequestBody czrq);

    //撤销
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sdhddcancel")
    Observable<FormNullEntity> hdckCancel(@Part("djbh") RequestBody djbh,
                                              @Part("czr") RequestBody czr,
                                              @Part("czrq") RequestBody czrq);

    //同步
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sendsdhdd")
    Observable<FormNullEntity> hdckSend(@Part("djbh") RequestBody djbh,
                                            @Part("czr") RequestBody czr,
                                            @Part("czrq") RequestBody czrq);

    //获取合单出库主表信息
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_sdhddmian")
    Observable<HdckMainBean> hdckMain(@Part("shop_code") RequestBody shopcode);

    //零售退货-保存
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_lsthd")
    Observable<WholesaleSaveBean> lsthdSave(@Part("record") RequestBody jsonstring,
                                                @Part("record_detail") RequestBody list);

    //零售退货-修改详情
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_lsthdspdetail")
    Observable<FormNullEntity> lsthdSaveMi(@Part("record_code") RequestBody djbh,
                                               @Part("record_detail") RequestBody mitem,
                                               @Part("vpdm") RequestBody hyh);

    //零售退货-修改结算
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_lsthdjsdetail")
    Observable<FormNullEntity> lsthdSaveJs(@Part("record_code") RequestBody djbh,
                                               @Part("record_detail") RequestBody jsitem);

    //零售退货-出库
    @Multipart
    @POST("?api=whxwxwposdrp/stock/execute_lsthddata")
    Observable<FormNullEntity> lsthdAccept(@Part("djbh") RequestBody djbh,
                                               @Part("czr") RequestBody czr,
                                               @Part("czrq") RequestBody tip);

    //零售退货-结账
    @Multipart
    @POST("?api=whxwxwposdrp/stock/lsthdjzdata")
    Observable<FormNullEntity> lsthdRecord(@Part("djbh") RequestBody djbh,
                                               @Part("czr") RequestBody czr,
                                               @Part("czrq") RequestBody msxx);

    //零售退货-删除
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_lsthd")
    Observable<FormNullEntity> lsthdDelete(@Part("djbh") RequestBody djbh);

    //零售销货-保存
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_lsxhd")
    Observable<WholesaleSaveBean> lsxhdSave(@Part("record") RequestBody jsonstring,
                                                @Part("record_detail") RequestBody list);

    //零售销货-修改详情
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_lsxhdspdetail")
    Observable<FormNullEntity> lsxhdSaveMi(@Part("record_code") RequestBody djbh,
                                               @Part("record_detail") RequestBody mitem,
                                               @Part("vpdm") RequestBody hyh);

    //零售销货-修改结算
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_lsxhdjsdetail")
    Observable<FormNullEntity> lsxhdSaveJs(@Part("record_code") RequestBody djbh,
                                               @Part("record_detail") RequestBody jsitem);

    //零售销货-出库
    @Multipart
    @POST("?api=whxwxwposdrp/stock/execute_lsxhddata")
    Observable<FormNullEntity> lsxhdAccept(@Part("djbh") RequestBody djbh,
                                               @Part("czr") RequestBody czr,
                                               @Part("czrq") RequestBody file2);

    //零售销货-结账
    @Multipart
    @POST("?api=whxwxwposdrp/stock/lsxhdjzdata")
    Observable<FormNullEntity> lsxhdRecord(@Part("djbh") RequestBody djbh,
                                               @Part("czr") RequestBody czr,
                                               @Part("czrq") RequestBody msxx);

    //零售销货-删除
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_lsxhd")
    Observable<FormNullEntity> lsxhdDelete(@Part("djbh") RequestBody djbh);

    //库存调整-保存
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_cktzd")
    Observable<WholesaleSaveBean> kctzSave(@Part("record") RequestBody jsonstring,
                                               @Part("record_detail") RequestBody list);

    //库存调整-修改详情
    @Multipart
    @POST("?api=whxwxwposdrp/stock/updatecktzddetail")
    Observable<FormNullEntity> kctzUpdate(@Part("record_code") RequestBody djbh,
                                              @Part("record_detail") RequestBody mitem);

    //库存调整-审核
    @Multipart
    @POST("?api=whxwxwposdrp/stock/executecktzd")
    Observable<FormNullEntity> kctzAccept(@Part("djbh") RequestBody djbh,
                                              @Part("czr") RequestBody czr,
                                              @Part("czrq") RequestBody czrq);

    //库存调整-结账
    @Multipart
    @POST("?api=whxwxwposdrp/stock/jzcktzd")
    Observable<FormNullEntity> kctzRevoke(@Part("djbh") RequestBody djbh,
                                              @Part("czr") RequestBody czr,
                                              @Part("czrq") RequestBody czrq);

    //库存调整-删除
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_cktzd")
    Observable<FormNullEntity> kctzDelete(@Part("djbh") RequestBody djbh);

    //按SKU插入入库记录
    @Multipart
    @POST("?api=whxwstock/stm_store_shift_record/insert_hdrk_by_skuapp")
    Observable<FormNullEntity> insertShiftIN(@Part("record_code") RequestBody djbh,
                               @Part("record_detail") RequestBody mitem);
    //在线仓库列表
    @Multipart
    @POST("?api=whxwbase/shop/ck_list_online")
    Observable<InventoryZbckListBean> getZbckList (@Part("shop_code") RequestBody shopcode,
                                                       @Part("cklx") RequestBody cklx,
                                                       @Part("keyword") RequestBody keyword);

    //库存调整

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_cktzddetail")
    Observable<WholesaleDetailBean> kctzGetDetail(@Part("page") RequestBody page,
                                                      @Part("pageSize") RequestBody pagesize,
                                                      @Part("djbh") RequestBody djbh,
                                                      @Part("usetype") RequestBody type,
                                                      @Part("viewstatus") RequestBody cx);

    //门店调货
    //保存
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_ptsnd")
    Observable<WholesaleSaveBean> mdthtzSave(@Part("record") RequestBody jsonstring,
                                                 @Part("record_detail") RequestBody list);

    /**移动装备**/

    //商品库存
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_kcinfobydj")
    Observable<MatchStockInfoBean> getkcxx(@Part("djbh") RequestBody skuid,
                                               @Part("tablename") RequestBody sd);
    //商品库存汇总
    @Multipart
    @POST("?api=whxwbase/shop/get_store_total")
    Observable<InventoryZbkcBean> getZbkcInfo (@Part("spdm") RequestBody qrcode,
                                                   @Part("store_code") RequestBody storecode,
                                                   @Part("kwdm") RequestBody kwdm,
                                                   @Part("shop_code") RequestBody shopcode,
                                                   @Part("usetype") RequestBody usetype);
    //仓库信息
    @Multipart
    @POST("?api=whxwbasic/get_cangkuinfo")
    Observable<MatchWarehouseBean> getWarehouseInfo(@Part("ckdm") RequestBody tablename);

    //用户积分抵扣
    @Multipart
    @POST("?api=whxwcrm/vip_integral/integral_change_money")
    Observable<IntegralPayBean> integralPay(@Part("vip_code") RequestBody vipcode,
                                            @Part("integral") RequestBody integral,
                                            @Part("record_data") RequestBody recorddata,
                                            @Part("shop_code") RequestBody shopcode,
                                            @Part("je") RequestBody je);


    //获取当日销售信息
    @Multipart
    @POST("?api=whxwpos/pos/get_day_sell_app")
    Observable<SYXiaoShouEntity> getXiaoShouInfo(@Part("shop_code") RequestBody shopcode,
                                                 @Part("date") RequestBody date,
                                                 @Part("syt_dm") RequestBody code,
                                                 @Part("user_code") RequestBody user_code);


    /**报表更改接口**/
    //获取批发汇总数据
    @GET("api/app/reportCenter/wholeSaleSummary")
    Observable<PiFaHuiZongEntity> getpifahuizongList(@Header("Authorization") String token,
                                                         @Header("x-tenant-id") String telId,
                                                         @Query("OrderField") String OrderField,
                                                         @Query("OrderFieldValue") String OrderFieldValue,
                                                         @Query("DateType") String datatype,
                                                         @Query("BeginDate") String beginDate,
                                                         @Query("EndDate") String endDate,
                                                         @Query("PageIndex") int pagenums,
                                                         @Query("PageSize") int pagesize,
                                                         @Query("QueryConditions") String group);
    //获取批发汇总详情
    @GET("api/app/reportCenter/wholeSaleSummaryDetail")
    Observable<PiFaHuiZongDetailEntity> getpifahuizongDetail(@Header("Authorization") String token,
                                                                 @Header("x-tenant-id") String telId,
                                                                 @Query("OrderField") String OrderField,
                                                                 @Query("OrderFieldValue") String OrderFieldValue,
                                                                 @Query("DateType") String datatype,
                                                                 @Query("BeginDate") String beginDate,
                                                                 @Query("EndDate") String endDate,
                                                                 @Query("PageIndex") int pagenums,
                                                                 @Query("PageSize") int pagesize,
                                                                 @Query("QueryConditions") String group);
    //获取采购汇总数据
    @GET("api/app/reportCenter/purchaseSummary")
    Observable<CaiGouHuiZongEntity> getcaigouhuizongList(@Header("Authorization") String token,
                                                             @Header("x-tenant-id") String telId,
                                                             @Query("OrderField") String OrderField,
                                                             @Query("OrderFieldValue") String OrderFieldValue,
                                                             @Query("DateType") String datatype,
                                                             @Query("BeginDate") String beginDate,
                                                             @Query("EndDate") String endDate,
                                                             @Query("PageIndex") int pagenums,
                                                             @Query("PageSize") int pagesize,
                                                             @Query("QueryConditions") String group);
    //获取采购汇总详情
    @GET("api/app/reportCenter/purchaseSummaryDetail")
    Observable<CaiGouHuiZongDetailEntity> getcaigouhuizongDetail(@Header("Authorization") String token,
                                                                     @Header("x-tenant-id") String telId,
                                                                     @Query("OrderField") String OrderField,
                                                                     @Query("OrderFieldValue") String OrderFieldValue,
                                                                     @Query("DateType") String datatype,
                                                                     @Query("BeginDate") String beginDate,
                                                                     @Query("EndDate") String endDate,
                                                                     @Query("PageIndex") int pagenums,
                                                                     @Query("PageSize") int pagesize,
                                                                     @Query("QueryConditions") String group);
    //获取应收汇总数据
    @GET("api/app/reportCenter/ySSummary")
    Observable<YingShouHuiZongEntity> getyingshouhuizongList(@Header("Authorization") String token,
                                                                 @Header("x-tenant-id") String telId,
                                                                 @Query("DateType") String datatype,
                                                                 @Query("BeginDate") String beginDate,
                                                                 @Query("EndDate") String endDate,
                                                                 @Query("PageIndex") int pagenums,
                                                                 @Query("PageSize") int pagesize,
                                                                 @Query("QueryConditions") String group);
    //获取应收汇总详情
    @GET("api/app/reportCenter/queryYSSummaryDetail")
    Observable<YingShouDetailEntity> getyingshouhuizongDetailList(@Header("Authorization") String token,
                                                                      @Header("x-tenant-id") String telId,
                                                                      @Query("DateType") String datatype,
                                                                      @Query("BeginDate") String beginDate,
                                                                      @Query("EndDate") String endDate,
                                                                      @Query("PageIndex") int pagenums,
                                                                      @Query("PageSize") int pagesize,
                                                                      @Query("QueryConditions") String group);
    //获取应付汇总数据
    @GET("api/app/reportCenter/yFSummary")
    Observable<YingShouHuiZongEntity> getyingfuhuizongList(@Header("Authorization") String token,
                                                               @Header("x-tenant-id") String telId,
                                                               @Query("DateType") String datatype,
                                                               @Query("BeginDate") String beginDate,
                                                               @Query("EndDate") String endDate,
                                                               @Query("PageIndex") int pagenums,
                                                               @Query("PageSize") int pagesize,
                                                               @Query("QueryConditions") String group);
    //获取应付汇总详情
    @GET("api/app/reportCenter/queryYFSummaryDetail")
    Observable<YingShouDetailEntity> getyingfuhuizongDetailList(@Header("Authorization") String token,
                                                                    @Header("x-tenant-id") String telId,
                                                                    @Query("DateType") String datatype,
                                                                    @Query("BeginDate") String beginDate,
                                                                    @Query("EndDate") String endDate,
                                                                    @Query("PageIndex") int pagenums,
                                                                    @Query("PageSize") int pagesize,
                                                                    @Query("QueryConditions") String group);

    //批发金额统计
    @GET("api/app/account/wholeSaleAmount")
    Observable<WholeSaleEntity> getWholeSaleAmountData(@Header("Authorization") String token,
                                                       @Header("x-tenant-id") String telId,
                                                       @Query("DateType") String datatype,
                                                       @Query("BeginDate") String BeginDate,
                                                       @Query("EndDate") String EndDate,
                                                       @Query("PageIndex") int PageIndex,
                                                       @Query("PageSize") int PageSize,
                                                       @Query("QueryConditions") String QueryConditions);

    @Multipart
    @POST("?api=whxwcrm/vip/get_list")
    Observable<SyVipListEntity> getVipList(@Part("page") RequestBody page,
                                                    @Part("size") RequestBody pageSize,
                                                    @Part("keywords") RequestBody account_name,
                                                    @Part("shop_code") RequestBody facilitator,
                                                    @Part("sddm") RequestBody startTime,
                                                    @Part("dg_id") RequestBody endTime,
                                                    @Part("source") RequestBody amount,
                                                    @Part("sr_start") RequestBody yuEMoney,
                                                    @Part("sr_end") RequestBody tiptaking_money);

    @Multipart
    @POST("?api=whxwcrm/vip/get_vip_list")
    Observable<SyVipDetailListEntity> getVipDetailList(@Part("vpdm")RequestBody vpdm,
                                      @Part("shop_code")RequestBody shopcode,
                                      @Part("customer_code")RequestBody customercode,
                                        @Part("org_code")RequestBody orgcode,
                                        @Part("type")RequestBody type);

    //门店预约
    @GET("api/app/memberCenter/memberReserve")
    Observable<VipStoreEntity> getVipStoreList(@
                                                           Header("Authorization") String token,
                                                   @Header("x-tenant-id") String telId,
                                                   @Query("DateType") String datatype,
                                                   @Query("BeginDate") String BeginDate,
                                                   @Query("EndDate") String EndDate,
                                                   @Query("PageIndex") int PageIndex,
                                                   @Query("PageSize") int PageSize,
                                                   @Query("QueryConditions") String QueryConditions);

    @POST("api/app/memberCenter/getMemberAnalysis")
    Observable<VipAnalysisEntity> getVipList(@Header("Authorization") String token,
                                                   @Header("x-tenant-id") String telId,
                                                   @Body JSONObject body);


    //在职导购
    @POST("api/app/tGuider/getInServiceShoppingGuide")
    Observable<ResignedGuideBean> getZdGuide(@Header("Authorization") String token,
                                             @Header("x-tenant-id") String telId,
                                             @Body Object body);

    //预约活动列表
    @POST("api/app/tActPreBook/getTActTActPreBookPageList")
    Observable<YyhdListBean> getYyhdList(@Header("Authorization") String token,
                                         @Header("x-tenant-id") String telId,
                                         @Body Object body);

    //预约签到列表
    @POST("api/app/tActPreBook/getTActPreBookSigninList")
    Observable<YyqdListBean> getYyqdList(@Header("Authorization") String token,
                                         @Header("x-tenant-id") String telId,
                                         @Body Object body);

    //可约场次
    @GET("api/app/tActPreBook/tActPreBookSessSetList/{actionId}")
    Observable<List<YyccListBean>> getYyccList(@Header("Authorization") String token,
                                         @Header("x-tenant-id") String telId,
                                         @Path("actionId") String actionId);

    //门店预约记录查询
    @POST("api/app/tActPreBook/getTActPreBookRecordPageList")
    Observable<MemberReservationBean> getYyRecordList(@Header("Authorization") String token,
                                                      @Header("x-tenant-id") String telId,
                                                      @Body Object body);

    //预约时段查询
    @POST("api/app/tActPreBook/getTActPreBookSessRecord")
    Observable<List<YyRecordInfoBean>> getYyRecordInfo(@Header("Authorization") String token,
                                                      @Header("x-tenant-id") String telId,
                                                      @Body Object body);
    //适用门店列表
    @GET("api/app/tActPreBook/actPreBookStore/{actionId}")
    Observable<List<YyStoreBean>> getYyStore(@Header("Authorization") String token,
                                             @Header("x-tenant-id") String telId,
                                             @Path("actionId") String actionId);

    //次数详情
    @GET("api/app/tActPreBook/memberPreBookRecord/{actionId}")
    Observable<YyActivityNumBean> getYyNum(@Header("Authorization") String token,
                                     @Header("x-tenant-id") String telId,
                                     @Path("actionId") String actionId);

    //预约记录详情
    @GET("api/app/tActPreBook/{id}/tActPreBookRecordDetail")
    Observable<YyRecordDetailBean> getYyDetail(@Header("Authorization") String token,
                                           @Header("x-tenant-id") String telId,
                                           @Path("id") String id);

    //获取统计明细中分页查询数据
    @GET("api/app/account/storeSalesDetails")
    Observable<StoreXiaoLiangMingXiEntity> getXiaoshouMingXiList(@Header("Authorization") String token,
                                                                       @Header("x-tenant-id") String telId,
                                                                       @Query("DateType") String datatype,
                                                                       @Query("BeginDate") String beginDate,
                                                                       @Query("EndDate") String endDate,
                                                                       @Query("PageIndex") int pagenums,
                                                                       @Query("PageSize") int pagesize,
                                                                       @Query("QueryConditions") String group,
                                                                       @Query("SDDM") String sddm,
                                                                       @Query("ismd") String ismd);

    @POST("api/app/memberCenter/getMemberConsumptionDetail_Xffx")
    Observable<List<VIPJieGouEntity>> getXfjgList(@Header("Authorization") String token,
                                                  @Header("x-tenant-id") String telId,
                                                  @Body JSONObject body);

    @POST("api/app/memberCenter/getMemberConsumptionDetail_Vip")
    Observable<VipInfoEntity> gethyxxList(@Header("Authorization") String token,
                                                  @Header("x-tenant-id") String telId,
                                                  @Body JSONObject body);

    //进销存分析数据
    @Multipart
    @POST("?api=whxwapp/report/get_sdjxcfx")
    Observable<JxcfxListBean> getjxcfxData(@Part("DateType") RequestBody date,
                                           @Part("BeginDate") RequestBody begindate,
                                           @Part("EndDate") RequestBody enddate,
                                           @Part("PageIndex") RequestBody pagenums,
                                           @Part("PageSize") RequestBody pagesize,
                                           @Part("QueryConditions") RequestBody group);
}
