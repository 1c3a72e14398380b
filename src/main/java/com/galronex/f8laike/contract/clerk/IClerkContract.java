/*
 * Declares the model-view-presenter roles for managing shop clerks and partner shops. A screen
 * implements View, calls the Presenter to list, add, edit or remove clerks and partners, and can
 * load filter options. The Model's methods return RxJava Observables of the response entities.
 * Writes emit FormNullEntity, and showSuccess on the View takes an int type to tell the screen
 * actions apart. The interfaces share no state, and IXDBasePresenter's type argument binds a
 * Presenter to this View.
 */
package com.galronex.f8laike.contract.clerk;

import cn.cyvotor.library.base.IXDBasePresenter;
import cn.cyvotor.library.base.IXDBaseView;
import cn.cyvotor.library.base.IXDModel;

import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.FriendShopBean;
import com.galronex.f8laike.entity.clerk.ClerkEntity;
import com.galronex.f8laike.entity.clerk.CooperEntity;
import com.galronex.f8laike.entity.clerk.FriendShopEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;

import io.reactivex.Observable;

/**
 * Contract for shop staff (clerks) and partner shops: listing, adding, editing and removing.
 */
public interface IClerkContract {
    /**
     * Screen callbacks. showErrorType takes an int code, and showErrorToast takes a message
     * string.
     */
    interface View extends IXDBaseView {
        void showToast(String msg);

        void showLoading(String msg);

        void hideLoading();

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showErrorType(int type);

        void showErrorToast(String msg);

        /** An add, edit or delete succeeded; {@code type} tells which screen action it was. */
        void showSuccess(String msg, int type);

        /**
         * Receives the entity that Model.getStoreUserList emits.
         */
        void showStoreUserList(ClerkEntity entity);

        /**
         * Receives the entity that Model.getCooperList emits.
         */
        void showCooperList(CooperEntity entity);

        /**
         * Takes a FriendShopEntity, the type that Model.getFriendShop emits.
         */
        void showAllCooperList(FriendShopEntity entity);

        /**
         * Takes a FriendShopBean, the type that Model.getFriendList emits.
         */
        void showFriendShopList(FriendShopBean bean);

        /**
         * Takes the CommonFilterEntity that Model.getCommonFilter emits. It is the counterpart of
         * getCommonFilterDefault when isDefault is false.
         */
        void getCommonFilterSuccess(CommonFilterEntity entity);

        /** The filter answer when the default entry was asked for. */
        void getCommonFilterDefault(CommonFilterEntity entity);
    }

    interface Presenter extends IXDBasePresenter<View> {
        /**
         * Paging is passed as the strings pageIndex and pageSize, while getFriendList takes ints.
         * The nine parameters match Model.getStoreUserList in order and name.
         */
        void getStoreUserList(String pageIndex, String pageSize, String sellerId, String clerkName, String clerkMobile,
                              String clerkSex, String clerkRole, String qdSc, String qdJh);

        /**
         * Adds a clerk under sellerId. It has the same ten parameters as Model.addStoreUser.
         */
        void addStoreUser(String sellerId, String clerkName, String clerkMobile, String clerkRole, String clerkSex,
                          String jobStatus, String paymentType, String clerkAuthority, String jobType,
                          String packageId);

        /**
         * Identified by clerkId. Apart from that first value, the parameters are the same as
         * addStoreUser's.
         */
        void editStoreUser(String clerkId, String clerkName, String clerkMobile, String clerkRole, String clerkSex,
                           String jobStatus, String paymentType, String clerkAuthority, String jobType,
                           String packageId);

        /**
         * A second clerk shape, keyed by account, oid and shopCode, with discount limits
         * maxDiscount and minDiscount.
         */
        void addStoreUserMain(String account, String name, String mobile, String oid, String type, String sex,
                              String spare2, String maxDiscount, String minDiscount, String signCode,
                              String routeCode, String shopCode);

        /**
         * Takes exactly the same parameters as addStoreUserMain, so the only difference between
         * creating and editing is which method is called.
         */
        void editStoreUserMain(String account, String name, String mobile, String oid, String type, String sex,
                               String spare2, String maxDiscount, String minDiscount, String signCode,
                               String routeCode, String shopCode);

        /**
         * Takes only the seller id and matches Model.getCooperList.
         */
        void getCooperList(String sellerId);

        /**
         * Matches Model.getFriendShop, whose FriendShopEntity type is also what showAllCooperList
         * takes.
         */
        void getFriendShop(String sellerId, String sellerName, String sellerAddress);

        /**
         * Takes only the clerk id and matches Model.deleteClerk.
         */
        void deleteClerk(String clerkId);

        /**
         * Needs both the seller and the relation id, as Model.deleteCooper does.
         */
        void deleteCooper(String sellerId, String relationId);

        /** {@code isDefault} routes the answer to getCommonFilterDefault instead of getCommonFilterSuccess. */
        void getCommonFilter(String param, int expandIndex, int pageType, String partyCode, boolean filterAll,
                             boolean isDefault);

        /**
         * Paging here uses ints, unlike getStoreUserList.
         */
        void getFriendList(String sellerName, int pageIndex, int pageSize);
    }

    /**
     * Each method returns an Observable. Add, edit and delete calls emit FormNullEntity.
     */
    interface Model extends IXDModel {
        Observable<ClerkEntity> getStoreUserList(String pageIndex, String pageSize, String sellerId, String clerkName,
                                                 String clerkMobile, String clerkSex, String clerkRole, String qdSc,
                                                 String qdJh);

        Observable<FormNullEntity> addStoreUser(String sellerId, String clerkName, String clerkMobile,
                                                String clerkRole, String clerkSex, String jobStatus,
                                                String paymentType, String clerkAuthority, String jobType,
                                                String packageId);

        Observable<FormNullEntity> addStoreUserMain(String account, String name, String mobile, String oid,
                                                    String type, String sex, String spare2, String maxDiscount,
                                                    String minDiscount, String signCode, String routeCode,
                                                    String shopCode);

        Observable<FormNullEntity> editStoreUser(String clerkId, String clerkName, String clerkMobile,
                                                 String clerkRole, String clerkSex, String jobStatus,
                                                 String paymentType, String clerkAuthority, String jobType,
                                                 String packageId);

        Observable<FormNullEntity> editStoreUserMain(String account, String name, String mobile, String oid,
                                                     String type, String sex, String spare2, String maxDiscount,
                                                     String minDiscount, String signCode, String routeCode,
                                                     String shopCode);

        Observable<CooperEntity> getCooperList(String sellerId);

        Observable<FormNullEntity> deleteCooper(String sellerId, String relationId);

        Observable<FormNullEntity> deleteClerk(String clerkId);

        Observable<FriendShopEntity> getFriendShop(String sellerId, String sellerName, String sellerAddress);

        /**
         * Has no isDefault parameter. Only the Presenter takes that flag.
         */
        Observable<CommonFilterEntity> getCommonFilter(String param, int expandIndex, int pageType, String partyCode,
                                                       boolean filterAll);

        Observable<FriendShopBean> getFriendList(String sellerName, int pageIndex, int pageSize);
    }
}
