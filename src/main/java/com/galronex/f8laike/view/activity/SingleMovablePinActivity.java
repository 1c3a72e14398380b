/*
 * Hosts five SingleMovablePinFragment pages, one per date type (TODAY, YESTERDAY, WEEK, MONTH,
 * CUSTOM), under a tab strip, and keeps the shared query state in appConditions.
 * initViewsAndEvents reads the intent extras first (store code, kc_type, KC_ISYX, an optional
 * saved condition and a permission child), then calls initView, which builds the pages and tabs
 * and opens the page matching the date type. getParentJudge exposes that state to other code. The
 * query-condition button opens QueryConditionActivity. Its result rewrites appConditions, asks the
 * page for the returned date type to refresh and selects that page.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.SingleMovablePinFragment;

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

public class SingleMovablePinActivity extends XDBaseActivity {
    /**
     * Shared query state: date type, start and end dates, and a JSON condition string.
     * initViewsAndEvents always replaces this instance, with the incoming condition or a fresh one
     * set to TODAY, before any page is built.
     */
    private AppConditionEntity appConditions = new AppConditionEntity();
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Taken from the store_code extra and handed to every page when it is created. It is null when
     * the extra is absent.
     */
    private String storeCode;
    private Fragment current;

    /**
     * Field permissions picked from the permission extra by field code. They stay null unless that
     * extra carries an entry with the matching code.
     */
    public PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO ppmc;
    public PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO bzjj;
    /**
     * From the KC_ISYX extra, false when absent. When true, conditions returned from the query
     * screen get a KHDM entry for the current shop code.
     */
    private boolean isSy;
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child;

    /**
     * Must run after storeCode is read, since each page receives it at creation. The list order of
     * fragments and titles is the page index used by onPageSelected, juedePage and
     * onActivityResult, so all of them must change together.
     */
    private void initView() {
        fragments.add(SingleMovablePinFragment.newInstance("TODAY",storeCode));
        fragments.add(SingleMovablePinFragment.newInstance("YESTERDAY",storeCode));
        fragments.add(SingleMovablePinFragment.newInstance("WEEK",storeCode));
        fragments.add(SingleMovablePinFragment.newInstance("MONTH",storeCode));
        fragments.add(SingleMovablePinFragment.newInstance("CUSTOM",storeCode));
        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        titles.add("");
        FragmentManager fragmentManager = getSupportFragmentManager();

        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode makes the tabs share the strip width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(getMContext());
                title.setNormalColor(Color.GRAY);
                title.setSelectedColor(getResources().getColor(R.color.them_blue));
                title.setText(titles.get(index));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the custom tab is only reached through the query conditions
                        if (index != 4) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return title;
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
        // Binding lets page scrolls and selections move the tab highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps appConditions' date type in step with the visible page, so the next
                // QueryConditionActivity launch gets the date type of the page on screen.
                // Positions outside 0 to 4 leave it unchanged.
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
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the listener is attached, to open the page that matches the incoming date
        // type.
        juedePage();
    }
    /**
     * Returns the live shared instance rather than a new object, so callers see later changes from
     * page selection and onActivityResult.
     */
    public AppConditionEntity getParentJudge() {

        return appConditions;
    }
    /**
     * Maps the date type to a page index. Any value other than the four named ones, including
     * CUSTOM or null, selects page 4. For example, an incoming condition with date type WEEK opens
     * page 2.
     */
    public void juedePage()
    {
        String dateType = appConditions.getDateType();
        if("TODAY".equals(dateType))
        {
            viewPager.setCurrentItem(0);
        }else if("YESTERDAY".equals(dateType))
        {
            viewPager.setCurrentItem(1);

        }else if("WEEK".equals(dateType))
        {
            viewPager.setCurrentItem(2);
        }else if("MONTH".equals(dateType))
        {
            viewPager.setCurrentItem(3);
        } else{
            viewPager.setCurrentItem(4);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_more_dao_gou_ren_wu_wan_cheng_qing_kuang;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("单款动销");
        appConditions.setDateType("TODAY");

        Intent intent = getIntent();
        storeCode= intent.getStringExtra("store_code");
        // Is -1 when absent. Only the value 3 is acted on below.
        int kc_type = intent.getIntExtra("kc_type", -1);
        isSy= intent.getBooleanExtra("KC_ISYX",false);
        Serializable serializableExtra = intent.getSerializableExtra("permission");
        Serializable condition = getIntent().getSerializableExtra("condition");
        // A passed condition replaces the defaults entirely, including its date type, which
        // decides the first page shown.
        if (condition != null) {
            appConditions = (AppConditionEntity) condition;
            if (kc_type == 3) {


                // For kc_type 3 the KHDM key is removed from the conditions JSON before the pages
                // use it.
                JSONObject con = JSONObject.parseObject(appConditions.getConditions());
                con.remove("KHDM");
                appConditions.setConditions(con.toJSONString());

            }
        } else {
            appConditions = new AppConditionEntity();
            appConditions.setDateType("TODAY");
        }
        if(null!=serializableExtra)
        {

            LogUtils.i("====单款动销====");

              // The permission extra is cast to ChildrenDTO, so any other serializable type throws
              // ClassCastException here.
              child = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) serializableExtra;
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fds = child.getFieldPermission();

            if(null!=fds&&fds.size()>0)
            {
                for(int i=0;i<fds.size();i++)
                {

                    // Field codes are upper-cased, so matching ignores case. With duplicate codes
                    // the last entry wins, and other codes are ignored.
                    switch (fds.get(i).getFieldCode().toUpperCase())
                    {
                        case "PPMC":

                            ppmc= fds.get(i);

                            break;
                        case "BZJJ":
                            bzjj= fds.get(i);

                            break;

                    }
                }
            }

        }
        // Called last, because the pages need storeCode and juedePage needs the final
        // appConditions.
        initView();

    }

    @OnClick(R.id.img_queryconditions)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_queryconditions:
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                // Sends the current conditions and the showList from the last result to the query
                // screen. showList is null until a first result arrives.
                intent.putExtra("type", "MSA38");
                intent.putExtra("condition",appConditions);
                intent.putExtra("showList",showList);

                // Request code 100 is sent, but onActivityResult tests only the result code.
                startActivityForResult(intent, 100);
                break;
        }
    }

    private Serializable showList;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the state untouched.
        if (resultCode == 200) {

            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
             showList=data.getSerializableExtra("showList");
            // For isSy the returned conditions gain a KHDM entry built from
            // UserManager.getSYUserShopCode(), replacing any KHDM already present. Otherwise the
            // string is stored as returned.
            if(isSy)
            {
                JSONObject conditionJo= JSONObject.parseObject(conditions);
                conditionJo.put("KHDM","(KEHU.KHDM =''"+UserManager.getSYUserShopCode()+"'')");
                appConditions.setConditions(conditionJo.toJSONString());

            }else{

                appConditions.setConditions(conditions);
            }
            // Dates and date type are stored as returned, even when null.
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            // The page for the returned date type is asked to refresh only after appConditions is
            // fully updated, and is then selected. Unknown date types go to page 4, as in
            // juedePage.
            if ("TODAY".equals(dateType)) {
                Fragment fragment=fragments.get(0);
                if(fragment instanceof SingleMovablePinFragment)
                {
                    ((SingleMovablePinFragment)fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);

            } else if ("YESTERDAY".equals(dateType)) {
                Fragment fragment=fragments.get(1);
                if(fragment instanceof SingleMovablePinFragment)
                {
                    ((SingleMovablePinFragment)fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);

            } else if ("WEEK".equals(dateType)) {
                Fragment fragment=fragments.get(2);
                if(fragment instanceof SingleMovablePinFragment)
                {
                    ((SingleMovablePinFragment)fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);

            } else if ("MONTH".equals(dateType)) {
                Fragment fragment=fragments.get(3);
                if(fragment instanceof SingleMovablePinFragment)
                {
                    ((SingleMovablePinFragment)fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);

            } else {
                Fragment fragment=fragments.get(4);
                if(fragment instanceof SingleMovablePinFragment)
                {
                    ((SingleMovablePinFragment)fragment).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);

            }
        }
    }

    /**
     * Page list in index order: 0 TODAY, 1 YESTERDAY, 2 WEEK, 3 MONTH, 4 CUSTOM. initView fills it
     * once.
     */
    List<Fragment>fragments=new ArrayList<>();
}
