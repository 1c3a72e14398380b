/*
 * Shows a paged, pull-to-refresh list of wholesale entry documents filtered by a status tab, and
 * lets the user act on each row through swipe menus whose buttons depend on the row's status and
 * the user's button permissions. Pages are requested by getList through the presenter, which
 * answers through showRejectedList and the other View callbacks; each success callback reloads
 * from page 1. Filter values come from the hosting WholesaleEntryHistoryActivity, so loadData must
 * capture that activity before the first request can go out. Acceptance and bookkeeping share one
 * date-rule flow, with timeType recording which of the two started it. Screens opened through
 * launcher trigger a reload when they return unless they hand back a type extra of 0.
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
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IWholesaleEntryContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertGoodsReturnPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.WholesaleEntryPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddWholesaleEntryActivity;
import com.galronex.f8laike.view.activity.purchase.WholesaleEntryHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.WholesaleRecordActivity;
import com.galronex.f8laike.view.adapter.purchase.WholesaleHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购入库历史批发单：采购入库历史单列表
 */

public class WholesaleEntryHistoryFragment extends XDBaseFragment<IWholesaleEntryContract.View, WholesaleEntryPresenter> implements IWholesaleEntryContract.View,
        OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * The swipe menu creator treats its viewType argument as an index into list, so menus are
     * built from the row data held there.
     */
    @BindView(R.id.rcv_history_car_type)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Built over list; every row handler in this class reads rows from list by adapter position.
     */
    private WholesaleHistoryAdapter adapter;

    /**
     * Next page to request: onRefresh sets it to 1 and showRejectedList advances it after each
     * accepted page, so onLoadMore only has to call getList.
     */
    private int index;  //页数
    /**
     * getList turns this into the ys and jz request filters; a value outside -1..2 leaves both as
     * they were on the previous call.
     */
    private int type = -1;  // -1:综合 0:草稿 1:已验收 2:已记账

    /**
     * Supplies the filter condition and extra query values; it stays null when the fragment is
     * hosted by another activity, and getList then sends nothing.
     */
    private WholesaleEntryHistoryActivity activity;
    /**
     * Request filters; jz starts empty and is never reset, so the -1 and 0 tabs send it as an
     * empty string.
     */
    String ys;
    String jz = "";

    /**
     * Rows currently displayed, in adapter order; swipe menus, menu clicks and item clicks all
     * index it by position, so it has to stay in step with the adapter.
     */
    List<PurchaseWholesaleEntity.Rejected> list = new ArrayList<>();

    /**
     * Stores the status tab under "type"; initViewsAndEvents reads it back from the arguments, so
     * instances must be created here or that read has no Bundle to use.
     */
    public static Fragment newInstance(int type) {  //初始入参
        Fragment contentFragment = new WholesaleEntryHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public int getLayoutId() {
        // The layout has to provide rcv_history_car_type and refreshLayout for the two bound
        // fields.
        return R.layout.fragment_price_adjustment_form_history_list;
    }

    @Override
    public void initViewsAndEvents() {
        // The launcher is registered during view setup, on the initialization path, so it exists
        // before any of warehousing, startRecord or onItemClick calls launch.
        type = getArguments().getInt("type"); //取出储存数字
        initLauncher();
    }

    @Override
    public WholesaleEntryPresenter initPresenter() {
        return new WholesaleEntryPresenter();
    }

    @Override
    public void loadData() {
        // The list and its adapter are set up before the first request so the results have
        // somewhere to land; the host activity is captured next because getList returns early
        // while it is null.
        initRecyclerView();

        if (getActivity() instanceof WholesaleEntryHistoryActivity) {
            activity = (WholesaleEntryHistoryActivity) getActivity();
        }
        // Requests page 1 straight away.
        onRefresh(refreshLayout);
    }

    private ActivityResultLauncher<Intent> launcher;

    private void initLauncher() {
        // One launcher serves the editor, detail and record screens, so all of them return through
        // this callback.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult o) {
                        // Stays -1 when there is no result intent or no "type" extra, and -1 means
                        // reload; for example a screen closed without data still reloads page 1,
                        // while an explicit 0 skips the reload.
                        int refreshType = -1;
                        if (o != null && o.getData() != null) {
                            Intent data = o.getData();
                            refreshType = data.getIntExtra("type", -1);
                            String message = data.getStringExtra("message");
                            // A non-empty "message" from the returned screen is toasted before any
                            // reload.
                            if (!TextUtils.isEmpty(message)) {
                                baseShowToast(message);
                            }
                        }
                        if (refreshType != 0) {
                            onRefresh(refreshLayout);
                        }

                    }
                });
    }

    /**
     * Builds the swipe menu creator, the menu click handler, the adapter and the refresh
     * listeners. Buttons are added in the order their codes appear in listPermission, and the
     * labels added for draft and accepted rows are kept in permissionA and permissionBC so the
     * click handler can turn a menu position back into an action.
     */
    private void initRecyclerView() {
        // 权限
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> listPermission = PermissionUtil.getDocumentPermission("MSA67");
        // Both lambdas capture these two lists; the click handler reads the label at the tapped
        // menu position from them rather than from the menu itself.
        List<String> permissionA = new ArrayList<>();
        List<String> permissionBC = new ArrayList<>();
        // 和adapter关联
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);

        /*swipeRecyclerView*/
        recyclerView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            // A viewType past the end of list produces a row with no menu items.
            if (viewType >= list.size()) return; // 检查索引是否越界

            PurchaseWholesaleEntity.Rejected rejected = list.get(viewType);

            // 根据状态添加不同的操作按钮
            if (rejected.getStatus() == PurchaseWholesaleEntity.RjStatus.DRAFT) {
                // Draft rows: for each permission entry the codes QX57, QX48 and QX11 add 验收, 修改
                // and 删除 when granted, so the button order follows listPermission rather than a
                // fixed order; a null permission list gives no buttons.
                if (listPermission != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO btn : listPermission) {
                        if ("QX57".equals(btn.getButtonCode())) {
                            if (btn.isHasPermission()) {
                                // 验收
                                SwipeMenuItem acceptItem = new SwipeMenuItem(getContext());
                                acceptItem.setText("验收");
                                acceptItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                acceptItem.setBackground(R.color.them_blue);
                                acceptItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                // Every button is 54dp wide and fills the row height.
                                acceptItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(acceptItem);
                                // The label is stored so the click handler can map this button's
                                // position back to 验收.
                                permissionA.add("验收");
                            }
                        } else if ("QX48".equals(btn.getButtonCode())) {
                            if (btn.isHasPermission()) {
                                // 修改
                                SwipeMenuItem editItem = new SwipeMenuItem(getContext());
                                editItem.setText("修改");
                                editItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                editItem.setBackground(R.color.green_text_color);
                                editItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                editItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(editItem);
                                permissionA.add("修改");
                            }
                        } else if ("QX11".equals(btn.getButtonCode())) {
                            if (btn.isHasPermission()) {
                                // 删除
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("删除");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.red_text_color);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(deleteItem);
                                permissionA.add("删除");
                            }
                        }
                    }
                }
            }
            // Accepted rows get 记账 for QX58 and 反审 for QX72, with their labels recorded in
            // permissionBC.
            if (rejected.getStatus() == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE) {
                if (listPermission != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO btn : listPermission) {
                        if ("QX58".equals(btn.getButtonCode())) {
                            if (btn.isHasPermission()) {
                                // 记账
                                SwipeMenuItem accountItem = new SwipeMenuItem(getContext());
                                accountItem.setText("记账");
                                accountItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                accountItem.setBackground(R.color.yellow_text_color);
                                accountItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                accountItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(accountItem);
                                permissionBC.add("记账");
                            }
                        } else if ("QX72".equals(btn.getButtonCode())) {
                            if (btn.isHasPermission()) {
                                // 反审
                                SwipeMenuItem reverseItem = new SwipeMenuItem(getContext());
                                reverseItem.setText("反审");
                                reverseItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                reverseItem.setBackground(R.color.hor_color);
                                reverseItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                reverseItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(reverseItem);
                                permissionBC.add("反审");
                            }
                        }
                    }
                }


            }
            // Booked rows can offer only 反审 under QX72 and record no label; the click handler
            // treats menu position 0 as that button.
            if (rejected.getStatus() == PurchaseWholesaleEntity.RjStatus.RECORD) {
                if (listPermission != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO btn : listPermission) {
                        if ("QX72".equals(btn.getButtonCode())) {
                            if (btn.isHasPermission()) {
                                // 反审
                                SwipeMenuItem reverseItem = new SwipeMenuItem(getContext());
                                reverseItem.setText("反审");
                                reverseItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                reverseItem.setBackground(R.color.hor_color);
                                reverseItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                reverseItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                swipeRightMenu.addMenuItem(reverseItem);
                            }
                        }
                    }
                }
            }
        });
        recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {  // 任意操作必须关闭菜单
            menuBridge.closeMenu();
            // Index of the tapped button within the row's right menu.
            int menuPosition = menuBridge.getPosition();
            // Ignores positions no longer present in list, for example after a refresh emptied it.
            if (list == null || list.size() <= position) {
                return;
            }
            PurchaseWholesaleEntity.Rejected rejected = list.get(position);
            //草稿
            if (rejected.getStatus() == PurchaseWholesaleEntity.RjStatus.DRAFT) {
                // Draft rows resolve the tapped button's label through permissionA by menu
                // position.
                switch (permissionA.get(menuPosition)) {
                    case "验收":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                // Acceptance first runs the returned-goods check when the ERP type
                                // is not 1 and checkServerApi2300 holds; otherwise it goes
                                // straight to the date-rule flow.
                                if (UserManager.getErpType() != 1 && CommonUtils.checkServerApi2300()) {
                                    checkReturnSend(rejected);
                                } else {
                                    acceptance(rejected);
                                }
                            }
                        });
                        break;
                    case "修改":
                        menuBridge.closeMenu();
                        // 修改 opens the editor without a confirmation dialog.
                        warehousing(rejected);
                        break;
                    case "删除":
                        // Deletion asks for confirmation first and only calls delete from the
                        // dialog's confirm click.
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                delete(rejected);
                            }
                        });
                        break;
                }

            }
            //已验收
            if (rejected.getStatus() == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE) {
                LogUtils.i(menuPosition + "=====" + permissionBC.get(menuPosition));
                // Accepted rows resolve the label through permissionBC; 记账 starts the bookkeeping
                // date flow at once, while 反审 waits for confirmation.
                switch (permissionBC.get(menuPosition)) {
                    case "记账":
                        menuBridge.closeMenu();
                        record(rejected);
                        break;
                    case "反审":
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                reverseApproval(rejected);
                            }
                        });
                        break;
                }
            }
            //已记账
            if (rejected.getStatus() == PurchaseWholesaleEntity.RjStatus.RECORD) {
                // Only position 0 is handled, matching the single 反审 button booked rows can carry.
                switch (menuPosition) {
                    case 0:
                        DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                menuBridge.closeMenu();
                                reverseApproval(rejected);
                            }
                        });
                        break;
                }
            }
        });

        adapter = new WholesaleHistoryAdapter(list);
        // The adapter receives the price-visibility permission for the same MSA67 document code
        // used for the buttons.
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA67"));
        recyclerView.setAdapter(adapter);  //设置

        // This fragment handles both gestures itself: refresh restarts at page 1 and load-more
        // requests the current index.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The refresh only plays its animation here; loadData requests page 1.
        refreshLayout.autoRefreshAnimationOnly();

        // Row taps go to onItemClick, which opens the read-only detail in type 0.
        adapter.setOnItemClickListener(this);
    }

    /**
     * 验收
     */
    private void checkReturnSend(PurchaseWholesaleEntity.Rejected rejected) {
        // Asks the server about returned goods for this document: status 1 proceeds to acceptance,
        // any other status passes the returned rows and the thkzjb level to showReturnHint. A null
        // response or a failure ends the flow with no message.
        NetworkUtils.checkGoodsSend(rejected.getDjbh(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
            @Override
            public void onSuccess(GoodsReturnInfoBean data) {
                if (data != null) {
                    if (data.getStatus() == 1) {
                        acceptance(rejected);
                    } else {
                        GoodsReturnInfoBean.DataBeanX response = data.getData();
                        showReturnHint(response.getData(), response.getThkzjb(), rejected);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });


    }

    /**
     * Sends the reverse approval with the document number, user name and current time; status 1
     * goes through showSuccess, which toasts and reloads page 1, otherwise the server message is
     * toasted. A failure shows nothing.
     */
    private void reverseApproval(PurchaseWholesaleEntity.Rejected rejected) {
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, rejected.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity data) {
                if (data.getStatus() == 1) {
                    showSuccess("反审成功");
                } else {
                    showErrorToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * 验收
     */
    private void acceptance(PurchaseWholesaleEntity.Rejected rejected) {
        // Marks the date flow as acceptance, so doTimeSelectApproval later calls executeSpthd
        // rather than startRecord.
        timeType = 0;
        // The stored time_rule, defaulting to "1", picks the date: "0" and "1" open the calendar
        // seeded with the row's rq, "2" accepts at the current time and "3" with the row's rq; any
        // other value, such as "4", does nothing.
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            showTimeSelect(rejected, rejected.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(rejected, rejected.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {
            mPresenter.executeSpthd(rejected.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            mPresenter.executeSpthd(rejected.getDjbh(), UserManager.getUserName(), rejected.getRq());
        }

    }

    /**
     * A thkzjb of "2" skips the dialog and accepts at once; any other level shows the return popup
     * listing data, and acceptance then happens only if the user taps its confirm button.
     */
    private void showReturnHint(List<GoodsReturnInfoBean.DataBeanX.DataBean> data, String thkzjb, PurchaseWholesaleEntity.Rejected pr) {

        //2-无控制，直接验收
        if ("2".equals(thkzjb)) {
            acceptance(pr);
            return;
        }
        // The popup is built on the host activity field, which loadData sets.
        AlertGoodsReturnPopuWindow alertGoodsReturnPopuWindow = (AlertGoodsReturnPopuWindow) new XPopup.Builder(activity)
                .asCustom(new AlertGoodsReturnPopuWindow(activity, thkzjb, data));

        alertGoodsReturnPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptance(pr);
            }
        });
        alertGoodsReturnPopuWindow.show();

    }

    /**
     * 删除
     */
    private void delete(PurchaseWholesaleEntity.Rejected rejected) {
        mPresenter.deleteSpthd(rejected.getDjbh());
    }

    /**
     * 显示选择的时间
     */
    private void showTimeSelect(PurchaseWholesaleEntity.Rejected rejected, String time, String timeRule) {
        // The calendar is seeded with the row's date and the time rule; the picked date then goes
        // to a confirmation popup through showAlert.
        CalendarBottomSheetDialogFragment bottomSheetFragment = CalendarBottomSheetDialogFragment.newInstance(time, timeRule);
        bottomSheetFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // 在这里处理选择的日期
                showAlert(rejected, date);
            }
        });
        // Shown with the host activity's fragment manager, so it needs the activity field set.
        bottomSheetFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");

    }

    /**
     * Confirmation popup for the picked date; on confirm it hands the popup itself to
     * doTimeSelectApproval, which reads the time from getTime.
     */
    private void showAlert(PurchaseWholesaleEntity.Rejected rejected, String time) {
        AlertTimeRulePopuWindow timeRulePopuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), time));

        timeRulePopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + timeRulePopuWindow.getTime());

                doTimeSelectApproval(rejected, timeRulePopuWindow);
            }
        });
        timeRulePopuWindow.show();

    }

    /**
     * Written by acceptance or record before the date flow starts and read only when the user
     * confirms, so the most recently started flow decides the action.
     */
    private int timeType = 0;//(区别验收和记账) 0 验收 1 记账


    /**
     * 记账
     */
    private void record(PurchaseWholesaleEntity.Rejected rejected) {
        // Same rule table as acceptance, but rules "2" and "3" open the record screen with the
        // current time or with the row's rq.
        timeType = 1;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            showTimeSelect(rejected, rejected.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(rejected, rejected.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {
            startRecord(rejected, DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            startRecord(rejected, rejected.getRq());
        }

    }

    /**
     * Sends the confirmed time to acceptance or to bookkeeping according to timeType; any other
     * value does nothing.
     */
    private void doTimeSelectApproval(PurchaseWholesaleEntity.Rejected rejected, AlertTimeRulePopuWindow timeRulePopuWindow) {
        if (timeType == 0) {
            mPresenter.executeSpthd(rejected.getDjbh(), UserManager.getUserName(), timeRulePopuWindow.getTime());
        } else if (timeType == 1) {
            startRecord(rejected, timeRulePopuWindow.getTime());
        }
    }

    /**
     * Bookkeeping happens on WholesaleRecordActivity, launched with record_type 2, the row's
     * identifiers and the chosen date under CZRQ; its result comes back through launcher.
     */
    private void startRecord(PurchaseWholesaleEntity.Rejected rejected, String time) {
        Intent intent = new Intent(getContext(), WholesaleRecordActivity.class);
        intent.putExtra(Constants.DJBH, rejected.getDjbh());
        intent.putExtra("record_type", 2);
        intent.putExtra("qdbh", rejected.getQddm());
        intent.putExtra("zddm", rejected.getDm1());
        intent.putExtra(Constants.CZRQ, time);
        launcher.launch(intent);
    }

    /**
     * 修改
     */
    private void warehousing(PurchaseWholesaleEntity.Rejected rejected) {
        // Opens the editor in type 2 with the host's current filter condition, which needs the
        // activity field set.
        Intent intent = new Intent(getContext(), AddWholesaleEntryActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", rejected.getDjbh());
        intent.putExtra("jzr", rejected.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    /**
     * 获取批发列表
     */
    public void getList() {
        // No request is sent until the host activity exists and holds a filter condition.
        if (activity == null || activity.getParentJudge() == null) {
            return;
        }
        AppConditionEntity condition = activity.getParentJudge();
        // For example type 1 sends ys "1" and jz "0", and type 2 sends ys "1" and jz "1".
        if (type == -1) {
            ys = "";
        } else if (type == 0) {
            ys = "0";
        } else if (type == 1) {
            ys = "1";
            jz = "0";
        } else if (type == 2) {
            ys = "1";
            jz = "1";
        }

        LogUtils.i("获取批发列表数据====="
                + activity.getDjbh() + "--- " + index + "--- " + condition.getStartDate() + "---" + condition.getEndDate()
                + "---" + ys);

        // personCode stays empty when no user info is stored and is sent as an empty string.
        String personCode = "";
        UserInfoEntity userInfo = UserManager.getUserInfo();
        if (userInfo != null && userInfo.getEntity() != null) {
            personCode = userInfo.getEntity().getStaffCode();
        }

        // Writes "" onto the shared condition object when conditions is null or empty, so the
        // request never carries null there.
        if (TextUtils.isEmpty(condition.getConditions())) {
            condition.setConditions("");
        }

        // Requests page index with a page size of 20, along with the host's extra query values.
        mPresenter.getSpthdPageList(activity.getDjbh(), index + "", "20", condition.getStartDate(), condition.getEndDate(),
                ys, jz,"", personCode,
                condition.getConditions(), activity.getByzd3(), activity.getRemark());
    }

    /**
     * 刷新数据
     */
    public void setRefreshFragment() {
        // Reloads only when isAdd() holds; the reset of index is repeated inside onRefresh.
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }
    }


    /**
     * 刷新的时候才会执行这里
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state and requests page 1; the old rows stay visible until that
        // page arrives, when showRejectedList clears them.
        index = 1;
        resetDataNo();
        getList();
    }

    /**
     * 清除集合数据
     */
    public void clearList() {
        // The null check covers calls made before initRecyclerView has built the adapter.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载的时候才会执行这里
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the current index, which showRejectedList already moved past the last loaded page.
        getList();
    }

    @Override
    public void showRejectedList(PurchaseWholesaleEntity model) {
        // A page is accepted while index does not exceed getTotalCount(); for example with a count
        // of 3, requests for pages 1 to 3 are appended and the request for page 4 ends paging.
        // Page 1 replaces the old rows.
        if (model != null && index <= model.getTotalCount()) {
            if (index == 1) {
                clearList();
            }
            // index moves on even when the page carries no data list.
            index++;
            if (model.getData() != null) {
                List<PurchaseWholesaleEntity.Rejected> data = model.getData();
                for (PurchaseWholesaleEntity.Rejected rp : data) {
                    // Status comes from ys and jz: ys "1" with jz "1" is RECORD, ys "1" with
                    // anything else is ACCEPTANCE, and any other ys, null included, is DRAFT; the
                    // swipe menus read this status.
                    if ("1".equals(rp.getYs())) {
                        if ("1".equals(rp.getJz())) {
                            rp.setStatus(PurchaseWholesaleEntity.RjStatus.RECORD); // 已记账
                        } else {
                            rp.setStatus(PurchaseWholesaleEntity.RjStatus.ACCEPTANCE);
                        }
                    } else {
                        rp.setStatus(PurchaseWholesaleEntity.RjStatus.DRAFT);
                    }
                }
                adapter.addData(data);  //填入
            }
        } else {
            // A rejected first page empties the list and shows the empty view; a rejected later
            // page only marks that no more data is available.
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
     * All three success callbacks toast and reload from page 1 so that status changes appear in
     * the list.
     */
    @Override
    public void showSuccess(String success) {
        baseShowToast(success);
        onRefresh(refreshLayout);
    }

    @Override
    public void showSuccessDelete(String success) {
        baseShowToast(success);
        onRefresh(refreshLayout);
    }

    @Override
    public void showSuccessFinish(String success) {
        baseShowToast(success);
        onRefresh(refreshLayout);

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
    public void refreshDataFinish() {
        // Stops both the refresh and the load-more indicators, whichever one is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Same as refreshDataFinish but marks the gesture as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int error) {
        // Code 1002 shows the no-network view and ends the gesture as failed; any other code shows
        // the empty view and ends it normally.
        if (error == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String error) {
        baseShowToast(error);
    }

    @Override
    public void refreshDataNo() {
        // Load-more stays locked until resetDataNo runs at the next refresh.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    /**
     * 列表点击
     *
     * @param i                position
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // Serializes the whole visible list into SPUtils under DOC_STATUS_DATA and passes the
        // tapped position as an extra before opening the editor in type 0 for that row; positions
        // past the end of list are ignored.
        if (list != null && list.size() > i) {
            PurchaseWholesaleEntity.Rejected rejected = list.get(i);
            Intent intent = new Intent(getContext(), AddWholesaleEntryActivity.class);

            Gson gson = new Gson();
            String doc_status_data = gson.toJson(list); //存放数据集合
            SPUtils.getInstance().put("DOC_STATUS_DATA", doc_status_data);
            intent.putExtra("DOC_STATUS_POSITION", i);
            intent.putExtra("djbh", rejected.getDjbh());
            intent.putExtra("jzr", rejected.getZdr());
            intent.putExtra("type", 0);
            intent.putExtra("isJz", rejected.getJz());
            launcher.launch(intent);
        }
    }


    /**
     * The remaining contract callbacks are left empty, so any such result the presenter delivers
     * to this fragment is ignored.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity data) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity data) {

    }


    @Override
    public void getRejectedType(RejectedTypeEntity data) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity dm1_list, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean currentModel) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity model, boolean isClickable) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean model, String json) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> data) {

    }

    @Override
    public void showRejectedDetail2(WholesaleDetailBean model) {

    }

    @Override
    public void showRefreshInfo() {

    }

    @Override
    public void showKehuInfo(WholesaleInfoBean deliveryCustomerBean) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean qdList) {

    }

    @Override
    public void updateResult() {

    }

    @Override
    public void showErrorReturn(GoodsReturnInfoBean goodsReturnInfoBean) {

    }


}
