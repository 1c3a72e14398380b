/*
 * Loads system notices through NoticeModel: a paged notice list and a VIP notice, each chosen by
 * notice type. Both calls apply RxThreadUtils.observableToMain(), register their Disposable
 * through addSubscription, and pass a successful result to a view method. On failure, both show
 * the error message with the base presenter's showToast. getNoticeInfo shows a loading state
 * before its request, and both calls hide loading in onFinish.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.INoticeContract;
import com.galronex.f8laike.entity.NoticeInfoBean;
import com.galronex.f8laike.entity.NoticeVipBean;
import com.galronex.f8laike.model.NoticeModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * 系统通知的 Presenter
 */

public class NoticePresenter extends XDBasePresenter<INoticeContract.View> implements INoticeContract.Presenter {

    /**
     * Created in the constructor and shared by both requests.
     */
    private final NoticeModel mModel;

    public NoticePresenter() {
        mModel = new NoticeModel();
    }

    @Override
    public void getNoticeInfo(String noticeType, String page, String pageSize) {
        getView().showLoading("");
        // The page and page size arrive as strings and are passed to the model as given.
        mModel.getNoticeInfo(noticeType, page, pageSize).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<NoticeInfoBean>() {
                    @Override
                    public void onSuccess(NoticeInfoBean noticeInfoBean) {
                        getView().showNoticeInfo(noticeInfoBean);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        // The failure message is shown with the presenter's own showToast rather
                        // than through a view method.
                        showToast(errorMsg);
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
    public void getNoticeVip(String noticeType) {
        // No loading state is shown for this request, but onFinish still calls hideLoading, as in
        // getNoticeInfo.
        mModel.getNoticeVip(noticeType)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<NoticeVipBean>() {
                    @Override
                    public void onSuccess(NoticeVipBean noticeVipBean) {
                        getView().showNoticeVip(noticeVipBean);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg, Object data) {
                        showToast(errorMsg);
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
