/*
 * Lets the user search a paged goods list, narrow it by attribute values and a sort field, open a
 * per-goods size dialog, and collect the chosen quantities in an in-memory cart keyed by goods
 * code, which is finally handed back to the caller. initViewsAndEvents reads the launch extras,
 * builds the views, asks the presenter for the top-level attributes and the first page; the
 * presenter answers through showAttrList, showGoodsList and showGoodsDetailList, which feed the
 * adapters and dialogs. goodCarMap is the shared state read by the totals, the row badges, the
 * cart popup and the finishing step. On finishing, some return document types first pass a server
 * check; addSelectGoods then rewrites the local GoodsDetailBean table and returns the cart as JSON
 * through setResult, with netCount deciding when the loading view shows.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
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
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.PrintUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.GoodsAdapter;
import com.galronex.f8laike.view.adapter.GoodsAttrAdapter;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 商品列表
 */
public class SYAddGoodsListActivity extends XDBaseActivity<ISYAddGoodsContract.View, SYAddGoodsListPersenter> implements ISYAddGoodsContract.View, OnItemClickListener, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    /**
     * Request code given to startScan and matched again in onActivityResult to pick out the
     * scanner's answer.
     */
    public static final int REQUEST_CODE_SCAN = 0X01;
    /**
     * Extra key for the scanner screen's title; KEY_IS_CONTINUOUS below is always sent as false by
     * startScan.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Filled only from the "KUWEI_DATA" extra; while it stays null the location chooser in
     * onItemClick and showGoodsList is never shown.
     */
    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList; //仓位数据
    /**
     * Cart of goods code to detail entity holding per-size selected counts. Insertion order is
     * kept, and getJsonArray, addSelectGoods and ensureClick iterate in it; the dialog confirm
     * removes then re-puts an entry, so an edited goods moves to the end.
     */
    LinkedHashMap<String, SyGoodsDetailEntity> goodCarMap = new LinkedHashMap<>();
    @BindView(R.id.h_rcyclerview)
    RecyclerView hRecyclerView;
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_all_je)
    TextView tvAllJe;
    @BindView(R.id.tv_all_kuan)
    TextView tvAllKuan;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.iv_search_cancel)
    ImageView ivSearchCancel;

    @BindView(R.id.ll_new_goods)
    LinearLayout llNewGoods;
    @BindView(R.id.tv_search_more)
    TextView tvSearchMore;

    private EasyPopup mMenuPop;

    private GoodsAttrAdapter attrAdapter;
    /**
     * Same list instance handed to attrAdapter, so attrAdapter.addData appends here and showPopup
     * and showAttrList read the adapter's data through it.
     */
    List<SyGoodsAttrEntity.DataDTOX.DataDTO> attrList = new ArrayList<>();

    /**
     * Backing list of goodsAdapter; clearList empties it in place so the adapter keeps the same
     * reference.
     */
    List<SyGoodsListEntity.DataDTO> goodsList = new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    /**
     * Goods last opened from the list; getPriceData reads it, so getListItemData must set it
     * before any detail request.
     */
    private SyGoodsListEntity.DataDTO selectBean;
    /**
     * Open detail dialog; showBottomGoodsDetail reuses it with setData when ischecked is not "1"
     * instead of opening a second one.
     */
    private BottomSelectPopuWindown priceDialog;
    /**
     * Next page number to request: onRefresh sets it to 1 and showGoodsList increments it only for
     * a non-empty page, so index still 1 on an empty page means no results at all.
     */
    private int index;
    /**
     * Search text sent to getGoodsList; copied from the edit box only on the IME search action,
     * the search button or a scan, never while typing.
     */
    private String keyword = "";
    /**
     * Attribute filter clause built by showPopup, such as "shangpin.X in ('a','b') and shangpin.Y
     * in ('c')"; empty when nothing is checked.
     */
    private String queryStrng = "";
    /**
     * Taken from the "type" extra: 1 switches requests to "sy" mode and enables location handling,
     * 2 also selects "sy" for detail requests, and only 0 shows the new goods entry.
     */
    private int type = 0;
    private String kuWeiType;//1.订货仓 2.实物仓
    BottomGoodsCarManagerPopuWindown confirm;
    private String ckdm;//仓库代码
    private String ckmc;
    private String khdm;
    private String xdjg;//重新定价
    private String zk;//账扣率
    private String qddm;//渠道代码
    private String wholesaleType;
    private String djbh,isbh,ghsdm;//单据编号

    private boolean isShowMoney = true;
    private boolean isShowMoneyBzj = true;
    private boolean isShowMoneyEdit = false;
    private boolean isPcpdd = false;
    private boolean isMdDoc = false;
    private boolean isCustom = false;
    private String vip_code;
    /**
     * Turned on in initViewsAndEvents whenever the wholesale_type extra is non-empty, and passed
     * to the detail dialog.
     */
    private boolean isShowMainEdit=false;//是否显示主仓编辑获取辅仓库存
    private boolean isJcd = false;//是否是进出单进来
    private boolean isSyBz = false;
    private String kwdm;//快速添加的kwdm
    private int erpType;
    private String isZsz;
    /**
     * Position chosen in the more-search popup; getList maps 1, 2 and 3 to "sp", "tm" and "zjf"
     * and sends an empty string for 0.
     */
    private int searchType = 0;//0:全部, 1:商品, 2:条码, 3:助记符
    /**
     * Counts presenter requests in flight: the loading view shows on the step from 0 to 1 and
     * hides on the step from 1 to 0, so each addNetCount call needs one matching deleteNetCount.
     */
    int netCount = 0;//进行中的请求数

    @Override
    public void addNetCount() {
        // Only the first of several overlapping requests shows the loading view; later ones just
        // raise the count.
        if (netCount == 0) {
            showLoading("");
        }
        netCount++;
    }

    @Override
    public void deleteNetCount() {
        // Pre-decrement, so the view hides exactly when the last outstanding request reports back.
        if (--netCount == 0) {
            baseHideLoading();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets update and saveMain receive bus events on the main thread until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(String msg) {
        // Only the "update_goods_car" string is acted on; totals are recomputed from goodCarMap
        // because popups that share the map can change counts in place.
        if ("update_goods_car".equals(msg)) {
            PrintUtils.logcat(JSONObject.toJSONString(goodCarMap));
            // jisuanAllCount already writes tvAllCount and tvAllJe; its return value is written
            // again here.
            int count = jisuanAllCount(goodCarMap);
            tvAllCount.setText(count + "");
            // Number of distinct goods codes in the cart, not the number of pieces.
            tvAllKuan.setText(goodCarMap.size() + "");
            updateGoodsNum();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sy_addgoodslist;

    }

    @Override
    public void initViewsAndEvents() {
        // Extras are read before the views are set up because initGoodsRecyclerView reads
        // isShowMoney and the first getList sends khdm, ckdm and the other document values.
        setBackView();
        setTitleName("商品列表");
        erpType = UserManager.getErpType();
        Intent intent = getIntent();
        if (null != intent) {
            Serializable serializableExtra = intent.getSerializableExtra("KUWEI_DATA");
            vip_code = intent.getStringExtra("vip_code");
            if (null != serializableExtra) {
                // Unchecked cast of the serialized extra; any list element of another type would
                // fail only when an element is read.
                kuWeiList = (List<SyKuweiBean.DataBeanX.DataBean>) serializableExtra;
            }
            //选择的指定商账
            isZsz = intent.getStringExtra("isZsz");
            //1.订货仓 2.实物仓
            kuWeiType = intent.getStringExtra("KUWEI_TYPE");
            kwdm = intent.getStringExtra("KWDM");
            isPcpdd = intent.getBooleanExtra("IS_PCPDD", false);
            isMdDoc = intent.getBooleanExtra("IS_MDDOC", false);
            isCustom = intent.getBooleanExtra("CUSTOM_TAG", false);
            isShowMoney = intent.getBooleanExtra("is_show_money", true);
            // The extra defaults to true here although the field itself starts as false.
            isShowMoneyEdit = intent.getBooleanExtra("IS_SHOW_MONEY_EDIT", true);
            isShowMoneyBzj = intent.getBooleanExtra("IS_SHOW_MONEY_BZJ", true);
            type = intent.getIntExtra("type", 0);
            isJcd = intent.getBooleanExtra("isJcd", false);
            isSyBz = intent.getBooleanExtra("isBz", false);
            ckdm = intent.getStringExtra("CKDM");
            ckmc = intent.getStringExtra("ckmc");
            LogUtils.i("========获取的仓库名称  " + ckmc);
            khdm = intent.getStringExtra("khdm");
            ghsdm=intent.getStringExtra("GHSDM");
            wholesaleType = intent.getStringExtra("wholesale_type");
            djbh = intent.getStringExtra(Constants.DJBH);
            xdjg = intent.getStringExtra("jgxd");
            zk = intent.getStringExtra("zk");
            qddm = intent.getStringExtra("qddm");
            isbh = intent.getStringExtra("isbhd");
            // Any non-empty document type turns on the main-warehouse edit mode in the detail
            // dialog.
            if (!TextUtils.isEmpty(wholesaleType)) {
                isShowMainEdit = true;
            }
        }

        //新建商品权限控制，且仅type为0时可新建商品
        boolean canAdd = PermissionUtil.getDocumentPermissionVisibility("MSA514");
        // The new goods entry needs both the document permission and type 0; otherwise it stays
        // hidden.
        llNewGoods.setVisibility(canAdd&&type==0?View.VISIBLE:View.GONE);
        llNewGoods.setOnClickListener(this);
        initAttrRecyclerView();
        initGoodsRecyclerView();
        initEditText();
        // Level 1 attribute request on the "com_set_spsx" table with a filter that column qy
        // equals 1; the reply lands in showAttrList with type 1.
        mPresenter.getAttrList(1, "com_set_spsx", "[{\"column\":\"qy\",\"value\":1,\"type\":\"=\"}]");
        initMorePopup();
        // initSortData must run before the first onRefresh because getList sends pxField and issx.
        initSortData();
        onRefresh(refreshLayout);
    }

    private List<GoodsSortBean> sortlist;
    private String issx, pxField;

    /**
     * Builds four sort options with the last one preselected and descending, then lays a saved
     * choice from MMKV key "SORT_SP" over them.
     */
    private void initSortData() {
        sortlist = new ArrayList<>();
        GoodsSortBean sortBean1 = new GoodsSortBean();
        sortBean1.setPxfield("zksl");
        sortBean1.setPxName("库存");
        GoodsSortBean sortBean2 = new GoodsSortBean();
        sortBean2.setPxfield("price");
        sortBean2.setPxName("价格");
        GoodsSortBean sortBean3 = new GoodsSortBean();
        sortBean3.setPxfield("dhrq");
        sortBean3.setPxName("到货时间");
        GoodsSortBean sortBean4 = new GoodsSortBean();
        sortBean4.setPxfield("jdrq");
        sortBean4.setPxName("建档时间");
        sortBean4.setIsjx(true);
        sortBean4.setSelect(true);
        sortlist.add(sortBean1);
        sortlist.add(sortBean2);
        sortlist.add(sortBean3);
        sortlist.add(sortBean4);

        MMKV kv = MMKV.defaultMMKV();
        GoodsSortBean sort = kv.decodeParcelable("SORT_SP", GoodsSortBean.class);
        // A saved option counts only when both its field and its name match; the matched option
        // takes the saved flags and the others are cleared. If none matches, pxField and issx stay
        // null and getList sends empty strings.
        if (sort != null) {
            for (GoodsSortBean bean : sortlist) {
                if (bean.getPxfield().equals(sort.getPxfield()) && bean.getPxName().equals(sort.getPxName())) {
                    bean.setSelect(sort.isSelect());
                    bean.setIssx(sort.isIssx());
                    bean.setIsjx(sort.isIsjx());
                    pxField = bean.getPxfield();
                    // issx is "1" for ascending and "0" otherwise.
                    issx = bean.isIssx() ? "1" : "0";
                } else {
                    bean.setSelect(false);
                    bean.setIssx(false);
                    bean.setIsjx(false);
                }
            }
        } else {
            // No saved choice: the preselected option's field is used, with issx taken from its
            // ascending flag.
            pxField = sortBean4.getPxfield();
            issx = sortBean4.isIssx() ? "1" : "0";
        }

    }

    private void initEditText() {
        // Only the IME search action starts a search; other editor actions fall through by
        // returning false.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = editText.getText().toString();
                    onRefresh(refreshLayout);
                    return true;
                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel icon follows the text; emptying the box here neither resets keyword
                // nor reloads the list.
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
     * Rebuilds cart entries from rows saved in the local table, then deletes all rows;
     * addSelectGoods writes them back when the cart is finished.
     */
    private void initOldData() {
        List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();

        if (null != goodsDetailBeans && goodsDetailBeans.size() > 0) {
            LogUtils.i("选择的商品数量=====" + goodsDetailBeans.size());
            // groupGoods relies on streams, so below API 24 the saved rows are neither loaded nor
            // deleted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<SyGoodsDetailEntity> detailEntities = groupGoods(goodsDetailBeans);
                PrintUtils.logcat(JSONObject.toJSONString(detailEntities));
                for (SyGoodsDetailEntity entity : detailEntities) {
                    initGwc(entity);
                }
                DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
            }
        }
    }

    /**
     * 更多条件布局
     */
    private void initMorePopup() {
        List<String> docEventList = new ArrayList<>();
        docEventList.add("全部");
        docEventList.add("商品");
        docEventList.add("条码");
        docEventList.add("助记符");

        mMenuPop = EasyPopup.create()
                //加载布局
                .setContentView(this, R.layout.layout_doc_event_search)
                //设置动画
                .setAnimationStyle(R.style.TopPopAnim)
                //设置焦点和外部可点击
                .setFocusAndOutsideEnable(true)
                //背景变暗
                .setBackgroundDimEnable(true)
                //背景变暗的透明度
                .setDimValue(0.4f)
                .apply();

        RecyclerView recyclerview = mMenuPop.findViewById(R.id.rv_doc_event);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, docEventList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // The divider under the last item is hidden.
                if (getItemPosition(item) == docEventList.size() - 1) {
                    helper.setGone(R.id.view_event_line, true);
                } else {
                    helper.setGone(R.id.view_event_line, false);
                }
            }
        };
        recyclerview.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                // The position is used directly as searchType, so the list order must match the
                // mapping in getList.
                searchType = position;
                tvSearchMore.setText(docEventList.get(position));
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
     * Groups saved rows by spdm then spmc, and within each goods by gg1_dm then gg1_mc; each inner
     * group becomes a checked DataBean with one SizeinfoBean per row. Example: rows (A, red, S,
     * 2), (A, red, M, 1), (A, blue, S, 3) give one entity A with a red bean holding S=2 and M=1
     * and a blue bean holding S=3. Output order follows the grouping maps, not the input order.
     */
    public List<SyGoodsDetailEntity> groupGoods(List<GoodsDetailBean> goodsDetails) {
        final Map<String, Map<String, List<GoodsDetailBean>>> map = goodsDetails.stream()
                .collect(Collectors.groupingBy(GoodsDetailBean::getSpdm, Collectors.groupingBy(GoodsDetailBean::getSpmc)));

        List<SyGoodsDetailEntity> resultList = new ArrayList<>();
        map.forEach((spdm, group) ->
                group.forEach((spmc, goods) -> {
                    SyGoodsDetailEntity entity = new SyGoodsDetailEntity();
                    SyGoodsListEntity.DataDTO parentInfo = new SyGoodsListEntity.DataDTO();
                    parentInfo.setGoodsCode(spdm);
                    parentInfo.setGoodsName(spmc);
                    // Image, discount and price come from the first row of the goods group, so
                    // rows with differing values keep only that one.
                    parentInfo.setBig_img(goods.get(0).getBig_img());
                    entity.setParentGoodsInfo(parentInfo);

                    Map<String, Map<String, List<GoodsDetailBean>>> groupBySize = goods.stream()
                            .collect(Collectors.groupingBy(GoodsDetailBean::getGg1_dm, Collectors.groupingBy(GoodsDetailBean::getGg1_mc)));
                    List<SyGoodsDetailEntity.DataBean> dataBeanList = new ArrayList<>();
                    groupBySize.forEach((gg1_dm, group1) ->
                            group1.forEach((gg1_mc, group2) -> {
                                SyGoodsDetailEntity.DataBean dataBean = new SyGoodsDetailEntity.DataBean();
                                dataBean.setCheck(true);
                                dataBean.setGg1dm(gg1_dm);
                                dataBean.setGg1mc(gg1_mc);
                                dataBean.setGoodsCode(spdm);
                                dataBean.setGoodsName(spmc);
                                dataBean.setZk(goods.get(0).getZk());
                                dataBean.setDj(goods.get(0).getDj());
                                // Falls back to the shop name when no ckmc extra was given.
                                dataBean.setCkmc(TextUtils.isEmpty(ckmc)?UserManager.getSYUserShopName():ckmc);
                                List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfoList = group2.stream().map(goodsDetail -> {
                                    SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean = new SyGoodsDetailEntity.DataBean.SizeinfoBean();
                                    sizeinfoBean.setGg1dm(goodsDetail.getGg1_dm());
                                    sizeinfoBean.setGg1mc(goodsDetail.getGg1_mc());
                                    sizeinfoBean.setGg2dm(goodsDetail.getGg2_dm());
                                    sizeinfoBean.setGg2mc(goodsDetail.getGg2_mc());
                                    sizeinfoBean.setSelectCount(goodsDetail.getSl());
                                    sizeinfoBean.setSpdm(goodsDetail.getSpdm());
                                    return sizeinfoBean;
                                }).collect(Collectors.toList());

                                dataBean.setSizeinfo(sizeinfoList);
                                dataBeanList.add(dataBean);
                            }));
                    entity.setData(dataBeanList);
                    resultList.add(entity);
                }));
        return resultList;
    }

    private void initGwc(SyGoodsDetailEntity detailEntity) {
        // Replaces any cart entry with the same goods code, then stores the piece count on the
        // parent info that the list row reads.
        goodCarMap.put(detailEntity.getParentGoodsInfo().getGoodsCode(), detailEntity);
        detailEntity.getParentGoodsInfo().setSelectCarCount(jisuanCurrentCount(detailEntity));
        int count2 = jisuanAllCount(goodCarMap);
        tvAllCount.setText(count2 + "");
        tvAllKuan.setText(goodCarMap.size() + "");
    }

    private void initGoodsRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvGoods.setLayoutManager(linearLayoutManager);
        goodsAdapter = new GoodsAdapter(goodsList);
        goodsAdapter.setShowMoney(isShowMoney);
        rcvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(this);
        goodsAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Columns that fit across the screen. Example: 1080 px wide, density 3, 100 dp item plus 20 dp
     * spacing gives 360 px per item and 3 columns; a result of 0 is raised to 1.
     */
    private int calculateSpanCount(Context context, float itemWidthDp, float spacingDp) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenWidthPx = displayMetrics.widthPixels;

        float itemWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemWidthDp + spacingDp, displayMetrics);

        // Calculate the number of columns
        int spanCount = (int) (screenWidthPx / itemWidthPx);

        // Ensure there's at least one column
        return Math.max(spanCount, 1);
    }

    /**
     * Horizontal attribute bar: tapping an attribute whose children are not loaded requests them
     * at level 2 by its table name, and showAttrList stores them and opens the popup; later taps
     * reuse the cached children.
     */
    private void initAttrRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hRecyclerView.setLayoutManager(linearLayoutManager);
        attrAdapter = new GoodsAttrAdapter(attrList);
        hRecyclerView.setAdapter(attrAdapter);
        attrAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> data = attrAdapter.getData();
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> childList = data.get(position).getChildList();
                if (childList == null || childList.size() == 0) {
                    mPresenter.getAttrList(2, data.get(position).getTable_name(), "[{\"column\":\"qy\",\"value\":1,\"type\":\"=\"}]");
                } else {
                    showPopup(childList);
                }
            }
        });
    }

    public HashMap<String, List<SyGoodsAttrEntity.DataDTOX.DataDTO>> map = new HashMap<>();

    public void showPopup(List<SyGoodsAttrEntity.DataDTOX.DataDTO> list) {
        // Each tap toggles one child's check and then rebuilds the filter across every attribute,
        // not just the one tapped, before reloading from page 1.
        CustomPartShadowPopupView popupView = new CustomPartShadowPopupView(this, list, new CustomPartShadowPopupView.CustomItemChildClick() {
            @Override
            public void customClick(PopupAttrAdapter popupAdapter, int position) {
                SyGoodsAttrEntity.DataDTOX.DataDTO dataDTO = popupAdapter.getData().get(position);
                dataDTO.setCheck(!dataDTO.isCheck());
                popupAdapter.notifyDataSetChanged();

                List<String> buildJson = new ArrayList<>();
                for (int a = 0; a < attrList.size(); a++) {
                    List<SyGoodsAttrEntity.DataDTOX.DataDTO> childList = attrList.get(a).getChildList();
                    String json = "";
                    boolean isSelect = false;
                    // Column name is the attribute's getXsdm value prefixed with "shangpin.".
                    String json_cc = "shangpin." + attrList.get(a).getXsdm();

                    // Attributes whose children were never loaded add nothing to the filter and
                    // keep their check state.
                    if (childList != null && childList.size() > 0) {
                        json += "(";
                        for (int b = 0; b < childList.size(); b++) {
                            if (childList.get(b).isCheck()) {
                                isSelect = true;
                                json += "'" + childList.get(b).getSxdm() + "',";
                            }
                        }
                        if (json.endsWith(",")) {
                            // Example: checked a and b give "('a','b'," and the trailing comma is
                            // dropped to "('a','b')".
                            json = json.substring(0, json.length() - 1);//去除最后一个逗号
                        }
                        json += ")";
                        //只拼接有选中项的属性
                        if (isSelect) {
                            json_cc += " in ";
                            json = json_cc + json;
                            buildJson.add(json);
                            attrList.get(a).setCheck(true);
                        } else {
                            attrList.get(a).setCheck(false);
                        }
                    }
                }
                attrAdapter.notifyDataSetChanged();

                String lastjson = "";
                if (buildJson.size() > 0) {
                    // Joins clauses with " and ", e.g. two attributes give "shangpin.X in ('a')
                    // and shangpin.Y in ('b','c')".
                    for (int c = 0; c < buildJson.size(); c++) {
                        if (c != buildJson.size() - 1) {
                            lastjson += buildJson.get(c) + " and ";
                        } else {
                            lastjson += buildJson.get(c);
                        }
                    }
                }

                // Replaces the previous filter completely, and becomes empty when nothing is
                // checked.
                queryStrng = lastjson;
                onRefresh(refreshLayout);
            }
        });
        new XPopup.Builder(this)
                .atView(hRecyclerView)
                .asCustom(popupView)
                .show();
    }

    private void startScan(Class<?> cls, String title) {
        // Starts a single, non-continuous scan; the result comes back to onActivityResult under
        // REQUEST_CODE_SCAN.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, options.toBundle());
    }

    @Override
    public SYAddGoodsListPersenter initPresenter() {
        return new SYAddGoodsListPersenter();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof GoodsAdapter) {
            LogUtils.i(kuWeiType + "=======");
            if (adapter.getData().size() > position) {
                SyGoodsListEntity.DataDTO dataDTO = (SyGoodsListEntity.DataDTO) adapter.getData().get(position);
                // Type 1 with location type "1", a location list and no pieces yet in the cart
                // asks for a location first; the chosen kwdm is kept on the activity and becomes
                // the default for the next chooser.
                if (type == 1 && "1".equals(kuWeiType) && null != kuWeiList&&dataDTO.getSelectCarCount()==0) { //需要先选择库位
                    BottomChooseKuWeiPopupWindow window = (BottomChooseKuWeiPopupWindow) new XPopup.Builder(this)
                            .asCustom(new BottomChooseKuWeiPopupWindow(this, kuWeiList, kwdm, "默认库位"));
                    window.show();
                    window.setOnEnsureClick(new BottomChooseKuWeiPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(String kwdm, String kwmc) {
                            SYAddGoodsListActivity.this.kwdm=kwdm;
                            getListItemData(position, kwdm, kwmc);
                        }
                    });
                } else if (type == 1 && "2".equals(kuWeiType)) {
                    getListItemData(position, kwdm, "");
                } else {
                    getListItemData(position, "", "");
                }


            }
        }
    }

    private void getListItemData(int position, String kwdm, String kwmc) {
        // A goods already in the cart opens its cart entity directly with no request, so the
        // location arguments are not used on that path.
        selectBean = goodsAdapter.getData().get(position);
        if (goodCarMap.containsKey(selectBean.getGoodsCode())) {
            SyGoodsDetailEntity syGoodsDetailEntity = goodCarMap.get(selectBean.getGoodsCode());
            showBottomGoodsDetail(syGoodsDetailEntity, selectBean, "1", "");
        } else {
            LogUtils.i("==========ckdm   " + ckdm);
            getPriceData(1, "", kwdm, kwmc);
        }
    }

    public void getPriceData(int hj, String hjmc, String kwdm1, String kwmc1) {
        // Shop code falls back to the user's shop when no khdm extra was given. Mode is "sy" for
        // type 1 or 2 here, while getList uses "sy" only for type 1; missing extras are sent as
        // empty strings.
        String khdmStr = TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm;
        // hj and hjmc are 1 and "" on first open and the tab values when onTabClick reloads; the
        // reply arrives in showGoodsDetailList.
        mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, selectBean.getGoodsCode(), "", khdmStr, (1 == type || 2 == type) ? "sy" : (isMdDoc ? "mddj" : "zbdj"), selectBean, TextUtils.isEmpty(wholesaleType) ? "" : wholesaleType, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, TextUtils.isEmpty(zk) ? "" : zk, TextUtils.isEmpty(qddm) ? "" : qddm, TextUtils.isEmpty(djbh) ? "" : djbh,TextUtils.isEmpty(ghsdm) ? "" : ghsdm, hj + "", hjmc, kwdm1, kwmc1, vip_code, isZsz);
    }


    public void ensureClick() {
        // Empty cart only shows a toast. "QDNPD" returns the cart through qdndpPrice without
        // touching the local table. "SDTHD" and "PFTHD" with erpType other than 1 and a server
        // that passes checkServerApi2300 are checked remotely first; every other case goes
        // straight to addSelectGoods.
        if (goodCarMap.size()==0){
            showToast("当前购物车，还没有商品！");
        }
        else  if ("QDNPD".equals(wholesaleType)) {
            qdndpPrice();

        }else  {
            Iterator<Map.Entry<String, SyGoodsDetailEntity>> iterator = goodCarMap.entrySet().iterator();
            if (("SDTHD".equals(wholesaleType) || "PFTHD".equals(wholesaleType))&&UserManager.getErpType()!=1&&CommonUtils.checkServerApi2300()) {
                // One object per colour bean with a positive local count, each holding an "sku"
                // array of its sizes with a positive count.
                JSONArray array = new JSONArray();
               // Read before addSelectGoods clears the table, so quantities already saved for this
               // document can be merged in.
               List<GoodsDetailBean> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                while (iterator.hasNext()) {
                    SyGoodsDetailEntity entity = iterator.next().getValue();
                    for (SyGoodsDetailEntity.DataBean dataBean : entity.getData()) {
                        if (dataBean.getLocalCount()>0){
                            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeInfo = dataBean.getSizeinfo();
                            JSONArray sku = new JSONArray();
                            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeInfo) {
                                int i = sizeinfoBean.getSelectCount();
                                if (i > 0) {
                                    JSONObject object1 = new JSONObject();
                                    //如果当前账单已经存在该规格，则加上已有数量
                                    for (GoodsDetailBean bean : list) {
                                        if (bean.getSpdm().equals(dataBean.getGoodsCode())) {
                                            if (bean.getGg1_dm().equals(sizeinfoBean.getGg1dm())&&bean.getGg2_dm().equals(sizeinfoBean.getGg2dm())) {
                                                i = bean.getSl() + sizeinfoBean.getSelectCount();
                                            }
                                        }
                                    }
                                    object1.put("gg1dm", sizeinfoBean.getGg1dm());
                                    object1.put("gg1mc", sizeinfoBean.getGg1mc());
                                    object1.put("gg2mc", sizeinfoBean.getGg2mc());
                                    object1.put("gg2dm", sizeinfoBean.getGg2dm());
                                    object1.put("sl", i);
                                    object1.put("spdm", dataBean.getGoodsCode());
                                    object1.put("spmc", dataBean.getGoodsName());
                                    sku.add(object1);
                                }
                            }

                            JSONObject object = new JSONObject();
                            object.put("bz", entity.getParentGoodsInfo().getBz());
                            object.put("bzj", dataBean.getBzj());
                            object.put("ckj", dataBean.getCkj());
                            object.put("dj", dataBean.getDj());
                            // Amount is unit price times the bean's local count.
                            object.put("je", dataBean.getDj()*dataBean.getLocalCount());
                            object.put("sl",dataBean.getLocalCount());
                            object.put("spdm",dataBean.getGoodsCode());
                            object.put("spmc",dataBean.getGoodsName());
                            object.put("zk", dataBean.getZk());
                            object.put("sku", sku);
                            array.add(object);
                        }
                    }
                }
                // "SDTHD" goes to checkGoodsReturnPh and "PFTHD" to checkGoodsReturn; both answers
                // are handled the same way.
                if ("SDTHD".equals(wholesaleType)){
                    NetworkUtils.checkGoodsReturnPh(djbh, array.toJSONString(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
                        @Override
                        public void onSuccess(GoodsReturnInfoBean response) {
                            if (response != null) {
                                // Status 1 finishes the cart; any other status shows the returned
                                // rows and control level; a null response does nothing and the
                                // cart stays open.
                                if (response.getStatus() == 1) {
                                    addSelectGoods();
                                } else {
                                    GoodsReturnInfoBean.DataBeanX dataBeanX = response.getData();
                                    List<GoodsReturnInfoBean.DataBeanX.DataBean> data = dataBeanX.getData();
                                    String thkzjb = dataBeanX.getThkzjb();
                                    showReturnHint(data, thkzjb);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // On failure only a toast is shown and the cart is kept as it is.
                            ToastUtils.showShort("获取退货商品信息异常");
                        }
                    });
                }else {
                    NetworkUtils.checkGoodsReturn(djbh, array.toJSONString(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
                        @Override
                        public void onSuccess(GoodsReturnInfoBean response) {
                            if (response != null) {
                                if (response.getStatus() == 1) {
                                    addSelectGoods();
                                } else {
                                    GoodsReturnInfoBean.DataBeanX dataBeanX = response.getData();
                                    List<GoodsReturnInfoBean.DataBeanX.DataBean> data = dataBeanX.getData();
                                    String thkzjb = dataBeanX.getThkzjb();
                                    showReturnHint(data, thkzjb);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            ToastUtils.showShort("获取退货商品信息异常");
                        }
                    });
                }
                // The local table is cleared and rewritten by addSelectGoods once the check passes.
            }else {
                addSelectGoods();
            }
        }
    }

    private void showReturnHint(List<GoodsReturnInfoBean.DataBeanX.DataBean> list, String thkzjb) {
        // Control level "2" finishes without asking; any other value shows the alert, whose
        // confirm button finishes the cart.
        if ("2".equals(thkzjb)){
            addSelectGoods();
        }else {
            AlertGoodsReturnPopuWindow window=(AlertGoodsReturnPopuWindow) new XPopup.Builder(this).asCustom(new AlertGoodsReturnPopuWindow(this, thkzjb, list));
            window.setOnSureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSelectGoods();
                }
            });
            window.show();
        }
    }

    /**
     * Empties the local table, flattens every non-zero size count into GoodsDetailBean rows,
     * inserts them, and returns the cart JSON to the caller before finishing.
     */
    private void addSelectGoods() {
        Iterator<Map.Entry<String, SyGoodsDetailEntity>> iterator = goodCarMap.entrySet().iterator();

        ArrayList<GoodsDetailBean> beans = new ArrayList<>();
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        while (iterator.hasNext()) {
            SyGoodsDetailEntity entity = iterator.next().getValue();
            String bz = entity.getParentGoodsInfo().getBz();
            List<SyGoodsDetailEntity.DataBean> dataBeans = entity.getData();
            SyGoodsDetailEntity.DataBean dataBean = dataBeans.get(0);

            // An empty saved version string together with a zero price and zero discount on an
            // entity's first bean marks the older server path.
            String version = SPUtils.getInstance("NEW_VERSION").getString("NEW_VERSION");

            // That path returns through qdndpPrice straight away; the table has already been
            // emptied and no rows are inserted.
            if (dataBean.getDj() == 0 && dataBean.getZk() == 0 && TextUtils.isEmpty(version)) {
                LogUtils.i("老版本获取不到调价价格和版本号走原有逻辑");
                qdndpPrice();
                return;
            }

            for (SyGoodsDetailEntity.DataBean bean : dataBeans) {
                List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = bean.getSizeinfo();
                for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                    int i = sizeinfoBean.getSelectCount();
                    // abs keeps negative counts too, so only zero sizes are left out.
                    if (Math.abs(i) > 0) {
                        setGoodsInfo(beans, bean, sizeinfoBean, i, bz);
                    }
                }
            }
        }

        DaoUtilsStore.getInstance().getUserDaoUtils().insertMultiple(beans, this);


        Intent intent = new Intent();
        JSONArray array = getJsonArray();
        intent.putExtra("reuslt_goods_car", array.toJSONString());

        // Callers that launched with CUSTOM_TAG get result code 101; all others get RESULT_OK.
        int resultCode = isCustom ? 101 : RESULT_OK;
        setResult(resultCode, intent);
        finish();
    }

    /**
     * Price fields come from the colour bean when type is neither 1 nor 2 or erpType is 1;
     * otherwise they come from the size. The amount always uses the colour bean's price times the
     * count.
     */
    private void setGoodsInfo(List<GoodsDetailBean> beans, SyGoodsDetailEntity.DataBean bean, SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean, int selectCount, String bz) {
        GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
        goodsDetailBean.setBag(bean.getBag());
        goodsDetailBean.setZjf(bean.getZjf());
        goodsDetailBean.setSpdm(bean.getGoodsCode());
        goodsDetailBean.setSpmc(bean.getGoodsName());
        goodsDetailBean.setSl(selectCount);
        goodsDetailBean.setGg1_dm(sizeinfoBean.getGg1dm());
        goodsDetailBean.setGg1_mc(sizeinfoBean.getGg1mc());
        goodsDetailBean.setGg2_dm(sizeinfoBean.getGg2dm());
        goodsDetailBean.setGg2_mc(sizeinfoBean.getGg2mc());
        goodsDetailBean.setKcsl(sizeinfoBean.getZksl());
        goodsDetailBean.setKwdm(bean.getKwdm());
        goodsDetailBean.setKwmc(bean.getKwmc());

        if ((type != 1 && type != 2) || (erpType == 1)) {
            goodsDetailBean.setDj(bean.getDj());
            goodsDetailBean.setBzj(bean.getBzj() + "");
            goodsDetailBean.setZk(bean.getZk());
            goodsDetailBean.setCkj(bean.getCkj() + "");
            LogUtils.i("====" + goodsDetailBean.getZk());
        } else {
            goodsDetailBean.setDj(sizeinfoBean.getDj());
            goodsDetailBean.setBzj(sizeinfoBean.getBzj() + "");
            goodsDetailBean.setZk(sizeinfoBean.getZk());
            goodsDetailBean.setCkj(sizeinfoBean.getCkj() + "");
        }
        goodsDetailBean.setGgwz2(sizeinfoBean.getGgwz2());
        goodsDetailBean.setBig_img(bean.getBig_img());
        goodsDetailBean.setSmall_img(bean.getSmall_img());
        goodsDetailBean.setIsbh(bean.getIsbh());
        goodsDetailBean.setImg(bean.getImg());
        goodsDetailBean.setJe(sizeinfoBean.getSelectCount() * bean.getDj());
        goodsDetailBean.setPcdm(bean.getPcdm());
        goodsDetailBean.setPcmc(bean.getPcmc());
        // Remark comes from the parent goods info and is the same for every row of that goods.
        goodsDetailBean.setBz(bz); // 使用更新到数据库的bz字段
        // 将新的实体类对象添加到列表
        beans.add(goodsDetailBean);
    }

    /**
     * Returns the cart JSON and finishes without reading or writing the local table.
     */
    private void qdndpPrice() {
        JSONArray array = getJsonArray();
        Intent intent = new Intent();
        intent.putExtra("reuslt_goods_car", array.toJSONString());
        int resultCode = isCustom ? 101 : RESULT_OK;
        setResult(resultCode, intent);
        finish();
    }

    /**
     * One JSON object per size with a non-zero count, carrying "sptm" as spdm, gg1dm and gg2dm
     * joined by commas, e.g. "A,red,S", plus the category codes of its colour bean.
     */
    private JSONArray getJsonArray() {
        JSONArray array = new JSONArray();
        Iterator<Map.Entry<String, SyGoodsDetailEntity>> iterator = goodCarMap.entrySet().iterator();
        while (iterator.hasNext()) {
            SyGoodsDetailEntity entity = iterator.next().getValue();
            for (int i = 0; i < entity.getData().size(); i++) {
                String big_img = "";
                String small_img = "";

                SyGoodsDetailEntity.DataBean dataBean = entity.getData().get(i);
                big_img = entity.getParentGoodsInfo().getBig_img();
                small_img = entity.getParentGoodsInfo().getSmall_img();
                // Beans without sizes add nothing, which also keeps the size lookups below from
                // running on a null list.
                if (dataBean == null || dataBean.getSizeinfo() == null || dataBean.getSizeinfo().size() <= 0) {
                    continue;
                }


                for (int j = 0; j < dataBean.getSizeinfo().size(); j++) {
                    if ((Math.abs(dataBean.getSizeinfo().get(j).getSelectCount()) > 0)) {
                        JSONObject object1 = new JSONObject();
                        LogUtils.i("sptm" + dataBean.getSizeinfo().get(j).getSpdm());
                        object1.put("sptm", dataBean.getSizeinfo().get(j).getSpdm() + "," + dataBean.getSizeinfo().get(j).getGg1dm() + "," + dataBean.getSizeinfo().get(j).getGg2dm());
                        object1.put("sl", dataBean.getSizeinfo().get(j).getSelectCount());
                        object1.put("big_img", big_img);
                        object1.put("small_img", small_img);
                        // Every entry is marked "xz" in "syfs".
                        object1.put("syfs", "xz");
                        object1.put("spdm", dataBean.getSizeinfo().get(j).getSpdm());
                        object1.put("gg1dm", dataBean.getSizeinfo().get(j).getGg1dm());
                        object1.put("gg2dm", dataBean.getSizeinfo().get(j).getGg2dm());
                        object1.put("kcsl", dataBean.getSizeinfo().get(j).getZksl());
                        object1.put("ppdm", dataBean.getPpdm());

                        object1.put("dldm", dataBean.getDldm());
                        object1.put("jjdm", dataBean.getJjdm());
                        object1.put("nddm", dataBean.getNddm());
                        object1.put("xldm", dataBean.getXldm());
                        object1.put("sx1dm", dataBean.getSx1dm());
                        object1.put("sx2dm", dataBean.getSx2dm());
                        object1.put("sx3dm", dataBean.getSx3dm());
                        object1.put("sx4dm", dataBean.getSx4dm());
                        object1.put("sx5dm", dataBean.getSx5dm());
                        object1.put("sx6dm", dataBean.getSx6dm());

                        // Each entry is inserted at the front, so the array comes out reversed:
                        // the last size of the last goods is first.
                        array.add(0, object1);
                    }
                }
            }
        }
        return array;
    }


    @Override
    public void showToast(String error) {
        baseShowToast(error);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Closes both refresh and load-more states after a successful page, whichever one was
        // running.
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
        // Stops further load-more calls until resetDataNo is called, which onRefresh does.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads the page numbered by index; index is raised only when showGoodsList gets data.
        getList();
    }

    public void getList() {
        // Staff code comes from the saved user info and stays empty when that info or its entity
        // is missing.
        String staffcode = "";
        UserInfoEntity userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            UserInfoEntity.EntityDTO entity = userInfo.getEntity();
            if (entity != null) {
                staffcode = entity.getStaffCode();
            }
        }

        // 根据 searchType 设置传给后台的搜索类型参数
        // 0全部(默认传空), 1商品(sp), 2条码(tm), 3助记符(zjf)
        String jgbmParam = "";
        if (searchType == 1) {
            jgbmParam = "sp";
        } else if (searchType == 2) {
            jgbmParam = "tm";
        } else if (searchType == 3) {
            jgbmParam = "zjf";
        }

        // Page size is 10 and the mode is "sy" only for type 1; pxField and issx come from the
        // sort choice, queryStrng from the attribute filter.
        mPresenter.getGoodsList(index, 10, keyword, queryStrng,(TextUtils.isEmpty(khdm))? UserManager.getSYUserShopCode():khdm, (1 == type) ? "sy" : (isMdDoc ? "mddj" : "zbdj"), TextUtils.isEmpty(wholesaleType) ? "" : wholesaleType, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, TextUtils.isEmpty(zk) ? "" : zk, TextUtils.isEmpty(qddm) ? "" : qddm, TextUtils.isEmpty(djbh) ? "" : djbh, TextUtils.isEmpty(isbh) ? "" : isbh, staffcode, jgbmParam, kwdm, 0, "0", TextUtils.isEmpty(pxField) ? "" : pxField, TextUtils.isEmpty(issx) ? "" : issx);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every reload (search, filter, sort, scan result or refresh event) goes through here:
        // page 1, the no-more-data flag cleared, and the list emptied before the request.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        goodsList.clear();
        if (null != goodsAdapter) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int type) {
        // 1002 shows the no-network view and ends loading as failed; any other code shows the
        // empty view and ends normally.
        if (type == 1002) {
            goodsAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            goodsAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showAttrList(int type, SyGoodsAttrEntity entity, String table_name) {
        if (null != entity && null != entity.getData() && null != entity.getData() && null != entity.getData().getData()) {
            if (type == 1) {
                // Type 1 appends top-level attributes to the bar.
                attrAdapter.addData(entity.getData().getData());
            } else {
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> data = new ArrayList<>();
                for (int i = 0; i < attrList.size(); i++) {
                    // Children are stored on the attribute with a matching table name and shown;
                    // if none matches, the popup opens with an empty list.
                    if (attrList.get(i).getTable_name().equals(table_name)) {
                        attrList.get(i).setChildList(entity.getData().getData());
                        data = attrList.get(i).getChildList();
                        break;
                    }
                }
                showPopup(data);
            }

        }

    }

    /**
     * Recomputes the badge of each row whose goods code is in the cart; rows for goods no longer
     * in the cart keep their earlier count.
     */
    public void updateGoodsNum() {
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            SyGoodsListEntity.DataDTO dataDTO = goodsAdapter.getData().get(i);
            if (goodCarMap.containsKey(dataDTO.getGoodsCode())) {
                dataDTO.setSelectCarCount(jisuanCurrentCount(goodCarMap.get(dataDTO.getGoodsCode())));
            }
        }
        goodsAdapter.notifyDataSetChanged();
    }


    @Override
    public void showGoodsList(SyGoodsListEntity entity) {
        if (null != entity && null != entity.getData() && null != entity.getData() && entity.getData().size() > 0) {
            // index grows only on a non-empty page, so the next load-more asks for the following
            // page.
            index++;
            goodsAdapter.addData(entity.getData());
            updateGoodsNum();
            // A page with exactly one goods opens the detail for that goods, the last in the list,
            // as if it had been tapped, with the same location rules as onItemClick.
            if (entity.getData().size() == 1) {
                final int newPosition = goodsAdapter.getData().size() - 1;
                SyGoodsListEntity.DataDTO dataDTO = goodsAdapter.getData().get(newPosition);
                if (type == 1 && "1".equals(kuWeiType) && null != kuWeiList&&dataDTO.getSelectCarCount()==0) { //需要先选择库位
                    BottomChooseKuWeiPopupWindow window = (BottomChooseKuWeiPopupWindow) new XPopup.Builder(this)
                            .asCustom(new BottomChooseKuWeiPopupWindow(this, kuWeiList, kwdm, "默认库位"));
                    window.show();
                    window.setOnEnsureClick(new BottomChooseKuWeiPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(String kwdm, String kwmc) {
                            SYAddGoodsListActivity.this.kwdm = kwdm;
                            getListItemData(newPosition, kwdm, kwmc);
                        }
                    });
                } else if (type == 1 && "2".equals(kuWeiType)) {
                    getListItemData(newPosition, kwdm, "");
                } else {
                    getListItemData(newPosition, "", "");
                }


            }
        } else {
            // An empty first page shows the empty view; an empty later page only marks that there
            // is no more data.
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }

        }
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, SyGoodsListEntity.DataDTO dataDTO, String ischecked, String hindClick, String kwdm1, String kwmc1) {
        List<SyGoodsDetailEntity.DataBean> list = entity.getData();
        if (list.size() > 0) {
            // Location is written to the first colour bean only.
            SyGoodsDetailEntity.DataBean detailsBean = list.get(0);
            detailsBean.setKwmc(kwmc1);
            detailsBean.setKwdm(kwdm1);
            // For a goods already in the cart, every bean takes the discount and price of the
            // cart's first bean and each size takes its cart count, so the dialog opens showing
            // what was chosen.
            if (goodCarMap.containsKey(detailsBean.getGoodsCode())) {
                SyGoodsDetailEntity syGoodsDetailEntity = goodCarMap.get(detailsBean.getGoodsCode());
                for (SyGoodsDetailEntity.DataBean dataBean : list) {
                    if (null != syGoodsDetailEntity && null != syGoodsDetailEntity.getData()) {
                        SyGoodsDetailEntity.DataBean bean = syGoodsDetailEntity.getData().get(0);
                        dataBean.setZk(bean.getZk());
                        dataBean.setDj(bean.getDj());
                        LogUtils.i("购物车是否有这个商品，回显数量折扣" + dataBean.getZk());
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : dataBean.getSizeinfo()) {
                            checkSelectSizeInfo(sizeinfoBean, syGoodsDetailEntity);
                        }
                    }
                }
            }
        }
        showBottomGoodsDetail(entity, dataDTO, ischecked, hindClick);
    }

    /**
     * Matches sizes on spdm, gg1dm and gg2dm across all cart beans and copies count, discount and
     * price; if several match, the last one wins.
     */
    private void checkSelectSizeInfo(SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean, SyGoodsDetailEntity syGoodsDetailEntity) {
        if (null == syGoodsDetailEntity) return;
        for (SyGoodsDetailEntity.DataBean dataBean : syGoodsDetailEntity.getData()) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean1 : dataBean.getSizeinfo()) {
                if (sizeinfoBean1.getSpdm().equals(sizeinfoBean.getSpdm()) && sizeinfoBean1.getGg1dm().equals(sizeinfoBean.getGg1dm()) && sizeinfoBean1.getGg2dm().equals(sizeinfoBean.getGg2dm())) {
                    LogUtils.i("回显数量" + sizeinfoBean1.getSl() + "==" + sizeinfoBean1.getSelectCount() + "==" + sizeinfoBean1.getZk());
                    //给当前的规格赋值
                    sizeinfoBean.setSelectCount(sizeinfoBean1.getSelectCount());
                    sizeinfoBean.setZk(sizeinfoBean1.getZk());
                    sizeinfoBean.setDj(sizeinfoBean1.getDj());

                }
            }
        }
    }

    public void showBottomGoodsDetail(SyGoodsDetailEntity detailEntity, SyGoodsListEntity.DataDTO dataDTO, String ischecked, String hindClick) {
        if (null != detailEntity && null != detailEntity.getData() && detailEntity.getData().size() > 0) {
            // The list row's DataDTO becomes the parent info, so setting its cart count later
            // updates the visible row.
            detailEntity.setParentGoodsInfo(dataDTO);
            if ("1".equals(ischecked)) {
                // "1" opens a new dialog; other values push fresh data into the dialog already
                // open, which relies on priceDialog having been set earlier.
                priceDialog = (BottomSelectPopuWindown) new XPopup.Builder(this).asCustom(new BottomSelectPopuWindown(this, detailEntity, type));
                LogUtils.i("=====" + isShowMoney);
                priceDialog.setIsJcd(isJcd);
                priceDialog.setHindMoney(isShowMoney, isShowMoneyEdit);
                priceDialog.setHindMoneyBzj(isShowMoneyBzj);
                priceDialog.setMainEdit(isShowMainEdit);
                // Notice mode for the listed send and return document types.
                priceDialog.setIsNotice("PSEND".equals(wholesaleType) || "PTSND".equals(wholesaleType) || "YSEND".equals(wholesaleType) || "FSEND".equals(wholesaleType) || "FTSND".equals(wholesaleType));
                priceDialog.setIsAllot("QDNPD".equals(wholesaleType));
                priceDialog.setIsKctz("CKTZD".equals(wholesaleType));
                priceDialog.setShopCode(khdm);
                priceDialog.setTabname(wholesaleType);
                // The remark field is shown for the listed document types or when the "isBz" extra
                // was true.
                priceDialog.setShowBz("QDDBD".equals(wholesaleType) || "DSEND".equals(wholesaleType)||"QDTHD".equals(wholesaleType) || "SDPHD".equals(wholesaleType) || "PSEND".equals(wholesaleType) || "PHJRD".equals(wholesaleType) || "PTSQD".equals(wholesaleType) || "SDTHD".equals(wholesaleType) || "PTSND".equals(wholesaleType) || "PFXHD".equals(wholesaleType) || "PFTHD".equals(wholesaleType) || "FSEND".equals(wholesaleType) || "FTSND".equals(wholesaleType) || "PFJRD".equals(wholesaleType) || isSyBz);
                priceDialog.show();
                priceDialog.setCusOnClick(new BottomSelectPopuWindown.CusOnClick() {
                    @Override
                    public void onClick(SyGoodsDetailEntity detailEntity) {
                        // Removing first and re-adding only if some size is non-zero means
                        // confirming with all sizes at zero drops the goods from the cart.
                        goodCarMap.remove(detailEntity.getParentGoodsInfo().getGoodsCode());
                        boolean isAdd = false;
                        for (SyGoodsDetailEntity.DataBean bean : detailEntity.getData()) {
                            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeInfo : bean.getSizeinfo()) {
                                if (sizeInfo.getSelectCount() != 0) {
                                    isAdd = true;
                                    break;
                                }
                            }
                        }
                        if (isAdd) {
                            goodCarMap.put(detailEntity.getParentGoodsInfo().getGoodsCode(), detailEntity);
                        }

                        LogUtils.i("购物车确认" + goodCarMap.size());
                        // Badge uses absolute counts while the totals below use signed counts.
                        int count1 = jisuanCurrentCount(detailEntity);
                        detailEntity.getParentGoodsInfo().setSelectCarCount(count1);
                        goodsAdapter.notifyDataSetChanged();
                        int count2 = jisuanAllCount(goodCarMap);
                        tvAllCount.setText(count2 + "");
                        tvAllKuan.setText(goodCarMap.size() + "");
                        if (null != priceDialog) {
                            priceDialog.dismiss();
                        }
                    }

                    @Override
                    public void onTabClick(int hj, String hjmc) {
                        // Reloads details for the chosen tab with no location; the reply comes
                        // back through showGoodsDetailList.
                        getPriceData(hj, hjmc, "", "");
                    }
                });
            } else {
                priceDialog.setData(detailEntity, hindClick);
            }
        }
    }

    /**
     * Sum of absolute size counts over all beans, e.g. sizes 2 and -1 give 3.
     */
    private int jisuanCurrentCount(SyGoodsDetailEntity childEntity) {
        int count1 = 0;
        for (int i = 0; i < childEntity.getData().size(); i++) {
            SyGoodsDetailEntity.DataBean datasBean = childEntity.getData().get(i);
            if (datasBean == null || datasBean.getSizeinfo() == null || datasBean.getSizeinfo().size() <= 0) {
                continue;
            } else {
                for (int j = 0; j < datasBean.getSizeinfo().size(); j++) {
                    count1 = count1 + Math.abs(datasBean.getSizeinfo().get(j).getSelectCount());
                }
            }
        }
        return count1;
    }

    /**
     * Signed piece total and amount over the whole cart, also written to the footer. Example: 2
     * pieces and -1 piece at price 50 give count 1 and amount 50. The amount shows as "*" when
     * money is hidden.
     */
    public int jisuanAllCount(HashMap<String, SyGoodsDetailEntity> goodCarMap) {
        int count1 = 0;
        double je = 0.00;
        Iterator<HashMap.Entry<String, SyGoodsDetailEntity>> iterator = goodCarMap.entrySet().iterator();
        while (iterator.hasNext()) {
            HashMap.Entry<String, SyGoodsDetailEntity> entry = iterator.next();
            SyGoodsDetailEntity childEntity = entry.getValue();
            for (int i = 0; i < childEntity.getData().size(); i++) {
                SyGoodsDetailEntity.DataBean datasBean = childEntity.getData().get(i);
                if (datasBean == null || datasBean.getSizeinfo() == null || datasBean.getSizeinfo().size() <= 0) {
                    continue;
                } else {
                    int count = 0;
                    for (int j = 0; j < datasBean.getSizeinfo().size(); j++) {
                        count = count + datasBean.getSizeinfo().get(j).getSelectCount();
                        je = je + datasBean.getSizeinfo().get(j).getSelectCount() * datasBean.getDj();
                    }
                    count1 = count1 + count;
                }
            }
        }
        tvAllCount.setText(count1 + "");
        tvAllJe.setText(isShowMoney ? NumberUtils.fromat2(je) : "*");
        return count1;
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only the image view reacts: preview starts at the first image and falls back to the
        // single big image when the goods has no image list.
        if (view.getId() == R.id.img_goods) {
            SyGoodsListEntity.DataDTO dataDTO = (SyGoodsListEntity.DataDTO) adapter.getData().get(position);
            List<SyGoodsListEntity.DataDTO.ImageBean> imageList = dataDTO.getImg();
            ArrayList<String> imgUrls = new ArrayList<>();
            if (null == imageList || imageList.size() <= 0) {
                imgUrls.add(dataDTO.getBig_img());
            } else {
                for (SyGoodsListEntity.DataDTO.ImageBean imageBean : imageList) {
                    imgUrls.add(imageBean.getBig_img());
                }
            }
            Intent intent = new Intent(SYAddGoodsListActivity.this, ImgPreviewActivity.class);
            intent.putStringArrayListExtra("imgUrlList", imgUrls);
            intent.putExtra("index", 0);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(GoodsRefreshEvent event) {
        // Any GoodsRefreshEvent reloads the list from page 1.
        onRefresh(refreshLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with data is handled; the scanned text becomes both the keyword
        // and the box text, with the cursor at the end, before reloading.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                String result = CameraScan.parseScanResult(data);
                keyword = result;
                CommonUtils.hideSoftInputMethod(this);
                editText.setText(result);
                if (!TextUtils.isEmpty(keyword)) {
                    editText.setSelection(keyword.length());
                }
                onRefresh(refreshLayout);
            }
        }
    }

    @Override
    @OnClick({R.id.iv_search_btn, R.id.tv_scan, R.id.tv_finish, R.id.ll_goods_car, R.id.ll_new_goods, R.id.iv_search_cancel, R.id.ll_goods_sort, R.id.tv_search_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
                // Without camera permission an explanation popup is shown first, and its confirm
                // button starts the scanner.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
                    popup.setYesOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startScan(CamActivity.class, "扫描条形码");
                            popup.dismiss();
                        }
                    });
                    popup.show();
                } else {
                    startScan(CamActivity.class, "扫描条形码");
                }
                break;
            case R.id.iv_search_cancel:
                // Clearing the box resets keyword but does not reload the list.
                editText.setText("");
                keyword = "";
                break;
            case R.id.iv_search_btn:
                keyword = editText.getText().toString();
                onRefresh(refreshLayout);
                CommonUtils.hideSoftInputMethod(this);
                break;
            case R.id.ll_goods_sort:
                // The popup works on sortlist itself, so its selection flags stay with this
                // activity; confirm stores the field and order and reloads.
                BottomGoodsSortPopupWindow win = (BottomGoodsSortPopupWindow) new XPopup.Builder(this).asCustom(new BottomGoodsSortPopupWindow(this, sortlist));
                win.show();
                win.setOnEnsureClick(new BottomGoodsSortPopupWindow.OnEnsureClick() {
                    @Override
                    public void onConfirm(String pxfield, String issx) {
                        pxField = pxfield;
                        SYAddGoodsListActivity.this.issx = issx;
                        onRefresh(refreshLayout);
                    }
                });
                break;
            case R.id.ll_goods_car: //购物车
                // The cart popup gets the live goodCarMap, and its ensure button runs the same
                // finishing path as the finish button.
                confirm = (BottomGoodsCarManagerPopuWindown) new XPopup.Builder(this).asCustom(new BottomGoodsCarManagerPopuWindown(this, goodCarMap, type));
                confirm.setCusEnsureClick(new BottomGoodsCarManagerPopuWindown.CusEnsureClick() {
                    @Override
                    public void onClick() {
                        SYAddGoodsListActivity.this.ensureClick();
                    }
                });
                confirm.show();

                break;
            case R.id.tv_finish:
                ensureClick();

                break;
            case R.id.ll_new_goods:
                //新建商品
                Intent createGoodsIntent = new Intent(this, UpdateArchivesActivity.class);
                createGoodsIntent.putExtra("type", 0);
                createGoodsIntent.putExtra("IS_NEW_GOODS", true);
                startActivity(createGoodsIntent);
                break;
            case R.id.tv_search_more:
                // Shown under the search-type label, shifted 12 dp to the right.
                mMenuPop.showAsDropDown(view, ConvertUtils.dp2px(12f), 0);
                break;
        }
    }
}
