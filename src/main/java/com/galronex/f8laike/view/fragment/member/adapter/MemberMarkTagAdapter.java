/*
 * Binds member remarks into item_member_mark_tag rows: a header of store name and time joined by a
 * space, with the remark text beneath. Taps on the delete icon reach the host as child clicks.
 */
package com.galronex.f8laike.view.fragment.member.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MemberMarkTagBean;

import java.util.List;

public class MemberMarkTagAdapter extends BaseQuickAdapter<MemberMarkTagBean.ListBean, BaseViewHolder> {
    public MemberMarkTagAdapter(List<MemberMarkTagBean.ListBean> data) {
        super(R.layout.item_member_mark_tag);
        addChildClickViewIds(R.id.iv_mark_tag_dlt);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberMarkTagBean.ListBean item) {
        helper.setText(R.id.tv_mark_tag, item.getStoreName() + " " + item.getTime());
        helper.setText(R.id.tv_mark_tag_content, item.getMark());
    }
}
