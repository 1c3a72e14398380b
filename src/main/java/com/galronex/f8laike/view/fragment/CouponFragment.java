/*
 * Shows a list of coupons for the code, customer code and coupon type passed in its arguments.
 * loadData makes a single request through the presenter, and showCoupon appends the returned
 * coupons to the adapter or shows the empty layout. The other contract callbacks are empty, so
 * there is no refresh, paging or error handling here.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYIntegralAndMoneyListContract;
import com.galronex.f8laike.entity.bean.VipCzkInfoBean;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYIntegralEntity;
import com.galronex.f8laike.entity.sy.SYMoneyEntity;
import com.galronex.f8laike.presenter.SYIntegralAndMoneyListPersenter;
import com.galronex.f8laike.view.adapter.Coupon2Adapter;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends XDBaseFragment<ISYIntegralAndMoneyListContract.View, SYIntegralAndMoneyListPersenter> implements ISYIntegralAndMoneyListContract.View {

    @BindView(R.id.rcv)
    RecyclerView rcv;

    private String code;
    private String customer_code;

    private Coupon2Adapter adapter;
    private int type;
    List<SYCouponEntity.DataDTOX.DataDTO> list = new ArrayList<>();

    @Override
    public void initViewsAndEvents() {
        // Arguments are only present when the fragment was made through newInstance; the type
        // defaults to 0 if it is missing.
        code = getArguments().getString("code");
        customer_code = getArguments().getString("customer_code");
        type = getArguments().getInt("type");
        initRecycerView();
    }

    private void initRecycerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcv.setLayoutManager(linearLayoutManager);
        // The coupon type is passed to the adapter as well as to the request.
        adapter = new Coupon2Adapter(list,type);
        rcv.setAdapter(adapter);
    }

    public static Fragment newInstance(int type, String code,String customer_code) {
        Fragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        // Values are stored as serializable entries and read back with getString and getInt in
        // initViewsAndEvents.
        bundle.putSerializable("code",code);
        bundle.putSerializable("customer_code",customer_code);
        bundle.putSerializable("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SYIntegralAndMoneyListPersenter initPresenter() {
        return new SYIntegralAndMoneyListPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void loadData() {
        // The numeric type is sent as its decimal string, for example 2 becomes "2".
        mPresenter.getCouponList(code, customer_code,type+"");
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showCoupon(SYCouponEntity data) {
        // Each level of the nested response is checked; any missing level or an empty list shows
        // the empty layout instead.
        if (data != null && data.getData()!=null && data.getData().getData()!=null && data.getData().getData().size()>0)
        {
            adapter.addData(data.getData().getData());
        }else {
            showErrorType();
        }
    }

    /**
     * Shows the empty layout; the adapter rows are left unchanged.
     */
    public void showErrorType() {
        adapter.setEmptyView(R.layout.base_empty);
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
    public void showErrorType(int errorCode) {

    }

    @Override
    public void showIntegral(SYIntegralEntity data) {

    }

    @Override
    public void showMoney(SYMoneyEntity data) {

    }

    @Override
    public void showVipCzkList(VipCzkInfoBean bean) {

    }
}
