/*
 * Binds each GoodsInfoEntity.EntitiesDTO to an item_goods_above row, building two nested lists per
 * row: a vertical list of permitted price entries and a five-column image grid. Some fields are
 * masked with "*" by flags read once from SPUtils in the constructor. The field permission list
 * decides which price entries appear and whether tv_pp shows. The button permission loop runs last
 * in convert, so it has the final say over the picture buttons and the delete icon. Image taps
 * either call GoodsAboveActivity.deleteImg, which requires the adapter's context to be that
 * activity, or open a preview through previewImg.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.utils.log.XDLogUtils;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.activity.GoodsAboveActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoodsAboveAdapter extends BaseQuickAdapter<GoodsInfoEntity.EntitiesDTO, BaseViewHolder> {
    /**
     * Read once when the adapter is built, so a preference stored later only takes effect in a
     * newly created adapter.
     */
    private final boolean isShowZjf;
    private final boolean isShowRq;
    /**
     * Each entry with a non-null field code either adds one line to the row's price list or, for
     * PPMC, only toggles tv_pp.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> displayNameEntityList;
    /**
     * convert calls size() on this list without a null check, so the caller must pass a non-null
     * list; an empty list leaves the buttons and delete icon as the image branch set them.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermission;

    public GoodsAboveAdapter(List<GoodsInfoEntity.EntitiesDTO> entitiesDTOList,
                             List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> displayNameEntityList,
                             List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermission) {
        super(R.layout.item_goods_above, entitiesDTOList);
        this.displayNameEntityList = displayNameEntityList;
        this.buttonPermission = buttonPermission;
        // Registering these ids makes BaseQuickAdapter forward taps on them to whatever
        // OnItemChildClickListener the screen sets on this adapter.
        addChildClickViewIds(R.id.tv_tack_picture, R.id.tv_select_picture, R.id.img_delete);
        // Defaults to false when the key was never stored, so the date fields show "*" until the
        // flag is saved as true.
        isShowRq = SPUtils.getInstance().getBoolean("IS_SHOW_RQ", false);
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsInfoEntity.EntitiesDTO dto) {
        baseViewHolder.setText(R.id.tv_pp, CommonUtils.getString(dto.getPpmc())); //给商品品名赋值
        baseViewHolder.setText(R.id.tv_lb, CommonUtils.getString(dto.getDlmc())); //商品类别
        //赋值助记符
        baseViewHolder.setText(R.id.tv_zjf, isShowZjf ? CommonUtils.getString(dto.getZjf()) : "*"); //助记符
        baseViewHolder.setText(R.id.tv_nfjj, CommonUtils.getString(dto.getByzd8()) + "/" + CommonUtils.getString(dto.getJjmc())); //年份/季节
        baseViewHolder.setText(R.id.tv_ssrq, isShowRq ? CommonUtils.getString(dto.getSsrq()) : "*"); //上市日期有权限就正常显示没有权限就显示*
        baseViewHolder.setText(R.id.tv_ssts, isShowRq ? NumberUtils.fromat2(dto.getSsdays()) : "*");//上市天数有权限就正常显示没有权限就显示*
        // tv_cfwz is never filled from the item; it always shows "-".
        baseViewHolder.setText(R.id.tv_cfwz, "-");
        RecyclerView rcv_display = baseViewHolder.getView(R.id.rcv_display);
        // Rebuilt on every bind, so entries from an item previously bound to this recycled row
        // cannot carry over.
        List<NewDisPlayNameEntity> nameEntityList = new ArrayList<>();
        if (displayNameEntityList != null && displayNameEntityList.size() > 0) {
            for (int i = 0; i < displayNameEntityList.size(); i++) {
                PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermissionDTO = displayNameEntityList.get(i);
                String fieldName = fieldPermissionDTO.getFieldName();
                String fieldCode = fieldPermissionDTO.getFieldCode();
                boolean hasPermission = fieldPermissionDTO.isHasPermission();
                NewDisPlayNameEntity newDisPlayNameEntity = new NewDisPlayNameEntity();
                newDisPlayNameEntity.setKeyName(fieldName);
                // An entry with a null code is ignored completely: it adds no line and does not
                // touch tv_pp.
                if (fieldCode != null) {
                    //判断该条价格是否具有显示权限
                    switch (fieldCode.toUpperCase()) {
                        // Codes are matched upper-cased, so "sj1" and "SJ1" both hit this case. A
                        // code not listed here leaves the value unset, but it is still added below
                        // if permitted, giving a line with a name and no value.
                        case "SJ1":
                            newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(dto.getSj1()));
                            break;
                        case "SJ2":
                            newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(dto.getSj2()));
                            break;
                        case "SJ3":
                            newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(dto.getSj3()));
                            break;
                        // PPMC only shows or hides tv_pp; the check below keeps it out of the
                        // price list whether or not it is permitted.
                        case "PPMC": //如果没有本字段的权限需要隐藏显示品牌名称
                            if (hasPermission) {
                                baseViewHolder.setGone(R.id.tv_pp, false);
                            } else {
                                baseViewHolder.setGone(R.id.tv_pp, true);
                            }
                            break;
                        case "BZSJ":
                            newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(dto.getBzsj()));
                            break;
                    }
                    // Only permitted entries reach the list. For example, permitted SJ1 and SJ2
                    // plus an unpermitted BZSJ give two lines.
                    if (hasPermission && !fieldCode.toUpperCase().equals("PPMC")) {
                        nameEntityList.add(newDisPlayNameEntity);
                    }
                }
            }
            if (nameEntityList.size() > 0) {
                // Sorts by key name with String.compareTo, so the order is by character code and
                // not by position in the permission list. For example, names "B" and "A" are shown
                // as "A", then "B".
                Collections.sort(nameEntityList, new Comparator<NewDisPlayNameEntity>() {
                    @Override
                    public int compare(NewDisPlayNameEntity o1, NewDisPlayNameEntity o2) {
                        return o1.getKeyName().compareTo(o2.getKeyName());
                    }
                });
            }
            // A new layout manager and DisplayNameHorarentorAdapter are attached on every bind,
            // replacing whatever this recycled row held.
            rcv_display.setLayoutManager(new LinearLayoutManager(getContext()));
            rcv_display.setAdapter(new DisplayNameHorarentorAdapter(nameEntityList));
        }
        baseViewHolder.setText(R.id.tv_name, CommonUtils.getString(dto.getSpmc()) + "(" + dto.getSpdm() + ")"); //商品名称代码
        //是否删除过的商品
        if (dto.isDeleteStatus()) {
            // The icon depends on the item's delete status: red when set, blue otherwise.
            baseViewHolder.setImageResource(R.id.img_delete, R.mipmap.ic_2_red_de);
        } else {
            baseViewHolder.setImageResource(R.id.img_delete, R.mipmap.ic_2_blue_del);
        }
        RecyclerView rcv_imgs = baseViewHolder.getView(R.id.rcv_imgs);
        // With at least one image, the delete icon and grid are shown. With no images both are
        // hidden, though the QX05 case below can still show the delete icon again.
        if (dto.getImages() != null && dto.getImages().size() > 0) {
            //展示删除按钮
            baseViewHolder.setGone(R.id.img_delete, false);
            rcv_imgs.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
            //复用的列表只添加一次间距
            if (rcv_imgs.getItemDecorationCount() == 0) {
                rcv_imgs.addItemDecoration(new com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration(5, CommonUtils.dip2px(getContext(), 1), false));
            }
            rcv_imgs.setLayoutManager(gridLayoutManager);
            GoodsImageAdapter goodsImageAdapter = new GoodsImageAdapter(dto.getImages());
            // The listener captures this bind's dto, and position is an index into
            // dto.getImages().
            goodsImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // For an image with its delete status set, the row index (from
                    // getItemPosition(dto)), the image index and the image go to the activity; any
                    // other image opens the preview at the tapped index.
                    if (dto.getImages() != null && dto.getImages().size() > 0) {
                        //已经删除的
                        if (dto.getImages().get(position).isDeleteStatue()) {
                            ((GoodsAboveActivity) getContext()).deleteImg(getItemPosition(dto), position, dto.getImages().get(position));
                        } else { //点击预览
                            previewImg(dto.getImages(), position);
                        }
                    }
                }
            });
            rcv_imgs.setAdapter(goodsImageAdapter);
        } else {
            //隐藏删除按钮
            baseViewHolder.setGone(R.id.img_delete, true);
            rcv_imgs.setVisibility(View.GONE);
        }
        //添加权限控制拍照权限
        for (int i = 0; i < buttonPermission.size(); i++) {
            // Button codes are matched upper-cased. QX04 controls both picture buttons and QX05
            // controls the delete icon. Because this runs after the image branch, a permitted QX05
            // shows the delete icon even on a row with no images.
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO = buttonPermission.get(i);
            switch (buttonPermission.get(i).getButtonCode().toUpperCase()) {
                case "QX04": //拍照权限 如果没有权限隐藏上报图片按钮
                    if (buttonPermissionsDTO.isHasPermission()) {
                        baseViewHolder.setGone(R.id.tv_select_picture, false);
                        baseViewHolder.setGone(R.id.tv_tack_picture, false);
                    } else {
                        baseViewHolder.setGone(R.id.tv_select_picture, true);
                        baseViewHolder.setGone(R.id.tv_tack_picture, true);
                    }
                    break;
                case "QX05": //删除图片权限
                    if (buttonPermissionsDTO.isHasPermission()) {
                        baseViewHolder.setGone(R.id.img_delete, false);
                    } else {
                        baseViewHolder.setGone(R.id.img_delete, true);
                    }
                    break;
            }
        }
    }

    /**
     * Collects imgSrc from every image in list order, so position still points at the tapped image
     * in the preview list.
     */
    public void previewImg(List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> urlList, int position) {
        ArrayList<String> imgList = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            imgList.add(urlList.get(i).getImgSrc());
        }
        XDLogUtils.d("position" + position);

        CommonUtils.startPreviewImage(getContext(), imgList, position);

    }
}
