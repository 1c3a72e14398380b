/*
 * Hosts the card-opening statistics screen as five OpenCardChildFragment pages for today,
 * yesterday, this week, this month and a custom range. appConditions is created here with TODAY,
 * kept in step with the visible page, and exposed through getParentJudge. The query screen's
 * result replaces its conditions and dates and makes the matching fragment refresh. The
 * IMarketingContract.View callbacks all have empty bodies, so the activity itself shows nothing
 * from MarketingPresenter.
 */
package com.galronex.f8laike.view.activity.marketing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IMarketingContract;
import com.galronex.f8laike.databinding.ActivityOpenCardBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.OpenCardBean;
import com.galronex.f8laike.entity.bean.RfmInfoBean;
import com.galronex.f8laike.entity.bean.UnsalableBean;
import com.galronex.f8laike.presenter.MarketingPresenter;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.OpenCardChildFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 名称：开卡统计
 */
public class OpenCardActivity extends XDBaseActivity<IMarketingContract.View, MarketingPresenter> implements IMarketingContract.View {
    /**
     * The list order is the page index used by the title clicks, onPageSelected and
     * onActivityResult.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ActivityOpenCardBinding binding;
    private AppConditionEntity appConditions;
    /**
     * Selection list from the last query result, sent back to the query screen on the next open;
     * it is null before any result.
     */
    private Serializable showList;


    @Override
    protected View getLayoutView() {
        binding = ActivityOpenCardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {

        setBackView();
        setTitleName("开卡统计");
        // Starting with TODAY matches the pager's first page. No onPageSelected fires for that
        // initial page, so this assignment keeps the two in step until the page changes.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("TODAY");
        initView();
    }

    private void initView() {

        // Opens the query screen with type MSA29 and request code 100, passing the current
        // conditions and the last showList; onActivityResult looks only at the result code.
        binding.imgQueryconditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mintent = new Intent(getMContext(), QueryConditionActivity.class);
                mintent.putExtra("type", "MSA29");
                mintent.putExtra("condition", appConditions);
                mintent.putExtra("showList", showList);
                startActivityForResult(mintent, 100);
            }
        });
        fragments.add(OpenCardChildFragment.newInstance("TODAY"));
        fragments.add(OpenCardChildFragment.newInstance("YESTERDAY"));
        fragments.add(OpenCardChildFragment.newInstance("WEEK"));
        fragments.add(OpenCardChildFragment.newInstance("MONTH"));
        fragments.add(OpenCardChildFragment.newInstance("CUSTOM"));
        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The blank fifth title leaves the custom page unlabeled, and its tab ignores taps, so
        // only a query result with a non-preset date type shows that page.
        titles.add("");
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setScanScroll(false);  //设置viewpager是否可以滑动

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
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
                // 自定义日期页不响应点击
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (index != 4) {
                            //点击跳转位置
                            binding.viewpager.setCurrentItem(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding the indicator keeps the tab highlight in step with the setCurrentItem calls in
        // onActivityResult as well as with taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the date type is updated here; no header date update or fragment refresh
                // follows a page change.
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


    }

    /**
     * Returns the live instance, so the date type and conditions written in this activity are the
     * ones read through it.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }


    @Override
    public MarketingPresenter initPresenter() {
        // Each IMarketingContract.View callback below has an empty body, so results the presenter
        // delivers to this activity have no effect.
        return new MarketingPresenter();
    }

    @Override
    public void showOpenCardInfo(OpenCardBean openCardBean) {

    }

    @Override
    public void showRfmInfo(RfmInfoBean rfmInfoBean) {

    }

    @Override
    public void showUnsalableInfo(UnsalableBean unsalableBean) {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 200 leaves appConditions and the pages unchanged, and the
        // request code is not checked.
        if (resultCode == 200) {
            String conditionsS = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            // The conditions are stored exactly as the query screen returned them; no KHDM entry
            // is changed here.
            appConditions.setConditions(conditionsS);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            // The fragment for the returned date type refreshes first, and then the pager moves to
            // it. Any type outside the four presets, null included, goes to the custom page at
            // index 4.
            if ("TODAY".equals(dateType)) {//今天
                Fragment fragment = fragments.get(0);
                if (fragment instanceof OpenCardChildFragment) {
                    ((OpenCardChildFragment) fragment).setRefreshFragment();
                }
                binding.viewpager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {//昨天
                Fragment fragment = fragments.get(1);
                if (fragment instanceof OpenCardChildFragment) {
                    ((OpenCardChildFragment) fragment).setRefreshFragment();
                }
                binding.viewpager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {//本周
                Fragment fragment = fragments.get(2);
                if (fragment instanceof OpenCardChildFragment) {
                    ((OpenCardChildFragment) fragment).setRefreshFragment();
                }
                binding.viewpager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {//本月
                Fragment fragment = fragments.get(3);
                if (fragment instanceof OpenCardChildFragment) {
                    ((OpenCardChildFragment) fragment).setRefreshFragment();
                }
                binding.viewpager.setCurrentItem(3);
            } else {
                Fragment fragment = fragments.get(4);
                if (fragment instanceof OpenCardChildFragment) {
                    ((OpenCardChildFragment) fragment).setRefreshFragment();
                }
                binding.viewpager.setCurrentItem(4);
            }
        }
    }

    /**
     * The loading, toast and error callbacks have empty bodies, so presenter requests give no
     * visible feedback from this activity.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String massage) {

    }

    @Override
    public void showErrorType(int code) {

    }

}
