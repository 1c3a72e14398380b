/*
 * Runs one screen for a document made of a header and goods lines, in the mode given by the launch
 * intent's "type": 0 views, 1 creates, 2 edits, and view mode can switch to editing in place
 * through eventEdit. Header fields are picked in a right-hand drawer that pages filter results
 * into resultList; the numeric type field decides the drawer title and which currentSelectList
 * receives the pick, and save reads those lists back into a header JSON. Goods come from a picker
 * activity, a local database, single or continuous scans, or a per-row bottom sheet, and are
 * merged into the adapter's main rows and the flat SKU list mList before autoUpdata sends the
 * detail through the presenter. In view mode a permission-built top menu runs 删除, 审核, 终止, 反审 and
 * 执行, and presenter callbacks such as showSuccessFinish update the status banner and the menu.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IMatchPtsqContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertExecutListPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.EditFormPricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.PricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.customview.popuwindow.WholesaleEditPrice2PopuWindown;
import com.galronex.f8laike.databinding.ActivityAddMatchBinding;
import com.galronex.f8laike.databinding.HeaderMatchAddBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.ExecutTypeBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.MatchPtsqPresenter;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYAddGoodsPhotoListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeMainActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the listener for both refresh layouts, for adapter item
 * and child clicks, and for the drawer's radio group. Several callbacks therefore branch on which
 * layout or adapter raised them: onLoadMore and onRefresh compare against binding.srCondition, and
 * onItemClick checks for QueryConditionFilterAdapter.
 */
public class AddMatchPtsqActivity extends XDBaseActivity<IMatchPtsqContract.View, MatchPtsqPresenter> implements IMatchPtsqContract.View, OnLoadMoreListener, OnRefreshListener,
        OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    private ActivityAddMatchBinding binding;
    /**
     * Table key sent as the "wholesale_type" extra to the goods picker and the scan screens, and
     * passed to the presenter's goods-detail and price queries.
     */
    private String TableName = "PTSQD";
    /**
     * Created in addHeaderView, which initRecyclerView calls, so any code that touches header
     * views must run after initRecyclerView. A later addHeaderView call replaces this binding with
     * a fresh one, dropping texts set on the old one.
     */
    private HeaderMatchAddBinding headerBinding;
    /**
     * Currently chosen price key and display name. Its key (BZSJ or SJ1 to SJ4) is turned into
     * xdjg right before saving, scanning, picking goods or handling a result, so replacing this
     * object in showCheckPopup is enough to change the price used by later queries.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Price options filled by showDisplayNames, kept in server order and limited to the five price
     * keys. showWarehouse and setTopDetail read keyValues.get(price - 3), so an xdjg of "4" reads
     * index 1, the second option loaded; the share of this list across popups means selection
     * flags set here are visible in PricePopupWindow.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Flat list of the SKU rows shown or added, across the main rows. It feeds the duplicate
     * checks in DataManageUtils, the next mibh through NumberUtils.getMaxMibh, the quantities
     * restored in the bottom sheet and the SKU snapshot stored for scanners; rows leave it on row
     * deletion, on deselection in the sheet and in updateResult.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Bottom-sheet entity per spdm, stored on confirm in editBottomData, so reopening a row's
     * quantity editor reuses the edited sheet instead of fetching goods detail again; the entry is
     * removed when its row is deleted.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list handed to the adapter in initRecyclerView; clearList empties it in place so the
     * adapter sees the change without being given a new list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * SKUs removed from the document that the next detail upload must report.
     * DataManageUtils.getDetail receives it together with the adapter data, and updateResult then
     * drops matching rows from mList and empties it so the deletion is not sent twice.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole main rows deleted while creating or editing, handed to DataManageUtils.getDetail
     * together with deleteList on save and on every autoUpdata.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    /**
     * Drawer results for the current type. The all tab shows this list, page loads append to it,
     * and the selected tab builds its list from the checked entries in it.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * Selection lists per drawer type, as mapped in getSelectList: Qdck for 4, Ywy for 8, Qd for
     * 41, Ck for 400, Type for 37. select clears the open list before adding, and save, startScan
     * and the ensure button read entry 0 for codes and names.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdck = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * Copy of the open field's selection list, taken in onDrawerOpened and put back by the cancel
     * button so picks made while the drawer was open are undone.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();
    /**
     * view类型：0：商品列表视图；1：新建商品列表；2：编辑商品列表
     */
    private int viewType = 0;
    /**
     * 是否可编辑：默认可编辑
     */
    private boolean isEdit = true;
    /**
     * Set when a header tap starts a drawer query and cleared on cancel, on ensure or when the
     * drawer closes; while it is set, most header taps return early, so a second query cannot
     * start over the first.
     */
    private boolean isDrawer = false;
    /**
     * JSON filter conditions sent with every drawer page. Header taps replace it, for example
     * ll_sd with qdCode "Q1" gives {"XZDM":"SD","QDDM":"Q1"}, and search merges a KeyWords entry
     * into whatever is there; ll_order_type keeps the previous value.
     */
    String currentConditions = "{}";
    /**
     * Next drawer page to request. onRefresh resets it to 1, a page within the server's page count
     * increments it, and a reply that arrives while it is 1 opens the drawer.
     */
    int filterIndex = 1;
    /**
     * Page of document lines requested by getList. onLoadMore on the goods list increments it, and
     * setTopDetail runs only while it is 1, so the header is filled once per load.
     */
    int index = 1;
    /**
     * Drawer query kind: 4, 8, 41, 37 or 400. It picks the drawer title, the selection list in
     * getSelectList and the ensure branch. getFilterList sends 400 to the server as 4; the
     * warehouse and shop queries then differ in their XZDM condition, ZB against SD.
     */
    int type = 4;
    /**
     * Sent as "ll" in the saved header; set from the warehouse reply or the loaded record, and
     * reset to "0" when the warehouse reply carries no data.
     */
    String isJs = "0";
    /**
     * Code of the picked channel (type 41). It goes into the price and goods-detail queries and
     * into the warehouse, shop and salesman conditions, and the ensure button compares a new pick
     * against it to decide whether dependent fields must be cleared.
     */
    private String qdCode = "";
    /**
     * Warehouse and shop codes, refreshed from entry 0 of their selection lists before saving,
     * scanning or picking goods; when a list is empty the last value stays.
     */
    private String ckdm = "";
    private String sddm = "";
    String qd = "";
    /**
     * Price selector "3" to "7" derived from valueEntity's key; a key outside the five keeps the
     * previous value.
     */
    String xdjg = "";
    /**
     * When true, a successful save or update is followed by acceptPtsq with today's date instead
     * of returning to the caller.
     */
    private boolean isCheck = false;
    private WholesaleMainAdapter adapter;
    private QueryConditionFilterAdapter resultAdapter;
    private SoundPool soundPool;
    /**
     * Sample id returned by SoundPool.load, played when a continuous scan yields no usable goods.
     */
    private int soundFailed;
    /**
     * Document number and the name shown as 制单人 in the footer, both taken from the intent; djbh
     * becomes the number returned by the first save of a new document.
     */
    private String djbh, jzr;
    /**
     * Totals shown in the header summary and the share text. showTotalNumAndJe recomputes them
     * from the rows, setBottomDetail takes them from the record, and row deletion and price edits
     * adjust them step by step.
     */
    private double totalNum = 0, totalJe = 0;
    /**
     * Footer view showing djbh, kept so showSaveSuccess can write the number once a new document
     * has been saved.
     */
    private TextView deliveryTv;
    /**
     * Adapter of the top-right menu, created in initMorePopup; showSuccessFinish swaps its data
     * between draftList and acceptanceList when the status changes.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * Documents of the list screen, read from the "DOC_STATUS_DATA" preference; docStatusPosition
     * indexes this document in it, and a deletion moves on to the next entry.
     */
    private ArrayList<MatchListBean.DataBean> docStatusList;
    /**
     * Values for the share text. khmc, rq and ywy come from the loaded record, and js and je are
     * formatted from the totals when the share button is tapped.
     */
    private String khmc = "", rq = "", ywy = "", js = "", je = "";
    /**
     * Menu labels allowed by document permissions for the draft state and the accepted state,
     * built in addHeaderView and swapped into eventAdapter by showSuccessFinish.
     */
    private List<String> draftList, acceptanceList;
    /**
     * Price, bzj and debt visibility flags, true until initViewsAndEvents reads them; they mask
     * amounts with "*" and are passed to the adapter, the goods picker and the popups.
     */
    private boolean showPricePermission = true, showBzjPermission = true, showQkjePermission = true;
    /**
     * Allows editing a row's price; the price popup opens only when this and showPricePermission
     * are both true.
     */
    private boolean editPricePermission;
    /**
     * Marks a save started only to obtain a djbh for a new document; showSaveSuccess then stores
     * the number and resumes the action recorded in clickType instead of finishing.
     */
    private boolean isStartShowList = false;
    /**
     * Set while a continuous-scan result is processed; new SKU rows then get no state and
     * DataManageUtils.have receives it. It is reset after each batch and when a barcode is
     * rejected.
     */
    private boolean isLxsm = false;
    /**
     * Set before a picker or single-scan result is processed so the batch ends with hideLoading
     * and autoUpdata; reset after the batch or when a barcode is rejected.
     */
    private boolean isAutoSave = false;
    private boolean isRefresh = false;
    /**
     * Position of this document in docStatusList, -1 when no position came with the intent; the
     * status menu is built only for a position inside the list.
     */
    private int docStatusPosition = -1;
    /**
     * Set when the notice screen is launched, so onResume asks for the record again and
     * refreshStatusLayout can show a terminated state.
     */
    private boolean isRefreshStatusLayout = false;
    /**
     * Which time-based action the calendar flow confirms: 0 for 审核 through acceptPtsq, 2 for 终止
     * through revokePtsq.
     */
    private int timeType = 0;
    /**
     * Expand state applied to the rows by switchAllGoods and given to rows created later from
     * scans or picks.
     */
    private boolean isShowDetail = false;
    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    /**
     * Request codes for single and continuous scans; the goods picker uses the literal 202. The
     * keys carry the scan screen's title and its continuous flag.
     */
    public static final int REQUEST_CODE_SCAN = 1, REQUEST_CODE_SCAN_CONTINUOUS = 2;
    public static final String KEY_TITLE = "key_title", KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Action to resume after the first save of a new document: 1 single scan, 2 continuous scan, 3
     * goods picker.
     */
    private int clickType;
    private TextView tvTip;
    private int total = 0, skuNum = 0;
    private String currCode = "";
    /**
     * SKU states that decide what a detail upload carries: inserting for rows added in this
     * session, unchanged for rows loaded for editing, updating after a price change, deleting for
     * removed rows.
     */
    private final String STATE_INS = "inserting", STATE_DEL = "deleting", STATE_UN = "unchanged", STATE_UPDATE = "updating";
    /**
     * Goods picker choice: 1 opens the photo list screen, any other value the plain list screen.
     */
    private int addMode;
    /**
     * Bounds passed to the row price popup, in the order max then min.
     */
    double min = 0, max = 1;

    @Override
    public View getLayoutView() {
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Leaves without asking in view mode or when isHaveData finds nothing, returning
     * RESULT_CANCELED with the mode under "type"; otherwise showDialog offers save-and-quit, quit
     * or cancel.
     */
    @Override
    public void onBackPressed() {
        if (viewType == 0 || !isHaveData()) {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        } else {
            showDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        // The toolbar back arrow goes through onBackPressed so it gets the same unsaved-data
        // prompt as the system back key.
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Permissions for menu code "MSA124" are read before initRecyclerView, because the adapter
        // receives them when it is created.
        showPricePermission = PermissionUtil.getShowPricePermission("MSA124");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA124");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA124");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA124");

        initPool();
        Intent intent = getIntent();
        String docStatusListStr = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type1 = new TypeToken<ArrayList<MatchListBean.DataBean>>() {
        }.getType();
        // Gson returns null for a missing or empty string, so docStatusList may be null; its later
        // uses check for null first.
        docStatusList = new Gson().fromJson(docStatusListStr, type1);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        // An empty djbh means the document has no number yet; normalising null to "" keeps the
        // TextUtils checks, extras and footer text working.
        if (TextUtils.isEmpty(djbh)) djbh = "";

        // Order matters: initRecyclerView builds headerBinding through addHeaderView and initTitle
        // writes to it; initDrawerLayout asks for display names, whose reply fills keyValues and
        // starts loading an existing document.
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }

    /**
     * 扫码初始化声音池、配置音频属性；
     */
    private void initPool() {
        // Sound for the failure beep of continuous scanning; the pool is released in onDestroy.
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)  // 同时可播放的流数量
                .setAudioAttributes(attributes)
                .build();

        // 注意：音频文件必须放在res/raw目录下
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * 释放资源。
     */
    private void releaseSoundPool() {
        // Nulling the pool after release makes a second call do nothing.
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSoundPool();
    }

    private void initTitle() {
        // The order-type label is set in every mode; the title and nav buttons depend on viewType.
        headerBinding.tvType.setText("订单类型");
        if (viewType == 1) {
            setTitleName("新增配退申请单");
            // New document: save button, order type preset to "未定义" with code "000" in
            // currentSelectListType so save's dm4 check passes without a pick, then
            // initDefaultDate looks up a default channel and salesman.
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
            headerBinding.tvOrderType.setText("未定义");
            CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
            dto.setName("未定义");
            dto.setCode("000");
            dto.setCheck(true);
            currentSelectListType.add(dto);
            initDefaultDate();
        } else if (viewType == 2) {
            // Edit mode shows the document number and a save button in the first nav slot.
            setTitleName("配退申请单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        } else {
            setTitleName("配退申请单");
            setTitleDjbh(djbh);
            // View mode: a share button appears only with the QX56 permission and a non-empty
            // djbh. The share text is built at tap time, so it reflects the totals and header
            // values loaded by then.
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> docPermissions = PermissionUtil.getDocumentPermission("MSA124");
            if (docPermissions != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : docPermissions
                ) {
                    if ("QX56".equals(dto.getButtonCode()) && dto.isHasPermission() && !TextUtils.isEmpty(djbh)) {
                        setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, v -> {
                            js = NumberUtils.fromat3(totalNum);
                            je = NumberUtils.fromat2(totalJe);
                            List<String> datas = new ArrayList<>();
                            datas.add("单号: " + djbh);
                            datas.add("商店: " + khmc);
                            datas.add("日期: " + rq);
                            datas.add("业务员: " + ywy);
                            datas.add("件数: " + js);
                            // The amount is masked as "*" without price permission, matching the
                            // header total.
                            datas.add("金额: " + (showPricePermission ? ("¥" + je) : "*"));
                            new XPopup.Builder(AddMatchPtsqActivity.this)
                                    .asCustom(new ShareBasePopupWindow(AddMatchPtsqActivity.this, "配退申请单", djbh, datas, showPricePermission, showQkjePermission))
                                    .show();
                        });
                    }

                }
            }
        }
    }

    /**
     * Starts a new document with discount "1" and a type-41 query answered in
     * getCommonFilterDefault, which preselects the first channel and, through a second query for
     * type 8, the first salesman.
     */
    private void initDefaultDate() {
        headerBinding.tvDiscount.setText("1");
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs search; other editor actions fall through
                // to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Opening starts on the all tab with an empty search box, and the snapshot lets
                // the cancel button undo picks made while the drawer is open.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                drawerSelectBackup = new ArrayList<>(getSelectList());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing by swipe also clears isDrawer, so header taps work again.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The reply arrives in showDisplayNames, which also starts loading an existing document.
        mPresenter.getDisplayNames("1");
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    private void initResultRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(manager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; onRefresh is called directly whenever a new drawer query starts,
        // while load-more fetches further pages.
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * Counts as entered when the date or channel text is set or the list has rows; onBackPressed
     * asks before leaving in that case.
     */
    private boolean isHaveData() {
        if (!TextUtils.isEmpty(headerBinding.tvTime.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            return true;
        }
        return adapter != null && adapter.getData().size() > 0;
    }

    /**
     * Hides the keyboard, switches to the all tab, merges the typed text into currentConditions
     * under KeyWords and restarts paging; {"QDDM":"Q1"} with "abc" typed becomes
     * {"QDDM":"Q1","KeyWords":"abc"}.
     */
    public void search() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String searchKey = binding.edtSearch.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", searchKey);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * Exit prompt: save-and-quit saves and leaves when showSaveSuccess finishes, quit finishes at
     * once, cancel keeps the screen.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow agreePopupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        agreePopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存草稿并退出
                save(true);
            }
        });
        agreePopupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接退出
                finish();
            }
        });
        agreePopupWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消时不做处理
            }
        });
        agreePopupWindow.show();//显示窗口
    }


    /**
     * Builds the header JSON and, when isSave is true, sends it with the detail through savePtsq;
     * with false it only validates and returns the header, which startScan uses as a gate. Checks
     * run in this order: order type code, channel text, date, warehouse pick, salesman pick; the
     * first failure shows a toast and returns "".
     */
    private String save(boolean isSave) {
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(djbh)) {
            jsonObject.put("djbh", djbh);
        }
        // Codes come from entry 0 of the selection lists; when a list is empty the field keeps its
        // last value, so a header loaded by setTopDetail still saves its codes.
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = currentSelectListQd.get(0).getCode();
        }
        jsonObject.put("qddm", qd);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }
        jsonObject.put("dm1", sddm);
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        jsonObject.put("dm2", ckdm);
        String dm4 = "";
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            dm4 = currentSelectListType.get(0).getCode();
        }
        if (TextUtils.isEmpty(dm4)) {
            baseShowToast("请选择发货类型");
            return "";
        }
        jsonObject.put("dm4", dm4);
        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return "";
        }
        String date = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(date)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq", date);
        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }

        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }

        String ygdm = currentSelectListYwy.get(0).getCode();
        jsonObject.put("ygdm", ygdm);
        String zk = headerBinding.tvDiscount.getText().toString();
        jsonObject.put("byzd12", zk);
        String bz = headerBinding.tvNote.getText().toString();
        if (TextUtils.isEmpty(bz)) {
            bz = "";
        }
        jsonObject.put("bz", bz);
        // The "sddm" key carries the user's shop code, while the picked shop goes under dm1.
        jsonObject.put("sddm", UserManager.getSYUserShopCode());
        jsonObject.put("user_code", UserManager.getSYUserCode());
        String xdName = valueEntity.getKey();
        LogUtils.i("选择的价格======" + xdName);
        // Price key to selector: BZSJ gives "3", SJ1 "4", SJ2 "5", SJ3 "6", SJ4 "7"; another key
        // leaves xdjg as it was.
        if ("BZSJ".equals(xdName)) xdjg = "3";
        if ("SJ1".equals(xdName)) xdjg = "4";
        if ("SJ2".equals(xdName)) xdjg = "5";
        if ("SJ3".equals(xdName)) xdjg = "6";
        if ("SJ4".equals(xdName)) xdjg = "7";
        jsonObject.put("byzd1", xdjg);
        jsonObject.put("ll", isJs);
        jsonObject.put("zdr", jzr);
        String headStr = jsonObject.toJSONString();
        if (isSave) {
            // The reply arrives in showSaveSuccess, which finishes, resumes an action or continues
            // to approval depending on isStartShowList and isCheck.
            String detailStr = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.savePtsq(headStr, detailStr);
        }
        return headStr;
    }

    /**
     * Starts the detail load for existing documents, then keeps the five price keys upper-cased in
     * server order, and picks as default the first key the user has price permission for. Without
     * a permitted key tvJgxd stays empty, and checkEdit then refuses to add goods.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> list) {
        if (viewType != 1) getList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String title = list.get(i).getParamDisplay();
                String key = list.get(i).getParamName();
                switch (key.toUpperCase()) {
                    case "BZSJ":
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                        KeyValueEntity entity = new KeyValueEntity();
                        entity.setKey(key.toUpperCase());
                        entity.setValue(title);
                        keyValues.add(entity);
                        break;
                }
            }
        }
        if (keyValues.size() > 0) {
            for (KeyValueEntity entity : keyValues
            ) {
                String key = entity.getKey();
                if (PermissionUtil.checkPricePermission(key)) {
                    getXdjg(key);
                    headerBinding.tvJgxd.setText(entity.getValue());
                    valueEntity.setKey(entity.getKey());
                    valueEntity.setValue(entity.getValue());
                    break;
                }
            }
        }
    }

    /**
     * Same key-to-selector mapping as in save; BZSJ gives "3" and SJ4 gives "7".
     */
    private void getXdjg(String key) {
        if ("BZSJ".equals(key)) xdjg = "3";
        if ("SJ1".equals(key)) xdjg = "4";
        if ("SJ2".equals(key)) xdjg = "5";
        if ("SJ3".equals(key)) xdjg = "6";
        if ("SJ4".equals(key)) xdjg = "7";
    }

    /**
     * Handles the default lookups for a new document: with type 41 the first entity becomes the
     * channel, qdCode is set and the same request is chained with type 8; with type 8 the first
     * entity becomes the salesman. An empty reply stops the chain and leaves the field empty.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity list) {
        if (list != null) {
            List<CommonFilterEntity.EntitiesDTO> entities = list.getEntities();
            if (entities != null && entities.size() > 0) {
                CommonFilterEntity.EntitiesDTO entity = entities.get(0);
                if (type == 41) {
                    currentSelectListQd.add(entity);
                    headerBinding.tvQd.setText(entity.getName());
                    qdCode = entity.getCode();
                    type = 8;
                    mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectListYwy.add(entity);
                    headerBinding.tvYwy.setText(entity.getName());
                }
            }
        }
    }

    /**
     * Runs after a detail upload: SKUs in deleteList are removed from mList when spdm, gg1dm and
     * gg2dm all match, then deleteList is emptied so the next upload does not report them again.
     */
    @Override
    public void updateResult() {
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean delSku : deleteList
                ) {
                    if (delSku.getSpdm().equals(sku.getSpdm()) &&
                            delSku.getGg1dm().equals(sku.getGg1dm()) && delSku.getGg2dm().equals(sku.getGg2dm())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            deleteList.clear();
        }
        adapter.notifyDataSetChanged();
        baseHideLoading();
    }


    /**
     * The isStartShowList path keeps the screen open: it stores the returned djbh, shows it in the
     * footer and resumes the scan or goods pick recorded in clickType. Otherwise result 200 with
     * "保存成功" returns to the caller, or, with isCheck, approval follows with today's date.
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean entity) {
        if (isStartShowList) {
            isStartShowList = false;
            String djbh = entity.getData().getDjbh();
            this.djbh = djbh;
            if (deliveryTv != null && !TextUtils.isEmpty(djbh)) {
                deliveryTv.setText(djbh);
                adapter.notifyDataSetChanged();
            }
            if (clickType == 1) {
                prepareScan(false);
            } else if (clickType == 2) {
                prepareScan(true);
            } else if (clickType == 3) {
                startGoodsSelect();
            }
            return;
        }
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", "保存成功");
            setResult(200, intent);
            finish();
        } else {
            isCheck = false;
            mPresenter.acceptPtsq(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    /**
     * Opens the goods picker with request code 202, refreshing shop, warehouse and xdjg first so
     * the picker prices goods with the current header; setSelectData stores the current rows
     * before launch.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, addMode == 1 ? SYAddGoodsPhotoListActivity.class : SYAddGoodsListActivity.class);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            CommonFilterEntity.EntitiesDTO entity = currentSelectListQdck.get(0);
            sddm = entity.getCode();
            intent.putExtra("ckmc", entity.getName());
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        String xdName = valueEntity.getKey();
        getXdjg(xdName);
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("khdm", sddm);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", headerBinding.tvDiscount.getText().toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        DataManageUtils.setSelectData(adapter, this);//保存已选的数据
        startActivityForResult(intent, 202);
    }

    /**
     * Reply to getWarehouseInfo after a shop is confirmed: debt, discount, price option, return
     * warehouse and salesman come from the shop's data, and warehouse and salesman are cleared
     * when the reply has none.
     */
    @Override
    public void showWarehouse(MatchWarehouseBean entity) {
        if (entity != null) {
            MatchWarehouseBean.DataBean data = entity.getData();
            if (data != null) {
                String qkje = data.getQkje();
                double zk = data.getZk();
                String jgsd = data.getJgsd();
                isJs = data.getByzd1();
                // Debt is appended only when allowed and non-zero; for shop "S1" and qkje "12.5"
                // the text becomes "S1 欠 " followed by fromat2(12.5). An amount that does not
                // parse leaves the name unchanged.
                if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
                    try {
                        double qkJe = Double.parseDouble(qkje);
                        if (qkJe != 0) {
                            String sdName = headerBinding.tvSd.getText().toString();
                            sdName = sdName + " 欠 " + NumberUtils.fromat2(qkJe);
                            headerBinding.tvSd.setText(sdName);
                        }
                    } catch (NumberFormatException e) {
                        //欠款金额格式不对时不显示欠款
                    }

                }
                headerBinding.tvDiscount.setText(zk + "");
                // The shop's price key is applied only with permission for it. The option is read
                // at xdjg minus 3, so "SJ1" gives "4" and index 1; a parse or index failure shows
                // the raw key instead.
                if (PermissionUtil.checkPricePermission(jgsd)) {
                    if ("BZSJ".equals(jgsd)) xdjg = "3";
                    if ("SJ1".equals(jgsd)) xdjg = "4";
                    if ("SJ2".equals(jgsd)) xdjg = "5";
                    if ("SJ3".equals(jgsd)) xdjg = "6";
                    if ("SJ4".equals(jgsd)) xdjg = "7";
                    int price = 0;
                    try {
                        price = Integer.parseInt(xdjg);
                        KeyValueEntity entity1 = keyValues.get(price - 3);
                        headerBinding.tvJgxd.setText(entity1.getValue());
                        valueEntity.setKey(entity1.getKey());
                        valueEntity.setValue(entity1.getValue());
                    } catch (Exception e) {
                        headerBinding.tvJgxd.setText(jgsd);
                    }
                }
                String ckmc = data.getThckmc();
                String thckdm = data.getThckdm();
                // With both return warehouse name and code the warehouse pick is replaced;
                // otherwise it is cleared so save will ask for a warehouse.
                if (!TextUtils.isEmpty(thckdm) && !TextUtils.isEmpty(ckmc)) {
                    CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                    dto.setName(ckmc);
                    dto.setCode(thckdm);
                    dto.setCheck(true);
                    currentSelectListCk.clear();
                    currentSelectListCk.add(dto);
                    ckdm = thckdm;
                    headerBinding.tvCk.setText(ckmc);
                } else {
                    currentSelectListCk.clear();
                    ckdm = "";
                    headerBinding.tvCk.setText("");
                }

                String ywyName = data.getYgmc();
                if (!TextUtils.isEmpty(ywyName)) {
                    headerBinding.tvYwy.setText(ywyName);
                    CommonFilterEntity.EntitiesDTO dto1 = new CommonFilterEntity.EntitiesDTO();
                    dto1.setName(ywyName);
                    dto1.setCode(data.getYgdm());
                    dto1.setCheck(true);
                    currentSelectListYwy.clear();
                    currentSelectListYwy.add(dto1);
                } else {
                    headerBinding.tvYwy.setText("");
                    currentSelectListYwy.clear();
                }
            } else {
                // No shop data: discount 1, the first price option and isJs "0".
                headerBinding.tvDiscount.setText("1");
                KeyValueEntity entity1 = keyValues.get(0);
                headerBinding.tvJgxd.setText(entity1.getValue());
                valueEntity.setKey(entity1.getKey());
                valueEntity.setValue(entity1.getValue());
                isJs = "0";
            }
        }
    }


    /**
     * Fills the warehouse from channel info when both name and code are present; otherwise the
     * current warehouse stays.
     */
    @Override
    public void showQudaoInfo(WholesaleChannelBean entity) {
        WholesaleChannelBean.DataBean data = entity.getData();
        if (data != null) {
            String ckmc1 = data.getFhckmc();
            String ckdm1 = data.getDh2();
            if (!TextUtils.isEmpty(ckdm1) && !TextUtils.isEmpty(ckmc1)) {
                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                dto.setName(ckmc1);
                dto.setCode(ckdm1);
                dto.setCheck(true);
                currentSelectListCk.clear();
                currentSelectListCk.add(dto);
                ckdm = ckdm1;
                headerBinding.tvCk.setText(ckmc1);
            }
        }
    }

    /**
     * Reply to getStockInfo from the 执行 dialog: opens the notice screen in type 2 with the stock
     * info and marks onResume to refresh the status.
     */
    @Override
    public void showStockInfo(MatchStockInfoBean bean, int noticeType) {
        isRefreshStatusLayout = true;
        Intent intent = new Intent(this, AddNoticeReturnActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("djbh", djbh);
        intent.putExtra("jzr", jzr);
        intent.putExtra("NOTICE_TYPE", noticeType);
        intent.putExtra("notice_info", bean);
        startActivity(intent);
    }

    private String getDetail() {
        JSONArray array = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean beanX : deleteList
            ) {
                beanX.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : list
                ) {
                    if (main.getSpdm().equals(beanX.getSpdm())) {
                        main.getSku().add(beanX);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : deleteMainList
            ) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> subList = mainBean.getSku();
                LogUtils.i("列表sku数据===" + subList.size());
                JSONArray jsonArray = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : subList
                ) {
                    skuBean.setState(STATE_DEL);
                    JSONObject object = new JSONObject();
                    object.put("mibh", skuBean.getMibh());
                    object.put("gg1dm", skuBean.getGg1dm());
                    object.put("gg2dm", skuBean.getGg2dm());
                    object.put("sl", skuBean.getSl());
                    object.put("spdm", skuBean.getSpdm());
                    object.put("spmc", skuBean.getSpmc());
                    object.put("sl_1", skuBean.getSl_1());
                    object.put("sl_2", skuBean.getSl_2());
                    object.put("sl_3", skuBean.getSl_3());
                    String status = skuBean.getState();
                    if (STATE_INS.equals(status)) {
                        object.put("update_status", STATE_INS);
                    } else if ((STATE_UPDATE).equals(status)) {
                        object.put("update_status", STATE_UPDATE);
                    } else if ((STATE_DEL).equals(status)) {
                        object.put("update_status", STATE_DEL);
                    } else if (STATE_UN.equals(status)) {
                        continue;
                    }
                    jsonArray.add(object);
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("bz", mainBean.getBz());
                jsonObject.put("bzj", mainBean.getBzj());
                jsonObject.put("ckj", mainBean.getCkj());
                jsonObject.put("dj", mainBean.getDj());
                jsonObject.put("je", mainBean.getJe());
                jsonObject.put("sl", mainBean.getSl());
                jsonObject.put("spdm", mainBean.getSpdm());
                jsonObject.put("spmc", mainBean.getSpmc());
                jsonObject.put("zk", mainBean.getZk());
                jsonObject.put("sku", jsonArray);
                array.add(jsonObject);
            }
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : list
        ) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> subList = mainBean.getSku();
            LogUtils.i("列表sku数据===" + subList.size());
            JSONArray jsonArray = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : subList
            ) {
                JSONObject object = new JSONObject();
                object.put("mibh", skuBean.getMibh());
                object.put("gg1dm", skuBean.getGg1dm());
                object.put("gg2dm", skuBean.getGg2dm());
                object.put("sl", skuBean.getSl());
                object.put("spdm", skuBean.getSpdm());
                object.put("spmc", skuBean.getSpmc());
                String status = skuBean.getState();
                if (STATE_INS.equals(status)) {
                    object.put("update_status", STATE_INS);
                } else if ((STATE_UPDATE).equals(status)) {
                    object.put("update_status", STATE_UPDATE);
                } else if ((STATE_DEL).equals(status)) {
                    object.put("update_status", STATE_DEL);
                } else if (STATE_UN.equals(status)) {
                    continue;
                }
                jsonArray.add(object);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bz", mainBean.getBz());
            jsonObject.put("bzj", mainBean.getBzj());
            jsonObject.put("ckj", mainBean.getCkj());
            jsonObject.put("dj", mainBean.getDj());
            jsonObject.put("je", mainBean.getJe());
            jsonObject.put("sl", mainBean.getSl());
            jsonObject.put("spdm", mainBean.getSpdm());
            jsonObject.put("spmc", mainBean.getSpmc());
            jsonObject.put("zk", mainBean.getZk());
            jsonObject.put("sku", jsonArray);
            array.add(jsonObject);
        }
        return array.toJSONString();
    }

    /**
     * Rows are read-only in view mode (show type 0) and editable otherwise; load-more pages
     * document lines and stays off while djbh is empty. The lock-tab callback opens the bottom
     * sheet from goodCarMap or fetches goods detail, using the user's shop when none is picked.
     * Header and footer are added last.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(manager);
        adapter = new WholesaleMainAdapter(list);
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
        adapter.setShowBz(true);//配退设置备注为显示
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        //单号为空时关闭上拉加载
        if (TextUtils.isEmpty(djbh)) binding.refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
                if (viewType == 0) return;
                if (goodCarMap.containsKey(dataBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dataBean.getSpdm()), dataBean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dataBean.getSpdm(), "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "zbdj", TableName,
                            TextUtils.isEmpty(ckdm) ? "" : ckdm,
                            TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(),
                            qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", dataBean);
                }
            }

        });
        addHeaderView();
        addFooterView();
    }

    /**
     * Removes existing footers first so repeated calls do not stack them, then shows djbh and jzr.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        View footView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footView.findViewById(R.id.tv_delivery_note_number);
        TextView tv_producer = footView.findViewById(R.id.tv_producer);
        TextView tv_note_title = footView.findViewById(R.id.tv_note_title);
        TextView tv_producer_title = footView.findViewById(R.id.tv_producer_title);
        tv_note_title.setText("配退申请单号");
        tv_producer_title.setText("制单人");
        deliveryTv.setText(djbh);
        tv_producer.setText(jzr);
        adapter.addFooterView(footView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the header binding with today's date and shows the photo-mode button when the
     * "PHOTO_MODE" preference is on. View mode hides the edit area and builds two permission
     * menus: QX18, QX48 and QX11 give 审核, 修改, 删除 for drafts; QX63, QX62 and QX72 give 执行, 终止, 反审
     * for accepted documents. The document's status picks the menu and banner; other modes wire
     * the header taps.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderMatchAddBinding.inflate(getLayoutInflater());
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        //照片模式
        if (SPUtils.getInstance().getBoolean("PHOTO_MODE", false)) {
            headerBinding.llAddGoodsMode.setVisibility(View.VISIBLE);
        }
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> docPermissions = PermissionUtil.getDocumentPermission("MSA124");
            // With no document permissions the menus stay empty.
            if (docPermissions == null) docPermissions = new ArrayList<>();
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                draftList = new ArrayList<>();
                acceptanceList = new ArrayList<>();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : docPermissions
                ) {
                    if ("QX18".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) draftList.add("审核");
                    } else if ("QX48".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) draftList.add("修改");
                    } else if ("QX11".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) draftList.add("删除");
                    }
                }

                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : docPermissions
                ) {
                    if ("QX63".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) acceptanceList.add("执行");
                    } else if ("QX62".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) acceptanceList.add("终止");
                    } else if ("QX72".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) acceptanceList.add("反审");
                    }
                }
                // A REVOKE status shows the 已终止 banner and builds no menu.
                MatchListBean.RjStatus status = docStatusList.get(docStatusPosition).getStatus();
                if (status == MatchListBean.RjStatus.DRAFT) {
                    initMorePopup(draftList);
                } else if (status == MatchListBean.RjStatus.ACCEPTANCE) {
                    initMorePopup(acceptanceList);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已审核");
                } else if (status == MatchListBean.RjStatus.REVOKE) {
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已终止");
                }
            }
        } else {
            initHeadClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Routes the tappable header rows to onClick; used for new and edit modes and again by
     * eventEdit.
     */
    private void initHeadClick() {
        headerBinding.llQd.setOnClickListener(this);
        headerBinding.llCk.setOnClickListener(this);
        headerBinding.llSd.setOnClickListener(this);
        headerBinding.llDiscount.setOnClickListener(this);
        headerBinding.llYwy.setOnClickListener(this);
        headerBinding.llJgxd.setOnClickListener(this);
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llNote.setOnClickListener(this);
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.llScan.setOnClickListener(this);
        headerBinding.llScanMore.setOnClickListener(this);
        headerBinding.llAddGoods.setOnClickListener(this);
        headerBinding.llOrderType.setOnClickListener(this);
        headerBinding.llAddGoodsMode.setOnClickListener(this);
    }

    /**
     * Builds the top-right dropdown from a label list. Taps dispatch on the label text, so labels
     * must match those added in addHeaderView. 删除, 审核, 终止 and 反审 ask for confirmation first; 修改
     * switches to editing in place and 执行 opens the execution dialog.
     */
    private void initMorePopup(List<String> list) {
        EasyPopup mMenuPop = EasyPopup.create()//创建
                .setContentView(this, R.layout.layout_doc_event)//内容视图
                .setAnimationStyle(R.style.TopPopAnim)//设置动画
                .setFocusAndOutsideEnable(true)//设置PopupWindow的焦点和外部触摸事件
                .setBackgroundDimEnable(true)//是否允许背景变暗,
                .setDimValue(0.4f)//背景颜色深浅
                .apply();
        RecyclerView recyclerView = mMenuPop.findViewById(R.id.rv_doc_event);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_event, s);
                // The divider under an item is hidden for the last item of the list.
                holder.setGone(R.id.view_event_line, getItemPosition(s) == eventAdapter.getData().size() - 1);
            }
        };
        recyclerView.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                mMenuPop.dismiss();
                List<?> list = baseQuickAdapter.getData();
                if (list.size() > i) {
                    String docStatus = (String) list.get(i);
                    if ("修改".equals(docStatus)) {
                        //编辑
                        eventEdit();
                    } else if ("删除".equals(docStatus)) {
                        DialogUtil.showConfirmDialog(
                                AddMatchPtsqActivity.this,
                                "温馨提示",
                                "此操作将永久删除该单据,是否继续?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.deletePtsq(djbh);
                                    }
                                }
                        );
                    } else if ("审核".equals(docStatus)) {
                        DialogUtil.showConfirmDialog(
                                AddMatchPtsqActivity.this,
                                "温馨提示",
                                "该单据是否真的审核吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The document entry is taken from docStatusList at
                                        // docStatusPosition, so the status actions need the screen
                                        // to have been opened with a position.
                                        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                                            MatchListBean.DataBean bean = docStatusList.get(docStatusPosition);
                                            AddMatchPtsqActivity.this.acceptance(bean);
                                        }
                                    }
                                }
                        );
                    } else if ("终止".equals(docStatus)) {
                        DialogUtil.showConfirmDialog(
                                AddMatchPtsqActivity.this,
                                "温馨提示",
                                "该单据是否真的终止吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                                            MatchListBean.DataBean bean = docStatusList.get(docStatusPosition);
                                            AddMatchPtsqActivity.this.revoke(bean);
                                        }
                                    }
                                }
                        );
                    } else if ("执行".equals(docStatus)) {
                        showExecutDialog();
                    } else if ("反审".equals(docStatus)) {
                        DialogUtil.showConfirmDialog(
                                AddMatchPtsqActivity.this,
                                "温馨提示",
                                "该单据是否真的反审吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                                            MatchListBean.DataBean bean = docStatusList.get(docStatusPosition);
                                            AddMatchPtsqActivity.this.reverseApproval(bean);
                                        }
                                    }
                                }
                        );
                    }
                }
            }
        });

        // The dropdown hangs from the nav image, shifted 56dp to the left.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56), 0));
    }

    /**
     * 反审 goes straight through NetworkUtils rather than the presenter; status 1 is reported as
     * "反审成功" to showSuccessFinish, which hides the banner and restores the draft menu, and other
     * statuses toast the server message.
     */
    private void reverseApproval(MatchListBean.DataBean bean) {
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl,
                bean.getDjbh(),
                UserManager.getUserName(), DateUtils.getTime(),
                new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1) {
                            showSuccessFinish("反审成功");
                        } else {
                            showErrorToast(entity.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * Execution types 4 and 5 first fetch stock info, whose reply opens the notice screen with it;
     * other types open that screen directly without stock info. Both paths make onResume refresh
     * the status.
     */
    private void showExecutDialog() {
        AlertExecutListPopuWindow window = (AlertExecutListPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertExecutListPopuWindow(this));
        window.setOnExecutClickListener(new AlertExecutListPopuWindow.OnExecutClickListener() {
            @Override
            public void execut(ExecutTypeBean bean) {
                if (bean.getIndex() == 4 || bean.getIndex() == 5) {
                    //请求配退执行接口
                    mPresenter.getStockInfo(djbh, bean.getIndex());
                } else {
                    isRefreshStatusLayout = true;
                    Intent intent = new Intent(AddMatchPtsqActivity.this, AddNoticeReturnActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("djbh", djbh);
                    intent.putExtra("jzr", jzr);
                    intent.putExtra("NOTICE_TYPE", bean.getIndex());
                    startActivity(intent);
                }
            }
        });
        window.show();
    }

    /**
     * 审核
     */
    private void acceptance(MatchListBean.DataBean bean) {
        timeType = 0;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        if ("0".equals(timeRule)) {
            showTimeSelect(bean, bean.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(bean, bean.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {//当前系统时间
            mPresenter.acceptPtsq(bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {//业务日期
            mPresenter.acceptPtsq(bean.getDjbh(), UserManager.getUserName(), bean.getRq());
        }
    }

    /**
     * Calendar pick, then a confirmation popup showing the date, then doTimeSelectApproval with
     * the time read from that popup.
     */
    private void showTimeSelect(MatchListBean.DataBean bean, String defaultDate, String timeRule) {
        CalendarBottomSheetDialogFragment dialogFragment = null;
        dialogFragment = CalendarBottomSheetDialogFragment.newInstance(defaultDate, timeRule);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(bean, selectedDate);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(MatchListBean.DataBean bean, String selectedDate) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(AddMatchPtsqActivity.this)
                .asCustom(new AlertTimeRulePopuWindow(AddMatchPtsqActivity.this, selectedDate));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doTimeSelectApproval(bean, alert);
            }
        });
        alert.show();
    }

    /**
     * 终止
     */
    private void revoke(MatchListBean.DataBean bean) {
        timeType = 2;
        String currentTime = DateUtils.getTime();
        showTimeSelect(bean, currentTime, "0");
    }

    /**
     * timeType, set by acceptance or revoke just before the calendar opens, chooses the presenter
     * call.
     */
    private void doTimeSelectApproval(MatchListBean.DataBean bean, AlertTimeRulePopuWindow window) {
        if (timeType == 0) {
            mPresenter.acceptPtsq(bean.getDjbh(), UserManager.getUserName(), window.getTime());
        } else if (timeType == 2) {
            mPresenter.revokePtsq(bean.getDjbh(), UserManager.getUserName(), window.getTime());
        }
    }

    /**
     * Turns view mode into edit mode in place: rows become editable and every loaded SKU is marked
     * unchanged, so only later changes upload; the save button replaces the menu and the header
     * taps are wired.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()
        ) {
            dataBean.setEdit(true);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean.getSku()
            ) {
                skuBean.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));

        initHeadClick();
        goneRightImg();
        goneRightImgV2();
    }

    /**
     * Returns to view mode after approval or termination. Header tap listeners stay attached, but
     * onClick stops at its viewType check.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()
        ) {
            dataBean.setEdit(false);
        }
        adapter.notifyDataSetChanged();

        goneRightImgV1();
    }

    /**
     * Returns true when adding goods must be refused: channel, warehouse, discount or price text
     * is empty, with a toast naming the first one missing.
     */
    private boolean checkEdit() {
        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvCk.getText().toString())) {
            baseShowToast("请选择仓库");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvDiscount.getText().toString()) ) {
            baseShowToast("请填写折扣");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvJgxd.getText().toString())) {
            baseShowToast("请选择价格选定");
            return true;
        }
        return false;
    }

    /**
     * True when rows exist; channel, warehouse, shop, discount and price taps return early then,
     * so those header values stay as the rows were priced.
     */
    private boolean checkListSize() {
        return adapter.getData().size() > 0;
    }

    /**
     * Only position -1, the header discount, is written back; the single caller passes max 1 as
     * the popup's upper bound.
     */
    private void editPrice(int position, String value, int flag, int max) {
        EditFormPricePopupWindow popupWindow = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(AddMatchPtsqActivity.this, max));
        popupWindow.setTitle("请输入折扣（0-1的小数）");
        popupWindow.setOldPrice(value);
        popupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == -1) {
                    headerBinding.tvDiscount.setText(popupWindow.price);
                }
            }
        });
        popupWindow.show();
    }

    /**
     * Year-month-day picker limited to the range set below, where Calendar months are zero-based
     * (0 is January, 11 December); the chosen day is written into the given TextView through
     * DateUtils.getDate.
     */
    public void setDate(TextView tView) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tView.setText(DateUtils.getDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)

                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // The picker is shown only in its dialog form, stretched to full width and anchored at the
        // bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }

    /**
     * Replaces valueEntity with the popup's choice; xdjg is derived from its key later, at save,
     * scan, pick or result time.
     */
    private void showCheckPopup() {
        PricePopupWindow popupWindow = (PricePopupWindow) new XPopup.Builder(this)
                .asCustom(new PricePopupWindow(AddMatchPtsqActivity.this, keyValues));
        popupWindow.setTitle("请选择选定价格");
        popupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.entity != null) {
                    LogUtils.i(popupWindow.entity.getValue() + "===" + popupWindow.entity.getKey());
                    valueEntity = popupWindow.entity;
                    headerBinding.tvJgxd.setText(popupWindow.entity.getValue());
                }
            }
        });
        popupWindow.show();
    }

    /**
     * Edits the note in a popup seeded with the current note text and writes the result back to
     * tvNote.
     */
    public void showMyDialog() {
        NotePopuWindown popuWindown = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        popuWindown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popuWindown != null) {
                    String note = popuWindown.getNote();
                    headerBinding.tvNote.setText(note);
                }
            }
        });
        popuWindown.show();

    }

    /**
     * Clears the shared backing list in place and redraws the goods list.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the drawer results before a new query; onRefresh calls it before requesting page 1.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reply to getGoodsDetailList: opens the sheet for the tapped row; the confirmed sheet is then
     * cached in goodCarMap.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        showBottomGoodsDetail(entity, dataBean, false);
    }

    /**
     * Flips the global expand state, updates its icon and applies it to every row.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()
        ) {
            dataBean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the size-quantity sheet for one goods row. Before showing, quantities already in mList
     * are written onto matching cells, matched by spdm plus colour name and code, then size name
     * and code, so the sheet starts from current values. Confirm rebuilds the row, recomputes
     * totals and uploads.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBeans, boolean isCar) {
        if (entity != null) {
            List<SyGoodsDetailEntity.DataBean> data = entity.getData();
            if (data != null && data.size() > 0) {
                entity.setMiDetail(dataBeans);
                //初始化已经输入的商品数据
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList
                ) {
                    for (SyGoodsDetailEntity.DataBean dataBean : data
                    ) {
                        if (dataBean.getGoodsCode().equals(skuBean.getSpdm()) && skuBean.getGg1mc().equals(dataBean.getGg1mc()) && skuBean.getGg1dm().equals(dataBean.getGg1dm())) {
                            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
                            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo
                            ) {
                                if (sizeinfoBean.getGg2mc().equals(skuBean.getGg2mc()) && sizeinfoBean.getGg2dm().equals(skuBean.getGg2dm())) {
                                    sizeinfoBean.setSelectCount((int) skuBean.getSl());
                                    sizeinfoBean.setSl_1((int) skuBean.getSl_1());
                                }
                            }

                        }
                    }
                }
                BottomGoodsEditPopuWindown confirm = (BottomGoodsEditPopuWindown) new XPopup.Builder(AddMatchPtsqActivity.this)
                        .asCustom(new BottomGoodsEditPopuWindown(AddMatchPtsqActivity.this, entity, showPricePermission));
                confirm.show();
                confirm.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                    @Override
                    public void onClick(SyGoodsDetailEntity entity1) {
                        LogUtils.i("购物车确认");
                        editBottomData(entity1, dataBeans);
                        showTotalNumAndJe();
                        autoUpdata();
                        adapter.notifyDataSetChanged();
                        if (confirm != null) confirm.dismiss();


                    }
                });

            }
        }
    }

    /**
     * Rebuilds a row from the confirmed sheet: caches it, zeroes sl and je, and rebuilds
     * goodsSkuDetails as a grid whose row 0 is "颜色尺码" plus selected size names ordered by ggwz2,
     * with one row per colour. Sizes S (ggwz2 1) and M (2) with red S 2 and M 3 give [颜色尺码, S, M]
     * and [red, 2, 3], and sl 5.
     */
    private void editBottomData(SyGoodsDetailEntity entity1, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBeans) {
        goodCarMap.put(entity1.getMiDetail().getSpdm(), entity1);
        List<SyGoodsDetailEntity.DataBean> list = entity1.getData();
        dataBeans.setJe(0);
        dataBeans.setSl(0);
        List goodsSkuDetails = dataBeans.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        //处理有选择的尺码
        Map<String, Integer> orderMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean dataBean : list
        ) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> colors = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean colorBean : colors

            ) {
                if (colorBean.getSelectCount() > 0) {
                    orderMap.put(colorBean.getGg2mc(), Integer.parseInt(colorBean.getGgwz2()));
                }
            }
        }
        // Size columns are sorted with streams on API 24 and up, with Collections.sort below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> tempList = orderMap.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            //添加尺寸进表头
            ((List) goodsSkuDetails.get(0)).addAll(tempList);
        } else {
            List<String> tempList = new ArrayList<>(orderMap.keySet());
            Collections.sort(tempList, (a, b) -> orderMap.get(a).compareTo(orderMap.get(b)));
            ((List) goodsSkuDetails.get(0)).addAll(tempList);
        }
        for (SyGoodsDetailEntity.DataBean dataBean : list
        ) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> colors = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean colorBean : colors
            ) {
                String spdm = dataBean.getGoodsCode();
                String mc = dataBean.getGoodsName();
                if (colorBean.getSelectCount() > 0) {
                    String color = dataBean.getGg1mc();
                    String colume = colorBean.getGg2mc();
                    // Cells not yet in mList become new inserting SKUs that copy price fields from
                    // the row and are added both to the row and to mList.
                    if (!DataManageUtils.haveSubmitList(colorBean, spdm, mList, dataBeans)) {
                        LogUtils.i(mc + "  添加新的上传商品明细" + color + colume);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        bean.setState(STATE_INS);
                        bean.setSl(colorBean.getSelectCount());
                        bean.setSpmc(mc);
                        bean.setSpdm(spdm);
                        bean.setGg1mc(colorBean.getGg1mc());
                        bean.setGg1dm(colorBean.getGg1dm());
                        bean.setGg2mc(colorBean.getGg2mc());
                        bean.setGg2dm(colorBean.getGg2dm());
                        bean.setJe(dataBeans.getJe());
                        bean.setDj(dataBeans.getDj());
                        bean.setBzj(dataBeans.getBzj());
                        bean.setCkj(dataBeans.getCkj());
                        bean.setZk(dataBeans.getZk());
                        bean.setIsbh(dataBeans.getIsbh());
                        addMainList(bean);
                        mList.add(bean);
                    }
                    int Sl_1 = colorBean.getSelectCount();
                    //数量==》处理跨列
                    int rowIndex = dataBeans.getColorRowIndex(color);
                    if (rowIndex == -1) {
                        List newRow = new ArrayList<>(Collections.singletonList(color));
                        goodsSkuDetails.add(newRow);
                        rowIndex = goodsSkuDetails.size() - 1;
                    }
                    int colIndex = ((List) goodsSkuDetails.get(0)).indexOf(colume);
                    // Pads the colour row with nulls up to the column, so a colour with only M
                    // selected becomes [colour, null, 3].
                    while (((List) goodsSkuDetails.get(rowIndex)).size() <= colIndex) {
                        ((List) goodsSkuDetails.get(rowIndex)).add(null);
                    }
                    ((List) goodsSkuDetails.get(rowIndex)).set(colIndex, Sl_1);
                    dataBeans.setSl(dataBeans.getSl() + Sl_1);
                    // je is recomputed from dj and the running sl; with dj "10" and sl reaching 5
                    // the row ends at 50.
                    dataBeans.setJe(Double.parseDouble(dataBeans.getDj()) * dataBeans.getSl());
                } else {
                    //处理取消选择的明细
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = iterator.next();
                        if (sku.getSpdm().equals(spdm) && sku.getGg1dm().equals(colorBean.getGg1dm()) &&
                                sku.getGg2dm().equals(colorBean.getGg2dm())) {
                            // For a new document SKUs are uploaded as they are added, so the SKU is
                            // dropped and queued in deleteList. In edit mode, SKUs inserted this
                            // session are also dropped. SKUs loaded from the server go to
                            // deleteList so the next update sends their deletion.
                            if (viewType == 1) {
                                DataManageUtils.removeMainList(sku, adapter);
                                deleteList.add(sku);
                                iterator.remove();
                            } else {
                                if (STATE_INS.equals(sku.getState())) {
                                    iterator.remove();
                                } else {
                                    deleteList.add(sku);
                                    iterator.remove();
                                }
                                LogUtils.i("设置已有数据状态" + deleteList.size());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the SKU to every row with the same spdm.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data
        ) {
            if (dataBean.getSpdm().equals(skuBean.getSpdm())) {
                dataBean.getSku().add(skuBean);
            }
        }
    }

    /**
     * Recomputes totals from row data, counting kinds as rows whose sl is above 0; rows of 3, 0
     * and 2 give 5 pieces and 2 kinds.
     */
    @SuppressLint("SetTextI18n")
    private void showTotalNumAndJe() {
        if (headerBinding.llStoreTotal == null) return;
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        int s = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean :
                data) {
            int sl = dataBean.getSl();
            if (sl > 0) s++;
            totalNum += sl;
            totalJe += dataBean.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(s + "");
    }

    /**
     * Shop code and xdjg are refreshed first because the branches below query prices with them.
     * Picker results come as a JSON string under "reuslt_goods_car" or, when that is empty, from
     * the local database; a single scan is wrapped as one item with "sl" "1" and "syfs" "sm";
     * continuous scans pass their result string through with isLxsm set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            CommonFilterEntity.EntitiesDTO entity = currentSelectListQdck.get(0);
            sddm = entity.getCode();
        }
        String xdName = valueEntity.getKey();
        if ("BZSJ".equals(xdName)) xdjg = "3";
        if ("SJ1".equals(xdName)) xdjg = "4";
        if ("SJ2".equals(xdName)) xdjg = "5";
        if ("SJ3".equals(xdName)) xdjg = "6";
        if ("SJ4".equals(xdName)) xdjg = "7";
        if (resultCode == RESULT_OK && requestCode == 202) {
            String reuslt = data.getStringExtra("reuslt_goods_car");
            LogUtils.i("返回选择商品信息=====" + reuslt);
            // Picker and single-scan batches end with autoUpdata; continuous results do not set
            // this flag.
            isAutoSave = true;
            if (TextUtils.isEmpty(reuslt)) {
                List<GoodsDetailBean> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (list != null) {
                    LogUtils.i("选择的商品数量=====" + list.size());
                    showGoodsPriceList2(list);
                }

            } else {
                mPresenter.getGoodPriceList(reuslt, sddm, "", "0", false, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            String scannin = CameraScan.parseScanResult(data);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sptm", scannin);
            jsonObject.put("sl", "1");
            jsonObject.put("syfs", "sm");
            jsonArray.add(jsonObject);
            isAutoSave = true;
            mPresenter.getGoodPriceList(jsonArray.toJSONString(), sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            //返回扫描结果
            String extra = data.getStringExtra(CameraScan.SCAN_RESULT);
            if (extra != null) {
                //处理扫描结果
                isLxsm = true;
                mPresenter.getGoodPriceList(extra, sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        }
    }

    /**
     * Builds rows from goods stored locally by the picker, emptying the table first. Entries
     * haveMlist reports are skipped; the first entry of an spdm makes a row, later ones join it
     * and add to its sl and je. mibh is one more than the highest in mList, which grows each time,
     * so after a maximum of 7 the ids run 8, 9, 10. New rows go to the top, newest spdm first.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> goodsList) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (goodsList != null && goodsList.size() > 0) {
            //转换成list
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listMian = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
            for (GoodsDetailBean goodsEntity : goodsList
            ) {
                //获取要显示的list
                if (DataManageUtils.haveMlist(goodsEntity, adapter, mList)) continue;
                if (map.containsKey(goodsEntity.getSpdm())) {
                    //同品号第二条数据,往同品号第一条尺码集合里面加的处理
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean1 = map.get(goodsEntity.getSpdm());
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    bean.setState(STATE_INS);
                    bean.setGg1mc(goodsEntity.getGg1_mc());
                    bean.setGg1dm(goodsEntity.getGg1_dm());
                    bean.setGg2mc(goodsEntity.getGg2_mc());
                    bean.setGg2dm(goodsEntity.getGg2_dm());
                    bean.setGgwz2(goodsEntity.getGgwz2());
                    bean.setSpdm(goodsEntity.getSpdm());
                    bean.setSpmc(goodsEntity.getSpmc());
                    bean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                    bean.setSl(goodsEntity.getSl());
                    if (dataBean1 != null) {
                        dataBean1.getSku().add(bean);
                        //修改主sl值与je值
                        dataBean1.setSl(dataBean1.getSl() + goodsEntity.getSl());
                        dataBean1.setJe(dataBean1.getJe() + goodsEntity.getJe());
                    }
                    mList.add(bean);
                    continue;
                }
                //有尺码的第一条数据
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                dataBean.setEdit(isEdit);
                dataBean.setSwitch(isShowDetail);
                dataBean.setBzj(goodsEntity.getBzj());
                dataBean.setCkj(goodsEntity.getCkj() + "");
                dataBean.setDj(goodsEntity.getDj() + "");
                dataBean.setJe(goodsEntity.getJe());
                dataBean.setSl(goodsEntity.getSl());
                dataBean.setSpmc(goodsEntity.getSpmc());
                dataBean.setSpdm(goodsEntity.getSpdm());
                dataBean.setZk(goodsEntity.getZk() + "");
                dataBean.setSmall_img(goodsEntity.getSmall_img());
                dataBean.setBig_img(goodsEntity.getBig_img());
                dataBean.setIsbh(goodsEntity.getIsbh());
                dataBean.setZjf(goodsEntity.getZjf());
                dataBean.setBz(goodsEntity.getBz());
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list1 = new ArrayList<>();
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                bean.setState(STATE_INS);
                bean.setGg1mc(goodsEntity.getGg1_mc());
                bean.setGg1dm(goodsEntity.getGg1_dm());
                bean.setGg2mc(goodsEntity.getGg2_mc());
                bean.setGg2dm(goodsEntity.getGg2_dm());
                bean.setGgwz2(goodsEntity.getGgwz2());
                bean.setSpdm(goodsEntity.getSpdm());
                bean.setSpmc(goodsEntity.getSpmc());
                bean.setSl(goodsEntity.getSl());
                bean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                list1.add(bean);
                dataBean.setSku(list1);
                mList.add(bean);
                map.put(goodsEntity.getSpdm(), dataBean);
                listMian.add(0, dataBean);
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> transformedList = DataManageUtils.transformMiDetailData(listMian);
            adapter.addData(0, transformedList);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            if (isAutoSave) {
                hideLoading();
                autoUpdata();
            }
            isLxsm = false;
            isAutoSave = false;
        } else {
            showToast("没有对应的商品信息");
        }
    }


    @Override
    public MatchPtsqPresenter initPresenter() {
        return new MatchPtsqPresenter();
    }

    /**
     * Requests page index of the lines, 20 per page; the last argument is "1" in view mode and "0"
     * otherwise.
     */
    public void getList() {
        mPresenter.getPtsqDetail(index + "", "20", djbh, viewType == 0 ? "1" : "0");
    }

    /**
     * Drawer page of 15 for the current type, with 400 sent as 4.
     */
    public void getFilterList() {
        LogUtils.i(currentConditions);
        mPresenter.getCommonFilter((type == 400 ? 4 : type) + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * These finish signals act on the drawer's refresh layout; the goods list is finished in
     * setBottomDetail.
     */
    @Override
    public void refreshDataFinish() {
        binding.srCondition.finishRefresh();
        binding.srCondition.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        binding.srCondition.finishLoadMore(false);
        binding.srCondition.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        binding.srCondition.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srCondition.resetNoMoreData();
    }

    /**
     * Handles priced goods from the picker or scans. One entry without gg1_dm or gg2_dm rejects
     * the whole batch with "条码无效", resets the flags and, for continuous scans, plays the failure
     * sound. Accepted entries are grouped per spdm as in showGoodsPriceList2, except
     * DataManageUtils.have does the duplicate check and continuous-scan SKUs get no state. An
     * empty reply shows its message.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isContinuous) {
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> data = entity.getData();
            if (data != null && data.size() > 0) {
                for (SyShowPriceListEntity.DataBean dataBean :
                        data) {
                    if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        isLxsm = false;
                        isAutoSave = false;
                        if (isContinuous) soundPool.play(soundFailed, 1, 1, 0, 0, 1.0f);
                        return;
                    }
                }
                //转换成list
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listMian = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
                for (SyShowPriceListEntity.DataBean bean : data) {
                    //获取要显示的list
                    if (DataManageUtils.have(bean, adapter, isLxsm, mList)) continue;
                    if (map.containsKey(bean.getSpdm())) {
                        //同品号第二条数据,往同品号第一条尺码集合里面加的处理
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean1 = map.get(bean.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean1 = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm) bean1.setState(STATE_INS);
                        bean1.setGg1mc(bean.getGg1_mc());
                        bean1.setGg1dm(bean.getGg1_dm());
                        bean1.setGg2mc(bean.getGg2_mc());
                        bean1.setGg2dm(bean.getGg2_dm());
                        bean1.setGgwz2(bean.getGgwz2());
                        bean1.setSpdm(bean.getSpdm());
                        bean1.setSpmc(bean.getSpmc());
                        bean1.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        bean1.setSl(bean.getSl());
                        if (dataBean1 != null) {
                            dataBean1.getSku().add(bean1);
                            //修改主sl值与je值
                            dataBean1.setSl(dataBean1.getSl() + bean.getSl());
                            dataBean1.setJe(dataBean1.getJe() + bean.getJe());
                        }
                        mList.add(bean1);
                        continue;
                    }
                    //有尺码的第一条数据
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                    dataBean.setEdit(isEdit);
                    dataBean.setSwitch(isShowDetail);
                    dataBean.setBz(bean.getBz());
                    dataBean.setBzj(bean.getBzj());
                    dataBean.setCkj(bean.getCkj() + "");
                    dataBean.setDj(bean.getDj() + "");
                    dataBean.setJe(bean.getJe());
                    dataBean.setSl(bean.getSl());
                    dataBean.setSpmc(bean.getSpmc());
                    dataBean.setSpdm(bean.getSpdm());
                    dataBean.setZk(bean.getZk() + "");
                    dataBean.setSmall_img(bean.getSmall_img());
                    dataBean.setBig_img(bean.getBig_img());
                    dataBean.setIsbh(bean.getIsbh());
                    dataBean.setZjf(bean.getZjf());
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list1 = new ArrayList<>();
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean1 = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    if (!isLxsm) bean1.setState(STATE_INS);
                    bean1.setGg1mc(bean.getGg1_mc());
                    bean1.setGg1dm(bean.getGg1_dm());
                    bean1.setGg2mc(bean.getGg2_mc());
                    bean1.setGg2dm(bean.getGg2_dm());
                    bean1.setGgwz2(bean.getGgwz2());
                    bean1.setSpdm(bean.getSpdm());
                    bean1.setSpmc(bean.getSpmc());
                    bean1.setSl(bean.getSl());
                    bean1.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                    list1.add(bean1);
                    dataBean.setSku(list1);
                    mList.add(bean1);
                    map.put(bean.getSpdm(), dataBean);
                    listMian.add(0, dataBean);
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> transformedList = DataManageUtils.transformMiDetailData(listMian);
                adapter.addData(0, transformedList);
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                if (isAutoSave) {
                    hideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;
            } else {
                showToast(entity.getMessage());
                if (isContinuous) soundPool.play(soundFailed, 1, 1, 0, 0, 1.0f);
            }
        } else {
            showToast("没有对应的商品信息");
            if (isContinuous) soundPool.play(soundFailed, 1, 1, 0, 0, 1.0f);
        }
        // Reached on every path except the rejected-barcode return, which hides loading itself.
        hideLoading();
    }

    /**
     * Uploads the current rows and pending deletions under djbh, or under "" while the document
     * has no number.
     */
    private void autoUpdata() {
        String str = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, str);//自动更新
    }

    /**
     * Status refresh after returning from the notice screen, flagged by isRefreshStatusLayout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshStatusLayout) refreshStatus();
    }

    /**
     * 刷新状态
     */
    private void refreshStatus() {
        // Re-reads the record with page "1", size "1" and flag "1".
        mPresenter.getPtsqDetail("1", "1", djbh, "1");
    }

    @Override
    public void showRejectedList(MatchListBean list) {

    }

    /**
     * A pageNum of "1" only refreshes the status; other replies fill the header while index is 1
     * and append lines.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean list, String pageNum) {
        if (list.getData() != null) {
            if ("1".equals(pageNum)) {
                refreshStatusLayout(list);
            } else {
                if (index == 1) setTopDetail(list);
                setBottomDetail(list);
            }
        }
        baseHideLoading();
    }

    /**
     * Posts DocRefreshEvent for other screens, and when jz and sp are both "1" shows 已终止, returns
     * to view mode and hides the nav buttons.
     */
    private void refreshStatusLayout(WholesaleDetailBean list) {
        if (list.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean dataBean = list.getData().getRecord();
            String jz = dataBean.getJz();
            String sp = dataBean.getSp();
            if ("1".equals(jz) && "1".equals(sp)) {
                headerBinding.tvDocStatus.setText("已终止");
                headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                eventEditFalse();
                goneRightAll();
            }
        }
    }

    /**
     * Stops paging when the reply has no lines or index exceeds the page count. In new and edit
     * modes rows are marked editable, and in edit mode SKUs start unchanged so only later changes
     * upload. SKUs join mList before rows are transformed and appended; totals and kind count come
     * from the record, not from summing rows.
     */
    private void setBottomDetail(WholesaleDetailBean list) {
        WholesaleDetailBean.DataBeanX.MiDetailBean dataBean2 = list.getData().getMi_detail();
        if (dataBean2 == null || dataBean2.getData() == null || index > dataBean2.getTotalPage()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> detailBeans = dataBean2.getData();
        LogUtils.i("获取商品明细详情的数量===" + detailBeans.size());
        if (detailBeans.size() > 0) {
            if (viewType != 0) {
                //状态设置为编辑状态
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean :
                        detailBeans) {
                    bean.setEdit(isEdit);
                    if (viewType == 2) {
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean :
                                bean.getSku()) {
                            skuBean.setState(STATE_UN);
                        }
                    }
                }

            }
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean :
                    detailBeans) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = bean.getSku();
                mList.addAll(skuBeans);
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> transformedList = DataManageUtils.transformMiDetailData(detailBeans);
            adapter.addData(transformedList);
            adapter.notifyDataSetChanged();
            WholesaleDetailBean.DataBeanX.RecordBean record = list.getData().getRecord();
            totalNum = record.getSl();
            totalJe = record.getJe();
            if (headerBinding.llStoreTotal != null) {
                headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                headerBinding.tvStoreKs.setText(record.getKxs() + "");
            }
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Copies the loaded record into the header and the selection lists, so save can rebuild the
     * header without new picks. Debt is shown as in showWarehouse, the discount goes through
     * fromat1, and the price option is read at byzd1 minus 3, so "6" gives index 3, with the raw
     * text on failure. Salesman and order type are kept only with both name and code.
     */
    private void setTopDetail(WholesaleDetailBean bean) {
        if (bean.getData().getRecord() != null) {
            WholesaleDetailBean.DataBeanX.RecordBean dataBean = bean.getData().getRecord();
            qdCode = dataBean.getQddm();
            isJs = dataBean.getLl();
            String qdName = dataBean.getQdmc();
            CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
            dto.setName(qdName);
            dto.setCode(qdCode);
            dto.setCheck(true);
            currentSelectListQd.add(dto);
            headerBinding.tvQd.setText(qdName);
            khmc = dataBean.getKhmc();
            CommonFilterEntity.EntitiesDTO dto1 = new CommonFilterEntity.EntitiesDTO();
            dto1.setName(khmc);
            dto1.setCode(dataBean.getDm1());
            dto1.setCheck(true);
            currentSelectListQdck.add(dto1);
            sddm = dataBean.getDm1();
            String qkje = dataBean.getQkje();
            if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
                try {
                    double qkJe = Double.parseDouble(qkje);
                    if (qkJe != 0) {
                        headerBinding.tvSd.setText(khmc + " 欠 " + NumberUtils.fromat2(qkJe));
                    } else {
                        headerBinding.tvSd.setText(khmc);
                    }
                } catch (NumberFormatException e) {
                    headerBinding.tvSd.setText(khmc);
                }
            } else {
                headerBinding.tvSd.setText(khmc);
            }
            ckdm = dataBean.getCkdm();
            CommonFilterEntity.EntitiesDTO dto2 = new CommonFilterEntity.EntitiesDTO();
            dto2.setName(dataBean.getCkmc());
            dto2.setCode(dataBean.getCkdm());
            dto2.setCheck(true);
            currentSelectListCk.add(dto2);
            headerBinding.tvCk.setText(dataBean.getCkmc());
            headerBinding.tvDiscount.setText(TextUtils.isEmpty(dataBean.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(dataBean.getByzd12())));
            ywy = dataBean.getYgmc();
            String ygdm = dataBean.getYgdm();
            if (!TextUtils.isEmpty(ywy) && !TextUtils.isEmpty(ygdm)) {
                headerBinding.tvYwy.setText(ywy);
                CommonFilterEntity.EntitiesDTO dto3 = new CommonFilterEntity.EntitiesDTO();
                dto3.setName(ywy);
                dto3.setCode(ygdm);
                dto3.setCheck(true);
                currentSelectListYwy.add(dto3);
            }
            String xdjg = dataBean.getByzd1();
            try {
                int price = Integer.parseInt(xdjg);
                KeyValueEntity entity1 = keyValues.get(price - 3);
                headerBinding.tvJgxd.setText(entity1.getValue());
                valueEntity.setKey(entity1.getKey());
                valueEntity.setValue(entity1.getValue());
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(xdjg);
            }

            String orderType = dataBean.getLxmc();
            String ordernn = dataBean.getDm4();
            if (!TextUtils.isEmpty(orderType) && !TextUtils.isEmpty(ordernn)) {
                headerBinding.tvOrderType.setText(orderType);
                CommonFilterEntity.EntitiesDTO dto3 = new CommonFilterEntity.EntitiesDTO();
                dto3.setName(orderType);
                dto3.setCode(ordernn);
                dto3.setCheck(true);
                currentSelectListType.add(dto3);
            }
            rq = dataBean.getRq();
            headerBinding.tvTime.setText(rq);
            headerBinding.tvNote.setText(dataBean.getBz());
        }
    }

    /**
     * Titles the drawer by type and opens it on page 1. A page within the page count is appended
     * and filterIndex advances. Past the last page, page 1 reports error 1001 and later pages show
     * no-more-data.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity list) {
        if (type == 4) {
            binding.tvTitle.setText("商店");
        } else if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 400) {
            binding.tvTitle.setText("仓库");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 37) {
            binding.tvTitle.setText("订单类型");
        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (list != null) {
            if (filterIndex <= list.getPageCount()) {
                filterIndex++;
                // While the selected tab shows its own list, the page goes into resultList without
                // touching the adapter's list.
                if (resultAdapter.getData() == resultList) {
                    resultAdapter.addData(list.getEntities());
                } else {
                    resultList.addAll(list.getEntities());
                }
            } else {
                if (filterIndex == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    /**
     * Same paging pattern for type records, titled "入库类型": pages within getTotal are converted to
     * filter entities by code and name and appended.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity list) {
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (list != null) {
            if (filterIndex <= list.getTotal()) {
                filterIndex++;
                List<CommonFilterEntity.EntitiesDTO> myList = new ArrayList<>();
                for (RejectedTypeEntity.Type type :
                        list.getData()) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setCode(type.getLxdm());
                    entitiesDTO.setName(type.getLxmc());
                    myList.add(entitiesDTO);
                }

                resultAdapter.addData(myList);
            } else {
                if (filterIndex == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showErrorType(int flag) {

    }

    /**
     * Same completion as a save: result 200 with the message, or approval with today's date when
     * isCheck is set.
     */
    @Override
    public void showSuccess(String msg) {
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", msg);
            setResult(200, intent);
            finish();
        } else {
            isCheck = false;
            mPresenter.acceptPtsq(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    /**
     * The drawer list loads its next filter page; the goods list increments index and requests
     * lines only when djbh is set.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        } else {
            LogUtils.i("=======加载数据");
            index++;
            //单号为空时不走下拉加载
            if (!TextUtils.isEmpty(djbh)) getList();
        }
    }

    /**
     * Only the drawer uses this: paging and no-more state reset, results cleared, page 1
     * requested, whose reply opens the drawer.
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
     * Single selection: the list for the current type is cleared and the item added if checked.
     * For type 37 the item's attribute, when present, becomes the discount, so "0.85" shows as
     * fromat2(0.85).
     */
    private void select(CommonFilterEntity.EntitiesDTO item) {
        clear();
        if (type == 4) {
            if (item.isCheck()) {
                currentSelectListQdck.add(item);
            } else {
                currentSelectListQdck.remove(item);
            }
        } else if (type == 8) {
            if (item.isCheck()) {
                currentSelectListYwy.add(item);
            } else {
                currentSelectListYwy.remove(item);
            }
        } else if (type == 400) {
            if (item.isCheck()) {
                currentSelectListCk.add(item);
            } else {
                currentSelectListCk.remove(item);
            }
        } else if (type == 41) {
            if (item.isCheck()) {
                currentSelectListQd.add(item);
            } else {
                currentSelectListQd.remove(item);
            }
        } else if (type == 37) {
            if (item.isCheck()) {
                currentSelectListType.add(item);
                String discount = item.getAttribute();
                if (!TextUtils.isEmpty(discount)) {
                    double zk = Double.parseDouble(discount);
                    headerBinding.tvDiscount.setText(NumberUtils.fromat2(zk));
                }
            } else {
                currentSelectListType.remove(item);
            }
        }
    }

    private void clear() {
        getSelectList().clear();
    }

    /**
     * Unknown types get a throwaway list, so clear and addAll on it change nothing.
     */
    private List<CommonFilterEntity.EntitiesDTO> getSelectList() {
        if (type == 4) {
            return currentSelectListQdck;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 37) {
            return currentSelectListType;
        } else if (type == 400) {
            return currentSelectListCk;
        }
        return new ArrayList<>();
    }

    /**
     * Tab one shows all results with single-select taps. Tab two shows only checked items; tapping
     * one unchecks its match in resultList by code and clears the selection list. Both replace the
     * click listener set in initResultRecyclerView.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.radio_one) {
            for (int i2 = 0; i2 < resultList.size(); i2++) {
                resultList.get(i2).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    boolean isSelect = resultList.get(position).isCheck();
                    for (int j = 0; j < resultList.size(); j++) {
                        resultList.get(j).setCheck(false);
                    }
                    resultList.get(position).setCheck(!isSelect);
                    CommonFilterEntity.EntitiesDTO item = resultList.get(position);
                    select(item);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (i == R.id.radio_two) {
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i2 = 0; i2 < resultList.size(); i2++) {
                CommonFilterEntity.EntitiesDTO item = resultList.get(i2);
                boolean isSelect = item.isCheck();
                if (isSelect) {
                    item.setType(1);
                    tempList.add(item);
                }
            }

            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO item = tempList.remove(i);
                        for (int j = 0; j < resultList.size(); j++) {
                            if (item.getCode().equals(resultList.get(j).getCode())) {
                                resultList.get(j).setCheck(false);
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
     * Drawer list taps: tapping the checked item unchecks it and leaves nothing selected; tapping
     * another moves the single check to it.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean isSelect = resultList.get(position).isCheck();
            for (int j = 0; j < resultList.size(); j++) {
                resultList.get(j).setCheck(false);
            }
            resultList.get(position).setCheck(!isSelect);
            CommonFilterEntity.EntitiesDTO item = resultList.get(position);
            select(item);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Without camera permission an explanation popup is shown first; its confirm continues to
     * beforeStart.
     */
    private void prepareScan(boolean isContinuous) {
        //权限检查
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionPopuWindown.setYesOnClickListener(v -> {
                beforeStart(isContinuous);
                permissionPopuWindown.dismiss();
            });
            permissionPopuWindown.show();
        } else {
            beforeStart(isContinuous);
        }
    }

    @Override
    public void showErrorToast(String error) {
        baseShowToast(error);
    }

    /**
     * After deletion, opens the next document of docStatusList after 100 ms with a slide animation
     * and finishes this one; with no next document the result is 201.
     */
    @Override
    public void showSuccessDelete(String msg) {
        baseShowToast(msg);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition++;
        Intent intent = new Intent(this, AddMatchPtsqActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); // 启动动画
            }, 100);
        } else {
            setResult(201);
        }
        finish();
    }

    /**
     * Matches the success message text and updates the list entry's status, banner and menu: 审核成功
     * gives view mode and the accepted menu, 终止成功 the terminated banner, view mode and hidden
     * buttons, 反审成功 a hidden banner and the draft menu.
     */
    @Override
    public void showSuccessFinish(String msg) {//执行成功标识
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
            if ("审核成功".equals(msg)) {
                eventEditFalse();
                dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                headerBinding.tvDocStatus.setText("已审核");
                headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                eventAdapter.setNewData(acceptanceList);
            } else if ("终止成功".equals(msg)) {
                dataBean.setStatus(MatchListBean.RjStatus.REVOKE);
                headerBinding.tvDocStatus.setText("已终止");
                headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                eventEditFalse();
                goneRightAll();
            } else if ("反审成功".equals(msg)) {
                dataBean.setStatus(MatchListBean.RjStatus.DRAFT);
                headerBinding.tvDocStatus.setText("");
                headerBinding.rlDocStatus.setVisibility(View.GONE);
                eventAdapter.setNewData(draftList);
            }
        }
    }

    /**
     * Continuous scanning first checks for a connected Bluetooth scanner and passes the answer on;
     * single scanning uses the camera screen.
     */
    private void beforeStart(boolean isContinuous) {
        if (isContinuous) {
            //连续扫码
            BluetoothUtils.checkScannerConnected(this, new BluetoothUtils.ScannerCallback() {
                @Override
                public void onResult(boolean isConnected) {
                    startScan(QRCodeMainActivity.class, "扫描条形码", true, isConnected);
                }
            });
        } else {
            startScan(CamActivity.class, "扫描条形码", false, false);
        }
    }

    /**
     * Refreshes shop, warehouse and xdjg, then validates through save(false), which has already
     * shown its toast when it returns "". On success the current SKUs are stored for the scan
     * screen, launched with the request code for its mode.
     */
    private void startScan(Class<?> clazz, String title, boolean isContinuousScan, boolean isBluetooth) {
        // 入场和出场动画
        int enterAnim = R.anim.anim_enter;
        int exitAnim = R.anim.anim_exit;

        // 创建ActivityOptionsCompat对象以设置自定义动画
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, enterAnim, exitAnim);

        Intent intent = new Intent(this, clazz);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("IS_BLUETOOTH", isBluetooth);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            CommonFilterEntity.EntitiesDTO entity = currentSelectListQdck.get(0);
            sddm = entity.getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        String xdName = valueEntity.getKey();
        if ("BZSJ".equals(xdName)) xdjg = "3";
        if ("SJ1".equals(xdName)) xdjg = "4";
        if ("SJ2".equals(xdName)) xdjg = "5";
        if ("SJ3".equals(xdName)) xdjg = "6";
        if ("SJ4".equals(xdName)) xdjg = "7";
        intent.putExtra("khdm", sddm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuousScan);
        // 校验表头数据，未通过时不启动扫描
        String s = save(false);
        if (!TextUtils.isEmpty(s)) {
            DataManageUtils.saveSku(mList, this);
            // 启动Activity
            ActivityCompat.startActivityForResult(this, intent, isContinuousScan ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = list.get(position);
        switch (view.getId()) {
            case R.id.img_delete:
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto = dataBean;
                // Deleted rows are queued for upload only in new and edit modes.
                if (viewType == 2 || viewType == 1) deleteMainList.add(dto);
                // Totals drop by sl times dj: totals 10 and 300 with a row of sl 4 and dj "25"
                // become 6 and 200; the summary hides when pieces reach 0.
                if (headerBinding.tvStoreSl != null) {
                    int sl1 = dto.getSl();
                    totalNum = totalNum - sl1;
                    double dj = Double.parseDouble(dto.getDj());
                    totalJe = totalJe - sl1 * dj;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                // The row, its SKUs in mList and its cached sheet are removed before the kind
                // count and the upload.
                adapter.remove(dataBean);
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (dataBean.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(dataBean.getSpdm());
                headerBinding.tvStoreKs.setText("" + adapter.getData().size());
                autoUpdata();
                break;
            case R.id.ll_edit_price:
            case R.id.iv_edit:
                if (viewType == 0) return;
                // Needs edit mode plus both edit and show price permissions.
                if (!editPricePermission || !showPricePermission) return;
                WholesaleEditPrice2PopuWindown popupWindow = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(AddMatchPtsqActivity.this)
                        .asCustom(new WholesaleEditPrice2PopuWindown(AddMatchPtsqActivity.this, dataBean, max, min));
                popupWindow.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double xssl, double zk) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto = dataBean;
                        double data = Double.parseDouble(dto.getDj());
                        double sl = dto.getSl();
                        // totalJe moves by the price change times sl: dj 20 to 18 with sl 5 takes
                        // off 100 and adds 90. SKUs not inserted in this session are marked
                        // updating so the upload carries the new price.
                        totalJe = totalJe - data * sl;
                        dto.setDj(xssl + "");
                        dto.setZk(zk + "");
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dto.getSku();
                        dto.setJe(xssl * sl);
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                            if (!STATE_INS.equals(skuBean.getState())) skuBean.setState(STATE_UPDATE);
                        }
                        data = Double.parseDouble(dto.getDj()) * sl;
                        totalJe += data;
                        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                        adapter.notifyDataSetChanged();
                        autoUpdata();
                    }
                });
                popupWindow.show();
                break;
            case R.id.ll_num_edit:
                // Quantity editing mirrors the lock-tab callback: cached sheet from goodCarMap or
                // a goods-detail fetch.
                if (viewType == 0) return;
                if (goodCarMap.containsKey(dataBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dataBean.getSpdm()), dataBean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dataBean.getSpdm(), "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "zbdj", TableName,
                            TextUtils.isEmpty(ckdm) ? "" : ckdm,
                            TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(),
                            qdCode, TextUtils.isEmpty(djbh) ? "" : djbh, dataBean);
                }
                break;
            case R.id.iv_wholesale_switch:
                dataBean.setSwitch(!dataBean.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            default:
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The two toggles work in every mode; everything after the view-mode check is for editing.
     * Goods and scan buttons on a new document without djbh save first with isStartShowList set,
     * and showSaveSuccess resumes the action.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_wholesale_switch_main) {
            switchAllGoods();
        } else if (v.getId() == R.id.rl_switch) {
            if (headerBinding.llNote.getVisibility() == View.GONE) {
                headerBinding.llNote.setVisibility(View.VISIBLE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
            } else {
                headerBinding.llNote.setVisibility(View.GONE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
            }
        }
        if (viewType == 0) return;
        switch (v.getId()) {
            case R.id.tv_search:
                search();
                break;
            case R.id.ll_add_goods_mode:
                if (isDrawer) return;
                if (checkEdit()) return;
                addMode = 1;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                } else {
                    startGoodsSelect();
                }
                break;
            case R.id.ll_add_goods:
                if (isDrawer) return;
                if (checkEdit()) return;
                addMode = 0;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                } else {
                    startGoodsSelect();
                }
                break;
            case R.id.ll_scan_more:
                if (checkEdit()) return;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 2;
                    save(true);
                } else {
                    prepareScan(true);
                }
                break;
            case R.id.ll_scan:
                if (checkEdit()) return;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 1;
                    save(true);
                } else {
                    prepareScan(false);
                }
                break;
            case R.id.ll_order_type:
                if (isDrawer) return;
                type = 37;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_qd:
                if (checkListSize()) return;
                if (isDrawer) return;
                isDrawer = true;
                currentConditions = "{}";
                type = 41;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ck:
                if (checkListSize()) return;
                if (isDrawer) return;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                // qdCode is placed straight into the JSON text; "Q1" gives
                // {"XZDM":"ZB","QDDM":"Q1"}.
                currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + qdCode + "\"}";
                type = 400;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_sd:
                if (checkListSize()) return;
                if (isDrawer) return;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + qdCode + "\"}";
                type = 4;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ywy:
                if (isDrawer) return;
                type = 8;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_time:
                if (isDrawer) return;
                setDate(headerBinding.tvTime);
                break;
            case R.id.ll_discount:
                if (checkListSize()) return;
                if (isDrawer) return;
                editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1, 1);
                break;
            case R.id.ll_jgxd:
                if (checkListSize()) return;
                if (isDrawer) return;
                showCheckPopup();
                break;
            case R.id.ll_note:
                if (isDrawer) return;
                showMyDialog();
                break;
            // The current selection lists hold both the pending and the confirmed choice.
            // Cancelling puts back the list for the open field as it was when the drawer opened.
            case R.id.tv_draw_cancel:
                isDrawer = false;
                clear();
                getSelectList().addAll(drawerSelectBackup);
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_ensure:
                // Ensure applies the pick to the header: a shop also requests getWarehouseInfo,
                // and a different channel clears shop, warehouse, salesman and price and resets
                // the discount to 1.
                if (type == 4) {
                    if (currentSelectListQdck.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectListQdck.get(0);
                        headerBinding.tvSd.setText(entity.getName());
                        mPresenter.getWarehouseInfo(entity.getCode());
                        sddm = entity.getCode();
                    }
                } else if (type == 400) {
                    if (currentSelectListCk.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectListCk.get(0);
                        headerBinding.tvCk.setText(entity.getName());
                    }
                } else if (type == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity2 = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(entity2.getName());
                    }
                } else if (type == 41) {
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity2 = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(entity2.getName());
                        if (!qdCode.equals(entity2.getCode())) {
                            qdCode = entity2.getCode();
                            for (KeyValueEntity entity : keyValues) {
                                entity.setSelected(false);
                            }
                            headerBinding.tvSd.setText("");
                            headerBinding.tvYwy.setText("");
                            headerBinding.tvCk.setText("");
                            currentSelectListQdck.clear();
                            sddm = "";
                            currentSelectListCk.clear();
                            currentSelectListYwy.clear();
                            headerBinding.tvDiscount.setText("1");
                            headerBinding.tvJgxd.setText("");
                            for (KeyValueEntity entity : keyValues) {
                                entity.setSelected(false);
                            }
                        }
                        qdCode = entity2.getCode();
                    }
                } else if (type == 37) {
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity2 = currentSelectListType.get(0);
                        headerBinding.tvOrderType.setText(entity2.getName());
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
        }
    }

}
