/*
 * Shows an inventory summary as pager tabs, one list fragment per grouping, with a side drawer for
 * choosing card or table display. initViewsAndEvents reads the launch extras (the yx flag, the
 * permission and the query conditions) before initView builds the fragment and title lists and
 * initDrawLayout hooks up the display-mode choice. The selected page is tracked in current and
 * refreshed each time it is selected. New query conditions come back through onActivityResult,
 * which updates the shared appConditions object in place and refreshes only the visible page.
 * Public getters expose the flag, conditions, permission, theme and current page type to other
 * code.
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
import com.galronex.f8laike.entity.bean.GoodCustomAttrBean;
import com.galronex.f8laike.entity.bean.MatchParamBean;
import com.galronex.f8laike.utils.GetJsonDataUtil;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.InventorySummaryListFragment;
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

public class InventorySummaryActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Set only when the "permission" extra is present, yet initView reads it unconditionally, so
     * callers must pass that extra.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;

    /**
     * One shared object: it is sent to the query-condition screen and later overwritten field by
     * field with that screen's result.
     */
    AppConditionEntity appConditions;

    private boolean isYx;

    /**
     * 0 means card and 1 means table, as onCheckedChanged sets them. The value is saved to
     * preferences only when the drawer's confirm button is tapped.
     */
    private int themeType = 0;

    /**
     * Stays null until the posted first refresh runs, so until then getCurrentFragmentType returns
     * "".
     */
    private Fragment current;

    /**
     * Index-aligned with the local titles list in initView: tab i shows titles[i] and opens
     * fragments[i].
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Carried opaquely from the query-condition result into that screen's next launch.
     */
    private Serializable showList;

    /**
     * Tab order is warehouse, then brand only with the PP tab permission, then category, season
     * and one tab per saved custom attribute. For example, with PP and two custom attributes there
     * are 6 tabs and season is index 3; without PP, season is index 2.
     */
    private void initView() {
        boolean isPP = permission.getTabPermission().isPP();
        List<String> titles = new ArrayList<>();
        fragments.add(InventorySummaryListFragment.newInstance("CK"));
        titles.add("仓库");
        if (isPP) {
            fragments.add(InventorySummaryListFragment.newInstance("PP"));
            titles.add("品牌");
        }
        fragments.add(InventorySummaryListFragment.newInstance("DL"));
        titles.add("大类");
        fragments.add(InventorySummaryListFragment.newInstance("JJ"));
        titles.add("季节");

        // A missing, null or empty custom-attribute list adds no tabs.
        GoodCustomAttrBean goodCustomAttrBean = MMKV.defaultMMKV().decodeParcelable("GOOD_CUSTOM_ATTR", GoodCustomAttrBean.class);
        if (goodCustomAttrBean != null) {
            List<MatchParamBean.DataBean.SpfjsxBean> spfjsx = goodCustomAttrBean.getSpfjsx();
            if (spfjsx != null && spfjsx.size() > 0) {
                for (MatchParamBean.DataBean.SpfjsxBean item : spfjsx) {
                    // The title and the fragment are appended in the same iteration, which keeps
                    // the two lists aligned.
                    titles.add(item.getSxmc());
                    fragments.add(InventorySummaryListFragment.newInstance(item.getSxdm()));
                }
            }
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, titles keep their natural width and the bar can scroll, instead of
        // sharing its width equally.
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
                        // index is captured per title, so a tap jumps straight to that tab's page.
                        viewPager.setCurrentItem(index);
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
        // Lets the indicator follow the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        //页面选中事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                current = fragments.get(position);
                setFragmentDataByPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Page 0 gets no selection callback when the adapter is set, so its first refresh is
        // posted to run after the current layout work, giving the pager time to create that
        // fragment.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setFragmentDataByPosition(0);
            }
        });
    }

    /**
     * Throws if position is outside fragments. A fragment that is not a list fragment only becomes
     * current and gets no refresh.
     */
    public void setFragmentDataByPosition(int position) {
        current = fragments.get(position);
        if (current instanceof InventorySummaryListFragment) {
            ((InventorySummaryListFragment) current).setRefreshFragment();
        }
    }

    public boolean isYx() {
        return isYx;
    }

    public AppConditionEntity getParentJudge(){
        return appConditions;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("库存汇总");

        Intent intent = getIntent();
        // The extras must be read before initConditions and initView, which use the permission and
        // appConditions.
        isYx = intent.getBooleanExtra("KC_ISYX", false);

        Serializable serializable = intent.getSerializableExtra("permission");
        if(serializable != null){
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) serializable;
        }

        Serializable cs = intent.getSerializableExtra("condition");
        if(cs != null){
            appConditions = (AppConditionEntity) cs;
        }
        // Receives appConditions even when the "condition" extra was absent and the field is still
        // null.
        GetJsonDataUtil.initConditions(appConditions);
        initView();
        initDrawLayout();

        // The settings icon is shown only if the layout contains it.
        View imageView = findViewById(R.id.img_setting);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }

    }

    private void initDrawLayout() {
        View view = findViewById(R.id.drawer_layout);
        // Without a drawer the method returns before the radio group is hooked up, so the saved
        // theme is never loaded and themeType stays 0.
        if (!(view instanceof DrawerLayout)) {
            return;
        }
        DrawerLayout drawerLayout = (DrawerLayout) view;

        RadioGroup radioGroup = findViewById(R.id.radiogroup);
        if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener(this);
            // The listener is set before the saved value is applied, so the setChecked calls below
            // fire onCheckedChanged, which rewrites the same value.
            themeType = SPUtils.getInstance().getInt("THEME_INVENTORY_SUMMARY_TYPE", 0);
            View rbCard = findViewById(R.id.rb_card);
            View rbTable = findViewById(R.id.rb_table);
            if (rbCard != null && rbTable != null
                    && rbCard instanceof RadioButton && rbTable instanceof RadioButton) {
                (((RadioButton) rbCard)).setChecked(themeType == 0);
                (((RadioButton) rbTable)).setChecked(themeType == 1);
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

    public PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getParentPermmision(){
        return permission;
    }

    /**
     * Returns "" when current is null or is not a list fragment.
     */
    public String getCurrentFragmentType() {
        if (current instanceof InventorySummaryListFragment) {
            return ((InventorySummaryListFragment) current).getType();
        }
        return "";
    }

    @OnClick({R.id.img_queryconditions,R.id.img_setting, R.id.tv_draw_cancel, R.id.tv_draw_ensure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_queryconditions:
                // 查询条件，跳转选择页面
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                // The type code sent depends only on isYx.
                intent.putExtra("type", isYx ? "MSA1626" : "MSA13");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList",showList);
                // onActivityResult does not check this request code; it acts on result code 200
                // alone.
                startActivityForResult(intent, 100);

                break;
            case R.id.img_setting:
                View view = findViewById(R.id.drawer_layout);
                if (view instanceof DrawerLayout) {
                    (((DrawerLayout) view)).openDrawer(Gravity.END);
                }
                break;
            // Cancel only closes the drawer: any radio choice already made stays in themeType, but
            // it is not saved.
            case R.id.tv_draw_cancel:
                View view2 = findViewById(R.id.drawer_layout);
                if (view2 instanceof DrawerLayout) {
                    (((DrawerLayout) view2)).closeDrawer(Gravity.END);
                }
                break;
            // Saves themeType and applies it only to the current page. Other pages are not told
            // here.
            case R.id.tv_draw_ensure:
                View view3 = findViewById(R.id.drawer_layout);
                if (view3 instanceof DrawerLayout) {
                    (((DrawerLayout) view3)).closeDrawer(Gravity.END);
                }
                SPUtils.getInstance().put("THEME_INVENTORY_SUMMARY_TYPE", themeType);
                if (current instanceof InventorySummaryListFragment) {
                    ((InventorySummaryListFragment) current).setRefreshTheme(themeType);
                }
                break;
        }
    }

    public int getThemeType() {
        return themeType;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the in-memory value changes. Any other checked id leaves themeType as it was.
        if (checkedId == R.id.rb_table) {
            themeType = 1;
        } else if (checkedId == R.id.rb_card) {
            themeType = 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 200 with data, whatever the request code.
        if (resultCode == 200 && data != null) {
            String conditionStr = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");

            // Changes are made on the shared object, so anything holding appConditions through
            // getParentJudge sees the new values.
            appConditions.setConditions(conditionStr);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            // Only the visible page is refreshed. Other pages are refreshed when they are next
            // selected, through onPageSelected.
            setFragmentDataByPosition(viewPager.getCurrentItem());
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
