/*
 * Binds ranked retail summary rows, showing ten metrics per row under field-level permissions. The
 * constructor indexes the permission list by upper-cased field code. convert then picks a rank
 * badge from the item's position, builds the ten metric entries with their target view ids, and
 * shows, relabels or hides each pair according to that index. Data is not passed in the
 * constructor and must be supplied to the adapter later. Taps on ll_title_bar reach the caller's
 * child-click listener.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.LingShouHuiZongEntity;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class LingShouHuiZongAdapter extends BaseQuickAdapter<LingShouHuiZongEntity.EntitiesDTO, BaseViewHolder> {

    private final HashMap<String, PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionMap;

    /**
     * Each permission must have a non-null field code, because toUpperCase is called on it. When
     * two entries share a code ignoring case, the later one replaces the earlier in the map.
     */
    public LingShouHuiZongAdapter(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionList) {
        super(R.layout.item_lingshou_huizong);
        addChildClickViewIds(R.id.ll_title_bar);
        fieldPermissionMap = new HashMap<>();
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermissionDTO : fieldPermissionList) {
            fieldPermissionMap.put(fieldPermissionDTO.getFieldCode().toUpperCase(), fieldPermissionDTO);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, LingShouHuiZongEntity.EntitiesDTO item) {
        // Position 0 gets no badge, so medals start at position 1.
        int index = getItemPosition(item);
        LinearLayout llTitleBar = holder.getView(R.id.ll_title_bar);
        ImageView imgJiangzhang = holder.getView(R.id.img_jiangzhang);
        TextView tvLine = holder.getView(R.id.tv_line);
        // Reset to visible on every bind, because a recycled holder may have been hidden for
        // position 0.
        llTitleBar.setVisibility(View.VISIBLE);
        if (index == 0) {
            // The row at position 0 hides its whole title bar.
            llTitleBar.setVisibility(View.GONE);
        } else if (index == 1) {
            imgJiangzhang.setVisibility(View.VISIBLE);
            imgJiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tvLine.setVisibility(View.GONE);
        } else if (index == 2) {
            imgJiangzhang.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            imgJiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (index == 3) {
            imgJiangzhang.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            imgJiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tvLine.setVisibility(View.VISIBLE);
            imgJiangzhang.setVisibility(View.GONE);
            // Numbering uses the raw position, since position 0 is left out of ranking: index 4
            // shows "NO.4".
            tvLine.setText("NO." + index);
        }
        String pxdm = item.getPxdm();
        // Objects.equals also handles a null code. A code of "sum" shows only the name, and any
        // other code is appended in brackets, e.g. name "A" with code "01" gives "A(01)".
        holder.setText(R.id.tv_title, Objects.equals(pxdm, "sum") ? item.getPxmc() : item.getPxmc() + "(" + pxdm + ")");
        // Each entry carries its lookup code, default label, formatted value and the ids of its
        // label and value views.
        List<NewDisPlayNameEntity> list = new ArrayList<NewDisPlayNameEntity>() {{
            add(new NewDisPlayNameEntity("ks", "总款数", NumberUtils.fromat2(item.getKs()), R.id.tv_ks_name, R.id.tv_ks));
            add(new NewDisPlayNameEntity("lssl", "零售数", NumberUtils.fromat2(item.getLssl()), R.id.tv_lssl_name, R.id.tv_lssl));
            add(new NewDisPlayNameEntity("lsje", "零售额", "¥" + NumberUtils.fromat2(item.getLsje()), R.id.tv_lsje_name, R.id.tv_lsje));
            add(new NewDisPlayNameEntity("ltsl", "退货数", NumberUtils.fromat2(item.getLtsl()), R.id.tv_ltsl_name, R.id.tv_ltsl));
            add(new NewDisPlayNameEntity("ltje", "退货额", "¥" + NumberUtils.fromat2(item.getLtje()), R.id.tv_ltje_name, R.id.tv_ltje));
            add(new NewDisPlayNameEntity("xssl", "净销数", NumberUtils.fromat2(item.getXssl()), R.id.tv_xssl_name, R.id.tv_xssl));
            add(new NewDisPlayNameEntity("xsje", "净销额", "¥" + NumberUtils.fromat2(item.getXsje()), R.id.tv_xsje_name, R.id.tv_xsje));
            add(new NewDisPlayNameEntity("bzjjje", "标准进价额", "¥" + NumberUtils.fromat2(item.getBzjjje()), R.id.tv_bzjjje_name, R.id.tv_bzjjje));
            add(new NewDisPlayNameEntity("lrje", "毛利额", "¥" + NumberUtils.fromat2(item.getLrje()), R.id.tv_lrje_name, R.id.tv_lrje));
            // The ratio is scaled to a percentage before formatting: 0.235 becomes 23.5, and then
            // "%" is appended.
            add(new NewDisPlayNameEntity("lrl", "毛利率", NumberUtils.fromat2(item.getLrl() * 100.0) + "%", R.id.tv_lrl_name, R.id.tv_lrl));
        }};
        for (NewDisPlayNameEntity displayNameEntity : list) {
            // The lowercase codes above are upper-cased, so they match the map's upper-cased keys.
            PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermission = fieldPermissionMap.get(displayNameEntity.getFieldCode().toUpperCase());
            String value = displayNameEntity.getValue();
            // For placeholder items, every visible value is replaced by "-" while the labels stay.
            if (item.isPlaceholderData()) {
                value = "-";
            }
            // A metric with no permission entry is shown with its built-in default label.
            if (fieldPermission == null) {
                holder.setGone(displayNameEntity.getNameViewId(), false);
                holder.setGone(displayNameEntity.getValueViewId(), false);
                holder.setText(displayNameEntity.getNameViewId(), displayNameEntity.getKeyName());
                holder.setText(displayNameEntity.getValueViewId(), value);
            } else if (fieldPermission.isHasPermission()) {
                holder.setGone(displayNameEntity.getNameViewId(), false);
                holder.setGone(displayNameEntity.getValueViewId(), false);
                holder.setText(displayNameEntity.getNameViewId(), fieldPermission.getFieldName());
                holder.setText(displayNameEntity.getValueViewId(), value);
            } else {
                holder.setGone(displayNameEntity.getNameViewId(), true);
                holder.setGone(displayNameEntity.getValueViewId(), true);
                holder.setText(displayNameEntity.getNameViewId(), "");
                holder.setText(displayNameEntity.getValueViewId(), "");
            }
        }
    }
}
