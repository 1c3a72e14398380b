/*
 * Hosts three PfdzPageFragment pages, created with the keys dj, kh and sku, under a tab strip tied
 * to a ViewPager. The pages share this activity's query conditions and document number, which they
 * read through getParentJudge and getDjbh. The query button sends the current state to
 * QueryConditionActivity; a returned result code of 200 writes the new values into appConditions
 * and refreshes the page held in current. Selecting a page also asks that page to refresh.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.PfdzPageFragment;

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

public class PfdzActivity extends XDBaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    /**
     * Shared conditions; never null after initViewsAndEvents, which creates a default when the
     * intent carries none.
     */
    AppConditionEntity appConditions;

    List<Fragment> fragments = new ArrayList<>();
    /**
     * Page refreshed when new conditions come back; set to the first page in initView and updated
     * when a tab title is clicked.
     */
    private Fragment current;
    private String djbh;
    /**
     * Value passed through the query screen: sent with each query request and replaced by what the
     * result returns.
     */
    private Serializable showList;

    private void initView() {
        List<String> titles = new ArrayList<>();
        // Fragments and titles are added in the same order, so index i in both lists names the
        // same page.
        fragments.add(PfdzPageFragment.newInstance("dj"));
        titles.add("单据");

        fragments.add(PfdzPageFragment.newInstance("kh"));
        titles.add("客户");

        fragments.add(PfdzPageFragment.newInstance("sku"));
        titles.add("SKU明细");

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(supportFragmentManager, fragments);


        viewPager.setAdapter(pagerAdapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, the tab titles keep their own widths instead of being spread
        // evenly across the strip.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                clipPagerTitleView.setNormalColor(Color.GRAY);
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the tapped page as current before switching, so a later query
                        // result refreshes that page.
                        current = fragments.get(index);
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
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
        // Keeps the indicator in step with the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        current = fragments.get(0);

        // Any page selection refreshes that page, so changing pages reloads its data.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setFragmentDataByPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The initial page gets no selection callback, so the first page is refreshed once the
        // pager has processed its pending layout.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setFragmentDataByPosition(0);
            }
        });

    }

    public void setFragmentDataByPosition(int position) {
        // Expects every entry in fragments to be a PfdzPageFragment, and position to be 0, 1 or 2.
        PfdzPageFragment pf = (PfdzPageFragment) fragments.get(position);
        pf.setRefreshFragment();
    }


    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getDjbh() {
        return djbh;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_nomal_list;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("批发对账");
        Serializable initJudge = getIntent().getSerializableExtra("condition");
        if (initJudge != null) {
            appConditions = (AppConditionEntity) initJudge;
        }
        // Without incoming conditions, both start and end date default to today, with an empty
        // JSON conditions object.
        if (appConditions == null) {
            appConditions = new AppConditionEntity();
            appConditions.setDateType("TODAY");
            appConditions.setStartDate(DateUtils.getToday());
            appConditions.setEndDate(DateUtils.getToday());
            appConditions.setConditions("{}");
        }
        initView();
    }

    @OnClick({R.id.img_queryconditions})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_queryconditions:
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                // Request code 100 is not checked on return; onActivityResult acts on the result
                // code alone.
                intent.putExtra("type", "MSA021");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                intent.putExtra(Constants.DJBH, djbh);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with data applies; the returned strings overwrite all four fields
        // of the shared conditions object in place, so pages calling getParentJudge see the new
        // values.
        if (resultCode == 200) {
            if (data != null) {
                String conditionString = data.getStringExtra("conditions");
                String startDate = data.getStringExtra("startTime");
                String endDate = data.getStringExtra("endTime");
                String dateType = data.getStringExtra("dateType");
                djbh = data.getStringExtra("djbh");
                showList = data.getSerializableExtra("showList");

                appConditions.setConditions(conditionString);
                appConditions.setStartDate(startDate);
                appConditions.setEndDate(endDate);
                appConditions.setDateType(dateType);
                // Only the page in current refreshes now; the others refresh when they are next
                // selected.
                if (current != null) {
                    PfdzPageFragment first = (PfdzPageFragment) current;
                    first.setRefreshFragment();
                }
            }
        }
    }
}
