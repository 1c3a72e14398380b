/*
 * Combines a paged shift-in detail load with price lookups, a per-goods detail query and
 * rukuShiftIN. getShiftInDetail emits the WholesaleDetailBean that showShiftIn takes. The
 * Presenter getGoodsDetailList also takes a WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean, a
 * row type nested inside that detail result. That row is a parameter of showGoodsDetailList too,
 * so the list arrives with the row it was queried for.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

/**
 *调拨-入库-提交
 */

public interface IShiftInInfoContract {


    interface Model extends IXDModel {
        Observable<WholesaleDetailBean> getShiftInDetail(int pageNo, int pageSize, String token, String zblCode, String merchantId);
        /**
         * The Model has one price query, but the View has two price callbacks, showGoodsPriceList
         * and showGoodsPrice. Both take SyShowPriceListEntity and match Presenter getGoodPriceList
         * and getGoodPrice, which share this four-string shape.
         */
        Observable<SyShowPriceListEntity> getGoodPriceList(String s, String s1, String s2, String s3);
        /**
         * Takes token before billCode, and emits FormNullEntity.
         */
        Observable<FormNullEntity> updateDetail(String token, String billCode);
        Observable<FormNullEntity> rukuShiftIN(String token, String zblCode, String merchantId);
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNo, int pageSize, String token, String merchantId, String jtGoodsId, String goodsId, String goodsCode, String goodsName, String zblCode,
                                                                  String startDate, String endDate, String status);
    }

    interface View extends IXDBaseView {

        void showShiftIn(WholesaleDetailBean shiftinInfo);
        void refreshDataFinish();
        void refreshDataNo();
        void refreshDataError();
        void resetDataNo();
        void  showSuccess(String msg,int tyep);
        void showGoodsPriceList(SyShowPriceListEntity info);
        void showGoodsPrice(SyShowPriceListEntity info);
        void showLoading(String text);
        void hideLoading();
        void showToast(String text);
        void showErrorType(int type);
        void showErrorToast(String text);
        void showGoodsDetailList(SyGoodsDetailEntity list,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsItem);
    }

    interface Presenter extends IXDBasePresenter<View> {
        void  insertShiftIN(String billType, String token);
        void getShiftInDetail(int pageNo, int pageSize, String token, String zblCode, String merchantId);
        void rukuShiftIN(String token, String zblCode, String merchantId);
        void getGoodPriceList(String s, String s1, String s2, String s3);
        void getGoodPrice(String s1, String s2, String s3, String s4);
        void getGoodsDetailList(int pageNo, int pageSize, String token, String merchantId, String jtGoodsId, String goodsId, String goodsCode,String goodsName, String zblCode,String startDate, String endDate, String status, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsItem);
    }
}
