/*
 * Shows goods as a paged photo grid and lets the user pick quantities per colour and size into an
 * in-memory cart, then returns that cart to the caller. Intent extras set the document context,
 * and that context goes into every presenter request. The presenter calls back into showGoodsList,
 * showAttrList and showGoodsDetailList, which fill the grid, open attribute filter popups and open
 * the quantity dialog. Confirmed selections live in goodCarMap, keyed by goods code, and feed the
 * badges and totals. Finishing either writes GoodsDetailBean rows to the local DAO or puts a JSON
 * array in the result intent, sometimes after a server return check; netCount pairs request starts
 * and ends to drive the loading indicator.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.ISYAddGoodsContract;
import com.galronex.f8laike.customview.CustomPartShadowPopupView;
import com.galronex.f8laike.customview.GridLayoutHelper;
import com.galronex.f8laike.customview.GridSpacingItemDecoration2;
import com.galronex.f8laike.customview.popuwindow.AlertGoodsReturnPopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomChooseKuWeiPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsCarManagerPopuWindown;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsSortPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomSelectPopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.galronex.f8laike.entity.bean.GoodsSortBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.event.GoodsRefreshEvent;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.presenter.SYAddGoodsListPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DeviceIdUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.PrintUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.GoodsAttrAdapter;
import com.galronex.f8laike.view.adapter.GoodsPhotoAdapter;
import com.galronex.f8laike.view.adapter.PopupAttrAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the presenter's view and as the listener for grid taps, image taps inside a grid cell,
 * and load-more; pull-to-refresh is turned off, so onRefresh only runs when this class calls it
 * directly.
 */
public class SYAddGoodsPhotoListActivity extends XDBaseActivity<ISYAddGoodsContract.View, SYAddGoodsListPersenter> implements ISYAddGoodsContract.View, OnItemClickListener, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    /**
     * Extras sent to the scanner by startScan; REQUEST_CODE_SCAN is the request code that
     * onActivityResult checks before it reads a scan result.
     */
    public static final String KEY_TITLE = "key_title";
    public static final int REQUEST_CODE_SCAN = 1;
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.h_rcyclerview)
    RecyclerView hRecyclerView;
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    @BindView(R.id.ll_new_goods)
    LinearLayout llNewGoods;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_all_kuan)
    TextView tvAllKuan;
    @BindView(R.id.tv_all_je)
    TextView tvAllJe;
    @BindView(R.id.ll_goods_sort)
    LinearLayout llGoodsSort;
    @BindView(R.id.ll_goods_switch)
    LinearLayout llGoodsSwitch;
    @BindView(R.id.tv_search_more)
    TextView tvSearchMore;
    @BindView(R.id.iv_search_cancel)
    ImageView ivSearchCancel;
    @BindView(R.id.iv_goods_switch)
    ImageView ivGoodsSwitch;
    private GoodsAttrAdapter attrAdapter;
    private GoodsPhotoAdapter goodsAdapter;
    /**
     * "1" makes a first tap in type 1 ask for a location from kuWeiList; "2" uses the kwdm passed
     * in without asking.
     */
    private String kuWeiType;
    /**
     * Sent with every list request; the location popup overwrites it with the user's choice, so
     * later pages and refreshes use that choice.
     */
    private String kwdm;
    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList;
    /**
     * The cart. An entry exists only while at least one of its sizes has a nonzero count, and a
     * later put for the same code replaces the old entry. LinkedHashMap keeps insertion order for
     * addSelectGoods and getJsonArray.
     */
    LinkedHashMap<String, SyGoodsDetailEntity> goodCarMap = new LinkedHashMap<>();
    /**
     * Top-row attributes, handed to attrAdapter's constructor. Each entry caches its child options
     * after they are first loaded, and the check flags on those options decide the query built in
     * showPopup.
     */
    List<SyGoodsAttrEntity.DataDTOX.DataDTO> attrList = new ArrayList<>();
    /**
     * Backing list given to goodsAdapter; clearList empties it before each first-page fetch.
     */
    List<SyGoodsListEntity.DataDTO> goodsList = new ArrayList<>();
    /**
     * keyword changes only on a search action, a button tap, a scan or the clear icon, never while
     * typing; queryStrng holds the attribute clause built in showPopup, empty meaning no attribute
     * filter.
     */
    private String keyword = "";
    private String queryStrng = "";
    /**
     * index is the next page to request: 1 after a refresh, and one higher after each non-empty
     * page. type comes from the intent; 1 turns on the location popup.
     */
    private int index, type = 0;
    private boolean isShowMoney = true;
    private boolean isShowMoneyBzj = true;
    private boolean isShowMainEdit = false;
    /**
     * Menu position 0 to 3; getList maps 1, 2 and 3 to "sp", "tm" and "zjf", and 0 to an empty
     * string.
     */
    private int searchType = 0;
    /**
     * Count of requests still running; addNetCount and deleteNetCount must be called in pairs or
     * the loading indicator stays shown.
     */
    int netCount = 0;
    public HashMap<String, List<SyGoodsAttrEntity.DataDTOX.DataDTO>> map = new HashMap<>();
    BottomGoodsCarManagerPopuWindown confirm;
    /**
     * Document context from the intent. getList and getPriceData turn a null or empty value into
     * "". pxField and issx hold the sort field and a "1"/"0" flag.
     */
    private String ckdm, ckmc, khdm, ghsdm, xdjg, qddm, zk, djbh, wholesaleType, isbh, pxField, issx;
    /**
     * Kept after a list tap so that a colour-tab reload can call setData on the same dialog
     * instead of opening a new one.
     */
    private BottomSelectPopuWindown priceDialog;
    /**
     * The grid row whose detail is being loaded; getPriceData reads its goods code, so
     * getListItemData must set it first.
     */
    private SyGoodsListEntity.DataDTO selectBean;
    private List<GoodsSortBean> sortlist;
    private boolean isPcpdd;
    private boolean isMdDoc;
    private boolean isCustom;
    private boolean isShowMoneyEdit;
    private boolean isJcd;
    private int erpType;
    private EasyPopup mMenuPop;
    private boolean isPhotoMode;

    /**
     * Shows the loading indicator only when the first of several overlapping requests starts. For
     * example, two requests give one showLoading; the hide happens when the second deleteNetCount
     * brings the count back to zero.
     */
    @Override
    public void addNetCount() {
        if (netCount == 0) {
            showLoading("");
        }
        netCount++;
    }

    @Override
    public void deleteNetCount() {
        // Decrementing comes first, so the indicator is hidden only after the last pending request
        // finishes.
        netCount--;
        if (netCount == 0) {
            baseHideLoading();
        }
    }

    /**
     * The intent is read before the grids are built, because initGoodsRecyclerView reads isbh,
     * wholesaleType and isShowMoney. initSortData runs before onRefresh so that the first list
     * request already has pxField and issx.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("商品列表");
        // Tablets are locked to landscape, which also gives initGoodsRecyclerView a wider screen
        // and so more columns.
        if (DeviceIdUtil.isPad(this) || DeviceIdUtil.isTabletDevice(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        erpType = UserManager.getErpType();
        Intent intent = getIntent();
        if (intent != null) {
            // The filter switch starts on, with a matching icon, whenever an intent is present;
            // getList sends it as 1.
            isSwitch = true;
            ivGoodsSwitch.setImageResource(R.mipmap.ic_switch_open);
            Serializable serializableExtra = intent.getSerializableExtra("KUWEI_DATA");
            if (serializableExtra != null) {
                // Unchecked cast of the serialized extra; when the extra is missing, kuWeiList
                // stays null and the location popup is never offered.
                kuWeiList = (List<SyKuweiBean.DataBeanX.DataBean>) serializableExtra;
            }
            kuWeiType = intent.getStringExtra("KUWEI_TYPE");
            kwdm = intent.getStringExtra("KWDM");
            isPcpdd = intent.getBooleanExtra("IS_PCPDD", false);
            isMdDoc = intent.getBooleanExtra("IS_MDDOC", false);
            isCustom = intent.getBooleanExtra("CUSTOM_TAG", false);
            isShowMoneyEdit = intent.getBooleanExtra("IS_SHOW_MONEY_EDIT", true);
            isShowMoney = intent.getBooleanExtra("is_show_money", true);
            isShowMoneyBzj = intent.getBooleanExtra("IS_SHOW_MONEY_BZJ", true);
            type = intent.getIntExtra("type", 0);
            isJcd = intent.getBooleanExtra("isJcd", false);
            ckdm = intent.getStringExtra("CKDM");
            ckmc = intent.getStringExtra("ckmc");
            LogUtils.i("========获取的仓库名称  " + ckmc);
            khdm = intent.getStringExtra("khdm");
            ghsdm = intent.getStringExtra("GHSDM");
            wholesaleType = intent.getStringExtra("wholesale_type");
            djbh = intent.getStringExtra(Constants.DJBH);
            xdjg = intent.getStringExtra("jgxd");
            zk = intent.getStringExtra("zk");
            qddm = intent.getStringExtra("qddm");
            isbh = intent.getStringExtra("isbhd");
            // Any non-empty wholesale type turns on editing of the main field in the quantity
            // dialog.
            if (!TextUtils.isEmpty(wholesaleType)) {
                isShowMainEdit = true;
            }
        }

        //判断权限
        boolean documentPermissionVisibility = PermissionUtil.getDocumentPermissionVisibility("MSA514");
        // The new-goods entry shows only when the permission check passes and type is 0.
        llNewGoods.setVisibility(documentPermissionVisibility && type == 0 ? View.VISIBLE : View.GONE);
        llNewGoods.setOnClickListener(this);

        //初始化属性recyclerview
        initAttrRecyclerView();
        initGoodsRecyclerView();
        initEditText();
        // Request code 1 marks the reply as the top-row attribute list; the filter JSON is a
        // single condition, qy equal to 1.
        mPresenter.getAttrList(1, "com_set_spsx", "[{\"column\":\"qy\",\"value\":1,\"type\":\"=\"}]");
        initMorePopup();
        initSortData();
        onRefresh(refreshLayout);
    }

    /**
     * Builds the four fixed sort options, with jdrq descending selected by default. A choice
     * stored in MMKV under "SORT_SP" then replaces that default.
     */
    private void initSortData() {
        sortlist = new ArrayList<>();
        GoodsSortBean goodsSortBean = new GoodsSortBean();
        goodsSortBean.setPxfield("zksl");
        goodsSortBean.setPxName("库存");
        GoodsSortBean goodsSortBean2 = new GoodsSortBean();
        goodsSortBean2.setPxfield("price");
        goodsSortBean2.setPxName("价格");
        GoodsSortBean goodsSortBean3 = new GoodsSortBean();
        goodsSortBean3.setPxfield("dhrq");
        goodsSortBean3.setPxName("到货时间");
        GoodsSortBean goodsSortBean4 = new GoodsSortBean();
        goodsSortBean4.setPxfield("jdrq");
        goodsSortBean4.setPxName("建档时间");
        goodsSortBean4.setIsjx(true);
        goodsSortBean4.setSelect(true);
        sortlist.add(goodsSortBean);
        sortlist.add(goodsSortBean2);
        sortlist.add(goodsSortBean3);
        sortlist.add(goodsSortBean4);
        GoodsSortBean select_bean = MMKV.defaultMMKV().decodeParcelable("SORT_SP", GoodsSortBean.class);
        if (select_bean != null) {
            LogUtils.json(select_bean + "==" + sortlist.size());
            // A stored choice is matched on both field and display name. The matching option
            // copies the stored flags and sets pxField and issx; every other option is cleared. If
            // nothing matches, all four end up unselected and pxField and issx keep their earlier
            // values.
            for (GoodsSortBean bean : sortlist) {
                if (bean.getPxfield().equals(select_bean.getPxfield()) && bean.getPxName().equals(select_bean.getPxName())) {
                    LogUtils.i(bean.getPxfield() + "====" + select_bean.isIssx() + "====" + select_bean.isIsjx());
                    bean.setSelect(select_bean.isSelect());
                    bean.setIssx(select_bean.isIssx());
                    bean.setIsjx(select_bean.isIsjx());
                    pxField = bean.getPxfield();
                    issx = bean.isIssx() ? "1" : "0";
                } else {
                    bean.setSelect(false);
                    bean.setIssx(false);
                    bean.setIsjx(false);
                }
            }
        } else {
            // Default sort: jdrq with isIssx false, so issx becomes "0".
            pxField = goodsSortBean4.getPxfield();
            issx = !goodsSortBean4.isIssx() ? "0" : "1";
        }
    }

    private void initEditText() {
        // Only the IME search action copies the text into keyword and starts a first-page reload;
        // returning true consumes the action.
        editText.setOnEditorActionListener((TextView.OnEditorActionListener) (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = editText.getText().toString();
                onRefresh(refreshLayout);
                return true;
            }
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible exactly when the field holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    ivSearchCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Moves rows saved earlier in the local DAO into the cart, then deletes them from the DAO. The
     * work runs only on API 24 and later because groupGoods uses streams; on older devices the
     * rows stay where they are.
     */
    private void initOldData() {
        List<GoodsDetailBean> selectList = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
        if (selectList != null && selectList.size() > 0) {
            LogUtils.i("选择的商品数量=====" + selectList.size());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<SyGoodsDetailEntity> list = groupGoods(selectList);
                PrintUtils.logcat(JSONObject.toJSONString(list));
                for (SyGoodsDetailEntity bean : list) {
                    initGwc(bean);
                }
                DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
            }
        }
    }

    /**
     * The search-scope menu. The tapped position becomes searchType and updates the label and
     * hint, but no request is sent until the next search.
     */
    private void initMorePopup() {
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("商品");
        data.add("条码");
        data.add("助记符");
        mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event_search)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rcvEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rcvEvent.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> docEventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, data) {

            @Override
            protected void convert(@NotNull BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_event, item);
                // Hides the divider under the last menu row only.
                holder.setGone(R.id.view_event_line, getItemPosition(item) == data.size() - 1);
            }
        };
        rcvEvent.setAdapter(docEventAdapter);
        docEventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mMenuPop.dismiss();
                searchType = position;
                tvSearchMore.setText(data.get(position));
                if (position == 0) {
                    editText.setHint("商品/助记符/条码");
                } else if (position == 1) {
                    editText.setHint("代码/名称");
                } else if (position == 2) {
                    editText.setHint("条码");
                } else if (position == 3) {
                    editText.setHint("助记符");
                }
            }
        });
    }

    /**
     * Turns flat DAO rows into cart entries: one entity per spdm and spmc pair, one DataBean per
     * gg1 pair inside it, one SizeinfoBean per row. For example, rows (A, red, S, 2), (A, red, M,
     * 1) and (A, blue, S, 3) become entity A with a red entry holding S=2 and M=1, and a blue
     * entry holding S=3. groupingBy throws NullPointerException on a null key, and its HashMap
     * result gives no fixed order.
     */
    public List<SyGoodsDetailEntity> groupGoods(List<GoodsDetailBean> list) {
        // 按照 spdm、spmc 分组，再按 gg1_dm、gg1_mc 分组
        Map<String, Map<String, List<GoodsDetailBean>>> mappedData = list.stream()
                .collect(Collectors.groupingBy(GoodsDetailBean::getSpdm,
                        Collectors.groupingBy(GoodsDetailBean::getSpmc)));
        // 转换为 SyGoodsDetailEntity 数据结构
        List<SyGoodsDetailEntity> resultList = new ArrayList<>();
        // The image, zk and dj all come from the first row of the goods group, so every colour in
        // one entity gets the same zk and dj.
        mappedData.forEach((spdm, spmcMap) -> {
            spmcMap.forEach((spmc, spmcList) -> {
                // 创建母商品信息
                SyGoodsDetailEntity entity = new SyGoodsDetailEntity();
                SyGoodsListEntity.DataDTO parentGoodsInfo = new SyGoodsListEntity.DataDTO();
                parentGoodsInfo.setGoodsCode(spdm);
                parentGoodsInfo.setGoodsName(spmc);
                parentGoodsInfo.setBig_img(spmcList.get(0).getBig_img());
                entity.setParentGoodsInfo(parentGoodsInfo);
                Map<String, Map<String, List<GoodsDetailBean>>> gg1_dmMap = spmcList.stream()
                        .collect(Collectors.groupingBy(GoodsDetailBean::getGg1_dm,
                                Collectors.groupingBy(GoodsDetailBean::getGg1_mc)));
                List<SyGoodsDetailEntity.DataBean> liter = new ArrayList<>();
                gg1_dmMap.forEach((gg1_dm, gg1_mcMap) -> {
                    gg1_mcMap.forEach((gg1_mc, gg2list) -> {
                        SyGoodsDetailEntity.DataBean spslist = new SyGoodsDetailEntity.DataBean();
                        spslist.setCheck(true);
                        spslist.setGg1dm(gg1_dm);
                        spslist.setGg1mc(gg1_mc);
                        spslist.setGoodsCode(spdm);
                        spslist.setGoodsName(spmc);
                        spslist.setZk(spmcList.get(0).getZk());
                        spslist.setDj(spmcList.get(0).getDj());
                        // When no ckmc extra was passed, the user's shop name is used.
                        spslist.setCkmc(TextUtils.isEmpty(ckmc) ? UserManager.getSYUserShopName() : ckmc);
                        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sidelist = gg2list.stream().map(gg2 -> {
                            SyGoodsDetailEntity.DataBean.SizeinfoBean sideInfoBean = new SyGoodsDetailEntity.DataBean.SizeinfoBean();
                            sideInfoBean.setGg1dm(gg2.getGg1_dm());
                            sideInfoBean.setGg1mc(gg2.getGg1_mc());
                            sideInfoBean.setGg2dm(gg2.getGg2_dm());
                            sideInfoBean.setGg2mc(gg2.getGg2_mc());
                            // Each row's sl becomes that size's selected count, so the cart shows
                            // the saved quantities.
                            sideInfoBean.setSelectCount(gg2.getSl());
                            sideInfoBean.setSpdm(gg2.getSpdm());
                            return sideInfoBean;
                        }).collect(Collectors.toList());

                        spslist.setSizeinfo(sidelist);
                        liter.add(spslist);
                    });
                });
                entity.setData(liter);
                resultList.add(entity);
            });
        });
        return resultList;
    }

    /**
     * Adds or replaces a cart entry under its goods code, sets its badge count from the absolute
     * size counts, and refreshes the piece and style totals.
     */
    private void initGwc(SyGoodsDetailEntity bean) {
        goodCarMap.put(bean.getParentGoodsInfo().getGoodsCode(), bean);
        bean.getParentGoodsInfo().setSelectCarCount(jisuanCurrentCount(bean));
        int all_count = jisuanAllCount(goodCarMap);
        tvAllCount.setText(all_count + "");
        tvAllKuan.setText(goodCarMap.size() + "");
    }

    private void initGoodsRecyclerView() {
        // GridLayoutHelper works out the column count and item width from a target width of 120.
        // The leftover width goes to the spacing decoration; for example, a 1080 px screen with 3
        // columns of 330 px leaves 90 px.
        int spanCount = GridLayoutHelper.getSpanCount(this, 120);
        float itemWidthPx = GridLayoutHelper.getItemWidthPx(this, 120);
        int totalSpacingPx = (int) (getResources().getDisplayMetrics().widthPixels - spanCount * itemWidthPx);
        int spacingPx = GridLayoutHelper.dp2px(this, 12);
        LogUtils.i("=每行数量=======" + spanCount);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        rcvGoods.setLayoutManager(gridLayoutManager);
        // 移除之前的间隔
        while (rcvGoods.getItemDecorationCount() > 0) {
            rcvGoods.removeItemDecorationAt(0);
        }
        rcvGoods.addItemDecoration(new GridSpacingItemDecoration2(spanCount, totalSpacingPx, spacingPx));
        goodsAdapter = new GoodsPhotoAdapter(goodsList);
        // Money visibility is set on the adapter only for these wholesale types, and only when
        // isbh is not "1"; in every other case the adapter keeps its own default.
        if (!"1".equals(isbh) && ("SPTHD".equals(wholesaleType) || "JORDER".equals(wholesaleType) || "SDPHD".equals(wholesaleType) || "SDTHD".equals(wholesaleType) || "SPJHD".equals(wholesaleType)
                || "PTSND".equals(wholesaleType) || "CKTZD".equals(wholesaleType))) {
            LogUtils.i(wholesaleType + "设置权限是否显示金额====" + isShowMoney);
            goodsAdapter.setShowMoney(isShowMoney);
        }
        rcvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(this);
        goodsAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so only load-more reaches this class from the layout.
        refreshLayout.setEnableRefresh(false);
        llGoodsSwitch.setVisibility(View.VISIBLE);
    }

    private void initAttrRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hRecyclerView.setLayoutManager(linearLayoutManager);
        attrAdapter = new GoodsAttrAdapter(attrList);
        hRecyclerView.setAdapter(attrAdapter);
        // The first tap on an attribute fetches its options with request code 2 and the
        // attribute's table name, and showAttrList then caches them and opens the popup. Later
        // taps open the cached options straight away.
        attrAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> listData = attrAdapter.getData();
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> childList = listData.get(position).getChildList();
                if (childList == null || childList.size() == 0) {
                    mPresenter.getAttrList(2, listData.get(position).getTable_name(), "[{\"column\":\"qy\",\"value\":1,\"type\":\"=\"}]");
                } else {
                    showPopup(childList);
                }
            }
        });
    }

    /**
     * Opens the option popup below the attribute row. Each toggle rebuilds the whole attribute
     * query and reloads from page 1.
     */
    public void showPopup(List<SyGoodsAttrEntity.DataDTOX.DataDTO> listData) {
        CustomPartShadowPopupView customPartShadowPopupView = new CustomPartShadowPopupView(SYAddGoodsPhotoListActivity.this,
                listData, new CustomPartShadowPopupView.CustomItemChildClick() {
            @Override
            public void customClick(PopupAttrAdapter baseQuickAdapter, int position) {
                //刷新点击item的UI
                SyGoodsAttrEntity.DataDTOX.DataDTO dataBean = baseQuickAdapter.getData().get(position);
                // The tapped option is toggled in place; the loop below reads the check flags of
                // every cached option across all attributes.
                dataBean.setCheck(!dataBean.isCheck());
                baseQuickAdapter.notifyDataSetChanged();
                //处理父item的选中和未选中效果
                List<String> querys = new ArrayList<>();
                // Each attribute with checked options adds a clause such as shangpin.<xsdm> in
                // ('01','03') and is marked as checked. Attributes with nothing checked are
                // unmarked and add nothing, and attributes whose options were never loaded are
                // skipped.
                for (int i = 0; i < attrList.size(); i++) {
                    List<SyGoodsAttrEntity.DataDTOX.DataDTO> childList = attrList.get(i).getChildList();
                    String statement = "shangpin." + attrList.get(i).getXsdm();
                    if (childList != null && childList.size() > 0) {
                        String item = "(";
                        boolean isExist = false;
                        for (int j = 0; j < childList.size(); j++) {
                            if (childList.get(j).isCheck()) {
                                isExist = true;
                                item = item + "'" + childList.get(j).getSxdm() + "',";
                            }
                        }
                        // Drops the trailing comma left by the last appended option, so
                        // "('01','03'," becomes "('01','03')".
                        if (item.endsWith(",")) {
                            item = item.substring(0, item.length() - 1);
                        }
                        item += ")";
                        if (isExist) {//有改变的数据，最终查询
                            statement = statement + " in ";
                            statement += item;
                            querys.add(statement);
                            attrList.get(i).setCheck(true);
                        } else {
                            attrList.get(i).setCheck(false);
                        }
                    }
                }
                attrAdapter.notifyDataSetChanged();
                //这里拼接查询条件
                String result = "";
                // Clauses are joined with " and ". For example, two clauses give "shangpin.x in
                // ('01') and shangpin.y in ('02')"; no checks give an empty string, which removes
                // the attribute filter.
                if (querys.size() > 0) {
                    for (int i = 0; i < querys.size(); i++) {
                        if (i != querys.size() - 1) {//不是结尾
                            result = result + querys.get(i) + " and ";
                        } else {
                            result = result + querys.get(i);
                        }
                    }
                }
                queryStrng = result;
                onRefresh(refreshLayout);
            }
        });
        new XPopup.Builder(this)
                .atView(hRecyclerView)
                .asCustom(customPartShadowPopupView).show();
    }

    /**
     * Opens the scanner for a result with single-scan mode and custom enter and exit animations;
     * the barcode comes back through onActivityResult.
     */
    private void startScan(Class<?> clazz, final String title) {
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, clazz);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, optionsCompat.toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sy_addgoodslist_photo;
    }

    @Override
    public SYAddGoodsListPersenter initPresenter() {
        return new SYAddGoodsListPersenter();
    }

    /**
     * Handles grid taps only. The size check skips a position that is no longer in the adapter's
     * data.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        if (baseQuickAdapter instanceof GoodsPhotoAdapter) {
            LogUtils.i(kuWeiType + "=======");
            if (baseQuickAdapter.getData().size() > position) {
                SyGoodsListEntity.DataDTO listBean = (SyGoodsListEntity.DataDTO) baseQuickAdapter.getData().get(position);
                //单头模式 仓位/ 仓位 库位
                if (1 == type && "1".equals(kuWeiType) && kuWeiList != null && listBean.getSelectCarCount() == 0) {
                    BottomChooseKuWeiPopupWindow sizePopuWindow =
                            (BottomChooseKuWeiPopupWindow) new XPopup.Builder(this).asCustom(new BottomChooseKuWeiPopupWindow(this, kuWeiList, kwdm, "默认库位"));
                    sizePopuWindow.show();
                    sizePopuWindow.setOnEnsureClick(new BottomChooseKuWeiPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(String kwdm, String kwmc) {
                            SYAddGoodsPhotoListActivity.this.kwdm = kwdm;
                            getListItemData(position, kwdm, kwmc);
                        }
                    });
                } else if (1 == type && "2".equals(kuWeiType)) {
                    getListItemData(position, kwdm, "");
                } else {
                    getListItemData(position, "", "");
                }
            }

        }
    }

    /**
     * A goods code not yet in the cart fetches its detail from the server. A goods code already in
     * the cart reopens the dialog on the cart entry, keeping the quantities entered before, with
     * no request.
     */
    private void getListItemData(int position, String selectKwdm, String selectKwmc) {
        selectBean = goodsAdapter.getData().get(position);
        if (!goodCarMap.containsKey(selectBean.getGoodsCode())) {//购物车里面没有则去查询
            LogUtils.i("==========ckdm   " + ckdm);
            getPriceData(1, "", selectKwdm, selectKwmc);
        } else {
            showBottomGoodsDetail(goodCarMap.get(selectBean.getGoodsCode()), selectBean, "1", "");
        }
    }

    /**
     * Asks for every detail row of selectBean in one page of Integer.MAX_VALUE size. Types 1 and 2
     * use scope "sy"; other types use "mddj" or "zbdj" depending on isMdDoc. tabItem is sent as
     * text, and the reply arrives in showGoodsDetailList.
     */
    public void getPriceData(int tabItem, String cwdm, String selectKwdm, String selectKwmc) {
        mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, selectBean.getGoodsCode(), "",
                TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm,
                1 == type || 2 == type ? "sy" : isMdDoc ? "mddj" : "zbdj", selectBean,
                TextUtils.isEmpty(wholesaleType) ? "" : wholesaleType,
                TextUtils.isEmpty(ckdm) ? "" : ckdm,
                TextUtils.isEmpty(xdjg) ? "" : xdjg,
                TextUtils.isEmpty(zk) ? "" : zk,
                TextUtils.isEmpty(qddm) ? "" : qddm,
                TextUtils.isEmpty(djbh) ? "" : djbh,
                TextUtils.isEmpty(ghsdm) ? "" : ghsdm,
                tabItem + "", cwdm, selectKwdm, selectKwmc,
                "", "");
    }

    /**
     * Confirms the cart. An empty cart stops with a toast. QDNPD returns JSON without touching the
     * DAO. SDTHD and PFTHD go through a server return check when erpType is not 1 and
     * checkServerApi2300 passes; every other case goes straight to addSelectGoods.
     */
    public void ensureClick() {
        if (goodCarMap.size() == 0) {
            showToast("当前购物车，还没有商品！");
            return;
        }
        if ("QDNPD".equals(wholesaleType)) {
            qdndpPrice();
            return;
        }
        if (!("SDTHD".equals(wholesaleType) || "PFTHD".equals(wholesaleType))
                || UserManager.getErpType() == 1 || !CommonUtils.checkServerApi2300()) {
            addSelectGoods();
        } else {
            Set<Map.Entry<String, SyGoodsDetailEntity>> entries = goodCarMap.entrySet();
            JSONArray jsonArray = new JSONArray();
            // Rows already in the DAO are read so that the check sees the combined quantity for
            // each SKU.
            List<GoodsDetailBean> oldList = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
            for (Map.Entry<String, SyGoodsDetailEntity> entry : entries) {
                SyGoodsDetailEntity syGoodsDetailEntity = entry.getValue();
                List<SyGoodsDetailEntity.DataBean> data = syGoodsDetailEntity.getData();
                for (SyGoodsDetailEntity.DataBean dataBean : data) {
                    // Only colours with a positive local count are sent, and only their sizes with
                    // a positive count.
                    if (dataBean.getLocalCount() > 0) {
                        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
                        JSONArray skuArray = new JSONArray();
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                            int localSl = sizeinfoBean.getSelectCount();
                            if (localSl > 0) {
                                JSONObject skuObj = new JSONObject();
                                int sl = localSl;
                                // A DAO row with the same spdm, gg1 and gg2 adds its quantity. For
                                // example, 2 already saved plus 3 selected sends sl 5.
                                for (GoodsDetailBean bean : oldList) {
                                    if (bean.getSpdm().equals(dataBean.getGoodsCode()) && bean.getGg1_dm().equals(sizeinfoBean.getGg1dm()) && bean.getGg2_dm().equals(sizeinfoBean.getGg2dm())) {
                                        sl = bean.getSl() + localSl;
                                    }
                                }
                                skuObj.put("gg1dm", sizeinfoBean.getGg1dm());
                                skuObj.put("gg1mc", sizeinfoBean.getGg1mc());
                                skuObj.put("gg2mc", sizeinfoBean.getGg2mc());
                                skuObj.put("gg2dm", sizeinfoBean.getGg2dm());
                                skuObj.put("sl", sl);
                                skuObj.put("spdm", dataBean.getGoodsCode());
                                skuObj.put("spmc", dataBean.getGoodsName());
                                skuArray.add(skuObj);
                            }
                        }
                        JSONObject goodsObj = new JSONObject();
                        goodsObj.put("bz", dataBean.getBz());
                        goodsObj.put("bzj", dataBean.getBzj());
                        goodsObj.put("ckj", dataBean.getCkj());
                        goodsObj.put("dj", dataBean.getDj());
                        // The colour amount is unit price times local count; for example, dj 20
                        // and 3 pieces give je 60.
                        goodsObj.put("je", dataBean.getDj() * dataBean.getLocalCount());
                        goodsObj.put("sl", dataBean.getLocalCount());
                        goodsObj.put("spdm", dataBean.getGoodsCode());
                        goodsObj.put("spmc", dataBean.getGoodsName());
                        goodsObj.put("zk", dataBean.getZk());
                        goodsObj.put("sku", skuArray);
                        jsonArray.add(goodsObj);
                    }
                }
            }
            // SDTHD uses checkGoodsReturnPh and PFTHD uses checkGoodsReturn, with the same
            // payload. Status 1 finishes straight away, any other status shows the hint, and a
            // null reply does nothing. A failure only toasts, so the cart and the screen stay as
            // they were.
            if ("SDTHD".equals(wholesaleType)) {
                NetworkUtils.checkGoodsReturnPh(djbh, jsonArray.toJSONString(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
                    @Override
                    public void onSuccess(GoodsReturnInfoBean goodsReturnInfoBean) {
                        if (goodsReturnInfoBean != null) {
                            if (goodsReturnInfoBean.getStatus() == 1) {
                                addSelectGoods();
                            } else {
                                GoodsReturnInfoBean.DataBeanX data = goodsReturnInfoBean.getData();
                                List<GoodsReturnInfoBean.DataBeanX.DataBean> data1 = data.getData();
                                /**
                                 * 1 提示
                                 * 2 不提示
                                 */
                                String thkzjb = data.getThkzjb();
                                showReturnHint(data1, thkzjb);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showShort("获取退货商品信息异常");
                    }
                });
            } else {
                NetworkUtils.checkGoodsReturn(djbh, jsonArray.toJSONString(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
                    @Override
                    public void onSuccess(GoodsReturnInfoBean goodsReturnInfoBean) {
                        if (goodsReturnInfoBean != null) {
                            if (goodsReturnInfoBean.getStatus() == 1) {
                                addSelectGoods();
                            } else {
                                GoodsReturnInfoBean.DataBeanX data = goodsReturnInfoBean.getData();
                                List<GoodsReturnInfoBean.DataBeanX.DataBean> data1 = data.getData();
                                /**
                                 * 1 提示
                                 * 2 不提示
                                 */
                                String thkzjb = data.getThkzjb();
                                showReturnHint(data1, thkzjb);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showShort("获取退货商品信息异常");
                    }
                });
            }
        }
    }

    /**
     * thkzjb "2" finishes with no popup. Any other value shows the returned items in
     * AlertGoodsReturnPopuWindow, and only its confirm button finishes.
     */
    private void showReturnHint(List<GoodsReturnInfoBean.DataBeanX.DataBean> data, String thkzjb) {
        if ("2".equals(thkzjb)) {//不提示
            addSelectGoods();
        } else {
            AlertGoodsReturnPopuWindow alert = (AlertGoodsReturnPopuWindow) new XPopup.Builder(this).asCustom(new AlertGoodsReturnPopuWindow(this, thkzjb, data));
            alert.setOnSureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addSelectGoods();
                }
            });
            alert.show();
        }
    }

    /**
     * Replaces the DAO contents with the cart: the DAO is cleared first, then one row is inserted
     * for each nonzero size, and the activity closes with code 101 when isCustom is set, otherwise
     * RESULT_OK.
     */
    private void addSelectGoods() {
        Set<Map.Entry<String, SyGoodsDetailEntity>> entries = goodCarMap.entrySet();
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        ArrayList<GoodsDetailBean> beanList = new ArrayList<>();
        for (Map.Entry<String, SyGoodsDetailEntity> entry : entries) {
            SyGoodsDetailEntity value = entry.getValue();
            String bz = value.getParentGoodsInfo().getBz();
            List<SyGoodsDetailEntity.DataBean> data1 = value.getData();
            SyGoodsDetailEntity.DataBean dataBean = data1.get(0);
            String newVersion = SPUtils.getInstance("NEW_VERSION").getString("NEW_VERSION");
            // When a cart entry's first colour has dj and zk both 0 and the "NEW_VERSION"
            // preference is empty, the JSON result path is used instead and the method returns. By
            // then the DAO has already been cleared and no rows are inserted.
            if (dataBean.getDj() == 0 && dataBean.getZk() == 0 && TextUtils.isEmpty(newVersion)) {
                LogUtils.i("老版本获取不到调价价格和版本号走原有逻辑");
                qdndpPrice();
                return;
            }
            for (SyGoodsDetailEntity.DataBean bean : data1) {
                List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = bean.getSizeinfo();
                for (SyGoodsDetailEntity.DataBean.SizeinfoBean goodsSizeinfoBean : sizeinfo) {
                    int selectCount = goodsSizeinfoBean.getSelectCount();
                    // Math.abs keeps negative counts as well as positive ones; only sizes at zero
                    // are skipped.
                    if (Math.abs(selectCount) > 0) {
                        setGoodsInfo(beanList, bean, goodsSizeinfoBean, selectCount, bz);
                    }
                }
            }
        }
        DaoUtilsStore.getInstance().getUserDaoUtils().insertMultiple(beanList, this);
        Intent intent = new Intent();
        setResult(isCustom ? 101 : RESULT_OK, intent);
        finish();
    }

    /**
     * Maps one size of one colour to a DAO row. In types 1 and 2 with erpType other than 1, the
     * prices come from the size; in every other case they come from the colour.
     */
    private void setGoodsInfo(List<GoodsDetailBean> beanList, SyGoodsDetailEntity.DataBean bean, SyGoodsDetailEntity.DataBean.SizeinfoBean goodsSizeinfoBean, int selectCount, String bz) {
        GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
        goodsDetailBean.setBag(bean.getBag());
        goodsDetailBean.setZjf(bean.getZjf());
        goodsDetailBean.setSpdm(bean.getGoodsCode());
        goodsDetailBean.setSpmc(bean.getGoodsName());
        goodsDetailBean.setSl(selectCount);
        goodsDetailBean.setGg1_dm(goodsSizeinfoBean.getGg1dm());
        goodsDetailBean.setGg1_mc(goodsSizeinfoBean.getGg1mc());
        goodsDetailBean.setGg2_dm(goodsSizeinfoBean.getGg2dm());
        goodsDetailBean.setGg2_mc(goodsSizeinfoBean.getGg2mc());
        goodsDetailBean.setKcsl(goodsSizeinfoBean.getZksl());
        goodsDetailBean.setKwdm(bean.getKwdm());
        goodsDetailBean.setKwmc(bean.getKwmc());
        if (1 == type || 2 == type) {
            // 1 单头
            if (1 == erpType) {
                goodsDetailBean.setDj(bean.getDj());
                goodsDetailBean.setBzj(bean.getBzj() + "");
                goodsDetailBean.setZk(bean.getZk());
                goodsDetailBean.setCkj(bean.getCkj() + "");
                LogUtils.i("====" + goodsDetailBean.getZk());
            } else {
                goodsDetailBean.setDj(goodsSizeinfoBean.getDj());
                goodsDetailBean.setBzj(goodsSizeinfoBean.getBzj() + "");
                goodsDetailBean.setZk(goodsSizeinfoBean.getZk());
                goodsDetailBean.setCkj(goodsSizeinfoBean.getCkj() + "");
            }
        } else {
            goodsDetailBean.setDj(bean.getDj());
            goodsDetailBean.setBzj(bean.getBzj() + "");
            goodsDetailBean.setZk(bean.getZk());
            goodsDetailBean.setCkj(bean.getCkj() + "");
            LogUtils.i("====" + goodsDetailBean.getZk());
        }
        goodsDetailBean.setGgwz2(goodsSizeinfoBean.getGgwz2());
        goodsDetailBean.setBig_img(bean.getBig_img());
        goodsDetailBean.setSmall_img(bean.getSmall_img());
        goodsDetailBean.setIsbh(bean.getIsbh());
        goodsDetailBean.setImg(bean.getImg());
        // The amount always uses the colour's dj, even when the row's dj came from the size; for
        // example, 3 pieces at a colour dj of 25.5 give 76.5.
        goodsDetailBean.setJe(goodsSizeinfoBean.getSelectCount() * bean.getDj());
        goodsDetailBean.setPcdm(bean.getPcdm());
        goodsDetailBean.setPcmc(bean.getPcmc());
        goodsDetailBean.setBz(bz);
        beanList.add(goodsDetailBean);
    }

    /**
     * Returns the cart as JSON under the key "reuslt_goods_car"; the caller must read exactly that
     * key. Uses the same result code rule as addSelectGoods.
     */
    private void qdndpPrice() {
        JSONArray jsonArray = getJsonArray();
        Intent intent = new Intent();
        intent.putExtra("reuslt_goods_car", jsonArray.toJSONString());
        setResult(isCustom ? 101 : RESULT_OK, intent);
        finish();
    }

    /**
     * Flattens every nonzero size into one object. sptm joins spdm, gg1dm and gg2dm with commas,
     * for example "A01,R,M". Images come from the parent goods info.
     */
    private JSONArray getJsonArray() {
        JSONArray jsonArray = new JSONArray();
        Set<Map.Entry<String, SyGoodsDetailEntity>> entries = goodCarMap.entrySet();
        for (Map.Entry<String, SyGoodsDetailEntity> entry : entries) {
            SyGoodsDetailEntity value = entry.getValue();
            for (int i = 0; i < value.getData().size(); i++) {
                SyGoodsDetailEntity.DataBean dataBean = value.getData().get(i);
                String big_img = value.getParentGoodsInfo().getBig_img();
                String small_img = value.getParentGoodsInfo().getSmall_img();
                if (dataBean != null && dataBean.getSizeinfo() != null && dataBean.getSizeinfo().size() > 0) {
                    for (int j = 0; j < dataBean.getSizeinfo().size(); j++) {
                        if (Math.abs(dataBean.getSizeinfo().get(j).getSelectCount()) > 0) {
                            JSONObject jsonObject = new JSONObject();
                            LogUtils.i("sptm" + dataBean.getSizeinfo().get(j).getSpdm());
                            jsonObject.put("sptm", dataBean.getSizeinfo().get(j).getSpdm() + "," + dataBean.getSizeinfo().get(j).getGg1dm() + "," + dataBean.getSizeinfo().get(j).getGg2dm());
                            jsonObject.put("sl", dataBean.getSizeinfo().get(j).getSelectCount());
                            jsonObject.put("big_img", big_img);
                            jsonObject.put("small_img", small_img);
                            jsonObject.put("syfs", "xz");
                            jsonObject.put("spdm", dataBean.getSizeinfo().get(j).getSpdm());
                            jsonObject.put("gg1dm", dataBean.getSizeinfo().get(j).getGg1dm());
                            jsonObject.put("gg2dm", dataBean.getSizeinfo().get(j).getGg2dm());
                            jsonObject.put("kcsl", dataBean.getSizeinfo().get(j).getZksl());
                            // Inserting at index 0 puts the array in the reverse of cart iteration
                            // order: the last size visited comes first.
                            jsonArray.add(0, jsonObject);
                        }
                    }
                }
            }
        }
        return jsonArray;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so the update and saveMain
        // subscribers only get events while this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the "update_goods_car" string is handled; other strings are ignored. It recomputes the
     * totals from goodCarMap and refreshes the grid badges after the cart was changed elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(String event) {
        if ("update_goods_car".equals(event)) {
            PrintUtils.logcat(JSONObject.toJSONString(goodCarMap));
            int allCount = jisuanAllCount(goodCarMap);
            tvAllCount.setText(allCount + "");
            tvAllKuan.setText(goodCarMap.size() + "");
            updateGoodsNum();
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one is running.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    /**
     * Loads the page in index; showGoodsList raises index only when a page has rows.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    /**
     * Requests 12 rows of page index with every current filter. The staff code is empty when no
     * user or entity is stored. Here only type 1 maps to scope "sy". The switch state is sent as 1
     * or 0.
     */
    public void getList() {
        UserInfoEntity userInfo = UserManager.getUserInfo();
        String szbh = "";
        if (userInfo != null) {
            UserInfoEntity.EntityDTO entity = userInfo.getEntity();
            if (entity != null) {
                szbh = entity.getStaffCode();
            }
        }
        String searchTypeStr = searchType == 1 ? "sp" : searchType == 2 ? "tm" : searchType == 3 ? "zjf" : "";
        mPresenter.getGoodsList(index, 12, keyword, queryStrng, TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm,
                1 == type ? "sy" : isMdDoc ? "mddj" : "zbdj",
                TextUtils.isEmpty(wholesaleType) ? "" : wholesaleType,
                TextUtils.isEmpty(ckdm) ? "" : ckdm,
                TextUtils.isEmpty(xdjg) ? "" : xdjg,
                TextUtils.isEmpty(zk) ? "" : zk,
                TextUtils.isEmpty(qddm) ? "" : qddm,
                TextUtils.isEmpty(djbh) ? "" : djbh,
                TextUtils.isEmpty(isbh) ? "" : isbh,
                szbh,
                searchTypeStr,
                kwdm,
                isSwitch ? 1 : 0,
                "1", pxField, issx);
    }

    /**
     * Central reload used by search, sort, scan, the attribute filter and the switch. The order
     * matters: page 1, clear the no-more-data state, empty the grid, then fetch.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        goodsList.clear();
        if (goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 1002 shows the no-network empty view and fails the loading animation; any other code, such
     * as the 1001 from an empty first page, shows the plain empty view.
     */
    @Override
    public void showErrorType(int errorCode) {
        if (errorCode == 1002) {
            goodsAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            goodsAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showAttrList(int reqCode, SyGoodsAttrEntity data, String tabName) {
        if (data != null && data.getData() != null &&
                data.getData() != null && data.getData().getData() != null) {
            if (reqCode == 1) {
                attrAdapter.addData(data.getData().getData());
            } else {
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> childList = new ArrayList<>();
                for (int i = 0; i < attrList.size(); i++) {
                    if (attrList.get(i).getTable_name().equals(tabName)) {
                        attrList.get(i).setChildList(data.getData().getData());
                        childList = attrList.get(i).getChildList();
                        break;
                    }
                }
                showPopup(childList);
            }
        }
    }

    /**
     * Recomputes the badge of every loaded row that is in the cart, using absolute size counts.
     * Rows not in the cart keep the count they already had.
     */
    public void updateGoodsNum() {
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            SyGoodsListEntity.DataDTO dataBean = goodsAdapter.getData().get(i);
            if (goodCarMap.containsKey(dataBean.getGoodsCode())) {
                SyGoodsDetailEntity bean = goodCarMap.get(dataBean.getGoodsCode());
                int selectCount = jisuanCurrentCount(bean);
                dataBean.setSelectCarCount(selectCount);
            }
        }
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * A non-empty page raises index, appends its rows and updates their badges; an empty reply
     * shows the empty view on page 1, or marks no more data after that.
     */
    @Override
    public void showGoodsList(SyGoodsListEntity data) {
        if (data != null && data.getData() != null && data.getData() != null
                && data.getData().size() > 0) {
            index++;
            goodsAdapter.addData(data.getData());
            updateGoodsNum();
            // A page with exactly one row opens that row at once, as if it had been tapped; this
            // also happens for a one-row final page during load-more. The location rules match
            // onItemClick.
            if (data.getData().size() == 1) {
                final int newPosition = goodsAdapter.getData().size() - 1;
                SyGoodsListEntity.DataDTO listBean = goodsAdapter.getData().get(newPosition);
                //单头模式
                if (1 == type && "1".equals(kuWeiType) && kuWeiList != null && listBean.getSelectCarCount() == 0) {
                    BottomChooseKuWeiPopupWindow sizePopuWindow =
                            (BottomChooseKuWeiPopupWindow) new XPopup.Builder(this).asCustom(new BottomChooseKuWeiPopupWindow(this, kuWeiList, kwdm, "默认库位"));
                    sizePopuWindow.show();
                    sizePopuWindow.setOnEnsureClick(new BottomChooseKuWeiPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(String kwdm, String kwmc) {
                            SYAddGoodsPhotoListActivity.this.kwdm = kwdm;
                            getListItemData(newPosition, kwdm, kwmc);
                        }
                    });
                } else if (1 == type && "2".equals(kuWeiType)) {
                    getListItemData(newPosition, kwdm, "");
                } else {
                    getListItemData(newPosition, "", "");
                }
            }
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    /**
     * Stores the chosen location on the first colour only. When the goods is already in the cart,
     * every fetched colour takes the cart's first-colour zk and dj, and each size gets its saved
     * quantity back before the dialog opens.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity data, SyGoodsListEntity.DataDTO bean, String fromTag, String tabType, String kwdm, String kwmc) {
        List<SyGoodsDetailEntity.DataBean> dataList = data.getData();
        if (dataList.size() > 0) {
            SyGoodsDetailEntity.DataBean detailBean = dataList.get(0);
            detailBean.setKwmc(kwmc);
            detailBean.setKwdm(kwdm);
            if (goodCarMap.containsKey(detailBean.getGoodsCode())) {
                SyGoodsDetailEntity syGoodsDetailEntity = goodCarMap.get(detailBean.getGoodsCode());
                for (SyGoodsDetailEntity.DataBean dataBean : dataList) {
                    if (syGoodsDetailEntity == null || syGoodsDetailEntity.getData() == null) {
                        continue;
                    }
                    SyGoodsDetailEntity.DataBean cardataBean = syGoodsDetailEntity.getData().get(0);
                    dataBean.setZk(cardataBean.getZk());
                    dataBean.setDj(cardataBean.getDj());
                    LogUtils.i("购物车是否有这个商品，回显数量折扣" + dataBean.getZk());
                    List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                        checkSelectSizeInfo(sizeinfoBean, syGoodsDetailEntity);
                    }
                }
            }
        }
        showBottomGoodsDetail(data, bean, fromTag, tabType);
    }

    //通过货号判断是否购物车里面有，数字回显
    private void checkSelectSizeInfo(SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean, SyGoodsDetailEntity syGoodsDetailEntity) {
        // Finds the cart size with the same spdm, gg1dm and gg2dm and copies its count, zk and dj.
        // For example, a cart size M with 4 at dj 30 makes the fetched size M show 4 at 30; sizes
        // with no match keep their values.
        if (syGoodsDetailEntity == null) {
            return;
        }
        for (SyGoodsDetailEntity.DataBean dataBean : syGoodsDetailEntity.getData()) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean1 : sizeinfo) {
                if (bean1.getSpdm().equals(sizeinfoBean.getSpdm()) && bean1.getGg1dm().equals(sizeinfoBean.getGg1dm()) && bean1.getGg2dm().equals(sizeinfoBean.getGg2dm())) {
                    LogUtils.i("回显数量" + bean1.getSl() + "==" + bean1.getSelectCount() + "==" + bean1.getZk());
                    sizeinfoBean.setSelectCount(bean1.getSelectCount());
                    sizeinfoBean.setZk(bean1.getZk());//回显折扣
                    sizeinfoBean.setDj(bean1.getDj());
                }
            }
        }
    }

    /**
     * fromTag "1" builds a new dialog set up for the wholesale type and screen. Any other fromTag
     * updates the existing priceDialog with setData, so a "1" call must come first.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity data, SyGoodsListEntity.DataDTO bean, String fromTag, String tabType) {
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            data.setParentGoodsInfo(bean);
            if ("1".equals(fromTag)) {//点击列表进来
                priceDialog =
                        (BottomSelectPopuWindown) new XPopup.Builder(this).asCustom(new BottomSelectPopuWindown(this, data, type));
                LogUtils.i("=====" + isShowMoney);
                priceDialog.setIsJcd(isJcd);
                priceDialog.setHindMoney(isShowMoney, isShowMoneyEdit);
                priceDialog.setHindMoneyBzj(isShowMoneyBzj);
                priceDialog.setMainEdit(isShowMainEdit);
                priceDialog.setIsNotice("PSEND".equals(wholesaleType) || "PTSND".equals(wholesaleType) || "FSEND".equals(wholesaleType) || "FTSND".equals(wholesaleType));
                priceDialog.setIsAllot("QDNPD".equals(wholesaleType));
                priceDialog.setIsKctz("CKTZD".equals(wholesaleType));
                if (DeviceIdUtil.isPad(this) || DeviceIdUtil.isTabletDevice(this)) {
                    priceDialog.setIpdHeight(true);
                }
                priceDialog.setShowBz("SDPHD".equals(wholesaleType) || "PSEND".equals(wholesaleType)
                        || "PHJRD".equals(wholesaleType)
                        || "PTSQD".equals(wholesaleType)
                        || "SDTHD".equals(wholesaleType)
                        || "PTSND".equals(wholesaleType)
                        || "FTSND".equals(wholesaleType)
                        || "PFXHD".equals(wholesaleType)
                        || "PFTHD".equals(wholesaleType)
                        || "FSEND".equals(wholesaleType)
                        || "PFJRD".equals(wholesaleType));
                priceDialog.setShopCode(khdm);
                priceDialog.setTabname(wholesaleType);
                priceDialog.show();
                priceDialog.setCusOnClick(new BottomSelectPopuWindown.CusOnClick() {
                    @Override
                    public void onClick(SyGoodsDetailEntity dataBeanDetail) {//确认点击
                        //先移除原理保存的再添加
                        goodCarMap.remove(dataBeanDetail.getParentGoodsInfo().getGoodsCode());
                        boolean isSave = false;
                        List<SyGoodsDetailEntity.DataBean> data1 = dataBeanDetail.getData();
                        for (SyGoodsDetailEntity.DataBean bean : data1) {
                            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = bean.getSizeinfo();
                            boolean isSaveOne = false;
                            for (SyGoodsDetailEntity.DataBean.SizeinfoBean goodsSizeinfoBean : sizeinfo) {
                                int selectCount = goodsSizeinfoBean.getSelectCount();
                                if (selectCount != 0) {
                                    isSaveOne = true;
                                    break;
                                }
                            }
                            if (isSaveOne) {
                                isSave = true;
                            }
                        }
                        if (isSave) {
                            goodCarMap.put(dataBeanDetail.getParentGoodsInfo().getGoodsCode(), dataBeanDetail);
                        }
                        LogUtils.i("购物车确认" + goodCarMap.size());
                        // The badge uses absolute counts, while the totals below use signed ones.
                        int selectCount = jisuanCurrentCount(dataBeanDetail);
                        //购物车 数量更改
                        dataBeanDetail.getParentGoodsInfo().setSelectCarCount(selectCount);
                        //刷新父recyclerview  购物车数量有变化
                        goodsAdapter.notifyDataSetChanged();
                        //左下角合计数字更改
                        int all_count = jisuanAllCount(goodCarMap);
                        tvAllCount.setText(all_count + "");
                        tvAllKuan.setText(goodCarMap.size() + "");
                        if (priceDialog != null) {
                            priceDialog.dismiss();
                        }
                    }

                    // A colour tab switch fetches prices again, with the tab position and its
                    // kwdm; no location is sent.
                    @Override
                    public void onTabClick(int position, String kwdm) {//刷新颜色,刷新子recyclerview,刷新adapter
                        getPriceData(position, kwdm, "", "");
                    }
                });
            } else {//点击切换颜色
                priceDialog.setData(data, tabType);
            }
        }
    }

    /**
     * 计算单个商品的选中数量
     */
    private int jisuanCurrentCount(SyGoodsDetailEntity bean) {
        // Sums absolute size counts across all colours, so sizes of 2 and -1 give 3.
        int all_count = 0;
        for (int i = 0; i < bean.getData().size(); i++) {
            SyGoodsDetailEntity.DataBean dataBean = bean.getData().get(i);
            if (dataBean != null && dataBean.getSizeinfo() != null && dataBean.getSizeinfo().size() > 0) {
                for (int j = 0; j < dataBean.getSizeinfo().size(); j++) {
                    int currentCount = Math.abs(dataBean.getSizeinfo().get(j).getSelectCount());
                    all_count = all_count + currentCount;
                }
            }
        }
        return all_count;
    }

    /**
     * Sums signed counts and count times colour dj, and also writes both labels. For example, a
     * colour at dj 30 with sizes 2 and 1 gives 3 pieces and 90; sizes 2 and -1 would give 1. Money
     * shows as "*" when hidden.
     */
    public int jisuanAllCount(HashMap<String, SyGoodsDetailEntity> goodCarMap) {
        int all_count = 0;
        double allMoney = 0;
        Set<Map.Entry<String, SyGoodsDetailEntity>> entries = goodCarMap.entrySet();
        for (Map.Entry<String, SyGoodsDetailEntity> entry : entries) {
            SyGoodsDetailEntity value = entry.getValue();
            for (int i = 0; i < value.getData().size(); i++) {
                SyGoodsDetailEntity.DataBean dataBean = value.getData().get(i);
                if (dataBean != null && dataBean.getSizeinfo() != null && dataBean.getSizeinfo().size() > 0) {
                    int save_count = 0;
                    for (int j = 0; j < dataBean.getSizeinfo().size(); j++) {
                        save_count = save_count + dataBean.getSizeinfo().get(j).getSelectCount();
                        allMoney = allMoney + (dataBean.getSizeinfo().get(j).getSelectCount() * dataBean.getDj());
                    }
                    all_count = all_count + save_count;
                }
            }
        }
        tvAllCount.setText(all_count + "");
        tvAllJe.setText(isShowMoney ? NumberUtils.fromat2(allMoney) : "*");
        return all_count;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        int id = view.getId();
        // An image tap opens a preview of every big image of the goods at index 0, or of its
        // single big image when it has no image list.
        if (id == R.id.img_goods) {
            SyGoodsListEntity.DataDTO dataBean = (SyGoodsListEntity.DataDTO) baseQuickAdapter.getData().get(position);
            List<SyGoodsListEntity.DataDTO.ImageBean> img = dataBean.getImg();
            final ArrayList<String> urlList = new ArrayList<String>();
            if (img != null && img.size() > 0) {
                for (SyGoodsListEntity.DataDTO.ImageBean imageBean : img) {
                    urlList.add(imageBean.getBig_img());
                }
            } else {
                urlList.add(dataBean.getBig_img());
            }
            Intent intent = new Intent(this, ImgPreviewActivity.class);
            intent.putStringArrayListExtra("imgUrlList", urlList);
            intent.putExtra("index", 0);
            startActivity(intent);
        }
    }

    /**
     * Any GoodsRefreshEvent reloads the grid from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(GoodsRefreshEvent event) {
        onRefresh(refreshLayout);
    }

    /**
     * Sent as 1 or 0 by getList; the switch icon flips it and reloads.
     */
    private boolean isSwitch = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with data is used. The code becomes keyword and the field text,
        // the cursor moves to the end, and the grid reloads.
        if (resultCode == RESULT_OK && null != data) {
            if (requestCode == REQUEST_CODE_SCAN) {
                String result = null;
                result = CameraScan.parseScanResult(data);
                keyword = result;
                CommonUtils.hideSoftInputMethod(this);
                editText.setText(keyword);
                if (!TextUtils.isEmpty(keyword)) {
                    editText.setSelection(keyword.length());
                }
                onRefresh(refreshLayout);
            }
        }
    }

    @Override
    @OnClick({R.id.tv_scan, R.id.tv_finish, R.id.iv_search_btn, R.id.ll_goods_car, R.id.ll_goods_sort, R.id.ll_new_goods, R.id.iv_search_cancel, R.id.iv_goods_switch, R.id.tv_search_more})
    public void onClick(View view) {
        switch (view.getId()) {
            // The cart popup works on goodCarMap itself; its confirm button runs the same
            // ensureClick as the finish button.
            case R.id.ll_goods_car://购物车
                confirm =
                        (BottomGoodsCarManagerPopuWindown) new XPopup.Builder(this).asCustom(new BottomGoodsCarManagerPopuWindown(this, goodCarMap, type));
                confirm.setCusEnsureClick(new BottomGoodsCarManagerPopuWindown.CusEnsureClick() {
                    @Override
                    public void onClick() {
                        ensureClick();
                    }
                });
                confirm.show();
                break;
            case R.id.ll_goods_sort:
                BottomGoodsSortPopupWindow sortPopupWindow =
                        (BottomGoodsSortPopupWindow) new XPopup.Builder(this).asCustom(new BottomGoodsSortPopupWindow(this, sortlist));
                sortPopupWindow.show();
                sortPopupWindow.setOnEnsureClick(new BottomGoodsSortPopupWindow.OnEnsureClick() {
                    @Override
                    public void onConfirm(String pxfield, String issx) {
                        pxField = pxfield;
                        SYAddGoodsPhotoListActivity.this.issx = issx;
                        onRefresh(refreshLayout);
                    }
                });
                break;
            case R.id.ll_new_goods:    //新建商品
                // Opens the archive screen in new-goods mode with type 0.
                Intent intent = new Intent(this, UpdateArchivesActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("IS_NEW_GOODS", true);

                startActivity(intent);
                break;
            case R.id.iv_search_btn:
                // The same as the IME search action, and it also hides the keyboard.
                keyword = editText.getText().toString();
                onRefresh(refreshLayout);
                CommonUtils.hideSoftInputMethod(this);
                break;
            case R.id.iv_goods_switch:
                isSwitch = !isSwitch;

                ivGoodsSwitch.setImageResource(isSwitch ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
                onRefresh(refreshLayout);
                break;
            case R.id.iv_search_cancel:
                // Clears the text and keyword but does not reload, so the grid keeps its results
                // until the next search.
                editText.setText("");
                keyword = "";
                break;
            case R.id.tv_scan: //扫码
                // Without camera permission, an explanation popup comes first and its confirm
                // button opens the scanner; with permission, the scanner opens straight away.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this,
                            "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用扫描?"));
                    popup.setYesOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startScan(CamActivity.class, "扫描条形码");
                            popup.dismiss();
                        }
                    });
                    popup.show();
                } else {
                    startScan(CamActivity.class, "扫描条形码");
                }
                break;
            case R.id.tv_finish: //确定
                ensureClick();
                break;
            case R.id.tv_search_more:
                // Opens the search-scope menu under the label, moved 12 dp to the side.
                mMenuPop.showAsDropDown(view, ConvertUtils.dp2px(12), 0);
                break;
        }
    }

}
