/*
 * A builder inflates the two-button frame once, hosts swappable content inside it and lazily
 * creates one BaseDialog around that same view. Callers fill the content with setCustomView, read
 * its views through findViewById, then create and show; both buttons route to the builder's
 * onClick, which by default only dismisses.
 */
package cn.cyvotor.library.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cyvotor.library.R;
import cn.cyvotor.library.action.ResourcesAction;
import cn.cyvotor.library.base.BaseDialog;

/**
 * 带"取消/确定"按钮的通用对话框外框(R.layout.common_dialog)，内容由 setCustomView 放入
 * R.id.fl_ui_container。两个按钮(R.id.tv_ui_cancel / R.id.tv_ui_confirm)的点击交给 Builder.onClick。
 */
public final class CommonDialog {

    /**
     * B is the subclass's own type, so setters return the subclass and calls can chain; the cast
     * in setCustomView holds only when B names this instance's class.
     */
    public static class Builder<B extends Builder<?>> implements View.OnClickListener, ResourcesAction {

        private final Context mContext;
        private final View mContentView;
        private final ViewGroup mContainer;
        private BaseDialog mDialog;

        public Builder(Context context) {
            mContext = context;
            // Inflated without a parent, so layout_ attributes on the frame's root element are not
            // applied.
            mContentView = LayoutInflater.from(context).inflate(R.layout.common_dialog, null, false);
            mContainer = mContentView.findViewById(R.id.fl_ui_container);
            mContentView.findViewById(R.id.tv_ui_cancel).setOnClickListener(this);
            mContentView.findViewById(R.id.tv_ui_confirm).setOnClickListener(this);
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        /**
         * 设置内容布局，替换掉之前的内容
         */
        @SuppressWarnings("unchecked")
        public B setCustomView(int layoutId) {
            // Clearing first makes repeated calls replace the content instead of stacking layouts.
            mContainer.removeAllViews();
            LayoutInflater.from(mContext).inflate(layoutId, mContainer, true);
            return (B) this;
        }

        /**
         * 在整个对话框视图(外框和内容)里查找
         */
        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        /**
         * 创建对话框(只创建一次)，由调用方 show()
         */
        public BaseDialog create() {
            // Later calls return the same dialog, so the content view is attached only once and
            // never gets a second parent.
            if (mDialog == null) {
                mDialog = new BaseDialog(mContext);
                mDialog.setContentView(mContentView);
            }
            return mDialog;
        }

        /**
         * create() 之前为 null
         */
        public BaseDialog getDialog() {
            return mDialog;
        }

        /**
         * 点按钮后关闭对话框
         */
        public void autoDismiss() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        /**
         * 默认点任一按钮只关闭对话框；子类覆写以区分按钮
         */
        @Override
        public void onClick(View v) {
            autoDismiss();
        }
    }
}
