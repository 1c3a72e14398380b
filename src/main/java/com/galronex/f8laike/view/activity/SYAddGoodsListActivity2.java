/*
 * Shows a paged, filterable product list from which the user builds a cart of per-size quantities,
 * then hands that cart back to the calling screen. Launch extras set up the filter and price
 * context in initViewsAndEvents, which then loads the attribute bar and the first page. List,
 * attribute and detail results come back through the presenter's view callbacks: showGoodsList,
 * showAttrList and showGoodsDetailList. Confirming a product's detail popup stores its whole
 * detail entity in goodCarMap, and all totals and row counts are recomputed from that map.
 * ensureClick returns the cart as local database rows, or as a JSON extra for type "QDNPD", and
 * then finishes.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.ISYAddGoodsContract;
import com.galronex.f8laike.customview.CustomPartShadowPopupView;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsCarManagerPopuWindown;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsSortPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomPcpdSelectPopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.bean.GoodsSortBean;
import com.galronex.f8laike.entity.event.GoodsRefreshEvent;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.presenter.SYAddGoodsListPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.GoodsAttrAdapter;
import com.galronex.f8laike.view.adapter.GoodsPcpdAdapter;
import com.galronex.f8laike.view.adapter.PopupAttrAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the MVP view for SYAddGoodsListPersenter and also listens for the product list's item
 * clicks, child clicks and load-more events, so the presenter and the adapters both call back into
 * this class.
 */
public class SYAddGoodsListActivity2 extends XDBaseActivity<ISYAddGoodsContract.View, SYAddGoodsListPersenter> implements ISYAddGoodsContract.View, OnItemClickListener, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    @BindView(R.id.h_rcyclerview)
    RecyclerView hRecyclerView;

    /**
     * Cart manager popup, rebuilt on every tap of the cart area; showBottomGoodsDetail uses a
     * local variable of the same name, not this field.
     */
    BottomGoodsCarManagerPopuWindown confirm;

    @BindView(R.id.tv_all_count)
    TextView tvAllCount;//总数量
    @BindView(R.id.tv_all_kuan)
    TextView tvAllKuan;//总款数
    @BindView(R.id.tv_all_je)
    TextView tvAllJe;//总金额
    @BindView(R.id.tv_search_more)
    TextView tvSearchMore;
    private boolean isCustom;

    /**
     * Keyed by goods code, each value is the full detail entity holding the selected count for
     * every size. Entries are added only by the detail popup's confirm callback. A later put for
     * the same code replaces the value but keeps the original iteration position.
     */
    LinkedHashMap<String, SyGoodsDetailEntity> goodCarMap = new LinkedHashMap<>();
    private boolean isShowMoneyEdit;

    private GoodsAttrAdapter attrAdapter;
    /**
     * This is the same list instance given to attrAdapter, so addData on the adapter appends here.
     * Each attribute's child values are fetched lazily and cached on it.
     */
    List<SyGoodsAttrEntity.DataDTOX.DataDTO> attrList = new ArrayList<>();

    /**
     * Backing list of goodsAdapter, so clearList empties what the adapter shows.
     */
    List<SyGoodsListEntity.DataDTO> goodsList = new ArrayList<>();
    private GoodsPcpdAdapter goodsAdapter;
    private EasyPopup mMenuPop;

    /**
     * Next page to request: onRefresh resets it to 1, and showGoodsList increments it only when a
     * non-empty page arrives.
     */
    private int index;//列表页码

    /**
     * keyword comes from the search box or a scan; queryStrng is the attribute filter clause built
     * in showPopup, and empty means no attribute filter.
     */
    private String keyword = "", queryStrng = "";
    /*
     * 是否从盘存盘点进来的
     * */
    private boolean isPcpdd;

    /*
     * 门店单据
     * */
    private boolean isMdDoc;
    /**
     * 供应商代码
     */
    private String ghsdm;
    private String khdm;
    /*
     * 类型：0单据，1实有
     * */
    private int type = 0;
    /*
     * 是否显示金额
     * */
    private boolean isShowMoney = true;
    private String ckdm;//仓库
    private String djbh;
    private String xdjg;
    private String zk;
    private String ckmc;//仓库名称
    private String wholesaleType;//单据类型，不为空时显示录入

    private String isbh;
    private boolean isShowMoneyBzj = true;
    private String qddm;
    private boolean isShowMainEdit = false;//是否显示录入

    /**
     * Product whose details are being fetched: the last tapped row or the sole result of a page.
     * getPriceData reads it, so it must be set first.
     */
    private SyGoodsListEntity.DataDTO selectBean;
    /**
     * 查询类型
     */
    private int searchType = 0;

    /**
     * Sort field and the "1"/"0" sort flag passed to getGoodsList; set by initSortData and
     * replaced by the sort popup.
     */
    private String pxField;

    private String issx;

    private List<GoodsSortBean> sortlist;

    public HashMap<String, List<SyGoodsAttrEntity.DataDTOX.DataDTO>> map = new HashMap<>();

    /**
     * Counts overlapping requests so the loading dialog appears once and hides only when the last
     * request ends. For example, with two requests running the count goes 1 → 2, back to 1 (dialog
     * stays), then 0 (hidden).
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
        netCount--;
        if (netCount == 0) {
            baseHideLoading();
        }
    }

    /**
     * Starts at 0; addNetCount and deleteNetCount are expected to be called in matching pairs.
     */
    int netCount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sy_addgoodslist;
    }

    /**
     * Extras must be read before the adapters are built, because goodsAdapter takes isShowMoney
     * once at creation.
     */
    @Override
    public void initViewsAndEvents() {
        //统一处理title和back的方法
        setBackView();
        setTitleName("商品列表");
        Intent intent = getIntent();
        if (intent != null) {
            isPcpdd = intent.getBooleanExtra("IS_PCPDD", false);
            isMdDoc = intent.getBooleanExtra("IS_MDDOC", false);
            isCustom = intent.getBooleanExtra("CUSTOM_TAG", false);
            isShowMoney = intent.getBooleanExtra("is_show_money", true);
            isShowMoneyBzj = intent.getBooleanExtra("IS_SHOW_MONEY_BZJ", true);
            isShowMoneyEdit = intent.getBooleanExtra("IS_SHOW_MONEY_EDIT", true);
            type = intent.getIntExtra("type", 0);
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
            // A non-empty wholesale_type extra is the only thing that turns isShowMainEdit on.
            if (!TextUtils.isEmpty(wholesaleType)) {
                isShowMainEdit = true;
            }
        }

        initAttrRecyclerView();

        initGoodsRecyclerView();
        // Only the keyboard's search action triggers a reload from page 1 using the current text.
        // Returning false for other actions leaves them to default handling.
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

        // A one-condition filter array (qy equals 1). Mode 1 makes showAttrList fill the top-level
        // attribute bar rather than a child popup.
        String sql = "[{\"column\":\"qy\",\"value\":1,\"type\":\"=\"}]";
        mPresenter.getAttrList(1, "com_set_spsx", sql);
        initMorePopup();
        // initSortData must run before the first onRefresh, because getList reads pxField and
        // issx.
        initSortData();
        onRefresh(refreshLayout);

    }

    /**
     * Builds four sort options, with the last one preselected as descending. If MMKV key "SORT_SP"
     * holds a saved choice, the option matching both its field and its name takes the saved flags
     * and every other option is cleared. If nothing matches, pxField stays null and getList sends
     * an empty sort field.
     */
    private void initSortData() {
        sortlist = new ArrayList<>();
        GoodsSortBean goodsSortBean = new GoodsSortBean();
        goodsSortBean.setPxfield("zksl");
        goodsSortBean.setPxName("库存");
        GoodsSortBean goodsSortBean1 = new GoodsSortBean();
        goodsSortBean1.setPxfield("price");
        goodsSortBean1.setPxName("价格");
        GoodsSortBean goodsSortBean2 = new GoodsSortBean();
        goodsSortBean2.setPxfield("dhrq");
        goodsSortBean2.setPxName("到货时间");
        GoodsSortBean goodsSortBean3 = new GoodsSortBean();
        goodsSortBean3.setPxfield("jdrq");
        goodsSortBean3.setPxName("建档时间");
        goodsSortBean3.setIsjx(true);
        goodsSortBean3.setSelect(true);
        sortlist.add(goodsSortBean);
        sortlist.add(goodsSortBean1);
        sortlist.add(goodsSortBean2);
        sortlist.add(goodsSortBean3);
        // Read once per screen launch; this class never writes the key.
        GoodsSortBean decodeParcelable = MMKV.defaultMMKV().decodeParcelable("SORT_SP", GoodsSortBean.class);
        if (decodeParcelable != null) {
            for (GoodsSortBean goodsSortBean4 : sortlist) {
                if (goodsSortBean4.getPxfield().equals(decodeParcelable.getPxfield()) && goodsSortBean4.getPxName()
                        .equals(decodeParcelable.getPxName())) {
                    goodsSortBean4.setSelect(decodeParcelable.isSelect());
                    goodsSortBean4.setIssx(decodeParcelable.isIssx());
                    goodsSortBean4.setIsjx(decodeParcelable.isIsjx());
                    pxField = goodsSortBean4.getPxfield();
                    // The flag sent to the server is "1" when issx is set on the option and "0"
                    // otherwise.
                    issx = goodsSortBean4.isIssx() ? "1" : "0";
                } else {
                    goodsSortBean4.setSelect(false);
                    goodsSortBean4.setIssx(false);
                    goodsSortBean4.setIsjx(false);
                }
            }
        } else {
            // With no saved choice, the preselected option supplies both the field and the flag.
            pxField = goodsSortBean3.getPxfield();
            issx = goodsSortBean3.isIssx() ? "1" : "0";
        }

    }

    /**
     * Menu position becomes searchType directly, so the order of eventList must stay aligned with
     * the tjzd mapping in getList: 1 gives "sp", 2 gives "tm", 3 gives "zjf".
     */
    private void initMorePopup() {
        List<String> eventList = new ArrayList<>();
        eventList.add("全部");
        eventList.add("商品");
        eventList.add("条码");
        eventList.add("助记符");
        mMenuPop = EasyPopup.create().setContentView(this, R.layout.layout_doc_event_search)
                .setAnimationStyle(R.style.TopPopAnim).setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f).apply();
        RecyclerView rvDocEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvDocEvent.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, eventList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // Hides the divider under the last entry. Lookup is by item value, which works
                // because the four strings are distinct.
                helper.setGone(R.id.view_event_line, getItemPosition(item) == eventList.size() - 1);
            }
        };
        rvDocEvent.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                // Changing the mode only updates the label and hint; the new mode takes effect on
                // the next search or reload.
                searchType = position;
                tvSearchMore.setText(eventList.get(position));
                if (searchType == 0) {
                    editText.setHint("商品/助记符/条码");
                } else if (searchType == 1) {
                    editText.setHint("代码/名称");
                } else if (searchType == 2) {
                    editText.setHint("条码");
                } else if (searchType == 3) {
                    editText.setHint("助记符");
                }
            }
        });
    }

    /**
     * 初始化商品列表
     */
    private void initGoodsRecyclerView() {
        // Pull-to-refresh is disabled, so only the load-more gesture fetches from the user; page-1
        // reloads happen only through code calling onRefresh.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvGoods.setLayoutManager(manager);
        goodsAdapter = new GoodsPcpdAdapter(goodsList);
        goodsAdapter.setShowMoney(isShowMoney);
        rcvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        goodsAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 初始化商品属性列表
     */
    private void initAttrRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hRecyclerView.setLayoutManager(manager);
        attrAdapter = new GoodsAttrAdapter(attrList);
        hRecyclerView.setAdapter(attrAdapter);
        attrAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> data = attrAdapter.getData();
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> childList = data.get(position).getChildList();
                // On the first tap, child values are requested with mode 2 using the attribute's
                // table name; showAttrList caches them in childList and opens the popup. Later
                // taps reuse the cache without a request.
                if (null == childList || childList.size() == 0) {
                    String sql = "[{\"column\":\"qy\",\"value\":1,\"type\":\"=\"}]";
                    mPresenter.getAttrList(2,
                            data.get(position).getTable_name(),
                            sql);
                } else {
                    showPopup(childList);
                }
            }

        });
    }

    /**
     * Each toggle rebuilds the whole filter from every attribute, not just the one clicked. For
     * example, attribute X with values a and b checked and attribute Y with c checked gives
     * "shangpin.X in ('a','b') and shangpin.Y in ('c')".
     */
    public void showPopup(List<SyGoodsAttrEntity.DataDTOX.DataDTO> childList) {
        new XPopup.Builder(this)
                .atView(hRecyclerView)
                .asCustom(new CustomPartShadowPopupView(this, childList, new CustomPartShadowPopupView.CustomItemChildClick() {
                    @Override
                    public void customClick(PopupAttrAdapter adapter, int position) {
                        SyGoodsAttrEntity.DataDTOX.DataDTO dataDTO = adapter.getData().get(position);
                        dataDTO.setCheck(!dataDTO.isCheck());
                        adapter.notifyDataSetChanged();

                        List<String> sqlList = new ArrayList<>();
                        for (int i = 0; i < attrList.size(); i++) {
                            String sql = "";
                            List<SyGoodsAttrEntity.DataDTOX.DataDTO> selectList = attrList.get(i).getChildList();
                            String leftSql = "shangpin." + attrList.get(i).getXsdm();
                            // Attributes whose children were never loaded add no clause and keep
                            // their previous check state.
                            if (selectList != null && selectList.size() > 0) {
                                boolean hasOneCheck = false;
                                sql = "(";
                                for (int j = 0; j < selectList.size(); j++) {
                                    if (selectList.get(j).isCheck()) {
                                        hasOneCheck = true;
                                        sql += "'" + selectList.get(j).getSxdm() + "',";
                                    }
                                }
                                // Drops the trailing comma left by the loop. If nothing is
                                // checked, sql becomes "()", but hasOneCheck stays false so the
                                // clause is discarded.
                                if (sql.endsWith(",")) {
                                    sql = sql.substring(0, sql.length() - 1);
                                }
                                sql += ")";
                                if (hasOneCheck) {
                                    sqlList.add(leftSql + " in " + sql);
                                    // The attribute's own check flag marks it as active in the bar
                                    // once any child value is selected.
                                    attrList.get(i).setCheck(true);
                                } else {
                                    attrList.get(i).setCheck(false);
                                }
                            }
                        }
                        attrAdapter.notifyDataSetChanged();
                        // Reset before concatenating, so a filter where every value is unchecked
                        // falls back to no attribute filter.
                        queryStrng = "";
                        if (sqlList.size() > 0) {
                            for (int i = 0; i < sqlList.size(); i++) {
                                if (i != sqlList.size() - 1) {
                                    queryStrng += sqlList.get(i) + " and ";
                                } else {
                                    queryStrng += sqlList.get(i);
                                }
                            }
                        }
                        // Every single toggle reloads from page 1.
                        onRefresh(refreshLayout);
                    }
                })).show();
    }

    /**
     * 扫一扫
     *
     * @param cls   扫描界面的类
     * @param title 需要动态设置的title
     */
    private void startScan(Class<?> cls, String title) {
        // Single-scan mode (continuous false). The result returns to onActivityResult under
        // REQUEST_CODE_SCAN.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, optionsCompat.toBundle());
    }


    @Override
    public SYAddGoodsListPersenter initPresenter() {
        return new SYAddGoodsListPersenter();
    }

    /**
     * A product already in the cart reopens with its cart entity, so earlier counts are kept.
     * Otherwise full details are fetched with price type 1, and the popup opens when
     * showGoodsDetailList arrives.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof GoodsPcpdAdapter) {
            selectBean = goodsAdapter.getData().get(position);
            if (goodCarMap.containsKey(selectBean.getGoodsCode())) {
                showBottomGoodsDetail(goodCarMap.get(selectBean.getGoodsCode()), selectBean, "1");
            } else {
                LogUtils.i("==========ckdm   " + ckdm);
                getPriceData(1, "");
            }
        }
    }

    /**
     * The page size of Integer.MAX_VALUE fetches all detail rows at once. An empty khdm falls back
     * to the user's shop code. The mode is "sy" when type is 1, otherwise "mddj" for store
     * documents and "zbdj" for the rest. Null extras are sent as empty strings.
     */
    public void getPriceData(int priceType, String cgdj) {
        mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, selectBean.getGoodsCode(), "", TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm, 1 == type ? "sy" : (isMdDoc ? "mddj" : "zbdj"), selectBean, TextUtils.isEmpty(wholesaleType) ? "" : wholesaleType, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, TextUtils.isEmpty(zk) ? "" : zk, TextUtils.isEmpty(qddm) ? "" : qddm, TextUtils.isEmpty(djbh) ? "" : djbh, TextUtils.isEmpty(ghsdm) ? "" : ghsdm, priceType + "", cgdj, "", "", "", "");
    }

    /**
     * An empty cart only shows a toast and the screen stays open.
     */
    public void ensureClick() {
        if (goodCarMap.size() == 0) {
            showToast("当前购物车，还没有商品！");
        } else {
            if ("QDNPD".equals(wholesaleType)) {
                qdndpPrice();
            } else {
                Iterator<Map.Entry<String, SyGoodsDetailEntity>> it = goodCarMap.entrySet().iterator();
                //清空本地数据库的数据
                DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
                List<GoodsDetailBean> goodsDetailList = new ArrayList<>();
                while (it.hasNext()) {
                    Map.Entry<String, SyGoodsDetailEntity> entry = it.next();
                    SyGoodsDetailEntity syGoodsDetailEntity = entry.getValue();
                    for (SyGoodsDetailEntity.DataBean dataBean : syGoodsDetailEntity.getData()) {
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : dataBean.getSizeinfo()) {
                            // Keeps every size with a non-zero count, including negative ones,
                            // because the absolute value is tested.
                            if (Math.abs(sizeinfoBean.getSelectCountDouble()) > 0.0) {
                                GoodsDetailBean bean = new GoodsDetailBean();
                                bean.setSpdm(dataBean.getGoodsCode());
                                bean.setSpmc(dataBean.getGoodsName());
                                bean.setSl(sizeinfoBean.getSelectCount());
                                bean.setSl_double(sizeinfoBean.getSelectCountDouble());
                                bean.setGg1_dm(sizeinfoBean.getGg1dm());
                                bean.setGg1_mc(sizeinfoBean.getGg1mc());
                                bean.setGg2_dm(sizeinfoBean.getGg2dm());
                                bean.setGg2_mc(sizeinfoBean.getGg2mc());
                                bean.setDj(dataBean.getDj());
                                bean.setBzj("" + dataBean.getBzj());
                                bean.setZk(dataBean.getZk());
                                bean.setCkj("" + dataBean.getCkj());
                                bean.setGgwz2(sizeinfoBean.getGgwz2());
                                bean.setBig_img(dataBean.getBig_img());
                                bean.setSmall_img(dataBean.getSmall_img());
                                bean.setIsbh(dataBean.getIsbh());
                                bean.setImg(dataBean.getImg());
                                // Amount is count times unit price, for example 3 × 25.5 = 76.5.
                                bean.setJe(sizeinfoBean.getSelectCountDouble() * dataBean.getDj());
                                bean.setPcdm(dataBean.getPcdm());
                                bean.setPcmc(dataBean.getPcmc());
                                bean.setZjf(dataBean.getZjf());
                                bean.setDecimals(dataBean.getDecimals());
                                goodsDetailList.add(bean);
                            }
                        }
                    }
                }

                DaoUtilsStore.getInstance().getUserDaoUtils().insertMultiple(goodsDetailList, this);
                Intent intent = new Intent();
                // Result code 101 when launched with CUSTOM_TAG, otherwise RESULT_OK. The intent
                // carries no extras because the data is in the database.
                setResult(isCustom ? 101 : RESULT_OK, intent);
                finish();
            }
        }

    }

    /**
     * QDNPD类型时以JSON返回购物车数据
     */
    private void qdndpPrice() {
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, SyGoodsDetailEntity> entry : goodCarMap.entrySet()) {
            SyGoodsDetailEntity syGoodsDetailEntity = entry.getValue();
            LogUtils.json(syGoodsDetailEntity);
            for (int j = 0; j < syGoodsDetailEntity.getData().size(); j++) {
                SyGoodsDetailEntity.DataBean dataBean = syGoodsDetailEntity.getData().get(j);
                // Images come from the parent info that showBottomGoodsDetail attached, which
                // every cart entry has because entries are added only through that popup.
                String big_img = syGoodsDetailEntity.getParentGoodsInfo().getBig_img();
                String small_img = syGoodsDetailEntity.getParentGoodsInfo().getSmall_img();
                if (dataBean == null || dataBean.getSizeinfo() == null || dataBean.getSizeinfo().size() <= 0) continue;
                for (int k = 0; k < dataBean.getSizeinfo().size(); k++) {
                    if (0 >= Math.abs(dataBean.getSizeinfo().get(k).getSelectCount())) continue;
                    JSONObject object = new JSONObject();
                    LogUtils.i("sptm" + dataBean.getSizeinfo().get(k).getSpdm());
                    object.put("sptm", dataBean.getSizeinfo().get(k).getSpdm() + "," + dataBean.getSizeinfo().get(k).getGg1dm() + "," + dataBean.getSizeinfo().get(k).getGg2dm());
                    object.put("sl", dataBean.getSizeinfo().get(k).getSelectCount());
                    object.put("big_img", big_img);
                    object.put("small_img", small_img);
                    object.put("syfs", "xz");
                    object.put("spdm", dataBean.getSizeinfo().get(k).getSpdm());
                    object.put("gg1dm", dataBean.getSizeinfo().get(k).getGg1dm());
                    object.put("gg2dm", dataBean.getSizeinfo().get(k).getGg2dm());
                    object.put("kcsl", dataBean.getSizeinfo().get(k).getZksl());
                    // Inserting at index 0 reverses traversal order, so the last size of the last
                    // cart entry ends up first in the array.
                    jsonArray.add(0, object);
                }
            }
        }
        Intent intent = new Intent();
        // The caller must read the key exactly as spelled here.
        intent.putExtra("reuslt_goods_car", jsonArray.toJSONString());
        setResult(isCustom ? 101 : RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super so both subscribers below stay active until onDestroy unregisters
        // them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(String msg) {
        if ("update_goods_car".equals(msg)) {
            double allCount = jisuanAllCount(goodCarMap);
            tvAllCount.setText("" + allCount);
            tvAllKuan.setText("" + goodCarMap.size());
            //修改商品列表的已选数量
            updateGoodsNum();
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    /**
     * Requests the page numbered index, 10 rows at a time. staffCode stays empty when no user or
     * entity is stored. Unlike getPriceData, the mode here is always "sy". Results arrive in
     * showGoodsList, or in showErrorType on failure.
     */
    public void getList() {
        UserInfoEntity userInfo = UserManager.getUserInfo();
        String staffCode = "";
        if (userInfo != null) {
            UserInfoEntity.EntityDTO entity = userInfo.getEntity();
            if (entity != null) {
                staffCode = entity.getStaffCode();
            }
        }
        // searchType 0 sends no field, so the keyword matches any field.
        String tjzd = "";
        if (searchType == 1) {
            tjzd = "sp";
        } else if (searchType == 2) {
            tjzd = "tm";
        } else if (searchType == 3) {
            tjzd = "zjf";
        }
        mPresenter.getGoodsList(index, 10, keyword, queryStrng, TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm, "sy", TextUtils.isEmpty(wholesaleType) ? "" : wholesaleType, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, TextUtils.isEmpty(zk) ? "" : zk, TextUtils.isEmpty(qddm) ? "" : qddm, TextUtils.isEmpty(djbh) ? "" : djbh, TextUtils.isEmpty(isbh) ? "" : isbh, staffCode, tjzd, "", 0, "0", TextUtils.isEmpty(pxField) ? "" : pxField, !TextUtils.isEmpty(issx) ? issx : "");
    }

    /**
     * Order matters: reset the page, clear the no-more-data footer so load-more works again, empty
     * the list, then request page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        clearList();
        getList();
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

    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Marks both refresh and load-more as failed so the layout shows the failure state.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Used only when a page after the first comes back empty.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    public void clearList() {
        goodsList.clear();
        if (goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 1002 shows the no-network empty view and marks the load as failed. Any other code, such as
     * 1001 for an empty first page, shows the plain empty view.
     */
    @Override
    public void showErrorType(int type) {
        if (type == 1002) {
            goodsAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            goodsAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showAttrList(int type, SyGoodsAttrEntity entity, String tableName) {
        if (entity != null && null != entity.getData() && null != entity.getData() && null != entity.getData().getData()) {
            if (type == 1) {
                attrAdapter.addData(entity.getData().getData());
            } else {
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> list = new ArrayList<>();
                for (int i = 0; i < attrList.size(); i++) {
                    if (attrList.get(i).getTable_name().equals(tableName)) {
                        attrList.get(i).setChildList(entity.getData().getData());
                        list = attrList.get(i).getChildList();
                        break;
                    }
                }
                showPopup(list);
            }
        }
    }

    /**
     * Updates only rows whose goods code is in the cart; other rows keep the count they already
     * had.
     */
    public void updateGoodsNum() {
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            SyGoodsListEntity.DataDTO dto = goodsAdapter.getData().get(i);
            if (goodCarMap.containsKey(dto.getGoodsCode())) {
                dto.setSelectCarCountDouble(jisuanCurrentCount(goodCarMap.get(dto.getGoodsCode())));
            }
        }
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGoodsList(SyGoodsListEntity entity) {
        // The page counter advances only on a non-empty response, so a failed or empty page is
        // requested again by the next load-more.
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
            index++;
            //更新已有数据
            updateGoodsNum();
            goodsAdapter.addData(entity.getData());
            // A page holding exactly one product opens that product's detail directly, the same
            // way a tap does. This applies to any page, not just the first.
            if (entity.getData().size() == 1) {
                selectBean = entity.getData().get(0);
                if (goodCarMap.containsKey(selectBean.getGoodsCode())) {
                    showBottomGoodsDetail(goodCarMap.get(selectBean.getGoodsCode()), selectBean, "1");
                } else {
                    LogUtils.i("==========ckdm   " + ckdm);
                    getPriceData(1, "");
                }
            }
        } else {
            // An empty first page shows the empty view; an empty later page shows the no-more-data
            // footer.
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, SyGoodsListEntity.DataDTO data, String priceType, String amount, String cgdj, String sl) {
        showBottomGoodsDetail(entity, data, priceType);
    }

    /**
     * 显示商品属性选择
     *
     * @param entity
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity entity, SyGoodsListEntity.DataDTO data, String priceType) {
        // A detail entity with no data rows is ignored and no popup is shown.
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
            //设置父商品信息，方便后期去提交的时候取值
            entity.setParentGoodsInfo(data);
            BottomPcpdSelectPopuWindown confirm = (BottomPcpdSelectPopuWindown) new XPopup.Builder(SYAddGoodsListActivity2.this).asCustom(new BottomPcpdSelectPopuWindown(SYAddGoodsListActivity2.this, entity, type));
            confirm.setHindMoney(isShowMoney, isShowMoneyEdit);
            confirm.setHindMoneyBzj(isShowMoneyBzj);
            confirm.setMainEdit(false);
            confirm.show();
            confirm.setCusOnClick(new BottomPcpdSelectPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity entity) {
                    // Confirming again for the same product replaces the earlier entry, so counts
                    // are overwritten rather than added together.
                    goodCarMap.put(entity.getParentGoodsInfo().getGoodsCode(), entity);
                    // Writes the new total onto the attached row object, which is the list row
                    // itself when the popup was opened from the list.
                    entity.getParentGoodsInfo().setSelectCarCountDouble(jisuanCurrentCount(entity));
                    LogUtils.i("购物车确认==" + goodCarMap.size() + "==" + jisuanCurrentCount(entity));
                    goodsAdapter.notifyDataSetChanged();
                    double allCount = jisuanAllCount(goodCarMap);
                    // jisuanAllCount has already set the raw total; this replaces it with the
                    // formatted value.
                    tvAllCount.setText(NumberUtils.formatDouble(allCount));
                    tvAllKuan.setText("" + goodCarMap.size());
                    if (confirm != null) {
                        confirm.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Adds the selected counts of every size across all data rows, for example 2 + 1 + 3 = 6. Null
     * rows and rows without sizes add nothing.
     */
    private double jisuanCurrentCount(SyGoodsDetailEntity entity) {
        double count = 0;
        for (int j = 0; j < entity.getData().size(); j++) {
            SyGoodsDetailEntity.DataBean dataBean = entity.getData().get(j);
            if (dataBean != null && dataBean.getSizeinfo() != null && dataBean.getSizeinfo().size() > 0) {
                for (int k = 0; k < dataBean.getSizeinfo().size(); k++) {
                    count += dataBean.getSizeinfo().get(k).getSelectCountDouble();
                }
            }
        }
        return count;
    }

    /**
     * 计算总商品数量和金额
     *
     * @param goodCarMap
     */
    public double jisuanAllCount(HashMap<String, SyGoodsDetailEntity> goodCarMap) {
        Iterator<Map.Entry<String, SyGoodsDetailEntity>> it = goodCarMap.entrySet().iterator();
        LogUtils.i(goodCarMap.entrySet().size());
        double allCount = 0, a1 = 0, a2 = 0;
        while (it.hasNext()) {
            Map.Entry<String, SyGoodsDetailEntity> entry = it.next();
            SyGoodsDetailEntity syGoodsDetailEntity = entry.getValue();
            for (int j = 0; j < syGoodsDetailEntity.getData().size(); j++) {
                SyGoodsDetailEntity.DataBean dataBean = syGoodsDetailEntity.getData().get(j);
                if (dataBean != null && dataBean.getSizeinfo() != null && dataBean.getSizeinfo().size() > 0) {
                    for (int k = 0; k < dataBean.getSizeinfo().size(); k++) {
                        a1 += dataBean.getSizeinfo().get(k).getSelectCountDouble();
                        a2 += dataBean.getSizeinfo().get(k).getSelectCountDouble() * dataBean.getDj();
                    }
                    allCount += a1;
                    a1 = 0;
                }
            }
        }
        tvAllCount.setText("" + allCount);
        tvAllJe.setText(isShowMoney ? NumberUtils.fromat2(a2) : "*");
        return allCount;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only the image view reacts. The gallery uses every big_img from the image list, or the
        // row's single big_img when that list is empty, and always opens at the first picture.
        if (id == R.id.img_goods) {
            SyGoodsListEntity.DataDTO item = (SyGoodsListEntity.DataDTO) adapter.getData().get(position);
            List<SyGoodsListEntity.DataDTO.ImageBean> img = item.getImg();
            ArrayList<String> imgUrlList = new ArrayList<>();
            if (img != null && img.size() > 0) {
                for (SyGoodsListEntity.DataDTO.ImageBean imageBean : img) {
                    imgUrlList.add(imageBean.getBig_img());
                }
            } else {
                imgUrlList.add(item.getBig_img());
            }
            Intent intent = new Intent(this, ImgPreviewActivity.class);
            intent.putStringArrayListExtra("imgUrlList", imgUrlList);
            intent.putExtra("index", 0);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(GoodsRefreshEvent event) {
        onRefresh(refreshLayout);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful scan results are handled. The scanned text replaces both the keyword and
        // the search box, with the cursor moved to the end, and the current searchType still
        // applies to the reload.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                //处理扫描结果（在界面上显示）
                keyword = CameraScan.parseScanResult(data);
                CommonUtils.hideSoftInputMethod(this);
                editText.setText(keyword);
                if (!TextUtils.isEmpty(keyword)) {
                    editText.setSelection(keyword.length());
                }
                onRefresh(refreshLayout);
            }
        }
    }

    /**
     * Scan request code
     */
    public static final int REQUEST_CODE_SCAN = 0X01;
    /**
     * Scan title which is passed to next page
     */
    public static final String KEY_TITLE = "key_title";
    /**
     * Whether scan continuously which is passed to next page
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    /**
     * Single entry point for the bottom bar, scan, finish, new-product, sort and search-mode
     * controls.
     */
    @OnClick({R.id.ll_goods_car, R.id.tv_scan, R.id.tv_finish, R.id.ll_new_goods, R.id.ll_goods_sort, R.id.tv_search_more})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                ensureClick();
                break;
            case R.id.ll_goods_car:
                // The cart popup receives the same map instance the screen uses, and its ensure
                // button leads to ensureClick.
                confirm = (BottomGoodsCarManagerPopuWindown) new XPopup.Builder(SYAddGoodsListActivity2.this).asCustom(new BottomGoodsCarManagerPopuWindown(SYAddGoodsListActivity2.this, goodCarMap, type));
                confirm.setCusEnsureClick(new BottomGoodsCarManagerPopuWindown.CusEnsureClick() {
                    @Override
                    public void onClick() {
                        ensureClick();
                    }
                });
                confirm.show();
                break;
            case R.id.ll_new_goods:
                //跳转到建档录入界面
                Intent intent = new Intent(this, UpdateArchivesActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("IS_NEW_GOODS", true);
                startActivity(intent);
                break;
            case R.id.tv_scan:
                // With camera permission already granted, the scan opens at once. Otherwise an
                // explanation popup is shown, and its confirm button opens the scan and then
                // dismisses the popup.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    //开启扫描
                    startScan(CamActivity.class, "扫描条形码");
                } else {
                    PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(SYAddGoodsListActivity2.this).asCustom(new PermissionPopuWindown(SYAddGoodsListActivity2.this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
                    popup.setYesOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startScan(CamActivity.class, "扫描条形码");
                            popup.dismiss();
                        }
                    });
                    popup.show();
                }
                break;
            case R.id.ll_goods_sort:
                // The popup works on sortlist itself. Its confirm replaces the sort field and flag
                // and reloads from page 1; nothing is saved to MMKV here.
                BottomGoodsSortPopupWindow sortPopupWindow = (BottomGoodsSortPopupWindow) new XPopup.Builder(SYAddGoodsListActivity2.this).asCustom(new BottomGoodsSortPopupWindow(SYAddGoodsListActivity2.this, sortlist));
                sortPopupWindow.show();
                sortPopupWindow.setOnEnsureClick(new BottomGoodsSortPopupWindow.OnEnsureClick() {
                    @Override
                    public void onConfirm(String pxfield, String issx) {
                        pxField = pxfield;
                        SYAddGoodsListActivity2.this.issx = issx;
                        onRefresh(refreshLayout);
                    }
                });
                break;
            case R.id.tv_search_more:
                // Drops the search-mode menu below the label, shifted 12dp to the right.
                mMenuPop.showAsDropDown(v, ConvertUtils.dp2px(12), 0);
                break;
        }
    }
}
