/*
 * Collects a phone number from an on-screen number keyboard. The real digits are kept in
 * realPhone, while the EditText shows a masked copy. Each key press edits realPhone and then
 * redraws the field through updateEtDisplay and maskPhone. On login, the unmasked number is
 * checked by CommonUtils.isMobile and passed to the listener before the popup closes.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.NumberKeyboardView;
import com.galronex.f8laike.utils.CommonUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class AlertSelfMemberPopuWindow extends CenterPopupView implements View.OnClickListener {
    public AlertSelfMemberPopuWindow(@NonNull Context context) {
        super(context);
    }

    private OnSelfMemberLoginListener onSelfMemberLoginListener;
    /**
     * Holds the digits actually typed. The text field can't be read back for the number because
     * its contents are masked.
     */
    private StringBuilder realPhone = new StringBuilder();
    /**
     * Caps input at 11 digits; onNumberPress ignores presses past this length.
     */
    private final int MAX_LEN = 11;

    private EditText etMobile;

    public void setOnSelfMemberLoginListener(OnSelfMemberLoginListener onSelfMemberLoginListener) {
        this.onSelfMemberLoginListener = onSelfMemberLoginListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_alert_self_member;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvSelfLogin = findViewById(R.id.tv_self_login);
        ImageView ivSelfCancel = findViewById(R.id.iv_self_cancel);
        etMobile = findViewById(R.id.et_member_number);
        NumberKeyboardView numberKeyboardView = findViewById(R.id.number_input);
        tvSelfLogin.setOnClickListener(this);
        ivSelfCancel.setOnClickListener(this);

        numberKeyboardView.setOnKeyPressListener(new NumberKeyboardView.OnKeyPressListener() {
            @Override
            public void onNumberPress(String number) {
                // Once 11 digits are stored, further number keys do nothing, while delete and
                // clear still work.
                if (realPhone.length() >= MAX_LEN) return;
                realPhone.append(number); // 拼接真实手机号
                updateEtDisplay();        // 更新EditText显示
            }

            @Override
            public void onClear() {
                realPhone.setLength(0); // 清空真实手机号
                updateEtDisplay();
            }

            @Override
            public void onDelete() {
                if (realPhone.length() > 0) {
                    realPhone.deleteCharAt(realPhone.length() - 1); // 删除最后一位
                    updateEtDisplay();
                }
            }
        });
    }


    private void updateEtDisplay() {
        String masked = maskPhone(realPhone.toString());
        etMobile.setText(masked);
        // Moves the cursor to the end after every redraw, because setText would otherwise leave
        // the cursor elsewhere.
        etMobile.setSelection(masked.length()); // 光标移到末尾
    }

    // 核心方法：3-6位替换成*
    private String maskPhone(String phone) {
        if (phone == null || phone.length() == 0) return "";
        char[] chars = phone.toCharArray();
        // Masks indices 3 to 6 inclusive, which is four characters, and the length bound stops
        // early on short input. "12345678901" becomes "123****8901", and "12345" becomes "123**".
        for (int i = 3; i <= 6 && i < chars.length; i++) {
            chars[i] = '*'; // 强制替换为*（第3-6位，索引3-6）
        }
        return new String(chars); // 拼接最终显示字符串
    }


    public interface OnSelfMemberLoginListener {
        void loginMobile(String mobile);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_self_cancel) {
            dismiss();
        } else if (id == R.id.tv_self_login) {
            // With no listener set, the number is not checked and the popup just closes. An
            // invalid number returns early and leaves the popup open for correction.
            if (onSelfMemberLoginListener != null) {
                if (!CommonUtils.isMobile(realPhone.toString())) {
                    ToastUtils.showShort("请填写正确的手机号");
                    return;
                }
                onSelfMemberLoginListener.loginMobile(realPhone.toString());
            }
            dismiss();
        }
    }
}
