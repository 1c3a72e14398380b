/*
 * Lists retail sales documents under four status tabs, each a LsxhdHistoryFragment built with
 * status code -1, 0, 1 or 2, inside a ViewPager driven by a MagicIndicator tab strip. The activity
 * holds the filter state: an AppConditionEntity plus three text filters, exposed through
 * getParentJudge and the getters. New filters come back from QueryConditionActivity under request
 * 100. Adding a document goes through AddLsxhdActivity under request 101, offered only when button
 * QX17 of menu MSA94 is permitted. Query results, add results, result code 201 and DocRefreshEvent
 * all end in onRefresh, which reloads only the fragment held in current.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityChannelMainBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.purchase.LsxhdHistoryFragment;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 零售销货单列表
 */
public class LsxhdHistoryActivity extends XDBaseActivity implements View.OnClickListener {

    /**
     * Assigned in getLayoutView and set back to null in onDestroy.
     */
    private ActivityChannelMainBinding binding;
    /**
     * Fragment that onRefresh reloads. It starts as the first tab and only a tab-title tap changes
     * it, because onPageSelected is empty.
     */
    private Fragment current;

    /**
     * Filter state shared by the query and add screens. It starts with date type MONTH and is
     * overwritten field by field from each query result.
     */
    private AppConditionEntity appConditions;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;

    /**
     * Returned by the query screen and passed back unchanged on the next query, so the query
     * screen gets its previous choice back.
     */
    private Serializable showList;

    @Override
    public int getLayoutId() {
        // The layout comes from the view binding in getLayoutView, not from a resource id.
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    protected View getLayoutView() {
        // Must run before initView, which reaches every view through binding.
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);
        final List<String> titles = new ArrayList<>();
        // Fragments and titles share indexes, so the fragment built with status -1 sits under the
        // first title, 0 under the second, and so on. Both lists must be kept in the same order.
        fragments.add(LsxhdHistoryFragment.newInstance(-1));
        fragments.add(LsxhdHistoryFragment.newInstance(0));
        fragments.add(LsxhdHistoryFragment.newInstance(1));
        fragments.add(LsxhdHistoryFragment.newInstance(2));
        titles.add("默认");
        titles.add("草稿");
        titles.add("已验收");
        titles.add("已记账");
        //自定义的Fragment适配器
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter madapter = new MainPagerAdapter(fm, fragments);
        binding.viewpager.setAdapter(madapter);
        binding.viewpager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, the tabs keep their natural width and can scroll instead of being
        // stretched to fill the strip.
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView clorPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                clorPagerTitleView.setNormalColor(Color.GRAY);
                clorPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                clorPagerTitleView.setText(titles.get(index));
                clorPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v2) {
                        // Sets current before the page switch so that onRefresh reloads the tapped
                        // tab. Each title view captures its own index.
                        current = fragments.get(index);
                        binding.viewpager.setCurrentItem(index);
                        onRefresh();
                    }
                });

                return clorPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is only as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Feeds pager scroll and selection into the indicator so the highlighted title follows the
        // visible page.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {

            }
        });

        // Until a title is tapped, refreshes reach the status -1 fragment.
        current = fragments.get(0);
    }

    /**
     * Field initializers run at construction, so the list exists before initView fills it.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * 拿父类的筛选条件
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * Start empty, but a query result can set them to null when an extra is absent. The getters
     * turn null back into "".
     */
    private String djbh = "", byzd3 = "", ydjh = "";

    public String getDjbh() {
        return djbh == null ? "" : djbh;
    }

    public String getByzd3() {
        return byzd3 == null ? "" : byzd3;
    }

    public String getYdjh() {
        return ydjh == null ? "" : ydjh;
    }

    private void onRefresh() {
        // The cast holds because initView only adds LsxhdHistoryFragment instances.
        if (current != null) {
            ((LsxhdHistoryFragment) current).setRefreshFragment();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("零售销货");
        EventBus.getDefault().register(this);
        // The entity is created before initView, so fragments built there can already read it
        // through getParentJudge.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        initView();
        // A null list means no add button appears. Each permitted QX17 entry calls setRightImg
        // again with the same action.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> btnList = PermissionUtil.getDocumentPermission("MSA94");
        if (btnList != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO btn : btnList) {
                if ("QX17".equals(btn.getButtonCode()) && btn.isHasPermission()) {
                    setRightImg(R.mipmap.ic_nav_add, view -> {
                        Intent intent = new Intent(getMContext(), AddLsxhdActivity.class);
                        // Passes the live filter entity and type 1, along with the current user's
                        // name under "jzr". A result code of 200 comes back to onActivityResult
                        // under request 101.
                        intent.putExtra("condition", getParentJudge());
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
                        startActivityForResult(intent, 101);
                    });
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Only the query icon is routed here. Every current filter is sent so the query screen
        // opens prefilled.
        if (view.getId() == R.id.img_queryconditions) {
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "MSA94");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("djbh", djbh);
            intent.putExtra("byzd3", byzd3);
            intent.putExtra("ydjh", ydjh);
            intent.putExtra("IS_DOC", true);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Request 100 with code 200 replaces the filters, and request 101 with code 200 shows an
     * optional message. Result code 201 from any request just refreshes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            // Each extra overwrites its field, so a dateType of null returned here replaces MONTH
            // with null.
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            byzd3 = data.getStringExtra("byzd3");
            ydjh = data.getStringExtra("ydjh");
            LogUtils.i("onActivityResult: " + djbh);
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            // 添加单据成功的回调
            if (data != null) {
                String message = data.getStringExtra("message");
                if (!TextUtils.isEmpty(message)) {
                    baseShowToast(message);
                }
                // Runs only when data is present, even if no message came back.
                onRefresh();
            }
        } else if (resultCode == 201) {
            // 刷新列表界面
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        // Pairs with the register call in initViewsAndEvents so the bus no longer delivers to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread because onRefresh touches a fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        onRefresh();
    }
}
