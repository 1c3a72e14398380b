/*
 * Defines the Model-View-Presenter contract for configurable custom document screens, covering
 * event execution, save and delete, filter conditions, stock records and goods price lookups.
 * Model methods return RxJava Observables, while Presenter methods return void, so every outcome
 * reaches the screen through a View callback. Most pairs share a result type:
 * Model.getCustomDocConfig emits the CustomDocBean that showCustomConfig takes, and
 * Model.customDocExecutBefore emits the CustomEventBeforeBean that showEventSuccess receives with
 * type, id and eventCode. Several Presenter methods take arguments their Model counterpart lacks,
 * such as isEdit in customDocSave, rejectedType and tempId in customDocExecut, and the trailing
 * row bean in getGoodsDetailList.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.CustomConditionBelowBean;
import com.galronex.f8laike.entity.bean.CustomDocBean;
import com.galronex.f8laike.entity.bean.CustomDocDetailBean;
import com.galronex.f8laike.entity.bean.CustomDocEventBean;
import com.galronex.f8laike.entity.bean.CustomEelevanceBean;
import com.galronex.f8laike.entity.bean.CustomEventBeforeBean;
import com.galronex.f8laike.entity.bean.CustomExtendBean;
import com.galronex.f8laike.entity.bean.CustomFilterBean;
import com.galronex.f8laike.entity.bean.CustomSaveResultBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Function: 基本单据契约类
 */
public interface ICustomDocmentContract {

    /**
     * Callbacks the Presenter drives once a request finishes; their parameter types mirror what
     * the Model methods emit, plus identifying values the caller already holds.
     */
    interface View extends IXDBaseView {
        /**
         * These four refresh-state callbacks take no arguments, so any list they affect must
         * already be held by the View itself.
         */
        void resetDataNo();
        void refreshDataFinish();
        void refreshDataNo();
        void refreshDataError();
        //拒绝类型获取返回
        void getRejectedType(RejectedTypeEntity rejectedTypeEntity);
        //获取单据自定义表单的事件列表
        void showCustomEvent(CustomDocEventBean customDocEventBean);

        /**
         * Takes the same element type that Model.getDisplayNames emits; note the Presenter passes
         * userIds where the Model parameter is named fields.
         */
        void showDisplayNames(List<DisplayNameEntity> displayNames);
        // 获取自定义表格的config
        void showCustomConfig(CustomDocBean bean);
        /**
         * The list arrives as an untyped Map, exactly as Model.getCustomDocList emits it, so its
         * keys are fixed only by the server response and not by this type. The Presenter's
         * getCustomDocList also takes a status that the Model signature has no slot for, while the
         * Model takes a channelId the Presenter does not.
         */
        void showCustomList(Map<String, Object> map);
        /**
         * Two save callbacks share the CustomSaveResultBean type emitted by Model.customDocSave;
         * the contract itself does not say which one a given save reaches.
         */
        void showSuccessSave(CustomSaveResultBean saveResultBean);
        void showSuccessSaveMi(CustomSaveResultBean saveResultBean);
        // 自定义表单只执行一条事件
        void showEventSuccess(CustomEventBeforeBean customEventBeforeBean, String type, String id, String eventCode);
        /**
         * An int code with no meaning fixed here; callers and View must agree on the values.
         */
        void showErrorType(int type);
        void showErrorToast(String message);
        void showToast(String message);
        void showSuccess(String message);
        /**
         * Loading is opened and closed by separate calls, so every path that shows the indicator,
         * error paths included, needs its own hideLoading.
         */
        void showLoading(String message);
        void hideLoading();
        /**
         * Receives the CommonFilterEntity emitted by Model.getCommonFilter, which takes the same
         * five arguments as the Presenter's getCommonFilter.
         */
        void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity);

        /**
         * Receives the CustomDocDetailBean emitted by Model.getCustomDocDetail.
         */
        void showCustomDetail(CustomDocDetailBean customDocDetailBean);
        /**
         * Takes the ChannelListBean type that Model.getChannelPageList emits.
         */
        void showRejectedList(ChannelListBean channelListBean);
        /**
         * Takes WholesaleDetailBean, the type emitted by Model.getCustomDetailSku;
         * Model.getChannelDetail emits the different WholesaleDetailEntity, which no View method
         * here accepts.
         */
        void showRejectedDetail(WholesaleDetailBean wholesaleDetailBean);
        //获取库存查询的筛选条件返回
        void showCustomFilter(CustomFilterBean customFilterBean);
        //获取单据筛选条件返回
        void showCustomCondition(Map<String, Object> map);
        //获取单据筛选条件返回
        void showCustomConditionDefault(Map<String, Object> map, CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean);
        //获取单据below条件返回
        void showCustomBelowSingle(CustomConditionBelowBean customFilterBean, String bennifields, String type, CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean);
        //获取单据相关单据明细
        void showCustomExtend(CustomExtendBean customExtendBean);
        //获取关联的字段信息
        void showCustomValue(JSONObject jsonObject);
        //查询成功后返回结果
        void showGlResult(CustomEelevanceBean customEelevanceBean);
        //获取款号分页列表
        void showGoodsDetailList(SyGoodsDetailEntity goodsDetailList, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean);
        //获取款号价格表
        void showGoodsPriceList(SyShowPriceListEntity showPriceListEntity, boolean isLoadMore);
        //获取渠道分销返回
        void showQudaoInfo(WholesaleChannelBean wholesaleChannelBean);

    }

    /**
     * Paging is typed inconsistently: getCustomDocList passes page and pageSize as Strings, while
     * getGoodsDetailList takes ints. getCustomConditionDefault has no Model method of its own; the
     * Model's getCustomCondition emits the Map that both showCustomCondition and
     * showCustomConditionDefault take. getCustomBelow passes field and mainfieldsBean, but
     * Model.getCustomBelow takes only type, so those extras can reach showCustomBelowSingle only
     * from the Presenter.
     */
    interface Presenter extends IXDBasePresenter<View> {

        /**
         * The result type is CustomDocEventBean, delivered to showCustomEvent.
         */
        void getCustomDocEvent(String docId);

        /**
         * Passes docType straight to Model.getCustomDocConfig, whose CustomDocBean goes to
         * showCustomConfig.
         */
        void getCustomDocConfig(String docType);

        void getDisplayNames(String userIds);

        //获取自定义表格的数据list
        void getCustomDocList(String docType, String status, String page, String pageSize, String title);

        //自定义表单事件执行，第一步
        void customDocExecutBefore(String type, String docId, String eventCode, String rejectedType, String userId);

        //自定义表单事件执行，第二步
        void customDocExecut(String s, String docId, String s1, String remark, String rejectedType, String userId, String tempId);

        //自定义表单补录
        void customDocUpdate(String type, String docData);

        //自定义表单保存
        void customDocSave(String type, String docId, String docData, boolean isEdit);

        //自定义修改明为保存
        void customDocUpdateSku(String type, String docId, String docData);

        //删除指定ID的单据信息
        void customDocDelete(String type, String docId, String userId);

        //库存查询获取筛选条件
        void getCustomFilter(String docType);

        /**
         * Same single argument as Model.getCustomDocDetail.
         */
        void getCustomDocDetail(String docId);

        /**
         * Mirrors Model.getChannelDetail argument for argument, yet that Observable emits
         * WholesaleDetailEntity, a type no View callback here takes.
         */
        void getChannelDetail(String type, String channelId, String channelType, String startDate, String endDate, String keyword);

        //库存保存
        void saveChannel(String channelType, String docData);

        /**
         * The Model counterpart emits FormNullEntity, which no View method accepts, so the outcome
         * can reach the screen only through callbacks such as showSuccess or showErrorToast.
         */
        void executeChannel(String docId, String type, String operatorId);

        /**
         * Same three-argument shape as executeChannel; at this level the two differ only by name.
         */
        void sendChannel(String docId, String type, String operatorId);

        //删除指定ID的库存信息
        void deleteChannel(String docId);

        /**
         * The refresh flag is forwarded unchanged in the Model signature, so both layers see it.
         */
        void getCommonFilter(String keyword, int type, int moduleCode, String title, boolean refresh);

        //获取单据筛选条件
        void getCustomCondition(String type, String docId, String keyword, String rejectedType, String userId, String tempId);

        //获取单据筛选条件
        void getCustomConditionDefault(String type, String docId, String keyword, String rejectedType, String userId, String tempId, CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean);

        //获取自定义below的单个字段
        void getCustomBelow(String type, String field, CustomDocDetailBean.DataBean.MainfieldsBean mainfieldsBean);

        //获取自定义表单相关单据明细
        void getCustomExtend(String docType);

        //获取关联的字段信息
        void getCustomDocValue(String docId, String bennifields, String type);

        //获取线上关联单据的相关条件
        void getCustomGl(String docId, String bennifields, String userId);

        //获取渠道好店往来单位信息
        void getQudaoInfo(String custId);

        //库存调整查询
        void getChannelPageList(String type, String channelId, String channelType, String startDate, String endDate, String keyword, String sortField, String sortOrder, String page, String pageSize);

        //根据skuId获取对应的分页列表
        void getGoodsDetailList(int page, int pageSize, String skuGroup, String type, String category, String tag, String beginTime, String endTime, String keyWord, String stockDay, String isActive, String falseFailure, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data);

        //获取销售/进货价格表
        void getGoodPriceList(String skuGroup, String type, String category, String tag, String beginTime, String endTime, boolean refresh);

        //获取指定库存明细的信息
        void getCustomDetailSku(String type, String field, String value, String bennifields, String userId);
    }

    /**
     * Each method returns an io.reactivex Observable rather than a value, so data and failures
     * arrive through the subscriber's onNext and onError.
     */
    interface Model extends IXDModel {
        //格式化字段
        Observable<List<DisplayNameEntity>> getDisplayNames(String fields);

        //根据skuId获取对应的分页列表
        Observable<SyGoodsDetailEntity> getGoodsDetailList(int page, int pageSize, String skuGroup, String type, String category, String tag, String beginTime, String endTime, String keywords, String stockday, String isActive, String falseFailure);
        //获取分页单据相关条件
        Observable<CommonFilterEntity> getCommonFilter(String keyword, int type, int modulecode, String title, boolean refresh);

        //自定义表单事件执行第一步
        Observable<CustomEventBeforeBean> customDocExecutBefore(String type, String docId, String eventCode);

        //自定义表单事件执行第二步
        Observable<FormNullEntity> customDocExecut(String docType, String docId, String eventcode, String remark, String userId);

        //补录自定义表单
        Observable<FormNullEntity> customDocUpdate(String s, String docData);

        //自定义表单保存
        Observable<CustomSaveResultBean> customDocSave(String type, String docId, String docData);

        //自定义修改明为保存
        Observable<FormNullEntity> customDocUpdateSku(String type, String docId, String docData);

        //库存查询获取筛选条件
        Observable<CustomFilterBean> getCustomFilter(String docType);

        //库存调整单据列表获取
        Observable<Map<String, Object>> getCustomDocList(String type, String page, String pageSize, String title, String channelId);

        //获取单据筛选条件
        Observable<Map<String, Object>> getCustomCondition(String type, String docId, String keyword, String rejectedType, String userId, String tempId);

        //获取渠道好店往来单位信息
        Observable<WholesaleChannelBean> getQudaoInfo(String yQudaoId);

        //库存跳整保存单据
        Observable<WholesaleSaveBean> saveChannel(String optionType, String docData);

        //库存调整执行
        Observable<FormNullEntity> executeChannel(String docId, String type, String operatorId);

        /**
         * Same signature and result type as executeChannel.
         */
        Observable<FormNullEntity> sendChannel(String docId, String type, String operatorId);

        //库存调整查询
        Observable<ChannelListBean> getChannelPageList(String type, String channelId, String channelType, String startDate, String endDate, String keyword, String sortField, String sortOrder, String page, String pageSize);

        //获取单据明细
        Observable<WholesaleDetailEntity> getChannelDetail(String type, String channelId, String channelType, String startDate, String endDate, String keyword);

        //获取单据事件
        Observable<CustomDocEventBean> getCustomDocEvent(String docType);

        //获取单据相关单据明细
        Observable<CustomExtendBean> getCustomExtend(String docType);

        //获取关联的字段信息
        Observable<JSONObject> getCustomDocValue(String docType, String docId, String type);

        //获取自定义below的单个字段
        Observable<CustomConditionBelowBean> getCustomBelow(String type);

        //获取自定义表格相关配置
        Observable<CustomDocBean> getCustomDocConfig(String type);

        //获取指定ID的相关自定义表单的信息
        Observable<CustomDocDetailBean> getCustomDocDetail(String docId);

        //获取线上关联单据的相关条件
        Observable<CustomEelevanceBean> getCustomGl(String s, String type, String docId);

        //删除指定ID的单据信息
        Observable<FormNullEntity> customDocDelete(String type, String docId, String userId);

        //删除指定ID的库存信息
        Observable<FormNullEntity> deleteChannel(String s);

        //获取款号价格表
        Observable<SyShowPriceListEntity> getGoodPriceList(String skuGroup, String type, String category, String tag, String beginTime, String endTime);

        //获取指定库存明细的信息
        Observable<WholesaleDetailBean> getCustomDetailSku(String type, String channelId, String channelType, String productId, String productType);
    }
}
