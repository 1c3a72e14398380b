/*
 * Shows member consumption data in five date-range tabs (today, yesterday, this week, this month,
 * custom), each a VipComsumerFragment, and lets the user change the query conditions and the
 * display theme. The date range lives in appConditions, which is read from the launching intent.
 * Page changes write the tab's range into it, and juedePage turns a range back into a page index,
 * so the tab and the condition stay in step. The query icon opens QueryConditionActivity, whose
 * result rewrites appConditions and refreshes the matching fragment. A drawer with a card/table
 * radio group sets themeType, which is saved and passed to the current fragment only when the
 * drawer's ensure button is tapped.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.VipComsumerFragment;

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
 * Acts as the drawer radio group's listener itself, so theme choices land directly in themeType.
 */
public class VipComsumerActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Shared date-range and query state that fragments read through getParentJudge; it must be set
     * before initView, because juedePage and onPageSelected read it.
     */
    AppConditionEntity appConditions;
    /**
     * Last list returned by the query screen, handed back to it the next time it opens; null until
     * a result arrives.
     */
    private Serializable showList;
    /**
     * Fragment shown or last refreshed, and the only one told about theme changes; null until the
     * posted runnable in initView runs.
     */
    private Fragment current;
    /**
     * Conditions JSON from the launching intent, kept unchanged so its KHDM entry can be carried
     * into every later query.
     */
    private String conditions_guidle;
    private int themeType = 0;//主题 0表示卡片 1表示表格

    @Override
    public int getLayoutId() {
        return R.layout.activity_nomal_list;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    private void initView() {
        // Fragments and titles are added in the same order, so one index means the same range in
        // the fragment list, the title list and the pager.
        fragments.add(VipComsumerFragment.newInstance("TODAY"));
        fragments.add(VipComsumerFragment.newInstance("YESTERDAY"));
        fragments.add(VipComsumerFragment.newInstance("WEEK"));
        fragments.add(VipComsumerFragment.newInstance("MONTH"));
        fragments.add(VipComsumerFragment.newInstance("CUSTOM"));

        List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The CUSTOM tab has no label, and its title ignores taps, so it is reached only when the
        // date type selects it.
        titles.add("");
        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);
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
                    public void onClick(View v) {
                        // Index 4 is the unlabelled CUSTOM tab, so a tap on it leaves the page
                        // unchanged.
                        if (index != 4) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // After binding, the indicator follows the pager's scrolls and selections.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps current and the date type in appConditions on the page now shown, so the
                // query screen opens with the visible tab's range; for example, selecting page 2
                // sets WEEK.
                current = fragments.get(position);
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
        // Runs after the listener is added, so a page change made here also updates current and
        // the date type.
        juedePage();
        // ViewPager reports no selection when the target page is already the current one (TODAY
        // keeps page 0), so current would stay null; this sets it after layout from whichever page
        // is showing.
        viewPager.post(new Runnable() {
            @Override
            public void run() {//初始化fragment
                if (fragments != null && !fragments.isEmpty())
                    current = fragments.get(viewPager.getCurrentItem());
            }
        });
    }

    /**
     * Created when the activity is constructed, so it is non-null by the time initView fills it;
     * its order matches the titles list.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Returns the same condition instance the activity updates, so fragments see each change made
     * by page selection or a query result.
     */
    public AppConditionEntity getParentJudge() {
        return this.appConditions;
    }

    /**
     * Maps the date type to a page: TODAY 0, YESTERDAY 1, WEEK 2, MONTH 3; any other value, null
     * included, goes to the CUSTOM page 4.
     */
    public void juedePage() {
        String dataType = appConditions.getDateType();
        if ("TODAY".equals(dataType)) {
            viewPager.setCurrentItem(0);
        } else if ("YESTERDAY".equals(dataType)) {
            viewPager.setCurrentItem(1);
        } else if ("WEEK".equals(dataType)) {
            viewPager.setCurrentItem(2);
        } else if ("MONTH".equals(dataType)) {
            viewPager.setCurrentItem(3);
        } else {
            viewPager.setCurrentItem(4);
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("会员消费");
        Serializable serializable = getIntent().getSerializableExtra("condition");
        // When the extra is present, its conditions string is kept aside as the baseline for later
        // query results.
        if (serializable != null) {
            appConditions = (AppConditionEntity) serializable;
            conditions_guidle = appConditions.getConditions();
        }
        initView();
        initDrawLayout();
        // Shows the settings icon, which opens the theme drawer.
        View view = findViewById(R.id.img_setting);
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing unless the layout has a DrawerLayout and a radio group. The listener is
     * attached before the saved theme is checked, so setChecked calls onCheckedChanged, which sets
     * themeType to that same saved value.
     */
    private void initDrawLayout() {
        View view = findViewById(R.id.drawer_layout);
        if (view instanceof DrawerLayout) {
            DrawerLayout drawerLayout = (DrawerLayout) view;
            RadioGroup radioGroup = findViewById(R.id.radiogroup);
            if (radioGroup != null) {
                radioGroup.setOnCheckedChangeListener(this);
                // Uses the saved theme, or 0 (card) if none has been stored yet.
                themeType = SPUtils.getInstance().getInt("THEME_VIP_COMSUMER_TYPE", 0);
                View card = findViewById(R.id.rb_card);
                View table = findViewById(R.id.rb_table);
                if (card != null && table != null) {
                    if (card instanceof RadioButton && table instanceof RadioButton) {
                        ((RadioButton) card).setChecked(themeType == 0);
                        ((RadioButton) table).setChecked(themeType == 1);
                    }
                }
            }
        }
    }

    public int getThemeType() {
        return themeType;
    }

    /**
     * Returns null while current is unset or is not a VipComsumerFragment.
     */
    public String getCurrentFragmentType() {
        if (current instanceof VipComsumerFragment) {
            return ((VipComsumerFragment) current).getType();
        }
        return null;
    }

    /**
     * Only records the choice; it is saved and applied when ensure is tapped. Ids other than the
     * two buttons leave themeType unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_card) {
            themeType = 0;
        } else if (checkedId == R.id.rb_table) {
            themeType = 1;
        }
    }

    @OnClick({R.id.img_queryconditions, R.id.img_setting, R.id.tv_draw_cancel, R.id.tv_draw_ensure})
    @Override
    public void onClick(View v) {
        // May be null when the layout has no drawer, hence the null checks in the cases below.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        switch (v.getId()) {
            case R.id.img_queryconditions://查询条件
                // Starts the query screen with request code 100; onActivityResult acts on result
                // code 200 whatever the request code was.
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                intent.putExtra("type", "MSA32");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                startActivityForResult(intent, 100);
                break;
            case R.id.img_setting://主题设置
                if (drawerLayout != null) drawerLayout.openDrawer(GravityCompat.END);
                break;
            // Cancel only closes the drawer: a radio change made while it was open stays in
            // themeType but is neither saved nor applied.
            case R.id.tv_draw_cancel:
                if (drawerLayout != null) drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_ensure:
                if (drawerLayout != null) drawerLayout.closeDrawer(GravityCompat.END);
                // Saved first so a later launch restores it, then passed only to the current
                // fragment.
                SPUtils.getInstance().put("THEME_VIP_COMSUMER_TYPE", themeType);
                if (current instanceof VipComsumerFragment) {
                    ((VipComsumerFragment) current).setRefreshTheme(themeType);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled; data is read without a null check, so this path expects
        // the query screen to return an intent.
        if (resultCode == 200) {
            String conditions;
            String dateType;
            String startTime;
            String endTime;
            conditions = data.getStringExtra("conditions");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            // Example: a baseline of {"KHDM":"A"} and a returned {"X":1} become
            // {"X":1,"KHDM":"A"}; any KHDM in the returned conditions is overwritten.
            if (!TextUtils.isEmpty(conditions_guidle)) {//保留初始条件中的KHDM
                JSONObject conditionGuidle = JSONObject.parseObject(conditions_guidle);
                JSONObject con = JSONObject.parseObject(conditions);
                con.put("KHDM", conditionGuidle.get("KHDM"));
                conditions = con.toJSONString();
            }
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            LogUtils.i("=======" + dateType);
            // Sets current directly and refreshes that fragment before switching, so data reloads
            // even when the page stays the same and no selection is reported. Any unknown date
            // type goes to page 4, as in juedePage.
            if ("TODAY".equals(dateType)) {
                current = fragments.get(0);
                if (current instanceof VipComsumerFragment)
                    ((VipComsumerFragment) current).setRefreshFragment();
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                current = fragments.get(1);
                if (current instanceof VipComsumerFragment)
                    ((VipComsumerFragment) current).setRefreshFragment();
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                current = fragments.get(2);
                if (current instanceof VipComsumerFragment)
                    ((VipComsumerFragment) current).setRefreshFragment();
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                current = fragments.get(3);
                if (current instanceof VipComsumerFragment)
                    ((VipComsumerFragment) current).setRefreshFragment();
                viewPager.setCurrentItem(3);
            } else {
                current = fragments.get(4);
                if (current instanceof VipComsumerFragment)
                    ((VipComsumerFragment) current).setRefreshFragment();
                viewPager.setCurrentItem(4);
            }
        }
    }
}
