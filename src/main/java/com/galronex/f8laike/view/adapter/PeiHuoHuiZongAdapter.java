/*
 * Renders a ranked summary list of shipment figures, with each row showing a rank badge, a title
 * and up to thirteen metric pairs. The constructor indexes the supplied field permissions by
 * upper-cased field code. convert looks each metric up in that index to decide whether its label
 * and value are shown or hidden. The first row in the data has no title bar or badge, so ranking
 * starts at the second row.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PeiHuoHuiZongEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PeiHuoHuiZongAdapter extends BaseQuickAdapter<PeiHuoHuiZongEntity.EntitiesDTO, BaseViewHolder> {
    /**
     * Keyed by upper-cased field code. When two permissions share a code, the one later in the
     * list wins.
     */
    private final HashMap<String, PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionMap;

    public PeiHuoHuiZongAdapter(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermission) {
        super(R.layout.item_peihuo_huizong);
        // Registers the title bar for child-click callbacks, so a listener set on the adapter
        // receives taps on it.
        addChildClickViewIds(R.id.ll_title_bar);
        fieldPermissionMap = new HashMap<>();
        // The list and every field code must be non-null, since the loop iterates the list and
        // upper-cases each code.
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO itemEntity : fieldPermission) {
            fieldPermissionMap.put(itemEntity.getFieldCode().toUpperCase(), itemEntity);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PeiHuoHuiZongEntity.EntitiesDTO item) {
        int itemPosition = getItemPosition(item);

        LinearLayout ll_title_bar = holder.getView(R.id.ll_title_bar);
        ImageView img_jiangzhang = holder.getView(R.id.img_jiangzhang);
        TextView tv_line = holder.getView(R.id.tv_line);

        // Reset to visible first because a recycled holder may have been the position-0 row, which
        // hides the bar.
        ll_title_bar.setVisibility(View.VISIBLE);
        if (itemPosition == 0) {
            ll_title_bar.setVisibility(View.GONE);
            img_jiangzhang.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        } else if (itemPosition == 1) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (itemPosition == 2) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (itemPosition == 3) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            img_jiangzhang.setVisibility(View.GONE);
            // Position 4 shows "NO.4". Numbering uses the raw position because position 0 carries
            // no rank, so the medals cover ranks 1 to 3.
            tv_line.setText("NO." + itemPosition);
        }
        //标题
        String momentTypeName = item.getPxdm();
        // A "sum" code shows only the name, and any other code is appended. For example, name A
        // and code 01 give "A(01)", and a null code gives "A(null)".
        holder.setText(R.id.tv_title, Objects.equals(momentTypeName, "sum") ? item.getPxmc() : item.getPxmc() + "(" + momentTypeName + ")");
        // Each entry pairs a field code used for the permission lookup with a label, a
        // preformatted value and the ids of its label and value views.
        List<NewDisPlayNameEntity> list = new ArrayList<NewDisPlayNameEntity>() {{
            add(new NewDisPlayNameEntity("ks", "总款数", NumberUtils.fromat2(item.getKs()), R.id.tv_ks_name, R.id.tv_ks));
            add(new NewDisPlayNameEntity("phsl", "发货数", NumberUtils.fromat2(item.getPhsl()), R.id.tv_phsl_name, R.id.tv_phsl));
            add(new NewDisPlayNameEntity("phje", "发货额", "¥" + NumberUtils.fromat2(item.getPhje()), R.id.tv_phje_name, R.id.tv_phje));
            add(new NewDisPlayNameEntity("ptsl", "退货数", NumberUtils.fromat2(item.getPtsl()), R.id.tv_ptsl_name, R.id.tv_ptsl));
            add(new NewDisPlayNameEntity("ptje", "退货额", "¥" + NumberUtils.fromat2(item.getPtje()), R.id.tv_ptje_name, R.id.tv_ptje));
            add(new NewDisPlayNameEntity("xssl", "净销数", NumberUtils.fromat2(item.getXssl()), R.id.tv_xssl_name, R.id.tv_xssl));
            add(new NewDisPlayNameEntity("xsje", "净销额", "¥" + NumberUtils.fromat2(item.getXsje()), R.id.tv_xsje_name, R.id.tv_xsje));
            add(new NewDisPlayNameEntity("bzjjje", "标准进价额", "¥" + NumberUtils.fromat2(item.getBzjjje()), R.id.tv_bzjjje_name, R.id.tv_bzjjje));
            add(new NewDisPlayNameEntity("lrje", "毛利金额", "¥" + NumberUtils.fromat2(item.getLrje()), R.id.tv_lrje_name, R.id.tv_lrje));
            // The rate is scaled to a percentage before formatting, so 0.256 is passed on as 25.6
            // and then gets a percent sign.
            add(new NewDisPlayNameEntity("lrl", "毛利率", NumberUtils.fromat2(item.getLrl() * 100) + "%", R.id.tv_lrl_name, R.id.tv_lrl));
            add(new NewDisPlayNameEntity("phkhs", "发货客户数", NumberUtils.fromat2(item.getPhkhs()), R.id.tv_phkhs_name, R.id.tv_phkhs));
            add(new NewDisPlayNameEntity("ptkhs", "退货客户数", NumberUtils.fromat2(item.getPtkhs()), R.id.tv_ptkhs_name, R.id.tv_ptkhs));
            add(new NewDisPlayNameEntity("sumkhs", "总客户数", NumberUtils.fromat2(item.getSumkhs()), R.id.tv_sumkhs_name, R.id.tv_sumkhs));
        }};
        for (NewDisPlayNameEntity disPlayName : list) {
            // Upper-casing here matches the keys built in the constructor, so the lookup ignores
            // differences in case.
            PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermission = fieldPermissionMap.get(disPlayName.getFieldCode().toUpperCase());
            String value = disPlayName.getValue();
            // Placeholder rows keep the layout but show a dash in place of every value.
            if (item.isPlaceholderData()) {//占位符数据
                value = "-";
            }
            if (fieldPermission == null) {//字段没有在权限接口里匹配到，说明该字段无需权限控制
                holder.setGone(disPlayName.getNameViewId(), false);
                holder.setGone(disPlayName.getValueViewId(), false);
                holder.setText(disPlayName.getNameViewId(), disPlayName.getKeyName());
                holder.setText(disPlayName.getValueViewId(), value);
            } else {
                if (fieldPermission.isHasPermission()) {//字段有权限，显示数据
                    holder.setGone(disPlayName.getNameViewId(), false);
                    holder.setGone(disPlayName.getValueViewId(), false);
                    holder.setText(disPlayName.getNameViewId(), disPlayName.getKeyName());
                    holder.setText(disPlayName.getValueViewId(), value);
                } else {//隐藏字段以及字段所对应的数值
                    // Texts are cleared as well as hidden. Every branch writes both visibility and
                    // text, so a recycled row never shows a field from a previous bind.
                    holder.setGone(disPlayName.getNameViewId(), true);
                    holder.setGone(disPlayName.getValueViewId(), true);
                    holder.setText(disPlayName.getNameViewId(), "");
                    holder.setText(disPlayName.getValueViewId(), "");
                }
            }
        }
    }
}
