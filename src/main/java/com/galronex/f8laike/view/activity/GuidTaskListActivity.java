/*
 * Shows a five-page guide task overview whose pages map, in order, to TODAY, YESTERDAY, WEEK,
 * MONTH and CUSTOM, with a tab strip bound to the pager. One AppConditionEntity holds the filter
 * state: it comes from the launching intent or is created empty. Switching pages stores the page's
 * date type in it, and setCenterDate turns it into the header time. The query-conditions button
 * passes the entity and the store list to QueryConditionActivity. A result with code 200 writes
 * the returned conditions and dates back, refreshes the fragment for the returned date type and
 * moves the pager there.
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

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.SerialStoreInfo;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.GuidTaskListFragment;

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

public class GuidTaskListActivity extends XDBaseActivity {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    /**
     * Fragments in page order. Position i here must agree with title i and with the indexes in
     * onPageSelected, juedePage and onActivityResult.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private Fragment current;
    /**
     * Shared filter state, changed by page selection and query results and exposed by
     * getParentJudge.
     */
    AppConditionEntity appConditions;
    /**
     * Store list from the intent. It is null when that extra is absent or empty, and it is
     * forwarded as is to the query screen.
     */
    ArrayList<SerialStoreInfo> storeInfoList;
    /**
     * Last showList value returned by the query screen. It is null until the first result and is
     * sent back on each later launch.
     */
    private Serializable showList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nomal_list;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("导购任务情况");
        // If the condition extra is absent, an empty AppConditionEntity is used. Tab changes and
        // header dates all read and write this object.
        Serializable appcondition = getIntent().getSerializableExtra("condition");
        if (appcondition != null) {
            appConditions = (AppConditionEntity) appcondition;
        } else {
            appConditions = new AppConditionEntity();
        }
        // A list with zero entries is ignored like a missing one, leaving storeInfoList null.
        ArrayList<SerialStoreInfo> list = getIntent().getParcelableArrayListExtra("storeInfoList");
        if (list != null && list.size() > 0) {
            storeInfoList = list;
        }
        initView();
    }

    private void initView() {
        // Index mapping fixed by this order: 0 TODAY, 1 YESTERDAY, 2 WEEK, 3 MONTH, 4 CUSTOM.
        fragments.add(GuidTaskListFragment.newInstance("TODAY"));
        fragments.add(GuidTaskListFragment.newInstance("YESTERDAY"));
        fragments.add(GuidTaskListFragment.newInstance("WEEK"));
        fragments.add(GuidTaskListFragment.newInstance("MONTH"));
        fragments.add(GuidTaskListFragment.newInstance("CUSTOM"));
        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The CUSTOM page's tab has an empty title.
        titles.add("");
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter pageAdapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(pageAdapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode on, the five titles share the indicator width evenly.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The text color interpolates between gray and the theme blue during page scrolls.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the custom tab is not selectable by tapping
                        if (index != 4) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline width follows the title content.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Lets the pager's scroll and selection events drive the tab highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Mirrors the visible page into appConditions' date type. A position outside 0 to 4
        // changes nothing but the header refresh.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0://今日
                        appConditions.setDateType("TODAY");
                        break;
                    case 1://昨日
                        appConditions.setDateType("YESTERDAY");
                        break;
                    case 2://本周
                        appConditions.setDateType("WEEK");
                        break;
                    case 3: // 本月
                        appConditions.setDateType("MONTH");
                        break;
                    case 4: // 自定
                        appConditions.setDateType("CUSTOM");
                        break;
                }
                setCenterDate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Chooses the starting page from the incoming date type. Null or any unlisted value gives
        // page 4.
        juedePage();
        // Explicit refresh, because selecting the page that is already current does not fire
        // onPageSelected.
        setCenterDate();
    }

    public void setCenterDate() {
        // The update runs later on the pager's queue and reads appConditions at that time, so it
        // reflects the latest date type and range.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });
    }

    /**
     * Hands out the same entity object, so edits made through it change this screen's filter
     * state.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * Returns the list held here, which may be null when the intent carried none.
     */
    public ArrayList<SerialStoreInfo> getStoreInfoList() {
        return storeInfoList;
    }

    /**
     * Example: a date type of YESTERDAY gives page 1, and CUSTOM or null gives page 4.
     */
    public void juedePage() {
        String select = appConditions.getDateType();
        if ("TODAY".equals(select)) {
            viewPager.setCurrentItem(0);
        } else if ("YESTERDAY".equals(select)) {
            viewPager.setCurrentItem(1);
        } else if ("WEEK".equals(select)) {
            viewPager.setCurrentItem(2);
        } else if ("MONTH".equals(select)) {
            viewPager.setCurrentItem(3);
        } else {
            viewPager.setCurrentItem(4);
        }
    }

    @OnClick({R.id.img_queryconditions})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_queryconditions:
                // Launches the query screen with request code 100, the current entity and the
                // previous showList.
                Intent intentcondition = new Intent(getMContext(), QueryConditionActivity.class);
                intentcondition.putExtra("type", "MSA4902");
                intentcondition.putExtra("storeInfoList", storeInfoList);
                intentcondition.putExtra("condition", appConditions);
                intentcondition.putExtra("showList", showList);
                startActivityForResult(intentcondition, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying code 200 is handled, regardless of request code. Other codes change
        // nothing.
        if (resultCode == 200) {
            String conditionStr = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            // The new values go into the entity first, so the page listener and the posted header
            // update read them.
            appConditions.setConditions(conditionStr);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            // Example: MONTH refreshes fragments.get(3) and then selects page 3. An unknown or
            // null type goes to page 4, where the listener stores CUSTOM if the page actually
            // changed.
            if ("TODAY".equals(dateType)) {
                Fragment t1 = fragments.get(0);
                if (t1 instanceof GuidTaskListFragment){
                    ((GuidTaskListFragment) t1).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                Fragment t1 = fragments.get(1);
                if (t1 instanceof GuidTaskListFragment){
                    ((GuidTaskListFragment) t1).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                Fragment t1 = fragments.get(2);
                if (t1 instanceof GuidTaskListFragment){
                    ((GuidTaskListFragment) t1).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                Fragment t1 = fragments.get(3);
                if (t1 instanceof GuidTaskListFragment){
                    ((GuidTaskListFragment) t1).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                Fragment t1 = fragments.get(4);
                if (t1 instanceof GuidTaskListFragment){
                    ((GuidTaskListFragment) t1).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
            // Required when the target page was already current, since the dates may be new while
            // no page-change callback runs.
            setCenterDate();
        }
    }


}
