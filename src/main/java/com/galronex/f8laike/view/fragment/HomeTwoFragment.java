/*
 * Shows a five-page pager of date ranges (today, yesterday, week, month, custom), one
 * HomeTwoInnerFragment per page, with a MagicIndicator tab strip bound to it. The permission list
 * arrives through the arguments that newInstance sets. It is kept both raw, for forwarding, and
 * typed, for getParentPermission. appConditions holds the selected date type and the query
 * filters. Page selection and results from the query screen update it, and getParentJudge exposes
 * it. Query results refresh and select the matching page, while settings results reload a saved
 * list from SPUtils and post it on EventBus.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseFragment;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.HomeSetEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.view.activity.HomeSettingActivity;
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

import org.greenrobot.eventbus.EventBus;

public class HomeTwoFragment extends XDBaseFragment {


    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Shared query state that the pager listener, the query screen round trip and getParentJudge
     * all read or write; initView replaces it with a fresh TODAY instance.
     */
    AppConditionEntity appConditions = new AppConditionEntity();

    /**
     * Kept in its raw Serializable form so it can be forwarded unchanged as the "children" extra
     * to HomeSettingActivity.
     */
    private Serializable childrenSer;
    /**
     * Null until the first query result arrives; after that it is sent back to
     * QueryConditionActivity each time the query screen opens.
     */
    private Serializable showList;
    /**
     * Replaced with the newly parsed list on each settings result.
     */
    private List<HomeSetEntity> locatList = new ArrayList<>();

    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = new ArrayList<>();
    /**
     * Index order must match titles, the onPageSelected switch and the indices in
     * onActivityResult: 0 TODAY, 1 YESTERDAY, 2 WEEK, 3 MONTH, 4 CUSTOM.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two;
    }

    @Override
    public void initViewsAndEvents() {
        childrenSer = getArguments().getSerializable("children");
        if (childrenSer != null) {
            // Unchecked cast; when the "children" argument is absent, children stays the empty
            // list it was initialized with.
            children = (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO>) childrenSer;
        }
        initView();
    }

    @Override
    public void loadData() {
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * The cast to Serializable throws ClassCastException unless the passed list is a Serializable
     * implementation such as ArrayList.
     */
    public static Fragment newInstance(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children) {
        LogUtils.i("HomeTwoFragment");
        HomeTwoFragment fragment = new HomeTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("children", (Serializable) children);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        // Any filters from a previous view are discarded here, so a rebuilt view starts again from
        // TODAY with no conditions.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("TODAY");


        fragments.add(HomeTwoInnerFragment.newInstance("TODAY"));
        fragments.add(HomeTwoInnerFragment.newInstance("YESTERDAY"));
        fragments.add(HomeTwoInnerFragment.newInstance("WEEK"));
        fragments.add(HomeTwoInnerFragment.newInstance("MONTH"));
        fragments.add(HomeTwoInnerFragment.newInstance("CUSTOM"));

        // Titles are index-aligned with fragments, and getCount uses this list, so the tab count
        // equals the page count.
        List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        titles.add("");


        FragmentManager fragmentManager = getChildFragmentManager();
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own width and the strip can scroll instead of
        // splitting its width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);


                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the blank custom-range tab is only reached through the query screen
                        if (index != 4) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The underline takes the width of the selected title's text rather than the full
                // tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlighted
        // title tracks the shown page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps dateType in step with the page. For example, tapping the third tab selects
                // position 2, and dateType becomes WEEK.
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

        // The pager already starts at item 0, so this call does not fire onPageSelected; the
        // initial TODAY comes from the setDateType call above.
        viewPager.setCurrentItem(0);
    }

    /**
     * Returns the live object rather than a copy, so callers see later changes from page swipes
     * and query results.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * Returns an empty list when the fragment was created without a "children" argument.
     */
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> getParentPermission() {
        return children;
    }

    /**
     * img_tiaojian opens the settings screen with request 101. img_queryconditions opens the query
     * screen with request 100, passing the current conditions and the last showList.
     */
    @OnClick({R.id.img_tiaojian,R.id.img_queryconditions})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_tiaojian:
                Intent intent = new Intent(getContext(), HomeSettingActivity.class);
                intent.putExtra("children", childrenSer);
                startActivityForResult(intent, 101);
                break;
            case R.id.img_queryconditions:
                Intent intent1 = new Intent(getContext(), QueryConditionActivity.class);
                intent1.putExtra("type", "MSA01");
                intent1.putExtra("condition", appConditions);
                intent1.putExtra("showList", showList);
                startActivityForResult(intent1, 100);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code 200 is handled. Any other code, including Activity.RESULT_OK (-1)
        // or a cancel, leaves all state unchanged.
        if (resultCode == 200 && requestCode == 100) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            // Stored so the next launch of the query screen can restore what it last returned.
            showList = data.getSerializableExtra("showList");
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            // dateType is written here before any page change. Switching pages then fires
            // onPageSelected, which writes the same value again.
            appConditions.setDateType(dateType);

            // Each branch refreshes the page for the returned type and then shows it. For example,
            // "MONTH" maps to index 3, while any other value, including null, falls through to
            // index 4 (CUSTOM).
            if ("TODAY".equals(dateType)) {
                Fragment fragment = fragments.get(0);
                if (fragment instanceof HomeTwoInnerFragment) {
                    ((HomeTwoInnerFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                Fragment fragment = fragments.get(1);
                if (fragment instanceof HomeTwoInnerFragment) {
                    ((HomeTwoInnerFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                Fragment fragment = fragments.get(2);
                if (fragment instanceof HomeTwoInnerFragment) {
                    ((HomeTwoInnerFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                Fragment fragment = fragments.get(3);
                if (fragment instanceof HomeTwoInnerFragment) {
                    ((HomeTwoInnerFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                Fragment fragment = fragments.get(4);
                if (fragment instanceof HomeTwoInnerFragment) {
                    ((HomeTwoInnerFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }

        } else if (resultCode == 200 && requestCode == 101) {
            // A missing or empty "home_list" preference skips both the parse and the EventBus
            // post.
            String home_list = SPUtils.getInstance().getString("home_list");
            if (!TextUtils.isEmpty(home_list)) {
                locatList = JSONArray.parseArray(home_list, HomeSetEntity.class);
                // Posted as a List, so it reaches subscribers whose event parameter type matches
                // List.
                EventBus.getDefault().post(locatList);
            }
        }

    }
}
