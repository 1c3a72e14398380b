/*
 * Defines the Model-View-Presenter contract for Ckpd documents: two paged list queries, detail,
 * save, accept, revoke, delete and update, plus warehouse, customer and goods lookups. Model
 * methods return RxJava Observables and Presenter methods return void, so results come back
 * through View callbacks typed to match. Both getCkpdPageList and getCkpdPageList2 emit
 * MatchListBean for showRejectedList, saveCkpd's WholesaleSaveBean goes to showSuccessDjbh, and
 * getWarehouseInfo and getKehuInfo feed showWarehouse and showKehuInfo. Presenter.updateCkpd pairs
 * by shape with Model.updateDocment, which has a different name.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Holds the three role interfaces under the shared names View, Presenter and Model, so outside
 * code qualifies them as IKctzContract.View and so on.
 */
public interface IKctzContract {
    /**
     * Callback types mirror the Model's emitted types, except for extra values such as the from
     * string in showRejectedDetail.
     */
    interface View extends IXDBaseView {
        void resetDataNo();

        void refreshDataFinish();

        void refreshDataNo();

        void refreshDataError();

        /**
         * An int code whose values are not fixed by this contract.
         */
        void showErrorType(int type);

        void showErrorToast(String message);

        void showToast(String message);

        void showSuccess(String message);

        /**
         * showSuccess, showSuccessDelete and showSuccessFinish take the same String, so the
         * outcome is chosen by the method called.
         */
        void showSuccessDelete(String message);

        void showSuccessFinish(String message);

        /**
         * The loading indicator is opened and closed by separate calls, so every path that opens
         * it, failures included, must also call hideLoading.
         */
        void showLoading(String message);

        void hideLoading();

        /**
         * This and getCommonFilterDefault both take CommonFilterEntity; the Presenter's
         * needDefault flag, which the Model filter methods lack, is the contract's only input that
         * could choose between them.
         */
        void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity);


        void getRejectedType(RejectedTypeEntity rejectedTypeEntity);

        //获取指定默认的表头排序
        void getCommonFilterDefault(CommonFilterEntity commonFilterEntity);

        //C卡单单据列表返回
        void showRejectedList(MatchListBean matchListBean);

        //C卡单单据明细返回
        void showRejectedDetail(WholesaleDetailBean wholesaleDetailBean, String from);

        //C卡单单据保存返回
        void showSuccessDjbh(WholesaleSaveBean wholesaleSaveBean);

        //C卡单按钮操作完成返回
        void updateResult();

        //格式化结果返回
        void showDisplayNames(List<DisplayNameEntity> displayNames);

        //获取销售/进货价格表
        void showGoodsPriceList(SyShowPriceListEntity showPriceListEntity, boolean isLoadMore);

        //获取仓库
        void showWarehouse(MatchWarehouseBean warehouseBean);

        //获取客户信息
        void showKehuInfo(WholesaleInfoBean wholesaleInfoBean);

        //根据skuId获取对应的分页列表
        void showGoodsDetailList(SyGoodsDetailEntity goodsDetailList, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainDetailBean);

    }

    /**
     * getCommonFilter and getPosCommonFilter have identical signatures and map to separate Model
     * methods, so the choice of data source is made by which method is called. getGoodPriceList
     * takes an isSKU flag that the Model version has no parameter for.
     */
    interface Presenter extends IXDBasePresenter<View> {
        //获取仓库
        void getWarehouseInfo(String qudaoId);

        //获取客户信息
        void getKehuInfo(String kehuId);

        //获取指定的配送绑定单
        void getCkpdPageList2(String type, String title, String startDate, String endDate, String keyword, String sortField, String sortOrder, String page, String pageSize, String userId);

        //根据skuId获取对应的分页列表
        void getGoodsDetailList(int page, int pageSize, String skuGroup, String type, String category, String tag, String beginTime, String endTime, String keyWord, String stockDay, String isActive, String falseFailure, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data);

        //获取指定的配送列表
        void getCkpdPageList(String sortMode, String taocanType, String startDate, String endDate, String keyword, String extend1, String extend2, String page, String pageSize);

        //C卡单单据明细获取
        void getCkpdDetail(String type, String channelId, String channelType, String keyword);

        //好店C卡单单据保存
        void saveCkpd(String optionType,String docData);

        //C卡单单据执行
        void acceptCkpd(String docId, String s, String userId);

        //获取销售/进货价格表
        void getGoodPriceList(String skuGroup, String type, String category, String tag, boolean isSKU, String beginTime, String endTime, String keyWord, String stockDay, String isActive, String falseFailure);


        //C卡单单据撤销
        void revokeCkpd(String docId, String s, String userId);

        //C卡单单据删除
        void deleteCkpd(String docId);


        //获取分页单据相关条件
        void getCommonFilter(String keyword, int type, int modulecode, String title, boolean refresh, boolean needDefault);

        //更新指定主单据ID的单号
        void updateCkpd( String docId, String docData);

        //格式化字段
        void getDisplayNames(String fields);

        //获取分页单据相关条件
        void getPosCommonFilter(String keyword, int type, int modulecode, String title, boolean refresh, boolean needDefault);
    }

    /**
     * Each method returns an io.reactivex Observable, delivering data through onNext and failures
     * through onError; acceptCkpd, revokeCkpd, deleteCkpd and updateDocment emit FormNullEntity,
     * which no View method takes.
     */
    interface Model extends IXDModel {

        //获取指定的配送绑定单
        Observable<MatchListBean> getCkpdPageList2(String type, String title, String startDate, String endDate, String keyword, String sortField, String sortOrder, String page, String pageSize, String userId);

        //获取指定的配送列表
        Observable<MatchListBean> getCkpdPageList(String sortMode, String taocanType, String startDate, String endDate, String keyword, String extend1, String extend2, String page, String pageSize);

        //C卡单单据明细获取
        Observable<WholesaleDetailBean> getCkpdDetail(String type, String channelId, String channelType, String keyword);

        //C卡单单据保存
        Observable<WholesaleSaveBean> saveCkpd(String type, String docData);

        //C卡单单据执行
        Observable<FormNullEntity> acceptCkpd(String docId, String s, String userId);

        //C卡单单据撤销
        Observable<FormNullEntity> revokeCkpd(String docId, String title, String userId);

        //C卡单单据删除
        Observable<FormNullEntity> deleteCkpd(String hdckId);

        //根据skuId获取对应的分页列表
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int pageSize, String skuGroup, String type, String category, String tag, String beginTime, String endTime, String keyWord, String stockDay, String isActive, String falseFailure);


        //格式化字段
        Observable<List<DisplayNameEntity>> getDisplayNames(String fields);

        //获取销售/进货价格表
        Observable<SyShowPriceListEntity> getGoodPriceList(String skuGroup, String type, String category, String tag, String beginTime, String endTime, String keyword, String stockDay, String isActive, String falseFailure);

        //更新指定主单据ID的单号
        Observable<FormNullEntity> updateDocment(String file, String docData);

        //获取分页单据相关条件
        Observable<CommonFilterEntity> getCommonFilter(String keyword, int type, int modulecode, String title, boolean refresh);

        //获取客户信息
        Observable<WholesaleInfoBean> getKehuInfo(String kehuId);

        //获取仓库
        Observable<MatchWarehouseBean> getWarehouseInfo(String channelType);

        //获取分页单据相关条件
        Observable<CommonFilterEntity> getPosCommonFilter(String keyword, int type, int modulecode, String title, boolean refresh);
    }
}
