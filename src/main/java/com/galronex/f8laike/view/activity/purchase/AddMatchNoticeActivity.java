/*
 * Drives one screen that creates, edits or displays a 配货通知单 record, chosen by the "type" extra
 * held in viewType (1 new, 2 edit, 0 view). Header values are picked from a right-hand drawer list
 * whose content depends on the int field type and is paged in from MatchNoticePresenter; each pick
 * lands in one of the currentSelectList* lists, and save reads index 0 of each to build the header
 * JSON. Goods are kept twice: as main rows in the WholesaleMainAdapter and as a flat sku list in
 * mList, with removed rows queued in deleteList and deleteMainList until autoUpdata or save sends
 * them through DataManageUtils.getDetail. Presenter results come back through the
 * IMatchNoticeContract.View callbacks. In view mode a permission-driven menu runs audit,
 * termination, execution, reverse approval and delete, after which the status is reloaded or, for
 * a delete, the next list entry is opened.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.Manifest;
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
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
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
import com.galronex.f8laike.contract.purchase.IMatchNoticeContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertAuditListPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertAuditPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertExecutPopuWindow;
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
import com.galronex.f8laike.databinding.FooterEditDistributionBinding;
import com.galronex.f8laike.databinding.HeaderMatchAddBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.AuditListBean;
import com.galronex.f8laike.entity.bean.DocumentAuditBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.MatchNoticeModel;
import com.galronex.f8laike.presenter.purchase.MatchNoticePresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYAddGoodsPhotoListActivity;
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

import io.reactivex.disposables.Disposable;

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
 * The activity is its own presenter view, so every presenter result arrives in one of the
 * overridden show*, getCommonFilter*, updateResult or refresh* methods below. It is also the
 * load-more and refresh listener for both SmartRefresh layouts (the goods list and the drawer
 * list), the item and child-click listener for the adapters, the drawer's radio-group listener,
 * and the click listener passed to setOnClickListener(this) for header and drawer views, all of
 * which end up in onClick.
 */
public class AddMatchNoticeActivity extends XDBaseActivity<IMatchNoticeContract.View,
        MatchNoticePresenter> implements IMatchNoticeContract.View, OnLoadMoreListener, OnRefreshListener,
        OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Inflated once in getLayoutView; the drawer views (radiogroup, edtSearch, rcvResult,
     * srCondition, tvTitle) and the goods list all hang off this binding.
     */
    private ActivityAddMatchBinding binding;
    /**
     * Replaced each time addHeaderView runs, so listeners and text set on an earlier inflation are
     * lost; initViewsAndEvents calls initRecyclerView, which inflates it, before initTitle, which
     * writes into it.
     */
    private HeaderMatchAddBinding headerBinding;
    /**
     * Inflated by addFooterView; showSaveSuccess writes the new djbh into it and
     * showBottomGoodsDetail reads tvDdh from it, so it has to exist before any goods are edited.
     */
    private FooterEditDistributionBinding footerBinding;
    private WholesaleMainAdapter adapter;
    /**
     * Sent as the wholesale_type extra to the goods picker and scan screens and passed to the
     * presenter's goods queries; auditDoc sends the same literal directly.
     */
    private String TableName = "PSEND";
    /**
     * Current price option; its key is one of BZSJ, SJ1, SJ2, SJ3, SJ4 once showDisplayNames,
     * showWarehouseInfo, setTopDetail or showCheckPopup has set it. save, startScan,
     * startGoodsSelect and onActivityResult each map that key to xdjg before using xdjg, so a new
     * pick takes effect on the next request.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Price options built by showDisplayNames in the order the server lists them.
     * showWarehouseInfo and setTopDetail look up an option by position xdjg - 3, so this list
     * order is what ties "3" to "7" to an entry.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Flat list of every sku row on the document, across all main rows. New rows are appended here
     * and to their main row, deletions remove them here, NumberUtils.getMaxMibh reads it to number
     * new rows, showBottomGoodsDetail reads it to prefill counts, and setBottomDetail appends each
     * loaded page's skus.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Edited goods-detail entity per spdm, stored by editBottomData on confirm; a later edit of
     * the same row reopens this entity instead of fetching again, and deleting the row drops it.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list handed to the adapter in initRecyclerView; clearList empties it in place so the
     * adapter sees the change.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list =
            new ArrayList<>();
    /**
     * Sku rows removed from an already-stored document, waiting to be sent as deletions.
     * autoUpdata and save pass it to DataManageUtils.getDetail, and updateResult clears it after
     * the update returns.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList =
            new ArrayList<>();
    /**
     * Whole main rows deleted by the row delete button in viewType 1 or 2; handed together with
     * deleteList to DataManageUtils.getDetail.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList =
            new ArrayList<>();
    /**
     * Serializable "notice_info" extra; setBottomDetail uses its per-sku kcsl or kysl values to
     * cap sl when noticeType is 4 or 5, and skips capping when it is null.
     */
    private MatchStockInfoBean matchStockInfoBean;
    /**
     * "NOTICE_TYPE" extra, 0 by default. With 0, djbh is the document being edited and is saved as
     * djbh; otherwise djbh is sent as lxdj, the header date is set to today, getPhddDetail is used
     * instead of getPhtzdDetail, and a successful save also opens MatchNoticeHistoryActivity.
     * Values 2 to 6 additionally reshape sl in setBottomDetail.
     */
    private int noticeType;

    /**
     * Deserialized from the "DOC_STATUS_DATA" preference with Gson; it may be null, and every use
     * checks for that. docStatusPosition indexes it, with -1 meaning no entry, and
     * showSuccessDelete advances it to open the next document.
     */
    private ArrayList<MatchListBean.DataBean> docStatusList;//单据状态列表
    private int docStatusPosition = -1;

    /**
     * Set from the chosen list entry by execut and forwarded to AddMatchActivity by each option of
     * the execute dialog.
     */
    private String ydjh;

    /**
     * Sound id returned by SoundPool.load in initPool; showGoodsPriceList plays it when a scanned
     * barcode yields no usable rows. Loading is asynchronous, so a play request before loading
     * completes is silent.
     */
    private int soundFailed;
    private SoundPool soundPool;

    /**
     * Extra keys read by the scan screens: startScan fills KEY_TITLE and KEY_IS_CONTINUOUS, and
     * the two request codes below tell onActivityResult which kind of scan returned.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    //请求扫码的requestCode
    public static final int REQUEST_CODE_SCAN = 0X01;
    /**
     * Continuous-scan results arrive under CameraScan.SCAN_RESULT as a ready-made string, while
     * single scans are parsed with CameraScan.parseScanResult; see onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0X02;

    /**
     * eventEdit moves 0 to 2 and eventEditFalse moves back to 0; while it is 0, onClick ignores
     * every header and drawer view except the two switches.
     */
    private int viewType=0;//0 详情 1 新增 2 编辑
    /**
     * Not reassigned anywhere in this class, so each main row built by showGoodsPriceList or
     * showGoodsPriceList2, and each page loaded while editing, gets setEdit(true).
     */
    private boolean isEdit = true;
    /**
     * Set when a header tap opens the drawer and cleared by cancel, ensure or the drawer closing,
     * so a second tap cannot start another list request while one is shown.
     */
    private boolean isDrawer = false;
    /**
     * JSON text sent as the filter conditions of drawer requests. Each header tap replaces it, for
     * example with XZDM and QDDM for shop and warehouse, and search merges a KeyWords entry into
     * whatever is there.
     */
    String currentConditions = "{}";
    /**
     * Next drawer page to request, 1-based; onRefresh resets it to 1 and each non-empty page in
     * getCommonFilterSuccess or getRejectedType increments it.
     */
    int filterIndex = 1;
    /**
     * Goods-detail page counter, 1-based; onLoadMore increments it and showRejectedDetail fills
     * the header only while it is still 1.
     */
    int index = 1;
    /**
     * Selects which drawer list is active: 4, 8, 41, 43 or 400, matching the titles set in
     * getCommonFilterSuccess. getSelectList, select and the ensure button switch on it,
     * initDefaultDate and getCommonFilterDefault step it from 41 to 8, and getFilterList sends 400
     * to the server as 4.
     */
    int type = 4;
    /**
     * Sent as "ll" in the saved header; taken from byzd1 of the warehouse info or ll of a loaded
     * record, and reset to "0" when the warehouse info has no data.
     */
    String isJs = "0";
    /**
     * Code of the chosen channel; it goes into the shop, warehouse and salesperson drawer
     * conditions and into goods and scan requests, and the ensure button compares a new channel
     * against it to decide whether to clear dependent fields.
     */
    private String qdCode = "";
    private String sjqdCode = "";

    /**
     * ckdm and sddm are refreshed from index 0 of the warehouse and shop selections before each
     * use, and keep their previous value when a selection list is empty.
     */
    private String ckdm = "";
    private String sddm = "";
    String qd = "";
    /**
     * xdjg is "3" to "7" for keys BZSJ, SJ1, SJ2, SJ3, SJ4 in that order, and is left unchanged
     * when the key matches none of them.
     */
    String xdjg = "";
    /**
     * When true, a successful save goes straight on to sendPhtzd with "sh1" and today's date
     * instead of closing the screen; both success callbacks reset it first.
     */
    private boolean isCheck = false;//true 直接审核
    /**
     * Per-sku update states. getDetail writes inserting, updating and deleting as update_status
     * and skips rows in STATE_UN; eventEdit marks loaded rows STATE_UN so that only later changes
     * carry a state.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * Header totals. showTotalNumAndJe recomputes all three from the adapter rows, setBottomDetail
     * seeds them from the record, and row delete and price edits adjust totalNum and totalJe by
     * the change instead of recomputing.
     */
    private double totalNum = 0.0;//商品总件数
    private double totalJe = 0.0;
    private int totalKs = 0;//商品总款数
    /**
     * Values for the share popup text: khmc, rq and ywy come from setTopDetail, and js and je are
     * formatted from the totals when share is tapped.
     */
    private String khmc = "";
    private String rq = "";
    private String ywy = "";
    private String js = "";
    private String je = "";
    /**
     * From UserManager; auditDoc uses MatchNoticeModel.doAudit when it is 1 and
     * NetworkUtils.getAuditList for any other value.
     */
    private int erpType;

    /**
     * Items of the drawer list. The result adapter is built on this list, but the checked-only tab
     * swaps in a filtered copy, so code that appends new pages checks which list the adapter is
     * showing.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList();
    /**
     * One selection list per drawer type (shop, salesperson, channel, fzxx, warehouse, shipping
     * type). select clears before adding, so a drawer pick leaves one entry, and readers take
     * index 0; setTopDetail, getCommonFilterDefault and the defaults in initTitle add without
     * clearing.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdck = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListFzxx = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * Copy of the active selection list taken when the drawer opens; cancel restores it, since the
     * list itself changes on every tap.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();
    /**
     * Price visibility and edit rights for menu code "MSA122", read once in initViewsAndEvents.
     * Without showPricePermission amounts are shown as "*", and a row price edit needs both
     * editPricePermission and showPricePermission.
     */
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean showQkjePermission = true;
    private boolean editPricePermission;
    /**
     * Default fzxx code; save overwrites it with the selected code when the fzxx row is enabled.
     */
    private String fzxxValue = "000";
    /**
     * Set when scan or add-goods is tapped on a new document without djbh: save(true) runs first,
     * and showSaveSuccess sees this flag, stores the returned djbh and resumes the action recorded
     * in clickType instead of closing.
     */
    private boolean isStartShowList = false;
    /**
     * True while a continuous-scan result is applied: it is passed to DataManageUtils.have and
     * stops new sku rows from being tagged STATE_INS. It is reset after every result, valid or
     * not.
     */
    private boolean isLxsm = false;
    /**
     * Set before goods from the picker or a single scan are fetched; when the rows arrive and it
     * is set, they are uploaded at once through autoUpdata. Reset after every result.
     */
    private boolean isAutoSave = false;
    private boolean isRefresh = false;
    /**
     * From the "match_fzxx" preference; "1" shows the fzxx row and makes save require an fzxx
     * selection.
     */
    private String isFzxx;//是否分账信息
    /**
     * Labels of the QX18 and QX58 buttons, taken from the permission list in addHeaderView. The
     * menu compares tapped text against them and the status label is "已" followed by one of them;
     * they stay unset when that permission is absent.
     */
    private String buttonName1;
    private String buttonName2;

    private String djbh;//单据编号
    private String lxdj;//来源单据编号
    private String jzr;//制单人

    /**
     * Adapter of the more-menu, created by initMorePopup; refreshStatusLayout swaps its items when
     * the status changes.
     */
    private BaseQuickAdapter eventAdapter;
    private QueryConditionFilterAdapter resultAdapter;
    private String zdr;
    /**
     * Menu items for draft, first-audit and second-audit status, filled by addHeaderView from
     * button permissions in the order the permission list gives them.
     */
    private List<String> draftList;
    private List<String> acceptanceList;
    private List<String> acceptance2List;
    /**
     * Set when the execute dialog opens AddMatchActivity; onResume then calls refreshStatus each
     * time this screen comes back to the front.
     */
    private boolean isRefreshStatusLayout = false;
    /**
     * send resets it to 0 and revoke sets it to 2 before the calendar opens; doTimeSelectApproval
     * reads it once the date is confirmed.
     */
    private int timeType = 0;//时间类型 0：审核 2：终止
    private int acceptType = 0;//审核类型 1：审核1 2：审核2
    /**
     * Bounds passed to WholesaleEditPrice2PopuWindown for each row price edit; they are not
     * changed anywhere in this class.
     */
    double min = 0.0;
    double max = 1.0;

    @Override
    public View getLayoutView() {
        // The content view is inflated here rather than through getLayoutId, which returns 0.
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        // Edit and new modes ask before leaving when isHaveData is true; view mode, or nothing
        // entered, leaves with RESULT_CANCELED and the current viewType as "type".
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type",viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void initViewsAndEvents() {
        // Routes the toolbar back arrow through onBackPressed so it gets the same unsaved-data
        // check as the system back key.
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        erpType = UserManager.getErpType();
        initPool();

        // All four rights are read for the same menu code; initRecyclerView hands them to the
        // adapter, so they must be set before it runs, which this order ensures.
        showPricePermission = PermissionUtil.getShowPricePermission("MSA122");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA122");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA122");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA122");

        Intent intent = getIntent();
        // docStatusList is null when nothing was stored; the index passed as DOC_STATUS_POSITION
        // is only used after a bounds check.
        String docStatusListData = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<MatchListBean.DataBean>>() {}.getType();
        Gson gson = new Gson();
        docStatusList = gson.fromJson(docStatusListData, type);

        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        // Cast of the serializable extra; null when absent, which setBottomDetail treats as no
        // stock limit.
        matchStockInfoBean = (MatchStockInfoBean) intent.getSerializableExtra("notice_info");

        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        // Normalized to "" so later TextUtils.isEmpty checks and string extras never see null.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }

        // Order matters: initRecyclerView inflates the header and footer that initTitle writes to,
        // and initDrawerLayout comes last because its display-name request leads, through
        // showDisplayNames, to the detail load that fills those views.
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }

    /**
     * Builds a SoundPool with sonification attributes and up to 10 streams and starts loading
     * R.raw.music; the returned id is kept in soundFailed. The pool lives until onDestroy releases
     * it.
     */
    private void initPool() {
        //播放声音
        AudioAttributes audioAttr = new AudioAttributes.Builder()
                // 设置音频用途为游戏
                .setUsage(AudioAttributes.USAGE_GAME)
                // 设置音频的内容类型为提示音
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // 创建 SoundPool 对象
        soundPool = new SoundPool.Builder()
                // 设置同时播放的音频流的最大数量
                .setMaxStreams(10)
                // 设置音频属性
                .setAudioAttributes(audioAttr)
                .build();
        // 异步加载音频资源
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }
    /**
     * Pauses any playing streams, frees the pool and nulls the field, so a second call does
     * nothing.
     */
    private void releaseSoundPool(){
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sound pool is freed after the base class has run its own teardown.
        releaseSoundPool();
    }
    /**
     * Sets the title and toolbar buttons per viewType. New mode adds a save button, seeds the
     * shipping type and fzxx selections with name "未定义" and code "000", and starts the default
     * channel and salesperson lookup; edit mode only adds save; view mode adds a share button when
     * the user holds QX56 and djbh is set.
     */
    private void initTitle() {
        if (viewType == 1) {
            setTitleName("新增配货通知单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
            headerBinding.tvOrderType.setText("未定义");
            CommonFilterEntity.EntitiesDTO type = new CommonFilterEntity.EntitiesDTO();
            type.setName("未定义");
            type.setCode("000");
            type.setCheck(true);
            currentSelectListType.add(type);
            headerBinding.tvFzxxValue.setText("未定义");
            CommonFilterEntity.EntitiesDTO fzxx = new CommonFilterEntity.EntitiesDTO();
            fzxx.setName("未定义");
            fzxx.setCode("000");
            fzxx.setCheck(true);
            currentSelectListFzxx.add(fzxx);
            // Starts the default-value chain that fills the channel and salesperson fields.
            initDefaultDate();
        } else if (viewType == 2) {
            setTitleName("配货通知单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        } else {
            setTitleName("配货通知单");
            setTitleDjbh(djbh);

            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission =
                    PermissionUtil.getDocumentPermission("MSA122");
            // Without a permission list the share button is not added.
            if (documentPermission == null) {
                return;
            }
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO
                    buttonPermissionsDTO : documentPermission) {
                if ("QX56".equals(buttonPermissionsDTO.getButtonCode())) {
                    if (buttonPermissionsDTO.isHasPermission()) {
                        if (!TextUtils.isEmpty(djbh)) {
                            setRightImg2(R.mipmap.img_share,
                                    ImageView.ScaleType.CENTER_INSIDE, view -> {
                                        // Share text is built when the button is tapped, so it
                                        // reflects the totals at that moment; the amount becomes
                                        // "*" without price permission.
                                        js = NumberUtils.fromat3(totalNum);
                                        je = NumberUtils.fromat2(totalJe);
                                        List<String> warnList = new ArrayList<>();
                                        warnList.add("单号: " + djbh);
                                        warnList.add("商店: " + khmc);
                                        warnList.add("日期: " + rq);
                                        warnList.add("业务员: " + ywy);
                                        warnList.add("件数: " + js);
                                        warnList.add("金额: " + (showPricePermission ? "¥" + je : "*"));

                                        ShareBasePopupWindow popup =
                                                (ShareBasePopupWindow) new XPopup.Builder(this).asCustom(
                                                        new ShareBasePopupWindow(this,
                                                                "配货通知单", djbh, warnList, showPricePermission,
                                                                showQkjePermission));
                                        popup.show();
                                    });
                        }
                    }
                }
            }
        }
    }

    private void initDefaultDate() {
        // Discount starts at "1". Setting type to 41 and requesting page filterIndex with "{}"
        // conditions starts the default chain: getCommonFilterDefault takes the first channel,
        // switches type to 8 and asks again for the first salesperson.
        headerBinding.tvDiscount.setText("1");
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    private void initDrawerLayout() {
        // The radio group switches between the full list and the checked entries, and the keyboard
        // search action runs search.
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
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
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Each opening returns to the full-list tab, clears the search text and saves a
                // copy of the current type's selection for the cancel button.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                drawerSelectBackup = new ArrayList<>(getSelectList());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing by swipe also clears isDrawer, so header rows can open the drawer again.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // The answer arrives in showDisplayNames, which fills the price options and, outside new
        // mode, loads the document detail.
        mPresenter.getDisplayNames("1");
        // These clicks reach onClick, which returns before its switch in view mode; the drawer is
        // only opened by edit-mode header taps.
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    private void initResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The result list is paged by load-more only; pull-to-refresh is off, and onRefresh is
        // called directly to restart from page 1.
        binding.rcvResult.setLayoutManager(linearLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * True when the header date or channel text is set or any goods row exists. addHeaderView sets
     * the date to today, so in new and edit mode this is true unless that date text is empty.
     */
    private boolean isHaveData() {
        String time = headerBinding.tvTime.getText().toString();
        if (!TextUtils.isEmpty(time)) {
            return true;
        }
        String qd = headerBinding.tvQd.getText().toString();
        if (!TextUtils.isEmpty(qd)) {
            return true;
        }
        return adapter != null && adapter.getData().size() > 0;
    }

    /**
     * Hides the keyboard, returns to the full-list tab, merges KeyWords into the current
     * conditions and restarts paging, so the search keeps any channel or XZDM filter already set.
     */
    public void search() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.edtSearch.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String searchKey = binding.edtSearch.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", searchKey);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * Offers save-and-quit (save, whose success closes the screen), quit without saving, or
     * cancel, which does nothing.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow popup = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));
        popup.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        popup.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        popup.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popup.show();
    }

    /**
     * Builds the header JSON from the selection lists and header text, and with isSave true also
     * sends it with the goods detail to savePhtzd. It stops at the first missing value, showing a
     * toast and returning "": shipping type, channel, date, warehouse, salesperson, then fzxx when
     * enabled. A non-empty return means the header passed every check, which startScan relies on
     * through save(false).
     */
    private String save(boolean isSave) {
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(djbh)) {
            // With a nonzero noticeType, djbh names the source document and goes out as lxdj;
            // otherwise it is the document being edited.
            if(noticeType != 0){
                jsonObject.put("lxdj",djbh);
            }else{//编辑状态
                jsonObject.put("djbh",djbh);
            }
        }
        // An lxdj loaded by setTopDetail is written after the branch above, so it replaces any
        // lxdj put there.
        if (!TextUtils.isEmpty(lxdj)) {
            jsonObject.put("lxdj",lxdj);
        }
        // Index 0 of each selection list refreshes the field; with an empty list the field keeps
        // its earlier value.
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
        // This local type is the shipping-type code and hides the drawer selector field of the
        // same name inside save.
        String type = "";
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            type = currentSelectListType.get(0).getCode();
        }
        if (TextUtils.isEmpty(type)) {
            baseShowToast("请选择发货类型");
            return "";
        }
        jsonObject.put("dm4", type);

        // Channel and date are checked against the header text, while the warehouse and
        // salesperson checks below use the selection lists.
        String qd = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(qd)) {
            baseShowToast("请选择渠道");
            return "";
        }
        String rq = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(rq)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq", rq);
        // dm2 was put before this check, but an empty list aborts the save, so that value is never
        // sent.
        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }

        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        jsonObject.put("ygdm", currentSelectListYwy.get(0).getCode());
        // Sent exactly as shown; editPrice writes the popup text unchanged, and select formats
        // shipping-type attributes to two decimals.
        String zk = headerBinding.tvDiscount.getText().toString();
        jsonObject.put("byzd12", zk);
        String note = headerBinding.tvNote.getText().toString();
        jsonObject.put("bz", TextUtils.isEmpty(note) ? "" : note);
        jsonObject.put("sddm", UserManager.getSYUserShopCode());//提交门店
        jsonObject.put("user_code", UserManager.getSYUserCode());//提交用户

        // Maps the price key to xdjg; for example SJ2 gives "5". An unset or unknown key leaves
        // xdjg as it was.
        String key = valueEntity.getKey();
        LogUtils.i("选择的价格======" + key);
        if ("BZSJ".equals(key)) {
            xdjg = "3";
        }
        if ("SJ1".equals(key)) {
            xdjg = "4";
        }
        if ("SJ2".equals(key)) {
            xdjg = "5";
        }
        if ("SJ3".equals(key)) {
            xdjg = "6";
        }
        if ("SJ4".equals(key)) {
            xdjg = "7";
        }
        jsonObject.put("byzd1", xdjg);
        jsonObject.put("ll", isJs);
        // fzxx is sent only when the preference enables it.
        if ("1".equals(isFzxx)) {
            if (currentSelectListFzxx == null || currentSelectListFzxx.size() == 0) {
                baseShowToast("请选择分账信息");
                return "";
            }
            fzxxValue = currentSelectListFzxx.get(0).getCode();
            jsonObject.put("fzxx", fzxxValue);//分账信息
        }
        jsonObject.put("zdr", jzr);
        String detail = jsonObject.toJSONString();
        // Only the full save sends goods; the presenter reports back through showSaveSuccess, and
        // the returned JSON is the header alone either way.
        if (isSave) {
            String subDetail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.savePhtzd(detail, subDetail);
        }
        return detail;
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNames) {
        // Runs once display names are loaded. Outside new mode it first starts the detail load;
        // then it keeps the five price fields as options and picks the first one the user may see
        // as the default.
        if (viewType != 1) {
            getList();
        }
        if (displayNames != null && displayNames.size() > 0) {
            for (int i = 0; i < displayNames.size(); i++) {
                String paramDisplay = displayNames.get(i).getParamDisplay();
                String paramName = displayNames.get(i).getParamName();
                // Keys are stored upper-cased so later comparisons with BZSJ and SJ1 to SJ4 match
                // whatever case the server used.
                switch (paramName.toUpperCase()) {
                    case "BZSJ":
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                        KeyValueEntity entity = new KeyValueEntity();
                        entity.setKey(paramName.toUpperCase());
                        entity.setValue(paramDisplay);
                        keyValues.add(entity);
                        break;
                }
            }
        }
        // Stops at the first permitted key; with none permitted, the price text stays empty and
        // valueEntity keeps no key.
        if (keyValues.size() > 0) {
            for (KeyValueEntity entity : keyValues) {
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
     * Same key-to-xdjg mapping as in save; unknown keys leave xdjg unchanged.
     */
    private void getXdjg(String key) {
        //字段 xdjg 价格选定
        if ("BZSJ".equals(key)) {
            xdjg = "3";
        }
        if ("SJ1".equals(key)) {
            xdjg = "4";
        }
        if ("SJ2".equals(key)) {
            xdjg = "5";
        }
        if ("SJ3".equals(key)) {
            xdjg = "6";
        }
        if ("SJ4".equals(key)) {
            xdjg = "7";
        }
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {
        if (entity != null) {
            List<CommonFilterEntity.EntitiesDTO> entities = entity.getEntities();
            if (entities != null && entities.size() > 0) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = entities.get(0);
                if (type == 41) {
                    currentSelectListQd.add(entitiesDTO);
                    headerBinding.tvQd.setText(entitiesDTO.getName());
                    qdCode = entitiesDTO.getCode();
                    type = 8;
                    //获取默认业务员
                    mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectListYwy.add(entitiesDTO);
                    headerBinding.tvYwy.setText(entitiesDTO.getName());
                }
            }
        }
    }

    /**
     * Called after an update: skus queued in deleteList are removed from mList by matching spdm,
     * gg1dm and gg2dm, the queue is cleared so the deletions are not sent twice, and the list and
     * loading view are refreshed.
     */
    @Override
    public void updateResult() {
        if(deleteList.size() > 0){
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()){
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean = iterator.next();
                for(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean del:deleteList){
                    if(del.getSpdm().equals(dataBean.getSpdm())
                    && del.getGg1dm().equals(dataBean.getGg1dm())
                    && del.getGg2dm().equals(dataBean.getGg2dm())
                    ){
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

    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean) {
        if (!isStartShowList) {
            if (!isCheck) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
                if (noticeType != 0) {//单据跳转列表刷新
                    Intent intent2 = new Intent(this, MatchNoticeHistoryActivity.class);
                    AppConditionEntity conditionEntity = new AppConditionEntity();
                    conditionEntity.setDateType("MONTH");
                    intent2.putExtra("condition", conditionEntity);
                    startActivity(intent2);
                }
            } else {
                isCheck = false;
                mPresenter.sendPhtzd(djbh, UserManager.getUserName(), DateUtils.getToday(), "sh1");
            }
        } else {
            isStartShowList = false;
            djbh = wholesaleSaveBean.getData().getDjbh();
            // djbh is read from the response only on this path; footerBinding is reinflated by
            // addFooterView, so the latest footer gets the text.
            if (footerBinding.tvDeliveryNoteNumber != null) {
                if (!TextUtils.isEmpty(djbh)) {
                    footerBinding.tvDeliveryNoteNumber.setText(djbh);
                    adapter.notifyDataSetChanged();
                }
            }
            // clickType was set by the header tap that triggered the save: 1 single scan, 2
            // continuous scan, 3 goods picker.
            if (clickType == 1) {//扫码
                prepareScan(false);
            } else if (clickType == 2) {//连续扫码
                prepareScan(true);
            } else if (clickType == 3) {//新增商品列表
                startGoodsSelect();
            }
        }
    }

    /**
     * Opens the photo or the list goods picker depending on addMode, passing shop, warehouse,
     * price, discount, channel and djbh. DataManageUtils.setSelectData records the current rows
     * first, and the result comes back to onActivityResult with request code 202.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, addMode == 1 ? SYAddGoodsPhotoListActivity.class :
                SYAddGoodsListActivity.class);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListCk.get(0);
            ckdm = entitiesDTO.getCode();
            intent.putExtra("ckmc", entitiesDTO.getName());
        }
        // Recomputes xdjg from the current price option so the picker gets the latest choice.
        getXdjg(valueEntity.getKey());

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
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean matchWarehouseInfoBean) {
        if (matchWarehouseInfoBean != null) {
            MatchWarehouseInfoBean.DataBean data = matchWarehouseInfoBean.getData();
            if (data != null) {
                String qkje = data.getQkje();
                double zk = data.getZk();
                String jgsd = data.getJgsd();
                isJs = data.getByzd1();

                // A nonzero amount is appended as " 欠 " plus two decimals; an unparsable value
                // leaves the name as it is.
                if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
                    try {
                        double dgsd = Double.parseDouble(qkje);
                        if (dgsd != 0) {
                            String sd = headerBinding.tvSd.getText().toString();
                            headerBinding.tvSd.setText(sd + " 欠 " + NumberUtils.fromat2(dgsd));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                // Shown the way Java formats the double, so 1 appears as "1.0".
                headerBinding.tvDiscount.setText(zk + "");
                // Example: jgsd "SJ1" sets xdjg "4" and selects keyValues[1]. A key outside the
                // mapping keeps the old xdjg; a parse or index failure shows jgsd itself and
                // leaves valueEntity unchanged. Without permission for jgsd nothing in this block
                // runs.
                if (PermissionUtil.checkPricePermission(jgsd)) {
                    if ("BZSJ".equals(jgsd)) {
                        xdjg = "3";
                    }
                    if ("SJ1".equals(jgsd)) {
                        xdjg = "4";
                    }
                    if ("SJ2".equals(jgsd)) {
                        xdjg = "5";
                    }
                    if ("SJ3".equals(jgsd)) {
                        xdjg = "6";
                    }
                    if ("SJ4".equals(jgsd)) {
                        xdjg = "7";
                    }
                    try {
                        int indexPosition = Integer.parseInt(xdjg);
                        KeyValueEntity entity = keyValues.get(indexPosition - 3);
                        headerBinding.tvJgxd.setText(entity.getValue());
                        valueEntity.setKey(entity.getKey());
                        valueEntity.setValue(entity.getValue());
                    } catch (Exception e) {
                        headerBinding.tvJgxd.setText(jgsd);
                    }
                }
                String fhckmc = data.getFhckmc();
                String fhckdm = data.getFhckdm();
                // The warehouse is replaced when both code and name come back and cleared
                // otherwise, so a warehouse chosen for another shop is not kept.
                if (!TextUtils.isEmpty(fhckdm) && !TextUtils.isEmpty(fhckmc)) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setName(fhckmc);
                    entitiesDTO.setCode(fhckdm);
                    entitiesDTO.setCheck(true);
                    currentSelectListCk.clear();
                    currentSelectListCk.add(entitiesDTO);
                    ckdm = fhckdm;
                    headerBinding.tvCk.setText(fhckmc);
                }else{
                    currentSelectListCk.clear();
                    ckdm = "";
                    headerBinding.tvCk.setText("");
                }

                String ygmc = data.getYgmc();
                // The salesperson follows the same rule: set from ygmc and ygdm, or cleared when
                // ygmc is empty.
                if (!TextUtils.isEmpty(ygmc)) {
                    headerBinding.tvYwy.setText(ygmc);
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setName(ygmc);
                    entitiesDTO.setCode(data.getYgdm());
                    entitiesDTO.setCheck(true);
                    currentSelectListYwy.clear();
                    currentSelectListYwy.add(entitiesDTO);
                }else{
                    headerBinding.tvYwy.setText("");
                    currentSelectListYwy.clear();
                }
            } else {
                headerBinding.tvDiscount.setText("1");
                KeyValueEntity entity = keyValues.get(0);
                headerBinding.tvJgxd.setText(entity.getValue());
                valueEntity.setKey(entity.getKey());
                valueEntity.setValue(entity.getValue());
                isJs = "0";
            }
        }
    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean wholesaleChannelBean) {
        WholesaleChannelBean.DataBean data = wholesaleChannelBean.getData();
        if (data != null) {
            String fhckmc = data.getFhckmc();
            String fhckdm = data.getDh2();
            if (!TextUtils.isEmpty(fhckdm) && !TextUtils.isEmpty(fhckmc)) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setName(fhckmc);
                entitiesDTO.setCode(fhckdm);
                entitiesDTO.setCheck(true);
                currentSelectListCk.clear();
                currentSelectListCk.add(entitiesDTO);
                ckdm = fhckdm;
                headerBinding.tvCk.setText(fhckmc);
            }
        }
    }

    /**
     * Builds a goods payload from the adapter rows. Each queued deleted sku is first appended to
     * every main row with the same spdm and tagged STATE_DEL, so it travels with that row; rows in
     * deleteMainList are then sent with all skus as deletions and that queue is cleared; finally
     * every current row is sent. The appending changes the adapter rows' sku lists.
     */
    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans =
                adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeans) {
                    if (dataBean.getSpdm().equals(skuBean.getSpdm())) {
                        dataBean.getSku().add(skuBean);
                    }
                }
            }
        }

        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList =
                        dataBean.getSku();
                LogUtils.i("列表sku数据===" + mList.size());
                JSONArray skuJsonArray = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                    // Every sku here is tagged STATE_DEL just before the state test, so each goes
                    // out with update_status "deleting".
                    skuBean.setState(STATE_DEL);//全部变更为删除
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("mibh", skuBean.getMibh());
                    jsonObject1.put("gg1dm", skuBean.getGg1dm());
                    jsonObject1.put("gg2dm", skuBean.getGg2dm());
                    jsonObject1.put("sl", skuBean.getSl());
                    jsonObject1.put("spdm", skuBean.getSpdm());
                    jsonObject1.put("spmc", skuBean.getSpmc());
                    jsonObject1.put("sl_1", skuBean.getSl());
                    jsonObject1.put("sl_2", skuBean.getSl_2());
                    jsonObject1.put("sl_3", skuBean.getSl_3());
                    String statusSku = skuBean.getState();
                    if (STATE_INS.equals(statusSku)) {
                        jsonObject1.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(statusSku)) {
                        jsonObject1.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(statusSku)) {
                        jsonObject1.put("update_status", STATE_DEL);
                    } else if (STATE_UN.equals(statusSku)) {
                        // Unchanged skus are left out entirely; the main row is still sent, with a
                        // shorter or empty sku array.
                        continue;
                    }
                    skuJsonArray.add(jsonObject1);
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("bz", dataBean.getBz());
                jsonObject.put("bzj", dataBean.getBzj());
                jsonObject.put("ckj", dataBean.getCkj());
                jsonObject.put("dj", dataBean.getDj());
                jsonObject.put("je", dataBean.getJe());
                jsonObject.put("sl", dataBean.getSl());
                jsonObject.put("spdm", dataBean.getSpdm());
                jsonObject.put("spmc", dataBean.getSpmc());
                jsonObject.put("zk", dataBean.getZk());
                jsonObject.put("sku", skuJsonArray);
                jsonArray.add(jsonObject);
            }
            deleteMainList.clear();
        }


        // Skus whose state is none of the four constants, such as an unset state, are still sent,
        // but without update_status.
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeans) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList =
                    dataBean.getSku();
            LogUtils.i("列表sku数据===" + mList.size());
            JSONArray skuJsonArray = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("mibh", skuBean.getMibh());
                jsonObject1.put("gg1dm", skuBean.getGg1dm());
                jsonObject1.put("gg2dm", skuBean.getGg2dm());
                jsonObject1.put("sl", skuBean.getSl());
                jsonObject1.put("spdm", skuBean.getSpdm());
                jsonObject1.put("spmc", skuBean.getSpmc());
                jsonObject1.put("sl_1", skuBean.getSl());
                jsonObject1.put("sl_2", skuBean.getSl_2());
                jsonObject1.put("sl_3", skuBean.getSl_3());
                String statusSku = skuBean.getState();
                if (STATE_INS.equals(statusSku)) {
                    jsonObject1.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(statusSku)) {
                    jsonObject1.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(statusSku)) {
                    jsonObject1.put("update_status", STATE_DEL);
                } else if (STATE_UN.equals(statusSku)) {
                    continue;
                }
                skuJsonArray.add(jsonObject1);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bz", dataBean.getBz());
            jsonObject.put("bzj", dataBean.getBzj());
            jsonObject.put("ckj", dataBean.getCkj());
            jsonObject.put("dj", dataBean.getDj());
            jsonObject.put("je", dataBean.getJe());
            jsonObject.put("sl", dataBean.getSl());
            jsonObject.put("spdm", dataBean.getSpdm());
            jsonObject.put("spmc", dataBean.getSpmc());
            jsonObject.put("zk", dataBean.getZk());
            jsonObject.put("sku", skuJsonArray);
            jsonArray.add(jsonObject);
        }
        return jsonArray.toJSONString();
    }

    /**
     * Sets up the goods list: read-only rows in view mode, editable otherwise, with the
     * permissions decided earlier, paging by load-more, and header and footer views.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(linearLayoutManager);
        adapter = new WholesaleMainAdapter(list);
        if (viewType == 0) {//详情
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
        adapter.setShowBz(true);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        // A document without djbh has nothing to page, so load-more is off; onLoadMore checks djbh
        // as well.
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        //标题点击事件
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
                if (viewType == 0) return;

                if(goodCarMap.containsKey(dataBean.getSpdm())){
                    showBottomGoodsDetail(goodCarMap.get(dataBean.getSpdm()),dataBean,true);
                }else {
                    // Page size Integer.MAX_VALUE asks for all sizes at once; the user's own shop
                    // code is used until a shop is chosen, and absent codes are sent as empty
                    // strings.
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE,
                            dataBean.getSpdm(), "", TextUtils.isEmpty(sddm) ?
                                    UserManager.getSYUserShopCode() : sddm, "zbdj",
                            TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ?
                                    "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode,
                            TextUtils.isEmpty(djbh) ? "" : djbh, dataBean);
                }
            }
        });
        addHeaderView();
        addFooterView();
    }


    /**
     * Rebuilds the footer: with noticeType 0 the note-number row shows djbh; otherwise djbh, if
     * set, goes into the llDdh row, which stays hidden without it.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        footerBinding = FooterEditDistributionBinding.inflate(getLayoutInflater());
        footerBinding.tvNoteTitle.setText("配货通知单号");
        footerBinding.tvProducerTitle.setText("制单人");
        footerBinding.tvProducer.setText(jzr);
        if (noticeType == 0) {
            footerBinding.tvDeliveryNoteNumber.setText(djbh);
        } else {
            if (!TextUtils.isEmpty(djbh)) {
                footerBinding.llDdh.setVisibility(View.VISIBLE);
                footerBinding.tvDdh.setText(djbh);
            }
        }
        adapter.addFooterView(footerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the header. It defaults the date to today, shows the fzxx and photo-mode rows from
     * preferences, and in view mode builds the action menu from the current status and
     * permissions; in the other modes it wires the editable rows instead.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderMatchAddBinding.inflate(getLayoutInflater());
        headerBinding.tvTime.setText(DateUtils.getToday());
        // These two toggles are wired in every mode; onClick handles them before its view-mode
        // return.
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        isFzxx = SPUtils.getInstance().getString("match_fzxx");
        if ("1".equals(isFzxx)) {
            headerBinding.llFzxx.setVisibility(View.VISIBLE);
        }
        if (SPUtils.getInstance().getBoolean("PHOTO_MODE", false)) {
            headerBinding.llAddGoodsMode.setVisibility(View.VISIBLE);
        }
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            if (docStatusList != null) {
                // The status is only read for a valid index into docStatusList.
                if (docStatusList.size() > docStatusPosition && docStatusPosition != -1) {
                    MatchListBean.RjStatus status = docStatusList.get(docStatusPosition).getStatus();
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission =
                            PermissionUtil.getDocumentPermission("MSA122");
                    if (documentPermission == null) {
                        documentPermission = new ArrayList<>();
                    }
                    // Menu for a draft: the QX18 button under its own label, 修改 for QX48 and 删除
                    // for QX11. Items follow the order of the permission list.
                    draftList = new ArrayList<>();//草稿
                    acceptanceList = new ArrayList<>();
                    acceptance2List = new ArrayList<>();

                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO
                            dto : documentPermission) {
                        if ("QX18".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                buttonName1 = dto.getButtonName();
                                draftList.add(buttonName1);
                            }
                        } else if ("QX48".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                draftList.add("修改");
                            }
                        } else if ("QX11".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                draftList.add("删除");
                            }
                        }
                    }
                    // Menu after the first audit: the QX58 button under its own label, 终止 for QX62
                    // and 反审 for QX72.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO
                            dto : documentPermission) {
                        if ("QX58".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                buttonName2 = dto.getButtonName();
                                acceptanceList.add(buttonName2);
                            }
                        } else if ("QX62".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                acceptanceList.add("终止");
                            }
                        } else if ("QX72".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                acceptanceList.add("反审");
                            }
                        }
                    }
                    // Menu after the second audit: 执行 for QX63, 终止 for QX62 and 反审 for QX72.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO
                            dto : documentPermission) {
                        if ("QX63".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                acceptance2List.add("执行");
                            }
                        } else if ("QX62".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                acceptance2List.add("终止");
                            }
                        } else if ("QX72".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                acceptance2List.add("反审");
                            }
                        }
                    }
                    // DRAFT shows the menu without a label; the two audit states add "已" plus the
                    // matching button label; REVOKE shows "已终止" and builds no menu, so
                    // eventAdapter stays null for it.
                    if (status == MatchListBean.RjStatus.DRAFT) {
                        initMorePopup(draftList);
                    } else if (status == MatchListBean.RjStatus.ACCEPTANCE) {
                        initMorePopup(acceptanceList);
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已" + buttonName1);
                    } else if (status == MatchListBean.RjStatus.ACCEPTANCE2) {
                        initMorePopup(acceptance2List);
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已" + buttonName2);
                    } else if (status == MatchListBean.RjStatus.REVOKE) {
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已终止");
                    }
                }
            }
        } else {
            // Edit and new modes get clickable header rows instead of the menu.
            initHeadClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Wires each editable header row to onClick; used by addHeaderView outside view mode and by
     * eventEdit when switching into edit mode.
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
        headerBinding.llFzxx.setOnClickListener(this);
        headerBinding.llAddGoodsMode.setOnClickListener(this);

    }

    /**
     * Builds a drop-down menu from events and places it under the toolbar more button. A tapped
     * item closes the menu and is matched by text against the fixed labels and the two permission
     * labels; delete, audits, termination and reverse approval ask for confirmation first, while
     * 修改 and 执行 act at once.
     */
    private void initMorePopup(List<String> events) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //允许背景变暗
                .setBackgroundDimEnable(true)
                //变暗的透明度(0-1)，0为完全透明
                .setDimValue(0.4f)
                .apply();

        RecyclerView rvEvent = mMenuPop.findViewById(R.id.rv_doc_event);

        rvEvent.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, events) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, @NonNull String item) {
                holder.setText(R.id.tv_event, item);
                // The divider under an item is hidden for the last item.
                holder.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1 ? true : false);
            }
        };
        rvEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mMenuPop.dismiss();
                // 处理点击事件
                List<?> data = adapter.getData();
                // The list entry at docStatusPosition supplies djbh, dates and names for the
                // chosen action.
                if (data.size() > position) {
                    if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                        MatchListBean.DataBean bean = docStatusList.get(docStatusPosition);
                        String itemValue = (String) data.get(position);
                        if ("修改".equals(itemValue)) {
                            eventEdit();
                        } else if ("删除".equals(itemValue)) {
                            DialogUtil.showConfirmDialog(AddMatchNoticeActivity.this, "温馨提示",
                                    "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mPresenter.deletePhtzd(djbh);
                                        }
                                    });
                        } else if (itemValue.equals(buttonName1)) {
                            DialogUtil.showConfirmDialog(AddMatchNoticeActivity.this, "温馨提示",
                                    "该单据是否真的" + buttonName1 + "吗?", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // acceptType is set before auditDoc so that send,
                                            // reached later through popups, picks "sh1" for the
                                            // first and "sh2" for the second audit.
                                            acceptType = 1;
                                            auditDoc(bean, "sh1");
                                        }
                                    });
                        } else if (itemValue.equals(buttonName2)) {
                            DialogUtil.showConfirmDialog(AddMatchNoticeActivity.this, "温馨提示",
                                    "该单据是否真的" + buttonName2 + "吗?", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            acceptType = 2;
                                            auditDoc(bean, "sh2");
                                        }
                                    });
                        } else if ("终止".equals(itemValue)) {
                            DialogUtil.showConfirmDialog(AddMatchNoticeActivity.this, "温馨提示",
                                    "该单据是否真的终止吗?", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            revoke(bean);
                                        }
                                    });
                        } else if ("执行".equals(itemValue)) {
                            execut(bean);
                        } else if ("反审".equals(itemValue)) {
                            DialogUtil.showConfirmDialog(AddMatchNoticeActivity.this, "温馨提示",
                                    "该单据是否真的反审吗?", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            reverseApproval(bean);
                                        }
                                    });
                        }
                    }
                }
            }
        });
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> {
            mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56),0);
        });
    }
    /**
     * Stores djbh, zdr and ydjh of the entry for the execute dialog, then asks the presenter to
     * execute with the current user and time; showSuccessFinish opens that dialog when the message
     * is "执行成功".
     */
    private void execut(MatchListBean.DataBean bean){
        djbh = bean.getDjbh();
        zdr = bean.getZdr();
        ydjh = bean.getYdjh();
        mPresenter.executPhtzd(bean.getDjbh(),UserManager.getUserName(),DateUtils.getTime());
    }

    /**
     * Sends the reverse approval through NetworkUtils; status 1 leads to showSuccessFinish, which
     * reloads the status, and any other status shows the server message.
     */
    private void reverseApproval(MatchListBean.DataBean bean) {
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, bean.getDjbh(),
                UserManager.getUserName(),DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        if (formNullEntity.getStatus() == 1) {
                            showSuccessFinish("反审成功");
                        } else {
                            showErrorToast(formNullEntity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Termination first asks for a date: timeType 2 makes doTimeSelectApproval call revokePhtzd
     * once the date is confirmed.
     */
    private void revoke(MatchListBean.DataBean bean) {
        timeType = 2;
        showTimeSelect(bean, DateUtils.getTime(), "0");
    }

    /**
     * Fetches audit warnings for the document. Status 1 means there is something to show, and the
     * popup's confirm continues to send; any other status, or a failed request, goes to send
     * directly. erpType 1 uses MatchNoticeModel, other values NetworkUtils.
     */
    private void auditDoc(MatchListBean.DataBean bean, String lxdm) {
        if (erpType == 1) {
            new MatchNoticeModel().doAudit(bean.getDjbh(), "PSEND", lxdm)
                    .compose(RxThreadUtils.observableToMain())
                    .subscribe(new ApiCallback<DocumentAuditBean>() {
                        @Override
                        public void onSuccess(DocumentAuditBean documentAuditBean) {
                            if (documentAuditBean.getStatus() == 1) {
                                showAlertAudit(documentAuditBean, bean);
                            } else {
                                send(bean);
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            send(bean);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } else {
            NetworkUtils.getAuditList(bean.getDjbh(), "PSEND", lxdm, new NetworkUtils.ApiCallback<AuditListBean>() {
                @Override
                public void onSuccess(AuditListBean auditListBean) {
                    if (auditListBean.getStatus() == 1) {
                        showAlertAuditE3(auditListBean, bean);
                    } else {
                        send(bean);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    send(bean);
                }
            });
        }
    }

    /**
     * Shows the warnings with the entry's khmc, dm1 and rq; confirming goes on to send.
     */
    private void showAlertAudit(DocumentAuditBean documentAuditBean, MatchListBean.DataBean bean) {
        AlertAuditPopuWindow popup =
                (AlertAuditPopuWindow) new XPopup.Builder(this).asCustom(new AlertAuditPopuWindow(this,
                        documentAuditBean,
                        bean.getKhmc(), bean.getDm1(), bean.getRq()));
        popup.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(bean);
            }
        });
        popup.show();
    }

    /**
     * List form of the warnings for erpType values other than 1; confirming goes on to send.
     */
    private void showAlertAuditE3(AuditListBean auditListBean, MatchListBean.DataBean bean) {
        AlertAuditListPopuWindow popup =
                (AlertAuditListPopuWindow) new XPopup.Builder(this).asCustom(new AlertAuditListPopuWindow(this
                        , auditListBean));
        popup.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(bean);
            }
        });
        popup.show();
    }

    /**
     * Resets timeType so a later calendar pick counts as an audit, then applies the time_rule
     * preference, default "1". Values outside 0 to 3 do nothing, and acceptType 1 sends "sh1",
     * anything else "sh2".
     */
    private void send(MatchListBean.DataBean bean) {//直接提交，填写接收日期
        timeType = 0;
        //时间规则 0、1：选择日期 2：当前时间 3：单据日期
        String dateSubmitRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + dateSubmitRule);
        if ("0".equals(dateSubmitRule)) {
            showTimeSelect(bean, bean.getRq(), dateSubmitRule);
        } else if ("1".equals(dateSubmitRule)) {
            showTimeSelect(bean, bean.getRq(), dateSubmitRule);
        } else if ("2".equals(dateSubmitRule)) {
            mPresenter.sendPhtzd(bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), acceptType != 1 ? "sh2" : "sh1");
        } else if ("3".equals(dateSubmitRule)) {
            mPresenter.sendPhtzd(bean.getDjbh(), UserManager.getUserName(), bean.getRq(), acceptType != 1 ? "sh2" : "sh1");
        }
    }

    /**
     * Opens the calendar sheet with rq and the rule as its state; a picked date goes on to
     * showAlert.
     */
    private void showTimeSelect(MatchListBean.DataBean bean, String rq, String state) {
        CalendarBottomSheetDialogFragment bottomSheet =
                CalendarBottomSheetDialogFragment.newInstance(rq, state);
        bottomSheet.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String time) {
                showAlert(bean, time);
            }
        });
        bottomSheet.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * The value sent is read from popup.getTime() when confirm is tapped.
     */
    private void showAlert(MatchListBean.DataBean bean, String time) {
        AlertTimeRulePopuWindow popup = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(this, time));
        popup.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + popup.getTime());
                doTimeSelectApproval(bean, popup);
            }
        });
        popup.show();
    }

    /**
     * timeType 0 audits with sh1 or sh2 by acceptType, 2 terminates, and other values do nothing.
     */
    private void doTimeSelectApproval(MatchListBean.DataBean bean, AlertTimeRulePopuWindow popup) {
        if (timeType == 0) {
            mPresenter.sendPhtzd(bean.getDjbh(), UserManager.getUserName(), popup.getTime(), acceptType == 1 ? "sh1" : "sh2");
        } else if (timeType == 2) {
            mPresenter.revokePhtzd(bean.getDjbh(), UserManager.getUserName(), popup.getTime());
        }
    }

    /**
     * Switches view mode to edit in place: rows become editable, every loaded sku is marked
     * STATE_UN so only later changes carry a state, the save button appears, header rows are wired
     * and the more and share icons are hidden.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setEdit(true);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean.getSku()) {
                skuBean.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        initHeadClick();
        goneRightImg();
        goneRightImgV2();
    }

    /**
     * Leaves edit mode; sku states are kept as they are.
     */
    private void eventEditFalse() //退出编辑
    {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Returns true when a required header text is empty, after showing which one; callers treat
     * true as stop. Only the visible text is checked, not the selection lists.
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
        if (TextUtils.isEmpty(headerBinding.tvSd.getText().toString())) {
            baseShowToast("请选择商店");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvDiscount.getText().toString())) {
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
     * True once any goods row exists; channel, shop, warehouse, discount and price taps return
     * early then, so those fields stay fixed after goods are added.
     */
    private boolean checkListSize() {
        if (adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Only position -1 has an effect: the header discount is set to the popup's price text, with
     * no range check here.
     */
    private void editPrice(final int position, String old, int i, int type) {
        final EditFormPricePopupWindow popup =
                (EditFormPricePopupWindow) new XPopup.Builder(this).asCustom(new EditFormPricePopupWindow(this, type));
        popup.setTitle("请输入折扣（0-1的小数）");
        popup.setOldPrice(old);
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == -1) {
                    headerBinding.tvDiscount.setText(popup.price);
                }
            }
        });
        popup.show();
    }

    /**
     * Date-only picker limited to 1 January 2013 through 31 December 2050 (Calendar months are
     * 0-based, hence 0 and 11); the chosen date is written to tView.
     */
    public void setDate(final TextView tView) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tView.setText(DateUtils.getDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText(
                        "取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true)
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate).setRangDate(startDate, endDate).setLabel("年", "月",
                        "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否形成一个对话框
                .build();

        Dialog mDialog = pvTime.getDialog();
        // In dialog mode the picker is stretched to full width and anchored to the bottom with a
        // slide animation; without a dialog nothing is shown.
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
     * Offers every entry of keyValues; the chosen entry replaces valueEntity, and xdjg follows
     * from its key on the next save, scan or picker launch.
     */
    private void showCheckPopup() {
        final PricePopupWindow popup =
                (PricePopupWindow) new XPopup.Builder(this).asCustom(new PricePopupWindow(this, keyValues));
        popup.setTitle("请选择选定价格");
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && popup.entity != null) {
                    LogUtils.i(popup.entity.getValue() + "===" + popup.entity.getKey());
                    valueEntity = popup.entity;
                    headerBinding.tvJgxd.setText(popup.entity.getValue());
                }
            }
        });
        popup.show();
    }

    /**
     * Edits the note text; the popup starts with the current note.
     */
    public void showMyDialog() {
        final NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this).asCustom(
                new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    String note = popup.getNote();
                    headerBinding.tvNote.setText(note);
                }
            }
        });
        popup.show();
    }

    /**
     * Empties the adapter's backing list in place and redraws.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the drawer list in place so the result adapter built on it redraws empty.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Result of getGoodsDetailList for a row; opens the size editor for that row.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity,
                                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        showBottomGoodsDetail(entity,dataBean,false);
    }

    /**
     * Expanded state applied to every row by the main switch; rows built later start with the same
     * value.
     */
    private boolean isShowDetail = false;

    /**
     * Flips the shared expanded flag, updates the switch icon and applies the flag to every row.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ?
                R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the size editor for one main row. Before showing, each size in the fetched entity
     * whose goods code, color and size match a sku in mList gets that sku's sl and sl_1 as
     * selectCount and sl_1, cast to int, so 2.0 becomes 2. On confirm, editBottomData applies the
     * counts, the header totals are recomputed and the change is uploaded. Nothing opens when the
     * entity has no data.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity entity,
                                      WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean,
                                      boolean isScan) {
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
            entity.setMiDetail(selectBean);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                for (SyGoodsDetailEntity.DataBean dataBean : entity.getData()) {
                    if (dataBean.getGoodsCode().equals(skuBean.getSpdm())
                            && skuBean.getGg1mc().equals(dataBean.getGg1mc())
                            && skuBean.getGg1dm().equals(dataBean.getGg1dm())
                    ) {
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean :
                                dataBean.getSizeinfo()) {
                            if (sizeinfoBean.getGg2mc().equals(skuBean.getGg2mc())
                                    && sizeinfoBean.getGg2dm().equals(skuBean.getGg2dm())) {
                                sizeinfoBean.setSelectCount((int) skuBean.getSl());
                                sizeinfoBean.setSl_1((int) skuBean.getSl_1());
                            }
                        }
                    }
                }
            }
            BottomGoodsEditPopuWindown popup = (BottomGoodsEditPopuWindown) new XPopup.Builder(this).asCustom(new BottomGoodsEditPopuWindown(this, entity, showPricePermission));
            // A non-empty llDdh value switches the popup to its wholesale mode.
            if(!TextUtils.isEmpty(footerBinding.tvDdh.getText().toString())){
                popup.setIsWholesale(1);
            }
            popup.show();
            popup.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity entity) {
                    LogUtils.i("购物车确认");

                    editBottomData(entity, selectBean);
                    showTotalNumAndJe();
                    autoUpdata();
                    adapter.notifyDataSetChanged();
                    if (popup != null) {
                        popup.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds one main row from the edited entity. The row's sl and je restart at 0, and
     * goodsSkuDetails is rebuilt as a grid: row 0 holds "颜色尺码" then each size with a count,
     * ordered by ggwz2, and each color gets a row with counts under its size column. New sizes
     * become inserting skus, and sizes set to 0 remove their existing sku.
     */
    private void editBottomData(SyGoodsDetailEntity entity,
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBeans) {
        SyGoodsDetailEntity.DataBean.SizeinfoBean sizeInfo;
        // Caching the entity lets the next edit of this row show the counts just entered.
        goodCarMap.put(entity.getMiDetail().getSpdm(),entity);
        List<SyGoodsDetailEntity.DataBean> data = entity.getData();
        dataBeans.setJe(0.0);
        dataBeans.setSl(0);
        List<List<Object>> goodsSkuDetails = dataBeans.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));

        Map<String,Integer> map = new HashMap<>();
       for(SyGoodsDetailEntity.DataBean dataBean:data){
            for(SyGoodsDetailEntity.DataBean.SizeinfoBean dataBeanT:dataBean.getSizeinfo()){
                if(dataBeanT.getSelectCount() > 0){
                    // ggwz2 must be integer text; sizes with the same gg2mc keep the last position
                    // seen. Example: S at 1, M at 2 and L at 3 give the header "颜色尺码", S, M, L.
                    map.put(dataBeanT.getGg2mc(),Integer.parseInt(dataBeanT.getGgwz2()));
                }
            }
        }
        // Streams need API 24; below that the sizes are sorted with Collections.sort.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> result = map.entrySet()
                    // 对键值对按值进行比较和排序
                    .stream()
                    .sorted(Map.Entry.comparingByValue())
                    // 提取排序后的键
                    .map(Map.Entry::getKey)
                    // 收集键到一个列表中
                    .collect(Collectors.toList());
            goodsSkuDetails.get(0).addAll(result);
        } else {
            List<String> result = new ArrayList<>(map.keySet());
            Collections.sort(result, (a, b) -> map.get(a).compareTo(map.get(b)));
            goodsSkuDetails.get(0).addAll(result);
        }


        for (SyGoodsDetailEntity.DataBean goodsDataBean : data) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeInfos = goodsDataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeInfoBean : sizeInfos) {
                sizeInfo = sizeInfoBean;
                String spdm = goodsDataBean.getGoodsCode();
                String spmc = goodsDataBean.getGoodsName();
                String gg2mc;
                String gg1mc;
                if (sizeInfo.getSelectCount() > 0) {
                    gg1mc = goodsDataBean.getGg1mc();
                    gg2mc = sizeInfo.getGg2mc();
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean temp = null;
                    // When DataManageUtils.haveSubmitList returns true, no new sku is created for
                    // this size here.
                    boolean isHave = DataManageUtils.haveSubmitList(sizeInfoBean, spdm, mList, dataBeans);
                    if (!isHave) {
                        LogUtils.i(spmc + "  添加新的上传商品明细" + gg1mc + gg2mc);
                        temp = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        temp.setState("inserting");
                        temp.setSl(sizeInfo.getSelectCount());
                        temp.setSpmc(spmc);
                        temp.setSpdm(spdm);
                        temp.setGg1mc(sizeInfo.getGg1mc());
                        temp.setGg1dm(sizeInfo.getGg1dm());
                        temp.setGg2mc(sizeInfo.getGg2mc());
                        temp.setGg2dm(sizeInfo.getGg2dm());
                        temp.setJe(dataBeans.getJe());
                        temp.setDj(dataBeans.getDj());
                        temp.setBzj(dataBeans.getBzj());
                        temp.setCkj(dataBeans.getCkj());
                        temp.setZk(dataBeans.getZk());
                        temp.setIsbh(dataBeans.getIsbh());
                        addMainList(temp);
                        mList.add(temp);
                    }
                    int x = sizeInfo.getSelectCount();
                    // -1 appends a new row headed by the color name and uses that row's index.
                    int rowIndex = dataBeans.getColorRowIndex(gg1mc);
                    if (rowIndex == -1) {
                        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList(gg1mc)));
                        rowIndex = goodsSkuDetails.size() - 1;
                    }
                    // The header holds every size with a count above 0, so this index is at least
                    // 1.
                    int columnIndex = goodsSkuDetails.get(0).indexOf(gg2mc);
                    // 确保子列表长度足够
                    while (goodsSkuDetails.get(rowIndex).size() <= columnIndex) {
                        // Pads with null up to the column. Example: a row ["红"] and column 3 gets
                        // nulls at 1, 2 and 3, and index 3 is then overwritten with the count.
                        goodsSkuDetails.get(rowIndex).add(null); // 用 null 填充空白位置
                    }
                    // 添加或更新数据
                    goodsSkuDetails.get(rowIndex).set(columnIndex, x);
                    // sl adds up over all sizes and je is recomputed as dj times sl each time.
                    // Example: dj "50" with counts 2 and 3 ends with sl 5 and je 250. dj must
                    // parse as a number.
                    dataBeans.setSl(dataBeans.getSl() + x);
                    dataBeans.setJe(Double.parseDouble(dataBeans.getDj()) * dataBeans.getSl());
                } else {
                    // A size cleared to 0 removes the matching sku from mList by spdm, gg1dm and
                    // gg2dm.
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                        if (skuBean.getSpdm().equals(spdm)
                                && skuBean.getGg1dm().equals(sizeInfo.getGg1dm())
                                && skuBean.getGg2dm().equals(sizeInfo.getGg2dm())
                        ) {
                            // In a new document each change is uploaded at once, so a zeroed row is
                            // dropped and queued in deleteList.
                            if (viewType == 1) {
                                DataManageUtils.removeMainList(skuBean, adapter);
                                deleteList.add(skuBean);
                                iterator.remove();
                                continue;
                            }
                            // In edit mode a sku added in this session is only dropped from its
                            // main row, while one that came from the stored document is queued in
                            // deleteList so the deletion is sent.
                            if (STATE_INS.equals(skuBean.getState())) {
                                DataManageUtils.removeMainList(skuBean, adapter);
                                iterator.remove();
                            } else {
                                deleteList.add(skuBean);
                                iterator.remove();
                            }
                            LogUtils.i("设置已有数据状态"+deleteList.size());
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends the sku to each adapter row with the same spdm.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean
                                     temp) {
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            if (dataBean.getSpdm().equals(temp.getSpdm())) {
                dataBean.getSku().add(temp);
            }
        }
    }

    /**
     * Recomputes totals from the adapter rows and shows the totals and switch rows. totalKs counts
     * rows with sl above 0: rows with 3, 0 and 5 give totalNum 8 and totalKs 2. The amount is "*"
     * without price permission.
     */
    private void showTotalNumAndJe() {
        if (headerBinding.llStoreTotal == null) {
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans =
                adapter.getData();
        totalNum = 0.0;
        totalJe = 0.0;
        totalKs = 0;

        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeans) {
            int tempNum = dataBean.getSl();
            if (tempNum > 0) {
                totalKs++;
            }
            totalNum += tempNum;
            totalJe += dataBean.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(totalKs + "");
    }

    /**
     * Every returning result first refreshes sddm and xdjg from the current selections, then
     * handles the goods picker (202), a single scan or a continuous scan. Results other than
     * RESULT_OK get only that refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }
        String key = valueEntity.getKey();
        if ("BZSJ".equals(key)) {
            xdjg = "3";
        }
        if ("SJ1".equals(key)) {
            xdjg = "4";
        }
        if ("SJ2".equals(key)) {
            xdjg = "5";
        }
        if ("SJ3".equals(key)) {
            xdjg = "6";
        }
        if ("SJ4".equals(key)) {
            xdjg = "7";
        }
        // The picker either returns a JSON goods list, priced through getGoodPriceList, or
        // nothing, in which case the picked rows are read from the local database. Either way
        // isAutoSave makes the new rows upload on arrival.
        if (resultCode == RESULT_OK && requestCode == 202) {
            String reuslt_goods_car = data.getStringExtra("reuslt_goods_car");
            LogUtils.i("返回选择商品信息=====" + reuslt_goods_car);
            isAutoSave = true;
            if (TextUtils.isEmpty(reuslt_goods_car)) {
                List<GoodsDetailBean> queryAll =
                        DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();//获取本地数据
                if (queryAll != null) {
                    LogUtils.i("选择的商品数量=====" + queryAll.size());
                    showGoodsPriceList2(queryAll);
                }
            } else {//网络上送加载数据
                mPresenter.getGoodPriceList(reuslt_goods_car, sddm, "", "0", false, djbh, TableName,
                        qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            String result = CameraScan.parseScanResult(data);
            //打包
            JSONArray jsonArray = new JSONArray();
            // A single scan is sent as [{"sptm": code, "sl": "1", "syfs": "sm"}], one unit per
            // scan, with the scan flag true so a failure plays the sound.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sptm", result);
            jsonObject.put("sl", "1");
            jsonObject.put("syfs", "sm");
            jsonArray.add(jsonObject);
            isAutoSave = true;
            mPresenter.getGoodPriceList(jsonArray.toJSONString(), sddm, "", "0",
                    true, djbh, TableName, qdCode, ckdm, xdjg,
                    headerBinding.tvDiscount.getText().toString());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            // The continuous scanner returns its payload ready to send; isLxsm marks the batch for
            // DataManageUtils.have and leaves new skus without state. isAutoSave is not set on
            // this path, so no upload follows.
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            if (result != null) {
                isLxsm = true;
                mPresenter.getGoodPriceList(result, sddm, "", "0", true, djbh,
                        TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        }
    }

    /**
     * Turns locally stored picks into rows. The local table is emptied first, since the picks are
     * already in queryAll. Picks that haveMlist reports as present are skipped; the others are
     * grouped by spdm into new main rows whose skus are tagged inserting, and the new rows go
     * above the existing ones.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> queryAll) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();//清空数据
        if (queryAll != null && queryAll.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList =
                    new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainListMap =
                    new HashMap<>();

            for (GoodsDetailBean bean : queryAll) {
                boolean isHave = DataManageUtils.haveMlist(bean, adapter, mList);
                if (isHave) {
                    continue;
                }
                if (mainListMap.containsKey(bean.getSpdm())) {//找主项
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean temp =
                            mainListMap.get(bean.getSpdm());
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuTemp =
                            new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuTemp.setState(STATE_INS);
                    skuTemp.setGg1mc(bean.getGg1_mc());
                    skuTemp.setGg1dm(bean.getGg1_dm());
                    skuTemp.setGg2mc(bean.getGg2_mc());
                    skuTemp.setGg2dm(bean.getGg2_dm());
                    skuTemp.setGgwz2(bean.getGgwz2());
                    skuTemp.setSpdm(bean.getSpdm());
                    skuTemp.setSpmc(bean.getSpmc());
                    // mibh is one more than the largest in mList, and the sku is added to mList
                    // right after, so consecutive new skus count up: with a maximum of 7, the next
                    // two get "8" and "9".
                    skuTemp.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                    skuTemp.setSl(bean.getSl());
                    // The main row's sl and je accumulate each pick of the same spdm.
                    if (temp != null) {
                        temp.getSku().add(skuTemp);
                        temp.setSl(temp.getSl() + bean.getSl());
                        temp.setJe(temp.getJe() + bean.getJe());
                    }
                    mList.add(skuTemp);
                } else {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean temp =
                            new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                    temp.setEdit(isEdit);
                    temp.setSwitch(isShowDetail);
                    temp.setBzj(bean.getBzj());
                    temp.setCkj(bean.getCkj() + "");
                    temp.setDj(bean.getDj() + "");
                    temp.setJe(bean.getJe());
                    temp.setSl(bean.getSl());
                    temp.setSpmc(bean.getSpmc());
                    temp.setSpdm(bean.getSpdm());
                    temp.setZk(bean.getZk() + "");
                    temp.setSmall_img(bean.getSmall_img());
                    temp.setBig_img(bean.getBig_img());
                    temp.setIsbh(bean.getIsbh());
                    temp.setZjf(bean.getZjf());
                    temp.setBz(bean.getBz());
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList =
                            new ArrayList<>();
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean
                            skuTemp =
                            new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuTemp.setState(STATE_INS);
                    skuTemp.setGg1mc(bean.getGg1_mc());
                    skuTemp.setGg1dm(bean.getGg1_dm());
                    skuTemp.setGg2mc(bean.getGg2_mc());
                    skuTemp.setGg2dm(bean.getGg2_dm());
                    skuTemp.setGgwz2(bean.getGgwz2());
                    skuTemp.setSpdm(bean.getSpdm());
                    skuTemp.setSpmc(bean.getSpmc());
                    skuTemp.setSl(bean.getSl());
                    skuTemp.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                    skuList.add(skuTemp);
                    temp.setSku(skuList);
                    mList.add(skuTemp);
                    mainListMap.put(bean.getSpdm(), temp);
                    // Adding at index 0 puts later goods above earlier ones of the same batch.
                    mainList.add(0, temp);
                }
            }
            // transformMiDetailData prepares the rows before they go to the top of the list;
            // totals are then recomputed and, when isAutoSave is set, uploaded.
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> result =
                    DataManageUtils.transformMiDetailData(mainList);
            adapter.addData(0, result);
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
    public MatchNoticePresenter initPresenter() {
        return new MatchNoticePresenter();
    }

    @Override
    public int getLayoutId() {
        // The layout comes from getLayoutView, so no resource id is given.
        return 0;
    }

    /**
     * Requests goods-detail page index with 20 rows; the last argument is "1" in view mode and "0"
     * otherwise. Documents made from another one (noticeType not 0) load through getPhddDetail.
     */
    public void getList() {
        if (noticeType == 0) {
            mPresenter.getPhtzdDetail(index + "", "20", djbh,
                    viewType != 0 ? "0" : "1");
        } else {
            mPresenter.getPhddDetail(index + "", "20", djbh,
                    viewType != 0 ? "0" : "1");
        }
    }

    /**
     * 400 is sent as 4: shop and warehouse use the same list id and are told apart by the XZDM
     * value, "SD" or "ZB", in the conditions.
     */
    public void getFilterList() {
        LogUtils.i(currentConditions);

        mPresenter.getCommonFilter(type == 400 ? 4 + "" : type + "", filterIndex, 15,
                currentConditions, false, false);
    }

    @Override
    public void showErrorType(int type) {
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * These refresh callbacks act only on the drawer list's layout.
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
        // Sets no-more-data on the drawer list; onRefresh clears it again through resetDataNo.
        binding.srCondition.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srCondition.resetNoMoreData();
    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isScan) {
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> dataBeans = entity.getData();
            if (dataBeans != null && dataBeans.size() > 0) {
                for (SyShowPriceListEntity.DataBean dataBean : dataBeans) {
                    if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils
                            .isEmpty(dataBean.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        isLxsm = false;
                        isAutoSave = false;
                        if(isScan){
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        return;
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList =
                        new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainListMap =
                        new HashMap<>();

                for (SyShowPriceListEntity.DataBean bean : dataBeans) {
                    boolean isHave = DataManageUtils.have(bean, adapter, isLxsm, mList);
                    if (isHave) {
                        continue;
                    }
                    if (mainListMap.containsKey(bean.getSpdm())) {//找主项
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean temp =
                                mainListMap.get(bean.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuTemp =
                                new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        // Continuous-scan skus keep their default state instead of inserting.
                        if (!isLxsm) {
                            skuTemp.setState(STATE_INS);
                        }
                        skuTemp.setGg1mc(bean.getGg1_mc());
                        skuTemp.setGg1dm(bean.getGg1_dm());
                        skuTemp.setGg2mc(bean.getGg2_mc());
                        skuTemp.setGg2dm(bean.getGg2_dm());
                        skuTemp.setGgwz2(bean.getGgwz2());
                        skuTemp.setSpdm(bean.getSpdm());
                        skuTemp.setSpmc(bean.getSpmc());
                        skuTemp.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuTemp.setSl(bean.getSl());
                        if (temp != null) {
                            temp.getSku().add(skuTemp);
                            temp.setSl(temp.getSl() + bean.getSl());
                            temp.setJe(temp.getJe() + bean.getJe());
                        }
                        mList.add(skuTemp);
                    } else {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean temp =
                                new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        temp.setEdit(isEdit);
                        temp.setSwitch(isShowDetail);
                        temp.setBz(bean.getBz());
                        temp.setBzj(bean.getBzj());
                        temp.setCkj(bean.getCkj() + "");
                        temp.setDj(bean.getDj() + "");
                        temp.setJe(bean.getJe());
                        temp.setSl(bean.getSl());
                        temp.setSpmc(bean.getSpmc());
                        temp.setSpdm(bean.getSpdm());
                        temp.setZk(bean.getZk() + "");
                        temp.setSmall_img(bean.getSmall_img());
                        temp.setBig_img(bean.getBig_img());
                        temp.setIsbh(bean.getIsbh());
                        temp.setZjf(bean.getZjf());

                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList =
                                new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean
                                skuTemp =
                                new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm) {
                            skuTemp.setState(STATE_INS);
                        }
                        skuTemp.setGg1mc(bean.getGg1_mc());
                        skuTemp.setGg1dm(bean.getGg1_dm());
                        skuTemp.setGg2mc(bean.getGg2_mc());
                        skuTemp.setGg2dm(bean.getGg2_dm());
                        skuTemp.setGgwz2(bean.getGgwz2());
                        skuTemp.setSpdm(bean.getSpdm());
                        skuTemp.setSpmc(bean.getSpmc());
                        skuTemp.setSl(bean.getSl());
                        skuTemp.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuList.add(skuTemp);
                        temp.setSku(skuList);
                        mList.add(skuTemp);

                        mainListMap.put(bean.getSpdm(), temp);
                        mainList.add(0, temp);
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> result =
                        DataManageUtils.transformMiDetailData(mainList);
                adapter.addData(0, result);
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                if (isAutoSave) {
                    hideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;
            } else {
                // An empty data list shows the server's message instead.
                showToast(entity.getMessage());
                if(isScan){
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if(isScan){
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }
        // Loading is hidden on every path, including the empty ones.
        hideLoading();
    }

    /**
     * Sends the current rows and the queued deletions for djbh, "" before the document exists;
     * updateResult then prunes mList and clears deleteList.
     */
    private void autoUpdata() {
        String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, detail);
    }

    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showRejectedList(MatchListBean data) {
    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String photoUrl) {
        if (bean.getData() != null) {
            if ("1".equals(photoUrl)) {
                refreshStatusLayout(bean);
            } else {
                adapter.setNotice_type(noticeType);
                if (noticeType == 1) {
                    if (index == 1) setTopDetail(bean);
                } else {
                    if (index == 1) setTopDetail(bean);
                    setBottomDetail(bean);
                }
            }
        }
        baseHideLoading();
    }

    /**
     * Recomputes the status from record fields and updates the label, the menu and the cached
     * entry in docStatusList. ys "1" with sp "1" gives REVOKE; ys "1" with jz "0" gives
     * ACCEPTANCE; ys "1" otherwise gives ACCEPTANCE2; any other ys gives DRAFT with no label. A
     * DocRefreshEvent is posted on EventBus first.
     */
    private void refreshStatusLayout(WholesaleDetailBean bean) {
        if (bean.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            String jz = record.getJz();
            String ys = record.getYs();
            String sp = record.getSp();
            if (docStatusList != null) {
                if (docStatusList.size() > docStatusPosition) {
                    MatchListBean.DataBean bean1 = docStatusList.get(docStatusPosition);
                    if ("1".equals(ys)) {
                        // Any audited status leaves edit mode.
                        viewType = 0;
                        eventEditFalse();
                        if ("1".equals(sp)) {
                            headerBinding.tvDocStatus.setText("已终止");
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            goneRightAll();
                            bean1.setStatus(MatchListBean.RjStatus.REVOKE);
                        } else if ("0".equals(jz)) {
                            headerBinding.tvDocStatus.setText("已" + buttonName1);
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(acceptanceList);
                            bean1.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                        } else {
                            headerBinding.tvDocStatus.setText("已" + buttonName2);
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(acceptance2List);
                            bean1.setStatus(MatchListBean.RjStatus.ACCEPTANCE2);
                        }
                    } else {
                        bean1.setStatus(MatchListBean.RjStatus.DRAFT);
                        headerBinding.tvDocStatus.setText("");
                        headerBinding.rlDocStatus.setVisibility(View.GONE);
                        eventAdapter.setNewData(draftList);
                    }
                }
            }
        }
    }

    /**
     * Adds one page of goods. A missing page or an index beyond totalPage ends paging. Totals come
     * from the record, noticeType 2 to 6 then reshape sl per sku, and the rows go to mList, the
     * adapter and the header.
     */
    private void setBottomDetail(WholesaleDetailBean bean) {
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail =
                bean.getData().getMi_detail();
        if (mi_detail == null || mi_detail.getData() == null) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (index > mi_detail.getTotalPage()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans =
                mi_detail.getData();
        LogUtils.i("获取商品明细详情的数量===" + dataBeans.size());
        if (dataBeans.size() > 0) {
            // In new and edit mode rows are made editable; sku states are set only in edit mode,
            // unchanged for a stored document and inserting for one made from another.
            if (viewType != 0) {//编辑状态
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeans) {
                    dataBean.setEdit(isEdit);
                    if (viewType == 2) {
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean.getSku()) {
                            if (noticeType == 0) {
                                skuBean.setState("unchanged");
                            } else {
                                skuBean.setState("inserting");
                            }
                        }
                    }
                }
            }
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            // Header totals come from the record, not from the loaded rows; only noticeType 6
            // resets them to 0.
            totalNum = record.getSl();//商品总件数
            totalJe = record.getJe();
            totalKs = record.getKxs();
            // noticeType 6: each sku gets sl 0 and sl_1 = sl - sl_2, not below 0. Example: sl 10
            // and sl_2 4 give sl 0 and sl_1 6. The header totals stay 0 here.
            if (noticeType == 6) {
                totalJe = 0.0;
                totalNum = 0.0;
                totalKs = 0;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeans) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList =
                            dataBean.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                        double sl_2 = skuBean.getSl_2();
                        double sl = skuBean.getSl();
                        double tempNum = sl - sl_2;
                        if (tempNum < 0) {
                            tempNum = 0;
                        }
                        skuBean.setSl(0);
                        skuBean.setSl_1(tempNum);
                    }
                   totalSkuNum(dataBean,mList);
                }
            } else if (noticeType == 2) {
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeans) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList =
                            dataBean.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                        double sl_1 = skuBean.getSl_1();
                        double sl = skuBean.getSl();
                        double tempNum = sl - sl_1;
                        if (tempNum < 0) {
                            tempNum = 0;
                        }
                        skuBean.setSl(tempNum);
                        skuBean.setSl_1(tempNum);
                    }
                    totalSkuNum(dataBean,mList);
                }
            } else if (noticeType == 3) {
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeans) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList =
                            dataBean.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                        double sl_2 = skuBean.getSl_2();
                        double sl = skuBean.getSl();
                        double tempNum = sl - sl_2;
                        if (tempNum < 0) {
                            tempNum = 0;
                        }
                        skuBean.setSl(tempNum);
                        skuBean.setSl_1(tempNum);
                    }
                    totalSkuNum(dataBean,mList);
                }
            } else if (noticeType == 4) {
                // noticeType 4: for skus matched in the stock data by spdm, gg1dm and gg2dm, sl_1
                // = sl - sl_2 (not below 0) and sl is capped at kcsl, with a negative kcsl treated
                // as 0. Example: sl 10 and kcsl 6 give 6; kcsl -2 gives 0. Unmatched skus keep
                // their values.
                if (matchStockInfoBean != null) {//按库存数量限制
                    List<MatchStockInfoBean.DataBean> data = matchStockInfoBean.getData();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeans) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList =
                                dataBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                            for (MatchStockInfoBean.DataBean kcBean : data) {
                                if (dataBean.getSpdm().equals(kcBean.getSpdm())
                                        && skuBean.getGg1dm().equals(kcBean.getGg1dm())
                                        && skuBean.getGg2dm().equals(kcBean.getGg2dm())
                                ) {
                                    double sl_2 = skuBean.getSl_2();
                                    double sl = skuBean.getSl();
                                    double tempNum = sl - sl_2;
                                    skuBean.setSl_1(tempNum < 0 ? 0 : tempNum);
                                    int i = kcBean.getKcsl();//库存数量
                                    i = i < 0 ? 0 : i;
                                    if (skuBean.getSl() < i) {
                                        skuBean.setSl(skuBean.getSl());
                                    } else {
                                        skuBean.setSl(i);
                                    }
                                }
                            }
                        }
                        totalSkuNum(dataBean,mList);
                    }
                }
            } else if (noticeType == 5) {
                // noticeType 5: the same cap, using kysl.
                if (matchStockInfoBean != null) {//按可用数量限制
                    List<MatchStockInfoBean.DataBean> data = matchStockInfoBean.getData();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeans) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList =
                                dataBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                            for (MatchStockInfoBean.DataBean kcBean : data) {
                                if (dataBean.getSpdm().equals(kcBean.getSpdm())
                                        && skuBean.getGg1dm().equals(kcBean.getGg1dm())
                                        && skuBean.getGg2dm().equals(kcBean.getGg2dm())
                                ) {
                                    double sl_2 = skuBean.getSl_2();
                                    double sl = skuBean.getSl();
                                    double tempNum = sl - sl_2;
                                    if (tempNum < 0) {
                                        tempNum = 0;
                                    }
                                    skuBean.setSl_1(tempNum);
                                    int i = kcBean.getKysl();//可用数量
                                    i = i < 0 ? 0 : i;//可用数量为负数则取0
                                    if (skuBean.getSl() < i) {
                                        skuBean.setSl(skuBean.getSl());
                                    } else {
                                        skuBean.setSl(i);
                                    }
                                }
                            }
                        }
                        totalSkuNum(dataBean,mList);
                    }
                }
            }
            // The page's skus join the flat list; the loop variable hides the field, hence
            // this.mList.
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeans) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList =
                        dataBean.getSku();
                this.mList.addAll(mList);
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> result =
                    DataManageUtils.transformMiDetailData(dataBeans);
            adapter.addData(result);
            adapter.notifyDataSetChanged();
            // The header shows the totals chosen above; the amount is "*" without price
            // permission.
            if (headerBinding.llStoreTotal != null) {
                headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                headerBinding.tvStoreJe.setText(showPricePermission ?
                        NumberUtils.fromat2(totalJe) : "*");
                headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                headerBinding.tvStoreKs.setText(totalKs + "");
            }
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Writes the sums of the skus' sl and sl_1 into the main row, cast to int, so 2.5 and 3 give
     * 5. On API levels below 24 both sums stay 0.
     */
    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean,
                             List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList) {
        double sl = 0.0,sl_2 = 0.0;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sl =  mList.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl).sum();
            sl_2 = mList.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl_1).sum();
        }
        dataBean.setSl((int) sl);
        dataBean.setSl_1((int) sl_2);
    }

    /**
     * Copies a loaded record into the header and the selection lists so that a later save sends
     * the same values. The price option comes from byzd1 by position, the date is today for
     * documents made from another one, and the debt amount is appended to the shop name when
     * permitted.
     */
    private void setTopDetail(WholesaleDetailBean bean) {
        if (bean.getData().getRecord() != null) {
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            String fzxx = record.getFzxx();
            String fzxxmc = record.getFzxxmc();
            // fzxx is taken only when both code and name are present.
            if (!TextUtils.isEmpty(fzxx) && !TextUtils.isEmpty(fzxxmc)) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setName(fzxxmc);
                entitiesDTO.setCode(fzxx);
                entitiesDTO.setCheck(true);
                currentSelectListFzxx.add(entitiesDTO);
                headerBinding.tvFzxxValue.setText(fzxxmc);
            }
            rq = record.getRq();
            khmc = record.getKhmc();
            ywy = record.getYgdm();
            // A source document number shows in the footer's llDdh row.
            lxdj = record.getLxdj();
            if(!TextUtils.isEmpty(lxdj)){
                footerBinding.llDdh.setVisibility(View.VISIBLE);
                footerBinding.tvDdh.setText(lxdj);
            }
            qdCode = record.getQddm();
            isJs = record.getLl();
            String qdmc = record.getQdmc();
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName(qdmc);
            entitiesDTO.setCode(qdCode);
            entitiesDTO.setCheck(true);
            currentSelectListQd.add(entitiesDTO);
            headerBinding.tvQd.setText(qdmc);

            String khmc = record.getKhmc();
            CommonFilterEntity.EntitiesDTO temp = new CommonFilterEntity.EntitiesDTO();
            temp.setName(khmc);
            temp.setCode(record.getDm1());
            temp.setCheck(true);
            currentSelectListQdck.add(temp);
            sddm = record.getDm1();
            String qkje = record.getQkje();
            // As in showWarehouseInfo, a nonzero qkje appends " 欠 " and the amount; zero or an
            // unparsable value shows the name alone.
            if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
                try {
                    double qk = Double.parseDouble(qkje);
                    if (qk != 0) {
                        headerBinding.tvSd.setText(khmc + " 欠 " + NumberUtils.fromat2(qk));
                    } else {
                        headerBinding.tvSd.setText(khmc);
                    }
                } catch (NumberFormatException e) {
                    headerBinding.tvSd.setText(khmc);
                }
            } else {
                headerBinding.tvSd.setText(khmc);
            }
            ckdm = record.getCkdm();
            CommonFilterEntity.EntitiesDTO temp2 = new CommonFilterEntity.EntitiesDTO();
            temp2.setName(record.getCkmc());
            temp2.setCode(record.getCkdm());
            temp2.setCheck(true);
            currentSelectListCk.add(temp2);
            headerBinding.tvCk.setText(record.getCkmc());
            // byzd12 is formatted with one decimal; a non-numeric, non-empty value throws here.
            headerBinding.tvDiscount.setText(TextUtils.isEmpty(record.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(record.getByzd12())));
            String ygmc = record.getYgmc();
            String ygdm = record.getYgdm();
            if(!TextUtils.isEmpty(ygmc) && !TextUtils.isEmpty(ygdm)){
                headerBinding.tvYwy.setText(ygmc);
                CommonFilterEntity.EntitiesDTO entitiesDTO2 = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO2.setName(ygmc);
                entitiesDTO2.setCode(ygdm);
                entitiesDTO2.setCheck(true);
                currentSelectListYwy.add(entitiesDTO2);
            }

            // Example: byzd1 "3" selects keyValues[0]; a parse or index failure shows byzd1
            // itself.
            String byzd1 = record.getByzd1();
            try {
                int indexPosition = Integer.parseInt(byzd1);
                KeyValueEntity entity = keyValues.get(indexPosition - 3);
                headerBinding.tvJgxd.setText(entity.getValue());
                valueEntity.setKey(entity.getKey());
                valueEntity.setValue(entity.getValue());
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(byzd1);
            }
            String lxmc = record.getLxmc();
            String dm4 = record.getDm4();
            if(!TextUtils.isEmpty(lxmc) && !TextUtils.isEmpty(dm4)){
                headerBinding.tvOrderType.setText(lxmc);
                CommonFilterEntity.EntitiesDTO entitiesDTO3 = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO3.setName(lxmc);
                entitiesDTO3.setCode(dm4);
                entitiesDTO3.setCheck(true);
                currentSelectListType.add(entitiesDTO3);
            }
            String rq = record.getRq();
            // A document made from another one is dated today; a stored one keeps its own date.
            if(noticeType != 0){
                headerBinding.tvTime.setText(DateUtils.getToday());
            }else{
                headerBinding.tvTime.setText(rq);
            }

            headerBinding.tvNote.setText(record.getBz());
        }
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {
        if (type == 4) {
            binding.tvTitle.setText("商店");
        } else if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 400) {
            binding.tvTitle.setText("仓库");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 43) {
            binding.tvTitle.setText("发货类型");
        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (entity == null || filterIndex > entity.getPageCount()) {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            filterIndex++;
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entity.getEntities());
            } else {
                resultList.addAll(entity.getEntities());
            }
        }
    }

    @Override
    public void getRejectedType(RejectedTypeEntity entity) {
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (entity == null || filterIndex > entity.getTotal()) {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
            for (RejectedTypeEntity.Type temp : entity.getData()) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setCode(temp.getLxdm());
                entitiesDTO.setName(temp.getLxmc());
                list.add(entitiesDTO);
            }
            resultAdapter.addData(list);
        }
    }

    @Override
    public void showSuccess(String message) {
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(200, intent);
            finish();
            if (noticeType != 0) {//单据跳转列表刷新
                Intent intent2 = new Intent(this, MatchNoticeHistoryActivity.class);
                AppConditionEntity conditionEntity = new AppConditionEntity();
                conditionEntity.setDateType("MONTH");
                intent2.putExtra("condition", conditionEntity);
                startActivity(intent2);
            }
        } else {
            isCheck = false;
            mPresenter.sendPhtzd(djbh, UserManager.getUserName(), DateUtils.getToday(), "sh1");
        }
    }

    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition++;
        Intent intent = new Intent(AddMatchNoticeActivity.this, AddMatchNoticeActivity.class);
        if (docStatusList != null) {
            if (docStatusList.size() > docStatusPosition) {
                MatchListBean.DataBean bean = docStatusList.get(docStatusPosition);
                intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
                intent.putExtra("djbh", bean.getDjbh());
                intent.putExtra("jzr", bean.getZdr());
                intent.putExtra("type", 0);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }, 100); // 可根据需要调整延迟时间
            } else {
                setResult(201);
            }
        } else {
            setResult(201);
        }
        finish();
    }


    @Override
    public void showSuccessFinish(String message) {
        if ("执行成功".equals(message)) {
            showExecutDialog();
        } else {
            refreshStatus();
        }
    }

    /**
     * Each choice opens AddMatchActivity in edit mode (type 2) for this document with NOTICE_TYPE
     * 1, 2 or 3, and sets isRefreshStatusLayout so the status reloads on return.
     */
    private void showExecutDialog() {
        AlertExecutPopuWindow popup =
                (AlertExecutPopuWindow) new XPopup.Builder(this).asCustom(new AlertExecutPopuWindow(this));
        popup.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefreshStatusLayout = true;
                Intent intent = new Intent(AddMatchNoticeActivity.this, AddMatchActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("NOTICE_TYPE", 1);
                startActivity(intent);
            }
        });
        popup.setOnNoticeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefreshStatusLayout = true;
                Intent intent = new Intent(AddMatchNoticeActivity.this, AddMatchActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 2);
                startActivity(intent);
            }
        });
        popup.setOnZeroClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefreshStatusLayout = true;
                Intent intent = new Intent(AddMatchNoticeActivity.this, AddMatchActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 3);
                startActivity(intent);
            }
        });
        popup.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshStatusLayout) {
            refreshStatus();
        }
    }

    /**
     * Fetches page 1 with one row and flag "1" for djbh.
     */
    private void refreshStatus() {
        mPresenter.getPhtzdDetail("1", "1", djbh, "1");
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        } else {
            LogUtils.i("=======加载数据");
            index++;
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }
        }
    }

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
     * Applies a tap to the active selection list: the list is emptied first, then the item is
     * added if checked or removed if not. A checked shipping type with an attribute also sets the
     * discount, formatted with two decimals; a non-numeric attribute throws.
     */
    private void select(CommonFilterEntity.EntitiesDTO data) {
        clear();
        if (type == 4) {//商店
            if (data.isCheck()) {
                currentSelectListQdck.add(data);
            } else {
                currentSelectListQdck.remove(data);
            }
        } else if (type == 8) {//业务员
            if (data.isCheck()) {
                currentSelectListYwy.add(data);
            } else {
                currentSelectListYwy.remove(data);
            }
        } else if (type == 400) {//仓库
            if (data.isCheck()) {
                currentSelectListCk.add(data);
            } else {
                currentSelectListCk.remove(data);
            }
        } else if (type == 41) {//渠道
            if (data.isCheck()) {
                currentSelectListQd.add(data);
            } else {
                currentSelectListQd.remove(data);
            }
        } else if (type == 43) {//发货类型
            if (data.isCheck()) {
                currentSelectListType.add(data);
                String prop = data.getAttribute();
                if (!TextUtils.isEmpty(prop)) {
                    double attr = Double.parseDouble(prop);
                    headerBinding.tvDiscount.setText(NumberUtils.fromat2(attr));
                }
            } else {
                currentSelectListType.remove(data);
            }
        }
    }

    private void clear() {
        getSelectList().clear();
    }

    /**
     * Maps type to its selection list; an unknown type gets a new empty list, so clear and add on
     * it change nothing.
     */
    private List<CommonFilterEntity.EntitiesDTO> getSelectList() {
        if (type == 4) {//商店
            return currentSelectListQdck;
        } else if (type == 8) {//业务员
            return currentSelectListYwy;
        } else if (type == 41) {//渠道
            return currentSelectListQd;
        } else if (type == 43) {//发货类型
            return currentSelectListType;
        } else if (type == 400) {//仓库
            return currentSelectListCk;
        }
        return new ArrayList<>();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view
                        , int position) {
                    // The state is read before all checks are cleared, so tapping a checked item
                    // leaves nothing checked.
                    boolean isSingleSelected = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!isSingleSelected);
                    CommonFilterEntity.EntitiesDTO data = resultList.get(position);
                    select(data);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO temp = resultList.get(i);
                if (temp.isCheck()) {
                    temp.setType(1);
                    tempList.add(temp);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view
                        , int position) {
                    if (tempList.size() > 0) {
                        // Removing from tempList takes the item off the checked tab; the entry
                        // with the same code in resultList is unchecked.
                        CommonFilterEntity.EntitiesDTO temp = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (temp.getCode().equals(resultList.get(i).getCode())) {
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

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean isSingleSelected = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!isSingleSelected);
            CommonFilterEntity.EntitiesDTO data = resultList.get(position);
            select(data);
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
                                 int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean =
                (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.img_delete:
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean
                        del = dataBean;
                // View-mode deletions are not queued for the server.
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(del);
                }
                if (headerBinding.tvStoreSl != null) {
                    // Totals drop by the row's sl and by dj times sl; for example dj "20" and sl 3
                    // take 3 from totalNum and 60 from totalJe. The totals and switch rows hide
                    // when totalNum reaches 0.
                    int sl = del.getSl();
                    totalNum -= sl;
                    totalJe -= (Double.parseDouble(del.getDj()) * sl);
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                // The row, its skus in mList and its cached edit entity are all removed, so a
                // later add of the same goods starts fresh.
                adapter.remove(del);
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (del.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(del.getSpdm());
                // The count shown is the remaining row count, including rows whose sl is 0.
                headerBinding.tvStoreKs.setText(adapter.getData().size() + "");
                // The deletion goes to the server at once through deleteMainList.
                autoUpdata();
                break;
            case R.id.ll_edit_price:
            case R.id.iv_edit:
                if (viewType == 0) return;
                // Editing prices needs both price rights.
                if (!editPricePermission || !showPricePermission) {
                    return;
                }
                WholesaleEditPrice2PopuWindown popup =
                        (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this).asCustom(new WholesaleEditPrice2PopuWindown(this, dataBean, max, min));
                popup.setYesOnClickListener(
                        new WholesaleEditPrice2PopuWindown.CusOnClick() {
                            @Override
                            public void onClick(double newPrice, double zkl) {
                                // totalJe is adjusted by the row's change: old dj times sl out,
                                // new price times sl in. Example: sl 3 with dj going from 20 to 18
                                // turns a row amount of 60 into 54. Skus not newly inserted are
                                // tagged updating so the new price is sent.
                                double oldTotal = 0;
                                oldTotal = Double.parseDouble(dataBean.getDj());
                                double oldSl = dataBean.getSl();
                                totalJe -= (oldTotal * oldSl);
                                dataBean.setDj(newPrice + "");
                                dataBean.setZk(zkl + "");
                                dataBean.setJe(newPrice * oldSl);
                                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean.getSku()) {
                                    if (!STATE_INS.equals(skuBean.getState())) {
                                        skuBean.setState(STATE_UPDATE);
                                    }
                                }
                                double nowTotal = Double.parseDouble(dataBean.getDj()) * oldSl;
                                totalJe += nowTotal;
                                headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                                adapter.notifyDataSetChanged();
                                autoUpdata();
                            }
                        });
                popup.show();
                break;
            case R.id.iv_wholesale_switch:
                dataBean.setSwitch(!dataBean.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            case R.id.ll_num_edit:
                if (viewType == 0) return;
                // Same opening rule as the row header tap: the cached entity if edited before,
                // otherwise a full fetch.
                if(goodCarMap.containsKey(dataBean.getSpdm())){
                    showBottomGoodsDetail(goodCarMap.get(dataBean.getSpdm()),dataBean,true);
                }else{
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE,
                            dataBean.getSpdm(), "", TextUtils.isEmpty(sddm) ?
                                    UserManager.getSYUserShopCode() : sddm, "zbdj",
                            TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ?
                                    "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode,
                            TextUtils.isEmpty(djbh) ? "" : djbh, dataBean);
                }

                break;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_wholesale_switch_main) {
            switchAllGoods();
        } else if (id == R.id.rl_switch) {
            if (headerBinding.llNote.getVisibility() == View.GONE) {
                headerBinding.llNote.setVisibility(View.VISIBLE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
            } else {
                headerBinding.llNote.setVisibility(View.GONE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
            }
        }

        // The remaining views only act outside view mode.
        if (viewType == 0) return;
        switch (v.getId()) {
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_draw_cancel:
                // Cancel discards taps made in the drawer by restoring the snapshot taken when it
                // opened.
                isDrawer = false;
                clear();
                getSelectList().addAll(drawerSelectBackup);
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                // Confirms the pick for the active type. A shop triggers getWarehouseInfo, whose
                // result fills warehouse, salesperson, discount and price; the other types only
                // update their header text, apart from the channel rule below.
                if (type == 4) {//商店
                    if (currentSelectListQdck.size() > 0) {
                        CommonFilterEntity.EntitiesDTO data = currentSelectListQdck.get(0);
                        headerBinding.tvSd.setText(data.getName());
                        mPresenter.getWarehouseInfo(data.getCode());
                        sddm = data.getCode();
                    }
                } else if (type == 400) {//仓库
                    if (currentSelectListCk.size() > 0) {
                        CommonFilterEntity.EntitiesDTO data = currentSelectListCk.get(0);
                        headerBinding.tvCk.setText(data.getName());
                    }
                } else if (type == 8) {//业务员
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO data = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(data.getName());
                    }
                } else if (type == 41) {//渠道
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO data = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(data.getName());
                        // A different channel code clears shop, warehouse, salesperson, discount
                        // and price, whose drawer lists are filtered by QDDM; picking the same
                        // channel keeps them.
                        if (!qdCode.equals(data.getCode())) {
                            qdCode = data.getCode();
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
                        qdCode = data.getCode();
                    }
                } else if (type == 43) {//发货类型
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO data = currentSelectListType.get(0);
                        headerBinding.tvOrderType.setText(data.getName());
                    }
                }

                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.ll_qd://渠道选择
                // Channel, shop, warehouse, discount and price cannot change once goods exist.
                if (checkListSize()) return;
                if (isDrawer) return;
                isDrawer = true;
                currentConditions = "{}";
                type = 41;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_sd://商店
                if (checkListSize()) return;
                if (isDrawer) return;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                // The shop list is filtered by XZDM "SD" and the chosen channel code.
                currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + qdCode + "\"}";
                type = 4;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ck://仓库
                if (checkListSize()) return;
                if (isDrawer) return;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                // The warehouse list uses the same list id as shops, sent as 4, with XZDM "ZB".
                currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + qdCode + "\"}";
                type = 400;
                onRefresh(binding.srCondition);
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
            case R.id.ll_time:
                if (isDrawer) return;
                setDate(headerBinding.tvTime);
                break;
            case R.id.ll_ywy://业务员
                if (isDrawer) return;
                // type is set before the channel check, so a rejected tap still switches the
                // selector to salesperson.
                type = 8;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_note:
                if (isDrawer) return;
                showMyDialog();
                break;
            case R.id.ll_scan:
                if (checkEdit()) return;
                // A new document must exist before scanning: save(true) runs first and
                // showSaveSuccess resumes the scan from clickType.
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 1;
                    save(true);
                    return;
                }
                prepareScan(false);
                break;
            case R.id.ll_scan_more:
                if (checkEdit()) return;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 2;
                    save(true);
                    return;
                }
                prepareScan(true);
                break;
            case R.id.ll_order_type:
                if (isDrawer) return;
                // Shipping types are requested with the condition type "fh".
                currentConditions = "{\"type\":\"fh\"}";
                type = 43;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_add_goods_mode:
                if (isDrawer) return;
                if (checkEdit()) return;
                // addMode is set before the save so the picker opened after it uses the same mode.
                addMode = 1;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                    return;
                }
                startGoodsSelect();
                break;
            case R.id.ll_add_goods:
                if (isDrawer) return;
                if (checkEdit()) return;
                addMode = 0;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                    return;
                }
                startGoodsSelect();
                break;
        }
    }

    /**
     * Read by startGoodsSelect, which may run later from showSaveSuccess.
     */
    private int addMode = 0;//0模式 1图片模式
    /**
     * Set before an auto-save so showSaveSuccess knows which action to resume.
     */
    private int clickType = 0;//1:扫单条 2:连续扫码 3:添加商品

    /**
     * Shows an explanation popup when camera permission is not granted, and its confirm goes on to
     * beforeStart; with permission already granted it goes straight on.
     */
    private void prepareScan(boolean isContinuous) {
        //需要动态申请相机权限
        if (ContextCompat.checkSelfPermission(AddMatchNoticeActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown popup =
                    (PermissionPopuWindown) new XPopup.Builder(this).asCustom(
                            new PermissionPopuWindown(this,
                                    "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            popup.setYesOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    beforeStart(isContinuous);
                    popup.dismiss();
                }
            });
            popup.show();
        } else {
            beforeStart(isContinuous);
        }
    }

    /**
     * Continuous scanning first checks for a connected Bluetooth scanner and opens
     * QRCodeMainActivity with that result; single scanning opens CamActivity.
     */
    private void beforeStart(boolean isContinuous) {
        if (isContinuous) {//连续扫码，确认扫码设备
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
     * Launches a scan screen with shop, warehouse, price, discount, channel and djbh refreshed
     * from the current selections. save(false) validates the header first and aborts with its
     * toast on failure, and DataManageUtils.saveSku stores mList before the launch; the result
     * returns to onActivityResult under the matching request code.
     */
    private void startScan(Class<?> targetActivityClass, String title, boolean isContinuous,
                           boolean isBluetooth) {
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter,
                        R.anim.anim_exit);
        Intent intent = new Intent(this, targetActivityClass);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("IS_BLUETOOTH", isBluetooth);

        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            String dm2 = currentSelectListCk.get(0).getCode();
            ckdm = dm2;
        }
        String key = valueEntity.getKey();
        if ("BZSJ".equals(key)) {
            xdjg = "3";
        }
        if ("SJ1".equals(key)) {
            xdjg = "4";
        }
        if ("SJ2".equals(key)) {
            xdjg = "5";
        }
        if ("SJ3".equals(key)) {
            xdjg = "6";
        }
        if ("SJ4".equals(key)) {
            xdjg = "7";
        }

        intent.putExtra("khdm", sddm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);

        // save(false) only builds and checks the header; an empty return means a toast was shown
        // and nothing launches.
        if(TextUtils.isEmpty(save(false))){
            return;
        }
        DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(this, intent,
                    isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle
                            ());
    }

}
