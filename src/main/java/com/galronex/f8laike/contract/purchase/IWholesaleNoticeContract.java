/*
 * Declares the model-view-presenter contract for wholesale notice screens. Model methods return
 * RxJava Observables of response entities, Presenter methods return void, and View declares the
 * callbacks that receive those entities. Beyond the shared lookups, it adds getPhddDetail,
 * pftzAccept and pftzCancel. Its executeSpthd takes only an encoded id and emits
 * WholesaleExecutBean, and the View has an argument-free showExecut callback.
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
 * The three nested interfaces are implicitly public and static, so an implementation names them as
 * IWholesaleNoticeContract.Model, Presenter and View. Their signatures differ from the entry
 * contract's, for example in executeSpthd, so the two are not interchangeable.
 */
public interface IWholesaleNoticeContract {
    /**
     * Every method returns an Observable, so the entity arrives when it is subscribed to rather
     * than as the direct return value.
     */
    interface Model extends IXDModel {
        Observable<FormNullEntity> deleteSpthd(String idEncode);
        Observable<WholesaleInfoBean> getKehuInfo(String kehuid);
        Observable<WholesaleSaveBean> saveWholesale(String url, String param);
        Observable<WholesaleSaveBean> saveSpthdApp(String url, String param);
        Observable<WholesaleDetailBean> getSpthdDetail(String idEncode,String id,String editMode,String inputname,String outputname,String hideExtend);
        Observable<FormNullEntity> updateDetail(String url, String param);
        Observable<WholesaleChannelBean> getQudaoInfo(String idEncode);
        /**
         * Takes only the encoded id and emits WholesaleExecutBean. The Presenter's executeSpthd
         * likewise takes one string, phddidEncode.
         */
        Observable<WholesaleExecutBean> executeSpthd(String idEncode);
        Observable<FormNullEntity> refreshGoodsPrice(String spthdEncode,String sthomeidEncode);
        /**
         * getPhddDetail takes four strings, named as the first four of getSpthdDetail's six, and
         * emits the same WholesaleDetailBean.
         */
        Observable<WholesaleDetailBean> getPhddDetail(String idEncode,String id,String editMode,String inputname);
        /**
         * Thirteen strings: the twelve of the entry contract's page-list call, followed by
         * puhtypeids. The Presenter lists them in the same order, with the last one named
         * putypeids.
         */
        Observable<PurchaseWholesaleEntity> getSpthdPageList(String page, String pagesize, String phddidEncode, String puhtypeid, String putypeid, String startDate, String endDate, String samebackid, String wwbh, String sortField, String sortType, String lx, String puhtypeids);
        Observable<SyShowPriceListEntity> getGoodPriceList(String spthdIdEncode, String mainoutid, String gtypeid, String samebackid,  String putypeid, String keyword, String showInv, String singleGtypeId, String sortField, String sortFnc);
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageindex, int pagesize, String gtypeid, String mainoutid, String samebackid, String puthd_id, String sortField, String sortFnc, String t, String waidnames, String mtypename, String mname);
        /**
         * Order here is (type, keyword, mainoutid). The Presenter's getGongHuosShangList takes
         * mainoutid first, so a forwarding call must move it to the end.
         */
        Observable<RejectedTypeEntity> getGongHuosShangList(String type, String keyword, String mainoutid);
        /**
         * Paging arguments are ints. The Presenter overload adds showDialog, which this method
         * does not receive.
         */
        Observable<CommonFilterEntity> getCommonFilter(String filterName, int pageIndex, int pageSize, String syllable, boolean loadDataDiscount);
        Observable<List<DisplayNameEntity>> getDisplayNames(String filterName);
        /**
         * pftzAccept takes four strings: acceptId, acceptTitle, acceptContent and dateStr. The
         * Presenter version adds a fifth, id, which this call does not take.
         */
        Observable<FormNullEntity> pftzAccept(String acceptId,String acceptTitle,String acceptContent,String dateStr);
        /**
         * pftzCancel has the same three parameters, in the same order, as the Presenter's
         * pftzCancel.
         */
        Observable<FormNullEntity> pftzCancel(String phddidEncode,String wwbh,String id);
    }

    /**
     * Nothing is returned to the caller. The View this presenter is typed on via IXDBasePresenter
     * declares callbacks for the entity types the Model emits.
     */
    interface Presenter extends IXDBasePresenter<View>{
         void getQudaoInfo(String kehuid);
         void getKehuInfo(String kehuid);
         void saveSpthdApp(String url, String param);
         void saveWholesaleOut(String mainInId,String mainOutIdEncode, boolean isOut);
         /**
          * Unlike the entry contract, this getSpthdDetail has no isRefresh flag and takes exactly
          * the Model's six strings.
          */
         void getSpthdDetail(final String spthdId, final String id, final String editMode,final String inputname,final String outputname,String hideExtend);
         /**
          * Its four strings line up with Model.getPhddDetail in the same order.
          */
         void getPhddDetail(final String spthdId, final String id, final String editMode,final String inputname);
         void updateDetail(String url, String param);
         void executeSpthd(String phddidEncode);
         void deleteSpthd(String phddidEncode);
         void refreshGoodsPrice(String spthdEncode,String sthomeidEncode);
         void getSpthdPageList(String page, String pagesize, String phddidEncode, String puhtypeid, String putypeid, String startDate, String endDate, String samebackid, String wwbh, String sortField, String sortType, String lx,String putypeids);
         /**
          * isLoadData and the order of the other ten arguments differ from the Model's
          * getGoodPriceList. The flag matches the boolean View.showGoodsPriceList takes, and
          * spthdIdEncode, which the Model needs first, is not a Presenter parameter by that name.
          */
         void getGoodPriceList(String mainoutid,String gid,String samebackid,String gtypeId,boolean isLoadData,String singleGtypeId, String putypeid, String ketword, String showInv,String sortField, String sortType);
         /**
          * The Model's getGoodsDetailList takes no DataBean, but View.showGoodsDetailList takes
          * the same DataBean type beside the SyGoodsDetailEntity. This method also has keyword
          * where the Model has gtypeid.
          */
         void getGoodsDetailList(int pageindex,int pagesize,String mainoutid,String samebackid,String puthd_id,String keyword,String sortField,String sortFnc,String t,String waidnames,String mtypename,String mname,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean details);
        void getGongHuosShangList(String mainoutid, String type, String keyword);
         void getCommonFilter(String filterName, int pageIndex, int pageSize, String syllable, boolean loadDataDiscount,boolean showDialog);
         void getDisplayNames(String tableName);
         void pftzAccept(String acceptId,String acceptTitle,String acceptContent,String dateStr,String id);
         void pftzCancel(String phddidEncode,String wwbh,String id);
    }
    /**
     * Callbacks pair with Model results by type. showRejectedDetail takes WholesaleDetailBean with
     * an editMode string, showRejectedList takes PurchaseWholesaleEntity, getRejectedType takes
     * RejectedTypeEntity, and showGoodsPriceList takes SyShowPriceListEntity with a load flag.
     */
    interface View extends IXDBaseView {
        void showSuccessDelete(String info);
        void showErrorType(int code);
        void showErrorToast(String info);
        void showKehuInfo(WholesaleInfoBean wholesaleInfoBean);
        void showSuccess(String info);
        void showSuccessFinish(String info);
        void showSaveSuccess(WholesaleSaveBean bean);
        void showRejectedDetail(WholesaleDetailBean wbean,String editMode);
        void showRefreshInfo();
        /**
         * showExecut takes no arguments, and no View callback here accepts a WholesaleExecutBean.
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
