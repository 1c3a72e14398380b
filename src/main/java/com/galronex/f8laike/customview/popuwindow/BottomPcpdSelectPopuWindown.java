/*
 * Shows a bottom popup for picking quantities of one goods item across its colour entries and size
 * rows, then hands the edited detail object back through a callback. onCreate fills the header
 * from the first entry in colorList and builds a flexbox tab list of entries plus a size list for
 * the checked entry. It then totals everything through jisuan. Tab taps change which entries are
 * checked, either single or multi-select depending on the tv_color_multi toggle. Plus/minus taps
 * and typed counts write to SizeinfoBean objects, and each change ends in update, which refreshes
 * the row and recomputes the totals. Save checks the entry at editPosition and passes the whole
 * bean to cusOnClick, so the visibility setters must be called before the popup is created.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.BottomSelectGoodsPcpdEditBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.adapter.SelectNumPcpdAdapter;
import com.galronex.f8laike.view.adapter.TabFlexboxPcpdAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class BottomPcpdSelectPopuWindown extends BottomPopupView implements OnItemClickListener, OnItemChildClickListener, View.OnClickListener {


    /**
     * Bounds for the price editor; they are passed to it in the order max, then min.
     */
    double min = 0.0, max = 1.0;

    RecyclerView recyclerViewTab;
    /**
     * 数量
     */
    RecyclerView recyclerViewNum;
    /**
     * Wraps colorList itself, so check and count changes made on colorList appear in the tabs
     * after a notify.
     */
    TabFlexboxPcpdAdapter tabFlexadapter;

    /**
     * Receives the whole bean on save; while it is null, tapping save does nothing beyond the
     * input guard.
     */
    CusOnClick cusOnClick;


    /**
     * Replaced by a new instance on every initOtherRecyclerView call; switchKcType and update
     * always act on the one currently shown.
     */
    SelectNumPcpdAdapter numAdapter;
    /**
     * A value of 1 hides the multi-select toggle, shows tvSyRead, turns switchKcType into a no-op
     * and keeps ckmc from being copied from the first entry.
     */
    int type;
    private boolean isHindMoney = true;//为 true 时显示单价
    private boolean isHindMoneyBzj = true;//为 true 时显示保证金

    /**
     * Same list object as bean.getData(), so every edit made here also changes the bean sent to
     * cusOnClick.
     */
    List<SyGoodsDetailEntity.DataBean> colorList;

    private final SyGoodsDetailEntity bean;
    private EditText editText;
    /**
     * While true, taps on tabs, size rows and save only clear editText's focus and make no other
     * change.
     */
    private boolean isInput = false;
    private TextWatcher watcher;
    /**
     * When true, tab taps toggle entries independently, and count changes are applied to the same
     * size index of every checked entry.
     */
    private boolean isColorMulti = false;

    /**
     * Read from the SPUtils key "PDD_KJLX" and handed to each new numAdapter through
     * setDoubleType.
     */
    private String editKjlx;
    private boolean isMoneyEdit = true;//是否开启修改单价
    private BottomSelectGoodsPcpdEditBinding binding;
    private CommonFilterEntity.EntitiesDTO entitiesDTO;
    private int positionInput;


    /**
     * bean must be non-null because getData() is called on it here; colorList then shares that
     * list rather than copying it.
     */
    public BottomPcpdSelectPopuWindown(Context context, SyGoodsDetailEntity bean, int type) {
        super(context);
        this.bean = bean;

        this.colorList = bean.getData();

        this.type = type;

    }

    /**
     * Both flags are read in onCreate, so they take effect only if set before the popup is
     * created; the edit icon needs both to be true.
     */
    public void setHindMoney(boolean hindMoney, boolean moneyEdit) {
        this.isHindMoney = hindMoney;
        this.isMoneyEdit = moneyEdit;

    }

    public void setHindMoneyBzj(boolean hindMoneyBzj) {
        isHindMoneyBzj = hindMoneyBzj;
    }

    /**
     * Returns 0 because the content view is supplied by getImplLayoutView through view binding
     * instead of a layout id.
     */
    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        // Inflated against bottomPopupContainer without attaching, so the container's layout
        // params apply while the popup base adds the root itself.
        binding = BottomSelectGoodsPcpdEditBinding.inflate(
                LayoutInflater.from(getContext()), bottomPopupContainer, false);
        return binding.getRoot();
    }


    public void setCusOnClick(CusOnClick cusOnClick) {
        this.cusOnClick = cusOnClick;
    }


    private TextView tvKc;

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageFilterView img = findViewById(R.id.img_goods);
        TextView tvName = findViewById(R.id.tv_goods_name);
        TextView tvGoodsPrice = findViewById(R.id.tv_good_price);
        TextView tvSave = findViewById(R.id.tv_save);
        tvKc = findViewById(R.id.tv_kc);


        editKjlx = SPUtils.getInstance().getString("PDD_KJLX");

        ImageView ivGoodsAdd = findViewById(R.id.iv_goods_add);


        // editPosition is still 0 here, so the unit label always comes from the first entry.
        if (bean != null && bean.getData() != null && bean.getData().size() > editPosition) {
            binding.tvGoodDw.setText("单位：" + bean.getData().get(editPosition).getDwmc());
        }

        boolean isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);

        if (isShowZjf) {//显示助记符
            binding.tvZjfInfo.setVisibility(VISIBLE);
            binding.tvZjfInfo.setText("助记符：" + CommonUtils.getString(bean.getZjf()));
        }

        // Header price, bond, discount, batch row and add icon are all taken from the first entry
        // only.
        if (colorList.size() > 0) {

            SyGoodsDetailEntity.DataBean pcpdDataBean = colorList.get(0);
            String qypcgl = pcpdDataBean.getQypcgl();
            if ("1".equals(qypcgl)) {//商品开启批次管理
                binding.llSelectPcxz.setVisibility(VISIBLE);
            } else {
                binding.llSelectPcxz.setVisibility(GONE);
            }


            // Only the icon also requires isMoneyEdit; the three text targets below open the
            // editor whenever prices are visible.
            binding.ivEditPc.setVisibility(isHindMoney && isMoneyEdit ? VISIBLE : GONE);
            bean.getParentGoodsInfo();

            binding.ivEditPc.setOnClickListener(v -> {
                showEditPrice(tvGoodsPrice, pcpdDataBean);
            });

            binding.tvGoodDan.setOnClickListener(v -> {
                if (isHindMoney) {
                    showEditPrice(tvGoodsPrice, pcpdDataBean);
                }
            });

            binding.tvGoodPrice.setOnClickListener(v -> {
                if (isHindMoney) {
                    showEditPrice(tvGoodsPrice, pcpdDataBean);
                }
            });


            binding.llPriceBiao.setOnClickListener(v -> {
                if (isHindMoney) {
                    showEditPrice(tvGoodsPrice, pcpdDataBean);
                }
            });


            // "*" replaces the amount when prices or bond are hidden.
            tvGoodsPrice.setText(isHindMoney ? "¥" + NumberUtils.fromat2(pcpdDataBean.getDj()) : "*");
            binding.tvGoodBzj.setText(isHindMoneyBzj ? "¥" + NumberUtils.fromat2(pcpdDataBean.getBzj()) : "*");

            binding.tvGoodZk.setText(NumberUtils.fromat2(pcpdDataBean.getZk()) + "折");
            if ("1".equals(pcpdDataBean.getIsbh())) {
                ivGoodsAdd.setVisibility(View.VISIBLE);
            } else {
                ivGoodsAdd.setVisibility(View.GONE);
            }
            // For any type other than 1, this overwrites a value given through setCkmc with the
            // first entry's warehouse name.
            if (type != 1) {
                ckmc = pcpdDataBean.getCkmc();
            }

        }

        tvSave.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        binding.llSelectPcxz.setOnClickListener(this);

        // getParentGoodsInfo() is dereferenced directly, so the bean must carry parent goods info.
        SyGoodsListEntity.DataDTO data = bean.getParentGoodsInfo();
        GlideUtils.with(getContext(), data.getBig_img(), img);
        tvName.setText(data.getGoodsName() + "(" + data.getGoodsCode() + ")");
        binding.tvSyRead.setVisibility(type == 1 ? VISIBLE : GONE);

        recyclerViewTab = findViewById(R.id.rcv_tab);
        recyclerViewNum = findViewById(R.id.rcv_num);

        initTabRecyclerView();

        // Resets checks so that only entry 0 is checked, matching editPosition 0 and the size list
        // built from it.
        if (colorList != null && colorList.size() > 0) {
            for (int i = 0; i < colorList.size(); i++) {
                colorList.get(i).setCheck(false);
            }
            colorList.get(0).setCheck(true);
            initOtherRecyclerView(colorList.get(0).getSizeinfo());

        }

        // Must run after initTabRecyclerView because jisuan reads tabFlexadapter.
        jisuan();

        // The warehouse row, with its in-stock or available label, is shown only when a warehouse
        // name is known; otherwise the no-name text replaces it.
        if (!TextUtils.isEmpty(ckmc)) {
            switchKcType();
            binding.llCkmc.setVisibility(VISIBLE);
            binding.tvKcNoMc.setVisibility(GONE);
        } else {
            binding.llCkmc.setVisibility(GONE);
            binding.tvKcNoMc.setVisibility(VISIBLE);
        }

        if (type != 1) {
            binding.tvColorMulti.setVisibility(VISIBLE);
            binding.tvColorMulti.setOnClickListener(this);
        }

    }


    /**
     * Opens the price editor for the given entry. On confirm it writes the unit price and discount
     * to that entry and to every other entry in colorList, then refreshes the header and totals.
     */
    private void showEditPrice(TextView tvGoodsPrice, SyGoodsDetailEntity.DataBean pcpdDataBean) {
        WholesaleEditPriceSelectedPopuWindown popuWindown = (WholesaleEditPriceSelectedPopuWindown) new XPopup.Builder(getContext())
                .asCustom(new WholesaleEditPriceSelectedPopuWindown(getContext(), pcpdDataBean, max, min));

        popuWindown.setYesOnClickListener(new WholesaleEditPriceSelectedPopuWindown.CusOnClick() {
            @Override
            public void onClick(double dj, double zkl) {
                pcpdDataBean.setDj(dj);
                pcpdDataBean.setZk(zkl);
                tvGoodsPrice.setText("¥" + NumberUtils.fromat2(pcpdDataBean.getDj()));
                binding.tvGoodZk.setText(NumberUtils.fromat2(pcpdDataBean.getZk()) + "折");

                // The loop variable shadows the bean field; it walks colorList entries only.
                for (SyGoodsDetailEntity.DataBean bean : colorList) {
                    bean.setDj(dj);
                    bean.setZk(zkl);
                }

                jisuan();

            }
        });
        popuWindown.show();

    }


    private boolean isShowMainEdit;//是否显示主编辑框
    private String ckmc;

    public void setMainEdit(boolean show) {
        this.isShowMainEdit = show;
    }

    public void setCkmc(String showRightText) {
        this.ckmc = showRightText;
    }


    /**
     * Set through setIsNotice; switchKcType reads it but never flips it.
     */
    private boolean isKcType = false;//true 显示可用库存，false 显示在库库存
    /**
     * Applies the current isKcType to the label and the adapter's stock mode (1 available, 0 in
     * stock), then redraws every row; it returns at once for type 1.
     */
    private void switchKcType() {
        if (type == 1) {
            return;
        }
        binding.tvCkmc.setText("[" + ckmc + "]");
        if (isKcType) {
            tvKc.setText("可用");
            numAdapter.setKcType(1);
        } else {
            tvKc.setText("在库");
            numAdapter.setKcType(0);
        }
        numAdapter.notifyDataSetChanged();
    }

    public interface CusOnClick {
        void onClick(SyGoodsDetailEntity bean);
    }

    public void setIsNotice(boolean isNotice) {
        this.isKcType = isNotice;
    }

    /**
     * Row direction with wrap lets the entry tabs flow onto further lines when they don't fit.
     */
    private void initTabRecyclerView() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext()); // 设置布局管理器
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewTab.setLayoutManager(flexboxLayoutManager);

        tabFlexadapter = new TabFlexboxPcpdAdapter(colorList);
        recyclerViewTab.setAdapter(tabFlexadapter); // 设置Adapter
        tabFlexadapter.setOnItemClickListener(this);

    }

    private int editPosition = 0;

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // Unlike onItemChildClick and save, this guard leaves isInput set, so repeated tab taps
        // keep only clearing focus.
        if (isInput) {
            if (editText != null) {
                editText.clearFocus();
            }
            return;
        }

        // Records the last tapped tab even in multi mode; save validates and edits the entry at
        // this index.
        editPosition = position;
        SyGoodsDetailEntity.DataBean item = colorList.get(position);//改变选中颜色状态
        if (!isColorMulti) {
            for (int i = 0; i < colorList.size(); i++) {
                colorList.get(i).setCheck(false);
            }
            item.setCheck(true);
        } else {
            item.setCheck(!item.isCheck());
        }

        // Removing the watcher first stops the restored text from being treated as new user input;
        // empty stored values show as "0".
        if (isShowMainEdit && etMainCount != null) {
            // 恢复主输入框内容，期间不触发监听
            etMainCount.removeTextChangedListener(watcher);
            String text = item.getEditValue();
            etMainCount.setText(TextUtils.isEmpty(text) ? "0" : text);
            etMainCount.addTextChangedListener(watcher);
        }

        adapter.notifyDataSetChanged();
        List<SyGoodsDetailEntity.DataBean> adapterData = tabFlexadapter.getData();
        SyGoodsDetailEntity.DataBean bean = adapterData.get(position);


        // Example: in multi mode with entries 0 and 2 checked, tapping entry 2 shows entry 0's
        // sizes, the first checked in list order. If no entry is left checked, the tapped entry's
        // sizes stay.
        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = bean.getSizeinfo();//多选时取第一个选中的颜色
        if (isColorMulti) {

            for (SyGoodsDetailEntity.DataBean dataBean : colorList) {
                if (dataBean.isCheck()) {
                    sizeinfo = dataBean.getSizeinfo();
                    break;
                }
            }
            initOtherRecyclerView(sizeinfo);
            switchKcType();


            return;
        }
        initOtherRecyclerView(sizeinfo);
        switchKcType();
    }


    /**
     * Builds a fresh adapter for the given size rows; decimal input is enabled only when the first
     * entry's decimals field is "1".
     */
    private void initOtherRecyclerView(List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewNum.setLayoutManager(linearLayoutManager);

        numAdapter = new SelectNumPcpdAdapter(sizeinfo); // 设置Adapter

        numAdapter.setDoubleType(editKjlx);

        if (colorList.size() > 0) {
            SyGoodsDetailEntity.DataBean pcpdDataBean = colorList.get(0);
            String decimals = pcpdDataBean.getDecimals();
            numAdapter.setIsDouble("1".equals(decimals));
        }

        recyclerViewNum.setAdapter(numAdapter);

        numAdapter.setOnItemChildClickListener(this);
        numAdapter.setListener(new SelectNumPcpdAdapter.OnTextChangeListener() {
            @Override
            public void onTextChanged(int position, SyGoodsDetailEntity.DataBean.SizeinfoBean dataBean, EditText editText) {
                // Copies the typed count to the same index in each checked entry, which requires
                // each of them to have at least position + 1 size rows.
                if (isColorMulti) {
                    List<SyGoodsDetailEntity.DataBean> adapterData = colorList;
                    for (SyGoodsDetailEntity.DataBean bean : adapterData) {
                        if (bean.isCheck()) {
                            SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean = bean.getSizeinfo().get(position);
                            sizeinfoBean.setSelectCountDouble(dataBean.getSelectCountDouble());
                            jia(sizeinfoBean, position, true);
                        }
                    }
                } else {
                    jia(dataBean, position, false);
                }


            }

            @Override
            public void inputChanged() {

            }
        });
    }

    /**
     * 计算上面tab 数量
     */
    public void jisuan() {
        // Sums every size count per entry into localCountDouble, which is shown in the tabs, and
        // into a grand total. Example: entries with counts [2, 1] and [3] give locals 3 and 3 and
        // a total of 6. With a first-entry price of 12.5, the amount is 6 × 12.5 = 75 before
        // formatting.
        double allCount = 0.0;
        for (int j = 0; j < tabFlexadapter.getData().size(); j++) {
            SyGoodsDetailEntity.DataBean bean = tabFlexadapter.getData().get(j);
            double localCountDouble = 0.0;
            if (bean != null && bean.getSizeinfo() != null && bean.getSizeinfo().size() > 0) {
                for (int i = 0; i < bean.getSizeinfo().size(); i++) {
                    SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean = bean.getSizeinfo().get(i);
                    localCountDouble += sizeinfoBean.getSelectCountDouble();
                }

                // Entries with null or empty sizeinfo keep their previous localCountDouble and add
                // 0 to the total.
                bean.setLocalCountDouble(localCountDouble);
            }
            allCount += localCountDouble;
        }
        tabFlexadapter.notifyDataSetChanged();
        LogUtils.i("============" + allCount);
        // Shows "1" if any quantity is selected and "0" otherwise, not the number of entries with
        // counts.
        binding.tvAllKuan.setText(allCount == 0 ? "0" : "1");
        binding.tvAllCount.setText(NumberUtils.formatDouble(allCount));

        // The amount always uses the first entry's unit price; showEditPrice keeps all entries at
        // the same price.
        binding.tvAllJe.setText(isHindMoney ? NumberUtils.fromat2(allCount * bean.getData().get(0).getDj()) : "*");


    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (isInput) {
            if (editText != null) {
                editText.clearFocus();
            }
            isInput = false;

            return;
        }
        if (adapter instanceof SelectNumPcpdAdapter) {

            SyGoodsDetailEntity.DataBean.SizeinfoBean dataBean = numAdapter.getData().get(position);

            // Empty text counts as 0; Double.parseDouble throws on any other non-numeric text.
            String selectCountStr = dataBean.getSelectCountStr();
            selectCountStr = TextUtils.isEmpty(selectCountStr) ? "0" : selectCountStr;
            double selectCountDouble = Double.parseDouble(selectCountStr);


            int id = view.getId();
            // In single mode the new count comes from the row's string; in multi mode each checked
            // entry's stored double is increased instead.
            if (id == R.id.tv_jia) {
                if (isColorMulti) {
                    List<SyGoodsDetailEntity.DataBean> adapterData = colorList;

                    for (SyGoodsDetailEntity.DataBean bean : adapterData) {
                        if (bean.isCheck()) {
                            SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean = bean.getSizeinfo().get(position);
                            sizeinfoBean.setSelectCountDouble(sizeinfoBean.getSelectCountDouble() + 1);
                            // The string is built by concatenating a double, so 2.0 + 1 is stored
                            // as "3.0".
                            sizeinfoBean.setSelectCountStr(sizeinfoBean.getSelectCountDouble() + "");

                            jia(sizeinfoBean, position, true);

                        }
                    }

                } else {
                    dataBean.setSelectCountDouble(Double.parseDouble(selectCountStr) + 1);
                    dataBean.setSelectCountStr(dataBean.getSelectCountDouble() + "");
                    jia(dataBean, position, true);
                }

            } else if (id == R.id.tv_jian) {

                if (isColorMulti) {
                    List<SyGoodsDetailEntity.DataBean> adapterData = colorList;
                    for (SyGoodsDetailEntity.DataBean bean : adapterData) {
                        if (bean.isCheck()) {
                            SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean = bean.getSizeinfo().get(position);
                            double selectCountDouble1 = sizeinfoBean.getSelectCountDouble();
                            // Decreases by 1 only when the count is above zero, so a count of 0
                            // stays 0.
                            selectCountDouble1 = selectCountDouble1 > 0 ? selectCountDouble1 - 1 : selectCountDouble1;
                            sizeinfoBean.setSelectCountDouble(selectCountDouble1);
                            sizeinfoBean.setSelectCountStr(sizeinfoBean.getSelectCountDouble() + "");
                            // Called once per checked entry, so the row is notified and the totals
                            // recomputed that many times.
                            update(position);
                        }
                    }
                } else {
                    dataBean.setSelectCountDouble(selectCountDouble > 0 ? selectCountDouble - 1 : selectCountDouble);
                    dataBean.setSelectCountStr(dataBean.getSelectCountDouble() + "");
                    update(position);
                }


            }
        }


    }

    /**
     * The caller has already written the count, so this only passes the position on to update.
     */
    private void jia(SyGoodsDetailEntity.DataBean.SizeinfoBean dataBean, int position, boolean isJia) {

        dataBean.setSelectCountDouble(dataBean.getSelectCountDouble());

        update(position);


    }


    /**
     * Notifies just that row of the adapter currently shown; any exception from the notify is
     * ignored, and the totals are still recomputed.
     */
    private void update(int position) {
        LogUtils.e("刷新的角标=====" + position);
        try {
            numAdapter.notifyItemChanged(position);
        } catch (Exception e) {
        }
        jisuan();
    }


    private EditText etMainCount;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_color_multi) {

            // Toggling does not change current check states; after switching back to single mode,
            // the next tab tap clears all other checks.
            isColorMulti = !isColorMulti;
            binding.tvColorMulti.setBackgroundResource(isColorMulti ? R.drawable.sp_btn_blue_r4 : R.drawable.sp_btn_9e_r4);

            return;
        } else if (v.getId() == R.id.ll_select_pcxz) {
            if (colorList == null || colorList.size() == 0) {
                return;
            }

            // Built with the last chosen batch and the first entry's goods code; the listener is
            // attached after show.
            BottomPcxzSelectPopuWindown popuWindown = (BottomPcxzSelectPopuWindown) new XPopup.Builder(getContext())
                    .asCustom(new BottomPcxzSelectPopuWindown(getContext(), entitiesDTO, colorList.get(0).getGoodsCode()));
            popuWindown.show();
            popuWindown.setCusOnClick(new BottomPcxzSelectPopuWindown.CusOnClick() {
                @Override
                public void onClick(CommonFilterEntity.EntitiesDTO filterEntity) {
                    entitiesDTO = filterEntity;
                    binding.tvPcxzValue.setText(filterEntity.getCode());

                    for (SyGoodsDetailEntity.DataBean bean1 : colorList) {
                        // Both batch fields get the code here; save later replaces pcmc with the
                        // name, but only on the entry at editPosition.
                        bean1.setPcdm(filterEntity.getCode());
                        bean1.setPcmc(filterEntity.getCode());
                    }

                }
            });

        } else if (v.getId() == R.id.iv_close) {
            // Clears the focus listener before dismissing so that the focus change during teardown
            // does not reach it.
            if (editText != null) {
                editText.setOnFocusChangeListener(null);
            }
            dismiss();
        } else if (v.getId() == R.id.tv_save) {

            if (isInput) {
                if (editText != null) {
                    editText.clearFocus();
                }
                isInput = false;

                return;
            }

            if (cusOnClick != null && bean != null) {


                // Only the entry at editPosition is checked. When it uses batch management ("1")
                // and has no batch code, a toast is shown and the popup stays open.
                SyGoodsDetailEntity.DataBean dataBean = bean.getData().get(editPosition);

                if ("1".equals(dataBean.getQypcgl()) && TextUtils.isEmpty(dataBean.getPcdm())) {
                    ToastUtils.showShort("请选择批次");
                    return;
                }


                // The remark is stored on this entry only.
                dataBean.setBz(binding.etBz.getText().toString());

                if (entitiesDTO != null) {
                    dataBean.setPcdm(entitiesDTO.getCode());
                    dataBean.setPcmc(entitiesDTO.getName());
                }


                // Sends the whole bean with every entry's counts; the popup is not dismissed here.
                cusOnClick.onClick(bean);

            }
        }


    }

}
