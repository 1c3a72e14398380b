/*
 * A hidden, non-drawing View placed over a page's content by inject; the set methods only record
 * layout ids, which stay 0 until set.
 */
package cn.cyvotor.library.widegts.stateview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

/**
 * 状态占位视图(空数据/重试/无网络)。inject 把它以隐藏状态盖到页面的内容视图上，
 * 三种状态所用的布局由 set…Resource 指定。
 */
public class StateView extends View {

    @LayoutRes
    private int emptyResource;
    @LayoutRes
    private int retryResource;
    @LayoutRes
    private int noNetWorkResource;

    public StateView(Context context) {
        super(context);
        // Starts gone and skips drawing, so injecting it changes nothing on screen.
        setVisibility(GONE);
        setWillNotDraw(true);
    }

    /**
     * FrameLayout/RelativeLayout 直接加入；其他视图在原位置外面包一层 FrameLayout 再加入，
     * 这样占位视图能盖住整个内容。
     */
    public static StateView inject(View root) {
        StateView stateView = new StateView(root.getContext());
        ViewGroup.LayoutParams full = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup parent = root.getParent() instanceof ViewGroup ? (ViewGroup) root.getParent() : null;
        // A ViewGroup with no parent also takes the view directly, appended as its last child at
        // full size.
        if (root instanceof FrameLayout || root instanceof RelativeLayout || (parent == null && root instanceof ViewGroup)) {
            ((ViewGroup) root).addView(stateView, full);
        } else if (parent != null) {
            // Index and layout params are saved first so the wrapper takes the root's exact place
            // and sizing among its siblings.
            int index = parent.indexOfChild(root);
            ViewGroup.LayoutParams params = root.getLayoutParams();
            // The root must leave its parent before joining the wrapper, since a view can have
            // only one parent.
            parent.removeViewAt(index);
            FrameLayout wrapper = new FrameLayout(root.getContext());
            wrapper.addView(root, new FrameLayout.LayoutParams(full));
            // Added after the root, so it sits above the content in drawing order.
            wrapper.addView(stateView, new FrameLayout.LayoutParams(full));
            parent.addView(wrapper, index, params);
        } else {
            throw new IllegalArgumentException("StateView needs a ViewGroup root or a root that has a parent");
        }
        return stateView;
    }

    public void setEmptyResource(@LayoutRes int emptyResource) {
        this.emptyResource = emptyResource;
    }

    public void setRetryResource(@LayoutRes int retryResource) {
        this.retryResource = retryResource;
    }

    public void setNoNetWorkResource(@LayoutRes int noNetWorkResource) {
        this.noNetWorkResource = noNetWorkResource;
    }
}
