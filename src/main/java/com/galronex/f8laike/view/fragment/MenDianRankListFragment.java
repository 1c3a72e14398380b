/*
 * Builds a five-tab ranking pager with one detail page per date range: today, yesterday, week,
 * month and custom. A MagicIndicator tab strip is bound to the pager. When data loads, the host
 * OtherRankActivity supplies the AppConditionEntity, and the page-change listener writes the
 * selected tab's date type into that entity. getParentJudge exposes the entity. The condition icon
 * opens QueryConditionActivity with the current conditions. A result code of 200 copies the
 * returned filters into the entity, refreshes the detail page that matches the returned date type
 * and switches to it. juedePage picks the starting tab from the stored date type.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseFragment;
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
 * 排名列表
 */
public class MenDianRankListFragment extends XDBaseFragment {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Set only when the host is an OtherRankActivity. initView reads from it right away, so this
     * fragment must be hosted by that activity.
     */
    private OtherRankActivity activity;

    /**
     * Holds the "showList" extra from the last query result and passes it back on the next query,
     * so that screen gets its previous value; it is null until the first result arrives.
     */
    private Serializable showList;

    /**
     * initView replaces this with the object returned by the host, so every setter below changes
     * that object.
     */
    AppConditionEntity appConditions = new AppConditionEntity();
    /**
     * Index order must match titles, the onPageSelected switch, juedePage and onActivityResult: 0
     * today, 1 yesterday, 2 week, 3 month, 4 custom.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Takes no parameters; the bundle stays empty and only makes getArguments non-null.
     */
    public static Fragment newInstance() {
        MenDianRankListFragment fragment = new MenDianRankListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {

    }

    @Override
    public void loadData() {
        // Resolves the host before initView, because initView reads the conditions from it.
        if (getActivity() instanceof OtherRankActivity) {
            activity = (OtherRankActivity) getActivity();
        }
        initView();
    }

    private void initView() {

        appConditions = activity.getParentJudge();

        // Each detail page gets the date-type key it represents, in the same order as the tab
        // titles.
        fragments.add(MenDianRankListDetailFragment.newInstance("TODAY"));
        fragments.add(MenDianRankListDetailFragment.newInstance("YESTERDAY"));
        fragments.add(MenDianRankListDetailFragment.newInstance("WEEK"));
        fragments.add(MenDianRankListDetailFragment.newInstance("MONTH"));
        fragments.add(MenDianRankListDetailFragment.newInstance("CUSTOM"));

        List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The fifth tab, the custom range, has an empty title, so its tab shows no text.
        titles.add("");

        FragmentManager manager = getChildFragmentManager();

        MainPagerAdapter adapter = new MainPagerAdapter(manager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode makes the tab titles share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on the custom tab (index 4) are ignored; in this class that page is
                        // reached only through juedePage or a query result.
                        if (index != 4) {
                            viewPager.setCurrentItem(index);
                        }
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
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted tab follows the page.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Stores the key of the newly selected page in the shared conditions; for example,
                // selecting position 2 stores "WEEK". Other positions leave the value unchanged.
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

        // Runs after the listener is attached, so when the starting tab differs from page 0, the
        // key of the selected page is also written back into the conditions.
        juedePage();
    }

    /**
     * Maps the stored date type to a page index. For example, "MONTH" gives 3. Any other value,
     * including null, gives the custom page 4, because the equals calls are made on the constants
     * and so accept null.
     */
    public void juedePage() {
        String dateType = appConditions.getDateType();
        if ("TODAY".equals(dateType)) {
            viewPager.setCurrentItem(0);
        } else if ("YESTERDAY".equals(dateType)) {
            viewPager.setCurrentItem(1);
        } else if ("WEEK".equals(dateType)) {
            viewPager.setCurrentItem(2);
        } else if ("MONTH".equals(dateType)) {
            viewPager.setCurrentItem(3);
        } else {
            viewPager.setCurrentItem(4);
        }
    }

    public void setRefreshFragment() {
        isAdd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mendian;
    }

    @Override
    public Object initPresenter() {
        // This fragment uses no presenter.
        return null;
    }

    @OnClick({R.id.img_tiaojian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_tiaojian:
                // Sends the "MSA24" type, the current conditions and the previous showList.
                // Request code 100 is passed, but onActivityResult checks only the result code.
                Intent intent = new Intent(getContext(), QueryConditionActivity.class);
                intent.putExtra("type", "MSA24");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 200 is handled, whatever the request code was, and data is read without
        // a null check.
        if (resultCode == 200) {

            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");

            // The returned values go straight into the shared entity, so the detail page refreshed
            // below and the host see the new filters.
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);

            // Refreshes the page that matches the returned date type before showing it. For
            // example, "WEEK" refreshes fragments.get(2) and selects tab 2; an unknown or null
            // type refreshes and shows the custom page 4.
            if ("TODAY".equals(dateType)) {
                Fragment fragment = fragments.get(0);

                // The guard skips the refresh if the list entry is not a detail page.
                if (fragment instanceof MenDianRankListDetailFragment) {
                    ((MenDianRankListDetailFragment) fragment).setRefreshFragment();
                }

                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                Fragment fragment = fragments.get(1);

                if (fragment instanceof MenDianRankListDetailFragment) {
                    ((MenDianRankListDetailFragment) fragment).setRefreshFragment();
                }

                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                Fragment fragment = fragments.get(2);

                if (fragment instanceof MenDianRankListDetailFragment) {
                    ((MenDianRankListDetailFragment) fragment).setRefreshFragment();
                }

                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                Fragment fragment = fragments.get(3);

                if (fragment instanceof MenDianRankListDetailFragment) {
                    ((MenDianRankListDetailFragment) fragment).setRefreshFragment();
                }

                viewPager.setCurrentItem(3);
            } else {
                Fragment fragment = fragments.get(4);

                if (fragment instanceof MenDianRankListDetailFragment) {
                    ((MenDianRankListDetailFragment) fragment).setRefreshFragment();
                }

                viewPager.setCurrentItem(4);
            }
        }
    }

    /**
     * Returns the same entity that initView took from the host and that the tab listener and query
     * results update.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }
}
