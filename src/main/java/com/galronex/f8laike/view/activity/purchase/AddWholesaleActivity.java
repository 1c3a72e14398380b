/*
 * Shows, creates and edits one wholesale outbound document (titled 批发销货出库单), made of product rows
 * that each hold per-size SKU entries. The intent's "type" extra sets viewType: 1 builds a new
 * document, 2 edits an existing one, and 0 shows it read-only with a menu of actions that depends
 * on its status. Header values are picked in a right-hand drawer; the type field says which list
 * the drawer shows and which currentSelectList* receives the pick, and the header TextViews mirror
 * those picks. Goods come from a goods-picker screen, the local goods database or barcode scans,
 * are priced through mPresenter.getGoodPriceList and are merged in showGoodsPriceList, which then
 * uploads the changes with autoUpdata. A new document with no number is first saved with
 * save(true), and showSaveSuccess resumes the pending scan or goods pick recorded in clickType.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import androidx.core.view.GravityCompat;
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
import com.galronex.f8laike.contract.purchase.IWholesaleContract;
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
import com.galronex.f8laike.databinding.FooterEditDistributionBinding;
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
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.MatchNoticeModel;
import com.galronex.f8laike.model.purchase.WholesaleModel;
import com.galronex.f8laike.presenter.purchase.WholesalePresenter;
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
 * Acts as the MVP view for WholesalePresenter and as the listener for both refresh layouts, for
 * clicks on drawer results and on row children, and for the drawer's single/multi radio group. The
 * refresh and load-more callbacks tell the two layouts apart by comparing their argument with
 * refreshTipLayout.
 */
public class AddWholesaleActivity extends XDBaseActivity<IWholesaleContract.View, WholesalePresenter> implements IWholesaleContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Table name sent to the print screen, goods picker, scanners, audit and goods-detail
     * requests; the price and save requests pass the same literal "PFXHD" directly.
     */
    private String TableName = "PFXHD";
    /**
     * Document rows, bound to WholesaleMainAdapter by initRecyclerView, with the header and footer
     * views added as adapter header and footer.
     */
    @BindView(R.id.rv_channel_goods)
    RecyclerView recyclerView;
    /**
     * Wraps the drawer's result list. Refresh by gesture is disabled, so onRefresh runs only when
     * called directly, and load-more pages through getFilterList.
     */
    @BindView(R.id.sr_condition)
    RefreshLayout refreshTipLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Currently chosen price option. Its key goes through getJgxd to set xdjg before each save,
     * price request or goods pick, and its value is the text shown in tvJgxd.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Price options named by showDisplayNames, kept in arrival order and limited to the keys BZSJ
     * and SJ1 to SJ4. showKehuInfo and setTopDetail pick entries by position, so they rely on that
     * order.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Flat list of every SKU on the document across all rows. It is used for duplicate checks, the
     * next mibh number, refilling selected counts in the size editor and the SKU list handed to
     * the scanners.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Caches the size-grid entity per product code once it has been edited, so reopening that
     * row's editor skips the server request; deleting the row drops its entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list handed to the adapter at construction; clearList empties it.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Saved SKUs removed by a size edit, waiting to be sent as deletions; updateResult clears it
     * after the update succeeds.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole rows deleted in viewType 1 or 2, sent as deletions with the next detail upload.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    /**
     * Entries shown in the drawer; filled page by page by getCommonFilterSuccess and emptied by
     * clearFilterList.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * One selection list per drawer type, chosen by currentTypeList: this one for type 3, List1
     * for 37, List2 for 4, List3 for 8, Qd for 41, Kh for 2 and Type for 43. getMainDetail reads
     * the first entry of several of them.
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
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    TextView orderTv;
    TextView timeTv;
    TextView timeZdrqTv;
    TextView tvKh;
    TextView tvJgxd;
    TextView tvKhck;
    TextView salesmanTv;
    TextView warehouseTv;
    TextView discountTv;
    TextView noteTv;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    TextView tvStoreSl;
    TextView tvStoreKs;
    TextView tvStoreJe;
    TextView tvQd;
    /**
     * Mode from the intent: 0 read-only, 1 new, 2 editing. eventEdit changes 0 to 2 and
     * eventEditFalse changes it back to 0.
     */
    private int viewType = 0;
    /**
     * Request codes that onActivityResult uses to route single and continuous scan results; the
     * goods picker uses 202.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    private WholesaleMainAdapter adapter;
    //编辑按钮点击
    TextView editTv;
    //编辑状态
    private boolean isEdit = true;
    //抽屉是否打开
    private boolean isDrawer = false;
    /**
     * Adapter for the drawer list; onCheckedChanged swaps its data between resultList and a list
     * of checked entries.
     */
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * JSON filter conditions for the drawer request. Header clicks reset it to "{}" or set
     * channel-specific keys, and search adds a KeyWords entry while keeping the other keys.
     */
    String currentConditions = "{}";
    /**
     * Drawer page number. The response handler opens the drawer when it is 1 and increments it
     * after each page it accepts.
     */
    int filterIndex = 1;
    /**
     * Detail page number for getList, raised by onLoadMore; header fields are filled only from
     * page 1.
     */
    int index = 1;
    /**
     * Current drawer list kind. It sets the drawer title, the selection list a pick goes into and
     * what the ensure button writes to the header.
     */
    int type = 3;
    String isJs = "0";
    private String ckdm = "";
    private String ckmc = "";
    private String khckdm = "";
    String qd ="";
    /**
     * Price option digit string set by getJgxd; sent as byzd1 in the main JSON and with every
     * price, goods-detail and goods-pick request.
     */
    String xdjg = "";
    //单据编号
    private String djbh;
    //原单据编号
    private String ydjh;
    private String lxdj;
    private String byzd3;
    private boolean isCheck = false;
    private boolean isRefresh = false;

    private LinearLayout llStoreTotal;
    private LinearLayout llStoreSwitch;
    private LinearLayout llEdit;

    private String qdCode;
    private String khdm;
    private String khmc = "";
    private String rq = "";
    private String ygdm;
    private String qkje;
    private String qdmc;
    private String ygmc;
    private String dz;
    private String dh1;
    private String scqkje;
    private String jzr;

    private String isJz;
    private List<String> copyList;
    private int totalKs;
    private double totalNum = 0;
    private double totalJe = 0;
    /**
     * Intent extra NOTICE_TYPE. When not 0 it changes the numbers written into the main JSON and
     * footer, the detail endpoint used, the initial SKU states and, for 2 and 3, how the quantity
     * fields are rewritten on load.
     */
    private int noticeType;
    /**
     * State strings stored on each SKU that decide its update_status in uploads; unchanged SKUs
     * are left out of the upload.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    private TextView tvDocStatus;
    /**
     * Index of this document in docStatusList, or -1 when the intent did not supply one.
     */
    private int docStatusPosition = -1;
    private List<String> sendList;
    /**
     * Document list read from the DOC_STATUS_DATA preference; the entry at docStatusPosition
     * supplies the status for the menu and the next document to open after a delete.
     */
    private ArrayList<PurchaseWholesaleEntity.Rejected> docStatusList;
    private BaseQuickAdapter eventAdapter;
    /**
     * Entries of the more-menu, shared with eventAdapter; isAddCopy, addHeaderView, eventEdit and
     * setStatus rebuild it.
     */
    private List<String> eventList = new ArrayList<>();
    private List<String> draftList;
    private List<String> recordList;
    private RelativeLayout rlDocStatus;
    /**
     * Tells doTimeSelectApproval where a picked time goes: 0 to executeSpthd, 1 to startRecord.
     */
    private int timeType = 0;
    private ImageView ivSwitchMain;
    private LinearLayout llAddMode;
    private boolean isShowDetail = false;
    private String js = "";
    private String je = "";
    private List<String> codes = new ArrayList<>();
    private TextView tvTip;
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    /**
     * Counters kept by showTip: total counts every code, skuNum counts distinct codes.
     */
    private int total = 0;
    private int skuNum = 0;
    private ActivityResultLauncher<Intent> launcher;
    private String currCode = "";
    /**
     * Bounds handed to the row price-edit popup.
     */
    double min = 0;
    double max = 1;
    private int erpType;
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean showQkjePermission = true;
    private XinyeBluetoothPrinter bluetoothPrinter;
    /**
     * Set when a new document must be saved before scanning or picking goods; showSaveSuccess
     * clears it and resumes the action stored in clickType.
     */
    private boolean isStartShowList = false;
    /**
     * True while a continuous-scan result is merged; new SKUs then get no state and
     * DataManageUtils.have is told so.
     */
    private boolean isLxsm = false;
    /**
     * When true, a successful price merge ends with autoUpdata so the new rows are uploaded.
     */
    private boolean isAutoSave = false;
    private FooterEditDistributionBinding footerBinding;
    private View headerView;
    /**
     * Which picker startGoodsSelect opens: 0 the list picker, 1 the photo picker.
     */
    private int addMode;
    private boolean editPricePermission;
    private AppConditionEntity appConditions;

    @Override
    public int getLayoutId() {
        // The layout must contain every view bound with @BindView above and the ids used by
        // onClick.
        return R.layout.activity_add_match;
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving only outside read-only mode and when isHaveData finds header text or
        // rows; otherwise returns the current viewType in a "type" extra with result code 0 and
        // closes.
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(0, intent);
            finish();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The shared printer instance is initialised here; its connection state later decides
        // between direct printing and the print screen and whether the menu shows 打印设置.
        bluetoothPrinter = XinyeBluetoothPrinter.getInstance();
        bluetoothPrinter.init(this);
        erpType = UserManager.getErpType();
        //明细页的金额权限不显示时除了不显示明细金额和总金额其他都正常显示
        showPricePermission = PermissionUtil.getShowPricePermission("MSA61");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA61");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA61");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA61");
        initPool();
        Intent intent = getIntent();
        // Gson returns null for a missing preference string, so docStatusList may be null; every
        // reader checks that before indexing.
        String jsonValue = SPUtils.getInstance().getString("DOC_STATUS_DATA");//获取名为 DOC_STATUS_DATA 的首选项值
        Gson gson = new Gson(); // 创建Gson实例
        Type typeListRejected = new TypeToken<ArrayList<PurchaseWholesaleEntity.Rejected>>() {}.getType();
        docStatusList = gson.fromJson(jsonValue, typeListRejected);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        ydjh = intent.getStringExtra("ydjh");
        // An absent number becomes "", so later emptiness checks and string building see one value
        // for "no number yet".
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        jzr = intent.getStringExtra("jzr");
        isJz = intent.getStringExtra("isJz");
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
        initLauncher();
        initMorePopup();
    }


    /**
     * Builds a pool of up to ten streams and loads R.raw.music once; the returned id, soundFailed,
     * is played when a scan yields no usable goods.
     */
    private void initPool() {
        AudioAttributes audioAttributes =
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
        soundPool =
                new SoundPool.Builder()
                        .setMaxStreams(10)
                        .setAudioAttributes(audioAttributes)
                        .build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * Pauses and releases the pool and drops the reference, so a repeated call does nothing.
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

    private void initLauncher() {
        // Registered once for startRecord. Whatever the result, a "message" extra is shown as a
        // toast and refreshStatus reloads the document status, so the menu matches what the record
        // screen did.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent intent = result.getData();
                if (intent != null) {
                    String message = intent.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)) {
                        baseShowToast(message);
                    }
                }
                refreshStatus();
            }
        });
    }


    /**
     * Wires the drawer: the radio group switches between single and multiple selection, the
     * keyboard search action runs search, and opening the drawer resets it to single mode with an
     * empty search box. getDisplayNames("1") starts the chain that fills the price options and,
     * for an existing document, loads its detail.
     */
    private void initDrawerLayout() {
        radioGroup.setOnCheckedChangeListener(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // RadioGroup.check only reports a change when another button was checked, so the
                // single-mode rebinding in onCheckedChanged runs only when the drawer was left in
                // multiple mode.
                radioGroup.check(R.id.radio_one);
                editText.setText("");
                // Snapshot of the current type's selection, copied so later edits to the live list
                // do not change it; the cancel button puts it back.
                openedSelectList = new ArrayList<>(currentTypeList());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        mPresenter.getDisplayNames("1");
    }

    /**
     * Sets the title bar per mode. A new document gets a save button, an "未定义" order type with
     * code "000" as the preselected type-43 entry, and default channel and salesman through
     * initDefaultDate. Editing gets a save button. Read-only gets share and print buttons only
     * when the QX56 button permission is granted and a number exists.
     */
    private void initTitle() {
        if (viewType == 1) {
            setTitleName("新增批发销货出库单");
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
            isAddCopy();
            orderTv.setText("未定义");
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName("未定义");
            entitiesDTO.setCode("000");
            entitiesDTO.setCheck(true);
            currentSelectListType.add(entitiesDTO);
            initDefaultDate();
        } else if (viewType == 2) {
            setTitleName("批发销货出库单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
            isAddCopy();
        } else {

            setTitleName("批发销货出库单");
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionsDTOS = PermissionUtil.getDocumentPermission("MSA61");
            if (permissionsDTOS != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : permissionsDTOS) {
                    String buttonCode = permissionsDTO.getButtonCode();
                    if ("QX56".equals(buttonCode)) {
                        LogUtils.i(permissionsDTO.isHasPermission());
                        if (permissionsDTO.isHasPermission() && !TextUtils.isEmpty(djbh)) {
                            LogUtils.i((!PermissionUtil.getSharePermission()) + "==" + "1".equals(isJz));
                            setRecordButtom();
                            // With a connected printer the document prints directly; otherwise the
                            // print screen opens with the number, table, creator, price option
                            // text and both linked numbers.
                            setRightImg3(R.mipmap.ic_nav_print, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                if (bluetoothPrinter != null && bluetoothPrinter.isConnected()) {
                                    printWholesaleByBluetooth();
                                } else {
                                    Intent intent = new Intent(this, PrintWholesaleActivity.class);
                                    intent.putExtra("print_djbh", djbh);
                                    intent.putExtra("print_type", "批发销货出库单");
                                    intent.putExtra("print_tabname", TableName);
                                    intent.putExtra("print_zdr", jzr);
                                    intent.putExtra("print_jgxd", tvJgxd.getText().toString());
                                    intent.putExtra("print_ddh", lxdj);
                                    intent.putExtra("print_tzdh", byzd3);
                                    startActivity(intent);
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
     * Fetches all detail rows in one page, using Integer.MAX_VALUE as the page size, then prints
     * with header fields that setTopDetail stored (rq, khmc, ygmc, qkje and others) and the
     * current totals. The loading dialog is hidden in onFinish, and the subscription is registered
     * so the base activity can dispose it.
     */
    private void printWholesaleByBluetooth() {
        baseShowLoading("正在准备打印...");
        WholesaleModel wholesaleModel = new WholesaleModel();
        wholesaleModel.getSpthdDetail("0", "1", String.valueOf(Integer.MAX_VALUE), djbh,
                UserManager.getSYUserShopCode(), "1")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean result) {
                        if (result != null && result.getData() != null) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean miDetail = result.getData().getMi_detail();
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mList = miDetail != null ? miDetail.getData() : new ArrayList<>();
                            bluetoothPrinter.printCopiesByWholesale("批发销货单", djbh,
                                    rq, khmc, ygmc, jzr, qkje, totalNum, totalJe, noteTv != null ? noteTv.getText().toString() : "", mList, TableName,
                                    dz, dh1, scqkje);
                            ToastUtils.showShort("正在打印...");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object errors) {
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
     * Shows the share button unless the share permission is granted while isJz is not "1";
     * refreshStatusLayout calls it again after isJz changes.
     */
    private void setRecordButtom() {
        if (PermissionUtil.getSharePermission() && !"1".equals(isJz)) {
        } else {
            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                // Totals are formatted when the button is tapped, so the shared text follows later
                // edits; without price permission the amount line shows "*".
                js = NumberUtils.fromat3(totalNum);
                je = NumberUtils.fromat2(totalJe);
                List<String> dataList = new ArrayList<>();
                dataList.add("单号: " + djbh);
                dataList.add("客户: " + khmc);
                dataList.add("日期: " + rq);
                dataList.add("业务员: " + ygmc);
                dataList.add("件数: " + js);
                dataList.add("金额: " + (showPricePermission ? "¥" + je : "*"));
                ShareBasePopupWindow basePopupWindow = (ShareBasePopupWindow) new XPopup.Builder(this)
                        .asCustom(new ShareBasePopupWindow(this, "批发销货出库单", djbh, dataList, showPricePermission, showQkjePermission));
                basePopupWindow.setKhdm(khdm);
                basePopupWindow.setKhmc(khmc);
                basePopupWindow.show();
            });
        }
    }

    /**
     * When button QX74 is granted, puts the copy and paste entries at the front of eventList and
     * keeps them in copyList so setStatus and eventEdit can add them back after rebuilding the
     * menu.
     */
    private void isAddCopy() {
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionsDTOS = PermissionUtil.getDocumentPermission("MSA61");
        if (permissionsDTOS != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : permissionsDTOS) {
                String buttonCode = permissionsDTO.getButtonCode();
                //明细复制
                if ("QX74".equals(buttonCode) && permissionsDTO.isHasPermission()) {
                    copyList = new ArrayList<>();
                    copyList.add("明细复制(复制全部)");
                    copyList.add("明细粘贴(追加粘贴)");
                    eventList.addAll(0, copyList);
                }
            }
        }

    }

    /**
     * Refreshes khdm from the first customer pick and xdjg from the price option before a request;
     * with no customer pick khdm keeps its previous value.
     */
    private void getParameter() {
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            CommonFilterEntity.EntitiesDTO kh_entities = currentSelectListKh.get(0);
            khdm = kh_entities.getCode();
        }
        String key = valueEntity.getKey();
        getJgxd(key);
    }

    /**
     * The activity is the first click listener for the drawer list; onCheckedChanged later
     * replaces it with listeners bound to the current mode.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rcvResult.setLayoutManager(mLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);
        refreshTipLayout.setOnRefreshListener(this);
        refreshTipLayout.setOnLoadMoreListener(this);
        refreshTipLayout.setEnableRefresh(false);

        resultAdapter.setOnItemClickListener(this);
    }

    //返回时候提示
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
        return adapter != null && adapter.getData().size() > 0;
    }

    /**
     * Hides the keyboard, returns to single mode, merges the typed text into currentConditions as
     * KeyWords and reloads from page 1. Example: "{\"XZDM\":\"DL\"}" with "abc" becomes
     * {"XZDM":"DL","KeyWords":"abc"}.
     */
    public void search() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        radioGroup.check(R.id.radio_one);
        String searchKey = editText.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", searchKey);
        String json = jsonObject.toJSONString();
        currentConditions = json;
        onRefresh(refreshTipLayout);
    }

    /**
     * Three-way exit prompt: save and quit calls save(true), whose success path in showSaveSuccess
     * finishes the screen; quit finishes with no result; cancel only closes the prompt.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow popupWindow =
                (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                        .asCustom(new FormPriceAgreePopupWindow(this));
        popupWindow.setOnSaveAndQuitClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        save(true);
                    }
                });
        popupWindow.setOnQuitClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        popupWindow.setOnCancelClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        popupWindow.show();
    }

    /**
     * Builds the main JSON for save and returns "" after a toast at the first missing value, in
     * the order channel, customer, date, warehouse, salesman; callers treat "" as failure. With
     * noticeType not 0, the current number goes as byzd3 and ydjh as lxdj, for example djbh "A"
     * and ydjh "B" give byzd3 "A" and lxdj "B"; values loaded from the record then overwrite both
     * keys.
     */
    private String getMainDetail() {
        JSONObject jsonObject = new JSONObject();
        if (djbh != null && djbh.length() > 0) {
            if (noticeType != 0) {
                jsonObject.put("lxdj", ydjh);
                jsonObject.put("byzd3", djbh);
            } else {
                jsonObject.put("djbh", djbh);
            }
        }

        if (!TextUtils.isEmpty(lxdj)) {
            jsonObject.put("lxdj", lxdj);
        }
        if (!TextUtils.isEmpty(byzd3)) {
            jsonObject.put("byzd3", byzd3);
        }
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            CommonFilterEntity.EntitiesDTO qd_entities = currentSelectListQd.get(0);
            qd = qd_entities.getCode();
        }
        jsonObject.put("qddm", qd);
        // Reset before reading the pick, so an emptied customer selection sends "" instead of an
        // older code.
        khdm = "";
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            CommonFilterEntity.EntitiesDTO kh_entities = currentSelectListKh.get(0);
            khdm = kh_entities.getCode();
        }
        jsonObject.put("dm1", khdm);
        String fldm = "";
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            CommonFilterEntity.EntitiesDTO fl_entities = currentSelectListType.get(0);
            fldm = fl_entities.getCode();
        }
        jsonObject.put("dm4", fldm);
        if (TextUtils.isEmpty(tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return "";
        }
        if (TextUtils.isEmpty(tvKh.getText().toString())) {
            baseShowToast("请选择客户");
            return "";
        }
        if (timeTv.getText() == null || timeTv.getText().length() == 0) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq", timeTv.getText().toString());
        jsonObject.put("yxrq", DateUtils.getToday());

        //field => dm2
        if (currentSelectList2 == null || currentSelectList2.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }
        CommonFilterEntity.EntitiesDTO entitiesDTO2 = currentSelectList2.get(0);
        ckdm = entitiesDTO2.getCode();
        jsonObject.put("dm2", ckdm);
        if (currentSelectList3 == null || currentSelectList3.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        CommonFilterEntity.EntitiesDTO entitiesDTO3 = currentSelectList3.get(0);
        String code3 = entitiesDTO3.getCode();
        jsonObject.put("ygdm", code3);
        jsonObject.put("byzd12", discountTv.getText().toString());
        jsonObject.put("bz", noteTv.getText().toString() != null ? noteTv.getText().toString() : "");
        jsonObject.put("sddm", UserManager.getSYUserShopCode());
        jsonObject.put("user_code", UserManager.getSYUserCode());
        // xdjg is refreshed from the price option right before it is written; a key outside the
        // five known ones leaves the previous xdjg.
        String key = valueEntity.getKey();
        getJgxd(key);
        jsonObject.put("byzd1", xdjg);
        jsonObject.put("ll", isJs);
        jsonObject.put("dm3", khckdm);
        jsonObject.put("zdr", jzr);
        return jsonObject.toJSONString();
    }

    /**
     * With flash false it only validates and returns the JSON, which startScan uses. With flash
     * true and invalid input it clears isStartShowList, isRefresh and isCheck so a later
     * successful save does not resume an action that was never started. Otherwise the detail diff
     * from DataManageUtils.getDetail is sent and showSaveSuccess handles the reply.
     */
    private String save(boolean flash) {
        String mainJson = getMainDetail();
        if (flash) {
            if (TextUtils.isEmpty(mainJson)) {
                isStartShowList = false;
                isRefresh = false;
                isCheck = false;
                return mainJson;
            }
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.saveWholesaleOut(mainJson, detail, isRefresh);
        }
        return mainJson;
    }

    /**
     * Receives the names for getDisplayNames("1"). getList is requested first for an existing
     * document, but keyValues is filled within this same call. Only the five price keys are kept,
     * upper-cased.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> entityList) {
        if (viewType != 1) {
            getList();
        }
        if (entityList != null && entityList.size() > 0) {
            for (int i = 0; i < entityList.size(); i++) {
                String paramDisplay = entityList.get(i).getParamDisplay();
                String paramName = entityList.get(i).getParamName();
                switch (paramName.toUpperCase()) {
                    case "BZSJ":
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                        KeyValueEntity keyValueEntity = new KeyValueEntity();
                        keyValueEntity.setKey(paramName.toUpperCase());
                        keyValueEntity.setValue(paramDisplay);
                        keyValues.add(keyValueEntity);
                        break;
                }
            }
        }
        // The first option whose key passes checkPricePermission becomes the default and sets
        // xdjg. If none passes, tvJgxd stays empty and checkEdit blocks adding goods until one is
        // chosen.
        if (keyValues.size() > 0) {
            for (KeyValueEntity value : keyValues) {
                String key = value.getKey();
                if (PermissionUtil.checkPricePermission(key)) {
                    String jgxd = key;
                    getJgxd(jgxd);
                    tvJgxd.setText(value.getValue());
                    valueEntity.setKey(value.getKey());
                    valueEntity.setValue(value.getValue());
                    break;
                }
            }
        }
    }

    /**
     * Applies the chosen customer's settings: discount, owed amount appended to the name when
     * permitted and not zero, isJs, the customer stock code, a price option by key, the default
     * warehouse and the salesman. If rows already exist it saves with isRefresh set, so
     * showSaveSuccess asks for refreshGoodsPrice and showRefreshInfo reprices every row.
     */
    @Override
    public void showKehuInfo(WholesaleInfoBean wholesaleInfoBean) {
        WholesaleInfoBean.DataBean data = wholesaleInfoBean.getData();
        if (discountTv != null) {
            double zk = data.getZk();
            discountTv.setText(zk + "");
        }
        if (tvKh != null) {
            double qkje = data.getQkje();
            if (showQkjePermission && qkje != 0) {
                CommonFilterEntity.EntitiesDTO entities = currentSelectListKh.get(0);
                tvKh.setText(entities.getName() + "  欠" + qkje);
            }
        }
        isJs = data.getByzd1();
        khckdm = data.getCkdm();
        if (khckdm != null) {
            if (tvKhck != null) {
                tvKhck.setVisibility(View.VISIBLE);
                tvKhck.setText(khckdm);
            }
        }
        String jgsd = data.getJgsd();
        if (PermissionUtil.checkPricePermission(jgsd)) {
            KeyValueEntity entity = null;
            // Options are taken by position, BZSJ at 0 up to SJ4 at 4, and each size guard
            // prevents indexing past the options that arrived.
            if ("BZSJ".equals(jgsd) && keyValues.size() >0) {
                entity = keyValues.get(0);
            } else if ("SJ1".equals(jgsd) && keyValues.size() > 1) {
                entity = keyValues.get(1);
            } else if ("SJ2".equals(jgsd) && keyValues.size() > 2) {
                entity = keyValues.get(2);
            } else if ("SJ3".equals(jgsd) && keyValues.size() > 3) {
                entity = keyValues.get(3);
            } else if ("SJ4".equals(jgsd) && keyValues.size() > 4) {
                entity = keyValues.get(4);
            }
            if (entity != null) {
                entity.setSelected(true);
                tvJgxd.setText(entity.getValue());
                valueEntity.setKey(entity.getKey());
                valueEntity.setValue(entity.getValue());
            }
        }
        String fhckmc = data.getFhckmc();
        String fhckdm = data.getFhckdm();

        // The warehouse is replaced by the customer's default, or cleared when the customer has
        // none, so a stale warehouse is not kept.
        if (!TextUtils.isEmpty(fhckdm) && !TextUtils.isEmpty(fhckmc)) {
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName(fhckmc);
            entitiesDTO.setCode(fhckdm);
            entitiesDTO.setCheck(true);
            currentSelectList2.clear();
            currentSelectList2.add(entitiesDTO);
            ckdm = fhckdm;
            ckmc = fhckmc;
            if (warehouseTv != null) {
                warehouseTv.setText(fhckmc);
            }
        } else {
            currentSelectList2.clear();
            ckdm = "";
            ckmc = "";
            if (warehouseTv != null) {
                warehouseTv.setText("");
            }
        }
        //业务员
        String ywyDm = data.getYgmc();
        if (!TextUtils.isEmpty(ywyDm)) {
            if (salesmanTv != null) {
                salesmanTv.setText(ywyDm);
            }
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            String ywyName = data.getYgmc();
            entitiesDTO.setName(ywyName);
            entitiesDTO.setCode(data.getYgdm());
            entitiesDTO.setCheck(true);
            currentSelectList3.clear();
            currentSelectList3.add(entitiesDTO);
        } else {
            currentSelectList3.clear();
            salesmanTv.setText("");
        }
        // Only reprices when rows exist; with no rows the new settings simply apply to goods added
        // later.
        if (adapter.getData().size() > 0) {
            LogUtils.i("刷价前保存=======");
            isRefresh = true;
            save(true);
        }
    }

    /**
     * Rebuilds a price request from the current rows with one entry per SKU and syfs "xz", then
     * clears the rows and totals so the priced reply repopulates them. Example: row P1 with SKUs
     * (C1,S1,2) and (C1,S2,3) gives sptm "P1,C1,S1" sl 2 and sptm "P1,C1,S2" sl 3.
     */
    @Override
    public void showRefreshInfo() {
        LogUtils.i("刷新价格成功=====获取详情");
        getParameter();
        JSONArray jsonArray = new JSONArray();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detailBean :  adapter.getData()) {
            int sl = detailBean.getSl();
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = detailBean.getSku();
            String spdm = detailBean.getSpdm();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuBeans) {
                String gg1dm = skuBean.getGg1dm();
                String gg2dm = skuBean.getGg2dm();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sptm", spdm + "," + gg1dm + "," + gg2dm);
                jsonObject.put("sl", (int) skuBean.getSl());
                jsonObject.put("big_img", detailBean.getBig_img());
                jsonObject.put("small_img", detailBean.getSmall_img());
                jsonObject.put("syfs", "xz");
                jsonObject.put("spdm", spdm);
                jsonObject.put("gg1dm", gg1dm);
                jsonObject.put("gg2dm", gg2dm);
                jsonArray.add(jsonObject);
            }
        }
        adapter.getData().clear();
        totalJe = 0;
        totalNum = 0;
        baseShowLoading("客户变更后刷新明细价格中，请稍后");
        mPresenter.getGoodPriceList(jsonArray.toJSONString(), khdm, "", "0", false,
                djbh, "PFXHD",
                qdCode, ckdm, xdjg, discountTv.getText().toString());
    }


    /**
     * Size grid fetched for a row that had no cached entity; it is shown with the same editor as a
     * cached one.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity goodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        showBottomGoodsDetail(goodsDetailEntity, dataBean, false);
    }


    /**
     * Three outcomes. A pending start stores the new number in the footer and resumes the scan,
     * continuous scan or goods pick in clickType. A repricing save asks the server to refresh
     * prices. Otherwise it either starts the check through executeSpthd when isCheck is set or
     * returns 200 with "保存成功" and closes, also opening the history list filtered to MONTH when the
     * document came from a notice.
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean) {
        if (isStartShowList) {
            //扫码 点击添加 从购物车进入
            isStartShowList = false;
            djbh = wholesaleSaveBean.getData().getDjbh();
            if (footerBinding.tvDeliveryNoteNumber != null) {
                if (!TextUtils.isEmpty(djbh)) {
                    footerBinding.tvDeliveryNoteNumber.setText(djbh);
                    adapter.notifyDataSetChanged();
                }
            }
            //这里保存成功后自动打开扫码或者商品列表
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
                djbh = wholesaleSaveBean.getData().getDjbh();
                isRefresh = false;
                baseShowLoading("客户变更后刷新明细价格中，请稍后");
                mPresenter.refreshGoodsPrice("PFXHD", djbh);
            } else {
                if (isCheck) {
                    isCheck = false;
                    //审核
                    mPresenter.executeSpthd(djbh, UserManager.getUserName(), rq);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("message", "保存成功");//弹出成功的提示
                    setResult(200, intent);
                    finish();

                    if (noticeType !=0) {
                        Intent intent2 = new Intent(this, WholesaleHistoryActivity.class);
                        AppConditionEntity appConditionEntity = new AppConditionEntity();
                        appConditionEntity.setDateType("MONTH");
                        intent2.putExtra("condition", appConditionEntity);
                        startActivity(intent2);
                    }
                }
            }
        }
    }

    /**
     * After a detail update succeeds, removes from mList every SKU matching a queued deletion by
     * spdm, gg1dm and gg2dm, then empties deleteList so those deletions are not sent again.
     */
    @Override
    public void updateResult() {
        //更新成功 删除已有的
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : deleteList) {
                    if (sku.getSpdm().equals(bean.getSpdm())
                            && sku.getGg1dm().equals(bean.getGg1dm())
                            && sku.getGg2dm().equals(bean.getGg2dm())) {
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
     * Recomputes the header totals from the rows: ks counts rows with positive sl. Example: rows
     * (sl 3, je 30), (0, 0), (2, 25) give ks 2, quantity 5 and amount 55. Returns early when the
     * header is not built yet.
     */
    private void showTotalNumAndJe() {
        if (llStoreTotal == null) return;
        llStoreTotal.setVisibility(View.VISIBLE);
        llStoreSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        totalKs = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            int sl = bean.getSl();
            if (sl > 0) {
                totalKs++;
            }
            totalNum += sl;
            totalJe += bean.getJe();
        }
        tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        tvStoreKs.setText(totalKs + "");
    }


    /**
     * Builds an upload array. Queued SKU deletions are first re-attached as deleting to the row
     * with the same spdm, deleted rows follow with every SKU deleting and deleteMainList is
     * emptied, then each current row is added with its SKUs except unchanged ones. A SKU with no
     * state matches no branch and is added without update_status.
     */
    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = adapter.getData();
        if (deleteList.size() > 0) {
            //把删除的明细挂回对应商品
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : deleteList) {
                sku.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : mainList) {
                    if (bean.getSpdm().equals(sku.getSpdm())) {
                        bean.getSku().add(sku);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            //添加删除的数据
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> bSkuList = dataBean.getSku();
                LogUtils.i("列表sku数据===" + bSkuList.size());
                JSONArray skuArray = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : bSkuList) {
                    //设置删除的明细状态
                    String state = STATE_DEL;
                    sku.setState(state);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("mibh", sku.getMibh());
                    jsonObject.put("gg1dm", sku.getGg1dm());
                    jsonObject.put("gg2dm", sku.getGg2dm());
                    jsonObject.put("sl", sku.getSl());
                    jsonObject.put("spdm", sku.getSpdm());
                    jsonObject.put("spmc", sku.getSpmc());
                    jsonObject.put("sl_1", sku.getSl_1());
                    jsonObject.put("sl_2", sku.getSl_2());
                    jsonObject.put("sl_3", sku.getSl_3());
                    // Every SKU here was just set to deleting, so only that branch applies.
                    if (STATE_INS.equals(state)) {
                        jsonObject.put("update_status", "inserting");
                    } else if (STATE_UPDATE.equals(state)) {
                        jsonObject.put("update_status", "updating");
                    } else if (STATE_DEL.equals(state)) {
                        jsonObject.put("update_status", "deleting");
                    } else if (STATE_UN.equals(state)) {
                        continue;
                    }
                    skuArray.add(jsonObject);
                }
                JSONObject object = new JSONObject();
                object.put("bz", dataBean.getBz());
                object.put("bzj", dataBean.getBzj());
                object.put("ckj", dataBean.getCkj());
                object.put("dj", dataBean.getDj());
                object.put("je", dataBean.getJe());
                object.put("sl", dataBean.getSl());
                object.put("spdm", dataBean.getSpdm());
                object.put("spmc", dataBean.getSpmc());
                object.put("zk", dataBean.getZk());
                object.put("sku", skuArray);
                jsonArray.add(object);
            }
            //清空添加的删除列表
            deleteMainList.clear();
        }

        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : mainList) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> bSkuList = dataBean.getSku();
            LogUtils.i("列表sku数据===" + bSkuList.size());
            JSONArray skuArray = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : bSkuList) {
                //未改动的明细不上传
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mibh", sku.getMibh());
                jsonObject.put("gg1dm", sku.getGg1dm());
                jsonObject.put("gg2dm", sku.getGg2dm());
                jsonObject.put("sl", sku.getSl());
                jsonObject.put("spdm", sku.getSpdm());
                jsonObject.put("spmc", sku.getSpmc());
                jsonObject.put("sl_1", sku.getSl_1());
                jsonObject.put("sl_2", sku.getSl_2());
                jsonObject.put("sl_3", sku.getSl_3());
                String state = sku.getState();
                if (STATE_INS.equals(state)) {
                    jsonObject.put("update_status", "inserting");
                } else if (STATE_UPDATE.equals(state)) {
                    jsonObject.put("update_status", "updating");
                } else if (STATE_DEL.equals(state)) {
                    jsonObject.put("update_status", "deleting");
                } else if (STATE_UN.equals(state)) {
                    continue;
                }
                skuArray.add(jsonObject);
            }
            JSONObject object = new JSONObject();
            object.put("bz", dataBean.getBz());
            object.put("bzj", dataBean.getBzj());
            object.put("ckj", dataBean.getCkj());
            object.put("dj", dataBean.getDj());
            object.put("je", dataBean.getJe());
            object.put("sl", dataBean.getSl());
            object.put("spdm", dataBean.getSpdm());
            object.put("spmc", dataBean.getSpmc());
            object.put("zk", dataBean.getZk());
            object.put("sku", skuArray);
            jsonArray.add(object);
        }
        return jsonArray.toJSONString();
    }

    /**
     * Rows show in type 0 when read-only or notice-based and in type 1 otherwise. Load-more is off
     * without a number since there is nothing to page. Building the header and footer here creates
     * the TextViews that the rest of the class reads.
     */
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new WholesaleMainAdapter(list);
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(noticeType !=0 ? 0 : 1);
        }
        adapter.setShowBz(true);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        adapter.setShowMatch(true);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        if (TextUtils.isEmpty(djbh)) {
            refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
                // The lock-tab editor uses the cached size grid when present; otherwise it fetches
                // one, falling back to the shop code when no customer is set.
                if (viewType == 0) return;
                if (goodCarMap.containsKey(dataBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dataBean.getSpdm()), dataBean, true);
                } else {
                    mPresenter.getGoodsDetailList(1,
                            Integer.MAX_VALUE,
                            dataBean.getSpdm(),
                            "",
                            TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm,
                            "zbdj",
                            TableName,
                            TextUtils.isEmpty(ckdm) ? "" : ckdm,
                            TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            discountTv.getText().toString(),
                            qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", dataBean);
                }
            }
        });
        addHeaderView();
        addFooterView();
    }

    /**
     * 初始默认数据
     */
    private void initDefaultDate() {
        discountTv.setText("1");
        type = 41; //渠道
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);

    }

    /**
     * Replaces the footer. A plain document shows its number; a notice-based one shows djbh in the
     * llTzdh row and ydjh in the llDdh row, each only when present.
     */
    public void addFooterView() {
        //商品列表
        adapter.removeAllFooterView();
        footerBinding = FooterEditDistributionBinding.inflate(getLayoutInflater());
        //单据编号
        footerBinding.tvNoteTitle.setText("批发销货出库单号");
        //制单人
        footerBinding.tvProducerTitle.setText("制单人");
        footerBinding.tvProducer.setText(jzr);
        if(noticeType ==0){
            footerBinding.tvDeliveryNoteNumber.setText(djbh);
        }else{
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
     * Replaces the header and binds all header TextViews, with today's date as the default. The
     * PHOTO_MODE preference reveals the photo add mode, and rl_switch toggles the extra rows.
     * Read-only mode hides editing and fills the menu from the list item's status; other modes
     * wire the header clicks.
     */
    public void addHeaderView() {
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
        llStoreTotal = headerView.findViewById(R.id.ll_store_total);
        llStoreSwitch = headerView.findViewById(R.id.ll_goods_switch);
        tvStoreSl = headerView.findViewById(R.id.tv_store_sl);
        tvStoreKs = headerView.findViewById(R.id.tv_store_ks);
        tvStoreJe = headerView.findViewById(R.id.tv_store_je);
        ivSwitchMain = headerView.findViewById(R.id.iv_wholesale_switch_main);
        llAddMode = headerView.findViewById(R.id.ll_add_goods_mode);
        timeTv.setText(DateUtils.getToday());
        LinearLayout ll_khck = (LinearLayout) headerView.findViewById(R.id.ll_khck);
        LinearLayout ll_note = (LinearLayout) headerView.findViewById(R.id.ll_note);
        ImageView iv_switch_btn = (ImageView) headerView.findViewById(R.id.iv_switch_btn);
        boolean isPhotoMode = SPUtils.getInstance().getBoolean("PHOTO_MODE", false);
        if (isPhotoMode) {
            llAddMode.setVisibility(View.VISIBLE);
        }
        headerView.findViewById(R.id.rl_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_khck.getVisibility() == View.GONE) {  //在没有展开时，点击展开编辑明细时的xx信息
                    ll_khck.setVisibility(View.VISIBLE);
                    ll_note.setVisibility(View.VISIBLE);
                    iv_switch_btn.setImageResource(R.mipmap.img_sw_up);

                } else {
                    ll_khck.setVisibility(View.GONE);
                    ll_note.setVisibility(View.GONE);
                    iv_switch_btn.setImageResource(R.mipmap.img_sw_down);
                }
            }
        });
        headerView.findViewById(R.id.iv_wholesale_switch_main).setOnClickListener(view -> switchAllGoods());
        if (viewType == 0 || viewType == 2) {
            //已经有单据了
            headerView.findViewById(R.id.ll_time_zdrq).setVisibility(View.VISIBLE);
        }
        if (viewType == 0) {
            //设置不能编辑
            llEdit.setVisibility(View.GONE);
            setEventList();
            // The status only comes from the list entry when the index is valid; otherwise the
            // menu waits for setStatus after the record loads.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                PurchaseWholesaleEntity.Rejected item = docStatusList.get(docStatusPosition);
                PurchaseWholesaleEntity.RjStatus doctStatus = item.getStatus();
                if (doctStatus == PurchaseWholesaleEntity.RjStatus.DRAFT) {
                    eventList.addAll(draftList);
                } else if (doctStatus == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE) {
                    rlDocStatus.setVisibility(View.VISIBLE);
                    tvDocStatus.setText("已验收");
                    eventList.addAll(sendList);
                } else if (doctStatus == PurchaseWholesaleEntity.RjStatus.RECORD) {
                    rlDocStatus.setVisibility(View.VISIBLE);
                    tvDocStatus.setText("已记账");
                    eventList.addAll(recordList);
                }
            }
        } else {
            //可以编辑
            initHeadClick();
        }
        adapter.addHeaderView(headerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds three permission-filtered action lists: draftList (QX57, QX48, QX11), sendList (QX58,
     * QX72, QX111 to QX114) and recordList (QX72), each in the order permissions are listed.
     * setStatus and addHeaderView pick one by document status.
     */
    private void setEventList() {
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionsDTOS = PermissionUtil.getDocumentPermission("MSA61");
        draftList = new ArrayList<>();
        sendList = new ArrayList<>();
        recordList = new ArrayList<>();
        if (permissionsDTOS != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : permissionsDTOS) {
                String buttonCode = item.getButtonCode();
                if ("QX57".equals(buttonCode)) {
                    //验收
                    if (item.isHasPermission()) {
                        draftList.add("验收");
                    }
                }else if ("QX48".equals(buttonCode)) {
                    //修改
                    if (item.isHasPermission()) {
                        draftList.add("修改");
                    }
                }else if ("QX11".equals(buttonCode)) {
                    //删除
                    if (item.isHasPermission()) {
                        draftList.add("删除");
                    }
                }
            }
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : permissionsDTOS) {
                String buttonCode = permissionsDTO.getButtonCode();
                if ("QX58".equals(buttonCode)) {
                    //记账
                    if (permissionsDTO.isHasPermission()) {
                        sendList.add("记账");
                    }
                }else if ("QX72".equals(buttonCode)) {
                    //反审
                    if (permissionsDTO.isHasPermission()) {
                        sendList.add("反审");
                    }
                }else if ("QX111".equals(buttonCode)) {
                    //收款
                    if (permissionsDTO.isHasPermission()) {
                        sendList.add("收款");
                    }
                }else if ("QX112".equals(buttonCode)) {
                    //费用
                    if (permissionsDTO.isHasPermission()) {
                        sendList.add("费用");
                    }
                }else if ("QX113".equals(buttonCode)) {
                    //查看收款记录
                    if (permissionsDTO.isHasPermission()) {
                        sendList.add("查看收款记录");
                    }
                }else if ("QX114".equals(buttonCode)) {
                    //查看费用记录
                    if (permissionsDTO.isHasPermission()) {
                        sendList.add("查看费用记录");
                    }
                }
            }
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : permissionsDTOS) {
                String buttonCode = permissionsDTO.getButtonCode();
                if ("QX72".equals(buttonCode)) {
                    //反审
                    if (permissionsDTO.isHasPermission()) {
                        recordList.add("反审");
                    }
                }
            }
        }
    }
    private EasyPopup mMenuPop;
    /**
     * Builds the more-menu. Its click handler dispatches on the entry's text, so every entry must
     * match one of the compared strings exactly. The paste entry is shown greyed in read-only mode
     * and does nothing there.
     */
    private void initMorePopup() {
        mMenuPop = EasyPopup.create().setContentView(this, R.layout.layout_doc_event_wholesale)
                //设置动画
                .setAnimationStyle(R.style.TopPopAnim)
                //设置touch以及焦点
                .setFocusAndOutsideEnable(true)
                //设置背景是否叠加
                .setBackgroundDimEnable(true)
                //控制焦点之外的背景颜色深度
                .setDimValue(0.4f)
                .apply();
        View contentView = mMenuPop
                .findViewById(R.id.rv_doc_event);
        RecyclerView recyclerView = (RecyclerView) contentView;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event_wholesale, eventList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                helper.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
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
        };
        recyclerView.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                mMenuPop.dismiss();
                List<?> data = baseQuickAdapter.getData();
                // The list entry is stored so the confirm callbacks, such as acceptance through
                // auditDoc, act on this document's list data.
                if (data.size()>i && docStatusList != null && docStatusList.size()>docStatusPosition &&docStatusPosition!=-1) {
                    dataBean = docStatusList.get(docStatusPosition);
                }
                String title = (String) data.get(i);
                if ("修改".equals(title)) {
                    eventEdit();
                } else if ("删除".equals(title)) {
                    DialogUtil.showConfirmDialog(AddWholesaleActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.deleteSpthd(djbh);

                        }
                    });

                } else if ("验收".equals(title)) {
                    DialogUtil.showConfirmDialog(AddWholesaleActivity.this, "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            auditDoc(dataBean, "sh1");
                        }
                    });

                }else if ("记账".equals(title)) {
                    record();
                } else if ("反审".equals(title)) {
                    DialogUtil.showConfirmDialog(AddWholesaleActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reverseApproval();
                        }
                    });
                } else if("明细复制(复制全部)".equals(title)) {
                    // An existing document fetches its saved detail with the copy flag and
                    // showRejectedDetail2 stores it; a new document stores its in-memory rows
                    // under WHOLESALE_COPY when mList is not empty.
                    if(viewType == 0 || viewType == 2) {
                        index =1;
                        mPresenter.getSpthdDetail("1", index + "", "20", djbh, UserManager.getSYUserShopCode(), "0", true);
                    } else {
                        if (mList.size() > 0) {
                            LogUtils.i("复制前数据" + mList.size());
                            Gson gson = new Gson();
                            String json = gson.toJson(list);
                            SPUtils spUtils = SPUtils.getInstance();
                            spUtils.put("WHOLESALE_COPY", json);
                            ToastUtils.showShort("复制成功");
                        } else {
                            ToastUtils.showShort("请先添加商品明细");
                        }
                    }
                }else if("明细粘贴(追加粘贴)".equals(title)) {
                    // Paste needs a complete header. It builds one price entry per copied row from
                    // the first SKU's codes and the row's total sl; for example row P1 with sl 5
                    // and SKUs (C1,S1),(C1,S2) gives one entry "P1,C1,S1" with sl 5. Rows without
                    // SKUs are skipped, and isAutoSave makes the merged result upload.
                    if(viewType == 0) {
                        return;
                    }
                    if (checkEdit()) return;
                    SPUtils spUtils = SPUtils.getInstance();
                    String json = spUtils.getString("WHOLESALE_COPY");
                    if (!TextUtils.isEmpty(json)) {
                        // 将JSON字符串转换为明细列表
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean>>(){}.getType();
                        JSONArray skuArray = new JSONArray();
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = gson.fromJson(json, listType);
                        if (list.size() == 0) {
                            ToastUtils.showShort("没有复制商品明细");
                            return;
                        }
                        LogUtils.i("粘贴的数据===="+ data.size());
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
                            if (viewType != 0) {
                                //粘贴过来的都改为编辑
                                dataBean.setEdit(isEdit);
                            }
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> listSku = dataBean.getSku();
                            if (listSku.size() > 0) {
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean= listSku.get(0);
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("sptm", dataBean.getSpdm() + "," + skuBean.getGg1dm() + "," + skuBean.getGg2dm());
                                jsonObject.put("sl", dataBean.getSl());
                                jsonObject.put("big_img", dataBean.getBig_img());
                                jsonObject.put("small_img", dataBean.getSmall_img());
                                jsonObject.put("syfs", "xz");
                                jsonObject.put("spdm", dataBean.getSpdm());
                                jsonObject.put("gg1dm", skuBean.getGg1dm());
                                jsonObject.put("gg2dm", skuBean.getGg2dm());
                                skuArray.add(jsonObject);
                            }
                        }
                        getParameter();
                        //表示粘贴后会自动保存
                        isAutoSave = true;
                        mPresenter.getGoodPriceList(skuArray.toJSONString(), khdm, "", "0", false,
                                djbh, "PFXHD",
                                qdCode, ckdm, xdjg, discountTv.getText().toString());
                    } else {
                        ToastUtils.showShort("没有复制商品明细");
                    }

                }else if ("收款".equals(title)) {
                    // Collection and fee screens open only with a number, receiving the document
                    // and header fields stored by setTopDetail.
                    if (!TextUtils.isEmpty(djbh)) {
                        Intent intent = new Intent(AddWholesaleActivity.this, AddSaleCollectActivity.class);
                        intent.putExtra("ydjh", djbh);
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
                        intent.putExtra("qdmc", qdmc);
                        intent.putExtra("qddm", qdCode);
                        intent.putExtra("ywymc", ygmc);
                        intent.putExtra("ywydm", ygdm);
                        intent.putExtra("khmc", khmc);
                        intent.putExtra("khdm", khdm);
                        intent.putExtra("qkje", qkje);
                        startActivity(intent);
                    }
                } else if ("查看收款记录".equals(title)) {
                    Intent intent = new Intent(AddWholesaleActivity.this, SaleCollectHistoryActivity.class);
                    AppConditionEntity condition = new AppConditionEntity();
                    condition.setDateType("MONTH");
                    intent.putExtra("condition", condition);
                    intent.putExtra("ydjh", djbh);
                    startActivity(intent);
                } else if ("费用".equals(title)) {
                    if (!TextUtils.isEmpty(djbh)) {
                        Intent intent = new Intent(AddWholesaleActivity.this, AddXsfydActivity.class);
                        intent.putExtra("ydjh", djbh);
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
                        intent.putExtra("qdmc", qdmc);
                        intent.putExtra("qddm", qdCode);
                        intent.putExtra("ywymc", ygmc);
                        intent.putExtra("ywydm", ygdm);
                        intent.putExtra("khmc", khmc);
                        intent.putExtra("khdm", khdm);
                        intent.putExtra("qkje", qkje);
                        startActivity(intent);
                    }
                } else if ("查看费用记录".equals(title)) {
                    Intent intent = new Intent(AddWholesaleActivity.this, XsfydHistoryActivity.class);
                    AppConditionEntity condition = new AppConditionEntity();
                    condition.setDateType("MONTH");
                    intent.putExtra("condition", condition);
                    intent.putExtra("ydjh", djbh);
                    startActivity(intent);
                } else if("打印设置".equals(title)) {
                    Intent intent = new Intent(AddWholesaleActivity.this, ReceiptPrintSettingActivity.class);
                    intent.putExtra("extra_table_name", TableName);
                    startActivity(intent);
                }
            }
        });
        //蓝牙打印机已连接时增加打印设置
        if (bluetoothPrinter != null && bluetoothPrinter.isConnected()) {
            eventList.add("打印设置");
        }
        // The more button appears only when at least one entry exists.
        if (eventList.size() > 0) {
            //增加popu
            setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> {
                mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(76), 0);
            });
        }
    }

    /**
     * Chooses the booking date by the time_rule preference, default "1": "0" and "1" open the
     * calendar, "2" uses the current time, "3" uses the document date rq; any other value does
     * nothing. timeType 1 sends a calendar pick to startRecord.
     */
    private void record() {
        timeType = 1;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(rq, time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(rq, time_rule);
        } else if ("2".equals(time_rule)) {
            startRecord(DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            startRecord(rq);
        }

    }

    /**
     * Opened through launcher so the status is reloaded when the record screen returns.
     */
    private void startRecord(String rq) {
        Intent intent = new Intent(this, WholesaleRecordActivity.class);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("record_type", 1);
        intent.putExtra("qdbh", qdCode);
        intent.putExtra("zddm", khdm);
        intent.putExtra(Constants.CZRQ, rq);
        launcher.launch(intent);
    }

    /**
     * Turns read-only into editing: viewType 2, rows editable, every SKU reset to unchanged so
     * only later edits are uploaded, a save button, header clicks, a menu with only the copy
     * entries, and the print and share buttons hidden.
     */
    private void eventEdit() {
        viewType = 2;
        eventAdapter.notifyDataSetChanged();
        llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            dataBean.setEdit(true);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> listSku = dataBean.getSku();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : listSku) {
                skuBean.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        initHeadClick();
        eventList.clear();
        if (copyList != null) {
            eventList.addAll(0, copyList);
        }
        eventAdapter.notifyDataSetChanged();
        goneRightImgV3();
        goneRightImgV2();
        LogUtils.i("=============="+llEdit.getVisibility() +"-----0");

    }
    /**
     * Returns to read-only after acceptance. The title buttons are found by id; the share button
     * reappears under the same rule as setRecordButtom, and print reappears.
     */
    private void eventEditFalse() {
        viewType = 0;
        llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            dataBean.setEdit(false);
        }
        adapter.notifyDataSetChanged();

        ImageView commonTitleRightView1 = findViewById(R.id.top_right_iv1);
        if (commonTitleRightView1 != null) {
            commonTitleRightView1.setVisibility(View.GONE);
        }
        ImageView commonTitleRightView2 = findViewById(R.id.top_right_iv2);
        if (commonTitleRightView2 != null && !(PermissionUtil.getSharePermission() && !"1".equals(isJz))) {
            commonTitleRightView2.setVisibility(View.VISIBLE);
        }
        ImageView commonTitleRightView3 = findViewById(R.id.top_right_iv3);
        if (commonTitleRightView3 != null ) {
            commonTitleRightView3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the number, user and current time as a multipart request. Status 1 reloads the status
     * through showSuccessFinish and sets result code 102; any other status shows the server
     * message. The loading dialog is hidden on both success and failure.
     */
    private void reverseApproval() {
        baseShowLoading("");
        String url = ApiConstants.SYBaseUrl;
        String djbh = this.djbh;
        String czr = UserManager.getUserName();
        String czrq = DateUtils.getTime();
        NetworkUtils.makeMultipartRequest(url, djbh, czr, czrq, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity response) {
                baseHideLoading();
                if (response.getStatus() == 1) {
                    showSuccessFinish("反审成功");
                    setResult(102);
                } else {
                    showErrorToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                baseHideLoading();
            }
        });
    }

    /**
     * List entry of the document, set when a menu entry is clicked and used by acceptance checks.
     */
    private PurchaseWholesaleEntity.Rejected dataBean;
    /**
     * With erpType 1 a check request runs first: status 1 shows the returned details and waits for
     * confirmation, while any other status or a failure goes straight to acceptance. Other ERP
     * types skip the check.
     */
    private void auditDoc(PurchaseWholesaleEntity.Rejected rejected, String audit) {
        if (erpType == 1) {
            new MatchNoticeModel()
                    .doAudit(rejected.getDjbh(), TableName, audit)
                    .compose(RxThreadUtils.observableToMain())
                    .subscribe(new ApiCallback<DocumentAuditBean>() {
                        @Override
                        public void onSuccess(DocumentAuditBean result) {
                            if (result.getStatus() == 1) {
                                //提示接口返回的信息
                                showAlertAudit(result, rejected);
                            } else {
                                acceptance();
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg, Object errors) {
                            acceptance();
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
            acceptance();
        }
    }

    private void showAlertAudit(DocumentAuditBean result, PurchaseWholesaleEntity.Rejected rejected) {
        AlertAuditPopuWindow popup = (AlertAuditPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertAuditPopuWindow(this, result, rejected.getKhmc(), rejected.getDm1(), rejected.getRq()));
        popup.setOnSureClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptance();
            }
        });
        popup.show();
    }

    /**
     * List-based variant of the check popup; confirming also proceeds to acceptance.
     */
    private void showAlertAuditE3(AuditListBean result, PurchaseWholesaleEntity.Rejected rejected) {
        AlertAuditListPopuWindow popup = (AlertAuditListPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertAuditListPopuWindow(this, result));
        popup.setOnSureClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptance();
            }
        });
        popup.show();
    }

    /**
     * Same time_rule choice as record, but with timeType 0, so the calendar path and the direct
     * paths all end in executeSpthd.
     */
    private void acceptance() {
        timeType = 0;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(rq, time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(rq, time_rule);
        } else if ("2".equals(time_rule)) {
            mPresenter.executeSpthd(djbh, UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            mPresenter.executeSpthd(djbh, UserManager.getUserName(), rq);
        }

    }

    /**
     * Opens the calendar; the picked date then goes to a confirm popup before anything is sent.
     */
    private void showTimeSelect(String rq, String time_rule) {
        //弹出日期选择框，然后弹出提示框
        CalendarBottomSheetDialogFragment bottomSheetDialog = CalendarBottomSheetDialogFragment.newInstance(rq, time_rule);
        bottomSheetDialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String dateGe) {
                showAlert(dateGe);
            }
        });
        bottomSheetDialog.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(String dateGe) {
        AlertTimeRulePopuWindow popup = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, dateGe));
        popup.setOnSureClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("====="+popup.getTime());
                doTimeSelectApproval(popup);
            }
        });
        popup.show();
    }

    /**
     * Uses the time held by the confirm popup, routed by timeType.
     */
    private void doTimeSelectApproval(AlertTimeRulePopuWindow popup) {
        if (timeType == 0) {
            mPresenter.executeSpthd(djbh, UserManager.getUserName(), popup.getTime());
        } else if (timeType == 1) {
            startRecord(popup.getTime());
        }
    }

    /**
     * Header rows ignore taps in read-only mode or while a drawer request is pending. Channel,
     * price option and discount are locked once rows exist, because existing rows were priced with
     * them. Warehouse, customer and salesman need a channel first, and warehouse and customer
     * lists are filtered by it, e.g. qdCode "Q1" gives {"XZDM":"ZB","QDDM":"Q1"}.
     */
    private void initHeadClick() {
        headerView.findViewById(R.id.ll_qd).setOnClickListener(view -> {
            if (viewType == 0) return;
            if (checkListSize()) return;
            if (isDrawer) return;
            isDrawer = true;
            currentConditions = "{}";
            type = 41;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_warehouse).setOnClickListener(view -> {
            if (viewType == 0) return;
            if (isDrawer) return;
            if (TextUtils.isEmpty(tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            isDrawer = true;
            currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\""+qdCode+"\"}";
            LogUtils.i(currentConditions);
            type = 4;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_kh).setOnClickListener(view -> {
            if (viewType == 0) return;
            if (isDrawer) return;
            if (TextUtils.isEmpty(tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            isDrawer = true;
            currentConditions = "{\"XZDM\":\"DL\",\"QDDM\":\""+qdCode+"\"}";
            type =2;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_time).setOnClickListener(view -> {
            if (viewType == 0) return;
            if (isDrawer) return;
            setDate(timeTv);
        });
        headerView.findViewById(R.id.ll_jgxd).setOnClickListener(view -> {
            if (viewType == 0) return;
            if (checkListSize()) return;
            if (isDrawer) return;
            showCheckPopup();
        });
        headerView.findViewById(R.id.ll_salesman).setOnClickListener(view -> {
            if (viewType == 0) return;
            if (isDrawer) return;
            type = 8;
            if (TextUtils.isEmpty(tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            isDrawer = true;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_note).setOnClickListener(view -> {
            if (viewType == 0) return;
            if (isDrawer) return;
            showMyDialog();
        });
        headerView.findViewById(R.id.ll_discount).setOnClickListener(view -> {
            if (viewType == 0) return;
            if (checkListSize()) return;
            if (isDrawer) return;
            editPrice(-1, discountTv.getText().toString(), -1, 1);
        });
        headerView.findViewById(R.id.ll_order_type).setOnClickListener(view -> {
            if (viewType == 0) return;
            if (isDrawer) return;
            currentConditions = "{\"type\":\"fh\"}";
            type = 43;
            isDrawer = true;
            onRefresh(refreshTipLayout);
        });

        // Scanning needs a complete header. A new document without a number is saved first and
        // showSaveSuccess starts the scan from clickType 1.
        headerView.findViewById(R.id.ll_scan).setOnClickListener(view -> {
            //扫码
            if (checkEdit()) return;
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                //如果是新增的单据需要保存一下
                clickType = 1;
                save(true);
            } else {
                prepareScan(false);
            }
        });
        headerView.findViewById(R.id.ll_scan_more).setOnClickListener(view -> {
            //连续扫码
            if (checkEdit()) return;
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                //如果是新增的单据需要保存一下
                clickType = 2;
                save(true);
            } else {
                prepareScan(true);
            }
        });
        headerView.findViewById(R.id.ll_add_goods).setOnClickListener(view -> {
            if (isDrawer) return;
            //商品明细
            if (checkEdit()) return;
            addMode = 0;
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                //如果是新增的单据需要保存一下
                isStartShowList = true;
                clickType = 3;
                save(true);
            } else {
                startGoodsSelect();
            }
        });
        llAddMode.setOnClickListener(view -> {
            if (isDrawer) return;
            if (checkEdit()) return;
            addMode = 1;
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                //如果是新增的单据需要保存一下
                isStartShowList = true;
                clickType = 3;
                save(true);
            } else {
                startGoodsSelect();
            }
        });
    }
    //1表示扫码  2表示连续扫码  3表示添加商品明细
    private int clickType;

    /**
     * Hands the picker the current warehouse, customer, price option, discount, channel and
     * number. DataManageUtils.setSelectData passes the current rows along, and the reply with
     * request code 202 is merged in onActivityResult.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, addMode == 1? SYAddGoodsPhotoListActivity.class : SYAddGoodsListActivity.class);
        String key = valueEntity.getKey();
        getJgxd(key);
        if (currentSelectList2 != null && currentSelectList2.size() > 0) {
            CommonFilterEntity.EntitiesDTO entities2 = currentSelectList2.get(0);
            ckdm = entities2.getCode();
            intent.putExtra("ckmc", entities2.getName());
        }
        LogUtils.i(xdjg + "===" + valueEntity.getKey());
        intent.putExtra("CKDM", ckdm);
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            CommonFilterEntity.EntitiesDTO khEntitie = currentSelectListKh.get(0);
            khdm = khEntitie.getCode();
            LogUtils.i("======khdm   " + khdm);
        }
        intent.putExtra("khdm", khdm);
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", discountTv.getText().toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("wholesale_type", TableName);
        LogUtils.i("=====ckdm: " + ckdm);
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }


    /**
     * Maps a price key to the digit string sent as xdjg: BZSJ "3", SJ1 "4", SJ2 "5", SJ3 "6", SJ4
     * "7". Any other key, null included, leaves xdjg unchanged. setTopDetail reverses this by
     * subtracting 3, so "5" becomes option index 2.
     */
    private void getJgxd(String key) {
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

    /**
     * Flips the expand state of every row; rows added later take isShowDetail too, so they match.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        ivSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> datas = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : datas) {
            dataBean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true, with a toast, at the first empty header value in the order channel, warehouse,
     * customer, discount, price option; false lets goods be added.
     */
    private boolean checkEdit() {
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

    /**
     * True when any row exists; used to lock header values that rows were priced with.
     */
    private boolean checkListSize() {
        if (adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Only position -1, the header discount, is handled here; the popup's price text is copied as
     * entered.
     */
    private void editPrice(int position, String price, int type, int from) {
        EditFormPricePopupWindow popup = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this, from));
        popup.setTitle("请输入折扣（0-1的小数）");
        popup.setOldPrice(price);
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == -1) {
                    discountTv.setText(popup.price);
                }
            }
        });
        popup.show();
    }

    /**
     * Year-month-day picker limited to a fixed range of years, writing DateUtils.getDate of the
     * pick into tv. It is built as a dialog, so it is shown only when getDialog returns one.
     */
    public void setDate(TextView tv) {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(DateUtils.getDate(date));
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
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)//是否显示为对话框样式
                .build();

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
                dialogWindow.setGravity(Gravity.BOTTOM);//设置对话框的位置：底部
                dialogWindow.setDimAmount(0.3f);//设置对话框的背景
            }
            pvTime.show();

        }
    }

    /**
     * The popup's entity object replaces valueEntity itself; xdjg follows on the next getJgxd
     * call.
     */
    private void showCheckPopup() {
        PricePopupWindow popup = (PricePopupWindow) new XPopup.Builder(this)
                .asCustom(new PricePopupWindow(this, keyValues));
        popup.setTitle("请选择选定价格");
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    if (popup.entity != null) {
                        LogUtils.i(popup.entity.getValue() + "===" + popup.entity.getKey());
                        valueEntity = popup.entity;
                        tvJgxd.setText(popup.entity.getValue());
                    }
                }
            }
        });
        popup.show();
    }

    public void showMyDialog() {
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, noteTv.getText().toString()));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    String note = popup.getNote();
                    noteTv.setText(note);
                }
            }
        });
        popup.show();
    }

    public void clearList() {
        list.clear();
        if (this.adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void clearFilterList() {
        resultList.clear();
        if (this.resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * getParameter runs first so khdm and xdjg are current for every branch. A goods-pick result
     * sends the returned JSON to pricing, or reads the local goods table when it is empty. A
     * single scan becomes one entry with sl "1" and syfs "sm". A continuous scan returns a ready
     * JSON list that is priced as is, with isLxsm set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getParameter();
        if (resultCode == Activity.RESULT_OK && requestCode == 202) {
            //接收选择商品页返回的值
            String json = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            if (TextUtils.isEmpty(json)) {
                //为空时从数据库里面获取
                List<GoodsDetailBean> dataBeanXXList = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (dataBeanXXList != null) {
                    LogUtils.i("选择的商品数量=====" + dataBeanXXList.size());
                    showGoodsPriceList2(dataBeanXXList);
                }
            } else {
                mPresenter.getGoodPriceList(json, khdm, "", "0", false,
                        djbh, "PFXHD", qdCode,
                        ckdm, xdjg, discountTv.getText().toString());
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            String result = CameraScan.parseScanResult(data);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sptm", result);
            jsonObject.put("sl", "1");
            jsonObject.put("syfs", "sm");
            jsonArray.add(jsonObject);
            isAutoSave = true;
            mPresenter.getGoodPriceList(jsonArray.toJSONString(), khdm, "", "0", true,
                    djbh, "PFXHD", qdCode,
                    ckdm, xdjg, discountTv.getText().toString());

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            String scanResult = data.getStringExtra(CameraScan.SCAN_RESULT);
            Log.e("TAG", "onActivityResult: json" + scanResult);
            if (scanResult != null) {
                isLxsm = true;
                mPresenter.getGoodPriceList(scanResult, khdm, "", "0", true,
                        djbh, "PFXHD", qdCode,
                        ckdm, xdjg, discountTv.getText().toString());
            }
        }
    }

    private int soundFailed;
    private SoundPool soundPool;

    /**
     * Merges goods read from the local table. The table is emptied first so the same selection is
     * not read again, and items that haveMlist reports as present are skipped. Each new SKU gets
     * mibh one above the current maximum in mList and is added at once, so a batch counts up, e.g.
     * maximum 7 gives 8, then 9.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> dataBeanXXList1) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (dataBeanXXList1 != null && dataBeanXXList1.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataList = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newMap = new HashMap<>();
            for (GoodsDetailBean sku : dataBeanXXList1) {

                if (DataManageUtils.haveMlist(sku, adapter, mList)) continue;
                if (newMap.containsKey(sku.getSpdm())) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goods = newMap.get(sku.getSpdm());
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    dataBean.setState(STATE_INS);
                    dataBean.setGg1mc(sku.getGg1_mc());
                    dataBean.setGg1dm(sku.getGg1_dm());
                    dataBean.setGg2mc(sku.getGg2_mc());
                    dataBean.setGg2dm(sku.getGg2_dm());
                    dataBean.setGgwz2(sku.getGgwz2());
                    dataBean.setSpdm(sku.getSpdm());
                    dataBean.setSpmc(sku.getSpmc());
                    dataBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                    dataBean.setSl(sku.getSl());
                    if (goods != null) {
                        //之前有
                        goods.getSku().add(dataBean);
                        // A further SKU of a product already in this batch adds its sl and je to
                        // that row.
                        goods.setSl(goods.getSl() + sku.getSl());
                        goods.setJe(goods.getJe() + sku.getJe());
                    }
                    //添加到mList
                    mList.add(dataBean);
                } else {
                    //之前没有添加到列表
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                    dataBean.setEdit(isEdit);
                    dataBean.setSwitch(isShowDetail);
                    dataBean.setBzj(sku.getBzj());
                    dataBean.setCkj(sku.getCkj() + "");
                    dataBean.setDj(sku.getDj() + "");
                    dataBean.setJe(sku.getJe());
                    dataBean.setSl(sku.getSl());
                    dataBean.setSpmc(sku.getSpmc());
                    dataBean.setSpdm(sku.getSpdm());
                    dataBean.setZk(sku.getZk() + "");
                    dataBean.setSmall_img(sku.getSmall_img());
                    dataBean.setBig_img(sku.getBig_img());
                    dataBean.setIsbh(sku.getIsbh());
                    dataBean.setZjf(sku.getZjf());
                    dataBean.setBz(sku.getBz());
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> listSku = new ArrayList<>();
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean2 = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    dataBean2.setState(STATE_INS);
                    dataBean2.setGg1mc(sku.getGg1_mc());
                    dataBean2.setGg1dm(sku.getGg1_dm());
                    dataBean2.setGg2mc(sku.getGg2_mc());
                    dataBean2.setGg2dm(sku.getGg2_dm());
                    dataBean2.setGgwz2(sku.getGgwz2());
                    dataBean2.setSpdm(sku.getSpdm());
                    dataBean2.setSpmc(sku.getSpmc());
                    dataBean2.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                    dataBean2.setSl(sku.getSl());
                    listSku.add(dataBean2);
                    dataBean.setSku(listSku);

                    //添加到mList
                    mList.add(dataBean2);
                    //添加到map
                    newMap.put(sku.getSpdm(), dataBean);
                    //添加到列表
                    dataList.add(0, dataBean);
                }
            }
            // New rows are collected newest first and inserted at the top of the list, then totals
            // are recomputed.
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanXXList = DataManageUtils.transformMiDetailData(dataList);
            adapter.addData(0, dataBeanXXList);
            adapter.notifyDataSetChanged();
            //计算总金额和总数量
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
    public WholesalePresenter initPresenter() {
        return new WholesalePresenter();
    }

    /**
     * Notice-based documents use the notice endpoint. Read-only mode passes "0" and "1", the
     * editing modes "1" and "0", with 20 rows per page.
     */
    public void getList() {
        if (noticeType != 0){
            mPresenter.getSpthdDetailNotice(viewType == 0 ? "0" : "1", index + "", "20", djbh, UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0");
        }else {
            mPresenter.getSpthdDetail(viewType == 0 ? "0" : "1", index + "", "20", djbh, UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0", false);
        }

    }

    /**
     * Fifteen entries per drawer page, using the current type and conditions.
     */
    public void getFilterList() {
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * These finish, fail or reset only the drawer list; the document list is finished in
     * setBottomDetail.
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

    /**
     * Before showing the size grid, copies each SKU's count and sl_1 from mList into the matching
     * size (same product, colour name and code, size name and code). An empty grid shows nothing.
     * A notice number in the footer switches the editor to mode 2. Confirming rebuilds the row,
     * recomputes totals and uploads.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity goodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean, boolean isGoodsShow) {
        if (goodsDetailEntity != null && goodsDetailEntity.getData() != null) {
            if (goodsDetailEntity.getData().size() <= 0) {
                return ;
            }
            goodsDetailEntity.setMiDetail(dataBean);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : mList) {
                //同款同色同码回填已选数量
                for (SyGoodsDetailEntity.DataBean goods : goodsDetailEntity.getData()) {
                    if (goods.getGoodsCode().equals(sku.getSpdm()) && sku.getGg1mc().equals(goods.getGg1mc()) && sku.getGg1dm().equals(goods.getGg1dm())) {
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : goods.getSizeinfo()) {
                            if (sizeinfoBean.getGg2mc().equals(sku.getGg2mc()) && sizeinfoBean.getGg2dm().equals(sku.getGg2dm())) {
                                sizeinfoBean.setSelectCount((int) sku.getSl());
                                sizeinfoBean.setSl_1((int) sku.getSl_1());
                            }
                        }
                    }
                }
            }
            BottomGoodsEditPopuWindown basePopupView = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                    .asCustom(new BottomGoodsEditPopuWindown(this, goodsDetailEntity, showPricePermission));
            if (!TextUtils.isEmpty(footerBinding.tvTzdh.getText().toString())) {
                //有通知单号就是页面下推单号
                basePopupView.setIsWholesale(2);
            }
            basePopupView.show();
            basePopupView.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity goodsDetailEntity) {
                    LogUtils.i("购物车确认");
                    editBottomData(goodsDetailEntity, dataBean);
                    showTotalNumAndJe();
                    //这里调用修保存接口
                    autoUpdata();
                    adapter.notifyDataSetChanged();
                    if (basePopupView != null) {
                        basePopupView.dismiss();
                    }
                }
            });

        }
    }

    /**
     * Caches the entity, zeroes the row and rebuilds its grid: a header row "颜色尺码" plus selected
     * sizes sorted by ggwz2, then one row per colour. Example: S (ggwz2 1) and M (2) selected
     * gives header [颜色尺码, S, M]; colour Red with M=3 gives [Red, null, 3]. New sizes become
     * inserting SKUs in the row and mList.
     */
    private void editBottomData(SyGoodsDetailEntity goodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        goodCarMap.put(goodsDetailEntity.getMiDetail().getSpdm(), goodsDetailEntity);
        List<SyGoodsDetailEntity.DataBean> goodsDetailDataList = goodsDetailEntity.getData();
        dataBean.setJe(0);
        dataBean.setSl(0);
        //尺码数据
        List skulist = dataBean.getGoodsSkuDetails();
        skulist.clear();
        skulist.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        Map<String, Integer> gg2Map = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean goodsDetailData : goodsDetailDataList) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfo : goodsDetailData.getSizeinfo()) {
                if (sizeinfo.getSelectCount() > 0) {
                    //选中的数据
                    gg2Map.put(sizeinfo.getGg2mc(), Integer.parseInt(sizeinfo.getGgwz2()));
                }
            }
        }
        //根据尺码排序
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // ggwz2 is parsed as an integer when collected, so a non-numeric position fails before
            // sorting.
            List<String> sortedKeys = gg2Map.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            ((List) skulist.get(0)).addAll(sortedKeys);
        } else {
            List<String> sortedKeys = new ArrayList<>(gg2Map.keySet());
            Collections.sort(sortedKeys, (a, b) -> gg2Map.get(a).compareTo(gg2Map.get(b)));
            ((List) skulist.get(0)).addAll(sortedKeys);
        }
        for (SyGoodsDetailEntity.DataBean goodsDetailData : goodsDetailDataList) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfo : goodsDetailData.getSizeinfo()) {
                String spdm = goodsDetailData.getGoodsCode();
                String spmc = goodsDetailData.getGoodsName();
                if (sizeinfo.getSelectCount() > 0) {
                    String gg1mc = goodsDetailData.getGg1mc();
                    String gg2mc = sizeinfo.getGg2mc();
                    //选中的数据
                    if (!DataManageUtils.haveSubmitList(sizeinfo, spdm, mList, dataBean)) {
                        LogUtils.i(spmc + "  添加新的上传商品明细" + gg1mc + gg2mc);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setSl(sizeinfo.getSelectCount());
                        skuBean.setSpmc(spmc);
                        skuBean.setSpdm(spdm);
                        skuBean.setGg1mc(sizeinfo.getGg1mc());
                        skuBean.setGg1dm(sizeinfo.getGg1dm());
                        skuBean.setGg2mc(sizeinfo.getGg2mc());
                        skuBean.setGg2dm(sizeinfo.getGg2dm());
                        skuBean.setJe(dataBean.getJe());
                        skuBean.setDj(dataBean.getDj());
                        skuBean.setBzj(dataBean.getBzj());
                        skuBean.setCkj(dataBean.getCkj());
                        skuBean.setZk(dataBean.getZk());
                        skuBean.setIsbh(dataBean.getIsbh());
                        //添加数据到主列表
                        addMainList(skuBean);
                        mList.add(skuBean);     //添加到加集合，防止重复添加
                    }
                    int sl = sizeinfo.getSelectCount();
                    int index = dataBean.getColorRowIndex(gg1mc);
                    if (index == -1) {
                        skulist.add(new ArrayList<>(Collections.singletonList(gg1mc)));
                        index = skulist.size() - 1;
                    }
                    // Every selected size name is in the header row, so the column is found and
                    // the colour row is padded with nulls up to it.
                    int indexsize = ((List) skulist.get(0)).indexOf(gg2mc);
                    // 确保 skulist 中 index 位置的列表有足够的元素
                    while (((List) skulist.get(index)).size() <= indexsize) {
                        ((List) skulist.get(index)).add(null); // 填充 null 值以确保足够的元素
                    }
                    ((List) skulist.get(index)).set(indexsize, sl);// 更新对应的颜色和尺寸的数量
                    dataBean.setSl(dataBean.getSl() + sl);
                    // The amount is recomputed from the row price after each size, e.g. dj "10.5"
                    // and sl 4 give 42.0.
                    dataBean.setJe(Double.parseDouble(dataBean.getDj()) * dataBean.getSl());
                } else {
                    // 数量为0的尺码从mList中移除
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = iterator.next();
                        if (sku.getSpdm().equals(spdm) && sku.getGg1dm().equals(sizeinfo.getGg1dm()) && sku.getGg2dm().equals(sizeinfo.getGg2dm())) {
                            // A size set to zero always leaves mList. In viewType 1 it also leaves
                            // the row and is queued in deleteList; otherwise unsaved SKUs leave the
                            // row, and saved ones are queued in deleteList for the next update.
                            if (viewType == 1) {
                                //从mList和主列表删除，并添加进删除列表
                                DataManageUtils.removeMainList(sku, adapter);
                                deleteList.add(sku);
                                iterator.remove();
                                continue;
                            }
                            //新增的直接从主列表移除，已有的添加到删除集合
                            if (STATE_INS.equals(sku.getState())) {
                                DataManageUtils.removeMainList(sku, adapter);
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

    /**
     * Adds the SKU to every row with the same product code.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeans) {
            if (dataBean.getSpdm().equals(skuBean.getSpdm())) {
                dataBean.getSku().add(skuBean);
            }
        }
    }

    /**
     * Rejects the whole batch if any entry lacks gg1_dm or gg2_dm, with a toast, the failure sound
     * for scans and reset flags. Otherwise merges like showGoodsPriceList2: known items skipped,
     * new SKUs numbered from the mList maximum, new rows inserted at the top. Continuous-scan SKUs
     * get no state. An empty reply shows the server message; the loading dialog is hidden on every
     * path.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity priceListEntity , boolean isScan) {
        if (priceListEntity != null) {
            List<SyShowPriceListEntity.DataBean> dataBeanXXList = priceListEntity.getData();
            if (dataBeanXXList != null && dataBeanXXList.size() > 0) {
                //判断下是不是有gg2_dm 没有就是没获取到
                for (SyShowPriceListEntity.DataBean dataBean : dataBeanXXList) {
                    if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        if (isScan) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataList = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newMap = new HashMap<>();
                for (SyShowPriceListEntity.DataBean sku : dataBeanXXList) {
                    //判断列表是不是有了
                    if (DataManageUtils.have(sku, adapter, isLxsm, mList)) continue;
                    if (newMap.containsKey(sku.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goods = newMap.get(sku.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm) {
                            dataBean.setState(STATE_INS);
                        }
                        dataBean.setGg1mc(sku.getGg1_mc());
                        dataBean.setGg1dm(sku.getGg1_dm());
                        dataBean.setGg2mc(sku.getGg2_mc());
                        dataBean.setGg2dm(sku.getGg2_dm());
                        dataBean.setGgwz2(sku.getGgwz2());
                        dataBean.setSpdm(sku.getSpdm());
                        dataBean.setSpmc(sku.getSpmc());
                        dataBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        dataBean.setSl(sku.getSl());
                        if (goods != null) {
                            //之前有
                            goods.getSku().add(dataBean);
                            goods.setSl(goods.getSl() + sku.getSl());
                            goods.setJe(goods.getJe() + sku.getJe());
                        }
                        //添加到mList
                        mList.add(dataBean);
                    } else {
                        //之前没有添加到列表
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        dataBean.setEdit(isEdit);
                        dataBean.setSwitch(isShowDetail);
                        dataBean.setBz(sku.getBz());
                        dataBean.setBzj(sku.getBzj());
                        dataBean.setCkj(sku.getCkj() + "");
                        dataBean.setDj(sku.getDj() + "");
                        dataBean.setJe(sku.getJe());
                        dataBean.setSl(sku.getSl());
                        dataBean.setSpmc(sku.getSpmc());
                        dataBean.setSpdm(sku.getSpdm());
                        dataBean.setZk(sku.getZk() + "");
                        dataBean.setSmall_img(sku.getSmall_img());
                        dataBean.setBig_img(sku.getBig_img());
                        dataBean.setIsbh(sku.getIsbh());
                        dataBean.setZjf(sku.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> listSku = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean2 = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm) {
                            dataBean2.setState(STATE_INS);
                        }
                        dataBean2.setGg1mc(sku.getGg1_mc());
                        dataBean2.setGg1dm(sku.getGg1_dm());
                        dataBean2.setGg2mc(sku.getGg2_mc());
                        dataBean2.setGg2dm(sku.getGg2_dm());
                        dataBean2.setGgwz2(sku.getGgwz2());
                        dataBean2.setSpdm(sku.getSpdm());
                        dataBean2.setSpmc(sku.getSpmc());
                        dataBean2.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        dataBean2.setSl(sku.getSl());
                        listSku.add(dataBean2);
                        dataBean.setSku(listSku);

                        //添加到mList
                        mList.add(dataBean2);
                        //添加到map
                        newMap.put(sku.getSpdm(), dataBean);
                        //添加到列表
                        dataList.add(0, dataBean);
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanXXList1 = DataManageUtils.transformMiDetailData(dataList);
                adapter.addData(0, dataBeanXXList1);
                adapter.notifyDataSetChanged();
                //计算总金额和总数量
                showTotalNumAndJe();
                if (isAutoSave) {
                    hideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;

            } else {
                showToast(priceListEntity.getMessage());
                //扫码失败播放提示音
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
        hideLoading();
    }

    /**
     * Uploads the current detail diff, with "" when there is no number; updateResult handles a
     * successful reply.
     */
    private void autoUpdata() {
        String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, detail);
    }

    /**
     * 获取详情
     *
     * @param wholesaleDetailBean
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean wholesaleDetailBean, String type) {
        WholesaleDetailBean.DataBeanX data = wholesaleDetailBean.getData();
        if (data != null) {
            if ("1".equals(type)) {
                refreshStatusLayout(wholesaleDetailBean);
            } else {
                adapter.setNotice_type(noticeType);
                if (noticeType == 1) {
                    if (index == 1) setTopDetail(wholesaleDetailBean);
                } else {
                    if (index == 1) setTopDetail(wholesaleDetailBean);
                    setBottomDetail(wholesaleDetailBean);
                }
            }
        }
        baseHideLoading();
    }

    /**
     * Acts only when a record is present: posts DocRefreshEvent for listening screens, updates
     * isJz and the share button, then applies the status to the list entry, or to a throwaway
     * entry when the screen was not opened from a list.
     */
    private void refreshStatusLayout(WholesaleDetailBean wholesaleDetailBean) {
        if (wholesaleDetailBean.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean recordBean = wholesaleDetailBean.getData().getRecord();
            String jz = recordBean.getJz();
            isJz = jz;
            setRecordButtom();
            String ys = recordBean.getYs();
            if (docStatusPosition == -1) {
                setStatus(jz, ys, new PurchaseWholesaleEntity.Rejected());
            } else if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                PurchaseWholesaleEntity.Rejected rejected = docStatusList.get(docStatusPosition);
                setStatus(jz, ys, rejected);
            }
        }
    }

    /**
     * Rebuilds the menu: copy entries, then record actions when ys and jz are both "1", send
     * actions when only ys is "1", and draft actions otherwise. An accepted document returns to
     * read-only, and the status is written back into the entry so later menu clicks see it.
     */
    private void setStatus(String jz, String ys, PurchaseWholesaleEntity.Rejected item) {
        eventList.clear();
        if (copyList != null) {
            eventList.addAll(copyList);
        }
        if ("1".equals(ys)) {
            eventEditFalse();
            //已验收
            if ("1".equals(jz)) {
                item.setStatus(PurchaseWholesaleEntity.RjStatus.RECORD);
                tvDocStatus.setText("已记账");
                rlDocStatus.setVisibility(View.VISIBLE);
                eventList.addAll(recordList);
            } else {
                item.setStatus(PurchaseWholesaleEntity.RjStatus.ACCEPTANCE);
                tvDocStatus.setText("已验收");
                rlDocStatus.setVisibility(View.VISIBLE);
                eventList.addAll(sendList);
            }
        } else {
            item.setStatus(PurchaseWholesaleEntity.RjStatus.DRAFT);
            tvDocStatus.setText("");
            rlDocStatus.setVisibility(View.GONE);
            eventList.addAll(draftList);
        }
        //蓝牙打印机已连接时增加打印设置
        if (bluetoothPrinter != null && bluetoothPrinter.isConnected()) {
            eventList.add("打印设置");
        }
        eventAdapter.notifyDataSetChanged();
        if(eventList.size() >0) {
            //增加popu
            setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> {
                mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56), 0);
            });
        }
    }

    /**
     * Stores the fetched page's rows as JSON under WHOLESALE_COPY for paste; an empty page or one
     * past the last shows a prompt to add goods first.
     */
    @Override
    public void showRejectedDetail2(WholesaleDetailBean wholesaleDetailBeanNew) {
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = wholesaleDetailBeanNew.getData().getMi_detail();
        if (mi_detail != null && mi_detail.getData() != null && index <= mi_detail.getTotalPage()) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = mi_detail.getData();
            if (data.size() > 0) {
                // 将列表转换为JSON字符串
                Gson gson = new Gson();
                String json = gson.toJson(data);
                SPUtils spUtils = SPUtils.getInstance();
                spUtils.put("WHOLESALE_COPY", json);
                ToastUtils.showShort("复制成功");
            } else {
                ToastUtils.showShort("请添加商品明细后再复制");
            }
        } else {
            ToastUtils.showShort("请添加商品明细后再复制");
        }
        baseHideLoading();

    }

    /**
     * Appends a page of rows. Editable modes mark rows editable; editing sets SKUs unchanged for
     * plain documents and inserting for notice-based ones. Notice type 2 copies sl into sl_2 and
     * re-sums rows; type 3 also zeroes sl and the totals, e.g. SKU sl 4 becomes sl_2 4, sl 0. All
     * SKUs join mList. A short or empty page ends load-more.
     */
    private void setBottomDetail(WholesaleDetailBean wholesaleDetailBean) {
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = wholesaleDetailBean.getData().getMi_detail();
        if (mi_detail != null && mi_detail.getData() != null && index <= mi_detail.getTotalPage()) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = mi_detail.getData();
            LogUtils.i("获取商品明细详情的数量===" + data.size());
            if (data.size() > 0) {
                if (viewType != 0) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                        dataBean.setEdit(isEdit);
                        if (viewType == 2) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> bSkuList = dataBean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : bSkuList) {
                                //通知单下推的明细按新增处理，否则按未修改处理
                                if (this.noticeType == 0) {
                                    sku.setState(STATE_UN);
                                } else {
                                    sku.setState(STATE_INS);
                                }
                            }
                        }
                    }
                }

                WholesaleDetailBean.DataBeanX.RecordBean recordBean = wholesaleDetailBean.getData().getRecord();
                totalNum = recordBean.getSl();
                totalJe = recordBean.getJe();
                totalKs = recordBean.getKxs();
                if (noticeType == 2) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> bSkuList = dataBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : bSkuList) {
                            sku.setSl_2(sku.getSl());
                        }
                        //重新计算数量
                        totalSkuNum(dataBean, bSkuList);
                    }
                } else if (noticeType == 3) {
                    totalJe = 0;
                    totalNum = 0;
                    totalKs = 0;
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> bSkuList = dataBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : bSkuList) {
                            sku.setSl_2(sku.getSl());
                            sku.setSl(0);
                        }
                        //清空sl
                        totalSkuNum(dataBean, bSkuList);
                    }
                }
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> bSkuList = dataBean.getSku();
                    mList.addAll(bSkuList);
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanXXList = DataManageUtils.transformMiDetailData3(data);
                adapter.addData(dataBeanXXList);
                adapter.notifyDataSetChanged();
                // Except for notice type 3, the header totals come from the record, not from
                // summing the rows.
                if (noticeType != 3) {
                    // Other notice types take the header totals from the record, not from summing
                    // rows.
                    totalNum = recordBean.getSl();
                    totalJe = recordBean.getJe();
                }
                if (llStoreTotal != null) {
                    llStoreTotal.setVisibility(View.VISIBLE);
                    llStoreSwitch.setVisibility(View.VISIBLE);
                    tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    tvStoreKs.setText(totalKs + "");
                }
                //列表加载完成
                refreshLayout.finishLoadMore();
            } else {
                //没有数据了
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            //没有数据了
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Row sl becomes the sum of SKU sl and row sl_2 the sum of SKU sl_1, both cast to int, e.g.
     * 2.0 and 3.0 give 5. Below Android 7.0 both are set to 0.
     */
    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> bSkuList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dataBean.setSl((int) bSkuList.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl).sum());
            dataBean.setSl_2((int) bSkuList.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl_1).sum());
        } else {
            // 低于Android 7.0时置为0
            dataBean.setSl(0);
            dataBean.setSl_2(0);
        }
    }

    /**
     * Fills the header and shared fields from the record, plus the status on page 1 of read-only
     * mode. A non-zero owed amount is appended to the customer name with two decimals; unparsable
     * text shows the name alone. byzd1 minus 3 selects the price option, e.g. "4" gives index 1; a
     * non-number or out-of-range value shows the raw text.
     */
    private void setTopDetail(WholesaleDetailBean wholesaleDetailBean) {
        WholesaleDetailBean.DataBeanX.RecordBean record = wholesaleDetailBean.getData().getRecord();
        if (record != null) {
            if (viewType == 0 && index == 1) {
                refreshStatusLayout(wholesaleDetailBean);
            }
            rq = record.getRq();
            khmc = record.getKhmc();
            ygmc = record.getYgmc();
            je = NumberUtils.fromat2(record.getJe());
            js = NumberUtils.fromat3(record.getSl());
            byzd3 = record.getByzd3();
            if(!TextUtils.isEmpty(lxdj = record.getLxdj())) {
                footerBinding.llDdh.setVisibility(View.VISIBLE);
                footerBinding.tvDdh.setText(lxdj);
            }
            if(!TextUtils.isEmpty(byzd3)) {
                footerBinding.llTzdh.setVisibility(View.VISIBLE);
                footerBinding.tvTzdh.setText(byzd3);
            }
            if(timeZdrqTv!=null) {
                if(noticeType!=0){
                    //通知单 设置实际日期成今天的日期
                    timeZdrqTv.setText(DateUtils.getToday());
                }else {
                    timeZdrqTv.setText(record.getRq_4());
                }
            }
            khdm = record.getDm1();
            qdCode = record.getQddm();

            timeTv.setText(rq);
            qdmc = record.getQdmc();
            tvQd.setText(qdmc);
            qkje = record.getQkje();
            dz = record.getDz();
            dh1 = record.getDh1();
            scqkje = record.getScqkje();
            if (!TextUtils.isEmpty(qkje)) {
                try {
                    double qkje_d = Double.parseDouble(qkje);
                    if (qkje_d != 0) {
                        tvKh.setText(khmc + " 欠 " + NumberUtils.fromat2(qkje_d));
                    } else {
                        tvKh.setText(khmc);
                    }
                } catch (NumberFormatException e) {
                    tvKh.setText(khmc);
                }
            } else {
                tvKh.setText(khmc);
            }
            isJs = record.getLl();
            ckdm = record.getCkdm();
            ckmc = record.getCkmc();
            khckdm = record.getKhckdm();
            String jgxd = record.getByzd1();
            try {
                int xdjg_int = Integer.parseInt(jgxd);
                //3 4 5 6 7 分别表示 下标 0 1 2 3 4
                KeyValueEntity valueEntity1 = keyValues.get(xdjg_int - 3);
                tvJgxd.setText(valueEntity1.getValue());
                valueEntity.setKey(valueEntity1.getKey());
                valueEntity.setValue(valueEntity1.getValue());
            } catch (Exception e) {
                //解析失败时直接显示原值
                tvJgxd.setText(jgxd);
            }
            String khckmc = record.getKhckmc();
            if (!TextUtils.isEmpty(khckmc)) {
                tvKhck.setVisibility(View.VISIBLE);
                tvKhck.setText(khckmc);
            }
            orderTv.setText(record.getLxmc());
            warehouseTv.setText(record.getCkmc());
            // The discount is shown with two decimals, or empty when the record has none.
            discountTv.setText(TextUtils.isEmpty(record.getByzd12()) ? "" : NumberUtils.fromat2(Double.parseDouble(record.getByzd12())));
            salesmanTv.setText(ygmc);
            noteTv.setText(record.getBz());
            // Each selection list is seeded with the record's codes, so a save made without
            // opening the drawer sends the same codes back.
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName(record.getGhsmc());
            entitiesDTO.setCode(record.getDm1());
            entitiesDTO.setCheck(true);
            currentSelectList.add(entitiesDTO);

            CommonFilterEntity.EntitiesDTO entitiesDTO2 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO2.setName(record.getLxmc());
            entitiesDTO2.setCode(record.getDm4());
            entitiesDTO2.setCheck(true);
            currentSelectList1.add(entitiesDTO2);

            CommonFilterEntity.EntitiesDTO entitiesDTO3 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO3.setName(record.getCkmc());
            entitiesDTO3.setCode(record.getCkdm());
            entitiesDTO3.setCheck(true);
            currentSelectList2.add(entitiesDTO3);

            CommonFilterEntity.EntitiesDTO entitiesDTO4 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO4.setName(ygmc);
            entitiesDTO4.setCode(record.getYgdm());
            ygdm = record.getYgdm();
            entitiesDTO4.setCheck(true);
            currentSelectList3.add(entitiesDTO4);

            CommonFilterEntity.EntitiesDTO entitiesDTO5 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO5.setName(qdmc);
            entitiesDTO5.setCode(record.getQddm());
            entitiesDTO5.setCheck(true);
            currentSelectListQd.add(entitiesDTO5);

            CommonFilterEntity.EntitiesDTO entitiesDTO6 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO6.setName(record.getLxmc());
            entitiesDTO6.setCode(record.getDm4());
            entitiesDTO6.setCheck(true);
            currentSelectListType.add(entitiesDTO6);

            CommonFilterEntity.EntitiesDTO entitiesDTO7 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO7.setName(record.getKhmc());
            entitiesDTO7.setCode(record.getDm1());
            entitiesDTO7.setCheck(true);
            currentSelectListKh.add(entitiesDTO7);


            jzr = record.getZdr();
            footerBinding.tvProducer.setText(jzr);
        }
    }

    /**
     * Titles the drawer by type and opens it on the first page. A page is appended only while
     * filterIndex does not exceed the page count, then filterIndex moves on. In multiple mode the
     * adapter holds the checked list, so new entries go into resultList only. An empty first page
     * calls showErrorType(1001), later ones end load-more.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity response) {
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
            tvTitle.setText("发货类型");
        }
        if (filterIndex == 1) {
            drawerLayout.openDrawer(GravityCompat.END);
        }

        if (response != null && filterIndex <= response.getPageCount()) {
            filterIndex++;
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(response.getEntities());
            } else {
                resultList.addAll(response.getEntities());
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
     * Takes the first entry. For type 41 it sets the default channel, requests its info and
     * continues with type 8; for type 8 it sets the default salesman. type is left at 8
     * afterwards.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity response) {
        if (response != null) {
            List<CommonFilterEntity.EntitiesDTO> entities = response.getEntities();
            if (entities != null && entities.size() > 0) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = entities.get(0);
                if (type == 41) {
                    currentSelectListQd.add(entitiesDTO);
                    if(tvQd!=null) {
                        tvQd.setText(entitiesDTO.getName());
                        qdCode = entitiesDTO.getCode();
                    }
                    mPresenter.getQudaoInfo(entitiesDTO.getCode());
                    type = 8;
                    mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                }else if (type == 8) {
                    currentSelectList3.add(entitiesDTO);
                    if(salesmanTv!=null)salesmanTv.setText(entitiesDTO.getName());
                }
            }

        }
    }

    /**
     * Converts type entries to filter entities and pages them by getTotal, opening the drawer on
     * the first page.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity response) {
        tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            drawerLayout.openDrawer(GravityCompat.END);
        }

        if (response != null && filterIndex <= response.getTotal()) {
            filterIndex++;
            List<RejectedTypeEntity.Type> list = response.getData();
            List<CommonFilterEntity.EntitiesDTO> entitiesList = new ArrayList<>();
            for (RejectedTypeEntity.Type item : list) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setCode(item.getLxdm());
                entitiesDTO.setName(item.getLxmc());
                entitiesList.add(entitiesDTO);
            }
            resultAdapter.addData(entitiesList);
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showRejectedList(PurchaseWholesaleEntity dataBeanX) {

    }

    /**
     * Returns 200 with "验收成功" to the list screen and closes.
     */
    @Override
    public void showSuccess(String msg) {
        //同时返回给列表
        Intent intent = new Intent();
        intent.putExtra("message", "验收成功");//弹出成功的提示
        setResult(200, intent);
        finish();
    }

    /**
     * After a delete, posts DocRefreshEvent and opens the next list entry read-only after 100 ms
     * with a slide animation. Example: position 2 in a list of 4 opens entry 3; in a list of 3 it
     * sets result 201 instead. The current screen closes either way.
     */
    @Override
    public void showSuccessDelete(String msg) {
        baseShowToast(msg);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition++;
        Intent intent = new Intent(this, AddWholesaleActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            PurchaseWholesaleEntity.Rejected rejected = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", rejected.getDjbh());
            intent.putExtra("jzr", rejected.getZdr());
            intent.putExtra("type", 0);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent);  // 启动新Activity
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);
        } else {
            setResult(201);
        }
        finish();
    }

    @Override
    public void showErrorToast(String msg) {
        baseHideLoading();
        baseShowToast(msg);
    }

    @Override
    public void showSuccessFinish(String msg) {
        refreshStatus();
    }


    /**
     * Fetches a single record of the document; its reply refreshes the status layout and menu.
     */
    private void refreshStatus() {
        //记账后需要刷新数据
        mPresenter.getSpthdDetail("0", "1", "1", djbh, UserManager.getSYUserShopCode(), "1", false);
    }

    /**
     * The drawer list loads its next page. The document list advances index and loads only when a
     * number exists.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == refreshTipLayout) {
            getFilterList();
        } else {
            LogUtils.i("=======加载数据");
            this.index++;
            //单号为空时不加载
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }
        }
    }

    /**
     * Only the drawer reacts: it returns to page 1, clears the list and reloads. Header clicks
     * call this directly to open the drawer.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == refreshTipLayout) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    /**
     * Counts scans per code. Example: codes A, A, B give total 3, skuNum 2 and a count of 2 for A.
     */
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

    /**
     * 选择项
     */
    private void select(CommonFilterEntity.EntitiesDTO item) {
        clear();
        if (type == 3) {
            if (item.isCheck()) {
                currentSelectList.add(item);
            } else {
                currentSelectList.remove(item);
            }
        } else if (type == 37) {
            if (item.isCheck()) {
                currentSelectList1.add(item);
            } else {
                currentSelectList1.remove(item);
            }
        } else if (type == 4) {
            if (item.isCheck()) {
                currentSelectList2.add(item);
            } else {
                currentSelectList2.remove(item);
            }
        } else if (type == 8) {
            if (item.isCheck()) {
                currentSelectList3.add(item);
            } else {
                currentSelectList3.remove(item);
            }
        } else if (type == 41) {
            if (item.isCheck()) {
                currentSelectListQd.add(item);
            } else {
                currentSelectListQd.remove(item);
            }
        } else if (type == 2) {
            if (item.isCheck()) {
                currentSelectListKh.add(item);
            } else {
                currentSelectListKh.remove(item);
            }
        } else if (type == 43) {
            if (item.isCheck()) {
                currentSelectListType.add(item);
                String attribute = item.getAttribute();
                if (!TextUtils.isEmpty(attribute) && discountTv != null) {
                    double xdzk = Double.parseDouble(attribute);
                    discountTv.setText(NumberUtils.fromat2(xdzk));
                }
            } else {
                currentSelectListType.remove(item);
            }
        }
    }

    /**
     * 清除项
     */
    private void clear() {
        currentTypeList().clear();
    }

    /**
     * Maps type to its selection list; an unknown type gets a new empty list, so clear and restore
     * on it change nothing.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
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

    /**
     * @param checkedId 根据用户的选择设置adapter类型
     */
    @Override
    public void onCheckedChanged(@NonNull RadioGroup group, int checkedId) {
        List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();

        if (checkedId == R.id.radio_one) {//单选
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    boolean isCheck = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!isCheck);
                    CommonFilterEntity.EntitiesDTO item = resultList.get(position);
                    select(item);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {//多选
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                if (entitiesDTO.isCheck()) {
                    entitiesDTO.setType(1);
                    tempList.add(entitiesDTO);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO item = tempList.remove(position);
                        //找到原来点击项将其状态取消
                        for (int i = 0; i < resultList.size(); i++) {
                            if (item.getCode().equals(resultList.get(i).getCode())) {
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
     * Same single-select toggle as the radio_one listener; it handles clicks until
     * onCheckedChanged installs its own listener.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if ((adapter instanceof QueryConditionFilterAdapter)) {
            boolean isCheck = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!isCheck);
            CommonFilterEntity.EntitiesDTO item = resultList.get(position);
            select(item);
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @OnClick({R.id.tv_search, R.id.tv_draw_cancel, R.id.tv_draw_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                //搜索
                search();
                break;
            case R.id.tv_draw_cancel:
                //取消
                isDrawer = false;
                clear();
                currentTypeList().addAll(openedSelectList); //恢复抽屉打开时的选项
                drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_ensure:
                Log.e("TAG", "onClick: ");
                //确定
                if (type == 3) {
                    //供应商
                    if (currentSelectList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList.get(0);
                        tvQd.setText(entitiesDTO.getName());
                    }
                } else if (type == 37) {
                    //入库类型
                    if (currentSelectList1.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList1.get(0);
                        orderTv.setText(entitiesDTO.getName());
                    }
                } else if (type == 4) {
                    //仓库
                    if (currentSelectList2.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList2.get(0);
                        warehouseTv.setText(entitiesDTO.getName());
                        ckdm = entitiesDTO.getCode();
                    }
                } else if (type == 8) {
                    //业务员
                    if (currentSelectList3.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList3.get(0);
                        salesmanTv.setText(entitiesDTO.getName());
                    }
                } else if (type == 41) {
                    //渠道
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQd.get(0);
                        tvQd.setText(entitiesDTO.getName());
                        // Example: with qdCode "Q1", picking "Q1" keeps the header, while picking
                        // "Q2" clears warehouse, customer, discount, salesman, price option, stock
                        // code and note.
                        if (TextUtils.isEmpty(qdCode)) {
                            qdCode = entitiesDTO.getCode();
                        } else if (!qdCode.equals(entitiesDTO.getCode())) {
                            qdCode = entitiesDTO.getCode();
                            warehouseTv.setText("");
                            tvKh.setText("");
                            discountTv.setText("");
                            salesmanTv.setText("");
                            tvJgxd.setText("");
                            for(KeyValueEntity entity: keyValues) {
                                entity.setSelected(false);
                            }
                            tvKhck.setText("");
                            noteTv.setText("");
                        }
                        mPresenter.getQudaoInfo(qdCode);

                    }
                } else if (type == 2) {
                    //客户
                    if (currentSelectListKh.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListKh.get(0);
                        tvKh.setText(entitiesDTO.getName());
                        mPresenter.getKehuInfo(entitiesDTO.getCode());
                    }
                } else if (type == 43) {
                    //发货类型
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListType.get(0);
                        orderTv.setText(entitiesDTO.getName());
                    }
                }
                isDrawer = false;
                drawerLayout.closeDrawer(GravityCompat.END);
                break;
        }
    }

    /**
     * Without camera permission an explanation popup comes first, and confirming it proceeds to
     * beforeStart; with permission the scanner starts at once.
     */
    private void prepareScan(boolean begin) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //如果是第一次申请权限也是会走到这里
            PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用扫描功能?"));
            popup.setYesOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    beforeStart(begin);
                    popup.dismiss();
                }
            });
            popup.show();
        } else {
            beforeStart(begin);
        }
    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean wholesaleChannelBean) {

    }

    /**
     * Continuous scanning uses QRCodeMainActivity and a single scan uses CamActivity, both titled
     * 扫描条形码.
     */
    private void beforeStart(boolean begin) {
        if (begin) {
            startScan(QRCodeMainActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    /**
     * Passes the pricing parameters to the scanner. save(false) only validates the header; a
     * failure shows its toast and no scanner opens. DataManageUtils.saveSku hands mList over
     * first, and the request code matches the scan mode.
     */
    private void startScan(Class<?> target, String title, boolean isContinuous) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, target);
        intent.putExtra("wholesale_type", TableName);
        getParameter();
        intent.putExtra("khdm", khdm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", discountTv.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        String json = save(false);
        if (!TextUtils.isEmpty(json)) {
            DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
        }

    }

    /**
     * Per-row actions. Price edit needs editing mode and both price permissions; it moves totalJe
     * by the row's change, e.g. dj 10 to 12 with sl 3 gives -30 +36, marks non-inserting SKUs
     * updating and uploads. Quantity edit opens the size editor from cache or server.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //  click 当前item 主数据 和明细
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_wholesale_switch:
                item.setSwitch(!item.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            case R.id.iv_edit:
            case R.id.ll_edit_price:
                {
                    if (viewType == 0) return;
                   if (!editPricePermission || !showPricePermission) return;
                    WholesaleEditPrice2PopuWindown popup = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this)
                            .asCustom(new WholesaleEditPrice2PopuWindown(this, item, max, min));
                    popup.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double dj, double zk) {
                            //点击确定进行提交 改变对应的项
                            double old_price = Double.parseDouble(item.getDj());
                            double old_sl = item.getSl();
                            totalJe -= old_sl * old_price;
                            item.setDj(dj+"");
                            item.setZk(zk+"");
                            item.setJe(dj * old_sl);
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : item.getSku()) {
                                if (STATE_INS.equals(sku.getState())) {
                                    continue;
                                } else {
                                    sku.setState(STATE_UPDATE);
                                }
                            }
                            double newJe = Double.parseDouble(item.getDj()) * old_sl;
                            totalJe += newJe;
                            if (tvStoreJe != null) {
                                tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            }
                            adapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    popup.show();
                }
                break;
            case R.id.ll_num_edit :
                LogUtils.i("数量编辑");
                if (viewType == 0) return;
                if (goodCarMap.containsKey(item.getSpdm())) {
                    SyGoodsDetailEntity entity = goodCarMap.get(item.getSpdm());
                    showBottomGoodsDetail(entity, item, true);
                } else {
                    mPresenter.getGoodsDetailList(1,
                            Integer.MAX_VALUE,
                            item.getSpdm(),
                            "",
                            TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm,
                            "zbdj",
                            TableName,
                            TextUtils.isEmpty(ckdm) ? "" : ckdm,
                            TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            discountTv.getText().toString(), qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", item);
                }
                break;

            // Deleting a row queues it in modes 1 and 2, subtracts sl and sl*dj from the totals,
            // hides them at zero, removes the row, its SKUs from mList and its cache entry, then
            // uploads. Example: totals 8 and 100 with a row of sl 3, dj 10 become 5 and 70.
            case R.id.img_delete:
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataMode = item;
                int viewType = this.viewType;
                if(viewType == 2 || viewType == 1) {
                    deleteMainList.add(dataMode);
                }
                if (tvStoreSl != null) {
                    int sl = dataMode.getSl();
                    totalNum -= sl;
                    double dj = Double.parseDouble(dataMode.getDj());
                    totalJe -= sl * dj;
                    tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    if (totalNum == 0) {
                        llStoreTotal.setVisibility(View.GONE);
                        llStoreSwitch.setVisibility(View.GONE);
                    }
                }
                adapter.remove(item);
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (skuIterator.next().getSpdm().equals(dataMode.getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(dataMode.getSpdm());
                tvStoreKs.setText(adapter.getData().size() + "");
                //调用接口刷新展示结果
                autoUpdata();
                break;
            default:
                break;
        }
        // Refreshes the list after any case that did not return early.
        adapter.notifyDataSetChanged();

    }

}
