/*
 * Connects a record screen's view to RecordModel. Each public method asks the model for an
 * Observable, composes it with RxThreadUtils.observableToMain(), and subscribes an ApiCallback
 * whose handlers pass results, messages or error codes to the attached IRecordContract.View. Each
 * subscription's Disposable goes to the base presenter's addSubscription as soon as it arrives.
 * The two save methods share one isGetListing flag, so while a save of either kind is running, a
 * second saveKehu or saveSupplier call returns at once. Every onFinish except the one in
 * getDisplayNames ends by calling hideLoading.
 */
package com.galronex.f8laike.presenter;

import android.util.Log;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.record.IRecordContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.CustomerInfoBean;
import com.galronex.f8laike.entity.bean.KehuCodeBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.RecordModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Owns one RecordModel and the save guard; the view it reports to is obtained from the
 * XDBasePresenter base through getView().
 */
public class RecordPresenter extends XDBasePresenter<IRecordContract.View> implements IRecordContract.Presenter {

    /**
     * Created once in the constructor and used by every request; it is final, so the presenter
     * never swaps its model.
     */
    private final RecordModel mModel;
    /**
     * Guard shared by saveKehu and saveSupplier. It is set to true before the request starts and
     * reset to false in onSuccess, onFailure and onFinish, so this presenter sends one save at a
     * time.
     */
    private boolean isGetListing = false;

    public RecordPresenter() {
        mModel = new RecordModel();
    }

    /**
     * Fetches the channel record for channelId and hands the WholesaleChannelBean to showQudaoInfo
     * unchanged.
     */
    @Override
    public void getQudaoInfo(String channelId) {
        mModel.getQudaoInfo(channelId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Passes the Disposable to the base presenter's addSubscription as soon as
                        // the subscription starts, before any result can arrive; every request in
                        // these presenters does this first.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleChannelBean object) {
                        getView().showQudaoInfo(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Requests a customer code from the model with no arguments and forwards the KehuCodeBean to
     * showKehuCode.
     */
    @Override
    public void getKehuCode() {
        mModel.getKehuCode()
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<KehuCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(KehuCodeBean object) {
                        getView().showKehuCode(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Saves a customer with the given code. The steps run in order: the busy check, setting the
     * flag, showing the loading indicator, then the request. A call made while isGetListing is
     * true returns without touching the view.
     */
    @Override
    public void saveKehu(String code) {
        if (isGetListing) {
            return;
        }
        // The flag is set before the request is built, so a second call that arrives while this
        // one runs hits the early return above.
        isGetListing = true;
        getView().showLoading("");
        mModel.saveKehu(code)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity object) {
                        isGetListing = false;
                        // A response can arrive through onSuccess yet carry a business status.
                        // Only status 1 is treated as saved; for example, status 0 shows the
                        // server message as a toast instead of calling showSuccess.
                        if (object.getStatus() == 1) {
                            getView().showSuccess(object.getMessage());
                        } else {
                            getView().showToast(object.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // Logs the failure under the tag TAG; for example, msg "timeout" with code
                        // 500 gives "onFailure: timeoutcode500".
                        Log.e("TAG", "onFailure: " + msg + "code" + code);
                        // Clears the guard on this path too, so the flag is released whichever of
                        // the ending callbacks runs.
                        isGetListing = false;
                        getView().showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        // This is the third reset of the guard. Setting a flag that is already
                        // false changes nothing, so the order in which onSuccess or onFailure and
                        // onFinish run does not matter.
                        isGetListing = false;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Same flow as saveKehu, but it calls saveSupplier on the model. Because both methods share
     * isGetListing, a pending customer save also blocks a supplier save, and the other way round.
     */
    @Override
    public void saveSupplier(String code) {
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        getView().showLoading("");
        mModel.saveSupplier(code)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity object) {
                        isGetListing = false;
                        if (object.getStatus() == 1) {
                            getView().showSuccess(object.getMessage());
                        } else {
                            getView().showToast(object.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        Log.e("TAG", "onFailure: " + msg + "code" + code);
                        isGetListing = false;
                        getView().showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Loads one page of a filtered list. lastPGone is forwarded to the model, while first stays in
     * this presenter and only decides which view method receives the result.
     */
    @Override
    public void getCommonFilter(String type, int pageIndex, int pageSize, String filter, boolean lastPGone, boolean first) {
        mModel.getCommonFilter(type, pageIndex, pageSize, filter, lastPGone)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity object) {
                        // When first is true the entity goes to showCommonFilterDefault; when
                        // false it goes to getCommonFilterSuccess. The entity itself is passed
                        // unchanged either way.
                        if (first) {
                            getView().showCommonFilterDefault(object);
                        } else {
                            getView().getCommonFilterSuccess(object);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // Both branches pass the received code to showErrorType; for example, 1002
                        // yields showErrorType(1002) and 500 yields showErrorType(500).
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        // After the error is reported, the view is told the refresh failed and the
                        // loading indicator is hidden; onFinish also hides it and then calls
                        // refreshDataFinish.
                        getView().refreshDataError();
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Fetches display names for type and passes the list to showDisplayNames. Neither onFailure
     * nor onFinish touches the view, so this request neither shows nor hides loading.
     */
    @Override
    public void getDisplayNames(String type) {
        mModel.getDisplayNames(type)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> object) {
                        getView().showDisplayNames(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Shows loading before the request and relies on onFinish to hide it; the CustomerInfoBean for
     * customerId goes to showCustomerInfo.
     */
    @Override
    public void getCustomerInfo(String customerId) {
        getView().showLoading("");
        mModel.getCustomerInfo(customerId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomerInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CustomerInfoBean object) {
                        getView().showCustomerInfo(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
