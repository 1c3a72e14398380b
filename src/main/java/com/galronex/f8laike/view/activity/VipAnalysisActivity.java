/*
 * Shows member analysis as five pages under a tab strip, one page per date range, with a drawer
 * that picks a card or table layout. initView builds the pages and tabs. Selecting a page writes
 * its range into the shared AppConditionEntity that getParentJudge hands out, and current tracks
 * the page shown. The query-condition screen is started for a result; onActivityResult stores the
 * returned filters and dates, then refreshes and shows the matching page. The chosen layout is
 * saved in SPUtils and pushed to the current page when the drawer is confirmed.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.VipAnalysisFragment;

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
 * 类描述：会员分析
 */
public class VipAnalysisActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener{

    /**
     * Returns no presenter; nothing in this class uses mPresenter.
     */
    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nomal_list;
    }

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    private int themeType = 0;//0 卡片样式，1 表格样式
    /**
     * Raw JSON from the conditions extra, kept so its KHDM value can be carried into later query
     * results.
     */
    private String conditions_guidle;//传入的查询条件

    //条件
    AppConditionEntity appConditions;
    /**
     * Last showList returned by the query screen and sent back to it on the next launch; null
     * until a result arrives.
     */
    private Serializable showList;
    /**
     * Page currently shown, read by the drawer confirm and by getCurrentFragmentType; null until
     * the post in initView runs.
     */
    private Fragment current;

    private void initView() {
        // Pages are added in the same order as the date types in onPageSelected and
        // onActivityResult, so each index maps to the same date type in all three places.
        fragments.add(VipAnalysisFragment.newInstance("TODAY"));
        fragments.add(VipAnalysisFragment.newInstance("YESTERDAY"));
        fragments.add(VipAnalysisFragment.newInstance("WEEK"));
        fragments.add(VipAnalysisFragment.newInstance("MONTH"));
        fragments.add(VipAnalysisFragment.newInstance("CUSTOM"));

        List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The fifth tab has no title and is not opened by tapping (see the click check below);
        // onActivityResult moves to it for any date type other than the four named ones.
        titles.add("");
        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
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
                        if (index != 4)
                            viewPager.setCurrentItem(index);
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
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Rewrites the shared date type on every page change, so switching pages replaces
                // the range the query screen set; for example, moving to position 2 sets WEEK.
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
        // ViewPager does not report its first page through onPageSelected, so current is set to
        // page 0 once the pager's message queue reaches this runnable.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (fragments != null && !fragments.isEmpty()) {
                    current = fragments.get(0);
                }
            }
        });
    }

    /**
     * Initialised with the instance, so it exists before initView fills it.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Returns the shared object itself, so a caller's changes are seen here too.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("会员分析");
        // Must be created before initView, since page-change callbacks set its date type.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("TODAY");


        // May be absent; then no conditions are set, and later query results are used unchanged.
        conditions_guidle = getIntent().getStringExtra("conditions");
        LogUtils.i("条件====" + conditions_guidle);
        if (!TextUtils.isEmpty(conditions_guidle)) {
            appConditions.setConditions(conditions_guidle);
        }
        initView();
        initDrawLayout();

        View img_setting = findViewById(R.id.img_setting);
        // Shown only when the layout contains the button.
        if (img_setting != null)
            img_setting.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.img_queryconditions, R.id.img_setting, R.id.tv_draw_cancel, R.id.tv_draw_ensure})
    public void onClick(View v) {
        // Looked up on each click and null-checked before use, since the layout may not contain a
        // drawer.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        switch (v.getId()) {
            case R.id.img_queryconditions:
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                // Request code 100 is sent, but onActivityResult checks only the result code.
                intent.putExtra("type", "MSA28");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                startActivityForResult(intent, 100);
                break;
            case R.id.img_setting:
                if (drawerLayout != null)
                    drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.tv_draw_cancel:
                if (drawerLayout != null)
                    drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                if (drawerLayout != null)
                    drawerLayout.closeDrawer(Gravity.END);
                // Saves the layout choice first; only the current page is then told to redraw, and
                // other pages are not notified here.
                SPUtils.getInstance().put("THEME_VIP_ANALYSIS_TYPE",themeType);
                if(current instanceof VipAnalysisFragment){
                    ((VipAnalysisFragment)current).setRefreshTheme(themeType);
                }
                break;
        }
    }

    private void initDrawLayout() {
        View viewById = findViewById(R.id.drawer_layout);
        if (viewById instanceof DrawerLayout) {
            DrawerLayout drawerLayout = (DrawerLayout) viewById;
            RadioGroup mRadioGroup = findViewById(R.id.radiogroup);
            if (mRadioGroup != null) {
                mRadioGroup.setOnCheckedChangeListener(this);
                // Reads the saved layout, defaulting to 0 (card). The listener is attached above,
                // so setChecked below also runs onCheckedChanged; with a saved 1, rb_table is
                // checked and themeType stays 1.
                themeType = SPUtils.getInstance().getInt("THEME_VIP_ANALYSIS_TYPE", 0);
                View rb_card = findViewById(R.id.rb_card);
                View rb_table = findViewById(R.id.rb_table);
                if (rb_card != null && rb_table != null) {
                    if (rb_card instanceof RadioButton && rb_table instanceof RadioButton) {
                        ((RadioButton) (rb_card)).setChecked(themeType == 0);
                        ((RadioButton) (rb_table)).setChecked(themeType == 1);
                    }
                }

            }
        }
    }


    public int getThemeType() {
        return themeType;
    }

    public String getCurrentFragmentType() {
        // Returns null while current is unset or is not a VipAnalysisFragment.
        if (current instanceof VipAnalysisFragment) {
            return ((VipAnalysisFragment) current).getType();
        }
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Changes only the in-memory choice; it is saved and applied when the drawer is confirmed.
        switch (checkedId) {
            case R.id.rb_card:
                themeType = 0;
                break;
            case R.id.rb_table:
                themeType = 1;
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keys on the result code alone, so any code other than 200 leaves everything as it was;
        // with 200, data is read without a null check.
        switch (resultCode) {
            case 200:
                String conditions = data.getStringExtra("conditions");
                String start_time = data.getStringExtra("startTime");
                String end_time = data.getStringExtra("endTime");
                String date_type = data.getStringExtra("dateType");
                showList = data.getSerializableExtra("showList");
                // When this screen was opened with conditions, the original KHDM value replaces
                // the returned one: old {"KHDM":"A"} and new {"X":1} give {"X":1,"KHDM":"A"}.
                if (!TextUtils.isEmpty(conditions_guidle)) {
                    JSONObject oldJson = JSONObject.parseObject(conditions_guidle);
                    JSONObject newJson = JSONObject.parseObject(conditions);
                    newJson.put("KHDM", oldJson.get("KHDM"));
                    conditions = newJson.toJSONString();
                }
                appConditions.setConditions(conditions);
                appConditions.setStartDate(start_time);
                appConditions.setEndDate(end_time);
                appConditions.setDateType(date_type);
                // Each branch refreshes the page before showing it; setCurrentItem fires
                // onPageSelected only when the page changes, and that writes the same date type
                // again.
                if ("TODAY".equals(date_type)) {
                    current = fragments.get(0);
                    if (current instanceof VipAnalysisFragment) {
                        ((VipAnalysisFragment) current).setRefreshFragment();
                    }
                    viewPager.setCurrentItem(0);
                } else if ("YESTERDAY".equals(date_type)) {
                    current = fragments.get(1);
                    if (current instanceof VipAnalysisFragment) {
                        ((VipAnalysisFragment) current).setRefreshFragment();
                    }
                    viewPager.setCurrentItem(1);
                } else if ("WEEK".equals(date_type)) {
                    current = fragments.get(2);
                    if (current instanceof VipAnalysisFragment) {
                        ((VipAnalysisFragment) current).setRefreshFragment();
                    }
                    viewPager.setCurrentItem(2);
                } else if ("MONTH".equals(date_type)) {
                    current = fragments.get(3);
                    if (current instanceof VipAnalysisFragment) {
                        ((VipAnalysisFragment) current).setRefreshFragment();
                    }
                    viewPager.setCurrentItem(3);
                } else {
                    current = fragments.get(4);
                    if (current instanceof VipAnalysisFragment) {
                        ((VipAnalysisFragment) current).setRefreshFragment();
                    }
                    viewPager.setCurrentItem(4);
                }
                break;
        }
    }
}
