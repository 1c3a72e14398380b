/*
 * Contract for four queries that all take the same eight arguments: a date range, keyword, orgId,
 * supplierId, paging and a sortField. The Model returns each as an RxJava Observable and the
 * Presenter mirrors each as a void call. Alongside the shared loading, toast and refresh-state
 * methods, the View declares three success callbacks for the four queries.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CaiGouHuiZongDetailEntity;
import com.galronex.f8laike.entity.CaiGouHuiZongEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;

import io.reactivex.Observable;

public interface ICaiGouHuiZongContract {
    interface Model extends IXDModel {

        /**
         * In Java, the final modifiers on pageNum and pageSize are not part of an abstract
         * method's signature, so implementations may declare these parameters without them.
         */
        Observable<CaiGouHuiZongEntity> getList(String begindate, String enddate, String keyword, String orgId
                , String supplierId, final int pageNum, final int pageSize, String sortField);

        Observable<CaiGouHuiZongDetailEntity> getDetail(String begindate, String enddate, String keyword, String orgId
                , String supplierId, final int pageNum, final int pageSize, String sortField);


        Observable<PiFaHuiZongEntity> getAllotList(String begindate, String enddate, String keyword, String orgId
                , String supplierId, final int pageNum, final int pageSize, String sortField);

        /**
         * Returns the same CaiGouHuiZongDetailEntity type as getDetail, whereas getAllotList
         * returns PiFaHuiZongEntity rather than the CaiGouHuiZongEntity of getList.
         */
        Observable<CaiGouHuiZongDetailEntity> getAllotDetail(String begindate, String enddate, String keyword, String orgId
                , String supplierId, final int pageNum, final int pageSize, String sortField);

    }

    interface View extends IXDBaseView {
        void showLoading(String loadingTip);

        void hideLoading();

        void showToast(String errorMessage);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();


        void getListSuccess(CaiGouHuiZongEntity entity);

        void getDetailSuccess(CaiGouHuiZongDetailEntity entity);

        /**
         * getAllotListSuccess is the only callback named for the allot queries; the entity type
         * returned by getAllotDetail is the one that getDetailSuccess accepts.
         */
        void getAllotListSuccess(PiFaHuiZongEntity entity);
        void showErrorType(int type);

    }

    interface Presenter extends IXDBasePresenter<View> {
        void getList(String begindate, String enddate, String keyword, String orgId
                , String supplierId, final int pageNum, final int pageSize, String sortField);
        void getDetail(String begindate, String enddate, String keyword, String orgId
                , String supplierId, final int pageNum, final int pageSize, String sortField);

        void getAllotList(String begindate, String enddate, String keyword, String orgId
                , String supplierId, final int pageNum, final int pageSize, String sortField);
        void getAllotDetail(String begindate, String enddate, String keyword, String orgId
                , String supplierId, final int pageNum, final int pageSize, String sortField);

    }


}
