/*
 * Shows one summary row per guide: total, done, not done and expected task counts, guide and store
 * name, and a circular progress bar for the completion rate. A null item instead shows the no-data
 * image and hides the content block. Taps on the detail text go to the child-click listener.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.CircleProgressBar;
import com.galronex.f8laike.entity.GuidTaskListEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class GuidTaskListAdapter extends BaseQuickAdapter<GuidTaskListEntity.EntitiesBean, BaseViewHolder> {
    public GuidTaskListAdapter(@Nullable List<GuidTaskListEntity.EntitiesBean> data) {
        super(R.layout.item_guid_task_list, data);
        // Registering tv_daogou_detail sends taps on it to the child-click listener instead of the
        // row click.
        addChildClickViewIds(R.id.tv_daogou_detail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GuidTaskListEntity.EntitiesBean item) {
        setGuidTask(holder, item);
    }

    private void setGuidTask(BaseViewHolder holder, GuidTaskListEntity.EntitiesBean item) {
        // Both views are set in each branch, so a reused holder never keeps the other state's
        // visibility.
        if (item != null) {
            holder.setVisible(R.id.img_no_data, false);
            holder.setVisible(R.id.ll_daogou, true);
        } else {
            holder.setVisible(R.id.img_no_data, true);
            holder.setVisible(R.id.ll_daogou, false);
            // Returning here skips every getter below, which would otherwise be called on null.
            return;
        }

        holder.setText(R.id.tv_guid_total, item.getCount());
        holder.setText(R.id.tv_name, item.getStoreGuideName() + "-" + item.getStoreName());
        holder.setText(R.id.tv_guid_areal, item.getDoneCount());
        holder.setText(R.id.tv_guid_undone, item.getNotDoneCount());
        holder.setText(R.id.tv_guid_undone, item.getNotDoneCount());
        holder.setText(R.id.tv_guid_yuqi, item.getExpectDone());

        CircleProgressBar circleProgressBar = holder.getView(R.id.color_progress_view);
        // The bar's maximum is 100, so the rate is treated as a percentage. The rate is formatted
        // by fromat2 and the string is parsed back with Double.valueOf before it is passed to
        // update.
        circleProgressBar.setMaxStepNum(100);
        circleProgressBar.update(Double.valueOf(NumberUtils.fromat2(item.getRate())), 1000, "完成率");
    }
}
