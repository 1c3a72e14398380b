/*
 * Shows goods-analysis data as five date-range pages (today, yesterday, week, month, custom), each
 * a GoodsAnalysisListFragment in a ViewPager with a MagicIndicator tab bar. initViewsAndEvents
 * reads the query conditions and field permissions from the Intent, falling back to permissions
 * cached in MMKV. It publishes those permissions on BaseApplication.mInstance and then builds the
 * pager. appConditions is the shared state: page selection writes its date type, juedePage reads
 * it to choose the starting page, and getParentJudge hands it out. The filter button opens
 * QueryConditionActivity, and onActivityResult merges the returned conditions, refreshes the
 * matching fragment and switches to its page.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.GetJsonDataUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.GoodsAnalysisListFragment;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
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

public class GoodsAnalysisListActivity extends XDBaseActivity {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Conditions JSON string from the incoming Intent, kept so that its KHDM entry can be copied
     * into each query result that comes back from QueryConditionActivity.
     */
    private String conditions_guidle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_dao_gou_ren_wu_wan_cheng_qing_kuang;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    private int type = 0;  //0全部，1只有自身
    /**
     * Stays null unless the Intent carries a "condition" extra; the page listener, juedePage,
     * onActivityResult and getParentJudge all work on this one instance.
     */
    private AppConditionEntity appConditions;
    //权限数据
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
    /**
     * Index order must match the date types TODAY, YESTERDAY, WEEK, MONTH, CUSTOM at 0 to 4,
     * because onPageSelected, juedePage and onActivityResult map between them by position.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Set from each QueryConditionActivity result and sent back on the next open, so that screen
     * gets what it returned last time; it is null before the first result.
     */
    private Serializable showList;

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("商品分析");
        // A present extra replaces appConditions and also records its raw conditions string for
        // the later KHDM merge.
        Serializable serializable = getIntent().getSerializableExtra("condition");
        if (serializable != null) {
            appConditions = (AppConditionEntity) serializable;
            conditions_guidle = appConditions.getConditions();
        }
        // Runs whether or not a "condition" extra was found, so it receives null when there is
        // none.
        GetJsonDataUtil.initConditions(appConditions);

        // A permission node passed in the Intent takes precedence; the cached copy is read only
        // when this extra is absent.
        Serializable serializablePermission = getIntent().getSerializableExtra("permission");
        if (serializablePermission != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) serializablePermission;
            BaseApplication.mInstance.displayList = permission.getFieldPermission();
            BaseApplication.mInstance.displayListChildren = permission.getChildren();
        } else {
            // The cached permissions are stored as Java-serialized bytes under the key
            // "permission"; missing bytes or a failed deserialize skip the tree walk.
            byte[] permisionList = MMKV.defaultMMKV().decodeBytes("permission");
            PermissionEntity.EntityDTO entityDTO = permisionList == null ? null : deserialize(permisionList);
            if (entityDTO != null) {
                //权限处理
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermissionsDTO : entityDTO.getMenuPermissions()) {
                    // Walks the menu tree along the path MSA01, MSA08, MSA43, MSA27. If several
                    // nodes match, the last one wins, and if none match, displayList and
                    // displayListChildren keep whatever values they held before.
                    if ("MSA01".equals(menuPermissionsDTO.getMenuCode())) {
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO c : menuPermissionsDTO.getChildren()) {
                            if ("MSA08".equals(c.getMenuCode())) {
                                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO c1 : c.getChildren()) {
                                    if ("MSA43".equals(c1.getMenuCode())) {
                                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO cc : c1.getChildren()) {
                                            if ("MSA27".equals(cc.getMenuCode())) {
                                                BaseApplication.mInstance.displayList = cc.getFieldPermission();
                                                BaseApplication.mInstance.displayListChildren = cc.getChildren();
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        // Defaults to 0 when absent; it is forwarded as "isForm" to QueryConditionActivity and,
        // when it equals 1, forces the shop filter in onActivityResult.
        type = getIntent().getIntExtra("type", 0);
        // Must run after appConditions is settled, because initView ends by calling juedePage,
        // which reads its date type.
        initView();
    }

    /**
     * Reads one object with ObjectInputStream; an IOException or ClassNotFoundException is printed
     * and turned into null, which the caller treats the same as no cache.
     */
    private PermissionEntity.EntityDTO deserialize(byte[] data) {
        try (ByteArrayInputStream bis = new ByteArrayInputStream(data);
             ObjectInputStream ois = new ObjectInputStream(bis)) {
            return (PermissionEntity.EntityDTO) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Fragment current;

    private void initView() {
        // Each fragment is given the date type for its position; this order must match the titles
        // list and the switch in onPageSelected.
        fragments.add(GoodsAnalysisListFragment.newInstance("TODAY"));
        fragments.add(GoodsAnalysisListFragment.newInstance("YESTERDAY"));
        fragments.add(GoodsAnalysisListFragment.newInstance("WEEK"));
        fragments.add(GoodsAnalysisListFragment.newInstance("MONTH"));
        fragments.add(GoodsAnalysisListFragment.newInstance("CUSTOM"));
        List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The fifth tab has no title, and its click handler below ignores taps, so the custom page
        // is reached only through juedePage or a query result.
        titles.add("");
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter mAdapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(mAdapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode spreads the five titles evenly across the indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on the fifth, untitled tab do nothing; each of the other tabs jumps
                        // straight to its page.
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
        // Keeps the tab highlight and underline in step with the pager's current page and scroll
        // position.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Writes the date type of the newly selected page back into the shared
                // appConditions, using the same index order as the fragments list.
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
        // Runs last, after the adapter, indicator and listener are attached, so the starting page
        // comes from the date type carried in the incoming conditions.
        juedePage();
    }

    /**
     * Returns the live shared instance rather than a snapshot, so callers see later changes made
     * by page selection and query results.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * Maps the current date type to a page index; any other value, including null, falls through
     * to the custom page 4. For example, "WEEK" selects page 2.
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
    @OnClick({R.id.img_queryconditions})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_queryconditions:
                Intent conditionIntent = new Intent(getMContext(), QueryConditionActivity.class);
                // "MSA27" is the same menu code the permission walk looks for, passed along with
                // the current conditions, the last showList and the type flag.
                conditionIntent.putExtra("type", "MSA27");
                conditionIntent.putExtra("condition", appConditions);
                conditionIntent.putExtra("showList", showList);
                conditionIntent.putExtra("isForm", type);
                // The result arrives in onActivityResult, which checks only resultCode 200, not
                // this request code.
                startActivityForResult(conditionIntent, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled; any other code leaves the conditions, the current page
        // and showList unchanged.
        if (resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");

            //保留传入条件中的客户条件
            if (!TextUtils.isEmpty(conditions_guidle)) {
                // Copies KHDM from the original Intent conditions into the returned query, so that
                // customer filter survives each new query.
                JSONObject jsonGuide = JSONObject.parseObject(conditions_guidle);
                JSONObject jsonQuery = JSONObject.parseObject(conditions);
                jsonQuery.put("KHDM", jsonGuide.get("KHDM"));
                conditions = jsonQuery.toJSONString();
            }
            appConditions.setConditions(conditions);
            appConditions.setDateType(dateType);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);

            // Reparsed after the merge so that, when type is 1, the shop-code filter replaces any
            // KHDM value copied in above.
            JSONObject customObject = JSONObject.parseObject(appConditions.getConditions());
            if (type == 1) {
                // Builds a condition expression: with shop code S01, KHDM becomes KEHU.KHDM =
                // ''S01''.
                customObject.put("KHDM", "KEHU." + "KHDM" + " = " + "''" + UserManager.getSYUserShopCode() + "''");
            }
            appConditions.setConditions(customObject.toString());

            // Refreshes the fragment for the returned date type before showing its page; any value
            // other than the four known ones, null included, goes to page 4.
            if ("TODAY".equals(dateType)) {
                Fragment fragment = fragments.get(0);
                if (fragment instanceof GoodsAnalysisListFragment) {
                    ((GoodsAnalysisListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                Fragment fragment = fragments.get(1);
                if (fragment instanceof GoodsAnalysisListFragment) {
                    ((GoodsAnalysisListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                Fragment fragment = fragments.get(2);
                if (fragment instanceof GoodsAnalysisListFragment) {
                    ((GoodsAnalysisListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                Fragment fragment = fragments.get(3);
                if (fragment instanceof GoodsAnalysisListFragment) {
                    ((GoodsAnalysisListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                Fragment fragment = fragments.get(4);
                if (fragment instanceof GoodsAnalysisListFragment) {
                    ((GoodsAnalysisListFragment) fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
        }
    }
}
