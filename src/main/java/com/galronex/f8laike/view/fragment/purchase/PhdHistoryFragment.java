/*
 * Shows one status tab of a paged, pull-to-refresh record list inside MatchPhdActivity, loading
 * pages through MatchPresenter and filtering by the host's conditions and this instance's type.
 * loadData sets up the list, picks up the host activity and calls onRefresh, which resets the page
 * and calls getList to request the first page. The presenter replies through showRejectedList,
 * which gives each row a status from its jz, ys and sh fields and adds the rows to the shared list
 * behind the adapter. DRAFT rows get swipe buttons by button permission, and delete and send go
 * through the presenter, whose success callbacks reload the list. A result code of 110 from an
 * activity started through the launcher also reloads it.
 */
package com.galronex.f8laike.view.fragment.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IMatchContract;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.MatchPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.MatchRecordActivity;
import com.galronex.f8laike.view.activity.store.AddPhdActivity;
import com.galronex.f8laike.view.activity.store.MatchPhdActivity;
import com.galronex.f8laike.view.adapter.purchase.MatchHistoryAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 配货单-历史
 */
public class PhdHistoryFragment extends XDBaseFragment<IMatchContract.View, MatchPresenter> implements IMatchContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * Set in getLayoutView; every later view access goes through it, so getLayoutView must run
     * before the setup methods.
     */
    private FragmentChannelBinding binding;
    private MatchHistoryAdapter adapter;
    /**
     * Page number of the next request: onRefresh sets it to 1, and showRejectedList raises it
     * after each page it accepts.
     */
    private int index;
    /**
     * Stays null when the host is not a MatchPhdActivity; getList then returns without requesting
     * anything.
     */
    private MatchPhdActivity activity;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Read from the arguments in initViewsAndEvents; getList maps it to the ys, qr and jz filter
     * values.
     */
    private int type = -1;
    /**
     * These are fields, so any of ys, qr and jz that getList does not set for a type keep their
     * value from an earlier call.
     */
    String ys = "";
    String qr = "";
    String jz = "";
    /**
     * The one list that the adapter shows; the swipe creator, the menu listener and the item click
     * handler all look rows up in it by position.
     */
    List<MatchListBean.DataBean> list = new ArrayList<>();

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Keeps type in the arguments Bundle so it is still there when the fragment is recreated;
     * initViewsAndEvents reads it back.
     */
    public static Fragment newInstance(int type) {
        PhdHistoryFragment fragment = new PhdHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        // getArguments() is only known to be non-null for instances built by newInstance.
        type = getArguments().getInt("type");
        initLauncher();
    }

    private void initLauncher() {
        // Registered during setup, because the Activity Result API needs registration before the
        // fragment is started.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only result code 110 is handled. For example, data with type 0 and a
                        // message shows the toast but does not reload, while a result with no
                        // Intent keeps type at -1 and reloads.
                        if (result.getResultCode() == 110) {
                            int type = -1;
                            Intent data = result.getData();
                            if (data != null) {
                                type = data.getIntExtra("type", -1);
                                String message = data.getStringExtra("message");
                                if (!TextUtils.isEmpty(message)) {
                                    baseShowToast(message);
                                }
                            }
                            if (type != 0) {
                                onRefresh(binding.srRefresh);
                            }
                        }
                    }
                });

    }

    @Override
    public MatchPresenter initPresenter() {
        return new MatchPresenter();
    }

    @Override
    public void loadData() {
        initRecyclerView();
        if (getActivity() instanceof MatchPhdActivity) {
            activity = (MatchPhdActivity) getActivity();
        }
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {
        // The permissions for "MSA5002" are read once here, and the swipe creator below keeps
        // using this snapshot.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permission = PermissionUtil.getDocumentPermission("MSA5002");
        // Holds the labels of the swipe buttons in the order they were added, so the menu listener
        // can turn a button position into a label.
        List<String> items = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);
        // Runs for each row shown. The two checks below leave only DRAFT rows, and a null
        // permission list adds no buttons.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            if (position >= list.size()) {
                return;
            }
            MatchListBean.DataBean dataBean = list.get(position);
            if (dataBean.getStatus() == MatchListBean.RjStatus.RECORD) {
                return;
            }
            if (dataBean.getStatus() != MatchListBean.RjStatus.DRAFT) {
                return;
            }
            if (permission == null) {
                return;
            }
            // Buttons follow the order of the permission list: "QX48" adds the green "修改" button
            // and "QX11" the red "删除" one, each only when isHasPermission() is true.
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO entity : permission) {
                if ("QX48".equals(entity.getButtonCode())) {
                    if (entity.isHasPermission()) {
                        SwipeMenuItem item = new SwipeMenuItem(getContext());
                        item.setText("修改");
                        item.setTextColor(getContext().getResources().getColor(R.color.white));
                        item.setBackground(R.color.green_text_color);
                        item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        // The 54 dp width is turned into pixels for the current screen density.
                        item.setWidth(CommonUtils.dip2px(getContext(), 54));
                        rightMenu.addMenuItem(item);
                        items.add("修改");
                    }
                    // An entry already matched as "QX48" skips the "QX11" check.
                    continue;
                }
                if ("QX11".equals(entity.getButtonCode())) {
                    if (entity.isHasPermission()) {
                        SwipeMenuItem item = new SwipeMenuItem(getContext());
                        item.setText("删除");
                        item.setTextColor(getContext().getResources().getColor(R.color.white));
                        item.setBackground(R.color.red_text_color);
                        item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        item.setWidth(CommonUtils.dip2px(getContext(), 54));
                        rightMenu.addMenuItem(item);
                        items.add("删除");
                    }
                }
            }
        });
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // adapterPosition is the swiped row, and getPosition() is the index of the tapped
            // button inside that row's menu.
            int position = menuBridge.getPosition();
            if (list != null && list.size() > adapterPosition) {
                MatchListBean.DataBean bean = list.get(adapterPosition);
                // Checks the DRAFT status again, so a row whose status changed since its menu was
                // built does nothing.
                if (bean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                    switch (items.get(position)) {
                        case "删除":
                            // The menu closes and the delete runs only when the dialog is
                            // confirmed; cancelling leaves the menu open.
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    delete(bean);
                                }
                            });
                            break;
                        case "修改":
                            menuBridge.closeMenu();
                            warehousing(bean);
                            break;
                        case "出库":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的出库吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    send(bean);
                                }
                            });
                            break;
                    }
                }
            }
        });
        // Built over the shared list field, so rows are read by position from the same data the
        // adapter was given.
        adapter = new MatchHistoryAdapter(list);
        // Whether amounts are shown depends on the price permission for the same "MSA5002" code.
        boolean showMoney = PermissionUtil.getShowPricePermission("MSA5002");
        adapter.setShowMoney(showMoney);
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Only the refresh animation is shown here; the first load is started by loadData.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    /**
     * Started through the launcher, so its result goes to the callback in initLauncher.
     */
    private void record(MatchListBean.DataBean bean) {
        Intent intent = new Intent(getActivity(), MatchRecordActivity.class);
        intent.putExtra(Constants.DJBH, bean.getDjbh());
        intent.putExtra("record_type", 1);
        intent.putExtra("qdbh", bean.getQddm());
        launcher.launch(intent);
    }

    /**
     * Sends the record number with the current user name and time; the presenter's success
     * callback then reloads the list.
     */
    private void send(MatchListBean.DataBean bean) {
        mPresenter.sendPhckd(bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    private void acceptance(MatchListBean.DataBean bean) {
        mPresenter.acceptPhckd(bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    private void delete(MatchListBean.DataBean bean) {
        mPresenter.deletePhckd(bean.getDjbh());
    }

    /**
     * Opens AddPhdActivity with type 2 through the host's startActivityForResult and request code
     * 101, so the result goes to the host activity and not to this fragment's launcher.
     */
    private void warehousing(MatchListBean.DataBean bean) {
        Intent intent = new Intent(getContext(), AddPhdActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", bean.getDjbh());
        intent.putExtra("jzr", bean.getZdr());
        intent.putExtra("type", 2);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Does nothing until the host activity and its parent conditions are available. It requests
     * page index of the list in pages of 20.
     */
    public void getList() {
        if (activity == null) {
            return;
        }
        if (activity.getParentJudge() != null) {
            AppConditionEntity judge = activity.getParentJudge();
            // The mapping is: -1 sets ys to ""; 0 sets ys, qr and jz to "0"; 1 sets "0","1","0"; 2
            // sets "1","1","0"; 3 sets only jz to "1".
            if (type == -1) {
                ys = "";
            } else if (type == 0) {
                ys = "0";
                qr = "0";
                jz = "0";
            } else if (type == 1) {
                ys = "0";
                qr = "1";
                jz = "0";
            } else if (type == 2) {
                ys = "1";
                qr = "1";
                jz = "0";
            } else if (type == 3) {
                jz = "1";
            }
            LogUtils.i("获取列表数据=====" + activity.getDjbh() + "--- " + index + "--- " + judge.getStartDate() + "---" + judge.getEndDate() + "---" + ys);
            UserInfoEntity userInfoEntity = UserManager.getUserInfo();
            // Stays "" when no user info or entity is stored.
            String staffCode = "";
            if (userInfoEntity != null && userInfoEntity.getEntity() != null) {
                staffCode = userInfoEntity.getEntity().getStaffCode();
            }
            // Writes "" back into the shared condition object when the conditions are null or
            // empty, so the request always gets a string.
            if (TextUtils.isEmpty(judge.getConditions())) {
                judge.setConditions("");
            }
            LogUtils.i("获取查询项条件 " + judge.getConditions());
            // The page number and page size are passed as strings, and the last three arguments
            // are always empty.
            mPresenter.getPhckdPageList(activity.getDjbh(), index + "", "20", judge.getStartDate(), judge.getEndDate(), ys, qr, jz, staffCode, judge.getConditions(), "", "", "");
        }
    }

    /**
     * Reloads only when isAdd() returns true; onRefresh sets index to 1 again anyway.
     */
    public void setRefreshFragment(){
        if (isAdd()){
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the no-more-data state lets load more work again after an earlier last page.
        index = 1;
        resetDataNo();
        getList();
    }

    /**
     * Empties the shared list and, once the adapter exists, tells it to redraw.
     */
    public void clearList(){
        list.clear();
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Ends both the refresh and load-more animations, because either one may be running.
     */
    @Override
    public void refreshDataFinish() {
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    /**
     * Any other code, such as the 1001 sent from showRejectedList, shows the plain empty view.
     */
    @Override
    public void showErrorType(int errorType) {
        // 1002: no network
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String msg) {
        baseShowToast(msg);
    }


    @Override
    public void refreshDataNo() {
        // Stops further load-more triggers until resetDataNo is called.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    /**
     * A null body or a page past the last one means no more rows. On page 1 that empties the list
     * and shows the empty view, and on later pages it marks the end. For example, with
     * getTotalPage() 3, pages 1 to 3 are added and the request for page 4 ends loading.
     */
    @Override
    public void showRejectedList(MatchListBean bean) {
        if (bean == null || index > bean.getTotalPage()) {
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            if (index == 1) {
                clearList();
            }
            // Raised before the rows are added, so the next load more asks for the following page.
            index++;
            if (bean.getData() != null) {
                List<MatchListBean.DataBean> data = bean.getData();
                // If ys or sh is "1": jz "1" gives RECORD, otherwise sh "1" gives ACCEPTANCE,
                // otherwise SEND; if neither is "1" the row is DRAFT. For example, ys "1", sh "0",
                // jz "0" gives SEND. Only DRAFT rows get swipe buttons.
                for (MatchListBean.DataBean item : data) {
                    String jz = item.getJz();
                    String ys = item.getYs();
                    String sh = item.getSh();
                    if ("1".equals(ys) || "1".equals(sh)) {
                        if ("1".equals(jz)) {
                            item.setStatus(MatchListBean.RjStatus.RECORD);
                        } else if ("1".equals(sh)) {
                            item.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                        } else {
                            item.setStatus(MatchListBean.RjStatus.SEND);
                        }
                    } else {
                        item.setStatus(MatchListBean.RjStatus.DRAFT);
                    }
                }
                if (index == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            }
        }
        // Hides the loading indicator on every path through this method, including the empty and
        // end-of-data cases.
        baseHideLoading();
    }

    /**
     * This callback and the two below show the message and reload from page 1, so the list shows
     * the result of the action.
     */
    @Override
    public void showSuccess(String message) {
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String message) {
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    /**
     * Does not reset index, so it asks for the page after the last one accepted.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    /**
     * Opens AddPhdActivity with type 0 and the row's jz value as "isJz", using request code 101 on
     * the host activity, like warehousing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (list != null && list.size() > position) {
            MatchListBean.DataBean bean = list.get(position);
            Intent intent = new Intent(getContext(), AddPhdActivity.class);
            intent.putExtra("condition", activity.getParentJudge());
            intent.putExtra("djbh", bean.getDjbh());
            intent.putExtra("jzr", bean.getZdr());
            intent.putExtra("type", 0);
            intent.putExtra("isJz", bean.getJz());
            activity.startActivityForResult(intent, 101);
        }
    }

    /**
     * This callback and the ones below it complete IMatchContract.View and do nothing in this
     * fragment.
     */
    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity msg) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity msg) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity msg) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String shfsdm) {

    }

    @Override
    public void updateResult() {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> bean) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syDetailBean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detailBean) {

    }

    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean bean) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isLoadMore) {

    }


    /**
     * @return 获取布局
     */
    @Override
    public int getLayoutId() {
        // Returns 0 because the layout comes from the view binding in getLayoutView.
        return 0;
    }
}
