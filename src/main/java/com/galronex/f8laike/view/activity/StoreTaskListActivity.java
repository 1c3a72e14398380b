/*
 * Shows store task results in five pages (today, yesterday, this week, this month, custom range)
 * under a tab strip, all driven by one AppConditionEntity read from the launching intent.
 * Selecting a page writes its date type into that entity and refreshes the date header, while
 * juedePage goes the other way and chooses the page from the entity's date type. The filter button
 * opens QueryConditionActivity with the entity, and a result code of 200 copies the returned
 * filters back into it, refreshes the matching page's fragment and shows that page. The entity
 * must be set before initView runs, since the page listener and juedePage read it.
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
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.StoreTaskListFragment;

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

public class StoreTaskListActivity extends XDBaseActivity {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Page order is fixed: indexes 0 to 4 map to TODAY, YESTERDAY, WEEK, MONTH and CUSTOM, and
     * onPageSelected, juedePage and onActivityResult all rely on that order.
     */
    List<Fragment> fragments = new ArrayList<>();
    private Fragment current;
    private AppConditionEntity appConditions;
    /**
     * Value returned by the query screen and sent back to it on the next visit; it is stored and
     * passed along without being read here.
     */
    private Serializable showList;

    private void initView() {
        fragments.add(StoreTaskListFragment.newInstance("TODAY"));
        fragments.add(StoreTaskListFragment.newInstance("YESTERDAY"));
        fragments.add(StoreTaskListFragment.newInstance("WEEK"));
        fragments.add(StoreTaskListFragment.newInstance("MONTH"));
        fragments.add(StoreTaskListFragment.newInstance("CUSTOM"));

        final List titles = new ArrayList();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The custom-range tab has a blank title and its click is ignored below, so that page is
        // reached only through juedePage or a query result.
        titles.add("");
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode spreads the five titles over the full width instead of letting them scroll.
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
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline and
        // title colors follow page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example: selecting page 2 sets the date type to WEEK, and the header is then
                // refreshed from that value.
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
                setCenterDate();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        juedePage();
        // ViewPager does not report a selection when the requested page is already current, as
        // with page 0 for a TODAY condition, so the header is refreshed here directly.
        setCenterDate();
    }

    /**
     * Returns the activity's own entity object, not a copy, so changes made to it elsewhere affect
     * the state this activity reads.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * Maps the entity's date type to a page; any other value, including null or CUSTOM, selects
     * page 4.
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
        setTitleName("门店任务情况");
        // Only a non-null extra replaces appConditions, and the later steps read it, so this
        // screen depends on being started with a condition extra.
        Serializable condition = getIntent().getSerializableExtra("condition");
        if (condition != null) {
            appConditions = (AppConditionEntity) condition;
        }

        initView();
    }

    public void setCenterDate() {
        // Posting defers the work to the main thread's queue, so the header text is computed from
        // appConditions as it stands when the runnable runs, after the current page change
        // finishes.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });
    }

    @OnClick(R.id.img_queryconditions)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_queryconditions:
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                // Passes the type code, the current entity and the last showList; onActivityResult
                // matches the answer by result code 200 only, not by this request code 100.
                intent.putExtra("type", "MSA4901");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                startActivityForResult(intent, 100);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled query, leaves the conditions and the page
        // untouched.
        if (resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType1 = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            // Stored as returned; the page switch below can then rewrite it through
            // onPageSelected, so an unrecognized value becomes CUSTOM once page 4 is newly
            // selected.
            appConditions.setDateType(dateType1);
            // Example: a returned WEEK refreshes fragments.get(2) and shows page 2; anything
            // unmatched falls through to the custom page 4.
            if ("TODAY".equals(dateType1)) {
                Fragment f = fragments.get(0);
                if (f instanceof StoreTaskListFragment) {
                    ((StoreTaskListFragment) f).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);

            } else if ("YESTERDAY".equals(dateType1)) {
                Fragment f = fragments.get(1);
                if (f instanceof StoreTaskListFragment) {
                    ((StoreTaskListFragment) f).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType1)) {
                Fragment f = fragments.get(2);
                if (f instanceof StoreTaskListFragment) {
                    ((StoreTaskListFragment) f).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType1)) {
                Fragment f = fragments.get(3);
                if (f instanceof StoreTaskListFragment) {
                    ((StoreTaskListFragment) f).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                Fragment f = fragments.get(4);
                if (f instanceof StoreTaskListFragment) {
                    ((StoreTaskListFragment) f).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
            // Called directly because selecting the page already shown does not trigger
            // onPageSelected.
            setCenterDate();
        }
    }
}
