/*
 * Renders permission menu rows from CustomEntity trees. Each row has a name, an optional icon and
 * a switch image taken from the hasPermision flag. A row's children are shown either as a nested
 * vertical list of GroupMeauOneAdapter rows or as label chips, depending on the first child's
 * showType. Child toggles change the CustomEntity objects in place. The parent switch is a
 * child-click view handled by the host, and because the label select mode is chosen at bind time,
 * a row must be rebound after its parent flag changes.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.entity.CustomEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GroupMeauListAdapter extends BaseQuickAdapter<CustomEntity, BaseViewHolder> {

    public GroupMeauListAdapter(List<CustomEntity> dtoList) {
        super(R.layout.item_group_meau, dtoList);
        addChildClickViewIds(R.id.img_meau);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper,final CustomEntity dto) {
        helper.setText(R.id.tv_name, CommonUtils.getString(dto.getName()));
        ImageView img = (ImageView) helper.getView(R.id.img_meau);
        ImageView img_icon = (ImageView) helper.getView(R.id.img_icon);
        // The icon is loaded from the API base URL plus "/images/" plus the icon name plus ".png".
        // A null icon hides the view with GONE.
        if(null != dto.getIcon()){
            img_icon.setVisibility(View.VISIBLE);
            GlideUtils.with(getContext(),  ApiConstants.getBaseUrl() + "/images/"+dto.getIcon()+".png",img_icon);
        }else {
            img_icon.setVisibility(View.GONE);
        }

        if (dto.isHasPermision()) {
            img.setImageResource(R.mipmap.ic_switch_open);
        } else {
            img.setImageResource(R.mipmap.ic_switch_close);
        }

        List<CustomEntity> secondList = dto.getSecondList();
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rcv);
        LabelsView labelsView = (LabelsView) helper.getView(R.id.meau_labels);
        if (secondList != null && secondList.size() > 0) {
            // Only the first child's showType is checked, and it sets the layout for all children:
            // 1 gives a nested list, any other value gives labels.
            if(secondList.get(0).getShowType() == 1){
                //多级
                recyclerView.setVisibility(View.VISIBLE);
                labelsView.setVisibility(View.GONE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(layoutManager);
                // A new adapter is built on each bind over the same child list, so toggles in it
                // change the entities held by dto.
                GroupMeauOneAdapter oneAdapter = new GroupMeauOneAdapter(secondList);
                recyclerView.setAdapter(oneAdapter);
                oneAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                        // The item is read from oneAdapter's data, which is secondList itself. The
                        // change redraws just that nested row, and this happens whether or not the
                        // parent is on.
                        CustomEntity item = oneAdapter.getData().get(position);
                        item.setHasPermision(!item.isHasPermision());
                        LogUtils.i("=================" + position);
                        oneAdapter.notifyItemChanged(position);
                    }
                });
            }else {
                //tab
                recyclerView.setVisibility(View.GONE);
                labelsView.setVisibility(View.VISIBLE);
                // While the parent lacks permission, select type NONE stops the labels from
                // changing selection; MULTI is used when the parent is on.
                labelsView.setSelectType(dto.isHasPermision() ? LabelsView.SelectType.MULTI : LabelsView.SelectType.NONE);
                labelsView.setLabels(secondList, new LabelsView.LabelTextProvider<CustomEntity>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, CustomEntity data) {
                        // Each label starts selected exactly when its child entity has permission.
                        label.setSelected(data.isHasPermision());
                        return CommonUtils.getString(data.getName());
                    }
                });
                labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TextView label, Object data, int position) {
                        CustomEntity item = (CustomEntity)data;
                        // A click is ignored while the parent is off. Otherwise it flips the
                        // child's flag and sets the label's selected look to match.
                        if(!dto.isHasPermision()){
                            return;
                        }
                        item.setHasPermision(!item.isHasPermision());
                        label.setSelected(item.isHasPermision());
                    }
                });

                labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                    @Override
                    public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                        // This returns early while the parent is off. Otherwise it writes back the
                        // child's existing flag, so only the click handler changes the stored
                        // permission.
                        if(!dto.isHasPermision()){
                            return;
                        }
                        CustomEntity item = (CustomEntity)data;
                        item.setHasPermision(item.isHasPermision());
                    }
                });
            }
        } else {
            // A menu with no children (null or empty) hides both the nested list and the labels.
            recyclerView.setVisibility(View.GONE);
            labelsView.setVisibility(View.GONE);
        }
    }
}
