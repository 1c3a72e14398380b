/*
 * Declares the Model-View-Presenter contract for a home screen. It covers to-do items, reading and
 * saving configuration, notices, personal sales data, cost info, customer lists and switching,
 * store info, time rules, ticket permissions, pending orders and shop reception status. Model
 * methods return RxJava Observables, and the Presenter mirrors them with void methods. Most
 * emitted types have a View callback of the same parameter type. No callback is typed to
 * JSONObjectEntity, FormNullEntity, SYUserInfoEntity or TicketPermission, so those outcomes can
 * reach the View only through untyped callbacks such as success, fail or showConfigTime.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.JSONObjectEntity;
import com.galronex.f8laike.entity.NoticeInfoBean;
import com.galronex.f8laike.entity.SYHomeEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.TicketPermission;
import com.galronex.f8laike.entity.bean.MobileStoreBean;
import com.galronex.f8laike.entity.bean.TimeRuleBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.form.FormPriceEntity;
import com.galronex.f8laike.entity.home.HomeInfoBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyTodoEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IHomeOneContract {

    interface Model extends IXDModel {
        /**
         * 导购待办
         */
        Observable<SyTodoEntity> getTodoList(String beginDate, String endDate, String storeId);
        /**
         * 获取配置
         */
        Observable<JSONObjectEntity> getConfigData(String configType, String configState);
        /**
         * 首页通知列表
         */
        Observable<NoticeInfoBean> getNoticeInfo(String noticeType, String storeId, String userId);

        /**
         * 获取个人数据详情
         * type = 0 导购个人数据
         * type = 1 店长个人数据
         */
        Observable<HomeInfoBean> getSYHomeInfo(String beginDate, String endDate, String salesmanId, String storeId, String type);
        /**
         * 获取个人数据列表
         */
        Observable<SYHomeEntity> getSYHomeData(String beginDate, String endDate, String storeId);

        /**
         * 获取货品成本信息
         */
        Observable<FormPriceEntity> getCdjgInfo(String goodsId);

        /**
         * All seven fields are passed as Strings, price included. The emitted SYNomalEntity is the
         * type that the View's saveSuccess takes.
         */
        Observable<SYNomalEntity> save(String name, String img, String price, String wcjsl, String goodsId, String ycls, String xzps);

        /**
         * 删除人员
         */
        Observable<FormNullEntity> saveConfigData(String configType, String valueList, String userId);

        /**
         * 配置人员-添加人员
         */
        Observable<List<CustomerItemEntity>> getCustomerList();

        /**
         * 配置人员-查询
         */
        Observable<List<DisplayNameEntity>> getDisplayNames(String values);

        /**
         * 切换客户
         */
        Observable<UserInfoEntity.EntityDTO> switchCustomer(String userId, int type);

        /**
         * 获取导购货品信息
         */
        Observable<SYUserInfoEntity> SYLogin(String userId);

        /**
         * 获取门店信息
         */
        Observable<MobileStoreBean> getMobileStore(String id);

        /**
         * 客户端获取配置信息
         */
        Observable<TimeRuleBean> getTimeRule();

        /**
         * 小程序权限
         */
        Observable<TicketPermission> getTicketPermission();

        /**
         * 销售数据-待发货订单
         */
        Observable<SyPendingOrderDateEntity> getPendingOrder(String beginDate, String endDate);
        /**
         * 店铺接待状态修改
         * status NotBusy/Busy
         */
        Observable<FormNullEntity> submitShopStatus(String storeId, String status, String remark, String operator, String time, String controlType);

    }

    interface View extends IXDBaseView {
        /**
         * fail and success both carry an int beside the message, supplied by the presenter. This
         * interface fixes neither its range nor its meaning.
         */
        void fail(String toastMessage,int position);

        void showLoading(String loadingText);
        void hideLoading();
        void success(String entity,int type);
        void saveSuccess(SYNomalEntity entity);
        void showError(String value);
        void showConfigTime();
        void showHomeInfo(HomeInfoBean bean);
        void showHomeInfoPer(HomeInfoBean bean);
        void showTodo(SyTodoEntity entity);
        void showSyHome(SYHomeEntity bean);
        void saveFormPrice(FormPriceEntity entity);
        void saveFail();
        void showNoticeInfo(NoticeInfoBean bean);
        void getCustomerListSuccess(List<CustomerItemEntity> list);
        void showDispalyNames(List<DisplayNameEntity> list);
        void switchCustomerSuccess(UserInfoEntity.EntityDTO entityDTO);
        void showToast(String toastMessage);
        void showMobileStore(MobileStoreBean bean);
        void showTimeRule(TimeRuleBean bean);
        void showPendinOrderListSuccess(SyPendingOrderDateEntity entity);
    }

    interface Presenter extends IXDBasePresenter<View> {
        void getTodoList(String beginDate, String endDate, String storeId);
        void getConfigData(String configType,String configState);
        void getNoticeInfo(String noticeType, String storeId, String userId);
        /**
         * Adds an int f that the Model's getSYHomeInfo lacks, so f stays with the presenter. Two
         * View callbacks, showHomeInfo and showHomeInfoPer, both take the HomeInfoBean the Model
         * emits.
         */
        void getSYHomeInfo(String beginDate, String endDate, String salesmanId, String storeId, String type, int f);
        void getSYHomeData(String beginDate, String endDate, String storeId);
        void getCdjgInfo(String goodsId);
        void save(String name, String img, String price, String wcjsl, String goodsId, String ycls, String xzps);
        /**
         * valueList is a single String, so any list of values must be encoded into it before the
         * call. The Model answers with FormNullEntity, for which the View has no typed callback.
         */
        void saveConfigData(String configType, String valueList ,String userId);
        void getCustomerList();
        void getDisplayNames(String values);
        /**
         * The int type is passed straight through to the Model's switchCustomer with the same
         * signature, and the resulting EntityDTO matches switchCustomerSuccess.
         */
        void switchCustomer(String userId, int type);

        void SYLogin(String userId);
        void getMobileStore(String id);
        void getTimeRule();
        void getTicketPermission();
        void getPendingOrder(String beginDate, String endDate);
        void submitShopStatus(String storeId, String status, String remark, String operator, String time, String controlType);
    }
}
