/*
 * Shows a paged, pull-to-refresh list of TakeListBean records for the customer code passed in as
 * GKDM, with add, filter, edit and delete actions. One ActivityResultLauncher serves both the
 * filter screen and MemberAddTakeActivity. A result code of 200 with data is treated as a new
 * filter, RESULT_OK is treated as a saved record, and both reload from page 1. onRefresh resets
 * page and empties the adapter before getData fetches, while onLoadMore advances page and getData
 * appends the response. The filter is kept as a JSON string in condition, and getData reads only
 * its SPDM key.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityMemberTakeSettingBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.TakeListBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服用量设置
 */
public class MemberTakeSettingActivity extends XDBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private ActivityMemberTakeSettingBinding binding;

    /**
     * Created in initRecyclerView; getData appends rows to it and onRefresh empties it.
     */
    private BaseQuickAdapter adapter;

    /**
     * Registered in initLauncher during initViewsAndEvents; registerForActivityResult has to be
     * called before the activity reaches STARTED.
     */
    private ActivityResultLauncher<Intent> launcher; //选择条件和新增

    /**
     * Holds the filter as a JSON string, which getData reads; an empty or null string means no
     * filter.
     */
    private AppConditionEntity condition;

    private String gkdm;

    /**
     * 1-based page index sent to getTakeList; onRefresh resets it to 1 and onLoadMore increments
     * it before fetching.
     */
    private int page = 1;
    private String spdm = "";

    /**
     * Holds only the last page received; the adapter keeps the accumulated rows.
     */
    private List<TakeListBean.DataBean> beanList;

    /**
     * Returned by the filter screen and sent back unchanged the next time it opens; this activity
     * never reads its contents.
     */
    private Serializable showList;

    @Override
    protected View getLayoutView() {
        binding = ActivityMemberTakeSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Order matters here. initRecyclerView creates the adapter and the refresh listeners,
     * initLauncher registers the launcher the icons use, and condition must exist before onRefresh
     * because getData reads it. The add icon opens MemberAddTakeActivity with type 1, and the
     * filter icon opens QueryConditionActivity with the current condition and showList.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("服用量设置");
        initRecyclerView();
        initLauncher();
        condition = new AppConditionEntity();
        gkdm = getIntent().getStringExtra("GKDM");
        setRightImg2(R.mipmap.ic_nav_add, ImageView.ScaleType.CENTER_INSIDE, v -> {
            Intent intent = new Intent(MemberTakeSettingActivity.this, MemberAddTakeActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("GKDM", gkdm);
            launcher.launch(intent);
        });
        setRightImg(R.mipmap.img_member_saixuan, ImageView.ScaleType.CENTER_INSIDE, v -> {
            Intent intent = new Intent(MemberTakeSettingActivity.this, QueryConditionActivity.class);
            intent.putExtra("type", "服用量设置");
            intent.putExtra("condition", condition);
            intent.putExtra("showList", showList);
            launcher.launch(intent);
        });
        // Shows the loading dialog and loads page 1 directly; getData hides the dialog on both
        // success and failure.
        baseShowLoading("");
        onRefresh(binding.srRefresh);
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                // Result code 200 with data is the filter screen's answer, and RESULT_OK (-1) is
                // treated as a saved add or edit. A 200 result without data matches neither branch
                // and changes nothing.
                if (result.getResultCode() == 200 && data != null) {
                    String conditionStr = data.getStringExtra("conditions");
                    condition.setConditions(conditionStr);
                    showList = data.getSerializableExtra("showList");
                    onRefresh(binding.srRefresh);
                } else if (result.getResultCode() == RESULT_OK) {
                    ToastUtils.showShort("保存成功");
                    onRefresh(binding.srRefresh);
                }
            }
        });
    }

    /**
     * Reads SPDM from the condition JSON, where a missing or empty value becomes "", and requests
     * the current page with a page size of 10. Example: the first load returns 10 rows and the
     * adapter shows 10; a load more with page 2 that returns 0 rows calls
     * finishLoadMoreWithNoMoreData, which blocks further load-more until onRefresh calls
     * resetNoMoreData.
     */
    private void getData() {
        String conditions = condition.getConditions();
        String spmc = "";
        if (!TextUtils.isEmpty(conditions)) {
            JSONObject jsRoot = JSONObject.parseObject(conditions);
            spmc = jsRoot.getString("SPDM");
            if (TextUtils.isEmpty(spmc)) {
                spmc = "";
            }
        }
        NetworkUtils.getTakeList(spmc, gkdm, page + "", "10", new NetworkUtils.ApiCallback<TakeListBean>() {
            @Override
            public void onSuccess(TakeListBean takeListBean) {
                baseHideLoading();
                if (takeListBean != null) {
                    // Status 1 means success. Rows are appended here, so emptying the list for a
                    // fresh load has to happen earlier, in onRefresh.
                    if (takeListBean.getStatus() == 1) {
                        beanList = takeListBean.getData();
                        if (beanList != null && beanList.size() > 0) {
                            adapter.addData(beanList);
                        } else {
                            if (page == 1) {
                                adapter.setEmptyView(R.layout.base_empty);
                            } else {
                                binding.srRefresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Both finish calls run after every status-1 response, so whichever
                        // gesture started the fetch is ended.
                        binding.srRefresh.finishLoadMore();
                        binding.srRefresh.finishRefresh();
                    } else {
                        // A non-1 status on page 1 shows the empty view and fails the refresh; on
                        // later pages only load-more fails, and the rows already shown stay.
                        if (page == 1) {
                            adapter.setEmptyView(R.layout.base_empty);
                            binding.srRefresh.finishRefresh(false);
                        } else {
                            binding.srRefresh.finishLoadMore(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
                // page decides which indicator to stop, because the same callback serves both
                // refresh and load-more.
                if (page == 1) {
                    binding.srRefresh.finishRefresh(false);
                } else {
                    binding.srRefresh.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Each row gets a right swipe menu with 修改 at menu index 0 and 删除 at index 1. The click
     * listener tells the two apart by menuBridge.getPosition() and finds the row by
     * adapterPosition. beanList is still null when the adapter below is built, so rows arrive only
     * through addData in getData.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            SwipeMenuItem modifyItem = new SwipeMenuItem(MemberTakeSettingActivity.this);
            modifyItem.setText("修改");
            modifyItem.setTextColor(getResources().getColor(R.color.white));
            modifyItem.setBackground(R.color.green_text_color);
            modifyItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            modifyItem.setWidth(CommonUtils.dip2px(MemberTakeSettingActivity.this, 54));
            swipeRightMenu.addMenuItem(modifyItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(MemberTakeSettingActivity.this);
            deleteItem.setText("删除");
            deleteItem.setTextColor(getResources().getColor(R.color.white));
            deleteItem.setBackground(R.color.red_text_color);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setWidth(CommonUtils.dip2px(MemberTakeSettingActivity.this, 54));
            swipeRightMenu.addMenuItem(deleteItem);
        });

        // The menu is closed before acting, and the size check ignores clicks on a row index that
        // no longer has data.
        binding.rvList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            int position = menuBridge.getPosition();
            // 列表展示的是所有已加载页的数据,按适配器数据取条目
            List<?> data = adapter.getData();
            if (data.size() > adapterPosition) {
                TakeListBean.DataBean dataBean = (TakeListBean.DataBean) data.get(adapterPosition);
                if (position == 0) {
                    // Edit opens MemberAddTakeActivity with type 2 and the record id through the
                    // launcher, so a RESULT_OK return reloads the list.
                    Intent intent = new Intent(MemberTakeSettingActivity.this, MemberAddTakeActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("id", dataBean.getId());
                    intent.putExtra("GKDM", gkdm);
                    launcher.launch(intent);
                } else if (position == 1) {
                    // Deletion starts only after the user confirms the dialog.
                    DialogUtil.showConfirmDialog(MemberTakeSettingActivity.this, "温馨提示", "此操作将永久删除该设置,是否继续?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteItem(dataBean.getId() + "");
                        }
                    });
                }
            }
        });

        (adapter = new BaseQuickAdapter<TakeListBean.DataBean, BaseViewHolder>(R.layout.item_take_list, beanList) {

            // Binds one row: the name shows spmc with spdm in parentheses, and both quantities are
            // parsed with Double.valueOf before NumberUtils formats them.
            @Override
            protected void convert(BaseViewHolder holder, TakeListBean.DataBean data) {
                ImageFilterView ov = holder.getView(R.id.img_goods);
                GlideUtils.with(getContext(), data.getSmall_img(), R.mipmap.ic_placeholder, ov);
                ov.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview lists every big image of the record, or just its big_img
                        // when the image list is null or empty, and always opens at the first
                        // image.
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> imgIs = data.getImg();
                        ArrayList<String> imgUrls = new ArrayList<>();
                        if (null != imgIs && imgIs.size() > 0) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean item : imgIs) {
                                imgUrls.add(item.getBig_img());
                            }
                        } else {
                            imgUrls.add(data.getBig_img());
                        }
                        Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                        intent.putStringArrayListExtra("imgUrlList", imgUrls);
                        intent.putExtra("index", 0);
                        getContext().startActivity(intent);
                    }
                });
                holder.setText(R.id.tv_good_name, CommonUtils.getString(data.getSpmc()) + "(" + data.getSpdm() + ")");
                holder.setText(R.id.tv_goods_total, "商品总量：" + NumberUtils.formatDouble(Double.valueOf(data.getMxsl())));
                holder.setText(R.id.tv_take_num, "一天服用量：" + NumberUtils.formatDouble(Double.valueOf(data.getSl())));
                holder.setText(R.id.tv_take_time, "记录日期：" + data.getCreatedate());
                holder.setText(R.id.tv_take_zdr, "记录人：" + data.getCreatename());
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            // Tapping a row opens the same screen with type 0 and the record id, also through the
            // launcher, so a RESULT_OK return reloads.
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<?> data = adapter.getData();
                if (data.size() > position) {
                    Object obj = data.get(position);
                    TakeListBean.DataBean dataBean = (TakeListBean.DataBean) obj;
                    Intent intent = new Intent(MemberTakeSettingActivity.this, MemberAddTakeActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("id", dataBean.getId());
                    intent.putExtra("GKDM", gkdm);
                    launcher.launch(intent);
                }
            }
        });
        binding.rvList.setAdapter(adapter);
        // The swipe layout calls this activity's onRefresh and onLoadMore, which drive paging
        // through getData.
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
    }

    /**
     * Reloads from page 1 only when the server reports status 1; failures and other statuses leave
     * the list unchanged.
     */
    private void deleteItem(String id) {
        NetworkUtils.deleteTake(id, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity formNullEntity) {
                if (formNullEntity.getStatus() == 1) {
                    onRefresh(binding.srRefresh);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Clears the no-more-data flag, returns to page 1 and empties both beanList and the adapter
     * before fetching, so the response replaces the shown rows instead of adding to them. The null
     * check on adapter covers a call made before initRecyclerView.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.resetNoMoreData();
        page = 1;
        if (beanList != null) {
            beanList.clear();
        }
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        getData();
    }

    /**
     * The page is advanced before fetching, and getData appends the new rows to those already
     * shown.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
