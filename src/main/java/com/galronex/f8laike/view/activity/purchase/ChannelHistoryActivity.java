/*
 * Shows channel transfer history in four tabs, each a ChannelHistoryFragment built with status -1,
 * 0, 1 or 2, switched through a MagicIndicator strip bound to a ViewPager. An IS_MDDOC intent
 * extra, read in initViewsAndEvents, picks one of two document codes. That code drives the
 * permission lookup for the add button and the query screen type, and the flag is also passed on
 * to the add screen. Query results update a shared AppConditionEntity plus the djbh and remark
 * fields. Every refresh path funnels into onRefresh, which reloads only the fragment stored in
 * current.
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
import com.galronex.f8laike.view.fragment.purchase.ChannelHistoryFragment;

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

public class ChannelHistoryActivity extends XDBaseActivity implements View.OnClickListener {

    /**
     * Filter object shared through getParentJudge with the add and query screens; query results
     * update its fields in place.
     */
    private AppConditionEntity appConditions;
    /**
     * Document number round-tripped with the query screen; it may become null after a result that
     * lacks the djbh extra, which getDjbh absorbs.
     */
    private String djbh = "";
    /**
     * Remark text round-tripped with the query screen under the key bz; like djbh, it can become
     * null after a result without that extra.
     */
    private String remark = "";
    /**
     * Returned by the query screen and passed back to it untouched on the next launch.
     */
    private Serializable showList;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Target of onRefresh; initView sets it to the first tab, and after that only tab-title clicks
     * change it.
     */
    private Fragment current;
    private ActivityChannelMainBinding binding;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * Set once from the launching intent; true switches the document code from MSA71 to MSA5008 in
     * the permission lookup and the query screen type.
     */
    private boolean isMd = false;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        // Kept in a field so initView and the listeners reach the views through it; onDestroy sets
        // it to null.
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);
        // The order here must line up with the titles list: tab index i holds the fragment built
        // with status i - 1, so the last tab gets 2.
        fragments.add(ChannelHistoryFragment.newInstance(-1));
        fragments.add(ChannelHistoryFragment.newInstance(0));
        fragments.add(ChannelHistoryFragment.newInstance(1));
        fragments.add(ChannelHistoryFragment.newInstance(2));

        //页签标题
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已发出");
        titles.add("已验收");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(supportFragmentManager, fragments);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setScanScroll(false);
        //切换指示器
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode off lets each title keep its natural width rather than sharing the strip
        // equally.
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
                        // Setting current first makes onRefresh reload the newly chosen tab; for
                        // example, clicking index 3 reloads the fragment built with status 2.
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
        // Drives the indicator from the pager's scroll and page-selection events so the
        // highlighted title tracks the page.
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
        // Matches the pager's initial page, so refreshes before any tab click go to the status -1
        // fragment.
        current = fragments.get(0);

    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getRemark() {
        // Returns an empty string for null, since onActivityResult copies the bz extra without
        // checking it.
        return remark == null ? "" : remark;
    }

    public String getDjbh() {
        return djbh == null ? "" : djbh;
    }

    public boolean isMd() {
        // Exposes the flag read in initViewsAndEvents; it stays false until that method runs or
        // when the extra is absent.
        return isMd;
    }

    private void onRefresh() {
        if (current != null)
            ((ChannelHistoryFragment) current).setRefreshFragment();
    }


    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("渠道调拨");
        EventBus.getDefault().register(this);
        // Read before the permission lookup and before any add or query screen can open, because
        // all of them depend on it; a missing extra means false.
        isMd = getIntent().getBooleanExtra("IS_MDDOC", false);
        // Created ahead of initView so getParentJudge is non-null once the fragments exist; MONTH
        // is the starting date type.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        initView();
        // The add button appears only if the list for the chosen document code has a QX17 entry
        // with permission granted. Every such entry calls setRightImg once more, and a null list
        // leaves no button.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> chansDocPermission = PermissionUtil.getDocumentPermission(isMd ?"MSA5008":"MSA71");
        if (chansDocPermission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : chansDocPermission) {
                if ("QX17".equals(buttonPermission.getButtonCode()) && buttonPermission.isHasPermission()) {
                    setRightImg(R.mipmap.ic_nav_add, view -> {
                        Intent intent = new Intent(getMContext(), AddChannelActivity.class);
                        intent.putExtra("condition", getParentJudge());
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
                        // The flag is forwarded so the add screen works against the same document
                        // variant as this list.
                        intent.putExtra("IS_MDDOC", isMd);
                        startActivityForResult(intent, 101);
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_queryconditions) {
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", isMd ?"MSA5008":"MSA71");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("bz", remark);
            intent.putExtra("djbh", djbh);
            intent.putExtra("IS_DOC", true);
            // The reply to request 100 is handled by the first branch of onActivityResult; the
            // filter, showList, remark and djbh go along so the query screen starts from the last
            // values.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Query result path: the filter fields are overwritten in place, djbh and remark are
        // replaced, and only the tab in current reloads.
        if (requestCode == 100 && resultCode == 200) {
            String conditons = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            remark = data.getStringExtra("bz");
            LogUtils.i("onActivityResult: " + djbh);
            appConditions.setConditions(conditons);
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
        binding = null;
        // Undoes the registration made in initViewsAndEvents so no event reaches the activity
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Main-thread delivery is needed because onRefresh calls into a fragment; every
     * DocRefreshEvent reloads the tab in current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        onRefresh();
    }
}
