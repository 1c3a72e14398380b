/*
 * Builds a marketing screen from the permission children passed in through the fragment arguments,
 * and lets the user switch between customers from a title drop-down. initData sorts each granted
 * child code into one of five titled sections, and initRecyclerView shows the non-empty sections
 * through MarketingAdapter. The sharing callbacks there read infoBeanList, which is filled
 * asynchronously by showMiniProgramInfo. The customer popup is filled by getCustomerListSuccess
 * and gated by isSwitch, which initSwitchPermission computes. A successful switch saves the new
 * user, resets cached preferences and network state, finishes all activities and restarts at
 * LoadingActitity.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;
import cn.cyvotor.library.utils.ActivityCollector;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.galronex.f8laike.utils.WxShareUtils;
import com.galronex.f8laike.view.activity.LoadingActitity;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.adapter.CustomerList2Adapter;
import com.galronex.f8laike.view.adapter.MarketingAdapter;
import com.tencent.mmkv.MMKV;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 营销
 */
public class MarketingFragment extends XDBaseFragment<IMineContract.View, MinePresenter> implements IMineContract.View, OnItemClickListener {

    /**
     * Permission children that drive which marketing entries appear; it starts as an empty list,
     * so initData adds no entries when no list was passed in.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = new ArrayList<>();
    @BindView(R.id.rcv_statistics)
    RecyclerView rcvStatistics;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;

    /**
     * Section list handed by reference to MarketingAdapter in initRecyclerView, so initData must
     * fill it before the adapter is created.
     */
    List<StatisticsEntity> statisticsEntityList = new ArrayList<>();

    @Override
    public void initViewsAndEvents() {
        // Expects arguments set by newInstance; getArguments() returns null otherwise and the next
        // call would throw.
        Bundle arguments = getArguments();
        Serializable childrenList = arguments.getSerializable("children");
        if (childrenList != null) {
            // Unchecked cast; the stored value is the list that newInstance put under the same
            // "children" key.
            children = (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO>) childrenList;
        }
        tvTitle.setText("营销");
        // initData runs before initRecyclerView because the adapter is built over
        // statisticsEntityList, which initData fills.
        initData();
        initRecyclerView();
        //客户切换
        initWeiboPop();
        // Sets isSwitch from the stored permissions and hides the switch arrow when it is false.
        initSwitchPermission();
        initMoreClick();
        //获取客户列表
        mPresenter.getCustomerList();
    }

    private void initMoreClick() {
        // Both the title text and the arrow open the same customer popup; showMenuPop itself
        // refuses when switching is not permitted.
        tvTitle.setOnClickListener(this::showMenuPop);
        ivTitleMore.setOnClickListener(this::showMenuPop);
    }

    private void initSwitchPermission() {
        // Scans children of the menu with code "MSA44" for any of three child codes. Each match
        // overwrites isSwitch, so the last matching child in list order decides: a granted "MSA47"
        // followed by a denied "MSA472" leaves isSwitch false.
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermissionsDTO : permission.getMenuPermissions()) {
                if ("MSA44".equals(menuPermissionsDTO.getMenuCode())) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : menuPermissionsDTO.getChildren()) {
                        if ("MSA47".equals(child.getMenuCode()) || "MSA471".equals(child.getMenuCode()) || "MSA472".equals(child.getMenuCode())) {
                            isSwitch = child.isHasPermission();
                        }
                    }
                }
            }
        }
        // With no permission data at all, isSwitch keeps its default false and the entry is
        // hidden.
        if (!isSwitch) {
            hideCustomerSwitchEntry();
        }
    }

    /**
     * Null checks let this run even when the bound views are not available.
     */
    private void hideCustomerSwitchEntry() {
        if (ivTitleMore != null){
            ivTitleMore.setVisibility(View.GONE);
        }
        if (tvTitle != null){
            tvTitle.setClickable(false);
        }
    }

    /**
     * Re-checks isSwitch so that a caller cannot show the entry without the permission.
     */
    private void showCustomerSwitchEntry() {
        if (!isSwitch) {
            hideCustomerSwitchEntry();
        }else{
            if (ivTitleMore != null){
                ivTitleMore.setVisibility(View.VISIBLE);
            }
            if (tvTitle != null){
                tvTitle.setClickable(true);
            }
        }
    }

    /**
     * The guard repeats the permission check because the title may still receive clicks if it was
     * not made unclickable.
     */
    private void showMenuPop(View v) {
        if (!isSwitch) return;
        if (mMenuPop != null) {
            // The content view is measured with UNSPECIFIED specs so its natural width is known
            // before it is first shown.
            mMenuPop.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Centers the popup under the anchor: an anchor 300 px wide and a popup 200 px wide
            // give (300 - 200) / 2 = 50. A popup wider than the anchor gives a negative offset and
            // shifts left.
            int xOffset = (v.getWidth() - mMenuPop.getContentView().getMeasuredWidth()) / 2;
            mMenuPop.showAsDropDown(v, xOffset, 0);
        }
    }

    private EasyPopup mMenuPop;
    private CustomerList2Adapter adapter;

    private void initWeiboPop() {
        // Popup closes on outside touch and dims the rest of the screen to 0.4 while open.
        mMenuPop = EasyPopup.create()
                .setContentView(getContext(), R.layout.layout_customer_menu)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rcvCustomer = (RecyclerView) mMenuPop.findViewById(R.id.rv_custom_menu);
        rcvCustomer.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CustomerList2Adapter();
        rcvCustomer.setAdapter(adapter);
        // The lambda parameter named adapter shadows the field, so the body uses this.adapter to
        // read the customer list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isSwitch) return;
            String userxTenantId = UserManager.getUserxTenantId();
            UserInfoEntity userInfo = UserManager.getUserInfo();
            // Without a saved user there is nothing to compare the selection against, so the click
            // is ignored.
            if (userInfo == null) return;
            CustomerItemEntity customerItemEntity = this.adapter.getData().get(position);
            String customerCode = customerItemEntity.getCustomerCode();
            int staffType = customerItemEntity.getStaffType();
            // When the "IS_AUTHORIZE" flag is set, a switch also happens for the same customer if
            // the staff type differs. For example, the same code with staff type 2 against a
            // current type of 1 switches. Without the flag, only a different customer code
            // triggers a switch.
            if (SPUtils.getInstance().getBoolean("IS_AUTHORIZE")) {
                int staffType1 = userInfo.getEntity().getStaffType();
                //不是当前客户或身份类型不同时才切换
                if (!Objects.equals(userxTenantId, customerCode) || staffType != staffType1) {
                    mPresenter.switchCustomer(customerCode, staffType);
                }
            } else {
                if (!Objects.equals(userxTenantId, customerCode)) {
                    mPresenter.switchCustomer(customerCode, staffType);
                }
            }
        });
    }

    /**
     * Wires the section list and the three share/coupon callbacks that MarketingAdapter invokes.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvStatistics.setLayoutManager(layoutManager);
        MarketingAdapter marketingAdapter = new MarketingAdapter(statisticsEntityList);
        marketingAdapter.setOnShareMiniProgramListener(new MarketingAdapter.OnShareMiniProgramListener() {
            @Override
            public void shareGoods() {
                // Uses the first bean whose type is "shop". If the list is non-empty but holds no
                // such bean, nothing happens and no toast is shown.
                if (infoBeanList != null && infoBeanList.size() > 0) {
                    for (MiniProgramInfoBean bean : infoBeanList) {
                        if ("shop".equals(bean.getType())) {
                            shareGoodsMini(bean, "商城小程序");
                            break;
                        }
                    }
                } else {
                    ToastUtils.showShort("分享异常,未获取到小程序信息");
                }
            }

            @Override
            public void shareMember() {
                // Same lookup as shareGoods, but it matches the "member" type.
                if (infoBeanList != null && infoBeanList.size() > 0) {
                    for (MiniProgramInfoBean bean : infoBeanList) {
                        if ("member".equals(bean.getType())) {
                            shareGoodsMini(bean, "会员小程序");
                            break;
                        }
                    }
                } else {
                    ToastUtils.showShort("分享异常,未获取到小程序信息");
                }
            }

            @Override
            public void sendCoupon() {
                // Assumes the host is MainActivity (the cast throws otherwise) and jumps its pager
                // to page index 2.
                if (getActivity() != null && ((MainActivity) getActivity()).mViewPager != null) {
                    ((MainActivity) getActivity()).mViewPager.setCurrentItem(2);
                }
            }
        });
        rcvStatistics.setAdapter(marketingAdapter);
        // Row clicks are delivered to this fragment's onItemClick.
        marketingAdapter.setOnItemClickListener(this);

    }

    private void shareGoodsMini(MiniProgramInfoBean bean, String title) {
        // The logo bitmap is decoded on every share and passed as the thumbnail, with an empty
        // description.
        Bitmap bitmapLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.img_logo2);
        WxShareUtils.shareMiniProgram(getActivity(), bean.getOrigId(), bean.getPath(), title, "", bitmapLogo);
    }

    /**
     * Stays null until the presenter answers the request made in initData; shares attempted before
     * then show the error toast.
     */
    private List<MiniProgramInfoBean> infoBeanList;

    @Override
    public void showMiniProgramInfo(List<MiniProgramInfoBean> list) {
        this.infoBeanList = list;
    }

    /**
     * Defaults to false, so the switch entry stays hidden unless initSwitchPermission finds a
     * granted child.
     */
    private boolean isSwitch;

    private void initData() {

        // Mini program info is requested only when a top-level menu with code "MSA80" is granted.
        // Each such matching menu sends its own request.
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermissionsDTO : permission.getMenuPermissions()) {
                if ("MSA80".equals(menuPermissionsDTO.getMenuCode())) {
                    if (menuPermissionsDTO.isHasPermission()) {
                        LogUtils.i("有客户页签才获取二维码信息");
                        mPresenter.getMiniProgramInfoBean();
                    }
                }
            }
        }

        //精彩无限
        StatisticsEntity statisticsEntity = new StatisticsEntity();
        // Five sections are always created empty. The loop below fills them, and only non-empty
        // ones reach the adapter.
        statisticsEntity.setTitle("精彩无限");
        List<StatisticsEntity.ContentDTO> contentDTOList = new ArrayList<>();
        statisticsEntity.setContentDTOList(contentDTOList);
        //业绩高发区
        StatisticsEntity statisticsEntity2 = new StatisticsEntity();
        statisticsEntity2.setTitle("业绩高发区");
        List<StatisticsEntity.ContentDTO> contentDTOList2 = new ArrayList<>();
        statisticsEntity2.setContentDTOList(contentDTOList2);
        //快捷工具
        StatisticsEntity statisticsEntity3 = new StatisticsEntity();
        statisticsEntity3.setTitle("快捷工具");
        List<StatisticsEntity.ContentDTO> contentDTOList3 = new ArrayList<>();
        statisticsEntity3.setContentDTOList(contentDTOList3);
        //服务市场
        StatisticsEntity statisticsEntity4 = new StatisticsEntity();
        statisticsEntity4.setTitle("服务市场");
        List<StatisticsEntity.ContentDTO> contentDTOList4 = new ArrayList<>();
        statisticsEntity4.setContentDTOList(contentDTOList4);
        //其它
        StatisticsEntity statisticsEntity5 = new StatisticsEntity();
        statisticsEntity5.setTitle("其它");
        List<StatisticsEntity.ContentDTO> contentDTOList5 = new ArrayList<>();
        statisticsEntity5.setContentDTOList(contentDTOList5);


        // Walks the children in their given order, so entries within a section keep that order.
        // Codes not listed in the switch and children without permission add nothing.
        for (int i = 0; i < children.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO = children.get(i);
            boolean hasPermission = childrenDTO.isHasPermission();
            String menuCode = childrenDTO.getMenuCode();
            // A switch on a String throws NullPointerException if a child has a null menu code.
            switch (menuCode) {
                // Each case builds an entry with a label, a numeric index, the source permission
                // and an icon, then adds it to the section list it belongs to.
                case "MSA161"://分享商品
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("分享商品");
                        contentDTO.setIndex(161);
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setMipmap(R.mipmap.img_share_goods);
                        contentDTOList.add(contentDTO);
                    }
                    break;
                case "MSA162"://发优惠券
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("发优惠券");
                        contentDTO.setIndex(162);
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setMipmap(R.mipmap.img_marketing_fyhj);
                        contentDTOList.add(contentDTO);
                    }
                    break;
                case "MSA163"://积分商城
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("积分商城");
                        contentDTO.setIndex(163);
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setMipmap(R.mipmap.img_marketing_jfsc);
                        contentDTOList.add(contentDTO);
                    }
                    break;
                case "MSA164"://RFM分析
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("RFM分析");
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setIndex(164);
                        contentDTO.setMipmap(R.mipmap.img_marketing_rfm);
                        contentDTOList2.add(contentDTO);
                    }
                    break;
                case "MSA165"://会员储值
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("会员储值");
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setIndex(165);
                        contentDTO.setMipmap(R.mipmap.img_marketing_hycz);
                        contentDTOList2.add(contentDTO);
                    }
                    break;
                case "MSA166"://开卡统计
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("开卡统计");
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setIndex(166);
                        contentDTO.setMipmap(R.mipmap.img_marketing_kktj);
                        contentDTOList2.add(contentDTO);
                    }
                    break;
                case "MSA167"://会员分析
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("会员分析");
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setIndex(167);
                        contentDTO.setMipmap(R.mipmap.img_marketing_hyfx);
                        contentDTOList2.add(contentDTO);
                    }
                    break;
                case "MSA168"://会员消费
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("会员消费");
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setIndex(168);
                        contentDTO.setMipmap(R.mipmap.img_marketing_hyxf);
                        contentDTOList2.add(contentDTO);
                    }
                    break;

                case "MSA1611"://门店滞销
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("门店滞销");
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setIndex(1611);
                        contentDTO.setMipmap(R.mipmap.img_marketing_mdzx);
                        contentDTOList3.add(contentDTO);
                    }
                    break;
                case "MSA1612"://导购任务
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("导购任务");
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setIndex(1612);
                        contentDTO.setMipmap(R.mipmap.img_marketing_dgrw);
                        contentDTOList2.add(contentDTO);
                    }
                    break;
                case "MSA1613"://库存查询
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("库存查询");
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setIndex(113);
                        contentDTO.setMipmap(R.mipmap.img_marketing_kccx);
                        contentDTOList3.add(contentDTO);
                    }
                    break;
                case "MSA109"://商品排行
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("商品排行");
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setIndex(109);
                        contentDTO.setMipmap(R.mipmap.img_marketing_spph);
                        contentDTOList3.add(contentDTO);
                    }
                    break;
                case "MSA1626"://库存汇总
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("库存汇总");
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setIndex(1626);
                        contentDTO.setMipmap(R.mipmap.ic_kucunhuizong);
                        contentDTOList3.add(contentDTO);
                    }
                    break;
                case "MSA169"://导购排行
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("导购排行");
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setIndex(169);
                        contentDTO.setMipmap(R.mipmap.img_marketing_dgph);
                        contentDTOList3.add(contentDTO);
                    }
                    break;
                case "MSA1618"://预约签到
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("预约签到");
                        contentDTO.setIndex(1618);
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setMipmap(R.mipmap.img_yyqd);
                        contentDTOList5.add(contentDTO);
                    }
                    break;
                case "MSA1624"://会员签到
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("会员签到");
                        contentDTO.setIndex(1624);
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setMipmap(R.mipmap.img_hyqd);
                        contentDTOList5.add(contentDTO);
                    }
                    break;
                case "MSA1627"://搭配推荐
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("搭配推荐");
                        contentDTO.setIndex(1627);
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setMipmap(R.mipmap.ic_statistics_tjdp);
                        contentDTOList2.add(contentDTO);
                    }
                    break;
                case "MSA1625"://商品推荐
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("商品推荐");
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setIndex(1625);
                        contentDTO.setMipmap(R.mipmap.img_goods_rec);
                        contentDTOList.add(contentDTO);
                    }
                    break;
                case "MSA1623"://进销存分析
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("进销存分析");
                        contentDTO.setIndex(1623);
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setMipmap(R.mipmap.img_jxcfx_btn);
                        contentDTOList5.add(contentDTO);
                    }
                    break;
                case "MSA1619"://库存账查询
                    if (hasPermission) {
                        StatisticsEntity.ContentDTO contentDTO = new StatisticsEntity.ContentDTO();
                        contentDTO.setName("库存账查询");
                        contentDTO.setPermission(childrenDTO);
                        contentDTO.setIndex(1619);
                        contentDTO.setMipmap(R.mipmap.img_kczcx);
                        contentDTOList3.add(contentDTO);
                    }
                    break;
            }
        }
        // Sections are appended in a fixed order no matter how the children were ordered. For
        // example, children [MSA164, MSA161], both granted, yield "精彩无限" holding 分享商品 first, then
        // "业绩高发区" holding RFM分析.
        if (statisticsEntity.getContentDTOList() != null && statisticsEntity.getContentDTOList().size() > 0) {
            statisticsEntityList.add(statisticsEntity);
        }
        if (statisticsEntity2.getContentDTOList() != null && statisticsEntity2.getContentDTOList().size() > 0) {
            statisticsEntityList.add(statisticsEntity2);
        }
        if (statisticsEntity3.getContentDTOList() != null && statisticsEntity3.getContentDTOList().size() > 0) {
            statisticsEntityList.add(statisticsEntity3);
        }
        if (statisticsEntity4.getContentDTOList() != null && statisticsEntity4.getContentDTOList().size() > 0) {
            statisticsEntityList.add(statisticsEntity4);
        }
        if (statisticsEntity5.getContentDTOList() != null && statisticsEntity5.getContentDTOList().size() > 0) {
            statisticsEntityList.add(statisticsEntity5);
        }
    }

    /**
     * Only delegates to the base class; visibility changes trigger no reload here.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter();
    }

    /**
     * The list is stored under "children", the key initViewsAndEvents reads back.
     */
    public static Fragment newInstance(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children) {
        MarketingFragment fragment = new MarketingFragment();

        Bundle bundle = new Bundle();
        // The cast requires a Serializable list implementation, such as ArrayList; any other list
        // type throws ClassCastException here.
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
    public void showNextActivity(CertificateEntity certificateEntity) {

    }

    @Override
    public void showMineProgressData(MineLearningProgressEntity data) {

    }

    @Override
    public void getCustomerListSuccess(List<CustomerItemEntity> customerList) {
        // A null or empty list leaves the title as "营销" and the popup empty.
        if (customerList == null || customerList.isEmpty()) return;
        int size = customerList.size();
        // The switch entry is hidden first and re-shown below only when there is more than one
        // customer and switching is permitted.
        ivTitleMore.setVisibility(View.GONE);
        tvTitle.setClickable(false);
        String userxTenantId = UserManager.getUserxTenantId();
        for (CustomerItemEntity customerItemEntity : customerList) {
            // The title becomes the name of the customer whose code equals the current tenant id.
            // If several entries match, the last one wins.
            if (userxTenantId.equals(customerItemEntity.getCustomerCode())) {
                tvTitle.setText(customerItemEntity.getCustomerName());
            }
        }
        // A single customer gives nothing to switch to, so the popup is filled only for two or
        // more.
        if (size > 1) {
            // addData appends, so a repeated customer list request would add the same customers
            // again.
            adapter.addData(customerList);
            if (isSwitch) {
                showCustomerSwitchEntry();
            } else {
                hideCustomerSwitchEntry();
            }
        }
    }

    @Override
    public void switchCustomerSuccess(UserInfoEntity.EntityDTO responseData) {
        // A response without a token is treated as a failed switch, and no state is changed.
        if (responseData == null || responseData.getToken() == null) {
            showToast("切换失败");
            return;
        }
        UserInfoEntity userInfo = new UserInfoEntity();
        userInfo.setEntity(responseData);
        // The new user entity replaces the saved one before anything restarts, so the loading
        // screen reads the switched customer.
        UserManager.saveUserInfo(userInfo);
        MMKV.defaultMMKV().encode(Constants.MEMBER_URL, responseData.getBaseMemberUrl());
        // Clears the selected store, the whole "NEW_VERSION" preference file and the synced user
        // info, so nothing cached for the old customer carries over.
        SPUtils.getInstance().put("STORE_SELECT", "");
        SPUtils.getInstance("NEW_VERSION").clear();
        // The true flag writes synchronously, so the blank value is stored before all activities
        // are finished below.
        SPUtils.getInstance().put(Constants.SY_USER_INFO, "", true);//同步数据
        adapter.notifyDataSetChanged();
        // Closes the client bound to the SYBaseUrl base URL so later requests build a fresh one
        // for the new session.
        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).close();
        // Every tracked activity is finished, and the watermark state is reset before
        // LoadingActitity starts the app flow again.
        ActivityCollector.finishAll();
        clearWater();
        Intent intent = new Intent(getActivity(), LoadingActitity.class);
        startActivity(intent);
    }

    /**
     * 清除水印
     */
    private void clearWater() {
        // Empties the shared watermark list and unregisters the application's lifecycle callbacks,
        // so the watermark is not applied to activities opened afterwards.
        WaterMarkManager.LIST.clear();
        getActivity().getApplication().unregisterActivityLifecycleCallbacks(BaseApplication.mInstance.lifecycleCallbacks);
    }

    @Override
    public void showToast(String toast) {
        baseShowToast(toast);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {


    }
}
