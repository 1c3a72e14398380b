/*
 * Sends printer requests through PrintModel and passes each outcome to the IPrintContract view:
 * status, binding, print results, device records, page settings and page types. Every public
 * method has the same shape. It calls the model, moves delivery through
 * RxThreadUtils.observableToMain, and subscribes an ApiCallback whose onSubscribe registers the
 * Disposable with the base presenter through addSubscription. Read requests hand the response bean
 * straight to a view show method, while the save and delete requests check a status field before
 * reporting success. Transport failures reach the user through showToast, and most requests clear
 * the loading state in onFinish.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.contract.IPrintContract;
import com.galronex.f8laike.entity.bean.PrintInfoBean;
import com.galronex.f8laike.entity.bean.PrintPageSettingBean;
import com.galronex.f8laike.entity.bean.PrintResultBean;
import com.galronex.f8laike.entity.bean.PrintStatusBean;
import com.galronex.f8laike.entity.bean.PrintTypeBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.PrintModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PrintPresenter extends XDBasePresenter<IPrintContract.View> implements IPrintContract.Presenter {
    /**
     * Created once in the constructor and reused by every request; it is the presenter's only
     * field.
     */
    private final PrintModel mModel;

    public PrintPresenter() {
        mModel = new PrintModel();
    }

    @Override
    public void getPrintStatus(String printId) {
        // The compose step comes before subscribe so that the callbacks, which touch the view, run
        // on the thread that RxThreadUtils.observableToMain selects rather than on the thread the
        // model emits on.
        mModel.getPrintStatus(printId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PrintStatusBean>() {
                    @Override
                    public void onSuccess(PrintStatusBean object) {
                        getView().showPrintStatus(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        // hideLoading sits in onFinish rather than in onSuccess or onFailure, so
                        // the loading state is cleared from one place whichever branch ran,
                        // provided ApiCallback calls onFinish for both.
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // This class keeps no Disposable of its own, so this is the only place the
                        // presenter keeps a reference to the running request.
                        addSubscription(disposable);
                    }
                });
    }

    @Override
    public void bindPrint(String code) {
        // The bind response is an untyped map, so the view receives the raw key/value pairs and
        // must know the field names itself.
        mModel.bindPrint(code)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Map<String, Object>>() {
                    @Override
                    public void onSuccess(Map<String, Object> object) {
                        getView().showBindResult(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    @Override
    public void getPrintResult(String printId, String path) {
        // The result goes to showPrintResult, the same view method that getPrintResultBytes uses,
        // so the view cannot tell which of the two requests produced it.
        mModel.getPrintResult(printId, path)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PrintResultBean>() {
                    @Override
                    public void onSuccess(PrintResultBean object) {
                        getView().showPrintResult(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });

    }

    @Override
    public void savePrintDevice(String content) {
        mModel.savePrintDevice(content)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity object) {
                        // A successful call is not enough here, because the FormNullEntity carries
                        // its own status. Only the value 1 counts as saved; any other value, such
                        // as 0, is treated as refused, and the server message is shown instead.
                        if (object.getStatus() == 1) {
                            // The text passed to showSuccess is Chinese for "saved successfully".
                            getView().showSuccess("保存成功");
                        } else {
                            // This branch toasts through ToastUtils directly, while transport
                            // failures below go through the presenter's showToast, so the two
                            // kinds of error reach the user by different routes.
                            ToastUtils.showShort(object.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });

    }


    @Override
    public void deletePrintDevice(String deviceId) {
        mModel.deletePrintDevice(deviceId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity object) {
                        // This uses the same status check as savePrintDevice: 1 means deleted and
                        // the view gets the Chinese for "deleted successfully"; any other value
                        // shows the server message.
                        if (object.getStatus() == 1) {
                            getView().showSuccess("删除成功");
                        } else {
                            ToastUtils.showShort(object.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    @Override
    public void getPrintDeviceInfo(String deviceId, String storeId, String userId) {
        // deviceId, storeId and userId are all forwarded unchanged to the model.
        mModel.getPrintDeviceInfo(deviceId, storeId, userId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PrintInfoBean>() {
                    @Override
                    public void onSuccess(PrintInfoBean object) {
                        getView().showPrintDevice(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        showToast(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    // onFinish is empty here, so unlike the save and delete calls this lookup
                    // never calls hideLoading, and whatever loading state the caller set stays as
                    // it was.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void savePageSetting(String content) {
        mModel.savePageSetting(content)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity object) {
                        // Uses the same status == 1 rule as the device save and delete.
                        if (object.getStatus() == 1) {
                            getView().showSuccess("保存成功");
                        }else {
                            ToastUtils.showShort(object.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });

    }

    @Override
    public void getPageSetting(String storeId, String deviceId) {
        mModel.getPageSetting(storeId, deviceId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PrintPageSettingBean>() {
                    @Override
                    public void onSuccess(PrintPageSettingBean object) {
                        getView().showPageSetting(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        showToast(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    // onFinish is empty, matching getPrintDeviceInfo, so the view's loading state
                    // is left for the caller to manage.
                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getPageType() {
        // Takes no arguments; the response bean goes to showPageType as received.
        mModel.getPageType()
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PrintTypeBean>() {
                    @Override
                    public void onSuccess(PrintTypeBean object) {
                        getView().showPageType(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    @Override
    public void getPrintResultBytes(String printId, byte[] bytes) {
        // Sends a byte array in place of getPrintResult's path, and its result goes to the same
        // showPrintResult.
        mModel.getPrintResultBytes(printId, bytes)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PrintResultBean>() {
                    @Override
                    public void onSuccess(PrintResultBean object) {
                        getView().showPrintResult(object);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }
}
