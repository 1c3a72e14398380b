/*
 * Presenter for a report screen. Each method calls one HomeTwoInnerModel query and hands the
 * result to a matching View success method. All nine methods share the same shape: addNetCount
 * before the model call, the Disposable passed to addSubscription, and deleteNetCount inside
 * onFinish. Every onFailure body is empty, so errors never reach the View. Only getBrandSalesData
 * reshapes its result, replacing a missing list with an empty one.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.IHomeTwoInnerContract;
import com.galronex.f8laike.entity.BrandSalesResponseEntity;
import com.galronex.f8laike.entity.CategorySalesEntity;
import com.galronex.f8laike.entity.CustomerDebtEntity;
import com.galronex.f8laike.entity.GuiderTaskEntity;
import com.galronex.f8laike.entity.RankingEntity;
import com.galronex.f8laike.entity.RegionalSalesEntity;
import com.galronex.f8laike.entity.RetailEntity;
import com.galronex.f8laike.entity.VIPCountEntity;
import com.galronex.f8laike.entity.WholeSaleEntity;
import com.galronex.f8laike.model.HomeTwoInnerModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：报表数据请求，请求开始时增加、结束时减少视图的网络请求计数
 */
public class HomeTwoInnerPresenter extends XDBasePresenter<IHomeTwoInnerContract.View>
        implements IHomeTwoInnerContract.Presenter {

    /**
     * One model per presenter, used by all nine report queries. Unlike the field in
     * HomeOnePresenter, it is package-private and not final, so code in the same package can
     * replace it.
     */
    HomeTwoInnerModel mModel = new HomeTwoInnerModel();

    /**
     * Category sales for the date, company and department, filtered by saletype and the
     * isexcludevipport flag. The list goes to getCategorySalesSuccess exactly as returned, with no
     * null check, unlike getBrandSalesData.
     */
    @Override
    public void getCategorySalesData(String cymd, String compcode, String deptcode, int saletype, int isexcludevipport,String username) {
        // addNetCount is called before the model call, and every method here keeps that order. A
        // new method that skips either this call or the deleteNetCount in onFinish leaves the
        // View's count unbalanced.
        getView().addNetCount();
        mModel.getCategorySalesData(cymd, compcode, deptcode, saletype, isexcludevipport,username)
                .compose(RxThreadUtils.<List<CategorySalesEntity>>observableToMain())
                .subscribe(new ApiCallback<List<CategorySalesEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<CategorySalesEntity> result) {
                        getView().getCategorySalesSuccess(result);

                    }


                    @Override
                    public void onFailure(int code, String message, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        // The decrement sits in onFinish rather than in onSuccess. The empty
                        // onFailure holds no counter update of its own, so onFinish is the only
                        // place that lowers the count.
                        getView().deleteNetCount();
                    }
                });
    }

    @Override
    public void getBrandSalesData(String cymd, String compcode, String deptcode, String username) {
        getView().addNetCount();

        mModel.getBrandSalesData(cymd, compcode, deptcode,username)
                .compose(RxThreadUtils.<BrandSalesResponseEntity>observableToMain())
                .subscribe(new ApiCallback<BrandSalesResponseEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BrandSalesResponseEntity result) {
                        // A null response and a response whose list is null both become a new
                        // empty ArrayList, so getBrandSalesSuccess never receives null from this
                        // method. For example, a response with a null list is shown as zero
                        // brands.
                        if (result==null||result.getList()==null){
                            getView().getBrandSalesSuccess(new ArrayList<>());
                        }else{
                            getView().getBrandSalesSuccess(result.getList());
                        }

                    }


                    @Override
                    public void onFailure(int code, String message, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        getView().deleteNetCount();
                    }
                });
    }

    /**
     * Ranking data selected by ranktype instead of saletype. The list is passed to
     * getRankingSuccess unchanged.
     */
    @Override
    public void getRankingData(String cymd, String compcode, String deptcode, int ranktype, int isexcludevipport,String username) {
        getView().addNetCount();

        mModel.getRankingData(cymd, compcode, deptcode, ranktype, isexcludevipport,username)
                .compose(RxThreadUtils.<List<RankingEntity>>observableToMain())
                .subscribe(new ApiCallback<List<RankingEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<RankingEntity> result) {
                        getView().getRankingSuccess(result);
                    }


                    @Override
                    public void onFailure(int code, String message, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        getView().deleteNetCount();
                    }
                });
    }

    /**
     * Whole-sale amounts using the same six arguments as the category query. The entity goes to
     * getWholeSaleEntitySuccess as returned.
     */
    @Override
    public void getWholeSaleAmountData(String cymd, String compcode, String deptcode, int saletype, int isexcludevipport,String username) {
        getView().addNetCount();

        mModel.getWholeSaleAmountData(cymd, compcode, deptcode, saletype, isexcludevipport,username)
                .compose(RxThreadUtils.<WholeSaleEntity>observableToMain())
                .subscribe(new ApiCallback<WholeSaleEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholeSaleEntity result) {
                        getView().getWholeSaleEntitySuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        getView().deleteNetCount();
                    }
                });
    }

    /**
     * Retail figures with the same arguments as the category and whole-sale queries. The
     * RetailEntity is passed through without inspection.
     */
    @Override
    public void getRetail(String cymd, String compcode, String deptcode, int saletype, int isexcludevipport,String username) {
        getView().addNetCount();

        mModel.getRetail(cymd, compcode, deptcode, saletype, isexcludevipport,username)
                .compose(RxThreadUtils.<RetailEntity>observableToMain())
                .subscribe(new ApiCallback<RetailEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(RetailEntity result) {
                        getView().getRetailSuccess(result);
                    }


                    @Override
                    public void onFailure(int code, String message, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        getView().deleteNetCount();
                    }
                });
    }

    /**
     * Membership conversion data with the same filter arguments. The VIPCountEntity goes unchanged
     * to the View's matching success method.
     */
    @Override
    public void getMemberShipConversionRateAmountData(String cymd, String compcode, String deptcode, int saletype, int isexcludevipport,String username) {
        getView().addNetCount();

        mModel.getMemberShipConversionRateAmountData(cymd, compcode, deptcode, saletype, isexcludevipport,username)
                .compose(RxThreadUtils.<VIPCountEntity>observableToMain())
                .subscribe(new ApiCallback<VIPCountEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(VIPCountEntity result) {
                        getView().getMemberShipConversionRateAmountDataSuccess(result);
                    }


                    @Override
                    public void onFailure(int code, String message, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        getView().deleteNetCount();
                    }
                });
    }

    /**
     * The third argument here is guidercode, not deptcode, and n_guidertype takes the place where
     * the other queries pass saletype. Both are sent to the model in those positions.
     */
    @Override
    public void getReportTGuiderTaskList(String cymd, String compcode, String guidercode, int n_guidertype, int isexcludevipport,String username) {
        getView().addNetCount();

        mModel.getReportTGuiderTaskList(cymd, compcode, guidercode, n_guidertype, isexcludevipport,username)
                .compose(RxThreadUtils.<GuiderTaskEntity>observableToMain())
                .subscribe(new ApiCallback<GuiderTaskEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(GuiderTaskEntity result) {
                        getView().getReportTGuiderTaskListSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        getView().deleteNetCount();
                    }
                });
    }

    /**
     * Takes guidercode in the third position, as the guider task query does, together with
     * ranktype. A caller that passes a department code here sends it to the model as guidercode.
     */
    @Override
    public void getRegionalSalesData(String cymd, String compcode, String guidercode, int ranktype, int isexcludevipport,String username) {
        getView().addNetCount();

        mModel.getRegionalSalesData(cymd, compcode, guidercode, ranktype, isexcludevipport,username)
                .compose(RxThreadUtils.<RegionalSalesEntity>observableToMain())
                .subscribe(new ApiCallback<RegionalSalesEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(RegionalSalesEntity result) {
                        getView().getRegionalSalesDataSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String message, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        getView().deleteNetCount();
                    }
                });
    }

    /**
     * Customer debt list for the usual six filter arguments. It is handed to
     * getCustomerDebtSuccess unchanged, with no empty-list substitution.
     */
    @Override
    public void getCustomerDebtData(String cymd, String compcode, String deptcode, int saletype, int isexcludevipport,String username) {
        getView().addNetCount();

        mModel.getCustomerDebtData(cymd, compcode, deptcode, saletype, isexcludevipport,username)
                .compose(RxThreadUtils.<List<CustomerDebtEntity>>observableToMain())
                .subscribe(new ApiCallback<List<CustomerDebtEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<CustomerDebtEntity> result) {
                        getView().getCustomerDebtSuccess(result);
                    }

                    // A failure is not reported to the View; this query's only View call on that
                    // path is the deleteNetCount in onFinish.
                    @Override
                    public void onFailure(int code, String message, Object result) {

                    }

                    @Override
                    public void onFinish() {
                        getView().deleteNetCount();
                    }
                });
    }
}
