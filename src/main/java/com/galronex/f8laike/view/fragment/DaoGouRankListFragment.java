/*
 * Hosts five ranking pages, one per date type (today, yesterday, week, month, custom), in a view
 * pager with a tab indicator. It holds the AppConditionEntity that every child page reads through
 * getParentJudge when it builds its request. The filter button opens the query-condition screen. A
 * result with code 200 writes the new conditions and date type here, refreshes the matching page
 * and switches to it. The page selection and the condition's date type are kept in step in both
 * directions.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseFragment;
import cn.cyvotor.library.utils.log.XDLogUtils;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.view.activity.OtherRankActivity;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;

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
 * @describe :  导购排行
 */
public class DaoGouRankListFragment extends XDBaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    /**
     * Set only when the host activity is OtherRankActivity; initView reads the starting conditions
     * from it.
     */
    private OtherRankActivity activity;


    public static Fragment newInstance() {
        Fragment fragment = new DaoGouRankListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mendian;
    }

    @Override
    public void initViewsAndEvents() {

    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void loadData() {
        if (getActivity() instanceof OtherRankActivity) {
            activity = (OtherRankActivity) getActivity();
        }
        initView();
    }
    /**
     * Replaced in initView by the object from the activity's getParentJudge. Child pages read the
     * conditions, start date and end date from whatever this field holds.
     */
    AppConditionEntity appConditions = new AppConditionEntity();

    private void initView() {
        appConditions = activity.getParentJudge();
        // The list order defines the page positions 0 to 4. onPageSelected, juedePage and
        // onActivityResult all rely on the same mapping.
        fragments.add(DaoGouRankListDetailFragment.newInstance("TODAY"));
        fragments.add(DaoGouRankListDetailFragment.newInstance("YESTERDAY"));
        fragments.add(DaoGouRankListDetailFragment.newInstance("WEEK"));
        fragments.add(DaoGouRankListDetailFragment.newInstance("MONTH"));
        fragments.add(DaoGouRankListDetailFragment.newInstance("CUSTOM"));
        final List<String> list = new ArrayList<>();
        list.add("今日");
        list.add("昨日");
        list.add("本周");
        list.add("本月");
        // The fifth tab, the custom range, has an empty title.
        list.add("");
        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(list.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the custom tab does nothing. Page 4 is reached only through
                        // juedePage or onActivityResult.
                        if (index == 4)
                            return;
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
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the condition's date type equal to the visible page, so the filter screen
                // receives the current one.
                switch (position) {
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
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens on the page that matches the date type taken from the activity's conditions.
        juedePage();
    }

    public void juedePage() {
        XDLogUtils.d("juedePage" + appConditions.getDateType());
        String type = appConditions.getDateType();
        if ("TODAY".equals(type)) {
            viewPager.setCurrentItem(0);
        } else if ("YESTERDAY".equals(type)) {
            viewPager.setCurrentItem(1);
        } else if ("WEEK".equals(type)) {
            viewPager.setCurrentItem(2);
        } else if ("MONTH".equals(type)) {
            viewPager.setCurrentItem(3);
        } else {
            // Any other value, including null or "CUSTOM", selects the custom page 4.
            viewPager.setCurrentItem(4);
        }
    }

    public void setRefreshFragment() {
        isAdd();
    }

    /**
     * Sent to the condition screen and replaced by its returned value, so the screen gets its
     * previous selection each time it opens.
     */
    private Serializable showList;

    @OnClick(R.id.img_tiaojian)
    public void onClick(View view) {
        if (view.getId() == R.id.img_tiaojian) {
            //筛选
            Intent intent = new Intent(getContext(), QueryConditionActivity.class);
            // Request code 100; onActivityResult checks only the result code.
            intent.putExtra("type", "MSA26");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 applies new conditions. With that code, data is read without a null
        // check.
        if (resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            // The matching page is refreshed before it is shown. For example, "WEEK" refreshes
            // fragments[2] and selects page 2, and onPageSelected then sets "WEEK" again. Any
            // unrecognised type goes to page 4.
            if ("TODAY".equals(dateType)) {
                Fragment fragment = fragments.get(0);
                if (fragment instanceof DaoGouRankListDetailFragment) {
                    ((DaoGouRankListDetailFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                Fragment fragment = fragments.get(1);
                if (fragment instanceof DaoGouRankListDetailFragment) {
                    ((DaoGouRankListDetailFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                Fragment fragment = fragments.get(2);
                if (fragment instanceof DaoGouRankListDetailFragment) {
                    ((DaoGouRankListDetailFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                Fragment fragment = fragments.get(3);
                if (fragment instanceof DaoGouRankListDetailFragment) {
                    ((DaoGouRankListDetailFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                Fragment fragment = fragments.get(4);
                if (fragment instanceof DaoGouRankListDetailFragment) {
                    ((DaoGouRankListDetailFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
        }
    }

    /**
     * Filled once in initView; each index equals the pager position of its page.
     */
    List<Fragment> fragments = new ArrayList<>();


    /**
     * Child pages call this in getList to build their request JSON.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }
}
