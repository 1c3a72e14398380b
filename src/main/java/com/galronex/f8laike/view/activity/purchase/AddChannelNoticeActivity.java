/*
 * An Android activity that shows one notice document (titled 调拨通知单) in one of three modes chosen
 * by the "type" extra: view, new or edit. Header fields are picked from a right-hand drawer whose
 * list the presenter pages in. Goods rows arrive from a goods-selection screen, barcode scans or a
 * local database, and a bottom popup edits per-size quantities and rebuilds each row's
 * colour-by-size matrix. Every goods SKU is also kept in the flat list mList, while deleteList and
 * deleteMainList hold removals until the next detail upload. Presenter callbacks fill the header,
 * append rows, rebuild the status-dependent action menu or finish the screen.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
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

import androidx.activity.result.ActivityResultLauncher;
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
import com.galronex.f8laike.contract.purchase.IChannelNoticeContract;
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
import com.galronex.f8laike.databinding.ActivityAddChannelBinding;
import com.galronex.f8laike.databinding.FooterEditDistributionBinding;
import com.galronex.f8laike.databinding.HeaderChannelAddBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean.RjStatus;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.ChannelNoticePresenter;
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
 * Serves as the presenter's view and as the shared listener for several widgets: load-more and
 * refresh on both the goods list (refreshLayout) and the drawer list (srCondition), item clicks on
 * the drawer's filter list, child clicks on goods rows, and the drawer's radio group. Clicks on
 * header rows come through onClick, which addHeaderView and eventEdit register with this activity.
 */
public class AddChannelNoticeActivity extends XDBaseActivity<IChannelNoticeContract.View, ChannelNoticePresenter> implements IChannelNoticeContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * These label lists back the view-mode action menu. addHeaderView fills them from button
     * permissions, initMorePopup shows the one that matches the document status, and
     * refreshStatusLayout swaps another one into eventAdapter when the status changes.
     */
    private List<String> draftList;
    private List<String> acceptanceList;
    private List<String> acceptance2List;
    private List<String> enterList;
    private List<String> recordList;

    /**
     * Inflated in getLayoutView. Every later view lookup for the drawer, the search box and the
     * two refresh layouts goes through this binding.
     */
    private ActivityAddChannelBinding binding;
    private WholesaleMainAdapter adapter;
    /**
     * Replaced each time addHeaderView runs. Because initTitle writes header text,
     * initRecyclerView, which calls addHeaderView, must run before initTitle.
     */
    private HeaderChannelAddBinding headerBinding;
    private FooterEditDistributionBinding footerBinding;
    private TextView tvTip;
    private QueryConditionFilterAdapter resultAdapter;

    /**
     * Sent as the wholesale_type extra and passed to the goods price and goods detail requests.
     * The same value goes to every screen and request that takes it.
     */
    private String TableName = "DSEND";
    /**
     * Holds the key of the chosen price column, for example "SJ1". getJgxd turns that key into the
     * numeric code stored in xdjg just before save, scan or goods selection reads it.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Holds one entry for each price column name that showDisplayNames receives, in the order they
     * arrive. showQudaoInfo and showRejectedDetail pick entries by position, so that order
     * matters.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Flat list of every SkuBean across all goods rows. It is used to prefill the quantity editor,
     * to skip duplicate goods, to number new SKUs (max mibh + 1) and to save SKUs before a scan.
     */
    ArrayList<SkuBean> mList = new ArrayList<>();
    /**
     * Caches the goods-detail entity per spdm after the quantity editor has been confirmed, so
     * reopening the editor for that row needs no network request. A row's entry is dropped when
     * the row is deleted.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();

    /**
     * Passed to WholesaleMainAdapter as its data and emptied by clearList.
     */
    List<DataBean> list = new ArrayList<>();
    /**
     * Holds SKUs whose quantity was set to zero in the editor. They go into the detail JSON as
     * removals, and updateResult later purges matching SKUs from mList and empties this list.
     */
    List<SkuBean> deleteList = new ArrayList<>();
    /**
     * Holds whole goods rows removed with the delete button in new or edit mode, so the next
     * detail upload can report their SKUs as deleted.
     */
    List<DataBean> deleteMainList = new ArrayList<>();
    /**
     * Options shown in the drawer. Pages are appended here while filterIndex advances, and
     * onRefresh empties it before loading page 1.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * One selection list for each drawer type: channel warehouse (type 4), salesperson (8),
     * channel (41), warehouse (400) and order type (43). currentTypeList maps the current type to
     * its list, and save reads element 0 of each list as the chosen code.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdck = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * Also changed at runtime: eventEdit sets it to 2, while eventEditFalse and
     * refreshStatusLayout set it back to 0.
     */
    private int viewType = 0;//0:查看，1：新增，2：编辑
    /**
     * Never reassigned in this class. Its value is copied into the edit flag of each row built
     * here.
     */
    private boolean isEdit = true;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * True from the moment a header click asks for a drawer until the drawer is closed or
     * confirmed. While it is true, most header clicks return at once, so a second drawer request
     * cannot start.
     */
    private boolean isDrawer = false;
    /**
     * Copy of the current type's selections, taken when the drawer opens. The cancel button
     * restores it, which undoes taps made inside the drawer.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerBackup = new ArrayList<>();

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Request codes for single and continuous scanning. startScan picks one and onActivityResult
     * branches on it.
     */
    public static final int REQUEST_CODE_SCAN = 0x01;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0x02;
    /**
     * JSON string of filter conditions for the drawer's getCommonFilter call. Each header click
     * replaces it, for example with {"XZDM":"QDCK","QDDM":"<qdCode>"}, and search merges a
     * KeyWords field into it.
     */
    String currentConditions = "{}";
    /**
     * Page number for the drawer list. onRefresh resets it to 1, and each successful page
     * increments it. While it is still 1, a response opens the drawer.
     */
    int filterIndex = 1;
    /**
     * Page number for the goods detail list. onLoadMore increments it, and showRejectedDetail
     * fills the header only while it is 1.
     */
    int index = 1;
    /**
     * Selects which header field the drawer edits: 4, 400, 8, 41 or 43. getFilterList sends 400 to
     * the server as 4, so warehouse and channel-warehouse lists share one filter type and differ
     * only in their conditions.
     */
    int type = 4;
    /**
     * Taken from byzd1 in showQudaoInfo, defaulting to "0", and sent by save as "ll".
     */
    String isJs = "0";
    private String qdCode = "", sjqdCode = "", ckdm = "", qdckdm = "";
    String qd = "";
    String xdjg = "";
    /**
     * When true, a successful save or submit chains into sendChannel with "sh1" and today's date
     * instead of closing the screen.
     */
    private boolean isCheck = false;

    private boolean editPricePermission;

    private boolean showQkjePermission;

    /**
     * Per-SKU state tags. They become the update_status field in the detail JSON, and SKUs tagged
     * unchanged are left out of it.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    private String djbh, khmc = "", rq = "", ywy = "", js = "", je = "";
    private String jzr;
    private String khdm;
    private String qdckmc;
    private String qdmc;
    /**
     * Running totals for the header summary. showTotalNumAndJe recomputes them from the rows,
     * showRejectedDetail takes them from the record, and the delete and price-edit handlers adjust
     * them in place.
     */
    private double totalNum = 0, totalJe = 0;
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    /**
     * Set when add goods or scan is tapped on a new document that has no djbh yet. The tap saves
     * first, and showSaveSuccess then continues with the action held in clickType instead of
     * closing.
     */
    private boolean isStartShowList = false;
    /**
     * True while a continuous-scan result is merged. New SKUs then get no STATE_INS tag, and the
     * flag is passed to DataManageUtils.have; both merge methods reset it afterwards.
     */
    private boolean isLxsm = false;

    /**
     * Set when a goods-selection or single-scan result arrives. After merging the rows, the merge
     * method sends them with autoUpdata and then clears the flag.
     */
    private boolean isAutoSave = false;

    /**
     * docStatusList is the document list read from the "DOC_STATUS_DATA" preference, and
     * docStatusPosition is this document's index in it, -1 when none was given. Together they give
     * the status for the action menu and the next document to open after a delete.
     */
    private int docStatusPosition = -1;
    private ArrayList<ChannelNoticeListBean.DataBean> docStatusList;

    /**
     * Read from the NOTICE_TYPE extra. addFooterView uses it to choose which footer field shows
     * djbh.
     */
    private int noticeType = 0;

    /**
     * doTimeSelectApproval reads it to choose between sendChannel (0) and revokeChannel (2) once a
     * date is confirmed.
     */
    private int timeType = 0;//0:审批,2:终止
    /**
     * Set to 1 or 2 by the two approval actions before send runs. It maps to "sh1" or "sh2" in
     * sendChannel.
     */
    private int acceptType = 0;

    private BaseQuickAdapter eventAdapter;

    private String buttonName1;
    private String buttonName2;
    private String ydjh;
    private String zdr;

    /**
     * Set when a choice in the execute dialog opens AddChannelActivity. Once set, every onResume
     * reloads the document status.
     */
    private boolean isRefreshStatusLayout = false;

    /**
     * Marks which phase of the two-step getQudaoInfo exchange the next response belongs to (see
     * showQudaoInfo).
     */
    private boolean isGetSjqd = false;

    private List<String> codes = new ArrayList<>();
    private int clickType;
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    private int total = 0;
    private int skuNum = 0;

    private SoundPool soundPool;
    private String currCode = "";
    /**
     * Sound id returned by SoundPool.load in initPool. It is played when a scan finds no goods or
     * an invalid barcode.
     */
    private int soundFailed;
    /**
     * Expanded or collapsed state applied to every row by switchAllGoods and given to rows created
     * later.
     */
    private boolean isShowDetail = false;
    /**
     * Bounds passed to the price edit popup.
     */
    double min = 0, max = 1;

    @Override
    public int getLayoutId() {
        // Returns 0 because the content view is built by getLayoutView through view binding.
        return 0;
    }

    @Override
    public View getLayoutView() {
        // 修改为使用ViewBinding获取布局View
        binding = ActivityAddChannelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        // In new or edit mode, a date, a channel or any goods row makes the back button ask before
        // leaving. addHeaderView fills tvTime with today's date, so a new document with nothing
        // else entered already counts as having data.
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            // Returns the current mode to the caller with result code 0.
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(0, intent);
            finish();
        }
    }

    /**
     * The order of steps matters. Permissions are read before initRecyclerView because
     * adapter.setPermission uses them. Intent extras are read before initRecyclerView because
     * viewType and djbh decide the delete buttons and load-more. initRecyclerView builds
     * headerBinding before initTitle writes to it. initDrawerLayout then asks for the price names,
     * and their callback starts loading an existing document.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Permission menu code. initTitle and addHeaderView look up button permissions under the
        // same literal.
        String mima_code = "MSA73";


        // These four flags control what the adapter and popups show: prices masked as "*", the bzj
        // column, price editing, and the debt amount after the channel name.
        showPricePermission = PermissionUtil.getShowPricePermission(mima_code);
        showBzjPermission = PermissionUtil.getShowBzjPermission(mima_code);
        editPricePermission = PermissionUtil.getEditPricePermission(mima_code);
        showQkjePermission = PermissionUtil.getShowQkjePermission(mima_code);

        initPool();

        Intent intent = getIntent();

        // The stored document list is parsed with Gson. It may be null, and every later use checks
        // for null first.
        String strJson = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type resultType = new TypeToken<ArrayList<ChannelNoticeListBean.DataBean>>() {
        }.getType();
        docStatusList = new Gson().fromJson(strJson, resultType);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);

        viewType = intent.getIntExtra("type", 0);//0:查看，1：新增，2：编辑
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");

        initRecyclerView();


        // Normalised to "" after initRecyclerView, whose isEmpty check treats null and "" the same
        // way, so later string comparisons and extras never see null.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }

        initTitle();
        initResultRecyclerView();

        initDrawerLayout();
    }


    /**
     * Builds a SoundPool that can play up to 10 streams and loads the failure sound. The returned
     * id is kept in soundFailed for showGoodsPriceList.
     */
    private void initPool() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)//音频流传输的内容类型
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)//同时播放的流的最大数量
                .setAudioAttributes(attributes)
                .build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * Sets the field to null after release, so a second call does nothing.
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
     * Chooses the title bar by mode. New mode adds a save button, seeds the discount with "1" and
     * a placeholder order type with code "000", then starts the default-selection chain. Edit mode
     * puts the save button in the second slot. View mode adds a share button only when the QX56
     * permission is granted and the document has a djbh.
     */
    private void initTitle() {
        if (viewType == 1) {
            setTitleName("新增调拨通知单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save(true);
            });
            headerBinding.tvDiscount.setText("1");
            headerBinding.tvOrderType.setText("未定义");
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName("未定义");
            entitiesDTO.setCode("000");
            entitiesDTO.setCheck(true);
            // Seeding currentSelectListType lets save pass its order-type check without the user
            // opening the order-type drawer.
            currentSelectListType.add(entitiesDTO);
            initDefault();
        } else if (viewType == 2) {
            setTitleName("调拨通知单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save(true);
            });
        } else {
            setTitleName("调拨通知单");
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = PermissionUtil.getDocumentPermission("MSA73");
            if (buttonPermissions != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : buttonPermissions) {
                    if ("QX56".equals(buttonPermission.getButtonCode())) {
                        if (buttonPermission.isHasPermission()) {
                            if (!TextUtils.isEmpty(djbh)) {
                                setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                    // Count and amount are formatted when share is tapped, so the
                                    // shared text uses the totals current at that moment.
                                    js = NumberUtils.fromat3(totalNum);
                                    je = NumberUtils.fromat2(totalJe);

                                    List<String> shareList = new ArrayList<>();
                                    shareList.add("单号: " + djbh);
                                    shareList.add("日期: " + rq);
                                    shareList.add("渠道仓库: " + qdckmc);
                                    shareList.add("上级渠道: " + qdmc);
                                    shareList.add("业务员: " + headerBinding.tvYwy.getText());
                                    shareList.add("件数: " + js);
                                    // Without price permission the amount is shared as "*".
                                    shareList.add("金额: " + (showPricePermission ? "¥" + je : "*"));

                                    ShareBasePopupWindow mTravelPop = (ShareBasePopupWindow) new XPopup.Builder(this).asCustom(new ShareBasePopupWindow(this, "调拨通知", djbh, shareList, showPricePermission, true));
                                    mTravelPop.show();

                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * type is set to 41 before the request because getCommonFilterDefault branches on type: a
     * channel result then asks for a salesperson default with type 8.
     */
    private void initDefault() {
        headerBinding.tvDiscount.setText("1");
        type = 41;
        mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, true);
    }


    /**
     * Wires the drawer: IME search, snapshot and reset on open, clearing isDrawer on close, and
     * the search, cancel and confirm buttons. It also requests the price-column names, and their
     * callback starts loading the document in view and edit modes.
     */
    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        //编辑框操作
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers search; other editor actions return
                // false and the widget handles them itself.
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
                // Copies the list rather than keeping a reference, so later taps inside the drawer
                // do not change the backup that cancel restores.
                drawerBackup = new ArrayList<>(currentTypeList());
                // Starts each opening on the all-options tab and clears the previous keyword.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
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

        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }


    /**
     * Drawer result list. Pull-to-refresh is disabled, but onRefresh is still called directly to
     * load page 1 whenever a drawer is requested.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(layoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);//默认不可以刷新，需要刷新的请打开
        //绑定事件
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * Reports whether the form holds input worth asking about on back: a date, a channel label, or
     * at least one goods row.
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
        if (adapter != null && adapter.getData().size() > 0) {
            return true;
        }

        return false;
    }


    /**
     * Hides the keyboard, returns to the all-options tab, and merges the keyword into the current
     * conditions JSON. Existing keys such as XZDM or QDDM stay, so the search stays within the
     * current picker's scope. It then reloads from page 1.
     */
    public void search() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String keywords = binding.edtSearch.getText().toString();
        JSONObject object = JSONObject.parseObject(currentConditions);
        object.put("KeyWords", keywords);
        currentConditions = object.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * Offers three choices: save (which closes the screen once the save succeeds), leave without
     * saving, or stay on the screen.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow mCustomPop = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));

        mCustomPop.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        mCustomPop.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCustomPop.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mCustomPop.show();
    }

    /**
     * Builds the header JSON and checks fields in a fixed order, showing a toast and returning ""
     * at the first failure: order type, channel, channel warehouse, date, warehouse, salesperson.
     * startScan relies on that "" to abort. With isShowSuccess true, the header and detail JSON
     * are also sent through saveChannel; with false, the JSON is only returned.
     */
    private String save(boolean isShowSuccess) {
        JSONObject jsonObject = new JSONObject();

        if (djbh != null && djbh.length() > 0) {
            jsonObject.put("djbh", djbh);
        }

        //渠道
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            // The field qd takes the selected channel's code here. The local variable qd declared
            // further down shadows it and holds the label text that is checked for emptiness.
            qd = currentSelectListQd.get(0).getCode();
        }
        jsonObject.put("qddm", qd);

        //渠道仓库
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            qdckdm = currentSelectListQdck.get(0).getCode();
        }
        // qdckdm stays at its previous value when no channel warehouse is selected.
        jsonObject.put("dm1", qdckdm);

        //上级渠道
        jsonObject.put("qydm", sjqdCode);

        //发货类型
        String dm4 = "";
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            dm4 = currentSelectListType.get(0).getCode();
        }
        if (TextUtils.isEmpty(dm4)) {
            baseShowToast("请选择发货类型");
            return "";
        }
        jsonObject.put("dm4", dm4);

        //渠道
        String qd = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(qd)) {
            baseShowToast("请选择渠道");
            return "";
        }

        String qdck = headerBinding.tvQdCk.getText().toString();
        if (TextUtils.isEmpty(qdck)) {
            baseShowToast("请选择渠道仓库");
            return "";
        }

        //业务日期
        String time = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq", time);
        // yxrq is always today's date, whatever date is in the form.
        jsonObject.put("yxrq", DateUtils.getToday());

        //仓库
        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }
        jsonObject.put("dm2", currentSelectListCk.get(0).getCode());
        //业务员
        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        jsonObject.put("ygdm", currentSelectListYwy.get(0).getCode());

        //折扣
        String discount = headerBinding.tvDiscount.getText().toString();
        jsonObject.put("byzd12", discount);

        String bz = headerBinding.tvNote.getText().toString();
        jsonObject.put("bz", TextUtils.isEmpty(bz) ? "" : bz);
        jsonObject.put("sddm", UserManager.getSYUserShopCode());
        jsonObject.put("user_code", UserManager.getSYUserCode());

        String key = valueEntity.getKey();
        LogUtils.i("选择的价格======" + key);
        // Refreshes xdjg from the selected key, for example "SJ2" becomes "5". An unknown or null
        // key leaves xdjg unchanged.
        getJgxd(key);
        jsonObject.put("byzd1", xdjg);
        jsonObject.put("ll", isJs);
        jsonObject.put("zdr", jzr);

        String addJson = jsonObject.toJSONString();

        if (isShowSuccess) {
            // Uses DataManageUtils.getDetail with both deletion queues so that removed SKUs and
            // rows are sent along with the live rows.
            String json = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.saveChannel(addJson, json);
        }
        return addJson;

    }

    /**
     * For existing documents this first asks for the detail page, then collects the price-column
     * names. Only BZSJ and SJ1 to SJ4 are kept, and the keys are upper-cased so they match getJgxd
     * and showQudaoInfo.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayName) {
        if (viewType != 1) {
            getList();
        }

        if (displayName == null || displayName.size() <= 0) {
            return;
        }

        for (int i = 0; i < displayName.size(); i++) {
            String paramDisplay = displayName.get(i).getParamDisplay();
            String paramName = displayName.get(i).getParamName();
            // Upper-casing makes the match case-insensitive. A null paramName would throw here.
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

    /**
     * Handles two responses. In the first phase (isGetSjqd false) the selected channel's data sets
     * the channel warehouse, the parent channel, the debt shown after the channel name, isJs, khdm
     * and the default price column, then the flag is set and the parent channel is requested. In
     * the second phase only the parent's default warehouse is applied to tvCk and
     * currentSelectListCk. A null data object is ignored in both phases.
     */
    @Override
    public void showQudaoInfo(WholesaleChannelBean wholesalChannelBean) {
        WholesaleChannelBean.DataBean data = wholesalChannelBean.getData();
        if (data == null) {
            return;
        }

        //默认仓库
        String ckmc = data.getFhckmc();
        String ckdm = data.getDh2();
        if (isGetSjqd) {
            //获取默认仓库，不需要更新上级渠道
            if (TextUtils.isEmpty(ckdm) || TextUtils.isEmpty(ckmc)) {
                // In the second phase a missing warehouse code or name keeps the current warehouse
                // selection.
                return;
            }

            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName(ckmc);
            entitiesDTO.setCode(ckdm);
            entitiesDTO.setCheck(true);
            currentSelectListCk.clear();
            currentSelectListCk.add(entitiesDTO);
            headerBinding.tvCk.setText(ckmc);
        } else {
            //更新渠道仓库
            if (!TextUtils.isEmpty(ckdm) && !TextUtils.isEmpty(ckmc)) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setName(ckmc);
                entitiesDTO.setCode(ckdm);
                entitiesDTO.setCheck(true);
                currentSelectListQdck.clear();
                currentSelectListQdck.add(entitiesDTO);
                headerBinding.tvQdCk.setText(ckmc);
            }

            //上级渠道
            headerBinding.tvSjQd.setText(data.getSjqdmc());

            String code = data.getSjqd();
            // A different sjqd makes the shown tvCk and tvYwy stale, so their text is blanked.
            // currentSelectListYwy is cleared too; currentSelectListCk is not cleared here.
            if (!sjqdCode.equals(code)) {
                headerBinding.tvCk.setText("");
                headerBinding.tvYwy.setText("");
                currentSelectListYwy.clear();
            }


            String qkje = data.getQkje();
            if (showQkjePermission) {
                //在渠道后面设置欠款的值(欠款金额不是0才显示)
                if (!TextUtils.isEmpty(qkje)) {
                    try {
                        // 尝试将字符串转换为double类型
                        double qkjeValue = Double.parseDouble(qkje);
                        if (qkjeValue != 0) {
                            String qdstr = headerBinding.tvQd.getText().toString();
                            headerBinding.tvQd.setText(qdstr + " 欠 " + NumberUtils.fromat2(qkjeValue));
                        }
                    } catch (NumberFormatException e) {
                        // 如果转换失败，捕获异常并处理错误
                    }
                }
            }

            // Assigned only after the comparison above, so that comparison sees the previous
            // parent-channel code.
            sjqdCode = code;

            if (!isGetSjqd) {
                // Setting the flag before the request makes the reply be handled as the second
                // phase.
                isGetSjqd = true;
                mPresenter.getQudaoInfo(sjqdCode);
            }

            String js = data.getByzd1();
            if (TextUtils.isEmpty(js)) {
                isJs = "0";
            } else {
                isJs = js;
            }

            //客户代码
            khdm = data.getKhdm();

            //价格选定
            String jgxdBM = data.getJgsd();

            KeyValueEntity entity = null;

            if ("BZSJ".equals(jgxdBM) && keyValues.size() > 0) {
                entity = keyValues.get(0);
            } else if ("SJ1".equals(jgxdBM) && keyValues.size() > 1) {
                entity = keyValues.get(1);
            } else if ("SJ2".equals(jgxdBM) && keyValues.size() > 2) {
                entity = keyValues.get(2);
            } else if ("SJ3".equals(jgxdBM) && keyValues.size() > 3) {
                entity = keyValues.get(3);
            } else if ("SJ4".equals(jgxdBM) && keyValues.size() > 4) {
                entity = keyValues.get(4);
            }

            if (entity != null) {
                // The entry is marked selected for PricePopupWindow. valueEntity receives copies
                // of its key and value, not the entry itself.
                entity.setSelected(true);
                headerBinding.tvJgxd.setText(entity.getValue());
                valueEntity.setKey(entity.getKey());
                valueEntity.setValue(entity.getValue());
            }
        }
    }

    /**
     * Callback for getGoodsDetailList; it opens the quantity editor for the row that was passed
     * in.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity detail, DataBean selectBean) {
        showBottomGoodsDetail(detail, selectBean, false);
    }


    //获取提交订货数据
    private String getDetail() {
        JSONArray array = new JSONArray();

        List<DataBean> list = adapter.getData();

        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());

            for (SkuBean skuBean : deleteList) {
                skuBean.setState(STATE_DEL);
                for (DataBean bean : list) {
                    // A deleted SKU is appended to every live row with the same spdm.
                    if (bean.getSpdm().equals(skuBean.getSpdm())) {
                        bean.getSku().add(skuBean);
                    }
                }
            }
        }

        if (deleteMainList.size() > 0) {
            for (DataBean bean : deleteMainList) {
                List<SkuBean> skuBeanList = bean.getSku();
                LogUtils.i("列表sku数据===" + skuBeanList.size());
                JSONArray array2 = new JSONArray();

                for (SkuBean skuBean : skuBeanList) {
                    // The state is set to deleting before the check below, so every SKU of a
                    // removed row is written with update_status "deleting" and none is skipped.
                    skuBean.setState(STATE_DEL);

                    JSONObject object2 = new JSONObject();
                    object2.put("mibh", skuBean.getMibh());
                    object2.put("gg1dm", skuBean.getGg1dm());
                    object2.put("gg2dm", skuBean.getGg2dm());
                    object2.put("sl", skuBean.getSl());
                    object2.put("spdm", skuBean.getSpdm());
                    object2.put("spmc", skuBean.getSpmc());
                    object2.put("sl_1", skuBean.getSl());
                    object2.put("sl_2", skuBean.getSl_2());
                    object2.put("sl_3", skuBean.getSl_3());

                    String state = skuBean.getState();
                    if (STATE_INS.equals(state)) {
                        object2.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(state)) {
                        object2.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(state)) {
                        object2.put("update_status", STATE_DEL);
                    } else if (STATE_UN.equals(state)) {
                        continue;
                    }

                    array2.add(object2);
                }

                JSONObject object = new JSONObject();
                object.put("bz", bean.getBz());
                object.put("bzj", bean.getBzj());
                object.put("ckj", bean.getCkj());
                object.put("dj", bean.getDj());
                object.put("je", bean.getJe());
                object.put("sl", bean.getSl());
                object.put("spdm", bean.getSpdm());
                object.put("spmc", bean.getSpmc());
                object.put("zk", bean.getZk());
                object.put("sku", array2);

                array.add(object);
            }

            // Emptied after serialising so the same removed rows are not written again.
            deleteMainList.clear();
        }

        for (DataBean bean : list) {

            List<SkuBean> skuBeanList = bean.getSku();
            LogUtils.i("列表sku数据===" + skuBeanList.size());
            JSONArray array2 = new JSONArray();

            for (SkuBean skuBean : skuBeanList) {

                JSONObject object2 = new JSONObject();
                object2.put("mibh", skuBean.getMibh());
                object2.put("gg1dm", skuBean.getGg1dm());
                object2.put("gg2dm", skuBean.getGg2dm());
                object2.put("sl", skuBean.getSl());
                object2.put("spdm", skuBean.getSpdm());
                object2.put("spmc", skuBean.getSpmc());
                object2.put("sl_1", skuBean.getSl());
                object2.put("sl_2", skuBean.getSl_2());
                object2.put("sl_3", skuBean.getSl_3());

                String state = skuBean.getState();
                if (STATE_INS.equals(state)) {
                    object2.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(state)) {
                    object2.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(state)) {
                    object2.put("update_status", STATE_DEL);
                } else if (STATE_UN.equals(state)) {
                    continue;
                }
                array2.add(object2);
            }

            JSONObject object = new JSONObject();
            object.put("bz", bean.getBz());
            object.put("bzj", bean.getBzj());
            object.put("ckj", bean.getCkj());
            object.put("dj", bean.getDj());
            object.put("je", bean.getJe());
            object.put("sl", bean.getSl());
            object.put("spdm", bean.getSpdm());
            object.put("spmc", bean.getSpmc());
            object.put("zk", bean.getZk());
            object.put("sku", array2);

            array.add(object);
        }

        return array.toJSONString();
    }


    /**
     * Builds the goods list. Delete buttons appear in new and edit modes (show type 1),
     * permissions control price columns, and load-more is turned off for documents without djbh
     * because getList pages by djbh. The header and footer are attached last.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(layoutManager);
        adapter = new WholesaleMainAdapter(list);
        adapter.setShowBz(true);
        //viewType为0是查看，不显示删除按钮
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);

        // The quantity editor does nothing in view mode. It uses the cached entity when present;
        // otherwise it fetches all sizes of the goods in one page (Integer.MAX_VALUE), falling
        // back to the user's shop code when khdm is empty.
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {

            @Override
            public void showEditPopup(DataBean bean) {
                if (viewType == 0) {
                    return;
                }

                if (goodCarMap.containsKey(bean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(bean.getSpdm()), bean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, bean.getSpdm(), "", TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm, "zbdj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", bean);
                }
            }
        });

        addHeaderView();
        addFooterView();
    }

    /**
     * Rebuilds the footer. With noticeType 0, djbh goes into tvDeliveryNoteNumber, which
     * showSaveSuccess also updates. For other notice types a non-empty djbh shows the llDdh row
     * instead.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        footerBinding = FooterEditDistributionBinding.inflate(getLayoutInflater());
        footerBinding.tvNoteTitle.setText("调拨通知单号");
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
     * Rebuilds the header with today's date. View mode hides the edit controls and, when the
     * document's list position is valid, builds the action menu. New and edit modes register every
     * header field with onClick.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderChannelAddBinding.inflate(getLayoutInflater());
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.rlSwitch.setOnClickListener(this);

        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);

        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);

            // The position must be inside docStatusList; -1 means the screen was not opened from
            // that list, and then no menu is built.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {

                RjStatus rjStatus = docStatusList.get(docStatusPosition).getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = PermissionUtil.getDocumentPermission("MSA73");
                if (buttonPermissions == null) {
                    adapter.addHeaderView(headerBinding.getRoot());
                    adapter.notifyDataSetChanged();
                    return;
                }

                draftList = new ArrayList<>();
                acceptanceList = new ArrayList<>();
                acceptance2List = new ArrayList<>();
                recordList = new ArrayList<>();

                // Three passes over the same permissions build the three menus. QX62 ("终止") and
                // QX72 ("反审") appear in both acceptance menus. For example, granted QX18 and QX11
                // give draftList = [the QX18 label, "删除"], in permission-list order.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : buttonPermissions) {

                    if ("QX18".equals(buttonPermission.getButtonCode())) {
                        if (buttonPermission.isHasPermission()) {
                            // The server's button label is stored so a tap can be matched against
                            // it and the status text can read "已" plus the label.
                            buttonName1 = buttonPermission.getButtonName();
                            draftList.add(buttonName1);
                        }
                    } else if ("QX48".equals(buttonPermission.getButtonCode())) {
                        if (buttonPermission.isHasPermission()) {
                            draftList.add("修改");
                        }
                    } else if ("QX11".equals(buttonPermission.getButtonCode())) {
                        if (buttonPermission.isHasPermission()) {
                            draftList.add("删除");
                        }
                    }
                }

                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : buttonPermissions) {

                    if ("QX58".equals(buttonPermission.getButtonCode())) {
                        if (buttonPermission.isHasPermission()) {
                            buttonName2 = buttonPermission.getButtonName();
                            acceptanceList.add(buttonName2);
                        }
                    } else if ("QX62".equals(buttonPermission.getButtonCode())) {
                        if (buttonPermission.isHasPermission()) {
                            acceptanceList.add("终止");
                        }
                    } else if ("QX72".equals(buttonPermission.getButtonCode())) {
                        if (buttonPermission.isHasPermission()) {
                            acceptanceList.add("反审");
                        }
                    }
                }

                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : buttonPermissions) {
                    if ("QX63".equals(buttonPermission.getButtonCode())) {
                        if (buttonPermission.isHasPermission()) {
                            acceptance2List.add("执行");
                        }
                    } else if ("QX62".equals(buttonPermission.getButtonCode())) {
                        if (buttonPermission.isHasPermission()) {
                            acceptance2List.add("终止");
                        }
                    } else if ("QX72".equals(buttonPermission.getButtonCode())) {
                        if (buttonPermission.isHasPermission()) {
                            acceptance2List.add("反审");
                        }
                    }
                }

                // Draft shows the draft menu without a status banner. The two acceptance states
                // show their menu and a banner. The terminated state shows only the "已终止" banner,
                // with no menu.
                if (rjStatus == RjStatus.DRAFT) {
                    initMorePopup(draftList);
                } else if (rjStatus == RjStatus.ACCEPTANCE) {
                    initMorePopup(acceptanceList);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已" + buttonName1);
                } else if (rjStatus == RjStatus.ACCEPTANCE2) {
                    initMorePopup(acceptance2List);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已" + buttonName2);
                } else if (rjStatus == RjStatus.RECORD) {
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已终止");
                }
            }
        } else {
            headerBinding.llQd.setOnClickListener(this);
            headerBinding.llQdCk.setOnClickListener(this);
            headerBinding.llCk.setOnClickListener(this);
            headerBinding.llDiscount.setOnClickListener(this);
            headerBinding.llYwy.setOnClickListener(this);
            headerBinding.llJgxd.setOnClickListener(this);
            headerBinding.llTime.setOnClickListener(this);
            headerBinding.llNote.setOnClickListener(this);
            headerBinding.llScan.setOnClickListener(this);
            headerBinding.llScanMore.setOnClickListener(this);
            headerBinding.llAddGoods.setOnClickListener(this);
            headerBinding.llOrderType.setOnClickListener(this);
        }

        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }


    /**
     * Builds the dropdown menu over the given labels and makes the right title-bar button open it,
     * 56 dp to the left of that button. eventAdapter keeps this adapter so refreshStatusLayout can
     * replace its labels later.
     */
    private void initMorePopup(List<String> info) {
        //初始化Popup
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
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, info) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.setText(R.id.tv_event, s);
                // 最后一项不显示分割线
                baseViewHolder.setGone(R.id.view_event_line, getItemPosition(s) == eventAdapter.getData().size() - 1);
            }
        };
        rvEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                // Acting on a menu entry needs this document's entry in docStatusList; without it
                // the tap only closes the popup.
                List data = adapter.getData();
                if (data.size() > position) {
                    if (docStatusList == null) {
                        return;
                    }

                    if (docStatusList.size() <= docStatusPosition) {
                        return;
                    }

                    ChannelNoticeListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                    String event = (String) data.get(position);
                    // Fixed labels are matched by text first, then the two permission-defined
                    // labels. Approval, termination, deletion and reversal ask for confirmation
                    // first; execute runs at once.
                    if ("修改".equals(event)) {
                        eventEdit();
                    } else if ("删除".equals(event)) {
                        //删除单据
                        DialogUtil.showConfirmDialog(AddChannelNoticeActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteChannel(djbh);
                            }
                        });

                    } else if (event.equals(buttonName1)) {
                        DialogUtil.showConfirmDialog(AddChannelNoticeActivity.this, "温馨提示", "该单据是否真的" + buttonName1 + "吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // acceptType must be set before send, which picks "sh1" or "sh2"
                                // from it.
                                acceptType = 1;
                                send(dataBean);
                            }
                        });

                    } else if (event.equals(buttonName2)) {
                        DialogUtil.showConfirmDialog(AddChannelNoticeActivity.this, "温馨提示", "该单据是否真的" + buttonName2 + "吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                acceptType = 2;
                                send(dataBean);
                            }
                        });
                    } else if ("终止".equals(event)) {
                        DialogUtil.showConfirmDialog(AddChannelNoticeActivity.this, "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                revoke(dataBean);
                            }
                        });

                    } else if ("执行".equals(event)) {

                        //执行
                        execut(dataBean);
                    } else if ("反审".equals(event)) {
                        DialogUtil.showConfirmDialog(AddChannelNoticeActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reverseApproval(dataBean);
                            }
                        });
                    }
                }
            }
        });
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> {
            mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56), 0);
        });
    }

    /**
     * Termination opens the date picker at the current time with rule "0". With timeType 2, the
     * confirmed date goes to revokeChannel.
     */
    private void revoke(ChannelNoticeListBean.DataBean dataBean) {
        timeType = 2;
        showTimeSelect(dataBean, DateUtils.getTime(), "0");
    }

    /**
     * The document code, the maker name and ydjh are kept so that the execute dialog opened after
     * "执行成功" can pass them to AddChannelActivity.
     */
    private void execut(ChannelNoticeListBean.DataBean dataBean) {
        djbh = dataBean.getDjbh();
        zdr = dataBean.getZdr();
        ydjh = dataBean.getYdjh();

        mPresenter.executeChannel(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    /**
     * Sends the reversal through NetworkUtils instead of the presenter. Status 1 calls
     * showSuccessFinish with a message other than "执行成功", which reloads the document status.
     */
    private void reverseApproval(ChannelNoticeListBean.DataBean dataBean) {
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity result) {
                if (result.getStatus() == 1) {
                    showSuccessFinish("反审成功");
                } else {
                    showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }


    /**
     * Reads the "time_rule" preference, default "1". Rules "0" and "1" open the date picker at the
     * document's date and pass the rule to it. Rule "2" submits at once with the current time, and
     * rule "3" submits at once with the document's date. Any other value does nothing.
     */
    private void send(ChannelNoticeListBean.DataBean dataBean) {
        timeType = 0;
        String acceptance = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + acceptance);
        if ("0".equals(acceptance)) {
            showTimeSelect(dataBean, dataBean.getRq(), acceptance);
        } else if ("1".equals(acceptance)) {
            showTimeSelect(dataBean, dataBean.getRq(), acceptance);
        } else if ("2".equals(acceptance)) {
            mPresenter.sendChannel(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), acceptType == 1 ? "sh1" : "sh2");
        } else if ("3".equals(acceptance)) {
            mPresenter.sendChannel(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq(), acceptType == 1 ? "sh1" : "sh2");
        }
    }

    /**
     * Chain: the calendar sheet returns a date, showAlert shows it for confirmation, and
     * doTimeSelectApproval sends whatever time the confirmation popup reports.
     */
    private void showTimeSelect(ChannelNoticeListBean.DataBean dataBean, String time, String acceptance) {
        CalendarBottomSheetDialogFragment bottomSheetDialog = CalendarBottomSheetDialogFragment.newInstance(time, acceptance);
        bottomSheetDialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(dataBean, selectedDate);
            }
        });
        bottomSheetDialog.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(ChannelNoticeListBean.DataBean dataBean, String time) {
        AlertTimeRulePopuWindow mTravelPop = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(this, time));
        mTravelPop.setOnSureClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                LogUtils.i("=====" + mTravelPop.getTime());
                doTimeSelectApproval(dataBean, mTravelPop);
            }
        });
        mTravelPop.show();
    }

    /**
     * With timeType 0 the document is submitted as "sh1" or "sh2"; with timeType 2 it is revoked.
     * Other values send nothing.
     */
    private void doTimeSelectApproval(ChannelNoticeListBean.DataBean dataBean, AlertTimeRulePopuWindow mTravelPop) {
        if (timeType == 0) {
            mPresenter.sendChannel(dataBean.getDjbh(), UserManager.getUserName(), mTravelPop.getTime(), acceptType == 1 ? "sh1" : "sh2");
        } else if (timeType == 2) {
            mPresenter.revokeChannel(dataBean.getDjbh(), UserManager.getUserName(), mTravelPop.getTime());
        }
    }


    /**
     * Switches a viewed document to editing without reloading it. Every existing SKU is tagged
     * unchanged so only later changes are uploaded. Header clicks are registered, the save button
     * goes into the second slot, and the share and menu buttons are hidden.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);

        List<DataBean> list = adapter.getData();

        for (DataBean bean : list) {

            bean.setEdit(true);
            List<SkuBean> skuBeanList = bean.getSku();
            for (SkuBean skuBean : skuBeanList) {
                skuBean.setState(STATE_UN);
            }
        }

        adapter.notifyDataSetChanged();

        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
            save(true);
        });

        headerBinding.llQd.setOnClickListener(this);
        headerBinding.llQdCk.setOnClickListener(this);
        headerBinding.llCk.setOnClickListener(this);
        headerBinding.llDiscount.setOnClickListener(this);
        headerBinding.llYwy.setOnClickListener(this);
        headerBinding.llJgxd.setOnClickListener(this);
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llNote.setOnClickListener(this);
        headerBinding.llScan.setOnClickListener(this);
        headerBinding.llScanMore.setOnClickListener(this);
        headerBinding.llAddGoods.setOnClickListener(this);
        headerBinding.llOrderType.setOnClickListener(this);

        goneRightImg();
        goneRightImgV2();
    }

    /**
     * Returns the screen to view mode: no edit controls, no delete buttons, rows not editable.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        List<DataBean> list = adapter.getData();

        for (DataBean bean : list) {
            bean.setEdit(false);
        }

        adapter.notifyDataSetChanged();

        goneRightImgV1();
    }

    /**
     * Opens the quantity editor for one goods row. Sizes already in mList are copied into the
     * editor's counts, matched on spdm, colour name and code, and size name and code. Confirming
     * rebuilds the row, recomputes the totals, uploads the detail and refreshes the list. Entities
     * without data are ignored.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity entity, DataBean selectBean, boolean isEdit) {
        if (entity == null || entity.getData() == null || entity.getData().size() <= 0) {
            return;
        }
        entity.setMiDetail(selectBean);

        for (SkuBean skuBean : mList) {
            for (SyGoodsDetailEntity.DataBean detailBean : entity.getData()) {
                if (detailBean.getGoodsCode().equals(skuBean.getSpdm()) && skuBean.getGg1mc().equals(detailBean.getGg1mc()) && skuBean.getGg1dm().equals(detailBean.getGg1dm())) {
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean : detailBean.getSizeinfo()) {
                        if (bean.getGg2mc().equals(skuBean.getGg2mc()) && bean.getGg2dm().equals(skuBean.getGg2dm())) {
                            // Quantities are cast from double to int here, so fractional
                            // quantities are cut off in the editor.
                            bean.setSelectCount((int) skuBean.getSl());
                            bean.setSl_1((int) skuBean.getSl_1());
                        }
                    }
                }
            }
        }

        BottomGoodsEditPopuWindown mTravelPop = (BottomGoodsEditPopuWindown) new XPopup.Builder(this).asCustom(new BottomGoodsEditPopuWindown(this, entity, showPricePermission));
        mTravelPop.show();
        mTravelPop.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {

            @Override
            public void onClick(SyGoodsDetailEntity entity) {
                LogUtils.i("购物车确认");
                editBottomData(entity, selectBean);
                showTotalNumAndJe();
                autoUpdata();
                adapter.notifyDataSetChanged();
                if (mTravelPop != null) mTravelPop.dismiss();
            }
        });
    }

    /**
     * Rebuilds a row from the editor's counts. Row 0 of goodsSkuDetails is "颜色尺码" followed by the
     * chosen size names sorted by ggwz2, and each colour gets its own row of counts. For example,
     * red S=2 (ggwz2 1) and M=3 (ggwz2 2) give [颜色尺码,S,M] and [red,2,3], with sl 5 and je = dj ×
     * 5. SKUs with a zero count are removed.
     */
    private void editBottomData(SyGoodsDetailEntity entity, DataBean selectBean) {

        // Caching the entity lets the row's editor reopen with these counts without a new request.
        goodCarMap.put(entity.getMiDetail().getSpdm(), entity);

        List<SyGoodsDetailEntity.DataBean> list = entity.getData();
        selectBean.setJe(0);
        selectBean.setSl(0);

        List<List<Object>> goodsSkuDetails = selectBean.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        Map<String, Integer> xxmap = new HashMap<>();

        for (SyGoodsDetailEntity.DataBean detailBean : list) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> infoBeanList = detailBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : infoBeanList) {
                int selectCount = sizeinfoBean.getSelectCount();
                if (selectCount > 0) {
                    // Only sizes with a positive count become columns. ggwz2 must parse as an
                    // integer because it is the sort key.
                    xxmap.put(sizeinfoBean.getGg2mc(), Integer.parseInt(sizeinfoBean.getGgwz2()));
                }
            }
        }

        // Stream sorting needs API 24 or higher. The branch below sorts the same way with
        // Collections.sort.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> columnName2 = xxmap.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue()).map(Map.Entry::getKey).collect(Collectors.toList());
            goodsSkuDetails.get(0).addAll(columnName2);
        } else {
            List<String> columnName2 = new ArrayList<>(xxmap.keySet());
            Collections.sort(columnName2, (a, c) -> xxmap.get(a).compareTo(xxmap.get(c)));
            goodsSkuDetails.get(0).addAll(columnName2);
        }

        for (SyGoodsDetailEntity.DataBean detailBean : list) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> infoBeanList = detailBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : infoBeanList) {

                String code = detailBean.getGoodsCode();
                String name = detailBean.getGoodsName();
                int selectCount = sizeinfoBean.getSelectCount();
                if (selectCount > 0) {
                    String gg1mc = detailBean.getGg1mc();
                    String gg2mc = sizeinfoBean.getGg2mc();
                    //添加上传商品明细
                    if (!DataManageUtils.haveSubmitList(sizeinfoBean, code, mList, selectBean)) {
                        LogUtils.i(name + "  添加新的上传商品明细" + gg1mc + gg2mc);
                        SkuBean skuBean = new SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setSl(sizeinfoBean.getSelectCount());
                        skuBean.setSpmc(name);
                        skuBean.setSpdm(code);
                        skuBean.setGg1mc(sizeinfoBean.getGg1mc());
                        skuBean.setGg1dm(sizeinfoBean.getGg1dm());
                        skuBean.setGg2mc(sizeinfoBean.getGg2mc());
                        skuBean.setGg2dm(sizeinfoBean.getGg2dm());
                        skuBean.setJe(selectBean.getJe());
                        skuBean.setDj(selectBean.getDj());
                        skuBean.setBzj(selectBean.getBzj());
                        skuBean.setCkj(selectBean.getCkj());
                        skuBean.setZk(selectBean.getZk());
                        skuBean.setIsbh(selectBean.getIsbh());

                        addMainList(skuBean);
                        mList.add(skuBean);
                    }

                    int rowIdx = 0;

                    int colIdx = selectCount;
                    // -1 means the colour has no row yet, so one is appended and its index used.
                    rowIdx = selectBean.getColorRowIndex(gg1mc);
                    if (rowIdx == -1) {
                        // 如果颜色不存在，则添加新颜色行
                        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList(gg1mc)));
                        rowIdx = goodsSkuDetails.size() - 1;
                    }

                    //填充矩阵
                    int index = goodsSkuDetails.get(0).indexOf(gg2mc);
                    // The colour row is padded with nulls up to the size's column so that set
                    // works. Columns are positions in row 0, which always starts with the label.
                    while (goodsSkuDetails.get(rowIdx).size() <= index) {
                        goodsSkuDetails.get(rowIdx).add(null); // 填充空值
                    }
                    goodsSkuDetails.get(rowIdx).set(index, colIdx); // 设置数量

                    selectBean.setSl(selectBean.getSl() + colIdx);
                    // je is recomputed from dj and the running quantity at each step, so after the
                    // loop it equals dj times the row's total quantity. dj is a string and must
                    // parse as a number.
                    selectBean.setJe(Double.parseDouble(selectBean.getDj()) * selectBean.getSl());

                } else {

                    //获取删除的明细数据
                    Iterator<SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        SkuBean skuBean = iterator.next();
                        if (skuBean.getSpdm().equals(code) && skuBean.getGg1dm().equals(sizeinfoBean.getGg1dm()) && skuBean.getGg2dm().equals(sizeinfoBean.getGg2dm())) {
                            //新增时直接移除，编辑时记录删除明细
                            if (viewType == 1) {
                                DataManageUtils.removeMainList(skuBean, adapter);
                                deleteList.add(skuBean);
                                iterator.remove();
                            } else {
                                if (STATE_INS.equals(skuBean.getState())) {
                                    iterator.remove();
                                } else {
                                    deleteList.add(skuBean);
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
     * Appends the SKU to every goods row with the same spdm.
     */
    private void addMainList(SkuBean skuBean) {

        List<DataBean> list = adapter.getData();

        for (DataBean bean : list) {
            if (bean.getSpdm().equals(skuBean.getSpdm())) {
                bean.getSku().add(skuBean);
            }
        }
    }

    /**
     * Recounts the totals over all rows and shows the summary. ks counts rows with a positive
     * quantity: rows with sl 3, 0 and 2 give totalNum 5 and ks 2. The amount is masked without
     * price permission.
     */
    private void showTotalNumAndJe() {
        if (headerBinding.llStoreTotal == null) {
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);

        int ks = 0;
        List<DataBean> list = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        for (DataBean bean : list) {
            int sl = bean.getSl();
            if (sl > 0) {
                ks++;
            }
            totalNum += sl;
            totalJe += bean.getJe();
        }


        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(ks + "");
    }

    /**
     * Returns true when a required header field is empty, after showing which one, so callers stop
     * on true. Channel, parent channel, channel warehouse, discount and price column must be
     * filled before goods can be added or scanned.
     */
    private boolean checkEdit() {
        String qd = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(qd)) {
            baseShowToast("请选择渠道");
            return true;
        }

        String sjqd = headerBinding.tvSjQd.getText().toString();
        if (TextUtils.isEmpty(sjqd)) {
            baseShowToast("请选择上级渠道");
            return true;
        }

        String qdck = headerBinding.tvQdCk.getText().toString();
        if (TextUtils.isEmpty(qdck)) {
            baseShowToast("请选择渠道仓库");
            return true;
        }

        String discount = headerBinding.tvDiscount.getText().toString();
        if (TextUtils.isEmpty(discount)) {
            baseShowToast("请填写折扣");
            return true;
        }

        String jgxd = headerBinding.tvJgxd.getText().toString();
        if (TextUtils.isEmpty(jgxd)) {
            baseShowToast("请选择价格选定");
            return true;
        }

        return false;
    }

    /**
     * True once any goods row exists. Channel, warehouse, discount and price choices are then
     * locked because existing rows were priced with them.
     */
    private boolean checkListSize() {
        return adapter.getData().size() > 0;
    }

    /**
     * Opens the numeric popup with maxNum as its limit. Only position -1 is handled, which writes
     * the entered value into the header discount.
     */
    private void editPrice(int position, String oldPrice, int type, int maxNum) {
        EditFormPricePopupWindow mTravelPop = (EditFormPricePopupWindow) new XPopup.Builder(this).asCustom(new EditFormPricePopupWindow(this, maxNum));
        mTravelPop.setTitle("请输入折扣（0-1的小数）");
        mTravelPop.setOldPrice(oldPrice);
        mTravelPop.setYesOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (position == -1) {
                    headerBinding.tvDiscount.setText(mTravelPop.price);
                }
            }
        });
        mTravelPop.show();
    }

    /**
     * 时间选择器
     */
    public void setDate(final TextView textView) {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {

                String time = DateUtils.getDate(date);

                textView.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定").setContentTextSize(CommonUtils.dip2px(getMContext(), 8)).setOutSideCancelable(true)// default is true
                .isCyclic(true)// 是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))// 确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))// 取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))// 滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)// 是否只显示中间的label文字 false则每项item全部都带有label
                .isDialog(true)// 是否显示为对话框样式
                .build();

        // The picker is built as a dialog. Its container is stretched to full width and the window
        // moved to the bottom; the picker is shown only when that dialog exists.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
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
     * Lets the user choose a price column from keyValues. valueEntity then refers to the popup's
     * entity, and getJgxd converts its key the next time a code is needed.
     */
    private void showCheckPopup() {
        PricePopupWindow mTravelPop = (PricePopupWindow) new XPopup.Builder(this).asCustom(new PricePopupWindow(this, keyValues));
        mTravelPop.setTitle("请选择选定价格");
        mTravelPop.setYesOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mTravelPop != null && mTravelPop.entity != null) {
                    LogUtils.i(mTravelPop.entity.getValue() + "===" + mTravelPop.entity.getKey());
                    valueEntity = mTravelPop.entity;
                    headerBinding.tvJgxd.setText(mTravelPop.entity.getValue());
                }
            }

        });
        mTravelPop.show();
    }

    /**
     * Edits the note text and writes the result back to the header.
     */
    public void showMyDialog() {

        NotePopuWindown mTravelPop = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        mTravelPop.setYesOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mTravelPop != null) {
                    String note = mTravelPop.getNote();
                    headerBinding.tvNote.setText(note);
                }
            }
        });
        mTravelPop.show();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Before branching, qdckdm and xdjg are refreshed from the current header so the price
     * requests below use the present choices. Code 202 is goods selection: an empty result reads
     * rows saved in the local database, and otherwise the result JSON is priced. The two scan
     * codes price the scanned barcode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            qdckdm = currentSelectListQdck.get(0).getCode();
        }

        getJgxd(valueEntity.getKey());

        if (resultCode == RESULT_OK && requestCode == 202) {
            // The extra name must match the one the goods-selection screen writes.
            String result = data.getStringExtra("reuslt_goods_car");
            LogUtils.i("返回选择商品信息=====" + result);
            isAutoSave = true;

            if (TextUtils.isEmpty(result)) {
                // An empty result means the selection was stored in the local database; those rows
                // are merged and then deleted from it.
                List<GoodsDetailBean> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();

                if (list != null) {
                    LogUtils.i("选择的商品数量=====" + list.size());
                    showGoodsPriceList2(list);
                }
            } else {
                mPresenter.getGoodPriceList(result, khdm, "", "0", false, djbh, TableName, qdCode, qdckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            String result = CameraScan.parseScanResult(data);
            // A single scan is sent as a one-item array: sptm set to the barcode, sl "1", syfs
            // "sm". isAutoSave makes the merge upload the detail afterwards.
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("sptm", result);
            object.put("sl", "1");
            object.put("syfs", "sm");
            array.add(object);
            isAutoSave = true;
            mPresenter.getGoodPriceList(array.toJSONString(), khdm, "", "0", true, djbh, TableName, qdCode, qdckdm, xdjg, headerBinding.tvDiscount.getText().toString());

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            if (result != null) {
                // A continuous-scan result is passed on as is. isLxsm marks the merge, and
                // isAutoSave is not set on this path.
                isLxsm = true;
                mPresenter.getGoodPriceList(result, khdm, "", "0", true, djbh, TableName, qdCode, qdckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        }
    }

    /**
     * Merges goods rows from the local database. Every row in the database is deleted first, so
     * each selection is used once. Goods already on the list are skipped. Within this batch, the
     * first entry of a goods code creates a row and later entries add SKUs and add to its quantity
     * and amount. New rows are put at the top and the totals refreshed.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> list) {

        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();

        if (list == null || list.size() <= 0) {
            showToast("没有对应的商品信息");
            return;
        }

        List<DataBean> dataList = new ArrayList<>();
        Map<String, DataBean> map = new HashMap<>();
        for (GoodsDetailBean detail : list) {
            if (DataManageUtils.haveMlist(detail, adapter, mList)) {
                continue;
            }

            if (map.containsKey(detail.getSpdm())) {
                DataBean bean = map.get(detail.getSpdm());

                SkuBean skuBean = new SkuBean();
                skuBean.setState(STATE_INS);
                skuBean.setGg1mc(detail.getGg1_mc());
                skuBean.setGg1dm(detail.getGg1_dm());
                skuBean.setGg2mc(detail.getGg2_mc());
                skuBean.setGg2dm(detail.getGg2_dm());
                skuBean.setGgwz2(detail.getGgwz2());
                skuBean.setSpdm(detail.getSpdm());
                skuBean.setSpmc(detail.getSpmc());
                // Each new SKU takes the current highest mibh plus one and is added to mList right
                // away, so numbers keep rising: with a maximum of 7, the next two SKUs get 8 and
                // 9.
                skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                skuBean.setSl(detail.getSl());
                skuBean.setBz(detail.getBz());

                if (bean != null) {
                    bean.getSku().add(skuBean);
                    bean.setSl(bean.getSl() + detail.getSl());
                    bean.setJe(bean.getJe() + detail.getJe());
                }
                mList.add(skuBean);
            } else {
                DataBean bean = new DataBean();
                bean.setEdit(isEdit);
                bean.setSwitch(isShowDetail);
                bean.setBzj(detail.getBzj());
                bean.setCkj(detail.getCkj() + "");
                bean.setDj(detail.getDj() + "");
                bean.setJe(detail.getJe());
                bean.setSl(detail.getSl());
                bean.setSpmc(detail.getSpmc());
                bean.setSpdm(detail.getSpdm());
                bean.setZk(detail.getZk() + "");
                bean.setSmall_img(detail.getSmall_img());
                bean.setBig_img(detail.getBig_img());
                bean.setIsbh(detail.getIsbh());
                bean.setZjf(detail.getZjf());
                bean.setBz(detail.getBz());

                List<SkuBean> skuBeanList = new ArrayList<>();
                SkuBean skuBean = new SkuBean();
                skuBean.setState(STATE_INS);
                skuBean.setGg1mc(detail.getGg1_mc());
                skuBean.setGg1dm(detail.getGg1_dm());
                skuBean.setGg2mc(detail.getGg2_mc());
                skuBean.setGg2dm(detail.getGg2_dm());
                skuBean.setGgwz2(detail.getGgwz2());
                skuBean.setSpdm(detail.getSpdm());
                skuBean.setSpmc(detail.getSpmc());
                skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                skuBean.setSl(detail.getSl());
                skuBean.setBz(detail.getBz());

                skuBeanList.add(skuBean);
                bean.setSku(skuBeanList);

                mList.add(skuBean);
                map.put(detail.getSpdm(), bean);
                // Inserting at index 0 reverses the batch order before the rows go to the top of
                // the list.
                dataList.add(0, bean);
            }
        }

        List<DataBean> transformData = DataManageUtils.transformMiDetailData(dataList);

        adapter.addData(0, transformData);
        adapter.notifyDataSetChanged();

        showTotalNumAndJe();

        if (isAutoSave) {
            hideLoading();
            autoUpdata();
        }

        isLxsm = false;
        isAutoSave = false;
    }


    @Override
    public ChannelNoticePresenter initPresenter() {
        return new ChannelNoticePresenter();
    }

    /**
     * Requests one page of 20 goods for djbh at page index. View mode and edit modes send opposite
     * flags in the first and last arguments.
     */
    public void getList() {
        mPresenter.getChannelDetail(viewType == 0 ? "0" : "1", index + "", "20", djbh, UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0");
    }

    /**
     * The warehouse picker (400) is requested as type 4 and told apart from the channel-warehouse
     * picker only by its XZDM condition.
     */
    public void getFilterList() {
        mPresenter.getCommonFilter(type == 400 ? 4 + "" : type + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }


    @Override
    public void showLoading(String msg) {
        // The message argument is not passed on; the loading indicator always shows with empty
        // text.
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * These four callbacks control the drawer list only, not the goods list.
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
     * Merges priced goods from a scan or a selection. A null entity or an empty list shows a
     * message and, for scans, plays the failure sound. One item without a colour or size code
     * rejects the whole batch. Otherwise rows are grouped by goods code as in showGoodsPriceList2,
     * with duplicates checked against isLxsm and mList, and the batch goes to the top of the list.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isScan) {
        if (entity == null) {
            showToast("没有对应的商品信息");
            if (isScan) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        } else {

            List<SyShowPriceListEntity.DataBean> list = entity.getData();

            if (list != null && list.size() > 0) {

                for (SyShowPriceListEntity.DataBean bean : list) {
                    if (TextUtils.isEmpty(bean.getGg1_dm()) || TextUtils.isEmpty(bean.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        if (isScan) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        // Both flags are reset on rejection so the next result starts clean.
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }


                List<DataBean> dataList = new ArrayList<>();
                Map<String, DataBean> map = new HashMap<>();
                for (SyShowPriceListEntity.DataBean detail : list) {
                    if (DataManageUtils.have(detail, adapter, isLxsm, mList)) {
                        continue;
                    }

                    if (map.containsKey(detail.getSpdm())) {
                        DataBean bean = map.get(detail.getSpdm());

                        SkuBean skuBean = new SkuBean();
                        // SKUs from continuous scans are left without a state; other sources tag
                        // them inserting.
                        if (!isLxsm) {
                            skuBean.setState(STATE_INS);
                        }

                        skuBean.setGg1mc(detail.getGg1_mc());
                        skuBean.setSpdm(detail.getSpdm());
                        skuBean.setSpmc(detail.getSpmc());
                        skuBean.setGg1dm(detail.getGg1_dm());
                        skuBean.setGg2mc(detail.getGg2_mc());
                        skuBean.setGg2dm(detail.getGg2_dm());
                        skuBean.setGgwz2(detail.getGgwz2());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(detail.getSl());

                        if (bean != null) {
                            bean.getSku().add(skuBean);
                            bean.setSl(bean.getSl() + detail.getSl());
                            bean.setJe(bean.getJe() + detail.getJe());
                        }

                        mList.add(skuBean);

                    } else {
                        DataBean bean = new DataBean();
                        bean.setEdit(isEdit);
                        bean.setSwitch(isShowDetail);
                        bean.setBz(detail.getBz());
                        bean.setBzj(detail.getBzj());
                        bean.setCkj(detail.getCkj() + "");
                        bean.setDj(detail.getDj() + "");
                        bean.setJe(detail.getJe());
                        bean.setSl(detail.getSl());
                        bean.setSpmc(detail.getSpmc());
                        bean.setSpdm(detail.getSpdm());
                        bean.setZk(detail.getZk() + "");
                        bean.setSmall_img(detail.getSmall_img());
                        bean.setBig_img(detail.getBig_img());
                        bean.setIsbh(detail.getIsbh());
                        bean.setZjf(detail.getZjf());

                        List<SkuBean> skuBeanList = new ArrayList<>();
                        SkuBean skuBean = new SkuBean();
                        if (!isLxsm) {
                            skuBean.setState(STATE_INS);
                        }

                        skuBean.setGg1mc(detail.getGg1_mc());
                        skuBean.setGg1dm(detail.getGg1_dm());
                        skuBean.setGg2mc(detail.getGg2_mc());
                        skuBean.setSpdm(detail.getSpdm());
                        skuBean.setSpmc(detail.getSpmc());
                        skuBean.setGg2dm(detail.getGg2_dm());
                        skuBean.setGgwz2(detail.getGgwz2());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(detail.getSl());

                        skuBeanList.add(skuBean);
                        bean.setSku(skuBeanList);

                        mList.add(skuBean);
                        map.put(detail.getSpdm(), bean);
                        dataList.add(0, bean);
                    }
                }
                List<DataBean> transformData = DataManageUtils.transformMiDetailData(dataList);

                adapter.addData(0, transformData);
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
                if (isScan) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        }
        // The loading indicator is hidden on every path, including after a rejection.
        this.hideLoading();
    }

    //自动保存数据
    private void autoUpdata() {
        String json = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, json);
    }

    @Override
    public void showRejectedList(ChannelNoticeListBean channelNoticeListBean) {

    }

    /**
     * A type of "1" only updates the status display. Otherwise the first page fills the header
     * from the record and every page appends its goods rows. When the page number passes the total
     * page count, or there is no detail data, the goods list reports that there is no more data.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean wholesaleDetailBean, String type) {
        WholesaleDetailBean.DataBeanX data = wholesaleDetailBean.getData();
        if (data != null) {
            if ("1".equals(type)) {
                refreshStatusLayout(wholesaleDetailBean);
            } else {
                //主信息
                WholesaleDetailBean.DataBeanX.RecordBean recordBean = data.getRecord();
                if (recordBean != null && index == 1) {
                    rq = recordBean.getRq();
                    //所属客户
                    khmc = recordBean.getQdckmc();
                    ywy = recordBean.getJsdymc();

                    qdCode = recordBean.getQddm();
                    qdmc = recordBean.getQdmc();
                    CommonFilterEntity.EntitiesDTO entitiesDTO1 = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO1.setName(qdmc);
                    entitiesDTO1.setCode(qdCode);
                    entitiesDTO1.setCheck(true);
                    // Selections are appended, not replaced, so each list has one entry after the
                    // first page loads.
                    currentSelectListQd.add(entitiesDTO1);
                    headerBinding.tvQd.setText(qdmc);

                    String qkje = recordBean.getQkje();
                    if (showQkjePermission) {

                        //在渠道后面设置欠款的值(欠款金额不是0才显示)
                        if (!TextUtils.isEmpty(qkje)) {
                            try {
                                // 尝试将字符串转换为double类型
                                double qkjeValue = Double.parseDouble(qkje);
                                if (qkjeValue != 0) {
                                    headerBinding.tvQd.setText(qdmc + " 欠 " + NumberUtils.fromat2(qkjeValue));
                                }
                            } catch (NumberFormatException e) {
                                // 如果转换失败，捕获异常并处理错误
                            }
                        }
                    }

                    // Header codes and labels are loaded from the record. qdckdm, sjqdCode, ckdm
                    // and khdm are then used by later price requests and pickers.
                    qdckdm = recordBean.getDm1();
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    qdckmc = recordBean.getKhckmc();
                    entitiesDTO.setName(qdckmc);
                    entitiesDTO.setCode(recordBean.getDm1());
                    entitiesDTO.setCheck(true);
                    currentSelectListQdck.add(entitiesDTO);
                    headerBinding.tvQdCk.setText(qdckmc);
                    //上级渠道
                    sjqdCode = recordBean.getQydm();
                    headerBinding.tvSjQd.setText(recordBean.getQymc());

                    //仓库
                    ckdm = recordBean.getCkdm();
                    CommonFilterEntity.EntitiesDTO entitiesDTO2 = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO2.setName(recordBean.getCkmc());
                    entitiesDTO2.setCode(recordBean.getCkdm());
                    entitiesDTO2.setCheck(true);
                    currentSelectListCk.add(entitiesDTO2);
                    headerBinding.tvCk.setText(recordBean.getCkmc());
                    try {
                        // The discount is formatted by fromat1. If byzd12 does not parse,
                        // tvDiscount keeps whatever text it had.
                        String dis = NumberUtils.fromat1(Double.parseDouble(recordBean.getByzd12()));
                        headerBinding.tvDiscount.setText(dis);
                    } catch (NumberFormatException e) {
                        // 如果转换失败，捕获异常并处理错误
                    }
                    khdm = recordBean.getShift_in_shop_code();
                    LogUtils.i("客户代码======" + khdm);

                    //业务员
                    String ygmc = recordBean.getYgmc();
                    String ygdm = recordBean.getYgdm();
                    if (!TextUtils.isEmpty(ygmc) && !TextUtils.isEmpty(ygdm)) {
                        headerBinding.tvYwy.setText(ygmc);
                        CommonFilterEntity.EntitiesDTO entitiesDTO4 = new CommonFilterEntity.EntitiesDTO();
                        entitiesDTO4.setName(ygmc);
                        entitiesDTO4.setCode(ygdm);
                        entitiesDTO4.setCheck(true);
                        currentSelectListYwy.add(entitiesDTO4);
                    }
                    //价格选定
                    String jgxdCode = recordBean.getByzd1();
                    try {
                        int jgxd = Integer.parseInt(jgxdCode);
                        // byzd1 is the numeric price code that getJgxd produces, so subtracting 3
                        // finds the keyValues entry: "3" gives index 0 (BZSJ) and "5" gives index
                        // 2 (SJ2). A non-numeric or out-of-range code throws, and the raw code is
                        // shown instead.
                        KeyValueEntity entity = keyValues.get(jgxd - 3);
                        headerBinding.tvJgxd.setText(entity.getValue());
                        valueEntity.setKey(entity.getKey());
                        valueEntity.setValue(entity.getValue());
                    } catch (Exception e) {
                        headerBinding.tvJgxd.setText(jgxdCode);
                    }
                    //发货类型
                    String dm4 = recordBean.getLxmc();
                    String dm5 = recordBean.getDm4();
                    if (!TextUtils.isEmpty(dm4) && !TextUtils.isEmpty(dm5)) {
                        headerBinding.tvOrderType.setText(dm4);
                        CommonFilterEntity.EntitiesDTO lxdmEntitiesDTO = new CommonFilterEntity.EntitiesDTO();
                        lxdmEntitiesDTO.setName(dm4);
                        lxdmEntitiesDTO.setCode(dm5);
                        lxdmEntitiesDTO.setCheck(true);
                        currentSelectListType.add(lxdmEntitiesDTO);
                    }
                    String rq = recordBean.getRq();
                    headerBinding.tvTime.setText(rq);

                    //文本
                    headerBinding.tvNote.setText(recordBean.getBz());
                }


                //商品明细
                WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = data.getMi_detail();
                if (mi_detail == null || mi_detail.getData() == null || index > mi_detail.getTotalPage()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    List<DataBean> dataBeanList = mi_detail.getData();
                    LogUtils.i("获取商品明细详情的数量===" + dataBeanList.size());
                    if (dataBeanList.size() > 0) {

                        // Rows are made editable outside view mode, and in edit mode their SKUs
                        // start as unchanged so the upload carries only later changes.
                        if (viewType != 0) {
                            List<DataBean> list = dataBeanList;

                            for (DataBean bean : list) {

                                bean.setEdit(isEdit);
                                if (viewType == 2) {
                                    List<SkuBean> skuBeanList = bean.getSku();
                                    for (SkuBean skuBean : skuBeanList) {
                                        skuBean.setState(STATE_UN);
                                    }
                                }
                            }
                        }

                        // Loaded SKUs go into mList so the quantity editor and duplicate checks
                        // see what the document already holds.
                        for (DataBean dataBean : dataBeanList) {
                            List<SkuBean> skulist = dataBean.getSku();
                            mList.addAll(skulist);
                        }

                        List<DataBean> transformData = DataManageUtils.transformMiDetailData(dataBeanList);
                        adapter.addData(transformData);
                        adapter.notifyDataSetChanged();

                        // Totals and the row count come from the record instead of being recounted
                        // from loaded rows, so the summary covers rows not yet paged in.
                        totalNum = recordBean.getSl();
                        totalJe = recordBean.getJe();
                        if (headerBinding.llStoreTotal != null) {
                            headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                            headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                            headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                            headerBinding.tvStoreKs.setText(recordBean.getKxs() + "");
                        }

                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        }
        this.baseHideLoading();
    }

    /**
     * Maps the record's ys, sp and jz flags to a status. ys "1" with sp "1" means terminated: all
     * title buttons hidden. ys "1" with jz "0" gives the first acceptance menu, other jz values
     * the second, and both return to view mode. Any other ys is a draft. The entry in
     * docStatusList is updated in memory, and a DocRefreshEvent is posted first.
     */
    private void refreshStatusLayout(WholesaleDetailBean wholesaleDetailBean) {
        if (wholesaleDetailBean.getData().getRecord() == null) {
            return;
        }
        EventBus.getDefault().post(new DocRefreshEvent());

        WholesaleDetailBean.DataBeanX.RecordBean recordBean1 = wholesaleDetailBean.getData().getRecord();
        String jz = recordBean1.getJz();
        String ys = recordBean1.getYs();
        String sp = recordBean1.getSp();

        if (docStatusList == null) {
            return;
        }
        if (docStatusList.size() <= docStatusPosition) {
            return;
        }
        ChannelNoticeListBean.DataBean dataBean = docStatusList.get(docStatusPosition);

        if ("1".equals(ys)) {
            viewType = 0;
            if ("1".equals(sp)) {
                dataBean.setStatus(RjStatus.RECORD);
                headerBinding.tvDocStatus.setText("已终止");
                headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                goneRightAll();
            } else {
                if ("0".equals(jz)) {
                    eventEditFalse();
                    headerBinding.tvDocStatus.setText("已" + buttonName1);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    eventAdapter.setNewData(acceptanceList);
                    dataBean.setStatus(RjStatus.ACCEPTANCE);
                } else {
                    eventEditFalse();
                    headerBinding.tvDocStatus.setText("已" + buttonName2);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    eventAdapter.setNewData(acceptance2List);
                    dataBean.setStatus(RjStatus.ACCEPTANCE2);
                }
            }
        } else {
            dataBean.setStatus(RjStatus.DRAFT);
            headerBinding.tvDocStatus.setText("");
            headerBinding.rlDocStatus.setVisibility(View.GONE);
            eventAdapter.setNewData(draftList);
        }
    }

    @Override
    public void showErrorType(int code) {
    }

    /**
     * Receives a page of drawer options. The title follows the picker type, the first page opens
     * the drawer, and pages up to the page count are appended. While the checked-only tab shows
     * another list, new options go into resultList without touching the adapter. A first page with
     * no data triggers showErrorType, and a later empty page marks the list as finished.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity filterEntity) {

        if (type == 4) {
            binding.tvTitle.setText("渠道仓库");
        } else if (type == 400) {
            binding.tvTitle.setText("仓库");
        } else if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 43) {
            binding.tvTitle.setText("发货类型");
        }

        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }

        if (filterEntity != null && filterIndex <= filterEntity.getPageCount()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> entitiesDTOS = filterEntity.getEntities();
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entitiesDTOS);
            } else {
                resultList.addAll(entitiesDTOS);
            }
        } else if (filterIndex == 1) {//代表是第一次获取数据
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
    }


    /**
     * Sets defaults for a new document. A channel result (type 41) becomes the selected channel,
     * its info is requested, and the chain moves on to type 8 for a default salesperson, which the
     * next call applies. Only the first entry of each list is used; empty or null results end the
     * chain.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity filterEntity) {
        if (filterEntity == null) {
            return;
        }
        List<CommonFilterEntity.EntitiesDTO> entitiesList = filterEntity.getEntities();
        if (entitiesList == null || entitiesList.size() <= 0) {
            return;
        }

        CommonFilterEntity.EntitiesDTO entitiesDTO = entitiesList.get(0);

        if (type == 41) {
            currentSelectListQd.add(entitiesDTO);
            headerBinding.tvQd.setText(entitiesDTO.getName());
            qdCode = entitiesDTO.getCode();
            mPresenter.getQudaoInfo(qdCode);
            // Resetting the flag makes the coming getQudaoInfo response be handled as the first
            // phase.
            isGetSjqd = false;

            type = 8;

            mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);

        } else if (type == 8) {
            currentSelectListYwy.add(entitiesDTO);
            headerBinding.tvYwy.setText(entitiesDTO.getName());
        }
    }

    /**
     * Same paging as getCommonFilterSuccess, for order types. Each type's code and name are copied
     * into filter entries under the title "入库类型".
     */
    @Override
    public void getRejectedType(RejectedTypeEntity typeEntity) {
        binding.tvTitle.setText("入库类型");

        //打开抽屉
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (typeEntity != null && filterIndex <= typeEntity.getTotal()) {
            filterIndex++;

            List<RejectedTypeEntity.Type> types = typeEntity.getData();
            List<CommonFilterEntity.EntitiesDTO> entitiesDTOS = new ArrayList<>();

            for (RejectedTypeEntity.Type type : types) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setCode(type.getLxdm());
                entitiesDTO.setName(type.getLxmc());
                entitiesDTOS.add(entitiesDTO);
            }

            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entitiesDTOS);
            } else {
                resultList.addAll(entitiesDTOS);
            }

        } else if (filterIndex == 1) {//代表是第一次获取数据
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
    }


    /**
     * Without isCheck, returns the message with result code 200 and closes; with it, the flag is
     * cleared and the document is submitted as "sh1" with today's date.
     */
    @Override
    public void showSuccess(String message) {
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(200, intent);
            finish();
        } else {
            isCheck = false;
            mPresenter.sendChannel(djbh, UserManager.getUserName(), DateUtils.getToday(), "sh1");
        }
    }


    /**
     * After a delete, moves to the next document in the list. For example, position 3 becomes 4,
     * and if entry 4 exists this activity is started again in view mode for it 100 ms later on the
     * main looper. Otherwise result 201 is set. The screen closes in both cases.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition = docStatusPosition + 1;

        Intent intent = new Intent(this, AddChannelNoticeActivity.class);

        if (docStatusList == null) {
            setResult(201);
        } else {
            if (docStatusList.size() <= docStatusPosition) {
                setResult(201);
            } else {
                ChannelNoticeListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
                intent.putExtra("djbh", dataBean.getDjbh());
                intent.putExtra("jzr", dataBean.getZdr());
                intent.putExtra("type", 0);

                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }, 100);
            }
        }
        finish();
    }

    /**
     * An execute success opens the follow-up dialog; every other success reloads the status.
     */
    @Override
    public void showSuccessFinish(String message) {
        if ("执行成功".equals(message)) {
            showExecutDialog();
        } else {
            refreshStatus();
        }
    }

    /**
     * Each of the three choices opens AddChannelActivity in edit mode (type 2) for this document
     * with NOTICE_TYPE 1, 2 or 3. It also sets isRefreshStatusLayout so the status is reloaded on
     * return.
     */
    private void showExecutDialog() {
        AlertExecutPopuWindow mTravelPop = (AlertExecutPopuWindow) new XPopup.Builder(this).asCustom(new AlertExecutPopuWindow(this));
        mTravelPop.setOnEmptyClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                isRefreshStatusLayout = true;
                Intent intent = new Intent(AddChannelNoticeActivity.this, AddChannelActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("NOTICE_TYPE", 1);
                startActivity(intent);
            }
        });

        mTravelPop.setOnNoticeClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                isRefreshStatusLayout = true;
                Intent intent = new Intent(AddChannelNoticeActivity.this, AddChannelActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 2);
                startActivity(intent);
            }
        });

        mTravelPop.setOnZeroClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                isRefreshStatusLayout = true;
                Intent intent = new Intent(AddChannelNoticeActivity.this, AddChannelActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 3);
                startActivity(intent);
            }
        });
        mTravelPop.show();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The flag is never cleared, so once set, every later resume reloads the status.
        if (isRefreshStatusLayout) {
            refreshStatus();
        }
    }

    /**
     * Requests one row of page 1 with the flags showRejectedDetail treats as a status refresh.
     */
    private void refreshStatus() {
        mPresenter.getChannelDetail("0", "1", "1", djbh, UserManager.getSYUserShopCode(), "1");
    }

    @Override
    public void showErrorToast(String errorMsg) {
        baseShowToast(errorMsg);
    }

    /**
     * On a first save made before add or scan, djbh is taken from the response, shown in the
     * footer, and the pending action continues: 1 single scan, 2 continuous scan, 3 goods
     * selection. Other saves close with "保存成功" or, with isCheck set, submit as "sh1".
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleBean) {
        if (!isStartShowList) {
            if (!isCheck) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
            } else {
                isCheck = false;
                mPresenter.sendChannel(djbh, UserManager.getUserName(), DateUtils.getToday(), "sh1");
            }
        } else {
            isStartShowList = false;
            djbh = wholesaleBean.getData().getDjbh();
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
     * Both refresh layouts share this listener, so the layout is compared by identity. The goods
     * list asks for its next page only when the document has a djbh, although index is incremented
     * either way.
     */
    @SuppressLint("NotifyDataSetChanged")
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

    /**
     * Reloads the drawer from page 1 with an empty list. Header clicks call it directly to open a
     * picker, since pull-to-refresh is disabled.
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


    /**
     * The drawer allows one choice: the type's list is emptied first, then the item is added if it
     * is now checked. Since the list was just emptied, unchecking leaves no selection.
     */
    private void select(CommonFilterEntity.EntitiesDTO entitiesDTO) {
        clear();
        if (type == 4) {
            if (entitiesDTO.isCheck()) {
                currentSelectListQdck.add(entitiesDTO);
            } else {
                currentSelectListQdck.remove(entitiesDTO);
            }
        } else if (type == 400) {
            if (entitiesDTO.isCheck()) {
                currentSelectListCk.add(entitiesDTO);
            } else {
                currentSelectListCk.remove(entitiesDTO);
            }
        } else if (type == 8) {
            if (entitiesDTO.isCheck()) {
                currentSelectListYwy.add(entitiesDTO);
            } else {
                currentSelectListYwy.remove(entitiesDTO);
            }
        } else if (type == 41) {
            if (entitiesDTO.isCheck()) {
                currentSelectListQd.add(entitiesDTO);
            } else {
                currentSelectListQd.remove(entitiesDTO);
            }
        } else if (type == 43) {
            if (entitiesDTO.isCheck()) {
                currentSelectListType.add(entitiesDTO);
            } else {
                currentSelectListType.remove(entitiesDTO);
            }
        }
    }

    private void clear() {
        currentTypeList().clear();
    }

    /**
     * An unknown type gets a new empty list, so clear and addAll on it change nothing stored here.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        if (type == 4) {
            return currentSelectListQdck;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 400) {
            return currentSelectListCk;
        } else if (type == 43) {
            return currentSelectListType;
        }
        return new ArrayList<>();
    }

    /**
     * The first tab shows every option in normal mode with single-choice clicks. The second tab
     * shows only checked options in type 1, and tapping one unchecks it in resultList and clears
     * the type's selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    boolean isClick = resultList.get(position).isCheck();
                    for (int i1 = 0; i1 < resultList.size(); i1++) {
                        resultList.get(i1).setCheck(false);
                    }

                    resultList.get(position).setCheck(!isClick);

                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);
                    select(entitiesDTO);
                    resultAdapter.notifyDataSetChanged();
                }
            });

        } else if (checkedId == R.id.radio_two) {
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                if (entitiesDTO.isCheck()) {
                    entitiesDTO.setType(1);
                    tempList.add(entitiesDTO);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (tempList.size() > 0) {
                        // With single choice, at most one option is checked, so clearing the whole
                        // selection list matches removing this entry.
                        CommonFilterEntity.EntitiesDTO entitiesDTO = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (entitiesDTO.getCode().equals(resultList.get(i).getCode())) {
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
     * Handles taps on the filter list before a tab switch replaces this listener. Tapping the
     * checked option again unchecks it, and any other tap moves the check to the tapped option.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean isClick = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }

            resultList.get(position).setCheck(!isClick);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Without camera permission, an explanation popup comes first and its confirm button continues
     * to beforeStart; this method makes no runtime permission request itself.
     */
    private void prepareScan(boolean isContinous) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown mCustomPop = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            mCustomPop.setYesOnClickListener(view -> {
                beforeStart(isContinous);
                mCustomPop.dismiss();
            });
            mCustomPop.show();
        } else {
            beforeStart(isContinous);
        }
    }

    /**
     * Continuous scanning opens QRCodeMainActivity and single scanning opens CamActivity.
     */
    private void beforeStart(boolean isContinous) {
        if (isContinous) {
            startScan(QRCodeMainActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    /**
     * Collects the header codes and launches the scanner. The save(false) check runs after the
     * extras are set and before launch, and an empty result stops here. SKUs are stored with
     * DataManageUtils.saveSku before launch.
     */
    private void startScan(Class<?> targetClass, String title, boolean isContinuousScan) {
        ActivityOptionsCompat option = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, targetClass);
        //添加数据
        intent.putExtra("wholesale_type", TableName);
        // Refreshes xdjg before it is put into the intent.
        getJgxd(valueEntity.getKey());
        intent.putExtra("khdm", khdm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());

        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuousScan);

        //先保存更新再进行数据下一步操作

        String saveJson = save(false);
        if (TextUtils.isEmpty(saveJson)) {
            return;
        }

        DataManageUtils.saveSku(mList, this);

        ActivityCompat.startActivityForResult(this, intent, isContinuousScan ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, option.toBundle());
    }

    /**
     * Toggles the expanded state of every row together and swaps the header switch icon.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        List<DataBean> list = adapter.getData();
        for (DataBean bean : list) {
            bean.setSwitch(isShowDetail);
        }

        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The row switch and the note toggle work in every mode; all other header clicks stop
        // below in view mode.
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

        if (viewType == 0) {
            return;
        }
        int viewId = view.getId();

        // The channel cannot change once goods exist or while another drawer is open. Empty
        // conditions load every channel.
        if (viewId == R.id.ll_qd) {
            if (checkListSize()) {
                return;
            }

            if (isDrawer) {
                return;
            }

            isDrawer = true;

            type = 41;
            currentConditions = "{}";

            onRefresh(binding.srCondition);
        } else if (viewId == R.id.tv_search) {
            search();
        } else if (viewId == R.id.tv_draw_cancel) {
            // Cancel restores the selections that were in place when the drawer opened.
            isDrawer = false;
            clear();
            currentTypeList().addAll(drawerBackup);
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else if (viewId == R.id.tv_draw_ensure) {
            if (type == 4) {
                if (currentSelectListQdck.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQdck.get(0);
                    headerBinding.tvQdCk.setText(entitiesDTO.getName());
                }
            } else if (type == 400) {
                if (currentSelectListCk.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListCk.get(0);
                    headerBinding.tvCk.setText(entitiesDTO.getName());
                }
            } else if (type == 8) {
                if (currentSelectListYwy.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListYwy.get(0);
                    headerBinding.tvYwy.setText(entitiesDTO.getName());
                }
            } else if (type == 41) {
                if (currentSelectListQd.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQd.get(0);
                    headerBinding.tvQd.setText(entitiesDTO.getName());
                    // qdCode starts as "", so the first chosen channel always counts as a change.
                    if (!qdCode.equals(entitiesDTO.getCode())) {
                        qdCode = entitiesDTO.getCode();

                        for (KeyValueEntity entity : keyValues) {
                            entity.setSelected(false);
                        }

                        headerBinding.tvQdCk.setText("");
                    }

                    qdCode = entitiesDTO.getCode();
                    mPresenter.getQudaoInfo(qdCode);
                    isGetSjqd = false;
                }
            } else if (type == 43) {
                if (currentSelectListType.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListType.get(0);
                    headerBinding.tvOrderType.setText(entitiesDTO.getName());
                }
            }
            isDrawer = false;
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            if (viewId == R.id.ll_add_goods) {
                if (isDrawer) {
                    return;
                }

                if (checkEdit()) {
                    return;
                }

                // A new document without djbh is saved first; showSaveSuccess then opens goods
                // selection.
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                    return;
                }
                startGoodsSelect();

            } else if (viewId == R.id.ll_qd_ck) {
                if (checkListSize()) {
                    return;
                }

                if (isDrawer) {
                    return;
                }

                String qd = headerBinding.tvQd.getText().toString();
                if (TextUtils.isEmpty(qd)) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;

                // Channel warehouses are filtered by the selected channel code, which is inserted
                // into the JSON text as is.
                currentConditions = "{\"XZDM\":\"QDCK\",\"QDDM\":\"" + qdCode + "\"}";
                type = 4;
                onRefresh(binding.srCondition);
            } else if (viewId == R.id.ll_ck) {
                if (checkListSize()) {
                    return;
                }

                if (isDrawer) {
                    return;
                }

                String qd = headerBinding.tvSjQd.getText().toString();
                if (TextUtils.isEmpty(qd)) {
                    baseShowToast("请先选择上级渠道");
                    return;
                }
                isDrawer = true;

                // Warehouses are filtered by the parent channel with XZDM "ZB".
                currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + sjqdCode + "\"}";
                type = 400;
                onRefresh(binding.srCondition);
            } else if (viewId == R.id.ll_discount) {
                if (checkListSize()) {
                    return;
                }

                if (isDrawer) {
                    return;
                }

                // Opens the discount popup for the header (position -1) with a limit of 1.
                editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1, 1);
            } else if (viewId == R.id.ll_ywy) {
                if (isDrawer) {
                    return;
                }

                // type changes to 8 before the parent-channel check, so a failed check still
                // leaves type at 8 without opening a drawer.
                type = 8;
                String qd = headerBinding.tvSjQd.getText().toString();
                if (TextUtils.isEmpty(qd)) {
                    baseShowToast("请先选择上级渠道");
                    return;
                }
                currentConditions = "{\"QDDM\":\"" + sjqdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
            } else if (viewId == R.id.ll_jgxd) {
                if (checkListSize()) {
                    return;
                }

                if (isDrawer) {
                    return;
                }

                showCheckPopup();

            } else if (viewId == R.id.ll_time) {
                if (isDrawer) {
                    return;
                }

                setDate(headerBinding.tvTime);
            } else if (viewId == R.id.ll_note) {
                if (isDrawer) {
                    return;
                }

                showMyDialog();
            } else if (viewId == R.id.ll_scan) {
                if (checkEdit()) {
                    return;
                }

                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 1;
                    save(true);
                    return;
                }
                prepareScan(false);
            } else if (viewId == R.id.ll_scan_more) {
                if (checkEdit()) {
                    return;
                }

                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 2;
                    save(true);
                    return;
                }
                prepareScan(true);
            } else if (viewId == R.id.ll_order_type) {
                if (isDrawer) {
                    return;
                }

                // Order types are listed with the condition {"type":"fh"}.
                currentConditions = "{\"type\":\"fh\"}";
                type = 43;
                isDrawer = true;
                onRefresh(binding.srCondition);
            }
        }
    }

    /**
     * Opens goods selection with the current warehouse, price code, discount, channel and document
     * code, and expects the result under request code 202. The "khdm" extra carries the
     * channel-warehouse code qdckdm. Current rows are handed over with
     * DataManageUtils.setSelectData before launch.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, SYAddGoodsListActivity.class);

        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            qdckdm = currentSelectListQdck.get(0).getCode();
        }

        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListCk.get(0);
            ckdm = entitiesDTO.getCode();
            intent.putExtra("ckmc", entitiesDTO.getName());
        }
        getJgxd(valueEntity.getKey());

        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);

        intent.putExtra("CKDM", ckdm);
        intent.putExtra("khdm", qdckdm);

        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", headerBinding.tvDiscount.getText().toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);

        DataManageUtils.setSelectData(adapter, this);

        startActivityForResult(intent, 202);
    }

    /**
     * After an upload, SKUs in mList that match a queued deletion on goods code, colour code and
     * size code are removed, and the queue is emptied.
     */
    @Override
    public void updateResult() {

        if (deleteList.size() > 0) {
            Iterator<SkuBean> iterete = mList.iterator();
            while (iterete.hasNext()) {
                SkuBean skuBean = iterete.next();
                for (SkuBean delete : deleteList) {
                    if (delete.getSpdm().equals(skuBean.getSpdm()) && delete.getGg1dm().equals(skuBean.getGg1dm()) && delete.getGg2dm().equals(skuBean.getGg2dm())) {
                        iterete.remove();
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
     * Maps a price-column key to the numeric code sent to the server: BZSJ 3, SJ1 4, SJ2 5, SJ3 6,
     * SJ4 7. The parameter shadows the field; any other key leaves the field unchanged.
     */
    private void getJgxd(String xdjg) {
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
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every child click first reads the row at position from the adapter's data.
        DataBean bean = (DataBean) adapter.getData().get(position);

        switch (view.getId()) {
            case R.id.img_delete:
                //编辑或新增时记录删除的主明细
                DataBean dataBean = bean;

                // Rows removed in new or edit mode are queued so their SKUs are sent as deleted.
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(dataBean);
                }

                if (headerBinding.tvStoreSl != null) {
                    // Totals are reduced by quantity times unit price instead of by the row's je.
                    // For example, sl 3 at dj 10 takes 3 from totalNum and 30 from totalJe. The
                    // summary is hidden when the count reaches zero.
                    int sl = dataBean.getSl();
                    totalNum = totalNum - sl;
                    double dj = Double.parseDouble(dataBean.getDj());
                    double je = sl * dj;
                    totalJe = totalJe - je;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                adapter.remove(dataBean);
                // Every SKU of the deleted goods code is removed from mList and its cached editor
                // entity dropped, so adding the goods again starts clean.
                Iterator<SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (dataBean.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(dataBean.getSpdm());
                // Shows the number of rows left in the adapter, not the positive-quantity count
                // that showTotalNumAndJe uses.
                headerBinding.tvStoreKs.setText(adapter.getData().size() + "");//调用方法，不直接从列表里面获取数据

                //自动保存
                autoUpdata();


                break;
            case R.id.iv_wholesale_switch:
                bean.setSwitch(!bean.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            // Opens the same quantity editor as the lock-tab callback in initRecyclerView, using
            // the cache or a full-size fetch.
            case R.id.ll_num_edit:
                if (viewType == 0) {
                    return;
                }

                if (goodCarMap.containsKey(bean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(bean.getSpdm()), bean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, bean.getSpdm(), "", TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm, "zbdj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode, TextUtils.isEmpty(djbh) ? "" : djbh, bean);
                }
                break;
            case R.id.ll_edit_price:
            case R.id.iv_edit:
                if (viewType == 0) {
                    return;
                }
                // Price editing needs both edit and show price permissions.
                if (!editPricePermission || !showPricePermission) {
                    return;
                }
                WholesaleEditPrice2PopuWindown mTravelPop = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this).asCustom(new WholesaleEditPrice2PopuWindown(this, bean, max, min));
                mTravelPop.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double price, double zk) {
                        //更新数据
                        double dj = Double.parseDouble(bean.getDj());//获取原价
                        double sl = bean.getSl();//获取数量
                        totalJe = totalJe - dj * sl;
                        bean.setDj(price + "");
                        bean.setZk(zk + "");
                        bean.setJe(sl * price);

                        List<SkuBean> skuBeanList = bean.getSku();
                        for (SkuBean skuBean : skuBeanList) {
                            if (!STATE_INS.equals(skuBean.getState())) {
                                skuBean.setState(STATE_UPDATE);
                            }
                        }

                        dj = sl * Double.parseDouble(bean.getDj());//新金额

                        totalJe = totalJe + dj;

                        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                        adapter.notifyDataSetChanged();
                        autoUpdata();
                    }
                });
                mTravelPop.show();
                break;
        }
        // Refreshes the whole list after every child click that did not return early.
        adapter.notifyDataSetChanged();
    }

}
