/*
 * Shows one paged, sortable table of goods, loaded from the hot-selling endpoint when the "type"
 * argument is "hot" and from the slow-selling one when it is "zx". Pull to refresh, a confirmed
 * search, a header sort click and returned query conditions all end in onRefresh, which resets
 * paging, clears the rows and calls getList. Load-more only advances the page and calls getList,
 * which appends. Filters, sort keys, search mode and keyword travel together as one JSON string
 * kept in the shared condition object. That object is created in initViewsAndEvents, and getList
 * and the header listener read it, so that method must run before any loading.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.tableview.LockTableView;
import com.galronex.f8laike.databinding.FragmentGoodsHotBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.GoodsHotBean;
import com.galronex.f8laike.entity.bean.ImgBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.activity.GoodsHotActivity;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the refresh, load-more and click listeners itself, so each of these events is routed
 * to this fragment's own methods.
 */
public class GoodsHotChildPageFragment extends XDBaseFragment implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Accumulates every page loaded since the last refresh; the whole list is handed to the table
     * after each page arrives.
     */
    List<GoodsHotBean.ListBean> list = new ArrayList<>();
    String type;
    /**
     * One-based page number sent with each request; onRefresh sets it to 1 and load-more
     * increments it.
     */
    private int index;
    private FragmentGoodsHotBinding binding;
    private GoodsHotActivity activity;
    private EasyPopup mMenuPop;
    /**
     * Taken from the search box only when a search is confirmed, so text that is typed but not
     * submitted is never sent.
     */
    private String keyword;
    /**
     * Position picked in the search-mode popup (0 to 2); getList maps it to an SPCXLX value and
     * sends an empty value for any other number.
     */
    private int searchType = 0;
    private ActivityResultLauncher launcher;
    /**
     * Kept only so it can be handed back to the condition screen on its next launch.
     */
    private Serializable showList;
    private AppConditionEntity condition;

    /**
     * Stores the type in the arguments bundle rather than in a field, so initViewsAndEvents can
     * read it when the fragment is set up.
     */
    public static Fragment newInstance(String type) {
        GoodsHotChildPageFragment goodsMainF = new GoodsHotChildPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        goodsMainF.setArguments(bundle);
        return goodsMainF;
    }


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView(ViewGroup rootView) {
        binding = FragmentGoodsHotBinding.inflate(getLayoutInflater(), rootView, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getString("type");
        condition = new AppConditionEntity();
        // Date range starts as TODAY until the condition screen returns another one.
        condition.setDateType("TODAY");
        initLauncher();
        initRecyclerView();
        initEvent();
    }

    private void initEvent() {
        binding.llSearch.setOnClickListener(this);
        binding.tvQueryconditions.setOnClickListener(this);
        binding.ivSearchCancel.setOnClickListener(this);
        binding.tvSearchMore.setOnClickListener(this);
        binding.ivSearchBtn.setOnClickListener(this);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.ivSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSearchCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionI, KeyEvent event) {
                // Only the keyboard's search action triggers a reload; other actions return false
                // so their default handling still runs.
                if (actionI == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = binding.edtSearch.getText().toString();
                    onRefresh(refreshLayout);
                    return true;
                }
                return false;
            }
        });
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                // Only result code 200 with data is accepted (not Activity.RESULT_OK), so any
                // other way of leaving the condition screen keeps the current condition.
                if (resultCode == 200 && data != null) {
                    String conditions = data.getStringExtra("conditions");
                    String startTime = data.getStringExtra("startTime");
                    String endTime = data.getStringExtra("endTime");
                    String dateType = data.getStringExtra("dateType");
                    showList = data.getSerializableExtra("showList");
                    // The conditions JSON is replaced wholesale, so a sort picked from a header is
                    // kept only if the returned string still carries it; getList re-adds the
                    // search mode and a non-empty keyword.
                    condition.setConditions(conditions);
                    condition.setStartDate(startTime);
                    condition.setEndDate(endTime);
                    condition.setDateType(dateType);
                    onRefresh(refreshLayout);
                }
            }
        });
    }

    private void initRecyclerView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        // The host is kept only when it is a GoodsHotActivity; the popup, keyboard hiding and the
        // Djbh value sent with each request all use it.
        if (getActivity() instanceof GoodsHotActivity) {
            activity = (GoodsHotActivity) getActivity();
        }
        initMorePopup();
        // The first column is the goods column; hot tables get four data headers and other types
        // get five, each with a sort-down icon.
        binding.lockTableView.setFirstColHeader("商品", 0);
        if ("hot".equals(type)) {
            binding.lockTableView.setHeaders(Arrays.asList("销售数量", "销售金额", "当前库存", "可用库存"),
                    Arrays.asList(R.mipmap.img_goods_sort_down,
                            R.mipmap.img_goods_sort_down,
                            R.mipmap.img_goods_sort_down,
                            R.mipmap.img_goods_sort_down));
        } else {
            binding.lockTableView.setHeaders(Arrays.asList("滞销天数", "当前库存", "可用库存", "销售日期", "上市日期"),
                    Arrays.asList(R.mipmap.img_goods_sort_down,
                            R.mipmap.img_goods_sort_down,
                            R.mipmap.img_goods_sort_down,
                            R.mipmap.img_goods_sort_down,
                            R.mipmap.img_goods_sort_down));
        }
        // Position 0 is the goods column, and positions 1 and up follow the header list above. For
        // example, clicking position 2 on a hot table with isSort true stores PXZD "JE" and SX
        // "1".
        binding.lockTableView.setOnHeaderClickListener((position, isSort) -> {
            LogUtils.i(position + "===" + isSort);
            JSONObject jsonObject;
            if (TextUtils.isEmpty(condition.getConditions())) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = JSONObject.parseObject(condition.getConditions());
            }
            // Old sort keys are removed first so only one sort is active; a position with no
            // mapping, such as 0, just clears the sort.
            jsonObject.remove("PXZD");
            jsonObject.remove("SX");
            if ("hot".equals(type)) {
                if (position == 1) {
                    //销售数量
                    jsonObject.put("PXZD", "XSSL");
                    jsonObject.put("SX", isSort ? "1" : "0");
                } else if (position == 2) {
                    //销售金额
                    jsonObject.put("PXZD", "JE");
                    jsonObject.put("SX", isSort ? "1" : "0");
                } else if (position == 3) {
                    //当前库存
                    jsonObject.put("PXZD", "KCSL ");
                    jsonObject.put("SX", isSort ? "1" : "0");
                } else if (position == 4) {
                    //可用库存
                    jsonObject.put("PXZD", "KYSL");
                    jsonObject.put("SX", isSort ? "1" : "0");
                }
            } else {
                if (position == 1) {
                    //滞销天数
                    jsonObject.put("PXZD", "days1");
                    jsonObject.put("SX", isSort ? "1" : "0");
                }
                if (position == 2) {
                    //当前库存
                    jsonObject.put("PXZD", "KCSL ");
                    jsonObject.put("SX", isSort ? "1" : "0");
                } else if (position == 3) {
                    //可用库存
                    jsonObject.put("PXZD", "KYSL");
                    jsonObject.put("SX", isSort ? "1" : "0");
                } else if (position == 4) {
                    //销售日期
                    jsonObject.put("PXZD", "XSRQ_E");
                    jsonObject.put("SX", isSort ? "1" : "0");
                } else if (position == 5) {
                    //上市日期
                    jsonObject.put("PXZD", "SSRQ");
                    jsonObject.put("SX", isSort ? "1" : "0");
                }
            }
            // Written back into condition so the reload and every later page keep the chosen sort.
            condition.setConditions(jsonObject.toJSONString());
            onRefresh(refreshLayout);
        });
        binding.lockTableView.setOnFirstImageClickListener(new LockTableView.OnFirstImageClickListener() {
            @Override
            public void onImageClick(GoodsHotBean.ListBean rowDatas, int position) {
                // Previews every big image in the row's image list, or falls back to the row's
                // single big image when that list is null or empty.
                List<ImgBean> img = rowDatas.getImg();
                ArrayList<String> imgUrlList = new ArrayList<>();
                if (img != null && img.size() > 0) {
                    for (ImgBean imgBean : img) {
                        imgUrlList.add(imgBean.getBig_img());
                    }
                } else {
                    imgUrlList.add(rowDatas.getBig_img());
                }
                Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                intent.putStringArrayListExtra("imgUrlList", imgUrlList);
                // The preview always opens at the first image, whichever thumbnail was tapped.
                intent.putExtra("index", 0);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Public entry point for the host to force a full reload from page 1.
     */
    public void setRefreshFragment() {
        onRefresh(refreshLayout);
    }

    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Finishes both indicators as failed, unlike refreshDataFinish, which reports success.
     */
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void resetDataNo() {
        // Clears the no-more-data state so load-more works again after an earlier end of list.
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If this page fails, onFailure steps the index back so the next load-more retries the
        // same page.
        index++;
        getList();
    }

    public void getList() {
        JSONObject jsonObject;
        // Builds on the stored conditions so the date filters and sort survive. The search mode
        // and keyword are then merged into the same JSON object.
        if (TextUtils.isEmpty(condition.getConditions())) {
            jsonObject = new JSONObject();
        } else {
            jsonObject = JSONObject.parseObject(condition.getConditions());
        }
        if (searchType == 0) {
            jsonObject.put("SPCXLX", "sp");
        } else if (searchType == 1) {
            jsonObject.put("SPCXLX", "zjf");
        } else if (searchType == 2) {
            jsonObject.put("SPCXLX", "tm");
        } else {
            jsonObject.put("SPCXLX", "");
        }
        // An empty keyword adds nothing. Removing an earlier keyword is handled by the clear-icon
        // click, which deletes the key from the stored JSON.
        if (!TextUtils.isEmpty(keyword)) {
            jsonObject.put("keyword", keyword);
        }
        // Written back so the condition screen receives the search mode and keyword along with the
        // filters.
        condition.setConditions(jsonObject.toJSONString());
        //商品热销榜
        LogUtils.i("============" + type);
        if ("hot".equals(type)) {
            // Sends the page number and a page size of 15 as strings, plus the host's Djbh, or an
            // empty string when it is null.
            NetworkUtils.getGoodsHot(condition.getDateType(), condition.getStartDate(),
                    condition.getEndDate(), index + "", "15", condition.getConditions(), "",
                    activity.getDjbh() != null ? activity.getDjbh() : "", new NetworkUtils.ApiCallback<GoodsHotBean>() {
                        @Override
                        public void onSuccess(GoodsHotBean goodsHotBean) {
                            // The loading indicator is hidden before the view check so it is
                            // dismissed even when the view is already gone.
                            baseHideLoading();
                            // The view may be destroyed while the request is in flight; then the
                            // result is dropped.
                            if (binding == null) {
                                return;
                            }
                            if (goodsHotBean != null) {
                                refreshDataFinish();
                                List<GoodsHotBean.ListBean> list1 = goodsHotBean.getList();
                                // A page is appended only when it has rows and the index does not
                                // exceed pageCount. For example, with pageCount 3, a request for
                                // page 4 ends load-more with no more data. An empty first page
                                // shows the empty view instead.
                                if (list1 != null && list1.size() > 0 && index <= goodsHotBean.getPageCount()) {
                                    showEmpty(View.GONE, View.VISIBLE);
                                    list.addAll(list1);
                                    binding.lockTableView.setData(list);
                                } else {
                                    if (index == 1) {
                                        showEmpty(View.VISIBLE, View.GONE);
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                if (index == 1) {
                                    showEmpty(View.VISIBLE, View.GONE);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // Page 1 is never stepped below 1, so a failed refresh retries from
                            // the start.
                            if (index > 1) {
                                index--;
                            }
                            refreshDataFinish();
                            baseHideLoading();
                        }
                    });
            //商品滞销榜
        } else if ("zx".equals(type)) {
            // Mirrors the hot branch with the slow-selling endpoint; any other type sends no
            // request at all.
            NetworkUtils.getGoodsZx(condition.getDateType(), condition.getStartDate(),
                    condition.getEndDate(), index + "", "15", condition.getConditions(), "",
                    activity.getDjbh() != null ? activity.getDjbh() : "", new NetworkUtils.ApiCallback<GoodsHotBean>() {
                        @Override
                        public void onSuccess(GoodsHotBean goodsHotBean) {
                            baseHideLoading();
                            if (binding == null) {
                                return;
                            }
                            if (goodsHotBean != null) {
                                refreshDataFinish();
                                List<GoodsHotBean.ListBean> list1 = goodsHotBean.getList();
                                LogUtils.i("==========" + (list1 != null ? list1.size() : 0));
                                if (list1 != null && list1.size() > 0 && index <= goodsHotBean.getPageCount()) {
                                    showEmpty(View.GONE, View.VISIBLE);
                                    list.addAll(list1);
                                    binding.lockTableView.setData(list);
                                } else {
                                    if (index == 1) {
                                        showEmpty(View.VISIBLE, View.GONE);
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                if (index == 1) {
                                    showEmpty(View.VISIBLE, View.GONE);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            if (index > 1) {
                                index--;
                            }
                            refreshDataFinish();
                            baseHideLoading();
                        }
                    });
        }
    }

    /**
     * The first argument sets the empty placeholder and the second sets the table container, so
     * one is shown while the other is hidden.
     */
    private void showEmpty(int visibility, int visibility2) {
        binding.llEmpty.setVisibility(visibility);
        binding.relativeLayout.setVisibility(visibility2);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Order matters: the index and the no-more-data flag are reset, and the list is cleared,
        // before the request so the first page starts a fresh list.
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
    }

    private void initMorePopup() {
        // The label order fixes the searchType values 0 to 2 that getList maps to SPCXLX. This
        // local list shadows the row list field.
        List<String> list = new ArrayList<>();
        list.add("商品");
        list.add("助记符");
        list.add("条码");
        mMenuPop = EasyPopup.create()
                .setContentView(activity, R.layout.layout_doc_event_search)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView recyclerView = mMenuPop.findViewById(R.id.rv_doc_event);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.setText(R.id.tv_event, s);
                // Hides the divider under the last label.
                baseViewHolder.setGone(R.id.view_event_line, getItemPosition(s) == list.size() - 1);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                // Choosing a mode only updates searchType, the button text and the hint; nothing
                // reloads until the next search.
                searchType = position;
                binding.tvSearchMore.setText(list.get(position));
                if (position == 0) {
                    binding.edtSearch.setHint("请输入商品代码或名称");
                } else {
                    binding.edtSearch.setHint("请输入" + list.get(position));
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding here is what the request callbacks check before touching views.
        binding = null;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_cancel:
                // Clears the text, the keyword and the stored keyword key but does not reload. The
                // table keeps its current rows until the next refresh.
                binding.edtSearch.setText("");
                keyword = "";
                JSONObject jsonObject = JSONObject.parseObject(condition.getConditions());
                // Parsing may yield no object when no conditions are stored, and then there is
                // nothing to remove.
                if (jsonObject != null) {
                    jsonObject.remove("keyword");
                    condition.setConditions(jsonObject.toJSONString());
                }
                break;
            case R.id.iv_search_btn:
                // Same flow as the keyboard search action, with the soft keyboard hidden first.
                CommonUtils.hideSoftInputMethod(activity);
                keyword = binding.edtSearch.getText().toString();
                onRefresh(refreshLayout);
                break;
            case R.id.tv_search_more:
                // Drops the mode popup below the button, shifted 12 dp to the right.
                mMenuPop.showAsDropDown(v, ConvertUtils.dp2px(12), 0);
                break;
            case R.id.tv_queryconditions:
                // Sends the current condition and showList to the condition screen; its answer
                // arrives through the launcher callback.
                Intent intent = new Intent(activity, QueryConditionActivity.class);
                intent.putExtra("type", "MSA031");
                intent.putExtra("condition", condition);
                intent.putExtra("showList", showList);
                launcher.launch(intent);
                break;
        }
    }
}
