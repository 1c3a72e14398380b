/*
 * Lists coupons that can be sent, fetched for the clerk code dydm through MemberCouponPresenter in
 * pages of 20. Tapping one opens a popup to choose a quantity, then posts a send request for the
 * member codes passed in the intent. The presenter calls back through the View methods:
 * showMemberSendCoupon delivers a page, the refreshData methods end the refresh and load-more
 * states, and showSuccess returns result 300 and closes. The field page is shared state: onRefresh
 * resets it to 1, onLoadMore raises it, and showMemberSendCoupon reads it to choose between
 * replacing the list and appending to it.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IMemberCouponContract;
import com.galronex.f8laike.customview.popuwindow.CouponSendPopupWindow;
import com.galronex.f8laike.databinding.ActivityMemberSendCouponBinding;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.entity.bean.MemberGuideCodeBean;
import com.galronex.f8laike.presenter.MemberCouponPresenter;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.fragment.member.adapter.MemberCouponAdapter;
import com.google.gson.JsonArray;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MemberCouponSendActivity extends XDBaseActivity<IMemberCouponContract.View, MemberCouponPresenter> implements IMemberCouponContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * The page number is 1-based and is sent as a string together with size.
     */
    private int page = 1;
    private int size = 20;

    private MemberCouponAdapter adapter;
    /**
     * This holds only the most recent page received, not the whole list. It is still null when the
     * adapter is built.
     */
    private List<MemberCouponSendBean.EntitiesBean> entities;
    private ArrayList<String> memberCode;
    private ArrayList<String> memberName;

    /**
     * The default is "0" when the intent gives no value. It is sent unchanged as "isAll".
     */
    private String isAllVip;
    private String dydm = "";

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
        baseHideLoading();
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
    public void showErrorType(int errorConnect) {
        // Code 1002 shows the no-network layout and ends the loaders as failed. Any other code,
        // such as the 1001 sent for an empty first page, shows the plain empty layout and ends
        // them as successful.
        if (errorConnect == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showMemberSendCoupon(MemberCouponSendBean bean) {
        if (bean != null) {
            entities = bean.getEntities();
            if (entities != null && entities.size() > 0) {
                // Page 1 replaces the adapter data and later pages append to it. For example, a
                // refresh that returns 20 items sets them as the new list, and page 2 adds the
                // next batch.
                if (page == 1) {
                    adapter.setNewData(entities);
                } else {
                    adapter.addData(entities);
                }
            } else {
                // An empty first page means no coupons at all, while an empty later page only
                // marks the footer as having no more data. A null bean leaves the loaders running.
                if (page == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        }
    }

    @Override
    public void showSuccess() {
        // Result code 300 tells the calling screen that the coupons were sent.
        setResult(300);
        finish();
    }

    private ActivityMemberSendCouponBinding binding;

    @Override
    protected View getLayoutView() {
        binding = ActivityMemberSendCouponBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("优惠劵");

        Intent intent = getIntent();
        if (intent != null) {
            memberCode = intent.getStringArrayListExtra("vip_code");
            memberName = intent.getStringArrayListExtra("vip_name");
            isAllVip = intent.getStringExtra("vip_is_all");
            if (TextUtils.isEmpty(isAllVip)) {
                isAllVip = "0";
            }
        }

        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.DataBean data = syUserInfo.getData();
            if (data != null) {
                dydm = data.getDydm();
            } else {
                ToastUtils.showShort("请关联店员代码");
            }
        } else {
            ToastUtils.showShort("请关联店员代码");
        }

        initList();

        // This must come after initList, because onRefresh clears the adapter's data and initList
        // is what creates the adapter.
        onRefresh(binding.refreshLayout);
    }

    private void initList() {
        binding.refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is turned off, so the only refresh is the manual call at start-up.
        // Swiping still triggers load-more.
        binding.refreshLayout.setEnableRefresh(false);
        binding.rcvCoupon.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MemberCouponAdapter(entities);
        binding.rcvCoupon.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is read from the adapter's current data, so positions match what is
                // shown after pages were appended.
                MemberCouponSendBean.EntitiesBean entitiesBean = (MemberCouponSendBean.EntitiesBean) adapter.getData().get(position);

                CouponSendPopupWindow couponSendPopupWindow = (CouponSendPopupWindow) new XPopup.Builder(MemberCouponSendActivity.this)
                        .asCustom(new CouponSendPopupWindow(MemberCouponSendActivity.this, entitiesBean, memberName));
                couponSendPopupWindow.setOnSureClickListener(new CouponSendPopupWindow.OnEnsureClick() {
                    @Override
                    public void onClick(int sendNum) {
                        // The request body combines the tapped coupon's ids, the chosen quantity
                        // as a string, the all-members flag, the clerk code and every member code
                        // from the intent.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("billId", entitiesBean.getDjbh());
                        jsonObject.put("couponBillId", entitiesBean.getBillId());
                        jsonObject.put("count", "" + sendNum);
                        jsonObject.put("tackType", "1");
                        jsonObject.put("type", entitiesBean.getType());
                        jsonObject.put("isAll", isAllVip);
                        jsonObject.put("GuiderCode", dydm);
                        JsonArray jsonArray = new JsonArray();
                        for (String code : memberCode) {
                            jsonArray.add(code);
                        }
                        jsonObject.put("memebershipCodeList", jsonArray);

                        mPresenter.sendMemberCoupon(jsonObject);
                    }
                });

                couponSendPopupWindow.show();
            }
        });

    }

    @Override
    public MemberCouponPresenter initPresenter() {
        return new MemberCouponPresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // This clears any earlier no-more-data state, so load-more works again after a fresh
        // start.
        resetDataNo();
        adapter.getData().clear();
        // getDydm may return null, so this makes the request always carry a string.
        if (dydm == null) {
            dydm = "";
        }
        getCouponData();
    }

    private void getCouponData() {
        // Numbers are sent as strings. On page 2, for example, the call passes "2", "20" and the
        // clerk code.
        mPresenter.getMemberCoupon("" + page, "" + size, dydm);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, so showMemberSendCoupon sees a value above 1 and
        // appends.
        page++;
        getCouponData();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showGuidCode(List<MemberGuideCodeBean> list) {

    }
}
