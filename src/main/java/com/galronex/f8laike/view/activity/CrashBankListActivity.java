/*
 * Presents five CrashBankListFragment pages, one per date type, under a MagicIndicator tab strip,
 * plus an end-side drawer for choosing a card (0) or table (1) display theme. appConditions starts
 * as a new entity with date type TODAY and is changed in place by the page listener and by
 * onActivityResult. onActivityResult also refreshes the fragment for the returned date type.
 * current tracks the fragment on screen; initView, onPageSelected and onActivityResult set it. The
 * drawer's confirm button saves themeType under "THEME_CRASH_BANK_TYPE" and pushes it to that
 * fragment only.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.CrashBankListFragment;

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
 * 现金银行
 */

public class CrashBankListActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Indexes 0 to 4 hold TODAY, YESTERDAY, WEEK, MONTH and CUSTOM. onPageSelected and
     * onActivityResult hard-code the same mapping, so all three must change together.
     */
    List<Fragment> fragments = new ArrayList<>();
    private Fragment current;
    /**
     * Shared query state created in initViewsAndEvents. getParentJudge returns this same object,
     * so changes made here are visible to its callers.
     */
    AppConditionEntity appConditions;
    /**
     * 0 selects rb_card and 1 selects rb_table. The value changes as soon as a radio button is
     * checked, but it is saved and applied only by the drawer's confirm button.
     */
    private int themeType = 0;
    /**
     * Holds the "showList" extra from the last result with code 200 and sends it back to the query
     * screen on the next launch; it is null until then.
     */
    private Serializable showList;


    /**
     * Builds the pages, the tab strip and the page listener. It needs appConditions to exist,
     * which initViewsAndEvents ensures by creating it first.
     */
    private void initView() {
        fragments.add(CrashBankListFragment.newInstance("TODAY"));
        fragments.add(CrashBankListFragment.newInstance("YESTERDAY"));
        fragments.add(CrashBankListFragment.newInstance("WEEK"));
        fragments.add(CrashBankListFragment.newInstance("MONTH"));
        fragments.add(CrashBankListFragment.newInstance("CUSTOM"));


        // Five titles for the five fragments; getCount returns this list's size.
        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        titles.add("");
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(adapter);
        // Page 0 fires no onPageSelected, so it is made the current page here.
        current = fragments.get(0);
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
        // Makes the tab highlight follow the pager, including the setCurrentItem calls from
        // onActivityResult.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Each selection also rewrites the date type so appConditions matches the new page before
        // setCenterDate reads it. For example, page 3 sets "MONTH".
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // current drives the theme refresh and getCurrentFragmentType.
                current = fragments.get(position);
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
        // Shows the range once for the starting TODAY page, since no selection event fires for it.
        setCenterDate();
    }


    /**
     * Posting defers the update to a later turn of the UI thread's message queue, after the
     * current page change is handled. It reads appConditions as it stands at that time.
     */
    public void setCenterDate() {
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });
    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("现金银行");
        // appConditions must exist before initView, whose listener writes to it. TODAY matches
        // page 0, where the pager starts.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("TODAY");
        initView();
        initDrawLayout();
        // The settings button that opens the drawer is made visible only when the layout contains
        // one.
        View viewById = findViewById(R.id.img_setting);
        if (viewById != null) {
            viewById.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing unless the layout has a DrawerLayout and a radio group. The listener is
     * attached before the buttons are checked, so checking the saved choice also reaches
     * onCheckedChanged; for example, a stored 1 checks rb_table and sets themeType to 1 again. A
     * missing setting reads as 0, the card theme.
     */
    private void initDrawLayout() {
        View viewById = findViewById(R.id.drawer_layout);
        if (viewById instanceof DrawerLayout) {
            DrawerLayout drawerLayout = (DrawerLayout) viewById;
            RadioGroup radioGroup = findViewById(R.id.radiogroup);
            if (radioGroup != null) {
                radioGroup.setOnCheckedChangeListener(this);
                themeType = SPUtils.getInstance().getInt("THEME_CRASH_BANK_TYPE", 0);
                View rb_card = findViewById(R.id.rb_card);
                View rb_table = findViewById(R.id.rb_table);
                if (rb_card != null && rb_table != null && rb_card instanceof RadioButton && rb_table instanceof RadioButton) {
                    ((RadioButton) rb_card).setChecked(themeType == 0);
                    ((RadioButton) rb_table).setChecked(themeType == 1);
                }
            }
        }
    }

    /**
     * Returns the in-memory choice, which can differ from the saved one after a radio change that
     * was not confirmed.
     */
    public int getThemeType() {
        return themeType;
    }

    /**
     * Returns the type of the fragment in current. It returns null when current is null, as before
     * initView assigns it, or when current is not a CrashBankListFragment.
     */
    public String getCurrentFragmentType() {
        if (current != null && current instanceof CrashBankListFragment) {
            return ((CrashBankListFragment) current).getType();
        }
        return null;
    }

    /**
     * Only updates themeType in memory; ids other than the two buttons leave it unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == R.id.rb_card) {
            themeType = 0;
        } else if (id == R.id.rb_table) {
            themeType = 1;
        }
    }

    @Override
    @OnClick({R.id.img_queryconditions, R.id.img_setting, R.id.tv_draw_ensure, R.id.tv_draw_cancel})
    public void onClick(View view) {
        // Looked up on every click. Each drawer branch checks it for null, since findViewById
        // returns null when the layout has no such view.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        switch (view.getId()) {
            case R.id.img_queryconditions:
                Intent queryConditions = new Intent(getMContext(), QueryConditionActivity.class);
                // Passes request code 100 and the type "MSA96" to the query screen, along with the
                // current conditions and the last showList. The answer arrives in
                // onActivityResult.
                queryConditions.putExtra("type", "MSA96");
                queryConditions.putExtra("condition", appConditions);
                queryConditions.putExtra("showList", showList);
                startActivityForResult(queryConditions, 100);
                break;

            case R.id.img_setting:
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;

            // Confirm closes the drawer, saves themeType and refreshes only the fragment in
            // current.
            case R.id.tv_draw_ensure:
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                SPUtils.getInstance().put("THEME_CRASH_BANK_TYPE", themeType);
                if (current != null && current instanceof CrashBankListFragment) {
                    ((CrashBankListFragment) current).setRefreshTheme(themeType);
                }
                break;

            // Cancel only closes the drawer. themeType keeps the last checked button, but it is
            // neither saved nor applied.
            case R.id.tv_draw_cancel:
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 applies new filters, and requestCode is ignored. A result with code
        // 200 must carry an Intent, since data is read directly.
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
            // The fragment for the returned date type becomes current and is refreshed before its
            // page is selected; for example, "YESTERDAY" picks index 1, and any other value, null
            // included, picks page 4. current is set here as well as in the listener, so it is
            // right even when no selection event fires.
            if ("TODAY".equals(dateType)) {
                Fragment fragment = fragments.get(0);
                current = fragment;
                if (fragment != null && fragment instanceof CrashBankListFragment) {
                    ((CrashBankListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                Fragment fragment = fragments.get(1);
                current = fragment;
                if (fragment != null && fragment instanceof CrashBankListFragment) {
                    ((CrashBankListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                Fragment fragment = fragments.get(2);
                current = fragment;
                if (fragment != null && fragment instanceof CrashBankListFragment) {
                    ((CrashBankListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                Fragment fragment = fragments.get(3);
                current = fragment;
                if (fragment != null && fragment instanceof CrashBankListFragment) {
                    ((CrashBankListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                Fragment fragment = fragments.get(4);
                current = fragment;
                if (fragment != null && fragment instanceof CrashBankListFragment) {
                    ((CrashBankListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
            // Called directly, because onPageSelected does not run when the returned page is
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
