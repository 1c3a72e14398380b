/*
 * Shows one size chip per entry with its name, using a selected or unselected background and text
 * color according to its check flag.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.archives.SizeGroupEntity;

import java.util.List;

public class SizeItemAdapter extends BaseQuickAdapter<SizeGroupEntity.Size, BaseViewHolder> {

    public SizeItemAdapter(List<SizeGroupEntity.Size> list) {
        super(R.layout.item_visit_type_text, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SizeGroupEntity.Size item) {

        TextView view = helper.getView(R.id.tv_title);
        // Concatenating "" turns a null name into the text "null".
        view.setText(item.getName() + "");
        // Both branches set the background and color, so a recycled chip never keeps the previous
        // entry's styling.
        if (item.isCheck()) {
            view.setBackgroundResource(R.drawable.shape_date_select);
            view.setTextColor(getContext().getResources().getColor(R.color.text_color_3F87FF));

        } else {
            view.setBackgroundResource(R.drawable.shape_date_unselect);
            view.setTextColor(getContext().getResources().getColor(R.color.text_color_2E3656));
        }

    }



}
