/*
 * A tab fragment of MatchYhdHistoryActivity that lists documents page by page, filtered by its tab
 * type, and lets the user open, edit or delete them. newInstance stores the type,
 * initViewsAndEvents reads it and registers the result launcher, and loadData builds the list,
 * takes the host activity and starts the first load. Each load goes onRefresh → getList →
 * presenter, and the presenter answers through showRejectedList, which derives a status for each
 * row and advances the page counter. The fields list, index, qr/jz and djbh/zdr are shared across
 * these callbacks, so djbh and zdr must be set before the execute dialog or its stock callback use
 * them.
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
import com.galronex.f8laike.contract.purchase.IMatchPhddContract;
import com.galronex.f8laike.customview.popuwindow.AlertExecutListPopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.ExecutTypeBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.MatchPhddPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddMatchNoticeActivity;
import com.galronex.f8laike.view.activity.store.AddYhdActivity;
import com.galronex.f8laike.view.activity.store.MatchYhdHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.MatchHistoryAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class YhdHistoryFragment extends XDBaseFragment<IMatchPhddContract.View, MatchPhddPresenter>
        implements IMatchPhddContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * Built over the list field; the swipe menu and click handlers read rows back from that same
     * field by position.
     */
    private MatchHistoryAdapter adapter;
    private FragmentChannelBinding binding;
    /**
     * Document number and maker of the row chosen in execute, kept so the dialog and the later
     * showStockInfo callback can both use them.
     */
    private String djbh;
    private String zdr;
    /**
     * Stays null when the host is not MatchYhdHistoryActivity, and getList then returns without
     * loading anything.
     */
    private MatchYhdHistoryActivity activity;

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Number of the next page to request; onRefresh resets it to 1 and showRejectedList moves it
     * forward after each accepted page.
     */
    private int index;
    /**
     * Tab filter read from the arguments; getList maps 0, 1 and 2 to qr/jz flag pairs.
     */
    private int type = -1;
    private ActivityResultLauncher<Intent> launcher;


    /**
     * The type goes into the arguments bundle rather than a field, so it is read back in
     * initViewsAndEvents.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new YhdHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getInt("type");
        initLauncher();
    }

    private void initLauncher() {
        // Handles results only for code 110; any other result code is ignored.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 110) {
                    Intent data = result.getData();
                    // Defaults to -1, so a result with no data, or data without a "type" extra,
                    // still triggers a reload.
                    int judge = -1;
                    if (data != null) {
                        judge = data.getIntExtra("type", -1);
                        String message = data.getStringExtra("message");
                        if (!TextUtils.isEmpty(message)) {
                            baseShowToast(message);
                        }
                    }
                    // A returned type of 0 suppresses the reload; any other value reloads from
                    // page 1.
                    if (judge != 0) {
                        onRefresh(binding.srRefresh);
                    }
                }
            }
        });
    }

    @Override
    public MatchPhddPresenter initPresenter() {
        return new MatchPhddPresenter();
    }


    @Override
    public void loadData() {
        // The adapter and listeners must exist before onRefresh, because clearList and the
        // presenter callbacks touch them.
        initRecyclerView();
        if (getActivity() instanceof MatchYhdHistoryActivity) {
            activity = (MatchYhdHistoryActivity) getActivity();
        }
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {


        // Button permissions for document code "MSA5001" are read once here and reused by every
        // swipe menu built later.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionsDTOS = PermissionUtil.getDocumentPermission("MSA5001");
        List<String> permissionNames = new ArrayList<>();
        List<String> permissionDtos = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(manager);
        // Called for each row: revoked rows get no menu, and only draft rows can get items, the
        // edit item for QX48 and the delete item for QX11, each only when that permission is
        // granted.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // Guards against a position beyond the rows currently held, for example while the list
            // has just been cleared.
            if (position >= list.size()) return;
            MatchListBean.DataBean dataBean = list.get(position);
            if (dataBean.getStatus() == MatchListBean.RjStatus.REVOKE) {
                return;
            }
            if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                if (permissionsDTOS != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : permissionsDTOS) {
                        if ("QX48".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                SwipeMenuItem revoke = new SwipeMenuItem(getContext());
                                revoke.setText("修改");
                                revoke.setTextColor(getContext().getResources().getColor(R.color.white));
                                revoke.setBackground(R.color.green_text_color);
                                revoke.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                revoke.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(revoke);
                                // The label is recorded so the click listener can turn a menu
                                // position back into an action.
                                permissionNames.add("修改");
                            }
                            continue;
                        }
                        if ("QX11".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                SwipeMenuItem delete = new SwipeMenuItem(getContext());
                                delete.setText("删除");
                                delete.setTextColor(getContext().getResources().getColor(R.color.white));
                                delete.setBackground(R.color.red_text_color);
                                delete.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                delete.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(delete);
                                permissionNames.add("删除");
                            }
                        }
                    }
                }
            }
        });
        // menuBridge.getPosition() is the index of the tapped menu item, while adapterPosition is
        // the row; the label is looked up in permissionNames by the first, and the row in list by
        // the second.
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            int position = menuBridge.getPosition();
            if (list != null && list.size() > adapterPosition) {
                MatchListBean.DataBean dataBean = list.get(adapterPosition);
                // The status is checked again at click time, so only draft rows reach these
                // actions.
                if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                    switch (permissionNames.get(position)) {
                        case "删除":
                            // Deletion only runs after the user confirms; the menu is closed
                            // inside the confirm handler.
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    menuBridge.closeMenu();
                                    delete(dataBean);
                                }
                            });
                            break;
                        case "审核":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的审核吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    menuBridge.closeMenu();
                                    acceptance(dataBean);
                                }
                            });
                            break;
                        case "修改":
                            menuBridge.closeMenu();
                            warehousing(dataBean);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        adapter = new MatchHistoryAdapter(list);
        adapter.setType("phdd");
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // The automatic refresh only shows the animation, and loadData requests the first page.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    private void revoke(MatchListBean.DataBean dataBean) {
        // Sends the document number with the current user name and time stamp to the presenter.
        mPresenter.revokePhdd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    /**
     * Filter flags sent with each page request; they keep their last values, so a type outside 0
     * to 2 sends whatever was set before, empty at first.
     */
    String jz = "";
    String qr = "";

    private void execute(MatchListBean.DataBean dataBean) {
        // Stored before the dialog opens because its handlers read these fields, not the row.
        djbh = dataBean.getDjbh();
        zdr = dataBean.getZdr();
        showExecutDialog();
    }

    private void acceptance(MatchListBean.DataBean dataBean) {
        mPresenter.acceptPhdd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }


    private void delete(MatchListBean.DataBean dataBean) {
        mPresenter.deletePhdd(dataBean.getDjbh());
    }

    /**
     * Opens the editor in mode 2 with the host's conditions and the row's number and maker; the
     * request is started on the host activity with code 101, so the result reaches the host
     * activity, not this fragment's launcher.
     */
    private void warehousing(MatchListBean.DataBean dataBean) {
        Intent intent = new Intent(getContext(), AddYhdActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", dataBean.getDjbh());
        intent.putExtra("jzr", dataBean.getZdr());
        intent.putExtra("type", 2);
        activity.startActivityForResult(intent, 101);
    }

    public void getList() {
        // Nothing is requested until loadData has taken the host activity and the host has its
        // conditions.
        if (activity == null || activity.getParentJudge() == null) return;
        AppConditionEntity condition = activity.getParentJudge();
        // The tab type selects the qr/jz filter flags
        if (type != -1) {
            // For example type 1 sends qr "0" and jz "1", and type 2 sends both as "1".
            if (type == 0) {
                qr = "0";
                jz = "0";
            } else if (type == 1) {
                qr = "0";
                jz = "1";
            } else if (type == 2) {
                qr = "1";
                jz = "1";
            }
        }
        // Falls back to an empty staff code when there is no user info or entity.
        String user_code = "";
        UserInfoEntity userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            UserInfoEntity.EntityDTO entity = userInfo.getEntity();
            if (entity != null) {
                user_code = entity.getStaffCode();
            }
        }
        // Stores an empty string in the condition object when it has no conditions text, so that
        // value is sent on.
        if (TextUtils.isEmpty(condition.getConditions())) {
            condition.setConditions("");
        }
        LogUtils.i("获取查询项条件 " + condition.getConditions());
        // Requests page index with a page size of 20, using the host's date range and the flags
        // chosen above.
        mPresenter.getPhddPageList(activity.getDjbh(), index + "", "20", condition.getStartDate(), condition.getEndDate(),
                qr, jz, user_code, condition.getConditions(), "");
    }

    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Order matters: the page counter, the no-more-data state and the rows are all reset
        // before the first page is asked for.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    List<MatchListBean.DataBean> list = new ArrayList<>();

    /**
     * Notifies the adapter only if it exists, since this can run before initRecyclerView.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String toast) {
        baseShowToast(toast);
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
    public void refreshDataFinish() {
        // Ends both the refresh and the load-more animations, because either may have started this
        // request.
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
     * 1002 shows the no-network view and marks the request failed; every other status, including
     * the 1001 sent for an empty first page, shows the empty view and ends successfully.
     */
    @Override
    public void showErrorType(int status) {
        if (status == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    /**
     * Called by the presenter after getStockInfo; it reuses djbh and zdr stored by execute and
     * passes the dialog choice on as the notice type.
     */
    @Override
    public void showStockInfo(MatchStockInfoBean bean, int index) {
        Intent intent = new Intent(getActivity(), AddMatchNoticeActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("djbh", djbh);
        intent.putExtra("jzr", zdr);
        intent.putExtra("NOTICE_TYPE", index);
        intent.putExtra("notice_info", bean);
        startActivity(intent);
    }

    @Override
    public void refreshDataNo() {
        binding.srRefresh.finishLoadMoreWithNoMoreData();

    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();

    }

    /**
     * A page is accepted while index is at most the total page count; with 3 total pages, requests
     * for pages 1, 2 and 3 pass and page 4 falls to the else branch.
     */
    @Override
    public void showRejectedList(MatchListBean bean) {
        if (bean != null && index <= bean.getTotalPage()) {
            index++;
            if (bean.getData() != null) {
                List<MatchListBean.DataBean> dataBeans = bean.getData();
                for (MatchListBean.DataBean dataBean : dataBeans) {
                    // Status comes from the jz and sp flags: both "1" gives REVOKE, jz "1" with sp
                    // "0" gives ACCEPTANCE, and jz "0" gives DRAFT whatever sp is.
                    String ball = dataBean.getJz();
                    String iron = dataBean.getSp();
                    if ("1".equals(ball) && "1".equals(iron)) {
                        dataBean.setStatus(MatchListBean.RjStatus.REVOKE);
                    } else {
                        if ("1".equals(ball)) {
                            dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                        } else {
                            dataBean.setStatus(MatchListBean.RjStatus.DRAFT);
                        }
                    }
                }
                if (index == 1) {
                    adapter.setNewData(dataBeans);
                } else {
                    adapter.addData(dataBeans);
                }
            }
        } else {

            // When no page is accepted: at page 1 the empty view is shown, otherwise the footer is
            // put into the no-more-data state.
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
        baseHideLoading();
    }

    /**
     * Each success callback shows its message and reloads from page 1 so statuses reflect the
     * change.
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
     * Asks for the page in index, which showRejectedList has already moved past the last page
     * received.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens the same editor as the edit action but in mode 0; the position is checked against
        // the rows held in list.
        if (list != null && list.size() > position) {
            MatchListBean.DataBean dataBean = list.get(position);
            Intent intent = new Intent(getContext(), AddYhdActivity.class);
            intent.putExtra("condition", activity.getParentJudge());
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            activity.startActivityForResult(intent, 101);
        }
    }

    private void showExecutDialog() {
        // Options 4 and 5 first fetch stock info and continue in showStockInfo; any other option
        // opens the notice screen at once with the stored document.
        AlertExecutListPopuWindow shenHeDialog = (AlertExecutListPopuWindow) new XPopup.Builder(getActivity()).asCustom(new AlertExecutListPopuWindow(getActivity()));
        shenHeDialog.setOnExecutClickListener(new AlertExecutListPopuWindow.OnExecutClickListener() {
            @Override
            public void execut(ExecutTypeBean bean) {
                if (bean.getIndex() == 4 || bean.getIndex() == 5) {
                    mPresenter.getStockInfo(djbh, bean.getIndex());
                } else {
                    Intent intent = new Intent(getActivity(), AddMatchNoticeActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("djbh", djbh);
                    intent.putExtra("jzr", zdr);
                    intent.putExtra("NOTICE_TYPE", bean.getIndex());
                    startActivity(intent);
                }
            }
        });
        shenHeDialog.show();
    }

    /**
     * The view comes from the binding in getLayoutView, so this returns 0.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * The remaining callbacks belong to the shared contract and are left empty because this list
     * tab does not use them.
     */
    @Override
    public void updateResult() {

    }

    @Override
    public void showWarehouse(MatchWarehouseBean warehouseBean) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity beans) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNames) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goods) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity o, boolean triggerResetStateResult) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean wholesaleChannelDetailBean) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean wholesaleDetailBean, String zddm) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean) {

    }
}
