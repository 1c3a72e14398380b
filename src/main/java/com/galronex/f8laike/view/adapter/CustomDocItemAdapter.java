/*
 * Binds key/value display entries into item_custom_doc_list rows, rewriting values that pass
 * NumberUtils.isValidDateFormat through NumberUtils.formatDate before they are shown.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class CustomDocItemAdapter extends BaseQuickAdapter<NewDisPlayNameEntity, BaseViewHolder> {
    public CustomDocItemAdapter(List<NewDisPlayNameEntity> data) {
        super(R.layout.item_custom_doc_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewDisPlayNameEntity item) {
        holder.setText(R.id.tv_name, item.getKeyName() + "：");
        //处理日期的格式转换
        String value = item.getValue();
        // Empty or null values skip the date check.
        if (!TextUtils.isEmpty(value)) {
            if (NumberUtils.isValidDateFormat(value)) {
                value = NumberUtils.formatDate(value);
            }
        }
        // A value of "是" hides the text and shows the iv_custom_yes icon. Any other value shows
        // the text and hides the icon, with "否" shown as a dash.
        holder.setGone(R.id.tv_value, "是".equals(value));
        holder.setGone(R.id.iv_custom_yes, !"是".equals(value));
        holder.setText(R.id.tv_value, "否".equals(value) ? "—" : value);
    }

}
