/*
 * Builds the member menu screen: one marketing section with up to three entries, each shown only
 * when the permission list given to newInstance grants its menu code. initViewsAndEvents reads
 * that list, initData turns the granted codes into StatisticsEntity rows, and initRecyclerView
 * hands them to a StoreAdapter whose clicks come back to onClick. HomeOnePresenter loads display
 * names and pending orders and saves shop configuration after a result from another screen; most
 * other contract callbacks are left empty.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IHomeOneContract;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.NoticeInfoBean;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYHomeEntity;
import com.galronex.f8laike.entity.StatisticsEntity;
import com.galronex.f8laike.entity.bean.MobileStoreBean;
import com.galronex.f8laike.entity.bean.TimeRuleBean;
import com.galronex.f8laike.entity.form.FormPriceEntity;
import com.galronex.f8laike.entity.home.HomeInfoBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyTodoEntity;
import com.galronex.f8laike.presenter.HomeOnePresenter;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYSelectVipListActivity;
import com.galronex.f8laike.view.adapter.StoreAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipHomeFragment extends XDBaseFragment<IHomeOneContract.View, HomeOnePresenter> implements IHomeOneContract.View, StoreAdapter.OnStoreItemClick {

    @BindView(R.id.rcv_statistics)
    RecyclerView rcvStatistics;

    /**
     * Menu codes to try, in the order their entries appear.
     */
    List<String> marketing = new ArrayList<>();
    List<StatisticsEntity> statisticsEntityList = new ArrayList<>();
    /**
     * Permission entries from the arguments; when none are given it stays empty, so no code passes
     * hasPermission.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    public void initViewsAndEvents() {
        tvTitle.setText("会员");

        marketing.add("MSA101");
        marketing.add("MSA102");
        marketing.add("MSA103");

        Serializable obj = getArguments().getSerializable("children");
        if (obj != null) this.children = (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO>) obj;
        // initData fills statisticsEntityList before the adapter is built around it.
        initData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvStatistics.setLayoutManager(layoutManager);
        StoreAdapter adapter = new StoreAdapter(statisticsEntityList);
        rcvStatistics.setAdapter(adapter);
        adapter.setOnStoreItemClick(this);
    }

    /**
     * Returns the flag of the first entry whose menu code equals key, and false when nothing
     * matches or the list is empty.
     */
    private boolean hasPermission(String key) {
        boolean hasPermission = false;
        for (int i = 0; i < children.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO data = children.get(i);
            hasPermission = data.isHasPermission();
            String menuCode = data.getMenuCode();
            if (key.equals(menuCode))
                return hasPermission;
        }

        return false;
    }

    /**
     * First entry with the given menu code, or null; entity stores it on each menu item as its
     * permission.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children(String key) {
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children : children) {
            if (children.getMenuCode().equals(key))
                return children;
        }
        return null;
    }

    private StatisticsEntity.ContentDTO entity(String key, String name, int index, Integer image) {
        StatisticsEntity.ContentDTO entity = new StatisticsEntity.ContentDTO();
        entity.setName(name);
        entity.setPermission(children(key));
        entity.setIndex(index);
        entity.setMipmap(image);
        return entity;
    }

    private List<StatisticsEntity.ContentDTO> cashList() {
        List<StatisticsEntity.ContentDTO> contentDTOList = new ArrayList<>();

        // If MSA101 and MSA103 are granted but MSA102 is not, the result holds the items with
        // index 101 and 103, in that order.
        for (String item : marketing) {
            switch (item) {
                case "MSA101":
                    if (hasPermission(item))
                        contentDTOList.add(entity(item, "新增会员", 101, R.mipmap.ic_sy_xzhy));
                    break;
                case "MSA102":
                    if (hasPermission(item))
                        contentDTOList.add(entity(item, "会员消费", 102, R.mipmap.ic_sy_hyxf));
                    break;
                case "MSA103":
                    if (hasPermission(item))
                        contentDTOList.add(entity(item, "会员管理", 103, R.mipmap.ic_sy_hygl));
                    break;
            }
        }
        return contentDTOList;
    }

    private void initData() {
        StatisticsEntity statisticsEntity;

        statisticsEntity = new StatisticsEntity();
        statisticsEntity.setTitle("营销");
        statisticsEntity.setContentDTOList(cashList());
        // The section is added only when at least one entry is granted, so with no permissions the
        // list stays empty.
        if (statisticsEntity.getContentDTOList() != null && statisticsEntity.getContentDTOList().size() > 0)
            statisticsEntityList.add(statisticsEntity);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        // Each time the fragment becomes visible, the pending orders for the current shop are
        // requested again; the result lands in pendingOrder.
        if (isVisible) {
            mPresenter.getPendingOrder(UserManager.getSYUserShopCode(), "0");
        }
    }

    @Override
    public void loadData() {
        // Display names are requested with argument 1; they arrive in showDispalyNames and are
        // saved through UserManager.
        mPresenter.getCdjgInfo("2024-5-12");
        mPresenter.getDisplayNames("1");
    }

    @Override
    public HomeOnePresenter initPresenter() {
        return new HomeOnePresenter();
    }

    public static Fragment newInstance(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children) {

        Fragment fragment = new VipHomeFragment();
        Bundle args = new Bundle();
        // The list must implement Serializable or this cast throws ClassCastException; an
        // ArrayList passes.
        args.putSerializable("children", (Serializable) children);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(String strLoading) {
        baseShowLoading(strLoading);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showHomeInfo(HomeInfoBean data) {

    }

    /**
     * Latest pending-order result, replaced on each response.
     */
    private SyPendingOrderDateEntity pendingOrder;

    @Override
    public void showPendinOrderListSuccess(SyPendingOrderDateEntity data) {
        this.pendingOrder = data;
    }

    @Override
    public void showHomeInfoPer(HomeInfoBean data) {

    }

    @Override
    public void showNoticeInfo(NoticeInfoBean data) {

    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showSyHome(SYHomeEntity data) {

    }

    @Override
    public void saveFormPrice(FormPriceEntity data) {
        UserManager.saveFormPrice(data);
    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> data) {
        UserManager.saveGoodCenterPrice(data);
    }

    @Override
    public void showConfigTime() {
    }

    @Override
    public void showTimeRule(TimeRuleBean data) {

    }

    @Override
    public void saveSuccess(SYNomalEntity data) {
    }

    @Override
    public void saveFail() {
    }

    @Override
    public void getCustomerListSuccess(List<CustomerItemEntity> data) {

    }

    @Override
    public void switchCustomerSuccess(UserInfoEntity.EntityDTO shopInfo) {

    }

    @Override
    public void showTodo(SyTodoEntity data) {

    }

    @Override
    public void success(String message, int type) {

    }

    @Override
    public void fail(String err, int code) {

    }

    @Override
    public void showError(String err) {

    }

    @Override
    public void showMobileStore(MobileStoreBean data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both accepted result codes for request 257 mark the stored config as finished today,
        // save it, and submit shop status with the config's cashierTime; result 201 first shows
        // the message extra as a toast. Any other pair of codes does nothing.
        if (requestCode == 257 && resultCode == 200) {
            JSONObject jsonObject = JSONObject.parseObject(UserManager.getConfig());
            jsonObject.put("finishedTime", DateUtils.getToday());
            jsonObject.put("finished", "1");
            mPresenter.saveConfigData(UserManager.getSYUserShopCode(), jsonObject.toJSONString(), "0");
            mPresenter.submitShopStatus(UserManager.getSYUserShopCode(), jsonObject.getString("cashierTime"), "", DateUtils.getLocalDate(), UserManager.getSYUserCode(), "0");
        } else if (requestCode == 257 && resultCode == 201) {
            showToast(data.getStringExtra("message"));
            JSONObject jsonObject = JSONObject.parseObject(UserManager.getConfig());
            jsonObject.put("finishedTime", DateUtils.getToday());
            jsonObject.put("finished", "1");
            mPresenter.saveConfigData(UserManager.getSYUserShopCode(), jsonObject.toJSONString(), "0");
            mPresenter.submitShopStatus(UserManager.getSYUserShopCode(), jsonObject.getString("cashierTime"), "", DateUtils.getLocalDate(), UserManager.getSYUserCode(), "0");
        }
    }

    @Override
    public void onClick(StatisticsEntity.ContentDTO entity) {
        // Only the item with index 101 opens the member list, with type 1; the other items do
        // nothing on click.
        if (entity.getIndex() == 101) {
            Intent intent = new Intent(getActivity(), SYSelectVipListActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }
}
