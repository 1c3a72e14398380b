/*
 * Loads and edits a member's tags and mark tags for the member detail tag screen. Each public
 * method calls the matching MemberDetailTagModel request, applies
 * RxThreadUtils.observableToMain(), and subscribes an ApiCallback that passes the result to the
 * attached view. The only state is mModel, which every request shares, and each subscription's
 * Disposable is registered through the base presenter's addSubscription. Callbacks reach the view
 * through getView(), so a view has to be attached before any of these methods is called. Every
 * request calls hideLoading in onFinish, although no method here calls showLoading first.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.contract.IMemberDetailTagContract;
import com.galronex.f8laike.entity.bean.MemberMarkTagBean;
import com.galronex.f8laike.entity.bean.MemberSaveMarkTagBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.model.MemberDetailTagModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.google.gson.JsonArray;

import io.reactivex.disposables.Disposable;

/**
 * 会员详情标签的presenter
 */
public class MemberDetailTagPresenter extends XDBasePresenter<IMemberDetailTagContract.View> implements IMemberDetailTagContract.Presenter {
    /**
     * Created once in the constructor and reused by all five requests. Being final, it never
     * changes after construction.
     */
    private final MemberDetailTagModel mModel;

    public MemberDetailTagPresenter() {
        mModel = new MemberDetailTagModel();
    }

    @Override
    public void getMemberTags(String memberCode) {
        // Fetches the member's tag list, and a successful MemberTagListBean goes to showTags as
        // received.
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
                        // Every request in this class hides loading from onFinish, not from
                        // onSuccess or onFailure.
                        getView().hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription in this class registers its Disposable with the base
                        // presenter in the same way.
                        addSubscription(d);
                    }
                });
    }

    @Override
    public void getMemberMarkTags(String memberCode) {
        // Same pipeline as getMemberTags, except that the MemberMarkTagBean result goes to
        // showMarkTags.
        mModel.getMemberMarkTags(memberCode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MemberMarkTagBean>() {
                    @Override
                    public void onSuccess(MemberMarkTagBean bean) {
                        getView().showMarkTags(bean);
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
    public void deleteMarkTag(String markId) {
        // Deletes a mark by its markId, and the server answers with a Boolean.
        mModel.deleteMarkTag(markId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bean) {
                        // The Boolean is unboxed. True reports success through showDeleteSuccess,
                        // while false shows the short toast 删除失败 (delete failed) through
                        // ToastUtils instead of the view.
                        if (bean)
                            getView().showDeleteSuccess();
                        else
                            ToastUtils.showShort("删除失败");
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
    public void saveMarkTag(String tagId, String markName, String tag) {
        // Saves a mark tag built from the given tag id, mark name and tag strings.
        mModel.saveMarkTag(tagId, markName, tag)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<MemberSaveMarkTagBean>() {
                    @Override
                    public void onSuccess(MemberSaveMarkTagBean bean) {
                        // Success is judged only by a non-null MemberSaveMarkTagBean, and none of
                        // its fields are read. A null result shows the toast 保存失败 (save failed).
                        if (bean != null)
                            getView().showSaveMarkTag();
                        else
                            ToastUtils.showShort("保存失败");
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
    public void saveTag(JsonArray tags, String memberCode) {
        // Sends the whole tag JsonArray for the member. The reply is a Boolean, unlike the bean
        // returned to saveMarkTag.
        mModel.saveTag(tags, memberCode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bean) {
                        // True calls showSaveTag, and false shows the same 保存失败 toast that
                        // saveMarkTag uses.
                        if (bean)
                            getView().showSaveTag();
                        else
                            ToastUtils.showShort("保存失败");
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
