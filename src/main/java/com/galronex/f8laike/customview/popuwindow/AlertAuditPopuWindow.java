/*
 * Shows a centered document audit prompt for one customer. The header line is built from the
 * customer fields passed in, and the amounts of a DocumentAuditBean fill labelled text views.
 * Amounts containing '-' turn red. The ce amount, together with the strict-credit permission flag
 * read in onCreate, also drives the two mutually exclusive send checkboxes. onClick lets the sure
 * button pass only once a choice is made, unless strict control applies, and calls the sure
 * handler only when yes is checked.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupFormAlertAuditBinding;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.DocumentAuditBean;
import com.galronex.f8laike.utils.PermissionUtil;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 单据审核提示框
 */
public class AlertAuditPopuWindow extends CenterPopupView implements View.OnClickListener {

    private PopupFormAlertAuditBinding binding;
    private View.OnClickListener onSureClickListener;
    private View.OnClickListener onCancelClickListener;

    private DocumentAuditBean auditBean;

    /**
     * Display-only values used for the header text and the date line.
     */
    private String khmc;
    private String khdm;
    private String rq;

    private boolean strictControlCredit;

    public AlertAuditPopuWindow(Context context, DocumentAuditBean auditBean, String khmc, String khdm, String rq) {
        super(context);
        this.auditBean = auditBean;
        this.khmc = khmc;
        this.khdm = khdm;
        this.rq = rq;
    }

    public void setOnSureClickListener(OnClickListener listener) {
        this.onSureClickListener = listener;
    }

    public void setOnCancelClickListener(OnClickListener listener) {
        this.onCancelClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        // No layout resource is used. The content comes from getImplLayoutView, which must assign
        // binding before onCreate uses it.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        binding = PopupFormAlertAuditBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.tvSure.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        // Java string concatenation turns null into the text "null", so khmc "A" with a null khdm
        // shows "A(null)".
        binding.tvAuditKh.setText(khmc + "(" + khdm + ")");
        binding.tvAuditRq.setText(rq);

        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            strictControlCredit = permission.isStrictControlCredit();
        }

        // When the bean or its data is null, only the header and date are filled, no box is
        // checked and no exclusion listeners are attached.
        if (auditBean != null) {
            DocumentAuditBean.DataBean data = auditBean.getData();
            if (data != null) {
                binding.tvAuditJyk.setText(data.getJykje());
                binding.tvAuditXye.setText(data.getXyeje());
                String kyk = data.getKykje();
                // The red colour is only ever set, never reset, so a value like "-80" turns red
                // while "80" keeps the layout's colour. The same rule applies to the zmkfhje and
                // sjkfje amounts.
                if (!TextUtils.isEmpty(kyk) && kyk.contains("-")) {
                    binding.tvAuditKyk.setTextColor(getContext().getResources().getColor(R.color.color_red));
                }
                binding.tvAuditKyk.setText(kyk);
                binding.tvAuditYsk.setText(data.getYskje());
                String zmkfhje = data.getZmkfhje();
                if (!TextUtils.isEmpty(zmkfhje) && zmkfhje.contains("-")) {
                    binding.tvAuditZmkfhe.setTextColor(getContext().getResources().getColor(R.color.color_red));
                }
                binding.tvAuditZmkfhe.setText(zmkfhje);
                binding.tvAuditYyswzxtzje.setText(data.getYyswzxtzje());
                binding.tvAuditYjzwzxtzje.setText(data.getYjzwzxje());
                binding.tvAuditWysfhdje.setText(data.getWysfhdje());
                binding.tvAuditYyswjzfhje.setText(data.getYswjzfhdje());
                String sjkfje = data.getSjkfje();
                if (!TextUtils.isEmpty(sjkfje) && sjkfje.contains("-")) {
                    binding.tvAuditSjkfje.setTextColor(getContext().getResources().getColor(R.color.color_red));
                }
                binding.tvAuditSjkfje.setText(sjkfje);
                binding.tvAuditBccdje.setText(data.getBccdjje());
                binding.tvAuditBcfhe.setText(data.getBcfhje());
                String ce = data.getCeje();
                // ce drives the choice. A value like "-500" is shown red and, with strict control,
                // greys and disables both boxes with neither checked; without strict control, no
                // is preselected. A null, empty or non-negative ce preselects yes.
                if (!TextUtils.isEmpty(ce) && ce.contains("-")) {
                    binding.tvAuditCe.setTextColor(getContext().getResources().getColor(R.color.color_red));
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
                binding.tvAuditCe.setText(ce);
                binding.tvAuditZjskrq.setText(data.getZjskrq());

                // Attached after the initial state is set, so those setChecked calls don't trigger
                // them. Checking one box clears the other, while unchecking leaves both clear, and
                // the sure button then shows a toast.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Strict control skips the must-choose check because in the negative case both
                // boxes are disabled and unchecked. The popup then dismisses without calling the
                // sure handler.
                if (!binding.cbSendYes.isChecked() && !binding.cbSendNo.isChecked() && !strictControlCredit) {
                    ToastUtils.showShort("请选择处理意见");
                    return;
                }
                // Only a checked yes reaches the sure handler; a checked no just dismisses.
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
