/*
 * Shows a guide ranking as five pages (today, yesterday, week, month, custom range), each a
 * GuidRankListFragment, under a MagicIndicator tab strip. The shared AppConditionEntity passed in
 * the "condition" extra carries the date type and filter JSON: selecting a page writes the page's
 * date type into it, and a result from QueryConditionActivity rewrites it and jumps to the
 * matching page. A right-hand drawer picks card or table theme, saved in SPUtils under
 * "THEME_GUID_TYPE" and pushed to the current fragment. The pager and indicator are bound with
 * ButterKnife and the other views through view binding, so initViewsAndEvents must read the extras
 * before initView uses appConditions.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityMoreDaoGouRenWuWanChengQingKuangBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.GuidRankListFragment;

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

public class GuidRankListActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Index order must match the date types: 0 TODAY, 1 YESTERDAY, 2 WEEK, 3 MONTH, 4 CUSTOM;
     * juedePage, onPageSelected and onActivityResult all rely on it.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    private AppConditionEntity appConditions;
    /**
     * Fragment last chosen by a tab tap, juedePage or a query result; the drawer's confirm button
     * refreshes only this one.
     */
    private Fragment current;
    /**
     * Read from the "type" extra; when it is 1, every query result has its KHDM condition replaced
     * by the current shop code.
     */
    private int type = 0;
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
    /**
     * Conditions JSON as first received, kept so later filter results can restore its KHDM value.
     */
    private String conditions_guidle;
    /**
     * Opaque value handed to QueryConditionActivity and taken back from its result, so the query
     * screen reopens with its last state.
     */
    private Serializable showList;
    private int themeType=0;//0=card 1=table

    public PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getPermission() {
        return permission;
    }

    private ActivityMoreDaoGouRenWuWanChengQingKuangBinding binding;

    @Override
    protected View getLayoutView() {
        // The layout comes from this view-binding root rather than from a resource id, which is
        // why getLayoutId returns 0.
        binding = ActivityMoreDaoGouRenWuWanChengQingKuangBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    private void initView() {
        binding.imgSetting.setVisibility(View.VISIBLE);
        // Each fragment is created with the date type string that page stands for.
        fragments.add(GuidRankListFragment.newInstance("TODAY"));
        fragments.add(GuidRankListFragment.newInstance("YESTERDAY"));
        fragments.add(GuidRankListFragment.newInstance("WEEK"));
        fragments.add(GuidRankListFragment.newInstance("MONTH"));
        fragments.add(GuidRankListFragment.newInstance("CUSTOM"));
        List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        // The custom page gets an empty title, so its tab shows no text.
        titles.add("");


        FragmentManager manager = this.getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(manager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, titles keep their own width instead of sharing the bar evenly.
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
                    public void onClick(View view) {
                        current = fragments.get(index);
                        // Tapping the custom tab records it as current but does not move the
                        // pager; it is reached only through juedePage or a query result.
                        if (index != 4) {
                            viewPager.setCurrentItem(index);
                        }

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
        // Ties the indicator to the pager so the tab highlight follows swipes and setCurrentItem
        // calls.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int position) {
                // Keeps appConditions in step with the visible page; e.g. moving to page 2 sets
                // date type WEEK before the date hint is refreshed.
                switch (position) {
                    case 0:
                        appConditions.setDateType("TODAY");

                        break;
                    case 1:
                        appConditions.setDateType("YESTERDAY");

                        break;
                    case 2:
                        appConditions.setDateType("WEEK");
                        break;
                    case 3:
                        appConditions.setDateType("MONTH");
                        break;
                    case 4:
                        appConditions.setDateType("CUSTOM");
                        break;
                }
                setCenterDate();
            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });


        // Runs after the page listener is attached, so when juedePage moves away from page 0,
        // onPageSelected fires and writes that page's date type back; an unrecognised type lands
        // on page 4 and becomes CUSTOM.
        juedePage();
        setCenterDate();
        initDrawLayout();

    }

    private void initDrawLayout() {
        // The listener is set before the two setChecked calls, so checking the saved option also
        // sets themeType through onCheckedChanged.
        binding.radiogroup.setOnCheckedChangeListener(this);
        // Defaults to 0 (card) when no theme has been saved.
        themeType = SPUtils.getInstance().getInt("THEME_GUID_TYPE",0);
        binding.rbCard.setChecked(themeType == 0);
        binding.rbTable.setChecked(themeType == 1);

        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * 功能描述：设置选择时间的提示。
     */
    public void setCenterDate() {
        // Posting to the pager delays the hint until queued work such as a page change has run, so
        // it reads the date type that page selection has just written.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });
    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * Maps the stored date type to its page and sets current; anything but the four named types,
     * including null, goes to page 4.
     */
    public void juedePage() {
        String dateTypeSelected = appConditions.getDateType();
        if ("TODAY".equals(dateTypeSelected)) {
            viewPager.setCurrentItem(0);
            current = fragments.get(0);

        } else if ("YESTERDAY".equals(dateTypeSelected)) {
            viewPager.setCurrentItem(1);
            current = fragments.get(1);

        } else if ("WEEK".equals(dateTypeSelected)) {
            viewPager.setCurrentItem(2);
            current = fragments.get(2);

        } else if ("MONTH".equals(dateTypeSelected)) {
            viewPager.setCurrentItem(3);
            current = fragments.get(3);

        } else {
            viewPager.setCurrentItem(4);
            current = fragments.get(4);


        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("导购排行");

        // Without a "condition" extra, appConditions stays null while initView and later handlers
        // still read it.
        Serializable serializable = getIntent().getSerializableExtra("condition");
        if (serializable != null) {
            appConditions = (AppConditionEntity) serializable;
            conditions_guidle = appConditions.getConditions();
        }
        type = getIntent().getIntExtra("type", 0);
        Serializable serializable2 = getIntent().getSerializableExtra("permission");
        if (serializable2 != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) serializable2;
        }
        initView();
    }

    @Override
    @OnClick({R.id.img_queryconditions, R.id.img_setting,R.id.tv_draw_cancel,R.id.tv_draw_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_queryconditions:
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                intent.putExtra("type", "MSA26");
                intent.putExtra("condition", appConditions);
                intent.putExtra("isForm", type);
                intent.putExtra("showList",showList);
                // Request code 100; onActivityResult acts on the result code 200 only and does not
                // check the request code.
                startActivityForResult(intent, 100);
                break;
            case R.id.img_setting:
                binding.drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.tv_draw_cancel:
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                // Cancel only closes the drawer; themeType keeps the last checked option in memory
                // but is not saved until confirm.
                binding.drawerLayout.closeDrawer(Gravity.END);
                SPUtils.getInstance().put("THEME_GUID_TYPE",themeType);
                // Only the current fragment is told to redraw with the new theme; the other pages
                // are not called here.
                if(current instanceof GuidRankListFragment){
                    ((GuidRankListFragment)current).setRefreshTheme(themeType);
                }
                break;
        }
    }

    public int getThemeType(){
        return themeType;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two theme buttons leave themeType unchanged.
        if(checkedId==R.id.rb_table){
            themeType = 1;
        }else if(checkedId == R.id.rb_card){
            themeType = 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String selectDateType = data.getStringExtra("dateType");

            showList = data.getSerializableExtra("showList");

            // Keeps the customer code from the original conditions; e.g. local {"KHDM":"A"} and
            // returned {"KHDM":"B","X":1} give {"KHDM":"A","X":1}. If there was no original JSON
            // the returned conditions are used as they are.
            if (!TextUtils.isEmpty(conditions_guidle)) {
                JSONObject json_local = JSONObject.parseObject(conditions_guidle);
                JSONObject json_filter = JSONObject.parseObject(conditions);
                //保持kehudm不变
                json_filter.put("KHDM", json_local.get("KHDM"));
                conditions = json_filter.toJSONString();
            }

            appConditions.setConditions(conditions);
            appConditions.setDateType(selectDateType);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            JSONObject conditionJson = JSONObject.parseObject(appConditions.getConditions());
            if (type == 1) {
                // The shop code is wrapped in doubled single quotes, giving text such as KEHU.KHDM
                // = ''S01''; this replaces any KHDM kept above.
                conditionJson.put("KHDM", "KEHU.KHDM = " + "''" + UserManager.getSYUserShopCode() + "''");
            }
            appConditions.setConditions(conditionJson.toString());

            // The fragment for the returned date type refreshes first, then the pager moves to it;
            // an unknown date type falls through to the custom page, matching juedePage.
            if ("TODAY".equals(selectDateType)) {
                current = fragments.get(0);
                if (current instanceof GuidRankListFragment) {
                    ((GuidRankListFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(selectDateType)) {
                current = fragments.get(1);
                if (current instanceof GuidRankListFragment) {
                    ((GuidRankListFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(selectDateType)) {
                current = fragments.get(2);
                if (current instanceof GuidRankListFragment) {
                    ((GuidRankListFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(selectDateType)) {
                current = fragments.get(3);
                if (current instanceof GuidRankListFragment) {
                    ((GuidRankListFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                current = fragments.get(4);
                if (current instanceof GuidRankListFragment) {
                    ((GuidRankListFragment) current).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
            // Run last so the hint reflects the dates and date type just stored.
            setCenterDate();
        }
    }
}
