/*
 * Defines the model–view–presenter contract for a stock document screen. It pages through a list,
 * loads a document detail, looks up goods, prices and warehouse info, updates line quantities, and
 * saves, accepts, revokes or deletes documents. Model methods return RxJava Observables of
 * response entities. Presenter methods return nothing and mostly mirror them with added display
 * flags or a detail row bean. The detail arrives as WholesaleDetailEntity, while goods lookups
 * still carry WholesaleDetailBean rows, so both detail models are in play.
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
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IStockCkpdContract {

    interface Model extends IXDModel {

        Observable<CommonFilterEntity> getCommonFilter(String app_ver, int page, int psize, String flag, boolean isFirst);

        Observable<List<DisplayNameEntity>> getDisplayNames(String moduleCode);

        /**
         * The nine Strings omit the supuid, channel and kuaidi_num fields that the other purchase
         * list queries take. The MatchListBean result is what View.showRejectedList receives.
         */
        Observable<MatchListBean> getCkpdPageList(String start_tm, String end_tm, String djlx, String guishu
                , String sel_option, String searchVal, String page, String pageSize, String isAsc);

        Observable<SyGoodsDetailEntity> getGoodsDetailList(int classify, int fromsale, String order, String asc, String page, String pagesize, String isShowAll
                , String siteId, String warehouseId, String spids, String searchWord, String brandIds);


        /**
         * 获取商品展示价格列表
         *
         * @param spid
         * @param djlx        单据类型
         * @param djid
         * @param priceId
         * @param priceTb
         * @param lastCustomerId 上次点击的商品客户ID
         * @param lastSpId       上次点击的商品ID
         * @param lastFmt        上次的计价单位，值: Y自定义计价单位  N默认单位
         * @param isgenzong      是否是跟踪操作
         * @return
         */
        Observable<SyShowPriceListEntity> getGoodPriceList(String spid, String djlx, String djid, String priceId, String priceTb, String lastCustomerId
                , String lastSpId, String lastFmt, String cusSmpleId, String isgenzong);


        /**
         * 获取调拨详情
         *
         * @param zjiahao
         * @param djlx
         * @param customerId
         * @param adminIdentity
         * @return
         */
        Observable<WholesaleDetailEntity> getCkpdDetail(String zjiahao, String djlx, String customerId, String adminIdentity);

        /**
         * Documents are keyed by zjiahao here and in getCkpdDetail and saveCkpd. deleteCkpd takes
         * an id and acceptCkpd takes ids.
         */
        Observable<FormNullEntity> revokeCkpd(String code, String zjiahao, String customerId);

        Observable<FormNullEntity> deleteCkpd(String id);

        Observable<FormNullEntity> acceptCkpd(String ids, String status, String remark);

        /**
         * The MatchWarehouseBean result goes to View.showWarehouse. The Presenter variant takes
         * the same single id.
         */
        Observable<MatchWarehouseBean> getWarehouseInfo(String id);

        /**
         * The WholesaleSaveBean result is the type View.showSuccessDjbh takes.
         */
        Observable<WholesaleSaveBean> saveCkpd(String zjiahao, String action);

        /**
         * Presenter names this updateCkpd with the same (djid, num) String pair, so callers pass
         * the quantity as text.
         */
        Observable<FormNullEntity> updateDocment(String djid, String num);
    }

    interface Presenter extends IXDBasePresenter<View> {

        void getCommonFilter(String app_ver, int page, int psize, String flag, boolean isFirst, boolean isShowLoading);

        void getDisplayNames(String moduleCode);

        void getCkpdPageList(String start_tm, String end_tm, String djlx, String guishu
                , String sel_option, String searchVal, String page, String pageSize, String isAsc);

        /**
         * bean is a WholesaleDetailBean row even though this contract's detail type is
         * WholesaleDetailEntity. It matches View.showGoodsDetailList's realData.
         */
        void getGoodsDetailList(int classify, int fromsale, String order, String asc, String page, String pagesize, String isShowAll
                , String siteId, String warehouseId, String spids, String searchWord, String brandIds, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean);

        /**
         * As in the other contracts, isShowLoading is inserted fifth, before priceTb, and the ten
         * Strings otherwise follow Model.getGoodPriceList.
         */
        void getGoodPriceList(String spid, String djlx, String djid, String priceId, boolean isShowLoading, String priceTb, String lastCustomerId
                , String lastSpId, String lastFmt, String cusSmpleId, String isgenzong);

        void getCkpdDetail(String zjiahao, String djlx, String customerId, String adminIdentity);

        void revokeCkpd(String code, String zjiahao, String customerId);

        void deleteCkpd(String id);

        void acceptCkpd(String ids, String status, String remark);

        void saveCkpd(String zjiahao, String action);

        void updateCkpd(String djid, String num);

        void getWarehouseInfo(String id);
    }

    /**
     * Unlike the IPfddContract, IRejectedContract and IWholesaleContract views, this one declares
     * no updateResult, so a quantity change through updateCkpd has no dedicated callback.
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

        void showWarehouse(MatchWarehouseBean bean);

        void showGoodsDetailList(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean realData);

        void showGoodsPriceList(SyShowPriceListEntity bean, boolean isShowDialog);

        /**
         * Takes WholesaleDetailEntity, matching getCkpdDetail's result. goodsId is not among
         * getCkpdDetail's arguments.
         */
        void showRejectedDetail(WholesaleDetailEntity bean, String goodsId);

        void showSuccess(String msg);

        void showSuccessDjbh(WholesaleSaveBean bean);

        void showSuccessFinish(String msg);

        void showSuccessDelete(String msg);

    }
}
