/*
 * Loads and lists the results of a query whose type comes from the fragment arguments, using the
 * date range and condition JSON held by the host JxcfxActivity. loadData builds the list, captures
 * the host, shows loading and calls onRefresh, which resets the page to 1, clears the list and
 * calls getList. getList rewrites the host's conditions with ISDETAIL set to "0", requests a page
 * of size 10 and appends the response's single main-info object. Pull-to-refresh and load-more
 * gestures are switched off, so reloads come from loadData or setRefreshFragment.
 */
package com.galronex.f8laike.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.JxcfxListBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.activity.JxcfxDetailActivity;
import com.galronex.f8laike.view.activity.marketing.JxcfxActivity;
import com.galronex.f8laike.view.adapter.JxcfxListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JxcfxListFragment extends XDBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    private JxcfxListAdapter adapter;

    /**
     * Read from the "type" argument and sent as the first request parameter.
     */
    String type;

    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged reflects each change.
     */
    List<JxcfxListBean.MainInfoBean> list = new ArrayList<>();
    /**
     * Stays null when the host is not a JxcfxActivity, in which case getList sends nothing.
     */
    private JxcfxActivity main;

    /**
     * Page number, set to 1 by onRefresh and raised by one in onLoadMore.
     */
    int index;


    @Override
    public void initViewsAndEvents() {

        // The arguments are set by newInstance, so getArguments is not expected to be null here.
        this.type = getArguments().getString("type");
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new JxcfxListAdapter(list);
        recyclerView.setAdapter(adapter);
        // With both gestures disabled, onRefresh and onLoadMore run only when called from code.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every row opens the detail screen with the same host conditions, whatever the
                // position.
                AppConditionEntity conditions = main.getParentJudge();
                Intent intent = new Intent(getContext(), JxcfxDetailActivity.class);
                intent.putExtra("conditions", conditions);
                startActivity(intent);
            }
        });


    }

    public static Fragment newInstance(String s) {
        Fragment fragment = new JxcfxListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jxcfx;
    }

    @Override

    public void loadData() {
        // The adapter must exist before the first request, because the response callback notifies
        // it.
        initRecyclerView();


        Activity activity = getActivity();
        if (activity instanceof JxcfxActivity) {
            // Must be set before onRefresh, since getList checks main before sending.
            main = (JxcfxActivity) activity;
        }

        baseShowLoading("");
        onRefresh(refreshLayout);
    }

    public void setRefreshFragment() {
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public Object initPresenter() {
        return null;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        index += 1;
        getList();
    }

    public void getList(){
        if (main != null && null != main.getParentJudge()) {
            // Parsing, adding ISDETAIL and writing back changes the host's shared string, e.g.
            // {"A":"1"} becomes {"A":"1","ISDETAIL":"0"}, so the detail screen receives it too.
            JSONObject conditions = JSONObject.parseObject(main.getParentJudge().getConditions());
            conditions.put("ISDETAIL", "0");
            main.getParentJudge().setConditions(conditions.toJSONString());
            // The page index and a fixed page size of "10" are sent as strings.
            NetworkUtils.getJxcfxData(type, main.getParentJudge().getStartDate(), main.getParentJudge().getEndDate(), "" + index, "10", main.getParentJudge().getConditions(), new NetworkUtils.ApiCallback<JxcfxListBean>() {
                @Override
                public void onSuccess(JxcfxListBean data) {
                    baseHideLoading();

                    if (data != null) {
                        // This local shadows the main field inside the callback.
                        JxcfxListBean.MainInfoBean main = data.getMainInfo();
                        if (main != null) {
                            list.add(main);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A null response leaves the view unchanged; only a response without
                            // main info shows the empty layout.
                            adapter.setEmptyView(R.layout.base_empty);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    baseHideLoading();
                    baseShowToast(e.getMessage());
                }
            });
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        // The list is cleared before the request so results start from page 1; the adapter check
        // covers a call made before loadData has built it.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();

       getList();
    }
}
