/*
 * Defines the model–view–presenter contract for a wholesale document screen. It pages through a
 * list, loads a document's detail in two ways, looks up suppliers, customers, channels and goods
 * prices, edits line quantities and prices, and deletes, saves, or approves and rejects documents.
 * Model methods return RxJava Observables of response entities. Presenter methods return nothing
 * and follow the Model order, adding isShowLoading or isShowDialog flags and a detail row bean
 * where a View callback needs them. View declares the callbacks for data, paging state and outcome
 * messages.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IWholesaleContract {

    interface Model extends IXDModel {

        Observable<CommonFilterEntity> getCommonFilter(String app_ver, int page, int psize, String flag, boolean isFirst);

        Observable<List<DisplayNameEntity>> getDisplayNames(String moduleCode);

        /**
         * Takes the same twelve Strings in the same order as IPfddContract.getSpthdPageList but
         * returns PurchaseWholesaleEntity, which is what View.showRejectedList takes in this
         * contract.
         */
        Observable<PurchaseWholesaleEntity> getSpthdPageList(String start_tm, String end_tm, String supuid, String djlx, String channel, String guishu
                , String sel_option, String kuaidi_num, String searchVal, String page, String pageSize, String isAsc);

        Observable<SyGoodsDetailEntity> getGoodsDetailList(int classify, int fromsale, String order, String asc, String page, String pagesize, String isShowAll
                , String siteId, String warehouseId, String spids, String searchWord, String brandIds);

        Observable<RejectedTypeEntity> getGongHuosShangList(String moduleCode, String djtypeid, String rdchk);

        /**
         * customerId is the sixth argument. The Presenter variant appends an isShowDialog flag
         * after it.
         */
        Observable<WholesaleDetailBean> getSpthdDetail(String moduleCode,String applyid, String djtypeid, String djlx, String isPurchase,String customerId);

        /**
         * This second detail load is keyed by zjiahao and djid and also returns
         * WholesaleDetailBean. View declares showRejectedDetail with a goodsId and
         * showRejectedDetail2 with the bean alone for this type.
         */
        Observable<WholesaleDetailBean> getSpthdDetailNotice(String zjiahao, String djid, String moduleCode, String djtypeid, String statusTip, String adminIdentity);

        /**
         * 获取客户信息
         * @param customerId
         */
        Observable<WholesaleInfoBean> getKehuInfo(String customerId);
        /**
         * 获取渠道信息
         * @param djlxId  单据类型
         */
        Observable<WholesaleChannelBean> getQudaoInfo(String djlxId);
        /**
         * 获取商品展示价格列表
         * @param spid
         * @param djlx 单据类型
         * @param djid
         * @param priceId  价格类型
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
         *  销售退货申请	  删除销售退货申请
         */
        Observable<FormNullEntity> deleteSpthd(String id);

        /**
         * Presenter exposes this as saveWholesaleOut with an extra isShowDialog flag. The
         * WholesaleSaveBean result matches View.showSaveSuccess.
         */
        Observable<WholesaleSaveBean> saveWholesale(String id,String action);
        /**
         *  销售订单明细表
         * @param id  订单ID
         */
        Observable<FormNullEntity> updateDetail(String id, String num);

        /**
         * 通过或者不通过
         * @param ids
         * @param status
         * @param remark
         */
        Observable<FormNullEntity> executeSpthd(String ids, String status, String remark);

        /**
         * 根据销售退货申请单保存
         * @param ids
         * @param action
         */
        Observable<WholesaleSaveBean>  saveSpthdApp(String ids, String action);

        /**
         * refreshGoodsPrice and updateDetail both take two Strings, so either accepts the other's
         * arguments without a compile error. View pairs them with the no-argument showRefreshInfo
         * and updateResult.
         */
        Observable<FormNullEntity> refreshGoodsPrice(String djid, String num);
    }

    /**
     * Each method returns void. Where a flag is added it is isShowLoading or isShowDialog, and
     * getGoodPriceList inserts its flag fifth instead of last.
     */
    interface Presenter extends IXDBasePresenter<View> {

        void getCommonFilter(String app_ver, int page, int psize, String flag,boolean isFirst, boolean isShowLoading);

        void getDisplayNames(String moduleCode);

        void getSpthdPageList(String start_tm, String end_tm, String supuid, String djlx, String channel, String guishu
                , String sel_option, String kuaidi_num, String searchVal, String page, String pageSize, String isAsc);

        /**
         * bean has the type of View.showGoodsDetailList's realData, so the row that started the
         * lookup can return with the goods list.
         */
        void getGoodsDetailList(int classify,int fromsale, String order, String asc, String page, String pagesize, String isShowAll
                , String siteId, String warehouseId, String spids, String searchWord, String brandIds, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean);

        void getGongHuosShangList(String moduleCode, String djtypeid, String rdchk);

        /**
         * isShowDialog is appended after the six Strings, which keep the Model.getSpthdDetail
         * order.
         */
        void getSpthdDetail(String moduleCode, String applyid, String djtypeid, String djlx, String isPurchase, String customerId, boolean isShowDialog);

        /**
         * Takes the same six Strings as Model.getSpthdDetailNotice with no display flag.
         */
        void getSpthdDetailNotice(String zjiahao, String djid, String moduleCode, String djtypeid, String statusTip, String adminIdentity);


        /**
         * 获取客户信息
         * @param customerId
         */
        void getKehuInfo(String customerId);

        /**
         * 获取渠道信息
         * @param djlxId 单据类型
         */
        void getQudaoInfo(String djlxId);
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
         */
        void getGoodPriceList(String spid, String djlx, String djid, String priceId, boolean isShowLoading, String priceTb, String lastCustomerId
                ,String lastSpId,String lastFmt, String cusSmpleId,String isgenzong);
        /**
         *  销售退货申请	  删除销售退货申请
         */
        void deleteSpthd(String id);
        /**
         *    销售退货申请信息	  未提交销售单操作
         * @param id
         * @param action
         */
        void saveWholesaleOut(String id, String action,boolean isShowDialog);

        /**
         * num is passed as a String, as in updateDetail. The View's no-argument showRefreshInfo is
         * the callback declared alongside it.
         */
        void refreshGoodsPrice(String djid, String num);
        /**
         *  销售订单明细表
         * @param id 订单ID
         * @param num   商品数量
         */
        void updateDetail(String id, String num);
        /**
         * 通过或者不通过
         * @param ids
         * @param status
         * @param remark
         */
        void executeSpthd(String ids, String status, String remark);
        /**
         * 根据销售退货申请单保存
         * @param ids
         * @param action
         */
        void saveSpthdApp(String ids, String action);
    }

    /**
     * Compared with the IPfddContract view, this one adds showRefreshInfo, a second detail
     * callback (showRejectedDetail2) and showSaveSuccess in place of showSuccessDjbh.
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

        void showRejectedList(PurchaseWholesaleEntity list);

        void showGoodsDetailList(SyGoodsDetailEntity bean,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean realData);

        void showKehuInfo(WholesaleInfoBean bean);

        void showQudaoInfo(WholesaleChannelBean bean);

        void showGoodsPriceList(SyShowPriceListEntity bean,boolean isShowDialog);

        void updateResult();

        void showRefreshInfo();

        void showRejectedDetail(WholesaleDetailBean bean, String goodsId);

        /**
         * Unlike showRejectedDetail, this receives no goodsId, only the detail bean.
         */
        void showRejectedDetail2(WholesaleDetailBean bean);

        void showSuccessFinish(String msg);

        void showSuccessDelete(String msg);

        void showSaveSuccess(WholesaleSaveBean bean);

        void showSuccess(String msg);

    }
}
