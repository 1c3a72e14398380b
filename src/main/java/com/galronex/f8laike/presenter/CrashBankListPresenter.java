/*
 * Presents three paged crash-bank queries to an ICrashBankListContract.View, all built the same
 * way. Each method forwards its arguments unchanged to a CrashBankListModel, applies
 * RxThreadUtils.observableToMain, and subscribes an ApiCallback that turns the outcome into view
 * calls. On success the typed entity goes to one dedicated show method. On failure the status goes
 * through showErrorType and then refreshDataError, and onFinish calls refreshDataFinish. None of
 * the methods calls showLoading, yet two of them call hideLoading when they finish.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ICrashBankListContract;
import com.galronex.f8laike.entity.CrashBankDetailEntity;
import com.galronex.f8laike.entity.CrashBankEntity;
import com.galronex.f8laike.entity.CrashBankTop10Entity;
import com.galronex.f8laike.model.CrashBankListModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * @ClassName: CrashBankListPresenter
 */
public class CrashBankListPresenter extends XDBasePresenter<ICrashBankListContract.View> implements ICrashBankListContract.Presenter {

    /**
     * Created in the constructor and shared by all three queries; it is final, so every call on
     * this presenter goes to the same CrashBankListModel instance.
     */
    private final CrashBankListModel mModel;

    public CrashBankListPresenter() {
        this.mModel = new CrashBankListModel();
    }

    @Override
    public void getCrashBankList(String userId, String startDate, String endDate, int pageIndex, int pageSize, String customerType) {
        // The arguments reach the model as received, so userId, the startDate/endDate pair, the
        // paging values and customerType are not checked or adjusted here.
        mModel.getCrashBankList(userId, startDate, endDate, pageIndex, pageSize, customerType)
                .compose(RxThreadUtils.<CrashBankEntity>observableToMain())
                .subscribe(new ApiCallback<CrashBankEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the request's Disposable through the base presenter's
                        // addSubscription, the first step in every callback of this file.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CrashBankEntity data) {
                        getView().showCrashBankList(data);
                    }

                    @Override
                    public void onFailure(int status, String msg, Object entityDto) {
                        // Status 1002 and every other status reach showErrorType with the same
                        // value, so the view gets the status code unchanged in either branch.
                        if (status == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(status);
                        }
                        // Runs after showErrorType, so the view learns the status before its
                        // refresh is marked as failed.
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // The list query hides the indicator before refreshDataFinish; the detail
                        // query below makes the same two calls in the opposite order.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getCrashBankTop10(String userId, String startDate, String endDate, int pageIndex, int pageSize, String customerType) {
        mModel.getCrashBankTop10(userId, startDate, endDate, pageIndex, pageSize, customerType)
                .compose(RxThreadUtils.<CrashBankTop10Entity>observableToMain())
                .subscribe(new ApiCallback<CrashBankTop10Entity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CrashBankTop10Entity data) {
                        getView().showTop10(data);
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
                        // Unlike the other two queries, this onFinish calls only refreshDataFinish
                        // and never hideLoading, so any loading indicator is left as it was.
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getCrashBankDetailList(String userId, String gsdm, String searldate, int start_index, int page_size, String jyjg) {
        // The detail query takes gsdm, a single searldate and jyjg instead of a date range and
        // customerType; start_index and page_size page it like the others.
        mModel.getCrashBankDetailList(userId, gsdm, searldate, start_index, page_size, jyjg)
                .compose(RxThreadUtils.<CrashBankDetailEntity>observableToMain())
                .subscribe(new ApiCallback<CrashBankDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CrashBankDetailEntity data) {
                        getView().showCrashBankDetailList(data);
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
                        getView().refreshDataFinish();
                        getView().hideLoading();
                    }
                });
    }

}
