/*
 * Shows a shop's packages in a paged list and sends each row's buttons to the sale, reservation,
 * record and pending-order screens. Every reload goes through onRefresh, which resets to page 1
 * and calls getList. A reload can come from the right title text, the search icon, the keyboard
 * search action, any result from a screen started through launcher, or a PackageRefreshEvent.
 * getList asks for 20 rows per page, filtered by the search text held in sj. It replaces the
 * adapter data on page 1 and appends it on later pages, so refresh and load-more share the page
 * counter.
 */
package com.galronex.f8laike.view.activity;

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

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivitySypackageShopBinding;
import com.galronex.f8laike.entity.bean.PackageListBean;
import com.galronex.f8laike.entity.event.PackageRefreshEvent;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.model.SYHistoryPendingOrderModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.SyPackageSalesListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SYPackageShopActivity extends XDBaseActivity implements OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    private ActivitySypackageShopBinding binding;
    private SyPackageSalesListAdapter adapter;
    /**
     * Built once in showMorePopup and reused for every row's more button; only its anchor and bjmc
     * change per row.
     */
    private EasyPopup mMenuPop;
    private BaseQuickAdapter eventAdapter;
    /**
     * Set from the tapped row just before the popup opens, then read when the popup's single entry
     * is chosen.
     */
    private String bjmc;
    /**
     * 1-based page number sent with each request. onRefresh resets it to 1, onLoadMore raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Every screen this activity starts goes through this launcher, so returning from any of them
     * reloads the list.
     */
    private ActivityResultLauncher launcher;
    /**
     * Rows from the most recent response only, not the whole list; it is still null when handed to
     * the adapter constructor.
     */
    private List<PackageListBean.DataBean> beanList;
    /**
     * Search text sent with each request. It changes only when a search is submitted or the cancel
     * icon is tapped, so typing alone never changes the query.
     */
    private String sj = "";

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
        // binding is assigned here, and every later method reaches its views through it.
        binding = ActivitySypackageShopBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        // Registration is paired with the unregister in onDestroy, so events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
        setTitleName(UserManager.getSYUserShopName());
        setRightText("刷新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseShowLoading("");
                onRefresh(binding.refreshLayout);
            }
        });
        // registerForActivityResult has to run before the activity reaches the started state, so
        // the launcher is created during setup. The adapter is also built before getList, whose
        // callback writes into it.
        initLauncher();
        initRecyclerView();
        baseShowLoading("");
        getList();

        initSearch();

        showMorePopup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The result code and data are ignored; any return triggers a reload from page 1.
                onRefresh(binding.refreshLayout);
            }
        });
    }

    /**
     * Delivered on the main thread because the reload touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(PackageRefreshEvent event) {
        onRefresh(binding.refreshLayout);
    }

    private void initSearch() {


        binding.ivSearchCancel.setOnClickListener(view -> {
            // Clearing the text resets sj but does not reload, so the list keeps the old filter
            // until the next refresh.
            binding.edtSearch.setText("");
            sj = "";
        });
        binding.ivSearchBtn.setOnClickListener(view -> {
            CommonUtils.hideSoftInputMethod(this);
            sj = binding.edtSearch.getText().toString();
            onRefresh(binding.refreshLayout);
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel icon is visible only while the field holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.ivSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSearchCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false and keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    sj = binding.edtSearch.getText().toString();
                    onRefresh(binding.refreshLayout);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the no-more-data flag lets load-more work again after an earlier page reached
        // the end.
        page = 1;
        resetDataNo();

        getList();
    }

    public void resetDataNo() {
        binding.refreshLayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request because getList reads the field directly.
        page++;
        getList();
    }

    private void getList() {
        // Page and page size are passed as strings; the current sj and the user's shop code filter
        // the result.
        NetworkUtils.getBjList(page + "", "20", UserManager.getSYUserShopCode(), sj, new NetworkUtils.ApiCallback<PackageListBean>() {
            @Override
            public void onSuccess(PackageListBean bean) {
                baseHideLoading();
                if (bean != null) {
                    refreshDataFinish();
                    beanList = bean.getData();
                    // The header shows the server's total count, not the number of rows loaded so
                    // far.
                    binding.tvBjTitle.setText("包间  " + bean.getTotalCount());
                    // Page 1 replaces the list and later pages append. With 45 rows in total,
                    // pages 1 and 2 bring 20 each and page 3 brings 5. Page 4 then comes back
                    // empty and marks no more data, so load-more stops.
                    if (null != beanList && beanList.size() > 0) {
                        if (page == 1) {
                            adapter.setNewData(beanList);
                        } else {
                            adapter.addData(beanList);
                        }
                    } else {
                        // An empty first page clears old rows before showing the empty layout, so
                        // a search with no match does not leave stale results.
                        if (page == 1) {
                            adapter.setNewData(new ArrayList<>());
                            adapter.setEmptyView(R.layout.base_empty);
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A null body shows the empty layout on page 1 or ends load-more on later
                    // pages. The refresh and load-more indicators are not finished on this path.
                    if (page == 1) {
                        adapter.setEmptyView(R.layout.base_empty);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                refreshDataError();
                // Lowering the page makes the next load-more ask for the same page again. If page
                // 3 fails, page goes back to 2 and the next attempt requests 3.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    public void refreshDataFinish() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    public void refreshDataError() {
        // Passing false finishes both indicators in their failed state.
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
        baseHideLoading();
    }


    private void initRecyclerView() {
        binding.rcvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SyPackageSalesListAdapter(beanList);
        binding.rcvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        // Pull-down refresh is turned off; reloads come from the title button, search, launcher
        // results and events.
        binding.refreshLayout.setEnableRefresh(false);
    }


    /**
     * Loads the pending order with id djbh. On status 1 it opens the sale screen with that order
     * and bj_djbh. It then calls deleteOrderDetail right after launching, without waiting for that
     * screen to return. Any other status only shows the server message.
     */
    private void getBjGdInfo(String djbh,String bj_djbh) {
        baseShowLoading("");
        NetworkUtils.getBjGdInfo(djbh, new NetworkUtils.ApiCallback<SYHoldOrderEntity>() {
            @Override
            public void onSuccess(SYHoldOrderEntity holdOrderEntity) {
                baseHideLoading();
                if (holdOrderEntity.getStatus() == 1) {


                    Intent intent = new Intent(SYPackageShopActivity.this, SYXiaoShouBjActivity.class);
                    intent.putExtra("order",holdOrderEntity);
                    intent.putExtra("bj_djbh_zy",bj_djbh);
                    launcher.launch(intent);
                    deleteOrderDetail(djbh, "1");
                } else {
                    ToastUtils.showShort(holdOrderEntity.getMessage());

                }
            }


            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
            }
        });


    }

    private void deleteOrderDetail(String djbh, String flag) {
        SYHistoryPendingOrderModel model = new SYHistoryPendingOrderModel();
        // The subscription is handed to addSubscription. Success, failure and finish are all
        // ignored, so the list is not told the outcome.
        model.deleteOrderDetailDetail(djbh, flag).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SYHoldOrderEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SYHoldOrderEntity baseBean) {

            }

            @Override
            public void onFailure(int code, String msg, Object baseBean) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void showMorePopup() {
        List<String> dataList = new ArrayList<>();
        dataList.add("预约记录");
        // Dims the background to 0.4 and closes on an outside touch.
        mMenuPop = EasyPopup.create()
                .setContentView(SYPackageShopActivity.this, R.layout.layout_bj_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rv = mMenuPop.findViewById(R.id.rv_bj_event);
        rv.setLayoutManager(new LinearLayoutManager(SYPackageShopActivity.this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bj_event, dataList) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
                baseViewHolder.setText(R.id.tv_event, item);
                // Hides the divider under the last entry. With the single entry here, position 0
                // equals size minus 1, so its divider is always gone.
                baseViewHolder.setGone(R.id.view_event_line, (getItemPosition(item) == eventAdapter.getData().size() - 1));
            }
        };
        rv.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                // Position 0 is the only entry in dataList.
                switch (position) {
                    case 0:
                        Intent intent=new Intent(SYPackageShopActivity.this,SYPackageRecordActivity.class);
                        // bjmc was set from the row whose more button opened this popup.
                        intent.putExtra("BJMC", bjmc);
                        launcher.launch(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<PackageListBean.DataBean> data = adapter.getData();
        // Skips the click if the position is beyond the adapter's current data.
        if (data.size() > position) {
            PackageListBean.DataBean dataBean = data.get(position);
            switch (view.getId()) {
                case R.id.tv_bj_ydkd:
                case R.id.tv_bj_ky_open:
                case R.id.tv_bj_fydkd:
                    Intent intent = new Intent(this, SYXiaoShouBjActivity.class);
                    intent.putExtra("goods_type", 0);
                    // All three buttons open the sale screen with goods_type 0. The first sends
                    // the row's djbh as bj_djbh, and the other two send bjh.
                    if (view.getId() == R.id.tv_bj_ydkd) {
                        intent.putExtra("bj_djbh", dataBean.getDjbh());
                    } else {
                        intent.putExtra("bjh", dataBean.getBjh());
                    }
                    launcher.launch(intent);
                    break;
                //预定
                case R.id.tv_bj_ky_add2:
                case R.id.tv_bj_ky_add:
                case R.id.tv_bj_ky_add3:
                    Intent intent1 = new Intent(this, SYPackageReserveActivity.class);
                    intent1.putExtra("bjh", dataBean.getBjh());
                    intent1.putExtra("type", 1);
                    launcher.launch(intent1);
                    break;
                case R.id.iv_bj_more://更多
                    if (mMenuPop != null) {
                        bjmc = dataBean.getBjmc();
                        // Shifts the popup left by 26dp, converted to pixels.
                        mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(26f), 0);
                    }
                    break;
                //减钟 //修改消费
                case R.id.tv_bj_zy_xgxf:
                case R.id.tv_bj_zy_jz:
                    // Fetches the pending order by the row's xpbh and forwards its djbh to the
                    // sale screen.
                    getBjGdInfo(dataBean.getXpbh(),dataBean.getDjbh());
                    break;

                default:

                    break;
            }
        }
    }
}
