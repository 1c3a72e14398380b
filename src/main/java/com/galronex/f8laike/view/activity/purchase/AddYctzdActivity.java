/*
 * Shows one document titled 移仓通知单 in three modes, chosen by the intent's type extra: 0 is
 * read-only with a status action menu, 1 is new and 2 is edit. Header values are picked in a
 * right-hand drawer; the field type says which list is loaded, and each pick lands in one of the
 * currentSelectList* lists. save turns those lists into a header JSON, and
 * DataManageUtils.getDetail turns the goods rows plus deleteList and deleteMainList into the
 * detail payload for the presenter. Goods come from single or continuous scanning, the
 * goods-picker screen or the local goods database. They are merged into adapter rows and the flat
 * mList, and each change is pushed with autoUpdata. Presenter callbacks such as
 * showRejectedDetail, showSaveSuccess and showSuccessFinish decide the next step, for example
 * resuming a scan after the first save or refreshing the status after approval.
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
import com.galronex.f8laike.contract.purchase.IYctzdContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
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
import com.galronex.f8laike.databinding.HeaderYcckdAddBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.YctzdPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeMainActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.camera.scan.CameraScan;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增移仓通知单相关
 */
public class AddYctzdActivity extends XDBaseActivity<IYctzdContract.View, YctzdPresenter> implements IYctzdContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    private ActivityAddMatchBinding binding;
    private HeaderYcckdAddBinding headerBinding;
    private FooterEditDistributionBinding footerBinding;
    /**
     * Table name passed to the goods-detail, price-list, scan and goods-picker requests so they
     * read this document's table.
     */
    private String TableName = "YSEND";
    private WholesaleMainAdapter adapter;
    KeyValueEntity valueEntity = new KeyValueEntity();
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Flat list of every SKU across all goods rows. It is used to match scanned or picked goods
     * against what is already on the document, to find the next mibh and to pre-fill the size
     * popup, so it must stay in step with the SKUs inside the adapter rows.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Goods detail cached per spdm after the size popup is confirmed, so a later quantity edit
     * reopens the popup without another request; deleting a row drops its entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list handed to the adapter, so adapter.getData() and this list are the same rows.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * SKUs removed in the size popup that still have to be uploaded as deleting; updateResult
     * clears it after a successful detail upload.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole goods rows deleted in new or edit mode, passed to DataManageUtils.getDetail so the
     * server drops them too.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();

    /**
     * Result of a local 移仓性质 search; held so clearFilterList can empty it along with resultList.
     */
    private List<CommonFilterEntity.EntitiesDTO> dataTemp;
    /**
     * Document list parsed from the shared preference DOC_STATUS_DATA. The entry at
     * docStatusPosition is this document: its status picks the action menu, refreshStatusLayout
     * updates it, and the next entry is opened after a delete.
     */
    private ArrayList<MatchListBean.DataBean> docStatusList;

    private QueryConditionFilterAdapter resultAdapter;

    /**
     * Full paged data of the drawer list; filtered views (search, the radio_two checked view) swap
     * the adapter to other lists while this keeps all loaded pages.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * select clears the list for the current drawer type before adding, so a drawer pick leaves
     * one entry; every reader takes index 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYrc = new ArrayList<>(); //当前选中的移入仓
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>(); //当前选中的业务员
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>(); //当前选中的渠道
    List<CommonFilterEntity.EntitiesDTO> currentSelectListFzxx = new ArrayList<>(); //当前选中的分账信息
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>(); //当前选中的移出仓
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>(); //当前选中单据类型
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYcxz = new ArrayList<>(); //选择移仓性质
    /**
     * Copy of the current selection taken when the drawer opens, so the cancel button can put it
     * back.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();
    /**
     * The click handlers treat 0 as read-only; eventEdit switches to 2 and eventEditFalse and
     * refreshStatusLayout switch back to 0 at run time.
     */
    private int viewType = 0; //0草稿 1新增 2 编辑
    /**
     * Copied into the edit flag of each goods row built here from scan or picker results, or
     * loaded in new or edit mode.
     */
    private boolean isEdit = true;
    /**
     * True while a drawer list is open or being requested; the header click handlers return early
     * so a second tap cannot start another list request.
     */
    private boolean isDrawer = false;
    /**
     * JSON filter string sent with each drawer page request; the header click handlers set it per
     * list and search adds a KeyWords entry.
     */
    String currentConditions = "{}";
    /**
     * Next drawer page to request; onRefresh resets it to 1 and getCommonFilterSuccess increments
     * it after each page it accepts.
     */
    int filterIndex = 1;
    /**
     * Page of goods detail requested by getList; onLoadMore of the goods list increments it and
     * the header is only filled on page 1.
     */
    int index = 1;
    /**
     * Kind of list currently shown in the drawer: 4 移入仓, 8 业务员, 400 移出仓, 41 渠道, 43 发货类型, 52 分账信息
     * and 401 移仓性质, going by the titles getCommonFilterSuccess sets. select, getCurrentSelectList
     * and the confirm button branch on it.
     */
    int type = 4;
    /**
     * Sent as the ll field by save; taken from the warehouse info (byzd1) or from the loaded
     * record (ll).
     */
    String isJs = "0";
    /**
     * Channel code used as QDDM in the warehouse and salesperson filters and sent with goods and
     * price requests; changing it in the drawer resets the dependent header fields.
     */
    private String qdCode = "";
    private String sjqdCode = "";
    private String ckdm = "";
    private String sddm = "";
    //单据编号
    private String djbh;
    //原单据编号
    private String ydjh;
    //制单人
    private String zdr;
    //联系单据
    private String lxdj;
    private String byzd3;
    private boolean isCheck = false;
    //渠道名称
    private String qdmc;
    private String rq; //业务日期

    private String ywy;//业务员代码
    private String isJz; //记账

    String qd = "";
    String xdjg = "";
    /**
     * Per-SKU change states; DataManageUtils.getDetail turns them into the update_status of each
     * uploaded SKU.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";

    /**
     * Header totals; showTotalNumAndJe recomputes them from the rows, setBottomDetail takes them
     * from the record, and price edits and deletes adjust them in place.
     */
    private int totalKs;
    private double totalNum = 0;
    private double totalJe = 0;

    private String khmc = ""; //客户名称
    private String js = ""; //件数
    private String je = ""; //金额

    /**
     * 分账信息 code sent as fzxx by save when the match_fzxx preference is "1".
     */
    private String fzxxValue = "000"; //分账信息的值

    /**
     * Price, bzj and qkje visibility plus price editing, read for menu MSA128; when price is
     * hidden the amount labels show "*".
     */
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean showQkjePermission = true;
    private boolean editPricePermission;
    /**
     * Set when the execute dialog opens another screen, so onResume reloads this document's status
     * on return.
     */
    private boolean isRefreshStatusLayout = false;
    /**
     * Set when scan or goods-picking in new mode needs a first save; showSaveSuccess then
     * continues the action in clickType instead of closing.
     */
    private boolean isStartShowList = false;
    /**
     * True while a continuous-scan result is being merged; new SKUs from that batch get no
     * inserting state and DataManageUtils.have is told about the mode.
     */
    private boolean isLxsm = false;
    /**
     * Set before a goods result is merged so the merge ends with autoUpdata; cleared after each
     * merge or invalid barcode.
     */
    private boolean isAutoSave = false;
    /**
     * Index of this document in docStatusList, or -1 when none was passed; the menu and status
     * refresh only run when it lies inside the list.
     */
    private int docStatusPosition = -1;
    /**
     * Which action the date dialog confirms: 0 sends for approval, 2 terminates.
     */
    private int timeType = 0;
    /**
     * Request codes used by startScan and matched in onActivityResult for single and continuous
     * scanning.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Adapter of the status action menu; refreshStatusLayout swaps its list when the status
     * changes.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * 移仓性质 code; "0" filters both warehouse lists with XZDM ZB, any other value with SD.
     */
    private String ycxzCode = "";
    /**
     * Preference match_fzxx; "1" shows the 分账信息 row and makes save require a choice.
     */
    private String isFzxx;
    /**
     * Labels of permission buttons QX18 and QX58; they are menu entries, confirmation text, the
     * "已…" status text and the label sent with sendYctzd.
     */
    private String buttonName1 = "";
    private String buttonName2 = "";
    /**
     * Which approval send uses: 1 sends "sh1" with buttonName1, any other value "sh2" with
     * buttonName2.
     */
    private int acceptType = 0;

    /**
     * Plays the failure sound when a scan gives no usable goods; loaded in initPool and released
     * in onDestroy.
     */
    private SoundPool soundPool;
    private int soundFailed;
    /**
     * Expand state shared by all goods rows; switchAllGoods flips it and new rows copy it.
     */
    private boolean isShowDetail = false;
    private List<String> draftList;
    private List<String> acceptanceList;
    private List<String> acceptance2List;

    private List<String> codes = new ArrayList<>();
    private TextView tvTip;
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    private int noticeType; //单据来源
    private int total = 0;
    private int skuNum = 0;
    private String currCode = "";
    private int clickType; //点击类型 1 单扫 2 连扫 3 添加商品
    /**
     * Bounds handed to the price-edit popup.
     */
    double min = 0;
    double max = 1;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        // The layout comes from view binding, which is why getLayoutId returns 0.
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override

    public void onBackPressed() {
        // Read-only mode closes at once with RESULT_CANCELED and the mode in the type extra; the
        // other modes ask first when the header or list has content.
        if (viewType == 0) {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        } else {
            boolean haveData = isHaveData();
            if (haveData) {
                showDialog();
            } else {
                Intent intent = new Intent();
                intent.putExtra("type", viewType);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }
    }

    @Override
    public void initViewsAndEvents() {
        // The toolbar back icon goes through onBackPressed so it gets the same unsaved-data
        // prompt.
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initPool();

        // Permissions are read before initRecyclerView because the adapter receives them there.
        showPricePermission = PermissionUtil.getShowPricePermission("MSA128");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA128");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA128");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA128");

        Intent intent = getIntent();
        // Gson gives null when the preference is missing, so every use of docStatusList checks for
        // null.
        String docStatus = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<MatchListBean.DataBean>>() {
        }.getType(); // 获取期望的泛型类型
        docStatusList = new Gson().fromJson(docStatus, type);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        ydjh = intent.getStringExtra("ydjh");
        isJz = intent.getStringExtra("isJz");
        // Normalised to "" because save, the footer and the load-more logic test it with isEmpty
        // and put it straight into labels and requests.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        // initRecyclerView inflates headerBinding and footerBinding, so it has to run before
        // initTitle and the drawer setup, which write to the header.
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();


    }


    private boolean isHaveData() {
        // Any header date, any channel or any goods row counts as unsaved content.
        if (!TextUtils.isEmpty(headerBinding.tvTime.getText().toString())) {
            return true;
        } else if (!TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            return true;
        } else if (adapter != null && adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    private String jzr;

    private void initPool() {
        // Game usage with sonification content keeps the short failure beep on a sound stream.
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(attributes)
                .build();
        // load is asynchronous and returns the sample id later passed to play in
        // showGoodsPriceList.
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    private void releaseSoundPool() {
        // Setting the field to null makes a second call a no-op.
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
        // New mode preselects "000" shown as 未定义 for both the document type and 分账信息, then asks
        // for the default channel.
        if (viewType == 1) { //新增的样式
            setTitleName("新增移仓通知单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
            headerBinding.tvOrderType.setText("未定义");
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName("未定义");
            entitiesDTO.setCode("000");
            entitiesDTO.setCheck(true);
            currentSelectListType.add(entitiesDTO);

            headerBinding.tvFzxxValue.setText("未定义");
            CommonFilterEntity.EntitiesDTO entitiesDTO2 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO2.setName("未定义");
            entitiesDTO2.setCode("000");
            entitiesDTO2.setCheck(true);
            currentSelectListFzxx.add(entitiesDTO2);
            initDefaultDate();
        } else if (viewType == 2) { //编辑的样式
            setTitleName("移仓通知单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save(true);
            });
        } else {
            // Read-only mode offers sharing only with button QX56 permitted and a document number
            // present.
            setTitleName("移仓通知单");
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> entity = PermissionUtil.getDocumentPermission("MSA128");
            if (entity != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : entity) {
                    if ("QX56".equals(buttonPermissionsDTO.getButtonCode())) {
                        boolean hasPermission = buttonPermissionsDTO.isHasPermission();
                        if (hasPermission && !TextUtils.isEmpty(djbh)) {
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                // The share text is built at tap time, so it uses the totals and
                                // header values loaded by then; the amount is "*" without price
                                // permission.
                                js = NumberUtils.fromat3(totalNum);
                                je = NumberUtils.fromat2(totalJe);
                                List<String> list = new ArrayList<>();
                                list.add("单号: " + djbh);
                                list.add("日期: " + rq);
                                list.add("渠道: " + qdmc);
                                list.add("业务员: " + ywy);
                                list.add("件数: " + js);
                                list.add("金额: " + (showPricePermission ? "¥" + je : "*"));
                                ShareBasePopupWindow popupWindow1 = (ShareBasePopupWindow) new XPopup.Builder(AddYctzdActivity.this)
                                        .asCustom(new ShareBasePopupWindow(this, "移仓通知单", djbh, list, showPricePermission, showQkjePermission));
                                popupWindow1.show();
                            });
                        }
                    }
                }
            }
        }
    }

    private void initDefaultDate() {
        // A new document starts with discount 1 and the first channel from a type 41 request; its
        // last argument is true where getFilterList passes false, and getCommonFilterDefault
        // handles the default result.
        headerBinding.tvDiscount.setText("1");
        type = 41; //渠道
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    private void initDrawerLayout() {
        // Also requests the price display names; their callback, showDisplayNames, loads the
        // document detail, so in read-only and edit modes the detail waits for the price names.
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 点击了搜索按钮 直接搜索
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
                //打开的时候默认选择
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                // Snapshot of the selection for the current type, restored by the cancel button.
                drawerSelectBackup = new ArrayList<>(getCurrentSelectList());
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing by swipe also resets the guard, so the header fields can open the drawer
                // again.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        //获取价格显示名
        mPresenter.getDisplayNames("1");
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    private void initResultRecyclerView() {
        // Refresh is off for this list; onRefresh is called directly to reload from page 1 and
        // load-more fetches the following pages.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(layoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    public void search() {
        //收起键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String trim = binding.edtSearch.getText().toString();
        // 移仓性质 has only two local entries, so it is filtered in memory by name or code; repeated
        // searches filter the list already shown, and an empty query restores both entries.
        if (type == 401) { //移仓性质本地搜索
            if (TextUtils.isEmpty(trim)) { //恢复原来的数据
                setYcxzData();
            } else {
                List<CommonFilterEntity.EntitiesDTO> data = resultAdapter.getData();
                dataTemp = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    CommonFilterEntity.EntitiesDTO dto = data.get(i);
                    if (dto.getName().contains(trim) || dto.getCode().contains(trim)) {
                        dataTemp.add(dto);
                    }
                }
                resultAdapter.setNewData(dataTemp);
                resultAdapter.notifyDataSetChanged();
            }
        } else {
            // Other lists search on the server: the keyword is added to the current filter, for
            // example {"QDDM":"A1"} becomes {"QDDM":"A1","KeyWords":"x"}, and the list reloads
            // from page 1.
            JSONObject jsonObject = JSONObject.parseObject(currentConditions);
            jsonObject.put("KeyWords", trim);
            currentConditions = jsonObject.toJSONString();
            onRefresh(binding.srCondition);
        }
    }

    private void showDialog() {
        // Save-and-quit saves, whose success callback closes the screen; quit closes without
        // saving; cancel only dismisses.
        FormPriceAgreePopupWindow formPriceAgreePopupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        formPriceAgreePopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        formPriceAgreePopupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        formPriceAgreePopupWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        formPriceAgreePopupWindow.show();
    }

    /**
     * Builds the header JSON, returning "" after a toast when a required value is missing, in this
     * order: 移出仓, 移入仓 (different from 移出仓), type, channel, date, salesperson, 分账信息 if enabled,
     * 移仓性质. With shouldToast true it also sends the header and the detail diff to saveYctzd;
     * startScan passes false to validate only.
     */
    private String save(boolean shouldToast) {
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(djbh)) {
            // With a source document the number goes out as byzd3 and the source number as lxdj
            // instead of djbh.
            if (noticeType != 0) {
                jsonObject.put("lxdj", ydjh);
                jsonObject.put("byzd3", djbh);
            } else {
                LogUtils.i("传递djbh===========" + djbh);
                jsonObject.put("djbh", djbh);
            }

        }

        // Values loaded by setTopDetail replace those set above.
        if (!TextUtils.isEmpty(lxdj)) {
            jsonObject.put("lxdj", lxdj);
        }

        if (!TextUtils.isEmpty(byzd3)) {
            jsonObject.put("byzd3", byzd3);
        }

        // An empty channel list leaves qd at its last value.
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = currentSelectListQd.get(0).getCode();
        }
        jsonObject.put("qddm", qd);

        // The codes are re-read from the selection lists so a cleared list empties ckdm and sddm
        // before they are checked.
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
            LogUtils.i("==========" + ckdm);
        } else {
            ckdm = "";
        }
        if (TextUtils.isEmpty(ckdm)) {
            baseShowToast("请选择移出仓");
            return "";
        }
        jsonObject.put("dm1", ckdm);

        if (currentSelectListYrc != null && currentSelectListYrc.size() > 0) {
            sddm = currentSelectListYrc.get(0).getCode();
        } else {
            sddm = "";
        }
        if (TextUtils.isEmpty(sddm)) {
            baseShowToast("请选择移入仓");
            return "";
        }
        jsonObject.put("dm2", sddm);

        if (sddm.equals(ckdm)) {
            baseShowToast("移入仓和移出仓不能一致");
            return "";
        }
        //处理单据类型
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

        String time = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq", time);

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
        String note = headerBinding.tvNote.getText().toString();
        jsonObject.put("bz", TextUtils.isEmpty(note) ? "" : note);
        jsonObject.put("sddm", UserManager.getSYUserShopCode());
        jsonObject.put("user_code", UserManager.getSYUserCode());
        // The chosen price key is turned into the numeric code sent as byzd1; an unmatched key
        // leaves xdjg as it was.
        String key = valueEntity.getKey();
        LogUtils.i("选择的价格======" + key);
        checkJgxd(key);
        jsonObject.put("byzd1", xdjg);
        jsonObject.put("ll", isJs);

        // The 分账 code is only sent when the match_fzxx preference is "1".
        if ("1".equals(isFzxx)) {
            if (currentSelectListFzxx == null || currentSelectListFzxx.size() == 0) {
                baseShowToast("请选择分账信息");
                return "";
            }
            fzxxValue = currentSelectListFzxx.get(0).getCode();
            jsonObject.put("fzxx", fzxxValue);
        }

        if (currentSelectListYcxz == null || currentSelectListYcxz.size() == 0) {
            baseShowToast("请选择移仓性质");
            return "";
        }
        jsonObject.put("fplx", currentSelectListYcxz.get(0).getCode());
        jsonObject.put("zdr", jzr);

        String data = jsonObject.toJSONString();
        // Reading the detail only when sending keeps the validate-only call from startScan free of
        // the diff build.
        if (shouldToast) {
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.saveYctzd(data, detail);
        }

        return data;
    }

    private void checkJgxd(String key) {
        // Maps the eight price keys to "0"…"7", for example "SJ1" gives "4"; any other key, null
        // included, leaves xdjg unchanged.
        if ("BZJJ".equals(key)) {
            xdjg = "0";
        }
        if ("JJ1".equals(key)) {
            xdjg = "1";
        }
        if ("JJ2".equals(key)) {
            xdjg = "2";
        }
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
    public void showDisplayNames(List<DisplayNameEntity> entitys) {
        // Document detail is loaded here rather than at start-up so the price names are known when
        // setTopDetail resolves byzd1.
        if (viewType != 1) { //非新增时加载单据详情
            getList();
        }
        if (entitys != null && entitys.size() > 0) {
            for (int i = 0; i < entitys.size(); i++) {
                String name = entitys.get(i).getParamDisplay();
                String key = entitys.get(i).getParamName();
                // Only the eight price keys are kept, in server order. The switch matches in upper
                // case, and each entry is stored with its key upper-cased.
                switch (key.toUpperCase()) {
                    case "JJ1":
                    case "JJ2":
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                    case "BZJJ":
                    case "BZSJ":
                        KeyValueEntity keyValueEntity = new KeyValueEntity();
                        keyValueEntity.setKey(key.toUpperCase());
                        keyValueEntity.setValue(name);
                        keyValues.add(keyValueEntity);
                        break;
                }
            }

        }
        if (keyValues.size() > 0) {
            // The first key in server order that the user may see becomes the default price, for
            // example JJ1 hidden and SJ1 allowed picks SJ1.
            for (KeyValueEntity keyValueEntity : keyValues) {
                String key = keyValueEntity.getKey();
                if (PermissionUtil.checkPricePermission(key)) {
                    getXdjg(key);
                    headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                    valueEntity.setKey(keyValueEntity.getKey());
                    valueEntity.setValue(keyValueEntity.getValue());
                    break;
                }
            }
        }
    }

    private void getXdjg(String key) {
        checkJgxd(key);
    }

    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean entity) {
        // Fills discount, price choice and salesperson from the chosen 移入仓; called after
        // confirming that warehouse in the drawer.
        if (entity != null) {
            MatchWarehouseInfoBean.DataBean data = entity.getData();
            if (data != null) {
                data.getQkje();
                double zk = data.getZk();
                // A zero discount is shown as 1.
                zk = zk == 0 ? 1 : zk;
                String jgsd = data.getJgsd();
                LogUtils.d("========" + jgsd);
                isJs = data.getByzd1();
                headerBinding.tvDiscount.setText(zk + "");
                // The warehouse's price key is only applied when the user may see that price; its
                // numeric code is used as the index into keyValues, and when that lookup fails the
                // raw key is shown.
                if (PermissionUtil.checkPricePermission(jgsd)) {
                    checkJgxd(jgsd);
                    try {
                        int index = Integer.parseInt(xdjg);
                        KeyValueEntity keyValueEntity = keyValues.get(index);
                        LogUtils.d("========" + keyValueEntity.getValue());
                        headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                        valueEntity.setKey(keyValueEntity.getKey());
                        valueEntity.setValue(keyValueEntity.getValue());
                    } catch (Exception e) {
                        headerBinding.tvJgxd.setText(jgsd);
                    }
                }
                String ygmc = data.getYgmc();
                // The warehouse's salesperson replaces any earlier salesperson choice.
                if (!TextUtils.isEmpty(ygmc)) {
                    headerBinding.tvYwy.setText(ygmc);
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setName(ygmc);
                    entitiesDTO.setCode(data.getYgdm());
                    entitiesDTO.setCheck(true);
                    currentSelectListYwy.clear();
                    currentSelectListYwy.add(entitiesDTO);
                }
            } else {
                // Without warehouse data the defaults are discount 1, the first price name and ll
                // "0".
                headerBinding.tvDiscount.setText("1");
                KeyValueEntity keyValueEntity = keyValues.get(0);
                headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                valueEntity.setKey(keyValueEntity.getKey());
                valueEntity.setValue(keyValueEntity.getValue());
                isJs = "0";
            }
        }

    }


    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        //先比较明细列表数据
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
                    if (mainBean.getSpdm().equals(skuBean.getSpdm())) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = mainBean.getSku();
                        sku.add(skuBean);
                    }
                }
            }
        }

        //删除主列表
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skulist = mainBean.getSku();
                LogUtils.i("列表sku数据===" + skulist.size());
                JSONArray skuDetailJson = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skulist) {
                    skuBean.setState(STATE_DEL);
                    JSONObject skuObject = new JSONObject();
                    skuObject.put("mibh", skuBean.getMibh());
                    skuObject.put("gg1dm", skuBean.getGg1dm());
                    skuObject.put("gg2dm", skuBean.getGg2dm());
                    skuObject.put("sl", skuBean.getSl());
                    skuObject.put("spdm", skuBean.getSpdm());
                    skuObject.put("spmc", skuBean.getSpmc());
                    skuObject.put("sl_1", skuBean.getSl_1());
                    skuObject.put("sl_2", skuBean.getSl_2());
                    skuObject.put("sl_3", skuBean.getSl_3());
                    String state = skuBean.getState();
                    if (STATE_INS.equals(state)) {
                        skuObject.put("update_status", "inserting");
                    } else if (STATE_UPDATE.equals(state)) {
                        skuObject.put("update_status", "updating");
                    } else if (STATE_DEL.equals(state)) {
                        skuObject.put("update_status", "deleting");
                    } else if (STATE_UN.equals(state)) {
                        continue;
                    }
                    skuDetailJson.add(skuObject);
                }

                JSONObject mainJson = new JSONObject();
                mainJson.put("bz", mainBean.getBz());
                mainJson.put("bzj", mainBean.getBzj());
                mainJson.put("ckj", mainBean.getCkj());
                mainJson.put("dj", mainBean.getDj());
                mainJson.put("je", mainBean.getJe());
                mainJson.put("sl", mainBean.getSl());
                mainJson.put("spdm", mainBean.getSpdm());
                mainJson.put("spmc", mainBean.getSpmc());
                mainJson.put("zk", mainBean.getZk());
                mainJson.put("sku", skuDetailJson);
                jsonArray.add(mainJson);
            }
            deleteMainList.clear();
        }

        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skulist = mainBean.getSku();
            LogUtils.i("列表sku数据===" + skulist.size());
            JSONArray skuDetailJson = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skulist) {
                JSONObject skuObject = new JSONObject();
                skuObject.put("mibh", skuBean.getMibh());
                skuObject.put("gg1dm", skuBean.getGg1dm());
                skuObject.put("gg2dm", skuBean.getGg2dm());
                skuObject.put("sl", skuBean.getSl());
                skuObject.put("spdm", skuBean.getSpdm());
                skuObject.put("spmc", skuBean.getSpmc());
                skuObject.put("sl_1", skuBean.getSl_1());
                skuObject.put("sl_2", skuBean.getSl_2());
                skuObject.put("sl_3", skuBean.getSl_3());
                String state = skuBean.getState();
                if (STATE_INS.equals(state)) {
                    skuObject.put("update_status", "inserting");
                } else if (STATE_UPDATE.equals(state)) {
                    skuObject.put("update_status", "updating");
                } else if (STATE_DEL.equals(state)) {
                    skuObject.put("update_status", "deleting");
                } else if (STATE_UN.equals(state)) {
                    continue;
                }
                skuDetailJson.add(skuObject);
            }
            JSONObject mainJson = new JSONObject();
            mainJson.put("bz", mainBean.getBz());
            mainJson.put("bzj", mainBean.getBzj());
            mainJson.put("ckj", mainBean.getCkj());
            mainJson.put("dj", mainBean.getDj());
            mainJson.put("je", mainBean.getJe());
            mainJson.put("sl", mainBean.getSl());
            mainJson.put("spdm", mainBean.getSpdm());
            mainJson.put("spmc", mainBean.getSpmc());
            mainJson.put("zk", mainBean.getZk());
            mainJson.put("sku", skuDetailJson);
            jsonArray.add(mainJson);
        }

        return jsonArray.toJSONString();
    }

    private void initRecyclerView() {
        // Sets up the goods list and then its header and footer, which all header and footer
        // fields depend on.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(layoutManager);
        adapter = new WholesaleMainAdapter(list);
        adapter.setShowMatch(true);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        // Read-only mode uses show type 0; otherwise documents without a source use type 1 and
        // documents with one use type 0.
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            //单据来源
            adapter.setShowType(noticeType == 0 ? 1 : 0);
        }
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);

        // Without a document number there are no server pages to load.
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }

        adapter.setOnItemChildClickListener(this);

        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
                // A row tap opens the size popup from the cached goods detail, or requests it with
                // the current warehouse, price code, discount and channel; the reply arrives in
                // showGoodsDetailList.
                if (viewType == 0) { //只读状态
                    return;
                }
                if (goodCarMap.containsKey(dataBean.getSpdm())) {
                    SyGoodsDetailEntity goodsDetailEntity = goodCarMap.get(dataBean.getSpdm());
                    showBottomGoodsDetail(goodsDetailEntity, dataBean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE,
                            dataBean.getSpdm(), "",
                            TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "zbdj", TableName,
                            TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            headerBinding.tvDiscount.getText().toString(), qdCode,
                            !TextUtils.isEmpty(djbh) ? djbh : "",
                            dataBean);
                }

            }
        });
        addHeaderView();
        addFooterView();

    }

    public void addFooterView() {
        // Rebuilt from scratch, so a second call does not add a second footer.
        adapter.removeAllFooterView();
        footerBinding = FooterEditDistributionBinding.inflate(getLayoutInflater());
        footerBinding.tvNoteTitle.setText("移仓通知单号");
        footerBinding.tvProducerTitle.setText("制单人");
        footerBinding.tvProducer.setText(jzr);
        // Without a source document the number goes in the delivery-note label; otherwise the
        // notice and source numbers get their own rows, shown only when present.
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

    public void addHeaderView() {
        // Rebuilt from scratch; the date starts as today and setTopDetail may replace it.
        adapter.removeAllHeaderView();
        headerBinding = HeaderYcckdAddBinding.inflate(getLayoutInflater());
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        // The 分账信息 row is hidden unless the preference is "1".
        isFzxx = SPUtils.getInstance().getString("match_fzxx");
        if ("1".equals(isFzxx)) {
            headerBinding.llFzxx.setVisibility(View.VISIBLE);
        }
        if (viewType == 0) {
            // Read-only mode hides the edit bar and builds the action menu from this document's
            // status and the MSA128 button permissions.
            headerBinding.llEdit.setVisibility(View.GONE);
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                MatchListBean.RjStatus status = dataBean.getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> entity = PermissionUtil.getDocumentPermission("MSA128");
                if (entity == null) {
                    entity = new ArrayList<>();
                }
                //草稿状态的操作
                draftList = new ArrayList<>();
                //已审核状态的操作
                acceptanceList = new ArrayList<>();
                acceptance2List = new ArrayList<>();
                // Draft actions: the QX18 approval button under its own name, 修改 for QX48 and 删除
                // for QX11, in the order the permissions list them.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : entity) {
                    if ("QX18".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            buttonName1 = buttonPermissionsDTO.getButtonName();
                            draftList.add(buttonName1);
                        }
                    } else if ("QX48".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            draftList.add("修改");
                        }
                    } else if ("QX11".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            draftList.add("删除");
                        }
                    }
                }
                // After first approval: QX58 under its own name, 终止 for QX62 and 反审 for QX72.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : entity) {
                    if ("QX58".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            buttonName2 = buttonPermissionsDTO.getButtonName();
                            acceptanceList.add(buttonName2);
                        }
                    } else if ("QX62".equals(buttonPermissionsDTO.getButtonCode())) { // 终止
                        if (buttonPermissionsDTO.isHasPermission()) {
                            acceptanceList.add("终止");
                        }
                    } else if ("QX72".equals(buttonPermissionsDTO.getButtonCode())) { // 反审
                        if (buttonPermissionsDTO.isHasPermission()) {
                            acceptanceList.add("反审");
                        }
                    }
                }

                // After second approval: 执行 for QX63, 终止 and 反审.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : entity) {
                    if ("QX63".equals(buttonPermissionsDTO.getButtonCode())) { // 执行
                        if (buttonPermissionsDTO.isHasPermission()) {
                            acceptance2List.add("执行");
                        }
                    } else if ("QX62".equals(buttonPermissionsDTO.getButtonCode())) { // 终止
                        if (buttonPermissionsDTO.isHasPermission()) {
                            acceptance2List.add("终止");
                        }
                    } else if ("QX72".equals(buttonPermissionsDTO.getButtonCode())) { // 反审
                        if (buttonPermissionsDTO.isHasPermission()) {
                            acceptance2List.add("反审");
                        }
                    }
                }

                // Status picks the menu and the "已…" label; a terminated document gets the label
                // and no menu.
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
        } else {
            // Edit and new modes wire the header fields instead.
            initClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    private void initMorePopup(List<String> popupMenuList) {
        // Dropdown of actions opened from the toolbar's more icon; each entry asks for
        // confirmation first.
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                //控制整个PopupWindow的透明度(0.0f-1.0f)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rv = mMenuPop.findViewById(R.id.rv_doc_event);
        rv.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, popupMenuList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // The separator line is hidden under the last entry.
                helper.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };
        rv.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                // Acts only when the tapped index and docStatusPosition are inside their lists.
                if (data.size() > position && docStatusList != null && docStatusList.size() > docStatusPosition) {
                    MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                    String event = (String) data.get(position);
                    if ("修改".equals(event)) {
                        eventEdit();
                    } else if ("删除".equals(event)) {
                        DialogUtil.showConfirmDialog(AddYctzdActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteYctzd(djbh);
                            }
                        });
                    } else if (!TextUtils.isEmpty(buttonName1) && buttonName1.equals(event)) {
                        DialogUtil.showConfirmDialog(AddYctzdActivity.this, "温馨提示", "该单据是否真的" + buttonName1 + "吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                acceptType = 1;
                                send(dataBean);
                            }
                        });
                    } else if (!TextUtils.isEmpty(buttonName2) && buttonName2.equals(event)) {
                        DialogUtil.showConfirmDialog(AddYctzdActivity.this, "温馨提示", "该单据是否真的" + buttonName2 + "吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                acceptType = 2;
                                send(dataBean);
                            }
                        });
                    } else if ("执行".equals(event)) {
                        DialogUtil.showConfirmDialog(AddYctzdActivity.this, "温馨提示", "该单据是否真的执行吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                execute(dataBean);
                            }
                        });
                    } else if ("反审".equals(event)) {
                        DialogUtil.showConfirmDialog(AddYctzdActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reverseApproval(dataBean);
                            }
                        });
                    } else if ("终止".equals(event)) {
                        DialogUtil.showConfirmDialog(AddYctzdActivity.this, "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                revoke(dataBean);
                            }
                        });
                    }
                }
            }
        });
        // The menu is shifted left by 56 dp so it lines up under the icon.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56), 0));
    }

    private void revoke(MatchListBean.DataBean dataBean) {
        // Termination always asks for a date, starting from now with rule "0".
        timeType = 2;
        showTimeSelect(dataBean, DateUtils.getTime(), "0");
    }

    private void eventEdit() {
        // Turns read-only into edit mode in place: rows become editable, SKUs are marked unchanged
        // so only later edits are uploaded, the save icon replaces the share and more icons and
        // the header fields become clickable.
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            dataBean.setEdit(true);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                skuBean.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
            save(true);
        });
        goneRightImgV2();
        goneRightImg();
        initClick();
    }

    private void eventEditFalse() {
        // Back to read-only: edit bar and row editing off and the first toolbar slot hidden.
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            dataBean.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    private void reverseApproval(MatchListBean.DataBean dataBean) {
        // Sent directly over the network with table DSEND instead of through the presenter; status
        // 1 refreshes the document status through showSuccessFinish, any other status shows the
        // server message.
        NetworkUtils.makeMultipartRequest2(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), "DSEND", new NetworkUtils.ApiCallback<FormNullEntity>() {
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

    private void execute(MatchListBean.DataBean dataBean) {
        // Stores number, maker and source number before the request, because the execute-success
        // dialog passes them to the next screen.
        djbh = dataBean.getDjbh();
        zdr = dataBean.getZdr();
        ydjh = dataBean.getYdjh();
        mPresenter.executeYctzd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    private void send(MatchListBean.DataBean dataBean) {
        // The time_rule preference, default "1", picks the approval date: "0" and "1" let the user
        // pick starting from the document date, "2" uses the current time and "3" the document
        // date; other values do nothing.
        timeType = 0;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==send===" + timeRule);
        if ("0".equals(timeRule)) {
            String time = dataBean.getRq();
            showTimeSelect(dataBean, time, timeRule);
        } else if ("1".equals(timeRule)) {
            String time = dataBean.getRq();
            showTimeSelect(dataBean, time, timeRule);
        } else if ("2".equals(timeRule)) { //系统时间
            mPresenter.sendYctzd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), acceptType == 1 ? "sh1" : "sh2", acceptType == 1 ? buttonName1 : buttonName2);
        } else if ("3".equals(timeRule)) { //业务日期
            mPresenter.sendYctzd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq(), acceptType == 1 ? "sh1" : "sh2", acceptType == 1 ? buttonName1 : buttonName2);
        }
    }

    private void showTimeSelect(MatchListBean.DataBean dataBean, String time, String timeRule) {
        // The chosen date goes to a confirmation popup, and its time is what gets sent.
        CalendarBottomSheetDialogFragment fragment = CalendarBottomSheetDialogFragment.newInstance(time, timeRule);
        fragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(dataBean, selectedDate);
            }
        });
        fragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(MatchListBean.DataBean dataBean, String time) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, time));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                doTimeSelectApproval(dataBean, alert);
            }
        });
        alert.show();
    }

    private void doTimeSelectApproval(MatchListBean.DataBean dataBean, AlertTimeRulePopuWindow alert) {
        // timeType says whether the date confirms an approval or a termination; it is set by send
        // and revoke before the dialog opens.
        if (timeType == 0) {
            mPresenter.sendYctzd(dataBean.getDjbh(), UserManager.getUserName(), alert.getTime(), acceptType == 1 ? "sh1" : "sh2", acceptType == 1 ? buttonName1 : buttonName2);
        } else if (timeType == 2) {
            mPresenter.cancelYctzd(dataBean.getDjbh(), UserManager.getUserName(), alert.getTime());
        }
    }


    private void initClick() {
        // Only edit and new modes attach these, so read-only headers ignore taps except for the
        // switch and expand icons.
        headerBinding.llYcxz.setOnClickListener(this);
        headerBinding.llQd.setOnClickListener(this);//渠道
        headerBinding.llYcc.setOnClickListener(this); //移出仓
        headerBinding.llYrc.setOnClickListener(this);//移入仓
        headerBinding.llDiscount.setOnClickListener(this);//折扣
        headerBinding.llYwy.setOnClickListener(this);//业务员
        headerBinding.llJgxd.setOnClickListener(this); //价格选定
        headerBinding.llTime.setOnClickListener(this); //业务日期
        headerBinding.llNote.setOnClickListener(this); //备注
        headerBinding.rlSwitch.setOnClickListener(this); //备注展开收起
        headerBinding.llScan.setOnClickListener(this); //单扫
        headerBinding.llScanMore.setOnClickListener(this); //连扫
        headerBinding.llAddGoods.setOnClickListener(this);//添加商品
        headerBinding.llOrderType.setOnClickListener(this);// 发货类型
        headerBinding.llFzxx.setOnClickListener(this);// 分账信息
    }


    /**
     * Returns true when a header value needed before adding goods is missing, after showing which
     * one; callers stop on true.
     */
    private boolean checkEdit() {
        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvYcc.getText().toString())) {
            baseShowToast("请选择移出仓库");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvYrc.getText().toString())) {
            baseShowToast("请选择移入仓库");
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
     * True once goods exist; channel, warehouses, 移仓性质, discount and price choice are locked from
     * then on.
     */
    private boolean checkListSize() {
        if (adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    private void editPrice(int position, String oldPrice, int i, int max) {
        // Only position -1, the header discount, is handled; the popup limit comes from max.
        EditFormPricePopupWindow formPricePopupWindow = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this, max));
        formPricePopupWindow.setTitle("请输入折扣（0-1的小数）");
        formPricePopupWindow.setOldPrice(oldPrice);
        // 设置确认按钮点击事件回调
        formPricePopupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == -1) {
                    headerBinding.tvDiscount.setText(formPricePopupWindow.price);
                }

            }
        });
        formPricePopupWindow.show();
    }


    public void setDate(TextView tvTime) {
        // Year, month and day only, between 2013-01-01 and 2050-12-31, starting at today; the
        // result is written straight into the given label.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(DateUtils.getDate(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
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
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();

        Dialog mDialog = pvTime.getDialog();
        // Shown as a bottom dialog; if the picker has no dialog nothing is shown.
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


    private void showCheckPopup() {
        PricePopupWindow popupWindow = (PricePopupWindow) new XPopup.Builder(this)
                .asCustom(new PricePopupWindow(this, keyValues));
        // 设置确认按钮点击事件回调
        popupWindow.setTitle("请选择选定价格");
        // The picked entry replaces valueEntity; xdjg follows the next time checkJgxd runs, at
        // save, scan or goods picking.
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

    public void showMyDialog() {
        // Opens with the current note and writes the edited note back to the label.
        NotePopuWindown noteWindown = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        // 设置确认按钮点击事件回调
        noteWindown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noteWindown != null) {
                    String note = noteWindown.getNote();
                    headerBinding.tvNote.setText(note);
                }
            }
        });
        noteWindown.show();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void clearFilterList() {
        // dataTemp is emptied as well so a stale search result cannot reappear.
        resultList.clear();
        if (dataTemp != null) {
            dataTemp.clear();
        }
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity detailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        // Presenter reply to a goods-detail request; opens the size popup without the cached
        // values.
        showBottomGoodsDetail(detailEntity, dataBean, false);
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {
        // Only the first entry is used; a channel default also switches type to 8, so a following
        // default reply fills the salesperson.
        if (entity != null) {
            List<CommonFilterEntity.EntitiesDTO> entitiesDTOList = entity.getEntities();
            if (entitiesDTOList != null && entitiesDTOList.size() > 0) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = entitiesDTOList.get(0);
                if (type == 41) { // 渠道
                    currentSelectListQd.add(entitiesDTO);
                    headerBinding.tvQd.setText(entitiesDTO.getName());
                    qdCode = entitiesDTO.getCode();
                    this.type = 8;
                } else if (type == 8) { //默认业务员
                    currentSelectListYwy.add(entitiesDTO);
                    headerBinding.tvYwy.setText(entitiesDTO.getName());
                }
            }
        }
    }

    private void switchAllGoods() {
        // Applies the main expand switch to every row and to rows added later through
        // isShowDetail.
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            dataBean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 展示商品明细底部弹窗
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity detailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean, boolean setValue) {
        // Opens only when the goods detail has at least one colour entry. Sizes already on the
        // document are pre-filled from mList when spdm, colour name and code and size name and
        // code all match.
        if (detailEntity != null && detailEntity.getData() != null && detailEntity.getData().size() > 0) {
            detailEntity.setMiDetail(dataBean);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean databean : mList) {
                List<SyGoodsDetailEntity.DataBean> dlist = detailEntity.getData();
                for (SyGoodsDetailEntity.DataBean dataBean1 : dlist) {
                    if (dataBean1.getGoodsCode().equals(databean.getSpdm()) && databean.getGg1mc().equals(dataBean1.getGg1mc()) && databean.getGg1dm().equals(dataBean1.getGg1dm())) {
                        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean1.getSizeinfo();
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                            if (sizeinfoBean.getGg2mc().equals(databean.getGg2mc()) && sizeinfoBean.getGg2dm().equals(databean.getGg2dm())) {
                                sizeinfoBean.setSelectCount((int) databean.getSl());
                                sizeinfoBean.setSl_1((int) databean.getSl_1());
                            }
                        }
                    }
                }
            }
            BottomGoodsEditPopuWindown popuWindow = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                    .asCustom(new BottomGoodsEditPopuWindown(this, detailEntity, showPricePermission));
            String zjdh = footerBinding.tvTzdh.getText().toString();
            // Popup mode 2 when the footer shows a notice number, matching the note on this line.
            if (!TextUtils.isEmpty(zjdh)) { //有通知单号时不能修改规格数量
                popuWindow.setIsWholesale(2);
            }
            popuWindow.show();
            popuWindow.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity detailEntity) { //点击确定的回调
                    // On confirm the row and its SKUs are rebuilt, totals recomputed and the
                    // change uploaded before the popup closes.
                    LogUtils.i("购物车确认");
                    editBottomData(detailEntity, dataBean);
                    showTotalNumAndJe();
                    autoUpdata();
                    adapter.notifyDataSetChanged();
                    if (popuWindow != null) {
                        popuWindow.dismiss();
                    }
                }
            });
        }
    }

    private void editBottomData(SyGoodsDetailEntity detailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        // Rebuilds one goods row from the confirmed popup: caches the detail, resets quantity and
        // amount, rebuilds the colour-by-size grid, adds SKUs for newly counted sizes and removes
        // SKUs whose count went to zero.
        goodCarMap.put(detailEntity.getMiDetail().getSpdm(), detailEntity); //缓存商品详情
        List<SyGoodsDetailEntity.DataBean> data = detailEntity.getData();
        dataBean.setJe(0);
        dataBean.setSl(0);

        // Row 0 of the grid is the size header, each further row is one colour with its counts
        // placed under the matching size.
        List<List<Object>> goodsSkuDetails = dataBean.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        String initDetail1 = "颜色尺码"; // 首列固定为"颜色尺码"
        List<Object> ss = new ArrayList<>(Collections.singletonList(initDetail1));
        goodsSkuDetails.add(ss);

        // Every size with a count is collected with its ggwz2 value, which must parse as an
        // integer.
        Map<String, Integer> treeMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean dataBean1 : data) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean1.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean : sizeinfo) {
                if (bean.getSelectCount() > 0) {
                    treeMap.put(bean.getGg2mc(), Integer.parseInt(bean.getGgwz2()));
                }
            }
        }
        // 对尺码按排序值排序
        List<Object> sortedSizes = new ArrayList<>();
        // Size columns are sorted with streams on API 24 and above, and with Collections.sort below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sortedSizes = treeMap.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue()) // 按值排序
                    .map(Map.Entry::getKey) // 提取键
                    .collect(Collectors.toList());
            goodsSkuDetails.get(0).addAll(sortedSizes);
        } else {
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(treeMap.entrySet());
            Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                    return a.getValue().compareTo(b.getValue());
                }
            });
            for (Map.Entry<String, Integer> entry : entries) {
                sortedSizes.add(entry.getKey());
            }
            goodsSkuDetails.get(0).addAll(sortedSizes);
        }

        for (SyGoodsDetailEntity.DataBean dataBean1 : data) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean1.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean : sizeinfo) {
                String spdm = dataBean1.getGoodsCode();
                String spmc = dataBean1.getGoodsName();
                if (bean.getSelectCount() > 0) {
                    String gg1mc = dataBean1.getGg1mc();
                    String gg2mc = bean.getGg2mc();
                    // A counted size not yet in mList becomes an inserting SKU copying the row's
                    // prices, added to its row and to mList.
                    boolean havekey = DataManageUtils.haveSubmitList(bean, spdm, mList, dataBean);
                    if (!havekey) { //添加新的明细
                        LogUtils.i(spmc + "  添加新的上传商品明细" + gg1mc + gg2mc);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setSl(bean.getSelectCount());
                        skuBean.setSpmc(spmc);
                        skuBean.setSpdm(spdm);
                        skuBean.setGg1mc(bean.getGg1mc());
                        skuBean.setGg1dm(bean.getGg1dm());
                        skuBean.setGg2mc(bean.getGg2mc());
                        skuBean.setGg2dm(bean.getGg2dm());
                        skuBean.setJe(dataBean.getJe());
                        skuBean.setDj(dataBean.getDj());
                        skuBean.setBzj(dataBean.getBzj());
                        skuBean.setCkj(dataBean.getCkj());
                        skuBean.setZk(dataBean.getZk());
                        skuBean.setIsbh(dataBean.getIsbh());
                        addMainList(skuBean);
                        mList.add(skuBean);
                    }
                    int num = bean.getSelectCount();
                    // When the colour row lookup gives -1 a new row is appended and its index
                    // used.
                    int firstX = dataBean.getColorRowIndex(gg1mc);
                    if (firstX == -1) {
                        // 新增颜色行
                        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList(gg1mc)));
                        firstX = goodsSkuDetails.size() - 1;
                    }
                    // 定位尺码列
                    List<Object> firstColor = goodsSkuDetails.get(0);
                    int secondY = firstColor.indexOf(gg2mc); // 直接查找第一行尺码
                    List<Object> targetRow = goodsSkuDetails.get(firstX);
                    // The colour row is padded with nulls up to the size column so set does not go
                    // out of range, for example size index 3 on a row of length 1 adds two nulls.
                    int requiredSize = secondY + 1;
                    // 扩容颜色行到尺码列数
                    while (targetRow.size() < requiredSize) {
                        targetRow.add(null);
                    }
                    // 设置目标单元格的数量
                    targetRow.set(secondY, (Integer) num);

                    // Quantity accumulates over the counted sizes and the amount is price times
                    // quantity, for example dj "10" with counts 2 and 3 gives 5 and 50.
                    dataBean.setSl(dataBean.getSl() + num);
                    dataBean.setJe(Double.parseDouble(dataBean.getDj()) * dataBean.getSl());
                } else { //没选择 有就要删除
                    // A size with no count removes its SKU from mList. In new mode, whose SKUs are
                    // uploaded as they are added, it is taken off its goods row and queued in
                    // deleteList. An inserting SKU is also taken off its goods row, and a server SKU
                    // goes to deleteList to be uploaded as deleting.
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                        if (skuBean.getSpdm().equals(spdm) && skuBean.getGg1dm().equals(bean.getGg1dm()) && skuBean.getGg2dm().equals(bean.getGg2dm())) {
                            if (viewType == 1) { //新增单据已上传,从明细删除并添加进删除列表
                                DataManageUtils.removeMainList(skuBean, adapter);
                                deleteList.add(skuBean);
                                iterator.remove();
                                continue;
                            }
                            if (STATE_INS.equals(skuBean.getState())) { //新增后还删除的
                                DataManageUtils.removeMainList(skuBean, adapter);
                                iterator.remove();
                            } else {
                                deleteList.add(skuBean);
                                iterator.remove();
                            }
                            LogUtils.i("设置已有数据状态" + "3333" + deleteList.size());
                        }
                    }

                }
            }
        }
    }

    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        // The SKU is attached to every row with the same spdm.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            if (dataBean.getSpdm().equals(skuBean.getSpdm())) {
                dataBean.getSku().add(skuBean);
            }
        }
    }

    private void showTotalNumAndJe() {
        // Nothing to do before the header exists.
        if (headerBinding.llStoreTotal == null) {
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        // Counts rows with a positive quantity, for example rows of 3, 0 and 2 give 2 rows, 5
        // pieces.
        int ks = 0;
        for (int i = 0; i < data.size(); i++) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = data.get(i);
            int sl = dataBean.getSl();
            if (sl > 0) {
                ks = ks + 1;
            }
            totalNum = totalNum + sl;
            totalJe = totalJe + dataBean.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(ks + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 移入仓 code and price code are refreshed first because all three result branches send
        // them.
        if (currentSelectListYrc != null && currentSelectListYrc.size() > 0) {
            sddm = currentSelectListYrc.get(0).getCode();
        }
        String key = valueEntity.getKey();
        checkJgxd(key);
        if (resultCode == RESULT_OK && requestCode == 202) {
            // Result 202 is the goods picker: an empty extra means the picks were written to the
            // local database, otherwise the extra is sent to the price-list request.
            String stringExtra = data.getStringExtra("reuslt_goods_car");
            LogUtils.i("返回选择商品信息=====" + stringExtra);
            isAutoSave = true;
            if (TextUtils.isEmpty(stringExtra)) { //走选择商品
                List<GoodsDetailBean> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (list != null) {
                    LogUtils.i("选择的商品数量=====" + list.size());
                    showGoodsPriceList2(list);
                }
            } else { //从商品列表回来
                mPresenter.getGoodPriceList(stringExtra, sddm, "", "0", false, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN) { //单扫
            if (data != null) {
                LogUtils.i("单扫返回信息=========");
                // A single barcode is wrapped as a one-item array with quantity 1 and mode sm so
                // it uses the same price request as continuous scanning.
                String result = CameraScan.parseScanResult(data);
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sptm", result);
                jsonObject.put("sl", "1");
                jsonObject.put("syfs", "sm");
                jsonArray.add(jsonObject);
                isAutoSave = true;
                mPresenter.getGoodPriceList(jsonArray.toJSONString(), sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS) { //连扫
            if (data != null) {
                // Continuous scanning returns the JSON array itself; isLxsm marks the merge that
                // follows.
                String jsonArrayStr = data.getStringExtra(CameraScan.SCAN_RESULT);
                if (jsonArrayStr != null) {
                    isLxsm = true;
                    mPresenter.getGoodPriceList(jsonArrayStr, sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
                }
            }
        }
    }

    private void showGoodsPriceList2(List<GoodsDetailBean> data) {
        // The local picks are deleted before merging, so they are read only once.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (data != null && data.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listData = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> maps = new HashMap<>();
            for (GoodsDetailBean dataBean : data) {
                // Goods already on the document are skipped. A second size of goods first seen in
                // this batch joins the row built for it, with its quantity and amount added to
                // that row.
                if (!DataManageUtils.haveMlist(dataBean, adapter, mList)) {
                    if (maps.containsKey(dataBean.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainDataBean = maps.get(dataBean.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(dataBean.getGg1_mc());
                        skuBean.setGg1dm(dataBean.getGg1_dm());
                        skuBean.setGg2mc(dataBean.getGg2_mc());
                        skuBean.setGg2dm(dataBean.getGg2_dm());
                        skuBean.setGgwz2(dataBean.getGgwz2());
                        skuBean.setSpdm(dataBean.getSpdm());
                        skuBean.setSpmc(dataBean.getSpmc());
                        // Each SKU gets the largest mibh in mList plus one, for example 7 becomes
                        // 8, and mList grows before the next one is numbered.
                        int maxMibh = NumberUtils.getMaxMibh(mList) + 1;
                        skuBean.setMibh(String.valueOf(maxMibh));
                        skuBean.setSl(dataBean.getSl());
                        if (mainDataBean != null) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = mainDataBean.getSku();
                            skuBeans.add(skuBean); //保存到主列表中
                            mainDataBean.setSl(mainDataBean.getSl() + dataBean.getSl());
                            mainDataBean.setJe(mainDataBean.getJe() + dataBean.getJe());
                        }
                        mList.add(skuBean);
                        continue;
                    }

                    //加入明细中
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean obj = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                    obj.setEdit(isEdit);
                    obj.setSwitch(isShowDetail);
                    obj.setBzj(dataBean.getBzj());
                    obj.setCkj(dataBean.getCkj() + "");
                    obj.setDj(dataBean.getDj() + "");
                    obj.setJe(dataBean.getJe());
                    obj.setSl(dataBean.getSl());
                    obj.setSpmc(dataBean.getSpmc());
                    obj.setSpdm(dataBean.getSpdm());
                    obj.setZk(dataBean.getZk() + "");
                    obj.setSmall_img(dataBean.getSmall_img());
                    obj.setBig_img(dataBean.getBig_img());
                    obj.setIsbh(dataBean.getIsbh());
                    obj.setZjf(dataBean.getZjf());
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setState(STATE_INS);
                    skuBean.setGg1mc(dataBean.getGg1_mc());
                    skuBean.setGg1dm(dataBean.getGg1_dm());
                    skuBean.setGg2mc(dataBean.getGg2_mc());
                    skuBean.setGg2dm(dataBean.getGg2_dm());
                    skuBean.setGgwz2(dataBean.getGgwz2());
                    skuBean.setSpdm(dataBean.getSpdm());
                    skuBean.setSpmc(dataBean.getSpmc());
                    skuBean.setSl(dataBean.getSl());
                    int maxMibh = NumberUtils.getMaxMibh(mList) + 1;
                    skuBean.setMibh(String.valueOf(maxMibh));
                    skuList.add(skuBean);
                    obj.setSku(skuList);

                    mList.add(skuBean);
                    maps.put(dataBean.getSpdm(), obj);
                    // New rows go to the front, and the transformed rows are inserted at index 0,
                    // so new goods appear at the top.
                    listData.add(0, obj);
                }
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listMainData = DataManageUtils.transformMiDetailData(listData);
            adapter.addData(0, listMainData);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            //自动保存单据
            if (isAutoSave) {
                // Only merges started by picking or single scanning upload at once; both flags
                // reset afterwards either way.
                baseHideLoading();
                autoUpdata();
            }
            isLxsm = false;
            isAutoSave = false;

        } else {
            showToast("没有对应的商品信息");
        }
    }


    @Override
    public YctzdPresenter initPresenter() {
        return new YctzdPresenter();
    }

    public void getList() {
        // Read-only mode asks with the flag "1", the others with "0"; pages hold 20 rows.
        mPresenter.getYctzdDetail(index + "", 20 + "", djbh, viewType == 0 ? "1" : "0");
    }

    public void getFilterList() {
        // 移出仓 (type 400) uses the same server list as 移入仓, type 4, with its own filter; pages hold
        // 15 rows.
        mPresenter.getCommonFilter((type == 400 ? 4 : type) + "", filterIndex, 15, currentConditions, false, false);
    }


    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }


    @Override
    public void showLoading(String msg) {
        baseShowLoading("");
    }


    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    @Override
    public void refreshDataFinish() {
        // These refresh callbacks act on the drawer list only.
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

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean flag) { //true 表示扫码过来的
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> data = entity.getData();
            if (data != null && data.size() > 0) {
                for (SyShowPriceListEntity.DataBean dataBean : data) {
                    if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                        showToast("条码无效");
                        baseHideLoading();
                        isLxsm = false;
                        isAutoSave = false;
                        if (flag) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        return;
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listData = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> maps = new HashMap<>();
                for (SyShowPriceListEntity.DataBean dataBean : data) {
                    // Same merge as showGoodsPriceList2, except that DataManageUtils.have also
                    // gets the continuous-scan flag and continuous-scan SKUs get no inserting
                    // state.
                    if (!DataManageUtils.have(dataBean, adapter, isLxsm, mList)) {
                        if (maps.containsKey(dataBean.getSpdm())) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainDataBean = maps.get(dataBean.getSpdm());
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
                            }
                            skuBean.setGg1mc(dataBean.getGg1_mc());
                            skuBean.setGg1dm(dataBean.getGg1_dm());
                            skuBean.setGg2mc(dataBean.getGg2_mc());
                            skuBean.setGg2dm(dataBean.getGg2_dm());
                            skuBean.setGgwz2(dataBean.getGgwz2());
                            skuBean.setSpdm(dataBean.getSpdm());
                            skuBean.setSpmc(dataBean.getSpmc());
                            int maxMibh = NumberUtils.getMaxMibh(mList) + 1;
                            skuBean.setMibh(String.valueOf(maxMibh));
                            skuBean.setSl(dataBean.getSl());
                            if (mainDataBean != null) {
                                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = mainDataBean.getSku();
                                skuBeans.add(skuBean); //保存到主列表中
                                mainDataBean.setSl(mainDataBean.getSl() + dataBean.getSl());
                                mainDataBean.setJe(mainDataBean.getJe() + dataBean.getJe());
                            }
                            mList.add(skuBean);
                            continue;
                        }

                        //加入明细中
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean obj = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        obj.setEdit(isEdit);
                        obj.setSwitch(isShowDetail);
                        obj.setBz(dataBean.getBz());
                        obj.setBzj(dataBean.getBzj());
                        obj.setCkj(dataBean.getCkj() + "");
                        obj.setDj(dataBean.getDj() + "");
                        obj.setJe(dataBean.getJe());
                        obj.setSl(dataBean.getSl());
                        obj.setSpmc(dataBean.getSpmc());
                        obj.setSpdm(dataBean.getSpdm());
                        obj.setZk(dataBean.getZk() + "");
                        obj.setSmall_img(dataBean.getSmall_img());
                        obj.setBig_img(dataBean.getBig_img());
                        obj.setIsbh(dataBean.getIsbh());
                        obj.setZjf(dataBean.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm) {
                            skuBean.setState(STATE_INS);
                        }
                        skuBean.setGg1mc(dataBean.getGg1_mc());
                        skuBean.setGg1dm(dataBean.getGg1_dm());
                        skuBean.setGg2mc(dataBean.getGg2_mc());
                        skuBean.setGg2dm(dataBean.getGg2_dm());
                        skuBean.setGgwz2(dataBean.getGgwz2());
                        skuBean.setSpdm(dataBean.getSpdm());
                        skuBean.setSpmc(dataBean.getSpmc());
                        skuBean.setSl(dataBean.getSl());
                        int maxMibh = NumberUtils.getMaxMibh(mList) + 1;
                        skuBean.setMibh(String.valueOf(maxMibh));
                        skuList.add(skuBean);
                        obj.setSku(skuList);

                        mList.add(skuBean);
                        maps.put(dataBean.getSpdm(), obj);
                        listData.add(0, obj);
                    }
                }

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listMainData = DataManageUtils.transformMiDetailData(listData);
                adapter.addData(0, listMainData);
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                //自动保存单据
                if (isAutoSave) {
                    baseHideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;
            } else {
                showToast(entity.getMessage());
                if (flag) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (flag) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }
        // Loading is hidden on every path, including empty and failed results.
        baseHideLoading();
    }


    private void autoUpdata() { // 自动更新明细
        // Uploads the current diff of rows, deleted SKUs and deleted rows against this document
        // number, or "" before the first save; updateResult handles the reply.
        String changeDetail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, changeDetail);
    }

    @Override
    public void showRejectedList(MatchListBean listBean) {
        // noop
    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String detailType) {
        // detailType "1" only refreshes the status. Other values fill the header on the first
        // page, and the goods rows too unless noticeType is 1.
        if (bean.getData() != null) {
            if ("1".equals(detailType)) {
                refreshStatusLayout(bean);
            } else {
                adapter.setNotice_type(noticeType);
                if (noticeType == 1) {
                    if (index == 1) setTopDetail(bean); //只有顶部的详情
                } else {
                    if (index == 1) setTopDetail(bean);
                    setBottomDetail(bean); //底部明细的详情
                }
            }
        }
        // Loading is hidden even when the reply has no data.
        baseHideLoading();
    }

    private void refreshStatusLayout(WholesaleDetailBean bean) {
        // Fires a refresh event for other screens, then derives the status from the record: ys "1"
        // is approved and read-only, with sp "1" terminated, jz "0" first approval, otherwise
        // second approval; anything else is a draft. The cached list entry and the menu follow.
        if (bean.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            String jz = record.getJz();
            String ys = record.getYs();
            String sp = record.getSp();
            if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                if ("1".equals(ys)) { //已经审核
                    viewType = 0;
                    eventEditFalse();
                    if ("1".equals(sp)) {
                        headerBinding.tvDocStatus.setText("已终止");
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        goneRightAll();
                        dataBean.setStatus(MatchListBean.RjStatus.REVOKE);
                    } else {
                        if ("0".equals(jz)) {
                            headerBinding.tvDocStatus.setText("已" + buttonName1);
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(acceptanceList);
                            dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                        } else {
                            headerBinding.tvDocStatus.setText("已" + buttonName2);
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(acceptance2List);
                            dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE2);
                        }
                    }
                } else { //草稿
                    dataBean.setStatus(MatchListBean.RjStatus.DRAFT);
                    headerBinding.tvDocStatus.setText("");
                    headerBinding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                }
            }
        }
    }

    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainMatchBean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list) {
        // Sums SKU quantities into the row quantity and SKU sl_1 into row sl_2, truncated to int;
        // the sums use streams only on API 24 and above.
        double totalSl = 0;
        double totalWcsl = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            totalSl = list.stream()
                    .mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl)
                    .sum();
            totalWcsl = list.stream()
                    .mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl_1)
                    .sum();
        }
        mainMatchBean.setSl((int) totalSl);
        mainMatchBean.setSl_2((int) totalWcsl);
    }

    private void setBottomDetail(WholesaleDetailBean bean) {
        // Appends one page of goods rows while index does not exceed the total pages, then
        // finishes load-more; otherwise reports no more data.
        WholesaleDetailBean.DataBeanX.MiDetailBean miDetailBean = bean.getData().getMi_detail();
        if (miDetailBean != null && miDetailBean.getData() != null && index <= miDetailBean.getTotalPage()) { //页数不能超过
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> datas = miDetailBean.getData();
            LogUtils.i("获取商品明细详情的数量===" + datas.size());
            if (datas.size() > 0) {
                if (viewType != 0) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : datas) {
                        dataBean.setEdit(isEdit);
                        // In edit mode SKUs of a document without a source are unchanged, while
                        // those of a document with a source are inserting so the whole content is
                        // uploaded as new.
                        if (viewType == 2) { //编辑
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                                if (noticeType == 0) {
                                    skuBean.setState(STATE_UN);
                                } else {
                                    skuBean.setState(STATE_INS);
                                }
                            }
                        }
                    }
                }
                WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
                // Totals come from the record, not from summing the page.
                totalNum = record.getSl();
                totalJe = record.getJe();
                totalKs = record.getKxs();
                // Source types 2 and 3 copy each SKU quantity into sl_2; type 3 also zeroes the
                // quantity and the totals.
                if (noticeType == 2) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : datas) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                            skuBean.setSl_2(skuBean.getSl());
                        }
                        totalSkuNum(dataBean, skuList);
                    }
                } else if (noticeType == 3) {
                    totalNum = 0;
                    totalJe = 0;
                    totalKs = 0;
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : datas) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                            skuBean.setSl_2(skuBean.getSl());
                            skuBean.setSl(0);
                        }
                        totalSkuNum(dataBean, skuList);
                    }
                }

                // Each page's SKUs are added to mList so later scans and popups see them.
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : datas) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBean.getSku();
                    mList.addAll(skuList);
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listData = DataManageUtils.transformMiDetailData3(datas);
                adapter.addData(listData);
                adapter.notifyDataSetChanged();
                if (headerBinding.llStoreTotal != null) {
                    headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                    headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreKs.setText(totalKs + "");
                }
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void setTopDetail(WholesaleDetailBean bean) {
        // Fills every header field and its selection list from the record; called on page 1 only.
        WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
        if (record != null) {
            String fzxx = record.getFzxx();
            String fzxxmc = record.getFzxxmc();
            if (!TextUtils.isEmpty(fzxx) && !TextUtils.isEmpty(fzxxmc)) {
                CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                entity.setName(fzxxmc);
                entity.setCode(fzxx);
                entity.setCheck(true);
                currentSelectListFzxx.add(entity);
                headerBinding.tvFzxxValue.setText(fzxxmc);
            }
            rq = record.getRq();
            khmc = record.getKhmc();
            ywy = record.getYgdm();
            ycxzCode = record.getFplx();
            byzd3 = record.getByzd3();
            lxdj = record.getLxdj();
            if (!TextUtils.isEmpty(lxdj)) {
                footerBinding.llDdh.setVisibility(View.VISIBLE);
                footerBinding.tvDdh.setText(lxdj);
            }
            if (!TextUtils.isEmpty(byzd3)) {
                footerBinding.llTzdh.setVisibility(View.VISIBLE);
                footerBinding.tvTzdh.setText(byzd3);
            }
            // The channel, 移出仓 and 移入仓 lists get the record's values added with check set, so the
            // drawer confirm and save read them.
            qdCode = record.getQddm();
            isJs = record.getLl();
            qdmc = record.getQdmc();
            CommonFilterEntity.EntitiesDTO qdData = new CommonFilterEntity.EntitiesDTO();
            qdData.setName(qdmc);
            qdData.setCode(qdCode);
            qdData.setCheck(true);
            currentSelectListQd.add(qdData);
            headerBinding.tvQd.setText(qdmc);
            // The 移出仓 label shows the record's khmc with code dm1.
            String ckmc = record.getKhmc();
            CommonFilterEntity.EntitiesDTO ckData = new CommonFilterEntity.EntitiesDTO();
            ckData.setName(ckmc);
            ckData.setCode(record.getDm1());
            ckData.setCheck(true);
            currentSelectListCk.add(ckData);
            ckdm = record.getDm1();
            LogUtils.i("==========" + ckdm);
            headerBinding.tvYcc.setText(ckmc);

            String ycxz = record.getFplx();
            if (!TextUtils.isEmpty(ycxz)) {
                // fplx "0" shows as 移仓, any other non-empty value as 移店.
                String ycxzName = "0".equals(ycxz) ? "移仓" : "移店";
                CommonFilterEntity.EntitiesDTO ycxzData = new CommonFilterEntity.EntitiesDTO();
                ycxzData.setName(ycxzName);
                ycxzData.setCode(ycxz);
                ycxzData.setCheck(true);
                currentSelectListYcxz.add(ycxzData);
                headerBinding.tvYcxz.setText(ycxzName);
            }
            LogUtils.i("=====" + ycxz);

            // The 移入仓 entry uses ckmc and ckdm, while sddm takes dm2.
            sddm = record.getDm2(); //移入仓
            ckData = new CommonFilterEntity.EntitiesDTO();
            ckData.setName(record.getCkmc());
            ckData.setCode(record.getCkdm());
            ckData.setCheck(true);
            currentSelectListYrc.add(ckData);
            headerBinding.tvYrc.setText(record.getCkmc());

            // An empty byzd12 shows blank. Otherwise it must be numeric; a non-numeric value throws here.
            headerBinding.tvDiscount.setText(TextUtils.isEmpty(record.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(record.getByzd12())));

            String ygmc = record.getYgmc(); //业务员
            String ygdm = record.getYgdm();
            if (!TextUtils.isEmpty(ygmc) && !TextUtils.isEmpty(ygdm)) {
                headerBinding.tvYwy.setText(ygmc);
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setName(ygmc);
                entitiesDTO.setCode(ygdm);
                entitiesDTO.setCheck(true);
                currentSelectListYwy.add(entitiesDTO);
            }

            // byzd1 is read as an index into keyValues; when parsing or lookup fails the raw value
            // is shown.
            String jgxd = record.getByzd1();
            try {
                int index = Integer.parseInt(jgxd);
                KeyValueEntity keyValueEntity = keyValues.get(index);
                headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                valueEntity.setKey(keyValueEntity.getKey());
                valueEntity.setValue(keyValueEntity.getValue());
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(jgxd);
            }

            String lxmc = record.getLxmc();
            String dm4 = record.getDm4();
            if (!TextUtils.isEmpty(lxmc) && !TextUtils.isEmpty(dm4)) {
                headerBinding.tvOrderType.setText(lxmc);
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setName(lxmc);
                entitiesDTO.setCode(dm4);
                entitiesDTO.setCheck(true);
                currentSelectListType.add(entitiesDTO);
            }
            //有来源单据时日期为当天 否则为单据日期
            if (noticeType != 0) {
                headerBinding.tvTime.setText(DateUtils.getToday());
            } else {
                String date = record.getRq();
                headerBinding.tvTime.setText(date);
            }
            headerBinding.tvNote.setText(record.getBz());
        }
    }


    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {
        // The title follows the list type; the first page opens the drawer.
        if (type == 4) {
            binding.tvTitle.setText("移入仓");
        } else if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 400) {
            binding.tvTitle.setText("移出仓");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 43) {
            binding.tvTitle.setText("发货类型");
        } else if (type == 52) {
            binding.tvTitle.setText("分账信息");
        }
        if (filterIndex == 1) { //打开弹窗
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        // A page is accepted while filterIndex does not exceed the page count, for example three
        // pages are accepted as 1, 2 and 3, after which filterIndex is 4.
        if (entity != null && filterIndex <= entity.getPageCount()) {
            filterIndex++;
            // When the adapter shows a filtered list, new pages only go into resultList so the
            // filtered view is not mixed.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entity.getEntities());
            } else {
                resultList.addAll(entity.getEntities());
            }
        } else {
            // An empty first page reports error 1001; a later page past the end marks no more
            // data.
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void getRejectedType(RejectedTypeEntity typeEntity) {
        // Same paging as getCommonFilterSuccess but bounded by total and with type codes and names
        // copied into the drawer entries.
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) { //打开弹窗
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (typeEntity != null && filterIndex <= typeEntity.getTotal()) {
            filterIndex++;
            List<RejectedTypeEntity.Type> list = typeEntity.getData();
            List<CommonFilterEntity.EntitiesDTO> newList = new ArrayList<>();
            for (RejectedTypeEntity.Type type : list) {
                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                dto.setCode(type.getLxdm());
                dto.setName(type.getLxmc());
                newList.add(dto);
            }
            resultAdapter.addData(newList);
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showSuccess(String message) {
        // Closes with result 200 and the message; with a source document it also opens the history
        // screen filtered to the month.
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(200, intent);
            finish();
            if (noticeType != 0) { //有来源单据时跳转到单据历史界面
                Intent historyIntent = new Intent(this, MatchHistoryActivity.class);
                AppConditionEntity conditionEntity = new AppConditionEntity();
                conditionEntity.setDateType("MONTH");
                historyIntent.putExtra("condition", conditionEntity);
                startActivity(historyIntent);
            }
        } else {
            // Otherwise the saved document is sent straight for first approval with the current
            // time.
            isCheck = false;
            acceptType = 1;
            mPresenter.sendYctzd(djbh, UserManager.getUserName(), DateUtils.getTime(), "sh1", buttonName1);
        }

    }

    //删除成功后打开列表中的下一张单据并关闭当前界面
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        // Moves to the next document in the cached list.
        docStatusPosition += 1;
        Intent intent = new Intent(this, AddYctzdActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            // The next document opens after 100 ms with a slide animation, in read-only mode.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);
        } else {
            // Result 201 tells the caller there was no next document.
            setResult(201);
        }
        finish();
    }

    @Override
    public void showSuccessFinish(String message) {
        // A successful execute offers the follow-up choices; other messages only reload the
        // status.
        if ("执行成功".equals(message)) {
            showExecutDialog();
        } else {
            refreshStatus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set by the execute dialog, so the status is reloaded after returning from the screen it
        // opened.
        if (isRefreshStatusLayout) {
            refreshStatus();
        }
    }

    private void showExecutDialog() {
        // Each choice opens AddYcckdActivity in edit mode with this document's numbers and
        // NOTICE_TYPE 1, 2 or 3, and marks this screen for a status refresh on return.
        AlertExecutPopuWindow popupWindow = (AlertExecutPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertExecutPopuWindow(this));
        popupWindow.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefreshStatusLayout = true;
                Intent intent = new Intent(AddYctzdActivity.this, AddYcckdActivity.class);
                intent.putExtra("type", 2); //编辑进入
                intent.putExtra("djbh", djbh);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("NOTICE_TYPE", 1);
                startActivity(intent);
            }
        });
        popupWindow.setOnNoticeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefreshStatusLayout = true;
                Intent intent = new Intent(AddYctzdActivity.this, AddYcckdActivity.class);
                intent.putExtra("type", 2); //编辑进入
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 2);
                startActivity(intent);
            }
        });

        popupWindow.setOnZeroClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefreshStatusLayout = true;
                Intent intent = new Intent(AddYctzdActivity.this, AddYcckdActivity.class);
                intent.putExtra("type", 2); //编辑进入
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 3);
                startActivity(intent);
            }
        });
        popupWindow.show();
    }

    private void refreshStatus() {
        // Page 1 of size 1 with detail type "1" makes showRejectedDetail update the status only.
        mPresenter.getYctzdDetail("1", "1", djbh, "1");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The drawer list loads its next page; the goods list moves to the next page and loads
        // only when there is a document number.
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the drawer list reloads: page 1, no-more flag reset and old entries cleared before
        // the request.
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    private void select(CommonFilterEntity.EntitiesDTO data) {
        // Single choice: the list for the current type is emptied, then the tapped entry is added
        // if now checked.
        clear();
        if (type == 4) {
            if (data.isCheck()) {
                currentSelectListYrc.add(data);
            } else {
                currentSelectListYrc.remove(data);
            }
        } else if (type == 8) {
            if (data.isCheck()) {
                currentSelectListYwy.add(data);
            } else {
                currentSelectListYwy.remove(data);
            }
        } else if (type == 400) {
            if (data.isCheck()) {
                currentSelectListCk.add(data);
            } else {
                currentSelectListCk.remove(data);
            }
        } else if (type == 41) { // 渠道
            if (data.isCheck()) {
                currentSelectListQd.add(data);
            } else {
                currentSelectListQd.remove(data);
            }
        } else if (type == 52) { // 分账信息
            if (data.isCheck()) {
                currentSelectListFzxx.add(data);
            } else {
                currentSelectListFzxx.remove(data);
            }
        } else if (type == 43) { // 单据类型
            if (data.isCheck()) {
                currentSelectListType.add(data);
                // A document type with an attribute sets the discount from it, formatted to two
                // decimals.
                String attr = data.getAttribute();
                if (!TextUtils.isEmpty(attr)) {
                    double attEntity = Double.parseDouble(attr);
                    headerBinding.tvDiscount.setText(NumberUtils.fromat2(attEntity));
                }
            } else {
                currentSelectListType.remove(data);
            }
        } else if (type == 401) { //选择移仓性质
            if (data.isCheck()) {
                currentSelectListYcxz.add(data);
            } else {
                currentSelectListYcxz.remove(data);
            }
        }
    }

    private void clear() {
        getCurrentSelectList().clear();
    }

    private List<CommonFilterEntity.EntitiesDTO> getCurrentSelectList() {
        // An unknown type gets a fresh list, so clear and restore have no lasting effect.
        if (type == 4) {
            return currentSelectListYrc;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) { // 渠道
            return currentSelectListQd;
        } else if (type == 43) { // 单据类型
            return currentSelectListType;
        } else if (type == 400) {
            return currentSelectListCk;
        } else if (type == 52) { // 分账信息
            return currentSelectListFzxx;
        } else if (type == 401) { //选择移仓性质
            return currentSelectListYcxz;
        }
        return new ArrayList<>();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The full view shows every loaded entry as type 0 and toggles single choice on tap.
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                dto.setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    if (resultList.size() > position) {
                        boolean isCheck = resultList.get(position).isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setCheck(false);
                        }
                        resultList.get(position).setCheck(!isCheck);
                        CommonFilterEntity.EntitiesDTO data = resultList.get(position);
                        select(data);
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (checkedId == R.id.radio_two) {
            // The checked view shows selected entries as type 1; a tap removes the entry, unchecks
            // it in the full list and empties the current selection.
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
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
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


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Default drawer tap handler: checks only the tapped entry, or unchecks it if it was
        // checked, then records the choice.
        if (adapter instanceof QueryConditionFilterAdapter && adapter.getData().size() > position) {
            List<?> data = adapter.getData();
            boolean isCheck = ((CommonFilterEntity.EntitiesDTO) data.get(position)).isCheck();
            for (int i = 0; i < data.size(); i++) {
                ((CommonFilterEntity.EntitiesDTO) data.get(i)).setCheck(false);
            }
            ((CommonFilterEntity.EntitiesDTO) data.get(position)).setCheck(!isCheck);
            CommonFilterEntity.EntitiesDTO dto = (CommonFilterEntity.EntitiesDTO) data.get(position);
            select(dto);
            resultAdapter.notifyDataSetChanged();
        }
    }

    private void prepareScan(boolean continuousScan) {
        // 在需要扫码的地方启动扫码界面
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionPopuWindown.setYesOnClickListener(view -> {
                beforeStart(continuousScan);
                permissionPopuWindown.dismiss();
            });
            permissionPopuWindown.show();
        } else {
            beforeStart(continuousScan);
        }
    }

    @Override
    public void showErrorToast(String e) {
        baseShowToast(e);
    }

    private void beforeStart(boolean continuousScan) {
        // Continuous scanning and single scanning use different scanner screens.
        if (continuousScan) {
            startScan(QRCodeMainActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    private void startScan(Class<?> clazz, String title, boolean continuousScan) {
        // The scanner receives the current warehouses, price code, discount, channel and document
        // number so it can price goods itself.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, clazz);
        intent.putExtra("wholesale_type", TableName);
        if (currentSelectListYrc != null && currentSelectListYrc.size() > 0) {
            sddm = currentSelectListYrc.get(0).getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        checkJgxd(valueEntity.getKey());
        intent.putExtra("khdm", sddm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, continuousScan);
        // save(false) only validates the header; when valid the current SKUs are stored for the
        // scanner and it starts with request code 2 or 1.
        String save = save(false);
        if (!TextUtils.isEmpty(save)) {
            DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(this, intent, continuousScan ? 2 : 1, compat.toBundle());
        }
    }

    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {
        // A plain save shows a tip and closes once it is dismissed.
        if (!isStartShowList) {
            if (!isCheck) {
                setResult(200, new Intent());
                TipDialog.show("保存成功", WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                    @Override
                    public void onDismiss(WaitDialog dialog) {
                        finish(); //提示消失后关闭界面
                    }
                });
            } else {
                isCheck = false;
                acceptType = 1;
                mPresenter.sendYctzd(djbh, UserManager.getUserName(), DateUtils.getTime(), "sh1", buttonName1);
            }
        } else { //保存单据后，继续之前的操作
            // A first save started by scan or goods picking takes the new document number, shows
            // it in the footer and resumes the action in clickType.
            isStartShowList = false;
            djbh = bean.getData().getDjbh();
            if (footerBinding.tvDeliveryNoteNumber != null && !TextUtils.isEmpty(djbh)) {
                footerBinding.tvDeliveryNoteNumber.setText(djbh);
                adapter.notifyDataSetChanged();
            }
            if (clickType == 1) { //单扫
                prepareScan(false);
            } else if (clickType == 2) { //连扫
                prepareScan(true);
            } else if (clickType == 3) {//商品选择
                startGoodsSelect();
            }

        }


    }

    private void startGoodsSelect() {
        // Opens the goods picker with request code 202 and the current header values.
        Intent intent = new Intent(this, SYAddGoodsListActivity.class);
        if (currentSelectListYrc != null && currentSelectListYrc.size() > 0) {
            sddm = currentSelectListYrc.get(0).getCode(); //移入仓
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            CommonFilterEntity.EntitiesDTO ckdto = currentSelectListCk.get(0);
            ckdm = ckdto.getCode();
            intent.putExtra("ckmc", ckdto.getName());
        }
        String key = valueEntity.getKey();
        checkJgxd(key);
        intent.putExtra("is_show_money", showPricePermission); //是否显示金额
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("CKDM", ckdm); //移出仓
        // The picker's khdm receives the 移出仓 code as well.
        intent.putExtra("khdm", ckdm); //移出仓
        intent.putExtra("wholesale_type", TableName); //传递表
        intent.putExtra("jgxd", xdjg);//价格选定
        intent.putExtra("zk", headerBinding.tvDiscount.getText().toString());//折扣
        intent.putExtra("qddm", qdCode);//选中渠道
        intent.putExtra(Constants.DJBH, djbh); //移仓编号
        // The goods already on the document are stored before the picker opens.
        DataManageUtils.setSelectData(adapter, AddYctzdActivity.this);
        startActivityForResult(intent, 202);

    }

    @Override
    public void updateResult() {
        // After a detail upload, SKUs in deleteList are also removed from mList by goods, colour
        // and size code, and deleteList is emptied.
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean2 : deleteList) {
                    if (skuBean2.getSpdm().equals(skuBean.getSpdm()) && skuBean2.getGg1dm().equals(skuBean.getGg1dm()) && skuBean2.getGg2dm().equals(skuBean.getGg2dm())) {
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Handles the switch, price, quantity and delete controls of a goods row.
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_wholesale_switch:
                dto.setSwitch(!dto.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            case R.id.iv_edit:
            case R.id.ll_edit_price:
                // Price editing needs both edit and show permission.
                if (!editPricePermission || !showPricePermission) {
                    return;
                }
                WholesaleEditPrice2PopuWindown popuWindown = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this)
                        .asCustom(new WholesaleEditPrice2PopuWindown(this, dto, max, min));
                popuWindown.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double djNum, double zkNum) {
                        double oldPrice = Double.parseDouble(dto.getDj()); //记录之前的价格
                        double sl = dto.getSl();
                        // The header amount is corrected by the difference, for example 100 with
                        // price 10 × 3 changed to 8 gives 100 − 30 + 24 = 94.
                        totalJe = totalJe - oldPrice * sl;
                        dto.setDj(djNum + "");
                        dto.setZk(zkNum + "");
                        dto.setJe(djNum * sl);

                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = dto.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : skuBeans) {
                            // SKUs not inserting are marked updating so the new price is uploaded.
                            if (!STATE_INS.equals(bean.getState())) { //新增过来的 就不是updating状态
                                bean.setState(STATE_UPDATE);
                            }
                        }

                        double nj = Double.parseDouble(dto.getDj()) * sl; //最新的金额
                        totalJe += nj;

                        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                        adapter.notifyDataSetChanged();
                        autoUpdata();
                    }
                });
                popuWindown.show();
                break;
            case R.id.ll_num_edit: // 数量
                // Quantity edits use the same cached-or-requested popup as the row tap.
                if (viewType == 0) { //只读状态
                    return;
                }
                if (goodCarMap.containsKey(dto.getSpdm())) {
                    SyGoodsDetailEntity goodsDetailEntity = goodCarMap.get(dto.getSpdm());
                    showBottomGoodsDetail(goodsDetailEntity, dto, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE,
                            dto.getSpdm(), "",
                            TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "zbdj", TableName,
                            TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode,
                            TextUtils.isEmpty(djbh) ? "" : djbh,
                            dto);
                }
                break;
            case R.id.img_delete:
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean v = dto;
                // Deleted rows are queued for the server in new and edit modes.
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(v); //主列表删除后需要提交
                }
                // Totals are reduced by the row's quantity and price times quantity; at zero
                // pieces the totals and switch bars hide.
                if (headerBinding.tvStoreSl != null) { //金额总数 件数
                    int sl = v.getSl();
                    totalNum = totalNum - sl;
                    double dj = Double.parseDouble(v.getDj());
                    totalJe = totalJe - dj * sl;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    String s = showPricePermission ? NumberUtils.fromat2(totalJe) : "*";
                    headerBinding.tvStoreJe.setText(s);
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                // All SKUs of the deleted goods leave mList and the cache before the row is
                // removed and the change uploaded.
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (v.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(v.getSpdm());
                adapter.remove(v);
                headerBinding.tvStoreKs.setText(adapter.getData().size() + "");
                autoUpdata();
                break;
            default:
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_yrc) { //移入仓
            if (viewType == 0) { //只读状态
                return;
            }
            if (checkListSize()) {
                return;
            }
            if (isDrawer) return;
            if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            isDrawer = true;
            if ("0".equals(ycxzCode)) { //移仓
                // Both warehouse lists are filtered by channel and by XZDM, ZB for 移仓 and SD
                // otherwise.
                currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + qdCode + "\"}";
            } else {
                currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + qdCode + "\"}";
            }
            type = 4;

            onRefresh(binding.srCondition);
        } else if (id == R.id.ll_ycxz) { //移仓性质
            LogUtils.i(isDrawer + "======" + viewType);
            if (viewType == 0) { //只读状态
                return;
            }
            if (checkListSize()) {
                return;
            }
            if (isDrawer) return;
            LogUtils.i("======");
            isDrawer = true;
            // 移仓性质 is filled locally and the drawer opened directly, without a request.
            type = 401;
            clearFilterList();
            binding.tvTitle.setText("移仓性质");
            setYcxzData();
            binding.drawerLayout.openDrawer(Gravity.END);

        } else if (id == R.id.ll_ywy) { //业务员
            if (viewType == 0) { //只读状态
                return;
            }
            if (isDrawer) return;
            // type is set before the channel check, so a failed check still leaves the type
            // switched to 8.
            type = 8;
            if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
            isDrawer = true;
            onRefresh(binding.srCondition);
        } else if (id == R.id.ll_qd) { //渠道
            if (viewType == 0) { //只读状态
                return;
            }
            if (checkListSize()) {
                return;
            }
            if (isDrawer) return;
            isDrawer = true;
            type = 41;
            currentConditions = "{}";
            onRefresh(binding.srCondition);
        } else if (id == R.id.ll_ycc) { //移出仓
            if (viewType == 0) { //只读状态
                return;
            }
            if (checkListSize()) {
                return;
            }
            if (isDrawer) return;
            if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            isDrawer = true;
            if ("0".equals(ycxzCode)) { //移仓 显示仓库跟移入仓显示一样
                currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + qdCode + "\"}";
            } else {
                currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + qdCode + "\"}";
            }
            type = 400;
            onRefresh(binding.srCondition);
        } else if (id == R.id.ll_time) { //日期
            if (viewType == 0) { //只读状态
                return;
            }
            if (isDrawer) return;
            setDate(headerBinding.tvTime);
        } else if (id == R.id.ll_discount) { //折扣

            if (viewType == 0) { //只读状态
                return;
            }

            if (checkListSize()) { // 有了商品后就不能修改了
                return;
            }

            if (isDrawer) return;
            editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1, 1);
        } else if (id == R.id.ll_jgxd) { //价格选定
            if (viewType == 0) { //只读状态
                return;
            }
            if (checkListSize()) { // 有了商品后就不能修改了
                return;
            }

            if (isDrawer) return;
            showCheckPopup();
        } else if (id == R.id.ll_note) { //备注
            if (viewType == 0) { //只读状态
                return;
            }
            if (isDrawer) return;
            showMyDialog();
        } else if (id == R.id.rl_switch) {
            if (headerBinding.llNote.getVisibility() == View.GONE) {
                headerBinding.llNote.setVisibility(View.VISIBLE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
            } else {
                headerBinding.llNote.setVisibility(View.GONE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
            }
        } else if (id == R.id.tv_draw_cancel) { //取消
            isDrawer = false;
            // Cancel restores the selection held when the drawer was opened.
            clear();
            getCurrentSelectList().addAll(drawerSelectBackup);
            binding.drawerLayout.closeDrawer(Gravity.END);
        } else if (id == R.id.tv_draw_ensure) { //确定
            // Confirm writes the chosen entry's name to its header field; 移入仓 also loads its
            // warehouse info and code.
            if (type == 4) { //移入仓
                if (currentSelectListYrc.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListYrc.get(0);
                    headerBinding.tvYrc.setText(entitiesDTO.getName());
                    mPresenter.getWarehouseInfo(entitiesDTO.getCode());
                    sddm = entitiesDTO.getCode();
                }
            } else if (type == 400) { //移出仓
                if (currentSelectListCk.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListCk.get(0);
                    headerBinding.tvYcc.setText(entitiesDTO.getName());
                }
            } else if (type == 401) { // 移仓性质
                if (currentSelectListYcxz.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListYcxz.get(0);
                    headerBinding.tvYcxz.setText(entitiesDTO.getName());
                    // Changing 移仓性质 blanks both warehouse labels because their lists depend on it.
                    // Their selection lists are cleared as well.
                    if (!ycxzCode.equals(entitiesDTO.getCode())) {
                        headerBinding.tvYcc.setText("");
                        headerBinding.tvYrc.setText("");
                        currentSelectListCk.clear();
                        currentSelectListYrc.clear();
                    }
                    ycxzCode = entitiesDTO.getCode();
                }
            } else if (type == 8) { // 业务员
                if (currentSelectListYwy.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListYwy.get(0);
                    headerBinding.tvYwy.setText(entitiesDTO.getName());
                }
            } else if (type == 41) { // 渠道
                if (currentSelectListQd.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQd.get(0);
                    headerBinding.tvQd.setText(entitiesDTO.getName());
                    if (!qdCode.equals(entitiesDTO.getCode())) { //如果渠道选择有改变
                        qdCode = entitiesDTO.getCode();
                        // A new channel clears both warehouses, the salesperson, the 移入仓 code, the
                        // discount (back to 1), the price label and the price selections.
                        for (KeyValueEntity keyValueEntity : keyValues) {
                            keyValueEntity.setSelected(false);
                        }
                        headerBinding.tvYcc.setText("");
                        headerBinding.tvYrc.setText("");
                        headerBinding.tvYwy.setText("");
                        currentSelectListYrc.clear();
                        currentSelectListCk.clear();
                        currentSelectListYwy.clear();
                        sddm = "";
                        headerBinding.tvDiscount.setText("1");
                        headerBinding.tvJgxd.setText("");
                        for (KeyValueEntity keyValueEntity : keyValues) {
                            keyValueEntity.setSelected(false);
                        }
                    }
                    qdCode = entitiesDTO.getCode();
                }
            } else if (type == 43) { // 类型
                if (currentSelectListType.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListType.get(0);
                    headerBinding.tvOrderType.setText(entitiesDTO.getName());
                }
            } else if (type == 52) { // 分账信息
                if (currentSelectListFzxx.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListFzxx.get(0);
                    headerBinding.tvFzxxValue.setText(entitiesDTO.getName());
                }
            }
            isDrawer = false;
            binding.drawerLayout.closeDrawer(Gravity.END);
        } else if (id == R.id.tv_search) { //搜索
            search();
        } else if (id == R.id.ll_fzxx) { // 分账信息
            if (isDrawer) return;
            currentConditions = "{}";
            type = 52;
            isDrawer = true;
            onRefresh(binding.srCondition);
        } else if (id == R.id.ll_order_type) { // 发货类型
            if (viewType == 0) { //只读状态
                return;
            }
            if (isDrawer) return;
            currentConditions = "{\"type\":\"thck\"}";
            type = 43;
            isDrawer = true;
            onRefresh(binding.srCondition);
        } else if (id == R.id.ll_scan) { //单扫
            // Scanning and goods picking need the header filled; in new mode without a number the
            // document is saved first, and showSaveSuccess continues with clickType.
            if (checkEdit()) {
                return;
            }
            if (viewType == 1 && TextUtils.isEmpty(djbh)) { //先进入保存单据
                isStartShowList = true;
                clickType = 1;
                save(true);
            } else {
                prepareScan(false);
            }
        } else if (id == R.id.ll_scan_more) { //连扫
            if (checkEdit()) {
                return;
            }
            if (viewType == 1 && TextUtils.isEmpty(djbh)) { //先进入保存单据
                isStartShowList = true;
                clickType = 2;
                save(true);
            } else {
                prepareScan(true);
            }
        } else if (id == R.id.iv_wholesale_switch_main) { //展开折叠
            switchAllGoods();
        } else if (id == R.id.ll_add_goods) {
            if (isDrawer) return;
            if (checkEdit()) {
                return;
            }
            if (viewType == 1 && TextUtils.isEmpty(djbh)) { //先进入保存单据
                isStartShowList = true;
                clickType = 3;
                save(true);
            } else {
                startGoodsSelect();
            }
        }
    }

    private void setYcxzData() {
        // The two 移仓性质 entries are fixed: "0" 移仓 and "1" 移店; load-more is marked finished.
        resultAdapter.getData().clear();
        List<CommonFilterEntity.EntitiesDTO> listData = new ArrayList<>();
        CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
        dto.setCode("0");
        dto.setName("移仓");
        listData.add(dto);
        dto = new CommonFilterEntity.EntitiesDTO();
        dto.setCode("1");
        dto.setName("移店");
        listData.add(dto);
        resultAdapter.addData(listData);
        binding.srCondition.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showErrorType(int i) {
    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {
    }
}
