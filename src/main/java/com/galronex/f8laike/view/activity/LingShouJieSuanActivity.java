/*
 * Hosts five LingShouJieSuanFragment pages (today, yesterday, week, month, custom) in a pager with
 * a title strip. It keeps one shared AppConditionEntity whose date type follows the selected page,
 * and fragments read it through getParentJudge, along with getThemeType and getPermission. The
 * filter icon opens QueryConditionActivity for a result. onActivityResult copies the returned
 * conditions into the shared entity, switches to the tab matching the date type and refreshes that
 * fragment if it is already added. A side drawer chooses a card or table theme, which is saved in
 * SPUtils and pushed to the current fragment on confirm.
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

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.LingShouJieSuanFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 零售结算
 */
public class LingShouJieSuanActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    /**
     * Replaced in initView and then mutated in place, so a fragment holding the object from
     * getParentJudge sees later date and condition changes.
     */
    AppConditionEntity appConditions = new AppConditionEntity();
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the selected page, from 0 to 4; it is sent to the condition screen as queryTabId.
     */
    int currentTabId = 0;
    //主题样式:0=卡片，1=表格
    private int themeType = 0;
    /**
     * Null until a page is selected or until the runnable posted by setCenterDate falls back to
     * the first fragment.
     */
    private Fragment current;
    /**
     * The list returned by the condition screen, sent back the next time it is opened; it is null
     * until the first result arrives.
     */
    private Serializable showList;
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;

    @Override
    public void initViewsAndEvents() {

        setBackView();
        setTitleName("零售结算");

        Serializable serializable = getIntent().getSerializableExtra("permission");
        if (serializable != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) serializable;
        }

        initView();
        initDrawLayout();
        // The settings icon is shown here because onClick uses it to open the theme drawer.
        View view = findViewById(R.id.img_setting);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getPermission() {
        return permission;
    }

    private void initView(){
        appConditions = new AppConditionEntity();
        appConditions.setDateType("TODAY");
        // Page order must match the titles below and the index mapping in onPageSelected and
        // onActivityResult, so a change to one needs the same change in all three.
        fragments.add(LingShouJieSuanFragment.newInstance("TODAY"));
        fragments.add(LingShouJieSuanFragment.newInstance("YESTERDAY"));
        fragments.add(LingShouJieSuanFragment.newInstance("WEEK"));
        fragments.add(LingShouJieSuanFragment.newInstance("MONTH"));
        fragments.add(LingShouJieSuanFragment.newInstance("CUSTOM"));
        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The custom page's tab title is empty text.
        titles.add("");

        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter viewAdapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(viewAdapter);
        viewPager.setScanScroll(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page index maps back to the same date type its fragment was created with,
                // so the shared condition follows the visible page.
                currentTabId = position;
                current = fragments.get(position);
                switch (currentTabId) {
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
                }
                // Refreshes the date text for the new date type.
                setCenterDate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        final CommonNavigator commonNavigator = new CommonNavigator(getMContext());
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
                // Tapping a title selects that page, which then goes through onPageSelected.
                colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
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
        // Keeps the title strip in step with the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        setCenterDate();
    }

    public void setCenterDate() {
        // Posted to the pager's message queue, so the date text is set after the current layout
        // work; it also falls back current to page 0 when nothing is selected yet.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));
                if (current == null && fragments.size() > 0) {
                    current = fragments.get(0);
                }
            }
        });
    }

    private void initDrawLayout() {
        View findViewById = findViewById(R.id.drawer_layout);
        if (findViewById instanceof DrawerLayout) {
            DrawerLayout drawerLayout = (DrawerLayout) findViewById;
            View view2 = findViewById(R.id.radiogroup);
            if (view2 != null) {
                RadioGroup radioGroup = (RadioGroup) view2;
                radioGroup.setOnCheckedChangeListener(this);
                // The saved theme is read with 0 (card) as the default; the radio buttons below
                // are only checked to match it.
                themeType = SPUtils.getInstance().getInt("THEME_LINGSHOU_JIESUAN_TYPE", 0);//卡片

                View rbCard = findViewById(R.id.rb_card);
                View rbTable = findViewById(R.id.rb_table);
                if (rbCard != null && rbTable != null && rbCard instanceof RadioButton && rbTable instanceof RadioButton) {
                    ((RadioButton) rbCard).setChecked(themeType == 0);
                    ((RadioButton) rbTable).setChecked(themeType == 1);
                }
            }
        }
    }

    public int getThemeType() {
        return themeType;
    }

    /**
     * Returns null until a fragment has been set as current.
     */
    public String getCurrentFragmentType() {
        if (current instanceof LingShouJieSuanFragment) {
            return ((LingShouJieSuanFragment) current).getType();
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lingshoujiesuan;
    }

    /**
     * This screen has no presenter.
     */
    @Override
    public Object initPresenter() {
        return null;
    }


    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    @OnClick({R.id.img_tiaojian, R.id.img_setting, R.id.tv_draw_cancel, R.id.tv_draw_ensure})
    public void onClick(View view) {
        // May be null if the layout has no drawer, so every branch that uses it checks first.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (view.getId() == R.id.img_tiaojian) {
            Intent intent = new Intent(this, QueryConditionActivity.class);
            intent.putExtra("type", "MSA66");
            intent.putExtra("queryTabId", currentTabId);
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            // Opens with request code 200, but onActivityResult filters only on result code 200.
            startActivityForResult(intent, 200);
        } else if (view.getId() == R.id.img_setting) {
            if (drawerLayout != null) {
                drawerLayout.openDrawer(GravityCompat.END);
            }
        } else if (view.getId() == R.id.tv_draw_cancel) {
            // Cancel only closes the drawer; themeType keeps whatever radio button was last
            // checked, but is not saved.
            if (drawerLayout != null) {
                drawerLayout.closeDrawer(GravityCompat.END);
            }
        } else if (view.getId() == R.id.tv_draw_ensure) {
            if (drawerLayout != null) {
                drawerLayout.closeDrawer(GravityCompat.END);
            }
            //主题样式:0=卡片，1=表格
            SPUtils.getInstance().put("THEME_LINGSHOU_JIESUAN_TYPE", themeType);
            if (current instanceof LingShouJieSuanFragment) {
                ((LingShouJieSuanFragment) current).setRefreshTheme(themeType);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only records the choice; nothing is saved or applied until tv_draw_ensure is pressed.
        if (checkedId == R.id.rb_table) {
            themeType = 1;//表格
        } else if (checkedId == R.id.rb_card) {
            themeType = 0;//卡片
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, or without data, leave the conditions untouched.
        if (resultCode == 200 && data != null) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);

            // Example: dateType "MONTH" gives tab 3; any value not listed, including null, falls
            // to the custom tab 4.
            int tabId;
            if (Objects.equals(dateType, "TODAY")) {
                tabId = 0;
            } else if (Objects.equals(dateType, "YESTERDAY")) {
                tabId = 1;
            } else if (Objects.equals(dateType, "WEEK")) {
                tabId = 2;
            } else if (Objects.equals(dateType, "MONTH")) {
                tabId = 3;
            } else {
                tabId = 4;
            }
            // The cast holds because initView fills fragments only with LingShouJieSuanFragment.
            current = (LingShouJieSuanFragment) fragments.get(tabId);
            // Read before switching pages, so the refresh below only runs for a fragment that was
            // already added.
            boolean add = ((LingShouJieSuanFragment) current).isAdd();
            // When this changes the tab, onPageSelected sets the date type again from the tab
            // index, so an unlisted dateType ends up as "CUSTOM".
            viewPager.setCurrentItem(tabId);
            setCenterDate();
            if (add) {
                ((LingShouJieSuanFragment) current).setRefreshFragment();
            }
        }
    }
}
