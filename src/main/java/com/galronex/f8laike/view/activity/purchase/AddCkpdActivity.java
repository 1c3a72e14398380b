/*
 * Runs one stocktaking document screen, titled 仓库盘点单 and tagged with table name "CKPDD", in three
 * modes taken from the intent's "type" extra: 1 shows the add title, 2 edits an existing document,
 * and 0 is read-only with a status-dependent action menu. Header values are picked in a right-side
 * drawer; the shared field type chooses which list is loaded, and the picks land in one of the
 * currentSelectList lists. Goods arrive from single scans, continuous scans or the add-goods
 * screen through onActivityResult and are merged into the adapter's rows. Each row carries a state
 * string that getDetail turns into a change list, together with deleteList, and autoUpdata sends
 * that list through the presenter. A document without a number must be saved first, and
 * showSuccessDjbh then resumes the action the user asked for, using clickType.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.Manifest;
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
import com.galronex.f8laike.contract.purchase.IStockCkpdContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.EditFormPricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.PricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.customview.popuwindow.WholesaleEditPrice3PopuWindown;
import com.galronex.f8laike.databinding.ActivityAddMatchBinding;
import com.galronex.f8laike.databinding.HeaderCkpdAddBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingLocalEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.StockCkpdPresenter;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.InventoryTaskListActivity;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeContinuousActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.PddAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class AddCkpdActivity extends XDBaseActivity<IStockCkpdContract.View, StockCkpdPresenter> implements IStockCkpdContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Sent as the table-name argument of every getGoodPriceList call and as the "wholesale_type"
     * extra to the scan and add-goods screens, so all goods lookups started here carry the same
     * tag.
     */
    private String TableName = "CKPDD";
    /**
     * The price option in force. getJgxd turns its key into the numeric code in xdjg before each
     * save, scan launch and goods lookup. showCheckPopup replaces the object, while showWarehouse
     * and setTopDetail overwrite its key and value in place.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Filled by showDisplayNames with only the eight recognised price names, in server order.
     * showWarehouse and setTopDetail read it by position using a parsed numeric price code, so a
     * position gives the expected option only when the server order matches the codes in getJgxd.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    private HeaderCkpdAddBinding headerBinding;
    private ActivityAddMatchBinding binding;
    private String djbh;
    /**
     * Mode switch: 0 read-only, 1 shows the add title, 2 edits. It gates most header clicks,
     * decides whether loaded rows become editable, and decides whether back asks before leaving.
     * eventEdit and eventEditFalse change it after start.
     */
    private int viewType = 0;
    private PddAdapter adapter;
    /**
     * The adapter is built on this list. After setBottomDetail hands page 1 to adapter.setNewData,
     * the adapter holds a different list object, so editBottomData compares references before it
     * also adds a new row to the adapter.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Keyed by goods code; holds the last entity confirmed in the bottom goods popup for each
     * product.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Rows removed from a saved document, waiting to be sent as "deleting". getDetail clears it
     * once it has written them into the change list, and showSuccess drops matching rows from
     * mList, matched on spdm, gg1dm and gg2dm, before clearing it.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Drawer rows for the current type. They are added page by page by getCommonFilterSuccess and
     * getRejectedType and emptied by onRefresh through clearFilterList.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * One selection list per drawer type, chosen by currentTypeList. select clears the list before
     * it adds, so each list holds at most one entry after a drawer tap. save, startAddGoods and
     * onActivityResult read entry 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdck = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    private QueryConditionFilterAdapter resultAdapter;
    private BaseQuickAdapter eventAdapter;
    private TextView deliveryTv;
    private TextView producerTv;
    private boolean isEdit = true;
    private boolean isDrawer = false;
    /**
     * Copy of the current type's selection, taken when the drawer opens. The cancel button
     * restores from it, so a cancelled drawer leaves the selection as it was on opening.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerBackup = new ArrayList<>();
    /**
     * JSON filter sent with each drawer query. The salesperson and warehouse taps set it to a QDDM
     * condition built from qdCode, the qd tap resets it to "{}", and search adds KeyWords while
     * keeping the rest.
     */
    String currentConditions = "{}";
    /**
     * Next drawer page to request, starting at 1. The callbacks open the drawer only while it is
     * still 1, meaning for the first page.
     */
    int filterIndex = 1;
    /**
     * Next detail page to request, 20 rows per page. showRejectedDetail fills the header from the
     * record only while it is 1.
     */
    int index = 1;
    /**
     * Drawer list type. getCommonFilterSuccess gives 8, 4, 41 and 37 their titles, currentTypeList
     * picks the matching selection list, and getFilterList sends 400 as "4".
     */
    int type = 4;
    /**
     * Parsed from the "DOC_STATUS_DATA" preference string and may be null. docStatusPosition
     * indexes it (-1 when the intent has no position), and showSuccessDelete moves one step
     * forward to open the next document.
     */
    private ArrayList<MatchListBean.DataBean> docStatusList;
    private int docStatusPosition = -1;
    /**
     * Sent as "ll" by save. It is set from the warehouse's byzd1 or the record's ll value, and
     * reset to "0" when the warehouse reply has no data.
     */
    String isJs = "0";

    private AppConditionEntity appConditions;
    private TextView tvTip;
    /**
     * Which button started the first save of an unnumbered document: 1 single scan, 2 continuous
     * scan, 3 add goods. showSuccessDjbh uses it to resume that action once the number comes back.
     */
    private int clickType;
    private String jzr;
    /**
     * These codes start as empty strings rather than null; the drawer-confirm branch calls
     * qdCode.equals directly and several queries concatenate them into JSON.
     */
    private String qdCode = "";
    private String ckdm = "";
    private String sddm = "";
    private String qdmc;
    private String ckmc;
    private String ygmc;
    private String jgxdValue;
    String qd = "";
    String xdjg = "";
    private String discount;
    /**
     * Read by showSuccessDjbh to decide between finishing and calling acceptCkpd. save's own
     * parameter has the same name and shadows it, so save(true) leaves this field unchanged.
     */
    private boolean isCheck = false;
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    /**
     * Created in initPool and released in onDestroy; soundFailed is the id returned by load and is
     * played when a scanned lookup fails.
     */
    private SoundPool soundPool;
    private int soundFailed;
    /**
     * Row states used by getDetail: inserting, updating and deleting rows are sent with that
     * status, unchanged rows are skipped.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * Header totals. showTotalNumAndJe recomputes them from the rows, setBottomDetail takes them
     * from the server record, onItemChildClick adjusts them step by step, and the share popup
     * formats them.
     */
    private double totalNum = 0;
    private double totalJe = 0;
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    /**
     * isLxsm goes into every havePdd check and is reset after each merge. isAutoSave, set before a
     * goods lookup, makes the merge push the change list. isStartShowList marks the first save of
     * a new document. isFinish, set by autoUpdata, keeps the success callbacks from closing the
     * screen.
     */
    private boolean isLxsm = false;
    private boolean isAutoSave = false;
    private boolean isStartShowList = false;
    private boolean isFinish = false;

    /**
     * Task picked on InventoryTaskListActivity (request 203). Once it is set, save takes
     * relationCode from it and the date, channel and warehouse taps are locked.
     */
    private StockTakingLocalEntity.DataDTO.Local currLocal;
    private int timeType = 0;
    /**
     * relationCode is sent as "rwdh". taskType -1 means no type yet and is sent as an empty
     * "pdlx".
     */
    private String relationCode = "";
    private int taskType = -1;
    private int erpType;
    private boolean editPricePermission;
    /**
     * Menu labels built from permission codes in addHeaderView. refreshStatusLayout swaps them
     * into eventAdapter when the document status changes.
     */
    private List<String> draftList;
    private List<String> recordList;
    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    private int total = 0;
    private int skuNum = 0;
    private String currCode = "";
    /**
     * Lower and upper bounds given to the row price popup.
     */
    double min = 0.0;
    double max = 1.0;

    /**
     * Asks through showDialog only in modes 1 and 2 when isHaveData finds something. addHeaderView
     * fills the date with today, so in those modes the dialog appears from the start. Otherwise it
     * returns RESULT_CANCELED with the mode in the "type" extra.
     */
    @Override
    public void onBackPressed() {
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        }

    }

    /**
     * Builds the activity layout through view binding and keeps the binding for every later view
     * lookup.
     */
    @Override
    public View getLayoutView() {
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The three permissions are read before initRecyclerView because the adapter takes them in
     * setPermission. The mode and djbh are read before the title and header are built because both
     * depend on them. initDrawerLayout comes last; its getDisplayNames request leads to the detail
     * load in showDisplayNames.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(v -> onBackPressed());
        showPricePermission = PermissionUtil.getShowPricePermission("MSA141");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA141");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA141");
        initPool();
        Intent intent = getIntent();
        String docStatusJson = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        // Gson yields null when the stored string is empty, so docStatusList can be null here;
        // addHeaderView, initMorePopup and showSuccessDelete check for that.
        Type type = new TypeToken<ArrayList<MatchListBean.DataBean>>() {
        }.getType();
        docStatusList = new Gson().fromJson(docStatusJson, type);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        // Normalised to "" so the isEmpty checks and the "djbh" JSON field never see null.
        if (TextUtils.isEmpty(djbh)) djbh = "";
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }

    /**
     * Sets up a SoundPool with up to 10 streams and loads the single failure sound once for the
     * life of the screen.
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
     * Pauses every stream, releases the pool and nulls the field, so a second call does nothing.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            // 释放资源
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * Releases the sound pool after the base class has torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSoundPool();
    }

    /**
     * Mode 1 puts save on the first right slot and mode 2 on the second. Mode 0 adds a share
     * button only when button code "QX56" is granted for menu "MSA141" and the document has a
     * number.
     */
    private void initTitle() {
        if (viewType == 1) {
            setTitleName("新增仓库盘点单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        } else if (viewType == 2) {
            setTitleName("仓库盘点单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        } else {
            setTitleName("仓库盘点单");
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions = PermissionUtil.getDocumentPermission("MSA141");
            // Without document permissions there is no share button; the title text is already
            // set.
            if (permissions == null) return;
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissions) {
                if ("QX56".equals(permission.getButtonCode())) {
                    boolean hasPermission = permission.isHasPermission();
                    if (hasPermission && !TextUtils.isEmpty(djbh)) {
                        // The share content is built at tap time, so it uses the current totals.
                        // The amount shows as "*" without price permission, and the discount line
                        // appears only when setTopDetail stored a discount.
                        setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                            String totalNumFormat = NumberUtils.fromat3(totalNum);
                            String totalJeFormat = NumberUtils.fromat2(totalJe);
                            List<String> contentList = new ArrayList<>();
                            contentList.add("单号: " + djbh);
                            contentList.add("渠道: " + qdmc);
                            contentList.add("仓库: " + ckmc);
                            if (!TextUtils.isEmpty(discount))
                                contentList.add("折扣: " + NumberUtils.fromat1(Double.parseDouble(discount)));
                            contentList.add("业务员: " + ygmc);
                            contentList.add("价格选定: " + jgxdValue);
                            contentList.add("件数: " + totalNumFormat);
                            contentList.add("金额: " + (showPricePermission ? "¥" + totalJeFormat : "*"));
                            ShareBasePopupWindow popupWindow = (ShareBasePopupWindow) new XPopup.Builder(this)
                                    .asCustom(new ShareBasePopupWindow(this, "仓库盘点单", djbh, contentList,showPricePermission,true));
                            popupWindow.show();
                        });
                    }
                }

            }

        }
    }

    /**
     * Wires the drawer: the radio group switches between all rows and checked rows, the search IME
     * action runs search, and opening the drawer snapshots the selection and resets the tab and
     * search text. Closing clears isDrawer so header taps work again. It also requests the price
     * display names.
     */
    private void initDrawerLayout() {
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
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // type is already set by the header tap before the drawer opens, so this copies
                // the selection of the list being edited.
                drawerBackup = new ArrayList<>(currentTypeList());
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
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
     * The drawer list allows paging only; pull-to-refresh is off, and onRefresh is called directly
     * from code to reload page 1.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(linearLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * True when the header date or the channel text is filled, or the adapter has any row.
     */
    private boolean isHaveData() {
        String tvTime = headerBinding.tvTime.getText().toString();
        String tvQd = headerBinding.tvQd.getText().toString();
        if (!TextUtils.isEmpty(tvTime)) {
            return true;
        } else if (!TextUtils.isEmpty(tvQd)) {
            return true;
        } else {
            if (adapter == null) {
                return false;
            } else return adapter.getData().size() > 0;
        }
    }

    /**
     * Hides the keyboard, goes back to the all-rows tab, merges the typed text into the filter as
     * KeyWords and reloads from page 1. Example: {"QDDM":"A"} with query "x" becomes
     * {"QDDM":"A","KeyWords":"x"}.
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String query = binding.edtSearch.getText().toString();
        JSONObject object = JSONObject.parseObject(currentConditions);
        object.put("KeyWords", query);
        currentConditions = object.toJSONString();
        onRefresh(binding.srCondition);

    }

    /**
     * Three choices: save and quit runs save(true), quit finishes without saving, and cancel only
     * closes the popup.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow popupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(AddCkpdActivity.this));
        popupWindow.setOnSaveAndQuitClickListener(v -> save(true));
        popupWindow.setOnQuitClickListener(v -> finish());
        popupWindow.setOnCancelClickListener(v -> {
        });
        popupWindow.show();

    }

    /**
     * Builds the header JSON and checks it in a fixed order: channel text, date, task (for two
     * tenants), warehouse, salesperson. It stops at the first gap with a toast and returns "".
     * With isCheck true it also sends the header and the change list; startScan calls it with
     * false only to validate.
     */
    private String save(boolean isCheck) {
        JSONObject object = new JSONObject();
        if (!TextUtils.isEmpty(djbh)) {
            object.put("djbh", djbh);
        }
        // When there is no selection, the field keeps whatever value it had before.
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = currentSelectListQd.get(0).getCode();
        }
        object.put("qddm", qd);

        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        object.put("dm2", ckdm);
        // The check reads the header text, not the selection list; setTopDetail and the drawer
        // keep the two in step.
        String tvDocTime = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(tvDocTime)) {
            baseShowToast("请选择渠道");
            return "";
        }
        String date = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(date)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        object.put("rq", date);
        // A picked task overrides relationCode. Without one, tenants "CDJC" and "E3F8" cannot save
        // until a task number exists.
        if (currLocal != null) {
            relationCode = currLocal.getDjbh();
        } else {
            if (TextUtils.isEmpty(relationCode)) {
                String tenantId = UserManager.getUserxTenantId();
                if ("CDJC".equals(tenantId) || "E3F8".equals(tenantId)) {
                    baseShowToast("请选择任务单号");
                    return "";
                }
            }
        }
        // taskType is derived from the picked task only once, while it is still -1. Example: pdlx
        // "2.0" gives 2, and unparsable text gives 0.
        if (taskType == -1) {
            if (null != currLocal) {
                int type;
                try {
                    type = (int) Double.parseDouble(currLocal.getPdlx());
                } catch (Exception e) {
                    e.printStackTrace();
                    type = 0;
                }
                taskType = type;
            }
        }
        object.put("rwdh", relationCode);
        object.put("pdlx", taskType == -1 ? "" : String.valueOf(taskType));
        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }
        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        object.put("ygdm", currentSelectListYwy.get(0).getCode());
        object.put("byzd12", headerBinding.tvDiscount.getText().toString());
        String remark = headerBinding.tvNote.getText().toString();
        object.put("bz", TextUtils.isEmpty(remark) ? "" : remark);
        object.put("sddm", UserManager.getSYUserShopCode());
        object.put("user_code", UserManager.getSYUserCode());
        // getJgxd leaves xdjg unchanged for a null or unknown key, so the last mapped code, or "",
        // is sent.
        String key = valueEntity.getKey();
        LogUtils.i("选择的价格======" + key);
        getJgxd(key);
        object.put("byzd1", xdjg);
        object.put("ll", isJs);
        object.put("zdr", jzr);
        String result = object.toJSONString();
        // getDetail clears deleteList as a side effect, so the detail string is built only when it
        // is actually sent.
        if (isCheck) {
            String goodsData = getDetail();
            mPresenter.saveCkpd(result, goodsData);
        }

        return result;
    }

    /**
     * Starts the detail load for existing documents, then keeps only the eight price parameter
     * names, uppercased, with their display text. Entries are appended in server order, and a
     * repeated name is added again.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> paramDisplay) {
        if (viewType != 1) {
            getList();
        }
        if (paramDisplay != null && paramDisplay.size() > 0) {
            for (int i = 0; i < paramDisplay.size(); i++) {
                String paramDisplay1 = paramDisplay.get(i).getParamDisplay();
                String paramName = paramDisplay.get(i).getParamName();
                switch (paramName.toUpperCase()) {
                    case "JJ1":
                    case "JJ2":
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                    case "BZJJ":
                    case "BZSJ":
                        KeyValueEntity valueEntity = new KeyValueEntity();
                        valueEntity.setKey(paramName.toUpperCase());
                        valueEntity.setValue(paramDisplay1);
                        keyValues.add(valueEntity);
                        break;
                }
            }
        }
    }

    /**
     * Applies the warehouse defaults. A zero discount is shown as 1, and the warehouse price value
     * goes through getJgxd; its numeric code then selects an entry in keyValues. If that lookup
     * throws, the raw price value is shown instead.
     */
    @Override
    public void showWarehouse(MatchWarehouseBean data) {
        if (null != data) {
            MatchWarehouseBean.DataBean dataBean = data.getData();
            if (null != dataBean) {
                double warehouseZk = dataBean.getZk();
                String warehousePrice = dataBean.getJgsd();
                isJs = dataBean.getByzd1();
                // Double concatenation gives text such as "1.0" for a zero discount, or "0.8" for
                // 0.8.
                double discount = warehouseZk == 0 ? 1 : warehouseZk;
                headerBinding.tvDiscount.setText(discount + "");
                getJgxd(warehousePrice);
                try {
                    // Example: jgsd "SJ1" makes xdjg "4", which selects keyValues.get(4). When
                    // jgsd is not one of the eight keys, the previous xdjg is parsed instead.
                    int index = Integer.parseInt(xdjg);
                    KeyValueEntity value = keyValues.get(index);
                    headerBinding.tvJgxd.setText(value.getValue());
                    valueEntity.setKey(value.getKey());
                    valueEntity.setValue(value.getValue());
                } catch (Exception e) {
                    headerBinding.tvJgxd.setText(warehousePrice);
                }
            } else {
                headerBinding.tvDiscount.setText("1");
                KeyValueEntity value = keyValues.get(0);
                headerBinding.tvJgxd.setText(value.getValue());
                valueEntity.setKey(value.getKey());
                valueEntity.setValue(value.getValue());
                isJs = "0";
            }
        }

    }


    /**
     * Builds the change list sent to the server: queued deletions first, then each adapter row by
     * state. Inserting, updating and deleting rows carry that status, unchanged rows are skipped,
     * and any other state, including none, is sent without update_status. Example: rows A
     * inserting, B unchanged, C updating plus queued D give [D deleting, A inserting, C updating].
     */
    private String getDetail() {
        JSONArray array = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                JSONObject object = getJsonObject(skuBean);
                object.put("update_status", STATE_DEL);
                array.add(object);
            }
            deleteList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBeans : mList) {
            String state = skuBeans.getState();
            JSONObject jsonObject = getJsonObject(skuBeans);
            if (STATE_INS.equals(state)) {
                jsonObject.put("update_status", STATE_INS);
            } else if (STATE_UPDATE.equals(state)) {
                jsonObject.put("update_status", STATE_UPDATE);
            } else if (STATE_DEL.equals(state)) {
                jsonObject.put("update_status", STATE_DEL);
            } else if (STATE_UN.equals(state)) {
                continue;
            }
            array.add(jsonObject);
            LogUtils.i("============商品数字===" + array.size());
        }
        return array.toJSONString();
    }

    /**
     * Copies one row into JSON. Price, size, colour and goods values go out under several key
     * spellings, and the quantity goes out as "num".
     */
    @NonNull
    private JSONObject getJsonObject(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBeans) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("SkuPrice", skuBeans.getDj());
        jsonObject.put("price", skuBeans.getDj());
        jsonObject.put("SizeCode", skuBeans.getGg2dm());
        jsonObject.put("size_code", skuBeans.getGg2dm());
        jsonObject.put("SizeName", skuBeans.getGg2mc());
        jsonObject.put("size_name", skuBeans.getGg2mc());
        jsonObject.put("ColorCode", skuBeans.getGg1dm());
        jsonObject.put("color_code", skuBeans.getGg1dm());
        jsonObject.put("ColorName", skuBeans.getGg1mc());
        jsonObject.put("color_name", skuBeans.getGg1mc());
        jsonObject.put("GoodsCode", skuBeans.getSpdm());
        jsonObject.put("goods_code", skuBeans.getSpdm());
        jsonObject.put("GoodsName", skuBeans.getSpmc());
        jsonObject.put("goods_name", skuBeans.getSpmc());
        jsonObject.put("gg1dm", skuBeans.getGg1dm());
        jsonObject.put("gg2dm", skuBeans.getGg2dm());
        jsonObject.put("bz", skuBeans.getBz());
        jsonObject.put("goods_bz", skuBeans.getBz());
        jsonObject.put("bzj", skuBeans.getBzj());
        jsonObject.put("ckj", skuBeans.getCkj());
        jsonObject.put("dj", skuBeans.getDj());
        jsonObject.put("je", skuBeans.getJe());
        jsonObject.put("num", skuBeans.getSl());
        jsonObject.put("spdm", skuBeans.getSpdm());
        jsonObject.put("spmc", skuBeans.getSpmc());
        jsonObject.put("zk", skuBeans.getZk());
        jsonObject.put("mibh", skuBeans.getMibh());
        return jsonObject;
    }

    /**
     * Builds the row list, then its header and footer. headerBinding only exists after
     * addHeaderView here, so nothing may touch it before this runs. Paging stays off while there
     * is no djbh.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(linearLayoutManager);
        adapter = new PddAdapter(mList);
        adapter.setIconShow(true);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        // Of the adapter's three callbacks, only showTotalNum does any work; it recomputes the
        // header totals.
        adapter.setOnLockTabClickListenter(new PddAdapter.OnLockTabClickListenter() {
            @Override
            public void showTotalNum() {
                showTotalNumAndJe();

            }

            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {

            }

            @Override
            public void showDelete(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean wholesaleDetail) {
            }
        });

        addHeaderView();
        addFooterView();

    }

    /**
     * The footer shows the document number and jzr. deliveryTv and producerTv are kept because
     * showSuccessDjbh and setTopDetail update them later.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footerView.findViewById(R.id.tv_delivery_note_number);
        producerTv = footerView.findViewById(R.id.tv_producer);
        TextView tvCode = footerView.findViewById(R.id.tv_note_title);
        TextView tvProducer = footerView.findViewById(R.id.tv_producer_title);
        tvCode.setText("仓库盘点单号");
        tvProducer.setText("制单人");
        deliveryTv.setText(djbh);
        producerTv.setText(jzr);
        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();

    }


    /**
     * Rebuilds the header with today's date. The task row shows unless erpType is 1. In mode 0 it
     * hides the edit row and builds the status menu; in the other modes it wires the header
     * clicks.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderCkpdAddBinding.inflate(getLayoutInflater());
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.rlSwitch.setOnClickListener(this);
        erpType = UserManager.getErpType();
        if (erpType != 1) {
            headerBinding.llTaskNumber.setVisibility(View.VISIBLE);
        }
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            // The menu is built only when a cached list exists and the position is inside it.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                MatchListBean.RjStatus status = docStatusList.get(docStatusPosition).getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions =
                        PermissionUtil.getDocumentPermission("MSA141");
                if (permissions == null) permissions = new ArrayList<>();
                // Labels follow the order of the permission list, and only granted codes add a
                // label.
                draftList = new ArrayList<>();
                recordList = new ArrayList<>();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissions) {
                    if ("QX57".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            draftList.add("验收");
                        }
                    } else if ("QX48".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            draftList.add("修改");
                        }
                    } else if ("QX11".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            draftList.add("删除");
                        }
                    }
                }
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissions) {
                    if ("QX62".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            recordList.add("终止");
                        }
                    } else if ("QX72".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            recordList.add("反审");
                        }
                    }
                }
                // A draft gets the draft menu, an accepted document gets a status label and the
                // record menu, and a revoked one gets a label and loses its right image with no
                // menu. Other statuses get neither.
                if (status == MatchListBean.RjStatus.DRAFT) {
                    initMorePopup(draftList);
                }
                if (status == MatchListBean.RjStatus.ACCEPTANCE) {
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已验收");
                    initMorePopup(recordList);
                } else if (status == MatchListBean.RjStatus.REVOKE) {
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已终止");
                    goneRightImg();
                }

            }

        } else {
            initClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates the dropdown action menu and replaces eventAdapter, which refreshStatusLayout later
     * feeds with new labels. A tap dispatches on the label text. Every action except edit first
     * asks for confirmation.
     */
    private void initMorePopup(List<String> recordList) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView recycler = mMenuPop.findViewById(R.id.rv_doc_event);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, recordList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // Hides the divider under the last entry.
                helper.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };
        recycler.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                // The action runs only when the tapped position and docStatusPosition both fall
                // inside their lists, so a stale tap does nothing.
                if (data.size() > position && docStatusList != null && docStatusList.size() > docStatusPosition) {
                    MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                    String event = (String) data.get(position);
                    if ("修改".equals(event)) {
                        eventEdit();
                    } else if ("删除".equals(event)) {
                        DialogUtil.showConfirmDialog(AddCkpdActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteCkpd(djbh);
                            }
                        });
                    } else if ("验收".equals(event)) {
                        DialogUtil.showConfirmDialog(AddCkpdActivity.this, "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                acceptance(dataBean);
                            }
                        });
                    } else if ("终止".equals(event)) {
                        DialogUtil.showConfirmDialog(AddCkpdActivity.this, "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                revoke(dataBean);
                            }
                        });
                    } else if ("反审".equals(event)) {
                        DialogUtil.showConfirmDialog(AddCkpdActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reverseApproval(dataBean);
                            }
                        });
                    }

                }
            }
        });
        // Opens the menu under the tapped icon, moved 56dp to the left.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> {
            mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56), 0);
        });

    }

    /**
     * Switches mode 0 to mode 2 in place: it shows the edit row, sets adapter show type 1, makes
     * every row editable, moves save to the second slot, hides the other buttons and wires the
     * header clicks. Rows loaded in mode 0 were not marked unchanged.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBeans : data) {
            skuBeans.setEdit(true);
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        goneRightImg();
        goneRightImgV2();
        initClick();
    }

    /**
     * Returns to read-only after acceptance. The header listeners stay attached, but most of their
     * handlers return early while viewType is 0.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBeans : data) {
            skuBeans.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Revokes with the current user and the current time.
     */
    private void revoke(MatchListBean.DataBean dataBean) {//终止
        mPresenter.revokeCkpd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
    }

    /**
     * Reads "time_rule", default "1". "0" and "1" let the user pick a date from the document's
     * date, "2" accepts with the current time, and "3" with the document's own date. Any other
     * value does nothing.
     */
    private void acceptance(MatchListBean.DataBean dataBean) {
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("2".equals(time_rule)) {
            mPresenter.acceptCkpd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            mPresenter.acceptCkpd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }

    }

    /**
     * Passes the rule on to the calendar sheet; the chosen date goes to a confirm popup before
     * anything is sent.
     */
    private void showTimeSelect(MatchListBean.DataBean dataBean, String rq, String time_rule) {
        CalendarBottomSheetDialogFragment dialog = CalendarBottomSheetDialogFragment.newInstance(rq, time_rule);
        dialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(dataBean, selectedDate);
            }
        });
        dialog.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * Sends whatever getTime returns when the user confirms, not the selectedDate argument.
     */
    private void showAlert(MatchListBean.DataBean dataBean, String selectedDate) {
        AlertTimeRulePopuWindow popuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, selectedDate));
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + popuWindow.getTime());
                mPresenter.acceptCkpd(dataBean.getDjbh(), UserManager.getUserName(), popuWindow.getTime());
            }
        });
        popuWindow.show();
    }

    /**
     * Calls NetworkUtils directly instead of the presenter. Status 1 reloads the document status
     * through showSuccessFinish, other statuses show the server message, and a transport failure
     * is ignored.
     */
    private void reverseApproval(MatchListBean.DataBean dataBean) {//反审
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
            public void onFailure(Throwable tr) {

            }
        });

    }

    /**
     * Routes every editable header row, including the rl_switch toggle, to onClick.
     */
    private void initClick() {
        headerBinding.llQd.setOnClickListener(this);
        headerBinding.llCk.setOnClickListener(this);
        headerBinding.llDiscount.setOnClickListener(this);
        headerBinding.llYwy.setOnClickListener(this);
        headerBinding.llJgxd.setOnClickListener(this);
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llNote.setOnClickListener(this);
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.llScan.setOnClickListener(this);
        headerBinding.llScanMore.setOnClickListener(this);
        headerBinding.llAddGoods.setOnClickListener(this);
        headerBinding.llTaskNumber.setOnClickListener(this);
    }

    /**
     * Before opening the goods popup, copies each row's current quantities into the matching size
     * entries. A match needs the same goods code, colour name and code, and size name and code.
     * Confirming rebuilds the rows through editBottomData, then refreshes the totals and the list.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity data, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean, boolean isDelete) {
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            data.setMiDetail(bean);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = adapter.getData();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBeans : skuList) {
                List<SyGoodsDetailEntity.DataBean> datas = data.getData();
                for (SyGoodsDetailEntity.DataBean goodsDetail : datas) {
                    if (goodsDetail.getGoodsCode().equals(skuBeans.getSpdm()) && skuBeans.getGg1mc().equals(goodsDetail.getGg1mc()) && skuBeans.getGg1dm().equals(goodsDetail.getGg1dm())) {
                        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = goodsDetail.getSizeinfo();
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBeans : sizeinfo) {
                            if (sizeinfoBeans.getGg2mc().equals(skuBeans.getGg2mc()) && sizeinfoBeans.getGg2dm().equals(skuBeans.getGg2dm())) {
                                // Quantities are truncated to int here, so 2.5 is shown as 2.
                                sizeinfoBeans.setSelectCount((int) skuBeans.getSl());
                                sizeinfoBeans.setSl_1((int)skuBeans.getSl_1());
                            }
                        }
                    }
                }
            }
            BottomGoodsEditPopuWindown popuWindown = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                    .asCustom(new BottomGoodsEditPopuWindown(this, data,showPricePermission));
            popuWindown.show();
            popuWindown.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity list) {
                    LogUtils.i("购物车确认");
                    editBottomData(list, bean);
                    showTotalNumAndJe();
                    adapter.notifyDataSetChanged();
                    if (popuWindown != null) {
                        popuWindown.dismiss();
                    }
                }
            });
        }

    }

    /**
     * Applies a confirmed popup to one product. It rebuilds the product's grid: row 0 is the label
     * plus the selected sizes in position order, and then there is one row per colour. It also
     * keeps mList in step: selected sizes with no row get a new inserting row, and sizes set to
     * zero lose their rows.
     */
    private void editBottomData(SyGoodsDetailEntity data, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsLockTab) {
        goodCarMap.put(data.getMiDetail().getSpdm(), data);
        List<SyGoodsDetailEntity.DataBean> datas = data.getData();
        double totalCount = 0;
        goodsLockTab.setJe(totalCount);
        goodsLockTab.setSl(0);
        List<List<Object>> newData = goodsLockTab.getGoodsSkuDetails();
        newData.clear();
        newData.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        // Maps size name to its integer position; parseInt throws for a non-integer ggwz2.
        // Example: S→1, M→2, L→3 gives a header of [颜色尺码, S, M, L]. When a name repeats, the last
        // position wins.
        Map<String, Integer> codeSizeMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean goodsDetail : datas) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = goodsDetail.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeBean : sizeinfo) {
                if (sizeBean.getSelectCount() > 0) {
                    codeSizeMap.put(sizeBean.getGg2mc(), Integer.parseInt(sizeBean.getGgwz2()));
                }
            }
        }
        // Both branches sort the sizes by ascending position; the stream path needs API 24.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.N) {
            List<String> sizeCodeList = codeSizeMap.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            newData.get(0).addAll(sizeCodeList);
        } else {
            List<String> sizeCodeList = new ArrayList<>(codeSizeMap.keySet());
            Collections.sort(sizeCodeList, (a, c) -> codeSizeMap.get(a).compareTo(codeSizeMap.get(c)));
            newData.get(0).addAll(sizeCodeList);
        }
        for (SyGoodsDetailEntity.DataBean goodsDetail : datas) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = goodsDetail.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeBean : sizeinfo) {
                String goodCode = goodsDetail.getGoodsCode();
                String goodsName = goodsDetail.getGoodsName();
                int count = sizeBean.getSelectCount();
                if (count > 0) {
                    String colorCode = goodsDetail.getGg1mc();
                    String sizeCode = sizeBean.getGg2mc();
                    // When the helper reports no matching row, a new inserting row is built from
                    // the popup entry, with price, discount and flags copied from the product.
                    boolean haveList = DataManageUtils.haveSubmitList(sizeBean, goodCode, mList, goodsLockTab);
                    if (!haveList) {
                        LogUtils.i(goodsName + "  添加新的上传商品明细" + colorCode + sizeCode);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        bean.setState(STATE_INS);
                        bean.setSl((double) sizeBean.getSelectCount());
                        bean.setSpmc(goodsName);
                        bean.setSpdm(goodCode);
                        bean.setGg1mc(sizeBean.getGg1mc());
                        bean.setGg1dm(sizeBean.getGg1dm());
                        bean.setGg2mc(sizeBean.getGg2mc());
                        bean.setGg2dm(sizeBean.getGg2dm());
                        // Amount is price times count; for example dj "12.5" and 3 pieces give
                        // 37.5. parseDouble throws when dj is null or not numeric.
                        bean.setJe(Double.parseDouble(goodsLockTab.getDj()) * sizeBean.getSelectCount());
                        bean.setDj(goodsLockTab.getDj());
                        bean.setBzj(goodsLockTab.getBzj());
                        bean.setCkj(goodsLockTab.getCkj());
                        bean.setZk(goodsLockTab.getZk());
                        bean.setIsbh(goodsLockTab.getIsbh());
                        mList.add(bean);
                        if (adapter.getData() != mList) adapter.addData(bean);
                    }
                    int sl = sizeBean.getSelectCount();
                    int indexColor = goodsLockTab.getColorRowIndex(colorCode);
                    // An unknown colour gets a new row appended and then uses that row's index.
                    if (indexColor == -1) {
                        newData.add(new ArrayList<>(Collections.singletonList(colorCode)));
                        indexColor = newData.size() - 1;
                    }
                    int indexSize = newData.get(0).indexOf(sizeCode);
                    // Pads the colour row with nulls up to the size's column. Example: header
                    // [label, S, M, L] and row [Red] become [Red, null, null, 2] for 2 of size L.
                    // The size is always in the header, because the same selected sizes were added
                    // to it above.
                    while (newData.get(indexColor).size() <= indexSize) {
                        newData.get(indexColor).add(null);
                    }
                    newData.get(indexColor).set(indexSize, sl);
                    // The product's quantity adds up across all sizes, and its amount is price
                    // times that total.
                    goodsLockTab.setSl(goodsLockTab.getSl() + sl);
                    goodsLockTab.setJe(Double.parseDouble(goodsLockTab.getDj()) * goodsLockTab.getSl());
                } else {
                    // A size set to zero loses its rows in mList, matched on goods, colour and
                    // size code. In mode 1 they are simply dropped. Otherwise rows never sent
                    // (inserting) are dropped and saved rows are queued in deleteList.
                    for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBeans = iterator.next();
                        if (skuBeans.getSpdm().equals(goodCode) && skuBeans.getGg1dm().equals(sizeBean.getGg1dm()) && skuBeans.getGg2dm().equals(sizeBean.getGg2dm())) {
                            if (viewType == 1) {
                                iterator.remove();
                            } else {
                                if (STATE_INS.equals(skuBeans.getState())) {
                                    iterator.remove();
                                } else {
                                    deleteList.add(skuBeans);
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
     * Recomputes the totals from all rows. The product count is the number of distinct goods codes
     * among rows with a positive quantity. Example: (A,2,20), (A,1,10), (B,0,0) give 3 pieces,
     * 30.00 and 1 product.
     */
    private void showTotalNumAndJe() {
        if (headerBinding.llStoreTotal == null) return;
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        Set<String> skuList = new HashSet<>();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBeans : skuBeanList) {
            double count = skuBeans.getSl();
            if (count > 0) {
                skuList.add(skuBeans.getSpdm());
            }
            totalNum += count;
            totalJe += skuBeans.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromatDouble2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(skuList.size() + "");
    }

    /**
     * Returns true, after a toast, when the channel, warehouse, discount or price option text is
     * empty; callers stop when it is true.
     */
    private boolean checkEdit() {
        String tvTime = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(tvTime)) {
            baseShowToast("请选择渠道");
            return true;
        }
        String tvCk = headerBinding.tvCk.getText().toString();
        if (TextUtils.isEmpty(tvCk)) {
            baseShowToast("请选择仓库");
            return true;
        }
        String tvDiscount = headerBinding.tvDiscount.getText().toString();
        if (TextUtils.isEmpty(tvDiscount)) {
            baseShowToast("请填写折扣");
            return true;
        }
        String tvJgxd = headerBinding.tvJgxd.getText().toString();
        if (TextUtils.isEmpty(tvJgxd)) {
            baseShowToast("请选择价格选定");
            return true;
        }
        return false;
    }

    /**
     * True when any row exists; callers use it to lock the task, discount, price option, channel
     * and warehouse once goods are in.
     */
    private boolean checkListSize() {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> lockTabList = adapter.getData();
        return lockTabList.size() > 0;
    }

    /**
     * 编辑折扣，position 为 -1 时写入表头折扣
     */
    private void editPrice(final int position, String priceStr, int priceType, int operator) {
        // Only position -1 does anything: the entered text is written to the header discount
        // unchecked.
        EditFormPricePopupWindow popuWindown = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this, operator));
        popuWindown.setTitle("请输入折扣（0-1的小数）");
        popuWindown.setOldPrice(priceStr);
        popuWindown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == -1) {
                    headerBinding.tvDiscount.setText(popuWindown.price);
                }

            }
        });
        popuWindown.show();
    }


    /**
     * Date-only picker limited to 2013-01-01 through 2050-12-31; Calendar months count from 0, so
     * 0 is January and 11 is December. The dialog is moved to the bottom and shown only when the
     * builder produced one.
     */
    public void setDate(TextView textView) {
        Calendar calendar = Calendar.getInstance();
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
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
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
     * Lists the collected price options. Confirming replaces valueEntity with the picked entry and
     * shows its text; the numeric code is worked out later by getJgxd.
     */
    private void showCheckPopup() {

        PricePopupWindow popuWindown = (PricePopupWindow) new XPopup.Builder(this)
                .asCustom(new PricePopupWindow(this, keyValues));
        popuWindown.setTitle("请选择选定价格");
        popuWindown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popuWindown != null && popuWindown.entity != null) {
                    LogUtils.i(popuWindown.entity.getValue() + "===" + popuWindown.entity.getKey());
                    valueEntity = popuWindown.entity;
                    headerBinding.tvJgxd.setText(popuWindown.entity.getValue());
                }
            }
        });
        popuWindown.show();

    }

    /**
     * Opens the note editor with the current note and writes the result back on confirm.
     */
    public void showMyDialog() {
        NotePopuWindown popuWindown = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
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
     * Empties the rows or the drawer list and refreshes the matching adapter if it exists.
     */
    public void clearList() {
        mList.clear();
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
     * Before branching, refreshes sddm and xdjg from the current selections. Request 202 takes
     * picks from add-goods, 1 takes a single scan, 2 takes continuous scanning, and 203 takes a
     * task. Each goods path sets isAutoSave so the merge sends the change list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }
        getJgxd(valueEntity.getKey());
        if (resultCode == RESULT_OK && requestCode == 202) {//手动添加的返回
            String resultGoodsJson = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            // Without a JSON extra, the picks are read from the local goods table; with one, they
            // are priced by the server using the current header codes and discount.
            if (TextUtils.isEmpty(resultGoodsJson)) {
                List<GoodsDetailBean> goodsList = DaoUtilsStore.getInstance()
                        .getUserDaoUtils()
                        .queryAll();
                if (goodsList != null) {
                    LogUtils.i("选择的商品数量=====" + goodsList.size());
                    showGoodsPriceList2(goodsList);
                }
            } else {
                mPresenter.getGoodPriceList(resultGoodsJson, sddm, "", "0", false, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN) {//单扫返回
            // A single scan becomes a one-item request with quantity "1", and isScan true makes a
            // failed lookup play the failure sound.
            if (data == null) return;
            LogUtils.i("单扫返回信息=========");
            String resultString = CameraScan.parseScanResult(data);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sptm", resultString);
            jsonObject.put("sl", "1");
            jsonObject.put("syfs", "sm");    //商铺存入参数用来判断是否条码扫描进来的
            jsonArray.add(jsonObject);
            isAutoSave = true;
            mPresenter.getGoodPriceList(jsonArray.toJSONString(), sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {//连续扫描的返回
            List<GoodsDetailBean> goodsList = DaoUtilsStore.getInstance()
                    .getUserDaoUtils()
                    .queryAll();
            if (goodsList != null) {
                isAutoSave = true;
                showGoodsPriceList2(goodsList);
            }
        } else if (resultCode == RESULT_OK && requestCode == 203) {//任务单号返回
            // A picked task fills the date, task number, type, warehouse and channel, and replaces
            // both selections with one entry each.
            Serializable serializableExtra = data.getSerializableExtra("local");
            if (serializableExtra != null) {
                currLocal = (StockTakingLocalEntity.DataDTO.Local) serializableExtra;
                double rq = Double.parseDouble(currLocal.getRq());
                // The cast binds to rq before the multiply, so seconds lose their fraction first:
                // "86400" gives 86400000 ms, and "1.5" gives 1000.
                long date = (long) rq * 1000;
                String dateTime = DateUtils.timestampToDate(date);
                headerBinding.tvTime.setText(dateTime);
                // The date row is disabled, and the date, channel and warehouse taps also return
                // early once the task number is shown.
                headerBinding.llTime.setEnabled(false);
                headerBinding.tvTaskNumber.setText(currLocal.getDjbh());
                headerBinding.tvInventoryType.setText(inventory(currLocal.getPdlx()));
                ckmc = currLocal.getCkmc();
                ckdm = currLocal.getCkdm();
                currentSelectListCk.clear();
                CommonFilterEntity.EntitiesDTO ck = new CommonFilterEntity.EntitiesDTO();
                ck.setName(ckmc);
                ck.setCode(ckdm);
                ck.setCheck(true);
                currentSelectListCk.add(ck);
                headerBinding.tvCk.setText(ckmc);
                // Requests the warehouse defaults; showWarehouse then fills the discount and price
                // option.
                mPresenter.getWarehouseInfo(ckdm);
                qdmc = currLocal.getQdmc();
                qdCode = currLocal.getQddm();
                currentSelectListQd.clear();
                CommonFilterEntity.EntitiesDTO qd = new CommonFilterEntity.EntitiesDTO();
                qd.setName(qdmc);
                qd.setCode(qdCode);
                qd.setCheck(true);
                currentSelectListQd.add(qd);
                headerBinding.tvQd.setText(qdmc);

            }
        }
    }

    /**
     * "1" or "1.0" gives 商品级抽盘, 2 gives 指定商品范围盘点, and anything else, including unparsable text,
     * gives 全盘.
     */
    private String inventory(String type) {
        int pdlx;
        try {
            pdlx = (int) Double.parseDouble(type);
        } catch (Exception e) {
            e.printStackTrace();
            pdlx = 0;
        }
        return pdlx == 1 ? "商品级抽盘" : pdlx == 2 ? "指定商品范围盘点" : "全盘";

    }

    /**
     * Merges locally stored picks into the rows. It first empties the local table, so the same
     * picks are not read twice. Rows that havePdd does not match are added at the top in the
     * inserting state, and the flags are reset only when data was non-empty.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> data) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if ((null != data && data.size() > 0)) {
            for (GoodsDetailBean goodsDetail : data) {
                boolean havePdd = DataManageUtils.havePdd(goodsDetail, adapter, isLxsm);//商品是否已存在
                if (!havePdd) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    if (viewType == 1 || viewType == 2) {
                        bean.setEdit(true);
                    }
                    bean.setState(STATE_INS);
                    bean.setGg1mc(goodsDetail.getGg1_mc());
                    bean.setGg1dm(goodsDetail.getGg1_dm());
                    bean.setGg2mc(goodsDetail.getGg2_mc());
                    bean.setGg2dm(goodsDetail.getGg2_dm());
                    bean.setGgwz2(goodsDetail.getGgwz2());
                    bean.setSpdm(goodsDetail.getSpdm());
                    bean.setSpmc(goodsDetail.getSpmc());
                    bean.setBzj(goodsDetail.getBzj());
                    bean.setCkj(goodsDetail.getCkj() + "");
                    bean.setDj(goodsDetail.getDj() + "");
                    bean.setJe(goodsDetail.getJe());
                    bean.setZk(goodsDetail.getZk() + "");
                    bean.setSl(goodsDetail.getSl() );
                    // mibh is computed again for each row after the previous one has been inserted
                    // at index 0.
                    bean.setMibh(String.valueOf(NumberUtils.getMaxMibh(adapter.getData()) + 1));
                    bean.setZjf(goodsDetail.getZjf());
                    adapter.addData(0, bean);
                }
            }
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            // For merges started by onActivityResult, it hides the loading indicator and sends the
            // change list at once.
            if (isAutoSave) {
                hideLoading();
                autoUpdata();
            }
            isLxsm = false;
            isAutoSave = false;
        }
    }

    /**
     * Creates the presenter that serves every request in this activity and reports back through
     * the view callbacks.
     */
    @Override
    public StockCkpdPresenter initPresenter() {
        return new StockCkpdPresenter();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * Requests detail page index with 20 rows; the last argument is "1" in mode 0 and "0"
     * otherwise.
     */
    public void getList() {
        mPresenter.getCkpdDetail(index + "", "20", djbh, viewType == 0 ? "1" : "0");
    }

    /**
     * Requests drawer page filterIndex with 15 rows, using the current filter JSON; a type of 400
     * is sent as "4".
     */
    public void getFilterList() {
        LogUtils.i(currentConditions);
        mPresenter.getCommonFilter(type == 400 ? (4 + "") : type + "", filterIndex, 15, currentConditions, false, false);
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
     * These paging callbacks act only on the drawer's refresh layout, not on the row list.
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

    @Override
    public void showErrorType(int code) {

    }

    /**
     * Tells other screens to refresh, then opens the next cached document read-only after 100 ms.
     * Example: deleting position 3 of 5 opens position 4; deleting the last one sets result 201.
     * The current screen finishes either way.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition++;
        Intent intent = new Intent(this, AddCkpdActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", dataBean.getDjbh());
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
     * The message is ignored; the document status is reloaded instead.
     */
    @Override
    public void showSuccessFinish(String message) {
        refreshStatus();
    }

    /**
     * Requests page "1" with size "1" and "1" as the last argument, only to refresh the status.
     */
    private void refreshStatus() {
        mPresenter.getCkpdDetail("1", "1", djbh, "1");
    }

    /**
     * Checks the whole batch first: one item without a colour or size code aborts it, with a
     * toast, the failure sound for scans and reset flags. Valid batches are merged at the top like
     * showGoodsPriceList2, except that rows are marked inserting only when isLxsm is false. An
     * empty list shows the server message.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity data, boolean isScan) {
        if (data != null) {
            List<SyShowPriceListEntity.DataBean> list = data.getData();
            if (list != null && list.size() > 0) {
                for (SyShowPriceListEntity.DataBean dataBean : list) {
                    if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        if (isScan)
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);//播放失败声音
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }
                for (SyShowPriceListEntity.DataBean bean : list) {
                    boolean havePdd = DataManageUtils.havePdd(bean, adapter, isLxsm);
                    if (!havePdd) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (viewType == 1 || viewType == 2) {
                            skuBean.setEdit(true);
                        }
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
                        skuBean.setBzj(bean.getBzj());
                        skuBean.setCkj(bean.getCkj() + "");
                        skuBean.setDj(bean.getDj() + "");
                        skuBean.setJe(bean.getJe());
                        skuBean.setZk(bean.getZk() + "");
                        skuBean.setSl(bean.getSl() );
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(adapter.getData()) + 1));
                        skuBean.setZjf(bean.getZjf());
                        adapter.addData(0, skuBean);
                    }
                }
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                if (isAutoSave) {
                    hideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;
            } else {
                showToast(data.getMessage());
                if (isScan)
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);//播放失败声音
            }
        } else {
            showToast("没有对应的商品信息");
            if (isScan)
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);//播放失败声音
        }
        hideLoading();

    }

    /**
     * Sets isFinish before sending, so showSuccess or showSuccessDjbh keeps the screen open and
     * only sets result 200. A missing djbh is sent as "".
     */
    private void autoUpdata() {
        isFinish = true;
        String detail = getDetail();
        mPresenter.updateCkpd(djbh == null ? "" : djbh, detail);
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity data) {

    }

    /**
     * Reads the record's sh and sp: both "1" means revoked, sh "1" alone means accepted, and
     * anything else means draft. It updates the label, the menu entries, the mode and the cached
     * list entry to match.
     */
    private void refreshStatusLayout(WholesaleDetailEntity wholesaleDetailEntity) {
        if (wholesaleDetailEntity.getData().getStm_store_shift_record() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailEntity.Detail.Record stm_store_shift_record = wholesaleDetailEntity.getData().getStm_store_shift_record();
            String shStatus = stm_store_shift_record.getSh();
            String spStatus = stm_store_shift_record.getSp();
            if (docStatusList == null) return;
            if (docStatusList.size() > docStatusPosition) {
                MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                if ("1".equals(shStatus) && "1".equals(spStatus)) {//终止
                    viewType = 0;
                    goneRightAll();
                    dataBean.setStatus(MatchListBean.RjStatus.REVOKE);
                    headerBinding.tvDocStatus.setText("已终止");
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                } else if ("1".equals(shStatus)) {//验收
                    eventEditFalse();
                    dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                    headerBinding.tvDocStatus.setText("已验收");
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    eventAdapter.setNewData(recordList);
                } else {//草稿
                    dataBean.setStatus(MatchListBean.RjStatus.DRAFT);
                    headerBinding.tvDocStatus.setText("");
                    headerBinding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                }
            }
        }

    }

    /**
     * Key "1" only refreshes the status. Any other key fills the header on page 1 and then appends
     * the rows.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailEntity wholesaleDetailEntity, String key) {
        if (wholesaleDetailEntity.getData() != null) {
            if ("1".equals(key)) {
                refreshStatusLayout(wholesaleDetailEntity);
            } else {
                if (index == 1) setTopDetail(wholesaleDetailEntity);
                setBottomDetail(wholesaleDetailEntity);
            }

        }
        baseHideLoading();

    }

    /**
     * Stops paging when the page data is missing or index is beyond getTotal(). Rows become
     * editable according to isEdit, which nothing here changes from true. In mode 2 they are
     * marked unchanged, so getDetail skips them until they are edited.
     */
    private void setBottomDetail(WholesaleDetailEntity wholesaleDetailEntity) {
        WholesaleDetailEntity.Detail.PageDetail detail_page = wholesaleDetailEntity.getData().getDetail_page();

        if (null == detail_page || null == detail_page.getData() || null == detail_page.getData().getData() || index > detail_page.getData().getTotal()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = detail_page.getData().getData();
        LogUtils.i("获取商品明细详情的数量===" + data.size());
        if (data.size() > 0) {
            if (viewType != 0) {
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean goodsLockTab : data) {
                    goodsLockTab.setEdit(isEdit);
                    if (viewType == 2) {
                        goodsLockTab.setState(STATE_UN);
                    }
                }
            }
            // Page 1 replaces the adapter's list with the page itself, while later pages are
            // appended; mList receives every page.
            mList.addAll(data);
            if (index == 1) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
                adapter.notifyDataSetChanged();
            }
            WholesaleDetailEntity.Detail.Record stm_store_shift_record = wholesaleDetailEntity.getData().getStm_store_shift_record();
            // The header totals come from the server record rather than from the loaded rows, so
            // they also count rows on pages not yet loaded.
            totalNum = stm_store_shift_record.getSl();
            totalJe = stm_store_shift_record.getJe();
            if (headerBinding.llStoreTotal != null) {
                headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromatDouble2(totalJe) : "*");
                headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                headerBinding.tvStoreKs.setText(stm_store_shift_record.getKxs() + "");
            }
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Rebuilds the header from the saved record and appends one entry each to the channel,
     * customer, warehouse and salesperson selections. The discount becomes "1" when empty, and the
     * price option is found by position in keyValues.
     */
    private void setTopDetail(WholesaleDetailEntity wholesaleDetailEntity) {
        if (wholesaleDetailEntity.getData().getStm_store_shift_record() != null) {
            WholesaleDetailEntity.Detail.Record stm_store_shift_record = wholesaleDetailEntity.getData().getStm_store_shift_record();
            String pdlx = stm_store_shift_record.getPdlx();
            relationCode = stm_store_shift_record.getTask_code();
            headerBinding.tvTaskNumber.setText(relationCode);
            if (!TextUtils.isEmpty(pdlx)) {
                taskType = Integer.parseInt(pdlx);
                headerBinding.tvInventoryType.setText(inventory(pdlx));
            }
            qdCode = stm_store_shift_record.getQddm();
            isJs = stm_store_shift_record.getLl();
            qdmc = stm_store_shift_record.getQdmc();
            CommonFilterEntity.EntitiesDTO qd = new CommonFilterEntity.EntitiesDTO();
            qd.setName(qdmc);
            qd.setCode(qdCode);
            qd.setCheck(true);
            currentSelectListQd.add(qd);
            headerBinding.tvQd.setText(qdmc);
            String khmc = stm_store_shift_record.getKhmc();
            CommonFilterEntity.EntitiesDTO qdck = new CommonFilterEntity.EntitiesDTO();
            qdck.setName(khmc);
            qdck.setCode(stm_store_shift_record.getDm1());
            qdck.setCheck(true);
            currentSelectListQdck.add(qdck);
            sddm = stm_store_shift_record.getDm1();
            ckdm = stm_store_shift_record.getCkdm();
            ckmc = stm_store_shift_record.getCkmc();
            CommonFilterEntity.EntitiesDTO ck = new CommonFilterEntity.EntitiesDTO();
            ck.setName(ckmc);
            ck.setCode(stm_store_shift_record.getCkdm());
            ck.setCheck(true);
            currentSelectListCk.add(ck);
            headerBinding.tvCk.setText(ckmc);
            discount = stm_store_shift_record.getByzd12();
            // Example: byzd12 "0.85" is shown through fromat1; an empty value shows "1".
            if (TextUtils.isEmpty(discount)) {
                headerBinding.tvDiscount.setText("1");
            } else {
                headerBinding.tvDiscount.setText(NumberUtils.fromat1(Double.parseDouble(discount)));
            }
            ygmc = stm_store_shift_record.getYgmc();
            String ygdm = stm_store_shift_record.getYgdm();
            if (!TextUtils.isEmpty(ygmc) && !TextUtils.isEmpty(ygdm)) {
                headerBinding.tvYwy.setText(ygmc);
                CommonFilterEntity.EntitiesDTO ywy = new CommonFilterEntity.EntitiesDTO();
                ywy.setName(ygmc);
                ywy.setCode(ygdm);
                ywy.setCheck(true);
                currentSelectListYwy.add(ywy);
            }

            // These locals shadow the xdjg and index fields. Example: byzd1 "4" selects
            // keyValues.get(4); text that is not a valid position is shown as it is.
            String xdjg = stm_store_shift_record.getByzd1();
            try {
                int index = Integer.parseInt(xdjg);
                KeyValueEntity value = keyValues.get(index);
                jgxdValue = value.getValue();
                headerBinding.tvJgxd.setText(jgxdValue);
                valueEntity.setKey(value.getKey());
                valueEntity.setValue(jgxdValue);
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(xdjg);
            }
            String rq = stm_store_shift_record.getRq();
            headerBinding.tvTime.setText(rq);
            String bz = stm_store_shift_record.getRemark();
            headerBinding.tvNote.setText(bz);

            // producerTv exists here because initRecyclerView added the footer before any request
            // was made.
            producerTv.setText(stm_store_shift_record.getZdr());


        }
    }

    /**
     * Titles the drawer after type, opens it for page 1 and appends the entities while filterIndex
     * does not exceed the page count. Past that, page 1 calls showErrorType, which does nothing
     * here, and later pages mark the list as finished.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity data) {
        if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 4) {
            binding.tvTitle.setText("仓库");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 37) {
            binding.tvTitle.setText("订单类型");
        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (data != null && filterIndex <= data.getPageCount()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> entities = data.getEntities();
            // When the adapter still shows resultList, addData grows it and refreshes. While the
            // checked-rows tab shows another list, only resultList grows.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entities);
            } else {
                resultList.addAll(entities);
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
     * Same paging as getCommonFilterSuccess, but the page limit is getTotal() and each type's lxdm
     * and lxmc become the row code and name.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity data) {
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (data != null && filterIndex <= data.getTotal()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> entities = new ArrayList<>();
            for (RejectedTypeEntity.Type type : data.getData()) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setCode(type.getLxdm());
                entitiesDTO.setName(type.getLxmc());
                entities.add(entitiesDTO);
            }
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entities);
            } else {
                resultList.addAll(entities);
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
     * After a successful update, drops rows that match queued deletions by goods, colour and size
     * code, then clears the queue. A normal save closes the screen with result 200 and a message;
     * after autoUpdata it only sets 200 and resets isFinish.
     */
    @Override
    public void showSuccess(String message) {
        if (deleteList.size() > 0) {
            for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBeans = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBeans1 : deleteList) {
                    if (skuBeans1.getSpdm().equals(skuBeans.getSpdm()) && skuBeans1.getGg1dm().equals(skuBeans.getGg1dm())
                            && skuBeans1.getGg2dm().equals(skuBeans.getGg2dm())) {
                        iterator.remove();
                        break;
                    }
                }

            }
            deleteList.clear();
        }
        adapter.notifyDataSetChanged();
        baseHideLoading();
        if (!isFinish) {
            Intent intent = new Intent();
            intent.putExtra("message", "操作成功");
            setResult(200, intent);
            finish();
        } else {
            setResult(200);
            isFinish = false;
        }
    }

    @Override
    public void showErrorToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showRejectedList(MatchListBean data) {

    }

    /**
     * Three outcomes. A first save of a new document stores the new number, shows it in the footer
     * and resumes the action in clickType. A save started by autoUpdata only sets 200. Any other
     * save either finishes with 保存成功 or, when isCheck is set, accepts the document with today's
     * date.
     */
    @Override
    public void showSuccessDjbh(WholesaleSaveBean wholesaleSaveBean) {
        if (!isStartShowList) {
            if (!isFinish) {
                if (!isCheck) {
                    Intent intent = new Intent();
                    intent.putExtra("message", "保存成功");
                    setResult(200, intent);
                    finish();
                } else {
                    isCheck = false;
                    mPresenter.acceptCkpd(djbh, UserManager.getUserName(), DateUtils.getToday());
                }
            } else {
                setResult(200);
                isFinish = false;
            }
        } else {
            isStartShowList = false;
            djbh = wholesaleSaveBean.getData().getDjbh();
            if (deliveryTv != null && !TextUtils.isEmpty(djbh)) {
                deliveryTv.setText(djbh);
                adapter.notifyDataSetChanged();
            }
            if (clickType == 1) {
                prepareScan(false);
            } else if (clickType == 2) {
                prepareScan(true);
            } else if (clickType == 3) {
                startAddGoods();
            }

        }

    }

    /**
     * Hands the fetched goods detail to the bottom popup for that product.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean skuBean) {
        showBottomGoodsDetail(syGoodsDetailEntity, skuBean, false);
    }

    /**
     * Drawer paging uses filterIndex, which the callbacks advance. Row paging increases index here
     * and requests only when there is a number.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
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
     * Only the drawer reloads: page 1, the no-more flag cleared, the old rows emptied.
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
     * Keeps single selection per type: the list is emptied first, and the entry is added back only
     * if it is now checked. For an unchecked entry the remove finds nothing. Types outside the
     * four write to a throwaway list.
     */
    private void select(CommonFilterEntity.EntitiesDTO entitiesDTO) {
        clear();
        if (type == 8) {
            if (entitiesDTO.isCheck()) {
                currentSelectListYwy.add(entitiesDTO);
            } else {
                currentSelectListYwy.remove(entitiesDTO);
            }
        } else if (type == 4) {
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
        } else if (type == 37) {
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
     * Maps type to its selection list; any other value gets a fresh list, so writes to it are
     * lost.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 37) {
            return currentSelectListType;
        } else if (type == 4) {
            return currentSelectListCk;
        }
        return new ArrayList<>();
    }

    /**
     * radio_one shows every row in style 0 with single-choice taps. radio_two shows only checked
     * rows in style 1, and tapping one unchecks it and clears the selection.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            for (CommonFilterEntity.EntitiesDTO entitiesDTO : resultList) {
                entitiesDTO.setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Single choice: tapping the checked row unchecks it, and tapping another
                    // moves the check. Example: a checked, tap b → only b checked; tap b again →
                    // nothing checked.
                    boolean check = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!check);
                    CommonFilterEntity.EntitiesDTO data = resultList.get(position);
                    select(data);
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
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (tempList.size() > 0) {
                        // Removing from tempList also removes the row from view, because the
                        // adapter holds tempList. The matching row in resultList is found by code
                        // and unchecked.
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
     * Default tap handler for the drawer list, the same single-choice toggle as on the first tab;
     * taps from other adapters are ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean check = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!check);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Without camera permission it only shows an explanation and continues to beforeStart when the
     * user taps yes; the permission is not requested here.
     */
    private void prepareScan(boolean is_continuous_scan) {
        int hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown popuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用扫描?"));
            popuWindown.setYesOnClickListener(view -> {
                beforeStart(is_continuous_scan);
                popuWindown.dismiss();
            });
            popuWindown.show();
        } else {
            //有权限执行一系列操作
            beforeStart(is_continuous_scan);
        }
    }

    /**
     * Continuous scanning first asks BluetoothUtils whether a scanner is connected and passes the
     * answer on. A single scan goes straight to CamActivity without Bluetooth.
     */
    private void beforeStart(boolean is_continuous_scan) {
        if (is_continuous_scan) {
            BluetoothUtils.checkScannerConnected(this, new BluetoothUtils.ScannerCallback() {
                @Override
                public void onResult(boolean isConnected) {
                    startScan(QRCodeContinuousActivity.class, "扫描条形码", true, isConnected);
                }
            });
        } else {
            startScan(CamActivity.class, "扫描条形码", false, false);
        }
    }

    /**
     * Packs the header codes and discount into extras, then validates with save(false); on any
     * missing field it returns without starting. The current rows go to DataManageUtils.saveSku
     * before the scanner opens under request code 2 or 1.
     */
    private void startScan(Class<?> target, String title, boolean is_continuous_scan, boolean isBlue) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, target);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("IS_BLUETOOTH", isBlue);
        getJgxd(valueEntity.getKey());
        intent.putExtra("khdm", sddm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        String data = save(false);
        if (TextUtils.isEmpty(data)) return;
        DataManageUtils.saveSku(mList, this);
        ActivityCompat.startActivityForResult(this, intent, is_continuous_scan ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
    }

    /**
     * The local mList shadows the field and is the adapter's current list. A tap outside its range
     * does nothing but refresh.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = adapter.getData();
        if (mList.size() > position) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean wholesaleDetail = mList.get(position);
            switch (view.getId()) {

                case R.id.iv_edit:
                case R.id.ll_edit_price:
                    if (viewType == 0) return;
                    // Ignored in mode 0. Confirming swaps the row's old amount for the new one in
                    // totalJe. Example: dj 10, sl 3, totalJe 100, new price 8 → 100 − 30 + 24 =
                    // 94. The row becomes updating unless it is still inserting, and the change
                    // list is sent.
                    WholesaleEditPrice3PopuWindown ppopuWindown = (WholesaleEditPrice3PopuWindown) new XPopup.Builder(this)
                            .asCustom(new WholesaleEditPrice3PopuWindown(this, wholesaleDetail, max, min));
                    ppopuWindown.setYesOnClickListener(new WholesaleEditPrice3PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double price, double discount) {
                            double oldTotal = Double.parseDouble(wholesaleDetail.getDj());
                            double countNum = wholesaleDetail.getSl();
                            double old = oldTotal * countNum;
                            totalJe -= old;
                            wholesaleDetail.setDj(price + "");
                            wholesaleDetail.setZk(discount + "");
                            wholesaleDetail.setJe(price * countNum);
                            if (!STATE_INS.equals(wholesaleDetail.getState())) {
                                wholesaleDetail.setState(STATE_UPDATE);
                            }
                            double newTotal = Double.parseDouble(wholesaleDetail.getDj()) * countNum;
                            totalJe += newTotal;
                            headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromatDouble2(totalJe) : "*");
                            adapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    ppopuWindown.show();
                    break;
                case R.id.tv_jian:
                    // Minus works only above 1, so a row never drops to 0 this way. Example: sl 3,
                    // dj 10 → sl 2, je 20, and the totals fall by 1 piece and 10.
                    if (wholesaleDetail.getSl() > 1) {
                        wholesaleDetail.setSl(wholesaleDetail.getSl() - 1);
                        if (!STATE_INS.equals(wholesaleDetail.getState())) {
                            wholesaleDetail.setState(STATE_UPDATE);
                        }
                        double total = Double.parseDouble(wholesaleDetail.getDj());
                        wholesaleDetail.setJe(wholesaleDetail.getSl() * total);
                        totalNum -= 1;
                        totalJe -= total;
                        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromatDouble2(totalJe) : "*");
                        autoUpdata();
                    }
                    break;
                case R.id.tv_jia:
                    // Plus has no upper limit; the totals rise by one piece and one unit price.
                    wholesaleDetail.setSl(wholesaleDetail.getSl() + 1);
                    if (!STATE_INS.equals(wholesaleDetail.getState())) {
                        wholesaleDetail.setState(STATE_UPDATE);
                    }
                    double total = Double.parseDouble(wholesaleDetail.getDj());
                    wholesaleDetail.setJe(wholesaleDetail.getSl() * total);
                    totalNum += 1;
                    totalJe += total;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromatDouble2(totalJe) : "*");
                    autoUpdata();
                    break;
                case R.id.img_delete:
                    // In modes 1 and 2 every removed row is queued as a deletion, whatever its
                    // state. Example: sl 2, dj 15 lowers the totals by 2 and 30. The quantity is
                    // truncated to int, and the totals row hides when the piece count reaches 0.
                    if (viewType == 2 || viewType == 1) {
                        deleteList.add(wholesaleDetail);
                    }
                    if (headerBinding.tvStoreSl != null) {
                        int countSl = (int) wholesaleDetail.getSl();
                        totalNum -= countSl;
                        double countJe = Double.parseDouble(wholesaleDetail.getDj());
                        totalJe -= countJe * countSl;
                        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromatDouble2(totalJe) : "*");
                        if (totalNum == 0) {
                            headerBinding.llStoreTotal.setVisibility(View.GONE);
                            headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                        }
                    }
                    adapter.remove(wholesaleDetail);
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = adapter.getData();
                    Set<String> goodsList = new HashSet<>();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBeans : skuList) {
                        goodsList.add(skuBeans.getSpdm());
                    }
                    // The product count is recounted over all remaining rows, including rows with
                    // zero quantity.
                    headerBinding.tvStoreKs.setText(goodsList.size() + "");
                    autoUpdata();
                    break;
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Refreshes the customer and warehouse codes and the price code from the current selections,
     * then opens the add-goods screen with permissions, codes and discount; the result comes back
     * as request 202.
     */
    private void startAddGoods() {
        Intent intent = new Intent(this, SYAddGoodsListActivity.class);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            CommonFilterEntity.EntitiesDTO ck = currentSelectListCk.get(0);
            ckdm = ck.getCode();
            ckmc = ck.getName();
        }
        getJgxd(valueEntity.getKey());
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("ckmc", ckmc);
        intent.putExtra("khdm", "");
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", headerBinding.tvDiscount.getText().toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        startActivityForResult(intent, 202);
    }

    /**
     * Maps the eight price keys to codes "0" through "7"; for example "SJ2" gives "5". A null or
     * unknown key leaves xdjg unchanged.
     */
    private void getJgxd(String key) {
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

    /**
     * Handles every header, footer and drawer button. Most header rows return early in mode 0 or
     * while the drawer is busy, and the drawer rows set type and the filter before loading page 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_scan:
                if (checkEdit()) return;
                // An unnumbered document in mode 1 is saved first; showSuccessDjbh sees
                // isStartShowList and clickType and then starts the scan.
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 1;
                    save(true);
                } else {
                    prepareScan(false);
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
            case R.id.ll_add_goods:
                if (isDrawer) return;
                if (checkEdit()) return;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                } else {
                    startAddGoods();
                }
                break;
            case R.id.ll_task_number:
                // The task can be picked only while editable and before any goods exist.
                if (viewType == 0) return;
                if (checkListSize()) return;
                Intent intent = new Intent(this, InventoryTaskListActivity.class);
                intent.putExtra("PDD_TYPE", 1);
                startActivityForResult(intent, 203);
                break;
            case R.id.rl_switch:
                // Toggles the note row and the inventory-type row; the latter appears only when
                // erpType is not 1.
                if (headerBinding.llNote.getVisibility() == View.GONE) {
                    headerBinding.llNote.setVisibility(View.VISIBLE);
                    if (erpType != 1) {
                        headerBinding.llInventoryType.setVisibility(View.VISIBLE);
                    }
                    headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
                } else {
                    headerBinding.llNote.setVisibility(View.GONE);
                    headerBinding.llInventoryType.setVisibility(View.GONE);
                    headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
                }
                break;
            case R.id.ll_time:
                // The date is locked once a task is shown, in mode 0, and while the drawer is
                // busy.
                if (!TextUtils.isEmpty(headerBinding.tvTaskNumber.getText().toString())) return;
                if (viewType == 0) return;
                if (isDrawer) return;
                setDate(headerBinding.tvTime);
                break;
            case R.id.ll_ywy:
                if (viewType == 0) return;
                if (isDrawer) return;
                // type changes before the channel check, so a failed check still leaves it at 8.
                // isDrawer is set before loading, which blocks the other header taps until the
                // drawer closes.
                type = 8;
                String temp = headerBinding.tvQd.getText().toString();
                if (TextUtils.isEmpty(temp)) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_discount:
                // Discount and price option are locked once rows exist.
                if (viewType == 0) return;
                if (checkListSize()) return;
                if (isDrawer) return;
                editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1, 1);
                break;
            case R.id.ll_jgxd:
                if (viewType == 0) return;
                if (checkListSize()) return;
                if (isDrawer) return;
                showCheckPopup();
                break;
            case R.id.ll_note:
                if (viewType == 0) return;
                if (isDrawer) return;
                showMyDialog();
                break;
            case R.id.ll_qd:
                if (!TextUtils.isEmpty(headerBinding.tvTaskNumber.getText().toString())) return;
                if (viewType == 0) return;
                if (checkListSize()) return;
                if (isDrawer) return;
                isDrawer = true;
                // The channel list loads with an empty filter.
                currentConditions = "{}";
                type = 41;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ck:
                if (!TextUtils.isEmpty(headerBinding.tvTaskNumber.getText().toString())) return;
                if (viewType == 0) return;
                if (checkListSize()) return;
                if (isDrawer) return;
                String tvQD = headerBinding.tvQd.getText().toString();
                if (TextUtils.isEmpty(tvQD)) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                // The warehouse list is filtered by the chosen channel code.
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                type = 4;
                onRefresh(binding.srCondition);
                break;

            case R.id.tv_search:
                search();
                break;
            case R.id.tv_draw_cancel:
                // Cancel drops the pending selection of the current type and puts back the one held
                // when the drawer opened.
                isDrawer = false;
                clear();
                currentTypeList().addAll(drawerBackup);
                binding.drawerLayout.closeDrawer(Gravity.END);

                break;
            case R.id.tv_draw_ensure:
                // The warehouse pick also requests its defaults. A new channel code clears the
                // warehouse and salesperson selections, ckdm and the price options' selected
                // flags; picking the same code again keeps them. Type 37 has no header effect.
                if (type == 4) {
                    if (currentSelectListCk.size() > 0) {
                        CommonFilterEntity.EntitiesDTO ck = currentSelectListCk.get(0);
                        headerBinding.tvCk.setText(ck.getName());
                        mPresenter.getWarehouseInfo(ck.getCode());
                    }
                } else if (type == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO ywy = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(ywy.getName());
                    }
                } else if (type == 41) {
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO qd = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(qd.getName());
                        if (!qdCode.equals(qd.getCode())) {
                            qdCode = qd.getCode();
                            for (KeyValueEntity keyValueEntity : keyValues) {
                                keyValueEntity.setSelected(false);
                            }
                            headerBinding.tvCk.setText("");
                            headerBinding.tvYwy.setText("");
                            currentSelectListCk.clear();
                            currentSelectListYwy.clear();
                            ckdm = "";
                        }
                        qdCode = qd.getCode();
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }
}
