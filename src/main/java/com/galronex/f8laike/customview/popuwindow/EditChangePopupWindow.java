/*
 * Shows a centered dialog for a return or exchange quantity, starting at 1. A custom InputFilter
 * limits entry to whole numbers from 1 to max. Confirm passes the parsed count to
 * OnEnsureClick.returnListData, and cancel calls the cancel listener; both close the dialog.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * 退换货数量输入弹窗
 */
public class EditChangePopupWindow extends CenterPopupView implements View.OnClickListener {
    private View.OnClickListener onNoClickListener;//取消
    private OnEnsureClick onSureClickListener;//确定
    private EditText etInput;
    private String num;
    /**
     * Upper bound for the filter; any edit whose result would exceed it is refused.
     */
    private double max;
    private List<SyShowPriceListEntity.DataBean> dataBeanList;

    public EditChangePopupWindow(Context context,double max) {
        super(context);
        this.max=max;
    }

    public interface OnEnsureClick {
        void returnListData(int num);
    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }


    public void setOnSureClickListener(OnEnsureClick onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvEditTitle = findViewById(R.id.tv_edit_title);
        TextView tvEditHint = findViewById(R.id.tv_edit_hint);
        TextView tvEditConfirm = findViewById(R.id.tv_edit_confirm);
        TextView tvEditCancel = findViewById(R.id.tv_edit_cancel);
        etInput = findViewById(R.id.et_input_value);
        tvEditConfirm.setOnClickListener(this);
        tvEditCancel.setOnClickListener(this);
        // Set before the filter below is installed, so this starting 1 is not checked against max.
        etInput.setText("1");
        etInput.setSelection(1);
        //限制输入正整数
        etInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Deletions arrive with an empty source and are always accepted, so the field can
                // become empty.
                if (source.equals("")) { // 删除等特殊字符，直接返回
                    return null;
                }
                // Builds the text as it would look after the edit, so the checks see the whole
                // number and not just the typed characters.
                String newText = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());

                  if (newText.isEmpty()) {
                  return null;
                }

                // Check if the new text matches the pattern
                if (!newText.matches("\\d+")) {
                    // Returning an empty string refuses the edit and keeps the old text; returning
                    // null accepts it.
                    return "";
                }

                // Check if the new text starts with 0 but is not just 0
                if (newText.length() > 1 && newText.startsWith("0")) {
                    // Example: typing 0 in front of 5 would give 05 and is refused, while a lone 0
                    // goes on to the range check.
                    return "";
                }

                // Check if the new text is greater than max or not positive
                try {
                    // Long parsing fails past 19 digits, and the catch refuses that too. Example
                    // with max 10: typing 2 after 1 gives 12, which is refused; a lone 0 is
                    // refused as not positive.
                    long value = Long.parseLong(newText);
                    if (value > max) {
                        return "";
                    }else if(value<=0){
                        return "";
                    }
                } catch (NumberFormatException e) {
                    return "";
                }

                return null;
            }
        }});
        tvEditTitle.setText("退换货");
        tvEditHint.setText("请输入数量");
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_confirm:
                if (onSureClickListener != null) {
                    num = etInput.getText().toString();
                    // Deleting can leave the field empty, so this check shows a toast and keeps
                    // the dialog open.
                    if (TextUtils.isEmpty(num)) {
                        ToastUtils.showShort("数量不能为空");
                        return;
                    }
                    if (onSureClickListener != null) {
                        // Text that passed the filter is all digits within max, and parsing here
                        // relies on it fitting in an int.
                        onSureClickListener.returnListData(Integer.parseInt(num));
                    }
                }
                dismiss();
                break;
            case R.id.tv_edit_cancel:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_price_discount;
    }
}
