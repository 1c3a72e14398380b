/*
 * Shows a bottom sheet that lists guides fetched page by page through NetworkUtils.getZdGuider,
 * lets the user tick one, and on confirm passes that guide's code to an OnEnsureClick callback.
 * onCreate binds the views and adapter, then requests the first page. Scrolling to the bottom
 * triggers onLoadMore, which raises the shared page counter index and requests the next page. That
 * counter decides whether a response replaces the list or is appended, and whether an empty or
 * failed response clears the list or ends paging. The tapped row is kept in entitiesBean until
 * confirm.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.bean.ResignedGuideBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.activity.member.adapter.MemberTransferGuidAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class BottomSelectGuidPopupWindow extends BottomPopupView implements View.OnClickListener, OnLoadMoreListener {
    private RecyclerView rvEditTag;
    private TextView tvReset, tvSure;
    private MemberTransferGuidAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private OnEnsureClick onEnsureClick;
    private List<ResignedGuideBean.EntitiesBean> entities;
    private ResignedGuideBean.EntitiesBean entitiesBean;
    /**
     * Page number sent with each request; it starts at 1 and is only ever incremented here, so
     * page 1 is loaded once per popup instance.
     */
    private int index = 1;

    public BottomSelectGuidPopupWindow(@NonNull Context context) {
        super(context);
    }

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    private void getGuidList() {
        JSONObject jsonObject = new JSONObject();
        // Pages are fixed at 20 rows, so page 3 asks for rows 41 to 60.
        jsonObject.put("page", index);
        jsonObject.put("pageSize", 20);
        jsonObject.put("source", "android");
        jsonObject.put("filterZeroMembers", false);
        NetworkUtils.getZdGuider(jsonObject, new NetworkUtils.ApiCallback<ResignedGuideBean>() {
            @Override
            public void onSuccess(ResignedGuideBean data) {
                if (data != null) {
                    // entities is overwritten with each response, so it holds only the latest
                    // page, not every row the adapter shows.
                    entities = data.getEntities();
                    if (entities != null && entities.size() > 0) {
                        // The first page replaces the adapter contents; later pages are appended
                        // and the load-more footer is closed.
                        if (index == 1) {
                            adapter.setNewData(entities);
                        } else {
                            adapter.addData(entities);
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        setEmptyData();
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                setEmptyData();
            }
        });
    }

    /**
     * On the first page this clears both the latest-page list and the adapter's rows and shows the
     * base_empty layout; on later pages it keeps the loaded rows and marks the footer as having no
     * more data, which ends paging.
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
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must run first because the response handlers use adapter and refreshLayout.
        initView();
        getGuidList();
    }

    private void initView() {
        tvSure = findViewById(R.id.tv_confirm);
        tvReset = findViewById(R.id.tv_cancel);
        rvEditTag = findViewById(R.id.rv_edit_guid);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnLoadMoreListener(this);
        // Only load-more is active; pull-to-refresh is turned off.
        refreshLayout.setEnableRefresh(false);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvEditTag.setLayoutManager(layoutManager);
        // entities is still null at this point, so rows only arrive through setNewData or addData
        // after a response.
        adapter=new MemberTransferGuidAdapter(entities);
        rvEditTag.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<ResignedGuideBean.EntitiesBean> data = (List<ResignedGuideBean.EntitiesBean>) adapter.getData();
                // Single selection: every row is unchecked, the tapped row is checked and
                // remembered for confirm, and the size check skips a position outside the current
                // data.
                if (data.size()>position){
                    for (ResignedGuideBean.EntitiesBean bean:data){
                        bean.setCheck(false);
                    }
                    entitiesBean=data.get(position);
                    entitiesBean.setCheck(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_cancel || id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // With no row tapped, confirm just closes the popup without calling back.
            if (onEnsureClick != null && entitiesBean != null) {
                onEnsureClick.onClick(entitiesBean.getGuiderCode());
            }
            dismiss();
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_edit_guid;
    }

    public interface OnEnsureClick {
        void onClickCondition(List<MemberTagListBean.TagsBean> childMenusList);

        /**
         * Receives the guider code of the row that was checked when confirm was pressed.
         */
        void onClick(String code);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Next page number is set before the request so the response is appended rather than
        // replacing the list.
        index++;
        getGuidList();
    }

}
