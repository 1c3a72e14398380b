/*
 * Lets the user pick one or more replacement shopping guides for a set of members and submit the
 * transfer. The starting intent supplies the member codes, an all-members flag and the current
 * guide's code. A paged guide list is fetched with a keyword, a query type chosen from a drop-down
 * and a store filter returned by the condition screen. On confirm, the checked guides and their
 * ratios are posted, and a blocking success popup closes the screen with result code 201. The page
 * counter `index` is shared by refresh, load-more and the empty-result handling.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.AlertSuccessPopuWindow;
import com.galronex.f8laike.databinding.ActivityTransferGuideLayouBinding;
import com.galronex.f8laike.entity.bean.ResignedGuideBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.activity.member.adapter.GuideTransferAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberTransferGuideActivity extends XDBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * View binding inflated in getLayoutView; every view reference in this class goes through it.
     */
    private ActivityTransferGuideLayouBinding binding;
    /**
     * Guides from the most recent successful response; null until the first response and also
     * handed to the adapter constructor while still null.
     */
    private List<ResignedGuideBean.EntitiesBean> entities;
    private GuideTransferAdapter adapter;

    private ActivityResultLauncher<Intent> launcher;
    /**
     * Opaque selection state returned by the condition screen and sent back to it on the next
     * launch.
     */
    private Serializable showList;
    /**
     * Index of the chosen drop-down entry (0 phone, 1 clerk code, 2 clerk name), sent as
     * queryType; 0 until the user picks.
     */
    private int searchType;
    /**
     * Store filter taken from the KHDM field of the condition screen's JSON; it stays null until
     * set and is sent as storeFilter.
     */
    private String khdm_value;
    private ArrayList<String> memberList;
    private String olderGuide;
    /**
     * Copied from the vip_is_all extra; -1 when the extra is absent, and sent unchanged as isAll.
     */
    private int isAll = -1;
    /**
     * Current page number: reset to 1 by onRefresh and incremented by each load-more, so after a
     * refresh the second load-more requests page 3.
     */
    int index;
    private int isStatus = 0;
    private EasyPopup mMenuPop;

    @Override
    protected View getLayoutView() {
        binding = ActivityTransferGuideLayouBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        // Steps run in this order so that the launcher, listeners, popup and adapter exist before
        // onRefresh triggers the first fetch, whose callbacks use the adapter.
        setBackView();
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is created during setup and not when the condition button is clicked.
        initLauncher();
        setTitleName("指定导购");
        Intent intent = getIntent();
        memberList = intent.getStringArrayListExtra("member_code");
        isAll = intent.getIntExtra("vip_is_all", -1);
        olderGuide = intent.getStringExtra("OLDER_GUIDE");
        initEvent();
        initMorePopup();
        initRecyclerView();
        // Pull-to-refresh is disabled in initRecyclerView, so this direct call is what loads page
        // 1.
        onRefresh(binding.refresh);

    }

    /**
     * Builds the drop-down that switches the search type; the chosen position becomes searchType
     * and the matching label and hint go onto the search bar.
     */
    private void initMorePopup() {
        List<String> list = new ArrayList<>();
        list.add("手机号");
        list.add("店员代码");
        list.add("店员名称");
        mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event_search)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                //控制亮度
                .setDimValue(0.4f)
                .apply();

        RecyclerView rvEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvEvent.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // Hides the divider under the final entry; the position is looked up by item
                // value, which works because the three labels are distinct.
                helper.setGone(R.id.view_event_line, getItemPosition(item) == list.size() - 1);
            }
        };
        rvEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mMenuPop.dismiss();
                // The position is stored without reloading; the next search or refresh sends it as
                // queryType.
                searchType = position;
                binding.tvSearchMore.setText(list.get(position));
                if (position == 0) {
                    binding.edtSearch.setHint("请输入手机号");
                } else if (position == 1) {
                    binding.edtSearch.setHint("请输入店员代码");
                } else if (position == 2) {
                    binding.edtSearch.setHint("请输入店员名称");
                }
            }
        });
    }

    private void initLauncher() {
        // Only result code 200 is handled, and data is dereferenced without a check, so the
        // condition screen must return an intent with that code.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                if (resultCode == 200) {
                    String conditions = data.getStringExtra("conditions");
                    showList = data.getSerializableExtra("showList");
                    LogUtils.i(conditions);
                    // An empty conditions string leaves khdm_value at its previous value rather
                    // than clearing it, but the list is still reloaded.
                    if (!TextUtils.isEmpty(conditions)) {
                        JSONObject object = JSONObject.parseObject(conditions);
                        khdm_value = object.getString("KHDM");
                    }
                    onRefresh(binding.refresh);
                }
            }
        });

    }

    /**
     * Attaches the guide adapter and the load-more listener; refresh gestures are turned off, so
     * the list is reloaded only through onRefresh calls from code.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvGuideKehu.setLayoutManager(layoutManager);
        adapter = new GuideTransferAdapter(entities);
        binding.rvGuideKehu.setAdapter(adapter);
        if(memberList!=null){
            // Without member codes the adapter is never told a member count.
            adapter.setMemberSize(memberList.size());
        }
        binding.refresh.setOnLoadMoreListener(this);
        binding.refresh.setEnableRefresh(false);
    }

    private void initEvent() {
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onRefresh(binding.refresh);
                    return true;
                }
                return false;
            }
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the search box has text.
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
        // Refuses to submit unless at least one guide row is checked; the ratio check happens
        // afterwards in doTransfer.
        binding.tvSelectGuider.setOnClickListener(v -> {
            boolean isHaveData = false;
            List<ResignedGuideBean.EntitiesBean> data = adapter.getData();
            for (ResignedGuideBean.EntitiesBean datum : data) {
                if (datum.isCheck()) {
                    isHaveData = true;
                    break;
                }
            }
            if (!isHaveData) {
                ToastUtils.showShort("请选择导购");
                return;
            }
            doTransfer();
        });

        binding.ivSearchCancel.setOnClickListener(v -> binding.edtSearch.setText(""));
        binding.ivQueryconditions.setOnClickListener(v -> {
            Intent intent1 = new Intent(getMContext(), QueryConditionActivity.class);
            intent1.putExtra("type", "指定导购");
            intent1.putExtra("showList", showList);
            launcher.launch(intent1);
        });
        binding.ivSearchBtn.setOnClickListener(v -> {
            // Hides the keyboard before reloading page 1 with the current keyword, search type and
            // store filter.
            CommonUtils.hideSoftInputMethod(this);
            onRefresh(binding.refresh);
        });
        binding.tvSearchMore.setOnClickListener(v -> {
            mMenuPop.showAsDropDown(v, ConvertUtils.dp2px(12), 0);
        });

    }

    /**
     * Posts the transfer after the adapter confirms the ratios add up to 100; every checked guide
     * becomes one {newGuiderCode, radio} entry, so two checked guides at 60 and 40 produce a
     * two-element newGuiderCodes array.
     */
    private void doTransfer() {
        if (!adapter.checkRatioSumIs100()) {
            ToastUtils.showShort("比例总和不等于100，请调整");
            return;
        }
        baseShowLoading("");
        JSONObject jsonObject = new JSONObject();
        JSONArray guiderArray = new JSONArray();
        List<ResignedGuideBean.EntitiesBean> data = adapter.getData();
        for (ResignedGuideBean.EntitiesBean datum : data) {
            if (datum.isCheck()) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("newGuiderCode", datum.getGuiderCode());
                jsonObject1.put("radio", datum.getRadio());
                guiderArray.add(jsonObject1);
            }
        }
        jsonObject.put("newGuiderCodes", guiderArray);
        jsonObject.put("guiderCode", olderGuide);
        // Key names here, including memebershipCodes and radio, must match what the server expects
        // and are kept exactly as written.
        jsonObject.put("memebershipCodes", memberList);
        jsonObject.put("isAll", isAll);
        jsonObject.put("source", "android");

        NetworkUtils.updateGuider(jsonObject, new NetworkUtils.ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                baseHideLoading();
                // A false result is reported to the user in the same way as a network failure.
                if (isSuccess) {
                    showSuccess();
                } else {
                    ToastUtils.showShort("分配失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                LogUtils.json(throwable);
                ToastUtils.showShort("分配失败");
                baseHideLoading();
            }
        });
    }

    /**
     * The success popup cannot be dismissed with back or an outside touch; its button is the only
     * exit, returning result 201 to the caller.
     */
    private void showSuccess() {
        AlertSuccessPopuWindow success = (AlertSuccessPopuWindow) new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new AlertSuccessPopuWindow(this));
        success.show();
        success.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(201);
                finish();
            }
        });
    }

    public void showToast(String message) {
        baseShowToast(message);
    }

    public void showLoading(String message) {
        baseShowLoading(message);
    }

    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * 设置没有数据头布局
     */
    public void showErrorType(int errortype) {
        if (errortype == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    public void refreshDataFinish() {
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    public void refreshDataError() {
        binding.refresh.finishLoadMore(false);
        binding.refresh.finishRefresh(false);
    }

    public void refreshDataNo() {
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    public void resetDataNo() {
        binding.refresh.resetNoMoreData();
    }

    /**
     * Advances the page before fetching, so getList requests the next page of 20.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载
        index++;
        getList();
    }

    /**
     * Fetches one page of guides using index, searchType, khdm_value and the trimmed search text;
     * on success page 1 replaces the adapter's rows while later pages are appended.
     */
    public void getList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", index);
        jsonObject.put("pageSize", 20);
        jsonObject.put("source", "android");
        jsonObject.put("filterZeroMembers", false);
        jsonObject.put("queryType", searchType);
        jsonObject.put("storeFilter", khdm_value);
        jsonObject.put("keyWord", binding.edtSearch.getText().toString().trim());


        NetworkUtils.getZdGuider(jsonObject, new NetworkUtils.ApiCallback<ResignedGuideBean>() {
            @Override
            public void onSuccess(ResignedGuideBean zdGuideBean) {
                baseHideLoading();
                // A null response only hides the loading dialog and leaves the list and the
                // load-more state unchanged.
                if (zdGuideBean != null) {
                    entities = zdGuideBean.getEntities();
                    if (entities != null && entities.size() > 0) {
                        if (index == 1) {
                            adapter.setNewData(entities);
                        } else {
                            adapter.addData(entities);
                            binding.refresh.finishLoadMore();
                        }
                    } else {
                        // An empty page is handled the same way as a failed request.
                        setEmptyData();
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                baseHideLoading();
                setEmptyData();
            }
        });


    }

    /**
     * On page 1 it clears the rows and shows the empty layout; on later pages it marks load-more
     * as having no more data, which keeps the rows already loaded.
     */
    private void setEmptyData() {
        if (index == 1) {
            if (entities != null) {
                entities.clear();
            }
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(R.layout.base_empty);
            }
        } else {
            binding.refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Clears both the held response list and the adapter's data, then notifies the adapter so the
     * RecyclerView redraws empty.
     */
    public void clearList() {
        if (entities != null) {
            entities.clear();
        }
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public Object initPresenter() {
        return null;
    }
}
