/*
 * Binds a two-type list for a price-adjustment form: type 0 rows show a goods item with five named
 * prices, a discount and an after-discount price, and type 1 rows show a customer or channel
 * target. The constructor registers one layout and its clickable child views per type, and reads
 * the mnemonic flag and a JSON price-permission object from SPUtils once, so later preference
 * changes do not reach an adapter that already exists. convert picks its branch by the bean's
 * type. It decides which edit icons and price columns appear from the bean's per-price switch
 * list, the stored permissions and the name filter given to setIsShow. That filter is applied only
 * when rows are next bound, because setting it does not notify the adapter.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.form.FormInfoEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class AddPriceFormAdapter extends BaseMultiItemQuickAdapter<FormInfoEntity.FormInfo.FormBean, BaseViewHolder> {
    /**
     * Text holding the price names to keep visible; while it is null or empty the name filter in
     * convert hides no price rows.
     */
    private String showStr;
    /**
     * Read once in the constructor from the IS_SHOW_ZJF preference, defaulting to false, and used
     * to show or hide the mnemonic line on every goods row.
     */
    private final boolean isShowZjf;
    /**
     * Parsed from the sp_price_permission preference string; when it is null, convert hides every
     * edit icon and the delete icon and skips the per-price visibility step, leaving those views
     * as the layout defines them.
     */
    private final PermissionEntity.EntityDTO.BillPricePermission billPricePermissionsDTO;

    public AddPriceFormAdapter(List<FormInfoEntity.FormInfo.FormBean> data) {
        super(data);
        // Type keys 0 and 1 must match the values returned by formBean.getType(); a bean with any
        // other type has no layout and no bind branch.
        addItemType(0, R.layout.item_add_price_form_good);
        // Child views must be registered here for the library's child-click listener to receive
        // their clicks; these cover the delete icon, the seven edit icons, the six price rows and
        // the after-discount row of goods rows.
        addChildClickViewIds(R.id.img_delete,R.id.img_edit1,R.id.img_edit2,R.id.img_edit3,R.id.img_edit4,R.id.img_edit5,R.id.img_edit6,R.id.img_edit7,R.id.ll_layout1,R.id.ll_layout2,R.id.ll_layout3,R.id.ll_layout4,R.id.ll_layout5,R.id.ll_layout6,R.id.ll_price_zhj);
        addItemType(1, R.layout.item_add_price_form_object);
        addChildClickViewIds(R.id.img_delete_ob);
        // SPUtils.getInstance() is the default preference store, so these keys must be written
        // there by the code that saves the flag and the permissions.
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
        String jsonStr = SPUtils.getInstance().getString("sp_price_permission");
        PermissionEntity.EntityDTO.BillPricePermission billPricePermission = GsonUtils.fromJson(jsonStr, PermissionEntity.EntityDTO.BillPricePermission.class);
        this.billPricePermissionsDTO = billPricePermission;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FormInfoEntity.FormInfo.FormBean formBean) {
        // Only types 0 and 1 are handled; any other type falls through the switch and binds
        // nothing.
        int itemType = formBean.getType();
        switch (itemType) {
            case 0:
                // setGone hides the mnemonic line when the flag is false and shows it when true,
                // so recycled rows always get a fresh state.
                baseViewHolder.setGone(R.id.tv_zjf_info, !isShowZjf);
                FormInfoEntity.FormInfo.GoodsBean goodsBean = formBean.getgBean();
                baseViewHolder.setText(R.id.tv_zjf_info,"助记符：" + CommonUtils.getString(goodsBean.getZjf()));
                //设置商品的信息
                baseViewHolder.setText(R.id.tv_form_name, goodsBean.getSpmc() + "(" + goodsBean.getSpdm() + ")");

                // The click listener is replaced on every bind so that, on a recycled holder, it
                // captures this row's image URL and not the last one bound.
                ImageView iv_logo=baseViewHolder.getView(R.id.iv_logo);
                final String big_img = goodsBean.getBig_img();
                GlideUtils.with(getContext(), big_img, R.mipmap.ic_placeholder, iv_logo);
                iv_logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> data = new ArrayList<>();
                        data.add(big_img);
                        CommonUtils.startPreviewImage(getContext(), data, 0);
                    }
                });

                // Labels are set only when at least six names exist; with fewer, the name views
                // keep whatever text the layout or a previous binding left. Only names 0 to 4 are
                // used, and the last two labels are fixed text.
                if (formBean.getPriceName().size() >= 6) {
                    baseViewHolder.setText(R.id.tv_name1, formBean.getPriceName().get(0) + "：");
                    baseViewHolder.setText(R.id.tv_name2, formBean.getPriceName().get(1) + "：");
                    baseViewHolder.setText(R.id.tv_name3, formBean.getPriceName().get(2) + "：");
                    baseViewHolder.setText(R.id.tv_name4, formBean.getPriceName().get(3) + "：");
                    baseViewHolder.setText(R.id.tv_name5, formBean.getPriceName().get(4) + "：");
                    baseViewHolder.setText(R.id.tv_name6, "折扣：");
                    baseViewHolder.setText(R.id.tv_name7, "折后价：");
                }
                //价格
                baseViewHolder.setText(R.id.tv_value1, "￥" + NumberUtils.fromat2(goodsBean.getJe4()));
                baseViewHolder.setText(R.id.tv_value2,"￥" + NumberUtils.fromat2(goodsBean.getJe5()));
                baseViewHolder.setText(R.id.tv_value3,"￥" + NumberUtils.fromat2(goodsBean.getJe6()));
                baseViewHolder.setText(R.id.tv_value4,"￥" + NumberUtils.fromat2(goodsBean.getJe7()));
                baseViewHolder.setText(R.id.tv_value5,"￥" + NumberUtils.fromat2(goodsBean.getJe8()));
                // The discount value has no currency sign, unlike the five prices above it.
                baseViewHolder.setText(R.id.tv_value6, NumberUtils.fromat2(goodsBean.getZk()));
                // byzd11 is the value shown as the after-discount price in the seventh row.
                double zhj = goodsBean.getByzd11();
                // The after-discount row uses setVisible, so when checkZhj returns false the row
                // becomes INVISIBLE and keeps its space instead of collapsing.
                baseViewHolder.setVisible(R.id.ll_price_zhj, checkZhj(formBean.getPriceOnOrOff()));
                baseViewHolder.setText(R.id.tv_value7, NumberUtils.fromat2(zhj));

                final ImageView img_edit1 = baseViewHolder.getView(R.id.img_edit1);
                final ImageView img_edit2 = baseViewHolder.getView(R.id.img_edit2);
                final ImageView img_edit3 = baseViewHolder.getView(R.id.img_edit3);
                final ImageView img_edit4 = baseViewHolder.getView(R.id.img_edit4);
                final ImageView img_edit5 = baseViewHolder.getView(R.id.img_edit5);
                final ImageView img_edit6 = baseViewHolder.getView(R.id.img_edit6);
                final ImageView img_edit7 = baseViewHolder.getView(R.id.img_edit7);
                // When the row is not editable or no permission object was parsed, all seven edit
                // icons and the delete icon are made INVISIBLE, keeping their layout space.
                if (!formBean.isEdit() || billPricePermissionsDTO == null) {
                    img_edit1.setVisibility(View.INVISIBLE);
                    img_edit2.setVisibility(View.INVISIBLE);
                    img_edit3.setVisibility(View.INVISIBLE);
                    img_edit4.setVisibility(View.INVISIBLE);
                    img_edit5.setVisibility(View.INVISIBLE);
                    img_edit6.setVisibility(View.INVISIBLE);
                    img_edit7.setVisibility(View.INVISIBLE);
                    baseViewHolder.getView(R.id.img_delete).setVisibility(View.INVISIBLE);
                } else {
                    //根据开关和权限控制显示编辑
                    img_edit1.setVisibility(formBean.getPriceOnOrOff().get(0) == 1 && billPricePermissionsDTO.isBzsj() ? View.VISIBLE : View.INVISIBLE);
                    // Each edit icon needs both its entry in getPriceOnOrOff() equal to 1 and the
                    // matching permission flag. Indexes 0 to 5 are read here, so the switch list
                    // needs at least six entries or get throws IndexOutOfBoundsException.
                    img_edit2.setVisibility(formBean.getPriceOnOrOff().get(1) == 1 && billPricePermissionsDTO.isSj1() ? View.VISIBLE : View.INVISIBLE);
                    img_edit3.setVisibility(formBean.getPriceOnOrOff().get(2) == 1 && billPricePermissionsDTO.isSj2() ? View.VISIBLE : View.INVISIBLE);
                    img_edit4.setVisibility(formBean.getPriceOnOrOff().get(3) == 1 && billPricePermissionsDTO.isSj3() ? View.VISIBLE : View.INVISIBLE);
                    img_edit5.setVisibility(formBean.getPriceOnOrOff().get(4) == 1 && billPricePermissionsDTO.isSj4() ? View.VISIBLE : View.INVISIBLE);
                    // The sixth icon depends only on its switch, with no permission check, and the
                    // seventh is always shown for editable rows.
                    img_edit6.setVisibility(formBean.getPriceOnOrOff().get(5) == 1 ? View.VISIBLE : View.INVISIBLE);
                    img_edit7.setVisibility(View.VISIBLE);
                }

                // 判断是否显示各种价格
                if (billPricePermissionsDTO != null) {
                    // Each price name and value pair follows one permission flag. setVisible makes
                    // hidden pairs INVISIBLE, so they keep their space; the discount and
                    // after-discount rows are not governed here.
                    baseViewHolder.setVisible(R.id.tv_name1, billPricePermissionsDTO.isBzsj());
                    baseViewHolder.setVisible(R.id.tv_value1, billPricePermissionsDTO.isBzsj());
                    baseViewHolder.setVisible(R.id.tv_name2, billPricePermissionsDTO.isSj1());
                    baseViewHolder.setVisible(R.id.tv_value2, billPricePermissionsDTO.isSj1());
                    baseViewHolder.setVisible(R.id.tv_name3, billPricePermissionsDTO.isSj2());
                    baseViewHolder.setVisible(R.id.tv_value3, billPricePermissionsDTO.isSj2());
                    baseViewHolder.setVisible(R.id.tv_name4, billPricePermissionsDTO.isSj3());
                    baseViewHolder.setVisible(R.id.tv_value4, billPricePermissionsDTO.isSj3());
                    baseViewHolder.setVisible(R.id.tv_name5, billPricePermissionsDTO.isSj4());
                    baseViewHolder.setVisible(R.id.tv_value5, billPricePermissionsDTO.isSj4());
                }

                //价格的隐藏
                if (!TextUtils.isEmpty(showStr) && formBean.getPriceName().size() >= 5) {
                    // Rows are hidden with GONE when their price name is not a substring of
                    // showStr. For example, if showStr is "A,折扣" and the names begin with "A" and
                    // "B", layout1 and layout6 stay visible while layout2 is removed. Because the
                    // match is on substrings, a name contained inside another listed name also
                    // counts as listed.
                    baseViewHolder.setGone(R.id.ll_layout1, !showStr.contains(formBean.getPriceName().get(0)));
                    baseViewHolder.setGone(R.id.ll_layout2, !showStr.contains(formBean.getPriceName().get(1)));
                    baseViewHolder.setGone(R.id.ll_layout3, !showStr.contains(formBean.getPriceName().get(2)));
                    baseViewHolder.setGone(R.id.ll_layout4, !showStr.contains(formBean.getPriceName().get(3)));
                    baseViewHolder.setGone(R.id.ll_layout5, !showStr.contains(formBean.getPriceName().get(4)));
                    baseViewHolder.setGone(R.id.ll_layout6, !showStr.contains("折扣"));
                }
                break;
            case 1:
                //设置客户的信息
                baseViewHolder.setText(R.id.tv_form_code, formBean.getfBean().getFplx() == 1 ? "[" + formBean.getfBean().getKhdm() + "]" + formBean.getfBean().getKhmc() : "[" + formBean.getfBean().getQddm() + "]" + formBean.getfBean().getQdmc());
                if (formBean.isEdit())
                    if (formBean.getfBean().getKhdm() != null && formBean.getfBean().getKhdm().equals(UserManager.getSYUserShopCode())) {
                        baseViewHolder.getView(R.id.img_delete_ob).setVisibility(View.INVISIBLE);
                    } else {
                        baseViewHolder.getView(R.id.img_delete_ob).setVisibility(View.VISIBLE);
                    }
                else baseViewHolder.getView(R.id.img_delete_ob).setVisibility(View.INVISIBLE);
                break;
        }
    }

    // 六项开关中第六项开启且共开启两项时显示折后价
    private boolean checkZhj(List<Integer> openOrOff) {
        // Counts the entries equal to 1 across the whole list. Each element is unboxed, so a null
        // entry throws NullPointerException.
        int open2 = 0;
        for (Integer i : openOrOff) {
            if (i == 1) {
                open2++;
            }
        }
        // get(5) here is evaluated before the size check on the next line, so this method requires
        // at least six entries.
        LogUtils.i(openOrOff.size()+"==="+openOrOff.get(5)+"==="+open2);
        // For example, [1,0,0,0,0,1] has open2 = 2 and returns true; [1,1,0,0,0,1] has open2 = 3
        // and returns false; [0,0,0,0,0,1] has open2 = 1 and returns false.
        return openOrOff.size() == 6 && openOrOff.get(5) == 1 && open2 == 2;
    }

    /**
     * 设置显示的字符串
     */
    public void setIsShow(String showStr) {
        // Only stores the text; the caller must refresh the list for rows already on screen to
        // pick up the new filter.
        this.showStr = showStr;
    }
}
