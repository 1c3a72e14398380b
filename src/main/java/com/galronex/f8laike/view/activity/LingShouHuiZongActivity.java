/*
 * Hosts a tabbed screen where each tab is a LingShouHuiZongFragment created with a type code, plus
 * an end-side drawer for choosing a card or table display style. initViewsAndEvents reads the
 * permission extra. initView then builds the tabs from the tab permissions and any custom
 * attributes stored in MMKV, and links the ViewPager to a MagicIndicator title strip. The query
 * conditions live in appConditions. QueryConditionActivity edits them and hands them back through
 * onActivityResult. The fields current, currentTabId and themeType track the shown tab and the
 * chosen style, and public getters expose this state.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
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

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.GoodCustomAttrBean;
import com.galronex.f8laike.entity.bean.MatchParamBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.LingShouHuiZongFragment;
import com.tencent.mmkv.MMKV;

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

/**
 * 零售汇总
 */
public class LingShouHuiZongActivity extends XDBaseActivity  implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Shared query state. initView replaces it, onActivityResult updates it, and it is passed both
     * to the query screen and to getTopSelectTime for the header date.
     */
    AppConditionEntity appConditions=new AppConditionEntity();
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until the first query result arrives. After that it is passed back to
     * QueryConditionActivity unchanged on the next launch.
     */
    private Serializable showList;
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
    /**
     * The fragment treated as active. It is set on page selection, by the initial post and in
     * setFragmentDataByPosition. It stays null until the first post runs, so
     * getCurrentFragmentType returns null before then.
     */
    private Fragment current;
    /**
     * 0 means card style and 1 means table style. The value is loaded in initDrawLayout and
     * persisted only when the drawer's ensure button is pressed.
     */
    private int themeType=0;

    public PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getPermission() {
        return permission;
    }

    @Override
    public void initViewsAndEvents() {
        this.setBackView();
        this.setTitleName("零售汇总");
        // The order of steps matters: permission is assigned here before initView reads its tab
        // permissions.
        Serializable serializable = getIntent().getSerializableExtra("permission");
        if(serializable!=null){
            this.permission= (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) serializable;
        }
        initView();
        initDrawLayout();
        View settingView = findViewById(R.id.img_setting);
        if(settingView!=null){
            settingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stays 0 until the user changes tab. It is sent to the query screen as queryTabId so the
     * returned result refreshes the same tab.
     */
    int  currentTabId=0;
    private void initView() {
        // Starts each screen with a fresh entity whose date type is TODAY, so the first header
        // date and the first load use today.
        appConditions=new AppConditionEntity();
        appConditions.setDateType("TODAY");

        PermissionEntity.EntityDTO.MenuPermissionsDTO.TabPermissionDTO permissionDTO = permission.getTabPermission();
        List<String>  titles=new ArrayList<>();

        // Titles and fragments are added in pairs, so index i in both lists is the same tab. For
        // example, if isPP is false, isFJSX5 is true and two custom attributes exist, the tabs are
        // CK, DL, JJ, FJSX5, then the two attributes, and position 3 is FJSX5.
        titles.add("商店");
        fragments.add(LingShouHuiZongFragment.newInstance("CK"));
        if(permissionDTO.isPP()){
            titles.add("品牌");
            fragments.add(LingShouHuiZongFragment.newInstance("PP"));
        }
        titles.add("大类");
        fragments.add(LingShouHuiZongFragment.newInstance("DL"));
        titles.add("季节");
        fragments.add(LingShouHuiZongFragment.newInstance("JJ"));

        if(permissionDTO.isFJSX5()){
            titles.add("小类");
            fragments.add(LingShouHuiZongFragment.newInstance("FJSX5"));
        }
        //自定义商品属性
        GoodCustomAttrBean customAttrBean = MMKV.defaultMMKV().decodeParcelable("GOOD_CUSTOM_ATTR", GoodCustomAttrBean.class);
        if(customAttrBean!=null){
            List<MatchParamBean.DataBean.SpfjsxBean> spfjsx = customAttrBean.getSpfjsx();
            if(spfjsx!=null&&spfjsx.size()>0){
                for(MatchParamBean.DataBean.SpfjsxBean entity:spfjsx){
                    titles.add(entity.getSxmc());
                    fragments.add(LingShouHuiZongFragment.newInstance(entity.getSxdm()));
                }
            }
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every selection reloads the chosen fragment, so returning to a tab refreshes it
                // with the current appConditions.
                currentTabId=position;
                current=fragments.get(position);
                setFragmentDataByPosition(position);
                setCenterDate();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        CommonNavigator commonNavigator=new CommonNavigator(getMContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter(){

            @Override
            public int getCount() {
                // The count comes from titles, which matches the fragments size because initView
                // adds both in pairs.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView title=new ColorTransitionPagerTitleView(getMContext());
                title.setNormalColor(Color.GRAY);
                title.setSelectedColor(getResources().getColor(R.color.them_blue));
                title.setText(titles.get(index));
                // Tapping a title moves the pager, and ViewPagerHelper.bind keeps the indicator in
                // step with page changes.
                title.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator=new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator,viewPager);
        // ViewPager does not call onPageSelected for the initial item, so tab 0 is refreshed here
        // explicitly. The post queues this to run after initView finishes rather than during
        // setup.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if(fragments.size()>0){
                    current=fragments.get(0);
                    setFragmentDataByPosition(0);
                }
            }
        });
        // Shows the initial header date from the TODAY default.
        setCenterDate();
    }

    public void setCenterDate(){
        //处理日期
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });
    }

    /**
     * The position must be a valid index into fragments, otherwise ArrayList.get throws. A refresh
     * is requested only when the entry is a LingShouHuiZongFragment.
     */
    public void setFragmentDataByPosition(int position){
        Fragment mFragment = fragments.get(position);
        current=mFragment;
        if(mFragment instanceof LingShouHuiZongFragment){
            ((LingShouHuiZongFragment) mFragment).setRefreshFragment();
        }
    }

    private void initDrawLayout() {
        View drawLayout = findViewById(R.id.drawer_layout);
        if(drawLayout instanceof DrawerLayout){
            DrawerLayout drawerLayout= (DrawerLayout) drawLayout;

            RadioGroup radioGroup=findViewById(R.id.radiogroup);
            if(radioGroup!=null){
                radioGroup.setOnCheckedChangeListener(this);
                // The stored value defaults to 0. If it is anything other than 0 or 1, neither
                // radio button is checked below.
                themeType=SPUtils.getInstance().getInt("THEME_LINGSHOU_HUIZONG_TYPE",0);


                View cardView = findViewById(R.id.rb_card);
                View tableView = findViewById(R.id.rb_table);
                if(cardView!=null&&tableView!=null&&cardView instanceof RadioButton&&tableView instanceof RadioButton){
                    RadioButton cardRadioButton= (RadioButton) cardView;
                    RadioButton tableRadioButton= (RadioButton) tableView;
                    cardRadioButton.setChecked(themeType==0);
                    tableRadioButton.setChecked(themeType==1);
                }
            }


            drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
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
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the in-memory themeType changes here. Nothing is persisted or pushed to a fragment
        // until the ensure button is handled in onClick.
        if(checkedId==R.id.rb_card){
            themeType=0;
        }else if(checkedId==R.id.rb_table){
            themeType=1;
        }
    }

    public int getThemeType(){
        return themeType;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_nomal_list;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    public String getCurrentFragmentType(){
        if(current instanceof LingShouHuiZongFragment){
            return ((LingShouHuiZongFragment) current).getType();
        }
        return null;
    }

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @OnClick({R.id.img_queryconditions,R.id.img_setting,R.id.tv_draw_cancel,R.id.tv_draw_ensure})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_queryconditions:
                // Launched with request code 200, passing the current conditions, the tab index
                // and the last showList so the query screen can start from them.
                Intent intent = new Intent(this, QueryConditionActivity.class);
                intent.putExtra("type","MSA23");
                intent.putExtra("queryTabId",currentTabId);
                intent.putExtra("condition",appConditions);
                intent.putExtra("showList",showList);
                startActivityForResult(intent, 200);
                break;
            case R.id.img_setting:
                View drawLayout = findViewById(R.id.drawer_layout);
                if(drawLayout instanceof DrawerLayout){
                    DrawerLayout drawerLayout= (DrawerLayout) drawLayout;
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.tv_draw_cancel:
                View drawLayout2 = findViewById(R.id.drawer_layout);
                if(drawLayout2 instanceof DrawerLayout){
                    DrawerLayout drawerLayout= (DrawerLayout) drawLayout2;
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.tv_draw_ensure:

                //保存进去
                SPUtils.getInstance().put("THEME_LINGSHOU_HUIZONG_TYPE",themeType);
                View drawLayout3 = findViewById(R.id.drawer_layout);
                if(drawLayout3 instanceof DrawerLayout){
                    DrawerLayout drawerLayout= (DrawerLayout) drawLayout3;
                    drawerLayout.closeDrawer(Gravity.END);
                }
                //通知刷新adapter
                if(current instanceof LingShouHuiZongFragment){
                    ((LingShouHuiZongFragment) current).setRefreshTheme(themeType);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied only when resultCode is 200 and data is present. Any other result
        // leaves appConditions and showList unchanged.
        if (resultCode == 200 && data != null) {
            String conditions = data.getStringExtra("conditions");//条件
            String startTime = data.getStringExtra("startTime");//开始日期
            String endTime = data.getStringExtra("endTime");//结束日期
            String datetype = data.getStringExtra("dateType");//日期类型
            showList= data.getSerializableExtra("showList");

            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(datetype);

            // queryTabId defaults to 0 and selects which tab to reload. For example, a query
            // launched from tab 2 refreshes fragments.get(2).
            int queryTabId=data.getIntExtra("queryTabId",0);
            LingShouHuiZongFragment fragment = (LingShouHuiZongFragment) fragments.get(queryTabId);
            fragment.setRefreshFragment();

            // The header is redrawn after the new dates are stored, so it reflects the returned
            // range.
            setCenterDate();
        }
    }
}
