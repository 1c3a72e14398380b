/*
 * Drives the member screens. It fetches paged member lists, member details, tags, and filter and
 * query options, edits a mark's name or mobile, and handles customer virtual cards. Every method
 * follows one pattern: it may show a loading state, calls the matching MemberModel request,
 * applies RxThreadUtils.observableToMain(), and subscribes an ApiCallback. That callback's
 * onSuccess passes the result to a view method, and its onFinish calls hideLoading. The single
 * mModel is shared by all requests, and each Disposable goes to the base presenter's
 * addSubscription. Failures reach the view only in the list loads and the filter request, and
 * sendCustomerCard shows the server message for code 1002.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.contract.IMemberContract;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.MemberModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class MemberPresenter extends XDBasePresenter<IMemberContract.View> implements IMemberContract.Presenter {
    /**
     * Built in the constructor and shared by every request below.
     */
    private final MemberModel mModel;

    public MemberPresenter() {
        mModel = new MemberModel();
    }

    @Override
    public void getMemberTags(String memberCode) {
        // No loading state is shown before this request, yet onFinish still calls hideLoading.
        mModel.getMemberTags(memberCode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MemberTagListBean>() {
                    @Override
                    public void onSuccess(MemberTagListBean bean) {
                        getView().showTags(bean);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getMemberListDd(int pageIndex, int pageSize, int status, JSONArray filter, String search, String sort) {
        // Shows the loading state with an empty message before the request, and onFinish hides it
        // again.
        getView().showLoading("");
        // Passes the page index, page size, status, the fastjson filter array, search text and
        // sort to the model as given. The result is a MemberListBean for showMemberList.
        mModel.getMemberListDd(pageIndex, pageSize, status, filter, search, sort)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MemberListBean>() {
                    @Override
                    public void onSuccess(MemberListBean bean) {
                        getView().showMemberList(bean);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        // Unlike most failure handlers in this class, this one informs the view,
                        // through refreshDataError.
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getMemberList(int pageIndex, int pageSize, int type, JSONArray filter, String keyword, String sort) {
        getView().showLoading("");
        // Same flow as getMemberListDd but through a different model call, taking type and keyword
        // where that method takes status and search.
        mModel.getMemberList(pageIndex, pageSize, type, filter, keyword, sort)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MemberListBean>() {
                    @Override
                    public void onSuccess(MemberListBean bean) {
                        getView().showMemberList(bean);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void editMarkName(String markId, String name, int position) {
        getView().showLoading("");
        // Only markId and the name go to the model. The position stays in the callback and is
        // returned with the new name through showMarkName.
        mModel.editMarkName(markId, name)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bean) {
                        // True reports the new name and its position. False shows 修改失败 (edit
                        // failed) through the view's showToast rather than ToastUtils.
                        if (bean)
                            getView().showMarkName(name, position);
                        else
                            getView().showToast("修改失败");
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void editMarkMobile(String markId, String mobile, int position) {
        getView().showLoading("");
        // Same flow as editMarkName with the mobile number. On success, the mobile value and the
        // position are passed to showMarkName.
        mModel.editMarkMobile(markId, mobile)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bean) {
                        if (bean)
                            getView().showMarkName(mobile, position);
                        else
                            getView().showToast("修改失败");
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getCommonFilter(String queryType, int pageIndex, int pageSize, String keyword, boolean mIsCertificate) {
        // No loading state is shown before this call, and a successful CommonFilterEntity goes to
        // getCommonFilterSuccess.
        mModel.getCommonFilter(queryType, pageIndex, pageSize, keyword, mIsCertificate)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSuccess(CommonFilterEntity commonFilterEntity) {
                        getView().getCommonFilterSuccess(commonFilterEntity);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        // Any failure code, 1002 or another, is passed to showErrorType before
                        // refreshDataError and hideLoading are called.
                        if (code == 1002)
                            getView().showErrorType(code);
                        else
                            getView().showErrorType(code);
                        getView().refreshDataError();
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                        // This is the only request in this class whose onFinish also calls
                        // refreshDataFinish, after hiding the loading state.
                        getView().refreshDataFinish();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getMemberDetail(String memberCode, String keyword) {
        getView().showLoading("");
        // Loads one member's detail using the member code and keyword, behind a loading state. The
        // MemberDetailBean goes to showMemberDetail.
        mModel.getMemberDetail(memberCode, keyword)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MemberDetailBean>() {
                    @Override
                    public void onSuccess(MemberDetailBean bean) {
                        getView().showMemberDetail(bean);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getCardStatus(String memberCode) {
        mModel.getCardStatus(memberCode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomerVirtualCardBean>() {
                    @Override
                    public void onSuccess(CustomerVirtualCardBean bean) {
                        // The memberCode parameter is captured by the callback and returned with
                        // the CustomerVirtualCardBean, so the view receives both together.
                        getView().showCardStatus(bean, memberCode);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void sendCustomerCard(String type, String cardId, String shopCode) {
        // Sends a customer card for the given type, card id and shop code, and a successful result
        // goes to showSendCard.
        mModel.sendCustomerCard(type, cardId, shopCode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CustomerVirtualCardBean>() {
                    @Override
                    public void onSuccess(CustomerVirtualCardBean bean) {
                        getView().showSendCard(bean);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        // Only failure code 1002 shows anything: the server's errorMsg as a long
                        // toast. Every other code is ignored.
                        if (code == 1002) {
                            ToastUtils.showLong(errorMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void checkCustomerCard(String memberCode) {
        mModel.checkCustomerCard(memberCode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        // As in getCardStatus, memberCode is passed back to the view alongside the
                        // FormNullEntity.
                        getView().showCheckCard(formNullEntity, memberCode);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getList(String tagType) {
        getView().showLoading("");
        // Loads the query conditions for a tag type behind a loading state, and the
        // QueryConditionEntity goes to getListSuccess.
        mModel.getList(tagType)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<QueryConditionEntity>() {
                    @Override
                    public void onSuccess(QueryConditionEntity queryConditionEntity) {
                        getView().getListSuccess(queryConditionEntity);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

}
