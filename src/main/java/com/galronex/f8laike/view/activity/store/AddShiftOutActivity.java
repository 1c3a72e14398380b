/*
 * Runs the screen for one shift-out document that moves goods from the user's shop
 * (shift_out_store_code) to a chosen store (shift_in_store_code), in read-only view (viewType 0),
 * create (1) or edit (2) mode. Header and detail pages come from the presenter into showShiftOut,
 * which fills the header views, the adapter's main rows and the flat SKU list mList. Goods added
 * by hardware or camera scan, by the goods list activity or by the bottom quantity popup are
 * merged into those same structures and, where isAutoSave, an edit or a delete calls for it,
 * pushed through autoUpdata. Removals wait in deleteList and deleteMainList so the next upload can
 * carry them, and updateResult empties deleteList. A new document has no djbh until save(true)
 * succeeds, so scanning or adding goods saves first and resumes in showSaveSuccess according to
 * clickType, while a right-hand drawer pages store (type 42) or return-type (type 43) choices.
 */
package com.galronex.f8laike.view.activity.store;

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
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.IShiftOutInfoContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.moving.warehouses.ShiftOutHistoryEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.ShiftOutInfoPresenter;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.http.OkHttpUtils;
import com.galronex.f8laike.utils.http.callback.StringCallback;
import com.galronex.f8laike.view.activity.DeliveryInformationQddActivity;
import com.galronex.f8laike.view.activity.LogisticsInformationQddActivity;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeMdActivity;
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

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 移仓出库明细
 **/
public class AddShiftOutActivity extends XDBaseActivity<IShiftOutInfoContract.View, ShiftOutInfoPresenter> implements IShiftOutInfoContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener{
    /**
     * Main list of the document, one row per main goods entry (spdm), backed by list through
     * WholesaleMainAdapter, with the header and footer views created in addHeaderView and
     * addFooterView.
     */
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    /**
     * Result list inside the filter drawer; it shows either all of resultList or, on the second
     * radio tab, only the checked entries.
     */
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    /**
     * Pages the detail list. Refresh is disabled, and load-more is turned off in create mode, so
     * onLoadMore only reaches it when an existing document is shown or edited.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Pages the drawer's filter results. onRefresh and onLoadMore compare the layout they are
     * given with this one by identity to decide whether filter or detail data is wanted.
     */
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshTipLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Switches the drawer between all results and checked results; onCheckedChanged swaps both the
     * adapter's data and its tap handler each time.
     */
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * These header and footer fields are looked up in the views inflated by addHeaderView and
     * addFooterView, not bound by ButterKnife, so they stay null until initRecyclerView has run;
     * isHaveData and save read them directly.
     */
    TextView noteTv;
    TextView timeTv;
    TextView deliveryTv;
    TextView producerTv;
    TextView storehouseTv;
    TextView returnTv;
    TextView editTv;
    private LinearLayout llEdit;
    /**
     * Passed to the goods list activity as wholesale_type; the scanner activities are given YCCK
     * instead in startScan.
     */
    private String tableName = "SPYCD";
    /**
     * Flat list of every SKU row the document holds, across all main rows. It is filled from each
     * detail page, grows with scans and selections, is pruned on row deletion and in updateResult,
     * pre-fills the bottom quantity popup and is handed to DataManageUtils.saveSku before a scan
     * starts.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Per-spdm cache of the goods detail last confirmed in the bottom popup, so reopening the same
     * goods skips getGoodsDetailList; the entry is dropped when its main row is deleted.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    private LinearLayout llStoreTotal;
    private TextView tvStoreSl;
    private TextView tvStoreKs;
    private TextView tvStoreJe;
    private ImageView ivSwitchMain;
    private LinearLayout llStoreSwitch;
    /**
     * Backing list of adapter, so clearList and adapter.getData work on the same rows.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * SKU rows removed from a document the server already has, waiting to be sent as deletions;
     * updateResult empties it after removing the matching rows from mList.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole main rows deleted while creating or editing; save and autoUpdata hand them with the
     * current rows to DataManageUtils.getDetail.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    /**
     * Every filter entry loaded so far for the open drawer; onRefresh clears it before loading
     * page 1 again.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * Store choice held while the drawer is open. Each check clears it first, so it holds at most
     * one entry, and the confirm button reads index 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    /**
     * Same single-entry holder for the return-type drawer (type 43); its first entry supplies
     * rType on confirm.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList1 = new ArrayList<>();


    private View headerView;
    private WholesaleMainAdapter adapter;
    /**
     * eventEdit raises it from 0 to 2 and eventEditFalse sets it back to 0, and most header click
     * handlers return early while it is 0.
     */
    private int viewType = 0;// 0 单据详情(无编辑键)   1去新增  2为编辑修改详情
    /**
     * Edit flag copied onto every main row created or loaded in an editing mode; the header edit
     * button flips it and pushes the new value to each row.
     */
    private boolean isEdit = true;
    /**
     * Set while the filter drawer is loading or open, so header clicks are ignored until cancel,
     * confirm or closing the drawer clears it.
     */
    private boolean isDrawer = false;
    /**
     * Null or empty for a new document until showSaveSuccess copies the saved number in; getList,
     * save's record_code and autoUpdata all depend on it.
     */
    private String djbh;
    private String jzr;
    /**
     * Code of the chosen target store, sent as shift_in_store_code; filled from the loaded
     * record's ckdm or from the drawer's confirmed choice.
     */
    private String shoreCode = "";
    /**
     * JSON text of the drawer's query conditions. search merges KeyWords into it, the store click
     * merges KHDM, and the return-type click replaces it with a type-only object, so keys set
     * earlier are lost at that point.
     */
    String currentConditions = "{}";
    /**
     * Next filter page to request, starting at 1; onRefresh resets it and each kept page in
     * getCommonFilterSuccess advances it by one.
     */
    int filterIndex = 1;
    /**
     * Next detail page; onLoadMore on refreshLayout increments it before getList, and showShiftOut
     * fills the header only while it is 1.
     */
    int index = 1;
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Selects the data type getCommonFilter asks for and which selection list and field the
     * confirm button updates; the store click sets 42, the return-type click 43.
     */
    int type = 42;// 仓库类型 43 退货类型
    private String storenName;
    private AppConditionEntity appConditions;
    private String rq;
    private String thlxmc;
    /**
     * Return-type code sent as shift_type. It starts empty and is set from the record's dm4 or the
     * drawer choice, while returnTv only shows the name.
     */
    private String rType="";

    /**
     * Values kept in each SkuBean's state. getDetail maps the first three to update_status and
     * skips rows in the unchanged state, and eventEdit marks every loaded SKU unchanged so only
     * later changes are uploaded.
     */
    private final String STATE_INS = "inserting";//新增sku
    private final String STATE_DEL = "deleting";//删除sku
    private final String STATE_UN = "unchanged";//不变
    private final String STATE_UPDATE = "updating";//更新中

    //保存的商品数量和金额
    private double totalNum = 0;
    /**
     * totalNum above and this total are recomputed by showTotalNumAndJe from every main row's sl
     * and je, loaded from the record on the first detail page, reduced when a row is deleted and
     * read by the share popup.
     */
    private double totalJe = 0;
    /**
     * When true, showSaveSuccess goes on to the scan or goods list chosen by clickType instead of
     * finishing; it is reset there after the first save of a new document.
     */
    private boolean isStartShowList = false;//是否去显示商品列表
    /**
     * Passed to DataManageUtils.have and, when true, leaves new SKU rows built in
     * showGoodsPriceList without an insert state; onActivityResult sets it for continuous scans
     * and each price-list result resets it.
     */
    private boolean isLxsm = false;//是否连续扫描  true 表示是连续扫描 false 表示不是连续扫描
    /**
     * Set before a hardware or single scan and before a goods-list result; when true the merged
     * goods are uploaded through autoUpdata, after which it is reset.
     */
    private boolean isAutoSave = false;//是否自动保存  true 表示进行自动保存
    /**
     * Index of this document in docStatusList, from the DOC_STATUS_POSITION extra; -1 leaves the
     * view-mode menu unbuilt. showSuccessDelete moves it forward by one to open the next document.
     */
    private int docStatusPosition = -1;//单据状态
    /**
     * Document list stored as JSON under DOC_STATUS_DATA in SPUtils; the status of the entry at
     * docStatusPosition picks the view-mode menu, and refreshStatusLayout updates that entry in
     * memory.
     */
    private ArrayList<ShiftOutHistoryEntity.DataDTO.History> docStatusList;
    private RelativeLayout rlDocStatus;
    private TextView tvDocStatus;
    /**
     * Menu entries offered for a draft, in the order their permission buttons appear;
     * refreshStatusLayout puts the menu back to this list when a document returns to draft.
     */
    private List<String> draftList;
    /**
     * Holds EVENT_FOUR when permission QX55 is granted.
     */
    private List<String> recordList;
    /**
     * These three flags are read for menu MSA57 in initViewsAndEvents before the adapter is
     * created, because initRecyclerView hands them to it and the totals and share text mask
     * amounts with them.
     */
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean editPricePermission;
    /**
     * Adapter of the view-mode action menu; refreshStatusLayout swaps its data, so initMorePopup
     * must have created it first.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * Characters typed by a hardware scanner, collected in dispatchKeyEvent until a newline ends
     * the code.
     */
    private StringBuilder buffer = new StringBuilder();
    /**
     * Plays the failure tone loaded in initPool; released and set to null in onDestroy.
     */
    private SoundPool soundPool;
    private int soundFailed;
    /**
     * Request codes that onActivityResult uses to tell a single camera scan from a continuous one;
     * goods list results use 202.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    /**
     * Extra keys read by the scan activities started in startScan.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Current state of the header's expand-all switch; new main rows copy it so they match rows
     * already shown.
     */
    private boolean isShowDetail = false;// 详情是否点击过  开关是否打开过
    /**
     * codes, goodMap, total and skuNum are the counters behind showTip: distinct codes, per-code
     * counts, total hits and the number of distinct codes.
     */
    private List<String> codes=new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap =new HashMap<>();
    private int total=0;
    private int skuNum=0;
    /**
     * Code named in showErrorToast's message and passed to showTip by showGoodsPrice.
     */
    private String currCode ="";

    @Override
    public ShiftOutInfoPresenter initPresenter() {
        return new ShiftOutInfoPresenter();
    }


    /**
     * When leaving without the prompt, the mode goes back in the type extra along with
     * RESULT_CANCELED. Save-and-quit in showDialog does not finish here; the screen closes from
     * the save callback once the save returns.
     */
    @Override
    public void onBackPressed() {
        //非详情页且已有数据时提示保存
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_form_price_adjustment;
    }

    /**
     * Order matters: the permission flags, docStatusList, docStatusPosition, viewType and djbh are
     * read before initRecyclerView because the adapter and header built there use them, and
     * getList runs only after the adapter exists to receive page 1. The nav button depends on the
     * mode: save for create, save in another slot for edit, and share in view mode only when
     * permission QX56 is granted and djbh is set.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initPool();
        showPricePermission = PermissionUtil.getShowPricePermission("MSA57");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA57");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA57");

        setTitleName("移仓出库明细");
        Intent intent = getIntent();
        // Gson returns null for an empty or missing string, so docStatusList may be null, and
        // later uses check for that.
        String dataList = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type typeList = new TypeToken<ArrayList<ShiftOutHistoryEntity.DataDTO.History>>() {

        }.getType();
        docStatusList = new Gson().fromJson(dataList, typeList);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        // An absent type extra opens the read-only view.
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        jzr = intent.getStringExtra("jzr");
        initRecyclerView();
        getList();
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionsDTOList = PermissionUtil.getDocumentPermission("MSA57");
        if (viewType == 1) {
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        } else if (viewType == 2) {
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        } else {
            setTitleDjbh(djbh);
            if (permissionsDTOList != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : permissionsDTOList) {
                    if ("QX56".equals(dto.getButtonCode()) && dto.isHasPermission()) {
                        if (!TextUtils.isEmpty(djbh)) {
                            // The share text is built at tap time, so it uses the totals and rq
                            // loaded by showShiftOut; the amount becomes * without price
                            // permission.
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, v-> {
                                String fromat3 = NumberUtils.fromat3(totalNum);
                                String fromat2 = NumberUtils.fromat2(totalJe);
                                List<String> content = new ArrayList<>();
                                content.add("单号: " + djbh);
                                content.add("业务日期: " + rq);
                                if (!TextUtils.isEmpty(storenName))
                                    content.add("移入仓库: " + storenName);
                                content.add("件数: " + fromat3);
                                content.add("金额: ¥" + (showPricePermission ? "¥" + fromat2 : "*"));
                                ShareBasePopupWindow sharePopup = (ShareBasePopupWindow) new XPopup.Builder(this)
                                        .asCustom(new ShareBasePopupWindow(this, "移仓出库单", djbh, content, true, true));
                                sharePopup.show();
                            });
                        }
                    }
                }
            }
        }
        initResultRecyclerView();
        radioGroup.setOnCheckedChangeListener(this);
        // The keyboard's search action runs the same search as the search button.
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
        // Opening the drawer resets it to the all-results tab and clears the search box; closing
        // it by any means clears isDrawer so header clicks work again.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                radioGroup.check(R.id.radio_one);
                editText.setText("");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * Builds a pool of up to 10 streams with game and sonification attributes and loads the
     * failure tone; the sample id from load is what showGoodsPriceList plays.
     */
    private void initPool() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(attributes)
                .build();
        soundFailed = soundPool.load(this, R.raw.music, 1);  // 失败提示音
    }

    /**
     * Pauses any playing streams before release and nulls the field, so a second call does
     * nothing.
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
     * Pull-to-refresh is disabled; the header clicks and search call onRefresh directly to restart
     * from page 1, while load-more fetches later pages. The activity handles entry taps until a
     * radio tab installs its own handler.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvResult.setLayoutManager(linearLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);
        refreshTipLayout.setOnRefreshListener(this);
        refreshTipLayout.setOnLoadMoreListener(this);
        refreshTipLayout.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * Decides whether backing out needs the save prompt: text in the date, store or note field, or
     * any main row, counts. addHeaderView fills the date with today, so in the editing modes the
     * date check usually settles it.
     */
    private boolean isHaveData() {
        if (timeTv.getText().toString() != null && timeTv.getText().toString().length() > 0) {
            return true;
        }
        if (storehouseTv.getText().toString() != null && storehouseTv.getText().toString().length() > 0) {
            return true;
        }
        if (noteTv.getText().toString() != null && noteTv.getText().toString().length() > 0) {
            return true;
        }
        return list != null && list.size() > 0;
    }


    /**
     * Hides the keyboard, shows the all-results tab, stores the typed text as KeyWords in
     * currentConditions and reloads the filter list from page 1; an empty box stores an empty
     * KeyWords.
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        radioGroup.check(R.id.radio_one);
        String search = editText.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", search);
        currentConditions = jsonObject.toJSONString();
        onRefresh(refreshTipLayout);
    }

    /**
     * @desc: 拦截返回事件
     */
    private void showDialog() {
        FormPriceAgreePopupWindow formPrice = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        formPrice.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        formPrice.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        formPrice.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        formPrice.show();

    }

    /**
     * Validates the header in the order date, target store, return type, showing a toast and
     * returning an empty string at the first gap. With isFinished false it only returns the header
     * JSON, which startScan uses as a validity check; with true it also builds the detail JSON
     * from the rows and both deletion lists and sends both to shiftHdckRecord, whose third
     * argument says whether djbh is set.
     */
    private String save(boolean isFinished) {
        JSONObject jsonObject = new JSONObject();
        // A new document carries no record_code.
        if (djbh != null && djbh.length() > 0)
            jsonObject.put("record_code", djbh);
        if (timeTv.getText().toString() == null || timeTv.getText().toString().length() == 0) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("record_time", timeTv.getText().toString());
        if (storehouseTv.getText().toString() == null || storehouseTv.getText().toString().length() == 0) {
            baseShowToast("请选择收货仓库");
            return "";
        }
        if (returnTv.getText().toString() == null || returnTv.getText().toString().length() == 0) {
            baseShowToast("请选择退货类型");
            return "";
        }
        // Target store and return type go by code (shoreCode, rType), not by the names shown; the
        // source store is the user's shop.
        jsonObject.put("shift_type",rType);
        jsonObject.put("shift_in_store_code", shoreCode);
        jsonObject.put("shift_out_store_code", UserManager.getSYUserShopCode());
        // th_record_time is set to today whatever date the user picked for record_time.
        jsonObject.put("th_record_time", DateUtils.getToday());
        jsonObject.put("remark", noteTv.getText().toString() != null ? noteTv.getText().toString() : "");
        jsonObject.put("shop_code", UserManager.getSYUserShopCode());
        jsonObject.put("user_code", UserManager.getSYUserCode());
        jsonObject.put("zdr", jzr);

        // Creator name and time are sent only when creating.
        if (viewType == 1) {
            jsonObject.put("is_add_person", UserManager.getZdrName());
            jsonObject.put("is_add_time", DateUtils.getLocalDate());
        }
        String jsonString = jsonObject.toJSONString();
        if (isFinished) {
            String detailJson = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.shiftHdckRecord(jsonString, detailJson, djbh != null);
        }
        return jsonString;
    }


    /**
     * Builds the detail JSON array from the adapter's rows plus both deletion lists. Each pending
     * SKU deletion is marked deleting and added to the sku list of every row with the same spdm,
     * so it is emitted with that row; rows in deleteMainList are emitted with all their SKUs
     * marked deleting. SKUs in the unchanged state are skipped. Example: a row holding A
     * unchanged, B inserting and deleted C yields sku [B inserting, C deleting].
     */
    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList = adapter.getData();

        //添加删除列表
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dele : deleteList) {
                dele.setState("deleting");
                // This adds to the row's own sku list, so the deleted SKU stays in that row after
                // the call.
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : newList) {
                    if (main.getSpdm().equals(dele.getSpdm())) {
                        main.getSku().add(dele);
                    }
                }
            }
        }

        if (deleteMainList.size() > 0) {

            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> subList = main.getSku();
                LogUtils.i("列表sku数据===" + subList.size());
                JSONArray subArray = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sub : subList) {
                    // Every SKU of a deleted row is marked deleting first, so each passes the
                    // state mapping below and none is skipped as unchanged.
                    sub.setState("deleting");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("mibh", sub.getMibh());
                    jsonObject.put("gg1dm", sub.getGg1dm());
                    jsonObject.put("gg2dm", sub.getGg2dm());
                    jsonObject.put("sl", sub.getSl());
                    jsonObject.put("spdm", sub.getSpdm());
                    jsonObject.put("spmc", sub.getSpmc());
                    jsonObject.put("sl_1", sub.getSl_1());
                    jsonObject.put("sl_2", sub.getSl_2());
                    jsonObject.put("sl_3", sub.getSl_3());
                    String state = sub.getState();
                    if (STATE_INS.equals(state)) {
                        jsonObject.put("update_status", "inserting");
                    } else if (STATE_UPDATE.equals(state)) {
                        jsonObject.put("update_status", "updating");
                    } else if (STATE_DEL.equals(state)) {
                        jsonObject.put("update_status", "deleting");
                    } else if (STATE_UN.equals(state)) {
                        continue;
                    }
                    subArray.add(jsonObject);
                }
                JSONObject jsonArrayNew = new JSONObject();
                jsonArrayNew.put("bz", main.getBz());
                jsonArrayNew.put("bzj", main.getBzj());
                jsonArrayNew.put("ckj", main.getCkj());
                jsonArrayNew.put("dj", main.getDj());
                jsonArrayNew.put("je", main.getJe());
                jsonArrayNew.put("sl", main.getSl());
                jsonArrayNew.put("spdm", main.getSpdm());
                jsonArrayNew.put("spmc", main.getSpmc());
                jsonArrayNew.put("zk", main.getZk());
                jsonArrayNew.put("sku", subArray);
                jsonArray.add(jsonArrayNew);
            }
            // deleteMainList is cleared here, while deleteList is left for updateResult to clear.
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : newList) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> subList = main.getSku();
            LogUtils.i("列表sku数据===" + subList.size());
            JSONArray subArray = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sub : subList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mibh", sub.getMibh());
                jsonObject.put("gg1dm", sub.getGg1dm());
                jsonObject.put("gg2dm", sub.getGg2dm());
                jsonObject.put("sl", sub.getSl());
                jsonObject.put("spdm", sub.getSpdm());
                jsonObject.put("spmc", sub.getSpmc());
                jsonObject.put("sl_1", sub.getSl_1());
                jsonObject.put("sl_2", sub.getSl_2());
                jsonObject.put("sl_3", sub.getSl_3());
                // A state outside the four constants, including null, matches no branch, so that
                // SKU is emitted without update_status.
                String state = sub.getState();
                if (STATE_INS.equals(state)) {
                    jsonObject.put("update_status", "inserting");
                } else if (STATE_UPDATE.equals(state)) {
                    jsonObject.put("update_status", "updating");
                } else if (STATE_DEL.equals(state)) {
                    jsonObject.put("update_status", "deleting");
                } else if (STATE_UN.equals(state)) {
                    continue;
                }
                subArray.add(jsonObject);
            }
            JSONObject jsonArrayNew = new JSONObject();
            jsonArrayNew.put("bz", main.getBz());
            jsonArrayNew.put("bzj", main.getBzj());
            jsonArrayNew.put("ckj", main.getCkj());
            jsonArrayNew.put("dj", main.getDj());
            jsonArrayNew.put("je", main.getJe());
            jsonArrayNew.put("sl", main.getSl());
            jsonArrayNew.put("spdm", main.getSpdm());
            jsonArrayNew.put("spmc", main.getSpmc());
            jsonArrayNew.put("zk", main.getZk());
            jsonArrayNew.put("sku", subArray);
            jsonArray.add(jsonArrayNew);
        }
        return jsonArray.toJSONString();
    }


    /**
     * 初始化 RecycleView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new WholesaleMainAdapter(list);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        if (viewType == 1) {
            refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean) {
                // In view mode the quantity popup is not opened.
                if (viewType == 0) return;
                if (goodCarMap.containsKey(mainBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(mainBean.getSpdm()), mainBean, true);
                } else {
                    // Without a cached detail, the presenter fetches all of this spdm's SKUs in
                    // one page (size Integer.MAX_VALUE) and returns them with mainBean to
                    // showGoodsDetailList, which opens the popup.
                    mPresenter.getGoodsDetailList(1,
                            Integer.MAX_VALUE
                            , mainBean.getSpdm(),
                            "",
                            UserManager.getSYUserShopCode(),
                            "mddj", "", "",
                            "", "", "", TextUtils.isEmpty(djbh) ? "" : djbh, mainBean);
                }
            }

        });
        addHeaderView();
        addFooterView();
    }

    /**
     * 添加尾部视图
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footerView.findViewById(R.id.tv_delivery_note_number);
        producerTv = footerView.findViewById(R.id.tv_producer);
        TextView tvNoteTitle = footerView.findViewById(R.id.tv_note_title);
        TextView tvProducerTitle = footerView.findViewById(R.id.tv_producer_title);
        tvNoteTitle.setText("移仓出库单号");
        tvProducerTitle.setText("制单人");
        deliveryTv.setText(djbh);
        producerTv.setText(jzr);
        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加头部视图
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerView = LayoutInflater.from(this).inflate(R.layout.header_distribution_info, null);
        rlDocStatus = headerView.findViewById(R.id.rl_doc_status);
        tvDocStatus = headerView.findViewById(R.id.tv_doc_status);
        timeTv = headerView.findViewById(R.id.tv_time);
        storehouseTv = headerView.findViewById(R.id.tv_store_house);
        noteTv = headerView.findViewById(R.id.tv_note);
        editTv = headerView.findViewById(R.id.tv_edt);
        returnTv = headerView.findViewById(R.id.tv_return_type);
        timeTv.setText(DateUtils.getToday());
        llStoreTotal = headerView.findViewById(R.id.ll_store_total);
        tvStoreSl = headerView.findViewById(R.id.tv_store_sl);
        tvStoreKs = headerView.findViewById(R.id.tv_store_ks);
        tvStoreJe = headerView.findViewById(R.id.tv_store_je);
        ivSwitchMain = headerView.findViewById(R.id.iv_wholesale_switch_main);
        llStoreSwitch = headerView.findViewById(R.id.ll_goods_switch);
        headerView.findViewById(R.id.iv_wholesale_switch_main).setOnClickListener(v -> switchAllGoods());
        storehouseTv.setHint("选择友好门店");
        TextView tvStoreTitle = headerView.findViewById(R.id.tv_store_house_title);
        tvStoreTitle.setText("移入仓库");
        headerView.findViewById(R.id.ll_return_type).setVisibility(View.VISIBLE);

        llEdit = headerView.findViewById(R.id.ll_edit);
        if (viewType == 0) {
            llEdit.setVisibility(View.GONE);
            // The menu is built only when the stored list exists and the position is valid;
            // otherwise view mode keeps the right-hand button set in initViewsAndEvents.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                ShiftOutHistoryEntity.EnStatus status = docStatusList.get(docStatusPosition).getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionsDTOList = PermissionUtil.getDocumentPermission("MSA57");
                if (permissionsDTOList != null) {
                    draftList = new ArrayList<>();
                    recordList = new ArrayList<>();
                    // Draft actions follow the order in which their permission buttons appear in
                    // permissionsDTOList.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : permissionsDTOList) {
                        if ("QX59".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                draftList.add(EVENT_ONE);
                            }
                        } else if ("QX48".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                draftList.add(EVENT_TWO);
                            }
                        } else if ("QX11".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                draftList.add(EVENT_THREE);
                            }
                        }
                    }
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : permissionsDTOList) {
                        if ("QX55".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                recordList.add(EVENT_FOUR);
                            }
                        }
                    }
                    // A draft gets the permitted draft actions; an issued document shows the
                    // issued banner and a fixed delivery menu; any other status gets no menu.
                    if (status == ShiftOutHistoryEntity.EnStatus.Draft) {
                        initMorePopup(draftList);
                    } else if (status == ShiftOutHistoryEntity.EnStatus.Issue) {
                        rlDocStatus.setVisibility(View.VISIBLE);
                        tvDocStatus.setText("已发出");
                        List<String> issueList = new ArrayList<>();
                        issueList.add("快递下单");
                        issueList.add("取消订单");
                        issueList.add("物流查看");
                        initMorePopup(issueList);
                    }
                }
            }
        } else {
            initClick();
        }
        adapter.addHeaderView(headerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Wires the header actions. The date, store, return-type and note rows return early in view
     * mode or while the drawer is busy. On a new document without djbh, scan, continuous scan and
     * add-goods first call save(true) with isStartShowList and clickType set, and showSaveSuccess
     * carries on with the chosen action once the number comes back.
     */
    private void initClick() {
        headerView.findViewById(R.id.ll_time).setOnClickListener(v -> {
            if (viewType == 0) return;
            if (isDrawer) return;
            setDate(timeTv);
        });
        // isDrawer is set before the request so repeated taps are ignored; the drawer itself opens
        // when getCommonFilterSuccess receives page 1.
        headerView.findViewById(R.id.ll_store_house).setOnClickListener(v -> {
            if (viewType == 0) return;
            if (isDrawer) return;
            isDrawer = true;
            JSONObject jsonObject = JSONObject.parseObject(currentConditions);
            jsonObject.put("KHDM", UserManager.getSYUserShopCode());
            currentConditions = jsonObject.toJSONString();
            Log.e("TAG", "getFilterList: " + currentConditions);
            type = 42;
            onRefresh(refreshTipLayout);
        });
        headerView.findViewById(R.id.ll_return_type).setOnClickListener(v -> {
            if (viewType == 0) return;
            if (isDrawer) return;
            // Replacing currentConditions drops any KeyWords or KHDM set earlier.
            type = 43;
            currentConditions = "{\"type\":\"th\"}";
            isDrawer = true;
            onRefresh(refreshTipLayout);

        });
        headerView.findViewById(R.id.ll_note).setOnClickListener(v -> {
            if (viewType == 0) return;
            if (isDrawer) return;
            showMyDialog();
        });
        headerView.findViewById(R.id.ll_scan).setOnClickListener(v -> {
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 1;
                save(true);
            } else {
                prepareScan(false);
            }
        });
        headerView.findViewById(R.id.ll_scan_more).setOnClickListener(v -> {
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 2;
                save(true);
            } else {
                prepareScan(true);
            }
        });
        headerView.findViewById(R.id.ll_add_goods).setOnClickListener(v -> {
            if (isDrawer) return;
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 3;
                save(true);
            } else {
                startGoodsSelect();
            }
        });
        // Toggles edit mode for all rows; the label reads cancel-edit while editing and edit
        // otherwise, and since isEdit starts true the first tap turns editing off.
        editTv.setOnClickListener(v -> {
            Log.e("TAG", "addHeaderView:  + ll_scan");
            if (isDrawer) return;
            isEdit = !isEdit;
            if (isEdit) {
                editTv.setText("取消编辑");
            } else {
                editTv.setText("编辑");
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = adapter.getData();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : mainList) {
                main.setEdit(isEdit);
            }
            adapter.notifyDataSetChanged();
        });
    }
    /**
     * Menu labels; the popup's tap handler matches the tapped entry against them by string
     * equality, so changing a label here changes which action runs.
     */
    private static final String EVENT_ONE = "发出";
    private static final String EVENT_TWO = "修改";
    private static final String EVENT_THREE = "删除";
    private static final String EVENT_FOUR = "终止";


    /**
     * Builds the dropdown action menu from the given labels and puts a more button on the right
     * that opens it 56dp to the left of the button. Each tap dismisses the popup and acts on the
     * document at docStatusPosition; callers get here only after addHeaderView confirmed that
     * position is valid.
     */
    private void initMorePopup(List<String> event) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rvDocEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvDocEvent.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, event) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // Hides the divider under the last entry.
                helper.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };
        rvDocEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                if (data.size() > position && docStatusList != null && docStatusList.size() > docStatusPosition) {
                    ShiftOutHistoryEntity.DataDTO.History dataBean = docStatusList.get(docStatusPosition);
                    String eventName = (String) data.get(position);
                    // Edit switches this screen into edit mode in place; delete and issue first
                    // ask for confirmation, then remove the document through surePopview or go
                    // through approval's time rule.
                    if (EVENT_TWO.equals(eventName)) {
                        eventEdit();
                    } else if (EVENT_THREE.equals(eventName)) {
                        DialogUtil.showConfirmDialog(AddShiftOutActivity.this,
                                "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        surePopview(dataBean);
                                    }
                                });
                    } else if (EVENT_ONE.equals(eventName)) {
                        DialogUtil.showConfirmDialog(AddShiftOutActivity.this,
                                "温馨提示", "该单据是否真的发出吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        approval(dataBean);
                                    }
                                });
                    } else if ("快递下单".equals(eventName)) {
                        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
                        if (syUserInfo != null) {
                            String qddUrl = syUserInfo.getZdkzb().getQddurl();
                            Intent it = new Intent(AddShiftOutActivity.this, DeliveryInformationQddActivity.class);
                            it.putExtra("SY_RECORD_DJBH", djbh);
                            it.putExtra("QDD_URL", qddUrl);
                            it.putExtra("QDD_FROM_SHIFT_OUT", true);
                            startActivity(it);
                        }
                    } else if ("取消订单".equals(eventName)) {
                        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
                        if (syUserInfo != null) {
                            String qddUrl = syUserInfo.getZdkzb().getQddurl();
                            orderCancel(qddUrl);
                        }
                    } else if ("物流查看".equals(eventName)) {
                        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
                        if (syUserInfo != null) {
                            String qddUrl = syUserInfo.getZdkzb().getQddurl();
                            Intent it = new Intent(AddShiftOutActivity.this, LogisticsInformationQddActivity.class);
                            it.putExtra("SY_RECORD_DJBH", djbh);
                            it.putExtra("QDD_URL", qddUrl);
                            startActivity(it);
                        }
                    }
                }
            }
        });
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> {
            mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56), 0);
        });
    }

    /**
     * 取消快递订单
     */
    private void orderCancel(String url) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", djbh);
        baseShowLoading("正在取消...");
        OkHttpUtils
                .postString()
                .url(url + "?method=orderCancel&customerId=KD")
                .content(jsonObject.toJSONString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        runOnUiThread(() -> {
                            baseHideLoading();
                            LogUtils.e("取消订单失败: " + e.getMessage());
                            ToastUtils.showShort("取消失败，请重试");
                        });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        runOnUiThread(() -> {
                            baseHideLoading();
                            try {
                                JSONObject jsonObject1 = JSONObject.parseObject(response);
                                int code = jsonObject1.getIntValue("code");
                                if (code == 200) {
                                    ToastUtils.showShort("取消成功");
                                } else {
                                    String msg = jsonObject1.getString("msg") != null ? jsonObject1.getString("msg") : "取消失败";
                                    ToastUtils.showShort(msg);
                                }
                            } catch (Exception e) {
                                ToastUtils.showShort("取消失败，请重试");
                            }

                        });
                    }
                });
    }


    /**
     * Picks how the issue time is set from the time_rule preference, default "1": 0 and 1 open the
     * calendar starting from the record's lastchanged, 2 confirms at once with the current time, 3
     * confirms at once with lastchanged, and any other value does nothing.
     */
    private void approval(ShiftOutHistoryEntity.DataDTO.History dataBean) {
        String acceptance = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + acceptance);
        if ("0".equals(acceptance)) {
            showTimeSelect(dataBean, dataBean.getLastchanged(), acceptance);
        } else if ("1".equals(acceptance)) {
            showTimeSelect(dataBean, dataBean.getLastchanged(), acceptance);
        } else if ("2".equals(acceptance)) {
            mPresenter.confirmShiftHdck(dataBean.getRecord_code(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(acceptance)) {
            mPresenter.confirmShiftHdck(dataBean.getRecord_code(), UserManager.getUserName(), dataBean.getLastchanged());
        }
    }

    /**
     * The chosen time is not sent directly; it goes through showAlert for a final confirmation.
     */
    private void showTimeSelect(ShiftOutHistoryEntity.DataDTO.History dataBean, String lastchanged, String acceptance) {
        CalendarBottomSheetDialogFragment calendarSheet = CalendarBottomSheetDialogFragment.newInstance(lastchanged, acceptance);
        calendarSheet.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String timeStr) {
                showAlert(dataBean, timeStr);
            }
        });
        // 显示弹框
        calendarSheet.show(getSupportFragmentManager(), "CalendarBottomSheet");

    }

    /**
     * On confirm, the time sent is read from the popup with getTime at that moment, not the
     * timeStr it was opened with.
     */
    private void showAlert(ShiftOutHistoryEntity.DataDTO.History dataBean, String timeStr) {
        AlertTimeRulePopuWindow alertPopup = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, timeStr));
        alertPopup.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alertPopup.getTime());
                mPresenter.confirmShiftHdck(dataBean.getRecord_code(), UserManager.getUserName(), alertPopup.getTime());
            }
        });
        alertPopup.show();
    }

    /**
     * Removal is requested with the record code and the hengdiaochuku type; the result arrives in
     * showSuccessDelete, which moves on to the next document.
     */
    private void surePopview(ShiftOutHistoryEntity.DataDTO.History dataBean) {
        mPresenter.removeShiftHdck(dataBean.getRecord_code(), "hengdiaochuku");
    }

    /**
     * @desc: 点击编辑
     */
    private void eventEdit() {
        viewType = 2;
        adapter.setShowType(1);
        llEdit.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : mainList) {
            main.setEdit(true);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> subList = main.getSku();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : subList) {
                skuBean.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        goneRightImgV2();
        goneRightImg();
        initClick();
    }
    /**
     * Called when a reload shows the document issued. The handlers from initClick stay attached,
     * and those for date, store, return type and note return early now that viewType is 0.
     */
    private void eventEditFalse() {
        viewType = 0;
        llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : mainList) {
            main.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Date-only picker (year, month, day) limited to 1 Jan 2013 through 31 Dec 2050, since
     * Calendar months count from 0; the choice is written to tv as formatted by DateUtils.getDate.
     * It shows as a bottom-anchored, full-width dialog, and only when the picker built a dialog.
     */
    public void setDate(TextView tv) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(DateUtils.getDate(date));
            }
        })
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
                .isCenterLabel(false)
                .isDialog(true)
                .build();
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
     * 自定义弹框
     */
    public void showMyDialog() {
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, noteTv.getText().toString()));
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


    /**
     * Empties the shared main-row list and redraws if the adapter exists.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the drawer's entries; onRefresh calls it before page 1 so stale results are not
     * kept.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 底部弹出的数量编辑的 view
     *
     * @param bean
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectMainBean, boolean isFromList) {
        if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
            return;
        }
        bean.setMiDetail(selectMainBean);
        // 回填已选数量
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean hisBean : mList) {
            for (SyGoodsDetailEntity.DataBean data : bean.getData()) {
                if (data.getGoodsCode().equals(hisBean.getSpdm()) && hisBean.getGg1mc().equals(data.getGg1mc()) && hisBean.getGg1dm().equals(data.getGg1dm())) {
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean szBean : data.getSizeinfo()) {
                        if (szBean.getGg2mc().equals(hisBean.getGg2mc()) && szBean.getGg2dm().equals(hisBean.getGg2dm())) {
                            // The double is cast to int, so a fractional sl such as 2.5 shows as
                            // 2.
                            szBean.setSelectCount((int) hisBean.getSl());
                            szBean.setSl_1((int) hisBean.getSl_1());
                        }
                    }
                }
            }
        }
        BottomGoodsEditPopuWindown shopCar = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                .asCustom(new BottomGoodsEditPopuWindown(this, bean, showPricePermission));
        shopCar.show();
        shopCar.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
            @Override
            public void onClick(SyGoodsDetailEntity dataBean) {
                LogUtils.i("购物车确认");
                editBottomData(dataBean, selectMainBean);
                showTotalNumAndJe();
                autoUpdata();
                adapter.notifyDataSetChanged();
                if (shopCar != null)
                    shopCar.dismiss();
            }
        });
    }

    /**
     * 编辑底部弹窗数据
     *
     * @param bean
     * @param selectMainBean
     */
    private void editBottomData(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectMainBean) {
        goodCarMap.put(bean.getMiDetail().getSpdm(), bean);
        List<SyGoodsDetailEntity.DataBean> data = bean.getData();
        double je = 0;
        int sl = 0;
        selectMainBean.setJe(je);
        selectMainBean.setSl(sl);
        List<List<Object>> details = selectMainBean.getGoodsSkuDetails();
        details.clear();
        // 第一行：颜色和尺寸
        List<Object> firstRow = new ArrayList<>(Collections.singletonList("颜色尺码"));
        details.add(firstRow);
        Map<String, Integer> sizeMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean dataBean : data) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean szBean : sizeinfo) {
                int selectCount = szBean.getSelectCount();
                // 记录已选尺寸及其排序位置
                if (selectCount > 0) {
                    // Sizes are keyed by name, so the same size in several colors gives one
                    // column; ggwz2 must be an integer string or parseInt throws.
                    sizeMap.put(szBean.getGg2mc(), Integer.parseInt(szBean.getGgwz2()));
                }
            }
        }
        // 将每个尺寸排序到尺寸列表
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sortedSizes = sizeMap.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            firstRow.addAll(sortedSizes);
        } else {
            List<String> sortedSizes = new ArrayList<>(sizeMap.keySet());
            Collections.sort(sortedSizes, (a, c) -> sizeMap.get(a).compareTo(sizeMap.get(c)));
            firstRow.addAll(sortedSizes);
        }
        for (SyGoodsDetailEntity.DataBean dataBean : data) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                String spdm = dataBean.getGoodsCode();
                String spmc = dataBean.getGoodsName();
                int selectCount = sizeinfoBean.getSelectCount();
                if (selectCount > 0) {
                    String gg1mc = dataBean.getGg1mc();
                    String gg2mc = sizeinfoBean.getGg2mc();
                    //判断 明细列表是否有该规格的商品 没有  则新增新商品明细
                    if (!DataManageUtils.haveSubmitList(sizeinfoBean, spdm, mList, selectMainBean)) {
                        LogUtils.i(spmc + "  添加新的上传商品明细" + gg1mc + gg2mc);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean SkuData = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        SkuData.setState(STATE_INS);
                        SkuData.setSl(sizeinfoBean.getSelectCount());
                        SkuData.setSpmc(spmc);
                        SkuData.setSpdm(spdm);
                        SkuData.setGg1mc(sizeinfoBean.getGg1mc());
                        SkuData.setGg1dm(sizeinfoBean.getGg1dm());
                        SkuData.setGg2mc(sizeinfoBean.getGg2mc());
                        SkuData.setGg2dm(sizeinfoBean.getGg2dm());
                        SkuData.setJe(selectMainBean.getJe());
                        SkuData.setDj(selectMainBean.getDj());
                        SkuData.setBzj(selectMainBean.getBzj());
                        SkuData.setCkj(selectMainBean.getCkj());
                        SkuData.setZk(selectMainBean.getZk());
                        SkuData.setIsbh(selectMainBean.getIsbh());
                        addMainList(SkuData);
                        mList.add(SkuData);
                    }
                    int count = sizeinfoBean.getSelectCount();
                    // A color without a row gets a new row holding just its name, and the row
                    // index becomes the last one.
                    int rowIndex = selectMainBean.getColorRowIndex(gg1mc);
                    if (rowIndex == -1) {
                        details.add(new ArrayList<>(Collections.singletonList(gg1mc)));
                        rowIndex = details.size() - 1;
                    }
                    // Every selected size was added to the header above, so the column index is at
                    // least 1; shorter rows are padded with null up to that column.
                    int columnIndex = details.get(0).indexOf(gg2mc);
                    // 确保列表足够大
                    while (details.get(rowIndex).size() <= columnIndex) {
                        details.get(rowIndex).add(null);
                    }
                    // 设置数量
                    details.get(rowIndex).set(columnIndex, count);
                    sl+=count;
                    selectMainBean.setSl(sl);
                    // je is recomputed after each count, so after the loop it equals dj times the
                    // row's total sl; dj must parse as a number.
                    selectMainBean.setJe(Double.parseDouble(selectMainBean.getDj())*selectMainBean.getSl());
                } else {
                    //没有数量  则移除同一规格的已有明细，非新增的记入删除列表
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                        if (skuBean.getSpdm().equals(spdm) &&
                                skuBean.getGg1dm().equals(sizeinfoBean.getGg1dm()) &&
                                skuBean.getGg2dm().equals(sizeinfoBean.getGg2dm())) {
                            // A new document is saved before goods are added and each change is
                            // uploaded at once, so the row is taken off its line and queued in
                            // deleteList.
                            if (viewType == 1) {
                                //新增单据已上传,从明细删除并添加进删除列表
                                DataManageUtils.removeMainList(skuBean, adapter);
                                deleteList.add(skuBean);
                                iterator.remove();
                                continue;
                            }
                            // Outside create mode, a SKU inserted this session is dropped outright
                            // since the server never had it; any other is queued in deleteList.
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

    /**
     * 新增Sku 对应 Main 下的列表中
     *
     * @param skuBean
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : newList) {
            if (main.getSpdm().equals(skuBean.getSpdm())) {
                main.getSku().add(skuBean);
            }
        }
    }

    /**
     * 显示并统计商品的件数和金额
     */
    private void showTotalNumAndJe() {
        if (llStoreTotal == null) return;
        llStoreTotal.setVisibility(View.VISIBLE);
        llStoreSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        int kc = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mdata : mainList) {
            int sl = mdata.getSl();
            if (sl > 0)
                kc++;
            totalNum += (double) sl;
            totalJe += mdata.getJe();
        }
        tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        tvStoreKs.setText(kc + "");
    }

    /**
     * Callback for getGoodsDetailList; the main row passed with the request comes back here.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectMainBean) {
        showBottomGoodsDetail(bean, selectMainBean, false);
    }


    /**
     * Each mList entry matching a pending deletion on spdm, color code and size code is removed,
     * and deleteList is cleared so those deletions are not sent again; the list redraws and the
     * loading dialog closes in every case.
     */
    @Override
    public void updateResult() {
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataSkuBean : deleteList) {
                    if (dataSkuBean.getSpdm().equals(skuBean.getSpdm()) &&
                            dataSkuBean.getGg1dm().equals(skuBean.getGg1dm()) &&
                            dataSkuBean.getGg2dm().equals(skuBean.getGg2dm())) {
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
     * Which action resumes after the first save of a new document: 1 single scan, 2 continuous
     * scan, 3 goods list.
     */
    private int clickType = 0;

    /**
     * A plain save finishes with result 200 and a message; a save started by scan or add-goods
     * instead stores the returned djbh, shows it in the footer and continues with clickType's
     * action.
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean) {
        //区分去扫码还是去列表选择商品
        if (!isStartShowList) {
            Intent intent = new Intent();
            intent.putExtra("message", "保存成功");
            setResult(200, intent);
            finish();
        } else {
            isStartShowList = false;
            djbh = wholesaleSaveBean.getData().getDjbh();
            if (deliveryTv != null)
                if (!TextUtils.isEmpty(djbh)) {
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
        }
    }

    /**
     * Opens goods selection for result 202 with the permission flags and the user's shop code;
     * DataManageUtils.setSelectData is given the current rows before launch.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, SYAddGoodsListActivity.class);
        intent.putExtra("wholesale_type", tableName);
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("IS_MDDOC", true);
        intent.putExtra("CKDM", UserManager.getSYUserShopCode());
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    // Activity 中监听按键事件
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return super.dispatchKeyEvent(event);
            }
            // Non-printing keys give 0 and are ignored.
            int unicodeChar = event.getUnicodeChar();

            if (unicodeChar > 0) {
                char c = (char) unicodeChar;
                if (c == '\n') {
                    // 扫码结束（回车触发）
                    String result = buffer.toString();
                    Log.d("USBScanner", "扫码结果: " + result);
                    oneScan(result); // 处理扫码结果
                    buffer.setLength(0); // 清空缓冲区
                } else {
                    // 拼接条形码数据
                    buffer.append(c);
                }
            }
        }
        return true; // 阻止事件传递给其他组件
    }

    /**
     * Looks up one scanned code as a one-item JSON array with sl "1" and syfs sm; isAutoSave makes
     * the merged result upload, and the final true marks it a single lookup so a miss plays the
     * failure tone.
     */
    private void oneScan(String result) {
        JSONArray jsonArray1 = new JSONArray();
        JSONObject jsonObj1 = new JSONObject();
        jsonObj1.put("sptm", result);
        jsonObj1.put("sl", "1");
        jsonObj1.put("syfs", "sm");
        jsonArray1.add(jsonObj1);
        isAutoSave = true;
        mPresenter.getGoodPriceList(jsonArray1.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", true);
    }

    /**
     * Handles three results. From the goods list (202), a non-empty JSON extra is priced through
     * the presenter, while an empty one is read from the local database. A single camera scan goes
     * through oneScan; a continuous scan's result is already a JSON list and is priced with isLxsm
     * set. A null intent from either scan is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 202) {
            String jsonString = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;//选择进行自动保存
            if (TextUtils.isEmpty(jsonString)) {
                //未返回商品数据时从本地数据库读取
                List<GoodsDetailBean> userList = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (userList != null) {
                    LogUtils.i("选择的商品数量====="+userList.size());
                    showGoodsPriceList2(userList);
                }
            } else {
                mPresenter.getGoodPriceList(jsonString, UserManager.getSYUserShopCode(), "sy", "0", false);
            }


        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            //一次扫描
            if (data == null) return;
            String result = CameraScan.parseScanResult(data);
            oneScan(result);

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS) {
            if (data == null) return;
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            Log.e("TAG", "onActivityResult: json" + result);

            if (result != null) {
                isLxsm = true;
                mPresenter.getGoodPriceList(result, UserManager.getSYUserShopCode(), "sy", "0", false);
            }
        }
    }

    /**
     * Merges goods read from the local database. The table is emptied first, so the same selection
     * is not read twice. SKUs that DataManageUtils.haveMlist accounts for are skipped; the rest
     * are grouped by spdm into new main rows whose sl and je add up each SKU's values. Each new
     * SKU's mibh is one above NumberUtils.getMaxMibh(mList), taken after earlier new SKUs were
     * added to mList. The rows are uploaded when isAutoSave is set.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> userList) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (userList != null && userList.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> GoodsMainDetailList = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainMap = new HashMap<>();
            for (GoodsDetailBean bean : userList) {
                if(!DataManageUtils.haveMlist(bean,adapter,mList)){
                    if(mainMap.containsKey(bean.getSpdm())){
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsData = mainMap.get(bean.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean SkuData = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        SkuData.setState(STATE_INS);
                        SkuData.setGg1mc(bean.getGg1_mc());
                        SkuData.setGg1dm(bean.getGg1_dm());
                        SkuData.setGg2mc(bean.getGg2_mc());
                        SkuData.setGg2dm(bean.getGg2_dm());
                        SkuData.setGgwz2(bean.getGgwz2());
                        SkuData.setSpdm(bean.getSpdm());
                        SkuData.setSpmc(bean.getSpmc());
                        SkuData.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                        SkuData.setSl(bean.getSl());
                        if (goodsData != null) {
                            goodsData.getSku().add(SkuData);
                            goodsData.setSl(goodsData.getSl() + bean.getSl());
                            goodsData.setJe(goodsData.getJe() + bean.getJe());
                        }
                        mList.add(SkuData);
                    }else{
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean GoodsDataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        GoodsDataBean.setEdit(isEdit);
                        GoodsDataBean.setSwitch(isShowDetail);
                        GoodsDataBean.setBzj(bean.getBzj());
                        GoodsDataBean.setCkj(bean.getCkj() + "");
                        GoodsDataBean.setDj(bean.getDj() + "");
                        GoodsDataBean.setJe(bean.getJe());
                        GoodsDataBean.setSl(bean.getSl());
                        GoodsDataBean.setSpmc(bean.getSpmc());
                        GoodsDataBean.setSpdm(bean.getSpdm());
                        GoodsDataBean.setZk(bean.getZk() + "");
                        GoodsDataBean.setSmall_img(bean.getSmall_img());
                        GoodsDataBean.setBig_img(bean.getBig_img());
                        GoodsDataBean.setIsbh(bean.getIsbh());
                        GoodsDataBean.setZjf(bean.getZjf());
                        //sku部分
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> GoodsSkuList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean SkuData = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        SkuData.setState(STATE_INS);
                        SkuData.setGg1mc(bean.getGg1_mc());
                        SkuData.setGg1dm(bean.getGg1_dm());
                        SkuData.setGg2mc(bean.getGg2_mc());
                        SkuData.setGg2dm(bean.getGg2_dm());
                        SkuData.setGgwz2(bean.getGgwz2());
                        SkuData.setSpdm(bean.getSpdm());
                        SkuData.setSpmc(bean.getSpmc());
                        SkuData.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                        SkuData.setSl(bean.getSl());
                        GoodsSkuList.add(SkuData);
                        GoodsDataBean.setSku(GoodsSkuList);
                        mList.add(SkuData);
                        mainMap.put(bean.getSpdm(),GoodsDataBean);
                        // Inserting at 0 puts the newest spdm first, reversing the order of first
                        // appearance.
                        GoodsMainDetailList.add(0, GoodsDataBean);
                    }
                }
            }
            // Rows are reshaped by transformMiDetailData so they match rows loaded from the
            // server, then placed above the existing rows.
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> tempList = DataManageUtils.transformMiDetailData(GoodsMainDetailList);
            adapter.addData(0, tempList);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            if (isAutoSave) {
                hideLoading();
                autoUpdata();
            }
            isLxsm = false;
            isAutoSave = false;
        }else {
            showToast("没有对应的商品信息");
        }
    }


    @Override
    public void showErrorType(int errorType) {

    }

    /**
     * Does nothing for a new document; otherwise requests detail page index, 20 per page, with "1"
     * in view mode and "0" when editing.
     */
    public void getList() {
        if (djbh != null && djbh.length() > 0)
            mPresenter.getShiftHdckDetail(index, 20, djbh,viewType == 0 ? "1" : "0");
    }

    /**
     * Requests filter page filterIndex for data type type, 15 per page, with the current
     * conditions.
     */
    public void getFilterList() {
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false);
    }


    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * These callbacks end loading on both lists, since a reply may belong to either.
     */
    @Override
    public void refreshDataFinish() {
        refreshTipLayout.finishRefresh();
        refreshTipLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshTipLayout.finishLoadMore(false);
        refreshTipLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }


    @Override
    public void refreshDataNo() {
        refreshTipLayout.finishLoadMoreWithNoMoreData();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshTipLayout.resetNoMoreData();
        refreshLayout.resetNoMoreData();
    }

    /**
     * After deletion the document list is told to refresh and the next document in docStatusList
     * opens in view mode after 100 ms; when none follows, the result is 201. This screen finishes
     * either way. Example: deleting position 3 of 5 opens position 4; deleting position 4 of 5
     * returns 201.
     */
    @Override
    public void showSuccessDelete(String s) {
        baseShowToast(s);
        //线性进入下一条
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition = docStatusPosition + 1;
        Intent intent = new Intent(this, AddShiftOutActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            ShiftOutHistoryEntity.DataDTO.History dataBean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", dataBean.getRecord_code());
            intent.putExtra("jzr", dataBean.getZdr());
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

    /**
     * Reloads the record (page 1, one row, flag "1") so the document's status can be refreshed.
     */
    @Override
    public void showSuccessFinish(String s) {
        refreshStatus();
    }

    private void refreshStatus() {
        mPresenter.getShiftHdckDetail(1, 1, djbh,"1");
    }

    /**
     * Updates the screen and the cached list entry from the record's ys: "1" means issued, which
     * goes read-only, shows the issued banner and hides the nav buttons; any other value returns
     * the entry to draft and resets the menu to draftList. A DocRefreshEvent is posted first.
     */
    private void refreshStatusLayout(WholesaleDetailBean bean) {
        if (bean.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            String ys = bean.getData().getRecord().getYs();
            if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                ShiftOutHistoryEntity.DataDTO.History dataBean = docStatusList.get(docStatusPosition);
                if ("1".equals(ys)) {
                    LogUtils.i("已发出");
                    eventEditFalse();
                    dataBean.setStatus(ShiftOutHistoryEntity.EnStatus.Issue);
                    tvDocStatus.setText("已发出");
                    rlDocStatus.setVisibility(View.VISIBLE);
                    goneRightAll();
                } else {
                    dataBean.setStatus(ShiftOutHistoryEntity.EnStatus.Draft);
                    tvDocStatus.setText("");
                    rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                }
            }
        }
    }

    /**
     * Detail callback. sjlx 1 only refreshes status. Otherwise page 1 fills the header and totals,
     * and each page with data whose index is within totalPage appends its rows at the end after
     * their SKUs go into mList; editing modes mark rows editable and mode 2 marks SKUs unchanged.
     * An empty or out-of-range page ends load-more.
     */
    @Override
    public void showShiftOut(WholesaleDetailBean bean, int sjlx) {
        if (bean.getData() != null) {
            if (sjlx == 1) {
                LogUtils.i("refreshStatusLayout");
                refreshStatusLayout(bean);
            } else {
                WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
                // The header is filled from the first page only, so later pages keep the user's edits.
                if (record != null && index == 1) {
                    rq =record.getRq();
                    timeTv.setText(rq);
                    storenName = record.getCkmc();
                    shoreCode = record.getCkdm();
                    storehouseTv.setText(storenName);
                    String noteBz = record.getBz();
                    thlxmc = record.getLxmc();
                    returnTv.setText(thlxmc);
                    // rType is filled from dm4, the code behind lxmc; shoreCode from ckdm, the code behind ckmc.
                    rType=record.getDm4();
                    noteTv.setText(noteBz);
                    // Totals come from the record rather than the rows, since later pages may not
                    // be loaded yet.
                    totalNum = record.getSl();
                    totalJe = record.getJe();
                    if (llStoreTotal != null) {
                        if (totalNum > 0) {
                            llStoreTotal.setVisibility(View.VISIBLE);
                        }
                        tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                        tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                        tvStoreKs.setText(record.getKxs() + "");
                    }

                }
                WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = bean.getData().getMi_detail();
                // 加载更多的时候  判断数据是否为空 是否为空  添加到数据列表
                if (mi_detail != null && mi_detail.getData() != null && index <= mi_detail.getTotalPage()) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = mi_detail.getData();
                    if (mainList != null && mainList.size() > 0) {

                        // View mode leaves the rows as the server sent them.
                        if (viewType != 0) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean1 : mainList) {
                                bean1.setEdit(isEdit);
                                if (viewType == 2) {
                                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean1.getSku();
                                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                                        skuBean.setState(STATE_UN);
                                    }
                                }
                            }
                        }
                        //得到mList
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBeanMain : mainList) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> dataSkuList = dataBeanMain.getSku();
                            mList.addAll(dataSkuList);
                        }
                        //必须先通过详情得到数据d 对其进行重新封装 以得到数据源相同的数据
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> tempList = DataManageUtils.transformMiDetailData(mainList);
                        adapter.addData(tempList);
                        adapter.notifyDataSetChanged();
                        if (llStoreSwitch != null)
                            llStoreSwitch.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMore();

                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        }
        baseHideLoading();
    }


    /**
     * 对商品进行分析
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity result, boolean isOneSearch) {
        if (result != null) {
            List<SyShowPriceListEntity.DataBean> dataBeanList = result.getData();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataList = new ArrayList<>();
                for (SyShowPriceListEntity.DataBean datadata : dataBeanList) {
                    String gg1dm = datadata.getGg1_dm();
                    String gg2dm = datadata.getGg2_dm();
                    if (TextUtils.isEmpty(gg1dm) || TextUtils.isEmpty(gg2dm)) {
                        showToast("条码无效");
                        hideLoading();
                        if (isOneSearch)
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> codesMap = new HashMap<>();
                //结果转换成自己的实体类
                for (SyShowPriceListEntity.DataBean datadata : dataBeanList) {
                    if(!DataManageUtils.have(datadata,adapter,isLxsm,mList)){
                        if(codesMap.containsKey(datadata.getSpdm())){
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsData = codesMap.get(datadata.getSpdm());
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean SkuData = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                SkuData.setState(STATE_INS);
                            }
                            SkuData.setGg1mc(datadata.getGg1_mc());
                            SkuData.setGg1dm(datadata.getGg1_dm());
                            SkuData.setGg2mc(datadata.getGg2_mc());
                            SkuData.setGg2dm(datadata.getGg2_dm());
                            SkuData.setGgwz2(datadata.getGgwz2());
                            SkuData.setSpdm(datadata.getSpdm());
                            SkuData.setSpmc(datadata.getSpmc());
                            SkuData.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                            SkuData.setSl(datadata.getSl());
                            if (goodsData != null) {
                                goodsData.getSku().add(SkuData);
                                goodsData.setSl(goodsData.getSl() + datadata.getSl());
                                goodsData.setJe(goodsData.getJe() + datadata.getJe());
                            }
                            mList.add(SkuData);
                        }else{
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean GoodsDataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                            GoodsDataBean.setEdit(isEdit);
                            GoodsDataBean.setSwitch(isShowDetail);
                            GoodsDataBean.setBz(datadata.getBz());
                            GoodsDataBean.setBzj(datadata.getBzj());
                            GoodsDataBean.setCkj(datadata.getCkj() + "");
                            GoodsDataBean.setDj(datadata.getDj() + "");
                            GoodsDataBean.setJe(datadata.getJe());
                            GoodsDataBean.setSl(datadata.getSl());
                            GoodsDataBean.setSpmc(datadata.getSpmc());
                            GoodsDataBean.setSpdm(datadata.getSpdm());
                            GoodsDataBean.setZk(datadata.getZk() + "");
                            GoodsDataBean.setSmall_img(datadata.getSmall_img());
                            GoodsDataBean.setBig_img(datadata.getBig_img());
                            GoodsDataBean.setIsbh(datadata.getIsbh());
                            GoodsDataBean.setZjf(datadata.getZjf());
                            //sku部分
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList = new ArrayList<>();
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean SkuData = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                SkuData.setState(STATE_INS);
                            }
                            SkuData.setGg1mc(datadata.getGg1_mc());
                            SkuData.setGg1dm(datadata.getGg1_dm());
                            SkuData.setGg2mc(datadata.getGg2_mc());
                            SkuData.setGg2dm(datadata.getGg2_dm());
                            SkuData.setGgwz2(datadata.getGgwz2());
                            SkuData.setSpdm(datadata.getSpdm());
                            SkuData.setSpmc(datadata.getSpmc());
                            SkuData.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                            SkuData.setSl(datadata.getSl());
                            skuBeanList.add(SkuData);
                            GoodsDataBean.setSku(skuBeanList);
                            mList.add(SkuData);
                            codesMap.put(datadata.getSpdm(),GoodsDataBean);
                            dataList.add(0, GoodsDataBean);
                        }
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> tempList = DataManageUtils.transformMiDetailData(dataList);
                adapter.addData(0, tempList);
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
                if (isOneSearch)
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        } else {
            showToast("没有对应的商品信息");
            if (isOneSearch)
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        }
        // Closes the loading dialog on every path, including after an upload has started.
        hideLoading();
    }

    /**
     * 自动更新
     */
    private void autoUpdata() {
        String detailJson = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, detailJson);
    }

    /**
     * 切换详情列表
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        ivSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listData = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean model : listData) {
            model.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * type 1 ends the screen with result 200 as after a save; other types only show the message.
     */
    @Override
    public void showSuccess(String message, int type) {
        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("message", "保存成功");
            setResult(200, intent);
            finish();
        } else {
            baseShowToast(message);
        }

    }

    /**
     * Filter page callback. The title follows type, and the drawer opens only on page 1 so later
     * pages do not reopen it. A page is kept while filterIndex is within the reply's page count:
     * through addData when the adapter shows resultList, or by extending resultList quietly while
     * the checked tab shows its own list. Example with 2 pages: replies advance filterIndex to 2,
     * then 3, and the next reply ends load-more. An empty first page goes to showErrorType.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity result) {
        if (type == 42) {
            tvTitle.setText("仓库");
        } else {
            tvTitle.setText("退货类型");
        }
        if (filterIndex == 1) {
            drawerLayout.openDrawer(Gravity.END);
        }
        if (result != null && filterIndex <= result.getPageCount()) {
            filterIndex += 1;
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

    /**
     * Load-more from the drawer asks for the next filter page; from the main list it advances
     * index and asks for the next detail page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Log.e("TAG", "onLoadMore: " + refreshLayout + "refreshTipLayout :" + refreshTipLayout);
        if (refreshLayout == refreshTipLayout) {
            getFilterList();
        } else {
            index++;
            getList();
        }
    }


    /**
     * Only the drawer list restarts from page 1; refresh is disabled on the main list.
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
     * The first tab shows every entry in single-choice mode; the second shows only checked
     * entries, and tapping one there removes it, unchecks the entry with the same code in
     * resultList and drops it from the current selection. Each tab installs its own tap handler,
     * replacing the activity's.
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
                    // Only one entry stays checked: all are cleared before the tapped one is set.
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!resultList.get(position).isCheck());
                    CommonFilterEntity.EntitiesDTO dataBean = resultList.get(position);
                    if (type == 42) {
                        if (dataBean.isCheck()) {
                            currentSelectList.clear();
                            currentSelectList.add(dataBean);
                        } else {
                            currentSelectList.remove(dataBean);
                        }
                    } else {
                        if (dataBean.isCheck()) {
                            currentSelectList1.clear();
                            currentSelectList1.add(dataBean);
                        } else {
                            currentSelectList1.remove(dataBean);
                        }
                    }
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            int i1 = 0;
            while (i1 < resultList.size()) {
                CommonFilterEntity.EntitiesDTO dataBean1 = resultList.get(i1);
                if (dataBean1.isCheck()) {
                    dataBean1.setType(1);
                    tempList.add(dataBean1);
                }
                i1++;
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // tempList is this tab's own list, so removing from it changes what the
                    // adapter shows.
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dataBean2 = tempList.remove(position);
                        int i2 = 0;
                        while (i2 < resultList.size()) {
                            if (dataBean2.getCode().equals(resultList.get(i2).getCode())) {
                                resultList.get(i2).setCheck(false);
                                break;
                            }
                            i2 += 1;
                        }
                        if (type == 42) {
                            currentSelectList.remove(dataBean2);
                        } else {
                            currentSelectList1.remove(dataBean2);
                        }
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Tap handler for the drawer list until a radio tab replaces it; it keeps a single checked
     * entry and records it for the current type.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!resultList.get(position).isCheck());
            CommonFilterEntity.EntitiesDTO dataBean = resultList.get(position);
            if (type == 42) {
                if (dataBean.isCheck()) {
                    currentSelectList.clear();
                    currentSelectList.add(dataBean);
                } else {
                    currentSelectList.remove(dataBean);
                }
            } else {
                if (dataBean.isCheck()) {
                    currentSelectList1.clear();
                    currentSelectList1.add(dataBean);
                } else {
                    currentSelectList1.remove(dataBean);
                }
            }
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cancel drops the selection for the current type; confirm copies the first selection into
     * shoreCode and the store field, or into rType and the return-type field. Both close the
     * drawer and clear isDrawer; the search button runs search.
     */
    @Override
    @OnClick({R.id.tv_draw_cancel, R.id.tv_draw_ensure, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_draw_cancel:

                isDrawer = false;
                if (type == 42) {
                    currentSelectList.clear();
                } else {
                    currentSelectList1.clear();
                }
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                Log.e("TAG", "onClick: ");
                if (type == 42) {
                    if (currentSelectList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO result = currentSelectList.get(0);
                        shoreCode = result.getCode();
                        storehouseTv.setText(result.getName());
                        LogUtils.i("=========="+result.getName());
                    }
                } else {
                    if (currentSelectList1.size() > 0) {
                        CommonFilterEntity.EntitiesDTO result = currentSelectList1.get(0);
                        rType = result.getCode();
                        returnTv.setText(result.getName());
                        Log.e("TAG", "onClick: " + result.getName());
                    }
                }
                isDrawer = false;
                drawerLayout.closeDrawer(Gravity.END);

                break;
            case R.id.tv_search:
                search();
                break;
        }
    }


    /**
     * 提示商品没有对应信息
     * @param code
     */
    @Override
    public void showErrorToast(String code) {
        // Plays a tone from soundPool and names currCode in the toast.
        soundPool.play(1, 1, 1, 0, 0, 1);
        ToastUtils.showShort("此商品（" + currCode + "）,没有对应商品信息");
    }

    @Override
    public void showGoodsPrice(SyShowPriceListEntity list) {
        // A status of 1 with data counts as a hit for currCode; anything else shows the not-found
        // toast.
        if (list != null && list.getStatus() == 1 && list.getData() != null && list.getData().size() > 0) {
            //商品存在
            showTip(currCode);
        } else {
            showErrorToast(currCode);
        }
    }


    /**
     * 提示扫描总数和SKU数
     * @param res
     */
    private void showTip(String res) {
        // Counts hits: total rises on every call, skuNum only for a new code, and goodMap keeps
        // each code's count. Example: A, B, A gives total 3, skuNum 2 and a count of 2 for A.
        total++;
        if (!codes.contains(res)) {
            codes.add(res);
            SYXiaoShouActivity.Good goodModel = new SYXiaoShouActivity.Good();
            goodModel.setCode(res);
            goodModel.setNum(1);
            goodMap.put(res, goodModel);
            skuNum++;
        } else {
            SYXiaoShouActivity.Good goodModel = goodMap.get(res);
            goodModel.setNum(goodModel.getNum() + 1);
        }
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
    }
    private TextView tvTip;

    /**
     * save(false) validates the header without sending it, so the scanner opens only once date,
     * store and return type are filled. mList is stored through DataManageUtils.saveSku before
     * launch, and the request code follows the scan mode.
     */
    private void startScan(Class<?> activityClass, String title, boolean isContinuous, boolean isBlueTooth) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(
                this,
                R.anim.anim_enter, // 自定义进入动画资源
                R.anim.anim_exit // 自定义退出动画资源
        );
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("IS_BLUETOOTH", isBlueTooth);
        intent.putExtra("wholesale_type", "YCCK");
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        intent.putExtra(Constants.DJBH,djbh);
        String json = save(false);
        if(!TextUtils.isEmpty(json))
        {
            DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
        }
    }
    /**
     * Continuous scanning first checks whether a Bluetooth scanner is connected and passes that to
     * QRCodeMdActivity; single scanning opens CamActivity without Bluetooth.
     */
    private void beforeStart(boolean isContinuous){
        if(isContinuous){
            BluetoothUtils.checkScannerConnected(this, new BluetoothUtils.ScannerCallback() {
                @Override
                public void onResult(boolean isConnected) {
                    startScan(QRCodeMdActivity.class, "扫描条形码", true, isConnected);
                }
            });
        }else {
            startScan(CamActivity.class, "扫描条形码", false,false);
        }
    }
    /**
     * Without camera permission an explanation popup is shown first, and confirming it goes on to
     * beforeStart; with permission the scan starts directly.
     */
    private void prepareScan(boolean isContinuous) {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if(cameraPermission != PackageManager.PERMISSION_GRANTED){
            PermissionPopuWindown popupWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            popupWindown.setYesOnClickListener(v -> {
                beforeStart(isContinuous);
                popupWindown.dismiss();
            });
            popupWindown.show();
        }else {
            beforeStart(isContinuous);
        }
    }
    /**
     * Handles row buttons. The switch toggles one row's detail. Delete queues the row in the
     * editing modes, subtracts its sl and sl×dj from the totals, hides the totals when totalNum
     * reaches 0, removes the row, its SKUs in mList and its cached detail, and uploads. The
     * quantity area opens the bottom editor as showEditPopup does. Example: totals 5 and 230,
     * deleting a row with sl 3 and dj 50 leaves 2 and 80.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_wholesale_switch:
                mainBean.setSwitch(!mainBean.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            case R.id.img_delete:
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(mainBean);
                }
                if (tvStoreSl != null) {
                    int sl = mainBean.getSl();
                    totalNum -= sl;
                    double dj = Double.parseDouble(mainBean.getDj());
                    totalJe -= sl * dj;
                    tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    if (totalNum == 0) {
                        llStoreTotal.setVisibility(View.GONE);
                        llStoreSwitch.setVisibility(View.GONE);
                    }
                }
                adapter.remove(mainBean);
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (mainBean.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(mainBean.getSpdm());
                // The count shown here becomes the number of remaining rows, whatever their sl.
                tvStoreKs.setText(adapter.getData().size() + "");
                autoUpdata();
                break;
            case R.id.ll_num_edit:
                LogUtils.i("数量编辑");
                if (viewType == 0) return;
                if (goodCarMap.containsKey(mainBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(mainBean.getSpdm()), mainBean, true);
                } else {
                    mPresenter.getGoodsDetailList(1,
                            Integer.MAX_VALUE
                            , mainBean.getSpdm(),
                            "",
                            UserManager.getSYUserShopCode(),
                            "mddj", "", "",
                            "", "", "", TextUtils.isEmpty(djbh) ? "" : djbh, mainBean);
                }
                break;
        }
        adapter.notifyDataSetChanged();
    }
}
