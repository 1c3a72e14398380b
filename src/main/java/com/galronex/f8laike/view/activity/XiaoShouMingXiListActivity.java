/*
 * Hosts a sales detail screen as five pages, one per date type (TODAY, YESTERDAY, WEEK, MONTH,
 * CUSTOM), each a XiaoShouMingXiFragment built with the store code from the intent. A tab strip is
 * bound to the pager. A single AppConditionEntity from the intent is shared state: page changes
 * write its date type, getParentJudge hands it out, and results from the query condition screen
 * overwrite it. After each change, setCenterDate redraws the selected time text from it. The
 * condition extra must be present, because setup reads its date type.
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
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.XiaoShouMingXiFragment;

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

public class XiaoShouMingXiListActivity extends XDBaseActivity {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Handed out by getParentJudge and changed in place by page selection and onActivityResult, so
     * anyone holding it sees the current range.
     */
    private AppConditionEntity appConditions;
    /**
     * Pages in tab order. Indexes 0 to 4 must match juedePage, onPageSelected and
     * onActivityResult.
     */
    List<Fragment> fragments = new ArrayList<>();
    private Fragment current;
    /**
     * Store code from the store_code extra, passed to each fragment when it is created.
     */
    private String code;

    /**
     * Fragment order and title order run in parallel, so title i labels page i. The fifth title is
     * empty, so the custom page has no visible label.
     */
    private void initView() {
        fragments.add(XiaoShouMingXiFragment.newInstance("TODAY", code));
        fragments.add(XiaoShouMingXiFragment.newInstance("YESTERDAY", code));
        fragments.add(XiaoShouMingXiFragment.newInstance("WEEK", code));
        fragments.add(XiaoShouMingXiFragment.newInstance("MONTH", code));
        fragments.add(XiaoShouMingXiFragment.newInstance("CUSTOM", code));
        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        titles.add("");
        FragmentManager manager = getSupportFragmentManager();
        MainPagerAdapter adapter1 = new MainPagerAdapter(manager, fragments);
        viewPager.setAdapter(adapter1);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode spreads the five titles evenly across the strip width.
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
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The custom tab is only reachable through the query condition screen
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
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Binding keeps the tab highlight in step with the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Maps the selected page back to its date type, the reverse of juedePage.
                switch (i) {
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
                setCenterDate();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Starts on the page that matches the incoming date type. When that page is 0, the pager
        // reports no selection, so setCenterDate is also called directly.
        juedePage();
        setCenterDate();
    }


    /**
     * Returns the same instance the page listener and onActivityResult change, not a copy.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }


    /**
     * Any date type other than the four named ones, null included, selects page 4; for example,
     * CUSTOM gives page 4.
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
     * The store code is read before initView because the fragments take it when they are created.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("销售明细");
        Serializable serializableExtra = getIntent().getSerializableExtra("condition");
        code = getIntent().getStringExtra("store_code");
        if (serializableExtra != null) {
            appConditions = (AppConditionEntity) serializableExtra;
        }
        initView();
    }


    /**
     * Posting to the pager defers the update until queued view work, such as a page change, has
     * run; appConditions is read at that later time.
     */
    public void setCenterDate() {
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));

            }
        });
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_more_dao_gou_ren_wu_wan_cheng_qing_kuang;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * Value returned by the query condition screen and sent back to it the next time it opens, so
     * the last result makes the round trip.
     */
    private Serializable showList;

    /**
     * Opens the query condition screen with the current condition, under request code 100.
     */
    @OnClick(R.id.img_queryconditions)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_queryconditions:
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                intent.putExtra("type", "None");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Only result code 200 is acted on, and the request code is not checked. The returned values
     * replace the shared condition before the matching page refreshes, so that fragment reads the
     * new range. If the page then changes, onPageSelected writes the same date type back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String dateType = data.getStringExtra("dateType");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            showList = data.getSerializableExtra("showList");

            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            // Each branch refreshes the fragment on the page for that date type; any other date
            // type goes to page 4, as in juedePage.
            if ("TODAY".equals(dateType)) {
                Fragment fragment = fragments.get(0);
                if (fragment instanceof XiaoShouMingXiFragment) {
                    XiaoShouMingXiFragment XiaoShouMingXiFragment = (XiaoShouMingXiFragment) fragment;
                    XiaoShouMingXiFragment.setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                Fragment fragment = fragments.get(1);
                if (fragment instanceof XiaoShouMingXiFragment) {
                    XiaoShouMingXiFragment XiaoShouMingXiFragment = (XiaoShouMingXiFragment) fragment;
                    XiaoShouMingXiFragment.setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                Fragment fragment = fragments.get(2);
                if (fragment instanceof XiaoShouMingXiFragment) {
                    XiaoShouMingXiFragment XiaoShouMingXiFragment = (XiaoShouMingXiFragment) fragment;
                    XiaoShouMingXiFragment.setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                Fragment fragment = fragments.get(3);
                if (fragment instanceof XiaoShouMingXiFragment) {
                    XiaoShouMingXiFragment XiaoShouMingXiFragment = (XiaoShouMingXiFragment) fragment;
                    XiaoShouMingXiFragment.setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                Fragment fragment = fragments.get(4);
                if (fragment instanceof XiaoShouMingXiFragment) {
                    XiaoShouMingXiFragment XiaoShouMingXiFragment = (XiaoShouMingXiFragment) fragment;
                    XiaoShouMingXiFragment.setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
            // Called directly because no page change event fires when the target page is already
            // selected.
            setCenterDate();
        }
    }


}
