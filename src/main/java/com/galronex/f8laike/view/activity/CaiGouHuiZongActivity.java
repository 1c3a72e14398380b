/*
 * Runs a tabbed purchase-summary screen: a view pager of CaiGouHuiZongFragment pages, each made
 * with a type code, is paired with a MagicIndicator tab strip. The menu permission from the intent
 * decides whether the GHS and PP tabs appear ahead of the fixed DL, JJ and SP tabs. Query state is
 * held in appConditions, which fragments read through getParentJudge. The activity refreshes the
 * visible page after a tab change or after QueryConditionActivity returns new conditions. A
 * right-side drawer picks card or table display; that choice is saved in SPUtils and pushed to the
 * current fragment on confirm.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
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
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.CaiGouHuiZongFragment;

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
 * Also acts as the listener for the drawer's radio group, so onCheckedChanged below receives the
 * card and table choice.
 */
public class CaiGouHuiZongActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Rebuilt in initView with date type TODAY, then changed in place by onActivityResult;
     * fragments get this same instance through getParentJudge.
     */
    AppConditionEntity appConditions = new AppConditionEntity();
    /**
     * Filled in step with the tab titles, so an index here is also the pager position and the
     * title index.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Pager position of the selected tab, sent to the query screen as queryTabId.
     */
    int currentTabId = 0;
    /**
     * The fragment last refreshed; theme changes and getCurrentFragmentType act on it, and it
     * stays null until the first posted refresh runs.
     */
    private Fragment current;
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
    /**
     * Opaque value passed back and forth between this screen and QueryConditionActivity, kept so
     * the query screen can restore its state.
     */
    private Serializable showList;
    /**
     * 0 means card display and 1 means table display, as set by onCheckedChanged.
     */
    private int themeType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nomal_list;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("采购汇总");
        // The permission must be read before initView, because the tab list is built from its tab
        // permission.
        Serializable show_permission = getIntent().getSerializableExtra("permission");
        if (show_permission != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) show_permission;
        }
        initView();
        initDrawLayout();

        // Looked up by id rather than bound, so a layout without this view is tolerated.
        View img_setting = findViewById(R.id.img_setting);
        if (img_setting != null) {
            img_setting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * Lets hosted fragments read the same permission object this screen was opened with.
     */
    public PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getPermission() {
        return permission;
    }

    private void initView() {
        // Each build starts again from a TODAY date range with no other conditions.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("TODAY");


        PermissionEntity.EntityDTO.MenuPermissionsDTO.TabPermissionDTO tab_permission = permission.getTabPermission();


        // Titles and fragments are added in pairs to keep indexes aligned; for example with GHS
        // off and PP on, position 0 is PP, 1 is DL, 2 is JJ and 3 is SP.
        List<String> titles = new ArrayList<>();
        if (tab_permission.isGHS()) {
            titles.add("供应商");
            fragments.add(CaiGouHuiZongFragment.newInstance("GHS"));
        }
        if (tab_permission.isPP()) {
            titles.add("品牌");
            fragments.add(CaiGouHuiZongFragment.newInstance("PP"));
        }
        titles.add("大类");
        fragments.add(CaiGouHuiZongFragment.newInstance("DL"));
        titles.add("季节");
        fragments.add(CaiGouHuiZongFragment.newInstance("JJ"));
        titles.add("商品");
        fragments.add(CaiGouHuiZongFragment.newInstance("SP"));


        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A tab change records the position, refreshes the newly shown fragment and
                // rebuilds the header date text.
                currentTabId = position;
                current = fragments.get(position);
                setFragmentDataByPosition(position);
                setCenterDate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off the tabs keep their own widths instead of sharing the strip width
        // evenly.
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
                colorTransitionPagerTitleView.setSelectedColor(getResources()
                        .getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                // Tapping a title only moves the pager; the refresh then comes from
                // onPageSelected.
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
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
        // Forwards pager scroll and selection events to the indicator so the underline follows the
        // page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The first page gets no onPageSelected call, so page 0 is refreshed here; posting defers
        // it until the pager has been laid out.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (fragments.size() > 0) {
                    current = fragments.get(0);
                    setFragmentDataByPosition(0);
                }
            }
        });
        setCenterDate();
    }

    /**
     * Posted so the header text is computed from appConditions as they stand when the message
     * runs, after any pending changes.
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
     * Called both on tab selection and on the initial posted load; it makes the chosen fragment
     * current before asking it to refresh.
     */
    public void setFragmentDataByPosition(int position) {
        current = fragments.get(position);
        if (current instanceof CaiGouHuiZongFragment) {
            ((CaiGouHuiZongFragment) current).setRefreshFragment();
        }
    }

    private void initDrawLayout() {
        View v_view = findViewById(R.id.drawer_layout);
        if (v_view instanceof DrawerLayout) {
            DrawerLayout drawer_view = (DrawerLayout) v_view;
            RadioGroup radiogroup = findViewById(R.id.radiogroup);
            if (radiogroup != null) {
                radiogroup.setOnCheckedChangeListener(this);
                // The saved display mode defaults to 0 (card) when nothing has been stored under
                // this key.
                themeType = SPUtils.getInstance().getInt("THEME_CAIGOU_HUIZONG_TYPE", 0);
                View rb_card = findViewById(R.id.rb_card);
                View rb_table = findViewById(R.id.rb_table);
                // Only one button is checked for a value of 0 or 1; any other stored value leaves
                // both unchecked.
                if (rb_card != null && rb_table != null && rb_card instanceof RadioButton && rb_table instanceof RadioButton) {
                    ((RadioButton) rb_card).setChecked(themeType == 0);
                    ((RadioButton) rb_table).setChecked(themeType == 1);
                }
            }

            drawer_view.addDrawerListener(new DrawerLayout.DrawerListener() {

                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

                }

                @Override
                public void onDrawerOpened(@NonNull View drawerView) {

                }

                @Override
                public void onDrawerClosed(@NonNull View drawerView) {

                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            });
        }
    }

    /**
     * The four ids handled here are the ones whose click listeners the view binding attaches.
     */
    @Override
    @OnClick({R.id.img_queryconditions, R.id.tv_draw_cancel, R.id.tv_draw_ensure, R.id.img_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_queryconditions:
                Intent intent = new Intent(CaiGouHuiZongActivity.this, QueryConditionActivity.class);
                // The query screen is told which report and tab it serves and receives the current
                // conditions so it can start from them.
                intent.putExtra("type", "MSA15");
                intent.putExtra("queryTabId", currentTabId);
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                // Results are handled in onActivityResult by result code 200; the request code 100
                // is not checked there.
                startActivityForResult(intent, 100);
                break;
            case R.id.img_setting:
                View v_drawer_view = findViewById(R.id.drawer_layout);
                if (v_drawer_view instanceof DrawerLayout) {
                    DrawerLayout drawer_view = (DrawerLayout) v_drawer_view;
                    drawer_view.openDrawer(GravityCompat.END);
                }

                break;
            // Cancel only closes the drawer, so nothing is written to SPUtils.
            case R.id.tv_draw_cancel:
                View v_drawer_view2 = findViewById(R.id.drawer_layout);
                if (v_drawer_view2 instanceof DrawerLayout) {
                    DrawerLayout drawer_view2 = (DrawerLayout) v_drawer_view2;
                    drawer_view2.closeDrawer(GravityCompat.END);
                }
                break;
            case R.id.tv_draw_ensure:
                View v_drawer_view3 = findViewById(R.id.drawer_layout);
                if (v_drawer_view3 instanceof DrawerLayout) {
                    DrawerLayout drawer_view3 = (DrawerLayout) v_drawer_view3;
                    drawer_view3.closeDrawer(GravityCompat.END);
                }

                // Confirm saves the radio choice and applies it to the visible fragment only;
                // other fragments can read it later through getThemeType.
                SPUtils.getInstance().put("THEME_CAIGOU_HUIZONG_TYPE", themeType);
                if (current instanceof CaiGouHuiZongFragment){
                    ((CaiGouHuiZongFragment) current).setRefreshTheme(themeType);
                }
                break;
        }
    }

    public int getThemeType() {
        return themeType;
    }

    /**
     * Only records the choice; it takes effect when the confirm button is pressed.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_table) {

            themeType = 1;
        } else if (checkedId == R.id.rb_card) {

            themeType = 0;
        }

    }

    /**
     * Returns an empty string until a fragment has become current.
     */
    public String getCurrentFragmentType() {
        if (current instanceof CaiGouHuiZongFragment) {
            return ((CaiGouHuiZongFragment) current).getType();
        } else {
            return "";
        }
    }

    /**
     * Returns the live instance, not a copy, so later changes made in onActivityResult are seen by
     * any holder.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with data applies the returned conditions; any other result leaves
        // the current query unchanged.
        if (resultCode == 200) {
            if (data != null) {
                String condition = data.getStringExtra("conditions");
                String startTime = data.getStringExtra("startTime");
                String endTime = data.getStringExtra("endTime");
                String dateType = data.getStringExtra("dateType");
                showList = data.getSerializableExtra("showList");
                appConditions.setConditions(condition);
                appConditions.setStartDate(startTime);
                appConditions.setEndDate(endTime);
                appConditions.setDateType(dateType);
                // The returned tab index defaults to 0 and selects which fragment is refreshed;
                // the query screen was given currentTabId when it was opened.
                int queryTabId = data.getIntExtra("queryTabId", 0);
                Fragment fragment = fragments.get(queryTabId);
                ((CaiGouHuiZongFragment) fragment).setRefreshFragment();
                setCenterDate();
            }
        }
    }
}
