/*
 * Shows ranked summary rows. Row 0 is a plain row with no title bar, medal or rank, rows 1 to 3
 * get medal images, and later rows get a "NO.n" label. The constructor indexes the field
 * permissions by upper-cased field code. convert looks up each of the three fixed fields (ks, sl,
 * je) in that index to pick its label, or blanks the label and value when the field is configured
 * without permission. Placeholder rows show "-" in place of each value that is displayed. Clicks
 * on the title bar reach the owner through the adapter's child click listener.
 */
package com.galronex.f8laike.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CaiGouHuiZongEntity;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 采购汇总 adapter
 */
public class CaiGouHuiZongAdapter extends BaseQuickAdapter<CaiGouHuiZongEntity.EntitiesDTO, BaseViewHolder> {
    /**
     * Keys are upper-cased field codes. When two permissions share a code that differs only in
     * case, the later one in the list wins, because put overwrites.
     */
    private final HashMap<String, PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionMap;

    public CaiGouHuiZongAdapter(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissions) {
        super(R.layout.item_caigou_huizong);
        addChildClickViewIds(R.id.ll_title_bar);

        fieldPermissionMap = new HashMap<>();
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermission : fieldPermissions) {
            // Upper-casing both here and at lookup makes matching case-insensitive, e.g. "Ks" and
            // "ks" both become "KS".
            fieldPermissionMap.put(fieldPermission.getFieldCode().toUpperCase(), fieldPermission);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CaiGouHuiZongEntity.EntitiesDTO item) {
        // Index of the item in the adapter's data list. Since row 0 carries no rank, the rank
        // equals the index: index 1 gets the first medal and index 4 shows "NO.4".
        int position = getItemPosition(item);
        LinearLayout llTitleBar = helper.getView(R.id.ll_title_bar);
        ImageView imgMedal = helper.getView(R.id.img_jiangzhang);
        TextView tvLine = helper.getView(R.id.tv_line);
        // Reset on every bind because a recycled view may come from row 0, where the title bar was
        // hidden.
        llTitleBar.setVisibility(View.VISIBLE);
        if (position == 0) {
            llTitleBar.setVisibility(View.GONE);
            imgMedal.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
        } else if (position == 1) {
            imgMedal.setVisibility(View.VISIBLE);
            imgMedal.setImageResource(R.mipmap.ic_jiangpia_one);
            tvLine.setVisibility(View.GONE);
        } else if (position == 2) {
            imgMedal.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            imgMedal.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 3) {
            imgMedal.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            imgMedal.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tvLine.setVisibility(View.VISIBLE);
            imgMedal.setVisibility(View.GONE);
            tvLine.setText("NO." + position);
        }

        String fxlxdm = item.getPxdm();
        // When pxdm equals "sum", the code is left out of the title. Otherwise the title is
        // "name(code)", e.g. pxmc "A" with pxdm "01" gives "A(01)".
        helper.setText(R.id.tv_title, Objects.equals(fxlxdm, "sum") ? item.getPxmc() : item.getPxmc() + "(" + fxlxdm + ")");

        // Each entry carries the field code, a default label, the formatted value and the two view
        // ids it fills. The order here does not matter, since each entry writes only its own
        // views.
        List<NewDisPlayNameEntity> list = new ArrayList<NewDisPlayNameEntity>() {{
            add(new NewDisPlayNameEntity("ks", "总款数", NumberUtils.fromat2(item.getKs()), R.id.tv_ks_name, R.id.tv_ks));
            add(new NewDisPlayNameEntity("sl", "数量", NumberUtils.fromat2(item.getSl()), R.id.tv_sl_name, R.id.tv_sl));
            add(new NewDisPlayNameEntity("je", "金额", "¥" + NumberUtils.fromat2(item.getJe()), R.id.tv_je_name, R.id.tv_je));
        }};

        for (NewDisPlayNameEntity entity : list) {
            //需要显示权限的key(字段简称)
            PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO disPlayNameEntity = fieldPermissionMap.get(entity.getFieldCode().toUpperCase());
            String value = entity.getValue();
            // Only the value is replaced by the placeholder, and only for fields that are then
            // displayed. Fields without permission are still blanked.
            if (item.isPlaceholderData()) {
                //展示"-"
                value = "-";
            }
            // There are three outcomes. With no config, the default label is used. When configured
            // and permitted, the permission's field name becomes the label. When configured but
            // not permitted, both texts are cleared.
            if (disPlayNameEntity == null) {
                //没有权限配置, 都展示
                helper.setText(entity.getNameViewId(), entity.getKeyName());
                helper.setText(entity.getValueViewId(), value);
            } else {
                if (disPlayNameEntity.isHasPermission()) {
                    //权限有勾选, 显示
                    helper.setText(entity.getNameViewId(), disPlayNameEntity.getFieldName());
                    helper.setText(entity.getValueViewId(), value);
                } else {
                    //没有权限就不显示. 前后都要清空下(不然会被之前的复用)
                    helper.setText(entity.getNameViewId(), "");
                    helper.setText(entity.getValueViewId(), "");
                }
            }
        }

    }
}
