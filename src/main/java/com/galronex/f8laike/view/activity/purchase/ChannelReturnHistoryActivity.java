/*
 * Hosts a four-tab list screen of ChannelReturnHistoryFragment pages, each created with a fixed
 * status value of -1, 0, 1 or 2. The "IS_MDDOC" launch flag, stored in isMd, chooses the
 * permission and query code ("MSA5009" when true, "MSA72" otherwise) and is passed on to the add
 * screen. The activity owns the filter state (appConditions, djbh, remark and showList), which it
 * exposes through getters. Every reload goes through onRefresh to the current fragment, after a
 * query result, an add result, any result code 201, a title tap or a DocRefreshEvent.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.content.Context;
import android.content.Intent;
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
import com.galronex.f8laike.view.fragment.purchase.ChannelReturnHistoryFragment;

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
 * 渠道退货
 */
public class ChannelReturnHistoryActivity extends XDBaseActivity implements View.OnClickListener {
    /**
     * Filled from the query screen's result and sent back on its next launch. They become null
     * when the result lacks the extra, which is why the getters map null to "".
     */
    private String djbh="",remark="";
    /**
     * Stored from the query result and handed back unchanged under "showList".
     */
    private Serializable showList;
    private ActivityChannelMainBinding binding;
    /**
     * Shared filter with date type "MONTH" at start; updated in place by query results.
     */
    private AppConditionEntity appConditions;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * Target of onRefresh. It is set to tab 0 at the end of initView and afterwards changes only
     * when a title is tapped.
     */
    private Fragment current;
    /**
     * Read once from the launch intent, before initView and the permission lookup, and fixed for
     * the life of the activity.
     */
    private boolean isMd; //是否是门店单接口

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    List<Fragment> fragments = new ArrayList<>();

    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);
        // The order of these four fragments must match the titles below, because a tap at index i
        // selects fragments.get(i). For example, tapping the third title refreshes the fragment
        // created with 1.
        fragments.add(ChannelReturnHistoryFragment.newInstance(-1));
        fragments.add(ChannelReturnHistoryFragment.newInstance(0));
        fragments.add(ChannelReturnHistoryFragment.newInstance(1));
        fragments.add(ChannelReturnHistoryFragment.newInstance(2));
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已发出");
        titles.add("已验收");

        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter mAdapter = new MainPagerAdapter(fm, fragments);
        binding.viewpager.setAdapter(mAdapter);
        binding.viewpager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Always 4, the size of titles.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                // ARGB hex: unselected titles are opaque grey, and the selected title uses
                // them_blue.
                colorTransitionPagerTitleView.setNormalColor(0xff888888);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // current is updated before the pager moves, so the refresh goes to the
                        // tapped page.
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
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);

        // These callbacks are empty, so only a title tap changes current.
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

        // Four fragments are always added above, so index 0 exists.
        current = fragments.get(0);
    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getDjbh() {
        return djbh == null ? "" : djbh;
    }

    /**
     * Exposes the launch flag.
     */
    public boolean isMd() {
        return isMd;
    }

    /**
     * The cast holds because initView adds only ChannelReturnHistoryFragment instances to
     * fragments.
     */
    private void onRefresh() {
        if (current != null) {
            ((ChannelReturnHistoryFragment) current).setRefreshFragment();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("渠道退货");
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        // Defaults to false when the launching intent lacks "IS_MDDOC".
        isMd=getIntent().getBooleanExtra("IS_MDDOC",false);
        initView();
        //新增权限
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> randomPermissionDTOS = PermissionUtil.getDocumentPermission(isMd ?"MSA5009": "MSA72");
        if (randomPermissionDTOS!=null){
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : randomPermissionDTOS){
                // The add icon appears only for a permitted "QX17" entry, and each matching entry
                // sets it again.
                if ("QX17".equals(buttonPermissionsDTO.getButtonCode()) && buttonPermissionsDTO.isHasPermission()){
                    setRightImg(R.mipmap.ic_nav_add, (View.OnClickListener) view -> {
                        Intent intent1 = new Intent(getMContext(), AddChannelReturnActivity.class);
                        intent1.putExtra("condition", getParentJudge());
                        intent1.putExtra("type", 1);
                        intent1.putExtra("jzr", UserManager.getZdrName());
                        // Passes the flag on, so the add screen follows the same choice as this
                        // list.
                        intent1.putExtra("IS_MDDOC", isMd);
                        startActivityForResult(intent1, 101);
                    });
                }
            }
        }


    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_queryconditions) {
            Intent intent1 = new Intent(getMContext(), QueryConditionActivity.class);
            // Uses the same flag-driven code as the add permission lookup.
            intent1.putExtra("type", isMd? "MSA5009":"MSA72");
            intent1.putExtra("condition", appConditions);
            intent1.putExtra("showList", showList);
            intent1.putExtra("bz", remark);
            intent1.putExtra("djbh", djbh);
            intent1.putExtra("IS_DOC", true);
            startActivityForResult(intent1, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checks run in order, and result 201 refreshes for any request code that does not
        // match the first two branches.
        if (requestCode == 100 && resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            // Each filter field is overwritten, so an absent extra clears it to null.
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            remark = data.getStringExtra("bz");
            LogUtils.i("onActivityResult: " + djbh);
            // appConditions is changed in place, so holders of this reference see the new dates
            // and conditions.
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            //可改为刷新当前页而不全部刷新
            if (data != null) {
                // A toast appears only for a non-empty message. The refresh still runs whenever
                // data is present.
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
        // Stops EventBus delivery to saveMain.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and reloads only the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent docRefreshEvent) {
        onRefresh();
    }
}
