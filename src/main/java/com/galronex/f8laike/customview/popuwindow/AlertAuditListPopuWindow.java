/*
 * Shows a centered audit decision prompt that lists the name/value rows of an AuditListBean and
 * offers two mutually exclusive send choices, yes and no. onCreate reads the strict-credit
 * permission flag, fills the list, and picks the initial choice from the row named 差额. If that
 * value contains '-', no is preselected, or under strict control both boxes are disabled. onClick
 * then gates the sure button on that choice and calls the sure handler only when yes is checked.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupFormAlertAuditListBinding;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.AuditListBean;
import com.galronex.f8laike.utils.PermissionUtil;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * 决策审核提示框
 */
public class AlertAuditListPopuWindow extends CenterPopupView implements View.OnClickListener {

    private PopupFormAlertAuditListBinding binding;
    private View.OnClickListener onSureClickListener;
    private View.OnClickListener onCancelClickListener;

    /**
     * Supplied at construction. When it or its data list is null or empty, onCreate leaves the
     * list blank, checks no box and attaches no exclusion listeners.
     */
    private AuditListBean auditBean;

    /**
     * Stays false when PermissionUtil returns no permission entity.
     */
    private boolean strictControlCredit;

    public AlertAuditListPopuWindow(Context context, AuditListBean auditBean) {
        super(context);
        this.auditBean = auditBean;
    }

    public void setOnSureClickListener(OnClickListener listener) {
        this.onSureClickListener = listener;
    }

    public void setOnCancelClickListener(OnClickListener listener) {
        this.onCancelClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        // No layout resource is used. The content is the binding root from getImplLayoutView,
        // which also assigns binding before onCreate reads it.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        binding = PopupFormAlertAuditListBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.tvSure.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);

        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            strictControlCredit = permission.isStrictControlCredit();
        }

        if (auditBean != null) {
            List<AuditListBean.DataBean> data = auditBean.getData();
            if (data != null && data.size() > 0) {
                initRecyclerView(data);
                // If several rows are named 差额, the loop keeps the value of the last one.
                String CJ = "";
                for (AuditListBean.DataBean datum : data) {
                    String MC = datum.getMC();
                    if ("差额".equals(MC)) {
                        CJ = datum.getDM();
                    }
                }
                // A value such as "-350.00" counts as negative through the '-' check. Under strict
                // control both boxes are greyed and disabled with neither checked; otherwise no is
                // preselected. An empty or non-negative value preselects yes.
                if (!TextUtils.isEmpty(CJ) && CJ.contains("-")) {
                    if (strictControlCredit) {
                        binding.cbSendYes.setTextColor(getContext().getResources().getColor(R.color.color_d8));
                        binding.cbSendNo.setTextColor(getContext().getResources().getColor(R.color.color_d8));

                        binding.cbSendYes.setEnabled(false);
                        binding.cbSendYes.setButtonDrawable(R.drawable.img_checkbox_enable);
                        binding.cbSendNo.setButtonDrawable(R.drawable.img_xysh_check);
                        binding.cbSendNo.setEnabled(false);
                    } else {
                        binding.cbSendNo.setChecked(true);
                    }
                } else {
                    binding.cbSendYes.setChecked(true);
                }
                // Registered after the initial setChecked calls, so those calls don't fire them.
                // Checking one box unchecks the other, but unchecking a box leaves both clear.
                binding.cbSendNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            binding.cbSendYes.setChecked(false);
                        }
                    }
                });
                binding.cbSendYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            binding.cbSendNo.setChecked(false);
                        }
                    }
                });
            }
        }
    }

    private void initRecyclerView(List<AuditListBean.DataBean> data) {
        binding.rvAuditList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows its name and value. The value is drawn red only for a 差额 row whose value
        // contains '-', and every other row resets to the normal colour; this matters because
        // recycled holders keep their previous colour.
        BaseQuickAdapter adapter = new BaseQuickAdapter<AuditListBean.DataBean, BaseViewHolder>(R.layout.item_audit_list, data) {
            @Override
            protected void convert(BaseViewHolder holder, AuditListBean.DataBean item) {
                String name = item.getMC();
                holder.setText(R.id.tv_audit_mc, name);
                String content = item.getDM();
                holder.setText(R.id.tv_audit_dm, content);
                if ("差额".equals(name) && !TextUtils.isEmpty(content) && content.contains("-")) {
                    holder.setTextColor(R.id.tv_audit_dm, getResources().getColor(R.color.color_red));
                } else {
                    holder.setTextColor(R.id.tv_audit_dm, getResources().getColor(R.color.text_color));
                }
            }
        };
        binding.rvAuditList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // With neither box checked the toast blocks closing, except under strict control.
                // For example, a negative 差额 with strict control leaves both boxes unchecked, so
                // this check passes, the sure handler is skipped and the popup simply dismisses.
                if (!binding.cbSendYes.isChecked() && !binding.cbSendNo.isChecked() && !strictControlCredit) {
                    ToastUtils.showShort("请选择处理意见");
                    return;
                }
                // Choosing no also closes the popup, without calling either handler.
                if (binding.cbSendYes.isChecked()) {
                    if (onSureClickListener != null) {
                        onSureClickListener.onClick(v);
                    }
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }
}
