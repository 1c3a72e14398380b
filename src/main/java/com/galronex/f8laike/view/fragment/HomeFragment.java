/*
 * Builds a store cashier's home screen: a grid of menu shortcuts filtered by permission, a paged
 * pair of performance cards (store and personal), a notice badge and a store switcher. Permission
 * entries arrive as a Serializable list in the fragment arguments, and menu, button and card
 * decisions look them up by menu code through hasPermission, getButtonPermissions and
 * getPermissions. Requests go through HomeOnePresenter, and results return through the
 * IHomeOneContract.View callbacks, which rebuild lists and refresh adapters. Starting a sale
 * passes through checkCashStatus, which may first open business for the day or send the user to
 * day settlement, whose result saves the config and reports shop status.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseFragment;
import cn.cyvotor.library.utils.ActivityCollector;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.IHomeOneContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.water.WaterMarkManager;
import com.galronex.f8laike.databinding.FragmentHomeInfoBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.NoticeInfoBean;
import com.galronex.f8laike.entity.NoticeItemBean;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYHomeEntity;
import com.galronex.f8laike.entity.SYMeanuEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.MobileStoreBean;
import com.galronex.f8laike.entity.bean.TimeRuleBean;
import com.galronex.f8laike.entity.form.FormPriceEntity;
import com.galronex.f8laike.entity.home.HomeInfoBean;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.SYNomalEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.entity.sy.SyTodoEntity;
import com.galronex.f8laike.presenter.HomeOnePresenter;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.GsonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.GoodsAnalysisListActivity;
import com.galronex.f8laike.view.activity.GuidRankListActivity;
import com.galronex.f8laike.view.activity.InventoryDetailSYActivity;
import com.galronex.f8laike.view.activity.LoadingActitity;
import com.galronex.f8laike.view.activity.SYBusinessStatusActivity;
import com.galronex.f8laike.view.activity.SYCreditSalesListActivity;
import com.galronex.f8laike.view.activity.SYDaySettleAccountActivity;
import com.galronex.f8laike.view.activity.SYFtzbActivity;
import com.galronex.f8laike.view.activity.SYGkjcListActivity;
import com.galronex.f8laike.view.activity.SYPackageRecordActivity;
import com.galronex.f8laike.view.activity.SYPackageShopActivity;
import com.galronex.f8laike.view.activity.SYSalesListActivity;
import com.galronex.f8laike.view.activity.SYSelectVipListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.StoreRankListActivity;
import com.galronex.f8laike.view.activity.SyDepositListActivity;
import com.galronex.f8laike.view.activity.SyHistoryPendingOrderActivity;
import com.galronex.f8laike.view.activity.VipComsumerActivity;
import com.galronex.f8laike.view.activity.notice.NoticeActivity;
import com.galronex.f8laike.view.adapter.HomeInfoAdapter;
import com.galronex.f8laike.view.adapter.MobileStoreAdapter;
import com.galronex.f8laike.view.adapter.SYStatisticsAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves both as the MVP view for HomeOnePresenter and as the item click listener of the menu
 * grid, so callbacks from both arrive on this instance.
 */
public class HomeFragment extends XDBaseFragment<IHomeOneContract.View, HomeOnePresenter> implements IHomeOneContract.View, OnItemClickListener {

    /**
     * View binding created in getLayoutView; initViewsAndEvents and the presenter callbacks reach
     * views only through it.
     */
    private FragmentHomeInfoBinding binding;
    /**
     * Menu entries shown in the grid; the adapter is given this same list, so rebuilds clear and
     * refill it in place and then notify the adapter.
     */
    List<SYMeanuEntity> list = new ArrayList<>();
    /**
     * Latest to-do response from showTodo; initMeauData reads the day-settlement badge count from
     * it, and while it is null the badge count is 0.
     */
    SyTodoEntity bean;
    /**
     * Permission entries from the arguments; while this list is empty every permission lookup
     * returns false or null.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = new ArrayList<>();
    /**
     * Menu codes in the order initMeauData evaluates them, which is also the order tiles are
     * appended to the grid.
     */
    List<String> childrenKey = new ArrayList<>();
    SYStatisticsAdapter adapter;
    /**
     * Last pending-order result, passed as the "pending_order" extra when that tile is opened;
     * null until getPendingOrder answers.
     */
    private SyPendingOrderDateEntity pendingOrder;
    /**
     * Opens the notice screen; its callback recounts notices whenever that screen returns,
     * whatever the result code.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Period key of the last loadBannerData call ("TODAY", "WEEK" or "MONTH"); stamped onto each
     * card and sent with both performance requests.
     */
    private String sltDate;
    /**
     * Value read from the cashier user data in loadBannerData, empty string when absent;
     * showHomeInfo reuses it for the personal request.
     */
    private String dydm;
    /**
     * Store switcher popup; it is built only when at least two collaborating stores come back, and
     * stays null otherwise.
     */
    private EasyPopup mMenuPop;

    @Override
    protected View getLayoutView(ViewGroup container) {
        // Inflated with attachToRoot false, so the returned root is attached by the caller rather
        // than here.
        binding = FragmentHomeInfoBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        Bundle arguments = getArguments();
        // The permission list stored by newInstance under the key "children".
        Serializable serializable = arguments.getSerializable("children");
        // Tiles are appended in this order, so "MSA130" placed after "MSA109" puts its tile after
        // the ranking tiles.
        childrenKey.add("MSA101");
        childrenKey.add("MSA102");
        childrenKey.add("MSA103");
        childrenKey.add("MSA104");
        childrenKey.add("MSA105");
        childrenKey.add("MSA106");
        childrenKey.add("MSA107");
        childrenKey.add("MSA108");
        childrenKey.add("MSA109");
        childrenKey.add("MSA130");
        childrenKey.add("MSA110");
        childrenKey.add("MSA111");
        childrenKey.add("MSA112");
        childrenKey.add("MSA131");
        childrenKey.add("MSA132");
        childrenKey.add("MSA133");
        childrenKey.add("MSA134");
        childrenKey.add("MSA135");
        // Without the argument, children stays empty: no tile is added, the grid is hidden, and
        // the standalone buttons gated by codes are hidden.
        if (serializable != null) {
            children = (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO>) serializable;
        }
        // Menu data is built before initRecyclerView so the adapter starts with the filled list.
        list.clear();
        initMeauData();
        initRecyclerView();
        getNoticeNum();
        // Sets up the launcher that the notice icon uses.
        initLauncher();
        // 获取协作门店
        getMobileStore();
        // Requests the configuration for the current shop code.
        mPresenter.getConfigData(UserManager.getSYUserShopCode(), "0");
    }

    private void getMobileStore() {
        // Collaborating stores are looked up by the user's phone number; showMobileStore handles
        // the answer.
        String userPhone = UserManager.getUserPhone();
        mPresenter.getMobileStore(userPhone);
    }

    /**
     * Asks for the notice counts for the current shop and user; showNoticeInfo turns them into the
     * badge. Runs at start, on pull-to-refresh and when the notice screen returns.
     */
    private void getNoticeNum() {
        mPresenter.getNoticeInfo(UserManager.getSYUserShopCode(), UserManager.getSYUserCode(), "0");
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                getNoticeNum();
            }
        });
    }

    /**
     * Linear search by menu code: the first entry whose code matches decides, and a code that is
     * absent counts as denied. For example, with entries [MSA101 true, MSA101 false], "MSA101"
     * yields true because the second entry is never reached.
     */
    private boolean hasPermission(String menuCode) {
        for (int i = 0; i < children.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO = children.get(i);
            boolean hasPermission = childrenDTO.isHasPermission();
            if (menuCode.equals(childrenDTO.getMenuCode())) {
                return hasPermission;
            }
        }
        return false;
    }

    /**
     * Returns the button permissions of the first entry matching the code, or null when none
     * matches; used to publish the sale button permissions application-wide.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> getButtonPermissions(String menuCode) {

        for (int i = 0; i < children.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO = children.get(i);

            if (menuCode.equals(childrenDTO.getMenuCode())) {

                return childrenDTO.getButtonPermissions();
            }

        }
        return null;
    }

    /**
     * Returns the whole first matching entry or null; onItemClick passes it to the ranking screens
     * as the "permission" extra.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getPermissions(String menuCode) {

        for (int i = 0; i < children.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO = children.get(i);

            if (menuCode.equals(childrenDTO.getMenuCode())) {
                return childrenDTO;

            }

        }
        return null;
    }

    /**
     * Appends one SYMeanuEntity per granted code in childrenKey order, and toggles the standalone
     * buttons tied to codes that are not tiles. The third constructor argument is the index
     * onItemClick switches on, so each tile's number must match its case there; the fourth is the
     * badge count. Both callers clear list first, so tiles are not duplicated.
     */
    private void initMeauData() {
        for (String key : childrenKey) {
            switch (key) {

                case "MSA101":
                    if (hasPermission(key)) {
                        list.add(new SYMeanuEntity("新增会员", R.mipmap.ic_sy_xzhy, 0, 0));
                    }
                    break;
                case "MSA102":
                    if (hasPermission(key)) {
                        int unread = 0;
                        // The count arrives as a string; it is parsed only when every level of the
                        // chain is present, and otherwise stays 0.
                        if (bean != null && bean.getData() != null && bean.getData().getWrjxp() != null)
                            unread = Integer.parseInt(bean.getData().getWrjxp().getCnt());
                        list.add(new SYMeanuEntity("日结", R.mipmap.ic_sy_rj, 1, unread));
                    }
                    break;
                case "MSA103":
                    if (hasPermission(key)) {
                        list.add(new SYMeanuEntity("经营状况", R.mipmap.ic_sy_jyzk, 2, 0));
                    }
                    break;
                case "MSA104":
                    if (hasPermission(key)) {
                        list.add(new SYMeanuEntity("销售列表", R.mipmap.icon_tag, 3, 0));
                        // Besides the tile, this code also controls the separate sales-history
                        // button.
                        binding.llFormHistory.setVisibility(View.VISIBLE);
                    } else {
                        binding.llFormHistory.setVisibility(View.GONE);
                    }
                    break;
                case "MSA105":
                    if (hasPermission(key)) {
                        list.add(new SYMeanuEntity("退货列表", R.mipmap.ic_sy_thlb, 4, 0));
                    }
                    break;
                case "MSA106":
                    if (hasPermission(key)) {
                        list.add(new SYMeanuEntity("挂单列表", R.mipmap.ic_sy_gdlb, 5, 0));
                    }
                    break;
                case "MSA107":
                    if (hasPermission(key)) {
                        list.add(new SYMeanuEntity("门店报表", R.mipmap.ic_sy_xslb, 6, 0));

                    }
                    break;
                case "MSA108":
                    if (hasPermission(key)) {
                        list.add(new SYMeanuEntity("导购排行", R.mipmap.ic_sy_dgph, 7, 0));
                    }
                    break;

                case "MSA109":
                    if (hasPermission(key)) {
                        list.add(new SYMeanuEntity("商品排行", R.mipmap.ic_sh_spph, 8, 0));

                    }
                    break;

                case "MSA112":
                    if (hasPermission(key)) {
                        // Not a tile: stores this menu's button permissions on the application
                        // instance and shows the sale button. INVISIBLE rather than GONE keeps its
                        // space in the layout when denied.
                        BaseApplication.mInstance.syxsbuttonpermission = getButtonPermissions(key);
                        binding.llXs.setVisibility(View.VISIBLE);
                    } else {
                        binding.llXs.setVisibility(View.INVISIBLE);
                    }
                    break;
                case "MSA130":
                    if (hasPermission(key)) {
                        list.add(new SYMeanuEntity("订金列表", R.mipmap.img_deposit_btn, 9, 0));
                    }
                    break;
                case "MSA131":
                    if (hasPermission(key)) {
                        // This code controls only the inventory query button.
                        LogUtils.i("显示库存查询");
                        binding.llKccx.setVisibility(View.VISIBLE);
                    } else {
                        LogUtils.i("隐藏库存查询");
                        binding.llKccx.setVisibility(View.GONE);
                    }
                    break;
                case "MSA132":
                    if (hasPermission(key)) {
                        list.add(new SYMeanuEntity("赊销小票", R.mipmap.img_shexiao, 10, 0));
                    }
                    break;
                case "MSA133":
                    if (hasPermission(key)) {
                        list.add(new SYMeanuEntity("顾客寄存", R.mipmap.img_gkjc_btn, 11, 0));
                    }
                    break;
                case "MSA134":
                    if (hasPermission(key)) {
                        list.add(new SYMeanuEntity("包间", R.mipmap.img_sy_bj, 12, 0));
                    }
                    break;
                case "MSA135":
                    if (hasPermission(key)) {
                        list.add(new SYMeanuEntity("预约记录", R.mipmap.img_sy_bjyy, 13, 0));
                    }
                    break;


            }
        }
        // Hides the grid when no tile was granted.
        if (list.size() == 0) {
            //隐藏菜单
            binding.rcvMenu.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {

        // Three columns of menu tiles.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.rcvMenu.setLayoutManager(layoutManager);

        // The adapter gets the list field; showTodo rebuilds that same list and then notifies this
        // adapter.
        adapter = new SYStatisticsAdapter(list);
        binding.rcvMenu.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh ends the spinner at once and reloads the cards for the period in
        // selectDate and the notice count; results arrive later through the callbacks.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                handleSelection(selectDate);
                getNoticeNum();
            }
        });

        // Writes today's date and weekday into the header.
        initToday();
        binding.tvShop.setText(UserManager.getSYUserShopName());

        adapter.notifyDataSetChanged();
        // Horizontal list of performance cards; PagerSnapHelper makes each fling settle on one
        // whole card, like a pager.
        LinearLayoutManager layoutInfoManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.rvHomeInfo.setLayoutManager(layoutInfoManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        //关联到recycleView
        pagerSnapHelper.attachToRecyclerView(binding.rvHomeInfo);
        infoAdapter = new HomeInfoAdapter(infoList);
        binding.rvHomeInfo.setAdapter(infoAdapter);
        // A blank placeholder card in loading state fills position 0 until showHomeInfo replaces
        // it.
        infoAdapter.addData(new HomeInfoBean.DataBean());
        infoAdapter.setLoading(true);
        binding.rvHomeInfo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Two-dot indicator: when the first visible item is position 0 dot 1 is
                // highlighted, otherwise dot 2. It is rechecked on every scroll state change,
                // including when a snap settles.
                int firstCompletelyVisibleItemPosition = layoutInfoManager.findFirstVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition == 0) {
                    binding.viewInd1.setBackgroundResource(R.drawable.sp_home_indinctor_slt);
                    binding.viewInd2.setBackgroundResource(R.drawable.sp_home_indinctor_un);
                } else {
                    binding.viewInd1.setBackgroundResource(R.drawable.sp_home_indinctor_un);
                    binding.viewInd2.setBackgroundResource(R.drawable.sp_home_indinctor_slt);
                }
            }
        });

        infoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The time label opens the period chooser; the more label opens member consumption
                // for today.
                int id = view.getId();
                HomeInfoBean.DataBean item = (HomeInfoBean.DataBean) adapter.getData().get(position);

                if (id == R.id.tv_info_time) {
                    showBottomSheetDialog();

                }
                if (id == R.id.tv_info_more) {
                    Intent intent = new Intent(getContext(), VipComsumerActivity.class);
                    AppConditionEntity entity = new AppConditionEntity();
                    JSONObject jsonObject = new JSONObject();
                    // The KHDM condition wraps the shop code in doubled single quotes inside
                    // parentheses: for shop code S the value is (KEHU.KHDM =''S'').
                    jsonObject.put("KHDM", "(KEHU.KHDM =''" + UserManager.getSYUserShopCode() + "'')");
                    entity.setConditions(jsonObject.toJSONString());
                    entity.setDateType("TODAY");
                    intent.putExtra("condition", entity);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Offers three periods; each button closes the sheet, records the choice in selectDate so
     * pull-to-refresh reuses it, and reloads the cards.
     */
    private void showBottomSheetDialog() {
        // 创建 BottomSheetDialog
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());

        // 设置布局
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null);
        bottomSheetDialog.setContentView(view);

        // 获取按钮引用
        TextView btnToday = view.findViewById(R.id.btn_today);
        TextView btnWeek = view.findViewById(R.id.btn_week);
        TextView btnMonth = view.findViewById(R.id.btn_month);

        // 设置按钮点击事件
        btnToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理点击今天的事件
                bottomSheetDialog.dismiss();
                // Stored before reloading so later refreshes keep this period.
                selectDate = "TODAY";
                handleSelection(selectDate);
            }
        });

        btnWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理点击本周的事件
                bottomSheetDialog.dismiss();
                selectDate = "WEEK";
                handleSelection(selectDate);
            }
        });

        btnMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理点击本月的事件
                bottomSheetDialog.dismiss();
                selectDate = "MONTH";
                handleSelection(selectDate);
            }
        });
        // 显示 BottomSheetDialog
        bottomSheetDialog.show();
    }

    /**
     * Common path for period changes from the sheet and from pull-to-refresh; it logs the choice
     * and forwards to loadBannerData.
     */
    private void handleSelection(String selection) {
        LogUtils.i("==========" + selection);
        loadBannerData(selection);
    }

    private void initToday() {
        // The null checks cover layouts in which these views may be absent.
        if (binding.tvTime != null) {
            binding.tvTime.setText(DateUtils.getToday());
        }

        if (binding.tvWeek != null) {
            binding.tvWeek.setText(DateUtils.getWeek());
        }
    }

    /**
     * Stores the permission list in the arguments under "children". The cast means the list passed
     * in must be Serializable, as an ArrayList is, or a ClassCastException is thrown.
     */
    public static Fragment newInstance(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("children", (Serializable) children);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public HomeOnePresenter initPresenter() {
        return new HomeOnePresenter();
    }

    /**
     * The view callbacks below map messages and loading state onto the base fragment's toast and
     * loading dialog.
     */
    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        LogUtils.i("showLoading");
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        LogUtils.i("hideLoading");
        baseHideLoading();
    }

    @Override
    public void showError(String error) {

    }

    /**
     * Kept until the user opens the pending-order tile.
     */
    @Override
    public void showPendinOrderListSuccess(SyPendingOrderDateEntity data) {

        pendingOrder = data;
    }

    /**
     * Rebuilds the whole grid so the day-settlement tile picks up the new unread count from bean;
     * clearing first prevents duplicate tiles.
     */
    @Override
    public void showTodo(SyTodoEntity bean) {
        this.bean = bean;
        list.clear();
        initMeauData();
        adapter.notifyDataSetChanged();
    }

    public void save(String value) {

    }

    /**
     * Marks the shop as cashing today and opens sales with today's date.
     */
    @Override
    public void saveSuccess(SYNomalEntity entity) {
        UserManager.saveCasherTime(DateUtils.getToday());
        UserManager.saveCashing(true);
        gotoXiaoShou(DateUtils.getToday());
    }

    @Override
    public void saveFail() {


    }

    /**
     * Sums eight notice category counts into the badge. When no notice selection is saved for this
     * phone number, every category counts; when one is saved, a category counts only if its name
     * matches a selected saved item. The badge is hidden at zero and shows at most 99.
     */
    @Override
    public void showNoticeInfo(NoticeInfoBean bean) {

        NoticeInfoBean.DataBean data = bean.getData();
        if (data != null) {
            NoticeInfoBean.DataBean.YctzdBean yctzd = data.getYctzd();
            NoticeInfoBean.DataBean.ThckdBean thckd = data.getThckd();
            NoticeInfoBean.DataBean.WrjxpBean wrjxp = data.getWrjxp();
            NoticeInfoBean.DataBean.PhrkdBean phrkd = data.getPhrkd();
            NoticeInfoBean.DataBean.HdrkdBean hdrkd = data.getHdrkd();
            NoticeInfoBean.DataBean.PdrwdBean pdrwd = data.getPdrwd();
            NoticeInfoBean.DataBean.PhThtzdBean ph_thtzd = data.getPh_thtzd();
            NoticeInfoBean.DataBean.HdckdBean hdckd = data.getHdckd();

            // Every count is parsed before any filtering, so each category's count string must be
            // numeric, even for categories that end up excluded.
            int yctzd_num = Integer.parseInt(yctzd.getCnt());
            int thckd_num = Integer.parseInt(thckd.getCnt());
            int wrjxp_num = Integer.parseInt(wrjxp.getCnt());
            int phrkd_num = Integer.parseInt(phrkd.getCnt());
            int hdrkd_num = Integer.parseInt(hdrkd.getCnt());
            int pdrwd_num = Integer.parseInt(pdrwd.getCnt());
            int ph_thtzd_num = Integer.parseInt(ph_thtzd.getCnt());
            int hdckd_num = Integer.parseInt(hdckd.getCnt());

            int num = 0;

            // The preference file is named after the user's phone number, so each user keeps a
            // separate notice selection.
            String sp_notice = SPUtils.getInstance(UserManager.getUserPhone()).getString("sp_notice");

            if (TextUtils.isEmpty(sp_notice)) {
                num += yctzd_num;
                num += thckd_num;
                num += wrjxp_num;
                num += phrkd_num;
                num += hdrkd_num;
                num += pdrwd_num;
                num += ph_thtzd_num;
                num += hdckd_num;
            } else {
                // The saved JSON is a list of NoticeItemBean; checkShow matches each category name
                // against the items flagged as selected.
                List<NoticeItemBean> beanList = GsonUtils.fromJson(sp_notice, new TypeToken<List<NoticeItemBean>>() {
                }.getType());
                LogUtils.json(beanList);
                boolean show = checkShow(yctzd.getName(), beanList);
                if (show) {
                    num += yctzd_num;
                }
                boolean show2 = checkShow(thckd.getName(), beanList);
                if (show2) {
                    num += thckd_num;
                }
                boolean show3 = checkShow(wrjxp.getName(), beanList);
                if (show3) {
                    num += wrjxp_num;
                }
                boolean show4 = checkShow(phrkd.getName(), beanList);
                if (show4) {
                    num += phrkd_num;
                }
                boolean show5 = checkShow(hdrkd.getName(), beanList);
                if (show5) {
                    num += hdrkd_num;
                }
                boolean show6 = checkShow(pdrwd.getName(), beanList);
                if (show6) {
                    num += pdrwd_num;
                }
                boolean show7 = checkShow(ph_thtzd.getName(), beanList);
                if (show7) {
                    num += ph_thtzd_num;
                }
                boolean show8 = checkShow(hdckd.getName(), beanList);
                if (show8) {
                    num += hdckd_num;
                }
            }
            LogUtils.i("获取的通知数============" + num);
            // Example: counted categories holding 3 and 120 give 123, which is displayed as 99.
            if (num == 0) {
                binding.tvNoticeReadTotal.setVisibility(View.GONE);
            } else if (num > 0) {
                binding.tvNoticeReadTotal.setVisibility(View.VISIBLE);
                if (num > 99) {
                    num = 99;
                }
                binding.tvNoticeReadTotal.setText("" + num);
            }
        }
    }

    /**
     * True only when a selected item's title equals the category name exactly; a null list counts
     * nothing.
     */
    private boolean checkShow(String title, List<NoticeItemBean> beanList) {
        if (beanList == null) {
            return false;
        }
        for (NoticeItemBean itemBean : beanList) {
            if (itemBean.isSlt()) {
                if (title.equals(itemBean.getTitle())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The switcher appears only with two or more collaborating stores: the entry whose shop name
     * equals the current shop is pre-marked, the shop label gets a drop-down arrow, and tapping it
     * opens the popup. With zero or one store the arrow is removed and no click handler is set.
     */
    @Override
    public void showMobileStore(MobileStoreBean bean) {
        if (bean != null) {
            List<MobileStoreBean.DataBean> data = bean.getData();
            if (data != null && data.size() > 1) {
                LogUtils.i("============协作店铺数量  " + data.size());
                for (MobileStoreBean.DataBean dataBean : data) {
                    // Only the first entry with a matching name is marked.
                    if (dataBean.getShopname().equals(UserManager.getSYUserShopName())) {
                        dataBean.setSelect(true);
                        break;
                    }
                }
                Drawable drawable = getResources().getDrawable(R.mipmap.drop_down_icon);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                binding.tvShop.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                initWeiboPop(data);
                binding.tvShop.setOnClickListener(v -> {
                    if (mMenuPop != null) {
                        // Measured with unspecified specs so the popup's natural width is known
                        // before it is shown.
                        mMenuPop.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                        int popupWidth = mMenuPop.getContentView().getMeasuredWidth();
                        // Centres the popup under the label: a 300px label and a 200px popup give
                        // xOff = 50.
                        int xOff = (v.getWidth() - popupWidth) / 2;
                        mMenuPop.showAsDropDown(v, xOff, 0);

                    }
                });
            } else {
                binding.tvShop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    /**
     * Builds the switcher popup around a vertical list of stores. Choosing a store marks it, saves
     * its user code as STORE_SELECT, clears the saved cashier user info and the "NEW_VERSION"
     * preferences, closes the client for the cashier base URL, finishes all activities, clears
     * watermarks and starts LoadingActitity.
     */
    private void initWeiboPop(List<MobileStoreBean.DataBean> mList) {

        mMenuPop = EasyPopup.create()
                .setContentView(getContext(), R.layout.layout_customer_menu)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //允许背景变暗
                .setBackgroundDimEnable(true)
                //变暗的透明度(0-1)，0为完全透明，1为完全不透明
                .setDimValue(0.4f)
                .apply();
        RecyclerView rvMenu = mMenuPop.findViewById(R.id.rv_custom_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        MobileStoreAdapter adapter;
        rvMenu.setAdapter(adapter = new MobileStoreAdapter());

        adapter.addData(mList);
        // The popup is dismissed first, and the reset below runs even when position is outside the
        // data.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            mMenuPop.dismiss();
            List<MobileStoreBean.DataBean> data = (List<MobileStoreBean.DataBean>) adapter1.getData();
            if (data != null && data.size() > position) {
                for (MobileStoreBean.DataBean dataBean : data
                ) {
                    dataBean.setSelect(false);
                }
                data.get(position).setSelect(true);
                // The chosen user code is saved before the reset steps, under a different key from
                // the one cleared below.
                SPUtils.getInstance().put("STORE_SELECT", data.get(position).getUsercode());
            }
            //重置信息
            SPUtils.getInstance().put(Constants.SY_USER_INFO, "", true);

            SPUtils.getInstance("NEW_VERSION").clear();

            adapter.notifyDataSetChanged();

            // Closes the client obtained for the cashier base URL before the restart.
            OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).close();
            //清除所有Activity 跳转 LoadingActivity
            ActivityCollector.finishAll();
            clearWater();
            startActivity(new Intent(getActivity(), LoadingActitity.class));
        });
    }

    /**
     * Empties the shared watermark list and unregisters the lifecycle callbacks held by the
     * application instance; it goes through getActivity(), so the fragment must still be attached.
     */
    private void clearWater() {

        WaterMarkManager.LIST.clear();
        getActivity().getApplication().unregisterActivityLifecycleCallbacks(BaseApplication.mInstance.lifecycleCallbacks);
    }

    /**
     * Parameters built by loadBannerData with GuiderCode and KHDM, tagged StoreGuideType "1" for
     * the store request; showHomeInfo reuses the same object with "0" for the personal request, so
     * loadBannerData must have run first.
     */
    private JSONObject paramsObject;
    /**
     * Period bounds split from the DateUtils strings in loadBannerData and shared by both
     * performance requests.
     */
    String startTiem = "";
    String endTiem = "";

    /**
     * Handles the store performance result: its first entry, tagged with the current period,
     * replaces the card at position 0, which is the placeholder on first load. The personal
     * request is chained from here when MSA118 is granted, so personal figures are fetched only
     * after store figures arrive and use the same time range.
     */
    @Override
    public void showHomeInfo(HomeInfoBean bean) {
        infoAdapter.setLoading(false);
        List<HomeInfoBean.DataBean> data = bean.getData();
        if (data != null && data.size() > 0) {
            HomeInfoBean.DataBean dataBean = data.get(0);
            dataBean.setDate(sltDate);
            // Replacing rather than inserting keeps the store card at index 0, so the personal
            // card stays at index 1.
            if(infoAdapter.getData().size()>0){
                infoAdapter.removeAt(0);
                infoAdapter.addData(0,dataBean);
            }else{
                infoAdapter.addData(0, dataBean);
            }
            infoAdapter.notifyDataSetChanged();
            // The page indicator is shown once infoList holds more than one card.
            if (infoList.size() > 1) {
                binding.llHomeIndinctor.setVisibility(View.VISIBLE);
            }
        }
        if (hasPermission("MSA118")) {
            LogUtils.i("获取个人业绩");
            // Switches the shared parameters to the personal request type before sending.
            paramsObject.put("StoreGuideType", "0");
            mPresenter.getSYHomeInfo(sltDate, startTiem, endTiem, dydm, paramsObject.toString(), 0);
        }
    }

    /**
     * Puts the personal card at index 1, replacing any card already there. For example, with only
     * the store card present existData.size() is 1, so addData appends and the card lands at index
     * 1.
     */
    @Override
    public void showHomeInfoPer(HomeInfoBean bean) {
        infoAdapter.setLoading(false);
        List<HomeInfoBean.DataBean> data = bean.getData();
        if (data != null && data.size() > 0) {
            HomeInfoBean.DataBean dataBean = data.get(0);
            List<HomeInfoBean.DataBean> existData = infoAdapter.getData();
            dataBean.setDate(sltDate);
            if (existData.size() > 1) {
                infoAdapter.removeAt(1);
                infoAdapter.addData(1, dataBean);
            } else {
                infoAdapter.addData(dataBean);
            }
            infoAdapter.notifyDataSetChanged();
            if (infoList.size() > 1) {
                binding.llHomeIndinctor.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showTimeRule(TimeRuleBean bean) {

    }

    @Override
    public void showConfigTime() {

    }

    @Override
    public void showSyHome(SYHomeEntity bean) {

    }

    /**
     * Period reused by pull-to-refresh; starts as "TODAY" and changes only through the period
     * sheet.
     */
    private String selectDate = "TODAY";

    /**
     * Each time the fragment becomes visible it reloads the cards for today, the pending orders,
     * to-dos, cashier login, ticket permissions and header date. It passes "TODAY" directly and
     * leaves selectDate unchanged, so a later pull-to-refresh uses whatever period was last chosen
     * in the sheet.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            LogUtils.i("=========收银首页销售时间更新数据");
            loadBannerData("TODAY");
            mPresenter.getPendingOrder(UserManager.getSYUserShopCode(), "0");
            // The shop code is passed as both of the first two arguments.
            mPresenter.getTodoList(UserManager.getSYUserShopCode(), UserManager.getSYUserShopCode(), "0");
            mPresenter.SYLogin(UserManager.getUserPhone());
            mPresenter.getTicketPermission();
            initToday();
            //日结 刷新
            if (bDaySettle) {
                bDaySettle = false;
            }
        }
    }

    /*
    门店指标
     */
    private List<HomeInfoBean.DataBean> infoList = new ArrayList<>();
    private HomeInfoAdapter infoAdapter;

    /**
     * Records the period, reads the cashier user info, returning early if none is stored, then
     * requests getSYHomeData for local midnight to now in Unix seconds and, when MSA119 is
     * granted, the store performance data for the chosen period.
     */
    private void loadBannerData(String date) {
        this.sltDate = date;
        SYUserInfoEntity.DataBeanX user = UserManager.getSYUserInfo();
        if (user == null) {
            return;
        }
        SYUserInfoEntity.DataBeanX.DataBean data = user.getData();
        String khdm = data.getKhdm();
        dydm = data.getDydm();
        if (TextUtils.isEmpty(dydm)) {
            dydm = "";
        }

        // Midnight today in the device time zone; at 14:30 the start lies 52200 seconds before the
        // end, both in seconds after dividing milliseconds by 1000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Rebuilt on each load; showHomeInfo later reuses this same instance.
        paramsObject = new JSONObject();
        paramsObject.put("GuiderCode", dydm);
        paramsObject.put("KHDM", khdm);
        long timeInMillis = calendar.getTimeInMillis();
        mPresenter.getSYHomeData(khdm, timeInMillis / 1000 + "", System.currentTimeMillis() / 1000 + "");

        // DateUtils returns both bounds joined by the letter x: part 0 is the start, part 1 the
        // end. A period other than these three leaves the previous bounds in place.
        if (date.equals("MONTH")) {
            String date1 = DateUtils.getMonthDate();
            startTiem = date1.split("x")[0];
            endTiem = date1.split("x")[1];
        } else if (date.equals("WEEK")) {
            String date1 = DateUtils.getWeekDate();
            startTiem = date1.split("x")[0];
            endTiem = date1.split("x")[1];
        } else if (date.equals("TODAY")) {
            String today = DateUtils.getTodayDate();
            startTiem = today.split("x")[0];
            endTiem = today.split("x")[1];
        }
        if (hasPermission("MSA119")) {
            LogUtils.i("获取门店业绩");
            paramsObject.put("StoreGuideType", "1");
            mPresenter.getSYHomeInfo(sltDate, startTiem, endTiem, dydm, paramsObject.toString(), 1);
        }

    }

    /**
     * Set when a day-settlement result arrives and cleared on the next visibility change.
     */
    boolean bDaySettle = false;

    /**
     * Checks status before opening the sale screen. With cashing on, a stored date and DateUtils
     * accepting that date, a date equal to today goes straight to sales and any other date asks
     * about settling the day (status 1). With cashing off or no stored date it asks to open
     * business (status 0). If DateUtils rejects the stored date nothing happens.
     */
    private void checkCashStatus() {
        boolean cashing = UserManager.isCashing();
        String casherTime = UserManager.getCasherTime();
        if (cashing && casherTime.length() > 0) {
            if (DateUtils.checkCashTime(casherTime)) {
                String today = DateUtils.getToday();
                LogUtils.i(today + "==日期比对==" + DateUtils.formatDate(casherTime));
                // Comparison uses the stored date normalised by DateUtils.formatDate, while sales
                // receives the stored date unchanged.
                if (today.equals(DateUtils.formatDate(casherTime))) {
                    gotoXiaoShou(casherTime);
                } else {
                    //营业日期与系统日期不一致，提示先日结
                    showAlert("温馨提示", "当前营业时间【" + casherTime + "】与系统日期【" + today + "】不一致，是否继续？您可以点击确认'日结'操作后，再做'销售'时重新指定营业日期。", 1);
                }
            }
        } else {
            showAlert("温馨提示", "店铺尚未开始营业，请确认要开始营业进行收银操作?", 0);
        }
    }

    /**
     * Confirm dialog whose sure action depends on status: 1 opens day settlement; any other value
     * opens business for today by marking cashing, rewriting and saving the config, reporting shop
     * status and going to sales. The cancel handler is empty.
     */
    private void showAlert(String content, String desc, int status) {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertPopuWindow(getContext(), content, desc));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 1) {
                    gotoDaySettle();
                } else {
                    UserManager.saveCasherTime(DateUtils.getToday());
                    UserManager.saveCashing(true);

                    // The saved config JSON is edited in place; "finished" "0" marks the day as
                    // open, and onActivityResult later sets it to "1".
                    JSONObject config = JSONObject.parseObject(UserManager.getConfig());
                    config.put("cashierTime", DateUtils.getToday());
                    config.put("finished", "0");
                    JSONObject cashSetData = new JSONObject();
                    cashSetData.put("cashDate", DateUtils.getToday());
                    cashSetData.put("cashName", "0");
                    cashSetData.put("cashNum", "0");
                    cashSetData.put("remark","");
                    config.put("cashsetData", cashSetData);
                    mPresenter.saveConfigData(UserManager.getSYUserShopCode(), config.toJSONString(), "0");
                    // Opening passes today's local date as the third argument and an empty fourth;
                    // settlement in onActivityResult reverses this, sending an empty third and the
                    // local date fourth.
                    mPresenter.submitShopStatus(UserManager.getSYUserShopCode(), DateUtils.getToday(), DateUtils.getLocalDate(), "",UserManager.getSYUserCode(), "0");

                    gotoXiaoShou(DateUtils.getToday());
                }

            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertPopuWindow.show();
    }

    /**
     * Picks the screen that opens next. When the user's rzbft is "1" and the saved SY_FTZB_DATE
     * differs from the business date, SYFtzbActivity opens with the date; otherwise
     * SYXiaoShouActivity opens with the date and goods_type 0.
     */
    private void gotoXiaoShou(String casherTime) {
        SYUserInfoEntity.DataBeanX user = UserManager.getSYUserInfo();
        // With no stored user, rzbft is null and the plain sales path is taken.
        String rzbft = user != null ? user.getZdkzb().getRzbft() : null;
        String sy_ftzb_date = SPUtils.getInstance().getString("SY_FTZB_DATE");
        if ("1".equals(rzbft)) {
            if (casherTime.equals(sy_ftzb_date)) {
                Intent intent = new Intent(getContext(), SYXiaoShouActivity.class);
                intent.putExtra("cash_time", casherTime);
                intent.putExtra("goods_type", 0);
                getContext().startActivity(intent);
            } else {
                LogUtils.i("需要日指标分摊==========" + rzbft);
                Intent intent = new Intent(getContext(), SYFtzbActivity.class);
                intent.putExtra("cash_time", casherTime);
                getContext().startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getContext(), SYXiaoShouActivity.class);
            intent.putExtra("cash_time", casherTime);
            intent.putExtra("goods_type", 0);
            getContext().startActivity(intent);
        }
    }

    /**
     * Request code 257 is how onActivityResult recognises the settlement result.
     */
    private void gotoDaySettle() {
        Intent intent = new Intent(getActivity(), SYDaySettleAccountActivity.class);
        startActivityForResult(intent, 257);
    }

    /**
     * Settlement result codes 200 and 201 both close the day: the config gets today's finish date
     * and "finished" "1", is saved, and the shop status is reported with the stored cashier date.
     * 201 also shows the screen's "message" extra; any other result changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 257 && resultCode == 200) {
            bDaySettle = true;

            JSONObject config = JSONObject.parseObject(UserManager.getConfig());
            config.put("finishedTime", DateUtils.getToday());
            config.put("finished", "1");
            mPresenter.saveConfigData(UserManager.getSYUserShopCode(), config.toJSONString(), "0");
            // cashierTime is the value saved in the config when business was opened.
            mPresenter.submitShopStatus(UserManager.getSYUserShopCode(), config.getString("cashierTime"), "", DateUtils.getLocalDate(),UserManager.getSYUserCode(), "0");

        } else if (requestCode == 257 && resultCode == 201) {
            String msg = data.getStringExtra("message");
            showToast(msg);

            bDaySettle = true;

            JSONObject config = JSONObject.parseObject(UserManager.getConfig());
            config.put("finishedTime", DateUtils.getToday());
            config.put("finished", "1");
            mPresenter.saveConfigData(UserManager.getSYUserShopCode(), config.toJSONString(), "0");
            mPresenter.submitShopStatus(UserManager.getSYUserShopCode(), config.getString("cashierTime"), "",DateUtils.getLocalDate(), UserManager.getSYUserCode(), "0");
        }
    }


    @Override
    public void success(String value, int code) {

    }

    @Override
    public void fail(String msg, int code) {

    }

    @Override
    public void getCustomerListSuccess(List<CustomerItemEntity> list) {

    }

    @Override
    public void switchCustomerSuccess(UserInfoEntity.EntityDTO entityDTO) {

    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> displayNames) {

    }

    @Override
    public void saveFormPrice(FormPriceEntity displayNames) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Dispatches on the tile's stored index, not its position, because positions shift with
     * permissions: if only MSA101 and MSA103 are granted, position 1 holds index 2 and opens
     * business status. The three ranking screens share a KHDM filter for today and receive the
     * matching permission entry.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent;
        JSONObject jsonObject = new JSONObject();
        // Unlike the card's filter this one has no parentheses: for shop S it is KEHU.KHDM =
        // ''S''.
        jsonObject.put("KHDM", "KEHU.KHDM = ''" + UserManager.getSYUserShopCode() + "''");
        switch (list.get(position).getIndex()) {
            case 0:
                intent = new Intent(getActivity(), SYSelectVipListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case 1:

                // Opened for a result, so the day-close steps in onActivityResult also run when
                // settlement is reached from the grid.
                gotoDaySettle();
                break;
            case 2:
                //1.经营状况
                intent = new Intent(getActivity(), SYBusinessStatusActivity.class);
                startActivity(intent);
                break;
            case 3:
                //1.销售
                intent = new Intent(getActivity(), SYSalesListActivity.class);
                // The same list screen takes isth "0" here, "1" from index 4 and "2" from the
                // history button.
                intent.putExtra("isth", "0");
                startActivity(intent);
                break;
            case 4:
                //2.退货
                intent = new Intent(getActivity(), SYSalesListActivity.class);
                intent.putExtra("isth", "1");
                startActivity(intent);
                break;
            case 5:
                //3.挂单
                intent = new Intent(getActivity(), SyHistoryPendingOrderActivity.class);
                intent.putExtra("pending_order", pendingOrder);
                intent.putExtra("from_activity", "mainActivity");
                startActivity(intent);

                break;

            case 6:
                //门店排行
                intent = new Intent(getContext(), StoreRankListActivity.class);
                AppConditionEntity entity = new AppConditionEntity();
                entity.setDateType("TODAY");
                //只需要khdm参数
                entity.setConditions(jsonObject.toString());
                intent.putExtra("permission", getPermissions("MSA107"));
                intent.putExtra("condition", entity);
                intent.putExtra("type", 1);
                getContext().startActivity(intent);
                break;
            case 7:
                intent = new Intent(getContext(), GuidRankListActivity.class);
                AppConditionEntity entity1 = new AppConditionEntity();
                entity1.setDateType("TODAY");
                entity1.setConditions(jsonObject.toString());
                intent.putExtra("condition", entity1);
                intent.putExtra("permission", getPermissions("MSA108"));
                intent.putExtra("type", 1);
                getContext().startActivity(intent);

                break;
            case 8:
                intent = new Intent(getContext(), GoodsAnalysisListActivity.class);
                AppConditionEntity entity2 = new AppConditionEntity();
                entity2.setDateType("TODAY");
                entity2.setConditions(jsonObject.toString());
                intent.putExtra("condition", entity2);
                intent.putExtra("permission", getPermissions("MSA109"));
                intent.putExtra("type", 1);
                getContext().startActivity(intent);
                break;

            case 9:
                //订金列表
                intent = new Intent(getContext(), SyDepositListActivity.class);
                getContext().startActivity(intent);
                break;
            case 10:
                //赊销小票
                intent = new Intent(getContext(), SYCreditSalesListActivity.class);
                getContext().startActivity(intent);
                break;
            case 11:
                //顾客寄存
                intent = new Intent(getContext(), SYGkjcListActivity.class);
                getContext().startActivity(intent);
                break;
            case 12:
                // 包间
                intent = new Intent(getContext(), SYPackageShopActivity.class);
                getContext().startActivity(intent);
                break;
            case 13:
                // 包间预约记录
                intent = new Intent(getContext(), SYPackageRecordActivity.class);
                getContext().startActivity(intent);

        }
    }

    /**
     * ButterKnife-bound handler for the four standalone views. The sale button passes through
     * checkCashStatus, and the notice icon uses the launcher so the badge is recounted when the
     * notice screen closes.
     */
    @OnClick({R.id.ll_xs, R.id.ll_form_history, R.id.ll_kccx, R.id.iv_home_notice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xs:
                checkCashStatus();


                break;
            case R.id.ll_form_history:
                Intent intent1 = new Intent(getActivity(), SYSalesListActivity.class);
                intent1.putExtra("isth", "2");
                startActivity(intent1);
                break;

            case R.id.ll_kccx:
                Intent intent2 = new Intent(getContext(), InventoryDetailSYActivity.class);
                getContext().startActivity(intent2);
                break;
            case R.id.iv_home_notice:
                Intent intent = new Intent(getActivity(), NoticeActivity.class);
                launcher.launch(intent);
                // Applies the enter animation right after the notice screen is launched.
                getActivity().overridePendingTransition(R.anim.anim_act_enter, R.anim.stay);
                break;


        }
    }
}
