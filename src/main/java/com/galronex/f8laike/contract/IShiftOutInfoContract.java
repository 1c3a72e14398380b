/*
 * Combines a paged detail load, the same confirm, remove and terminate writes as the history
 * contract, price and per-goods lookups, a save through shiftHdckRecord, and a filter query. Most
 * Presenter methods mirror their Model counterpart. The exceptions are getGoodPriceList, which
 * adds isOk that showGoodsPriceList takes, getGoodsDetailList, which adds the detail row that
 * showGoodsDetailList takes, and updateDetail, which reverses its argument order. Writes emit
 * FormNullEntity except shiftHdckRecord, which emits WholesaleSaveBean, the type showSaveSuccess
 * takes.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

public interface IShiftOutInfoContract {


    interface Model extends IXDModel {
        /**
         * The Model names its third argument orderId, while Presenter getShiftHdckDetail names the
         * same position shiftId. showShiftOut takes the WholesaleDetailBean together with an extra
         * int type.
         */
        Observable<WholesaleDetailBean> getShiftHdckDetail(int pageNo, int pageSize, String orderId,String merchantId);
        Observable<SyShowPriceListEntity> getGoodPriceList(String s, String s1, String s2,String s3);
        Observable<FormNullEntity> confirmShiftHdck(String billCode, String hdckCode, String merchantId);
        Observable<FormNullEntity> removeShiftHdck(String hdckCode, String merchantId);
        Observable<FormNullEntity> terminatShiftHdck(String billCode, String hdckCode, String reason,String merchantId);
        Observable<FormNullEntity> updateDetail(String token, String billCode);
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int pageNo, int pageSize, String token, String merchantId, String jtGoodsId, String goodsId, String goodsCode, String goodsName, String zblCode,
                                                           String startDate, String endDate, String status);
        /**
         * jsonObj is a String, so the record must already be serialized when passed in. onlySave
         * appears in both the Model and the Presenter signature.
         */
        Observable<WholesaleSaveBean> shiftHdckRecord(String jsonObj, String token, boolean onlySave);
        /**
         * callBack belongs to the Model request itself, not only to the View. The
         * CommonFilterEntity it emits is the type that getCommonFilterSuccess takes.
         */
        Observable<CommonFilterEntity> getCommonFilter(String s, int pageNo, int pageSize,String goodsId,boolean callBack);
    }

    interface View extends IXDBaseView {

        void showShiftOut(WholesaleDetailBean shiftoutInfo,int type);
        void showSaveSuccess(WholesaleSaveBean wholesaleSaveInfo);
        void refreshDataFinish();
        void refreshDataNo();
        void refreshDataError();
        void resetDataNo();
        void  showSuccess(String msg,int tyep);
        void  updateResult();
        void showGoodsPrice(SyShowPriceListEntity info);
        void showGoodsPriceList(SyShowPriceListEntity info,boolean isOk);
        void showLoading(String text);
        void hideLoading();
        void showToast(String text);
        void showErrorType(int type);
        void showErrorToast(String text);
        void showGoodsDetailList(SyGoodsDetailEntity list,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsItem);
        /**
         * These take only a message, unlike showSuccess with its int tag. updateResult takes no
         * arguments at all.
         */
        void  showSuccessDelete(String msg);
        void  showSuccessFinish(String msg);
        void  getCommonFilterSuccess(CommonFilterEntity filterInfo);
    }

    interface Presenter extends IXDBasePresenter<View> {
        void getShiftHdckDetail(int pageNo, int pageSize, String shiftId,String merchantId);
        void confirmShiftHdck(String billCode, String hdckCode, String merchantId);
        void removeShiftHdck(String hdckCode, String merchantId);
        void terminatShiftHdck(String billCode, String hdckCode, String reason,String merchantId);
        /**
         * The parameters are billCode then token, the reverse of Model updateDetail(token,
         * billCode), so forwarding them by position would swap the two strings.
         */
        void updateDetail(String billCode, String token);
        void getGoodPriceList(String s, String s1, String s2, String s3, boolean isOk);
        void getGoodPrice(String s1, String s2, String s3, String s4);
        void getGoodsDetailList(int pageNo, int pageSize, String token, String merchantId, String jtGoodsId, String goodsId, String goodsCode,String goodsName, String zblCode,String startDate, String endDate, String status, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsItem);
        void shiftHdckRecord(String jsonObj, String token, boolean onlySave);
        void  getCommonFilter(String s, int pageNo, int pageSize, String goodsId, boolean callBack);
    }
}
