/*
 * Shows one product's detail screen: a header with image, name, brand, category, listing date and
 * total stock, an image grid, and five tabs of fragments. The product code, filter conditions and
 * inventory mode come from the launching intent. The screen then asks the presenter for attributes
 * and stock count, and the presenter calls back showGoodsAttr, showGoodsKcsl and deleteSuccess to
 * fill the views. Images can be picked from the gallery or taken with the camera, and are uploaded
 * by OkHttp multipart posts that reload the attributes once the server answers. Results from the
 * filter screen rewrite the shared appConditions and reload whichever tab is selected.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.log.XDLogUtils;
import cn.cyvotor.library.widegts.CustomViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IGoodsCenterInventoryContract;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsCenterGoodsXCEntity;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.entity.event.GoodsRefreshEvent;
import com.galronex.f8laike.presenter.GoodsInventoryPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideEngine;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.activity.print.PrintListActivity;
import com.galronex.f8laike.view.adapter.GoodsImageAdapter;
import com.galronex.f8laike.view.adapter.MainPagerAdapter;
import com.galronex.f8laike.view.fragment.GoodsCenterInventoryFragment;
import com.galronex.f8laike.view.fragment.GoodsCenterOverviewFragment;
import com.galronex.f8laike.view.fragment.GoodsCenterRetailFragment;
import com.galronex.f8laike.view.fragment.GoodsCenterWholesaleFragment;
import com.galronex.f8laike.view.fragment.GoodsSingleMovablePinFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnNewCompressListener;

/**
 * 货品中心-商品详情页面
 */
public class GoodsCenterInfoActivity extends XDBaseActivity<IGoodsCenterInventoryContract.View, GoodsInventoryPresenter> implements IGoodsCenterInventoryContract.View {

    /**
     * Tab strip for the five pages; initView gives it a CommonNavigator and binds it to viewPager,
     * so tab and page selection follow each other.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView nameTView;
    /**
     * The four info lines under the name: showGoodsAttr fills lines one to three with brand,
     * category and listing date, and showGoodsKcsl fills line four with total stock.
     */
    @BindView(R.id.tv_value1)
    TextView valueTextView1;
    @BindView(R.id.tv_value2)
    TextView valueTextView2;
    @BindView(R.id.tv_value3)
    TextView valueTextView3;
    @BindView(R.id.tv_value4)
    TextView valueTextView4;
    @BindView(R.id.ll_goods_center_upload)
    LinearLayout llUpload;


    /**
     * 商品详情->(概述,销存,动销,批发,零售)
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * 当前fragment
     */
    private Fragment current;
    /**
     * 商品代码
     */
    private String spdm;
    /**
     * Attribute block of the last loaded product; null until showGoodsAttr runs, so the print menu
     * and logo preview check it before use.
     */
    public GoodsAttrEntity.AttributeDTO attribute;
    /**
     * Whole attribute response as last delivered by the presenter, kept alongside the attribute
     * block.
     */
    private GoodsAttrEntity entity;
    /**
     * Adapter of the more-menu popup; its convert method reads it to find the last row, so it must
     * be assigned before rows are bound.
     */
    private BaseQuickAdapter eventAdapter;
    private GoodsColorsBean goodsColorsBean;
    /**
     * isInventory为1时不显示新增和修改按钮
     */
    private int isInventory;
    /**
     * Filter conditions shared with the tabs through getParentJudge; it is set from the
     * "condition" extra and rewritten when the filter screen returns.
     */
    private AppConditionEntity appConditions;
    /**
     * Five-column grid of product images, filled from showIconList.
     */
    @BindView(R.id.rcv_imgs)
    RecyclerView rvIcon;
    /**
     * Gallery and camera buttons, shown only when the stored IS_ICON_UPDATE flag is true (see
     * initButton).
     */
    @BindView(R.id.tv_select_picture)
    ImageView imgSelect;
    @BindView(R.id.tv_tack_picture)
    ImageView imgTack;
    /**
     * Toggles delete mode for the image grid; shown only when the stored IS_ICON_DELETE flag is
     * true.
     */
    @BindView(R.id.tv_delete_picture)
    ImageView imgDelete;
    /**
     * Grid adapter; it starts empty and receives the image list in showGoodsAttr, and
     * deleteSuccess edits its data list in place.
     */
    private GoodsImageAdapter adapter;
    /**
     * Images of the current product as returned in the attributes; it is replaced on every
     * showGoodsAttr call.
     */
    private List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> showIconList;
    /**
     * Whether the grid is in delete mode; tapping an image then deletes it instead of opening the
     * preview.
     */
    private boolean isDelete = false;
    /**
     * Set from the button permission found in initViewsAndEvents; when true, the more menu with
     * barcode printing is added.
     */
    private boolean isTmPrinter;
    /**
     * Request code for the system camera path. The filter screen also uses 100, so
     * onActivityResult tells them apart by result code: 200 means filter data, RESULT_OK means a
     * photo.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * Content URI handed to the camera app through FileProvider; the photo is written to photoFile
     * behind it.
     */
    private Uri photoUri;
    /**
     * Target file of the system camera capture; onActivityResult compresses and uploads it when
     * the camera returns RESULT_OK.
     */
    private File photoFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_center_info;
    }

    /**
     * Reads the intent, resolves permissions, builds the toolbar buttons, image grid and tabs,
     * then starts the two loads. The permission loop must run before the isTmPrinter check, and
     * the tabs must exist before the presenter's answers arrive.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("商品详情");
        Intent intent = getIntent();
        // 1 hides the add and modify buttons; any other value, including the default 0, shows
        // them.
        isInventory = intent.getIntExtra("IS_INVENTORY", 0);
        spdm = intent.getStringExtra("GOOD_SPDM");
        // The refresh event is posted before the product code is checked, so it goes out even when
        // the screen then stops early.
        if (intent.getBooleanExtra("IS_NEW_GOODS",false)) {
            EventBus.getDefault().post(new GoodsRefreshEvent());
        }

        // Without a product code the method returns here: no toolbar buttons, grid, tabs or
        // requests are set up, and the screen shows only its title and back button.
        if (TextUtils.isEmpty(spdm)) {
            ToastUtils.showShort("未查询到商品代码");
            return;
        }

        // Kept so the filter screen can be reopened with the same visible fields; onActivityResult
        // replaces it with what the filter screen returns.
        showList = getIntent().getSerializableExtra("showList");
        Serializable serializableListConditon = intent.getSerializableExtra("condition");
        if (serializableListConditon != null) {
            appConditions = (AppConditionEntity) serializableListConditon;
        }
        // Walks the menu tree parent MSA50, then child MSA51. Under it, the sub-child MSA5101
        // becomes the permission node and button QX115 decides barcode printing. If codes repeat,
        // the last match wins; if nothing matches, permission stays null and isTmPrinter stays
        // false.
        PermissionEntity.EntityDTO entityDTO = PermissionUtil.getPermission();
        if (entityDTO != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO parent : entityDTO.getMenuPermissions()) {
                if ("MSA50".equals(parent.getMenuCode())) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : parent.getChildren()) {
                        if ("MSA51".equals(child.getMenuCode())) {
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO children : child.getChildren()) {
                                if ("MSA5101".equals(children.getMenuCode())) {
                                    permission = children;
                                }
                            }
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : child.getButtonPermissions()){
                                if ("QX115".equals(button.getButtonCode())) {
                                    isTmPrinter = button.isHasPermission();
                                    LogUtils.i("=======条码打印权限  "+isTmPrinter);
                                }
                            }
                        }
                    }
                }
            }
        }

        if (isInventory != 1) {
            // Both buttons open UpdateArchivesActivity with request code 256: type 0 to create a
            // product, type 1 with spdm to modify this one. onActivityResult shows the returned
            // message when the result code is 200.
            this.setRightImg(R.mipmap.ic_nav_add, ImageView.ScaleType.CENTER_INSIDE, v -> {
                Intent intentAdd = new Intent(GoodsCenterInfoActivity.this, UpdateArchivesActivity.class);
                intentAdd.putExtra("type", 0);
                startActivityForResult(intentAdd, 256);
            });
            this.setRightImg1(R.mipmap.ic_nav_modify, ImageView.ScaleType.CENTER_INSIDE, v -> {
                Intent intentUpdate = new Intent(GoodsCenterInfoActivity.this, UpdateArchivesActivity.class);
                intentUpdate.putExtra("type", 1);
                intentUpdate.putExtra("spdm", spdm);
                startActivityForResult(intentUpdate, 256);
            });
        }

        // The filter button is always shown. It sends the current conditions and showList to
        // QueryConditionActivity with request code 100, and the answer is handled in the
        // resultCode 200 branch of onActivityResult.
        this.setRightImg2(R.mipmap.img_detail_saixuan, ImageView.ScaleType.CENTER_INSIDE, v -> {
            Intent conditions = new Intent(getMContext(), QueryConditionActivity.class);
            conditions.putExtra("type", "商品详情");
            conditions.putExtra("condition", appConditions);
            conditions.putExtra("showList", showList);
            startActivityForResult(conditions, 100);
        });

        // The grid and buttons are set up before the presenter is called, so showGoodsAttr always
        // finds an adapter to fill.
        initIcon();
        initButton();

        if (isTmPrinter) {
            initMorePopup();
        }

        // The top time label is derived from the same conditions the tabs later read.
        setSelectTime(CommonUtils.getTopSelectTime(appConditions));
        initView();
        // Two independent requests: attributes drive showGoodsAttr, and the stock count drives
        // showGoodsKcsl. The count request gets the condition string, or "" when that string is
        // empty.
        mPresenter.getGoodsAttr(spdm);
        String parentJudge = appConditions.getConditions();
        mPresenter.getGoodsKcsl(spdm, TextUtils.isEmpty(parentJudge) ? "" : parentJudge);
    }

    /**
     * Builds a dropdown menu holding one entry, barcode printing, and attaches it to the fourth
     * toolbar image. Called only when isTmPrinter is true.
     */
    private void initMorePopup() {
        List<String> data = new ArrayList<>();
        data.add("条码打印");
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event120)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();

        RecyclerView recyclerView = mMenuPop.findViewById(R.id.rv_doc_event);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event_photo, data) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // Hides the divider under the last row; with the single entry here, that row has
                // no divider.
                helper.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };
        recyclerView.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                // Index 0 is the only entry. It opens PrintListActivity with the product code, and
                // adds the product name only when the attributes have already loaded.
                if (position == 0) {
                    //条码打印
                    Intent intent = new Intent(GoodsCenterInfoActivity.this, PrintListActivity.class);
                    intent.putExtra("GOOD_SPDM", spdm);
                    if (attribute != null)
                        intent.putExtra("GOOD_SPMC", attribute.getSpmc());
                    startActivity(intent);
                }
            }
        });

        // The menu drops below the tapped icon, shifted left by 56 dp.
        this.setRightImg3(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56), 0));
    }

    /**
     * Shows or hides the image buttons from two stored booleans, both false when never saved.
     * Example: IS_ICON_UPDATE true and IS_ICON_DELETE false shows gallery and camera but hides
     * delete.
     */
    private void initButton() {
        boolean isDelete = SPUtils.getInstance().getBoolean("IS_ICON_DELETE", false);
        boolean isUpdata = SPUtils.getInstance().getBoolean("IS_ICON_UPDATE", false);
        LogUtils.i(isUpdata + "==initButton=" + isDelete);

        imgSelect.setVisibility(isUpdata ? View.VISIBLE : View.GONE);
        imgTack.setVisibility(isUpdata ? View.VISIBLE : View.GONE);
        imgDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);

    }

    /**
     * Sets up the five-column image grid with a 1 dp gap. An item-child click either deletes or
     * previews, depending on the item's delete flag.
     */
    private void initIcon() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(5, CommonUtils.dip2px(this, 1f), false);
        rvIcon.addItemDecoration(gridSpacingItemDecoration);
        rvIcon.setLayoutManager(gridLayoutManager);
        adapter = new GoodsImageAdapter(showIconList);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position past the current list, for example a click that
                // arrives while the list is being replaced.
                if (showIconList != null && showIconList.size() > position) {
                    // The flag is set on every item by the delete toggle in onClick, so all items
                    // are either in delete mode or in preview mode together.
                    if (showIconList.get(position).isDeleteStatue()) {
                        deleteImg(position, showIconList.get(position));
                    } else {
                        previewImg(position);
                    }
                }
            }
        });
        rvIcon.setAdapter(adapter);
    }

    /**
     * Hands the image and its grid position to the presenter; on success the presenter calls
     * deleteSuccess with the same position, which removes the row.
     */
    public void deleteImg(int position, GoodsInfoEntity.EntitiesDTO.ImagesDTO imagesDTO) {
        mPresenter.deleteImg(imagesDTO, position);
    }

    @Override
    public GoodsInventoryPresenter initPresenter() {
        return new GoodsInventoryPresenter();
    }

    /**
     * 预览图片
     *
     * @param position
     */
    private void previewImg(int position) {
        // Collects the full-size source of every image so the previewer can swipe through all of
        // them, starting at the tapped one.
        ArrayList<String> showViewDatas = new ArrayList<>();
        for (int i = 0; i < showIconList.size(); i++) {
            showViewDatas.add(showIconList.get(i).getImgSrc());
        }
        CommonUtils.startPreviewImage(this, showViewDatas, position);
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showErrorType(int errorType) {

    }

    /**
     * Menu node MSA5101 found in initViewsAndEvents, or null when absent; read through
     * getPermission.
     */
    PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;

    public PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO getPermission() {
        return permission;
    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void resetDataNo() {

    }

    /**
     * Product code from the intent; null or empty only when the screen stopped early.
     */
    public String getSpdm() {
        return spdm;
    }

    /**
     * Opaque value passed back and forth with the filter screen; this class only stores and
     * forwards it.
     */
    private Serializable showList;

    /**
     * Stores the attributes, refreshes the image grid and header, and sets result 101 with the
     * header image URL so the caller gets the current picture even if the user just backs out.
     */
    @Override
    public void showGoodsAttr(GoodsAttrEntity entity) {
        this.entity = entity;
        this.attribute = entity.getAttribute();
        // The grid now uses this list, so later delete-mode changes and deletions act on the list
        // the server just returned.
        this.showIconList = attribute.getImages();
        adapter.setNewData(showIconList);
        adapter.notifyDataSetChanged();

        // The header prefers the small version of the first gallery image and falls back to the
        // attribute's own small picture when the list is null or empty.
        String imgURL = attribute.getPicsmallurl();
        if (showIconList != null && showIconList.size() > 0) {
            imgURL = showIconList.get(0).getImgSmallSrc();
        }
        GlideUtils.with(this, imgURL, R.mipmap.ic_placeholder, ivLogo);
        // Shown as name(code), for example a product named Shirt with code A1 reads "Shirt(A1)".
        nameTView.setText(attribute.getSpmc() + "(" + attribute.getSpdm() + ")");
        valueTextView1.setText("品牌：" + CommonUtils.getString(attribute.getPpmc()));
        valueTextView2.setText("大类：" + CommonUtils.getString(attribute.getDlmc()));
        // The listing date is masked as "*" unless the stored IS_SHOW_RQ flag is true; a missing
        // flag counts as false.
        boolean isShowRQ = SPUtils.getInstance().getBoolean("IS_SHOW_RQ", false);
        valueTextView3.setText("上市时间：" + (isShowRQ ?
                CommonUtils.getString(attribute.getSsrq()) : "*"));
        Intent intent = new Intent();
        intent.putExtra("GOODS_PIC", imgURL);
        setResult(101, intent);
    }

    /**
     * Shows total stock from the count response, formatted by NumberUtils.fromat2.
     */
    @Override
    public void showGoodsKcsl(InventoryCountEntity entity) {
        String kcsl = "总库存：" + NumberUtils.fromat2(entity.getKcsl_all());
        valueTextView4.setText(kcsl);
    }

    @Override
    public void showGoodsStock(GoodsCenterGoodsXCEntity entity) {

    }

    /**
     * Removes the deleted image at the position the presenter reports, redraws the grid, reloads
     * the header from the new first image and updates result 101 to match.
     */
    @Override
    public void deleteSuccess(Object o, int position) {
        List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> data = adapter.getData();
        // Edits the adapter's own list in place, which is also showIconList after showGoodsAttr,
        // so both stay the same list.
        data.remove(position);
        adapter.notifyDataSetChanged();

        // With no images left, the URL is "" and GlideUtils is given the placeholder resource for
        // the header.
        String imgURL = "";
        if (data != null && data.size() > 0)
            imgURL = data.get(0).getImgSmallSrc();
        GlideUtils.with(this, imgURL, R.mipmap.ic_placeholder, ivLogo);
        Intent intent = new Intent();
        intent.putExtra("GOODS_PIC", imgURL);
        setResult(101, intent);
    }

    @Override
    public void showToast(String message) {

    }

    /**
     * Creates the five tab fragments and their titles in the same order, so index i of titles
     * matches index i of fragments. The pager, tab strip and current fragment all use those shared
     * indexes.
     */
    private void initView() {
        // Only the stock and movement tabs receive the product code directly; the others get their
        // data from this activity.
        fragments.add(GoodsCenterOverviewFragment.newInstance());
        fragments.add(GoodsCenterInventoryFragment.newInstance(spdm));
        fragments.add(GoodsSingleMovablePinFragment.newInstance(spdm));
        fragments.add(GoodsCenterWholesaleFragment.newInstance());
        fragments.add(GoodsCenterRetailFragment.newInstance());
        List<String> titles = new ArrayList<>();
        titles.add("概述");
        titles.add("销存");
        titles.add("动销");
        titles.add("批发");
        titles.add("零售");

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments go into MainPagerAdapter in list order, so pager position equals list index.
        MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);

        CommonNavigator commonNavigator = new CommonNavigator(getMContext());
        // Adjust mode spreads the five titles across the strip's full width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(getMContext());
                titleView.setTextSize(14);
                titleView.setTypeface(null, Typeface.BOLD);
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(getResources().getColor(R.color.them_blue));
                titleView.setText(titles.get(index));
                // A title click sets current before switching pages, so refreshCurrentFragment
                // reloads the right tab when onPageSelected fires for the new index.
                titleView.setOnClickListener(v -> {
                    current = fragments.get(index);
                    viewPager.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.them_blue));
                return indicator;
            }
        });
        // Starts on the overview tab; no refresh is called for it here.
        current = fragments.get(0);
        magicIndicator.setNavigator(commonNavigator);
        // Links the tab strip to the pager, so swipes and title clicks move both together.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //页面滑动切换界面
                current = fragments.get(position);
                // Each page change reloads the newly selected tab's data, for example selecting
                // index 3 reloads the wholesale tab.
                refreshCurrentFragment();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Handles the header image and the three image buttons; each case is independent of the
     * others.
     */
    @OnClick({R.id.iv_logo, R.id.tv_delete_picture, R.id.tv_tack_picture, R.id.tv_select_picture})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_logo:
                ArrayList<String> showViewDatas = new ArrayList<>();
                // Previews the attribute's picture URLs from the first one; nothing opens when the
                // attributes are not loaded or the list is empty.
                if (attribute != null && attribute.getPicurls() != null) {
                    showViewDatas.addAll(attribute.getPicurls());
                    if (showViewDatas.size() > 0) {
                        CommonUtils.startPreviewImage(this, showViewDatas, 0);
                    }
                }
                break;
            case R.id.tv_delete_picture:
                // Each item's flag is set to isDelete, so items and the button icon stay in step
                // even after the list is reloaded.
                isDelete = !isDelete;
                // The icon shows the current mode: red while delete mode is on, blue while it is
                // off.
                imgDelete.setImageResource(isDelete ? R.mipmap.ic_2_red_de : R.mipmap.ic_2_blue_del);
                for (GoodsInfoEntity.EntitiesDTO.ImagesDTO imagesDTO : adapter.getData()) {
                    imagesDTO.setDeleteStatue(isDelete);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_tack_picture:
                // API 34 and above go straight to the permission request and system camera path;
                // lower levels check permissions themselves and use the picture library's camera.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {// android 14
                    LogUtils.i("android 14 获取权限");
                    checkPermissionsAndOpenCamera();
                } else {
                    // If either storage read or camera access is missing, an explanation popup
                    // appears first; its confirm button calls openCamera, and the popup is
                    // dismissed afterwards.
                    if (!PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), this)
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ) {
                        PermissionPopuWindown permissionPopuWindown = new PermissionPopuWindown(GoodsCenterInfoActivity.this, "相机权限说明", "使用相机功能进行拍照上图图片，允许后才能使用拍照功能，否则无法使用?");
                        PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this)
                                .asCustom(permissionPopuWindown);
                        permissionPopuWindown.setYesOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openCamera();
                                popup.dismiss();
                            }
                        });
                        popup.show();
                    } else {
                        openCamera();
                    }
                }
                break;
            case R.id.tv_select_picture:
                // Gallery selection needs image read access. Without it, the same picker is opened
                // from an explanation popup's confirm button; with it, the picker opens directly.
                // Both branches set up the picker in the same way.
                if (!PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), this)) {
                    PermissionPopuWindown permissionPopuWindown = new PermissionPopuWindown(GoodsCenterInfoActivity.this, "文件读写权限说明", "使用相册选择图片功能，进行图片上传，允许后才能使用图片选择和上次功能，否则无法使用?");
                    PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this)
                            .asCustom(permissionPopuWindown);
                    permissionPopuWindown.setYesOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Allows up to three images with no camera tile, loads thumbnails
                            // through Glide and compresses the chosen files before returning them.
                            PictureSelector.create(GoodsCenterInfoActivity.this)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setMaxSelectNum(3)
                                    .isDisplayCamera(false)
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setCompressEngine(new CompressFileEngine() {
                                        @Override
                                        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                            // Luban compresses each source; files below the 100
                                            // size threshold are passed through without
                                            // compression.
                                            Luban.with(context).load(source).ignoreBy(100)
                                                    .setCompressListener(new OnNewCompressListener() {
                                                        @Override
                                                        public void onStart() {
                                                        }

                                                        @Override
                                                        public void onSuccess(String source, File compressFile) {
                                                            // On success the selector gets the compressed path,
                                                            // which imageUpLoad reads first; on error it gets
                                                            // null, so imageUpLoad falls through to the crop,
                                                            // content or real path instead.
                                                            if (call != null) {
                                                                call.onCallback(source, compressFile.getAbsolutePath());
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(String source, Throwable e) {
                                                            if (call != null) {
                                                                call.onCallback(source, null);
                                                            }
                                                        }
                                                    }).launch();
                                        }
                                    })
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // The picked images go to imageUpLoad in one multipart
                                            // request; cancelling does nothing.
                                            imageUpLoad(result);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                            popup.dismiss();
                        }
                    });
                    popup.show();
                } else {
                    // Same picker setup as in the popup branch, used when read access is already
                    // granted.
                    PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofImage())
                            .setMaxSelectNum(3)
                            .isDisplayCamera(false)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new CompressFileEngine() {
                                @Override
                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                    Luban.with(context).load(source).ignoreBy(100)
                                            .setCompressListener(new OnNewCompressListener() {
                                                @Override
                                                public void onStart() {
                                                }

                                                @Override
                                                public void onSuccess(String source, File compressFile) {
                                                    if (call != null) {
                                                        call.onCallback(source, compressFile.getAbsolutePath());
                                                    }
                                                }

                                                @Override
                                                public void onError(String source, Throwable e) {
                                                    if (call != null) {
                                                        call.onCallback(source, null);
                                                    }
                                                }
                                            }).launch();
                                }
                            })
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    imageUpLoad(result);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }

                break;
            default:
                break;
        }
    }

    /**
     * Request code for the runtime permission dialog raised below.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    /**
     * Collects only the permissions not yet granted: camera, plus READ_MEDIA_IMAGES on API 33 and
     * above or READ_EXTERNAL_STORAGE below. If any are missing, it requests them and returns
     * without opening the camera; otherwise it opens the camera at once.
     */
    private void checkPermissionsAndOpenCamera() {
        List<String> permissionsNeeded = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {// android 13 权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[0]), REQUEST_CAMERA_PERMISSION);
        } else {
            openCamera();
        }
    }
    /**
     * Starts the system camera with photoFile as its output through FileProvider; onActivityResult
     * with REQUEST_CAMERA picks up the result.
     */
    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 创建一个文件来保存图片
        photoFile = createImageFile();
        // The authority is the package name plus ".fileProvider", so it must match the provider
        // declared for this package.
        photoUri = FileProvider.getUriForFile(this,
                getPackageName() + ".fileProvider", photoFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(takePictureIntent, REQUEST_CAMERA);
    }
    /**
     * Names the file JPEG_ plus the current time as yyyyMMdd_HHmmss, with one-second resolution,
     * in the app's external Pictures directory.
     */
    private File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + ".jpg";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(storageDir, imageFileName);
    }
    /**
     * Chooses the capture route by API level: the system camera intent on 34 and above, the
     * picture library's camera below.
     */
    private void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {// android 14
            launchCamera();
        }else {
            startCamera();
        }
    }

    /**
     * Opens the picture library's camera and compresses the shot with Luban in the same way as
     * gallery picks, then uploads it through imageUpLoad.
     */
    private void startCamera() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source).ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        imageUpLoad(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 图片上传
     */
    public void imageUpLoad(ArrayList<LocalMedia> result) {
        // The loading dialog stays up until the request ends; both the failure and the response
        // path hide it.
        baseShowLoading("图片上传中……");
        // Every part is labelled image/png, whatever the file's real format.
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        // A new client is built for each upload, with 360-second connect, write and read timeouts
        // so large images can finish.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(360, TimeUnit.SECONDS)
                .writeTimeout(360, TimeUnit.SECONDS)
                .readTimeout(360, TimeUnit.SECONDS);
        OkHttpClient build = builder.build();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Null entries are skipped. Each remaining image becomes a separate "Files" part, so three
        // picks yield three parts in one request.
        for (int i = 0; i < result.size(); i++) {
            LocalMedia localMedia = result.get(i);
            if (localMedia != null) {
                String realPath;
                // Path priority: compressed, then cropped, then a content: URI resolved to a file
                // path, then the real path. Example: a failed compression leaves the compressed
                // path empty, so an uncropped gallery image resolves through its content URI.
                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    realPath = localMedia.getCompressPath();
                } else if (!TextUtils.isEmpty(localMedia.getCutPath())) {
                    realPath = localMedia.getCutPath();
                } else if (!TextUtils.isEmpty(localMedia.getPath()) && localMedia.getPath().startsWith("content:")) {
                    realPath = PictureFileUtils.getPath(this, Uri.parse(localMedia.getPath()));
                } else {
                    realPath = localMedia.getRealPath();
                }
                LogUtils.i(realPath);
                File file = new File(realPath);
                multipartBodyBuilder.addFormDataPart("Files", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            }
        }
        // The product code and two fixed group fields go with every upload, after all file parts.
        multipartBodyBuilder.addFormDataPart("GoodsCode", spdm);
        multipartBodyBuilder.addFormDataPart("GroupTypeCode", "1");
        multipartBodyBuilder.addFormDataPart("GroupCode", "NotGrouped");
        MultipartBody multipartBody = multipartBodyBuilder.build();
        // Posts to the goods picture endpoint under the configured base URL, with the user token
        // and tenant id as headers.
        Request request = new Request.Builder()
                .url(ApiConstants.getBaseUrl() + "api/app/reportCenter/app_UploadGoodsPicture")
                .post(multipartBody)
                .addHeader("Authorization", UserManager.getUserToken())
                .addHeader("x-tenant-id", UserManager.getUserxTenantId())
                .build();
        build.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                // OkHttp calls back on a worker thread, so the dialog and toast are moved onto the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        baseHideLoading();
                        ToastUtils.showShort("上传失败，请检查");
                        XDLogUtils.d(e.toString());
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                LogUtils.i("上传图片成功=======" + spdm);
                // OkHttp reaches this for any HTTP response, success or not. It reloads the
                // attributes, which replaces the grid and header through showGoodsAttr.
                mPresenter.getGoodsAttr(spdm);
                baseHideLoading();
            }
        });
    }

    /**
     * 图片上传
     */
    public void imageUpLoad15(File file) {
        // Uploads one file from the system camera path, with the same endpoint, form fields and
        // headers as imageUpLoad.
        baseShowLoading("图片上传中……");
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

        // Logs request and response headers only, with the Authorization value hidden in the
        // output.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        httpLoggingInterceptor.redactHeader("Authorization");

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(360, TimeUnit.SECONDS)
                .writeTimeout(360, TimeUnit.SECONDS)
                .readTimeout(360, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor);

        OkHttpClient build = builder.build();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        String picName = file.getName();
        multipartBodyBuilder.addFormDataPart("Files", picName, RequestBody.create(MEDIA_TYPE_PNG, file));
        multipartBodyBuilder.addFormDataPart("GoodsCode", spdm);
        multipartBodyBuilder.addFormDataPart("GroupTypeCode", "1");
        multipartBodyBuilder.addFormDataPart("GroupCode", "NotGrouped");
        MultipartBody multipartBody = multipartBodyBuilder.build();
        Request request = new Request.Builder()
                .url(ApiConstants.getBaseUrl() + "api/app/reportCenter/app_UploadGoodsPicture")
                .post(multipartBody)
                .addHeader("Authorization", UserManager.getUserToken())
                .addHeader("x-tenant-id", UserManager.getUserxTenantId())
                .build();

        // Logs the tenant id sent with this upload.
        Timber.i(UserManager.getUserxTenantId());

        // Failure hides the dialog on the UI thread; any response reloads the attributes, as in
        // imageUpLoad.
        build.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        baseHideLoading();
                        showToast("上传失败，请检查");
                        XDLogUtils.d(e.toString());
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                LogUtils.i("上传图片成功=======" + spdm);
                mPresenter.getGoodsAttr(spdm);
                baseHideLoading();
            }
        });
    }

    /**
     * Routes three kinds of results by request and result code. Add or modify returns 256 and 200,
     * the filter screen returns 200 with any other code, and the system camera returns
     * REQUEST_CAMERA with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 更新属性信息
        if (requestCode == 256 && resultCode == 200) {
            // Shows the message the archive screen returned after saving.
            String message = data.getStringExtra("message");
            baseShowToast(message);
        } else if (resultCode == 200) { // 筛选回传的数据
            // Filter results come back as a JSON condition string plus date range and date type.
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            appConditions.setConditions(conditions);
            LogUtils.i("回显参数   " + appConditions.getConditions());
            // The condition string is parsed as JSON, SPDM is set to this product and it is stored
            // back. Example: {"A":"1"} becomes {"A":"1","SPDM":spdm}, so the tabs always query
            // this product.
            JSONObject jsonObject = JSONObject.parseObject(appConditions.getConditions());
            jsonObject.put("SPDM", spdm);
            appConditions.setConditions(jsonObject.toJSONString());
            // Dates and date type are stored in the same shared object, so each tab reads the new
            // range on its next load.
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);

            // Only the visible tab is reloaded now; the others reload from onPageSelected when the
            // user switches to them.
            int currentIndex = viewPager.getCurrentItem();
            if (currentIndex >= 0 && currentIndex < fragments.size()) {
                Fragment selectedFragment = fragments.get(currentIndex);
                current = selectedFragment;
                refreshCurrentFragment(); // 刷新当前Fragment
            }
        }else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // photoFile is set in launchCamera, which this branch depends on.
            if (photoFile != null) {
                LogUtils.i("======" + photoUri);
                // 使用 Luban 压缩图片
                Luban.with(this)
                        .load(photoFile)
                        .ignoreBy(100)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {}

                            @Override
                            public void onSuccess(int requestCode, File file) {
                                // The compressed capture is uploaded as a single file; compression
                                // errors are ignored, and nothing is uploaded then.
                                imageUpLoad15(file);
                            }

                            @Override
                            public void onError(int requestCode, Throwable e) {}
                        }).launch();
            }
        }
    }

    /**
     * Returns the shared condition object, updated in place by filter results.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }



    /**
     * 刷新当前fragment中的数据
     */
    private void refreshCurrentFragment() {
        // Calls the reload method of the current tab by its type: loadData for overview, movement,
        // wholesale and retail, and refreshInnerFragments for the stock tab. A null current does
        // nothing.
        if (current != null) {
            if (current instanceof GoodsCenterOverviewFragment) {
                ((GoodsCenterOverviewFragment) current).loadData();
            } else if (current instanceof GoodsCenterInventoryFragment) {
                ((GoodsCenterInventoryFragment) current).refreshInnerFragments();
            } else if (current instanceof GoodsSingleMovablePinFragment) {
                ((GoodsSingleMovablePinFragment) current).loadData();
            } else if (current instanceof GoodsCenterWholesaleFragment) {
                ((GoodsCenterWholesaleFragment) current).loadData();
            } else if (current instanceof GoodsCenterRetailFragment) {
                ((GoodsCenterRetailFragment) current).loadData();
            }
        }
    }

}
