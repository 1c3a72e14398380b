/*
 * Binds goods rows of a detail list. Each row has a thumbnail that opens an image preview, spec
 * names, prices masked by permission flags, a quantity label, and an optional SKU grid drawn as a
 * lock table below the row. The screen-level setters (show type, notice type, match mode,
 * permissions) only set fields that convert reads, so a change appears once rows are bound again.
 * The item's wholesale switch decides whether the grid is visible. Tapping any grid cell reports
 * the whole goods item through OnLockTabClickListenter, and other taps go through the adapter's
 * child-click ids.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.purchase.RejectedDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsForRejectAdapter extends BaseQuickAdapter<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods, BaseViewHolder> {

    private int type=0;//=1显示编辑按钮
    private int notice_type=0;//是否是通知单 1是，0不是

    /**
     * Callback for taps on SKU table cells; it receives the goods item of that row, not the tapped
     * cell.
     */
    public interface OnLockTabClickListenter{
        void showEditPopup(RejectedDetailEntity.Detail.PageDetail.DataDX.Goods entitiesDTO);
    }

    public OnLockTabClickListenter onLockTabClickListenter;

    public void setOnLockTabClickListenter(OnLockTabClickListenter onLockTabClickListenter) {
        this.onLockTabClickListenter = onLockTabClickListenter;
    }

    private   boolean isShowMatch=false;//是否是显示配货界面，配货界面，显示通知/执行

    /**
     * When false, the tv_value3 price shows "*" instead of the amount.
     */
    private boolean showBzjPermission=true;
    /**
     * When false, unit price and amount show "*" and the edit icon stays hidden.
     */
    private boolean showPricePermission=true;

    public AddGoodsForRejectAdapter(List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> data) {
        super(R.layout.item_add_match, data);
        // These ids are reported to the adapter's child-click listener. ll_content is included, in
        // addition to the table's own cell listener.
        addChildClickViewIds(R.id.img_delete,R.id.tv_jian,R.id.tv_jia,R.id.iv_edit,
                R.id.iv_wholesale_switch,R.id.ll_content,R.id.ll_num_edit);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RejectedDetailEntity.Detail.PageDetail.DataDX.Goods item) {
        helper.setImageResource(R.id.iv_wholesale_switch,item.isSwitch()? R.mipmap.ic_switch_open:R.mipmap.ic_switch_close);

        helper.setText(R.id.tv_form_name,item.getSpmc()+"("+item.getSpdm()+")" );
        // This visibility is set again further down, and that later check decides what the row
        // ends with.
        helper.setVisible(R.id.iv_edit,type==1);
        ImageView imageView=helper.getView(R.id.iv_logo);
        GlideUtils.with(getContext(),item.getSmall_img(),R.mipmap.ic_placeholder,imageView);

        helper.setVisible(R.id.iv_is_buhuo,"1".equals(item.getIsbh()));
        // The preview receives every big image of the item in order, or the item's single big
        // image when the image list is null or empty, and it always opens at index 0.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods.ImageBean> img = item.getImg();
                ArrayList<String> imgPaths = new ArrayList<>();
                if (img != null && img.size() > 0) {
                    for (RejectedDetailEntity.Detail.PageDetail.DataDX.Goods.ImageBean imageBean : img) {
                        imgPaths.add(imageBean.getBig_img());
                    }
                }else{
                    imgPaths.add(item.getBig_img());
                }
                Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                intent.putStringArrayListExtra("imgUrlList", imgPaths);
                intent.putExtra("index", 0);
                getContext().startActivity(intent);
            }
        });
        helper.setText(R.id.tv_value1,item.getGg1mc());
        helper.setText(R.id.tv_value2,item.getGg2mc());

        helper.setText(R.id.tv_value3,showBzjPermission?"￥"+NumberUtils.fromat2(item.getBzj()):"*");
        helper.setText(R.id.tv_value4,showPricePermission?"￥"+NumberUtils.fromat2(item.getDj()):"*");
        // The total quantity is formatted once and reused for the label and the counter; tv_value5
        // is rewritten just below.
        String totalSl = NumberUtils.fromat3(item.getTotalSl());
        helper.setText(R.id.tv_value5,totalSl);
        helper.setText(R.id.tv_value6,showPricePermission?"￥"+NumberUtils.fromat2(item.getJe()):"*");
        helper.setText(R.id.tv_count,totalSl);
        // Both branches build "secondary/total" the same way and differ only in the label text. A
        // negative secondary total counts as 0. For example, -2 shows just the total with the
        // quantity label, while 3 against a total of 10 shows fromat3(3), "/" and the formatted
        // 10.
        if(!isShowMatch){
            double totalSl1 = item.getTotalSl_1();
            if(totalSl1<0){
                totalSl1=0;
            }
            helper.setText(R.id.tv_wwds,totalSl1!=0?"未执行/通知：":"数量：");
            helper.setText(R.id.tv_value5,totalSl1!=0?NumberUtils.fromat3(totalSl1)+"/"+totalSl:totalSl);
        }else{
            double sl_1 = item.getTotalSl_1();
            if(sl_1<0){
                sl_1=0;
            }
            helper.setText(R.id.tv_wwds,sl_1!=0?"通知/执行：":"数量：");
            helper.setText(R.id.tv_value5,sl_1!=0?NumberUtils.fromat3(sl_1)+"/"+totalSl:totalSl);
        }


        helper.getView(R.id.ll_value7).setVisibility(View.GONE);
        helper.getView(R.id.ll_value8).setVisibility(View.GONE);

        // The edit icon needs a non-notice document, an editable item and price permission all at
        // once.
        helper.setVisible(R.id.iv_edit,notice_type==0&&item.isEdit()&&showPricePermission);
        if(item.isEdit()&&notice_type==0){
            helper.getView(R.id.img_delete).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.img_delete).setVisibility(View.INVISIBLE);
        }

        // Colour and size rows are hidden, and the SKU container is hidden whenever the item's
        // switch is off.
        helper.setGone(R.id.ll_color,true);
        helper.setGone(R.id.ll_cm,true);
        helper.setGone(R.id.ll_content,!item.isSwitch());

        // The table is rebuilt on every bind, even while ll_content is hidden.
        initGoodSKu(helper,item);


    }

    /**
     * Builds a LockTableView into ll_content from the item's SKU grid. Row 0 is the header and
     * later rows are the body. Double cells go through fromat2, and null cells become empty
     * strings. A null or empty grid clears ll_content.
     */
    void initGoodSKu(BaseViewHolder helper, RejectedDetailEntity.Detail.PageDetail.DataDX.Goods entitiesDTO){
        LinearLayout linearLayout = helper.getView(R.id.ll_content);
        List<List<Object>> goodsSkuDetails = entitiesDTO.getGoodsSkuDetails();
        ArrayList<ArrayList<String>> goodsSkuTable = new ArrayList<>();
        ArrayList<String> tableHead=new ArrayList<>();
        // Clearing matters for recycled rows, which would otherwise keep the table of the item
        // bound before.
        if(goodsSkuDetails==null||goodsSkuDetails.isEmpty()){
            linearLayout.removeAllViews();
            return;
        }
        // Header texts come straight from toString, and body rows start at index 1.
        for (Object t : goodsSkuDetails.get(0)) {
            tableHead.add(t.toString());
        }
        goodsSkuTable.add(tableHead);
        for (int i=1;i<goodsSkuDetails.size();i++) {
            ArrayList<String> tableBody=new ArrayList<>();
            for (Object t : goodsSkuDetails.get(i)) {
                // Only Double cells are number-formatted; any other value passes through toString,
                // and null becomes an empty string.
                if (t instanceof Double) {
                    tableBody.add(NumberUtils.fromat2((Double) t).toString());
                }else {
                    tableBody.add(t==null?"":t.toString());
                }
            }
            goodsSkuTable.add(tableBody);
        }
        LockTableView lockTableView=new LockTableView(getContext(), linearLayout,goodsSkuTable);
        // The changed-columns list is emptied before ScreenUtils sets column widths from the
        // header row.
        lockTableView.mChangeColumns.clear();
        ScreenUtils.setColumnWidths(tableHead,lockTableView,getContext());
        lockTableView.setLockFristColumn(true)
                .setLockFristRow(true)
                .setMinColumnWidth(30)
                .setTextViewSize(CommonUtils.dip2px(getContext(),4)) //设置文字大小，单位dp
                .setFristRowBackGroudColor(R.color.table_header)
                .setTableHeadTextColor(R.color.charts_nomal_text_color)
                .setTableContentTextColor(R.color.charts_nomal_text_color)
                .setCellPadding(4)//单元格的内边距，单位dp
                .setNullableString(" ")
                .setOnItemSeletor(R.color.translucent_white_95)
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View item, int position) {
                        // The position is not used, so any cell opens the same item's edit popup,
                        // and only once a listener has been set.
                        if(onLockTabClickListenter!=null){
                            onLockTabClickListenter.showEditPopup(entitiesDTO);
                        }
                    }
                })//设置item的点击事件
                .show(); //显示表格,此方法必须调用
        // Pull-to-refresh and load-more are turned off on the table's scroll view, which sits
        // inside a list row.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

    public void setShowType(int type){
        this.type=type;
    }
    public void setNotice_type(int notice_type){
        this.notice_type=notice_type;
    }

    public void setShowMatch(boolean showMatch) {
        isShowMatch = showMatch;
    }


    /**
     * Setting either flag to false masks its values with "*" from the next bind on.
     */
    public void setPermission(boolean showBzjPermission, boolean showPricePermission) {
        this.showBzjPermission = showBzjPermission;
        this.showPricePermission = showPricePermission;
    }


}
