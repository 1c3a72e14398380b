/*
 * Lists the members of one guide, passed in the "GUIDER_DATA" extra, in pages of 20 so the user
 * can tick members to reassign. getList posts the guide code, page number and filter array to
 * NetworkUtils.getMemberKehu. Page 1 replaces the adapter's rows and later pages append to them.
 * One launcher serves both the filter screen MemberQueryActivity and the guide picker
 * MemberTransferGuideActivity: result 200 stores the returned filter and reloads, and 201 clears
 * both select-all boxes and reloads. The two select-all boxes share isAll and isStatus, which
 * decide whether unticking one box clears the row ticks and whether new pages arrive already
 * ticked.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.AlertSuccessPopuWindow;
import com.galronex.f8laike.databinding.ActivityTransferLayouBinding;
import com.galronex.f8laike.entity.bean.MemberKehuBean;
import com.galronex.f8laike.entity.bean.ResignedGuideBean;
import com.galronex.f8laike.utils.GsonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.activity.member.adapter.GuildKehuAdapter;
import com.google.gson.JsonParseException;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个导购离职页面
 */
public class MemberTransferChildActivity extends XDBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private ActivityTransferLayouBinding binding;
    private List<MemberKehuBean.ListBean> list;
    /**
     * Current page number, starting at 1: onRefresh resets it to 1, onLoadMore raises it before
     * each request, and a failed later page lowers it again.
     */
    int index;
    private GuildKehuAdapter adapter;
    private ResignedGuideBean.EntitiesBean entitiesBean;
    /**
     * Set by the current-page select box: 1 while it is checked.
     */
    private int isStatus = 0;//0表示默认单选。1表示全选中
    /**
     * Set by the whole-list select box: 1 while it is checked. It is sent on as "vip_is_all" and
     * "isAll", and it ticks every page loaded afterwards.
     */
    private int isAll = 0;//是否全选
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Filter conditions from the query screen, sent as "ex"; getList replaces null with an empty
     * array.
     */
    private JSONArray array;

    @Override
    protected View getLayoutView() {
        binding = ActivityTransferLayouBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        Intent intent = getIntent();
        // The launcher is registered before the early return below, because AndroidX allows
        // registerForActivityResult only before the activity reaches STARTED.
        initLauncher();
        entitiesBean = (ResignedGuideBean.EntitiesBean) intent.getSerializableExtra("GUIDER_DATA");
        // Without the extra, the screen keeps only its back button: there is no title, filter
        // button, list or first load.
        if (entitiesBean == null) return;
        setTitleName(entitiesBean.getGuiderName() + "的会员");
        setRightImg(R.mipmap.ic_nav_selection, view -> {
            Intent intent1 = new Intent(this, MemberQueryActivity.class);
            intent1.putExtra("type", "MSA1001");
            LogUtils.i("==========");
            launcher.launch(intent1);
        });
        initEvent();
        initRecyclerView();
        baseShowLoading("");
        // Loads page 1 directly; pull-to-refresh is disabled in initRecyclerView, so reloads come
        // only from calls like this one.
        onRefresh(binding.refresh);
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int code = result.getResultCode();
                Intent data = result.getData();
                // The filter result reloads even when data is null. If parsing fails, the previous
                // array is kept and the error is only logged.
                if (code == 200) {
                    if (data != null) {
                        String member_condition = data.getStringExtra("member_condition");
                        //数据转实体类
                        LogUtils.i("获取查询的条件=====" + member_condition);
                        try {
                            array = GsonUtils.fromJson(member_condition, JSONArray.class);
                        } catch (JsonParseException e) {
                            LogUtils.e("解析异常");
                        }
                    }
                    onRefresh(binding.refresh);
                } else if (code == 201) {
                    binding.cbSelectPageAll.setChecked(false);
                    binding.cbSelectAll.setChecked(false);
                    baseShowLoading("");
                    onRefresh(binding.refresh);
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvGuideKehu.setLayoutManager(layoutManager);
        adapter = new GuildKehuAdapter(list);
        binding.rvGuideKehu.setAdapter(adapter);
        binding.refresh.setOnLoadMoreListener(this);
        // Only load-more is enabled, so swiping up calls onLoadMore and page 1 is reloaded only by
        // code.
        binding.refresh.setEnableRefresh(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
                view.getId();
                List<?> data = adapter1.getData();
                MemberKehuBean.ListBean listBean = (MemberKehuBean.ListBean) data.get(position);
                // Flips the tapped row's tick and redraws the whole list.
                if (data.size() > position) {
                    //设置item选中状态
                    listBean.setCheck(!listBean.isCheck());
                    //刷新item
                    adapter1.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        //点击选择导购
        binding.tvSelectGuider.setOnClickListener(view -> {
            Intent intent = new Intent(this, MemberTransferGuideActivity.class);
            // Only rows already loaded in the adapter can be collected, even when isAll is 1.
            List<MemberKehuBean.ListBean> data = adapter.getData();
            ArrayList<String> strings = new ArrayList<>();
            for (MemberKehuBean.ListBean listBean : data) {
                if (listBean.isCheck()) {
                    strings.add(listBean.getMemberCode());
                }
            }
            // With no ticked rows a toast is shown and the picker is not opened.
            if (strings.size() == 0) {
                ToastUtils.showShort("请选择要分配的会员");
                return;
            }
            intent.putStringArrayListExtra("member_code", strings);
            intent.putExtra("vip_is_all", isAll);
            intent.putExtra("OLDER_GUIDE", entitiesBean.getGuiderCode());
            launcher.launch(intent);

        });
        binding.cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //点击当前全选按钮
                List<MemberKehuBean.ListBean> data = adapter.getData();
                // Checking ticks every loaded row and sets isAll to 1, so getList also ticks later
                // pages. Unchecking clears the ticks only while the page box is off (isStatus 0),
                // which keeps a page selection intact.
                if (isChecked) {
                    //选中所有
                    for (MemberKehuBean.ListBean listBean : data) {
                        listBean.setCheck(true);
                    }
                    isAll = 1;
                } else {
                    if (isStatus == 0) {
                        for (MemberKehuBean.ListBean listBean : data) {
                            listBean.setCheck(false);
                        }
                    }
                    isAll = 0;
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.cbSelectPageAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //点击当前分页选中按钮
                List<MemberKehuBean.ListBean> data = adapter.getData();
                // The mirror of the whole-list box: unchecking clears the ticks only when isAll is
                // 0, so an active whole-list selection survives.
                if (isChecked) {
                    isStatus = 1;
                    for (MemberKehuBean.ListBean listBean : data) {
                        listBean.setCheck(true);
                    }
                } else {
                    isStatus = 0;
                    if (isAll == 0) {
                        for (MemberKehuBean.ListBean listBean : data) {
                            listBean.setCheck(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the new guide code, the old guide code, the ipo value of each ticked row and the isAll
     * flag. A true result shows the success popup, while false or a failure shows a toast.
     */
    private void doTransfer(String code) {
        baseShowLoading("");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newGuiderCode", code);
        jsonObject.put("guiderCode", entitiesBean.getGuiderCode());
        List<MemberKehuBean.ListBean> data = adapter.getData();
        List<String> ipo = new ArrayList<>();
        for (MemberKehuBean.ListBean listBean : data) {
            if (listBean.isCheck()) {
                ipo.add(listBean.getIpo());
            }
        }
        jsonObject.put("memebershipCodes", ipo);
        jsonObject.put("isAll", isAll);
        jsonObject.put("source", "android");
        NetworkUtils.updateGuider(jsonObject, new NetworkUtils.ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                baseHideLoading();
                if (aBoolean) {
                    showSuccess();
                } else {
                    ToastUtils.showShort("分配失败");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.json(e);
                ToastUtils.showShort("分配失败");
                baseHideLoading();
            }
        });
    }

    private void showSuccess() {
        // The popup cannot be closed with back or an outside touch, so its button, which reloads
        // page 1, is the way out.
        AlertSuccessPopuWindow alertSuccessPopuWindow = (AlertSuccessPopuWindow) new XPopup.
                Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new AlertSuccessPopuWindow(this))
                .show();
        alertSuccessPopuWindow.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseShowLoading("");
                onRefresh(binding.refresh);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public void showToast(String msg) {
        baseShowToast(msg);
    }

    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    public void showErrorType(int errorType) {
        // 1002 shows the no-network layout and ends the loading as failed. Any other code shows
        // the empty layout and ends it normally.
        if (errorType == 1002) {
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
        // Passing false ends both animations as failed instead of succeeded.
        binding.refresh.finishLoadMore(false);
        binding.refresh.finishRefresh(false);
    }

    public void refreshDataNo() {
        // Blocks further load-more until resetDataNo is called, which onRefresh does before each
        // reload.
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    public void resetDataNo() {
        binding.refresh.resetNoMoreData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request, so it already names the page being
        // fetched, for example 2 on the first swipe.
        index += 1;
        getList();
    }

    /**
     * 获取导购客户数组数据
     */
    public void getList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("guiderCode", entitiesBean.getGuiderCode());
        jsonObject.put("mobile", entitiesBean.getGuiderMobile());
        jsonObject.put("page", index);
        jsonObject.put("size", 20);
        jsonObject.put("Sort", "CreateDate");
        jsonObject.put("Select", "");
        jsonObject.put("justLookMine", "1");
        // A null filter becomes an empty array, so "ex" is always present in the request.
        if (array == null) {
            array = new JSONArray();
        }
        jsonObject.put("ex", array);
        NetworkUtils.getMemberKehu(jsonObject, new NetworkUtils.ApiCallback<MemberKehuBean>() {
            @Override
            public void onSuccess(MemberKehuBean memberKehuBean) {
                baseHideLoading();
                if (memberKehuBean != null) {
                    refreshDataFinish();
                    list = memberKehuBean.getList();
                    if (list != null && list.size() > 0) {
                        // While the whole-list box is checked, each row of a new page is ticked
                        // before it reaches the adapter.
                        if (isAll == 1) {
                            for (MemberKehuBean.ListBean s : list) {
                                s.setCheck(true);
                            }
                        }
                        // Page 1 replaces the adapter's rows; later pages are appended and end the
                        // load-more.
                        if (index == 1) {
                            LogUtils.i("==================setNewData");
                            adapter.setNewData(list);
                        } else {
                            LogUtils.i("==================addData");
                            adapter.addData(list);
                            binding.refresh.finishLoadMore();
                        }
                    } else {
                        // An empty page 1 shows the empty view, and an empty later page marks the
                        // list as having no more data.
                        if (index == 1) {
                            clearList();
                            showErrorType(1001);
                        } else {
                            refreshDataNo();
                        }
                    }
                    // The total comes from the response's count and does not depend on how many
                    // rows are loaded.
                    binding.tvMemberNum.setText("共" + memberKehuBean.getCount() + "位会员");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
                LogUtils.json(e);
                // A failed first page clears the list and shows the empty view, not the no-network
                // view. A failed later page fails the load-more and steps the page number back.
                if (index == 1) {
                    clearList();
                    showErrorType(1001);
                } else {
                    index -= 1;
                    refreshDataError();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The order matters: reset to page 1, allow load-more again, drop the old rows, then
        // fetch.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Both checks allow the call before the first response or before the adapter exists; the
     * adapter's rows are cleared in place and the list is redrawn.
     */
    public void clearList() {
        if (list != null) {
            list.clear();
        }
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }
}
