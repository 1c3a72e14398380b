/*
 * Shows a store ranking screen as five StoreRankListFragment pages (today, yesterday, week, month,
 * custom) in a pager with a tab indicator. All pages share one AppConditionEntity filter, which
 * getParentJudge exposes. initViewsAndEvents loads that filter and the field permissions, taking
 * them from the intent or, for permissions, from serialized bytes in MMKV. It does this before
 * initView builds the pages, because page changes and setCenterDate read the filter. Tab taps,
 * page changes and a result of 200 from QueryConditionActivity update the filter's date type and
 * the centre date. A drawer chooses card or table layout, which is saved in SPUtils and pushed to
 * the current fragment.
 */
package com.galronex.f8laike.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityMoreDaoGouRenWuWanChengQingKuangBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.StoreRankListFragment;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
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

public class StoreRankListActivity extends XDBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    private ActivityMoreDaoGouRenWuWanChengQingKuangBinding binding;
    /**
     * Comes from the "permission" extra. Its field permissions, and its first child's, are copied
     * onto BaseApplication.mInstance.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;

    private AppConditionEntity appConditions;
    /**
     * When this is 1, onActivityResult adds a shop-code condition to the filter. The value is also
     * forwarded as "isForm" to the query screen.
     */
    private int type = 0;//区分打开类型

    /**
     * Receives theme and refresh calls. It is set by title taps, juedePage and query results, but
     * onPageSelected does not update it.
     */
    private Fragment current;
    /**
     * Index order matches the titles and the date-type switches: 0 TODAY, 1 YESTERDAY, 2 WEEK, 3
     * MONTH, 4 CUSTOM.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Passed back and forth with QueryConditionActivity unchanged; it stays null until the first
     * accepted result.
     */
    private Serializable showList;

    /**
     * Holds the pending radio choice; it is persisted only when the drawer's confirm button is
     * pressed.
     */
    private int themeType = 0;// 0 is card  1 is table

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityMoreDaoGouRenWuWanChengQingKuangBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    private void initView() {
        // The settings icon is what opens the theme drawer in onClick.
        binding.imgSetting.setVisibility(View.VISIBLE);

        // Each page's argument is the same date type that onPageSelected writes for its index.
        fragments.add(StoreRankListFragment.newInstance("TODAY"));
        fragments.add(StoreRankListFragment.newInstance("YESTERDAY"));
        fragments.add(StoreRankListFragment.newInstance("WEEK"));
        fragments.add(StoreRankListFragment.newInstance("MONTH"));
        fragments.add(StoreRankListFragment.newInstance("CUSTOM"));

        final List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("昨日");
        titles.add("本周");
        titles.add("本月");
        titles.add("");

        FragmentManager fm = getSupportFragmentManager();
        MainPagerAdapter mVpAdapter = new MainPagerAdapter(fm, fragments);
        viewPager.setAdapter(mVpAdapter);
        viewPager.setScanScroll(false);


        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // With adjust mode off, the titles keep their own width instead of sharing the bar evenly.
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
                        // current is updated for every index, but the pager moves only for 0 to 3.
                        // Tapping the fifth title therefore changes current without showing page
                        // 4; that page is reached through juedePage or a query result.
                        current = fragments.get(index);
                        if (index != 4) {
                            viewPager.setCurrentItem(index);
                        }

                    }
                });
                return simplePagerTitleView;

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
        // Makes the indicator follow the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Writes into the shared filter, so setCenterDate and any fragment reading
                // getParentJudge see the new date type. Positions above 4 cannot occur with five
                // pages.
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
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page listener is registered before this call, so a move away from page 0 triggers
        // onPageSelected. Example: a null date type selects page 4, and the listener then rewrites
        // the type to "CUSTOM".
        juedePage();

        // Called directly because staying on page 0 fires no selection callback.
        setCenterDate();

        initDrawLayout();

    }

    private void initDrawLayout(){
        binding.radiogroup.setOnCheckedChangeListener(this);
        // Restores the saved layout choice, which defaults to 0 (card).
        themeType = SPUtils.getInstance().getInt("THEME_STORE_TYPE",0);

        // The radio listener is already set, so these calls re-run onCheckedChanged and leave
        // themeType unchanged.
        binding.rbCard.setChecked(themeType==0);
        binding.rbTable.setChecked(themeType==1);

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

    public void setCenterDate() {
        // Deferred to the pager's message queue, so it runs after pending page changes and reads
        // appConditions as it stands at that later moment.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                setSelectTime(CommonUtils.getTopSelectTime(appConditions));
            }
        });
    }

    /**
     * Returns the live shared filter object itself, so changes made by the caller affect every
     * page.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    public void juedePage() {
        // Sets current along with the page, because setCurrentItem alone would not update it. Any
        // date type other than the four named ones, including null, goes to page 4.
        String dateType = appConditions.getDateType();
        if ("TODAY".equals(dateType)) {
            viewPager.setCurrentItem(0);
            current = fragments.get(0);
        } else if ("YESTERDAY".equals(dateType)) {
            viewPager.setCurrentItem(1);
            current = fragments.get(1);
        } else if ("WEEK".equals(dateType)) {
            viewPager.setCurrentItem(2);
            current = fragments.get(2);
        } else if ("MONTH".equals(dateType)) {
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
        setTitleName("店铺排行");

        // Without the "condition" extra, a new filter on TODAY is used, as the callers' own is.
        Serializable serializableExtra = getIntent().getSerializableExtra("condition");
        // Assumes the extra is an AppConditionEntity; the cast fails otherwise.
        if (serializableExtra != null){
            appConditions = (AppConditionEntity)serializableExtra;
        } else {
            appConditions = new AppConditionEntity();
            appConditions.setDateType("TODAY");
        }
        // Defaults to 0 when the extra is absent.
        type = getIntent().getIntExtra("type",0);
        Serializable entity = getIntent().getSerializableExtra("permission");
        if (entity != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) entity;
            // Only the first child's field permissions are taken for storeFenxiPermission.
            BaseApplication.mInstance.storeRankListPermission = permission.getFieldPermission();
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = permission.getChildren();
            if (children!=null && children.size()>0) {
                BaseApplication.mInstance.storeFenxiPermission = children.get(0).getFieldPermission();
            }
        }else {
            // Fallback path: it walks the stored menu tree by codes MSA01, MSA08, MSA41 and MSA24,
            // then copies MSA24's field permissions and its first child's, as the intent branch
            // does. If no bytes are stored or deserialisation fails, the application fields are
            // left as they were.
            MMKV mmkv = MMKV.defaultMMKV();
            byte[] bytes = mmkv.decodeBytes("permission");
            PermissionEntity.EntityDTO data = deserialize(bytes);
            if (data != null) {
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions = data.getMenuPermissions();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO menu:menuPermissions) {
                    if ("MSA01".equals(menu.getMenuCode())){
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children1 : menu.getChildren()) {
                            if ("MSA08".equals(children1.getMenuCode())){
                                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO shouyeB: children1.getChildren()) {
                                    if ("MSA41".equals(shouyeB.getMenuCode())){
                                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO b: shouyeB.getChildren()) {
                                            if ("MSA24".equals(b.getMenuCode())){
                                                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> field = b.getFieldPermission();
                                                BaseApplication.mInstance.storeRankListPermission = field;
                                                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> daogoutongjiBList = b.getChildren();
                                                if (daogoutongjiBList!=null && daogoutongjiBList.size()>0) {
                                                    BaseApplication.mInstance.storeFenxiPermission = daogoutongjiBList.get(0).getFieldPermission();
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }


        // Must run last, since juedePage and the page listener read appConditions.
        initView();
    }

    @Override
    @OnClick({R.id.img_queryconditions, R.id.img_setting, R.id.tv_draw_cancel, R.id.tv_draw_ensure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_setting:
                binding.drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.tv_draw_cancel:
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                binding.drawerLayout.closeDrawer(Gravity.END);
                // Confirm saves and applies the theme to current only. Cancel just closes the
                // drawer, so themeType keeps the unsaved radio choice until the next confirm.
                SPUtils.getInstance().put("THEME_STORE_TYPE",themeType);
                if (current instanceof StoreRankListFragment) {
                    ((StoreRankListFragment)current).setRefreshTheme(themeType);
                }
                break;
            case R.id.img_queryconditions:
                Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
                // The request code is 100, but onActivityResult checks only the result code.
                intent.putExtra("type", "MSA24");
                intent.putExtra("condition", appConditions);
                intent.putExtra("isForm",type);
                intent.putExtra("showList",showList);
                startActivityForResult(intent, 100);
                break;
        }
    }

    public int getThemeType() {
        return themeType;
    }

    /**
     * 反序列化
     */
    private PermissionEntity.EntityDTO deserialize(byte[] sec){
        // Null here means nothing was stored under "permission" in MMKV.
        if (sec == null) {
            return null;
        }
        try (ByteArrayInputStream bis = new ByteArrayInputStream(sec);
             ObjectInputStream ois = new ObjectInputStream(bis)) {
            // IO and class-lookup failures print a stack trace and return null, which the caller
            // treats the same as no data.
            return (PermissionEntity.EntityDTO) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 is acted on, whatever the request code.
        if (resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");

            appConditions.setConditions(conditions);
            appConditions.setDateType(dateType);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);

            // Re-parses the returned conditions as JSON. When type is 1, it sets KHDM to a clause
            // with the shop code wrapped in doubled single quotes: shop code S01 gives KEHU.KHDM =
            // ''S01''.
            JSONObject root = JSONObject.parseObject(appConditions.getConditions());
            if (type == 1) {
                root.put("KHDM", "KEHU.KHDM = ''" + UserManager.getSYUserShopCode() + "''");
            }
            appConditions.setConditions(root.toString());


            // Each branch refreshes the target fragment before moving the pager there. An
            // unrecognised date type goes to page 4.
            if ("TODAY".equals(dateType)) {
                current = fragments.get(0);
                if (current instanceof StoreRankListFragment) {
                    ((StoreRankListFragment)current).setRefreshFragment();
                }
                viewPager.setCurrentItem(0);
            } else if ("YESTERDAY".equals(dateType)) {
                current = fragments.get(1);
                if (current instanceof StoreRankListFragment) {
                    ((StoreRankListFragment)current).setRefreshFragment();
                }
                viewPager.setCurrentItem(1);
            } else if ("WEEK".equals(dateType)) {
                current = fragments.get(2);
                if (current instanceof StoreRankListFragment) {
                    ((StoreRankListFragment)current).setRefreshFragment();
                }
                viewPager.setCurrentItem(2);
            } else if ("MONTH".equals(dateType)) {
                current = fragments.get(3);
                if (current instanceof StoreRankListFragment) {
                    ((StoreRankListFragment)current).setRefreshFragment();
                }
                viewPager.setCurrentItem(3);
            } else {
                current = fragments.get(4);
                if (current instanceof StoreRankListFragment) {
                    ((StoreRankListFragment)current).setRefreshFragment();
                }
                viewPager.setCurrentItem(4);
            }
            // Called again because setCurrentItem fires no selection callback when the page is
            // unchanged.
            setCenterDate();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only records the pending choice, and other ids are ignored. Nothing is saved or applied
        // until confirm is pressed in onClick.
        if (checkedId == R.id.rb_table) {
            themeType=1;
        }else if (checkedId == R.id.rb_card) {
            themeType = 0;
        }
    }
}
