/*
 * Declares the contract for one document screen, split into three parts. The Model's methods each
 * return an RxJava Observable of a response bean. The View declares callbacks that take those same
 * bean types. The Presenter is bound to the View through IXDBasePresenter<View>, and all of its
 * methods return void, so a caller can learn of any result or failure only through View callbacks
 * such as showRejectedList or showErrorToast. Most Presenter methods repeat a Model signature
 * exactly; the ones that add parameters are marked below.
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

public interface ILsxhdContract {

    interface Model extends IXDModel {
        /**
         * Paging and sorting values are passed as Strings here (pageSize, pageNo, sortKey,
         * sortValue). getCommonFilter and getGoodsDetailList take int page values instead, so
         * callers must format numbers for this list call.
         */
        Observable<ChannelNoticeListBean> getLsxhdPageList(String token, String companyId, String keyword,
                                                           String pageSize, String startTime, String endTime, String customerId,
                                                           String pageNo, String sortKey, String sortValue);

        Observable<WholesaleInfoBean> getKehuInfo(String id);

        /**
         * The whole order body travels as one String named map, next to the token. lsxhdSave is
         * the only write in this Model that returns a WholesaleSaveBean rather than
         * FormNullEntity; the View's showSaveSuccess takes that same type.
         */
        Observable<WholesaleSaveBean> lsxhdSave(String map, String token);

        Observable<WholesaleDetailBean> getLsxhdDetail(String make_notice_ls_id, String token, String custom_item_id, String is_spec_price,
                                                       String warehouse_id, String market_id);

        /**
         * Unlike lsxhdAccept and lsxhdRecord, lsxhdDelete takes only the order id and no token.
         */
        Observable<FormNullEntity> lsxhdDelete(String order_id);

        Observable<FormNullEntity> lsxhdAccept(String token, String order_id,
                                               String status);

        Observable<FormNullEntity> lsxhdRecord(String token, String order_id,
                                               String json);

        /**
         * lsxhdSaveJs takes the same two Strings as lsxhdSave but returns FormNullEntity, so no
         * WholesaleSaveBean comes back from it.
         */
        Observable<FormNullEntity> lsxhdSaveJs(String map, String token);

        Observable<LsMemberBean> getMemberList(String token, String name, String num, String staff_id);

        Observable<List<DisplayNameEntity>> getDisplayNames(String token);

        Observable<SyShowPriceListEntity> getGoodPriceList(String token, String goods_id, String unit_id, String priceType,
                                                           String regionId, String customerId, String channelId,
                                                           String date, String startDate, String endDate);

        /**
         * Page size and number are ints here, and isAjax is passed straight through; the Presenter
         * version adds an isDefault flag on top of these.
         */
        Observable<CommonFilterEntity> getCommonFilter(String token, int pageSize, int pageNo, String keyword, boolean isAjax);

        Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageSize, int pageNo, String token, String goods_id, String branch_id,
                                                           String goods_name, String keyword, String start_time, String end_time, String warehouse_id,
                                                           String sortKey, String sortValue);

    }

    interface View extends IXDBaseView {
        void showLoading(String msg);
        void hideLoading();
        void showErrorToast(String msg);
        void showSuccess(String msg);
        void showErrorType(int type);

        void refreshDataFinish();
        void refreshDataNo();
        void refreshDataError();
        void resetDataNo();

        void showRejectedList(ChannelNoticeListBean bean);
        void getRejectedType(RejectedTypeEntity bean);
        /**
         * The token is handed back together with the detail bean, so the View receives both in one
         * call.
         */
        void showRejectedDetail(WholesaleDetailBean detailBean,String token);
        void showKehuInfo(WholesaleInfoBean entity);
        void showSaveSuccess(WholesaleSaveBean entity);
        void showSuccessDelete(String msg);
        void showSuccessFinish(String msg);
        void showToast(String msg);
        /**
         * The second argument has the same type as the maDetailBean parameter that
         * Presenter.getGoodsDetailList adds. This lets a goods page be shown alongside one detail
         * row.
         */
        void showGoodsDetailList(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean midetail);
        /**
         * Model.getGoodPriceList has no boolean parameter. On the request side, the only extra
         * flag is is_special on Presenter.getGoodPriceList.
         */
        void showGoodsPriceList(SyShowPriceListEntity bean, boolean is_sale);
        void showDisplayNames(List<DisplayNameEntity> bean);
        /**
         * Both filter callbacks take a CommonFilterEntity. They are distinguished only by name,
         * which matches the isDefault flag on Presenter.getCommonFilter.
         */
        void getCommonFilterSuccess(CommonFilterEntity entity);
        void getCommonFilterDefault(CommonFilterEntity entity);
        void showMemberList(LsMemberBean data);
        void updateResult();
    }

    interface Presenter extends IXDBasePresenter<View> {
        void getLsxhdPageList(String token, String companyId, String keyword,
                              String pageSize, String startTime, String endTime, String customerId,
                              String pageNo, String sortKey, String sortValue);

        void getKehuInfo(String id);

        void lsxhdSave(String map, String token);

        void getLsxhdDetail(String make_notice_ls_id, String token, String custom_item_id, String is_spec_price,
                            String warehouse_id, String market_id);

        void lsxhdDelete(String order_id);

        void lsxhdAccept(String token, String order_id,
                         String status);

        void lsxhdRecord(String token, String order_id,
                         String json);

        void lsxhdSaveJs(String map, String token);

        void getMemberList(String token, String name, String num, String staff_id);

        void getDisplayNames(String token);

        /**
         * Inserts boolean is_special between priceType and regionId; Model.getGoodPriceList has no
         * such parameter. The ten String parameters otherwise keep the Model's order.
         */
        void getGoodPriceList(String token, String goods_id, String unit_id, String priceType,
                              boolean is_special, String regionId, String customerId, String channelId,
                              String date, String startDate, String endDate);

        /**
         * isDefault is the only parameter beyond the Model's getCommonFilter signature.
         */
        void getCommonFilter(String token, int pageSize, int pageNo, String keyword, boolean isAjax, boolean isDefault);

        /**
         * Takes the same twelve parameters as the Model version, plus a trailing detail row. The
         * View's showGoodsDetailList accepts a row of that same type.
         */
        void getGoodsDetailList(int pageSize, int pageNo, String token, String goods_id, String branch_id,
                                String goods_name, String keyword, String start_time, String end_time, String warehouse_id,
                                String sortKey, String sortValue, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean maDetailBean);
        /**
         * This Model declares no updateDetail. Unlike the two-argument updateDetail in the other
         * contracts, this one also takes a token. The View's updateResult takes no arguments.
         */
        void updateDetail(String order_id,String goods_info,String token);
    }
}
