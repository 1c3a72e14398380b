/*
 * Binds each goods row of an inventory ranking list into item_inventory_goods. The constructor
 * stores the field permissions, the button permissions and two mode ints. For each row, convert
 * picks a medal or rank label from the row's position, then fills stock, name and picture. It also
 * builds a nested list of permitted price and amount fields, and shows or hides four detail
 * buttons by scanning the button permissions for codes chosen by isSy and kcType. setShowDetail
 * only stores a flag that convert reads, so rows already on screen change only after they are
 * bound again.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.GoodsListEntity;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class InventoryGoodsAdapter extends BaseQuickAdapter<GoodsListEntity.EntitiesDTO, BaseViewHolder> {

    /**
     * Field permissions in display order; each entry with a non-null code and granted permission
     * becomes one label and value pair in the row's nested list.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> displayNameEntityList;

    /**
     * Menu permissions scanned on every bind to set the detail buttons' visibility; convert reads
     * it with no null check, so it must not be null.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> buttonPermissionsDTOList;

    /**
     * isSy picks the code set: 1 and 2 each have their own codes, and any other value falls back
     * to kcType, where 1 selects one set and every other value a second set.
     */
    private int kcType, isSy;


    /**
     * Applied to the ll_daogou_detail view of every row; it stays false until setShowDetail is
     * called.
     */
    private boolean isShowDetail = false;

    public InventoryGoodsAdapter(List<GoodsListEntity.EntitiesDTO> data, List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> displayNameEntityList, List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> buttonPermissionsDTOList, int kcType, int isSy) {
        super(R.layout.item_inventory_goods, data);
        this.displayNameEntityList = displayNameEntityList;
        this.buttonPermissionsDTOList = buttonPermissionsDTOList;
        this.kcType = kcType;
        this.isSy = isSy;
        // Clicks on the goods image and the four detail views go to the item-child click listener
        // that the caller sets on this adapter.
        addChildClickViewIds(R.id.img_goods, R.id.tv_peihuo_xiangqiang, R.id.ll_right_detail_btn, R.id.tv_caigou_xiangqing, R.id.tv_singlemvow_xiangqing, R.id.tv_kucun_xiangqing);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsListEntity.EntitiesDTO item) {
        ImageView tvjiangzhang = helper.getView(R.id.img_jiangzhang);
        TextView tv_line = helper.getView(R.id.tv_line);
        // getItemPosition looks the item up in the data list, so rows 0, 1 and 2 get the first,
        // second and third medal and row 3 shows NO.4.
        int position = getItemPosition(item);
        // Every branch sets both the medal and the line view, because a recycled holder still
        // carries the previous row's visibility.
        if (position == 0) {
            // 显示奖杯布局
            tvjiangzhang.setVisibility(View.VISIBLE);
            tvjiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (position == 1) {
            tvjiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            tvjiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 2) {
            tvjiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            tvjiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            // 隐藏奖杯布局
            tv_line.setVisibility(View.VISIBLE);
            tvjiangzhang.setVisibility(View.GONE);
            tv_line.setText("NO." + (position + 1));
        }


        // 库存
        helper.setText(R.id.tv_kucun, NumberUtils.fromat2(item.getKcsl()));

        RecyclerView rcv_display = helper.getView(R.id.rcv_display);
        // Rebuilt on each bind, so a hide toggle made in the nested list lasts only until this row
        // is bound again, when every entry restarts from item.isHide().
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
                disPlayNameEntity.setHide(item.isHide());

                // An entry with a null code is dropped even when it is permitted.
                if (fieldCode != null) {
                    // Matching ignores case; a permitted code outside these sixteen cases is still
                    // added, but with no value set.
                    switch (fieldCode.toUpperCase()) {
                        case "SJ1":
                            // Each value is the yen sign followed by the matching getter's number
                            // as formatted by NumberUtils.fromat2.
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj1()));
                            break;
                        case "SJ2":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj2()));
                            break;
                        case "SJ3":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj3()));
                            break;
                        case "SJ4":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj4()));
                            break;
                        case "JJ1":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getJj1()));
                            break;
                        case "JJ2":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getJj2()));
                            break;
                        case "BZJJ":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getBzjj()));
                            break;
                        case "BZSJ":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getBzsj()));
                            break;

                        case "SJ1JE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj1je()));
                            break;
                        case "SJ2JE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj2je()));
                            break;
                        case "SJ3JE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj3je()));
                            break;
                        case "SJ4JE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj4je()));
                            break;
                        case "JJ1JE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getJj1je()));
                            break;
                        case "JJ2JE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getJj2je()));
                            break;
                        case "BZJJJE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getBzjjje()));
                            break;
                        case "BZSJJE":
                            disPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getBzsjje()));
                            break;
                    }
                    // The value is filled in before the permission check, but only permitted
                    // entries reach the list, so the cells keep the order of
                    // displayNameEntityList.
                    if (isHasPermission) {
                        displayNameEntities.add(disPlayNameEntity);
                    }
                }
            }

            // A new layout manager and nested adapter are created on every bind of the row.
            rcv_display.setLayoutManager(new LinearLayoutManager(getContext()));
            DisplayNameHorarentorAdapter displayNameHorarentorAdapter = new DisplayNameHorarentorAdapter(displayNameEntities);
            displayNameHorarentorAdapter.setShowMask(true);
            displayNameHorarentorAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    List<NewDisPlayNameEntity> list = adapter.getData();
                    // The bounds check skips a click position past the end of the list; the nested
                    // adapter is refreshed whether or not an entry changed.
                    if (list.size() > position) {
                        LogUtils.i("更新状态=====");
                        NewDisPlayNameEntity newDisPlayNameEntity = list.get(position);
                        // Only the nested entry's flag flips; the goods item itself keeps its hide
                        // value.
                        newDisPlayNameEntity.setHide(!newDisPlayNameEntity.isHide());
                    }
                    adapter.notifyDataSetChanged();
                }
            });

            rcv_display.setAdapter(displayNameHorarentorAdapter);
        }


        // 商品名称
        helper.setText(R.id.tv_name, CommonUtils.getString(item.getSpmc()) + "(" + item.getSpdm() + ")");

        // Shown as spnf/spjj, with both parts passed through CommonUtils.getString.
        helper.setText(R.id.tv_right, CommonUtils.getString(item.getSpnf()) + "/" + CommonUtils.getString(item.getSpjj()));

        ImageView imgGoods = helper.getView(R.id.img_goods);
        // Loads picurl into the goods image, passing ic_placeholder as the placeholder resource.
        GlideUtils.with(getContext(), item.getPicurl(), R.mipmap.ic_placeholder, imgGoods);

        // 是不是显示底部的销售详情
        helper.setVisible(R.id.ll_daogou_detail, isShowDetail);

        // Entries are scanned in list order and each matching code sets its button's visibility.
        // If two codes map to the same button, the later entry decides. For example, with isSy 1,
        // MSA37 granted followed by MSA114 denied leaves tv_kucun_xiangqing hidden. Every menuCode
        // must be non-null because equals is called on it.
        for (int i = 0; i < buttonPermissionsDTOList.size(); i++) {
            String menuCode = buttonPermissionsDTOList.get(i).getMenuCode();
            boolean isHasPermission = buttonPermissionsDTOList.get(i).isHasPermission();
            // With isSy 1, the stock, single-item and allocation buttons each accept three codes,
            // while only MSA39 controls the purchase button.
            if (isSy==1){
                if (menuCode.equals("MSA37") || menuCode.equals("MSA114")|| menuCode.equals("MSA1614")) {
                    if (isHasPermission) {
                        helper.setVisible(R.id.tv_kucun_xiangqing, true);
                    } else {
                        helper.setVisible(R.id.tv_kucun_xiangqing, false);
                    }
                } else if (menuCode.equals("MSA38") || menuCode.equals("MSA115")|| menuCode.equals("MSA1615")) {
                    if (isHasPermission) {
                        helper.setVisible(R.id.tv_singlemvow_xiangqing, true);
                    } else {
                        helper.setVisible(R.id.tv_singlemvow_xiangqing, false);
                    }
                } else if (menuCode.equals("MSA40") || menuCode.equals("MSA111")|| menuCode.equals("MSA1617")) {
                    if (isHasPermission) {
                        helper.setVisible(R.id.tv_peihuo_xiangqiang, true);
                    } else {
                        helper.setVisible(R.id.tv_peihuo_xiangqiang, false);
                    }
                }else if (menuCode.equals("MSA39")) {
                    if (isHasPermission) {
                        helper.setVisible(R.id.tv_caigou_xiangqing, true);
                    } else {
                        helper.setVisible(R.id.tv_caigou_xiangqing, false);
                    }
                }
            }else if (isSy==2){
                if (menuCode.equals("MSA1620")) {
                    if (isHasPermission) {
                        helper.setVisible(R.id.tv_kucun_xiangqing, true);
                    } else {
                        helper.setVisible(R.id.tv_kucun_xiangqing, false);
                    }
                } else if (menuCode.equals("MSA1621")) {
                    if (isHasPermission) {
                        helper.setVisible(R.id.tv_singlemvow_xiangqing, true);
                    } else {
                        helper.setVisible(R.id.tv_singlemvow_xiangqing, false);
                    }
                } else if (menuCode.equals("MSA1622")) {
                    if (isHasPermission) {
                        helper.setVisible(R.id.tv_peihuo_xiangqiang, true);
                    } else {
                        helper.setVisible(R.id.tv_peihuo_xiangqiang, false);
                    }
                }else if (menuCode.equals("MSA39")) {
                    if (isHasPermission) {
                        helper.setVisible(R.id.tv_caigou_xiangqing, true);
                    } else {
                        helper.setVisible(R.id.tv_caigou_xiangqing, false);
                    }
                }
            }else {
                // With neither isSy mode, kcType 1 uses its own codes with MSA993 for purchase,
                // and any other kcType uses MSA37 to MSA40.
                if (kcType == 1) {
                    if (menuCode.equals("MSA991") || menuCode.equals("MSA1614")) {
                        if (isHasPermission) {
                            helper.setVisible(R.id.tv_kucun_xiangqing, true);
                        } else {
                            helper.setVisible(R.id.tv_kucun_xiangqing, false);
                        }
                    } else if (menuCode.equals("MSA992") || menuCode.equals("MSA1615")) {
                        if (isHasPermission) {
                            helper.setVisible(R.id.tv_singlemvow_xiangqing, true);
                        } else {
                            helper.setVisible(R.id.tv_singlemvow_xiangqing, false);
                        }
                    } else if (menuCode.equals("MSA994") || menuCode.equals("MSA1617")) {
                        if (isHasPermission) {
                            helper.setVisible(R.id.tv_peihuo_xiangqiang, true);
                        } else {
                            helper.setVisible(R.id.tv_peihuo_xiangqiang, false);
                        }
                    } else if (menuCode.equals("MSA993")) {
                        if (isHasPermission) {
                            helper.setVisible(R.id.tv_caigou_xiangqing, true);
                        } else {
                            helper.setVisible(R.id.tv_caigou_xiangqing, false);
                        }
                    }
                } else {
                    if (menuCode.equals("MSA37")) {
                        if (isHasPermission) {
                            helper.setVisible(R.id.tv_kucun_xiangqing, true);
                        } else {
                            helper.setVisible(R.id.tv_kucun_xiangqing, false);
                        }
                    } else if (menuCode.equals("MSA38")) {
                        if (isHasPermission) {
                            helper.setVisible(R.id.tv_singlemvow_xiangqing, true);
                        } else {
                            helper.setVisible(R.id.tv_singlemvow_xiangqing, false);
                        }
                    } else if (menuCode.equals("MSA39")) {
                        if (isHasPermission) {
                            helper.setVisible(R.id.tv_caigou_xiangqing, true);
                        } else {
                            helper.setVisible(R.id.tv_caigou_xiangqing, false);
                        }
                    } else if (menuCode.equals("MSA40")) {
                        if (isHasPermission) {
                            helper.setVisible(R.id.tv_peihuo_xiangqiang, true);
                        } else {
                            helper.setVisible(R.id.tv_peihuo_xiangqiang, false);
                        }
                    }
                }
            }
        }
    }


    /**
     * Takes effect only for rows bound afterwards, so the caller has to refresh the adapter to
     * update rows already shown.
     */
    public void setShowDetail(boolean showDetail) {
        isShowDetail = showDetail;
    }
}
