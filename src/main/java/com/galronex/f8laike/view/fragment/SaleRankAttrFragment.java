/*
 * Shows five date-range tabs of the attribute sales ranking, each one a SaleRankAttrItemFragment,
 * in a pager with a MagicIndicator tab strip above it. The arguments from newInstance supply the
 * query condition, store code, sort type and attribute name. initViewsAndEvents reads them before
 * initView builds the pages. The shared AppConditionEntity follows the visible tab: selecting a
 * page writes its date type, and the query screen's result overwrites its filters and dates,
 * refreshes the matching page and jumps to it. After each change, setCenterDate pushes the
 * resulting time label up to the host activity.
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

/**
 * 销售详情列表  ---按属性
 */
public class SaleRankAttrFragment extends XDBaseFragment {
    /**
     * SaleRankAttrFragment_ViewBinding fills these from the layout and clears them again on
     * unbind.
     */
    @BindView(R.id.vp_content)
    CustomViewPager viewPager;
    @BindView(R.id.mi_indicator)
    MagicIndicator magicIndicator;
    /**
     * Condition taken from the "condition" argument and then changed in place by page selection
     * and by the query screen result.
     */
    private AppConditionEntity appConditions;
    /**
     * The last "showList" extra returned by the query screen, sent back to it on the next launch;
     * it is null until the first accepted result.
     */
    private Serializable showList;

    /**
     * Pages in tab order: 0 TODAY, 1 YESTERDAY, 2 WEEK, 3 MONTH, 4 CUSTOM. The result callback,
     * onPageSelected and juedePage all rely on these indices.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Set only when the host is a SaleDetailListActivity. It serves as the Context for the
     * navigator and the intent, and as the receiver of setSelectTime.
     */
    private SaleDetailListActivity activity;
    private ActivityResultLauncher<Intent> launcher;

    private String code;
    private String pxtype;
    private String attrName;

    /**
     * Packs the arguments under the keys that initViewsAndEvents reads back; the store code goes
     * under "store_code".
     */
    public static Fragment newInstance(AppConditionEntity conditionEntity, String code, String pxtype,String attrName) {
        Fragment fragment = new SaleRankAttrFragment();
        Bundle args = new Bundle();
        args.putSerializable("condition", conditionEntity);
        args.putString("store_code", code);
        args.putString("pxtype", pxtype);
        args.putString("attrName",attrName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SaleDetailListActivity) {
            this.activity = (SaleDetailListActivity) context;
        }
    }

    @Override
    public void initViewsAndEvents() {
        // The launcher is set up before the views so that onClick can launch the query screen.
        initLaucher();
        if (getArguments() != null) {
            Serializable serializable = getArguments().getSerializable("condition");
            code = getArguments().getString("store_code");
            pxtype = getArguments().getString("pxtype");
            attrName = getArguments().getString("attrName");
            if (serializable != null)
                appConditions = (AppConditionEntity) serializable;
        }

        initView();
    }

    /**
     * Handles the query screen's reply. Only a result code of 200 is acted on; any other code
     * leaves the condition and the pages untouched.
     */
    private void initLaucher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 200) {
                    Intent data = result.getData();
                    // Filters and dates arrive as string extras and replace the fields of
                    // appConditions in place, so juedePage, page selection and setCenterDate all
                    // see the new values.
                    String conditions = data.getStringExtra("conditions");
                    String startTime = data.getStringExtra("startTime");
                    String endTime = data.getStringExtra("endTime");
                    String dateType1 = data.getStringExtra("dateType");
                    showList = data.getSerializableExtra("showList");

                    appConditions.setConditions(conditions);
                    appConditions.setStartDate(startTime);
                    appConditions.setEndDate(endTime);
                    appConditions.setDateType(dateType1);


                    // The returned date type picks the page to refresh and show. For example,
                    // "WEEK" refreshes fragments.get(2) and moves to tab 2, while any other value,
                    // including null, falls through to page 4 (CUSTOM).
                    if ("TODAY".equals(dateType1)) {
                        Fragment fragment = fragments.get(0);
                        // The instanceof check guards the cast, and setRefreshFragment itself does
                        // nothing while that page is not added.
                        if (fragment instanceof SaleRankAttrItemFragment) {
                            ((SaleRankAttrItemFragment) fragment).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(0);
                    } else if ("YESTERDAY".equals(dateType1)) {
                        Fragment fragment = fragments.get(1);
                        if (fragment instanceof SaleRankAttrItemFragment) {
                            ((SaleRankAttrItemFragment) fragment).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(1);
                    } else if ("WEEK".equals(dateType1)) {
                        Fragment fragment = fragments.get(2);
                        if (fragment instanceof SaleRankAttrItemFragment) {
                            ((SaleRankAttrItemFragment) fragment).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(2);
                    } else if ("MONTH".equals(dateType1)) {
                        Fragment fragment = fragments.get(3);
                        if (fragment instanceof SaleRankAttrItemFragment) {
                            ((SaleRankAttrItemFragment) fragment).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(3);
                    } else {
                        Fragment fragment = fragments.get(4);
                        if (fragment instanceof SaleRankAttrItemFragment) {
                            ((SaleRankAttrItemFragment) fragment).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(4);
                    }

                    // Runs after the page switch, so the label reflects the new date type.
                    setCenterDate();
                }
            }
        });
    }

    /**
     * 设置中间时间
     */
    public void setCenterDate() {
        // Posting to the pager defers the activity update until the view's message queue runs,
        // after the current page change has been handled.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                activity.setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });
    }


    /**
     * Opens QueryConditionActivity with the current condition and the last showList. The reply
     * comes back through the launcher registered in initLaucher.
     */
    @OnClick({R.id.img_queryconditions})
    public void onClick(View view) {
        if (view.getId() == R.id.img_queryconditions) {
            Intent intent = new Intent(activity, QueryConditionActivity.class);
            intent.putExtra("type", "None");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            launcher.launch(intent);
        }
    }

    private void initView() {
        // Every page gets the same store code, sort type and attribute name and differs only in
        // its date type.
        fragments.add(SaleRankAttrItemFragment.newInstance("TODAY", code, pxtype,attrName));
        fragments.add(SaleRankAttrItemFragment.newInstance("YESTERDAY", code, pxtype,attrName));
        fragments.add(SaleRankAttrItemFragment.newInstance("WEEK", code, pxtype,attrName));
        fragments.add(SaleRankAttrItemFragment.newInstance("MONTH", code, pxtype,attrName));
        fragments.add(SaleRankAttrItemFragment.newInstance("CUSTOM", code, pxtype,attrName));

        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The fifth title is empty, so the CUSTOM tab shows no label text.
        titles.add("");


        FragmentManager manager = getChildFragmentManager();
        // The child fragment manager owns the pages, so they belong to this fragment rather than
        // to the activity.
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(manager, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context mContext, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(activity);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the CUSTOM tab (index 4) does nothing. That page is only reached
                        // through a query screen result or through an initial date type that
                        // juedePage maps to page 4.
                        if (index != 4) {
                            LogUtils.i("点击跳转的角标  " + index);
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line under the selected title is as wide as the title's content.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab strip's selection and scrolling in step with the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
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

                setCenterDate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Moves to the page for the initial date type first. The explicit setCenterDate then
        // covers TODAY, where the pager already sits at page 0 and so fires no page-selected
        // callback.
        juedePage();
        setCenterDate();
    }

    /**
     * Maps the condition's date type to a page index in the same order as fragments, and null or
     * any unrecognised value selects page 4. Moving to a different page fires onPageSelected, so
     * an unrecognised type is replaced by "CUSTOM".
     */
    public void juedePage() {
        String pageState = appConditions.getDateType();
        LogUtils.i("点击的页面判断=====" + pageState);
        if ("TODAY".equals(pageState)) {
            viewPager.setCurrentItem(0);
        } else if ("YESTERDAY".equals(pageState)) {
            viewPager.setCurrentItem(1);
        } else if ("WEEK".equals(pageState)) {
            viewPager.setCurrentItem(2);
        } else if ("MONTH".equals(pageState)) {
            viewPager.setCurrentItem(3);
        } else {
            viewPager.setCurrentItem(4);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_rank_attr;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * Nothing is loaded at this level; each page fragment fetches its own list.
     */
    @Override
    public void loadData() {

    }
}
