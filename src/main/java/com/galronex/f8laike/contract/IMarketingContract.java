/*
 * Declares the view, model and presenter roles for a marketing statistics screen: card-opening
 * figures for returning members, RFM figures and slow-moving goods figures. Each Model call
 * returns an RxJava Observable of a bean that one View show method accepts. The Presenter repeats
 * the Model parameters with void returns. All parameters here are strings, including page number
 * and page size.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.OpenCardBean;
import com.galronex.f8laike.entity.bean.RfmInfoBean;
import com.galronex.f8laike.entity.bean.UnsalableBean;

import io.reactivex.Observable;

public interface IMarketingContract {

    /**
     * Each of the three data callbacks receives exactly the bean type that one Model method emits,
     * so the mapping is one to one.
     */
    interface View extends IXDBaseView {
        void hideLoading();

        void showLoading(String loadingStr);

        void showToast(String ToastStr);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        /**
         * The int has no range fixed by this contract; its meaning is shared with the View
         * implementation.
         */
        void showErrorType(int type);

        //开卡老会员统计数据
        void showOpenCardInfo(OpenCardBean openCardBean);
        //RFM统计数据
        void showRfmInfo(RfmInfoBean rfmInfoBean);
        //滞销品统计数据
        void showUnsalableInfo(UnsalableBean unsalableBean);

    }

    /**
     * getOpenCardInfo passes curPage and pageSize as String, unlike the int paging used in other
     * contracts. A caller with an int page such as 2 must pass it as the text "2".
     */
    interface Model extends IXDModel {
        //开卡老会员统计
        Observable<OpenCardBean> getOpenCardInfo(String subzone, String start, String end,
                                                 String rfmGroup,String curPage, String pageSize,String nameOrMobile);
        //RFM统计
        Observable<RfmInfoBean> getRfmInfo(String subzone);
        //滞销品统计
        Observable<UnsalableBean> getUnsalableInfo(String zoneId, String shopId, String skuType);
    }

    /**
     * Parameter lists match the Model one for one, so each call can forward its arguments in
     * order.
     */
    interface Presenter extends IXDBasePresenter<View> {
        //开卡老会员统计
        void getOpenCardInfo(String subzone, String start, String end,String rfmGroup,String curPage, String pageSize,String nameOrMobile);
        //RFM统计
        void getRfmInfo(String subzone);
        //滞销品统计
        void getUnsalableInfo(String zoneId, String shopId, String skuType);
    }
}
