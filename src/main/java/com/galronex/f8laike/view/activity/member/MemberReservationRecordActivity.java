/*
 * Shows a member's reservation records as three swipeable tabs, each a MemberReservationFragment
 * built from the card code and phone number taken from the launching Intent. initViewsAndEvents
 * reads those extras before it calls initViewPager, so every fragment receives them.
 * MainPagerAdapter supplies the fragments to the ViewPager, and a MagicIndicator CommonNavigator
 * draws the matching titles and an underline. ViewPagerHelper.bind keeps the indicator in step
 * with swipes, and tapping a title moves the pager.
 */
package com.galronex.f8laike.view.activity.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityMemberReservationRecordBinding;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.member.MemberReservationFragment;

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
 * 预约记录
 */
public class MemberReservationRecordActivity extends XDBaseActivity {

    /**
     * Set in getLayoutView and read later by initViewPager, so it is only usable after the layout
     * has been inflated.
     */
    private ActivityMemberReservationRecordBinding binding;
    private String vip_code;
    private String mobile;

    @Override
    protected View getLayoutView() {
        binding = ActivityMemberReservationRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // No resource id is given; the view comes from getLayoutView instead.
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("预约记录");
        Intent intent = getIntent();
        // Either extra may be null if the caller did not supply it; both values are passed
        // unchanged to all three fragments.
        vip_code = intent.getStringExtra("VIP_CARD");
        mobile = intent.getStringExtra("phone_number");
        initViewPager();
    }

    private void initViewPager() {
        // Titles and fragments are matched by index: title 0 goes with the fragment whose second
        // argument is empty, and titles 1 and 2 go with "1" and "2". Both lists must keep the same
        // order and length.
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("进行中");
        titles.add("已结束");

        List<Fragment> fragments = new ArrayList<>();
        // Only the second argument differs between tabs. Its meaning is decided inside
        // MemberReservationFragment.
        fragments.add(MemberReservationFragment.newInstance(vip_code, "", mobile));
        fragments.add(MemberReservationFragment.newInstance(vip_code, "1", mobile));
        fragments.add(MemberReservationFragment.newInstance(vip_code, "2", mobile));

        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(fragmentManager, fragments);
        binding.viewpager.setAdapter(mainPagerAdapter);

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode spreads the three titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true); // 设置这个属性，可以自适应大小
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not fragments, so adding a tab means adding to
                // both lists.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(position));
                // The lambda captures this title's position, so a tap switches the pager to the
                // fragment at the same index.
                colorTransitionPagerTitleView.setOnClickListener(v -> binding.viewpager.setCurrentItem(position));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the selected title's text, not
                // the whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the navigator, which needs
        // to be set on the indicator first.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
    }

}
