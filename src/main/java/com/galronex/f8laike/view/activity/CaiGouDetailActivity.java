/*
 * Shows purchase details for one store across five date-range tabs: today, yesterday, this week,
 * this month and custom. Each tab is a CaiGouDetailListFragment built with its date type and the
 * store code. One shared AppConditionEntity holds the date type, the date range and the query
 * conditions, and getParentJudge exposes it. Switching pages rewrites its date type and refreshes
 * the header date. The query button opens QueryConditionActivity, and a result with code 200 fills
 * the entity, refreshes the matching fragment and moves to its page. initViewsAndEvents must set
 * the date type and read the store code before initView builds the tabs.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.CaiGouDetailListFragment;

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

public class CaiGouDetailActivity extends XDBaseActivity {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * The same instance is mutated by page changes and query results, and it is the one handed to
     * QueryConditionActivity.
     */
    private AppConditionEntity appConditions = new AppConditionEntity();
    /**
     * The index order here is the contract used by onPageSelected, juedePage and onActivityResult:
     * 0 TODAY, 1 YESTERDAY, 2 WEEK, 3 MONTH, 4 CUSTOM.
     */
    List<Fragment> fragments = new ArrayList<>();
    private Fragment current;
    private String storeCode;
    /**
     * Stays null unless the permission extra lists a field whose code is "JE" in any case; getJe
     * returns it as is.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO je;

    public PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO getJe() {
        return je;
    }

    private void initView(){
        // storeCode is captured at construction, so it must already have been read from the
        // intent.
        fragments.add(CaiGouDetailListFragment.newInstance("TODAY",storeCode));
        fragments.add(CaiGouDetailListFragment.newInstance("YESTERDAY",storeCode));
        fragments.add(CaiGouDetailListFragment.newInstance("WEEK",storeCode));
        fragments.add(CaiGouDetailListFragment.newInstance("MONTH",storeCode));
        fragments.add(CaiGouDetailListFragment.newInstance("CUSTOM",storeCode));
        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The fifth title is empty, so the custom tab shows no text.
        titles.add("");
        FragmentManager manager = getSupportFragmentManager();
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(manager, fragments);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setScanScroll(false);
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
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // the custom tab is not selectable by tapping its title
                        if (index != 4){
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator,viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page index back to its date type, so swiping or tapping keeps
                // appConditions in step with the visible tab. An index outside 0 to 4 leaves the
                // date type unchanged.
                switch (position){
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
        // With the date type preset to TODAY, this selects page 0. setCenterDate is then called
        // directly so the header is filled even if no page-selected event fires.
        juedePage();
        setCenterDate();
    }
    public void setCenterDate() {
        // The text is computed when the posted task runs on the UI thread, from appConditions as
        // it stands then, not as it was when this was called.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });
    }


    public AppConditionEntity getParentJudge() {
        return appConditions;
    }
    /**
     * Any other value, including "CUSTOM" or null, selects page 4.
     */
    public void juedePage() {
        String dateType = appConditions.getDateType();
        if ("TODAY".equals(dateType)) {
            viewPager.setCurrentItem(0);
        } else if ("YESTERDAY".equals(dateType)) {
            viewPager.setCurrentItem(1);
        } else if ("WEEK".equals(dateType)) {
            viewPager.setCurrentItem(2);
        } else if ("MONTH".equals(dateType)) {
            viewPager.setCurrentItem(3);
        } else {
            viewPager.setCurrentItem(4);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_dao_gou_ren_wu_wan_cheng_qing_kuang;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("采购详情");
        appConditions.setDateType("TODAY");
        storeCode = getIntent().getStringExtra("store_code");
        // The extra must be a ChildrenDTO, or the cast throws. Each field code must be non-null
        // for toUpperCase. If several fields are "JE", the last one wins.
        Serializable child = getIntent().getSerializableExtra("permission");
        if (child != null){
            LogUtils.i("====单款动销====");
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermission = ((PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) child).getFieldPermission();
            if (fieldPermission != null && fieldPermission.size() > 0) {
                for (int i = 0; i < fieldPermission.size(); i++) {
                    String fieldCode = fieldPermission.get(i).getFieldCode();
                    switch (fieldCode.toUpperCase()) {
                        case "JE":
                            je = fieldPermission.get(i);
                            LogUtils.i("进价权限=======" + je.isHasPermission());
                            break;
                    }
                }
            }
        }
        initView();
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * Sends the shared conditions and the showList from the previous result, which is null on the
     * first open. Request code 100 is not checked when the result comes back.
     */
    @OnClick({R.id.img_queryconditions})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_queryconditions:
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                intent.putExtra("type", "MSA39");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                startActivityForResult(intent, 100);
                break;
        }
    }
    /**
     * Kept only to hand back to the query screen on its next open.
     */
    private Serializable showList;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled, and data must then be non-null. The conditions and both
        // dates are overwritten even when the result carries nulls.
        if (resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dataType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dataType);
            // The target fragment is refreshed before the page switches. For example, "WEEK"
            // refreshes fragments.get(2) and then shows page 2, where onPageSelected sets WEEK
            // again. An unmatched or null date type goes to the custom page 4.
            if ("TODAY".equals(dataType)) {
                Fragment fragment = fragments.get(0);
                if (fragment instanceof CaiGouDetailListFragment){
                    ((CaiGouDetailListFragment)fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dataType)) {
                Fragment fragment = fragments.get(1);
                if (fragment instanceof CaiGouDetailListFragment){
                    ((CaiGouDetailListFragment)fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dataType)) {
                Fragment fragment = fragments.get(2);
                if (fragment instanceof CaiGouDetailListFragment){
                    ((CaiGouDetailListFragment)fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dataType)) {
                Fragment fragment = fragments.get(3);
                if (fragment instanceof CaiGouDetailListFragment){
                    ((CaiGouDetailListFragment)fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                Fragment fragment = fragments.get(4);
                if (fragment instanceof CaiGouDetailListFragment){
                    ((CaiGouDetailListFragment)fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
            // Refreshes the header for the new date range, since staying on the same page may not
            // trigger onPageSelected.
            setCenterDate();
        }
    }

}
