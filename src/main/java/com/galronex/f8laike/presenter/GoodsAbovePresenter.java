/*
 * Fetches a page of goods info and the display names for a category, and deletes a goods image.
 * Each request goes through GoodsAboveModel, is composed with RxThreadUtils.observableToMain() and
 * is subscribed with an ApiCallback that reports to getView(). No in-flight guard exists here, so
 * repeated calls each send their own request. Of the three requests, only showGoodsInfoList
 * reports failures to the view; the other two have empty onFailure handlers.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IGoodsAboveContract;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.model.GoodsAboveModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GoodsAbovePresenter extends XDBasePresenter<IGoodsAboveContract.View> implements IGoodsAboveContract.Presenter {
    private final GoodsAboveModel mModel;

    public GoodsAbovePresenter() {
        mModel = new GoodsAboveModel();
    }

    /**
     * Does not call showLoading itself but still calls hideLoading and refreshDataFinish in
     * onFinish; failure codes go unchanged to showErrorType, then refreshDataError.
     */
    @Override
    public void showGoodsInfoList(String keyword, String categoryId, String brandId, int page, int pageSize, String sort, String order) {
        mModel.showGoodsInfoList(keyword, categoryId, brandId, page, pageSize, sort, order)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodsInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(GoodsInfoEntity entity) {
                        getView().showGoodsInfoList(entity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object date) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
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
     * Results go straight to showDispalyNames; onFailure and onFinish are empty, so a failed
     * lookup makes no view call.
     */
    @Override
    public void getdisplayNames(String categoryId) {
        mModel.getDisplayNames(categoryId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> result) {
                        getView().showDispalyNames(result);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object date) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * position and outpition are not sent to the model; the callback captures them and returns
     * them with the server's image list to deleteSuccess.
     */
    @Override
    public void deleteImg(GoodsInfoEntity.EntitiesDTO.ImagesDTO data, int position, int outpition) {
        getView().showLoading("");
        mModel.deleteImg(data)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<GoodsInfoEntity.EntitiesDTO.ImagesDTO>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> imagesDTOS) {
                        getView().deleteSuccess(imagesDTOS,position,outpition);
                    }

                    // onFailure does nothing here; the only other view call is hideLoading in
                    // onFinish.
                    @Override
                    public void onFailure(int code, String msg, Object date) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
