package com.galronex.f8laike.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.AuthDataEntity;
import com.galronex.f8laike.entity.CustomerUserProfileEntity;
import com.galronex.f8laike.entity.MenDianDetailAnalysisEntity;
import com.galronex.f8laike.entity.PriceEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.entity.StoreAnalysisEntity;
import com.galronex.f8laike.entity.StoreRankAttrEntity;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.entity.StoreSkuDetailBean;
import com.galronex.f8laike.entity.TicketArchivesEntity;
import com.galronex.f8laike.entity.TicketPermission;
import com.galronex.f8laike.entity.VipComsumerEntity;
import com.galronex.f8laike.entity.VipRatio;
import com.galronex.f8laike.entity.bean.CreditSalesListBean;
import com.galronex.f8laike.entity.bean.FtzbBean;
import com.galronex.f8laike.entity.bean.FtzbDyBean;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.entity.bean.RoleReadPermissionBean;
import com.galronex.f8laike.entity.bean.StreamDataBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.SyScanTempBean;
import com.galronex.f8laike.entity.bean.TakeDetailBean;
import com.galronex.f8laike.entity.bean.TakeGoodsNumBean;
import com.galronex.f8laike.entity.bean.TakeListBean;
import com.galronex.f8laike.entity.bean.TaskGwghBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskJrghListBean;
import com.galronex.f8laike.entity.bean.TaskMainBean;
import com.galronex.f8laike.entity.bean.TaskMemberActivityBean;
import com.galronex.f8laike.entity.bean.TaskSendMsgList;
import com.galronex.f8laike.entity.bean.TaskXmjhListBean;
import com.galronex.f8laike.entity.bean.TimeRuleBean;
import com.galronex.f8laike.entity.bean.TmDetailBean;
import com.galronex.f8laike.entity.bean.TodaySalesBean;
import com.galronex.f8laike.entity.bean.UnsalableBean;
import com.galronex.f8laike.entity.bean.UserListNumBean;
import com.galronex.f8laike.entity.bean.UserRoleBean;
import com.galronex.f8laike.entity.bean.UserStatusBean;
import com.galronex.f8laike.entity.bean.VipCzkInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.business.TodayBusinessEntity;
import com.galronex.f8laike.entity.clerk.ClerkEntity;
import com.galronex.f8laike.entity.purchase.PurchaseRejectedEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.returns.OutboundEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingHistoryEntity;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.entity.sy.SyTodoEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;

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

public interface RetrofitInterface {

    /**
     * 门点接口
     */
    @GET("api/app/account/saleGoodsSkuDtl")
    Observable<StoreSkuDetailBean> getSkuDetailList(@Header("Authorization") String Authorization,
                                                    @Header("x-tenant-id") String ids,
                                                    @Query("DateType") String DateType,
                                                    @Query("BeginDate") String BeginDate,
                                                    @Query("EndDate") String EndDate,
                                                    @Query("PageIndex") int PageIndex,
                                                    @Query("PageSize") int PageSize,
                                                    @Query("QueryConditions") String QueryConditions,
                                                    @Query("ismd") String ismd);

    /**
     * 获取员工单据价格权限
     */
    @POST("api/app/account/staffBillPricePermissionList")
    Observable<PriceEntity> getStaffPricePermissionListBill(@Header("Authorization") String Authorization,
                                                            @Header("x-tenant-id") String ids,
                                                            @Query("staffCode") String staffCode,
                                                            @Body JSONObject body);


    /**
     * 批发单详情接口
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_spthddetailapp")
    Observable<WholesaleDetailBean> getSpthdDetail(@Part("show_type") RequestBody show_type,
                                                   @Part("page") RequestBody page,
                                                   @Part("size") RequestBody size,
                                                   @Part("djbh") RequestBody djbh,
                                                   @Part("shop_code") RequestBody shop_code,
                                                   @Part("usetype") RequestBody usetype);


    /**
     * 批退单退货单查询
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_spthdpagelist")
    Observable<PurchaseRejectedEntity> getSpthdPageList(@Part("record_code") RequestBody record_code,
                                                        @Part("page") RequestBody page,
                                                        @Part("page_size") RequestBody page_size,
                                                        @Part("record_time_start") RequestBody record_time_start,
                                                        @Part("record_time_end") RequestBody record_time_end,
                                                        @Part("ys") RequestBody ys,
                                                        @Part("jz") RequestBody jz,
                                                        @Part("js") RequestBody js,
                                                        @Part("QueryConditions") RequestBody QueryConditions,
                                                        @Part("byzd3") RequestBody byzd3,
                                                        @Part("lxdj") RequestBody lxdj,
                                                        @Part("bz") RequestBody bz);

    /**
     * 今日业务接口
     */
    @Multipart
    @POST("?api=whxwbase/shop/get_ssxs_form")
    Observable<TodayBusinessEntity> getSsxsForm(@Part("shop_code") RequestBody shop_code,
                                                @Part("start_time") RequestBody start_time,
                                                @Part("end_time") RequestBody end_time,
                                                @Part("syt") RequestBody syt);


    /**
     * 获取员工数据权限
     */
    @POST("api/app/account/staffDataPermissionList")
    Observable<AuthDataEntity> getStaffDataPermissionList(@Header("Authorization") String Authorization,
                                                          @Header("x-tenant-id") String ids,
                                                          @Query("staffCode") String staffCode,
                                                          @Body JSONObject body);

    /**
     * 获取单个员工价格权限
     */
    @POST("api/app/account/staffPricePermissionList")
    Observable<PriceEntity> getStaffPricePermissionList(@Header("Authorization") String Authorization,
                                                        @Header("x-tenant-id") String ids,
                                                        @Query("staffCode") String staffCode,
                                                        @Body JSONObject body);


    /**
     * 判断用户是否被禁用
     */
    @GET("api/app/account/userInfo")
    Observable<UserStatusBean> getStatus(@Header("Authorization") String token,
                                         @Header("x-tenant-id") String tenant_id);


    /**
     * 获取出库单列表
     */
    @Multipart
    @POST("?api=whxwstock/dim_return_record/stock_out_get_list")
    Observable<OutboundEntity> getStockOutList(@Part("page") RequestBody page,
                                               @Part("page_size") RequestBody page_size,
                                               @Part("record_code") RequestBody record_code,
                                               @Part("record_time_start") RequestBody record_time_start,
                                               @Part("record_time_end") RequestBody record_time_end,
                                               @Part("shop_code") RequestBody shop_code,
                                               @Part("qr") RequestBody qr,
                                               @Part("zz") RequestBody zz,
                                               @Part("ys") RequestBody ys,
                                               @Part("QueryConditions") RequestBody QueryConditions);


    /**
     * 门店分析
     */
    @GET("api/app/account/storeAnalysis")
    Observable<StoreAnalysisEntity> getStoreAnalysisList(@Header("Authorization") String Authorization,
                                                         @Header("x-tenant-id") String ids,
                                                         @Query("DateType") String DateType,
                                                         @Query("BeginDate") String BeginDate,
                                                         @Query("EndDate") String EndDate,
                                                         @Query("PageIndex") int PageIndex,
                                                         @Query("PageSize") int PageSize,
                                                         @Query("QueryConditions") String QueryConditions,
                                                         @Query("SDDM") String SDDM);

    /**
     * 门店详细分析
     */
    @GET("api/app/supervisionCenter/sCStoreAnalysis")
    Observable<MenDianDetailAnalysisEntity> getStoreDetailAnalysisList(@Header("Authorization") String Authorization,
                                                                       @Header("x-tenant-id") String ids,
                                                                       @Query("PageIndex") int PageIndex,
                                                                       @Query("PageSize") int PageSize,
                                                                       @Query("QueryConditions") String QueryConditions);

    /**
     * 门店排行
     */
    @Multipart
    @POST("?api=whxwapp/report/get_wxdpphsx")
    Observable<StoreRankAttrEntity> getStoreRankAttr(@Part("DateType") RequestBody DateType,
                                                     @Part("BeginDate") RequestBody BeginDate,
                                                     @Part("EndDate") RequestBody EndDate,
                                                     @Part("PageIndex") RequestBody PageIndex,
                                                     @Part("PageSize") RequestBody PageSize,
                                                     @Part("QueryConditions") RequestBody QueryConditions,
                                                     @Part("pxtype") RequestBody pxtype);


    /**
     * 门店排行
     */
    @GET("api/app/account/storeRanking")
    Observable<StoreRankEntity> getStoreRankList(@Header("Authorization") String Authorization,
                                                 @Header("x-tenant-id") String ids,
                                                 @Query("DateType") String DateType,
                                                 @Query("BeginDate") String BeginDate,
                                                 @Query("EndDate") String EndDate,
                                                 @Query("PageIndex") int PageIndex,
                                                 @Query("PageSize") int PageSize,
                                                 @Query("QueryConditions") String QueryConditions,
                                                 @Query("ismd") String ismd);

    /**
     * 门店滞销
     */
    @GET("api/app/reportCenter/storeUnsoldGoods")
    Observable<UnsalableBean> getStoreUnsold(@Header("Authorization") String Authorization,
                                             @Header("x-tenant-id") String ids,
                                             @Query("PageIndex") String PageIndex,
                                             @Query("PageSize") String PageSize,
                                             @Query("QueryConditions") String QueryConditions,
                                             @Query("ismd") String ismd);


    /**
     * 门店人员分配管理
     */
    @Multipart
    @POST("?api=whxwpurview/user/get_list")
    Observable<ClerkEntity> getStoreUserList(@Part("shop_code") RequestBody shop_code,
                                             @Part("page") RequestBody page,
                                             @Part("page_size") RequestBody page_size,
                                             @Part("keyword") RequestBody keyword,
                                             @Part("QueryConditions") RequestBody QueryConditions,
                                             @Part("ty") RequestBody ty,
                                             @Part("dydm") RequestBody dydm,
                                             @Part("dymc") RequestBody dymc,
                                             @Part("tel") RequestBody tel);

    /**
     * 往来总明细
     */
    @Multipart
    @POST("?api=whxwapp/report/get_wlzmx")
    Observable<StreamDataBean> getStreamData(@Part("DateType") RequestBody DateType,
                                             @Part("BeginDate") RequestBody BeginDate,
                                             @Part("EndDate") RequestBody EndDate,
                                             @Part("PageIndex") RequestBody PageIndex,
                                             @Part("PageSize") RequestBody PageSize,
                                             @Part("QueryConditions") RequestBody QueryConditions,
                                             @Part("subProductCode") RequestBody subProductCode);


    /**
     * 供货商
     */
    @Multipart
    @POST("?api=whxwsystemset/get_gonghuoshanglist")
    Observable<SupplierBean> getSupplierInfo(@Part("page") RequestBody page,
                                             @Part("page_size") RequestBody page_size,
                                             @Part("ghsdm") RequestBody ghsdm,
                                             @Part("ghsmc") RequestBody ghsmc);

    /**
     * 获取信用销售列表
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_lsxhdsxlist")
    Observable<CreditSalesListBean> getSxsySalesList(@Part("djbh") RequestBody djbh,
                                                     @Part("start_time") RequestBody start_time,
                                                     @Part("end_time") RequestBody end_time,
                                                     @Part("sddm") RequestBody sddm,
                                                     @Part("vpdm") RequestBody vpdm,
                                                     @Part("sj") RequestBody sj,
                                                     @Part("gkmc") RequestBody gkmc,
                                                     @Part("hkzt") RequestBody hkzt,
                                                     @Part("page") RequestBody page,
                                                     @Part("pageSize") RequestBody pageSize);


    /**
     * 获取商品关联属性 SyGoodsAttrEntity
     */
    @Multipart
    @POST("?api=whxwbase/general/download")
    Observable<SyGoodsAttrEntity> getSyAttrList(@Part("table") RequestBody table,
                                                @Part("params") RequestBody params);

    /**
     * 获取所有门店分析指标 SyAllFtzb
     */
    @Multipart
    @POST("?api=whxwbase/indicators/get_day_indicators")
    Observable<FtzbBean> getSyAllFtzb(@Part("shop_code") RequestBody shop_code,
                                      @Part("date") RequestBody date,
                                      @Part("date2") RequestBody date2);


    //店员每日指标 FtzbDyBean
    @Multipart
    @POST("?api=whxwbase/indicators/get_dianyuan_day_indicators")
    Observable<FtzbDyBean> getSyDydmFtbl(@Part("shop_code") RequestBody shop_code,
                                         @Part("date") RequestBody date,
                                         @Part("date2") RequestBody date2,
                                         @Part("login_usercode") RequestBody login_usercode,
                                         @Part("login_username") RequestBody login_username);


    /**
     * 获取商品列表
     */
    @Multipart
    @POST("?api=whxwbase/goods/get_goodslist_by_cond")
    Observable<SyGoodsListEntity> getSyGoodsList(@Part("page") RequestBody page,
                                                 @Part("pageSize") RequestBody pageSize,
                                                 @Part("keyword") RequestBody keyword,
                                                 @Part("cond") RequestBody cond,
                                                 @Part("zddm") RequestBody zddm,
                                                 @Part("type") RequestBody type,
                                                 @Part("usetype") RequestBody usetype,
                                                 @Part("user_code") RequestBody user_code,
                                                 @Part("tablename") RequestBody tablename,
                                                 @Part("ckdm") RequestBody ckdm,
                                                 @Part("jgxd") RequestBody jgxd,
                                                 @Part("zk") RequestBody zk,
                                                 @Part("qddm") RequestBody qddm,
                                                 @Part("djbh") RequestBody djbh,
                                                 @Part("isbh") RequestBody isbh,
                                                 @Part("cxtype") RequestBody cxtype,
                                                 @Part("kwdm") RequestBody kwdm,
                                                 @Part("lastthmonth") RequestBody lastthmonth,
                                                 @Part("isatxk") RequestBody isatxk,
                                                 @Part("pxfield") RequestBody pxfield,
                                                 @Part("issx") RequestBody issx);

    /**
     * Sends to the same endpoint as getSyGoodsList but with a different set of parts. This variant
     * adds ghsdm and leaves out lastthmonth and isatxk. The two methods are separate declarations,
     * so a change to one part list does not carry over to the other. Part names are the field
     * names sent over the wire, so each must be spelled exactly as the server expects, whatever
     * the Java parameter is called. The parts are declared in a different order from
     * getSyGoodsList, so callers that pass values by position must follow this method's own
     * signature. A null RequestBody for any part leaves that field out of the form, which is how a
     * caller omits one.
     */
    @Multipart
    @POST("?api=whxwbase/goods/get_goodslist_by_cond")
    Observable<SyGoodsListEntity> getSyGoodsList2(@Part("page") RequestBody page,
                                                  @Part("pageSize") RequestBody pageSize,
                                                  @Part("keyword") RequestBody keyword,
                                                  @Part("cond") RequestBody cond,
                                                  @Part("zddm") RequestBody zddm,
                                                  @Part("type") RequestBody type,
                                                  @Part("usetype") RequestBody usetype,
                                                  @Part("user_code") RequestBody user_code,
                                                  @Part("tablename") RequestBody tablename,
                                                  @Part("ckdm") RequestBody ckdm,
                                                  @Part("jgxd") RequestBody jgxd,
                                                  @Part("zk") RequestBody zk,
                                                  @Part("qddm") RequestBody qddm,
                                                  @Part("djbh") RequestBody djbh,
                                                  @Part("isbh") RequestBody isbh,
                                                  @Part("ghsdm") RequestBody ghsdm,
                                                  @Part("cxtype") RequestBody cxtype,
                                                  @Part("pxfield") RequestBody pxfield,
                                                  @Part("issx") RequestBody issx);


    /**
     * 保存扫描列表
     */
    @Multipart
    @POST("?api=whxwpos/pos/saveScanTemp")
    Observable<SyScanTempBean> getSyScanTemp(@Part("record_code") RequestBody record_code);

    /**
     * 获取盘点活动
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_dosagesetlist")
    Observable<TakeListBean> getTakeList(@Part("spdm") RequestBody spdm,
                                         @Part("gkdm") RequestBody gkdm,
                                         @Part("page") RequestBody page,
                                         @Part("pageSize") RequestBody pageSize);


    /**
     * 获取盘点活动详情
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_dosageset_detail")
    Observable<TakeDetailBean> getTakeDetail(@Part("id") RequestBody id);


    /**
     * 获取盘点商品个数
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_spmxsl")
    Observable<TakeGoodsNumBean> getTakeGoodsNum(@Part("spdm") RequestBody spdm);


    /**
     * 获取盘点商品详情
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_ckpdddetail")
    Observable<WholesaleDetailEntity> getTakeStockDetail(@Part("page") RequestBody page,
                                                         @Part("pageSize") RequestBody pageSize,
                                                         @Part("djbh") RequestBody djbh,
                                                         @Part("show_type") RequestBody show_type,
                                                         @Part("viewstatus") RequestBody viewstatus);


    /**
     * 获取盘点历史接口
     */
    @Multipart
    @POST("?api=whxwstock/stm_take_stock_record/get_list")
    Observable<StockTakingHistoryEntity> getTakeStockList(@Part("page") RequestBody page,
                                                          @Part("page_size") RequestBody page_size,
                                                          @Part("record_time_start") RequestBody record_time_start,
                                                          @Part("record_time_end") RequestBody record_time_end,
                                                          @Part("record_code") RequestBody record_code,
                                                          @Part("shop_code") RequestBody shop_code,
                                                          @Part("goods_code") RequestBody goods_code,
                                                          @Part("qr") RequestBody qr,
                                                          @Part("px") RequestBody px,
                                                          @Part("sp") RequestBody sp,
                                                          @Part("QueryConditions") RequestBody QueryConditions);

    /**
     * 时间规则
     */
    @Multipart
    @POST("?api=whxwbase/get_djrqset")
    Observable<TimeRuleBean> getTimeRule(@Part("time") RequestBody time);


    /**
     * 条码详情接口
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_sptmdetail")
    Observable<TmDetailBean> getTmDetail(@Part("djbh") RequestBody djbh,
                                         @Part("tablename") RequestBody tablename,
                                         @Part("spdm") RequestBody spdm);



    /**
     * 门店销售排行
     */
    @GET("api/app/supervisionCenter/storeSalesRanking")
    Observable<TodaySalesBean> getTodaySales(@Header("Authorization") String Authorization,
                                             @Header("x-tenant-id") String ids,
                                             @Query("DateType") String DateType,
                                             @Query("BeginDate") String BeginDate,
                                             @Query("EndDate") String EndDate,
                                             @Query("PageIndex") int PageIndex,
                                             @Query("PageSize") int PageSize,
                                             @Query("QueryConditions") String QueryConditions);


    /**
     * 待处理工作接口
     */
    @Multipart
    @POST("?api=whxwbase/stock/get_todo_list")
    Observable<SyTodoEntity> getTodoList(@Part("shop_code") RequestBody shop_code,
                                         @Part("user_code") RequestBody user_code,
                                         @Part("syt") RequestBody syt);


    /**
     * 获取用户信息
     */
    @GET("api/app/account/customerProfile")
    Observable<CustomerUserProfileEntity> getUserInfo(@Header("Authorization") String Authorization,
                                                      @Header("x-tenant-id") String ids,
                                                      @Query("customerCode") String customerCode);

    /**
     * 用户的列表
     */
    @POST("api/app/account/staffPageList")
    Observable<RoleUserListEntity> getUserList(@Header("Authorization") String Authorization,
                                               @Header("x-tenant-id") String ids,
                                               @Body JSONObject body);

    /**
     * 用户的列表
     */
    @POST("api/customer_staff/page")
    Observable<RoleUserListEntity> getUserListNew(@Header("Authorization") String Authorization,
                                                  @Header("x-tenant-id") String ids,
                                                  @Body JSONObject body);


    /**
     * 用户的数量
     */
    @POST("api/customer_staff/pagecount")
    Observable<UserListNumBean> getUserListNum(@Header("Authorization") String Authorization,
                                               @Header("x-tenant-id") String ids,
                                               @Body JSONObject body);

    /**
     * 获取用户读权限
     */
    @Multipart
    @POST("?api=whxwapp/basic/get_sysuserpermissiondetail")
    Observable<RoleReadPermissionBean> getUserReadPermission(@Part("mobile") RequestBody mobile);

    /**
     * 查看角色详情
     */
    @GET("api/app/account/{id}/staffDetail")
    Observable<UserRoleBean> getUserRoleDetail(@Header("Authorization") String Authorization,
                                               @Header("x-tenant-id") String ids,
                                               @Path("id") int id);

    /**
     * 查看角色详情
     */
    @GET("api/customer_staff/getStaffDetail")
    Observable<UserRoleBean> getUserRoleDetailNew(@Header("Authorization") String Authorization,
                                                  @Header("x-tenant-id") String ids,
                                                  @Query("id") String id);


    /**
     * 获取会员消费
     */
    @POST("api/app/memberCenter/getMemberConsumption")
    Observable<VipComsumerEntity> getVipComsumerList(@Header("Authorization") String Authorization,
                                                     @Header("x-tenant-id") String ids,
                                                     @Body JSONObject body);


    /**
     * 会员消费占比
     */
    @GET("api/app/supervisionCenter/memberConsumptionRatio")
    Observable<VipRatio> getVipConsumptionRatio(@Header("Authorization") String Authorization,
                                                @Header("x-tenant-id") String ids,
                                                @Query("PageIndex") int PageIndex,
                                                @Query("PageSize") int PageSize,
                                                @Query("QueryConditions") String QueryConditions);

    /**
     * 会员卡信息列表
     */
    @Multipart
    @POST("?api=whxwsystemset/get_czkinfolist")
    Observable<VipCzkInfoBean> getVipCzkList(@Part("page") RequestBody page,
                                             @Part("page_size") RequestBody page_size,
                                             @Part("type") RequestBody type,
                                             @Part("moble") RequestBody moble,
                                             @Part("shop_code") RequestBody shop_code);

    /**
     * 会员查询
     */
    @Multipart
    @POST("?api=whxwcrm/vip/get_vip_list")
    Observable<SyVipDetailListEntity> getVipDetailList(@Part("tel") RequestBody tel,
                                                       @Part("shop_code") RequestBody shop_code,
                                                       @Part("type") RequestBody type,
                                                       @Part("gkmc") RequestBody gkmc);


    /**
     * 获取所有会员活动信息
     */
    @POST("api/app/tGuideTaskType/getTaskTypeMemberSchemesDataList")
    Observable<TaskMemberActivityBean> getTaskActivityList(@Header("Authorization") String Authorization,
                                                           @Header("x-tenant-id") String ids,
                                                           @Body Object body);


    /**
     * 获取所有优惠券信息
     */
    @POST("api/app/tGuideTaskItem/getGuiderCouponData")
    Observable<MemberCouponSendBean> getTaskCouponList(@Header("Authorization") String Authorization,
                                                       @Header("x-tenant-id") String ids,
                                                       @Body Object body);


    /**
     * 岗位关怀的进度
     * 节日关怀的进度
     */
    @POST("api/app/tGuideTaskType/getTaskTypeHomePageDetailList")
    Observable<List<TaskGwghBean>> getTaskGwgh(@Header("Authorization") String Authorization,
                                               @Header("x-tenant-id") String ids,
                                               @Body Object body);




    /**
     * 岗位关怀的列表
     */
    @POST("api/app/tGuideTaskType/getTaskTypeHomePageDataList")
    Observable<TaskGwghListBean> getTaskGwghList(@Header("Authorization") String Authorization,
                                                 @Header("x-tenant-id") String ids,
                                                 @Body Object body);




    /**
     * 会员分组
     */
    @POST("api/app/tGuideTaskType/getTaskTypeMemberSchemesList")
    Observable<TaskGwghListBean> getTaskHyfz(@Header("Authorization") String Authorization,
                                                 @Header("x-tenant-id") String ids,
                                                 @Body Object body);

    /**
     * 节假日类型列表
     */
    @POST("api/app/tGuideTaskType/getTaskTypeHolidayCareDayList")
    Observable<List<TaskJrghListBean>> getTaskJrgh(@Header("Authorization") String Authorization,
                                                   @Header("x-tenant-id") String ids);

    /**
     *节假日关怀列表
     */
    @POST("api/app/tGuideTaskType/getTaskTypeHolidayCareList")
    Observable<TaskGwghListBean> getTaskJrghList(@Header("Authorization") String Authorization,
                                                 @Header("x-tenant-id") String ids,
                                                 @Body Object body);

    /**
     *任务列表
     */
    @POST("api/app/tGuideTaskType/getTGuideTaskTypeHomePageList")
    Observable<List<TaskMainBean>> getTaskMain(@Header("Authorization") String Authorization,
                                               @Header("x-tenant-id") String ids,
                                               @Body Object body);

    /**
     *线下维护期订单激活列表
     */
    @POST("api/app/tGuideTaskType/getTaskTypeSleepActivationList")
    Observable<TaskXmjhListBean> getTaskOrderList(@Header("Authorization") String Authorization,
                                                  @Header("x-tenant-id") String ids,
                                                  @Body Object body);

    /**
     *	微信消息模板
     */
    @POST("api/app/f8GuiderMsgConfig/getF8GuiderMessageTemplateList")
    Observable<TaskSendMsgList> getTaskSendList(@Header("Authorization") String Authorization,
                                                @Header("x-tenant-id") String ids,
                                                @Body Object body);


    /**
     *	生日维护列表
     */
    @POST("api/app/tGuideTaskType/getTaskTypeBirthdayList")
    Observable<TaskGwghListBean> getTaskSrwhList(@Header("Authorization") String Authorization,
                                                 @Header("x-tenant-id") String ids,
                                                 @Body Object body);

    /**
     *	会员激活列表
     */
    @POST("api/app/tGuideTaskType/getTaskTypeSleepActivationList")
    Observable<TaskGwghListBean> getTaskXmjhList(@Header("Authorization") String Authorization,
                                                 @Header("x-tenant-id") String ids,
                                                 @Body Object body);


    /**
     *使用优惠券列表
     */
    @POST("api/app/tGuideTaskType/getTaskTypeOtherActList")
    Observable<TaskGwghListBean> getTaskYhjList(@Header("Authorization") String Authorization,
                                                 @Header("x-tenant-id") String ids,
                                                 @Body Object body);



    /**
     * 查看会员优惠券
     */
    @POST("api/app/memberCenter/getMemberCoupons")
    Observable<TicketArchivesEntity> getTicketArchivesList(@Header("Authorization") String Authorization,
                                                           @Header("x-tenant-id") String ids,
                                                           @Body JSONObject body);


    @Multipart
    @POST("?api=whxwbase/get_permission")
    Observable<TicketPermission> getTicketPermission(@Part("shop_code") RequestBody shop_code);
}
