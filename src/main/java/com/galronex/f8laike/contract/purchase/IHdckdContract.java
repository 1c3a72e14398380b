/*
 * Defines the Model-View-Presenter contract for Hdck documents: paged list, detail, save, execute,
 * send, cancel, delete and related lookups. Model methods return RxJava Observables and Presenter
 * methods return void, so results reach the screen through View callbacks that take the Model's
 * types: HdckListBean to showRejectedList, WholesaleSaveBean to showSaveSuccess, HdckMainBean to
 * showHdckMain and HdckTransferBean to showQudaoInfoZz. Presenter.getQudaoInfoZz takes kehuId and
 * id, while the Model takes qudaoId and type.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.HdckListBean;
import com.galronex.f8laike.entity.bean.HdckMainBean;
import com.galronex.f8laike.entity.bean.HdckTransferBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Function: 好店C卡单功能契约类
 */
public interface IHdckdContract {
    /**
     * showRejectedDetail adds a from string that Model.getHdckDetail does not emit, so the caller
     * must supply it alongside the WholesaleDetailBean.
     */
    interface View extends IXDBaseView {
        void resetDataNo();

        /**
         * These refresh-state callbacks carry no data; whatever list they act on must already be
         * held by the View.
         */
        void refreshDataFinish();

        void refreshDataNo();

        void refreshDataError();

        /**
         * An int code whose values are not defined here.
         */
        void showErrorType(int type);

        void showErrorToast(String message);

        void showToast(String message);

        void showSuccess(String message);

        /**
         * Three success callbacks take the same String, so the kind of outcome is carried by which
         * method is called, not by the argument.
         */
        void showSuccessDelete(String message);

        void showSuccessFinish(String message);

        /**
         * Opening and closing the loading indicator are separate calls, so each path that opens it
         * needs its own hideLoading.
         */
        void showLoading(String message);

        void hideLoading();

        /**
         * Both getCommonFilterSuccess and getCommonFilterDefault take CommonFilterEntity; the
         * Presenter's needDefault flag, absent from Model.getCommonFilter, is the only
         * contract-level input that could choose between them.
         */
        void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity);

        //C卡单单据列表返回
        void showRejectedList(HdckListBean hdckListBean);

        //C卡单单据明细返回
        void showRejectedDetail(WholesaleDetailBean wholesaleDetailBean, String from);

        //C卡单单据保存返回
        void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean);

        //C卡单按钮操作完成返回
        void updateResult();

        //格式化结果返回
        void showDisplayNames(List<DisplayNameEntity> displayNames);

        //获取销售/进货价格表
        void showGoodsPriceList(SyShowPriceListEntity showPriceListEntity, boolean isLoadMore);

        //获取渠道好店往来单位信息
        void showQudaoInfo(WholesaleChannelBean wholesaleChannelBean);

        //根据skuId获取对应的分页列表
        void showGoodsDetailList(SyGoodsDetailEntity goodsDetailList, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainDetailBean);

        //获取指定h和C卡单主单明细
        void showHdckMain(HdckMainBean hdckMainResult);

        //获取指定默认的表头排序
        void getCommonFilterDefault(CommonFilterEntity commonFilterEntity);

        //获取渠道好店往来单位信息
        void showQudaoInfoZz(HdckTransferBean hdckTransferBean);

    }

    /**
     * getGoodPriceList carries an isSKU flag and getGoodsDetailList a trailing row bean, neither
     * of which the matching Model methods accept; showGoodsDetailList takes that same bean type
     * back with the result.
     */
    interface Presenter extends IXDBasePresenter<View> {
        //C卡单单据列表获取
        void getHdckPageList(String type, String title, String startDate, String endDate, String keyword, String sortField, String sortOrder, String page, String pageSize, String userId, String extend1, String extend2);

        //C卡单单据明细获取
        void getHdckDetail(String type, String channelId, String channelType, String keyword);

        //好店C卡单单据保存
        void saveHdck(String optionType,String docData);

        //C卡单单据执行
        void executeHdck(String docId, String type,String operatorId);

        /**
         * Shares executeHdck's three-String shape; the two differ at this level only by name.
         */
        void sendHdck(String docId, String type, String operatorId);

        //C卡单单据作废
        void cancelHdck(String hdckId, String docId, String s);

        //C卡单单据删除
        void deleteHdck(String docId);

        //根据skuId获取对应的分页列表
        void getGoodsDetailList(int page, int pageSize, String skuGroup, String type, String category, String tag, String beginTime, String endTime, String keyWord, String stockDay, String isActive, String falseFailure, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data);

        //获取销售/进货价格表
        void getGoodPriceList(String skuGroup, String type, String category, String tag, boolean isSKU, String beginTime, String endTime, String keyWord, String stockDay, String isActive, String falseFailure);

        //获取渠道好店往来单位信息
        void getQudaoInfo(String qudaoId);

        //获取往来单位的入库单位
        void getQudaoInfoZz(String kehuId, String id);

        //获取指定h和C卡单主单明细
        void mainHdck(String hdckId);

        //获取分页单据相关条件
        void getCommonFilter(String keyword, int type, int modulecode, String title, boolean refresh, boolean needDefault);

        //格式化字段
        void getDisplayNames(String fields);

        //更新指定主单据ID的单号
        void updateDetail( String docId, String docData);
    }

    /**
     * Each method returns an io.reactivex Observable, so values and failures reach the subscriber
     * asynchronously through onNext and onError.
     */
    interface Model extends IXDModel {
        //C卡单单据列表获取
        Observable<HdckListBean> getHdckPageList(String type, String title, String startDate, String endDate, String keyword, String sortField, String sortOrder, String page, String pageSize, String userId, String extend1, String extend2);

        //C卡单单据明细获取
        Observable<WholesaleDetailBean> getHdckDetail(String type, String channelId, String channelType, String keyword);

        //C卡单单据保存
        Observable<WholesaleSaveBean> saveHdck(String type, String docData);

        //C卡单单据执行
        Observable<FormNullEntity> executeHdck(String docId, String s, String userId);

        /**
         * Emits FormNullEntity, which no View method takes; updateResult has no parameters, so a
         * finished action is reported without data.
         */
        Observable<FormNullEntity> sendHdck(String docId, String s, String userId);

        //C卡单单据作废
        Observable<FormNullEntity> cancelHdck(String docId, String title, String userId);

        //C卡单单据删除
        Observable<FormNullEntity> deleteHdck(String hdckId);

        //根据skuId获取对应的分页列表
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int pageSize, String skuGroup, String type, String category, String tag, String beginTime, String endTime, String keyWord, String stockDay, String isActive, String falseFailure);

        //获取渠道好店往来单位信息
        Observable<WholesaleChannelBean> getQudaoInfo(String qudaoId);

        //获取指定h和C卡单主单明细
        Observable<HdckMainBean> mainHdck(String hdckId);

        //获取分页单据相关条件
        Observable<CommonFilterEntity> getCommonFilter(String keyword, int type, int modulecode, String title, boolean refresh);

        //获取销售/进货价格表
        Observable<SyShowPriceListEntity> getGoodPriceList(String skuGroup, String type, String category, String tag, String beginTime, String endTime,  String keyword, String stockDay, String isActive, String falseFailure);

        //格式化字段
        Observable<List<DisplayNameEntity>> getDisplayNames(String fields);

        //获取渠道好店往来单位信息
        Observable<HdckTransferBean> getQudaoInfoZz(String qudaoId, String type);

        //更新指定主单据ID的单号
        Observable<FormNullEntity> updateDetail(String file, String docData);
    }
}
