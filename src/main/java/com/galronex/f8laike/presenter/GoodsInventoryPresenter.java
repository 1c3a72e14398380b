/*
 * Drives the goods-inventory screen: each public method asks GoodsInventoryModel for data, passes
 * the stream through RxThreadUtils.observableToMain(), and hands the result to the attached view
 * through ApiCallback hooks. It serves four requests: a paged stock-count list, image deletion,
 * goods attributes and a per-warehouse inventory count. The stock list and the attribute lookup
 * share the one isGetListing flag, so only one of those two can be in flight at a time, while the
 * other two methods run unguarded. Each subscription's Disposable is handed to addSubscription as
 * soon as it arrives.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IGoodsCenterInventoryContract;
import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsCenterGoodsXCEntity;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.model.GoodsInventoryModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GoodsInventoryPresenter extends XDBasePresenter<IGoodsCenterInventoryContract.View> implements IGoodsCenterInventoryContract.Presenter {
    /**
     * Created once in the constructor and reused for every request this presenter issues.
     */
    private final GoodsInventoryModel mModel;
    /**
     * Set when a stock-list or attribute request starts and cleared in that request's onFailure or
     * onFinish. While it is true, both of those methods return at once, so a repeated tap or
     * refresh is dropped rather than queued.
     */
    private boolean isGetListing = false;

    public GoodsInventoryPresenter() {
        mModel = new GoodsInventoryModel();
    }


    @Override
    public void getGoodsCenterGoodsStockCount(String startdate, String enddate, String keyword, int pageNumber, int pageSize, String sortField, String sortOrder, String warehouseName, String category) {
        // A call made while a request is running is dropped whole: no loading indicator, no view
        // callback, and its arguments (for example a new page number) are not remembered.
        if (isGetListing) {
            return;
        }
        // Raised before the request is built, so a second call arriving before any callback fires
        // is already rejected.
        isGetListing = true;

        getView().showLoading("");
        mModel.getGoodsCenterGoodsStockCount( startdate,  enddate,  keyword,  pageNumber,  pageSize,  sortField,  sortOrder,  warehouseName,  category)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodsCenterGoodsXCEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(GoodsCenterGoodsXCEntity goodsXCEntity) {
                        // A null body is treated as no data and reported as error type 1001
                        // instead of being passed to showGoodsStock.
                        if (goodsXCEntity!=null){
                            getView().showGoodsStock(goodsXCEntity);
                        }else {
                            getView().showErrorType(1001);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage, Object errorBody) {
                        isGetListing = false;// 关键点
                        if (errorCode==1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(errorCode);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Clearing the flag here as well as in onFailure means the guard reopens
                        // on whichever of the two end hooks runs.
                        isGetListing = false;// 关键点
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void deleteImg(GoodsInfoEntity.EntitiesDTO.ImagesDTO bean, int position) {
        getView().showLoading("");
        // Not guarded by isGetListing, so deletions can overlap each other and a running list
        // request.
        mModel.deleteImg(bean)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<GoodsInfoEntity.EntitiesDTO.ImagesDTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> screenListBeans) {
                        // position is the caller's own argument, captured by the callback and
                        // passed back unchanged alongside the returned image list.
                        getView().deleteSuccess(screenListBeans,position);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage, Object errorBody) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getGoodsAttr(String id) {
        // Shares the stock-list flag: while a stock-count request is running this attribute lookup
        // is dropped, and the reverse also holds.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.getGoodsAttr(  id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodsAttrEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(GoodsAttrEntity goodsCenterGoodsAttrEntity) {
                        // The response is forwarded as-is, with no null or empty check.
                        getView().showGoodsAttr(goodsCenterGoodsAttrEntity);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage, Object errorBody) {
                        isGetListing = false;// 关键点

                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;// 关键点
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getGoodsKcsl(String wareHouse, String goodsId) {
        // Runs unguarded and without showLoading; the result goes straight to showGoodsKcsl.
        mModel.getInventoryCount( wareHouse,  goodsId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<InventoryCountEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(InventoryCountEntity screenListBeans) {
                        getView().showGoodsKcsl(screenListBeans);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage, Object errorBody) {

                    }

                    @Override
                    public void onFinish() {

                        getView().hideLoading();
                    }
                });
    }

}
