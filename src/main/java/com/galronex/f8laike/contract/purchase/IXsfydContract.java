/*
 * Declares a model-view-presenter contract built around a paged list and a detail of SaleCollect
 * entities. Model methods return RxJava Observables, and Presenter methods return void with
 * matching arguments. View declares callbacks such as showList and showDetail for the results. The
 * save, record and delete calls are addressed by a url string and emit FormNullEntity.
 */
package com.galronex.f8laike.contract.purchase;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IXsfydContract {
    interface Model extends IXDModel {

        /**
         * save and record take a url and a param string, and record adds a type string. delete
         * needs only the url.
         */
        Observable<FormNullEntity> save(String url, String param);
        Observable<FormNullEntity> record(String url,String param,String type);
        Observable<FormNullEntity> delete(String url);
        Observable<WholesaleInfoBean> getKehuInfo(String kehuid);
        /**
         * Thirteen strings, with paging passed as text. The Presenter's getList lists the same
         * names in the same order, so arguments can be passed through positionally.
         */
        Observable<SaleCollectListBean> getList(String page, String pagesize, String customerId, String payId, String puhtypeid, String startDate, String endDate, String keyword, String cftype, String cfvalue, String wids, String isArray, String sortType);
        /**
         * isModify is also a parameter of View.showDetail, alongside the SaleCollectDetailBean
         * this call emits.
         */
        Observable<SaleCollectDetailBean> getDetail(String idEncode, String isModify, String isVie);

        /**
         * pageIndex and pageSize are ints, unlike the string paging of getList.
         */
        Observable<CommonFilterEntity> getCommonFilter(String filterName, int pageIndex, int pageSize, String syllable, boolean loadDataDiscount);

        Observable<List<DisplayNameEntity>> getDisplayNames(String filterName);
    }

    /**
     * Methods return void. The nested View, which IXDBasePresenter is typed on, declares the
     * callbacks for the Model's result entities.
     */
    interface Presenter extends IXDBasePresenter<View>{
        void save(String url, String param);
        void record(String url,String param,String type);
        void delete(String url);
        void getList(final String page, final String pagesize, final String customerId, final String payId, final String puhtypeid, final String startDate, final String endDate, final String keyword, final String cftype, final String cfvalue, final String wids, final String isArray, final String sortType);
        void getKehuInfo(String kehuid);
        void getDetail(String idEncode, String isModify, String isVie);

        /**
         * showDialog is the only parameter the Model's getCommonFilter does not take. View has
         * both getCommonFilterDefault and getCommonFilterSuccess for its CommonFilterEntity.
         */
        void getCommonFilter(String filterName, int pageIndex, int pageSize, String syllable, boolean loadDataDiscount, boolean showDialog);

        /**
         * Takes tableName, while the Model's getDisplayNames names its single string filterName.
         * View.showDisplayNames accepts the resulting list.
         */
        void getDisplayNames(String tableName);
    }

    /**
     * showKehuInfo takes the WholesaleInfoBean that Model.getKehuInfo emits, and showList takes
     * the SaleCollectListBean from getList.
     */
    interface View extends IXDBaseView {
        void showErrorToast(String content);
        void showErrorType(int code);
        void showSuccess(String info);
        void showToast(String info);
        void showLoading(String msg);
        void hideLoading();
        void refreshDataFinish();
        void refreshDataError();
        void refreshDataNo();
        void resetDataNo();
        void showSuccessFinish(String info);
        void showList(SaleCollectListBean saleCollectListBean);
        void showKehuInfo(WholesaleInfoBean wholesaleInfoBean);
        void showDisplayNames(List<DisplayNameEntity> displayNames);
        void showDetail( SaleCollectDetailBean wbean, String isModify);
        void showSuccessDelete(String info);
        void getCommonFilterDefault(CommonFilterEntity commonFilterEntity);
        void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity);

    }
}
