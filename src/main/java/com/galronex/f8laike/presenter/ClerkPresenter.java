/*
 * Sends store-user, cooper, friend-shop and filter requests through ClerkModel and forwards each
 * response to the view. Every method composes the model's observable with
 * RxThreadUtils.observableToMain and subscribes an ApiCallback whose disposable is handed to
 * addSubscription. getStoreUserList, getCooperList and getFriendShop report failures through
 * showErrorType, refreshDataError and a toast. The six add, edit and delete methods instead check
 * the returned FormNullEntity: status 1 calls showSuccess with a fixed message and code 1, and any
 * other status toasts the server's message. No method here guards against overlapping calls, so
 * each call starts its own request.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.clerk.IClerkContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.FriendShopBean;
import com.galronex.f8laike.entity.clerk.ClerkEntity;
import com.galronex.f8laike.entity.clerk.CooperEntity;
import com.galronex.f8laike.entity.clerk.FriendShopEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.ClerkModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class ClerkPresenter extends XDBasePresenter<IClerkContract.View> implements IClerkContract.Presenter {
    /**
     * Builds the observable for every request in this presenter; arguments are passed to it
     * unchanged.
     */
    private final ClerkModel mModel = new ClerkModel();
    private boolean isGetListing = false;

    /**
     * Queries store users by store, role, deleteFlag and keyword with page and rows as strings.
     * The result goes to showStoreUserList.
     */
    @Override
    public void getStoreUserList(String storeId, String store, String user, String roleId, String deleteFlag, String searchName, String keyword, String page, String rows) {
        // This indicator is hidden only in onFinish; onFailure does not hide it itself.
        getView().showLoading("");
        mModel.getStoreUserList(storeId, store, user, roleId, deleteFlag, searchName, keyword, page, rows)
                .compose(RxThreadUtils.<ClerkEntity>observableToMain())
                .subscribe(new ApiCallback<ClerkEntity>() {
                    @Override
                    public void onSuccess(ClerkEntity bean) {
                        getView().showStoreUserList(bean);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
                        // Both branches pass the code unchanged to showErrorType. The server
                        // message is also toasted, so the view gets both an error state and
                        // visible text.
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
                        }
                        getView().refreshDataError();
                        getView().showErrorToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    /**
     * Adds a store user from ten string fields passed straight to the model.
     */
    @Override
    public void addStoreUser(String storeId, String store, String user, String name, String password, String mobileNo, String email, String sex, String storeRoleId, String remark) {
        getView().showLoading("");
        mModel.addStoreUser(storeId, store, user, name, password, mobileNo, email, sex, storeRoleId, remark).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        // A delivered response is not yet success. Status 1 calls showSuccess with
                        // the add message and code 1; any other status toasts entity.getMessage().
                        if (entity.getStatus() == 1) {
                            getView().showSuccess("添加成功", 1);
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
                        // Request failures only toast errorMsg; unlike the list queries, no
                        // showErrorType or refreshDataError is called, so the view's refresh state
                        // is untouched.
                        getView().showErrorToast(errorMsg);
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

    /**
     * Same arguments and flow as addStoreUser, but sent to editStoreUser on the model. Status 1
     * reports the edit message instead.
     */
    @Override
    public void editStoreUser(String storeId, String store, String user, String name, String password, String mobileNo, String email, String sex, String storeRoleId, String remark) {
        getView().showLoading("");
        mModel.editStoreUser(storeId, store, user, name, password, mobileNo, email, sex, storeRoleId, remark).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1) {
                            getView().showSuccess("修改成功", 1);
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
                        getView().showErrorToast(errorMsg);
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

    /**
     * Loads the cooper list for one store user with a loading indicator. Failure handling matches
     * getStoreUserList: error type, refresh error and toast.
     */
    @Override
    public void getCooperList(String storeUserId) {
        getView().showLoading("");
        mModel.getCooperList(storeUserId).compose(RxThreadUtils.<CooperEntity>observableToMain())
                .subscribe(new ApiCallback<CooperEntity>() {
                    @Override
                    public void onSuccess(CooperEntity bean) {
                        getView().showCooperList(bean);

                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
                        }
                        getView().refreshDataError();
                        getView().showErrorToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    /**
     * Starts no loading indicator of its own, though onFinish still calls hideLoading and
     * refreshDataFinish.
     */
    @Override
    public void getFriendShop(String storeId, String keyword, String type) {
        mModel.getFriendShop(storeId, keyword, type).compose(RxThreadUtils.<FriendShopEntity>observableToMain())
                .subscribe(new ApiCallback<FriendShopEntity>() {
                    @Override
                    public void onSuccess(FriendShopEntity bean) {
                        // The result goes to showAllCooperList, not to showCooperList, so the view
                        // keeps the searched shops apart from the user's own cooper list.
                        getView().showAllCooperList(bean);

                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
                        }
                        getView().refreshDataError();
                        getView().showErrorToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    /**
     * Deletes a clerk by userId. Status 1 reports the delete message with code 1; any other status
     * toasts the server message, and request failures toast errorMsg.
     */
    @Override
    public void deleteClerk(String userId) {
        getView().showLoading("");
        mModel.deleteClerk(userId).compose(RxThreadUtils.<FormNullEntity>observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity bean) {
                if (bean.getStatus() == 1) {
                    getView().showSuccess("删除成功", 1);
                } else {
                    getView().showErrorToast(bean.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, Object principal) {
                getView().showErrorToast(errorMsg);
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

    /**
     * Only userId, type, screenType, storeId and isAgency reach the model. isDefault stays local,
     * final so the anonymous callback can read it, and only picks the view callback.
     */
    @Override
    public void getCommonFilter(final String userId, final int type, int screenType, String storeId, boolean isAgency, final boolean isDefault) {
        getView().showLoading("");
        mModel.getCommonFilter(userId, type, screenType, storeId, isAgency).compose(RxThreadUtils.<CommonFilterEntity>observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity entity) {
                        // true sends the entity to getCommonFilterDefault, false to
                        // getCommonFilterSuccess; the payload is the same either way.
                        if (isDefault) {
                            getView().getCommonFilterDefault(entity);
                        } else {
                            getView().getCommonFilterSuccess(entity);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
                        }
                        // No toast on this path. hideLoading is called here and again in onFinish,
                        // so the indicator is cleared by this failure path on its own.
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
     * Edits a main user record from twelve string fields, id and companyId included, passed to the
     * model in declaration order. Result handling is the same as editStoreUser.
     */
    @Override
    public void editStoreUserMain(String id, String name, String code, String age,
                                  String gender, String mobileNo, String phoneNo, String wechat,
                                  String qq, String postcode, String address, String companyId) {
        getView().showLoading("");
        mModel.editStoreUserMain(id, name, code, age, gender, mobileNo, phoneNo,
                wechat, qq, postcode, address, companyId).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1) {
                            getView().showSuccess("修改成功", 1);
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
                        getView().showErrorToast(errorMsg);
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

    /**
     * Takes the same twelve fields as editStoreUserMain, id included, and sends them to
     * addStoreUserMain. Status 1 reports the add message.
     */
    @Override
    public void addStoreUserMain(String id, String name, String code, String age,
                                 String gender, String mobileNo, String phoneNo, String wechat,
                                 String qq, String postcode, String address, String companyId) {
        getView().showLoading("");
        mModel.addStoreUserMain(id, name, code, age, gender, mobileNo, phoneNo,
                wechat, qq, postcode, address, companyId).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1) {
                            getView().showSuccess("添加成功", 1);
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
                        getView().showErrorToast(errorMsg);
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

    /**
     * Pages the friend-shop list by int page and rows without showing a loading indicator.
     */
    @Override
    public void getFriendList(String userId, int page, int rows) {
        mModel.getFriendList(userId, page, rows).compose(RxThreadUtils.<FriendShopBean>observableToMain())
                .subscribe(new ApiCallback<FriendShopBean>() {
                    @Override
                    public void onSuccess(FriendShopBean bean) {
                        // A response whose status is not 1 is dropped: the view gets neither a
                        // list nor a message.
                        if (bean.getStatus() == 1) {
                            getView().showFriendShopList(bean);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
                        // Failure toasts errorMsg and hides loading but calls neither
                        // showErrorType nor refreshDataError; onFinish hides loading again.
                        getView().showErrorToast(errorMsg);
                        getView().hideLoading();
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

    /**
     * Removes the cooper entry for storeId and mainId. Status 1 calls showSuccess with the same
     * message text and code 1 that editStoreUser uses.
     */
    @Override
    public void deleteCooper(String storeId, String mainId) {
        getView().showLoading("");
        mModel.deleteCooper(storeId, mainId).compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1) {
                            getView().showSuccess("修改成功", 1);
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object principal) {
                        getView().showErrorToast(errorMsg);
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
