/*
 * Hosts three OutboundHistoryFragment pages under a tab strip and lets the user filter them or
 * open AddOutboundActivity. initViewsAndEvents reads the start page from the launching intent,
 * creates the shared AppConditionEntity and builds the pager through initView. It then adds the
 * add button only if the MSA55 permissions grant QX17. The query screen (request 100) and the add
 * screen (request 101) answer through onActivityResult, which writes new filter values into that
 * same AppConditionEntity and calls onRefresh. onRefresh reloads only the fragment held in
 * current, which changes at start-up and on each tab-title tap.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.store.AddOutboundActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.store.OutboundHistoryFragment;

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

public class OutboundHistoryActivity extends XDBaseActivity {

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Page that onRefresh reloads. It is set from indexNotice at start-up and on each tab-title
     * tap, not by the pager's page-change listener, whose methods are empty.
     */
    private Fragment current;
    /**
     * Filter state handed to the query and add screens and exposed through getParentJudge.
     * onActivityResult updates its fields in place, so the same object stays shared.
     */
    private AppConditionEntity appConditions;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * Serializable extra from the last query result, sent back to the query screen on its next
     * open; null until a query returns.
     */
    private Serializable showList;
    /**
     * Value of the djbh extra from the last query result. It becomes null if that extra is absent,
     * which getDjbh turns into an empty string.
     */
    private String djbh = "";
    /**
     * Page to open first, from the page_index extra. It indexes the three-entry fragments list, so
     * it must be 0, 1 or 2.
     */
    private int indexNotice = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_dao_gou_ren_wu_wan_cheng_qing_kuang;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("退货出库");
        Intent intent = getIntent();
        if (null != intent) {
            // A missing extra falls back to 0, the first page.
            indexNotice = intent.getIntExtra("page_index", 0);
        }
        appConditions = new AppConditionEntity();
        // Every start page except index 1 begins with the MONTH date type; page 1 keeps the date
        // type a new AppConditionEntity has. For example, page_index 2 sets MONTH and opens the
        // third page.
        if (indexNotice != 1) {
            appConditions.setDateType("MONTH");
        }
        // initView reads indexNotice, so the extra must be read before this call.
        initView();

        // The add button appears only if the MSA55 button list holds QX17 with permission; a null
        // list or a missing code leaves the toolbar without it.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permission = PermissionUtil.getDocumentPermission("MSA55");
        if (null != permission) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionDTO : permission) {
                if ("QX17".equals(permissionDTO.getButtonCode())) {
                    if (permissionDTO.isHasPermission()) {
                        setRightImg(R.mipmap.ic_nav_add, view -> {
                            Intent intent1 = new Intent(getMContext(), AddOutboundActivity.class);
                            // The add screen gets the live filter object, type 1 and the current
                            // user's name, and answers under request code 101.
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

    /**
     * Pages in tab order; position i pairs with titles.get(i) in initView.
     */
    List<Fragment> fragments = new ArrayList<>();

    private void initView() {
        // Each page is the same fragment class with a different argument pair, so this order must
        // match the order of the titles below.
        fragments.add(OutboundHistoryFragment.newInstance(-1, -1));
        fragments.add(OutboundHistoryFragment.newInstance(0, 0));
        fragments.add(OutboundHistoryFragment.newInstance(1, 0));

        List<String> titles = new ArrayList<>();
        titles.add("默认");
        titles.add("草稿");
        titles.add("已发出");

        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);

        CommonNavigator mCommonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, titles keep their own width instead of splitting the strip
        // equally.
        mCommonNavigator.setAdjustMode(false);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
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
                        // current is set before the refresh so that onRefresh reloads the tapped
                        // page rather than the previous one.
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
        magicIndicator.setNavigator(mCommonNavigator);
        // Keeps the indicator's highlight in step with the pager's selected page.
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


        // Without this, onRefresh would do nothing until the first tab tap. An indexNotice outside
        // 0..2 throws IndexOutOfBoundsException.
        current = fragments.get(indexNotice);
        viewPager.setCurrentItem(indexNotice);
    }

    /**
     * Returns the live object, so callers see later changes made by onActivityResult.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getDjbh() {
        return null == djbh ? "" : djbh;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    @OnClick({R.id.img_queryconditions})
    public void onClick(View v) {
        // Opens the query screen for MSA55 with the current filter and the last showList. Request
        // code 100 sends its answer to the first branch of onActivityResult.
        if (v.getId() == R.id.img_queryconditions) {
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "MSA55");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("IS_DOC", true);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from the query screen changes the filter; any other result leaves
        // everything as it was.
        if (requestCode == 100 && resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startDate = data.getStringExtra("startTime");
            String endDate = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            Log.e("TAG", "onActivityResult: " + djbh);
            // All four fields are overwritten, so an absent extra sets its field to null.
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startDate);
            appConditions.setEndDate(endDate);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            baseShowToast(data.getStringExtra("message"));
            onRefresh();
        } else if (requestCode == 101) {
            onRefresh();
        }
    }

    private void onRefresh() {
        // Does nothing while current is null. The cast holds because initView fills fragments only
        // with OutboundHistoryFragment.
        if (null != current)
            ((OutboundHistoryFragment) current).setRefreshFragment();
    }

}
