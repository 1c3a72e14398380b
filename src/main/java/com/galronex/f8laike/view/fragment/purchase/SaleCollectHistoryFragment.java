/*
 * Shows one tab of sale collect documents as a paged, pull-to-refresh list whose rows open a swipe
 * menu of the actions the user's button permissions allow. loadData builds the list and calls
 * onRefresh, which resets the page counter and calls getList; the presenter answers through the
 * view callbacks, and showList adds each page and advances the counter. Filters are read from the
 * host SaleCollectHistoryActivity on each request, and the type argument fixes the jz filter.
 * Swipe actions call the presenter, post a reverse request through NetworkUtils, or open
 * AddSaleCollectActivity through the launcher; successful actions and most returns from that
 * screen reload from page one.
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

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.purchase.ICollectContract;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.presenter.SaleCollectPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.purchase.AddSaleCollectActivity;
import com.galronex.f8laike.view.activity.purchase.SaleCollectHistoryActivity;
import com.galronex.f8laike.view.adapter.purchase.SaleCollectHistoryAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view contract, refresh and load-more listener and row-click listener, so all of
 * these callbacks work on the shared index, list and adapter state.
 */
public class SaleCollectHistoryFragment extends XDBaseFragment<ICollectContract.View, SaleCollectPresenter> implements ICollectContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    //当前角标
    private int index;

    //列表类型，决定记账状态筛选
    private int type = -1;

    /**
     * Stays null unless the host is SaleCollectHistoryActivity; getList then returns without
     * loading, and warehousing reads it directly, so the edit action needs that host.
     */
    private SaleCollectHistoryActivity activity;
    /**
     * Last jz filter sent to the presenter; a type other than -1, 0 or 1 leaves the previous value
     * in place, which starts as null.
     */
    private String jz;
    //适配器
    private SaleCollectHistoryAdapter adapter;

    private FragmentChannelBinding binding;
    /**
     * Registered in initViewsAndEvents; the edit action and the row click both launch through it,
     * so its callback decides whether the list reloads afterwards.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected View getLayoutView(ViewGroup parent) {
        // The view comes from view binding, which is why getLayoutId returns 0.
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), parent, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Stores type in the arguments so it survives recreation; getList maps -1, 0 and 1 to jz
     * values "", "0" and "1".
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new SaleCollectHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        // getArguments is assumed non-null, so the fragment must be created through newInstance.
        type = getArguments().getInt("type");
        initLauncher();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent intent = result.getData();
                // Defaults to -1 so a cancelled screen, or one that returns no data, still
                // reloads; only an explicit type extra of 0 skips the refresh. For example, a
                // result with type 2 shows its message if present and reloads, while type 0 only
                // shows the message.
                int type = -1;
                if (intent != null) {
                    type = intent.getIntExtra("type", -1);
                    String message = intent.getStringExtra("message");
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
    public SaleCollectPresenter initPresenter() {
        return new SaleCollectPresenter();
    }


    @Override
    public void loadData() {
        // The adapter is set up before onRefresh so that clearList and the presenter callbacks
        // find it.
        initRecyclerView();
        if (getActivity() instanceof SaleCollectHistoryActivity) {
            activity = ((SaleCollectHistoryActivity) getActivity());
        }
        // Starts the first request; onRefresh runs getList, which needs the activity captured just
        // above.
        onRefresh(binding.srRefresh);
    }

    /**
     * 初始化recycler
     */
    private void initRecyclerView() {
        // Permission entries are fetched once here and reused by every menu the creator builds
        // later; a null result means no menu items at all.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> mList = PermissionUtil.getDocumentPermission("MSA91");
        // Local label list, separate from the field list; the creator appends the label of each
        // draft-row item it adds, and the menu click handler reads it by menu position.
        List<String> list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(layoutManager);
        // Called for each row; the row's record status chooses the items. Draft rows get items in
        // the order their button codes appear in mList, and record rows get at most the reverse
        // item.
        binding.rvChannelList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // Guards against the creator running for a position the field list no longer holds,
            // for example while the list is being cleared.
            if (position >= SaleCollectHistoryFragment.this.list.size()) {
                return;
            }
            SaleCollectListBean.DataBean dataBean = SaleCollectHistoryFragment.this.list.get(position);
            if (dataBean.getRecordStatus() == SaleCollectListBean.RecordStatus.DRAFT) {
                if (mList != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsBean : mList) {
                        if ("QX58".equals(buttonPermissionsBean.getButtonCode())) {
                            //记账
                            if (buttonPermissionsBean.isHasPermission()) {
                                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                                deleteItem.setText("记账");
                                deleteItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                deleteItem.setBackground(R.color.them_blue);
                                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                deleteItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(deleteItem);
                                list.add("记账");
                            }
                        } else if ("QX48".equals(buttonPermissionsBean.getButtonCode())) {
                            //修改
                            if (buttonPermissionsBean.isHasPermission()) {
                                SwipeMenuItem changeItem = new SwipeMenuItem(getContext());
                                changeItem.setText("修改");
                                changeItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                changeItem.setBackground(R.color.green_text_color);
                                changeItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                changeItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(changeItem);
                                list.add("修改");
                            }
                        } else if ("QX11".equals(buttonPermissionsBean.getButtonCode())) {
                            //删除
                            if (buttonPermissionsBean.isHasPermission()) {
                                SwipeMenuItem passItem = new SwipeMenuItem(getContext());
                                passItem.setText("删除");
                                passItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                passItem.setBackground(R.color.red_text_color);
                                passItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                passItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(passItem);
                                list.add("删除");
                            }
                        }
                    }
                }
            }

            if (dataBean.getRecordStatus() == SaleCollectListBean.RecordStatus.RECORD) {
                if (mList != null) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsBean : mList) {
                        if ("QX72".equals(buttonPermissionsBean.getButtonCode())) {
                            //反审
                            if (buttonPermissionsBean.isHasPermission()) {
                                SwipeMenuItem passItem = new SwipeMenuItem(getContext());
                                passItem.setText("反审");
                                passItem.setTextColor(getContext().getResources().getColor(R.color.white));
                                passItem.setBackground(R.color.hor_color);
                                passItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                passItem.setWidth(CommonUtils.dip2px(getContext(), 54));
                                rightMenu.addMenuItem(passItem);
                            }
                        }
                    }
                }
            }
        });

        //侧滑菜单子菜单点击
        binding.rvChannelList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            // Index of the tapped item within the right menu.
            int direction = menuBridge.getPosition();
            if (SaleCollectHistoryFragment.this.list != null && SaleCollectHistoryFragment.this.list.size() > adapterPosition) {
                SaleCollectListBean.DataBean dto = (SaleCollectHistoryFragment.this.list.get(adapterPosition));
                // For draft rows the label is found by menu index, so dispatch depends on labels
                // being stored in the same order the items were added.
                if (dto.getRecordStatus() == SaleCollectListBean.RecordStatus.DRAFT) {
                    String option = list.get(direction);
                    switch (option) {
                        case "修改":
                            menuBridge.closeMenu();
                            warehousing(dto);
                            break;
                        case "删除":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    delete(dto);
                                }
                            });
                            break;
                        case "记账":
                            DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的记账吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    menuBridge.closeMenu();
                                    acceptance(dto);
                                }
                            });
                            break;
                    }
                } else if (dto.getRecordStatus() == SaleCollectListBean.RecordStatus.RECORD) {
                    DialogUtil.showConfirmDialog(getActivity(), "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            menuBridge.closeMenu();
                            reverseApproval(dto);
                        }
                    });
                }
            }
        });
        // The adapter is built on the field list, so the rows it shows are the ones the swipe
        // handlers read through this.list.
        adapter = new SaleCollectHistoryAdapter(this.list);
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        // Plays the refresh animation only; the request itself comes from the onRefresh call in
        // loadData.
        binding.srRefresh.autoRefreshAnimationOnly();
        adapter.setOnItemClickListener(this);
    }


    private void reverseApproval(SaleCollectListBean.DataBean dto) {
        // Sends the document number, user name and current time; a status of 1 reports success and
        // reloads through showSuccess, any other status shows the server message, and a network
        // failure does nothing.
        NetworkUtils.makeMultipartRequest(
                ApiConstants.SYBaseUrl,
                dto.getDjbh(),
                UserManager.getUserName(),
                DateUtils.getTime(),
                new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity data) {
                        if (data.getStatus() == 1) {
                            showSuccess("反审成功");
                        } else {
                            showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                    }
                }
        );
    }

    private void acceptance(SaleCollectListBean.DataBean dto) {
        // Passes the document number with the current user and time; the presenter reports the
        // outcome through this fragment's view methods.
        mPresenter.record(dto.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    private void delete(SaleCollectListBean.DataBean dto) {
        mPresenter.delete(dto.getDjbh());
    }


    /**
     * 修改订单记录
     *
     * @param dto
     */
    private void warehousing(SaleCollectListBean.DataBean dto) {
        // Opens the editing screen in mode 2 with the host's current filter conditions; activity
        // must have been set by loadData.
        Intent intent = new Intent(getContext(), AddSaleCollectActivity.class);
        intent.putExtra("condition", activity.getParentJudge());
        intent.putExtra("djbh", dto.getDjbh());
        intent.putExtra("jzr", dto.getZdr());
        intent.putExtra("type", 2);
        launcher.launch(intent);
    }


    /**
     * 请求数据
     */
    public void getList() {
        // Nothing is requested until loadData has captured the host activity, so calls made before
        // that return without loading.
        if (activity == null) {
            return;
        }
        // Nothing is requested while the host has no filter conditions.
        if (activity.getParentJudge() != null) {
            AppConditionEntity condition = activity.getParentJudge();
            if (type == -1) {
                jz = "";
            } else if (type == 0) {
                jz = "0";
            } else if (type == 1) {
                jz = "1";
            }
            // The staff code falls back to an empty string when user info or its entity is
            // missing.
            UserInfoEntity info = UserManager.getUserInfo();
            String userCode = "";
            if (info != null) {
                UserInfoEntity.EntityDTO infoEntity = info.getEntity();
                if (infoEntity != null) {
                    userCode = infoEntity.getStaffCode();
                }
            }
            // Null or empty conditions become "" on the shared condition object itself, so the
            // host sees the change as well.
            if (TextUtils.isEmpty(condition.getConditions())) {
                condition.setConditions("");
            }
            // index is sent as the page number and "20" as the page size; with index 3 this asks
            // for rows 41 to 60.
            mPresenter.getList(activity.getDjbh(), index + "", "20", condition.getStartDate(), condition.getEndDate(), activity.getQddm(), activity.getKhdm(), activity.getYgdm(), jz, userCode, condition.getConditions(), activity.getYdjh());
        }
    }


    public void setRefreshFragment() {
        // Reloads only when isAdd() returns true; otherwise the call is ignored.
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        index = 1;
        // Clears the no-more-data flag so load-more works again after the end of a previous list.
        resetDataNo();
        // Clearing before the request means the list shows empty while the first page loads.
        clearList();
        getList();
    }

    public void clearList() {
        // The adapter is notified because it shares this list.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by the adapter, the swipe creator and the click handlers, and serialized whole in
     * onItemClick.
     */
    List<SaleCollectListBean.DataBean> list = new ArrayList<>();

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
    public void showDetail(SaleCollectDetailBean data, String from) {

    }

    @Override
    public void refreshDataFinish() {
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks the refresh and the load-more as failed in the refresh layout.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void showErrorType(int errorType) {
        // Code 1002 shows the no-network empty view and ends loading as failed; any other code
        // shows the plain empty view and ends loading as successful.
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

    /**
     * 获取默认的筛选条件回调
     *
     * @param result
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity result) {

    }

    /**
     * 获取筛选条件
     *
     * @param result
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity result) {

    }

    @Override
    public void showKehuInfo(WholesaleInfoBean data) {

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

    @Override
    public void showDisplayNames(List<DisplayNameEntity> data) {

    }

    @Override
    public void showList(SaleCollectListBean data) {
        // A null body or a page past totalPage ends paging: on the first page it shows the empty
        // view, on later pages it marks no more data. With totalPage 2, the third request has
        // index 3 and reaches refreshDataNo.
        if (data == null || index > data.getTotalPage()) {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            // Advanced before the rows are added, so the next load-more asks for the following
            // page.
            index++;
            if (data.getData() != null) {
                List<SaleCollectListBean.DataBean> list = data.getData();
                for (SaleCollectListBean.DataBean dataBean : list) {
                    // Only a jz of "1" counts as recorded; any other value, null included, is a
                    // draft, and this status decides which swipe menu the row gets.
                    if ("1".equals(dataBean.getJz())) {
                        dataBean.setRecordStatus(SaleCollectListBean.RecordStatus.RECORD);
                    } else {
                        dataBean.setRecordStatus(SaleCollectListBean.RecordStatus.DRAFT);
                    }
                }
                if (index == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
            }
        }
        baseHideLoading();
    }

    @Override
    public void showSuccess(String message) {
        baseShowToast(message);
        onRefresh(binding.srRefresh);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the current index, which showList has already moved past the last page loaded.
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<?> list = adapter.getData();
        // The position is checked against the adapter's data before the cast.
        if (list != null && list.size() > position) {
            SaleCollectListBean.DataBean dto = (SaleCollectListBean.DataBean) list.get(position);
            Intent intent = new Intent(getContext(), AddSaleCollectActivity.class);
            Gson gson = new Gson();
            // The whole field list is stored as JSON under DOC_STATUS_DATA along with the tapped
            // position, so the opened screen receives every loaded row, not only the tapped one.
            String data = gson.toJson(SaleCollectHistoryFragment.this.list);
            SPUtils.getInstance().put("DOC_STATUS_DATA", data);
            intent.putExtra("DOC_STATUS_POSITION", position);
            intent.putExtra("djbh", dto.getDjbh());
            intent.putExtra("jzr", dto.getZdr());
            // Opens in mode 0 and passes the row's jz value.
            intent.putExtra("type", 0);
            intent.putExtra("isJz", dto.getJz());
            launcher.launch(intent);
        }
    }
}
