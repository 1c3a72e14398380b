/*
 * Declares the Model, View and Presenter contract for a notice document. It covers a paged list,
 * two detail loads, send, execute, revoke, delete, save, audit and line updates. The Model returns
 * RxJava Observables of response beans, and the View's callbacks take those same bean types. The
 * Presenter is bound to the View through IXDBasePresenter<View>, and its void methods keep the
 * Model's parameter order, including for the list call. Extra parameters appear only on the price,
 * filter and goods calls.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.DocumentAuditBean;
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

public interface IMatchNoticeContract {

    interface Model extends IXDModel {
        /**
         * Has the same thirteen-String layout as IMatchContract's list call, but the seventh
         * parameter is sale_company_id, not dispatch_company_id. pageNo is eleventh, after
         * warehouse_id.
         */
        Observable<MatchListBean> getPhtzdPageList(String token, String companyId, String keyword, String pageSize, String startTime, String endTime,String sale_company_id,
                                                                                      String customer_id,String export_branch_company_id,String warehouse_id, String pageNo,String sortKey,String sortValue);


        /**
         * Four Strings in the order controller, store_out_order_no, token, data. The order number
         * comes before the token here.
         */
        Observable<FormNullEntity> sendPhtzd(String controller, String store_out_order_no, String token, String data);

        /**
         * getPhtzdDetail and getPhddDetail take identical parameters (token, startDate, endDate,
         * id) and return the same bean type. Only the method chosen tells them apart.
         */
        Observable<WholesaleDetailBean> getPhtzdDetail(String token, String startDate, String endDate, String id);
        Observable<WholesaleDetailBean> getPhddDetail(String token, String startDate, String endDate, String id);

        /**
         * Takes the controller and the target id before the token, so the token is last.
         */
        Observable<FormNullEntity> executPhtzd(String controller, String notice_return_or_modify_id,String token);
        Observable<FormNullEntity> deletePhtzd(String id);
        /**
         * The revoke outcome comes first, ahead of id and token.
         */
        Observable<FormNullEntity> revokePhtzd(String revoke_result, String id, String token);
        /**
         * Two Strings and no token; goods lines travel as one goods_info String.
         */
        Observable<FormNullEntity> updateDetail(String order_id, String goods_info);

        Observable<WholesaleSaveBean> savePhtzd(String map, String token);

        Observable<WholesaleChannelBean> getQudaoInfo(String channel_id);

        Observable<MatchWarehouseInfoBean> getWarehouseInfo(String warehouse_id);

        /**
         * The only Model call that returns a DocumentAuditBean. It takes a controller plus an
         * order id and an order number, and no token.
         */
        Observable<DocumentAuditBean> doAudit(String controller, String notice_return_out_order_id, String store_out_order_no);

        Observable<List<DisplayNameEntity>> getDisplayNames(String token);

        Observable<SyShowPriceListEntity> getGoodPriceList(String token, String goods_id, String unit_id, String priceType,
                                                           String regionId, String customerId, String channelId,
                                                           String date, String startDate, String endDate);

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

        void showRejectedList(MatchListBean bean);
        void getRejectedType(RejectedTypeEntity bean);

        void showRejectedDetail(WholesaleDetailBean detailBean,String token);

        void showSaveSuccess(WholesaleSaveBean entity);
        void showSuccessDelete(String msg);
        void showSuccessFinish(String msg);
        void showToast(String msg);

        void showQudaoInfo(WholesaleChannelBean entity);
        void showWarehouseInfo(MatchWarehouseInfoBean entity);

        void showGoodsDetailList(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean midetail);
        void showGoodsPriceList(SyShowPriceListEntity bean, boolean is_sale);
        void showDisplayNames(List<DisplayNameEntity> bean);
        void getCommonFilterSuccess(CommonFilterEntity entity);
        void getCommonFilterDefault(CommonFilterEntity entity);
        /**
         * Takes no arguments, unlike the other result callbacks, which all carry a bean or a
         * message.
         */
        void updateResult();
    }

    interface Presenter extends IXDBasePresenter<View> {
        /**
         * Parameter order matches Model.getPhtzdPageList position for position, with pageNo
         * eleventh. Arguments can be forwarded without reordering, unlike IMatchContract's list
         * call.
         */
        void getPhtzdPageList(String token, String companyId, String keyword, String pageSize, String startTime, String endTime,String sale_company_id,
                                                                                    String customer_id,String export_branch_company_id,String warehouse_id, String pageNo,String sortKey,String sortValue);

        void getPhtzdDetail(String token, String startDate, String endDate, String id);
        void getPhddDetail(String token, String startDate, String endDate, String id);

        /**
         * Same four Strings in the same order as the Model: controller, store_out_order_no, token,
         * data.
         */
        void sendPhtzd(String controller, String store_out_order_no, String token, String data);

        void executPhtzd(String controller, String notice_return_or_modify_id,String token);

        void deletePhtzd(String id);

        void revokePhtzd(String revoke_result, String id, String token);
        /**
         * Two Strings with no token, matching Model.updateDetail.
         */
        void updateDetail(String order_id,String goods_info);

        void savePhtzd(String map, String token);

        void getQudaoInfo(String channel_id);

        void getWarehouseInfo(String warehouse_id);

        void getDisplayNames(String token);

        /**
         * Adds boolean is_special between priceType and regionId; Model.getGoodPriceList has no
         * such flag. The ten Strings otherwise keep the Model's order.
         */
        void getGoodPriceList(String token, String goods_id, String unit_id, String priceType,
                              boolean is_special, String regionId, String customerId, String channelId,
                              String date, String startDate, String endDate);

        /**
         * isDefault is the one parameter beyond the Model's getCommonFilter. The View has two
         * callbacks of the same entity type, getCommonFilterSuccess and getCommonFilterDefault.
         */
        void getCommonFilter(String token, int pageSize, int pageNo, String keyword, boolean isAjax, boolean isDefault);

        /**
         * Takes the Model's twelve parameters followed by a detail row. The View's
         * showGoodsDetailList receives a row of that same type next to the goods page.
         */
        void getGoodsDetailList(int pageSize, int pageNo, String token, String goods_id, String branch_id,
                                String goods_name, String keyword, String start_time, String end_time, String warehouse_id,
                                String sortKey, String sortValue, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean maDetailBean);
    }
}
