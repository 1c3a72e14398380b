/*
 * Binds wholesale detail items in a multi-type list. Type 0 rows use item_add_price_form_good and
 * type 1 rows use item_lsmk_js, but convert fills only rows whose bean reports viewType 0. For
 * those rows it sets the name, image, deposit, price, quantity ratio, optional stock-in figures
 * and edit/delete icons, then initGoodSKu renders the SKU table into ll_content. What is shown
 * depends on adapter-wide flags set through the setters before binding; a change reaches only rows
 * bound afterwards. Table taps go to the optional OnLockTabClickListenter, and the registered
 * child views use the base adapter's child-click mechanism.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.List;

public class WholesaleLsmkMainAdapter extends BaseMultiItemQuickAdapter<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean, BaseViewHolder> {
    /**
     * The edit icon iv_edit can appear only when type is 1.
     */
    private int type;
    private  boolean isShowIcon;
    private boolean isShowMatch=false;
    private boolean isEdit=false;
    private boolean isShowEdit=false;//是否显示二级页面编辑按钮
    /**
     * Only a notice_type of 0 allows the edit and delete icons.
     */
    private int notice_type;
    /**
     * When a permission flag is false, the matching amount is shown as "*".
     */
    private boolean showBzjPermission=true;
    private boolean showPricePermission=true;
    /**
     * When true, this flag shows the stock-in rows and forces the plain "数量：" label in place of
     * the ratio.
     */
    private boolean isShowRuku;

    public void setOnLockTabClickListenter(OnLockTabClickListenter onLockTabClickListenter) {
        this.onLockTabClickListenter = onLockTabClickListenter;
    }

    /**
     * This listener may stay null; initGoodSKu checks for null before calling it.
     */
    public OnLockTabClickListenter onLockTabClickListenter;
    public interface OnLockTabClickListenter{
    /**
     * Receives the whole row bean rather than the tapped cell.
     */
    void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean);
  }

    public WholesaleLsmkMainAdapter(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data) {
        super(data);

        addItemType(0, R.layout.item_add_price_form_good);
        // Child-click ids are registered for the adapter as a whole, so they apply to any item
        // type whose layout contains them.
        addChildClickViewIds(R.id.img_delete,R.id.tv_jian,R.id.tv_jia,
                R.id.iv_edit,R.id.iv_wholesale_switch,R.id.ll_content,R.id.ll_num_edit);
        addItemType(1, R.layout.item_lsmk_js);
    }


    @Override
    protected void convert(BaseViewHolder holder,
                           WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {
        // Rows with any viewType other than 0 are left exactly as inflated.
        int viewType = bean.getViewType();
        if(viewType==0){
            holder.setImageResource(R.id.iv_wholesale_switch,
                    bean.isSwitch() ? R.mipmap.ic_switch_open :R.mipmap.ic_switch_close);
            holder.setText(R.id.tv_form_name, bean.getSpmc()+"("+bean.getSpdm()+")");

            // A true isShowIcon hides the icon block, and the image load and preview listener run
            // only when it is false.
            holder.setGone(R.id.rl_goods_icon,isShowIcon);
            if(!isShowIcon) {
                ImageView imgView = holder.getView(R.id.iv_logo);
                GlideUtils.with(getContext(), bean.getSmall_img(), R.mipmap.ic_placeholder, imgView);
                holder.setVisible(R.id.iv_is_buhuo,"1".equals(bean.getIsbh()));
                // The listener is rebuilt on every bind so a recycled view previews the images of
                // its current bean.
                imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img = bean.getImg();
                        ArrayList<String> list = new ArrayList<>();
                        // The full image list is preferred, and the single big image is the
                        // fallback; preview always opens at index 0.
                        if (img != null && img.size() > 0) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean imgBean : img) {
                                list.add(imgBean.getBig_img());
                            }
                        } else {
                            list.add(bean.getBig_img());
                        }

                        Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                        intent.putStringArrayListExtra("imgUrlList", list);
                        intent.putExtra("index", 0);
                        getContext().startActivity(intent);
                    }
                });
            }

            //保证金为空时清空显示,
            String bzj = bean.getBzj();
            // An empty deposit clears tv_value3; a value that fails to parse shows as 0.
            if(!TextUtils.isEmpty(bzj)){
                double bzjValue=0;
                try {
                    bzjValue=Double.parseDouble(bzj);
                } catch (NumberFormatException e) {
                }
                // A deposit that fails to parse stays 0 and is shown formatted through fromat2, or
                // as "*" without permission.
                holder.setText(R.id.tv_value3, showBzjPermission?"￥"+NumberUtils.fromat2(bzjValue):"*");
            }else {
                holder.setText(R.id.tv_value3, "");
            }
            //单价为空时清空显示
            String dj = bean.getDj();
            // price is declared outside the branch because the stock-in total reuses it; an empty
            // or unparseable dj makes that total 0.
            double price=0;
            if(!TextUtils.isEmpty(dj)){
                try {
                    price=Double.parseDouble(dj);
                } catch (NumberFormatException e) {
                }
                holder.setText(R.id.tv_value4, showPricePermission? "￥"+NumberUtils.fromat2(price):"*");
            }else {
                holder.setText(R.id.tv_value4, "");
            }
            // The formatted quantity is reused for tv_value5, tv_count and the ratio text.
            String sl = NumberUtils.fromat3(bean.getSl());
            holder.setText(R.id.tv_value5, sl);
            // The amount here is always the bean's je, whether or not stock-in mode is on.
            holder.setText(R.id.tv_value6, showPricePermission?"￥"+NumberUtils.fromat2(bean.getJe()):"*");
            holder.setText(R.id.tv_count,sl );

            // The ratio is the clamped sl_1 over sl, with the part after the first slash in blue.
            // A count of 0, or stock-in mode, shows the label "数量：" and the plain quantity
            // instead, overwriting the earlier tv_value5.
            if (!isShowMatch) {//显示 XX（未执行）/XX（通知数）
                double mCount = bean.getSl_1();
                if(mCount<0) mCount=0;//合计数量不能为负数
                String mValue = NumberUtils.fromat3(mCount) + "/" + sl;
                SpannableString spanText = new SpannableString(mValue);
                int indexOf = mValue.indexOf("/");
                if(indexOf!=-1)
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#3C98FF")), indexOf + 1, mValue.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_wwds, (mCount==0|| isShowRuku)?"数量：": "未执行/通知：");
                holder.setText(R.id.tv_value5, (mCount==0|| isShowRuku)? sl : spanText);
            }else {//显示 XX（通知）/XX（执行）
                // Same as the branch above, but the count comes from sl_2 and the label reads
                // "通知/执行：".
                double mCount = bean.getSl_2();
                if(mCount<0) mCount=0;//合计数量不能为负数
                String mValue = NumberUtils.fromat3(mCount) + "/" + sl;
                SpannableString spanText = new SpannableString(mValue);
                int indexOf = mValue.indexOf("/");
                if(indexOf!=-1)
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#3C98FF")), indexOf + 1, mValue.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_wwds, (mCount==0|| isShowRuku)?"数量：":"通知/执行：");
                holder.setText(R.id.tv_value5, (mCount==0|| isShowRuku)? sl : spanText);
            }


            //入库数量、入库总额
            holder.setGone(R.id.ll_value7,!isShowRuku);    //仅入库时显示
            holder.setGone(R.id.ll_value8,!isShowRuku);
            if(isShowRuku){
                String rksl = bean.getRksl();
                // An empty or null rksl is read as 0; this parse has no try, so a non-empty rksl
                // must be numeric.
                double value=Double.parseDouble(TextUtils.isEmpty(rksl)? "0" :rksl );
                holder.setText(R.id.tv_value7,NumberUtils.fromat3(value));
                // The stock-in total is rksl times the unit price; for example, 4 × 3 gives 12.
                holder.setText(R.id.tv_value8,showPricePermission? NumberUtils.fromat2(value*price) : "*");
            }

            // Logs the flags that decide the edit icon, on every bind.
            LogUtils.i("==="+notice_type+"==="+bean.isEdit()+"=="+(!isShowEdit)+"=="+showPricePermission+"=="+type);
            // Five conditions must all hold; there is no separate price-edit permission in this
            // adapter.
            holder.setVisible(R.id.iv_edit,notice_type==0&&bean.isEdit()&&!isShowEdit&&showPricePermission&&type==1);
            if(bean.isEdit()&&notice_type==0){
                holder.getView(R.id.img_delete).setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE keeps the delete icon's space, so the row layout does not shift
                // between editable and read-only items.
                holder.getView(R.id.img_delete).setVisibility(View.INVISIBLE);
            }

            //不显示颜色、尺码行
            holder.setGone(R.id.ll_color,(true));
            holder.setGone(R.id.ll_cm,true);

            // ll_content shows only when the switch is on, but the table is built either way.
            holder.setGone(R.id.ll_content,!bean.isSwitch());
            initGoodSKu(holder,bean);
        }
    }

    /**
     * A value of 1 is the only one that allows the edit icon.
     */
    public void setShowType(int type) {
        this.type=type;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type=notice_type;
    }

    /**
     * Passing true hides the product image block.
     */
    public void setIconShow(boolean isShow) {
        this.isShowIcon=isShow;

    }

    /**
     * 是否显示通知/执行数量
     */
    public void setShowMatch(boolean isShow){
        this.isShowMatch=isShow;
    }
    //设置是否可编辑
    public void setEdit(boolean isEdit) {
        this.isEdit=isEdit;
    }
    /**
     * 是否显示二级页面编辑按钮
     * @param isShowEdit 是否显示
     */
    public void setShowEdit(boolean isShowEdit) {
        this.isShowEdit=isShowEdit;
    }

    /**
     * Renders getGoodsSkuDetails with row 0 as the header. A null or empty list clears the table.
     */
    private void initGoodSKu(BaseViewHolder helper, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean entitiesDTO) {
        LinearLayout tableViewContainer =helper.getView(R.id.ll_content);
        List<List<Object>> tableDatas = entitiesDTO.getGoodsSkuDetails();

        ArrayList<String> mFixedList;
        ArrayList<ArrayList<String>> mContentList;
        //要放入数据的表格
        mContentList = new ArrayList<>();
        mFixedList = new ArrayList<>();
        // Clearing the container stops a recycled row from keeping an earlier item's table when
        // this item has no SKU data.
        if(tableDatas==null || tableDatas.isEmpty()) {
            tableViewContainer.removeAllViews();
            return;
        }
        //头数据
        List<Object> titleData = tableDatas.get(0);
        // Null header cells are skipped, so widths follow the count of non-null header labels.
        for(Object o:titleData){
            if(o!=null)
                mFixedList.add(o.toString());
        }
        mContentList.add(mFixedList);
        //内容数据
        for (int i = 1; i < tableDatas.size(); i++) {
            List<Object> strings = tableDatas.get(i);
            ArrayList<String> mchildlist = new ArrayList<>();
            for(Object o:strings){
                // Double cells are formatted with fromat2, null cells become empty strings, and
                // any other value uses toString.
                String value = o instanceof Double? NumberUtils.fromat2((Double) o) : o==null? "" : o.toString();
                mchildlist.add(value.toString());
            }
            mContentList.add(mchildlist);

        }
        LockTableView mLockTableView = new LockTableView(getContext(), tableViewContainer, mContentList);
        mLockTableView.mChangeColumns.clear();
        // Column widths come from the header labels through ScreenUtils.
        ScreenUtils.setColumnWidths(mFixedList,mLockTableView,getContext());//宽度
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30)//设置所有列的最小宽度
                .setTextViewSize(12)
                .setMinRowHeight(20)//设置最小行高
                .setFristRowBackGroudColor(R.color.table_header)//设置第一行背景
                .setTableHeadTextColor(R.color.charts_nomal_text_color)//设置表头文字颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color)//设置内容文字颜色
                .setCellPadding(4)//设置文字内边距
                .setNullableString(" ")//空值替换成等宽的空格
                .setOnItemSeletor(R.color.translucent_white_95)//设置点击后的颜色
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {//点击表格弹出编辑
                    @Override
                    public void onItemClick(View item, int position) {
                        // Any cell tap hands the row's bean to the listener, when one is set.
                        if (onLockTabClickListenter!=null)
                            onLockTabClickListenter.showEditPopup(entitiesDTO);
                    }
                })
                .show(); //显示表格

        // Pull-to-refresh and load-more are turned off on the table's scroll view.
        mLockTableView.getTableScrollView()
                .setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView()
                .setLoadingMoreEnabled(false);
    }
    private void setColumnWidths(ArrayList<String> data,LockTableView mLockTableView) {
        if(data==null|| data.size()<=0) return ;
        if(data.size()<3 ){
            for (int i = 0; i < data.size(); i++) {
                mLockTableView.setColumnWidth(i, 140);
            }
        }else if(data.size()<4){
            for (int i = 0; i < data.size(); i++) {
                mLockTableView.setColumnWidth(i, 110);
            }
        }else if(data.size()<5){
            for (int i = 0; i < data.size(); i++) {
                mLockTableView.setColumnWidth(i, 80);
            }
        } else if(data.size()>5){
            for (int i = 0; i < data.size(); i++) {
                mLockTableView.setColumnWidth(i, 50);
            }
        }
    }

    /**
     * 权限处理
     * @param showBzjPermission 展示保证金
     * @param showPricePermission 展示价格和总额
     */
    public void setPermission(boolean showBzjPermission,boolean showPricePermission) {
        // showPricePermission masks the unit price, amount and stock-in total, and it also gates
        // the edit icon.
        this.showBzjPermission = showBzjPermission;
        this.showPricePermission = showPricePermission;
    }

    /**
     * This takes effect only for rows bound after the call.
     */
    public void setIsShowRuku(boolean isShowRuku){
        this.isShowRuku=isShowRuku;
    }
}
