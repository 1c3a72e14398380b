/*
 * Shows a centered dialog for entering a printer IP address and port. Previous values can be
 * passed in through setOldPrice and setOldPort, either before or after the dialog is built. On
 * confirm, both fields must be non-empty, the port text is parsed to an int, and the pair goes to
 * OnEditPrintSettingListener before the dialog closes. Cancel forwards the click to the optional
 * no listener and then closes.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

public class EditPrintPopupWindow extends CenterPopupView implements View.OnClickListener {

    private TextView tvYes, tvNo;
    private ImageView imgOne, imgTwo;
    private View.OnClickListener onYesClickListener, onNoClickListener;
    private EditText etIp, etPort;
    private int port;
    private String ip;
    private OnEditPrintSettingListener onEditPrintSettingListener;

    public void setOnEditPrintSettingListener(OnEditPrintSettingListener onEditPrintSettingListener) {
        this.onEditPrintSettingListener = onEditPrintSettingListener;
    }

    public void setYesOnClickListener(View.OnClickListener cusOnClick) {
        onYesClickListener = cusOnClick;
    }

    public void setNoOnClickListener(View.OnClickListener cusOnClick) {
        onNoClickListener = cusOnClick;
    }


    public EditPrintPopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = (TextView) findViewById(R.id.tv_yes);
        tvNo = (TextView) findViewById(R.id.tv_no);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        etIp = (EditText) findViewById(R.id.edt_ip);
        etPort = (EditText) findViewById(R.id.edt_port);
        imgOne = (ImageView) findViewById(R.id.img_one);
        imgTwo = (ImageView) findViewById(R.id.img_two);
        // Each clear icon empties only its own field.
        imgOne.setOnClickListener(view -> {
            etIp.setText("");
        });
        imgTwo.setOnClickListener(view -> {
            etPort.setText("");
        });
        // Applies an IP that setOldPrice stored before onCreate ran, placing the cursor at its
        // end.
        if (!TextUtils.isEmpty(ip)) {
            etIp.setText(ip);
            if (!TextUtils.isEmpty(ip)) {
                etIp.setSelection(ip.length());
            }
        }

    }


    /**
     * The port is always stored, but it is written into the field only once the field exists and
     * only when it is nonzero.
     */
    public void setOldPort(int oldPort) {
        this.port = oldPort;
        if (etPort != null && oldPort != 0) {
            etPort.setText(oldPort + "");
        }
    }

    /**
     * Stores the IP for onCreate. If the view already exists, it also writes the IP now with the
     * cursor at its end.
     */
    public void setOldPrice(String oldPrice) {
        this.ip = oldPrice;
        if (etIp != null && !TextUtils.isEmpty(oldPrice)) {
            etIp.setText(oldPrice);
            etIp.setSelection(oldPrice.length());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                String ip = etIp.getText().toString();
                String port = etPort.getText().toString();
                // Returns without dismissing when either field is empty, so the user can fill it
                // in.
                if (TextUtils.isEmpty(ip)) {
                    ToastUtils.showShort("请输入IP地址");
                    return;
                } else if (TextUtils.isEmpty(port)) {
                    ToastUtils.showShort("请输入端口");
                    return;
                }
                if (onEditPrintSettingListener != null)
                    onEditPrintSettingListener.getPrintSetInfo(ip, Integer.parseInt(port));
                dismiss();
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(view);
                }
                dismiss();
                break;
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_print_confirm;
    }

    /**
     * Receives the confirmed IP text and the parsed port number.
     */
    public interface OnEditPrintSettingListener {
        void getPrintSetInfo(String ip, int port);
    }

}
