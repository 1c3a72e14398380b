/*
 * Shows a bottom popup with one text field for a tag value. Reset clears the field. Save passes
 * non-empty text to the listener and closes the popup.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 包含输入框的筛选菜单
 */

public class BottomMarkTagPopupWindow extends BottomPopupView implements
        View.OnClickListener {

    private TextView tvSure;
    private TextView tvReset;
    private OnEnsureClick onEnsureClick;
    private EditText etMarkTag;

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    public BottomMarkTagPopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }


    private void initView() {
        tvSure = (TextView) findViewById(R.id.tv_save);
        tvReset = (TextView) findViewById(R.id.tv_reset);
        etMarkTag = (EditText) findViewById(R.id.et_mark_tag);

        tvSure.setOnClickListener(this);
        tvReset.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset: {
                // Reset only clears the text, with no callback, and the popup stays open.
                etMarkTag.setText("");
            }
            break;
            case R.id.tv_save: {
                String markTag = etMarkTag.getText().toString();
                // TextUtils.isEmpty tests only for zero length, so whitespace-only text passes,
                // while empty text shows a toast and keeps the popup open.
                if (TextUtils.isEmpty(markTag)) {
                    ToastUtils.showShort("保存内容不能为空");
                    return;
                }
                if (onEnsureClick != null) {
                    onEnsureClick.onClick(markTag);
                }
                // Closes after a valid save even when no listener is set.
                dismiss();
            }
            break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_mark_tag;
    }

    public interface OnEnsureClick {
        void onClick(String tagValue);

    }
}
