/*
 * Declares a model-view-presenter contract for wholesale entry screens as three nested interfaces.
 * Model methods each return an RxJava Observable of a response entity. Presenter methods return
 * void and take the screen's inputs. View declares callbacks that accept the same entity types the
 * Model emits, such as WholesaleDetailBean, SyShowPriceListEntity and CommonFilterEntity.
 * Presenter is typed on the nested View through IXDBasePresenter, which binds a presenter
 * implementation to this contract's callbacks.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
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

/**
 * Holds no members of its own. Model, Presenter and View are implicitly public static nested
 * interfaces, so callers name them as IWholesaleEntryContract.Model and so on.
 */
public interface IWholesaleEntryContract {
    /**
     * Each method returns an RxJava Observable rather than the entity itself, so the result is
     * consumed by subscribing to it.
     */
    interface Model extends IXDModel {
        Observable<FormNullEntity> deleteSpthd(String idEncode);
        Observable<WholesaleInfoBean> getKehuInfo(String kehuid);
        /**
         * saveWholesale and saveSpthdApp share the same (url, param) shape and both emit
         * WholesaleSaveBean, the type View.showSaveSuccess accepts.
         */
        Observable<WholesaleSaveBean> saveWholesale(String url, String param);
        Observable<WholesaleSaveBean> saveSpthdApp(String url, String param);
        Observable<WholesaleDetailBean> getSpthdDetail(String idEncode,String id,String editMode,String inputname,String outputname,String hideExtend);
        Observable<FormNullEntity> updateDetail(String url, String param);
        Observable<WholesaleChannelBean> getQudaoInfo(String idEncode);
        /**
         * Takes an encoded id plus hideprice and bylear strings. The Presenter's executeSpthd
         * takes phddidEncode, phddid and bylear, so only the first and last positions share a role
         * by name.
         */
        Observable<FormNullEntity> executeSpthd(String idEncode,String hideprice,String bylear);
        Observable<FormNullEntity> refreshGoodsPrice(String spthdEncode,String sthomeidEncode);
        /**
         * Twelve strings, with page and pagesize passed as text. They appear in the same order as
         * in the Presenter's getSpthdPageList, so arguments can be forwarded position for
         * position.
         */
        Observable<PurchaseWholesaleEntity> getSpthdPageList(String page, String pagesize, String phddidEncode, String puhtypeid, String putypeid, String startDate, String endDate, String samebackid, String wwbh, String sortField, String sortType, String lx);
        /**
         * Same six-string signature as getSpthdDetail, and it emits the same WholesaleDetailBean.
         */
        Observable<WholesaleDetailBean> getSpthdDetailNotice(String idEncode,String id,String editMode,String inputname,String outputname,String hideExtend);
        /**
         * Ten strings led by spthdIdEncode. The Presenter's getGoodPriceList orders its parameters
         * differently, starting with mainoutid, and adds an isLoadData flag.
         */
        Observable<SyShowPriceListEntity> getGoodPriceList(String spthdIdEncode, String mainoutid, String gtypeid, String samebackid,  String putypeid, String keyword, String showInv, String singleGtypeId, String sortField, String sortFnc);
        /**
         * pageindex and pagesize are ints here, unlike the string paging of getSpthdPageList.
         */
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageindex, int pagesize, String gtypeid, String mainoutid, String samebackid, String puthd_id, String sortField, String sortFnc, String t, String waidnames, String mtypename, String mname);
        /**
         * Parameter order is (type, keyword, mainoutid). The Presenter's getGongHuosShangList
         * takes (mainoutid, type, keyword), so forwarding must reorder them.
         */
        Observable<RejectedTypeEntity> getGongHuosShangList(String type,String keyword,String mainoutid);
        /**
         * Paging arguments are ints. The Presenter version adds a showDialog flag that this call
         * does not take.
         */
        Observable<CommonFilterEntity> getCommonFilter(String filterName, int pageIndex, int pageSize, String syllable, boolean loadDataDiscount);
        Observable<List<DisplayNameEntity>> getDisplayNames(String filterName);
    }

    /**
     * Methods return void, so results do not come back to the caller. The View callbacks take the
     * entity types the Model emits.
     */
    interface Presenter extends IXDBasePresenter<View>{
         void getQudaoInfo(String kehuid);
         void getKehuInfo(String kehuid);
         void saveSpthdApp(String url, String param);
         void saveWholesaleOut(String mainInId,String mainOutIdEncode, boolean isOut);
         /**
          * Matches Model.getSpthdDetail's six strings, plus isRefresh, a flag the Model call does
          * not take.
          */
         void getSpthdDetail(final String spthdId, final String id, final String editMode,final String inputname,final String outputname,String hideExtend,boolean isRefresh);
         void updateDetail(String url, String param);
         void executeSpthd(String phddidEncode,String phddid,String bylear);
         void deleteSpthd(String phddidEncode);
         void refreshGoodsPrice(String spthdEncode,String sthomeidEncode);
         void getSpthdPageList(String page, String pagesize, String phddidEncode, String puhtypeid, String putypeid, String startDate, String endDate, String samebackid, String wwbh, String sortField, String sortType, String lx);
         void getSpthdDetailNotice(final String spthdId, final String id, final String editMode,final String inputname,final String outputname,String hideExtend);
         /**
          * isLoadData has no Model counterpart. It matches the boolean that
          * View.showGoodsPriceList takes alongside the SyShowPriceListEntity the Model emits.
          */
         void getGoodPriceList(String mainoutid,String gid,String samebackid,String gtypeId,boolean isLoadData,String singleGtypeId, String putypeid, String ketword, String showInv,String sortField, String sortType);
         /**
          * Has a keyword parameter and no gtypeid, while the Model has gtypeid and no keyword. The
          * details DataBean is not a Model argument, but View.showGoodsDetailList accepts the same
          * DataBean type next to the SyGoodsDetailEntity.
          */
         void getGoodsDetailList(int pageindex,int pagesize,String mainoutid,String samebackid,String puthd_id,String keyword,String sortField,String sortFnc,String t,String waidnames,String mtypename,String mname,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean details);
         void getGongHuosShangList(String mainoutid,String type,String keyword);
         /**
          * showDialog is the one parameter beyond the Model's getCommonFilter. View declares both
          * getCommonFilterDefault and getCommonFilterSuccess for the CommonFilterEntity result.
          */
         void getCommonFilter(String filterName, int pageIndex, int pageSize, String syllable, boolean loadDataDiscount,boolean showDialog);
         void getDisplayNames(String tableName);
    }
    /**
     * Several callbacks accept exactly the entity one Model method emits. For example,
     * showRejectedList takes getSpthdPageList's PurchaseWholesaleEntity, and getRejectedType takes
     * getGongHuosShangList's RejectedTypeEntity.
     */
    interface View extends IXDBaseView {
        void showSuccessDelete(String info);
        void showErrorType(int code);
        void showErrorToast(String info);
        void showKehuInfo(WholesaleInfoBean wholesaleInfoBean);
        void showSuccess(String info);
        void showSuccessFinish(String info);
        void showSaveSuccess(WholesaleSaveBean bean);
        /**
         * showRejectedDetail takes an editMode string with the WholesaleDetailBean, while
         * showRejectedDetail2 takes the bean alone. Both getSpthdDetail and getSpthdDetailNotice
         * emit that bean.
         */
        void showRejectedDetail(WholesaleDetailBean wbean,String editMode);
        void showRefreshInfo();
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
        void showRejectedDetail2(WholesaleDetailBean wbean);
        void showRejectedList(PurchaseWholesaleEntity pwb);
        void getRejectedType(RejectedTypeEntity rejectedTypeEntity);
        void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity,boolean isloadData);
        void showGoodsDetailList(SyGoodsDetailEntity entity,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean details);
        void showErrorReturn(GoodsReturnInfoBean grb);
    }
}
