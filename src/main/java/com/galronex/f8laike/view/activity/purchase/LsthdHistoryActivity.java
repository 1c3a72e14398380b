/*
 * Shows a document list titled 零售退货 as four LsthdHistoryFragment pages behind a tab bar, each
 * created with a status argument from -1 to 2. The activity keeps the shared filters
 * (appConditions, showList, djbh, byzd3, ydjh) and exposes them through getters, and the three
 * string getters turn null into empty strings. The query screen (request 100) receives these
 * filters and returns new ones, and the add screen (request 101) reports a message. Both of these,
 * like a tab click or a DocRefreshEvent, lead to onRefresh reloading only the page in current.
 * initViewsAndEvents builds appConditions, the pages, current and the EventBus registration before
 * any of this can happen.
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
import com.galronex.f8laike.view.fragment.purchase.LsthdHistoryFragment;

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

public class LsthdHistoryActivity extends XDBaseActivity implements View.OnClickListener {
    /**
     * Set in getLayoutView and nulled in onDestroy. All pager, indicator and query-button access
     * goes through it.
     */
    private ActivityChannelMainBinding binding;
    /**
     * Target of onRefresh. It starts as page 0 and is reassigned only by a tab title click.
     */
    private Fragment current;
    /**
     * Starts with date type MONTH and is then overwritten from each query-screen result.
     */
    private AppConditionEntity appConditions;
    /**
     * Opaque value kept from the last query result and passed back unchanged to the next query
     * launch.
     */
    private Serializable showList;
    /**
     * Document-number filter. It starts empty, is sent to the query screen and is read back from
     * its result, where it may become null.
     */
    private String djbh="";
    /**
     * byzd3 and ydjh make the same round trip as djbh, and their getters also map null to an empty
     * string.
     */
    private String byzd3="";
    private String ydjh="";
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;
    /**
     * Pages in tab order, so a tab index is also the pager position and an index into this list.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected View getLayoutView() {
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // Returns zero because the root view is supplied by getLayoutView from the binding.
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    private void initView() {
        binding.imgQueryconditions.setOnClickListener(this);
        List<String> titles = new ArrayList<>();
        // The status argument equals the tab index minus one. For example, tab 3 (已记账) holds
        // newInstance(2).
        fragments.add(LsthdHistoryFragment.newInstance(-1));
        fragments.add(LsthdHistoryFragment.newInstance(0));
        fragments.add(LsthdHistoryFragment.newInstance(1));
        fragments.add(LsthdHistoryFragment.newInstance(2));
        titles.add("默认");
        titles.add("草稿");
        titles.add("已验收");
        titles.add("已记账");
        FragmentManager manger = getSupportFragmentManager();
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(manger, fragments);
        binding.viewpager.setAdapter(pagerAdapter);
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
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                // 点击事件
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Updates current before the pager moves so that onRefresh reloads the
                        // tapped page rather than the previous one.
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
        // Keeps the highlighted tab in step with the pager position.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        // All three callbacks are empty, so current does not follow page changes.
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
        // Page 0 is the refresh target until the first tab click.
        current = fragments.get(0);
    }

    /**
     * Hands out the field itself rather than a copy, so edits by a caller reach later query and
     * add launches.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public String getDjbh(){
        // Turns a null from the query result into an empty string.
        return djbh==null?"":djbh;
    }

    public String getByzd3(){
        return byzd3==null?"":byzd3;
    }

    public String getYdjh() {
        return ydjh==null?"":ydjh;
    }

    /**
     * Does nothing while current is null. The cast is valid because only LsthdHistoryFragment
     * instances are added to fragments.
     */
    private void onRefresh() {
        if (current != null) {
            LsthdHistoryFragment f = (LsthdHistoryFragment) current;
            f.setRefreshFragment();
        }
    }
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("零售退货");
        // Must stay paired with the unregister in onDestroy, and saveMain only fires while
        // registered.
        EventBus.getDefault().register(this);
        appConditions = new AppConditionEntity();
        appConditions.setDateType("MONTH");//默认按本月查询
        initView();
        // The fixed code MSA95 serves both this permission lookup and the query screen's type
        // extra.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = PermissionUtil.getDocumentPermission( "MSA95");
        // Without a list, no add button is set. The icon is added only for button code QX17 with
        // permission granted.
        if (buttonPermissions != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : buttonPermissions) {
                if (("QX17").equals(buttonPermission.getButtonCode())) {
                    if (buttonPermission.isHasPermission()) {
                        // Launches AddLsthdActivity with the live conditions, type 1 and the user
                        // name from UserManager. Unlike the query launch, it sends no string
                        // filters.
                        setRightImg(R.mipmap.ic_nav_add, view -> {
                            Intent intent = new Intent(getMContext(), AddLsthdActivity.class);
                            intent.putExtra("condition", getParentJudge());
                            intent.putExtra("type", 1);
                            intent.putExtra("jzr", UserManager.getZdrName());
                            startActivityForResult(intent, 101);
                        });
                    }

                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.img_queryconditions){
            // The raw fields are sent, not the getters, so the query screen sees an empty string
            // on first open but can see null after a result that lacked an extra.
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "MSA95");
            intent.putExtra("condition",appConditions);
            intent.putExtra("showList", showList);
            intent.putExtra("djbh",djbh);
            intent.putExtra("byzd3",byzd3);
            intent.putExtra("ydjh",ydjh);
            intent.putExtra("IS_DOC",true);
            startActivityForResult(intent,100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores every returned extra, null included when one is missing, then copies the
        // condition values onto appConditions and reloads the current page.
        if (requestCode == 100 && resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startDate = data.getStringExtra("startTime");
            String endDate = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            djbh=data.getStringExtra("djbh");
            byzd3=data.getStringExtra("byzd3");
            ydjh =data.getStringExtra("ydjh");
            LogUtils.i("onActivityResult: "+djbh);
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startDate);
            appConditions.setEndDate(endDate);
            appConditions.setDateType(dateType);
            onRefresh();
        } else if (requestCode == 101 && resultCode == 200) {
            // Refreshes after an add only when data is present. The toast appears only for a
            // non-empty message.
            if (data != null) {
                String message = data.getStringExtra("message");
                if (!TextUtils.isEmpty(message)) {
                    baseShowToast(message);
                }
                onRefresh();
            }
        }else if (resultCode == 201){
            onRefresh();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding=null;
        // Removes the EventBus registration so DocRefreshEvent no longer reaches this activity
        // once it is gone.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread, so onRefresh may call into the fragment directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        onRefresh();
    }
}
