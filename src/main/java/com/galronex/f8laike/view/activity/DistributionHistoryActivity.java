/*
 * Shows the store's distribution-receipt records in three tabs, labelled default, not received and
 * received. Each tab is a DistributionHistoryFragment created with status -1, 0 or 1. The activity
 * owns one AppConditionEntity and a document number, both exposed through public getters.
 * Query-screen results, other child results and DocRefreshEvent broadcasts all end in onRefresh,
 * which reloads only the fragment held in current. initViewsAndEvents registers with EventBus and
 * reads the starting tab before initView builds the pager, and onDestroy unregisters.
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
import com.galronex.f8laike.view.fragment.store.DistributionHistoryFragment;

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
 * 门店配货记录
 */
public class DistributionHistoryActivity extends XDBaseActivity {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * The fragment that onRefresh reloads. It is set only at startup and when a tab title is
     * tapped; onPageSelected below leaves it unchanged.
     */
    private Fragment current;
    /**
     * 搜索条件实体类
     */
    private AppConditionEntity appConditions;
    /**
     * 查询条件页返回的showList
     */
    private Serializable showList;
    /**
     * 单据字段权限列表
     **/
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * Document number from the last query result; starts empty.
     */
    private String djbh="";
    /**
     * Starting tab from the page_index extra. It indexes fragments directly, so only 0, 1 or 2 are
     * valid; anything else makes fragments.get throw.
     */
    private int indexNotice = 0;
    List<Fragment> fragments = new ArrayList<>();

    private void initView() {
        // Order fixes the tab indices: page_index 0 opens the -1 list, 1 opens the 0 list and 2
        // opens the 1 list.
        fragments.add(DistributionHistoryFragment.newInstance(-1));
        fragments.add(DistributionHistoryFragment.newInstance(0));
        fragments.add(DistributionHistoryFragment.newInstance(1));
        final List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("未收货");
        titles.add("已收货");
        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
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
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                commonPagerTitleView.setNormalColor(Color.GRAY);
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                commonPagerTitleView.setText(titles.get(index));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // current is updated before switching and refreshing, so onRefresh reloads
                        // the tapped tab even when it was already showing.
                        current = fragments.get(index);
                        viewPager.setCurrentItem(index); //点击菜单也要切换到对应页面
                        onRefresh();
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int index) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Both point at the same index so the first refresh targets the visible fragment; no
        // refresh is started here.
        current = fragments.get(indexNotice);
        viewPager.setCurrentItem(indexNotice);
    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }  public String getDjbh() {
        // Turns a null djbh, which the query result can set, into an empty string.
        return djbh==null?"":djbh;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_dao_gou_ren_wu_wan_cheng_qing_kuang;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("配货入库");
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            indexNotice = intent.getIntExtra("page_index", 0);
        }
        appConditions = new AppConditionEntity();
        // Every starting tab except index 1, the not-received tab, opens with a MONTH range; index
        // 1 leaves dateType unset.
        if (indexNotice != 1) {
            appConditions.setDateType("MONTH");
        }
        initView();
    }

    @OnClick({R.id.img_queryconditions})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_queryconditions) {

            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            // Same query screen as the detail activity, but with type MSA54; the reply comes back
            // with request code 100.
            intent.putExtra("type", "MSA54");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            //标记为单据类查询
            intent.putExtra("IS_DOC",true);
            startActivityForResult(intent, 100);
        }
    }

    private void onRefresh() {
        if (null != current) {
            ((DistributionHistoryFragment) current).setRefreshFragment();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Three result paths: 100/200 is a new query, 101/200 is a child screen returning an
       // optional message, and any request ending with 201 only refreshes. Each path reloads the
       // current fragment alone.
       if (requestCode == 100 && resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            // showList is kept for the next query launch and djbh for getDjbh; djbh is null if the
            // screen sent none.
            showList = data.getSerializableExtra("showList");
            djbh=data.getStringExtra("djbh");
            Log.e("TAG","onActivityResult: "+djbh);
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            // The condition is updated in place rather than replaced, so objects already obtained
            // through getParentJudge see the new values.
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            // A 101 result without data skips both the toast and the refresh.
            if (data != null) {
                String refresh = data.getStringExtra("message");
                if (!TextUtils.isEmpty(refresh)) {
                    baseShowToast(refresh);
                }
                onRefresh();
            }
        }else if(resultCode==201){
           onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents; without it EventBus would keep the
        // destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so a refresh triggered from any posting thread runs on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        onRefresh();
    }
}
