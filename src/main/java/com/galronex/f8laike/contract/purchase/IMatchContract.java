/*
 * Declares the Model, View and Presenter contract for a matching document list and its detail. The
 * Model returns RxJava Observables of response beans, and the View's callbacks take those same
 * bean types. The Presenter is bound to the View through IXDBasePresenter<View>, and its void
 * methods mostly mirror Model signatures. The notable exceptions are the list call, whose
 * parameter order differs, and the price, filter and goods calls, which add parameters. Channel
 * and warehouse lookups each return their own bean, and the View has a matching showQudaoInfo and
 * showWarehouseInfo.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IMatchContract {

    interface Model extends IXDModel {
        /**
         * The thirteen String parameters in order are: token, companyId, keyword, pageSize,
         * startTime, endTime, dispatch_company_id, customer_id, export_branch_company_id,
         * warehouse_id, pageNo, sortKey, sortValue. pageNo sits eleventh here, after warehouse_id.
         */
        Observable<MatchListBean> getPhckdPageList(String token, String companyId, String keyword, String pageSize, String startTime, String endTime,String dispatch_company_id,
                                                                                String customer_id,String export_branch_company_id,String warehouse_id, String pageNo,String sortKey,String sortValue);

        /**
         * Compared with getCommonFilter, this adds regionId and use_type after isAjax. The
         * Presenter declares no method with this name.
         */
        Observable<CommonFilterEntity> getCommonFilterPcpd(String token, int pageSize, int pageNo, String keyword, boolean isAjax, String regionId, String use_type);

        /**
         * Takes four Strings. ILsxhdContract's detail call also takes warehouse_id and market_id;
         * those are absent here.
         */
        Observable<WholesaleDetailBean> getPhckdDetail(String make_notice_ls_id, String token, String custom_item_id, String is_spec_price);


        Observable<FormNullEntity> acceptPhckd(String phckId, String token, String status);

        /**
         * The first argument, controller, is a plain String chosen by the caller. The payload goes
         * in data as one String.
         */
        Observable<FormNullEntity> sendPhckd(String controller, String token, String data);

        /**
         * deletePhckd takes only the id, with no token.
         */
        Observable<FormNullEntity> deletePhckd(String id);

        Observable<WholesaleChannelBean> getQudaoInfo(String channel_id);

        Observable<MatchWarehouseInfoBean> getWarehouseInfo(String warehouse_id);

        /**
         * Unlike getPhckdDetail, this detail call takes no token. Its other identifiers are
         * notice_ls_id, warehouse_id and custom_item_id.
         */
        Observable<WholesaleDetailBean> getPhtzdDetail(String id, String notice_ls_id, String warehouse_id, String custom_item_id);

        Observable<WholesaleSaveBean> savePhckd(String map, String token);

        Observable<List<DisplayNameEntity>> getDisplayNames(String token);

        Observable<SyShowPriceListEntity> getGoodPriceList(String token, String goods_id, String unit_id, String priceType,
                                                           String regionId, String customerId, String channelId,
                                                           String date, String startDate, String endDate);

        Observable<CommonFilterEntity> getCommonFilter(String token, int pageSize, int pageNo, String keyword, boolean isAjax);

        Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageSize, int pageNo, String token, String goods_id, String branch_id,
                                                           String goods_name, String keyword, String start_time, String end_time, String warehouse_id,
                                                           String sortKey, String sortValue);

        /**
         * Two Strings and no token; the goods lines travel as a single goods_info String.
         */
        Observable<FormNullEntity> updateDetail(String order_id, String goods_info);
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

        void showRejectedList(MatchListBean bean);
        void getRejectedType(RejectedTypeEntity bean);
        void showRejectedDetail(WholesaleDetailBean detailBean,String token);
        void showQudaoInfo(WholesaleChannelBean entity);
        void showWarehouseInfo(MatchWarehouseInfoBean entity);

        /**
         * The only View callback that receives the WholesaleSaveBean type returned by savePhckd.
         */
        void showSaveSuccess(WholesaleSaveBean entity);
        void showSuccessDelete(String msg);
        void showSuccessFinish(String msg);
        void showToast(String msg);

        void showGoodsDetailList(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean midetail);
        void showGoodsPriceList(SyShowPriceListEntity bean, boolean is_sale);
        void showDisplayNames(List<DisplayNameEntity> bean);
        void getCommonFilterSuccess(CommonFilterEntity entity);
        void getCommonFilterDefault(CommonFilterEntity entity);

        void updateResult();
    }

    interface Presenter extends IXDBasePresenter<View> {
        /**
         * The parameter order differs from the Model. Here pageNo is eighth, directly after
         * dispatch_company_id, and customer_id, export_branch_company_id and warehouse_id follow
         * it. In the Model, pageNo is eleventh. For example, a call passing "2" as the eighth
         * argument asks for page 2 here, but in the Model's eighth position the same value would
         * be customer_id. Arguments must therefore be reordered when forwarded.
         */
        void getPhckdPageList(String token, String companyId, String keyword,
                              String pageSize, String startTime, String endTime,String dispatch_company_id,
                              String pageNo,String customer_id,String export_branch_company_id,String warehouse_id,String sortKey,String sortValue);


        void getPhtzdDetail(String id, String notice_ls_id, String warehouse_id, String custom_item_id);

        void getPhckdDetail(String make_notice_ls_id, String token, String custom_item_id, String is_spec_price);

        void getQudaoInfo(String channel_id);

        void getWarehouseInfo(String warehouse_id);

        void savePhckd(String map, String token);

        /**
         * Takes the same three Strings as Model.acceptPhckd, in the same order: phckId, token,
         * status.
         */
        void acceptPhckd(String phckId, String token, String status);
        void sendPhckd(String controller, String token, String data);

        void deletePhckd(String id);
        void getDisplayNames(String token);

        /**
         * Adds boolean is_special after priceType; Model.getGoodPriceList has no such flag. The
         * ten Strings keep the Model's order.
         */
        void getGoodPriceList(String token, String goods_id, String unit_id, String priceType,
                              boolean is_special, String regionId, String customerId, String channelId,
                              String date, String startDate, String endDate);

        /**
         * isDefault is the only extra parameter. getCommonFilterPcpd's regionId and use_type are
         * not exposed through this Presenter.
         */
        void getCommonFilter(String token, int pageSize, int pageNo, String keyword, boolean isAjax, boolean isDefault);

        /**
         * Takes the Model's twelve parameters plus a trailing detail row. The View's
         * showGoodsDetailList accepts a row of that same type.
         */
        void getGoodsDetailList(int pageSize, int pageNo, String token, String goods_id, String branch_id,
                                String goods_name, String keyword, String start_time, String end_time, String warehouse_id,
                                String sortKey, String sortValue, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean maDetailBean);
        /**
         * Same two Strings as Model.updateDetail, with no token.
         */
        void updateDetail(String order_id,String goods_info);
    }
}
