/*
 * Shows a bottom popup for editing per-size quantities of one goods item. Colour tabs sit in a
 * wrapping flex list, and beneath them are the size rows of the checked colour. Each quantity
 * change goes through update. update refreshes the row and reruns jisuan, which totals counts
 * across all colours and prices them. Header and total both take the price from miDetail first,
 * then the first colour, then selectBeanPd. Counts are stored in the SizeinfoBean objects inside
 * bean, so the save button hands that same edited bean to CusOnClick. While isInput is set, save,
 * tab and row clicks only clear the edit focus. setIsWholesale and setType must be called before
 * the popup is created, because onCreate reads both.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.stocktaking.StockTakingDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.adapter.SelectNumWwdsAdapter;
import com.galronex.f8laike.view.adapter.TabFlexboxAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.List;

public class BottomGoodsEditPopuWindown extends BottomPopupView implements OnItemClickListener, OnItemChildClickListener {
    private final SyGoodsDetailEntity bean;
    List<SyGoodsDetailEntity.DataBean> colorList;
    TabFlexboxAdapter tabFlexadapter;
    RecyclerView recyclerViewTab, recyclerViewNum;
    SelectNumWwdsAdapter numAdapter;
    CusOnClick cusOnClick;
    /**
     * Defaults to -1, which leaves the label hidden. 1 and 2 choose the label text, and 3 makes
     * byzd10 the unit price. The value is also passed to each size adapter.
     */
    private int isWholesale;
    private TextView tvAllKuan, tvAllCount, tvAllJe;
    /**
     * 3 leaves the size adapter out of input mode and lets the minus button go below zero. Any
     * other value, including the default 0, enables input and stops at zero.
     */
    private int type = 0;
    private boolean isShowPrice;
    /**
     * When true, the next save, tab or row click only clears editText focus. Save and row clicks
     * also reset it, but a tab click leaves it set.
     */
    private boolean isInput;
    public BottomGoodsEditPopuWindown(@NonNull Context context, SyGoodsDetailEntity bean, boolean isShowPrice) {
        super(context);
        this.isWholesale = -1;
        this.isInput = false;
        this.bean = bean;
        // This is bean's own list, so check flags and counts set through it are also visible
        // through bean.
        this.colorList = bean.getData();
        this.isShowPrice = isShowPrice;
    }

    public void setIsWholesale(int isWholesale) {
        this.isWholesale = isWholesale;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_select_goods_card_edit;
    }

    public void setCusOnClick(CusOnClick cusOnClick) {
        this.cusOnClick = cusOnClick;
    }

    private EditText editText;

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageFilterView imgGoods = findViewById(R.id.img_goods);
        TextView tvGoodsName = findViewById(R.id.tv_goods_name);
        TextView tvGoodsCode = findViewById(R.id.tv_goods_code);
        TextView tvGoodPrice = findViewById(R.id.tv_good_price);
        TextView tvSave = findViewById(R.id.tv_save);
        TextView tvShowWwds = findViewById(R.id.tv_show_wwds);
        // Any other value leaves the label with its layout visibility.
        if (isWholesale == 1) {
            tvShowWwds.setVisibility(VISIBLE);
            tvShowWwds.setText("未完定数");
        } else if (isWholesale == 2) {
            tvShowWwds.setVisibility(VISIBLE);
            tvShowWwds.setText("通知数");
        }

        ImageView ivGoodsAdd = findViewById(R.id.iv_goods_add);
        // The add icon follows the first colour's isbh flag. With no colours it keeps its layout
        // visibility.
        if (colorList.size() > 0) {
            if ("1".equals(colorList.get(0).getIsbh())) {
                ivGoodsAdd.setVisibility(VISIBLE);
            } else {
                ivGoodsAdd.setVisibility(GONE);
            }
        }
        tvSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // While input is active, save only ends the input; a second click then fires the
                // callback.
                if (isInput){
                    if (editText!=null) {
                        editText.clearFocus();
                    }
                    isInput = false;
                }else {
                    if (cusOnClick != null)
                        cusOnClick.onClick(bean);
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaches the focus listener first, so focus changes caused by dismissing are not
                // delivered to it.
                if (editText != null) {
                    editText.setOnFocusChangeListener(null);
                }
                dismiss();
            }
        });
        tvAllKuan = findViewById(R.id.tv_all_kuan);
        tvAllCount = findViewById(R.id.tv_all_count);
        tvAllJe = findViewById(R.id.tv_all_je);
        //下面是具体数据
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetail = bean.getMiDetail();
        SyGoodsDetailEntity.DataBean dataBean = null;
        StockTakingDetailEntity.DataDTO.Detail selectBeanPd = null;
        if (miDetail != null) {
            GlideUtils.with(getContext(), miDetail.getBig_img(), imgGoods);
            tvGoodsName.setText(miDetail.getSpmc());
            tvGoodsCode.setText("(" + miDetail.getSpdm() + ")");
            // dj must be a numeric string, otherwise Double.parseDouble throws
            // NumberFormatException.
            double dj = Double.parseDouble(miDetail.getDj());
            double byzd10 = miDetail.getByzd10();
            // Example: dj "12.5" with byzd10 10 shows 10 when isWholesale is 3, and 12.5
            // otherwise.
            if (isWholesale == 3) {
                dj = byzd10;
            }
            // When prices are hidden, "*" replaces the formatted amount.
            tvGoodPrice.setText("¥ " + (isShowPrice ? NumberUtils.fromat2(dj) : "*"));
        } else {
            if (colorList != null && colorList.size() > 0) {
                dataBean = colorList.get(0);
                GlideUtils.with(getContext(), dataBean.getBig_img(), imgGoods);
                tvGoodsName.setText(dataBean.getGoodsName());
                tvGoodsCode.setText("(" + dataBean.getGoodsCode() + ")");
                tvGoodPrice.setText("¥ " + (isShowPrice ? NumberUtils.fromat2(dataBean.getDj()) : "*"));
            } else {
                // Last fallback, with no miDetail and no colours. selectBeanPd must be non-null
                // here.
                selectBeanPd = bean.getSelectBeanPd();
                GlideUtils.with(getContext(), selectBeanPd.getSmall_img(), imgGoods);
                tvGoodsName.setText(selectBeanPd.getGoods_name());
                tvGoodsCode.setText("(" + selectBeanPd.getGoods_code() + ")");
                tvGoodPrice.setText("¥ " + (isShowPrice ? NumberUtils.fromat2(selectBeanPd.getPrice()) : "*"));
            }
        }

        recyclerViewTab = findViewById(R.id.rcv_tab);
        recyclerViewNum = findViewById(R.id.rcv_num);
        // Must run before jisuan, which reads tabFlexadapter.
        initTabRecyclerView();
        //默认的是这个数据
        if (colorList != null && colorList.size() > 0) {
            for (int i = 0; i < colorList.size(); i++) {
                colorList.get(i).setCheck(false);
            }
            // The first colour starts checked and its sizes are shown. With no colours, no size
            // adapter is built and numAdapter stays null.
            colorList.get(0).setCheck(true);
            initOtherRecyclerView(colorList.get(0).getSizeinfo());
        }
        jisuan();
    }

    private void initTabRecyclerView() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewTab.setLayoutManager(flexboxLayoutManager);
        tabFlexadapter = new TabFlexboxAdapter(colorList);
        recyclerViewTab.setAdapter(tabFlexadapter);
        tabFlexadapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isInput){
            if (editText!= null)
                editText.clearFocus();
            return;
        }
        for (int i = 0; i < colorList.size(); i++) {
            colorList.get(i).setCheck(false);
        }
        colorList.get(position).setCheck(true);
        adapter.notifyDataSetChanged();
        // Reads the sizes through the tab adapter, whose data came from colorList, so the position
        // refers to the same colour.
        initOtherRecyclerView(tabFlexadapter.getData().get(position).getSizeinfo());
    }

    /**
     * Replaces the adapter on each call. Afterward numAdapter always points at the current
     * colour's rows, which onItemChildClick and update rely on.
     */
    private void initOtherRecyclerView(List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizes) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewNum.setLayoutManager(layoutManager);
        numAdapter = new SelectNumWwdsAdapter(sizes);
        if (type != 3) {
            numAdapter.setInputType(true);
        }
        numAdapter.setWwdsType(isWholesale);
        recyclerViewNum.setAdapter(numAdapter);
        numAdapter.setOnItemChildClickListener(this);
        numAdapter.setListener(new SelectNumWwdsAdapter.OnTextChangeListener() {
            @Override
            public void onTextChanged(int position, SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean, EditText editText) {
                // jia writes the count back unchanged, so this only refreshes the row and totals
                // from whatever the bean now holds.
                jia(sizeinfoBean, position, false);
            }

            @Override
            public void inputChanged() {
            }
        });
    }

    /**
     * 计算
     */
    public void jisuan() {
        // Sums selectCount over every size of every colour, not just the checked one. Each
        // colour's subtotal is stored in its localCount. Example: colour A with sizes 2 and 1 and
        // colour B with 3 give localCounts 3 and 3 and allCount 6.
        int allCount = 0;
        for (int i = 0; i < tabFlexadapter.getData().size(); i++) {
            SyGoodsDetailEntity.DataBean dataBean = tabFlexadapter.getData().get(i);
            int currentCount = 0;
            if (dataBean != null && dataBean.getSizeinfo() != null && dataBean.getSizeinfo().size() > 0) {
                for (int j = 0; j < dataBean.getSizeinfo().size(); j++) {
                    SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean = dataBean.getSizeinfo().get(j);
                    currentCount += sizeinfoBean.getSelectCount();
                }
            }

            // Both branches store the subtotal; a zero sum stores 0.
            if (currentCount != 0) {
                dataBean.setLocalCount(currentCount);
            } else {
                dataBean.setLocalCount(0);
            }
            allCount += currentCount;
        }
        tabFlexadapter.notifyDataSetChanged();
        // Only one goods item is edited here, so the style count is 1 when anything is selected
        // and 0 otherwise.
        tvAllKuan.setText(allCount != 0 ? "1" : "0");
        tvAllCount.setText(allCount + "");
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetail = bean.getMiDetail();
        StockTakingDetailEntity.DataDTO.Detail detail = null;
        // Unit price is byzd10 for isWholesale 3, otherwise the parsed dj. Without miDetail,
        // the price follows the same source order as the header.
        double price = 0.00f;
        //下面是具体数据
        if (miDetail != null) {
            if (isWholesale == 3) {
                price = miDetail.getByzd10();
            } else {
                price = Double.parseDouble(miDetail.getDj());
            }
            // Example: allCount 6 at price 12.5 gives 75.
            tvAllJe.setText(isShowPrice ? NumberUtils.fromat2(allCount * price) : "*");
        } else if (colorList != null && colorList.size() > 0) {
            // getDj is turned into a String and parsed, whatever type it returns.
            price = Double.parseDouble(String.valueOf(colorList.get(0).getDj()));
            tvAllJe.setText(isShowPrice ? NumberUtils.fromat2(allCount * price) : "*");
        } else {
            detail = bean.getSelectBeanPd();
            tvAllJe.setText(isShowPrice ? NumberUtils.fromat2(allCount * detail.getPrice()) : "*");
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // An active input swallows this click and ends input mode.
        if (isInput){
            if (editText!= null)
                editText.clearFocus();
            isInput = false;
            return;
        }
        if (adapter instanceof SelectNumWwdsAdapter) {
            // Uses the numAdapter field rather than the adapter parameter; both are the adapter
            // installed by initOtherRecyclerView.
            SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean = numAdapter.getData().get(position);
            int vId = view.getId();
            if (vId == R.id.tv_jia) {
                // Plus has no upper bound. jia then refreshes the row and the totals.
                sizeinfoBean.setSelectCount(sizeinfoBean.getSelectCount() + 1);
                jia(sizeinfoBean, position, true);
            } else if (vId == R.id.tv_jian) {
                int number = sizeinfoBean.getSelectCount();
                // Example: a count of 0 becomes -1 when type is 3. Otherwise it stays 0 and
                // nothing is refreshed.
                if (type == 3) {
                    sizeinfoBean.setSelectCount(number - 1);
                    update(position);
                } else {
                    if (number > 0) {
                        sizeinfoBean.setSelectCount(number - 1);
                        update(position);
                    }
                }
            }
        }
    }

    /**
     * 弹出提示框，确认后设置选中数量
     */
    private void showAlert(SyGoodsDetailEntity.DataBean.SizeinfoBean finalCBean, String title, String count, int lastName, int count1, int position, boolean isJia) {
            // Scrolls the row into view, then asks for confirmation. Sure stores count1 and
            // refreshes, and cancel clears the field and refocuses it. Both end input mode.
            recyclerViewNum.scrollToPosition(position);
            AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(getContext())
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // Gives focus back to the field after the dialog closes if input is
                            // still active.
                            if (isInput&&editText!= null)
                                editText.requestFocus();
                        }

                        @Override
                        public void beforeShow(BasePopupView popupView) {
                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {
                        }

                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            return false;
                        }

                        @Override
                        public void onCreated(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new AlertPopuWindow(getContext(), title, count));
            alertPopuWindow.setOnSureClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    isInput =false;
                    finalCBean.setSelectCount(count1);
                    update(position);
                }
            });
            alertPopuWindow.setOnCancelClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    isInput =false;
                    if (editText!=null) {
                        editText.setText("");
                        editText.requestFocus();
                    }
                }
            });
            alertPopuWindow.show();
    }

    /**
     * Shows a notice with a single acknowledge button. Closing it only ends input mode and leaves
     * counts unchanged.
     */
    private void showAlert(String finalTitle, String finalContent, int finalLastCount, int position) {
        recyclerViewNum.scrollToPosition(position);
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(getContext())
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        if (isInput&&editText!= null)
                            editText.requestFocus();
                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }
                })
                .asCustom(new AlertPopuWindow(getContext(), finalTitle,
                        finalContent, "我知道了"));
        alertPopuWindow.setOnSureClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isInput =false;
            }
        });
        alertPopuWindow.setOnCancelClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isInput =false;
            }
        });
        alertPopuWindow.show();
    }
    private void jia(SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean, int position,boolean isJia) {
        // Stores the current count back as is, so the real effect is the refresh in update.
        sizeinfoBean.setSelectCount(sizeinfoBean.getSelectCount());
        update(position);

    }

    private void update(int position) {
        LogUtils.e("刷新的角标====="+position);
        // Any exception from notifyItemChanged is swallowed, so jisuan still recomputes the
        // totals.
        try {
            numAdapter.notifyItemChanged(position);
        } catch (Exception e) {
        }
        jisuan();
    }

    /**
     * Read when each size adapter is built and on each minus click, so set it before the popup is
     * created.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Receives the same bean passed to the constructor, with its edited counts.
     */
    public interface CusOnClick {
        void onClick(SyGoodsDetailEntity bean);
    }
}
