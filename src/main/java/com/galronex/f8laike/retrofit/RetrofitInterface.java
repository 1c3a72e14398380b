package com.galronex.f8laike.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.APICommonEntity;
import com.galronex.f8laike.entity.AuthDataEntity;
import com.galronex.f8laike.entity.AuthGroupListEntity;
import com.galronex.f8laike.entity.BrandSalesResponseEntity;
import com.galronex.f8laike.entity.CaiGouDetailEntity;
import com.galronex.f8laike.entity.CaiGouHuiZongDetailEntity;
import com.galronex.f8laike.entity.CaiGouHuiZongEntity;
import com.galronex.f8laike.entity.CategorySalesEntity;
import com.galronex.f8laike.entity.CodeBackEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.CrashBankDetailEntity;
import com.galronex.f8laike.entity.CrashBankEntity;
import com.galronex.f8laike.entity.CrashBankTop10Entity;
import com.galronex.f8laike.entity.CustomCenterBean;
import com.galronex.f8laike.entity.CustomDetailCaiWuDuiZhangEntity;
import com.galronex.f8laike.entity.CustomDetailFaHuoHuiZong;
import com.galronex.f8laike.entity.CustomDetailFaHuoMingXi;
import com.galronex.f8laike.entity.CustomerDebtEntity;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.CustomerProfileEntity;
import com.galronex.f8laike.entity.CustomerUserProfileEntity;
import com.galronex.f8laike.entity.DapeiRecommendEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.DistributionDetailEntity;
import com.galronex.f8laike.entity.GoodTop10Entity;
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
import com.galronex.f8laike.entity.GuiderTaskEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.entity.InventoryDetailEntity;
import com.galronex.f8laike.entity.InventorySummaryDetailEntity;
import com.galronex.f8laike.entity.InventorySummaryEntity;
import com.galronex.f8laike.entity.JSONObjectEntity;
import com.galronex.f8laike.entity.LingShouHuiZongDetailEntity;
import com.galronex.f8laike.entity.LingShouHuiZongEntity;
import com.galronex.f8laike.entity.LingShouJieSuanDetailEntity;
import com.galronex.f8laike.entity.LingShouJieSuanEntity;
import com.galronex.f8laike.entity.MenDianDetailAnalysisEntity;
import com.galronex.f8laike.entity.MenDianGuidRankEntity;
import com.galronex.f8laike.entity.MenDianRankEntity;
import com.galronex.f8laike.entity.MuBanEntity;
import com.galronex.f8laike.entity.NoticeInfoBean;
import com.galronex.f8laike.entity.NoticeVipBean;
import com.galronex.f8laike.entity.PeiHuoHuiZongDetailEntity;
import com.galronex.f8laike.entity.PeiHuoHuiZongEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.PiFaHuiZongDetailEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.entity.PriceEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.RankingEntity;
import com.galronex.f8laike.entity.RegionalSalesEntity;
import com.galronex.f8laike.entity.RetailEntity;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.entity.SYHomeEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.SalesAnalysisEntity;
import com.galronex.f8laike.entity.SingleGoodsAnlysisEntity;
import com.galronex.f8laike.entity.SingleMoveblePinEntity;
import com.galronex.f8laike.entity.StoreAnalysisEntity;
import com.galronex.f8laike.entity.StoreRankAttrEntity;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.entity.StoreSkuDetailBean;
import com.galronex.f8laike.entity.StoreTaskListEntity;
import com.galronex.f8laike.entity.StoreXiaoLiangMingXiEntity;
import com.galronex.f8laike.entity.TicketArchivesEntity;
import com.galronex.f8laike.entity.TicketPermission;
import com.galronex.f8laike.entity.VIPCountEntity;
import com.galronex.f8laike.entity.VIPJieGouEntity;
import com.galronex.f8laike.entity.VipAnalysisEntity;
import com.galronex.f8laike.entity.VipComsumerEntity;
import com.galronex.f8laike.entity.VipInfoEntity;
import com.galronex.f8laike.entity.VipRatio;
import com.galronex.f8laike.entity.VipStoreEntity;
import com.galronex.f8laike.entity.WholeSaleEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.XiaoFeiLiuShuiEntity;
import com.galronex.f8laike.entity.YingShouDetailEntity;
import com.galronex.f8laike.entity.YingShouHuiZongEntity;
import com.galronex.f8laike.entity.archives.SizeGroupEntity;
import com.galronex.f8laike.entity.archives.UploadArchivesEntity;
import com.galronex.f8laike.entity.balance.SYGeneralEntity;
import com.galronex.f8laike.entity.balance.SYRechargeFsEntity;
import com.galronex.f8laike.entity.bean.AllocateAllBean;
import com.galronex.f8laike.entity.bean.AllocateCheckBean;
import com.galronex.f8laike.entity.bean.AllocateDetailBean;
import com.galronex.f8laike.entity.bean.AllocateKehuInfoBean;
import com.galronex.f8laike.entity.bean.AllocateKhBean;
import com.galronex.f8laike.entity.bean.AllocateSkuBean;
import com.galronex.f8laike.entity.bean.ArcGuideListBean;
import com.galronex.f8laike.entity.bean.AuditListBean;
import com.galronex.f8laike.entity.bean.AutoSpdmBean;
import com.galronex.f8laike.entity.bean.BjLookBean;
import com.galronex.f8laike.entity.bean.BjRecordListBean;
import com.galronex.f8laike.entity.bean.BjSaveBean;
import com.galronex.f8laike.entity.bean.BjydDetailBean;
import com.galronex.f8laike.entity.bean.BjydInfoBean;
import com.galronex.f8laike.entity.bean.CgfkdDetailBean;
import com.galronex.f8laike.entity.bean.ChannelAllotDeleteBean;
import com.galronex.f8laike.entity.bean.ChannelAllotInfoBean;
import com.galronex.f8laike.entity.bean.ChannelAllotListBean;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
import com.galronex.f8laike.entity.bean.ChannelSendBean;
import com.galronex.f8laike.entity.bean.CheckAliasNameBean;
import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.bean.CreditSalesListBean;
import com.galronex.f8laike.entity.bean.CustomAuthBean;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomDocAuthBean;
import com.galronex.f8laike.entity.bean.CustomDocBean;
import com.galronex.f8laike.entity.bean.CustomDocDetailBean;
import com.galronex.f8laike.entity.bean.CustomDocEventBean;
import com.galronex.f8laike.entity.bean.CustomEelevanceBean;
import com.galronex.f8laike.entity.bean.CustomEventBeforeBean;
import com.galronex.f8laike.entity.bean.CustomExtendBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomReportBean;
import com.galronex.f8laike.entity.bean.CustomSaveResultBean;
import com.galronex.f8laike.entity.bean.CustomerInfoBean;
import com.galronex.f8laike.entity.bean.CustomerSaveSuccessBean;
import com.galronex.f8laike.entity.bean.CustomerSettingBean;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.DataModelBean;
import com.galronex.f8laike.entity.bean.DepositDetailBean;
import com.galronex.f8laike.entity.bean.DepositHistoryBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.DepositReturnInfoBean;
import com.galronex.f8laike.entity.bean.DepositSaveBean;
import com.galronex.f8laike.entity.bean.DocumentAuditBean;
import com.galronex.f8laike.entity.bean.FjInfoBean;
import com.galronex.f8laike.entity.bean.FriendShopBean;
import com.galronex.f8laike.entity.bean.FtzbBean;
import com.galronex.f8laike.entity.bean.FtzbDyBean;
import com.galronex.f8laike.entity.bean.GoodsBhInfoBean;
import com.galronex.f8laike.entity.bean.GoodsChangeBean;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.entity.bean.GoodsDkfxskuBean;
import com.galronex.f8laike.entity.bean.GoodsExchangeBean;
import com.galronex.f8laike.entity.bean.GoodsGg1ColorBean;
import com.galronex.f8laike.entity.bean.GoodsHotBean;
import com.galronex.f8laike.entity.bean.GoodsPackageBean;
import com.galronex.f8laike.entity.bean.GoodsPromotionBean;
import com.galronex.f8laike.entity.bean.GoodsRecDetailBean;
import com.galronex.f8laike.entity.bean.GoodsResListBean;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.galronex.f8laike.entity.bean.GoodsTypeBean;
import com.galronex.f8laike.entity.bean.GoodsWaresBean;
import com.galronex.f8laike.entity.bean.HdckListBean;
import com.galronex.f8laike.entity.bean.HdckMainBean;
import com.galronex.f8laike.entity.bean.HdckTransferBean;
import com.galronex.f8laike.entity.bean.IntegralPayBean;
import com.galronex.f8laike.entity.bean.InventoryGoodsBean;
import com.galronex.f8laike.entity.bean.InventoryJginfoBean;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryPriceInfoBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbkcBean;
import com.galronex.f8laike.entity.bean.JcdDetailBean;
import com.galronex.f8laike.entity.bean.JcdListBean;
import com.galronex.f8laike.entity.bean.JxcfxListBean;
import com.galronex.f8laike.entity.bean.KehuCodeBean;
import com.galronex.f8laike.entity.bean.LsMemberBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchParamBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.MemberCouponBean;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberGuideCodeBean;
import com.galronex.f8laike.entity.bean.MemberJcListBean;
import com.galronex.f8laike.entity.bean.MemberKehuBean;
import com.galronex.f8laike.entity.bean.MemberListBean;
import com.galronex.f8laike.entity.bean.MemberMarkTagBean;
import com.galronex.f8laike.entity.bean.MemberOnlineBean;
import com.galronex.f8laike.entity.bean.MemberReservationBean;
import com.galronex.f8laike.entity.bean.MemberSaveMarkTagBean;
import com.galronex.f8laike.entity.bean.MemberSignListBean;
import com.galronex.f8laike.entity.bean.MemberSignResultBean;
import com.galronex.f8laike.entity.bean.MemberSxListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.bean.MenuCostPriceBean;
import com.galronex.f8laike.entity.bean.MenuSaveCostPriceBean;
import com.galronex.f8laike.entity.bean.MiniProgramInfoBean;
import com.galronex.f8laike.entity.bean.MobileStoreBean;
import com.galronex.f8laike.entity.bean.OpenCardBean;
import com.galronex.f8laike.entity.bean.PackageCxListBean;
import com.galronex.f8laike.entity.bean.PackageListBean;
import com.galronex.f8laike.entity.bean.PayCodeBean;
import com.galronex.f8laike.entity.bean.PayDouyinResultBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.entity.bean.PayUploadErrorBean;
import com.galronex.f8laike.entity.bean.PfdzBean;
import com.galronex.f8laike.entity.bean.PfdzSkuBean;
import com.galronex.f8laike.entity.bean.PrintInfoBean;
import com.galronex.f8laike.entity.bean.PrintPageSettingBean;
import com.galronex.f8laike.entity.bean.PrintResultBean;
import com.galronex.f8laike.entity.bean.PrintStatusBean;
import com.galronex.f8laike.entity.bean.PrintTypeBean;
import com.galronex.f8laike.entity.bean.QyShareBean;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.bean.ResignedGuideBean;
import com.galronex.f8laike.entity.bean.ReturnRecordBean;
import com.galronex.f8laike.entity.bean.ReturnVisitResultBatchBean;
import com.galronex.f8laike.entity.bean.ReturnVisitResultBean;
import com.galronex.f8laike.entity.bean.ReturnVisitSettingBean;
import com.galronex.f8laike.entity.bean.RfmInfoBean;
import com.galronex.f8laike.entity.bean.RoleReadPermissionBean;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.bean.SavePddResultBean;
import com.galronex.f8laike.entity.bean.SdjsdDetailBean;
import com.galronex.f8laike.entity.bean.SdjsdListBean;
import com.galronex.f8laike.entity.bean.SdjsdMxBean;
import com.galronex.f8laike.entity.bean.SellOutBean;
import com.galronex.f8laike.entity.bean.SqbPaySuccessBean;
import com.galronex.f8laike.entity.bean.StoredValueBean;
import com.galronex.f8laike.entity.bean.StreamDataBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.bean.SyScanTempBean;
import com.galronex.f8laike.entity.bean.SytListBean;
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
import com.galronex.f8laike.entity.bean.VersionNewBean;
import com.galronex.f8laike.entity.bean.VipCzkInfoBean;
import com.galronex.f8laike.entity.bean.VipSendCodeBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleExecutBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.bean.YyActNameBean;
import com.galronex.f8laike.entity.bean.YyActivityNumBean;
import com.galronex.f8laike.entity.bean.YyRecordDetailBean;
import com.galronex.f8laike.entity.bean.YyRecordInfoBean;
import com.galronex.f8laike.entity.bean.YyStoreBean;
import com.galronex.f8laike.entity.bean.YyccListBean;
import com.galronex.f8laike.entity.bean.YyhdListBean;
import com.galronex.f8laike.entity.bean.YyqdListBean;
import com.galronex.f8laike.entity.business.EmployeeRankingEntity;
import com.galronex.f8laike.entity.business.TodayBusinessEntity;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.clerk.ClerkEntity;
import com.galronex.f8laike.entity.clerk.CooperEntity;
import com.galronex.f8laike.entity.clerk.FriendShopEntity;
import com.galronex.f8laike.entity.distribution.DistributionEntity;
import com.galronex.f8laike.entity.form.FormHistoryEntity;
import com.galronex.f8laike.entity.form.FormInfoEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.form.FormPriceEntity;
import com.galronex.f8laike.entity.home.HomeInfoBean;
import com.galronex.f8laike.entity.moving.warehouses.ShiftInHistoryEntity;
import com.galronex.f8laike.entity.moving.warehouses.ShiftOutHistoryEntity;
import com.galronex.f8laike.entity.old.CodeEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintDetailEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateDetailResponse;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateListEntity;
import com.galronex.f8laike.entity.purchase.PurchaseOrderEntity;
import com.galronex.f8laike.entity.purchase.PurchaseRejectedEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RecordInfoBean;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.returns.OutboundEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingHistoryEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingLocalEntity;
import com.galronex.f8laike.entity.sy.PayTypeEntity;
import com.galronex.f8laike.entity.sy.PrintEntity;
import com.galronex.f8laike.entity.sy.SYConfirmationReceiptOrderBackEntity;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYCouponInfoEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SYIntegralEntity;
import com.galronex.f8laike.entity.sy.SYJieSuanInfoEntity;
import com.galronex.f8laike.entity.sy.SYMoneyEntity;
import com.galronex.f8laike.entity.sy.SYNoXiaoShouEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
import com.galronex.f8laike.entity.sy.SYSalesListEntity;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SYXiaoShouEntity;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderBackEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyPromotionGoods;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListPcpdEntity;
import com.galronex.f8laike.entity.sy.SyTodoEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailLiuShuiEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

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
    @GET("api/app/tActPreBook/signinPreBook/{id}")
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
    @POST("?api=whxwxwposdrp/stock/checkptspnum")
    Observable<GoodsReturnInfoBean> checkGoodsReturn(@Part("record_code") RequestBody record_code, @Part("record_detail") RequestBody record_detail);

    /*******************采购退货单----手动补货----检查配送通知单商品可退数量******************/
    //采购退货单----手动补货----检查配送通知单商品可退数量
    @Multipart
    @POST("?api=whxwxwposdrp/stock/checkthspnum")
    Observable<GoodsReturnInfoBean> checkGoodsReturnPh(@Part("record_code") RequestBody record_code,
                                                       @Part("record_detail") RequestBody record_detail);

    //检测采购退货 填写配送通知单商品的可退数量
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sendcheckptspnum")
    Observable<GoodsReturnInfoBean> checkGoodsSend(@Part("djbh") RequestBody djbh);

    /*******************采购退货单----线下补货----填写退货商品的可退数量******************/
    //采购退货单----线下补货----填写退货商品的可退数量
    @Multipart
    @POST("?api=whxwxwposdrp/stock/sendcheckthspnum")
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


    @Multipart
    @POST("?api=whxwxwposdrp/stock/deleteqddbd")
    Observable<FormNullEntity> deleteChannel(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_qdthd")
    Observable<ChannelSendBean> deleteChannelReturn(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwbasic/update_dianyuanmx")
    Observable<FormNullEntity> deleteCooper(@Part("dydm") RequestBody dydm, @Part("record_detail") RequestBody record_detail);

    @Multipart
    @POST("?api=whxwpos/pos/delete_attachment")
    Observable<FormNullEntity> deleteFj(@Part("fmid") RequestBody fmid, @Part("userid") RequestBody userid);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_ftsnd")
    Observable<FormNullEntity> deleteFtsnd(@Part("djbh") RequestBody djbh);

    /**
     * Observable<Object> leaves the reply's shape to the configured converter, and callers must
     * inspect it themselves. The JSONObject body is serialized by that converter as well.
     */
    @POST("api/app/account/{id}/app_DeleteGroup")
    Observable<Object> deleteGroup(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Path("id") String id, @Body JSONObject params
    );

    /**
     * The reply is parsed straight into a list of image entries. Its element type must match what
     * the converter can build from the response array.
     */
    @POST("api/app/reportCenter/deleteGoodsPicture")
    Observable<List<GoodsInfoEntity.EntitiesDTO.ImagesDTO>> deleteImg(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body JSONObject params
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_jorder")
    Observable<FormNullEntity> deleteJorder(@Part("djbh") RequestBody djbh);

    @POST("api/app/gClientDetailLogic/deleteMarkData")
    Observable<Boolean> deleteMarkTag(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object
    );

    /**
     * Shares receipt_cancel with deleteSmallTicketDetailDetail. This variant sends is_hold and the
     * other sends type, so the same action gets a different set of parts.
     */
    @Multipart
    @POST("?api=whxwpos/pos/receipt_cancel")
    Observable<SYHoldOrderEntity> deleteOrderDetailDetail(@Part("record_code") RequestBody record_code, @Part("is_hold") RequestBody is_hold);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_pfxhd")
    Observable<FormNullEntity> deletePfckd(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_pfthd")
    Observable<FormNullEntity> deletePfckdEntry(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwxwposdrp/adjustprice/deleteqdtjdmp")
    Observable<FormNullEntity> deleteQdtjDmp(@Part("djbh") RequestBody djbh, @Part("mxbh") RequestBody mxbh);

    @Multipart
    @POST("?api=whxwxwposdrp/adjustprice/deleteqdtjd")
    Observable<FormNullEntity> deleteQdtjd(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_xhskd")
    Observable<FormNullEntity> deleteSaleCollect(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwpos/pos/receipt_cancel")
    Observable<SYHoldOrderEntity> deleteSmallTicketDetailDetail(@Part("record_code") RequestBody record_code, @Part("type") RequestBody type);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_spthd")
    Observable<FormNullEntity> deleteSpthd(@Part("djbh") RequestBody djbh);

    /**
     * Here id is an int, so the path is always filled. In deleteGroup it is a String, and a null
     * there throws before any request is sent. Path values are URL-encoded, so a "/" inside id
     * does not add a path segment.
     */
    @POST("api/app/account/{id}/app_DeleteStaff")
    Observable<APICommonEntity<Boolean>> deleteStaff(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Path("id") int id, @Body JSONObject params
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/delete_dosageset")
    Observable<FormNullEntity> deleteTakeDoc(@Part("id") RequestBody id);

    @Multipart
    @POST("?api=whxwstock/stm_take_stock_record/delete_pandian_delete")
    Observable<FormNullEntity> deleteTaskStock(@Part("djbh") RequestBody djbh, @Part("qrr") RequestBody qrr);

    @POST("api/app/tActPreBook/signinPreBook")
    Observable<CustomerVirtualCardBean> doActSign(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object
    );

    @Multipart
    @POST("?api=whxwpos/pos/gkdjdzjtk")
    Observable<FormNullEntity> doDepositReturn(@Part("record") RequestBody record);

    /**
     * Same endpoint and parts as documentAuditE3; only the response bean differs. The same reply
     * is parsed into DocumentAuditBean here and into AuditListBean there, so use the one whose
     * fields the caller reads.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/creditreview")
    Observable<DocumentAuditBean> documentAudit(
        @Part("djbh") RequestBody djbh, @Part("tablename") RequestBody tablename, @Part("cztype") RequestBody cztype
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/creditreview")
    Observable<AuditListBean> documentAuditE3(
        @Part("djbh") RequestBody djbh, @Part("tablename") RequestBody tablename, @Part("cztype") RequestBody cztype
    );

    @GET
    Call<ResponseBody> downloadImage(@Url String imageUrl);

    @Multipart
    @POST("?api=whxwstock/stm_take_stock_record/edit_ckpdd_app")
    Observable<FormNullEntity> editCkqddApp(@Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail);

    @POST("api/app/gClientLogic/setMark")
    Observable<Boolean> editMarkName(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object
    );

    @POST("api/app/tVIPCustomer/app_UpdateCustomerByCode")
    Observable<Boolean> editMobile(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object
    );

    /**
     * The Java parameter is named type, but it goes out as the "record_type" part. Only the
     * annotation name reaches the server.
     */
    @Multipart
    @POST("?api=whxwpos/pos/update_qtlsd_status_error")
    Observable<FormNullEntity> editOrderState(
        @Part("djbh") RequestBody djbh, @Part("zf") RequestBody zf, @Part("qr") RequestBody qr, @Part("record_type") RequestBody type
    );

    @Multipart
    @POST("?api=whxwstock/stm_store_shift_record/edit_record_hdck_app")
    Observable<WholesaleSaveBean> editShiftHdckRecord(
        @Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail
    );

    @Multipart
    @POST("?api=whxwstock/dim_return_record/edit_stock_out_record_app")
    Observable<WholesaleSaveBean> editStockOutRecord(
        @Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail
    );

    /**
     * Any of these ten parts left null is dropped from the form, not sent as an empty value. The
     * server therefore cannot tell a null from a field the caller never set.
     */
    @Multipart
    @POST("?api=whxwpurview/user/edit")
    Observable<FormNullEntity> editStoreUser(
        @Part("user_code") RequestBody user_code,
        @Part("user_name") RequestBody user_name,
        @Part("tel") RequestBody tel,
        @Part("shop_code") RequestBody shop_code,
        @Part("dylx") RequestBody dylx,
        @Part("sex") RequestBody sex,
        @Part("status") RequestBody status,
        @Part("maxRebate") RequestBody maxRebate,
        @Part("minRebate") RequestBody minRebate,
        @Part("signatureCode") RequestBody signatureCode
    );

    @Multipart
    @POST("?api=whxwbasic/edit_dianyuan")
    Observable<FormNullEntity> editStoreUserMain(@Part("record") RequestBody record);

    @POST("api/app/tActPreBook/updatePreBookTime")
    Observable<CustomerVirtualCardBean> editYyTime(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object body
    );

    /**
     * jsr and jsrq travel as separate parts beside djbh. A null one is omitted, so the request
     * still goes out without it.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/execute_qddbd")
    Observable<FormNullEntity> executeChannel(@Part("djbh") RequestBody djbh, @Part("jsr") RequestBody jsr, @Part("jsrq") RequestBody jsrq);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/execute_qdthd")
    Observable<FormNullEntity> executeChannelReturn(
        @Part("djbh") RequestBody djbh,
        @Part("czr") RequestBody czr,
        @Part("czrq") RequestBody czrq
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/spthdzbexecut")
    Observable<FormNullEntity> executeSpthd(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr, @Part("czrq") RequestBody czrq);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_fhdetail")
    Observable<AllocateDetailBean> fhspGetFhmx(@Part("djbh") RequestBody djbh, @Part("spdm") RequestBody spdm);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_fhhzxxlist")
    Observable<AllocateAllBean> fhspGetHzxx(@Part("djbh") RequestBody djbh, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_fhdmx")
    Observable<AllocateSkuBean> fhspGetSkumx(@Part("djbh") RequestBody djbh, @Part("spdm") RequestBody spdm, @Part("khdm") RequestBody khdm);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_fhdkhlist")
    Observable<AllocateKhBean> fhspKhList(
        @Part("djbh") RequestBody djbh, @Part("spdm") RequestBody spdm, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_fhd")
    Observable<FormNullEntity> fhspSaveMain(@Part("record") RequestBody record);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_fhdmx")
    Observable<FormNullEntity> fhspSaveSku(@Part("record") RequestBody record);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/fhdsubmit")
    Observable<FormNullEntity> fhspSubmit(
        @Part("djbh") RequestBody djbh,
        @Part("ygdm") RequestBody ygdm,
        @Part("lxdm") RequestBody lxdm,
        @Part("bz") RequestBody bz,
        @Part("tjr") RequestBody tjr
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/check_fhsubmit")
    Observable<AllocateCheckBean> fhspSubmitCheck(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/ftsndexecutaccept")
    Observable<FormNullEntity> ftsndAccept(
        @Part("djbh") RequestBody djbh,
        @Part("czr") RequestBody czr,
        @Part("czrq") RequestBody czrq,
        @Part("cztype") RequestBody cztype
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/ftsndcancel")
    Observable<FormNullEntity> ftsndCancel(@Part("djbh") RequestBody djbh, @Part("czr") RequestBody czr, @Part("czrq") RequestBody czrq);

    @Multipart
    @POST("?api=whxwxwposdrp/stock/ftsndcheckexecut")
    Observable<WholesaleExecutBean> ftsndExecut(@Part("djbh") RequestBody djbh);

    /**
     * Seven parts, all named exactly as the server reads them. Any part passed as null is omitted
     * rather than sent blank.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_ftsnddetail")
    Observable<WholesaleDetailBean> ftsndGetDetail(
        @Part("show_type") RequestBody show_type,
        @Part("page") RequestBody page,
        @Part("pageSize") RequestBody pageSize,
        @Part("djbh") RequestBody djbh,
        @Part("shop_code") RequestBody shop_code,
        @Part("usetype") RequestBody usetype,
        @Part("viewstatus") RequestBody viewstatus
    );

    /**
     * Twelve form parts. QueryConditions is sent as its own part, and its content type comes from
     * the RequestBody built by the caller.
     */
    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_ftsndpagelist")
    Observable<PurchaseWholesaleEntity> ftsndGetList(
        @Part("record_code") RequestBody record_code,
        @Part("page") RequestBody page,
        @Part("pageSize") RequestBody pageSize,
        @Part("record_time_start") RequestBody record_time_start,
        @Part("record_time_end") RequestBody record_time_end,
        @Part("ys") RequestBody ys,
        @Part("sp") RequestBody sp,
        @Part("jz") RequestBody jz,
        @Part("QueryConditions") RequestBody queryConditions,
        @Part("byzd3") RequestBody byzd3,
        @Part("lxdj") RequestBody lxdj,
        @Part("bz") RequestBody bz
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/save_ftsnd_app")
    Observable<WholesaleSaveBean> ftsndSave(@Part("record") RequestBody record, @Part("record_detail") RequestBody record_detail);

    @Multipart
    @POST("?api=whxwbase/general/download")
    Observable<SYGeneralEntity> generalDownload(@Part("table") RequestBody table, @Part("params") RequestBody params);

    @POST("api/app/tActPreBook/getMemberSigninPageList")
    Observable<YyActNameBean> getActName(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object
    );

    @Multipart
    @POST("?api=whxwstock/dim_allocate_record/get_detailapp")
    Observable<WholesaleDetailBean> getAllocateRecordDetail(
        @Part("page") RequestBody page,
        @Part("pageSize") RequestBody pageSize,
        @Part("show_type") RequestBody show_type,
        @Part("record_code") RequestBody record_code,
        @Part("shop_code") RequestBody shop_code,
        @Part("viewstatus") RequestBody viewstatus,
        @Part("usetype") RequestBody usetype
    );

    /**
     * This list takes "page_size", while most lists here take "pageSize". Part names are sent
     * exactly as written, so they must match per endpoint.
     */
    @Multipart
    @POST("?api=whxwstock/dim_allocate_record/get_list")
    Observable<DistributionEntity> getAllocateRecordList(
        @Part("page") RequestBody page,
        @Part("page_size") RequestBody page_size,
        @Part("record_code") RequestBody record_code,
        @Part("shop_code") RequestBody shop_code,
        @Part("record_time_start") RequestBody record_time_start,
        @Part("record_time_end") RequestBody record_time_end,
        @Part("is_shop_stock_in") RequestBody is_shop_stock_in,
        @Part("is_shop_stock_out") RequestBody is_shop_stock_out,
        @Part("QueryConditions") RequestBody queryConditions
    );

    /**
     * PageIndex and PageSize are primitive ints, so they are always sent, and 0 goes out as 0. A
     * null String query is dropped from the URL instead of being sent empty. Retrofit URL-encodes
     * the values, so QueryConditions may hold JSON or reserved characters as they are.
     */
    @GET("api/app/reportCenter/otSummaryDetail")
    Observable<CaiGouHuiZongDetailEntity> getAllotDetail(
        @Header("Authorization") String authorization,
        @Header("x-tenant-id") String tenantId,
        @Query("OrderField") String OrderField,
        @Query("OrderFieldValue") String OrderFieldValue,
        @Query("DateType") String DateType,
        @Query("BeginDate") String BeginDate,
        @Query("EndDate") String EndDate,
        @Query("PageIndex") int PageIndex,
        @Query("PageSize") int PageSize,
        @Query("QueryConditions") String queryConditions
    );

    @GET("api/app/reportCenter/otSummary")
    Observable<PiFaHuiZongEntity> getAllotList(
        @Header("Authorization") String authorization,
        @Header("x-tenant-id") String tenantId,
        @Query("OrderField") String OrderField,
        @Query("OrderFieldValue") String OrderFieldValue,
        @Query("DateType") String DateType,
        @Query("BeginDate") String BeginDate,
        @Query("EndDate") String EndDate,
        @Query("PageIndex") int PageIndex,
        @Query("PageSize") int PageSize,
        @Query("QueryConditions") String queryConditions
    );

    @POST("api/app/tArcStoreGuide/getList")
    Observable<ArcGuideListBean> getArcGuideList(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object params
    );

    @Multipart
    @POST("?api=whxwxwposdrp/stock/get_bhhistory")
    Observable<GoodsBhInfoBean> getBhInfo(
        @Part("page") RequestBody page,
        @Part("pageSize") RequestBody pageSize,
        @Part("spdm") RequestBody spdm,
        @Part("shop_code") RequestBody shop_code,
        @Part("tablename") RequestBody tablename
    );

    @Multipart
    @POST("?api=whxwapp/get_bjyddetail")
    Observable<BjydDetailBean> getBjDetail(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwapp/get_bjydkblist")
    Observable<BjLookBean> getBjLook(
        @Part("sddm") RequestBody sddm, @Part("start_time") RequestBody start_time, @Part("end_time") RequestBody end_time
    );

    @Multipart
    @POST("?api=whxwapp/get_bjydqd_detail")
    Observable<SYHoldOrderEntity> getBjQdInfo(@Part("usetype") RequestBody usetype, @Part("record_code") RequestBody record_code);

    @Multipart
    @POST("?api=whxwapp/get_bjydrecordlist")
    Observable<BjRecordListBean> getBjRecordList(
        @Part("sddm") RequestBody sddm,
        @Part("start_time") RequestBody start_time,
        @Part("end_time") RequestBody end_time,
        @Part("page") RequestBody page,
        @Part("pageSize") RequestBody pageSize,
        @Part("sj") RequestBody sj,
        @Part("bjmc") RequestBody bjmc
    );

    @Multipart
    @POST("?api=whxwapp/get_bjxxcxlist")
    Observable<PackageCxListBean> getBjcxList(@Part("sddm") RequestBody sddm);

    @Multipart
    @POST("?api=whxwapp/get_bjxxlist")
    Observable<PackageListBean> getBjxx(
        @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize, @Part("sddm") RequestBody sddm, @Part("sj") RequestBody sj
    );

    @Multipart
    @POST("?api=whxwapp/get_bjydinfo")
    Observable<BjydInfoBean> getBjydInfo(@Part("djbh") RequestBody djbh);

    @Multipart
    @POST("?api=whxwapp/basic/get_bluetoothprintdetail_byid")
    Observable<BluetoothPrintDetailEntity> getBluetoothPrintDetailById(@Part("id") RequestBody id);

    @Multipart
    @POST("?api=whxwapp/basic/get_bluetoothprintdetail")
    Observable<BluetoothPrintTemplateDetailResponse> getBluetoothPrintTemplateDetail(@Part("id") RequestBody id);

    @Multipart
    @POST("?api=whxwapp/basic/get_bluetoothprintlist")
    Observable<BluetoothPrintTemplateListEntity> getBluetoothPrintTemplateList(
        @Part("shop_code") RequestBody shop_code, @Part("page") RequestBody page, @Part("pageSize") RequestBody pageSize
    );

    @Multipart
    @POST("?api=whxwapp/report/get_wxsalepp")
    Observable<BrandSalesResponseEntity> getBrandSalesData(
        @Part("DateType") RequestBody DateType,
        @Part("BeginDate") RequestBody BeginDate,
        @Part("EndDate") RequestBody EndDate,
        @Part("QueryConditions") RequestBody QueryConditions
    );

    /**
     * Query keys go out exactly as written, including the upper-case SPDM. Both page values are
     * ints and are always present.
     */
    @GET("api/app/account/purchaseDetail")
    Observable<CaiGouDetailEntity> getCaiGouDetailList(
        @Header("Authorization") String authorization,
        @Header("x-tenant-id") String tenantId,
        @Query("DateType") String DateType,
        @Query("BeginDate") String BeginDate,
        @Query("EndDate") String endDate,
        @Query("PageIndex") int PageIndex,
        @Query("PageSize") int PageSize,
        @Query("QueryConditions") String queryConditions,
        @Query("SPDM") String spdm
    );

    /**
     * Same query layout as getCaiGouDetailList, but the last key is SDDM. The page values are ints
     * and are always sent.
     */
    @GET("api/app/account/wholeSaleStoreFinancialCount")
    Observable<CustomDetailCaiWuDuiZhangEntity> getCaiWuDuiZhangList(
        @Header("Authorization") String authorization,
        @Header("x-tenant-id") String tenantId,
        @Query("DateType") String DateType,
        @Query("BeginDate") String BeginDate,
        @Query("EndDate") String endDate,
        @Query("PageIndex") int PageIndex,
        @Query("PageSize") int PageSize,
        @Query("QueryConditions") String queryConditions,
        @Query("SDDM") String sddm
    );

    @POST("api/app/tVIPCustomer/getIsVirtualCard")
    Observable<CustomerVirtualCardBean> getCardStatus(
        @Header("Authorization") String authorization, @Header("x-tenant-id") String tenantId, @Body Object object
    );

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
    Observable<List<SizeGroupEntity>> getGoodsSizeGroup(@Header("Authorization") String token, @Header("x-tenant-id") String tenantId);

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
