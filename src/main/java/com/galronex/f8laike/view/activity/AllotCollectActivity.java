/*
 * Shows an allotment summary split into tabs, one AllotCollectFragment per dimension code (CK, an
 * optional PP, DL, JJ, SP), inside a non-swiping pager with a MagicIndicator title bar. The
 * activity holds the shared state that the fragments can read back: the query conditions
 * (getParentJudge), the card or table layout choice (getThemeType) and the current fragment's
 * type. The query icon opens QueryConditionActivity with request code 100. A result code of 200
 * overwrites the conditions and refreshes the tab that was active when the query was opened. The
 * end drawer picks a layout, which is saved and pushed to the visible fragment only when
 * confirmed.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.AllotCollectFragment;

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

public class AllotCollectActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
        MagicIndicator magicIndicator;
        /**
         * Filled in by initView and later by onActivityResult; the same object is handed to the
         * query screen and to getParentJudge callers, so they see its current values.
         */
        AppConditionEntity appConditions = new AppConditionEntity();
        List<Fragment> fragments = new ArrayList<>();
        /**
         * Index of the selected page, sent as queryTabId so the returned result refreshes that
         * same tab.
         */
        int currentTabId = 0;
        /**
         * Null until the first page is selected or the posted first-page refresh runs, so
         * getCurrentFragmentType returns null before then.
         */
        private Fragment current;
        /**
         * initView reads getTabPermission from it without a check, so the launching intent must
         * carry a "permission" extra.
         */
        private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
        /**
         * 0 means card layout and 1 means table layout, matching rb_card and rb_table.
         */
        private int themeType = 0;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("调拨汇总");
        // The field is assigned only when the extra is present; this must come before initView,
        // which dereferences it.
        if (getIntent().getSerializableExtra("permission") != null)
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) getIntent().getSerializableExtra("permission");
        initView();
        initDrawLayout();
        // The settings icon is shown only if the layout contains it, because findViewById returns
        // null otherwise.
        View imgSetVisible = findViewById(R.id.img_setting);
        if (imgSetVisible != null) imgSetVisible.setVisibility(View.VISIBLE);
    }

    public PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getPermission() {
        return permission;
    }

    private void initView() {
        // The date type starts as TODAY until a query result replaces it.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("TODAY");

            // titles and fragments are filled in parallel, so title i always matches fragment i.
            // With the PP tab, DL sits at index 2; without it, DL sits at index 1. Tab indices
            // therefore depend on the permission.
            PermissionEntity.EntityDTO.MenuPermissionsDTO.TabPermissionDTO tabPermission = permission.getTabPermission();
            List<String> titles = new ArrayList<>();
            titles.add("渠道仓");//默认要有
            fragments.add(AllotCollectFragment.newInstance("CK"));
            if (tabPermission.isPP()) {
                titles.add("品牌");
                    fragments.add(AllotCollectFragment.newInstance("PP"));
            }
            titles.add("大类");
                fragments.add(AllotCollectFragment.newInstance("DL"));
                titles.add("季节");
                fragments.add(AllotCollectFragment.newInstance("JJ"));
                titles.add("商品");
                fragments.add(AllotCollectFragment.newInstance("SP"));
                final FragmentManager fm = getSupportFragmentManager();
                MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(fm, fragments);
                viewPager.setAdapter(mainPagerAdapter);
                viewPager.setScanScroll(false);
                // onPageSelected is the one place that tracks the active tab for swipes and title
                // clicks, and each switch refreshes the newly shown fragment.
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        currentTabId = position;
                        current = fragments.get(position);
                        //通过fragment类型 设置面板显示
                        setFragmentDataByPosition(position);
                        //筛选条件时间显示
                        setCenterDate();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Without adjust mode, titles keep their own width and the bar scrolls instead of
                // dividing the width evenly.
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
                            public void onClick(View v) {
                                // Moving the pager here triggers onPageSelected, which does the
                                // tab bookkeeping.
                                viewPager.setCurrentItem(index);
                            }
                        });
                        return simplePagerTitleView;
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
                // Keeps the indicator line and title colours in step with pager scrolling.
                ViewPagerHelper.bind(magicIndicator, viewPager);

                //加载第一个视图
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        // The list always holds at least the CK fragment here, but the size check
                        // keeps the get call in range.
                        if (fragments.size() > 0) {
                            current = fragments.get(0);
                            setFragmentDataByPosition(0);
                        }
                    }
                });

                //筛选条件时间显示
                setCenterDate();
            }

            //中心数据
            public void setCenterDate() {
                // The runnable reads appConditions when it runs, so the label reflects whatever
                // conditions are current at that moment.
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        setSelectTime(CommonUtils.getTopSelectTime(appConditions));
                    }
                });
            }

            //通过fragment类型 设置不同的面板内容
            public void setFragmentDataByPosition(int position) {
                // position must be a valid index into fragments; every fragment in the list is an
                // AllotCollectFragment, so each call triggers a refresh.
                Fragment fragment = fragments.get(position);
                current = fragment;
                if (current instanceof AllotCollectFragment) {
                        AllotCollectFragment mFragment = (AllotCollectFragment) current;
                        mFragment.setRefreshFragment();
                }
            }
            //初始化侧边抽屉及显示样式选项
            private void initDrawLayout() {
                // If the layout has no DrawerLayout under this id, the theme options are not set
                // up at all.
                View drawerlayout = findViewById(R.id.drawer_layout);
                if (drawerlayout instanceof DrawerLayout) {
                    DrawerLayout drawerLayout = (DrawerLayout) drawerlayout;
                    RadioGroup radioGroup = findViewById(R.id.radiogroup);
                    if (radioGroup != null) {
                        // The listener is attached before the buttons are checked, so restoring
                        // the saved choice also runs onCheckedChanged and sets the same value
                        // again.
                        radioGroup.setOnCheckedChangeListener(this);
                        // A value that was never saved defaults to 0, the card layout; a stored
                        // value other than 0 or 1 leaves both buttons unchecked.
                        themeType = SPUtils.getInstance().getInt("THEME_ALLOT_COLLECT_TYPE", 0);
                        View rb_card = findViewById(R.id.rb_card);
                        View rb_table = findViewById(R.id.rb_table);
                        if (rb_card != null && rb_table != null
                                && rb_card instanceof RadioButton && rb_table instanceof RadioButton) {
                            ((RadioButton) rb_card).setChecked(themeType == 0);
                            ((RadioButton) rb_table).setChecked(themeType == 1);
                        }
                    }
                    drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                        @Override
                        public void onDrawerSlide(View drawerView, float slideOffset) {

                        }

                        @Override
                        public void onDrawerOpened(View drawerView) {

                        }

                        @Override
                        public void onDrawerClosed(View drawerView) {

                        }

                        @Override
                        public void onDrawerStateChanged(int newState) {

                        }
                    });
                }
            }

            @Override
            public int getLayoutId() {
                return R.layout.activity_nomal_list;
            }

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This only changes the in-memory choice; nothing is saved or applied until the
                // confirm button is pressed.
                if (checkedId == R.id.rb_card) {
                    themeType = 0;
                } else if (checkedId == R.id.rb_table) {
                    themeType = 1;
                }
            }


            public int getThemeType() {
                return themeType;
            }


            public String getCurrentFragmentType() {
                if (current instanceof AllotCollectFragment) {
                        return ((AllotCollectFragment) current).getType();
                }
                return null;
            }

            /**
             * Returns the live conditions object, not a copy.
             */
            public AppConditionEntity getParentJudge() {
                return appConditions;
            }

            @OnClick({R.id.img_queryconditions, R.id.img_setting, R.id.tv_draw_cancel, R.id.tv_draw_ensure})
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                        case R.id.img_queryconditions:
                            // Sends the current tab index and conditions, plus the showList from
                            // the last result (null before any query). The result is handled in
                            // onActivityResult.
                            Intent intent = new Intent(this, QueryConditionActivity.class);
                            intent.putExtra("type", "MSA97");
                            intent.putExtra("queryTabId", currentTabId);
                            intent.putExtra("condition", appConditions);
                            intent.putExtra("showList", showList);
                            startActivityForResult(intent, 100);
                            break;
                    case R.id.img_setting:
                        View drawerSetting = findViewById(R.id.drawer_layout);
                        if (drawerSetting instanceof DrawerLayout) {
                            ((DrawerLayout) drawerSetting).openDrawer(GravityCompat.END);
                        }
                        break;
                    case R.id.tv_draw_cancel:
                        View drawerCancel = findViewById(R.id.drawer_layout);
                        if (drawerCancel instanceof DrawerLayout) {
                            ((DrawerLayout) drawerCancel).closeDrawer(GravityCompat.END);
                        }
                        break;
                    // Saves the choice for later visits and applies it directly only to the
                    // current fragment.
                    case R.id.tv_draw_ensure:
                            SPUtils.getInstance().put("THEME_ALLOT_COLLECT_TYPE", themeType);
                            View drawcolsed = findViewById(R.id.drawer_layout);
                            if (drawcolsed instanceof DrawerLayout) {
                                ((DrawerLayout) drawcolsed).closeDrawer(GravityCompat.END);
                            }
                            if (current instanceof AllotCollectFragment) {
                                ((AllotCollectFragment) current).setRefreshTheme(themeType);
                            }
                        break;
                    default:
                        break;
                }
            }
        /**
         * Whatever the query screen last returned, passed back unchanged on the next query.
         */
        private Serializable showList;
        /**
         * 筛选条件返回
         */
        @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only the custom result code 200 is accepted, and the request code is not checked, so
            // any such result updates the conditions.
            if (resultCode == 200 && data != null) {
                String conditions = data.getStringExtra("conditions");
                String startTime = data.getStringExtra("startTime");
                String endTime = data.getStringExtra("endTime");
                String dateType = data.getStringExtra("dateType");
                showList = data.getSerializableExtra("showList");
                LogUtils.i("=conditions==" + conditions + "==getSYUserCode===" + UserManager.getSYUserCode());
                appConditions.setConditions(conditions);
                appConditions.setStartDate(startTime);
                appConditions.setEndDate(endTime);
                appConditions.setDateType(dateType);
                // The tab index sent with the request comes back here. It defaults to 0 and is
                // cast without a check, which holds because every page is an AllotCollectFragment.
                int queryTabId = data.getIntExtra("queryTabId", 0);
                ((AllotCollectFragment) fragments.get(queryTabId)).setRefreshFragment();
                setCenterDate();
            }
        }

        @Override
        public Object initPresenter() {
            return null;
        }
    }
