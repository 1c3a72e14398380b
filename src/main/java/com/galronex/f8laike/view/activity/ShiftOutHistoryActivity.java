/*
 * Shows the transfer-out (移仓出库) document history as three tabs: default, draft and sent. Each tab
 * is a ShiftOutHistoryFragment in a pager, and a MagicIndicator strip switches between them. The
 * activity owns the query state that all tabs share, exposed through getParentJudge and getDjbh.
 * Only the current tab is refreshed, and that happens on a tab tap, on a successful return from
 * the query or add screen, on result 201, or on a DocRefreshEvent. The EventBus registration in
 * initViewsAndEvents is paired with the unregister in onDestroy.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.store.AddShiftOutActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.store.ShiftOutHistoryFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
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

public class ShiftOutHistoryActivity extends XDBaseActivity {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * The tab that onRefresh acts on. It is set at start-up from indexNotice and on each tab tap,
     * but the empty page listener leaves it unchanged when the page changes any other way.
     */
    private Fragment current;
    /**
     * One conditions object shared by all tabs. It is created in initViewsAndEvents, filled from
     * the query screen's result, and sent to both the query and add screens.
     */
    private AppConditionEntity appConditions;

    /**
     * Passed back to the query screen on each open. It stays null until the first query result
     * arrives.
     */
    private Serializable showList;
    //单据编号
    private String djbh = "";

    /**
     * The start tab, read from the page_index extra. It must be 0, 1 or 2, because fragments.get
     * uses it directly.
     */
    private int indexNotice = 0;

    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;

    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_dao_gou_ren_wu_wan_cheng_qing_kuang;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * Must run after indexNotice is read, because it ends by selecting that tab.
     */
    private void initView() {
        // The order of these pages must match the titles below, since tab index i shows
        // titles.get(i) and opens fragments.get(i).
        fragments.add(ShiftOutHistoryFragment.newInstance(-1, -1));
        fragments.add(ShiftOutHistoryFragment.newInstance(0, 0));
        fragments.add(ShiftOutHistoryFragment.newInstance(1, 0));

        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已发出");

        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final MainPagerAdapter adapter = new MainPagerAdapter(supportFragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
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
                        // Setting current first makes onRefresh reload the tapped tab rather than
                        // the one shown before.
                        current = fragments.get(index);
                        viewPager.setCurrentItem(index);
                        onRefresh();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Makes the underline as wide as the title text instead of the whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager as pages change.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // For example, page_index 2 opens the sent tab and makes it the refresh target.
        viewPager.setCurrentItem(indexNotice);
        current = fragments.get(indexNotice);

    }

    /**
     * Returns the shared object itself, so the query result's later updates reach any holder.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * Returns an empty string instead of null, because djbh can become null from a query result
     * without the extra.
     */
    public String getDjbh() {
        if (djbh == null) {
            return "";
        }
        return djbh;
    }

    /**
     * Does nothing until initView has set current. The cast assumes every page is a
     * ShiftOutHistoryFragment.
     */
    private void onRefresh() {
        if (current != null){
            ((ShiftOutHistoryFragment) current).setRefreshFragment();;
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("移仓出库");
        // Registers for DocRefreshEvent through saveMain. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to tab 0 when the extra is absent.
            indexNotice = intent.getIntExtra("page_index", 0);
        }

        appConditions = new AppConditionEntity();
        // Every start tab except 1 limits dates to MONTH, while tab 1 leaves dateType unset.
        if (indexNotice != 1) {
            appConditions.setDateType("MONTH");
        }

        initView();

        // 有新增权限时显示新增按钮
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissionsDTOList = PermissionUtil.getDocumentPermission("MSA57");

        // The add button appears only when menu MSA57 lists button QX17 with permission granted. A
        // null list means no button.
        if (buttonPermissionsDTOList != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : buttonPermissionsDTOList) {
                if ("QX17".equals(buttonPermissionsDTO.getButtonCode()) && buttonPermissionsDTO.isHasPermission()) {
                    // Request code 101 routes this screen's result to the second branch of
                    // onActivityResult.
                    setRightImg(R.mipmap.ic_nav_add, view -> {
                        Intent intent1 = new Intent(getMContext(), AddShiftOutActivity.class);
                        intent1.putExtra("condition", getParentJudge());
                        intent1.putExtra("type", 1);
                        intent1.putExtra("jzr", UserManager.getZdrName());
                        startActivityForResult(intent1, 101);
                    });
                }
            }
        }



    }

    /**
     * Opens the query screen for MSA57 with the current conditions and the last showList. Request
     * code 100 marks its result.
     */
    @OnClick({R.id.img_queryconditions})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_queryconditions) {
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "MSA57");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("IS_DOC", true);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Result 200 counts as success for requests 100 and 101, and result 201 from any request only
     * refreshes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200) {
            String condition = data.getStringExtra("conditions");
            String start = data.getStringExtra("startTime");
            String end = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");

            Log.e("TAG", "onActivityResult: "+djbh );

            // Overwrites the shared conditions, so the returned dateType replaces the MONTH
            // default.
            appConditions.setConditions(condition);
            appConditions.setStartDate(start);
            appConditions.setEndDate(end);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            // A missing Intent skips both the toast and the refresh.
            if (data != null) {
                String msg = data.getStringExtra("message");
                if (!TextUtils.isEmpty(msg)) {
                    baseShowToast(msg);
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
        // Unregisters so that refresh events stop once the activity is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because onRefresh works on the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event){
        onRefresh();
    }
}
