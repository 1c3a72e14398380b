/*
 * Shows each notice bean as a row with its title and a selected or normal icon. The constructor
 * enables dragging so rows can be moved. The activity saves this adapter's data, so it stores the
 * list in its current row order.
 */
package com.galronex.f8laike.view.activity.notice;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.NoticeItemBean;

import java.util.List;

public class NoticeSettingAdapter extends BaseQuickAdapter<NoticeItemBean, BaseViewHolder> implements DraggableModule {
    public NoticeSettingAdapter(List<NoticeItemBean> data) {
        super(R.layout.item_notice_layout_set, data);
        // Drag must be switched on here; without it the draggable module leaves rows fixed.
        getDraggableModule().setDragEnabled(true);

        getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder t1, int i1) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
                List<NoticeItemBean> itemList = getData();

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeItemBean item) {
        holder.setText(R.id.tv_notice_title, item.getTitle());
        // isSlt alone picks the icon: true gives the selected image, false the normal one.
        holder.setImageResource(R.id.iv_notice_icon, item.isSlt() ? R.mipmap.img_notice_slt : R.mipmap.img_notice_nor);
    }
}
