package com.galronex.f8laike.retrofit;

import com.galronex.f8laike.entity.bean.ChannelAllotDeleteBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.PayDouyinResultBean;
import com.galronex.f8laike.entity.bean.PfdzBean;
import com.galronex.f8laike.entity.bean.PfdzSkuBean;
import com.galronex.f8laike.entity.bean.PrintInfoBean;
import com.galronex.f8laike.entity.bean.PrintPageSettingBean;
import com.galronex.f8laike.entity.bean.PrintTypeBean;
import com.galronex.f8laike.entity.bean.SqbPaySuccessBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleExecutBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RecordInfoBean;
import com.galronex.f8laike.entity.sy.PrintEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderBackEntity;

import io.reactivex.Observable;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * This file shows part of the RetrofitInterface class. It declares the network calls
 * for the online payment, stock-taking, wholesale, transfer, printing and channel
 * allocation requests, each posted to its own API endpoint.
 */
public interface RetrofitInterface {
    @Multipart
    @POST("?api=whxwstock/stm_take_stock_record/chongpan_option")
    Observable<FormNullEntity> optionTaskStock(@Part("djbh") RequestBody djbh, @Part("qrr") RequestBody qrr);
    @Multipart
    @POST("?api=whxwpos/pos/online_pay")
    Observable<SqbPaySuccessBean> onlinePay(@Part("zddm") RequestBody zddm,
                                            @Part("method") RequestBody method,
                                            @Part("paymethod") RequestBody paymethod,
                                            @Part("djbh") RequestBody djbh,
                                            @Part("je") RequestBody je,
                                            @Part("dynamic_id") RequestBody dynamic_id,
                                            @Part("dydm") RequestBody dydm,
                                            @Part("goods_detail") RequestBody goods_detail);

    // 抖音支付
    @Multipart
    @POST("?api=whxwbase/shop/douyin_preparecertificate")
    Observable<PayDouyinResultBean> payDouyin(
            @Part("shop_code") RequestBody shop_code,
            @Part("spdm") RequestBody spdm,
            @Part("encrypted_data") RequestBody encrypted_data,
            @Part("details") RequestBody details
    );

    // 重盘
    @Multipart
    @POST("?api=whxwstock/stm_take_stock_record/chongpan_option")
    Observable<FormNullEntity> pddRestart( @Part("djbh") RequestBody djbh );

    // 挂单
    @Multipart
    @POST("?api=whxwpos/pos/lock_qtlsd")
    Observable<SyPendingOrderBackEntity> pendingOrder(@Part("record") RequestBody record,
                                                      @Part("details") RequestBody details
    );

    // 批发接入单作废
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_pfjrd")
    Observable<FormNullEntity> pfddDelete(@Part("djbh") RequestBody djbh);

    // 批发接入单取消
    @Multipart
    @POST("?api=whxwxwposdrp/stock/pfjrdcancel")
    Observable<FormNullEntity> pfddCancel(@Part("djbh") RequestBody djbh,
                                          @Part("czr") RequestBody czr,
                                          @Part("czrq") RequestBody czrq
    );

    // 批发接入单接单
    @Multipart
    @POST("?api=whxwxwposdrp/stock/pfjrdexecutaccept")
    Observable<FormNullEntity> pfddAccept(@Part("djbh") RequestBody djbh,
                                          @Part("czr") RequestBody czr,
                                          @Part("czrq") RequestBody czrq
    );

    // 批发接入单执行
    @Multipart
    @POST("?api=whxwxwposdrp/stock/fsendcheckexecut")
    Observable<WholesaleExecutBean> pfddExecut(@Part("djbh") RequestBody djbh );

    // 批发接入单查看
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_pfjrddetail")
    Observable<WholesaleDetailBean> pfddGetDetail(@Part("page") RequestBody page,
                                                  @Part("pageSize") RequestBody pageSize,
                                                  @Part("djbh") RequestBody djbh,
                                                  @Part("usetype") RequestBody usetype,
                                                  @Part("viewstatus") RequestBody viewstatus
    );

    // 批发接入单列表
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_pfjrdpagelist")
    Observable<MatchListBean> pfddGetList(@Part("record_code") RequestBody record_code,
                                          @Part("page") RequestBody page,
                                          @Part("pageSize") RequestBody pageSize,
                                          @Part("record_time_start") RequestBody record_time_start,
                                          @Part("record_time_end") RequestBody record_time_end,
                                          @Part("ys") RequestBody ys,
                                          @Part("sp") RequestBody sp,
                                          @Part("jz") RequestBody jz,
                                          @Part("QueryConditions") RequestBody QueryConditions, // 综合搜索框
                                          @Part("byzd3") RequestBody byzd3, // 开单人
                                          @Part("bz") RequestBody bz
    );

    // 批发接入单保存(修改)
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_pfjrd_app")
    Observable<WholesaleSaveBean> pfddSave(@Part("record") RequestBody record,
                                           @Part("record_detail") RequestBody record_detail
    );

    // 批发对账单查询
    @Multipart
    @POST("?api=whxwapp/report/get_pfdzdj")
    Observable<PfdzBean> pfdzDoc(@Part("DateType") RequestBody dateType,
                                 @Part("BeginDate") RequestBody beginDate,
                                 @Part("EndDate") RequestBody endDate,
                                 @Part("PageIndex") RequestBody pageIndex,
                                 @Part("PageSize") RequestBody pageSize,
                                 @Part("QueryConditions") RequestBody queryConditions,
                                 @Part("subProductCode") RequestBody subProductCode,
                                 @Part("djbh") RequestBody djbh
    );

    // 批发对账单 -  客户
    @Multipart
    @POST("?api=whxwapp/report/get_pfdzsd")
    Observable<PfdzBean> pfdzKehu(@Part("DateType") RequestBody dateType,
                                  @Part("BeginDate") RequestBody beginDate,
                                  @Part("EndDate") RequestBody endDate,
                                  @Part("PageIndex") RequestBody pageIndex,
                                  @Part("PageSize") RequestBody pageSize,
                                  @Part("QueryConditions") RequestBody queryConditions,
                                  @Part("subProductCode") RequestBody subProductCode,
                                  @Part("djbh") RequestBody djbh
    );

    // 批发对账单查询  -  货品
    @Multipart
    @POST("?api=whxwapp/report/get_pfdzsku")
    Observable<PfdzSkuBean> pfdzSku(@Part("DateType") RequestBody DateType,
                                    @Part("BeginDate") RequestBody BeginDate,
                                    @Part("EndDate") RequestBody EndDate,
                                    @Part("PageIndex") RequestBody PageIndex,
                                    @Part("PageSize") RequestBody PageSize,
                                    @Part("QueryConditions") RequestBody QueryConditions,
                                    @Part("subProductCode") RequestBody subProductCode,
                                    @Part("djbh") RequestBody djbh
    );

    // 批发通知接单
    @Multipart
    @POST("?api=whxwxwposdrp/stock/fsendexecutaccept")
    Observable<FormNullEntity> pftzAccept(@Part("djbh") RequestBody djbh,
                                          @Part("czr") RequestBody czr,
                                          @Part("czrq") RequestBody czrq,
                                          @Part("cztype") RequestBody cztype
    );

    // 批发通知取消
    @Multipart
    @POST("?api=whxwxwposdrp/stock/fsendcancel")
    Observable<FormNullEntity> pftzCancel(@Part("djbh") RequestBody djbh,
                                          @Part("czr") RequestBody czr,
                                          @Part("czrq") RequestBody czrq
    );

    // 批发通知单作废
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_fsend")
    Observable<FormNullEntity> pftzDelete(@Part("djbh") RequestBody djbh);

    // 批发通知执行
    @Multipart
    @POST("?api=whxwxwposdrp/stock/fsendcheckexecut")
    Observable<WholesaleExecutBean> pftzExecut(@Part("djbh") RequestBody djbh );

    // 批发通知查看
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_fsenddetail")
    Observable<WholesaleDetailBean> pftzGetDetail(@Part("show_type") RequestBody show_type, // 是否显示全部货品
                                                  @Part("page") RequestBody page,
                                                  @Part("pageSize") RequestBody pageSize,
                                                  @Part("djbh") RequestBody djbh,
                                                  @Part("shop_code") RequestBody shop_code, // 收货单位
                                                  @Part("usetype") RequestBody usetype,
                                                  @Part("viewstatus") RequestBody viewstatus
    );

    // 批发通知列表
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_fsendpagelist")
    Observable<PurchaseWholesaleEntity> pftzGetList(@Part("record_code") RequestBody record_code,
                                                    @Part("page") RequestBody page,
                                                    @Part("pageSize") RequestBody pageSize,
                                                    @Part("record_time_start") RequestBody record_time_start,
                                                    @Part("record_time_end") RequestBody record_time_end,
                                                    @Part("ys") RequestBody ys,
                                                    @Part("sp") RequestBody sp,
                                                    @Part("jz") RequestBody jz,
                                                    @Part("QueryConditions") RequestBody QueryConditions, // 综合搜索框
                                                    @Part("byzd3") RequestBody byzd3, // 开单人
                                                    @Part("lxdj") RequestBody lxdj,
                                                    @Part("bz") RequestBody bz
    );

    // 批发通知保存(修改)
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_fsend_app")
    Observable<WholesaleSaveBean> pftzSave(@Part("record") RequestBody record,
                                           @Part("record_detail") RequestBody record_detail
    );

    // 品牌盘点单接单
    @Multipart
    @POST("?api=whxwxwposdrp/stock/executesdphd")
    Observable<FormNullEntity> phckdAccept(@Part("djbh") RequestBody djbh,
                                           @Part("czr") RequestBody czr,
                                           @Part("czrq") RequestBody czrq
    );

    // 品牌盘点单作废
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_sdphd")
    Observable<FormNullEntity> phckdDelete(@Part("djbh") RequestBody djbh);

    // 品牌盘点单获取仓库
    @Multipart
    @POST("?api=whxwbasic/get_cangkuinfo")
    Observable<MatchWarehouseInfoBean> phckdGetCk(@Part("ckdm") RequestBody ckdm);

    // 品牌盘点单查看
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_sdphddetail")
    Observable<WholesaleDetailBean> phckdGetDetail(@Part("page") RequestBody page,
                                                   @Part("pageSize") RequestBody pageSize,
                                                   @Part("djbh") RequestBody djbh,
                                                   @Part("usetype") RequestBody usetype,
                                                   @Part("viewstatus") RequestBody viewstatus
    );

    // 品牌盘点单列表
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_sdphdpagelist")
    Observable<MatchListBean> phckdGetList(@Part("record_code") RequestBody record_code,
                                           @Part("page") RequestBody page,
                                           @Part("pageSize") RequestBody pageSize,
                                           @Part("record_time_start") RequestBody record_time_start,
                                           @Part("record_time_end") RequestBody record_time_end,
                                           @Part("ys") RequestBody ys,
                                           @Part("qr") RequestBody qr,
                                           @Part("jz") RequestBody jz,
                                           @Part("QueryConditions") RequestBody QueryConditions, // 综合搜索框
                                           @Part("byzd3") RequestBody byzd3, // 开单人
                                           @Part("lxdj") RequestBody lxdj,  // 类型点击
                                           @Part("ismd") RequestBody ismd,
                                           @Part("bz") RequestBody bz
    );

    // 品牌盘点单记账
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sdphdjz")
    Observable<FormNullEntity> phckdRecord( @Part("record") RequestBody record );

    // 品牌盘点单记账详情
    @Multipart
    @POST("?api=whxwxwposdrp/stock/getsdphdjzinfo")
    Observable<RecordInfoBean> phckdRecordInfo( @Part("djbh") RequestBody djbh );

    // 品牌盘点单保存(修改)
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_sdphdapp")
    Observable<WholesaleSaveBean> phckdSave(@Part("record") RequestBody record,
                                            @Part("record_detail") RequestBody record_detail
    );

    // 品牌盘点单发送
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sendsdphd")
    Observable<FormNullEntity> phckdSend(@Part("djbh") RequestBody djbh,
                                         @Part("czr") RequestBody czr,
                                         @Part("czrq") RequestBody czrq
    );

    // 品牌进货库存信息
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_executekcdata")
    Observable<MatchStockInfoBean> phddStockInfo(@Part("djbh") RequestBody djbh );

    // 品牌进货
    // 品牌进货单作废
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_phjrd")
    Observable<FormNullEntity> phddDelete(@Part("djbh") RequestBody djbh);

    // 品牌进货单审核
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sendphjrd")
    Observable<FormNullEntity> phddExamine(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr, @Part("czrq") RequestBody czrq);

    // 品牌进货查看
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_phjrddetail")
    Observable<WholesaleDetailBean> phddGetDetail(@Part("page") RequestBody page,
                                                  @Part("pageSize") RequestBody pageSize,
                                                  @Part("djbh") RequestBody djbh,
                                                  @Part("usetype") RequestBody usetype,
                                                  @Part("viewstatus") RequestBody viewstatus
    );

    // 品牌进货列表
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_phjrdpagelist")
    Observable<MatchListBean> phddGetList(@Part("record_code") RequestBody record_code,
                                          @Part("page") RequestBody page,
                                          @Part("pageSize") RequestBody pageSize,
                                          @Part("record_time_start") RequestBody record_time_start,
                                          @Part("record_time_end") RequestBody record_time_end,
                                          @Part("sp") RequestBody sp,
                                          @Part("jz") RequestBody jz,
                                          @Part("QueryConditions") RequestBody QueryConditions, // 综合搜索框
                                          @Part("bz") RequestBody bz
    );

    // 品牌进货撤销
    @Multipart
    @POST("?api=whxwxwposdrp/stock/cancel_phjrd")
    Observable<FormNullEntity> phddRevoke(@Part("djbh") RequestBody djbh,
                                          @Part("czr") RequestBody czr,
                                          @Part("czrq") RequestBody czrq
    );

    // 品牌进货保存(修改)
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_phjrdapp")
    Observable<WholesaleSaveBean> phddSave(@Part("record") RequestBody record,
                                           @Part("record_detail") RequestBody record_detail
    );

    // 品牌通知单作废
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_psend")
    Observable<FormNullEntity> phtzdDelete(@Part("djbh") RequestBody djbh);

    // 品牌通知单接单
    @Multipart
    @POST("?api=whxwxwposdrp/stock/executepsend")
    Observable<FormNullEntity> phtzdExecut(@Part("djbh") RequestBody djbh,
                                          @Part("czr") RequestBody czr,
                                          @Part("czrq") RequestBody czrq
    );

    // 品牌通知单查看
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_psenddetail")
    Observable<WholesaleDetailBean> phtzdGetDetail( @Part("page") RequestBody page,
                                                    @Part("pageSize") RequestBody pageSize,
                                                    @Part("djbh") RequestBody djbh,
                                                    @Part("usetype") RequestBody usetype,
                                                    @Part("viewstatus") RequestBody viewstatus
    );

    // 品牌通知单列表
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_psendpagelist")
    Observable<MatchListBean> phtzdGetList(@Part("record_code") RequestBody record_code,
                                           @Part("page") RequestBody page,
                                           @Part("pageSize") RequestBody pageSize,
                                           @Part("record_time_start") RequestBody record_time_start,
                                           @Part("record_time_end") RequestBody record_time_end,
                                           @Part("ys") RequestBody ys,
                                           @Part("sp") RequestBody sp,
                                           @Part("jz") RequestBody jz,
                                           @Part("QueryConditions") RequestBody QueryConditions, // 综合搜索框
                                           @Part("byzd3") RequestBody byzd3, // 开单人
                                           @Part("lxdj") RequestBody lxdj,  // 类型点击
                                           @Part("bz") RequestBody bz
    );

    // 品牌通知单撤销
    @Multipart
    @POST("?api=whxwxwposdrp/stock/cancelpsend")
    Observable<FormNullEntity> phtzdRevoke(@Part("djbh") RequestBody djbh,
                                          @Part("czr") RequestBody czr,
                                          @Part("czrq") RequestBody czrq
    );

    // 品牌通知单保存(修改)
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_psendapp")
    Observable<WholesaleSaveBean> phtzdSave(@Part("record") RequestBody record,
                                            @Part("record_detail") RequestBody record_detail
    );

    // 品牌通知单发送
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sendpsend")
    Observable<FormNullEntity> phtzdSend(@Part("djbh") RequestBody djbh,
                                         @Part("czr") RequestBody czr,
                                         @Part("czrq") RequestBody czrq,
                                         @Part("cztype") RequestBody cztype
    );

    /**
     * 绑定打印机
     */
    @POST("/14_account/BindPrinters")
    Observable<Map<String, Object>> printBind(@Body Object requestBody);

    // 打印机集合删除
    @Multipart
    @POST("?api=whxwbase/delete_cloudprintset")
    Observable<FormNullEntity> printDelete(@Part("id") RequestBody id);

    // 云打印机集合列表
    @Multipart
    @POST("?api=whxwbase/get_cloudprintsetlist")
    Observable<PrintInfoBean> printGetInfo(@Part("id") RequestBody id,
                                           @Part("mobile") RequestBody mobile,
                                           @Part("page") RequestBody page,
                                           @Part("pageSize") RequestBody pageSize
    );

    // 小票打印
    @Multipart
    @POST("?api=whxwpos/pos/receiptprint")
    Observable<PrintEntity> printOrder( @Part("shop_code") RequestBody shop_code,
                                        @Part("record_code") RequestBody record_code,
                                        @Part("user_code") RequestBody user_code,
                                        @Part("type") RequestBody type,
                                        @Part("login_usercode") RequestBody login_usercode
    );

    // 打印单据类型 页面详情
    @Multipart
    @POST("?api=whxwbase/get_cloudprintreceiptdetail")
    Observable<PrintPageSettingBean> printPageDetail( @Part("djtype") RequestBody djtype,
                                                      @Part("mobile") RequestBody mobile
    );

    // 打印单据类型
    @Multipart
    @POST("?api=whxwbase/get_cloudprintreceipttype")
    Observable<PrintTypeBean> printPageType( @Part("time") RequestBody time );

    // 打印机集合保存(修改)
    @Multipart
    @POST("?api=whxwbase/save_cloudprintset")
    Observable<FormNullEntity> printSave(@Part("record") RequestBody record);

    // 打印模板保存
    @Multipart
    @POST("?api=whxwbase/save_cloudprintreceipt")
    Observable<FormNullEntity> printSavePage(@Part("record") RequestBody record);

    // 配单通知单作废
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_ptsqd")
    Observable<FormNullEntity> ptsqDelete(@Part("djbh") RequestBody djbh);

    // 配单通知单审核
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sendptsqd")
    Observable<FormNullEntity> ptsqExamine(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr, @Part("czrq") RequestBody czrq);

    // 配单通知单查看
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_ptsqddetail")
    Observable<WholesaleDetailBean> ptsqGetDetail( @Part("page") RequestBody page,
                                                   @Part("pageSize") RequestBody pageSize,
                                                   @Part("djbh") RequestBody djbh,
                                                   @Part("usetype") RequestBody usetype,
                                                   @Part("viewstatus") RequestBody viewstatus
    );

    // 配单通知单列表
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_ptsqdpagelist")
    Observable<MatchListBean> ptsqGetList(@Part("record_code") RequestBody record_code,
                                          @Part("page") RequestBody page,
                                          @Part("pageSize") RequestBody pageSize,
                                          @Part("record_time_start") RequestBody record_time_start,
                                          @Part("record_time_end") RequestBody record_time_end,
                                          @Part("sp") RequestBody sp,
                                          @Part("jz") RequestBody jz,
                                          @Part("QueryConditions") RequestBody QueryConditions, // 综合搜索框
                                          @Part("bz") RequestBody bz
    );

    // 配单通知单撤销
    @Multipart
    @POST("?api=whxwxwposdrp/stock/cancel_ptsqd")
    Observable<FormNullEntity> ptsqRevoke(@Part("djbh") RequestBody djbh,
                                          @Part("czr") RequestBody czr,
                                          @Part("czrq") RequestBody czrq
    );

    // 配单通知单保存(修改)
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_ptsqdapp")
    Observable<WholesaleSaveBean> ptsqSave(@Part("record") RequestBody record,
                                           @Part("record_detail") RequestBody record_detail
    );

    // 配单通知单库存信息
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_ptsqdkcdata")
    Observable<MatchStockInfoBean> ptsqStockInfo(@Part("djbh") RequestBody djbh );

    // 品牌退货
    // 品牌退货接单
    @Multipart
    @POST("?api=whxwxwposdrp/stock/executesdthd")
    Observable<FormNullEntity> ptrkdAccept(@Part("djbh") RequestBody djbh,
                                           @Part("czr") RequestBody czr,
                                           @Part("czrq") RequestBody czrq
    );

    // 品牌退货单作废
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_sdthd")
    Observable<FormNullEntity> ptrkdDelete(@Part("djbh") RequestBody djbh);

    // 品牌退货获取仓库
    @Multipart
    @POST("?api=whxwbasic/get_cangkuinfo")
    Observable<MatchWarehouseInfoBean> ptrkdGetCk(@Part("ckdm") RequestBody ckdm);

    // 品牌退货查看
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_sdthddetail")
    Observable<WholesaleDetailBean> ptrkdGetDetail(@Part("page") RequestBody page,
                                                   @Part("pageSize") RequestBody pageSize,
                                                   @Part("djbh") RequestBody djbh,
                                                   @Part("usetype") RequestBody usetype,
                                                   @Part("viewstatus") RequestBody viewstatus
    );

    // 品牌退货列表
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_sdthdpagelist")
    Observable<MatchListBean> ptrkdGetList(@Part("record_code") RequestBody record_code,
                                           @Part("page") RequestBody page,
                                           @Part("pageSize") RequestBody pageSize,
                                           @Part("record_time_start") RequestBody record_time_start,
                                           @Part("record_time_end") RequestBody record_time_end,
                                           @Part("ys") RequestBody ys,
                                           @Part("sh") RequestBody sh,
                                           @Part("jz") RequestBody jz,
                                           @Part("QueryConditions") RequestBody QueryConditions, // 综合搜索框
                                           @Part("byzd3") RequestBody byzd3, // 开单人
                                           @Part("lxdj") RequestBody lxdj,  // 类型点击
                                           @Part("bz") RequestBody bz
    );

    // 品牌退货记账
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sdthdjz")
    Observable<FormNullEntity> ptrkdRecord( @Part("record") RequestBody record );

    // 品牌退货记账详情
    @Multipart
    @POST("?api=whxwxwposdrp/stock/getsdthdjzinfo")
    Observable<RecordInfoBean> ptrkdRecordInfo( @Part("djbh") RequestBody djbh );

    // 品牌退货保存(修改)
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_sdthdapp")
    Observable<WholesaleSaveBean> ptrkdSave(@Part("record") RequestBody record,
                                            @Part("record_detail") RequestBody record_detail
    );

    // 品牌退货发送
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sendsdthd")
    Observable<FormNullEntity> ptrkdSend(@Part("djbh") RequestBody djbh,
                                         @Part("czr") RequestBody czr,
                                         @Part("czrq") RequestBody czrq
    );

    // 渠道进单盘单发送
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sendqdnpdapp")
    Observable<FormNullEntity> qddpAccept(@Part("djbh") RequestBody djbh,
                                          @Part("czr") RequestBody czr,
                                          @Part("czrq") RequestBody czrq
    );

    // 渠道进单盘单数据处理作废
    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_qdnpd")
    Observable<ChannelAllotDeleteBean> qddpDelete(@Part("djbh") RequestBody djbh);

    // 渠道进单盘单执行
    @Multipart
    @POST("?api=whxwxwposdrp/stock/execute_qdnpdapp")
    Observable<FormNullEntity> qddpEcecute(@Part("djbh") RequestBody djbh,
                                           @Part("czr") RequestBody czr,
                                           @Part("czrq") RequestBody czrq

    );

}
