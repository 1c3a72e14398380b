/*
 * Shows return-notice documents in tabbed pages built at start-up from the tab permissions for
 * this document: one NoticeReturnHistoryFragment per permitted tab, keyed by its tab code. A
 * MagicIndicator title bar drives the pager. Filter state is kept in appConditions, four strings
 * and showList, which round-trip through QueryConditionActivity (request 100) and are exposed to
 * readers through getters that map null to an empty string. Filter results, add results (request
 * 101), result code 201 and DocRefreshEvent posts all call onRefresh, which reloads only the
 * fragment in current. With no permitted tabs the pager is empty and current stays null, so
 * refreshes do nothing.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.galronex.f8laike.view.fragment.purchase.NoticeReturnHistoryFragment;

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
 * Acts as its own click listener, which only handles the query-conditions image.
 */
public class NoticeReturnHistoryActivity extends XDBaseActivity implements View.OnClickListener {

    // 数据绑定实例
    private ActivityChannelMainBinding binding;
    /**
     * Shared filter object, created with date type MONTH before the pages are built and updated in
     * place from query results.
     */
    private AppConditionEntity appConditions;
    private Serializable showList;
    /**
     * Sent as extras to the query screen and replaced from its result; a missing extra leaves
     * null, hence the null-to-empty getters.
     */
    private String djbh ="";
    private String byzd3 ="";
    private String ydjh ="";
    private String remark ="";
    // 当前显示的Fragment
    private Fragment current;
    // 存储所有Fragment的列表
    List<Fragment> fragments = new ArrayList<>();
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    @Override
    public int getLayoutId() {
        // No layout id; the content view is inflated through view binding in getLayoutView.
        return 0;
    }
    @Override
    protected View getLayoutView() {
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);

        List<String> titles = new ArrayList<>();
        // Tabs come from the tab-permission list for this document code. Only entries marked
        // permitted become pages, in list order. For example, three entries with the second not
        // permitted give two tabs: the first and third.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO> billTabPermissions = PermissionUtil.getTabPermission("MSA125");
        if (billTabPermissions != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO billTabPermission : billTabPermissions) {
                if (billTabPermission.isHasPermission()) {
                    fragments.add(NoticeReturnHistoryFragment.newInstance(billTabPermission.getTabCode()));
                    // The title is added in the same pass as its fragment, so each index pairs a
                    // page with its own tab name.
                    titles.add(billTabPermission.getTabName());
                }
            }
        }
        FragmentManager parentFragmentManager = getSupportFragmentManager();
        // The adapter and the title clicks share the fragments list, so title index and pager
        // position match.
        MainPagerAdapter parentAdapter = new MainPagerAdapter(parentFragmentManager, fragments);
        binding.viewpager.setAdapter(parentAdapter);
        binding.viewpager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Titles keep their natural width rather than being spread across the bar.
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
                        // Setting current before refreshing makes the tapped page the one
                        // reloaded.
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
                // The underline is sized to the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager's position.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        // The listener does nothing, so only title clicks change current.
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
        // Guarded because the permission filter can leave no pages at all.
        current = fragments.isEmpty() ? null : fragments.get(0);
    }

    /**
     * Returns the live filter object, not a copy.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }
    public String getByzd3() {
        return byzd3 ==null?"":byzd3;
    }
    public String getRemark() {
        return remark ==null ?"":remark;
    }
    public String getYdjh() {
        return ydjh==null?"":ydjh;
    }
    public String getDjbh() {
        return  djbh ==null ? "" : djbh;
    }
    /**
     * Every page built here is a NoticeReturnHistoryFragment, so the cast holds; with no pages
     * current is null and this does nothing.
     */
    private void onRefresh() {
        if(current != null) {
            ((NoticeReturnHistoryFragment) current).setRefreshFragment();
        }
    }
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("配退通知");
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        // Pages are built only after the filter object exists.
        initView();
        // Shows the add button only when the entry with button code QX17 is marked permitted; a
        // null list leaves it hidden.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = PermissionUtil.getDocumentPermission("MSA125");
        if (buttonPermissions != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO authority : buttonPermissions) {
                if ("QX17".equals(authority.getButtonCode())) {
                    if (authority.isHasPermission()) {
                        // Opens the add screen with the live filter, type 1 and the name from
                        // UserManager; its answer returns as request 101.
                        setRightImg(R.mipmap.ic_nav_add, view -> {
                            Intent intent = new Intent( getMContext(), AddNoticeReturnActivity.class);
                            intent.putExtra("condition", getParentJudge());
                            intent.putExtra("type", 1);
                            intent.putExtra("jzr", UserManager.getZdrName());
                            startActivityForResult(intent, 101);
                        });
                    }
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_queryconditions) {
            // Hands the full current filter state to the query screen under request 100.
            Intent intent = new Intent( getMContext(), QueryConditionActivity.class);
            intent.putExtra("type","MSA125");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("djbh", djbh);
            intent.putExtra("byzd3", byzd3);
            intent.putExtra("ydjh", ydjh);
            intent.putExtra("bz", remark);
            intent.putExtra("IS_DOC",true);
            startActivityForResult(intent, 100);
        }
    }


    /**
     * Requests 100 and 101 act only on result code 200, while result code 201 refreshes for any
     * request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200) {
            // Extras are read straight from data, and the filter object is updated in place.
            String conditions = data.getStringExtra("conditions");
            String startDate = data.getStringExtra("startTime");
            String endDate = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            byzd3 = data.getStringExtra("byzd3");
            ydjh = data.getStringExtra("ydjh");
            remark = data.getStringExtra("bz");
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startDate);
            appConditions.setEndDate(endDate);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            // The returned message is toasted before the current page reloads.
            baseShowToast(data.getStringExtra("message"));
            onRefresh();
        } else if (resultCode == 201) {
            onRefresh();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the view tree once the activity is gone.
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent bean) {
        onRefresh();
    }

}
