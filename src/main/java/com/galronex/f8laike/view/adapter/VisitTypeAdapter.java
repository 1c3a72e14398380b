/*
 * Renders each VisitType as one item_visit_type_text label, showing its label text and switching
 * the background drawable and text color by isSelect.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.VisitType;

import java.util.List;

public class VisitTypeAdapter extends BaseQuickAdapter<VisitType, BaseViewHolder> {
    public VisitTypeAdapter(List<VisitType> data) {
        super(R.layout.item_visit_type_text, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, VisitType item) {
        TextView view = helper.getView(R.id.tv_title);
        // Concatenating with "" turns a null label into the text "null" instead of throwing.
        view.setText(item.getLabel() + "");
        // Selection state lives on each VisitType item, so changing the selection means updating
        // the items and re-binding the rows.
        if (item.isSelect()) {
            view.setBackgroundResource(R.drawable.shape_date_select);
            view.setTextColor(getContext().getResources().getColor(R.color.text_color_3F87FF));
        }else {
            view.setBackgroundResource(R.drawable.shape_date_unselect);
            view.setTextColor(getContext().getResources().getColor(R.color.text_color_2E3656));
        }
    }
}
