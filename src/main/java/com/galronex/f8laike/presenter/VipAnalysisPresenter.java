/*
 * Serves the VIP analysis screens by forwarding each method's arguments to a single
 * VipAnalysisModel and pushing the result into a matching show method of
 * IVipAnalysisContract.View. Every request composes RxThreadUtils.observableToMain and subscribes
 * an ApiCallback that registers its Disposable through addSubscription. Four loaders share
 * identical failure and finish handling: getVipComsumerList, getTicketArchivesList,
 * getVipStoreList and getVipList report the code, mark the refresh as failed, then hide loading
 * and end the refresh. getSflsList reports errors the same way but only ends the refresh.
 * gethyxxList and getXfjgList pass only successful results to the view, and getXfjgList alone
 * shows loading itself.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IVipAnalysisContract;
import com.galronex.f8laike.entity.TicketArchivesEntity;
import com.galronex.f8laike.entity.VIPJieGouEntity;
import com.galronex.f8laike.entity.VipAnalysisEntity;
import com.galronex.f8laike.entity.VipComsumerEntity;
import com.galronex.f8laike.entity.VipInfoEntity;
import com.galronex.f8laike.entity.VipStoreEntity;
import com.galronex.f8laike.entity.XiaoFeiLiuShuiEntity;
import com.galronex.f8laike.model.VipAnalysisModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class VipAnalysisPresenter extends XDBasePresenter<IVipAnalysisContract.View> implements IVipAnalysisContract.Presenter {

    /**
     * Created once in the constructor; every method obtains its observable from this one instance.
     */
    private final VipAnalysisModel mModel;

    public VipAnalysisPresenter() {
        mModel = new VipAnalysisModel();
    }

    /**
     * All six arguments pass to the model unchanged and are not checked here.
     * getTicketArchivesList and getVipList take the same six, and getXfjgList takes the same shape
     * with storeType first.
     */
    @Override
    public void getVipComsumerList(String orderBy, String targetDate, String pullDirection, int flag, int locationType, String location) {
        mModel.getVipComsumerList(orderBy, targetDate, pullDirection, flag, locationType, location)
                .compose(RxThreadUtils.<VipComsumerEntity>observableToMain())
                .subscribe(new ApiCallback<VipComsumerEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(VipComsumerEntity vipComsumerEntity) {
                        getView().showVipComsumerList(vipComsumerEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {
                        // The code is forwarded unchanged on both branches, so 1002 is shown like
                        // any other code; refreshDataError then lets the view leave its refresh
                        // state.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // This method never calls showLoading, but onFinish still hides loading
                        // and ends the refresh, so a loading indicator or refresh started by the
                        // view is cleared here.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Same pipeline and handling as getVipComsumerList; the TicketArchivesEntity result goes to
     * showTicketArchivesList.
     */
    @Override
    public void getTicketArchivesList(String orderBy, String targetDate, String pullDirection, int flag, int locationType, String location) {
        mModel.getTicketArchivesList(orderBy, targetDate, pullDirection, flag, locationType, location)
                .compose(RxThreadUtils.<TicketArchivesEntity>observableToMain())
                .subscribe(new ApiCallback<TicketArchivesEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(TicketArchivesEntity ticketArchivesEntity) {
                        getView().showTicketArchivesList(ticketArchivesEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {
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
     * Date range, store code, paging and sort field go straight to the model. pageIndex and
     * pageSize are not validated, so zero or negative values reach the model as given.
     */
    @Override
    public void getVipStoreList(String beginDate, String endDate, String storeCode, int pageIndex, int pageSize, String sortFieldName) {
        mModel.getVipStoreList(beginDate, endDate, storeCode, pageIndex, pageSize, sortFieldName)
                .compose(RxThreadUtils.<VipStoreEntity>observableToMain())
                .subscribe(new ApiCallback<VipStoreEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(VipStoreEntity vipStoreEntity) {
                        getView().showVipStoreList(vipStoreEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {
                        // Same failure handling as the other list loaders here: the code is
                        // reported unchanged, then the refresh is marked as failed.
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
     * Same argument shape as getVipStoreList, but the page argument is targetPage. Errors are
     * reported as in the other loaders, while onFinish only ends the refresh and does not call
     * hideLoading.
     */
    @Override
    public void getSflsList(String beginDate, String endDate, String storeCode, int targetPage, int pageSize, String sortFieldName) {
        mModel.getSflsList(beginDate, endDate, storeCode, targetPage, pageSize, sortFieldName)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<XiaoFeiLiuShuiEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(XiaoFeiLiuShuiEntity xiaoFeiLiuShuiEntity) {
                        getView().showXFLSList(xiaoFeiLiuShuiEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Takes the same arguments as getSflsList; only a successful VipInfoEntity reaches the view,
     * through showhyxxList, and neither refresh nor loading state is touched.
     */
    @Override
    public void gethyxxList(String beginDate, String endDate, String storeCode, int targetPage, int pageSize, String sortFieldName) {
        mModel.gethyxxList(beginDate, endDate, storeCode, targetPage, pageSize, sortFieldName)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<VipInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(VipInfoEntity vipInfoEntity) {
                        getView().showhyxxList(vipInfoEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * The only method in this class that calls showLoading itself, before the request starts;
     * onFinish clears it. The result is a plain List of VIPJieGouEntity rather than a wrapper
     * entity and is handed to showXfjgList as is.
     */
    @Override
    public void getXfjgList(String storeType, String targetDate, String pullDirection, int flag, int locationType, String location) {
        getView().showLoading("");
        mModel.getXfjgList(storeType, targetDate, pullDirection, flag, locationType, location)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<VIPJieGouEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<VIPJieGouEntity> vipJieGouEntities) {
                        getView().showXfjgList(vipJieGouEntities);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Same pipeline and handling as getVipComsumerList; the VipAnalysisEntity result goes to
     * showVipList.
     */
    @Override
    public void getVipList(String orderBy, String targetDate, String pullDirection, int flag, int locationType, String location) {
        mModel.getVipList(orderBy, targetDate, pullDirection, flag, locationType, location)
                .compose(RxThreadUtils.<VipAnalysisEntity>observableToMain())
                .subscribe(new ApiCallback<VipAnalysisEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(VipAnalysisEntity vipAnalysisEntity) {
                        getView().showVipList(vipAnalysisEntity);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object response) {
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
}
