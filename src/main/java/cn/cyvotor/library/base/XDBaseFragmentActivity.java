/*
 * Lighter base for FragmentActivity screens: onCreate inflates getLayoutId, binds ButterKnife,
 * creates the presenter, applies XDStatusBarUtils styling when isFullScreen is true, attaches the
 * presenter and then calls initViewsAndEvents. It has no title-bar helpers, StateView or
 * ActivityCollector registration, and it shows a new loading dialog on every request. onDestroy
 * disposes subscriptions, cancels toasts, detaches the presenter and releases the bindings.
 */
package cn.cyvotor.library.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyvotor.library.R;
import cn.cyvotor.library.dialog.XDLoadingDialog;
import cn.cyvotor.library.utils.XDStatusBarUtils;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class XDBaseFragmentActivity<V extends IXDBaseView, P extends XDBasePresenter<V>>
        extends FragmentActivity implements IXDBaseUI<P> {

    private static final String TAG = "XDBaseFragmentActivity";

    protected P mPresenter;

    protected Intent intent = null;

    protected int enterAnim = R.anim.fade;
    protected int exitAnim = R.anim.right_push_out;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no getLayoutView fallback here, so getLayoutId must return a real layout
        // resource.
        setContentView(getLayoutId());

		unbinder = ButterKnife.bind(this);
        mPresenter = initPresenter();
        if (isFullScreen()) {
            XDStatusBarUtils.with(this).init();   //所有子类都将继承这些相同的属性
        }
        if (mPresenter != null) {
            // The unchecked cast erases to IXDBaseView, so the subclass must implement that
            // interface.
            mPresenter.attachView((V) this);
        }
        initViewsAndEvents();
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

    @Override
    public void baseShowLoading(String loadingTip) {
        // There is no isAnyShowing check: each call builds and shows a new dialog tagged with this
        // class name, and baseHideLoading dismisses the one found under that tag.
        XDLoadingDialog.build(this, loadingTip).setTag(getClass().toString()).show();
    }

    @Override
    public void baseHideLoading() {
        if (XDLoadingDialog.get(getClass().toString()) != null) {
            XDLoadingDialog.get(getClass().toString()).dismiss();
        }
    }

    @Override
    public void baseShowToast(String message) {
        // Uses a short toast, where the other two bases use a long one.
        ToastUtils.showShort(message);
    }

    /**
     * 是否全屏展示
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * ButterKnife
     */
    private Unbinder unbinder;

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        // Applies a default Configuration on every call, as the AppCompat base does, so the user's
        // font scale is reset to 1 in these resources.
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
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
            overridePendingTransition(R.anim.right_push_in, R.anim.hold);
        } else {
            overridePendingTransition(R.anim.null_anim, R.anim.null_anim);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Resource ids are positive, so setting either field to 0 turns off the custom exit
        // animation.
        if (enterAnim > 0 && exitAnim > 0) {
            try {
                overridePendingTransition(enterAnim, exitAnim);
            } catch (Exception e) {
                Log.e(TAG, "finish overridePendingTransition(enterAnim, exitAnim); >> catch (Exception e) {  " + e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions are disposed before the presenter is detached, and the loading dialog is
        // left as it is.
        onUnsubscribe();
        ToastUtils.cancel();
        if (mPresenter != null) {
            mPresenter.unAttachView();
            mPresenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
