package cn.cyvotor.library.base;

import android.view.View;

import io.reactivex.disposables.Disposable;

/**
 * @describe UI接口类
 */
public interface IXDBaseUI<P> {
    /**
     * presenter实例
     * @return
     */
    P initPresenter();

    /**
     * 获取页面的布局id
     * @return
     */
    int getLayoutId();

    /**
     * 初始化页面
     */
    void initViewsAndEvents();

    /**
     * 加载动画弹框
     * @param text
     */
    void baseShowLoading(String text);

    /**
     * 隐藏动画
     */
    void baseHideLoading();

    /**
     * toast弹框
     * @param text
     */
    void baseShowToast(String text);

    /**
     * 绑定RxJava订阅（RxJava2+）
     * @param subscription
     */
    void addSubscription(Disposable subscription);

    /**
     * 解绑RxJava
     */
    void onUnsubscribe();

    /**
     * This is the view that hosts state displays, kept separate from getRootView() so the two may
     * be different views.
     */
    View getStateViewRoot();

    View getRootView();
}
