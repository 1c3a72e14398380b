/*
 * Shows a customer centre screen made of three swipeable CustomCenterFragment pages, labelled for
 * shipments, returns and arrears, with a tab strip kept in step with the pager. A filter button
 * opens QueryConditionActivity. Its result is written into the shared AppConditionEntity, and then
 * every page is told to refresh. The fragments read that entity and the menu permission through
 * getParentJudge and getPermission. Each time the selected page or the filter changes,
 * setCenterDate recomputes the date shown in the top bar from the current conditions.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.CustomCenterFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 客户中心列表
 */
public class CustomCenterActivity extends XDBaseActivity {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Holds fragments only of type CustomCenterFragment, in the same order as the tab titles, so
     * the index of a tab is also its page index. onActivityResult casts every entry to
     * CustomCenterFragment, so it must stay that way.
     */
    List<Fragment> fragments = new ArrayList<>();
    private AppConditionEntity appConditions;
    /**
     * Holds the column list returned by the filter screen. It is sent back on the next filter
     * launch so that screen can restore it, and it stays null until the first successful filter.
     */
    private Serializable showList;


    /**
     * Returns null when the activity was started without a "permission" extra.
     */
    public PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getPermission() {
        return permission;
    }

    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;

    /**
     * The three pages get the arguments "0", "1" and "2" in the same order as the titles. For
     * example, the second tab, "退货", maps to the page created with "1".
     */
    private void initView() {
        Serializable permissionExtra = getIntent().getSerializableExtra("permission");
        if(permissionExtra != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) permissionExtra;
        }
        fragments.add(CustomCenterFragment.newInstance("0"));
        fragments.add(CustomCenterFragment.newInstance("1"));
        fragments.add(CustomCenterFragment.newInstance("2"));
        final List<String> titles = new ArrayList<>();
        titles.add("发货");
        titles.add("退货");
        titles.add("欠款");

        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);


        // Adjust mode is off, so the tabs keep their natural widths instead of being stretched to
        // fill the bar.
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so swiping
        // moves the underline and the colour change along with the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This runs for every page change, whether it comes from a swipe or a tab tap, so
                // the top date is recomputed on each switch.
                setCenterDate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sets the top date once at startup, before any page change has happened.
        setCenterDate();
    }

    /**
     * Posting to the pager's message queue delays the work until pending UI work on that queue has
     * run. The date is then read from appConditions at run time, not at post time, so it picks up
     * a filter applied just before.
     */
    public void setCenterDate() {
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });

    }

    /**
     * Returns the same instance that onActivityResult updates in place, so fragments reading it
     * see the new filter after a refresh. It is null if the activity was opened without
     * "condition", until the first filter result.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName( "客户中心") ;
        // The "condition" extra is optional here. Without it, appConditions is created on the
        // first filter result.
        Serializable conditionExtra = getIntent().getSerializableExtra("condition");
        if (conditionExtra != null) {
            appConditions = (AppConditionEntity) conditionExtra;   // 获取筛选条件
        }
        initView();
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_center;
    }

    @OnClick({R.id.img_queryconditions})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_queryconditions) {
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            // The "type" extra tells the filter screen which screen is asking. The current
            // conditions go along, which may be null, so it can start from the active filter.
            intent.putExtra("type", "MSA513");   // 用于判断筛选
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            // Request code 100 is sent, but onActivityResult checks only the result code.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled, whatever the request code. The new values are written
        // into appConditions, created here if absent, and data must carry the extras.
        if (resultCode == 200) {// 筛选成功
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            if (appConditions == null) {
                appConditions = new AppConditionEntity();
            }
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            // The pages are refreshed first and the date second, so both work from the
            // appConditions just updated above.
            for (Fragment fragment : fragments){
                ((CustomCenterFragment)fragment).setRefreshFragment();
            }
            setCenterDate();
        }
    }

}
