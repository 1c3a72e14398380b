/*
 * Binds each tag group to a row that shows the group's parent title above a LabelsView holding its
 * sub-tags.
 */
package com.galronex.f8laike.view.fragment.member.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MemberTagListBean;

import java.util.List;

public class MemberTagAdapter extends BaseQuickAdapter<MemberTagListBean.MemberTagsBean, BaseViewHolder> {
    public MemberTagAdapter(List<MemberTagListBean.MemberTagsBean> data) {
        super(R.layout.item_member_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberTagListBean.MemberTagsBean item) {
        helper.setText(R.id.tv_tag_title, item.getParent());

        LabelsView labels = helper.getView(R.id.labels);
        List<MemberTagListBean.MemberTagsBean.SubBean> sub = item.getSub();
        // Labels are set only when the group has at least one sub-tag.
        if (sub != null && sub.size() > 0) {
            // The provider turns each SubBean into a label whose text is its name, in list order.
            labels.setLabels(sub, new LabelsView.LabelTextProvider<MemberTagListBean.MemberTagsBean.SubBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, MemberTagListBean.MemberTagsBean.SubBean data) {
                    return data.getName();
                }
            });
        }

    }


}
