/*
 * Defines the model–view–presenter contract for a document screen. It pages through a list, loads
 * a document's detail, looks up suppliers, customers, channels, warehouses and goods prices, edits
 * line quantities, and deletes, saves, or approves and rejects documents. Model methods return
 * RxJava Observables of response entities. Presenter methods return nothing and mostly mirror
 * them, but several drop, add or rename arguments, so the two are not interchangeable one-for-one.
 * View declares the callbacks that receive each kind of result.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseRejectedEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IRejectedContract {

    /**
     * Every argument list is made of Strings except the int pairs in getCommonFilter and
     * getGoodsDetailList. The compiler cannot catch a swapped pair, so the declared order is the
     * contract.
     */
    interface Model extends IXDModel {

        Observable<CommonFilterEntity> getCommonFilter(String app_ver, int page, int psize, String flag, boolean isFirst);

        Observable<List<DisplayNameEntity>> getDisplayNames(String moduleCode);

        /**
         * applyId takes the position where IPfddContract and IWholesaleContract pass kuaidi_num.
         * The other eleven Strings keep the same order, so a call copied from those contracts
         * compiles but sends a different field.
         */
        Observable<PurchaseRejectedEntity> getSpthdPageList(String start_tm, String end_tm, String supuid, String djlx, String channel, String guishu
                , String sel_option, String applyId,String searchVal, String page, String pageSize, String isAsc);

        /**
         * modulecode is the thirteenth argument, but Presenter.getGoodsDetailList has no such
         * parameter. Its value must come from something other than the Presenter arguments.
         */
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int classify, int fromsale, String order, String asc, String page, String pagesize, String isShowAll
                , String siteId, String warehouseId, String spids, String searchWord, String brandIds, String modulecode);

        /**
         * Returns RejectedTypeEntity, the type View.getRejectedType accepts. Despite its get
         * prefix, that View method is a result callback.
         */
        Observable<RejectedTypeEntity> getGongHuosShangList(String moduleCode, String djtypeid, String rdchk);

        /**
         * isPurchase is a String, not a boolean. The WholesaleDetailBean result is the type
         * View.showRejectedDetail takes.
         */
        Observable<WholesaleDetailBean> getSpthdDetail(String moduleCode,String applyid, String djtypeid, String djlx, String isPurchase);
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
         * @param priceId
         * @param priceTb
         * @param lastCustomerId  上次点击的商品客户ID
         * @param lastSpId   上次点击的商品ID
         * @param lastFmt   上次的计价单位，值: Y自定义计价单位  N默认单位
         * @param isgenzong 是否是跟踪操作
         * @return
         */
        Observable<SyShowPriceListEntity> getGoodPriceList(String spid, String djlx, String djid, String priceId, String priceTb, String lastCustomerId
                ,String lastSpId,String lastFmt,String cusSmpleId,String isRefresh,String isgenzong);
        /**
         *  销售退货申请	  删除销售退货申请
         */
        Observable<FormNullEntity> deleteSpthd(String id);

        /**
         * Presenter names this saveWholesaleOut with the same (id, action) pair. Its
         * WholesaleSaveBean result, like saveSpthdApp's, matches View.showSaveSuccess.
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
         * Returns SupplierBean rather than a warehouse type, and that is the type
         * View.showWarehouseInfo accepts.
         */
        Observable<SupplierBean> getWarehouseInfo(String module_code, String warehouse_id, String goods_id, String option);
    }

    /**
     * The price lookup here takes isShowLoading fifth and has no cusSmpleId or isRefresh, although
     * Model.getGoodPriceList needs both. An implementation must supply those two values itself, or
     * callers needing them must change this signature.
     */
    interface Presenter extends IXDBasePresenter<View> {

        void getCommonFilter(String app_ver, int page, int psize, String flag,boolean isFirst, boolean isShowLoading);

        void getDisplayNames(String moduleCode);

        void getSpthdPageList(String start_tm, String end_tm, String supuid, String djlx, String channel, String guishu
                , String sel_option, String applyId, String searchVal, String page, String pageSize, String isAsc);

        /**
         * bean has the type of View.showGoodsDetailList's realData, so the row that started the
         * lookup can return with the goods list. goodsId has no counterpart in
         * Model.getGoodsDetailList.
         */
        void getGoodsDetailList(int classify, int fromsale, String order, String asc, String page, String pagesize, String isShowAll
                , String siteId, String warehouseId, String spids, String searchWord, String brandIds, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean,String goodsId);

        void getGongHuosShangList(String moduleCode, String djtypeid, String rdchk);

        /**
         * Unlike the IWholesaleContract version, this takes no customerId and no isShowDialog
         * flag.
         */
        void getSpthdDetail(String moduleCode,String applyid,String djtypeid, String djlx, String isPurchase);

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
                ,String lastSpId,String lastFmt,String isgenzong);
        /**
         *  销售退货申请	  删除销售退货申请
         */
        void deleteSpthd(String id);
        /**
         *    销售退货申请信息	  未提交销售单操作
         * @param id
         * @param action
         */
        void saveWholesaleOut(String id, String action);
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

        /**
         * This is the only lookup here whose result type is SupplierBean. It keeps the same four
         * Strings in the same order as the Model method.
         */
        void getWarehouseInfo(String module_code, String warehouse_id, String goods_id, String option);
    }

    /**
     * Besides the loading, paging and message callbacks repeated in each purchase contract, this
     * View adds showSaveSuccess for WholesaleSaveBean results and showWarehouseInfo for
     * SupplierBean.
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

        void showRejectedList(PurchaseRejectedEntity list);

        void showGoodsDetailList(SyGoodsDetailEntity bean,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean realData);

        void showKehuInfo(WholesaleInfoBean bean);

        void showQudaoInfo(WholesaleChannelBean bean);

        void showGoodsPriceList(SyShowPriceListEntity bean,boolean isShowDialog);

        void updateResult();

        void showRejectedDetail(WholesaleDetailBean bean, String goodsId);

        void showSuccessFinish(String msg);

        void showSuccessDelete(String msg);

        void showSaveSuccess(WholesaleSaveBean bean);

        void showSuccess(String msg);

        void showWarehouseInfo(SupplierBean bean);

    }
}
