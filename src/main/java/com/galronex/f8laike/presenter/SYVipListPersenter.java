/*
 * Presenter for a paged member list. getVipList forwards the paging and filter arguments to
 * SYVipListModel, switches the result to the main thread, and passes the list to showVipList. On
 * failure it reports the error code and marks the refresh as failed. At finish it ends the refresh
 * and then hides loading.
 */
package com.galronex.f8laike.presenter;

import cn.cyvotor.library.base.XDBasePresenter;

import com.galronex.f8laike.contract.ISYvipListContract;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.model.SYVipListModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class SYVipListPersenter extends XDBasePresenter<ISYvipListContract.View> implements ISYvipListContract.Presenter { private final SYVipListModel mModel = new SYVipListModel();
    @Override
    public void getVipList(int page, int pageSize, String token, String memberId, String storeId, String userId, String dateType, String startDate, String endDate) {
        // Paging and date filters are passed in the order received. The Disposable goes to
        // addSubscription in onSubscribe.
        mModel.getVipList(page, pageSize, token, memberId, storeId, userId, dateType, startDate, endDate).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyVipListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyVipListEntity syVipListEntity) {
                        getView().showVipList(syVipListEntity);
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        // Code 1002 and every other code reach showErrorType with the same value.
                        // refreshDataError follows.
                        if (i == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(i);
                        }
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // refreshDataFinish runs before hideLoading here, the reverse of the order
                        // used in the other presenters.
                        getView().refreshDataFinish();
                        getView().hideLoading();
                    }
                });
    }
}
