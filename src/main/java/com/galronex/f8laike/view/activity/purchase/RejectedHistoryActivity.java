/*
 * Shows a three-page list screen. Each page is a RejectedHistoryFragment built with -1, 0 or 1,
 * and the user picks a page by tapping a title in a MagicIndicator strip. The activity holds the
 * query state that the pages reload against: a condition entity plus showList, djbh, byzd3, ydjh
 * and remark. It exchanges that state with QueryConditionActivity through request 100. Every
 * change, whether a title tap, a returning child screen or a DocRefreshEvent, ends in onRefresh,
 * which reloads only the fragment in current. The MSA511 button permissions decide whether an add
 * icon leading to AddRejectedActivity is shown.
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
import com.galronex.f8laike.view.fragment.purchase.RejectedHistoryFragment;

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

public class RejectedHistoryActivity extends XDBaseActivity {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * The page that onRefresh reloads. It starts as page 0 and is reassigned only in the title
     * click listener, so it is always one of the RejectedHistoryFragment entries in fragments.
     */
    private Fragment current;

    /**
     * The live query state. It gets date type MONTH in initViewsAndEvents, is mutated in place
     * from query results, and is sent as condition to both the query and the add screens.
     */
    private AppConditionEntity appConditions;

    /**
     * An opaque value passed to and from the query screen under the key showList; it is null until
     * the first result.
     */
    private Serializable showList;

    private String djbh = "";

    /**
     * Sent to and read back from the query screen under the key byzd3. It starts empty and becomes
     * null when a result lacks that extra, which getByzd3 maps back to an empty string.
     */
    private String byzd3 = "";

    private String remark = "";

    /**
     * Sent to and read back from the query screen under the key ydjh; a missing extra turns it
     * null, and getYdjh returns an empty string in that case.
     */
    private String ydjh = "";

    /**
     * Assigned the MSA511 button list in initViewsAndEvents, possibly null. It is the same list
     * that decides the add icon.
     */
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_more_dao_gou_ren_wu_wan_cheng_qing_kuang;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * Pages in tab order. Position i in this list, in titles and in the pager must match, because
     * the click listener indexes fragments with the title index.
     */
    List<Fragment> fragments = new ArrayList<>();


    /**
     * Builds three pages and titles, connects the pager and the indicator, and makes page 0
     * current. It is called once from initViewsAndEvents, right after appConditions is created.
     */
    private void initView() {
        // The ints -1, 0 and 1 go to newInstance unchanged, in the same order as the three titles
        // below.
        fragments.add(RejectedHistoryFragment.newInstance(-1));
        fragments.add(RejectedHistoryFragment.newInstance(0));
        fragments.add(RejectedHistoryFragment.newInstance(1));
        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已验收");
        FragmentManager fm = getSupportFragmentManager();

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode off lets each title keep its own width rather than sharing the strip evenly.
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
                        // Setting current before onRefresh makes the reload hit the tapped page.
                        // Tapping index 1, for example, reloads fragments.get(1) even when it is
                        // already showing.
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
                // The underline width follows the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator's highlight and underline to the pager's scroll and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // The callbacks are empty, so page changes alone leave current and the data untouched.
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
        current = fragments.get(0);
    }

    /**
     * Returns the object itself, which later query results mutate in place.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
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

    /**
     * The cast holds because current only ever comes from fragments, which contains only
     * RejectedHistoryFragment instances.
     */
    private void onRefresh() {
        if (current != null) {
            ((RejectedHistoryFragment) current).setRefreshFragment();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("采退出库");
        // This registration is paired with the unregister call in onDestroy; saveMain receives
        // events only while the activity is registered.
        EventBus.getDefault().register(this);
        // Here the condition entity and the pages exist before the permission check runs, so
        // everything the add icon's click reads is already in place.
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        initView();
        // The permission code MSA511 is passed as is. Only a QX17 entry flagged as granted adds
        // the icon; a null list or no match leaves it off.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentBillsPermissionList =
        PermissionUtil.getDocumentPermission("MSA511");
        documentPermission = documentBillsPermissionList;
        if (documentBillsPermissionList != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentBillsPermissionList) {
                if ("QX17".equals(buttonPermissionsDTO.getButtonCode()) && buttonPermissionsDTO.isHasPermission()) {
                    // The reply to request 101 from AddRejectedActivity is handled in
                    // onActivityResult.
                    setRightImg(R.mipmap.ic_nav_add, view -> {
                        Intent intent = new Intent(getMContext(), AddRejectedActivity.class);
                        intent.putExtra("condition", getParentJudge());
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
                        startActivityForResult(intent, 101);
                    });
                }
            }
        }
    }

    /**
     * Bound to img_queryconditions by RejectedHistoryActivity_ViewBinding. It sends every current
     * filter, including byzd3 and ydjh, so the query screen can prefill them; the result returns
     * on request 100.
     */
    @OnClick({R.id.img_queryconditions})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_queryconditions:
                //查询条件
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                intent.putExtra("type", "MSA511");
                intent.putExtra("condition", appConditions);
                intent.putExtra("showList", showList);
                intent.putExtra("djbh", djbh);
                intent.putExtra("byzd3", byzd3);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("bz", remark);
                intent.putExtra("IS_DOC", true);
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Request 100 with 200 applies filters, request 101 with 200 may show a toast, and result 201
     * from any request just refreshes. Other result codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200) {
            //查询条件处理
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            // Missing extras become null here, replacing the previous values; the four getters
            // turn null back into empty strings.
            djbh = data.getStringExtra("djbh");
            byzd3 = data.getStringExtra("byzd3");
            ydjh = data.getStringExtra("ydjh");
            remark = data.getStringExtra("bz");
            Log.e("TAG", "onActivityResult: " + djbh);
            // Mutating the shared entity, rather than replacing it, keeps any holder of
            // getParentJudge's result up to date.
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200 && data != null) {
            String message = data.getStringExtra("message");
            if (!TextUtils.isEmpty(message)){
                baseShowToast(message);
            }
            onRefresh();
        }else if (resultCode == 201){
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted DocRefreshEvent and reloads only the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        onRefresh();
    }

}
