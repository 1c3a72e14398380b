/*
 * Shows one tab of a paged, pull-to-refresh list of channel return documents and lets the user act
 * on each row by swipe menu or tap. The tab filter comes from the "type" argument. Each load reads
 * the date range, conditions, document number and remark from the host
 * ChannelReturnHistoryActivity and sends them through ChannelReturnPresenter. The presenter
 * answers in showRejectedList, which derives each row's draft, sent or accepted status from its
 * shift flags. The index field is the page shared by refresh and load-more: onRefresh resets it to
 * 1 and showRejectedList advances it. Every action that succeeds reloads from page 1.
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
import com.galronex.f8laike.contract.purchase.IChannelReturnContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.ChannelReturnPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddChannelReturnActivity;
import com.galronex.f8laike.view.activity.purchase.ChannelReturnHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.ChannelHistoryAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道返仓单据列表
 */
public class ChannelReturnHistoryFragment extends XDBaseFragment<IChannelReturnContract.View, ChannelReturnPresenter> implements IChannelReturnContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * Inflated in getLayoutView; the refresh layout and the recycler are both reached through it,
     * so it must exist before any load or result callback runs.
     */
    private FragmentChannelBinding binding;
    /**
     * Opens AddChannelReturnActivity for editing or viewing; its callback decides from the
     * returned extras whether the list is reloaded.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Stays -1 only until initViewsAndEvents reads the argument; getList turns 0, 1 and 2 into the
     * ys/qr query flags.
     */
    private int type = -1;
    /**
     * Query flag set by getList from type; when type is -1 it is not touched and keeps its last
     * value, initially empty.
     */
    String qr = "";
    /**
     * Query flag set by getList: "" for type -1, "0" for types 0 and 1, "1" for type 2.
     */
    String ys;
    /**
     * Same instance handed to the adapter, and read by position in the swipe-menu creator, the
     * menu click handler and onItemClick.
     */
    List<ChannelListBean.DataBean> list = new ArrayList<>();
    private ChannelHistoryAdapter adapter;
    /**
     * Next page number to request: onRefresh sets it to 1 and each accepted page in
     * showRejectedList adds one, so load-more asks for the following page.
     */
    private int index;
    /**
     * Set in loadData only when the host is ChannelReturnHistoryActivity; filters, store mode and
     * the fragment manager are all read from it.
     */
    private ChannelReturnHistoryActivity activity;
    /**
     * Written by send and acceptance before the date dialogs open, so choiceTime knows which
     * presenter call to make once the user confirms.
     */
    private int timeType = 0; //0--- 发出  1---验收

    @Override
    protected View getLayoutView(ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout parameters and the root is
        // returned unattached.
        binding = FragmentChannelBinding.inflate(getLayoutInflater(),container,false);
        return binding.getRoot();
    }

    /**
     * The tab position becomes the "type" argument; for example position 1 later makes getList
     * send ys "0" and qr "1".
     */
    public static Fragment newInstance(int position) {
        ChannelReturnHistoryFragment fragment = new ChannelReturnHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initViewsAndEvents() {
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance for this line to work.
        type = getArguments().getInt("type");
        // Registered here, ahead of loadData, so the launcher exists before any edit or item tap
        // can launch it.
        initLauncher();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // No result data leaves resultType at -1, which still reloads; only an
                        // explicit "type" of 0 skips the reload.
                        Intent data = result.getData();
                        int resultType = -1;
                        if (data != null) {
                            resultType = data.getIntExtra("type", -1);
                            String message = data.getStringExtra("message");
                            // The editor may return a message; it is shown as a toast only when it
                            // is non-empty.
                            if (!TextUtils.isEmpty(message)){
                                baseShowToast(message);
                            }
                        }
                        // For example, leaving the editor with back gives no data, so resultType
                        // stays -1 and onRefresh runs from page 1.
                        if (resultType != 0){
                            onRefresh(binding.srRefresh);
                        }
                    }
                });
    }

    @Override
    public ChannelReturnPresenter initPresenter() {
        return new ChannelReturnPresenter();
    }

    @Override
    public void loadData() {
        // Only this host type provides the filter entity, the store-mode flag and the remark that
        // the setup and loading below read.
        if ((getActivity() instanceof ChannelReturnHistoryActivity)) {
            activity = (ChannelReturnHistoryActivity) getActivity();
        }
        // The recycler and its listeners are set up before the first request, so the first page
        // lands in the adapter.
        initRecyclerView();
        onRefresh(binding.srRefresh);
    }


    private void initRecyclerView() {
        // Button permissions for this document type; the menu code depends on store mode (isMd). A
        // null result adds no swipe buttons at all.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permission = PermissionUtil.getDocumentPermission(activity.isMd()?"MSA5009":"MSA72");
        // Labels added for draft rows; the click handler picks the action from this list by the
        // tapped menu position.
        List<String> buttonList = new ArrayList<>();
        // Labels added for sent rows (accept and reverse), read the same way when a sent row's
        // menu is tapped.
        List<String> buttonList1 = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);
        // Called for each row as it is bound; builds the right-hand menu from the row's derived
        // status. Positions at or past the list size get no menu.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            if (position >= list.size()) {
                return;
            }
            ChannelListBean.DataBean dataBean = list.get(position);
            // Accepted documents get no actions.
            if (dataBean.getStatus() == ChannelListBean.RjStatus.ACCEPTANCE) return;
            // Buttons appear in the order the permission entries arrive, not in a fixed order, and
            // only for entries whose flag is set.
            if (dataBean.getStatus() == ChannelListBean.RjStatus.DRAFT && permission!=null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : permission) {
                    if ("QX59".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            //发出
                            SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                            menuItem.setText("发出");
                            menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            menuItem.setBackground(R.color.yellow_text_color);
                            menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            // Every action button is 54dp wide, converted to pixels for the
                            // current screen, and fills the row height.
                            menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(menuItem);
                            buttonList.add("发出");
                        }
                    }else if ("QX48".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            //修改
                            SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                            menuItem.setText("修改");
                            menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            menuItem.setBackground(R.color.green_text_color);
                            menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(menuItem);
                            buttonList.add("修改");
                        }
                    }else if ("QX11".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            //删除
                            SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                            menuItem.setText("删除");
                            menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            menuItem.setBackground(R.color.red_text_color);
                            menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(menuItem);
                            buttonList.add("删除");
                        }
                    }
                }
            }
            // Sent rows offer acceptance and reversal instead of the draft actions.
            if (dataBean.getStatus() == ChannelListBean.RjStatus.SEND && permission!=null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : permission) {
                    if ("QX57".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            //验收
                            SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                            menuItem.setText("验收");
                            menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            menuItem.setBackground(R.color.them_blue);
                            menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(menuItem);
                            buttonList1.add("验收");
                        }
                    }else if ("QX72".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            //反审
                            SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
                            menuItem.setText("反审");
                            menuItem.setTextColor(getContext().getResources().getColor(R.color.white));
                            menuItem.setBackground(R.color.hor_color);
                            menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            menuItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                            rightMenu.addMenuItem(menuItem);
                            buttonList1.add("反审");
                        }
                    }
                }
            }
        });

        // adapterPosition is the row in the list; menuBridge.getPosition() is the index of the
        // tapped button inside that row's menu.
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            int position = menuBridge.getPosition();
            // Guards against a tap on a row index that a reload has already removed from the list.
            if (list != null && list.size() > adapterPosition) {
                ChannelListBean.DataBean dataBean = list.get(adapterPosition);
                if (dataBean.getStatus() == ChannelListBean.RjStatus.DRAFT) {
                    // The action is chosen by the label text, so any label changed in the creator
                    // must be changed in these cases too.
                    String button = buttonList.get(position);
                    switch (button) {
                        case "修改":
                            menuBridge.closeMenu();
                            // Editing opens the editor at once, without a confirmation dialog.
                            warehousing(dataBean);
                            break;
                        case "发出":
                            // Sending is confirmed first; the action only runs from the dialog's
                            // confirm click.
                            DialogUtil.showConfirmDialog(getActivity(),"温馨提示","该单据是否真的发出吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    menuBridge.closeMenu();
                                    // Depending on the stored time rule, this may open date
                                    // pickers or call the presenter directly.
                                    send(dataBean);
                                }
                            });

                            break;
                        case "删除":
                            // Deletion is also confirmed first; the warning says the document is
                            // removed permanently.
                            DialogUtil.showConfirmDialog(getActivity(),"温馨提示","此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    menuBridge.closeMenu();
                                    delete(dataBean);
                                }
                            });
                            break;
                    }
                }
                if (dataBean.getStatus() == ChannelListBean.RjStatus.SEND) {
                    // Sent rows look up their label in the second list, which was filled by the
                    // sent-row branch of the creator.
                    String button = buttonList1.get(position);
                    switch (button) {
                        case "反审":
                            DialogUtil.showConfirmDialog(getActivity(),"温馨提示","该单据是否真的反审吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    menuBridge.closeMenu();
                                    reverseApproval(dataBean);
                                }
                            });
                            break;
                        case "验收":
                            DialogUtil.showConfirmDialog(getActivity(),"温馨提示","该单据是否真的验收吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    menuBridge.closeMenu();
                                    acceptance(dataBean);
                                }
                            });
                            break;
                    }
                }
            }
        });

        // The adapter is built on the same list instance, so clearList and the position lookups
        // work on the rows it shows.
        adapter = new ChannelHistoryAdapter(list);
        // The price column follows the price permission. The negated test gives the same mapping
        // as the menu permissions: in store mode !true is false, which selects "MSA5009".
        adapter.setShowMoney(PermissionUtil.getShowPricePermission(!activity.isMd()?"MSA72":"MSA5009"));
        binding.rvChannelList.setAdapter(adapter);

        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Plays only the header animation without firing onRefresh; the actual first request comes
        // from loadData's direct call.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }

    /**
     * 单据反审
     */
    private void reverseApproval(ChannelListBean.DataBean dataBean) {
        // Goes straight through NetworkUtils instead of the presenter, sending the record code,
        // the user name and the current time. Status 1 ends in showSuccess, which toasts and
        // reloads; any other status shows the server's message.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl,dataBean.getRecord_code(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity result) {
                if (result.getStatus() == 1){
                    showSuccess("反审成功");
                }else {
                    showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * 验收 发出---*/

    private void send(ChannelListBean.DataBean dataBean){
        LogUtils.i("==============发出");
        // Set before branching, because the calendar path finishes later in choiceTime and needs
        // to know this is a send.
        timeType = 0;
        // Reads time_rule from preferences, defaulting to "1". Rules "0" and "1" open the calendar
        // on the document date and pass the rule to it. "2" sends at once with the current time,
        // and "3" sends with the document's own date rq. Any other value does nothing.
        String timeRule = SPUtils.getInstance().getString("time_rule","1");
        LogUtils.i("==send==="+timeRule);
        if ("0".equals(timeRule)){
            showTimeSelect(dataBean,dataBean.getRq(),timeRule);
        }else if ("1".equals(timeRule)){
            showTimeSelect(dataBean,dataBean.getRq(),timeRule);
        }else if ("2".equals(timeRule)){
            mPresenter.sendChannelReturn(dataBean.getRecord_code(), UserManager.getUserName(),DateUtils.getTime());
        }else if ("3".equals(timeRule)){
            mPresenter.sendChannelReturn(dataBean.getRecord_code(), UserManager.getUserName(),dataBean.getRq());
        }
    }

    private void acceptance(ChannelListBean.DataBean dataBean){
        // Marks the pending date dialogs as an acceptance, so choiceTime calls executeChannel.
        timeType = 1;
        // Same time rules as send: "0" and "1" ask for a date, "2" uses now, "3" uses rq, and
        // anything else does nothing.
        String timeRule = SPUtils.getInstance().getString("time_rule","1");
        LogUtils.i("==acceptance==="+timeRule);
        if ("0".equals(timeRule)){
            showTimeSelect(dataBean,dataBean.getRq(),timeRule);
        }else if ("1".equals(timeRule)){
            showTimeSelect(dataBean,dataBean.getRq(),timeRule);
        }else if ("2".equals(timeRule)){
            mPresenter.executeChannel(dataBean.getRecord_code(), UserManager.getUserName(),DateUtils.getTime());
        }else if ("3".equals(timeRule)){
            mPresenter.executeChannel(dataBean.getRecord_code(), UserManager.getUserName(),dataBean.getRq());
        }
    }

    /**
     * Two steps: a date is picked in the calendar sheet, then shown in a popup, and only the
     * popup's confirm sends the request. Dismissing either step sends nothing.
     */
    private void showTimeSelect(ChannelListBean.DataBean dataBean, String rq, String timeRule) {
        CalendarBottomSheetDialogFragment bottomSheetFragment = CalendarBottomSheetDialogFragment.newInstance(rq,timeRule);
        bottomSheetFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(dataBean,date);
            }
        });
        // Shown with the host activity's fragment manager, so the activity set in loadData must be
        // present here.
        bottomSheetFragment.show(activity.getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(ChannelListBean.DataBean dataBean,String time) {
        // The popup starts from the picked date; its time is read when confirm is pressed, so any
        // change made in the popup is used.
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertTimeRulePopuWindow(getContext(),time));
        alert.setOnSureClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                LogUtils.i("====="+alert.getTime());
                choiceTime(dataBean,alert);
            }
        });
        alert.show();
    }

    private void choiceTime(ChannelListBean.DataBean dataBean, AlertTimeRulePopuWindow alert) {
        // A timeType other than 0 or 1 sends nothing.
        if ( timeType == 0){ //发出
            mPresenter.sendChannelReturn(dataBean.getRecord_code(), UserManager.getUserName(),alert.getTime());
        }else if (timeType == 1){ //验收
            mPresenter.executeChannel(dataBean.getRecord_code(), UserManager.getUserName(),alert.getTime());
        }
    }

    private void delete(ChannelListBean.DataBean dataBean) {
        // The result comes back through showSuccessDelete, which reloads the list.
        mPresenter.deleteChannel(dataBean.getRecord_code());
    }

    /**
     * Opens the editor in edit mode (type 2) with the host's filter entity, the record code, the
     * maker as "jzr" and the store flag. The launcher callback reloads on return unless the result
     * says type 0.
     */
    private void warehousing(ChannelListBean.DataBean dataBean) {
        Intent intent = new Intent(getContext(), AddChannelReturnActivity.class);
        intent.putExtra("condition",activity.getParentJudge());
        intent.putExtra("djbh",dataBean.getRecord_code());
        intent.putExtra("jzr",dataBean.getZdr());
        intent.putExtra("type",2);
        intent.putExtra("IS_MDDOC",activity.isMd());
        launcher.launch(intent);
    }


    /**
     * This list leaves the form-related contract callbacks empty; it only reacts to the paging,
     * error and success callbacks further down.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectedGood) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isAdd) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity rejectedTypeEntity) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean wholesaleChannelBean) {

    }

    @Override
    public void showKehuInfo(WholesaleInfoBean wholesaleInfoBean) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNameEntities) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean wholesaleDetailBean, String orderNo) {

    }

    @Override
    public void updateResult() {

    }

    /**
     * Builds the page request from the host's filters and sends it only when both the host and its
     * filter entity exist; otherwise it only logs. The page size is fixed at 20 and the page
     * number is index sent as text.
     */
    public void getList(){
        if (activity!=null && activity.getParentJudge()!=null){
            AppConditionEntity entity = activity.getParentJudge();
            // Tab mapping: -1 gives ys "" and keeps qr; 0 gives ys "0", qr "0"; 1 gives ys "0", qr
            // "1"; 2 gives ys "1", qr "1".
            if  (type == -1){
                ys = "";
            }else if (type == 0){
                ys = "0";
                qr = "0";
            }else if (type == 1){
                ys = "0";
                qr = "1";
            }else if (type == 2){
                ys = "1";
                qr = "1";
            }
            LogUtils.i("获取列表数据====="+activity.getDjbh()+"--- "+index+"--- "+entity.getStartDate()+"---"+entity.getEndDate()+"---"+ys);
            // staffCode stays empty when no user info or entity is stored.
            UserInfoEntity userInfo = UserManager.getUserInfo();
            String staffCode = "";
            if (userInfo != null) {
                UserInfoEntity.EntityDTO infoEntity = userInfo.getEntity();
                if (infoEntity != null) {
                    staffCode = infoEntity.getStaffCode();
                }
            }
            String condition = entity.getConditions();
            // An empty condition is written back as "" into the host's shared filter entity, so
            // the host also sees the normalised value.
            if (TextUtils.isEmpty(condition)){
                condition = "";
                entity.setConditions(condition);
            }
            LogUtils.i("获取查询项条件 "+condition);
            // The last argument is the shop code in store mode and "" otherwise.
            mPresenter.getChannelPageList(activity.getDjbh(), index+"","20", entity.getStartDate(), entity.getEndDate(),
                    ys,qr,"",staffCode,entity.getConditions(),activity.getRemark(),activity.isMd()?UserManager.getSYUserShopCode():"");
        }else {
            LogUtils.i("==========getParentJudge=");
        }
    }

    public void setRefreshFragment() {
        // Reloads only while isAdd() is true; onRefresh sets index to 1 again on its own.
        if (isAdd()){
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data flag too, so load-more works again after a list that earlier
        // reached its last page.
        index = 1;
        resetDataNo();
        getList();
    }

    public void clearList() {
        list.clear();
        // The adapter is still null before initRecyclerView has run.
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

    @Override
    public void refreshDataFinish() {
        // Both are finished because the same callback ends either a pull-to-refresh or a
        // load-more.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Marks both kinds of loading as failed, which lets the refresh header and footer show a
        // failure state.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int showErrorType) {
        // Code 1002 shows the no-network view and a failed finish; any other code, such as the
        // 1001 sent for an empty first page, shows the empty view.
        if (showErrorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showErrorToast(String errorMsg) {
        baseShowToast(errorMsg);
    }

    /**
     * 发出成功
      */
    @Override
    public void showSendSuccess(String msg) {
        // After a send the row's status changes on the server, so the list is reloaded from page 1
        // to rebuild its menu.
        baseShowToast(msg);
        LogUtils.i("=============="+msg);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more requests until resetDataNo is called on the next refresh.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    @Override
    public void showRejectedList(ChannelListBean channelListBean) {
        // A page is accepted only when the response exists and index does not exceed getTotal().
        // For example, with a total of 3, page 4 falls to the else branch and marks no more data.
        if (channelListBean != null && index <= channelListBean.getTotal()) {
            if (index == 1) {
                clearList();
            }
            // Advanced before the rows are added, so the check on index further down compares the
            // next page number.
            index++;
            if (channelListBean.getData() != null) {
                List<ChannelListBean.DataBean> resultList = channelListBean.getData();
                for (ChannelListBean.DataBean bean : resultList) {
                    bean.getIs_sure();
                    String isShiftIn = bean.getIs_shift_in();
                    String isShiftOut = bean.getIs_shift_out();
                    // Status from the shift flags: out "1" with in "1" is accepted; out "1" with
                    // any other in value is sent; any out value other than "1" is draft.
                    if ("1".equals(isShiftOut)){ //发出或已验收
                        if ("1".equals(isShiftIn)){
                            bean.setStatus(ChannelListBean.RjStatus.ACCEPTANCE);
                        }else {
                            bean.setStatus(ChannelListBean.RjStatus.SEND);
                        }
                    }else {  //草稿
                        bean.setStatus(ChannelListBean.RjStatus.DRAFT);
                    }
                }
                if (index == 1) {
                    adapter.setNewData(resultList);
                } else {
                    adapter.addData(resultList);
                }

            }
        } else {
            // An empty or rejected first page clears the list and shows the empty view; on later
            // pages it only stops load-more.
            if (index == 1) {
                clearList();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
        // Runs on every branch, so the loading dialog closes whether or not a page was accepted.
        baseHideLoading();
    }

    @Override
    public void showSuccess(String msg) {
        // Used by reversal; reloading lets the row return to sent-state actions.
        baseShowToast(msg);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessDelete(String str) {
        // Reloads from page 1 so the deleted row disappears and later pages are fetched again.
        baseShowToast(str);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void showSuccessFinish(String msg) {
        // Reloads after the presenter reports a finished action, so statuses and menus match the
        // server.
        baseShowToast(msg);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page held in index, which showRejectedList advanced after the previous
        // page.
        getList();
    }

    /**
     * Opens the editor in view mode (type 0). The whole current list is saved as JSON under
     * "DOC_STATUS_DATA" in preferences, and the tapped position is passed with the record code,
     * the maker and the store flag.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (list != null && list.size() > position) {
            ChannelListBean.DataBean item = list.get(position);
            Intent intent = new Intent(getContext(), AddChannelReturnActivity.class);
            String json = new Gson().toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA",json);
            intent.putExtra("DOC_STATUS_POSITION",position);
            intent.putExtra("djbh",item.getRecord_code());
            intent.putExtra("jzr",item.getZdr());
            intent.putExtra("type",0);
            intent.putExtra("IS_MDDOC",activity.isMd());
            launcher.launch(intent);
        }
    }
}
