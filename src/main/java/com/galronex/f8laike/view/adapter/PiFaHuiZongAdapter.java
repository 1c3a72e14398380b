/*
 * Binds one summary row per entry with thirteen labelled figures, each shown, relabelled or hidden
 * according to the field permissions passed to the constructor. Position 0 is treated as a totals
 * row: its title bar, badge and rank text are hidden, so ranking starts at position 1. Entries
 * flagged as placeholder data keep their labels but show "-" for every value. Taps on the title
 * bar go to the host's item-child-click listener.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PiFaHuiZongAdapter extends BaseQuickAdapter<PiFaHuiZongEntity.EntitiesDTO, BaseViewHolder> {
    /**
     * Keyed by upper-cased field code so lookups ignore case; a later permission with the same
     * code replaces an earlier one.
     */
    private final HashMap<String, PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionMap;

    public PiFaHuiZongAdapter(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> data) {
        super(R.layout.item_pifa_huizong);

        // Registers the title bar so its clicks reach the host's item-child-click listener.
        addChildClickViewIds(R.id.ll_title_bar);
        fieldPermissionMap = new HashMap<>();

        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO bean : data) {
            fieldPermissionMap.put(bean.getFieldCode().toUpperCase(), bean);
        }

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PiFaHuiZongEntity.EntitiesDTO entitiesDTO) {
        int position = getItemPosition(entitiesDTO);

        LinearLayout ll_title_bar = holder.getView(R.id.ll_title_bar);
        ImageView img_jiangzhang = holder.getView(R.id.img_jiangzhang);
        TextView tv_line = holder.getView(R.id.tv_line);
        // Reset to visible on each bind because position 0 hides it and the holder may be reused
        // for another row.
        ll_title_bar.setVisibility(View.VISIBLE);

        // Position 0 is the totals row; positions 1 to 3 get the first, second and third medals;
        // from 4 on the text is "NO." plus the position itself, e.g. position 4 shows "NO.4",
        // since the totals row takes index 0.
        if (position == 0) {
            ll_title_bar.setVisibility(View.GONE);
            img_jiangzhang.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        } else if (position == 1) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (position == 2) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 3) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            img_jiangzhang.setVisibility(View.GONE);
            tv_line.setText("NO." + position);
        }

        String pxdm = entitiesDTO.getPxdm();

        // An entry whose code is "sum" shows only its name; others append the code in brackets,
        // e.g. name "A" with code "01" gives "A(01)".
        holder.setText(R.id.tv_title, Objects.equals(pxdm, "sum") ? entitiesDTO.getPxmc() : entitiesDTO.getPxmc() + "(" + pxdm + ")");

        ArrayList<NewDisPlayNameEntity> arr = new ArrayList<NewDisPlayNameEntity>() {

            {
                add(new NewDisPlayNameEntity("ks", "总款数", NumberUtils.fromat2(entitiesDTO.getKs()), R.id.tv_ks_name, R.id.tv_ks));
                add(new NewDisPlayNameEntity("pfsl", "发货数", NumberUtils.fromat2(entitiesDTO.getPfsl()), R.id.tv_pfsl_name, R.id.tv_pfsl));
                add(new NewDisPlayNameEntity("pfje", "发货额", "¥" + NumberUtils.fromat2(entitiesDTO.getPfje()), R.id.tv_pfje_name, R.id.tv_pfje));
                add(new NewDisPlayNameEntity("pftsl", "退货数", NumberUtils.fromat2(entitiesDTO.getPftsl()), R.id.tv_pftsl_name, R.id.tv_pftsl));
                add(new NewDisPlayNameEntity("pftje", "退货额", "¥" + NumberUtils.fromat2(entitiesDTO.getPftje()), R.id.tv_pftje_name, R.id.tv_pftje));
                add(new NewDisPlayNameEntity("xssl", "净销数", NumberUtils.fromat2(entitiesDTO.getXssl()), R.id.tv_xssl_name, R.id.tv_xssl));
                add(new NewDisPlayNameEntity("xsje", "净销额", "¥" + NumberUtils.fromat2(entitiesDTO.getXsje()), R.id.tv_xsje_name, R.id.tv_xsje));
                add(new NewDisPlayNameEntity("bzjjje", "标准进价额", "¥" + NumberUtils.fromat2(entitiesDTO.getBzjjje()), R.id.tv_bzjjje_name, R.id.tv_bzjjje));
                add(new NewDisPlayNameEntity("lrje", "毛利额", "¥" + NumberUtils.fromat2(entitiesDTO.getLrje()), R.id.tv_lrje_name, R.id.tv_lrje));
                // The profit rate is treated as a fraction and multiplied by 100 before
                // formatting, e.g. 0.25 becomes 25 followed by "%".
                add(new NewDisPlayNameEntity("lrl", "毛利率", NumberUtils.fromat2((entitiesDTO.getLrl() * 100)) + "%", R.id.tv_lrl_name, R.id.tv_lrl));
                add(new NewDisPlayNameEntity("pfkhs", "发货客户数", NumberUtils.fromat2(entitiesDTO.getPfkhs()), R.id.tv_pfkhs_name, R.id.tv_pfkhs));
                add(new NewDisPlayNameEntity("pftkhs", "退货客户数", NumberUtils.fromat2(entitiesDTO.getPftkhs()), R.id.tv_pftkhs_name, R.id.tv_pftkhs));
                add(new NewDisPlayNameEntity("sumkhs", "总客户数", NumberUtils.fromat2(entitiesDTO.getSumkhs()), R.id.tv_sumkhs_name, R.id.tv_sumkhs));

            }

        };

        for (NewDisPlayNameEntity entity : arr) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO permission = fieldPermissionMap.get(entity.getFieldCode().toUpperCase());
            String value = entity.getValue();
            // Placeholder entries replace each value with "-" but still go through the permission
            // check, so fields without permission stay hidden.
            if (entitiesDTO.isPlaceholderData()) {
                value = "-";
            }
            // Without a permission entry the built-in label is used; labels in this list get no
            // colon suffix.
            if (permission == null) {
                holder.setGone(entity.getNameViewId(), false);
                holder.setGone(entity.getValueViewId(), false);
                holder.setText(entity.getNameViewId(), entity.getKeyName());
                holder.setText(entity.getValueViewId(), value);
                continue;
            }
            if (permission.isHasPermission()) {
                holder.setGone(entity.getNameViewId(), false);
                holder.setGone(entity.getValueViewId(), false);
                holder.setText(entity.getNameViewId(), permission.getFieldName());
                holder.setText(entity.getValueViewId(), value);
            } else {
                // Hidden fields also have their text cleared, so a recycled holder never shows the
                // previous entry's figure.
                holder.setGone(entity.getNameViewId(), true);
                holder.setGone(entity.getValueViewId(), true);
                holder.setText(entity.getNameViewId(), "");
                holder.setText(entity.getValueViewId(), "");
            }
        }
    }
}
