/*
 * Merges ViewPager visibility hints, the hidden state and pause and resume into one visible or
 * invisible signal, plus a callback for the first time the fragment is shown. onViewCreated stores
 * the root view and starts the visible state if the fragment is already showing. After that,
 * setUserVisibleHint, onResume and onPause drive dispatchVisibleHint. It drops repeated values and
 * passes each change on to qualifying child fragments, and onDestroy resets the flags.
 */
package cn.cyvotor.library.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Lazyload Fragment
 *
 */
public abstract class LazyLoadFragment extends Fragment {

    private static final String TAG = "LazyLoadFragment";

    /**
     * 是否第一次加载
     */
    private boolean isFirstEnter = true;
    /**
     * 是否可见状态
     */
    private boolean isFragmentVisible;
    /**
     * 是否使用 view 的复用，默认开启
     */
    private boolean isReuseView = true;
    /**
     * First view passed to onViewCreated; while it is null, setUserVisibleHint only records the
     * hint.
     */
    private View rootView;


    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        // 这个方法一定会走的，所以Fragment View实例化的时候可以进行是否显示hint进行展示，这是与原来setUserVisibleHint不同的地方
        // setUserVisibleHint有可能会不执行，导致错过初始化
        if (null == this.rootView) {
            // Only the first created view is kept, so later onViewCreated calls skip this block.
            this.rootView = rootView;
            // 可见，但是并没有加载过
            if (getUserVisibleHint() && !isHidden()) {
                dispatchVisibleHint(true);
            }
        }

        // With reuse on, the superclass receives the stored first view rather than the newly
        // created one.
        super.onViewCreated(isReuseView ? this.rootView : rootView, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before a view exists the hint is only stored; onViewCreated reads it back later through
        // getUserVisibleHint.
        if (rootView == null) {
            return;
        }
        dispatchVisibleHint(isVisibleToUser);
        // 当前可见的状态，如果没有加载过就进行加载
        if (isVisibleToUser && !isFragmentVisible) {
            dispatchVisibleHint(true);
        } else if (isFragmentVisible && !isVisibleToUser) { // 当前不可见，并且加载过，就走不可见的生命周期
            dispatchVisibleHint(false);
        }
    }

    public void dispatchVisibleHint(boolean visible) {
        // Repeats of the current state are dropped, which lets onResume, onPause and the hint
        // setter all call this freely.
        if (isFragmentVisible == visible) {
            return;
        }
        // The first-visible callback runs before onFragmentVisibleChange(true), so setup done
        // there is ready for the first change event.
        if (isFirstEnter && visible) {
            onFragmentFirstVisible();
            isFirstEnter = false;
        }
        if (visible) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
            // When showing, the fragment updates itself before its children; when hiding, children
            // go invisible first.
            dispatchChildVisibleState(true);
        } else {
            if (isFragmentVisible) {
                isFragmentVisible = false;
                dispatchChildVisibleState(false);
                onFragmentVisibleChange(false);
            }
        }
    }

    /**
     * 外部Fragment加载过viewpage的时候只会加载内部的第一个Fragment,其它内部的Fragment如果没有setUserVisibleHint是不会加载的
     * 所以如果通知它里面的Fragment
     * 当前可交互的Fragment 结束可见状态
     *
     * @param visible
     */
    public void dispatchChildVisibleState(boolean visible) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment child : fragments) {
                // Only children of type XDBaseFragment that report a visible hint and are not
                // hidden receive the state.
                if (child instanceof XDBaseFragment && child.getUserVisibleHint() && !child.isHidden()) {
                    ((XDBaseFragment) child).dispatchVisibleHint(visible);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //同上
        if (isFragmentVisible && getUserVisibleHint() && !isHidden()) {
            dispatchVisibleHint(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //针对前后台跳转的时候在双重优化判断
        if (!isFragmentVisible && getUserVisibleHint() && !isHidden()) {
            dispatchVisibleHint(true);
        }
    }

    /**
     * fragment第一次对用户显示
     * 只会调用一次
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * fragment的可见状态发生改变
     * 不表示第一次
     *
     * @param isVisible true: 用户可以可见, false: 不可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d(this.getClass().getSimpleName(), "isVisible=" + isVisible);
    }

    /**
     * 设置是否使用 view 的复用，默认开启
     *
     * @param isReuse
     */
    protected void reuseView(boolean isReuse) {
        isReuseView = isReuse;
    }

    /**
     * @return 当前 Fragment 是否可见
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    private void resetVariavle() {
        // rootView keeps its reference here; only the three flags return to their starting values.
        isFirstEnter = true;
        isReuseView = true;
        isFragmentVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetVariavle();
    }
}
