/*
 * Base AppCompat activity that, in onCreate, sets the layout, binds ButterKnife, optionally
 * injects a StateView, styles the status bar and attaches a presenter, then hands control to the
 * subclass's initViewsAndEvents. The subclass supplies getLayoutId (or getLayoutView when that
 * returns 0), initPresenter and initViewsAndEvents, and must itself be the view type V the
 * presenter is attached to. Title-bar helpers look up fixed view ids and do nothing when a layout
 * lacks them. RxJava disposables, the loading dialog, toasts, the presenter and the bindings are
 * released in onDestroy, and each instance is registered with ActivityCollector from onCreate
 * until onDestroy.
 */
package cn.cyvotor.library.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyvotor.library.R;
import cn.cyvotor.library.action.ClickAction;
import cn.cyvotor.library.dialog.XDLoadingDialog;
import cn.cyvotor.library.utils.ActivityCollector;
import cn.cyvotor.library.utils.ImmersionBarUtils;
import cn.cyvotor.library.utils.XDUtils;
import cn.cyvotor.library.widegts.stateview.StateView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class XDBaseActivity<V extends IXDBaseView, P extends IXDBasePresenter<V>> extends AppCompatActivity implements IXDBaseUI<P>, ClickAction {

    private static final String TAG = "XDBaseActivity";

    /**
     * Set by initPresenter in onCreate and cleared in onDestroy; it may be null when a subclass
     * has no presenter, and each use here checks for that.
     */
    protected P mPresenter;

    /**
     * Animation pair played by finish; because finish only overrides the transition when both ids
     * are positive, a subclass can set either one to 0 to keep the system default.
     */
    protected int enterAnim = R.anim.fade;
    protected int exitAnim = R.anim.right_push_out;

    /**
     * Stays null unless getStateViewRoot returns a view; in that case it carries the library's
     * empty, retry and no-network layouts.
     */
    protected StateView mStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 means the subclass builds its content in code through getLayoutView
        // instead of from a resource.
        if (getLayoutId() == 0) {
            setContentView(getLayoutView());
        } else {
            setContentView(getLayoutId());
        }

		// Binding has to come after setContentView so ButterKnife can find the annotated views in
		// the inflated layout; the Unbinder is released in onDestroy.
		unbinder = ButterKnife.bind(this);
        if (openWhiteStatusView()) {
            // Only layouts that contain a statusBarView get it resized to the status bar height,
            // so content under the transparent status bar starts below it; the white-icon style is
            // applied only in that case.
            LinearLayout statusBarView = findViewById(R.id.statusBarView);
            if (statusBarView != null) {
                statusBarView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, XDUtils.getStatusBarHeight(this)));
                ImmersionBarUtils.setTransparentStatusBarWhiteIcon(this);
            }
        }

        if (getStateViewRoot() != null) {
            // The StateView is injected before the presenter is attached and before
            // initViewsAndEvents, so both can already use it.
            mStateView = StateView.inject(getStateViewRoot());
            mStateView.setEmptyResource(R.layout.base_empty);
            mStateView.setRetryResource(R.layout.base_retry);
            mStateView.setNoNetWorkResource(R.layout.base_no_network);
        }
        mPresenter = initPresenter();
        if (isFullScreen()) {
            // When isFullScreen is true, the status and navigation bars are made transparent and
            // the status bar text is set light.
            ImmersionBar.with(this)
                    .init();   //所有子类都将继承这些相同的属性
            ImmersionBar.with(this)
                    .statusBarColor(R.color.transparent)
                    .flymeOSStatusBarFontColor(R.color.transparent)
                    .navigationBarColor(R.color.transparent)
                    .statusBarDarkFont(false).transparentStatusBar()
                    .init();
        }
        if (mPresenter != null) {
            // The unchecked cast erases to IXDBaseView, so a subclass that does not implement that
            // interface fails here with a ClassCastException.
            mPresenter.attachView((V) this);
        }
        // Runs last among the setup steps, so the subclass sees bound views, the StateView and an
        // attached presenter.
        initViewsAndEvents();
        //将所有的Activity放入集合
        ActivityCollector.addActivity(this);
        // Runs after any full-screen styling and asks for dark status bar icons on every activity.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public View getRootView() {
        // Inflates a fresh, unattached copy of the getLayoutId layout on each call rather than
        // returning the content view already set.
        return LayoutInflater.from(this).inflate(getLayoutId(), null, false);
    }

    protected View getLayoutView() {
        // Default for subclasses whose getLayoutId returns 0; they must override this to supply
        // the content view.
        return null;
    }

    /**
     * 白色状态栏
     *
     * @return ture 白色 false黑色
     */
    public boolean openWhiteStatusView() {
        // Default true: onCreate resizes statusBarView and applies a transparent status bar with
        // white icons, but only when that view exists in the layout.
        return true;
    }

    /**
     * 是否全屏展示
     */
    public boolean isFullScreen() {
        // Default false skips the transparent status and navigation bar setup in onCreate.
        return false;
    }

    /**
     * 返回
     */
    public void setBackView() {
        // Each title-bar helper below looks up a fixed id and returns quietly when the current
        // layout has no such view, so calling it on a layout without a title bar changes nothing.
        View titleBack = findViewById(R.id.titleBack);
        if (titleBack == null) {
            return;
        }
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default back action only finishes, which also plays the enterAnim and
                // exitAnim pair.
                finish();
            }
        });
    }

    public void goneBackView() {
        View titleBack = findViewById(R.id.titleBack);
        if (titleBack == null) {
            return;
        }
        // GONE rather than INVISIBLE, so the back button no longer takes up space in the title
        // bar.
        titleBack.setVisibility(View.GONE);
    }

    /**
     * 返回
     *
     * @param clickListener 返回按钮回调
     */
    public void setBackView(View.OnClickListener clickListener) {
        View titleBack = findViewById(R.id.titleBack);
        if (titleBack == null) {
            return;
        }
        titleBack.setVisibility(View.VISIBLE);
        // Unlike the no-argument form, the caller's listener replaces finishing; passing null
        // leaves a visible button with no click handler.
        titleBack.setOnClickListener(clickListener);
    }

    /**
     * 标题
     */
    public void setTitleName(String titleName) {
        TextView titleNameTv = findViewById(R.id.titleName);
        if (titleNameTv == null) {
            return;
        }
        titleNameTv.setVisibility(View.VISIBLE);
        titleNameTv.setText(titleName);
    }

    /**
     * 标题
     */
    public void setTitleDjbh(String text) {
        TextView view = findViewById(R.id.tv_djbh);
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(text);
    }

    /**
     * 选择时间
     */
    public void setSelectTime(String titleName) {
        TextView titleNameTv = findViewById(R.id.tvTime);
        if (titleNameTv == null) {
            return;
        }
        titleNameTv.setVisibility(View.VISIBLE);
        titleNameTv.setText(titleName);
    }

    /**
     * 设置右上角文字和图片
     */
    public void setRightTextAndImg(int rightImgResId, String rightTextName) {
        // Empty or null text skips everything, including the image, and both the text view and the
        // image view must exist for anything to change.
        if (TextUtils.isEmpty(rightTextName)) {
            return;
        }
        TextView titleRightTv = findViewById(R.id.top_right_tv);
        ImageView titleRight = findViewById(R.id.top_right_iv);
        if (titleRightTv == null) {
            return;
        }
        if (titleRight == null) {
            return;
        }
        titleRightTv.setText(rightTextName);
        titleRight.setImageResource(rightImgResId);
        titleRightTv.setVisibility(View.VISIBLE);
        titleRight.setVisibility(View.VISIBLE);
    }

    /**
     * 设置右上角图片
     */
    public void setRightImg(int rightImgResId) {
        ImageView titleRight = findViewById(R.id.top_right_iv);
        if (titleRight == null) {
            return;
        }
        titleRight.setImageResource(rightImgResId);
        titleRight.setVisibility(View.VISIBLE);
    }

    /**
     * 设置右上角文字
     */
    public void setRightText(String rightTextName, View.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(rightTextName)) {
            return;
        }
        TextView titleRightTv = findViewById(R.id.top_right_tv);
        if (titleRightTv == null) {
            return;
        }
        titleRightTv.setText(rightTextName);
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setOnClickListener(onClickListener);
    }

    public void setRightImg(int rightImgResId, View.OnClickListener onClickListener) {
        ImageView titleRight = findViewById(R.id.top_right_iv);
        if (titleRight == null) {
            return;
        }
        titleRight.setImageResource(rightImgResId);
        titleRight.setVisibility(View.VISIBLE);
        // This overload always uses CENTER_INSIDE, which scales the icon down to fit inside the
        // view without cropping it.
        titleRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        titleRight.setOnClickListener(onClickListener);
    }

    public void setRightImg(int rightImgResId, ImageView.ScaleType scaleType, View.OnClickListener onClickListener) {
        ImageView titleRight = findViewById(R.id.top_right_iv);
        if (titleRight == null) {
            return;
        }
        // Caps the view at 16 pixels wide before the image is set; setRightImg4 is the only
        // scale-type overload that leaves this cap out.
        titleRight.setMaxWidth(16);
        titleRight.setImageResource(rightImgResId);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setScaleType(scaleType);
        titleRight.setOnClickListener(onClickListener);
    }

    public void goneRightImg() {
        ImageView titleRight = findViewById(R.id.top_right_iv);
        if (titleRight != null) {
            titleRight.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps icons: hides top_right_iv1 and makes top_right_iv2 visible.
     */
    public void goneRightImgV1() {
        ImageView titleRight1 = findViewById(R.id.top_right_iv1);
        if (titleRight1 != null) {
            titleRight1.setVisibility(View.GONE);
        }
        ImageView titleRight2 = findViewById(R.id.top_right_iv2);
        if (titleRight2 != null) {
            titleRight2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Performs the same swap as goneRightImgV1 and also makes top_right_iv3 visible.
     */
    public void goneRightImgV1Print() {
        ImageView titleRight1 = findViewById(R.id.top_right_iv1);
        if (titleRight1 != null) {
            titleRight1.setVisibility(View.GONE);
        }
        ImageView titleRight2 = findViewById(R.id.top_right_iv2);
        if (titleRight2 != null) {
            titleRight2.setVisibility(View.VISIBLE);
        }
        ImageView titleRight3 = findViewById(R.id.top_right_iv3);
        if (titleRight3 != null) {
            titleRight3.setVisibility(View.VISIBLE);
        }
    }

    public void goneRightImgV2() {
        ImageView titleRight2 = findViewById(R.id.top_right_iv2);
        if (titleRight2 != null) {
            titleRight2.setVisibility(View.GONE);
        }
    }

    public void goneRightImgV3() {
        ImageView titleRight3 = findViewById(R.id.top_right_iv3);
        if (titleRight3 != null) {
            titleRight3.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the main icon and top_right_iv1 but makes top_right_iv2 visible; the right text and
     * top_right_iv3 are left as they are.
     */
    public void goneRightAll() {
        ImageView titleRight = findViewById(R.id.top_right_iv);
        if (titleRight != null) {
            titleRight.setVisibility(View.GONE);
        }
        ImageView titleRight1 = findViewById(R.id.top_right_iv1);
        if (titleRight1 != null) {
            titleRight1.setVisibility(View.GONE);
        }
        ImageView titleRight2 = findViewById(R.id.top_right_iv2);
        if (titleRight2 != null) {
            titleRight2.setVisibility(View.VISIBLE);
        }
    }

    public void setRightImg1(int rightImgResId, View.OnClickListener onClickListener) {
        ImageView titleRight = findViewById(R.id.top_right_iv1);
        if (titleRight == null) {
            return;
        }
        titleRight.setImageResource(rightImgResId);
        titleRight.setVisibility(View.VISIBLE);
        // Uses CENTER_CROP, unlike the CENTER_INSIDE of setRightImg, so the image fills the view
        // and may be cut at its edges.
        titleRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
        titleRight.setOnClickListener(onClickListener);
    }

    public void setRightImg1(int rightImgResId, ImageView.ScaleType scaleType, View.OnClickListener onClickListener) {
        ImageView titleRight = findViewById(R.id.top_right_iv1);
        if (titleRight == null) {
            return;
        }
        titleRight.setMaxWidth(16);
        titleRight.setImageResource(rightImgResId);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setScaleType(scaleType);
        titleRight.setOnClickListener(onClickListener);
    }

    public void setRightImg3(int rightImgResId, ImageView.ScaleType scaleType, View.OnClickListener onClickListener) {
        ImageView titleRight = findViewById(R.id.top_right_iv3);
        if (titleRight == null) {
            return;
        }
        titleRight.setMaxWidth(16);
        titleRight.setImageResource(rightImgResId);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setScaleType(scaleType);
        titleRight.setOnClickListener(onClickListener);
    }

    public void setRightImg4(int rightImgResId, ImageView.ScaleType scaleType, View.OnClickListener onClickListener) {
        ImageView titleRight = findViewById(R.id.top_right_iv4);
        if (titleRight == null) {
            return;
        }
        titleRight.setImageResource(rightImgResId);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setScaleType(scaleType);
        titleRight.setOnClickListener(onClickListener);
    }

    public void setRightImg2(int rightImgResId, ImageView.ScaleType scaleType, View.OnClickListener onClickListener) {
        ImageView titleRight = findViewById(R.id.top_right_iv2);
        if (titleRight == null) {
            return;
        }
        titleRight.setMaxWidth(16);
        titleRight.setImageResource(rightImgResId);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setScaleType(scaleType);
        titleRight.setOnClickListener(onClickListener);
    }

    /**
     * Created lazily by addSubscription and disposed in onDestroy; nothing recreates it
     * afterwards, and a disposed CompositeDisposable disposes anything added to it right away.
     */
    protected CompositeDisposable compositeDisposable;

    @Override
    public void addSubscription(Disposable subscription) {
        // Null subscriptions are ignored, so the composite is not created for them.
        if (subscription == null) return;
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(subscription);
    }

    @Override
    public void onUnsubscribe() {
        // Disposal is one-way: later addSubscription calls reuse this disposed composite instead
        // of making a new one.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void baseShowLoading(String loadingTip) {
        // Only one loading dialog is shown at a time across the app: a request made while any
        // dialog is showing is dropped together with its tip text. The class name is passed as the
        // dialog's key.
        if (!XDLoadingDialog.isAnyShowing()) {
            XDLoadingDialog.showDialog(this, getClass().toString(), loadingTip);
        }
    }

    @Override
    public void baseHideLoading() {
        XDLoadingDialog.dismissDialog(this);
    }

    @Override
    public void baseShowToast(String message) {
        ToastUtils.showLong(message);
    }

    public void toActivity(Intent intent) {
        // The shorter forms all lead to the four-argument one; for example, toActivity(intent)
        // becomes toActivity(intent, -1, true), which starts without asking for a result and
        // slides the new screen in from the right.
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
        // Any negative code, such as the -1 default, starts without expecting a result; 0 and
        // above go through startActivityForResult.
        if (requestCode < 0) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
        if (isRTL) {
            // The transition override comes right after the start call so it applies to that
            // launch; isRTL false uses null_anim on both sides to turn the animation off.
            overridePendingTransition(R.anim.right_push_in, R.anim.hold);
        } else {
            overridePendingTransition(R.anim.null_anim, R.anim.null_anim);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Resource ids are positive, so a subclass that sets either field to 0 turns the custom
        // exit animation off.
        if (enterAnim > 0 && exitAnim > 0) {
            // An exception from the transition override is logged and swallowed so it does not
            // propagate out of finish, which has already run by this point.
            try {
                overridePendingTransition(enterAnim, exitAnim);
            } catch (Exception e) {
                Log.e(TAG, "finish overridePendingTransition(enterAnim, exitAnim); >> catch (Exception e) {  " + e.getMessage());
            }
        }
    }


    /**
     * 空布局
     */
    protected View getRecycleEmptyView() {
        // Inflates a new view on every call, with no parent, so each caller gets its own instance.
        return getLayoutInflater().inflate(R.layout.list_no_response_layout, null, false);
    }

    /**
     * ButterKnife
     */
    private Unbinder unbinder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: the loading dialog and subscriptions first, then any pending toast, then
        // the presenter, which is detached before the reference is dropped, then the bindings, and
        // last the ActivityCollector entry added in onCreate.
        baseHideLoading();
        onUnsubscribe();
        ToastUtils.cancel();
        if (mPresenter != null) {
            mPresenter.unAttachView();
            mPresenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        //将所有的Activity从集合中移除
        ActivityCollector.removeActivity(this);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        // Each call applies a default Configuration to the Resources it returns, so settings it
        // resets, such as the user's font scale (set to 1), do not carry into this activity's
        // resources.
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keycode = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // While a scanner is connected, ENTER key-down events are consumed here and never
            // reach the views; the matching key-up and all other keys still pass through.
            if (XDUtils.isScannerConnected(this)) {
                if (keycode == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /*---------------增加扩展性方法---------------*/
    public Context getMContext() {
        // Returns the activity itself as a Context.
        return this;
    }

    @Override
    public View getStateViewRoot() {
        // Default null means no StateView is injected; a subclass overrides this to return the
        // view the StateView should wrap.
        return null;
    }
    /*---------------分割线---------------*/
}
