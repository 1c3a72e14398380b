/*
 * Lets the user set print quantities for one goods item per color and size in a bottom sheet. The
 * constructor takes the detail entity's color list, or an empty list when there is none. onCreate
 * fills the header from the parent goods info and first color, shows colors as wrapping tabs, and
 * shows the size rows of the selected color in a second list. Plus and minus buttons and typed
 * edits change each size's selectCount, after which jisuan re-sums every color's localCount and
 * the overall total. Counts live on the shared beans, so switching tabs keeps them, and save turns
 * every positive count into a PrintItem for OnSkuSelectedListener.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.print.PrintItem;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.adapter.SelectNumAdapter;
import com.galronex.f8laike.view.adapter.TabFlexboxAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class BottomSkuSelectPopupWindow extends BottomPopupView implements OnItemClickListener, OnItemChildClickListener, View.OnClickListener {
    private SelectNumAdapter numAdapter;
    private TabFlexboxAdapter tabFlexadapter;
    private RecyclerView recyclerViewTab, recyclerViewNum;
    private TextView tvGoodsName, tvGoodPrice, tvSave, tvAllCount;
    private ImageFilterView imgGoods;
    private SyGoodsDetailEntity goodsDetailEntity;
    private OnSkuSelectedListener onSkuSelectedListener;

    private List<SyGoodsDetailEntity.DataBean> colorList;
    /**
     * Index of the most recently tapped color tab; only onItemClick writes it.
     */
    private int editPosition = 0;

    public BottomSkuSelectPopupWindow(@NonNull Context context, SyGoodsDetailEntity goodsDetailEntity) {
        super(context);
        this.goodsDetailEntity = goodsDetailEntity;
        // Falling back to an empty list lets every later loop over colorList run zero times
        // instead of failing.
        if (goodsDetailEntity != null && goodsDetailEntity.getData() != null) {
            this.colorList = goodsDetailEntity.getData();
        } else {
            colorList = new ArrayList<>();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerViewTab = findViewById(R.id.rcv_tab);
        recyclerViewNum = findViewById(R.id.rcv_num);
        tvGoodsName = findViewById(R.id.tv_goods_name);
        tvGoodPrice = findViewById(R.id.tv_good_price);
        imgGoods = findViewById(R.id.img_goods);
        tvAllCount = findViewById(R.id.tv_all_count);
        tvSave = findViewById(R.id.tv_save);
        // Order matters: setDataLayout needs the header views bound above, and jisuan reads
        // tabFlexadapter, which initTabRecyclerView creates.
        setDataLayout();
        initTabRecyclerView();
        tvSave.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        jisuan();


    }

    private void setDataLayout() {
        if (colorList != null && !colorList.isEmpty()) {
            SyGoodsDetailEntity.DataBean dataBean = colorList.get(0);
            // goodsDetailEntity is non-null here, since colorList is only non-empty when it came
            // from that entity.
            SyGoodsListEntity.DataDTO goods = goodsDetailEntity.getParentGoodsInfo();
            if (goods != null) {
                GlideUtils.with(getContext(), goods.getBig_img(), imgGoods);
                tvGoodsName.setText(goods.getGoodsName() + "(" + goods.getGoodsCode() + ")");
            }
            // A zero unit price on the first color counts as unset and falls back to the parent
            // goods price, so dj 0 with parent price 99.5 shows 99.5 formatted by
            // NumberUtils.fromat2.
            double priceTag = dataBean.getDj();
            if (priceTag == 0 && goods != null) {
                priceTag = goods.getPrice();
            }

            tvGoodPrice.setText("¥" + NumberUtils.fromat2(priceTag));
            if (colorList.size() > 0) {
                for (int i = 0; i < colorList.size(); i++) {
                    // Only the first color starts checked, and its sizes fill the lower list; if
                    // it has no sizes, numAdapter stays null.
                    colorList.get(i).setCheck(i == 0 ? true : false);
                }
                initOtherRecyclerView(colorList.get(0).getSizeinfo());
            }

        }
    }

    private void initTabRecyclerView() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewTab.setLayoutManager(layoutManager);
        tabFlexadapter = new TabFlexboxAdapter(colorList);
        recyclerViewTab.setAdapter(tabFlexadapter);
        tabFlexadapter.setOnItemClickListener(this);
    }

    /**
     * Builds a fresh size adapter each time; a null or empty list leaves whatever adapter was
     * shown before.
     */
    private void initOtherRecyclerView(List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeList) {
        if (sizeList != null && !sizeList.isEmpty()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerViewNum.setLayoutManager(layoutManager);
            numAdapter = new SelectNumAdapter(sizeList);
            numAdapter.setInputType(true);
            numAdapter.setIsSy(false);
            recyclerViewNum.setAdapter(numAdapter);
            numAdapter.setOnItemChildClickListener(this);
            numAdapter.setListener(new SelectNumAdapter.OnTextChangeListener() {
                @Override
                public void onTextChanged(int position, SyGoodsDetailEntity.DataBean.SizeinfoBean bean, EditText editText) {
                    // Typed quantity edits trigger the same recount as the plus and minus buttons.
                    jisuan();
                }

                @Override
                public void inputChanged(int position, SyGoodsDetailEntity.DataBean.SizeinfoBean bean) {

                }
            });
        }


    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
        // Only tab clicks are handled: the tapped color becomes the single checked one, and its
        // sizes replace the lower list unless it has none, in which case the previous color's rows
        // stay on screen.
        if (adapter instanceof TabFlexboxAdapter) {
            editPosition = i;
            SyGoodsDetailEntity.DataBean data = colorList.get(i);
            for (int i1 = 0; i1 < colorList.size(); i1++) {
                colorList.get(i1).setCheck(i1 == i ? true : false);
            }
            adapter.notifyDataSetChanged();
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = data.getSizeinfo();
            if (sizeinfo != null && !sizeinfo.isEmpty()) {
                initOtherRecyclerView(sizeinfo);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (adapter instanceof SelectNumAdapter) {
            // position indexes the size list of the color whose rows are currently shown.
            SyGoodsDetailEntity.DataBean.SizeinfoBean dataBean = numAdapter.getData().get(position);
            int viewId = view.getId();
            if (viewId == R.id.tv_jia) {

                // Plus raises the count by one and keeps the string copy tempSelectCount in step
                // with it.
                int count = dataBean.getSelectCount();
                count = count + 1;
                dataBean.setSelectCount(count);
                dataBean.setTempSelectCount(count + "");
                update(position);


            } else if (viewId == R.id.tv_jian) {

                int count = dataBean.getSelectCount();
                // Minus stops at zero, so the buttons never drive a count negative.
                if (count > 0) {
                    count = count - 1;
                    dataBean.setSelectCount(count);
                    dataBean.setTempSelectCount(count + "");
                    update(position);
                }


            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private void update(int position) {
        try {
            // Exceptions from the row refresh are printed and ignored so the recount below still
            // runs.
            numAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jisuan();

    }

    // Recomputes the selected count of each color and the overall total.
    @SuppressLint("SetTextI18n")
    private void jisuan() {
        // Walks every color in the tab adapter, not only the shown one; e.g. color A with sizes at
        // 2 and 3 and color B at 1 gives A localCount 5, B localCount 1 and a total of 6.
        int allCount = 0;
        for (int i = 0; i < tabFlexadapter.getData().size(); i++) {
            SyGoodsDetailEntity.DataBean dataBean = tabFlexadapter.getData().get(i);
            int count = 0;

            if (dataBean != null && dataBean.getSizeinfo() != null && dataBean.getSizeinfo().size() > 0) {
                for (int j = 0; j < dataBean.getSizeinfo().size(); j++) {
                    count += dataBean.getSizeinfo().get(j).getSelectCount();
                    double priceTag = dataBean.getSizeinfo().get(j).getDj();
                    if (priceTag == 0 && goodsDetailEntity.getParentGoodsInfo() != null) {
                        priceTag = goodsDetailEntity.getParentGoodsInfo().getPrice();
                    }
                    int selectCount = dataBean.getSizeinfo().get(j).getSelectCount();

                }

            }

            if (count > 0) {
                dataBean.setLocalCount(count);
            } else {
                dataBean.setLocalCount(0);
            }

            allCount += count;

        }
        // Tabs are redrawn after their localCount values change.
        tabFlexadapter.notifyDataSetChanged();

        tvAllCount.setText(allCount + "");
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Emits one PrintItem per color and size pair with a positive count across all colors,
        // with sku built as color code, a space and size code, e.g. 01 and M give "01 M".
        if (viewId == R.id.tv_save) {
            List<PrintItem> printHistories = new ArrayList<>();
            for (SyGoodsDetailEntity.DataBean dataBean : colorList) {
                if (dataBean.getSizeinfo() != null) {
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : dataBean.getSizeinfo()) {
                        int selectCount = sizeinfoBean.getSelectCount();
                        if (selectCount > 0) {
                            PrintItem phits = new PrintItem();
                            SyGoodsListEntity.DataDTO goods = goodsDetailEntity.getParentGoodsInfo();
                            if (goods != null) {
                                phits.setGoodsCode(goods.getGoodsCode());
                                phits.setGoodsName(goods.getGoodsName());
                                phits.setGoodsImage(goods.getBig_img());
                            }
                            phits.setColorCode(dataBean.getGg1dm());
                            phits.setColorName(dataBean.getGg1mc());
                            phits.setSizeCode(sizeinfoBean.getGg2dm());
                            phits.setSizeName(sizeinfoBean.getGg2mc());
                            phits.setPrintCount(selectCount);
                            phits.setSku(dataBean.getGg1dm() + " " + sizeinfoBean.getGg2dm());
                            // Per-size unit price, with zero again falling back to the parent
                            // goods price.
                            double priceTag = sizeinfoBean.getDj();
                            if (priceTag == 0 && goods != null) {
                                priceTag = goods.getPrice();
                            }
                            phits.setPrice(priceTag);
                            printHistories.add(phits);
                        }
                    }
                }


            }
            // With nothing selected, a short toast is shown and the popup stays open.
            if (printHistories.isEmpty()) {
                ToastUtils.showShort("请至少选择一个SKU");
                return;
            }
            if (onSkuSelectedListener != null) {
                onSkuSelectedListener.onSkuSelected(printHistories);
            }
            // The popup closes only after the listener, if any, has received the items.
            dismiss();
        } else if (viewId == R.id.iv_close) {
            dismiss();
        }
    }

    public void setOnSkuSelectedListener(OnSkuSelectedListener ls) {
        this.onSkuSelectedListener = ls;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_sku_select_new;
    }

    /**
     * Callback that receives the print items built when save is pressed.
     */
    public interface OnSkuSelectedListener {
        void onSkuSelected(List<PrintItem> printHistoryEtities);
    }
}
