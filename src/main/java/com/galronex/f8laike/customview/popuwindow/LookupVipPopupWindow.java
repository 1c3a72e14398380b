/*
 * Shows a centered dialog for looking up a member by phone or card number, with a scan icon, an
 * optional add-member link, and confirm and cancel buttons. The constructor flag decides in
 * onCreate whether the add section is shown. onCreate also looks up the views and makes this class
 * the click handler for all four controls. Confirm sends non-empty text to OnEnsureClick and
 * leaves the dialog open; cancel notifies its listener and closes it; scan and add only forward
 * the click to their listeners.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Description:查找会员
 */
public class LookupVipPopupWindow extends CenterPopupView implements View.OnClickListener {

    private TextView tvYes;
    private TextView tvNo;
    private OnEnsureClick onSureClickListener;
    private View.OnClickListener onNoClickListener;
    private View.OnClickListener onScanClickListener;
    private View.OnClickListener onAddClickListener;
    private EditText etCode;
    private String code;
    private ImageView ivScan;
    private TextView tvAdd;
    /**
     * Fixed at construction and read once in onCreate, so changing it later has no effect on a
     * created popup.
     */
    private boolean isShowVip;

    public LookupVipPopupWindow(Context context,boolean isShowVip) {
        super(context);
        this.isShowVip = isShowVip;
    }

    public void setNoOnClickListener(View.OnClickListener noClickListener) {
        this.onNoClickListener = noClickListener;
    }

    public void setOnScanClickListener(View.OnClickListener scanClickListener) {
        this.onScanClickListener = scanClickListener;
    }

    public interface OnEnsureClick {
        void onClick(String code);
    }

    public void setOnSureClickListener(OnEnsureClick onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public void setOnAddClickListener(View.OnClickListener addClickListener) {
        this.onAddClickListener = addClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_lookup_vip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        ivScan = findViewById(R.id.iv_scan_coupon);
        etCode = findViewById(R.id.edt_code);
        tvAdd = findViewById(R.id.tv_add);
        LinearLayout llVipAdd = findViewById(R.id.ll_vip_add);
        // GONE removes the add section from the layout entirely, so the space it used collapses.
        if (isShowVip){
            llVipAdd.setVisibility(View.VISIBLE);
        }else {
            llVipAdd.setVisibility(View.GONE);
        }
        // Html.fromHtml turns the u tags into an underline, so the add text looks like a link.
        tvAdd.setText(Html.fromHtml("<u>点击添加<u>"));
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        ivScan.setOnClickListener(this);
    }

    public void setCode(String code) {
        this.code = code;
        // etCode exists only after onCreate, so calling this earlier throws a
        // NullPointerException.
        etCode.setText(code);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                if (onSureClickListener != null) {
                    code = etCode.getText().toString();
                    // Empty input shows the "phone or card number cannot be empty" toast.
                    // Non-empty text goes to the listener as typed, without trimming.
                    if (code!=null&&code.length()>0){
                        onSureClickListener.onClick(code);
                    }else {
                        ToastUtils.showShort("手机号或卡号不能为空！");
                    }
                }
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.iv_scan_coupon:
                // Like scan, the add link neither closes the dialog nor reads the field; the
                // caller's listener decides what follows.
                if (onScanClickListener != null) {
                    onScanClickListener.onClick(v);
                }
                break;
            case R.id.tv_add:
                if (onAddClickListener != null) {
                    onAddClickListener.onClick(v);
                }
                break;
        }
    }
}
