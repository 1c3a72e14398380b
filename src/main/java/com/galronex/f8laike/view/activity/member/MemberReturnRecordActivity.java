/*
 * Shows a member's return-visit records as a paged, pull-to-refresh list. initViewsAndEvents reads
 * the card code, builds the adapter, shows a loading state and requests page 1. onRefresh resets
 * to page 1 and clears the list, onLoadMore moves to the next page, and both then call getData.
 * getData replaces the rows when the page is 1 and appends them otherwise. Each row shows a time,
 * a guide name, a memo and up to three visit pictures in a nested three-column grid; tapping a
 * picture opens ImgPreviewActivity at that picture.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.GridSpacingItemDecoration;
import com.galronex.f8laike.databinding.ActivityMemberReturnRecordBinding;
import com.galronex.f8laike.entity.bean.ReturnRecordBean;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 回访记录
 */
public class MemberReturnRecordActivity extends XDBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private ActivityMemberReturnRecordBinding binding;
    /**
     * One-based page index shared by the listeners and the response callback. A value of 1 means
     * the response replaces the list instead of extending it.
     */
    private int page = 1;
    private int pageSize = 20;
    private BaseQuickAdapter adapter;
    private String vipCard;
    /**
     * Holds the most recent page returned. It is still null when initRecyclerView hands it to the
     * adapter.
     */
    private List<ReturnRecordBean.EntitiesBean> entities;

    @Override
    protected View getLayoutView() {
        binding = ActivityMemberReturnRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("回访记录");
        Intent intent = getIntent();
        vipCard = intent.getStringExtra("VIP_CARD");
        // The adapter must exist before getData, because the response callback calls adapter
        // methods.
        initRecyclerView();
        baseShowLoading("");
        getData();
    }

    //获取顾客回访记录
    private void getData() {
        // Builds a body of the form {pageSize, pageIndex, queryModel:{CardCode}}. After two
        // load-mores, for example, pageIndex is 3 with pageSize 20.
        JSONObject pageModel = new JSONObject();
        pageModel.put("pageSize", pageSize);
        pageModel.put("pageIndex", page);
        JSONObject queryModel = new JSONObject();
        queryModel.put("CardCode", vipCard);
        pageModel.put("queryModel", queryModel);
        NetworkUtils.getReturnRecord(pageModel, new NetworkUtils.ApiCallback<ReturnRecordBean>() {
            @Override
            public void onSuccess(ReturnRecordBean data) {
                baseHideLoading();
                if (data != null) {
                    entities = data.getEntities();
                    if (entities != null && entities.size() > 0) {
                        // On page 1 the rows replace the old list and the refresh is closed. On
                        // later pages they are appended, so page 3 follows the 40 rows already
                        // shown, and the load-more is closed.
                        if (page == 1) {
                            adapter.setNewData(entities);
                            binding.srRefresh.finishRefresh();
                        } else {
                            adapter.addData(entities);
                            binding.srRefresh.finishLoadMore();
                        }
                    } else {
                        // An empty first page shows the empty layout. An empty later page closes
                        // load-more in no-more-data state, which lasts until onRefresh resets it.
                        if (page == 1) {
                            adapter.setEmptyView(R.layout.base_empty);
                            binding.srRefresh.finishRefresh();
                        } else {
                            binding.srRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                baseHideLoading();
                if (page == 1) {
                    binding.srRefresh.finishRefresh(false);
                } else {
                    // Undoes the increment from onLoadMore so the next pull asks for the same page
                    // again. For example, a failed request for page 3 sets page back to 2, and the
                    // next load-more requests 3 again.
                    page -= 1;
                    binding.srRefresh.finishLoadMore(false);
                }

            }
        });
    }

    private void initRecyclerView() {
        binding.rvMemberRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ReturnRecordBean.EntitiesBean, BaseViewHolder>(R.layout.item_return_record, entities) {
            @Override
            protected void convert(BaseViewHolder helper, ReturnRecordBean.EntitiesBean item) {
                helper.setText(R.id.tv_hf_time, DateUtils.formatTDate(item.getRealExecDate()));
                helper.setText(R.id.tv_hf_name, item.getGuiderName());
                helper.setText(R.id.tv_hf_content, item.getMemo());
                //回访图片处理
                String visitPic = item.getVisitPic();
                String visitPic2 = item.getVisitPic2();
                String visitPic3 = item.getVisitPic3();
                // Collects only the non-empty picture fields, in order, so the list holds 0 to 3
                // URLs. A tapped position in it is also the index passed to the preview.
                ArrayList<String> iconList = new ArrayList<>();
                if (!TextUtils.isEmpty(visitPic)) {
                    iconList.add(visitPic);
                }
                if (!TextUtils.isEmpty(visitPic2)) {
                    iconList.add(visitPic2);
                }
                if (!TextUtils.isEmpty(visitPic3)) {
                    iconList.add(visitPic3);
                }
                // When the row has no pictures, the nested list's adapter is set to null. This
                // stops a recycled row from showing pictures left over from an earlier bind.
                if (iconList.size() > 0) {
                    RecyclerView rv_return_icon = helper.getView(R.id.rv_return_icon);
                    rv_return_icon.setLayoutManager(new GridLayoutManager(MemberReturnRecordActivity.this, 3));
                    // Rows are recycled and re-bound, so the spacing decoration is added only once
                    // per view; adding it on every bind would stack the spacing.
                    if (rv_return_icon.getItemDecorationCount() == 0) {
                        rv_return_icon.addItemDecoration(new GridSpacingItemDecoration(MemberReturnRecordActivity.this, 3, 12));
                    }

                    // A fresh adapter is built on each bind over this row's own iconList. The
                    // click handler below uses that same list.
                    BaseQuickAdapter<String, BaseViewHolder> hfIconAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hf_icon, iconList) {
                        @Override
                        protected void convert(BaseViewHolder helper, String item) {
                            ImageView iv_hf_icon = helper.getView(R.id.iv_hf_icon);
                            GlideUtils.loadImageUpload(MemberReturnRecordActivity.this, iv_hf_icon, item, 16);
                        }
                    };
                    hfIconAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            Intent intent1 = new Intent(getContext(), ImgPreviewActivity.class);
                            // Sends the whole list together with the tapped position, so the
                            // preview opens on the picture that was tapped and can page through
                            // the others.
                            intent1.putStringArrayListExtra("imgUrlList", iconList);
                            intent1.putExtra("index", position);
                            getContext().startActivity(intent1);
                        }
                    });
                    rv_return_icon.setAdapter(hfIconAdapter);
                } else {
                    ((RecyclerView) helper.getView(R.id.rv_return_icon)).setAdapter(null);
                }

            }
        };
        binding.rvMemberRecord.setAdapter(adapter);
        // The activity itself handles pull-to-refresh and load-more through the two interface
        // methods below.
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clears any no-more-data state set by an empty later page, so load-more works again after
        // a refresh.
        binding.srRefresh.resetNoMoreData();
        if (adapter != null) {
            // Empties the adapter's list in place and redraws it before the page-1 request, so the
            // old rows disappear while the new page loads.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is increased before the request is sent; onFailure rolls it back if the request
        // fails.
        page += 1;
        getData();
    }

}
