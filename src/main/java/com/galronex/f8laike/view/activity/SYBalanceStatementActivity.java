/*
 * Shows a member's balance screen. The header shows the name, avatar, validity date, card number
 * and balance taken from the launching Intent. Below it is a two-page ViewPager whose tab titles
 * are drawn by a MagicIndicator navigator. initViewsAndEvents() reads the permission flags, fills
 * the header and then builds the pages in initView(). Public getters expose the flags, cbean and
 * tvMoney. Money records are fetched in pages: getList() requests the current page with 10 rows,
 * showMoney() turns the reply into rows and advances page, and onRefresh() first resets page to 1.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYIntegralAndMoneyListContract;
import com.galronex.f8laike.databinding.ActivityBalanceStatementBinding;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.VipCzkInfoBean;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYIntegralEntity;
import com.galronex.f8laike.entity.sy.SYMoneyEntity;
import com.galronex.f8laike.entity.sy.SYTempEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.presenter.SYIntegralAndMoneyListPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.BalanceStalementAdapter;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.SYVipCzkInfoFragment;
import com.galronex.f8laike.view.fragment.SYVipStreamFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 余额流水
 */
public class SYBalanceStatementActivity extends XDBaseActivity<ISYIntegralAndMoneyListContract.View, SYIntegralAndMoneyListPersenter> implements ISYIntegralAndMoneyListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yxq)
    TextView tvYxq;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.img_header)
    ImageFilterView imgHeader;
    BalanceStalementAdapter adapter;
    List<SYTempEntity> list = new ArrayList<>();
    /**
     * The next page to request, starting at 1. showMoney() increments it after each accepted page,
     * and onRefresh() resets it.
     */
    private int page = 1;
    private String vipCode;
    private String customer_code;
    private String num;
    /**
     * The int extra member_balance, 0 when absent, passed unchanged to SYVipStreamFragment.
     */
    private int isStartSy;


    private ActivityBalanceStatementBinding binding;

    @Override
    protected View getLayoutView() {
        // Kept in a field so initView() can later reach viewpager and magicIndicator.
        binding = ActivityBalanceStatementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        // Replaces the default back action: the caller receives result code 200 with an empty
        // Intent, then the activity finishes.
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                SYBalanceStatementActivity.this.setResult(200, intent);
                SYBalanceStatementActivity.this.finish();
            }
        });

        // Walks menu MSA100, then its child MSA101, then that child's buttons: QX39 sets
        // isShowRecharge and QX42 sets isShowRefund. If no entry matches, both stay false, and a
        // later duplicate code overwrites an earlier one. A null entity skips the walk. The nested
        // lists are iterated without null checks, so each getter must return a list.
        PermissionEntity.EntityDTO entity = PermissionUtil.getPermission();

        List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions;
        if (entity != null) {
            menuPermissions = entity.getMenuPermissions();
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermissionsDTO : menuPermissions) {
                if ("MSA100".equals(menuPermissionsDTO.getMenuCode())) {
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = menuPermissionsDTO.getChildren();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO : children) {
                        if ("MSA101".equals(childrenDTO.getMenuCode())) {
                            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = childrenDTO.getButtonPermissions();
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : buttonPermissions) {
                                if ("QX39".equals(buttonPermissionsDTO.getButtonCode())) {
                                    isShowRecharge = buttonPermissionsDTO.isHasPermission();
                                }
                                if ("QX42".equals(buttonPermissionsDTO.getButtonCode())) {
                                    isShowRefund = buttonPermissionsDTO.isHasPermission();
                                }
                            }
                        }
                    }
                }


            }
        }

        setTitleName("会员余额");
        // vip_bean is optional. When it is absent, the header keeps its layout text and cbean
        // stays null, and that null is passed to both fragments.
        Serializable bean = getIntent().getSerializableExtra("vip_bean");
        if (bean != null) {
            cbean = (SyVipDetailListEntity.DataDTOX.DataDTO) bean;
            tvName.setText(CommonUtils.getString(cbean.getCustomer_name()));
            GlideUtils.with(SYBalanceStatementActivity.this, cbean.getCustomer_headphoto(), R.mipmap.img_user_pic, imgHeader);
            tvYxq.setText("有效期：" + CommonUtils.getString(cbean.getYxrq()));
            tvCard.setText(CommonUtils.getString(cbean.getVip_code()));
        }
        // These extras may be absent. A missing num makes the balance read as the currency sign
        // followed by "null".
        vipCode = getIntent().getStringExtra("vipCode");
        customer_code = getIntent().getStringExtra("customer_code");
        num = getIntent().getStringExtra("num");
        isStartSy = getIntent().getIntExtra("member_balance",0);
        LogUtils.i("========"+num);
        // This is only the starting figure. The first record of page 1 in showMoney() replaces it.
        tvMoney.setText("￥" + num);


        initView(cbean);
    }

    List<Fragment> fragments = new ArrayList<>();
    private boolean  isShowRecharge= false;
    private boolean isShowRefund= false;

    /**
     * Index 0 is the stream page and index 1 the card-info page. The navigator counts titles while
     * the pager counts fragments, so both lists must keep the same length and order.
     */
    private void initView(SyVipDetailListEntity.DataDTOX.DataDTO cbean) {
        final List<String> titles = new ArrayList<>();
        titles.add("流水记录");
        titles.add("充值卡信息");

        fragments.add(SYVipStreamFragment.newInstance(customer_code,vipCode,isStartSy,cbean));
        fragments.add(SYVipCzkInfoFragment.newInstance(cbean));

        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter adapter1 = new MainPagerAdapter(fragmentManager,fragments);
        binding.viewpager.setAdapter(adapter1);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_171a1d));
                colorTransitionPagerTitleView.setText(titles.get(index));
                // Because index is final, each title keeps its own page number, and tapping the
                // title jumps the pager to that page.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(10);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });


        binding.magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling and selection to the indicator, so swiping moves the underline and
        // the title colours.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);

    }

    public boolean isShowRecharge() {
        return isShowRecharge;
    }

    public boolean isShowRefund() {
        return isShowRefund;
    }

    public TextView getTvMoney(){
        return tvMoney;
    }

    SyVipDetailListEntity.DataDTOX.DataDTO cbean;

    public SyVipDetailListEntity.DataDTOX.DataDTO getCbean(){
        return cbean;
    }


    @Override
    public SYIntegralAndMoneyListPersenter initPresenter() {
        return new SYIntegralAndMoneyListPersenter();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String loadingText) {
        baseShowLoading(loadingText);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    @Override
    public void showIntegral(SYIntegralEntity entity) {

    }

    @Override
    public void showMoney(SYMoneyEntity entity) {
        // A null or empty reply takes the same path as a page beyond the total: page 1 shows the
        // empty layout, and later pages only end loading.
        if (entity != null && entity.getData() != null && entity.getData().getData() != null && entity.getData().getData().size() > 0) {
            // page is compared directly with getTotal(). For example, with a total of 3, pages 1
            // to 3 are accepted and page 4 is handled like an empty reply.
            if (page <= entity.getData().getTotal()) {
                List<SYTempEntity> datas = new ArrayList<>();
                for (int i = 0; i < entity.getData().getData().size(); i++) {
                    SYMoneyEntity.DataDTOX.DataDTO listDTO = entity.getData().getData().get(i);
                    // The change is the closing amount minus the opening amount. For example, qmje
                    // 150 and qcje 100 give 50, and a drop in balance gives a negative value.
                    double temp = listDTO.getQmje() - listDTO.getQcje();
                    // Only the first row of page 1 updates the header, replacing the Intent's num
                    // with that record's qmje.
                    if(page == 1&& i==0){
                        tvMoney.setText("￥"+NumberUtils.fromat2(listDTO.getQmje()));
                    }
                    // Each row holds the date, the change, lxmc and lxdh joined by a colon, and
                    // the closing amount.
                    datas.add(new SYTempEntity(listDTO.getRq(), "" + NumberUtils.fromat2(temp), listDTO.getLxmc() + ":" + listDTO.getLxdh(), NumberUtils.fromat2(listDTO.getQmje())));
                }
                // Advanced only after a page is accepted, so an empty load leaves page unchanged
                // and the next request asks for the same page.
                page++;

                adapter.addData(datas);
            } else {
                if (page == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        } else {
            if (page == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    /**
     * Any type other than 1002 shows the plain empty layout, including the 1001 that showMoney()
     * sends.
     */
    @Override
    public void showErrorType(int type) {
        // 1002: network error
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showVipCzkList(VipCzkInfoBean entity) {

    }

    @Override
    public void showCoupon(SYCouponEntity entity) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is reset before getList() runs, so the refresh requests the first page again.
        page = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        // adapter may be null here, in which case no change is notified.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void getList() {
        // Requests 10 rows per page, using the shop code of the current user from UserManager.
        mPresenter.getMoneyList(page, 10, customer_code, vipCode, UserManager.getSYUserShopCode());
    }


    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }
}
