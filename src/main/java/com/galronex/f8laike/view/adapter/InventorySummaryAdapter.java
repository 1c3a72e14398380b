/*
 * Binds inventory summary rows into item_inventory_summary, where the row at index 0 acts as a
 * totals row and the rows after it are ranked. For each row, convert sets the rank display and the
 * name with its code. It also fills a wrapping nested grid whose first two cells are total style
 * count and quantity, followed by the amount fields the field permissions allow. Rows flagged as
 * placeholder data show "-" in every cell.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.InventorySummaryEntity;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InventorySummaryAdapter extends BaseQuickAdapter<InventorySummaryEntity.EntitiesDTO, BaseViewHolder> {

    /**
     * Field permissions in display order; only permitted entries whose code is one of eight amount
     * codes become cells.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> displayNameEntityList;

    public InventorySummaryAdapter(List<InventorySummaryEntity.EntitiesDTO> data, List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> displayNameEntityList) {
        super(R.layout.item_inventory_summary, data);
        this.displayNameEntityList = displayNameEntityList;
        // Clicks on ll_detail go to the caller's item-child click listener; that view is gone on
        // the totals row, so only ranked rows can be clicked there.
        addChildClickViewIds(R.id.ll_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventorySummaryEntity.EntitiesDTO item) {
        ImageView tvjiangzhang = helper.getView(R.id.img_jiangzhang);
        TextView tv_line = helper.getView(R.id.tv_line);
        LinearLayout ll_detail = helper.getView(R.id.ll_detail);
        int position = getItemPosition(item);
        // Reset to visible first, because a recycled holder may come from the totals row, where
        // this view was hidden.
        ll_detail.setVisibility(View.VISIBLE);
        // The summary row hides its detail area and its medal and line views.
        if (position == 0) {
            ll_detail.setVisibility(View.GONE);
            tvjiangzhang.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        } else if (position == 1) {
            // 显示奖杯布局
            tvjiangzhang.setVisibility(View.VISIBLE);
            // Ranking starts at index 1, so each medal sits one row later than in the goods list.
            tvjiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (position == 2) {
            tvjiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            tvjiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 3) {
            tvjiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            tvjiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            // 隐藏奖杯布局
            tv_line.setVisibility(View.VISIBLE);
            tvjiangzhang.setVisibility(View.GONE);
            // There is no +1 here because index 0 is the totals row; index 4 is the fourth ranked
            // row and shows NO.4.
            tv_line.setText("NO." + position);
        }

        // 添加pxdm和pxmc
        String pxdm = item.getPxdm();
        // The totals row is recognised by pxdm "sum" and shows only its name. Any other row shows
        // name(code), so a row with pxdm A01 reads name(A01).
        helper.setText(R.id.tv_name, Objects.equals(pxdm, "sum") ? item.getPxmc() : item.getPxmc() + "(" + pxdm + ")");


        RecyclerView rcv_display = helper.getView(R.id.rcv_detail);
        List<NewDisPlayNameEntity> displayNameEntities = new ArrayList<>();
        // 设置显示的内容
        if (displayNameEntityList != null && displayNameEntityList.size() > 0) {
            for (int i = 0; i < displayNameEntityList.size(); i++) {
                // 获取对象
                PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermissionDTO = displayNameEntityList.get(i);
                String keyName = fieldPermissionDTO.getFieldName();
                String fieldCode = fieldPermissionDTO.getFieldCode();
                boolean isHasPermission = fieldPermissionDTO.isHasPermission();
                NewDisPlayNameEntity disPlayNameEntity = new NewDisPlayNameEntity();
                disPlayNameEntity.setKeyName(keyName);
                if (fieldCode != null) {
                    // Only these eight amount codes produce cells, matched without regard to case;
                    // every other code is dropped even when it is permitted.
                    switch (fieldCode.toUpperCase()) {
                        case "SJ1JE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj1je()));
                            if (isHasPermission && !fieldCode.toUpperCase().equals("PP")) {
                                displayNameEntities.add(disPlayNameEntity);
                            }
                            break;
                        case "SJ2JE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj2je()));
                            if (isHasPermission && !fieldCode.toUpperCase().equals("PP")) {
                                displayNameEntities.add(disPlayNameEntity);
                            }
                            break;
                        case "SJ3JE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj3je()));
                            if (isHasPermission && !fieldCode.toUpperCase().equals("PP")) {
                                displayNameEntities.add(disPlayNameEntity);
                            }
                            break;
                        case "SJ4JE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj4je()));
                            if (isHasPermission && !fieldCode.toUpperCase().equals("PP")) {
                                displayNameEntities.add(disPlayNameEntity);
                            }
                            break;
                        case "JJ1JE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getJj1je()));
                            if (isHasPermission && !fieldCode.toUpperCase().equals("PP")) {
                                displayNameEntities.add(disPlayNameEntity);
                            }
                            break;

                        case "JJ2JE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getJj2je()));
                            if (isHasPermission && !fieldCode.toUpperCase().equals("PP")) {
                                displayNameEntities.add(disPlayNameEntity);
                            }
                            break;


                        case "BZJJJE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getBzjjje()));
                            if (isHasPermission && !fieldCode.toUpperCase().equals("PP")) {
                                displayNameEntities.add(disPlayNameEntity);
                            }
                            break;

                        case "BZSJJE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getBzsjje()));
                            if (isHasPermission && !fieldCode.toUpperCase().equals("PP")) {
                                displayNameEntities.add(disPlayNameEntity);
                            }
                            break;
                    }
                    // Runs after the entry may already be in the list and overwrites that same
                    // object, so a placeholder row shows "-" instead of the amount.
                    if (item.isPlaceholderData()){
                        disPlayNameEntity.setValue("-");
                    }
                }
            }
            // Inserted at index 0 after the loop so the total count always leads. This block runs
            // only when displayNameEntityList has entries, so without them even count and quantity
            // are not shown.
            NewDisPlayNameEntity ksNameEntity = new NewDisPlayNameEntity();
            ksNameEntity.setValue(item.isPlaceholderData() ? "-" : NumberUtils.fromat2(item.getKs()));
            ksNameEntity.setKeyName("总款数");
            displayNameEntities.add(0, ksNameEntity);

            NewDisPlayNameEntity slNameEntity = new NewDisPlayNameEntity();
            slNameEntity.setValue(item.isPlaceholderData() ? "-" : NumberUtils.fromat2(item.getSl()));
            slNameEntity.setKeyName("数量");
            // Index 1 puts quantity right after the count, so the grid reads count, quantity, then
            // the permitted amounts in permission order.
            displayNameEntities.add(1, slNameEntity);
            // Cells flow left to right, wrap onto new lines when the width runs out, and pack
            // toward the start of each line.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            //设置主轴换行
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            //设置主轴排列方式
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

            rcv_display.setLayoutManager(flexboxLayoutManager);
            // A new nested adapter is made on each bind from the freshly built list.
            DisplayNameVerticalKuCunAdapter displayNameAdapter = new DisplayNameVerticalKuCunAdapter(displayNameEntities);
            rcv_display.setAdapter(displayNameAdapter);
        }

    }
}
