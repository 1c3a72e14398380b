/*
 * Builds a pager of PiFaHuiZongFragment pages, one per grouping code, and shares one query state
 * with them through getParentJudge, getCurrentFragmentType and getThemeType. The fixed codes come
 * first: KH, then PP only when the tab permission allows it, then DL, SP and YG. One page follows
 * for each extra attribute stored in MMKV, and each title is added together with its fragment so
 * both lists keep the same index. Selecting a page records it, refreshes that fragment and redraws
 * the top date label. The query button hands the shared AppConditionEntity to
 * QueryConditionActivity, and its result is written back into that same object before a tab is
 * refreshed; a right-hand drawer picks card or table display, saved only on confirm.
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
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.GoodCustomAttrBean;
import com.galronex.f8laike.entity.bean.MatchParamBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.PiFaHuiZongFragment;
import com.tencent.mmkv.MMKV;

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
 * Implements RadioGroup.OnCheckedChangeListener so the drawer's card/table radio group reports
 * straight to onCheckedChanged.
 */
public class PiFaHuiZongActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * One condition object for every tab: initView replaces it with a fresh TODAY entity, and
     * getParentJudge returns this same instance, so fragments see the fields that onActivityResult
     * later overwrites.
     */
    AppConditionEntity appConditions = new AppConditionEntity();
    /**
     * Positions match both the title list and pager pages, so currentTabId and the returned
     * queryTabId index straight into it.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Fragment whose type and theme the activity reports and refreshes; it stays null until the
     * posted first-page setup runs, so getCurrentFragmentType returns null before that.
     */
    private Fragment current;
    /**
     * Pager position sent to QueryConditionActivity as queryTabId; it starts at 0, matching the
     * initial page, and only onPageSelected changes it.
     */
    int currentTabId = 0;
    /**
     * Serializable passed back and forth with QueryConditionActivity unchanged by this class; null
     * until the first result arrives.
     */
    private Serializable showList;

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
        setTitleName("批发汇总");
        // Read before initView, which takes this permission's tab permission to decide whether the
        // PP tab exists.
        Serializable serializableExtra = getIntent().getSerializableExtra("permission");
        if (serializableExtra != null) {
            this.permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) serializableExtra;
        }
        initView();
        initDrawLayout();
        // The settings icon is hidden in the shared layout by default; showing it exposes the
        // drawer opened in onClick.
        View ivSetting = findViewById(R.id.img_setting);
        if (ivSetting != null) {
            ivSetting.setVisibility(View.VISIBLE);
        }
    }

    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;

    public PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getPermission() {
        return this.permission;
    }

    private void initView() {
        appConditions = new AppConditionEntity();
        appConditions.setDateType("TODAY");
        // Tab order depends on this: with PP allowed, SP sits at index 3, and without it SP sits
        // at index 2. Any stored tab index therefore only holds for the same permission.
        PermissionEntity.EntityDTO.MenuPermissionsDTO.TabPermissionDTO tabPermission = permission.getTabPermission();
        final List<String> titles = new ArrayList<>();
        titles.add("客户");
        fragments.add(PiFaHuiZongFragment.newInstance("KH"));
        if (tabPermission.isPP()) {
            titles.add("品牌");
            fragments.add(PiFaHuiZongFragment.newInstance("PP"));
        }
        titles.add("大类");
        fragments.add(PiFaHuiZongFragment.newInstance("DL"));
        titles.add("商品");
        fragments.add(PiFaHuiZongFragment.newInstance("SP"));
        titles.add("业务员");
        fragments.add(PiFaHuiZongFragment.newInstance("YG"));
        // Extra attribute tabs come after the fixed ones, titled by getSxmc and typed by getSxdm.
        // When nothing is stored or the list is null or empty, only the fixed tabs appear.
        GoodCustomAttrBean goodAttrbute = MMKV.defaultMMKV().decodeParcelable("GOOD_CUSTOM_ATTR", GoodCustomAttrBean.class);
        if (goodAttrbute != null) {
            List<MatchParamBean.DataBean.SpfjsxBean> spfjsxBeans = goodAttrbute.getSpfjsx();
            if (spfjsxBeans != null && spfjsxBeans.size() > 0) {
                for (MatchParamBean.DataBean.SpfjsxBean bean : spfjsxBeans) {
                    titles.add(bean.getSxmc());
                    fragments.add(PiFaHuiZongFragment.newInstance(bean.getSxdm()));
                }
            }
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(fragmentManager, fragments);

        viewPager.setAdapter(mainPagerAdapter);
        //ViewPager设置不滚动
        viewPager.setScanScroll(false);
        // Tab changes arrive here both from title clicks and from programmatic setCurrentItem,
        // since swiping is turned off above.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int tabId) {
                currentTabId = tabId;
                current = fragments.get(tabId);//切换显示 Fragment;
                // Also sets current, so the fragment is assigned twice here and remains the
                // selected one either way.
                setFragmentDataByPosition(tabId);
                // The date label is redrawn on every tab switch because each fragment reads the
                // same shared condition.
                setCenterDate();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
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
                colorTransitionPagerTitleView.setOnClickListener(el -> {
                    viewPager.setCurrentItem(index);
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
        // Binds the indicator to pager scroll and selection so the highlighted title follows the
        // current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // ViewPager does not report onPageSelected for its initial page, so page 0 is made current
        // and refreshed here. The call is posted to run after the current layout pass, and it is
        // guarded so an empty list refreshes nothing.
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
     * Reads appConditions inside the posted runnable, so the label reflects whatever the condition
     * holds when it runs. CommonUtils.getTopSelectTime formats it, and setSelectTime shows the
     * result.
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
     * Throws IndexOutOfBoundsException for a position outside the fragment list; fragments of any
     * other type are made current but not refreshed.
     */
    public void setFragmentDataByPosition(int position) {
        current = fragments.get(position);
        if (current instanceof PiFaHuiZongFragment) {
            ((PiFaHuiZongFragment) current).setRefreshFragment();
        }
    }

    /**
     * Lookups are type-checked, so a layout without a DrawerLayout or radio group simply skips
     * drawer setup. The radio buttons start from the saved theme, defaulting to 0 (card).
     */
    private void initDrawLayout() {
        View drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout instanceof DrawerLayout) {
            ((DrawerLayout) drawerLayout).addDrawerListener(new DrawerLayout.DrawerListener() {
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
            RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
            if (radioGroup != null) {
                radioGroup.setOnCheckedChangeListener(this);
                themeType = SPUtils.getInstance().getInt("THEME_PIFA_HUIZONG_TYPE", 0);
                View checkBoxCard = findViewById(R.id.rb_card);
                View checkBoxTable = findViewById(R.id.rb_table);
                // Checking a button inside the group can fire onCheckedChanged, which sets
                // themeType to the same saved value.
                if (checkBoxCard != null && checkBoxTable != null && checkBoxCard instanceof RadioButton && checkBoxTable instanceof RadioButton) {
                    (((RadioButton) checkBoxCard)).setChecked(themeType == 0);
                    ((RadioButton) checkBoxTable).setChecked(themeType == 1);
                }
            }
        }
    }

    /**
     * 0 means card and 1 means table; radio clicks change it at once, but only the confirm button
     * saves it and pushes it to the current fragment.
     */
    private int themeType = 0;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_card) {
            themeType = 0;
        } else if (checkedId == R.id.rb_table) {
            themeType = 1;
        }

    }

    public int getThemeType() {
        return this.themeType;
    }

    /**
     * Returns the type code the current fragment was created with (for example "KH"), or null
     * before any page is current.
     */
    public String getCurrentFragmentType() {
        if (current instanceof PiFaHuiZongFragment) {
            return ((PiFaHuiZongFragment) current).getType();
        }
        return null;
    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    @OnClick({R.id.img_queryconditions, R.id.img_setting, R.id.tv_draw_cancel, R.id.tv_draw_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm saves the theme under the same key initDrawLayout reads, closes the drawer
            // and re-themes only the current fragment; other tabs are not told here.
            case R.id.tv_draw_ensure: {
                SPUtils.getInstance().put("THEME_PIFA_HUIZONG_TYPE", themeType);
                View drawerLayout = findViewById(R.id.drawer_layout);
                if (drawerLayout instanceof DrawerLayout) {
                    ((DrawerLayout) drawerLayout).closeDrawer(Gravity.END);
                }
                if (current instanceof PiFaHuiZongFragment) {
                    ((PiFaHuiZongFragment) current).setRefreshTheme(themeType);
                }
            }
            break;
            case R.id.tv_draw_cancel: {
                View drawerLayout = findViewById(R.id.drawer_layout);
                if (drawerLayout instanceof DrawerLayout) {
                    ((DrawerLayout) drawerLayout).closeDrawer(Gravity.END);
                }
            }
            break;
            // Passes the current tab and the shared condition object, and opens the query screen
            // with request code 200.
            case R.id.img_queryconditions: {
                Intent intent = new Intent(PiFaHuiZongActivity.this, QueryConditionActivity.class);
                intent.putExtra("type", "MSA17");
                intent.putExtra("queryTabId", currentTabId);
                intent.putExtra("condition", (Serializable) appConditions);
                intent.putExtra("showList", showList);
                startActivityForResult(intent, 200);
            }
            break;
            case R.id.img_setting: {
                View drawerLayout = findViewById(R.id.drawer_layout);
                if (drawerLayout instanceof DrawerLayout) {
                    //代表菜单停靠在右边
                    ((DrawerLayout) drawerLayout).openDrawer(Gravity.END);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * The branch tests resultCode 200 rather than the request code. Every string extra is copied
     * even when absent, so a missing one sets that condition field to null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            if (data != null) {
                String conditions = data.getStringExtra("conditions");
                String st = data.getStringExtra("startTime");
                String et = data.getStringExtra("endTime");
                String dateType = data.getStringExtra("dateType");
                showList = data.getSerializableExtra("showList");
                appConditions.setConditions(conditions);
                appConditions.setStartDate(st);
                appConditions.setEndDate(et);
                appConditions.setDateType(dateType);
                // Falls back to tab 0 when no queryTabId is returned; the value is cast to
                // PiFaHuiZongFragment without a type check.
                int queryTabId = data.getIntExtra("queryTabId", 0);
                ((PiFaHuiZongFragment) fragments.get(queryTabId)).setRefreshFragment();
                setCenterDate();
            }
        }
    }

}
