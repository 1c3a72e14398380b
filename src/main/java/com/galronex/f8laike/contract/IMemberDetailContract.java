/*
 * Declares the view, model and presenter roles for a member detail screen. It covers detail and
 * tags, editing the mark name, virtual-card status, sending and checking, coupon data, purchase
 * records from online and offline shops, quantity details and return records. Model calls return
 * RxJava Observables of beans, and most match the parameter of one View callback. Presenter
 * methods return void. Several take parameters that differ in name from the Model method they pair
 * with, so the mapping between layers is left to the implementation.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.MemberCouponBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberJcListBean;
import com.galronex.f8laike.entity.bean.MemberOnlineBean;
import com.galronex.f8laike.entity.bean.MemberSxListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IMemberDetailContract {

    /**
     * showShopRecord receives a List of MemberOnlineBean, the type that both
     * Model.getMemberOnlineShop and getMemberOfflineShop emit. One callback therefore serves both
     * sources. The int in showMarkName, the memberId in showCardStatus and the uid in
     * showCheckCard match Presenter arguments, not Model results.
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
         * This contract fixes no values for type.
         */
        void showErrorType(int type);

        //获取会员详情
        void showMemberDetail(MemberDetailBean memberDetailBean);

        //染色标签
        void showTags(MemberTagListBean memberTagListBean);

        //编辑会员名称
        void showMarkName(String markName, int type);

        //查询虚拟号状态
        void showCardStatus(CustomerVirtualCardBean data, String memberId);

        //发送虚拟号给导购
        void showSendCard(CustomerVirtualCardBean data);

        //只让弹dialog
        void showCheckCard(FormNullEntity data, String uid);

        //修改后的穿卡功能添加相关
        void showMemberCoupon(MemberCouponBean memberCouponBean);
        //购物记录
        void showShopRecord(List<MemberOnlineBean> memberOnlineBeans);
        //积粗数量明细
        void showJcList(MemberJcListBean memberJcListBean);
        //退货记录
        void showSxList(MemberSxListBean memberSxListBean);

    }

    /**
     * getMemberJc and getMemberSx take key, colorId and sizeId, while their Presenter counterparts
     * take memberId, shopId and keyword. Both have three strings, but the names do not line up, so
     * an implementation must decide how each value is mapped. getMemberCoupon takes a single key,
     * and the Presenter passes memberDetailId in that position.
     */
    interface Model extends IXDModel {
        //获取会员详情
        Observable<MemberDetailBean> getMemberDetail(String goodDetailId, String shopId);

        //获取染色画标签
        Observable<MemberTagListBean> getMemberTags(String goodDetailId);

        //编辑会员名称和手机号
        Observable<Boolean> editMarkName(String memberId, String markName);

        //查询虚拟号状态
        Observable<CustomerVirtualCardBean> getCardStatus(String memberId);

        //发送虚拟号给导购
        Observable<CustomerVirtualCardBean> sendCustomerCard(String memberId, String guide, String shopId);

        //查询穿卡线上商铺
        Observable<List<MemberOnlineBean>> getMemberOnlineShop(String memberId, String vipCardNo, String keyword, String shopId);

        //查询穿卡线下商铺
        Observable<List<MemberOnlineBean>> getMemberOfflineShop(String memberId, String vipCardNo, String keyword, String shopId);

        //查询虚拟号状态
        Observable<FormNullEntity> checkCustomerCard(String uid);

        //修改后的穿卡功能添加相关
        Observable<MemberCouponBean> getMemberCoupon(String key);

        //积粗数量明细
        Observable<MemberJcListBean> getMemberJc(String key, String colorId, String sizeId);

        //退货记录
        Observable<MemberSxListBean> getMemberSx(String key, String colorId, String sizeId);

    }

    /**
     * Methods return void. editMarkName adds an int type not found in Model.editMarkName, and that
     * value has a matching parameter only in View.showMarkName. getMemberOnlineShop and
     * getMemberOfflineShop keep the Model's argument order: memberId, vipCardNo, keyword, shopId.
     */
    interface Presenter extends IXDBasePresenter<View> {
        //获取一个会员详情
        void getMemberDetail(String goodDetailId, String shopId);

        //获取会员染色画标签
        void getMemberTags(String goodDetailId);

        //编辑会员名称和手机号
        void editMarkName(String id, String markName, int type);

        //查询虚拟号状态
        void getCardStatus(String memberId);

        //发送虚拟号给导购
        void sendCustomerCard(String memberId, String guide, String shopId);

        //查询穿卡线上商铺
        void getMemberOnlineShop(String memberId, String vipCardNo, String keyword, String shopId);

        //查询穿卡线下商铺
        void getMemberOfflineShop(String memberId, String vipCardNo, String keyword, String shopId);

        //查询虚拟号状态
        void checkCustomerCard(String uid);

        //修改后的穿卡功能添加相关
        void getMemberCoupon(String memberDetailId);

        //积粗数量等
        void getMemberJc(String memberId, String shopId, String keyword);

        //退货记录
        void getMemberSx(String memberId, String shopId, String keyword);
    }
}
