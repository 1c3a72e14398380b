/*
 * Shows four YcckdHistoryFragment pages behind a tab strip and holds the shared query state, which
 * it exposes through getParentJudge and the string getters. initViewsAndEvents registers with
 * EventBus, creates the condition with a MONTH date type, builds the pages, and adds a create
 * button when button permission QX17 of document type MSA142 is granted. The query screen (request
 * 100) and the create screen (request 101) report back through onActivityResult, which updates the
 * state and asks the current page to reload. A 201 result or a DocRefreshEvent also reloads it.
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
import com.galronex.f8laike.view.fragment.purchase.YcckdHistoryFragment;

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

public class YcckdHistoryActivity extends XDBaseActivity implements View.OnClickListener {


    /**
     * The page that onRefresh reloads. It is set to the first page when the pages are built, and
     * only a tab title click changes it after that, so moving the pager any other way leaves it on
     * the earlier page.
     */
    private Fragment current;
    /**
     * Shared query condition. It is created in initViewsAndEvents before initView runs, filled
     * from the query screen's result, and sent as the condition extra to both the query and the
     * create screens.
     */
    private AppConditionEntity appConditions;
    private ActivityChannelMainBinding binding;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * Last display list returned by the query screen. It is null until the first search result and
     * is sent back as the showList extra on the next query.
     */
    private Serializable showList;

    /**
     * Extra search fields. They start empty but can become null after a search result, because
     * getStringExtra returns null for an absent extra; that is why each getter maps null to an
     * empty string.
     */
    private String djbh = "";
    private String byzd3 = "";
    private String ydjh = "";
    @Override
    protected View getLayoutView() {
        // binding is assigned only here and cleared in onDestroy, so every view access in initView
        // depends on this having run first.
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * Pages in tab order. A title's index picks both its page here and its label in titles, so
     * both lists must keep the same length and order.
     */
    List<Fragment> fragments = new ArrayList<>();
    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);
        // Each page gets the number of its tab: -1 pairs with the first title, and 0, 1 and 2 pair
        // with the next three in the same order.
        fragments.add(YcckdHistoryFragment.newInstance(-1));
        fragments.add(YcckdHistoryFragment.newInstance(0));
        fragments.add(YcckdHistoryFragment.newInstance(1));
        fragments.add(YcckdHistoryFragment.newInstance(2));
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已出库");
        titles.add("已入库");

        FragmentManager fm = getSupportFragmentManager();   //创建MainPagerAdapter 对象
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);

        binding.viewpager.setAdapter(adapter);  //绑定适配器
        binding.viewpager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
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
                        // Records the tapped page before switching to it and then reloads it, so a
                        // tap refreshes that page even when it is already showing.
                        current = fragments.get(index);
                        binding.viewpager.setCurrentItem(index);
                        onRefresh();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager so the indicator follows page changes. Page selection
        // itself never updates current.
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
        // Starts on the first page, the item a ViewPager shows first. With four fixed pages, the
        // list is never empty here.
        current = fragments.get(0);
    }
    /**
     * Returns the live condition object held in the field, so later search results show up through
     * it.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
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
     * Reloads only the page held by current. The cast requires every page to be a
     * YcckdHistoryFragment, which holds for the four built in initView.
     */
    private void onRefresh() {
        if (current != null) {
            ((YcckdHistoryFragment) current).setRefreshFragment();
        }
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("移仓出库");

        // Registered before any page is built. While registered, each DocRefreshEvent reaches
        // saveMain; onDestroy undoes this.
        EventBus.getDefault().register(this);
        // The condition must exist before initView runs and before the create button can pass it
        // on. Its date type stays MONTH until a search result replaces it.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        initView();

        // Button permissions for document type MSA142. A null list adds no create button.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionsDTOList  = PermissionUtil.getDocumentPermission("MSA142");
        if (permissionsDTOList != null){
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO :permissionsDTOList){
                // Only a QX17 entry with permission granted sets the right-side add image. Tapping
                // it opens AddYcckdActivity with the current condition, type 1 and the current
                // user name, under request 101.
                if ("QX17".equals(permissionsDTO.getButtonCode())){
                    if (permissionsDTO.isHasPermission()){
                        setRightImg(R.mipmap.ic_nav_add, view -> {
                            Intent intent = new Intent(getMContext(), AddYcckdActivity.class);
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
        final Intent intent;
        switch (v.getId()) {
            case R.id.img_queryconditions:
                intent = new Intent(getMContext(), QueryConditionActivity.class);
                // Sends document type MSA142, IS_DOC true, the current condition, the display list
                // and each extra search field, so the last search goes to the query screen.
                intent.putExtra("type", "MSA142");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                intent.putExtra("djbh", djbh);
                intent.putExtra("byzd3", byzd3);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("IS_DOC", true);
                // Request 100 routes the answer to the search branch of onActivityResult.
                startActivityForResult(intent, 100);
                break;

            default:

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Search result: the condition text, date range, date type, display list and the three
        // extra fields all replace the old values before the current page reloads.
        if (requestCode == 100 && resultCode == 200) {  //搜索条件返回
            String conditionName = data.getStringExtra("conditions");
            String startDate = data.getStringExtra("startTime");
            String endDate = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");      //显示条件

            djbh  =   data.getStringExtra("djbh");
            byzd3  =   data.getStringExtra("byzd3");
            ydjh  =    data.getStringExtra("ydjh");

            appConditions.setConditions(conditionName);
            appConditions.setStartDate(startDate);
            appConditions.setEndDate(endDate);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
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
        // The EventBus unregister pairs with the register in initViewsAndEvents, so this activity
        // stops getting refresh events once destroyed.
        binding = null;
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus delivers each posted DocRefreshEvent here on the main thread. The event's contents
     * are not read; it only triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(final DocRefreshEvent event) {
        onRefresh();
    }


}
