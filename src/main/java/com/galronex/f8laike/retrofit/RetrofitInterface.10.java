package com.galronex.f8laike.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.CodeBackEntity;
import com.galronex.f8laike.entity.bean.BjSaveBean;
import com.galronex.f8laike.entity.bean.ChannelAllotInfoBean;
import com.galronex.f8laike.entity.bean.ChannelAllotListBean;
import com.galronex.f8laike.entity.bean.ChannelSendBean;
import com.galronex.f8laike.entity.bean.CustomerSaveSuccessBean;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.DepositSaveBean;
import com.galronex.f8laike.entity.bean.GoodsGg1ColorBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MemberSaveMarkTagBean;
import com.galronex.f8laike.entity.bean.MemberSignResultBean;
import com.galronex.f8laike.entity.bean.MenuSaveCostPriceBean;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.bean.SdjsdDetailBean;
import com.galronex.f8laike.entity.bean.SdjsdListBean;
import com.galronex.f8laike.entity.bean.SdjsdMxBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingLocalEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RetrofitInterface {

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_qdnpddetailapp")
    Observable<WholesaleDetailBean> qddpGetDetail(@Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize,
            @Part("djbh") RequestBody djbh, @Part("usetype") RequestBody usetype, @Part("viewstatus") RequestBody viewstatus);

    @Multipart
    @POST("?api=whxwbase/pos/get_qudaoinfo")
    Observable<ChannelAllotInfoBean> qddpGetInfo(@Part("qddm") RequestBody qddm);

    /**
     * The part is "QueryConditions" with a capital Q here and in sdjsdList and sdthdGetList, but
     * "queryConditions" in searchTaskLocal. Keep each spelling as it is, since the name is sent
     * verbatim.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_qdnpdpagelistapp")
    Observable<ChannelAllotListBean> qddpGetList(@Part("record_code") RequestBody record_code, @Part("page") RequestBody page,
            @Part("pageSize") RequestBody pageSize, @Part("record_time_start") RequestBody record_time_start,
            @Part("record_time_end") RequestBody record_time_end, @Part("sp") RequestBody sp, @Part("js") RequestBody js,
            @Part("jz") RequestBody jz, @Part("QueryConditions") RequestBody QueryConditions, @Part("shop_code") RequestBody shop_code,
            @Part("drfdm") RequestBody drfdm);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/cancelqdnpdapp")
    Observable<FormNullEntity> qddpRevoke(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr,
            @Part("czrq") RequestBody czrq);

    /**
     * record and record_detail are separate parts, so the header and the lines of a document
     * travel as two bodies in one request.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_qdnpdapp")
    Observable<WholesaleSaveBean> qddpSave(@Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/send_qdnpd")
    Observable<FormNullEntity> qddpSend(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr,
            @Part("czrq") RequestBody czrq);

    @Multipart
    @POST("?api=whxwbase/goods/get_spkc_by_filter")
    Observable<ReadStockBean> readGoodsStork(@Part("shop_code") RequestBody shop_code, @Part("sku_code") RequestBody sku_code,
            @Part("kw_id") RequestBody kw_id, @Part("goods_code") RequestBody goods_code, @Part("gg1dm") RequestBody gg1dm,
            @Part("gg2dm") RequestBody gg2dm, @Part("isweb") RequestBody isweb);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/xhskdjz")
    Observable<FormNullEntity> recordSaleCollect(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr,
            @Part("czrq") RequestBody czrq);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/pfthdjz")
    Observable<FormNullEntity> recordWholesalePfrkd(@Part("record") RequestBody record);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/pfxhdjz")
    Observable<FormNullEntity> recordWholesalePfxhd(@Part("record") RequestBody record);

    @Multipart
    @POST("?api=whxwapp/updatebjydstatus")
    Observable<FormNullEntity> refreshBjStatus(@Part("djbh") RequestBody djbh, @Part("status") RequestBody status);

    @Multipart
    @POST("?api=whxwapp/updatebjydinfo")
    Observable<FormNullEntity> refreshBjydInfo(@Part("djbh") RequestBody djbh, @Part("rq_s") RequestBody rq_s,
            @Part("xpbh") RequestBody xpbh);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/updatepasterspdj")
    Observable<FormNullEntity> refreshGoodsPrice(@Part("tablename") RequestBody tablename, @Part("djbh") RequestBody djbh);

    /**
     * register sends neither the Authorization nor the x-tenant-id header.
     */
    @POST("api/app/account/app_WxAccountRegistration")
    Observable<UserInfoEntity> register(@Body JSONObject requestBody);

    /**
     * removeShiftHdck and removeThck post identical parts to the same endpoint. Any difference
     * between them comes only from the record_code and type values the caller passes.
     */
    @Multipart
    @POST("?api=whxwstock/dim_return_record/remove_record_thck")
    Observable<FormNullEntity> removeShiftHdck(@Part("record_code") RequestBody record_code, @Part("type") RequestBody type);

    @Multipart
    @POST("?api=whxwstock/dim_return_record/remove_record_thck")
    Observable<FormNullEntity> removeThck(@Part("record_code") RequestBody record_code, @Part("type") RequestBody type);

    @POST("api/app/account/wxAccountUpdatePassword")
    Observable<Object> resetPwd(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId,
            @Query("password") String password);

    /**
     * All nine parts are sent as separate form fields. Each RequestBody carries its own content
     * type, so callers must build them the same way for the server to read them.
     */
    @Multipart
    @POST("?api=whxwpos/pos/online_pay")
    Observable<FormNullEntity> returnPayResult(@Part("zddm") RequestBody zddm, @Part("method") RequestBody method,
            @Part("paymethod") RequestBody paymethod, @Part("djbh") RequestBody djbh, @Part("ydjh") RequestBody ydjh,
            @Part("dynamic_id") RequestBody dynamic_id, @Part("je") RequestBody je, @Part("dydm") RequestBody dydm,
            @Part("goods_detail") RequestBody goods_detail);

    /**
     * reverseApproval is overloaded. This form sends three parts, and the next one adds a
     * tablename part to the same endpoint. Java picks the overload by the number of arguments.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/antireview")
    Observable<FormNullEntity> reverseApproval(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr,
            @Part("czrq") RequestBody czrq);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/antireview")
    Observable<FormNullEntity> reverseApproval(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr,
            @Part("czrq") RequestBody czrq, @Part("tablename") RequestBody tablename);

    @Multipart
    @POST("?api=whxwstock/dim_allocate_record/ruku")
    Observable<FormNullEntity> ruku(@Part("record_code") RequestBody record_code, @Part("czr") RequestBody czr,
            @Part("qrrq") RequestBody qrrq, @Part("shop_code") RequestBody shop_code);

    @Multipart
    @POST("?api=whxwstock/stm_store_shift_record/ruku")
    Observable<FormNullEntity> rukuShiftIN(@Part("record_code") RequestBody record_code, @Part("czr") RequestBody czr,
            @Part("qrrq") RequestBody qrrq);

    /**
     * save takes a start_time and a finish_time part. The response type is shared with saveVip.
     */
    @Multipart
    @POST("?api=whxwpos/pos/start_day_settlement_app")
    Observable<SYNomalEntity> save(@Part("day") RequestBody day, @Part("shop_code") RequestBody shop_code,
            @Part("user_code") RequestBody user_code, @Part("syy") RequestBody syy, @Part("syt_dm") RequestBody syt_dm,
            @Part("start_time") RequestBody start_time, @Part("finish_time") RequestBody finish_time);

    @Multipart
    @POST("?api=whxwbase/system/save_attribute_app")
    Observable<FormNullEntity> saveAttribute(@Part("attributetype") RequestBody attributetype,
            @Part("attributecode") RequestBody attributecode, @Part("attributename") RequestBody attributename);

    @Multipart
    @POST("?api=whxwapp/save_bjyddata")
    Observable<BjSaveBean> saveBjInfo(@Part("record") RequestBody record);

    @Multipart
    @POST("?api=whxwapp/basic/save_bluetoothprintdetail")
    Observable<FormNullEntity> saveBluetoothPrintDetail(@Part("record") RequestBody record);

    @POST("api/app/account/saveStaffPriceSelect")
    Observable<MenuSaveCostPriceBean> saveCbjgxd(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId,
            @Body JSONObject requestBody);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/saveqddbd_app")
    Observable<WholesaleSaveBean> saveChannel(@Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_qdthd_app")
    Observable<WholesaleSaveBean> saveChannelReturn(@Part("record") RequestBody record,
            @Part("record_detail") RequestBody record_detail);

    @Multipart
    @POST("?api=whxwbase/config/save_data")
    Observable<FormNullEntity> saveConfigData(@Part("zddm") RequestBody zddm, @Part("config_data") RequestBody config_data,
            @Part("sytdm") RequestBody sytdm);

    /**
     * The body is a plain Object, so its JSON shape depends on what the configured converter makes
     * of the runtime object. The response is also untyped, so callers receive whatever that
     * converter produces for arbitrary JSON.
     */
    @POST("api/app/account/app_SaveGroupCustomBillMenu")
    Observable<Object> saveCustomDocMenuPermission(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId,
            @Body Object object);

    @POST("api/app/account/app_SaveGroupCustomReportMenu")
    Observable<Object> saveCustomMenuPermission(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId,
            @Body Object object);

    @Multipart
    @POST("?api=whxwpos/pos/save_customer")
    Observable<CustomerSaveSuccessBean> saveCustomer(@Part("record") RequestBody record, @Part("shop_code") RequestBody shop_code);

    @POST("api/app/account/app_SaveGroupDataPermission")
    Observable<Object> saveData(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object);

    @Multipart
    @POST("?api=whxwpos/pos/add_depositrecord")
    Observable<DepositSaveBean> saveDeposit(@Part("record") RequestBody record);

    @Multipart
    @POST("?api=whxwbase/indicators/shop_day_to_dianyuan")
    Observable<FormNullEntity> saveDydmFtzb(@Part("shop_code") RequestBody shop_code, @Part("date") RequestBody date,
            @Part("indicators") RequestBody indicators);

    @Multipart
    @POST("?api=whxwsystemset/save_gonghuoshang")
    Observable<FormNullEntity> saveGonghuoshang(@Part("record") RequestBody record);

    @Multipart
    @POST("?api=whxwbase/gg1/savegg1")
    Observable<FormNullEntity> saveGoodsGg1Colors(@Part("record") RequestBody record);

    @POST("api/app/account/app_AddGroup")
    Observable<Object> saveGroup(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId,
            @Body JSONObject requestBody);

    @POST("api/app/account/app_SaveGroupBillPricePermission")
    Observable<Object> saveGroupPricePermissionBill(@Header("Authorization") String authorization,
            @Header("x-tenant-id") String tenantId, @Body Object object);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/savegkjcd")
    Observable<FormNullEntity> saveJcd(@Part("record") RequestBody record);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_jorder_app")
    Observable<WholesaleSaveBean> saveJorderApp(@Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail);

    @Multipart
    @POST("?api=whxwbase/pos/savekehu")
    Observable<FormNullEntity> saveKehu(@Part("record") RequestBody record);

    /**
     * saveMemberMarkTag is typed, but saveMemberTags below expects a bare JSON boolean as the
     * whole response body.
     */
    @POST("api/app/gClientDetailLogic/saveMarkData")
    Observable<MemberSaveMarkTagBean> saveMemberMarkTag(@Header("Authorization") String authorization,
            @Header("x-tenant-id") String tenantId, @Body Object object);

    @Multipart
    @POST("?api=whxwxwposdrp/savehyqd")
    Observable<MemberSignResultBean> saveMemberSign(@Part("record") RequestBody record);

    /**
     * The response body must deserialize to a Boolean. A JSON object here fails conversion and
     * reaches the subscriber as an error.
     */
    @POST("api/app/gClientDetailLogic/saveTagsData")
    Observable<Boolean> saveMemberTags(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId,
            @Body Object object);

    @POST("api/app/account/app_SaveGroupMenuAndPermission")
    Observable<Object> saveMenuPermission(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId,
            @Body Object object);

    @POST("api/app/account/app_SavePageTemplateId")
    Observable<CodeBackEntity> saveMuban(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId,
            @Body Object object);

    /**
     * saveNick is the only PUT. The nick name travels as a query parameter, with no body.
     */
    @PUT("api/app/account/accountInfo")
    Observable<Object> saveNick(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId,
            @Query("nickName") String nickName);

    @POST("api/app/account/app_SaveGroupPricePermission")
    Observable<Object> savePrice(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object);

    /**
     * qdtjdmp and qdtjdmh are sent as their own parts alongside record, not nested inside it.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/adjustprice/saveqdtjd_app")
    Observable<FormNullEntity> saveQdtjdApp(@Part("record") RequestBody record, @Part("qdtjdmp") RequestBody qdtjdmp,
            @Part("qdtjdmh") RequestBody qdtjdmh);

    @POST("api/app/tGuideTaskExecRec/saveTGuideTaskExecRec")
    Observable<CustomerVirtualCardBean> saveReturn(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId,
            @Body Object object);

    @POST("api/app/account/app_AddJob")
    Observable<Object> saveRole(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId,
            @Body JSONObject requestBody);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_xhskd")
    Observable<FormNullEntity> saveSaleCollect(@Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_spthd_app")
    Observable<WholesaleSaveBean> saveSpthdApp(@Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail);

    @POST("api/app/account/app_SaveStaffDataPermission")
    Observable<Object> saveStaffDataPermission(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId,
            @Body Object object);

    @POST("api/app/account/app_SaveStaffPricePermission")
    Observable<Object> saveStaffPricePermission(@Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId,
            @Body Object object);

    @POST("api/app/account/app_SaveStaffBillPricePermission")
    Observable<Object> saveStaffPricePermissionBill(@Header("Authorization") String authorization,
            @Header("x-tenant-id") String tenantId, @Body Object object);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_dosageset")
    Observable<FormNullEntity> saveTakeDoc(@Part("record") RequestBody record);

    @Multipart
    @POST("?api=whxwapp/basic/save_sysuserpermission")
    Observable<FormNullEntity> saveUserReadPermission(@Part("record") RequestBody record);

    /**
     * Seven separate parts make up one customer, unlike the record-style saves that send a single
     * encoded record.
     */
    @Multipart
    @POST("?api=whxwcrm/customer/insert")
    Observable<SYNomalEntity> saveVip(@Part("customer_name") RequestBody customer_name, @Part("customer_tel") RequestBody customer_tel,
            @Part("customer_sex") RequestBody customer_sex, @Part("birthday") RequestBody birthday, @Part("user_code") RequestBody user_code,
            @Part("shop_code") RequestBody shop_code, @Part("daogouyuan") RequestBody daogouyuan);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_pfxhd_app")
    Observable<WholesaleSaveBean> saveWholesale(@Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_pfthd_app")
    Observable<WholesaleSaveBean> saveWholesaleEntry(@Part("record") RequestBody record,
            @Part("record_detail") RequestBody record_detail);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_sdjsd")
    Observable<FormNullEntity> sdjsdDelete(@Part("djbh") RequestBody djbh);

    /**
     * The detail endpoints in this interface take page, pageSize, djbh, usetype and viewstatus as
     * parts. The order of the Java parameters differs between them, but only the part names reach
     * the server.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_sdjsddetail")
    Observable<SdjsdDetailBean> sdjsdDetail(@Part("djbh") RequestBody djbh, @Part("usetype") RequestBody usetype,
            @Part("viewstatus") RequestBody viewstatus, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_sdjsddetaildata")
    Observable<SdjsdMxBean> sdjsdDetailMx(@Part("qddm") RequestBody qddm, @Part("dm1") RequestBody dm1,
            @Part("rq_1") RequestBody rq_1, @Part("rq_2") RequestBody rq_2);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_sdjsdpagelist")
    Observable<SdjsdListBean> sdjsdList(@Part("record_code") RequestBody record_code, @Part("record_time_start") RequestBody record_time_start,
            @Part("record_time_end") RequestBody record_time_end, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize,
            @Part("jz") RequestBody jz, @Part("QueryConditions") RequestBody QueryConditions);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/jzsdjsd")
    Observable<FormNullEntity> sdjsdRecord(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr,
            @Part("czrq") RequestBody czrq);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_sdjsd")
    Observable<FormNullEntity> sdjsdSave(@Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_ptsnd")
    Observable<FormNullEntity> sdthdDelete(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/executeptsnd")
    Observable<FormNullEntity> sdthdExecut(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr,
            @Part("czrq") RequestBody czrq);

    /**
     * sdthdGetDetail, searchStockOut and qddpGetDetail all map their responses onto
     * WholesaleDetailBean. A change to that bean affects all three endpoints.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_ptsnddetail")
    Observable<WholesaleDetailBean> sdthdGetDetail(@Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize,
            @Part("djbh") RequestBody djbh, @Part("usetype") RequestBody usetype, @Part("viewstatus") RequestBody viewstatus);

    /**
     * Fourteen parts, with the paging fields in the second and third positions. Callers pass them
     * positionally, so reordering the parameters silently swaps the values sent.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_ptsndpagelist")
    Observable<MatchListBean> sdthdGetList(@Part("record_code") RequestBody record_code, @Part("page") RequestBody page,
            @Part("pageSize") RequestBody pageSize, @Part("record_time_start") RequestBody record_time_start,
            @Part("record_time_end") RequestBody record_time_end, @Part("ys") RequestBody ys, @Part("sp") RequestBody sp,
            @Part("jz") RequestBody jz, @Part("QueryConditions") RequestBody QueryConditions, @Part("byzd3") RequestBody byzd3,
            @Part("lxdj") RequestBody lxdj, @Part("shop_code") RequestBody shop_code, @Part("ismd") RequestBody ismd,
            @Part("bz") RequestBody bz);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/cancelptsnd")
    Observable<FormNullEntity> sdthdRevoke(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr,
            @Part("czrq") RequestBody czrq);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_ptsndapp")
    Observable<WholesaleSaveBean> sdthdSave(@Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail);

    /**
     * sdthdSend takes an extra cztype part that the other send calls do not have.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sendptsnd")
    Observable<FormNullEntity> sdthdSend(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr,
            @Part("czrq") RequestBody czrq, @Part("cztype") RequestBody cztype);

    @Multipart
    @POST("?api=whxwbase/gg1/searchgg1list")
    Observable<GoodsGg1ColorBean> searchGoodsColor(@Part("time") RequestBody time);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_sdthddetail")
    Observable<WholesaleDetailBean> searchStockOut(@Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize,
            @Part("djbh") RequestBody djbh, @Part("usetype") RequestBody usetype, @Part("viewstatus") RequestBody viewstatus);

    @Multipart
    @POST("?api=whxwbase/system/pan_dian_task_search_local")
    Observable<StockTakingLocalEntity> searchTaskLocal(@Part("zddm") RequestBody zddm, @Part("djbh") RequestBody djbh,
            @Part("queryConditions") RequestBody queryConditions);

    /**
     * sendChannel returns FormNullEntity. sendChannelReturn below returns ChannelSendBean.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sendqddbd")
    Observable<FormNullEntity> sendChannel(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr,
            @Part("czrq") RequestBody czrq);

    /**
     * This endpoint names its operator and date parts "jzr" and "jzrq", where most calls here use
     * "czr" and "czrq". Keep them distinct, because the server matches on the names.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/send_qdthd")
    Observable<ChannelSendBean> sendChannelReturn(@Part("djbh") RequestBody djbh, @Part("jzr") RequestBody jzr,
            @Part("jzrq") RequestBody jzrq);
}
