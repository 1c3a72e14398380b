/*
 * Shows one VIP member record as a single-row list with a header. newInstance stores the record in
 * the arguments under "bean", and initViewsAndEvents reads it back, builds the RecyclerView and
 * adapter, adds the record as the row and then builds the header from it. With no record, the
 * adapter shows the base empty layout instead. initRecyclerView has to run before either branch,
 * because that is where adapter is created.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.VipInfoAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: VIP信息
 */
public class SYVipInfoFragment extends XDBaseFragment {
    @BindView(R.id.rcv_list)
    RecyclerView recyclerView;
    private VipInfoAdapter adapter;

    /**
     * Backing list that is shared with the adapter; when a record is passed in, the record is
     * added here as the displayed row.
     */
    List<SyVipDetailListEntity.DataDTOX.DataDTO> list = new ArrayList<>();

    private SyVipDetailListEntity.DataDTOX.DataDTO cbean;//vip的bean

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_info;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }


    @Override
    public void initViewsAndEvents() {
        Serializable bean = getArguments().getSerializable("bean");
        // Must come before the branches below, because both of them use adapter.
        initRecyclerView();
        if (bean != null) {
            cbean = (SyVipDetailListEntity.DataDTOX.DataDTO) bean;

            list.add(cbean);
            adapter.setNewInstance(list);
            adapter.notifyDataSetChanged();

            getHeaderView();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
        }
    }


    public static Fragment newInstance(SyVipDetailListEntity.DataDTOX.DataDTO bean) {
        SYVipInfoFragment fragment = new SYVipInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VipInfoAdapter(list);
        recyclerView.setAdapter(adapter);
    }




    /**
     * Builds the header from cbean: the customer name goes into the total-count view and the
     * birthday into the old-total view, each passed through CommonUtils.getString. Existing
     * headers are removed first, so calling this again replaces the header rather than stacking a
     * second one.
     */
    public void getHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_item_vip_info, null);

        TextView tvVipTotalCount = headerView.findViewById(R.id.tv_vip_total_count);
        TextView tvOldVipTotalCount = headerView.findViewById(R.id.tv_old_vip_total_count);

        if (cbean != null) {
            tvVipTotalCount.setText(CommonUtils.getString(cbean.getCustomer_name()));
            tvOldVipTotalCount.setText(CommonUtils.getString(cbean.getBirthday()));

        }
        if (adapter != null) {
            adapter.removeAllHeaderView();
            adapter.addHeaderView(headerView);
            adapter.notifyDataSetChanged();
        }
    }
}
