/*
 * Hosts a five-tab pager of GoodsAnalysisListFragment children, one for each date type: TODAY,
 * YESTERDAY, WEEK, MONTH and CUSTOM. It also keeps a shared AppConditionEntity whose date type
 * follows the selected tab. loadData takes the host OtherRankActivity, and initView then pulls the
 * conditions from it, builds the children, the pager and the tab strip, and jumps to the tab that
 * matches the stored date type. The condition button opens QueryConditionActivity, and a result
 * with code 200 overwrites the conditions, asks the matching child to refresh and moves to its
 * tab. The index order of fragments, titles, the page listener, juedePage and onActivityResult
 * must stay aligned.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseFragment;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.view.activity.OtherRankActivity;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;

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

public class GoodsAnalysisRankListFragment extends XDBaseFragment {



    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * This default instance lasts only until initView replaces it with the host activity's
     * conditions. Page selection and activity results change whichever object is held here.
     */
    AppConditionEntity appConditions = new AppConditionEntity();

    /**
     * Children are kept in tab order, so index i here is page i of the pager and title i of the
     * strip.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * An opaque extra returned by QueryConditionActivity under showList and sent back to it on the
     * next launch, so the query screen gets its previous value; it is null until the first result
     * arrives.
     */
    private Serializable showList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mendian;
    }

    /**
     * The arguments bundle is empty, because all setup comes from the host activity in loadData.
     */
    public static Fragment newInstance() {
        Fragment fragment = new GoodsAnalysisRankListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set only when the host is an OtherRankActivity; initView reads getParentJudge from it, so
     * this fragment expects that host.
     */
    private OtherRankActivity activity;

    @Override
    public void initViewsAndEvents() {
    }

    @Override
    public void loadData() {
        if (getActivity() instanceof OtherRankActivity) {
            activity = (OtherRankActivity) getActivity();
        }
        initView();

    }

    @Override
    public Object initPresenter() {
        return null;
    }


    /**
     * Builds the pages, strip and listeners from the fields above. It appends to fragments without
     * clearing them, so it relies on running once per view from loadData.
     */
    private void initView() {
        appConditions = activity.getParentJudge();
        fragments.add(GoodsAnalysisListFragment.newInstance("TODAY"));
        fragments.add(GoodsAnalysisListFragment.newInstance("YESTERDAY"));
        fragments.add(GoodsAnalysisListFragment.newInstance("WEEK"));
        fragments.add(GoodsAnalysisListFragment.newInstance("MONTH"));
        fragments.add(GoodsAnalysisListFragment.newInstance("CUSTOM"));
        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The CUSTOM tab has an empty title, and its title click is ignored below, so it is
        // reached only through juedePage or a query result.
        titles.add("");

        // The child manager is used because the pages are nested inside this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the five titles across the strip width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));

                colorTransitionPagerTitleView.setText(titles.get(index));
                // excute when you click title
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 4 is the CUSTOM page, so tapping its title leaves the pager where
                        // it is.
                        if(index != 4) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Keeps the date type in appConditions in step with the visible page. Positions map in the
        // same order as fragments, so swiping to page 2, for example, stores WEEK.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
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
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // Opens on the tab that matches the date type taken from the host's conditions; this runs
        // after the page listener is attached.
        juedePage();
    }

    /**
     * The reverse of the page listener: it maps the stored date type to its page index. Anything
     * that is not one of the four fixed names, including null, goes to page 4, so both CUSTOM and
     * an unknown string select the last tab.
     */
    public void juedePage() {
        String dateType = appConditions.getDateType();
        if ("TODAY".equals(dateType)) {
            viewPager.setCurrentItem(0);
        } else if ("YESTERDAY".equals(dateType)) {
            viewPager.setCurrentItem(1);
        } else if ("WEEK".equals(dateType)) {
            viewPager.setCurrentItem(2);
        } else if ("MONTH".equals(dateType)) {
            viewPager.setCurrentItem(3);
        } else {
            viewPager.setCurrentItem(4);
        }

    }


    /**
     * A public entry point that only forwards to isAdd.
     */
    public void setRefreshFragment() {
        isAdd();
    }

    @OnClick({R.id.img_tiaojian})
    public void onClick(View view) {
        if (view.getId() == R.id.img_tiaojian) {
            // Request code 100 goes out here, but onActivityResult checks only the result code
            // 200, not this request code.
            Intent intent = new Intent(getContext(), QueryConditionActivity.class);
            intent.putExtra("type", "MSA27");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            startActivityForResult(intent, 100);
        }
    }


    /**
     * Applies a query result with code 200, which carries conditions, start and end times, a date
     * type and showList. Each value overwrites the shared conditions. Then the child whose page
     * matches the date type is told to refresh before the pager moves to it, with the same
     * fall-through to page 4 as juedePage; for example, MONTH refreshes child 3 and shows page 3.
     */
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        if (resultCode == 200){
            String conditions = data.getStringExtra("conditions");
            String startDate = data.getStringExtra("startTime");
            String endDate = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            Serializable showList = data.getSerializableExtra("showList");
            this.showList = showList;
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startDate);
            appConditions.setEndDate(endDate);
            appConditions.setDateType(dateType);
            if ("TODAY".equals(dateType)) {
                Fragment fragment = fragments.get(0);
                if( fragment != null && fragment instanceof GoodsAnalysisListFragment){
                    ((GoodsAnalysisListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                Fragment fragment = fragments.get(1);
                if( fragment != null && fragment instanceof GoodsAnalysisListFragment){
                    ((GoodsAnalysisListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                Fragment fragment = fragments.get(2);
                if( fragment != null && fragment instanceof GoodsAnalysisListFragment){
                    ((GoodsAnalysisListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                Fragment fragment = fragments.get(3);
                if( fragment != null && fragment instanceof GoodsAnalysisListFragment){
                    ((GoodsAnalysisListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                Fragment fragment = fragments.get(4);
                if( fragment != null && fragment instanceof GoodsAnalysisListFragment){
                    ((GoodsAnalysisListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
        }
    }

    /**
     * Returns the field's own reference, so callers see later tab and query changes to these
     * conditions.
     */
    public  AppConditionEntity getParentJudge(){
        return appConditions;
    }
}
