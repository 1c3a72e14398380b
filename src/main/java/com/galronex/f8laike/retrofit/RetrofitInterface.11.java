package com.galronex.f8laike.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.APICommonEntity;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.InventorySummaryEntity;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.PayUploadErrorBean;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.VipSendCodeBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.CodeEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SYConfirmationReceiptOrderBackEntity;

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
     * 发送验证码
     *
     * @param mobile 手机号
     * @return
     */
    @POST("api/app/account/app_SendMessage")
    Observable<CodeEntity> sendCode(@Query("mobile") String mobile);

    /**
     * 发送优惠券
     *
     * @return
     */
    @POST("api/app/tGuideTaskItem/getGuiderCouponGetModel")
    Observable<Boolean> sendCoupon(@Header("Authorization") String Authorization,
                                   @Header("x-tenant-id") String tenantId, @Body Object body);

    /**
     * 虚拟卡 发送创建
     *
     * @return
     */
    @POST("api/app/tVIPCustomer/vipCard")
    Observable<CustomerVirtualCardBean> sendCustomCard(@Header("Authorization") String Authorization,
                                                       @Header("x-tenant-id") String tenantId, @Body Object body);


    /**
     * 改价申请验证码
     *
     * @param dydm                单号
     * @param dcode               VIP卡
     * @param spdm                商品代码
     * @param je                  修改价格
     * @param dgmc                店员名称
     * @param sddm                门店代码
     * @param noExchangeJsdm      非货品行
     * @return
     */
    @Multipart
    @POST("?api=whxwvip/vip/send_priceadjustcaptcha")
    Observable<VipSendCodeBean> sendPriceAdjustCaptcha(@Part("dydm") RequestBody dydm,
                                                       @Part("dcode") RequestBody dcode,
                                                       @Part("spdm") RequestBody spdm,
                                                       @Part("je") RequestBody je,
                                                       @Part("dgmc") RequestBody dgmc,
                                                       @Part("sddm") RequestBody sddm,
                                                       @Part("no_exchange_jsdm") RequestBody noExchangeJsdm);


    /**
     * 发送任务优惠券
     *
     * @return
     */
    @POST("api/app/tGuideTaskItem/getGuiderCouponGetModel")
    Observable<Boolean> sendTaskCoupon(@Header("Authorization") String Authorization,
                                       @Header("x-tenant-id") String tenantId, @Body Object body);

    /**
     * 开卡验证码
     *
     * @param mobile   手机号
     * @param vipCode  VIP卡号
     * @param dcode    店员单据号
     * @param sddm     门店
     * @return
     */
    @Multipart
    @POST("?api=whxwvip/vip/send_captcha")
    Observable<VipSendCodeBean> sendVipCode(@Part("mobile") RequestBody mobile,
                                            @Part("vip_code") RequestBody vipCode,
                                            @Part("dcode") RequestBody dcode,
                                            @Part("sddm") RequestBody sddm);


    /**
     * 查询 进销存日报
     *
     * @return
     */
    @GET("api/app/reportCenter/inventorySummary")
    Observable<InventorySummaryEntity> showInventorySummaryList(@Header("Authorization") String Authorization,
                                                                @Header("x-tenant-id") String tenantId,
                                                                @Query("DateType") String DateType,
                                                                @Query("BeginDate") String BeginDate,
                                                                @Query("EndDate") String EndDate,
                                                                @Query("PageIndex") int PageIndex,
                                                                @Query("PageSize") int PageSize,
                                                                @Query("QueryConditions") String QueryConditions,
                                                                @Query("OrderField") String OrderField);

    /**
     * 退出登录
     *
     * @param Authorization
     * @return
     */
    @POST("api/app/account/app_SignOut")
    Observable<Object> signOut(@Header("Authorization") String Authorization,
                               @Header("x-tenant-id") String tenantId);

    /**
     * 终止采购订单
     *
     * @param djbh
     * @param czr
     * @param czrq
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/jorderzz")
    Observable<FormNullEntity> stopJorder(@Part("djbh") RequestBody djbh,
                                          @Part("czr") RequestBody czr,
                                          @Part("czrq") RequestBody czrq);

    /**
     * 确认收银
     *
     * @param record
     * @param details
     * @param payment
     * @return
     */
    @Multipart
    @POST("?api=whxwpos/pos/update")
    Observable<SYConfirmationReceiptOrderBackEntity> submit(@Part("record") RequestBody record,
                                                            @Part("details") RequestBody details,
                                                            @Part("payment") RequestBody payment,
                                                            @Part("coupon") RequestBody coupon,
                                                            @Part("hexiao_coupon") RequestBody hexiao_coupon,
                                                            @Part("zdcx_xjq_list") RequestBody zdcx_xjq_list);

    /**
     * 上传付款异常订单
     *
     * @param record
     * @param details
     * @param payment
     * @param record_type
     * @return
     */
    @Multipart
    @POST("?api=whxwpos/pos/update_qtlsd_error")
    Observable<PayUploadErrorBean> submitOrderError(@Part("record") RequestBody record,
                                                    @Part("details") RequestBody details,
                                                    @Part("payment") RequestBody payment,
                                                    @Part("record_type") RequestBody record_type);

    /**
     * 推送店铺状态
     *
     * @param shop_code       店铺代码
     * @param cashier_time    离岗时间
     * @param start_time      开始营业时间
     * @param finish_time     结束营业时间
     * @return
     */
    @Multipart
    @POST("?api=whxwbase/shop/submit_shop_status")
    Observable<FormNullEntity> submitShopStatus(@Part("shop_code") RequestBody shop_code,
                                                @Part("cashier_time") RequestBody cashier_time,
                                                @Part("start_time") RequestBody start_time,
                                                @Part("finish_time") RequestBody finish_time,
                                                @Part("syy") RequestBody syy,
                                                @Part("syt") RequestBody syt);


    /**
     * 切换客户
     *
     * @param Authorization 唯一标识
     * @param tenantId      租户ID
     * @param customerCode  切换功能
     * @param params
     * @return
     */
    @POST("api/app/account/app_switchCustomer/{customerCode}")
    Observable<UserInfoEntity.EntityDTO> switchCustomer(@Header("Authorization") String Authorization,
                                                        @Header("x-tenant-id") String tenantId,
                                                        @Path("customerCode") String customerCode,
                                                        @Body JSONObject params);

    /**
     * 切换账套
     *
     * @param Authorization 唯一标识
     * @param params
     * @return
     */
    @POST("api/customer_staff/switchStaffAccountSetNew")
    Observable<UserInfoEntity.EntityDTO> switchCustomerNew(@Header("Authorization") String Authorization,
                                                           @Body JSONObject params);

    /**
     * 销售收银 收银还款
     *
     * @param djbh    付款单号
     * @param czr     操作人
     * @param jstype     结算方式
     * @param shop_code      门店代码
     * @param hkje       还款金额
     * @param hkrq       还款日期
     * @param bz         备注
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sxrepayment")
    Observable<FormNullEntity> sxsyRepay(@Part("djbh") RequestBody djbh,
                                         @Part("czr") RequestBody czr,
                                         @Part("jstype") RequestBody jstype,
                                         @Part("shop_code") RequestBody shop_code,
                                         @Part("hkje") RequestBody hkje,
                                         @Part("hkrq") RequestBody hkrq,
                                         @Part("bz") RequestBody bz);

    /**
     * 作废抵用券
     *
     * @param shop_code
     * @param certificate_id
     * @return
     */
    @Multipart
    @POST("?api=whxwbase/shop/cancelcouponbatch")
    Observable<FormNullEntity> syDyCancel(@Part("shop_code") RequestBody shop_code,
                                          @Part("certificate_id") RequestBody certificate_id);

    /**
     * 收银台 抵用券核销
     *
     * @param shop_code       门店代码
     * @param certificate_id  券号
     * @return
     */
    @Multipart
    @POST("?api=whxwbase/shop/verifycoupon")
    Observable<FormNullEntity> syDyVerify(@Part("shop_code") RequestBody shop_code,
                                          @Part("certificate_id") RequestBody certificate_id);

    /**
     * 导购任务 任务执行上报
     *
     * @param Authorization 唯一标识
     * @param tenantId      租户ID
     * @param body
     * @return
     */
    @POST("api/app/tGuideTaskItem/taskTypeFollowUpById")
    Observable<Boolean> taskResult(@Header("Authorization") String Authorization,
                                   @Header("x-tenant-id") String tenantId, @Body Object body);

    /**
     * 终止改价申请订单
     *
     * @param djbh
     * @param zzr
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/adjustprice/terminatqdtjd")
    Observable<FormNullEntity> terminatGdtjd(@Part("djbh") RequestBody djbh,
                                             @Part("zzr") RequestBody zzr);

    /**
     * 小票结账门店调货进入时终止单据
     *
     * @param djbh
     * @param record_code
     * @param user_name
     * @param dj_type
     * @return
     */
    @Multipart
    @POST("?api=whxwbase/stock/update_record_status")
    Observable<FormNullEntity> terminatShiftHdck(@Part("djbh") RequestBody djbh,
                                                 @Part("record_code") RequestBody record_code,
                                                 @Part("user_name") RequestBody user_name,
                                                 @Part("dj_type") RequestBody dj_type);

    /**
     * 终止采购通知单
     *
     * @param djbh
     * @param zzr
     * @return
     */
    @Multipart
    @POST("?api=whxwstock/dim_return_record/terminatsdthd")
    Observable<FormNullEntity> terminatsdthd(@Part("djbh") RequestBody djbh,
                                             @Part("zzr") RequestBody zzr);

    /**
     * 解绑用户
     *
     * @param Authorization
     * @param customerCode
     * @param params
     * @return
     */
    @POST("api/app/account/app_unbindCustomer/{customerCode}")
    Observable<List<CustomerItemEntity>> unbindCustomer(@Header("Authorization") String Authorization,
                                                        @Header("x-tenant-id") String tenantId,
                                                        @Path("customerCode") String customerCode,
                                                        @Body JSONObject params);

    /**
     * 调货申请单上传
     *
     * @param record_code    单号
     * @param record_detail  明细
     * @return
     */
    @Multipart
    @POST("?api=whxwstock/dim_allocate_record/update_sdphddetailapp")
    Observable<FormNullEntity> updateAllocateRecordDetail(@Part("record_code") RequestBody record_code,
                                                          @Part("record_detail") RequestBody record_detail);

    /**
     * 修改蓝牙模版 纸张
     *
     * @param record  门店单体检参数
     * @return
     */
    @Multipart
    @POST("?api=whxwapp/basic/update_bluetoothprint")
    Observable<FormNullEntity> updateBluetoothPrintTemplate(@Part("record") RequestBody record);

    /**
     * 修改 采购订单
     *
     * @param record_code   单号
     * @param record_detail 明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_jorderdetail")
    Observable<FormNullEntity> updateCgdd(@Part("record_code") RequestBody record_code,
                                          @Part("record_detail") RequestBody record_detail);

    /**
     * 采购入库通知单 修改单据, 添加明细
     *
     * @param record_code   单号
     * @param record_detail 单据明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_spjhddetailapp")
    Observable<FormNullEntity> updateCgrk(@Part("record_code") RequestBody record_code,
                                          @Part("record_detail") RequestBody record_detail);

    /**
     * 修改 采购退出单
     *
     * @param record_code   单号
     * @param record_detail 明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_spthddetailapp")
    Observable<FormNullEntity> updateCtck(@Part("record_code") RequestBody record_code,
                                          @Part("record_detail") RequestBody record_detail);

    /**
     * VIP核销保证金
     *
     * @param xp_djbh      小票单号
     * @param use_type      结算单号
     * @param record_code   使用VIP储值保证金
     * @param used_money    使用金额
     * @param dydm          订单代码
     * @return
     */
    @Multipart
    @POST("?api=whxwpos/pos/update_depositrecordstatus")
    Observable<FormNullEntity> updateDeposit(@Part("xp_djbh") RequestBody xp_djbh,
                                             @Part("use_type") RequestBody use_type,
                                             @Part("record_code") RequestBody record_code,
                                             @Part("used_money") RequestBody used_money,
                                             @Part("dydm") RequestBody dydm);

    /**
     * 供应链单据 复训内部调拨单 上传
     *
     * @param record_code   单号
     * @param record_detail 明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_ftsnddetail")
    Observable<FormNullEntity> updateFtsnd(@Part("record_code") RequestBody record_code,
                                           @Part("record_detail") RequestBody record_detail);

    /**
     * 修改蓝牙模版 商品
     *
     * @param record  门店单体检参数
     * @return
     */
    @Multipart
    @POST("?api=whxwbase/shop/update_goods_app")
    Observable<FormNullEntity> updateGoods(@Part("record") RequestBody record);

    /**
     * 用户注册--修改分组
     *
     * @param Authorization 唯一标识
     * @param params
     * @return
     */
    @POST("api/app/account/app_UpdateGroup")
    Observable<Object> updateGroup(@Header("Authorization") String Authorization,
                                   @Header("x-tenant-id") String tenantId,
                                   @Body JSONObject params);

    /**
     * 修改导购
     *
     * @param Authorization 唯一标识
     * @param body
     * @return
     */
    @POST("api/app/tGuider/navUpdateMemberGuider")
    Observable<Boolean> updateGuide(@Header("Authorization") String Authorization,
                                    @Header("x-tenant-id") String tenantId,
                                    @Body Object body);

    /**
     * 用户注册--修改岗位分组
     *
     * @param Authorization 唯一标识
     * @param params
     * @return
     */
    @POST("api/app/account/app_UpdateJobsGroup")
    Observable<Object> updateJobsGroup(@Header("Authorization") String Authorization,
                                       @Header("x-tenant-id") String tenantId,
                                       @Body JSONObject params);

    /**
     * 盘存差异 修改单据 添加明细
     *
     * @param record_code   单号
     * @param record_detail 单据明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_pcckpdddetail")
    Observable<FormNullEntity> updatePcpd(@Part("record_code") RequestBody record_code,
                                          @Part("record_detail") RequestBody record_detail);

    /**
     * 供应链单据 配发建议订单 修改单据 添加明细
     *
     * @param record_code   单号
     * @param record_detail 单据明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_pfjrddetail")
    Observable<FormNullEntity> updatePfdd(@Part("record_code") RequestBody record_code,
                                          @Part("record_detail") RequestBody record_detail);

    /**
     * 配发退货单 修改单据, 添加明细
     *
     * @param record_code    单号
     * @param record_detail 明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_pfthddetail")
    Observable<FormNullEntity> updatePfthd(@Part("record_code") RequestBody record_code,
                                           @Part("record_detail") RequestBody record_detail);

    /**
     * 配发通知单 修改单据 添加明细
     *
     * @param record_code   单号
     * @param record_detail 单据明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_fsenddetail")
    Observable<FormNullEntity> updatePftzd(@Part("record_code") RequestBody record_code,
                                           @Part("record_detail") RequestBody record_detail);

    /**
     * 供应链单据 配发需货单 修改表头, 添加明细
     *
     * @param record_code     单号
     * @param record_detail  明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_pfxhddetail")
    Observable<FormNullEntity> updatePfxhd(@Part("record_code") RequestBody record_code,
                                           @Part("record_detail") RequestBody record_detail);

    /**
     * 供应链单据 配货拣货单 修改单据, 添加明细
     *
     * @param record_code     单号
     * @param record_detail  明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_sdphddetail")
    Observable<FormNullEntity> updatePhckd(@Part("record_code") RequestBody record_code,
                                           @Part("record_detail") RequestBody record_detail);

    /**
     * 配货建议单 修改单据, 添加明细
     *
     * @param record_code   单号
     * @param record_detail 单据明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_phjrddetail")
    Observable<FormNullEntity> updatePhdd(@Part("record_code") RequestBody record_code,
                                          @Part("record_detail") RequestBody record_detail);

    /**
     * 配货通知单 修改单据 添加明细
     *
     * @param record_code   单号
     * @param record_detail 单据明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_psenddetail")
    Observable<FormNullEntity> updatePhtzd(@Part("record_code") RequestBody record_code,
                                           @Part("record_detail") RequestBody record_detail);

    /**
     * 供应链单据 配货退货单 修改单据, 添加明细
     *
     * @param record_code   单号
     * @param record_detail 明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_sdthddetail")
    Observable<FormNullEntity> updatePtckd(@Part("record_code") RequestBody record_code,
                                           @Part("record_detail") RequestBody record_detail);

    /**
     * 配退申请单 修改单据 添加明细
     *
     * @param record_code   单号
     * @param record_detail 单据明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_ptsqddetail")
    Observable<FormNullEntity> updatePtsq(@Part("record_code") RequestBody record_code,
                                          @Part("record_detail") RequestBody record_detail);

    /**
     * 配退通知单 修改单据 添加明细
     *
     * @param record_code   单号
     * @param record_detail 单据明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_ptsnddetail")
    Observable<FormNullEntity> updatePttzd(@Part("record_code") RequestBody record_code,
                                           @Part("record_detail") RequestBody record_detail);

    /**
     * 调订单
     *
     * @param record_code   单号
     * @param record_detail 明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_qddbddetail")
    Observable<FormNullEntity> updateQddb(@Part("record_code") RequestBody record_code,
                                          @Part("record_detail") RequestBody record_detail);

    /**
     * 签单拟配单 修改单据, 添加明细
     *
     * @param record_code   单号
     * @param record_detail 明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_qdnpddetailapp")
    Observable<FormNullEntity> updateQdndp(@Part("record_code") RequestBody record_code,
                                           @Part("record_detail") RequestBody record_detail);

    /**
     * 签单退货单 修改单据, 添加明细
     *
     * @param record_code   单号
     * @param record_detail 明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_qdthddetail")
    Observable<FormNullEntity> updateQdth(@Part("record_code") RequestBody record_code,
                                          @Part("record_detail") RequestBody record_detail);

    /**
     * 修改岗位
     *
     * @param Authorization 唯一标识
     * @param params
     * @return
     */
    @POST("api/app/account/app_UpdateJob")
    Observable<Object> updateRole(@Header("Authorization") String Authorization,
                                  @Header("x-tenant-id") String tenantId,
                                  @Body JSONObject params);

    /**
     * 修改用户 包含身份信息
     *
     * @param Authorization 唯一标识
     * @param params
     * @return
     */
    @POST("api/app/account/app_UpdateStaff")
    Observable<APICommonEntity<Boolean>> updateStaff(@Header("Authorization") String Authorization,
                                                     @Header("x-tenant-id") String tenantId,
                                                     @Body JSONObject params);

    /**
     * 修改用户 包含身份信息
     *
     * @param Authorization 唯一标识
     * @param params
     * @return
     */
    @POST("api/customer_staff/staff/update")
    Observable<APICommonEntity<Boolean>> updateStaffNew(@Header("Authorization") String Authorization,
                                                        @Header("x-tenant-id") String tenantId,
                                                        @Body JSONObject params);

    /**
     * 盘点 修改单据 添加明细
     *
     * @param record_code   单号
     * @param record_detail 单据明细
     * @return
     */
    @Multipart
    @POST("?api=whxwstock/stm_take_stock_record/update_detailapp")
    Observable<FormNullEntity> updateTaskDetail(@Part("record_code") RequestBody record_code,
                                                @Part("record_detail") RequestBody record_detail);

    /**
     * 门店配货拣货单 修改单据, 添加明细
     *
     * @param record_code   单号
     * @param record_detail 明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_sdthddetail")
    Observable<FormNullEntity> updateThck(@Part("record_code") RequestBody record_code,
                                          @Part("record_detail") RequestBody record_detail);

    /**
     * 供应链单据 用户注册 绑定岗位
     *
     * @param Authorization 唯一标识
     * @param params
     * @return
     */
    @POST("api/app/account/app_StaffBindJobs")
    Observable<Object> updateUserRole(@Header("Authorization") String Authorization,
                                      @Header("x-tenant-id") String tenantId,
                                      @Body JSONObject params);

    /**
     * 要仓出库单 修改单据, 添加明细
     *
     * @param record_code   单号
     * @param record_detail 明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_spycddetail")
    Observable<FormNullEntity> updateYcck(@Part("record_code") RequestBody record_code,
                                          @Part("record_detail") RequestBody record_detail);

    /**
     * 门店要仓出库单 修改单据 添加明细
     *
     * @param record_code   单号
     * @param record_detail 单据明细
     * @return
     */
    @Multipart
    @POST("?api=whxwstock/stm_store_shift_record/update_detail_hdck")
    Observable<FormNullEntity> updateYcckMd(@Part("record_code") RequestBody record_code,
                                            @Part("record_detail") RequestBody record_detail);

    /**
     * 要仓通知单 修改单据, 添加明细
     *
     * @param record_code   单号
     * @param record_detail 明细
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_ysenddetail")
    Observable<FormNullEntity> updateYctzd(@Part("record_code") RequestBody record_code,
                                           @Part("record_detail") RequestBody record_detail);

    /**
     * 使用购卡凭单
     *
     * @param djbh
     * @param record
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/usegkjcd")
    Observable<FormNullEntity> useJcd(@Part("djbh") RequestBody djbh,
                                      @Part("record") RequestBody record);

    /**
     * 验证vip密码
     *
     * @param vip_code  VIP卡卡号
     * @param vipPwd    密码
     * @param shop_code 门店代码
     * @param balance   带出金额余额
     * @param from      来源，小票结算 from=js
     * @return
     */
    @Multipart
    @POST("?api=whxwcrm/vip/verify_vip_pwd")
    Observable<FormNullEntity> verifyVipPwd(@Part("vip_code") RequestBody vip_code,
                                            @Part("vipPwd") RequestBody vipPwd,
                                            @Part("shop_code") RequestBody shop_code,
                                            @Part("balance") RequestBody balance,
                                            @Part("from") RequestBody from);

    /**
     * VIP充值
     *
     * @param shop_code     门店ID
     * @param record_code   充值单号
     * @param callback_money     直接送充值金额
     * @param all_money     卡余额和充值金额总和
     * @param blance_money  基本余额
     * @param card_num      VIP卡号
     * @param charge_id     会员id
     * @param charge_money  充值金额
     * @param user_code     会员代码 （区分 老会员新会员 有无此字段）
     * @param guide         导购员
     * @param name          会员姓名
     * @param mobile        手机号
     * @param js_arrs
     * @return
     */
    @Multipart
    @POST("?api=whxwcrm/vip/recharge")
    Observable<FormNullEntity> vipRecharge(@Part("shop_code") RequestBody shop_code,
                                           @Part("record_code") RequestBody record_code,
                                           @Part("callback_money") RequestBody callback_money,
                                           @Part("all_money") RequestBody all_money,
                                           @Part("blance_money") RequestBody blance_money,
                                           @Part("card_num") RequestBody card_num,
                                           @Part("charge_id") RequestBody charge_id,
                                           @Part("charge_money") RequestBody charge_money,
                                           @Part("user_code") RequestBody user_code,
                                           @Part("guide") RequestBody guide,
                                           @Part("name") RequestBody name,
                                           @Part("mobile") RequestBody mobile,
                                           @Part("js_arrs") RequestBody js_arrs);

    /**
     * VIP退卡
     *
     * @param shop_code    门店Id
     * @param card_num     卡号
     * @param user_code    会员code
     * @param guide        导购
     * @param name         姓名
     * @param mobile       联系方式
     * @param money        储值余额 老会员有值
     * @param hkje         保证金  老会员有值
     * @param remark       备注
     * @param payments     退卡必填
     * @return
     */
    @Multipart
    @POST("?api=whxwcrm/vip/refund")
    Observable<FormNullEntity> vipRefund(@Part("shop_code") RequestBody shop_code,
                                         @Part("card_num") RequestBody card_num,
                                         @Part("user_code") RequestBody user_code,
                                         @Part("guide") RequestBody guide,
                                         @Part("name") RequestBody name,
                                         @Part("mobile") RequestBody mobile,
                                         @Part("money") RequestBody money,
                                         @Part("hkje") RequestBody hkje,
                                         @Part("remark") RequestBody remark,
                                         @Part("payments") RequestBody payments);

    /**
     * 删除销货付款单
     *
     * @param djbh
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_xhfyd")
    Observable<FormNullEntity> xsfydDelete(@Part("djbh") RequestBody djbh);

    /**
     * 销售付款单 明细
     *
     * @param djbh
     * @param page
     * @param pageSize
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_xhfyddetail")
    Observable<SaleCollectDetailBean> xsfydDetail(@Part("djbh") RequestBody djbh,
                                                  @Part("page") RequestBody page,
                                                  @Part("pageSize") RequestBody pageSize);

    /**
     * 获取销售收款单列表
     *
     * @param djbh
     * @param start_time
     * @param end_time
     * @param qddm
     * @param khdm
     * @param ygdm
     * @param page
     * @param pageSize
     * @param jz
     * @param QueryConditions
     * @param ffxz
     * @param ydjh
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_xhfydpagelist")
    Observable<SaleCollectListBean> xsfydList(@Part("djbh") RequestBody djbh,
                                              @Part("start_time") RequestBody start_time,
                                              @Part("end_time") RequestBody end_time,
                                              @Part("qddm") RequestBody qddm,
                                              @Part("khdm") RequestBody khdm,
                                              @Part("ygdm") RequestBody ygdm,
                                              @Part("page") RequestBody page,
                                              @Part("pageSize") RequestBody pageSize,
                                              @Part("jz") RequestBody jz,
                                              @Part("QueryConditions") RequestBody QueryConditions,
                                              @Part("ffxz") RequestBody ffxz,
                                              @Part("ydjh") RequestBody ydjh);

    /**
     * 记账销售收款单
     *
     * @param djbh
     * @param czr
     * @param czrq
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/xhfydjz")
    Observable<FormNullEntity> xsfydRecord(@Part("djbh") RequestBody djbh,
                                           @Part("czr") RequestBody czr,
                                           @Part("czrq") RequestBody czrq);

    /**
     * 保存销售收款单
     *
     * @param record
     * @param record_detail
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_xhfyd")
    Observable<FormNullEntity> xsfydSave(@Part("record") RequestBody record,
                                          @Part("record_detail") RequestBody record_detail);

    /**
     * 删除要仓出库单
     *
     * @param djbh
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_spycd")
    Observable<FormNullEntity> ycckdDelete(@Part("djbh") RequestBody djbh);

    /**
     * 执行要仓出库单
     *
     * @param djbh
     * @param czr
     * @param czrq
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/executespycd")
    Observable<FormNullEntity> ycckdExecute(@Part("djbh") RequestBody djbh,
                                            @Part("czr") RequestBody czr,
                                            @Part("czrq") RequestBody czrq);

    /**
     * 要仓出库 详情
     *
     * @param page
     * @param pageSize
     * @param djbh
     * @param usetype
     * @param viewstatus
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_spycddetail")
    Observable<WholesaleDetailBean> ycckdGetDetail(@Part("page") RequestBody page,
                                                   @Part("pageSize") RequestBody pageSize,
                                                   @Part("djbh") RequestBody djbh,
                                                   @Part("usetype") RequestBody usetype,
                                                   @Part("viewstatus") RequestBody viewstatus);


    /**
     * 要仓出库 列表
     *
     * @param record_code
     * @param page
     * @param pageSize
     * @param record_time_start
     * @param record_time_end
     * @param ys
     * @param sh
     * @param jz
     * @param QueryConditions
     * @param byzd3
     * @param lxdj
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_spycdpagelist")
    Observable<MatchListBean> ycckdGetList(@Part("record_code") RequestBody record_code,
                                           @Part("page") RequestBody page,
                                           @Part("pageSize") RequestBody pageSize,
                                           @Part("record_time_start") RequestBody record_time_start,
                                           @Part("record_time_end") RequestBody record_time_end,
                                           @Part("ys") RequestBody ys,
                                           @Part("sh") RequestBody sh,
                                           @Part("jz") RequestBody jz,
                                           @Part("QueryConditions") RequestBody QueryConditions,
                                           @Part("byzd3") RequestBody byzd3,
                                           @Part("lxdj") RequestBody lxdj);

    /**
     * 批发发货单
     *
     * @param record
     * @param record_detail
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_spycdapp")
    Observable<WholesaleSaveBean> ycckdSave(@Part("record") RequestBody record,
                                            @Part("record_detail") RequestBody record_detail);


    /**
     * 发货
     * @param djbh        传递单据号
     * @param czr       操作人
     * @param czrq      操作日期
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sendspycd")
    Observable<FormNullEntity> ycckdSend(@Part("djbh") RequestBody djbh,
                                         @Part("czr") RequestBody czr,
                                         @Part("czrq") RequestBody czrq);

    /**
     * 取消执行
     *
     * @param djbh 单据号
     * @param czr  操作人
     * @param czrq 操作时间
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/ysendcancel")
    Observable<FormNullEntity> yctzdCancel(@Part("djbh") RequestBody djbh,
                                           @Part("czr") RequestBody czr,
                                           @Part("czrq") RequestBody czrq);

    /**
     * 删除要仓通知单
     *
     * @param djbh
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_ysend")
    Observable<FormNullEntity> yctzdDelete(@Part("djbh") RequestBody djbh);

    /**
     * 执行要仓通知单
     *
     * @param djbh
     * @param czr
     * @param czrq
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/executeysend")
    Observable<FormNullEntity> yctzdExecute(@Part("djbh") RequestBody djbh,
                                            @Part("czr") RequestBody czr,
                                            @Part("czrq") RequestBody czrq);

    /**
     * 要仓通知单 详情
     *
     * @param page
     * @param pageSize
     * @param djbh
     * @param usetype
     * @param viewstatus
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_ysenddetail")
    Observable<WholesaleDetailBean> yctzdGetDetail(@Part("page") RequestBody page,
                                                   @Part("pageSize") RequestBody pageSize,
                                                   @Part("djbh") RequestBody djbh,
                                                   @Part("usetype") RequestBody usetype,
                                                   @Part("viewstatus") RequestBody viewstatus);

    /**
     * 要仓通知单 列表
     *
     * @param record_code
     * @param page
     * @param pageSize
     * @param record_time_start
     * @param record_time_end
     * @param ys
     * @param sp
     * @param jz
     * @param QueryConditions
     * @param byzd3
     * @param lxdj
     * @param bz
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_ysendpagelist")
    Observable<MatchListBean> yctzdGetList(@Part("record_code") RequestBody record_code,
                                           @Part("page") RequestBody page,
                                           @Part("pageSize") RequestBody pageSize,
                                           @Part("record_time_start") RequestBody record_time_start,
                                           @Part("record_time_end") RequestBody record_time_end,
                                           @Part("ys") RequestBody ys,
                                           @Part("sp") RequestBody sp,
                                           @Part("jz") RequestBody jz,
                                           @Part("QueryConditions") RequestBody QueryConditions,
                                           @Part("byzd3") RequestBody byzd3,
                                           @Part("lxdj") RequestBody lxdj,
                                           @Part("bz") RequestBody bz);

    /**
     * 保存要仓通知单
     *
     * @param record
     * @param record_detail
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_ysend_app")
    Observable<WholesaleSaveBean> yctzdSave(@Part("record") RequestBody record,
                                            @Part("record_detail") RequestBody record_detail);

    /**
     * 下发
     * @param djbh        传递单据号
     * @param czr       操作人
     * @param czrq      操作日期
     * @param cztype    操作类型
     * @return
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/ysendexecutaccept")
    Observable<FormNullEntity> yctzdSend(@Part("djbh") RequestBody djbh,
                                         @Part("czr") RequestBody czr,
                                         @Part("czrq") RequestBody czrq,
                                         @Part("cztype") RequestBody cztype);
}
