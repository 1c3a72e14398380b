/*
 * Defines the model–view–presenter contract for a wholesale order screen. The screen pages through
 * a document list, loads one document's detail, looks up customers, channels, goods, prices and
 * stock, edits line quantities, and saves, accepts, revokes or deletes documents. Model methods
 * return RxJava Observables of response entities. Presenter methods return nothing, mirror the
 * Model by name and argument order, and add display flags, a detail row bean or a list position
 * that the matching View callback takes back. View declares the callbacks for data, loading state,
 * paging state and outcome messages.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IPfddContract {

    /**
     * Page and page size are int in getCommonFilter but Strings in getSpthdPageList and
     * getGoodsDetailList, so callers must convert for the latter.
     */
    interface Model extends IXDModel {

        Observable<CommonFilterEntity> getCommonFilter(String app_ver, int page, int psize, String flag, boolean isFirst);

        Observable<List<DisplayNameEntity>> getDisplayNames(String moduleCode);

        /**
         * All twelve arguments are Strings, so swapping two still compiles. Callers must keep this
         * exact order, which ends with page, pageSize and isAsc.
         */
        Observable<MatchListBean> getSpthdPageList(String start_tm, String end_tm, String supuid, String djlx, String channel, String guishu
                , String sel_option, String kuaidi_num, String searchVal, String page, String pageSize, String isAsc);

        Observable<SyGoodsDetailEntity> getGoodsDetailList(int classify, int fromsale, String order, String asc, String page, String pagesize, String isShowAll
                , String siteId, String warehouseId, String spids, String searchWord, String brandIds);

        Observable<WholesaleInfoBean> getKehuInfo(String customerId);

        Observable<WholesaleChannelBean> getQudaoInfo(String djlxId);

        /**
         * 获取商品展示价格列表
         * @param spid
         * @param djlx 单据类型
         * @param djid
         * @param priceId
         * @param priceTb
         * @param lastCustomerId  上次点击的商品客户ID
         * @param lastSpId   上次点击的商品ID
         * @param lastFmt   上次的计价单位，值: Y自定义计价单位  N默认单位
         * @param isgenzong 是否是跟踪操作
         * @return
         */
        Observable<SyShowPriceListEntity> getGoodPriceList(String spid, String djlx, String djid, String priceId, String priceTb, String lastCustomerId
        ,String lastSpId,String lastFmt,String cusSmpleId,String isgenzong);

        /**
         * The MatchStockInfoBean result is the type View.showStockInfo receives, together with the
         * row position that the Presenter variant adds.
         */
        Observable<MatchStockInfoBean> getStockInfo(String spid,String djid);

        /**
         * 获取批发订单展示详情
         * @param djid
         * @param djtypeid
         * @param djlx
         * @param customerid
         */
        Observable<WholesaleDetailBean> getPhddDetail(String djid,String djtypeid,String djlx,String customerid);

        /**
         * 保存商品数量
         * @param id
         *            id
         * @param num
         *            数量
         * @return
         */
        Observable<FormNullEntity> updateDetail(String id,String num);

        /**
         * This returns WholesaleSaveBean, the type View.showSuccessDjbh takes. The accept, revoke
         * and delete calls below return FormNullEntity instead.
         */
        Observable<WholesaleSaveBean> savePhdd(String djtypeid, String isReset);

        Observable<FormNullEntity> acceptPhdd(String djtypeid, String status, String remark);

        Observable<FormNullEntity> revokePhdd(String djtypeid, String isReset, String customerid);

        Observable<FormNullEntity> deletePhdd(String djtypeid);

    }

    /**
     * Each method returns void and differs from its Model counterpart only by added UI arguments.
     * When a Model signature changes, the Presenter method and its View callback need the same
     * change.
     */
    interface Presenter extends IXDBasePresenter<View> {

        /**
         * isShowLoading is the only argument with no Model counterpart. The first five follow
         * Model.getCommonFilter in the same order.
         */
        void getCommonFilter(String app_ver, int page, int psize, String flag,boolean isFirst, boolean isShowLoading);

        void getDisplayNames(String moduleCode);

        void getSpthdPageList(String start_tm, String end_tm, String supuid, String djlx, String channel, String guishu
                , String sel_option, String kuaidi_num, String searchVal, String page, String pageSize, String isAsc);

        /**
         * The trailing bean has the type of View.showGoodsDetailList's realData parameter. That
         * lets the detail row that started the lookup come back with the goods list.
         */
        void getGoodsDetailList(int classify, int fromsale, String order, String asc, String page, String pagesize, String isShowAll
                , String siteId, String warehouseId, String spids, String searchWord, String brandIds, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean);

        void getKehuInfo(String customerId);

        void getQudaoInfo(String djlxId);

        /**
         * isShowLoading sits fifth, between priceId and priceTb, not at the end. A call copied
         * from Model.getGoodPriceList must insert it there; the other ten Strings keep the Model
         * order.
         */
        void getGoodPriceList(String spid, String djlx, String djid, String priceId, boolean isShowLoading, String priceTb, String lastCustomerId
                ,String lastSpId,String lastFmt, String cusSmpleId,String isgenzong);

        /**
         * position has no Model counterpart and matches the int of View.showStockInfo. For
         * example, stock requested for row 3 can be shown against row 3.
         */
        void getStockInfo(String spid,String djid,int position);

        void getPhddDetail(String djid,String djtypeid,String djlx,String customerid);

        void updateDetail(String id,String num);

        void savePhdd(String djtypeid, String isReset);

        void acceptPhdd(String djtypeid, String status, String remark);

        void revokePhdd(String djtypeid, String isReset, String customerid);

        void deletePhdd(String djtypeid);
    }

    /**
     * The callbacks fall into four groups: loading state (showLoading, hideLoading), list paging
     * states (resetDataNo, refreshDataNo, refreshDataError, refreshDataFinish), display methods
     * that take response entities, and outcome messages (showSuccess, showSuccessFinish,
     * showSuccessDelete, showToast, showErrorToast).
     */
    interface View extends IXDBaseView {

        void hideLoading();

        void getCommonFilterSuccess(CommonFilterEntity obj);

        void getCommonFilterDefault(CommonFilterEntity obj);

        void showLoading(String msg);

        void showToast(String msg);

        void showDisplayNames(List<DisplayNameEntity> results);

        void showErrorToast(String msg);

        void getRejectedType(RejectedTypeEntity bean);

        void showErrorType(int type);

        void resetDataNo();

        void refreshDataNo();

        void refreshDataError();

        void refreshDataFinish();

        void showRejectedList(MatchListBean list);

        void showGoodsDetailList(SyGoodsDetailEntity bean,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean realData);

        void showKehuInfo(WholesaleInfoBean bean);

        void showQudaoInfo(WholesaleChannelBean bean);

        void showGoodsPriceList(SyShowPriceListEntity bean,boolean isShowDialog);

        void showStockInfo(MatchStockInfoBean bean,int position);

        /**
         * xzgoodsId is not an argument of Presenter.getPhddDetail, so its value does not come from
         * that call's arguments.
         */
        void showRejectedDetail(WholesaleDetailBean bean,String xzgoodsId);

        void updateResult();

        void showSuccessDjbh(WholesaleSaveBean bean);

        void showSuccess(String msg);

        void showSuccessFinish(String msg);

        void showSuccessDelete(String msg);

    }
}
