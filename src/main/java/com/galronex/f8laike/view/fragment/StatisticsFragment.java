/*
 * Builds a permission-driven report menu and a customer-switch popup for one screen, then reacts
 * to the presenter's customer-list and customer-switch results. On setup, the fragment reads a
 * serialized list of menu permissions from its arguments and turns each granted menu code into a
 * tile inside one of several titled sections. It shows only the sections that end up non-empty in
 * a RecyclerView. In parallel it builds a dropdown popup, decides from the stored permissions
 * whether switching customers is allowed, and asks the presenter for the customer list. When a
 * switch succeeds, it saves the new login data, resets cached preferences and the network client,
 * closes every activity and restarts from the loading screen.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;
import cn.cyvotor.library.utils.ActivityCollector;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.IMineContract;
import com.galronex.f8laike.customview.water.WaterMarkManager;
import com.galronex.f8laike.entity.CustomerItemEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.StatisticsEntity;
import com.galronex.f8laike.entity.bean.MiniProgramInfoBean;
import com.galronex.f8laike.entity.old.CertificateEntity;
import com.galronex.f8laike.entity.old.MineLearningProgressEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.presenter.MinePresenter;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.LoadingActitity;
import com.galronex.f8laike.view.adapter.CustomerList2Adapter;
import com.galronex.f8laike.view.adapter.StatisticsAdapter;
import com.tencent.mmkv.MMKV;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the view in the mine contract, so several callbacks are left empty here. The flow that
 * matters is initViewsAndEvents, then getCustomerListSuccess, then, after a tap in the popup,
 * switchCustomerSuccess. The isSwitch flag, the popup adapter and the title views are shared
 * across these steps.
 */
public class StatisticsFragment extends XDBaseFragment<IMineContract.View, MinePresenter> implements IMineContract.View, OnItemClickListener {

    @BindView(R.id.rcv_statistics)
    RecyclerView rcvStatistics;

    /**
     * Replaced by the list passed to newInstance when the argument is present. Otherwise it stays
     * empty, and then only the E3POS and custom-report sections can appear.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = new ArrayList<>();
    /**
     * Backs the report RecyclerView by reference, so it must be filled by initData before
     * initRecyclerView hands it to the adapter.
     */
    List<StatisticsEntity> statisticsEntityList = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tvTitleName;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.ll_title_more)
    LinearLayout llTimeMore;

    /**
     * Built once in initWeiboPop. The click handler on the title bar checks it for null, so a
     * click that comes before setup does nothing.
     */
    private EasyPopup mMenuPop;
    /**
     * Adapter of the customer list inside the popup. getCustomerListSuccess fills it, and the
     * popup item listener reads positions from it.
     */
    private CustomerList2Adapter adapter;

    @Override
    public void initViewsAndEvents() {
        // The key must match the one used in newInstance. An absent or null value leaves the
        // default empty list in place.
        Object object = getArguments().getSerializable("children");
        if (object != null) {
            children = (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO>) object;
        }
        // The order matters: initData fills statisticsEntityList before initRecyclerView wraps it.
        // initWeiboPop creates the popup adapter before the presenter result can call addData on
        // it. The switch permission is resolved before the click handler and the list callback
        // test isSwitch.
        initData();
        initRecyclerView();
        initWeiboPop();
        initSwitchPermission();
        initMoreClick();
        // Started last so its result arrives after the popup adapter and the isSwitch flag already
        // exist.
        mPresenter.getCustomerList();
    }

    /**
     * True only when the last matching child under menu MSA44 grants permission. Until
     * initSwitchPermission runs, it is false, and every switch path returns early.
     */
    private boolean isSwitch;

    /**
     * Hides the title dropdown entry unless the stored permissions allow switching. A null
     * permission object leaves isSwitch false, so the entry is hidden.
     */
    private void initSwitchPermission() {
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissionsDTOS = permission.getMenuPermissions();
            // Scans every menu, not just the first MSA44. Each of the codes MSA47, MSA471 and
            // MSA472 overwrites the flag. Example: if the children are MSA47 granted and then
            // MSA472 denied, isSwitch ends up false.
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermissionsDTO : menuPermissionsDTOS) {
                if ("MSA44".equals(menuPermissionsDTO.getMenuCode())) {
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menuPermissionsDTO.getChildren();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO : children) {
                        if ("MSA47".equals(childrenDTO.getMenuCode()) || "MSA471".equals(childrenDTO.getMenuCode()) || "MSA472".equals(childrenDTO.getMenuCode())) {
                            isSwitch = childrenDTO.isHasPermission();
                        }
                    }
                }
            }
        }
        // Only hides here. Showing is left to showCustomerSwitchEntry once there is more than one
        // customer to switch between.
        if (!isSwitch) {
            hideCustomerSwitchEntry();
        }
    }

    /**
     * Null checks let this run before the views are bound or after they are released. The entry is
     * disabled as well as hidden, so the surrounding layout cannot be tapped.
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
     * Re-checks isSwitch so a caller cannot expose the entry without permission. It falls back to
     * hiding in that case.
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
     * Both guards repeat the permission check at click time, because the layout might still be
     * clickable when the flag is false.
     */
    private void initMoreClick() {
        llTimeMore.setOnClickListener(v -> {
            if (!isSwitch) {
                return;
            }
            if (mMenuPop == null) {
                return;
            }
            // The popup content has not been laid out before it is first shown. Measuring with
            // UNSPECIFIED specs gives its natural width, so the offset can be computed.
            mMenuPop.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            //获取需要显示的view的宽高
            int width = mMenuPop.getContentView().getMeasuredWidth();
            // Centers the popup horizontally under the tapped view. Example: a view 300 px wide
            // and a popup 200 px wide give x = (300 - 200) / 2 = 50. A popup 400 px wide gives
            // -50, which shifts it left.
            int x = (v.getWidth() - width) / 2;

            mMenuPop.showAsDropDown(v, x, 0);
        });
    }

    /**
     * Creates the dimmed dropdown that lists the customers. Tapping outside it dismisses it, and
     * its RecyclerView gets the empty adapter that getCustomerListSuccess fills later.
     */
    private void initWeiboPop() {
        mMenuPop = EasyPopup.create()
                .setContentView(getContext(), R.layout.layout_customer_menu)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                //控制亮度
                .setDimValue(0.4f)
                .apply();
        // The list view is found inside the popup's own layout, not the fragment's. That is why
        // this lookup must come after apply().
        RecyclerView rv = mMenuPop.findViewById(R.id.rv_custom_menu);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        adapter = new CustomerList2Adapter();
        rv.setAdapter(adapter);
        // The lambda parameter named adapter hides the field, which is why the body reaches the
        // popup adapter through this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isSwitch) {
                return;
            }
            String tenantId = UserManager.getUserxTenantId();
            UserInfoEntity userInfo = UserManager.getUserInfo();
            if (userInfo != null) {
                // The tapped position indexes the adapter's data, which holds whatever
                // getCustomerListSuccess added. That can include the customer already in use.
                CustomerItemEntity customerItemEntity = this.adapter.getData().get(position);
                String customerCode = customerItemEntity.getCustomerCode();
                int staffType = customerItemEntity.getStaffType();
                // With the IS_AUTHORIZE flag set, the current customer code plus a different staff
                // type still counts as a new target. Example: current tenant A with staff type 1
                // and a tapped item A with type 2 triggers a switch.
                if (SPUtils.getInstance().getBoolean("IS_AUTHORIZE")) {
                    int staffType1 = userInfo.getEntity().getStaffType();
                    // Skips the request only when both the customer code and the staff type equal
                    // the current login. Objects.equals keeps a null tenant id from throwing.
                    if (!Objects.equals(tenantId, customerCode) || staffType != staffType1) {
                        mPresenter.switchCustomer(customerCode, staffType);
                    }
                } else {
                    // Without the flag, only a different customer code triggers a switch, and the
                    // staff type is ignored in the comparison.
                    if (!Objects.equals(tenantId, customerCode)) {
                        mPresenter.switchCustomer(customerCode, staffType);
                    }
                }
            }
        });
    }

    /**
     * The adapter receives the shared list by reference. Its clicks go to this fragment's
     * onItemClick.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcvStatistics.setLayoutManager(linearLayoutManager);
        // A local variable, separate from the popup's adapter field of the same name.
        StatisticsAdapter adapter = new StatisticsAdapter(statisticsEntityList);
        rcvStatistics.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Each granted child menu code adds one tile to a fixed section. A tile carries a display
     * name, a numeric index, an icon and, for permission tiles, the child entry itself. Codes not
     * listed in the switch are ignored. Sections are appended in a fixed order whatever the order
     * of the children, and sections with no tiles are left out.
     */
    private void initData() {
        StatisticsEntity zh = new StatisticsEntity();
        zh.setTitle("综合");
        List<StatisticsEntity.ContentDTO> zhContent = new ArrayList<>();
        zh.setContentDTOList(zhContent);

        StatisticsEntity lingshou = new StatisticsEntity();
        lingshou.setTitle("零售");
        List<StatisticsEntity.ContentDTO> lingshouContent = new ArrayList<>();
        lingshou.setContentDTOList(lingshouContent);

        StatisticsEntity kuaijie = new StatisticsEntity();
        kuaijie.setTitle("快捷工具");
        List<StatisticsEntity.ContentDTO> kuaijieContent = new ArrayList<>();
        kuaijie.setContentDTOList(kuaijieContent);

        StatisticsEntity huiyuan = new StatisticsEntity();
        huiyuan.setTitle("会员");
        List<StatisticsEntity.ContentDTO> huiyuanContent = new ArrayList<>();
        huiyuan.setContentDTOList(huiyuanContent);

        StatisticsEntity fuwu = new StatisticsEntity();
        fuwu.setTitle("服务市场");
        fuwu.setContentDTOList(new ArrayList<>());

        // Shared by the E3POS tile and the custom-report tiles. Both branches hand this same list
        // to custom, so the tiles build up in one section.
        List<StatisticsEntity.ContentDTO> customs = new ArrayList<>();
        // For this tenant, the custom section is created up front with a single tile of index 112
        // that uses a local icon resource. That tile always comes first in the section.
        if (UserManager.getUserxTenantId().equals("E3POS")) {//E3POS
            custom = new StatisticsEntity();
            custom.setTitle("自定义报表");
            custom.setContentDTOList(customs);
            StatisticsEntity.ContentDTO customerMenusDTO = new StatisticsEntity.ContentDTO();
            customerMenusDTO.setName("销售看板");
            customerMenusDTO.setIndex(112);
            customerMenusDTO.setMipmap(R.mipmap.ic_daogoupaihang);
            customs.add(customerMenusDTO);
        }
        /*获取自定义报表权限*/
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            List<PermissionEntity.EntityDTO.CustomReportMenusDTO> customReportMenus = permission.getCustomReportMenus();
            if (customReportMenus != null && customReportMenus.size() > 0) {
                LogUtils.i("有自定义报表");
                // Creates the section only if the E3POS branch did not. Example: an E3POS tenant
                // with two custom report menus gets one 自定义报表 section with three tiles, 销售看板
                // first.
                if (custom == null) {
                    custom = new StatisticsEntity();
                    custom.setTitle("自定义报表");
                    custom.setContentDTOList(customs);
                }
                // Custom-report tiles share index 111 and carry the server's icon and menu code
                // instead of a local mipmap. That lets a tap tell them apart by code.
                for (PermissionEntity.EntityDTO.CustomReportMenusDTO customReportMenusDTO : customReportMenus) {
                    StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                    datum.setName(customReportMenusDTO.getMenuName());
                    datum.setIndex(111);
                    datum.setIcon(customReportMenusDTO.getMenuIcon());
                    datum.setCode(customReportMenusDTO.getMenuCode());
                    customs.add(datum);
                }
            }
        }

        // Tiles keep the order of the children within each section. A code that appears twice and
        // is granted adds two tiles. Each child needs a non-null menu code, because a string
        // switch on null throws NullPointerException.
        for (int i = 0; i < children.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO = children.get(i);
            boolean hasPermission = childrenDTO.isHasPermission();
            // The index given to each tile is its identifier for whatever handles a tap. Note that
            // MSA021 adds index 21 and MSA32 adds index 22, both in different sections.
            switch (childrenDTO.getMenuCode()) {
                case "MSA021":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("批发对账");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(21);
                        datum.setMipmap(R.mipmap.img_pfdz);
                        zhContent.add(datum);
                    }
                    break;
                case "MSA031":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("滞/热销商品");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(31);
                        datum.setMipmap(R.mipmap.img_rxsp);
                        kuaijieContent.add(datum);
                    }
                    break;
                case "MSA032":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("搭配推荐");
                        datum.setIndex(32);
                        datum.setPermission(childrenDTO);
                        datum.setMipmap(R.mipmap.ic_statistics_tjdp);
                        lingshouContent.add(datum);
                    }
                    break;
                case "MSA12":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("库存账查询");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(120);
                        datum.setMipmap(R.mipmap.img_kczcx);
                        zhContent.add(datum);
                    }
                    break;
                case "MSA99":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("库存查询");
                        datum.setIndex(0);
                        datum.setPermission(childrenDTO);
                        datum.setMipmap(R.mipmap.ic_kucunchaxun);
                        zhContent.add(datum);
                    }
                    break;
                case "MSA13":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("库存汇总");
                        datum.setIndex(1);
                        datum.setPermission(childrenDTO);
                        datum.setMipmap(R.mipmap.ic_kucunhuizong);
                        zhContent.add(datum);
                    }
                    break;
                case "MSA14":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("商品上图");
                        datum.setIndex(2);
                        datum.setPermission(childrenDTO);
                        datum.setMipmap(R.mipmap.ic_shangpingshangtu);
                        zhContent.add(datum);
                    }
                    break;
                case "MSA15":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("采购汇总");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(3);
                        datum.setMipmap(R.mipmap.ic_caigouhuizong);
                        zhContent.add(datum);
                    }
                    break;
                case "MSA16":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("配货汇总");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(4);
                        datum.setMipmap(R.mipmap.ic_peihuohuizong);
                        zhContent.add(datum);
                    }
                    break;
                case "MSA17":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("批发汇总");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(5);
                        datum.setMipmap(R.mipmap.ic_pifahuizong);
                        zhContent.add(datum);
                    }
                    break;
                case "MSA19":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("应收汇总");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(7);
                        datum.setMipmap(R.mipmap.ic_yingshouhuizong);
                        zhContent.add(datum);
                    }
                    break;
                case "MSA20":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("应付汇总");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(8);
                        datum.setMipmap(R.mipmap.ic_yingfuhuizong);
                        zhContent.add(datum);
                    }
                    break;
                case "MSA22":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("督导中心");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(10);
                        datum.setMipmap(R.mipmap.ic_dudaozhongxing);
                        zhContent.add(datum);
                    }
                    break;
                case "MSA23":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("零售汇总");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(12);
                        datum.setMipmap(R.mipmap.ic_lingshouhuizong);
                        lingshouContent.add(datum);
                    }
                    break;
                case "MSA24":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("店铺排行");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(13);
                        datum.setMipmap(R.mipmap.ic_dianpupaihang);
                        lingshouContent.add(datum);
                    }
                    break;
                case "MSA26":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("导购排行");
                        datum.setIndex(15);
                        datum.setPermission(childrenDTO);
                        datum.setMipmap(R.mipmap.ic_daogoupaihang);
                        lingshouContent.add(datum);
                    }
                    break;
                case "MSA27":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("商品分析");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(16);
                        datum.setMipmap(R.mipmap.ic_lingshoushangpingpaihang);
                        lingshouContent.add(datum);
                    }
                    break;
                case "MSA28":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("会员分析");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(18);
                        datum.setMipmap(R.mipmap.ic_huiyuanfengxi);
                        huiyuanContent.add(datum);
                    }
                    break;
                case "MSA29":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("会员储值");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(19);
                        datum.setMipmap(R.mipmap.ic_huiyuanchuzhi);
                        huiyuanContent.add(datum);
                    }
                    break;
                case "MSA32":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("会员消费");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(22);
                        datum.setMipmap(R.mipmap.ic_huiyuanxiaofei);
                        huiyuanContent.add(datum);
                    }
                    break;
                case "MSA33":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("礼券档案");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(23);
                        datum.setMipmap(R.mipmap.ic_lijuandangan);
                        huiyuanContent.add(datum);
                    }
                    break;
                case "MSA66":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("零售结算");
                        datum.setIndex(17);
                        datum.setPermission(childrenDTO);
                        datum.setMipmap(R.mipmap.ic_lingshoujiesuan);
                        lingshouContent.add(datum);
                    }
                    break;
                case "MSA96":
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("现金银行");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(11);
                        datum.setMipmap(R.mipmap.ic_xianjingyinghang);
                        zhContent.add(datum);
                    }
                    break;
                case "MSA97":
                    if (hasPermission) {//调拨
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("调拨汇总");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(25);
                        datum.setMipmap(R.mipmap.img_dbhz);
                        zhContent.add(datum);
                    }
                    break;
                case "MSA98":
                    if (hasPermission) {//库存售罄
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("库存售罄");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(26);
                        datum.setMipmap(R.mipmap.img_kcsq);
                        zhContent.add(datum);
                    }
                    break;
                case "MSA1002":
                    if (hasPermission) {//会员列表
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("会员列表");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(1002);
                        datum.setMipmap(R.mipmap.img_hylb);
                        huiyuanContent.add(datum);
                    }
                    break;
                case "MSA1001":
                    if (hasPermission) {//会员转移
                        StatisticsEntity.ContentDTO datum = new StatisticsEntity.ContentDTO();
                        datum.setName("会员转移");
                        datum.setPermission(childrenDTO);
                        datum.setIndex(1001);
                        datum.setMipmap(R.mipmap.img_hyzy);
                        huiyuanContent.add(datum);
                    }
                    break;
            }
        }
        // A section appears only when at least one tile was added. A user with no granted codes
        // and no custom reports sees an empty list.
        if (zh.getContentDTOList() != null && zh.getContentDTOList().size() > 0) {
            statisticsEntityList.add(zh);
        }

        if (lingshou.getContentDTOList() != null && lingshou.getContentDTOList().size() > 0) {
            statisticsEntityList.add(lingshou);
        }
        if (kuaijie.getContentDTOList() != null && kuaijie.getContentDTOList().size() > 0) {
            statisticsEntityList.add(kuaijie);
        }
        if (huiyuan.getContentDTOList() != null && huiyuan.getContentDTOList().size() > 0) {
            statisticsEntityList.add(huiyuan);
        }
        if (fuwu.getContentDTOList() != null && fuwu.getContentDTOList().size() > 0) {
            statisticsEntityList.add(fuwu);
        }
        // custom stays null unless the E3POS branch or a non-empty custom-report list created it,
        // so the null check comes first.
        if (custom!=null&&custom.getContentDTOList() != null && custom.getContentDTOList().size() > 0) {
            statisticsEntityList.add(custom);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    public void loadData() {

    }

    /**
     * Factory that stores the permission children under the key read back in initViewsAndEvents.
     * It is the intended way to create this fragment.
     */
    public static Fragment newInstance(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children) {
        StatisticsFragment statisticsFragment = new StatisticsFragment();
        Bundle bundle = new Bundle();
        // The cast assumes the caller passes a serializable List implementation such as ArrayList.
        // Otherwise the cast throws ClassCastException.
        bundle.putSerializable("children", (Serializable) children);
        statisticsFragment.setArguments(bundle);
        return statisticsFragment;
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
    public void showMineProgressData(MineLearningProgressEntity mineLearningProgressEntity) {

    }

    @Override
    public void showNextActivity(CertificateEntity entity) {

    }

    /**
     * Called with the customers available to the user. A null or empty list changes nothing. The
     * entry is hidden first and re-shown only when there is a real choice.
     */
    @Override
    public void getCustomerListSuccess(List<CustomerItemEntity> customerItemEntities) {
        if (customerItemEntities != null && !customerItemEntities.isEmpty()) {
            int size = customerItemEntities.size();
            // Hidden before anything else, so that a single-customer result leaves no dropdown
            // open to a list with nothing to pick.
            ivTitleMore.setVisibility(View.GONE);
            llTimeMore.setClickable(false);
            llTimeMore.setEnabled(false);
            // Puts the name of the customer matching the current tenant in the title. If several
            // entries match, the last one wins; if none match, the title stays as it was.
            String userxTenantId = UserManager.getUserxTenantId();
            for (CustomerItemEntity customerItemEntity : customerItemEntities) {
                if (userxTenantId.equals(customerItemEntity.getCustomerCode())) {
                    tvTitleName.setText(customerItemEntity.getCustomerName());
                }
            }
            // With exactly one customer there is nothing to switch to, so the popup stays empty
            // and the entry stays hidden. addData appends, so a second callback would add the
            // customers again.
            if (size > 1) {
                adapter.addData(customerItemEntities);
                if (isSwitch) {
                    showCustomerSwitchEntry();
                } else {
                    hideCustomerSwitchEntry();
                }
            }
        }
    }

    @Override
    public void showMiniProgramInfo(List<MiniProgramInfoBean> list) {

    }

    /**
     * Completes a switch only when the new entity carries a token. Otherwise it shows a failure
     * toast and keeps the current session untouched.
     */
    @Override
    public void switchCustomerSuccess(UserInfoEntity.EntityDTO entity) {
        // A missing token counts as failure even if the entity itself is present.
        if (entity != null && entity.getToken() != null) {
            UserInfoEntity baseResponse = new UserInfoEntity();
            baseResponse.setEntity(entity);
            // Wraps the bare entity in a fresh UserInfoEntity, because that is the shape the user
            // manager stores. The following steps then rely on the new login.
            UserManager.saveUserInfo(baseResponse);
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(Constants.MEMBER_URL, entity.getBaseMemberUrl());
            // Clears the whole NEW_VERSION store and empties the cached user info and store
            // selection in the default store. The restarted app then does not reuse values tied to
            // the previous customer.
            SPUtils.getInstance("NEW_VERSION").clear();
            SPUtils.getInstance().put(Constants.SY_USER_INFO, "", true);
            SPUtils.getInstance().put("STORE_SELECT", "");

            // Redraws the popup list so it reflects the new current customer before the screen
            // goes away.
            adapter.notifyDataSetChanged();
            // Closes the client built for this base URL, so later requests can be created with the
            // new login data.
            OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).close();

            // Finishes all tracked activities, so no screen from the old customer stays in the
            // back stack. The loading activity started below becomes the new entry point.
            ActivityCollector.finishAll();

            // Runs before the restart, so the watermark state from the old session is released
            // before new activities start.
            clearWater();
            startActivity(new Intent(getActivity(), LoadingActitity.class));
        } else {
            showToast("切换失败");
        }
    }

    /**
     * 清空水印资源
     */
    private void clearWater() {
        // Empties the watermark manager's shared static list.
        WaterMarkManager.LIST.clear();
        // Unregisters the application's lifecycle callbacks through the current activity's
        // Application. This needs the fragment to still be attached when it runs.
        getActivity().getApplication().unregisterActivityLifecycleCallbacks(BaseApplication.mInstance.lifecycleCallbacks);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    /**
     * Section for custom reports. It is null until initData creates it, and only then is it added
     * to the list, if it has tiles.
     */
    private StatisticsEntity custom;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistics;
    }
}
