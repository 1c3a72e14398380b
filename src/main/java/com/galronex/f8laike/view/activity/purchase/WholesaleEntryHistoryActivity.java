/*
 * Lists 批退入库 documents in four tabbed WholesaleEntryHistoryFragment pages and sends filter, add
 * and bus events to the tab held in current. The pager and indicator come from ButterKnife fields
 * filled by the generated binding before initView uses them. Besides appConditions and showList,
 * the activity keeps djbh, byzd3 and remark, which go to the filter screen and are read back from
 * its result. The add button appears only when the MSA67 permission list grants QX17, and both
 * result paths end in onRefresh.
 */
package com.galronex.f8laike.view.activity.purchase;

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
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.purchase.WholesaleEntryHistoryFragment;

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
 * 批退入库
 */
public class WholesaleEntryHistoryActivity extends XDBaseActivity {

    /**
     * Assigned by WholesaleEntryHistoryActivity_ViewBinding from R.id.viewpager and set back to
     * null by its unbind.
     */
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private void initView() {
        // Pages and titles are matched by index: page 0 is built with -1, page 1 with 0, page 2
        // with 1 and page 3 with 2, the last one titled 已记账.
        fragments.add(WholesaleEntryHistoryFragment.newInstance(-1));
        fragments.add(WholesaleEntryHistoryFragment.newInstance(0));
        fragments.add(WholesaleEntryHistoryFragment.newInstance(1));
        fragments.add(WholesaleEntryHistoryFragment.newInstance(2));

        final List<String> titles = new ArrayList<String>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已验收");
        titles.add("已记账");

        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter mAdapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(mAdapter);
        viewPager.setScanScroll(false);
        //创建CommonNavigator
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter comNavadapter = new CommonNavigatorAdapter() {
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
                        // Tapping title 3, for example, makes the fragment built with
                        // newInstance(2) current, shows page 3 and reloads it.
                        current = fragments.get(index);
                        viewPager.setCurrentItem(index);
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
        };
        commonNavigator.setAdapter(comNavadapter);

        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's highlight following the pager's scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        //回调滑动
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
        // Page 0 is shown first, so it is the refresh target until a title is tapped.
        current = fragments.get(0);
    }

    /**
     * Filter state shared with the filter and add screens; getParentJudge hands out this same
     * instance, and filter results update it in place.
     */
    private AppConditionEntity appConditions;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    List<Fragment> fragments = new ArrayList<>();
    private Fragment current;;

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    private Serializable showList;
    private String djbh = "";
    /**
     * byzd3 and remark travel with djbh: they are sent as djbh, byzd3 and bz and read back under
     * the same keys.
     */
    private String byzd3 = "";
    private String remark = "";

    public String getRemark() {
        // A missing extra in the filter result leaves these fields null, so each getter returns an
        // empty string instead.
        return remark == null ? "" : remark;
    }

    public String getDjbh() {
        return djbh == null ? "" : djbh;
    }

    public String getByzd3() {
        return byzd3 == null ? "" : byzd3;
    }

    /**
     * 刷新current
     */
    private void onRefresh() {
        // The cast holds because fragments contains only WholesaleEntryHistoryFragment instances;
        // current is null until initView has run.
        if (current != null)
            ((WholesaleEntryHistoryFragment) current).setRefreshFragment();
    }

    @Override
    public int getLayoutId() {
        // This layout provides viewpager, magic_indicator and img_queryconditions, which the
        // generated binding requires.
        return R.layout.activity_wholesale_out;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("批退入库");
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        initView();
        // Only a QX17 entry with its permission flag set adds the button; a null list or no match
        // adds nothing.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> list = PermissionUtil.getDocumentPermission("MSA67");
        if (list != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : list) {
                if ("QX17".equals(button.getButtonCode()) && button.isHasPermission()) {
                    setRightImg(R.mipmap.ic_nav_add, v -> {
                        Intent intent = new Intent(getMContext(), AddWholesaleEntryActivity.class);
                        intent.putExtra("condition", getParentJudge());
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
                        // Request code 101 sends this screen's result to the add branches of
                        // onActivityResult.
                        startActivityForResult(intent, 101);
                    });
                }
            }
        }
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * The generated binding sends clicks on img_queryconditions here through ButterKnife's
     * debouncing listener.
     */
    @OnClick({R.id.img_queryconditions})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_queryconditions) {//筛选条件
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "MSA67");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            // remark goes out under the key bz, the same key read back in onActivityResult.
            intent.putExtra("djbh", djbh);
            intent.putExtra("byzd3", byzd3);
            intent.putExtra("bz", remark);
            intent.putExtra("IS_DOC", true);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both result 200 and non-null data; other filter results leave all filter fields as
        // they were.
        if (requestCode == 100 && resultCode == 200 && data != null) {//高级筛选
            String condition = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            byzd3 = data.getStringExtra("byzd3");
            // Missing extras overwrite djbh, byzd3 and remark with null, which the getters then
            // report as empty strings.
            remark = data.getStringExtra("bz");
            Log.e("TAG", "onActivityResult: " + djbh);
            appConditions.setConditions(condition);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200 && data != null) {
            String saveFlag = data.getStringExtra("message");
            if (!TextUtils.isEmpty(saveFlag)) baseShowToast(saveFlag);
            onRefresh();
        } else if (requestCode == 101) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further DocRefreshEvent delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        // Runs on the main thread, so any posted DocRefreshEvent reloads whichever tab current
        // points to.
        onRefresh();
    }
}
