/*
 * Shows a paged, pull-to-refresh list of records for one of three tabs, chosen by the "type"
 * argument, and lets the user act on each row through swipe menus whose items depend on per-button
 * permissions. getList asks StockCkpdPresenter for a page, and the presenter answers through
 * showRejectedList, which works out each row's status from its sh/sp values and adds the rows to
 * the shared list behind the adapter. Swipe actions and row taps either call presenter methods or
 * open AddCkpdActivity through the launcher. Success callbacks, and most activity results, call
 * onRefresh, which resets the page index to 1 and clears the list before fetching again. getList
 * and several actions rely on the host StockCkpdHistoryActivity cached in loadData.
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
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IStockCkpdContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.StockCkpdPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddCkpdActivity;
import com.galronex.f8laike.view.activity.purchase.StockCkpdHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.MatchHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class HistoryCkpdFragment extends XDBaseFragment<IStockCkpdContract.View, StockCkpdPresenter>
        implements IStockCkpdContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * Set in getLayoutView and read by every refresh and empty-view method, so those need the view
     * to exist.
     */
    private FragmentChannelBinding binding;

    /**
     * Next page number to request, starting at 1. onRefresh resets it to 1, and showRejectedList
     * adds one after each page that falls within the reported total.
     */
    private int index;

    /**
     * Registered in initLauncher from initViewsAndEvents. Every row action that opens
     * AddCkpdActivity goes through it, so its result can trigger a reload.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Tab selector read from the arguments. It stays -1 until initViewsAndEvents runs, and getList
     * maps 0, 1 and 2 to sh/sp filter values.
     */
    private int type = -1;
    /**
     * Filter values sent with every page request. They keep their last value, or stay empty, when
     * type is not 0, 1 or 2.
     */
    String sh = "";
    String sp = "";
    /**
     * Rows shown by the adapter. The swipe menu creator, the menu click listener and onItemClick
     * all look rows up here by adapter position, so it must stay in step with what is displayed.
     */
    List<MatchListBean.DataBean> list = new ArrayList<>();

    /**
     * Host activity, left null when another activity hosts this fragment. In that case getList
     * sends no request.
     */
    private StockCkpdHistoryActivity activity;

    @Override
    protected View getLayoutView(ViewGroup container) {
        // Inflated without attaching to the container; the returned root becomes the fragment's
        // view.
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Stores type in the fragment arguments rather than in a field, so the value survives when the
     * system recreates the fragment.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new HistoryCkpdFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The layout comes from getLayoutView through view binding, so no resource id is returned
        // here.
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        // Bundle.getInt returns 0 when the key is absent, so a fragment created without
        // newInstance would act as tab 0 if it has an argument bundle at all.
        type = getArguments().getInt("type");
        initLauncher();
    }

    private void initLauncher() {
        // The opened screen reports back through the result Intent. A returned type of 0 skips the
        // reload. Any other value reloads, including -1 when there is no data or no "type" extra.
        // For example, a bare RESULT_CANCELED with no Intent still refreshes the list.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                // This local variable shadows the type field, so the result never changes which
                // tab this fragment loads.
                int type = -1;
                if (data != null) {
                    type = data.getIntExtra("type", -1);
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }
                if (type != 0) {
                    //表示更新当前列表
                    onRefresh(binding.srRefresh);
                }
            }
        });
    }

    @Override
    public StockCkpdPresenter initPresenter() {
        return new StockCkpdPresenter();
    }

    @Override
    public void loadData() {
        // The adapter and listeners are set up before the first onRefresh, so the first page has
        // an adapter to land in.
        initRecyclerView();

        if (getActivity() instanceof StockCkpdHistoryActivity) {
            activity = (StockCkpdHistoryActivity) getActivity();
        }

        onRefresh(binding.srRefresh);
    }

    private MatchHistoryAdapter adapter;

    private void initRecyclerView() {
        // The permission list may be null, and each status branch below checks for that before
        // looping. The same document code also decides the price display at setShowMoney.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> btns = PermissionUtil.getDocumentPermission("MSA141");
        // Labels of the menu items, in the order they were added: the first list for draft rows,
        // the second for accepted rows. The item-click listener indexes these lists by the tapped
        // item's position to choose the action.
        List<String> shtgResoure = new ArrayList<>();
        List<String> shtgResoure2 = new ArrayList<>();


        binding.rvChannelList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Builds the right swipe menu for each row. Revoked rows get no items. Draft rows get
        // items for QX57, QX48 and QX11 when permitted, and accepted rows get items for QX62 and
        // QX72. Items appear in the order of the permission list, not in a fixed order.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // Guards against positions past the end of the list, for example while clearList has
            // just emptied it.
            if (position >= list.size()) {
                return;
            }
            MatchListBean.DataBean b = list.get(position);
            if (b.getStatus() == MatchListBean.RjStatus.REVOKE) {
                return;
            }

            if (b.getStatus() == MatchListBean.RjStatus.DRAFT) {
                if (btns != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : btns) {
                        if ("QX57".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                SwipeMenuItem item = new SwipeMenuItem(getContext());
                                item.setText("验收");
                                item.setTextColor(getContext().getResources().getColor(R.color.white));
                                item.setBackground(R.color.yellow_text_color);
                                // -1 matches ViewGroup.LayoutParams.MATCH_PARENT, so each item
                                // fills the row height. The width is 54dp converted to pixels.
                                item.setHeight(-1);
                                item.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(item);
                                shtgResoure.add("验收");
                            }
                        } else if ("QX48".equals(permissionsDTO.getButtonCode())) {
                            // 修改
                            if (permissionsDTO.isHasPermission()) {
                                SwipeMenuItem item = new SwipeMenuItem(getContext());
                                item.setText("修改");
                                item.setTextColor(getContext().getResources().getColor(R.color.white));
                                item.setBackground(R.color.green_text_color);
                                item.setHeight(-1);
                                item.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(item);
                                shtgResoure.add("修改");
                            }
                        } else if ("QX11".equals(permissionsDTO.getButtonCode())) {
                            // 删除
                            if (permissionsDTO.isHasPermission()) {
                                SwipeMenuItem item1 = new SwipeMenuItem(getContext());
                                item1.setText("删除");
                                item1.setTextColor(getContext().getResources().getColor(R.color.white));
                                item1.setBackground(R.color.red_text_color);
                                item1.setHeight(-1);
                                item1.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(item1);
                                shtgResoure.add("删除");
                            }
                        }
                    }
                }
            }

            if (b.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                if (btns != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : btns) {
                        if ("QX62".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                SwipeMenuItem item = new SwipeMenuItem(getContext());
                                item.setText("终止");
                                item.setTextColor(getContext().getResources().getColor(R.color.white));
                                item.setBackground(R.color.text_color_theme_red_50);
                                item.setHeight(-1);
                                item.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(item);
                                shtgResoure2.add("终止");
                            }
                        } else if ("QX72".equals(permissionsDTO.getButtonCode())) {
                            // 反审
                            if (permissionsDTO.isHasPermission()) {
                                SwipeMenuItem item1 = new SwipeMenuItem(getContext());
                                item1.setText("反审");
                                item1.setTextColor(getContext().getResources().getColor(R.color.white));
                                item1.setBackground(R.color.hor_color);
                                item1.setHeight(-1);
                                item1.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(item1);
                                shtgResoure2.add("反审");
                            }
                        }
                    }
                }
            }
        });
        // direction is the index of the tapped item within the row's menu, and the label stored at
        // that index chooses the action.
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, position) -> {
            int direction = menuBridge.getPosition();
            if (list == null || list.size() <= position) {
                return;
            }
            MatchListBean.DataBean b = list.get(position);
            if (b.getStatus() == MatchListBean.RjStatus.DRAFT) {

                // Example: if a draft row got the QX57 item and then the QX11 item, tapping the
                // second item gives direction 1, which maps to the delete branch.
                LogUtils.i(direction + "=============" + shtgResoure.get(direction));
                switch (shtgResoure.get(direction)) {
                    case "修改":
                        menuBridge.closeMenu();
                        warehousing(b);
                        break;
                    case "删除":
                        // Delete, acceptance, terminate and reverse review all ask for
                        // confirmation first, and the menu closes only when the user confirms.
                        // Edit opens straight away.
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                delete(b);
                            }
                        });
                        break;
                    case "验收":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                acceptance(b);
                            }
                        });
                        break;
                }
            }
            if (b.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                switch (shtgResoure2.get(direction)) {
                    case "终止":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                revoke(b);
                            }
                        });
                        break;
                    case "反审":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                menuBridge.closeMenu();
                                reverseApproval(b);
                            }
                        });
                        break;
                }
            }
        });

        // The adapter is built over the same list instance that the lookups by position use.
        adapter = new MatchHistoryAdapter(list);
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA141"));
        adapter.setType("ckpd");
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Plays the refresh animation only, without calling onRefresh; loadData starts the actual
        // load.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    /**
     * Calls NetworkUtils directly instead of the presenter. A status of 1 goes to showSuccess,
     * which shows a toast and reloads; any other status shows the server message.
     */
    private void reverseApproval(MatchListBean.DataBean b) {
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl,
                b.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity response) {
                        if (response.getStatus() == 1) {
                            showSuccess("反审成功");
                        } else {
                            showErrorToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * Terminates the row through the presenter, sending the current time from DateUtils.getTime.
     */
    private void revoke(MatchListBean.DataBean b) {
        mPresenter.revokeCkpd(b.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    /**
     * Picks the acceptance time by the stored "time_rule", which defaults to "1". Rules "0" and
     * "1" open the date picker starting at the row's rq. Rule "2" accepts at the current time and
     * rule "3" at the row's rq, with no dialog. Any other value does nothing.
     */
    private void acceptance(MatchListBean.DataBean b) {
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            //显示弹框
            showTimeSelect(b, b.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            //显示弹框
            showTimeSelect(b, b.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {
            mPresenter.acceptCkpd(b.getDjbh(), UserManager.getUserName(), DateUtils.getTime());

        } else if ("3".equals(timeRule)) {

            mPresenter.acceptCkpd(b.getDjbh(), UserManager.getUserName(), b.getRq());
        }
    }

    /**
     * Chains three steps: the calendar sheet returns a date, showAlert shows it for confirmation,
     * and only then does acceptCkpd run. The sheet is shown on the host activity's fragment
     * manager.
     */
    private void showTimeSelect(MatchListBean.DataBean b, String rq, String timeRule) {
        CalendarBottomSheetDialogFragment calendarBottomSheetDialog = CalendarBottomSheetDialogFragment.newInstance(rq, timeRule);
        calendarBottomSheetDialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(b, date);
            }
        });
        calendarBottomSheetDialog.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * The popup starts with the picked date, but the time is read back from the popup when the
     * user confirms, so any change made in the popup is what gets sent.
     */
    private void showAlert(MatchListBean.DataBean dataBean, String time) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), time));

        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("=====" + alert.getTime());
                mPresenter.acceptCkpd(dataBean.getDjbh(), UserManager.getUserName(), alert.getTime());
            }
        });
        alert.show();
    }

    private void delete(MatchListBean.DataBean dataBean) {
        mPresenter.deleteCkpd(dataBean.getDjbh());
    }

    /**
     * Opens the edit screen with type 2, the host's current conditions and the row's identifiers.
     * The launcher reloads the list on return unless the screen sends back type 0.
     */
    private void warehousing(MatchListBean.DataBean b) {
        Intent intent = new Intent(getContext(), AddCkpdActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", b.getDjbh());
        intent.putExtra("jzr", b.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    /**
     * Needs both the host activity and its conditions, and sends nothing if either is missing.
     * Tabs map as 0 → sh "0", sp "0"; 1 → sh "0", sp "1"; 2 → sh "1", sp "1". Each request asks
     * for page index with a page size of "20".
     */
    public void getList() {
        if (activity != null) {
            if (activity.getParentJudge() != null) {
                AppConditionEntity appConditionEntity = activity.getParentJudge();
                if (type != -1) {
                    if (type == 0) {
                        sh = "0";
                        sp = "0";
                    } else if (type == 1) {
                        sh = "0";
                        sp = "1";
                    } else if (type == 2) {
                        sh = "1";
                        sp = "1";
                    }
                }

                String djrStaffCode = "";
                // The staff code stays empty when no user info or entity is stored, and the
                // request is still sent.
                UserInfoEntity infoEntity = UserManager.getUserInfo();
                if (infoEntity != null) {
                    UserInfoEntity.EntityDTO entity = infoEntity.getEntity();
                    if (entity != null) {
                        djrStaffCode = entity.getStaffCode();
                    }
                }
                // Null or empty conditions become "", so the request never carries null and later
                // calls see the normalized value.
                if (TextUtils.isEmpty(appConditionEntity.getConditions())) {
                    appConditionEntity.setConditions("");
                }
                LogUtils.i("获取查询项条件 " + appConditionEntity.getConditions());
                mPresenter.getCkpdPageList(activity.getDjbh(), "" + index, "20",  appConditionEntity.getStartDate(),appConditionEntity.getEndDate(),
                        sh, sp, djrStaffCode, appConditionEntity.getConditions());
            }
        }
    }

    /**
     * Lets the host ask for a reload, but only when isAdd() returns true, because onRefresh uses
     * the binding.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // index must be 1 before the request so showRejectedList treats the answer as the first
        // page. resetNoMoreData turns load-more back on after an earlier end-of-data.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Empties the shared list and tells the adapter, so the rows the swipe and click code look up
     * match the screen.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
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

    /**
     * Both finish calls run because either a refresh or a load-more may be in progress.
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
     * Error type 1002 shows the no-network layout and marks the refresh as failed. Every other
     * value shows the empty layout and finishes normally.
     */
    @Override
    public void showErrorType(int errorType) {
        if (errorType == 1002) {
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

    @Override
    public void refreshDataNo() {
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    /**
     * A null result, or an index past the total page count, means there is nothing new. On the
     * first page this shows the empty view; later it marks the end of data. Example: with a total
     * of 3 pages, the fourth load-more has index 4 > 3, so refreshDataNo runs. A total of 0 on the
     * first page shows the empty view.
     */
    @Override
    public void showRejectedList(MatchListBean rejectList) {
        if (rejectList == null || index > rejectList.getTotalPage()) {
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
            index++;
            if (rejectList.getData() != null) {
                List<MatchListBean.DataBean> data = rejectList.getData();
                for (MatchListBean.DataBean dataBean : data) {
                    // Status comes from the row's own sh/sp values, which shadow the filter fields
                    // here. "1"/"1" means REVOKE, sh "1" alone means ACCEPTANCE, and everything
                    // else means DRAFT. The swipe menus depend on this.
                    String sh = dataBean.getSh();
                    String sp = dataBean.getSp();
                    if ("1".equals(sh) && "1".equals(sp)) {
                        dataBean.setStatus(MatchListBean.RjStatus.REVOKE);
                    } else if ("1".equals(sh)) {
                        dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                    } else {
                        dataBean.setStatus(MatchListBean.RjStatus.DRAFT);
                    }
                }
                if (index == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            }
        }
        baseHideLoading();
    }

    /**
     * Success callbacks show the message and then reload from page 1, so the rows and their
     * statuses reflect the server after each action.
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
     * Requests the page at the current index, which showRejectedList already moved forward after
     * the previous page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The guard avoids an out-of-range lookup when a tap arrives after the list has been
        // cleared.
        if (list == null || list.size() <= position) {
            return;
        }
        MatchListBean.DataBean dataBean = list.get(position);
        Intent intent = new Intent(getContext(), AddCkpdActivity.class);

        // The whole list is stored as JSON under "DOC_STATUS_DATA", and the tapped position is
        // sent with the Intent, so the opened screen can locate this row among its neighbours.
        // type 0 marks the screen as opened from a plain row tap.
        Gson gson = new Gson();
        String json = gson.toJson(list);
        SPUtils.getInstance().put("DOC_STATUS_DATA", json);
        intent.putExtra("DOC_STATUS_POSITION", position);
        intent.putExtra("djbh", dataBean.getDjbh());
        intent.putExtra("jzr", dataBean.getZdr());
        intent.putExtra("type", 0);
        launcher.launch(intent);
    }

    @Override
    public void getRejectedType(RejectedTypeEntity result) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity bean) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isParent) {

    }

    @Override
    public void showSuccessDjbh(WholesaleSaveBean bean) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity good, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> lists) {

    }

    @Override
    public void showWarehouse(MatchWarehouseBean bean) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailEntity detailBean, String remark) {

    }
}
