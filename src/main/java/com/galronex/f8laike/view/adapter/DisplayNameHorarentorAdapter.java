/*
 * Binds name-value rows, and when masking is on, it can hide the values of the two standard
 * purchase-price keys behind asterisks. For those keys the item's hide flag decides the view: when
 * it is false the value is masked and the display icon is shown, and when it is true the real
 * value is shown with the hide icon. The icon is a child-click target, so taps on it reach the
 * host's child click listener.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;

import java.util.List;

/**
 * 名称-值列表 adapter，可对标准进价显示掩码
 */

public class DisplayNameHorarentorAdapter extends BaseQuickAdapter<NewDisPlayNameEntity, BaseViewHolder> {

    /**
     * This flag is only read in convert, so rows already bound keep their old look until they are
     * bound again.
     */
    private boolean isShowMask = false; // 是否显示掩码


    public DisplayNameHorarentorAdapter(List<NewDisPlayNameEntity> list) {
        super(R.layout.item_nomal_display_name, list);
        addChildClickViewIds(R.id.iv_value3_hide);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewDisPlayNameEntity item) {
        String keyName = item.getKeyName();
        helper.setText(R.id.tv_name, keyName + "：");
        String value = item.getValue();
        // For any other key, or when masking is off, the value is shown as it is and the icon view
        // is left unchanged.
        if(isShowMask && ("标准进价".equals(keyName) || "标准进价金额".equals(keyName))){
            helper.setImageResource(R.id.iv_value3_hide,
                    item.isHide() ?
                    R.mipmap.img_detail_display : R.mipmap.img_detail_hide);
            helper.setVisible(R.id.iv_value3_hide, true);
            if(!item.isHide()){
                // The mask keeps the length, so "128.00" becomes "******".
                value = maskString(value);
            }
        }
        helper.setText(R.id.tv_value,value);
    }

    /**
     * 将字符串转换为等长的 *
     * @param value 需要被掩码处理的字符串
     * @return 返回掩码处理后的字符串
     */
    public String maskString(String value) {
        // A null value and an empty value both give an empty string.
        if (value == null || value.isEmpty()) {
            return "";
        }
        StringBuilder maskedString = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            maskedString.append('*');
        }
        return maskedString.toString();
    }

    /**
     * 设置是否显示掩码
     * @param isShowMask 是否显示掩码
     */
    public void setShowMask(boolean isShowMask) {
        this.isShowMask = isShowMask;
    }

}
