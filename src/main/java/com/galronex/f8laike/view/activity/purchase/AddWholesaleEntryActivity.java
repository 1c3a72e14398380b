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
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.galronex.f8laike.contract.purchase.IWholesaleEntryContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertGoodsReturnPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.EditFormPricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.PricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.customview.popuwindow.WholesaleEditPrice2PopuWindown;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.WholesaleEntryModel;
import com.galronex.f8laike.presenter.purchase.WholesaleEntryPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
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
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.print.ReceiptPrintSettingActivity;
import com.galronex.f8laike.view.activity.purchase.print.PrintWholesaleActivity;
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
 * Implements the presenter's view callbacks, load-more and refresh for two RefreshLayouts (the
 * goods list and the drawer's result list, told apart by identity in onLoadMore and onRefresh),
 * item clicks on the drawer list, child clicks on goods rows, and the drawer's radio tabs.
 */
public class AddWholesaleEntryActivity extends XDBaseActivity<IWholesaleEntryContract.View, WholesaleEntryPresenter> implements IWholesaleEntryContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Same value as the literal request code 1 that startScan uses for single scans and that
     * onActivityResult tests before reading the CameraScan result.
     */
    public static final int REQUEST_CODE_SCAN = 0x01;//扫码，号
    /**
     * Same value as the literal request code 2 used for continuous scans; that result carries a
     * ready JSON array which goes to getGoodPriceList unchanged.
     */
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0x02;//连续扫描
    /**
     * startScan writes the same literal keys "key_title" and "key_continuous_scan" into the
     * scanner intent.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    private AppConditionEntity appConditions;
    @BindView(R.id.rv_channel_goods)
    RecyclerView recyclerView;
    private WholesaleMainAdapter adapter;
    /**
     * Entry of docStatusList at docStatusPosition, taken when a menu item is tapped;
     * checkReturnSend uses its djbh when it is set and otherwise falls back to the current djbh.
     */
    private PurchaseWholesaleEntity.Rejected dataBean;
    TextView orderTv;
    private QueryConditionFilterAdapter resultAdapter;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.sr_condition)
    RefreshLayout refreshTipLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    TextView timeTv;
    TextView timeZdrqTv;
    TextView warehouseTv;
    TextView salesmanTv;
    TextView tvKhck;
    TextView tvJgxd;
    TextView discountTv;
    TextView editTv;
    TextView noteTv;
    TextView tvStoreJe;
    TextView tvStoreKs;
    TextView tvStoreSl;
    private TextView tvDocStatus;
    private TextView deliveryTv;
    private TextView producerTv;
    private TextView tvTip;
    private ImageView ivSwitchMain;
    private LinearLayout llAddMode;
    private LinearLayout llEdit;
    private LinearLayout llStoreSwitch;
    private LinearLayout llStoreTotal;
    private RelativeLayout rlDocStatus;
    private View headerView;
    /**
     * Adapter of the more-menu popup; it shares the eventList instance, so code that edits
     * eventList calls notifyDataSetChanged on it to redraw the menu.
     */
    private BaseQuickAdapter eventAdapter;
    private EasyPopup mMenuPop;

    private ActivityResultLauncher<Intent> launcher;
    /**
     * When non-empty, save writes it as byzd3 after the notice branch, so it replaces the value
     * that branch took from djbh.
     */
    private String byzd3;

    /**
     * Holds one loaded clip played on failed scans and failed lookups; created in initPool and
     * released in onDestroy, after which the field is null.
     */
    private SoundPool soundPool;
    private int soundFailed;

    TextView tvQd;
    TextView tvKh;
    /**
     * Read from the "ydjh" extra; for a document opened from a notice, save sends it as lxdj and
     * the footer shows it in the ll_ddh row.
     */
    private String ydjh;
    /**
     * Maker name from the "jzr" extra; save sends it as zdr, the footer and print use it, and
     * initDocmentTop overwrites it with the loaded record's zdr.
     */
    private String jzr;
    /**
     * Customer code; refreshed from currentSelectListKh before most server calls and used as the
     * pricing customer, with the shop code as the fallback in goods detail requests.
     */
    private String khdm;
    private String lxdj;
    /**
     * Channel code; it fills QDDM in the warehouse and customer filter conditions and is passed to
     * pricing, recording and scanning, which is why changing it in the drawer clears the fields
     * picked under the old one.
     */
    private String qdCode;
    /**
     * 0 opens SYAddGoodsListActivity and 1 opens SYAddGoodsPhotoListActivity when startGoodsSelect
     * runs.
     */
    private int addMode;
    /**
     * Action to resume after the first save in add mode, read in showSaveSuccess: 1 single scan, 2
     * continuous scan, 3 goods picker.
     */
    private int clickType;
    /**
     * From the "NOTICE_TYPE" extra; a non-zero value switches getList to the notice request,
     * changes the keys save writes, the footer rows and the state given to loaded SKUs, and values
     * 2 and 3 also rewrite sl_2 in initDocmentBottom.
     */
    private int noticeType;
    /**
     * Style count shown in tvStoreKs after a detail page loads; taken from the record's kxs, and
     * set to 0 for noticeType 3.
     */
    private int totalKs;
    /**
     * Copy and paste labels, created only when permission QX74 is granted; eventEdit and setStatus
     * put them back at the front whenever they rebuild the menu.
     */
    private List<String> copyList;
    /**
     * Menu labels for each document state, filled by setEventList from button permissions and
     * appended to eventList by addHeaderView and setStatus according to the current state.
     */
    private List<String> draftList;
    private List<String> recordList;
    private List<String> sendList;
    /**
     * Parsed from the "DOC_STATUS_DATA" preference; docStatusPosition indexes it to read the
     * listed state and to open the next document after a delete.
     */
    private ArrayList<PurchaseWholesaleEntity.Rejected> docStatusList;

    /**
     * Builds a SoundPool with up to 10 streams and loads R.raw.music once; the id returned by load
     * is the one soundPool.play uses on failures.
     */
    private void initPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build();

        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    // 释放soundpool
    private void releaseSoundPool() {
        // Pauses any playing streams before release, and nulling the field makes a repeated call
        // do nothing.
        if (soundPool != null) {
            soundPool.autoPause(); // 暂停
            soundPool.release(); // 释放
            soundPool = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSoundPool();
    }

    /**
     * Values of SkuBean.state: rows added on this screen are "inserting", rows loaded for editing
     * start "unchanged", and price edits turn rows that are not inserting into "updating"; most of
     * the code writes the same literals instead of these constants.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";

    /**
     * Read from permission code MSA67; the price editor on a goods row opens only when this and
     * showPricePermission are both true.
     */
    private boolean editPricePermission;
    private int viewType = 0;//0、浏览 1、新增 2、编辑    默认0
    private String djbh;
    /**
     * Copied into the edit flag of each goods row added or loaded outside view mode; nothing in
     * this class sets it to false.
     */
    private boolean isEdit = true;
    /**
     * Set when a header tap asks for a drawer list and cleared on drawer close, ensure or cancel;
     * while true, other header taps return early, so a second list request cannot start while one
     * is pending.
     */
    private boolean isDrawer = false;
    /**
     * "1" shows the share button whatever getSharePermission returns; refreshStatusLayout replaces
     * it with the loaded record's jz.
     */
    private String isJz;

    /**
     * Table name passed to printing, price refresh, goods detail requests and the print settings
     * screen.
     */
    private String TableName = "PFTHD";
    /**
     * Running totals shown in the header; showTotalNumAndJe rebuilds them from the rows, while
     * price edits and row deletions adjust them in place.
     */
    private double totalNum = 0.0;
    private double totalJe = 0.0;
    /**
     * Selected price tier; its key (BZSJ, SJ1 to SJ4) becomes the xdjg code "3" to "7", so SJ2
     * gives "5". showCheckPopup replaces this reference, the other paths copy key and value into
     * it.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Price tiers from showDisplayNames in the order the server lists them; showKehuInfo and
     * initDocmentTop pick entries from it by position.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Flat list of every SKU row shown across goods rows; it drives duplicate checks, the next
     * mibh number, the quantities preloaded into the bottom editor and the SKUs saved for the
     * scanner.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * SKU rows removed in the bottom editor, waiting to be sent; updateResult drops matching rows
     * from mList and clears this list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole goods rows deleted with img_delete in add or edit mode; cleared the same way as
     * deleteList once an update succeeds.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    /**
     * Goods detail per spdm from the last bottom-editor confirm, so reopening the editor for that
     * spdm skips the server request; deleting the goods row removes its entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list of the drawer results; refilled page by page and cleared by onRefresh.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * Selections per drawer type: currentSelectList for type 3, currentSelectList1 for 37,
     * currentSelectList2 for 4 (warehouse), currentSelectList3 for 8 (salesman),
     * currentSelectListQd for 41 (channel), currentSelectListKh for 2 (customer),
     * currentSelectListType for 43 (return type); select clears the list before adding, so a
     * drawer pick leaves one entry.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList1 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList2 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList3 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListKh = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * Pick of the current type when the drawer opened, put back by cancel.
     */
    List<CommonFilterEntity.EntitiesDTO> openedSelectList = new ArrayList<>();
    /**
     * JSON text of filter conditions sent with drawer requests; header taps replace it and search
     * adds KeyWords to it.
     */
    String currentConditions = "{}";
    /**
     * 1-based page of the drawer list; onRefresh resets it to 1 and each page that arrives raises
     * it by one.
     */
    int filterIndex = 1;
    /**
     * 1-based page of the goods detail; onLoadMore raises it and the copy action resets it to 1,
     * and the header is filled only from page 1.
     */
    int index = 1;
    /**
     * Drawer type code; it picks the list title, the selection list used by select and
     * currentTypeList, and the default chain (41, then 8) in getCommonFilterDefault. Starts at 3.
     */
    int type = 3;
    /**
     * Sent as ll by save; set from the customer's byzd1 or the loaded record's ll.
     */
    String isJs = "0";
    private String ckdm = "";
    private String ckmc = "";
    /**
     * Customer warehouse code, sent as dm3 and shown in tvKhck.
     */
    private String khckdm = "";
    /**
     * Price tier code "3" to "7" derived from valueEntity's key; recomputed before pricing,
     * scanning and goods picking.
     */
    String xdjg = "";
    /**
     * When a save succeeds with this set, showSaveSuccess clears it and calls executeSpthd instead
     * of finishing.
     */
    private boolean isCheck = false;
    private String khmc = "";
    private String rq = "";
    private String ywy = "";
    private String js = "";
    private String je = "";
    private String qkje = "";
    private String dz = "";
    private String dh1 = "";
    private String scqkje = "";
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean showQkjePermission = true;
    /**
     * Set when add mode must save before a scan or goods pick; showSaveSuccess clears it, stores
     * the new djbh and runs the action chosen by clickType.
     */
    private boolean isStartShowList = false;
    /**
     * True while a continuous-scan result is being added: showGoodsPriceList skips the return
     * check, and setScanGoods leaves new SKU states unset and passes the flag to
     * DataManageUtils.have.
     */
    private boolean isLxsm = false;
    /**
     * When true, the next batch of added goods is pushed with autoUpdata; the add paths clear it
     * afterwards.
     */
    private boolean isAutoSave = false;
    /**
     * Index into docStatusList from "DOC_STATUS_POSITION", -1 when the extra is absent;
     * showSuccessDelete moves it one forward.
     */
    private int docStatusPosition = -1;
    /**
     * Which action the time-rule dialog confirms: 0 acceptance through executeSpthd, 1 recording
     * through startRecord.
     */
    private int timeType = 0;
    /**
     * Labels of the more-menu, shared with eventAdapter; the more button is set only when the list
     * is non-empty at the moment it is built.
     */
    private List<String> eventList = new ArrayList<>();
    /**
     * Backing list of the goods adapter; grouped goods rows, each holding its SKU rows.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Set by showKehuInfo when rows exist, so the save it starts leads to refreshGoodsPrice;
     * cleared in showSaveSuccess.
     */
    private boolean isRefresh = false;
    /**
     * Expanded state applied to every goods row by switchAllGoods and given to rows added later.
     */
    private boolean isShowDetail = false;
    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    private int total = 0;
    private int skuNum = 0;
    private String currCode = "";
    /**
     * Bounds handed to WholesaleEditPrice2PopuWindown, max before min.
     */
    double min = 0.0;
    double max = 1.0;

    // 蓝牙打印机
    private XinyeBluetoothPrinter bluetoothPrinter;

    /**
     * View mode, or add and edit mode with nothing entered, returns RESULT_CANCELED with the
     * current mode in "type"; with entered data the save-or-quit dialog decides what happens.
     */
    @Override
    public void onBackPressed() {
        if (viewType != 0) {
            if (isHaveData()) {
                showDialog();
            } else {
                Intent intent = new Intent();
                intent.putExtra("type", viewType);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Order matters: permissions are read before initRecyclerView hands them to the adapter;
     * initRecyclerView builds the header views that initTitle writes to; initTitle and the header
     * fill eventList before initMorePopup decides whether to show the more button; getDisplayNames
     * comes last because its callback loads the detail.
     */
    @Override
    public void initViewsAndEvents() {

        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //初始化打印
        bluetoothPrinter = XinyeBluetoothPrinter.getInstance();
        // Binds the printer singleton to this activity; the print button and the menu's
        // print-settings item both test isConnected on it.
        bluetoothPrinter.init(this);

        showPricePermission = PermissionUtil.getShowPricePermission("MSA67");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA67");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA67");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA67");
        initPool();
        // Runs during creation because registerForActivityResult must be called before the
        // activity reaches STARTED.
        initLauncher();
        Intent intent = getIntent();
        SPUtils spUtils = SPUtils.getInstance();
        String docStatus = spUtils.getString("DOC_STATUS_DATA");
        Type types = new TypeToken<ArrayList<PurchaseWholesaleEntity.Rejected>>() {
        }.getType();
        // Null when nothing is stored; later reads of docStatusList check for null first.
        docStatusList = new Gson().fromJson(docStatus, types);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        viewType = intent.getIntExtra("type", 0);//默认是浏览
        djbh = intent.getStringExtra("djbh");
        // Normalised to "" so later checks can use TextUtils.isEmpty and string building never
        // sees null.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        ydjh = intent.getStringExtra("ydjh");
        jzr = intent.getStringExtra("jzr");
        isJz = intent.getStringExtra("isJz");
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawer();
        initMorePopup();
        mPresenter.getDisplayNames("1");
    }

    /**
     * Wires the drawer's tabs, keyboard search action and open/close listener.
     */
    private void initDrawer() {
        radioGroup.setOnCheckedChangeListener(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard search action is handled; returning false for other actions
                // lets the editor apply its default behaviour.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                } else {
                    return false;
                }
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // 当抽屉打开的时候，执行此方法
                radioGroup.check(R.id.radio_one);
                editText.setText("");//清空搜索框
                // Taken on open, after the header tap has already set type, so it copies the
                // selection that cancel should restore.
                openedSelectList = new ArrayList<>(currentTypeList());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // 当抽屉关闭的时候，执行此方法
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // 当滑动的状态改变的时候，执行此方法
                // 参数 newState 为当前的状态值，有3种
                // STATE_DRAGGING  被拖拽的状态   1
                // STATE_SETTLING  滚动状态    2
                // STATE_IDLE 空闲状态    0

            }
        });
    }

    /**
     * Mode 1 sets up a new document with a save button, default return type and the default
     * channel chain; mode 2 only adds save; view mode adds print and share when permission QX56 is
     * granted and djbh is present.
     */
    private void initTitle() {
        if (viewType == 1) {//新增
            setTitleName("新增批发退货入库单");
            setTitleDjbh(djbh);

            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> {
                save(true);
            });

            orderTv.setText("未定义");
            // Default return type code "000" goes into currentSelectListType so save has a dm4
            // before the user picks one.
            CommonFilterEntity.EntitiesDTO typeDto = new CommonFilterEntity.EntitiesDTO();
            typeDto.setName("未定义");
            typeDto.setCode("000");
            typeDto.setCheck(true);
            currentSelectListType.add(typeDto);
            // Starts the default chain: discount "1", then channel defaults, then salesman
            // defaults through getCommonFilterDefault.
            initDefaultDate();
            isAddCopy();
        } else if (viewType == 2) {//编辑
            setTitleName("批发退货入库单");
            setTitleDjbh(djbh);

            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> {
                save(true);
            });

            isAddCopy();
        } else {
            setTitleName("批发退货入库单");
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA67");
            if (documentPermission != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {
                    if ("QX56".equals(buttonPermissionsDTO.getButtonCode()) && buttonPermissionsDTO.isHasPermission()) {
                        if (!TextUtils.isEmpty(djbh)) {
                            initRecordButtom();
                            // A connected Bluetooth printer prints directly; otherwise
                            // PrintWholesaleActivity receives the table, number, maker and the
                            // price tier text shown in the header.
                            setRightImg3(R.mipmap.ic_nav_print, ImageView.ScaleType.CENTER_INSIDE, v -> {
                                // 蓝牙打印
                                if (bluetoothPrinter != null && bluetoothPrinter.isConnected()) {
                                    printWholesaleEntryByBluetooth();
                                } else {//网络打印
                                    Intent mIntent = new Intent(this, PrintWholesaleActivity.class);
                                    mIntent.putExtra("print_type", "批发退货入库单");
                                    mIntent.putExtra("print_tabname", TableName);
                                    mIntent.putExtra("print_djbh", djbh);
                                    mIntent.putExtra("print_zdr", jzr);
                                    mIntent.putExtra("print_jgxd", tvJgxd.getText().toString());
                                    startActivity(mIntent);
                                }
                            });

                            isAddCopy();
                        }
                    }
                }
            }
        }
    }

    /**
     * 批发退货入库单蓝牙打印
     */
    private void printWholesaleEntryByBluetooth() {
        // Loads every detail row in one request (page size Integer.MAX_VALUE) and prints it with
        // header values stored by initDocmentTop (rq, khmc, ywy, qkje, dz, dh1, scqkje) and the
        // current totals; the loading view is hidden in onFinish.
        baseShowLoading("正在准备打印...");
        // 获取明细中商品
        new WholesaleEntryModel().getSpthdDetail("0", "1",
                String.valueOf(Integer.MAX_VALUE), djbh, UserManager.getSYUserShopCode(), "1")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean model) {
                        if (model != null && model.getData() != null) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean miDetail = model.getData().getMi_detail();
                            // A missing mi_detail prints with an empty goods list instead of
                            // failing.
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list4Print = miDetail != null ? miDetail.getData() : new ArrayList<>();
                            bluetoothPrinter.printCopiesByWholesale("批退入库单", djbh, rq, khmc,
                                    ywy, jzr, qkje, totalNum, totalJe,
                                    noteTv != null ? noteTv.getText().toString() : "", list4Print, TableName, dz, dh1, scqkje);
                            ToastUtils.showShort("正在打印...");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object model) {
                        ToastUtils.showShort("获取商品数据失败");
                    }

                    @Override
                    public void onFinish() {
                        baseHideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    /**
     * The share button shows when getSharePermission returns false or isJz is "1"; its text lines
     * are built at tap time, so they use the totals of that moment.
     */
    private void initRecordButtom() {
        //分享
        if (!PermissionUtil.getSharePermission() || "1".equals(isJz)) {
            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, v -> {
                js = NumberUtils.fromat3(totalNum);
                je = NumberUtils.fromat2(totalJe);
                List<String> list = new ArrayList<>();
                list.add("单号: " + djbh);
                list.add("客户: " + khmc);
                list.add("日期: " + rq);
                list.add("业务员: " + ywy);
                list.add("件数: " + js);
                // Without price permission the amount is shown as "*".
                list.add("金额: " + (showPricePermission ? ("¥" + je) : "*"));
                ShareBasePopupWindow shareBasePopupWindow = //传入内容
                        (ShareBasePopupWindow) new XPopup.Builder(this)
                                .asCustom(new ShareBasePopupWindow(this, "批发退货入库单", djbh, list, showPricePermission, showQkjePermission));
                shareBasePopupWindow.setKhdm(khdm);
                shareBasePopupWindow.setKhmc(khmc);
                shareBasePopupWindow.show();
            });
        }
    }

    /**
     * Permission QX74 inserts the copy and paste labels at the front of eventList, ahead of any
     * state labels addHeaderView already added.
     */
    private void isAddCopy() {
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA67");
        if (documentPermission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {
                if ("QX74".equals(buttonPermissionsDTO.getButtonCode()) && buttonPermissionsDTO.isHasPermission()) {
                    copyList = new ArrayList<>();
                    copyList.add("明细复制(复制全部)");
                    copyList.add("明细粘贴(追加粘贴)");
                    eventList.addAll(0, copyList);
                }
            }
        }
    }

    /**
     * Unlike getFilterList this passes true as the last argument; with type 41 set,
     * getCommonFilterDefault takes the first channel returned as the default.
     */
    private void initDefaultDate() {
        discountTv.setText("1");
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);

    }

    /**
     * The drawer list only pages forward: pull-to-refresh is off, and onRefresh and onLoadMore
     * recognise this layout by identity.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvResult.setLayoutManager(layoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);
        refreshTipLayout.setOnRefreshListener(this);
        refreshTipLayout.setOnLoadMoreListener(this);
        refreshTipLayout.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }



    /**
     * Any filled header field or any goods row counts as entered data; timeTv gets today's date
     * when the header is built, so once the header exists this is true unless a loaded record left
     * the date empty.
     */
    private boolean isHaveData() {
        if (timeTv.getText().toString() != null && timeTv.getText().toString().length() > 0) {
            return true;
        }
        if (tvQd.getText().toString() != null && tvQd.getText().toString().length() > 0) {
            return true;
        }
        if (warehouseTv.getText().toString() != null && warehouseTv.getText().toString().length() > 0) {
            return true;
        }
        if (adapter != null && adapter.getData().size() > 0) {
            return true;
        }
        return false;

    }

    /**
     * Hides the keyboard, returns to the full-list tab, keeps the other conditions and adds
     * KeyWords, then reloads page 1. Example: {"XZDM":"DL","QDDM":"Q1"} with key "ab" becomes the
     * same object plus "KeyWords":"ab".
     */
    public void search() {
        InputMethodManager service = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        service.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        radioGroup.check(R.id.radio_one);
        String key = editText.getText().toString();
        JSONObject object = JSONObject.parseObject(currentConditions);
        object.put("KeyWords", key);
        currentConditions = object.toJSONString();
        onRefresh(refreshTipLayout);
    }

    /**
     * Offers save-and-quit (a submitted save, after which showSaveSuccess finishes), quit without
     * saving, and cancel, which leaves the screen open.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow priceAgreePopupWindow =
                (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).
                        asCustom(new FormPriceAgreePopupWindow(this));
        priceAgreePopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save(true);
            }
        });
        priceAgreePopupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        priceAgreePopupWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        priceAgreePopupWindow.show();
    }

    /*
     * Builds the order header JSON; when submit is true the order and its details are also sent to the server.
     * Returns an empty string when a required field is missing.
     */
    private String save(boolean submit) {
        JSONObject object = new JSONObject();
        // A non-empty djbh names the existing document; from a notice it goes out as byzd3 with
        // ydjh as lxdj, otherwise as djbh.
        if (djbh != null && djbh.length() > 0) {
            if (noticeType != 0) {
                object.put("lxdj", ydjh);
                object.put("byzd3", djbh);
            } else {
                object.put("djbh", djbh);
            }
        }
        if (!TextUtils.isEmpty(lxdj)) {
            object.put("lxdj", lxdj);
        }
        if (!TextUtils.isEmpty(byzd3)) {
            object.put("byzd3", byzd3);
        }
        // Codes are written before validation, as "" when nothing is picked, but the checks below
        // stop the method before the JSON leaves it.
        object.put("qddm", currentSelectListQd != null && currentSelectListQd.size() > 0
                ? currentSelectListQd.get(0).getCode() : "");
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            khdm = currentSelectListKh.get(0).getCode();
        }
        object.put("dm1", khdm);
        object.put("dm4", currentSelectListType != null && currentSelectListType.size() > 0
                ? currentSelectListType.get(0).getCode() : "");
        // Checks run in this order and stop at the first gap with a toast: channel, customer,
        // date, warehouse, salesman; the empty return value also tells startScan not to launch.
        if (TextUtils.isEmpty(tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return "";
        }
        if (TextUtils.isEmpty(tvKh.getText().toString())) {
            baseShowToast("请选择客户");
            return "";
        }
        if (timeTv.getText() == null || timeTv.getText().toString().length() == 0) {
            baseShowToast("请填写业务日期");
            return "";
        }
        object.put("rq", timeTv.getText().toString());
        // yxrq is always today, while rq is the date shown in the header.
        object.put("yxrq", DateUtils.getToday());
        if (currentSelectList2 == null || currentSelectList2.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }
        ckdm = currentSelectList2.get(0).getCode();
        object.put("dm2", ckdm);
        if (currentSelectList3 == null || currentSelectList3.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        object.put("ygdm", currentSelectList3.get(0).getCode());
        object.put("byzd12", discountTv.getText().toString());
        object.put("bz", noteTv.getText().toString() == null ? "" : noteTv.getText().toString());
        object.put("sddm", UserManager.getSYUserShopCode());
        object.put("user_code", UserManager.getSYUserCode());
        // Same mapping as getXdjg: BZSJ "3", SJ1 "4", SJ2 "5", SJ3 "6", SJ4 "7"; with no tier
        // chosen byzd1 goes out empty.
        String key = valueEntity.getKey();
        String priceType = "";
        if ("BZSJ".equals(key)) {
            priceType = "3";
        }
        if ("SJ1".equals(key)) {
            priceType = "4";
        }
        if ("SJ2".equals(key)) {
            priceType = "5";
        }
        if ("SJ3".equals(key)) {
            priceType = "6";
        }
        if ("SJ4".equals(key)) {
            priceType = "7";
        }
        object.put("byzd1", priceType);
        object.put("ll", isJs);
        object.put("dm3", khckdm);
        object.put("zdr", jzr);
        String json = object.toJSONString();
        // With submit the detail of all rows plus pending deletions is sent; isRefresh travels
        // with it, and showSaveSuccess also reads the field to tell a price-refresh save from a
        // normal one.
        if (submit) {
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.saveWholesaleOut(json, detail, isRefresh);
        }
        return json;
    }


    @Override
    public void showSaveSuccess(WholesaleSaveBean saveBean) {
        // Outcomes are checked in order: a save made to obtain djbh before adding goods resumes
        // the pending action; a save before a price refresh calls refreshGoodsPrice; a save with
        // isCheck runs executeSpthd; any other save returns 200 with a message and finishes.
        if (isStartShowList) {
            isStartShowList = false;
            djbh = saveBean.getData().getDjbh();
            if (deliveryTv != null && !TextUtils.isEmpty(djbh)) {
                deliveryTv.setText(djbh);

                // The footer and rows are redrawn so the new number is visible before the scanner
                // or picker opens.
                adapter.notifyDataSetChanged();
            }
            if (clickType == 1) {
                prepareScan(false);
            } else if (clickType == 2) {
                prepareScan(true);
            } else if (clickType == 3) {
                startGoodsSelect();
            }
        } else {
            if (isRefresh) {
                LogUtils.i("保存成功后刷新价格");
                djbh = saveBean.getData().getDjbh();
                isRefresh = false;
                baseShowLoading("客户变更后刷新明细价格中，请稍后");
                mPresenter.refreshGoodsPrice("PFTHD", djbh);
            } else {
                if (isCheck) {
                    isCheck = false;
                    mPresenter.executeSpthd(djbh, UserManager.getUserName(), rq);
                } else {
                    Intent result = new Intent();
                    result.putExtra("message", "保存成功");
                    setResult(200, result);
                    finish();
                    // A document opened from a notice also opens the history list with a month
                    // date condition after this screen finishes.
                    if (noticeType!=0){
                        Intent intentSy = new Intent(this, WholesaleEntryHistoryActivity.class);
                        AppConditionEntity condition = new AppConditionEntity();
                        condition.setDateType("MONTH");
                        intentSy.putExtra("condition", condition);
                        startActivity(intentSy);
                    }
                }
            }
        }
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity goodsDetailBean,
                                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data) {
        // Reached after getGoodsDetailList, when the goods had no cached detail in goodCarMap.
        showBottomGoodsDetail(goodsDetailBean, data, false);
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity filterDefault) {
        // Takes the first entry as the default. For type 41 it becomes the channel, channel info
        // is requested, and type switches to 8 so the next default response fills the salesman;
        // entries are appended without clearing the lists.
        if (filterDefault != null) {
            List<CommonFilterEntity.EntitiesDTO> data = filterDefault.getEntities();
            if (data != null && data.size() > 0) {
                CommonFilterEntity.EntitiesDTO filterDTO = data.get(0);
                if (type == 41) {
                    currentSelectListQd.add(filterDTO);
                    if (tvQd != null) {
                        tvQd.setText(filterDTO.getName());
                        qdCode = filterDTO.getCode();
                    }
                    mPresenter.getQudaoInfo(filterDTO.getCode());
                    type = 8;
                    mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectList3.add(filterDTO);
                    if (salesmanTv != null) {
                        salesmanTv.setText(filterDTO.getName());
                    }
                }
            }
        }
    }

    /**
     * Used to lock channel, price tier and discount once any goods row exists, because the rows
     * were priced with those values.
     */
    private boolean checkListSize() {
        return adapter.getData().size() > 0;
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNames) {
        // Loads the detail first, except in add mode where there is none; then collects the tiers
        // BZSJ and SJ1 to SJ4 with their display names, and the first tier the user may see
        // becomes the default. Example: if only SJ1 and SJ2 pass checkPricePermission, SJ1 is
        // chosen and xdjg becomes "4".
        if (viewType != 1) getList();
        if (displayNames != null && displayNames.size() > 0) {
            for (int i = 0; i < displayNames.size(); i++) {
                String sj = displayNames.get(i).getParamDisplay();
                String code = displayNames.get(i).getParamName();
                // Matching uses the upper-cased name, so "sj1" and "SJ1" both count, and the key
                // is stored upper-cased.
                switch (code.toUpperCase()) {
                    case "BZSJ":
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                        KeyValueEntity bz = new KeyValueEntity();
                        bz.setKey(code.toUpperCase());
                        bz.setValue(sj);
                        keyValues.add(bz);
                        break;
                    default:
                        break;
                }
            }
        }
        if (keyValues.size() > 0) {
            for (KeyValueEntity keyValueEntity : keyValues) {
                String bzsj = keyValueEntity.getKey();
                if (PermissionUtil.checkPricePermission(bzsj)) {
                    getXdjg(bzsj);
                    tvJgxd.setText(keyValueEntity.getValue());
                    valueEntity.setKey(keyValueEntity.getKey());
                    valueEntity.setValue(keyValueEntity.getValue());
                    break;
                }
            }
        }
    }

    private void getXdjg(String bzsj) {
        // Leaves xdjg unchanged for a null or unknown key.
        if ("BZSJ".equals(bzsj)) {
            xdjg = "3";
        }
        if ("SJ1".equals(bzsj)) {
            xdjg = "4";
        }
        if ("SJ2".equals(bzsj)) {
            xdjg = "5";
        }
        if ("SJ3".equals(bzsj)) {
            xdjg = "6";
        }
        if ("SJ4".equals(bzsj)) {
            xdjg = "7";
        }
    }


    @Override
    public void showKehuInfo(WholesaleInfoBean wholesaleInfoBean) {
        // Applies customer defaults: discount, debt, ll value, customer warehouse, price tier,
        // return warehouse and salesman; warehouse and salesman are cleared when the customer has
        // none.
        WholesaleInfoBean.DataBean data = wholesaleInfoBean.getData();
        if (discountTv != null) {
            discountTv.setText("" + data.getZk());
        }
        if (tvKh != null) {
            double qkje = data.getQkje();
            // A non-zero debt is appended to the customer name already in currentSelectListKh,
            // which the drawer ensure step fills before calling getKehuInfo.
            if (qkje != 0) {
                CommonFilterEntity.EntitiesDTO filterDTO = currentSelectListKh.get(0);
                tvKh.setText(filterDTO.getName() + "  欠" + qkje);
            }
        }
        isJs = data.getByzd1();
        khckdm = data.getCkdm();
        if (khckdm != null && tvKhck != null) {
            tvKhck.setVisibility(View.VISIBLE);
            tvKhck.setText(khckdm);
        }
        if (tvJgxd != null) {
            String bzsj = data.getJgsd();
            // The tier is picked by position in keyValues (BZSJ index 0 up to SJ4 index 4),
            // guarded by the list size, and only when the user may see that tier.
            if (PermissionUtil.checkPricePermission(bzsj)) {
                KeyValueEntity valueEntity = null;
                if ("BZSJ".equals(bzsj) && keyValues.size() > 0) {
                    valueEntity = keyValues.get(0);
                } else if ("SJ1".equals(bzsj) && keyValues.size() > 1) {
                    valueEntity = keyValues.get(1);
                } else if ("SJ2".equals(bzsj) && keyValues.size() > 2) {
                    valueEntity = keyValues.get(2);
                } else if ("SJ3".equals(bzsj) && keyValues.size() > 3) {
                    valueEntity = keyValues.get(3);
                } else if ("SJ4".equals(bzsj) && keyValues.size() > 4) {
                    valueEntity = keyValues.get(4);
                }
                if (valueEntity != null) {
                    valueEntity.setSelected(true);
                    tvJgxd.setText(valueEntity.getValue());
                    this.valueEntity.setKey(valueEntity.getKey());
                    this.valueEntity.setValue(valueEntity.getValue());
                }
            }
        }
        String ckmc = data.getThckmc();
        String ckdm = data.getThckdm();
        if (!TextUtils.isEmpty(ckdm) && !TextUtils.isEmpty(ckmc)) {
            CommonFilterEntity.EntitiesDTO filterDTO = new CommonFilterEntity.EntitiesDTO();
            filterDTO.setName(ckmc);
            filterDTO.setCode(ckdm);
            filterDTO.setCheck(true);
            currentSelectList2.clear();
            currentSelectList2.add(filterDTO);
            this.ckdm = ckdm;
            this.ckmc = ckmc;
            if (warehouseTv != null) {
                warehouseTv.setText(ckmc);
            }
        } else {
            currentSelectList2.clear();
            this.ckdm = "";
            this.ckmc = "";

            if (warehouseTv != null) {
                warehouseTv.setText("");
            }
        }

        String ygmc = data.getYgmc();
        if (!TextUtils.isEmpty(ygmc)) {
            if (salesmanTv != null) {
                salesmanTv.setText(ygmc);
            }
            CommonFilterEntity.EntitiesDTO filterDTO = new CommonFilterEntity.EntitiesDTO();
            filterDTO.setName(ygmc);
            filterDTO.setCode(data.getYgdm());
            filterDTO.setCheck(true);
            currentSelectList3.clear();
            currentSelectList3.add(filterDTO);
        } else {
            currentSelectList3.clear();

            if (salesmanTv != null) {
                salesmanTv.setText("");
            }
        }
        // Existing rows carry the previous customer's prices, so the document is saved with
        // isRefresh set; showSaveSuccess then calls refreshGoodsPrice and showRefreshInfo requests
        // new prices.
        if (adapter.getData().size() > 0) {
            LogUtils.i("刷价前保存=======");
            isRefresh = true;
            save(true);
        }
    }

    @Override
    public void showRefreshInfo() {
        // Rebuilds a price request from every SKU on screen, empties the list and totals, and
        // calls getGoodPriceList again so the rows come back with the new customer's prices. sptm
        // joins spdm, gg1dm and gg2dm with commas, so A01, 02 and M give "A01,02,M".
        LogUtils.i("刷新价格成功=====获取详情");
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            khdm = currentSelectListKh.get(0).getCode();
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
        JSONArray arr = new JSONArray();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean goods : dataBean.getSku()) {
                JSONObject ob = new JSONObject();
                String sptm = dataBean.getSpdm() + "," + goods.getGg1dm() + "," + goods.getGg2dm();
                ob.put("sptm", sptm);
                // Quantity is cast to int, so a fractional sl loses its fraction.
                ob.put("sl", (int) goods.getSl());
                ob.put("big_img", dataBean.getBig_img());
                ob.put("small_img", dataBean.getSmall_img());
                ob.put("syfs", "xz");
                ob.put("spdm", dataBean.getSpdm());
                ob.put("gg1dm", goods.getGg1dm());
                ob.put("gg2dm", goods.getGg2dm());
                arr.add(ob);
            }
        }
        adapter.getData().clear();
        totalJe = 0;
        totalNum = 0;
        baseShowLoading("客户变更后刷新明细价格中，请稍后");
        mPresenter.getGoodPriceList(arr.toJSONString(), khdm, "", "0",
                false, djbh, "PFTHD", qdCode, ckdm, xdjg, discountTv.getText().toString());
    }

    /**
     * RecyclerView初始化
     */
    private void initRecyclerView() {
        // showType 0 is read-only, used in view mode and for documents opened from a notice; the
        // header and footer are built here, before initTitle writes into their views.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new WholesaleMainAdapter(list);

        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(noticeType != 0 ? 0 : 1);
        }
        adapter.setShowBz(true);

        adapter.setPermission(showBzjPermission,showPricePermission,editPricePermission);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);

        //如果是新增，不要自动加载,反之开启
        if (TextUtils.isEmpty(djbh)) {
            refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        // Tapping a goods row's lock tab in add or edit mode opens the bottom editor, from the
        // cache when present, else after loading every size of that goods with page size
        // Integer.MAX_VALUE; the customer code falls back to the shop code.
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {


                if (viewType == 0) {
                    return;
                }
                //从缓存区读取
                if (goodCarMap.containsKey(bean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(bean.getSpdm()), bean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, bean.getSpdm(), "", TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm
                            , "zbdj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, discountTv.getText().toString(), qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", bean);
                }
            }
        });
        addHeaderView();

        addFooterView();
    }

    public void showBottomGoodsDetail(SyGoodsDetailEntity mBean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, boolean isfristAdd) {
        // Does nothing when the detail holds no data. Before the editor opens, quantities of SKUs
        // already in mList are copied into the matching size entries (same spdm, gg1mc and gg1dm,
        // then same gg2mc and gg2dm), so the editor starts from what is on the document.
        if (mBean != null && mBean.getData() != null && mBean.getData().size() > 0) {
            mBean.setMiDetail(selectBean);
            // merge is mList itself, not a copy.
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> merge = mList;

            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skub : merge) {
                List<SyGoodsDetailEntity.DataBean> data = mBean.getData();
                for (SyGoodsDetailEntity.DataBean entity : data) {
                    if (entity.getGoodsCode().equals(skub.getSpdm()) && skub.getGg1mc().equals(entity.getGg1mc()) && skub.getGg1dm().equals(entity.getGg1dm())) {
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean info : entity.getSizeinfo()) {
                            if (info.getGg2mc().equals(skub.getGg2mc()) && info.getGg2dm().equals(skub.getGg2dm())) {
                                info.setSelectCount((int) skub.getSl());
                                info.setSl_1((int) skub.getSl_1());
                            }
                        }
                    }
                }
            }
            final BottomGoodsEditPopuWindown confirm = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                    .asCustom(new BottomGoodsEditPopuWindown(this, mBean, showPricePermission));
            confirm.show();
            //底部弹窗选择商品，点击确定购物车按钮的事件监听回调
            confirm.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity bean) {
                    if (confirm != null) {
                        confirm.dismiss();
                    }
                    LogUtils.i("购物车确认");

                    // The return check runs only when the ERP type is not 1 and
                    // CommonUtils.checkServerApi2300 passes; otherwise the edit is applied
                    // directly.
                    if(UserManager.getErpType()!=1){
                        if (CommonUtils.checkServerApi2300()) {
                            //校验退货商品
                            JSONArray goodJsonArray = getJsonArray(bean);

                            NetworkUtils.checkGoodsReturn(djbh, goodJsonArray.toJSONString(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
                                @Override
                                public void onSuccess(GoodsReturnInfoBean result) {
                                    if (result != null) {
                                        // Status 1 applies the edit; otherwise control level
                                        // thkzjb "2" applies it without a prompt, and any other
                                        // level shows the returned list and applies the edit only
                                        // when the user confirms.
                                        if (result.getStatus() == 1) {
                                            editButtomGoods(bean, selectBean);
                                        } else {
                                            //弹窗列表数据
                                            GoodsReturnInfoBean.DataBeanX resultData = result.getData();
                                            List showList = resultData.getData();
                                            //退货控制级别
                                            String thkzjb = resultData.getThkzjb();
                                            if ("2".equals(thkzjb)) {
                                                //控制级别为2时不弹窗，直接修改
                                                editButtomGoods(bean, selectBean);
                                            } else {
                                                //退货提示弹窗
                                                AlertGoodsReturnPopuWindow alertGoodsReturnPopuWindow = (AlertGoodsReturnPopuWindow) new XPopup.Builder(AddWholesaleEntryActivity.this)
                                                        .asCustom(new AlertGoodsReturnPopuWindow(AddWholesaleEntryActivity.this, thkzjb, showList));
                                                alertGoodsReturnPopuWindow.setOnSureClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        //点击确定
                                                        editButtomGoods(bean, selectBean);
                                                    }
                                                });
                                                alertGoodsReturnPopuWindow.show();
                                            }
                                        }

                                    }
                                }

                                @Override
                                public void onFailure(Throwable t) {
                                    // A failed check leaves the rows unchanged and only shows a
                                    // toast.
                                    ToastUtils.showShort("获取退货商品信息异常");
                                }
                            });
                        } else {
                            editButtomGoods(bean, selectBean);
                        }
                    } else {
                        editButtomGoods(bean, selectBean);
                    }
                }

            });

        }
    }

    /**
     * Builds the return-check payload: one object per detail entry with its prices and discount,
     * je = dj × localCount (dj 12.5 with 4 pieces gives 50.0), and a sku array holding only the
     * sizes whose selected count is above 0.
     */
    private JSONArray getJsonArray(SyGoodsDetailEntity bean) {
        List<SyGoodsDetailEntity.DataBean> bottomData = bean.getData();
        JSONArray goods = new JSONArray();
        for (SyGoodsDetailEntity.DataBean data : bottomData) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> skuList = data.getSizeinfo();
            JSONArray skuGoods = new JSONArray();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sku : skuList) {
                int selectCount = sku.getSelectCount();
                if (selectCount > 0) {
                    //有数量的自带
                    JSONObject good = new JSONObject();
                    good.put("gg1dm", sku.getGg1dm());
                    good.put("gg1mc", sku.getGg1mc());
                    good.put("gg2mc", sku.getGg2mc());
                    good.put("gg2dm", sku.getGg2dm());
                    good.put("sl", selectCount);
                    good.put("spdm", data.getGoodsCode());
                    good.put("spmc", data.getGoodsName());
                    skuGoods.add(good);
                }
            }
            JSONObject mainGood = new JSONObject();
            mainGood.put("bz", data.getBz());
            mainGood.put("bzj", data.getBzj());
            mainGood.put("ckj", data.getCkj());
            mainGood.put("dj", data.getDj());
            mainGood.put("je", data.getDj() * data.getLocalCount());
            mainGood.put("sl", data.getLocalCount());
            mainGood.put("spdm", data.getGoodsCode());
            mainGood.put("spmc", data.getGoodsName());
            mainGood.put("zk", data.getZk());
            mainGood.put("sku", skuGoods);
            goods.add(mainGood);
        }
        return goods;
    }

    private void editButtomGoods(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        // Order: rows are rebuilt, totals recomputed from them, then the detail is pushed to the
        // server and the list redrawn.
        editBottomData(bean, selectBean);
        showTotalNumAndJe();
        //下面 加入商品列表
        autoUpdata();

        adapter.notifyDataSetChanged();
    }

    private void editBottomData(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        // Applies the bottom editor's counts to one goods row: caches the editor data, resets the
        // row's sl and je, rebuilds its grid, adds SKUs that became non-zero and removes those set
        // to 0.
        goodCarMap.put(bean.getMiDetail().getSpdm(), bean);
        List<SyGoodsDetailEntity.DataBean> bottomData = bean.getData();
        selectBean.setJe(0);
        selectBean.setSl(0);
        List<List<Object>> list = selectBean.getGoodsSkuDetails();
        list.clear();
        // The grid's first row is a header cell followed by the chosen size names; each further
        // row is a gg1mc name followed by counts in the size columns.
        list.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        Map<String, Integer> map = new HashMap<>();

        for (SyGoodsDetailEntity.DataBean choice : bottomData) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> choiceSizeinfo = choice.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean data : choiceSizeinfo) {
                if (data.getSelectCount() > 0) {
                    // Only sizes with a count get a column; ggwz2 must parse as an int, and a size
                    // name seen twice keeps the last position read.
                    map.put(data.getGg2mc(), Integer.parseInt(data.getGgwz2()));
                }

            }
        }
        // Size columns are ordered by their parsed ggwz2 value. The stream API needs API 24, so
        // below that they are sorted with Collections.sort.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sizes = map.entrySet().stream().sorted(Map.Entry.comparingByValue()).map(Map.Entry::getKey).collect(Collectors.toList());
            list.get(0).addAll(sizes);
        } else {
            List<String> sizes = new ArrayList<>(map.keySet());
            Collections.sort(sizes, (a, b) -> map.get(a).compareTo(map.get(b)));
            list.get(0).addAll(sizes);
        }
        for (SyGoodsDetailEntity.DataBean choice : bottomData) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> choiceSizeinfo = choice.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean data : choiceSizeinfo) {
                String code = choice.getGoodsCode();
                String name = choice.getGoodsName();
                if (data.getSelectCount() > 0) {
                    String color = choice.getGg1mc();
                    String size = data.getGg2mc();
                    // haveSubmitList tells whether mList already holds this SKU; a new one is
                    // marked inserting, takes the row's prices, and is added both to the goods row
                    // and to mList.
                    if (!DataManageUtils.haveSubmitList(data, code, mList, selectBean)) {
                        //没有的添加上来
                        LogUtils.i(name + "  添加新的上传商品明细" + color + size);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState("inserting");
                        skuBean.setSl(data.getSelectCount());
                        skuBean.setSpmc(name);
                        skuBean.setSpdm(code);
                        skuBean.setGg1mc(data.getGg1mc());
                        skuBean.setGg1dm(data.getGg1dm());
                        skuBean.setGg2mc(data.getGg2mc());
                        skuBean.setGg2dm(data.getGg2dm());
                        skuBean.setJe(selectBean.getJe());
                        skuBean.setDj(selectBean.getDj());
                        skuBean.setBzj(selectBean.getBzj());
                        skuBean.setCkj(selectBean.getCkj());
                        skuBean.setZk(selectBean.getZk());
                        skuBean.setIsbh(selectBean.getIsbh());
                        addMainList(skuBean);
                        mList.add(skuBean);
                    }
                    int currentCount = data.getSelectCount();
                    // A gg1mc without a grid row gets one appended at the end.
                    int rowIndex = selectBean.getColorRowIndex(color);
                    if (rowIndex == -1) {
                        list.add(new ArrayList<>(Collections.singletonList(color)));
                        rowIndex = list.size() - 1;
                    }
                    int columnIndex = list.get(0).indexOf(size);
                    // Rows are padded with null up to the size column. Example: sizes S, M, L give
                    // column indexes 1 to 3; a count for L in a row holding only its name adds
                    // three nulls, then sets index 3.
                    while (list.get(rowIndex).size() <= columnIndex) {
                        list.get(rowIndex).add(null);
                    }
                    list.get(rowIndex).set(columnIndex, currentCount);
                    // Row totals accumulate: counts 2 and 3 at dj "10" end with sl 5 and je 50.0;
                    // dj goes through Double.parseDouble, so it must be numeric text.
                    selectBean.setSl(selectBean.getSl() + currentCount);
                    selectBean.setJe(Double.parseDouble(selectBean.getDj()) * selectBean.getSl());
                } else {
                    //如果选择了原来是的
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanIterator = mList.iterator();
                    while (skuBeanIterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = skuBeanIterator.next();
                        if (skuBean.getSpdm().equals(code) && skuBean.getGg1dm().equals(data.getGg1dm()) && skuBean.getGg2dm().equals(data.getGg2dm())) {
                            // In viewType 1 rows are removed and kept in deleteList. Otherwise rows
                            // not marked "inserting" are also kept in deleteList, and newly
                            // inserted ones leave no trace.
                            if (viewType == 1) {
                                DataManageUtils.removeMainList(skuBean, adapter);
                                deleteList.add(skuBean);
                                skuBeanIterator.remove();
                            } else {
                                if ("inserting".equals(skuBean.getState())) {
                                    skuBeanIterator.remove();
                                } else {
                                    deleteList.add(skuBean);
                                    skuBeanIterator.remove();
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
     * 主数据列表
     *
     * @param skuBean
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        // Appends the SKU to each goods row with the same spdm; with no such row the SKU lives
        // only in mList.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> beans = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : beans) {
            if (bean.getSpdm().equals(skuBean.getSpdm())) {
                bean.getSku().add(skuBean);
            }
        }
    }

    /**
     * 添加尾部View
     */
    public void addFooterView() {
        // Rebuilds the footer; for a notice, djbh and ydjh show in their own rows and the document
        // number field stays blank.
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footerView.findViewById(R.id.tv_delivery_note_number);
        producerTv = footerView.findViewById(R.id.tv_producer);
        TextView tvTradeTitle = footerView.findViewById(R.id.tv_note_title);
        TextView producertitle = footerView.findViewById(R.id.tv_producer_title);
        LinearLayout ll_tzdh = footerView.findViewById(R.id.ll_tzdh);
        LinearLayout ll_ddh = footerView.findViewById(R.id.ll_ddh);
        TextView tv_tzdh = footerView.findViewById(R.id.tv_tzdh);
        TextView tv_ddh = footerView.findViewById(R.id.tv_ddh);
        tvTradeTitle.setText("批发退货入库单号");
        producertitle.setText("制单人");

        if (noticeType == 0) {
            // The footer row is hidden when its view is absent from the layout; each optional view
            // is null-checked.
            deliveryTv.setText(djbh);
            if(ll_tzdh!=null){
                ll_tzdh.setVisibility(View.GONE);
            }
            if(ll_ddh!=null){
                ll_ddh.setVisibility(View.GONE);
            }
        } else {
            if(!TextUtils.isEmpty(djbh)&&ll_tzdh!=null){
                ll_tzdh.setVisibility(View.VISIBLE);
                if (tv_tzdh != null) {
                    tv_tzdh.setText(djbh);
                }
            }
            if(!TextUtils.isEmpty(ydjh)&&ll_ddh!=null){
                ll_ddh.setVisibility(View.VISIBLE);
                if (tv_ddh != null) {
                    tv_ddh.setText(ydjh);
                }
            }

            if(deliveryTv!=null){
                deliveryTv.setText("");
            }
        }

        // Shows the maker passed in the intent; initDocmentTop later replaces it with the record's
        // zdr.
        producerTv.setText(jzr);

        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
    }

    public void addHeaderView() {
        // Replaces any earlier header; the header fields below then point at the new views.
        adapter.removeAllHeaderView();
        headerView = LayoutInflater.from(this).inflate(R.layout.header_order_info_wholesale, null);
        rlDocStatus = headerView.findViewById(R.id.rl_doc_status);
        tvDocStatus = headerView.findViewById(R.id.tv_doc_status);
        llEdit = headerView.findViewById(R.id.ll_edit);
        tvQd = headerView.findViewById(R.id.tv_qd);
        warehouseTv = headerView.findViewById(R.id.tv_warehouse);
        tvKh = headerView.findViewById(R.id.tv_kh);
        discountTv = headerView.findViewById(R.id.tv_discount);
        salesmanTv = headerView.findViewById(R.id.tv_salesman);
        tvJgxd = headerView.findViewById(R.id.tv_jgxd);
        orderTv = headerView.findViewById(R.id.tv_order_type);
        timeTv = headerView.findViewById(R.id.tv_time);
        timeZdrqTv = headerView.findViewById(R.id.tv_time_zdrq);
        tvKhck = headerView.findViewById(R.id.tv_khck);
        noteTv = headerView.findViewById(R.id.tv_note);
        editTv = headerView.findViewById(R.id.tv_edt);
        //合计信息
        llStoreTotal = headerView.findViewById(R.id.ll_store_total);
        llStoreSwitch = headerView.findViewById(R.id.ll_goods_switch);
        tvStoreSl = headerView.findViewById(R.id.tv_store_sl);
        tvStoreKs = headerView.findViewById(R.id.tv_store_ks);
        tvStoreJe = headerView.findViewById(R.id.tv_store_je);
        ivSwitchMain = headerView.findViewById(R.id.iv_wholesale_switch_main);
        //添加商品模式 图片模式
        llAddMode = headerView.findViewById(R.id.ll_add_goods_mode);
        // The photo-mode add button appears only when the "PHOTO_MODE" preference is true.
        if (SPUtils.getInstance().getBoolean("PHOTO_MODE", false)) {
            llAddMode.setVisibility(View.VISIBLE);
        }


        LinearLayout llKhck = headerView.findViewById(R.id.ll_khck);
        LinearLayout llNote = headerView.findViewById(R.id.ll_note);
        ImageView ivSwitch = headerView.findViewById(R.id.iv_switch_btn);
        TextView typeTv = headerView.findViewById(R.id.tv_type);
        typeTv.setText("退货类型");
        // Today's date is the default; initDocmentTop overwrites it with the record's rq.
        timeTv.setText(DateUtils.getToday());
        headerView.findViewById(R.id.rl_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the customer-warehouse and note rows together with the arrow icon.
                if (llKhck.getVisibility() == View.GONE) {
                    llKhck.setVisibility(View.VISIBLE);
                    llNote.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.mipmap.img_sw_up);
                } else {
                    llKhck.setVisibility(View.GONE);
                    llNote.setVisibility(View.GONE);
                    ivSwitch.setImageResource(R.mipmap.img_sw_down);
                }
            }
        });
        // 商品切换
        ivSwitchMain.setOnClickListener(view -> switchAllGoods());

        // The making-date row appears in view and edit mode, where initDocmentTop fills it.
        if (viewType == 0 || viewType == 2){
            headerView.findViewById(R.id.ll_time_zdrq).setVisibility(View.VISIBLE);
        }

        // View mode builds the permission-based menu labels and shows the state taken from
        // docStatusList when the position is valid; the other modes make header fields tappable.
        if (viewType == 0) {
            llEdit.setVisibility(View.GONE);
            setEventList();
            if (docStatusList != null && docStatusPosition != -1) {
                if (docStatusList.size()>docStatusPosition) {
                    PurchaseWholesaleEntity.RjStatus status = docStatusList.get(docStatusPosition).getStatus();
                    // Draft adds its labels without a state banner; accepted and recorded show the
                    // banner with their text.
                    if (status == PurchaseWholesaleEntity.RjStatus.DRAFT) {
                        eventList.addAll(draftList);
                    }
                    if (status == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE) {
                        rlDocStatus.setVisibility(View.VISIBLE);
                        tvDocStatus.setText("已验收");
                        eventList.addAll(sendList);
                    } else if (status == PurchaseWholesaleEntity.RjStatus.RECORD) {
                        rlDocStatus.setVisibility(View.VISIBLE);
                        tvDocStatus.setText("已记账");
                        eventList.addAll(recordList);
                    }
                }

            }
        } else {
            initHeaderClick();
        }

        adapter.addHeaderView(headerView);
        adapter.notifyDataSetChanged();
    }

    private void setEventList() {
        // Sorts granted buttons into three label lists by state: draft gets QX57, QX48 and QX11,
        // accepted gets QX58 and QX72, recorded gets QX72; labels follow the order of the
        // permission list, and all three stay empty when no permissions are stored.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> listData = PermissionUtil.getDocumentPermission("MSA67");

        draftList = new ArrayList<>();
        sendList = new ArrayList<>();
        recordList = new ArrayList<>();

        if (listData != null) {
            // 草稿
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO data : listData) {
                String buttonCode = data.getButtonCode();
                if ("QX57".equals(buttonCode)) {
                    if (data.isHasPermission()) {
                        draftList.add("验收");
                    }
                } else if ("QX48".equals(buttonCode)) {
                    if (data.isHasPermission()) {
                        draftList.add("修改");
                    }
                } else if ("QX11".equals(buttonCode)) {
                    if (data.isHasPermission()) {
                        draftList.add("删除");
                    }
                }


            }
            // 已验收
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO data : listData) {
                String buttonCode = data.getButtonCode();
                if ("QX58".equals(buttonCode)) {
                    if (data.isHasPermission()) {
                        sendList.add("记账");
                    }
                } else if ("QX72".equals(buttonCode)) {
                    if (data.isHasPermission()) {
                        sendList.add("反审");
                    }
                }


            }
            // 已记账
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO data : listData) {
                String buttonCode = data.getButtonCode();
                if ("QX72".equals(buttonCode)) {
                    if (data.isHasPermission()) {
                        recordList.add("反审");
                    }
                }
            }
        }


    }

    /**
     * 初始化弹框
     */
    private void initMorePopup() {
        // The popup is created once; later eventList changes reach it through eventAdapter.
        mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event_wholesale)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                //控制 PopupWindow 的背景灰暗度
                .setDimValue(0.4f)
                .apply();

        RecyclerView eventRv = mMenuPop.findViewById(R.id.rv_doc_event);
        eventRv.setLayoutManager(new LinearLayoutManager(this));
        eventRv.setAdapter(eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event_wholesale, eventList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // The divider is hidden under the last item.
                helper.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);

                // The paste item is drawn in another colour in view mode, where tapping it does
                // nothing.
                if ("明细粘贴(追加粘贴)".equals(item)) {
                    if (viewType == 0) {
                        helper.setTextColor(R.id.tv_event, getResources().getColor(R.color.chart_line_color));
                    } else {
                        helper.setTextColor(R.id.tv_event, getResources().getColor(R.color.color_3d));
                    }
                } else {
                    helper.setTextColor(R.id.tv_event, getResources().getColor(R.color.color_3d));
                }
            }
        });
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped label decides the action; dataBean is first refreshed from
                // docStatusList when the position is valid.
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                if (data.size() > position) {

                    if (docStatusList != null) {
                        if (docStatusList.size() > docStatusPosition && docStatusPosition != -1) {
                            dataBean = docStatusList.get(docStatusPosition);
                        }
                    }
                }


                String item = (String) data.get(position);
                if ("修改".equals(item)) {
                    eventEdit();
                } else if ("删除".equals(item)) {
                    DialogUtil.showConfirmDialog(AddWholesaleEntryActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.deleteSpthd(djbh);
                        }
                    });
                } else if ("验收".equals(item)) {
                    DialogUtil.showConfirmDialog(AddWholesaleEntryActivity.this, "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With ERP type 1, or when checkServerApi2300 fails, acceptance starts
                            // at once; otherwise the server return check runs first.
                            if (UserManager.getErpType() == 1 || !CommonUtils.checkServerApi2300()) {
                                acceptance();
                            } else {
                                checkReturnSend(dataBean);
                            }
                        }
                    });
                } else if ("记账".equals(item)) {
                    record();
                } else if ("反审".equals(item)) {
                    DialogUtil.showConfirmDialog(AddWholesaleEntryActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reverseApproval();
                        }
                    });
                } else if ("明细复制(复制全部)".equals(item)) {
                    // In view and edit mode the copy loads detail page 1 with page size 20 and
                    // showRejectedDetail2 stores the page; in add mode the current rows are stored
                    // as JSON under "WHOLESALE_COPY" when mList holds any SKU.
                    if (viewType == 0 || viewType == 2) {
                        index = 1;
                        mPresenter.getSpthdDetail("1", index + "", "20", djbh, UserManager.getSYUserShopCode(), "0", true);
                    } else {
                        if (mList.size() > 0) {
                            LogUtils.i("复制前数据" + mList.size());
                            String json = new Gson().toJson(list);
                            SPUtils.getInstance().put("WHOLESALE_COPY", json);
                            ToastUtils.showShort("复制成功");
                        } else {
                            ToastUtils.showShort("请先添加商品明细");
                        }
                    }


                } else if ("打印设置".equals(item)) {
                    // 蓝牙打印设置
                    startActivity(new Intent(AddWholesaleEntryActivity.this, ReceiptPrintSettingActivity.class)
                            .putExtra("extra_table_name", TableName));
                } else if ("明细粘贴(追加粘贴)".equals(item)) {
                    //复制商品 显示到页面
                    if (viewType == 0) {
                        return;
                    }
                    if (checkEdit()) {
                        return;
                    }
                    // Pasting prices the stored rows as new entries: one entry per goods using its
                    // first SKU's gg1dm and gg2dm and the goods' total sl; goods without SKUs are
                    // skipped.
                    String wholesaleCopy = SPUtils.getInstance().getString("WHOLESALE_COPY");
                    if (!TextUtils.isEmpty(wholesaleCopy)) {
                        JSONArray jsonArray = new JSONArray();
                        Type type = new TypeToken<ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean>>() {
                        }.getType();
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> copyList = new Gson().fromJson(wholesaleCopy, type);
                        if (copyList.size() == 0) {
                            ToastUtils.showShort("没有复制商品明细");
                            return;
                        }
                        LogUtils.i("粘贴的数据====" + data.size());
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goods : copyList) {
                            if (viewType != 0) {
                                goods.setEdit(isEdit);
                            }
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = goods.getSku();
                            if (sku.size() > 0) {
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = sku.get(0);
                                JSONObject put = new JSONObject();
                                put.put("sptm", goods.getSpdm() + "," + bean.getGg1dm() + "," + bean.getGg2dm());
                                put.put("sl", goods.getSl());
                                put.put("big_img", goods.getBig_img());
                                put.put("small_img", goods.getSmall_img());
                                put.put("syfs", "xz");
                                put.put("spdm", goods.getSpdm());
                                put.put("gg1dm", bean.getGg1dm());
                                put.put("gg2dm", bean.getGg2dm());
                                jsonArray.add(put);

                            }
                        }

                        // Refreshes khdm and xdjg from the current picks, then the price request
                        // adds the rows and isAutoSave pushes them.
                        getParameter();
                        isAutoSave = true;
                        mPresenter.getGoodPriceList(jsonArray.toJSONString(), khdm, "", "0", false, djbh
                                , "PFTHD", qdCode, ckdm, xdjg, discountTv.getText().toString());

                    } else {
                        ToastUtils.showShort("没有复制商品明细");
                    }
                }
            }
        });

        // The print-settings item is added only while a printer is connected at this moment;
        // setStatus checks again when it rebuilds the list.
        if (bluetoothPrinter != null && bluetoothPrinter.isConnected()) {
            eventList.add("打印设置");
        }

        // With no labels at this point no more button is set; setStatus sets it later if it adds
        // labels.
        if (eventList.size() > 0) {
            setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56f), 0));
        }
    }

    private void checkReturnSend(PurchaseWholesaleEntity.Rejected entity) {
        // Asks the server whether the document's goods pass the return check before acceptance;
        // status 1 accepts, other results go to showReturnHint with the returned list and control
        // level.
        NetworkUtils.checkGoodsSend(entity != null ? entity.getDjbh() : djbh, new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
            @Override
            public void onSuccess(GoodsReturnInfoBean result) {
                if (result != null) {
                    if (result.getStatus() == 1) {
                        acceptance();
                    } else {
                        GoodsReturnInfoBean.DataBeanX data = result.getData();
                        showReturnHint(data.getData(),data.getThkzjb(),entity);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    private void showReturnHint(List<GoodsReturnInfoBean.DataBeanX.DataBean> list, String thkzjb, PurchaseWholesaleEntity.Rejected entity) {
        // Control level "2" accepts without asking; other levels show the list and accept only on
        // confirm.
        if ("2".equals(thkzjb)) {
            acceptance();
            return;
        }
        AlertGoodsReturnPopuWindow alertGoodsReturnPopuWindow = (AlertGoodsReturnPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertGoodsReturnPopuWindow(this, thkzjb, list));
        alertGoodsReturnPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptance();
            }
        });
        alertGoodsReturnPopuWindow.show();
    }

    private void getParameter() {
        // khdm and xdjg are derived state; this refreshes both from the current customer pick and
        // price tier.
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            khdm = currentSelectListKh.get(0).getCode();
        }
        getXdjg(valueEntity.getKey());
    }

    private void record() {
        // Rule from the "time_rule" preference, "1" by default: "0" and "1" open the calendar and
        // then a confirm popup, "2" records with the current time, "3" with the document date rq,
        // and any other value does nothing.
        timeType = 1;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule))
            showTimeSelect(rq, timeRule);
        else if ("1".equals(timeRule))
            showTimeSelect(rq, timeRule);
        else if ("2".equals(timeRule))
            startRecord(DateUtils.getTime());
        else if ("3".equals(timeRule))
            startRecord(rq);
    }

    private void startRecord(String time) {
        // Started through the launcher so its result shows the returned message and refreshes the
        // state.
        Intent intent = new Intent(this, WholesaleRecordActivity.class);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("record_type", 2);
        intent.putExtra("qdbh", qdCode);
        intent.putExtra("zddm", khdm);
        intent.putExtra(Constants.CZRQ, time);
        launcher.launch(intent);
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Any result, including a cancel, refreshes the document state after showing the
                // returned message.
                Intent data = result.getData();
                if (data != null) {
                    String stringExtra = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(stringExtra)) {
                        baseShowToast(stringExtra);
                    }
                }
                refreshStatus();
            }
        });
    }


    private void acceptance() {
        //处理时间选择
        timeType = 0;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule))
            showTimeSelect(rq, timeRule);
        else if ("1".equals(timeRule))
            showTimeSelect(rq, timeRule);
        else if ("2".equals(timeRule))
            mPresenter.executeSpthd(djbh, UserManager.getUserName(), DateUtils.getTime());
        else if ("3".equals(timeRule))
            mPresenter.executeSpthd(djbh, UserManager.getUserName(), rq);

    }

    private void showTimeSelect(String rq, String timeRule) {
        // The calendar's chosen day goes to a confirm popup, whose time doTimeSelectApproval then
        // uses according to timeType.
        CalendarBottomSheetDialogFragment dialogFragment = CalendarBottomSheetDialogFragment.newInstance(rq, timeRule);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String day) {
                showAlert(day);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(String time) {
        AlertTimeRulePopuWindow alertTimeRulePopuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, time));
        alertTimeRulePopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alertTimeRulePopuWindow.getTime());
                doTimeSelectApproval(alertTimeRulePopuWindow);
            }
        });
        alertTimeRulePopuWindow.show();
    }

    private void doTimeSelectApproval(AlertTimeRulePopuWindow alertTimeRulePopuWindow) {
        // timeType was set by acceptance (0) or record (1) before the calendar opened.
        if (timeType == 0)
            mPresenter.executeSpthd(djbh, UserManager.getUserName(), alertTimeRulePopuWindow.getTime());
        else if (timeType == 1)
            startRecord(alertTimeRulePopuWindow.getTime());

    }

    private void eventEdit() {
        // Switches view mode to edit in place: rows become editable, every SKU starts as unchanged
        // so only later edits are sent, header fields become tappable, save replaces print and
        // share, and the menu keeps only the copy labels.
        viewType = 2;
        eventAdapter.notifyDataSetChanged();
        //按钮变化
        llEdit.setVisibility(View.VISIBLE);
        //所有商品变成可编辑状态
        adapter.setShowType(1);

        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setEdit(true);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean.getSku()) {
                skuBean.setState("unchanged");
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        initHeaderClick();
        eventList.clear();
        if (copyList != null)
            eventList.addAll(0, copyList);
        eventAdapter.notifyDataSetChanged();
        goneRightImgV3();
        goneRightImgV2();
    }

    private void eventEditFalse() {
        // Returns to view mode once the state shows the document accepted: hides save, restores
        // share under the same rule as initRecordButtom, and shows print.
        viewType = 0;
        llEdit.setVisibility(View.GONE);

        //所有商品变成不可编辑
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        ImageView rightView1 = findViewById(R.id.top_right_iv1);
        if (rightView1 != null) rightView1.setVisibility(View.GONE);
        ImageView rightView2 = findViewById(R.id.top_right_iv2);
        if (rightView2 != null) {
            if (!PermissionUtil.getSharePermission() || "1".equals(isJz))
                rightView2.setVisibility(View.VISIBLE);
        }
        ImageView rightView3 = findViewById(R.id.top_right_iv3);
        if (rightView3 != null) rightView3.setVisibility(View.VISIBLE);
    }

    //反审批
    private void reverseApproval() {
        // Sends the reversal as a multipart request; status 1 sets result 102 and reloads the
        // state, other statuses show the server message.
        baseShowLoading("");
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, djbh, UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity result) {
                baseHideLoading();
                if (result.getStatus() == 1) {
                    setResult(102);
                    showSuccessFinish("反审成功");
                } else showErrorToast(result.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable) {
                baseHideLoading();
            }
        });
    }

    private void initHeaderClick() {
        // Each header field ignores taps in view mode and while a drawer request is pending.
        // Drawer-backed fields set type and currentConditions, then onRefresh loads page 1 and
        // getCommonFilterSuccess opens the drawer.
        headerView.findViewById(R.id.ll_qd).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            // Channel, price tier and discount cannot change once goods rows exist.
            if (checkListSize()) {
                return;
            }
            if (isDrawer) {
                return;
            }
            isDrawer = true;
            currentConditions = "{}";
            type = 41;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_warehouse).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) {
                return;
            }

            if (TextUtils.isEmpty(tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            isDrawer = true;
            // Example: qdCode "Q1" gives {"XZDM":"ZB","QDDM":"Q1"}; the warehouse and customer
            // lists differ only in XZDM.
            String conditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"%s\"}";
            currentConditions = String.format(conditions, qdCode);
            LogUtils.i(currentConditions);
            type = 4;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_kh).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) {
                return;
            }
            if (TextUtils.isEmpty(tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            isDrawer = true;
            String obj = "{\"XZDM\":\"DL\",\"QDDM\":\"%s\"}";
            currentConditions = String.format(obj, qdCode);
            type = 2;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_time).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) {
                return;
            }
            setDate(timeTv);
        });
        headerView.findViewById(R.id.ll_jgxd).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (checkListSize()) {
                return;
            }

            if (isDrawer) {
                return;
            }
            showCheckPopup();
        });
        headerView.findViewById(R.id.ll_salesman).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) {
                return;
            }
            // type is set before the channel check, so a refused tap still leaves type at 8.
            type = 8;
            if (TextUtils.isEmpty(tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            isDrawer = true;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_note).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) {
                return;
            }
            showMyDialog();
        });
        headerView.findViewById(R.id.ll_discount).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (checkListSize()) {
                return;
            }
            if (isDrawer) {
                return;
            }
            // Discount editor with max 1; position -1 makes the confirmed text the new discount.
            editPrice(-1, discountTv.getText().toString(), -1, 1);
        });
        headerView.findViewById(R.id.ll_order_type).setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) {
                return;
            }
            String obj = "{\"type\":\"th\"}";
            currentConditions = obj;
            type = 43;
            isDrawer = true;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_scan).setOnClickListener(v -> {
            // Scans need a complete header (checkEdit); a new document without djbh is saved first
            // and the scan resumes in showSaveSuccess through clickType 1.
            if (checkEdit()) return;
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                //需要先保存 保存后执行 点击
                isStartShowList = true;
                clickType = 1;
                save(true);
            } else prepareScan(false);
        });
        headerView.findViewById(R.id.ll_scan_more).setOnClickListener(v -> {
            if (checkEdit()) return;
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                //需要先保存 保存后执行 点击
                isStartShowList = true;
                clickType = 2;
                save(true);
            } else prepareScan(true);
        });
        headerView.findViewById(R.id.ll_add_goods).setOnClickListener(v -> {
            // Same as scanning, with clickType 3 and addMode choosing the list picker (0) or the
            // photo picker (1).
            if (isDrawer) {
                return;
            }
            if (checkEdit()) return;
            addMode = 0;
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                //需要先保存 保存后执行 点击
                isStartShowList = true;
                clickType = 3;
                save(true);
            } else startGoodsSelect();
        });
        llAddMode.setOnClickListener(v -> {
            if (isDrawer) {
                return;
            }
            if (checkEdit()) return;
            addMode = 1;
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                //需要先保存 保存后执行 点击
                isStartShowList = true;
                clickType = 3;
                save(true);
            } else startGoodsSelect();
        });
    }

    private void startGoodsSelect() {
        // Sends warehouse, customer, price tier, discount, channel and document number to the
        // picker, stores the current selection through DataManageUtils.setSelectData, and waits
        // for request code 202.
        getXdjg(valueEntity.getKey());
        Intent intent = new Intent(this, addMode == 1 ? SYAddGoodsPhotoListActivity.class : SYAddGoodsListActivity.class);
        if (currentSelectList2 != null && currentSelectList2.size() > 0) {
            CommonFilterEntity.EntitiesDTO dto = currentSelectList2.get(0);
            ckdm = dto.getCode();
            intent.putExtra("ckmc", dto.getName());
        }
        intent.putExtra("CKDM", ckdm);
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            khdm = currentSelectListKh.get(0).getCode();
        }
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);

        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", discountTv.getText().toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("khdm", khdm);
        intent.putExtra("wholesale_type", "PFTHD");
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    private void switchAllGoods() {
        // Flips the expanded state and applies it to every row.
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        ivSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean checkEdit() {
        // Checks the shown header text in this order: channel, warehouse, customer, discount,
        // price tier; returns true with a toast when something is missing.
        if (TextUtils.isEmpty(tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return true;
        }
        if (TextUtils.isEmpty(warehouseTv.getText().toString())) {
            baseShowToast("请选择仓库");
            return true;
        }
        if (TextUtils.isEmpty(tvKh.getText().toString())) {
            baseShowToast("请选择客户");
            return true;
        }
        if (TextUtils.isEmpty(discountTv.getText().toString())) {
            baseShowToast("请填写折扣");
            return true;
        }
        if (TextUtils.isEmpty(tvJgxd.getText().toString())) {
            baseShowToast("请选择价格选定");
            return true;
        }
        return false;
    }

    private void editPrice(int adapterPosition, String price, int clickType, int max) {
        // Opens the numeric editor; with adapterPosition -1 the confirmed text becomes the
        // discount.
        EditFormPricePopupWindow editFormPricePopupWindow = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this, max));
        editFormPricePopupWindow.setTitle("请输入折扣（0-1的小数）");
        editFormPricePopupWindow.setOldPrice(price);
        editFormPricePopupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterPosition == -1) {
                    //编辑折扣
                    discountTv.setText(editFormPricePopupWindow.price);
                }
            }
        });
        editFormPricePopupWindow.show();
    }

    public void setDate(final TextView tView) {
        // Year, month and day only, between 1 Jan 2013 and 31 Dec 2050 (Calendar months count from
        // 0, so 11 is December), shown as a bottom dialog.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String lastDate = DateUtils.getDate(date);
                tView.setText(lastDate);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)//是否显示为对话框样式
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            //Dialog 模式下，在底部弹出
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

    private void showCheckPopup() {
        // The chosen entity replaces valueEntity as a whole; xdjg follows from its key the next
        // time it is derived.
        PricePopupWindow popup = (PricePopupWindow) new XPopup.Builder(this)
                .asCustom(new PricePopupWindow(AddWholesaleEntryActivity.this, keyValues));
        popup.setTitle("请选择选定价格");
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && popup.entity != null) {
                    LogUtils.i(popup.entity.getValue() + "===" + popup.entity.getKey());
                    valueEntity = popup.entity;
                    tvJgxd.setText(popup.entity.getValue());
                }
            }
        });
        popup.show();
    }

    public void showMyDialog() {
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(AddWholesaleEntryActivity.this, noteTv.getText().toString()));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    String note = popup.getNote();
                    noteTv.setText(note);
                }
            }
        });
        popup.show();
    }

    public void clearFilterList() {
        // Clears the drawer results before a new first page loads.
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // khdm and xdjg are refreshed first because each result path below sends them with its
        // price request.
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            khdm = currentSelectListKh.get(0).getCode();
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
        // From the goods picker: the "reuslt_goods_car" extra holds a price request; when it is
        // empty, the picks are read from the local goods table instead.
        if (resultCode == RESULT_OK && requestCode == 202) {
            String stringExtra = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            if (TextUtils.isEmpty(stringExtra)) {
               List<GoodsDetailBean> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
               if (list!=null)
               {
                   LogUtils.i("选择的商品数量====="+list.size());
                   showGoodsPriceList2(list);
               }
            } else {
                mPresenter.getGoodPriceList(stringExtra, khdm, "", "0", false, djbh, "PFTHD", qdCode, ckdm, xdjg, discountTv.getText().toString());
            }

        } else if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            // 单次扫码
            String scanResult = CameraScan.parseScanResult(data);
            // A single scan sends one entry with quantity "1" and syfs "sm", with the scan flag
            // true; isAutoSave pushes the result.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sptm", scanResult);
            jsonObject.put("sl", "1");
            jsonObject.put("syfs", "sm");
            jsonArray.add(jsonObject);
            isAutoSave = true;
            mPresenter.getGoodPriceList(jsonArray.toJSONString(), khdm, "", "0", true, djbh, "PFTHD", qdCode, ckdm, xdjg, discountTv.getText().toString());

        } else if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            // 连续扫码
            String  result =  data.getStringExtra(CameraScan.SCAN_RESULT);
            Log.e("TAG", "onActivityResult: json"+result);
            if (result!=null)
            {
                isLxsm = true;
                mPresenter.getGoodPriceList(result, khdm, "", "0", true, djbh, "PFTHD", qdCode, ckdm, xdjg, discountTv.getText().toString());
            }
        }
    }

    private void showGoodsPriceList2(List<GoodsDetailBean> list) {
        // Empties the local goods table first, so each pick is used once. Goods already present
        // (DataManageUtils.haveMlist) are skipped; others are grouped by spdm into one new row per
        // goods with one SKU per entry, new rows going to the top.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (list != null && list.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newMainList = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> group = new HashMap<>();
            for (GoodsDetailBean bean : list ) {
                if (DataManageUtils.haveMlist(bean, adapter, mList)) {
                    continue;
                } else {
                    if (group.containsKey(bean.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetailBean = group.get(bean.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState("inserting");
                        skuBean.setGg1mc(bean.getGg1_mc());
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        // mibh is one above the highest in mList; with highest 7 this SKU gets
                        // "8", and since mList grows right after, the next one gets "9".
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(bean.getSl());
                        if (miDetailBean != null) {
                            miDetailBean.getSku().add(skuBean);
                            miDetailBean.setSl(miDetailBean.getSl() + bean.getSl());
                            miDetailBean.setJe(miDetailBean.getJe() + bean.getJe());
                        }
                        mList.add(skuBean);
                    } else {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetailBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        miDetailBean.setEdit(isEdit);
                        miDetailBean.setSwitch(isShowDetail);
                        miDetailBean.setBzj(bean.getBzj());
                        miDetailBean.setCkj("" + bean.getCkj());
                        miDetailBean.setDj("" + bean.getDj());
                        miDetailBean.setJe(bean.getJe());
                        miDetailBean.setSl(bean.getSl());
                        miDetailBean.setSpmc(bean.getSpmc());
                        miDetailBean.setSpdm(bean.getSpdm());
                        miDetailBean.setZk("" + bean.getZk());
                        miDetailBean.setSmall_img(bean.getSmall_img());
                        miDetailBean.setBig_img(bean.getBig_img());
                        miDetailBean.setIsbh(bean.getIsbh());
                        miDetailBean.setZjf(bean.getZjf());
                        miDetailBean.setBz(bean.getBz());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState("inserting");
                        skuBean.setGg1mc(bean.getGg1_mc());
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(bean.getSl());
                        skuBeanList.add(skuBean);

                        miDetailBean.setSku(skuBeanList);
                        mList.add(skuBean);
                        group.put(bean.getSpdm(), miDetailBean);
                        newMainList.add(0, miDetailBean);
                    }
                }
            }
            // transformMiDetailData prepares the rows for display before they are inserted at the
            // top.
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanList = DataManageUtils.transformMiDetailData(newMainList);
            adapter.addData(0, dataBeanList);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            // Auto-save pushes the merged detail; both flags are cleared afterwards whether or not
            // it ran.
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

    /**
     * 创建Presenter
     */
    @Override
    public WholesaleEntryPresenter initPresenter() {
        return new WholesaleEntryPresenter();
    }

    public void getList() {
        LogUtils.i("noticeType===========" + noticeType);
        // View mode asks with "0" and "1", other modes with "1" and "0"; notice documents use the
        // notice request.
        if (noticeType != 0) {
            mPresenter.getSpthdDetailNotice(viewType == 0 ? "0" : "1", index + "", "20", djbh, UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0");
        } else {
            mPresenter.getSpthdDetail(viewType == 0 ? "0" : "1", index + "", "20", djbh, UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0", false);
        }
    }

    public void getFilterList() {
        // Loads page filterIndex of the drawer list for the current type and conditions, 15
        // entries per page.
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, false);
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
     * These presenter callbacks drive the drawer list's layout, not the goods list.
     */
    @Override
    public void refreshDataFinish() {
        refreshTipLayout.finishRefresh();
        refreshTipLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshTipLayout.finishLoadMore(false);
        refreshTipLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        refreshTipLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshTipLayout.resetNoMoreData();
    }

    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> datas = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : deleteList) {
                bean.setState("deleting");
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : datas) {
                    if (dataBean.getSpdm().equals(bean.getSpdm())) {
                        dataBean.getSku().add(bean);
                    }
                }
            }
        }

        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                LogUtils.i("列表sku数据===" + sku.size());
                JSONArray jsonArray2 = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    skuBean.setState("deleting");
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("mibh", skuBean.getMibh());
                    jsonObject2.put("gg1dm", skuBean.getGg1dm());
                    jsonObject2.put("gg2dm", skuBean.getGg2dm());
                    jsonObject2.put("sl", skuBean.getSl());
                    jsonObject2.put("spdm", skuBean.getSpdm());
                    jsonObject2.put("spmc", skuBean.getSpmc());
                    jsonObject2.put("sl_1", skuBean.getSl_1());
                    jsonObject2.put("sl_2", skuBean.getSl_2());
                    jsonObject2.put("sl_3", skuBean.getSl_3());
                    String state = skuBean.getState();
                    if ("inserting".equals(state)) {
                        jsonObject2.put("update_status", "inserting");
                    } else if ("updating".equals(state)) {
                        jsonObject2.put("update_status", "updating");
                    } else if ("deleting".equals(state)) {
                        jsonObject2.put("update_status", "deleting");
                    } else if ("unchanged".equals(state)) {
                        continue;
                    }
                    jsonArray2.add(jsonObject2);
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
                jsonObject.put("sku", jsonArray2);
                jsonArray.add(jsonObject);
            }
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : datas) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
            LogUtils.i("列表sku数据===" + sku.size());
            JSONArray jsonArray2 = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("mibh", skuBean.getMibh());
                jsonObject2.put("gg1dm", skuBean.getGg1dm());
                jsonObject2.put("gg2dm", skuBean.getGg2dm());
                jsonObject2.put("sl", skuBean.getSl());
                jsonObject2.put("spdm", skuBean.getSpdm());
                jsonObject2.put("spmc", skuBean.getSpmc());
                jsonObject2.put("sl_1", skuBean.getSl_1());
                jsonObject2.put("sl_2", skuBean.getSl_2());
                jsonObject2.put("sl_3", skuBean.getSl_3());
                String state = skuBean.getState();
                if ("inserting".equals(state)) {
                    jsonObject2.put("update_status", "inserting");
                } else if ("updating".equals(state)) {
                    jsonObject2.put("update_status", "updating");
                } else if ("deleting".equals(state)) {
                    jsonObject2.put("update_status", "deleting");
                } else if ("unchanged".equals(state)) {
                    continue;
                }
                jsonArray2.add(jsonObject2);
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
            jsonObject.put("sku", jsonArray2);
            jsonArray.add(jsonObject);
        }
        return jsonArray.toJSONString();
    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isAutoSave) {
        if (syShowPriceListEntity != null) {
            List<SyShowPriceListEntity.DataBean> tempList = syShowPriceListEntity.getData();
            if (isLxsm) {
                hideLoading();
                setScanGoods(tempList);
                return;
            } else {
                if (UserManager.getErpType() == 1 || !CommonUtils.checkServerApi2300()) {
                    setScanGoods(tempList);
                    return;
                } else {
                    if (tempList != null && tempList.size() > 0) {
                        for (SyShowPriceListEntity.DataBean dataBean : tempList) {
                            // One entry without a gg1 or gg2 code rejects the whole batch with a
                            // toast, a failure sound for auto-saved adds, and both flags reset.
                            if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                                showToast("条码无效");
                                hideLoading();
                                // Here isAutoSave is the parameter; the field is written through
                                // this.isAutoSave.
                                if (isAutoSave)
                                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                                isLxsm = false;
                                this.isAutoSave = false;
                                return;
                            }
                        }

                        //扫码得到的商品,默认取其中一条变量
                        SyShowPriceListEntity.DataBean dataBean = tempList.get(0);
                        JSONArray products = new JSONArray();
                        JSONArray sku = new JSONArray();
                        JSONObject youhui = new JSONObject();
                        int count = 1;
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean1 : adapter.getData()) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean1.getSku()) {
                                if (dataBean.getSpdm().equals(skuBean.getSpdm()) && dataBean.getGg1_dm().equals(skuBean.getGg1dm()) && dataBean.getGg2_dm().equals(skuBean.getGg2dm())) {
                                    count = (int) skuBean.getSl() + 1;
                                }
                            }
                        }

                        youhui.put("gg1dm", dataBean.getGg1_dm());
                        youhui.put("gg1mc", dataBean.getGg1_mc());
                        youhui.put("gg2mc", dataBean.getGg2_mc());
                        youhui.put("gg2dm", dataBean.getGg2_dm());
                        youhui.put("sl", count);
                        youhui.put("spdm", dataBean.getSpdm());
                        youhui.put("spmc", dataBean.getSpmc());
                        sku.add(youhui);

                        JSONObject product = new JSONObject();
                        product.put("bz", dataBean.getBz());
                        product.put("bzj", dataBean.getBzj());
                        product.put("ckj", dataBean.getCkj());
                        product.put("dj", dataBean.getDj());
                        product.put("sl", count);
                        product.put("spdm", dataBean.getSpdm());
                        product.put("spmc", dataBean.getSpmc());
                        product.put("zk", dataBean.getZk());
                        product.put("sku", sku);
                        products.add(product);
                        NetworkUtils.checkGoodsReturn(djbh, products.toJSONString(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
                            @Override
                            public void onSuccess(GoodsReturnInfoBean returnInfoBean) {
                                if (returnInfoBean != null) {
                                    // Status 1 adds the goods; other results show the return list,
                                    // and level "2" adds them without asking.
                                    if (returnInfoBean.getStatus() == 1) {
                                        //true不是退货商品
                                        setScanGoods(tempList);
                                    } else {
                                        GoodsReturnInfoBean.DataBeanX dataBeanX = returnInfoBean.getData();
                                        List<GoodsReturnInfoBean.DataBeanX.DataBean> mList = dataBeanX.getData();
                                        String thkzjb = dataBeanX.getThkzjb();
                                        showReturnHint(mList, thkzjb, tempList);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                // A failed check adds nothing and only shows a toast.
                                ToastUtils.showShort("获取退货商品信息异常");
                            }
                        });
                    } else {
                        showToast(syShowPriceListEntity.getMessage());
                        if (isAutoSave)
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    }
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (isAutoSave)
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        }
        hideLoading();
    }

    private void setScanGoods(List<SyShowPriceListEntity.DataBean> tempList) {
        // Same grouping as showGoodsPriceList2 for priced entries: DataManageUtils.have decides
        // whether an entry is already on screen; others become new SKUs under a new row or a row
        // grouped earlier in this batch, with states left unset for continuous scans.
        if (tempList != null && tempList.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
            for (SyShowPriceListEntity.DataBean dataBean : tempList) {
                if (!DataManageUtils.have(dataBean, adapter, isLxsm, mList)) {
                    if (map.containsKey(dataBean.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mian = map.get(dataBean.getSpdm());

                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean son = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm)
                            son.setState("inserting");
                        son.setGg1mc(dataBean.getGg1_mc());
                        son.setGg1dm(dataBean.getGg1_dm());
                        son.setGg2mc(dataBean.getGg2_mc());
                        son.setGg2dm(dataBean.getGg2_dm());
                        son.setGgwz2(dataBean.getGgwz2());
                        son.setSpdm(dataBean.getSpdm());
                        son.setSpmc(dataBean.getSpmc());
                        // mibh follows the same rule as in showGoodsPriceList2: one above the
                        // highest in mList at that moment.
                        son.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        son.setSl(dataBean.getSl());
                        if (mian != null) {
                            mian.getSku().add(son);
                            mian.setSl(mian.getSl() + dataBean.getSl());
                            mian.setJe(mian.getJe() + dataBean.getJe());
                        }
                        mList.add(son);
                        continue;
                    }

                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mian = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();

                    mian.setEdit(isEdit);
                    mian.setSwitch(isShowDetail);

                    mian.setBz(dataBean.getBz());
                    mian.setBzj(dataBean.getBzj());
                    mian.setCkj(dataBean.getCkj() + "");
                    mian.setDj(dataBean.getDj() + "");
                    mian.setJe(dataBean.getJe());
                    mian.setSl(dataBean.getSl());
                    mian.setSpmc(dataBean.getSpmc());
                    mian.setSpdm(dataBean.getSpdm());
                    mian.setZk(dataBean.getZk() + "");

                    mian.setSmall_img(dataBean.getSmall_img());
                    mian.setBig_img(dataBean.getBig_img());
                    mian.setIsbh(dataBean.getIsbh());
                    mian.setZjf(dataBean.getZjf());

                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mSkuList = new ArrayList<>();
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    if (!isLxsm)
                        sku.setState("inserting");
                    sku.setGg1mc(dataBean.getGg1_mc());
                    sku.setGg1dm(dataBean.getGg1_dm());
                    sku.setGg2mc(dataBean.getGg2_mc());
                    sku.setGg2dm(dataBean.getGg2_dm());
                    sku.setGgwz2(dataBean.getGgwz2());
                    sku.setSpdm(dataBean.getSpdm());
                    sku.setSpmc(dataBean.getSpmc());
                    sku.setSl(dataBean.getSl());
                    sku.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                    mSkuList.add(sku);

                    mian.setSku(mSkuList);
                    mList.add(sku);
                    map.put(dataBean.getSpdm(), mian);

                    // New goods rows go to the front, so the last new goods in the batch ends up
                    // first.
                    mainList.add(0, mian);
                }
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mList1 = DataManageUtils.transformMiDetailData(mainList);
            adapter.addData(0, mList1);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            // Auto-save pushes the merged detail; both flags are then cleared.
            if (isAutoSave) {
                hideLoading();
                autoUpdata();
            }
            isLxsm = false;
            isAutoSave = false;
        }
    }

    private void autoUpdata() {
        // Sends the current rows and pending deletions; updateResult handles a successful reply.
        String mDetail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, mDetail);
    }

    @Override
    public void updateResult() {
        //从数据源中删除已经删除的数据
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean next = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : deleteList) {
                    if (bean.getSpdm().equals(next.getSpdm()) && bean.getGg1dm().equals(next.getGg1dm()) && bean.getGg2dm().equals(next.getGg2dm())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            deleteList.clear();
        }

        if (deleteMainList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> stringIterator = mList.iterator();
            while (stringIterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = stringIterator.next();
                for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mItr = deleteMainList.iterator(); mItr.hasNext(); ) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = mItr.next();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : dataBean.getSku()) {
                        if (sku.getSpdm().equals(skuBean.getSpdm()) && sku.getGg1dm().equals(skuBean.getGg1dm()) && sku.getGg2dm().equals(skuBean.getGg2dm())) {
                            stringIterator.remove();
                            break;
                        }
                    }
                }
            }
            deleteMainList.clear();
        }

        adapter.notifyDataSetChanged();
        baseHideLoading();
    }
    private void showTotalNumAndJe() {
        // Recomputes totals from the rows; ks counts rows with sl above 0. Example: rows with sl
        // 3, 0 and 2 give totalNum 5 and ks 2. Does nothing before the header exists.
        if (llStoreTotal == null)
            return;
        llStoreTotal.setVisibility(View.VISIBLE);
        llStoreSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        int ks=0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mian : data) {
            int dataSl =mian.getSl();
            if(dataSl>0){
                ks = ks+1;
            }
            totalNum += dataSl;
            totalJe += mian.getJe();
        }
        tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        tvStoreKs.setText(ks+"");
    }

    /**
     * 刷新单据状态的图标
     */
    private void refreshStatusLayout(WholesaleDetailBean bean) {
        // Only with a record: posts DocRefreshEvent, refreshes isJz and the share button, and
        // applies the state to the listed document, or to a new throwaway entry when opened
        // without a list position.
        if (bean.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            String jz = record.getJz();
            String ys = record.getYs();
            isJz = jz;
            initRecordButtom();
            //根据两个数据，设置改单据最新状态
            if (docStatusPosition == -1)
                setStatus(jz, ys, new PurchaseWholesaleEntity.Rejected());
            else {
                if (docStatusList != null && docStatusList.size() > docStatusPosition)
                    setStatus(jz, ys, docStatusList.get(docStatusPosition));
            }
        }
    }

    private void setStatus(String jz, String ys, PurchaseWholesaleEntity.Rejected rejected) {
        // ys "1" means accepted and jz "1" recorded; otherwise draft. The menu is rebuilt from the
        // copy labels, the state's labels and the print item, and the state is written back into
        // the passed entry.
        eventList.clear();
        if (copyList != null)
            eventList.addAll(copyList);
        if ("1".equals(ys)) {
            //已验收
            eventEditFalse();
            if ("1".equals(jz)) {
                //已记账
                rejected.setStatus(PurchaseWholesaleEntity.RjStatus.RECORD);
                tvDocStatus.setText("已记账");
                rlDocStatus.setVisibility(View.VISIBLE);
                eventList.addAll(recordList);
            } else {
                //未记账
                rejected.setStatus(PurchaseWholesaleEntity.RjStatus.ACCEPTANCE);
                tvDocStatus.setText("已验收");
                rlDocStatus.setVisibility(View.VISIBLE);
                eventList.addAll(sendList);
            }
        } else {
            //没有验收(草稿态)
            rejected.setStatus(PurchaseWholesaleEntity.RjStatus.DRAFT);
            tvDocStatus.setText("");
            rlDocStatus.setVisibility(View.GONE);
            eventList.addAll(draftList);
        }
        if (bluetoothPrinter != null && bluetoothPrinter.isConnected())
            eventList.add("打印设置");
        eventAdapter.notifyDataSetChanged();
        if (eventList.size() > 0)
            setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> {
                //点击了右上角三个点
                mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56), 0);
            });
    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String isFalse) {
        // With isFalse "1" only the state is refreshed. Otherwise the header fills from page 1
        // and, except for noticeType 1, the rows of this page are appended.
        if (bean == null || bean.getData() == null) {
            baseHideLoading();
            return;
        }
        if ("1".equals(isFalse)) {
            refreshStatusLayout(bean);
        } else {
            adapter.setNotice_type(noticeType);
            if (noticeType == 1) {
                if (index == 1) initDocmentTop(bean);
            } else {
                if (index == 1) initDocmentTop(bean);

                initDocmentBottom(bean);
            }
        }
        baseHideLoading();
    }

    @Override
    public void showRejectedDetail2(WholesaleDetailBean bean) {
        // Stores the loaded page as the copy; an empty page, a page past totalPage or no detail
        // gives the add-rows-first toast.
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = bean.getData().getMi_detail();
        if (mi_detail != null && mi_detail.getData() != null) {
            int totalPage = mi_detail.getTotalPage();
            if (index <= totalPage) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = mi_detail.getData();
                if (data.size() > 0) {
                    String s = new Gson().toJson(data);
                    SPUtils.getInstance().put("WHOLESALE_COPY", s);
                    ToastUtils.showShort("复制成功");
                } else
                    ToastUtils.showShort("请添加商品明细后再复制");
            } else
                ToastUtils.showShort("请添加商品明细后再复制");

        } else {
            ToastUtils.showShort("请添加商品明细后再复制");
        }
        baseHideLoading();
    }

    private void initDocmentBottom(WholesaleDetailBean bean) {
        // Appends one page of rows and stops paging when there is no page or it is past totalPage.
        // In edit mode loaded SKUs become unchanged, or inserting for notice documents.
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = bean.getData().getMi_detail();
        if (mi_detail == null || mi_detail.getData() == null || index > mi_detail.getTotalPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = mi_detail.getData();
        LogUtils.i("获取商品明细详情的数量===" + list.size());
        if (list.size() > 0) {

            if (viewType != 0) {
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
                    dataBean.setEdit(isEdit);
                    if (viewType == 2) {
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skusBean : dataBean.getSku()) {
                            if (noticeType == 0) {
                                skusBean.setState("unchanged");
                            } else {
                                skusBean.setState("inserting");
                            }
                        }
                    }
                }
            }

            // Every loaded SKU joins mList so duplicate checks and the bottom editor see it.
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                mList.addAll(sku);
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanList = DataManageUtils.transformMiDetailData(list);
            adapter.addData(dataBeanList);
            adapter.notifyDataSetChanged();
            WholesaleDetailBean.DataBeanX.RecordBean recordBean = bean.getData().getRecord();
            // Totals come from the record for the whole document, not from the loaded page.
            totalNum = recordBean.getSl();
            totalJe = recordBean.getJe();
            totalKs = recordBean.getKxs();
            // noticeType 2 copies sl into sl_2 and recomputes row sums; 3 does the same but zeroes
            // sl and the totals, so the document starts with no quantities.
            if (noticeType == 2) {
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                        skuBean.setSl_2(skuBean.getSl());
                    }
                    totalSkuNum(dataBean, sku);
                }
            } else if (noticeType == 3) {
                totalJe = 0;
                totalNum = 0;
                totalKs = 0;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                        skuBean.setSl_2(skuBean.getSl());
                        skuBean.setSl(0);
                    }
                    totalSkuNum(dataBean, sku);
                }
            }
            if (llStoreTotal != null) {
                llStoreTotal.setVisibility(View.VISIBLE);
                llStoreSwitch.setVisibility(View.VISIBLE);
                tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                tvStoreKs.setText(totalKs + "");
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        refreshLayout.finishLoadMore();
    }

    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku) {
        // Sums SKU sl into the row's sl and sl_1 into its sl_2, truncated to int; below API 24
        // both become 0. Example: SKUs with sl 2 and 3 give 5.
        dataBean.setSl((int) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? sku.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl).sum() : 0));
        dataBean.setSl_2((int) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? sku.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl_1).sum() : 0));
    }

    private void initDocmentTop(WholesaleDetailBean bean) {
        // Copies the record into the header fields, into the values used by share and print, and
        // into the selection lists that save reads back.
        if (viewType == 0 && index == 1) {
            refreshStatusLayout(bean);
        }
        WholesaleDetailBean.DataBeanX.RecordBean recordBean = bean.getData().getRecord();
        rq = recordBean.getRq();
        khmc = recordBean.getKhmc();
        ywy = recordBean.getYgmc();
        je = NumberUtils.fromat2(recordBean.getJe());
        js = NumberUtils.fromat3(recordBean.getSl());
        if (timeZdrqTv != null) {
            if (noticeType != 0) {
                timeZdrqTv.setText(DateUtils.getToday());
            } else {
                timeZdrqTv.setText(recordBean.getRq_4());
            }
        }
        khdm = recordBean.getDm1();
        qdCode = recordBean.getQddm();
        khckdm = recordBean.getKhckdm();
        ckdm = recordBean.getCkdm();
        ckmc = recordBean.getCkmc();
        timeTv.setText(rq);
        tvQd.setText(recordBean.getQdmc());
        qkje = recordBean.getQkje();
        dz = recordBean.getDz();  //地址
        dh1 = recordBean.getDh1(); //电话
        scqkje = recordBean.getScqkje();
        // The debt shows after the name only with permission and when it parses to a non-zero
        // number; a non-numeric value shows the name alone.
        if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
            try {
                double qkjeDouble = Double.parseDouble(qkje);
                if (qkjeDouble != 0) {
                    tvKh.setText(khmc + " 欠 " + NumberUtils.fromat2(qkjeDouble));
                } else {
                    tvKh.setText(khmc);
                }
            } catch (NumberFormatException e) {
                tvKh.setText(khmc);
            }
        } else {
            tvKh.setText(khmc);
        }
        isJs = recordBean.getLl();
        String jgxd = recordBean.getByzd1();
        try {
            // byzd1 holds the tier code, so "5" reads keyValues index 2; a non-number or a missing
            // index shows the raw value instead. The local index hides the field of the same name.
            int index = Integer.parseInt(jgxd);
            KeyValueEntity valueEntity = keyValues.get(index - 3);
            tvJgxd.setText(valueEntity.getValue());
            this.valueEntity.setKey(valueEntity.getKey());
            this.valueEntity.setValue(valueEntity.getValue());
        } catch (Exception e) {
            tvJgxd.setText(jgxd);
        }
        String khck = recordBean.getKhckmc();
        if (!TextUtils.isEmpty(khck)) {
            tvKhck.setVisibility(View.VISIBLE);
            tvKhck.setText(khck);
        }
        orderTv.setText(recordBean.getLxmc());
        warehouseTv.setText(recordBean.getCkmc());
        // A present discount must be numeric text; an empty one shows blank.
        discountTv.setText(TextUtils.isEmpty(recordBean.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(recordBean.getByzd12())));
        salesmanTv.setText(recordBean.getYgmc());
        noteTv.setText(recordBean.getBz());
        // Selections are appended, giving save the record's codes when the lists start empty.
        CommonFilterEntity.EntitiesDTO data = new CommonFilterEntity.EntitiesDTO();
        data.setName(recordBean.getGhsmc());
        data.setCode(recordBean.getDm1());
        data.setCheck(true);
        currentSelectList.add(data);

        CommonFilterEntity.EntitiesDTO data1 = new CommonFilterEntity.EntitiesDTO();
        data1.setName(recordBean.getLxmc());
        data1.setCode(recordBean.getDm4());
        data1.setCheck(true);
        currentSelectList1.add(data1);

        CommonFilterEntity.EntitiesDTO data2 = new CommonFilterEntity.EntitiesDTO();
        data2.setName(recordBean.getCkmc());
        data2.setCode(recordBean.getCkdm());
        data2.setCheck(true);
        currentSelectList2.add(data2);

        CommonFilterEntity.EntitiesDTO data3 = new CommonFilterEntity.EntitiesDTO();
        data3.setName(recordBean.getYgmc());
        data3.setCode(recordBean.getYgdm());
        data3.setCheck(true);
        currentSelectList3.add(data3);

        CommonFilterEntity.EntitiesDTO data6 = new CommonFilterEntity.EntitiesDTO();
        data6.setName(recordBean.getQdmc());
        data6.setCode(recordBean.getQddm());
        data6.setCheck(true);
        currentSelectListQd.add(data6);

        CommonFilterEntity.EntitiesDTO data5 = new CommonFilterEntity.EntitiesDTO();
        data5.setName(recordBean.getLxmc());
        data5.setCode(recordBean.getDm4());
        data5.setCheck(true);
        currentSelectListType.add(data5);

        CommonFilterEntity.EntitiesDTO data4 = new CommonFilterEntity.EntitiesDTO();
        data4.setName(recordBean.getKhmc());
        data4.setCode(recordBean.getDm1());
        data4.setCheck(true);
        currentSelectListKh.add(data4);


        jzr = recordBean.getZdr();
        producerTv.setText(jzr);
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {
        if (type == 3) {
            tvTitle.setText("供货商");
        } else if (type == 37) {
            tvTitle.setText("入库类型");
        } else if (type == 4) {
            tvTitle.setText("仓库");
        } else if (type == 8) {
            tvTitle.setText("业务员");
        } else if (type == 41) {
            tvTitle.setText("渠道");
        } else if (type == 2) {
            tvTitle.setText("客户");
        } else if (type == 43) {
            tvTitle.setText("退货类型");
        }
        if (filterIndex == 1) {
            drawerLayout.openDrawer(Gravity.END);
        }

        if (entity == null || filterIndex > entity.getPageCount()) {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
            return;
        }

        filterIndex++;

        // When the checked-only tab has swapped in another list, new entries go into resultList
        // directly and appear when the full tab returns.
        if (resultAdapter.getData() == resultList) {
            resultAdapter.addData(entity.getEntities());
        } else {
            resultList.addAll(entity.getEntities());
        }
    }

    @Override
    public void getRejectedType(RejectedTypeEntity entity) {
        tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            drawerLayout.openDrawer(Gravity.END);
        }
        if (entity == null || filterIndex > entity.getTotal()) {

            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
            return;
        }

        filterIndex++;

        List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
        for (RejectedTypeEntity.Type type : entity.getData()) {
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setCode(type.getLxdm());
            entitiesDTO.setName(type.getLxmc());
            list.add(entitiesDTO);
        }

        resultAdapter.addData(list);
    }

    @Override
    public void showSuccess(String successMsgBean) {
        // Acceptance finished; returns 200 with a message and closes.
        Intent intent = new Intent();
        intent.putExtra("message", "验收成功");
        setResult(200, intent);
        finish();
    }

    @Override
    public void showSuccessDelete(String msg) {
        // After deletion, opens the next document from docStatusList 100 ms later with a slide
        // animation; at the end of the list it returns 201. This screen closes either way.
        baseShowToast(msg);
        //更新单据状态
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition++;
        Intent intent = new Intent(this, AddWholesaleEntryActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            PurchaseWholesaleEntity.Rejected entity = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", entity.getDjbh());
            intent.putExtra("jzr", entity.getZdr());
            intent.putExtra("type", 0);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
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

    private void showReturnHint(List<GoodsReturnInfoBean.DataBeanX.DataBean> infoList, String njls, List<SyShowPriceListEntity.DataBean> tempList) {
        // Scan variant: control level "2" adds the goods directly, other levels only after
        // confirm.
        if ("2".equals(njls)) {
            setScanGoods(tempList);
            return;
        }
        AlertGoodsReturnPopuWindow popuWindow = (AlertGoodsReturnPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertGoodsReturnPopuWindow(this, njls, infoList));
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScanGoods(tempList);
            }
        });
        popuWindow.show();
    }

    private void refreshStatus() {
        // Reloads the first page with page size 1, using the same flags getList uses in view mode.
        mPresenter.getSpthdDetail(
                "0",
                "1",
                "1",
                djbh,
                UserManager.getSYUserShopCode(),
                "1",
                false
        );
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The drawer list loads its next page; the goods list raises index and loads only when a
        // document number exists.
        Log.e("TAG", "onLoadMore: " + refreshLayout + "refreshTipLayout :" + refreshTipLayout);
        if (refreshLayout == refreshTipLayout) {
            getFilterList();
        } else {
            index++;
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the drawer list refreshes; it restarts from page 1 with an empty list.
        if (refreshLayout == refreshTipLayout) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    private void select(CommonFilterEntity.EntitiesDTO entity) {
        // Clears the current type's list first, so a checked entry becomes the only pick and an
        // unchecked one leaves none. For type 43 a non-empty attribute becomes the discount and
        // must be numeric.
        clear();
        if (type == 3) {
            if (entity.isCheck()) {
                currentSelectList.add(entity);
            } else {
                currentSelectList.remove(entity);
            }

        } else if (type == 37) {

            if (entity.isCheck()) {
                currentSelectList1.add(entity);
            } else {
                currentSelectList1.remove(entity);
            }

        } else if (type == 4) {
            if (entity.isCheck()) {
                currentSelectList2.add(entity);
            } else {
                currentSelectList2.remove(entity);
            }
        } else if (type == 8) {
            if (entity.isCheck()) {
                currentSelectList3.add(entity);
            } else {
                currentSelectList3.remove(entity);
            }
        } else if (type == 41) {
            if (entity.isCheck()) {
                currentSelectListQd.add(entity);
            } else {
                currentSelectListQd.remove(entity);
            }
        } else if (type == 2) {
            if (entity.isCheck()) {
                currentSelectListKh.add(entity);
            } else {
                currentSelectListKh.remove(entity);
            }
        } else if (type == 43) {
            if (entity.isCheck()) {
                currentSelectListType.add(entity);
                String attribute = entity.getAttribute();
                if (!TextUtils.isEmpty(attribute)) {
                    if (discountTv != null) {
                        double discountDouble = Double.parseDouble(attribute);
                        discountTv.setText(NumberUtils.fromat2(discountDouble));
                    }
                }
            } else {
                currentSelectListType.remove(entity);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_match;
    }

    private void clear() {
        currentTypeList().clear();
    }

    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        // An unknown type gets a new empty list, so clear and addAll on it change nothing.
        if (type == 3) {
            return currentSelectList;
        } else if (type == 37) {
            return currentSelectList1;
        } else if (type == 4) {
            return currentSelectList2;
        } else if (type == 8) {
            return currentSelectList3;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 2) {
            return currentSelectListKh;
        } else if (type == 43) {
            return currentSelectListType;
        }
        return new ArrayList<>();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Single choice: every entry is unchecked, then the tapped one takes the opposite of its
        // old state.
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean check=resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!check);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_draw_cancel, R.id.tv_draw_ensure, R.id.tv_search})
    @Override
    public void onClick(View v) {
        // Ensure copies the current type's pick into its header field; cancel restores the pick
        // from when the drawer opened; search reruns the keyword query.
        switch (v.getId()) {
            case R.id.tv_draw_ensure:
                Log.e("TAG", "onClick: " );
                int type=this.type;
                if (type==3){
                    if (currentSelectList.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesBean=currentSelectList.get(0);
                        tvQd.setText(entitiesBean.getName());
                    }
                }else if (type==37){
                    if (currentSelectList1.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesBean=currentSelectList1.get(0);
                        orderTv.setText(entitiesBean.getName());
                    }
                }else if (type==4){
                    if (currentSelectList2.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesBean=currentSelectList2.get(0);
                        warehouseTv.setText(entitiesBean.getName());
                        ckdm=entitiesBean.getCode();
                    }
                }else if (type==8){
                    if (currentSelectList3.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesBean=currentSelectList3.get(0);
                        salesmanTv.setText(entitiesBean.getName());
                    }
                }else if (type==41){
                    if (currentSelectListQd.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesBean=currentSelectListQd.get(0);
                        tvQd.setText(entitiesBean.getName());
                        // A changed channel clears customer, warehouse, discount, salesman, price
                        // tier, customer warehouse and note, since the warehouse and customer
                        // lists are filtered by channel; the channel info is reloaded either way.
                        if (TextUtils.isEmpty(qdCode)){
                            qdCode=entitiesBean.getCode();
                        }else {
                            if(!qdCode.equals(entitiesBean.getCode())){
                                qdCode=entitiesBean.getCode();
                                warehouseTv.setText("");
                                tvKh.setText("");
                                discountTv.setText("");
                                salesmanTv.setText("");
                                tvJgxd.setText("");
                                for (KeyValueEntity k:keyValues
                                     ) {
                                    k.setSelected(false);
                                }
                                tvKhck.setText("");
                                noteTv.setText("");
                            }
                        }
                        mPresenter.getQudaoInfo(qdCode);
                    }
                }else if (type==2){
                    if (currentSelectListKh.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesBean=currentSelectListKh.get(0);
                        tvKh.setText(entitiesBean.getName());
                        // getKehuInfo leads to showKehuInfo, which fills the customer defaults.
                        mPresenter.getKehuInfo(entitiesBean.getCode());
                    }
                }else if(type==43){
                    if (currentSelectListType.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesBean=currentSelectListType.get(0);
                        orderTv.setText(entitiesBean.getName());
                    }
                }

                // Clearing the flag here and in onDrawerClosed lets header taps work again.
                isDrawer = false;
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_cancel:
                // Cancel puts back the pick the current type had when the drawer opened.
                isDrawer = false;
                clear();
                currentTypeList().addAll(openedSelectList);
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // radio_one shows all results with single choice; radio_two shows only checked entries,
        // and tapping one unchecks it and clears the current pick.
        switch (checkedId){
            case R.id.radio_one:
                for (int j = 0; j <resultList.size() ; j++) {
                    resultList.get(j).setType(0);
                }

                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        boolean check=resultList.get(position).isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setCheck(false);
                        }
                        resultList.get(position).setCheck(!check);
                        CommonFilterEntity.EntitiesDTO entitiesListBean=resultList.get(position);
                        select(entitiesListBean);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                List<CommonFilterEntity.EntitiesDTO> sortList=new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO entitiesListBean=resultList.get(i);
                    if (entitiesListBean.isCheck()) {
                        entitiesListBean.setType(1);
                        sortList.add(entitiesListBean);
                    }
                }
                resultAdapter.setNewData(sortList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        if (sortList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO entitiesListBean = sortList.remove(position);

                            for (int i = 0; i < resultList.size(); i++) {
                                if (entitiesListBean.getCode().equals(resultList.get(i).getCode())) {
                                    resultList.get(i).setCheck(false);
                                    break;
                                }
                            }
                            clear();
                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Edit actions return early in view mode; the list is redrawn after each handled case.
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_edit:
            case R.id.ll_edit_price:
                if (viewType == 0) {
                    return;
                }
                // Price edit needs both permissions. totalJe loses the old row value and gains the
                // new: dj 10 to 8 on 5 pieces takes 50 off and adds 40. Rows not inserting become
                // updating.
                if (editPricePermission&&showPricePermission) {
                    WholesaleEditPrice2PopuWindown wholesaleEditPricePopuWindown = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this).asCustom(new WholesaleEditPrice2PopuWindown(this, bean,max,min));
                    wholesaleEditPricePopuWindown.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double dj,double zk) {
                            //减去原有的金额 重新计算金额  总额修改
                            double djold = Double.parseDouble(bean.getDj());
                            double num =  bean.getSl();
                            totalJe = totalJe - (djold * num);
                            bean.setDj("" + dj);
                            bean.setZk("" + zk);
                            bean.setJe(dj * num);

                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean b : bean.getSku()) {
                                if (!"inserting".equals(b.getState())) {
                                    b.setState("updating");
                                }
                            }
                            double djnew = Double.parseDouble(bean.getDj());
                            totalJe += (djnew * num);
                            if (tvStoreJe != null)
                                tvStoreJe.setText(showPricePermission?NumberUtils.fromat2(totalJe):"*");
                            adapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    wholesaleEditPricePopuWindown.show();
                    break;
                }
                return;

            case R.id.iv_wholesale_switch:
                bean.setSwitch(!bean.isSwitch());
                adapter.notifyItemChanged(position);
                break;

            case R.id.ll_num_edit:
                LogUtils.i("数量编辑");
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(bean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(bean.getSpdm()), bean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, bean.getSpdm(), "", TextUtils.isEmpty(khdm)?UserManager.getSYUserShopCode():khdm, "zbdj", TableName,TextUtils.isEmpty(ckdm)?"":ckdm,TextUtils.isEmpty(xdjg)?"":xdjg,discountTv.getText().toString(),qdCode,TextUtils.isEmpty(djbh)?"":djbh,bean);
                }
                break;
            case R.id.img_delete:
                // In add and edit mode the whole row is queued for deletion; totals drop by sl ×
                // dj and the total area hides when the quantity reaches 0.
                if (viewType == 2||viewType==1) {
                    deleteMainList.add(bean);
                }
                if (tvStoreSl != null) {
                    //减去数量 计算总金额 更新金额
                    int sl = bean.getSl();
                    totalNum = totalNum - sl;
                    double dj = Double.parseDouble(bean.getDj());
                    totalJe = totalJe - (dj*sl);
                    tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    tvStoreJe.setText(showPricePermission?NumberUtils.fromat2(totalJe):"*");
                    if (totalNum == 0) {
                        llStoreTotal.setVisibility(View.GONE);
                        llStoreSwitch.setVisibility(View.GONE);
                    }
                }
                // Every SKU of that spdm leaves mList and the editor cache, so adding the goods
                // again starts fresh.
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getSpdm().equals(bean.getSpdm())) {
                        iterator.remove();
                    }
                }
                goodCarMap.remove(bean.getSpdm());
                adapter.remove(bean);
                // Style count becomes the number of rows left, then the change is pushed.
                tvStoreKs.setText(adapter.getData().size() + "");
                autoUpdata();
                break;
        }
        adapter.notifyDataSetChanged();
    }
    private void prepareScan(boolean continuous) {
        //权限判断

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown cameraPermissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this,
                    "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            cameraPermissionPopuWindown.setYesOnClickListener(v -> {
                beforeStart(continuous);
                cameraPermissionPopuWindown.dismiss();
            });
            cameraPermissionPopuWindown.show();
        } else {
            beforeStart(continuous);
        }

    }
    @Override
    public void showErrorReturn(GoodsReturnInfoBean goodsReturnInfoBean) {

    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {

    }

    @Override
    public void showRejectedList(PurchaseWholesaleEntity entity) {

    }

    @Override
    public void showErrorToast(String msg) {
        baseShowToast(msg);
    }

    private void showTip(String code) {
        total++;
        if (!codes.contains(code)) {
            codes.add(code);
            SYXiaoShouActivity.Good good = new SYXiaoShouActivity.Good();
            good.setCode(code);
            good.setNum(1);
            goodMap.put(code, good);
            skuNum++;
        } else {
            SYXiaoShouActivity.Good good = goodMap.get(code);
            good.setNum(good.getNum() + 1);
        }
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
    }
    private void beforeStart(boolean continuous) {
        // Continuous scanning uses QRCodeMainActivity, single scanning CamActivity.
        if (continuous) {

            startScan(QRCodeMainActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }

    }
    private void startScan(Class<?> cls, String title, boolean continuous) {
        // Passes the pricing context to the scanner. save(false) validates the header without
        // sending; only a non-empty result stores mList through DataManageUtils.saveSku and starts
        // the scanner, with request 2 for continuous and 1 for single.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(AddWholesaleEntryActivity.this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(AddWholesaleEntryActivity.this, cls);

        intent.putExtra("wholesale_type", "PFTHD");

        if (currentSelectListKh!=null&&currentSelectListKh.size()>0) {

            khdm=currentSelectListKh.get(0).getCode();
        }
        String key= valueEntity.getKey();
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
        intent.putExtra("khdm", khdm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG",xdjg );
        intent.putExtra("DISCOUNT", discountTv.getText().toString());
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", continuous);
        intent.putExtra("key_title", title);
        intent.putExtra("key_continuous_scan", continuous);
        if (!TextUtils.isEmpty(save(false))) {
            DataManageUtils.saveSku(mList, this);

            ActivityCompat.startActivityForResult(AddWholesaleEntryActivity.this, intent, continuous ? 2 : 1, compat.toBundle());
        }
    }
}
