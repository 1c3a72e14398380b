/*
 * Shows a five-page tabbed pager of PackageRecordListFragment pages for the date keys TODAY,
 * NEAYWEEK, WEEK, NEAYMONTH and CUSTOM, each created with the bjmc value taken from the BJMC
 * argument. The query icon opens QueryConditionActivity with the current bjmc and showList. A
 * result with code 200 replaces both values, selects the page for the returned dateType and asks
 * that page to refresh with the key and the new bjmc; the custom page also receives the start and
 * end times. The pages, their titles and the indexes used in the callback share one fixed order.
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
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseFragment;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.activity.SYPackageRecordActivity;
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

public class PackageRecordFragment extends XDBaseFragment {

    @BindView(R.id.vp_content)
    CustomViewPager viewPager;
    @BindView(R.id.mi_indicator)
    MagicIndicator magicIndicator;
    /**
     * Set in onAttach only when the host is a SYPackageRecordActivity. It is used as the context
     * for the query intent and the tab views.
     */
    private SYPackageRecordActivity activity;
    private ActivityResultLauncher<Intent> launcher;

    private String code;
    /**
     * Read from the BJMC argument before initView runs, so the first pages are created with it. It
     * is later replaced by each accepted query result and sent along with the next query.
     */
    private String bjmc;
    private Serializable showList;

    /**
     * Fixed order of five pages; positions 0 to 4 match the titles and the get(n) indexes in the
     * result callback.
     */
    List<Fragment> fragments = new ArrayList<>();



    /**
     * The code parameter is stored under the BJMC key, and initViewsAndEvents reads it back into
     * bjmc, not into the code field.
     */
    public static Fragment newInstance(String code) {
        Fragment fragment = new PackageRecordFragment();
        Bundle args = new Bundle();
        args.putString("BJMC", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bj_look;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SYPackageRecordActivity)
        {
            this.activity = (SYPackageRecordActivity) context;
        }
    }

    @Override
    public void initViewsAndEvents() {
        // Registration comes before initView and before any click can reach onClick. AndroidX
        // requires it before the fragment reaches STARTED.
        initLaucher();
        // Without arguments, bjmc stays null and all five pages are created with a null bjmc.
        if (getArguments() !=null)
        {
            getArguments().getSerializable("condition");//条件查询项
            code = getArguments().getString("store_code");//门店
            bjmc = getArguments().getString("BJMC");
        }
        initView();
    }

    private void initLaucher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 200 is acted on; any other result changes nothing.
                if (result.getResultCode() == 200)
                {
                    //条件查询之后，返回的数据
                    Intent intent = result.getData();
                    intent.getStringExtra("conditions");
                    String startTime = intent.getStringExtra("startTime");
                    String endTime = intent.getStringExtra("endTime");
                    String dateType = intent.getStringExtra("dateType");

                    showList = intent.getSerializableExtra("showList");
                    // bjmc is replaced even when the extra is missing, which makes it null both
                    // for this refresh and for the next query launch.
                    bjmc = intent.getStringExtra("bjmc");

                    // For example, dateType WEEK refreshes fragments.get(2) with WEEK and the new
                    // bjmc, then shows position 2. A null or unknown dateType, and CUSTOM itself,
                    // falls into the else branch at position 4.
                    if ("TODAY".equals(dateType))
                    {
                        Fragment fragment = fragments.get(0);
                        if (fragment instanceof PackageRecordListFragment)
                        {
                            PackageRecordListFragment fragment1 = (PackageRecordListFragment) fragment;
                            fragment1.setRefreshFragment(dateType, bjmc);
                        }
                        viewPager.setCurrentItem(0);
                    }else if ("NEAYWEEK".equals(dateType))
                    {
                        Fragment fragment = fragments.get(1);
                        if (fragment instanceof PackageRecordListFragment)
                        {
                            PackageRecordListFragment fragment1 = (PackageRecordListFragment) fragment;
                            fragment1.setRefreshFragment(dateType, bjmc);
                        }
                        viewPager.setCurrentItem(1);
                    }else if ("WEEK".equals(dateType))
                    {
                        Fragment fragment = fragments.get(2);
                        if (fragment instanceof PackageRecordListFragment)
                        {
                            PackageRecordListFragment fragment1 = (PackageRecordListFragment) fragment;
                            fragment1.setRefreshFragment(dateType, bjmc);
                        }
                        viewPager.setCurrentItem(2);
                    }else if ("NEAYMONTH".equals(dateType))
                    {
                        Fragment fragment = fragments.get(3);
                        if (fragment instanceof PackageRecordListFragment)
                        {
                            PackageRecordListFragment fragment1 = (PackageRecordListFragment) fragment;
                            fragment1.setRefreshFragment(dateType, bjmc);
                        }
                        viewPager.setCurrentItem(3);
                    }else{
                        Fragment fragment = fragments.get(4);
                        if (fragment instanceof PackageRecordListFragment)
                        {
                            PackageRecordListFragment fragment1 = (PackageRecordListFragment) fragment;
                            // Only the last page receives startTime and endTime; either one is
                            // null if its extra was absent.
                            fragment1.setRefreshFragment(dateType, bjmc, startTime, endTime);
                        }
                        viewPager.setCurrentItem(4);
                    }

                    setCenterDate();
                }
            }
        });
    }

    @OnClick({R.id.img_queryconditions})
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.img_queryconditions)
        {
            Intent intent = new Intent(activity, QueryConditionActivity.class);
            // A different type extra from the look screen's lets QueryConditionActivity tell the
            // two callers apart. This caller sends bjmc where the look screen sends bjrq.
            intent.putExtra("type","预约记录表");
            intent.putExtra("bjmc",bjmc);
            intent.putExtra("showList",showList);
            launcher.launch(intent);
        }
    }

    private void initView() {

        // Pages are created with the bjmc known at setup; later values reach them only through
        // setRefreshFragment.
        fragments.add(PackageRecordListFragment.newInstance("TODAY",bjmc));
        fragments.add(PackageRecordListFragment.newInstance("NEAYWEEK",bjmc));
        fragments.add(PackageRecordListFragment.newInstance("WEEK",bjmc));
        fragments.add(PackageRecordListFragment.newInstance("NEAYMONTH",bjmc));
        fragments.add(PackageRecordListFragment.newInstance("CUSTOM",bjmc));

        List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("近7天");
        titles.add("本周");
        titles.add("近30天");
        // The empty fifth title hides the custom page's tab text, and taps on that tab are ignored
        // further down.
        titles.add("");

        FragmentManager childFragmentManager = getChildFragmentManager();
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(childFragmentManager, fragments);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Adjust mode off lets each tab keep its own width, so the strip is not divided evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView clipTitleView = new ColorTransitionPagerTitleView(activity);
                clipTitleView.setNormalColor(Color.GRAY);
                clipTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                clipTitleView.setText(titles.get(index));
                clipTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tabs 0 to 3 switch pages directly. Index 4 is left to the query result.
                        if (index != 4)
                        {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return clipTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The underline's width follows the width of the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // After binding, the indicator tracks the pager, including page changes made from the
        // result callback.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        setCenterDate();

    }

    @Override
    public void loadData() {

    }

    public void setCenterDate() {

    }
}
