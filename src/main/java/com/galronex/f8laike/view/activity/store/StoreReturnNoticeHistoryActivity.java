/*
 * Shows the return-notice list as tabs built from the MSA5005 tab permissions, one
 * StoreNoticeReturnHistoryFragment per granted tab. The activity holds the query state
 * (appConditions, djbh, byzd3, ydjh, showList) and exposes it through getters that map null to "".
 * A refresh always goes to the current tab. It is triggered by a title tap, a query result, an add
 * result, any result code 201, or a DocRefreshEvent delivered on the main thread through EventBus.
 * Registration happens in initViewsAndEvents and is undone in onDestroy.
 */
package com.galronex.f8laike.view.activity.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityChannelMainBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.store.StoreNoticeReturnHistoryFragment;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：退仓通知列表
 */

public class StoreReturnNoticeHistoryActivity extends XDBaseActivity implements View.OnClickListener {
    /**
     * 绑定
     */
    private ActivityChannelMainBinding binding;
    private String djbh = "";          //单号
    /**
     * Like djbh, these two round-trip through the query screen and become null when a result omits
     * them.
     */
    private String byzd3 = "";
    private String ydjh = "";
    /**
     * Starts with date type "MONTH" and is updated in place, so every holder of the reference sees
     * new conditions.
     */
    private AppConditionEntity appConditions;  //查询条件实体
    /**
     * Sent to and replaced by the query screen, and stays null until the first query result.
     */
    private Serializable showList;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * 当前fragment
     */
    private Fragment current;
    /**
     * Filled in permission-list order, with each index aligned to the matching title.
     */
    List<Fragment> fragments = new ArrayList<>();


    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView() {

        // The binding lives until onDestroy sets it to null.
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);
        List<String> titles = new ArrayList<>();
        // Tabs depend on MSA5005 tab permissions. With a null list or no granted tab, fragments
        // stays empty and no tab is current.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO> billTabPermissionDTOList = PermissionUtil.getTabPermission("MSA5005");
        if (billTabPermissionDTOList != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO billTabPermissionDTO : billTabPermissionDTOList) {
                if (billTabPermissionDTO.isHasPermission()) {
                    // Each granted tab adds its fragment and title together, keeping indexes
                    // aligned. For example, with tabs [A granted, B denied, C granted], A sits at
                    // index 0 and C at index 1.
                    fragments.add(StoreNoticeReturnHistoryFragment.newInstance(billTabPermissionDTO.getTabCode()));
                    titles.add(billTabPermissionDTO.getTabName());
                }
            }
        }
        FragmentManager fm = getSupportFragmentManager();
        // The adapter and the tab clicks share this list, so tab positions and fragment indexes
        // agree.
        final MainPagerAdapter viewPagerAdapter = new MainPagerAdapter(fm, fragments);

        binding.viewpager.setAdapter(viewPagerAdapter);
        binding.viewpager.setScanScroll(false); //禁止滑动
        CommonNavigator mainCommonNavigator = new CommonNavigator(getMContext());
        mainCommonNavigator.setAdjustMode(false);
        mainCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                clipPagerTitleView.setNormalColor(Color.GRAY);
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting current first makes the refresh target the tapped tab. The empty
                        // page listener below never changes current.
                        current = fragments.get(index);
                        binding.viewpager.setCurrentItem(index);
                        onRefresh();
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The underline uses the same color as the selected title.
                indicator.setColors(getResources().getColor(
                        R.color.them_blue));
                return indicator;

            }
        });
        //将ViewPager和指示器绑定在一起
        binding.magicIndicator.setNavigator(mainCommonNavigator);
        // Keeps the indicator in step with the pager.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // When tabs exist, the first granted tab is current until a title is tapped.
        current = fragments.isEmpty() ? null : fragments.get(0);
    }


    /**
     * 用于传递值去tabLayout
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * 用于传递值去tabLayout
     */
    public String getByzd3() {
        // Reports "" instead of null when the last query result lacked "byzd3".
        return byzd3 == null ? "" : byzd3;
    }

    /**
     * 用于传递值去tabLayout
     */
    public String getYdjh() {
        // Same null-to-"" mapping for the "ydjh" extra.
        return ydjh == null ? "" : ydjh;
    }


    /**
     * 用于传递值去tabLayout
     */
    public String getDjbh() {
        // Same null-to-"" mapping for the "djbh" extra.
        return djbh == null ? "" : djbh;
    }


    /**
     * 刷新事件
     */
    private void onRefresh() {
        // With no granted tabs, current is null and nothing happens. The cast holds because only
        // StoreNoticeReturnHistoryFragment instances are added.
        if (current != null)
            ((StoreNoticeReturnHistoryFragment) current).setRefreshFragment();// 刷新列表
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("退仓通知");
        // This registration is paired with the unregister in onDestroy, and it makes saveMain
        // receive DocRefreshEvent posts.
        EventBus.getDefault().register(this);
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        // initView runs after appConditions exists, so the tabs are built with conditions already
        // set.
        initView();

        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionList = PermissionUtil.getDocumentPermission("MSA5005");
        if (permissionList != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO entityDTO : permissionList) {
                // The add button appears only for the MSA5005 QX17 button with permission granted,
                // and each matching entry calls setRightImg again.
                if ("QX17".equals(entityDTO.getButtonCode()) && entityDTO.isHasPermission()) {
                    setRightImg(R.mipmap.ic_nav_add, view -> {
                        Intent intent = new Intent(getMContext(), AddNoticeReturnStoreActivity.class);
                        intent.putExtra("condition", getParentJudge());
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
                        // The add screen's reply comes back under request code 101.
                        startActivityForResult(intent, 101);
                    });
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        //跳转查询条件界面
        if (v.getId() == R.id.img_queryconditions) {
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "MSA5005");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("djbh", djbh);
            intent.putExtra("byzd3", byzd3);
            // Unlike the batch stock-take screen, this one also sends byzd3 and ydjh so the query
            // screen can restore them.
            intent.putExtra("ydjh", ydjh);
            intent.putExtra("IS_DOC", true);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 200 reply to request 100 overwrites all query fields, including byzd3 and ydjh, and
        // then reloads the current tab.
        if (requestCode == 100 && resultCode == 200) {
            String condition = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            byzd3 = data.getStringExtra("byzd3");
            ydjh = data.getStringExtra("ydjh");
            appConditions.setConditions(condition);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            // The "message" extra is passed straight to baseShowToast before the refresh.
            baseShowToast(data.getStringExtra("message"));
            onRefresh();
        } else if (resultCode == 201) {
            onRefresh();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        // Unregistering here stops event delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event's content is ignored, and any posted DocRefreshEvent just reloads the current tab
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        onRefresh();
    }
}
