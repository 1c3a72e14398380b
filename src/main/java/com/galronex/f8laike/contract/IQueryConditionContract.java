/*
 * Declares the contract for a query condition panel: a condition list by type, member tags by
 * name, paged common filters for a main list and a drawer, and two inventory lists, Ldck by
 * customerId and Zbck by cangkuId and status. The Model has one getCommonFilter for both filter
 * requests and takes no refresh flag. The View splits filter results between
 * getCommonFilterSuccess and getCommonFilterDrawerSuccess, and it receives isRefresh beside each
 * inventory list.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;

import io.reactivex.Observable;

/**
 * 契约类，定义了对应的View,Presenter
 *
 */

public interface IQueryConditionContract {
    public interface View extends IXDBaseView {

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showErrorType(int type);

        void resetDataNo();

        void refreshDataNo();

        void refreshDataFinish();

        void refreshDataError();

        void getListSuccess(QueryConditionEntity entity);

        void getCommonFilterSuccess(CommonFilterEntity entity);

        void showTags(MemberTagListBean memberTagListBean);

        void getCommonFilterDrawerSuccess(CommonFilterEntity filterEntity);

        void showLdckList(InventoryLdckListBean ldckListBean, boolean isRefresh);
        void showZbckList(InventoryZbckListBean zbckListBean, boolean isRefresh);
    }

    public interface Presenter extends IXDBasePresenter<View> {
        void getList(String type);

        void getCommonFilter(String target, int page, int pageSize, String name, boolean isMustSelectOne);

        /**
         * Same parameters as getCommonFilter. The Model has only getCommonFilter, which yields the
         * CommonFilterEntity that getCommonFilterDrawerSuccess also receives.
         */
        void getCommonFilterDrawer(String target, int page, int pageSize, String name, boolean isMustSelectOne);

        /**
         * name is the only argument and matches Model.getMemberTags, whose MemberTagListBean goes
         * to showTags.
         */
        void getMemberTags(String name);

        /**
         * Model.getLdckList has no slot for isRefresh. showLdckList takes it back beside the
         * InventoryLdckListBean.
         */
        void getLdckList(String customerId,String keyword,boolean isRefresh);

        /**
         * cangkuId, keyword and status match Model.getZbckList in order. As with getLdckList,
         * isRefresh has no Model slot and comes back through showZbckList.
         */
        void getZbckList(String cangkuId,String keyword,String status,boolean isRefresh);
    }

    public interface Model extends IXDModel {

        Observable<QueryConditionEntity> getList(String type);

        Observable<MemberTagListBean> getMemberTags(String name);

        Observable<CommonFilterEntity> getCommonFilter(String target, int pageNum, int pageSize, String name, boolean isMustSelectOne);

        Observable<InventoryLdckListBean> getLdckList(String customerId,String keyword);

        Observable<InventoryZbckListBean> getZbckList(String cangkuId,String keyword,String status);
    }

}
