/*
 * Shows a list of member coupons handed in through the fragment arguments and opens a detail
 * screen for the tapped coupon. newInstance packs the list and a type string into the argument
 * bundle, and initViewsAndEvents reads both back under the same keys, builds a vertical list with
 * MemberCouponListAdapter and wires item clicks. Nothing is fetched here: loadData is empty and
 * initPresenter returns null.
 */
package com.galronex.f8laike.view.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.FragmentMemberCouponListBinding;
import com.galronex.f8laike.entity.bean.MemberCouponBean;
import com.galronex.f8laike.view.activity.member.MemberCouponDetailActivity;
import com.galronex.f8laike.view.fragment.member.adapter.MemberCouponListAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：我的优惠券列表
 */
public class MemberCouponListFragment extends XDBaseFragment {

    private FragmentMemberCouponListBinding binding;

    public static MemberCouponListFragment newInstance(List<MemberCouponBean.UsedBean> couponList, String checkType) {
        MemberCouponListFragment fragment = new MemberCouponListFragment();
        Bundle bundle = new Bundle();
        // The list is cast to Serializable before it is stored, so a caller must pass a List class
        // that implements it, or this cast throws ClassCastException.
        bundle.putSerializable("coupon_list", (Serializable) couponList);
        bundle.putString("coupon_type", checkType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentMemberCouponListBinding.inflate(getLayoutInflater(), container, false);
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
        Bundle bundle = getArguments();
        if (bundle != null) {
            String couponType = bundle.getString("coupon_type");
            // This is an unchecked cast back from the same key written in newInstance.
            List<MemberCouponBean.UsedBean> couponList = (List<MemberCouponBean.UsedBean>) bundle.getSerializable("coupon_list");
            // When the list is null, no layout manager or adapter is set and the RecyclerView
            // stays blank instead of showing the empty view.
            if (couponList != null) {
                binding.rvCouponList.setLayoutManager(new LinearLayoutManager(getActivity()));
                MemberCouponListAdapter adapter = new MemberCouponListAdapter(couponList);
                // The type string goes to the adapter unchanged, and the adapter decides how it
                // affects each row.
                adapter.setType(couponType);
                binding.rvCouponList.setAdapter(adapter);
                // This layout appears when the coupon list is empty.
                adapter.setEmptyView(R.layout.base_empty);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The position indexes the captured couponList rather than the adapter's
                        // data, so the adapter's rows must stay in the same order as that list.
                        MemberCouponBean.UsedBean bean = couponList.get(position);
                        Intent intent = new Intent(getActivity(), MemberCouponDetailActivity.class);
                        // The coupon travels under the key coupon_detail, which the detail
                        // activity must read with the same key.
                        intent.putExtra("coupon_detail", bean);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void loadData() {

    }
}
