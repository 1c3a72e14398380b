/*
 * Shows one status tab of a paged document list and runs the document actions offered from each
 * row's swipe menu. loadData builds the RecyclerView, takes the host LsxhdHistoryActivity, and
 * calls onRefresh. onRefresh calls getList, which sends the host's filter to LsxhdPresenter, and
 * the page comes back in showRejectedList. That method gives each row a status from its ys/jz
 * flags, and that status decides which swipe items the row gets. Accept, record, delete and
 * reverse actions ask for confirmation, may ask for a date, then call the presenter or the network
 * helper, and a success reloads page 1. The fields list, index and timeType are shared between the
 * list callbacks and the action callbacks.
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
import com.galronex.f8laike.contract.purchase.ILsxhdContract;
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
import com.galronex.f8laike.presenter.LsxhdPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddLsxhdActivity;
import com.galronex.f8laike.view.activity.purchase.LsxhdHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.LsxhdHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's View for LsxhdPresenter and also listens for pull-to-refresh, load-more
 * and row taps. The detail and lookup callbacks at the end of the class are left empty.
 */
public class LsxhdHistoryFragment extends XDBaseFragment<ILsxhdContract.View, LsxhdPresenter> implements ILsxhdContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    private FragmentChannelBinding binding;
    private LsxhdHistoryAdapter adapter;
    /**
     * Holds the 1-based number of the next page to request. onRefresh sets it to 1, and
     * showRejectedList increments it after each page it accepts.
     */
    private int index;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Holds the tab filter read from the arguments bundle. getList maps -1, 0, 1 and 2 to the
     * ys/qr query values, and any other value leaves ys and qr as they were.
     */
    private int type = -1;
    String ys;
    /**
     * qr starts as "" and is only overwritten for types 0 to 2, so tab -1 sends the value left
     * over from the last call.
     */
    String qr = "";
    /**
     * Rows handed to the adapter's constructor. The swipe-menu creator, the menu click listener
     * and onItemClick all look up rows in this list by position, so it must stay in step with what
     * is shown.
     */
    List<ChannelNoticeListBean.DataBean> list = new ArrayList<>();
    /**
     * The host activity, set in loadData only when the host is an LsxhdHistoryActivity. getList
     * returns early while it is null, and warehousing and showTimeSelect use it without a null
     * check.
     */
    private LsxhdHistoryActivity activity;

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * The type is stored in the arguments bundle, which Android restores when the fragment is
     * re-created, and initViewsAndEvents reads it from there.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new LsxhdHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {

        // The fragment must be created through newInstance, because the arguments bundle is read
        // here without a null check.
        type = getArguments().getInt("type");
        // AndroidX requires registerForActivityResult to be called before the fragment starts,
        // which is why it is registered during view setup and not at click time.
        initLauncher();

    }

    private void initLauncher() {
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The result Intent may be null, for example when the screen is closed
                        // with back. In that case type1 stays -1 and the list still refreshes.
                        Intent data = result.getData();
                        int type1 = -1;
                        if (data != null) {
                            type1 = data.getIntExtra("type", -1);
                            String message = data.getStringExtra("message");
                            if (!TextUtils.isEmpty(message)) {
                                baseShowToast(message);
                            }
                        }
                        // Only a returned type of 0 skips the refresh; any other value reloads
                        // from page 1. For example, an extra of 2 or no extra at all gives a
                        // reload.
                        if (type1 == 0) {
                            return;
                        }else {
                            onRefresh(binding.srRefresh);
                        }
                    }
                });

    }

    @Override
    public LsxhdPresenter initPresenter() {
        return new LsxhdPresenter();
    }

    @Override
    public void loadData() {
        // The RecyclerView and adapter are set up before onRefresh, which depends on the adapter
        // and the refresh layout.
        initRecyclerView();
        // The host is resolved before the first request, because getList sends nothing while
        // activity is null.
        if (getActivity() instanceof LsxhdHistoryActivity) {
            activity = (LsxhdHistoryActivity) getActivity();
        }


        onRefresh(binding.srRefresh);
    }

    private void initRecyclerView() {

        // Button permissions for menu code "MSA94" are fetched once, here. Each swipe-menu build
        // loops over them, and the null checks below cover the case where none are found.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA94");
        // These lists record swipe labels in the order the items are added. The menu click
        // listener turns the tapped item's menu position into an action by indexing these lists.
        List<String> draftList = new ArrayList<>();
        List<String> sendList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);
        // 设置侧滑菜单
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {

            // Skips positions that the shared list no longer covers, so no item is built for them.
            if (position >= list.size()) return;
            ChannelNoticeListBean.DataBean dataBean = list.get(position);

            // DRAFT rows can get up to three items: "QX57" for accept (验收), "QX48" for edit (修改)
            // and "QX11" for delete (删除). Each appears only when isHasPermission is true.
            if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.DRAFT) {

                if (documentPermission!=null) {

                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : documentPermission) {

                        if ("QX57".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("验收");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.yellow_text_color);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                // Every item is given a width of 54 dp, converted to pixels for
                                // the current screen density.
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);

                                draftList.add("验收");
                            }
                        } else if ("QX48".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                SwipeMenuItem editItem = new SwipeMenuItem(getContext());
                                editItem.setText("修改");
                                editItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                editItem.setBackground(R.color.green_text_color);
                                editItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                editItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(editItem);

                                draftList.add("修改");
                            }
                        } else if ("QX11".equals(dto.getButtonCode())) {

                            if (dto.isHasPermission()) {
                                SwipeMenuItem addTimeItem = new SwipeMenuItem(getContext());
                                addTimeItem.setText("删除");
                                addTimeItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                addTimeItem.setBackground(R.color.red_text_color);
                                addTimeItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                addTimeItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(addTimeItem);
                                draftList.add("删除");
                            }
                        }

                    }

                }
            }

            // SEND rows can get record (记账) under "QX58" and reverse (反审) under "QX72", with their
            // labels added to sendList.
            if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.SEND) {

                if (documentPermission!=null) {

                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : documentPermission) {

                        if ("QX58".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("记账");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.them_blue);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);

                                sendList.add("记账");
                            }
                        } else if ("QX72".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                SwipeMenuItem editItem = new SwipeMenuItem(getContext());
                                editItem.setText("反审");
                                editItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                editItem.setBackground(R.color.hor_color);
                                editItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                editItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(editItem);

                                sendList.add("反审");
                            }
                        }

                    }
                }
            }

            // RECORD rows can only get reverse (反审) under "QX72". No label is stored for these
            // rows, because the click listener treats any item on a RECORD row as a reverse.
            if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.RECORD) {

                if (documentPermission!=null) {

                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : documentPermission) {
                        if ("QX72".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                SwipeMenuItem fsItem = new SwipeMenuItem(getContext());
                                fsItem.setText("反审");
                                fsItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                fsItem.setBackground(R.color.hor_color);
                                fsItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                fsItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(fsItem);
                            }
                        }
                    }

                }

            }


        });

        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, row) -> {
            // getPosition gives the tapped item's position inside the row's menu, while row is the
            // list position. This local index hides the paging field of the same name.
            int index = menuBridge.getPosition();
            // Ignores taps on rows that the list no longer holds.
            if (list == null || list.size() <= row) return;
            ChannelNoticeListBean.DataBean dataBean = list.get(row);
            if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.DRAFT) {
                // The label is looked up by menu position. For example, if a draft row shows only
                // edit and delete, a tap on the second item reads draftList entry 1.
                String s = draftList.get(index);

                switch (s) {
                    case "验收": {
                        // Asks for confirmation first. Only the dialog's confirm button closes the
                        // menu and starts the accept flow.
                        DialogUtil.showConfirmDialog(getActivity(),
                                "温馨提示",
                                "该单据是否真的验收吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        menuBridge.closeMenu();
                                        send(dataBean);
                                    }
                                });

                    }
                    break;
                    case "修改": {
                        // Editing needs no confirmation: it closes the menu and opens the editor
                        // straight away.
                        menuBridge.closeMenu();
                        warehousing(dataBean);


                    }
                    break;
                    case "删除": {
                        DialogUtil.showConfirmDialog(getActivity(),
                                "温馨提示",
                                "此操作将永久删除该单据,是否继续?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        menuBridge.closeMenu();
                                        delete(dataBean);
                                    }
                                });

                    }
                    break;
                }
            }

            if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.SEND) {

                // SEND rows map the menu position through sendList instead of draftList.
                String s = sendList.get(index);

                switch (s) {

                    case "记账"://记账 QX58

                    {
                        DialogUtil.showConfirmDialog(getActivity(),
                                "温馨提示",
                                "该单据是否真的记账吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        menuBridge.closeMenu();
                                        // Record goes through acceptance(), which sets timeType to
                                        // 1.
                                        acceptance(dataBean);
                                    }
                                });
                    }
                    break;
                    case "反审": {//反审 QX72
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
                    break;
                }

            }

            // 已记账单据的反审
            if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.RECORD) {
                // Any item tapped on a RECORD row leads to the reverse confirmation.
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
        });

        // The price-permission check for "MSA94" is done once here and tells the adapter whether
        // to show amounts.
        adapter = new LsxhdHistoryAdapter(list);
        adapter.setShowMoney(PermissionUtil.getShowPricePermission("MSA94"));
        binding.rvChannelList.setAdapter(adapter);

        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Only the refresh animation is shown here; loadData makes the first request itself.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    /**
     * Sets timeType to 0 before anything else, so that a date picked later in the calendar is sent
     * to lsxhdAccept. The "time_rule" preference defaults to "1". "0" and "1" open the calendar
     * with the document date, "2" accepts with the current time, "3" accepts with the document
     * date, and any other value does nothing.
     */
    private void send(ChannelNoticeListBean.DataBean dataBean) {
        timeType =0;
        String rule_value = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance==="+rule_value);
        if("0".equals(rule_value)){
            // 弹出日历选择时间
            showTimeSelect(dataBean,dataBean.getRq(),rule_value);
        }else if("1".equals(rule_value)){
            // 弹出日历选择时间
            showTimeSelect(dataBean,dataBean.getRq(),rule_value);
        }else if("2".equals(rule_value)){
            // 按系统当前时间验收
            mPresenter.lsxhdAccept(dataBean.getDjbh(),UserManager.getUserName(),DateUtils.getTime());
        }else if("3".equals(rule_value)){
            // 按所点击单据日期验收
            mPresenter.lsxhdAccept(dataBean.getDjbh(), UserManager.getUserName(),dataBean.getRq());
        }
    }

    /**
     * Opens the calendar sheet seeded with the document date and the rule. The chosen date goes on
     * to a confirmation popup, and no request is sent at this step.
     */
    private void showTimeSelect(ChannelNoticeListBean.DataBean dataBean,String rq,String rule) {
        CalendarBottomSheetDialogFragment bottomSheetDialogFragment = CalendarBottomSheetDialogFragment.newInstance(rq,rule);

        bottomSheetDialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(dataBean,selectedDate);
            }
        });

        // Needs activity to be non-null, because the sheet is shown on the host's fragment
        // manager.
        bottomSheetDialogFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    // 确认所选时间后提交
    private void showAlert(ChannelNoticeListBean.DataBean dataBean,String time) {
        // The popup starts from the chosen date, and its sure button reads alert.getTime() when
        // pressed. That is the time actually submitted.
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(), time));

        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("====="+alert.getTime());
                doTimeSelectApproval(dataBean,alert);



            }
        });
        alert.show();
    }

    // timeType 0：验收，1：记账
    private int timeType = 0;

    /**
     * Sends the confirmed time according to timeType, which was set by whichever flow started the
     * picker. For example, a tap on 记账 sets it to 1, so the chosen time goes to lsxhdRecord.
     */
    private void doTimeSelectApproval(ChannelNoticeListBean.DataBean dataBean, AlertTimeRulePopuWindow alert) {
        if (timeType == 0){

            mPresenter.lsxhdAccept(dataBean.getDjbh(), UserManager.getUserName(),alert.getTime());

        }else if (timeType == 1){

            mPresenter.lsxhdRecord(dataBean.getDjbh(),UserManager.getUserName(),alert.getTime());


        }
    }

    /**
     * Reverses a document outside the presenter through NetworkUtils, sending the document number,
     * the user name and the current time.
     */
    private void reverseApproval(ChannelNoticeListBean.DataBean dataBean) {

        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl,dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity result) {
                // Status 1 counts as success: showSuccess shows a toast and reloads from page 1.
                // Any other status shows the message returned by the server.
                if (result.getStatus() == 1) {
                    showSuccess("反审成功");

                }else {
                    // 显示后台返回的提示信息
                    showErrorToast(result.getMessage());

                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    // 记账
    private void acceptance(ChannelNoticeListBean.DataBean dataBean) {
        // Mirrors send but runs the record action. timeType is set to 1, and each rule branch
        // calls lsxhdRecord with the same time choices.
        timeType =1;

        String rule_value = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance==="+rule_value);
        if("0".equals(rule_value)){
            // 弹出日历选择时间
            showTimeSelect(dataBean,dataBean.getRq(),rule_value);
        }else if("1".equals(rule_value)){
            // 弹出日历选择时间
            showTimeSelect(dataBean,dataBean.getRq(),rule_value);
        }else if("2".equals(rule_value)){
            // 按系统当前时间记账
            mPresenter.lsxhdRecord(dataBean.getDjbh(),UserManager.getUserName(),DateUtils.getTime());
        }else if("3".equals(rule_value)){
            // 按所点击单据日期记账
            mPresenter.lsxhdRecord(dataBean.getDjbh(), UserManager.getUserName(),dataBean.getRq());
        }

    }

    // 删除
    private void delete(ChannelNoticeListBean.DataBean dataBean) {
        // Deletes by document number only, and the result comes back through the presenter's
        // callbacks.
        mPresenter.lsxhdDelete(dataBean.getDjbh());

    }

    /**
     * Opens AddLsxhdActivity in edit mode (type 2) with the host's filter condition, the document
     * number and the row's zdr value under "jzr". The launcher reloads the list unless the editor
     * returns type 0.
     */
    private void warehousing(ChannelNoticeListBean.DataBean dataBean) {
        Intent intent = new Intent(getContext(), AddLsxhdActivity.class);
        intent.putExtra("condition",activity.getParentJudge());
        intent.putExtra("djbh",dataBean.getDjbh());
        intent.putExtra("jzr",dataBean.getZdr());
        intent.putExtra("type",2);
        launcher.launch(intent);

    }

    public void getList() {
        // Sends no request until both the host and its filter condition are available.
        if (activity == null || activity.getParentJudge() == null) {
            return;
        }
        AppConditionEntity entity = activity.getParentJudge();
        // Maps the tab to query flags: -1 gives ys "" with qr unchanged, 0 gives ys "0" and qr
        // "0", 1 gives ys "1" and qr "0", and 2 gives ys "1" and qr "1".
        if (type == -1) {
            ys = "";
        } else if (type == 0) {
            ys = "0";
            qr = "0";
        } else if (type == 1) {
            ys = "1";
            qr = "0";
        } else if (type == 2) {
            ys = "1";
            qr = "1";
        }


        LogUtils.i("获取列表数据====="+activity.getDjbh()+"--- "+index+"--- "+entity.getStartDate()+"---"+entity.getEndDate()+"---"+ys);
        // The staff code is sent as an empty string when there is no logged-in user or the user
        // has no entity.
        String empNo = "";
        UserInfoEntity userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            UserInfoEntity.EntityDTO entityDTO = userInfo.getEntity();
            if (entityDTO != null) {
                empNo = entityDTO.getStaffCode();
            }
        }

        // TextUtils.isEmpty is also true for null, so a missing condition is sent as "" rather
        // than null.
        if (TextUtils.isEmpty(entity.getConditions())){
            entity.setConditions("");
        }
        LogUtils.i("获取查询项条件 "+entity.getConditions());
        // Asks for page index with 20 rows per page, along with the host's document filter, date
        // range and tab flags.
        mPresenter.getLsxhdPageList(activity.getDjbh(),
                index+"", 20+"", entity.getStartDate(), entity.getEndDate(), ys, qr, "", empNo, entity.getConditions());


    }

    /**
     * Lets outside callers reload from the first page, but only while isAdd() is true.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts again at page 1 and clears the no-more-data state, so that load-more works after
        // an earlier list end.
        index = 1;
        resetDataNo();
        getList();

    }

    /**
     * Empties the shared list and redraws the adapter if it already exists.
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
    public void showLoading(String label) {
        baseShowLoading(label);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {

        // Ends both the refresh and the load-more indicators, whichever gesture started the
        // request.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {

        // Passing false marks both indicators as failed, not as finished.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();


    }

    @Override
    public void showErrorType(int errorType) {

        // Code 1002 shows the no-network view and ends as an error. Any other code, including the
        // 1001 that showRejectedList uses for an empty first page, shows the empty view and ends
        // normally.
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
        // Marks the list end so that load-more stops asking for pages.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    @Override
    public void showRejectedList(ChannelNoticeListBean entity) {
        if (entity != null && index <= entity.getTotalCount()) {
            if (index == 1) {

                clearList();
            }
            // index goes up before the check below, so a first page (index 1 on entry) reaches it
            // as 2. That page is therefore appended with addData after clearList has already
            // emptied the list.
            index++;
            if (entity.getData() != null) {
                List<ChannelNoticeListBean.DataBean> data = entity.getData();

                // 根据 ys / jz 设置单据状态
                for (ChannelNoticeListBean.DataBean bean : data) {

                    String ys = bean.getYs();
                    String jz = bean.getJz();

                    if ("1".equals(ys)){
                        if ("1".equals(jz)){
                            bean.setStatus(ChannelNoticeListBean.RjStatus.RECORD );
                        }else {
                            bean.setStatus(ChannelNoticeListBean.RjStatus.SEND );
                        }
                    } else {
                        bean.setStatus(ChannelNoticeListBean.RjStatus.DRAFT  );
                    }

                }

                if (index == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }

            }


        } else {
            // With no result or an index past the total, page 1 clears the list and shows the
            // empty view, while later pages mark the end of the data.
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }


        }

        // Hides the loading dialog on every path through this method.
        baseHideLoading();
    }

    @Override
    public void showSuccess(String data) {
        baseShowToast(data);
        // Any reported success reloads from page 1, so row statuses and menus match the server
        // again.
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessDelete(String data) {
        baseShowToast(data);
        onRefresh(binding.srRefresh);

    }

    @Override
    public void showSuccessFinish(String message) {
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page held in index without resetting it, so pages keep counting up from the
        // last accepted one.
        getList();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Before opening the detail screen, the whole list is saved as JSON under
        // "DOC_STATUS_DATA" in SharedPreferences, and the tapped position is passed in the Intent.
        // The screen opens in view mode (type 0), unlike edit mode's type 2.
        if (list != null && list.size() > position) {
            ChannelNoticeListBean.DataBean dataBean = list.get(position);
            Intent intent = new Intent(getContext(), AddLsxhdActivity.class);

            Gson gson = new Gson();
            String jsonData = gson.toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", jsonData);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh",dataBean.getDjbh());
            intent.putExtra("jzr",dataBean.getZdr());
            intent.putExtra("type",0);
            launcher.launch(intent);

        }

    }

    /**
     * The remaining contract callbacks belong to other screens that use this presenter, so this
     * list leaves them empty.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity entity) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean result, String voucherCode) {

    }

    @Override
    public void showKehuInfo(WholesaleInfoBean body) {

    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity goodDetail, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean tjsp) {

    }

    @Override
    public void showMemberList(LsMemberBean result) {

    }

    @Override
    public void updateResult() {
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> entity) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean body) {

    }
}
