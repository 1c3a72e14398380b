/*
 * Loads inventory data for one goods item (colours, sizes, price info, stock lists, location lists
 * and display names) from InventorySYModel and routes each result to a matching
 * IInventorySYContract.View method. Every public method follows the same chain: it takes an
 * observable from the shared mModel, composes it with RxThreadUtils.observableToMain, and
 * subscribes an ApiCallback whose onSubscribe passes the Disposable to the base presenter's
 * addSubscription. No result is kept in this class; each response goes straight to getView() when
 * it arrives. Only getInventoryZbkc and getInventoryGoods open a loading indicator themselves.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IInventorySYContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.entity.bean.InventoryGoodsBean;
import com.galronex.f8laike.entity.bean.InventoryJginfoBean;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryPriceInfoBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbkcBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.model.InventorySYModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 库存 Presenter
 */
public class InventorySYPresenter extends XDBasePresenter<IInventorySYContract.View> implements IInventorySYContract.Presenter {
    /**
     * Single model instance created with the presenter and used by every request method; this
     * class keeps no other state, so requests from different methods can be in flight at the same
     * time and finish in any order.
     */
    private final InventorySYModel mModel = new InventorySYModel();

    /**
     * 颜色尺码
     *
     * @param goodsId
     * @param mColorsBean
     */
    @Override
    public void getGoodsSizes(String goodsId, GoodsColorsBean mColorsBean) {
        // Sizes are requested by goodsId only; mColorsBean is not sent to the model but captured
        // by the callback and handed back to showGoodsSizes untouched, next to the fetched
        // GoodsColorsBean.
        mModel.getGoodsSizes(goodsId)
                .compose(RxThreadUtils.<GoodsColorsBean>observableToMain())
                .subscribe(new ApiCallback<GoodsColorsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each callback in this class hands its Disposable to addSubscription as
                        // soon as it subscribes, before any result arrives; this is the only place
                        // the request's handle is passed on.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(GoodsColorsBean goodsColorsBean) {
                        getView().showGoodsSizes(goodsColorsBean, mColorsBean);
                    }

                    // A failed size request makes no view call, and neither does onFinish.
                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 公用过滤接口
     */
    @Override
    public void getCommonFilter(String target, int id, int type, String filter, boolean isMerchant) {
        // All five arguments, including the isMerchant flag, go to the model unchanged; this
        // method opens no loading indicator itself but closes one both on failure and in onFinish.
        mModel.getCommonFilter(target, id, type, filter, isMerchant)
                .compose(RxThreadUtils.<CommonFilterEntity>observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity response) {
                        getView().getCommonFilterSuccess(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Both branches pass the failure code on as it came, e.g. code 1002 gives
                        // showErrorType(1002) and code 500 gives showErrorType(500).
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        // After the error type, the view is told the refresh failed and loading is
                        // hidden right here, so the failure path closes the indicator without
                        // relying on onFinish.
                        getView().refreshDataError();
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        // onFinish hides loading and ends the refresh state, the counterpart of
                        // refreshDataError on the failure path.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getGoodsColors(String goodsId) {
        // Colours come back as the same GoodsColorsBean type used for sizes, but go to
        // showGoodsColors alone, with no extra value carried through.
        mModel.getGoodsColors(goodsId)
                .compose(RxThreadUtils.<GoodsColorsBean>observableToMain())
                .subscribe(new ApiCallback<GoodsColorsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(GoodsColorsBean response) {
                        getView().showGoodsColors(response);
                    }

                    // Failures and finish are not reported to the view for colour requests.
                    @Override
                    public void onFailure(int code, String msg, Object data) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void getGoodsJginfo(String goodsId) {
        // Jginfo is fetched by goodsId alone and passed straight to showGoodsJginfo; its failure
        // and finish handlers make no view call.
        mModel.getGoodsJginfo(goodsId)
                .compose(RxThreadUtils.<InventoryJginfoBean>observableToMain())
                .subscribe(new ApiCallback<InventoryJginfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(InventoryJginfoBean response) {
                        getView().showGoodsJginfo(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getInventoryZbkc(String goodsId, String colorsId, String sizeId, String keyword) {
        // Loading is shown before the request is built and only onFinish hides it; onFailure here
        // makes no view call.
        getView().showLoading("");
        // All four filters, keyword included, go to the model as given; null or empty values are
        // not checked in this class.
        mModel.getInventoryZbkc(goodsId, colorsId, sizeId, keyword)
                .compose(RxThreadUtils.<InventoryZbkcBean>observableToMain())
                .subscribe(new ApiCallback<InventoryZbkcBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(InventoryZbkcBean response) {
                        getView().showZbkc(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getInventoryGoods(String goodsId, String colorsId, String sizeId, String keyword, String showUnit, String goods_attr_ext) {
        // Same steps as getInventoryZbkc with showUnit and goods_attr_ext added, but here
        // onFailure also hides loading itself.
        getView().showLoading("");
        mModel.getInventoryGoods(goodsId, colorsId, sizeId, keyword, showUnit, goods_attr_ext)
                .compose(RxThreadUtils.<InventoryGoodsBean>observableToMain())
                .subscribe(new ApiCallback<InventoryGoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(InventoryGoodsBean response) {
                        getView().showInventoryGoods(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Hiding loading on failure as well as in onFinish closes the indicator
                        // even if only the failure callback runs.
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getGoodsPriceInfo(String type, String id, String colorsId, String sizeId, String supplierId, boolean isEnd) {
        // isEnd is not sent to the model; it stays in the callback and reaches showGoodsPriceInfo
        // together with the response, so the view gets the flag exactly as it was passed when the
        // call was made.
        mModel.getGoodsPriceInfo(type, id, colorsId, sizeId, supplierId)
                .compose(RxThreadUtils.<InventoryPriceInfoBean>observableToMain())
                .subscribe(new ApiCallback<InventoryPriceInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(InventoryPriceInfoBean response) {
                        getView().showGoodsPriceInfo(response, isEnd);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getSyKuwei(String type, String id) {
        // onFinish calls hideLoading although this method never calls showLoading, so it closes
        // any indicator that was opened before the call.
        mModel.getSyKuwei(type, id)
                .compose(RxThreadUtils.<SyKuweiBean>observableToMain())
                .subscribe(new ApiCallback<SyKuweiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyKuweiBean response) {
                        getView().showKuweiList(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });

    }

    @Override
    public void getZbckList(String type, String id, String keyword) {
        // The list is filtered by type, id and keyword; the result goes to showZbckList and
        // failures make no view call.
        mModel.getZbckList(type, id, keyword)
                .compose(RxThreadUtils.<InventoryZbckListBean>observableToMain())
                .subscribe(new ApiCallback<InventoryZbckListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(InventoryZbckListBean response) {
                        getView().showZbckList(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getLdckList(String id, String keyword) {
        // Unlike getZbckList this request takes no type argument, only id and keyword; the result
        // goes to showLdckList.
        mModel.getLdckList(id, keyword)
                .compose(RxThreadUtils.<InventoryLdckListBean>observableToMain())
                .subscribe(new ApiCallback<InventoryLdckListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(InventoryLdckListBean response) {
                        getView().showLdckList(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getDisplayNames(String group) {
        // The model emits a List<DisplayNameEntity> for the given group, so the transformer and
        // callback are typed with the list, and the list reaches showDisplayNames as returned.
        mModel.getDisplayNames(group)
                .compose(RxThreadUtils.<List<DisplayNameEntity>>observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> response) {
                        getView().showDisplayNames(response);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
