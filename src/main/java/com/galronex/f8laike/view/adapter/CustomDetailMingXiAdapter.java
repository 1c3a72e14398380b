/*
 * Binds each row of a customer's shipment-detail product ranking into item_custom_detail_mingxi.
 * The row's position picks a medal image for the first three rows and an "NO.n" label after that,
 * then the product fields are filled in. Profit amount, BZJJ price, profit rate and supplier name
 * depend on the field-permission list passed to setPermission, which convert reads on every bind,
 * so rows bound before that call keep "*" and a hidden supplier until they are rebound. Tapping
 * the thumbnail opens ImgPreviewActivity with the product's image URLs.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CustomDetailFaHuoMingXi;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情的 发货明细 adapter
 */
public class CustomDetailMingXiAdapter extends BaseQuickAdapter<CustomDetailFaHuoMingXi.EntitiesBean, BaseViewHolder> {


    public CustomDetailMingXiAdapter(List<CustomDetailFaHuoMingXi.EntitiesBean>data) {
        super(R.layout.item_custom_detail_mingxi,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CustomDetailFaHuoMingXi.EntitiesBean bean) {
        ImageView imgBg=holder.getView(R.id.img_jiangzhang);
        TextView tv=holder.getView(R.id.tv_line);
     // The rank comes from the bean's position in the adapter data, so position 4 shows "NO.5".
     // Each branch sets both views' visibility because recycled holders keep their earlier state.
     int i= getItemPosition(bean);
        if (i==0){
            imgBg.setVisibility(View.VISIBLE);
            imgBg.setImageResource(R.mipmap.ic_jiangpia_one);
            tv.setVisibility(View.GONE);
        }else  if (i==1){
            imgBg.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            imgBg.setImageResource(R.mipmap.ic_jiangpai_two);
        }else if (i==2){
            imgBg.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            imgBg.setImageResource(R.mipmap.ic_jiangpai_three);
        }else {
            tv.setVisibility(View.VISIBLE);
            imgBg.setVisibility(View.GONE);
            tv.setText("NO."+(i+1));
        }
        // All four flags start false, so a null list, or a code missing from it, shows "*" for the
        // guarded values and hides the supplier line.
        boolean isHasLrje=false,isHasBj=false,isHasLrl=false,isGhs=false;
        if (fieldPermission!=null){
            for (int j=0;j<fieldPermission.size();j++){
                // Codes are upper-cased before matching, so "lrl" also counts. If a code appears
                // twice, the later entry wins.
                String code=fieldPermission.get(j).getFieldCode().toUpperCase();
                switch (code){
                    case "LRJE":
                        isHasLrje=fieldPermission.get(j).isHasPermission();
                        break;
                    case "BZJJ":
                        isHasBj=fieldPermission.get(j).isHasPermission();
                        break;
                    case "LRL":
                        isHasLrl=fieldPermission.get(j).isHasPermission();
                        break;
                    case "GHSMC":
                        isGhs=fieldPermission.get(j).isHasPermission();
                        break;
                }
            }
        }
        holder.setText(R.id.tv_title, CommonUtils.getString(bean.getSpmc())+"("+bean.getSpdm()+")");
        holder.setText(R.id.tv_pm,"品名:"+CommonUtils.getString(bean.getPpmc()));

        holder.setText(R.id.tv_class,"类别:"+CommonUtils.getString(bean.getDlmc()));
        holder.setText(R.id.tv_zhu,"助记符:"+CommonUtils.getString(bean.getZjf()));
        holder.setText(R.id.tv_pjsj,"¥"+NumberUtils.fromat2( bean.getAvgdj()));
        holder.setText(R.id.tv_gongyingshang,"供应商:"+CommonUtils.getString(bean.getGhsmc()));
        ImageView imgPic=holder.getView(R.id.img);
        GlideUtils.with(getContext(), bean.getPicsmallurl(), imgPic);
        imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full picture list is used when it has entries. Otherwise the list falls back
                // to the single picurl, so the preview always gets at least one entry, opened at
                // index 0.
                List<String> imgUrls = bean.getPicurls();
                ArrayList<String> tempList = new ArrayList<>();
                if (imgUrls != null && imgUrls.size() > 0) {
                    tempList.addAll(imgUrls);
                } else {
                    tempList.add(bean.getPicurl());
                }
                Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                intent.putStringArrayListExtra("imgUrlList", tempList);
                intent.putExtra("index", 0);
                getContext().startActivity(intent);
            }
        });
        holder.setText(R.id.tv_whole_fahuochengben,  NumberUtils.fromat2(bean.getPfxssl()));
        holder.setText(R.id.tv_whole_lirun, "¥"+NumberUtils.fromat2( bean.getPfxsje()));
        holder.setText(R.id.tv_whole_tongbi2,"¥"+NumberUtils.fromat2( bean.getBzje()));
        holder.setText(R.id.tv_whole_huanbi2,  CommonUtils.getString(bean.getAvgzk() + ""));
        // The BZJJ permission controls the tv_whole_lirunlv view, which shows a "¥" amount or "*".
        if (isHasBj){
            holder.setText(R.id.tv_whole_lirunlv,"¥"+NumberUtils.fromat2( bean.getBzjj()));
        }else {
            holder.setText(R.id.tv_whole_lirunlv,"*");
        }
        holder.setText(R.id.tv_address,"¥"+ NumberUtils.fromat2( bean.getBzsj()));
        if (isHasLrje){
            holder.setText(R.id.tv_yewuyuan,"¥"+NumberUtils.fromat2( bean.getPfxslr()));
        }else {
            holder.setText(R.id.tv_yewuyuan,"*");
        }
        if (isHasLrl){
            // The profit rate is stored as a fraction and scaled to percent before formatting, so
            // 0.256 becomes 25.6 and then gets "%" appended.
            holder.setText(R.id.tv_create_file, NumberUtils.fromat2(bean.getLrl() * 100.0) + "%");
        }else {
            holder.setText(R.id.tv_create_file, "*");
        }
        // Only the part before "T" is kept, so a value shaped like "yyyy-MM-ddTHH:mm:ss" shows as
        // "yyyy-MM-dd". Values without "T" are shown unchanged.
        if (bean.getSsrq() != null && bean.getSsrq().contains("T")) {
            holder.setText(R.id.tv_note, CommonUtils.getString(bean.getSsrq().split("T")[0]));
        } else {
            holder.setText(R.id.tv_note, CommonUtils.getString(bean.getSsrq()));
        }
        holder.setText(R.id.tv_shts, NumberUtils.fromat2(bean.getSsdays()));
        // Both branches are needed because a recycled holder may have hidden or shown the supplier
        // line for an earlier row.
        if (isGhs){
            holder.setGone(R.id.tv_gongyingshang,false);
        }else {
            holder.setGone(R.id.tv_gongyingshang,true);
        }
    }

    /**
     * Stays null until setPermission is called. convert treats null as no permission for any
     * field.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermission;
    public void setPermission(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO>fieldPermission){
        this.fieldPermission=fieldPermission;
    }
}
