/*
 * Presenter for a goods picker. It loads a filtered, paged goods list, the detail rows for one
 * selected item, and attribute lists, all through one SYAddGoodsModel. Each request is composed
 * with RxThreadUtils.observableToMain() and subscribed with an ApiCallback that reports to the
 * view. The view keeps a network counter: addNetCount before a counted request and deleteNetCount
 * in that request's onFinish, used for first-page list loads and for every attribute load. List
 * and detail loads both end in refreshDataFinish, and on failure call showErrorType and then
 * refreshDataError.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ISYAddGoodsContract;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.model.SYAddGoodsModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class SYAddGoodsListPersenter  extends XDBasePresenter<ISYAddGoodsContract.View> implements ISYAddGoodsContract.Presenter{

    /**
     * The model shared by all three request methods.
     */
    private final SYAddGoodsModel mModel = new SYAddGoodsModel();

    /**
     * Every filter argument is passed to the model in the order it arrives, so the model's
     * parameter order must match this one.
     */
    @Override
    public void getGoodsList(int pageIndex, int pageSize, String tableid, String eduid, String gg1dm, String orderby, String ordertu, String storeid, String pricebeg, String priceend, String profitbeg, String profitend, String isdiscount, String vipdiscount, String vipjifen, String kwid, int cxgtid, String tcfans, String tcid, String packstore) {
        // Only the first page counts as a pending load; later pages (pageIndex 2, 3 and so on)
        // leave the counter alone. The decrement in onFinish uses the same test, so changing one
        // condition without the other would leave the count unbalanced.
        if (pageIndex == 1 ) {
            getView().addNetCount();
        }
        mModel.getGoodsList(pageIndex, pageSize,tableid,eduid,gg1dm,orderby,ordertu,storeid,pricebeg,priceend,profitbeg,
                profitend,isdiscount,vipdiscount,vipjifen,kwid,cxgtid,tcfans,tcid,packstore)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsListEntity refreshEvent) {
                        getView().showGoodsList(refreshEvent);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Both branches pass the code through, so showErrorType receives the
                        // failure code itself.
                        if (code ==1002) {
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        if (pageIndex == 1 ) {
                            getView().deleteNetCount();
                        }
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * kwmc and selectBean are not sent to the model. The callback holds them, along with isfirst,
     * gg1dm and kwdm, and hands them to showGoodsDetailList with the result so the view can tie it
     * to the selected item.
     */
    @Override
    public void getGoodsDetailList(int pageIndex, int pageSize, String tableid, String eduid, String orderby, String ordertu, SyGoodsListEntity.DataDTO selectBean, String storeid, String pricebeg, String priceend, String profitbeg, String profitend, String isdiscount, String vipdiscount, String isfirst, String gg1dm, String kwdm, String kwmc, String vipjifen, String customerid) {
        getView().showLoading("");
        mModel.getGoodsDetailList(pageIndex, pageSize,tableid,eduid,orderby,ordertu,storeid,pricebeg,priceend,
                profitbeg, profitend,isdiscount,vipdiscount,isfirst,gg1dm,kwdm,vipjifen,customerid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity refreshEvent) {
                        getView().showGoodsDetailList(refreshEvent,selectBean,isfirst,gg1dm,kwdm,kwmc);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        if (code ==1002) {
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * type is not sent to the model; it only travels to showAttrList so the view knows which
     * request a result answers. Every call is counted, and deleteNetCount in onFinish balances it.
     */
    @Override
    public void getAttrList(int type,String tableId,String gg1dm) {
        getView().addNetCount();
        mModel.getAttrList(tableId,gg1dm)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsAttrEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyGoodsAttrEntity refreshEvent) {
                        getView().showAttrList(type,refreshEvent,tableId);
                    }

                    // Failures make no view call; the counter is still handled only in onFinish.
                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().deleteNetCount();
                    }
                });
    }
}
