/*
 * Shows the shop's RFM analysis as a list: setup asks MarketingPresenter for the RFM info of the
 * current user's shop code and attaches an RFMAnalyseAdapter to the recycler view. When the
 * presenter calls back showRfmInfo, the bean's model list replaces the adapter's data. Loading
 * goes to the base activity, and the other contract callbacks do nothing here.
 */
package com.galronex.f8laike.view.activity.marketing;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.contract.IMarketingContract;
import com.galronex.f8laike.databinding.ActivityRfmanalyseBinding;
import com.galronex.f8laike.entity.bean.OpenCardBean;
import com.galronex.f8laike.entity.bean.RfmInfoBean;
import com.galronex.f8laike.entity.bean.UnsalableBean;
import com.galronex.f8laike.presenter.MarketingPresenter;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.RFMAnalyseAdapter;

import java.util.List;

public class RFMAnalyseActivity extends XDBaseActivity<IMarketingContract.View, MarketingPresenter> implements IMarketingContract.View {
    private ActivityRfmanalyseBinding binding;
    private RFMAnalyseAdapter adapter;
    /**
     * Holds the last model list received; it is still null when the adapter is built, so the list
     * has no data until showRfmInfo arrives.
     */
    private List<RfmInfoBean.ModelBean> model;
    @Override
    protected View getLayoutView() {
        binding = ActivityRfmanalyseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("RFM分析");
        mPresenter.getRfmInfo(UserManager.getSYUserShopCode());
        binding.rvRfmList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RFMAnalyseAdapter(model);
        binding.rvRfmList.setAdapter(adapter);
    }

    @Override
    public MarketingPresenter initPresenter() {
        return new MarketingPresenter();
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

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showErrorType(int errorType) {

    }

    @Override
    public void showUnsalableInfo(UnsalableBean unsalableBean) {

    }

    @Override
    public void showOpenCardInfo(OpenCardBean openCardBean) {

    }

    @Override
    public void showRfmInfo(RfmInfoBean rfmInfoBean) {
        // A null bean leaves the current list untouched; otherwise the model list, which may
        // itself be null or empty, becomes the adapter's new data.
        if (rfmInfoBean != null) {
            model = rfmInfoBean.getModel();
            adapter.setNewData(model);
        }
    }
}
