/*
 * Shows summary data in three or four PeiHuoHuiZongFragment tabs and lets the user filter it and
 * pick a card or table layout. initViewsAndEvents reads a permission object from the intent,
 * builds the tabs in initView and wires the settings drawer in initDrawLayout. Selecting a page
 * updates current and currentTabId, reloads that fragment and refreshes the top-bar time from
 * appConditions. The query screen receives currentTabId and returns it, so onActivityResult
 * reloads the tab that was open when the query began. The layout choice is saved under
 * THEME_PEIHUO_HUIZONG_TYPE and pushed to the current fragment only when the drawer's ensure
 * button is pressed.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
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
import com.galronex.f8laike.view.fragment.PeiHuoHuiZongFragment;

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

public class PeiHuoHuiZongActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * initView replaces this with a fresh object whose date type is TODAY. getParentJudge and
     * setCenterDate read the replacement.
     */
    AppConditionEntity appConditions = new AppConditionEntity();

    /**
     * Pages in tab order, built side by side with the titles list so that index i of one matches
     * index i of the other.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Page that refresh and theme calls reach. It is null until the first page selection or the
     * posted start-up refresh runs.
     */
    private Fragment current;
    /**
     * Tab permissions from the intent. initView reads it, so it must be present before that call.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;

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
        setTitleName("配货汇总");
        Serializable permission_serializable = getIntent().getSerializableExtra("permission");
        if (permission_serializable != null) {
            // The cast expects a ChildrenDTO; any other Serializable throws ClassCastException.
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) permission_serializable;
        }
        initView();
        initDrawLayout();
        // Shows the settings button that opens the drawer through onClick; a layout without it is
        // skipped.
        View imgSettingView = findViewById(R.id.img_setting);
        if (imgSettingView != null) {
            imgSettingView.setVisibility(View.VISIBLE);
        }
    }

    public void setCenterDate() {
        // setSelectTime runs on a later main-thread pass and uses appConditions as it stands at
        // that point.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });
    }

    public PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getPermission() {
        return permission;
    }

    private void initView() {
        appConditions = new AppConditionEntity();
        // Every launch starts with the TODAY date type, whatever the field initializer built.
        appConditions.setDateType("TODAY");
        PermissionEntity.EntityDTO.MenuPermissionsDTO.TabPermissionDTO permissionDto = permission.getTabPermission();
        List<String> titles = new ArrayList<>();
        titles.add("客户");
        fragments.add(PeiHuoHuiZongFragment.newInstance("KH"));
        // The PP tab is optional, so the positions after the first shift. Without it the tabs are
        // KH, DL and SP at 0, 1 and 2; with it they are KH, PP, DL and SP at 0 to 3.
        if (permissionDto.isPP()) {
            titles.add("品牌");
            fragments.add(PeiHuoHuiZongFragment.newInstance("PP"));
        }
        titles.add("大类");
        fragments.add(PeiHuoHuiZongFragment.newInstance("DL"));
        titles.add("商品");
        fragments.add(PeiHuoHuiZongFragment.newInstance("SP"));
        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The query screen hands this value back, so it must follow the selected page.
                currentTabId = position;
                current = fragments.get(position);
                //加载数据
                setFragmentDataByPosition(position);
                setCenterDate();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        CommonNavigator mCommonNavigator = new CommonNavigator(getMContext());
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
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
                colorTransitionPagerTitleView.setOnClickListener(view -> {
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
        magicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The page-change listener is added after setAdapter, so it never reports the initial page
        // 0. This posted run loads that first tab instead.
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

    public void setFragmentDataByPosition(int position) {
        // Also moves current, so any caller changes which page later theme and type calls reach.
        current = fragments.get(position);
        if (current instanceof PeiHuoHuiZongFragment) {
            ((PeiHuoHuiZongFragment) current).setRefreshFragment();
        }
    }

    /**
     * 初始化侧拉栏
     */
    private void initDrawLayout() {
        View drawLayoutView = findViewById(R.id.drawer_layout);
        if (drawLayoutView instanceof DrawerLayout) {
            DrawerLayout drawerLayout = (DrawerLayout) drawLayoutView;
            RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
            if (radioGroup != null) {
                radioGroup.setOnCheckedChangeListener(this);
                // The saved layout defaults to 0 when nothing is stored. The listener is attached
                // first, so setChecked below also runs onCheckedChanged, which writes the same
                // value back.
                themeType = SPUtils.getInstance().getInt("THEME_PEIHUO_HUIZONG_TYPE", 0);
                View viewCard = findViewById(R.id.rb_card);
                View viewTable = findViewById(R.id.rb_table);
                // A stored value other than 0 or 1 leaves both buttons unchecked and keeps that
                // value in themeType.
                if (viewCard != null && viewTable != null) {
                    if (viewCard instanceof RadioButton && viewTable instanceof RadioButton) {
                        ((RadioButton) viewCard).setChecked(themeType == 0);
                        ((RadioButton) viewTable).setChecked(themeType == 1);
                    }
                }
            }
            drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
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
     * Index of the selected page, sent to the query screen as queryTabId. It starts at 0 to match
     * the first page.
     */
    int currentTabId = 0;

    private int themeType = 0;//  0卡片   1表格

    public int getThemeType() {
        return themeType;
    }

    /**
     * Returns an empty string while current is null, for example before the posted start-up
     * refresh has run.
     */
    public String getCurrentFragmentType() {
        if (current instanceof PeiHuoHuiZongFragment) {
            return ((PeiHuoHuiZongFragment) current).getType();
        }
        return "";
    }

    /**
     * Live filter object; onActivityResult changes its fields in place.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    @OnClick({R.id.img_queryconditions, R.id.tv_draw_cancel, R.id.tv_draw_ensure, R.id.img_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_queryconditions:
                Intent intent = new Intent(this, QueryConditionActivity.class);
                intent.putExtra("type", "MSA16");
                // The tab index goes out with the request and comes back in the result, which ties
                // the result to the tab that was open.
                intent.putExtra("queryTabId", currentTabId);
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                // onActivityResult does not check this request code; it reacts to result code 200
                // alone.
                startActivityForResult(intent, 200);
                break;
            case R.id.img_setting:
                View drawerView = findViewById(R.id.drawer_layout);
                if (drawerView instanceof DrawerLayout) {
                    DrawerLayout drawerLayout = (DrawerLayout) drawerView;
                    // The settings drawer opens from the end edge.
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.tv_draw_cancel:
                View drawerView2 = findViewById(R.id.drawer_layout);
                if (drawerView2 instanceof DrawerLayout) {
                    DrawerLayout drawerLayout2 = (DrawerLayout) drawerView2;
                    drawerLayout2.closeDrawer(Gravity.END);
                }
                break;
            case R.id.tv_draw_ensure:
                View drawerView3 = findViewById(R.id.drawer_layout);
                if (drawerView3 instanceof DrawerLayout) {
                    DrawerLayout drawerLayout2 = (DrawerLayout) drawerView3;
                    drawerLayout2.closeDrawer(Gravity.END);
                }
                // Only ensure saves the choice and pushes it to the open page; the other tabs are
                // not told here.
                SPUtils.getInstance().put("THEME_PEIHUO_HUIZONG_TYPE", themeType);
                if (current instanceof PeiHuoHuiZongFragment) {
                    ((PeiHuoHuiZongFragment) current).setRefreshTheme(themeType);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int key) {
        // Changes only the in-memory choice; nothing is saved or redrawn until ensure is pressed.
        if (key == R.id.rb_table) {
            themeType = 1;
        } else if (key == R.id.rb_card) {
            themeType = 0;
        }
    }


    /**
     * Serializable extra from the last query result, sent back to the query screen on its next
     * open; null until then.
     */
    private Serializable showList;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request with result code 200 and an intent is handled; other results change nothing.
        if (resultCode == 200 && null != data) {
            String conditions = data.getStringExtra("conditions");
            String startDate = data.getStringExtra("startTime");
            String endDate = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            // Fields are overwritten in place, so an absent extra sets its field to null.
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startDate);
            appConditions.setEndDate(endDate);
            appConditions.setDateType(dateType);
            // A missing queryTabId falls back to 0. The index is read against the same fragments
            // list, so with the PP tab present, 1 means PP, and without it, 1 means DL.
            int tab = data.getIntExtra("queryTabId", 0);
            ((PeiHuoHuiZongFragment) fragments.get(tab)).setRefreshFragment();
            // The top-bar time follows the new date values.
            setCenterDate();

        }
    }
}
