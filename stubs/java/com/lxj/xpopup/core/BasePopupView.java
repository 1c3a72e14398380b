// Stand-in for XPopup (com.lxj.xpopup), not served here: the base of every popup. show() adds the popup
// as a full-size overlay (dim background unless hasShadowBg(false)) on the activity's android.R.id.content;
// its own layout sits in a container the subclass places. dismiss() removes it again.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    private static final String TAG = "BasePopupView";
    protected static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    private FrameLayout popupContainer;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
        // Drawn (and touched) above content children that have an elevation, without a shadow of its own.
        setOutlineProvider(null);
        setTranslationZ(1000f);
    }

    /** Creates the container of the popup's own layout, adds it with these params and returns it. */
    protected FrameLayout addPopupContainer(LayoutParams params) {
        popupContainer = new FrameLayout(getContext());
        // Touches inside the popup never count as outside touches.
        popupContainer.setClickable(true);
        addView(popupContainer, params);
        return popupContainer;
    }

    /** Layout resource of the popup's content; 0 to build it in getImplLayoutView() instead. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Content view of the popup when getImplLayoutId() returns 0. */
    protected View getImplLayoutView() {
        return null;
    }

    /** Called once, on the first show, after the popup's layout is in place. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Called when the activity that shows the popup is destroyed. */
    public void onDestroy() {
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            Log.w(TAG, "show(): the popup's context has no activity content view to show in");
            return this;
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        showing = true;
        applyShadow(popupInfo.hasShadowBg);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            View impl = layoutId != 0
                    ? LayoutInflater.from(getContext()).inflate(layoutId, popupContainer, false)
                    : getImplLayoutView();
            if (impl != null) {
                popupContainer.addView(impl);
            }
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            onDestroy();
                        }
                    }
                });
            }
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        if (callback != null) {
            callback.beforeShow(this);
        }
        requestFocus();
        // Called right after beforeShow here; the library calls onShow only once its show
        // animation ends.
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        showing = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Removed and reported at once here; the library runs its dismiss animation before
        // onDismiss.
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
    }

    /** Dims the whole overlay; popups that dim only part of the screen override this. */
    protected void applyShadow(boolean shadow) {
        setBackgroundColor(shadow ? SHADOW_COLOR : Color.TRANSPARENT);
    }

    /** The anchor (popupInfo.atView) in this overlay's coordinates, or null without an anchor. */
    protected Rect getAtViewRect() {
        View atView = popupInfo.atView;
        if (atView == null) {
            return null;
        }
        int[] anchor = new int[2];
        int[] self = new int[2];
        atView.getLocationOnScreen(anchor);
        getLocationOnScreen(self);
        int left = anchor[0] - self[0];
        int top = anchor[1] - self[1];
        return new Rect(left, top, left + atView.getWidth(), top + atView.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches outside the popup's container get here; the overlay is modal and takes them all.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            XPopupCallback callback = popupInfo.xPopupCallback;
            boolean kept = callback != null && callback.onBackPressed(this);
            if (!kept && popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
