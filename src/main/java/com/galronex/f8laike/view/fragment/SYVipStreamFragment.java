/*
 * Lists a member's balance movements page by page and lets the user open recharge or refund
 * screens. The arguments set by newInstance supply the customer code, the VIP code, the isStartSy
 * flag and the member record. loadData picks up the host SYBalanceStatementActivity, sets button
 * visibility from it and then refreshes. onRefresh resets page to 1 and clears the list, each
 * getList asks the presenter for ten rows of that page, and showMoney appends those rows and
 * advances page. Both screens are launched through one result launcher, whose callback reloads the
 * list for any result other than cancelled.
 */
package com.galronex.f8laike.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYIntegralAndMoneyListContract;
import com.galronex.f8laike.databinding.FragmentVipStreamBinding;
import com.galronex.f8laike.entity.bean.VipCzkInfoBean;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYIntegralEntity;
import com.galronex.f8laike.entity.sy.SYMoneyEntity;
import com.galronex.f8laike.entity.sy.SYTempEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.presenter.SYIntegralAndMoneyListPersenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYBalanceStatementActivity;
import com.galronex.f8laike.view.activity.SYRechargeActivity;
import com.galronex.f8laike.view.activity.member.MemberRefundActivity;
import com.galronex.f8laike.view.adapter.BalanceStalementAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 会员的流水fragment
 */
public class SYVipStreamFragment extends XDBaseFragment<ISYIntegralAndMoneyListContract.View, SYIntegralAndMoneyListPersenter> implements ISYIntegralAndMoneyListContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    private FragmentVipStreamBinding binding;
    BalanceStalementAdapter adapter;
    List<SYTempEntity> list = new ArrayList<>();

    /**
     * Next page to request, starting at 1; showMoney increments it only after a non-empty page has
     * been appended.
     */
    private int page = 1;

    private String customer_code = "";
    private String vipCode = "";
    /**
     * When this is 1, initButton hides the whole member-balance row.
     */
    private int isStartSy;
    /**
     * Host screen; set in loadData only when the host is a SYBalanceStatementActivity, and read by
     * initButton, showMoney and onClick.
     */
    private SYBalanceStatementActivity activity;

    /**
     * Created by initLauncher during view setup and reused by onClick for both the recharge and
     * the refund screen.
     */
    private ActivityResultLauncher<Intent> launcher;
    private SyVipDetailListEntity.DataDTOX.DataDTO cbean;//vip的bean


    @Override
    protected View getLayoutView(ViewGroup parent) {
        binding = FragmentVipStreamBinding.inflate(getLayoutInflater(), parent, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        // Registered first, before any click can call launch on it.
        initLauncher();

        Bundle bundle = getArguments();
        if (bundle != null) {
            customer_code = bundle.getString("customer_code");
            vipCode = bundle.getString("vipCode");
            isStartSy = bundle.getInt("isStartSy");
            cbean = (SyVipDetailListEntity.DataDTOX.DataDTO) bundle.getSerializable("bean");
        }
        initRecyclerView();
    }



    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int code = result.getResultCode();
                // A cancelled launch shows nothing and keeps the list. Result code 201 shows the
                // refund message. Any other code shows the recharge message.
                if (code == Activity.RESULT_CANCELED) {
                    return;
                }
                if (code == 201) {
                    ToastUtils.showLong("退款成功");
                } else {
                    ToastUtils.showLong("充值成功");
                }
                // Reloads from page 1 so that the new balance and movements appear.
                onRefresh(binding.refreshLayout);
            }
        });
    }

    public static Fragment newInstance(String customer_code, String vipCode, int isStartSy, SyVipDetailListEntity.DataDTOX.DataDTO bean) {
        SYVipStreamFragment fragment = new SYVipStreamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("customer_code", customer_code);
        bundle.putString("vipCode", vipCode);
        bundle.putInt("isStartSy", isStartSy);
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rcv.setLayoutManager(layoutManager);
        adapter = new BalanceStalementAdapter(list);

        binding.rcv.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; the layout only loads more, and refreshes come from loadData or
        // the result callback.
        binding.refreshLayout.setEnableRefresh(false);

    }

    /**
     * Recharge and refund each follow the host's flags, and the whole balance row is hidden when
     * both are off. isStartSy 1 also hides that row, but the per-button rules below still run
     * afterwards.
     */
    private void initButton() {

        if (isStartSy == 1) {
            binding.llMemberBalance.setVisibility(View.GONE);
        }

        binding.llRecharge.setOnClickListener(this);
        binding.llRechargeRefund.setOnClickListener(this);
        if (activity.isShowRecharge()) {
            binding.llRecharge.setVisibility(View.VISIBLE);
        } else {
            binding.llRecharge.setVisibility(View.GONE);
        }
        if (activity.isShowRefund()) {
            binding.llRechargeRefund.setVisibility(View.VISIBLE);
        } else {
            binding.llRechargeRefund.setVisibility(View.GONE);
        }
        if (!activity.isShowRecharge() && !activity.isShowRefund()) {
            binding.llMemberBalance.setVisibility(View.GONE);
        }
    }

    @Override
    public SYIntegralAndMoneyListPersenter initPresenter() {
        return new SYIntegralAndMoneyListPersenter();
    }

    @Override
    public void loadData() {
        // activity stays null when the host is any other Activity.
        if (getActivity() instanceof SYBalanceStatementActivity) {
            activity = (SYBalanceStatementActivity) getActivity();
        }
        initButton();
        onRefresh(binding.refreshLayout);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    public void showCoupon(SYCouponEntity entity) {

    }

    @Override
    public void showIntegral(SYIntegralEntity entity) {

    }

    @Override
    public void showMoney(SYMoneyEntity entity) {
        // A response counts as data only if its row list is non-empty and page is at most the
        // total it reports. Otherwise an empty first page shows the empty view, and an empty later
        // page marks that there is no more data.
        if (entity != null && entity.getData() != null && entity.getData().getData() != null && entity.getData().getData().size() > 0 && page <= entity.getData().getTotal()) {
            List<SYTempEntity> list = new ArrayList<>();
            for (int i = 0; i < entity.getData().getData().size(); i++) {
                SYMoneyEntity.DataDTOX.DataDTO dataDTO = entity.getData().getData().get(i);
                // Row amount is the closing value minus the opening value; for example, qmje
                // 150.00 and qcje 100.00 give 50.00.
                double total = dataDTO.getQmje() - dataDTO.getQcje();
                // Only the first row of page 1 updates the host's balance label, using that row's
                // closing amount qmje.
                if (page == 1 && i == 0) {
                    activity.getTvMoney().setText("￥" + NumberUtils.fromat2(dataDTO.getQmje()));
                }
                // Each row carries the date, the amount change, lxmc and lxdh joined by a colon,
                // and the closing amount, each amount formatted by NumberUtils.fromat2.
                list.add(new SYTempEntity(dataDTO.getRq(), "" + NumberUtils.fromat2(total), dataDTO.getLxmc() + ":" + dataDTO.getLxdh(), NumberUtils.fromat2(dataDTO.getQmje())));
            }
            // Advances only after a page has been appended, so an empty response on a later page
            // does not skip ahead.
            page++;
            adapter.addData(list);
        } else if (page == 1) {
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
    }

    @Override
    public void showVipCzkList(VipCzkInfoBean entity) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset and the no-more-data flag cleared before fetching, so load-more works
        // again after the end had been reached.
        page = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void getList() {
        // Requests page size 10, filtered by customer code, VIP code and the shop code from
        // UserManager.
        mPresenter.getMoneyList(page, 10, customer_code, vipCode, UserManager.getSYUserShopCode());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the current page, which showMoney has already moved past the last page it loaded.
        getList();
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void refreshDataFinish() {

        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.refreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorType(int type) {
        // 1002 shows the no-network layout and ends refresh and load as failed; any other type
        // shows the empty layout and ends them normally.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onClick(View v) {
        // Both branches pass the member record and launch through the same launcher, so the
        // callback tells the two outcomes apart only by result code.
        switch (v.getId()) {
            case R.id.ll_recharge:
                Intent intent = new Intent(activity, SYRechargeActivity.class);
                intent.putExtra("vip_bean", cbean);
                launcher.launch(intent);

                break;
            case R.id.ll_recharge_refund:

                Intent intent1 = new Intent(activity, MemberRefundActivity.class);
                intent1.putExtra("member_bean", cbean);
                // The refund screen receives an empty guide name and an empty guide code.
                intent1.putExtra("guide_name", "");
                intent1.putExtra("guide_code", "");


                launcher.launch(intent1);

                break;
            default:
                break;
        }
    }
}
