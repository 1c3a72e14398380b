/*
 * Binds each goods entry to one row of item_goods_center_list: its name with code, an image loaded
 * through GlideUtils with a placeholder, and eight labelled value fields. The constructor reads
 * the IS_SHOW_RQ preference once and builds a field-code lookup from the permission list. convert
 * uses both on every row, to show or star out the listing date and to hide fields the user has no
 * permission for. The standard purchase price is shown plainly or masked according to each item's
 * isHide flag, and the row's toggle icon shows the same flag.
 */
package com.galronex.f8laike.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.GoodsCenterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.HashMap;
import java.util.List;

public class GoodsCenterAdapter extends BaseQuickAdapter<GoodsCenterEntity.EntitiesBean, BaseViewHolder> {

    /**
     * Read once in the constructor, so a later change to the IS_SHOW_RQ preference is not seen by
     * an adapter that already exists.
     */
    private final boolean isShowRq;
    /**
     * Keyed by the upper-cased field code, so convert looks entries up by upper-case keys such as
     * "BZJJ". A second entry with the same code replaces the first.
     */
    private final HashMap<String, PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionMap = new HashMap<>();

    @SuppressLint("SetTextI18n")
    public GoodsCenterAdapter(List<GoodsCenterEntity.EntitiesBean> data, List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermission) {
        super(R.layout.item_goods_center_list, data);
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO permissionDTO : fieldPermission) {
            // Upper-casing lets a code sent as "bzjj" match the "BZJJ" lookup. A null field code,
            // or a null permission list, throws here.
            fieldPermissionMap.put(permissionDTO.getFieldCode().toUpperCase(), permissionDTO);
        }
        // Registering the hide/show icon as a child click view sends taps on it to the adapter's
        // child-click listener instead of the whole-row click.
        addChildClickViewIds(R.id.iv_value3_hide);
        isShowRq = SPUtils.getInstance().getBoolean("IS_SHOW_RQ", false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GoodsCenterEntity.EntitiesBean item) {
        helper.setText(R.id.tv_goods_name, item.getSpmc() + "(" + item.getSpdm() + ")");
        helper.setText(R.id.tv_goods_time, CommonUtils.getString(item.getByzd8()) + "/" + CommonUtils.getString(item.getJjmc()));
        ImageView img_logo = helper.getView(R.id.iv_logo);
        GlideUtils.with(getContext(), item.getPicsmallurl(), R.mipmap.ic_placeholder, img_logo);

        helper.setText(R.id.tv_value1, "数量：" + NumberUtils.fromat2(item.getSl()));
        // The price text is built in full first so that maskString can swap every character for a
        // star. For example, "￥12.50" (6 characters) becomes "******".
        String value3 = "￥" + NumberUtils.fromat2(item.getBzjj());
        // When isHide is true the plain price is shown, and when it is false the masked text is
        // shown. The icon set further down follows the same flag.
        helper.setText(R.id.tv_value3, "标准进价：" + (item.isHide() ? value3 : maskString(value3)));
        helper.setText(R.id.tv_value5, "总库存：" + NumberUtils.fromat2(item.getKcsl()));
        // With the preference off, a single "*" replaces the date whatever its length.
        helper.setText(R.id.tv_value7, "上市时间：" + (isShowRq ? CommonUtils.getString(item.getSsrq()) : "*"));

        helper.setText(R.id.tv_value2, "金额：￥" + NumberUtils.fromat2(item.getJe()));
        helper.setText(R.id.tv_value4, "售价：￥" + NumberUtils.fromat2(item.getBzsj()));
        helper.setText(R.id.tv_value6, "品牌：" + CommonUtils.getString(item.getPpmc()));
        helper.setText(R.id.tv_value8, "大类：" + CommonUtils.getString(item.getDlmc()));
        helper.setText(R.id.tv_value8, "售价1：￥" + NumberUtils.fromat2(item.getSj1()));
        helper.setImageResource(R.id.iv_value3_hide, item.isHide() ? R.mipmap.img_detail_display : R.mipmap.img_detail_hide);

        // A field with no entry in the map stays visible. Only an entry whose isHasPermission is
        // false hides its views.
        PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO bzjj = fieldPermissionMap.get("BZJJ");
        if (bzjj != null && !bzjj.isHasPermission()) {
            // Without BZJJ permission, the purchase price, the amount field tv_value2 and the
            // ll_value3 container are all hidden together. The map is fixed for the adapter's
            // lifetime, so every row gets the same result.
            helper.getView(R.id.tv_value3).setVisibility(View.GONE);
            helper.getView(R.id.tv_value2).setVisibility(View.GONE);
            helper.getView(R.id.ll_value3).setVisibility(View.GONE);
        }

        PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO ppmc = fieldPermissionMap.get("PPMC");
        if (ppmc != null && !ppmc.isHasPermission()) {
            helper.getView(R.id.tv_value6).setVisibility(View.GONE);
        }
        PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO bzsj = fieldPermissionMap.get("BZSJ");
        if (bzsj != null && !bzsj.isHasPermission()) {
            helper.getView(R.id.tv_value4).setVisibility(View.GONE);
        }
        PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO sj1 = fieldPermissionMap.get("SJ1");
        if (sj1 != null && !sj1.isHasPermission()) {
            helper.getView(R.id.tv_value8).setVisibility(View.GONE);
        }

    }

    /**
     * Returns one '*' for each character of input, so the length of the value stays visible but
     * not its digits. A null or empty input returns "".
     */
    public String maskString(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }

        StringBuilder maskedString = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            maskedString.append('*');  // 使用 '*' 替换所有字符
        }

        return maskedString.toString();
    }
}
