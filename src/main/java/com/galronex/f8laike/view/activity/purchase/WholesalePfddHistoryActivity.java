/*
 * Shows four fixed WholesalePfddHistoryFragment pages (index -1, 0, 1 and 2) with matching titles
 * under a MagicIndicator strip. The views come from ActivityChannelMainBinding, inflated in
 * getLayoutView. The activity holds the shared filters: an AppConditionEntity, a document number,
 * a remark and showList. It sends them to QueryConditionActivity with type "MSA69" and replaces
 * them from its result. Query results, returns from the add screen and DocRefreshEvent all call
 * onRefresh, which reloads only current. Button permission "QX17" adds an icon that opens
 * AddWholesalePfddActivity.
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
import com.galronex.f8laike.view.fragment.purchase.WholesalePfddHistoryFragment;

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
 * 批发订单
 */
public class WholesalePfddHistoryActivity extends XDBaseActivity implements View.OnClickListener {
    /**
     * Set in getLayoutView and cleared in onDestroy, so it is valid only between those two calls.
     */
    private ActivityChannelMainBinding binding;


    //点选条件
    private AppConditionEntity appConditions;
    /**
     * Returns the single condition object that query results change in place; the add screen
     * receives it too.
     */
    public AppConditionEntity getParentJudge(){
        return appConditions;
    }

    /**
     * Both values can become null after a query result, since getStringExtra returns null for
     * missing extras; the getters below turn null into "".
     */
    private String djbh = "";//单据编号
    private String remark = "";//备注
    private Serializable showList;

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getDjbh() {
        return djbh == null ? "" : djbh;
    }

    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;

    /**
     * Element i pairs with title i: -1 with 默认, 0 with 草稿, 1 with 已审核, 2 with 已终止.
     */
    List<Fragment> fragments = new ArrayList<>();

    private void initView() {
        // This activity implements View.OnClickListener, so query-icon clicks go to onClick below.
        binding.imgQueryconditions.setOnClickListener(this);
        fragments.add(WholesalePfddHistoryFragment.newInstance(-1));
        fragments.add(WholesalePfddHistoryFragment.newInstance(0));
        fragments.add(WholesalePfddHistoryFragment.newInstance(1));
        fragments.add(WholesalePfddHistoryFragment.newInstance(2));
        // The order must match the fragments added above, because a tab index selects both a title
        // and a page.
        List<String> title = new ArrayList<>();
        title.add("默认");
        title.add("草稿");
        title.add("已审核");
        title.add("已终止");
        FragmentManager manager = getSupportFragmentManager();
        MainPagerAdapter mainAdapter = new MainPagerAdapter(manager, fragments);
        binding.viewpager.setAdapter(mainAdapter);
        binding.viewpager.setScanScroll(false);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());

        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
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
                        // current changes only on a title click or at the end of initView, and it
                        // is set before onRefresh so the chosen page reloads.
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
        // Always valid here, because four pages are added unconditionally.
        current = fragments.get(0);
    }

    private Fragment current;

    /**
     * Inflates the binding and returns its root as the content view. binding must be set before
     * initView reads its fields.
     */
    @Override
    protected View getLayoutView() {
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void onRefresh() {
        if (current != null) {
            WholesalePfddHistoryFragment fragment = (WholesalePfddHistoryFragment) current;
            fragment.setRefreshFragment();
        }
    }

    /**
     * Returns 0; the content view comes from getLayoutView, so no layout resource id is given
     * here.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }


    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("批发订单");
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");
        initView();

        // Only button code "QX17" with permission shows the add icon; a null list leaves the
        // toolbar without it.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA69");
        if (documentPermission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO pb : documentPermission) {
                if ("QX17".equals(pb.getButtonCode())) {
                    if (pb.isHasPermission()) {
                        setRightImg(R.mipmap.ic_nav_add, v -> {
                            Intent it5 = new Intent(getMContext(), AddWholesalePfddActivity.class);//新建订单

                            // Passes the live condition object and the user name from UserManager.
                            // Request code 101 marks this return in onActivityResult.
                            it5.putExtra("condition", getParentJudge());
                            it5.putExtra("type", 1);
                            it5.putExtra("jzr", UserManager.getZdrName());
                            startActivityForResult(it5, 101);

                        });
                    }
                }
            }
        }


    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_queryconditions) {
            Intent it = new Intent(getMContext(), QueryConditionActivity.class);
            it.putExtra("type", "MSA69");
            it.putExtra("condition", appConditions);
            it.putExtra("showList", showList);
            it.putExtra("djbh", djbh);
            // Only djbh and bz are sent back here. The query result is still read for startTime,
            // endTime, dateType and conditions, which go into appConditions.
            it.putExtra("bz", remark);
            it.putExtra("IS_DOC", true);
            startActivityForResult(it, 100);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with resultCode 200 and data replaces the filters. Other query-screen
        // returns change nothing.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            String tems = data.getStringExtra("conditions");

            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh = data.getStringExtra("djbh");
            remark = data.getStringExtra("bz");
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
        // Drops the view binding when the activity is destroyed; onRefresh does not use it.
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any DocRefreshEvent reloads whichever page current holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        onRefresh();
    }
}
