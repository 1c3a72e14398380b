/*
 * Shows a member's reservation records in a paged list, fetched directly through
 * NetworkUtils.getYyRecordList. The card code, status type and mobile from the arguments go into a
 * queryModel beside pageSize and pageIndex. onRefresh and onLoadMore set the page and call
 * getList, whose callback replaces or appends adapter data, shows an empty view, or ends
 * load-more. onDestroyView clears binding, and both callback paths check it before touching views.
 */
package com.galronex.f8laike.view.fragment.member;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.FragmentMemberReservationBinding;
import com.galronex.f8laike.entity.bean.MemberReservationBean;
import com.galronex.f8laike.presenter.MemberDetailPresenter;
import com.galronex.f8laike.utils.NetworkUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * desc   : 会员信息 预约记录
 * **/
public class MemberReservationFragment extends XDBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private FragmentMemberReservationBinding binding;
    /**
     * Overwritten with each successful response's entity list before it is given to the adapter.
     */
    private List<MemberReservationBean.EntitiesBean> entities;
    private String type;
    private String mobile;
    private int page = 1;
    /**
     * Twenty rows per requested page.
     */
    private int size = 20;
    private BaseQuickAdapter adapter;
    private String cardCode;

    /**
     * Stores the values under "VIP_CARD", "member_type" and "phone_number", the keys
     * initViewsAndEvents reads back.
     */
    public static MemberReservationFragment newInstance(String card, String type, String mobile) {
        MemberReservationFragment fragment = new MemberReservationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("VIP_CARD", card);
        bundle.putString("member_type", type);
        bundle.putString("phone_number", mobile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLayoutView(ViewGroup parent) {
        binding = FragmentMemberReservationBinding.inflate(getLayoutInflater(), parent, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        Bundle args = getArguments();
        // Without arguments the three fields stay null, yet the list is still set up and
        // requested.
        if (args != null) {
            cardCode = args.getString("VIP_CARD");
            type = args.getString("member_type");
            mobile = args.getString("phone_number");
        }
        binding.rvYyjl.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows action name, status name, session name and act time from one entity.
        adapter = new BaseQuickAdapter<MemberReservationBean.EntitiesBean, BaseViewHolder>(R.layout.item_yyjl_list, entities) {
            @Override
            protected void convert(BaseViewHolder holder, MemberReservationBean.EntitiesBean entitiesBean) {
                holder.setText(R.id.tv_act_name, entitiesBean.getActionName());
                holder.setText(R.id.tv_yy_hdzt, entitiesBean.getStatusName());
                holder.setText(R.id.tv_yy_hdmc, entitiesBean.getSessName());
                holder.setText(R.id.tv_yy_hdsj, entitiesBean.getActTime());
            }
        };
        binding.rvYyjl.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        // Pull-down refresh is disabled, so only swipe-up load-more is offered to the user.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);
        //进入界面设置列表
       onRefresh(binding.refreshLayout);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public MemberDetailPresenter initPresenter() {
        return null;
    }


    private void getList() {
        // Builds the request body. Example: page 2 gives pageSize 20, pageIndex 2 and a queryModel
        // of CardCode, mobile and actStatus taken from the arguments.
        JSONObject params = new JSONObject();
        params.put("pageSize", size);
        params.put("pageIndex", page);
        JSONObject sendQueryModel = new JSONObject();
        sendQueryModel.put("CardCode", cardCode);
        sendQueryModel.put("mobile", mobile);
        sendQueryModel.put("actStatus", type);
        params.put("queryModel", sendQueryModel);
        NetworkUtils.getYyRecordList(params, new NetworkUtils.ApiCallback<MemberReservationBean>() {
            @Override
            public void onSuccess(MemberReservationBean body) {
                baseHideLoading();
                // binding is null once onDestroyView has run, so a late reply touches no views.
                if (binding == null) {
                    return;
                }
                if (body != null) {
                    entities = body.getEntities();
                    if(entities != null && entities.size()>0){
                        // Page 1 replaces the list; a later page appends and ends the load-more
                        // animation.
                        if(page == 1){
                            adapter.setNewData(entities);
                        }else{
                            adapter.addData(entities);
                            binding.refreshLayout.finishLoadMore();
                        }
                    }else{
                        // An empty first page shows the empty layout; an empty later page stops
                        // further load-more while page keeps its value.
                        if(page == 1){
                            adapter.setEmptyView(R.layout.base_empty);
                        }else{
                            if(binding.refreshLayout!=null){
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Throwable e) {
                // A failure hides the loading state. A failed load-more is ended and the page
                // steps back so the next attempt asks for the same page again.
                baseHideLoading();
                if (page > 1) {
                    page--;
                    if (binding != null) {
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
       // Cleared so callbacks arriving after the view is gone skip their view updates.
       binding = null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 and clears the adapter's list in place so the reply takes the replace
        // branch.
        page = 1;
        if(adapter!=null){
            adapter.getData().clear();
        }
        getList();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onFailure steps it back if the request fails.
        page++;
        getList();
    }
}
