/*
 * Declares the contract for editing data and price settings: general lists, a single staff member,
 * and Bill variants for staff and group. Each of the 13 Presenter methods has a Model method with
 * the same parameter types that returns an Observable. Loads yield AuthDataEntity, PriceEntity or
 * a list of DisplayNameEntity, and saves yield a plain Object. The View receives loaded entities
 * through typed success callbacks and save results as Object.
 */
package com.galronex.f8laike.contract;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.AuthDataEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PriceEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 契约类，定义了对应的View,Presenter
 **/

public interface IOtherAuthorizationContract {
    public interface View extends IXDBaseView {

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showDispalyNames(List<DisplayNameEntity> entity);

        void showErrorType(int type);

        void resetDataNo();

        void refreshDataNo();

        void refreshDataFinish();

        void refreshDataError();

        void getDataSuccess(AuthDataEntity entity);

        void getPriceSuccess(PriceEntity priceEntity);

        void savePriceSuccess(Object entity);

        void getStaffPricePermissionListSuccess(PriceEntity priceEntity);

        /**
         * Besides the Object result it takes an id string, although the Presenter's save methods
         * take only whole entities and no separate id.
         */
        void saveStaffPermissionSuccess(String id, Object entity);

        void getStaffDataPermissionListSuccess(AuthDataEntity resultEntity);

    }

    public interface Presenter extends IXDBasePresenter<View> {
        /**
         * Spelled with a lowercase d here, while the Model counterpart is getDisplayNames; it
         * yields the list that showDispalyNames takes.
         */
        void getdisplayNames(String s);

        void getDataList(String s);

        void getPriceList(String s);

        void saveData(AuthDataEntity entity);

        void savePrice(PriceEntity priceEntity);

        void getStaffPricePermissionList(String staff);

        void saveStaffPricePermission(PriceEntity priceEntity);

        void getStaffDataPermissionList(String staffId);

        /**
         * The View has no callback named for Bill results. getPriceSuccess and
         * getStaffPricePermissionListSuccess are the only View methods that take a PriceEntity.
         */
        void getStaffPricePermissionListBill(String id);

        void saveStaffPricePermissionBill(PriceEntity priceEntity);

        void getGroupPricePermissionListBill(String id);

        void saveGroupPricePermissionBill(PriceEntity priceEntity);

        /**
         * Takes the same AuthDataEntity type that getStaffDataPermissionListSuccess delivers, so a
         * loaded entity can be edited and handed back.
         */
        void saveStaffDataPermission(AuthDataEntity resultEntity);
    }

    public interface Model extends IXDModel {

        Observable<List<DisplayNameEntity>> getDisplayNames(String s);

        Observable<AuthDataEntity> getDataList(String s);

        Observable<PriceEntity> getPriceList(String s);

        Observable<Object> saveData(AuthDataEntity entity);

        Observable<Object> savePrice(PriceEntity priceEntity);

        Observable<PriceEntity> getStaffPricePermissionList(String meberId);

        Observable<Object> saveStaffPricePermission(PriceEntity priceEntity);

        Observable<AuthDataEntity> getStaffDataPermissionList(String s);

        Observable<PriceEntity> getStaffPricePermissionListBill(String s);

        Observable<Object> saveStaffPricePermissionBill(PriceEntity priceEntity);

        Observable<PriceEntity> getGroupPricePermissionListBill(String s);

        Observable<Object> saveGroupPricePermissionBill(PriceEntity priceEntity);

        Observable<Object> saveStaffDataPermission(AuthDataEntity resultEntity);
    }

}
