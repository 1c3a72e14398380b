/*
 * Shows a centered dialog that adds a color to the goods record named by gpdm. The user enters a
 * color name and code, and confirm sends them to the server through
 * NetworkUtils.saveGoodsColorList. The view comes from a generated binding inflated in
 * getImplLayoutView, which onCreate and onClick then use. The dialog closes as soon as the request
 * starts, so the reply is only reported through toasts and the yes callback.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.databinding.PopupEditAddColorConfirmBinding;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.utils.NetworkUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class EditAddColorPopuWindown extends CenterPopupView implements View.OnClickListener {
    private CusOnClick onYesClickListener;
    private View.OnClickListener onNoClickListener;
    /**
     * Goods key sent with every save request.
     */
    private String gpdm;
    private PopupEditAddColorConfirmBinding binding;

    public EditAddColorPopuWindown(Context context, String gpdm) {
        super(context);
        this.gpdm = gpdm;
    }

    public void setYesOnClickListener(CusOnClick onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }


    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        // No layout resource is given here; the content view is supplied by getImplLayoutView
        // instead.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        // Inflated into centerPopupContainer without attaching it; binding is assigned here and
        // read later by onCreate and onClick.
        binding = PopupEditAddColorConfirmBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                String colorName = binding.edtColorName.getText().toString().trim();
                // Both fields are trimmed first, so input of only spaces counts as empty and keeps
                // the dialog open.
                if(TextUtils.isEmpty(colorName)){
                    ToastUtils.showShort("请输入颜色名称");
                    return;
                }
                String colorCode = binding.edtColorCode.getText().toString().trim();
                if(TextUtils.isEmpty(colorCode)){
                    ToastUtils.showShort("请输入颜色代码");
                    return;
                }
                NetworkUtils.saveGoodsColorList(ApiConstants.SYBaseUrl, gpdm, colorCode,colorName,new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity response) {
                        // Status 1 counts as saved; any other status shows the server's message.
                        if (response.getStatus() == 1) {
                            if (onYesClickListener != null) {
                                // The success toast sits inside this check, so without a yes
                                // listener a successful save shows nothing.
                                onYesClickListener.onClick();
                                ToastUtils.showShort("保存成功");
                            }
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showShort("保存失败");
                    }

                });
                // Closes right after the request is started, before onSuccess or onFailure runs.
                dismiss();
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    public interface CusOnClick {
        void onClick();
    }
}
