package cn.cyvotor.library.base;

import io.reactivex.disposables.Disposable;

/**
 * @describe Presenter接口类
 */
public interface IXDBasePresenter<V extends IXDBaseView> {
    /**
     * View接口类绑定
     * @param view
     */
    void attachView(V view);

    /**
     * View接口类与解绑
     */
    void unAttachView();

    /**
     * 获得绑定得View接口
     * @return
     */
    V getView();

    /**
     * 绑定RxJava订阅（RxJava2+）
     * @param subscription
     */
    void addSubscription(Disposable subscription);

    /**
     * 解绑RxJava
     */
    void onUnsubscribe();
}
