/*
 * Shows store distribution details in five date-range tabs: today, yesterday, this week, this
 * month and custom. Each tab is a DistributionDetailListFragment built for the store code from the
 * launching intent. One AppConditionEntity holds the query state: initViewsAndEvents fills it from
 * the intent, page selection rewrites its dateType, and a result from the query-condition screen
 * replaces its conditions and dates before the matching tab is refreshed and shown.
 * initViewsAndEvents must read the intent before initView runs, because the fragments capture
 * storeCode when created and juedePage reads the condition's dateType.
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
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.DistributionDetailListFragment;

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

public class DistributionDetailActivity extends XDBaseActivity {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private Fragment current;
    /**
     * 搜索条件实体类
     */
    private AppConditionEntity appConditions = new AppConditionEntity();
    /**
     * 门店编码
     */
    private String storeCode;
    /**
     * 查询条件页返回的showList
     */
    private Serializable showList;
    /**
     * 是否商云，为true时查询条件附加商云门店编码
     */
    private boolean isSy;
    /**
     * Fragment order must match the titles list and the index mappings in onPageSelected,
     * juedePage and onActivityResult: index 0 is TODAY through index 4, which is CUSTOM.
     */
    List<Fragment> fragments = new ArrayList<>();
    private void initView() {
        // Each fragment gets its fixed date type and storeCode at creation, so storeCode has to be
        // read from the intent before this runs.
        fragments.add(DistributionDetailListFragment.newInstance("TODAY",storeCode));
        fragments.add(DistributionDetailListFragment.newInstance("YESTERDAY",storeCode));
        fragments.add(DistributionDetailListFragment.newInstance("WEEK",storeCode));
        fragments.add(DistributionDetailListFragment.newInstance("MONTH",storeCode));
        fragments.add(DistributionDetailListFragment.newInstance("CUSTOM",storeCode));
        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The custom tab has an empty title and its click handler ignores it. It is reached only
        // through juedePage or a query result whose dateType is none of the four named ones.
        titles.add("");
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                commonPagerTitleView.setNormalColor(Color.GRAY);
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                commonPagerTitleView.setText(titles.get(index));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the blank custom tab does nothing; the other four tabs switch
                        // the pager directly.
                        if(index != 4){
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return commonPagerTitleView;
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
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the shared condition's dateType equal to the tab on screen; for example,
                // moving to position 2 stores WEEK.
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

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs after the listener is attached. If this moves the pager off its current item, the
        // listener also rewrites dateType, so a null or unknown dateType ends up as CUSTOM on tab
        // 4.
        juedePage();
    }

    /**
     * Returns the live field, so changes made through it reach this activity's later queries and
     * the condition passed to the query screen.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }
    public void juedePage(){
        // Inverse of the onPageSelected mapping; any dateType other than the four named ones,
        // including null, falls through to tab 4.
        String dateType = appConditions.getDateType();
        if("TODAY".equals(dateType)){
            viewPager.setCurrentItem(0);
        }else if("YESTERDAY".equals(dateType)){
            viewPager.setCurrentItem(1);
        }else if("WEEK".equals(dateType)){
            viewPager.setCurrentItem(2);
        }else if("MONTH".equals(dateType)){
            viewPager.setCurrentItem(3);
        }else{
            viewPager.setCurrentItem(4);
        }
    }
    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_dao_gou_ren_wu_wan_cheng_qing_kuang;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("配货详情");
        // TODAY is only the default; a condition passed in the intent replaces this object below,
        // with whatever dateType it carries.
        appConditions.setDateType("TODAY");
        Intent intent=getIntent();
        storeCode=intent.getStringExtra("store_code");
        // When true, the conditions returned from the query screen get an extra shop-code clause
        // in onActivityResult.
        isSy=intent.getBooleanExtra("KC_ISYX",false);
        Serializable conditions = getIntent().getSerializableExtra("condition");
        if (conditions != null) {
            appConditions = (AppConditionEntity) conditions;
        }
        initView();
    }
    @OnClick({R.id.img_queryconditions})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_queryconditions) {

            // Passes the current condition and the showList from the previous query result, which
            // is null before the first one. The reply arrives in onActivityResult.
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "MSA40");
            intent.putExtra("condition", appConditions);

            intent.putExtra("showList", showList);
            startActivityForResult(intent,100);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 is handled, and requestCode is not checked, so any child screen
        // finishing with 200 is treated as a query result.
        if(resultCode==200){
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            if(isSy){
                // Parses the returned conditions JSON and puts a KHDM clause built around the shop
                // code held by UserManager, replacing any existing KHDM value, then stores the
                // re-serialised string.
                JSONObject jsonObject= JSONObject.parseObject(conditions);
                jsonObject.put("KHDM","(KEHU.KHDM =''"+ UserManager.getSYUserShopCode()+"'')");
                appConditions.setConditions(jsonObject.toJSONString());
            }else{
                appConditions.setConditions(conditions);
            }

            showList = data.getSerializableExtra("showList");
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            // All four fields are set before any fragment is refreshed, so a fragment reading the
            // condition during its refresh sees the complete new query.
            appConditions.setDateType(dateType);

            // Picks the tab from the returned dateType with the same mapping as juedePage. For
            // example, MONTH refreshes fragments.get(3) and shows page 3, and anything
            // unrecognised goes to the custom tab.
            if("TODAY".equals(dateType)){
                Fragment fragment = fragments.get(0);
                if (fragment instanceof DistributionDetailListFragment) {
                    ((DistributionDetailListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            }else if("YESTERDAY".equals(dateType)){
                Fragment fragment = fragments.get(1);
                if (fragment instanceof DistributionDetailListFragment) {
                    ((DistributionDetailListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            }else if("WEEK".equals(dateType)){
                Fragment fragment = fragments.get(2);
                if (fragment instanceof DistributionDetailListFragment) {
                    ((DistributionDetailListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            }else if("MONTH".equals(dateType)){
                Fragment fragment = fragments.get(3);
                if (fragment instanceof DistributionDetailListFragment) {
                    ((DistributionDetailListFragment) fragment).setRefreshFragment();
                }

                viewPager.setCurrentItem(3);
            }else{
                Fragment fragment = fragments.get(4);
                if (fragment instanceof DistributionDetailListFragment) {
                    ((DistributionDetailListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }

        }
    }
}
