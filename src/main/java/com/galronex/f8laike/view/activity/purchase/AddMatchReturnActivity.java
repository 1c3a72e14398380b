/*
 * Runs one document screen that views, creates or edits a return-in document (titled 配退入库单),
 * chosen by the "type" extra held in viewType. Header values are picked in a right-hand drawer
 * whose list, title and target list are all chosen by the type field; each pick lands in one of
 * the currentSelectList* lists, which save reads back into the header JSON. Goods come from a
 * selection activity, the local goods table, a single camera scan or a continuous scan; each route
 * ends in showGoodsPriceList2 or setScanGoods, which merge rows into the adapter data and the flat
 * SKU list mList before autoUpdata sends the detail. SKU rows carry a state string, and removed
 * rows wait in deleteList and deleteMainList until DataManageUtils.getDetail packs them with the
 * rest. In view mode a drop-down menu built from permission buttons sends, accepts, records,
 * reverses, edits or deletes the document, and refreshStatusLayout then moves the menu and status
 * label to the new state.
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
import com.galronex.f8laike.contract.purchase.IMatchReturnContract;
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
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.MatchReturnPresenter;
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
 * Acts as the presenter's view and as the listener for both refresh layouts, both list adapters
 * and the drawer radio group, so onLoadMore and onRefresh compare the layout instance they receive
 * to tell the drawer list (srCondition) apart from the goods list (refreshLayout).
 */
public class AddMatchReturnActivity extends XDBaseActivity<IMatchReturnContract.View, MatchReturnPresenter>
        implements IMatchReturnContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Intent extra key for the scanner screen's title, set in startScan.
     */
    public static final String  KEY_TITLE             = "key_title";
    public static final String  KEY_IS_CONTINUOUS     = "key_continuous_scan";           // 是否连续扫描
    /**
     * Request code for a single camera scan; onActivityResult matches it and turns the returned
     * barcode into a one-row sptm query.
     */
    public static final int     REQUEST_CODE_SCAN     = 1;
    /**
     * Request code for continuous scanning; onActivityResult passes the returned SCAN_RESULT
     * string to the presenter as is and sets isLxsm.
     */
    public static final int     REQUEST_CODE_SCAN_CONTINUOUS = 2;
    /**
     * Shown as the footer producer and sent as zdr in save; comes only from the "jzr" intent
     * extra, so it stays null when the caller leaves it out.
     */
    private String              jzr;                       //记账人
    /**
     * Empty string whenever no document exists yet; new-document flows that need it (scan, add
     * goods) call save(true) first and take it from the save response in showSaveSuccess.
     */
    private String              djbh;
    private String              isJz;
    /**
     * headerBinding and footerBinding are inflated inside initRecyclerView, so nothing may touch
     * them before that call; initViewsAndEvents runs initRecyclerView before initTitle for this
     * reason.
     */
    private ActivityAddMatchBinding             binding;
    private HeaderMatchAddBinding               headerBinding;
    private FooterEditDistributionBinding footerBinding;
    private WholesaleMainAdapter                adapter;
    private QueryConditionFilterAdapter         resultAdapter;
    /**
     * Fixed table code passed as wholesale_type to the goods and scan screens and as the table
     * argument to presenter and NetworkUtils calls.
     */
    private String              TableName         = "SDTHD";
    /**
     * Holds the chosen price column key; getXdjg turns its key into xdjg just before each request
     * that needs a price code. showCheckPopup replaces the whole object, while other code only
     * sets its key and value.
     */
    KeyValueEntity              valueEntity       = new KeyValueEntity();
    /**
     * Price choices built in showDisplayNames in the order the display names arrive;
     * showWarehouseInfo and setTopDetail index it with a price code minus 3, so entry 0 is read
     * for code "3", entry 1 for "4", and so on.
     */
    List<KeyValueEntity>        keyValues         = new ArrayList<>();
    /**
     * Flat list of every SKU row across all goods rows; it drives duplicate checks, the next mibh
     * number, the preset counts in the size popup and the snapshot saved before scanning.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Goods detail entities keyed by spdm, stored by editBottomData after an edit so a later edit
     * reopens the same entity without a network fetch; deleting a goods row drops its entry.
     */
    HashMap<String,SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list handed to WholesaleMainAdapter, so adapter.getData() and this list are read
     * interchangeably.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    //原数据副表，保存删除中的数据，★需要注意，数据重复的问题，同个商品编号，要是颜色尺码单个重复加入了这个副表中，会有问题，避免在点击取消选中的时候，先进行数据合法性校验
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole goods rows deleted while creating or editing (view types 1 and 2); handed with
     * deleteList to DataManageUtils.getDetail on every save and auto update.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    /**
     * Full result list for the drawer; the "all" tab shows it directly, while the "selected" tab
     * shows a filtered copy.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList         = new ArrayList<>();
    /**
     * Each currentSelectList* list holds the drawer pick for one kind of header field; select()
     * clears the list before adding, so each holds zero or one entry and readers only use index 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdck  = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy  = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd  = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListFzxx  = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk  = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType  = new ArrayList<>();
    /**
     * Copy of the active selection list taken when the drawer opens, written back by the drawer
     * cancel button so a cancelled pick leaves the header choice as before.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();
    private int viewType = 0;//0 查看单据  1 新增单据  2 编辑单据
    private boolean               isEdit         = true;//编辑模式
    private boolean isDrawer = false;//抽屉是否已打开
    /**
     * JSON condition string sent with every drawer list request; each drawer opener resets it, and
     * search adds a KeyWords key to whatever it already holds.
     */
    String currentConditions = "{}";
    /**
     * Page number for the drawer list; onRefresh resets it to 1, each received page adds 1, and
     * the value 1 tells the result handlers to open the drawer and to treat an empty answer as an
     * error.
     */
    int                           filterIndex    = 1;
    /**
     * Page number for the goods detail list; onLoadMore raises it, and setTopDetail runs only
     * while it is 1.
     */
    int                           index          = 1;
    /**
     * Selects the drawer's data kind and therefore its title, its request code and its selection
     * list; the code uses 4, 8, 41, 43, 52 and 400, and getFilterList sends 4 when it holds 400.
     */
    int                           type           = 4;
    /**
     * Sent as "ll" by save; filled from the warehouse info or the loaded record and reset to "0"
     * when warehouse info has no data.
     */
    String isJs = "0";
    /**
     * Channel code passed to goods, scan and filter requests; ensure on the channel drawer resets
     * the dependent header fields when it changes.
     */
    private String                qdCode         = "";
    private String                sjqdCode       = "";
    private String                ckdm           = "";
    private String                sddm           = "";
    String qd = "";
    String xdjg = "";
    private boolean isCheck = false;//是否是保存后验收

    /**
     * Row states written onto SKU beans; DataManageUtils.getDetail receives rows carrying them,
     * and the drawer edit path marks existing rows STATE_UN so only rows touched afterwards change
     * state.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";

    /**
     * Running totals shown in the header and used by the share popup; they come from the loaded
     * record, from showTotalNumAndJe or from delta updates on delete and price edit.
     */
    private double                                                             totalNum              = 0;
    private double                                                             totalJe                   = 0;
    private String                                                             khmc                      = "";
    private String                                                             rq                        = "";
    private String                                                             ywy                       = "";
    private String                                                             js                        = "";
    private String                                                             je                        = "";


    /**
     * Permission flags read once in initViewsAndEvents and handed to the adapter, popups and child
     * screens; amounts are shown as "*" where showPricePermission is false.
     */
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean showQkjePermission = true;
    private boolean editPricePermission;
    /**
     * Plays soundFailed when a scanned barcode cannot be used; built in initPool and released in
     * onDestroy.
     */
    private SoundPool soundPool;
    private int soundFailed;

    private TextView tvTip;
    private int total;
    private int skuNum;
    private String currCode = "";
    private String lxdj;
    private String byzd3;
    private String fzxxValue = "000";
    /**
     * Set just before save(true) when a new document must be stored to obtain djbh;
     * showSaveSuccess clears it and continues with the action named by clickType instead of
     * closing the screen.
     */
    private boolean isStartShowList = false;
    /**
     * True while a continuous scan result is being merged; setScanGoods then skips the insert
     * state on new rows, and every merge path resets it.
     */
    private boolean isLxsm = false;
    /**
     * Set by onActivityResult for goods-selection and single-scan results so the merge that
     * follows also sends the detail with autoUpdata.
     */
    private boolean isAutoSave = false;
    private String ydjh;
    private boolean isRefresh = false;
    /**
     * Adapter of the more-menu popup; refreshStatusLayout swaps its data between the four action
     * lists when the document state changes.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * Document list stored as JSON under DOC_STATUS_DATA, with docStatusPosition pointing at this
     * document; delete success uses both to open the next document.
     */
    private ArrayList<MatchListBean.DataBean> docStatusList;//单据列表集合
    private int docStatusPosition = -1;//单据状态位置
    private List<String> draftList;//草稿箱(出库)
    private List<String> sendList;//已发出(记账)
    private List<String> enterList;//已入库（记账）
    private List<String> recordList;//已记账(反审)
    private boolean isRefreshStatusLayout = false;
    private int timeType = 0;//0发出 1入库 3记账
    /**
     * Zero for a plain document; any other value switches save to send ydjh and djbh as lxdj and
     * byzd3, loads detail through getPttzdDetail and changes the footer rows.
     */
    private int noticeType;
    private int totalKs;
    /**
     * Registered in initLauncher and used by startRecord; its callback reloads the document
     * status.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Detail-expanded flag applied to all rows by switchAllGoods and given to rows created later.
     */
    private boolean isShowDetail = false;
    /**
     * Read from the match_fzxx preference; "1" shows the fzxx row and makes save require an fzxx
     * pick.
     */
    private String isFzxx;
    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    /**
     * Pending action after the first save of a new document: 1 single scan, 2 continuous scan, 3
     * goods selection; read by showSaveSuccess.
     */
    private int clickType;
    /**
     * 1 opens SYAddGoodsPhotoListActivity and anything else SYAddGoodsListActivity in
     * startGoodsSelect.
     */
    private int addMode;
    /**
     * Lower and upper bounds passed to WholesaleEditPrice2PopuWindown when a goods price is
     * edited.
     */
    double min = 0.0;
    double max = 1.0;


    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Viewing, or a screen with nothing entered, closes with RESULT_CANCELED and the viewType
     * extra; otherwise the save-or-quit dialog appears. addHeaderView fills tvTime with today, so
     * in view types 1 and 2 isHaveData is true and the dialog shows unless the date field is
     * empty.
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
     * Inflates the view binding that all binding.* lookups use and returns its root as the screen
     * content.
     */
    @Override
    public View getLayoutView() {
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Order matters here: the permission flags must be set before initRecyclerView passes them to
     * the adapter, the intent extras must be read before the recycler, title and header code look
     * at viewType, djbh and noticeType, and initRecyclerView must inflate the header before
     * initTitle writes into it.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The failure sound must be loaded before any scan result arrives, since
        // showGoodsPriceList plays soundFailed on invalid barcodes.
        initPool();
        //显示价格权限
        showPricePermission = PermissionUtil.getShowPricePermission("MSA126");
        //保证金权限
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA126");
        //欠款金额权限
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA126");
        //修价权限
        editPricePermission = PermissionUtil.getEditPricePermission("MSA126");

        Intent intent = getIntent();
        // When the preference is missing, Gson yields null for the null string, leaving
        // docStatusList null; every reader checks for that.
        String docStatusData = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<MatchListBean.DataBean>>(){}.getType();
        docStatusList = (ArrayList<MatchListBean.DataBean>)new Gson().fromJson(docStatusData,type);
        // -1 means the caller named no position, which addHeaderView treats as no known status and
        // so builds no more-menu.
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION",-1);
        noticeType = intent.getIntExtra("NOTICE_TYPE",0);
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        ydjh = intent.getStringExtra("ydjh");
        isJz = intent.getStringExtra("isJz");
        // Normalizing to the empty string lets later code use TextUtils.isEmpty and string
        // concatenation without null checks on djbh.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        // initRecyclerView creates the adapter and inflates header and footer; the three calls
        // after it depend on those objects.
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
        initLauncher();
    }

    /**
     * Builds a pool with sonification attributes and up to ten streams, then loads the failure
     * sound; soundFailed keeps the sample id that play needs.
     */
    private void initPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * Pauses all streams before releasing and nulls the field so a second call does nothing.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }
    /**
     * The pool is released only after the base class finishes its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSoundPool();
    }
    /**
     * The callback shows the child screen's "message" extra when one is given and then reloads the
     * document status whatever the result code, so the state label and more-menu follow what the
     * record screen did.
     */
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent intent = result.getData();
                if (intent != null){
                    String message = intent.getStringExtra("message");
                    if (!TextUtils.isEmpty(message)){
                        baseShowToast(message);
                    }
                }
                refreshStatus();
            }
        });
    }

    /**
     * Asks the presenter again for the detail of the current djbh with page "1" and size "1", the
     * same call shape used after every state change.
     */
    private void refreshStatus() {
        //refresh status
        mPresenter.getPtrkdDetail("1", "1", djbh, "1");
    }

    /**
     * Sets the title and right-side buttons by view type. New documents get a save button, "000"
     * defaults for type and fzxx, and default channel and salesman via initDefaultDate; edits get
     * a save button in the second slot; views may get a share button.
     */
    private void initTitle() {
        headerBinding.tvType.setText("退货类型");
        // Type 1 preloads both the return type and fzxx lists with a code "000" entry so save's
        // type check passes before the user picks anything.
        if (viewType == 1) {
            //新增
            setTitleName("新增配退入库单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
            headerBinding.tvOrderType.setText("未定义");
            CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
            dto.setName("未定义");
            dto.setCode("000");
            dto.setCheck(true);
            currentSelectListType.add(dto);

            headerBinding.tvFzxxValue.setText("未定义");
            CommonFilterEntity.EntitiesDTO dto1 = new CommonFilterEntity.EntitiesDTO();
            dto1.setName("未定义");
            dto1.setCode("000");
            dto1.setCheck(true);
            currentSelectListFzxx.add(dto1);

            // Fills the discount and starts the chained request that picks a default channel and
            // then a default salesman.
            initDefaultDate();
        } else if (viewType == 2) {
            //编辑
            setTitleName("配退入库单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        } else {
            //展示 自定义标题 分享 保存 更多
            setTitleName("配退入库单");
            setTitleDjbh(djbh);
            // The share button is added only when a QX56 button with permission exists and djbh is
            // set, and then only when the share permission is off or isJz is "1".
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttons = PermissionUtil.getDocumentPermission("MSA126");
            if (buttons != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : buttons) {
                    if ("QX56".equals(button.getButtonCode()) && button.isHasPermission() && !TextUtils.isEmpty(djbh)) {
                        if (!PermissionUtil.getSharePermission() || "1".equals(isJz)) {
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                // Totals are formatted at click time, so the shared text reflects
                                // the totals loaded or changed after the title was built.
                                js = NumberUtils.fromat3(totalNum);
                                je = NumberUtils.fromat2(totalJe);
                                List<String> infos = new ArrayList<>();
                                infos.add("单号: " + djbh);
                                infos.add("商店: " + khmc);
                                infos.add("日期: " + rq);
                                infos.add("业务员: " + ywy);
                                infos.add("件数: " + js);

                                // The amount line shows "*" in place of the figure when price
                                // display is not allowed, matching the flag passed to the popup.
                                infos.add("金额: " + (showPricePermission ? "¥" + je : "*"));
                                ((ShareBasePopupWindow) new XPopup.Builder(this)
                                        .asCustom(new ShareBasePopupWindow(this, "配退入库单", djbh, infos, showPricePermission, showQkjePermission))).show();
                            });
                        }
                    }
                }
            }
        }

    }

    /**
     * Starts with type 41 so getCommonFilterDefault takes the first entry as channel; that handler
     * then switches type to 8 and repeats the same request to take the first salesman.
     */
    private void initDefaultDate() {
        headerBinding.tvDiscount.setText("1");
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    /**
     * Wires the drawer: search from the keyboard, the tab group, open and close handling, and the
     * search, cancel and ensure buttons; it also requests the display names that feed the price
     * choices.
     */
    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a search; returning false for other actions
                // leaves them to the default handling.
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

            // Opening always resets to the "all" tab and an empty search box, and snapshots the
            // selection so the cancel button can restore it.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                drawerSelectBackup = new ArrayList<>(getSelectList());
            }

            // Clears the guard that blocks other header clicks, so closing the drawer by swipe
            // also frees the header.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        //获取用户自定义的字段
        mPresenter.getDisplayNames("1");
        // These three ids fall into onClick, which handles them after the viewType check.
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    /**
     * The drawer list refreshes only when code calls onRefresh, since pull-to-refresh is disabled;
     * item taps reach onItemClick until the tab group replaces the listener.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(layoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }


    /*===================----------抽屉内容----------===================*/
    /*===================----------抽屉内容----------===================*/
    private boolean isHaveData() {
        // A date, a channel name or any goods row counts as entered data; onBackPressed uses this
        // to decide between closing and asking to save.
        if (!TextUtils.isEmpty(headerBinding.tvTime.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            return true;
        }
        if (adapter != null && adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 搜索
     */
    public void search() {
        //隐藏软键盘
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        //切回全部列表
        binding.radiogroup.check(R.id.radio_one);
        //获取搜索条件
        String search = binding.edtSearch.getText().toString();
        // Hides the keyboard and switches to the "all" tab, then merges the text into
        // currentConditions as KeyWords so keys set by the drawer opener, such as XZDM and QDDM,
        // are kept; an empty box sends an empty KeyWords value. onRefresh then reloads from page
        // 1.
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", search);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * Save-and-quit runs save(true), whose success path closes the screen; quit closes without
     * saving; the cancel listener is empty, leaving the screen as it is.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow popup = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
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

    /*===================----------主体内容----------===================*/
    /*===================----------主体内容----------===================*/

    /**
     * 提交数据
     */
    private String save(boolean isSendServer) {
        // Builds the header JSON and checks the fields in a fixed order: return type, channel
        // text, date, warehouse, salesman and, when fzxx is on, an fzxx pick. The first gap shows
        // a toast and returns "", which callers treat as failure. With isSendServer false it only
        // validates, as startScan uses it; with true it also sends the header and the packed
        // detail.
        JSONObject jsonObject = new JSONObject();
        // For a notice-based document the known numbers go out as lxdj and byzd3 instead of djbh;
        // the lxdj and byzd3 fields loaded by setTopDetail overwrite them below when set.
        if (!TextUtils.isEmpty(djbh)){
            if (noticeType != 0) {
                jsonObject.put("lxdj",ydjh);
                jsonObject.put("byzd3",djbh);
            } else {
                jsonObject.put("djbh",djbh);
            }
        }
        if (!TextUtils.isEmpty(lxdj)){
            jsonObject.put("lxdj",lxdj);
        }
        if (!TextUtils.isEmpty(byzd3)){
            jsonObject.put("byzd3",byzd3);
        }
        // The qd, sddm and ckdm fields keep their previous values when their lists are empty, so
        // an earlier code is sent rather than an empty one.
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
        // The type list holds the "000" default for new documents, so this check fails only when
        // the list was emptied, for example through the drawer's selected tab.
        if (TextUtils.isEmpty(dm4)){
            baseShowToast("请选择退货类型");
            return "";
        }
        jsonObject.put("dm4", dm4);
        // The channel check reads the header text, not currentSelectListQd, so a channel shown
        // from loaded data passes even when the list is empty.
        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return "";
        }
        // This local rq hides the field of the same name; the field, used by the share text, is
        // set only in setTopDetail.
        String rq = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(rq)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq", rq);
        // Warehouse and salesman are checked through their lists, which the ensure handler and the
        // info callbacks fill.
        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }
        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        jsonObject.put("ygdm", currentSelectListYwy.get(0).getCode());
        jsonObject.put("byzd12", headerBinding.tvDiscount.getText().toString());
        String bz = headerBinding.tvNote.getText().toString();
        if (TextUtils.isEmpty(bz)){
            bz = "";
        }
        jsonObject.put("bz", bz);
        jsonObject.put("sddm", UserManager.getSYUserShopCode());
        jsonObject.put("user_code", UserManager.getSYUserCode());
        // getXdjg leaves xdjg unchanged when the key is null or not a price column, so the last
        // code computed is sent; for key "SJ2" the value sent as byzd1 is "5".
        String key = valueEntity.getKey();
        LogUtils.i("选择的价格======"+key);
        getXdjg(key);
        jsonObject.put("byzd1", xdjg);
        jsonObject.put("ll", isJs);
        // fzxx is sent and required only when the match_fzxx preference is "1"; fzxxValue keeps
        // the last code sent.
        if ("1".equals(isFzxx)) {
            if (currentSelectListFzxx == null || currentSelectListFzxx.size() == 0) {
                baseShowToast("请选择分账信息");
                return "";
            }
            fzxxValue = currentSelectListFzxx.get(0).getCode();
            jsonObject.put("fzxx", fzxxValue);
        }
        jsonObject.put("zdr",jzr);
        String yscj = jsonObject.toJSONString();
        // The detail packs the adapter rows with both delete lists, so removed rows go out in the
        // same request as the header.
        if (isSendServer) {
            String data = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.savePtrkd(yscj, data);
        }
        return yscj;
    }

    /**
     * Collects the five price columns as choices, then takes the first one the user may see as the
     * default price. For display names SJ1 and BZSJ where only BZSJ is allowed, SJ1 is skipped,
     * xdjg becomes "3" and tvJgxd shows the BZSJ display text.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> data) {
        // For existing documents the detail list is requested here, after the display names
        // answer, rather than during setup.
        if (viewType != 1) {
            getList();
        }
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String paramDisplay = data.get(i).getParamDisplay();
                String paramName = data.get(i).getParamName();
                String s = paramName.toUpperCase();
                // Only the five price columns become price choices. The match ignores case, and
                // the stored key is upper case.
                switch (s) {
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                    case "BZSJ":
                        KeyValueEntity keyValueEntity1 = new KeyValueEntity();
                        keyValueEntity1.setKey(s);
                        keyValueEntity1.setValue(paramDisplay);
                        keyValues.add(keyValueEntity1);
                        break;
                    default:
                        //nothing todo
                        break;
                }
            }
        }
        // Returns at the first allowed key; when none is allowed, the price field and valueEntity
        // stay empty and checkEdit later blocks scans and goods selection.
        if (keyValues.size() > 0) {
            for (KeyValueEntity entity : keyValues) {
                String key = entity.getKey();
                // Keys without price permission are skipped, so the default never shows a price
                // the user may not see.
                boolean b = PermissionUtil.checkPricePermission(key);
                if (!b) {
                    continue;
                }
                getXdjg(key);
                headerBinding.tvJgxd.setText(entity.getValue());
                valueEntity.setKey(entity.getKey());
                valueEntity.setValue(entity.getValue());
                return;
            }
        }

    }

    /**
     * Maps price keys to codes: BZSJ to "3", SJ1 to "4", SJ2 to "5", SJ3 to "6", SJ4 to "7".
     * Matching is exact and case-sensitive, and any other key, null included, leaves xdjg at its
     * previous value.
     */
    private void getXdjg(String key) {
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
     * Handles only types 41 and 8, taking the first entry of the first page. For 41 it fills the
     * channel and qdCode and then repeats the request as type 8; for 8 it fills the salesman. An
     * empty or null answer stops the chain.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {
        if (entity != null) {
            List<CommonFilterEntity.EntitiesDTO> entities = entity.getEntities();
            if (entities != null && entities.size() > 0) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = entities.get(0);
                if (type == 41) {
                    currentSelectListQd.add(entitiesDTO);
                    headerBinding.tvQd.setText(entitiesDTO.getName());
                    //获取默认的渠道编码
                    qdCode = entitiesDTO.getCode();
                    // Switching type before the request makes the next answer land in the salesman
                    // branch.
                    type = 8;
                    mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectListYwy.add(entitiesDTO);
                    headerBinding.tvYwy.setText(entitiesDTO.getName());
                }
            }
        }
    }

    /**
     * 会刷新对应数据的
     */
    @Override
    public void updateResult() {
        // Drops from mList each row whose spdm, gg1dm and gg2dm match a row in deleteList; the
        // break removes each mList row once even if deleteList holds the same key twice.
        // deleteList is then emptied, so those rows are not sent again, and the list and loading
        // state are refreshed.
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> it = mList.iterator();
            while (it.hasNext()){
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = it.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                    if (skuBean.getSpdm().equals(bean.getSpdm())&&skuBean.getGg1dm().equals(bean.getGg1dm())&&skuBean.getGg2dm().equals(bean.getGg2dm())){
                        it.remove();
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
     * Two callers share this callback. With isStartShowList set, the save only obtained a number:
     * djbh is stored, shown in the footer and the pending clickType action resumes. Otherwise the
     * screen closes with result 200, or, for a save-then-send (isCheck), the document is sent with
     * today's date.
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {
        // Clearing the flag first stops a later save from resuming the scan or selection again.
        if (isStartShowList){
            isStartShowList = false;//防止重复触发
            djbh = bean.getData().getDjbh();
            if (footerBinding.tvDeliveryNoteNumber != null){
                if (!TextUtils.isEmpty(djbh)){
                    footerBinding.tvDeliveryNoteNumber.setText(djbh);
                    adapter.notifyDataSetChanged();
                }
            }
            // clickType 1 resumes a single scan, 2 a continuous scan and 3 goods selection; other
            // values do nothing further.
            if (clickType == 1){
                prepareScan(false);
            } else if (clickType == 2){
                prepareScan(true);
            } else if (clickType == 3){
                startGoodsSelect();
            }
        } else {
            // After closing, a notice-based document also opens MatchReturnHistoryActivity
            // filtered to the current month.
            if (!isCheck){
                Intent intent = new Intent();
                intent.putExtra("message","保存成功");
                setResult(200, intent);
                finish();
                if (noticeType != 0){
                    Intent intent1 = new Intent(this,MatchReturnHistoryActivity.class);
                    AppConditionEntity condition = new AppConditionEntity();
                    condition.setDateType("MONTH");
                    intent1.putExtra("condition",condition);
                    startActivity(intent1);
                }
            } else {
                isCheck = false;
                mPresenter.sendPtrkd(djbh, UserManager.getUserName(), DateUtils.getToday());
            }
        }
    }

    /**
     * Opens the goods selection screen with the current header codes and price settings, then
     * waits for request code 202 in onActivityResult. DataManageUtils.setSelectData receives the
     * adapter just before the start.
     */
    private void startGoodsSelect() {
        // addMode decides between the photo list (1) and the plain list (anything else).
        Intent intent = new Intent(this, addMode == 1 ? SYAddGoodsPhotoListActivity.class:SYAddGoodsListActivity.class);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            CommonFilterEntity.EntitiesDTO c = currentSelectListQdck.get(0);
            sddm = c.getCode();
            intent.putExtra("ckmc", c.getName());
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        String key = valueEntity.getKey();
        getXdjg(key);
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("khdm", sddm);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", headerBinding.tvDiscount.getText().toString());
        intent.putExtra("qddm", qdCode);//渠道代码
        intent.putExtra(Constants.DJBH, djbh);
        // Called right before launching, so it sees the current adapter rows.
        DataManageUtils.setSelectData(adapter,this);
        startActivityForResult(intent, 202);
    }

    /**
     * Fills header fields after a store is confirmed in the drawer. It appends the debt to the
     * store name when allowed and nonzero, sets discount and price choice, and replaces or clears
     * the warehouse and salesman; with no data it resets discount to "1", the price to the first
     * choice and isJs to "0".
     */
    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean bean) {
        if (bean != null) {
            MatchWarehouseInfoBean.DataBean data = bean.getData();
            if (data != null) {
                String qkje = data.getQkje();
                double zk = data.getZk();
                String jgsd = data.getJgsd();
                isJs = data.getByzd1();
                // A debt that does not parse as a number is ignored and leaves the store name as
                // it is.
                if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
                    try {
                        double v = Double.parseDouble(qkje);
                        if (v != 0) {
                            // The ensure handler has already written the bare store name, so the
                            // debt is appended to it: store "A" with debt 120 becomes "A 欠 " plus
                            // 120 formatted by fromat2.
                            String warehouse = headerBinding.tvSd.getText().toString();
                            headerBinding.tvSd.setText(warehouse + " 欠 " + NumberUtils.fromat2(v));
                        }
                    } catch (NumberFormatException e) {

                    }
                }

                headerBinding.tvDiscount.setText("" + zk);
                // The price from the warehouse is applied only when the user may see that price
                // column; otherwise the current choice stays.
                if (PermissionUtil.checkPricePermission(jgsd)) {
                    getXdjg(jgsd);
                    try{
                        // Codes "3" to "7" map to keyValues indexes 0 to 4: jgsd "SJ1" gives xdjg
                        // "4" and index 1. If the parse or the lookup fails, the raw jgsd text is
                        // shown while valueEntity keeps its old key.
                        int position = Integer.parseInt(xdjg);
                        KeyValueEntity keyValueEntity = keyValues.get(position - 3);
                        headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                        valueEntity.setKey(keyValueEntity.getKey());
                        valueEntity.setValue(keyValueEntity.getValue());
                    }catch (Exception e){
                        headerBinding.tvJgxd.setText(jgsd);
                    }
                }

                // The warehouse is replaced only when both code and name come back; otherwise the
                // list, ckdm and the field are all cleared so no warehouse from the previous store
                // remains.
                String ckmc = data.getThckmc();
                String dh4 = data.getThckdm();
                if (!TextUtils.isEmpty(dh4) && !TextUtils.isEmpty(ckmc)) {
                    CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                    dto.setName(ckmc);
                    dto.setCode(dh4);
                    dto.setCheck(true);
                    currentSelectListCk.clear();
                    currentSelectListCk.add(dto);
                    ckdm = dh4;
                    headerBinding.tvCk.setText(ckmc);
                } else {
                    //没有仓库引用，要清空数据
                    currentSelectListCk.clear();
                    ckdm = "";
                    headerBinding.tvCk.setText("");
                }

                // Salesman follows the same rule as the warehouse, except that the code is not
                // required.
                String ygmc = data.getYgmc();
                if (!TextUtils.isEmpty(ygmc)){
                    headerBinding.tvYwy.setText(ygmc);
                    CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                    dto.setName(ygmc);
                    dto.setCode(data.getYgdm());
                    dto.setCheck(true);
                    currentSelectListYwy.clear();
                    currentSelectListYwy.add(dto);
                } else {
                    headerBinding.tvYwy.setText("");
                    currentSelectListYwy.clear();
                }
            } else {
                // Null data resets the discount and price to defaults; keyValues must hold at
                // least one entry here.
                headerBinding.tvDiscount.setText("1");
                KeyValueEntity keyValueEntity = keyValues.get(0);
                headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                valueEntity.setKey(keyValueEntity.getKey());
                valueEntity.setValue(keyValueEntity.getValue());
                isJs = "0";
            }
        }
    }

    /**
     * Sets the warehouse from the channel data only when both code and name are present, and
     * leaves it untouched otherwise.
     */
    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {
        WholesaleChannelBean.DataBean data = bean.getData();
        if (data!= null){
            String ckmc = data.getThckmc();
            String dh4 = data.getDh4();
            if (!TextUtils.isEmpty(dh4) && !TextUtils.isEmpty(ckmc)){
                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                dto.setName(ckmc);
                dto.setCode(dh4);
                dto.setCheck(true);
                ckdm = dh4;
                currentSelectListCk.clear();
                currentSelectListCk.add(dto);
                headerBinding.tvCk.setText(ckmc);
            }
        }
    }

    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> a = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            //先根据编号的对应位置，整合原数据
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : a) {
                    if (dataBean.getSpdm().equals(skuBean.getSpdm())) {
                        dataBean.getSku().add(skuBean);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mainSku = mainBean.getSku();
                LogUtils.i("列表sku数据===" + mainSku.size());
                JSONArray skuArray = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuB : mainSku) {
                    skuB.setState(STATE_DEL);
                    JSONObject detailMObj = new JSONObject();
                    detailMObj.put("mibh", skuB.getMibh());
                    detailMObj.put("gg1dm", skuB.getGg1dm());
                    detailMObj.put("gg2dm", skuB.getGg2dm());
                    detailMObj.put("sl", skuB.getSl());
                    detailMObj.put("spdm", skuB.getSpdm());
                    detailMObj.put("spmc", skuB.getSpmc());
                    detailMObj.put("sl_1", skuB.getSl_1());
                    detailMObj.put("sl_2", skuB.getSl_2());
                    detailMObj.put("sl_3", skuB.getSl_3());
                    String state = skuB.getState();
                    if (STATE_INS.equals(state)) {
                        //新增
                        detailMObj.put("update_status", STATE_INS);
                    } else if ("updating".equals(state)) {
                        //修改
                        detailMObj.put("update_status", STATE_UPDATE);
                    } else if ("deleting".equals(state)) {
                        //删除
                        detailMObj.put("update_status", STATE_DEL);
                    } else if (STATE_UN.equals(state)) {
                        //未变不需要管
                        continue;
                    }
                    skuArray.add(detailMObj);
                }

                JSONObject detailObjm = new JSONObject();
                detailObjm.put("bz", mainBean.getBz());
                detailObjm.put("bzj", mainBean.getBzj());
                detailObjm.put("ckj", mainBean.getCkj());
                detailObjm.put("dj", mainBean.getDj());
                detailObjm.put("je", mainBean.getJe());
                detailObjm.put("sl", mainBean.getSl());
                detailObjm.put("spdm", mainBean.getSpdm());
                detailObjm.put("spmc", mainBean.getSpmc());
                detailObjm.put("zk", mainBean.getZk());
                detailObjm.put("sku", skuArray);
                jsonArray.add(detailObjm);
            }
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean singleBean : a) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> singleSku = singleBean.getSku();
            LogUtils.i("列表sku数据===" + singleSku.size());
            JSONArray skuArray = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuB : singleSku) {
                JSONObject detailMObj = new JSONObject();
                detailMObj.put("mibh", skuB.getMibh());
                detailMObj.put("gg1dm", skuB.getGg1dm());
                detailMObj.put("gg2dm", skuB.getGg2dm());
                detailMObj.put("sl", skuB.getSl());
                detailMObj.put("spdm", skuB.getSpdm());
                detailMObj.put("spmc", skuB.getSpmc());
                detailMObj.put("sl_1", skuB.getSl_1());
                detailMObj.put("sl_2", skuB.getSl_2());
                detailMObj.put("sl_3", skuB.getSl_3());
                String state = skuB.getState();
                if (STATE_INS.equals(state)) {
                    //新增
                    detailMObj.put("update_status", STATE_INS);
                } else if ("updating".equals(state)) {
                    //修改
                    detailMObj.put("update_status", STATE_UPDATE);
                } else if ("deleting".equals(state)) {
                    //删除
                    detailMObj.put("update_status", STATE_DEL);
                } else if (STATE_UN.equals(state)) {
                    //未变不需要管
                    continue;
                }
                skuArray.add(detailMObj);
            }

            JSONObject detailObjm = new JSONObject();
            detailObjm.put("bz", singleBean.getBz());
            detailObjm.put("bzj", singleBean.getBzj());
            detailObjm.put("ckj", singleBean.getCkj());
            detailObjm.put("dj", singleBean.getDj());
            detailObjm.put("je", singleBean.getJe());
            detailObjm.put("sl", singleBean.getSl());
            detailObjm.put("spdm", singleBean.getSpdm());
            detailObjm.put("spmc", singleBean.getSpmc());
            detailObjm.put("zk", singleBean.getZk());
            detailObjm.put("sku", skuArray);
            jsonArray.add(detailObjm);
        }
        return jsonArray.toJSONString();
    }

    /**
     * Builds the goods list. View mode uses show type 0, and other modes use 1 only for plain
     * documents. Load more stays off while there is no djbh, because new documents have no stored
     * detail. The edit tab reuses a cached goods entity when there is one and fetches otherwise;
     * header and footer are added last.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(layoutManager);
        adapter = new WholesaleMainAdapter(list);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        adapter.setShowMatch(true);
        // A notice-based document in new or edit mode uses show type 0, the same as view mode.
        if (viewType == 0){
            adapter.setShowType(0);
        } else {
            adapter.setShowType(noticeType == 0 ? 1:0);
        }
        adapter.setShowBz(true);
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        // View mode ignores the edit tab, so stored documents cannot be changed from here.
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data) {
                if (viewType == 0){
                    return;
                }
                // A cached entity keeps the counts from the last edit; the fetch path goes through
                // showGoodsDetailList with edit set to false.
                if (goodCarMap.containsKey(data.getSpdm())){

                    showBottomGoodsDetail(goodCarMap.get(data.getSpdm()),data,true);
                } else {
                    // Integer.MAX_VALUE as page size asks for every size row in one page; the
                    // user's shop code stands in when no store has been chosen, and the clicked
                    // row travels with the request so the answer can be tied back to it.
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, data.getSpdm(), "",!TextUtils.isEmpty(sddm)?sddm:UserManager.getSYUserShopCode(), "zbdj", TableName, TextUtils.isEmpty(ckdm)?"":ckdm, TextUtils.isEmpty(xdjg)?"":xdjg, headerBinding.tvDiscount.getText().toString(), qdCode, !TextUtils.isEmpty(djbh)?djbh:"", data);
                }
            }
        });
        addHeaderView();
        addFooterView();
    }

    /**
     * Removes any earlier footer before inflating a new one, so repeated calls never stack
     * footers.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        footerBinding = FooterEditDistributionBinding.inflate(getLayoutInflater());
        footerBinding.tvNoteTitle.setText("配退入库单号");
        footerBinding.tvProducerTitle.setText("制单人");
        footerBinding.tvProducer.setText(jzr);
        // Notice-based documents show ydjh, when present, in the order row and djbh in the notice
        // row; showBottomGoodsDetail later reads that notice row text. Plain documents show djbh
        // in the delivery number row.
        if (noticeType != 0) {
            if (!TextUtils.isEmpty(ydjh)) {
                footerBinding.llDdh.setVisibility(View.VISIBLE);
                footerBinding.tvDdh.setText(ydjh);
            }
            footerBinding.llTzdh.setVisibility(View.VISIBLE);
            footerBinding.tvTzdh.setText(djbh);
        } else {
            footerBinding.tvDeliveryNoteNumber.setText(djbh);
        }
        adapter.addFooterView(footerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces any earlier header, sets today's date and shows the fzxx and photo-mode rows when
     * their preferences are on. View mode hides the edit area and builds the more-menu for the
     * document's state; other modes wire the header clicks instead.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderMatchAddBinding.inflate(getLayoutInflater());
        // Every mode starts with today's date; setTopDetail overwrites it when a stored document
        // loads.
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        //控制分账信息是否显示
        isFzxx = SPUtils.getInstance().getString("match_fzxx");
        if ("1".equals(isFzxx)) {
            headerBinding.llFzxx.setVisibility(View.VISIBLE);
        }
        if (SPUtils.getInstance().getBoolean("PHOTO_MODE",false)) {
            headerBinding.llAddGoodsMode.setVisibility(View.VISIBLE);
        }
        // View mode builds four action lists from the permission buttons and picks one by the
        // document status.
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            // No menu is built when the list is missing or the position is out of range, for
            // example position -1.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                MatchListBean.RjStatus status = dataBean.getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttons = PermissionUtil.getDocumentPermission("MSA126");
                // A missing permission list is treated as empty, giving four empty action lists.
                if (buttons == null) buttons = new ArrayList<>();
                draftList = new ArrayList<>();
                sendList = new ArrayList<>();
                enterList = new ArrayList<>();
                recordList = new ArrayList<>();
                // Labels follow the order of the permission buttons, so the menu order comes from
                // that list, not from this code.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : buttons){
                    if ("QX60".equals(item.getButtonCode())) {
                        if (item.isHasPermission()){
                            draftList.add("出库");
                        }
                        continue;
                    }
                    if ("QX48".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            draftList.add("修改");
                        }
                        continue;
                    }
                    if ("QX11".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            draftList.add("删除");
                        }
                    }
                }
                // The sent-state list can hold the accept, record and reverse actions.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : buttons){
                    if ("QX61".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            sendList.add("入库");
                        }
                        continue;
                    }
                    if ("QX58".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            sendList.add("记账");
                        }
                        continue;
                    }
                    if ("QX72".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            sendList.add("反审");
                        }
                    }
                }
                // The accepted-state list can hold only the record action, and the recorded-state
                // list below only the reverse action.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : buttons){
                    if ("QX58".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            enterList.add("记账");
                        }
                    }
                }
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : buttons){
                    if ("QX72".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            recordList.add("反审");
                        }
                    }
                }
                // Only these four states get a menu; draft shows no status label, the others show
                // one.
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
        } else {
            initHeadClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Routes the header rows to onClick; it runs for new and edit modes and again when eventEdit
     * leaves view mode.
     */
    private void initHeadClick() {
        headerBinding.llQd.setOnClickListener(this);
        //仓库
        headerBinding.llCk.setOnClickListener(this);
        //商店
        headerBinding.llSd.setOnClickListener(this);
        headerBinding.llDiscount.setOnClickListener(this);
        //业务员
        headerBinding.llYwy.setOnClickListener(this);

        headerBinding.llJgxd.setOnClickListener(this);
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llNote.setOnClickListener(this);
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.llScan.setOnClickListener(this);
        headerBinding.llScanMore.setOnClickListener(this);
        headerBinding.llAddGoods.setOnClickListener(this);
        headerBinding.llOrderType.setOnClickListener(this);
        //分账信息
        headerBinding.llFzxx.setOnClickListener(this);
        headerBinding.llAddGoodsMode.setOnClickListener(this);
    }

    /**
     * Builds a dimmed drop-down holding one row per action label and hangs it on the right nav
     * icon, shifted 56dp left. A tap closes the popup and runs the action matched by its label;
     * destructive or state-changing actions ask for confirmation first.
     */
    private void initMorePopup(List<String> data){
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView view = mMenuPop.findViewById(R.id.rv_doc_event);
        view.setLayoutManager(new LinearLayoutManager(this));

        // The field is replaced on each call, and refreshStatusLayout later swaps its data for
        // another action list.
        eventAdapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_doc_event,data){
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event,item);
                // The divider is hidden under the last row only.
                helper.setGone(R.id.view_event_line,getItemPosition(item) == eventAdapter.getData().size() -1);
            }
        };
        view.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mMenuPop.dismiss();
                List<?> eventList = adapter.getData();
                // The list size is checked before reading, since setNewData may have replaced the
                // data while the popup was open.
                if (eventList.size() <= position) return;
                // docStatusPosition must point inside docStatusList, because every action reads
                // the document's number and date from that entry.
                if (docStatusList == null || docStatusList.size() <= docStatusPosition) return;
                MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                String value = (String)eventList.get(position);
                // Actions are matched by their label strings, so the labels in addHeaderView and
                // here must stay the same.
                if ("修改".equals(value)){
                    eventEdit();
                } else if ("删除".equals(value)){
                    DialogUtil.showConfirmDialog(AddMatchReturnActivity.this, "温馨提示",
                            "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.deletePtrkd(djbh);
                                }
                            });
                } else if ("出库".equals(value)){
                    DialogUtil.showConfirmDialog(AddMatchReturnActivity.this, "温馨提示",
                            "该单据是否真的出库吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On this ERP type and server API level, sending first checks
                                    // for later return steps in checkReturnSend; otherwise it
                                    // sends straight away.
                                    if (UserManager.getErpType() != 1 && CommonUtils.checkServerApi2300()) {
                                        checkReturnSend(dataBean);
                                    } else {
                                        send(dataBean);
                                    }
                                }
                            });
                } else if ("入库".equals(value)){
                    DialogUtil.showConfirmDialog(AddMatchReturnActivity.this, "温馨提示",
                            "该单据是否真的入库吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    acceptance(dataBean);
                                }
                            });
                } else if ("记账".equals(value)) {
                    // Record skips the confirmation because it goes through its own date choice
                    // and screen.
                    record(dataBean);
                } else if ("反审".equals(value)){
                    DialogUtil.showConfirmDialog(AddMatchReturnActivity.this, "温馨提示",
                            "该单据是否真的反审吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reverseApproval(dataBean);
                                }
                            });
                }

            }
        });
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view1 -> mMenuPop.showAsDropDown(view1, -ConvertUtils.dp2px(56), 0));
    }

    /**
     * Status 1 sends right away; any other status shows the return hint, which may ask first. A
     * null answer or a failure does nothing, so the user must try again.
     */
    private void checkReturnSend(MatchListBean.DataBean bean) {
        NetworkUtils.checkGoodsSendPh(bean.getDjbh(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
            @Override
            public void onSuccess(GoodsReturnInfoBean data) {
                if (data != null) {
                    int status = data.getStatus();
                    if (status == 1){
                        //标识后面没有退货流程单了
                        send(bean);
                    } else {
                        GoodsReturnInfoBean.DataBeanX data1 = data.getData();
                        showReturnHint(data1.getData(),data1.getThkzjb(),bean);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Marks the pending action as accept for doTimeSelectApproval, then applies the time_rule
     * preference, "1" when unset. "0" and "1" open the date picker at the document date, "2"
     * accepts with the current time, "3" with the document date, and any other value does nothing.
     */
    private void acceptance(MatchListBean.DataBean dataBean) {
        timeType = 1;
        String timeRule = SPUtils.getInstance().getString("time_rule","1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            //可选择时间

            showTimeSelect(dataBean,dataBean.getRq(),timeRule);
        } else if ("1".equals(timeRule)) {
            //自动指派可选择时间
            showTimeSelect(dataBean,dataBean.getRq(),timeRule);
        } else if ("2".equals(timeRule)) {
            //自动指定当前时间
            mPresenter.acceptPtrkd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            //自动指定单据日期
            mPresenter.acceptPtrkd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    /**
     * Same time_rule handling as acceptance, but marks the pending action as send.
     */
    private void send(MatchListBean.DataBean dataBean){
        timeType = 0;
        String timeRule = SPUtils.getInstance().getString("time_rule","1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            //可选择时间

            showTimeSelect(dataBean,dataBean.getRq(),timeRule);
        } else if ("1".equals(timeRule)) {
            //自动指派可选择时间
            showTimeSelect(dataBean,dataBean.getRq(),timeRule);
        } else if ("2".equals(timeRule)) {
            //自动指定当前时间
            mPresenter.sendPtrkd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            //自动指定单据日期
            mPresenter.sendPtrkd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    /**
     * Opens the calendar sheet; the picked date goes to a confirm popup, and only its confirm
     * button runs the action.
     */
    private void showTimeSelect(MatchListBean.DataBean bean, String time, String type) {
        CalendarBottomSheetDialogFragment dialogFragment = CalendarBottomSheetDialogFragment.newInstance(time, type);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(bean,date);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * The action uses alert.getTime() rather than the date picked in the sheet, so whatever the
     * popup holds at confirm is what is sent.
     */
    private void showAlert(MatchListBean.DataBean bean, String time) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this,time));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("====="+alert.getTime());
                doTimeSelectApproval(bean,alert);
            }
        });
        alert.show();
    }

    /**
     * Runs the action chosen earlier by timeType: 0 send, 1 accept, 3 open the record screen;
     * other values do nothing.
     */
    private void doTimeSelectApproval(MatchListBean.DataBean bean,AlertTimeRulePopuWindow alert) {
        if (timeType == 0) {
            mPresenter.sendPtrkd(bean.getDjbh(), UserManager.getUserName(), alert.getTime());
        } else if (timeType == 1) {
            mPresenter.acceptPtrkd(bean.getDjbh(), UserManager.getUserName(), alert.getTime());
        } else if (timeType == 3) {
            startRecord(bean,alert.getTime());
        }
    }

    /**
     * The record screen opens through launcher, so returning from it reloads the status.
     */
    private void startRecord(MatchListBean.DataBean bean, String time) {
        Intent intent = new Intent(this, MatchRecordActivity.class);
        intent.putExtra(Constants.DJBH,bean.getDjbh());
        intent.putExtra("record_type",2);
        intent.putExtra("qdbh",bean.getQddm());
        intent.putExtra(Constants.CZRQ,time);
        launcher.launch(intent);
    }

    /**
     * Switches a viewed document into edit mode: shows the edit area, marks every row editable and
     * every SKU unchanged, so only rows changed later are sent, wires the header clicks and swaps
     * the nav icons for a save button.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : data) {
            dto.setEdit(true);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dto.getSku();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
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
     * Leaves edit mode once the status shows the document sent or accepted; it only sets view
     * type, show type and row flags back and hides the first nav icon.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : data) {
            dto.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Status 1 reloads the status through showSuccessFinish, other statuses show the server
     * message, and a failed request does nothing.
     */
    private void reverseApproval(MatchListBean.DataBean dataBean) {
        NetworkUtils.makeMultipartRequest2(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), TableName, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity data) {
                if (data.getStatus() == 1) {
                    //取消了审核
                    showSuccessFinish("反审成功");
                } else {
                    //审核失败
                    showErrorToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Same time_rule handling as send and accept, except that each path ends by opening the record
     * screen instead of calling the presenter.
     */
    private void record(MatchListBean.DataBean bean) {
        timeType = 3;
        String timeRule = SPUtils.getInstance().getString("time_rule","1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            //可选择时间

            showTimeSelect(bean,bean.getRq(),timeRule);
        } else if ("1".equals(timeRule)) {
            //自动指派可选择时间
            showTimeSelect(bean,bean.getRq(),timeRule);
        } else if ("2".equals(timeRule)) {
            //自动指定当前时间
            startRecord(bean,DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            //自动指定单据日期
           startRecord(bean,bean.getRq());
        }
    }

    //--------------------扫描-------------------------
    private boolean checkEdit(){

        // Returns true when something is missing, after a toast naming the first empty field in
        // this order: channel, warehouse, store, discount, price; callers stop when it returns
        // true.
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
        return  false;
    }

    /**
     * True when any goods row exists; channel, store, warehouse, price and discount clicks stop
     * then, so header codes cannot change under goods already priced with them.
     */
    private boolean checkListSize(){
        if (adapter.getData().size()>0){
            return true;
        }
        return false;
    }

    //修改折扣价格
    private void editPrice(int position, String oldPrice, int discount,int interval) {

        // Only the header discount (position -1) is handled; the confirmed popup value is written
        // to tvDiscount without further checks here.
        EditFormPricePopupWindow awin = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this, interval));
        awin.setTitle("请输入折扣（0-1的小数）");
        awin.setOldPrice(oldPrice);
        awin.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //输入后的值
                if (position == -1) {
                    headerBinding.tvDiscount.setText(awin.price);
                }
            }
        });
        awin.show();
    }

    /**
     * 弹出一个日期选择框
     */
    public void setDate(TextView textView) {
        // The picker shows only year, month and day between 2013-01-01 and 2050-12-31 (Calendar
        // months are zero-based, so 0 is January and 11 is December) and starts at today.
        final Calendar selectedDate = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(DateUtils.getDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // With isDialog(true) the picker lives in a dialog, which is docked to the bottom at full
        // width; if no dialog exists, nothing is shown.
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }

    /**
     * 选定价格
     */
    private void showCheckPopup() {
        // Lists the price choices; confirm replaces valueEntity with the popup's entity and shows
        // its text, while the matching code is worked out later through getXdjg.
        PricePopupWindow awin = (PricePopupWindow) new XPopup.Builder(this)
                .asCustom(new PricePopupWindow(this,keyValues));
        awin.setTitle("请选择选定价格");
        awin.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //输入后的值
                if (awin != null && awin.entity != null) {
                    LogUtils.i(awin.entity.getValue()+"==="+awin.entity.getKey());
                    valueEntity = awin.entity;
                    headerBinding.tvJgxd.setText(awin.entity.getValue());
                }
            }
        });
        awin.show();
    }

    //输入备注
    public void showMyDialog() {
        // Prefills the popup with the current note and writes the confirmed text back to the note
        // field.
        NotePopuWindown awin = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this,headerBinding.tvNote.getText().toString()));

        awin.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //输入后的值
                if (awin != null) {
                    String mDialogResult = awin.getNote();
                    headerBinding.tvNote.setText(mDialogResult);
                }
            }
        });
        awin.show();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the drawer list in place so the adapter, which holds the same list object, shows
     * nothing until the next page arrives.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetched goods details open the size popup with the clicked row and edit set to false.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        showBottomGoodsDetail(entity,selectBean,false);
    }
    /**
     * Flips the flag, the header icon and every row together; rows created later take the new
     * flag.
     */
    private void switchAllGoods(){
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail===="+isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open:R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : data) {
            datum.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the size popup for one goods row when the entity holds size data. Counts already in
     * mList are written into the entity first, so the popup opens with the current quantities. On
     * confirm it either applies the edit or first checks for later return steps and may ask before
     * applying.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean,boolean edit) {
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
            entity.setMiDetail(selectBean);
            //已选数量初始化
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                // A preset needs spdm, color name and code, and size name and code to match; the
                // quantity is cut to an int, so 2.0 shows as 2.
                for (SyGoodsDetailEntity.DataBean dataBean : entity.getData()) {
                    String spdm = dataBean.getGoodsCode();
                    if (spdm.equals(skuBean.getSpdm())&&skuBean.getGg1mc().equals(dataBean.getGg1mc()) && skuBean.getGg1dm().equals(dataBean.getGg1dm())) {
                        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                            if (sizeinfoBean.getGg2mc().equals(skuBean.getGg2mc()) && sizeinfoBean.getGg2dm().equals(skuBean.getGg2dm())) {
                                sizeinfoBean.setSelectCount((int)skuBean.getSl());
                                sizeinfoBean.setSl_1((int)skuBean.getSl_1());
                            }
                        }
                    }
                }
            }
            // Both the price permission flag and the entity go to the popup; the entity, not a
            // copy, receives the user's counts.
            BottomGoodsEditPopuWindown awin = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                    .asCustom(new BottomGoodsEditPopuWindown(this, entity,showPricePermission));
            // A filled notice row marks the popup as wholesale type 2.
            String datumDjbh = footerBinding.tvTzdh.getText().toString();
            if (!TextUtils.isEmpty(datumDjbh)){
                awin.setIsWholesale(2);
            }
            awin.show();
            awin.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity bean) {
                    if (awin != null) {
                        awin.dismiss();
                    }
                    LogUtils.i("购物车确认");
                    // Only this ERP type and server API level check for later return steps;
                    // otherwise the edit is applied directly.
                    if (UserManager.getErpType() != 1 && CommonUtils.checkServerApi2300()) {
                        JSONArray ticketData = getJsonArray(bean);
                        NetworkUtils.checkGoodsReturnPh(djbh, ticketData.toJSONString(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
                            @Override
                            public void onSuccess(GoodsReturnInfoBean data) {

                                if (data != null) {
                                    int status = data.getStatus();
                                    // Status 1 applies directly; otherwise level "2" also applies
                                    // without asking, and any other level shows the hint and
                                    // applies only on confirm.
                                    if (status == 1){
                                        //标识后面没有退货流程单了
                                        editButtomGoods(bean, selectBean);
                                    } else {
                                        GoodsReturnInfoBean.DataBeanX returnInfoBeanData = data.getData();
                                        List<GoodsReturnInfoBean.DataBeanX.DataBean> dataBean = returnInfoBeanData.getData();
                                        String thkzjb = returnInfoBeanData.getThkzjb();
                                        if ("2".equals(thkzjb)) {
                                            editButtomGoods(bean, selectBean);
                                            return;
                                        }
                                        AlertGoodsReturnPopuWindow return_awin = (AlertGoodsReturnPopuWindow) new XPopup.Builder(AddMatchReturnActivity.this)
                                                .asCustom(new AlertGoodsReturnPopuWindow(AddMatchReturnActivity.this, thkzjb, dataBean));
                                        return_awin.setOnSureClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                editButtomGoods(bean, selectBean);
                                            }
                                        });
                                        return_awin.show();
                                    }
                                }
                            }

                            // On failure only a toast appears and the edit is not applied, though
                            // the size popup is already closed.
                            @Override
                            public void onFailure(Throwable throwable) {
                                ToastUtils.showShort("获取退货商品信息异常");
                            }
                        });
                    } else {
                        editButtomGoods(bean, selectBean);
                    }
                }
            });
        }
    }

    /**
     * Builds one request row per color entry of the entity, each holding its sizes with a count
     * above zero; a color with no picked sizes still gives a row with an empty sku array. The
     * amount is price times local count: dj 50 and local count 3 give je 150.
     */
    private JSONArray getJsonArray(SyGoodsDetailEntity bean) {
        JSONArray result = new JSONArray();
        for (SyGoodsDetailEntity.DataBean goodsSize : bean.getData()) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = goodsSize.getSizeinfo();
            JSONArray skuObjArray = new JSONArray();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeBean : sizeinfo) {
                int ks = sizeBean.getSelectCount();
                if (ks > 0) {
                    JSONObject skuObj = new JSONObject();
                    skuObj.put("gg1dm", sizeBean.getGg1dm());
                    skuObj.put("gg1mc", sizeBean.getGg1mc());
                    skuObj.put("gg2mc", sizeBean.getGg2mc());
                    skuObj.put("gg2dm", sizeBean.getGg2dm());
                    skuObj.put("sl", ks);
                    skuObj.put("spdm", goodsSize.getGoodsCode());
                    skuObj.put("spmc", goodsSize.getGoodsName());
                    skuObjArray.add(skuObj);
                }
            }

            JSONObject goodsObject = new JSONObject();
            goodsObject.put("bz", goodsSize.getBz());
            goodsObject.put("bzj", goodsSize.getBzj());
            goodsObject.put("ckj", goodsSize.getCkj());
            goodsObject.put("dj", goodsSize.getDj());
            goodsObject.put("je", goodsSize.getDj() * goodsSize.getLocalCount());
            goodsObject.put("sl", goodsSize.getLocalCount());
            goodsObject.put("spdm", goodsSize.getGoodsCode());
            goodsObject.put("spmc", goodsSize.getGoodsName());
            goodsObject.put("zk", goodsSize.getZk());
            goodsObject.put("sku", skuObjArray);
            result.add(goodsObject);
        }
        return result;
    }

    /**
     * Applies the popup counts to the row, recomputes the header totals, sends the full detail and
     * redraws, in that order, so the totals come from the updated rows.
     */
    private void editButtomGoods(SyGoodsDetailEntity bean,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        editBottomData(bean,selectBean);
        showTotalNumAndJe();
        autoUpdata();
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds one goods row from the popup: caches the entity, zeroes the row's quantity and
     * amount, rebuilds its color-by-size grid, adds new SKUs for newly picked sizes and moves
     * unpicked ones out of mList. For sizes S (ggwz2 1) and M (ggwz2 2) with Red M at 3, the grid
     * becomes a header row of the label, S and M, plus Red, null and 3.
     */
    private void editBottomData(SyGoodsDetailEntity bean,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        //先缓存数据，以便后面编辑使用
        goodCarMap.put(bean.getMiDetail().getSpdm(),bean);
        // The row's totals are rebuilt from zero below, so counts from the earlier grid do not add
        // up twice.
        List<SyGoodsDetailEntity.DataBean> objList = bean.getData();
        selectBean.setJe(0);
        selectBean.setSl(0);
        // 列表内部初始化
        List<List<Object>> sgd = selectBean.getGoodsSkuDetails();
        // The grid is rebuilt rather than patched, and row 0 is always the header row with the
        // fixed label first.
        sgd.clear();
        //添加尺码
        sgd.add(new ArrayList<>(Collections.singletonList("颜色尺码")));

        // 先创建一个临时的Map来保存带排序信息的尺码
        Map<String, Integer> sizeMap = new HashMap<>();
        // Only sizes with a count above zero become columns; a size name seen twice keeps the last
        // ggwz2 read.
        for (SyGoodsDetailEntity.DataBean dataBean : objList) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : dataBean.getSizeinfo()) {
                if (sizeinfoBean.getSelectCount() > 0) {
                    sizeMap.put(sizeinfoBean.getGg2mc(), Integer.parseInt(sizeinfoBean.getGgwz2()));
                }
            }
        }

        // Below API 24 the sizes are sorted with Collections.sort.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 使用Stream API对sizeMap的条目按值(sort)排序，然后提取键
            List<String> sortedSizes = sizeMap.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            // 将排序后的尺码添加到列表中
            sgd.get(0).addAll(sortedSizes);
        } else {
            // Same result as the stream path: names sorted by their ggwz2 number, ascending.
            List<String> sortedSizes = new ArrayList<>(sizeMap.keySet());
            Collections.sort(sortedSizes, (a, b) -> sizeMap.get(a).compareTo(sizeMap.get(b)));
            sgd.get(0).addAll(sortedSizes);
        }

        for (SyGoodsDetailEntity.DataBean dataBean : objList) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : dataBean.getSizeinfo()) {
                String spdm = dataBean.getGoodsCode();
                String goodName = dataBean.getGoodsName();
                if (sizeinfoBean.getSelectCount() > 0) {
                    //如果已经存在旧数据就不加入了
                    String gg1dm = dataBean.getGg1mc();
                    // Both grid keys hold names, not codes: the color row uses gg1mc and the
                    // column lookup uses gg2mc, matching the header built from gg2mc.
                    String gg2dm = sizeinfoBean.getGg2mc();
                    // A size already present is not added again; only its grid cell and the row
                    // totals are updated below.
                    boolean checkRepeat = DataManageUtils.haveSubmitList(sizeinfoBean, spdm, mList, selectBean);
                    if (!checkRepeat) {
                        LogUtils.i(goodName + "  添加新的上传商品明细"+gg1dm+gg2dm);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dto2 = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        dto2.setState(STATE_INS);
                        dto2.setSl(sizeinfoBean.getSelectCount());
                        dto2.setSpmc(goodName);
                        dto2.setSpdm(spdm);
                        dto2.setGg1mc(sizeinfoBean.getGg1mc());
                        dto2.setGg1dm(sizeinfoBean.getGg1dm());
                        dto2.setGg2mc(sizeinfoBean.getGg2mc());
                        dto2.setGg2dm(sizeinfoBean.getGg2dm());
                        // The new SKU takes the row's running amount at this moment, which grows
                        // as more sizes are added in this loop.
                        dto2.setJe(selectBean.getJe());
                        dto2.setDj(selectBean.getDj());
                        dto2.setBzj(selectBean.getBzj());
                        dto2.setCkj(selectBean.getCkj());
                        dto2.setZk(selectBean.getZk());
                        dto2.setIsbh(selectBean.getIsbh());
                        addMainList(dto2);
                        mList.add(dto2);
                    }
                    // 查找颜色的索引，没有找到返回-1
                    int selectCount = sizeinfoBean.getSelectCount();
                    // A color not yet in the grid gets its own row, and the new row's index is
                    // used for the cell below.
                    int indexColor = selectBean.getColorRowIndex(gg1dm);
                    // 如果找不到颜色，添加新颜色
                    if (indexColor == -1) {
                        sgd.add(new ArrayList<>(Collections.singletonList(gg1dm)));
                        indexColor = sgd.size() - 1;
                    }
                    // 查找并添加对应的size数据
                    int sizeIndex = sgd.get(0).indexOf(gg2dm);
                    // 如果当前颜色数据数量不足以设置新的size，扩展列表长度
                    while (sgd.get(indexColor).size() <= sizeIndex) {
                        // The row is padded with nulls up to the size's column, so empty cells
                        // stay null rather than zero.
                        sgd.get(indexColor).add(null);
                    }
                    sgd.get(indexColor).set(sizeIndex, selectCount);
                    // Quantity sums the picked counts and amount is price times that sum: dj "50"
                    // with counts 2 and 3 gives sl 5 and je 250.
                    selectBean.setSl(selectBean.getSl()+selectCount);
                    selectBean.setJe(Double.parseDouble(selectBean.getDj())*selectBean.getSl());
                } else {
                    //取消选中的尺码，从已选明细中移除
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> it = mList.iterator();
                    // Each mList row of this goods, color and size is removed; in a new document
                    // it always leaves its goods row and goes to deleteList.
                    while (it.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = it.next();
                        if (skuBean.getSpdm().equals(spdm) && skuBean.getGg1dm().equals(sizeinfoBean.getGg1dm()) && skuBean.getGg2dm().equals(sizeinfoBean.getGg2dm())) {
                            if (viewType == 1) {
                                DataManageUtils.removeMainList(skuBean, adapter);
                                deleteList.add(skuBean);
                                it.remove();
                                continue;
                            }
                            // When editing, rows added in this session are simply dropped, while
                            // stored rows go to deleteList so the next send marks them deleted.
                            if (STATE_INS.equals(skuBean.getState())) {
                                DataManageUtils.removeMainList(skuBean, adapter);
                                it.remove();
                            } else {
                                //原有数据放入副表，保存时标记删除
                                deleteList.add(skuBean);
                                it.remove();
                            }
                            LogUtils.i("设置已有数据状态" + deleteList.size());
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends the SKU to every goods row with the same spdm, normally one row.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : mainList) {
            if (dataBean.getSpdm().equals(skuBean.getSpdm())){
                dataBean.getSku().add(skuBean);
            }
        }
    }
    /**
     * Recomputes totals from the goods rows: quantity and amount are summed, and the style count
     * counts rows whose quantity is above zero. Rows with 2 and 0 pieces give a style count of 1.
     */
    private void showTotalNumAndJe(){
        // Does nothing when the header has no totals block.
        if (headerBinding.llStoreTotal == null){
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> objList = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        totalKs = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : objList) {
            int selectCount = dataBean.getSl();
            if (selectCount > 0){
                totalKs++;
            }
            totalNum += selectCount;
            totalJe += dataBean.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(totalKs+"");
    }

    /**
     * Level "2" adds the scanned goods without asking; any other level shows the return rows and
     * adds them only on confirm.
     */
    private void showReturnHint(List<GoodsReturnInfoBean.DataBeanX.DataBean> dataBeans, String kzjb, List<SyShowPriceListEntity.DataBean> tempList) {
        if ("2".equals(kzjb)) {
            setScanGoods(tempList);
            return;
        }
        AlertGoodsReturnPopuWindow return_awin = (AlertGoodsReturnPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertGoodsReturnPopuWindow(this, kzjb, dataBeans));
        return_awin.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScanGoods(tempList);
            }
        });
        return_awin.show();
    }

    /**
     * Same rule as the scan variant, but the confirmed action is sending the document.
     */
    private void showReturnHint(List<GoodsReturnInfoBean.DataBeanX.DataBean> dataBeans, String kzjb, MatchListBean.DataBean bean) {
        if ("2".equals(kzjb)) {
            send(bean);
            return;
        }
        AlertGoodsReturnPopuWindow return_awin = (AlertGoodsReturnPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertGoodsReturnPopuWindow(this, kzjb, dataBeans));
        return_awin.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(bean);
            }
        });
        return_awin.show();
    }

    /**
     * Runs for every returned request; the store code and price code are refreshed first so the
     * presenter calls below use the current header. Code 202 brings the goods selection back,
     * either as a result string or through the local goods table; a single scan sends a one-row
     * barcode query; a continuous scan passes its result string as is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentSelectListQdck!= null && currentSelectListQdck.size() > 0) {
            CommonFilterEntity.EntitiesDTO c = currentSelectListQdck.get(0);
            sddm = c.getCode();
        }
        String key = valueEntity.getKey();
        getXdjg(key);
        // A blank result string means the selection was left in the local goods table, which
        // showGoodsPriceList2 reads and then clears.
        if (resultCode == RESULT_OK && requestCode == 202) {
            String result = data.getStringExtra("reuslt_goods_car");
            LogUtils.i("返回选择商品信息=====" + result);
            isAutoSave = true;
            if (TextUtils.isEmpty(result)) {
                //从数据库获取
                List<GoodsDetailBean> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (list != null) {
                    LogUtils.i("选择的商品数量=====" + list.size());
                    showGoodsPriceList2(list);
                }
            } else {
                mPresenter.getGoodPriceList(result, sddm, "", "0", false,djbh,TableName,qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            String resultScan = CameraScan.parseScanResult(data);//条形码
            // A single scan always asks for quantity "1" of the scanned barcode, with syfs "sm".
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sptm", resultScan);
            jsonObject.put("sl", "1");
            jsonObject.put("syfs", "sm");
            jsonArray.add(jsonObject);
            isAutoSave = true;
            mPresenter.getGoodPriceList(jsonArray.toJSONString(), sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            // isLxsm is set but not isAutoSave, so the merge in setScanGoods adds the rows without
            // sending them.
            String keyCode = data.getStringExtra(CameraScan.SCAN_RESULT);
            if (keyCode != null) {
                isLxsm = true;
                mPresenter.getGoodPriceList(keyCode, sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        }
    }

    /**
     * Merges rows read from the local goods table, which it clears first so the same selection is
     * never read twice. Rows already present are skipped; rows of the same spdm join one goods
     * row. New goods go to the top of the list, then totals update and, after a selection or
     * single-scan result, the detail is sent.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> list) {
        //先进行数据库的清空
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        // An empty selection only shows a toast, and the flags isLxsm and isAutoSave then stay as
        // they were.
        if (list != null && list.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
            for (GoodsDetailBean dto : list) {
                //检查数据重复的问题
                boolean isExit = false;
                isExit = DataManageUtils.haveMlist(dto, adapter,mList);

                // The map groups rows by spdm within this batch only; goods already in the list
                // are handled by haveMlist.
                if (!isExit) {
                    //如果明细表中没有，则进行对应的操作
                    if (map.containsKey(dto.getSpdm())) {
                        // 已存在，处理添加Sku逻辑
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean storedBean = map.get(dto.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(dto.getGg1_mc());
                        skuBean.setGg1dm(dto.getGg1_dm());
                        skuBean.setGg2mc(dto.getGg2_mc());
                        skuBean.setGg2dm(dto.getGg2_dm());
                        skuBean.setGgwz2(dto.getGgwz2());
                        skuBean.setSpdm(dto.getSpdm());
                        skuBean.setSpmc(dto.getSpmc());
                        // mibh is the largest in mList plus one, and each new SKU joins mList
                        // right away, so numbers keep climbing: a maximum of 4 gives 5, then 6.
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(dto.getSl());
                        if (storedBean != null) {
                            storedBean.getSku().add(skuBean);
                            // The stored goods row adds the quantity and amount of each further
                            // size of the same spdm.
                            storedBean.setSl(storedBean.getSl()+dto.getSl());
                            storedBean.setJe(storedBean.getJe()+dto.getJe());
                        }
                        mList.add(skuBean);
                    } else {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        item.setEdit(isEdit);
                        item.setSwitch(isShowDetail);
                        item.setBzj(dto.getBzj());
                        item.setCkj("" + dto.getCkj());
                        item.setDj("" + dto.getDj());
                        item.setJe(dto.getJe());
                        item.setSl(dto.getSl());
                        item.setSpmc(dto.getSpmc());
                        item.setSpdm(dto.getSpdm());
                        item.setZk("" + dto.getZk());
                        item.setSmall_img(dto.getSmall_img());
                        item.setBig_img(dto.getBig_img());
                        item.setIsbh(dto.getIsbh());
                        item.setZjf(dto.getZjf());
                        item.setBz(dto.getBz());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(dto.getGg1_mc());
                        skuBean.setGg1dm(dto.getGg1_dm());
                        skuBean.setGg2mc(dto.getGg2_mc());
                        skuBean.setGg2dm(dto.getGg2_dm());
                        skuBean.setGgwz2(dto.getGgwz2());
                        skuBean.setSpdm(dto.getSpdm());
                        skuBean.setSpmc(dto.getSpmc());
                        skuBean.setSl(dto.getSl());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuList.add(skuBean);
                        item.setSku(skuList);
                        mList.add(skuBean);
                        map.put(dto.getSpdm(), item);
                        // Inserting at index 0 reverses the batch order, so the last new goods
                        // ends up first.
                        newList.add(0, item);
                    }
                }
            }
            //最后将数据库的商品与主表的商品进行合并
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList2 = DataManageUtils.transformMiDetailData(newList);
            // The built rows go through transformMiDetailData and are placed above the existing
            // rows.
            adapter.addData(0,newList2);
            adapter.notifyDataSetChanged();//最后更新
            showTotalNumAndJe();//更新数据
            if (isAutoSave) {
                hideLoading();
                autoUpdata();
            }
            // Both flags are cleared after every merge so the next result starts clean.
            isLxsm = false;
            isAutoSave = false;
        } else {
            showToast("没有对应的商品信息");
        }
    }

    /*===================----------数据请求----------===================*/
    /*===================----------数据请求----------===================*/

    @Override
    public MatchReturnPresenter initPresenter() {
        return new MatchReturnPresenter();
    }


    /**
     * Notice-based documents load through the notice endpoint, plain ones through the document
     * endpoint, 20 rows per page; the last argument is "0" when creating or editing and "1" when
     * viewing.
     */
    public void getList() {
        if (noticeType != 0){
            mPresenter.getPttzdDetail(index+"", "20", djbh, viewType != 0?"0":"1");
        } else {
            mPresenter.getPtrkdDetail(index+"", "20", djbh, viewType != 0?"0":"1");
        }
    }

    /**
     * Type 400 is a local code that keeps the warehouse selection apart from type 4; the request
     * itself is sent with 4, and the XZDM value in currentConditions tells the two apart.
     */
    public void getFilterList() {
        LogUtils.i(currentConditions);
        mPresenter.getCommonFilter("" + (type == 400 ? 4:type), filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    /**
     * The message is ignored and the loading view is shown with an empty text.
     */
    @Override
    public void showLoading(String msg) {
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * The finish callbacks act only on the drawer's refresh layout; the goods list finishes inside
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
     * Checks that each returned row has both gg1 and gg2 codes; one missing code rejects the whole
     * batch. Continuous scans, and setups without the return check, add the rows directly.
     * Otherwise the first row is checked for later return steps with its would-be quantity, and
     * the rows are added after the check passes or the user confirms.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isSoundPool) {
        if (entity != null){
            List<SyShowPriceListEntity.DataBean> tempList = entity.getData();
            for (SyShowPriceListEntity.DataBean tagBean : tempList) {
                String gg1Dm = tagBean.getGg1_dm();
                String gg2Dm = tagBean.getGg2_dm();
                if (TextUtils.isEmpty(gg1Dm) || TextUtils.isEmpty(gg2Dm)){
                    showToast("条码无效");
                    hideLoading();
                    // The failure sound plays only when the caller asked for sound, as the scan
                    // paths do.
                    if (isSoundPool)soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    isLxsm = false;
                    isAutoSave = false;
                    return;
                }
            }
            // Continuous scans skip the return check so each scan is added immediately.
            if (isLxsm){
               //连续扫直接添加商品
                hideLoading();
               setScanGoods(tempList);
               return;
            }
            if (UserManager.getErpType() == 1 || !CommonUtils.checkServerApi2300()) {
                LogUtils.i("不判断,添加商品");
                setScanGoods(tempList);
                return;
            }
            if (tempList != null && tempList.size() >0) {
                SyShowPriceListEntity.DataBean dto = tempList.get(0);
                JSONArray skuArray = new JSONArray();
                JSONArray jsonArray = new JSONArray();
                JSONObject tagObj = new JSONObject();
                // The quantity sent is one more than the SKU already in the list, or 1 when
                // absent: 2 pieces present gives 3.
                int c = 1;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mList : adapter.getData()){
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList.getSku()){
                            if (dto.getSpdm().equals(skuBean.getSpdm())&&dto.getGg1_dm().equals(skuBean.getGg1dm())&&dto.getGg2_dm().equals(skuBean.getGg2dm())){
                                c = (int)skuBean.getSl() +1;
                            }
                    }
                }
                tagObj.put("gg1dm", dto.getGg1_dm());
                tagObj.put("gg1mc", dto.getGg1_mc());
                tagObj.put("gg2mc", dto.getGg2_mc());
                tagObj.put("gg2dm", dto.getGg2_dm());
                tagObj.put("sl", c);
                tagObj.put("spdm", dto.getSpdm());
                tagObj.put("spmc", dto.getSpmc());
                jsonArray.add(tagObj);
                JSONObject skuObj = new JSONObject();
                skuObj.put("bz", dto.getBz());
                skuObj.put("bzj", dto.getBzj());
                skuObj.put("ckj", dto.getCkj());
                skuObj.put("dj", dto.getDj());
                skuObj.put("sl", c);
                skuObj.put("spdm", dto.getSpdm());
                skuObj.put("spmc", dto.getSpmc());
                skuObj.put("zk", dto.getZk());
                skuObj.put("sku", jsonArray);
                skuArray.add(skuObj);
                // The check runs asynchronously, so hideLoading at the end of this method runs
                // before the answer arrives.
                NetworkUtils.checkGoodsReturnPh(djbh, skuArray.toJSONString(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
                    @Override
                    public void onSuccess(GoodsReturnInfoBean data) {

                        if (data != null) {
                            int status = data.getStatus();
                            if (status == 1){
                                //标识后面没有退货流程单了
                                setScanGoods(tempList);
                            } else {
                                GoodsReturnInfoBean.DataBeanX dataBeanX = data.getData();
                                List<GoodsReturnInfoBean.DataBeanX.DataBean> dataBean = dataBeanX.getData();
                                String thkzjb = dataBeanX.getThkzjb();
                                showReturnHint(dataBean, thkzjb, tempList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ToastUtils.showShort("获取退货商品信息异常");
                    }
                });
            } else {
                // An empty result shows the server message.
                showToast(entity.getMessage());
                if (isSoundPool)soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        } else {
            showToast("没有对应的商品信息");
            if (isSoundPool)soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        }
        hideLoading();
    }

    /**
     * Same merge as showGoodsPriceList2, but for price-list rows and with DataManageUtils.have,
     * which also gets isLxsm. During a continuous scan new SKUs get no state, and the rows are
     * sent only when isAutoSave is set.
     */
    private void setScanGoods(List<SyShowPriceListEntity.DataBean> tempList) {
        if (tempList != null && tempList.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
            for (SyShowPriceListEntity.DataBean dto : tempList) {
                //检查数据重复的问题
                boolean isExit = false;
                isExit = DataManageUtils.have(dto, adapter, isLxsm,mList);
                if (!isExit) {
                    //如果明细表中没有，则进行对应的操作
                    if (map.containsKey(dto.getSpdm())) {
                        // 已存在，处理添加Sku逻辑
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean storedBean = map.get(dto.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        // Outside continuous scans, new SKUs are marked for insertion so the next
                        // send includes them.
                        if (!isLxsm){
                            skuBean.setState(STATE_INS);
                        }
                        skuBean.setGg1mc(dto.getGg1_mc());
                        skuBean.setGg1dm(dto.getGg1_dm());
                        skuBean.setGg2mc(dto.getGg2_mc());
                        skuBean.setGg2dm(dto.getGg2_dm());
                        skuBean.setGgwz2(dto.getGgwz2());
                        skuBean.setSpdm(dto.getSpdm());
                        skuBean.setSpmc(dto.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(dto.getSl());
                        if (storedBean != null) {
                            storedBean.getSku().add(skuBean);
                            storedBean.setSl(storedBean.getSl()+dto.getSl());
                            storedBean.setJe(storedBean.getJe()+dto.getJe());
                        }
                        mList.add(skuBean);
                    } else {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        item.setEdit(isEdit);
                        item.setSwitch(isShowDetail);
                        item.setBz(dto.getBz());
                        item.setBzj(dto.getBzj());
                        item.setCkj("" + dto.getCkj());
                        item.setDj("" + dto.getDj());
                        item.setJe(dto.getJe());
                        item.setSl(dto.getSl());
                        item.setSpmc(dto.getSpmc());
                        item.setSpdm(dto.getSpdm());
                        item.setZk("" + dto.getZk());
                        item.setSmall_img(dto.getSmall_img());
                        item.setBig_img(dto.getBig_img());
                        item.setIsbh(dto.getIsbh());
                        item.setZjf(dto.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm){
                            skuBean.setState(STATE_INS);
                        }
                        skuBean.setGg1mc(dto.getGg1_mc());
                        skuBean.setGg1dm(dto.getGg1_dm());
                        skuBean.setGg2mc(dto.getGg2_mc());
                        skuBean.setGg2dm(dto.getGg2_dm());
                        skuBean.setGgwz2(dto.getGgwz2());
                        skuBean.setSpdm(dto.getSpdm());
                        skuBean.setSpmc(dto.getSpmc());
                        skuBean.setSl(dto.getSl());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuList.add(skuBean);
                        item.setSku(skuList);
                        mList.add(skuBean);
                        map.put(dto.getSpdm(), item);
                        newList.add(0, item);
                    }
                }
            }
            //最后将扫描的商品与主表的商品进行合并
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList2 = DataManageUtils.transformMiDetailData(newList);
            adapter.addData(0,newList2);
            adapter.notifyDataSetChanged();//最后更新
            showTotalNumAndJe();//更新数据
            // Only selection and single-scan results set isAutoSave, so rows from a continuous
            // scan are sent later with the next save or edit.
            if (isAutoSave) {
                //保存一下
                hideLoading();
                autoUpdata();
            }
            isLxsm = false;
            isAutoSave = false;
        }
    }

    /**
     * Sends the packed detail, deletions included, to updateDetail; a null djbh goes out as the
     * empty string.
     */
    private void autoUpdata() {
        String data = DataManageUtils.getDetail(adapter.getData(), deleteList,deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, data);
    }

    @Override
    public void showRejectedList(MatchListBean bean) {

    }

    @Override
    public void showErrorReturn(GoodsReturnInfoBean bean) {

    }

    @Override
    public void showErrorType(int type) {
    }

    /**
     * Type "1" refreshes only the document state. Otherwise notice type 1 fills just the header,
     * on page 1 only; every other notice type fills the header on page 1 and appends that page's
     * goods rows.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String type) {
        if (bean.getData() != null) {
            //"1" 只刷新单据状态，其它刷新整个界面
            if ("1".equals(type)) {
                refreshStatusLayout(bean);
            } else {
                adapter.setNotice_type(this.noticeType);
                if (noticeType == 1){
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
     * Posts a refresh event, then works out the state from the record flags with recorded before
     * accepted before sent, writes it back to the list entry and swaps the menu data. When neither
     * ys nor sh is "1", the document counts as a draft and the status label is hidden.
     */
    private void refreshStatusLayout(WholesaleDetailBean bean) {
        if (bean.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            String byzd = record.getJz();//jz 1 记账
            String ys = record.getYs();//ys 1 发出
            String sh = record.getSh();//sh 1 入库
            if (docStatusList == null) return;
            if (docStatusList.size() <= docStatusPosition) return;
            MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
            // Once sent or accepted, the screen also leaves edit mode through eventEditFalse.
            if ("1".equals(ys) || "1".equals(sh)){
                eventEditFalse();
                if ("1".equals(byzd)){
                    //已记帐   切换按钮显示
                    dataBean.setStatus(MatchListBean.RjStatus.RECORD);
                    headerBinding.tvDocStatus.setText("已记账");
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    eventAdapter.setNewData(recordList);
                } else if ("1".equals(sh)) {
                    //已入库
                    dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                    headerBinding.tvDocStatus.setText("已入库");
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    eventAdapter.setNewData(enterList);
                } else {
                    //已发出
                    dataBean.setStatus(MatchListBean.RjStatus.SEND);
                    headerBinding.tvDocStatus.setText("已发出");
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    eventAdapter.setNewData(sendList);
                }
            } else {
                //草稿箱状态图标消失
                dataBean.setStatus(MatchListBean.RjStatus.DRAFT);
                headerBinding.tvDocStatus.setText("");
                headerBinding.rlDocStatus.setVisibility(View.GONE);
                eventAdapter.setNewData(draftList);
            }
        }
    }

    /**
     * On API 24 and above, sets the goods row quantity to the sum of its SKU sl values and its
     * sl_2 to the sum of their sl_1 values, both cut to int: 2.0 and 3.0 give 5.
     */
    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> findSkuList) {
        double totalQuantity = 0;
        double total_sl_1 = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            totalQuantity = findSkuList.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl).sum();
            total_sl_1 = findSkuList.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl_1).sum();
        }
        mainBean.setSl((int)totalQuantity);
        mainBean.setSl_2((int)total_sl_1);
    }

    /**
     * Adds one page of goods rows while the page number is within the server's page count. Header
     * totals come from the record, not from the rows. In edit mode the SKUs are marked unchanged
     * for plain documents and inserted for notice-based ones; notice types 2 and 3 then move
     * quantities into sl_2. The rows join mList and the adapter, and load more finishes or stops.
     */
    private void setBottomDetail(WholesaleDetailBean bean) {
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = bean.getData().getMi_detail();
        // A page past totalPage, or a missing detail, ends load more without adding rows.
        if (mi_detail!=null && mi_detail.getData() != null && index <= mi_detail.getTotalPage()){
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> skuList = mi_detail.getData();
            LogUtils.i("获取商品明细详情的数量===" + skuList.size());
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            totalNum = record.getSl();
            totalJe = record.getJe();
            totalKs = record.getKxs();
            if (skuList.size() > 0) {
                if (viewType != 0){
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : skuList) {
                        dataBean.setEdit(isEdit);
                        // Marking notice-based rows as inserted makes the first save send every
                        // row as new.
                        if (viewType == 2){
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList1 = dataBean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean mainSku : skuList1){
                                if (noticeType == 0){
                                    mainSku.setState(STATE_UN);
                                } else {
                                    mainSku.setState(STATE_INS);
                                }
                            }
                        }
                    }
                }
                // Notice type 2 copies each SKU quantity into sl_2 and keeps it; type 3 moves it
                // there and sets sl to 0, so the user enters the real counts.
                if (noticeType == 2){
                    //根据数据进行换算
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : skuList){
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> findSkuList = dto.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : findSkuList){
                            skuBean.setSl_2(skuBean.getSl());
                        }
                        totalSkuNum(dto,findSkuList);
                    }
                } else if (noticeType == 3) {
                    //带过来的数量移到sl_2，sl都设置为0
                    totalJe = 0;
                    // Type 3 zeroes the header totals because every quantity now starts at 0.
                    totalNum = 0;
                    totalKs = 0;
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : skuList){
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> findSkuList = dto.getSku();
                        //子张表的数据也需要初始化
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : findSkuList){
                            skuBean.setSl_2(skuBean.getSl());
                            skuBean.setSl(0);
                        }
                        totalSkuNum(dto,findSkuList);
                    }
                }
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : skuList){
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> findSkuList = dto.getSku();
                    mList.addAll(findSkuList);
                }
                // Rows go through transformMiDetailData3 and are appended after the rows already
                // shown.
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList = DataManageUtils.transformMiDetailData3(skuList);
                adapter.addData(newList);
                adapter.notifyDataSetChanged();
                if (headerBinding.llStoreTotal != null){
                    headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                    headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreKs.setText(totalKs+"");
                }
                binding.refreshLayout.finishLoadMore();

            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Fills every header field from the stored record and puts one matching entry into each
     * selection list, so an unchanged save sends the loaded codes. The date is today for
     * notice-based documents and the stored date otherwise.
     */
    private void setTopDetail(WholesaleDetailBean bean) {

        WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
        if (record != null) {
            String fzxx = record.getFzxx();
            String fzxxmc = record.getFzxxmc();
            // fzxx is shown only when both its code and name are present.
            if (!TextUtils.isEmpty(fzxx) && !TextUtils.isEmpty(fzxxmc)) {
                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                dto.setName(fzxxmc);
                dto.setCode(fzxx);
                dto.setCheck(true);
                currentSelectListFzxx.add(dto);
                headerBinding.tvFzxxValue.setText(fzxxmc);
            }

            // The share text later reads rq, khmc and ywy, and save sends byzd3 and lxdj.
            rq = record.getRq();
            khmc = record.getKhmc();
            ywy = record.getYgdm();
            byzd3 = record.getByzd3();
            lxdj = record.getLxdj();
            if (!TextUtils.isEmpty(lxdj)){
                footerBinding.llDdh.setVisibility(View.VISIBLE);
                footerBinding.tvDdh.setText(lxdj);
            }
            if (!TextUtils.isEmpty(byzd3)) {
                footerBinding.llTzdh.setVisibility(View.VISIBLE);
                footerBinding.tvTzdh.setText(byzd3);
            }

            qdCode = record.getQddm();
            isJs = record.getLl();

            String qdmc = record.getQdmc();
            CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
            dto.setName(qdmc);
            dto.setCode(qdCode);
            dto.setCheck(true);
            currentSelectListQd.add(dto);
            headerBinding.tvQd.setText(qdmc);
            String khmc = record.getKhmc();
            CommonFilterEntity.EntitiesDTO dto5 = new CommonFilterEntity.EntitiesDTO();
            dto5.setName(khmc);
            dto5.setCode(record.getDm1());
            dto5.setCheck(true);
            // The store entry pairs the store name with dm1, and sddm takes the same code.
            currentSelectListQdck.add(dto5);
            sddm = record.getDm1();
            String qkje = record.getQkje();
            // The debt joins the store name only when it is allowed, parses and is nonzero; other
            // cases show the bare name.
            if (showQkjePermission && !TextUtils.isEmpty(qkje)){
                try {
                    double v = Double.parseDouble(qkje);
                    if (v != 0) {
                        headerBinding.tvSd.setText(khmc + " 欠 " + NumberUtils.fromat2(v));
                    } else {
                        headerBinding.tvSd.setText(khmc);
                    }
                } catch (NumberFormatException e) {
                    headerBinding.tvSd.setText(khmc);
                }
            }  else {
                headerBinding.tvSd.setText(khmc);
            }

            ckdm = record.getCkdm();
            CommonFilterEntity.EntitiesDTO dto3 = new CommonFilterEntity.EntitiesDTO();
            dto3.setName(record.getCkmc());
            dto3.setCode(record.getCkdm());
            dto3.setCheck(true);
            currentSelectListCk.add(dto3);
            headerBinding.tvCk.setText(record.getCkmc());
            // A blank byzd12 leaves the discount empty; otherwise it is parsed and formatted with
            // fromat1.
            headerBinding.tvDiscount.setText(TextUtils.isEmpty(record.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(record.getByzd12())));
            String ygmc = record.getYgmc();
            String ygdm = record.getYgdm();
            if (!TextUtils.isEmpty(ygmc) && !TextUtils.isEmpty(ygdm)) {
                headerBinding.tvYwy.setText(ygmc);
                CommonFilterEntity.EntitiesDTO dto2 = new CommonFilterEntity.EntitiesDTO();
                dto2.setName(ygmc);
                dto2.setCode(ygdm);
                dto2.setCheck(true);
                currentSelectListYwy.add(dto2);
            }
            String byzd1 = record.getByzd1();
            try {
                // byzd1 holds a price code: "5" reads keyValues index 2. If parsing or lookup
                // fails, the raw byzd1 text is shown and valueEntity stays as set by
                // showDisplayNames.
                int position = Integer.parseInt(byzd1);
                KeyValueEntity keyValueEntity = keyValues.get(position - 3);
                headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                valueEntity.setKey(keyValueEntity.getKey());
                valueEntity.setValue(keyValueEntity.getValue());
            }catch (Exception e){
                //可能取不到，没关系
                headerBinding.tvJgxd.setText(byzd1);
            }

            String lxmc = record.getLxmc();
            String lxdm = record.getDm4();
            if (!TextUtils.isEmpty(lxmc) && !TextUtils.isEmpty(lxdm)) {
                headerBinding.tvOrderType.setText(lxmc);
                CommonFilterEntity.EntitiesDTO dto2 = new CommonFilterEntity.EntitiesDTO();
                dto2.setName(lxmc);
                dto2.setCode(lxdm);
                dto2.setCheck(true);
                currentSelectListType.add(dto2);

            }
            // Notice-based documents are dated today rather than with the notice's date.
            if (noticeType != 0){
                headerBinding.tvTime.setText(DateUtils.getToday());
            } else {
                String date = record.getRq();
                headerBinding.tvTime.setText(date);
            }
            headerBinding.tvNote.setText(record.getRemark());
        }
    }

    /**
     * Sets the drawer title for the current type and opens the drawer on the first page. A page
     * within pageCount is appended and filterIndex moves on; otherwise an empty first page calls
     * showErrorType(1001) and a later one stops load more.
     */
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
            binding.tvTitle.setText("退货类型");
        } else if (type == 52) {
            binding.tvTitle.setText("分账信息");
        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (entity != null && filterIndex <= entity.getPageCount()) {
            filterIndex++;
            // While the "selected" tab shows its filtered list, new pages go into resultList
            // without touching the adapter.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entity.getEntities());
            } else {
                resultList.addAll(entity.getEntities());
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
     * Same paging as getCommonFilterSuccess, but it limits by getTotal, converts the rows to
     * drawer entries and always appends through the adapter.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity bean) {
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (bean != null && filterIndex <= bean.getTotal()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
            for (RejectedTypeEntity.Type item : bean.getData()){
                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                dto.setCode(item.getLxdm());
                dto.setName(item.getLxmc());
                list.add(dto);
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

    /**
     * Same ending as a normal save in showSaveSuccess: close with the message, or send with
     * today's date when isCheck is set.
     */
    @Override
    public void showSuccess(String message) {
        if (!isCheck){
            Intent intent = new Intent();
            intent.putExtra("message",message);
            setResult(200, intent);
            finish();
            if (noticeType != 0){
                Intent intent1 = new Intent(this,MatchReturnHistoryActivity.class);
                AppConditionEntity condition = new AppConditionEntity();
                condition.setDateType("MONTH");
                intent1.putExtra("condition",condition);
                startActivity(intent1);
            }
        } else {
            isCheck = false;
            mPresenter.sendPtrkd(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }


    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    /**
     * After a delete, moves on to the next document in the stored list: posts the refresh event,
     * raises the position and, if another entry exists, opens it in view mode 100ms later with a
     * slide. Without one it sets result 201. This screen closes either way.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition++;
        Intent intent = new Intent(this,AddMatchReturnActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition){
            MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION",docStatusPosition);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            // Posting to the main looper delays the start so it runs after finish.
            new Handler(Looper.getMainLooper()).postDelayed(()-> {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            },100);
        } else {
            setResult(201);
        }
        finish();
    }

    /**
     * The message is ignored and the document state is reloaded.
     */
    @Override
    public void showSuccessFinish(String message) {
        refreshStatus();
    }

    /*===================----------数据请求----------===================*/
    /*===================----------数据请求----------===================*/
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        // The drawer layout loads its next filter page; the goods layout raises index and loads
        // only when a document number exists.
        if (refreshLayout == binding.srCondition) {
            getFilterList();
         } else {
            LogUtils.i("=======加载数据");
            //加载更多主表的数据
            index++;
            if (!TextUtils.isEmpty(djbh)){
                getList();
            }
        }
    }

    /**
     * Only the drawer list refreshes: page 1, no-more flag reset, list emptied, then the first
     * page is requested.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
         }
    }

    /*===================----------抽屉内容----------===================*/
    /*===================----------抽屉内容----------===================*/

    private void select(CommonFilterEntity.EntitiesDTO position) {
        // Empties the current selection list and adds the entry when it is checked, so each list
        // holds at most one pick; an unchecked tap leaves the list empty. Picking a return type
        // with an attribute also sets the discount.
        clear();
        if (type == 4) {
            if (position.isCheck()) {
                currentSelectListQdck.add(position);
            } else {
                currentSelectListQdck.remove(position);
            }
        } else if (type == 8) {
            if (position.isCheck()) {
                currentSelectListYwy.add(position);
            } else {
                currentSelectListYwy.remove(position);
            }
        } else if (type == 400) {
            if (position.isCheck()) {
                currentSelectListCk.add(position);
            } else {
                currentSelectListCk.remove(position);
            }
        } else if (type == 41) {
            if (position.isCheck()) {
                currentSelectListQd.add(position);
            } else {
                currentSelectListQd.remove(position);
            }
        } else if (type == 52) {
            if (position.isCheck()) {
                currentSelectListFzxx.add(position);
            } else {
                currentSelectListFzxx.remove(position);
            }
        }else if (type == 43) {
            if (position.isCheck()) {
                currentSelectListType.add(position);
                //选择退货类型后，折扣参考退货类型默认折扣
                String attribute = position.getAttribute();
                // The attribute is parsed as a number and formatted with fromat2 into the discount
                // field.
                if (!TextUtils.isEmpty(attribute)) {
                    double v = Double.parseDouble(attribute);
                    headerBinding.tvDiscount.setText(NumberUtils.fromat2(v));
                }
            } else {
                currentSelectListType.remove(position);
            }
        }
    }

    /**
     * Empties the list tied to the current type; for an unknown type it empties a throwaway list.
     */
    private void clear() {
        getSelectList().clear();
    }

    /**
     * Unknown types get a new empty list, so clearing and restoring for them change nothing.
     */
    private List<CommonFilterEntity.EntitiesDTO> getSelectList() {
        if (type == 4) {
            return currentSelectListQdck;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 43) {
            return currentSelectListType;
        } else if (type == 400) {
            return currentSelectListCk;
        } else if (type == 52) {
            return currentSelectListFzxx;
        }
        return new ArrayList<>();
    }

    /**
     * The "all" tab shows resultList and uses single-choice taps; the "selected" tab shows only
     * checked entries, and a tap there removes the entry, unchecks it in resultList and empties
     * the selection.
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
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Tapping a checked entry unchecks everything; tapping an unchecked one leaves
                    // it as the only checked entry.
                    boolean checked = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!checked);
                    CommonFilterEntity.EntitiesDTO dto = resultList.get(position);
                    select(dto);
                    resultAdapter.notifyDataSetChanged();
                }

            });

        } else if (checkedId == R.id.radio_two) {
            List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                if (dto.isCheck()) {
                    dto.setType(1);
                    list.add(dto);
                }
            }
            resultAdapter.setNewData(list);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (list.size() > 0) {
                        // The entry is taken out of the tab's own list and unchecked in resultList
                        // by matching codes.
                        CommonFilterEntity.EntitiesDTO dto = list.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (dto.getCode().equals(resultList.get(i).getCode())) {
                                resultList.get(i).setCheck(false);
                                break;
                            }
                        }
                        // Emptying the whole selection matches removing the one entry, since the
                        // list holds at most one.
                        clear();
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Same single-choice handling as the "all" tab, used until the tab group sets its own
     * listener.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean checked = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!checked);
            CommonFilterEntity.EntitiesDTO dto = resultList.get(position);
            select(dto);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /*===================----------抽屉内容----------===================*/
    /*===================----------抽屉内容----------===================*/
    //扫描

    private void prepareScan(boolean isContinuous) {
        // Without camera permission, an explanation popup shows first, and confirming it goes on
        // to beforeStart; with permission it goes on directly.
        boolean cameraPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!cameraPermissionGranted) {
            PermissionPopuWindown alert = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this,"相机权限说明","使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            alert.setYesOnClickListener(v->{
                beforeStart(isContinuous);
                alert.dismiss();
            });
            alert.show();
        } else {
            beforeStart(isContinuous);
        }
    }

    /**
     * Continuous mode first checks for a Bluetooth scanner and opens QRCodeMainActivity with the
     * result; single mode opens CamActivity without Bluetooth.
     */
    private void beforeStart(boolean isContinuous) {
        if (isContinuous) {
            BluetoothUtils.checkScannerConnected(this, new BluetoothUtils.ScannerCallback() {
                @Override
                public void onResult(boolean result) {
                    startScan(QRCodeMainActivity.class, "扫描条形码", true, result);
                }
            });
        } else {
            startScan(CamActivity.class, "扫描条形码",false,false);
        }
    }

    /**
     * Refreshes store, warehouse and price codes and packs them for the scanner. save(false)
     * checks the header without sending, and only a non-empty result saves the mList snapshot and
     * opens the scanner with the request code for the mode.
     */
    private void startScan(Class<?> t, String title,boolean isContinuous,boolean isBluetooth) {
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, t);
        intent.putExtra("wholesale_type",TableName);
        intent.putExtra("IS_BLUETOOTH",isBluetooth);
        if (currentSelectListQdck!= null && currentSelectListQdck.size() > 0) {
            CommonFilterEntity.EntitiesDTO c = currentSelectListQdck.get(0);
            sddm = c.getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        String key = valueEntity.getKey();
        getXdjg(key);
        intent.putExtra("khdm", sddm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        /*========校验单据========*/
        String detail = save(false);
        if (!TextUtils.isEmpty(detail)) {
            // The snapshot is taken right before the scanner starts, so it holds the current rows.
            DataManageUtils.saveSku(mList,this);
            if (isContinuous) {
                // 连续扫描(蓝牙或者相机)
                ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN_CONTINUOUS, options.toBundle());
            } else {
                // 单次扫描
                ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, options.toBundle());
            }
        }

    }

    /*===================----------主表recycler的点击事件----------===================*/
    /*===================----------主表recycler的点击事件----------===================*/

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Handles the row buttons: delete, price edit, quantity edit and the detail toggle. Every
        // path except the view-mode returns ends with a full redraw.
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.img_delete:
                //编辑或新增时放入副表，保存单据时标记删除
                //删除本条数据
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean = item;
                // Deleted rows are remembered only when creating or editing, for the next send.
                if (viewType == 2 || viewType == 1){
                    deleteMainList.add(mainBean);
                }
                //统计数据
                if (headerBinding.tvStoreSl != null) {
                    // Totals are reduced by the row: dj "40" and sl 3 take 3 from the quantity and
                    // 120 from the amount; a quantity of 0 hides the totals block.
                    int ls1 = mainBean.getSl();
                    totalNum = totalNum - ls1;
                    totalJe = totalJe - Double.parseDouble(mainBean.getDj()) * ls1;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    //全部清空删除，重新隐藏
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                // All mList rows of this spdm go, and the cached entity is dropped so a later edit
                // fetches fresh data.
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> it = mList.iterator();
                while (it.hasNext()) {
                    if (it.next().getSpdm().equals(item.getSpdm())) {
                        it.remove();
                    }
                }
                goodCarMap.remove(item.getSpdm());
                adapter.remove(item);
                // The style count becomes the number of remaining rows, unlike showTotalNumAndJe,
                // which counts only rows with a quantity.
                headerBinding.tvStoreKs.setText(adapter.getData().size()+"");
                autoUpdata();
                break;
            case R.id.iv_edit:
            case R.id.ll_edit_price:
                //编辑主表的数据
                if (viewType == 0) return;//查看状态不允许改价格
                // Price editing needs both the edit and the show permission.
                if (!editPricePermission || !showPricePermission){
                    return;
                }
                WholesaleEditPrice2PopuWindown awin = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this)
                        .asCustom(new WholesaleEditPrice2PopuWindown(this,item,max,min));
                // Replaces the row's share of the total: old dj 50 and sl 4 with new je 45 gives
                // totalJe minus 200 plus 180. Stored SKUs are marked updating so the send includes
                // them; new ones stay inserting.
                awin.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double je,double zk) {
                        //改了价格，改变主表的价格，累计子表的数据
                        double preJe = Double.parseDouble(item.getDj());
                        double sl = item.getSl();
                        totalJe = totalJe - preJe * sl;
                        item.setDj(je + "");
                        item.setZk(zk+"");
                        item.setJe(je * sl);
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = item.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                            if (!STATE_INS.equals(skuBean.getState())) {
                                skuBean.setState("updating");
                            }
                        }
                        double totalJe2 = Double.parseDouble(item.getDj()) * sl;
                        totalJe = totalJe + totalJe2;
                        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                        adapter.notifyDataSetChanged();
                        autoUpdata();
                    }
                });
                awin.show();
                break;
            //点击编辑商品颜色尺码面板，并且自动更新主表数据
            case R.id.ll_num_edit:
                //详情不让改
                if (viewType == 0) return;
                // Reuses the cached entity when there is one; otherwise the size popup opens after
                // the fetch.
                if (goodCarMap.containsKey(item.getSpdm())){
                    showBottomGoodsDetail(goodCarMap.get(item.getSpdm()),item,true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, item.getSpdm(), "", !TextUtils.isEmpty(sddm)?sddm:UserManager.getSYUserShopCode(), "zbdj", TableName,TextUtils.isEmpty(ckdm)?"":ckdm, TextUtils.isEmpty(xdjg)?"":xdjg, headerBinding.tvDiscount.getText().toString(), qdCode, TextUtils.isEmpty(djbh)?"":djbh,item);
                }
                break;
            case R.id.iv_wholesale_switch:
                //展开或收起单个商品的明细
                item.setSwitch(!item.isSwitch());
                // Toggles only this row and redraws it.
                adapter.notifyItemChanged(position);
                break;
            default:
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The two toggles work in every mode; everything after the viewType check is for create and
     * edit only. Most entries return while the drawer is open so a second drawer or popup cannot
     * start.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_wholesale_switch_main) {
            switchAllGoods();
        } else if (id == R.id.rl_switch) {
            if (headerBinding.llNote.getVisibility() == View.GONE){
                headerBinding.llNote.setVisibility(View.VISIBLE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
            } else {
                headerBinding.llNote.setVisibility(View.GONE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
            }
        }
        if (viewType == 0) return;
        switch (v.getId()) {
            case R.id.ll_add_goods:
                if (isDrawer) return;
                if (checkEdit())return;
                addMode = 0;
                // A new document without djbh is saved first; showSaveSuccess resumes the
                // selection because clickType is 3.
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                    return;
                }
                startGoodsSelect();
                break;
            case R.id.ll_add_goods_mode:
                if (isDrawer) return;
                if (checkEdit())return;
                addMode = 1;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                    return;
                }
                startGoodsSelect();
                break;
            case R.id.ll_order_type:
                if (isDrawer) return;
                // The return type drawer filters with type "th" and stores its pick as type 43.
                currentConditions = "{\"type\":\"th\"}";
                type = 43;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_discount:
                // The discount is locked once goods exist, like the other pricing fields.
                if (checkListSize()) return;
                if (isDrawer) return;
                editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1,1);
                break;
            case R.id.ll_scan_more:
                if (checkEdit()) return;
                // Continuous scanning follows the same save-first rule as the other new-document
                // actions.
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 2;
                    save(true);
                    return;
                }
                prepareScan(true);
                break;
            case R.id.ll_scan:
                if (checkEdit()) return;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 1;
                    save(true);
                    return;
                }
                prepareScan(false);
                break;
            case R.id.ll_ck:
                if (checkListSize()) return;
                if (isDrawer) return;
                // Store, warehouse and salesman lists depend on the channel, so each needs a
                // channel first and carries qdCode in its conditions.
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + qdCode + "\"}";
                type = 400;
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
            case R.id.ll_jgxd:
                if (checkListSize()) return;
                if (isDrawer) return;
                showCheckPopup();
                break;
            case R.id.ll_time:
                if (isDrawer) return;
                setDate(headerBinding.tvTime);
                break;
            case R.id.ll_fzxx:
                if (isDrawer) return;
                currentConditions = "{}";
                type = 52;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ywy:
                if (isDrawer) return;
                // The type changes before the channel check, so the early return still leaves type
                // at 8.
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
            case R.id.tv_search:
                search();
                break;
            // Cancel puts back the selection taken when the drawer opened, then closes the drawer.
            case R.id.tv_draw_cancel:
                isDrawer = false;
                clear();
                getSelectList().addAll(drawerSelectBackup);
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                // Writes the chosen name into the header field for the current type; a store pick
                // also asks for warehouse info and sets sddm.
                if (type == 4) {
                    if (currentSelectListQdck.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListQdck.get(0);
                        headerBinding.tvSd.setText(dto.getName());
                        mPresenter.getWarehouseInfo(dto.getCode());
                        sddm = dto.getCode();
                    }
                } else if (type == 400) {
                    if (currentSelectListCk.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListCk.get(0);
                        headerBinding.tvCk.setText(dto.getName());

                    }
                } else if (type == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(dto.getName());
                    }
                } else if (type == 41) {
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO d = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(d.getName());
                        // A new channel clears store, salesman and warehouse, their lists and
                        // sddm, resets the discount to "1" and blanks the price field, because all
                        // of these belong to the old channel.
                        if (!qdCode.equals(d.getCode())) {
                            qdCode = d.getCode();
                            sddm = "";
                            for (KeyValueEntity entity : keyValues) {
                                entity.setSelected(false);
                            }
                            headerBinding.tvSd.setText("");
                            headerBinding.tvYwy.setText("");
                            headerBinding.tvCk.setText("");
                            currentSelectListQdck.clear();
                            currentSelectListCk.clear();
                            currentSelectListYwy.clear();
                            //重置默认值
                            headerBinding.tvDiscount.setText("1");
                            headerBinding.tvJgxd.setText("");
                            for (KeyValueEntity entity : keyValues) {
                                entity.setSelected(false);
                            }
                        }

                        qdCode = d.getCode();

                    }
                } else if (type == 43) {
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO d = currentSelectListType.get(0);
                        headerBinding.tvOrderType.setText(d.getName());
                    }
                } else if (type == 52) {
                    if (currentSelectListFzxx.size() > 0) {
                        CommonFilterEntity.EntitiesDTO d = currentSelectListFzxx.get(0);
                        headerBinding.tvFzxxValue.setText(d.getName());
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            default:
                break;
        }

    }

}
