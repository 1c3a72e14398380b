/*
 * Defines the model, view and presenter roles for purchase deposit records, with the same
 * operations as ICgfkdContract except for the POS filter source: paging the list, loading a
 * detail, customer and warehouse lookups, saving, executing and deleting, display names and filter
 * dictionaries. Its detail call returns a SaleCollectDetailBean. Presenter methods keep their
 * Model parameter lists, except getCommonFilter, which adds isDefault.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ICgfydContract {
    /**
     * getList takes its dates, sort values, page and limit as Strings; only getCommonFilter uses
     * int page and size.
     */
    interface Model extends IXDModel {
        //获取采购预收定金列表
        Observable<SaleCollectListBean> getList(String search, String order, String sort, String status, String content, String deptmentType, String dateRangeStart, String dateRangeEnd, String page, String limit, String type, String customerId);
       //获取客户信息
        Observable<WholesaleInfoBean> getKehuInfo(String id);
        //获取采购预收定金列表详情
        Observable<SaleCollectDetailBean> getDetail(String id, String dateRangeStart,  String dateRangeEnd);
        //获取仓库
        Observable<SupplierBean> getWarehouseInfo(String name , String search, String order, String sort);
        //审核
        Observable<FormNullEntity> save(String branchId, String content);
        //采购预收定金删除
        Observable<FormNullEntity> delete( String saleCollectId);
        //采购预收定金执行
        Observable<FormNullEntity> record(String branchId, String content, String supplierId);
        //商品及价格联动
        Observable<List<DisplayNameEntity>> getDisplayNames(String structuresDn);
        //通用过滤获取
        Observable<CommonFilterEntity> getCommonFilter(String dictType , int page, int size, String search, boolean isCommon);
    }

    //定义view
    interface View extends IXDBaseView {
        void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity);
        /**
         * Receives the same entity type as getCommonFilterSuccess; the isDefault flag on
         * Presenter.getCommonFilter, which the Model call lacks, is the extra input on that path.
         */
        void getCommonFilterDefault(CommonFilterEntity commonFilterEntity);
        void showLoading(String message);
        void showList(SaleCollectListBean saleCollectListBean);
        void refreshDataNo();
        void refreshDataError();
        void showErrorType(int errorId);//网络请求错误
        void refreshDataFinish();
        void showToast(String msg);
        void hideLoading();
        void resetDataNo();
        /**
         * The String beside the detail has no counterpart among getDetail's arguments.
         */
        void showDetail(SaleCollectDetailBean detail, String s);
        void showWarehouseInfo(SupplierBean supplierBean);
        void showKehuInfo(WholesaleInfoBean wholesaleInfoBean);
        void showDisplayNames(List<DisplayNameEntity> displayNames);
        void showErrorToast(String netError);
        void showSuccessDelete(String msg);
        void showSuccessFinish(String msg);
        void showSuccess(String msg);
    }

    interface Presenter extends IXDBasePresenter<View> {
        void getList(String search, String order, String sort, String status, String content, String deptmentType, String dateRangeStart, String dateRangeEnd, String page, String limit, String type, String customerId);
        void getKehuInfo(String id);
        void getDetail(String id, String dateRangeStart,  String dateRangeEnd);
        void getWarehouseInfo(String name , String search, String order, String sort);
        void save(String branchId, String content);
        /**
         * Takes a single saleCollectId rather than the branchId that save and record use.
         */
        void delete( String saleCollectId);
        /**
         * Differs from save only by also taking supplierId; both yield a FormNullEntity in the
         * Model.
         */
        void record(String branchId, String content, String supplierId);
        void getDisplayNames(String structuresDn);
        void getCommonFilter(String dictType , int page, int size, String search,boolean isAll,boolean isDefault);
    }
}
