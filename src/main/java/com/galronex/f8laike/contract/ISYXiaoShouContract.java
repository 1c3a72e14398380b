/*
 * Declares the Model, View and Presenter interfaces of one screen, and IXDBasePresenter<View>
 * binds the Presenter to this View. Model methods return RxJava Observables, which emit nothing
 * until something subscribes. Presenter methods return void, so results can reach the screen only
 * through View callbacks. Several Presenter methods take extra context, such as a goods list, a
 * selected row or a flag. The Model request leaves that context out, and the matching View
 * callback accepts it.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.GoodsExchangeBean;
import com.galronex.f8laike.entity.bean.GoodsPackageBean;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.bean.SalesErrorListBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYCouponInfoEntity;
import com.galronex.f8laike.entity.sy.SYVipKardEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderBackEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyPromotionGoods;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 收银-销售
 *
 */
public interface ISYXiaoShouContract {

    interface Model extends IXDModel {
        /**
         * Paging is passed as strings here, while getVipList takes ints. This is the only Model
         * method that emits SyShowPriceListEntity, the type taken by showGoodsPriceList,
         * showGoodsPriceListVip and showGoodsPrice. The parameter lists of the Presenter price
         * methods differ from these eight strings.
         */
        Observable<SyShowPriceListEntity> getGoodPriceList(String s, String s1, String s2, String s3, String s4, String s5, String pageNo, String pageSize);
        Observable<SyKuweiBean> getSyKuwei(String s, String goodsId);
        Observable<SalesErrorListBean> getSalesListError(String s, String saleDate);
        /**
         * This is the only Model method that emits ReadStockBean. The three Presenter stock
         * methods take extra values that are not sent here, namely goodsList, goodsItem, qutity
         * and djdCode. The same values appear as parameters of showGoodsKCSL, showDjdGoodsKCSL and
         * showGoodsKCSLGkw.
         */
        Observable<ReadStockBean> readGoodsStock(String storeId, String warehouseId, String goodsId, String isJtGoods, String isVip, String stockDate);
        Observable<SYCouponEntity> getCouponList(String s, String s1,String s2);
        Observable<CouponInfoBean> getCouponInfo(String s, String s1, String s2, String s3,String s4);
        /**
         * The Model takes ten strings, while Presenter getCzkInfo takes nine strings plus a
         * CouponInfoBean and a verify string. showCouponInfo2 accepts this entity together with a
         * CouponInfoBean and verify, so a bean from getCouponInfo can travel with the follow-up
         * request.
         */
        Observable<SYCouponInfoEntity> getCzkInfo(String s, String s1, String s2, String s3,String s4, String s5, String s6, String s7,String s8, String s9);
        Observable<SYVipKardEntity> getQtsyVip(String s, String s1);
        /**
         * Only one string goes into the request. The goodsList and isExCjPriceDq given to
         * Presenter checkGoodsExchange reappear as parameters of showGoodsExchange.
         */
        Observable<GoodsExchangeBean> checkGoodsExchange(String s);
        Observable<SyPromotionGoods> getGoodPromotion(String goodsId);
        Observable<SyVipListEntity> getVipList(int pageNo, int pageSize, String merchantId, String storeId);
        /**
         * This call emits FormNullEntity, so success has no typed payload. The Presenter version
         * adds a type string, and View verify takes a Boolean and a message instead of an entity.
         */
        Observable<FormNullEntity> verifyVipPwd(String s, String s1, String s2,String s3);
        Observable<SyVipDetailListEntity> getVipDetailList(String s, String s1,String s2);
        /**
         * Presenter getPackageInfo adds an int that is not sent here, matching the int quanlity
         * that showGoodsPackageInfo receives with the GoodsPackageBean.
         */
        Observable<GoodsPackageBean> getPackageInfo(String s, String s1, String s2);
        Observable<SyGuideEntity> getGuideList(String s, String s1);
        Observable<DepositListBean> getDepositList(String s, String s1, String s2,String s3, String s4);
        /**
         * getPendingOrder takes three strings and emits SyPendingOrderDateEntity for
         * showPendinOrderListSuccess. pendingOrder takes two strings and emits
         * SyPendingOrderBackEntity for showPendinOrderSuccess.
         */
        Observable<SyPendingOrderDateEntity> getPendingOrder(String s, String s1,String s2);
        Observable<SyPendingOrderBackEntity> pendingOrder(String s, String s1);

    }

    /**
     * The onlyOne flag in showKuweiList and showSalesErrorList has the same name and type as the
     * onlyOne parameter of getSyKuwei and getSalesListError. The Model versions of those calls do
     * not take it, so it is not part of the response.
     */
    interface View extends IXDBaseView {

        void showGoodsPriceList(SyShowPriceListEntity priceList,boolean isOk,String actionName);
        void showGoodsPriceListVip(SyShowPriceListEntity priceList,boolean isOk,String actionName);

        void showKuweiList(SyKuweiBean kuweiList,boolean onlyOne);
        void showSalesErrorList(SalesErrorListBean errorList,boolean onlyOne);
        void hideLoading();
        void showGoodsKCSL(ReadStockBean stock, List<SyShowPriceListEntity.DataBean> goodsList);

        void showGoodsKCSLGkw(ReadStockBean stock,int qutity,String djdCode,String djdName);

        void showDjdGoodsKCSL(ReadStockBean stock, List<SyShowPriceListEntity.DataBean> goodsList,SyShowPriceListEntity.DataBean  goodsItem);
        void showLoading(String text);
        void showToast(String text);
        void showGoodsPrice(SyShowPriceListEntity priceList);
        void showCouponList(SYCouponEntity couponList);
        void showCouponInfo(CouponInfoBean couponInfo,String verify);
        void showCouponInfo2(SYCouponInfoEntity couponInfoq,String verify,CouponInfoBean couponInfo);
        void showCouponFail(String msg);
        void showVip(SYVipKardEntity vipInfo,String type);
        void showGoodsExchange(GoodsExchangeBean goodsExchange,List<SyShowPriceListEntity.DataBean> goodsList,boolean isExCjPriceDq);
        void showPromotionGoods(SyPromotionGoods goodsPromotion);
        void verify(String isPisi,Boolean verify,String msg);
        void showErrorMessage(String text,boolean once);
        void showVipErrorMessage(String text);
        void showErrorToast(String text);
        void showVipList(SyVipListEntity vipList);
        void showVipDetailList(SyVipDetailListEntity vipDetailList,String posUse);
        void showPendinOrderSuccess(SyPendingOrderBackEntity orderEntity);
        void showPendinOrderListSuccess(SyPendingOrderDateEntity orderListEntity);
        void showGuideList(SyGuideEntity guideEntity);
        void showDepositList(DepositListBean depositListEntity);
        void showGoodsPackageInfo(GoodsPackageBean t,int quanlity);

    }

    interface Presenter extends IXDBasePresenter<View> {
        void getGoodPriceList(String s, String s1, String i, String i1,String s2 ,boolean isOk,String lyType,String level,String isExCjPriceDq);
        void getGoodPriceListVip(String s, String s1, String i, String i1,String s2 ,boolean isOk,String lyType,String level,String isExCjPriceDq);
        void getSyKuwei(String s, String s1, boolean onlyOne);
        void getSalesListError(String s, String s1, boolean onlyOne);
        void readDjdGoodsStock(String storeId,String depotId,String jtGoodsId,String goodsId, String i,String lyType,List<SyShowPriceListEntity.DataBean> goodsList,SyShowPriceListEntity.DataBean  goodsItem);
        void readGoodsStock(String storeId,String depotId,String jtGoodsId,String goodsId ,String i,String lyType,List<SyShowPriceListEntity.DataBean> goodsList);
        void readGoodsStockGkw(String storeId,String depotId,String jtGoodsId,String goodsId, String i,String lyType,int qutity,String djdCode);
        void getGoodPrice(String s1, String s2,String s3,String s4,String s5);
        void getCouponList(String s, String s1,String s2);
        void getCouponInfo(String s, String s1, String s2, String s3, String s4);
        void getCzkInfo(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, CouponInfoBean couponInfo, String verify);
        void getQtsyVip(String s, String s1);
        void checkGoodsExchange(String s1, List<SyShowPriceListEntity.DataBean> goodsList, boolean isExCjPriceDq);
        void getGoodPromotion(String s);
        void getVipList(int pageNo, int pageSize, String merchantId, String storeId);
        void verifyVipPwd(String s, String s1, String s2,String s3, String type);
        void getVipDetailList(String s, String s1, String s2);
        void getPendingOrder(String s, String s1,String s2);
        void pendingOrder(String s, String s1);
        void getGuideList(String s, String s1);
        void getPackageInfo(String s, String s1, String s2, int s3);
        void getDepositList(String s, String s1, String s2,String s3,String s4);

    }
}
