/*
 * Renders filter entities as text tags that combine each entity's display name with its code in
 * parentheses, dropping whichever part is empty.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CommonFilterEntity;

import java.util.List;

public class FlexboxAdapter extends BaseQuickAdapter<CommonFilterEntity.EntitiesDTO, BaseViewHolder> {

    public FlexboxAdapter(List<CommonFilterEntity.EntitiesDTO> data) {
        super(R.layout.item_flexbox_text, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonFilterEntity.EntitiesDTO entitiesDTO) {
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        String filterValue = entitiesDTO.getName();
        String filterCode = entitiesDTO.getCode();
        // An empty name shows only the bracketed code, an empty code shows only the name, and
        // otherwise both appear. For example, name "Red" with code "R" reads "Red(R)".
        if (TextUtils.isEmpty(filterValue)) {
            tvTitle.setText("(" + filterCode + ")");
        } else {
            if (TextUtils.isEmpty(filterCode)) {
                tvTitle.setText(filterValue);
            } else {
                tvTitle.setText(filterValue + "(" + filterCode + ")");
            }

        }
    }
}
