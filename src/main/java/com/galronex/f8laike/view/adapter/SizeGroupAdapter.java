/*
 * Each size group row shows a title, a switch reflecting the group's check flag and a four-column
 * grid of its sizes in a nested adapter. Tapping the switch reports the group with 1 or 0; tapping
 * a size flips that size's check flag on the entity and reports the group with -1. Neither click
 * refreshes a list here; redrawing is left to the callback's handler.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.archives.SizeGroupEntity;

import java.util.List;

public class SizeGroupAdapter extends BaseQuickAdapter<SizeGroupEntity, BaseViewHolder> {
    private OnGroupItemClick onGroupItemClick;

    public SizeGroupAdapter(List<SizeGroupEntity> list) {
        super(R.layout.item_size_group_layout, list);
    }


    public OnGroupItemClick getOnGroupItemClick() {
        return onGroupItemClick;
    }

    public void setOnGroupItemClick(OnGroupItemClick onGroupItemClick) {
        this.onGroupItemClick = onGroupItemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, SizeGroupEntity item) {
        helper.setText(R.id.tv_title, item.getSizeGroupName() + "");
        Switch aSwitch = helper.getView(R.id.sw_all);
        // The state is set before the click listener is attached, and setChecked does not fire an
        // OnClickListener, so binding never reports a click.
        aSwitch.setChecked(item.isCheck());
        aSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the switch has already toggled, so this reads the new
                // state.
                int checkValue = aSwitch.isChecked() ? 1 : 0;
                if (onGroupItemClick != null) {
                    onGroupItemClick.onClick(item, checkValue);
                }
            }
        });
        final RecyclerView rcvLabel = helper.getView(R.id.rcv_item_label);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rcvLabel.setLayoutManager(layoutManager);
        // A new nested adapter is built on each bind over the entity's own size list, so toggles
        // below change the entity directly.
        SizeItemAdapter sizeItemAdapter = new SizeItemAdapter(item.getSizes());
        rcvLabel.setAdapter(sizeItemAdapter);
        rcvLabel.setVisibility(View.VISIBLE);
        sizeItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the same list the nested adapter was given.
                SizeGroupEntity.Size subItem = item.getSizes().get(position);
                subItem.setCheck(!subItem.isCheck());

                if (onGroupItemClick != null) {
                    onGroupItemClick.onClick(item, -1);
                }
            }
        });

    }

    public interface OnGroupItemClick {
        /**
         * all is 1 or 0 for the switch state, or -1 when a single size was toggled.
         */
        void onClick(SizeGroupEntity item, int all);
    }
}
