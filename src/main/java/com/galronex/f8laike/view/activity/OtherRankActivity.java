/*
 * Shows three ranking pages in a pager with a tab strip above it. initViewsAndEvents reads an
 * optional serializable "condition" extra into appConditions, then initView builds the three
 * fragments, the pager adapter and a CommonNavigator whose tabs come from a titles list in the
 * same order. ViewPagerHelper keeps the indicator in step with the pager, and tab clicks move the
 * pager. The hosted pages can read the condition through getParentJudge, which returns null when
 * the extra was absent. No presenter is used.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.DaoGouRankListFragment;
import com.galronex.f8laike.view.fragment.GoodsAnalysisRankListFragment;
import com.galronex.f8laike.view.fragment.MenDianRankListFragment;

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

public class OtherRankActivity extends XDBaseActivity {
    /**
     * Set only in initViewsAndEvents and only when the extra is present; otherwise it stays null.
     */
    private AppConditionEntity appConditions;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * The order in this list must match the titles list in initView: index i in both lists
     * describes the same page, and tapping tab i selects page i.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_rank;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("业绩排行");
        // The cast throws ClassCastException if a caller puts a different Serializable type under
        // "condition".
        Serializable serializable = getIntent().getSerializableExtra("condition");
        if (serializable != null) {
            appConditions = (AppConditionEntity) serializable;
        }
        initView();
    }

    private void initView() {

        fragments.add(MenDianRankListFragment.newInstance());
        fragments.add(DaoGouRankListFragment.newInstance());
        fragments.add(GoodsAnalysisRankListFragment.newInstance());
        List<String> titles = new ArrayList<>();
        titles.add("门店排行");
        titles.add("导购排行");
        titles.add("商品分析");
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // In adjust mode, CommonNavigator divides the strip's width evenly among the titles, so
        // all three tabs are visible without scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {

                // The tab count comes from titles, not from fragments, so both lists must have the
                // same size or tabs and pages fall out of step.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title view changes color between gray and the theme blue as its page is
                // scrolled into and out of selection.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each tab's listener selects its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline only as wide as the title's text, not the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        // bind passes the pager's scroll and selection events to the indicator; tab clicks go the
        // other way through setCurrentItem above.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    /**
     * Returns null when the activity was started without a "condition" extra, so callers must
     * handle null.
     */
    public AppConditionEntity getParentJudge() {

        return appConditions;
    }

}
