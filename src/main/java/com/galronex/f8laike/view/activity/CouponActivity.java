/*
 * Shows a member's coupons in three swipeable tabs: to use, used and expired. Each tab is a
 * CouponFragment built with a status value (1, 4 or 5) and the vipCode and customer_code from the
 * intent. A MagicIndicator CommonNavigator draws the tab titles from a list that must stay in the
 * same order and length as the fragments list. ViewPagerHelper keeps the indicator and the pager
 * in step when swiping, and a title click moves the pager to that index.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.CouponFragment;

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

public class CouponActivity extends XDBaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    /**
     * Index i here must match titles index i in initView, since titles label pages by position.
     */
    List<Fragment> fragments = new ArrayList<>();

    private String vipCode;
    private String customer_code;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("优惠券");

        // Either extra may be null and is passed unchanged into every fragment.
        vipCode = this.getIntent().getStringExtra("vipCode");
        customer_code = this.getIntent().getStringExtra("customer_code");

        // Must run after the extras are read, because the fragments capture vipCode and
        // customer_code when created.
        initView();
    }

    private void initView() {
        List<String> titles = new ArrayList<>();
        titles.add("待使用");
        titles.add("已使用");
        titles.add("已过期");

        // The status values 1, 4 and 5 pair with the titles at indices 0, 1 and 2.
        fragments.add(CouponFragment.newInstance(1, vipCode, customer_code));
        fragments.add(CouponFragment.newInstance(4,vipCode, customer_code));
        fragments.add(CouponFragment.newInstance(5,vipCode, customer_code));

        FragmentManager fragmentManager = getSupportFragmentManager();


        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager,fragments);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode spreads the three titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, so adding a fragment without a title hides its
                // tab.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is gray by default and shifts toward them_blue when its page is
                // selected.
                ColorTransitionPagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                clipPagerTitleView.setNormalColor(Color.GRAY);
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured, so each title jumps to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets page scrolls drive the indicator's position.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public Object initPresenter() {
        // A null presenter means this screen loads no data itself; the fragments do that.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_coupon;
    }
}
