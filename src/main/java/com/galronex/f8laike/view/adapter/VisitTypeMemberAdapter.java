/*
 * Renders each VisitType as an item_visit_type_text label whose width is forced to about a third
 * of the screen, so the labels can sit three to a row. The label text, background and color follow
 * isSelect, as in VisitTypeAdapter.
 */
package com.galronex.f8laike.view.adapter;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.VisitType;

import java.util.List;

public class VisitTypeMemberAdapter extends BaseQuickAdapter<VisitType, BaseViewHolder> {
    public VisitTypeMemberAdapter(List<VisitType> data) {
        super(R.layout.item_visit_type_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitType item) {
        // One third of the full display width in pixels, minus 18dp converted to pixels. For
        // example, a 1080px-wide screen at density 3 gives 360 - 54 = 306px.
        int dm1 = Resources.getSystem().getDisplayMetrics().widthPixels/3-ConvertUtils.dp2px(18);
        TextView view = helper.getView(R.id.tv_title);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // With no layout params yet, new ones get that width and height -2 (WRAP_CONTENT).
        // Otherwise only the width is overwritten and the other existing values are kept.
        if(layoutParams==null){ layoutParams = new ViewGroup.LayoutParams(dm1, -2);}else {
            layoutParams.width=dm1;}

        // Setting the params again makes the view pick up the changed width.
        view.setLayoutParams(layoutParams);

        view.setText(item.getLabel() + "");
        if (item.isSelect()) {
            view.setBackgroundResource(R.drawable.shape_date_select);
            view.setTextColor(getContext().getResources().getColor(R.color.text_color_3F87FF));
        } else {
            view.setBackgroundResource(R.drawable.shape_date_unselect);
            view.setTextColor(getContext().getResources().getColor(R.color.text_color_2E3656));
        }
    }
}
