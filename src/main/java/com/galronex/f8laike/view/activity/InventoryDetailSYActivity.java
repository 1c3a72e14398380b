/*
 * Looks up one product's price details and its stock by color and size in one of three sources,
 * chosen with three radio buttons: the user's own shop (storeType 1), neighbour shops (2) or
 * headquarters warehouses (3). Button permissions decide which of the three buttons are visible. A
 * code that is typed, scanned or picked in the end drawer starts a chain of view callbacks:
 * showGoodsPriceInfo asks for colors, showGoodsColors asks for sizes, and showGoodsSizes asks for
 * stock. showInventoryGoods (through formData) or showZbkc then groups the rows by color, pads the
 * missing sizes with zero rows and hands the result to initView, which builds one page and tab per
 * color. Every request reads the shared fields storeCode, zddm, storeType, kuwei and showList, so
 * each request uses whatever the last selection, query result or list reply left in them. When a
 * code matches nothing, the drawer opens with a paged product search, and the row picked there
 * goes back into the same chain.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IInventorySYContract;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.databinding.ActivityInventoryDetailSyBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.entity.bean.InventoryGoodsBean;
import com.galronex.f8laike.entity.bean.InventoryJginfoBean;
import com.galronex.f8laike.entity.bean.InventoryLdckListBean;
import com.galronex.f8laike.entity.bean.InventoryPriceInfoBean;
import com.galronex.f8laike.entity.bean.InventoryZbckListBean;
import com.galronex.f8laike.entity.bean.InventoryZbkcBean;
import com.galronex.f8laike.entity.bean.ProductDataBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.presenter.InventorySYPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.MainPagerAdapter2;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.fragment.InventoryDetailSYFragment;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Serves as the presenter's view, as the drawer radio group's listener and as the paging listener
 * for the drawer list. onClick handles the buttons that are registered with
 * setOnClickListener(this).
 */
public class InventoryDetailSYActivity extends XDBaseActivity<IInventorySYContract.View, InventorySYPresenter>
        implements IInventorySYContract.View, RadioGroup.OnCheckedChangeListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * These views are bound by ButterKnife, while every other view goes through binding. Several
     * field names do not match what is shown in them. setDetailInfo and showGoodsPriceInfo decide
     * the content: tvBrand gets getPpmc, tvListingDays gets getZjf or "*", tvQuantity gets getZk
     * and tvStock gets getCkj.
     */
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dalei)
    TextView tvCategory;
    @BindView(R.id.tv_je)
    TextView tvAmount;
    @BindView(R.id.tv_llxse)
    TextView tvStockPrice;
    @BindView(R.id.tv_sl)
    TextView tvQuantity;
    @BindView(R.id.tv_shangshiriqi)
    TextView tvListingDate;
    @BindView(R.id.tv_whole_fahuochengben)
    TextView tvBrand;
    @BindView(R.id.tv_shangshitianshu)
    TextView tvListingDays;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.tv_ks)
    TextView tvStock;
    @BindView(R.id.ll_pp)
    LinearLayout llPp;
    private ActivityInventoryDetailSyBinding binding;
    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, so
     * initLauncher runs at the start of initViewsAndEvents. Launching InventorySyQueryActivity
     * through this launcher delivers its result to the callback registered there.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Collects the button names of the granted QX46, QX47 and QX45 permissions, in the order the
     * permission loop meets them. The list is only filled in initViewsAndEvents.
     */
    private List<String> storeList;
    /**
     * Code text sent with the inventory requests. It can hold the own shop code, a comma-joined
     * list of all neighbour-shop or headquarters warehouse codes, one code picked in the drawer or
     * the query screen, or "" when the relevant list is empty or not loaded.
     */
    private String zddm;
    private List<String> titles;
    /**
     * Page that the floating sort buttons act on. initView sets it to the first page whenever
     * pages exist, and it changes when a tab title is tapped.
     */
    private InventoryDetailSYFragment current;
    /**
     * The two key constants are the extra names that startScan puts into the scanner intent.
     * REQUEST_CODE_SCAN is the request code that onActivityResult matches when the scan returns.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final int REQUEST_CODE_SCAN = 0x01;
    /**
     * Read from the user settings in showGoodsJginfo. "-1" hides the second price row. Any other
     * value selects the price entry whose code equals it, and that entry's name labels the row.
     */
    private String kccxprice;
    private String storeCode;
    /**
     * Read once from SPUtils at startup and defaults to false. While it is false, setDetailInfo
     * shows "*" in place of getZjf.
     */
    private boolean isShowZjf;

    /**
     * Product code last searched or resolved. showGoodsPriceInfo overwrites it with the reply's
     * getSpdm.
     */
    public String getStoreCode() {
        return storeCode;
    }

    /**
     * Returns 1, 2 or 3 for own shop, neighbour shops or headquarters. Only the radio buttons and
     * initSelectedStore change it, never the query screen result.
     */
    public int getStoreType() {
        return storeType;
    }

    public String getZddm() {
        return zddm;
    }

    /**
     * colorTabList and sizeList are both assigned in showGoodsSizes and iterated in formData and
     * showZbkc, so a stock reply must follow a colors and sizes reply. zbckList, ldckList and
     * kwList stay null until their own list replies arrive.
     */
    private List<GoodsColorsBean.DataBeanX.DataBean> colorTabList;
    private List<GoodsColorsBean.DataBeanX.DataBean> sizeList;
    private List<InventoryZbckListBean.DataBeanX.DataBean> zbckList;
    private List<InventoryLdckListBean.DataBeanX.DataBean> ldckList;
    private List<SyKuweiBean.DataBeanX.DataBean> kwList;

    @Override
    protected View getLayoutView() {
        binding = ActivityInventoryDetailSyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Returns the shared condition object, whose date type initViewsAndEvents sets to TODAY.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    /**
     * Tag given to the floating sort window in createFloat. onDestroy dismisses the window by this
     * same tag.
     */
    private final String FLOAT_TAG = "inventory_detail";

    @Override
    public void initViewsAndEvents() {
        setBackView();
        Intent intent = getIntent();
        // The launcher is registered before anything else so the query screen can be opened at any
        // later point.
        initLauncher();
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
        // A "condition" extra replaces the default AppConditionEntity. Either way the date type is
        // then forced to TODAY.
        Serializable serializableExtra = getIntent().getSerializableExtra("condition");
        if (serializableExtra != null) {
            appConditions = (AppConditionEntity) serializableExtra;
        }
        appConditions.setDateType("TODAY");
        setTitleName("门店库存查询");
        // Only ERP type 1 keeps llDpj showing. INVISIBLE keeps the row's space in the layout,
        // where GONE would collapse it.
        if (UserManager.getErpType() != 1) {
            binding.llDpj.setVisibility(View.INVISIBLE);
        }
        // A store_code extra pre-fills the search box, puts the cursor at its end, shows the clear
        // button and requests price info at once with isScan false.
        storeCode = intent.getStringExtra("store_code");
        // The main panel stays hidden until a price reply with data reaches setDetailInfo, or
        // until showGoodsSizes runs.
        binding.llInventoryMain.setVisibility(View.GONE);
        // The reply goes to showGoodsJginfo, which labels or hides the second price row.
        mPresenter.getGoodsJginfo(UserManager.getSYUserShopCode());
        if (storeCode != null) {
            binding.edtSearchInventory.setText(storeCode);
            binding.edtSearchInventory.setSelection(storeCode.length());
            binding.ivSearchCancel.setVisibility(View.VISIBLE);
            mPresenter.getGoodsPriceInfo(storeCode, UserManager.getSYUserShopCode(), "3", "sy", UserManager.getSYUserCode(), false);
        }
        storeList = new ArrayList<>();
        // Walks menu MSA100, then its child MSA131, then that child's buttons. QX46, QX47 and QX45
        // each show or hide the own-shop, neighbour and headquarters button, and each granted
        // button's name is added to storeList. With no permission entity, all three buttons keep
        // their layout visibility.
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO> menuPermissions = permission.getMenuPermissions();
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermissionsDTO : menuPermissions) {
                String menuCode = menuPermissionsDTO.getMenuCode();
                if ("MSA100".equals(menuCode)) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : menuPermissionsDTO.getChildren()) {
                        String menuCode1 = child.getMenuCode();
                        if ("MSA131".equals(menuCode1)) {
                            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = child.getButtonPermissions();
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : buttonPermissions) {
                                String buttonCode = buttonPermission.getButtonCode();
                                if ("QX46".equals(buttonCode)) {
                                    if (buttonPermission.isHasPermission()) {
                                        binding.rbMainStore.setVisibility(View.VISIBLE);
                                        storeList.add(buttonPermission.getButtonName());
                                    } else {
                                        binding.rbMainStore.setVisibility(View.GONE);
                                    }
                                }
                                if ("QX47".equals(buttonCode)) {
                                    if (buttonPermission.isHasPermission()) {
                                        binding.rbBranchStore.setVisibility(View.VISIBLE);
                                        storeList.add(buttonPermission.getButtonName());
                                    } else {
                                        binding.rbBranchStore.setVisibility(View.GONE);
                                    }
                                }
                                if ("QX45".equals(buttonCode)) {
                                    if (buttonPermission.isHasPermission()) {
                                        binding.rbHeadquarters.setVisibility(View.VISIBLE);
                                        storeList.add(buttonPermission.getButtonName());
                                    } else {
                                        binding.rbHeadquarters.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // initSelectedStore reads the visibility that the loop above just set, so it has to run
        // after the loop. The list and drawer set-up also happens here, before any list reply can
        // arrive.
        initSelectedStore();
        initGroup();
        initResultRecyclerView();
        initDrawerLayout();
        // Both warehouse lists are requested with the empty keyword field. When zddm is still
        // empty and that store type is selected, showLdckList or showZbckList computes zddm and
        // requests price info.
        mPresenter.getLdckList(UserManager.getSYUserShopCode(), keyword);
        mPresenter.getZbckList(UserManager.getSYUserShopCode(), "kc", keyword);
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = syUserInfo.getZdkzb();
            if (zdkzb != null) {
                String qydkuwei = zdkzb.getQydkuwei();
                // The location list is requested only when qydkuwei is "1" and the ERP type is not
                // 1. onClick uses kwList to supply kuwei when kuwei is empty.
                if ("1".equals(qydkuwei) && 1 != UserManager.getErpType()) {
                    mPresenter.getSyKuwei(UserManager.getSYUserShopCode(), "");
                }
            }
        }
    }

    /**
     * Builds the callback that applies the selection returned by InventorySyQueryActivity to zddm,
     * kuwei and showList, and then reloads.
     */
    private void initLauncher() {
        launcher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                Intent data = result.getData();
                                // Only result code 200 with a data intent is applied. Any other
                                // return leaves the current selection as it was.
                                if (result.getResultCode() == 200 && data != null) {
                                    // showList is replaced as a whole by the returned map, so the
                                    // next launch sends back exactly what the query screen
                                    // returned.
                                    showList = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) data.getSerializableExtra("showList");
                                    LogUtils.i(zddm + "==============" + kuwei);
                                    // The returned store type goes only into tempType. storeType,
                                    // the checked radio button and the badge logic all keep the
                                    // previous type.
                                    tempType = data.getIntExtra("storeType", -1);
                                    zddm = data.getStringExtra("ckdm");
                                    // An empty ckdm falls back by tempType. Type 1 uses the own
                                    // shop code. Types 2 and 3 join all neighbour or headquarters
                                    // codes, which also refills showList "105", or set zddm to ""
                                    // and show a toast a second later when the list is empty.
                                    if (TextUtils.isEmpty(zddm)) {
                                        if (tempType == 1) {
                                            zddm = UserManager.getSYUserShopCode();
                                        } else if (tempType == 2) {
                                            getLdckGoods();
                                        } else if (tempType == 3) {
                                            getZbckGoods();
                                        }
                                    }
                                    // An empty kuwei becomes "000", the value the field starts
                                    // with.
                                    kuwei = data.getStringExtra("kuwei");
                                    if (TextUtils.isEmpty(kuwei)) {
                                        kuwei = "000";
                                    }
                                    // Requesting price info again restarts the whole chain, so the
                                    // new zddm and kuwei reach the stock request. Nothing is sent
                                    // if storeCode is empty.
                                    getInvertoryGoods();
                                }
                            }
                        });
    }

    /**
     * Store type returned by the query screen. Only the launcher callback writes and reads it.
     */
    private int tempType;
    /**
     * Holds the base, DM and SL sort buttons in that order. The expand and collapse animations
     * move every entry except index 0.
     */
    private List<ImageView> viewList = new ArrayList<>();
    /**
     * Tracks whether the sort menu counts as open. Both the base button and the DM and SL buttons
     * flip it.
     */
    private boolean isExpanded = false;


    /**
     * One listener serves all three store buttons. It checks only the clicked button, then lets
     * the checked one set storeType, set zddm and reload.
     */
    private void initClick() {
        View.OnClickListener onClickListener = v -> {
            binding.rbMainStore.setChecked(v == binding.rbMainStore);
            binding.rbBranchStore.setChecked(v == binding.rbBranchStore);
            binding.rbHeadquarters.setChecked(v == binding.rbHeadquarters);
            if (binding.rbMainStore.isChecked()) {
                storeType = 1;
                zddm = UserManager.getSYUserShopCode();
                // Choosing the own shop gives showList's "105" entry an empty list. The other two
                // choices fill that entry with their warehouse rows.
                showList.put("105", new ArrayList<>());
                getInvertoryGoods();
            } else if (binding.rbBranchStore.isChecked()) {
                storeType = 2;
                // getLdckGoods and getZbckGoods set zddm to "" and show a delayed toast when their
                // list is missing or empty. The price request still runs afterwards.
                getLdckGoods();
                getInvertoryGoods();
            } else if (binding.rbHeadquarters.isChecked()) {
                storeType = 3;
                getZbckGoods();
                getInvertoryGoods();
            }
        };
        binding.rbMainStore.setOnClickListener(onClickListener);
        binding.rbBranchStore.setOnClickListener(onClickListener);
        binding.rbHeadquarters.setOnClickListener(onClickListener);
    }

    /**
     * Wires the main search box, its clear, filter and scan buttons, and the search button.
     */
    private void initGroup() {
        initClick();
        binding.ivSearchCancel.setOnClickListener(this);
        binding.imgQueryconditions.setOnClickListener(this);
        binding.imgScan.setOnClickListener(this);
        binding.edtSearchInventory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 有文字时显示清除按钮
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    binding.ivSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSearchCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.edtSearchInventory.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text switches to product search: type 1, empty conditions, cleared drawer
                // field, then a page-1 fetch whose reply opens the drawer. Non-empty text becomes
                // storeCode and starts the price chain.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    String trim = binding.edtSearchInventory.getText().toString();
                    // Badges from the previous product are hidden before a new result can arrive.
                    goneTotalRed();
                    if (TextUtils.isEmpty(trim)) {
                        type = 1;
                        LogUtils.i("为空弹出商品选择弹窗");
                        binding.edtSearch.setText("");
                        currentConditions = "{}";
                        onRefresh(binding.srCondition);
                    } else {
                        storeCode = trim;
                        getInvertoryGoods();
                    }

                    return true;
                }
                return false;
            }
        });
        // Follows the same flow as the keyboard search action, except that with empty text
        // currentConditions and the drawer field keep their earlier values. A keyword set there
        // before is then sent again with the fetch.
        binding.ivSearchBtn.setOnClickListener(v -> {
            CommonUtils.hideSoftInputMethod(InventoryDetailSYActivity.this);
            String trim = binding.edtSearchInventory.getText().toString();
            goneTotalRed();
            if (TextUtils.isEmpty(trim)) {
                type = 1;
                LogUtils.i("为空弹出商品选择弹窗");
                onRefresh(binding.srCondition);
            } else {
                storeCode = trim;
                getInvertoryGoods();
            }
        });
    }

    /**
     * Hides all three stock total badges. formData and showZbkc show them again only for a nonzero
     * total.
     */
    private void goneTotalRed() {
        binding.tvLdTotal.setVisibility(View.GONE);
        binding.tvBdTotal.setVisibility(View.GONE);
        binding.tvZbTotal.setVisibility(View.GONE);
    }

    /**
     * Wires the drawer's tab radio group, its keyboard search, and the search, cancel and confirm
     * buttons.
     */
    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            search();
                            return true;
                        }
                        return false;
                    }
                });
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Opening the drawer always returns it to the full-list tab. The drawer field is
                // cleared unless type is 1, because in that mode searchGoods may have just filled
                // it.
                binding.radiogroup.check(R.id.radio_one);
                if (type != 1) {
                    binding.edtSearch.setText("");
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    private QueryConditionFilterAdapter resultAdapter;
    List<Fragment> fragments = new ArrayList<>();


    /**
     * Pull-to-refresh is turned off, so the layout itself only triggers load-more. onRefresh is
     * still called directly from code to restart at page 1.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager result = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(result);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        // A click clears every check and then flips the clicked row, so at most one row stays
        // checked. Example: A is checked and B is clicked, so check is false, all rows are cleared
        // and B becomes true; clicking B again leaves nothing checked. select then mirrors the
        // state into the selection list for the current type.
        resultAdapter.setOnItemClickListener(
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        boolean check = resultList.get(position).isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setCheck(false);
                        }
                        resultList.get(position).setCheck(!check);
                        CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);
                        select(entitiesDTO);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Runs the drawer search. In type 1 the text is merged into the JSON conditions and page 1 is
     * fetched again. In any other mode resultList is filtered in place.
     */
    public void search() {
        goneTotalRed();
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        inputMethodManager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), 2);
        // Checking radio_one first makes onCheckedChanged hand the adapter the full resultList
        // again.
        binding.radiogroup.check(R.id.radio_one);
        String trim = binding.edtSearch.getText().toString();
        //条件筛选
        if (type == 1) {
            // Starting from "{}" with the text "ab", the conditions become {"KeyWords":"ab"}. A
            // KeyWords value that was already there is overwritten, and other keys are kept.
            JSONObject queryCondition = JSONObject.parseObject(currentConditions);
            queryCondition.put("KeyWords", trim);
            currentConditions = queryCondition.toJSONString();
            onRefresh(binding.srCondition);
        } else {//仓库内筛选
            // A row stays only when its code or its name equals the text exactly. Rows removed
            // here come back only when the list is fetched again.
            Iterator<CommonFilterEntity.EntitiesDTO> iterator = resultList.iterator();
            while (iterator.hasNext()) {
                CommonFilterEntity.EntitiesDTO next = iterator.next();
                if (!next.getCode().equals(trim) && !next.getName().equals(trim)) {
                    iterator.remove();
                }
            }
            resultAdapter.notifyDataSetChanged();
        }
    }

/**======筛选条件==========**/

    private int type = 1;
    /**
     * Filter sent with both warehouse list requests at startup. This class never changes it from
     * "".
     */
    private String keyword = "";

    /**
     * Every row loaded into the drawer list so far. Pages are appended here, and row check flags
     * live on these objects.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();

    /**
     * The radio_one tab shows all rows with type 0 and single-select clicking. The radio_two tab
     * shows only the checked rows with type 1, and tapping one there unchecks it.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            // The adapter gets resultList itself. getCommonFilterSuccess checks this by identity
            // to decide whether new pages go through the adapter.
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    boolean check = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!check);
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);
                    select(entitiesDTO);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            // A fresh copy of the checked rows is built on each switch to radio_two. Because the
            // adapter then holds this copy, later pages go into resultList directly and appear
            // once radio_one is selected again.
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                if (dto.isCheck()) {
                    dto.setType(1);
                    tempList.add(dto);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The removed row is unchecked in resultList by matching code. All selections
                    // are then cleared, since at most one row can be checked at a time.
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (dto.getCode().equals(resultList.get(i).getCode())) {
                                resultList.get(i).setCheck(false);
                                break;
                            }
                        }
                        clear();
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Row chosen for each mode. The confirm button reads only element 0, and clear() empties all
     * three lists together.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListLd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListZb = new ArrayList<>();

    /**
     * Clears all three lists first, so afterwards at most one list holds the single row just
     * checked. For example, checking B in type 1 leaves currentSelectList as [B], and unchecking B
     * leaves every list empty.
     */
    private void select(CommonFilterEntity.EntitiesDTO entitiesDTO) {
        clear();
        if (type == 1) {
            if (entitiesDTO.isCheck()) {
                currentSelectList.add(entitiesDTO);
            } else {
                currentSelectList.remove(entitiesDTO);
            }
        } else if (type == 2) {
            if (entitiesDTO.isCheck()) {
                currentSelectListLd.add(entitiesDTO);
            } else {
                currentSelectListLd.remove(entitiesDTO);
            }
        } else if (type == 3) {
            if (entitiesDTO.isCheck()) {
                currentSelectListZb.add(entitiesDTO);
            } else {
                currentSelectListZb.remove(entitiesDTO);
            }
        }
    }

    private void clear() {
        currentSelectList.clear();
        currentSelectListLd.clear();
        currentSelectListZb.clear();
    }

    /**
     * Only the drawer list pages. Any other refresh layout calling in is ignored.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        }
    }

    /**
     * Next page number to request for the product search. onRefresh resets it to 1, and
     * getCommonFilterSuccess advances it while it does not exceed the page count.
     */
    int filterIndex = 1;
    private AppConditionEntity appConditions = new AppConditionEntity();
    /**
     * Map sent to and returned from the query screen. getLdckGoods and getZbckGoods fill key "105"
     * with warehouse rows, and choosing the own shop empties it.
     */
    private HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showList = new HashMap<>();

    /**
     * In type 1, requests 15 rows of page filterIndex using currentConditions. Other modes have
     * nothing to page, so load-more ends as having no more data.
     */
    public void getFilterList() {
        if (type == 1) {
            LogUtils.i("商品搜索条件" + currentConditions);
            // Any pending product pick is dropped on every page fetch, so a row picked before
            // loading more must be clicked again before confirming.
            currentSelectList.clear();
            mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false);
        } else {
            refreshDataNo();
        }
    }

    private boolean isDrawer = false;

    /**
     * Restarts the drawer list: page 1, no-more-data flag reset, rows emptied, then a fetch.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    /**
     * Empties the rows, and refreshes the adapter only if initResultRecyclerView has already
     * created it.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * JSON text of the product search filter. "{}" means no filter, and search and searchGoods add
     * a KeyWords entry.
     */
    String currentConditions = "{}";

    /**
     * Checks the first visible store button in the order own shop, neighbour, headquarters. The
     * own shop keeps storeType at its default of 1. At startup the warehouse lists have not been
     * requested yet, so for types 2 and 3 zddm stays unset until showLdckList or showZbckList
     * finds it empty.
     */
    private void initSelectedStore() {
        // 设置初始页面
        if (binding.rbMainStore.getVisibility() == View.VISIBLE) {
            binding.rbMainStore.setChecked(true);
            zddm = UserManager.getSYUserShopCode();
        } else if (binding.rbBranchStore.getVisibility() == View.VISIBLE) {
            binding.rbBranchStore.setChecked(true);
            storeType = 2;
            if (ldckList != null) {
                getLdckGoods();
            }
        } else if (binding.rbHeadquarters.getVisibility() == View.VISIBLE) {
            binding.rbHeadquarters.setChecked(true);
            storeType = 3;
            if (zbckList != null) {
                getZbckGoods();
            }
        }
    }

    /**
     * Starts the lookup chain for storeCode with the own shop code, the user code and isScan
     * false. It does nothing while storeCode is empty.
     */
    private void getInvertoryGoods() {
        LogUtils.i("======getInvertoryGoods====" + storeCode);
        if (TextUtils.isEmpty(storeCode)) return;
        mPresenter.getGoodsPriceInfo(storeCode, UserManager.getSYUserShopCode(), "3", "sy", UserManager.getSYUserCode(), false);
    }

    /**
     * Joins every neighbour shop code with commas and mirrors the rows into showList "105". For
     * example, codes A01 and A02 give zddm "A01,A02" and two entries. With no rows, zddm becomes
     * "" and a toast appears one second later.
     */
    private void getLdckGoods() {
        if (ldckList != null && ldckList.size() > 0) {
            StringBuilder shopCodes = new StringBuilder();
            List<CommonFilterEntity.EntitiesDTO> entitiesDTOList = new ArrayList<>();
            for (InventoryLdckListBean.DataBeanX.DataBean bean : ldckList) {
                if (shopCodes.length() > 0) {
                    shopCodes.append(",");
                }
                shopCodes.append(bean.getFriend_shop_code());
                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                dto.setName(bean.getFriend_shop_name());
                dto.setCode(bean.getFriend_shop_code());
                entitiesDTOList.add(dto);
            }
            zddm = shopCodes.toString();
            showList.put("105", entitiesDTOList);
        } else {
            zddm = "";
            // new Handler() binds to the calling thread's looper, and the toast runs there after
            // the 1000 ms delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort("没有查询到邻店仓库信息");
                }
            }, 1000);
        }
    }

    /**
     * Works like getLdckGoods but for headquarters warehouses, using getCkdm as the code and
     * getCkmc as the name.
     */
    private void getZbckGoods() {
        if (zbckList != null && zbckList.size() > 0) {
            StringBuilder ckDm = new StringBuilder();
            List<CommonFilterEntity.EntitiesDTO> entitiesDTOList = new ArrayList<>();
            for (InventoryZbckListBean.DataBeanX.DataBean bean : zbckList) {
                if (ckDm.length() > 0) {
                    ckDm.append(",");
                }
                ckDm.append(bean.getCkdm());
                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                dto.setName(bean.getCkmc());
                dto.setCode(bean.getCkdm());
                entitiesDTOList.add(dto);
            }
            zddm = ckDm.toString();
            showList.put("105", entitiesDTOList);
        } else {
            zddm = "";
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort("没有查询到总部仓库信息");
                }
            }, 1000);
        }
    }


    /**
     * Rebuilds the pages and tabs from the map, one InventoryDetailSYFragment and one title per
     * key. HashMap iteration sets the tab order, not the color list order. An empty map leaves no
     * pages and no tabs.
     */
    private void initView(Map<String, List<ProductDataBean>> map) {
        LogUtils.i("初始化tab===" + map.size());
        // The navigator adapter below reads titles through this field on every call, so it always
        // sees the newest list.
        titles = new ArrayList<>();
        // fragments is shared with the fresh MainPagerAdapter2, so clearing it before refilling
        // keeps old pages out.
        fragments.clear();
        titles.clear();
        for (String key : map.keySet()) {
            titles.add(key);
            fragments.add(InventoryDetailSYFragment.newInstance(map.get(key)));
        }
        // Fragment管理器
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 数据适配器
        MainPagerAdapter2 mainPagerAdapter = new MainPagerAdapter2(fragmentManager, fragments);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setScanScroll(false);
        mainPagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        commonNavigator.setAdjustMode(false);
        // 设置数据适配器
        commonNavigator.setAdapter(
                new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return titles.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        ColorTransitionPagerTitleView colorTransitionPagerTitleView =
                                new ColorTransitionPagerTitleView(getMContext());
                        // 未选中的字体颜色
                        colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                        // 选中的字体颜色
                        colorTransitionPagerTitleView.setSelectedColor(
                                getResources().getColor(R.color.them_blue));
                        // 显示的内容
                        colorTransitionPagerTitleView.setText(titles.get(index));
                        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping a title moves the sort target to that page as well as
                                // switching to it.
                                current = (InventoryDetailSYFragment) fragments.get(index);
                                viewPager.setCurrentItem(index);
                            }
                        });
                        return colorTransitionPagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                        linePagerIndicator.setColors(getResources().getColor(R.color.them_blue));
                        return linePagerIndicator;
                    }
                });
        // ViewPagerHelper.bind keeps the indicator in step with page scrolls and selections.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The first page becomes the sort target whenever at least one page exists.
        if (fragments.size() > 0) {
            current = (InventoryDetailSYFragment) fragments.get(0);
        }
    }

    @Override
    public InventorySYPresenter initPresenter() {
        return new InventorySYPresenter();
    }

    /**
     * Handles only the scanner, started in startScan with REQUEST_CODE_SCAN and RESULT_OK. The
     * query screen result goes to the launcher callback instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                // 接收相机页面的返回值
                String result = CameraScan.parseScanResult(data);
                // 设置数据并刷新结果
                CommonUtils.hideSoftInputMethod(this);
                binding.edtSearchInventory.setText(result);
                if (!TextUtils.isEmpty(result)) {
                    binding.edtSearchInventory.setSelection(result.length());
                }
                goneTotalRed();
                // The scanned text itself is sent as the code with isScan true, without passing
                // through storeCode. showGoodsPriceInfo replaces storeCode with the reply's
                // getSpdm.
                mPresenter.getGoodsPriceInfo(result, UserManager.getSYUserShopCode(), "3", "sy", UserManager.getSYUserCode(), true);
            }
        }
    }

    /**
     * Shows the floating sort menu at the end edge, vertically centred with offsets 0 and 300, and
     * snapping horizontally. invoke passes its three buttons to initMenuSort, which appends them
     * to viewList on each call.
     */
    private void createFloat() {
        LogUtils.i("创建悬浮菜单");
        EasyFloat.with(this)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)//设置吸附方向
                // 设置浮窗的标签，用于区分多个浮窗
                .setTag(FLOAT_TAG)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 300)
                .setLayout(R.layout.layout_float_query2, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        ImageView ivSortSl = view.findViewById(R.id.iv_sort_sl);
                        ImageView ivSortDm = view.findViewById(R.id.iv_sort_dm);
                        ImageView ivSortBase = view.findViewById(R.id.iv_sort_base);
                        initMenuSort(ivSortBase, ivSortDm, ivSortSl);
                    }
                })
                .show();
    }

    //显示提示语
    @Override
    public void showLoading(String message) {
        LogUtils.i("showLoading");
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        LogUtils.i("hideLoading");
        baseHideLoading();
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void showErrorType(int errorType) {
    }

    /**
     * Ends both the refresh and the load-more states of the drawer list as successful.
     */
    @Override
    public void refreshDataFinish() {
        binding.srCondition.finishRefresh();
        binding.srCondition.finishLoadMore();
    }

    /**
     * Ends both states as failed, so the layout shows a failed load.
     */
    @Override
    public void refreshDataError() {
        binding.srCondition.finishLoadMore(false);
        binding.srCondition.finishRefresh(false);
    }

    /**
     * Direction flags are flipped before they are used. The first DM tap makes isSortJe false,
     * which means countNameShort(false). The first SL tap makes isSortSL true, which means
     * countShort(true).
     */
    private boolean isSortJe = true;
    private boolean isSortSL = false;

    /**
     * The base button opens and closes the menu. The DM and SL buttons apply a sort, and only when
     * isExpanded was true before the tap; if it was false, the tap just sets it to true and
     * returns. Each sort also records conditionKey and conditionValue and swaps the icons to show
     * the direction.
     */
    private void initMenuSort(ImageView ivSortBase, ImageView ivSortDm, ImageView ivSortSl) {
        viewList.add(ivSortBase);
        viewList.add(ivSortDm);
        viewList.add(ivSortSl);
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
            public void onClick(View view) {
                // With no pages yet there is nothing to sort, so the tap is ignored.
                if (current == null) {
                    return;
                }
                isExpanded = !isExpanded;
                if (isExpanded) {
                    return;
                }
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
        });
        ivSortSl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (current == null) {
                    return;
                }
                isExpanded = !isExpanded;
                if (isExpanded) {
                    return;
                }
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
        });
    }

    /**
     * Moves item i down by i times 60 dp over 300 ms after a 100 ms delay. DM moves to 60 dp, SL
     * to 120 dp, and the base button stays put.
     */
    private void expandButtons() {
        for (int i = 1; i < viewList.size(); i++) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(viewList.get(i), "translationY", 0f, ConvertUtils.dp2px(60) * i);
            animator.setDuration(300);
            animator.setStartDelay(100);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
    }

    /**
     * The start value is given explicitly, so each button first jumps to its expanded offset of i
     * times 60 dp and then slides back to 0.
     */
    private void collapseButtons() {
        for (int i = 1; i < viewList.size(); i++) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(viewList.get(i), "translationY", ConvertUtils.dp2px(60) * i, 0f);
            animator.setDuration(300);
            animator.setStartDelay(100);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
    }

    /**
     * Marks the drawer list as having no more pages, which stops further load-more triggers until
     * resetDataNo.
     */
    @Override
    public void refreshDataNo() {
        binding.srCondition.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srCondition.resetNoMoreData();
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> result) {
    }

    /**
     * 1 is own shop, 2 is neighbour and 3 is headquarters. showGoodsSizes uses it to choose the
     * stock request, and formData and showZbkc use it to choose which badge to show.
     */
    private int storeType = 1;

    /**
     * Builds pages from neighbour or own-shop stock rows. formData uses Map.computeIfAbsent,
     * Map.getOrDefault and streams, which are available from API 24, hence the version check.
     */
    @Override
    public void showInventoryGoods(InventoryGoodsBean goodsBean) {
        List<InventoryGoodsBean.DataBean> data = goodsBean.getData();
        if (data != null && data.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                formData(data);
            }
        } else {
            // With no rows, the badge for the current type is hidden, a toast is shown and all
            // pages are cleared.
            if (storeType == 1) {
                binding.tvBdTotal.setVisibility(View.GONE);
            } else if (storeType == 2) {
                binding.tvLdTotal.setVisibility(View.GONE);
            }
            LogUtils.i("此商品没有库存");
            showNoKc("此商品没有库存");
            initView(new HashMap<>());
        }
    }

    /**
     * Fills the header from the first price row and shows the panel. Name and code are combined,
     * for example spmc "Shirt" and spdm "S1" give "Shirt(S1)". Appending "" turns a null value
     * into the text "null".
     */
    public void setDetailInfo(InventoryPriceInfoBean.DataBeanX.DataBean attr) {
        binding.llInventoryMain.setVisibility(View.VISIBLE);
        tvName.setText(attr.getSpmc() + "(" + attr.getSpdm() + ")");
        tvBrand.setText(attr.getPpmc() + "");
        tvCategory.setText(attr.getDlmc() + "");
        tvListingDate.setText(attr.getNdmc() + "/" + attr.getJjmc());
        tvListingDays.setText(isShowZjf ? attr.getZjf() : "*");
        GlideUtils.with(this, attr.getSmall_img(), R.mipmap.ic_placeholder, imgGoods);
        imgGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing opens without a small image. Otherwise the preview gets every big image
                // from getImg, or just getBig_img when that list is null or empty, and starts at
                // index 0.
                if (TextUtils.isEmpty(attr.getSmall_img())) {
                    return;
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img = attr.getImg();
                ArrayList<String> imgs = new ArrayList<>();
                if (img != null && img.size() > 0) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean imgBean : img) {
                        imgs.add(imgBean.getBig_img());
                    }
                } else {
                    imgs.add(attr.getBig_img());
                }
                Intent intent = new Intent(InventoryDetailSYActivity.this, ImgPreviewActivity.class);
                intent.putStringArrayListExtra("imgUrlList", imgs);
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a map from color code to color name out of colorTabList. It also collects size names
     * in sizeList order, each with its getGgwz2 value as the default. Each stock row adds its
     * quantity to total and, if its color code is known, is appended under that color's name. Rows
     * with an unknown color still count toward total but get no page.
     */
    private void formData(List<InventoryGoodsBean.DataBean> data) {
        Map<String, String> resultMap = new HashMap<>();
        for (GoodsColorsBean.DataBeanX.DataBean bean : colorTabList) {
            resultMap.put(bean.getGgdm(), bean.getGgmc());
        }
        List<String> keys = new ArrayList<>();
        Map<String, String> resultNumMap = new HashMap<>();
        for (GoodsColorsBean.DataBeanX.DataBean bean : sizeList) {
            String ggmc = bean.getGgmc();
            keys.add(ggmc);
            resultNumMap.put(ggmc, bean.getGgwz2());
        }
        Map<String, List<ProductDataBean>> resultData = new HashMap<>();
        double total = 0;
        for (InventoryGoodsBean.DataBean dataBean : data) {
            String color = dataBean.getColorCode();
            String size = dataBean.getSizeName();
            String skuNum = dataBean.getSkuNum();
            // getSkuNum must be numeric text, because Double.parseDouble throws on anything else,
            // including null.
            double num = Double.parseDouble(skuNum);
            total += num;
            String shopName = dataBean.getShopName();
            String xssl = dataBean.getXssl();
            String kwmc = dataBean.getKwmc();
            String s = resultMap.get(color);
            if (s != null) {
                ProductDataBean productDataBean = new ProductDataBean(size, skuNum, shopName, xssl, dataBean.getGgwz2(), kwmc);
                List<ProductDataBean> list = resultData.computeIfAbsent(s, k -> new ArrayList<>());
                list.add(productDataBean);
            }
        }

        // Pads every color with each missing size as a zero row that copies shop and location from
        // the color's first row. For example, with sizes S, M and L and only M in stock for Red,
        // Red gets M, then S "0" and L "0". Colors with no rows at all get only zero rows with an
        // empty shop and location. Here keyword is the loop's color name, not the field.
        for (String keyword : resultMap.values()) {
            List<ProductDataBean> products = resultData.computeIfAbsent(keyword, k -> new ArrayList<>());
            Set<String> existingSizes = products.stream()
                    .map(ProductDataBean::getSizeName)
                    .collect(Collectors.toSet());

            for (String key : keys) {
                if (!existingSizes.contains(key)) {
                    // 取已有对象的信息作为默认值
                    ProductDataBean existingProduct = products.isEmpty() ? null : products.get(0);
                    String shopName = existingProduct != null ? existingProduct.getShopName() : "";
                    String resultNum = resultNumMap.getOrDefault(key, "0");
                    String kwmc = existingProduct != null ? existingProduct.getKwmc() : "";
                    ProductDataBean newProduct = new ProductDataBean(key, "0", shopName, "0", resultNum, kwmc);
                    products.add(newProduct);
                }
            }
        }
        LogUtils.i(total);
        // A zero total only adds a toast; the padded pages are still built below.
        if (total == 0) {
            LogUtils.i("此商品没有库存");
            showNoKc("此商品没有库存");
        }
        // A badge is shown only for types 1 and 2, only when that button is visible and only for a
        // nonzero total. Values past ±99 are capped, so 150 becomes "99+" and -120 becomes "-99+".
        // Anything in between is formatted by NumberUtils.fromat3.
        if (storeType == 1 && binding.rbMainStore.getVisibility() == View.VISIBLE && total != 0) {
            binding.tvBdTotal.setVisibility(View.VISIBLE);
            if (total > 99) {
                binding.tvBdTotal.setText("99+");
            } else if (total < -99) {
                binding.tvBdTotal.setText("-99+");
            } else {
                binding.tvBdTotal.setText(NumberUtils.fromat3(total));
            }
        } else if (storeType == 2 && binding.rbBranchStore.getVisibility() == View.VISIBLE && total != 0) {
            binding.tvLdTotal.setVisibility(View.VISIBLE);
            if (total > 99) {
                binding.tvLdTotal.setText("99+");
            } else if (total < -99) {
                binding.tvLdTotal.setText("-99+");
            } else {
                binding.tvLdTotal.setText(NumberUtils.fromat3(total));
            }
        }
        initView(resultData);
    }

    /**
     * Status 1 with rows uses only the first row. Four price fields are shown with a ¥ prefix, and
     * getZk, getDj and getKccxprice go through fromat2. storeCode then becomes the reply's
     * getSpdm, so the colors, sizes and stock requests use that code rather than the text that was
     * typed or scanned.
     */
    @Override
    public void showGoodsPriceInfo(InventoryPriceInfoBean goodsBean, boolean isScan) {
        if (goodsBean.getStatus() == 1) {
            List<InventoryPriceInfoBean.DataBeanX.DataBean> data = goodsBean.getData().getData();
            if (data != null && data.size() > 0) {
                InventoryPriceInfoBean.DataBeanX.DataBean dataBean = data.get(0);
                tvStock.setText("¥" + dataBean.getCkj());
                tvQuantity.setText("¥" + NumberUtils.fromat2(dataBean.getZk()));
                tvAmount.setText("¥" + NumberUtils.fromat2(dataBean.getDj()));
                tvStockPrice.setText("¥" + NumberUtils.fromat2(dataBean.getKccxprice()));
                setDetailInfo(dataBean);
                storeCode = dataBean.getSpdm();
                mPresenter.getGoodsColors(storeCode);
            } else {
                // When no product matches, the panel is hidden and the main search text is handed
                // to the product search drawer.
                binding.llInventoryMain.setVisibility(View.GONE);
                showNoKc("未查询到商品信息");
                searchGoods();
            }
        } else {
            binding.llInventoryMain.setVisibility(View.GONE);
            showNoKc("未查询到商品信息");
            searchGoods();
        }
    }

    /**
     * Resets to product mode with only the main search text as the filter, copies that text into
     * the drawer field and fetches page 1. For example, "ABC" gives currentConditions
     * {"KeyWords":"ABC"}. The reply to page 1 opens the drawer.
     */
    private void searchGoods() {
        //弹出商品列表进行搜索
        type = 1;
        currentConditions = "{}";
        JSONObject queryCondition = JSONObject.parseObject(currentConditions);
        String trim = binding.edtSearchInventory.getText().toString();
        binding.edtSearch.setText(trim);
        binding.edtSearch.setSelection(trim.length());
        binding.edtSearch.requestFocus();
        queryCondition.put("KeyWords", trim);
        currentConditions = queryCondition.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * A status other than 1 leaves zbckList as it was. When headquarters is selected and zddm is
     * still empty, the codes are joined now and the lookup is restarted.
     */
    @Override
    public void showZbckList(InventoryZbckListBean bean) {
        if (bean.getStatus() == 1) {
            InventoryZbckListBean.DataBeanX data = bean.getData();
            zbckList = data.getData();
            if (storeType == 3 && TextUtils.isEmpty(zddm)) {
                getZbckGoods();
                getInvertoryGoods();
            }
        }
    }

    /**
     * Same as showZbckList, but for neighbour shops with storeType 2.
     */
    @Override
    public void showLdckList(InventoryLdckListBean bean) {
        if (bean.getStatus() == 1) {
            InventoryLdckListBean.DataBeanX data = bean.getData();
            ldckList = data.getData();
            if (storeType == 2 && TextUtils.isEmpty(zddm)) {
                getLdckGoods();
                getInvertoryGoods();
            }
        }
    }

    /**
     * The first page opens the drawer. Pages are appended while the requested page does not exceed
     * getPageCount. For example, with a page count of 2, page 1 moves filterIndex to 2, page 2
     * moves it to 3, and the reply for page 3 ends load-more. A null or over-range reply on page 1
     * calls showErrorType.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity result) {
        binding.tvTitle.setText("商品");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (result != null && filterIndex <= result.getPageCount()) {
            filterIndex++;
            // When the adapter shows resultList itself, addData appends through it. When it shows
            // the radio_two copy, rows go into resultList without a refresh.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(result.getEntities());
            } else {
                resultList.addAll(result.getEntities());
            }
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    //商品颜色
    @Override
    public void showGoodsColors(GoodsColorsBean goodsBean) {
        if (goodsBean.getStatus() == 1) {
            mPresenter.getGoodsSizes(storeCode, goodsBean);
        } else {
            binding.llInventoryMain.setVisibility(View.GONE);
            showNoKc(goodsBean.getMessage());
        }
    }

    /**
     * Finds the price entry whose code equals kccxprice and labels tvDpjName with its name
     * followed by ": ". "-1" hides both the price and its label. When no entry matches, the label
     * keeps its layout text.
     */
    @Override
    public void showGoodsJginfo(InventoryJginfoBean jginfoBean) {
        List<InventoryJginfoBean.DataBean> data = jginfoBean.getData();
        if (data != null && data.size() > 0) {
            kccxprice = UserManager.getSYUserInfo().getZdkzb().getKccxprice();//控制切换价格
            if (!"-1".equals(kccxprice)) {
                for (InventoryJginfoBean.DataBean dataBean : data) {
                    String code = dataBean.getCode();
                    if (code.equals(kccxprice)) {
                        String name = dataBean.getName();
                        binding.tvDpjName.setText(name + ": ");
                        break;
                    }
                }
            } else {
                tvStockPrice.setVisibility(View.GONE);
                binding.tvDpjName.setVisibility(View.GONE);
            }
        }

    }

    //库位
    @Override
    public void showKuweiList(SyKuweiBean kuweiBean) {
        if (kuweiBean != null && kuweiBean.getData() != null) {
            SyKuweiBean.DataBeanX data = kuweiBean.getData();
            kwList = data.getData();
        }
    }

    /**
     * Stores both lists before the checks so that formData and showZbkc can use them. An empty or
     * null color list ends the chain with the panel visible and the pages unchanged. Type 3
     * requests headquarters stock with zddm and kuwei. Other types request shop stock, except that
     * type 2 clears the pages when ldckList has not loaded yet.
     */
    @Override
    public void showGoodsSizes(GoodsColorsBean sizesBean, GoodsColorsBean colorsBean) {
        GoodsColorsBean.DataBeanX data1 = sizesBean.getData();
        sizeList = data1.getData();
        binding.llInventoryMain.setVisibility(View.VISIBLE);
        GoodsColorsBean.DataBeanX data = colorsBean.getData();
        colorTabList = data.getData();
        if (colorTabList != null && colorTabList.size() > 0) {
            LogUtils.i(storeCode + "==== " + zddm + " ===" + storeType);
            if (storeType == 3) {
                if (zbckList == null) {
                    binding.tvZbTotal.setVisibility(View.GONE);
                    initView(new HashMap<>());
                    return;
                }
                mPresenter.getInventoryZbkc(storeCode, zddm, kuwei, UserManager.getSYUserShopCode());
            } else {
                if (storeType == 2 && ldckList == null) {
                    binding.tvLdTotal.setVisibility(View.GONE);
                    initView(new HashMap<>());
                    return;
                }
                mPresenter.getInventoryGoods(storeCode, zddm, "1", "2147483647", "1", kuwei);
            }

        }
    }

    /**
     * Location code sent with both stock requests. It starts as "000", takes the query screen's
     * choice, and falls back to "000" when that choice is empty.
     */
    private String kuwei = "000";

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Builds pages from headquarters stock the same way formData does, reading color from
     * getGg1dm, size from getGg2mc, quantity from getSl and shop from getCkmc. The fourth
     * ProductDataBean argument is "0" here, where formData passes getXssl. A reply with status
     * other than 1 changes nothing.
     */
    @Override
    public void showZbkc(InventoryZbkcBean goodsBean) {
        if (goodsBean.getStatus() == 1) {
            List<InventoryZbkcBean.DataBean> data = goodsBean.getData();
            //库存真实数据
            if (data != null && data.size() > 0) {
                //颜色
                Map<String, String> colorMap = new HashMap<>();
                for (GoodsColorsBean.DataBeanX.DataBean bean : colorTabList) {
                    colorMap.put(bean.getGgdm(), bean.getGgmc());
                }
                List<String> keys = new ArrayList<>();
                Map<String, String> defaultMap = new HashMap<>();
                for (GoodsColorsBean.DataBeanX.DataBean bean : sizeList) {
                    String ggmc = bean.getGgmc();
                    keys.add(ggmc);
                    defaultMap.put(ggmc, bean.getGgwz2());
                }

                Map<String, List<ProductDataBean>> resultData = new HashMap<>();
                double total = 0;
                for (InventoryZbkcBean.DataBean dataBean : data) {
                    String color = dataBean.getGg1dm();
                    String size = dataBean.getGg2mc();
                    String skuNum = dataBean.getSl();
                    // getSl must be numeric text, because Double.parseDouble throws on anything
                    // else.
                    double num = Double.parseDouble(skuNum);
                    total += num;
                    String shopName = dataBean.getCkmc();
                    String xssl = dataBean.getGgwz2();
                    String kwmc = dataBean.getKwmc();
                    String s = colorMap.get(color);
                    if (s != null) {
                        ProductDataBean productDataBean = new ProductDataBean(size, skuNum, shopName, "0", xssl, kwmc);
                        List<ProductDataBean> list = resultData.computeIfAbsent(s, k -> new ArrayList<>());
                        list.add(productDataBean);
                    }
                }

                // Pads missing sizes exactly as formData does; here keyword is the loop's color
                // name, not the field.
                for (String keyword : colorMap.values()) {
                    List<ProductDataBean> products = resultData.computeIfAbsent(keyword, k -> new ArrayList<>());
                    Set<String> existingSizes = products.stream()
                            .map(ProductDataBean::getSizeName)
                            .collect(Collectors.toSet());


                    for (String key : keys) {
                        if (!existingSizes.contains(key)) {
                            // 取已有对象的信息作为默认值
                            ProductDataBean existingProduct = products.isEmpty() ? null : products.get(0);
                            String shopName = existingProduct != null ? existingProduct.getShopName() : "";
                            String resultNum = defaultMap.getOrDefault(key, "0");
                            String kwmc = existingProduct != null ? existingProduct.getKwmc() : "";
                            ProductDataBean newProduct = new ProductDataBean(key, "0", shopName, "0", resultNum, kwmc);
                            products.add(newProduct);
                        }
                    }
                }
                if (total == 0) {
                    showNoKc("此商品没有库存");
                }
                // Only type 3 shows a badge here, with the same ±99 capping as formData.
                if (storeType == 3 && binding.rbHeadquarters.getVisibility() == View.VISIBLE && total != 0) {
                    binding.tvZbTotal.setVisibility(View.VISIBLE);
                    if (total > 99) {
                        binding.tvZbTotal.setText("99+");
                    } else if (total < -99) {
                        binding.tvZbTotal.setText("-99+");
                    } else {
                        binding.tvZbTotal.setText(NumberUtils.fromat3(total));
                    }
                }
                initView(resultData);
            } else {
                // With no stock rows, the headquarters badge is hidden for type 3 and the pages
                // are cleared.
                if (storeType == 3) {
                    binding.tvZbTotal.setVisibility(View.GONE);
                }
                showNoKc("此商品没有库存");
                initView(new HashMap<>());
            }
        }
    }

    /**
     * Posts the toast on the calling thread's looper, so it runs after the current message
     * finishes.
     */
    private void showNoKc(String msg) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Returns true as soon as any row's color name equals colorName, and false for an empty list.
     */
    private boolean checkGoods(List<InventoryGoodsBean.DataBean> data, String colorName) {
        for (InventoryGoodsBean.DataBean dataBean : data) {
            String name = dataBean.getColorName();
            if (name.equals(colorName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The floating window is dismissed by tag along with the activity.
        EasyFloat.dismiss(FLOAT_TAG);
    }

    /**
     * Last sort chosen in the floating menu: key "DM" or "SL", and value "1" or "0".
     */
    public String conditionKey;
    public String conditionValue;

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_search_cancel:
                binding.edtSearchInventory.setText("");
                break;
            // Sends storeType, showList, zddm and kuwei to the query screen. kuwei takes the first
            // location's getKwdm only when kuwei is empty and kwList has rows.
            case R.id.img_queryconditions:
                //库存,1：门店；2：邻店；3：总部
                intent = new Intent(this, InventorySyQueryActivity.class);
                intent.putExtra("storeType", storeType);
                intent.putExtra("showList", showList);
                if (TextUtils.isEmpty(kuwei)) {
                    if (kwList != null && kwList.size() > 0) {
                        kuwei = kwList.get(0).getKwdm();
                    }
                }
                intent.putExtra("ckdm", zddm);
                intent.putExtra("kuwei", kuwei);
                //弹出条件筛选窗口
                launcher.launch(intent);
                break;
            case R.id.img_scan:
                // Without camera permission, an explanation popup is shown first. Its confirm
                // button starts the scanner and closes the popup; no runtime permission request is
                // made here.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this)
                            .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
                    popup.setYesOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startScan(CamActivity.class, "扫描条形码");
                            popup.dismiss();
                        }
                    });
                    popup.show();
                } else {
                    startScan(CamActivity.class, "扫描条形码");
                }
                break;
            case R.id.tv_search:
                search();
                break;
            // Cancel drops any pending pick and closes the drawer, leaving the loaded rows and
            // filters as they are.
            case R.id.tv_draw_cancel:
                isDrawer = false;
                clear();
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            // Only the first pick for the current mode is used. In type 1 its code becomes the
            // search text and storeCode, the lookup starts and the product filter resets. In other
            // modes its code replaces zddm and the lookup starts again. The drawer closes either
            // way, even when nothing was picked.
            case R.id.tv_draw_ensure:
                if (type == 1) {
                    if (currentSelectList.size() > 0) {
                        String code = currentSelectList.get(0).getCode();
                        binding.edtSearchInventory.setText(code);
                        binding.edtSearchInventory.setSelection(code.length());
                        storeCode = code;
                        getInvertoryGoods();
                        this.currentConditions = "{}";
                        binding.edtSearch.setText("");
                    }
                } else if (type == 2) {
                    if (currentSelectListLd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListLd.get(0);
                        zddm = entitiesDTO.getCode();
                        LogUtils.i(entitiesDTO.getName() + "=============="+zddm);
                        getInvertoryGoods();
                        if (storeType == 2) {
                            binding.tvLdTotal.setVisibility(View.GONE);
                        }
                    }
                } else if (type == 3) {
                    if (currentSelectListZb.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListZb.get(0);
                        zddm = entitiesDTO.getCode();
                        LogUtils.i(entitiesDTO.getName() + "=============="+zddm);
                        getInvertoryGoods();
                        if (storeType == 3) {
                            binding.tvZbTotal.setVisibility(View.GONE);
                        }
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }

    /**
     * Starts the scanner with the legacy startActivityForResult and REQUEST_CODE_SCAN, so the scan
     * result arrives in onActivityResult and not in the launcher. The intent sets the title, turns
     * continuous scanning off and uses custom enter and exit animations.
     */
    private void startScan(Class<?> activityClass, String title) {
        // 切换动画
        ActivityOptionsCompat mapsOptions = ActivityOptionsCompat.makeCustomAnimation(InventoryDetailSYActivity.this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(InventoryDetailSYActivity.this, activityClass);
        intent.putExtra(InventoryDetailSYActivity.KEY_TITLE, title);
        intent.putExtra(InventoryDetailSYActivity.KEY_IS_CONTINUOUS, false);
        ActivityCompat.startActivityForResult(InventoryDetailSYActivity.this, intent, InventoryDetailSYActivity.REQUEST_CODE_SCAN, mapsOptions.toBundle());


    }
}
