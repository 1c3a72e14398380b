/*
 * Renders ranked summary rows, decorating each one by its position and showing up to thirteen
 * label and value pairs of counts and amounts. The constructor indexes the field permissions by
 * upper-cased field code. convert builds a fixed list of descriptors, each pairing a field code, a
 * default label, a formatted value and two view ids. It then looks up each code in that index to
 * decide whether the pair is shown, which label it uses, or whether it is hidden and cleared.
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
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AllotHuiZongAdapter extends BaseQuickAdapter<PiFaHuiZongEntity.EntitiesDTO, BaseViewHolder> {

    /**
     * Keys are upper-cased both here and at lookup, so codes match regardless of case. When two
     * permissions share a code, the later one in the list replaces the earlier one.
     */
    private final HashMap<String, PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionMap;

    public AllotHuiZongAdapter(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> list) {
        super(R.layout.item_pifa_huizong);
        // The title bar is registered so that clicks on it reach the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.ll_title_bar);
        fieldPermissionMap = new HashMap<>();
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermissionDTO : list) {
            fieldPermissionMap.put(fieldPermissionDTO.getFieldCode().toUpperCase(), fieldPermissionDTO);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PiFaHuiZongEntity.EntitiesDTO item) {
        // Position is the item's index in the adapter's data list, not taken from the holder, and
        // drives the rank decoration below.
        int position = getItemPosition(item);

        //标题信息
        LinearLayout ll_title_bar = baseViewHolder.getView(R.id.ll_title_bar);
        ImageView img_jiangzhang = baseViewHolder.getView(R.id.img_jiangzhang);
        TextView tv_line = baseViewHolder.getView(R.id.tv_line);
        // Reset to visible first because a recycled holder may have had the bar hidden while it
        // was bound to the first row.
        ll_title_bar.setVisibility(View.VISIBLE);
        // The first row gets no title bar, medal or rank text.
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
            // From position 4 on, the medal is hidden and the rank is shown as text, so position 5
            // shows "NO.5".
            tv_line.setVisibility(View.VISIBLE);
            img_jiangzhang.setVisibility(View.GONE);
            tv_line.setText("NO." + position);
        }

        String pxdm = item.getPxdm();
        // Objects.equals handles a null pxdm. When pxdm is "sum" the title is pxmc alone;
        // otherwise the code is appended, as in "name(code)".
        baseViewHolder.setText(R.id.tv_title, Objects.equals(pxdm, "sum") ? item.getPxmc() : item.getPxmc() + "(" + pxdm + ")");

        // Built again on every bind from the current item, as an anonymous ArrayList subclass
        // filled in its instance initializer. The first argument of each entry is the key looked
        // up in the permission map.
        List<NewDisPlayNameEntity> list = new ArrayList<NewDisPlayNameEntity>() {
            {
                add(new NewDisPlayNameEntity("ks", "总款数", NumberUtils.fromat2(item.getKs()), R.id.tv_ks_name, R.id.tv_ks));
                add(new NewDisPlayNameEntity("pfsl", "发货数", NumberUtils.fromat2(item.getFhsl()), R.id.tv_pfsl_name, R.id.tv_pfsl));
                add(new NewDisPlayNameEntity("pfje", "发货额", "¥" + NumberUtils.fromat2(item.getFhje()), R.id.tv_pfje_name, R.id.tv_pfje));
                add(new NewDisPlayNameEntity("pftsl", "退货数", NumberUtils.fromat2(item.getThsl()), R.id.tv_pftsl_name, R.id.tv_pftsl));
                add(new NewDisPlayNameEntity("pftje", "退货额", "¥" + NumberUtils.fromat2(item.getThje()), R.id.tv_pftje_name, R.id.tv_pftje));
                add(new NewDisPlayNameEntity("xssl", "净销数", NumberUtils.fromat2(item.getJxsl()), R.id.tv_xssl_name, R.id.tv_xssl));
                add(new NewDisPlayNameEntity("xsje", "净销额", "¥" + NumberUtils.fromat2(item.getJxje()), R.id.tv_xsje_name, R.id.tv_xsje));
                add(new NewDisPlayNameEntity("jjje", "标准进价额", "¥" + NumberUtils.fromat2(item.getJjje()), R.id.tv_bzjjje_name, R.id.tv_bzjjje));
                add(new NewDisPlayNameEntity("mlje", "毛利额", "¥" + NumberUtils.fromat2(item.getMlje()), R.id.tv_lrje_name, R.id.tv_lrje));
                // mll is multiplied by 100 before formatting and given a percent sign, so a stored
                // 0.25 displays as 25 percent.
                add(new NewDisPlayNameEntity("mll", "毛利率", NumberUtils.fromat2(item.getMll() * 100) + "%", R.id.tv_lrl_name, R.id.tv_lrl));
                add(new NewDisPlayNameEntity("pfkhs", "发货客户数", NumberUtils.fromat2(item.getFhkhsl()), R.id.tv_pfkhs_name, R.id.tv_pfkhs));
                add(new NewDisPlayNameEntity("pftkhs", "退货客户数", NumberUtils.fromat2(item.getThkhsl()), R.id.tv_pftkhs_name, R.id.tv_pftkhs));
                add(new NewDisPlayNameEntity("sumkhs", "总客户数", NumberUtils.fromat2(item.getTotalkhsl()), R.id.tv_sumkhs_name, R.id.tv_sumkhs));
            }
        };
        for (NewDisPlayNameEntity nameEntity : list
        ) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO filePermission = fieldPermissionMap.get(nameEntity.getFieldCode().toUpperCase());
            String value = nameEntity.getValue();
            // Placeholder rows show "-" for every value while labels and permissions still apply
            // as usual.
            if (item.isPlaceholderData()) {
                value = "-";
            }
            // A field with no permission entry is shown with its default label.
            if (filePermission == null) {
                // 为空表示没有配置显示权限，这里默认显示
                baseViewHolder.setGone(nameEntity.getNameViewId(), false);
                baseViewHolder.setGone(nameEntity.getValueViewId(), false);
                baseViewHolder.setText(nameEntity.getNameViewId(), nameEntity.getKeyName());
                baseViewHolder.setText(nameEntity.getValueViewId(), value);
                continue;
            }
            // When permitted, the label comes from the permission's field name instead of the
            // default text.
            if (filePermission.isHasPermission()) {
                baseViewHolder.setGone(nameEntity.getNameViewId(), false);
                baseViewHolder.setGone(nameEntity.getValueViewId(), false);
                baseViewHolder.setText(nameEntity.getNameViewId(), filePermission.getFieldName());
                baseViewHolder.setText(nameEntity.getValueViewId(), value);
            } else {
                // Denied fields are hidden with GONE and their text is cleared, so a recycled
                // holder shows no stale values.
                baseViewHolder.setGone(nameEntity.getNameViewId(), true);
                baseViewHolder.setGone(nameEntity.getValueViewId(), true);
                baseViewHolder.setText(nameEntity.getNameViewId(), "");
                baseViewHolder.setText(nameEntity.getValueViewId(), "");
            }
        }
    }
}
