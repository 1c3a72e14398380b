/*
 * Shows five pages of DapeiRecommendFragment, one per date range (TODAY, YESTERDAY, WEEK, MONTH,
 * CUSTOM), all driven by one shared AppConditionEntity. The entity comes from the "condition"
 * extra or is created empty, and its date type is forced to TODAY before the pager is built, so
 * the screen always opens on the first tab. Each page change rewrites the entity's date type and
 * refreshes the header time through setCenterDate. The query icon opens QueryConditionActivity
 * with the entity. A result code of 200 copies the returned conditions and dates back into the
 * entity, refreshes the matching fragment and selects its tab.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.DapeiRecommendFragment;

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

public class DapeiRecommendActivity extends XDBaseActivity{
    /**
     * Fragments and titles are index-aligned, and positions 0 to 4 map to TODAY, YESTERDAY, WEEK,
     * MONTH and CUSTOM. Reordering either list means changing the switches in onPageSelected,
     * juedePage, updateTitle and onActivityResult to match.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private CustomViewPager viewPager;

    /**
     * Set on every title tap, page selection and query result; onActivityResult calls
     * setRefreshFragment on it before switching tabs.
     */
    private Fragment current; //当前选中的fragment

    /**
     * Null until the first result with code 200; it is only held so it can be sent back to
     * QueryConditionActivity on the next open.
     */
    private Serializable showList;//储存的查询条件显示list
    private MagicIndicator magicIndicator;

    /**
     * Every tab change and query result writes to this same object, and getParentJudge hands out
     * this reference rather than a copy.
     */
    private AppConditionEntity appConditions;//查询条件实体类
    /**
     * Read from the "DP_ISYX" extra, default false. It selects the type code sent to the query
     * screen and whether a shop-code condition is added to the returned conditions.
     */
    private boolean isDpYx;   //是否搭配营销

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("搭配推荐");
        Intent intent = getIntent();
        Serializable appConditionEntity = getIntent().getSerializableExtra("condition");
        if(appConditionEntity!=null)
        {
             appConditions=(AppConditionEntity) appConditionEntity;
        }else {
             appConditions = new AppConditionEntity();
        }
        // Overrides any date type carried in with the condition, so juedePage later always selects
        // tab 0 at start.
        appConditions.setDateType("TODAY");
        isDpYx=intent.getBooleanExtra("DP_ISYX",false);

        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        viewPager = (CustomViewPager) findViewById(R.id.viewpager);

        // initView needs magicIndicator and viewPager to be assigned first.
        initView();
    }

    private void initView() {
        // Each fragment gets its date-type key; the fifth is CUSTOM, and its tab title is an empty
        // string.
        fragments.add(DapeiRecommendFragment.newInstance("TODAY"));
        fragments.add(DapeiRecommendFragment.newInstance("YESTERDAY"));
        fragments.add(DapeiRecommendFragment.newInstance("WEEK"));
        fragments.add(DapeiRecommendFragment.newInstance("MONTH"));
        fragments.add(DapeiRecommendFragment.newInstance("CUSTOM"));
        titles.clear();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        titles.add("");

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(supportFragmentManager, fragments);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, titles keep their own widths instead of being spread evenly across
        // the indicator.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows titles, so titles and fragments must stay the same length or a
                // title tap would index past fragments.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab that is already selected triggers no onPageSelected, so
                        // in that case only current is set and the date type is left as it is.
                        current = fragments.get(index);
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);

                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolling and selection to the indicator so the underline and title
        // colours follow the page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // A position outside 0 to 4 would leave the date type unchanged.
                current = fragments.get(position);
                switch (position) {
                    case 0: {
                        appConditions.setDateType("TODAY");
                        break;
                    }
                    case 1: {
                        appConditions.setDateType("YESTERDAY");
                        break;
                    }
                    case 2: {
                        appConditions.setDateType("WEEK");
                        break;
                    }
                    case 3: {
                        appConditions.setDateType("MONTH");
                        break;
                    }
                    case 4: {
                        appConditions.setDateType("CUSTOM");
                        break;
                    }
                }
                setCenterDate();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The date type is TODAY here and item 0 is already showing, so no page change takes
        // place; that is why setCenterDate is called explicitly next.
        juedePage();

        setCenterDate();
    }

    /**
     * Any date type other than the four named ones, including null and CUSTOM, falls through to
     * tab 4.
     */
    public void juedePage(){
        String dateType = appConditions.getDateType();
        if("TODAY".equals(dateType)) {
            viewPager.setCurrentItem(0);
            current = fragments.get(0);
        } else  if("YESTERDAY".equals(dateType)) {
            viewPager.setCurrentItem(1);
            current = fragments.get(1);
        } else  if("WEEK".equals(dateType)) {
            viewPager.setCurrentItem(2);
            current = fragments.get(2);
        } else  if("MONTH".equals(dateType)) {
            viewPager.setCurrentItem(3);
            current = fragments.get(3);
        } else {
            viewPager.setCurrentItem(4);
            current = fragments.get(4);
        }
    }
    /**
     * Returns the live entity, so changes made by a caller also reach the next query screen.
     */
    public AppConditionEntity getParentJudge(){
        return appConditions;
    }

    //更新标题
    private void updateTitle() {
        // Stays TODAY unless current is a DapeiRecommendFragment on positions 0 to 3.
        String date = "TODAY";
        if (current instanceof DapeiRecommendFragment) {
            int i = viewPager.getCurrentItem();
            switch (i) {
                case 0: {
                    date = "TODAY";
                    break;
                }
                case 1: {
                    date = "YESTERDAY";
                    break;
                }
                case 2: {
                    date = "WEEK";
                    break;
                }
                case 3: {
                    date = "MONTH";
                    break;
                }
            }
        }

        String startDate = "";
        String endDate = "";
        String s = "";
        switch (date) {
            case "TODAY":
                s = DateUtils.getTodayDate();
                break;
            case "YESTERDAY":
                s = DateUtils.getLastDayDate();
                break;
            case "WEEK":
                s = DateUtils.getWeekDate();
                break;
            case "MONTH":
                s = DateUtils.getMonthDate();
                break;
        }

        // The DateUtils value must be two parts joined by "x": "A x B" gives start A and end B
        // after trimming. Any other shape leaves both dates empty and the title plain.
        if (!TextUtils.isEmpty(s) && s.contains("x")) {
            String[] split = s.split("x");
            if (split.length == 2) {
                startDate = split[0].trim();
                endDate = split[1].trim();
            }
        }
        String title = "搭配推荐";
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            startDate = DateUtils.dateFormat2(startDate);
            endDate = DateUtils.dateFormat2(endDate);
            title = "搭配推荐";
            // After dateFormat2, a four-character value abcd becomes ab-cd; values of any other
            // length are kept as returned.
            if (4 == startDate.length()) {
                startDate = startDate.substring(0, 2) + "-" + startDate.substring(2);
            }
            if (4 == endDate.length()) {
                endDate = endDate.substring(0, 2) + "-" + endDate.substring(2);
            }
            title += " (" + startDate + "~" + endDate + ")";
        }
        setTitleName(title);
    }

    /**
     * 选中日期更新，设置表头显示的时间
     */
    public void setCenterDate() {
        // Posting defers the header update until queued UI work, such as a pending page change,
        // has run. appConditions is read when the runnable runs, not when setCenterDate is called.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });
    }

    /**
     * The id check keeps calls for other views from opening the query screen.
     */
    @OnClick(R.id.img_queryconditions)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_queryconditions) {
            android.content.Intent intent = new android.content.Intent(getMContext(), QueryConditionActivity.class);

            // isDpYx decides which of the two type codes is sent.
            intent.putExtra("type",isDpYx?"MSA1627":"MSA032");
            intent.putExtra("condition",appConditions);
            intent.putExtra("showList",showList);
            // Request code 100 is sent, but onActivityResult checks only the result code.
            startActivityForResult(intent,100);
        }
    }

    /**
     * 查询条件返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled; any other result, such as a cancelled return, leaves
        // the entity untouched.
        if (200 == resultCode) {

            String conditions = data.getStringExtra("conditions");
            String sTime = data.getStringExtra("startTime");
            String eTime = data.getStringExtra("endTime");
            String select = data.getStringExtra("dateType");
            showList=data.getSerializableExtra("showList");

            // All four fields are overwritten, and any extra that is missing becomes null.
            appConditions.setConditions(conditions);
            appConditions.setDateType(select);
            appConditions.setStartDate(sTime);
            appConditions.setEndDate(eTime);

            if(isDpYx){
                // The returned conditions are parsed as JSON, their KHDM entry is replaced with a
                // clause built from the user's shop code, and the result is stored back as a
                // string.
                JSONObject jjson= JSONObject.parseObject(appConditions.getConditions());
                //置入门店代码条件
                jjson.put("KHDM", "KEHU.KHDM = ''"+ UserManager.getSYUserShopCode()+"''") ;
                appConditions.setConditions(jjson.toString());
            }

            // The matching fragment is refreshed before its tab is selected. As in juedePage, an
            // unknown or null type goes to tab 4.
            if ("TODAY".equals(select)) {
                current = fragments.get(0);
                if (current instanceof DapeiRecommendFragment) {
                    ((DapeiRecommendFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(select)) {
                current = fragments.get(1);
                if (current instanceof DapeiRecommendFragment) {
                    ((DapeiRecommendFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(select)) {
                current = fragments.get(2);
                if (current instanceof DapeiRecommendFragment) {
                    ((DapeiRecommendFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(select)) {
                current = fragments.get(3);
                if (current instanceof DapeiRecommendFragment) {
                    ((DapeiRecommendFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            }else {
                current = fragments.get(4);
                if (current instanceof DapeiRecommendFragment) {
                    ((DapeiRecommendFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
            // Needed because selecting the already-current tab fires no onPageSelected, which
            // would otherwise refresh the header.
            setCenterDate();
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must provide magic_indicator, viewpager and img_queryconditions.
        return R.layout.activity_dapei_recommend;
    }
}
