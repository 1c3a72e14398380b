/*
 * Shows supervision data in five date pages (today, yesterday, this week, this month, custom
 * range) under a tab strip, sharing one AppConditionEntity that starts as TODAY. Selecting a page
 * writes the matching date type into that entity. Field permissions from the launching intent are
 * stored on the application instance before the pages are built. The filter button opens
 * QueryConditionActivity with the entity, and a result code of 200 copies the returned filters
 * back, refreshes the fragment for the returned date type and shows its page.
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

import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.SuperVersionCenterFragment;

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

public class SuperVersionCenterActivity extends XDBaseActivity {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Index order 0 to 4 is TODAY, YESTERDAY, WEEK, MONTH, CUSTOM, and onPageSelected and
     * onActivityResult both index into it by that order.
     */
    List<Fragment> fragments = new ArrayList<>();
    private Fragment current;
    private AppConditionEntity appConditions;
    /**
     * Value returned by the query screen and sent back to it on the next visit; it is not read
     * here.
     */
    private Serializable showList;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;


    private void initView() {
        fragments.add(SuperVersionCenterFragment.newInstance("TODAY"));
        fragments.add(SuperVersionCenterFragment.newInstance("YESTERDAY"));
        fragments.add(SuperVersionCenterFragment.newInstance("WEEK"));
        fragments.add(SuperVersionCenterFragment.newInstance("MONTH"));
        fragments.add(SuperVersionCenterFragment.newInstance("CUSTOM"));
        final List titles = new ArrayList();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // Blank title for the custom-range page, whose tab click is ignored below, so that page
        // opens only from a query result.
        titles.add("");
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Spreads the titles across the full width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTitleView.setText((String) titles.get(index));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The last (custom range) tab does not switch pages on click
                        if (index != 4) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's underline and title colors in step with the pager's scroll and
        // selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example: selecting page 3 sets the date type to MONTH; nothing else, such as a
                // date header, is updated here.
                switch (i) {
                    case 0:
                        appConditions.setDateType("TODAY");
                        break;
                    case 1:
                        appConditions.setDateType("YESTERDAY");
                        break;
                    case 2:
                        appConditions.setDateType("WEEK");
                        break;
                    case 3:
                        appConditions.setDateType("MONTH");
                        break;
                    case 4:
                        appConditions.setDateType("CUSTOM");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Returns the entity itself, so whoever holds it shares every later change to its date type
     * and filters.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_dao_gou_ren_wu_wan_cheng_qing_kuang;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("督导中心");
        Serializable permission = getIntent().getSerializableExtra("permission");
        if (permission != null) {
            // When present, the extra must be a ChildrenDTO, or the cast throws
            // ClassCastException.
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO dto=(PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO)permission;
            // Stored on the application instance, where it outlives this activity; without the
            // extra, any list stored earlier stays as it was.
            BaseApplication.mInstance.dudaozhongxingChildFieldPermissionList=dto.getFieldPermission();
        }
        // Created fresh on every start, so no filters come from the intent; TODAY matches page 0,
        // which the pager shows first.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("TODAY");
        initView();
    }

    @OnClick(R.id.img_queryconditions)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_queryconditions:
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                // Sends the type code, the current entity and the last showList; the answer is
                // handled by result code 200 alone, not by this request code 100.
                intent.putExtra("type", "MSA22");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                startActivityForResult(intent, 100);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes leave the filters and the page unchanged.
        if (resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType1 = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            // Stored as returned, but the page switch below may overwrite it: an unrecognized
            // value shows page 4, and if that page was not already shown, onPageSelected rewrites
            // it as CUSTOM.
            appConditions.setDateType(dateType1);
            // Example: a returned MONTH refreshes fragments.get(3) before switching to page 3.
            if ("TODAY".equals(dateType1)) {
                Fragment f = fragments.get(0);
                if (f instanceof SuperVersionCenterFragment) {
                    ((SuperVersionCenterFragment) f).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType1)) {
                Fragment f = fragments.get(1);
                if (f instanceof SuperVersionCenterFragment) {
                    ((SuperVersionCenterFragment) f).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType1)) {
                Fragment f = fragments.get(2);
                if (f instanceof SuperVersionCenterFragment) {
                    ((SuperVersionCenterFragment) f).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType1)) {
                Fragment f = fragments.get(3);
                if (f instanceof SuperVersionCenterFragment) {
                    ((SuperVersionCenterFragment) f).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                Fragment f = fragments.get(4);
                if (f instanceof SuperVersionCenterFragment) {
                    ((SuperVersionCenterFragment) f).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
        }
    }
}
