/*
 * Builds the sales detail screen as a tab strip over a pager. It has two fixed pages for goods and
 * SKU detail, then one page per custom goods attribute read from MMKV. initViewsAndEvents first
 * takes the condition and store code from the launching intent, then calls initView, which hands
 * both to every page it creates. The titles and fragments lists are filled side by side, so the
 * tab at position i always names fragment i. ViewPagerHelper keeps the indicator and the pager in
 * step.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.GoodCustomAttrBean;
import com.galronex.f8laike.entity.bean.MatchParamBean;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.SaleRankAttrFragment;
import com.galronex.f8laike.view.fragment.SaleSkuMainFragment;
import com.galronex.f8laike.view.fragment.SaleWaresFragment;
import com.tencent.mmkv.MMKV;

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
 * 销售明细
 */
public class SaleDetailListActivity extends XDBaseActivity {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.mi_indicator)
    MagicIndicator magicIndicator;
    /**
     * Pages in tab order; the titles list built in initView must hold exactly one entry per
     * element here.
     */
    List<Fragment> fragments = new ArrayList<>();
    private AppConditionEntity appConditions;
    /**
     * Store code from the "store_code" extra; it is null when the extra is absent and is handed
     * as-is to every page.
     */
    private String code;

    private void initView() {

        fragments.add(SaleWaresFragment.newInstance(appConditions, code));
        fragments.add(SaleSkuMainFragment.newInstance(appConditions, code));

        // 动态获取已有附加属性
        final List<String> titles = new ArrayList<>();
        titles.add("商品");
        titles.add("SKU明细");

        // Any failure while reading or walking the cached attributes is caught, so the screen
        // still opens. Tabs added before the failure stay, and at worst only the two fixed tabs
        // show.
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            GoodCustomAttrBean customAttrBean = mmkv.decodeParcelable("GOOD_CUSTOM_ATTR", GoodCustomAttrBean.class);

            if (customAttrBean != null && customAttrBean.getSpfjsx() != null && customAttrBean.getSpfjsx().size() > 0) {
                LogUtils.i("附件属性取值================" + customAttrBean.getSpfjsx().size());
                for (MatchParamBean.DataBean.SpfjsxBean spfjsxBean : customAttrBean.getSpfjsx()) {
                    String sxdm = spfjsxBean.getSxdm();
                    String sxmc = spfjsxBean.getSxmc();

                    // An attribute with no code is skipped in both lists, which keeps titles and
                    // fragments aligned; e.g. three attributes, one with a null code, give five
                    // tabs, not six.
                    if (sxdm != null) {
                        // The page receives the upper-cased code, e.g. a stored "abc" arrives as
                        // "ABC", while the fallback title below keeps the original case.
                        String upperSxdm = sxdm.toUpperCase();
                        fragments.add(SaleRankAttrFragment.newInstance(appConditions, code, upperSxdm, sxmc));

                        if (sxmc == null) {
                            titles.add(sxdm);
                        } else {
                            titles.add(sxmc);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager,
                fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);
        // The tab count comes from titles, not from fragments; the two sizes match only because
        // both lists are filled together above.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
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
        // Lets the indicator follow pager scrolling and page changes, so the strip highlights
        // whichever page is showing.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    /**
     * Returns the condition from the launch intent, or null when no "condition" extra was given,
     * in which case the pages were also created with null.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("销售明细");
        Intent intent = getIntent();
        Serializable OCondition = intent.getSerializableExtra("condition");
        code = intent.getStringExtra("store_code");
        if (OCondition != null) {
            appConditions = (AppConditionEntity) OCondition;
        }
        // Must run after the extras are read, because initView creates the pages with code and
        // appConditions.
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_detail_list;
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
