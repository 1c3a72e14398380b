/*
 * Holds a reference to its view between attachView and unAttachView, and collects RxJava
 * subscriptions so that detaching disposes them. getView returns null before attaching and after
 * detaching, so code that outlives the view has to handle null.
 */
package cn.cyvotor.library.base;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class XDBasePresenter<V extends IXDBaseView> implements IXDBasePresenter<V> {

    private V mView;


    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void unAttachView() {
        // Subscriptions are disposed before the view is cleared; because the composite stays
        // disposed, a presenter reused after this disposes new subscriptions as soon as they are
        // added.
        onUnsubscribe();
        mView = null;
    }

    @Override
    public V getView() {
        return mView;
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    private CompositeDisposable compositeDisposable;

    @Override
    public void addSubscription(Disposable subscription) {
        if (subscription == null) return;
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(subscription);
    }

    @Override
    public void onUnsubscribe() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
