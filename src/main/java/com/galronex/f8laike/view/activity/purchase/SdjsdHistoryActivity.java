/*
 * Shows a store-settlement list in three tabs of SdjsdHistoryFragment pages, built with -1, 0 and
 * 1 and titled default, draft and posted, and keeps the filter state those pages read through the
 * public getters. initViewsAndEvents creates a MONTH-type filter object, builds the tabs and adds
 * an add button only when the MSA911 button list grants QX17. QueryConditionActivity answers on
 * request code 100 and AddSdjsdActivity on 101. A filter result, an add result, result code 201, a
 * tab click and a DocRefreshEvent all call onRefresh, which reloads only the fragment in current.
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
import com.galronex.f8laike.view.fragment.purchase.SdjsdHistoryFragment;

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
 * description：商店结算列表
 */
public class SdjsdHistoryActivity extends XDBaseActivity implements View.OnClickListener {

    /**
     * Inflated in getLayoutView and cleared in onDestroy; the tab title listeners read it, so it
     * is only usable between those calls.
     */
    private ActivitySaleCollectBinding binding;
    /**
     * 筛选参数数据对象
     */
    private AppConditionEntity appConditions;
    /**
     * Handed back by the query screen and sent to it again on the next open; it is null until the
     * first filter result.
     */
    private Serializable showList;
    /**
     * Each filter value starts as "" and is overwritten by the query result. A missing extra makes
     * it null, and the getters map that to "".
     */
    private String djbh = "";
    private String qddm = "";  // 渠道代码
    private String khdm = "";  // 客户代码
    private String ygdm = "";  // 员工代码
  public   List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO>childFieldPermissionList;

    /**
     * Unlike the other filters, it is not read from the launching intent. It starts as "" and
     * changes only through a filter result.
     */
    private String ffxz = "";

    /**
     * 返回当前可用条件数据
     */
    public AppConditionEntity getParentJudge() {
        // Returns the single filter object that onActivityResult edits in place, so fragments see
        // updated dates after a refresh.
        return appConditions;
    }

    public String getDjbh() {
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
        // Never returns null, even after a query result without an ffxz extra.
        return ffxz == null ? "" : ffxz;
    }

    /**
     * 刷新数据的方法
     * 在筛选、切换页签或新增后,需进行刷新
     */
    private void onRefresh() {
        // current points at the first tab after initView and moves on a tab click. The cast holds
        // because initView adds only SdjsdHistoryFragment instances.
        if (current != null) {
            ((SdjsdHistoryFragment) current).setRefreshFragment();  // 刷新当前页签的数据
        }
    }

    @Override
    public int getLayoutId() {
        // The content view is supplied by getLayoutView through view binding instead of this id.
        return 0;
    }

    @Override
    protected View getLayoutView() {
        // 视图绑定
        binding = ActivitySaleCollectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Object initPresenter() {
        return null;
    }


    /**
     * 初始化页面
     */
    private void initView() {
        // 设置监听
        binding.imgQueryconditions.setOnClickListener(this);
        // The constructor argument selects each tab's list. This order must stay aligned with
        // titles, because position i in both is the same tab.
        fragments.add(SdjsdHistoryFragment.newInstance(-1));
        fragments.add(SdjsdHistoryFragment.newInstance(0));
        fragments.add(SdjsdHistoryFragment.newInstance(1));
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已记账");


        // 设置viewpager
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(supportFragmentManager, fragments);
        binding.viewpager.setAdapter(mainPagerAdapter);
        binding.viewpager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);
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
                        // Updating current before switching the page makes onRefresh reload the
                        // clicked tab rather than the previous one.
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
        // Lets the indicator track the pager's page changes; title clicks drive the pager through
        // the listener above.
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
        // The default tab is current from the start, so filter and add results refresh it even if
        // no title was clicked.
        current = fragments.get(0);
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("商店结算列表");  // 设置标题
        // Matched by unregister in onDestroy; between the two, saveMain handles DocRefreshEvent.
        EventBus.getDefault().register(this);

        // 初始化筛选参数数据对象
        appConditions = new AppConditionEntity();
        // Date type used until a query result supplies another one.
        appConditions.setDateType("MONTH");

        initView();

        // Button permissions for document code MSA911. With a null list or no granted QX17 entry,
        // no add button appears.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA911");

        if (documentPermission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {
                if ("QX17".equals(buttonPermissionsDTO.getButtonCode())){
                    //添加权限
                    if (buttonPermissionsDTO.isHasPermission()){
                        // The add screen receives the live filter object, type 1 and the user name
                        // from UserManager as jzr, and it reports back on request code 101.
                        setRightImg(R.mipmap.ic_nav_add, view -> {
                            Intent intent = new Intent(getMContext(), AddSdjsdActivity.class);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_queryconditions:
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                intent.putExtra("type", "MSA911");
                // Sends the current filters, showList and ffxz to the query screen, along with
                // IS_DOC set to true.
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                intent.putExtra("ffxz", ffxz);
                intent.putExtra("IS_DOC", true);
                startActivityForResult(intent, 100);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 200 result overwrites every filter field; absent extras become null.
        if (requestCode == 100 && resultCode == 200) {  // 查询条件返回
            // 获取数据
            String conditions = data.getStringExtra("conditions");
            String start = data.getStringExtra("startTime");
            String end = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh =  data.getStringExtra("djbh");
            qddm =  data.getStringExtra("qddm");
            khdm =  data.getStringExtra("khdm");
            ygdm =  data.getStringExtra("ygdm");
            ffxz =  data.getStringExtra("ffxz");
            LogUtils.i("onActivityResult: "+qddm+" "+khdm+" "+ygdm);
            // 重新设置当前的筛选条件
            appConditions.setConditions(conditions);
            appConditions.setStartDate(start);
            appConditions.setEndDate(end);
            appConditions.setDateType(dateType);
            onRefresh(); // 条件发生变动，刷新数据
        } else if (requestCode == 101 && resultCode == 200) {//添加页面启动获取信息
            // A refresh needs a non-null result. A non-empty message from the add screen is shown
            // as a toast before it.
            if (data != null) {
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
        // Unregistering here stops further DocRefreshEvent delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);

    }


    // 定义 Fragment 列表
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Fragment that onRefresh reloads; null only until initView sets it.
     */
    private Fragment current;

    /**
     * Any DocRefreshEvent posted while registered reloads the current tab on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent docRefreshEvent) {
        onRefresh();
    }


}
