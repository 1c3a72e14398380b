/*
 * Lists records over three tabs, each a CgrkHistoryFragment created with -1, 0 or 1, and keeps the
 * query conditions that code reads through the public getters. Clicking a tab, receiving a filter
 * result, a result code 201, or a DocRefreshEvent from EventBus all lead to onRefresh, which
 * reloads only the fragment in current. initViewsAndEvents must run first: it registers with
 * EventBus, creates the condition entity, builds the tabs and, if permitted, adds a toolbar button
 * that opens AddCgrkActivity. onDestroy removes the EventBus registration.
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
import com.galronex.f8laike.view.fragment.purchase.CgrkHistoryFragment;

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

/***
 *
 * 说明: 采购入库 页面
 */
public class CgrkHistoryActivity extends XDBaseActivity implements View.OnClickListener {
    /**
     * Assigned in getLayoutView and set to null in onDestroy, so it must not be used after
     * destruction.
     */
    private ActivityChannelMainBinding binding;
    /**
     * Shared conditions, created in initViewsAndEvents with date type "MONTH" and updated in place
     * from the filter result, so getParentJudge always returns the latest values.
     */
    private AppConditionEntity appConditions;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * Fragment reloaded by onRefresh; it starts as the first tab and only a tab title click
     * changes it.
     */
    private Fragment current;
    //查询条件
    private Serializable showList;
    /**
     * These filter values are sent to QueryConditionActivity and replaced by its reply; they start
     * as "" but the reply may set them to null.
     */
    private String djbh = "";
    private String byzd3 = "";
    private String ydjh = "";
    private String remark = "";

    @Override
    protected View getLayoutView() {
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Fragments in tab order: index i is title i and pager page i.
     */
    List<Fragment> fragments = new ArrayList<>();

    private void initView() {
        ////筛选点击事件监听
        binding.imgQueryconditions.setOnClickListener(this);
        // Tabs 0, 1 and 2 get -1, 0 and 1, so the third title ("已验收") maps to the fragment built
        // with 1.
        fragments.add(CgrkHistoryFragment.newInstance(-1));
        fragments.add(CgrkHistoryFragment.newInstance(0));
        fragments.add(CgrkHistoryFragment.newInstance(1));
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已验收");

        FragmentManager fm = getSupportFragmentManager();

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(fm, fragments);
        binding.viewpager.setAdapter(pagerAdapter);//给ViewPager设置适配器
        binding.viewpager.setScanScroll(false);//禁止ViewPager滑动
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, titles keep their natural width rather than sharing the bar
        // evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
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
                        // current is updated before onRefresh so the reload targets the tapped
                        // tab, not the previously shown one.
                        current=fragments.get(index);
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
                indicator.setColors(
                        getResources().getColor(R.color.them_blue));
                return indicator;
            }

        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);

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
        // Page 0 is shown first, so a refresh before any tab click reloads the default tab.
        this.current = fragments.get(0);
    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getDjbh() {
        // Missing extras make getStringExtra return null, so each getter turns null into ""; for
        // example, a reply without "ydjh" makes getYdjh return "".
        return djbh == null ? "" : djbh;
    }

    public String getByzd3() {
        return byzd3 == null ? "" : byzd3;
    }

    public String getYdjh() {
        return ydjh == null ? "" : ydjh;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    /***
     * 显示数据
     */
    private void onRefresh() {
            // The cast holds because fragments holds only CgrkHistoryFragment instances; a null
            // current makes this a no-op.
            if(this.current!=null){
                ((CgrkHistoryFragment) this.current).setRefreshFragment();
            }
    }

    /**
     * 初始化数据和事件监听
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("采购入库");
        EventBus.getDefault().register(this);
        // Built before initView so getParentJudge is non-null as soon as the tabs exist.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        initView();
        // The same code "MSA509" is used for this permission lookup and as the filter screen type;
        // the add button appears only if an entry with button code "QX17" has permission granted.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionEntity = PermissionUtil.getDocumentPermission("MSA509");
        if (permissionEntity != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissions : permissionEntity) {
                if ("QX17".equals(buttonPermissions.getButtonCode())) {
                    if (buttonPermissions.isHasPermission()) {
                        setRightImg(R.mipmap.ic_nav_add, view -> {
                            Intent intent = new Intent(getMContext(), AddCgrkActivity.class);
                            // The add screen receives the condition entity, type 1 and the current
                            // user's name under "jzr"; request code 101 routes its result to the
                            // second branch of onActivityResult.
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

    /***
     * 点击回调事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_queryconditions) {
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            // Passes the current conditions and filters so the filter screen starts from them;
            // request code 100 identifies the reply.
            intent.putExtra("type", "MSA509");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("djbh", djbh);
            intent.putExtra("byzd3", byzd3);
            intent.putExtra("ydjh", ydjh);
            // remark travels under the key "bz", and onActivityResult reads it back from the same
            // key.
            intent.putExtra("bz", remark);
            intent.putExtra("IS_DOC", true);
            startActivityForResult(intent, 100);
        }
    }

    /***
     * 筛选条件返回数据
     *
     * @param requestCode 请求码
     * @param resultCode  创建判断状态
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 200 for request 100 replaces the filter; each returned extra overwrites its
        // field, with a missing one becoming null.
        if (requestCode == 100 && resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            byzd3 = data.getStringExtra("byzd3");
            ydjh = data.getStringExtra("ydjh");
            remark = data.getStringExtra("bz");
            // The entity is changed in place, so every holder of the getParentJudge reference sees
            // the new values.
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            if (null != data) {
                String message = data.getStringExtra("message");
                if (!TextUtils.isEmpty(message)) {
                    baseShowToast(message);
                }
                onRefresh();
            }
        } else if (resultCode == 201) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        // Matches the register call in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because getLayoutView supplies the layout from the binding.
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /***
     * 单据刷新事件监听 数据刷新
     *
     * @param entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent entity) {
        // Delivered on the main thread, so the reload runs on the UI thread; each DocRefreshEvent
        // reloads only the current tab.
        onRefresh();
    }

}
