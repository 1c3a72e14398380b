/*
 * Inflates its bound layout and creates a MemberDetailPresenter, but shows no data.
 * initViewsAndEvents and loadData are empty, and every IMemberDetailContract.View callback has an
 * empty body, so nothing the presenter delivers reaches the screen. newInstance stores only the
 * member code.
 */
package com.galronex.f8laike.view.fragment.member;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.cyvotor.library.base.XDBaseFragment;

import com.galronex.f8laike.contract.IMemberDetailContract;
import com.galronex.f8laike.databinding.FragmentMemberOfflineBinding;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.entity.bean.MemberCouponBean;
import com.galronex.f8laike.entity.bean.MemberDetailBean;
import com.galronex.f8laike.entity.bean.MemberJcListBean;
import com.galronex.f8laike.entity.bean.MemberOnlineBean;
import com.galronex.f8laike.entity.bean.MemberSxListBean;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.presenter.MemberDetailPresenter;

import java.util.List;

/**
 * 描述：线下订单页面
 */
public class MemberOfflineFragment extends XDBaseFragment<IMemberDetailContract.View, MemberDetailPresenter>
        implements IMemberDetailContract.View {

    /**
     * Set in getLayoutView and released in onDestroyView; no other member reads it.
     */
    private FragmentMemberOfflineBinding binding;

    /**
     * Only memberCode goes into the bundle, under member_code; the type argument is accepted but
     * never stored, so its value has no effect.
     */
    public static MemberOfflineFragment newInstance(String memberCode, int type) {
        MemberOfflineFragment fragment = new MemberOfflineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("member_code", memberCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentMemberOfflineBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public MemberDetailPresenter initPresenter() {
        // A fresh presenter is made for each fragment instance, typed to the contract view this
        // class implements.
        return new MemberDetailPresenter();
    }

    /**
     * From here on, each callback leaves the screen as it is, including loading, toast and error
     * signals.
     */
    @Override
    public void showErrorType(int loadType) {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * The member-data callbacks below are empty too, so details, tags, coupons, records and card
     * results are ignored by this fragment.
     */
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
    public void showShopRecord(List<MemberOnlineBean> shopList) {

    }

    @Override
    public void showSxList(MemberSxListBean sxList) {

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
    public void showJcList(MemberJcListBean jcListBean) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding stops the fragment from keeping destroyed views alive.
        binding = null;
    }
}
