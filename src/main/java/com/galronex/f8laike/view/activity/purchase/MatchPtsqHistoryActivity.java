/*
 * Shows the return-request documents ("配退申请单") on four tabs. Each tab holds a
 * MatchPtsqHistoryFragment created with a status argument of -1, 0, 1 or 2. The activity owns the
 * shared query state (appConditions, djbh, remark, showList) and exposes it through getters.
 * Tapping a tab title, a result from the query-condition or add screen, or a DocRefreshEvent all
 * lead to onRefresh. onRefresh reloads only the fragment held in current. EventBus registration in
 * initViewsAndEvents is paired with unregistration in onDestroy.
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

import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityChannelMainBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.purchase.MatchPtsqHistoryFragment;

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

public class MatchPtsqHistoryActivity extends XDBaseActivity implements View.OnClickListener {
    /**
     * Created in getLayoutView and set to null in onDestroy, so it must not be used after the
     * activity is destroyed.
     */
    private ActivityChannelMainBinding binding;

    /**
     * The fragment that onRefresh reloads. It is set to tab 0 at the end of initView and changed
     * only by a tab-title click. onPageSelected leaves it as it is.
     */
    private Fragment current;

    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;//主表表头
    /**
     * Opaque value returned by the query screen and sent back unchanged when that screen is opened
     * again, so its state survives between visits.
     */
    private Serializable showList;
    /**
     * Created with date type MONTH in initViewsAndEvents and then changed in place by
     * onActivityResult. The same instance is passed to both the query screen and the add screen.
     */
    private AppConditionEntity appConditions;//查询条件
    /**
     * Both start empty but can become null when a returned Intent lacks the extra, which is why
     * the getters turn null into "".
     */
    private String djbh = "";
    private String remark = "";

    /**
     * Index order must match the titles list in initView, because index i in both refers to the
     * same tab.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected View getLayoutView() {
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }


    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);

        // Arguments follow the titles below: -1 default, 0 draft, 1 audited, 2 terminated.
        fragments.add(MatchPtsqHistoryFragment.newInstance(-1));
        fragments.add(MatchPtsqHistoryFragment.newInstance(0));
        fragments.add(MatchPtsqHistoryFragment.newInstance(1));
        fragments.add(MatchPtsqHistoryFragment.newInstance(2));


        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已审核");
        titles.add("已终止");

        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter viewPagerAdapter = new MainPagerAdapter(fm, fragments);
        binding.viewpager.setAdapter(viewPagerAdapter);

        binding.viewpager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, titles keep their natural width and the navigator scrolls instead
        // of spreading the titles evenly.
        commonNavigator.setAdjustMode(false);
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
                    public void onClick(View v) {
                        // current is set before switching pages and refreshing, so the refresh
                        // reaches the tapped tab. For example, tapping "已审核" (index 2) reloads the
                        // fragment created with 1.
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
        // Forwards pager scroll and selection to the indicator, so the underline and title colours
        // follow the visible page.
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
        // Default refresh target until a title is tapped.
        current = fragments.get(0);
    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getRemark() {
        // Returns "" instead of null because onActivityResult may store null here.
        return remark == null ? "" : remark;
    }

    public String getDjbh() {
        return djbh == null ? "" : djbh;
    }

    /**
     * The cast holds because every entry in fragments is a MatchPtsqHistoryFragment. Adding
     * another fragment type to the list would make this throw ClassCastException.
     */
    private void onRefresh() {
        if (current != null) {
            ((MatchPtsqHistoryFragment)current).setRefreshFragment();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("配退申请单");
        // Needed so saveMain receives DocRefreshEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Built before the tabs exist, so getParentJudge returns a non-null object from then on,
        // with a one-month range as the starting filter.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        initView();

        // The add button appears only when the permissions for document code MSA124 contain button
        // QX17 with hasPermission true. A null list or no match leaves the title bar without it.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions = PermissionUtil.getDocumentPermission("MSA124");
        if (permissions != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissions) {
                if ("QX17".equals(permission.getButtonCode())){//新增权限
                    if (permission.isHasPermission()) {
                        setRightImg(R.mipmap.ic_nav_add, v -> {
                            Intent addIntent = new Intent(getMContext(), AddMatchPtsqActivity.class);
                            addIntent.putExtra("condition", getParentJudge());
                            addIntent.putExtra("type", 1);
                            addIntent.putExtra("jzr", UserManager.getZdrName());
                            // Request code 101 is what onActivityResult checks to show the
                            // returned message and refresh.
                            startActivityForResult(addIntent, 101);
                        });
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_queryconditions:
                Intent filter = new Intent(getMContext(), QueryConditionActivity.class);
                // The query screen receives the current values so it can prefill them. Request
                // code 100 routes its answer back to onActivityResult.
                filter.putExtra("type", "MSA124");
                filter.putExtra("condition", appConditions);
                filter.putExtra("showList", showList);
                filter.putExtra("bz", remark);
                filter.putExtra("djbh", djbh);
                filter.putExtra("IS_DOC", true);
                startActivityForResult(filter, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with data counts as an applied filter. The returned fields
        // overwrite the shared state and appConditions before the visible tab reloads.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            String conditions = data.getStringExtra("conditions");
            String startDate = data.getStringExtra("startTime");
            String endDate = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            remark = data.getStringExtra("bz");
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startDate);
            appConditions.setEndDate(endDate);
            appConditions.setDateType(dateType);
            // Only the current tab reloads. The other tabs pick up the new conditions when their
            // title is tapped, since that also refreshes.
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200 && data != null) {
            String message = data.getStringExtra("message");
            // An empty or missing message skips the toast, but the list still refreshes.
            if (!TextUtils.isEmpty(message))
                baseShowToast(message);
            onRefresh();
        } else if (resultCode == 201) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so onRefresh touches the fragment on the UI thread whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        onRefresh();
    }
}
