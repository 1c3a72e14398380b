/*
 * Shows match-order documents in four fixed tabs, each a MatchPhddHistoryFragment built with a
 * different int argument. initViewsAndEvents sets a default MONTH filter, calls initView and adds
 * a create button when button permission QX17 under "MSA121" is granted. Query screen results,
 * which return through request 100, update appConditions, showList, djbh and remark, and the
 * public getters expose them. Tab clicks, returned results and DocRefreshEvent posts all go
 * through onRefresh, which reloads only the fragment in current.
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
import com.galronex.f8laike.view.fragment.purchase.MatchPhddHistoryFragment;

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

public class MatchPhddHistoryActivity extends XDBaseActivity implements View.OnClickListener {

    private ActivityChannelMainBinding binding;

    /**
     * Created in initViewsAndEvents with date type MONTH, then changed in place by
     * onActivityResult.
     */
    private AppConditionEntity appConditions;
    private Serializable showList;
    /**
     * Set to "" by the constructor. onActivityResult can later store null from missing extras,
     * which the getters turn back into "".
     */
    private String remark, djbh;
    /**
     * The fragment that onRefresh reloads. It starts as the first tab and changes only when a
     * title is clicked.
     */
    private Fragment current;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;

    /**
     * Four fragments, in the same order as the four titles built in initView.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Starting both strings as "" means the first trip to the query screen sends empty strings,
     * not nulls.
     */
    public MatchPhddHistoryActivity() {
        djbh = "";
        remark = "";
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void initView() {

        binding.imgQueryconditions.setOnClickListener(this);

        // The arguments -1, 0, 1 and 2 pair by position with the titles "default", "draft",
        // "audited" and "terminated" below.
        fragments.add(MatchPhddHistoryFragment.newInstance(-1));
        fragments.add(MatchPhddHistoryFragment.newInstance(0));
        fragments.add(MatchPhddHistoryFragment.newInstance(1));
        fragments.add(MatchPhddHistoryFragment.newInstance(2));

        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已审核");
        titles.add("已终止");

        FragmentManager manager = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(manager, fragments);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);
        // Adjust mode is off, so each title keeps its own width and the bar can scroll.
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
                        // current is assigned first, so onRefresh reloads the fragment of the tab
                        // just clicked.
                        current = fragments.get(index);
                        binding.viewpager.setCurrentItem(index);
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
        binding.magicIndicator.setNavigator(commonNavigator);

        // Binds the indicator to the pager so that selection and scrolling stay in step; title
        // clicks move only the pager.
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

        // Needs no size check, because the four add calls above always run.
        current = fragments.get(0);

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * 获取筛选实体
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * 获取备注
     */
    public String getRemark() {
        // Returns "" instead of null, since onActivityResult stores getStringExtra results, which
        // are null for missing extras.
        return remark == null ? "" : remark;
    }

    /**
     * 获取单据编号
     */
    public String getDjbh() {
        return djbh == null ? "" : djbh;
    }

    /**
     * The cast holds because every entry in fragments is a MatchPhddHistoryFragment. A null
     * current makes this a no-op.
     */
    private void onRefresh() {
        if (current != null) {
            ((MatchPhddHistoryFragment) current).setRefreshFragment();
        }
    }

    @Override
    public void initViewsAndEvents() {

        setBackView();
        setTitleName("配货订单");

        //注册EventBus
        EventBus.getDefault().register(this);

        appConditions = new AppConditionEntity();
        // The date type always starts as MONTH here, because this screen reads no page index
        // extra.
        appConditions.setDateType("MONTH");

        initView();

        // Looks for button code QX17 in the "MSA121" document permissions. Each matching entry
        // that grants permission calls setRightImg, and with no match there is no add button.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> list = PermissionUtil.getDocumentPermission("MSA121");

        if (list != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : list) {
                String buttonCode = "QX17";
                if (buttonCode.equals(buttonPermissionsDTO.getButtonCode())) {
                    if (buttonPermissionsDTO.isHasPermission()) {
                        // The add screen gets the filter entity, type 1 and the current user's
                        // name, and answers under request code 101.
                        setRightImg(R.mipmap.ic_nav_add, v -> {
                            Intent intent1 = new Intent(getMContext(), AddMatchPhddActivity.class);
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

    @Override
    public void onClick(View v) {
        // Of the text filters, only djbh and remark go to the query screen here, along with the
        // condition entity and showList.
        if (v.getId() == R.id.img_queryconditions) {
            Intent intent1 = new Intent(getMContext(), QueryConditionActivity.class);
            intent1.putExtra("type", "MSA121");
            intent1.putExtra("condition", appConditions);
            intent1.putExtra("showList", showList);
            intent1.putExtra("djbh", djbh);
            intent1.putExtra("bz", remark);
            intent1.putExtra("IS_DOC", true);
            startActivityForResult(intent1, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with code 200 replaces the filter, request 101 with code 200 shows an
        // optional message, and result code 201 from any request refreshes. Every other
        // combination is ignored.
        if (requestCode == 100 && resultCode == 200) {
            //筛选条件
            if (data != null) {
                String conditions = data.getStringExtra("conditions"); // 单据筛选 条件
                String startTime = data.getStringExtra("startTime");
                String endTime = data.getStringExtra("endTime");
                String dateType = data.getStringExtra("dateType");
                showList = data.getSerializableExtra("showList");
                djbh = data.getStringExtra("djbh");
                remark = data.getStringExtra("bz");
                // Each value is written even when null, so a missing extra clears that part of the
                // filter.
                appConditions.setConditions(conditions);
                appConditions.setStartDate(startTime);
                appConditions.setEndDate(endTime);
                appConditions.setDateType(dateType);
                onRefresh();
            }
        } else if (requestCode == 101 && resultCode == 200) {
            if (data != null) {
                String message = data.getStringExtra("message");
                // isEmpty treats null and "" alike, so no empty toast appears.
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
        // Pairs with the register call in initViewsAndEvents, so the bus stops delivering
        // DocRefreshEvent posts to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 操作成功后，接收刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        // Delivered on the main thread, so reloading the current fragment happens on the UI
        // thread.
        onRefresh();
    }

}
