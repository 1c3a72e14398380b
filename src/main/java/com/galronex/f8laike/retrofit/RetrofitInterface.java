package com.galronex.f8laike.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.APICommonEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.AutoSpdmBean;
import com.galronex.f8laike.entity.bean.CgfkdDetailBean;
import com.galronex.f8laike.entity.bean.CheckAliasNameBean;
import com.galronex.f8laike.entity.bean.CustomEelevanceBean;
import com.galronex.f8laike.entity.bean.CustomEventBeforeBean;
import com.galronex.f8laike.entity.bean.CustomExtendBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomSaveResultBean;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.GoodsExchangeBean;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.bean.ReturnVisitResultBatchBean;
import com.galronex.f8laike.entity.bean.ReturnVisitResultBean;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.SavePddResultBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface RetrofitInterface {
    /**
     * The login call sends only the "mobile" and "userlogincode" parts and takes no Authorization
     * or x-tenant-id header, unlike the JSON endpoints. The shop user data comes back as a
     * SYUserInfoEntity.
     */
    @Multipart
    @POST("?api=whxwbase/shop/shop_login_app")
    Observable<SYUserInfoEntity> SYLogin(@Part("mobile") RequestBody mobile,
                                         @Part("userlogincode") RequestBody userLoginCode);

    /*******************入账、开单******************/
    //采购频次豁免判断
    @Multipart
    @POST("?api=whxwbase/system/check_zjf_app")
    Observable<CheckAliasNameBean> checkAliasName(@Part("aliasName") RequestBody aliasName,
                                                  @Part("spdm") RequestBody spdm);

    //采购反馈单分配按钮接口
    @Multipart
    @POST("?api=whxwxwposdrp/stock/pfxhdexecutAccept")
    Observable<FormNullEntity> acceptPfckd(@Part("djbh") RequestBody djbh,
                                           @Part("czr") RequestBody czr,
                                           @Part("czrq") RequestBody czrq);

    //采购反馈单分配按钮接口
    @Multipart
    @POST("?api=whxwxwposdrp/stock/pfthdexecutAccept")
    Observable<FormNullEntity> acceptPfckdEntry(@Part("djbh") RequestBody djbh,
                                                @Part("czr") RequestBody czr,
                                                @Part("czrq") RequestBody czrq);

    //新增蓝牙打印模板
    @Multipart
    @POST("?api=whxwapp/basic/add_bluetoothprint")
    Observable<FormNullEntity> addBluetoothPrintTemplate(@Part("record") RequestBody record);

    //app仓库盘点新增盘点单
    @Multipart
    @POST("?api=whxwstock/stm_take_stock_record/add_ckpdd_app")
    Observable<SavePddResultBean> addCkqddApp(@Part("record_time") RequestBody record_time,
                                              @Part("shop_code") RequestBody shop_code,
                                              @Part("user_code") RequestBody user_code,
                                              @Part("relation_code") RequestBody relation_code,
                                              @Part("take_stock_type") RequestBody take_stock_type,
                                              @Part("remark") RequestBody remark,
                                              @Part("quwei") RequestBody quwei,
                                              @Part("record_detail") RequestBody record_detail,
                                              @Part("zdr") RequestBody zdr);

    //新增商品
    @Multipart
    @POST("?api=whxwbase/shop/add_goods_app")
    Observable<FormNullEntity> addGoods(@Part("record") RequestBody record);

    //共用的新增移动仓间货单
    @Multipart
    @POST("?api=whxwstock/stm_store_shift_record/add_record_hdck_app")
    Observable<WholesaleSaveBean> addShiftHdckRecord(@Part("record") RequestBody record,
                                                     @Part("record_detail") RequestBody record_detail);

    //新增店员
    @POST("api/app/account/app_AddStaff")
    Observable<APICommonEntity<Boolean>> addStaff(@Header("Authorization") String Authorization,
                                                  @Header("x-tenant-id") String x_tenant_id,
                                                  @Body JSONObject pargram);

    //新增店员
    @POST("api/customer_staff/staff/saveNew")
    Observable<APICommonEntity<Boolean>> addStaffNew(@Header("Authorization") String Authorization,
                                                     @Header("x-tenant-id") String x_tenant_id,
                                                     @Body JSONObject pargram);

    /*******************其他出入库----新增******************/
    //新增其他出入库
    @Multipart
    @POST("?api=whxwstock/dim_return_record/add_stock_out_record_app")
    Observable<WholesaleSaveBean> addStockOutRecord(@Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail);

    /**
     * This adds a store user with each field posted as its own named part to
     * "whxwpurview/user/add". That differs from addStoreUserMain below, which sends one "record"
     * part to a different endpoint. All ten RequestBody arguments are built by the caller, and the
     * parts go out under the annotation names, for example discount_max, discount_min and
     * signatureCode.
     */
    @Multipart
    @POST("?api=whxwpurview/user/add")
    Observable<FormNullEntity> addStoreUser(@Part("user_code") RequestBody user_code, @Part("user_name") RequestBody user_name,
                                            @Part("tel") RequestBody tel, @Part("shop_code") RequestBody shop_code,
                                            @Part("user_type") RequestBody user_type, @Part("sex") RequestBody sex,
                                            @Part("status") RequestBody status, @Part("discount_max") RequestBody discount_max,
                                            @Part("discount_min") RequestBody discount_min, @Part("signatureCode") RequestBody signatureCode);

    //新增店员主
    @Multipart
    @POST("?api=whxwbasic/add_dianyuan")
    Observable<FormNullEntity> addStoreUserMain(@Part("record") RequestBody record);

    //重新安排预约时间
    @POST("api/app/tActPreBook/actPreBookRecord")
    Observable<ReturnVisitResultBean> addYyTime(@Header("Authorization") String Authorization,
                                                @Header("x-tenant-id") String x_tenant_id,
                                                @Body Object pargram);

    //批量重新安排预约时间
    @POST("api/app/tActPreBook/actPreBookRecordBatch")
    Observable<ReturnVisitResultBatchBean> addYyTimeBatch(@Header("Authorization") String Authorization,
                                                          @Header("x-tenant-id") String x_tenant_id,
                                                          @Body Object pargram);

    //执行调整会员积分
    @Multipart
    @POST("?api=whxwbase/vip/vip_point_adjust_operate")
    Observable<FormNullEntity> adjustVipPoint(@Part("bz") RequestBody bz,
                                              @Part("rq") RequestBody rq,
                                              @Part("tzlx") RequestBody tzlx,
                                              @Part("tzjf") RequestBody tzjf,
                                              @Part("zddm") RequestBody zddm,
                                              @Part("czr") RequestBody czr,
                                              @Part("vpdm") RequestBody vpdm);

    //供他提价单审批
    @Multipart
    @POST("?api=whxwxwposdrp/adjustprice/approveqdtjd")
    Observable<FormNullEntity> approveGdtjd(@Part("djbh") RequestBody djbh,
                                            @Part("jzr") RequestBody jzr);

    //调入委托单审核
    @Multipart
    @POST("?api=whxwxwposdrp/stock/jorderApprove")
    Observable<FormNullEntity> approveJorder(@Part("djbh") RequestBody djbh,
                                             @Part("czr") RequestBody czr,
                                             @Part("czrq") RequestBody czrq);

    //自动生成配送商品编码
    @Multipart
    @POST("?api=whxwbase/create_spdm")
    Observable<AutoSpdmBean> autoCreateSpdm(@Part("record") RequestBody record);

    //批量签到
    @POST("api/app/tActPreBook/batchSigninPreBook")
    Observable<CustomerVirtualCardBean> batchSign(@Header("Authorization") String Authorization,
                                                  @Header("x-tenant-id") String x_tenant_id,
                                                  @Body Object pargram);

    //取消预约
    @GET("api/app/tActPreBook/signinPreBook")
    Observable<CustomerVirtualCardBean> cancelYy(@Header("Authorization") String Authorization,
                                                 @Header("x-tenant-id") String x_tenant_id,
                                                 @Path("id") String id);

    /*******************采购反馈单----进货费用单删除******************/
    //采购反馈单----进货费用单删除
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_jhfkd")
    Observable<FormNullEntity> cgfkdDelete(@Part("djbh") RequestBody djbh);

    /*******************采购反馈单----进货费用单详情******************/
    //采购反馈单----进货费用单详情
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_jhfkddetail")
    Observable<CgfkdDetailBean> cgfkdDetail(@Part("djbh") RequestBody djbh,
                                            @Part("page") RequestBody page,
                                            @Part("pageSize") RequestBody pageSize);

    /*******************采购反馈单----进货费用单列表******************/
    //采购反馈单----进货费用单列表
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_jhfkdpagelist")
    Observable<SaleCollectListBean> cgfkdList(@Part("djbh") RequestBody djbh,
                                              @Part("start_time") RequestBody start_time,
                                              @Part("end_time") RequestBody end_time,
                                              @Part("qddm") RequestBody qddm,
                                              @Part("khdm") RequestBody khdm,
                                              @Part("ygdm") RequestBody ygdm,
                                              @Part("page") RequestBody page,
                                              @Part("pageSize") RequestBody pageSize,
                                              @Part("jz") RequestBody qssj,
                                              @Part("QueryConditions") RequestBody QueryConditions,
                                              @Part("ydjh") RequestBody ydjh);

    /*******************采购反馈单----进货费用单记账******************/
    //采购反馈单----进货费用单记账
    @Multipart
    @POST("?api=whxwxwposdrp/stock/jhfkdjz")
    Observable<FormNullEntity> cgfkdRecord(@Part("djbh") RequestBody djbh,
                                           @Part("czr") RequestBody czr,
                                           @Part("czrq") RequestBody czrq);

    /*******************采购反馈单----进货费用单保存******************/
    //采购反馈单----进货费用单保存
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_jhfkd")
    Observable<FormNullEntity> cgfkdSave(@Part("record") RequestBody record,
                                         @Part("record_detail") RequestBody record_detail);

    /*******************采购反馈单----进货费用单删除******************/
    //采购反馈单----进货费用单删除
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_jhfyd")
    Observable<FormNullEntity> cgfydDelete(@Part("djbh") RequestBody djbh);

    /*******************采购反馈单----进货费用单详情******************/
    //采购反馈单----进货费用单详情
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_jhfyddetail")
    Observable<SaleCollectDetailBean> cgfydDetail(@Part("djbh") RequestBody djbh,
                                                  @Part("page") RequestBody page,
                                                  @Part("pageSize") RequestBody pageSize);

    /*******************采购反馈单----进货费用单列表******************/
    //采购反馈单----进货费用单列表
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_jhfydpagelist")
    Observable<SaleCollectListBean> cgfydList(@Part("djbh") RequestBody djbh,
                                              @Part("start_time") RequestBody start_time,
                                              @Part("end_time") RequestBody end_time,
                                              @Part("qddm") RequestBody qddm,
                                              @Part("khdm") RequestBody khdm,
                                              @Part("ygdm") RequestBody ygdm,
                                              @Part("page") RequestBody page,
                                              @Part("pageSize") RequestBody pageSize,
                                              @Part("jz") RequestBody qssj,
                                              @Part("QueryConditions") RequestBody QueryConditions,
                                              @Part("ffxz") RequestBody ffxz);

    /*******************采购反馈单----进货费用单记账******************/
    //采购反馈单----进货费用单记账
    @Multipart
    @POST("?api=whxwxwposdrp/stock/jhfydjz")
    Observable<FormNullEntity> cgfydRecord(@Part("djbh") RequestBody djbh,
                                           @Part("czr") RequestBody czr,
                                           @Part("czrq") RequestBody czrq);

    /*******************采购反馈单----进货费用单保存******************/
    //采购反馈单----进货费用单保存
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_jhfyd")
    Observable<FormNullEntity> cgfydSave(@Part("record") RequestBody record,
                                         @Part("record_detail") RequestBody record_detail);

    /*******************采购订货----采购入库单----执行******************/
    //采购订货----采购入库单----执行
    @Multipart
    @POST("?api=whxwxwposdrp/stock/executespjhdapp")
    Observable<FormNullEntity> cgrkAccept(@Part("djbh") RequestBody djbh,
                                          @Part("czr") RequestBody czr,
                                          @Part("czrq") RequestBody czrq);

    /*******************采购订货----采购入库单----删除******************/
    //采购订货----采购入库单----删除
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_spjhd")
    Observable<FormNullEntity> cgrkDelete(@Part("djbh") RequestBody djbh);

    /*******************采购订货----采购入库单----详情******************/
    //采购订货----采购入库单----详情
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_spjhddetailapp")
    Observable<WholesaleDetailBean> cgrkGetDetail(@Part("page") RequestBody page,
                                                  @Part("pageSize") RequestBody pageSize,
                                                  @Part("djbh") RequestBody djbh,
                                                  @Part("usetype") RequestBody usetype,
                                                  @Part("viewstatus") RequestBody viewstatus);

    /*******************采购订货----采购入库单----明细列表******************/
    //采购订货----采购入库单----明细列表
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_spjhdpageListapp")
    Observable<MatchListBean> cgrkGetList(@Part("record_code") RequestBody record_code,
                                          @Part("page") RequestBody page,
                                          @Part("pageSize") RequestBody pageSize,
                                          @Part("record_time_start") RequestBody record_time_start,
                                          @Part("record_time_end") RequestBody record_time_end,
                                          @Part("ys") RequestBody ys,
                                          @Part("QueryConditions") RequestBody QueryConditions,
                                          @Part("byzd3") RequestBody byzd3,
                                          @Part("lxdj") RequestBody lxdj,
                                          @Part("bz") RequestBody bz);

    /*******************采购订货----采购入库单----保存******************/
    //采购订货----采购入库单----保存
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_spjhdapp")
    Observable<WholesaleSaveBean> cgrkSave(@Part("record") RequestBody record,
                                           @Part("record_detail") RequestBody recordDetail);

    //检查会员卡能否新增
    @POST("api/app/tVIPCustomer/checkAddVipCard")
    Observable<FormNullEntity> checkCustomerCard(@Header("Authorization") String Authorization,
                                                 @Header("x-tenant-id") String x_tenant_id,
                                                 @Body Object pargram);

    //th检测赎回的积分
    @Multipart
    @POST("?api=whxwbase/system/goods_settle_by_point")
    Observable<GoodsExchangeBean> checkGoodsExchange(@Part("spdm") RequestBody spdm,
                                                     @Part("zd_id") RequestBody zd_id,
                                                     @Part("start_rq") RequestBody start_rq,
                                                     @Part("end_rq") RequestBody end_rq);

    //检测采购退货 线下补货生成可退数量
    @Multipart
    @POST("?whxwxwposdrp/stock/checkptspnum")
    Observable<GoodsReturnInfoBean> checkGoodsReturn(@Part("record_code") RequestBody record_code, @Part("record_detail") RequestBody record_detail);

    /*******************采购退货单----手动补货----检查配送通知单商品可退数量******************/
    //采购退货单----手动补货----检查配送通知单商品可退数量
    @Multipart
    @POST("?whxwxwposdrp/stock/checkthspnum")
    Observable<GoodsReturnInfoBean> checkGoodsReturnPh(@Part("record_code") RequestBody record_code,
                                                       @Part("record_detail") RequestBody record_detail);

    //检测采购退货 填写配送通知单商品的可退数量
    @Multipart
    @POST("?whxwxwposdrp/stock/sendcheckptspnum")
    Observable<GoodsReturnInfoBean> checkGoodsSend(@Part("djbh") RequestBody djbh);

    /*******************采购退货单----线下补货----填写退货商品的可退数量******************/
    //采购退货单----线下补货----填写退货商品的可退数量
    @Multipart
    @POST("?whxwxwposdrp/stock/sendcheckthspnum")
    Observable<GoodsReturnInfoBean> checkGoodsSendPh(@Part("djbh") RequestBody djbh);

    //零售在线支付结果查询
    @Multipart
    @POST("?api=whxwpos/pos/online_pay")
    Observable<PayResultBean> checkPayResult(@Part("zddm") RequestBody zddm,
                                             @Part("method") RequestBody method,
                                             @Part("paymethod") RequestBody paymethod,
                                             @Part("djbh") RequestBody djbh,
                                             @Part("cxtype") RequestBody cxtype,
                                             @Part("goods_detail") RequestBody goods_detail);

    //检查店员签名码（手写签名后区分是谁签的）
    @Multipart
    @POST("?api=whxwbase/shop/checkqmm")
    Observable<FormNullEntity> checkQmm(@Part("dydm") RequestBody dydm,
                                        @Part("qmm") RequestBody qmm);

    //执行盘点单按钮接口
    @Multipart
    @POST("?api=whxwxwposdrp/stock/executeckpdd")
    Observable<FormNullEntity> ckpdAccept(@Part("djbh") RequestBody djbh,
                                          @Part("czr") RequestBody czr,
                                          @Part("czrq") RequestBody czrq);

    /*******************盘点管理----盘点单删除******************/
    //盘点管理----盘点单删除
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_ckpdd")
    Observable<FormNullEntity> ckpdDelete(@Part("djbh") RequestBody djbh);

    /*******************盘点管理----盘点单详情******************/
    //盘点管理----盘点单详情
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_ckpdddetail")
    Observable<WholesaleDetailEntity> ckpdGetDetail(@Part("page") RequestBody page,
                                                    @Part("pageSize") RequestBody pageSize,
                                                    @Part("djbh") RequestBody djbh,
                                                    @Part("usetype") RequestBody usetype,
                                                    @Part("viewstatus") RequestBody viewstatus);

    //盘点管理 列表
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_ckpddpagelist")
    Observable<MatchListBean> ckpdGetList(@Part("record_code") RequestBody record_code,
                                          @Part("page") RequestBody page,
                                          @Part("pageSize") RequestBody pageSize,
                                          @Part("record_time_start") RequestBody record_time_start,
                                          @Part("record_time_end") RequestBody record_time_end,
                                          @Part("sp") RequestBody sp,
                                          @Part("sh") RequestBody sh,
                                          @Part("QueryConditions") RequestBody QueryConditions);

    /*******************盘点管理----盘点单撤销******************/
    //盘点管理----盘点单撤销
    @Multipart
    @POST("?api=whxwxwposdrp/stock/cancel_ckpdd")
    Observable<FormNullEntity> ckpdRevoke(@Part("djbh") RequestBody djbh,
                                          @Part("czr") RequestBody czr,
                                          @Part("czrq") RequestBody czrq);

    /*******************盘点管理----盘点单保存******************/
    //盘点管理----盘点单保存
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_ckpddapp")
    Observable<WholesaleSaveBean> ckpdSave(@Part("record") RequestBody record,
                                           @Part("record_detail") RequestBody record_detail);

    /*******************盘点管理----盘点单修改******************/
    //盘点管理----盘点单修改
    @Multipart
    @POST("?api=whxwxwposdrp/stock/updateckpdddetail")
    Observable<FormNullEntity> ckpdUpdate(@Part("record_code") RequestBody record_code,
                                          @Part("record_detail") RequestBody record_detail);

    //删除店员
    @Multipart
    @POST("?api=whxwbasic/remove_dianyuan")
    Observable<FormNullEntity> clerkDelete(@Part("dydm") RequestBody dydm);

    //移动仓间调拨确认接口
    @Multipart
    @POST("?api=whxwstock/stm_store_shift_record/confirm_hdck")
    Observable<FormNullEntity> confirmShiftHdck(@Part("record_code") RequestBody record_code,
                                                @Part("qrr") RequestBody qrr,
                                                @Part("qrrq") RequestBody qrrq);

    //确认盘点单接口
    @Multipart
    @POST("?api=whxwstock/stm_take_stock_record/confirm")
    Observable<FormNullEntity> confirmTaskStock(@Part("djbh") RequestBody djbh,
                                                @Part("qrr") RequestBody qrr,
                                                @Part("qrrq") RequestBody qrrq);

    //其他单据确认接口
    @Multipart
    @POST("?api=whxwstock/dim_return_record/confirm_thck")
    Observable<FormNullEntity> confirmThck(@Part("record_code") RequestBody record_code,
                                           @Part("qrr") RequestBody qrr,
                                           @Part("qrrq") RequestBody qrrq);

    //客控单据明细删除
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_customInventory")
    Observable<FormNullEntity> customDocDelete(@Part("fmid") RequestBody fmid,
                                               @Part("fpkfld") RequestBody fpkfld,
                                               @Part("fpkfldvalue") RequestBody fpkfldvalue);

    /*******************客控管理----客控单详情******************/
    //客控管理----客控单详情
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_skucustominventorydetail")
    Observable<WholesaleDetailBean> customDocDetailSku(@Part("page") RequestBody page,
                                                       @Part("pageSize") RequestBody pageSize,
                                                       @Part("djbh") RequestBody djbh,
                                                       @Part("usetype") RequestBody usetype,
                                                       @Part("viewstatus") RequestBody viewstatus,
                                                       @Part("fmid") RequestBody fmid);

    //客控管理
    @Multipart
    @POST("?api=whxwxwposdrp/stock/execute_custominvtoolactions")
    Observable<FormNullEntity> customDocExecut(@Part("fmid") RequestBody fmid,
                                               @Part("fpkfld") RequestBody fpkfld,
                                               @Part("fpkfldvalue") RequestBody fpkfldvalue,
                                               @Part("czr") RequestBody czr,
                                               @Part("jdfmid") RequestBody jdfmid,
                                               @Part("eRPSystemAccount") RequestBody eRPSystemAccount,
                                               @Part("userid") RequestBody userid);

    /**
     * This posts to "before_execute" with fmid, jdfmid, fpkfldvalue and eRPSystemAccount, which
     * are the same part names customDocExecut sends, minus fpkfld, czr and userid. The reply is
     * parsed as a CustomEventBeforeBean rather than a FormNullEntity. Callers reach it by its name
     * exactly as spelled here.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/before_execute")
    Observable<CustomEventBeforeBean> customDocExecutBrfore(@Part("fmid") RequestBody fmid,
                                                            @Part("jdfmid") RequestBody jdfmid,
                                                            @Part("fpkfldvalue") RequestBody fpkfldvalue,
                                                            @Part("eRPSystemAccount") RequestBody eRPSystemAccount);

    //客控单据明细保存
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_custominventory")
    Observable<CustomSaveResultBean> customDocSave(@Part("fmid") RequestBody fmid,
                                                   @Part("record") RequestBody record,
                                                   @Part("cztype") RequestBody cztype);

    //客控单据修改
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_customInventorydetail")
    Observable<FormNullEntity> customDocUpdate(@Part("fmid") RequestBody fmid,
                                               @Part("record_detail") RequestBody record_detail);

    //客控单据明细SKU修改
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_custominvdetail")
    Observable<FormNullEntity> customDocUpdateSku(@Part("fmid") RequestBody fmid,
                                                  @Part("record_code") RequestBody record_code,
                                                  @Part("record_detail") RequestBody record_detail);

    //获取客控扩展字段
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_fieldkz")
    Observable<CustomExtendBean> customGetExtend(@Part("fmid") RequestBody fmid);

    //获取客控扩展字段
    @Multipart
    @POST("?api=whxwpos/pos/get_customerfield_kz")
    Observable<CustomExtendBean> customGetExtend2(@Part("fmid") RequestBody fmid);

    //获取客控查询字段
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_fieldfilter")
    Observable<CustomFilterBean> customGetFilter(@Part("fmid") RequestBody fmid);

    //获取客控查询字段
    @Multipart
    @POST("?api=whxwreportnew/getreportfieldfilter")
    Observable<CustomFilterBean> customGetFilter2(@Part("fmid") RequestBody fmid);

    //获取客控关联表单
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_fieldgl")
    Observable<CustomEelevanceBean> customGetLdDetail(@Part("fmid") RequestBody fmid,
                                                      @Part("fjoinfield") RequestBody fjoinfield,
                                                      @Part("fjoinfieldvalue") RequestBody fjoinfieldvalue);

    //调拨通知单----撤销
    @Multipart
    @POST("?api=whxwxwposdrp/stock/dsendcancel")
    Observable<FormNullEntity> dbtzdCancel(@Part("djbh") RequestBody djbh,
                                           @Part("jsr") RequestBody jsr,
                                           @Part("jsrq") RequestBody jsrq);

    /*******************调拨管理----调拨通知单----删除******************/
    //调拨管理----调拨通知单----删除
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_dsend")
    Observable<FormNullEntity> dbtzdDelete(@Part("djbh") RequestBody djbh);

    //调拨通知单----执行
    @Multipart
    @POST("?api=whxwxwposdrp/stock/dsendcheckexecut")
    Observable<FormNullEntity> dbtzdExecute(@Part("djbh") RequestBody djbh,
                                            @Part("jsr") RequestBody jsr,
                                            @Part("jsrq") RequestBody jsrq);

    /*******************调拨管理----调拨通知单----保存******************/
    //调拨管理----调拨通知单----保存
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_dsendapp")
    Observable<WholesaleSaveBean> dbtzdSave(@Part("record") RequestBody record,
                                            @Part("record_detail") RequestBody record_detail);

    //调拨单----发送
    @Multipart
    @POST("?api=whxwxwposdrp/stock/senddsend")
    Observable<FormNullEntity> dbtzdSend(@Part("djbh") RequestBody djbh,
                                         @Part("czr") RequestBody czr,
                                         @Part("czrq") RequestBody czrq,
                                         @Part("cztype") RequestBody cztype);

    /*******************调拨管理----调拨通知单----修改******************/
    //调拨管理----调拨通知单----修改
    @Multipart
    @POST("?api=whxwxwposdrp/stock/update_dsenddetail")
    Observable<FormNullEntity> dbtzdUpdate(@Part("record_code") RequestBody record_code,
                                           @Part("record_detail") RequestBody record_detail);

    //删除员工
    @POST("api/app/account/{id}/app_DeleteJob")
    Observable<Object> delete(@Header("Authorization") String Authorization,
                              @Header("x-tenant-id") String x_tenant_id,
                              @Path("id") String id,
                              @Body JSONObject pargram);

    //删除蓝牙打印模板明细
    @Multipart
    @POST("?api=whxwapp/basic/delete_bluetoothprintdetail")
    Observable<FormNullEntity> deleteBluetoothPrintDetail(@Part("id") RequestBody id);

    //删除蓝牙打印模板
    @Multipart
    @POST("?api=whxwapp/basic/delete_bluetoothprint")
    Observable<FormNullEntity> deleteBluetoothPrintTemplate(@Part("id") RequestBody id);

}
