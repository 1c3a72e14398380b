/*
 * Shows a paged list of entries fetched through NetworkUtils.getYyqdList for the signed-in user's
 * store. A header shows three counts taken from the first entry of each non-empty response.
 * initViewsAndEvents builds the layout manager, adapter and header first, then shows the loading
 * indicator and requests page 1, so the response callback finds adapter and headerBind already
 * set. Load-more raises page and refetches, and a failed load-more lowers it again so the next
 * attempt asks for the same page. Tapping an item's child views either opens
 * ReservationNameActivity with that entry's fields or starts a mini-program share whose thumbnail
 * is the entry's image or a bundled logo.
 */
package com.galronex.f8laike.view.activity.reservation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityReservationBinding;
import com.galronex.f8laike.databinding.HeadRecervationBinding;
import com.galronex.f8laike.entity.bean.YyqdListBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.WxShareUtils;
import com.galronex.f8laike.view.activity.reservation.adapter.ReservationListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ReservationActivity extends XDBaseActivity implements OnLoadMoreListener, OnRefreshListener {

    private ActivityReservationBinding binding;
    /**
     * Most recently fetched page, which is still null when it is handed to the adapter constructor
     * because no request has answered yet; later it holds only the latest page, not the whole
     * list.
     */
    private List<YyqdListBean.EntitiesBean> entities;
    /**
     * 1-based page index sent as pageIndex; onLoadMore raises it, onRefresh resets it, and a
     * failed load-more lowers it back.
     */
    private int page = 1;
    private int pageSize = 20;
    private ReservationListAdapter adapter;
    private HeadRecervationBinding headerBind;

    @Override
    protected View getLayoutView() {
        binding = ActivityReservationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("预约签到");
        initRecyclerView();
        baseShowLoading("");
        getData();
    }

    /**
     * Builds the request from page, pageSize and the user's store data, then routes the reply:
     * page 1 replaces the adapter data and later pages append to it.
     */
    private void getData() {
        JSONObject object = new JSONObject();
        object.put("pageSize", pageSize);
        object.put("pageIndex", page);

        JSONObject queryModel = new JSONObject();
        queryModel.put("actionId", "");
        queryModel.put("storeGuideCode", UserManager.getSYUserDydm());
        String syUserDyxzdm = UserManager.getSYUserDyxzdm();
        LogUtils.i(syUserDyxzdm);
        // isDz is "1" only when the user's code equals "2"; any other value, null included, sends
        // "0".
        queryModel.put("isDz", "2".equals(syUserDyxzdm) ? "1" : "0");
        queryModel.put("storeCode", UserManager.getSYUserShopCode());
        object.put("queryModel", queryModel);

        NetworkUtils.getYyqdList(object, new NetworkUtils.ApiCallback<YyqdListBean>() {
            @Override
            public void onSuccess(YyqdListBean result) {
                baseHideLoading();
                if (result != null) {
                    entities = result.getEntities();
                    if (entities != null && entities.size() > 0) {
                        YyqdListBean.EntitiesBean entitiesBean = entities.get(0);
                        // The header counts are read from entities.get(0) of every non-empty page,
                        // so loading page 2 overwrites them with the values of that page's first
                        // entry.
                        headerBind.tvYydjr.setText("" + entitiesBean.getTodPreBookNum());
                        headerBind.tvJrqd.setText("" + entitiesBean.getTodSignInNum());
                        headerBind.tvMryy.setText("" + entitiesBean.getTomPreBookNum());
                        // Page 1 replaces the list, while later pages append and close the
                        // load-more animation; a null result only hides the loading indicator.
                        if (page == 1) {
                            adapter.setNewData(entities);
                        } else {
                            adapter.addData(entities);
                            binding.srRefresh.finishLoadMore();
                        }
                    } else {
                        // An empty first page shows the empty layout, and an empty later page
                        // marks the end so load-more stops.
                        if (page == 1) {
                            adapter.setEmptyView(R.layout.base_empty);
                        } else {
                            binding.srRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                baseHideLoading();
                // Page 1 has nothing to roll back; for later pages the counter drops back, e.g. a
                // failed request for page 3 leaves page at 2, and the load-more indicator closes
                // as failed.
                if (page > 1) {
                    page--;
                    binding.srRefresh.finishLoadMore(false);
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvYyqdList.setLayoutManager(layoutManager);
        adapter = new ReservationListAdapter(entities);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);

        // The pull-to-refresh gesture is switched off, so onRefresh is not reached by pulling
        // while this setting holds; load-more stays active.
        binding.srRefresh.setEnableRefresh(false);
        binding.rvYyqdList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                List<YyqdListBean.EntitiesBean> data = (List<YyqdListBean.EntitiesBean>) adapter.getData();
                // Guards against a stale position, such as a click landing just after the data was
                // replaced by a shorter list.
                if (data.size() > position) {
                    YyqdListBean.EntitiesBean entitiesBean = data.get(position);
                    if (id == R.id.card_vip) {
                        Intent intent = new Intent(ReservationActivity.this, ReservationNameActivity.class);
                        intent.putExtra("START_TIME", entitiesBean.getStartTime());
                        intent.putExtra("END_TIME", entitiesBean.getEndTime());
                        intent.putExtra("STATUS_NAME", entitiesBean.getStatusName());
                        intent.putExtra("ACTION_ID", entitiesBean.getActionId());
                        startActivity(intent);
                    } else if (id == R.id.tv_yy_share) {
                        // The bundled logo serves as the thumbnail when the entry has no share
                        // image.
                        Bitmap logo = BitmapFactory.decodeResource(ReservationActivity.this.getResources(), R.mipmap.img_logo2);
                        String sharePic = entitiesBean.getSharePic();
                        String shareTitle = entitiesBean.getShareTitle();
                        if (TextUtils.isEmpty(sharePic)) {
                            WxShareUtils.shareMiniProgram(ReservationActivity.this, entitiesBean.getOrigId(), entitiesBean.getPath(), shareTitle, "", logo);
                        } else {
                            // The share image is downloaded as a Bitmap and the share starts only
                            // once it is ready; onLoadFailed is not overridden, so a failed
                            // download ends without sharing.
                            Glide.with(ReservationActivity.this)
                                    .asBitmap()
                                    .load(sharePic)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            WxShareUtils.shareMiniProgram(ReservationActivity.this, entitiesBean.getOrigId(), entitiesBean.getPath(), shareTitle, "", resource);
                                        }

                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {
                                        }
                                    });
                        }
                    }
                }
            }
        });

        // The header is attached once the adapter exists and before getData runs, because the
        // response writes into headerBind.
        addHeaderView();
    }

    private void addHeaderView() {
        headerBind = HeadRecervationBinding.inflate(getLayoutInflater());
        adapter.addHeaderView(headerBind.getRoot());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page index; onFailure undoes this step if the request fails.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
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
