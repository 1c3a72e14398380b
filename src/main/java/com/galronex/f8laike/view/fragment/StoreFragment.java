/*
 * Builds a sectioned menu screen of store, goods, purchase, wholesale, settlement and other
 * document entries, and shows only the items whose menu code is granted in the permission children
 * passed through newInstance. initViewsAndEvents fills three ordered code lists and turns them
 * into StatisticsEntity sections through per-section builders that consult hasPermission. The
 * sections go to a StoreAdapter whose clicks come back to onClick, which picks a target activity
 * from each item's numeric index. A title-bar popup lists customers from the presenter and, when
 * the MSA44 switch permission allows, calls switchCustomer; a successful switch resets stored
 * session state and restarts at LoadingActitity. The fragment also acts as the presenter's view,
 * storing the pending-order entity, time rule, form price and display names it receives, and it
 * finishes the day-settlement flow in onActivityResult.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;
import cn.cyvotor.library.utils.ActivityCollector;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.IHomeOneContract;
import com.galronex.f8laike.customview.water.WaterMarkManager;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.NoticeInfoBean;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYHomeEntity;
import com.galronex.f8laike.entity.StatisticsEntity;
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
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.CustomCenterActivity;
import com.galronex.f8laike.view.activity.DistributionHistoryActivity;
import com.galronex.f8laike.view.activity.GoodsAboveActivity;
import com.galronex.f8laike.view.activity.GoodsAnalysisListActivity;
import com.galronex.f8laike.view.activity.GoodsCenterListActivity;
import com.galronex.f8laike.view.activity.GuidRankListActivity;
import com.galronex.f8laike.view.activity.LoadingActitity;
import com.galronex.f8laike.view.activity.OutboundHistoryActivity;
import com.galronex.f8laike.view.activity.PriceAdjustmentFormHistoryActivity;
import com.galronex.f8laike.view.activity.PutOnRecordActivity;
import com.galronex.f8laike.view.activity.PutOnSupplierActivity;
import com.galronex.f8laike.view.activity.SYBusinessStatusActivity;
import com.galronex.f8laike.view.activity.SYDaySettleAccountActivity;
import com.galronex.f8laike.view.activity.SYSalesListActivity;
import com.galronex.f8laike.view.activity.SYSelectVipListActivity;
import com.galronex.f8laike.view.activity.ShiftInHistoryActivity;
import com.galronex.f8laike.view.activity.ShiftOutHistoryActivity;
import com.galronex.f8laike.view.activity.StockTakingHistoryActivity;
import com.galronex.f8laike.view.activity.StoreRankListActivity;
import com.galronex.f8laike.view.activity.SyHistoryPendingOrderActivity;
import com.galronex.f8laike.view.activity.UpdateArchivesActivity;
import com.galronex.f8laike.view.activity.parent.HeadClerkListActivity;
import com.galronex.f8laike.view.activity.parent.VipListActivity;
import com.galronex.f8laike.view.activity.print.PrintListActivity;
import com.galronex.f8laike.view.activity.purchase.CgfkdHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.CgfydHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.CgrkHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.ChannelAllotHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.ChannelHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.ChannelNoticeHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.ChannelReturnHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.KctzHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.LsthdHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.LsxhdHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.MatchHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.MatchNoticeHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.MatchPhddHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.MatchPtsqHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.MatchReturnHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.NoticeReturnHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.OrderHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.RejectedHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.SaleCollectHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.SdjsdHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.StockCkpdHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.WholesaleEntryHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.WholesaleHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.WholesaleNoticeActivity;
import com.galronex.f8laike.view.activity.purchase.WholesaleNoticeEntryActivity;
import com.galronex.f8laike.view.activity.purchase.WholesalePfddHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.XsfydHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.YcckdHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.YctzdHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.custom.CustomDocHistoryActivity;
import com.galronex.f8laike.view.activity.store.HdckHistoryActivity;
import com.galronex.f8laike.view.activity.store.MatchPhdActivity;
import com.galronex.f8laike.view.activity.store.MatchYhdHistoryActivity;
import com.galronex.f8laike.view.activity.store.PcpdHistoryActivity;
import com.galronex.f8laike.view.activity.store.StoreReturnNoticeHistoryActivity;
import com.galronex.f8laike.view.adapter.CustomerList2Adapter;
import com.galronex.f8laike.view.adapter.StoreAdapter;
import com.tencent.mmkv.MMKV;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Plays two roles: it is the IHomeOneContract view that HomeOnePresenter reports to through the
 * callbacks below, and it is StoreAdapter's item-click listener through onClick. The presenter
 * comes from initPresenter and is used as mPresenter. The permission list, code lists and section
 * list are instance fields, so every builder method reads the same children and appends into the
 * same statisticsEntityList that the adapter displays.
 */
public class StoreFragment extends XDBaseFragment<IHomeOneContract.View, HomeOnePresenter> implements IHomeOneContract.View, StoreAdapter.OnStoreItemClick {
    @BindView(R.id.rcv_statistics)
    RecyclerView rcvStatistics;
    @BindView(R.id.tv_title)
    TextView tvTitleName;
    /**
     * Codes for the cashier section. cashList walks this list in order and matches codes against
     * its switch, so the order of additions here sets the order of items on screen. A code with no
     * matching case yields no item, even when it is granted.
     */
    List<String> cashKeys = new ArrayList<>();
    /**
     * Codes shared by two builders: storeList picks its store-operation codes out of this list and
     * goodsCreateList picks the goods codes. Each builder keeps only the cases it knows, so one
     * list feeds two sections without duplicate items.
     */
    List<String> storeKeys = new ArrayList<>();
    /**
     * One ordered list serves most sections: purchase, customer, member, replenish, retail, allot,
     * stock, channel, settle, wholesaler and match-goods builders all iterate it and keep only
     * their own cases. Reordering a code here moves its item within whichever section claims it.
     */
    List<String> purchaseKeys = new ArrayList<>();
    /**
     * The list the StoreAdapter is constructed with in initRecyclerView. initData fills it before
     * the adapter is created, so the first layout already shows every non-empty section and no
     * notify call is needed.
     */
    List<StatisticsEntity> statisticsEntityList = new ArrayList<>();
    /**
     * Defaults to an empty list so that hasPermission and children(code) simply find nothing when
     * no "children" argument was supplied. In that case every builder returns an empty list and
     * only the custom-document section can appear.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = new ArrayList<>();
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    /**
     * Popup anchored under the title bar that hosts the customer list. It is created in
     * initWeiboPop and is shown only from the click handler set up in initMoreClick.
     */
    private EasyPopup mMenuPop;
    @BindView(R.id.ll_title_more)
    LinearLayout llTimeMore;
    /**
     * Adapter for the customer popup. It exists only if initWeiboPop found rv_custom_menu in the
     * popup layout. getCustomerListSuccess and switchCustomerSuccess both call it directly.
     */
    private CustomerList2Adapter adapter;
    /**
     * Customer-switch permission computed in initSwitchPermission. Starting false means the switch
     * entry stays hidden and popup clicks stay ignored unless a permission record sets it to true.
     */
    private boolean isSwitch;
    /**
     * Latest pending-order response from the presenter, refreshed each time the fragment becomes
     * visible. Case 106 of onClick forwards it, so it is null if no response has arrived yet.
     */
    private SyPendingOrderDateEntity pendingOrder;
    /**
     * Launcher for the supplier screen opened by case 512. It is registered once during
     * initViewsAndEvents so that the launch call in onClick always has a registered launcher.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Section for server-defined custom documents. It stays null when the permission entity has no
     * custom bill menus, which is why initData checks it for null before reading its list.
     */
    private StatisticsEntity custom;

    /**
     * Set-up order matters. The permission children must be read before initData, because the
     * builders call hasPermission. initData must fill statisticsEntityList before initRecyclerView
     * hands it to the adapter. The popup adapter must exist before the customer-list request
     * returns into getCustomerListSuccess.
     */
    @Override
    public void initViewsAndEvents() {
        tvTitleName.setText("商品");
        cashKeys.add("MSA101");
        cashKeys.add("MSA102");
        cashKeys.add("MSA103");
        cashKeys.add("MSA104");
        cashKeys.add("MSA105");
        cashKeys.add("MSA106");
        cashKeys.add("MSA107");
        cashKeys.add("MSA108");
        cashKeys.add("MSA109");
        cashKeys.add("MSA110");
        cashKeys.add("MSA111");
        cashKeys.add("MSA112");
        // The order of these additions decides the order within both sections. Example:
        // goodsCreateList meets MSA52, MSA5006, MSA51, MSA514 and MSA5010 in that sequence, so the
        // goods section lists them in that order, although MSA51 precedes MSA5006 in the switch.
        storeKeys.add("MSA52");
        storeKeys.add("MSA5006");
        storeKeys.add("MSA51");
        storeKeys.add("MSA53");
        storeKeys.add("MSA54");
        storeKeys.add("MSA55");
        storeKeys.add("MSA56");
        storeKeys.add("MSA57");
        storeKeys.add("MSA58");
        storeKeys.add("MSA514");
        storeKeys.add("MSA5003");
        storeKeys.add("MSA5004");
        storeKeys.add("MSA5005");
        storeKeys.add("MSA5007");
        storeKeys.add("MSA5008");
        storeKeys.add("MSA5009");
        storeKeys.add("MSA5010");

        // Only the first two codes belong to the replenish section; the rest are spread across the
        // other purchase-driven builders. A code added to this list needs a matching case in some
        // builder and in onClick before it can show or open anything.
        purchaseKeys.add("MSA5001");
        purchaseKeys.add("MSA5002");
        purchaseKeys.add("MSA59");
        purchaseKeys.add("MSA510");
        purchaseKeys.add("MSA509");
        purchaseKeys.add("MSA511");
        purchaseKeys.add("MSA512");
        purchaseKeys.add("MSA69");
        purchaseKeys.add("MSA68");
        purchaseKeys.add("MSA61");
        purchaseKeys.add("MSA67");
        purchaseKeys.add("MSA127");
        purchaseKeys.add("MSA94");
        purchaseKeys.add("MSA95");
        purchaseKeys.add("MSA211");
        purchaseKeys.add("MSA210");
        purchaseKeys.add("MSA73");
        purchaseKeys.add("MSA71");
        purchaseKeys.add("MSA72");
        purchaseKeys.add("MSA513");
        purchaseKeys.add("MSA912");
        purchaseKeys.add("MSA91");
        purchaseKeys.add("MSA92");
        purchaseKeys.add("MSA93");
        purchaseKeys.add("MSA911");
        purchaseKeys.add("MSA121");
        purchaseKeys.add("MSA122");
        purchaseKeys.add("MSA123");
        purchaseKeys.add("MSA124");
        purchaseKeys.add("MSA125");
        purchaseKeys.add("MSA126");
        purchaseKeys.add("MSA141");
        purchaseKeys.add("MSA142");
        purchaseKeys.add("MSA143");
        purchaseKeys.add("MSA151");

        // Added after every other purchase code, so stockList reaches it last. Its item therefore
        // appears after the MSA141, MSA142 and MSA143 items in the stock section.
        purchaseKeys.add("MSA128");

        // Reads the list stored by newInstance under the same "children" key. getArguments() is
        // used without a null check, so the fragment has to be created through newInstance. When
        // the key holds null, the empty default list is kept.
        Serializable permissionList = getArguments().getSerializable("children");
        if (permissionList != null) {
            children = (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO>) permissionList;
        }
        // Registering the result launcher here, before any click can reach onClick, guarantees
        // that case 512 can call launch.
        initLauncher();
        // Fills statisticsEntityList from the permission children read just above. Calling it
        // after initRecyclerView would leave the adapter showing an empty list unless it were
        // notified.
        initData();
        initRecyclerView();
        initWeiboPop();

        // initSwitchPermission must run after initWeiboPop: it may hide the title entry, and
        // initMoreClick relies on mMenuPop already existing.
        initSwitchPermission();
        initMoreClick();
        // Issued after initWeiboPop has created the popup adapter, because getCustomerListSuccess
        // adds the returned customers to that adapter. The time-rule request that follows is
        // answered in showTimeRule.
        mPresenter.getCustomerList();
        mPresenter.getTimeRule();
    }

    /**
     * Reads the global permission entity instead of the per-fragment children. Under every MSA44
     * menu it looks for the codes MSA47, MSA471 and MSA472, and it hides the title entry when none
     * of them grants access.
     */
    private void initSwitchPermission() {
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO> permissions = permission.getMenuPermissions();
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO dto : permissions) {
                if ("MSA44".equals(dto.getMenuCode())) {
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = dto.getChildren();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO : children) {
                        if ("MSA47".equals(childrenDTO.getMenuCode())
                                || "MSA471".equals(childrenDTO.getMenuCode())
                                || "MSA472".equals(childrenDTO.getMenuCode())) {
                            // Each match overwrites the flag, so the last matching child decides.
                            // Example: if MSA47 grants access and a later MSA471 does not,
                            // isSwitch ends false. If no matching child exists, the flag keeps its
                            // initial false.
                            isSwitch = childrenDTO.isHasPermission();
                        }
                    }
                }
            }
        }
        // Hides the entry in the same pass, so a user without the switch permission never sees the
        // arrow, even before any customer list arrives.
        if (!isSwitch) {
            hideCustomerSwitchEntry();
        }
    }

    /**
     * Hiding the arrow alone would not stop taps, so the container is also made unclickable and
     * disabled. The null checks let it run if the bound views are missing.
     */
    private void hideCustomerSwitchEntry() {
        if (ivTitleMore != null) {
            ivTitleMore.setVisibility(View.GONE);
        }
        if (llTimeMore != null) {
            llTimeMore.setClickable(false);
            llTimeMore.setEnabled(false);
        }
    }

    /**
     * Checks isSwitch again, so callers cannot show the entry for a user who lacks the permission;
     * in that case it falls back to hiding it. Otherwise it restores the arrow and re-enables taps
     * on the container.
     */
    private void showCustomerSwitchEntry() {
        if (!isSwitch) {
            hideCustomerSwitchEntry();
            return;
        }
        if (ivTitleMore != null) {
            ivTitleMore.setVisibility(View.VISIBLE);
        }
        if (llTimeMore != null) {
            llTimeMore.setEnabled(true);
            llTimeMore.setClickable(true);
        }
    }

    /**
     * Uses the AndroidX StartActivityForResult contract. Any result from the launched screen
     * arrives in the callback given here, not in onActivityResult.
     */
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

            }
        });
    }

    /**
     * The click handler repeats the isSwitch check, because the container may still receive a
     * click even if only its visibility and enabled state were changed. The popup is shown only if
     * it was created.
     */
    private void initMoreClick() {
        llTimeMore.setOnClickListener(v -> {
            if (!isSwitch) {
                return;
            }
            if (mMenuPop != null) {
                // Measures the popup content with UNSPECIFIED specs so that its natural width is
                // known before it is shown. Before it is displayed, the content view has not been
                // laid out, and getMeasuredWidth would otherwise return zero.
                mMenuPop.getContentView()
                        .measure(
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int popupWidth = mMenuPop.getContentView().getMeasuredWidth();
                // Centres the popup under the tapped view. Example: anchor 300 px wide, popup 200
                // px gives (300 − 200) / 2 = 50 px to the right; a 400 px popup gives −50 px,
                // shifting it left so that it overhangs both sides equally.
                int xoffInPixels = (v.getWidth() - popupWidth) / 2;
                mMenuPop.showAsDropDown(v, xoffInPixels, 0);
            }
        });
    }

    /**
     * Creates the customer popup and wires its list. Item clicks decide whether to ask the
     * presenter to switch customer, comparing the chosen entry with the current tenant and, in
     * authorized mode, also the staff type.
     */
    private void initWeiboPop() {
        LogUtils.i("StoreFragment_WeiboPop", "initWeiboPop() begin, getContext=" + getContext());
        // Focus and outside-touch are enabled, so a tap outside the popup can close it; the
        // background is dimmed to 0.4 while it is open, and TopPopAnim animates it.
        mMenuPop = EasyPopup.create().setContentView(getContext(), R.layout.layout_customer_menu).setAnimationStyle(R.style.TopPopAnim) .setFocusAndOutsideEnable(true) .setBackgroundDimEnable(true) .setDimValue(0.4f)
                .apply();
        RecyclerView view = mMenuPop.findViewById(R.id.rv_custom_menu);
        // If the layout lacks rv_custom_menu the method stops before the adapter is created,
        // leaving adapter null for the later callbacks that use it.
        if (view == null) {
            LogUtils.e("StoreFragment_WeiboPop", "rv_custom_menu is null, popup layout 可能未包含该 id，initWeiboPop 中止");
            return;
        }
        LogUtils.i("StoreFragment_WeiboPop", "rv_custom_menu found, RecyclerView=" + view);
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CustomerList2Adapter();
        view.setAdapter(adapter);
        LogUtils.i("StoreFragment_WeiboPop", "CustomerList2Adapter attached");
        // Runs on each tap in the popup list. The permission is checked again here, then the
        // position is bounds-checked, and the user info must be present before any switch request
        // is made.
        adapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> {
            List<CustomerItemEntity> data = adapter.getData();
            LogUtils.i("StoreFragment_WeiboPop", "onItemClick fired: position=" + position + ", dataSize=" + (data == null ? -1 : adapter.getData().size()) + ", isSwitch=" + isSwitch + ", view=" + view1);
            if (!isSwitch) {
                LogUtils.w("StoreFragment_WeiboPop", "onItemClick 被忽略: isSwitch=false（需权限 MSA44 下 MSA47/MSA471/MSA472 任一 hasPermission=true）");
                return;
            }
            // Rejects a position outside the current data, for example a tap that arrives after
            // the list changed. Without this, get(position) below would throw
            // IndexOutOfBoundsException.
            if (position < 0 || adapter.getData() == null || position >= adapter.getData().size()) {
                LogUtils.e("StoreFragment_WeiboPop", "onItemClick 非法 position 或 data 为空");
                return;
            }
            String userxTenantId = UserManager.getUserxTenantId();
            UserInfoEntity userInfo = UserManager.getUserInfo();
            LogUtils.i("StoreFragment_WeiboPop", "tenantId=" + userxTenantId + ", userInfo=" + (userInfo != null));
            if (userInfo != null) {
                CustomerItemEntity entity = adapter.getData().get(position);
                String customerCode = entity.getCustomerCode();
                int staffType = entity.getStaffType();
                // The stored IS_AUTHORIZE flag chooses between two ways of deciding whether the
                // tapped entry is already the active one. SPUtils returns false when the key was
                // never written, so that case takes the tenant-only branch.
                boolean isAuthorize = SPUtils.getInstance().getBoolean("IS_AUTHORIZE");
                LogUtils.i("StoreFragment_WeiboPop", "item: customerCode=" + customerCode + ", staffType=" + staffType + ", IS_AUTHORIZE=" + isAuthorize);
                if (isAuthorize) {
                    UserInfoEntity.EntityDTO entityDTO = userInfo.getEntity();
                    int staffTypeUser = entityDTO != null ? entityDTO.getStaffType() : -1;
                    // Both the tenant and the staff type must match. Example: current tenant "A"
                    // with staff type 1, and the tapped item is "A" with staff type 2:
                    // sameTenantAndStaff is false, so switchCustomer is called. A user entity
                    // missing its staff value is treated as −1.
                    boolean sameTenantAndStaff = Objects.equals(userxTenantId, customerCode) && staffType == staffTypeUser;
                    LogUtils.i("StoreFragment_WeiboPop", "授权模式: staffTypeUser=" + staffTypeUser + ", sameTenantAndStaff=" + sameTenantAndStaff);
                    if (!sameTenantAndStaff) {
                        LogUtils.i("StoreFragment_WeiboPop", "调用 switchCustomer");
                        mPresenter.switchCustomer(customerCode, staffType);
                    } else {
                        LogUtils.i("StoreFragment_WeiboPop", "已是当前账套+用户类型，不调用 switchCustomer");
                    }
                } else {
                    // Only the tenant code is compared here. With the same example, tapping "A"
                    // with staff type 2 while on tenant "A" does nothing, because the tenants are
                    // equal.
                    boolean sameTenant = Objects.equals(userxTenantId, customerCode);
                    LogUtils.i("StoreFragment_WeiboPop", "非授权模式: sameTenant=" + sameTenant);
                    if (!sameTenant) {
                        LogUtils.i("StoreFragment_WeiboPop", "调用 switchCustomer");
                        mPresenter.switchCustomer(customerCode, staffType);
                    } else {
                        LogUtils.i("StoreFragment_WeiboPop", "已是当前账套，不调用 switchCustomer");
                    }
                }
            } else {
                LogUtils.w("StoreFragment_WeiboPop", "onItemClick: UserManager.getUserInfo() 为 null，逻辑未执行");
            }
        });
        LogUtils.i("StoreFragment_WeiboPop", "initWeiboPop() end");
    }

    /**
     * Makes this fragment the adapter's item listener, so every tap on a menu item ends in onClick
     * with that item's ContentDTO.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcvStatistics.setLayoutManager(linearLayoutManager);
        StoreAdapter storeAdapter = new StoreAdapter(statisticsEntityList);
        rcvStatistics.setAdapter(storeAdapter);
        storeAdapter.setOnStoreItemClick(this);
    }

    /**
     * Linear search of the fragment's children: the first child whose code equals the argument
     * decides the result, and a code that is absent returns false.
     */
    private boolean hasPermission(String code) {
        for (int i = 0; i < children.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO = children.get(i);
            boolean hasPermission = childrenDTO.isHasPermission();
            if (code.equals(childrenDTO.getMenuCode())) {
                return hasPermission;
            }
        }

        return false;
    }

    /**
     * Returns the first child whose menu code equals the argument, or null when none does. onClick
     * uses the returned object to forward detailed permissions to some screens, and entity stores
     * it on each item.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children(String code) {
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children1 : children) {
            if (children1.getMenuCode().equals(code)) {
                return children1;
            }
        }
        return null;
    }

    /**
     * Packs one menu item: label, the matching permission child (possibly null), the numeric index
     * that onClick switches on, and an icon resource. In every builder the index equals the digits
     * after "MSA"; for example "MSA5004" becomes 5004.
     */
    private StatisticsEntity.ContentDTO entity(String code, String name, int index, Integer mipmap) {
        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
        contentDTO.setName(name);
        PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children = children(code);
        contentDTO.setPermission(children);
        contentDTO.setIndex(index);
        contentDTO.setMipmap(mipmap);
        return contentDTO;
    }

    /**
     * Each case repeats the hasPermission test, so an ungranted code is skipped. Items are
     * produced in cashKeys order; codes in the list without a case here produce nothing.
     */
    private List<StatisticsEntity.ContentDTO> cashList() {
        List<StatisticsEntity.ContentDTO> cashEntityList = new ArrayList<>();
        for (String key : cashKeys) {
            switch (key) {
                case "MSA101":
                    if (hasPermission(key)) {
                        cashEntityList.add(entity(key, "新增会员", 101, R.mipmap.ic_sy_xzhy));
                    }
                    break;
                case "MSA102":
                    if (hasPermission(key)) {
                        cashEntityList.add(entity(key, "日结", 102, R.mipmap.ic_sy_rj));
                    }
                    break;
                case "MSA103":
                    if (hasPermission(key)) {
                        cashEntityList.add(entity(key, "经营状况", 103, R.mipmap.ic_sy_jyzk));
                    }
                    break;
                case "MSA104":
                    if (hasPermission(key)) {
                        cashEntityList.add(entity(key, "销售列表", 104, R.mipmap.icon_tag));
                    }
                    break;
                case "MSA105":
                    if (hasPermission(key)) {
                        cashEntityList.add(entity(key, "退货列表", 105, R.mipmap.ic_sy_thlb));
                    }
                    break;
                case "MSA106":
                    if (hasPermission(key)) {
                        cashEntityList.add(entity(key, "挂单列表", 106, R.mipmap.ic_sy_gdlb));
                    }
                    break;
                case "MSA107":
                    if (hasPermission(key)) {
                        cashEntityList.add(entity(key, "门店报表", 107, R.mipmap.ic_sy_xslb));
                    }
                    break;
                case "MSA108":
                    if (hasPermission(key)) {
                        cashEntityList.add(entity(key, "导购排行", 108, R.mipmap.ic_sy_dgph));
                    }
                    break;
                case "MSA109":
                    if (hasPermission(key)) {
                        cashEntityList.add(entity(key, "商品排行", 109, R.mipmap.ic_sh_spph));
                    }
                    break;

            }
        }
        return cashEntityList;
    }

    /**
     * Takes only the store-operation codes from storeKeys; the goods codes in the same list fall
     * through silently and are handled by goodsCreateList. Resulting order follows storeKeys, for
     * example MSA5004 comes after MSA53.
     */
    private List<StatisticsEntity.ContentDTO> storeList() {
        List<StatisticsEntity.ContentDTO> storeEntityList = new ArrayList<>();
        for (String key : storeKeys) {
            switch (key) {
                case "MSA53":
                    if (hasPermission(key)) {
                        storeEntityList.add(entity(key, "盘点单", 53, R.mipmap.ic_store_pd));
                    }
                    break;
                case "MSA5004":
                    if (hasPermission(key)) {
                        storeEntityList.add(entity(key, "批次盘点", 5004, R.mipmap.img_pcpd));
                    }
                    break;
                case "MSA54":
                    if (hasPermission(key)) {
                        storeEntityList.add(entity(key, "配货入库", 54, R.mipmap.ic_store_pr));
                    }
                    break;
                case "MSA55":
                    if (hasPermission(key)) {
                        storeEntityList.add(entity(key, "退货出库", 55, R.mipmap.ic_store_pc));
                    }
                    break;
                case "MSA56":
                    if (hasPermission(key)) {
                        storeEntityList.add(entity(key, "移仓入库", 56, R.mipmap.ic_store_yr));
                    }
                    break;
                case "MSA57":
                    if (hasPermission(key)) {
                        storeEntityList.add(entity(key, "移仓出库", 57, R.mipmap.ic_store_yc));
                    }
                    break;
                case "MSA58":
                    if (hasPermission(key)) {
                        storeEntityList.add(entity(key, "店员管理", 58, R.mipmap.ic_store_am));
                    }
                    break;
                case "MSA5003":
                    if (hasPermission(key)) {
                        storeEntityList.add(entity(key, "横调出库", 5003, R.mipmap.img_hdck));
                    }
                    break;
                case "MSA5005":
                    if (hasPermission(key)) {
                        storeEntityList.add(entity(key, "退仓通知", 5005, R.mipmap.img_tctz));
                    }
                    break;
                case "MSA5007":
                    if (hasPermission(key)) {
                        storeEntityList.add(entity(key, "库存调整", 5007, R.mipmap.img_kctz));
                    }
                    break;
                case "MSA5008":
                    if (hasPermission(key)) {
                        storeEntityList.add(entity(key, "渠道调拨", 5008, R.mipmap.img_qddp));
                    }
                    break;
                case "MSA5009":
                    if (hasPermission(key)) {
                        storeEntityList.add(entity(key, "渠道退货", 5009, R.mipmap.img_goods_qdth));
                    }
                    break;
            }
        }
        return storeEntityList;
    }

    /**
     * Walks purchaseKeys but only reacts to MSA5001 and MSA5002. Their indices, 5001 and 5002,
     * route to screens different from the match-goods items that have similar labels, because
     * onClick uses the index and not the label.
     */
    private List<StatisticsEntity.ContentDTO> replenishGoodsList() {
        List<StatisticsEntity.ContentDTO> replenishGoodsEntityList = new ArrayList<>();
        for (String key : purchaseKeys) {
            switch (key) {
                case "MSA5001":
                    if (hasPermission(key)) {
                        replenishGoodsEntityList.add(entity(key, "配货订单", 5001, R.mipmap.img_match_phdd));
                    }
                    break;
                case "MSA5002":
                    if (hasPermission(key)) {
                        replenishGoodsEntityList.add(entity(key, "配货单", 5002, R.mipmap.img_match_phck));
                    }
                    break;
            }
        }
        return replenishGoodsEntityList;
    }

    /**
     * Only MSA210 and MSA211 are taken. Because MSA211 precedes MSA210 in purchaseKeys, the member
     * list appears as 211 then 210.
     */
    private List<StatisticsEntity.ContentDTO> memberList() {
        List<StatisticsEntity.ContentDTO> memberEntityList = new ArrayList<>();
        for (String key : purchaseKeys) {
            switch (key) {
                case "MSA210":
                    if (hasPermission(key)) {
                        memberEntityList.add(entity(key, "店员管理", 210, R.mipmap.img_store_dygl));
                    }
                    break;
                case "MSA211":
                    if (hasPermission(key)) {
                        memberEntityList.add(entity(key, "会员列表", 211, R.mipmap.img_store_hylb));
                    }
                    break;
            }
        }
        return memberEntityList;
    }

    /**
     * Collects the three purchase-document codes; the order on screen follows purchaseKeys: 510,
     * then 509, then 511.
     */
    private List<StatisticsEntity.ContentDTO> purchaseList() {
        List<StatisticsEntity.ContentDTO> purchaseEntityList = new ArrayList<>();
        for (String key : purchaseKeys) {
            switch (key) {
                case "MSA509":
                    if (hasPermission(key)) {
                        purchaseEntityList.add(entity(key, "采购入库", 509, R.mipmap.img_cgrk));
                    }
                    break;
                case "MSA510":
                    if (hasPermission(key)) {
                        purchaseEntityList.add(entity(key, "采购订单", 510, R.mipmap.ic_purchase_order));
                    }
                    break;
                case "MSA511":
                    if (hasPermission(key)) {
                        purchaseEntityList.add(entity(key, "采退出库", 511, R.mipmap.ic_purchase_rejected));
                    }
                    break;
            }
        }
        return purchaseEntityList;
    }

    /**
     * Builds every candidate section, then appends the non-empty ones to statisticsEntityList. A
     * section whose builder found no granted code is left out entirely, so a user with few
     * permissions sees only the headings that contain items.
     */
    private void initData() {
        StatisticsEntity cash = new StatisticsEntity();
        cash.setTitle("收银");
        cash.setContentDTOList(cashList());
        StatisticsEntity store = new StatisticsEntity();
        store.setTitle("店务");
        store.setContentDTOList(storeList());

        StatisticsEntity goods = new StatisticsEntity();
        goods.setTitle("商品信息");
        goods.setContentDTOList(goodsCreateList());
        StatisticsEntity customer = new StatisticsEntity();
        customer.setTitle("客户/供应商");
        customer.setContentDTOList(customerList());
        StatisticsEntity replenishGoods = new StatisticsEntity();
        replenishGoods.setTitle("在线补货");
        replenishGoods.setContentDTOList(replenishGoodsList());
        StatisticsEntity purchase = new StatisticsEntity();
        purchase.setTitle("采购");
        purchase.setContentDTOList(purchaseList());
        StatisticsEntity member = new StatisticsEntity();
        member.setTitle("会员");
        member.setContentDTOList(memberList());
        StatisticsEntity matchGoods = new StatisticsEntity();
        matchGoods.setTitle("配货");
        matchGoods.setContentDTOList(matchGoodsList());
        StatisticsEntity wholesaler = new StatisticsEntity();
        wholesaler.setTitle("批发商");
        wholesaler.setContentDTOList(wholesalerList());
        StatisticsEntity retail = new StatisticsEntity();
        retail.setTitle("零售模块");
        retail.setContentDTOList(retailList());
        StatisticsEntity allot = new StatisticsEntity();
        allot.setTitle("调拨");
        allot.setContentDTOList(allotList());
        StatisticsEntity stock = new StatisticsEntity();
        stock.setTitle("库存");
        stock.setContentDTOList(stockList());
        StatisticsEntity channel = new StatisticsEntity();
        channel.setTitle("调配");
        channel.setContentDTOList(channelList());
        StatisticsEntity settleData = new StatisticsEntity();
        settleData.setTitle("结算");
        settleData.setContentDTOList(settleList());
        // The custom-document section comes from the global permission entity rather than from the
        // children argument. customList is handed to the section first and then filled; since the
        // section holds this same list object, the entries added in the loop become its items.
        List<StatisticsEntity.ContentDTO> customList = new ArrayList<>();
        PermissionEntity.EntityDTO entityDTO = PermissionUtil.getPermission();
        if (entityDTO != null) {
            List<PermissionEntity.EntityDTO.CustomReportMenusDTO> customBillMenus = entityDTO.getCustomBillMenus();
            if (customBillMenus != null && customBillMenus.size() > 0) {
                custom = new StatisticsEntity();
                custom.setTitle("自定义单据");
                custom.setContentDTOList(customList);
                for (PermissionEntity.EntityDTO.CustomReportMenusDTO customBillMenu : customBillMenus) {
                    StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                    contentDTO.setName(customBillMenu.getMenuName());
                    // All custom entries share index 1010, so onClick tells them apart by the code
                    // and name stored alongside, which it forwards to CustomDocHistoryActivity.
                    contentDTO.setIndex(1010);
                    contentDTO.setCode(customBillMenu.getMenuCode());
                    contentDTO.setIcon(customBillMenu.getMenuIcon());
                    customList.add(contentDTO);
                }
            }

        }
        // Sections are appended in this fixed order, which becomes their top-to-bottom order on
        // screen. Moving one of these blocks moves the heading.
        if (store.getContentDTOList() != null && store.getContentDTOList().size() > 0) {
            statisticsEntityList.add(store);
        }

        if (goods.getContentDTOList() != null && goods.getContentDTOList().size() > 0) {
            statisticsEntityList.add(goods);
        }
        if (customer.getContentDTOList() != null && customer.getContentDTOList().size() > 0) {
            statisticsEntityList.add(customer);
        }
        if (replenishGoods.getContentDTOList() != null && replenishGoods.getContentDTOList().size() > 0) {
            statisticsEntityList.add(replenishGoods);
        }
        if (member.getContentDTOList() != null && member.getContentDTOList().size() > 0) {
            statisticsEntityList.add(member);
        }
        if (purchase.getContentDTOList() != null && purchase.getContentDTOList().size() > 0) {
            statisticsEntityList.add(purchase);
        }
        if (matchGoods.getContentDTOList() != null && matchGoods.getContentDTOList().size() > 0) {
            statisticsEntityList.add(matchGoods);
        }
        if (wholesaler.getContentDTOList() != null && wholesaler.getContentDTOList().size() > 0) {
            statisticsEntityList.add(wholesaler);
        }
        if (retail.getContentDTOList() != null && retail.getContentDTOList().size() > 0) {
            statisticsEntityList.add(retail);
        }
        if (allot.getContentDTOList() != null && allot.getContentDTOList().size() > 0) {
            statisticsEntityList.add(allot);
        }
        if (stock.getContentDTOList() != null && stock.getContentDTOList().size() > 0) {
            statisticsEntityList.add(stock);
        }
        if (channel.getContentDTOList() != null && channel.getContentDTOList().size() > 0) {
            statisticsEntityList.add(channel);
        }
        if (settleData.getContentDTOList() != null && settleData.getContentDTOList().size() > 0) {
            statisticsEntityList.add(settleData);
        }
        // custom is assigned only when custom bill menus exist, so the null check must come first.
        if (custom != null) {
            if (custom.getContentDTOList() != null && custom.getContentDTOList().size() > 0) {
                statisticsEntityList.add(custom);
            }
        }
    }

    /**
     * Single-item section: only MSA151 is taken from purchaseKeys, giving index 151, which onClick
     * routes to the channel allot history.
     */
    private List<StatisticsEntity.ContentDTO> channelList() {
        List<StatisticsEntity.ContentDTO> channelEntityList = new ArrayList<>();
        for (String key : purchaseKeys) {
            switch (key) {
                case "MSA151":
                    if (hasPermission(key)) {
                        channelEntityList.add(entity(key, "渠道内调配", 151, R.mipmap.img_qddp));
                    }
                    break;
            }
        }
        return channelEntityList;
    }

    /**
     * Picks the goods codes out of storeKeys in their list order: MSA52, MSA5006, MSA51, MSA514,
     * MSA5010. Example: a user granted only MSA51 and MSA5010 gets two items, 51 then 5010.
     */
    private List<StatisticsEntity.ContentDTO> goodsCreateList() {
        List<StatisticsEntity.ContentDTO> goodsCreateEntityList = new ArrayList<>();
        for (String key : storeKeys) {
            switch (key) {
                case "MSA52":
                    if (hasPermission(key)) {
                        goodsCreateEntityList.add(entity(key, "调价单", 52, R.mipmap.ic_store_tj));
                    }
                    break;
                case "MSA51":
                    if (hasPermission(key)) {
                        goodsCreateEntityList.add(entity(key, "商品中心", 51, R.mipmap.img_goods_centre));
                    }
                    break;
                case "MSA5006":
                    if (hasPermission(key)) {
                        goodsCreateEntityList.add(entity(key, "商品上图", 5006, R.mipmap.ic_shangpingshangtu));
                    }
                    break;
                case "MSA514":
                    if (hasPermission(key)) {
                        goodsCreateEntityList.add(entity(key, "快速建档", 514, R.mipmap.img_goods_create));
                    }
                    break;
                case "MSA5010":
                    if (hasPermission(key)) {
                        goodsCreateEntityList.add(entity(key, "条码打印", 5010, R.mipmap.img_tm_printe));
                    }
                    break;
            }
        }
        return goodsCreateEntityList;
    }

    /**
     * Settlement codes in purchaseKeys appear as MSA912, MSA91, MSA92, MSA93, MSA911, so that is
     * the on-screen order, regardless of the order of the cases here.
     */
    private List<StatisticsEntity.ContentDTO> settleList() {
        List<StatisticsEntity.ContentDTO> settleEntityList = new ArrayList<>();
        for (String key : purchaseKeys) {
            switch (key) {
                case "MSA91":
                    if (hasPermission(key)) {
                        settleEntityList.add(entity(key, "销售收款", 91, R.mipmap.img_goods_xssk));
                    }
                    break;
                case "MSA911":
                    if (hasPermission(key)) {
                        settleEntityList.add(entity(key, "商店结算单", 911, R.mipmap.img_sdjs));
                    }
                    break;
                case "MSA912":
                    if (hasPermission(key)) {
                        settleEntityList.add(entity(key, "采购费用", 912, R.mipmap.img_cgfy));
                    }
                    break;
                case "MSA92":
                    if (hasPermission(key)) {
                        settleEntityList.add(entity(key, "销售费用单", 92, R.mipmap.img_goods_xsfy));
                    }
                    break;
                case "MSA93":
                    if (hasPermission(key)) {
                        settleEntityList.add(entity(key, "采购付款单", 93, R.mipmap.img_goods_xsfk));
                    }
                    break;
            }
        }
        return settleEntityList;
    }

    /**
     * Takes MSA94 and MSA95 only, each index routing to its own history screen in onClick.
     */
    private List<StatisticsEntity.ContentDTO> retailList() {
        List<StatisticsEntity.ContentDTO> retailEntityList = new ArrayList<>();
        for (String key : purchaseKeys) {
            switch (key) {
                case "MSA94":
                    if (hasPermission(key)) {
                        retailEntityList.add(entity(key, "零售销货", 94, R.mipmap.img_lsxh));
                    }
                    break;
                case "MSA95":
                    if (hasPermission(key)) {
                        retailEntityList.add(entity(key, "零售退货", 95, R.mipmap.img_lsth));
                    }
                    break;
            }
        }
        return retailEntityList;
    }

    /**
     * Walks purchaseKeys, where MSA141, MSA142 and MSA143 precede the separately appended MSA128.
     * A user granted all four sees 141, 142, 143, then 128.
     */
    private List<StatisticsEntity.ContentDTO> stockList() {
        List<StatisticsEntity.ContentDTO> stockEntityList = new ArrayList<>();
        for (String key : purchaseKeys) {
            switch (key) {
                case "MSA141":
                    if (hasPermission(key)) {
                        stockEntityList.add(entity(key, "仓库盘点", 141, R.mipmap.img_ckpd));
                    }
                    break;
                case "MSA142":
                    if (hasPermission(key)) {
                        stockEntityList.add(entity(key, "移仓出库", 142, R.mipmap.img_ycckd));
                    }
                    break;
                case "MSA143":
                    if (hasPermission(key)) {
                        stockEntityList.add(entity(key, "库存调整", 143, R.mipmap.img_kctz));
                    }
                    break;
                case "MSA128":
                    if (hasPermission(key)) {
                        stockEntityList.add(entity(key, "移仓通知", 128, R.mipmap.img_yctz));
                    }
                    break;
            }
        }
        return stockEntityList;
    }

    /**
     * Order follows purchaseKeys (MSA73, MSA71, MSA72), so the notice entry leads the section.
     */
    private List<StatisticsEntity.ContentDTO> allotList() {
        List<StatisticsEntity.ContentDTO> allotEntityList = new ArrayList<>();
        for (String key : purchaseKeys) {
            switch (key) {
                case "MSA71":
                    if (hasPermission(key)) {
                        allotEntityList.add(entity(key, "渠道调拨", 71, R.mipmap.img_allot));
                    }
                    break;
                case "MSA72":
                    if (hasPermission(key)) {
                        allotEntityList.add(entity(key, "渠道退货", 72, R.mipmap.img_goods_qdth));
                    }
                    break;
                case "MSA73":
                    if (hasPermission(key)) {
                        allotEntityList.add(entity(key, "调拨通知", 73, R.mipmap.img_dbtz));
                    }
                    break;
            }
        }
        return allotEntityList;
    }

    /**
     * Keys appear in purchaseKeys as MSA59, MSA512, MSA513. Index 512 is the one item that onClick
     * opens through the result launcher instead of startActivity.
     */
    private List<StatisticsEntity.ContentDTO> customerList() {
        List<StatisticsEntity.ContentDTO> customEntityList = new ArrayList<>();
        for (String key : purchaseKeys) {
            switch (key) {
                case "MSA59":
                    if (hasPermission(key)) {
                        customEntityList.add(entity(key, "客户建档", 59, R.mipmap.img_khjd));
                    }
                    break;
                case "MSA512":
                    if (hasPermission(key)) {
                        customEntityList.add(entity(key, "供应商管理", 512, R.mipmap.img_gysgl));
                    }
                    break;
                case "MSA513":
                    if (hasPermission(key)) {
                        customEntityList.add(entity(key, "客户中心", 513, R.mipmap.img_store_khzx));
                    }
                    break;
            }
        }
        return customEntityList;
    }

    /**
     * Match-goods codes MSA121 to MSA126 sit consecutively in purchaseKeys, so the section keeps
     * their numeric order.
     */
    private List<StatisticsEntity.ContentDTO> matchGoodsList() {
        List<StatisticsEntity.ContentDTO> matchGoodsEntityList = new ArrayList<>();
        for (String key : purchaseKeys) {
            switch (key) {
                case "MSA121":
                    if (hasPermission(key)) {
                        matchGoodsEntityList.add(entity(key, "配货订单", 121, R.mipmap.img_match_phdd));
                    }
                    break;
                case "MSA122":
                    if (hasPermission(key)) {
                        matchGoodsEntityList.add(entity(key, "配货通知", 122, R.mipmap.img_match_phtz));
                    }
                    break;
                case "MSA123":
                    if (hasPermission(key)) {
                        matchGoodsEntityList.add(entity(key, "配货出库", 123, R.mipmap.img_match_phck));
                    }
                    break;
                case "MSA124":
                    if (hasPermission(key)) {
                        matchGoodsEntityList.add(entity(key, "配退申请", 124, R.mipmap.img_match_ptsq));
                    }
                    break;
                case "MSA125":
                    if (hasPermission(key)) {
                        matchGoodsEntityList.add(entity(key, "配退通知", 125, R.mipmap.img_match_pttz));
                    }
                    break;
                case "MSA126":
                    if (hasPermission(key)) {
                        matchGoodsEntityList.add(entity(key, "配退入库", 126, R.mipmap.img_match_ptrk));
                    }
                    break;
            }
        }
        return matchGoodsEntityList;
    }

    /**
     * Wholesale codes appear in purchaseKeys as MSA69, MSA68, MSA61, MSA67, MSA127, which becomes
     * the on-screen order.
     */
    private List<StatisticsEntity.ContentDTO> wholesalerList() {
        List<StatisticsEntity.ContentDTO> wholesalerEntityList = new ArrayList<>();
        for (String key : purchaseKeys) {
            switch (key) {
                case "MSA69":
                    if (hasPermission(key)) {
                        wholesalerEntityList.add(entity(key, "批发订单", 69, R.mipmap.img_pfdd));
                    }
                    break;
                case "MSA68":
                    if (hasPermission(key)) {
                        wholesalerEntityList.add(entity(key, "批发通知", 68, R.mipmap.img_pftz));
                    }
                    break;

                case "MSA61":
                    if (hasPermission(key)) {
                        wholesalerEntityList.add(entity(key, "批发出库", 61, R.mipmap.img_pfck));
                    }
                    break;

                case "MSA67":
                    if (hasPermission(key)) {
                        wholesalerEntityList.add(entity(key, "批退入库", 67, R.mipmap.img_pfrk));
                    }
                    break;
                case "MSA127":
                    if (hasPermission(key)) {
                        wholesalerEntityList.add(entity(key, "批退通知", 127, R.mipmap.img_pttz));
                    }
                    break;
            }
        }
        return wholesalerEntityList;
    }

    /**
     * Each time the fragment becomes visible the pending-order list is requested again for the
     * current shop, so pendingOrder reflects the latest response when case 106 is tapped.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            mPresenter.getPendingOrder(UserManager.getSYUserShopCode(), "0");

        }
    }

    /**
     * Issues two presenter requests. Their results come back through the view callbacks below.
     */
    @Override
    public void loadData() {
        mPresenter.getCdjgInfo("2024-5-12");
        mPresenter.getDisplayNames("1");
    }

    @Override
    public HomeOnePresenter initPresenter() {
        return new HomeOnePresenter();
    }

    /**
     * Stores the list with a cast to Serializable, so the caller must pass a list whose
     * implementation is serializable. initViewsAndEvents reads it back under the same "children"
     * key.
     */
    public static Fragment newInstance(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children) {
        StoreFragment fragment = new StoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("children", (Serializable) children);
        fragment.setArguments(bundle);
        return fragment;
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
    public void showNoticeInfo(NoticeInfoBean bean) {

    }


    /**
     * Only caches the response; nothing is shown until the user opens the pending-order item.
     */
    @Override
    public void showPendinOrderListSuccess(SyPendingOrderDateEntity syPendingOrderDateEntity) {
        this.pendingOrder = syPendingOrderDateEntity;
    }

    @Override
    public void showSyHome(SYHomeEntity entity) {

    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void saveFormPrice(FormPriceEntity formPriceEntity) {
        // Hands the form price to UserManager without touching this fragment's own state.
        UserManager.saveFormPrice(formPriceEntity);
    }


    @Override
    public void showDispalyNames(List<DisplayNameEntity> displayNameEntities) {
        // Display names are stored in UserManager for other screens; the menu itself does not
        // change.
        UserManager.saveGoodCenterPrice(displayNameEntities);
    }

    /**
     * An empty or null list leaves the title and switch entry as they are. A non-empty list hides
     * the entry first and sets the title from the customer that matches the current tenant. The
     * entry comes back only if more than one customer exists and isSwitch allows it.
     */
    @Override
    public void getCustomerListSuccess(List<CustomerItemEntity> list) {
        if (list != null && !list.isEmpty()) {
            // Hiding first means a single-customer account ends with no switch entry even when the
            // user has the permission, since the code below that re-shows it runs only for lists
            // of two or more.
            ivTitleMore.setVisibility(View.GONE);
            llTimeMore.setClickable(false);
            llTimeMore.setEnabled(false);
            String userxTenantId = UserManager.getUserxTenantId();
            for (CustomerItemEntity itemEntity : list) {
                // Every matching entry sets the title, so if several share the tenant code the
                // last one wins; with no match the title stays "商品".
                if (userxTenantId.equals(itemEntity.getCustomerCode())) {
                    tvTitleName.setText(itemEntity.getCustomerName());
                }
            }

            // The popup is filled only when there is something to switch to. addData appends, so a
            // second successful response would add the customers again after the first set.
            if (list.size() > 1) {
                adapter.addData(list);
                if (isSwitch) {
                    showCustomerSwitchEntry();
                } else {
                    hideCustomerSwitchEntry();
                }
            }
        }

    }

    /**
     * Accepts the switch only when the returned entity carries a token; otherwise it shows a
     * failure toast and leaves the current session untouched. On success it rewrites stored
     * session data, tears down cached network and activity state, and opens LoadingActitity.
     */
    @Override
    public void switchCustomerSuccess(UserInfoEntity.EntityDTO entity) {
        if (entity != null && entity.getToken() != null) {
            UserInfoEntity infoEntity = new UserInfoEntity();
            infoEntity.setEntity(entity);
            UserManager.saveUserInfo(infoEntity);
            // Reads back the user info just saved, so this log shows the staff type of the new
            // session.
            LogUtils.i("=========" + UserManager.getUserInfo().getEntity().getStaffType());
            MMKV defaultMMKV = MMKV.defaultMMKV();
            // The member base URL for the new customer is stored in the default MMKV instance
            // under Constants.MEMBER_URL.
            defaultMMKV.encode(Constants.MEMBER_URL, entity.getBaseMemberUrl());
            SPUtils.getInstance().put("STORE_SELECT", "");
            // Resets stored selections tied to the previous customer: the selected store becomes
            // an empty string, the NEW_VERSION preferences file is cleared, and the cashier user
            // info is emptied with the commit flag set to true.
            SPUtils.getInstance("NEW_VERSION").clear();
            SPUtils.getInstance().put(Constants.SY_USER_INFO, "", true);
            adapter.notifyDataSetChanged();
            // Closes the client held for SYBaseUrl, so requests made after the switch go through a
            // newly obtained client.
            OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).close();
            // All tracked activities are finished and the watermark state is reset before
            // LoadingActitity is started, so the new session begins from the loading screen.
            ActivityCollector.finishAll();
            clearWater();

            startActivity(new Intent(getActivity(), LoadingActitity.class));

        } else {
            showToast("切换失败");
        }
    }

    @Override
    public void showTimeRule(TimeRuleBean timeRuleBean) {
        // Only the rqkz value from the response is kept, under the "time_rule" key. A null bean
        // leaves any earlier stored value in place.
        if (timeRuleBean != null) {
            String rqkz = timeRuleBean.getData().getRqkz();
            SPUtils.getInstance().put("time_rule", rqkz);
        }

    }

    /**
     * Empties the shared watermark list and unregisters the application's lifecycle callbacks held
     * in BaseApplication.mInstance. It depends on getActivity() being non-null at call time.
     */
    private void clearWater() {
        WaterMarkManager.LIST.clear();
        getActivity().getApplication().unregisterActivityLifecycleCallbacks(BaseApplication.mInstance.lifecycleCallbacks);
    }

    /**
     * Handles the result of the day-settlement screen that case 102 starts with request code 257.
     * Result codes 200 and 201 both mark the stored config as finished today, save it and submit
     * the shop status; 201 first shows the "message" extra as a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 257 && resultCode == 200) {
            // The stored config string is parsed, given finishedTime and finished = "1", then
            // written back through saveConfigData. cashierTime is read from that same config for
            // submitShopStatus, together with today's local date and the cashier user code.
            JSONObject config = JSONObject.parseObject(UserManager.getConfig());
            config.put("finishedTime", DateUtils.getToday());
            config.put("finished", "1");
            mPresenter.saveConfigData(UserManager.getSYUserShopCode(), config.toJSONString(), "0");
            mPresenter.submitShopStatus(UserManager.getSYUserShopCode(), config.getString("cashierTime"), "", DateUtils.getLocalDate(), UserManager.getSYUserCode(), "0");
        } else if (requestCode == 257 && resultCode == 201) {
            // Any other result code with 257 is ignored, and only 201 reads the Intent extra.
            showToast(data.getStringExtra("message"));
            JSONObject config = JSONObject.parseObject(UserManager.getConfig());
            config.put("finishedTime", DateUtils.getToday());
            config.put("finished", "1");
            mPresenter.saveConfigData(UserManager.getSYUserShopCode(), config.toJSONString(), "0");
            mPresenter.submitShopStatus(UserManager.getSYUserShopCode(), config.getString("cashierTime"), "", DateUtils.getLocalDate(), UserManager.getSYUserCode(), "0");
        }

    }

    /**
     * Routes by the item's index, which entity set from the menu code digits, or to 1010 for
     * custom documents. Most history screens get an AppConditionEntity with date type "MONTH", and
     * the report screens get "TODAY" plus a customer filter. An index without a case does nothing.
     */
    @Override
    public void onClick(StatisticsEntity.ContentDTO contentDTO) {
        int index = contentDTO.getIndex();
        JSONObject condition = new JSONObject();
        // A filter on the current shop code with each quote doubled. Example: shop code "S01"
        // gives the value KEHU.KHDM = ''S01''. Only cases 107, 108 and 109 attach it, through
        // AppConditionEntity.setConditions.
        condition.put("KHDM", "KEHU.KHDM = ''" + UserManager.getSYUserShopCode() + "''");
        switch (index) {
            case 101:
                Intent intent2 = new Intent(getActivity(), SYSelectVipListActivity.class);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case 102:
                // Started with request code 257 so that its result reaches onActivityResult above,
                // which completes the settlement bookkeeping.
                startActivityForResult(new Intent(getActivity(), SYDaySettleAccountActivity.class), 257);
                break;
            case 103:
                startActivity(new Intent(getActivity(), SYBusinessStatusActivity.class));
                break;
            case 104:
                Intent intent = new Intent(getActivity(), SYSalesListActivity.class);
                intent.putExtra("isth", "0");
                startActivity(intent);
                break;
            case 105:
                Intent intent1 = new Intent(getActivity(), SYSalesListActivity.class);
                intent1.putExtra("isth", "1");
                startActivity(intent1);
                break;
            case 106:
                Intent intent13 = new Intent(getActivity(), SyHistoryPendingOrderActivity.class);
                // Forwards the cached pendingOrder, null if the visibility-triggered request has
                // not answered yet, together with a marker naming the caller.
                intent13.putExtra("pending_order", pendingOrder);
                intent13.putExtra("from_activity", "mainActivity");
                startActivity(intent13);
                break;
            case 107:
                Intent intent24 = new Intent(getContext(), StoreRankListActivity.class);
                AppConditionEntity conditions = new AppConditionEntity();
                conditions.setDateType("TODAY");
                conditions.setConditions(condition.toString());
                intent24.putExtra("condition", conditions);
                intent24.putExtra("type", 1);
                startActivity(intent24);
                break;
            case 108:
                Intent intent23 = new Intent(getContext(), GuidRankListActivity.class);
                AppConditionEntity conditions1 = new AppConditionEntity();
                conditions1.setDateType("TODAY");
                conditions1.setConditions(condition.toString());
                intent23.putExtra("condition", conditions1);
                intent23.putExtra("type", 1);
                startActivity(intent23);
                break;
            case 109:
                Intent intent25 = new Intent(getContext(), GoodsAnalysisListActivity.class);
                AppConditionEntity conditions2 = new AppConditionEntity();
                conditions2.setDateType("TODAY");
                conditions2.setConditions(condition.toString());
                intent25.putExtra("condition", conditions2);
                intent25.putExtra("type", 1);
                getContext().startActivity(intent25);
                break;
            case 51:
                // Screens opened with a "permission" extra receive the ChildrenDTO for their code,
                // so they can consult finer permissions; children(code) returns null when the code
                // is absent.
                PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission51 = children("MSA51");
                Intent intent51 = new Intent(getContext(), GoodsCenterListActivity.class);
                AppConditionEntity condition51 = new AppConditionEntity();
                condition51.setDateType("TODAY");
                intent51.putExtra("condition", condition51);
                intent51.putExtra("permission", permission51);
                startActivity(intent51);
                break;
            case 52:
                Intent intent52 = new Intent(getContext(), PriceAdjustmentFormHistoryActivity.class);
                AppConditionEntity condition52 = new AppConditionEntity();
                condition52.setDateType("MONTH");
                intent52.putExtra("condition", condition52);
                startActivity(intent52);
                break;
            case 53:
                Intent intent53 = new Intent(getContext(), StockTakingHistoryActivity.class);
                AppConditionEntity condition53 = new AppConditionEntity();
                condition53.setDateType("MONTH");
                intent53.putExtra("condition", condition53);
                startActivity(intent53);
                break;
            case 54:
                Intent intent54 = new Intent(getContext(), DistributionHistoryActivity.class);
                AppConditionEntity condition54 = new AppConditionEntity();
                condition54.setDateType("MONTH");
                intent54.putExtra("condition", condition54);
                startActivity(intent54);
                break;
            case 55:
                Intent intent55 = new Intent(getContext(), OutboundHistoryActivity.class);
                AppConditionEntity condition55 = new AppConditionEntity();
                condition55.setDateType("MONTH");
                intent55.putExtra("condition", condition55);
                startActivity(intent55);
                break;
            case 56:
                Intent intent56 = new Intent(getContext(), ShiftInHistoryActivity.class);
                AppConditionEntity condition56 = new AppConditionEntity();
                condition56.setDateType("MONTH");
                intent56.putExtra("condition", condition56);
                startActivity(intent56);
                break;
            case 57:
                Intent intent57 = new Intent(getContext(), ShiftOutHistoryActivity.class);
                AppConditionEntity condition57 = new AppConditionEntity();
                condition57.setDateType("MONTH");
                intent57.putExtra("condition", condition57);
                startActivity(intent57);
                break;
            case 58:
                PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission58 = children("MSA58");
                Intent intent58 = new Intent(getContext(), HeadClerkListActivity.class);
                intent58.putExtra("permission", permission58);
                startActivity(intent58);
                break;
            case 210:
                PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission = children("MSA210");
                Intent intent17 = new Intent(getContext(), HeadClerkListActivity.class);
                intent17.putExtra("IS_ALL", true);
                intent17.putExtra("permission", permission);
                startActivity(intent17);
                break;
            case 1010:
                // Custom entries all share index 1010; the menu name and menu code saved by
                // initData tell CustomDocHistoryActivity which document to show.
                Intent custom = new Intent(getContext(), CustomDocHistoryActivity.class);
                custom.putExtra("custom_title", contentDTO.getName());
                custom.putExtra("custom_fmid", contentDTO.getCode());
                startActivity(custom);
                break;
            case 91:
                Intent intent6 = new Intent(getContext(), SaleCollectHistoryActivity.class);
                AppConditionEntity condition6 = new AppConditionEntity();
                condition6.setDateType("MONTH");
                intent6.putExtra("condition", condition6);
                startActivity(intent6);
                break;
            case 92:
                Intent intent7 = new Intent(getContext(), XsfydHistoryActivity.class);
                AppConditionEntity condition7 = new AppConditionEntity();
                condition7.setDateType("MONTH");
                intent7.putExtra("condition", condition7);
                startActivity(intent7);
                break;
            case 93:
                Intent intent8 = new Intent(getContext(), CgfkdHistoryActivity.class);
                AppConditionEntity condition8 = new AppConditionEntity();
                condition8.setDateType("MONTH");
                intent8.putExtra("condition", condition8);
                startActivity(intent8);
                break;
            case 510:
                Intent intent1111 = new Intent(getContext(), OrderHistoryActivity.class);
                AppConditionEntity condition1111 = new AppConditionEntity();
                condition1111.setDateType("MONTH");
                intent1111.putExtra("condition", condition1111);
                startActivity(intent1111);
                break;
            case 509:
                Intent intent1112 = new Intent(getContext(), CgrkHistoryActivity.class);
                AppConditionEntity condition1112 = new AppConditionEntity();
                condition1112.setDateType("MONTH");
                intent1112.putExtra("condition", condition1112);
                startActivity(intent1112);
                break;
            case 511:
                Intent intent1113 = new Intent(getContext(), RejectedHistoryActivity.class);
                AppConditionEntity condition1113 = new AppConditionEntity();
                condition1113.setDateType("MONTH");
                intent1113.putExtra("condition", condition1113);
                startActivity(intent1113);
                break;
            case 512:
                Intent intent1114 = new Intent(getContext(), PutOnSupplierActivity.class);
                // The only target started through the registered launcher; its result goes to the
                // callback set in initLauncher, not to onActivityResult.
                launcher.launch(intent1114);
                break;
            case 513:
                PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission13 = children("MSA513");
                Intent intent1115 = new Intent(getContext(), CustomCenterActivity.class);
                AppConditionEntity condition1115 = new AppConditionEntity();
                condition1115.setDateType("MONTH");
                intent1115.putExtra("condition", condition1115);
                intent1115.putExtra("permission", permission13);
                startActivity(intent1115);
                break;
            case 211:
                startActivity(new Intent(getContext(), VipListActivity.class));
                break;
            case 912:
                Intent intent123 = new Intent(getContext(), CgfydHistoryActivity.class);
                AppConditionEntity condition112 = new AppConditionEntity();
                condition112.setDateType("MONTH");
                intent123.putExtra("condition", condition112);
                startActivity(intent123);
                break;
            case 94:
                Intent intent1_1 = new Intent(getContext(), LsxhdHistoryActivity.class);
                AppConditionEntity condition1_1 = new AppConditionEntity();
                condition1_1.setDateType("MONTH");
                intent1_1.putExtra("condition", condition1_1);
                startActivity(intent1_1);
                break;
            case 95:
                Intent intent2_1 = new Intent(getContext(), LsthdHistoryActivity.class);
                AppConditionEntity condition2_1 = new AppConditionEntity();
                condition2_1.setDateType("MONTH");
                intent2_1.putExtra("condition", condition2_1);
                startActivity(intent2_1);
                break;
            case 128:
                Intent intent122 = new Intent(getContext(), YctzdHistoryActivity.class);
                AppConditionEntity condition111 = new AppConditionEntity();
                condition111.setDateType("MONTH");
                intent122.putExtra("condition", condition111);
                startActivity(intent122);
                break;
            case 911:
                Intent intent2_2 = new Intent(getContext(), SdjsdHistoryActivity.class);
                AppConditionEntity condition2_2 = new AppConditionEntity();
                condition2_2.setDateType("MONTH");
                intent2_2.putExtra("condition", condition2_2);
                startActivity(intent2_2);
                break;
            case 59:
                Intent intent1111_1 = new Intent(getContext(), PutOnRecordActivity.class);
                startActivity(intent1111_1);
                break;
            case 69:
                Intent intent1111_222 = new Intent(getContext(), WholesalePfddHistoryActivity.class);
                AppConditionEntity condition2_21 = new AppConditionEntity();
                condition2_21.setDateType("MONTH");
                intent1111_222.putExtra("condition", condition2_21);
                startActivity(intent1111_222);
                break;
            case 68:
                Intent intent1111_222_1 = new Intent(getContext(), WholesaleNoticeActivity.class);
                AppConditionEntity condition2_21_1 = new AppConditionEntity();
                condition2_21_1.setDateType("MONTH");
                intent1111_222_1.putExtra("condition", condition2_21_1);
                startActivity(intent1111_222_1);
                break;
            case 67:
                Intent intent1111_222_1_1 = new Intent(getContext(), WholesaleEntryHistoryActivity.class);
                AppConditionEntity condition2_21_1_1 = new AppConditionEntity();
                condition2_21_1_1.setDateType("MONTH");
                intent1111_222_1_1.putExtra("condition", condition2_21_1_1);
                startActivity(intent1111_222_1_1);
                break;
            case 61:
                Intent intent1111_222_1_1_1 = new Intent(getContext(), WholesaleHistoryActivity.class);
                AppConditionEntity condition2_21_1_1_1 = new AppConditionEntity();
                condition2_21_1_1_1.setDateType("MONTH");
                intent1111_222_1_1_1.putExtra("condition", condition2_21_1_1_1);
                startActivity(intent1111_222_1_1_1);
                break;
            case 127:
                Intent intent1111_222_1_1_1_1 = new Intent(getContext(), WholesaleNoticeEntryActivity.class);
                AppConditionEntity condition2_21_1_1_1_1 = new AppConditionEntity();
                condition2_21_1_1_1_1.setDateType("MONTH");
                intent1111_222_1_1_1_1.putExtra("condition", condition2_21_1_1_1_1);
                startActivity(intent1111_222_1_1_1_1);
                break;
            case 71:
                Intent intent1111_222_1_1_1_1_1 = new Intent(getContext(), ChannelHistoryActivity.class);
                AppConditionEntity condition2_21_1_1_1_1_1 = new AppConditionEntity();
                condition2_21_1_1_1_1_1.setDateType("MONTH");
                intent1111_222_1_1_1_1_1.putExtra("condition", condition2_21_1_1_1_1_1);
                startActivity(intent1111_222_1_1_1_1_1);
                break;
            case 72:
                Intent intent1111_222_1_1_1_1_1_1 = new Intent(getContext(), ChannelReturnHistoryActivity.class);
                AppConditionEntity condition2_21_1_1_1_1_1_1 = new AppConditionEntity();
                condition2_21_1_1_1_1_1_1.setDateType("MONTH");
                intent1111_222_1_1_1_1_1_1.putExtra("condition", condition2_21_1_1_1_1_1_1);
                startActivity(intent1111_222_1_1_1_1_1_1);
                break;
            case 73:
                Intent intent1111_222_1_1_1_1_1_1_1 = new Intent(getContext(), ChannelNoticeHistoryActivity.class);
                AppConditionEntity condition2_21_1_1_1_1_1_1_1 = new AppConditionEntity();
                condition2_21_1_1_1_1_1_1_1.setDateType("MONTH");
                intent1111_222_1_1_1_1_1_1_1.putExtra("condition", condition2_21_1_1_1_1_1_1_1);
                startActivity(intent1111_222_1_1_1_1_1_1_1);
                break;
            case 121:
                Intent intent1111_222_1_1_1_1_1_1_11 = new Intent(getContext(), MatchPhddHistoryActivity.class);
                AppConditionEntity condition2_21_1_1_1_1_1_1_1234 = new AppConditionEntity();
                condition2_21_1_1_1_1_1_1_1234.setDateType("MONTH");
                intent1111_222_1_1_1_1_1_1_11.putExtra("condition", condition2_21_1_1_1_1_1_1_1234);
                startActivity(intent1111_222_1_1_1_1_1_1_11);
                break;
            case 122:
                Intent intent1111_222_1_1_1_1_1_1_111 = new Intent(getContext(), MatchNoticeHistoryActivity.class);
                AppConditionEntity condition2_21_1_1_1_1_1_1_11234 = new AppConditionEntity();
                condition2_21_1_1_1_1_1_1_11234.setDateType("MONTH");
                intent1111_222_1_1_1_1_1_1_111.putExtra("condition", condition2_21_1_1_1_1_1_1_11234);
                startActivity(intent1111_222_1_1_1_1_1_1_111);
                break;
            case 123:
                Intent intent1111_222_1_1_1_1_1_1_1112 = new Intent(getContext(), MatchHistoryActivity.class);
                AppConditionEntity condition2_21_1_1_1_1_1_1_111234 = new AppConditionEntity();
                condition2_21_1_1_1_1_1_1_111234.setDateType("MONTH");
                intent1111_222_1_1_1_1_1_1_1112.putExtra("condition", condition2_21_1_1_1_1_1_1_111234);
                startActivity(intent1111_222_1_1_1_1_1_1_1112);
                break;
            case 124:
                Intent intent1111_222_1_1_1_1_1_1_11123 = new Intent(getContext(), MatchPtsqHistoryActivity.class);
                AppConditionEntity condition2_21_1_1_1_1_1_1_1112345 = new AppConditionEntity();
                condition2_21_1_1_1_1_1_1_1112345.setDateType("MONTH");
                intent1111_222_1_1_1_1_1_1_11123.putExtra("condition", condition2_21_1_1_1_1_1_1_1112345);
                startActivity(intent1111_222_1_1_1_1_1_1_11123);
                break;
            case 125:
                Intent intent1111_222_1_1_1_1_1_1_111234 = new Intent(getContext(), NoticeReturnHistoryActivity.class);
                AppConditionEntity condition2_21_1_1_1_1_1_1_11123456 = new AppConditionEntity();
                condition2_21_1_1_1_1_1_1_11123456.setDateType("MONTH");
                intent1111_222_1_1_1_1_1_1_111234.putExtra("condition", condition2_21_1_1_1_1_1_1_11123456);
                startActivity(intent1111_222_1_1_1_1_1_1_111234);
                break;
            case 5002:
                Intent intent1111_222_1_1_1_1_1_1_1112345 = new Intent(getContext(), MatchPhdActivity.class);
                AppConditionEntity condition2_21_1_1_1_1_1_1_111234567 = new AppConditionEntity();
                condition2_21_1_1_1_1_1_1_111234567.setDateType("MONTH");
                intent1111_222_1_1_1_1_1_1_1112345.putExtra("condition", condition2_21_1_1_1_1_1_1_111234567);
                startActivity(intent1111_222_1_1_1_1_1_1_1112345);
                break;
            case 126:
                Intent intent1111_222_1_1_1_1_1_1_1112111 = new Intent(getContext(), MatchReturnHistoryActivity.class);
                AppConditionEntity condition2_21_1_1_1_1_1_1_111234234 = new AppConditionEntity();
                condition2_21_1_1_1_1_1_1_111234234.setDateType("MONTH");
                intent1111_222_1_1_1_1_1_1_1112111.putExtra("condition", condition2_21_1_1_1_1_1_1_111234234);
                startActivity(intent1111_222_1_1_1_1_1_1_1112111);
                break;
            case 5001:
                Intent intent1111_222_1_1_1_1_1_1_11123456 = new Intent(getContext(), MatchYhdHistoryActivity.class);
                AppConditionEntity condition2_21_1_1_1_1_1_1_1112345678 = new AppConditionEntity();
                condition2_21_1_1_1_1_1_1_1112345678.setDateType("MONTH");
                intent1111_222_1_1_1_1_1_1_11123456.putExtra("condition", condition2_21_1_1_1_1_1_1_1112345678);
                startActivity(intent1111_222_1_1_1_1_1_1_11123456);
                break;
            case 5003:
                Intent intent5003 = new Intent(getContext(), HdckHistoryActivity.class);
                AppConditionEntity condition5003 = new AppConditionEntity();
                condition5003.setDateType("MONTH");
                intent5003.putExtra("condition", condition5003);
                startActivity(intent5003);
                break;
            case 5004:
                // Batch stock-taking opens only when the stored PDD_PCGL preference is exactly
                // "1"; otherwise, even with permission MSA5004 granted, the user gets a toast
                // asking to enable batch management.
                if ("1".equals(SPUtils.getInstance().getString("PDD_PCGL"))) {
                    Intent intent5004 = new Intent(getContext(), PcpdHistoryActivity.class);
                    AppConditionEntity condition5004 = new AppConditionEntity();
                    condition5004.setDateType("MONTH");
                    intent5004.putExtra("condition", condition5004);
                    startActivity(intent5004);
                } else {
                    ToastUtils.showShort("请先开启批次管理");
                }
                break;
            case 5005:
                Intent intent5005 = new Intent(getContext(), StoreReturnNoticeHistoryActivity.class);
                AppConditionEntity condition5005 = new AppConditionEntity();
                condition5005.setDateType("MONTH");
                intent5005.putExtra("condition", condition5005);
                startActivity(intent5005);
                break;
            case 5006:
                PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission5006 = children("MSA5006");
                Intent intent5006 = new Intent(getContext(), GoodsAboveActivity.class);
                intent5006.putExtra("permission", permission5006);
                startActivity(intent5006);
                break;
            case 5007:
                Intent intent5007 = new Intent(getContext(), KctzHistoryActivity.class);
                AppConditionEntity condition5007 = new AppConditionEntity();
                condition5007.setDateType("MONTH");
                intent5007.putExtra("condition", condition5007);
                // 5007 and 143 open the same stock-adjustment screen; only 5007 adds IS_MDDOC =
                // true. Likewise 5008 and 71 share ChannelHistoryActivity, and 5009 and 72 share
                // ChannelReturnHistoryActivity, with the store-side index adding the flag.
                intent5007.putExtra("IS_MDDOC", true);
                startActivity(intent5007);
                break;
            case 5008:
                Intent intent5008 = new Intent(getContext(), ChannelHistoryActivity.class);
                AppConditionEntity condition5008 = new AppConditionEntity();
                condition5008.setDateType("MONTH");
                intent5008.putExtra("IS_MDDOC", true);
                intent5008.putExtra("condition", condition5008);
                startActivity(intent5008);
                break;
            case 5009:
                Intent intent5009 = new Intent(getContext(), ChannelReturnHistoryActivity.class);
                AppConditionEntity condition5009 = new AppConditionEntity();
                condition5009.setDateType("MONTH");
                intent5009.putExtra("condition", condition5009);
                intent5009.putExtra("IS_MDDOC", true);
                startActivity(intent5009);
                break;
            case 5010:
                Intent intent5009_1 = new Intent(getContext(), PrintListActivity.class);
                startActivity(intent5009_1);
                break;
            case 151:
                Intent intent5009_1_1111 = new Intent(getContext(), ChannelAllotHistoryActivity.class);
                AppConditionEntity condition5009_1_1 = new AppConditionEntity();
                condition5009_1_1.setDateType("MONTH");
                intent5009_1_1111.putExtra("condition", condition5009_1_1);
                startActivity(intent5009_1_1111);
                break;
            case 141:
                Intent intent5009_1_12222 = new Intent(getContext(), StockCkpdHistoryActivity.class);
                AppConditionEntity condition5009_1_1222 = new AppConditionEntity();
                condition5009_1_1222.setDateType("MONTH");
                intent5009_1_12222.putExtra("condition", condition5009_1_1222);
                startActivity(intent5009_1_12222);
                break;
            case 142:
                Intent intent5009_1_12222_1 = new Intent(getContext(), YcckdHistoryActivity.class);
                AppConditionEntity condition5009_1_1222_1 = new AppConditionEntity();
                condition5009_1_1222_1.setDateType("MONTH");
                intent5009_1_12222_1.putExtra("condition", condition5009_1_1222_1);
                startActivity(intent5009_1_12222_1);
                break;
            case 143:
                // The warehouse-side stock adjustment: same activity as case 5007 but without
                // IS_MDDOC, so the flag is left unset.
                Intent intent5009_1_12222_1_1 = new Intent(getContext(), KctzHistoryActivity.class);
                AppConditionEntity condition5009_1_1222_1_1 = new AppConditionEntity();
                condition5009_1_1222_1_1.setDateType("MONTH");
                intent5009_1_12222_1_1.putExtra("condition", condition5009_1_1222_1_1);
                startActivity(intent5009_1_12222_1_1);
                break;
            case 514:
                Intent intent5009_1_122222 = new Intent(getContext(), UpdateArchivesActivity.class);
                intent5009_1_122222.putExtra("type", 0);
                intent5009_1_122222.putExtra("isKsjd", 1);
                startActivity(intent5009_1_122222);
                break;

        }

    }

    /**
     * Failure callbacks in this fragment leave the screen unchanged; the only user-visible failure
     * message in this class is the toast in switchCustomerSuccess.
     */
    @Override
    public void fail(String msg, int code) {

    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base fragment; it must contain rcv_statistics, tv_title,
        // iv_title_more and ll_title_more for the bound fields.
        return R.layout.fragment_statistics;
    }

    @Override
    public void saveFail() {

    }

    @Override
    public void saveSuccess(SYNomalEntity entity) {

    }

    @Override
    public void showConfigTime() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showHomeInfo(HomeInfoBean bean) {

    }

    @Override
    public void showHomeInfoPer(HomeInfoBean bean) {

    }

    @Override
    public void showMobileStore(MobileStoreBean bean) {

    }

    @Override
    public void showTodo(SyTodoEntity entity) {

    }

    @Override
    public void success(String msg, int code) {

    }

}
