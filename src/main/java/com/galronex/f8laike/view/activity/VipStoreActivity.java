/*
 * Shows member stored-value figures on five date-range pages: today, yesterday, this week, this
 * month and a custom range. Each page is a VipStoreFragment in a pager driven by a tab strip. One
 * AppConditionEntity is shared as the filter state, and its date type follows the selected page;
 * callers reach it through getParentJudge. A side drawer picks card or list display; confirming
 * stores the choice under a preference key and pushes it to the current fragment. The
 * query-condition screen is opened for a result, and a reply with result code 200 rewrites the
 * shared filter, refreshes the matching page and selects it.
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
import com.galronex.f8laike.view.fragment.VipStoreFragment;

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
 * Des  会员储值
 */
public class VipStoreActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Assigned by the ViewBinding constructor and set back to null by its unbind.
     */
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * The shared filter. It starts at TODAY and is returned by getParentJudge. It is sent to the
     * query screen, and both page selection and query results overwrite it.
     */
    AppConditionEntity appConditions;

    //0：卡片模式 1：列表模式
    private int themeType = 0;
    /**
     * Raw conditions passed in by the caller, or null. When present, its KHDM value is carried
     * into every conditions string that comes back from the query screen.
     */
    private String conditions_guidle;
    /**
     * Tracks the page now in use. It is set after the first layout, on page selection and on query
     * results, and it is read by getCurrentFragmentType and the drawer confirm button.
     */
    private Fragment current;
    /**
     * Index order matters: 0 TODAY, 1 YESTERDAY, 2 WEEK, 3 MONTH, 4 CUSTOM, the same order used by
     * the tab titles, onPageSelected and onActivityResult.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Opaque value returned by the query screen and handed back to it on the next launch; null
     * until the first result arrives.
     */
    private Serializable showList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nomal_list;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("会员储值");
        appConditions = new AppConditionEntity();
        // TODAY matches page 0, which is the page shown first.
        appConditions.setDateType("TODAY");
        conditions_guidle = getIntent().getStringExtra("conditions");
        LogUtils.i("会员储值条件===="+conditions_guidle);

        // Only a non-empty extra replaces the entity's conditions; otherwise they stay unset.
        if (!TextUtils.isEmpty(conditions_guidle)){
            appConditions.setConditions(conditions_guidle);
        }

        initView();
        //设置主题模式的布局
        initDrawLayout();

        View viewById = findViewById(R.id.img_setting);
        // findViewById returns null when the current layout has no such id, so the settings icon
        // is shown only if it exists.
        if (viewById != null) {
            viewById.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    private void initView() {
        // The fragments are added in the index order that the date-type switches below depend on.
        fragments.add(VipStoreFragment.newInstance("TODAY"));
        fragments.add(VipStoreFragment.newInstance("YESTERDAY"));
        fragments.add(VipStoreFragment.newInstance("WEEK"));
        fragments.add(VipStoreFragment.newInstance("MONTH"));
        fragments.add(VipStoreFragment.newInstance("CUSTOM"));
        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The custom tab has no visible title. Tapping it does nothing; it is selected when a
        // query result carries a date type other than the four named ones.
        titles.add("");
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, each title keeps its own width instead of the tabs sharing the
        // width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is built per index, and its click listener captures that index.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the last (custom) tab is not selectable by tapping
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
                // The underline is sized to the title text rather than to the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to the pager so the underline follows scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps current and the filter's date type in step with the visible page, using
                // the same 0 to 4 mapping as the fragment list.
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
        // Deferred until after the pager's first layout. Page 0 is shown without a selection
        // callback, so current would otherwise stay null until the user changes page.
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
     * Returns the shared instance itself, so a caller's changes show up in the activity's own
     * filter.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * Runs only when the layout has a DrawerLayout and a radio group. It restores the stored
     * theme, default 0, and checks the matching button.
     */
    private void initDrawLayout() {
        View viewById2 = findViewById(R.id.drawer_layout);
        if (viewById2 instanceof DrawerLayout) {
            //设置布局
            RadioGroup radioGroup = findViewById(R.id.radiogroup);
            if (radioGroup != null) {
                radioGroup.setOnCheckedChangeListener(this);
                // The listener is attached before the buttons are checked, so checking them calls
                // onCheckedChanged, which sets the same themeType again.
                themeType = SPUtils.getInstance().getInt("THEME_VIP_STORE_TYPE", 0);
                View rb_card = findViewById(R.id.rb_card);
                View rb_table = findViewById(R.id.rb_table);
                if (rb_card != null && rb_table != null) {
                    if (rb_card instanceof RadioButton && rb_table instanceof RadioButton) {
                        ((RadioButton) rb_card).setChecked(themeType == 0);
                        ((RadioButton) rb_table).setChecked(themeType == 1);
                    }
                }
            }
        }
    }

    /**
     * May return a choice that is not yet stored: radio changes update themeType at once, and only
     * the drawer's confirm button writes it to preferences.
     */
    public int getThemeType() {
        return themeType;
    }

    /**
     * Returns null until current is set, or when the current page is not a VipStoreFragment.
     */
    public String getCurrentFragmentType() {
        if (current != null && current instanceof VipStoreFragment) {
            return ((VipStoreFragment) current).getType();
        }
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checked ids other than the two theme buttons leave themeType as it is.
        if (checkedId == R.id.rb_card) {
            themeType = 0;
        } else if (checkedId == R.id.rb_table) {
            themeType = 1;
        }
    }

    @Override
    @OnClick({R.id.img_queryconditions, R.id.img_setting, R.id.tv_draw_cancel, R.id.tv_draw_ensure})
    public void onClick(View v) {

        // Looked up on each click; null if the layout has no drawer, which every branch checks
        // for.
        DrawerLayout viewById = findViewById(R.id.drawer_layout);
        switch (v.getId()) {
            case R.id.img_setting:
                if (viewById != null) {
                    viewById.openDrawer(GravityCompat.END);
                }

                break;
            case R.id.img_queryconditions:
                // Sends the shared filter and the last showList value so the query screen can
                // start from the current state; request code 100.
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                intent.putExtra("type", "MSA29");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList",showList);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_draw_cancel:
                if (viewById != null) {
                    viewById.closeDrawer(GravityCompat.END);
                }
                break;
            case R.id.tv_draw_ensure:

                if (viewById != null) {
                    viewById.closeDrawer(GravityCompat.END);
                }
                // The theme is stored before the current page is told, so a page reading the
                // preference later sees the same value.
                SPUtils.getInstance().put("THEME_VIP_STORE_TYPE", themeType);
                if (current != null && current instanceof VipStoreFragment) {
                    ((VipStoreFragment) current).setRefreshTheme(themeType);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; the request code is not, and data is used without a
        // null check.
        if (resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String stareTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dataType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");

            // When the activity was opened with conditions, their KHDM field overwrites the one in
            // the returned JSON. Example: opened with {"KHDM":"A"}, returned {"X":1}, stored
            // {"X":1,"KHDM":"A"}.
            if (!TextUtils.isEmpty(conditions_guidle)) {
                JSONObject jsonObject1 = JSONObject.parseObject(conditions_guidle);
                JSONObject jsonObject = JSONObject.parseObject(conditions);
                jsonObject.put("KHDM",jsonObject1.get("KHDM"));
                conditions = jsonObject.toJSONString();
            }

            // The entity is updated before the refresh so the page reloads with the new conditions
            // and dates.
            appConditions.setConditions(conditions);
            appConditions.setStartDate(stareTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dataType);
            //注意：同时需要刷新当前的页面数据
            if ("TODAY".equals(dataType)) {
                current = fragments.get(0);
                if (current instanceof VipStoreFragment) {
                    ((VipStoreFragment) current).setRefreshFragment();
                }
                // If the page changes, onPageSelected also runs and sets the same date type and
                // current again.
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dataType)) {
                current = fragments.get(1);

                if (current instanceof VipStoreFragment) {
                    ((VipStoreFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dataType)) {
                current = fragments.get(2);
                if (current instanceof VipStoreFragment) {
                    ((VipStoreFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dataType)) {
                current = fragments.get(3);
                if (current instanceof VipStoreFragment) {
                    ((VipStoreFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                current = fragments.get(4);
                if (current instanceof VipStoreFragment) {
                    ((VipStoreFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }

        }
    }
}
