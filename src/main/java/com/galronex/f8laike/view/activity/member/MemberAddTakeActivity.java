/*
 * Lets the user pick a goods entry and enter a quantity, then posts both, with the intent's GKDM
 * value and id, to NetworkUtils.saveTake. The intent's type sets the mode: 1 starts blank with
 * today's date and the current user, 0 loads the record and locks editing with no save button, and
 * any other value loads the record and allows saving. Goods are chosen in an end-side drawer that
 * pages through MatchModel results filtered by the conditions JSON. In the drawer, an all/selected
 * radio pair swaps the adapter between resultList and a list of its checked entries. Confirming
 * the drawer fetches a count for the chosen goods through getTakeGoodsNum and shows it in
 * tvGoodsNum.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityMemberAddTakeBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.bean.TakeDetailBean;
import com.galronex.f8laike.entity.bean.TakeGoodsNumBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.model.purchase.MatchModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MemberAddTakeActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    private ActivityMemberAddTakeBinding binding;
    /**
     * Filter conditions sent to getCommonFilter as a JSON object string. They start as an empty
     * object, and search() overwrites only the KeyWords key, keeping any other keys.
     */
    String currentConditions = "{}";

    private boolean isDrawer = false;
    private int type;
    /**
     * Goods currently chosen, filled by getDetail or by tapping a list entry. save() refuses to
     * run while it is null, and getGoodsNum reads its code.
     */
    private CommonFilterEntity.EntitiesDTO entitiesDTO;
    private String gkdm;
    /**
     * Record id kept as a string; initViewsAndEvents replaces it with the intent's int extra, 0
     * when absent, and save() sends it under the "id" key.
     */
    private String id = "0";

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityMemberAddTakeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("新增");
        Intent intent = getIntent();
        // A missing extra gives -1, which matches neither 0 nor 1, so the record is loaded and the
        // save button is shown.
        type = intent.getIntExtra("type", -1);
        gkdm = intent.getStringExtra("GKDM");
        id = String.valueOf(intent.getIntExtra("id", 0));
        // Mode 1 is the only one that skips loading an existing record, and mode 0 is the only one
        // without a save action.
        if (type != 1) {
            getDetail();
        }
        if (type != 0) {
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> {
                save();
            });
        }
        initClick();
        initResultRecyclerView();
        initDrawerLayout();
    }

    private void getDetail() {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Fills the form from the stored record and rebuilds entitiesDTO from its spmc and spdm.
        // Saving without reopening the picker therefore still has a goods code. Failures are
        // ignored, leaving the form as initViewsAndEvents set it.
        NetworkUtils.getTakeDetail(id, new NetworkUtils.ApiCallback<TakeDetailBean>() {
            @Override
            public void onSuccess(TakeDetailBean response) {
                if (response != null) {
                    TakeDetailBean.DataBean data = response.getData();
                    entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setName(data.getSpmc());
                    entitiesDTO.setCode(data.getSpdm());
                    binding.tvGoodsName.setText(data.getSpmc());
                    binding.tvGoodsNum.setText("" + data.getMxsl());
                    binding.etTakeNum.setText("" + data.getSl());
                    binding.tvTakeTime.setText(data.getCreatedate());
                    binding.tvYwy.setText(data.getCreatename());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Checks goods, then quantity, showing a toast and stopping at the first gap. Only after both
     * pass does the loading indicator appear, so every callback path after it hides the indicator
     * again.
     */
    private void save() {
        if (entitiesDTO == null) {
            ToastUtils.showShort("请选择商品");
            return;
        }
        String takeNum = binding.etTakeNum.getText().toString();
        if (TextUtils.isEmpty(takeNum)) {
            ToastUtils.showShort("请输入服用量");
            return;
        }
        baseShowLoading("");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("spdm", entitiesDTO.getCode());
        // sl is given the quantity text exactly as entered, unparsed.
        jsonObject.put("sl", takeNum);
        jsonObject.put("createname", UserManager.getZdrName());
        jsonObject.put("gkdm", gkdm);
        NetworkUtils.saveTake(jsonObject.toJSONString(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity response) {
                baseHideLoading();
                if (response != null) {
                    // Only status 1 counts as saved: the caller receives RESULT_OK and the screen
                    // closes. Any other status shows the server's message, and a null response
                    // only dismisses the loading indicator.
                    if (response.getStatus() == 1) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showShort(response.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                baseHideLoading();
                ToastUtils.showShort("保存失败");
            }
        });
    }

    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        // The keyboard's search action runs the same search() as the search button.
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        //抽屉状态监听
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Each opening resets the drawer to the all-items tab and clears the keyword box.
                // The KeyWords value already stored in currentConditions stays until the next
                // search.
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
     * Hides the keyboard, switches back to the all tab, stores the typed keyword in
     * currentConditions and reloads from page 1. An empty box still stores KeyWords as an empty
     * string rather than removing the key.
     */
    public void search() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String keyWord = binding.edtSearch.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", keyWord);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    private QueryConditionFilterAdapter resultAdapter;

    private void initResultRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(manager);
        // The adapter is built on resultList itself, and getFilterList's identity check relies on
        // this to tell whether the full list is on screen.
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);//设置刷新监听
        binding.srCondition.setOnLoadMoreListener(this);//设置加载更多监听
        // With pull-down off, page 1 is loaded only when code calls onRefresh, from the goods row
        // tap or from search. Scrolling to the end still triggers onLoadMore.
        binding.srCondition.setEnableRefresh(false);//下拉刷新
        resultAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging before fetching: the page goes back to 1, the no-more-data flag is cleared
        // and old results are dropped, so a new search never appends to the previous one's pages.
        if (refreshLayout == binding.srCondition) {//筛选结果
            filterIndex = 1;
            resetDataNo();
            clearFilterList();//先清理之前的数据
            getFilterList();
        }
    }

    /**
     * Fetches page filterIndex with 20 entries per page. filterIndex always names the next page to
     * request and advances only after a page is accepted.
     */
    private void getFilterList() {
        baseShowLoading("");
        new MatchModel().getCommonFilter("1",
                filterIndex, 20,
                currentConditions, false).
                compose(RxThreadUtils.observableToMain()).
                subscribe(new ApiCallback<CommonFilterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CommonFilterEntity response) {
                        binding.tvTitle.setText("商品");
                        if (filterIndex == 1) {
                            // The drawer opens only after page 1 arrives, so tapping the goods row
                            // shows nothing until the first response returns, and a failed request
                            // leaves it closed.
                            binding.drawerLayout.openDrawer(Gravity.END);//打开抽屉
                        }
                        // Example: with pageCount 3, pages 1, 2 and 3 are taken, leaving
                        // filterIndex at 4; the next load-more sees 4 > 3 and marks no more data.
                        // A first page with pageCount 0 fails the test at 1 and shows the empty
                        // view instead.
                        if (response != null && filterIndex <= response.getPageCount()) {
                            filterIndex++;
                            // If the selected-only tab is showing, new entries go into resultList
                            // without disturbing the displayed list. They appear when the all tab
                            // is chosen again.
                            if (resultAdapter.getData() == resultList) {
                                resultAdapter.addData(response.getEntities());
                            } else {
                                resultList.addAll(response.getEntities());
                            }
                            refreshDataFinish();
                        } else {
                            if (filterIndex == 1) {
                                resultAdapter.setEmptyView(R.layout.base_empty);
                            } else {
                                refreshDataNo();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        baseHideLoading();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {

                    }
                });
    }

    public void refreshDataFinish() {
        binding.srCondition.finishRefresh();
        binding.srCondition.finishLoadMore();
    }

    public void refreshDataError() {
        binding.srCondition.finishLoadMore(false);
        binding.srCondition.finishRefresh(false);
    }

    public void refreshDataNo() {
        binding.srCondition.finishLoadMoreWithNoMoreData();
    }

    public void resetDataNo() {
        binding.srCondition.resetNoMoreData();
    }

    /**
     * The adapter is notified because it may be displaying resultList directly. The null check
     * allows a call before the adapter exists.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Next page number for getFilterList, counted from 1.
     */
    int filterIndex = 1;

    private void initClick() {
        // Only a new entry is pre-filled with today's date and the current user; the other modes
        // take both from the loaded record.
        if (type == 1) {
            binding.tvTakeTime.setText(DateUtils.getToday());
            binding.tvYwy.setText(UserManager.getZdrName());
        }
        if (type == 0) {
            // In read-only mode both controls are disabled, so the quantity cannot be typed and
            // tapping the goods row starts no search.
            binding.etTakeNum.setEnabled(false);
            binding.llGoodsSelect.setEnabled(false);
        }
        binding.llGoodsSelect.setOnClickListener(v -> onRefresh(binding.srCondition));
        binding.etTakeNum.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after this edit by splicing the incoming
                // characters into the current text.
                StringBuilder sb = new StringBuilder(dest);
                sb.replace(dstart, dend, source.subSequence(start, end).toString());
                String remain = sb.toString();
                // Rejects an edit whose result is a lone 0 or starts with 0 by discarding the
                // incoming characters. Typing 0 into an empty field is dropped, and so is 0 typed
                // in front of 12; appending 0 to 12 gives 120 and passes. Returning null keeps the
                // edit as typed.
                if (remain.length() == 1 && remain.equals("0")) {
                    return "";
                } else if (remain.length() > 1 && remain.startsWith("0")) {
                    return "";
                }
                return null;
            }
        }});
        binding.etTakeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted so the select-all runs after the current click handling, leaving the
                // whole value selected so the next keystroke replaces it.
                binding.etTakeNum.post(new Runnable() {
                    public void run() {
                        binding.etTakeNum.selectAll();
                    }
                });
            }
        });
    }

    /**
     * All results loaded into the drawer across pages. The check flags on its entries record what
     * the user picked.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All tab: shows every result and lets one entry be checked at a time, since each tap
        // clears all flags before toggling the tapped one. Tapping a checked entry unchecks it.
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    boolean isCheck = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!isCheck);
                    CommonFilterEntity.EntitiesDTO temp = resultList.get(position);
                    select(temp);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            // Selected tab: shows only checked entries, collected into a fresh list each time the
            // tab is chosen. Tapping one removes it from that list, then finds the entry in
            // resultList by code and unchecks it.
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO temp = resultList.get(i);
                if (temp.isCheck()) {
                    temp.setType(1);
                    tempList.add(temp);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO temp = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (temp.getCode().equals(resultList.get(i).getCode())) {
                                resultList.get(i).setCheck(false);
                                break;
                            }
                        }
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Records the goods and shows its name. The count is fetched only when the drawer is
     * confirmed.
     */
    private void select(CommonFilterEntity.EntitiesDTO data) {
        entitiesDTO = data;
        binding.tvGoodsName.setText(entitiesDTO.getName());
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getFilterList();
    }

    /**
     * Default item handler, set in initResultRecyclerView. It acts like the all-tab handler and is
     * replaced once a tab change fires onCheckedChanged.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        boolean isCheck = resultList.get(position).isCheck();
        for (int i = 0; i < resultList.size(); i++) {
            resultList.get(i).setCheck(false);
        }
        resultList.get(position).setCheck(!isCheck);
        select(resultList.get(position));
        resultAdapter.notifyDataSetChanged();
    }


    private void getGoodsNum() {
        // Precondition: entitiesDTO must be set, which the only caller checks first. Failures and
        // statuses other than 1 leave the shown count unchanged.
        NetworkUtils.getTakeGoodsNum(entitiesDTO.getCode(), new NetworkUtils.ApiCallback<TakeGoodsNumBean>() {
            @Override
            public void onSuccess(TakeGoodsNumBean response) {
                if (response != null && response.getStatus() == 1) {
                    binding.tvGoodsNum.setText(response.getData());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_draw_cancel://取消
                isDrawer = false;
                // Cancel drops the loaded results but keeps any goods already held in entitiesDTO.
                resultList.clear();
                binding.drawerLayout.closeDrawer(Gravity.END);//关闭抽屉
                break;
            case R.id.tv_draw_ensure://确定
                // Confirm does nothing until an entry has been chosen or loaded from the record,
                // so getGoodsNum never reads a null entitiesDTO.
                if (entitiesDTO != null) {
                    binding.tvGoodsName.setText(entitiesDTO.getName());
                    isDrawer = false;
                    binding.drawerLayout.closeDrawer(Gravity.END);//关闭抽屉
                    getGoodsNum();
                }
                break;
            case R.id.tv_search://搜索
                search();
                break;
        }
    }
}
