/*
 * Shows a member's coupons in three swipeable tabs (pending, used and expired), each a
 * MemberCouponListFragment built from one list of the MemberCouponBean passed in the intent. The
 * coupon_type extra picks which of three lists fills the pending tab, and each tab title carries
 * its list's size. A tab strip on top is bound to the pager, so taps switch pages and swipes move
 * the highlight. Without the coupon_data extra nothing is built and the pager stays empty.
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
import com.galronex.f8laike.databinding.ActivityMemberCouponBinding;
import com.galronex.f8laike.entity.bean.MemberCouponBean;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.member.MemberCouponListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MemberCouponActivity extends XDBaseActivity {
    private ActivityMemberCouponBinding binding;
    private String coupon_type;
    /**
     * Lists read from the intent's MemberCouponBean. Any of them may be null, which counts as zero
     * in the titles.
     */
    private List<MemberCouponBean.UsedBean> datalist, cash_list, discount_list, expired_list, used_list;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityMemberCouponBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("优惠券");
        Intent intent = getIntent();
        if (intent != null) {
            coupon_type = intent.getStringExtra("coupon_type");
            // getSerializableExtra returns null when the extra is absent, which the check below
            // relies on.
            MemberCouponBean data = (MemberCouponBean) intent.getSerializableExtra("coupon_data");
            if (data != null) {
                datalist = data.getDatalist();
                cash_list = data.getCash_list();
                discount_list = data.getDiscount_list();
                expired_list = data.getExpired_list();
                used_list = data.getUsed_list();
                // The pager is built only when coupon_data was present.
                initViewPager();
            }
        }
    }

    private void initViewPager() {
        // The pending count follows the same coupon_type choice as the first page below: "1"
        // counts datalist, "2" cash_list and "3" discount_list. Any other value leaves "0",
        // matching the empty page. Example: type "2" with four cash coupons gives the first title
        // a count of 4.
        String unuseCount = "0";
        if ("1".equals(coupon_type)) {
            unuseCount = datalist != null ? datalist.size() + "" : "0";
        } else if ("2".equals(coupon_type)) {
            unuseCount = cash_list != null ? cash_list.size() + "" : "0";
        } else if ("3".equals(coupon_type)) {
            unuseCount = discount_list != null ? discount_list.size() + "" : "0";
        }
        // The used and expired counts do not depend on coupon_type.
        String useCount = used_list != null ? used_list.size() + "" : "0";
        String expiredCount = expired_list != null ? expired_list.size() + "" : "0";
        // Title order must match the fragment order below, since title i switches the pager to
        // page i.
        List<String> titles = new ArrayList<>();
        titles.add("待使用" + "(" + unuseCount + ")");
        titles.add("已使用" + "(" + useCount + ")");
        titles.add("已过期" + "(" + expiredCount + ")");


        // The second argument tags each page: "1" pending, "2" used, "3" expired. Any other
        // coupon_type gets an empty pending page, so pages stay in step with titles.
        List<Fragment> fragments = new ArrayList<>();
        if ("1".equals(coupon_type)) {
            fragments.add(MemberCouponListFragment.newInstance(datalist, "1"));
        } else if ("2".equals(coupon_type)) {
            fragments.add(MemberCouponListFragment.newInstance(cash_list, "1"));
        } else if ("3".equals(coupon_type)) {
            fragments.add(MemberCouponListFragment.newInstance(discount_list, "1"));
        } else {
            fragments.add(MemberCouponListFragment.newInstance(new ArrayList<>(), "1"));
        }
        fragments.add(MemberCouponListFragment.newInstance(used_list, "2"));
        fragments.add(MemberCouponListFragment.newInstance(expired_list, "3"));

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The adapter receives all three pages at once, and each page index equals its title
        // index.
        MainPagerAdapter adapter = new MainPagerAdapter(supportFragmentManager, fragments);
        binding.viewpager.setAdapter(adapter);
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

        // magic_indicator
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // the strip scroll.
        commonNavigator.setAdjustMode(true);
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
                // Tapping a title jumps the pager to the page with the same index.
                colorTransitionPagerTitleView.setOnClickListener(view -> binding.viewpager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is only as wide as the title text, not the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the strip, so the highlight
        // and underline follow swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
    }
}
