// Stand-in for EasyFloat (com.lzf.easyfloat), not served here: a draggable float view shown over one
// activity (added to its android.R.id.content), found again by its tag to hide or dismiss it. A float
// goes away by itself when its activity is destroyed.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, FloatLayout> FLOATS = new HashMap<>();

    private EasyFloat() {
    }

    /**
     * This takes only an Activity and shows over it alone, where EasyFloat's with takes any
     * Context and, with setShowPattern, can also show floats over other apps.
     */
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Removes the float shown without a tag. */
    public static void dismiss() {
        dismiss(null);
    }

    public static void dismiss(String tag) {
        FloatLayout layout = FLOATS.remove(tag == null ? DEFAULT_TAG : tag);
        if (layout == null) {
            return;
        }
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        if (layout.callbacks != null) {
            layout.callbacks.dismiss();
        }
    }

    /** Hides the float (it keeps its place and state). */
    public static void hide(String tag) {
        FloatLayout layout = FLOATS.get(tag == null ? DEFAULT_TAG : tag);
        if (layout == null || layout.getVisibility() == View.GONE) {
            return;
        }
        layout.setVisibility(View.GONE);
        if (layout.callbacks != null) {
            layout.callbacks.hide(layout.content);
        }
    }

    public static class Builder {
        private final Activity activity;
        private int layoutId;
        private OnInvokeView invokeView;
        private String tag = DEFAULT_TAG;
        private SidePattern sidePattern;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private OnFloatCallbacks callbacks;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId) {
            return setLayout(layoutId, null);
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag == null ? DEFAULT_TAG : tag;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        /** Start position: gravity in the activity's content, then moved by offsetX/offsetY px. */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show() {
            ViewGroup content = activity.findViewById(android.R.id.content);
            String reason = null;
            if (FLOATS.containsKey(tag)) {
                reason = "a float with tag " + tag + " is already shown";
            } else if (layoutId == 0) {
                reason = "no layout set";
            } else if (content == null) {
                reason = "the activity has no content view";
            }
            if (reason != null) {
                if (callbacks != null) {
                    callbacks.createdResult(false, reason, null);
                }
                return;
            }
            FloatLayout layout = new FloatLayout(activity, sidePattern, callbacks);
            layout.content = LayoutInflater.from(activity).inflate(layoutId, layout, false);
            layout.addView(layout.content);
            layout.setTranslationX(offsetX);
            layout.setTranslationY(offsetY);
            content.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            FLOATS.put(tag, layout);
            final String floatTag = tag;
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            if (FLOATS.get(floatTag) == layout) {
                                dismiss(floatTag);
                            }
                        }
                    }
                });
            }
            if (invokeView != null) {
                invokeView.invoke(layout.content);
            }
            if (callbacks != null) {
                callbacks.createdResult(true, null, layout.content);
                callbacks.show(layout.content);
            }
        }
    }

    /** Holds the float's view and moves it with drags (taps still reach the float's own views). */
    private static final class FloatLayout extends FrameLayout {
        private final SidePattern sidePattern;
        private final OnFloatCallbacks callbacks;
        private final int touchSlop;
        private View content;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;
        private boolean dragging;

        FloatLayout(Context context, SidePattern sidePattern, OnFloatCallbacks callbacks) {
            super(context);
            this.sidePattern = sidePattern;
            this.callbacks = callbacks;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            // Above content children that have an elevation.
            setTranslationZ(1000f);
            setOutlineProvider(null);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (callbacks != null) {
                callbacks.touchEvent(content, event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getRawX();
                    downY = lastY = event.getRawY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getRawX();
                    downY = lastY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    dragging = true;
                    setTranslationX(getTranslationX() + event.getRawX() - lastX);
                    setTranslationY(getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    if (callbacks != null) {
                        callbacks.drag(content, event);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        settle();
                        dragging = false;
                        if (callbacks != null) {
                            callbacks.dragEnd(content);
                        }
                    }
                    return true;
                default:
                    return true;
            }
        }

        /** Keeps the float inside its parent, and for RESULT_HORIZONTAL moves it to the nearer side. */
        private void settle() {
            View parent = (View) getParent();
            if (parent == null) {
                return;
            }
            float left = getLeft() + getTranslationX();
            float top = getTop() + getTranslationY();
            float targetLeft = Math.max(0, Math.min(left, parent.getWidth() - getWidth()));
            if (sidePattern == SidePattern.RESULT_HORIZONTAL) {
                targetLeft = left + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
            }
            float targetTop = Math.max(0, Math.min(top, parent.getHeight() - getHeight()));
            setTranslationX(getTranslationX() + targetLeft - left);
            setTranslationY(getTranslationY() + targetTop - top);
        }
    }
}
