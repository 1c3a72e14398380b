/*
 * Shows the batch stock-take list as three fixed tabs of PcpdHistoryFragment behind a ViewPager
 * and a MagicIndicator title strip. The activity owns the query state (appConditions, djbh,
 * showList) and exposes it through getParentJudge and getDjbh. Tapping a title records that tab as
 * current, switches the page and refreshes that fragment. Returning from the query screen (request
 * 100) or the add screen (request 101) updates the state and then refreshes the current tab in the
 * same way. initViewsAndEvents creates appConditions and then calls initView, which fills
 * fragments and sets current before any refresh can happen.
 */
package com.galronex.f8laike.view.activity.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityChannelMainBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.store.PcpdHistoryFragment;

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
 * 功能：批次盘点列表
 */

public class PcpdHistoryActivity extends XDBaseActivity implements View.OnClickListener {
    /**
     * 绑定
     */
    private ActivityChannelMainBinding binding;
    /**
     * Replaced by the query screen's "djbh" extra, which can be null when the extra is absent;
     * getDjbh maps null to "".
     */
    private String djbh = "";          //单号
    /**
     * Created once with date type "MONTH" and then changed in place by query results. The same
     * instance is sent to both the query and add screens.
     */
    private AppConditionEntity appConditions;  //查询条件实体
    /**
     * Passed to the query screen as-is and replaced by whatever that screen returns; it stays null
     * until the first query result.
     */
    private Serializable showList;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * 当前fragment
     */
    private Fragment current;
    /**
     * Indexes match the titles list built in initView, and tab clicks use those indexes to pick
     * the current fragment.
     */
    List<Fragment> fragments = new ArrayList<>();


    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // The content view comes from getLayoutView through view binding, not from a layout id.
        return 0;
    }

    @Override
    protected View getLayoutView() {

        // The binding exists from here until onDestroy clears it, so initView must run after this.
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);

        // Index 0, 1 and 2 pair with the titles 默认, 草稿 and 已验收 added below, each fragment created
        // with its own argument pair.
        fragments.add(PcpdHistoryFragment.newInstance(-1, -1));
        fragments.add(PcpdHistoryFragment.newInstance(0, 0));
        fragments.add(PcpdHistoryFragment.newInstance(1, 0));

        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已验收");
        FragmentManager fm = getSupportFragmentManager();
        // The adapter is built over the same fragments list that tab clicks index into.
        final MainPagerAdapter viewPagerAdapter = new MainPagerAdapter(fm, fragments);

        binding.viewpager.setAdapter(viewPagerAdapter);
        binding.viewpager.setScanScroll(false); //禁止滑动
        CommonNavigator mainCommonNavigator = new CommonNavigator(getMContext());
        mainCommonNavigator.setAdjustMode(false);
        mainCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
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
                        // current is set before switching and refreshing so the refresh reaches
                        // the tapped tab; for example, tapping 已验收 refreshes fragments.get(2). The
                        // page listener below does nothing, so current changes only here.
                        current = fragments.get(index);
                        binding.viewpager.setCurrentItem(index);
                        onRefresh();
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text, not the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(
                        R.color.them_blue));
                return indicator;

            }
        });
        //将ViewPager和指示器绑定在一起
        binding.magicIndicator.setNavigator(mainCommonNavigator);
        // Keeps the indicator position in step with the pager's current page.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Until a title is tapped, refreshes go to the 默认 tab.
        current=fragments.get(0);
    }


    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("批次盘点");
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        initView();

        // The add button appears only when the MSA5004 button list holds QX17 with permission
        // granted. A null list leaves no button, and each matching entry calls setRightImg again.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionList = PermissionUtil.getDocumentPermission("MSA5004");
        if (permissionList != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO entityDTO : permissionList) {
                if ("QX17".equals(entityDTO.getButtonCode()) && entityDTO.isHasPermission()) {
                    setRightImg(R.mipmap.ic_nav_add, view -> {
                        Intent intent = new Intent(getMContext(), AddPcpdActivity.class);
                        // The add screen gets the live conditions and replies under request code
                        // 101.
                        intent.putExtra("condition", getParentJudge());
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
                        startActivityForResult(intent, 101);
                    });
                }
            }
        }

    }

    /**
     * 用于传递值去tabLayout
     */
    public AppConditionEntity getParentJudge() {
        // Returns the live instance, so query results applied later show through the same
        // reference.
        return appConditions;
    }

    /**
     * 用于传递值去tabLayout
     */
    public String getDjbh() {
        return djbh == null ? "" : djbh;
    }


    /**
     * 刷新事件
     */
    private void onRefresh() {
        // A no-op while current is null. The cast holds because initView adds only
        // PcpdHistoryFragment instances.
        if (current != null)
            ((PcpdHistoryFragment) current).setRefreshFragment();// 刷新列表
    }


    @Override
    public void onClick(View v) {
        //跳转查询条件界面
        if (v.getId() == R.id.img_queryconditions) {
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "MSA5004");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("djbh", djbh);
            intent.putExtra("IS_DOC", true);
            // Request code 100 routes the reply to the query-result branch of onActivityResult.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 200 result with data applies. Each field is overwritten, with null wherever the
        // matching extra is missing, and then the current tab reloads.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            String condition = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            appConditions.setConditions(condition);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200 && data != null) {
            // An empty or missing message shows no toast, but the list still refreshes.
            String msg = data.getStringExtra("message");
            if (!TextUtils.isEmpty(msg)) {
                baseShowToast(msg);
            }
            onRefresh();
        } else if (requestCode == 101) {
            onRefresh();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view hierarchy held by the binding.
        binding = null;
    }


}
