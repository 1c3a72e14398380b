/*
 * Shows one customer's CaiWuDuiZhang summary and detail rows inside a CustomDetailActivity.
 * newInstance stores the customer code under the key "type" along with the name, and
 * initViewsAndEvents reads both back. loadData captures the host activity, and getList then asks
 * the presenter for one page of 10 rows, using the filters held by the activity's parent judge.
 * showCaiWuDuiZhang is the view callback that fills the header labels and the formatted summary
 * amounts. It then either builds a list from the detail rows or reveals the no-data text. The
 * other contract callbacks do nothing in this class.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ICustomCenterContract;
import com.galronex.f8laike.entity.CustomCenterBean;
import com.galronex.f8laike.entity.CustomDetailCaiWuDuiZhangEntity;
import com.galronex.f8laike.entity.CustomDetailFaHuoHuiZong;
import com.galronex.f8laike.entity.CustomDetailFaHuoMingXi;
import com.galronex.f8laike.presenter.CustomCenterPresenter;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.CustomDetailActivity;
import com.galronex.f8laike.view.adapter.CustomDetailCaiWuAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CustomCaiWuDuiZhangFragment extends XDBaseFragment<ICustomCenterContract.View, CustomCenterPresenter> implements ICustomCenterContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
   /**
    * Read from the "type" argument; it is shown in the header and sent as the last presenter
    * argument.
    */
   String customerCode;
   String customerName;


    @BindView(R.id.rcv_data)
    RecyclerView recyclerView;

    /**
     * Not assigned anywhere in this class, so every request passes its default 0 as the page
     * argument.
     */
    int index;

    private CustomDetailCaiWuAdapter adapter;
    /**
     * Set only when loadData finds a CustomDetailActivity as context. showCaiWuDuiZhang reads it
     * without a null check, so that callback depends on loadData having found the host.
     */
    private CustomDetailActivity activity;

    @BindView(R.id.tv_no_data)
    TextView tvNodata;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @Override
    public void initViewsAndEvents() {
        // getArguments() must be non-null, which holds when the fragment was made through
        // newInstance; otherwise this line throws a NullPointerException.
        customerCode = getArguments().getString("type");
        customerName = getArguments().getString("customerName");
    }


    @BindView(R.id.tv_khdm)
    TextView tvKhdm;

    @BindView(R.id.tv_khmc)
    TextView tvKhmc;  @BindView(R.id.tv_fhje)
    TextView tvcqqk;
    @BindView(R.id.tv_thje)
    TextView tvqmqk;
    @BindView(R.id.tv_fhjs)
    TextView tvbqfh;
    @BindView(R.id.tv_thjs)
    TextView tvbqfhs;
    @BindView(R.id.tv_fhds)
    TextView tvbqth;
    @BindView(R.id.tv_thds)
    TextView tvbqths;
    @BindView(R.id.tv_jfhs)
    TextView tvbqtz;
    @BindView(R.id.tv_jfhe)
    TextView tvbqsk;
    @BindView(R.id.tv_pjdj)
    TextView tvwfdf;
    @BindView(R.id.tv_pjzk)
    TextView tvdfdf;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    List<CustomDetailCaiWuDuiZhangEntity.StoreFinancialDetailsBean> list = new ArrayList<>();

    /**
     * Builds a new layout manager and adapter on every call and replaces the previous adapter
     * instead of appending, so only the latest response's rows are shown.
     */
    private void initRecyclerView(List<CustomDetailCaiWuDuiZhangEntity.StoreFinancialDetailsBean> entitiesList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CustomDetailCaiWuAdapter(entitiesList);
        recyclerView.setAdapter(adapter);
    }


    /**
     * The key "type" carries the customer code; initViewsAndEvents reads it back into
     * customerCode.
     */
    public static Fragment newInstance(String type, String customerName) {
        Fragment fragment = new CustomCaiWuDuiZhangFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("customerName", customerName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CustomCenterPresenter initPresenter() {
        return new CustomCenterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_caiwuduizhang;
    }

    @Override
    public void loadData() {
        // The instanceof check keeps the cast from failing when the fragment is hosted elsewhere;
        // activity then stays null and getList sends nothing.
        if(getContext()instanceof CustomDetailActivity){
            activity=(CustomDetailActivity) getContext();
        }
        getList();
    }

    public void setRefreshFragment() {
        isAdd();
    }

    @Override
    public void showToast(String string) {
        baseShowToast(string);
    }

    @Override
    public void showLoading(String string) {
        baseShowLoading(string);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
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
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Repeats the same request, because index never changes in this class.
        getList();
    }

     public void getList(){
        // A request is only sent when both the host activity and its parent judge exist. The
        // arguments are the date type, start date, end date, page index, a page size of 10,
        // conditions and customer code.
        if(activity!=null&&activity.getParentJudge()!=null)
         mPresenter.getCaiWuDuiZhangList(activity.getParentJudge().getDateType(),activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(),index,10, activity.getParentJudge().getConditions(),customerCode);
    }

    public void clearList() {

    }

    @Override
    public void showList(CustomCenterBean customCenterBean) {

    }

    @Override
    public void showErrorType(int errorType) {

    }



    @Override
    public void showFaHuoHuiZong(CustomDetailFaHuoHuiZong customDetailFaHuoHuiZong) {

    }

    @Override
    public void showFaHuoMingXi(CustomDetailFaHuoMingXi customDetailFaHuoMingXi) {

    }

    @Override
    public void showCaiWuDuiZhang(CustomDetailCaiWuDuiZhangEntity entity) {
        tvKhdm.setText("客户代码:"+customerCode);
        tvKhmc.setText("客户名称:"+customerName);
        // This call throws a NullPointerException if activity is null, since it reads the judge
        // directly.
        String type = activity.getParentJudge().getDateType();
        // "CUSTOM" shows the judge's own start and end dates. TODAY, YESTERDAY, WEEK and MONTH
        // take a range string from DateUtils and replace every "x" with " - ", so "AxB" would
        // display as "A - B". Any other type leaves tv_name unchanged.
        if ("CUSTOM".equals(type)) {
            tv_name.setText("对账时段："+activity.getParentJudge().getStartDate() + " - " + activity.getParentJudge().getEndDate());
        } else if ("TODAY".equals(type)) {
            String date = DateUtils.getTodayDate();

            tv_name.setText("对账时段："+date.replaceAll("x", " - "));

        } else if ("YESTERDAY".equals(type)) {
            String date = DateUtils.getLastDayDate();
            tv_name.setText("对账时段："+date.replaceAll("x", " - "));

        } else if ("WEEK".equals(type)) {
            String date = DateUtils.getWeekDate();
            tv_name.setText("对账时段："+date.replaceAll("x", " - "));

        } else if ("MONTH".equals(type)) {
            String date = DateUtils.getMonthDate();
            tv_name.setText("对账时段："+date.replaceAll("x", " - "));

        }
        // A null entity leaves the amounts and the list as they were; only the header labels above
        // have been updated.
        if(entity!=null){
            CustomDetailCaiWuDuiZhangEntity.StoreFinancialSummaryBean bean= entity.getStoreFinancialSummary();
            if(bean!=null){
                // Money values get a "¥" prefix after NumberUtils.fromat2; the two quantity fields
                // on the lines for tvbqfhs and tvbqths are formatted the same way but without the
                // currency sign.
                tvcqqk.setText("¥"+NumberUtils.fromat2(bean.getQcqkje()));
                tvqmqk.setText("¥"+NumberUtils.fromat2(bean.getQmqkje()));
                tvbqfh.setText("¥"+NumberUtils.fromat2(bean.getBqfhje()));
                tvbqfhs.setText(NumberUtils.fromat2(bean.getBqfhsl()));
                tvbqth.setText("¥"+NumberUtils.fromat2(bean.getBqthje()));
                tvbqths.setText(NumberUtils.fromat2(bean.getBqthsl()));
                tvbqtz.setText("¥"+NumberUtils.fromat2(bean.getBqtzje()));
                tvbqsk.setText("¥"+NumberUtils.fromat2(bean.getBqsk()));
                tvwfdf.setText("¥"+NumberUtils.fromat2(bean.getBqfy_wf()));
                tvdfdf.setText("¥"+NumberUtils.fromat2(bean.getBqfy_df()));
            }
            List<CustomDetailCaiWuDuiZhangEntity.StoreFinancialDetailsBean> list=entity.getStoreFinancialDetails();
            // A null or empty detail list shows the no-data text and keeps whatever adapter was
            // set before.
            if(list!=null&&list.size()>0){
                initRecyclerView(list);
            }else {
                tvNodata.setVisibility(View.VISIBLE);
            }


        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
    }
}
