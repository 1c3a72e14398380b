/*
 * A paginated, pull-to-refresh list of documents, with swipe actions that move each document
 * through the states draft, approved and recorded, and back. The view is inflated through view
 * binding. The type argument from newInstance fixes which ys/qr filter getList sends. Presenter
 * callbacks fill the list and derive each row's status. The swipe menu creator and the menu click
 * handler both read that status and the permission list to decide which actions to show and run.
 * Approve and record share one time-rule flow, and timeType tells the final step which presenter
 * call to make. Edit and detail screens are opened through one result launcher, and their results
 * trigger a refresh.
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
import com.galronex.f8laike.contract.purchase.ILsthdContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
import com.galronex.f8laike.entity.bean.LsMemberBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.LsthdPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddLsthdActivity;
import com.galronex.f8laike.view.activity.purchase.LsthdHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.LsxhdHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

//零散退货单
public class LsthdHistoryFragment extends XDBaseFragment<ILsthdContract.View, LsthdPresenter> implements ILsthdContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * View binding set in getLayoutView; its srRefresh and rvChannelList are used throughout, so
     * nothing here may run before the view is created.
     */
    private FragmentChannelBinding binding;
    /**
     * Host activity, set in loadData only when the host is LsthdHistoryActivity; getList does
     * nothing while it is null, and showTimeSelect and warehousing dereference it directly.
     */
    private LsthdHistoryActivity activity;
    private LsxhdHistoryAdapter adapter;
    /**
     * Page number for the next request: onRefresh resets it to 1, and showRejectedList increments
     * it after each page it accepts, so onLoadMore simply requests the current value.
     */
    private int index;
    /**
     * Filter tab chosen by newInstance; -1 sends an empty ys, 0 and 1 send ys "0" or "1" with qr
     * "0", and 2 sends ys "1" with qr "1".
     */
    private int type = -1;
    //1 已审 0 未审
    String ys;
    //0-未收货 1-已收货
    String qr = "";
    /**
     * Rows in display order; the swipe menu creator, the menu click handler and onItemClick all
     * index into this list, so it must match what the adapter shows.
     */
    List<ChannelNoticeListBean.DataBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }


    /**
     * The type goes into the arguments Bundle; initViewsAndEvents reads it back with getArguments,
     * so creating the fragment another way would make getArguments null there.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new LsthdHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        // An absent "type" key yields 0, the pending tab, not -1.
        type = getArguments().getInt("type");
        // The launcher is registered here so that it exists before warehousing or onItemClick can
        // launch the edit screen.
        initLauncher();
    }

    private void initLauncher() {
        // Result handler for AddLsthdActivity: any non-empty "message" extra is shown as a toast,
        // and the list is refreshed unless the returned "type" extra is exactly 0. A missing
        // Intent or a missing extra leaves typeCode at -1, which still refreshes.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // 处理来自另一个页面的返回数据
                        int typeCode = -1;
                        Intent data = result.getData();
                        if (data != null) {
                            typeCode = data.getIntExtra("type", -1);
                            String message = data.getStringExtra("message");
                            if (!TextUtils.isEmpty(message)) {
                                baseShowToast(message);
                            }
                        }
                        //typeCode=0 特殊返回 不刷新
                        if (typeCode != 0) {
                            onRefresh(binding.srRefresh);
                        }
                    }
                });
    }

    @Override
    public LsthdPresenter initPresenter() {
        return new LsthdPresenter();
    }

    @Override
    public void loadData() {
        // The recycler must be set up before onRefresh, since showRejectedList writes into the
        // adapter created there.
        initRecyclerView();
        if (getActivity() instanceof LsthdHistoryActivity) {
            activity = (LsthdHistoryActivity) getActivity();
        }
        // First load: resets to page 1 and requests the list. getList returns early if activity
        // was not set just above.
        onRefresh(binding.srRefresh);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Button permissions for the "MSA95" document; if this is null, no row gets any swipe
        // action.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> appMSA94 = PermissionUtil.getDocumentPermission("MSA95");

        //未验收与已验收状态下的菜单文字
        List<String> left = new ArrayList<>();
        List<String> right = new ArrayList<>();
        //线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);


        // Builds one row's right-hand swipe menu, treating viewType as the row's index into list.
        // An out-of-range index gives an empty menu. Items are added in the order the permission
        // list returns the button codes, and only where isHasPermission is true. Example: a draft
        // row whose permissions return QX11 then QX57 gets "删除" first and "验收" second.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            if (viewType >= list.size()) return;
            ChannelNoticeListBean.DataBean dataBean = list.get(viewType);
            //="QX57";//验收
            //="QX48";//修改
            //="QX11";//删除
            if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.DRAFT && appMSA94 != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO menuPermissionsDTO : appMSA94) {
                    if ("QX57".equals(menuPermissionsDTO.getButtonCode())) {
                        if (menuPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem closeItem = new SwipeMenuItem(getContext());
                            closeItem.setText("验收");
                            closeItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            closeItem.setBackground(R.color.yellow_text_color);
                            closeItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            closeItem.setWidth(CommonUtils.dip2px(getContext(), 54));//设置宽
                            rightMenu.addMenuItem(closeItem);
                            left.add("验收");
                        }
                    } else if ("QX48".equals(menuPermissionsDTO.getButtonCode())) {
                        if (menuPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem resetItem = new SwipeMenuItem(getContext());
                            resetItem.setText("修改");
                            resetItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            resetItem.setBackground(R.color.green_text_color);
                            resetItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            resetItem.setWidth(CommonUtils.dip2px(getContext(), 54));//设置宽
                            rightMenu.addMenuItem(resetItem);
                            left.add("修改");
                        }
                    } else if ("QX11".equals(menuPermissionsDTO.getButtonCode())) {
                        if (menuPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem resetItem = new SwipeMenuItem(getContext());
                            resetItem.setText("删除");
                            resetItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            resetItem.setBackground(R.color.red_text_color);
                            resetItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            resetItem.setWidth(CommonUtils.dip2px(getContext(), 54));//设置宽
                            rightMenu.addMenuItem(resetItem);
                            left.add("删除");
                        }
                    }
                }
            }
            //="QX58";//记账
            //="QX72";//反审
            if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.SEND && appMSA94 != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO menuPermissionsDTO : appMSA94) {
                    if ("QX58".equals(menuPermissionsDTO.getButtonCode())) {
                        if (menuPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem closeItem = new SwipeMenuItem(getContext());
                            closeItem.setText("记账");
                            closeItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            closeItem.setBackground(R.color.them_blue);
                            closeItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            closeItem.setWidth(CommonUtils.dip2px(getContext(), 54));//设置宽
                            rightMenu.addMenuItem(closeItem);
                            right.add("记账");
                        }
                    } else if ("QX72".equals(menuPermissionsDTO.getButtonCode())) {
                        if (menuPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem resetItem = new SwipeMenuItem(getContext());
                            resetItem.setText("反审");
                            resetItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            resetItem.setBackground(R.color.hor_color);
                            resetItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            resetItem.setWidth(CommonUtils.dip2px(getContext(), 54));//设置宽
                            rightMenu.addMenuItem(resetItem);
                            right.add("反审");
                        }
                    }
                }
            }

            //记账状态只显示反审 反审="QX72"
            if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.RECORD && appMSA94 != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO menuPermissionsDTO : appMSA94) {
                    if ("QX72".equals(menuPermissionsDTO.getButtonCode())) {
                        if (menuPermissionsDTO.isHasPermission()) {
                            SwipeMenuItem closeItem = new SwipeMenuItem(getContext());
                            closeItem.setText("反审");
                            closeItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            closeItem.setBackground(R.color.hor_color);
                            closeItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            closeItem.setWidth(CommonUtils.dip2px(getContext(), 54));//设置宽
                            rightMenu.addMenuItem(closeItem);
                        }
                    }
                }
            }
        });

        // Runs the action for a tapped swipe item. viewType again selects the row, and
        // menuBridge.getPosition() is the item's index within that row's menu. The status check
        // then picks which label list to read.
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, viewType) -> {
            int position = menuBridge.getPosition();
            if (list != null && list.size() > viewType) {
                ChannelNoticeListBean.DataBean dataBean = list.get(viewType);
                //未验收状态    只显示 验收 修改 删除
                if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.DRAFT) {
                    // The label at the tapped position picks the action. Approve and delete first
                    // ask for confirmation, while edit opens the editor at once; each path closes
                    // the menu before acting.
                    switch (left.get(position)) {
                        case "验收":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    send(dataBean);
                                }
                            });
                            break;
                        case "修改":
                            menuBridge.closeMenu();
                            warehousing(dataBean);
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
                }
                //验收状态    只显示  记账 反审
                if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.SEND) {
                    // Approved rows: record goes through acceptance and its time-rule flow;
                    // reverse approval calls the server directly.
                    switch (right.get(position)) {
                        case "记账":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的记账吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    acceptance(dataBean);
                                }
                            });
                            break;
                        case "反审":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    reverseApproval(dataBean);
                                }
                            });
                            break;
                    }
                }
                //记账状态  只显示  反审
                if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.RECORD) {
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

        //设置适配器
        adapter = new LsxhdHistoryAdapter(list);
        // Price columns are shown only if the user has the show-price permission for "MSA95".
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA95"));
        binding.rvChannelList.setAdapter(adapter);

        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Plays the refresh animation only, without firing onRefresh; the data request comes from
        // loadData.
        binding.srRefresh.autoRefreshAnimationOnly();

        adapter.setOnItemClickListener(this);
    }

    /**
     * Approves a draft. timeType 0 makes doTimeSelectApproval call lsthdAccept if the calendar
     * path is taken. The stored "time_rule" (default "1") picks the time: "0" and "1" open the
     * calendar seeded with the document date rq, "2" sends the current time, "3" sends rq. Any
     * other value does nothing.
     */
    private void send(ChannelNoticeListBean.DataBean dataBean) {
        //验收先判断配置
        timeType = 0;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {//单据日期
            showTimeSelect(dataBean, dataBean.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {//选择时间
            showTimeSelect(dataBean, dataBean.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {//当前时间
            mPresenter.lsthdAccept(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {//默认读取单据日期
            mPresenter.lsthdAccept(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    /**
     * Opens the calendar seeded with rq and the rule. A chosen date goes on to the confirmation
     * popup, so the request is sent only after both steps. Needs activity set, since its fragment
     * manager hosts the sheet.
     */
    private void showTimeSelect(ChannelNoticeListBean.DataBean dataBean, String rq, String timeRule) {
        //弹出日历控件对话框
        CalendarBottomSheetDialogFragment dialogFragment = CalendarBottomSheetDialogFragment.newInstance(rq, timeRule);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                //配置规则弹窗
                showAlert(dataBean, selectedDate);
            }
        });
        dialogFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(ChannelNoticeListBean.DataBean dataBean, String time) {
        // The popup starts with the date from the calendar, but the confirm handler sends the
        // popup's own getTime(), so any change made in the popup wins.
        AlertTimeRulePopuWindow alertTimeRulePopuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), time));

        alertTimeRulePopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alertTimeRulePopuWindow.getTime());
                doTimeSelectApproval(dataBean, alertTimeRulePopuWindow);
            }
        });
        alertTimeRulePopuWindow.show();
    }

    /**
     * Final step of the calendar path. timeType, set by send (0) or acceptance (1) before the
     * dialogs opened, picks approve or record. Any other value sends nothing.
     */
    private void doTimeSelectApproval(ChannelNoticeListBean.DataBean dataBean, AlertTimeRulePopuWindow alertTimeRulePopuWindow) {
        if (timeType == 0) {
            mPresenter.lsthdAccept(dataBean.getDjbh(), UserManager.getUserName(), alertTimeRulePopuWindow.getTime());
        } else if (timeType == 1) {
            mPresenter.lsthdRecord(dataBean.getDjbh(), UserManager.getUserName(), alertTimeRulePopuWindow.getTime());
        }
    }

    /**
     * Reverses approval with a direct multipart request: document number, user name and current
     * time. A result status of 1 shows the message through showSuccess, which also refreshes the
     * list; any other status shows the server message.
     */
    private void reverseApproval(ChannelNoticeListBean.DataBean dataBean) {
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity result) {
                if (result.getStatus() == 1) {
                    showSuccess("反审成功");
                } else {
                    showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    //记账时 根据配置是否弹出对话框
    private void acceptance(ChannelNoticeListBean.DataBean dataBean) {
        timeType = 1;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {//单据日期
            showTimeSelect(dataBean, dataBean.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {//选择时间
            showTimeSelect(dataBean, dataBean.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {//当前时间
            mPresenter.lsthdRecord(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {//默认读取单据日期
            mPresenter.lsthdRecord(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    private void delete(ChannelNoticeListBean.DataBean dataBean) {
        // Only the document number is sent; the presenter's delete callback refreshes the list.
        mPresenter.lsthdDelete(dataBean.getDjbh());
    }

    /**
     * Registered in initLauncher; launching before that would dereference null.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Opens the editor in edit mode (type 2) with the host's current query conditions, the
     * document number, and getZdr() passed as "jzr". Its result comes back to the launcher
     * callback, which refreshes unless type 0 is returned.
     */
    private void warehousing(ChannelNoticeListBean.DataBean dataBean) {

        Intent intent = new Intent(getContext(), AddLsthdActivity.class);
        //查询条件传递过去
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", dataBean.getDjbh());
        intent.putExtra("jzr", dataBean.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }

    //获取列表
    public void getList() {
        if (activity == null) return;
        if (activity.getParentJudge() != null) {
            AppConditionEntity judgeBean = activity.getParentJudge();
            //根据type
            if (type == -1) {
                ys = "";
            } else if (type == 0) {
                ys = "0";//待审
                qr = "0";
            } else if (type == 1) {
                ys = "1";//已审
                qr = "0";
            } else if (type == 2) {
                //已收货
                ys = "1";
                qr = "1";
            }
            LogUtils.i("获取列表数据=====" + activity.getDjbh() + "--- " + index + "--- " + judgeBean.getStartDate() + "---" + judgeBean.getEndDate() + "---" + ys);

            //增加过滤条件，使用自己的筛选信息
            String staffCode = "";
            // Without user info or its entity, staffCode stays empty.
            UserInfoEntity userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                UserInfoEntity.EntityDTO entity = userInfo.getEntity();
                if (entity != null) {
                    staffCode = entity.getStaffCode();
                }
            }
            // Empty or null conditions are replaced with "" on the shared judge object itself, so
            // null is never sent.
            if (TextUtils.isEmpty(judgeBean.getConditions())) {
                judgeBean.setConditions("");
            }
            LogUtils.i("获取查询项条件 " + judgeBean.getConditions());
            mPresenter.getLsthdPageList(activity.getDjbh(), "" + index, "20", judgeBean.getStartDate(), judgeBean.getEndDate(), ys, qr, "", staffCode, judgeBean.getConditions());
        }
    }


    //刷新
    public void setRefreshFragment() {
        // The index reset is repeated by onRefresh; the isAdd() check keeps binding from being
        // used when the base class reports the fragment as not added.
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 and a cleared no-more-data flag, so load-more works again after the end of a
        // previous list.
        index = 1;
        resetDataNo();
        getList();
    }

    //清空list
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String s) {
        baseShowToast(s);
    }

    @Override
    public void showLoading(String s) {
        baseShowLoading(s);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // Both are finished because one callback serves both pull-to-refresh and load-more.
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
     * 1002 shows the no-network view and finishes as failed; any other code, including the 1001
     * from showRejectedList, shows the empty view and finishes normally.
     */
    @Override
    public void showErrorType(int type) {
        if (type == 1002) {//网络错误  1002
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String string) {
        baseShowToast(string);
    }


    @Override
    public void refreshDataNo() {
        // Stops further load-more until resetDataNo is called by onRefresh.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    @Override
    public void showRejectedList(ChannelNoticeListBean bean) {
        if (bean == null || index > bean.getTotalCount()) {
            //如果是第一页，则需要清空list
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            if (index == 1) clearList();

            index++;
            //使用重写标记状态
            if (bean.getData() != null) {
                List<ChannelNoticeListBean.DataBean> result = bean.getData();
                // ys "1" and jz "1" gives RECORD; ys "1" with any other jz gives SEND; any other
                // ys, including null, gives DRAFT. Example: ys "1", jz "0" is SEND, so its swipe
                // menu offers record and reverse approval.
                for (ChannelNoticeListBean.DataBean dataBean : result) {
                    String ys = dataBean.getYs();
                    String jz = dataBean.getJz();
                    if ("1".equals(ys)) {//已审
                        if ("1".equals(jz)) {
                            dataBean.setStatus(ChannelNoticeListBean.RjStatus.RECORD);
                        } else {
                            dataBean.setStatus(ChannelNoticeListBean.RjStatus.SEND);
                        }
                    } else {
                        dataBean.setStatus(ChannelNoticeListBean.RjStatus.DRAFT);
                    }
                }
                //将数据添加到列表中
                if (index == 1) {
                    adapter.setNewData(result);
                } else {
                    adapter.addData(result);
                }
            }

        }
        // This hides the loading dialog, but the refresh animations are only finished through
        // showErrorType or the refresh callbacks.
        baseHideLoading();
    }

    /**
     * The contract requires these callbacks, but this list screen takes no action on detail,
     * customer, filter or goods results.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String type) {

    }

    @Override
    public void showSuccess(String string) {
        baseShowToast(string);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessDelete(String string) {
        baseShowToast(string);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String string) {
        baseShowToast(string);
        onRefresh(binding.srRefresh);
    }


    @Override
    public void showKehuInfo(WholesaleInfoBean bean) {

    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity result) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity result) {

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (list != null && list.size() > position) {
            ChannelNoticeListBean.DataBean dataBean = list.get(position);
            Intent intent = new Intent(getContext(), AddLsthdActivity.class);
            String json = new Gson().toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", json);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            launcher.launch(intent);
        }
    }

    /**
     * Selects the action that doTimeSelectApproval takes: 0 approve, 1 record. send and acceptance
     * write it before any dialog opens.
     */
    private int timeType = 0;

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity result) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity result, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity result, boolean isMore) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean result) {

    }

    @Override
    public void showMemberList(LsMemberBean result) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNameList) {

    }

    @Override
    public void updateResult() {

    }
}
