/*
 * Runs a single stock-out document screen in three modes, chosen by the "type" extra: 0 shows a
 * saved document with a status menu, 1 creates a new one, and 2 edits one. The header (channel,
 * shop, warehouse, salesperson, price column, discount, date, note, delivery type, split info) is
 * filled in one of three ways: from defaults, from the record of a loaded document, or from a
 * right-hand drawer. The drawer pages through getCommonFilter and writes each pick into one
 * currentSelectList per filter type. Goods rows come from paged detail loads, barcode scans, the
 * goods-picking screens and a bottom size-grid popup. Each sku is also kept in the flat mList with
 * an inserting, updating, deleting or unchanged state, while deleteList and deleteMainList queue
 * removals that autoUpdata uploads with the rows. Status actions (send, accept, record, reverse)
 * first pass a date rule read from SharedPreferences and then reach the presenter or
 * MatchRecordActivity.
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IMatchContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertAuditListPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertAuditPopuWindow;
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
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.MatchModel;
import com.galronex.f8laike.model.purchase.MatchNoticeModel;
import com.galronex.f8laike.presenter.purchase.MatchPresenter;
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
import com.galronex.f8laike.utils.printer.XinyeBluetoothPrinter;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYAddGoodsPhotoListActivity;
import com.galronex.f8laike.view.activity.print.ReceiptPrintSettingActivity;
import com.galronex.f8laike.view.activity.purchase.print.PrintMatchActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeMainActivity;
import com.galronex.f8laike.view.activity.scanning.ocr.OrcDocumentActivity;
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
 * MVP view for MatchPresenter. It is also the listener for both refresh layouts, for the item
 * clicks of the rows and the drawer list, for header and drawer button clicks, and for the
 * drawer's radio group. Each handler therefore first tells its source apart by refresh layout,
 * adapter class or view id before acting.
 */
public class AddMatchActivity extends XDBaseActivity<IMatchContract.View, MatchPresenter>
        implements IMatchContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {


    private ActivityAddMatchBinding binding;
    /**
     * Inflated in addHeaderView, which initRecyclerView calls. Code that runs earlier finds it
     * null, so initViewsAndEvents has to call initRecyclerView before initTitle, which writes into
     * this header in new mode.
     */
    private HeaderMatchAddBinding headerBinding;
    /**
     * Recreated by each addFooterView call. setTopDetail writes the order and notice numbers into
     * it, and showBottomGoodsDetail reads tvTzdh from it to decide the popup variant.
     */
    private FooterEditDistributionBinding footerBinding;
    /**
     * Row adapter built over the list field in initRecyclerView. Each main row carries its own sku
     * list; the header and footer views are attached to it rather than to the activity layout.
     */
    private WholesaleMainAdapter adapter;
    /**
     * 订单编号
     */
    private String djbh;
    /**
     * Table name sent with detail loads, scans, goods selection, recording, reverse approval,
     * printing and the print-settings screen.
     */
    private String TableName = "SDPHD";
    /**
     * Read from UserManager at start-up. Only the value 1 makes the stock-out action in auditDoc
     * ask the audit service first; any other value goes straight to send.
     */
    private int erpType;

    /**
     * Combined with showPricePermission in onItemChildClick: the row price popup opens only when
     * both are true. It is also handed to the adapter and to the goods-picking screen.
     */
    private boolean editPricePermission;


    /**
     * Intent extra key carrying the scanner screen's title, set in startScan.
     */
    public static final String KEY_TITLE = "key_title";


    /**
     * 预定编号
     */
    private String ydjh;
    /**
     * Read from the intent. initTitle compares it with "1" when deciding whether to show the share
     * button.
     */
    private String isJz; //是否结账
    /**
     * Price column currently chosen, with a key such as BZSJ or SJ1..SJ4 and the display name as
     * value. Several call sites turn its key into the numeric xdjg by the same mapping before
     * sending requests.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();//选择的
    /**
     * Price columns kept from showDisplayNames in the order the server listed them.
     * showWarehouseInfo and setTopDetail look entries up by position (xdjg minus 3), and the
     * no-data branch of showWarehouseInfo reads entry 0.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();


    /**
     * Flat list of every sku across all main rows. It is used to number new skus through
     * NumberUtils.getMaxMibh, to detect skus that are already present, and to prefill counts in
     * the size popup. Deleting a row removes all skus with that row's spdm.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();

    /**
     * Caches the last confirmed size-grid entity per spdm, so reopening the same row shows it
     * again without a goods-detail request. editBottomData fills it, and deleting the row removes
     * the entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Status action menu. It is created by initMorePopup only in view mode, when the document
     * position and permissions are known.
     */
    private EasyPopup mMenuPop;
    /**
     * Shared printer instance. A connected printer adds the 打印设置 menu entry and makes the print
     * button print directly.
     */
    private XinyeBluetoothPrinter bluetoothPrinter;


    /**
     * Initial data list passed to WholesaleMainAdapter.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Sku rows removed from the document and waiting to be uploaded with the next detail send.
     * updateResult strips matching rows from mList and then empties this queue.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole main rows deleted with the row delete button in new or edit mode, passed to every
     * DataManageUtils.getDetail upload.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();


    /**
     * Drawer results for the current filter type. onRefresh empties it and each accepted page
     * appends to it.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * One selection list per drawer type: 4 uses Qdck, 8 Ywy, 400 Ck, 41 Qd, 52 Fzxx and 43 Type.
     * select clears the list before adding, so a drawer pick replaces the previous one, and every
     * reader takes element 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdck = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListFzxx = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * Copy of the current type's selection, taken each time the drawer opens. The cancel button
     * restores it so that picks made while browsing are dropped.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();


    /**
     * Adapter of the status menu. refreshStatusLayout swaps its data to the entry list of the new
     * status after a status change.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * The four lists below hold menu entries per document status (draft, sent, accepted,
     * recorded). addHeaderView builds them from button permissions in view mode.
     */
    private List<String> draftList; //草稿事件列表
    private ArrayList<MatchListBean.DataBean> docStatusList;
    private List<String> sendList;
    private List<String> enterList;
    private List<String> recordList;
    /**
     * Index of the shown document in docStatusList; -1 means none was given and no status menu is
     * built. showSuccessDelete advances it to open the next document.
     */
    private int docStatusPosition = -1;


    /**
     * eventEdit switches 0 to 2 and eventEditFalse switches back to 0. Most click handlers return
     * early while it is 0.
     */
    private int viewType = 0; //0 查看模式 1 新增 2 编辑
    /**
     * 0 marks a plain stock-out document. Any other value has several effects: details load
     * through getPhtzdDetail, save sends ydjh and djbh as lxdj and byzd3, the footer shows notice
     * numbers, and the history screen opens after saving. Values 2 and 3 also rework sku
     * quantities in setBottomDetail.
     */
    private int noticeType;


    /**
     * Drawer list adapter. Tab two temporarily swaps its data to a filtered list.
     */
    private QueryConditionFilterAdapter resultAdapter;
    private int timeType; //审批按钮类型 0 发出  1 入库  3 记账

    /**
     * Creator name from the intent, shown in the footer, sent as zdr on save and passed to both
     * print paths.
     */
    private String jzr;

    /**
     * ygmc, qkje, dz, dh1 and scqkje are filled from the loaded record in setTopDetail and passed
     * only to the Bluetooth print. They stay empty strings until a record arrives.
     */
    private String ygmc = "";
    private String qkje = "";

    private String dz = "";
    private String dh1 = "";
    private String scqkje = "";
    /**
     * Assigned only here, so every new or loaded row gets its edit flag set to true.
     */
    private boolean isEdit = true;
    /**
     * Set when a header button starts a drawer load, and cleared on ensure, on cancel and on
     * drawer close. Header buttons return early while it is set, so a second tap does not start
     * another load.
     */
    private boolean isDrawer = false;

    /**
     * 是否启用分账信息
     */
    private String isFzxx;
    /**
     * JSON conditions sent with every drawer page. Each header button resets it for its type, and
     * search merges a KeyWords key into it.
     */
    String currentConditions = "{}";

    /**
     * Next drawer page to request, starting at 1. onRefresh resets it, and getCommonFilterSuccess
     * and getRejectedType advance it for each accepted page.
     */
    int filterIndex = 1;
    /**
     * Next detail page for getList. onLoadMore advances it, and setTopDetail runs only while it is
     * 1.
     */
    int index = 1;
    /**
     * Current drawer filter type, which picks the drawer title, the selection list and the ensure
     * branch: 4 is 商店, 8 业务员, 400 仓库, 41 渠道, 43 发货类型 and 52 分账信息. getFilterList requests 400 as 4.
     */
    int type = 4;
    /**
     * Sent as ll by save. It is overwritten from byzd1 of the shop's warehouse info or from ll of
     * the loaded record, and is reset to "0" when the warehouse info has no data.
     */
    String isJs = "0";
    /**
     * Code of the picked channel. The shop, warehouse and salesperson drawers embed it as QDDM in
     * their conditions, and it is sent with detail, price and scan requests.
     */
    private String qdCode = "";
    private String sjqdCode = "";
    private String ckdm = "";
    private String sddm = "";
    /**
     * Channel code sent as qddm. It keeps its previous value when no channel is picked, and the
     * later tvQd text check catches that case.
     */
    String qd = "";
    /**
     * Numeric price column "3".."7" derived from valueEntity's key. A key outside BZSJ and
     * SJ1..SJ4 leaves it at its previous value.
     */
    String xdjg = "";
    /**
     * When true, showSaveSuccess and showSuccess reset it and send the document with today's date
     * instead of closing the screen.
     */
    private boolean isCheck = false;


    /**
     * Sku states written as update_status. Loaded skus are set to unchanged in edit mode, new skus
     * to inserting, a price edit turns existing skus to updating, and removals get deleting.
     */
    private final String STATE_INS = "inserting"; //新增
    private final String STATE_DEL = "deleting";  //删除
    private final String STATE_UN = "unchanged"; //未改变状态
    private final String STATE_UPDATE = "updating";//已保存过的修改;;


    /**
     * Filled from the loaded record. save sends it when non-empty, which overrides the value save
     * took from djbh for notice documents.
     */
    private String byzd3; //通知单号
    /**
     * Filled from the loaded record. save sends it when non-empty, which overrides the ydjh value
     * written first for notice documents.
     */
    private String lxdj;//订单编号
    /**
     * Header totals. showTotalNumAndJe rebuilds them from the rows, setBottomDetail takes them
     * from the record, and row delete and price edit adjust them in place.
     */
    private double totalNum = 0;
    private double totalJe = 0;
    private int totalKs;

    /**
     * Values for the share and print texts. js and je are formatted from the totals each time the
     * share button is pressed.
     */
    private String khmc = "";
    private String rq = "";
    private String ywy = "";
    private String js = "";
    private String je = "";

    /**
     * All three start true and are replaced from PermissionUtil in initViewsAndEvents. Without
     * price permission, amounts are shown as *.
     */
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean showQkjePermission = true;
    /**
     * Split-info code taken from the first Fzxx pick when save runs with split info enabled.
     */
    private String fzxxValue = "000";


    /**
     * Set when a scan or add-goods button is pressed on a new document that has no djbh yet. The
     * following save then leads showSaveSuccess to keep the screen open, store the returned djbh
     * and resume the action kept in clickType.
     */
    private boolean isStartShowList = false;

    /**
     * True while a continuous-scan result is being applied. New skus then get no state assigned,
     * and DataManageUtils.have is told about it; showGoodsPriceList resets it.
     */
    private boolean isLxsm = false;


    /**
     * Set before goods or scan results are requested, so that showing the resulting rows also
     * uploads them through autoUpdata. It is cleared once the rows are applied or rejected.
     */
    private boolean isAutoSave = false;
    private SoundPool soundPool;
    /**
     * Sound id of the failure tone played when a scanned barcode is rejected or returns no goods.
     */
    private int soundFailed;

    /**
     * Action that showSaveSuccess resumes after the first save of a new document: 1 single scan, 2
     * continuous scan, 3 goods selection.
     */
    private int clickType;
    /**
     * 1 opens SYAddGoodsPhotoListActivity and 0 opens SYAddGoodsListActivity from
     * startGoodsSelect.
     */
    private int addMode;
    /**
     * Fixed bounds handed to WholesaleEditPrice2PopuWindown when a row price is edited.
     */
    double min = 0.0;
    double max = 1.0;


    /**
     * Provides the activity's root view from view binding.
     */
    @Override
    public View getLayoutView() {
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }


    /**
     * Request codes that onActivityResult uses to tell single and continuous scan results apart;
     * goods selection uses 202.
     */
    public static final int REQUEST_CODE_SCAN = 0X01;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0X02;
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";


    /**
     * Registered in initLauncher during creation. Used for the record screen and the OCR screen,
     * and every result it delivers triggers refreshStatus.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * In view mode, or when isHaveData finds nothing, the screen closes with RESULT_CANCELED and
     * its viewType in "type". Otherwise the save/quit popup decides.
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


    /**
     * Reads permissions and intent extras and then builds the views. The order matters:
     * docStatusList and the mode must be known before initRecyclerView, because addHeaderView
     * builds the status menu from them, and initRecyclerView must run before initTitle writes into
     * headerBinding.
     */
    @Override
    public void initViewsAndEvents() {

        setBackView(v -> {
            onBackPressed();
        });

        initPool();
        erpType = UserManager.getErpType();
        //商品价格显示权限 true 允许 ，false 不允许
        String configCode = "MSA123";
        // All four flags are read with the same menu code MSA123 that initTitle and addHeaderView
        // use for button permissions.
        showPricePermission = PermissionUtil.getShowPricePermission(configCode);
        //保证金分录显示权限 true 允许 ，false 不允许
        showBzjPermission = PermissionUtil.getShowBzjPermission(configCode);
        //欠款金额显示权限 true 允许 ，false 不允许
        showQkjePermission = PermissionUtil.getShowQkjePermission(configCode);
        //是否允许编辑价格 true 允许 ，false 不允许
        editPricePermission = PermissionUtil.getEditPricePermission(configCode);
        Intent intent = getIntent();
        // The status list stored by the previous screen is read as JSON. An absent value gives a
        // null docStatusList, which addHeaderView, the menu click and refreshStatusLayout all
        // check before use.
        String docData = SPUtils.getInstance().getString("DOC_STATUS_DATA");

        Type type = new TypeToken<ArrayList<MatchListBean.DataBean>>() {
        }.getType();
        docStatusList = new Gson().fromJson(docData, type);
        // -1 when the caller passed no position; addHeaderView then builds no status menu.
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        bluetoothPrinter = XinyeBluetoothPrinter.getInstance();
        // Initialises the shared printer with this activity before initTitle and initMorePopup
        // check whether it is connected.
        bluetoothPrinter.init(this);
        djbh = intent.getStringExtra("djbh");
        ydjh = intent.getStringExtra("ydjh");
        isJz = intent.getStringExtra("isJz");
        // A missing number becomes an empty string, so the isEmpty checks and the string requests
        // later treat a new document uniformly.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        // Must come before initTitle: it inflates headerBinding and footerBinding, which initTitle
        // fills in new mode.
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
        // Registers the activity-result launcher during creation, before any menu action can
        // launch it.
        initLauncher();

    }

    /**
     * Builds a SoundPool with up to 10 streams and sonification attributes, and loads the failure
     * tone. Loading is asynchronous, so a play issued before the load completes may be silent.
     */
    private void initPool() {
        AudioAttributes attributes = new AudioAttributes
                .Builder()
                //设置音频使用的类型为游戏
                .setUsage(AudioAttributes.USAGE_GAME)
                //设置音频内容的类型为提示音
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool
                .Builder()
                .setMaxStreams(10)
                .setAudioAttributes(attributes)
                .build();
        soundFailed = soundPool.load(this, R.raw.music, 1);

    }

    /**
     * Pauses every stream, releases the pool and clears the field, so a second call does nothing.
     */
    private void releaseSoundPool() {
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

    /**
     * Sets the title and top-right icons per mode. New mode shows a save icon and preselects 未定义
     * (code 000) for both delivery type and split info, then starts the default channel lookup.
     * Edit mode puts the save icon in slot 1. View mode adds share and print only when permission
     * QX56 is granted and djbh is non-empty.
     */
    private void initTitle() {
        if (viewType == 1) {
            setTitleName("新增配货出库单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
            headerBinding.tvOrderType.setText("未定义");
            // This placeholder pick lets save's delivery-type check pass without the user opening
            // the drawer.
            CommonFilterEntity.EntitiesDTO selectCheck = new CommonFilterEntity.EntitiesDTO();
            selectCheck.setName("未定义");
            selectCheck.setCode("000");
            selectCheck.setCheck(true);
            currentSelectListType.add(selectCheck);
            headerBinding.tvFzxxValue.setText("未定义");
            CommonFilterEntity.EntitiesDTO fzxx = new CommonFilterEntity.EntitiesDTO();
            fzxx.setName("未定义");
            fzxx.setCode("000");
            fzxx.setCheck(true);
            currentSelectListFzxx.add(fzxx);
            // Only new mode fetches default channel and salesperson; other modes take them from
            // the loaded record.
            initDefaultDate();
        } else if (viewType == 2) {
            setTitleName("配货出库单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        } else {
            setTitleName("配货出库单");
            setTitleDjbh(djbh);
            // Same permission list that addHeaderView scans; a null list adds no share or print
            // icons.
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> mPermissions = PermissionUtil.getDocumentPermission("MSA123");
            if (mPermissions != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : mPermissions) {
                    if ("QX56".equals(permissionsDTO.getButtonCode())) {
                        if (permissionsDTO.isHasPermission()) {
                            if (!TextUtils.isEmpty(djbh)) {
                                // Share is added when getSharePermission returns false or the
                                // document is booked (isJz "1"). Print is added in both cases.
                                if (!PermissionUtil.getSharePermission() || "1".equals(isJz)) {
                                    setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, v -> {
                                        // Totals are formatted at click time so the shared text
                                        // reflects the rows as they are now.
                                        js = NumberUtils.fromat3(totalNum);
                                        je = NumberUtils.fromat2(totalJe);
                                        List<String> shareList = new ArrayList<>();
                                        shareList.add("单号: " + djbh);
                                        shareList.add("商店: " + khmc);
                                        shareList.add("日期: " + rq);
                                        shareList.add("业务员: " + ywy);
                                        shareList.add("件数: " + js);
                                        shareList.add("金额: " + (showPricePermission ? "¥" + je : "*"));
                                        ShareBasePopupWindow sharePopup = (ShareBasePopupWindow) new XPopup.Builder(this)
                                                .asCustom(new ShareBasePopupWindow(this, "配货出库单", djbh, shareList, showPricePermission, showQkjePermission));
                                        sharePopup.show();
                                    });
                                }
                                // With a connected Bluetooth printer, the document is printed
                                // directly from freshly loaded details. Otherwise
                                // PrintMatchActivity receives the number, table, creator,
                                // price-column label and both order numbers.
                                setRightImg3(R.mipmap.ic_nav_print, ImageView.ScaleType.CENTER_INSIDE, v -> {
                                    if (bluetoothPrinter != null && bluetoothPrinter.isConnected()) {
                                        printMatchByBluetooth();
                                    } else {
                                        Intent printIntent = new Intent(this, PrintMatchActivity.class);
                                        printIntent.putExtra("print_djbh", djbh);
                                        printIntent.putExtra("print_type", "配货出库单");
                                        printIntent.putExtra("print_tabname", TableName);
                                        printIntent.putExtra("print_zdr", jzr);
                                        printIntent.putExtra("print_jgxd", headerBinding.tvJgxd.getText().toString());
                                        printIntent.putExtra("print_ddh", lxdj);
                                        printIntent.putExtra("print_tzdh", byzd3);
                                        startActivity(printIntent);
                                    }
                                });
                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * Sets the discount to 1 and starts the default chain with type 41. getCommonFilterDefault
     * takes the first channel and then requests type 8 to take the first salesperson.
     */
    private void initDefaultDate() {
        headerBinding.tvDiscount.setText("1");
        type = 41;
        mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, true);
    }

    /**
     * Wires the drawer: IME search, open and close hooks, the price-name request and the search,
     * cancel and ensure buttons, all of which onClick handles.
     */
    private void initDrawerLayout() {


        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; any other action returns false so the
                // keyboard handles it.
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
                // Each opening resets to the all-results tab and clears the search box, then
                // snapshots the current type's selection for the cancel button.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                drawerSelectBackup = new ArrayList<>(getSelectList());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing by swipe also releases isDrawer, but unlike cancel it keeps whatever was
                // picked while the drawer was open.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // showDisplayNames starts the detail load for non-new modes only after it has filled
        // keyValues, so the record's price column can be looked up by position.
        mPresenter.getDisplayNames("1");


        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }


    /**
     * The drawer list has pull-to-refresh disabled, so onRefresh is only called directly by header
     * buttons and search, while further pages come from load-more.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(manager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);

    }

    /**
     * True when the date, the channel or any goods row is present. onBackPressed uses it to decide
     * between closing and asking.
     */
    private boolean isHaveData() {
        String tape = headerBinding.tvTime.getText().toString();
        if (!TextUtils.isEmpty(tape)) {
            return true;
        }

        String qd = headerBinding.tvQd.getText().toString();
        if (!TextUtils.isEmpty(qd)) {
            return true;
        }
        if (adapter != null && adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }


    /**
     * Hides the keyboard, switches back to the all-results tab and merges KeyWords into the
     * current conditions, keeping keys such as QDDM and XZDM. It then reloads from page 1.
     */
    public void search() {
        InputMethodManager manager = (InputMethodManager) this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        binding.radiogroup.check(R.id.radio_one);
        String key = binding.edtSearch.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", key);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }


    /**
     * Three choices. Save-and-quit calls save(true), and the screen closes only when a save
     * callback finishes it. Quit closes without saving. Cancel leaves everything as is.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow priceAgreePopupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        priceAgreePopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        priceAgreePopupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        priceAgreePopupWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        priceAgreePopupWindow.show();
    }

    /**
     * Builds the header JSON and checks required fields in order: delivery type, channel text,
     * date, warehouse, salesperson, and split info when enabled. The first failure shows a toast
     * and returns "". With isSave true it also sends the rows plus both delete queues. startScan
     * calls it with false only as a validity gate.
     */
    private String save(boolean isSave) {
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(djbh)) {//单号不为空的情况下
            // For notice documents, ydjh goes out as lxdj and djbh as byzd3. For plain documents,
            // djbh goes out as djbh.
            if (this.noticeType != 0) {
                jsonObject.put("lxdj", ydjh);
                jsonObject.put("byzd3", djbh);
            } else {
                jsonObject.put("djbh", djbh);
            }
        }
        //新增时的订单编号
        if (!TextUtils.isEmpty(lxdj)) {
            jsonObject.put("lxdj", lxdj);
        }
        //新增时的通知单号
        if (!TextUtils.isEmpty(byzd3)) {
            jsonObject.put("byzd3", byzd3);
        }

        // qd, sddm and ckdm keep their previous values when the matching list is empty, so only
        // the explicit checks below stop an incomplete save.
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = currentSelectListQd.get(0).getCode();
        }

        jsonObject.put("qddm", qd);//渠道代码

        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }
        jsonObject.put("dm1", sddm); //商店代码

        // The warehouse code is put into the JSON before the empty check further down, but that
        // check returns "" before anything is sent.
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        jsonObject.put("dm2", ckdm); //仓库代码

        String fhlx = "";
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            fhlx = currentSelectListType.get(0).getCode();
        }
        if (TextUtils.isEmpty(fhlx)) {
            baseShowToast("请选择发货类型");
            return "";
        }

        jsonObject.put("dm4", fhlx); //发货类型
        // The channel is checked by its displayed text rather than by currentSelectListQd.
        String qds = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(qds)) {
            baseShowToast("请选择渠道");
            return "";
        }
        String ywrq = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(ywrq)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq", ywrq); //业务日期
        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }


        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        jsonObject.put("ygdm", currentSelectListYwy.get(0).getCode()); //业务员代码
        // The discount is sent exactly as shown, e.g. "1" for a new document or the fromat2 text
        // of a delivery type's attribute.
        jsonObject.put("byzd12", headerBinding.tvDiscount.getText().toString()); //折扣
        String note = headerBinding.tvNote.getText().toString();
        if (TextUtils.isEmpty(note)) {
            note = "";
        }
        jsonObject.put("bz", note);


        // The user's own shop code goes in sddm, while the shop picked in the drawer travels as
        // dm1.
        jsonObject.put("sddm", UserManager.getSYUserShopCode());
        jsonObject.put("user_code", UserManager.getSYUserCode());
        // Maps BZSJ to 3, SJ1 to 4, SJ2 to 5, SJ3 to 6 and SJ4 to 7. A null or other key leaves
        // this.xdjg unchanged, e.g. still "5" from an earlier SJ2 pick.
        String xdjg = valueEntity.getKey();
        LogUtils.i("选择的价格======" + xdjg);
        if ("BZSJ".equals(xdjg)) {
            this.xdjg = "3";
        }
        if ("SJ1".equals(xdjg)) {
            this.xdjg = "4";
        }
        if ("SJ2".equals(xdjg)) {
            this.xdjg = "5";
        }
        if ("SJ3".equals(xdjg)) {
            this.xdjg = "6";
        }
        if ("SJ4".equals(xdjg)) {
            this.xdjg = "7";
        }


        jsonObject.put("byzd1", this.xdjg); //价格选定
        jsonObject.put("ll", isJs); //计算

        //分账信息
        if ("1".equals(isFzxx)) {
            // When split info is enabled it becomes mandatory; new mode satisfies this with the
            // preselected 000 entry.
            if (currentSelectListFzxx != null && currentSelectListFzxx.size() != 0) {
                fzxxValue = currentSelectListFzxx.get(0).getCode();
                jsonObject.put("fzxx", fzxxValue);
            } else {
                baseShowToast("请选择分账信息");
                return "";
            }
        }


        jsonObject.put("zdr", jzr);  //制单人
        String sendJson = jsonObject.toJSONString();

        if (isSave) {
            //请求保存
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            // Sends the header and the detail built from current rows, deleteList and
            // deleteMainList. showSaveSuccess handles what follows, depending on isStartShowList
            // and isCheck.
            mPresenter.savePhckd(sendJson, detail);
        }

        return sendJson;
    }


    /**
     * Keeps only BZSJ and SJ1 to SJ4 (upper-cased first, so sj2 matches too) as price columns, in
     * server order. It then selects the first column the user may see. Non-new modes start loading
     * the document rows from here.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> list) {
        if (viewType != 1) {
            getList();
        }

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String display = list.get(i).getParamDisplay();
                String key = list.get(i).getParamName();
                String newKey = key.toUpperCase();
                switch (newKey) {
                    case "BZSJ":
                    case "SJ4":
                    case "SJ3":
                    case "SJ2":
                    case "SJ1":
                        KeyValueEntity keyValueEntity = new KeyValueEntity();
                        keyValueEntity.setKey(newKey);
                        keyValueEntity.setValue(display);
                        keyValues.add(keyValueEntity);
                        break;
                }
            }
        }

        // The first permitted column wins. When none is permitted, tvJgxd stays empty and
        // valueEntity keeps no key, which checkEdit later reports.
        if (keyValues.size() > 0) {
            for (KeyValueEntity keyValueEntity : keyValues) {
                String code = keyValueEntity.getKey();
                if (PermissionUtil.checkPricePermission(code)) {

                    getXdjg(code);
                    valueEntity.setKey(code);
                    valueEntity.setValue(keyValueEntity.getValue());
                    headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                    break;
                }
            }
        }
    }

    /**
     * Same mapping as in save. A null or unknown key leaves xdjg unchanged.
     */
    private void getXdjg(String key) {
        if ("BZSJ".equals(key)) {
            this.xdjg = "3";
        }
        if ("SJ1".equals(key)) {
            this.xdjg = "4";
        }
        if ("SJ2".equals(key)) {
            this.xdjg = "5";
        }
        if ("SJ3".equals(key)) {
            this.xdjg = "6";
        }
        if ("SJ4".equals(key)) {
            this.xdjg = "7";
        }
    }


    /**
     * Applies a shop's defaults after it is confirmed in the drawer: debt appended to the shop
     * text, discount, price column, isJs, warehouse and salesperson. A response without a data
     * body resets the discount to 1 and the price column to the first entry in keyValues.
     */
    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean data) {
        if (data != null) {
            MatchWarehouseInfoBean.DataBean dataBean = data.getData();
            if (dataBean != null) {
                String qkje = dataBean.getQkje();
                double zk = dataBean.getZk();
                String price = dataBean.getJgsd();
                isJs = dataBean.getByzd1();
                // The debt is appended to the current shop text as " 欠 " plus the fromat2 value. A
                // zero debt or a non-numeric qkje leaves the text as it was.
                if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
                    try {
                        double qkjeValue = Double.parseDouble(qkje);
                        if (qkjeValue != 0) {
                            String show = headerBinding.tvSd.getText().toString();
                            headerBinding.tvSd.setText(show + " 欠 " + NumberUtils.fromat2(qkjeValue));
                        }
                    } catch (NumberFormatException e) {
                        // 输入的字符串不是有效的数字
                    }

                }
                headerBinding.tvDiscount.setText("" + zk);
                // The price column is applied only if the user may see it. xdjg "5" picks
                // keyValues.get(2); a non-number or an out-of-range index falls to the catch,
                // which shows the raw jgsd code instead.
                boolean isShow = PermissionUtil.checkPricePermission(price);
                if (isShow) {
                    if ("BZSJ".equals(price)) {
                        this.xdjg = "3";
                    }
                    if ("SJ1".equals(price)) {
                        this.xdjg = "4";
                    }
                    if ("SJ2".equals(price)) {
                        this.xdjg = "5";
                    }
                    if ("SJ3".equals(price)) {
                        this.xdjg = "6";
                    }
                    if ("SJ4".equals(price)) {
                        this.xdjg = "7";
                    }
                    try {
                        int xdjgIndex = Integer.parseInt(this.xdjg);
                        KeyValueEntity keyValueEntity1 = keyValues.get(xdjgIndex - 3);
                        headerBinding.tvJgxd.setText(keyValueEntity1.getValue());
                        valueEntity.setKey(keyValueEntity1.getKey());
                        valueEntity.setValue(keyValueEntity1.getValue());
                    } catch (Exception e) {
                        headerBinding.tvJgxd.setText(price);
                    }
                }
                String ckmc = dataBean.getFhckmc();
                String ckdm = dataBean.getFhckdm();
                // A missing warehouse name or code clears the pick, so save and checkEdit ask for
                // a warehouse again.
                if (TextUtils.isEmpty(ckdm) || TextUtils.isEmpty(ckmc)) {
                    currentSelectListCk.clear();
                    this.ckdm = "";
                    headerBinding.tvCk.setText("");
                } else {
                    CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                    dto.setName(ckmc);
                    dto.setCode(ckdm);
                    dto.setCheck(true);
                    currentSelectListCk.clear();
                    currentSelectListCk.add(dto);
                    this.ckdm = ckdm;
                    headerBinding.tvCk.setText(ckmc);
                }

                // The salesperson is replaced by the shop's one, or cleared when the shop has
                // none.
                String ygmc = dataBean.getYgmc();
                if (!TextUtils.isEmpty(ygmc)) {
                    headerBinding.tvYwy.setText(ygmc);
                    CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                    dto.setName(ygmc);
                    dto.setCode(dataBean.getYgdm());
                    dto.setCheck(true);
                    currentSelectListYwy.clear();
                    currentSelectListYwy.add(dto);
                } else {
                    headerBinding.tvYwy.setText("");
                    currentSelectListYwy.clear();
                }

            } else {
                headerBinding.tvDiscount.setText("1");
                // This branch needs keyValues to be non-empty, since it reads entry 0.
                KeyValueEntity keyValueEntity = keyValues.get(0);
                headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                valueEntity.setKey(keyValueEntity.getKey());
                valueEntity.setValue(keyValueEntity.getValue());
                this.isJs = "0";
            }
        }
    }

    /**
     * Takes the warehouse from the channel's dh2 and fhckmc. When either is empty, the current
     * warehouse pick stays.
     */
    @Override
    public void showQudaoInfo(WholesaleChannelBean data) {
        WholesaleChannelBean.DataBean dataBean = data.getData();
        if (dataBean != null) {
            String dh2Name = dataBean.getFhckmc();
            String dh2 = dataBean.getDh2();
            if (!TextUtils.isEmpty(dh2) && !TextUtils.isEmpty(dh2Name)) {
                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                dto.setName(dh2Name);
                dto.setCode(dh2);
                dto.setCheck(true);
                currentSelectListCk.clear();
                currentSelectListCk.add(dto);
                this.ckdm = dh2;
                headerBinding.tvCk.setText(dh2Name);
            }
        }
    }

    private String getDetail() {
        JSONArray data = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        if (deleteList.size() > 0) {

            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean : deleteList) {
                dataBean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean listBean : list) {
                    if (listBean.getSpdm().equals(dataBean.getSpdm())) {
                        listBean.getSku().add(dataBean);
                    }
                }

            }
        }

        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean listBean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> listSKU = listBean.getSku();
                LogUtils.i("列表sku数据===" + listSKU.size());
                JSONArray dataSku = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : listSKU) {
                    skuBean.setState(STATE_DEL);
                    JSONObject dataSkuDetail = new JSONObject();
                    dataSkuDetail.put("mibh", skuBean.getMibh());
                    dataSkuDetail.put("gg1dm", skuBean.getGg1dm());
                    dataSkuDetail.put("gg2dm", skuBean.getGg2dm());
                    dataSkuDetail.put("sl", skuBean.getSl());
                    dataSkuDetail.put("spdm", skuBean.getSpdm());
                    dataSkuDetail.put("spmc", skuBean.getSpmc());
                    dataSkuDetail.put("sl_1", skuBean.getSl_1());
                    dataSkuDetail.put("sl_2", skuBean.getSl_2());
                    dataSkuDetail.put("sl_3", skuBean.getSl_3());
                    String state = skuBean.getState();
                    if (STATE_INS.equals(state)) {
                        dataSkuDetail.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(state)) {
                        dataSkuDetail.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(state)) {
                        dataSkuDetail.put("update_status", STATE_DEL);
                    } else if (STATE_UN.equals(state)) {
                        continue;
                    }
                    dataSku.add(dataSkuDetail);
                }

                JSONObject dataDetail = new JSONObject();
                dataDetail.put("bz", listBean.getBz());
                dataDetail.put("bzj", listBean.getBzj());
                dataDetail.put("ckj", listBean.getCkj());
                dataDetail.put("dj", listBean.getDj());
                dataDetail.put("je", listBean.getJe());
                dataDetail.put("sl", listBean.getSl());
                dataDetail.put("spdm", listBean.getSpdm());
                dataDetail.put("spmc", listBean.getSpmc());
                dataDetail.put("zk", listBean.getZk());
                dataDetail.put("zjf", listBean.getZjf());
                dataDetail.put("sku", dataSku);

                data.add(dataDetail);
            }
            deleteMainList.clear();

        }

        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean listBean : list) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> listSKU = listBean.getSku();
            LogUtils.i("列表sku数据===" + listSKU.size());
            JSONArray dataSku = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : listSKU) {
                JSONObject dataSkuDetail = new JSONObject();
                dataSkuDetail.put("mibh", skuBean.getMibh());
                dataSkuDetail.put("gg1dm", skuBean.getGg1dm());
                dataSkuDetail.put("gg2dm", skuBean.getGg2dm());
                dataSkuDetail.put("sl", skuBean.getSl());
                dataSkuDetail.put("spdm", skuBean.getSpdm());
                dataSkuDetail.put("spmc", skuBean.getSpmc());
                dataSkuDetail.put("sl_1", skuBean.getSl_1());
                dataSkuDetail.put("sl_2", skuBean.getSl_2());
                dataSkuDetail.put("sl_3", skuBean.getSl_3());

                String state = skuBean.getState();
                if (STATE_INS.equals(state)) {
                    dataSkuDetail.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(state)) {
                    dataSkuDetail.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(state)) {
                    dataSkuDetail.put("update_status", STATE_DEL);
                } else if (STATE_UN.equals(state)) {
                    continue;
                }
                dataSku.add(dataSkuDetail);
            }

            JSONObject dataDetail = new JSONObject();
            dataDetail.put("bz", listBean.getBz());
            dataDetail.put("bzj", listBean.getBzj());
            dataDetail.put("ckj", listBean.getCkj());
            dataDetail.put("dj", listBean.getDj());
            dataDetail.put("je", listBean.getJe());
            dataDetail.put("sl", listBean.getSl());
            dataDetail.put("spdm", listBean.getSpdm());
            dataDetail.put("spmc", listBean.getSpmc());
            dataDetail.put("zk", listBean.getZk());
            dataDetail.put("zjf", listBean.getZjf());
            dataDetail.put("sku", dataSku);

            data.add(dataDetail);
        }
        return data.toJSONString();
    }

    /**
     * Sets up the goods list. View mode uses show type 0; other modes use 0 for notice documents
     * and 1 for plain ones. Load-more stays off for a document without djbh, because its rows come
     * only from local adds.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(manager);
        adapter = new WholesaleMainAdapter(list);
        adapter.setShowMatch(true);
        adapter.setShowBz(true);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(noticeType != 0 ? 0 : 1);
        }


        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);


        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        // In new or edit mode this opens the size grid for the row. It reuses the goodCarMap entry
        // or requests goods detail with the shop (the user's shop when none is picked), warehouse,
        // price column, discount, channel and document number. The row bean travels with the
        // request so showGoodsDetailList knows which row to update.
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {
                if (viewType == 0) {
                    return;
                }

                if (goodCarMap.containsKey(bean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(bean.getSpdm()), bean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, bean.getSpdm(), "",
                            (TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm), "zbdj",
                            TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode, TextUtils.isEmpty(djbh) ? "" : djbh, bean);

                }
            }
        });

        // Header and footer are rebuilt here, after the adapter exists, because both helpers
        // attach to it.
        addHeaderView();
        addFooterView();
    }

    /**
     * Rebuilds the footer. For noticeType 0, djbh is shown as the document number. Otherwise djbh
     * fills the notice-number row and ydjh the order-number row, each made visible only when
     * non-empty.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        footerBinding = FooterEditDistributionBinding.inflate(getLayoutInflater());
        footerBinding.tvNoteTitle.setText("配货出库单号");
        footerBinding.tvProducerTitle.setText("制单人");
        footerBinding.tvProducer.setText(jzr);
        if (noticeType == 0) {
            footerBinding.tvDeliveryNoteNumber.setText(djbh);
        } else {
            if (!TextUtils.isEmpty(djbh)) {
                footerBinding.llTzdh.setVisibility(View.VISIBLE);
                footerBinding.tvTzdh.setText(djbh);
            }
            if (!TextUtils.isEmpty(ydjh)) {
                footerBinding.llDdh.setVisibility(View.VISIBLE);
                footerBinding.tvDdh.setText(ydjh);
            }
        }
        adapter.addFooterView(footerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Inflates a fresh header with today's date and the switch buttons, and shows the photo-mode
     * and split-info rows by preference. View mode hides the edit area and builds the status menu
     * from permissions and the document's status. Other modes wire all header clicks.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderMatchAddBinding.inflate(getLayoutInflater());
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);


        isFzxx = SPUtils.getInstance().getString("match_fzxx");
        boolean isAddGoodsMode = SPUtils.getInstance().getBoolean("PHOTO_MODE", false);
        if (isAddGoodsMode) {
            headerBinding.llAddGoodsMode.setVisibility(View.VISIBLE);
        }
        if ("1".equals(isFzxx)) {
            headerBinding.llFzxx.setVisibility(View.VISIBLE);
        }


        if (viewType == 0) {

            headerBinding.llEdit.setVisibility(View.GONE);
            // The menu needs a valid position inside the cached status list; without one, view
            // mode gets the header but no menu.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                MatchListBean.DataBean model = docStatusList.get(docStatusPosition);
                MatchListBean.RjStatus status = model.getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> data = PermissionUtil.getDocumentPermission("MSA123");
                // Without a permission list no menu lists are built, so eventAdapter stays unset.
                if (data == null) {
                    adapter.addHeaderView(headerBinding.getRoot());
                    adapter.notifyDataSetChanged();
                    return;
                } else {

                    // Draft entries come from QX60, QX48 and QX11; sent from QX61, QX58 and QX72;
                    // accepted from QX58; recorded from QX72. Each list follows the order of the
                    // permission list, not the order of these checks.
                    draftList = new ArrayList<>();
                    sendList = new ArrayList<>();
                    enterList = new ArrayList<>();
                    recordList = new ArrayList<>();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : data) {
                        if ("QX60".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                draftList.add("出库");
                            }
                        } else if ("QX48".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                draftList.add("修改");
                            }
                        } else if ("QX11".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                draftList.add("删除");
                            }
                        }
                    }


                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : data) {
                        if ("QX61".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                sendList.add("入库");
                            }
                        } else if ("QX58".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                sendList.add("记账");
                            }
                        } else if ("QX72".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                sendList.add("反审");
                            }
                        }
                    }


                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : data) {
                        if ("QX58".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                enterList.add("记账");
                            }
                        }
                    }
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : data) {
                        if ("QX72".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                recordList.add("反审");
                            }
                        }
                    }


                    // A status other than these four builds no menu and shows no status badge.
                    if (status == MatchListBean.RjStatus.DRAFT) {
                        initMorePopup(draftList);
                    } else if (status == MatchListBean.RjStatus.SEND) {
                        initMorePopup(sendList);
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已发出");
                    } else if (status == MatchListBean.RjStatus.ACCEPTANCE) {
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已入库");
                        initMorePopup(enterList);
                    } else if (status == MatchListBean.RjStatus.RECORD) {
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已记账");
                        initMorePopup(recordList);
                    }
                }
            }
        } else {
            initHeadClick();
        }

        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Routes every editable header row to onClick. It is used for new and edit modes and again by
     * eventEdit when a viewed document becomes editable.
     */
    private void initHeadClick() {
        headerBinding.llQd.setOnClickListener(this); //渠道
        headerBinding.llCk.setOnClickListener(this); //出货仓库
        headerBinding.llSd.setOnClickListener(this); //录单商店
        headerBinding.llDiscount.setOnClickListener(this); //折扣
        headerBinding.llYwy.setOnClickListener(this); //业务员
        headerBinding.llJgxd.setOnClickListener(this); //价格选定
        headerBinding.llTime.setOnClickListener(this);//业务日期
        headerBinding.llNote.setOnClickListener(this); //备注
        headerBinding.rlSwitch.setOnClickListener(this);

        headerBinding.llScan.setOnClickListener(this); //单选扫描
        headerBinding.llScanMore.setOnClickListener(this);
        headerBinding.llAddGoods.setOnClickListener(this); //多选商品
        headerBinding.llOrderType.setOnClickListener(this); //发货类型
        headerBinding.llFzxx.setOnClickListener(this); //分账信息
        headerBinding.llAddGoodsMode.setOnClickListener(this); //拍照识单


    }

    /**
     * Adds 打印设置 when a printer is connected; the contains check stops a second copy when the same
     * list is reused. It also replaces the top-right icon with a more button that drops the menu
     * 56dp to its left.
     */
    private void initMorePopup(List<String> list) {
        if (bluetoothPrinter != null && bluetoothPrinter.isConnected()) {
            if (!list.contains("打印设置")) {
                list.add("打印设置");
            }
        }

        mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        /**
         * 初始化控件
         */
        RecyclerView rvDocEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvDocEvent.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String event) {
                helper.setText(R.id.tv_event, event);
                // The divider is hidden on the last entry. getItemPosition finds the first equal
                // string, and entries are distinct labels.
                helper.setGone(R.id.view_event_line, getItemPosition(event) == eventAdapter.getData().size() - 1);
            }
        };
        rvDocEvent.setAdapter(eventAdapter);


        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The popup is dismissed before any action, including those that only continue
                // after a confirm dialog.
                mMenuPop.dismiss();
                List<String> data = (List<String>) adapter.getData();
                // The menu only exists when addHeaderView found a valid docStatusPosition, and
                // these checks guard the cached list before the document model is read.
                if (data.size() > position && docStatusList != null && docStatusList.size() > docStatusPosition) {
                    MatchListBean.DataBean model = docStatusList.get(docStatusPosition);
                    String event = data.get(position);
                    if ("修改".equals(event)) {
                        eventEdit();
                    } else if ("删除".equals(event)) {
                        DialogUtil.showConfirmDialog(AddMatchActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletion is confirmed first; showSuccessDelete then moves on to
                                // the next document or closes the screen.
                                mPresenter.deletePhckd(djbh);
                            }
                        });
                    } else if ("出库".equals(event)) {
                        DialogUtil.showConfirmDialog(AddMatchActivity.this, "温馨提示", "该单据是否真的出库吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 出库 passes "sh1" as the audit step, which auditDoc uses only on
                                // the erpType 1 path.
                                auditDoc(model, "sh1");
                            }
                        });
                    } else if ("入库".equals(event)) {
                        DialogUtil.showConfirmDialog(AddMatchActivity.this, "温馨提示", "该单据是否真的入库吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                acceptance(model);
                            }
                        });
                    } else if ("记账".equals(event)) {
                        // 记账 has no confirm dialog; record goes straight to the date rule.
                        record(model);
                    } else if ("反审".equals(event)) {
                        DialogUtil.showConfirmDialog(AddMatchActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reverseApproval(model);
                            }
                        });
                    } else if ("拍照识单".equals(event)) {
                        Intent captureIntent = new Intent(AddMatchActivity.this, OrcDocumentActivity.class);
                        launcher.launch(captureIntent);
                    } else if ("打印设置".equals(event)) {
                        Intent printIntent = new Intent(AddMatchActivity.this, ReceiptPrintSettingActivity.class);
                        printIntent.putExtra("extra_table_name", TableName);
                        startActivity(printIntent);
                    }
                }
            }
        });


        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> {
            mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56), 0);
        });
    }

    private void printMatchByBluetooth() {
        baseShowLoading("正在准备打印...");
        // 获取明细数据用于打印
        MatchModel matchModel = new MatchModel();
        // Requests every detail row in one page (Integer.MAX_VALUE) with flag "1". The header
        // texts come from fields that setTopDetail filled earlier.
        matchModel.getPhckdDetail("0", String.valueOf(Integer.MAX_VALUE), djbh, "1")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(WholesaleDetailBean data) {
                        baseHideLoading();
                        // A null body prints nothing. A missing mi_detail prints the header with
                        // an empty goods list.
                        if (data != null && data.getData() != null) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean miDetail = data.getData().getMi_detail();
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> printList;
                            if (miDetail != null) {
                                printList = miDetail.getData();
                            } else {
                                printList = new ArrayList<>();
                            }

                            bluetoothPrinter.printCopiesByWholesale(
                                    "配货出库单",
                                    djbh,
                                    rq,
                                    khmc,
                                    ygmc,
                                    jzr,
                                    qkje,
                                    totalNum,
                                    totalJe,
                                    "", // remark
                                    printList,
                                    TableName,
                                    dz,
                                    dh1,
                                    scqkje
                            );
                            ToastUtils.showShort("正在打印...");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Loading is hidden in success, failure and finish, so either outcome
                        // leaves no spinner.
                        baseHideLoading();
                        ToastUtils.showShort("获取打印数据失败");
                    }

                    @Override
                    public void onFinish() {
                        baseHideLoading();
                    }
                });
    }

    /**
     * Sends the document number, user, current time and table as a multipart request. Status 1
     * reloads the status through showSuccessFinish, other statuses show the server message, and
     * network failures are ignored.
     */
    private void reverseApproval(MatchListBean.DataBean model) {
        NetworkUtils.ApiCallback<FormNullEntity> callback = new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity response) {
                if (response.getStatus() == 1) {
                    showSuccessFinish("反审成功");
                } else {
                    showErrorToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        };
        NetworkUtils.makeMultipartRequest2(ApiConstants.SYBaseUrl, model.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), TableName, callback);
    }

    /**
     * Sets timeType to 3 so that a date chosen in the popup ends in startRecord. time_rule "0" and
     * "1" ask for a date starting at the document date, "2" records now, "3" uses the document
     * date, and any other value does nothing. An unset rule counts as "1".
     */
    private void record(MatchListBean.DataBean model) {
        timeType = 3;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            //配置开启
            String date = model.getRq();
            showTimeSelect(model, date, time_rule);
        } else if ("1".equals(time_rule)) {
            //配置开启
            String date = model.getRq();
            showTimeSelect(model, date, time_rule);
        } else if ("2".equals(time_rule)) {
            startRecord(model, DateUtils.getTime());

        } else if ("3".equals(time_rule)) {
            startRecord(model, model.getRq());
        }
    }

    /**
     * Every result, including a cancel, shows any returned message and then reloads the document
     * status.
     */
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                if (data != null) {
                    String msg = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(msg)) {
                        baseShowToast(msg);
                    }
                }
                refreshStatus();
            }
        });
    }

    /**
     * Opens the record screen through the launcher, so its return refreshes the status.
     * record_type 1 and the channel code accompany the document number and the date.
     */
    private void startRecord(MatchListBean.DataBean model, String date) {
        Intent recordIntent = new Intent(this, MatchRecordActivity.class);
        recordIntent.putExtra(Constants.DJBH, model.getDjbh());
        recordIntent.putExtra("record_type", 1);
        recordIntent.putExtra("qdbh", model.getQddm());
        recordIntent.putExtra(Constants.CZRQ, date);
        launcher.launch(recordIntent);
    }

    /**
     * Same date rule as record with timeType 1. The fixed-date cases call acceptPhckd directly
     * instead of opening another screen.
     */
    private void acceptance(MatchListBean.DataBean model) {
        timeType = 1;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            //配置开启
            String date = model.getRq();
            showTimeSelect(model, date, time_rule);
        } else if ("1".equals(time_rule)) {
            //配置开启
            String date = model.getRq();
            showTimeSelect(model, date, time_rule);
        } else if ("2".equals(time_rule)) {
            mPresenter.acceptPhckd(model.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            mPresenter.acceptPhckd(model.getDjbh(), UserManager.getUserName(), model.getRq());
        }
    }

    /**
     * With erpType 1, the audit service is asked first. Status 1 shows the audit popup and waits
     * for its confirm, while any other status or a failure sends at once. Other erpTypes send
     * directly. The subscription is handed to addSubscription.
     */
    private void auditDoc(MatchListBean.DataBean model, String step) {
        if (this.erpType == 1) {//新版erp
            new MatchNoticeModel().doAudit(model.getDjbh(), TableName, step)
                    .compose(RxThreadUtils.observableToMain())
                    .subscribe(new ApiCallback<DocumentAuditBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onSuccess(DocumentAuditBean data) {
                            if (data.getStatus() == 1) {
                                showAlertAudit(data, model);
                            } else {
                                send(model);
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            send(model);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        } else {
            send(model);
        }
    }

    /**
     * Shows the audit result with the model's shop name, shop code and date; confirming continues
     * to send.
     */
    private void showAlertAudit(DocumentAuditBean data, MatchListBean.DataBean model) {
        AlertAuditPopuWindow alertAudit = (AlertAuditPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertAuditPopuWindow(this, data, model.getKhmc(), model.getDm1(), model.getRq()));
        alertAudit.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(model);
            }
        });
        alertAudit.show();
    }

    private void showAlertAuditE3(AuditListBean data, MatchListBean.DataBean model) {
        AlertAuditListPopuWindow auditList = (AlertAuditListPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertAuditListPopuWindow(this, data));
        auditList.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(model);
            }
        });
        auditList.show();
    }

    /**
     * Sets timeType to 0 and applies the same date rule. The fixed-date cases call sendPhckd
     * directly.
     */
    private void send(MatchListBean.DataBean model) {
        timeType = 0;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            //配置开启
            String date = model.getRq();
            showTimeSelect(model, date, time_rule);
        } else if ("1".equals(time_rule)) {
            //配置开启
            String date = model.getRq();
            showTimeSelect(model, date, time_rule);
        } else if ("2".equals(time_rule)) {
            mPresenter.sendPhckd(model.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            mPresenter.sendPhckd(model.getDjbh(), UserManager.getUserName(), model.getRq());
        }
    }

    /**
     * Opens a calendar seeded with the document date and the rule value. Picking a date opens a
     * confirm popup, and only that popup's confirm reaches doTimeSelectApproval.
     */
    private void showTimeSelect(MatchListBean.DataBean model, String date, String time_rule) {
        CalendarBottomSheetDialogFragment bottomSheet = CalendarBottomSheetDialogFragment.newInstance(date, time_rule);
        bottomSheet.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(model, date);
            }
        });
        bottomSheet.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(MatchListBean.DataBean model, String date) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, date));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                doTimeSelectApproval(model, alert);
            }
        });
        alert.show();
    }


    /**
     * Dispatches on the timeType left by the last action. For example, after acceptance (1), the
     * popup's time goes to acceptPhckd. Any other value does nothing.
     */
    private void doTimeSelectApproval(MatchListBean.DataBean model, AlertTimeRulePopuWindow popuWindow) {
        if (timeType == 0) {
            mPresenter.sendPhckd(model.getDjbh(), UserManager.getUserName(), popuWindow.getTime());
        } else if (timeType == 1) {
            mPresenter.acceptPhckd(model.getDjbh(), UserManager.getUserName(), popuWindow.getTime());
        } else if (timeType == 3) {
            startRecord(model, popuWindow.getTime());
        }
    }

    /**
     * Turns a viewed document into an editable one. Rows become editable and every sku is reset to
     * unchanged, so only later changes are uploaded. The save icon moves into slot 1, header
     * clicks are wired, and the share and print icons are hidden. viewType 2 also lifts the
     * view-mode guards in onClick and onItemChildClick.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
            dataBean.setEdit(true);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean.getSku()) {
                skuBean.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        initHeadClick();
        goneRightImgV3();
        goneRightImgV2();
    }


    /**
     * Returns to view mode after a status change. It locks rows and hides the slot-1 save icon but
     * leaves sku states as they are.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
            dataBean.setEdit(false);
        }
        adapter.notifyDataSetChanged();

        goneRightImgV1();
    }


    /**
     * Returns true when something is missing, and callers then return. It checks channel,
     * warehouse, shop, discount and price-column texts in that order and shows a toast for the
     * first gap.
     */
    private boolean checkEdit() {
        String qdName = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(qdName)) {
            baseShowToast("请选择渠道");
            return true;
        }

        String ckName = headerBinding.tvCk.getText().toString();
        if (TextUtils.isEmpty(ckName)) {
            baseShowToast("请选择仓库");
            return true;
        }


        String sdName = headerBinding.tvSd.getText().toString();
        if (TextUtils.isEmpty(sdName)) {
            baseShowToast("请选择商店");
            return true;
        }

        String zkName = headerBinding.tvDiscount.getText().toString();
        if (TextUtils.isEmpty(zkName)) {
            baseShowToast("请填写折扣");
            return true;
        }

        String priceName = headerBinding.tvJgxd.getText().toString();
        if (TextUtils.isEmpty(priceName)) {
            baseShowToast("请选择价格选定");
            return true;
        }
        return false;
    }


    /**
     * True once any goods row exists. The header handlers return on true, so channel, shop,
     * warehouse, discount and price column can only be changed while the list is empty.
     */
    private boolean checkListSize() {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        return data.size() > 0;
    }


    /**
     * Only position -1 is used in this class: confirming writes the popup's entry into the header
     * discount. The discount row passes max 1, matching the 0-1 title.
     */
    private void editPrice(int position, String oldprice, int maxProfit, int max) {
        EditFormPricePopupWindow popu = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this, max));
        popu.setTitle("请输入折扣（0-1的小数）");


        popu.setOldPrice(oldprice);
        popu.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == -1) {
                    headerBinding.tvDiscount.setText(popu.price);
                }
            }
        });

        popu.show();
    }


    //选择日期
    public void setDate(TextView tvDate) {
        // The picker starts at the current moment, regardless of the date already shown.
        Calendar calendar = Calendar.getInstance();

        //设置时间选择器的显示范围
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so (2013, 0, 1) is 1 January 2013 and (2050, 11, 31) is 31
        // December 2050.
        startDate.set(2013, 0, 1); // 起始时间
        endDate.set(2050, 11, 31); // 结束时间

        // Only year, month and day wheels are shown. The chosen date is written through
        // DateUtils.getDate into the TextView passed in.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvDate.setText(DateUtils.getDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}) //只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(calendar)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();


        // The dialog exists because isDialog(true) was set. Its container is stretched full width
        // and anchored to the bottom with a slide animation.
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
            // show is inside the null check, so without a dialog no picker appears.
            pvTime.show();
        }
    }


    /**
     * Marks the current column as selected before opening. Confirming replaces valueEntity with
     * the popup's entity; the numeric xdjg is derived later at each use site.
     */
    private void showCheckPopup() {
        if (valueEntity != null && valueEntity.getKey() != null) {
            for (KeyValueEntity value : keyValues) {
                String key = valueEntity.getKey();
                if (key.equals(value.getKey())) {
                    value.setSelected(true);
                }
            }
        }
        PricePopupWindow popup = (PricePopupWindow) new XPopup.Builder(this)
                .asCustom(new PricePopupWindow(this, keyValues));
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
     * Opens the note editor with the current note; confirming copies the edited text back into the
     * header.
     */
    public void showMyDialog() {
        String note = headerBinding.tvNote.getText().toString();
        NotePopuWindown notePopup = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, note));


        notePopup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notePopup != null) {
                    String note = notePopup.getNote();
                    headerBinding.tvNote.setText(note);
                }
            }
        });

        notePopup.show();
    }


    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the drawer results before a reload; onRefresh calls it after resetting the page
     * counter.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Callback for a goods-detail request; it opens the size grid for the row bean that travelled
     * with the request.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detailBean) {
        showBottomGoodsDetail(entity, detailBean, false);

    }

    /**
     * Default chain for a new document. With type 41, the first channel is taken and type switches
     * to 8 for a second request; with type 8, the first salesperson is taken. An empty page leaves
     * that field blank.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity data) {
        if (data != null) {
            List<CommonFilterEntity.EntitiesDTO> list = data.getEntities();
            if (list != null && list.size() > 0) {
                CommonFilterEntity.EntitiesDTO column = list.get(0);
                if (type == 41) {
                    currentSelectListQd.add(column);
                    headerBinding.tvQd.setText(column.getName());
                    qdCode = column.getCode();
                    type = 8;
                    mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectListYwy.add(column);
                    headerBinding.tvYwy.setText(column.getName());
                }
            }
        }
    }

    /**
     * Drops from mList every sku that matches a deleteList entry by spdm, gg1dm and gg2dm, then
     * empties deleteList so the next upload no longer carries them.
     */
    @Override
    public void updateResult() {
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean : deleteList) {
                    if (dataBean.getSpdm().equals(skuBean.getSpdm()) && dataBean.getGg1dm().equals(skuBean.getGg1dm()) && dataBean.getGg2dm().equals(skuBean.getGg2dm())) {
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
     * Normal saves return 200 with 保存成功 and close, opening the history screen for notice
     * documents. With isCheck set, it sends the document instead. After a first save started by a
     * scan or add button, it keeps the screen, stores the returned djbh and resumes the stored
     * action.
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean dataBean) {
        if (!isStartShowList) {
            if (!isCheck) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
                // finish only schedules the close, so the history screen still starts from this
                // method.
                if (noticeType != 0) {
                    Intent mIntent = new Intent(this, MatchHistoryActivity.class);
                    AppConditionEntity entity = new AppConditionEntity();
                    entity.setDateType("MONTH");
                    mIntent.putExtra("condition", entity);
                    startActivity(mIntent);
                }
            } else {
                isCheck = false;
                mPresenter.sendPhckd(djbh, UserManager.getUserName(), DateUtils.getToday());
            }

        } else {
            isStartShowList = false;
            // Assumes the save response carries a data body. From here on, the unsaved-document
            // checks in onClick see a number.
            djbh = dataBean.getData().getDjbh();
            if (footerBinding.tvDeliveryNoteNumber != null && !TextUtils.isEmpty(djbh)) {
                footerBinding.tvDeliveryNoteNumber.setText(djbh);
                adapter.notifyDataSetChanged();
            }

            if (clickType == 1) {
                prepareScan(false);
            } else if (clickType == 2) {
                prepareScan(true);
            } else if (clickType == 3) {
                startGoodsSelect();
            }

        }
    }

    /**
     * Opens the photo or plain goods list according to addMode. It passes the shop, warehouse,
     * numeric price column, discount, channel, document number and the permission flags, after
     * DataManageUtils.setSelectData has recorded the current rows. The result comes back in
     * onActivityResult with request 202.
     */
    private void startGoodsSelect() {
        Intent intentSY = new Intent(this, addMode == 1 ? SYAddGoodsPhotoListActivity.class : SYAddGoodsListActivity.class);

        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }

        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            CommonFilterEntity.EntitiesDTO entity = currentSelectListCk.get(0);
            ckdm = entity.getCode();
            intentSY.putExtra("ckmc", entity.getName());
        }
        String xdjg = valueEntity.getKey();
        getXdjg(xdjg);

        intentSY.putExtra("is_show_money", showPricePermission);
        intentSY.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intentSY.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);


        intentSY.putExtra("CKDM", ckdm);
        intentSY.putExtra("khdm", sddm);
        intentSY.putExtra("wholesale_type", TableName);
        intentSY.putExtra("jgxd", this.xdjg);
        intentSY.putExtra("zk", headerBinding.tvDiscount.getText().toString());
        intentSY.putExtra("qddm", qdCode);
        intentSY.putExtra(Constants.DJBH, djbh);


        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intentSY, 202);
    }

    private boolean isShowDetail = false;

    /**
     * Flips one flag for all rows and the header icon. Rows added later copy the same flag, so the
     * whole list stays in one expanded or collapsed state until a row's own switch is tapped.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : list) {
            bean.setSwitch(isShowDetail);
        }

        adapter.notifyDataSetChanged();
    }


    /**
     * Needs at least one goods entry. It attaches the row, copies quantities from mList into
     * matching cells (goods code, colour name and code, size name and code), and opens the size
     * grid. Confirming rebuilds the row, recomputes the totals and uploads.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean, boolean hasExists) {
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
            entity.setMiDetail(dataBean);


            //数据回显
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                for (SyGoodsDetailEntity.DataBean goodsDetailBean : entity.getData()) {

                    String goodsCode = goodsDetailBean.getGoodsCode();
                    if (goodsCode.equals(skuBean.getSpdm()) && skuBean.getGg1mc().equals(goodsDetailBean.getGg1mc()) && skuBean.getGg1dm().equals(goodsDetailBean.getGg1dm())) {
                        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> listSize = goodsDetailBean.getSizeinfo();
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : listSize) {
                            if (sizeinfoBean.getGg2mc().equals(skuBean.getGg2mc()) && sizeinfoBean.getGg2dm().equals(skuBean.getGg2dm())) {
                                // Counts are cast to int, so a sku quantity of 2.5 shows as 2.
                                sizeinfoBean.setSelectCount((int) skuBean.getSl());
                                sizeinfoBean.setSl_1((int) skuBean.getSl_1());
                            }
                        }

                    }
                }
            }


            BottomGoodsEditPopuWindown confirm = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                    .asCustom(new BottomGoodsEditPopuWindown(this, entity, showPricePermission));

            String tzdh = footerBinding.tvTzdh.getText().toString();
            if (!TextUtils.isEmpty(tzdh)) {
                // A non-empty notice number switches the popup to variant 2.
                confirm.setIsWholesale(2);
            }
            confirm.show();
            confirm.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity entity) {
                    LogUtils.i("购物车确认");
                    editBottomData(entity, dataBean);
                    showTotalNumAndJe();
                    autoUpdata();

                    adapter.notifyDataSetChanged();
                    if (confirm != null) {
                        confirm.dismiss();
                    }
                }
            });

        }
    }

    /**
     * Rebuilds a main row from the confirmed grid. It caches the entity, zeroes sl and je and
     * resets the colour-size table to its title row. For every size with a positive count, it adds
     * an inserting sku if none exists, writes the count into the table and adds to the row totals.
     * Sizes set to 0 are removed from mList.
     */
    private void editBottomData(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        goodCarMap.put(entity.getMiDetail().getSpdm(), entity);
        List<SyGoodsDetailEntity.DataBean> list = entity.getData();


        dataBean.setJe(0);
        dataBean.setSl(0);
        List<List<Object>> listTable = dataBean.getGoodsSkuDetails();
        listTable.clear();
        List<Object> first = new ArrayList<>(Collections.singletonList("颜色尺码"));
        listTable.add(first);

        // Columns are the size names with a positive count, ordered by ggwz2 parsed as an integer;
        // e.g. M 1, S 2, L 3 gives 颜色尺码, M, S, L. A size name that appears under two colours keeps
        // the last ggwz2 seen, and ggwz2 must be numeric.
        Map<String, Integer> skuMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean listBean : list) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> listSku = listBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean skuBean : listSku) {
                if (skuBean.getSelectCount() > 0) {
                    skuMap.put(skuBean.getGg2mc(), Integer.parseInt(skuBean.getGgwz2()));
                }
            }
        }
        List<String> list2 = new ArrayList<>();
        // The size columns are sorted with streams on API 24 and up, with Collections.sort below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list2 = skuMap.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue()) // 根据值进行排序
                    .map(Map.Entry::getKey) // 提取键
                    .collect(Collectors.toList());
            List<Object> data = listTable.get(0);
            for (String key : list2) {
                data.add(key);
            }
        } else {
            list2 = new ArrayList<>(skuMap.keySet());
            Collections.sort(list2, (a, b) -> skuMap.get(a).compareTo(skuMap.get(b)));
            listTable.get(0).addAll(list2);
        }

        for (SyGoodsDetailEntity.DataBean listBean : list) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> listSku = listBean.getSizeinfo();

            for (SyGoodsDetailEntity.DataBean.SizeinfoBean skuBeans : listSku) {
                String spdm = listBean.getGoodsCode();
                String spmc = listBean.getGoodsName();
                if (skuBeans.getSelectCount() > 0) {
                    String colorName = listBean.getGg1mc();
                    String size = skuBeans.getGg2mc();

                    boolean isIn = DataManageUtils.haveSubmitList(skuBeans, spdm, mList, dataBean);
                    if (!isIn) {
                        LogUtils.i(spmc + "  " + "添加新的上传商品明细" + colorName + size);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        bean.setState(STATE_INS);
                        bean.setSl(skuBeans.getSelectCount());
                        bean.setSpmc(spmc);
                        bean.setSpdm(spdm);
                        bean.setGg1mc(skuBeans.getGg1mc());
                        bean.setGg1dm(skuBeans.getGg1dm());
                        bean.setGg2mc(skuBeans.getGg2mc());
                        bean.setGg2dm(skuBeans.getGg2dm());
                        bean.setJe(dataBean.getJe());
                        bean.setDj(dataBean.getDj());
                        bean.setBzj(dataBean.getBzj());
                        bean.setCkj(dataBean.getCkj());
                        bean.setZk(dataBean.getZk());
                        bean.setIsbh(dataBean.getIsbh());
                        // The new sku's mibh is one more than NumberUtils.getMaxMibh over mList.
                        // The sku is then linked into its main row before joining mList.
                        int maxNumber = NumberUtils.getMaxMibh(mList);
                        bean.setMibh(String.valueOf(maxNumber + 1));
                        addMainList(bean);
                        mList.add(bean);
                    }
                    int sl = skuBeans.getSelectCount();
                    // A colour with no row yet gets a new table row named after it, appended at
                    // the end.
                    int rowIndex = dataBean.getColorRowIndex(colorName);

                    if (rowIndex == -1) {
                        listTable.add(new ArrayList<>(Collections.singletonList(colorName)));
                        rowIndex = listTable.size() - 1;
                    }

                    // Rows are padded with nulls up to the column. For example, row [Red] and
                    // column 3 become [Red, null, null, null] before the count is set at index 3.
                    int columnIndex = listTable.get(0).indexOf(size); // 获取列索引值

                    // 确保有足够的列
                    while (listTable.get(rowIndex).size() <= columnIndex) {
                        listTable.get(rowIndex).add(null);
                    }
                    listTable.get(rowIndex).set(columnIndex, sl);


                    // je is recomputed from dj and the accumulated sl each time; e.g. dj "20" with
                    // sizes of 2 and 3 ends with sl 5 and je 100. dj must parse as a number.
                    dataBean.setSl(dataBean.getSl() + sl);
                    double dj = Double.parseDouble(dataBean.getDj());
                    dataBean.setJe(dj * dataBean.getSl());

                } else {
                    // Every sku in mList matching this goods, colour and size is handled, not just
                    // the first.
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                        if (skuBean.getSpdm().equals(spdm) && skuBean.getGg1dm().equals(skuBeans.getGg1dm()) && skuBean.getGg2dm().equals(skuBeans.getGg2dm())) {
                            // A size set back to 0 is dropped. In a new document, whose skus are
                            // uploaded as they are added, it is also queued in deleteList.
                            if (viewType == 1) {
                                //新增模式删除主表
                                DataManageUtils.removeMainList(skuBean, adapter);
                                deleteList.add(skuBean);
                                iterator.remove();
                            } else {
                                // In edit mode, a sku still marked inserting is simply dropped
                                // together with its place in the main row. Any other sku is queued
                                // in deleteList for the next upload.
                                if (STATE_INS.equals(skuBean.getState())) {
                                    //新增的去除删除去除
                                    DataManageUtils.removeMainList(skuBean, adapter);
                                    iterator.remove();
                                } else {
                                    deleteList.add(skuBean);
                                    iterator.remove();
                                }
                                LogUtils.i("设置已有数据状态3333" + deleteList.size());
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Appends the sku to every main row with the same spdm, normally the one row for that goods.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listData = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : listData) {
            if (mainBean.getSpdm().equals(bean.getSpdm())) {
                mainBean.getSku().add(bean);
            }
        }
    }


    /**
     * Recounts from all rows. For example, rows with sl 3 / je 30 and sl 0 / je 0 give totalNum 3,
     * totalJe 30 and totalKs 1, since only rows with sl above 0 count as styles. It returns early
     * when the totals layout is absent.
     */
    private void showTotalNumAndJe() {
        if (headerBinding.llStoreTotal == null) {
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);

        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        totalKs = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
            int sl = dataBean.getSl();
            if (sl > 0) {
                totalKs += 1;
            }
            totalNum += sl;
            totalJe += dataBean.getJe();
        }

        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText("" + totalKs);
    }

    /**
     * Refreshes sddm and xdjg for every result, then branches. Request 202 reads reuslt_goods_car:
     * an empty value means the picks sit in the local database and are shown directly, otherwise
     * their prices are fetched. A single scan sends one barcode with quantity 1. A continuous scan
     * forwards the returned string as is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }

        String xdjg = valueEntity.getKey();
        if ("BZSJ".equals(xdjg)) {
            this.xdjg = "3";
        }
        if ("SJ1".equals(xdjg)) {
            this.xdjg = "4";
        }
        if ("SJ2".equals(xdjg)) {
            this.xdjg = "5";
        }
        if ("SJ3".equals(xdjg)) {
            this.xdjg = "6";
        }
        if ("SJ4".equals(xdjg)) {
            this.xdjg = "7";
        }
        // Each branch sets isAutoSave or isLxsm before the rows arrive, so applying them also
        // uploads them.
        if (resultCode == RESULT_OK && requestCode == 202) {
            String json = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            if (TextUtils.isEmpty(json)) {
                // The local picks are read before showGoodsPriceList2 deletes them, so the list
                // passed in is kept.
                List<GoodsDetailBean> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (list != null) {
                    LogUtils.i("选择的商品数量=====" + list.size());
                    showGoodsPriceList2(list);
                }
            } else {
                mPresenter.getGoodPriceList(json, sddm, "", "0", false, djbh, TableName, qdCode, ckdm, this.xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            String objectkey = CameraScan.parseScanResult(data);
            JSONArray goodsArray = new JSONArray();
            JSONObject dataSku = new JSONObject();
            // A single scan becomes a one-item JSON array with the barcode in sptm, quantity "1"
            // and syfs "sm".
            dataSku.put("sptm", objectkey);
            dataSku.put("sl", "1");
            dataSku.put("syfs", "sm");
            goodsArray.add(dataSku);
            isAutoSave = true;
            mPresenter.getGoodPriceList(goodsArray.toJSONString(), sddm, "", "0", true, djbh, TableName, qdCode, ckdm, this.xdjg, headerBinding.tvDiscount.getText().toString());

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            if (result != null) {
                isLxsm = true;
                LogUtils.i("=======getGoodPriceList======");
                mPresenter.getGoodPriceList(result, sddm, "", "0", true, djbh, TableName, qdCode, ckdm, this.xdjg, headerBinding.tvDiscount.getText().toString());
            }
        }
    }


    /**
     * Clears the local pick table first, then groups new skus by spdm. The first sku of a goods
     * creates a main row, and later ones join it and add their quantity and amount. Skus that
     * haveMlist finds already present are skipped. An empty list only shows a toast.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> list) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (list != null && list.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listData = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
            for (GoodsDetailBean bean : list) {
                boolean isSubmit = DataManageUtils.haveMlist(bean, adapter, mList);
                if (!isSubmit) {

                    if (map.containsKey(bean.getSpdm())) { //主表已存在，直接新增子表
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = map.get(bean.getSpdm());


                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(bean.getGg1_mc());
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        int maxNumber = NumberUtils.getMaxMibh(mList);
                        skuBean.setMibh(String.valueOf(maxNumber + 1));
                        skuBean.setSl(bean.getSl());


                        if (dataBean != null) {
                            dataBean.getSku().add(skuBean);
                            dataBean.setSl(dataBean.getSl() + bean.getSl());
                            dataBean.setJe(dataBean.getJe() + bean.getJe());
                        }
                        mList.add(skuBean);
                    } else {//不存在 新增
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        dataBean.setEdit(isEdit);
                        dataBean.setSwitch(isShowDetail);
                        dataBean.setBzj(bean.getBzj());
                        dataBean.setCkj("" + bean.getCkj());
                        dataBean.setDj("" + bean.getDj());
                        dataBean.setJe(bean.getJe());
                        dataBean.setSl(bean.getSl());
                        dataBean.setSpmc(bean.getSpmc());
                        dataBean.setSpdm(bean.getSpdm());
                        dataBean.setZk("" + bean.getZk());
                        dataBean.setSmall_img(bean.getSmall_img());
                        dataBean.setBig_img(bean.getBig_img());
                        dataBean.setIsbh(bean.getIsbh());
                        dataBean.setZjf(bean.getZjf());
                        dataBean.setBz(bean.getBz());

                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> listSku = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(bean.getGg1_mc());
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        skuBean.setSl(bean.getSl());
                        int maxNumber = NumberUtils.getMaxMibh(mList);
                        skuBean.setMibh(String.valueOf(maxNumber + 1));
                        listSku.add(skuBean);
                        dataBean.setSku(listSku);
                        mList.add(skuBean);
                        map.put(bean.getSpdm(), dataBean);
                        // Rows are inserted at the front, so goods A then B gives [B, A]. The
                        // batch is then placed above the existing rows.
                        listData.add(0, dataBean);
                    }
                }
            }

            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listCon = DataManageUtils.transformMiDetailData(listData);
            adapter.addData(0, listCon);
            adapter.notifyDataSetChanged();

            showTotalNumAndJe();
            //自动保存
            if (isAutoSave) {
                // Only batches started from onActivityResult upload at once; both flags are reset
                // afterwards either way.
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
    public MatchPresenter initPresenter() {
        return new MatchPresenter();
    }


    /**
     * Loads one page of 20 rows, through the notice endpoint when noticeType is non-zero. The last
     * argument is "1" in view mode and "0" otherwise.
     */
    public void getList() {
        if (this.noticeType != 0) {
            mPresenter.getPhtzdDetail("" + index, "20", djbh, viewType == 0 ? "1" : "0");
        } else {
            mPresenter.getPhckdDetail("" + index, "20", djbh, viewType == 0 ? "1" : "0");
        }
    }


    /**
     * Warehouse (400) is requested as type 4; its XZDM condition ZB, set in onClick, tells it
     * apart from the shop list, which uses SD.
     */
    public void getFilterList() {
        LogUtils.i(currentConditions);
        mPresenter.getCommonFilter("" + (type == 400 ? 4 : type), filterIndex, 15, currentConditions, false, false);
    }


    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    /**
     * The message is ignored, and an empty loading text is shown.
     */
    @Override
    public void showLoading(String message) {
        LogUtils.i("showLoading");
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        LogUtils.i("hideLoading");
        baseHideLoading();
    }

    /**
     * These callbacks act only on the drawer's refresh layout; the goods list's layout is finished
     * in setBottomDetail.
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
     * Rejects the whole batch when any item lacks gg1_dm or gg2_dm, playing the failure tone for
     * scans. Otherwise rows are grouped as in showGoodsPriceList2, without touching the local
     * table. In continuous-scan mode new skus get no state assigned.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isScan) {
        LogUtils.i("=======showGoodsPriceList");
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> data = entity.getData();

            if (data != null && data.size() > 0) {
                boolean isBarcodeValid = true;
                for (SyShowPriceListEntity.DataBean listBean : data) {
                    if (TextUtils.isEmpty(listBean.getGg1_dm()) || TextUtils.isEmpty(listBean.getGg2_dm())) {
                        showToast("条码无效");
                        isBarcodeValid = false;
                        hideLoading();
                        if (isScan) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }

                if (isBarcodeValid) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listData = new ArrayList<>();
                    Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
                    for (SyShowPriceListEntity.DataBean bean : data) {


                        // DataManageUtils.have decides with the continuous-scan flag whether the
                        // item is already in the rows, and returns true to skip it.
                        boolean isSubmit = DataManageUtils.have(bean, adapter, isLxsm, mList);
                        if (!isSubmit) {
                            if (map.containsKey(bean.getSpdm())) { //主表已存在，直接新增子表
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = map.get(bean.getSpdm());


                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                                if (!isLxsm) {
                                    skuBean.setState(STATE_INS);
                                }

                                skuBean.setGg1mc(bean.getGg1_mc());
                                skuBean.setGg1dm(bean.getGg1_dm());
                                skuBean.setGg2mc(bean.getGg2_mc());
                                skuBean.setGg2dm(bean.getGg2_dm());
                                skuBean.setGgwz2(bean.getGgwz2());
                                skuBean.setSpdm(bean.getSpdm());
                                skuBean.setSpmc(bean.getSpmc());
                                int maxNumber = NumberUtils.getMaxMibh(mList);
                                skuBean.setMibh(String.valueOf(maxNumber + 1));
                                skuBean.setSl(bean.getSl());


                                if (dataBean != null) {
                                    dataBean.getSku().add(skuBean);
                                    dataBean.setSl(dataBean.getSl() + bean.getSl());
                                    dataBean.setJe(dataBean.getJe() + bean.getJe());
                                }
                                mList.add(skuBean);
                            } else {//不存在 新增
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                                dataBean.setEdit(isEdit);
                                dataBean.setSwitch(isShowDetail);
                                dataBean.setBz(bean.getBz());
                                dataBean.setBzj(bean.getBzj());
                                dataBean.setCkj("" + bean.getCkj());
                                dataBean.setDj("" + bean.getDj());
                                dataBean.setJe(bean.getJe());
                                dataBean.setSl(bean.getSl());
                                dataBean.setSpmc(bean.getSpmc());
                                dataBean.setSpdm(bean.getSpdm());
                                dataBean.setZk("" + bean.getZk());
                                dataBean.setSmall_img(bean.getSmall_img());
                                dataBean.setBig_img(bean.getBig_img());
                                dataBean.setIsbh(bean.getIsbh());
                                dataBean.setZjf(bean.getZjf());

                                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> listSku = new ArrayList<>();
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();

                                if (!isLxsm) {
                                    skuBean.setState(STATE_INS);
                                }

                                skuBean.setGg1mc(bean.getGg1_mc());
                                skuBean.setGg1dm(bean.getGg1_dm());
                                skuBean.setGg2mc(bean.getGg2_mc());
                                skuBean.setGg2dm(bean.getGg2_dm());
                                skuBean.setGgwz2(bean.getGgwz2());
                                skuBean.setSpdm(bean.getSpdm());
                                skuBean.setSpmc(bean.getSpmc());
                                skuBean.setSl(bean.getSl());
                                int maxNumber = NumberUtils.getMaxMibh(mList);
                                skuBean.setMibh(String.valueOf(maxNumber + 1));
                                listSku.add(skuBean);
                                dataBean.setSku(listSku);
                                mList.add(skuBean);
                                map.put(bean.getSpdm(), dataBean);
                                listData.add(0, dataBean);
                            }
                        }
                    }


                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listCon = DataManageUtils.transformMiDetailData(listData);
                    adapter.addData(0, listCon);
                    adapter.notifyDataSetChanged();

                    showTotalNumAndJe();
                    //自动保存
                    if (isAutoSave) {
                        hideLoading();
                        LogUtils.i("=====hideLoading=======");
                        autoUpdata();
                    }
                    isLxsm = false;
                    isAutoSave = false;
                }

            } else {
                // An empty data list shows the server message, and scans also play the failure
                // tone.
                showToast(entity.getMessage());
                if (isScan) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (isScan) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }

        LogUtils.i("=======hideLoading=====");
        // Reached on every path except the invalid-barcode return, which hides loading itself.
        hideLoading();
    }

    /**
     * Uploads all current rows with both delete queues. A document without a number sends an empty
     * djbh.
     */
    private void autoUpdata() {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        String sendData = DataManageUtils.getDetail(data, deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, sendData);
    }


    /**
     * Type "1" only refreshes the status layout. Otherwise noticeType 1 fills just the header from
     * the first page, while other notice types fill the header on page 1 and append rows on every
     * page.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean data, String type) {
        if (data.getData() != null) {
            if ("1".equals(type)) {
                refreshStatusLayout(data);
            } else {
                adapter.setNotice_type(noticeType);
                if (noticeType == 1) {
                    if (index == 1) setTopDetail(data);
                } else {
                    if (index == 1) setTopDetail(data);
                    setBottomDetail(data);
                }
            }
        }
        baseHideLoading();
    }

    /**
     * Posts DocRefreshEvent, then derives the status from the record. When ys or sh is "1", the
     * document is recorded if jz is "1", accepted if sh is "1", and sent otherwise; in any other
     * case it is a draft. For example ys "1", sh "0", jz "0" gives 已发出 and the sent menu. The
     * cached model, the badge and the menu follow.
     */
    private void refreshStatusLayout(WholesaleDetailBean data) {
        if (data.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = data.getData().getRecord();
            String jz = record.getJz();
            String yn = record.getYs();
            String sh = record.getSh();
            if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                MatchListBean.DataBean model = docStatusList.get(docStatusPosition);
                if ("1".equals(yn) || "1".equals(sh)) {
                    //刷新
                    eventEditFalse();
                    if ("1".equals(jz)) {
                        //已记账
                        model.setStatus(MatchListBean.RjStatus.RECORD);
                        headerBinding.tvDocStatus.setText("已记账");
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        eventAdapter.setNewData(recordList);
                    } else if ("1".equals(sh)) {
                        //已入库
                        model.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                        headerBinding.tvDocStatus.setText("已入库");
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        eventAdapter.setNewData(enterList);
                    } else {
                        //已发出
                        model.setStatus(MatchListBean.RjStatus.SEND);
                        headerBinding.tvDocStatus.setText("已发出");
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        eventAdapter.setNewData(sendList);
                    }
                } else {
                    //刷新
                    model.setStatus(MatchListBean.RjStatus.DRAFT);
                    headerBinding.tvDocStatus.setText("");
                    headerBinding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                }
            }
        }
    }

    /**
     * Sums the skus' sl into the row's sl and their sl_1 into sl_2, truncating, so 2.7 becomes 2.
     * Below API 24 both sums stay 0.
     */
    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> listSKu) {
        double sl = 0;
        double sl2 = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sl = listSKu.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl).sum();
            sl2 = listSKu.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl_1).sum();
        }
        dataBean.setSl((int) sl);
        dataBean.setSl_2((int) sl2);
    }

    /**
     * Accepts a page while index is at most totalPage. In new or edit mode rows become editable;
     * in edit mode skus become unchanged for plain documents and inserting for notice documents,
     * so a notice-based document uploads every row as new. Skus are added to mList and rows
     * appended to the adapter.
     */
    private void setBottomDetail(WholesaleDetailBean data) {
        WholesaleDetailBean.DataBeanX.MiDetailBean miDetailBean = data.getData().getMi_detail();
        if (miDetailBean != null && miDetailBean.getData() != null && this.index <= miDetailBean.getTotalPage()) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = miDetailBean.getData();
            LogUtils.i("获取商品明细详情的数量===" + list.size());
            if (list.size() > 0) { //此时刷新页面 ，重新获取数据，那么需要重新赋值
                if (viewType != 0) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean listBean : list) {
                        listBean.setEdit(isEdit);
                        if (viewType == 2) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : listBean.getSku()) {
                                if (noticeType == 0) {
                                    //处于编辑模式下
                                    skuBean.setState(STATE_UN);
                                } else {
                                    skuBean.setState(STATE_INS);
                                }
                            }
                        }
                    }
                }

                WholesaleDetailBean.DataBeanX.RecordBean dataRecord = data.getData().getRecord();
                // noticeType 2 copies sl into sl_2 and keeps the record totals. noticeType 3 moves
                // sl into sl_2, zeroes sl and the totals, and rebuilds each row's sums. Other
                // types take the totals from the record.
                if (noticeType == 2) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean listBean : list) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> listSKu = listBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : listSKu) {
                            skuBean.setSl_2(skuBean.getSl());
                        }
                        totalSkuNum(listBean, listSKu);
                    }
                    totalNum = dataRecord.getSl();
                    totalJe = dataRecord.getJe();
                    totalKs = dataRecord.getKxs();

                } else if (noticeType == 3) {
                    totalNum = 0;
                    totalJe = 0;
                    totalKs = 0;
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean listBean : list) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> listSKu = listBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : listSKu) {
                            skuBean.setSl_2(skuBean.getSl());
                            skuBean.setSl(0);
                        }
                        totalSkuNum(listBean, listSKu);
                    }
                } else {
                    totalNum = dataRecord.getSl();
                    totalJe = dataRecord.getJe();
                    totalKs = dataRecord.getKxs();
                }

                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean listBean : list) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> listSKu = listBean.getSku();
                    mList.addAll(listSKu);
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listCon = DataManageUtils.transformMiDetailData3(list);
                adapter.addData(listCon);
                adapter.notifyDataSetChanged();
                if (headerBinding.llStoreTotal != null) {
                    headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                    headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreKs.setText("" + totalKs);
                }
                // Finishes the goods list's load-more; an empty page or a page past totalPage ends
                // it with no more data.
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Fills the header and footer from the record of page 1: split info, print texts, order and
     * notice numbers, channel, shop with any debt, warehouse, discount, salesperson, price column,
     * delivery type, date and note. Each pick is appended to its selection list and marked
     * checked.
     */
    private void setTopDetail(WholesaleDetailBean data) {
        WholesaleDetailBean.DataBeanX.RecordBean fromRecord = data.getData().getRecord();
        if (fromRecord != null) {

            String fzxx = fromRecord.getFzxx(); //分账信息
            String fzxxmc = fromRecord.getFzxxmc();
            if (!TextUtils.isEmpty(fzxx) && !TextUtils.isEmpty(fzxxmc)) {
                CommonFilterEntity.EntitiesDTO selectCheck2 = new CommonFilterEntity.EntitiesDTO();
                selectCheck2.setName(fzxxmc);
                selectCheck2.setCode(fzxx);
                selectCheck2.setCheck(true);
                currentSelectListFzxx.add(selectCheck2);
                headerBinding.tvFzxxValue.setText(fzxxmc);
            }
            //1、填充顶部的数据信息

            rq = fromRecord.getRq();
            // khmc, rq and ygdm are kept for the share text, and the other values for the
            // Bluetooth print.
            khmc = fromRecord.getKhmc();
            ywy = fromRecord.getYgdm();
            ygmc = fromRecord.getYgmc() != null ? fromRecord.getYgmc() : "";

            qkje = fromRecord.getQkje() != null ? fromRecord.getQkje() : "";

            dz = fromRecord.getDz() != null ? fromRecord.getDz() : "";
            dh1 = fromRecord.getDh1() != null ? fromRecord.getDh1() : "";
            scqkje = fromRecord.getScqkje() != null ? fromRecord.getScqkje() : "";


            byzd3 = fromRecord.getByzd3();

            lxdj = fromRecord.getLxdj();
            if (!TextUtils.isEmpty(lxdj)) {
                footerBinding.llDdh.setVisibility(View.VISIBLE);
                footerBinding.tvDdh.setText(lxdj);
            }
            if (!TextUtils.isEmpty(byzd3)) {
                footerBinding.llTzdh.setVisibility(View.VISIBLE);
                footerBinding.tvTzdh.setText(byzd3);
            }

            // The channel is taken even when its name or code is empty, unlike salesperson and
            // delivery type, which need both.
            qdCode = fromRecord.getQddm();
            this.isJs = fromRecord.getLl();
            String qdmc = fromRecord.getQdmc();
            CommonFilterEntity.EntitiesDTO selectCheck = new CommonFilterEntity.EntitiesDTO();
            selectCheck.setName(qdmc);
            selectCheck.setCode(qdCode);
            selectCheck.setCheck(true);
            currentSelectListQd.add(selectCheck);
            headerBinding.tvQd.setText(qdmc);


            String sdmc = fromRecord.getKhmc();
            CommonFilterEntity.EntitiesDTO selectCheck1 = new CommonFilterEntity.EntitiesDTO();
            selectCheck1.setName(sdmc);
            selectCheck1.setCode(fromRecord.getDm1());
            selectCheck1.setCheck(true);
            currentSelectListQdck.add(selectCheck1);
            sddm = fromRecord.getDm1();

            // A non-zero numeric debt is shown after the shop name with 欠; zero, a non-number or
            // no permission shows the name alone.
            String qkje = fromRecord.getQkje(); //欠款金额
            if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
                try {
                    double qkjeValue = Double.parseDouble(qkje);
                    if (qkjeValue != 0) {
                        headerBinding.tvSd.setText(sdmc + " 欠 " + NumberUtils.fromat2(qkjeValue));
                    } else {
                        headerBinding.tvSd.setText(sdmc);
                    }
                } catch (NumberFormatException e) {
                    headerBinding.tvSd.setText(sdmc);
                }

            } else {
                headerBinding.tvSd.setText(sdmc);
            }


            ckdm = fromRecord.getCkdm();
            CommonFilterEntity.EntitiesDTO selectCheck21 = new CommonFilterEntity.EntitiesDTO();
            selectCheck21.setName(fromRecord.getCkmc());
            selectCheck21.setCode(fromRecord.getCkdm());
            selectCheck21.setCheck(true);
            currentSelectListCk.add(selectCheck21);
            headerBinding.tvCk.setText(fromRecord.getCkmc());

            // An empty byzd12 leaves the discount empty, which checkEdit reports; a value is
            // formatted with fromat1.
            headerBinding.tvDiscount.setText(TextUtils.isEmpty(fromRecord.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(fromRecord.getByzd12())));

            String ywymc = fromRecord.getYgmc();
            String ywydm = fromRecord.getYgdm();
            if (!TextUtils.isEmpty(ywymc) && !TextUtils.isEmpty(ywydm)) {
                headerBinding.tvYwy.setText(ywymc);
                CommonFilterEntity.EntitiesDTO selectCheck2 = new CommonFilterEntity.EntitiesDTO();
                selectCheck2.setName(ywymc);
                selectCheck2.setCode(ywydm);
                selectCheck2.setCheck(true);
                currentSelectListYwy.add(selectCheck2);
            }

            // byzd1 "4" picks keyValues.get(1). A non-number or an index outside keyValues falls
            // to the catch, which shows the raw byzd1.
            String byzd1 = fromRecord.getByzd1();
            try {
                int xdjgIndex = Integer.parseInt(byzd1);
                KeyValueEntity keyValueEntity1 = keyValues.get(xdjgIndex - 3);
                headerBinding.tvJgxd.setText(keyValueEntity1.getValue());
                valueEntity.setKey(keyValueEntity1.getKey());
                valueEntity.setValue(keyValueEntity1.getValue());
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(byzd1);
            }


            String lxmc = fromRecord.getLxmc();
            String dm4 = fromRecord.getDm4();
            if (!TextUtils.isEmpty(lxmc) && !TextUtils.isEmpty(dm4)) {
                headerBinding.tvOrderType.setText(lxmc);
                CommonFilterEntity.EntitiesDTO selectCheck2 = new CommonFilterEntity.EntitiesDTO();
                selectCheck2.setName(lxmc);
                selectCheck2.setCode(dm4);
                selectCheck2.setCheck(true);
                currentSelectListType.add(selectCheck2);
            }

            // Documents built from notices take today's date; plain documents keep their own.
            if (this.noticeType != 0) {
                String ywrq = DateUtils.getToday();
                headerBinding.tvTime.setText(ywrq);
            } else {
                String ywrq = fromRecord.getRq();
                headerBinding.tvTime.setText(ywrq);
            }

            headerBinding.tvNote.setText(fromRecord.getBz());


        }
    }


    /**
     * Titles the drawer after the current type and opens it for the first page. Pages are accepted
     * while filterIndex is at most pageCount: with pageCount 2, pages 1 and 2 are added and the
     * next request ends with no more data.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity data) {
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
        } else if (type == 52) {
            binding.tvTitle.setText("分账信息");
        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }

        if (data != null && filterIndex <= data.getPageCount()) {
            filterIndex += 1;
            // After tab two the adapter holds tempList, so later pages go into resultList only and
            // appear when tab one is chosen again.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(data.getEntities());
            } else {
                resultList.addAll(data.getEntities());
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
    public void showErrorType(int errorCode) {

    }

    /**
     * Same paging as getCommonFilterSuccess, but bounded by getTotal, with each type's lxdm and
     * lxmc mapped to code and name.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity data) {
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (data != null && filterIndex <= data.getTotal()) {
            filterIndex += 1;
            List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
            for (RejectedTypeEntity.Type type : data.getData()) {
                CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                entity.setCode(type.getLxdm());
                entity.setName(type.getLxmc());
                list.add(entity);
            }
            resultAdapter.addData(list);
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showRejectedList(MatchListBean data) {

    }


    /**
     * Same closing logic as a normal save in showSaveSuccess, but with the message passed in
     * instead of 保存成功.
     */
    @Override
    public void showSuccess(String msg) {
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", msg);
            setResult(200, intent);
            finish();
            if (this.noticeType != 0) {
                Intent mIntent = new Intent(this, MatchHistoryActivity.class);
                AppConditionEntity entity = new AppConditionEntity();
                entity.setDateType("MONTH");
                mIntent.putExtra("condition", entity);
                startActivity(mIntent);
            }
        } else {
            isCheck = false;
            mPresenter.sendPhckd(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    /**
     * Moves on to the next document in the cached list; e.g. position 2 in a list of 4 opens entry
     * 3 in view mode after 100 ms. Past the end it returns 201. The current screen always
     * finishes.
     */
    @Override
    public void showSuccessDelete(String msg) {
        baseShowToast(msg);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition = docStatusPosition + 1;
        Intent intent = new Intent(AddMatchActivity.this, AddMatchActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            // The start is delayed 100 ms and posted to the main looper; the screen's own finish
            // below runs first.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);//动画
            }, 100);

        } else {
            setResult(201);
        }
        finish();
    }

    @Override
    public void showSuccessFinish(String msg) {
        refreshStatus();
    }

    /**
     * Reloads only the status: page 1 of size 1 with flag "1", which showRejectedDetail routes to
     * refreshStatusLayout.
     */
    private void refreshStatus() {
        mPresenter.getPhckdDetail("1", "1", djbh, "1");
    }

    /**
     * The drawer asks for its next filter page. The goods list advances index and loads only for a
     * document that has a number.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        } else {
            LogUtils.i("=======加载数据");
            index += 1;
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }
        }
    }

    /**
     * Only the drawer reloads: page counter back to 1, no-more flag reset and results emptied
     * before the request.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            this.getFilterList();

        }
    }


    /**
     * Single pick per type: the list is cleared first, so unchecking simply leaves it empty. A
     * checked delivery type also copies its attribute into the header discount, e.g. "0.85" is
     * formatted by fromat2.
     */
    private void select(CommonFilterEntity.EntitiesDTO entitiesDTO) {
        clear();
        if (type == 4) {
            if (entitiesDTO.isCheck()) {
                currentSelectListQdck.add(entitiesDTO);
            } else {
                currentSelectListQdck.remove(entitiesDTO);
            }
        } else if (type == 8) {
            if (entitiesDTO.isCheck()) {
                currentSelectListYwy.add(entitiesDTO);
            } else {
                currentSelectListYwy.remove(entitiesDTO);
            }
        } else if (type == 400) {
            if (entitiesDTO.isCheck()) {
                currentSelectListCk.add(entitiesDTO);
            } else {
                currentSelectListCk.remove(entitiesDTO);
            }
        } else if (type == 41) {
            if (entitiesDTO.isCheck()) {
                currentSelectListQd.add(entitiesDTO);
            } else {
                currentSelectListQd.remove(entitiesDTO);
            }
        } else if (type == 52) {
            if (entitiesDTO.isCheck()) {
                currentSelectListFzxx.add(entitiesDTO);
            } else {
                currentSelectListFzxx.remove(entitiesDTO);
            }
        } else if (type == 43) {
            if (entitiesDTO.isCheck()) {
                currentSelectListType.add(entitiesDTO);
                String discount = entitiesDTO.getAttribute();
                if (!TextUtils.isEmpty(discount)) {
                    double discountValue = Double.parseDouble(discount);
                    headerBinding.tvDiscount.setText(NumberUtils.fromat2(discountValue));
                }
            } else {
                currentSelectListType.remove(entitiesDTO);
            }
        }
    }


    private void clear() {
        getSelectList().clear();
    }

    /**
     * An unknown type gets a fresh throwaway list, so clear and addAll on it change nothing.
     */
    private List<CommonFilterEntity.EntitiesDTO> getSelectList() {
        if (type == 4) {
            return currentSelectListQdck;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 400) {
            return currentSelectListCk;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 52) {
            return currentSelectListFzxx;
        } else if (type == 43) {
            return currentSelectListType;
        }
        return new ArrayList<>();
    }


    /**
     * Tab one shows all results with row type 0 and single-pick clicks. Tab two shows only the
     * checked items with row type 1. Tapping one there removes it from view, unchecks it in
     * resultList and clears the current type's selection.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    boolean isCheck = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!isCheck);
                    CommonFilterEntity.EntitiesDTO m = resultList.get(position);
                    select(m);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO m = resultList.get(i);
                if (m.isCheck()) {
                    m.setType(1);
                    tempList.add(m);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO m = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            CommonFilterEntity.EntitiesDTO item = resultList.get(i);
                            if (m.getCode().equals(item.getCode())) {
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
     * Single pick for the drawer list. Tapping a checked item unchecks everything, and select then
     * leaves the type's selection empty.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean isCheck = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!isCheck);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Without camera permission, an explanation popup is shown first, and only its confirm
     * continues to beforeStart.
     */
    private void prepareScan(boolean isScanMore) {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown cameraPopu = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            cameraPopu.setYesOnClickListener(view -> {
                beforeStart(isScanMore);
                cameraPopu.dismiss();
            });
            cameraPopu.show();
        } else {
            beforeStart(isScanMore);
        }
    }


    @Override
    public void showErrorToast(String msg) {
        baseShowToast(msg);
    }


    /**
     * Continuous scanning first checks the Bluetooth scanner and opens QRCodeMainActivity with the
     * result. Single scanning opens CamActivity without Bluetooth.
     */
    private void beforeStart(boolean isContinuous) {
        if (isContinuous) {
            // 先检查蓝牙扫描枪连接状态
            BluetoothUtils.checkScannerConnected(this, isConnected -> {
                Class<?> scannerClass = QRCodeMainActivity.class;
                String title = "扫描条形码";
                startScan(scannerClass, title, true, isConnected);
            });
        } else {
            startScan(CamActivity.class, "扫描条形码", false, false);
        }
    }

    /**
     * Passes the shop, warehouse, channel, numeric price column, discount and document number to
     * the scanner. save(false) serves only as a validity gate: when it returns "", nothing starts.
     * Otherwise DataManageUtils.saveSku records mList first.
     */
    private void startScan(Class<?> scannerClass, String title, boolean isContinuous, boolean isBluetooth) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, scannerClass);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("IS_BLUETOOTH", isBluetooth);

        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }

        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }

        String xdjg = this.valueEntity.getKey();
        if ("BZSJ".equals(xdjg)) {
            this.xdjg = "3";
        }
        if ("SJ1".equals(xdjg)) {
            this.xdjg = "4";
        }
        if ("SJ2".equals(xdjg)) {
            this.xdjg = "5";
        }
        if ("SJ3".equals(xdjg)) {
            this.xdjg = "6";
        }
        if ("SJ4".equals(xdjg)) {
            this.xdjg = "7";
        }

        intent.putExtra("khdm", sddm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", this.xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);

        String jsonData = this.save(false);
        if (!TextUtils.isEmpty(jsonData)) {
            DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
        }
    }

    /**
     * Handles a tap on a row's delete, price, switch or quantity control. The list is refreshed at
     * the end unless an early return skips it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBeanModel = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.img_delete:
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = dataBeanModel;
                // Only new and edit mode queue the whole row for deletion; in view mode the row
                // just leaves the screen.
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(dataBean);
                }

                if (headerBinding.tvStoreSl != null) {
                    int sl = dataBean.getSl();
                    // Totals drop by the row's sl and by dj times sl; e.g. dj "12.5" and sl 4
                    // lower totalJe by 50.
                    totalNum = totalNum - sl;
                    double dj = Double.parseDouble(dataBean.getDj());
                    totalJe = totalJe - (dj * sl);
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");

                    // Totals are hidden once the quantity reaches zero.
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }

                }
                adapter.remove(dataBean);
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (dataBean.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(dataBean.getSpdm());
                // The style count shown after a delete is the number of remaining rows, whatever
                // their quantities.
                headerBinding.tvStoreKs.setText("" + adapter.getData().size());
                autoUpdata();
                break;
            case R.id.iv_edit:
            case R.id.ll_edit_price:
                if (viewType == 0) {
                    return;
                }
                // Needs both permissions. Example: old price 10, sl 3 and new price 8 take 30 off
                // totalJe and add 24.
                if (editPricePermission && showPricePermission) {
                    WholesaleEditPrice2PopuWindown confirm = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this)
                            .asCustom(new WholesaleEditPrice2PopuWindown(this, dataBeanModel, max, min));
                    confirm.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double price, double discount) {
                            double oldPrice = Double.parseDouble(dataBeanModel.getDj());
                            double sl = dataBeanModel.getSl();
                            double oldJe = oldPrice * sl;
                            totalJe = totalJe - oldJe;
                            //回传数据
                            dataBeanModel.setDj("" + price);
                            dataBeanModel.setZk("" + discount);
                            dataBeanModel.setJe(price * sl);
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBeanModel.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                                // Skus not marked inserting become updating, so the changed price
                                // is uploaded for rows that already exist.
                                if (!STATE_INS.equals(skuBean.getState())) {
                                    skuBean.setState(STATE_UPDATE);
                                }
                            }
                            double newJe = Double.parseDouble(dataBeanModel.getDj()) * sl;
                            totalJe = totalJe + newJe;
                            headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            adapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    confirm.show();
                } else {
                    return;
                }

                break;
            // Toggles just this row's size table, independent of the header switch.
            case R.id.iv_wholesale_switch:
                dataBeanModel.setSwitch(!dataBeanModel.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            // Same size-grid path as the lock tab in initRecyclerView, using the current header
            // values.
            case R.id.ll_num_edit:
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(dataBeanModel.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dataBeanModel.getSpdm()), dataBeanModel, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dataBeanModel.getSpdm(), "",
                            (TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm), "zbdj",
                            TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            headerBinding.tvDiscount.getText().toString(), qdCode, TextUtils.isEmpty(djbh) ? "" : djbh,
                            dataBeanModel);

                }


                break;
            default:
                break;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * The main switch and the note fold work in every mode. All other ids require new or edit
     * mode. Buttons on a new document without a number save first, and showSaveSuccess resumes the
     * action.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_wholesale_switch_main) {
            switchAllGoods();
        } else if (viewId == R.id.rl_switch) {


            if (headerBinding.llNote.getVisibility() == View.GONE) {
                headerBinding.llNote.setVisibility(View.VISIBLE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
            } else {
                headerBinding.llNote.setVisibility(View.GONE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
            }
        }

        if (viewType == 0) {
            return;
        }
        switch (viewId) {
            case R.id.ll_add_goods_mode:
                if (isDrawer) {
                    return;
                }
                if (checkEdit()) { //编辑不允许为空
                    return;
                }
                addMode = 1;
                // A new, unsaved document is saved first; showSaveSuccess then opens the goods
                // list through clickType 3.
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    this.clickType = 3;
                    save(true);
                } else {
                    startGoodsSelect();
                }


                break;
            case R.id.ll_add_goods:
                if (isDrawer) {
                    return;
                }
                if (checkEdit()) { //编辑不允许为空
                    return;
                }
                addMode = 0;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    this.clickType = 3;
                    save(true);
                } else {
                    startGoodsSelect();
                }


                break;
            case R.id.ll_fzxx:
                if (isDrawer) {
                    return;
                }
                currentConditions = "{}";
                type = 52;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_order_type:
                if (isDrawer) {
                    return;
                }
                // The delivery-type list is filtered with type fh.
                currentConditions = "{\"type\":\"fh\"}";
                type = 43;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_scan:
                if (checkEdit()) { //单扫不允许为空
                    return;
                }

                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    this.clickType = 1;
                    save(true);
                } else {
                    prepareScan(false);
                }
                break;
            case R.id.ll_scan_more:
                if (checkEdit()) { //连扫不允许为空
                    return;
                }

                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    this.clickType = 2;
                    save(true);
                } else {
                    prepareScan(true);
                }
                break;
            case R.id.ll_qd: //渠道
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                isDrawer = true;
                this.currentConditions = "{}";
                this.type = 41;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_sd: //录单商店
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                // This local only holds the channel text for the check; the condition uses the
                // field, e.g. code Q01 gives {"XZDM":"SD","QDDM":"Q01"}.
                String qdCode = headerBinding.tvQd.getText().toString();
                if (TextUtils.isEmpty(qdCode)) {
                    baseShowToast("请先选择渠道");
                    return;
                }

                isDrawer = true;
                this.currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + this.qdCode + "\"}";
                this.type = 4;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ck: //出货仓库
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }

                String qdName = headerBinding.tvQd.getText().toString();
                if (TextUtils.isEmpty(qdName)) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                this.currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + this.qdCode + "\"}";
                this.type = 400;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_discount: //折扣
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                // Opens the discount popup with the current text and a maximum of 1.
                editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1, 1);
                break;
            case R.id.ll_jgxd: //价格选定
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                showCheckPopup();
                break;
            case R.id.ll_time:
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTime);
                break;
            case R.id.ll_note:
                if (isDrawer) {
                    return;
                }
                showMyDialog();
                break;
            case R.id.ll_ywy:
                if (isDrawer) {
                    return;
                }
                type = 8;
                String qdNameYwy = headerBinding.tvQd.getText().toString();
                if (TextUtils.isEmpty(qdNameYwy)) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                this.currentConditions = "{\"QDDM\":\"" + this.qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.tv_draw_cancel:
                // Cancel puts back the selection the current type had when the drawer opened.
                isDrawer = false;
                // Cancel puts back the selection the current type had when the drawer opened.
                clear();
                getSelectList().addAll(drawerSelectBackup);
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                // Applies the current type's pick to the header. A different channel also clears
                // shop, warehouse and salesperson, resets the discount to 1 and clears the price
                // column, since those depend on the channel. Re-picking the same channel keeps
                // them.
                if (type == 41) {

                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO qdEntity = currentSelectListQd.get(0);

                        headerBinding.tvQd.setText(qdEntity.getName());
                        if (!this.qdCode.equals(qdEntity.getCode())) {
                            this.qdCode = qdEntity.getCode();
                            for (KeyValueEntity value : keyValues) {
                                value.setSelected(false);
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
                            for (KeyValueEntity value : keyValues) {
                                value.setSelected(false);
                            }
                        }
                        this.qdCode = qdEntity.getCode();
                    }
                } else if (type == 52) {
                    //分账信息
                    if (currentSelectListFzxx.size() > 0) {
                        CommonFilterEntity.EntitiesDTO qdEntity = currentSelectListFzxx.get(0);
                        headerBinding.tvFzxxValue.setText(qdEntity.getName());
                    }
                } else if (type == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO yw = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(yw.getName());
                    }
                } else if (type == 400) {
                    if (currentSelectListCk.size() > 0) {
                        CommonFilterEntity.EntitiesDTO yw = currentSelectListCk.get(0);
                        headerBinding.tvCk.setText(yw.getName());
                    }
                } else if (type == 4) {
                    if (currentSelectListQdck.size() > 0) {
                        CommonFilterEntity.EntitiesDTO yw = currentSelectListQdck.get(0);
                        headerBinding.tvSd.setText(yw.getName());
                        // Confirming a shop requests its warehouse info, which showWarehouseInfo
                        // applies to discount, price column, warehouse and salesperson.
                        mPresenter.getWarehouseInfo(yw.getCode());
                        sddm = yw.getCode();
                    }
                } else if (type == 43) {
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO yw = currentSelectListType.get(0);
                        headerBinding.tvOrderType.setText(yw.getName());
                    }
                }
                // isDrawer is released here, so the header buttons work again once the drawer
                // closes.
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
