package com.galronex.f8laike.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.AuthDataEntity;
import com.galronex.f8laike.entity.CategorySalesEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CrashBankDetailEntity;
import com.galronex.f8laike.entity.CrashBankEntity;
import com.galronex.f8laike.entity.CrashBankTop10Entity;
import com.galronex.f8laike.entity.CustomCenterBean;
import com.galronex.f8laike.entity.CustomDetailFaHuoHuiZong;
import com.galronex.f8laike.entity.CustomerDebtEntity;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.CustomerProfileEntity;
import com.galronex.f8laike.entity.DapeiRecommendEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.DistributionDetailEntity;
import com.galronex.f8laike.entity.JSONObjectEntity;
import com.galronex.f8laike.entity.StoreTaskListEntity;
import com.galronex.f8laike.entity.balance.SYRechargeFsEntity;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomDocBean;
import com.galronex.f8laike.entity.bean.CustomDocDetailBean;
import com.galronex.f8laike.entity.bean.CustomDocEventBean;
import com.galronex.f8laike.entity.bean.CustomReportBean;
import com.galronex.f8laike.entity.bean.CustomerInfoBean;
import com.galronex.f8laike.entity.bean.CustomerSettingBean;
import com.galronex.f8laike.entity.bean.DataModelBean;
import com.galronex.f8laike.entity.bean.DepositDetailBean;
import com.galronex.f8laike.entity.bean.DepositHistoryBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.DepositReturnInfoBean;
import com.galronex.f8laike.entity.bean.FjInfoBean;
import com.galronex.f8laike.entity.bean.FriendShopBean;
import com.galronex.f8laike.entity.bean.MenuCostPriceBean;
import com.galronex.f8laike.entity.bean.StoredValueBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.business.EmployeeRankingEntity;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.clerk.CooperEntity;
import com.galronex.f8laike.entity.clerk.FriendShopEntity;
import com.galronex.f8laike.entity.form.FormHistoryEntity;
import com.galronex.f8laike.entity.form.FormPriceEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYCouponInfoEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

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

public interface RetrofitInterface {

    /**
     * 品类销售金额
     */
    @GET("api/app/account/categorySalesAmount")
    Observable<List<CategorySalesEntity>> getCategorySalesData(
            @Header("Authorization") String auth,
            @Header("x-tenant-id") String tid,
            @Query("DateType") String DateType,
            @Query("BeginDate") String BeginDate,
            @Query("EndDate") String EndDate,
            @Query("PageIndex") int PageIndex,
            @Query("PageSize") int PageSize,
            @Query("QueryConditions") String QueryConditions
    );

    /**
     * This is a GET under the app API, so the token and tenant id are required along with
     * staffCode.
     */
    @GET("api/app/account/staffPriceSelect")
    Observable<MenuCostPriceBean> getCbjgxdList(
            @Header("Authorization") String auth,
            @Header("x-tenant-id") String tid,
            @Query("staffCode") String staffCode
    );

    /**
     * The only part is "time". It carries no identifying code of any kind.
     */
    @Multipart
    @POST("?api=whxwbase/goods/get_cdjginfo")
    Observable<FormPriceEntity> getCdjgInfo(
            @Part("time") RequestBody time
    );

    /**
     * The part names page, pageSize, djbh, usetype and viewstatus match getChannelReturnDetail and
     * getDbtzdDetail, so one builder of RequestBody values can serve all three.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_qddbddetailapp")
    Observable<WholesaleDetailBean> getChannelDetail(
            @Part("page") RequestBody page,
            @Part("pageSize") RequestBody pageSize,
            @Part("djbh") RequestBody djbh,
            @Part("usetype") RequestBody usetype,
            @Part("viewstatus") RequestBody viewstatus
    );

    /**
     * This posts to the same endpoint and parts as getChannelDetail but parses the reply into
     * WholesaleDetailEntity instead of WholesaleDetailBean. A change to the server response has to
     * suit both types.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_qddbddetailapp")
    Observable<WholesaleDetailEntity> getChannelDetailCustom(
            @Part("page") RequestBody page,
            @Part("pageSize") RequestBody pageSize,
            @Part("djbh") RequestBody djbh,
            @Part("usetype") RequestBody usetype,
            @Part("viewstatus") RequestBody viewstatus
    );

    /**
     * The list calls spell paging as "page_size" while the detail calls use "pageSize". Part names
     * go out exactly as written, so each must match its endpoint and not be made uniform.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_qddbdpagelist")
    Observable<ChannelListBean> getChannelPageList(
            @Part("record_code") RequestBody record_code,
            @Part("page") RequestBody page,
            @Part("page_size") RequestBody page_size,
            @Part("record_time_start") RequestBody record_time_start,
            @Part("record_time_end") RequestBody record_time_end,
            @Part("ys") RequestBody ys,
            @Part("qr") RequestBody qr,
            @Part("js") RequestBody js,
            @Part("QueryConditions") RequestBody QueryConditions,
            @Part("bz") RequestBody bz,
            @Part("shop_code") RequestBody shop_code
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_qdthddetailapp")
    Observable<WholesaleDetailBean> getChannelReturnDetail(
            @Part("page") RequestBody page,
            @Part("pageSize") RequestBody pageSize,
            @Part("djbh") RequestBody djbh,
            @Part("usetype") RequestBody usetype,
            @Part("viewstatus") RequestBody viewstatus
    );

    /**
     * This has the same eleven parts in the same order as getChannelPageList and only a different
     * endpoint. Callers pass arguments by position, so reordering parameters here silently swaps
     * values.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_qdthdpagelist")
    Observable<ChannelListBean> getChannelReturnList(
            @Part("record_code") RequestBody record_code,
            @Part("page") RequestBody page,
            @Part("page_size") RequestBody page_size,
            @Part("record_time_start") RequestBody record_time_start,
            @Part("record_time_end") RequestBody record_time_end,
            @Part("ys") RequestBody ys,
            @Part("qr") RequestBody qr,
            @Part("js") RequestBody js,
            @Part("QueryConditions") RequestBody QueryConditions,
            @Part("bz") RequestBody bz,
            @Part("shop_code") RequestBody shop_code
    );

    /**
     * 通用搜索列表
     * @param auth  登陆Token
     * @param tid   租户ID
     * @param type  搜索类型
     * @param PageIndex   页码
     * @param PageSize    每页条数
     * @param QueryConditions  关键字
     * @param NotAlowPermission  是否不允许权限
     */
    @GET("api/app/account/commonFilter")
    Observable<CommonFilterEntity> getCommonFilter(
            @Header("Authorization") String auth,
            @Header("x-tenant-id") String tid,
            @Query("Type") String type,
            @Query("PageIndex") int PageIndex,
            @Query("PageSize") int PageSize,
            @Query("QueryConditions") String QueryConditions,
            @Query("NotAlowPermission") boolean NotAlowPermission);

    /**
     * 查寻配货的通用搜索列表
     * @param auth 登陆Token
     * @param tid 租户ID
     * @param type 搜索类型
     * @param PageIndex 页码
     * @param PageSize 每页条数
     * @param QueryConditions 关键字
     * @param NotAlowPermission 是否不允许权限
     * @param CKDM 仓库代码
     * @param SPDM 配货单单号
     */
    @GET("api/app/account/commonFilter")
    Observable<CommonFilterEntity> getCommonFilterPcpd(
            @Header("Authorization") String auth,
            @Header("x-tenant-id") String tid,
            @Query("Type") String type,
            @Query("PageIndex") int PageIndex,
            @Query("PageSize") int PageSize,
            @Query("QueryConditions") String QueryConditions,
            @Query("NotAlowPermission") boolean NotAlowPermission,
            @Query("CKDM") String CKDM,
            @Query("SPDM") String SPDM
    );

    /**
     * 获取配置项的值
     * @param zddma  名称
     * @param sytdm  商业体代码
     */
    @Multipart
    @POST("?api=whxwbase/config/get_data")
    Observable<JSONObjectEntity> getConfigData( @Part("zddm") RequestBody zddma,
                                                @Part("sytdm") RequestBody sytdm);

    /**
     * 合作商
     * @param dydm 店员代码
     * */
    @Multipart
    @POST("?api=whxwbasic/get_dianyuan_detail")
    Observable<CooperEntity> getCooperList(
            @Part("dydm") RequestBody dydm
    );

    /**
     * 卡券详情
     * @param czk 卡券单号
     * @param vip_code 会员代码
     * */
    @Multipart
    @POST("?api=whxwcrm/coupon/get_coupon")
    Observable<CouponInfoBean> getCouponInfo(
            @Part("coupon") RequestBody czk,
            @Part("vip_code") RequestBody vip_code,
            @Part("phone") RequestBody phone,
            @Part("czk_lb") RequestBody czk_lb,
            @Part("sddm") RequestBody sddm,
            @Part("password") RequestBody password
    );


    /**
     * 会员卡券列表
     * @param vpdm 会员代码
     * @param customer_code 客户代码
     * */
    @Multipart
    @POST("?api=whxwcrm/vip/get_vip_coupon")
    Observable<SYCouponEntity> getCouponList(
            @Part("vpdm") RequestBody vpdm,
            @Part("customer_code") RequestBody customer_code,
            @Part("status") RequestBody status
    );

    /**
     * The report-center calls post a fastjson JSONObject as the body, so their field names are set
     * by the caller when it builds the object, not by this signature.
     */
    @POST("api/app/reportCenter/getCashBankDetail")
    Observable<CrashBankDetailEntity> getCrashBankDetailList(
            @Header("Authorization") String auth,
            @Header("x-tenant-id") String tid,
            @Body JSONObject body
    );

    /**
     * This takes the same headers and JSONObject body shape as getCrashBankDetailList, posted to
     * the list endpoint.
     */
    @POST("api/app/reportCenter/getCashBanks")
    Observable<CrashBankEntity> getCrashBankList(
            @Header("Authorization") String auth,
            @Header("x-tenant-id") String tid,
            @Body JSONObject body
    );

    /**
     * Same headers and body style as the other cash-bank calls, but the reply is parsed into
     * CrashBankTop10Entity.
     */
    @POST("api/app/reportCenter/getCashBankSummary")
    Observable<CrashBankTop10Entity> getCrashBankTop10(
            @Header("Authorization") String auth,
            @Header("x-tenant-id") String tid,
            @Body JSONObject body
    );

    /**
     * Same date and paging queries as getCategorySalesData plus a Sort query. PageIndex and
     * PageSize are primitive ints, so they are always sent.
     */
    @GET("api/app/account/wholesaleStores")
    Observable<CustomCenterBean> getCustomCenterList(
            @Header("Authorization") String auth,
            @Header("x-tenant-id") String tid,
            @Query("DateType") String DateType,
            @Query("BeginDate") String BeginDate,
            @Query("EndDate") String EndDate,
            @Query("PageIndex") int PageIndex,
            @Query("PageSize") int PageSize,
            @Query("QueryConditions") String QueryConditions,
            @Query("Sort") String Sort
    );

    /**
     * The reply is an untyped Map because the filter fields depend on the report identified by
     * fmid and glsjid. Callers read entries by key and must cast the values themselves.
     */
    @Multipart
    @POST("?api=whxwreportnew/getcustomreportfilter")
    Observable<Map<String, Object>> getCustomCondition(
            @Part("fmid") RequestBody fmid,
            @Part("glsjid") RequestBody glsjid,
            @Part("setfilter") RequestBody setfilter,
            @Part("page") RequestBody page,
            @Part("pageSize") RequestBody pageSize,
            @Part("filter") RequestBody filter,
            @Part("userid") RequestBody userid
    );

    /**
     * This is the same endpoint as getCustomCondition plus a "customtype" part, which sits before
     * userid. Positional callers of the two methods are not interchangeable.
     */
    @Multipart
    @POST("?api=whxwreportnew/getcustomreportfilter")
    Observable<Map<String, Object>> getCustomConditionDoc(
            @Part("fmid") RequestBody fmid,
            @Part("glsjid") RequestBody glsjid,
            @Part("setfilter") RequestBody setfilter,
            @Part("page") RequestBody page,
            @Part("pageSize") RequestBody pageSize,
            @Part("filter") RequestBody filter,
            @Part("customtype") RequestBody customtype,
            @Part("userid") RequestBody userid
    );

    /**
     * Only glsjid is sent here, unlike getCustomCondition, which also needs fmid and paging.
     */
    @Multipart
    @POST("?api=whxwreportnew/getcustomreportxlkfilter")
    Observable<CustomConditionBelowBean> getCustomConditionXltj(
            @Part("glsjid") RequestBody glsjid
    );

    /**
     * Field list for the form given by fmid. getCustomDocDetail and getCustomDocEvent take the
     * same single part.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_fieldslist")
    Observable<CustomDocBean> getCustomDoc(
            @Part("fmid") RequestBody fmid
    );

    /**
     * Same single fmid part as getCustomDoc, answered by the fieldsdetail endpoint.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_fieldsdetail")
    Observable<CustomDocDetailBean> getCustomDocDetail(
            @Part("fmid") RequestBody fmid
    );

    /**
     * Same single fmid part as getCustomDoc, answered by the toolactions endpoint.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_customInvtoolactions")
    Observable<CustomDocEventBean> getCustomDocEvent(
            @Part("fmid") RequestBody fmid
    );

    /**
     * The "orderbyfiled" part name is sent verbatim, and renaming the string changes what the
     * server receives. Rows come back untyped, keyed by the field names of the form fmid.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_custominventorylist")
    Observable<Map<String, Object>> getCustomDocList(
            @Part("fmid") RequestBody fmid,
            @Part("param") RequestBody param,
            @Part("orderbyfiled") RequestBody orderbyfiled,
            @Part("page") RequestBody page,
            @Part("pageSize") RequestBody pageSize,
            @Part("userid") RequestBody userid
    );

    /**
     * The reply is a bare fastjson JSONObject, not an entity. Callers read its fields by name, and
     * those names are set by the form fmid.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_custominventorydetail")
    Observable<JSONObject> getCustomDocValue(
            @Part("fmid") RequestBody fmid,
            @Part("fpkfld") RequestBody fpkfld,
            @Part("fpkfldvalue") RequestBody fpkfldvalue,
            @Part("userid") RequestBody userid
    );

    /**
     * Only fmid is sent, and the reply is parsed into CustomReportBean.
     */
    @Multipart
    @POST("?api=whxwreportnew/getcustomreport")
    Observable<CustomReportBean> getCustomReport(
            @Part("fmid") RequestBody fmid
    );

    /**
     * Rows come back as a raw Map because the columns depend on fmid and tablename. Paging is by
     * page and pageSize parts, sent as text.
     */
    @Multipart
    @POST("?api=whxwreportnew/getreportbillinfo")
    Observable<Map<String, Object>> getCustomReportInfo(
            @Part("fmid") RequestBody fmid,
            @Part("tablename") RequestBody tablename,
            @Part("procparam") RequestBody procparam,
            @Part("orderbyfiled") RequestBody orderbyfiled,
            @Part("page") RequestBody page,
            @Part("pageSize") RequestBody pageSize
    );

    /**
     * This takes the same fmid, tablename, procparam and orderbyfiled parts as getCustomReportInfo
     * but no paging, so it covers the whole result rather than one page.
     */
    @Multipart
    @POST("?api=whxwreportnew/getreportbilltotal")
    Observable<Map<String, Object>> getCustomTotalInfo(
            @Part("fmid") RequestBody fmid,
            @Part("tablename") RequestBody tablename,
            @Part("procparam") RequestBody procparam,
            @Part("orderbyfiled") RequestBody orderbyfiled
    );

    /**
     * This posts to a "?api=" endpoint but reuses the DateType/BeginDate/PageIndex names of the
     * app API. Every value, including page numbers, has to be wrapped as a RequestBody part
     * instead of passed as a query.
     */
    @Multipart
    @POST("?api=whxwapp/report/get_khqk")
    Observable<List<CustomerDebtEntity>> getCustomerDebt(
            @Part("DateType") RequestBody DateType,
            @Part("BeginDate") RequestBody BeginDate,
            @Part("EndDate") RequestBody EndDate,
            @Part("PageIndex") RequestBody PageIndex,
            @Part("PageSize") RequestBody PageSize,
            @Part("QueryConditions") RequestBody QueryConditions
    );

    /**
     * The customer is addressed by the "dm" part, and the reply is an untyped Map.
     */
    @Multipart
    @POST("?api=whxwpos/pos/get_customerdetail")
    Observable<Map<String, Object>> getCustomerDetail(
            @Part("dm") RequestBody dm
    );

    /**
     * Fields are looked up by form id (fmid), not by customer code.
     */
    @Multipart
    @POST("?api=whxwpos/pos/get_customerfields")
    Observable<CustomerSettingBean> getCustomerFields(
            @Part("fmid") RequestBody fmid
    );

    /**
     * This looks up by the "khdm" part on a whxwbase path, unlike getCustomerDetail, which uses
     * "dm" on a whxwpos path.
     */
    @Multipart
    @POST("?api=whxwbase/pos/getkehudetail")
    Observable<CustomerInfoBean> getCustomerInfo(
            @Part("khdm") RequestBody khdm
    );

    /**
     * This takes no filter or paging, so the whole customer list for the token and tenant comes
     * back in one response.
     */
    @GET("api/app/account/app_userCustomers")
    Observable<List<CustomerItemEntity>> getCustomerList(
            @Header("Authorization") String auth,
            @Header("x-tenant-id") String tid
    );

    /**
     * Unlike getCustomerList, this sends only the Authorization header and no x-tenant-id, and it
     * takes its filters in a JSON body. Both return the same element type.
     */
    @POST("api/customer_staff/listStaffAccountSetNew")
    Observable<List<CustomerItemEntity>> getCustomerListNew(
            @Header("Authorization") String auth,
            @Body JSONObject body
    );

    /**
     * customerCode goes as a query, alongside the token and tenant headers.
     */
    @GET("api/app/account/customerProfile")
    Observable<CustomerProfileEntity> getCustomerProfile(
            @Header("Authorization") String auth,
            @Header("x-tenant-id") String tid,
            @Query("customerCode") String customerCode
    );

    /**
     * 充值方式查询
     * @param shop_code 门店代码
     * */
    @Multipart
    @POST("?api=whxwbase/system/get_czfs")
    Observable<SYRechargeFsEntity> getCzfs(
            @Part("shop_code") RequestBody shop_code
    );

    /**
     * 礼券充值
     * @param czkCode 礼券代码
     * @param shop_code 门店代码
     * @param vip_code 会员代码
     * @param money 余额
     * @param record 充值明细
     * @param goods_detail 售卖商品明细
     * @param czk_lb 卡券类别(02是卡券，03是礼券)
     * @param password 卡券密码
     * */
    @Multipart
    @POST("?api=whxwcrm/vip/get_czk_info")
    Observable<SYCouponInfoEntity> getCzkInfo(
            @Part("czkCode") RequestBody czkCode,
            @Part("shop_code") RequestBody shop_code,
            @Part("vip_code") RequestBody vip_code,
            @Part("money") RequestBody money,
            @Part("record") RequestBody record,
            @Part("goods_detail") RequestBody goods_detail,
            @Part("jsdm") RequestBody jsdm,
            @Part("lq") RequestBody lq,
            @Part("czk_lb") RequestBody czk_lb,
            @Part("password") RequestBody password
    );

    /**
     * 储值卡充值
     * @param czkCode 礼券代码
     * @param shop_code 门店代码
     * @param vip_code 会员代码
     * @param money 余额
     * @param record 充值明细(json数组)
     * @param goods_detail 售卖商品明细
     * @param czk_lb 卡券类别(02是卡券，03是礼券)
     * @param password 卡券密码
     * */
    @Multipart
    @POST("?api=whxwcrm/vip/get_czk_info")
    Observable<StoredValueBean> getCzkInfoStored(
            @Part("czkCode") RequestBody czkCode,
            @Part("shop_code") RequestBody shop_code,
            @Part("vip_code") RequestBody vip_code,
            @Part("money") RequestBody money,
            @Part("record") RequestBody record,
            @Part("goods_detail") RequestBody goods_detail,
            @Part("jsdm") RequestBody jsdm,
            @Part("lq") RequestBody lq,
            @Part("czk_lb") RequestBody czk_lb,
            @Part("password") RequestBody password
    );

    /**
     * 导购任务完成情况
     **/
    @POST("api/app/reportCenter/getReportTGuiderList")
    Observable<StoreTaskListEntity> getDaoGouRenWuWanChengQingKuang(@Header("Authorization") String auth, @Header("x-tenant-id") String tid, @Body Object SDDM);

    /**
     * 获取搭配推荐列表
     * @param DateType 时间类型
     * @param BeginDate 开始时间
     * @param EndDate 结束时间
     * @param PageIndex 页码
     * @param PageSize 每页数量
     * */
    @Multipart
    @POST("?api=whxwapp/report/get_dapeirecommendlist")
    Observable<DapeiRecommendEntity> getDapeiRecommendList(
            @Part("DateType") RequestBody DateType,
            @Part("BeginDate") RequestBody BeginDate,
            @Part("EndDate") RequestBody EndDate,
            @Part("QueryConditions") RequestBody QueryConditions,
            @Part("PageIndex") RequestBody PageIndex,
            @Part("PageSize") RequestBody PageSize
    );

    /**
     * 门店设置/数据组权限列表
     **/
    @POST("api/app/account/groupDataPermissionList")
    Observable<AuthDataEntity> getDataList(@Header("Authorization") String auth, @Header("x-tenant-id") String tenantId, @Body JSONObject body);
    /**
     * 数据建模
     * @param fpid  业务编号
     */
    @Multipart
    @POST("?api=whxwxwposdrp/get_datamodel")
    Observable<DataModelBean> getDataModel(
            @Part("fpid") RequestBody fpid
    );

    /**
     * 多店调整通知单明细
     * @param page 页码
     * @param pageSize  每页条目数
     * @param djbh  订单编号
     * @param usetype  订单类型
     * @param viewstatus 查看状态
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_dsenddetail")
    Observable<WholesaleDetailBean> getDbtzdDetail(
            @Part("page") RequestBody page,
            @Part("pageSize") RequestBody pageSize,
            @Part("djbh") RequestBody djbh,
            @Part("usetype") RequestBody usetype,
            @Part("viewstatus") RequestBody viewstatus
    );

    /**
     * 多店调整通知单列表
     * @param record_code 配货单号
     * @param page        页码
     * @param page_size   每页条数
     * @param record_time_start 订单起始时间
     * @param record_time_end 订单结束时间
     * @param ys 状态
     * @param sp 门店
     * @param jz 店员
     * @param QueryConditions  查询关键字
     * @param bz 备注
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_dsendpagelist")
    Observable<ChannelNoticeListBean> getDbtzdPageList(
            @Part("record_code") RequestBody record_code,
            @Part("page") RequestBody page,
            @Part("page_size") RequestBody page_size,
            @Part("record_time_start") RequestBody record_time_start,
            @Part("record_time_end") RequestBody record_time_end,
            @Part("ys") RequestBody ys,
            @Part("sp") RequestBody sp,
            @Part("jz") RequestBody jz,
            @Part("QueryConditions") RequestBody QueryConditions,
            @Part("bz") RequestBody bz
    );

    /**
     * Detail of one deposit record by djbh. Shop_code, no_exchange_jsdm and usetype are sent as
     * separate parts.
     */
    @Multipart
    @POST("?api=whxwpos/pos/get_depositrecorddtl")
    Observable<DepositDetailBean> getDepositDetail(
            @Part("shop_code") RequestBody shop_code,
            @Part("no_exchange_jsdm") RequestBody no_exchange_jsdm,
            @Part("djbh") RequestBody djbh,
            @Part("usetype") RequestBody usetype
    );

    /**
     * Unlike getDepositList, this has no status or dydm part. Its paging parts are named page and
     * page_size.
     */
    @Multipart
    @POST("?api=whxwpos/pos/get_wqdepositrecordlist")
    Observable<DepositHistoryBean> getDepositHistory(
            @Part("shop_code") RequestBody shop_code,
            @Part("sj") RequestBody sj,
            @Part("page") RequestBody page,
            @Part("page_size") RequestBody page_size,
            @Part("djbh") RequestBody djbh
    );

    /**
     * Only djbh is sent, and the reply is the return information for that record.
     */
    @Multipart
    @POST("?api=whxwpos/pos/get_depositrecordtkinfo")
    Observable<DepositReturnInfoBean> getDepositInfo(
            @Part("djbh") RequestBody djbh
    );

    /**
     * 租金押金列表
     * @param page 页码
     * @param page_size 每页条数
     * @param shop_code 门店代码
     * @param status 状态(1已完结2未完结）
     * @param djbh 单据编号
     * @param sj 日期
     */
    @Multipart
    @POST("?api=whxwpos/pos/get_depositrecordlist")
    Observable<DepositListBean> getDepositList(
            @Part("page") RequestBody page,
            @Part("page_size") RequestBody page_size,
            @Part("djbh") RequestBody djbh,
            @Part("sj") RequestBody sj,
            @Part("shop_code") RequestBody shop_code,
            @Part("status") RequestBody status,
            @Part("dydm") RequestBody dydm
    );

    /**
     * 获取我选择的数据组选项
     */
    @GET("api/app/account/displayName")
    Observable<List<DisplayNameEntity>> getDisplayNames(
            @Header("Authorization") String Authorization
            , @Header("x-tenant-id") String tenantId
            , @Query("type") String type
    );

    /**
    * 渠道代发详情列表
    *
    * @param DateType 时间范围 例 今日
    * @param BeginDate 起始时间
    * @param EndDate 终止时间
    * @param PageIndex 页码
    * @param PageSize 每页条数
    * @param QueryConditions 搜索关键字 例 渠道名称
    * @param SPDM 商品代码
    */
    @GET("api/app/account/distributionDetail")
    Observable<DistributionDetailEntity> getDistributionDetailList(
            @Header("Authorization") String Authorization
            , @Header("x-tenant-id") String tenantId
            , @Query("DateType") String DateType
            , @Query("BeginDate") String BeginDate
            , @Query("EndDate") String EndDate
            , @Query("PageIndex") int PageIndex
            , @Query("PageSize") int PageSize
            , @Query("QueryConditions") String QueryConditions
            , @Query("SPDM") String SPDM
    );
    /*
     * 店员新增的友铺接口，数据结构与友铺列表一致
     */
    @Multipart
    @POST("?api=whxwbasic/get_dianyuan_detailapp")
    Observable<FriendShopBean> getDyXzdp(
                    @Part("dydm") RequestBody dydm,
                    @Part("page") RequestBody page,
                    @Part("pageSize") RequestBody pageSize
    );

    /**
     * 店员业绩排行
     */
    @Multipart
    @POST("?api=whxwbase/shop/get_dyyjph")
    Observable<EmployeeRankingEntity> getDyyjph(
            @Part("page") RequestBody page,
            @Part("page_size") RequestBody page_size,
            @Part("shop_code") RequestBody shop_code,
            @Part("type") RequestBody type,
            @Part("start_time") RequestBody start_time,
            @Part("end_time") RequestBody end_time,
            @Part("syt") RequestBody syt
    );

    /**
     * 门店-发货汇总
     * @param DateType 日期类型
     * @param BeginDate 开始日期
     * @param EndDate 结束日期
     * @param PageIndex 起始页码
     * @param PageSize 每页条数
     * @param QueryConditions 查询关键字
     * @param SDDM (手机端主动传递的SDDM是商家代码，商家代码怎么获得？
     *           获得登入用户的上一级,再往上传递)
     * @return 门店发货汇总数据实体
     */
    @GET("api/app/account/wholeSaleStoreDeliverySummary")
    Observable<CustomDetailFaHuoHuiZong> getFaHuoHuiZong(
            @Header("Authorization") String Authorization
            , @Header("x-tenant-id") String tenantId
            , @Query("DateType") String DateType
            , @Query("BeginDate") String BeginDate
            , @Query("EndDate") String EndDate
            , @Query("PageIndex") int PageIndex
            , @Query("PageSize") int PageSize
            , @Query("QueryConditions") String QueryConditions
            , @Query("SDDM") String SDDM
    );

    /**
     * 查询单据已上传的附件信息
     * @param glzd  单据id
     * @param page  页码
     * @param pageSize  每页条数
     * @param name  模式(index显示添加的，添加页面显示所有)
     */
    @Multipart
    @POST("?api=whxwpos/pos/get_attachment")
    Observable<FjInfoBean> getFjInfo(
            @Part("glzd") RequestBody glzd,
            @Part("page") RequestBody page,
            @Part("pageSize") RequestBody pageSize,
            @Part("name") RequestBody name
    );

    /**
     * 友铺
     * @param shop_code 门店id
     * @param keyword  搜索关键字
     * @param yhzd_kzz  账单ID(保存页文件，modal是1)
     */
    @Multipart
    @POST("?api=whxwbase/shop/get_friend_shop_u")
    Observable<FriendShopEntity> getFriendShop(
            @Part("shop_code") RequestBody shop_code,
            @Part("keyword") RequestBody keyword,
            @Part("yhzd_kzz") RequestBody yhzd_kzz
    );

    /**
     * 获取调价单列表
     * @param page  页码
     * @param page_size  每页条数
     * @param shop_code  门店代码
     * @param start_time  起始日期
     * @param end_time  结束日期
     * @param sp  商品
     * @param jz  建账
     * @param djbh  单据编号
     * @param ydjh  原调价编号
     * @param QueryConditions  搜索条件
     */
    @Multipart
    @POST("?api=whxwxwposdrp/adjustprice/getqdtjdlist")
    Observable<FormHistoryEntity> getGdtjdList(
            @Part("page") RequestBody page,
            @Part("page_size") RequestBody page_size,
            @Part("shop_code") RequestBody shop_code,
            @Part("start_time") RequestBody start_time,
            @Part("end_time") RequestBody end_time,
            @Part("sp") RequestBody sp,
            @Part("jz") RequestBody jz,
            @Part("djbh") RequestBody djbh,
            @Part("ydjh") RequestBody ydjh,
            @Part("QueryConditions") RequestBody QueryConditions
    );

    /**
     * 拒退描述列表
     * @param ghsdm  供货商代码
     * @param page  页码
     * @param pagesize  每页条数
     */
    @Multipart
    @POST("?api=whxwsystemset/get_gonghuoshangrklxlist")
    Observable<RejectedTypeEntity> getGongHuosShangList(
            @Part("ghsdm") RequestBody ghsdm,
            @Part("page") RequestBody page,
            @Part("pagesize") RequestBody pagesize
    );

    /**
     * 商圈扫码,手工输入获取商品信息
     * @param sptm 商品条码
     * @param shop_code 门店代码
     * @param type 商品类型
     * @param is_th 是否退单
     * @param user_code 店员代码
     * @param syfs 数据类型（1获取会员价，2不获取会员价）
     * @param vip_code 会员代码
     * @param vip_code_unique 会员权限标识
     **/
    @Multipart
    @POST("?api=whxwstock/dim_allocate_order_record/phone_search_good_app")
    Observable<SyShowPriceListEntity> getGoodPriceList(
            @Part("sptm") RequestBody sptm,
            @Part("shop_code") RequestBody shop_code,
            @Part("type") RequestBody type,
            @Part("is_th") RequestBody is_th,
            @Part("user_code") RequestBody user_code,
            @Part("syfs") RequestBody syfs,
            @Part("vip_code") RequestBody vip_code,
            @Part("vip_code_unique") RequestBody vip_code_unique
    );

}
