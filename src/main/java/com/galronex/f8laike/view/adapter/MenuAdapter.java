/*
 * Shows popup menu entries as rows of title and description, and can resize a RecyclerView to the
 * summed height of its item views.
 */
package com.galronex.f8laike.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.form.MenuEntity;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {
    public MenuAdapter(List<MenuEntity> list) {
        super(R.layout.item_menu_pop, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MenuEntity item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_desc, item.getDes());
    }

    // 计算RecyclerView的总高度
    /**
     * 第一步把每个item的高度设为WRAP_CONTENT.
     * 第二步测量每个item并把高度相加.
     * 第三步把总高度设置给RecyclerView.
     * **/
    public void calculateRecyclerViewHeight(RecyclerView recyclerView) {

        int totalHeight = 0;
        // Loops up to getItemCount but reads laid-out children, so every item must already exist
        // as a child; a missing one makes getChildAt return null and the call throws.
        for (int p = 0; p < getItemCount(); p++) {
            recyclerView.getLayoutManager().getChildAt(p).getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height
            // without regard to the parent's width.
            recyclerView.getLayoutManager().getChildAt(p).measure(0, 0);
            totalHeight = totalHeight + recyclerView.getLayoutManager().getChildAt(p).getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = totalHeight;
        recyclerView.setLayoutParams(params);
    }

}
