/*
 * Lists wholesale notice documents in pager tabs built at runtime from the "MSA68" tab
 * permissions, with one WholesaleNoticeHistoryFragment per permitted tab. The activity keeps the
 * shared query state, sends it to QueryConditionActivity and AddWholesaleNoticeActivity, applies
 * the returned conditions, and reloads only the fragment held in current. That reload happens
 * after a query, after any return from the add screen, or on a DocRefreshEvent. initViewsAndEvents
 * creates the conditions, builds the tabs and registers with EventBus; onDestroy unregisters.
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.purchase.WholesaleNoticeHistoryFragment;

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
 * 批发通知列表
 */
public class WholesaleNoticeActivity extends XDBaseActivity {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * 查询条件回显
     */
    private Serializable showList;
    /**
     * Created with date type "MONTH" in initViewsAndEvents and overwritten field by field when a
     * query result with code 200 arrives.
     */
    private AppConditionEntity appConditions;
    private String djbh = "";//单据编号
    /**
     * These strings round-trip through the query screen, and a missing extra there makes them
     * null, which is why their getters return an empty string for null.
     */
    private String byzd3 = "";
    private String ydjh = "";
    private String remark = "";//备注
    /**
     * Fragment that onRefresh reloads. It is null when no tab is permitted and changes only on a
     * title click, because onPageSelected does nothing.
     */
    private Fragment current;
    /**
     * Button permissions for "MSA68", read once in initViewsAndEvents to decide whether the add
     * button is shown.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission;

    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO>
            childFieldPermissionList;

    /**
     * Filled in step with titles in initView, so the same index refers to the same tab in both
     * lists and in the pager.
     */
    List<Fragment> fragments = new ArrayList<>();


    private void initView() {
        List<String> titles = new ArrayList<>();
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO>
                tabPermission = PermissionUtil.getTabPermission("MSA68");
        // A null or empty list, or one with no permitted entry, leaves both lists empty, so the
        // pager and title strip show no tabs.
        if (tabPermission != null && tabPermission.size() > 0) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO
                    billTabPermissionDTO : tabPermission) {
                // Fragment and title are added together only for permitted tabs. If three tabs
                // arrive and the second is denied, the pager holds two tabs at positions 0 and 1
                // with no gap.
                if (billTabPermissionDTO.isHasPermission()) {
                    // Each fragment gets its tab's code from the permission entry, not its pager
                    // position.
                    fragments.add(WholesaleNoticeHistoryFragment.newInstance(
                            billTabPermissionDTO.getTabCode()));
                    titles.add(billTabPermissionDTO.getTabName());
                }
            }
        }


        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles and fragments always have the same size, so every title index is also a
                // valid fragment index.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView
                        = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(
                        getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // current is set before onRefresh so that the tapped tab, not the previous
                        // one, is reloaded.
                        current = fragments.get(index);
                        viewPager.setCurrentItem(index);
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
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator line and title colours following the pager's position.
        ViewPagerHelper.bind(magicIndicator, viewPager);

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
        // no tab may be permitted
        current = fragments.isEmpty() ? null : fragments.get(0);
    }

    /**
     * Returns the field itself, so a caller that changes it changes this activity's query state.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getDjbh() {
        return djbh == null ? "" : djbh;
    }

    public String getByzd3() {
        return byzd3 == null ? "" : byzd3;
    }

    public String getYdjh() {
        return ydjh == null ? "" : ydjh;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }


    /**
     * With no permitted tabs current is null and this does nothing. Otherwise the cast holds,
     * since only WholesaleNoticeHistoryFragment instances are added.
     */
    private void onRefresh() {
        if (current != null) {
            ((WholesaleNoticeHistoryFragment) current).setRefreshFragment();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("批发通知");

        // Paired with the unregister in onDestroy; saveMain receives events only between the two.
        EventBus.getDefault().register(this);
        appConditions = new AppConditionEntity();

        appConditions.setDateType("MONTH");

        // Tabs are built before the add-button check, and the two steps read separate permission
        // lists for the same code.
        initView();

        // The add button is set only when this list contains a "QX17" entry with permission
        // granted.
        documentPermission = PermissionUtil.getDocumentPermission("MSA68");
        if (documentPermission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {
                if ("QX17".equals(buttonPermissionsDTO.getButtonCode())) {
                    if (buttonPermissionsDTO.isHasPermission()) {
                        setRightImg(R.mipmap.ic_nav_add, view -> {
                            Intent intent = new Intent(getMContext(), AddWholesaleNoticeActivity.class);
                            intent.putExtra("condition", getParentJudge());
                            intent.putExtra("type", 1);
                            intent.putExtra("jzr", UserManager.getZdrName());
                            // Request code 101 sends every return from the add screen to
                            // onActivityResult, where it triggers a reload.
                            startActivityForResult(intent, 101);
                        });
                    }
                }
            }
        }

    }

    @Override
    public int getLayoutId() {
        // Same layout as the outbound list, which supplies the pager, indicator and
        // query-conditions image the binding requires.
        return R.layout.activity_wholesale_out;
    }

    @OnClick({R.id.img_queryconditions})
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Passes the current conditions and field values so the query screen can show them again;
        // request code 100 returns the edited values.
        if (i == R.id.img_queryconditions) {
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "MSA68");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("djbh", djbh);
            intent.putExtra("byzd3", byzd3);
            intent.putExtra("ydjh", ydjh);
            intent.putExtra("bz", remark);
            intent.putExtra("IS_DOC", true);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public Object initPresenter() {
        return null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The query is applied only on result code 200 with data; every condition field is
        // replaced, so an absent extra becomes null.
        if (requestCode == 100 && resultCode == 200) {
            if (data != null) {
                String conditions = data.getStringExtra("conditions");
                String startTime = data.getStringExtra("startTime");
                String endTime = data.getStringExtra("endTime");
                String dateType = data.getStringExtra("dateType");
                showList = data.getSerializableExtra("showList");
                djbh = data.getStringExtra("djbh");
                byzd3 = data.getStringExtra("byzd3");
                ydjh = data.getStringExtra("ydjh");
                remark = data.getStringExtra("bz");
                LogUtils.i("onActivityResult: "+djbh+ "===" +conditions);

                appConditions.setConditions(conditions);
                appConditions.setStartDate(startTime);
                appConditions.setEndDate(endTime);
                appConditions.setDateType(dateType);
                onRefresh();
            }

        } else if (requestCode == 101 && resultCode == 200) {
            if (data != null) {

                // A non-empty message from the add screen is shown as a toast before the list
                // reloads.
                String message = data.getStringExtra("message");
                if (!TextUtils.isEmpty(message)) {
                    baseShowToast(message);
                }

                onRefresh();
            }
        } else if (requestCode == 101) {
            // Any other add-screen result, including a cancelled return with no data, still
            // reloads the current tab.
            onRefresh();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep calling
        // saveMain on it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 保存成功后 就列表回显
     *
     * @param event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {

        // The MAIN thread mode means the reload starts on the UI thread whichever thread posted
        // the event.
        onRefresh();
    }


}
