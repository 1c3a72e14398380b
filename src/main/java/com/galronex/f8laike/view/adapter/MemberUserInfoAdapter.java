/*
 * Binds each key-value entity to one row, showing the key name with a full-width colon and the
 * value beside it.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;

import java.util.List;

public class MemberUserInfoAdapter extends BaseQuickAdapter<NewDisPlayNameEntity, BaseViewHolder> {
    public MemberUserInfoAdapter(List<NewDisPlayNameEntity> list) {
        super(R.layout.item_member_user_info, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewDisPlayNameEntity item) {
        // The colon is appended here, so a key of Phone shows as Phone：, and keys should not
        // already end in one.
        holder.setText(R.id.tv_name, item.getKeyName() + "：");
        holder.setText(R.id.tv_value, item.getValue());
    }
}
