/*
 * Presents CrashBankDetailListFragment pages in a ViewPager, one page per date type (TODAY,
 * YESTERDAY, WEEK, MONTH, CUSTOM), with a MagicIndicator tab strip above them. The query state
 * arrives as an AppConditionEntity in the "condition" extra and is kept in appConditions. The page
 * listener, juedePage, onActivityResult and setCenterDate all read or update that one object.
 * initViewsAndEvents must load it before initView runs, because initView opens the page that
 * matches its date type. New filters come back from the query-conditions screen through
 * onActivityResult, which stores them, refreshes the matching fragment and switches to its page;
 * setCenterDate then passes CommonUtils.getTopSelectTime's result to setSelectTime.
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
import com.galronex.f8laike.view.fragment.CrashBankDetailListFragment;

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
 * 银行流水
 */

public class CrashBankDetailListActivity extends XDBaseActivity {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Page order is fixed: indexes 0 to 4 hold the TODAY, YESTERDAY, WEEK, MONTH and CUSTOM
     * fragments. initView, onPageSelected, juedePage and onActivityResult each repeat this
     * index-to-date-type mapping, so all four must change together.
     */
    List<Fragment> fragments = new ArrayList<>();
    private Fragment current;
    /**
     * Shared query state. The same object is sent to the query screen and returned by
     * getParentJudge, and it is changed in place when pages change or new conditions come back.
     */
    AppConditionEntity appConditions;

    /**
     * Holds the "showList" extra from the last result with code 200, only so it can be passed back
     * to the query screen on the next launch. It is null until that first result.
     */
    private Serializable showList;
    /**
     * Copied from the launching intent's "shouru_jine", "zhichu_jine" and "zhdm" extras in
     * initViewsAndEvents; each is null when its extra is absent.
     */
    public String shourujine;
    public String zhichujine;
    public  String zhdm;
    /**
     * Builds the pages, the tab strip and the page listener, then selects the page for
     * appConditions' date type. appConditions must already be set, because both juedePage and the
     * listener read it.
     */
    private void initView() {
        fragments.add(CrashBankDetailListFragment.newInstance("TODAY"));
        fragments.add(CrashBankDetailListFragment.newInstance("YESTERDAY"));
        fragments.add(CrashBankDetailListFragment.newInstance("WEEK"));
        fragments.add(CrashBankDetailListFragment.newInstance("MONTH"));
        fragments.add(CrashBankDetailListFragment.newInstance("CUSTOM"));


        // Five titles to match the five fragments. getCount returns this list's size, so a title
        // must be added or removed with each fragment.
        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        titles.add("");
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);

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
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The last tab is only reachable through the query conditions screen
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
        // Binding makes the tab strip follow the pager's scrolling and selection, so the highlight
        // also moves for setCurrentItem calls made in code.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Keeps appConditions' date type in step with the page on screen, then refreshes the shown
        // range. For example, selecting page 2 sets the date type to "WEEK".
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    appConditions.setDateType("TODAY");
                } else if (position == 1) {
                    appConditions.setDateType("YESTERDAY");
                } else if (position == 2) {
                    appConditions.setDateType("WEEK");
                } else if (position == 3) {
                    appConditions.setDateType("MONTH");
                } else if (position == 4) {
                    appConditions.setDateType("CUSTOM");
                }
                setCenterDate();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The listener is added before juedePage, so a jump to pages 1 to 4 runs it. For TODAY the
        // pager is already on page 0 and no selection event fires, so the explicit setCenterDate
        // call below is what shows the range.
        juedePage();
        setCenterDate();
    }


    /**
     * Posting puts the update on the pager's UI-thread message queue. It runs after the current
     * work, such as a page switch just requested, and reads appConditions as it stands at that
     * moment.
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
     * Maps appConditions' date type to a page index; for example, "MONTH" selects page 3. Any
     * other value, including "CUSTOM" and null, falls through to page 4.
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

    /**
     * Returns the shared instance itself rather than a copy, so callers see every later change
     * made in this activity.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("现金银行明细");
        Serializable condition = getIntent().getSerializableExtra("condition");
        if (condition != null) {
            appConditions = (AppConditionEntity) condition;
        }
        shourujine=getIntent().getStringExtra("shouru_jine");
        zhichujine=getIntent().getStringExtra("zhichu_jine");
        zhdm=getIntent().getStringExtra("zhdm");
        // Called last, after the extras are read, because juedePage and the page listener inside
        // it need appConditions.
        initView();
    }

    @Override
    @OnClick({R.id.img_queryconditions})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_queryconditions:
                // Opens the query screen with request code 100, passing the current conditions and
                // the last showList. Its answer is handled in onActivityResult.
                Intent queryConditions = new Intent(getMContext(), QueryConditionActivity.class);
                queryConditions.putExtra("type", "MSA9601");
                queryConditions.putExtra("condition", appConditions);
                queryConditions.putExtra("showList", showList);
                startActivityForResult(queryConditions, 100);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode 200 applies the returned filters, and requestCode is not checked. A
        // result with code 200 must carry an Intent, since data is read directly.
        if (resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            // The shared entity is updated before the refresh calls below, so it already holds the
            // new values when setRefreshFragment runs.
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            // Uses the same mapping as juedePage: the matching fragment is refreshed, then its
            // page is selected. For example, dateType "WEEK" refreshes fragments.get(2) and shows
            // page 2, while an unknown or null type lands on page 4.
            if ("TODAY".equals(dateType)) {
                Fragment fragment = fragments.get(0);
                if (fragment != null && fragment instanceof CrashBankDetailListFragment) {
                    ((CrashBankDetailListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                Fragment fragment = fragments.get(1);
                if (fragment != null && fragment instanceof CrashBankDetailListFragment) {
                    ((CrashBankDetailListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                Fragment fragment = fragments.get(2);
                if (fragment != null && fragment instanceof CrashBankDetailListFragment) {
                    ((CrashBankDetailListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                Fragment fragment = fragments.get(3);
                if (fragment != null && fragment instanceof CrashBankDetailListFragment) {
                    ((CrashBankDetailListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                Fragment fragment = fragments.get(4);
                if (fragment != null && fragment instanceof CrashBankDetailListFragment) {
                    ((CrashBankDetailListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
            // Called directly, because onPageSelected does not fire when the returned page is
            // already showing.
            setCenterDate();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nomal_list;
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
