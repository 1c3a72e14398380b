/*
 * Hosts a tabbed list screen with one ChannelNoticeHistoryFragment per tab that the "MSA73" tab
 * permissions allow, shown in a ViewPager under a MagicIndicator title bar. The activity owns the
 * filter state (appConditions plus the djbh, byzd3, ydjh and remark strings and showList) and
 * exposes it through public getters. Every reload goes through onRefresh, which asks only the
 * current fragment to refresh. Reloads follow a query-screen result (request 100), an add-screen
 * result (request 101), any result code 201, a title tap or a DocRefreshEvent from EventBus.
 * initViewsAndEvents must create appConditions before initView builds the tabs.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.content.Context;
import android.content.Intent;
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
import com.galronex.f8laike.view.fragment.purchase.ChannelNoticeHistoryFragment;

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
 * 渠道通知
 */
public class ChannelNoticeHistoryActivity extends XDBaseActivity implements View.OnClickListener {
    /**
     * Filter values taken from the query screen's result and sent back to it on the next launch.
     * They start as "" but become null when the result lacks the extra, which is why each getter
     * below maps null to "".
     */
    private String djbh="",byzd3="",ydjh="",remark="";
    /**
     * Passed through as-is: stored from the query result and handed back to the query screen under
     * "showList".
     */
    private Serializable showList;
    private ActivityChannelMainBinding binding;
    /**
     * Shared filter object with date type "MONTH" at start; updated in place by query results and
     * passed to the query and add screens.
     */
    private AppConditionEntity appConditions;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * Target of onRefresh. It is set to the first tab at the end of initView and afterwards
     * changes only when a title is tapped.
     */
    private Fragment current;
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Fragment i and title i are added together, so both lists always have the same size and
     * order.
     */
    List<Fragment> fragments = new ArrayList<>();

    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);
        List<String> titles = new ArrayList<>();
        //获取页签权限
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO> postions = PermissionUtil.getTabPermission("MSA73");
        // A null list builds no tabs, and denied entries are skipped. For example, three entries
        // with the second denied give two pages, at indices 0 and 1.
        if (postions!=null){
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO randomPermissionDTO : postions){
                if (randomPermissionDTO.isHasPermission()){
                    // The tab code is the only per-tab input given to each fragment.
                    ChannelNoticeHistoryFragment tabHisFragment = (ChannelNoticeHistoryFragment) ChannelNoticeHistoryFragment.newInstance(randomPermissionDTO.getTabCode());
                    fragments.add(tabHisFragment);
                    titles.add(randomPermissionDTO.getTabName());
                }
            }
        }

        FragmentManager fm = getSupportFragmentManager();
        // The adapter is built over the same list that onRefresh and the title taps index into.
        MainPagerAdapter mAdapter = new MainPagerAdapter(fm, fragments);
        binding.viewpager.setAdapter(mAdapter);
        binding.viewpager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from titles, which grows in step with fragments, so any index
                // the navigator asks for is valid for both lists.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                // ARGB hex: unselected titles are opaque grey, and the selected title uses
                // them_blue.
                colorTransitionPagerTitleView.setNormalColor(0xff888888);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // current is set before the page moves, so onRefresh reloads the tapped
                        // page rather than the one being left.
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
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator so it follows the pager's position.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);

        // All three callbacks are empty, so a page change that does not come from a title tap
        // leaves current unchanged.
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

        // With no permitted tab, the list is empty and no tab is current. Until a title is
        // tapped, refreshes go to this first tab.
        current = fragments.isEmpty() ? null : fragments.get(0);
    }

    /**
     * Returns the shared filter, which stays null until initViewsAndEvents creates it.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getDjbh() {
        return djbh == null ? "" : djbh;
    }
    public String getByzd3() {
        return byzd3 == null ? "" : byzd3;
    }
    public String getYdjh() {
        return ydjh == null ? "" : ydjh;
    }

    /**
     * This does nothing when no tab was permitted. The cast holds because initView adds only
     * ChannelNoticeHistoryFragment instances to fragments.
     */
    private void onRefresh() {
        if (current != null) {
            ((ChannelNoticeHistoryFragment) current).setRefreshFragment();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("调拨通知");
        // Registered here and unregistered in onDestroy. saveMain receives events only between
        // those two calls.
        EventBus.getDefault().register(this);
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        // Runs after appConditions exists, so getParentJudge returns non-null once the tabs are
        // built.
        initView();
        //新增权限
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> randomPermissionDTOS = PermissionUtil.getDocumentPermission("MSA73");
        // The add icon is set only for a "QX17" entry that has permission. If several entries
        // match, each one calls setRightImg again.
        if (randomPermissionDTOS!=null){
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : randomPermissionDTOS){
                if ("QX17".equals(buttonPermissionsDTO.getButtonCode()) && buttonPermissionsDTO.isHasPermission()){
                    setRightImg(R.mipmap.ic_nav_add, (View.OnClickListener) view -> {
                        Intent intent1 = new Intent(getMContext(), AddChannelNoticeActivity.class);
                        intent1.putExtra("condition", getParentJudge());
                        intent1.putExtra("type", 1);
                        intent1.putExtra("jzr", UserManager.getZdrName());
                        // The add screen's result comes back in onActivityResult under request
                        // 101.
                        startActivityForResult(intent1, 101);
                    });
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The query icon is the only view that initView wires to this listener.
        if (i == R.id.img_queryconditions) {
            Intent intent1 = new Intent(getMContext(), QueryConditionActivity.class);
            intent1.putExtra("type", "MSA73");
            intent1.putExtra("condition", appConditions);
            intent1.putExtra("showList", showList);
            intent1.putExtra("djbh", djbh);
            intent1.putExtra("byzd3", byzd3);
            intent1.putExtra("ydjh", ydjh);
            intent1.putExtra("bz", remark);
            intent1.putExtra("IS_DOC", true);
            // The query screen opens with every current filter value, and its result arrives under
            // request 100 with result 200.
            startActivityForResult(intent1, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checks run in order, and the last branch ignores the request code. For example,
        // request 101 with result 201 skips the first two branches and still refreshes.
        if (requestCode == 100 && resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            // Every filter field is overwritten, so an extra missing from the result clears that
            // filter to null.
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            byzd3 = data.getStringExtra("byzd3");
            ydjh = data.getStringExtra("ydjh");
            remark = data.getStringExtra("bz");
            LogUtils.i("onActivityResult: " + djbh);
            // appConditions is changed in place rather than replaced, so code holding the same
            // reference sees the new values.
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            //可改为刷新当前页而不全部刷新
            if (data != null) {
                // A toast appears only for a non-empty message, but the refresh runs whenever data
                // is present.
                String message = data.getStringExtra("message");
                if (!TextUtils.isEmpty(message)) {
                    baseShowToast(message);
                }
                onRefresh();
            }
        } else if (resultCode == 201) {
            // Result 201 triggers a refresh whatever the request code was.
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        // Unregisters the subscription made in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Any DocRefreshEvent reloads only the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent docRefreshEvent) {
        onRefresh();
    }
}
