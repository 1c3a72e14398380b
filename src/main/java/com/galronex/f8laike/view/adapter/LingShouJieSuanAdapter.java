/*
 * Binds rows of a ranked list in which position 0 is an offset row: it has no badge and its title
 * bar is kept invisible. Ranking therefore starts at position 1. Each row shows a title built from
 * jsmc and jsdm, plus one money figure whose label and value depend on the field permissions
 * indexed at construction. Placeholder items show "-" in place of the figure.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.LingShouJieSuanEntity;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class LingShouJieSuanAdapter extends BaseQuickAdapter<LingShouJieSuanEntity.EntitiesDTO, BaseViewHolder> {
    private final HashMap<String, PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionMap;

    public LingShouJieSuanAdapter(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> list) {
        super(R.layout.item_lingshou_jiesuan);
        // Only the title bar is registered for child clicks.
        addChildClickViewIds(R.id.ll_title_bar);
        //将list转为map
        fieldPermissionMap = new HashMap<>();
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO item : list) {
            // Keys are upper-cased; when two codes collide, the later entry wins.
            fieldPermissionMap.put(item.getFieldCode().toUpperCase(), item);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, LingShouJieSuanEntity.EntitiesDTO entitiesDTO) {
        int position = getItemPosition(entitiesDTO);
        LinearLayout llTitleBar = holder.getView(R.id.ll_title_bar);
        ImageView jiangzhang = holder.getView(R.id.img_jiangzhang);
        //NO.
        TextView tvNo = holder.getView(R.id.tv_line);
        // The title bar is made visible first because a recycled holder may come from row 0, where
        // it was set invisible.
        llTitleBar.setVisibility(View.VISIBLE);
        // Row 0 keeps its space but shows no badge, no number and no title bar.
        if (position == 0) {
            jiangzhang.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
            tvNo.setText("");
            llTitleBar.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            jiangzhang.setVisibility(View.VISIBLE);
            jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tvNo.setVisibility(View.GONE);
        } else if (position == 2) {
            jiangzhang.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 3) {
            jiangzhang.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tvNo.setVisibility(View.VISIBLE);
            jiangzhang.setVisibility(View.GONE);
            // Because of the offset row, the raw position is the rank, so position 4 shows "NO.4".
            tvNo.setText("NO." + position);
        }
        String jsdm = entitiesDTO.getJsdm();
        // An empty jsdm shows a fixed label; otherwise the title is jsmc followed by jsdm in
        // brackets.
        holder.setText(R.id.tv_title, Objects.equals(jsdm, "") ? "合计" : entitiesDTO.getJsmc() + "(" + jsdm + ")");
        //显示文字
        ArrayList<NewDisPlayNameEntity> displayList = new ArrayList<NewDisPlayNameEntity>() {{
            add(new NewDisPlayNameEntity("je", "结算金额", "¥" + NumberUtils.fromat2(entitiesDTO.getJe()), R.id.tv_je_name, R.id.tv_je));
        }};
        for (NewDisPlayNameEntity item : displayList) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO permissionDTO = fieldPermissionMap.get(item.getFieldCode().toUpperCase());
            String value = item.getValue();
            // Placeholder items replace the value with "-" in the shown branches; a denied field
            // is still blanked.
            if (entitiesDTO.isPlaceholderData()) {
                value = "-";
            }
            if (permissionDTO == null) {
                // Labels here have no ": " suffix, and the views are never hidden, only emptied
                // when permission is denied.
                holder.setText(item.getNameViewId(), item.getKeyName());
                holder.setText(item.getValueViewId(), value);
            } else {
                if (permissionDTO.isHasPermission()) {
                    holder.setText(item.getNameViewId(), permissionDTO.getFieldName());
                    holder.setText(item.getValueViewId(), value);
                } else {
                    holder.setText(item.getNameViewId(), "");
                    holder.setText(item.getValueViewId(), "");
                }
            }
        }

    }
}
