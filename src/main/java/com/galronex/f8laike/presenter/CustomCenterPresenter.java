/*
 * Presents four paged customer queries to an ICustomCenterContract.View: a main list filtered by a
 * start/end date range, and three detail lists keyed by gsdm and searldate. Each method passes its
 * arguments straight to a CustomCenterModel, applies RxThreadUtils.observableToMain and subscribes
 * an ApiCallback. On success the typed result goes to one show method, and on failure the view
 * gets the status and refreshDataError. onFinish hides the loading indicator and calls
 * refreshDataFinish. getFaHuoHuiZong and getCaiWuDuiZhangList show the indicator themselves before
 * subscribing, while getList and getMingXiList only hide it.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ICustomCenterContract;
import com.galronex.f8laike.entity.CustomCenterBean;
import com.galronex.f8laike.entity.CustomDetailCaiWuDuiZhangEntity;
import com.galronex.f8laike.entity.CustomDetailFaHuoHuiZong;
import com.galronex.f8laike.entity.CustomDetailFaHuoMingXi;
import com.galronex.f8laike.model.CustomCenterModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * @ClassName: CustomCenterPresenter
 */
public class CustomCenterPresenter extends XDBasePresenter<ICustomCenterContract.View> implements ICustomCenterContract.Presenter {

    /**
     * Created once in the constructor and used by every query; being final, the model instance
     * does not change for this presenter.
     */
    private final CustomCenterModel mModel;

    public CustomCenterPresenter() {
        this.mModel = new CustomCenterModel();
    }

    @Override
    public void getList(String userid, String startdate, String enddate, int start_index, int page_size, String likeStr, String jyjg) {
        // likeStr and jyjg are forwarded as given alongside the date range and paging values; the
        // presenter builds no query of its own.
        mModel.getList(userid, startdate, enddate, start_index, page_size, likeStr, jyjg)
                .compose(RxThreadUtils.<CustomCenterBean>observableToMain())
                .subscribe(new ApiCallback<CustomCenterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the Disposable to the base class's addSubscription when the
                        // request subscribes, which in RxJava happens before any result is
                        // delivered.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomCenterBean data) {
                        getView().showList(data);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object entityDto) {
                        // The 1002 branch and the general branch pass the same code, so
                        // showErrorType receives the raw status either way.
                        if (status == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(status);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Here refreshDataFinish runs before hideLoading, while the other three
                        // queries in this presenter hide the indicator first.
                        getView().refreshDataFinish();
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getFaHuoHuiZong(String user_id, String gsdm, String searldate, int start_index, int page_size, String likeStr, String jyjg) {
        // The indicator is raised with an empty message before the model call, so it covers the
        // whole request.
        getView().showLoading("");
        mModel.getFaHuoHuiZong(user_id, gsdm, searldate, start_index, page_size, likeStr, jyjg)
                .compose(RxThreadUtils.<CustomDetailFaHuoHuiZong>observableToMain())
                .subscribe(new ApiCallback<CustomDetailFaHuoHuiZong>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomDetailFaHuoHuiZong data) {
                        getView().showFaHuoHuiZong(data);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object entityDto) {
                        if (status == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(status);
                        }
                        getView().refreshDataError();
                    }

                    // This onFinish hides the loading indicator and calls refreshDataFinish.
                    // On failure, refreshDataError is called before it.
                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getMingXiList(String user_id, String gsdm, String searldate, int start_index, int page_size, String likeStr, String jyjg) {
        // No showLoading call precedes this request, although its onFinish calls hideLoading.
        mModel.getMingXiList(user_id, gsdm, searldate, start_index, page_size, likeStr, jyjg)
                .compose(RxThreadUtils.<CustomDetailFaHuoMingXi>observableToMain())
                .subscribe(new ApiCallback<CustomDetailFaHuoMingXi>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomDetailFaHuoMingXi data) {
                        getView().showFaHuoMingXi(data);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object entityDto) {
                        if (status == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(status);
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
    public void getCaiWuDuiZhangList(String user_id, String gsdm, String searldate, int start_index, int page_size, String likeStr, String jyjg) {
        // Like getFaHuoHuiZong, this query raises the indicator with an empty message before
        // subscribing and clears it in onFinish.
        getView().showLoading("");
        mModel.getCaiWuDuiZhangList(user_id, gsdm, searldate, start_index, page_size, likeStr, jyjg)
                .compose(RxThreadUtils.<CustomDetailCaiWuDuiZhangEntity>observableToMain())
                .subscribe(new ApiCallback<CustomDetailCaiWuDuiZhangEntity>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   addSubscription(d);
                               }

                               @Override
                               public void onSuccess(CustomDetailCaiWuDuiZhangEntity data) {
                                   getView().showCaiWuDuiZhang(data);
                               }

                               @Override
                               public void onFailure(int status, String msg, Object entityDto) {
                                   if (status == 1002) {
                                       getView().showErrorType(1002);
                                   } else {
                                       getView().showErrorType(status);
                                   }
                                   // After the status is shown, refreshDataError tells the view
                                   // the refresh failed; onFinish separately calls
                                   // refreshDataFinish.
                                   getView().refreshDataError();
                               }

                               @Override
                               public void onFinish() {
                                   getView().hideLoading();
                                   getView().refreshDataFinish();
                               }
                           }
                );
    }

}
