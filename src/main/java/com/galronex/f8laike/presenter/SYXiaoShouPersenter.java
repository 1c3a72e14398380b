/*
 * Sends each view request to the server through one shared model and hands the reply back to the
 * view. Each public method forwards its query arguments to a single SYXiaoShouModel call and
 * applies RxThreadUtils.observableToMain to the returned Observable. It then subscribes an
 * ApiCallback that gives the parsed entity to a matching view method. Arguments the server does
 * not need, such as lists, flags, positions and coupon codes, are captured by the anonymous
 * callback and handed back to the view with the response. Most methods open a loading indicator
 * before the request and close it in onFinish, but the pairing differs from method to method.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ISYXiaoShouContract;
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
import com.galronex.f8laike.model.SYXiaoShouModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Each callback calls getView() when the response arrives, not when the request is made, so the
 * view it reaches is whatever is attached at that moment.
 */
public class SYXiaoShouPersenter extends XDBasePresenter<ISYXiaoShouContract.View> implements ISYXiaoShouContract.Presenter {

    /**
     * One model instance is created with the presenter and used by every request method; the
     * presenter keeps no other fields, so separate requests share no state in this class.
     */
    private final SYXiaoShouModel mModel = new SYXiaoShouModel();

    /**
     * Shows a loading indicator with empty text, fetches the guide list for the shop and key, and
     * passes the entity to showGuideList unchanged.
     */
    @Override
    public void getGuideList( String shopId, String key ) {
        getView().showLoading( "" );
        mModel.getGuideList( shopId, key ).compose( RxThreadUtils.< SyGuideEntity >observableToMain() )
                .subscribe( new ApiCallback< SyGuideEntity >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        // Every callback in this class first registers its Disposable with the
                        // base presenter through addSubscription, so the base class holds a handle
                        // to each running request.
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( SyGuideEntity syGuideEntity ) {
                        getView().showGuideList( syGuideEntity );
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * Only batchNo is sent to the server. The callback captures tempList and isOrder and returns
     * them to showGoodsExchange next to the response, so the view gets back the list and mode it
     * asked with. This method neither shows nor hides the loading indicator.
     */
    @Override
    public void checkGoodsExchange(String batchNo, List<SyShowPriceListEntity.DataBean> tempList, boolean isOrder) {
        mModel.checkGoodsExchange(batchNo).compose( RxThreadUtils.< GoodsExchangeBean >observableToMain() )
                .subscribe( new ApiCallback< GoodsExchangeBean >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess(GoodsExchangeBean entity) {
                        // The view gets the same tempList reference the caller passed in, with no
                        // copy made here, so any change made to that list before the reply arrives
                        // is visible in the view.
                        getView().showGoodsExchange( entity,tempList,isOrder );
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {

                    }

                    @Override
                    public void onFinish() {

                    }
                } );
    }

    /**
     * Sends only the begin and end dates. isJiesuan is carried through the callback to
     * showSalesErrorList, so one server query can serve two view modes.
     */
    @Override
    public void getSalesListError(String beginDate, String endDate, boolean isJiesuan) {
        getView().showLoading( "" );
        mModel.getSalesListError(beginDate, endDate).compose( RxThreadUtils.<SalesErrorListBean>observableToMain() )
                .subscribe( new ApiCallback< SalesErrorListBean >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess(SalesErrorListBean entity) {
                        getView().showSalesErrorList( entity,isJiesuan );
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * Sends code, packageId and shopId. The int sl never goes to the server and is passed
     * unchanged to showGoodsPackageInfo, so a call with sl = 3 reaches the view with 3. No
     * showLoading is called here, although onFinish calls hideLoading.
     */
    @Override
    public void getPackageInfo(String code, String packageId, String shopId, int sl) {
        mModel.getPackageInfo(code, packageId, shopId).compose( RxThreadUtils.<GoodsPackageBean>observableToMain() )
                .subscribe( new ApiCallback< GoodsPackageBean >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess(GoodsPackageBean entity) {
                        getView().showGoodsPackageInfo( entity,sl );
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * Requests the storage data for shopId and kwId and returns it to showKuweiList with the
     * isDrawer flag, which is not sent to the server. Like getPackageInfo, it hides a loading
     * indicator it did not show.
     */
    @Override
    public void getSyKuwei(String shopId, String kwId, boolean isDrawer) {
        mModel.getSyKuwei(shopId,kwId).compose( RxThreadUtils.<SyKuweiBean>observableToMain() )
                .subscribe( new ApiCallback<SyKuweiBean>() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess(SyKuweiBean entity) {
                        getView().showKuweiList( entity,isDrawer );
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * shopId, num, vipPwd and mobile are sent for checking. couponCode is not sent and only labels
     * the result, since every outcome ends in a view.verify call carrying that code.
     */
    @Override
    public void verifyVipPwd(String shopId, String num, String vipPwd,String mobile,String couponCode) {
        getView().showLoading( "" );
        // The reply is a FormNullEntity, whose status and message decide the result in onSuccess,
        // so a reply that reaches onSuccess can still be a failed check.
        mModel.verifyVipPwd(shopId, num, vipPwd,mobile).compose( RxThreadUtils.< FormNullEntity >observableToMain() )
                .subscribe( new ApiCallback< FormNullEntity >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( FormNullEntity entity ) {
                        // Status 1 counts as verified and reaches the view with an empty message.
                        // Any other status, for example 0, goes to the else branch with the
                        // server's message as the reason.
                        if (entity.getStatus() == 1) {
                            getView().verify(couponCode,true,"");
                        } else {
                            getView().verify(couponCode,false,entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {
                        // A failed call is also reported through verify with success false and the
                        // callback's message, so the view handles server rejections and call
                        // failures through one method.
                        getView().verify(couponCode,false,msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * Loads coupons for the shop, mobile and batch, showing the loading indicator until onFinish.
     */
    @Override
    public void getCouponList(String defaultShop, String mobile, String batchNo) {
        getView().showLoading( "" );
        mModel.getCouponList(defaultShop, mobile, batchNo).compose( RxThreadUtils.<SYCouponEntity>observableToMain() )
                .subscribe( new ApiCallback< SYCouponEntity >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( SYCouponEntity entity ) {
                        getView().showCouponList( entity );
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {
                        // Failure is reported by passing null to the same showCouponList used for
                        // success, so that view method must accept null as the failure case.
                        getView().showCouponList( null );
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * Ten of the eleven arguments go to the model. couponInfoBean is held only by the callback and
     * comes back with num in showCouponInfo2, so the view can pair the reply with the coupon and
     * number it started from.
     */
    @Override
    public void getCzkInfo(String num, String defaultShop, String employeeId, String vip_no, String product_code,
                           String amount, String payType, String noticeCode,
                           String type, CouponInfoBean couponInfoBean, String couponCode) {
        getView().showLoading( "" );
        mModel.getCzkInfo(num, defaultShop, employeeId, vip_no, product_code, amount, payType,
                noticeCode, type, couponCode).compose( RxThreadUtils.<SYCouponInfoEntity>observableToMain() )
                .subscribe( new ApiCallback< SYCouponInfoEntity >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( SYCouponInfoEntity entity ) {
                        getView().showCouponInfo2( entity,num,couponInfoBean );
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {
                        // Unlike the null convention in getCouponList, a failure here goes to a
                        // separate view method, showCouponFail, with the message.
                        getView().showCouponFail(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * Requests one page of members. pageIndex and pageSize go to the model unchanged, with no
     * range check in this method.
     */
    @Override
    public void getVipList(int pageIndex, int pageSize, String shwId, String num) {
        getView().showLoading( "" );
        mModel.getVipList(pageIndex, pageSize, shwId, num).compose( RxThreadUtils.<SyVipListEntity>observableToMain() )
                .subscribe( new ApiCallback< SyVipListEntity >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( SyVipListEntity entity ) {
                        getView().showVipList( entity );
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {
                        // A null list tells showVipList the request failed, the same convention as
                        // getCouponList.
                        getView().showVipList( null );
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * Fetches price rows for a scanned or entered code. playSound is final because the callback
     * reads it. type is both sent to the server and passed back to the view with the entity.
     */
    @Override
    public void getGoodPriceList( String shwId, String code, String vip, String kwId, String type, final boolean playSound,
                                  String batchNo, String yWpihao, String zkCode ) {
        getView().showLoading( "" );
        mModel.getGoodPriceList( shwId, code, vip, kwId,type,batchNo,yWpihao,zkCode ).compose( RxThreadUtils.< SyShowPriceListEntity >observableToMain() )
                .subscribe( new ApiCallback< SyShowPriceListEntity >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( SyShowPriceListEntity entity ) {
                        getView().showGoodsPriceList( entity,playSound,type );
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {
                        // The failure path also receives playSound, so the sound setting of the
                        // original call reaches the view whether the lookup succeeds or fails.
                        getView().showErrorMessage( msg,playSound );
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }


    /**
     * Issues exactly the same model request, with the same nine arguments, as getGoodPriceList.
     * Only the success target, showGoodsPriceListVip, differs; failure handling is identical.
     */
    @Override
    public void getGoodPriceListVip(String shwId, String code, String vip, String kwId, String type, final boolean playSound, String batchNo, String yWpihao, String zkCode) {
        getView().showLoading( "" );
        mModel.getGoodPriceList( shwId, code, vip, kwId,type,batchNo,yWpihao,zkCode ).compose( RxThreadUtils.< SyShowPriceListEntity >observableToMain() )
                .subscribe( new ApiCallback< SyShowPriceListEntity >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( SyShowPriceListEntity entity ) {
                        getView().showGoodsPriceListVip( entity,playSound,type );
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {
                        getView().showErrorMessage( msg,playSound );
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * A short price lookup that fixes batchNo, yWpihao and zkCode to empty strings.
     */
    @Override
    public void getGoodPrice( String shwId, String code, String vip, String kwId, String type ) {
        getView().showLoading( "" );
        // For example, getGoodPrice("s","c","v","k","t") sends the same request as
        // getGoodPriceList("s","c","v","k","t", flag, "", "", ""), but the result goes to
        // showGoodsPrice.
        mModel.getGoodPriceList( shwId, code, vip, kwId,type,"","","" ).compose( RxThreadUtils.< SyShowPriceListEntity >observableToMain() )
                .subscribe( new ApiCallback< SyShowPriceListEntity >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( SyShowPriceListEntity entity ) {
                        getView().showGoodsPrice( entity);
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {
                        // Errors here go to showErrorToast with only the message, with no sound
                        // flag, unlike the two list variants above.
                        getView().showErrorToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * Loads the promotion goods for the shop and shows a loading indicator until onFinish.
     */
    @Override
    public void getGoodPromotion( String shwId ) {
        getView().showLoading( "" );
        mModel.getGoodPromotion( shwId ).compose( RxThreadUtils.< SyPromotionGoods >observableToMain() ).subscribe( new ApiCallback< SyPromotionGoods >() {
            @Override
            public void onSubscribe( Disposable d ) {
                addSubscription( d );
            }

            @Override
            public void onSuccess( SyPromotionGoods syPromotionGoods ) {
                getView().showPromotionGoods( syPromotionGoods );
            }

            @Override
            public void onFailure( int code, String msg, Object data ) {
                // This call has no sound parameter, so failures always reach showErrorMessage with
                // false.
                getView().showErrorMessage( msg,false );
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        } );
    }

    /**
     * Sends the current shop and member so the server can put the order on hold.
     */
    @Override
    public void pendingOrder(String shwId,String vip) {
        getView().showLoading( "" );
        mModel.pendingOrder(shwId,vip).compose( RxThreadUtils.< SyPendingOrderBackEntity >observableToMain() )
                .subscribe( new ApiCallback< SyPendingOrderBackEntity >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( SyPendingOrderBackEntity entity ) {
                        getView().showPendinOrderSuccess( entity);
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {
                        // Failure reuses showPendinOrderSuccess with null, so that callback must
                        // tell a null entity apart from a real reply.
                        getView().showPendinOrderSuccess( null );
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * Fetches held orders, narrowed by bno. No showLoading here, but onFinish still calls
     * hideLoading, and a failure again reaches the success method as null.
     */
    @Override
    public void getPendingOrder(String shwId,String vip,String bno) {
        mModel.getPendingOrder(shwId,vip,bno).compose( RxThreadUtils.< SyPendingOrderDateEntity >observableToMain() )
                .subscribe( new ApiCallback< SyPendingOrderDateEntity >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( SyPendingOrderDateEntity entity ) {
                        getView().showPendinOrderListSuccess( entity);
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {
                        getView().showPendinOrderListSuccess( null );
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * Looks up a member card. vip is sent and also passed back to showVip, so the view knows which
     * entered value produced the entity. Failures go to showVipErrorMessage.
     */
    @Override
    public void getQtsyVip( String shwId, final String vip ) {
        getView().showLoading( "" );
        mModel.getQtsyVip( shwId,vip ).compose( RxThreadUtils.< SYVipKardEntity >observableToMain() )
                .subscribe( new ApiCallback< SYVipKardEntity >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( SYVipKardEntity entity ) {
                        getView().showVip( entity,vip );
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {
                        getView().showVipErrorMessage( msg );
                    }

                    @Override
                    public void onFinish() {
                    }
                } );
    }

    /**
     * Loads member details. gkmc is both sent to the model and returned to showVipDetailList.
     * Failures share showVipErrorMessage with getQtsyVip, so the view cannot tell from that call
     * which lookup failed.
     */
    @Override
    public void getVipDetailList(String shwId, final String vip, final String gkmc) {
        mModel.getVipDetailList( shwId,vip,gkmc ).compose( RxThreadUtils.< SyVipDetailListEntity >observableToMain() )
                .subscribe( new ApiCallback< SyVipDetailListEntity >() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( SyVipDetailListEntity entity ) {
                        getView().showVipDetailList( entity,gkmc );
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {
                        getView().showVipErrorMessage( msg );
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * This method, readGoodsStock and readDjdGoodsStock all send the same six stock arguments to
     * mModel.readGoodsStock and differ only in which view method gets the reply and what context
     * goes with it.
     */
    @Override
    public void readGoodsStockGkw(String shwId, String code, String kuwei, String ven_code, String batch_no,
                                  String pack_spec, final int position, final String gkmc) {
        mModel.readGoodsStock( shwId,code,kuwei,ven_code,batch_no,pack_spec ).compose( RxThreadUtils.< ReadStockBean >observableToMain() )
                .subscribe( new ApiCallback<ReadStockBean>() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( ReadStockBean entity ) {
                        // position, kuwei and gkmc are returned with the stock reply. kuwei is
                        // both a request argument and returned context, so the view sees the
                        // storage location it asked about.
                        getView().showGoodsKCSLGkw( entity,position,kuwei,gkmc);
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * Reads stock for one item and returns it with the caller's data list, the same reference
     * passed in, to showGoodsKCSL.
     */
    @Override
    public void readGoodsStock( String shwId, String code, String kuwei, String ven_code, String batch_no, String pack_spec,
                                final List<SyShowPriceListEntity.DataBean> data) {
        mModel.readGoodsStock( shwId,code,kuwei,ven_code,batch_no,pack_spec ).compose( RxThreadUtils.< ReadStockBean >observableToMain() )
                .subscribe( new ApiCallback<ReadStockBean>() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( ReadStockBean entity ) {
                        getView().showGoodsKCSL( entity,data);
                    }

                    // In this method the parameter named data hides the captured list, so inside
                    // onFailure the name data means the callback's Object, not the price list.
                    @Override
                    public void onFailure( int code, String msg, Object data ) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * Carries both the whole list and one chosen DataBean back to showDjdGoodsKCSL, so the view
     * gets the stock reply together with the row it was requested for.
     */
    @Override
    public void readDjdGoodsStock(String shwId, String code, String kuwei, String ven_code, String batch_no, String pack_spec, final List<SyShowPriceListEntity.DataBean> dataList, final SyShowPriceListEntity.DataBean dataDB) {
        mModel.readGoodsStock( shwId,code,kuwei,ven_code,batch_no,pack_spec ).compose( RxThreadUtils.< ReadStockBean >observableToMain() )
                .subscribe( new ApiCallback<ReadStockBean>() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( ReadStockBean entity ) {
                        getView().showDjdGoodsKCSL( entity,dataList,dataDB);
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * Five values go to the server. The coupon string is also returned to showCouponInfo so the
     * view can match the reply to the code it entered.
     */
    @Override
    public void getCouponInfo(String coupon,String shwId,String vip_no,String prodCode,String pihao) {
        mModel.getCouponInfo(coupon,shwId,vip_no,prodCode,pihao).compose( RxThreadUtils.< CouponInfoBean >observableToMain() )
                .subscribe( new ApiCallback<CouponInfoBean>() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( CouponInfoBean entity ) {
                        getView().showCouponInfo(entity,coupon);
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                } );
    }

    /**
     * Loads deposits for the member and product. This method calls neither showLoading nor
     * hideLoading, and a successful reply goes straight to showDepositList.
     */
    @Override
    public void getDepositList(String shwId,String vip_no,String prodCode,String vendor_code,String batch_no) {
        mModel.getDepositList(shwId,vip_no,prodCode,vendor_code,batch_no).compose( RxThreadUtils.< DepositListBean >observableToMain() )
                .subscribe( new ApiCallback<DepositListBean>() {
                    @Override
                    public void onSubscribe( Disposable d ) {
                        addSubscription( d );
                    }

                    @Override
                    public void onSuccess( DepositListBean entity ) {
                        getView().showDepositList(entity);
                    }

                    @Override
                    public void onFailure( int code, String msg, Object data ) {

                    }

                    @Override
                    public void onFinish() {

                    }
                } );
    }
}
