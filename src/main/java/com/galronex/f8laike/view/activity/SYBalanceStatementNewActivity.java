/*
 * Shows a member's balance statement. The header is filled from the intent's vip_bean, vipCode,
 * customer_code and num extras, and the list is loaded page by page through the presenter's
 * getMoneyList, whose reply arrives in showMoney. Every reload goes through onRefresh, which
 * resets the page counter and clears the list before fetching, while load-more calls getList with
 * the current page. The recharge and refund rows are shown according to menu permissions and open
 * other screens, and a successful result from either reloads from page one.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYIntegralAndMoneyListContract;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.VipCzkInfoBean;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYIntegralEntity;
import com.galronex.f8laike.entity.sy.SYMoneyEntity;
import com.galronex.f8laike.entity.sy.SYTempEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.presenter.SYIntegralAndMoneyListPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.member.MemberRefundActivity;
import com.galronex.f8laike.view.adapter.BalanceStalementAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SYBalanceStatementNewActivity extends XDBaseActivity<ISYIntegralAndMoneyListContract.View, SYIntegralAndMoneyListPersenter> implements ISYIntegralAndMoneyListContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yxq)
    TextView tvYxq;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.img_header)
    ImageFilterView imgHeader;
    @BindView(R.id.ll_member_balance)
    LinearLayout llMemberBalance;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.ll_recharge_refund)
    LinearLayout llRechargeRefund;
    /**
     * Backing list handed to the adapter when it is built; clearList empties it and notifies the
     * adapter, while showMoney appends rows through adapter.addData instead.
     */
    List<SYTempEntity> list = new ArrayList<>();
    BalanceStalementAdapter adapter;
    private String vipCode;
    private String customer_code;
    private String num;
    /**
     * Next page to request, starting at 1; showMoney advances it only after a non-empty page is
     * appended, and onRefresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Both flags default to hidden and are set from permission data in initViewsAndEvents before
     * initButton reads them.
     */
    private boolean isShowRecharge = false;
    private boolean isShowRefund = false;
    /**
     * Member taken from the vip_bean extra; it stays null when that extra is absent and is
     * forwarded as it is to the recharge and refund screens.
     */
    SyVipDetailListEntity.DataDTOX.DataDTO cbean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_statement_new;
    }

    @Override
    public void initViewsAndEvents() {
        // Back finishes with result code 200 whether or not anything changed on this screen.
        setBackView(view -> {
            Intent mIntent = new Intent();
            setResult(200, mIntent);
            finish();
        });
        // Walks menu MSA100, then child MSA101, copying button QX39 into the recharge flag and
        // QX42 into the refund flag; a missing entity or code leaves the flag false, and a code
        // that appears twice keeps its last value.
        PermissionEntity.EntityDTO entity = PermissionUtil.getPermission();
        if (entity != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuBean : entity.getMenuPermissions()) {
                if ("MSA100".equals(menuBean.getMenuCode())) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenBean : menuBean.getChildren()) {
                        if ("MSA101".equals(childrenBean.getMenuCode())) {
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO btnBean : childrenBean.getButtonPermissions()) {
                                if ("QX39".equals(btnBean.getButtonCode())) {
                                    isShowRecharge = btnBean.isHasPermission();
                                }
                                if ("QX42".equals(btnBean.getButtonCode())) {
                                    isShowRefund = btnBean.isHasPermission();
                                }
                            }
                        }
                    }
                }

            }

        }
        setTitleName("会员余额");
        // The adapter has to exist before onRefresh below calls clearList and before the reply
        // reaches showMoney.
        initRecyclerView();
        Serializable serializable = getIntent().getSerializableExtra("vip_bean");
        if (serializable != null) {
            cbean = (SyVipDetailListEntity.DataDTOX.DataDTO) serializable;
            tvName.setText(CommonUtils.getString(cbean.getCustomer_name()));
            GlideUtils.with(this, cbean.getCustomer_headphoto(), R.mipmap.img_user_pic, imgHeader);
            tvYxq.setText("有效期：" + CommonUtils.getString(cbean.getYxrq()));
            tvCard.setText(CommonUtils.getString(cbean.getVip_code()));
        }
        vipCode = getIntent().getStringExtra("vipCode");
        customer_code = getIntent().getStringExtra("customer_code");
        num = getIntent().getStringExtra("num");
        // member_balance equal to 1 hides the whole balance action area, and initButton never
        // makes that area visible again, so this hide holds even when both permissions are
        // granted.
        int isDel = getIntent().getIntExtra("member_balance", 0);
        if (isDel == 1) {
            llMemberBalance.setVisibility(View.GONE);
        }
        LogUtils.i("========" + num);
        // Shows the amount passed in until the first row of page one replaces it with that row's
        // closing balance.
        tvMoney.setText("￥" + num);
        onRefresh(refreshLayout);
        initButton();
    }

    /**
     * Each row follows its own flag, and the enclosing area is hidden when neither is allowed; for
     * example recharge true and refund false leaves only the recharge row visible.
     */
    private void initButton() {
        if (isShowRecharge) {
            llRecharge.setVisibility(View.VISIBLE);
        } else {
            llRecharge.setVisibility(View.GONE);
        }
        if (isShowRefund) {
            llRechargeRefund.setVisibility(View.VISIBLE);
        } else {
            llRechargeRefund.setVisibility(View.GONE);
        }
        if (!isShowRecharge && !isShowRefund) {
            llMemberBalance.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(layoutManager);
        adapter = new BalanceStalementAdapter(list);
        rcv.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is switched off, so reloads come only from onRefresh called in code,
        // while load-more stays enabled for paging.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public SYIntegralAndMoneyListPersenter initPresenter() {
        return new SYIntegralAndMoneyListPersenter();
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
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
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void refreshDataError() {
        // Ends both indicators as failed, unlike refreshDataFinish, which ends them as successful.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }


    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showMoney(SYMoneyEntity entity) {
        // Takes the reply only when it has rows and the current page does not exceed the reported
        // total; otherwise it is handled as an empty first page or as the end of the data.
        if (entity != null && entity.getData() != null && entity.getData().getData() != null && entity.getData().getData().size() > 0 && page <= entity.getData().getTotal()) {
            // This local list shadows the field and holds only this page's rows, which addData
            // appends.
            List<SYTempEntity> list = new ArrayList<>();
            for (int i = 0; i < entity.getData().getData().size(); i++) {


                SYMoneyEntity.DataDTOX.DataDTO bean = entity.getData().getData().get(i);
                // Row amount is the closing balance minus the opening one; for example qcje 50.00
                // and qmje 80.00 give 30.00, and a deduction comes out negative.
                double price = bean.getQmje() - bean.getQcje();
                // Only the first row of page one sets the header balance, so later pages do not
                // overwrite it.
                if (page == 1 && i == 0) {
                    tvMoney.setText("￥" + NumberUtils.fromat2(bean.getQmje()));
                }

                list.add(new SYTempEntity(bean.getRq(), "" + NumberUtils.fromat2(price), bean.getLxmc() + ":" + bean.getLxdh(), NumberUtils.fromat2(bean.getQmje())));
            }
            // Advanced only on success, so an empty or failed load requests the same page again
            // next time.
            page++;
            adapter.addData(list);
        } else {
            // An empty first page shows the empty layout, and an empty later page marks that there
            // is no more data, so load-more stops.
            if (page == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showCoupon(SYCouponEntity entity) {

    }

    @Override
    public void showIntegral(SYIntegralEntity entity) {

    }

    @Override
    public void showVipCzkList(VipCzkInfoBean entity) {

    }


    @Override
    public void showErrorType(int errorType) {

        // Code 1002 shows the no-network layout and ends the indicators as failed; any other code
        // shows the empty layout and ends them normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The order matters: page returns to 1 and the no-more-data mark is cleared before
        // fetching, so a list that had reached its end can page again.
        page = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        this.list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    public void getList() {
        // Asks for 10 rows of the current page, filtered by customer code, card code and the
        // signed-in shop code.
        mPresenter.getMoneyList(page, 10, customer_code, vipCode, UserManager.getSYUserShopCode());
    }

    @OnClick({R.id.ll_recharge, R.id.ll_recharge_refund})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_recharge_refund:
                Intent intentR = new Intent(this, MemberRefundActivity.class);
                intentR.putExtra("member_bean", cbean);
                intentR.putExtra("guide_name", "");
                intentR.putExtra("guide_code", "");
                // These request codes have to match the ones checked in onActivityResult.
                startActivityForResult(intentR, 0x0000D3);
                break;
            case R.id.ll_recharge:
                Intent intent = new Intent(this, SYRechargeActivity.class);
                intent.putExtra("vip_bean", cbean);
                startActivityForResult(intent, 0x000101);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Recharge reloads on result 200 and refund on result 0x0000C9; any other result, such as
        // backing out, leaves the list unchanged.
        if (requestCode == 0x000101) {
            if (resultCode == 200) {
                baseShowToast("充值成功");
                onRefresh(refreshLayout);
            }
        } else if (requestCode == 0x0000D3) {
            if (resultCode == 0x0000C9) {
                ToastUtils.showLong("退款成功");
                onRefresh(refreshLayout);
            }
        }
    }


}
