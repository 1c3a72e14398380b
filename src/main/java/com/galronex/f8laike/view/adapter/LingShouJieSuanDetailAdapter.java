/*
 * Binds rows of a ranked list: the first three positions get badge images, and later rows get a
 * 1-based "NO." number. The title is built as khdm in square brackets followed by khmc. One money
 * figure, je, is shown, and the field permissions indexed by upper-cased code in the constructor
 * decide its label and whether its text is shown. No child clicks are registered.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.LingShouJieSuanDetailEntity;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LingShouJieSuanDetailAdapter extends BaseQuickAdapter<LingShouJieSuanDetailEntity.EntitiesDTO, BaseViewHolder> {
    private final HashMap<String, PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionMap;

    public LingShouJieSuanDetailAdapter(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> list) {
        super(R.layout.item_lingshou_jiesuan_detail);
        //将list转为map
        fieldPermissionMap = new HashMap<>();
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO item : list) {
            // Upper-casing lets a display code match regardless of case; when codes collide, the
            // later entry wins.
            fieldPermissionMap.put(item.getFieldCode().toUpperCase(), item);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, LingShouJieSuanDetailEntity.EntitiesDTO entitiesDTO) {
        // The index of the item in the data list drives the badge or number.
        int position = getItemPosition(entitiesDTO);
        ImageView jiangzhang = holder.getView(R.id.img_jiangzhang);
        //NO.
        TextView tvNo = holder.getView(R.id.tv_line);
        // Positions 0 to 2 show badge images and hide the number.
        if (position == 0) {
            jiangzhang.setVisibility(View.VISIBLE);
            jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tvNo.setVisibility(View.GONE);
        } else if (position == 1) {
            jiangzhang.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 2) {
            jiangzhang.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tvNo.setVisibility(View.VISIBLE);
            jiangzhang.setVisibility(View.GONE);
            // The displayed rank is position + 1, so position 3 shows "NO.4".
            tvNo.setText("NO." + (position + 1));
        }
        holder.setText(R.id.tv_title, ("[" + entitiesDTO.getKhdm() + "]" + entitiesDTO.getKhmc()));
        //显示文字
        ArrayList<NewDisPlayNameEntity> displayList = new ArrayList<NewDisPlayNameEntity>() {{
            add(new NewDisPlayNameEntity("je", "结算金额", "¥" + NumberUtils.fromat2(entitiesDTO.getJe()), R.id.tv_je_name, R.id.tv_je));
        }};
        for (NewDisPlayNameEntity item : displayList) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO permissionDTO = fieldPermissionMap.get(item.getFieldCode().toUpperCase());
            // With no permission entry, the fallback label is used with a ": " suffix.
            if (permissionDTO == null) {
                holder.setText(item.getNameViewId(), item.getKeyName() + ": ");
                holder.setText(item.getValueViewId(), item.getValue());
            } else {
                if (permissionDTO.isHasPermission()) {
                    // A permitted field shows the server's field name in place of the fallback
                    // label.
                    holder.setText(item.getNameViewId(), permissionDTO.getFieldName() + ": ");
                    holder.setText(item.getValueViewId(), item.getValue());
                } else {
                    // A denied field empties both texts, but the views stay visible and keep their
                    // space.
                    holder.setText(item.getNameViewId(), "");
                    holder.setText(item.getValueViewId(), "");
                }
            }
        }
    }
}
