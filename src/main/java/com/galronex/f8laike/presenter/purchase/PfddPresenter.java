/*
 * Runs the server calls for one wholesale-order screen. Each public method forwards the view's
 * inputs to a PfddModel request and moves the result to the main thread with
 * RxThreadUtils.observableToMain. An ApiCallback then hands the result back to the contract's
 * View. Every callback's onSubscribe passes its Disposable to addSubscription from
 * XDBasePresenter. Write calls (update, revoke, delete, save, accept) count a response with status
 * 1 as success and otherwise toast the server's message, and the list calls also report refresh
 * completion or error. One isGetListing flag is shared by the rejected-list query and the save
 * call, so only one of those two requests runs at a time.
 */
package com.galronex.f8laike.presenter.purchase;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.purchase.IPfddContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.PfddModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Holds no view state apart from the model and one guard flag. Every result goes out through
 * getView() calls on IPfddContract.View.
 */
public class PfddPresenter extends XDBasePresenter<IPfddContract.View> implements IPfddContract.Presenter {

    /**
     * The single model every request goes through. Each method builds a fresh Observable from it
     * and adds no caching.
     */
    private final PfddModel mModel = new PfddModel();
    /**
     * Set to true when getSpthdPageList or savePhdd starts a request, and cleared by that
     * request's callbacks. While it is true, both methods return at once without calling the
     * model. So a save pressed during a list load is dropped, and a list load during a save is
     * dropped too.
     */
    private boolean isGetListing = false;


    /**
     * Sends the edited detail keys for a user. The loading indicator is shown before subscribing
     * and hidden in onFinish. A status-1 reply triggers updateResult with no payload.
     */
    @Override
    public void updateDetail(String detailsks, String userid) {
        getView().showLoading("");
        mModel.updateDetail(detailsks, userid)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    // Handing the Disposable to addSubscription lets the base presenter keep the
                    // request together with this presenter's other subscriptions. Every callback
                    // in this class does the same.
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        // Only status 1 counts as done; otherwise the server's message is shown.
                        if (entity.getStatus() == 1){
                            getView().updateResult();
                        }else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String message, Object o) {
                        getView().showErrorToast(message);
                    }
                });
    }

    /**
     * Searches goods with the filter strings and page numbers, all forwarded unchanged to the
     * model. selectBean is never sent to the server. It is captured (hence final) and returned
     * with the result to showGoodsDetailList, so the view can tie the results to the detail row
     * that started the search.
     */
    @Override
    public void getGoodsDetailList(int page, int size, String ctgTid, String pdt, String color, String spec,
                                   String itemno, String brand, String discountMin, String discountMax,
                                   String saleDiscountMin, String saleDiscountMax,final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        getView().showLoading("");
        mModel.getGoodsDetailList(page, size, ctgTid, pdt, color, spec, itemno, brand,
                discountMin, discountMax, saleDiscountMin, saleDiscountMax)
                .compose(RxThreadUtils.<SyGoodsDetailEntity>observableToMain())
                .subscribe(new ApiCallback<SyGoodsDetailEntity>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {
                        // Both calls live in onFinish, so the view ends its loading and refresh
                        // state through the same path whether the request succeeded or failed.
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSuccess(SyGoodsDetailEntity entity) {
                        getView().showGoodsDetailList(entity,selectBean);
                    }

                    @Override
                    public void onFailure(int status, String message, Object o) {
                        // Whatever the code, the view gets it through showErrorType. For example,
                        // status 1002 becomes showErrorType(1002), and a status of 500 becomes
                        // showErrorType(500). refreshDataError then follows.
                        if (status == 1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(status);
                        }
                        getView().refreshDataError();
                    }
                });
    }

    /**
     * Loads channel info for a client. No showLoading is called here, though onFinish still calls
     * hideLoading. A failure sends nothing to the view.
     */
    @Override
    public void getQudaoInfo(String clientid) {
        mModel.getQudaoInfo(clientid)
                .compose(RxThreadUtils.<WholesaleChannelBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleChannelBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(WholesaleChannelBean entity) {
                        getView().showQudaoInfo(entity);
                    }

                    @Override
                    public void onFailure(int status, String message, Object o) {

                    }
                });
    }

    @Override
    public void revokePhdd(String editid, String maxVersion, String todoid) {
        mModel.revokePhdd(editid, maxVersion, todoid)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1){
                            getView().showSuccessFinish("终止成功");
                        }else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String message, Object o) {
                        getView().showErrorToast(message);
                    }
                });
    }

    /**
     * Pages the rejected list, with start and limit as string offsets passed straight through. If
     * a previous list or save request is still pending, the call is ignored and no loading or
     * refresh callback reaches the view.
     */
    @Override
    public void getSpthdPageList(String fromid, String todoid, String detailsid, String searchValue,
                                 String state, String syRecordSource, final String sort, final String flag,
                                 String start, String limit, String clientno, String kehuStatus) {
        if (isGetListing) return;
        isGetListing = true;
        mModel.getSpthdPageList(fromid, todoid, detailsid, searchValue, state, syRecordSource, sort, flag, start, limit, clientno, kehuStatus)
                .compose(RxThreadUtils.<MatchListBean>observableToMain())
                .subscribe(new ApiCallback<MatchListBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {
                        // The flag is cleared here as well as in onSuccess and onFailure, so it is
                        // released whichever of these callbacks runs.
                        isGetListing = false;
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSuccess(MatchListBean entity) {
                        // Clearing the flag before the view call means code run inside
                        // showRejectedList can already request another page.
                        isGetListing = false;
                        getView().showRejectedList(entity);
                    }

                    @Override
                    public void onFailure(int status, String message, Object o) {
                        isGetListing = false;
                        // As in the goods search, the status code goes straight into
                        // showErrorType, and the list's refresh is marked as failed.
                        if (status == 1002){
                            getView().showErrorType(1002);
                        }else {
                            getView().showErrorType(status);
                        }
                        getView().refreshDataError();
                    }
                });
    }

    @Override
    public void getPhddDetail(String id, final String todoSource, String iwhere, String detailsid) {
        getView().showLoading("");
        mModel.getPhddDetail(id, todoSource, iwhere, detailsid)
                .compose(RxThreadUtils.<WholesaleDetailBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(WholesaleDetailBean entity) {
                        getView().showRejectedDetail(entity,todoSource);
                    }

                    @Override
                    public void onFailure(int status, String message, Object o) {
                        // This method uses the presenter's own showToast for errors, not the
                        // view's showErrorToast.
                        showToast(message);
                    }
                });
    }

    /**
     * Deletes an order by tid. A status-1 reply goes to showSuccessDelete with a fixed message,
     * and any other status or error is toasted.
     */
    @Override
    public void deletePhdd(String tid) {
        mModel.deletePhdd(tid)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1){
                            getView().showSuccessDelete("删除成功");
                        }else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String message, Object o) {
                        getView().showErrorToast(message);
                    }
                });
    }

    /**
     * Saves the order body (postData) under savePerm. It shares the isGetListing guard, so a
     * repeat save while one is pending does nothing.
     */
    @Override
    public void savePhdd(String savePerm, String postData) {
        if (isGetListing) return;
        isGetListing = true;
        mModel.savePhdd(savePerm, postData)
                .compose(RxThreadUtils.<WholesaleSaveBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleSaveBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {
                        isGetListing = false;
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(WholesaleSaveBean entity) {
                        isGetListing = false;
                        // The whole WholesaleSaveBean goes to showSuccessDjbh only on status 1.
                        // Any other status shows its message instead.
                        if (entity.getStatus() == 1){
                            getView().showSuccessDjbh(entity);
                        }else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String message, Object o) {
                        isGetListing = false;
                        getView().showErrorToast(message);
                    }
                });
    }

    /**
     * Fetches display names for a search string. It calls neither showLoading nor hideLoading, and
     * failures are ignored, so the view only ever gets a successful list.
     */
    @Override
    public void getDisplayNames(String searchValue) {
        mModel.getDisplayNames(searchValue)
                .compose(RxThreadUtils.<List<DisplayNameEntity>>observableToMain())
                .subscribe(new ApiCallback<List<DisplayNameEntity>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<DisplayNameEntity> entity) {
                        // The list is forwarded as received. Any filtering or empty-list handling
                        // is left to showDisplayNames.
                        getView().showDisplayNames(entity);
                    }

                    @Override
                    public void onFailure(int status, String message, Object o) {

                    }
                });
    }

    /**
     * Fetches customer info by tid. On failure the view receives nothing beyond the hideLoading in
     * onFinish.
     */
    @Override
    public void getKehuInfo(String tid) {
        mModel.getKehuInfo(tid)
                .compose(RxThreadUtils.<WholesaleInfoBean>observableToMain())
                .subscribe(new ApiCallback<WholesaleInfoBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(WholesaleInfoBean entity) {
                        getView().showKehuInfo(entity);
                    }

                    @Override
                    public void onFailure(int status, String message, Object o) {

                    }
                });
    }

    /**
     * index is never sent to the server. It is captured and passed back with the stock info, so
     * the view can update the row that asked. For example, getStockInfo(id, src, 3) ends in
     * showStockInfo(entity, 3).
     */
    @Override
    public void getStockInfo(String hddid, String todoSource, final int index) {
        getView().showLoading("");
        mModel.getStockInfo(hddid, todoSource)
                .compose(RxThreadUtils.<MatchStockInfoBean>observableToMain())
                .subscribe(new ApiCallback<MatchStockInfoBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(MatchStockInfoBean entity) {
                        getView().showStockInfo(entity,index);
                    }

                    // A failed stock query calls nothing on the view apart from the hideLoading in
                    // onFinish.
                    @Override
                    public void onFailure(int status, String message, Object o) {

                    }
                });
    }

    @Override
    public void acceptPhdd(String hddid, String lresult, String todoid) {
        mModel.acceptPhdd(hddid, lresult, todoid)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1){
                            getView().showSuccessFinish("审核成功");
                        }else {
                            getView().showErrorToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int status, String message, Object o) {
                        getView().showErrorToast(message);
                    }
                });
    }

    /**
     * Loads a page of prices for one goods item, with most filters forwarded to the model.
     * playSound is never sent. It is captured and handed back with the result, so the view decides
     * whether to play a sound.
     */
    @Override
    public void getGoodPriceList(final String hddid ,String start, String limit, String id,final boolean playSound, String spec,final String type,
                                 final String bid,final String ftID,final String platStatus,final String pdtId) {
        getView().showLoading("");
        mModel.getGoodPriceList(hddid ,start,limit,id,spec,type,bid,ftID,platStatus,pdtId)
                .compose(RxThreadUtils.<SyShowPriceListEntity>observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    // hideLoading is not called in this callback. Ending the loading state shown
                    // above falls to the view method that receives the result.
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity entity) {
                        getView().showGoodsPriceList(entity,playSound);
                    }

                    // Failure still calls showGoodsPriceList, but with a null entity and the same
                    // playSound flag. The view must accept null as "no prices".
                    @Override
                    public void onFailure(int status, String message, Object o) {
                        getView().showGoodsPriceList(null,playSound);
                    }
                });
    }

    /**
     * Loads a page of common filters for a bill number. isDefault is not sent to the server and
     * only picks the view method for the result. For example, isDefault = true calls
     * getCommonFilterDefault, and false calls getCommonFilterSuccess.
     */
    @Override
    public void getCommonFilter(String billno, int start, int pageSize, String filter, boolean isEditID,final boolean isDefault) {
        mModel.getCommonFilter(billno, start, pageSize, filter, isEditID)
                .compose(RxThreadUtils.<CommonFilterEntity>observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity entity) {
                        if (isDefault) {
                            getView().getCommonFilterDefault(entity);
                        }else {
                            getView().getCommonFilterSuccess(entity);

                        }
                    }

                    @Override
                    public void onFailure(int status, String message, Object o) {
                        // The status goes unchanged to showErrorType, then the refresh is marked
                        // failed. hideLoading is also called here, before onFinish calls it again.
                        if (status == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(status);
                        }
                        getView().refreshDataError();
                        getView().hideLoading();
                    }
                });
    }
}
