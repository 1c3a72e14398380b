/*
 * Turns each wholesale request from the view into one call on a shared WholesaleModel. The
 * returned observable is composed with RxThreadUtils.observableToMain(), and the ApiCallback
 * outcome is routed back to IWholesaleContract.View. Each subscription's Disposable goes to
 * addSubscription as soon as it subscribes. Most write calls treat status 1 as success and
 * otherwise show the server's message, while list and detail calls pass the entity straight to a
 * view method. Three calls (the two saves and the page list) share one busy flag, so only one of
 * them can be pending at a time; every other method runs unguarded and may overlap.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IWholesaleContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.WholesaleModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Keeps nothing between calls except the busy flag. Results are never cached, and each request
 * method reaches the view through getView(), both before subscribing and inside the callbacks.
 */
public class WholesalePresenter extends XDBasePresenter<IWholesaleContract.View> implements IWholesaleContract.Presenter {
    /**
     * Created once in the constructor and used by every request method, so all network work for
     * this presenter goes through this one WholesaleModel instance.
     */
    private final WholesaleModel mModel;
    /**
     * Busy flag shared by saveSpthdApp, getSpthdPageList and saveWholesaleOut. It is raised before
     * the request and cleared in onSuccess, onFailure and onFinish. Any of the three called while
     * another is pending returns at once, with no request, toast or loading change. For example,
     * calling saveWholesaleOut while getSpthdPageList is still pending does nothing at all.
     */
    private boolean isGetListing = false;

    public WholesalePresenter() {
        mModel = new WholesaleModel();
    }

    //采购单验收
    @Override
    public void executeSpthd(String arg1, String arg2, String arg3) {
        // Unguarded and without its own showLoading, so repeated calls each send a request. The
        // hideLoading in onFinish closes whatever indicator is already up. Status 1 ends with
        // showSuccessFinish; any other status shows entity.getMessage() as sent.
        mModel.executeSpthd(arg1, arg2, arg3)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1) {
                            getView().showSuccessFinish("验收成功");
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();//关闭加载中
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    //采购单保存接口
    @Override
    public void saveSpthdApp(String arg1, String arg2) {
        // The guard comes before any view call, so a skipped call leaves the screen exactly as it
        // was.
        if (isGetListing) {
            return;
        }
        // Raised before subscribing, so a second guarded call arriving while this request is
        // pending hits the check above.
        isGetListing = true;
        mModel.saveSpthdApp(arg1, arg2)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSuccess(WholesaleSaveBean bean) {
                        // Cleared at the top of each callback rather than only in onFinish. The
                        // flag is therefore already down when the view reacts, and the view may
                        // start another guarded call from inside showSuccess or showErrorToast.
                        isGetListing = false;
                        if (bean.getStatus() == 1) {
                            getView().showSuccess("保存成功");
                        } else {
                            getView().showErrorToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        isGetListing = false;
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();//关闭加载中
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    //采购单删除接口
    @Override
    public void deleteSpthd(String arg1) {
        // Unguarded, so each call sends its own delete. Status 1 goes to showSuccessDelete, a
        // separate view method from the one used after acceptance, and other statuses show the
        // server message.
        mModel.deleteSpthd(arg1)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1) {
                            getView().showSuccessDelete("删除成功");
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();//关闭加载中
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    //采购单详情接口带详情列表
    @Override
    public void getSpthdDetail(String arg1, String arg2, final String size, String arg4, String arg5, String arg6, final boolean isDefault) {
        // Unlike the write calls, this shows its own loading before the request; onFinish hides it
        // again.
        getView().showLoading("");
        mModel.getSpthdDetail(arg1, arg2, size, arg4, arg5, arg6)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean bean) {
                        // isDefault chooses the view method. When false, showRejectedDetail gets
                        // the bean plus the same size string the caller passed, e.g. "20" comes
                        // back as "20". When true, showRejectedDetail2 gets the bean alone. size
                        // and isDefault are final so the anonymous callback can capture them.
                        if (!isDefault) {
                            getView().showRejectedDetail(bean, size);
                        } else {
                            getView().showRejectedDetail2(bean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        // Failure goes to showToast instead of showErrorToast, and no detail
                        // method is called, so the view only learns of the error through the
                        // toast.
                        showToast(message);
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

    //采购单详情接口
    @Override
    public void getSpthdDetailNotice(String arg1, String arg2, final String size, String arg4, String arg5, String arg6) {
        getView().showLoading("");
        mModel.getSpthdDetailNotice(arg1, arg2, size, arg4, arg5, arg6)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean bean) {
                        // Every success takes the showRejectedDetail path with size, as
                        // getSpthdDetail does when isDefault is false, but the data comes from the
                        // model's notice request.
                        getView().showRejectedDetail(bean, size);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        showToast(message);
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
     * 采购单列表
     */
    @Override
    public void getSpthdPageList(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12) {
        // Same guard as the saves. While any guarded call is pending, the page request is skipped
        // and the view gets neither refreshDataError nor refreshDataFinish for it.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        mModel.getSpthdPageList(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PurchaseWholesaleEntity>() {
                    @Override
                    public void onSuccess(PurchaseWholesaleEntity entity) {
                        isGetListing = false;
                        getView().showRejectedList(entity);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        isGetListing = false;
                        // Both branches pass the code on unchanged, so 1002 and, say, 500 each
                        // reach showErrorType as given. refreshDataError follows in either case.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // Besides clearing the flag and hiding loading, onFinish ends the refresh
                        // state with refreshDataFinish. Because the flag is cleared in all three
                        // callbacks, it is down whichever of them runs.
                        isGetListing = false;
                        getView().hideLoading();//关闭加载中
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }


    //查询显示名称
    @Override
    public void getDisplayNames(String arg1) {
        // A lookup with no loading indicator. onFailure and onFinish are both empty, so a failed
        // request produces no view call at all, and only success reaches showDisplayNames.
        mModel.getDisplayNames(arg1)
               .compose(RxThreadUtils.observableToMain())
               .subscribe(new ApiCallback<List<DisplayNameEntity>>() {
                   @Override
                   public void onSubscribe(Disposable disposable) {
                       addSubscription(disposable);
                   }

                   @Override
                   public void onSuccess(List<DisplayNameEntity> entity) {
                       getView().showDisplayNames(entity);
                   }

                   @Override
                   public void onFailure(int code, String message, Object data) {

                   }

                   @Override
                   public void onFinish() {

                   }
               });
    }

    //客户详情
    @Override
    public void getKehuInfo(String arg1) {
        // Shows loading before the request. Failure is silent here, so the only view reaction to
        // an error is the hideLoading from onFinish.
        getView().showLoading("");
        mModel.getKehuInfo(arg1)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleInfoBean entity) {
                        getView().showKehuInfo(entity);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();//关闭加载中
                    }
                });
    }

    //渠道详情
    @Override
    public void getQudaoInfo(String arg1) {
        // Shows no loading itself yet hides it in onFinish. If it runs alongside getKehuInfo, it
        // can close the indicator that call opened.
        mModel.getQudaoInfo(arg1)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleChannelBean entity) {
                        getView().showQudaoInfo(entity);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();//关闭加载中
                    }
                });
    }

    //刷新价格
    @Override
    public void refreshGoodsPrice(String arg1, String arg2) {
        mModel.refreshGoodsPrice(arg1, arg2)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        // Unlike the other write calls, a status other than 1 shows a fixed
                        // message instead of entity.getMessage(). A transport failure shows
                        // nothing, because onFailure is empty.
                        if (entity.getStatus() == 1) {
                            getView().showRefreshInfo();
                        } else {
                            getView().showErrorToast("刷价失败");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //获取商品详细信息
    @Override
    public void getGoodsDetailList(int arg1, int arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12, final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        // selectBean is final so the callback can hand it back with the result.
        // showGoodsDetailList receives the response paired with the same object the caller passed
        // in.
        getView().showLoading("");
        mModel.getGoodsDetailList(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity entity) {
                        getView().showGoodsDetailList(entity, selectBean);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        // Error handling matches the page list: the code reaches showErrorType
                        // unchanged, then refreshDataError is called, and onFinish adds
                        // refreshDataFinish after hiding loading.
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();//关闭加载中
                        getView().refreshDataFinish();
                    }
                });
    }

    //修改详情
    @Override
    public void updateDetail(String arg1, String arg2) {
        // Shows its own loading first; onFinish hides it whether the update succeeded or failed.
        getView().showLoading("");
        mModel.updateDetail(arg1, arg2)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        // Status 1 counts as an update, as in the other write calls. Any other
                        // status shows the server's own message.
                        if (entity.getStatus() == 1) {
                            getView().updateResult();
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        // A transport failure shows the callback's message, while a server-side
                        // rejection shows the entity's message, so both paths end in
                        // showErrorToast.
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();//关闭加载中
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    //采购单保存
    @Override
    public void saveWholesaleOut(String arg1, String arg2, boolean isGift) {
        // Shares the busy flag with saveSpthdApp and getSpthdPageList, so a save requested while
        // the list is loading is skipped without notice.
        if (isGetListing) {
            return;
        }
        isGetListing = true;
        // Only arg1 and arg2 go to mModel.saveWholesale. On status 1 the whole bean goes to
        // showSaveSuccess, so the view receives the response data rather than a message string.
        mModel.saveWholesale(arg1, arg2)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>() {
                    @Override
                    public void onSuccess(WholesaleSaveBean entity) {
                        isGetListing = false;
                        if (entity.getStatus() == 1) {
                            getView().showSaveSuccess(entity);
                        } else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        isGetListing = false;
                        getView().showErrorToast(message);
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();//关闭加载中
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    @Override
    public void getGoodPriceList(String arg1, String arg2, String arg3, String arg4, final boolean playSound, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10) {
        getView().showLoading("");
        // playSound is not sent to the model; it is captured by the callback and only travels
        // through to showGoodsPriceList.
        mModel.getGoodPriceList(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity entity) {
                        getView().showGoodsPriceList(entity, playSound);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        // Failure reports a null entity instead of an error, so showGoodsPriceList
                        // has to accept null. playSound is still passed exactly as the caller gave
                        // it.
                        getView().showGoodsPriceList(null, playSound);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void getGongHuosShangList(String arg1, String arg2, String arg3) {
        getView().showLoading("");
        // Shows loading first. The response is delivered through the view's getRejectedType
        // method, and errors follow the same showErrorType then refreshDataError path as the page
        // list.
        mModel.getGongHuosShangList(arg1, arg2, arg3)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<RejectedTypeEntity>() {
                    @Override
                    public void onSuccess(RejectedTypeEntity entity) {
                        getView().getRejectedType(entity);
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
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

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }


    @Override
    public void getCommonFilter(String arg1, int arg2, int arg3, String arg4, boolean arg5, final boolean isDefault) {
        // Shows no loading itself, but both onFailure and onFinish call hideLoading.
        mModel.getCommonFilter(arg1, arg2, arg3, arg4, arg5)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity entity) {
                        // With isDefault true the entity goes to getCommonFilterDefault, and with
                        // false to getCommonFilterSuccess. One request shape serves both view
                        // paths, and only the caller's flag tells them apart.
                        if (isDefault) {
                            getView().getCommonFilterDefault(entity);
                        } else {
                            getView().getCommonFilterSuccess(entity);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object data) {
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        // hideLoading is called here as well as in onFinish, so on failure the
                        // view may receive it twice; the view method has to tolerate repeated
                        // calls.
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
}
