/*
 * Lists transfer-in documents in three tabs, each a ShiftInHistoryFragment built with -1, 0 or 1
 * and titled default, not received and received. The activity holds the shared query state: the
 * condition, the document number and the show list set by the query screen, exposed through
 * getParentJudge and getDjbh. Every change ends in onRefresh, which reloads only the page held in
 * current: a tab click, a query result, a result for request 101 or 201, or a DocRefreshEvent on
 * the bus. The bus registration in initViewsAndEvents is paired with the unregister in onDestroy.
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
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.store.ShiftInHistoryFragment;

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
 * 移仓单列表
 */
public class ShiftInHistoryActivity extends XDBaseActivity {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Page that onRefresh reloads. It is set from indexNotice at startup and from tab clicks only,
     * since the page-change listener below leaves it untouched.
     */
    private Fragment current;
    List<Fragment> fragments = new ArrayList<>();
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * Carried to the query screen and replaced from its result, so each opening receives what the
     * previous one returned.
     */
    private Serializable showList;
    private String djbh = "";
    private AppConditionEntity appConditions;


    private void initView() {


        // Position in this list is the tab index, and the argument for each page must stay aligned
        // with the titles below.
        fragments.add(ShiftInHistoryFragment.newInstance(-1));
        fragments.add(ShiftInHistoryFragment.newInstance(0));
        fragments.add(ShiftInHistoryFragment.newInstance(1));

        final List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("未收货");
        titles.add("已收货");

        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager,
                fragments);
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
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // current is switched before the refresh so the tapped page, not the
                        // previous one, reloads.
                        current = fragments.get(index);
                        viewPager.setCurrentItem(index);
                        onRefresh();
                    }
                });
                return simplePagerTitleView;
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
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // All three callbacks are empty, so swiping to a page does not change current.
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

        // indexNotice picks the start tab. It comes from the "page_index" extra and must be 0, 1
        // or 2 for fragments.get to succeed.
        current = fragments.get(indexNotice);
        viewPager.setCurrentItem(indexNotice);
    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getDjbh() {
        // Returns an empty string instead of null, since a query result may carry no "djbh" extra.
        return djbh == null ? "" : djbh;
    }

    /**
     * Declared after initView, but as a field initializer it is set to 0 at construction;
     * initViewsAndEvents overwrites it before initView reads it.
     */
    private int indexNotice = 0;


    private void onRefresh() {
        // Does nothing until a page has been chosen. The cast holds because every page built in
        // initView is a ShiftInHistoryFragment.
        if (current != null) {
            ((ShiftInHistoryFragment) current).setRefreshFragment();
        }
    }

    @OnClick({R.id.img_queryconditions})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_queryconditions) {//查询
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            // Sends the current condition and show list to the query screen, marked as a document
            // query; the answer returns under request code 100.
            intent.putExtra("type", "MSA56");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("IS_DOC", true);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A query result replaces the condition's text, dates and date type in place, then reloads
        // the current page.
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


            // Request 101 with result 200 shows any returned message as a toast before reloading.
            if (data != null) {
                String message = data.getStringExtra("message");
                if (!TextUtils.isEmpty(message)) {
                    baseShowToast(message);
                }
            }
            onRefresh();
        } else if (requestCode == 201) {
            // Request 201 reloads whatever the result code.
            onRefresh();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("移仓入库");
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            indexNotice = intent.getIntExtra("page_index", 0);
        }

        appConditions = new AppConditionEntity();
        // Every start tab except 1 opens with a monthly date type; tab 1 keeps the condition's
        // default.
        if (indexNotice != 1) {
            appConditions.setDateType("MONTH");
        }
        initView();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_dao_gou_ren_wu_wan_cheng_qing_kuang;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent status) {
        onRefresh();
    }


}
