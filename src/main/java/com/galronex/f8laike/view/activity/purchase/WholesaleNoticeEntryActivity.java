/*
 * Shows a pager of WholesaleNoticeEntryHistoryFragment pages, one per tab that the "MSA127" tab
 * permissions allow, under a MagicIndicator title strip. It holds the shared filter state: an
 * AppConditionEntity plus document number, byzd3, source number, remark and showList values. That
 * state goes to QueryConditionActivity and is replaced when that screen returns. If button
 * permission "QX17" is granted, an add icon opens AddWholesaleNoticeEntryActivity. Query results,
 * returns from the add screen and DocRefreshEvent posts all end in onRefresh, which reloads only
 * the page held in current.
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
import com.galronex.f8laike.view.fragment.purchase.WholesaleNoticeEntryHistoryFragment;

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
 * 批退通知入口
 */
public class WholesaleNoticeEntryActivity extends XDBaseActivity {


    /**
     * Filled by WholesaleNoticeEntryActivity_ViewBinding, which also sends img_queryconditions
     * clicks to onClick.
     */
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    //点选条件
    private AppConditionEntity appConditions;

    /**
     * These filter values start empty and are sent back to the query screen on each new query.
     * After a query result they can be null, because getStringExtra returns null for a missing
     * extra, so callers should use the getters below.
     */
    private String djbh = "";//单据编号
    private String byzd3 = "";
    private String ydjh = "";//原单据号
    private String remark = "";//备注

    /**
     * Kept only to be handed back to QueryConditionActivity, so that screen receives what it
     * returned last time.
     */
    private Serializable showList;
    /**
     * Returns the one condition object that query results change in place; the same instance is
     * put into the Intent for the add screen.
     */
    public AppConditionEntity getParentJudge(){
        return appConditions;
    }


    /**
     * This getter and the next three map null to "", so callers never get null after a result that
     * lacked the extra.
     */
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

    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;


    /**
     * Index i here always matches title index i, because both lists are filled in the same loop
     * step.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Builds the pages and titles from the permitted tabs, then wires the pager, the title strip
     * and the starting current page. It must run after appConditions is created.
     */
    private void initView() {
        List<String> title = new ArrayList<>();
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO> list2 = PermissionUtil.getTabPermission("MSA127");
        if (list2 != null){
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO per : list2) {
                if(per.isHasPermission()){
                    // Skipped tabs leave no gap. For example, with three tabs where only the
                    // middle one lacks permission, fragments holds the first and third, and title
                    // index 1 opens the third tab's page.
                    fragments.add(WholesaleNoticeEntryHistoryFragment.newInstance(per.getTabCode()));
                    title.add(per.getTabName());
                }
            }
        }

        FragmentManager manager = getSupportFragmentManager();
        MainPagerAdapter mainAdapter = new MainPagerAdapter(manager, fragments);
        viewPager.setAdapter(mainAdapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts titles, which always equals fragments.size(), so any index passed to
                // getTitleView is valid for both lists.
                return title.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(title.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // current is updated only here and at the end of initView, not from
                        // onPageSelected. It is set before onRefresh so that the page just chosen
                        // is the one reloaded.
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
        });


        magicIndicator.setNavigator(commonNavigator);

        // Links the indicator to the pager so the title highlight and underline follow the
        // selected page.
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
        // no tab may be permitted, leaving no fragment to show
        current = fragments.isEmpty() ? null : fragments.get(0);
    }

    /**
     * Only ever holds an element of fragments or null, so the cast in onRefresh holds.
     */
    private Fragment current;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wholesale_out;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * Does nothing when no tab was permitted (current is null). Otherwise it asks the visible
     * history page to reload.
     */
    private void onRefresh() {
        if (current != null) {
            WholesaleNoticeEntryHistoryFragment fragment = (WholesaleNoticeEntryHistoryFragment) current;
            fragment.setRefreshFragment();
        }
    }

    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission;


    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("批退通知");
        // Registration here is paired with unregister in onDestroy. DocRefreshEvent then reaches
        // saveMain on the main thread.
        EventBus.getDefault().register(this);
        appConditions = new AppConditionEntity();
        // Default date range until a query result replaces it; this is also what the first pages
        // and the add screen receive.
        appConditions.setDateType("MONTH");
        initView();

        documentPermission = PermissionUtil.getDocumentPermission("MSA127");
        if (documentPermission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO pb : documentPermission) {
                // Only button code "QX17" with permission adds the right-hand icon. Other codes,
                // or a null list, leave the toolbar without it.
                if ("QX17".equals(pb.getButtonCode())) {
                    if (pb.isHasPermission()) {
                        setRightImg(R.mipmap.ic_nav_add, v -> {
                            Intent it5 = new Intent(getMContext(), AddWholesaleNoticeEntryActivity.class);//新建批退通知
                            it5.putExtra("condition", getParentJudge());
                            it5.putExtra("type", 1);
                            it5.putExtra("jzr", UserManager.getZdrName());
                            // Request code 101 marks a return from the add screen in
                            // onActivityResult.
                            startActivityForResult(it5, 101);
                        });
                    }
                }
            }
        }

    }

    @OnClick({R.id.img_queryconditions})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_queryconditions) {
            Intent it = new Intent(getMContext(), QueryConditionActivity.class);
            it.putExtra("type", "MSA127");
            it.putExtra("condition",appConditions);
            it.putExtra("showList", showList);
            it.putExtra("djbh", djbh);
            it.putExtra("byzd3", byzd3);
            it.putExtra("ydjh", ydjh);
            it.putExtra("bz", remark);
            it.putExtra("IS_DOC", true);
            // Request code 100 marks a return from the query screen.
            startActivityForResult(it, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a resultCode of 200 with data applies new filters. Any other return from the query
        // screen leaves the filters and the pages as they were.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            String tems = data.getStringExtra("conditions");


            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            byzd3 = data.getStringExtra("byzd3");
            ydjh = data.getStringExtra("ydjh");
            remark = data.getStringExtra("bz");
            LogUtils.i("onActivityResult: "+djbh+"==="+tems);
            // Changes the shared AppConditionEntity in place, so anything holding it from
            // getParentJudge sees the new values on the next refresh.
            appConditions.setConditions(tems);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);

            onRefresh();
        } else if (requestCode == 101 && resultCode == 200 && data != null) {
            String message = data.getStringExtra("message");
            if (!TextUtils.isEmpty(message)) {
                baseShowToast(message);
            }
            onRefresh();
        } else if (requestCode == 101) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in initViewsAndEvents, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any DocRefreshEvent reloads the page that is shown at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        onRefresh();
    }
}
