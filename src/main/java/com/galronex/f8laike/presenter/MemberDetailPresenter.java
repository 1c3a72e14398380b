/*
 * Serves a member detail view. Through MemberDetailModel it loads the member's details, tags,
 * coupons, online and offline shop records and the Sx and Jc lists, edits the remark name, and
 * checks, reads and issues an electronic card. Every method subscribes an ApiCallback on the main
 * thread and registers the Disposable with addSubscription. Only editMarkName, getMemberDetail and
 * the two shop-record methods show a loading indicator, but every method except getMemberTags
 * hides it in onFinish. Where the view needs to know which member or row a result belongs to, the
 * presenter keeps the argument in a final parameter and passes it back with the result.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.contract.IMemberDetailContract;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.MemberCouponBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberJcListBean;
import com.galronex.f8laike.entity.bean.MemberOnlineBean;
import com.galronex.f8laike.entity.bean.MemberSxListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.MemberDetailModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MemberDetailPresenter extends XDBasePresenter<IMemberDetailContract.View> implements IMemberDetailContract.Presenter {

    /**
     * A single model instance serves every request, and the presenter keeps no other fields.
     */
    private final MemberDetailModel mModel = new MemberDetailModel();

    /**
     * 获取电子卡状态
     */
    @Override
    public void getCardStatus(final String memberCode) {
        // memberCode is final so the anonymous callback can capture it, and showCardStatus
        // receives it together with the card bean. No loading is shown before this request.
        mModel.getCardStatus(memberCode)
                .compose(RxThreadUtils.<CustomerVirtualCardBean>observableToMain())
                .subscribe(new ApiCallback<CustomerVirtualCardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomerVirtualCardBean model) {
                        getView().showCardStatus(model,memberCode);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    // Failures are ignored, so the view gets neither a status nor a message.
                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {

                    }
                });
    }

    /**
     * 发放电子卡
     */
    @Override
    public void sendCustomerCard(String cardId, String memberCode, String storeCode) {
        // cardId, memberCode and storeCode go to the model unchanged, with no loading shown first,
        // and the returned bean goes to showSendCard.
        mModel.sendCustomerCard(cardId,memberCode,storeCode)
                .compose(RxThreadUtils.<CustomerVirtualCardBean>observableToMain())
                .subscribe(new ApiCallback<CustomerVirtualCardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CustomerVirtualCardBean model) {
                        getView().showSendCard(model);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {
                        // Only error code 1002 gives feedback: a long toast of the server message,
                        // shown through ToastUtils directly rather than through the view. Any
                        // other failure is silent.
                        if (errorCode == 1002){
                            ToastUtils.showLong(msg);
                        }

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                });
    }

    /**
     * 检测可否发送电子卡
     */
    @Override
    public void checkCustomerCard(final String memberCode) {
        // The FormNullEntity goes to showCheckCard together with the captured memberCode. The
        // presenter does not read its status, so the view must interpret it.
        mModel.checkCustomerCard(memberCode)
                .compose(RxThreadUtils.<FormNullEntity>observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity model) {
                        getView().showCheckCard(model, memberCode);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getMemberSx(String customercode, String keyword, String lastid) {
        // customercode, keyword and lastid are forwarded unchanged. On success only the
        // MemberSxListBean reaches the view, and failures are ignored.
        mModel.getMemberSx(customercode, keyword, lastid)
                .compose(RxThreadUtils.<MemberSxListBean>observableToMain())
                .subscribe(new ApiCallback<MemberSxListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MemberSxListBean model) {
                        getView().showSxList(model);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {

                    }
                });
    }

    @Override
    public void getMemberJc(String customercode, String keyword, String lastid) {
        // Same flow as getMemberSx but uses the model's getMemberJc, and the MemberJcListBean goes
        // to showJcList.
        mModel.getMemberJc(customercode, keyword, lastid)
                .compose(RxThreadUtils.<MemberJcListBean>observableToMain())
                .subscribe(new ApiCallback<MemberJcListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MemberJcListBean model) {
                        getView().showJcList(model);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {

                    }
                });
    }

    /**
     * 修改备注名
     */
    @Override
    public void editMarkName(String customercode, final String name, final int position) {
        // name and position are final so the callback can return them. On a true result,
        // showMarkName gets the name that was sent, not a value read back from the server, along
        // with the caller's position.
        getView().showLoading("");
        mModel.editMarkName(customercode, name)
                .compose(RxThreadUtils.<Boolean>observableToMain())
                .subscribe(new ApiCallback<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Boolean b) {
                        if (b){
                            getView().showMarkName(name,position);
                        }else {
                            getView().showToast("修改失败");
                        }

                    }

                    // A failed request shows no message here. Only a false result produces the
                    // fixed failure toast.
                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }


    /**
     * 获取会员详情
     */
    @Override
    public void getMemberDetail(String customercode, String onlinecode) {
        getView().showLoading("");
        // customercode and onlinecode go to the model unchanged, and the MemberDetailBean goes to
        // showMemberDetail.
        mModel.getMemberDetail(customercode, onlinecode)
                .compose(RxThreadUtils.<MemberDetailBean>observableToMain())
                .subscribe(new ApiCallback<MemberDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MemberDetailBean model) {
                        getView().showMemberDetail(model);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }

                    // Failures are ignored, so the view is only told through hideLoading in
                    // onFinish.
                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {

                    }
                });
    }

    /**
     * 获取标签
     */
    @Override
    public void getMemberTags(final String customercode) {
        // Neither shows nor hides loading, since onFinish is empty. The tag list goes to showTags
        // and failures are ignored.
        mModel.getMemberTags(customercode)
                .compose(RxThreadUtils.<MemberTagListBean>observableToMain())
                .subscribe(new ApiCallback<MemberTagListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MemberTagListBean model) {
                        getView().showTags(model);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {

                    }
                });
    }

    /**
     * 会员线上小店记录
     */
    @Override
    public void getMemberOnlineShop(String customercode, String pageIndex, String pageSize, String ticketNumber) {
        // pageIndex and pageSize arrive here as strings and go to the model unchanged, and the
        // returned list goes to showShopRecord.
        getView().showLoading("");
        mModel.getMemberOnlineShop(customercode, pageIndex, pageSize, ticketNumber)
                .compose(RxThreadUtils.<List<MemberOnlineBean>>observableToMain())
                .subscribe(new ApiCallback<List<MemberOnlineBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<MemberOnlineBean> model) {
                        getView().showShopRecord(model);
                    }

                    // Hands the error code to showErrorType, then marks the refresh as failed and
                    // hides loading.
                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
                        }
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
     * 会员线下小店记录
     */
    @Override
    public void getMemberOfflineShop(String customercode, String pageIndex, String pageSize, String ticketNumber) {
        // Mirrors getMemberOnlineShop with the model's offline request. Both deliver
        // List<MemberOnlineBean> to the same showShopRecord, so the view cannot tell from that
        // callback which request produced the list.
        getView().showLoading("");
        mModel.getMemberOfflineShop(customercode, pageIndex, pageSize, ticketNumber)
                .compose(RxThreadUtils.<List<MemberOnlineBean>>observableToMain())
                .subscribe(new ApiCallback<List<MemberOnlineBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<MemberOnlineBean> model) {
                        getView().showShopRecord(model);
                    }

                    // The failure handling matches the online request: the error type is shown,
                    // the refresh is marked failed, and loading is hidden.
                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {
                        if (errorCode == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(errorCode);
                        }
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
     * 会员优惠券列表
     */
    @Override
    public void getMemberCoupon(String customercode) {
        // Runs without showing loading first. The MemberCouponBean goes to showMemberCoupon, and
        // failures are ignored.
        mModel.getMemberCoupon(customercode)
                .compose(RxThreadUtils.<MemberCouponBean>observableToMain())
                .subscribe(new ApiCallback<MemberCouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MemberCouponBean model) {
                        getView().showMemberCoupon(model);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object exception) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}
