/*
 * Hosts two tabbed pages, a dashboard and a reservation record list, in a view pager controlled by
 * a MagicIndicator title bar. initView builds the fragment list and a title list in matching
 * order. A CommonNavigator turns the titles into clickable tabs, and ViewPagerHelper keeps the tab
 * highlight in step with the pager. A non-empty BJMC extra is handed to the record page and also
 * makes it the opening tab.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivitySypackageReservedMainBinding;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.PackageLookFragment;
import com.galronex.f8laike.view.fragment.PackageRecordFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SYPackageRecordActivity extends XDBaseActivity {
    /**
     * Positions here must match the titles list in initView, because tab index i both labels and
     * selects FRAGMENTS.get(i). initView appends to this list, so running it twice would duplicate
     * the pages.
     */
    List<Fragment> FRAGMENTS = new ArrayList<>();
    private ActivitySypackageReservedMainBinding binding;

    @Override
    protected View getLayoutView() {

        binding = ActivitySypackageReservedMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * Read from the intent before initView, since initView both passes it to the record fragment
     * and uses it to pick the starting tab.
     */
    private String BJMC;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("预约记录");
        BJMC = getIntent().getStringExtra("BJMC");
        initView();
    }

    private void initView() {
        FRAGMENTS.add(PackageLookFragment.newInstance());
        // The record fragment sits at index 1, which is the tab chosen when BJMC is present.
        FRAGMENTS.add(PackageRecordFragment.newInstance(BJMC));
        List<String> titles = new ArrayList<>();
        titles.add("看板");
        titles.add("预约记录表");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(supportFragmentManager, FRAGMENTS);
        binding.viewpager.setAdapter(mainPagerAdapter);
        binding.viewpager.setScanScroll(false);
        final CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode spreads the two titles evenly across the bar's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Unselected titles are gray and the selected one uses them_blue, with the color
                // blending between the two as the pager scrolls.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTitleView.setText(titles.get(index));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title captures its own index, so tapping the second title jumps the
                        // pager to position 1.
                        binding.viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline matches the width of the title text rather
                // than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;

            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator. Without it,
        // the highlight would not follow swipes or setCurrentItem calls.
        ViewPagerHelper.bind( binding.magicIndicator, binding.viewpager);
        // Any non-empty BJMC opens the record tab at index 1, while null or empty leaves the pager
        // on the dashboard at index 0.
        if (!TextUtils.isEmpty(BJMC)){
            binding.viewpager.setCurrentItem(1);
        }
    }
}
