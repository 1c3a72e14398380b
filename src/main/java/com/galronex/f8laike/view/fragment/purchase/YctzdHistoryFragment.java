/*
 * Shows one tab of a paged, pull-to-refresh list of YCTZD documents and lets the user act on each
 * row from a swipe menu. getList reads the filters from the host YctzdHistoryActivity, maps the
 * tab type to the ys/sp/jz flags and asks YctzdPresenter for a page. The presenter answers through
 * the IYctzdContract.View callbacks, and showRejectedList gives each row a status that decides
 * which swipe buttons it gets. A swipe action goes through a confirm dialog, sometimes a calendar
 * and time popup, then a presenter or network call; a success answer reloads from page 1. The
 * fields index, list, acceptType, timeType and the stored djbh/ydjh/zdr carry state between these
 * steps.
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

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.IYctzdContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertExecutPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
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
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.YctzdPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddYcckdActivity;
import com.galronex.f8laike.view.activity.purchase.AddYctzdActivity;
import com.galronex.f8laike.view.activity.purchase.YctzdHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.MatchNoticeHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract view, the refresh and load-more listener and the row click listener, so the
 * presenter, SmartRefreshLayout and the adapter all call back into this one object.
 */
public class YctzdHistoryFragment extends XDBaseFragment<IYctzdContract.View, YctzdPresenter> implements
        IYctzdContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    
    /**
     * Tab filter read from the "type" argument: "MR", "CG", "SH", "JZ" or "ZZ". getList turns it
     * into the ys/sp/jz flags.
     */
    private String type = "";
    /**
     * Number of the next page to request. onRefresh resets it to 1 and showRejectedList adds one
     * after each page it accepts.
     */
    private int index;
    private FragmentChannelBinding binding;
    private MatchNoticeHistoryAdapter adapter;
    /**
     * Filter flags sent to getYctzdPageList. getList sets them from type, and an empty string
     * leaves that flag unset in the request.
     */
    String ys = "";
    String jz = "";
    String sp = "";
    /**
     * Rows backing the adapter and both swipe menu callbacks. Those callbacks use the menu
     * position as an index into this list, so they check its size first.
     */
    List<MatchListBean.DataBean> list = new ArrayList<>();
    /**
     * The approval button titles come from permission data, not fixed text. The menu creator
     * stores them here, and the click handler compares against them to recognise the approval
     * action and sends them with sendYctzd.
     */
    private String buttonName = "";
    private String buttonName2 = "";
    private ActivityResultLauncher<Intent> launcher;
    //1:sh1,2:sh2
    private int acceptType = 0;
    private YctzdHistoryActivity activity;
    /**
     * Number, ydjh and zdr of the last document passed to execute. They are kept because the
     * presenter's success callback brings no document, and showExecutDialog needs them later to
     * open the follow-up screen.
     */
    private String djbh;
    private String ydjh;
    private String zdr;
    
    @Override
    protected View getLayoutView(ViewGroup container) {
        // Inflates the view binding that every later call to binding.srRefresh and
        // binding.rvChannelList uses, so the binding must exist before loadData runs.
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }
    
    /**
     * Factory that puts the tab code into the arguments, so it is still there after the fragment
     * is recreated; initViewsAndEvents reads it back.
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new YctzdHistoryFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    
    
    @Override
    public void initViewsAndEvents() {
        // The launcher is registered here, during setup, because warehousing and onItemClick call
        // launcher.launch later and would fail if it were still null.
        type = getArguments().getString("type");
        initLauncher();
    }
    
    private void initLauncher() {
        // One shared result handler for both screens opened through the launcher. It shows any
        // returned "message" as a toast and reloads page 1 unless the screen returned type 0.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                // The default of -1 means a result with no Intent, or without a "type" extra,
                // still triggers a refresh. Only an explicit 0 skips it.
                int type = -1;
                
                if (data != null) {
                    type = data.getIntExtra("type", -1);
                    String message = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }
                // A returned type of 0 is the only case that keeps the current list without
                // reloading.
                if (type != 0) {
                    onRefresh(binding.srRefresh);
                }
            }
        });
    }
    
    @Override
    public YctzdPresenter initPresenter() {
        return new YctzdPresenter();
    }
    
    
    @Override
    public void loadData() {
        // The adapter and the swipe menu have to be set up before the first refresh, since
        // showRejectedList writes into the adapter. The host cast comes before onRefresh because
        // getList needs activity to be non-null, or it sends no request.
        initRecyclerView();
        if (getActivity() instanceof YctzdHistoryActivity) {
            activity = (YctzdHistoryActivity) getActivity();
        }
        onRefresh(binding.srRefresh);
    }
    
    private void initRecyclerView() {
        // Button permissions for document code "MSA128". A null result means no swipe buttons are
        // added for any status.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> bts = PermissionUtil.getDocumentPermission("MSA128");
        // Button titles in the order the menu creator added them, one list per status. The click
        // handler reads these lists by menu position to find which action was tapped.
        List<String> draftList = new ArrayList<>();
        List<String> acceptList = new ArrayList<>();
        List<String> acceptList2 = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);
        // Builds the right swipe menu for each row. viewType is used as the row index into list,
        // and the row's status picks which permission codes can add a button.
        binding.rvChannelList.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            // This guards against a position past the end of list, which can happen while the list
            // is being cleared or refilled.
            if (viewType >= list.size()) {
                return;
            }
            MatchListBean.DataBean data = list.get(viewType);
            // RECORD rows return here with an empty menu, before any status block below runs.
            if (data.getStatus() == MatchListBean.RjStatus.RECORD) {
                return;
            }
            // Draft rows can get an approval button (QX18, its title taken from the permission
            // data), 修改 (QX48) and 删除 (QX11). Each is added only when hasPermission is set, in the
            // order the permissions arrive.
            if (data.getStatus() == MatchListBean.RjStatus.DRAFT && bts != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO bt : bts) {
                    if ("QX18".equals(bt.getButtonCode())) {
                        if (bt.isHasPermission()) {
                            SwipeMenuItem rightWarehouse = new SwipeMenuItem(getContext());
                            // The server-given title is saved in buttonName so the click handler
                            // can match it and send it with sendYctzd as the first-level approval
                            // label.
                            buttonName = bt.getButtonName();
                            rightWarehouse.setText(buttonName);
                            rightWarehouse.setTextColor(getContext().getResources().getColor(R.color.white));
                            rightWarehouse.setBackground(R.color.them_blue);
                            rightWarehouse.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            rightWarehouse.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                            swipeRightMenu.addMenuItem(rightWarehouse);
                            draftList.add(buttonName);
                        }
                    } else if ("QX48".equals(bt.getButtonCode())) {
                        if (bt.isHasPermission()) {
                            SwipeMenuItem update = new SwipeMenuItem(getContext());
                            update.setText("修改");
                            update.setTextColor(getContext().getResources().getColor(R.color.white));
                            update.setBackground(R.color.green_text_color);
                            update.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            update.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                            swipeRightMenu.addMenuItem(update);
                            draftList.add("修改");
                        }
                    } else if ("QX11".equals(bt.getButtonCode())) {
                        if (bt.isHasPermission()) {
                            SwipeMenuItem delete = new SwipeMenuItem(getContext());
                            delete.setText("删除");
                            delete.setTextColor(getContext().getResources().getColor(R.color.white));
                            delete.setBackground(R.color.red_text_color);
                            delete.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            delete.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                            swipeRightMenu.addMenuItem(delete);
                            draftList.add("删除");
                        }
                    }
                }
            }
            // Rows passed the first approval can get the second approval button (QX58, title saved
            // in buttonName2), 终止 (QX62) and 反审 (QX72).
            if (data.getStatus() == MatchListBean.RjStatus.ACCEPTANCE && bts != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO bt : bts) {
                    if ("QX58".equals(bt.getButtonCode())) {
                        if (bt.isHasPermission()) {
                            SwipeMenuItem rightWarehouse = new SwipeMenuItem(getContext());
                            buttonName2 = bt.getButtonName();
                            rightWarehouse.setText(buttonName2);
                            rightWarehouse.setTextColor(getContext().getResources().getColor(R.color.white));
                            rightWarehouse.setBackground(R.color.them_blue);
                            rightWarehouse.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            rightWarehouse.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                            swipeRightMenu.addMenuItem(rightWarehouse);
                            acceptList.add(buttonName2);
                        }
                    } else if ("QX62".equals(bt.getButtonCode())) {
                        if (bt.isHasPermission()) {
                            SwipeMenuItem delete = new SwipeMenuItem(getContext());
                            delete.setText("终止");
                            delete.setTextColor(getContext().getResources().getColor(R.color.white));
                            delete.setBackground(R.color.text_color_theme_red_50);
                            delete.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            delete.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                            swipeRightMenu.addMenuItem(delete);
                            acceptList.add("终止");
                        }
                    } else if ("QX72".equals(bt.getButtonCode())) {
                        if (bt.isHasPermission()) {
                            SwipeMenuItem delete = new SwipeMenuItem(getContext());
                            delete.setText("反审");
                            delete.setTextColor(getContext().getResources().getColor(R.color.white));
                            delete.setBackground(R.color.hor_color);
                            delete.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            delete.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                            swipeRightMenu.addMenuItem(delete);
                            acceptList.add("反审");
                        }
                    }
                }
            }
            // Rows with the accounting flag set can get 执行 (QX63), 终止 (QX62) and 反审 (QX72).
            if (data.getStatus() == MatchListBean.RjStatus.ACCEPTANCE2 && bts != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO bt : bts) {
                    if ("QX63".equals(bt.getButtonCode())) {
                        if (bt.isHasPermission()) {
                            SwipeMenuItem execut = new SwipeMenuItem(getContext());
                            execut.setText("执行");
                            execut.setTextColor(getContext().getResources().getColor(R.color.white));
                            execut.setBackground(R.color.them_blue);
                            execut.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            execut.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                            swipeRightMenu.addMenuItem(execut);
                            acceptList2.add("执行");
                        }
                    } else if ("QX62".equals(bt.getButtonCode())) {
                        if (bt.isHasPermission()) {
                            SwipeMenuItem stop = new SwipeMenuItem(getContext());
                            stop.setText("终止");
                            stop.setTextColor(getContext().getResources().getColor(R.color.white));
                            stop.setBackground(R.color.text_color_theme_red_50);
                            stop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            stop.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                            swipeRightMenu.addMenuItem(stop);
                            acceptList2.add("终止");
                        }
                    } else if ("QX72".equals(bt.getButtonCode())) {
                        if (bt.isHasPermission()) {
                            SwipeMenuItem delete = new SwipeMenuItem(getContext());
                            delete.setText("反审");
                            delete.setTextColor(getContext().getResources().getColor(R.color.white));
                            delete.setBackground(R.color.hor_color);
                            delete.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            delete.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                            swipeRightMenu.addMenuItem(delete);
                            acceptList2.add("反审");
                        }
                    }
                }
            }
            if (data.getStatus() == MatchListBean.RjStatus.RECORD && bts != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO bt : bts) {
                    if ("QX72".equals(bt.getButtonCode())) {
                        if (bt.isHasPermission()) {
                            SwipeMenuItem delete = new SwipeMenuItem(getContext());
                            delete.setText("反审");
                            delete.setTextColor(getContext().getResources().getColor(R.color.white));
                            delete.setBackground(R.color.hor_color);
                            delete.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            delete.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                            swipeRightMenu.addMenuItem(delete);
                            acceptList.add("反审");
                        }
                    }
                }
            }
        });
        // Handles a tapped swipe button. It reads the row from list again, then turns the menu
        // position into a title through the matching status list and dispatches on that title.
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, viewType) -> {
            // menuBridge.getPosition() is the index of the tapped button within the menu. For
            // example, a draft row showing approval, 修改 and 删除 gives 1 for 修改.
            int direction = menuBridge.getPosition();
            
            if (list == null || list.size() <= viewType) {
                return;
            }
            MatchListBean.DataBean data = list.get(viewType);
            
            // Each branch asks for confirmation first, except 修改. The menu is closed only inside
            // the confirm handler, so cancelling the dialog leaves it open.
            if (data.getStatus() == MatchListBean.RjStatus.DRAFT) {
                //草稿
                String title = draftList.get(direction);
                LogUtils.i(title + "===" + viewType);
                // The approval button's text is not fixed, so it is recognised by comparing with
                // buttonName. acceptType is set to 1 before send so that send and
                // doTimeSelectApproval pick "sh1" and buttonName.
                if (buttonName.equals(title)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的" + buttonName + "吗?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    acceptType = 1;
                                    send(data);
                                }
                            });
                    
                } else if ("修改".equals(title)) {
                    menuBridge.closeMenu();
                    warehousing(data);
                } else if ("删除".equals(title)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    delete(data);
                                }
                            });
                    
                }
            } else if (data.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {
                String title = acceptList.get(direction);
                // Second-level approval: acceptType 2 makes the later call use "sh2" and
                // buttonName2.
                if (buttonName2.equals(title)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的" + buttonName2 + "吗?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    acceptType = 2;
                                    send(data);
                                }
                            });
                } else if ("反审".equals(title)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    reverseApproval(data);
                                }
                            });
                    
                } else if ("终止".equals(title)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    revoke(data);
                                }
                            });
                    
                }
            } else if (data.getStatus() == MatchListBean.RjStatus.ACCEPTANCE2) {
                String title = acceptList2.get(direction);
                LogUtils.i(title + "===" + viewType);
                if ("执行".equals(title)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的执行吗?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    execute(data);
                                }
                            });
                    
                } else if ("终止".equals(title)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的终止吗?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    revoke(data);
                                }
                            });
                    
                } else if ("反审".equals(title)) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    reverseApproval(data);
                                }
                            });
                    
                }
            }
            
            
            if (data.getStatus() == MatchListBean.RjStatus.RECORD) {
                if (direction == 0) {//反审
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    reverseApproval(data);
                                }
                            });
                    
                }
            }
        });
        // The adapter is built on the same list field the menu callbacks read. Tab visibility and
        // the show-price flag come from the "MSA128" permissions.
        adapter = new MatchNoticeHistoryAdapter(list, PermissionUtil.getTabPermission("MSA128"));
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA128"));
        adapter.setType("yctz");
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // This only plays the refresh animation. The data itself comes from the onRefresh call in
        // loadData.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }
    
    /**
     * Reverses an approval with a direct multipart request rather than through the presenter. It
     * sends the document number, current user, current time and form code "YCTZD".
     */
    private void reverseApproval(MatchListBean.DataBean data) {
        NetworkUtils.makeMultipartRequest2(ApiConstants.SYBaseUrl, data.getDjbh(), UserManager.getUserName(),
                DateUtils.getTime(), "YCTZD", new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity result) {
                        // Status 1 means success. showSuccess then shows the toast and reloads
                        // page 1; any other status shows the server message.
                        if (result.getStatus() == 1) {
                            showSuccess("反审成功");
                        } else {
                            showErrorToast(result.getMessage());
                        }
                    }
                    
                    @Override
                    public void onFailure(Throwable e) {
                    
                    }
                });
    }
    
    /**
     * Sends an approval, with the date handled according to the stored "time_rule" setting.
     * acceptType must already be set by the click handler.
     */
    private void send(MatchListBean.DataBean data) {
        // timeType 0 tells doTimeSelectApproval to call sendYctzd once the user confirms the date,
        // instead of cancelYctzd.
        timeType = 0;
        // A missing setting counts as "1". Rules "0" and "1" open the calendar starting at the
        // document date; "2" sends at once with the current time; "3" sends at once with the
        // document date; any other value does nothing.
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==send===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(data, data.getRq(), time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(data, data.getRq(), time_rule);
        } else if ("2".equals(time_rule)) {
            // With rule "2" no dialog appears, and the approval is stamped with the current time
            // from DateUtils.getTime().
            mPresenter.sendYctzd(data.getDjbh(), UserManager.getUserName(),
                    DateUtils.getTime(), acceptType == 1 ? "sh1" : "sh2", acceptType == 1 ? buttonName : buttonName2);
        } else if ("3".equals(time_rule)) {
            // With rule "3" the approval reuses the document's own date rq.
            mPresenter.sendYctzd(data.getDjbh(), UserManager.getUserName(),
                    data.getRq(), acceptType == 1 ? "sh1" : "sh2", acceptType == 1 ? buttonName : buttonName2);
        }
    }
    
    /**
     * Ends a document. timeType 2 sends the chosen time to cancelYctzd, and the calendar always
     * starts at the current time under rule "0".
     */
    private void revoke(MatchListBean.DataBean data) {
        timeType = 2;
        showTimeSelect(data, DateUtils.getTime(), "0");
    }
    
    // 显示日历
    private void showTimeSelect(MatchListBean.DataBean data, String date, String time_rule) {
        // The calendar receives the start date and time rule. The chosen date goes on to
        // showAlert, so a date choice alone sends nothing.
        CalendarBottomSheetDialogFragment bottomSheetDialog = CalendarBottomSheetDialogFragment.newInstance(date, time_rule);
        bottomSheetDialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String time) {
                showAlert(data, time);
            }
        });
        // Uses the host activity's fragment manager, so this needs activity to be the
        // YctzdHistoryActivity set in loadData.
        bottomSheetDialog.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }
    
    private void showAlert(MatchListBean.DataBean data, String time) {
        // Second step after the calendar: a popup seeded with the chosen date. Its confirm button
        // runs doTimeSelectApproval with whatever time the popup holds at that moment.
        AlertTimeRulePopuWindow pickTimeRule = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), time));
        pickTimeRule.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + pickTimeRule.getTime());
                doTimeSelectApproval(data, pickTimeRule);
            }
        });
        pickTimeRule.show();
    }
    
    /**
     * Which action the date dialogs finish: 0 for approval (set in send), 2 for ending a document
     * (set in revoke). It is read only when the popup is confirmed, so it must be set before
     * showTimeSelect.
     */
    private int timeType = 0;
    
    /**
     * Sends the time from the popup. For an approval, acceptType chooses "sh1" or "sh2" and the
     * matching button title.
     */
    private void doTimeSelectApproval(MatchListBean.DataBean data, AlertTimeRulePopuWindow pickTimeRule) {
        if (timeType == 0) {
            mPresenter.sendYctzd(data.getDjbh(), UserManager.getUserName(), pickTimeRule.getTime(), acceptType == 1 ? "sh1" : "sh2", acceptType == 1 ? buttonName : buttonName2);
        } else if (timeType == 2) {
            mPresenter.cancelYctzd(data.getDjbh(), UserManager.getUserName(), pickTimeRule.getTime());
        }
    }
    
    /**
     * The document fields are stored before the request because showSuccessFinish gives back only
     * a message, and showExecutDialog needs them to open the follow-up screen.
     */
    private void execute(MatchListBean.DataBean data) {
        djbh = data.getDjbh();
        zdr = data.getZdr();
        ydjh = data.getYdjh();
        mPresenter.executeYctzd(data.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }
    
    private void delete(MatchListBean.DataBean data) {
        mPresenter.deleteYctzd(data.getDjbh());
    }
    
    /**
     * Opens the edit screen for a draft (type 2) through the launcher, so the result handler can
     * toast and reload the list.
     */
    private void warehousing(MatchListBean.DataBean data) {
        
        Intent intent = new Intent(getContext(), AddYctzdActivity.class);
        // Passes the host's current filter condition on. This needs activity to be non-null,
        // meaning the host is a YctzdHistoryActivity.
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", data.getDjbh());//单据编号
        intent.putExtra("jzr", data.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }
    
    /**
     * Requests page index, 20 rows per page, from the presenter. It does nothing unless the host
     * activity and its filter condition exist, so the refresh indicator is not finished in that
     * case.
     */
    public void getList() {
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity conditionEntity = activity.getParentJudge();
            // For "MR" only ys is cleared. sp and jz keep their values, which stay at the initial
            // empty strings because type is fixed per fragment.
            if ("MR".equals(type)) { //所有
                ys = "";
            } else if ("CG".equals(type)) {//草稿
                ys = "0";
                sp = "0";
                jz = "0";
            } else if ("SH".equals(type)) {//审核
                ys = "1";
                sp = "0";
                jz = "0";
            } else if ("JZ".equals(type)) {//记账
                ys = "1";
                sp = "0";
                jz = "1";
            } else if ("ZZ".equals(type)) {//作废
                ys = "";
                sp = "1";
                jz = "";
            }
            LogUtils.i("获取列表数据=====" + activity.getDjbh() + "--- " + index + "--- " + conditionEntity.getStartDate()
                    + "---" + conditionEntity.getEndDate() + "---" + ys);
            // staffCode stays empty when there is no user info or entity, and is sent that way.
            String staffCode = "";
            UserInfoEntity userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                UserInfoEntity.EntityDTO entity = userInfo.getEntity();
                if (entity != null) {
                    staffCode = entity.getStaffCode();
                }
            }
            // A null or empty conditions string is stored back as "", so the request and the log
            // below never carry null.
            if (TextUtils.isEmpty(conditionEntity.getConditions())) {
                conditionEntity.setConditions("");
            }
            LogUtils.i("获取查询项条件 " + conditionEntity.getConditions());
            // Date range, conditions and the extra search fields (byzd3, ydjh, remark) all come
            // from the host screen. Only the page number and status flags come from this fragment.
            mPresenter.getYctzdPageList(activity.getDjbh(), index + "", "20", conditionEntity.getStartDate(),
                    conditionEntity.getEndDate(), ys, sp, jz, staffCode, conditionEntity.getConditions()
                    , activity.getByzd3(), activity.getYdjh(), activity.getRemark());
        }
    }
    
    /**
     * Lets the host force a reload from page 1, for example after its filters change. It runs only
     * when isAdd() is true.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }
    
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //RefreshLayout:下拉刷新
        index = 1;
        // Clears the "no more data" state from an earlier run, so load-more works again once page
        // 1 reloads.
        resetDataNo();
        getList();
    }
    
    
    /**
     * Empties the shared list and redraws, which also leaves the swipe callbacks with nothing to
     * index.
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
    public void showLoading(String loadingMsg) {
        baseShowLoading(loadingMsg);
    }
    
    @Override
    public void hideLoading() {
        baseHideLoading();
    }
    
    /**
     * Success path: ends both the refresh and load-more indicators, since either may be running.
     */
    @Override
    public void refreshDataFinish() {
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }
    
    /**
     * Passing false ends both indicators in their failed state.
     */
    @Override
    public void refreshDataError() {
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }
    
    /**
     * Code 1002 shows the no-network empty view and the failed indicators. Any other code, such as
     * the 1001 used for an empty first page, shows the plain empty view and ends normally.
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
    
    /**
     * Marks the list complete, so load-more stops asking and shows the no-more hint.
     */
    @Override
    public void refreshDataNo() {
        binding.srRefresh.finishLoadMoreWithNoMoreData();// 带有没有更多的提示
    }
    
    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData(); //重置数据
    }
    
    /**
     * Takes one page from the presenter. A page is accepted only while index is at most totalPage.
     * For example, with totalPage 2: page 1 is accepted (index becomes 2), page 2 is accepted
     * (index becomes 3), and the next load-more ends with no more data.
     */
    @Override
    public void showRejectedList(MatchListBean entity) {
        // On the first page a null answer or zero total pages clears the list and shows the empty
        // view. On later pages it just stops load-more.
        if (entity != null && index <= entity.getTotalPage()) {
            //新数据能正常加载加
            if (index == 1) {
                // Page 1 replaces the old rows, so a pull-to-refresh never shows stale entries.
                clearList();
            }
            // Moved forward before the rows are added, so the next onLoadMore asks for the
            // following page.
            index++;
            if (entity.getData() != null) {
                List<MatchListBean.DataBean> data = entity.getData();
                // Works out each row's status from the server flags. This status picks the swipe
                // buttons in the menu creator and the click handler.
                for (MatchListBean.DataBean datum : data) {
                    String jz = datum.getJz();
                    String ys = datum.getYs();
                    String sp = datum.getSp();
                    // ys "1" with sp "1" gives REVOKE. ys "1" with jz "0" gives ACCEPTANCE, and
                    // any other jz gives ACCEPTANCE2. Any ys other than "1", including null, gives
                    // DRAFT. For example, ys "1", sp "0", jz "1" gives ACCEPTANCE2.
                    if ("1".equals(ys)) {
                        if ("1".equals(sp)) {
                            datum.setStatus(MatchListBean.RjStatus.REVOKE);
                        } else {
                            if ("0".equals(jz)) {
                                datum.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                            } else {
                                datum.setStatus(MatchListBean.RjStatus.ACCEPTANCE2);
                            }
                        }
                    } else {
                        datum.setStatus(MatchListBean.RjStatus.DRAFT);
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
        // Hides the loading dialog on every path, whether the page was accepted or not.
        baseHideLoading();
    }
    
    /**
     * Used for approval, ending and reversal results: shows the message, then reloads from page 1
     * so the rows show their new status.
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
    
    /**
     * An execution-success message opens the follow-up dialog instead of refreshing. Any other
     * message is shown as a toast and the list reloads.
     */
    @Override
    public void showSuccessFinish(String message) {
        if ("执行成功".equals(message)) {
            //展示执行弹窗
            showExecutDialog();
        } else {
            baseShowToast(message);
            onRefresh(binding.srRefresh);
        }
    }
    
    /**
     * Each of the three choices opens AddYcckdActivity in mode 2 for the document stored by
     * execute, and differs only in NOTICE_TYPE (1, 2 or 3). It uses startActivity, so returning
     * does not refresh this list.
     */
    private void showExecutDialog() {
        AlertExecutPopuWindow alertExecutPopuWindow = (AlertExecutPopuWindow) new XPopup.Builder(getActivity())
                .asCustom(new AlertExecutPopuWindow(getActivity()));
        // NOTICE_TYPE 1 comes from the "empty" choice, 2 from the notice choice and 3 from the
        // zero choice.
        alertExecutPopuWindow.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("====" + djbh);
                Intent intent = new Intent(getActivity(), AddYcckdActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("NOTICE_TYPE", 1);
                startActivity(intent);
            }
        });
        alertExecutPopuWindow.setOnNoticeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddYcckdActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 2);
                startActivity(intent);
            }
        });
        alertExecutPopuWindow.setOnZeroClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddYcckdActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 3);
                startActivity(intent);
            }
        });
        alertExecutPopuWindow.show();
    }
    
    
    /**
     * Asks for page index, which showRejectedList already moved past the last accepted page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }
    
    /**
     * Opens a row in view mode (type 0) through the launcher, so coming back can refresh the list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        if (list != null && list.size() > i) {
            MatchListBean.DataBean data = list.get(i);
            Intent intent = new Intent(getContext(), AddYctzdActivity.class);
            Gson gson = new Gson();
            // The whole loaded list is saved as JSON under "DOC_STATUS_DATA", and the tapped row's
            // position is passed with it. This makes the loaded rows available beyond this
            // fragment.
            String data1 = gson.toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", data1);
            intent.putExtra("DOC_STATUS_POSITION", i);
            intent.putExtra("djbh", data.getDjbh());
            intent.putExtra("jzr", data.getZdr());
            intent.putExtra("type", 0);
            intent.putExtra("isJz", data.getJz());
            launcher.launch(intent);
        }
    }
    
    /**
     * Contract callbacks from here on have empty bodies, so any such result the presenter sends to
     * this screen is ignored.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> list1) {
    
    }
    
    @Override
    public void showQudaoInfo(WholesaleChannelBean wholesaleChannelBean) {
    
    }
    
    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean response) {
    
    }
    
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity response, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
    
    }
    
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity response, boolean isShow) {
    
    }
    
    @Override
    public void getRejectedType(RejectedTypeEntity list) {
    
    }
    
    @Override
    public void updateResult() {
    
    }
    
    @Override
    public void getCommonFilterDefault(CommonFilterEntity filterEntity) {
    }
    
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity filterEntity) {
    
    }
    
    /**
     * Returns 0; the layout for this fragment is inflated in getLayoutView through the view
     * binding.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
    
    
    @Override
    public void showRejectedDetail(WholesaleDetailBean entity, String statusName) {
    
    }
    
    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean) {
    
    }
}
