/*
 * Shows titled sections whose entries fill a three-column grid separated by thin colored lines,
 * and hands a tapped entry to an outside listener instead of acting on it. Each bind sets a fresh
 * grid manager and a new StoreItemAdapter over the section's ContentDTO list. The decoration is
 * added only when the inner RecyclerView has none, so recycled rows do not stack dividers. What a
 * tap does is left to whoever registers an OnStoreItemClick.
 */
package com.galronex.f8laike.view.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.StatisticsEntity;
import com.galronex.f8laike.utils.decoration.ColoredGridItemDecoration;

import java.util.List;

public class StoreAdapter extends BaseQuickAdapter<StatisticsEntity, BaseViewHolder> {

    /**
     * Receives the tapped entry itself, not its position.
     */
    public interface OnStoreItemClick {
        void onClick(StatisticsEntity.ContentDTO bean);
    }

    private OnStoreItemClick onStoreItemClick;

    public StoreAdapter(List<StatisticsEntity> data) {
        super(R.layout.item_store, data);
    }

    public OnStoreItemClick getOnStoreItemClick() {
        return onStoreItemClick;
    }

    public void setOnStoreItemClick(OnStoreItemClick onStoreItemClick) {
        this.onStoreItemClick = onStoreItemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rcv = helper.getView(R.id.item_rcv);
        // A 0.5 dp line converted to pixels and drawn in #F6F6F6; the 3 passed to the decoration
        // matches the grid's column count.
        int dividerHeight = ConvertUtils.dp2px(0.5f);
        int parseColor = Color.parseColor("#F6F6F6");
        rcv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if (rcv.getItemDecorationCount() == 0) {
            rcv.addItemDecoration(new ColoredGridItemDecoration(3, dividerHeight, parseColor));
        }
        StoreItemAdapter storeItemAdapter = new StoreItemAdapter(item.getContentDTOList());
        rcv.setAdapter(storeItemAdapter);
        storeItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps that come before a listener is registered, or after it is set to null, are
                // dropped without any effect.
                if (onStoreItemClick != null) {
                    onStoreItemClick.onClick(item.getContentDTOList().get(position));
                }
            }
        });
    }
}
