/*
 * Declares the view, model and presenter roles for a member list screen. It covers query
 * conditions and filters, paged member lists, member detail, tags, editing a member's mark name or
 * mobile, and virtual-card status, sending and checking. Model calls return RxJava Observables.
 * Presenter methods return void and mostly repeat the Model arguments. Edit and card calls carry
 * extra context, an int type, memberId or uid, that appears again in View callbacks.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.alibaba.fastjson.JSONArray;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberListBean;
import com.galronex.f8laike.entity.bean.MemberOnlineBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IMemberContract {

    /**
     * showMarkName's int type is not returned by the Model edit calls, which emit only Boolean; it
     * matches the type argument of Presenter.editMarkName and editMarkMobile. Likewise,
     * showCardStatus's memberId and showCheckCard's uid match the arguments of
     * Presenter.getCardStatus and checkCustomerCard. getListSuccess receives the
     * QueryConditionEntity from Model.getList.
     */
    interface View extends IXDBaseView {
        void hideLoading();

        void showLoading(String loadingStr);

        void showToast(String ToastStr);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        /**
         * No values for type are fixed in this contract.
         */
        void showErrorType(int type);

        //显示查询条件及筛选条件
        void getCommonFilterSuccess(CommonFilterEntity data);

        //获取会员数据
        void showMemberList(MemberListBean data);

        //获取查询条件
        void getListSuccess(QueryConditionEntity data);

        //获取会员详情
        void showMemberDetail(MemberDetailBean memberDetailBean);

        //染色标签
        void showTags(MemberTagListBean memberTagListBean);

        //编辑会员名称
        void showMarkName(String markName, int type);

        //查询虚拟号状态
        void showCardStatus(CustomerVirtualCardBean data, String memberId);

        //发送虚拟号给导购
        void showSendCard(CustomerVirtualCardBean data);

        //只让弹dialog
        void showCheckCard(FormNullEntity data, String uid);
    }

    /**
     * getMemberList and getMemberListDd have identical parameters and both emit MemberListBean;
     * only the method chosen tells them apart. rfmGroup is a fastjson JSONArray rather than a
     * string, and deliverTopDate is an int. editMarkName and editMarkMobile emit only Boolean, so
     * the edited value itself does not come back from the Model.
     */
    interface Model extends IXDModel {
        //获取查询条件，及筛选条件
        Observable<QueryConditionEntity> getList(String brandId);

        //显示查询条件及筛选条件
        Observable<CommonFilterEntity> getCommonFilter(String type, int currentPageIndex, int pageSize, String filterId, boolean isHasKey);

        //获取会员数据
        Observable<MemberListBean> getMemberList(int pageIndex, int pageSize, int deliverTopDate, JSONArray rfmGroup, String keyword, String shopId);

        //获取会员数据
        Observable<MemberListBean> getMemberListDd(int pageIndex, int pageSize, int deliverTopDate, JSONArray rfmGroup, String keyword, String shopId);

        //获取会员详情
        Observable<MemberDetailBean> getMemberDetail(String goodDetailId, String shopId);

        //获取染色画标签
        Observable<MemberTagListBean> getMemberTags(String goodDetailId);

        //编辑会员名称和手机号
        Observable<Boolean> editMarkName(String memberId, String markName);

        //编辑会员名称和手机号
        Observable<Boolean> editMarkMobile(String memberId, String markMobile);

        //查询虚拟号状态
        Observable<CustomerVirtualCardBean> getCardStatus(String memberId);

        //发送虚拟号给导购
        Observable<CustomerVirtualCardBean> sendCustomerCard(String memberId, String guide, String shopId);

        //查询穿卡线上商铺
        Observable<List<MemberOnlineBean>> getMemberOnlineShop(String memberId, String shopId, String keyword);

        //查询穿卡线下商铺
        Observable<List<MemberOnlineBean>> getMemberOfflineShop(String memberId, String shopId, String keyword);

        //查询虚拟号状态
        Observable<FormNullEntity> checkCustomerCard(String uid);
    }

    /**
     * Methods return void. editMarkName and editMarkMobile take one argument more than their Model
     * counterparts, the int type, which has no Model parameter to go to. In this contract its only
     * destination is View.showMarkName.
     */
    interface Presenter extends IXDBasePresenter<View> {
        //获取查询条件，及筛选条件
        void getList(String brandId);

        //显示查询条件及筛选条件
        void getCommonFilter(String type, int currentPageIndex, int pageSize, String filterId, boolean isHasKey);

        //获取会员数据
        void getMemberList(int pageIndex, int pageSize, int deliverTopDate, JSONArray rfmGroup, String keyword, String shopId);

        //手机号查询
        void getMemberListDd(int pageIndex, int pageSize, int deliverTopDate, JSONArray rfmGroup, String keyword, String shopId);

        //获取一个会员详情
        void getMemberDetail(String goodDetailId, String shopId);

        //获取会员染色画标签
        void getMemberTags(String goodDetailId);

        //编辑会员名称和手机号
        void editMarkName(String id, String markName, int type);

        //编辑会员名称和手机号
        void editMarkMobile(String id, String markMobile, int type);

        //查询虚拟号状态
        void getCardStatus(String memberId);

        //发送虚拟号给导购
        void sendCustomerCard(String memberId, String guide, String shopId);

        //查询虚拟号状态
        void checkCustomerCard(String uid);
    }
}
