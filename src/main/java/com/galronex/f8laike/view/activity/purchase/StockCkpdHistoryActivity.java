/*
 * Shows stock-check documents in four tabbed HistoryCkpdFragment pages and passes filter, add and
 * refresh events to the tab held in current. initViewsAndEvents registers with EventBus, seeds
 * appConditions with a MONTH date type and builds the pager and indicator. It then adds an add
 * button only when the MSA141 permission list grants QX17. The filter screen (request 100) and the
 * add screen (request 101) both report back through onActivityResult, which updates the shared
 * condition state or shows a message and then calls onRefresh. A DocRefreshEvent on the bus also
 * refreshes the current tab, and onDestroy undoes the registration.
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
import com.galronex.f8laike.view.fragment.purchase.HistoryCkpdFragment;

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
 * 仓库盘点
 */
public class StockCkpdHistoryActivity extends XDBaseActivity implements View.OnClickListener {
    /**
     * Set in getLayoutView and cleared in onDestroy, so views reached through it can only be used
     * between those two points.
     */
    private ActivityChannelMainBinding binding;

    @Override
    protected View getLayoutView() {
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Fragments and titles are matched by index: page i shows titles.get(i) and
        // fragments.get(i), so both lists must keep four entries in the same order. Page 0 is
        // built with -1, page 1 with 0, page 2 with 1 and page 3 with 2.
        binding.imgQueryconditions.setOnClickListener(this);
        fragments.add(HistoryCkpdFragment.newInstance(-1));
        fragments.add(HistoryCkpdFragment.newInstance(0));
        fragments.add(HistoryCkpdFragment.newInstance(1));
        fragments.add(HistoryCkpdFragment.newInstance(2));

        final List<String> titles = new ArrayList<String>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已验收");
        titles.add("已终止");

        FragmentManager fm = getSupportFragmentManager();
        // The adapter gets the same fragments list, so the pager's pages and the objects that
        // onRefresh casts are the same instances.
        MainPagerAdapter mAdapter = new MainPagerAdapter(fm, fragments);
        binding.viewpager.setAdapter(mAdapter);
        binding.viewpager.setScanScroll(false);
        //创建CommonNavigator
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, the titles keep their own width instead of being spread evenly
        // across the bar.
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter comNavadapter = new CommonNavigatorAdapter() {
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
                    public void onClick(View v) {
                        // Tapping title 2, for example, sets current to the fragment built with
                        // newInstance(1), moves the pager to page 2 and reloads that fragment.
                        // current changes only here and at the end of initView.
                        current = fragments.get(index);
                        binding.viewpager.setCurrentItem(index);
                        onRefresh();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the indicator line is as wide as the selected title's
                // content rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        };
        commonNavigator.setAdapter(comNavadapter);

        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's highlight in step with the pager's scrolling and page
        // changes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        //回调滑动
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Page 0 is shown first, so it stays the refresh target until a title is tapped.
        current = fragments.get(0);
    }

    /**
     * Shared filter state, created in initViewsAndEvents, handed to the filter and add screens and
     * updated in place from the filter result; getParentJudge returns this same instance.
     */
    private AppConditionEntity appConditions;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    List<Fragment> fragments = new ArrayList<>();
    private Fragment current;;

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * Holds the last showList returned by the filter screen and is sent back to it on the next
     * open; it stays null until the first filter result.
     */
    private Serializable showList;
    private String djbh = "";

    public String getDjbh() {
        // getStringExtra returns null when the filter result has no djbh, so this maps that case
        // to an empty string.
        return djbh == null ? "" : djbh;
    }

    /**
     * 刷新current
     */
    private void onRefresh() {
        // The cast holds because initView fills fragments only with HistoryCkpdFragment instances;
        // the null check covers calls made before initView sets current.
        if (current != null)
            ((HistoryCkpdFragment) current).setRefreshFragment();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("仓库盘点");
        // Registered before initView and the permission check; onDestroy makes the matching
        // unregister call.
        EventBus.getDefault().register(this);
        appConditions = new AppConditionEntity();
        // MONTH is the starting date range until a filter result overwrites it with the returned
        // dateType.
        appConditions.setDateType("MONTH");
        initView();
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> list = PermissionUtil.getDocumentPermission("MSA141");
        if (list != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : list) {
                // Only an entry with code QX17 whose permission flag is set adds the button; a
                // null list, or no such entry, leaves the title bar without it.
                if ("QX17".equals(button.getButtonCode()) && button.isHasPermission()) {
                    setRightImg(R.mipmap.ic_nav_add, v -> {
                        Intent intent = new Intent(getMContext(), AddCkpdActivity.class);
                        intent.putExtra("condition", getParentJudge());
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
                        // Request code 101 sends the add screen's result to the second branch of
                        // onActivityResult.
                        startActivityForResult(intent, 101);
                    });
                }
            }
        }
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_queryconditions) {//筛选条件
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "MSA141");
            // The current appConditions and showList are sent along, so the filter screen receives
            // the previous choice.
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("IS_DOC", true);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 200 applies the filter; a cancelled filter screen leaves appConditions
        // unchanged.
        if (requestCode == 100 && resultCode == 200) {//高级筛选
            String condition = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            // Each returned extra overwrites its field even when absent, in which case the field
            // becomes null.
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");

            LogUtils.i("onActivityResult: " + djbh);
            appConditions.setConditions(condition);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200 && data != null) {
            String saveFlag = data.getStringExtra("message");
            // An empty or missing message skips the toast, but the tab is still refreshed.
            if (!TextUtils.isEmpty(saveFlag)) baseShowToast(saveFlag);
            onRefresh();
        }else if (resultCode == 201) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so nothing should reach binding once the activity is
        // destroyed.
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the fragment refresh runs on
        // the UI thread whichever thread posted it.
        onRefresh();
    }
}
