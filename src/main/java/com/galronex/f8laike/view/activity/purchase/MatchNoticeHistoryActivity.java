/*
 * Shows match-notice documents in tabs, with one MatchNoticeHistoryFragment for each tab that the
 * "MSA122" tab permissions allow. initViewsAndEvents creates the shared filter entity, calls
 * initView to build the pager and its title bar, and adds a create button when button permission
 * QX17 is granted. The filter state lives in this activity: the query screen returns it through
 * request 100, it is stored in appConditions and the string fields, and the public getters expose
 * it. Tab clicks, returned results and DocRefreshEvent posts all end in onRefresh, which reloads
 * only the fragment held in current.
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
import com.galronex.f8laike.view.fragment.purchase.MatchNoticeHistoryFragment;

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

public class MatchNoticeHistoryActivity extends XDBaseActivity implements View.OnClickListener {

    /**
     * Set in getLayoutView and read by initView and the title click handlers; onDestroy sets it
     * back to null.
     */
    private ActivityChannelMainBinding binding;

    /**
     * One entity is created in initViewsAndEvents and then changed in place by onActivityResult,
     * so any holder of the reference from getParentJudge sees later filter changes.
     */
    private AppConditionEntity appConditions;
    /**
     * Received from the query screen and sent back to it unchanged the next time it opens.
     */
    private Serializable showList;
    /**
     * These start empty, but onActivityResult can overwrite them with null when an extra is
     * missing, which is why their getters fall back to "".
     */
    private String djbh = "", byzd3 = "", ydjh = "", remark = "";
    /**
     * The fragment that onRefresh reloads. It starts as the first tab and changes only through
     * title clicks; swipes and the empty page listener leave it alone.
     */
    private Fragment current;
    public List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;

    /**
     * Read from the "page_index" extra. Only the value 1 skips the default MONTH date type.
     */
    private int indexNotice = 0;

    /**
     * Filled in initView in the same order as titles, so index i in both lists is the same tab.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected View getLayoutView() {
        binding = ActivityChannelMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Builds the tabs from the permission list and skips entries without permission. For example,
     * three entries with the second denied give two tabs, at indices 0 and 1. If the list is null
     * or every entry is denied, both lists stay empty, current stays null and onRefresh does
     * nothing.
     */
    private void initView() {

        binding.imgQueryconditions.setOnClickListener(this);

        List<String> titles = new ArrayList<>();
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO> list = PermissionUtil.getTabPermission("MSA122");
        if (list != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO billTabPermissionDTO : list) {
                if (billTabPermissionDTO.isHasPermission()) {
                    fragments.add(MatchNoticeHistoryFragment.newInstance(billTabPermissionDTO.getTabCode()));
                    titles.add(billTabPermissionDTO.getTabName());
                }
            }
        }

        FragmentManager manager = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(manager, fragments);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, each title keeps its own width and the bar scrolls, instead of
        // splitting the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // current is set before the page switch, so the onRefresh call right after
                        // reloads the clicked tab and not the one shown before.
                        current = fragments.get(index);
                        binding.viewpager.setCurrentItem(index);
                        onRefresh();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);

        // Keeps the indicator in step with the pager's scrolling and selection; the click handler
        // above only moves the pager.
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

        // Needed because the permission filter can leave the list empty, and get(0) would then
        // throw IndexOutOfBoundsException.
        if (fragments.size() > 0) {
            current = fragments.get(0);
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    /**
     * 获取筛选实体
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * 获取备注
     */
    public String getRemark() {
        // Returns "" instead of null because onActivityResult stores getStringExtra results
        // directly, and those are null when the query screen leaves an extra out.
        return remark == null ? "" : remark;
    }

    /**
     * 获取单据编号
     */
    public String getDjbh() {
        return djbh == null ? "" : djbh;
    }

    /**
     * Has the same null fallback as getDjbh, for the same reason.
     */
    public String getByzd3() {
        return byzd3 == null ? "" : byzd3;
    }

    public String getYdjh() {
        return ydjh == null ? "" : ydjh;
    }


    /**
     * The cast holds because initView adds only MatchNoticeHistoryFragment instances. A null
     * current, which happens when no tab is permitted, makes this a no-op.
     */
    private void onRefresh() {
        if (current != null) {
            ((MatchNoticeHistoryFragment) current).setRefreshFragment();
        }
    }

    @Override
    public void initViewsAndEvents() {

        setBackView();
        setTitleName("配货通知");

        //注册EventBus
        EventBus.getDefault().register(this);

        // Created here, before initView and before either button can start a screen for a result,
        // so the add handler and onActivityResult always work on a non-null entity.
        appConditions = new AppConditionEntity();

        Intent intent = getIntent();
        if (intent != null) {
            indexNotice = intent.getIntExtra("page_index", 0);
        }

        // For example, page_index 0 or a missing extra gives MONTH, while page_index 1 leaves the
        // date type unset until the query screen returns one.
        if (indexNotice != 1) {
            appConditions.setDateType("MONTH");
        }

        initView();

        // Looks through the document button permissions for QX17. Only a matching entry that also
        // grants permission installs the add button, and every such entry calls setRightImg again.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> list = PermissionUtil.getDocumentPermission("MSA122");

        if (list != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : list) {
                String buttonCode = "QX17";
                if (buttonCode.equals(buttonPermissionsDTO.getButtonCode())) {
                    if (buttonPermissionsDTO.isHasPermission()) {
                        // The add screen receives the current filter entity, type 1 and the
                        // current user's name. Its result comes back under request code 101.
                        setRightImg(R.mipmap.ic_nav_add, v -> {
                            Intent intent1 = new Intent(getMContext(), AddMatchNoticeActivity.class);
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

    @Override
    public void onClick(View v) {
        // Sends every stored filter value to the query screen, so the full state can return
        // through request 100 with result code 200.
        if (v.getId() == R.id.img_queryconditions) {
            Intent intent1 = new Intent(getMContext(), QueryConditionActivity.class);
            intent1.putExtra("type", "MSA122");
            intent1.putExtra("condition", appConditions);
            intent1.putExtra("showList", showList);
            intent1.putExtra("djbh", djbh);
            intent1.putExtra("byzd3", byzd3);
            intent1.putExtra("ydjh", ydjh);
            intent1.putExtra("bz", remark);
            intent1.putExtra("IS_DOC", true);
            startActivityForResult(intent1, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are checked in order. Request 100 with code 200 replaces the filter, and
        // request 101 with code 200 shows the returned message. Result code 201 from any request
        // only refreshes, and any other code, for example 0 from a cancel, is ignored.
        if (requestCode == 100 && resultCode == 200) {
            //筛选条件
            if (data != null) {
                String conditions = data.getStringExtra("conditions"); // 单据筛选 条件
                String startTime = data.getStringExtra("startTime");
                String endTime = data.getStringExtra("endTime");
                String dateType = data.getStringExtra("dateType");
                showList = data.getSerializableExtra("showList");
                djbh = data.getStringExtra("djbh");
                byzd3 = data.getStringExtra("byzd3");
                ydjh = data.getStringExtra("ydjh");
                remark = data.getStringExtra("bz");
                // These setters run even for null values, so a missing extra clears the field
                // instead of keeping the old value.
                appConditions.setConditions(conditions);
                appConditions.setStartDate(startTime);
                appConditions.setEndDate(endTime);
                appConditions.setDateType(dateType);
                onRefresh();
            }
        } else if (requestCode == 101 && resultCode == 200) {
            if (data != null) {
                String message = data.getStringExtra("message");
                // isEmpty covers both null and "", so no blank toast is shown.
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
        // Unregistering pairs with the register call in initViewsAndEvents and stops the bus from
        // delivering more DocRefreshEvent posts to this destroyed activity.
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * 操作成功后，接收刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveMain(DocRefreshEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so onRefresh touches the fragment
        // on the UI thread whatever thread posted the event.
        onRefresh();
    }

}
