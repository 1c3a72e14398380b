/*
 * Shows the ticket archive lists as five TicketArcHivesFragment pages, one for each date type
 * (TODAY, YESTERDAY, WEEK, MONTH, CUSTOM). The pages sit in a ViewPager driven by a MagicIndicator
 * tab strip. A single AppConditionEntity holds the active date type and query filters, and both
 * tab changes and results from QueryConditionActivity write into it. The current field tracks the
 * visible fragment so that the drawer's card/table theme, kept in SPUtils, and query refreshes
 * reach that fragment. initViewsAndEvents must create the condition object before initView adds
 * the listener that writes to it.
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
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.TicketArcHivesFragment;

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

public class TicketArchivesActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Display theme for the lists: 0 matches the card radio and 1 the table radio. It is loaded
     * from SPUtils in initDrawLayout and saved only when the drawer's ensure button is clicked.
     */
    private int themeType = 0;

    AppConditionEntity appConditions;
    /**
     * Opaque value handed to QueryConditionActivity and replaced by whatever that screen returns,
     * so the query screen gets back its own earlier state; this class never looks inside it.
     */
    private Serializable showList;

    /**
     * Page order is fixed: indexes 0 to 4 must line up with the titles list, the onPageSelected
     * switch and the branches of onActivityResult.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Fragment whose page is shown. While it is null, getCurrentFragmentType returns null and the
     * theme and refresh calls are skipped.
     */
    private Fragment current;

    private void initView() {
        fragments.add(TicketArcHivesFragment.newInstance("TODAY"));
        fragments.add(TicketArcHivesFragment.newInstance("YESTERDAY"));
        fragments.add(TicketArcHivesFragment.newInstance("WEEK"));
        fragments.add(TicketArcHivesFragment.newInstance("MONTH"));
        fragments.add(TicketArcHivesFragment.newInstance("CUSTOM"));
        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        titles.add("");
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(pagerAdapter);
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
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Index 4 is the CUSTOM page with a blank title, and tapping it does
                        // nothing, so the pager reaches it only through setCurrentItem in
                        // onActivityResult.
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
        // Binding keeps the tab highlight and line indicator in step with swipes and with
        // setCurrentItem calls.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps current and the shared date type in step with the shown page. For example,
                // selecting index 2 makes current the WEEK fragment and sets dateType to WEEK, so
                // the next query screen opens with that range.
                current = fragments.get(i);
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
        // Runs after the pager is laid out and points current at page 0, because nothing else sets
        // current for the initial page.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (fragments == null || fragments.isEmpty()) {
                    return;
                }
                current = fragments.get(0);
            }
        });
    }

    /**
     * Returns the live condition object, the same instance this activity changes on tab switches
     * and query results, so callers see later updates.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nomal_list;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("礼券档案");
        // Created before initView because onPageSelected writes into it; TODAY matches page 0,
        // where the pager starts.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("TODAY");

        initView();
        initDrawLayout();
        View img_setting = findViewById(R.id.img_setting);
        if (img_setting != null) {
            img_setting.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化右边抽屉布局的数据
     */
    private void initDrawLayout() {
        // The radio group is wired only when the layout holds a real DrawerLayout.
        View draw = findViewById(R.id.drawer_layout);
        if (draw instanceof DrawerLayout) {
            DrawerLayout drawerLayout = (DrawerLayout) draw;

            RadioGroup group = (RadioGroup) findViewById(R.id.radiogroup);
            if (group != null) {
                group.setOnCheckedChangeListener(this);
                SPUtils instance = SPUtils.getInstance();
                // Restores the saved theme, defaulting to 0 (card). Checking the matching radio
                // may call onCheckedChanged, which writes the same value back.
                themeType = instance.getInt("THEME_TICKET_ARCHIVES_TYPE", 0);
                View rbCard = findViewById(R.id.rb_card);
                View rbTable = findViewById(R.id.rb_table);
                if (rbCard != null && rbTable != null) {
                    if (rbCard instanceof RadioButton && rbTable instanceof RadioButton) {
                        ((RadioButton) rbCard).setChecked(themeType == 0);
                        ((RadioButton) rbTable).setChecked(themeType == 1);
                    }
                }
            }
        }
    }

    public int getThemeType() {
        return themeType;
    }

    /**
     * 获取当前显示的fragment的类型
     */
    public String getCurrentFragmentType() {
        if (current instanceof TicketArcHivesFragment) {
            return ((TicketArcHivesFragment) current).getType();
        }
        return null;
    }

    @Override
    @OnClick({R.id.img_queryconditions, R.id.tv_draw_cancel, R.id.tv_draw_ensure, R.id.img_setting})
    public void onClick(View v) {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        switch (v.getId()) {
            case R.id.img_setting:
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.img_queryconditions:
                // Opens the query screen with the current conditions and showList; the answer
                // comes back through onActivityResult with resultCode 200.
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                intent.putExtra("type", "MSA33");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_draw_cancel:
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.tv_draw_ensure:
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                // Saves the theme picked through onCheckedChanged and applies it only to the
                // visible fragment.
                SPUtils.getInstance().put("THEME_TICKET_ARCHIVES_TYPE", themeType);
                if (current instanceof TicketArcHivesFragment) {
                    ((TicketArcHivesFragment) current).setRefreshTheme(themeType);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 200 is handled, whatever the requestCode. The returned values
        // overwrite the shared conditions before the page is refreshed.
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
            // The four named types pick pages 0 to 3, and anything else, including null or CUSTOM,
            // picks page 4. The fragment is refreshed first and then the pager moves; if the page
            // changes, onPageSelected writes that page's name into dateType again.
            if ("TODAY".equals(dateType)) {
                current = fragments.get(0);
                if (current instanceof TicketArcHivesFragment) {
                    ((TicketArcHivesFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                current = fragments.get(1);
                if (current instanceof TicketArcHivesFragment) {
                    ((TicketArcHivesFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                current = fragments.get(2);
                if (current instanceof TicketArcHivesFragment) {
                    ((TicketArcHivesFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                current = fragments.get(3);
                if (current instanceof TicketArcHivesFragment) {
                    ((TicketArcHivesFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                current = fragments.get(4);
                if (current instanceof TicketArcHivesFragment) {
                    ((TicketArcHivesFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two radios leave themeType unchanged, and the value stays in memory
        // until tv_draw_ensure saves it.
        if (checkedId == R.id.rb_card) {
            themeType = 0;
        } else if (checkedId == R.id.rb_table) {
            themeType = 1;
        }
    }
}
