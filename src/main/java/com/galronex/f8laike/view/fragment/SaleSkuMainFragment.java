/*
 * Hosts five SaleSkuFragment pages, one each for TODAY, YESTERDAY, WEEK, MONTH and CUSTOM, in a
 * pager with a tab indicator, all for one customer code. The selected page and appConditions' date
 * type are kept in step in both directions: swiping sets the date type, and a date type from the
 * arguments or the query screen selects the page. The query-condition icon opens
 * QueryConditionActivity. When it returns, its conditions and dates go into appConditions and the
 * matching page reloads. After each change, setCenterDate shows the selected time range on the
 * host activity.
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

public class SaleSkuMainFragment extends XDBaseFragment {
    @BindView(R.id.vp_sku_content)
    CustomViewPager viewPager;
    @BindView(R.id.mi_sku_indicator)
    MagicIndicator magicIndicator;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the "condition" argument and changed by page changes and query results. Most
     * methods assume it is non-null, so the argument must be supplied.
     */
    private AppConditionEntity appConditions;
    private String code;
    /**
     * Set only from a query result and passed back to the next query screen; it is null before the
     * first result.
     */
    private Serializable showList;
    private SaleDetailListActivity activity;
    /**
     * Created in initViewsAndEvents before initView. The Activity Result API requires the launcher
     * to be registered before the fragment reaches the STARTED state.
     */
    private ActivityResultLauncher<Intent> launcher;

    public static Fragment newInstance(AppConditionEntity appConditions, String code) {
        Fragment fragment = new SaleSkuMainFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("condition", appConditions);
        bundle.putString("store_code", code);
        fragment.setArguments(bundle);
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
    public int getLayoutId() {
        return R.layout.fragment_sku_main;
    }

    @Override
    public void initViewsAndEvents() {
        initLaucher();
        if (getArguments() != null) {
            Serializable serializable = getArguments().getSerializable("condition");
            code = getArguments().getString("store_code");
            if (serializable != null) {
                this.appConditions = (AppConditionEntity) serializable;
            }
        }
        initView();
    }

    private void initLaucher() {
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 200 is handled, not Activity.RESULT_OK, so any other result
                // leaves the conditions unchanged. The result data is assumed non-null.
                if (result.getResultCode() == 200) {
                    Intent data = result.getData();

                    String conditions = data.getStringExtra("conditions");
                    String dateStart = data.getStringExtra("startTime");
                    String dateEnd = data.getStringExtra("endTime");
                    String dateType = data.getStringExtra("dateType");
                    showList = data.getSerializableExtra("showList");
                    appConditions.setConditions(conditions);
                    appConditions.setStartDate(dateStart);
                    appConditions.setEndDate(dateEnd);
                    appConditions.setDateType(dateType);
                    // The date type picks the page index in the same order as initView builds the
                    // pages. Any value that is not recognized, including null, goes to page 4,
                    // CUSTOM. The page reloads before it is selected, so that it also reloads when
                    // it is already the current page.
                    if ("TODAY".equals(dateType)) {
                        Fragment fragment0 = fragments.get(0);
                        if (fragment0 instanceof SaleSkuFragment) {
                            ((SaleSkuFragment) fragment0).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(0);
                    } else if ("YESTERDAY".equals(dateType)) {
                        Fragment fragment0 = fragments.get(1);
                        if (fragment0 instanceof SaleSkuFragment) {
                            ((SaleSkuFragment) fragment0).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(1);
                    } else if ("WEEK".equals(dateType)) {
                        Fragment fragment0 = fragments.get(2);
                        if (fragment0 instanceof SaleSkuFragment) {
                            ((SaleSkuFragment) fragment0).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(2);
                    } else if ("MONTH".equals(dateType)) {
                        Fragment fragment0 = fragments.get(3);
                        if (fragment0 instanceof SaleSkuFragment) {
                            ((SaleSkuFragment) fragment0).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(3);
                    } else {
                        Fragment fragment0 = fragments.get(4);
                        if (fragment0 instanceof SaleSkuFragment) {
                            ((SaleSkuFragment) fragment0).setRefreshFragment();
                        }
                        viewPager.setCurrentItem(4);
                    }
                    setCenterDate();
                }
            }
        });
    }

    public void setCenterDate() {
        // Posted to the pager, so the time shown on the activity is updated after the current
        // main-thread work ends. It needs activity to be non-null, which holds only when the host
        // is SaleDetailListActivity.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                activity.setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });
    }

    @OnClick({R.id.img_sku_queryconditions})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_sku_queryconditions) {
            Intent intent = new Intent(activity, QueryConditionActivity.class);
            // Sends the current conditions and any showList from an earlier result, so the query
            // screen opens with the last choices.
            intent.putExtra("type", "None");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            launcher.launch(intent);
        }
    }

    private void initView() {
        // This order sets the page indices 0 to 4 that onPageSelected, juedePage and the result
        // callback all rely on. The titles list below must follow the same order.
        fragments.add(SaleSkuFragment.newInstance("TODAY", this.code));
        fragments.add(SaleSkuFragment.newInstance("YESTERDAY", this.code));
        fragments.add(SaleSkuFragment.newInstance("WEEK", this.code));
        fragments.add(SaleSkuFragment.newInstance("MONTH", this.code));
        fragments.add(SaleSkuFragment.newInstance("CUSTOM", this.code));

        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The CUSTOM tab has no title text.
        titles.add("");
        FragmentManager fragmentManager = getChildFragmentManager();
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setScanScroll(false);

        // The tab titles and the indicator take their style from the host activity, which must be
        // attached by now.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(activity);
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
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Copies the selected page back into the date type so that appConditions always
                // matches the page on screen.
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
        // The page listener is added before this call, so a page change here also updates the date
        // type. ViewPager calls onPageSelected only when the item really changes, e.g. a TODAY
        // condition on the starting page 0 does not call it. The explicit setCenterDate that
        // follows therefore always shows the time.
        juedePage();
        setCenterDate();
    }

    public void juedePage() {
        // Same date-type-to-index mapping as the result callback: null or unknown values select
        // page 4.
        String dataType = appConditions.getDateType();
        if ("TODAY".equals(dataType)) {
            viewPager.setCurrentItem(0);
        } else if ("YESTERDAY".equals(dataType)) {
            viewPager.setCurrentItem(1);
        } else if ("WEEK".equals(dataType)) {
            viewPager.setCurrentItem(2);
        } else if ("MONTH".equals(dataType)) {
            viewPager.setCurrentItem(3);
        } else {
            viewPager.setCurrentItem(4);
        }
    }

    @Override
    public Object initPresenter() {
        // This fragment has no presenter; each child page loads its own data.
        return null;
    }

    /**
     * Nothing to load here, because the child pages load their own lists.
     */
    @Override
    public void loadData() {

    }
}
