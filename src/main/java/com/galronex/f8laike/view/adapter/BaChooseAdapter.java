/*
 * Shows a list of plain strings, one per row, in a single text view.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class BaChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BaChooseAdapter(List<String> list) {
        super(R.layout.item_choose, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each string goes through CommonUtils.getString before display.
        helper.setText(R.id.tv_text, CommonUtils.getString(item));
    }
}
