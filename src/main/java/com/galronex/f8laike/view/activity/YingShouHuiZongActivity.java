/*
 * Hosts five date-range pages of YingShouZongFragment in a view pager with a MagicIndicator tab
 * strip, and keeps one AppConditionEntity whose date type follows the selected page. The query
 * icon opens QueryConditionActivity with those conditions. A result code of 200 copies the
 * returned conditions, dates and date type back into the entity, refreshes the page matching that
 * date type and switches to it. A right-side drawer offers card or table theme radio buttons. The
 * choice is saved under a category-specific SPUtils key on ensure and pushed to the current
 * fragment. Public getters expose category, theme, current page type and the live conditions.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.AllotCollectFragment;
import com.galronex.f8laike.view.fragment.YingShouZongFragment;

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
 * 应收应付
 */
public class YingShouHuiZongActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Filled by the generated binding; the view is required, so binding throws if the layout lacks
     * it.
     */
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * The order is fixed as TODAY, YESTERDAY, WEEK, MONTH, CUSTOM, and it must match the titles
     * list, the onPageSelected switch and the index chosen in onActivityResult.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Null until the runnable posted in initView runs, so getCurrentFragmentType returns null
     * before then.
     */
    private Fragment current;
    /**
     * Received from the query screen and handed back to it on the next open; null until the first
     * result arrives.
     */
    private Serializable showList;

    /**
     * The single conditions object shared with callers of getParentJudge and sent to the query
     * screen; page changes and query results both overwrite its date type.
     */
    AppConditionEntity appConditions;
    /**
     * Read from the "category" extra, defaulting to 7; 7 selects the first title, theme key and
     * query type, and any other value selects the alternatives.
     */
    private int category;
    /**
     * 0 matches rb_card and 1 matches rb_table; it changes on every radio click but is persisted
     * only by tv_draw_ensure.
     */
    private int themeType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nomal_list;
    }

    @Override
    public void initViewsAndEvents() {
        // Set to TODAY before initView so the label computed by setCenterDate at the end of
        // initView matches page 0.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("TODAY");

        category = getIntent().getIntExtra("category",7);

        setBackView();
        setTitleName(category==7 ? "应收汇总": "应付汇总");
        initView();


        // Runs after category is read because the SPUtils key it restores from depends on
        // category.
        initDrawLayout();
        View view = findViewById(R.id.img_setting);
        if(view != null ){
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing unless drawer_layout is a DrawerLayout. The listener is registered before the
     * buttons are checked, so the restore passes through onCheckedChanged and sets themeType to
     * the same value.
     */
    private void initDrawLayout() {
        View view = findViewById(R.id.drawer_layout);
        if( view instanceof DrawerLayout){
            DrawerLayout drawerLayout = (DrawerLayout)view;

            RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radiogroup);

            if(radioGroup != null){
                radioGroup.setOnCheckedChangeListener(this);

                String themeName = category==7 ? "THEME_YINGSHOU_HUIZONG_TYPE" :"THEME_YINGFU_HUIZONG_TYPE";
                // Defaults to 0 (card) when no value has been saved for this category.
                themeType = SPUtils.getInstance().getInt(themeName, 0);
                View v1 = findViewById(R.id.rb_card);
                View v2 = findViewById(R.id.rb_table);

                if(v1 != null && v2 != null && v1 instanceof RadioButton && v2 instanceof RadioButton){
                    RadioButton button = (RadioButton) v1;
                    RadioButton button1 = (RadioButton) v2;

                    // A saved 1 checks rb_table and unchecks rb_card; any value other than 0 or 1
                    // leaves both unchecked.
                    button.setChecked(themeType ==0);
                    button1.setChecked(themeType ==1);
                }

            }
        }
    }

    public int getThemeType(){
        return themeType;
    }

    public int getCategory(){
        return category;
    }

    /**
     * Returns the type of the selected YingShouZongFragment, or null if no page has been assigned
     * yet.
     */
    public String getCurrentFragmentType(){
        if( current instanceof YingShouZongFragment ){
            return ((YingShouZongFragment) current).getType();
        }
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.rb_card){
            themeType = 0;
        }else if(checkedId == R.id.rb_table){
            themeType = 1;
        }
    }

    /**
     * Builds the pages, tab strip and page listener; it needs viewPager and magicIndicator already
     * bound.
     */
    private void initView() {
        fragments.add(YingShouZongFragment.newInstance("TODAY",category));
        fragments.add(YingShouZongFragment.newInstance("YESTERDAY",category));
        fragments.add(YingShouZongFragment.newInstance("WEEK",category));
        fragments.add(YingShouZongFragment.newInstance("MONTH",category));
        fragments.add(YingShouZongFragment.newInstance("CUSTOM",category));

        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The CUSTOM tab has an empty title, and its click handler below ignores taps.
        titles.add("");

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, titles keep their content width instead of stretching across the
        // strip.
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
                        // the last tab is the custom range and is not selectable by click
                        if (index != 4)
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
        // Keeps the indicator in step with swipes and programmatic setCurrentItem calls.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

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
                    default:
                        break;
                }
                setCenterDate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager does not fire onPageSelected for its initial page, so current is set to page 0
        // here after the pager has laid out.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if( fragments.size() > 0){
                    current = fragments.get(0);
                    setFragmentDataByPosition(0);
                }
            }
        });


        setCenterDate();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..4; it calls setRefreshFragment
     * only on an AllotCollectFragment.
     */
    public void setFragmentDataByPosition(int position ){
        current = fragments.get(position);
        if( current instanceof AllotCollectFragment ){
            ((AllotCollectFragment) current).setRefreshFragment();
        }
    }

    /**
     * Posts to the pager so the header time is built from appConditions after any pending page
     * changes, and then passes that text to setSelectTime.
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
     * Returns the live entity, so changes made by callers are seen by this activity and sent to
     * the next query.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    @OnClick({R.id.img_queryconditions,R.id.img_setting,R.id.tv_draw_cancel, R.id.tv_draw_ensure})
    public void onClick(View view) {
        // May be null when the layout has no drawer; each drawer branch checks for that.
        DrawerLayout draw = (DrawerLayout)findViewById(R.id.drawer_layout);

        switch (view.getId()) {
            case R.id.img_queryconditions:
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                if(category==7 )
                    intent.putExtra("type", "MSA19");
                else
                    intent.putExtra("type", "MSA20");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList",showList);
                // Request code 100, but onActivityResult checks only the result code.
                startActivityForResult(intent, 100);
                break;
            case R.id.img_setting:
                if( draw != null ){
                    draw.openDrawer(Gravity.END);
                }
                break;

            case R.id.tv_draw_ensure:
                if( draw != null ){
                    draw.closeDrawer(Gravity.END);
                }

                // Same key that initDrawLayout reads, so the saved theme is restored on the next
                // open.
                String themeName = category==7 ? "THEME_YINGSHOU_HUIZONG_TYPE" :"THEME_YINGFU_HUIZONG_TYPE";
                SPUtils.getInstance().put(themeName,themeType);
                LogUtils.i("==================="+themeType);

                // Only the current page gets the new theme right away.
                if(current instanceof YingShouZongFragment){
                    ((YingShouZongFragment) current).setRefreshTheme(themeType);
                }
                break;

            case R.id.tv_draw_cancel:
                if( draw != null ){
                    draw.closeDrawer(Gravity.END);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 200, including a cancel, leaves the conditions unchanged.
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

            LogUtils.e("==conditions=======" + conditions);

            // Refreshes the target page before switching to it. When the page really changes,
            // setCurrentItem fires onPageSelected, which writes the same date type again. A null
            // or unrecognised date type, including CUSTOM, goes to page 4.
            if ("TODAY".equals(dateType)) {
                current = fragments.get(0);
                if( current instanceof YingShouZongFragment){
                    ((YingShouZongFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                current = fragments.get(1);
                if( current instanceof YingShouZongFragment ){
                    ((YingShouZongFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                current = fragments.get(2);
                if( current instanceof YingShouZongFragment ){
                    ((YingShouZongFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                current = fragments.get(3);
                if( current instanceof YingShouZongFragment ){
                    ((YingShouZongFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                current = fragments.get(4);
                if( current instanceof YingShouZongFragment ){
                    ((YingShouZongFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
            // Needed even when the page did not change, since onPageSelected then does not fire.
            setCenterDate();

       }
    }

    /**
     * No presenter is used by this screen.
     */
    @Override
    public Object initPresenter() {
        return null;
    }
}
