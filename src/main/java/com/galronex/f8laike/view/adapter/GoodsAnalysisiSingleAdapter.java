/*
 * Binds ranked product analysis rows. The first three positions get a medal image and later ones a
 * "NO.n" label, followed by name, category, prices, sales and stock figures. Tapping the thumbnail
 * opens ImgPreviewActivity with all of the item's picture URLs. The application-wide field
 * permission list shapes a two-column price grid and shows or hides the profit, supplier and
 * product name views. Date fields and zjf are masked with "*" by flags read once from SPUtils.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class GoodsAnalysisiSingleAdapter extends BaseQuickAdapter<GoodsAnallysisSingleEntity.EntitiesBean, BaseViewHolder> {
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> displayNameEntityList;
    private final boolean isShowRq;
    private final boolean isShowZjf;

    public GoodsAnalysisiSingleAdapter(List<GoodsAnallysisSingleEntity.EntitiesBean> data) {
        super(R.layout.item_goods_analysis_single, data);
        // Holds the same list reference as BaseApplication.mInstance.displayList, so changes made
        // to that list later are seen on the next bind.
        this.displayNameEntityList = BaseApplication.mInstance.displayList;
        isShowRq = SPUtils.getInstance().getBoolean("IS_SHOW_RQ", false);
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GoodsAnallysisSingleEntity.EntitiesBean item) {
        // The rank comes from the item's position in the adapter data, so it follows the order the
        // data was supplied in.
        int itemPosition = getItemPosition(item);
        ImageView imgJiangzhang = helper.getView(R.id.img_jiangzhang);
        TextView tv_line = helper.getView(R.id.tv_line);
        //排名显示
        if (itemPosition == 0) {
            imgJiangzhang.setVisibility(View.VISIBLE);
            imgJiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);;
            tv_line.setVisibility(View.GONE);
        } else if (itemPosition == 1) {
            imgJiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            imgJiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (itemPosition == 2) {
            imgJiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            imgJiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            imgJiangzhang.setVisibility(View.GONE);
            tv_line.setText("NO."+(itemPosition+1));
        }

        //名称代码
        helper.setText(R.id.tv_title, CommonUtils.getString(item.getPxmc()) + "(" + item.getPxdm() + ")");

        //商品分类
        helper.setText(R.id.tv_class, "类别:" + CommonUtils.getString(item.getDlmc()));
        //助记符
        helper.setText(R.id.tv_zhu, "助记符:" + (isShowZjf ? CommonUtils.getString(item.getZjf()) : "*"));
        //平均售价

        helper.setText(R.id.tv_pjsj, "¥" + NumberUtils.fromat2(item.getAvgdj()));

        //供应商
        helper.setText(R.id.tv_gongyingshang, "供应商:" + CommonUtils.getString(item.getGhsmc()));

        //商品图片，点击预览
        ImageView imageView = helper.getView(R.id.img);
        // The row shows the small picture, while a tap passes the full picurls list.
        GlideUtils.with(getContext(), item.getPicsmallurl(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> picUrlList = new ArrayList<>();
                List<String> picurls = item.getPicurls();
                // A null list does nothing. An empty list still opens the preview with nothing in
                // it, and the preview always starts at index 0.
                if (picurls != null) {
                    picUrlList.addAll(picurls);
                    Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                    intent.putStringArrayListExtra("imgUrlList", picUrlList);
                    intent.putExtra("index", 0);
                    getContext().startActivity(intent);
                }
            }
        });
        helper.setText(R.id.tv_whole_fahuochengben, NumberUtils.fromat2(item.getXssl()));
        helper.setText(R.id.tv_whole_lirun, "¥" + NumberUtils.fromat2(item.getXsje()));
        helper.setText(R.id.tv_whole_tongbi2, "¥" + NumberUtils.fromat2(item.getBzje()));
        // avgzk is turned into text by string concatenation, not fromat2, so it appears in its
        // default string form.
        helper.setText(R.id.tv_whole_huanbi2, CommonUtils.getString(item.getAvgzk() + ""));
        helper.setText(R.id.tv_yewuyuan, "¥" + NumberUtils.fromat2(item.getLrje()));
        // lrl and xsql are multiplied by 100 before formatting: 0.3 is shown as the formatted 30
        // followed by "%".
        helper.setText(R.id.tv_create_file, NumberUtils.fromat2(item.getLrl() * 100) + "%");//利润率
        helper.setText(R.id.tv_sql, NumberUtils.fromat2((item.getXsql() * 100)) + "%");//销售频率
        helper.setText(R.id.tv_kcsl, NumberUtils.fromat2(item.getKcsl()));//库存数量
        // A date containing "T" keeps only the part before the first "T", so "partATpartB" shows
        // "partA"; other values are shown whole.
        if (item.getSsrq() != null && item.getSsrq().contains("T")) {
            helper.setText(R.id.tv_note, isShowRq ? CommonUtils.getString(item.getSsrq().split("T")[0]) : "*");//上市日期
        } else {
            helper.setText(R.id.tv_note, isShowRq ? CommonUtils.getString(item.getSsrq()) : "*");
        }
        helper.setText(R.id.tv_shts, isShowRq ? NumberUtils.fromat2(item.getSsdays()) : "*");//上市天数
        RecyclerView rcv_price = helper.getView(R.id.rcv_price);
        // Rebuilt on each bind, so a recycled row shows only this item's permitted prices.
        List<NewDisPlayNameEntity> nameEntityList = new ArrayList<>();

        if (displayNameEntityList != null && displayNameEntityList.size() > 0) {
            for (int i = 0; i < displayNameEntityList.size(); i++) {
                PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermissionDTO = displayNameEntityList.get(i);
                String fieldName = fieldPermissionDTO.getFieldName();
                String fieldCode = fieldPermissionDTO.getFieldCode();
                boolean hasPermission = fieldPermissionDTO.isHasPermission();
                NewDisPlayNameEntity newDisPlayNameEntity = new NewDisPlayNameEntity();
                newDisPlayNameEntity.setKeyName(fieldName);
                // Entries with a null code are skipped and toggle no views.
                if (fieldCode != null) {
                    //判断该条价格是否具有显示权限
                    switch (fieldCode.toUpperCase()) {
                        // Codes are matched upper-cased. The eight price codes each give a "¥"
                        // value; a permitted code not handled here still adds a line that has a
                        // name and no value.
                        case "SJ1":
                            newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj1()));
                            break;
                        case "SJ2":
                            newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj2()));
                            break;
                        case "SJ3":
                            newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj3()));
                            break;
                        case "SJ4":
                            newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getSj4()));
                            break;
                        case "JJ1":
                            newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getJj1()));
                            break;
                        case "JJ2":
                            newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getJj2()));
                            break;
                        case "BZJJ":
                            newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getBzjj()));
                            break;
                        case "BZSJ":
                            newDisPlayNameEntity.setValue("¥" + NumberUtils.fromat2(item.getBzsj()));
                            break;
                        // LRJE and LRL show or hide the whole profit amount and profit rate
                        // sections instead of adding price lines.
                        case "LRJE":
                            if (hasPermission) {
                                helper.setGone(R.id.ll_je, false);
                            } else {
                                helper.setGone(R.id.ll_je, true);//利润金额
                            }
                            break;
                        case "LRL":
                            if (hasPermission) {
                                helper.setGone(R.id.ll_ll, false);
                            } else {
                                helper.setGone(R.id.ll_ll, true);//利润率
                            }
                            break;
                        // PPMC never hides tv_pm; without permission it keeps the label and masks
                        // the value as "***".
                        case "PPMC": //如果没有本字段的权限需要隐藏显示品牌名称
                            if (hasPermission) {
                                helper.setText(R.id.tv_pm, "品名:" + CommonUtils.getString(item.getPpmc()));
                            } else {
                                helper.setText(R.id.tv_pm, "品名:***");
                            }
                            break;
                        // setVisible keeps the supplier view's space in the layout when hiding it,
                        // unlike setGone used for the profit sections.
                        case "GHSMC": //如果没有本字段的权限需要隐藏显示供应商权限
                            if (hasPermission) {
                                helper.setVisible(R.id.tv_gongyingshang, true);
                            } else {
                                helper.setVisible(R.id.tv_gongyingshang, false);//供应商
                            }
                            break;
                    }
                    // Only permitted codes are added, and the four codes that only toggle views
                    // (LRJE, LRL, GHSMC, PPMC) are kept out of the list.
                    if (hasPermission && !fieldCode.toUpperCase().equals("LRJE") && !fieldCode.toUpperCase().equals("LRL") && !fieldCode.toUpperCase().equals("GHSMC") && !fieldCode.toUpperCase().equals("PPMC")) {
                        nameEntityList.add(newDisPlayNameEntity);
                    }
                }
            }

            // Prices are laid out two per grid row with a new adapter on each bind; when the
            // permission list is null or empty, this block is skipped.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            rcv_price.addItemDecoration(new GridSpacingItemDecoration(2, CommonUtils.dip2px(getContext(), 0), false));
            rcv_price.setLayoutManager(gridLayoutManager);
            rcv_price.setAdapter(new DisplayNamePriceAdapter(nameEntityList));
        }
    }
}
