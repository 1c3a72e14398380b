/*
 * Shows member tag groups, each row holding a group title and a LabelsView of its sub tags.
 * Selection lives in the sub beans: the listener writes each change into the bean's checked flag,
 * and each bind reads the flags back to restore the selection. That way choices survive scrolling
 * and can be read from the data afterwards.
 */
package com.galronex.f8laike.view.fragment.member.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MemberTagListBean;

import java.util.ArrayList;
import java.util.List;

public class MemberEditTagAdapter extends BaseQuickAdapter<MemberTagListBean.TagsBean, BaseViewHolder> {
    public MemberEditTagAdapter(List<MemberTagListBean.TagsBean> data) {
        super(R.layout.item_member_edit_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberTagListBean.TagsBean item) {
        helper.setText(R.id.tv_tag_title, item.getParent());
        LabelsView labelsView = helper.getView(R.id.labels);
        List<MemberTagListBean.TagsBean.SubBeanX> subBeans = item.getSub();
        // A null or empty sub list clears the labels view and its listener for this row.
        if (subBeans != null && subBeans.size() > 0) {
            labelsView.setLabels(subBeans, new LabelsView.LabelTextProvider<MemberTagListBean.TagsBean.SubBeanX>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, MemberTagListBean.TagsBean.SubBeanX data) {
                    return data.getName();
                }
            });

            // The listener casts the label data back to SubBeanX, which holds because setLabels
            // was given the sub beans themselves.
            labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                    MemberTagListBean.TagsBean.SubBeanX subBeanX = (MemberTagListBean.TagsBean.SubBeanX) data;
                    subBeanX.setChecked(isSelect);
                }
            });
            //单选多选：
            if (item.getType() == 0) {
                labelsView.setSelectType(LabelsView.SelectType.SINGLE);
            } else {
                labelsView.setSelectType(LabelsView.SelectType.MULTI);
            }

            // Collects the positions of checked sub tags and applies them as the view's selection;
            // for example, flags false, true, true give [1, 2].
            List<Integer> indexList = new ArrayList<>();
            for (int i = 0; i < subBeans.size(); i++) {
                MemberTagListBean.TagsBean.SubBeanX subBeanX = subBeans.get(i);
                if (subBeanX.isChecked()) {
                    indexList.add(i);
                }
            }
            labelsView.setSelects(indexList);
        } else {
            // The listener is removed before clearing, so the emptied view holds no handler from
            // the row it showed before.
            labelsView.setOnLabelSelectChangeListener(null);
            labelsView.setLabels(new ArrayList<String>(), null);
        }
    }
}
