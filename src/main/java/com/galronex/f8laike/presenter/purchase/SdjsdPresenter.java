/*
 * Drives the Sdjsd screens by turning each view request into a call on SdjsdModel and routing the
 * result back to ISdjsdContract.View. Every method follows one pattern: build the model's
 * observable, compose it with RxThreadUtils.observableToMain(), and subscribe an ApiCallback. That
 * callback registers its disposable in onSubscribe and maps onSuccess, onFailure and onFinish onto
 * view calls. The list fetch and the save share the one isGetListing flag, so while either of them
 * is running, a call to either one returns without sending a request. Write operations treat a
 * returned status of 1 as success and otherwise show the message the server returned.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.contract.purchase.ISdjsdContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.SdjsdDetailBean;
import com.galronex.f8laike.entity.bean.SdjsdListBean;
import com.galronex.f8laike.entity.bean.SdjsdMxBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.purchase.SdjsdModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SdjsdPresenter extends XDBasePresenter<ISdjsdContract.View> implements ISdjsdContract.Presenter
{
    /**
     * Created once in the constructor; every request this presenter makes goes through this single
     * model instance.
     */
    private final SdjsdModel mModel;

    /*true表示正在请求*/
    private boolean isGetListing = false;

    public SdjsdPresenter()
    {
        mModel = new SdjsdModel();
    }

    /**
     * Fetches one page of the list, guarded by isGetListing: if a list load or a save is already
     * running, the call is dropped, not queued. The arguments reach the model in a different
     * order, with page and pageSize moved up behind dateFilter; for example
     * getList("d","t","n","1","20",s,e) calls mModel.getList("d","1","20","t","n",s,e).
     */
    @Override
    public void getList(String dateFilter, String type, String no, String page, String pageSize
            , String startDate, String endDate)
    {
        if (isGetListing )
        {
            return;
        }
        // Raised before the request is built, so a second call arriving before the response sees
        // the flag and returns.
        isGetListing = true;

        mModel.getList(dateFilter, page, pageSize, type, no, startDate, endDate)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SdjsdListBean>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        // Hands the subscription to the base presenter through addSubscription;
                        // every request in this class does the same in its onSubscribe.
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(SdjsdListBean bean)
                    {
                        // The flag is cleared in onSuccess, onFailure and onFinish alike, so
                        // whichever of these the callback reaches, later list loads and saves are
                        // allowed again.
                        isGetListing = false;
                        getView().showList(bean);
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        isGetListing = false;
                        // Both branches forward a code to showErrorType: 1002 goes through as 1002
                        // and any other code as itself, so the view receives the failure code
                        // unchanged.
                        if(code == 1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(code);
                        }

                        // After the error type, refreshDataError tells the view the refresh
                        // failed; onFinish separately calls hideLoading and refreshDataFinish.
                        getView().refreshDataError();
                    }
                    @Override
                    public void onFinish()
                    {
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });

    }

    /**
     * Shows loading, then loads the Mx detail for one entry; a failure goes to the base
     * presenter's showToast with the server message rather than to a view method.
     */
    @Override
    public void getDetailMx(String id,String wayId,String warehouse, String no)
    {
        getView().showLoading("");
        mModel.getDetailMx(id,wayId,warehouse,no)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SdjsdMxBean>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(SdjsdMxBean bean)
                    {
                        getView().showDetailMx(bean);
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        showToast(message);
                    }
                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                    }
                });

    }

    /**
     * Loads the detail for document djbh. The warehouse argument is sent to the model and is also
     * handed back with the bean to showDetail, so the view gets the warehouse that belonged to
     * this request.
     */
    @Override
    public void getDetail(String djbh,String warehouse, String orderWayId, String no)
    {
        getView().showLoading("");
        mModel.getDetail(djbh,warehouse,orderWayId,no)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SdjsdDetailBean>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(SdjsdDetailBean bean)
                    {
                        getView().showDetail(bean,warehouse);
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        showToast(message);
                    }
                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                    }
                });

    }

    /**
     * Deletes document djbh without first showing loading. A response with status 1 shows the
     * fixed text 删除成功 (deleted successfully) through showSuccessDelete; any other status shows the
     * server's message, and a transport failure shows its message too.
     */
    @Override
    public void delete(String djbh)
    {
        mModel.delete(djbh)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(FormNullEntity entity)
                    {
                        if(entity.getStatus()==1){
                            getView().showSuccessDelete("删除成功");
                        }else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        getView().showErrorToast(message);
                    }
                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                    }
                });

    }

    /**
     * Saves the rows in arr against document djbh. It shares isGetListing with getList, so a save
     * is skipped while a list load or another save is running, leaving only the log line 已拦截
     * (intercepted). For example, a save tapped while page 2 is still loading sends nothing.
     */
    @Override
    public void save(String arr, String djbh)
    {
        if (isGetListing )
        {
            LogUtils.i("已拦截===");
            return;
        }
        // Raised before loading is shown, so a repeated save within the same request window is
        // caught by the check above.
        isGetListing = true;

        getView().showLoading("");
        mModel.save(arr,djbh)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(FormNullEntity entity)
                    {
                        isGetListing = false;
                        // Status 1 means saved and shows 保存成功 (saved successfully); status 0 or
                        // any other value shows entity.getMessage() as an error toast.
                        if(entity.getStatus()==1){
                            getView().showSuccess("保存成功");
                        }else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        isGetListing = false;
                        getView().showErrorToast(message);
                    }
                    @Override
                    public void onFinish()
                    {
                        isGetListing = false;
                        getView().hideLoading();
                    }
                });

    }

    /**
     * Shows loading and calls mModel.record with id, jsType and no. On status 1 the view gets
     * showSuccessFinish with 记账成功 (bookkeeping succeeded); loading is hidden in onSuccess before
     * the branch and again in onFinish.
     */
    @Override
    public void record(String id, String jsType, String no)
    {
        getView().showLoading("");
        mModel.record(id,jsType,no)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>()
                {
                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        addSubscription(disposable);
                    }
                    @Override
                    public void onSuccess(FormNullEntity entity)
                    {
                        getView().hideLoading();
                        if(entity.getStatus()==1){
                            getView().showSuccessFinish("记账成功");
                        }else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        getView().showErrorToast(message);
                    }
                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Loads filter options from the given url. getDfault only picks the view callback: true sends
     * the entity to getCommonFilterDefault, false sends it to getCommonFilterSuccess. showDialog
     * is passed to the model and not used here.
     */
    @Override
    public void getCommonFilter(String url, int shop_model, int shop_brand, String params, boolean showDialog, final boolean getDfault)
    {
        mModel.getCommonFilter(url,shop_model,shop_brand,params,showDialog)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        addSubscription(d);
                    }
                    @Override
                    public void onSuccess(CommonFilterEntity entity)
                    {
                        if(getDfault){
                            getView().getCommonFilterDefault(entity);
                        }else {
                            getView().getCommonFilterSuccess(entity);
                        }

                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {
                        if(code == 1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(code);
                        }
                        // Besides the error type, the view gets refreshDataError and hideLoading
                        // here, and then hideLoading again with refreshDataFinish in onFinish.
                        getView().refreshDataError();
                        getView().hideLoading();
                    }
                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * Loads display names for one factory id and hands the list to showDisplayNames. onFailure
     * does nothing, so a failed request gives the view no list and no error message.
     */
    @Override
    public void getDisplayNames(String shop_factory_id)
    {
        mModel.getDisplayNames(shop_factory_id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        addSubscription(d);
                    }
                    @Override
                    public void onSuccess(List<DisplayNameEntity> list)
                    {
                        getView().showDisplayNames(list);
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {

                    }
                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Shows loading, then fetches the Kehu info for sid and passes the bean to showKehuInfo; as in
     * getDisplayNames, onFailure makes no view call.
     */
    @Override
    public void getKehuInfo(String sid)
    {
        getView().showLoading("");
        mModel.getKehuInfo(sid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleInfoBean>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        addSubscription(d);
                    }
                    @Override
                    public void onSuccess(WholesaleInfoBean bean)
                    {
                        getView().showKehuInfo(bean);
                    }
                    @Override
                    public void onFailure(int code, String message, Object data)
                    {

                    }
                    @Override
                    public void onFinish()
                    {
                        getView().hideLoading();
                    }
                });
    }
}
