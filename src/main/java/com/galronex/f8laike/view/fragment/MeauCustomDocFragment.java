/*
 * Shows a list of CustomAuthBean items, but only when hosted by AuthCustomDocActivity. Tapping an
 * item switches its status flag and redraws that row. It has no presenter and does no setup in
 * initViewsAndEvents.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.CustomAuthBean;
import com.galronex.f8laike.view.activity.AuthCustomDocActivity;
import com.galronex.f8laike.view.adapter.GroupCustomMeauListAdapter;

import java.util.List;

public class MeauCustomDocFragment extends XDBaseFragment implements OnItemClickListener {

    @BindView(R.id.rcv)
    RecyclerView recyclerView;

    /**
     * Passed straight to the adapter; taps change its items through setStatus rather than
     * replacing the list.
     */
    private List<CustomAuthBean> customAuthBeans;

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        GroupCustomMeauListAdapter groupCustomMeauListAdapter = new GroupCustomMeauListAdapter(customAuthBeans);
        groupCustomMeauListAdapter.setEmptyView(R.layout.base_empty);
        recyclerView.setAdapter(groupCustomMeauListAdapter);
        groupCustomMeauListAdapter.setOnItemClickListener(this);
    }

    public static Fragment newInstance(int index) {
        Fragment fragment = new MeauCustomDocFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        getArguments().getInt("index");
        // The list is set up only under AuthCustomDocActivity, so any other host gets no adapter
        // at all.
        if (getActivity() instanceof AuthCustomDocActivity) {
            AuthCustomDocActivity activity = (AuthCustomDocActivity) getActivity();
            initRecyclerview();
        }
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter< ?, ?> adapter, View view, int position) {
        // Status 1 becomes 0 and any other value becomes 1, so 0 becomes 1 and 2 also becomes 1;
        // notifyItemChanged then redraws just that row.
        CustomAuthBean item = (CustomAuthBean) adapter.getData().get(position);
        int temp;
        if (1 == item.getStatus()) {
            temp = 0;
        } else {
            temp = 1;
        }
        item.setStatus(temp);
        adapter.notifyItemChanged(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nomal_meau;
    }
}
