/*
 * Binds fee lines into item_xsfyd_info, showing each line's name and remark and an editable amount
 * field. As the user types, a TextWatcher writes the amount back into the item. Three flags, set
 * before binding, control the field's focusability and whether the delete icon and remark are
 * shown.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class XsfydAdapter extends BaseQuickAdapter<SaleCollectDetailBean.DataBean.XhskdmxBean, BaseViewHolder> {

    /**
     * isEdit true makes the amount field non-focusable, and isShowDlt true hides the delete icon,
     * since it goes straight to setGone.
     */
    private boolean isEdit, isShowDlt;

    public XsfydAdapter(List<SaleCollectDetailBean.DataBean.XhskdmxBean> data) {
        super(R.layout.item_xsfyd_info, data);
        addChildClickViewIds(R.id.tv_xsfy_bz, R.id.ll_xsfy_type, R.id.iv_xsfy_delete);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SaleCollectDetailBean.DataBean.XhskdmxBean item) {
        baseViewHolder.setText(R.id.tv_xsfy_name, item.getKmmc());
        baseViewHolder.setText(R.id.tv_xsfy_bz, item.getBz());
        baseViewHolder.setGone(R.id.iv_xsfy_delete, isShowDlt);
        baseViewHolder.setGone(R.id.tv_xsfy_bz, isGoneRemark);
        EditText edt = baseViewHolder.getView(R.id.edt_xsfy_je);
        // When isEdit is true the field cannot take focus, so the keyboard cannot change the
        // amount.
        if (isEdit) {
            edt.setFocusable(false);//设置焦点
            edt.setFocusableInTouchMode(false);//触摸模式下是否可获取焦点
        } else {
            edt.setFocusable(true);
            edt.setFocusableInTouchMode(true);
        }
        //先移除，再重新添加
        if (edt.getTag() != null && edt.getTag() instanceof TextWatcher) {
            edt.removeTextChangedListener((TextWatcher) edt.getTag());
        }
        // No watcher is attached at this point, so loading the stored amount does not change the
        // item.
        edt.setText(NumberUtils.fromatDouble2(item.getJe()));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that fails to parse, including an empty field, sets je to 0. "12.5" sets
                // 12.5.
                if (editable != null) {
                    try {
                        double v = Double.parseDouble(editable.toString());
                        item.setJe(v);
                    } catch (NumberFormatException e) {
                        item.setJe(0);
                    }
                }
            }
        };
        edt.addTextChangedListener(textWatcher);
        // Stored so the next bind of this recycled view can remove it.
        edt.setTag(textWatcher);

    }
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * When true the remark text is gone.
     */
    private boolean isGoneRemark;

    public void setShowDlt(boolean showDlt) {
        isShowDlt = showDlt;
    }

    public void goneRemark(boolean b) {
        isGoneRemark = b;
    }
}
