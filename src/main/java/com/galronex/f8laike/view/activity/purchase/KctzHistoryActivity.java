/*
 * Shows a document list titled 库存调整 as four HistoryKctzFragment pages behind a tab bar, each
 * created with a status argument from -1 to 2. The activity owns the shared query state
 * (appConditions, showList, djbh, isMdKctz) and hands it out through public getters, while the
 * query screen (request 100) and the add screen (request 101) write back into it through
 * onActivityResult. Every refresh path, whether a tab click, a returned result or a
 * DocRefreshEvent from the EventBus, ends in onRefresh, which reloads only the page held in
 * current. initViewsAndEvents has to run first, because it builds appConditions, the pages,
 * current and the EventBus registration.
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
import com.galronex.f8laike.view.fragment.purchase.HistoryKctzFragment;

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

public class KctzHistoryActivity extends XDBaseActivity implements View.OnClickListener {
    /**
     * Set in getLayoutView and cleared in onDestroy, so no view access may happen after
     * destruction.
     */
    private ActivityChannelMainBinding binding;
    /**
     * Page that onRefresh reloads. It starts as page 0 and changes only when a tab title is
     * clicked.
     */
    private Fragment current;
    /**
     * Created in initViewsAndEvents with date type MONTH, then overwritten field by field from the
     * query screen's result.
     */
    private AppConditionEntity appConditions;
    /**
     * Opaque value from the last query result, sent back unchanged on the next query-screen
     * launch.
     */
    private Serializable showList;
    /**
     * Document-number filter taken from the query result. It can become null there, and getDjbh
     * turns that into an empty string.
     */
    private String djbh="";
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * Pages in tab order, so a tab index, a pager position and an index into this list all name
     * the same page.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the IS_MDDOC extra. It picks the code, MSA5007 or MSA143, for both the permission
     * lookup and the query screen, and is forwarded to the add screen.
     */
    private boolean isMdKctz;
    @Override
    protected View getLayoutView() {
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // No resource id is given, because the root view comes from the binding in getLayoutView.
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);

        // The status argument is the tab index minus one. For example, tab 2 (已验收) holds
        // newInstance(1).
        fragments.add(HistoryKctzFragment.newInstance(-1));
        fragments.add(HistoryKctzFragment.newInstance(0));
        fragments.add(HistoryKctzFragment.newInstance(1));
        fragments.add(HistoryKctzFragment.newInstance(2));
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已验收");
        titles.add("已记账");

        FragmentManager manger = getSupportFragmentManager();
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(manger, fragments);
        binding.viewpager.setAdapter(pagerAdapter);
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
                // 点击事件
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets current before moving the pager so that onRefresh reloads the
                        // tapped page. After initView, this is the only place current is
                        // reassigned.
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
        // Ties the indicator to the pager so the highlighted tab follows the pager position.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        // Every callback is empty, so page changes do not update current.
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
        // Default target for onRefresh until a tab title is clicked.
        current = fragments.get(0);
    }

    /**
     * Returns the live appConditions object, not a copy, so a caller's changes carry into the next
     * query and add launches.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public boolean isMdKctz(){
        return isMdKctz;
    }

    public String getDjbh(){
        // A null from the query result comes back as an empty string.
        return djbh==null?"":djbh;
    }

    /**
     * Does nothing while current is null. The cast holds because every entry in fragments is a
     * HistoryKctzFragment.
     */
    private void onRefresh() {
        if (current != null) {
            HistoryKctzFragment f = (HistoryKctzFragment) current;
            f.setRefreshFragment();
        }
    }
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("库存调整");
        // Paired with the unregister in onDestroy, so saveMain receives events only between the
        // two calls.
        EventBus.getDefault().register(this);
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");//默认按本月查询
        initView();
        //权限控制
        isMdKctz = getIntent().getBooleanExtra("IS_MDDOC", false);
        // A null list means no add button. The icon appears only when an entry with button code
        // QX17 reports permission.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = PermissionUtil.getDocumentPermission( isMdKctz?"MSA5007":"MSA143");
        if (buttonPermissions != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : buttonPermissions) {
                if (("QX17").equals(buttonPermission.getButtonCode())) {
                    if (buttonPermission.isHasPermission()) {
                        // Opens the add screen with the live conditions, type 1 and the user name
                        // from UserManager. Its reply arrives as request 101.
                        setRightImg(R.mipmap.ic_nav_add, view -> {
                            Intent intent = new Intent(getMContext(), AddKctzActivity.class);
                            intent.putExtra("condition", getParentJudge());
                            intent.putExtra("type", 1);
                            intent.putExtra("jzr", UserManager.getZdrName());
                            intent.putExtra("IS_MDDOC", isMdKctz);
                            startActivityForResult(intent, 101);
                        });
                    }

                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.img_queryconditions){
            // Opens the query screen with the current conditions and the last showList. Its reply
            // arrives as request 100.
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", isMdKctz?"MSA5007":"MSA143");
            intent.putExtra("condition",appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("IS_DOC",true);
            startActivityForResult(intent,100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copies each returned extra onto appConditions and replaces earlier values, even with
        // null when an extra is absent. It then reloads the current page.
        if (requestCode == 100 && resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startDate = data.getStringExtra("startTime");
            String endDate = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh=data.getStringExtra("djbh");
            LogUtils.i("onActivityResult: "+djbh);
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startDate);
            appConditions.setEndDate(endDate);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            // A 200 from the add screen refreshes only when data is present. A missing or empty
            // message skips the toast.
            if (data != null) {
                String message = data.getStringExtra("message");
                if (!TextUtils.isEmpty(message)) {
                    baseShowToast(message);
                }
                onRefresh();
            }
        }else if (resultCode == 201){
            onRefresh();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding=null;
        // Removes the registration made in initViewsAndEvents so no later event reaches this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread, so onRefresh can work on the fragment directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        onRefresh();
    }
}
