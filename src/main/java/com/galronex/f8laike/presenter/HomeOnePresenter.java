/*
 * Presenter for the first home screen. Each public method starts one HomeOneModel request,
 * composes it with RxThreadUtils.observableToMain, and subscribes an anonymous ApiCallback that
 * routes the result to one View method. Every Disposable is passed to the inherited
 * addSubscription. Some paths also write stored state: SYLogin, getConfigData and
 * getTicketPermission save through UserManager when the status is 1, and getTimeRule and
 * getMobileStore write shared preferences on failure. save and getConfigData surround their
 * request with showLoading and hideLoading, and several other methods drop failures without
 * telling the View.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.contract.IHomeOneContract;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.JSONObjectEntity;
import com.galronex.f8laike.entity.NoticeInfoBean;
import com.galronex.f8laike.entity.SYHomeEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.TicketPermission;
import com.galronex.f8laike.entity.bean.MobileStoreBean;
import com.galronex.f8laike.entity.bean.TimeRuleBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.form.FormPriceEntity;
import com.galronex.f8laike.entity.home.HomeInfoBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyTodoEntity;
import com.galronex.f8laike.model.HomeOneModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeOnePresenter extends XDBasePresenter<IHomeOneContract.View> implements IHomeOneContract.Presenter {

    /**
     * A single model instance is created with the presenter and used by every request method
     * below. Because it is final, all calls go through the same HomeOneModel.
     */
    private final HomeOneModel mModel = new HomeOneModel();


    /**
     * Fetches the customer list and passes it unchanged to getCustomerListSuccess. On failure the
     * View gets no call at all, so nothing on the View side should wait for a failure signal from
     * this request.
     */
    @Override
    public void getCustomerList() {
        // The RxThreadUtils transformer is applied before subscribe because the callbacks call the
        // View directly. Every request in this class composes it the same way, just before
        // subscribing.
        mModel.getCustomerList()
                .compose(RxThreadUtils.<List<CustomerItemEntity>>observableToMain())
                .subscribe(new ApiCallback<List<CustomerItemEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to the inherited addSubscription gives the base
                        // presenter a reference to the running request. Every method here does
                        // this first in onSubscribe; without it the presenter holds no handle on
                        // the request.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<CustomerItemEntity> result) {
                        getView().getCustomerListSuccess(result);
                    }


                    @Override
                    public void onFailure(int code, String message, Object result) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Switches to another customer with the given permission type and hands the returned
     * UserInfoEntity.EntityDTO to switchCustomerSuccess. The presenter stores nothing from the
     * result itself.
     */
    @Override
    public void switchCustomer(String customerId, int permissionType) {
        mModel.switchCustomer(customerId, permissionType)
                .compose(RxThreadUtils.<UserInfoEntity.EntityDTO>observableToMain())
                .subscribe(new ApiCallback<UserInfoEntity.EntityDTO>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity.EntityDTO result) {
                        getView().switchCustomerSuccess(result);
                    }

                    // A failed switch gets no callback and no message on the View.
                    @Override
                    public void onFailure(int code, String message, Object result) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Loads the time rule and passes the bean to showTimeRule without checking any status field,
     * unlike getMobileStore.
     */
    @Override
    public void getTimeRule() {
        mModel.getTimeRule()
                .compose(RxThreadUtils.<TimeRuleBean>observableToMain())
                .subscribe(new ApiCallback<TimeRuleBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(TimeRuleBean bean) {
                        getView().showTimeRule(bean);
                    }


                    @Override
                    public void onFailure(int code, String message, Object result) {
                        LogUtils.i(message);
                        // On failure the message goes only to the log, and the string "0" is
                        // written under the shared-preferences key match_fzxx. getMobileStore's
                        // failure path writes the same key and value, so a failure of either
                        // request leaves that key at "0".
                        SPUtils.getInstance().put("match_fzxx","0");
                    }

                    @Override
                    public void onFinish() {

                    }

                });
    }

    @Override
    public void getMobileStore(String customerId) {
        mModel.getMobileStore(customerId)
                .compose(RxThreadUtils.<MobileStoreBean>observableToMain())
                .subscribe(new ApiCallback<MobileStoreBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MobileStoreBean storeBean) {
                        // Only a status of 1 reaches showMobileStore. Any other status, for
                        // example 0, ends the request with no View call and no storage write.
                        if (storeBean.getStatus() == 1) {
                            getView().showMobileStore(storeBean);
                        }
                    }


                    @Override
                    public void onFailure(int code, String message, Object result) {
                        LogUtils.i(message);
                        SPUtils.getInstance().put("match_fzxx","0");
                    }

                    @Override
                    public void onFinish() {

                    }

                });
    }

    @Override
    public void getNoticeInfo(String subcode, String index, String maxCount) {
        mModel.getNoticeInfo(subcode, index, maxCount)
                .compose(RxThreadUtils.<NoticeInfoBean>observableToMain())
                .subscribe(new ApiCallback<NoticeInfoBean>() {

                    @Override
                    public void onSuccess(NoticeInfoBean result) {
                        getView().showNoticeInfo(result);

                    }


                    @Override
                    public void onFailure(int code, String message, Object result) {
                        // The toast goes through the presenter's own showToast, qualified with
                        // HomeOnePresenter.this because the call sits inside the anonymous
                        // ApiCallback. getTicketPermission instead calls showToast on the View.
                        HomeOnePresenter.this.showToast(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Fetches the SY home entity for the customer, subcode and shop and passes it to showSyHome.
     * Failures are ignored.
     */
    @Override
    public void getSYHomeData(String customerId, String subcode, String shopId) {
        mModel.getSYHomeData(customerId, subcode, shopId)
                .compose(RxThreadUtils.<SYHomeEntity>observableToMain())
                .subscribe(new ApiCallback<SYHomeEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SYHomeEntity result) {
                        getView().showSyHome(result);
                    }


                    @Override
                    public void onFailure(int code, String message, Object result) {
                    }

                    @Override
                    public void onFinish() {
                    }

                });
    }

    /**
     * The type argument is not sent to the model; it only decides which View method receives the
     * HomeInfoBean. For example, type 1 goes to showHomeInfo, while 0, 2 or any other value goes
     * to showHomeInfoPer.
     */
    @Override
    public void getSYHomeInfo(String cymd, String compcode, String deptcode, String subcode, String shopcode, int type) {
        mModel.getSYHomeInfo(cymd, compcode, deptcode, subcode, shopcode)
                .compose(RxThreadUtils.<HomeInfoBean>observableToMain())
                .subscribe(new ApiCallback<HomeInfoBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(HomeInfoBean bean) {
                        // Here type is the method's int parameter, captured by the anonymous
                        // class. In onFailure below, the third parameter is also named type and
                        // hides the int inside that method.
                        if (type == 1) {
                            getView().showHomeInfo(bean);
                        } else {
                            getView().showHomeInfoPer(bean);
                        }
                    }


                    @Override
                    public void onFailure(int code, String message, Object type) {
                    }

                    @Override
                    public void onFinish() {
                    }

                });
    }


    @Override
    public void getPendingOrder(String customerId, String shopcode) {
        mModel.getPendingOrder(customerId, shopcode)
                .compose(RxThreadUtils.<SyPendingOrderDateEntity>observableToMain())
                .subscribe(new ApiCallback<SyPendingOrderDateEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyPendingOrderDateEntity list) {
                        getView().showPendinOrderListSuccess(list);
                    }


                    @Override
                    public void onFailure(int code, String message, Object result) {
                        // A failure still calls showPendinOrderListSuccess, but with null. That
                        // View callback must therefore accept a null entity, which stands for the
                        // failure case.
                        getView().showPendinOrderListSuccess(null);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void getTodoList(String shopCode, String startDate, String endDate) {
        mModel.getTodoList(shopCode, startDate, endDate)
                .compose(RxThreadUtils.<SyTodoEntity>observableToMain())
                .subscribe(new ApiCallback<SyTodoEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyTodoEntity entity) {
                        getView().showTodo(entity);
                    }


                    @Override
                    public void onFailure(int code, String msg, Object result) {
                        getView().showError(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Logs in on the SY side for the customer. Only a non-null result with status 1 has
     * result.getData() saved through UserManager.saveSYUserInfo. The View is never called, so the
     * screen cannot learn the outcome from this presenter.
     */
    @Override
    public void SYLogin(String customerId) {
        mModel.SYLogin(customerId)
                .compose(RxThreadUtils.<SYUserInfoEntity>observableToMain())
                .subscribe(new ApiCallback<SYUserInfoEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SYUserInfoEntity result) {
                        if (result != null) {
                            if (result.getStatus() == 1) {
                                UserManager.saveSYUserInfo(result.getData());
                            }
                        }
                    }


                    @Override
                    public void onFailure(int code, String message, Object result) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void save(String processCode, String shopCode, String sKx, String sMdms, String sYwId, String
            sMl,String sCus) {

        // Shows the loading indicator before the request is built. The matching hideLoading sits
        // in onFinish, not in onSuccess or onFailure, so both calls must be kept when this method
        // changes.
        getView().showLoading("");

        // All seven strings go to the model in the order they arrive, with no null or empty checks
        // here.
        mModel.save(processCode, shopCode, sKx, sMdms, sYwId, sMl,sCus)
                .compose(RxThreadUtils.<SYNomalEntity>observableToMain())
                .subscribe(new ApiCallback<SYNomalEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SYNomalEntity result) {
                        // The SYNomalEntity is passed whole to saveSuccess without reading its
                        // status, so any status check is left to the View.
                        getView().saveSuccess(result);

                    }

                    @Override
                    public void onFailure(int code, String message, Object result) {
                        // A failure calls saveFail with no message or code, so the View cannot
                        // show the server's reason.
                        getView().saveFail();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends the store status fields unchanged. Success calls success with a fixed text and code 1,
     * and failure passes the server message to fail with the same code 1.
     */
    @Override
    public void submitShopStatus(String mdbh, String khbh, String mdmc, String mdzt, String rlrq, String bz) {
        mModel.submitShopStatus(mdbh, khbh, mdmc, mdzt, rlrq, bz)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity result) {
                        getView().success("更新门店信息成功",1);

                    }

                    @Override
                    public void onFailure(int code, String message, Object result) {
                        getView().fail(message,1);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Reports through success and fail with code 1, exactly as submitShopStatus does, so the View
     * cannot tell the two requests apart by the code alone; only the fixed success text differs.
     */
    @Override
    public void saveConfigData(String shopId, String customerId, String configData) {
        mModel.saveConfigData(shopId, customerId, configData)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity result) {
                        getView().success("保存门店配置成功",1);

                    }

                    @Override
                    public void onFailure(int code, String message, Object result) {
                        getView().fail(message,1);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getConfigData(String shopId, String customerId) {
        // Shows the loading indicator before the request; hideLoading at the end of this method's
        // callback closes it.
        getView().showLoading("");
        mModel.getConfigData(shopId, customerId)
                .compose(RxThreadUtils.<JSONObjectEntity>observableToMain())
                .subscribe(new ApiCallback<JSONObjectEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(JSONObjectEntity result) {
                        // Status 1 counts as success even when data is null; in that case
                        // UserManager.saveConfig is not called, yet success is still reported. Any
                        // other status, for example 0, reports a fixed failure text and saves
                        // nothing.
                        if (result.getStatus() == 1){
                            if (result.getData() != null){
                                UserManager.saveConfig(result.getData());
                            }
                            getView().success("获取门店配置成功",1);
                        } else {
                            getView().fail("获取门店配置失败",1);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object result) {
                        getView().fail(message,1);
                    }

                    @Override
                    public void onFinish() {
                        // This hideLoading pairs with the showLoading at the start of
                        // getConfigData.
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Fetches price data for the customer number and hands it to saveFormPrice. The presenter
     * stores nothing itself, and failures are ignored.
     */
    @Override
    public void getCdjgInfo(String kehubianhao) {
        mModel.getCdjgInfo(kehubianhao)
                .compose(RxThreadUtils.<FormPriceEntity>observableToMain())
                .subscribe(new ApiCallback<FormPriceEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormPriceEntity result) {
                        getView().saveFormPrice(result);

                    }

                    @Override
                    public void onFailure(int code, String message, Object result) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Passes the display-name list to showDispalyNames unchanged. A failure is dropped without any
     * View call.
     */
    @Override
    public void getDisplayNames(String kehubianhao) {
        mModel.getDisplayNames(kehubianhao)
                .compose(RxThreadUtils.<List<DisplayNameEntity>>observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> result) {
                        getView().showDispalyNames(result);
                    }

                    @Override
                    public void onFailure(int code, String message, Object result) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getTicketPermission() {

        mModel.getTicketPermission()
                .compose(RxThreadUtils.<TicketPermission>observableToMain())
                .subscribe(new ApiCallback<TicketPermission>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(TicketPermission result) {
                        // With status 1, solution is called on the response's own data before
                        // isPermission is read, and that boolean is then stored through
                        // UserManager.saveTicketPermission. Any other status shows the response
                        // message as a toast on the View instead.
                        if (result.getStatus() == 1) {
                            result.solution(result.getData());
                            UserManager.saveTicketPermission(result.isPermission());
                        } else {
                            getView().showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object result) {
                        // Request failures also reach the user as a View toast carrying the
                        // failure message.
                        getView().showToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
