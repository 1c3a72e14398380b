/*
 * Shows a paged, searchable list of package records for the current shop inside its host activity,
 * loaded through NetworkUtils.getBjRecordList. loadData wires up the RecyclerView, the refresh
 * layout and the search box, then calls onRefresh, which resets to page 1 and calls getList;
 * getList picks a date range from type and sends the request. Load-more increments page and
 * appends the next page. Searches, the host's setRefreshFragment calls and a return from the edit
 * screen all go through onRefresh. Item buttons open a record for detail or editing, or share it
 * as a web link.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.databinding.FragmentBjRecordDetailBinding;
import com.galronex.f8laike.entity.StoreXiaoLiangMingXiEntity;
import com.galronex.f8laike.entity.bean.BjRecordListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.WxShareUtils;
import com.galronex.f8laike.view.activity.SYPackageRecordActivity;
import com.galronex.f8laike.view.activity.SYPackageReserveActivity;
import com.galronex.f8laike.view.adapter.SyPackageRecordAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PackageRecordListFragment extends XDBaseFragment implements OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.sr_sku_refresh)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_sku)
    RecyclerView recyclerView;

    List<StoreXiaoLiangMingXiEntity.EntitiesBean> list = new ArrayList<>();

    private SyPackageRecordAdapter adapter;
    /**
     * type picks the date range in getList, and bjmc is sent as a filter with every request.
     */
    String customerCode, type;
    /**
     * Only the four known type values reassign these in getList; any other type keeps the range
     * last given to setRefreshFragment, which starts as empty strings.
     */
    private String start = "", end = "";
    /**
     * One-based page number: onRefresh sets it to 1 and onLoadMore increments it. When it is 1,
     * results replace the adapter's data instead of being appended.
     */
    private int page = 1;
    /**
     * Rows requested per page, sent as a string with each call.
     */
    private int size = 20;
    /**
     * Search text sent with each request. It changes only on the search key, the search button or
     * the cancel button, not on every keystroke.
     */
    private String sj = "";
    private String bjmc = "";
    /**
     * Holds only the most recent page returned, not the whole list. It stays null until the first
     * successful response.
     */
    private List<BjRecordListBean.DataBean> data;

    private FragmentBjRecordDetailBinding binding;

    /**
     * Stays null when the host is not SYPackageRecordActivity. It is used to hide the keyboard and
     * to start the detail screen.
     */
    private SYPackageRecordActivity activity;

    private ActivityResultLauncher<Intent> launcher;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SYPackageRecordActivity) {
            activity = (SYPackageRecordActivity) context;
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentBjRecordDetailBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        // Relies on arguments being set, as newInstance does. The customerCode key is read but
        // newInstance does not put it.
        type = getArguments().getString("type");
        bjmc = getArguments().getString("bjmc");
        customerCode = getArguments().getString("customerCode");
        // Registered during setup because the Activity Result API needs launchers registered
        // before the fragment starts.
        initLauncher();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Reloads from page 1 on any result, without checking the result code.
                onRefresh(refreshLayout);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // data is still null on the first load, so the adapter starts empty until the first
        // response arrives.
        adapter = new SyPackageRecordAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is disabled and only load-more stays as a gesture. Refreshes happen only
        // through onRefresh calls.
        refreshLayout.setEnableRefresh(false);
        initSearch();
    }

    private void initSearch() {
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search is applied only on the keyboard's search action. Other actions
                    // return false and are left to the default handling.
                    sj = binding.edtSearch.getText().toString();
                    onRefresh(refreshLayout);
                    return true;
                }
                return false;
            }
        });

        // Cancel clears the box and sj but does not reload, so the current rows stay until the
        // next search or refresh.
        binding.ivSearchCancel.setOnClickListener(v -> {
            binding.edtSearch.setText("");
            sj = "";
        });
        binding.ivSearchBtn.setOnClickListener(v -> {
            CommonUtils.hideSoftInputMethod(activity);
            sj = binding.edtSearch.getText().toString();
            onRefresh(refreshLayout);
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The cancel icon is visible only while the box holds text.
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
    }

    /**
     * Only type and bjmc go into the arguments.
     */
    public static Fragment newInstance(String param1, String bjmc) {
        Fragment fragment = new PackageRecordListFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        args.putString("bjmc", bjmc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        initRecyclerView();
        // The spinner shown here is hidden in both the success and the failure callback of
        // getList.
        baseShowLoading("");
        onRefresh(refreshLayout);
    }

    public void setRefreshFragment(String type, String bjmc) {
        this.bjmc = bjmc;
        this.type = type;
        // When isAdd() is false, no request is made now; the stored type and bjmc take effect on
        // the next load.
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }

    /**
     * start and end survive into the request only when type is not TODAY, NEAYWEEK, WEEK or
     * NEAYMONTH, because getList overwrites them for those four.
     */
    public void setRefreshFragment(String type, String bjmc, String start, String end) {
        this.start = start;
        this.end = end;
        setRefreshFragment(type, bjmc);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before fetching, so the second load requests page 2.
        page = page + 1;
        getList();
    }

    public void getList() {

        // For the range types, the DateUtils helper returns both dates in one string separated by
        // "x". The split puts the first part in start and the second in end.
        if ("TODAY".equals(type)) {
            start = DateUtils.getToday();
            end = DateUtils.getToday();
        } else if ("NEAYWEEK".equals(type)) {
            String lastDayDate = DateUtils.getlastDayDate(-6);
            String date[] = lastDayDate.split("x");
            start = date[0];
            end = date[1];
        } else if ("WEEK".equals(type)) {
            String weekDate = DateUtils.getWeekDate();
            String date[] = weekDate.split("x");
            start = date[0];
            end = date[1];
        } else if ("NEAYMONTH".equals(type)) {
            String lastDayDate = DateUtils.getlastMonthDate(-1);
            String date[] = lastDayDate.split("x");
            start = date[0];
            end = date[1];
        }

        // page and size go as strings, for example "2" and "20" on the first load-more.
        NetworkUtils.getBjRecordList(UserManager.getSYUserShopCode(),
                start,
                end,
                "" + page,
                "" + size,
                sj,
                bjmc,
                new NetworkUtils.ApiCallback<BjRecordListBean>() {
                    @Override
                    public void onSuccess(BjRecordListBean data) {
                        baseHideLoading();
                        refreshDataFinish();
                        // A null response stops the indicators but leaves the adapter untouched.
                        if (data != null) {
                            PackageRecordListFragment.this.data = data.getData();
                            if (PackageRecordListFragment.this.data != null && PackageRecordListFragment.this.data.size() > 0) {
                                // Page 1 replaces the list. Any later page, such as page 3 after
                                // two load-mores, is appended.
                                if (page == 1) {
                                    adapter.setNewData(PackageRecordListFragment.this.data);
                                } else {
                                    adapter.addData(PackageRecordListFragment.this.data);
                                }
                            } else {
                                // An empty first page clears the list and shows base_empty. An
                                // empty later page marks the end so load-more stops asking.
                                if (page == 1) {
                                    adapter.setNewData(new ArrayList<>());
                                    adapter.setEmptyView(R.layout.base_empty);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        baseHideLoading();
                        // Both indicators are finished with failure status, because either a
                        // refresh or a load-more may be in progress.
                        refreshDataError();
                    }
                });
    }

    /**
     * Both indicators are closed, because the caller does not track whether a refresh or a
     * load-more started the request.
     */
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        baseHideLoading();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clears the last fetched page and redraws before the request, so the list empties while
        // page 1 loads.
        if (data != null) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
        getList();
    }

    private void doShare(String title, String djbh) {
        // The app logo is decoded again on each share to serve as the link thumbnail.
        Bitmap bmpThumb = BitmapFactory.decodeResource(getResources(), R.mipmap.img_logo2);

        // The record number djbh goes into the query part of the shared link.
        String url = "http://report.example/appshare/#/" + ApiConstants.BJ_SHARE_URL + "djbh=" + djbh + "&orgId=E3POS";
        WxShareUtils.shareWeb(getContext(), url, title, title + "详情", bmpThumb);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        List list = adapter.getData();
        // Ignores clicks whose position is outside the adapter's current data, for example after
        // the list was cleared.
        if (list.size() > position) {
            BjRecordListBean.DataBean bjRecordListBean = (BjRecordListBean.DataBean) list.get(position);
            String djbh = bjRecordListBean.getDjbh();

            if (viewId == R.id.tv_bj_detail) {
                Intent intent = new Intent(activity, SYPackageReserveActivity.class);
                intent.putExtra("djbh", djbh);
                // Detail opens with type 0 through startActivity, so returning from it does not
                // reload the list.
                intent.putExtra("type", 0);
                activity.startActivity(intent);
            } else if (viewId == R.id.tv_bj_edit) {
                Intent intent = new Intent(activity, SYPackageReserveActivity.class);
                intent.putExtra("djbh", djbh);
                intent.putExtra("type", 2);
                // Edit opens with type 2 through the launcher, so returning from it reloads from
                // page 1.
                launcher.launch(intent);
            }else if (viewId == R.id.iv_bj_share) {
                doShare(bjRecordListBean.getBjmc(), bjRecordListBean.getDjbh());
            }
        }
    }
}
