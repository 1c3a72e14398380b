/*
 * Hosts five SaleGoodsFragment pages for the TODAY, YESTERDAY, WEEK, MONTH and CUSTOM date ranges
 * in a view pager with a tab strip, and keeps the shared AppConditionEntity's date type in step
 * with the selected page. initViewsAndEvents registers the result launcher and reads the condition
 * and store code from the arguments. It then builds the pages and tabs and selects the page that
 * matches the stored date type. Tapping the query icon opens QueryConditionActivity; a result with
 * code 200 copies the new filters into the entity, refreshes the page for the returned date type
 * and moves to it. After each page change or result, setCenterDate sends a label built from the
 * conditions to the host SaleDetailListActivity.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseFragment;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.activity.SaleDetailListActivity;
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

public class SaleWaresFragment extends XDBaseFragment {


    @BindView(R.id.vp_content)
    CustomViewPager viewPager;
    @BindView(R.id.mi_indicator)
    MagicIndicator magicIndicator;
    /**
     * Page list in fixed order: an index here is also the tab index and the date-type position
     * used by the result callback, onPageSelected and juedePage, so all four must change together.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Set in onAttach only when the host is a SaleDetailListActivity; setCenterDate and the tab
     * title views use it.
     */
    private SaleDetailListActivity activity;
    /**
     * Filter state read from the arguments; the result callback and onPageSelected change this
     * same object, and onClick passes it to the next query launch.
     */
    private AppConditionEntity appConditions;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Value returned by the query screen and handed back to it on the next launch; null until the
     * first result arrives.
     */
    private Serializable showList;
    private String code;

    /**
     * Stores the conditions under "condition" and the store code under "store_code", the same keys
     * initViewsAndEvents reads.
     */
    public static Fragment newInstance(AppConditionEntity appConditions, String code) {
        Fragment fragment = new SaleWaresFragment();
        Bundle args = new Bundle();
        args.putSerializable("condition", appConditions);
        args.putString("store_code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With any other host, activity stays null.
        if (context instanceof SaleDetailListActivity) {
            activity = (SaleDetailListActivity) context;
        }

    }


    @Override
    public void loadData() {

    }


    @Override
    public void initViewsAndEvents() {
        // Registration comes first because AndroidX requires registerForActivityResult to run
        // before the fragment is started.
        initLaucher();
        if (getArguments() != null) {
            Serializable save = getArguments().getSerializable("condition");
            code = getArguments().getString("store_code");
            // initView and the callbacks read appConditions, so a condition argument is expected
            // here.
            if (save != null) {
                appConditions = (AppConditionEntity) save;
            }

        }
        initView();
    }

    private void initLaucher() {

        // The callback writes into appConditions, so it relies on initViewsAndEvents having set
        // that field before any result arrives.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                // Any other result code, such as a cancel, leaves the conditions and the page
                // unchanged.
                if (o.getResultCode() == 200) {
                    Intent intent = o.getData();
                    String conditions = intent.getStringExtra("conditions");
                    String startTime = intent.getStringExtra("startTime");
                    String endTime = intent.getStringExtra("endTime");
                    String dateType = intent.getStringExtra("dateType");
                    // Kept so onClick can send it back on the next launch.
                    showList = intent.getSerializableExtra("showList");
                    appConditions.setConditions(conditions);
                    appConditions.setStartDate(startTime);
                    appConditions.setEndDate(endTime);
                    appConditions.setDateType(dateType);
                    // The returned date type picks the page. For example, "WEEK" calls
                    // setRefreshFragment on fragments.get(2) and selects page 2, and the refresh
                    // happens even when that page is already current.
                    if ("TODAY".equals(dateType)) {//今日
                        Fragment saleGoodsFragment1 = fragments.get(0);
                        if (saleGoodsFragment1 instanceof SaleGoodsFragment) {
                            ((SaleGoodsFragment) saleGoodsFragment1).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(0);
                    } else if ("YESTERDAY".equals(dateType)) {//昨日
                        Fragment saleGoodsFragment2 = fragments.get(1);
                        if (saleGoodsFragment2 instanceof SaleGoodsFragment) {
                            ((SaleGoodsFragment) saleGoodsFragment2).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(1);
                    } else if ("WEEK".equals(dateType)) {//本周
                        Fragment saleGoodsFragment3 = fragments.get(2);
                        if (saleGoodsFragment3 instanceof SaleGoodsFragment) {
                            ((SaleGoodsFragment) saleGoodsFragment3).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(2);
                    } else if ("MONTH".equals(dateType)) {//本月
                        Fragment saleGoodsFragment4 = fragments.get(3);
                        if (saleGoodsFragment4 instanceof SaleGoodsFragment) {
                            ((SaleGoodsFragment) saleGoodsFragment4).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(3);
                    } else {
                        Fragment saleGoodsFragment5 = fragments.get(4);
                        if (saleGoodsFragment5 instanceof SaleGoodsFragment) {
                            ((SaleGoodsFragment) saleGoodsFragment5).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(4);
                    }
                    // Called directly because setCurrentItem on the page already shown fires no
                    // page change, so onPageSelected would not update the label.
                    setCenterDate();
                }
            }
        });
    }

    /**
     * Posting to the view pager delays the update until queued UI work, such as a pending page
     * change, has run; the label is computed from appConditions at that later time.
     */
    public void setCenterDate() {
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                String centerTime = CommonUtils.getTopSelectTime(appConditions);
                activity.setSelectTime(centerTime);
            }
        });
    }


    @OnClick(R.id.img_queryconditions)
    public void onClick(View view) {
        if (view.getId() == R.id.img_queryconditions) {
            Intent intent = new Intent(activity, QueryConditionActivity.class);
            // Sends the current entity and the last showList so the query screen starts from the
            // present filters.
            intent.putExtra("type", "None");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            launcher.launch(intent);
        }
    }


    /**
     * Must run after appConditions is set, since juedePage and setCenterDate read it.
     */
    private void initView() {

        fragments.add(SaleGoodsFragment.newInstance("TODAY", code));
        fragments.add(SaleGoodsFragment.newInstance("YESTERDAY", code));
        fragments.add(SaleGoodsFragment.newInstance("WEEK", code));
        fragments.add(SaleGoodsFragment.newInstance("MONTH", code));
        // The CUSTOM page has an empty title and its tab ignores taps, so it is reached only
        // through a query result or a stored date type outside the four named ones.
        fragments.add(SaleGoodsFragment.newInstance("CUSTOM", code));
        //设置适配
        List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        titles.add("");


        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // With adjust mode off, each tab takes its own width instead of splitting the strip
        // evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(activity);
                title.setNormalColor(Color.GRAY);
                title.setSelectedColor(getResources().getColor(R.color.them_blue));
                title.setText(titles.get(index));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Index 4 is the CUSTOM page, which a tap must not select.
                        if (index != 4) {
                            LogUtils.i("点击跳转的角标  " + index);
                            viewPager.setCurrentItem(index);
                        }
                    }
                });

                return title;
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
        // Binding makes the indicator follow the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Writes the page's date type back into the shared entity, reversing the mapping
                // in juedePage; a position outside 0..4 changes nothing but still refreshes the
                // label.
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
                setCenterDate();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is added first so that moving away from page 0 here also runs
        // onPageSelected; setCenterDate is then called directly for the case where page 0 is
        // already current and no event fires.
        juedePage();
        setCenterDate();
    }

    /**
     * 根据设定的时间 确定定位的角标
     */
    public void juedePage() {
        // For example, a stored "MONTH" selects page 3; any value not among the four named types,
        // null included, lands on page 4.
        String dateType = appConditions.getDateType();
        LogUtils.i("点击的页面判断=====" + dateType);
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

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_wares;
    }

}
