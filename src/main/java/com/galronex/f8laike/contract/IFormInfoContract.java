/*
 * Contract for operations on one form identified by pageId. The Model loads its detail by pageId
 * and filterExp, saves, approves, terminates and deletes it, deletes one entry by keyIndex, and
 * fetches price lists and a paged common filter, all as RxJava Observables. The Presenter adds
 * arguments that the Model does not take, and the View gets matching values back in its callbacks.
 * Action results are reported through showSeccuss with a FormNullEntity.FormNullType, or through
 * showSuccessFinish, showSuccessDelete and showErrorToast.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.form.FormInfoEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;

import io.reactivex.Observable;

public interface IFormInfoContract {

    interface Model extends IXDModel {

        Observable<FormNullEntity> saveQdtjdApp(String pageId, String remark, String editEntityData);

        Observable<FormNullEntity> terminatGdtjd(String pageId, String remark);

        Observable<FormNullEntity> deleteQdtjDmp(String pageId, String keyIndex);

        Observable<SyShowPriceListEntity> getGoodPriceList(String splitby, String sortExp, String filterExp, String pageId);

        Observable<FormInfoEntity> getQdtjddtl(String pageId, String filterExp);

        Observable<FormNullEntity> approveGdtjd(String pageId, String remark);

        Observable<FormNullEntity> deleteQdtjd(String pageId);

        Observable<CommonFilterEntity> getCommonFilter(String search, int pageNum, int pageSize, String pageId, boolean disablePage);

    }

    interface View extends IXDBaseView {

        void showLoading(String loadingTip);

        void hideLoading();

        void showToast(String errorMessage);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showQdtjddtl(FormInfoEntity entity, String type);

        void showGoodsPriceList(SyShowPriceListEntity entity, boolean isFilter);

        void showGoodsPrice(SyShowPriceListEntity entity);

        void showErrorType(int type);

        void showSeccuss(String message, FormNullEntity.FormNullType type);

        void showSuccessFinish(String message);

        void showSuccessDelete(String message);

        void showErrorToast(String message);


        void getCommonFilterSuccess(CommonFilterEntity entity);
    }


    interface Presenter extends IXDBasePresenter<View> {

        /**
         * splitby is not an argument of the Model's getQdtjddtl, which takes only pageId and
         * filterExp. showQdtjddtl receives a String type next to the entity.
         */
        void getQdtjddtl(String pageId, String filterExp, String splitby);

        void saveQdtjdApp(String pageId, String remark, String editEntityData);

        void terminatGdtjd(String pageId, String msg);

        void approveGdtjd(String pageId, String remark);

        void deleteQdtjd(String pageId);

        void deleteQdtjDmp(String pageId, String keyIndex);

        /**
         * isFilter is not sent to the Model; showGoodsPriceList takes the same boolean next to the
         * result.
         */
        void getGoodPriceList(String splitby, String sortExp, String filterExp, String pageId, boolean isFilter);

        void getGoodPrice(String splitby, String sortExp, String filterExp, String pageId);


        /**
         * Names its paging arguments page_index and page_size where the Model uses pageNum and
         * pageSize. The positions are the same, and disablePage is last in both.
         */
        void getCommonFilter(String search, int page_index, int page_size, String pageId, boolean disablePage);
    }

}
