/*
 * Shows a paged list of guider entries fetched with NetworkUtils.getLzGuider, filtered by the
 * store and guider codes held by the hosting MemberTransferActivity. onRefresh resets to page 1,
 * clears the list and fetches again. onLoadMore moves to the next page. Page 1 results replace the
 * adapter data, and later pages are appended. Empty or failed responses show an empty view on page
 * 1, or end load-more on later pages. Tapping a row opens MemberTransferChildActivity through an
 * activity-result launcher, and any return from it reloads the list from page 1.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.ResignedGuideBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.activity.member.MemberTransferActivity;
import com.galronex.f8laike.view.activity.member.MemberTransferChildActivity;
import com.galronex.f8laike.view.activity.member.adapter.MemberTransferAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MemberTransferPageFragment extends XDBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;


    String type;
    private MemberTransferAdapter adapter;
    private MemberTransferActivity activity;

    /**
     * Backing list handed to the adapter at construction; clearList empties it along with the
     * adapter's own data.
     */
    List<ResignedGuideBean.EntitiesBean> list = new ArrayList<>();
    /**
     * Taken from the host's getParentJudge, with a fresh AppConditionEntity used when the host
     * returns null.
     */
    private AppConditionEntity condition;

    public static Fragment newInstance(String type) {
        Fragment fragment = new MemberTransferPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData() {
        // If the fragment is not hosted by MemberTransferActivity, activity stays null and
        // condition is never set.
        if (getActivity() instanceof MemberTransferActivity) {
            activity = (MemberTransferActivity) getActivity();
        }
        initRecyclerView();
        if (activity != null) {
            condition = activity.getParentJudge();
            if (condition == null) {
                condition = new AppConditionEntity();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getString("type");
        initLauncher();
    }

    /**
     * Registered in initLauncher during setup rather than at click time, because AndroidX requires
     * registerForActivityResult to be called before the fragment is started.
     */
    private ActivityResultLauncher launcher;

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Every result, including a cancelled one, triggers a full reload from page 1.
                onRefresh(refreshLayout);
            }
        });
    }

    /**
     * Current page number: 0 until the first onRefresh sets it to 1, then each load-more adds one,
     * so after a refresh and two load-mores it is 3.
     */
    int index;

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MemberTransferAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<?> data = adapter.getData();
                // The size check ignores taps on positions that are no longer in the data, for
                // example right after clearList.
                if (data.size() > position) {
                    ResignedGuideBean.EntitiesBean entitiesBean = (ResignedGuideBean.EntitiesBean) data.get(position);
                    Intent intent = new Intent(getActivity(), MemberTransferChildActivity.class);
                    intent.putExtra("GUIDER_DATA", entitiesBean);
                    launcher.launch(intent);
                }
            }
        });
    }

    /**
     * Lets the host ask for a reload from page 1 using the current filters.
     */
    public void setRefreshFragment() {
        onRefresh(refreshLayout);
    }

    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Passing false ends both indicators in the failed state instead of the success state.
     */
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent, so the request asks for the new page
        // number.
        index++;
        getList();
    }

    public void getList() {
        // Request body: page number, a fixed page size of 15, filterZeroMembers set to true, and
        // the source tag.
        JSONObject object = new JSONObject();
        object.put("page", index);
        object.put("pageSize", 15);
        object.put("filterZeroMembers", true);
        object.put("source", "android");

        String dydm_value = activity.getDydm_value();
        // A null or empty guider code is sent as an empty string rather than left out; the store
        // code below is handled the same way.
        if (TextUtils.isEmpty(dydm_value)) {
            dydm_value = "";
        }
        String khdm_value = activity.getKhdm_value();
        if (TextUtils.isEmpty(khdm_value)) {
            khdm_value = "";
        }
        object.put("storeFilter", khdm_value);
        object.put("guiderFilter", dydm_value);

        NetworkUtils.getLzGuider(object, new NetworkUtils.ApiCallback<ResignedGuideBean>() {
            @Override
            public void onSuccess(ResignedGuideBean resignedGuideBean) {
                baseHideLoading();
                if (resignedGuideBean != null) {
                    refreshDataFinish();
                    List<ResignedGuideBean.EntitiesBean> entities = resignedGuideBean.getEntities();

                    if (entities != null && entities.size() > 0) {
                        // Page 1 replaces the adapter data; later pages are appended and the
                        // load-more indicator is finished.
                        if (index == 1) {
                            adapter.setNewData(entities);
                        } else {
                            adapter.addData(entities);
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        // An empty page and a null response both go to setEmptyData, which decides
                        // by page number.
                        setEmptyData();
                    }
                } else {
                    setEmptyData();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                refreshDataFinish();
                baseHideLoading();
                setEmptyData();
            }
        });
    }

    /**
     * On page 1 the list is cleared and the base_empty layout is shown. On a later page, load-more
     * is marked as having no more data, so further pulls stop requesting.
     */
    private void setEmptyData() {
        if (index == 1) {
            clearList();
            adapter.setEmptyView(R.layout.base_empty);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Order matters: page 1 is set and the no-more-data flag is reset before fetching, so
        // load-more works again after an earlier end of data.
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Clears both the backing list and the adapter's data, since after setNewData the adapter may
     * no longer hold the same list object as list.
     */
    public void clearList() {
        list.clear();
        if (null != adapter) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Code 1002 shows the base_no_network layout and ends the indicators as failed; any other code
     * shows base_empty and ends them normally.
     */
    public void showErrorType(int errorType) {
        switch (errorType) {
            case 1002:
                adapter.setEmptyView(R.layout.base_no_network);
                refreshDataError();
                break;
            default:
                adapter.setEmptyView(R.layout.base_empty);
                refreshDataFinish();
                break;
        }
    }
}
