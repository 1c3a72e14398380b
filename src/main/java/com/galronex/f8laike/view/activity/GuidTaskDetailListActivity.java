/*
 * Shows a five-page guide task list whose pages map, in order, to the date types TODAY, YESTERDAY,
 * WEEK, MONTH and CUSTOM, with a tab strip bound to the pager. One AppConditionEntity is shared
 * state: it comes from the launching intent or is created empty. Page selection writes its date
 * type into that entity, and setCenterDate reads the entity to fill the header time. The
 * query-conditions button sends the entity and the store and guide lists to
 * QueryConditionActivity. A returned result with code 200 writes new conditions and dates back
 * into the entity, refreshes the matching page's fragment and selects it.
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
import com.galronex.f8laike.view.fragment.GuidTaskDetailListFragment;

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

public class GuidTaskDetailListActivity extends XDBaseActivity {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private Fragment current;
    /**
     * Guide list from the launching intent. It is kept only when it is non-empty and otherwise
     * stays null. It is passed unchanged to QueryConditionActivity.
     */
    private ArrayList<SerialStoreInfo> guidInfoList;
    /**
     * Value the query screen returns under showList. It starts null and is sent back on the next
     * query launch, so that screen gets its previous choice back.
     */
    private Serializable showList;
    /**
     * Page fragments in tab order. Index i here must match title i and the positions used in
     * onPageSelected, juedePage and onActivityResult.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Single filter object shared by page selection, query results, the header and any caller of
     * getParentJudge.
     */
    AppConditionEntity appConditions;
    ArrayList<SerialStoreInfo> storeInfoList;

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
        setTitleName("任务明细");
        // If the condition extra is absent, an empty AppConditionEntity is used. Every later tab
        // change and header date read goes through this object.
        Serializable appcondition = getIntent().getSerializableExtra("condition");
        if (appcondition != null) {
            appConditions = (AppConditionEntity) appcondition;
        } else {
            appConditions = new AppConditionEntity();
        }
        // An empty list is treated like a missing one, so storeInfoList stays null rather than
        // holding zero entries.
        ArrayList<SerialStoreInfo> list = getIntent().getParcelableArrayListExtra("storeInfoList");
        if (list != null && list.size() > 0) {
            storeInfoList = list;
        }
        ArrayList<SerialStoreInfo> listguid = getIntent().getParcelableArrayListExtra("guidInfoList");
        if (listguid != null && listguid.size() > 0) {
            guidInfoList = listguid;
        }
        initView();
    }

    private void initView() {
        // This order fixes the index mapping: 0 TODAY, 1 YESTERDAY, 2 WEEK, 3 MONTH, 4 CUSTOM.
        fragments.add(GuidTaskDetailListFragment.newInstance("TODAY"));
        fragments.add(GuidTaskDetailListFragment.newInstance("YESTERDAY"));
        fragments.add(GuidTaskDetailListFragment.newInstance("WEEK"));
        fragments.add(GuidTaskDetailListFragment.newInstance("MONTH"));
        fragments.add(GuidTaskDetailListFragment.newInstance("CUSTOM"));
        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The fifth tab, for the CUSTOM page, gets an empty title.
        titles.add("");
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter pageAdapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(pageAdapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode spreads the five titles evenly across the indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title color blends from gray to the theme blue as the pager scrolls toward
                // its page.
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
                // The underline is sized to the title's content width rather than to the whole tab
                // cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolling and selection to the indicator, so the highlighted tab follows
        // the current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Keeps the entity's date type in step with the visible page. A position outside 0 to 4
        // leaves the date type unchanged but still refreshes the header.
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
        // Opens the page that matches the incoming date type. Any value other than the four named
        // types, null included, lands on page 4.
        juedePage();
        // Called directly because ViewPager does not notify its listener when the requested page
        // is already current, and the header would then keep its old date.
        setCenterDate();
    }

    public void setCenterDate() {
        // Posting defers the header update to the pager's message queue. The runnable reads
        // appConditions when it runs, so it uses the latest date type and range.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });
    }

    /**
     * Returns the live entity, not a copy, so a caller's changes affect later page switches and
     * header dates here.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * For example, a date type of MONTH selects page 3, while CUSTOM, null or an unknown value
     * selects page 4.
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
                // Request code 100 tags the launch. The query screen receives the current entity
                // and the last showList, so it opens with the present filters.
                Intent intentcondition = new Intent(getMContext(), QueryConditionActivity.class);
                intentcondition.putExtra("type", "MSA4903");
                intentcondition.putExtra("storeInfoList", storeInfoList);
                intentcondition.putExtra("guidInfoList", guidInfoList);
                intentcondition.putExtra("condition", appConditions);
                intentcondition.putExtra("showList", showList);
                startActivityForResult(intentcondition, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is acted on, whatever the request code. Any other result leaves
        // every field as it was.
        if (resultCode == 200) {
            String conditionStr = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            // The entity is updated before the page switch, so onPageSelected and the posted
            // header update both see the new dates.
            appConditions.setConditions(conditionStr);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            // Example: WEEK refreshes fragments.get(2) and then selects page 2, and the listener
            // writes WEEK again. A null or unknown type goes to page 4, and if the page changes
            // the listener rewrites it as CUSTOM.
            if ("TODAY".equals(dateType)) {
                Fragment t1 = fragments.get(0);
                if (t1 instanceof GuidTaskDetailListFragment){
                    ((GuidTaskDetailListFragment) t1).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                Fragment t1 = fragments.get(1);
                if (t1 instanceof GuidTaskDetailListFragment){
                    ((GuidTaskDetailListFragment) t1).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                Fragment t1 = fragments.get(2);
                if (t1 instanceof GuidTaskDetailListFragment){
                    ((GuidTaskDetailListFragment) t1).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                Fragment t1 = fragments.get(3);
                if (t1 instanceof GuidTaskDetailListFragment){
                    ((GuidTaskDetailListFragment) t1).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                Fragment t1 = fragments.get(4);
                if (t1 instanceof GuidTaskDetailListFragment){
                    ((GuidTaskDetailListFragment) t1).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
            // Needed when the chosen page was already showing, because no page-change callback
            // runs in that case while the dates may still have changed.
            setCenterDate();
        }
    }


}
