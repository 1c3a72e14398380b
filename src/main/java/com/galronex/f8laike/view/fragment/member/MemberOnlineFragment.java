/*
 * Shows one of four paged member record lists, chosen by the type argument: 1 and 2 load shop
 * records through getMemberOnlineShop and getMemberOfflineShop, 3 loads the Sx list and 4 loads
 * the Jc list. page and size are shared state: onRefresh resets page to 1, onLoadMore increments
 * it, getList sends both to the presenter, and the show callbacks replace rows on page 1 and
 * append them afterwards. The pull-to-refresh gesture is off, so initViewsAndEvents calls
 * onRefresh for the first page and load-more fetches the rest. refreshDataError steps the page
 * back so a retry asks for the same page again.
 */
package com.galronex.f8laike.view.fragment.member;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IMemberDetailContract;
import com.galronex.f8laike.databinding.FragmentMemberOnlineBinding;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.MemberCouponBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberJcListBean;
import com.galronex.f8laike.entity.bean.MemberOnlineBean;
import com.galronex.f8laike.entity.bean.MemberSxListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.presenter.MemberDetailPresenter;
import com.galronex.f8laike.view.fragment.member.adapter.MemberJcAdapter;
import com.galronex.f8laike.view.fragment.member.adapter.MemberRecordAdapter;
import com.galronex.f8laike.view.fragment.member.adapter.MemberSxAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 描述：线上消费页面
 */
public class MemberOnlineFragment extends XDBaseFragment<IMemberDetailContract.View, MemberDetailPresenter>
        implements IMemberDetailContract.View, OnRefreshListener, OnLoadMoreListener {

    private FragmentMemberOnlineBinding binding;
    private String phoneNumber;
    /**
     * Page numbers start at 1. onLoadMore raises page before its request, and refreshDataError
     * lowers it again on failure.
     */
    private int page = 1;
    /**
     * Every request asks for 10 rows.
     */
    private int size = 10;
    /**
     * One of three adapters, picked by type; it stays null unless type is 1 to 4, and only
     * onRefresh checks for that.
     */
    private BaseQuickAdapter adapter;
    /**
     * Never assigned here, so the record adapter starts with null, and its rows arrive later
     * through setNewData.
     */
    private List<MemberOnlineBean> recordList;
    private List<MemberSxListBean.DataBean> sxList;
    private List<MemberJcListBean.DataBean> jcList;
    private int type;
    private String gkdm;

    public static MemberOnlineFragment newInstance(String phone, int type, String gkdm) {
        MemberOnlineFragment fragment = new MemberOnlineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("member_phone", phone);
        bundle.putInt("member_type", type);
        bundle.putString("GKDM", gkdm);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentMemberOnlineBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNumber = bundle.getString("member_phone");
            gkdm = bundle.getString("GKDM");
            // Bundle.getInt returns 0 when the key is missing, and that leaves no adapter set.
            type = bundle.getInt("member_type");
        }
        binding.rvVipOnline.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Types 1 and 2 share the record adapter because both deliver MemberOnlineBean lists
        // through showShopRecord.
        if (type == 1 || type == 2) {
            adapter = new MemberRecordAdapter(recordList);
            binding.rvVipOnline.setAdapter(adapter);
        } else if (type == 3) {
            adapter = new MemberSxAdapter(sxList);
            binding.rvVipOnline.setAdapter(adapter);
        } else if (type == 4) {
            adapter = new MemberJcAdapter(jcList);
            binding.rvVipOnline.setAdapter(adapter);
        }
        binding.refreshLayout.setOnRefreshListener(this);
        // The gesture is disabled, but the listener stays registered, and onRefresh is still
        // called directly below.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // This loads the first page, after clearing the no-more-data state and any rows.
        onRefresh(binding.refreshLayout);
    }

    @Override
    public void loadData() {

    }

    @Override
    public MemberDetailPresenter initPresenter() {
        return new MemberDetailPresenter();
    }


    @Override
    public void refreshDataFinish() {
        // Both spinners are ended because the same callback closes either a refresh or a
        // load-more.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // This undoes the increment from onLoadMore. For example, if page 3 fails, page drops to 2
        // and the next load-more requests 3 again; page 1 never drops below 1.
        if (page > 1) {
            page--;
        }
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void refreshDataNo() {
        // The footer is marked as finished, so further load-more is stopped until resetDataNo.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        // This runs on every refresh so that paging can continue after an earlier end of data.
        binding.refreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorType(int loadType) {
        // 1002: no network
        if (loadType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            // The presenter follows with refreshDataError, which steps the page back once.
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            // Code 1001, which this class passes for an empty first page, lands here with any
            // other non-network code; it shows the empty view and ends both spinners.
            refreshDataFinish();
        }
    }


    @Override
    public void showShopRecord(List<MemberOnlineBean> shopList) {
        // A null list leaves the rows and page unchanged.
        if (shopList != null) {
            if (shopList.size() > 0) {
                // With 25 records and size 10, pages 1 and 2 arrive full, page 3 appends 5, and
                // the empty page 4 calls refreshDataNo; an empty page 1 shows the empty view
                // instead.
                if (page == 1) {
                    adapter.setNewData(shopList);
                } else {
                    adapter.addData(shopList);
                }
            } else {
                if (page == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        }
    }

    @Override
    public void showSxList(MemberSxListBean sxList) {
        if (sxList != null) {
            // The field is replaced by each page's data and handed to the adapter; it is not a
            // running total.
            this.sxList = sxList.getData();
            if (this.sxList != null) {
                if (this.sxList.size() > 0) {
                    if (page == 1) {
                        adapter.setNewData(this.sxList);
                    } else {
                        adapter.addData(this.sxList);
                    }
                } else {
                    if (page == 1) {
                        showErrorType(1001);
                    } else {
                        refreshDataNo();
                    }
                }
            } else {
                // Null data is handled the same way as an empty list.
                if (page == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        }
    }

    @Override
    public void showJcList(MemberJcListBean jcListBean) {
        if (jcListBean != null) {
            // This follows the same rules as showSxList, with the null and empty cases folded into
            // one check.
            jcList = jcListBean.getData();
            if (jcList != null && jcList.size() > 0) {
                if (page == 1) {
                    adapter.setNewData(jcList);
                } else {
                    adapter.addData(jcList);
                }
            } else {
                if (page == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        }
    }

    /**
     * page and size are sent as decimal strings. Types 1 and 2 also pass the phone and gkdm, 3 and
     * 4 pass only gkdm, and any other type sends no request.
     */
    private void getList() {
        if (type == 1) {
            mPresenter.getMemberOnlineShop("" + page, "" + size, phoneNumber, gkdm);
        } else if (type == 2) {
            mPresenter.getMemberOfflineShop("" + page, "" + size, phoneNumber, gkdm);
        } else if (type == 3) {
            mPresenter.getMemberSx("" + page, "" + size, gkdm);
        } else if (type == 4) {
            mPresenter.getMemberJc("" + page, "" + size, gkdm);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset before loading so the result replaces the rows instead of appending to
        // them.
        page = 1;
        resetDataNo();
        if (adapter != null) {
            // The adapter's data list is emptied directly; the page-1 result then fills it again
            // through setNewData.
            adapter.getData().clear();
        }
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; refreshDataError lowers it again if the request
        // fails.
        page++;
        getList();
    }

    /**
     * The remaining callbacks have empty bodies, so toasts, member details, tags, coupons and card
     * results change nothing here.
     */
    @Override
    public void showToast(String message) {

    }

    @Override
    public void showMemberDetail(MemberDetailBean memberDetailBean) {

    }

    @Override
    public void showTags(MemberTagListBean memberTagListBean) {

    }

    @Override
    public void showMemberCoupon(MemberCouponBean couponBean) {

    }

    @Override
    public void showMarkName(String editTag, int type) {

    }

    @Override
    public void showCheckCard(FormNullEntity formNullEntity, String card_number) {

    }

    @Override
    public void showCardStatus(CustomerVirtualCardBean cardBean, String cardStatus) {

    }

    @Override
    public void showSendCard(CustomerVirtualCardBean cardBean) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }
}
