/*
 * Shows one tab of purchase receipt documents as a paged, pull-to-refresh list, filtered by the
 * type argument into all records, ys "0" records or ys "1" records. loadData builds the list and
 * asks CgrkPresenter for page 1 through getList, and showRejectedList appends each page and
 * advances index. A refresh resets index to 1. Swipe menus offer accept, edit and delete on draft
 * rows and reverse on accepted rows, each gated by a button permission; accept, delete and reverse
 * go through the presenter or NetworkUtils, and the success callbacks toast and reload from page
 * 1. Edit and detail screens open through one ActivityResultLauncher whose callback reloads unless
 * the returned type is 0.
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
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.ICgrkContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.CgrkPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddCgrkActivity;
import com.galronex.f8laike.view.activity.purchase.CgrkHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.MatchRecordActivity;
import com.galronex.f8laike.view.adapter.purchase.MatchHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class CgrkHistoryFragment extends XDBaseFragment<ICgrkContract.View, CgrkPresenter> implements ICgrkContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    private MatchHistoryAdapter adapter;
    /**
     * Tab filter read from the arguments: -1 lists every record, 0 and 1 select ys "0" and ys "1"
     * in getList.
     */
    private int type = -1;
    /**
     * Filter value last sent with the page request; getList rewrites it from type before each
     * call.
     */
    String ys = "";
    private FragmentChannelBinding binding;
    /**
     * One-based number of the next page to request; onRefresh sets it to 1 and showRejectedList
     * increments it after each accepted page.
     */
    private int index;
    /**
     * Rows shown by the list; it is handed to the adapter, and the swipe menu and click handlers
     * look rows up in it by index.
     */
    List<MatchListBean.DataBean> list = new ArrayList<>();
    /**
     * Set in loadData only when the host is a CgrkHistoryActivity; while it is null, getList sends
     * no request and showTimeSelect and warehousing cannot run.
     */
    private CgrkHistoryActivity activity;
    /**
     * Shared launcher for the edit and detail screens so that their results all pass through one
     * reload rule.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Creates the fragment with its tab filter stored in the arguments, where initViewsAndEvents
     * reads it back.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new CgrkHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        // Relies on the Bundle from newInstance; a Bundle without the key yields 0.
        type = getArguments().getInt("type");
        // AndroidX requires the result callback to be registered before the fragment starts, so
        // the launcher is set up here rather than when a screen is opened.
        initLauncher();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                // The local type shadows the field and stays -1 when nothing is returned, so a
                // plain back press still reloads the list.
                int type = -1;
                if (data != null) {
                    type = data.getIntExtra("type", -1);
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }
                // Only a result that reports type 0 skips the reload. For example, a returned type
                // of 2 or no returned intent at all reloads page 1.
                if (type != 0) {
                    onRefresh(binding.srRefresh);
                }
            }
        });


    }


    @Override
    public CgrkPresenter initPresenter() {
        return new CgrkPresenter();
    }

    @Override
    public void loadData() {
        // The adapter and listeners must exist before onRefresh, because showRejectedList writes
        // into the adapter.
        initRecyclerView();
        if (getActivity() instanceof CgrkHistoryActivity) {
            activity = (CgrkHistoryActivity) getActivity();
        }
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {
        // Button permissions for document "MSA509"; the list may be null, and then only the row
        // checks run and no menu items are added.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA509");
        // Labels of the draft menu items, appended in the same order as the items, so that the
        // tapped menu position can be turned back into an action.
        List<String> actions = new ArrayList<>();
        List<String> pics = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(manager);
        // The menu is built per row, and viewType is used as the index into list; rows outside the
        // list get no menu.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            if (viewType >= list.size()) {
                return;
            }
            MatchListBean.DataBean dataBean = list.get(viewType);
            // RECORD rows get no swipe menu at all.
            if (dataBean.getStatus() == MatchListBean.RjStatus.RECORD) {
                return;
            }
            if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                //草稿状态可以验收、修改、删除
                if (documentPermission != null) {
                    // Items appear in the order the permission list returns the codes, not in a
                    // fixed order, and only codes whose permission flag is set add an item.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : documentPermission) {
                        if ("QX57".equals(button.getButtonCode())) {
                            //验收
                            if (button.isHasPermission()) {
                                // 各个平台的间隔不同，建议使用dimens文件夹， 使用同一distance值来设定。
                                SwipeMenuItem item = new SwipeMenuItem(getContext());
                                item.setText("验收");
                                item.setTextColor(getContext().getResources().getColor(R.color.white));
                                item.setBackground(R.color.yellow_text_color);

                                item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                // Every menu item is 54 dp wide and fills the row height.
                                item.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(item);
                                actions.add("验收");
                            }
                        } else if ("QX48".equals(button.getButtonCode())) {
                            //修改
                            if (button.isHasPermission()) {
                                // 各个平台的间隔不同，建议使用dimens文件夹， 使用同一distance值来设定。
                                SwipeMenuItem item = new SwipeMenuItem(getContext());
                                item.setText("修改");
                                item.setTextColor(getContext().getResources().getColor(R.color.white));
                                item.setBackground(R.color.green_text_color);

                                item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                item.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(item);
                                actions.add("修改");
                            }
                        } else if ("QX11".equals(button.getButtonCode())) {
                            //删除
                            if (button.isHasPermission()) {
                                // 各个平台的间隔不同，建议使用dimens文件夹， 使用同一distance值来设定。
                                SwipeMenuItem item = new SwipeMenuItem(getContext());
                                item.setText("删除");
                                item.setTextColor(getContext().getResources().getColor(R.color.white));
                                item.setBackground(R.color.red_text_color);

                                item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                item.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(item); // 在Item右侧添加一个菜单。
                                actions.add("删除");
                            }
                        }
                    }
                }
            } else if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                //验收后可以反审
                if (documentPermission != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : documentPermission) {
                        // Accepted rows get only the reverse item, and it is not recorded in
                        // actions because the click handler does not read actions for these rows.
                        if ("QX72".equals(button.getButtonCode())) {
                            if (button.isHasPermission()) {
                                // 各个平台的间隔不同，建议使用dimens文件夹， 使用同一distance值来设定。
                                SwipeMenuItem item = new SwipeMenuItem(getContext());
                                item.setText("反审");
                                item.setTextColor(getContext().getResources().getColor(R.color.white));
                                item.setBackground(R.color.hor_color);

                                item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                item.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(item);
                            }
                        }
                    }
                }
            }
        });

        // position is the place of the tapped item inside the row's menu, while viewType again
        // indexes list to find the row.
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, viewType) -> {
            int position = menuBridge.getPosition();
            if (list != null && list.size() > viewType) {
                MatchListBean.DataBean dataBean = list.get(viewType);
                if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT) {
                    // Draft actions are chosen by the label stored at the tapped menu position.
                    String action = actions.get(position);
                    switch (action) {
                        // Edit opens the form at once; accept and delete first ask for
                        // confirmation, and their menus stay open if the dialog is dismissed.
                        case "修改":
                            //修改
                            menuBridge.closeMenu();
                            warehousing(dataBean);
                            break;
                        case "验收":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    acceptance(dataBean);
                                }
                            });
                            break;
                        case "删除":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    delete(dataBean);
                                }
                            });
                            break;
                    }
                } else if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                    // Any item tapped on an accepted row leads to the reverse confirmation.
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            menuBridge.closeMenu();
                            reverseApproval(dataBean);
                        }
                    });
                }
            }
        });
        adapter = new MatchHistoryAdapter(list);
        // Amounts are shown only when the "MSA509" price permission allows it.
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA509"));
        // Tells the shared adapter to render rows in its "cgrk" form.
        adapter.setType("cgrk");
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // autoRefreshAnimationOnly starts the refresh animation without calling the refresh
        // listener; loadData requests the first page.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    /**
     * Opens the match record screen for the document, passing its djbh, record_type 1 and its qddm
     * as qdbh, and routes the result through the shared launcher.
     */
    private void record(MatchListBean.DataBean dataBean) {
        Intent intent = new Intent(getActivity(), MatchRecordActivity.class);
        intent.putExtra(Constants.DJBH, dataBean.getDjbh());
        intent.putExtra("record_type", 1);
        intent.putExtra("qdbh", dataBean.getQddm());
        launcher.launch(intent);
    }

    /**
     * 反审
     *
     * @param dataBean
     */
    private void reverseApproval(MatchListBean.DataBean dataBean) {
        // Reverse runs through NetworkUtils rather than the presenter, with the document number,
        // current user and current time. A status of 1 ends in showSuccess, which also reloads
        // page 1; any other status shows the server message.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity entity) {
                if (entity.getStatus() == 1) {
                    showSuccess("反审成功");
                } else {
                    showErrorToast(entity.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * 验收
     *
     * @param dataBean
     */
    private void acceptance(MatchListBean.DataBean dataBean) {
        // The acceptance date rule is stored in SPUtils and defaults to "1" when nothing is
        // stored.
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        // Rules "0" and "1" let the user pick a date, starting from the document date; the
        // calendar dialog receives the rule to choose its behaviour.
        if ("0".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("2".equals(time_rule)) {
            //当前时间
            mPresenter.acceptPhckd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            //单据时间
            mPresenter.acceptPhckd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    /**
     * Two-step picker: a date chosen in the calendar sheet is passed to showAlert, and the
     * acceptance is sent only after that popup is confirmed.
     */
    private void showTimeSelect(MatchListBean.DataBean dataBean, String date, String time_rule) {
        CalendarBottomSheetDialogFragment dialogFragment = CalendarBottomSheetDialogFragment.newInstance(date, time_rule);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String summaryRq) {
                showAlert(dataBean, summaryRq);
            }
        });
        // Uses the host activity's fragment manager, so it needs the activity captured in
        // loadData.
        dialogFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(MatchListBean.DataBean dataBean, String summaryRq) {
        // The popup starts from the date picked in the calendar, and its getTime() is read only
        // when the user confirms.
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), summaryRq));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                mPresenter.acceptPhckd(dataBean.getDjbh(), UserManager.getUserName(), alert.getTime());
            }
        });

        alert.show();
    }

    /**
     * 删除
     *
     * @param dataBean
     */
    private void delete(MatchListBean.DataBean dataBean) {
        // The result comes back through the contract's success callbacks, which toast and reload
        // page 1.
        mPresenter.deletePhckd(dataBean.getDjbh());
    }

    /**
     * 入库单
     *
     * @param dataBean
     */
    private void warehousing(MatchListBean.DataBean dataBean) {
        Intent intent = new Intent(getContext(), AddCgrkActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", dataBean.getDjbh());
        // The document's zdr value is passed under the jzr key.
        intent.putExtra("jzr", dataBean.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    /**
     * 获取记录
     */
    public void getList() {
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity condition = activity.getParentJudge();
            // Only type values -1, 0 and 1 rewrite ys; any other value reuses the previous filter.
            if (type == -1) {
                ys = "";
            } else if (type == 0) {
                ys = "0";
            } else if (type == 1) {
                ys = "1";
            }
            LogUtils.i("获取列表数据=====" + activity.getDjbh() + "--- " + index + "" + "--- " + condition.getStartDate() + "---" + condition.getEndDate() + "---" + ys);
            // A missing conditions string is written back into the shared condition object as "",
            // so the request never carries null there.
            if (TextUtils.isEmpty(condition.getConditions())) {
                condition.setConditions("");
            }
            LogUtils.i("获取查询项条件 " + condition.getConditions());
            // Both empty strings between ys and the conditions go to the presenter as blank
            // parameters.
            mPresenter.getPhckdPageList(activity.getDjbh(), index + "", "20", condition.getStartDate(), condition.getEndDate(), ys, "", "", condition.getConditions(), activity.getByzd3(),activity.getYdjh(),activity.getRemark());
        }
    }


    @Override
    public void updateResult() {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity entity) {

    }

    /**
     * A page is taken while index is at most totalPage. For example, with 3 pages: refresh sets
     * index 1, page 1 clears the list, index becomes 2 and its rows are appended; load-more then
     * asks for 2 and 3. When index 4 is greater than 3, load-more is marked finished with no more
     * data.
     */
    @Override
    public void showRejectedList(MatchListBean data) {
        if (data != null && index <= data.getTotalPage()) {
            //可以刷新
            if (index == 1) {
                // Clearing happens only when the first page arrives, so old rows stay visible
                // while a refresh is running.
                clearList();
            }
            index++;
            if (data.getData() != null) {
                List<MatchListBean.DataBean> listData = data.getData();
                // The server's ys value fixes each row's status: "1" becomes ACCEPTANCE and
                // anything else becomes DRAFT. This status drives the swipe menus.
                for (MatchListBean.DataBean datum : listData) {
                    if ("1".equals(datum.getYs())) {
                        datum.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                    } else {
                        datum.setStatus(MatchListBean.RjStatus.DRAFT);
                    }
                }
                // index has already been incremented here, so on a refresh from index 1 the rows
                // are appended to the list that was just cleared.
                if (index == 1) {
                    adapter.setNewData(listData);
                } else {
                    adapter.addData(listData);
                }
            }
        } else {
            // An empty or missing first page clears the list and shows the empty layout through
            // error code 1001.
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }

        }
        baseHideLoading();
    }

    /**
     * Lets the host reload this tab on demand, but only when isAdd() reports true.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    /**
     * Starts over from page 1 and clears the no-more-data state set by an earlier final page, so
     * load-more works again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        getList();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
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

    /**
     * Both the refresh and load-more indicators are ended because the callback does not know which
     * one started the request.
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

    @Override
    public void showErrorType(int errorType) {
        // Code 1002 shows the no-network layout and ends loading as failed; every other code shows
        // the empty layout and ends loading normally.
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
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    @Override
    public void showSuccess(String msg) {
        baseShowToast(msg);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessDelete(String msg) {
        baseShowToast(msg);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String msg) {
        baseShowToast(msg);
        onRefresh(binding.srRefresh);
    }

    /**
     * Asks for the page in index, which showRejectedList has already moved past the last page it
     * received.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens the document read-only (type 0). Since the result callback skips the reload for a
        // returned type 0, a plain view normally leaves the list as it is.
        if (list != null && list.size() > position) {
            MatchListBean.DataBean dataBean = list.get(position);
            Intent intent = new Intent(getContext(), AddCgrkActivity.class);
            // The whole current list is stored as JSON under DOC_STATUS_DATA, together with the
            // tapped position, so the detail screen can work across the loaded documents.
            String listStr = new Gson().toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", listStr);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            launcher.launch(intent);
        }
    }

    /**
     * These contract callbacks carry display names, warehouse, channel, price, detail, save and
     * filter data; this list screen leaves them empty, so results reported through them change
     * nothing here.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> entity) {

    }

    @Override
    public void showWarehouseInfo(SupplierBean entity) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean entity) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity priceListEntity, boolean isKg) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetailBean) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String goods) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }
}
