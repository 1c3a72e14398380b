/*
 * Builds a three-page ViewPager of SYDaySettleAccountFragment instances, created with 0, 1 and 2,
 * and ties it to a MagicIndicator tab bar. Tapping a title turns the pager, and a swipe moves the
 * underline. The activity owns the business date: it is seeded once in initViewsAndEvents and
 * afterwards changes only through setDate. Settling starts at the confirm bar, asks for
 * confirmation and hands the work to whichever page is showing. For that reason the fragment list,
 * the titles and the pager positions must stay in the same order.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityDaySettleAccountBinding;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.SYDaySettleAccountFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 日结 (day settlement, layout activity_day_settle_account): tabs with the day's sales, settlement
 * and recharge figures for one business date, which the tabs read and change through
 * getDate/setDate (a tab shows the shared date each time it becomes visible). The confirm bar (ll_ensure) settles that date; the tab then finishes this screen
 * with result 200, or 201 with a "message" extra.
 */
public class SYDaySettleAccountActivity extends XDBaseActivity {
    /**
     * Inflated in getLayoutView, which must run before initViewsAndEvents, since every view
     * reference here goes through it.
     */
    private ActivityDaySettleAccountBinding binding;
    /**
     * Pager pages in tab order; save() picks the visible page from this list by the pager's
     * current index, so the entries must match the adapter's order.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /** Business date being settled, yyyy-MM-dd. */
    private String date;

    /**
     * Returns no layout id; the screen's view comes from the binding built in getLayoutView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityDaySettleAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * No presenter for this screen; settling is handed to the visible page's save().
     */
    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * Null until initViewsAndEvents has seeded it.
     */
    public String getDate() {
        return date;
    }

    /**
     * Takes the value as given, with no format check. The confirm prompt reads the field when the
     * bar is tapped, so a date set here is the one the prompt shows.
     */
    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("日结");
        // The open business day is settled by default; without one, today.
        String casherTime = UserManager.getCasherTime();
        // A null or empty cashier time falls back to today; otherwise the stored value goes
        // through DateUtils.formatDate.
        date = TextUtils.isEmpty(casherTime) ? DateUtils.getToday() : DateUtils.formatDate(casherTime);
        initView();
        // The prompt text is built when the bar is tapped, not here, and save() runs only from the
        // dialog's confirm action.
        binding.llEnsure.setOnClickListener(v -> DialogUtil.showConfirmDialog(this, "温馨提示",
                "确认对 " + date + " 进行日结吗?", view -> save()));
    }

    private void save() {
        // Only the current page settles; the cast holds because every entry added in initView is a
        // SYDaySettleAccountFragment.
        Fragment fragment = fragments.get(binding.viewpager.getCurrentItem());
        ((SYDaySettleAccountFragment) fragment).save();
    }

    private void initView() {
        // index 0 sales, 1 settlement (with its total row), 2 recharge settlement.
        fragments.add(SYDaySettleAccountFragment.newInstance(0));
        fragments.add(SYDaySettleAccountFragment.newInstance(1));
        fragments.add(SYDaySettleAccountFragment.newInstance(2));
        List<String> titles = new ArrayList<>();
        titles.add("销售信息");
        titles.add("结算信息");
        titles.add("充值结算");
        binding.viewpager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count (3) keeps every page alive while switching tabs, so none
        // is torn down and rebuilt.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode spreads the three titles evenly across the bar's width instead of letting
        // the bar scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must equal the number of fragments so that each title maps to a page.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(getMContext());
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                titleView.setText(titles.get(index));
                // The captured index is the pager position of this title's page.
                titleView.setOnClickListener(v -> binding.viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the tab bar, so the underline and
        // the title colours follow swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
    }
}
