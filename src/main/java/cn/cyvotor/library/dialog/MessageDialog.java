/*
 * Builds a message dialog. The builder inflates a layout that holds a message text view and
 * requires non-empty text before create() returns a dialog. Clicks on the confirm and cancel views
 * go through autoDismiss() and then to an optional OnListener.
 */
package cn.cyvotor.library.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.cyvotor.library.R;
import cn.cyvotor.library.base.BaseDialog;

/**
 *    desc   : 消息对话框
 */
public final class MessageDialog {

    public static final class Builder
            extends CommonDialog.Builder<Builder> {

        private final TextView mMessageView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.message_dialog);
            // The lookup runs right after setCustomView, so the field points into the inflated
            // layout. Both setMessage overloads write straight into this view.
            mMessageView = (TextView) findViewById(R.id.tv_message_message);
        }

        /**
         * 设置内容
         */
        public Builder setMessage(int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Refuses to build when no message was set: text that is empty after toString() throws
         * IllegalArgumentException instead of producing a blank dialog.
         */
        @Override
        public BaseDialog create() {
            // 检查当前有没有设置内容
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }

            return super.create();
        }

        @Override
        public void onClick(View v) {
            // Clicks on any other id are ignored. For confirm or cancel, autoDismiss() runs first,
            // and the listener then receives the dialog from getDialog().
            int id = v.getId();
            if (id == R.id.tv_ui_confirm) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    /**
     * Only onConfirm must be implemented, since onCancel defaults to doing nothing.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
