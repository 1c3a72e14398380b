/*
 * Shows the allocation detail for one goods item of an order and lets the user choose which
 * customers receive it before moving on to per-SKU entry. On start it loads the item through
 * NetworkUtils.getAllocateDetail and fills three things: the goods header, a locked SKU table and
 * a customer list. It reloads the same data whenever AllocateSkuActivity returns with any result
 * other than 200. A drawer at the end edge pages through candidate customers 15 at a time, and
 * confirmed picks are appended to the customer list as pending rows. Saving posts every pending
 * row plus queued deletions in one JSON array and, on success, opens AllocateSkuActivity with the
 * whole customer list.
 */
package com.galronex.f8laike.view.activity.allocate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.databinding.ActivityAllocateDetailBinding;
import com.galronex.f8laike.entity.bean.AllocateDetailBean;
import com.galronex.f8laike.entity.bean.AllocateKehuInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterFhkhAdapter;
import com.rmondjone.locktableview.LockTableView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance serves as the drawer list's refresh and load-more listener, its item-click
 * listener, the radio group listener and, through onClick, the click handler for the buttons wired
 * in initClick and initDrawerLayout.
 */
public class AllocateDetailActivity extends XDBaseActivity implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    private String djbh;
    private String spdm;
    private String isbh;
    private QueryConditionFilterFhkhAdapter resultAdapter;
    /**
     * Filter conditions for the drawer query, kept as a JSON string. The add button resets it to
     * "{}", search merges in KeyWords, and getFilterList merges in QDDM before every request.
     */
    String currentConditions = "{}";
    /**
     * Page number of the next drawer page to request. onRefresh resets it to 1 and each
     * successful, non-empty page increments it.
     */
    int filterIndex = 1;
    int index = 1;
    int type = 4;
    /**
     * Intent extras that are only forwarded to AllocateSkuActivity, except qddm, which also goes
     * into the filter conditions.
     */
    private String ckdm, ckmc, khdm, ghsdm, xdjg, zk, qddm;
    private ActivityResultLauncher<Intent> launcher;
    private boolean isShowMoneyEdit;
    private boolean isShowMoneyBzj = true;
    /**
     * Customer rows from the last detail load. The drawer's confirm button appends new pending
     * rows here, and saveMainDetail reads it to build the request.
     */
    private List<AllocateDetailBean.FpkhinfoBean> fpkhinfo;
    private BaseQuickAdapter khAdapter;
    /**
     * SKU rows of the last detail load. They feed the table, and saveMainDetail checks them to
     * choose its message when there is nothing to send.
     */
    private List<AllocateDetailBean.DataBean.SpskuinfoBean> spskuinfo;

    @Override
    protected View getLayoutView() {
        // Every view access in this class goes through this binding, which is created here.
        binding = ActivityAllocateDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private ActivityAllocateDetailBinding binding;


    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Checked by the add and next buttons, which return early while it is true. It is reset to
     * false when the drawer closes or is cancelled or confirmed.
     */
    private boolean isDrawer = false;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("分货明细");
        Intent intent = getIntent();
        // These extra keys must match the ones startSkuDetail writes for AllocateSkuActivity;
        // several differ only in case, such as "CKDM" and "ckmc".
        djbh = intent.getStringExtra(Constants.DJBH);
        spdm = intent.getStringExtra("GOOD_SPDM");
        isShowMoney = intent.getBooleanExtra("is_show_money", true);
        isShowMoneyEdit = intent.getBooleanExtra("IS_SHOW_MONEY_EDIT", true);
        isShowMoneyBzj = intent.getBooleanExtra("IS_SHOW_MONEY_BZJ", true);
        ckdm = intent.getStringExtra("CKDM");
        ckmc = intent.getStringExtra("ckmc");
        khdm = intent.getStringExtra("khdm");
        ghsdm = intent.getStringExtra("GHSDM");
        xdjg = intent.getStringExtra("jgxd");
        zk = intent.getStringExtra("zk");
        qddm = intent.getStringExtra("qddm");

        // registerForActivityResult has to run during initialisation, before the activity is
        // started, so the launcher is created here rather than when it is first needed.
        initLacuncher();
        // Mode 1 clears every customer row's update_status; mode 2 is used only after returning
        // from the SKU screen.
        getGoodsData(djbh, spdm,1);
        initClick();
        initDrawerLayout();
        initResultRecyclerView();
    }

    private void initLacuncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Result 200 from the SKU screen is passed on to this activity's caller
                        // and the screen closes. Any other result, including a cancel, reloads the
                        // detail in mode 2 so every existing row is marked "updating".
                        if (result.getResultCode() == 200) {
                            AllocateDetailActivity.this.setResult(200);
                            finish();
                        } else {
                            getGoodsData(djbh, spdm,2);
                        }
                    }
                });
    }

    private void initResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(layoutManager);
        // The adapter starts on resultList, but onCheckedChanged may swap it to a filtered list,
        // so code that appends pages checks which list it holds.
        resultAdapter = new QueryConditionFilterFhkhAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off. The list is reloaded only by calling onRefresh from search or
        // the add button, and further pages come through onLoadMore.
        binding.refreshLayout.setEnableRefresh(false);
        // This is the activity's own onItemClick. onCheckedChanged replaces it with tab-specific
        // listeners whenever the radio selection changes.
        resultAdapter.setOnItemClickListener(this);
    }

    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Each time the drawer opens it returns to the radio_one tab and clears the search
                // box. When the tab actually changes, onCheckedChanged shows the full resultList
                // again.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    /**
     * Hides the keyboard and returns to the first tab. It then writes the box text into KeyWords
     * while keeping the other keys in currentConditions, and reloads from page 1.
     */
    public void search() {
        InputMethodManager imManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imManager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String keyWords = binding.edtSearch.getText().toString();
        JSONObject parseObject = JSONObject.parseObject(currentConditions);
        parseObject.put("KeyWords", keyWords);
        currentConditions = parseObject.toJSONString();
        onRefresh(binding.refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only the drawer's refresh layout triggers a reload. Resetting the page to 1 and the
        // no-more-data flag lets load-more work again after an earlier list ran out.
        if (refreshLayout == binding.refreshLayout) {
            filterIndex = 1;//刷新后页码重置
            binding.refreshLayout.resetNoMoreData();
            resultList.clear();
            if (resultAdapter != null) {
                // Points the adapter back at resultList in case the second tab left it on a
                // filtered copy, so getFilterList's identity check appends new rows through the
                // adapter.
                resultAdapter.setNewData(resultList);
            }
            getFilterList();
        }
    }

    private void initClick() {
        binding.tvAllocateAddKh.setOnClickListener(this);
        binding.tvAllocateNext.setOnClickListener(this);
    }

    /**
     * The type parameter hides the field of the same name. Value 2 marks every customer row
     * "updating" and any other value blanks it. Nothing is shown unless the response has status 1,
     * and a failure only hides the loading indicator.
     */
    private void getGoodsData(String djbh, String spdm, int type) {
        baseShowLoading("");
        NetworkUtils.getAllocateDetail(djbh, spdm, new NetworkUtils.ApiCallback<AllocateDetailBean>() {
            @Override
            public void onSuccess(AllocateDetailBean entity) {
                baseHideLoading();
                if (entity != null && entity.getStatus() == 1) {
                    AllocateDetailBean.DataBean data = entity.getData();
                    AllocateDetailBean.DataBean.FpspinfoBean fpspinfo = data.getFpspinfo();
                    spskuinfo = data.getSpskuinfo();
                    // The title is the goods name followed by its code in brackets, for example
                    // "Shirt(A01)".
                    binding.tvGoodsName.setText(fpspinfo.getSpmc() + "(" + fpspinfo.getSpdm() + ")");
                    GlideUtils.with(AllocateDetailActivity.this, fpspinfo.getSmall_img(), R.mipmap.ic_placeholder, binding.imgGoods);
                    binding.imgGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Previews every big image in the gallery, starting at the first. When
                            // the gallery is empty or null, it falls back to the single big_img of
                            // the goods.
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img = fpspinfo.getImg();
                            ArrayList<String> imgList = new ArrayList<>();
                            if (img != null && img.size() > 0) {
                                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean bean : img) {
                                    imgList.add(bean.getBig_img());
                                }
                            } else {
                                imgList.add(fpspinfo.getBig_img());
                            }
                            Intent intent = new Intent(AllocateDetailActivity.this, ImgPreviewActivity.class);
                            intent.putStringArrayListExtra("imgUrlList", imgList);
                            intent.putExtra("index", 0);
                            startActivity(intent);
                        }
                    });
                    // Deposit, discount and unit price are all formatted by NumberUtils.fromat2.
                    // Deposit and price get a leading yuan sign and the discount a trailing "折".
                    binding.tvGoodBzj.setText("¥" + NumberUtils.fromat2(fpspinfo.getBzj()));
                    binding.tvGoodZk.setText(NumberUtils.fromat2(fpspinfo.getZk()) + "折");
                    binding.tvGoodPrice.setText("¥" + NumberUtils.fromat2(fpspinfo.getDj()));
                    fpkhinfo = data.getFpkhinfo();
                    for (AllocateDetailBean.FpkhinfoBean bean : fpkhinfo) {
                        if (type == 2) {
                            bean.setUpdate_status("updating");
                        }else{
                            bean.setUpdate_status("");
                        }
                    }
                    // A new customer adapter is created on every load, replacing the one from the
                    // previous load.
                    initKhList(fpkhinfo);
                    // The table uses List.sort, Map.merge, computeIfAbsent and getOrDefault, which
                    // need API 24. On older devices the table is simply not built.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        buildSkuTable(spskuinfo);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                baseHideLoading();
            }
        });
    }

    /**
     * Lays the SKUs out with one block per gg1mc value and one column per gg2mc value, plus a
     * total column. Each block has four rows: its own heading, then 订单数 (sum of sl), 已分配数 (sum of
     * yfpsl) and 未分配数 (sum of wfpsl). For example, a colour with S sl 2 and M sl 3 gets an 订单数 row
     * reading 5, 2, 3.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void buildSkuTable(List<AllocateDetailBean.DataBean.SpskuinfoBean> dataBeanList) {
        ArrayList<ArrayList<String>> tableDatas = new ArrayList<>();
        // The sort works on a copy so spskuinfo keeps the server order, which the gg1mc grouping
        // below relies on.
        List<AllocateDetailBean.DataBean.SpskuinfoBean> originList = new ArrayList<>(dataBeanList);
        // Columns follow the numeric ggwz2 position, and a non-numeric position sorts as 0.
        // ArrayList sorting is stable, so ties keep server order; ggwz2 values "2", "1", "x" give
        // the column order x, 1, 2.
        originList.sort(Comparator.comparingInt(bean -> {
            try {
                return Integer.parseInt(bean.getGgwz2());
            } catch (NumberFormatException e) {
                return 0;
            }
        }));
        List<String> gg2mcList = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (AllocateDetailBean.DataBean.SpskuinfoBean bean : originList) {
            // Keeps only the first occurrence of each gg2mc name, so sizes repeated across colours
            // become one column.
            if (!seen.contains(bean.getGg2mc())) {
                gg2mcList.add(bean.getGg2mc());
                seen.add(bean.getGg2mc());
            }
        }
        Map<String, List<AllocateDetailBean.DataBean.SpskuinfoBean>> groupedByGg1 = new LinkedHashMap<>();
        for (AllocateDetailBean.DataBean.SpskuinfoBean bean : dataBeanList) {
            // LinkedHashMap keeps the colour blocks in the order their first SKU appears in the
            // unsorted list.
            groupedByGg1.computeIfAbsent(bean.getGg1mc(), k -> new ArrayList<>()).add(bean);
        }
        ArrayList<String> headers = new ArrayList<>();
        headers.add("颜色");
        headers.add("合计");
        headers.addAll(gg2mcList);
        // 构建表格数据
        for (Map.Entry<String, List<AllocateDetailBean.DataBean.SpskuinfoBean>> entry : groupedByGg1.entrySet()) {
            String gg1mc = entry.getKey();
            List<AllocateDetailBean.DataBean.SpskuinfoBean> items = entry.getValue();
            ArrayList<String> codeLine = new ArrayList<>();
            // 添加GG1名称
            codeLine.add(gg1mc);
            // Repeats "合计" and the size names after the colour name, so every block carries its
            // own heading row. The first of these rows is the one the table locks as its header.
            for (int i = 1; i < headers.size(); i++) {
                codeLine.add(headers.get(i));
            }

            tableDatas.add(codeLine);
            // SKUs of the same colour and size are summed into a single cell by merge, not
            // overwritten.
            Map<String, Double> snMap = new HashMap<>();
            double totalSn = 0;
            double yfpslTotal = 0;
            double wfpslTotal = 0;

            Map<String, Double> yfpslMap = new HashMap<>();
            Map<String, Double> wfpslMap = new HashMap<>();
            for (AllocateDetailBean.DataBean.SpskuinfoBean bean : items) {
                double sl = bean.getSl();
                totalSn += sl;
                yfpslTotal += bean.getYfpsl();
                wfpslTotal += bean.getWfpsl();
                snMap.merge(bean.getGg2mc(), bean.getSl(), Double::sum);
                yfpslMap.merge(bean.getGg2mc(), bean.getYfpsl(), Double::sum);
                wfpslMap.merge(bean.getGg2mc(), bean.getWfpsl(), Double::sum);
            }
            ArrayList<String> snLine = new ArrayList<>();
            snLine.add("订单数");
            // Totals are cast to int, which truncates: a sum of 2.7 shows as 2.
            snLine.add(String.valueOf((int) totalSn));
            for (String gg2mc : gg2mcList) {
                // A size that this colour lacks shows 0 rather than an empty cell.
                snLine.add(String.valueOf(snMap.getOrDefault(gg2mc, 0.0).intValue()));
            }
            tableDatas.add(snLine);

            ArrayList<String> qtyLine = new ArrayList<>();
            qtyLine.add("已分配数");
            qtyLine.add(String.valueOf((int) yfpslTotal));
            for (String gg2mc : gg2mcList) {
                qtyLine.add(String.valueOf(yfpslMap.getOrDefault(gg2mc, 0.0).intValue()));
            }
            tableDatas.add(qtyLine);
            ArrayList<String> wfpslLine = new ArrayList<>();
            wfpslLine.add("未分配数");
            wfpslLine.add(String.valueOf((int) wfpslTotal));
            for (String gg2mc : gg2mcList) {
                wfpslLine.add(String.valueOf(wfpslMap.getOrDefault(gg2mc, 0.0).intValue()));
            }
            tableDatas.add(wfpslLine);

        }
        LockTableView lockTableView = new LockTableView(this, binding.llContent, tableDatas);
        // Column widths are derived from the header labels, which match the column count of every
        // row.
        ScreenUtils.setColumnWidths(headers, lockTableView, this);
        // Locking the first row and first column keeps the first block's heading and the row
        // labels visible while the table scrolls.
        lockTableView.setLockFristColumn(true)
                .setLockFristRow(true)
                .setMinColumnWidth(40)
                .setTextViewSize(CommonUtils.dip2px(this, 4))
                .setFristRowBackGroudColor(R.color.table_header)
                .setTableHeadTextColor(R.color.charts_nomal_text_color)
                .setTableContentTextColor(R.color.charts_nomal_text_color)
                .setCellPadding(4)
                .setNullableString(" ")
                .setOnItemSeletor(R.color.translucent_white_95)
                .setThirdBackgroundColor(true)
                .show();
        // The table's own pull-to-refresh and load-more are switched off because all of its data
        // arrives in one response.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

    /**
     * Rows with zt "1" are shown as submitted: edit and delete are hidden, and gldh plus the copy
     * icon are shown. Every other zt is treated as pending, with the opposite visibility.
     */
    private void initKhList(List<AllocateDetailBean.FpkhinfoBean> fpkhinfo) {
        binding.rvKhList.setLayoutManager(new LinearLayoutManager(this));
        khAdapter = new BaseQuickAdapter<AllocateDetailBean.FpkhinfoBean, BaseViewHolder>(R.layout.item_fh_kehu, fpkhinfo) {
            @Override
            protected void convert(BaseViewHolder helper, AllocateDetailBean.FpkhinfoBean item) {
                helper.setText(R.id.tv_kh_name, item.getKhmc() + "[" + item.getKhdm() + "]");
                helper.setText(R.id.tv_goods_num_value, item.getSl() + "");
                String zt = item.getZt();
                helper.setText(R.id.tv_kh_status, "1".equals(zt) ? "已提交" : "待提交");
                helper.setText(R.id.tv_kh_djbh, item.getGldh());
                helper.setGone(R.id.tv_kh_edit, "1".equals(zt));
                helper.setGone(R.id.tv_kh_delete, "1".equals(zt));
                helper.setGone(R.id.tv_kh_djbh, !"1".equals(zt));
                helper.setGone(R.id.iv_fh_copy, !"1".equals(zt));
                helper.setTextColor(R.id.tv_kh_status, "1".equals(zt) ? getResources().getColor(R.color.color_58E296) : getResources().getColor(R.color.text_3d));
                helper.setBackgroundResource(R.id.tv_kh_status, "1".equals(zt) ? R.drawable.shape_form_green : R.drawable.shape_form_e9e9ea);
            }
        };
        binding.rvKhList.setAdapter(khAdapter);
        // Child clicks fire only for view ids registered here; the handler below tells them apart
        // by view id.
        khAdapter.addChildClickViewIds(R.id.tv_kh_edit, R.id.iv_fh_copy, R.id.tv_kh_delete);
        khAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int columnIndex = view.getId();
                List data = adapter.getData();
                // The bounds check skips clicks whose position no longer exists in the adapter
                // data.
                if (data.size() > position) {
                    AllocateDetailBean.FpkhinfoBean rowBean = (AllocateDetailBean.FpkhinfoBean) data.get(position);
                    if (columnIndex == R.id.tv_kh_edit) {
                        // Saves all pending rows first, then opens the SKU screen for this row's
                        // customer.
                        saveMainDetail(rowBean.getKhdm(), rowBean.getKhmc(),rowBean.getUpdate_status());
                    } else if (columnIndex == R.id.iv_fh_copy) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies the row's djbh to the clipboard under the label "fh_djbh".
                        ClipData clip = ClipData.newPlainText("fh_djbh", rowBean.getDjbh());
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.showShort("复制成功");
                    } else if (columnIndex == R.id.tv_kh_delete) {
                        // A customer that already has a quantity above 0 cannot be removed.
                        if (rowBean.getSl() > 0) {
                            ToastUtils.showShort("已分货客户不能删除");
                            return;
                        }
                        // Marks the row as deleting and drops the same customer (matched by name
                        // and code) from the drawer selection. The row then leaves the list and is
                        // queued in fpkhinfo_delete. The "item_delete" save sends the deletion
                        // without opening the SKU screen.
                        rowBean.setUpdate_status("deleting");
                        Iterator<AllocateKehuInfoBean.DataBeanX.DataBean> iterator = currentSelectListKh.iterator();
                        while (iterator.hasNext()) {
                            AllocateKehuInfoBean.DataBeanX.DataBean next = iterator.next();
                            if (next.getName().equals(rowBean.getKhmc()) && next.getCode().equals(rowBean.getKhdm())) {
                                iterator.remove();
                            }
                        }
                        adapter.removeAt(position);
                        fpkhinfo_delete.add(rowBean);
                        saveMainDetail("", "", "item_delete");
                    }
                }
            }
        });
    }

    /**
     * Requests one 15-row page of query "58" for this djbh with the current conditions. On success
     * the first page opens the drawer.
     */
    public void getFilterList() {
        LogUtils.i(currentConditions);
        JSONObject parseObject = JSONObject.parseObject(currentConditions);
        parseObject.put("QDDM", qddm);
        currentConditions = parseObject.toJSONString();
        baseShowLoading("");
        boolean isMixed = false;
        NetworkUtils.getCommonPosFilter("58", filterIndex, 15, currentConditions, djbh, isMixed, new NetworkUtils.ApiCallback<AllocateKehuInfoBean>() {
            @Override
            public void onSuccess(AllocateKehuInfoBean entity) {
                baseHideLoading();
                if (filterIndex == 1) {
                    binding.drawerLayout.openDrawer(Gravity.END);
                }
                // A null response or a page past totalPage ends the list. On page 1 it shows zero
                // counts and the empty view; on later pages it marks load-more finished with no
                // more data.
                if (entity == null || filterIndex > entity.getData().getTotalPage()) {
                    if (filterIndex == 1) {
                        binding.tvTitle.setText("未分配款数" + "0" + "/未分配总数" + "0");
                        resultAdapter.setEmptyView(R.layout.base_empty);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    return;
                }
                // The title shows the unallocated ks and sl totals reported by the server.
                binding.tvTitle.setText("未分配款数" + entity.getData().getKs() + "/未分配总数" + entity.getData().getSl());
                filterIndex++;
                List<AllocateKehuInfoBean.DataBeanX.DataBean> data = entity.getData().getData();
                // Candidates already in the customer list, matched by name and code, come back
                // pre-checked. They are not added to currentSelectListKh.
                if (fpkhinfo != null && fpkhinfo.size() > 0) {
                    for (AllocateKehuInfoBean.DataBeanX.DataBean item : data) {
                        for (AllocateDetailBean.FpkhinfoBean bean : fpkhinfo) {
                            if(bean.getKhmc().equals(item.getName()) && bean.getKhdm().equals(item.getCode())){
                                item.setCheck(true);
                            }
                        }
                    }
                }
                // When the adapter holds resultList itself, addData appends to it and refreshes.
                // When the second tab left a filtered copy in place, rows go straight into
                // resultList and the visible list stays as it is.
                if (resultAdapter.getData() == resultList) {
                    resultAdapter.addData(data);
                } else {
                    resultList.addAll(data);
                }
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Throwable t) {
                baseHideLoading();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getFilterList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterFhkhAdapter) {
            boolean check = resultList.get(position).isCheck();
            resultList.get(position).setCheck(!check);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * All candidates loaded into the drawer across pages, in load order.
     */
    List<AllocateKehuInfoBean.DataBeanX.DataBean> resultList = new ArrayList<>();
    /**
     * Candidates checked in the drawer. The confirm button turns them into customer rows and the
     * cancel button empties the list.
     */
    List<AllocateKehuInfoBean.DataBeanX.DataBean> currentSelectListKh = new ArrayList<>();
    /**
     * Rows removed from the customer list. Each later save sends those that have an mxbh as
     * "deleting".
     */
    private List<AllocateDetailBean.FpkhinfoBean> fpkhinfo_delete = new ArrayList<>();
    private boolean isShowMoney = true;
    private boolean isShowMainEdit = false;
    /**
     * Must equal the literal passed by the delete handler, since saveMainDetail compares against
     * it to skip the empty-list check and the navigation.
     */
    private final String DELETE = "item_delete";

    /**
     * Removal relies on List.remove(Object), so it drops the first element equal to the bean.
     */
    private void select(AllocateKehuInfoBean.DataBeanX.DataBean bean) {
        if (bean.isCheck()) {
            currentSelectListKh.add(bean);
        } else {
            currentSelectListKh.remove(bean);
        }
    }

    /**
     * Only the selection list is cleared; check flags on resultList stay as they are.
     */
    private void clear() {
        currentSelectListKh.clear();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allocate_add_kh:
                if (isDrawer) return;
                // Dropping earlier conditions, including any keywords, before reloading page 1;
                // the reload opens the drawer when it succeeds.
                currentConditions = "{}";
                onRefresh(binding.refreshLayout);
                break;
            case R.id.tv_allocate_next:
                if (isDrawer) return;
                // An empty khdm lets startSkuDetail pick the first pending customer itself.
                saveMainDetail("", "", "");
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_draw_cancel:
                isDrawer = false;
                clear();
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);

                // Each checked candidate becomes a pending row with quantity 0 and zt "0". A
                // candidate whose code and name already match a row is skipped, so confirming the
                // same customer twice adds it once.
                if (currentSelectListKh.size() > 0) {
                    LogUtils.i("===========" + currentSelectListKh.size());
                    for (AllocateKehuInfoBean.DataBeanX.DataBean bean : currentSelectListKh) {
                        AllocateDetailBean.FpkhinfoBean fpkhinfoBean = new AllocateDetailBean.FpkhinfoBean();
                        fpkhinfoBean.setKhdm(bean.getCode());
                        fpkhinfoBean.setKhmc(bean.getName());
                        fpkhinfoBean.setSl(0);
                        fpkhinfoBean.setZt("0");
                        boolean hasOne = false;
                        for (AllocateDetailBean.FpkhinfoBean fpkhinfoBean1 : fpkhinfo) {
                            if(fpkhinfoBean1.getKhdm().equals(fpkhinfoBean.getKhdm()) && fpkhinfoBean1.getKhmc().equals(fpkhinfoBean.getKhmc())){
                                hasOne = true;
                            }
                        }
                        if(!hasOne){
                            fpkhinfo.add(fpkhinfoBean);
                        }

                    }
                    khAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Forwards this screen's extras, the chosen customer and the whole customer list as KH_LIST.
     * With an empty khdm it picks the first row whose zt is "0". If there is none, no khdm or KHMC
     * extra is sent.
     */
    private void startSkuDetail(String khdm, String khmc, String update_status) {
        List allData = khAdapter.getData();
        Intent intent = new Intent(AllocateDetailActivity.this, AllocateSkuActivity.class);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("GOOD_SPDM", spdm);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("ckmc", ckmc);
        intent.putExtra("is_show_money", isShowMoney);
        intent.putExtra("IS_SHOW_MONEY_BZJ", isShowMoneyBzj);
        intent.putExtra("IS_SHOW_MONEY_EDIT", isShowMoneyEdit);
        intent.putExtra("GHSDM", ghsdm);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", zk);
        intent.putExtra("qddm", qddm);
        if(TextUtils.isEmpty(khdm)) {
            for (Object o : allData) {
                AllocateDetailBean.FpkhinfoBean info = (AllocateDetailBean.FpkhinfoBean) o;
                if(info.getZt().equals("0")) {
                    intent.putExtra("khdm", info.getKhdm());
                    intent.putExtra("KHMC", info.getKhmc());
                    break;
                }
            }
            intent.putExtra("KH_LIST", (Serializable) allData);
            launcher.launch(intent);
        }else {
            intent.putExtra("khdm", khdm);
            intent.putExtra("KHMC", khmc);
            intent.putExtra("KH_LIST", (Serializable) allData);
            launcher.launch(intent);
        }
    }

    /**
     * The guard applies to every save except a deletion: at least one customer row must exist
     * before saving.
     */
    private void saveMainDetail(String khdm, String khmc, String update_status) {
        if (!DELETE.equals(update_status) && (khAdapter == null || khAdapter.getData().size() == 0)) {
            ToastUtils.showShort("请新增客户");
            return;
        }
        JSONArray detailArray = new JSONArray();

        JSONObject object;
        String username = UserManager.getZdrName();
        if (fpkhinfo != null) {
            for (AllocateDetailBean.FpkhinfoBean item : fpkhinfo) {
                // Only pending rows (zt "0") are sent; submitted rows are left out of the request.
                if(item.getZt().equals("0")){
                    object = new JSONObject();
                    object.put("djbh", djbh);
                    object.put("khdm", item.getKhdm());
                    object.put("spdm", spdm);
                    // Every row carries the fixed djlx "JORDER", the current user's name as fhr
                    // and today's date as fhrq.
                    object.put("djlx", "JORDER");
                    object.put("fhr", username);
                    object.put("sl", item.getSl());
                    object.put("fhrq", DateUtils.getToday());
                    object.put("zt", item.getZt());
                    String mxbh = item.getMxbh();
                    object.put("mxbh", mxbh);
                    // A row without mxbh keeps its own status, for example "" after a mode 1 load.
                    // A row that has an mxbh is always sent as "updating".
                    if(TextUtils.isEmpty(mxbh)){
                        object.put("update_status", item.getUpdate_status());
                    }else{
                        object.put("update_status", "updating");
                    }
                    detailArray.add(object);
                }
            }
        }
        if (fpkhinfo_delete.size() > 0) {
            for (AllocateDetailBean.FpkhinfoBean item : fpkhinfo_delete) {
                String mxbh = item.getMxbh();
                //没有mxbh的新增分货客户无需生成deleting数据
                if(!TextUtils.isEmpty(mxbh)) {
                    object = new JSONObject();
                    object.put("djbh", djbh);
                    object.put("khdm", item.getKhdm());
                    object.put("spdm", spdm);
                    object.put("djlx", "JORDER");
                    object.put("fhr", username);
                    object.put("mxbh", mxbh);
                    object.put("zt", item.getZt());
                    object.put("sl", item.getSl());
                    object.put("fhrq", DateUtils.getToday());
                    object.put("update_status", "deleting");
                    detailArray.add(object);
                }
            }
        }
        // When nothing is sent, the message depends on the SKUs. If any SKU still has an
        // unallocated quantity, the user is asked to add a customer; otherwise there is nothing
        // left to allocate.
        if (detailArray.size() == 0) {
            boolean isFpFinish = true;
            for (AllocateDetailBean.DataBean.SpskuinfoBean bean : spskuinfo) {
                if(bean.getWfpsl() != 0d){
                    isFpFinish = false;
                }
            }
            if(!isFpFinish){
                ToastUtils.showShort("请新增客户");
            }else {
                ToastUtils.showShort("没有可分配的商品明细！");
            }
            return;
        }
        baseShowLoading("");
        NetworkUtils.fhspSaveMain(detailArray.toJSONString(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity entity) {
                baseHideLoading();
                if (entity != null) {
                    // Status 1 means the save succeeded, and every save except a deletion
                    // continues to the SKU screen. Any other status shows the server's message,
                    // and a null response is ignored.
                    if (entity.getStatus() == 1) {
                        if(!DELETE.equals(update_status)){
                            startSkuDetail(khdm, khmc, update_status);
                        }
                    } else {
                        ToastUtils.showShort(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                baseHideLoading();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The first tab shows every loaded candidate with type 0. A tap toggles the candidate's
        // check and its membership in the selection.
        if (i == R.id.radio_one) {
            for (int j = 0; j < resultList.size(); j++) {
                resultList.get(j).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    boolean check = resultList.get(position).isCheck();
                    resultList.get(position).setCheck(!check);
                    AllocateKehuInfoBean.DataBeanX.DataBean bean = resultList.get(position);
                    select(bean);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (i == R.id.radio_two) {
            // The second tab shows only checked candidates, with type 1. tempList is captured by
            // the listener below, so taps edit that same list.
            List<AllocateKehuInfoBean.DataBeanX.DataBean> tempList = new ArrayList<>();
            for (int j = 0; j < resultList.size(); j++) {
                AllocateKehuInfoBean.DataBeanX.DataBean dataBean = resultList.get(j);
                if (dataBean.isCheck()) {
                    dataBean.setType(1);
                    tempList.add(dataBean);
                }
            }
            // The adapter now holds tempList. Pages loaded while this tab is shown go only into
            // resultList, until onRefresh or the first tab points the adapter back at resultList.
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (tempList.size() > 0) {
                        // Removes the tapped entry, unchecks the first loaded customer with the
                        // same code, and then drops the tapped entry from the selection list.
                        AllocateKehuInfoBean.DataBeanX.DataBean remove = tempList.remove(position);
                        for (int j = 0; j < resultList.size(); j++) {
                            if (remove.getCode().equals(resultList.get(j).getCode())) {
                                resultList.get(j).setCheck(false);
                                break;
                            }
                        }
                        currentSelectListKh.remove(remove);
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
