/*
 * Shows document permission menus. Each row has a name, an optional icon from the server, an
 * on/off switch for the menu, and, when the menu has child nodes, a multi-select label group for
 * them. Permissions are ints, and 1 means granted. The switch is a child-click view left to the
 * host. Label taps write directly into the NodeVosBean objects of the list, so the host reads the
 * edited beans back from its data.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.entity.bean.CustomDocAuthBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 单据权限
 */
public class GroupDocMeauListAdapter extends BaseQuickAdapter<CustomDocAuthBean, BaseViewHolder>{

    public GroupDocMeauListAdapter(List<CustomDocAuthBean> dtoList) {
        super(R.layout.item_group_meau, dtoList);
        addChildClickViewIds(R.id.img_meau);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, final CustomDocAuthBean dto) {
        helper.setText(R.id.tv_name, CommonUtils.getString(dto.getMenuName()));
        ImageView img = (ImageView) helper.getView(R.id.img_meau);
        ImageView img_icon = (ImageView) helper.getView(R.id.img_icon);
        // The icon URL is built as the API base URL plus "/images/" plus the icon name plus
        // ".png"; the name "sale" gives base/images/sale.png. With no icon name, the icon view is
        // removed with GONE.
        if (null != dto.getMenuIcon()) {
            img_icon.setVisibility(View.VISIBLE);
            GlideUtils.with(getContext(), ApiConstants.getBaseUrl() + "/images/" + dto.getMenuIcon() + ".png", img_icon);
        } else {
            img_icon.setVisibility(View.GONE);
        }

        if (1 == dto.getPermissions()) {
            img.setImageResource(R.mipmap.ic_switch_open);
        } else {
            img.setImageResource(R.mipmap.ic_switch_close);
        }

        List<CustomDocAuthBean.NodeVosBean> secondList = dto.getNodeVos();
        // The shared layout also holds a RecyclerView, but this adapter keeps it hidden in both
        // branches. Child nodes appear only as labels.
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rcv);
        LabelsView labelsView = (LabelsView) helper.getView(R.id.meau_labels);
        if (secondList != null && secondList.size() > 0) {
            //tab
            recyclerView.setVisibility(View.GONE);
            labelsView.setVisibility(View.VISIBLE);
            // Selection is always MULTI, even while the menu is off. The click handler below
            // enforces the parent rule by resetting the label's state.
            labelsView.setSelectType(LabelsView.SelectType.MULTI);
            labelsView.setLabels(secondList, new LabelsView.LabelTextProvider<CustomDocAuthBean.NodeVosBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, CustomDocAuthBean.NodeVosBean data) {
                    // Each label's initial selected look is taken from permissions == 1 when the
                    // labels are set.
                    label.setSelected(data.getPermissions() == 1);
                    return CommonUtils.getString(data.getName());
                }
            });
            labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    CustomDocAuthBean.NodeVosBean item = (CustomDocAuthBean.NodeVosBean)data;
                    LogUtils.i("处理主权限未开启,则不能点击子权限=="+dto.getPermissions());
                    // While the menu's own permission is not 1, a click forces the child to 0 and
                    // unselects its label, so no child can be granted under a closed menu.
                    // Otherwise the click flips 0 to 1 or 1 to 0.
                    if (dto.getPermissions() != 1) {
                        item.setPermissions(0);
                    } else {
                        item.setPermissions(item.getPermissions() == 1 ? 0 : 1);
                    }
                    label.setSelected(item.getPermissions() == 1);
                    LogUtils.i(position + "====onLabelClick====" + item.getPermissions()+"==="+dto.getPermissions());
                }
            });

            labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                    LogUtils.i("处理主权限未开启,则不能点击子权限=="+dto.getPermissions());
                    // This returns early while the menu is off. Otherwise it writes back the value
                    // the bean already holds, so the stored permission is set only by the click
                    // handler above.
                    if (dto.getPermissions() != 1) {
                        return;
                    }
                    CustomDocAuthBean.NodeVosBean item = (CustomDocAuthBean.NodeVosBean)data;
                    item.setPermissions(item.getPermissions());
                    LogUtils.i(position + "====onLabelSelectChange======" + item.getPermissions());
                }
            });
        } else {
            // A menu with no child nodes (null or empty) hides both child views.
            recyclerView.setVisibility(View.GONE);
            labelsView.setVisibility(View.GONE);
        }
    }
}
