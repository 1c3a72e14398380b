/*
 * Lists sales-expense documents in three pages (default, draft and booked), each an
 * XsfydHistoryFragment, switched through a tab bar bound to a ViewPager. The activity owns the
 * shared query state: appConditions plus the document, channel, customer, employee, payment-type
 * and source-document codes. Fragments read this state through the public getters. The query
 * screen (request 100) rewrites that state and then refreshes the current page. A refresh also
 * follows a tab click, a successful add (request 101), any result code 201, or a DocRefreshEvent
 * on EventBus. The layout comes from view binding, so getLayoutId returns 0 and there is no
 * presenter.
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
import com.galronex.f8laike.databinding.ActivitySaleCollectBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.purchase.XsfydHistoryFragment;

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

public class XsfydHistoryActivity extends XDBaseActivity implements View.OnClickListener {
    /**
     * Order must match the titles list in initView, because tab index i selects fragments.get(i).
     */
    List<Fragment> fragments = new ArrayList<>();
    private ActivitySaleCollectBinding binding;
    /**
     * Start as "", but result extras can set them to null, so the getters map null back to "".
     */
    private String djbh = "", qddm = "", khdm = "", ygdm = "", ffxz = "", ydjh = "";
    private AppConditionEntity appConditions;
    /**
     * Opaque value handed back and forth with the query screen so it can restore its displayed
     * fields.
     */
    private Serializable showList;
    /**
     * The page onRefresh reloads; it is set to page 0 at start and changes only in the tab click
     * listener.
     */
    private Fragment current;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;

    @Override
    protected View getLayoutView() {
        binding = ActivitySaleCollectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);
        // Arguments -1, 0 and 1 line up with the titles "默认", "草稿" and "已记账".
        fragments.add(XsfydHistoryFragment.newInstance(-1));
        fragments.add(XsfydHistoryFragment.newInstance(0));
        fragments.add(XsfydHistoryFragment.newInstance(1));
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已记账");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(supportFragmentManager, fragments);
        binding.viewpager.setAdapter(mainPagerAdapter);
        binding.viewpager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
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
                        // Updates current before switching pages, so the refresh reaches the newly
                        // selected page.
                        current = fragments.get(index);
                        binding.viewpager.setCurrentItem(index);
                        onRefresh();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab indicator in step with the pager's position.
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
        current = fragments.get(0);
    }

    /**
     * Returns the shared conditions object itself, which is also what the add screen receives as
     * "condition".
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getDjbh() {
        return djbh == null ? "" : djbh;
    }

    public String getQddm() {
        return qddm == null ? "" : qddm;
    }

    public String getKhdm() {
        return khdm == null ? "" : khdm;
    }

    public String getYgdm() {
        return ygdm == null ? "" : ygdm;
    }

    public String getFfxz() {
        return ffxz == null ? "" : ffxz;
    }

    public String getYdjh() {
        return ydjh == null ? "" : ydjh;
    }

    /**
     * The cast holds because every entry in fragments is an XsfydHistoryFragment.
     */
    private void onRefresh() {
        if (current != null) {
            ((XsfydHistoryFragment) current).setRefreshFragment();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("销售费用列表");
        // Registered here and unregistered in onDestroy, so saveMain only runs while this screen
        // exists.
        EventBus.getDefault().register(this);
        appConditions = new AppConditionEntity();
        // Month is the default date range until the query screen returns another date type.
        appConditions.setDateType("MONTH");
        initView();
        // Read after initView; fragments pick it up later through getYdjh.
        ydjh = getIntent().getStringExtra("ydjh");
        // The add button appears only if the MSA92 button permissions contain QX17 with permission
        // granted.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA92");
        if (documentPermission!=null){
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission:documentPermission){
                if ("QX17".equals(permission.getButtonCode())&&permission.isHasPermission()){
                    setRightImg(R.mipmap.ic_nav_add, view -> {
                        Intent intent = new Intent(getMContext(), AddXsfydActivity.class);
                        intent.putExtra("condition", getParentJudge());
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
                        // Request 101; a 200 result with a message toasts it and refreshes.
                        startActivityForResult(intent, 101);
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_queryconditions) {
            // Sends the current filter state so the query screen can prefill it, and waits on
            // request 100.
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "MSA92");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("ffxz", ffxz);
            intent.putExtra("djbh", djbh);
            intent.putExtra("ydjh", ydjh);
            intent.putExtra("IS_DOC", true);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 200 result overwrites every filter field from the extras. A missing extra becomes
        // null, and the getters turn that into "". The new dates and conditions go into
        // appConditions before the current page reloads.
        if (requestCode == 100 && resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String start = data.getStringExtra("startTime");
            String end = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            qddm = data.getStringExtra("qddm");
            khdm = data.getStringExtra("khdm");
            ygdm = data.getStringExtra("ygdm");
            ffxz = data.getStringExtra("ffxz");
            ydjh = data.getStringExtra("ydjh");
            LogUtils.i("onActivityResult: " + qddm + " " + khdm + " " + ygdm);
            appConditions.setConditions(conditions);
            appConditions.setStartDate(start);
            appConditions.setEndDate(end);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200 && data != null) {
            String message = data.getStringExtra("message");

            if (!TextUtils.isEmpty(message)) {
                baseShowToast(message);
            }

            onRefresh();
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

    /**
     * Delivered on the main thread, so the fragment refresh runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        // 0 because the layout is provided by getLayoutView through view binding.
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }
}
