/*
 * Lists color groups for customer permissions. Each group row shows its name, an open or closed
 * switch image, and a 4-column grid of its colors; tapping a color flips that color's permission
 * flag in place. Groups with more than 20 colors start folded to the first 20 and expand or
 * collapse through a fold bar. The expanded state is held per row in a SparseBooleanArray. Taps on
 * the switch, the name and the add-color control go to the host through child clicks.
 */
package com.galronex.f8laike.view.adapter;

import android.util.SparseBooleanArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.GridSpacingItemDecoration;
import com.galronex.f8laike.entity.CustomEntity;
import com.galronex.f8laike.utils.CommonUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 客户权限 颜色
 */
public class GroupColorListAdapter extends BaseQuickAdapter<CustomEntity, BaseViewHolder> {

    /**
     * Keyed by adapter position, so a stored state follows the position, not the group object, if
     * groups are inserted, removed or reordered.
     */
    private SparseBooleanArray expandStates = new SparseBooleanArray();


    public GroupColorListAdapter(List<CustomEntity> dtoList) {
        super(R.layout.item_group_color, dtoList);
        addChildClickViewIds(R.id.img_meau,R.id.tv_name,R.id.tv_add_color);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper,final CustomEntity item) {
        helper.setText(R.id.tv_name, CommonUtils.getString(item.getName()));
        ImageView img = (ImageView) helper.getView(R.id.img_meau);
        // The position is looked up from the item on each bind and then captured by the fold-bar
        // listener below.
        final int pos = getItemPosition(item);
        //是否展开
        boolean expand = expandStates.get(pos, false);

        //可见性
        if (item.isHasPermision()) {
            img.setImageResource(R.mipmap.ic_switch_open);
        } else {
            img.setImageResource(R.mipmap.ic_switch_close);
        }

        List<CustomEntity> colorList = item.getSecondList();
        RecyclerView rvAddColorList = helper.getView(R.id.rv_add_color_list);


        // The fold bar is hidden when a group has 20 colors or fewer. With 25 colors the bar shows
        // and folding hides the last 5.
        helper.setGone(R.id.rl_add_color_fold, colorList.size() <= 20);

        helper.setImageResource(R.id.iv_add_color_icon, expand ? R.mipmap.img_add_color_open : R.mipmap.img_add_color_fold);
        // The listener is replaced on every bind, so the captured pos and expand always match the
        // latest binding. The toggle is posted to the grid's queue, and then the whole list
        // rebinds so this row redraws with the new state.
        helper.getView(R.id.rl_add_color_fold).setOnClickListener(v -> {
            rvAddColorList.post(() -> {
                expandStates.put(pos, !expand);
                notifyDataSetChanged();
            });
        });

        //展开收起
        colorList = expand ? colorList :  colorList.subList(0, Math.min(20, colorList.size())) ;

        //初始化RecyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(getContext(), 4, 6);
        rvAddColorList.setLayoutManager(layoutManager);
        // Rows are recycled and convert runs on every bind, so old spacing decorations are removed
        // before adding the new one. Without this, spacing would add up on each rebind.
        while (rvAddColorList.getItemDecorationCount() > 0) {
            rvAddColorList.removeItemDecorationAt(0);
        }
        rvAddColorList.addItemDecoration(itemDecoration);

        // A new inner adapter is built on every bind over the current, possibly folded, slice of
        // colors.
        BaseQuickAdapter<CustomEntity, BaseViewHolder> adapter = new BaseQuickAdapter<CustomEntity, BaseViewHolder>
                (R.layout.item_add_color,  colorList) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, CustomEntity item) {
                helper.setText(R.id.tv_add_color_name, item.getName());
                helper.setText(R.id.tv_add_color_code, item.getCode());

                LinearLayout llAddColor = helper.getView(R.id.ll_add_clor);
                TextView tvName = helper.getView(R.id.tv_add_color_name);
                TextView tvCode = helper.getView(R.id.tv_add_color_code);

                llAddColor.setSelected(item.isHasPermision());
                tvCode.setSelected(item.isHasPermision());
                tvName.setSelected(item.isHasPermision());
            }
        };
        // This flips the flag on the shared color entity and redraws only that cell. The outer
        // list is not notified.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CustomEntity colorItem = (CustomEntity) adapter1.getItem(position);
            if (colorItem != null) {
                colorItem.setHasPermision(!colorItem.isHasPermision());
                adapter1.notifyItemChanged(position);
            }
        });
        rvAddColorList.setAdapter(adapter);

    }
}
