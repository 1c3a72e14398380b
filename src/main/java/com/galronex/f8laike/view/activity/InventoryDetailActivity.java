/*
 * Shows one product's stock and sales detail: a header with its attributes and totals, one tab per
 * color backed by InventoryDetailFragment, and a floating sort menu. initViewsAndEvents reads the
 * mode, conditions and permissions from the launching intent and restores the sort state from
 * SPUtils. It then asks the presenter for attributes and, through getData, for totals.
 * showGoodsAttr builds the tabs and the menu, and showInventoryCount fills the totals. The current
 * fragment, appConditions and the sort fields are shared state that the sort buttons, the
 * tab-setting result and the query-condition result all act on; the query result replaces the
 * conditions and reloads both the visible tab and the totals.
 */
package com.galronex.f8laike.view.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IInventoryListContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CaiGouDetailEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.DistributionDetailEntity;
import com.galronex.f8laike.entity.GoodTop10Entity;
import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsListEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.entity.InventoryDetailEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SingleGoodsAnlysisEntity;
import com.galronex.f8laike.entity.SingleMoveblePinEntity;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.entity.bean.InventTabBean;
import com.galronex.f8laike.presenter.InventoryListPresenter;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.InventoryDetailFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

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
 * Serves as the presenter's view as well as the screen; the presenter comes from initPresenter and
 * is reached through mPresenter.
 */
public class InventoryDetailActivity extends XDBaseActivity<IInventoryListContract.View, InventoryListPresenter> implements IInventoryListContract.View {


    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.tv_dalei)
    TextView categoryText;
    //总销售件数
    @BindView(R.id.tv_je)
    TextView totalSalesQtyText;
    //零售金额
    @BindView(R.id.tv_llxse)
    TextView totalSalesAmountText;
    //周销售金额/件数
    @BindView(R.id.tv_sl)
    TextView sevenDaySalesText;
    @BindView(R.id.tv_shangshiriqi)
    TextView listingDateText;
    //品牌名称
    @BindView(R.id.tv_whole_fahuochengben)
    TextView brandText;
    @BindView(R.id.tv_shangshitianshu)
    TextView listingDaysText;
    @BindView(R.id.tv_ks)
    TextView totalStockText;
    /**
     * Brand row; made visible only when the first field permission grants PPMC, otherwise it keeps
     * the visibility set in the layout.
     */
    @BindView(R.id.ll_pp)
    LinearLayout llPp;
    /**
     * Screen mode read from kc_type. 1 and 3 have their own titles and sort keys, and any other
     * value takes the third branch. It is also passed to each color fragment and decides which
     * count request getData sends.
     */
    private int kcType;
    private boolean isKcYx;
    /**
     * Opaque value taken from the launching intent, passed on to the query screen and replaced by
     * whatever that screen returns.
     */
    private Serializable showList;
    PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child;
    /**
     * Holds one InventoryDetailFragment per color, in the same order as the tab titles; filled
     * only in initView.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the last tab title tapped; starts at 0, which matches the first tab that initView
     * makes current.
     */
    private int page_index;
    private String storeCode;
    private int readType;
    private boolean isShowZjf;
    private String kcReadType;
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions;
    /**
     * Null until the query screen returns stock_type2; after that it is sent back to that screen
     * the next time it opens.
     */
    private String stockType;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Column settings returned by the tab-setting screen for the current tab; cleared when a
     * different tab is tapped, so one tab's settings are not offered as the starting point for
     * another.
     */
    private List<InventTabBean> tabBeanList;
    /**
     * Fragment that sorting and column settings act on. It stays null until initView finds at
     * least one color, so with no colors those actions do nothing.
     */
    private InventoryDetailFragment current;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inventory_detail;
    }

    /**
     * Shared query conditions. Fragments can reach this same object through getParentJudge, so
     * edits made here are seen there without copying.
     */
    private AppConditionEntity appConditions = new AppConditionEntity();
    /**
     * Active sort column ('DM' or 'SL') and direction ('1' gives the rising icon on the base
     * button, '0' the dropping one), restored per mode in initViewsAndEvents.
     */
    public String conditionKey;
    public String conditionValue;


    @Override
    public void initViewsAndEvents() {
        setBackView();

        Intent intent = getIntent();
        initLauncher();
        buttonPermissions = (List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO>) getIntent().getSerializableExtra("KCCX_TYPE");


        kcReadType = intent.getStringExtra("kcReadType");
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
        kcType = intent.getIntExtra("kc_type", 0);
        isKcYx = intent.getBooleanExtra("KC_ISYX", false);
        readType = intent.getIntExtra("kc_read_type", 0);

        Serializable condition = getIntent().getSerializableExtra("condition");
        if (condition != null) {
            appConditions = (AppConditionEntity) condition;
            LogUtils.json(appConditions);
            // Sales-and-stock mode drops the KHDM key from the incoming conditions before they are
            // used anywhere else.
            if (kcType == 3) {
                JSONObject jsonObject = JSONObject.parseObject(appConditions.getConditions());
                jsonObject.remove("KHDM");
                appConditions.setConditions(jsonObject.toJSONString());
            }

        } else {
            appConditions = new AppConditionEntity();
        }

        // The date type is forced to TODAY on every open, whatever value the caller passed.
        appConditions.setDateType("TODAY");
        SPUtils spUtils1 = SPUtils.getInstance();

        // Sort state is restored per mode. kcType 1 and 3 read the unsuffixed keys, and every
        // other mode reads the keys ending in 2. With nothing stored, the column defaults to SL
        // and the flags to false.
        if (kcType == 1) {
            setTitleName("库存详情");
            isSortJe = spUtils1.getBoolean("SORT_SETTING_DM", false);
            isSortSL = spUtils1.getBoolean("SORT_SETTING_SL", false);
            conditionKey = spUtils1.getString("SORT_SETTING_KEY", "SL");
            conditionValue = spUtils1.getString("SORT_SETTING");
            isSelectSl = spUtils1.getBoolean("SORT_SETTING_SELECT", false);

        } else if (kcType == 3) {
            setTitleName("销存详情");
            isSortJe = spUtils1.getBoolean("SORT_SETTING_DM", false);
            isSortSL = spUtils1.getBoolean("SORT_SETTING_SL", false);
            conditionKey = spUtils1.getString("SORT_SETTING_KEY", "SL");
            conditionValue = spUtils1.getString("SORT_SETTING");
            isSelectSl = spUtils1.getBoolean("SORT_SETTING_SELECT", false);
        } else {
            setTitleName("库存账详情");
            isSortJe = spUtils1.getBoolean("SORT_SETTING_DM2", false);
            isSortSL = spUtils1.getBoolean("SORT_SETTING_SL2", false);
            conditionKey = spUtils1.getString("SORT_SETTING_KEY2", "SL");
            conditionValue = spUtils1.getString("SORT_SETTING2");
            isSelectSl = spUtils1.getBoolean("SORT_SETTING_SELECT2", false);
        }
        storeCode = intent.getStringExtra("store_code");

        Serializable serializable = intent.getSerializableExtra("permission");

        if (serializable != null) {

            child = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) serializable;
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermission = child.getFieldPermission();

            // Only the first field permission is checked, and the code comparison ignores case, so
            // 'ppmc' matches as well.
            if (fieldPermission != null && fieldPermission.size() > 0) {
                PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermissionDTO = fieldPermission.get(0);

                if (fieldPermissionDTO.getFieldCode().toUpperCase().equals("PPMC") && fieldPermissionDTO.isHasPermission()) {
                    llPp.setVisibility(View.VISIBLE);

                }
            }
        }
        mPresenter.getGoodsAttr(storeCode);
        getData();
        // Tab-setting button. It needs a current fragment whose table has at least one row, and
        // sends that first row as the column headers plus any earlier settings. The answer comes
        // back through launcher; with no current fragment a tap does nothing.
        setRightImg1(R.mipmap.img_tab_setting, ImageView.ScaleType.CENTER_INSIDE, v -> {
            Intent tabSettingIntent = new Intent(this, InventoryTabSettingActivity.class);
            if (current != null) {
                ArrayList<ArrayList<String>> mTableDatas = current.getmTableDatas();
                if (mTableDatas.size() > 0) {
                    ArrayList<String> strings = mTableDatas.get(0);
                    LogUtils.json(strings);
                    tabSettingIntent.putStringArrayListExtra("TAB_HEAD", strings);
                    if (tabBeanList != null) {
                        tabSettingIntent.putExtra("tab_setting", (Serializable) tabBeanList);
                    }
                    launcher.launch(tabSettingIntent);
                } else {
                    ToastUtils.showShort("没有尺码信息");
                }

            }

        });

        initCdjcTheme();

    }

    public String getStockType() {
        return stockType;
    }


    /**
     * Tenants other than CDJC get a header that scrolls away; for CDJC the flags are cleared so
     * the header stays expanded. Comparing against the literal also sends a null tenant id down
     * the scroll branch. The params are set back on the child so the new flags take effect.
     */
    private void initCdjcTheme() {

        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();

        if (!"CDJC".equals(UserManager.getUserxTenantId())) {
            // 设置为 SCROLL 标志，允许折叠和展开功能
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        } else {
            // 设置为不允许滚动，打开就是展开的状态
            params.setScrollFlags(0);
        }

        appBarLayout.getChildAt(0).setLayoutParams(params);
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                //设置成功
                Intent data = result.getData();
                // Only result code 201 with data counts as saved settings. The list is kept so the
                // next open of the setting screen starts from it, and it is applied at once to the
                // current fragment.
                if (result.getResultCode() == 201 && data != null) {
                    tabBeanList = (List<InventTabBean>) data.getSerializableExtra("tab_setting");
                    if (current != null && tabBeanList != null) {
                        current.applySettings(tabBeanList);
                    }

                }
            }
        });

    }

    public List<InventTabBean> getTabBeanList() {
        return tabBeanList;
    }

    /**
     * 初始化菜单排序
     */
    private void initMenuSort(ImageView ivSortBase, ImageView ivSortDm, ImageView ivSortSl) {
        // Add order matters. Index 0 is the base button, which never moves; indexes 1 and 2 are
        // the ones expandButtons and collapseButtons slide.
        viewList.add(ivSortBase);
        viewList.add(ivSortDm);
        viewList.add(ivSortSl);
        LogUtils.i(isSortJe + "===========" + isSortSL);
        // The base icon shows the last chosen column: isSelectSl true means DM was last used,
        // false means SL. The direction comes from conditionValue, and the two child buttons show
        // the opposite direction to the base.
        if (!isSelectSl) {
            ivSortBase.setImageResource("1".equals(conditionValue) ? R.drawable.img_sl_rise : R.drawable.img_sl_drop);
        } else {
            ivSortBase.setImageResource("1".equals(conditionValue) ? R.drawable.img_dm_rise : R.drawable.img_dm_drop);
        }

        ivSortSl.setImageResource("1".equals(conditionValue) ? R.drawable.img_sl_drop : R.drawable.img_sl_rise);
        ivSortDm.setImageResource("1".equals(conditionValue) ? R.drawable.img_dm_drop : R.drawable.img_dm_rise);

        // The base button only opens or closes the menu; isExpanded records which state it is in.
        ivSortBase.setOnClickListener(v -> {
            if (isExpanded) {
                collapseButtons();
            } else {
                expandButtons();
            }
            isExpanded = !isExpanded;

        });

        ivSortDm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A DM tap flips isExpanded, and the sort runs only when that flip closes the
                // menu. Example: the menu is open (true), DM is tapped, the flag becomes false,
                // the menu collapses, isSortJe toggles and the table is resorted and redrawn.
                if (current == null) {
                    return;
                }
                isSelectSl = true;

                isExpanded = !isExpanded;

                if (!isExpanded) {
                    collapseButtons();
                    conditionKey = "DM";
                    isSortJe = !isSortJe;

                    if (isSortJe) {
                        conditionValue = "1";
                        current.countNameShort(true);

                        ivSortDm.setImageResource(R.drawable.img_dm_drop);
                        ivSortBase.setImageResource(R.drawable.img_dm_rise);
                    } else {
                        conditionValue = "0";

                        current.countNameShort(false);
                        ivSortDm.setImageResource(R.drawable.img_dm_rise);
                        ivSortBase.setImageResource(R.drawable.img_dm_drop);
                    }
                    current.showTable();
                }
                LogUtils.i(isExpanded + "===" + isSortSL + "====" + isSortJe + "====" + conditionKey);

                // This runs even when no sort was applied. kcType 1 writes the unsuffixed keys and
                // every other kcType writes the keys ending in 2.
                if (kcType == 1) {


                    SPUtils.getInstance().put("SORT_SETTING_SELECT", isSelectSl);
                    SPUtils.getInstance().put("SORT_SETTING", conditionValue);
                    SPUtils.getInstance().put("SORT_SETTING_KEY", conditionKey);

                    SPUtils.getInstance().put("SORT_SETTING_DM", isSortJe);


                } else {
                    SPUtils.getInstance().put("SORT_SETTING2", conditionValue);
                    SPUtils.getInstance().put("SORT_SETTING_KEY2", conditionKey);

                    SPUtils.getInstance().put("SORT_SETTING_DM2", isSortJe);
                    SPUtils.getInstance().put("SORT_SETTING_SELECT2", isSelectSl);
                }


            }
        });
        ivSortSl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current == null) {
                    return;
                }
                // Same flow as DM but for quantity. isSelectSl false marks SL as last used, and
                // isSortSL carries its direction.
                isSelectSl = false;

                isExpanded = !isExpanded;

                if (!isExpanded) {
                    collapseButtons();
                    conditionKey = "SL";

                    isSortSL = !isSortSL;
                    if (isSortSL) {
                        conditionValue = "1";
                        current.countShort(true);

                        ivSortSl.setImageResource(R.drawable.img_sl_drop);
                        ivSortBase.setImageResource(R.drawable.img_sl_rise);
                    } else {
                        conditionValue = "0";

                        current.countShort(false);
                        ivSortSl.setImageResource(R.drawable.img_sl_rise);
                        ivSortBase.setImageResource(R.drawable.img_sl_drop);
                    }
                    current.showTable();
                }
                LogUtils.i(isExpanded + "===" + isSortSL + "====" + isSortJe + "====" + conditionKey);

                if (kcType == 1) {
                    SPUtils.getInstance().put("SORT_SETTING_SELECT", isSelectSl);
                    SPUtils.getInstance().put("SORT_SETTING", conditionValue);
                    SPUtils.getInstance().put("SORT_SETTING_KEY", conditionKey);
                    SPUtils.getInstance().put("SORT_SETTING_SL", isSortSL);


                } else {
                    SPUtils.getInstance().put("SORT_SETTING2", conditionValue);
                    SPUtils.getInstance().put("SORT_SETTING_KEY2", conditionKey);

                    SPUtils.getInstance().put("SORT_SETTING_SL2", isSortSL);
                    SPUtils.getInstance().put("SORT_SETTING_SELECT2", isSelectSl);
                }

            }
        });
    }

    /**
     * Slides button i down by 60dp times i, over 300ms after a 100ms delay. DM (i=1) ends at 60dp
     * and SL (i=2) at 120dp; index 0 stays put.
     */
    private void expandButtons() {
        for (int i = 1; i < viewList.size(); i++) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(viewList.get(i), "translationY", 0f, ConvertUtils.dp2px(60f) * i);
            animator.setDuration(300);
            animator.setStartDelay(100); // 设定动画开始前的延迟时间
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
    }

    /**
     * Reverse of expandButtons: each moved button animates from its offset back to 0 with the same
     * timing.
     */
    private void collapseButtons() {
        for (int i = 1; i < viewList.size(); i++) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(viewList.get(i), "translationY", ConvertUtils.dp2px(60f) * i, 0f);
            animator.setDuration(300);
            animator.setStartDelay(100); // 设定动画开始前的延迟时间
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
    }

    /**
     * Menu and sort state shared by the listeners set up in initMenuSort. All of it except
     * isExpanded is restored from SPUtils; isExpanded starts false, so the menu opens closed.
     */
    private boolean isExpanded = false;
    private boolean isSortJe = false;
    private boolean isSortSL = false;
    private boolean isSelectSl = false;
    private List<ImageView> viewList = new ArrayList<>();


    /**
     * Builds one tab title and one fragment per color, keyed by the color code and the product
     * code. With null or empty colors no tabs are made and current stays null.
     */
    private void initView(List<GoodsAttrEntity.GoodsColorsDTO> colorsDTOList) {

        List<String> titles = new ArrayList<>();

        if (colorsDTOList != null && colorsDTOList.size() > 0) {

            for (int i = 0; i < colorsDTOList.size(); i++) {

                titles.add(colorsDTOList.get(i).getGgmc());
                fragments.add(InventoryDetailFragment.newInstance(colorsDTOList.get(i).getGgdm(), colorsDTOList.get(i).getSpdm(), kcType));
            }
        }

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode is off, so titles are not stretched to share the indicator's width evenly.
        commonNavigator.setAdjustMode(false);


        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, int index) {


                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getMContext());
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(12);


                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Apart from initView, this is the only place current is reassigned.
                        // Moving to a different index drops tabBeanList, and the page reloads on
                        // every tap, even when it is already selected.
                        current = (InventoryDetailFragment) fragments.get(index);
                        if (page_index != index) {
                            tabBeanList = null;
                            page_index = index;

                        }
                        viewPager.setCurrentItem(index);
                        ((InventoryDetailFragment) fragments.get(index)).loadData();

                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator pagerIndicator = new LinePagerIndicator(context);
                pagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                pagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                return pagerIndicator;
            }
        });


        magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager so page changes move the selection line.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The first color becomes current, which matches page_index starting at 0.
        if (!fragments.isEmpty()) {
            current = (InventoryDetailFragment) fragments.get(0);
        }
    }

    /**
     * Returns the live conditions object, not a copy, so callers that change it change this
     * screen's query.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * Merges stored query flags into appConditions and requests totals. The preference prefix
     * depends on the mode: with isKcYx, kcType 1 uses MSA1613 and other modes MSA1619; without it,
     * MSA99 and MSA12. Example: kcType 3 without yx reads MSA12_zero and the three other keys,
     * each defaulting to '0', so all four flags are normally written.
     */
    private void getData() {
        String conditions = appConditions.getConditions();

        JSONObject jsObj;
        if (TextUtils.isEmpty(conditions)) {
            jsObj = new JSONObject();
        } else {
            jsObj = JSONObject.parseObject(appConditions.getConditions());
        }
        LogUtils.json(jsObj);
        // In yx mode the query is marked with QueryType before the flags are added.
        if (isKcYx) {
            jsObj.put("QueryType", "yx");
        }

        // 从 SPUtils 读取查询条件设置
        String deathType = null;
        if (isKcYx) {
            deathType = kcType == 1 ? "MSA1613" : "MSA1619";
        } else {
            deathType = kcType == 1 ? "MSA99" : "MSA12";
        }
        String spkey = deathType;

        String zeroKey = spkey + "_zero";
        String negativeKey = spkey + "_negative";
        String stopGoodsKey = spkey + "_stop_goods";
        String stopWarehouseKey = spkey + "_stop_warehouse";

        String zeroValue = SPUtils.getInstance().getString(zeroKey, "0");
        String negativeValue = SPUtils.getInstance().getString(negativeKey, "0");
        String stopGoodsValue = SPUtils.getInstance().getString(stopGoodsKey, "0");
        String stopWarehouseValue = SPUtils.getInstance().getString(stopWarehouseKey, "0");

        // 将查询条件添加到 conditions 中
        if (!TextUtils.isEmpty(zeroValue)) {
            jsObj.put("zero", zeroValue);
        }
        if (!TextUtils.isEmpty(negativeValue)) {
            jsObj.put("negative", negativeValue);
        }
        if (!TextUtils.isEmpty(stopGoodsValue)) {
            jsObj.put("stop_goods", stopGoodsValue);
        }
        if (!TextUtils.isEmpty(stopWarehouseValue)) {
            jsObj.put("stop_warehouse", stopWarehouseValue);
        }

        // 更新 conditions
        appConditions.setConditions(jsObj.toString());
        // Logs the conditions as they were before the flags were merged in.
        LogUtils.i(conditions);
        // kcType 1 requests the total count, and every other mode the plain count, both using the
        // merged conditions.
        if (kcType == 1) {
            mPresenter.getInventoryCountTotal(storeCode, jsObj.toJSONString());

        } else {
            mPresenter.getInventoryCount(storeCode, jsObj.toJSONString());
        }
    }

    /**
     * Presenter callbacks this screen does not use are left empty; only showGoodsAttr and
     * showInventoryCount change the view.
     */
    @Override
    public void showGoodsStock(InventoryDetailEntity entity) {

    }

    @Override
    public void showInventoryCount(InventoryCountEntity entity) {
        if (entity != null) {
            totalStockText.setText(NumberUtils.fromat2(entity.getKcsl_all()));
            sevenDaySalesText.setText("¥" + NumberUtils.fromat2(entity.getXsje_day7()) + "/" + NumberUtils.fromat2(entity.getXssl_day7()));
            totalSalesQtyText.setText(NumberUtils.fromat2(entity.getXssl_all()));
            totalSalesAmountText.setText("¥" + NumberUtils.fromat2(entity.getXsje_all()));
        }
    }

    @Override
    public void showGoodsAttr(GoodsAttrEntity entity) {

        // The header text, tabs, image preview and floating menu are set up only when the response
        // carries attributes; otherwise the header and tabs stay empty.
        GoodsAttrEntity.AttributeDTO attribute = entity.getAttribute();
        if (attribute != null) {
            showList = getIntent().getSerializableExtra("showList");
            tvName.setText(attribute.getSpmc() + "(" + attribute.getSpdm() + ")");

            Serializable serializableExtra = getIntent().getSerializableExtra("condition");
            if (serializableExtra != null) {
                appConditions = (AppConditionEntity) serializableExtra;
            }

            brandText.setText("" + attribute.getPpmc());
            categoryText.setText("" + attribute.getDlmc());
            listingDateText.setText(attribute.getByzd8() + "/" + attribute.getJjmc());
            // Shows zjf only when IS_SHOW_ZJF is set in SPUtils, otherwise a star.
            listingDaysText.setText(isShowZjf ? ("" + attribute.getZjf()) : "*");
            GlideUtils.with(InventoryDetailActivity.this, attribute.getPicurl(), R.mipmap.ic_placeholder, imgGoods);

            initView(entity.getGoodsColors());
            imgGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview uses the picture list when it has entries, otherwise the single
                    // main picture, and opens at the first one.
                    List<String> picurls = attribute.getPicurls();
                    ArrayList<String> strings = new ArrayList<>();
                    if (picurls != null && picurls.size() > 0) {
                        strings.addAll(picurls);
                    } else {
                        strings.add(attribute.getPicurl());
                    }
                    Intent intent = new Intent(InventoryDetailActivity.this, ImgPreviewActivity.class);
                    intent.putStringArrayListExtra("imgUrlList", strings);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            });
            // The floating sort menu is created once the tabs exist, so current is already set
            // when its buttons are used.
            createFloat();
        }
    }

    @Override
    public void showGoodsList(GoodsListEntity entity) {

    }

    @Override
    public void showTop10(GoodTop10Entity entity) {

    }

    @Override
    public void showCaiGouDetail(CaiGouDetailEntity entity) {

    }

    @Override
    public void showInventoryDetail(InventoryDetailEntity entity) {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public InventoryListPresenter initPresenter() {
        return new InventoryListPresenter();
    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void showDistributionDetail(DistributionDetailEntity entity) {

    }

    @Override
    public void showSingleGoodsAnlysis(SingleGoodsAnlysisEntity entity) {

    }


    @Override
    public void showSingleMoveblePinDetail(SingleMoveblePinEntity entity) {

    }

    @Override
    public void showGoodsColors(GoodsColorsBean entity) {

    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> entity) {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorType(int i) {

    }

    /**
     * Opens the query-condition screen with a page type chosen per mode: kcType 3 uses its own
     * label, kcType 1 uses MSA991 and other modes MSA37.
     */
    @OnClick({R.id.img_queryconditions})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_queryconditions) {
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            String pageType = "MSA37";
            if (kcType == 3) {
                pageType = "商品详情";
                intent.putExtra("type", pageType);
            } else {
                pageType = kcType == 1 ? "MSA991" : "MSA37";
                intent.putExtra("type", pageType);
            }
            intent.putExtra("KCCX_TYPE", (Serializable) buttonPermissions);
            // dataBean is the same object as appConditions, so filling it below also changes this
            // screen's conditions.
            AppConditionEntity dataBean = appConditions;
            if (dataBean == null) {
                dataBean = new AppConditionEntity();
            }

            // 跳转前补充条件（如果 conditions 为空或不存在这些条件）
            boolean needFillConditions = false;
            // Filling happens only for the MSA991 and MSA37 page types, and only when the
            // conditions are empty, unparsable, or carry none of the four flags. If even one flag
            // is present, nothing is added.
            if ("MSA991".equals(pageType) || "MSA37".equals(pageType)) {
                // 检查 conditions 中是否包含这些条件
                if (TextUtils.isEmpty(dataBean.getConditions())) {
                    needFillConditions = true;
                } else {
                    try {
                        JSONObject existingCond = JSONObject.parseObject(dataBean.getConditions());
                        if (existingCond == null ||
                            (!existingCond.containsKey("zero") && !existingCond.containsKey("negative") &&
                             !existingCond.containsKey("stop_goods") && !existingCond.containsKey("stop_warehouse"))) {
                            needFillConditions = true;
                        }
                    } catch (Exception e) {
                        needFillConditions = true;
                    }
                }
            }

            if (needFillConditions) {
                JSONObject jsObj;
                if (TextUtils.isEmpty(dataBean.getConditions())) {
                    jsObj = new JSONObject();
                } else {
                    try {
                        jsObj = JSONObject.parseObject(dataBean.getConditions());
                        if (jsObj == null) {
                            jsObj = new JSONObject();
                        }
                    } catch (Exception e) {
                        jsObj = new JSONObject();
                    }
                }

                // 从 SPUtils 读取查询条件设置
                String zeroKey = pageType + "_zero";
                String negativeKey = pageType + "_negative";
                String stopGoodsKey = pageType + "_stop_goods";
                String stopWarehouseKey = pageType + "_stop_warehouse";

                // Here a missing preference defaults to empty and is skipped, unlike in getData,
                // where it defaults to '0'. These keys also use the page-type prefix rather than
                // getData's prefix.
                String zeroValue = SPUtils.getInstance().getString(zeroKey, "");
                String negativeValue = SPUtils.getInstance().getString(negativeKey, "");
                String stopGoodsValue = SPUtils.getInstance().getString(stopGoodsKey, "");
                String stopWarehouseValue = SPUtils.getInstance().getString(stopWarehouseKey, "");

                LogUtils.i("========InventoryDetailActivity 跳转前从 SPUtils 读取: " + pageType +
                    "_zero=" + zeroValue + ", " + pageType + "_negative=" + negativeValue +
                    ", " + pageType + "_stop_goods=" + stopGoodsValue + ", " + pageType + "_stop_warehouse=" + stopWarehouseValue);

                // 将查询条件添加到 conditions 中
                if (!TextUtils.isEmpty(zeroValue)) {
                    jsObj.put("zero", zeroValue);
                }
                if (!TextUtils.isEmpty(negativeValue)) {
                    jsObj.put("negative", negativeValue);
                }
                if (!TextUtils.isEmpty(stopGoodsValue)) {
                    jsObj.put("stop_goods", stopGoodsValue);
                }
                if (!TextUtils.isEmpty(stopWarehouseValue)) {
                    jsObj.put("stop_warehouse", stopWarehouseValue);
                }

                // 更新 conditions
                dataBean.setConditions(jsObj.toJSONString());
                LogUtils.i("========InventoryDetailActivity 跳转前补充条件后: " + dataBean.getConditions());
            }

            intent.putExtra("condition", dataBean);
            intent.putExtra("showList", showList);
            intent.putExtra("KC_ISYX", isKcYx);
            intent.putExtra("kcReadType", kcReadType);
            intent.putExtra("stock_type2", stockType);
            // Request code 100 is passed, but onActivityResult below checks only the result code.
            startActivityForResult(intent, 100);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with data is applied. The new conditions, dates and date type
        // replace the old ones, the visible fragment reloads first, and then getData merges the
        // stored flags and refreshes the totals.
        if (resultCode == 200 && data != null) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            LogUtils.i(conditions);
            stockType = data.getStringExtra("stock_type2");
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            // fragments is indexed by the pager position, since both were filled in the same color
            // order.
            Fragment fragment = fragments.get(viewPager.getCurrentItem());
            if (fragment instanceof InventoryDetailFragment) {
                ((InventoryDetailFragment) fragment).loadData();
            }
            viewPager.setCurrentItem(viewPager.getCurrentItem());
            getData();
        }
    }

    /**
     * Tag shared by createFloat and onDestroy so the same floating window is the one dismissed.
     */
    private final String FLOAT_TAG = "inventory_detail";

    /**
     * Floating sort menu on the end edge, vertically centred and offset 300 downward. Its buttons
     * are wired when the layout is inflated.
     */
    private void createFloat() {
        LogUtils.i("创建悬浮菜单");
        // 右侧悬浮布局
        EasyFloat.with(this)
                .setTag(FLOAT_TAG)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 300)
                .setLayout(R.layout.layout_float_query2, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        ImageView ivSortSl, ivSortDm, ivSortBase;
                        ivSortSl = view.findViewById(R.id.iv_sort_sl);
                        ivSortDm = view.findViewById(R.id.iv_sort_dm);

                        ivSortBase = view.findViewById(R.id.iv_sort_base);

                        // Wires the three sort buttons found in the inflated float layout to the
                        // shared sort state.
                        initMenuSort(ivSortBase, ivSortDm, ivSortSl);

                    }
                }).show();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the floating window by the tag it was shown under, so it does not outlive this
        // screen.
        EasyFloat.dismiss(FLOAT_TAG);
    }
}
