/*
 * Defines the Model-View-Presenter contract for Lsthd documents: paged notice list, detail, save,
 * accept, record, delete and the saveJs action, plus member, customer and goods lookups. Model
 * methods return RxJava Observables and Presenter methods return void, so results return through
 * View callbacks of matching type: ChannelNoticeListBean to showRejectedList, WholesaleDetailBean
 * to showRejectedDetail, WholesaleSaveBean to showSaveSuccess and LsMemberBean to showMemberList.
 * Unlike the sibling contracts, getGoodsDetailList here filters by skuId, skuDetail, deptId,
 * applyId, sql, field, two sort fields, orderStatus and match.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
import com.galronex.f8laike.entity.bean.LsMemberBean;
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
 * Groups View, Presenter and Model under one name, so outside code refers to ILsthdContract.View
 * and so on.
 */
public interface ILsthdContract {
    /**
     * showRejectedDetail takes a from string that Model.getLsthdDetail does not emit, so the
     * caller supplies it with the detail bean.
     */
    interface View extends IXDBaseView {
        void resetDataNo();

        void refreshDataFinish();

        void refreshDataNo();

        void refreshDataError();

        /**
         * An int code whose values are not defined in this contract.
         */
        void showErrorType(int type);

        void showErrorToast(String message);

        void showToast(String message);

        void showSuccess(String message);

        /**
         * Three success callbacks share one String parameter, so the outcome kind is carried by
         * the method chosen.
         */
        void showSuccessDelete(String message);

        void showSuccessFinish(String message);

        /**
         * showLoading and hideLoading are separate calls, so every path that opens the indicator,
         * error paths included, must close it.
         */
        void showLoading(String message);

        void hideLoading();

        /**
         * Shares CommonFilterEntity with getCommonFilterDefault; only the Presenter's needDefault
         * flag, which Model.getCommonFilter lacks, distinguishes the two requests.
         */
        void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity);


        void getRejectedType(RejectedTypeEntity rejectedTypeEntity);

        //获取指定默认的表头排序
        void getCommonFilterDefault(CommonFilterEntity commonFilterEntity);

        //C卡单单据列表返回
        void showRejectedList(ChannelNoticeListBean channelNoticeListBean);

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

        //获取客户信息
        void showKehuInfo(WholesaleInfoBean wholesaleInfoBean);

        //根据skuId获取对应的分页列表
        void showGoodsDetailList(SyGoodsDetailEntity goodsDetailList, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainDetailBean);

        //获取渠道部人员列表的信息
        void showMemberList(LsMemberBean memberBean);
    }

    /**
     * getGoodsDetailList appends a row bean that the Model version lacks and showGoodsDetailList
     * takes back, and getGoodPriceList adds an isSKU flag that the Model does not accept.
     */
    interface Presenter extends IXDBasePresenter<View> {
        //获取渠道部人员列表的信息
        void getMemberList(String type, String userId, String deptname, String positonname);

        //获取客户信息
        void getKehuInfo(String kehuId);

        //获取C卡单的通知列表
        void getLsthdPageList(String channelType, String billStatus, String startDate, String endDate, String keyword, String sortField, String sortOrder, String page, String pageSize, String userId);

        //获取C卡单的明细消息
        void getLsthdDetail(String docType, String docId, String sql, String field, String s, String match);

        //根据skuId获取对应的分页列表
        void getGoodsDetailList(int page, int pageSize, String skuId, String skuDetail, String deptId, String applyId, String sql, String field, String sortField, String sortField1, String orderStatus, String match, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data);

        //销售提交/保存C卡单
        void lsthdSave(String file, String docData);

        //协助人员接受C卡单
        void lsthdAccept(String docId, String type, String userId);

        //联系渠道员工 备注
        void lsthdRecord(String docId, String edit, String yDetailId);

        //删除C卡单
        void lsthdDelete(String lsthdId);

        //联系渠道员工 接收商请 和 驳回商请
        void lsthdSaveJs(String file, String docData);

        //获取分页单据相关条件
        void getCommonFilter(String keyword, int type, int modulecode, String title, boolean refresh, boolean needDefault);

        //格式化字段
        void getDisplayNames(String fields);

        //获取销售/进货价格表
        void getGoodPriceList(String skuGroup, String type, String category, String tag, boolean isSKU, String beginTime, String endTime, String keyWord, String stockDay, String isActive, String falseFailure);

        /**
         * Takes three Strings, unlike the two-argument updateDetail in IHdckdContract; this
         * contract's Model declares no method of that name.
         */
        void updateDetail(String file, String skuGroup, String docData);
    }

    /**
     * Each method returns an io.reactivex Observable, so data arrives through onNext and failures
     * through onError; lsthdAccept, lsthdRecord, lsthdDelete and lsthdSaveJs emit FormNullEntity,
     * which no View method takes.
     */
    interface Model extends IXDModel {
        //获取渠道部人员列表的信息
        Observable<LsMemberBean> getMemberList(String type, String userId, String deptname, String positonname);

        //获取客户信息
        Observable<WholesaleInfoBean> getKehuInfo(String kehuId);

        //获取C卡单的通知列表
        Observable<ChannelNoticeListBean> getLsthdPageList(String channelType, String billStatus, String startDate, String endDate, String keyword, String sortField, String sortOrder, String page, String pageSize, String userId);

        //获取C卡单的明细消息
        Observable<WholesaleDetailBean> getLsthdDetail(String docType, String docId, String sql, String field, String s, String match);

        //根据skuId获取对应的分页列表
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int pageSize, String skuId, String skuDetail, String deptId, String applyId, String sql, String field, String sortField, String sortField1, String orderStatus, String match);

        //销售提交/保存C卡单
        Observable<WholesaleSaveBean> lsthdSave(String file, String docData);

        //协助人员接受C卡单
        Observable<FormNullEntity> lsthdAccept(String docId, String type, String userId);

        //联系渠道员工 备注
        Observable<FormNullEntity> lsthdRecord(String docId, String edit, String yDetailId);

        //删除C卡单
        Observable<FormNullEntity> lsthdDelete(String lsthdId);

        //联系渠道员工 接收商请 和 驳回商请
        Observable<FormNullEntity> lsthdSaveJs(String file, String docData);

        //获取分页单据相关条件
        Observable<CommonFilterEntity> getCommonFilter(String keyword, int type, int modulecode, String title, boolean refresh);

        //格式化字段
        Observable<List<DisplayNameEntity>> getDisplayNames(String fields);

        //获取销售/进货价格表
        Observable<SyShowPriceListEntity> getGoodPriceList(String skuGroup, String type, String category, String tag, String beginTime, String endTime, String keyword, String stockDay, String isActive, String falseFailure);

    }
}
