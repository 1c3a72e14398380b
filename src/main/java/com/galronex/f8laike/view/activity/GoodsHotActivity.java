/*
 * Shows sales analysis in two tabs, "hot" and "zx" pages, each a GoodsHotChildPageFragment inside
 * a view pager. A MagicIndicator title bar selects the pages. The filter conditions are read from
 * the "condition" extra or defaulted to today. getParentJudge exposes them. Each page is told to
 * refresh when it becomes selected, and the first page is refreshed once setup has finished.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.GoodsHotChildPageFragment;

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
 * 畅销分析
 */
public class GoodsHotActivity extends XDBaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    AppConditionEntity appConditions;
    /**
     * Fragments in tab order; the index matches the titles list built in initView, and both the
     * pager and the title bar use it.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Set to the first fragment during setup and to the tapped fragment on each title click.
     */
    private Fragment current;
    private String djbh;
    private Serializable showList;

    private void initView() {
        //添加fragment
        List<String> titles = new ArrayList<>();
        // The argument picks each page's kind; the titles added alongside keep the same index so
        // tab labels line up.
        fragments.add(GoodsHotChildPageFragment.newInstance("hot"));
        titles.add("热销");
        fragments.add(GoodsHotChildPageFragment.newInstance("zx"));
        titles.add("滞销");

        //初始化页面适配器
        final FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setScanScroll(false);
        //顶部
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, the titles keep their natural width instead of being stretched to
        // fill the bar.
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
                        // A title tap records the fragment and switches the pager, and the
                        // selection listener below then refreshes that page.
                        current = fragments.get(index);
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
        // Links the indicator to the pager so its line and title colors follow page scrolling and
        // selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        current = fragments.get(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each time a page is selected, that fragment reloads its data.
                setFragmentDataByPosition(position);// 每个fragment有单独的刷新
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //延后刷新第一个界面
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // onPageSelected is not called for the page shown first, so page 0 is refreshed
                // explicitly. Posting it defers the refresh until after the current setup work has
                // run.
                setFragmentDataByPosition(0);
            }
        });
    }

    public void setFragmentDataByPosition(int position) {
        // The cast holds because initView adds only GoodsHotChildPageFragment instances to
        // fragments.
        GoodsHotChildPageFragment baseListFragment = (GoodsHotChildPageFragment) fragments.get(position);
        baseListFragment.setRefreshFragment();
    }

    /**
     * Returns the conditions set in initViewsAndEvents, never null after that method has run.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getDjbh() {
        return djbh;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nomal_list2;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("商品");
        Intent intent = getIntent();
        Serializable list = intent.getSerializableExtra("condition");
        if (list != null) {
            appConditions = (AppConditionEntity) list;
        }
        // Without a passed-in condition, the default filter covers today only, with type TODAY and
        // an empty JSON object for the extra conditions.
        if (appConditions == null) {
            appConditions = new AppConditionEntity();
            appConditions.setDateType("TODAY");
            appConditions.setStartDate(DateUtils.getToday());
            appConditions.setEndDate(DateUtils.getToday());
            appConditions.setConditions("{}");
        }
        // Runs after the conditions are set, so every fragment refresh started by initView sees a
        // non-null getParentJudge.
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
