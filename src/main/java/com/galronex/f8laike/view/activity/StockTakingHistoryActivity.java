/*
 * Shows stock-taking records on three pages of a pager with a tab strip, and keeps shared query
 * state that the pages read back through getParentJudge and getDjbh. That state is the conditions
 * object, the document number and the display list. Every refresh goes through onRefresh, which
 * reloads only the fragment held in current. Refreshes come from tab clicks, from results of the
 * query screen (request 100) and the add screen (request 101), from any result code 201, and from
 * DocRefreshEvent. The EventBus registration made in initViewsAndEvents is undone in onDestroy, so
 * the two calls must stay paired.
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
import com.galronex.f8laike.view.activity.store.AddStockTakingActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.store.StockTakingHistoryFragment;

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

/**
 * 盘点单
 */

public class StockTakingHistoryActivity extends XDBaseActivity {

    /**
     * Assigned by StockTakingHistoryActivity_ViewBinding; null before binding and again after
     * unbind.
     */
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * The page that onRefresh reloads. It is cast to StockTakingHistoryFragment there, so every
     * entry in fragments must be of that type.
     */
    private Fragment current;
    /**
     * Read from the "page_index" extra and 0 when absent. Any value other than 1 presets the date
     * type to "MONTH".
     */
    private int indexNotice = 0;
    /**
     * Created once in initViewsAndEvents and only mutated in place afterwards, so callers holding
     * the getParentJudge result see later query changes.
     */
    private AppConditionEntity appConditions;
    /**
     * Replaced from the query screen's "djbh" extra, which may be null; getDjbh turns null into
     * "".
     */
    private String djbh = "";
    /**
     * Null until the first query result. It is sent to the query screen with each request and
     * replaced by the "showList" extra that comes back.
     */
    private Serializable showList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_dao_gou_ren_wu_wan_cheng_qing_kuang;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * List position is the page index and the tab index, so its order must match titles.
     */
    List<Fragment> fragments = new ArrayList<>();

    private void initView() {


        // Three pages built with different argument pairs. The titles list below must keep the
        // same size and order, because the tab index picks both the title and the fragment.
        fragments.add(StockTakingHistoryFragment.newInstance(-1, -1));
        fragments.add(StockTakingHistoryFragment.newInstance(0, 0));
        fragments.add(StockTakingHistoryFragment.newInstance(1, 0));
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已盘点");

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mainPagerAdapter);

        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, tabs keep their own text width instead of dividing the navigator
        // width evenly.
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
                    public void onClick(View view) {
                        // current is set before the page switch and the refresh, so onRefresh
                        // reloads the newly chosen page. Clicking the tab that is already selected
                        // still triggers a reload.
                        current = fragments.get(index);
                        viewPager.setCurrentItem(index);
                        StockTakingHistoryActivity.this.onRefresh();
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
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection to the indicator so the underline follows the page.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // All callbacks are empty, so a page change not made through a tab click leaves current
        // unchanged.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // Matches the pager's initial page 0, so a refresh before any tab click reloads the "默认"
        // page.
        current = fragments.get(0);
    }


    /**
     * Returns the live conditions object; it is null until initViewsAndEvents has run.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getDjbh() {
        return djbh == null ? "" : djbh;
    }


    /**
     * The null check only covers calls made before initView. The cast throws ClassCastException if
     * current is any other fragment type.
     */
    private void onRefresh() {
        if (current != null) {
            StockTakingHistoryFragment fragment = (StockTakingHistoryFragment) this.current;
            fragment.setRefreshFragment();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("盘点单");
        // Registered before the views are built; saveMain may fire from then until onDestroy.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            indexNotice = intent.getIntExtra("page_index", 0);
        }
        appConditions = new AppConditionEntity();
        // Example: no "page_index" extra gives 0, so the date type becomes "MONTH"; page_index 1
        // leaves the date type unset.
        if (indexNotice != 1) {
            appConditions.setDateType("MONTH");
        }
        //初始化View
        initView();

        //添加按钮
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.
                getDocumentPermission("MSA53");

        // The add button appears only when the "MSA53" button list holds a "QX17" entry with
        // permission; a null list shows no button.
        if (documentPermission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {
                if ("QX17".equals(buttonPermissionsDTO.getButtonCode())) {
                    if (buttonPermissionsDTO.isHasPermission()) {
                        // Opens the add screen with the current conditions, type 1 and the maker
                        // name from UserManager. Its result returns with request code 101.
                        setRightImg(R.mipmap.ic_nav_add, v -> {
                            Intent intent1 = new Intent(getMContext(), AddStockTakingActivity.class);
                            intent1.putExtra("condition", getParentJudge());
                            intent1.putExtra("type", 1);
                            intent1.putExtra("jzr", UserManager.getZdrName());
                            startActivityForResult(intent1, 101);
                        });
                    }
                }
            }
        }
    }

    /**
     * Wired by the view binding through a debouncing click listener.
     */
    @OnClick({R.id.img_queryconditions})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_queryconditions:
                // Hands the current conditions object and the last showList to the query screen.
                // Its answer arrives as request 100 with result 200.
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                intent.putExtra("type", "MSA53");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                intent.putExtra("IS_DOC", true);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned fields are written into the existing appConditions rather than into a new
        // object. After that, only the current page is reloaded.
        if (requestCode == 100 && resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            Log.e("TAG", "onActivityResult: " + djbh);
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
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
        // Unregistering here ends delivery of DocRefreshEvent to saveMain.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so onRefresh can touch fragment views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        onRefresh();
    }

}
