/*
 * Shows a list of records over three tabs, each a CgfydHistoryFragment built with -1, 0 or 1, and
 * holds the query conditions that code reads back through the public getters. A tab click, a
 * filter result, a result code 201, or a DocRefreshEvent from EventBus all end in onRefresh, which
 * asks only the fragment held in current to reload. initViewsAndEvents must run first: it
 * registers with EventBus, creates the condition entity, builds the tabs and, when permission
 * allows, adds a toolbar button that opens AddCgfydActivity. onDestroy undoes the EventBus
 * registration.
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
import com.galronex.f8laike.databinding.ActivitySaleCollectBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.purchase.CgfydHistoryFragment;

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
 * 说明: 采购费用列表 页面
 */
public class CgfydHistoryActivity extends XDBaseActivity implements View.OnClickListener {
    /**
     * Set in getLayoutView and cleared in onDestroy, so it is null once the activity is destroyed.
     */
    private ActivitySaleCollectBinding binding;
    /**
     * Shared query conditions, created in initViewsAndEvents with date type "MONTH" and then
     * updated in place from the filter screen result, so a caller of getParentJudge always sees
     * the latest values.
     */
    private AppConditionEntity appConditions;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * Fragment that onRefresh reloads; it starts as the first tab and changes only when a tab
     * title is clicked.
     */
    private Fragment current;
    //查询条件
    private Serializable showList;
    /**
     * These filter values go out to QueryConditionActivity and come back from it; they start as ""
     * but are overwritten by whatever that screen returns, which may be null.
     */
    private String djbh = "";
    private String qddm = "";
    private String khdm = "";
    private String ygdm = "";
    private String ffxz = "";

    @Override
    protected View getLayoutView() {
        binding = ActivitySaleCollectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Tab fragments in tab order, so index i here matches title i and pager page i.
     */
    List<Fragment> fragments = new ArrayList<>();

    private void initView() {
        ////筛选点击事件监听
        binding.imgQueryconditions.setOnClickListener(this);
        // Tabs 0, 1 and 2 get -1, 0 and 1, so clicking the third title ("已记账") selects the
        // fragment built with 1.
        fragments.add(CgfydHistoryFragment.newInstance(-1));
        fragments.add(CgfydHistoryFragment.newInstance(0));
        fragments.add(CgfydHistoryFragment.newInstance(1));
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已记账");

        FragmentManager fm = getSupportFragmentManager();

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(fm, fragments);
        binding.viewpager.setAdapter(pagerAdapter);//给ViewPager设置适配器
        binding.viewpager.setScanScroll(false);//禁止ViewPager滑动
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, each title keeps its own width instead of the bar being split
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
                        // current must be set before onRefresh so the reload reaches the tapped
                        // tab and not the one shown before.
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
        // Matches page 0, which the pager shows first, so a refresh before any tab click reloads
        // the default tab.
        this.current = fragments.get(0);
    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getDjbh() {
        // getStringExtra returns null when the filter screen leaves an extra out, so each getter
        // maps null to ""; for example, a reply without "qddm" makes getQddm return "".
        return djbh == null ? "" : djbh;
    }

    public String getQddm() {
        return qddm == null ? "" : qddm;
    }

    public String getKhdm() {
        return khdm == null ? "" : khdm;
    }

    public String getYgdm() {
        return ygdm == null ? "" : ygdm;
    }

    public String getFfxz() {
        return ffxz == null ? "" : ffxz;
    }

    /***
     * 显示数据
     */
    private void onRefresh() {
            // The cast holds because every entry in fragments is a CgfydHistoryFragment; with a
            // null current the call does nothing.
            if(this.current!=null){
                ((CgfydHistoryFragment) this.current).setRefreshFragment();
            }
    }

    /**
     * 初始化数据和事件监听
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("采购费用列表");
        EventBus.getDefault().register(this);
        // Created before initView, so getParentJudge returns a non-null entity from the moment the
        // tabs exist.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        initView();
        // The add button appears only when this permission list has an entry with button code
        // "QX17" whose permission is granted; a null list or no match leaves the toolbar without
        // it.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionEntity = PermissionUtil.getDocumentPermission("MSA92");
        if (permissionEntity != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissions : permissionEntity) {
                if ("QX17".equals(buttonPermissions.getButtonCode())) {
                    if (buttonPermissions.isHasPermission()) {
                        setRightImg(R.mipmap.ic_nav_add, view -> {
                            Intent intent = new Intent(getMContext(), AddCgfydActivity.class);
                            // The add screen gets the same condition entity, type 1 and the
                            // current user's name under "jzr"; request code 101 sends its result
                            // to the second branch of onActivityResult.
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
            // Sends the current conditions and filter values so the filter screen can show what is
            // already applied; request code 100 marks the reply for onActivityResult.
            intent.putExtra("type", "MSA912");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("ffxz", ffxz);
            intent.putExtra("djbh", djbh);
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
        // Only result 200 for request 100 replaces the filter; every returned extra overwrites its
        // field, and a missing one becomes null.
        if (requestCode == 100 && resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            qddm = data.getStringExtra("qddm");
            khdm = data.getStringExtra("khdm");
            ygdm = data.getStringExtra("ygdm");
            ffxz = data.getStringExtra("ffxz");
            LogUtils.i("onActivityResult: "+qddm+" "+khdm+" "+ygdm);
            // Changes the shared entity in place rather than replacing it, so any holder of the
            // getParentJudge reference sees the new dates and conditions.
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
        // Balances the register call in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the layout view is built in getLayoutView through view binding.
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
        // Events are delivered on the main thread, so the reload runs on the UI thread; any
        // DocRefreshEvent reloads only the current tab.
        onRefresh();
    }

}
