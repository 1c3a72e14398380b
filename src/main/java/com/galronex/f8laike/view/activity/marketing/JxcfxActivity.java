/*
 * Hosts a five-page date-range analysis screen: today, yesterday, this week, this month and a
 * custom range, each a JxcfxListFragment. appConditions, read from the starting intent, is the
 * shared state. Page changes write its date type, the query screen's result rewrites its
 * conditions and dates, and getParentJudge hands the same instance out. After each change,
 * setCenterDate posts an update of the header date text, and the matching fragment is told to
 * refresh when new conditions arrive.
 */
package com.galronex.f8laike.view.activity.marketing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityJxcfxBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.JxcfxListFragment;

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

public class JxcfxActivity extends XDBaseActivity {

    /**
     * The list order is the page index used by the title clicks, onPageSelected, juedePage and
     * onActivityResult, so all four must change together.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ActivityJxcfxBinding binding;
    private AppConditionEntity appConditions;
    /**
     * Raw condition JSON from the starting intent; when it is not empty, its KHDM entry is copied
     * into each result from the query screen.
     */
    private String conditions_guidle;
    /**
     * Selection list returned by the last query result and passed back to the query screen on the
     * next open; it is null until a result arrives.
     */
    private Serializable showList;

    @Override
    public int getLayoutId() {
        // No layout id is supplied; the content view is the binding root built in getLayoutView.
        return 0;
    }

    @Override
    protected View getLayoutView() {

        // binding is assigned only here, and initView and every click handler read it, so all of
        // them depend on this having run first.
        binding = ActivityJxcfxBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("进销存分析");
        Serializable serializableExtra = getIntent().getSerializableExtra("conditions");
        if (serializableExtra != null) {
            appConditions = (AppConditionEntity) serializableExtra;
            conditions_guidle = appConditions.getConditions();
        }
        initView();

    }
    @Override
    public Object initPresenter() {
        return null;
    }

    private void initView() {

        fragments.add(JxcfxListFragment.newInstance("TODAY"));
        fragments.add(JxcfxListFragment.newInstance("YESTERDAY"));
        fragments.add(JxcfxListFragment.newInstance("WEEK"));
        fragments.add(JxcfxListFragment.newInstance("MONTH"));
        fragments.add(JxcfxListFragment.newInstance("CUSTOM"));
        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The blank fifth title leaves the custom-range page unlabeled. That page is reached only
        // through juedePage or a query result whose date type is not one of the four presets.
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
        // Binding the indicator to the pager keeps the tab highlight in step with setCurrentItem
        // calls from code as well as with taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page index back to its date type string, so appConditions always names
                // the visible page before the header date is rebuilt from it.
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
        // juedePage picks the page for the incoming date type. setCenterDate is still called after
        // it, because selecting the page the pager is already on (index 0 for TODAY) raises no
        // onPageSelected.
        juedePage();

        setCenterDate();
    }

    //设置中间时间
    public void setCenterDate() {
       // The update runs later on the main thread, after work already queued on the pager, and
       // reads appConditions when it runs rather than when it was requested.
       binding.viewpager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });

    }

    /**
     * Returns the live instance, not a copy, so whatever is changed through it is what this
     * activity later sends to the query screen.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public void juedePage() {
        // Any date type other than the four presets, null included, selects the custom page at
        // index 4.
        String dateType = appConditions.getDateType();
        if ("TODAY".equals(dateType)) {
            binding.viewpager.setCurrentItem(0);
        } else if ("YESTERDAY".equals(dateType)) {
            binding.viewpager.setCurrentItem(1);
        } else if ("WEEK".equals(dateType)) {
            binding.viewpager.setCurrentItem(2);
        } else if ("MONTH".equals(dateType)) {
            binding.viewpager.setCurrentItem(3);
        } else {
            binding.viewpager.setCurrentItem(4);
        }
    }



    @OnClick({R.id.img_queryconditions})
    @Override
    public void onClick(View v) {
        // Opens the query screen with request code 100, passing the current conditions and the
        // last showList. Its answer arrives in onActivityResult, which checks only for result code
        // 200 and not the request code.
        switch (v.getId()) {
            case R.id.img_queryconditions:
                Intent mintent = new Intent(getMContext(), QueryConditionActivity.class);
                mintent.putExtra("type", "MSA1623");
                mintent.putExtra("condition", appConditions);
                mintent.putExtra("showList", showList);
                startActivityForResult(mintent, 100);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200 && data != null) {
            String conditionsS = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");

            //传入的条件存在时，筛选结果沿用其中的客户条件 KHDM
             if (!TextUtils.isEmpty(conditions_guidle)){
                 JSONObject jsonObject1 = JSONObject.parseObject(conditions_guidle);
                 JSONObject jsonObject2 = JSONObject.parseObject(conditionsS);
                 jsonObject2.put("KHDM",jsonObject1.get("KHDM"));
                 conditionsS=jsonObject2.toJSONString();
             }

            //返回筛选条件数据
            appConditions.setConditions(conditionsS);
            appConditions.setDateType(dateType);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            //客户条件限定为当前用户的店铺
            JSONObject jsonObject = JSONObject.parseObject(appConditions.getConditions());
            // KHDM is then overwritten with a clause built from the user's shop code, so this
            // value replaces the one copied above. For shop code S01 the value is KEHU.KHDM =
            // ''S01''.
            jsonObject.put("KHDM","KEHU.KHDM = ''"+ UserManager.getSYUserShopCode()+"''");
            appConditions.setConditions(jsonObject.toString());
            LogUtils.i(appConditions.getConditions());
            //刷新对应时间的fragment
            if ("TODAY".equals(dateType)) {//今天
                Fragment fragment = fragments.get(0);
                if (fragment instanceof JxcfxListFragment) {
                    ((JxcfxListFragment) fragment).setRefreshFragment();
                }
                binding.viewpager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {//昨天
                Fragment fragment = fragments.get(1);
                if (fragment instanceof JxcfxListFragment) {
                    ((JxcfxListFragment) fragment).setRefreshFragment();
                }
                binding.viewpager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {//本周
                Fragment fragment = fragments.get(2);
                if (fragment instanceof JxcfxListFragment) {
                    ((JxcfxListFragment) fragment).setRefreshFragment();
                }
                binding.viewpager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {//本月
                Fragment fragment = fragments.get(3);
                if (fragment instanceof JxcfxListFragment) {
                    ((JxcfxListFragment) fragment).setRefreshFragment();
                }
                binding.viewpager.setCurrentItem(3);
            } else {
                Fragment fragment = fragments.get(4);
                if (fragment instanceof JxcfxListFragment) {
                    ((JxcfxListFragment) fragment).setRefreshFragment();
                }
                binding.viewpager.setCurrentItem(4);
            }
            // Called again because moving to the page already selected raises no onPageSelected,
            // and the dates may have changed even when the page did not.
            setCenterDate();
        }
    }

}
