/*
 * Shows a five-page pager of HomeTwoInnerJWFragment pages, one per date range (TODAY, YESTERDAY,
 * WEEK, MONTH, CUSTOM), with a MagicIndicator tab strip bound to it. appConditions is the shared
 * query state: selecting a page rewrites its date type, and a result from QueryConditionActivity
 * overwrites its conditions, dates and date type, then refreshes and shows the matching page. The
 * public getters expose that state, the permission children and the last showList. A result from
 * HomeSettingActivity reloads a saved home list from SPUtils and posts it on EventBus.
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

public class HomeTwoJWFragment extends XDBaseFragment {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Shared query state, replaced by a fresh instance in initView; it is returned by
     * getParentJudge and sent to QueryConditionActivity.
     */
    AppConditionEntity appConditions = new AppConditionEntity();
    /**
     * Filled only when HomeSettingActivity returns, from the JSON stored under "home_list".
     */
    private List<HomeSetEntity> locatList = new ArrayList<>();
    /**
     * Kept as the raw Serializable so it can be forwarded unchanged to HomeSettingActivity.
     */
    private Serializable childrenSer;
    /**
     * Null until the first query result arrives; after that it is sent back to
     * QueryConditionActivity each time that screen opens.
     */
    private Serializable showList;
    @Override
    public Object initPresenter() {
        return null;
    }
    /**
     * Starts as an empty list, so getParentPermission returns an empty list rather than null when
     * no "children" argument was stored.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = new ArrayList<>();
    @Override
    public void initViewsAndEvents() {
        // Reads the value that newInstance stored; the cast below is unchecked.
        childrenSer = getArguments().getSerializable("children");
        if(childrenSer!=null) {
            children = (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO>) childrenSer;
        }
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two;
    }

    /**
     * The cast to Serializable throws ClassCastException if the caller passes a List
     * implementation that is not Serializable; an ArrayList passes.
     */
    public static Fragment newInstance(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children) {
        LogUtils.i("HomeTwoJWFragment");
        HomeTwoJWFragment homeFragment = new HomeTwoJWFragment();
        Bundle args = new Bundle();
        args.putSerializable("children", (Serializable) children);
        homeFragment.setArguments(args);
        return homeFragment;
    }
    /**
     * List order fixes each page index: onActivityResult reads indexes 0 to 4 by date type, and
     * onPageSelected maps the same indexes, so all three must stay in step with the titles.
     */
    List<Fragment> fragments = new ArrayList<>();
    private void initView() {
        // Starts at TODAY to match page 0, which is selected at the end of this method.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("TODAY");
        fragments.add(HomeTwoInnerJWFragment.newInstance("TODAY"));
        fragments.add(HomeTwoInnerJWFragment.newInstance("YESTERDAY"));
        fragments.add(HomeTwoInnerJWFragment.newInstance("WEEK"));
        fragments.add(HomeTwoInnerJWFragment.newInstance("MONTH"));
        fragments.add(HomeTwoInnerJWFragment.newInstance("CUSTOM"));
        List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // Left empty, so the CUSTOM tab shows no text; it is reached only from a query result.
        titles.add("");
        // The child manager nests the pages in this fragment's lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        MainPagerAdapter viewPagerAdapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(viewPagerAdapter);//给ViewPager设置适配器
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between gray and the theme blue as the pager scrolls toward or
                // away from its index.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The last tab cannot be selected by tapping it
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
        // Forwards pager scroll and selection events to the indicator so the highlight follows the
        // page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Only the date type follows the page: selecting page 2 sets WEEK, while conditions and
        // start and end dates from the last query stay as they were.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
        // The date type was already set to TODAY above, so the state is right even if no selection
        // callback fires here.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void loadData() {

    }



    /**
     * Returns the live field, so changes made by later page selections and query results are
     * visible through this reference.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> getParentPermission() {
        return children;
    }

    public Serializable getShowList() {
        return showList;
    }

    /**
     * Request 101 opens the settings screen and request 100 opens the query screen;
     * onActivityResult branches on these codes.
     */
    @OnClick({R.id.img_tiaojian, R.id.img_queryconditions})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_tiaojian:
                Intent intent = new Intent(getContext(), HomeSettingActivity.class);
                intent.putExtra("children", childrenSer);
                startActivityForResult(intent, 101);
                break;
            case R.id.img_queryconditions:
                Intent intent2 = new Intent(getContext(), QueryConditionActivity.class);
                intent2.putExtra("type", "MSA01");
                // The current conditions and the last showList are passed so the query screen
                // opens with the present state.
                intent2.putExtra("condition", appConditions);
                intent2.putExtra("showList", showList);
                startActivityForResult(intent2, 100);
                break;
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 is handled; Activity.RESULT_OK, which is -1, falls through
        // both branches.
        if (resultCode == 200 && requestCode == 100) {
            String conditions = data.getStringExtra("conditions");
            String startDate = data.getStringExtra("startTime");
            String endDate = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");

            // All four fields are overwritten, so a missing extra leaves that field null.
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startDate);
            appConditions.setEndDate(endDate);
            appConditions.setDateType(dateType);

            // Example: dateType "WEEK" refreshes fragments.get(2) and shows page 2. "CUSTOM", null
            // or any unmatched value goes to page 4. If the page changes, onPageSelected then sets
            // the date type again from the page, so null becomes CUSTOM.
            if ("TODAY".equals(dateType)) {
                // The instanceof check guards the cast; the page is refreshed before it is shown.
                Fragment fragment = fragments.get(0);
                if (fragment instanceof HomeTwoInnerJWFragment) {
                    ((HomeTwoInnerJWFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                Fragment fragment = fragments.get(1);
                if (fragment instanceof HomeTwoInnerJWFragment) {
                    ((HomeTwoInnerJWFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                Fragment fragment = fragments.get(2);
                if (fragment instanceof HomeTwoInnerJWFragment) {
                    ((HomeTwoInnerJWFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                Fragment fragment = fragments.get(3);
                if (fragment instanceof HomeTwoInnerJWFragment) {
                    ((HomeTwoInnerJWFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                Fragment fragment = fragments.get(4);
                if (fragment instanceof HomeTwoInnerJWFragment) {
                    ((HomeTwoInnerJWFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
        } else if (resultCode == 200 && requestCode == 101) {
            // An empty or absent string posts nothing and leaves locatList unchanged.
            String string = SPUtils.getInstance().getString("home_list");
            if (!TextUtils.isEmpty(string)) {
                locatList = JSONArray.parseArray(string, HomeSetEntity.class);
                // EventBus delivers the parsed list to subscribers registered for its class.
                EventBus.getDefault().post(locatList);
            }
        }
    }
}
