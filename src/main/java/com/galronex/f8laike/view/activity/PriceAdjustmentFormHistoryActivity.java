/*
 * Lists price-adjustment documents in four tabs on one view pager, all reading the activity's
 * single query condition and document number. QueryConditionActivity (request 100) edits that
 * condition; its result is copied into the shared fields, and only the selected tab is told to
 * reload. The add screen (request 101), a 201 result from any screen and a DocRefreshEvent on
 * EventBus trigger the same reload. The EventBus registration lasts from initViewsAndEvents to
 * onDestroy.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityChannelMainBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.PriceAdjustmentFormHistoryFragment;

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
 * 调价单 list (menu MSA52): four status tabs of PriceAdjustmentFormHistoryFragment (默认, 草稿,
 * 已审核, 已终止) sharing one query condition, read by the tabs through getParentJudge/getDjbh.
 * A document is approved when jz is 1 and terminated when sp is 1.
 */
public class PriceAdjustmentFormHistoryActivity extends XDBaseActivity implements View.OnClickListener {
    private ActivityChannelMainBinding binding;
    /**
     * Created in initViewsAndEvents with a MONTH date type. The same instance is read by every tab
     * and updated in place by onActivityResult.
     */
    private AppConditionEntity appConditions;
    /**
     * Document number returned by the query screen. getStringExtra can store null here, which
     * getDjbh turns into "".
     */
    private String djbh = "";
    /** What the query screen showed last time; handed back so it reopens the same way. */
    private Serializable showList;
    private final List<Fragment> fragments = new ArrayList<>();
    /** Tab that onRefresh reloads; follows title taps only, since swiping is off. */
    private Fragment current;

    @Override
    public int getLayoutId() {
        // Returns 0; the content view comes from the binding inflated in getLayoutView.
        return 0;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getDjbh() {
        // Never returns null, so tabs can use the value directly.
        return djbh == null ? "" : djbh;
    }

    private void onRefresh() {
        // The cast holds because every entry in fragments is a PriceAdjustmentFormHistoryFragment.
        if (current != null) {
            ((PriceAdjustmentFormHistoryFragment) current).setRefreshFragment();
        }
    }

    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);
        // Tab order matches the titles. Arguments are (sp, jz); -1 means no filter on that flag.
        fragments.add(PriceAdjustmentFormHistoryFragment.newInstance(-1, -1));
        fragments.add(PriceAdjustmentFormHistoryFragment.newInstance(-1, 0));
        fragments.add(PriceAdjustmentFormHistoryFragment.newInstance(0, 1));
        fragments.add(PriceAdjustmentFormHistoryFragment.newInstance(1, -1));
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已审核");
        titles.add("已终止");
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewpager.setAdapter(adapter);
        // With swiping off, tapping a title is the only way to change tab, so current stays in
        // step with the visible page.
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
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(getMContext());
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                titleView.setText(titles.get(index));
                // current is set before switching and refreshing, so the tapped tab reloads each
                // time it is tapped, even when it is already selected.
                titleView.setOnClickListener(v -> {
                    current = fragments.get(index);
                    binding.viewpager.setCurrentItem(index);
                    onRefresh();
                });
                return titleView;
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
        // Binds the indicator to the pager so the underline and title colours follow the selected
        // page.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        // Starts on tab 0, the page the pager shows first.
        current = fragments.get(0);
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("调价单");
        EventBus.getDefault().register(this);
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        // initView runs after appConditions exists, so tabs calling getParentJudge find a
        // condition.
        initView();
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA52");
        if (documentPermission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : documentPermission) {
                // The add button needs QX17 granted under MSA52.
                if ("QX17".equals(button.getButtonCode()) && button.isHasPermission()) {
                    setRightImg(R.mipmap.ic_nav_add, view -> {
                        Intent intent = new Intent(getMContext(), AddPriceAdjustmentFormActivity.class);
                        intent.putExtra("condition", getParentJudge());
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
                        // Request 101: a 200 result shows the returned message and reloads the
                        // current tab.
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
            intent.putExtra("type", "MSA52");
            intent.putExtra("condition", appConditions);
            // Passes the last query state back so the condition screen reopens as the user left
            // it; showList is null before the first query.
            intent.putExtra("showList", showList);
            intent.putExtra("djbh", djbh);
            intent.putExtra("IS_DOC", true);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 200 result with data applies the query. All four condition fields are replaced,
        // so any one missing from the result becomes null.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            LogUtils.i("onActivityResult: " + djbh);
            appConditions.setConditions(data.getStringExtra("conditions"));
            appConditions.setStartDate(data.getStringExtra("startTime"));
            appConditions.setEndDate(data.getStringExtra("endTime"));
            appConditions.setDateType(data.getStringExtra("dateType"));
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
        // Unregistered here so a later DocRefreshEvent no longer reaches this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        // A posted DocRefreshEvent reloads only the selected tab, on the main thread.
        onRefresh();
    }
}
