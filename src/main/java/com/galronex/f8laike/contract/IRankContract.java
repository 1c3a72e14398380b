/*
 * Declares the contract for ranking screens: store ranks, GuidRank lists, store analysis and
 * single goods analysis, each requested by page, pageSize and type. The Model exposes all four
 * queries as Observables, and each entity type matches one View show method. The Presenter
 * declares store, GuidRank and analysis requests, with GuidRank lists reachable through two
 * Presenter methods.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.MenDianDetailAnalysisEntity;
import com.galronex.f8laike.entity.MenDianGuidRankEntity;
import com.galronex.f8laike.entity.MenDianRankEntity;

import io.reactivex.Observable;

/**
 * 契约类，定义了对应的View,Presenter
 **/

public interface IRankContract {
    public interface View extends IXDBaseView {
        public void showToast(String msg);

        /**
         * addNetCount and deleteNetCount take no arguments, so any count they track has to be held
         * by the View itself.
         */
        void deleteNetCount();

        void addNetCount();

        void showGoodsAnalysisSingleList(GoodsAnallysisSingleEntity goodsAnallysisSingleEntity);

        void showStoreRankList(MenDianRankEntity entity);

        void showGuidRankList(MenDianGuidRankEntity entity);

        void showStoreAnalysis(MenDianDetailAnalysisEntity o);

        void showLoading(String msg);

        void hideLoading();

        void showErrorType(int errorType);

        void resetDataNo();

        void refreshDataNo();

        void refreshDataFinish();

        void refreshDataError();


    }

    public interface Presenter extends IXDBasePresenter<View> {
        void getStoreRankList(int page, int pageSize, String type);
        void getGuidRankListForPage(int page, int pageSize, String type);

        /**
         * Shares its signature with getGuidRankListForPage. The Model's only source of
         * MenDianGuidRankEntity is getGuidRankList, which is the type showGuidRankList takes.
         */
        void getGuidRankList(int page,int pageSize,String type);

        /**
         * Its MenDianDetailAnalysisEntity is the type showStoreAnalysis takes.
         */
        void getStoreAnalysisList(int page, int pageSize, String type);
    }

    public interface Model extends IXDModel {

        /**
         * No Presenter method shares this name. Its GoodsAnallysisSingleEntity matches
         * showGoodsAnalysisSingleList.
         */
        Observable<GoodsAnallysisSingleEntity> getGoodsAnalysisSingleList(int page, int pageSize, String type);

        Observable<MenDianRankEntity> getStoreRankList(int page, int pageSize, String type);

        Observable<MenDianGuidRankEntity> getGuidRankList(int page, int pageSize, String type);

        Observable<MenDianDetailAnalysisEntity> getStoreAnalysisList(int page, int pageSize, String type);

    }

}
