/*
 * Renders one ranked row for each StoreXiaoLiangMingXiEntity.EntitiesBean and masks restricted
 * values with "*" based on three permission sources. Labels and visibility for individual fields
 * come from the app-wide BaseApplication.mInstance.storeFenxiPermission list, which is read again
 * on every bind. The visibility of three action buttons comes from the menu-permission list passed
 * to the constructor. Two SharedPreferences flags, read once when the adapter is created, control
 * the mnemonic and the day and date fields. Clicks on the three buttons are only registered here
 * and reach the host through the adapter's child-click callback, while a tap on the thumbnail
 * opens ImgPreviewActivity directly.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.StoreXiaoLiangMingXiEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class StoreXiaoLiangMingXiAdapter extends BaseQuickAdapter<StoreXiaoLiangMingXiEntity.EntitiesBean, BaseViewHolder> {


    /**
     * Field initializers run before the constructor body, so this is read once per adapter;
     * changing IS_SHOW_RQ later only takes effect in a newly created adapter. The false default
     * masks both day counts and the date as "*".
     */
    private final boolean isShowRq=SPUtils.getInstance().getBoolean("IS_SHOW_RQ",false);
    /**
     * IS_SHOW_ZJF is read once in the same way; when it is false the mnemonic line shows "*".
     */
    private final boolean isShowZjf=SPUtils.getInstance().getBoolean("IS_SHOW_ZJF",false);

    /**
     * This list may be null, in which case convert skips the button loop. Entries are matched by
     * menu code, not by position.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> buttonPermissionsDTOList;
    public StoreXiaoLiangMingXiAdapter( List<StoreXiaoLiangMingXiEntity.EntitiesBean> data,
                                        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> buttonPermissionsDTOList) {
        super(R.layout.item_store_xiaoling_mingxi, data);
        this.buttonPermissionsDTOList=buttonPermissionsDTOList;
        LogUtils.json(buttonPermissionsDTOList);
        // The three views registered here are the same ones whose visibility the MSA2401, MSA2404
        // and MSA2403 codes set in convert. Their clicks go to the adapter's child-click listener
        // and not to any handler in this class.
        addChildClickViewIds(R.id.tv_kucun_xiangqing,R.id.tv_singlemvow_xiangqing,R.id.tv_caigou_liushui);

    }



    @Override
    protected void convert(BaseViewHolder holder, StoreXiaoLiangMingXiEntity.EntitiesBean item) {
        ImageView imageView = holder.getView(R.id.img_jiangzhang);
        TextView tvLine = holder.getView(R.id.tv_line);
        //排行 0,1,2设置图标 3,4,5...设置为NO+1的标签
        int rank = getItemPosition(item);
        // getItemPosition finds the item in the adapter's data, so the rank is the list order, not
        // a value carried by the entity. Every branch sets both the image and tvLine visibility
        // because rows are recycled: a row that showed a medal at position 0 may be rebound at
        // position 5 and must hide the image again. Position 3 falls to the else branch and reads
        // "NO.4".
        if (rank == 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_jiangpia_one);
            tvLine.setVisibility(View.GONE);
        } else if (rank == 1) {
            imageView.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.ic_jiangpai_two);

        } else if (rank == 2) {
            imageView.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.ic_jiangpai_three);

        } else {
            tvLine.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            tvLine.setText("NO." + (rank + 1));
        }



        // These are fallback labels, used when storeFenxiPermission has no entry for the matching
        // code. The permission loop replaces each one with that entry's field name.
        String bzjj_text = "标准进价";
        String bzsj_text = "标注售价";

        String bzje_text = "标准金额";
        String lslr_text = "毛利金额";
        String lslrl_text = "毛利率";
        String kcje_text = "库存金额";
        String jj1_text = "金额";
        String jj2_text = "金额";
        String sj1_text = "金额";
        String sj2_text = "金额";
        String sj3_text = "金额";
        String sj4_text = "金额";


        // All flags start false, so a field whose code is missing from the permission list shows
        // "*" under its default label.
        boolean gys_permission=false;
        boolean bzjj_permission = false;
        boolean lslr_permission= false;
        boolean lslrl_permission = false;
        boolean kcje_permission = false;
        boolean bzsj_permission = false;
        boolean bzje_permission = false;
        boolean jj1_permission = false;
        boolean jj2_permission = false;
        boolean sj1_permission = false;
        boolean sj2_permission = false;
        boolean sj3_permission = false;
        boolean sj4_permission = false;

        // Codes are upper-cased before the switch, so "lslr" and "LSLR" reach the same case. Codes
        // not listed are ignored, and when a code appears twice the later entry wins. LRL drives
        // the lslrl pair, and GHSMC only sets the supplier visibility without changing any label.
        for (int a = 0; a < BaseApplication.mInstance.storeFenxiPermission.size(); a++) {
            String fieldCode = BaseApplication.mInstance.storeFenxiPermission.get(a).getFieldCode().toUpperCase();
            switch (fieldCode) {
                case "LSLR":
                    lslr_permission = BaseApplication.mInstance.storeFenxiPermission.get(a).isHasPermission();
                    lslr_text = BaseApplication.mInstance.storeFenxiPermission.get(a).getFieldName();
                    break;
                case "BZJJ":
                    bzjj_permission = BaseApplication.mInstance.storeFenxiPermission.get(a).isHasPermission();
                    bzjj_text= BaseApplication.mInstance.storeFenxiPermission.get(a).getFieldName();
                    break;
                case "GHSMC":
                    gys_permission=BaseApplication.mInstance.storeFenxiPermission.get(a).isHasPermission();
                    break;
                case "LRL":
                    lslrl_permission = BaseApplication.mInstance.storeFenxiPermission.get(a).isHasPermission();
                    lslrl_text = BaseApplication.mInstance.storeFenxiPermission.get(a).getFieldName();
                    break;
                case "KCJE":
                    kcje_permission = BaseApplication.mInstance.storeFenxiPermission.get(a).isHasPermission();
                    kcje_text = BaseApplication.mInstance.storeFenxiPermission.get(a).getFieldName();
                    break;
                case "BZSJ":
                    bzsj_permission = BaseApplication.mInstance.storeFenxiPermission.get(a).isHasPermission();
                    bzsj_text = BaseApplication.mInstance.storeFenxiPermission.get(a).getFieldName();
                    break;
                case "BZJE":
                    bzje_permission = BaseApplication.mInstance.storeFenxiPermission.get(a).isHasPermission();
                    bzje_text = BaseApplication.mInstance.storeFenxiPermission.get(a).getFieldName();
                    break;
                case "JJ1":
                    jj1_permission = BaseApplication.mInstance.storeFenxiPermission.get(a).isHasPermission();
                    jj1_text = BaseApplication.mInstance.storeFenxiPermission.get(a).getFieldName();
                    break;
                case "JJ2":
                    jj2_permission = BaseApplication.mInstance.storeFenxiPermission.get(a).isHasPermission();
                    jj2_text = BaseApplication.mInstance.storeFenxiPermission.get(a).getFieldName();
                    break;
                case "SJ1":
                    sj1_permission = BaseApplication.mInstance.storeFenxiPermission.get(a).isHasPermission();
                    sj1_text = BaseApplication.mInstance.storeFenxiPermission.get(a).getFieldName();
                    break;
                case "SJ2":
                    sj2_permission = BaseApplication.mInstance.storeFenxiPermission.get(a).isHasPermission();
                    sj2_text = BaseApplication.mInstance.storeFenxiPermission.get(a).getFieldName();
                    break;
                case "SJ3":
                    sj3_permission = BaseApplication.mInstance.storeFenxiPermission.get(a).isHasPermission();
                    sj3_text = BaseApplication.mInstance.storeFenxiPermission.get(a).getFieldName();
                    break;
                case "SJ4":
                    sj4_permission = BaseApplication.mInstance.storeFenxiPermission.get(a).isHasPermission();
                    sj4_text = BaseApplication.mInstance.storeFenxiPermission.get(a).getFieldName();
                    break;
            }
        }


        // Without permission the supplier line is removed from the layout (GONE) rather than
        // masked with "*" like the price fields below.
        if(gys_permission){
            holder.setGone(R.id.tv_gongyingshang,false);
        }else {
            holder.setGone(R.id.tv_gongyingshang,true);
        }


        //商品基本信息:商品名称(商品代码),品名,类别,年份,季节,助记符,平均销售价
        holder.setText(R.id.tv_title, CommonUtils.getString(item.getSpmc()) + "(" + item.getSpdm() + ")");
        holder.setText(R.id.tv_pm, "品名：" + CommonUtils.getString(item.getPpmc()));
        holder.setText(R.id.tv_class, "类别：" + CommonUtils.getString(item.getDlmc()));
        holder.setText(R.id.tv_year_month, "年份/季节：" + CommonUtils.getString(item.getNf())+ "/" +  CommonUtils.getString(item.getJjmc()));
        // isShowZjf is the preference value cached at construction; it is not read again for each
        // row.
        holder.setText(R.id.tv_zhu, "助记符：" + (isShowZjf? CommonUtils.getString(item.getZjf()): "*"));


        holder.setText(R.id.tv_pjsj, "¥" + NumberUtils.fromat2(item.getAvgdj()));



        holder.setText(R.id.tv_gongyingshang, "供应商：" + CommonUtils.getString(item.getGhsmc()));



        ImageView imageView1 = holder.getView(R.id.img);
        // The list thumbnail loads getPicsmallurl, while the preview below receives getPicurl.
        GlideUtils.with(getContext(), item.getPicsmallurl(), imageView1);
        // The listener is reassigned on every bind, so a recycled ImageView always opens the
        // current item's picture and not the one it showed before.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> list = new ArrayList<>();
                // A one-element list with index 0 makes the preview open on this item's only
                // image.
                list.add(item.getPicurl());
                Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                intent.putStringArrayListExtra("imgUrlList", list);
                intent.putExtra("index", 0);
                getContext().startActivity(intent);

            }
        });


        //根据权限有选择地显示不同的内容
        holder.setText(R.id.tv_whole_fahuochengben,NumberUtils.fromat2(item.getLssl()));
        //交易金额
        holder.setText(R.id.tv_whole_lirun, "¥" + NumberUtils.fromat2(item.getLsje()));
        //平均折扣
        holder.setText(R.id.tv_whole_huanbi2,CommonUtils.getString(item.getAvgzk() + "") );
        //标准进价
        holder.setText(R.id.tv_bzjj_name, bzjj_text + ":");
        // Each gated field follows the same pattern. The label is the permission entry's field
        // name. The value is "¥" plus the formatted number when permitted, otherwise a bare "*".
        if (bzjj_permission) {
            holder.setText(R.id.tv_whole_lirunlv, "¥" + NumberUtils.fromat2(item.getBzjj()));
        } else {
            holder.setText(R.id.tv_whole_lirunlv, "*");
        }
        //毛利金额
        holder.setText(R.id.tv_mlje_name, lslr_text + ":");
        if (lslr_permission) {
            holder.setText(R.id.tv_yewuyuan, "¥" + NumberUtils.fromat2(item.getLslr()));
        } else {
            holder.setText(R.id.tv_yewuyuan, "*");
        }
        //毛利率
        holder.setText(R.id.tv_mll_name, lslrl_text + ":");
        if (lslrl_permission) {
            // getLrl is multiplied by 100 before formatting, so a stored ratio of 0.25 is shown as
            // 25 with a "%" suffix. This is the only gated value without the "¥" prefix.
            holder.setText(R.id.tv_create_file, NumberUtils.fromat2(item.getLrl() * 100.0) + "%");
        } else {
            holder.setText(R.id.tv_create_file, "*");
        }
        //库存金额
        holder.setText(R.id.tv_title_kcje, kcje_text + ":");
        if (kcje_permission) {
            holder.setText(R.id.tv_goods_kcje, "¥" + NumberUtils.fromat2(item.getKcje()));
        } else {
            holder.setText(R.id.tv_goods_kcje, "*");
        }
        //标注售价
        holder.setText(R.id.tv_title_bzsj, bzsj_text + ":");
        if (bzsj_permission) {
            holder.setText(R.id.tv_goods_bzsj, "¥" + NumberUtils.fromat2(item.getBzsj()));
        } else {
            holder.setText(R.id.tv_goods_bzsj, "*");
        }
        //标准金额
        holder.setText(R.id.tv_bzje_name,bzje_text+":");
        if(bzje_permission){
            holder.setText(R.id.tv_whole_tongbi2,"¥"+NumberUtils.fromat2(item.getLsbzje()));
        }else {
            holder.setText(R.id.tv_whole_tongbi2,"*");
        }



        // The same label and value pattern as above, written as ternaries for the JJ1, JJ2 and SJ1
        // to SJ4 codes.
        holder.setText(R.id.tv_jj1_title,jj1_text+":");
        holder.setText(R.id.tv_jj1_value,jj1_permission?"¥"+NumberUtils.fromat2(item.getJj1()):"*");

        holder.setText(R.id.tv_jj2_title,jj2_text+":");
        holder.setText(R.id.tv_jj2_value,jj2_permission?"¥"+NumberUtils.fromat2(item.getJj2()):"*");

        holder.setText(R.id.tv_sj1_title,sj1_text+":");
        holder.setText(R.id.tv_sj1_value,sj1_permission?"¥"+NumberUtils.fromat2(item.getSj1()):"*");

        holder.setText(R.id.tv_sj2_title,sj2_text+":");
        holder.setText(R.id.tv_sj2_value,sj2_permission?"¥"+NumberUtils.fromat2(item.getSj2()):"*");

        holder.setText(R.id.tv_sj3_title,sj3_text+":");
        holder.setText(R.id.tv_sj3_value,sj3_permission?"¥"+NumberUtils.fromat2(item.getSj3()):"*");

        holder.setText(R.id.tv_sj4_title,sj4_text+":");
        holder.setText(R.id.tv_sj4_value,sj4_permission?"¥"+NumberUtils.fromat2(item.getSj4()):"*");




        holder.setText(R.id.tv_sql, CommonUtils.getString(item.getXsql()));
        holder.setText(R.id.tv_kcsl, NumberUtils.fromat2(item.getKcsl()));
        holder.setText(R.id.tv_xcb, CommonUtils.getString(item.getXcb()));
        holder.setText(R.id.tv_rx, NumberUtils.fromat2(item.getRx()));


        //入库天数
        holder.setText(R.id.tv_zzts,isShowRq?NumberUtils.fromat2(item.getZzdays()):"*");
        //入库日期
        if(item.getSsrq()!=null&&item.getSsrq().contains("T")){

            // Values containing a "T" separator keep only the part before it, so
            // "yyyy-MM-ddTHH:mm:ss" is shown as "yyyy-MM-dd".
            holder.setText(R.id.tv_note,isShowRq?CommonUtils.getString(item.getSsrq().split("T")[0]):"*");

        }else {
            // A null date is caught by the null check above and ends up here, passed unchanged to
            // CommonUtils.getString.
            holder.setText(R.id.tv_note,isShowRq?CommonUtils.getString(item.getSsrq()):"*");
        }
        //售罄天数
        holder.setText(R.id.tv_shts,isShowRq?NumberUtils.fromat2(item.getSsdays()):"*");



        //平货数量
        holder.setText(R.id.tv_xsmx_phsl, NumberUtils.fromat2(item.getPhsl()));




        // When there is no menu-permission list, the three buttons keep whatever visibility the
        // layout or an earlier binding of this row left them in.
        if(buttonPermissionsDTOList!=null){
            for (int a = 0; a < buttonPermissionsDTOList.size(); a++) {

                // Menu codes are compared exactly and case-sensitively, unlike the upper-cased
                // field codes above. Codes other than the three below change nothing.
                String buttonCode = buttonPermissionsDTOList.get(a).getMenuCode();
                boolean btPermission = buttonPermissionsDTOList.get(a).isHasPermission();
                //库存
                if(buttonCode.equals("MSA2401")){
                    // setVisible(false) makes the view INVISIBLE, so it keeps its space in the row
                    // instead of collapsing the way the supplier line does.
                    if(btPermission){
                        holder.setVisible(R.id.tv_kucun_xiangqing,true);
                    }else {
                        holder.setVisible(R.id.tv_kucun_xiangqing,false);
                    }
                //一件代码
                }else if(buttonCode.equals("MSA2404")){
                    if(btPermission){
                        holder.setVisible(R.id.tv_singlemvow_xiangqing,true);
                    }else {
                        holder.setVisible(R.id.tv_singlemvow_xiangqing,false);
                    }
                   //采购流水(统一权限值)
                }else if(buttonCode.equals("MSA2403")){
                    if(btPermission){
                        holder.setVisible(R.id.tv_caigou_liushui,true);
                    }else {
                        holder.setVisible(R.id.tv_caigou_liushui,false);
                    }
                }

            }


        }




    }


}
