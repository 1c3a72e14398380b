/*
 * Shows one status tab of the channel document list in a paged, pull-to-refresh RecyclerView, with
 * swipe actions on each row and taps that open the document screen. The host
 * ChannelHistoryActivity supplies the query conditions, document number, remark and store flag.
 * getList turns this fragment's type into sent and confirm flags and asks ChannelPresenter for a
 * page of 20 rows. The presenter answers through the IChannelContract.View callbacks, chiefly
 * showRejectedList, which derives each row's status, appends rows and advances index. Send, accept
 * and delete go through the presenter, while reverse approval calls NetworkUtils directly; each
 * success toast, and most returns from AddChannelActivity, reload from page 1.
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
import com.galronex.f8laike.contract.purchase.IChannelContract;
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
import com.galronex.f8laike.presenter.purchase.ChannelPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddChannelActivity;
import com.galronex.f8laike.view.activity.purchase.ChannelHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.ChannelHistoryAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, as the refresh layout's refresh and load-more listener, and as
 * the adapter's row-click listener, so all these callbacks land on one instance and share list,
 * index and the two flags.
 */
public class ChannelHistoryFragment extends XDBaseFragment<IChannelContract.View, ChannelPresenter> implements IChannelContract.View, OnRefreshListener, OnLoadMoreListener
        , OnItemClickListener {

    /**
     * Set in getLayoutView; every later access to the refresh layout and RecyclerView goes through
     * it.
     */
    private FragmentChannelBinding binding;
    /**
     * Created in initRecyclerView over the same list instance, so clearing list also empties what
     * the adapter shows.
     */
    private ChannelHistoryAdapter adapter;
    //单据状态 -1全部 0草稿 1在途 2已验收
    private int type = -1;
    /**
     * Confirm filter sent with each page request; it is only assigned for types 0, 1 and 2, so the
     * all tab keeps the initial empty string.
     */
    String confirmFlag = "";
    /**
     * Sent filter for each page request, recomputed from type at the start of every getList call.
     */
    String sentFlag;
    /**
     * Rows currently shown; the swipe menu creator, menu click handler and row click handler all
     * index into it by adapter position.
     */
    List<ChannelListBean.DataBean> list = new ArrayList<>();
    /**
     * Page number for the next request; onRefresh resets it to 1 and showRejectedList advances it
     * after each accepted page.
     */
    private int index;
    /**
     * Registered in initViewsAndEvents; both the edit action and row taps launch
     * AddChannelActivity through it so the result can trigger a reload.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Stays null when the host is not a ChannelHistoryActivity, in which case getList returns
     * without requesting anything.
     */
    private ChannelHistoryActivity activity;

    @Override
    protected View getLayoutView(ViewGroup container) {
        // The binding's root is the fragment's view.
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // The layout comes from getLayoutView through view binding; this id is 0.
        return 0;
    }


    /**
     * Stores the status tab in the arguments under "type"; initViewsAndEvents reads it back, so
     * fragments must be built here for getArguments to be non-null.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new ChannelHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getInt("type");
        // Registers the result launcher during view setup, before any row can be tapped or edited.
        initLauncher();

    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                // This local shadows the type field and defaults to -1, so a result without data
                // still reloads; only an explicit type of 0 skips the reload.
                int type = -1;
                if (data != null) {
                    type = data.getIntExtra("type", -1);
                    String message = data.getStringExtra("message");
                    // A non-empty message from the returned screen is shown as a toast before the
                    // reload.
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }
                if (type != 0) {
                    onRefresh(binding.srRefresh);
                }
            }
        });
    }

    @Override
    public ChannelPresenter initPresenter() {
        return new ChannelPresenter();
    }

    @Override
    public void loadData() {
        // The host must be captured before initRecyclerView, which calls activity.isMd() and
        // activity.getParentJudge().
        if (getActivity() instanceof ChannelHistoryActivity)
            activity = (ChannelHistoryActivity) getActivity();

        initRecyclerView();
        // Starts the first page request; the refresh animation set up in initRecyclerView does not
        // load data by itself.
        onRefresh(binding.srRefresh);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Button permissions are read once per setup for document code "MSA5008" when the host is
        // in store mode, otherwise "MSA71", and are captured by the swipe menu lambda below.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = PermissionUtil.getDocumentPermission(activity.isMd() ? "MSA5008" : "MSA71");
        // These two lists record item labels in the order items are added, so the click handler
        // can turn a tapped menu position back into an action.
        List<String> buttonDrawName = new ArrayList<>();
        List<String> buttonSendName = new ArrayList<>();
        LinearLayoutManager linearlayout = new LinearLayoutManager(getContext());
        //创建菜单
        binding.rvChannelList.setLayoutManager(linearlayout);
        // viewType is used as an index into list; rows past the end of list and accepted rows get
        // no swipe menu.
        binding.rvChannelList.setSwipeMenuCreator(((leftMenu, rightMenu, viewType) -> {
            if (viewType >= list.size()) {
                return;
            }
            ChannelListBean.DataBean dataBean = list.get(viewType);
            if (dataBean.getStatus() == ChannelListBean.RjStatus.ACCEPTANCE) {
                return;
            }
            // For draft rows the items follow the order of the permission list: entries with code
            // QX59, QX48 and QX11 add send, edit and delete respectively, each only when
            // isHasPermission() is true.
            if (dataBean.getStatus() == ChannelListBean.RjStatus.DRAFT) {
                if (buttonPermissions != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : buttonPermissions) {
                        if ("QX59".equals(buttonPermission.getButtonCode())) {
                            if (buttonPermission.isHasPermission()) {
                                SwipeMenuItem itemFian = new SwipeMenuItem(getContext());
                                itemFian.setText("发出");
                                itemFian.setTextColor(getContext().getResources().getColor(R.color.white));
                                itemFian.setBackground(R.color.yellow_text_color);
                                itemFian.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                // Each item is 54dp wide, converted to pixels by
                                // CommonUtils.dip2px, and fills the row height.
                                itemFian.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                                rightMenu.addMenuItem(itemFian);
                                buttonDrawName.add("发出");
                            }
                            continue;
                        } else if ("QX48".equals(buttonPermission.getButtonCode())) {
                            if (buttonPermission.isHasPermission()) {
                                SwipeMenuItem itemSure = new SwipeMenuItem(getContext());
                                itemSure.setText("修改");
                                itemSure.setTextColor(getContext().getResources().getColor(R.color.white));
                                itemSure.setBackground(R.color.green_text_color);
                                itemSure.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                itemSure.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                                rightMenu.addMenuItem(itemSure);
                                buttonDrawName.add("修改");
                            }
                            continue;
                        } else if ("QX11".equals(buttonPermission.getButtonCode())) {
                            if (buttonPermission.isHasPermission()) {
                                SwipeMenuItem itemDelete = new SwipeMenuItem(getContext());
                                itemDelete.setText("删除");
                                itemDelete.setTextColor(getContext().getResources().getColor(R.color.white));
                                itemDelete.setBackground(R.color.red_text_color);
                                itemDelete.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                itemDelete.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                                rightMenu.addMenuItem(itemDelete);
                                buttonDrawName.add("删除");
                            }
                        }
                    }

                }
            }
            // Rows that are sent but not yet accepted can get accept (code QX57) and reverse
            // approval (code QX72), again only when permitted.
            if (dataBean.getStatus() == ChannelListBean.RjStatus.SEND) {
                if (buttonPermissions != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : buttonPermissions) {
                        if ("QX57".equals(buttonPermission.getButtonCode())) {
                            if (buttonPermission.isHasPermission()) {
                                SwipeMenuItem itemFian = new SwipeMenuItem(getContext());
                                itemFian.setText("验收");
                                itemFian.setTextColor(getContext().getResources().getColor(R.color.white));
                                itemFian.setBackground(R.color.them_blue);
                                itemFian.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                itemFian.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                                rightMenu.addMenuItem(itemFian);
                                buttonSendName.add("验收");
                            }
                            continue;
                        } else if ("QX72".equals(buttonPermission.getButtonCode())) {
                            if (buttonPermission.isHasPermission()) {
                                SwipeMenuItem itemSure = new SwipeMenuItem(getContext());
                                itemSure.setText("反审");
                                itemSure.setTextColor(getContext().getResources().getColor(R.color.white));
                                itemSure.setBackground(R.color.hor_color);
                                itemSure.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                itemSure.setWidth(CommonUtils.dip2px(getContext(), 54.0F));
                                rightMenu.addMenuItem(itemSure);
                                buttonSendName.add("反审");
                            }
                        }
                    }


                }

            }


        }));
        binding.rvChannelList.setOnItemMenuClickListener(((menuBridge, position) -> {
            // direction is the tapped item's index within the right menu; it is looked up in the
            // label list that matches the row's status to pick the action.
            int direction = menuBridge.getPosition();
            if (list != null && list.size() > position) {
                ChannelListBean.DataBean dataBean = list.get(position);
                //草稿：发出、修改、删除；已发出：验收、反审
                if (dataBean.getStatus() == ChannelListBean.RjStatus.DRAFT) {
                    String s = buttonDrawName.get(direction);
                    switch (s) {
                        case "发出":
                            // Send, delete, accept and reverse approval wait for confirmation, and
                            // the menu closes only on confirm; edit closes the menu and opens the
                            // editor at once.
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的发出吗?", new View.OnClickListener() {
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
                if (dataBean.getStatus() == ChannelListBean.RjStatus.SEND) {
                    String s = buttonSendName.get(direction);
                    switch (s) {
                        case "验收":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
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
            }

        }));
        // Whether amounts are shown uses the same document code choice as the button permissions
        // above.
        adapter = new ChannelHistoryAdapter(list);
        adapter.setShowMoney(PermissionUtil.getShowPricePermission(activity.isMd() ? "MSA5008" : "MSA71"));
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Plays the refresh animation only; the data request itself comes from the onRefresh call
        // in loadData.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);


    }

    private void send(ChannelListBean.DataBean dataBean) {
        // Sends the record code with the current user name and the time from DateUtils.getTime();
        // success arrives through showSuccess, which reloads.
        mPresenter.sendChannel(dataBean.getRecord_code(), UserManager.getUserName(), DateUtils.getTime());
    }

    /**
     * 渠道列表反审
     */
    private void reverseApproval(ChannelListBean.DataBean dataBean) {

        // Posts the record code, user name and current time as a multipart request to
        // ApiConstants.SYBaseUrl; a status of 1 goes to showSuccess, which toasts and reloads page
        // 1, any other status shows the server message.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, dataBean.getRecord_code(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity result) {
                if (result.getStatus() == 1) {
                    showSuccess("反审成功");
                } else {
                    showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    /**
     * 渠道列表验收
     */
    private void acceptance(ChannelListBean.DataBean dataBean) {
        // Accepts the document by record code with the current user and time; the presenter
        // reports the result through the view callbacks.
        mPresenter.executeChannel(dataBean.getRecord_code(), UserManager.getUserName(), DateUtils.getTime());
    }

    /**
     * 渠道列表 删除
     */
    private void delete(ChannelListBean.DataBean dataBean) {
        // Deletes by record code only; success is expected through showSuccessDelete, which
        // reloads.
        mPresenter.deleteChannel(dataBean.getRecord_code());
    }

    /**
     * 前往更新界面
     */
    private void warehousing(ChannelListBean.DataBean dataBean) {

        // Opens AddChannelActivity with type 2, passing the host's conditions, the record code,
        // the row's zdr as "jzr" and the store flag; the launcher reloads on return unless the
        // result carries type 0.
        Intent intent = new Intent(getContext(), AddChannelActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", dataBean.getRecord_code());
        intent.putExtra("jzr", dataBean.getZdr());
        intent.putExtra("type", 2);
        intent.putExtra("IS_MDDOC", activity.isMd());
        launcher.launch(intent);
    }

    public void getList() {
        // Without a host or its conditions no request is sent and no refresh-finish callback
        // follows.
        if (activity == null || activity.getParentJudge() == null) {
            return;
        }
        AppConditionEntity condition = activity.getParentJudge();
        // Maps the tab to filters, e.g. type 1 gives sentFlag "0" and confirmFlag "1", type 2
        // gives "1" and "1", type -1 clears sentFlag.
        if (type == -1) {
            sentFlag = "";
        } else if (type == 0) {
            //查询草稿
            sentFlag = "0";
            confirmFlag = "0";
        } else if (type == 1) {
            //查询审核 未验收(在途)
            sentFlag = "0";
            confirmFlag = "1";
        } else if (type == 2) {
            //查询验收 (收货)
            sentFlag = "1";
            confirmFlag = "1";
        }
        LogUtils.i("获取列表数据=====" + activity.getDjbh() + "--- " + index + "--- " + condition.getStartDate() + "---" + condition.getEndDate() + "---" + sentFlag);
        UserInfoEntity userInfo = UserManager.getUserInfo();
        // Falls back to an empty staff code when there is no stored user or no entity in it.
        String staffCode = "";
        if (userInfo != null) {
            UserInfoEntity.EntityDTO entity = userInfo.getEntity();
            if (entity != null) {
                staffCode = entity.getStaffCode();
            }
        }
        // A missing or empty conditions string is replaced with "" on the shared condition object
        // before it is sent.
        if (TextUtils.isEmpty(condition.getConditions())) {
            condition.setConditions("");
        }
        LogUtils.i("获取查询项条件 " + condition.getConditions());
        String pageNum = "20";
        // Requests page index with 20 rows per page; the shop code is passed only in store mode,
        // otherwise an empty string.
        mPresenter.getChannelPageList(activity.getDjbh(), index + "", pageNum, condition.getStartDate(), condition.getEndDate(), sentFlag, confirmFlag, "", staffCode, condition.getConditions(),activity.getRemark(), activity.isMd() ? UserManager.getSYUserShopCode() : "");
    }


    public void setRefreshFragment() {
        // Reloads only when isAdd() reports true, so callers may invoke this on a tab whose view
        // does not exist.
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1 and clears the no-more-data state, so load-more
        // works again after the list had been exhausted.
        index = 1;
        resetDataNo();
        getList();
    }

    public void clearList() {
        this.list.clear();
        // The adapter may not exist yet when this runs before initRecyclerView.
        if (adapter != null) adapter.notifyDataSetChanged();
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
        // Ends both the refresh and load-more states, since the same callback serves whichever
        // request was running.
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends both states as failed.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    /**
     * 显示空数据
     *
     * @param type 1002 无网络，其他 空数据
     */
    @Override
    public void showErrorType(int type) {
        // 1002 shows the no-network view and ends as failed; any other code, such as the 1001 sent
        // from showRejectedList, shows the empty view and ends normally.
        if (type == 1002) {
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
        // Stops further load-more attempts until resetDataNo runs on the next refresh.
        binding.srRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }


    @Override
    public void showRejectedList(ChannelListBean channelListBean) {
        // A page is accepted only while index does not exceed getTotal(); otherwise page 1 shows
        // the empty view and later pages mark that no more data exists.
        if (channelListBean != null && index <= channelListBean.getTotal()) {
            // On page 1 the old rows are cleared so a refresh replaces rather than extends the
            // list.
            if (index == 1)
                clearList();
            // index is advanced before rows are added, so the next onLoadMore asks for the
            // following page.
            index++;
            if (channelListBean.getData() != null) {
                List<ChannelListBean.DataBean> data = channelListBean.getData();

                for (ChannelListBean.DataBean datum : data) {
                    //是否确认
                    String is_sure = datum.getIs_sure();
                    String is_shift_in = datum.getIs_shift_in();
                    // Status comes from two flags: is_sure "1" with is_shift_in "1" gives
                    // accepted, is_sure "1" alone gives sent, anything else, including null, gives
                    // draft.
                    if ("1".equals(is_sure)) {
                        //已验收
                        if ("1".equals(is_shift_in)) {
                            datum.setStatus(ChannelListBean.RjStatus.ACCEPTANCE);
                            //已发出待验收
                        } else {
                            datum.setStatus(ChannelListBean.RjStatus.SEND);
                        }
                    } else {
                        //草稿
                        datum.setStatus(ChannelListBean.RjStatus.DRAFT);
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
        // Hides any loading dialog whichever branch ran.
        baseHideLoading();
    }

    @Override
    public void showSuccess(String msg) {
        // Every success reloads from page 1 so rows show their new status.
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
    public void updateResult() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page that index currently points to, as advanced by the last accepted page.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The whole current list is saved as JSON under "DOC_STATUS_DATA" along with the tapped
        // position, and the screen opens with type 0 instead of the 2 used for editing.
        if (list != null && list.size() > position) {
            ChannelListBean.DataBean dataBean = list.get(position);
            Intent intent = new Intent(getContext(), AddChannelActivity.class);
            //缓存列表数据
            String s = new Gson().toJson(list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", s);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", dataBean.getRecord_code());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            intent.putExtra("IS_MDDOC", activity.isMd());
            launcher.launch(intent);
        }


    }

    /**** 没用到的  ******/
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {

    }

    /**
     * The remaining contract callbacks do nothing in this list tab.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void getRejectedType(RejectedTypeEntity rejectedTypeEntity) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean wholesaleChannelBean) {

    }

    @Override
    public void showKehuInfo(WholesaleInfoBean wholesaleInfoBean) {

    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean wholesaleDetailBean, String acceptFlag) {

    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNameEntityList) {

    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isWholesales) {

    }
}
