/*
 * Binds each notice item to a row with its icon, title and count; the read text is hidden when it
 * equals "0" and shown otherwise.
 */
package com.galronex.f8laike.view.activity.notice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.NoticeItemBean;

import java.util.List;

/**
 * desc : 消息列表适配器
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeItemBean, BaseViewHolder> {
    public NoticeAdapter(List<NoticeItemBean> data) {
        super(R.layout.item_notice_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeItemBean item) {
        holder.setImageResource(R.id.iv_notice_icon, item.getRes());
        holder.setText(R.id.tv_notice_title, item.getTitle());
        holder.setText(R.id.tv_notice_num, "数量: " + item.getNum());
        String read = item.getRead();
        boolean b = "0".equals(read);
        // setGone hides the label when its flag is true, so only a read value other than "0" is
        // shown.
        holder.setGone(R.id.tv_notice_read, b);
        holder.setText(R.id.tv_notice_read, read);
    }
}
