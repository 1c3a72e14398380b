/*
 * Lets the user browse a paged product list, narrow it by keyword, search type, attribute filters
 * and sort order, and gather chosen products into a cart keyed by product code that is returned to
 * the caller. The presenter fetches attribute tables and product pages and answers through
 * showAttrList, showGoodsList and showErrorType, which fill the adapters and settle the refresh
 * layout. Every change to the query goes through onRefresh, which resets the page index, clears
 * the list and calls getList with the current keyword, queryStrng, searchType, pxField and issx.
 * The cart goodCarMap is seeded from the "values" extra, edited by the detail and cart popups, and
 * handed back by ensureClick. An EventBus subscription, registered in onCreate and removed in
 * onDestroy, resyncs cart counts when "update_goods_car" is posted.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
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

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYAddGoodsContract;
import com.galronex.f8laike.customview.CustomPartShadowPopupView;
import com.galronex.f8laike.customview.popuwindow.BottomChooseEditPopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomFormGoodsCarManagerPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsSortPopupWindow;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.databinding.ActivitySyAddgoodslistBinding;
import com.galronex.f8laike.entity.bean.GoodsSortBean;
import com.galronex.f8laike.entity.form.FormInfoEntity;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.presenter.SYAddGoodsListPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.PermissionUtil;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FormAddGoodsListActivity extends XDBaseActivity<ISYAddGoodsContract.View, SYAddGoodsListPersenter>
        implements ISYAddGoodsContract.View, OnItemClickListener, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    /**
     * Extra keys sent to the scanner by startScan; REQUEST_CODE_SCAN is matched again in
     * onActivityResult to pick up the scanned code.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_TITLE = "key_title";
    public static final int REQUEST_CODE_SCAN = 1;
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    private GoodsAdapter goodsAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.h_rcyclerview)
    RecyclerView hRecyclerView;
    private GoodsAttrAdapter attrAdapter;
    /**
     * Cart keyed by product code (spdm, compared against goodsCode in the list rows). Insertion
     * order matters: initViewsAndEvents inserts the incoming list reversed, and ensureClick
     * reverses again. The incoming order A,B,C is stored as C,B,A and comes back as A,B,C, while
     * anything added later goes to the map's end and so comes first in the result.
     */
    LinkedHashMap<String, FormInfoEntity.FormInfo.FormBean> goodCarMap = new LinkedHashMap<>();
    /**
     * Top-level attribute tables shown in the horizontal list; each entry's childList is filled
     * only after its first click (showAttrList with type other than 1), and the check flags here
     * drive queryStrng.
     */
    List<SyGoodsAttrEntity.DataDTOX.DataDTO> attrList = new ArrayList<>();
    /**
     * Backs goodsAdapter, which is built from it in initGoodsRecyclerView; clearList empties it
     * and notifies the adapter before each first-page load.
     */
    List<SyGoodsListEntity.DataDTO> goodsList = new ArrayList<>();
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    private ActivitySyAddgoodslistBinding binding;
    /**
     * Updated only on the IME search action, the search button or a scan result, so typing alone
     * does not change the query.
     */
    private String keyword = "";
    /**
     * Attribute filter clause built in showPopup, such as "T1 in ('a','b') and T2 in ('c')"; empty
     * when no child value is checked.
     */
    private String queryStrng = "";
    /**
     * Sort flag sent as the string "1" or "0"; both it and pxField may stay null, in which case
     * getList sends an empty string.
     */
    private String issx;
    private String pxField;
    /**
     * Replaced in initViewsAndEvents by the "lxdj" extra only when that extra has at least 6
     * characters; passed to every detail popup.
     */
    private String lxdj = "000000";
    BottomFormGoodsCarManagerPopupWindow confirm;
    private EasyPopup mMenuPop;
    /**
     * Position chosen in the search-type menu; getList maps 1, 2 and 3 to "sp", "tm" and "zjf" and
     * sends an empty type for 0.
     */
    private int searchType = 0;
    private List<GoodsSortBean> sortlist;
    public HashMap<String, List<SyGoodsAttrEntity.DataDTOX.DataDTO>> map = new HashMap<>();

    @Override
    protected View getLayoutView() {
        binding = ActivitySyAddgoodslistBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Count of requests the presenter has in flight. The loading dialog shows when the count goes
     * 0 to 1 and hides when it returns to 0, so overlapping requests share one dialog. Two
     * requests give show(1), 2, 1, then hide(0).
     */
    int netCount = 0;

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

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("商品列表");
        initAddGoods();
        initAttrRecyclerView();
        initGoodsRecyclerView();
        // Only the search action copies the text into keyword and reloads from page 1; any other
        // action returns false so the editor's default handling still runs.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = editText.getText().toString();
                    onRefresh(refreshLayout);
                    return true;
                }
                return false;
            }
        });
        // A missing or short extra falls back to the default so the popups always receive at least
        // 6 characters.
        lxdj = getIntent().getStringExtra("lxdj");
        if (lxdj == null || lxdj.length() < 6)
            lxdj = "000000";

        // The extra is cast without a check to a list of FormBean and reversed in place before
        // insertion; a repeated code keeps a single entry holding the bean that comes last after
        // the reversal.
        Serializable serializableExtra = getIntent().getSerializableExtra("values");

        if (serializableExtra != null) {
            List<FormInfoEntity.FormInfo.FormBean> list = (List<FormInfoEntity.FormInfo.FormBean>) serializableExtra;
            Collections.reverse(list);
            for (FormInfoEntity.FormInfo.FormBean formBean : list) {
                goodCarMap.put(formBean.getgBean().getSpdm(), formBean);
            }
        }
        // Type 1 marks a top-level request; showAttrList appends its rows to attrAdapter instead
        // of opening a popup.
        mPresenter.getAttrList(1, "com_set_spsx", "[{\"column\":\"qy\",\"value\":1,\"type\":\"=\"}]");
        // Both count views show the number of distinct products in the cart, not a quantity; the
        // amount and total-quantity views are hidden on this screen.
        int size = goodCarMap.size();
        tvAllCount.setText(size + "");
        binding.tvAllKuan.setText(size + "");
        binding.tvAllJe.setVisibility(View.GONE);
        binding.tvAllJeBt.setVisibility(View.GONE);
        binding.tvAllJeDw.setVisibility(View.GONE);
        binding.tvAllCount.setVisibility(View.GONE);
        binding.tvAllCountDw.setVisibility(View.GONE);

        initMorePopup();
        initSortData();
        onRefresh(refreshLayout);
    }

    /**
     * Builds four sort options, with the build-time option selected and flagged isjx by default,
     * then restores a saved choice stored in MMKV under "SORT_SP". A saved bean must match an
     * option on both field and name. The matching option copies its flags and sets pxField and
     * issx, and every other option is cleared. A saved {price, issx=true} gives pxField "price"
     * and issx "1". If a saved bean matches nothing, all options are cleared and pxField and issx
     * stay null.
     */
    private void initSortData() {
        sortlist = new ArrayList<>();
        GoodsSortBean sortByInventory = new GoodsSortBean();
        sortByInventory.setPxfield("zksl");
        sortByInventory.setPxName("库存");

        GoodsSortBean sortByPrice = new GoodsSortBean();
        sortByPrice.setPxfield("price");
        sortByPrice.setPxName("价格");

        GoodsSortBean sortByArrivalTime = new GoodsSortBean();
        sortByArrivalTime.setPxfield("dhrq");
        sortByArrivalTime.setPxName("到货时间");

        GoodsSortBean sortByBuildingTime = new GoodsSortBean();
        sortByBuildingTime.setPxfield("jdrq");
        sortByBuildingTime.setPxName("建档时间");
        sortByBuildingTime.setIsjx(true);
        sortByBuildingTime.setSelect(true);
        sortlist.add(sortByInventory);
        sortlist.add(sortByPrice);
        sortlist.add(sortByArrivalTime);
        sortlist.add(sortByBuildingTime);
        GoodsSortBean sortBean = MMKV.defaultMMKV().decodeParcelable("SORT_SP", GoodsSortBean.class);
        if (sortBean != null) {
            for (GoodsSortBean goodsSortBean : sortlist) {
                if (goodsSortBean.getPxfield().equals(sortBean.getPxfield()) && goodsSortBean.getPxName().equals(sortBean.getPxName())) {
                    goodsSortBean.setSelect(sortBean.isSelect());
                    goodsSortBean.setIssx(sortBean.isIssx());
                    goodsSortBean.setIsjx(sortBean.isIsjx());
                    pxField = goodsSortBean.getPxfield();
                    issx = goodsSortBean.isIssx() ? "1" : "0";
                } else {
                    goodsSortBean.setSelect(false);
                    goodsSortBean.setIssx(false);
                    goodsSortBean.setIsjx(false);
                }
            }
        } else {
            // With nothing saved, the default option decides the query: its field, and issx taken
            // from its own issx flag.
            pxField = sortByBuildingTime.getPxfield();
            issx = sortByBuildingTime.isIssx() ? "1" : "0";
        }
    }

    private void initMorePopup() {
        // The lambda reads mMenuPop when clicked, which is after the popup is created below.
        binding.tvSearchMore.setOnClickListener(v -> mMenuPop.showAsDropDown(v, ConvertUtils.dp2px(12), 0));
        List<String> arr = new ArrayList<>();
        arr.add("全部");
        arr.add("商品");
        arr.add("条码");
        arr.add("助记符");

        mMenuPop = EasyPopup
                .create()
                .setContentView(this, R.layout.layout_doc_event_search)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();

        RecyclerView recyclerView = mMenuPop.findViewById(R.id.rv_doc_event);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, arr) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.setText(R.id.tv_event, s);
                // Hides the divider on the last menu row.
                baseViewHolder.setGone(R.id.view_event_line, getItemPosition(s) == arr.size() - 1);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                // The menu position becomes searchType directly and only the hint changes here;
                // the new type applies at the next search, refresh or load-more.
                searchType = position;
                binding.tvSearchMore.setText((CharSequence) arr.get(position));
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

    private void initAddGoods() {
        // The new-product entry is shown only when the permission check for this code returns
        // true; it opens UpdateArchivesActivity in new-goods mode and consumes no result.
        boolean enable = PermissionUtil.getDocumentPermissionVisibility("MSA514");
        binding.llNewGoods.setVisibility(enable ? View.VISIBLE : View.GONE);
        binding.llNewGoods.setOnClickListener(v -> {
            Intent addGoods = new Intent(this, UpdateArchivesActivity.class);
            addGoods.putExtra("type", 0);
            addGoods.putExtra("IS_NEW_GOODS", true);
            startActivity(addGoods);
        });
    }

    private void initGoodsRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvGoods.setLayoutManager(layoutManager);
        goodsAdapter = new GoodsAdapter(goodsList);
        rcvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so fresh first pages come only from explicit onRefresh calls and
        // further pages from load-more.
        refreshLayout.setEnableRefresh(false);
        goodsAdapter.setOnItemChildClickListener(this);
    }

    private void initAttrRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        hRecyclerView.setLayoutManager(layoutManager);
        attrAdapter = new GoodsAttrAdapter(attrList);
        hRecyclerView.setAdapter(attrAdapter);
        attrAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> data = attrAdapter.getData();
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> childList = data.get(position).getChildList();
                // Children load on the first click: the request uses type 2 and the table name,
                // and showAttrList stores the rows on the matching attribute and opens the popup.
                // Later clicks reuse the stored list.
                if (childList == null || childList.size() == 0) {
                    mPresenter.getAttrList(2, data.get(position).getTable_name(), "[{\"column\":\"qy\",\"value\":1,\"type\":\"=\"}]");
                } else {
                    showPopup(childList);
                }
            }
        });

    }

    /**
     * Shows the child values under the attribute row. Each tap toggles one value, then rebuilds
     * the whole filter from every attribute whose children are loaded and reloads from page 1.
     */
    public void showPopup(List<SyGoodsAttrEntity.DataDTOX.DataDTO> childList) {
        CustomPartShadowPopupView view = (CustomPartShadowPopupView) new XPopup.Builder(this)
                .atView(hRecyclerView)
                .asCustom(new CustomPartShadowPopupView(this, childList, new CustomPartShadowPopupView.CustomItemChildClick() {
                    @Override
                    public void customClick(PopupAttrAdapter popupAttrAdapter, int position) {
                        SyGoodsAttrEntity.DataDTOX.DataDTO dto = popupAttrAdapter.getData().get(position);
                        dto.setCheck(!dto.isCheck());
                        popupAttrAdapter.notifyDataSetChanged();
                        List<String> arrTable = new ArrayList<>();
                        for (int i = 0; i < attrList.size(); i++) {
                            List<SyGoodsAttrEntity.DataDTOX.DataDTO> childList = attrList.get(i).getChildList();
                            String table_name = attrList.get(i).getTable_name();
                            if (childList != null && childList.size() > 0) {
                                // For table T with checked values a and b, the loop builds
                                // "('a','b'," and then trims the comma to get "('a','b')", giving
                                // "T in ('a','b')". A parent is checked only when at least one
                                // child is checked. Attributes with no loaded children are skipped
                                // and keep their state.
                                String sb = "(";
                                boolean isSearch = false;
                                for (int j = 0; j < childList.size(); j++) {
                                    if (childList.get(j).isCheck()) {
                                        sb += "'" + childList.get(j).getSxdm() + "',";
                                        isSearch = true;
                                    }
                                }
                                if (sb.endsWith(",")) {
                                    sb = sb.substring(0, sb.length() - 1);
                                }
                                sb += ")";
                                if (isSearch) {
                                    arrTable.add(table_name + " in " + sb);
                                    attrList.get(i).setCheck(true);
                                } else {
                                    attrList.get(i).setCheck(false);
                                }
                            }
                        }

                        attrAdapter.notifyDataSetChanged();
                        // Joins the clauses with " and ", so two clauses give "T1 in ('a') and T2
                        // in ('b')".
                        String sb = "";
                        if (arrTable.size() > 0) {
                            for (int i = 0; i < arrTable.size(); i++) {
                                if (i == arrTable.size() - 1) {
                                    sb += (arrTable.get(i));
                                } else {
                                    sb += (arrTable.get(i)) + " and ";
                                }
                            }
                        }
                        // Stored for getList and applied immediately by reloading from the first
                        // page.
                        queryStrng = sb;
                        onRefresh(refreshLayout);
                    }
                }));
        view.show();
    }

    /**
     * Opens the scanner for a single scan with the given title; its result comes back to
     * onActivityResult under REQUEST_CODE_SCAN.
     */
    private void startScan(Class<?> cls, String title) {
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, false);
        ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, optionsCompat.toBundle());
    }

    @Override
    public int getLayoutId() {
        // The screen's layout comes from the view binding in getLayoutView, not from this id.
        return 0;
    }

    @Override
    public SYAddGoodsListPersenter initPresenter() {
        return new SYAddGoodsListPersenter();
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
        // Ends both gestures with a failure state; used for the no-network case in showErrorType.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more until resetDataNo, which onRefresh calls before every first-page
        // load.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    /**
     * Next page number to request: set to 1 by onRefresh and advanced only when a page returns at
     * least one item.
     */
    private int index;

    public void getList() {
        String searchTypeStr = "";
        if (searchType == 1) {
            searchTypeStr = "sp";
        } else if (searchType == 2) {
            searchTypeStr = "tm";
        } else if (searchType == 3) {
            searchTypeStr = "zjf";
        }
        // Requests 10 rows per page for the signed-in shop code; the fixed empty arguments and the
        // zero pass no other filter.
        mPresenter.getGoodsList(index, 10, keyword, queryStrng, UserManager.getSYUserShopCode(), "sy", "", "",
                "", "", "","", "", "", searchTypeStr, "", 0, "0", TextUtils.isEmpty(pxField) ? "" : pxField, TextUtils.isEmpty(issx) ? "" : issx);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Index and the no-more state are reset before the list is cleared and fetched, so the
        // reply is handled as page 1.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        goodsList.clear();
        if (goodsAdapter != null) goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorType(int type) {
        // Type 1002 shows the no-network layout and fails the gesture; every other type shows the
        // empty layout and finishes normally.
        if (type == 1002) {
            goodsAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            goodsAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showAttrList(int type, SyGoodsAttrEntity syGoodsAttrEntity, String path) {
        // A null payload is ignored. Type 1 appends top-level attributes. Any other type stores
        // the rows on the attribute whose table name equals path and opens its popup; with no
        // match, the popup opens on an empty list.
        if (syGoodsAttrEntity == null || syGoodsAttrEntity.getData() == null || syGoodsAttrEntity.getData() == null
                || syGoodsAttrEntity.getData().getData() == null) {
        } else {
            if (type != 1) {
                List<SyGoodsAttrEntity.DataDTOX.DataDTO> list = new ArrayList<>();
                for (int i = 0; i < attrList.size(); i++) {
                    if (attrList.get(i).getTable_name().equals(path)) {
                        attrList.get(i).setChildList(syGoodsAttrEntity.getData().getData());
                        list = attrList.get(i).getChildList();
                        break;
                    }
                }
                showPopup(list);
            } else {
                attrAdapter.addData(syGoodsAttrEntity.getData().getData());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof GoodsAdapter) {
            List<SyGoodsListEntity.DataDTO> data = goodsAdapter.getData();
            SyGoodsListEntity.DataDTO formBean = data.get(position);
            // The detail popup gets the cart bean for this code (null when it is not in the cart),
            // the row position and the cart size.
            showBottomGoodsDetail(goodCarMap.get(formBean.getGoodsCode()), formBean, position, goodCarMap.size());
        }
    }

    /**
     * selectCarCount is used as a 0/1 in-cart marker, recomputed for every loaded row from
     * goodCarMap.
     */
    public void updateGoodsNum() {
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            SyGoodsListEntity.DataDTO dataDTO = goodsAdapter.getData().get(i);
            dataDTO.setSelectCarCount(0);
            if (goodCarMap.containsKey(dataDTO.getGoodsCode())) {
                dataDTO.setSelectCarCount(1);
            }
        }
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGoodsList(SyGoodsListEntity syGoodsListEntity) {
        // An empty reply on page 1 shows the empty view; on a later page it only marks that there
        // is no more data.
        if (syGoodsListEntity == null || syGoodsListEntity.getData() == null || syGoodsListEntity.getData() == null
                || syGoodsListEntity.getData().size() <= 0) {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            // Rows are appended, so load-more pages accumulate under earlier ones.
            index++;
            goodsAdapter.addData(syGoodsListEntity.getData());
            updateGoodsNum();
            // A page of exactly one item opens the detail editor for the adapter's first row. A
            // barcode scan that matches one product therefore goes straight to its editor.
            if (syGoodsListEntity.getData().size() == 1) {
                if (syGoodsListEntity.getData().size() == 1) {
                    SyGoodsListEntity.DataDTO dataDTO = goodsAdapter.getData().get(0);
                    showBottomGoodsDetail(goodCarMap.get(dataDTO.getGoodsCode()), dataDTO, 0, goodCarMap.size());
                }
            }
        }
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, SyGoodsListEntity.DataDTO data, String msg, String msg1, String msg2, String msg3) {

    }


    /**
     * Opens the detail editor for one row. Its callback stores the edited bean under spdm, marks
     * row pos as in the cart, refreshes both counts and closes the popup.
     */
    public void showBottomGoodsDetail(FormInfoEntity.FormInfo.FormBean entity, SyGoodsListEntity.DataDTO dataDTO, int pos, int kuan) {
        BottomChooseEditPopuWindow popuWindow = (BottomChooseEditPopuWindow) new XPopup.Builder(this)
                .asCustom(new BottomChooseEditPopuWindow(this, dataDTO, entity, pos, lxdj, kuan));
        popuWindow.show();
        popuWindow.setCusOnClick(new BottomChooseEditPopuWindow.CusOnClick() {
            @Override
            public void onClick(FormInfoEntity.FormInfo.FormBean bean, String spdm, int pos) {
                // Removing before putting moves an existing code to the end of the map, so an
                // edited product is ordered like a newly added one in ensureClick's result.
                if (goodCarMap.containsKey(spdm)) {
                    goodCarMap.remove(spdm);
                    goodCarMap.put(spdm, bean);
                } else {
                    goodCarMap.put(spdm, bean);
                }
                SyGoodsListEntity.DataDTO dto = goodsAdapter.getData().get(pos);
                dto.setSelectCarCount(1);
                goodsAdapter.notifyDataSetChanged();
                int size = goodCarMap.size();
                tvAllCount.setText(size + "");
                binding.tvAllKuan.setText(size + "");
                if (popuWindow != null) popuWindow.dismiss();
            }
        });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the product image is handled: it previews that row's large image as a one-item list
        // starting at index 0.
        switch (view.getId()) {
            // 图片
            case R.id.img_goods:
                ArrayList<String> list = new ArrayList<>();
                SyGoodsListEntity.DataDTO formInfo = goodsAdapter.getData().get(position);
                list.add(formInfo.getBig_img());
                CommonUtils.startPreviewImage(this, list, 0);
                break;

        }
    }

    /**
     * Runs on the main thread. For "update_goods_car" it recomputes both counts and the row
     * markers from goodCarMap; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(String messageTag) {
        switch (messageTag) {
            case "update_goods_car":
                int size = goodCarMap.size();
                tvAllCount.setText(size + "");
                binding.tvAllKuan.setText(size + "");
                updateGoodsNum();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister in onDestroy so the bus holds no reference after
        // the activity is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result replaces both the keyword and the field text, moves the cursor to the end
        // when non-empty, and reloads from page 1.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                //获取选择结果
                keyword = CameraScan.parseScanResult(data);
                CommonUtils.hideSoftInputMethod(this);
                editText.setText(keyword);
                if (!TextUtils.isEmpty(keyword))
                    editText.setSelection(keyword.length());
                onRefresh(refreshLayout);
            }
        }
    }

    @Override
    @OnClick({R.id.ll_goods_car, R.id.iv_search_btn, R.id.tv_finish, R.id.tv_scan,R.id.ll_goods_sort})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_goods_sort:
                // The sort popup works on sortlist directly; its confirm callback passes the field
                // and flag back to the activity's fields (shadowed by the parameters, hence the
                // qualified names) and reloads.
                BottomGoodsSortPopupWindow popupWindow = (BottomGoodsSortPopupWindow) new XPopup.Builder(this)
                        .asCustom(new BottomGoodsSortPopupWindow(this, sortlist));
                popupWindow.show();
                popupWindow.setOnEnsureClick(new BottomGoodsSortPopupWindow.OnEnsureClick() {
                    @Override
                    public void onConfirm(String pxField, String issx) {
                       FormAddGoodsListActivity.this.pxField = pxField;
                       FormAddGoodsListActivity.this.issx = issx;
                        onRefresh(refreshLayout);
                    }
                });
                break;
            case R.id.ll_goods_car:
                // The cart manager popup is given goodCarMap itself, and its confirm button
                // returns the result through ensureClick like the finish button.
                confirm = (BottomFormGoodsCarManagerPopupWindow) new XPopup.Builder(this)
                        .asCustom(new BottomFormGoodsCarManagerPopupWindow(this, goodCarMap));
                confirm.setCusEnsureClick(new BottomFormGoodsCarManagerPopupWindow.CusEnsureClick() {
                    @Override
                    public void onClick() {
                        ensureClick();
                    }
                });
                confirm.show();
                break;
            case R.id.iv_search_btn:
                keyword = editText.getText().toString();
                onRefresh(refreshLayout);
                CommonUtils.hideSoftInputMethod(this);
                break;
            case R.id.tv_finish:
                ensureClick();
                break;
            case R.id.tv_scan:
                // Without camera permission, an explanation popup is shown first and its confirm
                // button opens the scanner and dismisses; with permission, the scanner opens
                // directly.
                boolean permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                if (permission == false) {
                    PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                            .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
                    permissionPopuWindown.setYesOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startScan(CamActivity.class, "扫描条形码");
                            permissionPopuWindown.dismiss();
                        }
                    });
                    permissionPopuWindown.show();
                } else {
                    startScan(CamActivity.class, "扫描条形码");
                }
                break;
        }
    }

    /**
     * An empty cart only shows a toast and keeps the screen open. Otherwise the map is reversed
     * into a list returned as "values" with RESULT_OK. A map ordered C,B,A,D (incoming A,B,C plus
     * a new D) is returned as D,A,B,C.
     */
    public void ensureClick() {
        if (goodCarMap.size() == 0) {
            showToast("当前购物车，还没有商品！");
            return;
        }
        List<FormInfoEntity.FormInfo.FormBean> list = new ArrayList<>();
        List<Map.Entry<String, FormInfoEntity.FormInfo.FormBean>> entryList = new ArrayList<>(goodCarMap.entrySet());
        Collections.reverse(entryList);
        for (Map.Entry<String, FormInfoEntity.FormInfo.FormBean> entry : entryList) {
            list.add(entry.getValue());
        }
        Intent intent = new Intent();
        intent.putExtra("values", (Serializable) list);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
