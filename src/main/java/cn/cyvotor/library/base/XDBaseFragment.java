/*
 * Base fragment that builds its view once, binds ButterKnife, injects an optional StateView and
 * attaches a presenter, then returns that same view on later onCreateView calls. Data loading is
 * deferred: the first-visible callback from LazyLoadFragment sets isAdd and calls the subclass's
 * loadData. The loading dialog, navigation and subscription helpers follow the activity base, and
 * onDestroy disposes subscriptions, detaches the presenter and drops the cached view.
 */
package cn.cyvotor.library.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyvotor.library.R;
import cn.cyvotor.library.dialog.XDLoadingDialog;
import cn.cyvotor.library.widegts.stateview.StateView;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class XDBaseFragment<V extends IXDBaseView, P extends XDBasePresenter<V>> extends LazyLoadFragment implements IXDBaseUI<P> {

    private static final String TAG = "XDBaseFragment";
    protected P mPresenter;
    protected StateView mStateView;
    /**
     * Becomes true when onFragmentFirstVisible runs loadData; nothing here sets it back to false.
     */
    public boolean isAdd = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole setup runs only while rootView is null, so binding, presenter creation and
        // initViewsAndEvents happen once for each cached view rather than on every onCreateView.
        if (rootView == null) {
            if (getLayoutId() == 0) {
                rootView = getLayoutView(container);
            } else {
                // attachToRoot is false because the fragment framework adds the returned view to
                // the container itself.
                rootView = inflater.inflate(getLayoutId(), container, false);
            }
            unbinder = ButterKnife.bind(this, rootView);
            if (getStateViewRoot() != null) {
                mStateView = StateView.inject(getStateViewRoot());
                mStateView.setEmptyResource(R.layout.base_empty);
                mStateView.setRetryResource(R.layout.base_retry);
                mStateView.setNoNetWorkResource(R.layout.base_no_network);
            }
            mPresenter = initPresenter();
            if (mPresenter != null) {
                mPresenter.attachView((V) this);
            }
            initViewsAndEvents();
        } else {
            // A reused view can still belong to the previous container; detaching it first avoids
            // the exception Android throws when a view that already has a parent is added again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public boolean isAdd() {
        return isAdd;
    }

    @Override
    protected void onFragmentFirstVisible() {
        isAdd = true;
        loadData();
    }

    /**
     * Subclass hook for the deferred first load, run from onFragmentFirstVisible.
     */
    public abstract void loadData();

    private View rootView;

    @Override
    public View getRootView() {
        return rootView;
    }

    protected View getLayoutView(ViewGroup container) {
        return null;
    }

    /**
     * Same lazy creation and one-way disposal as in the activity base; disposed in onDestroy.
     */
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

    @Override
    public void baseShowLoading(String loadingTip) {
        if (!XDLoadingDialog.isAnyShowing()) {
            // Builds the dialog on the host activity and tags it with this class name, which is
            // the key baseHideLoading looks it up by; the request is skipped while any loading
            // dialog is already showing.
            XDLoadingDialog.build(getActivity(), loadingTip).setTag(getClass().toString()).show();
        }
    }

    @Override
    public void baseHideLoading() {
        if (XDLoadingDialog.get(getClass().toString()) != null) {
            XDLoadingDialog.get(getClass().toString()).dismiss();
        }
    }

    @Override
    public void baseShowToast(String message) {
        ToastUtils.showLong(message);
    }

    public void toActivity(Intent intent) {
        toActivity(intent, true);
    }

    public void toActivity(Intent intent, boolean isRTL) {
        toActivity(intent, -1, isRTL);
    }

    public void toActivity(Intent intent, int requestCode) {
        toActivity(intent, requestCode, true);
    }

    public void toActivity(Intent intent, int requestCode, boolean isRTL) {
        if (intent == null) {
            Log.w(TAG, "toActivity  intent == null >> return;");
            return;
        }
        if (requestCode < 0) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
        if (isRTL) {
            // The transition goes through the host activity because fragments have no
            // overridePendingTransition of their own.
            getActivity().overridePendingTransition(R.anim.right_push_in, R.anim.hold);
        } else {
            getActivity().overridePendingTransition(R.anim.null_anim, R.anim.null_anim);
        }
    }

    /**
     * 空布局
     */
    protected View getRecycleEmptyView() {
        return getLayoutInflater().inflate(R.layout.list_no_response_layout, null, false);
    }

	/**
     * 全局点击事件
     */
    public void gloableClick(){

    }

    /**
     * ButterKnife
     */
    private Unbinder unbinder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        onUnsubscribe();
        baseHideLoading();
        ToastUtils.cancel();
        if (mPresenter != null) {
            mPresenter.unAttachView();
            mPresenter = null;
        }
        // Clearing the cache lets a later onCreateView rebuild the view and run the full setup
        // again.
        rootView = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /*---------------增加扩展性方法---------------*/
    @Override
    public View getStateViewRoot() {
        return null;
    }

    /*---------------分割线---------------*/
}
