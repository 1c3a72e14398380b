/*
 * Defines the model, view and presenter roles for member analysis reports: member list, member
 * composition, in-store member analysis, member info, consumption records and first-order
 * archives. Every query takes the same six arguments (start date, end date, keyword, page number,
 * page size and store id), so one set of filter values can drive any report. Each Presenter query
 * has a Model call of the same name and parameters and a View show method for its result.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.TicketArchivesEntity;
import com.galronex.f8laike.entity.VIPJieGouEntity;
import com.galronex.f8laike.entity.VipAnalysisEntity;
import com.galronex.f8laike.entity.VipComsumerEntity;
import com.galronex.f8laike.entity.VipInfoEntity;
import com.galronex.f8laike.entity.VipStoreEntity;
import com.galronex.f8laike.entity.XiaoFeiLiuShuiEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Nests the three roles so that the screen, model and presenter all refer to the same View type.
 */
public interface IVipAnalysisContract {
    /**
     * getXfjgList is the only query that returns a bare List instead of a wrapper entity, so its
     * result carries just the VIPJieGouEntity items.
     */
    interface Model extends IXDModel {
        //会员列表
        Observable<VipAnalysisEntity> getVipList(String startDate, String endDate, String keyword, int pageNo, int pageSize, String storeId);

        //会员构成
        Observable<List<VIPJieGouEntity>> getXfjgList(String startDate, String endDate, String keyword , int pageNo , int pageSize , String storeId);

        //进店会员分析
        Observable<VipComsumerEntity> getVipComsumerList(String startDate, String endDate, String keyword, int pageNo, int pageSize, String storeId);

        //进店会员分析
        Observable<VipStoreEntity> getVipStoreList(String startDate, String endDate, String keyword, int pageNo, int pageSize, String storeId);

        //会员信息
        Observable<VipInfoEntity> gethyxxList(String startDate, String endDate, String keyword, int pageNo, int pageSize, String storeId);

        //消费流水
        Observable<XiaoFeiLiuShuiEntity> getSflsList(String startDate, String endDate, String keyword, int pageNo, int pageSize, String storeId);

        //首单档案
        Observable<TicketArchivesEntity> getTicketArchivesList(String startDate, String endDate, String keyword, int pageNo, int pageSize, String storeId);
    }

    /**
     * getVipComsumerList and getVipStoreList share the same comment text here and in the Model,
     * yet they are separate calls with their own result types and show methods.
     */
    interface View extends IXDBaseView {
        //会员列表
        void showVipList(VipAnalysisEntity vipAnalysisEntity);

        //消费流水
        void showXFLSList(XiaoFeiLiuShuiEntity xiaoFeiLiuShuiEntity);

        //会员构成
        void showXfjgList(List<VIPJieGouEntity> vipJieGouEntities);

        //进店会员分析
        void showVipComsumerList(VipComsumerEntity vipComsumerEntity);

        //进店会员分析
        void showVipStoreList(VipStoreEntity vipStoreEntity);

        //会员信息
        void showhyxxList(VipInfoEntity vipInfoEntity);

        //首单档案
        void showTicketArchivesList(TicketArchivesEntity ticketArchivesEntity);

        void refreshDataNo();

        void refreshDataError();

        void showErrorType(int errorId);

        void showToast(String message);

        void refreshDataFinish();

        /**
         * Takes the message text to display; hideLoading is its counterpart.
         */
        void showLoading(String s);
        void hideLoading();
        void resetDataNo();

    }

    /**
     * The method order differs from the Model, but each Presenter method keeps its Model parameter
     * list exactly, so arguments can pass through unchanged.
     */
    interface Presenter extends IXDBasePresenter<View> {
        //会员列表
        void getVipList(String startDate, String endDate, String keyword, int pageNo, int pageSize, String storeId);

        //消费流水
        void getSflsList(String startDate, String endDate, String keyword, int pageNo, int pageSize, String storeId);

        //会员构成
        void getXfjgList(String startDate, String endDate, String keyword, int pageNo, int pageSize, String storeId);

        //进店会员分析
        void getVipComsumerList(String startDate, String endDate, String keyword, int pageNo, int pageSize, String storeId);

        //进店会员分析
        void getVipStoreList(String startDate, String endDate, String keyword, int pageNo, int pageSize, String storeId);

        //会员信息
        void gethyxxList(String startDate, String endDate, String keyword, int pageNo, int pageSize, String storeId);

        //首单档案
        void getTicketArchivesList(String startDate, String endDate, String keyword, int pageNo, int pageSize, String storeId);
    }
}
