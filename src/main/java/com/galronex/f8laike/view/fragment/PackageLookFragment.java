/*
 * Hosts a five-page tabbed pager of PackageLookDetailFragment pages, one for each of the date keys
 * YESTERDAY, TODAY, TOMORROW, AFTER and CUSTOM, with a MagicIndicator tab strip bound to the
 * pager. Tapping the query icon opens QueryConditionActivity with the current bjrq and showList
 * values. When that activity returns, the registered callback stores the returned values, picks
 * the page that matches the returned dateType, asks it to refresh and selects it. The position of
 * each page in fragments, each entry in titles and each hard-coded index in the callback must stay
 * aligned, because the callback reaches pages by index.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.blankj.utilcode.util.LogUtils;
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

/**
 * The host is expected to be SYPackageRecordActivity. That instance is the context for the query
 * intent and for the tab title views.
 */
public class PackageLookFragment extends XDBaseFragment {

    @BindView(R.id.vp_content)
    CustomViewPager viewPager;
    @BindView(R.id.mi_indicator)
    MagicIndicator magicIndicator;
    /**
     * Set only in onAttach, and only when the host is a SYPackageRecordActivity. Any other host
     * leaves it null.
     */
    private SYPackageRecordActivity activity;
    /**
     * Created in initLaucher. onClick launches through it, so registration has to happen before
     * any click can arrive.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * bjrq and showList start out null and are overwritten by every accepted query result. onClick
     * sends their current values to the next query screen, so each query begins from what the
     * previous one returned.
     */
    private String bjrq;
    private Serializable showList;

    /**
     * Filled once in initView with five pages in a fixed order. The tab index, the pager position
     * and the get(n) calls in the result callback all refer to these same positions.
     */
    List<Fragment> fragments = new ArrayList<>();



    /**
     * Only an empty arguments Bundle is attached. Each page's date key is assigned in initView
     * instead.
     */
    public static Fragment newInstance() {
        Fragment fragment = new PackageLookFragment();
        Bundle args = new Bundle();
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
        // Registration runs before initView, so launcher is set before the query icon can be
        // tapped. AndroidX also requires registerForActivityResult to be called before the
        // fragment reaches STARTED, and throws otherwise.
        initLaucher();
        initView();
    }

    private void initLaucher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 200 is handled. Any other code, including a cancelled query,
                // leaves the stored values and the current page unchanged.
                if (result.getResultCode() == 200)
                {
                    //条件查询之后，返回的数据
                    Intent intent = result.getData();
                    // bjrq and showList are replaced even when the result lacks these extras, in
                    // which case both become null.
                    bjrq = intent.getStringExtra("bjrq");
                    showList = intent.getSerializableExtra("showList");
                    String dateType = intent.getStringExtra("dateType");
                    // A null or empty dateType is treated like an explicit YESTERDAY. For example,
                    // dateType TODAY refreshes fragments.get(1) with TODAY and moves the pager to
                    // position 1, while any unlisted value such as CUSTOM falls through to the
                    // else branch at position 4.
                    if (TextUtils.isEmpty(dateType) || "YESTERDAY".equals(dateType))
                    {
                        Fragment fragment1 = fragments.get(0);
                        if (fragment1 instanceof PackageLookDetailFragment)
                        {
                            PackageLookDetailFragment packagePlantFragment1 = (PackageLookDetailFragment) fragment1;
                            // The literal YESTERDAY is passed instead of dateType, so a null or
                            // empty dateType still reaches the page as a valid key.
                            packagePlantFragment1.setRefreshFragment("YESTERDAY");
                        }
                        viewPager.setCurrentItem(0);
                    }else if ("TODAY".equals(dateType))
                    {
                        Fragment fragment2 = fragments.get(1);
                        if (fragment2 instanceof PackageLookDetailFragment)
                        {
                            PackageLookDetailFragment packagePlantFragment2 = (PackageLookDetailFragment) fragment2;
                            packagePlantFragment2.setRefreshFragment(dateType);
                        }
                        viewPager.setCurrentItem(1);
                    }else if ("TOMORROW".equals(dateType))
                    {
                        Fragment fragment3 = fragments.get(2);
                        if (fragment3 instanceof PackageLookDetailFragment)
                        {
                            PackageLookDetailFragment packagePlantFragment3 = (PackageLookDetailFragment) fragment3;
                            packagePlantFragment3.setRefreshFragment(dateType);
                        }
                        viewPager.setCurrentItem(2);
                    }else if ("AFTER".equals(dateType))
                    {
                        Fragment fragment4 = fragments.get(3);
                        if (fragment4 instanceof PackageLookDetailFragment)
                        {
                            PackageLookDetailFragment packagePlantFragment4 = (PackageLookDetailFragment) fragment4;
                            packagePlantFragment4.setRefreshFragment(dateType);
                        }
                        viewPager.setCurrentItem(3);
                    }else{
                        // The fifth page's tab ignores taps, so within this class a query result
                        // is the only way to select it.
                        Fragment fragment5 = fragments.get(4);
                        if (fragment5 instanceof PackageLookDetailFragment)
                        {
                            PackageLookDetailFragment packagePlantFragment5 = (PackageLookDetailFragment) fragment5;
                            packagePlantFragment5.setRefreshFragment(dateType);
                        }
                        viewPager.setCurrentItem(4);
                    }

                    setCenterDate();
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.img_queryconditions})
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.img_queryconditions)
        {
            // The type extra identifies this caller to QueryConditionActivity. The answer arrives
            // later through launcher's callback, not as a return value.
            Intent intent = new Intent(activity, QueryConditionActivity.class);
            intent.putExtra("type","看板");
            intent.putExtra("bjrq",bjrq);
            intent.putExtra("showList",showList);
            launcher.launch(intent);
        }
    }

    private void initView() {
        // Each page receives its date key when it is constructed. The CUSTOM page relies on
        // setRefreshFragment from the result callback to receive the dateType that was actually
        // returned.
        fragments.add(PackageLookDetailFragment.newInstance("YESTERDAY"));
        fragments.add(PackageLookDetailFragment.newInstance("TODAY"));
        fragments.add(PackageLookDetailFragment.newInstance("TOMORROW"));
        fragments.add(PackageLookDetailFragment.newInstance("AFTER"));
        fragments.add(PackageLookDetailFragment.newInstance("CUSTOM"));

        List<String> titles = new ArrayList<>();
        titles.add("昨日");
        titles.add("今日");
        titles.add("明天");
        titles.add("后天");
        // The empty title keeps the CUSTOM page in the tab count but shows no text; taps on it are
        // ignored further down.
        titles.add("");

        FragmentManager childFragmentManager = getChildFragmentManager();
        // The pages are held by the child fragment manager, so they follow this fragment's
        // lifecycle rather than the host activity's.
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(childFragmentManager, fragments);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setScanScroll(false);


        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // With adjust mode off, each tab keeps its own width instead of the strip being divided
        // evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab is grey when not selected and them_blue when selected, and this view
                // blends between the two colours as the pages change.
                ColorTransitionPagerTitleView clipTitleView = new ColorTransitionPagerTitleView(activity);
                clipTitleView.setNormalColor(Color.GRAY);
                clipTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                clipTitleView.setText(titles.get(index));
                clipTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 4 is skipped, so the untitled CUSTOM page is reached only through
                        // a query result. Taps on tabs 0 to 3 jump straight to their page.
                        if (index != 4)
                        {
                            LogUtils.i("点击跳转的角标  "+index);
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return clipTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline match the width of the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager's scrolling and selection, including
        // setCurrentItem calls made from the result callback.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        setCenterDate();
    }

    public void setCenterDate() {

    }


}
