/*
 * Lists recommended goods page by page with keyword search, a category filter and a sort order,
 * and opens the detail screen or a share popup for a row. Startup runs as a chain: getShopAppID
 * picks the shop mini program ids, then getGoodsType builds the category and sort option lists and
 * calls onRefresh. onRefresh resets paging and calls getList. Later changes of keyword, category
 * or sort also go through onRefresh, so the list restarts at page 1 using the current field
 * values. The loading indicator shown at startup is hidden by a failure or empty branch in the
 * chain, or when a list response arrives.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.galronex.f8laike.customview.MemberPopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsRecPopupWindow;
import com.galronex.f8laike.customview.popuwindow.LookupSendCardPopupWindow;
import com.galronex.f8laike.databinding.ActivityGoodsRecBinding;
import com.galronex.f8laike.entity.bean.GoodsResListBean;
import com.galronex.f8laike.entity.bean.GoodsTypeBean;
import com.galronex.f8laike.entity.bean.MiniProgramInfoBean;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.model.MineModel;
import com.galronex.f8laike.presenter.MemberPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.CustomerList2Adapter;
import com.galronex.f8laike.view.adapter.PopupMemberAdapter;
import com.galronex.f8laike.view.fragment.member.adapter.GoodsRecAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecommendListActivity extends XDBaseActivity implements OnRefreshListener,
        OnLoadMoreListener, View.OnClickListener {
    private ActivityGoodsRecBinding binding;
    /**
     * 1-based page index sent as pageIndex. onRefresh resets it to 1, onLoadMore advances it
     * before the request, and a failed request rolls it back.
     */
    private int page = 1;
    private int size = 10;
    private GoodsRecAdapter adapter;
    private List<GoodsResListBean.EntitiesBean> entities;
    //显示会员卡列表弹框
    private LookupSendCardPopupWindow vipPopup;
    private ActivityResultLauncher<Intent> launcher;
    private CustomerList2Adapter adapterMenu;
    private JSONArray array;
    /**
     * Display names of the sort options. getGoodsType uses each index as the option code, so code
     * "0" is the first name and "7" the last.
     */
    private String[] sorts = {"商品编码正序", "商品编码倒序", "零售价格正序", "零售价格倒序", "可用库存正序", "可用库存倒序", "同步时间正序", "同步时间倒序"};
    /**
     * Code of the selected sort option, sent as sortFlag. The default "0" matches the first entry
     * of sorts.
     */
    private String sortValue = "0";  //排序
    /**
     * Selected category code. Empty means the all entry and leaves goodsTypes out of the request.
     */
    private String typeValue = ""; //分类
    private int isLookMine = 0; //是否查看本人客户
    private String selectValue = ""; //输入搜索的内容
    /**
     * Sent as queryType. The search menu stores the tapped row position here, so its first entry
     * gives 0 and its second gives 1; the default 1 matches the second entry.
     */
    private int searchType = 1;  //搜索查询类型


    /**
     * Option lists for the two filter popups. Both are created in getGoodsType, which only runs
     * after the mini program info request returns at least one entry.
     */
    private List<SyGoodsAttrEntity.DataDTOX.DataDTO> goodsTypeList;
    private List<SyGoodsAttrEntity.DataDTOX.DataDTO> listSorts;
    private EasyPopup mMenuPop;


    /**
     * Taken from the mini program entry whose type is "shop". It is sent as shopAppId in list
     * requests and passed on to the detail screen and the share popup.
     */
    private String appid = "";
    private String origId;

    @Override
    protected View getLayoutView() {
        binding = ActivityGoodsRecBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("商品推荐");
        initLauncher();
        inintRecyclerView();
        initEvent();
        initWeiboPop();
        // The chain that follows ends this indicator, either on a failure or empty branch in
        // getShopAppID or getGoodsType, or through the list response.
        baseShowLoading("");
        getShopAppID();
    }

    /**
     * 获取小程序相关信息
     */
    private void getShopAppID() {
        MineModel mineModel = new MineModel();
        mineModel.getMiniProgramInfoBean().compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<List<MiniProgramInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(List<MiniProgramInfoBean> bean) {
                if (bean != null && bean.size() > 0) {
                    // The loop does not break, so if several entries have type shop the last one
                    // wins. If none has it, appid stays empty and origId null, but the chain still
                    // continues to getGoodsType.
                    for (MiniProgramInfoBean item : bean) {
                        if ("shop".equals(item.getType())) {
                            appid = item.getAppId();
                            origId = item.getOrigId();
                        }
                    }

                    getGoodsType();

                } else {
                    baseHideLoading();
                }
            }

            @Override
            public void onFailure(int code, String e, Object bean) {
                baseHideLoading();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void getGoodsType() {
        goodsTypeList = new ArrayList<>();
        listSorts = new ArrayList<>();
        // Builds the sort options with the array index as code. For example, index 3 gets code "3"
        // and the fourth name in sorts.
        for (int i = 0; i < sorts.length; i++) {
            SyGoodsAttrEntity.DataDTOX.DataDTO dataDTO = new SyGoodsAttrEntity.DataDTOX.DataDTO();
            dataDTO.setSxdm(String.valueOf(i));
            dataDTO.setSxmc(sorts[i]);
            listSorts.add(dataDTO);
        }
        NetworkUtils.getGoodsType(new NetworkUtils.ApiCallback<List<GoodsTypeBean>>() {
            @Override
            public void onSuccess(List<GoodsTypeBean> bean) {
                // A null or empty category response stops the chain here: loading is hidden and no
                // list request is made.
                if (bean != null && bean.size() > 0) {
                    //全部
                    SyGoodsAttrEntity.DataDTOX.DataDTO dataDTOAll = new SyGoodsAttrEntity.DataDTOX.DataDTO();
                    // The all entry comes first with an empty code, so selecting it clears the
                    // category filter in getList.
                    dataDTOAll.setSxdm("");
                    dataDTOAll.setSxmc("全部");
                    goodsTypeList.add(dataDTOAll);
                    for (GoodsTypeBean item : bean) {
                        SyGoodsAttrEntity.DataDTOX.DataDTO dataDTO = new SyGoodsAttrEntity.DataDTOX.DataDTO();
                        dataDTO.setSxdm(item.getTypeCode());
                        dataDTO.setSxmc(item.getTypeName());
                        goodsTypeList.add(dataDTO);
                    }
                    // The screen starts on the all entry, so the first list request has no
                    // category filter.
                    SyGoodsAttrEntity.DataDTOX.DataDTO dataDTO = goodsTypeList.get(0);
                    binding.tvMemberSortBtn.setText(dataDTO.getSxmc());
                    typeValue = dataDTO.getSxdm();
                    //进行刷新数据
                    onRefresh(binding.srRefresh);
                } else {
                    baseHideLoading();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
            }
        });
    }

    /**
     * Ends both the refresh and load-more animations as successful and hides the loading
     * indicator.
     */
    public void refreshDataFinish() {
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    public void refreshDataError() {
        // Passing false marks the refresh or load-more as failed rather than finished normally.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    public void refreshDataNo() {
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    public void resetDataNo() {
        // Re-enables load-more after finishLoadMoreWithNoMoreData. onRefresh calls this so a new
        // query can page again.
        binding.srRefresh.resetNoMoreData();
    }

    /**
     * 展示错误信息
     */
    public void showErrorType(int code) {
        // Code 1002 shows the no-network empty view and ends loading as failed. Any other code
        // shows the plain empty view and ends loading as successful. getList's failure path always
        // passes 1002.
        if (code == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            LogUtils.i("====444");
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    private void initEvent() {
        binding.llMemberSort.setOnClickListener(this);
        binding.llMemberScreen.setOnClickListener(this);
        binding.tvSearchMore.setOnClickListener(this);
        binding.ivSearchBtn.setOnClickListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 键盘搜索键触发查询
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    selectValue = binding.edtSearch.getText().toString().trim();
                    if (selectValue == null) {
                        selectValue = "";
                    }
                    onRefresh(binding.srRefresh);
                    return true;
                }
                return false;
            }
        });
    }

    private void inintRecyclerView() {
        adapter = new GoodsRecAdapter(entities);
        binding.rvMemberList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMemberList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        //禁用刷新
        binding.srRefresh.setEnableRefresh(false);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<GoodsResListBean.EntitiesBean> data = adapter.getData();
                // Guards against a position that is no longer in the data, for example after
                // onRefresh has cleared it.
                if (data.size() > position) {
                    GoodsResListBean.EntitiesBean item = data.get(position);
                    switch (view.getId()) {
                        case R.id.ll_member_list_main:
                            // The extra keys here must match the ones GoodsRecommendDetailActivity
                            // reads.
                            Intent intent = new Intent(GoodsRecommendListActivity.this, GoodsRecommendDetailActivity.class);
                            intent.putExtra("GOOD_SPDM", item.getGoodsCode());
                            intent.putExtra("MINI_APP_ID", appid);
                            intent.putExtra("MINI_ORIG_ID", origId);
                            GoodsRecommendListActivity.this.startActivity(intent);
                            break;
                        case R.id.tv_member_edit:
                            // Opens the share popup straight from the row bean. The detail screen
                            // instead rebuilds a row bean from its detail response.
                            new XPopup.Builder(GoodsRecommendListActivity.this)
                                    .asCustom(new BottomGoodsRecPopupWindow(GoodsRecommendListActivity.this, item, appid, origId)).show();
                            break;
                    }
                }
            }
        });
    }

    private void initWeiboPop() {
        // Search type menu. A row's position is stored as searchType, so the order of these two
        // entries decides which queryType each sends.
        List<String> widgets = new ArrayList<>();
        widgets.add("商品款号");
        widgets.add("商品名称");
        mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event_search)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rvTool = mMenuPop.findViewById(R.id.rv_doc_event);
        rvTool.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, widgets) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // Hides the divider under the last row. getItemPosition looks the string up in the
                // data, which works as long as the entries are distinct.
                helper.setGone(R.id.view_event_line, getItemPosition(item) == widgets.size() - 1);
            }
        };
        rvTool.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                // Only searchType, the button text and the hint change here. The list is not
                // reloaded until the next search.
                searchType = position;
                String content = widgets.get(position);
                binding.tvSearchMore.setText(content);
                binding.edtSearch.setHint("请输入" + content);
            }
        });
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        result.getResultCode();
                        result.getData();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public MemberPresenter initPresenter() {
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and the no-more flag and empties the adapter before the request, so the
        // page 1 response fills an empty list.
        page = 1;
        resetDataNo();
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and getList's failure callback steps it back so
        // the same page is asked for next time. For example, if page 3 fails, page returns to 2
        // and the next load-more requests 3 again.
        page += 1;
        getList();
    }

    private void getList() {
        JSONObject jsonObject = new JSONObject();
        // Paging keys sit at the top level of the body and every query criterion sits inside
        // queryModel.
        jsonObject.put("pageSize", size);
        jsonObject.put("pageIndex", page);
        JSONObject jsonObjectSub = new JSONObject();
        jsonObjectSub.put("queryType", String.valueOf(searchType));
        jsonObjectSub.put("keyWord", selectValue);
        // The category goes out as a one-element list, and only for a non-empty code; the all
        // entry omits goodsTypes.
        if (!TextUtils.isEmpty(typeValue)) {
            List<String> typeList = new ArrayList<>();
            typeList.add(typeValue);
            jsonObjectSub.put("goodsTypes", typeList);
        }
        //排序
        jsonObjectSub.put("sortFlag", sortValue);
        jsonObjectSub.put("source", "Android");
        jsonObjectSub.put("guiderCode", UserManager.getSYUserDydm());
        jsonObjectSub.put("storeCode", UserManager.getSYUserShopCode());
        jsonObjectSub.put("shopAppId", appid);
        jsonObject.put("queryModel", jsonObjectSub);
        NetworkUtils.getGoodsRecList(jsonObject, new NetworkUtils.ApiCallback<GoodsResListBean>() {
            @Override
            public void onSuccess(GoodsResListBean bean) {
                if (bean != null) {
                    // Stops the animations and hides loading before the rows are applied. A null
                    // body skips this call.
                    refreshDataFinish();
                    entities = bean.getEntities();
                    if (entities != null && entities.size() > 0) {
                        // Page 1 replaces the adapter data and later pages append to it. The end
                        // of the list is only flagged when a page comes back empty, so a short
                        // last page still allows one more load-more request.
                        if (page == 1) {
                            adapter.setNewData(entities);
                        } else {
                            adapter.addData(entities);
                        }
                    } else {
                        if (page == 1) {
                            adapter.setEmptyView(R.layout.base_empty);
                        } else {
                            binding.srRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    if (page == 1) {
                        adapter.setEmptyView(R.layout.base_empty);
                    } else {
                        binding.srRefresh.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Undoes the increment made by onLoadMore. Page 1 is never lowered.
                if (page > 1) {
                    page -= 1;
                }
                showErrorType(1002);
            }
        });
    }

    /**
     * Serves both the category popup (type 0) and the sort popup (any other type), anchored at
     * llMemberSortMain. dt is the arrow icon handed to the popup.
     */
    public void showPopup(List<SyGoodsAttrEntity.DataDTOX.DataDTO> filterList, ImageView dt, int type) {
        new XPopup.Builder(this).atView(binding.llMemberSortMain).
                asCustom(new MemberPopupWindow(this, filterList, new MemberPopupWindow.CustomItemChildClick() {
                    @Override
                    public void customClick(PopupMemberAdapter adapter, int position) {
                        List<SyGoodsAttrEntity.DataDTOX.DataDTO> filterList = adapter.getData();
                        // Every check mark is cleared before the tapped option is checked, so only
                        // one option is checked at a time. The choice then restarts the list at
                        // page 1.
                        for (SyGoodsAttrEntity.DataDTOX.DataDTO item : filterList) {
                            item.setCheck(false);
                        }
                        SyGoodsAttrEntity.DataDTOX.DataDTO bean = filterList.get(position);
                        if (type == 0) {
                            typeValue = bean.getSxdm();
                            binding.tvMemberSortBtn.setText(bean.getSxmc());
                        } else {
                            sortValue = bean.getSxdm();
                            binding.tvRecSort.setText(bean.getSxmc());
                        }
                        bean.setCheck(true);
                        adapter.notifyDataSetChanged();
                        //进行刷新数据
                        onRefresh(binding.srRefresh);
                    }
                }, dt)).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_member_sort:
                // The arrow switches to the up image before the matching popup opens.
                binding.ivMemberSortIcon.setImageResource(R.mipmap.img_member_up);
                showPopup(goodsTypeList, binding.ivMemberSortIcon, 0);
                break;
            case R.id.ll_member_screen:
                binding.ivRecSort.setImageResource(R.mipmap.img_member_up);
                showPopup(listSorts, binding.ivRecSort, 1);
                break;
            case R.id.tv_search_more:
                // Drops the search type menu below the tapped button, shifted 12dp to the right.
                mMenuPop.showAsDropDown(view, ConvertUtils.dp2px(12), 0);
                break;
            case R.id.iv_search_btn:
                // Same effect as the keyboard search action: trimmed keyword, then a restart at
                // page 1.
                selectValue = binding.edtSearch.getText().toString().trim();
                if (selectValue == null) {
                    selectValue = "";
                }
                onRefresh(binding.srRefresh);
                break;
        }
    }
}
