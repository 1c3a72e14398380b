/*
 * Presenter behind the authorization screen: each public method forwards one request to its own
 * OtherAuthorizationModel and hands the answer to the bound view. Every request takes the same
 * path: the model returns an observable, it is composed with RxThreadUtils.observableToMain(),
 * subscribed with an ApiCallback, and the Disposable goes to the base presenter through
 * addSubscription. All methods except getdisplayNames open the view's loading indicator first and
 * close it in onFinish. Department prices and group bill prices both arrive through
 * getPriceSuccess, while both staff price lookups share getStaffPricePermissionListSuccess.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IOtherAuthorizationContract;
import com.galronex.f8laike.entity.AuthDataEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PriceEntity;
import com.galronex.f8laike.model.OtherAuthorizationModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OtherAuthorizationPresenter extends XDBasePresenter<IOtherAuthorizationContract.View> implements IOtherAuthorizationContract.Presenter {
    /**
     * Created once per presenter instance. There is no busy flag here, so nothing stops a second
     * call from starting while an earlier request of the same kind is still pending; each call
     * subscribes independently.
     */
    private final OtherAuthorizationModel mModel ;


    {
        // An instance initializer runs before any constructor body, so mModel is already set by
        // the time the base class or a caller can invoke a method.
        mModel = new OtherAuthorizationModel();
    }

    @Override
    public void getPriceList(String deptCode) {
        // Shown before the request is built; the matching hideLoading is in onFinish, so each call
        // opens and closes one indicator.
        getView().showLoading("");
        // The view callbacks below rely on the threading that observableToMain() applies, because
        // every result is passed straight to getView() without switching threads here.
        mModel.getPriceList(deptCode).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<PriceEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the Disposable with the base presenter as soon as the subscription
                // starts keeps it reachable before any result arrives.
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(PriceEntity entity) {
                // The whole PriceEntity is handed over unchanged; picking out fields is left to
                // the view.
                getView().getPriceSuccess(entity);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getDataList(String deptCode) {
        getView().showLoading("");
        mModel.getDataList(deptCode).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<AuthDataEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(AuthDataEntity entity) {
                getView().getDataSuccess(entity);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void savePrice(PriceEntity priceEntity) {
        getView().showLoading("");
        // The save response is typed as Object, so the view receives whatever the model emits
        // without any casting here.
        mModel.savePrice(priceEntity).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(Object o) {
                // Also reached from saveGroupPricePermissionBill, so the view cannot tell which of
                // those two saves finished from this callback alone.
                getView().savePriceSuccess(o);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void saveData(AuthDataEntity entity) {
        getView().showLoading("");
        mModel.saveData(entity).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(Object o) {
                getView().savePriceSuccess(o);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getdisplayNames(String type) {
        // No showLoading here, which is why onFinish below is empty: showing and hiding are left
        // out together, so a display-name lookup never touches the loading indicator.
        mModel.getDisplayNames(type).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<List<DisplayNameEntity>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(List<DisplayNameEntity> displayNameEntities) {
                // The list goes to the view as received; an empty list is passed through like any
                // other.
                getView().showDispalyNames(displayNameEntities);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getStaffDataPermissionList(String staffId) {
        // Looks up one staff member's data permissions by staffId rather than by department.
        getView().showLoading("");
        mModel.getStaffDataPermissionList(staffId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<AuthDataEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(AuthDataEntity entitys) {
                getView().getStaffDataPermissionListSuccess(entitys);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void saveStaffDataPermission(AuthDataEntity entities) {
        getView().showLoading("");
        // Staff saves report through saveStaffPermissionSuccess with a tag instead of a separate
        // callback per kind.
        mModel.saveStaffDataPermission(entities).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(Object o) {
                // The tag "data" marks a data-permission save; the two staff price saves below
                // send "price".
                getView().saveStaffPermissionSuccess("data",o);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getStaffPricePermissionList(String staffId) {
        getView().showLoading("");
        // Non-bill staff price lookup; getStaffPricePermissionListBill reports through the same
        // view callback.
        mModel.getStaffPricePermissionList(staffId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<PriceEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(PriceEntity priceEntities) {
                getView().getStaffPricePermissionListSuccess(priceEntities);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void saveStaffPricePermission(PriceEntity entities) {
        getView().showLoading("");
        mModel.saveStaffPricePermission(entities).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(Object o) {
                // Same "price" tag as saveStaffPricePermissionBill, so the view handles both staff
                // price saves alike.
                getView().saveStaffPermissionSuccess("price",o);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void saveStaffPricePermissionBill(PriceEntity entities) {
        getView().showLoading("");
        // Bill variant of the staff price save; only the model call differs from
        // saveStaffPricePermission.
        mModel.saveStaffPricePermissionBill(entities).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(Object o) {
                getView().saveStaffPermissionSuccess("price", o);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void saveGroupPricePermissionBill(PriceEntity entity) {
        getView().showLoading("");
        // Group bill save; its success goes through savePriceSuccess, as savePrice does, not
        // through the staff tag callback.
        mModel.saveGroupPricePermissionBill(entity).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(Object o) {
                getView().savePriceSuccess(o);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getStaffPricePermissionListBill(String staffId) {
        getView().showLoading("");
        // Bill variant of the staff price lookup, keyed by staffId like
        // getStaffPricePermissionList.
        mModel.getStaffPricePermissionListBill(staffId).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<PriceEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(PriceEntity priceEntities) {
                getView().getStaffPricePermissionListSuccess(priceEntities);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }

    @Override
    public void getGroupPricePermissionListBill(String deptCode) {
        getView().showLoading("");
        // Keyed by deptCode; the result is shown through getPriceSuccess, the same callback
        // getPriceList uses for department prices.
        mModel.getGroupPricePermissionListBill(deptCode).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<PriceEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(PriceEntity priceEntities) {
                getView().getPriceSuccess(priceEntities);
            }

            @Override
            public void onFailure(int code, String message, Object data) {

            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }
        });
    }
}
