/*
 * Shows purchase payment documents in three pager tabs that all read their filters from this
 * activity, and reloads the visible tab whenever those filters or the documents change. Filters go
 * out to QueryConditionActivity under request 100 and come back into the string fields and the
 * shared AppConditionEntity. A new payment is created through AddCgfkdActivity under request 101.
 * Reloads come from a title tap, a returned result or a DocRefreshEvent on the EventBus, and all
 * pass through onRefresh, which acts only on the tab held in current.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivitySaleCollectBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.purchase.CgfkdHistoryFragment;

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
 * 采购付款列表 (menu MSA93): three tabs of CgfkdHistoryFragment (默认, 草稿, 已记账) sharing one
 * query condition, which the tabs read through the getters. An optional "ydjh" extra limits the
 * list to the payments of one source document (as opened from a purchase order).
 */
public class CgfkdHistoryActivity extends XDBaseActivity implements View.OnClickListener {
    /**
     * Set in getLayoutView and set to null in onDestroy.
     */
    private ActivitySaleCollectBinding binding;
    /**
     * One object shared by all tabs: getParentJudge hands out this same instance, and
     * onActivityResult changes it in place rather than replacing it.
     */
    private AppConditionEntity appConditions;
    /** What the query screen showed last time; handed back so it reopens the same way. */
    private Serializable showList;
    /**
     * The filters start as "" but can become null after a query result when an extra is absent,
     * which is why the getters map null back to "".
     */
    private String djbh = "";
    private String qddm = "";
    private String khdm = "";
    private String ydjh = "";
    private final List<Fragment> fragments = new ArrayList<>();
    /** Tab that onRefresh reloads; follows title taps only, since swiping is off. */
    private Fragment current;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivitySaleCollectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * Returns the live object, not a copy, so a tab reading it after a query sees the new dates
     * and conditions; it is also passed as the "condition" extra to AddCgfkdActivity.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /** The getters give "" for filters the query screen left out (null). */
    public String getDjbh() {
        return djbh == null ? "" : djbh;
    }

    public String getQddm() {
        return qddm == null ? "" : qddm;
    }

    public String getKhdm() {
        return khdm == null ? "" : khdm;
    }

    public String getYdjh() {
        return ydjh == null ? "" : ydjh;
    }

    /**
     * The cast holds because fragments only ever receives CgfkdHistoryFragment instances in
     * initView.
     */
    private void onRefresh() {
        if (current != null) {
            ((CgfkdHistoryFragment) current).setRefreshFragment();
        }
    }

    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);
        // Tab order matches the titles: -1 all, 0 draft, 1 booked.
        fragments.add(CgfkdHistoryFragment.newInstance(-1));
        fragments.add(CgfkdHistoryFragment.newInstance(0));
        fragments.add(CgfkdHistoryFragment.newInstance(1));
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已记账");

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewpager.setAdapter(adapter);
        // With swiping off, the page only changes through the title click handler below, which
        // keeps current in step with the visible page.
        binding.viewpager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Titles keep their own width instead of sharing the bar equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(getMContext());
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                titleView.setText(titles.get(index));
                titleView.setOnClickListener(v -> {
                    // current is set before onRefresh, so the tapped tab, not the previous one, is
                    // reloaded with the present filters.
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
        // Links the indicator to the pager's page changes so the underline and the title colours
        // follow setCurrentItem.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        // Matches the pager's first page, so a refresh before any tap reloads the 默认 tab.
        current = fragments.get(0);
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("采购付款列表");
        // Paired with the unregister in onDestroy; saveMain only receives events while this
        // registration holds.
        EventBus.getDefault().register(this);
        appConditions = new AppConditionEntity();
        // Date type used until the query screen returns one.
        appConditions.setDateType("MONTH");
        // Read before the tabs exist, so their first load already filters by it.
        ydjh = getIntent().getStringExtra("ydjh");
        initView();
        // A null list means no button permissions for MSA93, and then no add button is shown.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA93");
        if (documentPermission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : documentPermission) {
                // The add button needs QX17 granted under MSA93.
                if ("QX17".equals(button.getButtonCode()) && button.isHasPermission()) {
                    // The new payment screen gets the shared conditions, type 1 and the current
                    // user's name as "jzr"; its result comes back under request code 101.
                    setRightImg(R.mipmap.ic_nav_add, view -> {
                        Intent intent = new Intent(getMContext(), AddCgfkdActivity.class);
                        intent.putExtra("condition", getParentJudge());
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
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
            intent.putExtra("type", "MSA93");
            intent.putExtra("condition", appConditions);
            // The last showList, djbh and ydjh are sent back so the query screen opens with the
            // previous choices, together with the flag "IS_DOC" set to true.
            intent.putExtra("showList", showList);
            intent.putExtra("djbh", djbh);
            intent.putExtra("ydjh", ydjh);
            intent.putExtra("IS_DOC", true);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with data applies filters, so leaving the query screen any other
        // way changes nothing.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            // Every filter is replaced, so one the query screen leaves out is cleared.
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            qddm = data.getStringExtra("qddm");
            khdm = data.getStringExtra("khdm");
            ydjh = data.getStringExtra("ydjh");
            LogUtils.i("onActivityResult: " + qddm + " " + khdm);
            // The field updates above and these condition updates all finish before onRefresh, so
            // the tab reloads through the getters with the new values.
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
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        onRefresh();
    }
}
