/*
 * Declares the view, model and presenter roles for editing a member's tags. It covers loading the
 * current tags and the markable tags, saving a tag set, saving one mark tag, and deleting a mark
 * tag by id. Model calls return RxJava Observables. The two load results match View.showTags and
 * showMarkTags. The three write calls are answered by View callbacks that take no arguments, so
 * their emitted values stay with the presenter. Tag ids for saveTag are passed as a Gson
 * JsonArray.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.MemberMarkTagBean;
import com.galronex.f8laike.entity.bean.MemberSaveMarkTagBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.google.gson.JsonArray;

import io.reactivex.Observable;

public interface IMemberDetailTagContract {

    /**
     * Unlike the other contracts here, it has no refresh-state methods. Outcomes of writes are
     * reported only by showSaveTag, showSaveMarkTag and showDeleteSuccess, none of which carries
     * data.
     */
    interface View extends IXDBaseView {
        void hideLoading();

        void showLoading(String loadingStr);

        void showToast(String ToastStr);

        /**
         * No values for type are fixed in this contract.
         */
        void showErrorType(int type);


        //会员标签
        void showTags(MemberTagListBean memberTagListBean);

        //可染色定标签
        void showMarkTags(MemberMarkTagBean memberMarkTagBean);

        //保存会员标签
        void showSaveTag();

        //保存会员画染色标签
        void showSaveMarkTag();

        //删除会员画染色标签
        void showDeleteSuccess();

    }

    /**
     * saveMarkTag emits a MemberSaveMarkTagBean, while saveTag and deleteMarkTag emit Boolean. The
     * bean has no View callback that accepts it, since showSaveMarkTag takes no parameter.
     */
    interface Model extends IXDModel {
        //会员标签
        Observable<MemberTagListBean> getMemberTags(String goodDetailId);

        //可染色定标签
        Observable<MemberMarkTagBean> getMemberMarkTags(String goodDetailId);

        //保存会员标签
        Observable<Boolean> saveTag(JsonArray tagsId, String customerGuid);

        //保存会员画染色标签
        Observable<MemberSaveMarkTagBean> saveMarkTag(String title, String tagId, String customerVipCardNo);

        //删除会员画染色标签
        Observable<Boolean> deleteMarkTag(String id);

    }

    /**
     * Signatures match the Model one for one, so each call can forward its arguments in order;
     * results reach the View only through the callbacks above.
     */
    interface Presenter extends IXDBasePresenter<View> {

        //会员标签
        void getMemberTags(String goodDetailId);

        //可染色定标签
        void getMemberMarkTags(String goodDetailId);

        //保存会员标签
        void saveTag(JsonArray tagsId, String customerGuid);

        //保存会员画染色标签
        void saveMarkTag(String title, String tagId, String customerVipCardNo);

        //删除会员画染色标签
        void deleteMarkTag(String id);

    }
}
