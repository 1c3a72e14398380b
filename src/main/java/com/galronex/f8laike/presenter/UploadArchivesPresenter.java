/*
 * Backs a goods archive screen. It loads goods details, adds and updates goods from a prepared
 * string, fetches size groups, display names, query conditions and common filters, pages the goods
 * list, and deletes an image. Each method calls UploadArchivesModel, composes the stream with
 * RxThreadUtils.observableToMain, registers the Disposable through addSubscription, and reports to
 * the IUploadArchivesContract view. Every failure handler except deleteImg's passes both code and
 * message to showErrorType. The list and filter calls also signal refreshDataError and
 * refreshDataFinish. Every callback goes through getView(), so a view must be attached while
 * requests are outstanding.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IUploadArchivesContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.archives.SizeGroupEntity;
import com.galronex.f8laike.entity.archives.UploadArchivesEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.UploadArchivesModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UploadArchivesPresenter extends XDBasePresenter<IUploadArchivesContract.View> implements IUploadArchivesContract.Presenter {
    /**
     * The single model shared by all requests; it is final and created with the presenter.
     */
    private final UploadArchivesModel mModel = new UploadArchivesModel();

    @Override
    public void getGoodsDetails(String id) {
        // Loading is shown before the detail request. Both onFailure and onFinish hide it, so the
        // indicator clears on failure even before onFinish runs.
        getView().showLoading("");

        mModel.getGoodsDetails(id).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<UploadArchivesEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(UploadArchivesEntity data) {

                            // The loaded entity is handed over unchanged; no field of it is
                            // checked here.
                            getView().showGoodDetails(data);

                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {
                        if (code == 1002) {
                            getView().showErrorType(1002,msg);
                        }else {
                            getView().showErrorType(code,msg);
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void addGoods(String param) {
        getView().showLoading("");
        // param is a preformatted string passed straight to the model. Success is decided by the
        // FormNullEntity status, not just by reaching onSuccess.
        mModel.addGoods(param).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity data) {
                        // A result delivered to onSuccess can still be a rejection. Status 1 shows
                        // the fixed success text. Any other status, for example 0, shows the
                        // message carried in the entity through showError.
                        if (data.getStatus() == 1) {
                            getView().showSuccess("添加成功");
                        }else {
                            getView().showError(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {
                        if (code == 1002) {
                            getView().showErrorType(1002,msg);
                        }else {
                            getView().showErrorType(code,msg);
                        }
                        // On failure the view gets the code and message through showErrorType. The
                        // spinner is then hidden, and the same message is shown again through
                        // showError.
                        getView().hideLoading();
                        getView().showError(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void updateGoods(String param) {
        getView().showLoading("");

        // Follows the same flow as addGoods; only the model call and the success text differ.
        mModel.updateGoods(param)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity data) {
                        // Status 1 means the update was accepted. Any other value is a rejection
                        // whose message is forwarded to showError.
                        if (data.getStatus() == 1) {
                            getView().showSuccess("更新成功");
                        }else {
                            getView().showError(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {
                        if (code == 1002) {
                            getView().showErrorType(1002,msg);
                        }else {
                            getView().showErrorType(code,msg);
                        }
                        getView().hideLoading();
                        getView().showError(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getSizeGroup() {
        // Loads size groups without showing a loading indicator. onFinish is empty, so nothing is
        // hidden or refreshed afterwards.
        mModel.getSizeGroup()
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<SizeGroupEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(List<SizeGroupEntity> data) {
                        // The list is passed to showSizeGroup as received; an empty list is
                        // forwarded the same way.
                        getView().showSizeGroup(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {
                        if (code == 1002) {
                            getView().showErrorType(1002,msg);
                        }else {
                            getView().showErrorType(code,msg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getDisplayNames(String name) {
        // Looks up display names matching the given name text. No loading indicator is shown or
        // hidden, and failures only reach showErrorType.
        mModel.getDisplayNames(name).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> data) {
                        getView().showDisplayNames(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {
                        if (code == 1002) {
                            getView().showErrorType(1002,msg);
                        }else {
                            getView().showErrorType(code,msg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //===============================筛选
    @Override
    public void getQueryCondition(String userId) {
        // Fetches the filter conditions for userId and sends them to showQueryCondition.
        // hideLoading runs on failure and in onFinish, although this method itself never calls
        // showLoading.
        mModel.getQueryCondition(userId).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<QueryConditionEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(QueryConditionEntity data) {
                        getView().showQueryCondition(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {
                        if (code == 1002) {
                            getView().showErrorType(1002,msg);
                        }else {
                            getView().showErrorType(code,msg);
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getCommonFilter(String param, int e, int e1, String sort, boolean asc, boolean isDefault) {
        // isDefault selects a silent load. With isDefault=true, no showLoading or hideLoading
        // happens and the result goes to showCommonFilterDefault. With isDefault=false, the
        // spinner is shown and hidden and the result goes to showCommonFilterSuccess.
        if (!isDefault) {
            getView().showLoading("");
        }
        // isDefault is not sent to the model; it only steers which view methods run. The anonymous
        // callback can read it because the parameter is effectively final.
        mModel.getCommonFilter(param,e,e1,sort,asc)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity data) {
                        if (isDefault) {
                            getView().showCommonFilterDefault(data);
                        }else {
                            getView().showCommonFilterSuccess(data);
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {
                        if (code == 1002) {
                            getView().showErrorType(1002,msg);
                        }else {
                            getView().showErrorType(code,msg);
                        }
                        if (!isDefault) {
                            getView().hideLoading();
                        }
                        // refreshDataError fires in both modes, so a failed default load also
                        // reports the refresh as failed.
                        getView().refreshDataError();

                    }

                    @Override
                    public void onFinish() {
                        // This guard mirrors the one before the request, so a silent load never
                        // hides a spinner. The refreshDataFinish call that follows runs in both
                        // modes.
                        if (!isDefault) {
                            getView().hideLoading();

                        }
                        //刷新
                        getView().refreshDataFinish();

                    }
                });
    }
    //===============================筛选

    @Override
    public void showGoodsInfoList(String categoryId, String shopId, String goodsName, int curPage, int pageSize, String sort, String sortFields) {
        // Pages the goods list by category, shop and name, using curPage, pageSize, sort and
        // sortFields. Failures reach showErrorType and refreshDataError. onFinish calls
        // hideLoading and refreshDataFinish, although no showLoading is issued here.
        mModel.showGoodsInfoList(categoryId, shopId, goodsName, curPage, pageSize, sort, sortFields)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<GoodsInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(GoodsInfoEntity data) {
                        getView().showGoodsInfoList(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {
                        if (code == 1002) {
                            getView().showErrorType(1002,msg);
                        }else {
                            getView().showErrorType(code,msg);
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

    @Override
    public void deleteImg(GoodsInfoEntity.EntitiesDTO.ImagesDTO param) {
        getView().showLoading("");

        // The image DTO itself is sent. On success, the view receives the image list produced by
        // the model rather than a bare confirmation.
        mModel.deleteImg(param)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<GoodsInfoEntity.EntitiesDTO.ImagesDTO>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> data) {
                        getView().deleteSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object body) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();

                    }
                });
    }
}
