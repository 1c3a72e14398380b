/*
 * Shows one status tab of a paged list of return documents and runs the per-row actions on them.
 * The host activity supplies the filter conditions. getList turns the fragment's type into status
 * flags and asks MatchReturnPresenter for a page, and showRejectedList works out each row's status
 * and fills the shared list and adapter. Swipe menus come from each row's status and the user's
 * button permissions. Each menu choice goes through a confirmation, an optional date choice and a
 * presenter or network call. Success callbacks, and screens that return without reporting type 0,
 * reload the list from page 1.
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
import com.galronex.f8laike.contract.purchase.IMatchReturnContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertGoodsReturnPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.MatchReturnPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddMatchReturnActivity;
import com.galronex.f8laike.view.activity.purchase.MatchRecordActivity;
import com.galronex.f8laike.view.activity.purchase.MatchReturnHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.MatchHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view for the contract and as the refresh, load-more and item-click
 * listener, so the presenter calls back into the methods below with list pages, errors and action
 * results.
 */
public class MatchReturnHistoryFragment extends
        XDBaseFragment<IMatchReturnContract.View, MatchReturnPresenter> implements
        IMatchReturnContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * View binding created in getLayoutView; every view is reached through it, so it must exist
     * before loadData or any callback touches the refresh layout or the list.
     */
    private FragmentChannelBinding binding;
    /**
     * Built over the same list field, so clearing list and notifying the adapter empties the
     * screen.
     */
    private MatchHistoryAdapter adapter;
    /**
     * Next page number to request: onRefresh resets it to 1, and showRejectedList advances it by
     * one after each page it accepts.
     */
    private int index;
    /**
     * Tab filter read from the arguments. getList maps -1, 0, 1, 2 and 3 to the flag strings
     * below; any other value leaves them as they are.
     */
    private int type = -1;
    /**
     * Status flag strings sent with each list request. They keep their values between calls, so a
     * type that sets only some of them leaves the rest at their empty starting values.
     */
    String ys = "", qr = "", jz = "";
    /**
     * Rows currently shown. Swipe menus and click handlers index into it by position, so each
     * guards against positions past its size.
     */
    List<MatchListBean.DataBean> list = new ArrayList<>();
    /**
     * Launcher used for every screen started from here; its callback reloads the list when that
     * screen returns.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Host activity, set in loadData only when it is a MatchReturnHistoryActivity. It supplies the
     * filter conditions, document number and extra query fields. While it is null, getList sends
     * no request.
     */
    private MatchReturnHistoryActivity activity;
    /**
     * Set by send, acceptance and record before any date is picked. doTimeSelectApproval reads it
     * later to decide which call receives the confirmed date; no path here sets it to 2.
     */
    private int timeType = 0;//0-出库，1-验收；3-记账
    /**
     * Returns 0 because the layout comes from view binding in getLayoutView rather than from a
     * resource id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Inflates the binding without attaching it to the container and keeps it for all later view
     * access.
     */
    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Creates the fragment for one tab and stores type in the arguments bundle, so it survives
     * fragment re-creation; initViewsAndEvents reads it back.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new MatchReturnHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getInt("type");
        // Registers the result launcher during view setup, before any menu action or row tap can
        // launch a screen.
        initLauncher();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The returned intent may carry a type code and a message; a non-empty
                        // message is shown as a toast.
                        Intent intent = result.getData();
                        // Defaults to -1, so a result without an intent still triggers a reload.
                        int t = -1;
                        if (intent != null) {
                            t = intent.getIntExtra("type", -1);
                            String message = intent.getStringExtra("message");
                            if (!TextUtils.isEmpty(message)) {
                                baseShowToast(message);
                            }
                        }
                        // Only an explicit type of 0 from the launched screen skips the reload;
                        // any other code refreshes from page 1. For example, a result with no
                        // intent leaves t at -1 and the list reloads.
                        if (t != 0) {
                            onRefresh(binding.srRefresh);
                        }
                    }
                });
    }

    @Override
    public MatchReturnPresenter initPresenter() {
        return new MatchReturnPresenter();
    }

    @Override
    public void loadData() {
        // Builds the list first so the adapter and listeners exist. It then captures the host
        // activity before the first request, because getList returns early while activity is null,
        // and finally loads page 1.
        initRecyclerView();
        if (getActivity() instanceof MatchReturnHistoryActivity) {
            activity = (MatchReturnHistoryActivity) getActivity();
        }
        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {
        // Button permissions for the document code "MSA126"; when this is null, no row gets any
        // swipe item.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = PermissionUtil.getDocumentPermission("MSA126");
        // Labels of draft-row items in the order they were added to the menu; the click handler
        // maps a tapped menu position back to a label through this list.
        List<String> permissionList = new ArrayList<>();
        // The same label record for rows in the SEND state, read by the click handler for those
        // rows.
        List<String> permissionList2 = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);
        // Each row's right menu is built from its status, with every item gated by the matching
        // button permission.
        binding.rvChannelList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // viewType is used as the row index into list; an index past the end gets an empty
                // menu.
                if (viewType >= list.size()) {
                    return;
                }
                MatchListBean.DataBean dataBean = list.get(viewType);
                if (dataBean.getStatus() == MatchListBean.RjStatus.DRAFT) {//草稿
                    if (buttonPermissions != null) {
                        // Items are added in the order the permission entries arrive, not in a
                        // fixed order, so where 修改 sits in the menu depends on the permission
                        // list.
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : buttonPermissions) {
                            if ("QX60".equals(button.getButtonCode())) {
                                if (button.isHasPermission()) {//出库
                                    SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                    deleteItem.setText("出库");
                                    deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                    deleteItem.setBackground(R.color.yellow_text_color);
                                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    rightMenu.addMenuItem(deleteItem);
                                    permissionList.add("出库");
                                }
                            } else if ("QX48".equals(button.getButtonCode())) {
                                if (button.isHasPermission()) {//修改
                                    SwipeMenuItem tagItem = new SwipeMenuItem(getContext());
                                    tagItem.setText("修改");
                                    tagItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                    tagItem.setBackground(R.color.green_text_color);
                                    tagItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    tagItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    rightMenu.addMenuItem(tagItem);
                                    permissionList.add("修改");
                                }
                            } else if ("QX11".equals(button.getButtonCode())) {
                                if (button.isHasPermission()) {//删除
                                    SwipeMenuItem tagItem = new SwipeMenuItem(getContext());
                                    tagItem.setText("删除");
                                    tagItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                    tagItem.setBackground(R.color.red_text_color);
                                    tagItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    tagItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    rightMenu.addMenuItem(tagItem);
                                    permissionList.add("删除");
                                }
                            }
                        }//end for
                    }
                }

                // Up to three items for a shipped row, each gated by its own permission code;
                // these labels go into permissionList2.
                if (dataBean.getStatus() == MatchListBean.RjStatus.SEND) {//已出库 待验收
                    if (buttonPermissions != null) {
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : buttonPermissions) {
                            if ("QX61".equals(button.getButtonCode())) {
                                if (button.isHasPermission()) {//入库
                                    SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                    deleteItem.setText("入库");
                                    deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                    deleteItem.setBackground(R.color.text_color_theme_red_50);
                                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    rightMenu.addMenuItem(deleteItem);
                                    permissionList2.add("入库");
                                }
                            } else if ("QX58".equals(button.getButtonCode())) {
                                if (button.isHasPermission()) {//记账
                                    SwipeMenuItem tagItem = new SwipeMenuItem(getContext());
                                    tagItem.setText("记账");
                                    tagItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                    tagItem.setBackground(R.color.them_blue);
                                    tagItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    tagItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    rightMenu.addMenuItem(tagItem);
                                    permissionList2.add("记账");
                                }
                            } else if ("QX72".equals(button.getButtonCode())) {
                                if (button.isHasPermission()) {//反审
                                    SwipeMenuItem tagItem = new SwipeMenuItem(getContext());
                                    tagItem.setText("反审");
                                    tagItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                    tagItem.setBackground(R.color.hor_color);
                                    tagItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    tagItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    rightMenu.addMenuItem(tagItem);
                                    permissionList2.add("反审");
                                }
                            }
                        }//end for
                    }
                }

                // Accepted rows get the 记账 item for a granted QX58 entry and record no label; the
                // click handler treats position 0 as 记账.
                if (dataBean.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {//已验收
                    if (buttonPermissions != null) {
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : buttonPermissions) {
                            if ("QX58".equals(button.getButtonCode())) {
                                if (button.isHasPermission()) {//记账
                                    SwipeMenuItem tagItem = new SwipeMenuItem(getContext());
                                    tagItem.setText("记账");
                                    tagItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                    tagItem.setBackground(R.color.them_blue);
                                    tagItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    tagItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    rightMenu.addMenuItem(tagItem);
                                }
                            }
                        }//end for
                    }
                }
                // Booked rows likewise get only the 反审 item, which the click handler handles at
                // position 0.
                if (dataBean.getStatus() == MatchListBean.RjStatus.RECORD) {//已记账
                    if (buttonPermissions != null) {
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : buttonPermissions) {
                            if ("QX72".equals(button.getButtonCode())) {
                                if (button.isHasPermission()) {//反审
                                    SwipeMenuItem tagItem = new SwipeMenuItem(getContext());
                                    tagItem.setText("反审");
                                    tagItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                    tagItem.setBackground(R.color.hor_color);
                                    tagItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    tagItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                    rightMenu.addMenuItem(tagItem);
                                }
                            }
                        }//end for
                    }
                }
            }
        });
        // Handles a swipe-menu tap according to the row's status. For draft and shipped rows, the
        // tapped position is turned into a label through the lists filled while menus were
        // created.
        binding.rvChannelList.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // Position of the tapped item within the right menu, counted from 0.
                int direction = menuBridge.getPosition();
                // Ignores taps on rows that are no longer in list, for example after a refresh.
                if (list == null || list.size() <= adapterPosition) {
                    return;
                }
                MatchListBean.DataBean dataBean = list.get(adapterPosition);
                MatchListBean.RjStatus status = dataBean.getStatus();
                if (status == MatchListBean.RjStatus.DRAFT) {//草稿
                    // Example: with permission entries ordered QX48 then QX11, the menu shows 修改
                    // then 删除, so a tap at position 1 resolves to 删除 and opens the delete
                    // confirmation.
                    String menuName = permissionList.get(direction);
                    switch (menuName) {
                        case "出库":
                            DialogUtil.showConfirmDialog(getActivity(),
                                    "温馨提示",
                                    "该单据是否真的出库吗?",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            menuBridge.closeMenu();
                                            // Runs the server-side return check before shipping
                                            // only when getErpType() is not 1 and
                                            // checkServerApi2300() returns true; otherwise it
                                            // ships directly.
                                            if (UserManager.getErpType() != 1 && CommonUtils.checkServerApi2300()) {
                                                checkReturnSend(dataBean);
                                            } else {
                                                send(dataBean);
                                            }
                                        }
                                    });
                            break;
                        case "修改":
                            // Editing needs no confirmation; it opens the editor in type 2 mode,
                            // and the list reloads when the editor returns.
                            menuBridge.closeMenu();
                            warehousing(dataBean);
                            break;
                        case "删除":
                            DialogUtil.showConfirmDialog(
                                    getActivity(),
                                    "温馨提示",
                                    "此操作将永久删除该单据,是否继续?",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            menuBridge.closeMenu();
                                            delete(dataBean);
                                        }
                                    }
                            );
                            break;

                    }
                }
                if (status == MatchListBean.RjStatus.SEND) {//已出库/待验收
                    String menuName = permissionList2.get(direction);
                    switch (menuName) {
                        case "入库":
                            DialogUtil.showConfirmDialog(getActivity(),
                                    "温馨提示",
                                    "该单据是否真的入库吗?",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            menuBridge.closeMenu();
                                            acceptance(dataBean);
                                        }
                                    }
                            );
                            break;
                        // Booking asks for no confirmation here; the time_rule handling in record
                        // decides whether a date picker appears.
                        case "记账":
                            menuBridge.closeMenu();
                            record(dataBean);
                            break;
                        case "反审":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示",
                                    "该单据是否真的反审吗?",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            menuBridge.closeMenu();
                                            reverseApproval(dataBean);
                                        }
                                    });
                            break;

                    }
                }
                if (status == MatchListBean.RjStatus.ACCEPTANCE) {//已验收
                    // Only position 0 is handled; it is the first item the menu creator adds for
                    // this status.
                    if (direction == 0) {
                        menuBridge.closeMenu();
                        record(dataBean);
                    }
                }
                // Booked rows offer only reversal, at position 0, after a confirmation dialog.
                if (status == MatchListBean.RjStatus.RECORD) {//已记账
                    if (direction == 0) {//反审
                        DialogUtil.showConfirmDialog(getActivity(),
                                "温馨提示",
                                "该单据是否真的反审吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        menuBridge.closeMenu();
                                        reverseApproval(dataBean);
                                    }
                                });
                    }
                }
            }
        });
        // The adapter receives the list field itself, so later in-place clears show up after
        // notifyDataSetChanged.
        adapter = new MatchHistoryAdapter(list);
        adapter.setType("ptrk");
        // Whether amounts are shown follows the price permission for the same document code that
        // gates the buttons.
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA126"));
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Plays only the refresh animation; the actual first request comes from loadData calling
        // onRefresh.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);

    }
    //检查退货
    private void checkReturnSend(MatchListBean.DataBean dataBean) {
        // Shows a loader that both callbacks hide; a null result only hides it.
        baseShowLoading("");
        NetworkUtils.checkGoodsSendPh(dataBean.getDjbh(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
            @Override
            public void onSuccess(GoodsReturnInfoBean result) {
                baseHideLoading();
                if (result != null) {
                    // Status 1 lets shipping go ahead; any other status passes the returned rows
                    // and thkzjb to showReturnHint.
                    if (result.getStatus() == 1) {
                        send(dataBean);
                    } else {
                        GoodsReturnInfoBean.DataBeanX data = result.getData();
                        showReturnHint(data.getData(), data.getThkzjb(), dataBean);

                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure only hides the loader, so the document is not shipped and no message
                // appears here.
                baseHideLoading();
            }
        });
    }

    //反审
    private void reverseApproval(MatchListBean.DataBean dataBean) {
        // Sends the document number, user name, current time and the "SDTHD" code as a multipart
        // request on SYBaseUrl. Status 1 shows success and reloads through showSuccess; other
        // statuses toast the server message.
        baseShowLoading("");
        NetworkUtils.makeMultipartRequest2(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(),
                "SDTHD", new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity result) {
                        baseHideLoading();
                        if (result.getStatus() == 1) {
                            showSuccess("反审成功");
                        } else {
                            showErrorToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A network failure only hides the loader.
                        baseHideLoading();
                    }
                });
    }

    private void send(MatchListBean.DataBean dataBean) {
        // Records the pending action before branching, so a date picked later reaches sendPtrkd.
        // The time_rule setting, default "1", picks the date: "0" and "1" open the calendar seeded
        // with rq, "2" ships with the current time, "3" ships with rq, and any other value does
        // nothing.
        timeType = 0;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("2".equals(time_rule)) {
            mPresenter.sendPtrkd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            mPresenter.sendPtrkd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    private void showReturnHint(List<GoodsReturnInfoBean.DataBeanX.DataBean> listData, String thkzjb, MatchListBean.DataBean dataBean) {
        // A thkzjb of "2" skips the popup and ships at once. Any other value lists the returned
        // rows in AlertGoodsReturnPopuWindow and ships only after the user confirms.
        if ("2".equals(thkzjb)) {
            send(dataBean);
            return;
        }
        // Built on the host activity field, so this path needs loadData to have found a
        // MatchReturnHistoryActivity.
        AlertGoodsReturnPopuWindow alertGoodsReturnPopuWindow = (AlertGoodsReturnPopuWindow) new XPopup.Builder(activity).
                asCustom(new AlertGoodsReturnPopuWindow(activity, thkzjb, listData));
        alertGoodsReturnPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(dataBean);
            }
        });
        alertGoodsReturnPopuWindow.show();
    }

    private void showTimeSelect(MatchListBean.DataBean dataBean, String date, String time_rule) {
        // The picked date goes to a second confirmation popup rather than straight to the server;
        // the sheet is shown through the host activity's fragment manager.
        CalendarBottomSheetDialogFragment bottomSheetFragment = CalendarBottomSheetDialogFragment.newInstance(date, time_rule);
        bottomSheetFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String time) {
                showAlert(dataBean, time);
            }
        });
        bottomSheetFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(MatchListBean.DataBean dataBean, String date) {
        // The date that gets sent is read from alert.getTime() when the sure button is tapped, not
        // taken from the date passed in here.
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext()).
                asCustom(new AlertTimeRulePopuWindow(getContext(), date));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                doTimeSelectApproval(dataBean, alert);
            }
        });
        alert.show();
    }

    private void doTimeSelectApproval(MatchListBean.DataBean dataBean, AlertTimeRulePopuWindow alert) {
        // Routes the confirmed date by timeType: 0 ships, 1 accepts, 3 opens the booking screen.
        // Example: record sets timeType to 3, so after a date is picked startRecord launches with
        // that date.
        if (timeType == 0) {
            mPresenter.sendPtrkd(dataBean.getDjbh(), UserManager.getUserName(), alert.getTime());
        } else if (timeType == 1) {
            mPresenter.acceptPtrkd(dataBean.getDjbh(), UserManager.getUserName(), alert.getTime());
        } else if (timeType == 3) {
            startRecord(dataBean, alert.getTime());
        }
    }

    private void record(MatchListBean.DataBean dataBean) {
        // Uses the same time_rule branching as send, but the date opens MatchRecordActivity
        // instead of calling the presenter: rule "2" uses the current time and rule "3" uses the
        // document date.
        timeType = 3;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("2".equals(time_rule)) {
            startRecord(dataBean, DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            startRecord(dataBean, dataBean.getRq());
        }

    }

    private void startRecord(MatchListBean.DataBean dataBean, String time) {
        // Launches the booking screen with the document number, record_type 2, the qddm value
        // under "qdbh" and the operation date; the launcher reloads the list when it returns.
        Intent intent = new Intent(getActivity(), MatchRecordActivity.class);
        intent.putExtra(Constants.DJBH, dataBean.getDjbh());
        intent.putExtra("record_type", 2);
        intent.putExtra("qdbh", dataBean.getQddm());
        intent.putExtra(Constants.CZRQ, time);
        launcher.launch(intent);
    }

    private void acceptance(MatchListBean.DataBean dataBean) {
        // Uses the same time_rule branching as send and ends in acceptPtrkd; timeType 1 routes a
        // picked date there.
        timeType = 1;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);

        } else if ("1".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("2".equals(time_rule)) {
            mPresenter.acceptPtrkd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            mPresenter.acceptPtrkd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());

        }
    }

    private void delete(MatchListBean.DataBean dataBean) {
        // Deletes by document number only; showSuccessDelete reloads the list.
        mPresenter.deletePtrkd(dataBean.getDjbh());
    }

    private void warehousing(MatchListBean.DataBean dataBean) {
        // Opens the editor in type 2 mode with the host's filter conditions and the document's
        // number and zdr; the host activity field must be set.
        Intent intent = new Intent(getContext(), AddMatchReturnActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", dataBean.getDjbh());
        intent.putExtra("jzr", dataBean.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    public void getList() {
        // No request is made until the host activity exists and has filter conditions.
        if (activity == null || activity.getParentJudge() == null) {
            return;
        }
        AppConditionEntity entity = activity.getParentJudge();
        // Requests page index with page size 20. Since type only changes in initViewsAndEvents,
        // type 3 sends ys and qr as empty and jz "1". Type 2 sends ys and qr "1" with jz "0", and
        // type -1 sends all three empty.
        if (type == -1) {
            ys = "";
        } else if (type == 0) {
            ys = "0";
            qr = "0";
            jz = "0";
        } else if (type == 1) {
            ys = "1";
            jz = "0";
            qr = "0";
        } else if (type == 2) {//验收、确认、不记账
            qr = "1";
            ys = "1";
            jz = "0";
        } else if (type == 3) { //记账
            jz = "1";
        }
        LogUtils.i("获取列表数据=====" + activity.getDjbh() + "--- " + index + "--- " + entity.getStartDate() + "---" + entity.getEndDate() + "---" + ys);
        // The staff code falls back to "" when user info or its entity is missing.
        UserInfoEntity userInfo = UserManager.getUserInfo();
        String stuCode = "";
        if (userInfo != null) {
            UserInfoEntity.EntityDTO entityDTO = userInfo.getEntity();
            if (entityDTO != null) {
                stuCode = entityDTO.getStaffCode();
            }
        }
        // Null or empty conditions are normalised to "" on the shared entity before being sent.
        if (TextUtils.isEmpty(entity.getConditions())) {
            entity.setConditions("");
        }
        LogUtils.i("获取查询项条件 " + entity.getConditions());
        mPresenter.getPtrkdPageList(activity.getDjbh(), index + "", "20", entity.getStartDate(), entity.getEndDate(), ys, qr, jz, stuCode,
                entity.getConditions(), activity.getByzd3(), activity.getYdjh(), activity.getRemark());
    }

    /*
     * Fragment 刷新
     * */
    public void setRefreshFragment() {
        // Reloads only when isAdd() returns true, resetting to page 1 first.
        if (this.isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts over at page 1 and clears the no-more-data state so load-more works again. The
        // old rows stay until showRejectedList accepts the first page and clears them.
        index = 1;
        resetDataNo();
        getList();
    }

    public void clearList() {
        // Empties the shared list in place and redraws only if the adapter exists, so it can be
        // called before initRecyclerView.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * These contract callbacks have empty bodies, so results delivered through them change nothing
     * on this screen.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity result) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity result) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> result) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity result) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean result, String jzbs) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean result) {

    }

    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean result) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity result, boolean updatePrice) {

    }

    @Override
    public void updateResult() {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean result) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity result, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsEnetity) {

    }

    @Override
    public void showErrorReturn(GoodsReturnInfoBean result) {
    }

    /**
     * Toast and loader requests from the presenter are passed on to the base fragment helpers.
     */
    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String text) {
        baseShowLoading(text);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Ends both refresh and load-more, since the same callback serves either gesture.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Like refreshDataFinish, but marks both operations as failed.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int type) {
        // Code 1002 shows the no-network empty view and fails the refresh; any other code, such as
        // the 1001 from showRejectedList, shows the plain empty view.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }

    }

    @Override
    public void showErrorToast(String text) {
        baseShowToast(text);
    }

    @Override
    public void refreshDataNo() {
        // Marks load-more as exhausted until resetDataNo runs on the next refresh.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    @Override
    public void showRejectedList(MatchListBean entity) {
        // Accepts a page only while index is within totalPage, then advances index. Example: a
        // refresh with totalPage 3 clears the list, sets index to 2 and adds the rows, so the next
        // load-more asks for page 2. A first page with totalPage 0 shows the empty view; a later
        // page beyond the total marks no more data.
        if (entity != null && index <= entity.getTotalPage()) {
            if (index == 1) {
                clearList();
            }
            index++;
            if (entity.getData() != null) {
                List<MatchListBean.DataBean> data = entity.getData();
                for (MatchListBean.DataBean dataBean : data) {
                    String jz = dataBean.getJz();
                    String ys = dataBean.getYs();
                    String sh = dataBean.getSh();
                    // Neither ys nor sh being "1" gives DRAFT whatever jz is. Otherwise jz "1"
                    // gives RECORD, then sh "1" gives ACCEPTANCE, else SEND. Example: ys "1", sh
                    // "0", jz "0" gives SEND.
                    if (!"1".equals(ys) && !"1".equals(sh)) {
                        dataBean.setStatus(MatchListBean.RjStatus.DRAFT);
                    } else {
                        if ("1".equals(jz)) {
                            dataBean.setStatus(MatchListBean.RjStatus.RECORD);
                        } else {
                            if ("1".equals(sh)) {
                                dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                            } else {
                                dataBean.setStatus(MatchListBean.RjStatus.SEND);
                            }
                        }
                    }
                }
                if (index == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            }
        } else {
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
        // Hides the loader on every path, including empty and past-the-end pages.
        baseHideLoading();
    }

    @Override
    public void showSuccess(String msg) {
        // Shows the message and reloads from page 1 so rows pick up their new status and menus.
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests page index, which showRejectedList has already moved past the last page it
        // accepted.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens AddMatchReturnActivity in type 0 mode for the tapped row. The whole current list
        // goes to SPUtils under DOC_STATUS_DATA, and the row's position goes in the intent.
        if (list != null && list.size() > position) {
            MatchListBean.DataBean bean = list.get(position);
            Intent intent = new Intent(getContext(), AddMatchReturnActivity.class);
            // Serialises every loaded row, so the stored string grows with each page loaded.
            String jsonStr = new Gson().toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", jsonStr);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", bean.getDjbh());
            intent.putExtra("jzr", bean.getZdr());
            intent.putExtra("type", 0);
            intent.putExtra("isJz", bean.getJz());
            launcher.launch(intent);
        }
    }
}
