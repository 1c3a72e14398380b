/*
 * Declares the model-view-presenter contract for wholesale notice entry. It has a Model of
 * Observable-returning calls, a void-returning Presenter typed on the nested View through
 * IXDBasePresenter, and a View of result callbacks. Its methods match IWholesaleNoticeContract one
 * for one, including getPhddDetail, pftzAccept, pftzCancel and a one-argument executeSpthd
 * emitting WholesaleExecutBean. The last parameter of getSpthdPageList is named puhTypeIds on both
 * the Model and Presenter sides.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleExecutBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Serves only as a namespace. Model, Presenter and View are nested and implicitly public static,
 * so each is referenced through IWholesaleNoticeEntryContract.
 */
public interface IWholesaleNoticeEntryContract {
    /**
     * Each call hands back an RxJava Observable of its response entity, consumed by subscribing
     * rather than read as a return value.
     */
    interface Model extends IXDModel {
        Observable<FormNullEntity> deleteSpthd(String idEncode);
        Observable<WholesaleInfoBean> getKehuInfo(String kehuid);
        Observable<WholesaleSaveBean> saveWholesale(String url, String param);
        Observable<WholesaleSaveBean> saveSpthdApp(String url, String param);
        /**
         * getSpthdDetail takes six strings. getPhddDetail below takes the first four of them by
         * name and emits the same WholesaleDetailBean.
         */
        Observable<WholesaleDetailBean> getSpthdDetail(String idEncode, String id, String editMode, String inputname, String outputname, String hideExtend);
        Observable<FormNullEntity> updateDetail(String url, String param);
        Observable<WholesaleChannelBean> getQudaoInfo(String idEncode);
        /**
         * Only the encoded id is passed. The result type is WholesaleExecutBean, not the
         * FormNullEntity of deleteSpthd or updateDetail.
         */
        Observable<WholesaleExecutBean> executeSpthd(String idEncode);
        Observable<FormNullEntity> refreshGoodsPrice(String spthdEncode,String sthomeidEncode);
        Observable<WholesaleDetailBean> getPhddDetail(String idEncode,String id,String editMode,String inputname);
        /**
         * The thirteenth string, puhTypeIds, follows twelve that share their names with the entry
         * contract's page-list call. The Presenter's getSpthdPageList keeps the same order and
         * name.
         */
        Observable<PurchaseWholesaleEntity> getSpthdPageList(String page, String pagesize, String phddidEncode, String puhtypeid, String putypeid, String startDate, String endDate, String samebackid, String wwbh, String sortField, String sortType, String lx, String puhTypeIds);
        /**
         * spthdIdEncode leads here and sortFnc closes the list, whereas the Presenter's
         * getGoodPriceList starts with mainoutid and ends with sortType.
         */
        Observable<SyShowPriceListEntity> getGoodPriceList(String spthdIdEncode, String mainoutid, String gtypeid, String samebackid,  String putypeid, String keyword, String showInv, String singleGtypeId, String sortField, String sortFnc);
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageindex, int pagesize, String gtypeid, String mainoutid, String samebackid, String puthd_id, String sortField, String sortFnc, String t, String waidnames, String mtypename, String mname);
        /**
         * mainoutid comes last here but first in the Presenter's getGongHuosShangList.
         */
        Observable<RejectedTypeEntity> getGongHuosShangList(String type, String keyword, String mainoutid);
        /**
         * Paging is by int index and size, and syllable and loadDataDiscount follow them in the
         * same order as on the Presenter.
         */
        Observable<CommonFilterEntity> getCommonFilter(String filterName, int pageIndex, int pageSize, String syllable, boolean loadDataDiscount);
        Observable<List<DisplayNameEntity>> getDisplayNames(String filterName);
        /**
         * pftzAccept takes four strings. The Presenter's pftzAccept has a fifth, id, which this
         * Model method does not take.
         */
        Observable<FormNullEntity> pftzAccept(String acceptId,String acceptTitle,String acceptContent,String dateStr);
        Observable<FormNullEntity> pftzCancel(String phddidEncode,String wwbh,String id);
    }

    /**
     * Methods return void. The nested View, which IXDBasePresenter is parameterized with, declares
     * the callbacks for the Model's result types.
     */
    interface Presenter extends IXDBasePresenter<View>{
         void getQudaoInfo(String kehuid);
        void getKehuInfo(String kehuid);
        void saveSpthdApp(String url, String param);
        void saveWholesaleOut(String mainInId,String mainOutIdEncode, boolean isOut);
        /**
         * There is no isRefresh flag here, so the six strings line up one for one with
         * Model.getSpthdDetail.
         */
        void getSpthdDetail(final String spthdId, final String id, final String editMode, final String inputname, final String outputname, String hideExtend);
        void getPhddDetail(final String spthdId, final String id, final String editMode,final String inputname);
        void updateDetail(String url, String param);
        void executeSpthd(String phddidEncode);
        void deleteSpthd(String phddidEncode);
        void refreshGoodsPrice(String spthdEncode,String sthomeidEncode);
        void getSpthdPageList(String page, String pagesize, String phddidEncode, String puhtypeid, String putypeid, String startDate, String endDate, String samebackid, String wwbh, String sortField, String sortType, String lx,String puhTypeIds);
        /**
         * isLoadData is not a Model argument. View.showGoodsPriceList takes a boolean together
         * with the SyShowPriceListEntity.
         */
        void getGoodPriceList(String mainoutid,String gid,String samebackid,String gtypeId,boolean isLoadData,String singleGtypeId, String putypeid, String ketword, String showInv,String sortField, String sortType);
        /**
         * Takes the details DataBean, which the Model call lacks and View.showGoodsDetailList
         * accepts. It also has keyword where the Model has gtypeid instead.
         */
        void getGoodsDetailList(int pageindex,int pagesize,String mainoutid,String samebackid,String puthd_id,String keyword,String sortField,String sortFnc,String t,String waidnames,String mtypename,String mname,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean details);
        void getGongHuosShangList(String mainoutid, String type, String keyword);
        /**
         * Passes the five values the Model method also takes, plus showDialog. View declares two
         * callbacks for a CommonFilterEntity result: getCommonFilterDefault and
         * getCommonFilterSuccess.
         */
        void getCommonFilter(String filterName, int pageIndex, int pageSize, String syllable, boolean loadDataDiscount, boolean showDialog);
        void getDisplayNames(String tableName);
        void pftzAccept(String acceptId,String acceptTitle,String acceptContent,String dateStr,String id);
        /**
         * Same three strings, in the same order, as Model.pftzCancel.
         */
        void pftzCancel(String phddidEncode,String wwbh,String id);
    }
    /**
     * Result callbacks are keyed to Model types. showQudaoInfo takes WholesaleChannelBean from
     * getQudaoInfo, showKehuInfo takes WholesaleInfoBean from getKehuInfo, and showSaveSuccess
     * takes WholesaleSaveBean from the save calls.
     */
    interface View extends IXDBaseView {
        void showSuccessDelete(String info);
        void showErrorType(int code);
        void showErrorToast(String info);
        void showKehuInfo(WholesaleInfoBean wholesaleInfoBean);
        void showSuccess(String info);
        void showSuccessFinish(String info);
        void showSaveSuccess(WholesaleSaveBean bean);
        void showRejectedDetail(WholesaleDetailBean wbean, String editMode);
        void showRefreshInfo();
        /**
         * showExecut carries no payload, and none of the View callbacks takes a
         * WholesaleExecutBean.
         */
        void showExecut();
        void refreshDataFinish();
        void refreshDataError();
        void refreshDataNo();
        void resetDataNo();
        void showQudaoInfo(WholesaleChannelBean wcbean);
        void showLoading(String msg);
        void hideLoading();
        void showToast(String msg);
        void updateResult();
        void showDisplayNames(List<DisplayNameEntity> displayNames);
        void getCommonFilterDefault(CommonFilterEntity commonFilterEntity);
        void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity);
        void showRejectedList(PurchaseWholesaleEntity pwb);
        void getRejectedType(RejectedTypeEntity rejectedTypeEntity);
        void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity,boolean isloadData);
        void showGoodsDetailList(SyGoodsDetailEntity entity,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean details);
    }
}
