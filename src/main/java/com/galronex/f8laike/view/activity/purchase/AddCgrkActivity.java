/*
 * Runs one purchase receipt form (its titles read 采购入库单) in three modes chosen by the intent's
 * type extra: view, new and edit. The header holds channel, supplier, warehouse, salesperson,
 * receipt type, discount, price selection, date and note. These come from server defaults, from a
 * right-hand drawer of paged filter results, or from an existing record, and are kept in the
 * currentSelectList* lists and in code fields such as qdCode, sddm, ckdm and xdjg. Products come
 * from scans, a goods picker or the local database; each becomes an adapter row with child SKUs
 * that are also tracked in the flat mList, while removed SKUs and rows are queued in deleteList
 * and deleteMainList. Most edits end in autoUpdata, which sends the whole detail through the
 * presenter, and results return through the ICgrkContract.View callbacks; in view mode a drop-down
 * menu offers the document actions that permission codes allow.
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
import com.galronex.f8laike.contract.purchase.ICgrkContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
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
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.print.PrintItem;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.CgrkPresenter;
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
import com.galronex.f8laike.view.activity.print.PrintListActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeCgActivity;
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
 * The activity is the contract view, both refresh-layout listeners, the click listener for filter
 * results and product child views, and the drawer's radio-group listener; onClick is registered on
 * header and drawer views alike, so its id switch serves both.
 */
public class AddCgrkActivity extends XDBaseActivity<ICgrkContract.View, CgrkPresenter> implements ICgrkContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Both keys are put on the intent that starts a scanning activity in startScan, carrying the
     * screen title and whether scanning is continuous.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * The two request codes select the onActivityResult branch: single scans return a barcode that
     * is wrapped into a JSON array, continuous scans return a ready string; the goods picker uses
     * the separate code 202.
     */
    public static final int REQUEST_CODE_SCAN = 0X01;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0X02;
    private ActivityAddMatchBinding binding;
    /**
     * Shows one row per product, each with its own SKU list, plus a header built from
     * headerBinding and a footer showing the document number and creator.
     */
    private WholesaleMainAdapter adapter;
    /**
     * 单据名称
     */
    private String TableName = "SPJHD";

    /**
     * Created in addHeaderView, so any code that touches header fields must run after
     * initRecyclerView has built the adapter.
     */
    private HeaderMatchAddBinding headerBinding;
    /**
     * valueEntity is the chosen price option and keyValues the options built in showDisplayNames;
     * the chosen key is turned into xdjg by getXdjg right before each save, scan, goods pick or
     * result lookup.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    List<KeyValueEntity> keyValues = new ArrayList<>();

    /**
     * 明细sku集合
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * 存放当前的商品颜色码内容
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing data handed to WholesaleMainAdapter; each entry is a whole product whose SKUs hang
     * off getSku.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    //删除的sku子项目集合
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    //删除的主项目集合
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    /**
     * Menu of document actions; it is only created inside initMorePopup, and refreshStatusLayout
     * later swaps its data between draftList and recordList.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * Footer label for the document number; showSaveSuccess updates it once the first save of a
     * new document returns a number.
     */
    private TextView deliveryTv;
    private TextView tvTip;
    /**
     * Set from the QX115 button permission; when true, initMorePopup adds the print-barcode entry
     * to the menu.
     */
    private boolean isPrint;
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * List of documents read from preferences; docStatusPosition picks the current one, whose
     * status chooses the menu, and showSuccessDelete moves on to the next entry.
     */
    private ArrayList<MatchListBean.DataBean> docStatusList;
    /**
     * Menu labels for a draft document, filled in addHeaderView from permissions; recordList holds
     * the labels for an accepted one.
     */
    private List<String> draftList;
    private List<String> recordList;
    private AppConditionEntity appConditions;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        // Inflated here, so every later binding.* access relies on the base class having called
        // getLayoutView first.
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Rows of the drawer's result list for the current type; refilled page by page by
     * getCommonFilterSuccess and cleared on each refresh.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * Holds the type 3 pick (the drawer titles it 供货商); its code becomes sddm and is sent as dm1.
     * Like the lists below it, it keeps at most one entry because select clears before adding.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdck = new ArrayList<>();

    /**
     * Type 8 pick, sent as ygdm; type 41 fills currentSelectListQd (qddm), type 4 fills
     * currentSelectListCk (dm2) and type 46 fills currentSelectListType (dm4).
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    private int viewType = 0;//0是普通查看模式，1是新建模式,2是编辑模式
    /**
     * Copied into the edit flag of each product row built from lookups, scans and loaded detail.
     */
    private boolean isEdit = true;//是否可编辑
    /**
     * True while the drawer is opening or open; header handlers return early while it is set, so a
     * second tap cannot start another filter load.
     */
    private boolean isDrawer = false;
    /**
     * Copy of the current type's selection taken when the drawer opens; tv_draw_cancel restores it
     * so an abandoned pick leaves the old value in place.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerBackup = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // In view mode, or when isHaveData finds nothing entered, the screen closes with
        // RESULT_CANCELED and the mode in "type"; otherwise the user chooses between saving,
        // quitting and staying.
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
     * JSON text of the drawer's filter conditions; the header handlers reset it per type and
     * search adds a KeyWords entry before reloading.
     */
    String currentConditions = "{}";//查询类型条件
    /**
     * Page number for the drawer's filter list, reset to 1 on refresh and raised after each page
     * that is appended; index is the page number for the document detail list.
     */
    int filterIndex = 1;
    int index = 1;
    int type = 4;//3供货商 4仓库 8业务员 41渠道 46入库类型

    /**
     * Taken from the supplier's byzd1 or the record's ll and sent back as ll on save; it falls
     * back to "0" when the supplier lookup returns no data.
     */
    String isJs = "0";
    private String qdCode = "";//渠道代码
    private String sjqdCode = "";//上级渠道代码

    private String ckdm = "";//仓库代码
    /**
     * Supplier code, refreshed from currentSelectListQdck before most requests; goods detail
     * lookups fall back to the user's shop code while it is empty.
     */
    private String sddm = "";
    String qd = "";
    String xdjg = "";  //选定价格
    private String isJz;

    private boolean isCheck = false;

    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //判断编辑价格权限
        editPricePermission = PermissionUtil.getEditPricePermission("MSA509");
        //判断采购入库查看权限
        showPricePermission = PermissionUtil.getShowPricePermission("MSA509");
        //判断保证金显示
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA509");
        //判断欠款显示
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA509");
        // The four permission flags set above must exist before initRecyclerView, which passes
        // them to the adapter; the failure sound is loaded early so scans can play it.
        initPool();
        Intent intent = getIntent();
        // Gson returns null for a missing preference, so docStatusList may be null and every later
        // use checks for that first.
        String statusData = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type listType = new TypeToken<ArrayList<MatchListBean.DataBean>>() {
        }.getType();
        docStatusList = new Gson().fromJson(statusData, listType);
        // -1 means the screen was opened without a position in docStatusList, which disables the
        // status menu in addHeaderView.
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        ydjh = intent.getStringExtra("ydjh");
        isJz = intent.getStringExtra("isJz");
        // A null document number becomes "", so later emptiness checks and request arguments see a
        // string.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }

        // initRecyclerView must come first: its addHeaderView creates headerBinding, which
        // initTitle writes to in new mode through initDefaultDate. initDrawerLayout then requests
        // the display names that build the price options.
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }

    private int soundFailed;
    private SoundPool soundPool;

    /**
     * 初始化SoundPool
     */
    private void initPool() {
        // The sound loaded here is the only one in the pool; soundFailed is its id, and it is
        // played when a scan lookup fails or returns an invalid barcode.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10) // 设置同时播放的最大音效数量
                .setAudioAttributes(audioAttributes)
                .build();

        // 加载音效文件到SoundPool
        soundFailed = soundPool.load(this, R.raw.music, 1); // 1是音效的优先级
    }

    private void releaseSoundPool() {
        if (soundPool != null) {
            // Pausing before release stops any sound still playing; clearing the field makes a
            // second call do nothing.
            soundPool.autoPause(); // 自动暂停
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
        // New mode adds a save button and starts the default header chain; edit mode shows the
        // number and a save button; view mode shows the number and, with the QX56 permission and a
        // number present, a share button.
        if (viewType == 1) {//新建
            setTitleName("新增采购入库单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
            initDefaultDate();
        } else if (viewType == 2) {
            setTitleDjbh(djbh);
            setTitleName("采购入库单");
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        } else {//默认显示
            setTitleName("采购入库单");
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = PermissionUtil.getDocumentPermission("MSA509");
            if (buttonPermissions != null) {
                LogUtils.json(buttonPermissions);
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : buttonPermissions) {
                    if ("QX56".equals(buttonPermissionsDTO.getButtonCode())) {
                        boolean hasPermission = buttonPermissionsDTO.isHasPermission();
                        //分享按钮
                        if (hasPermission) {
                            if (!TextUtils.isEmpty(djbh)) {
                                setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, v -> {
                                    // The share text is built when tapped, so counts and amounts
                                    // reflect the current totals; the amount is shown as "*"
                                    // without price permission.
                                    js = NumberUtils.fromat3(totalNum);
                                    je = NumberUtils.fromat2(totalJe);
                                    List<String> list = new ArrayList<>();
                                    list.add("单号: " + djbh);
                                    list.add("业务日期: " + rq);
                                    list.add("供货商: " + ghsmc);
                                    list.add("业务员: " + ywy);
                                    list.add("件数: " + js);
                                    list.add("金额: " + (showPricePermission ? "¥" + je : "*"));
                                    ShareBasePopupWindow share = (ShareBasePopupWindow) new XPopup.Builder(this).asCustom(new ShareBasePopupWindow(this, "采购入库单", djbh, list, showPricePermission, showQkjePermission));
                                    share.show();
                                });

                            }
                        }
                    } else if ("QX115".equals(buttonPermissionsDTO.getButtonCode())) {
                        isPrint = buttonPermissionsDTO.isHasPermission();
                    }
                }
            }
        }
    }

    /**
     * 默认显示
     */
    private void initDefaultDate() {
        // Starts the default chain with type 41; getCommonFilterDefault picks the first entry of
        // each list and advances type from 41 to 8 to 46, requesting the next list at each step.
        headerBinding.tvDiscount.setText("1");
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    /**
     * 初始化侧滑抽屉
     */
    private void initDrawerLayout() {

        // The drawer serves every header list; the search key on the keyboard and the search
        // button both call search, while ensure and cancel apply or undo the pick.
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
                // Snapshot of the current type's selection, restored by tv_draw_cancel; the drawer
                // also opens on the full-list tab with an empty search box.
                drawerBackup = new ArrayList<>(currentTypeList());
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Cleared on every close, including a swipe, so header fields can open the drawer
                // again.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The display names requested here become the price options in showDisplayNames, which
        // also loads the detail for existing documents.
        mPresenter.getDisplayNames("1");

        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }


    /**
     * 初始化结果列表recycleView
     */
    private void initResultRecyclerView() {
        // Pull-to-refresh is disabled; the list only pages with load-more, and a reload is started
        // by calling onRefresh directly from the header handlers and search.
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
     * 表头是否有数据修改
     *
     * @return true - 有数据
     */
    private boolean isHaveData() {
        // addHeaderView fills tvTime with today's date, so in new and edit modes the first check
        // usually decides; the product count is only reached when both the date and the channel
        // are empty.
        if (!TextUtils.isEmpty(headerBinding.tvTime.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            return true;
        }
        if (adapter != null) {
            return adapter.getData().size() > 0;
        }
        return false;
    }

    /**
     * 执行搜索
     */
    public void search() {
        //选中直接隐藏软键盘
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard, returns to the full-list tab, merges the typed keywords into
        // currentConditions under KeyWords and reloads from page 1; any other existing conditions
        // such as QDDM are kept.
        im.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String keywords = binding.edtSearch.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", keywords);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    private void showDialog() {
        // Three choices: save and quit runs save(true), whose success callback finishes the
        // screen; quit finishes without setting a result; cancel keeps the screen open.
        FormPriceAgreePopupWindow popuWindown = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));
        popuWindown.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        popuWindown.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        popuWindown.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popuWindown.show();
    }


    /**
     * 组装表头数据，isSave 为 true 时同时提交明细保存
     *
     * @return 表头json，校验不通过返回空串
     */
    private String save(boolean isSave) {
        // Builds the header JSON and, when isSave is true, posts it with the full detail; an empty
        // return marks a failed check and startScan relies on that to stop.
        JSONObject jsonH = new JSONObject();
        if (!TextUtils.isEmpty(djbh)) {
            // With a noticeType, the incoming number is sent as byzd3 and ydjh as lxdj, and no
            // djbh key is sent; otherwise djbh identifies the document being saved.
            if (noticeType != 0) {
                jsonH.put("byzd3", djbh);
                jsonH.put("lxdj", ydjh);
            } else {//其他情况直接用原本的就可以
                jsonH.put("djbh", djbh);
            }
        }
        // Checks run in order: channel label, receipt type, date, warehouse, salesperson; the
        // first failure shows its toast and returns "" without building a request.
        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return "";
        }
        // qd, sddm and ckdm keep their previous values when the matching selection list is empty.
        if (currentSelectListQd != null) {
            if (currentSelectListQd.size() > 0) {
                qd = currentSelectListQd.get(0).getCode();
            }
        }

        jsonH.put("qddm", qd);
        if (currentSelectListQdck != null) {
            if (currentSelectListQdck.size() > 0) {
                sddm = currentSelectListQdck.get(0).getCode();
            }
        }
        jsonH.put("dm1", sddm);
        if (currentSelectListCk != null) {
            if (currentSelectListCk.size() > 0) {
                ckdm = currentSelectListCk.get(0).getCode();
            }
        }

        jsonH.put("dm2", ckdm);
        String dm4 = "";
        if (currentSelectListType != null) {
            if (currentSelectListType.size() > 0) {
                dm4 = currentSelectListType.get(0).getCode();
            }
        }
        if (TextUtils.isEmpty(dm4)) {
            baseShowToast("请选择入库类型");
            return "";
        }
        jsonH.put("dm4", dm4);
        String rq = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(rq)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonH.put("rq", rq);
        //仓库
        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");
            return "";

        }

        //业务员
        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        jsonH.put("ygdm", currentSelectListYwy.get(0).getCode());


        jsonH.put("byzd12", headerBinding.tvDiscount.getText().toString());
        String note = headerBinding.tvNote.getText().toString();
        jsonH.put("bz", TextUtils.isEmpty(note) ? "" : note);
        jsonH.put("sddm", UserManager.getSYUserShopCode());
        jsonH.put("user_code", UserManager.getSYUserCode());
        // The chosen price key is turned into xdjg here and sent as byzd1; a key that getXdjg does
        // not know leaves xdjg unchanged.
        String key = valueEntity.getKey();
        LogUtils.i("选择的价格======" + key);
        getXdjg(key);
        jsonH.put("byzd1", xdjg);
        jsonH.put("ll", isJs);
        jsonH.put("zdr", jzr);
        String list = jsonH.toJSONString();

        if (isSave) {
            // The detail sent with the header is the adapter data plus the queued deleted SKUs and
            // products, as assembled by DataManageUtils.getDetail.
            String matchDetail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.savePhckd(list, matchDetail);
        }
        return list;
    }


    /**
     * 根据ERP类型和参数名称生成可选的价格列表，并默认选中第一个有权限的价格
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> entities) {
        // For existing documents (not new mode) the detail is requested first, while the same call
        // also fills keyValues.
        if (viewType != 1) {
            getList();
        }
        // ERP type 1 offers the JJ, SJ, BZJJ and BZSJ keys; any other type offers JJ1, JJ2 and
        // BZJJ only. Keys are matched ignoring case and stored upper-cased.
        int type = UserManager.getErpType();
        if (entities != null && entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                String paramDisplay = entities.get(i).getParamDisplay();
                String paramName = entities.get(i).getParamName();
                if (type != 1) {
                    switch (paramName.toUpperCase()) {
                        case "JJ1":
                        case "JJ2":
                        case "BZJJ":
                            KeyValueEntity keyValueEntity = new KeyValueEntity();
                            keyValueEntity.setKey(paramName.toUpperCase());
                            keyValueEntity.setValue(paramDisplay);
                            keyValues.add(keyValueEntity);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (paramName.toUpperCase()) {
                        case "JJ1":
                        case "JJ2":
                        case "SJ1":
                        case "SJ2":
                        case "SJ3":
                        case "SJ4":
                        case "BZJJ":
                        case "BZSJ":
                            KeyValueEntity keyValueEntity = new KeyValueEntity();
                            keyValueEntity.setKey(paramName.toUpperCase());
                            keyValueEntity.setValue(paramDisplay);
                            keyValues.add(keyValueEntity);
                    }
                }
            }
        }
        // Selects the first option, in display-name order, that
        // PermissionUtil.checkPricePermission allows: it sets xdjg, the label and valueEntity.
        // When no option is allowed, nothing is selected.
        if (keyValues.size() > 0) {
            for (KeyValueEntity keyValue : keyValues) {
                String key1 = keyValue.getKey();
                if (PermissionUtil.checkPricePermission(key1)) {
                    getXdjg(key1);
                    headerBinding.tvJgxd.setText(keyValue.getValue());
                    valueEntity.setKey(keyValue.getKey());
                    valueEntity.setValue(keyValue.getValue());
                    break;
                }
            }
        }


    }

    /**
     * 显示默认供货商选中效果
     */
    @Override
    public void showWarehouseInfo(SupplierBean bean) {
        // Handles the defaults of a chosen supplier: debt suffix, discount, price selection, the
        // ll value (isJs) and the salesperson; an empty data list resets discount, price selection
        // and isJs to their first values.
        if (bean != null) {
            List<SupplierBean.DataBean> data = bean.getData();
            if (data != null && data.size() > 0) {
                SupplierBean.DataBean datum = data.get(0);
                String qkje = datum.getQkje();
                String zk = datum.getZk();
                String jgsd = datum.getJgsd();
                isJs = datum.getByzd1();
                if (showQkjePermission) {
                    // The debt suffix is added only with the debt permission and a value that
                    // parses and is non-zero; an unparsable value leaves the label unchanged.
                    if (!TextUtils.isEmpty(qkje)) {
                        try {
                            double q = Double.parseDouble(qkje);
                            if (q != 0) {
                                String sdName = headerBinding.tvSd.getText().toString();
                                headerBinding.tvSd.setText(sdName + " 欠 " + NumberUtils.fromat2(q));
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }
                // An empty supplier discount counts as 1; otherwise it is parsed and shown through
                // NumberUtils.fromat2.
                double discount = TextUtils.isEmpty(zk) ? 1 : Double.parseDouble(zk);
                headerBinding.tvDiscount.setText(NumberUtils.fromat2(discount) + "");
                // The supplier's price key becomes xdjg, which is then used as a position in
                // keyValues: for example "JJ2" gives "2" and selects keyValues.get(2). If parsing
                // or that lookup throws, the raw key text is shown instead.
                getXdjg(jgsd);
                try {
                    int index = Integer.parseInt(xdjg);
                    KeyValueEntity keyValueEntity = keyValues.get(index);
                    headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                    valueEntity.setKey(keyValueEntity.getKey());
                    valueEntity.setValue(keyValueEntity.getValue());
                } catch (Exception e) {
                    headerBinding.tvJgxd.setText(jgsd);

                }

                // 供应商切换的时候，默认业务员需要带出
                String ygmc = datum.getYgmc();
                if (!TextUtils.isEmpty(ygmc)) {
                    headerBinding.tvYwy.setText(ygmc);
                    currentSelectListYwy.clear();
                    CommonFilterEntity.EntitiesDTO ywyBean = new CommonFilterEntity.EntitiesDTO();
                    ywyBean.setName(ygmc);
                    ywyBean.setCode(datum.getYgdm());
                    ywyBean.setCheck(true);
                    currentSelectListYwy.add(ywyBean);
                } else {
                    currentSelectListYwy.clear();
                    headerBinding.tvYwy.setText("");
                }
            } else {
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
     * Maps a price key to the code sent as byzd1: BZJJ 0, JJ1 1, JJ2 2, BZSJ 3, SJ1 to SJ4 4 to 7;
     * for example "SJ2" gives "5". Null or any other key leaves xdjg as it was.
     */
    private void getXdjg(String key1) {
        if ("BZJJ".equals(key1)) xdjg = "0";
        if ("JJ1".equals(key1)) xdjg = "1";
        if ("JJ2".equals(key1)) xdjg = "2";
        if ("BZSJ".equals(key1)) xdjg = "3";
        if ("SJ1".equals(key1)) xdjg = "4";
        if ("SJ2".equals(key1)) xdjg = "5";
        if ("SJ3".equals(key1)) xdjg = "6";
        if ("SJ4".equals(key1)) xdjg = "7";
    }

    /**
     * 渠道切换
     */
    @Override
    public void showQudaoInfo(WholesaleChannelBean channelBean) {
        // When the channel info names both a warehouse code (dh2) and a warehouse name, that
        // warehouse becomes the only warehouse pick and sets ckdm; otherwise the warehouse is left
        // as it was.
        WholesaleChannelBean.DataBean data = channelBean.getData();
        if (data != null) {
            String fhckmc = data.getFhckmc();
            String dh2 = data.getDh2();
            if (!TextUtils.isEmpty(dh2) && !TextUtils.isEmpty(fhckmc)) {
                CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                entity.setName(fhckmc);
                entity.setCode(dh2);
                entity.setCheck(true);
                currentSelectListCk.clear();
                currentSelectListCk.add(entity);
                ckdm = dh2;
                headerBinding.tvCk.setText(fhckmc);
            }
        }
    }

    /**
     * Checked together with showPricePermission before the price editor opens, and passed to the
     * adapter and the goods picker.
     */
    private boolean editPricePermission;//编辑单价权限

    private String getDetail() {

        JSONArray jsonArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState("deleting");
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
                    if (bean.getSpdm().equals(skuBean.getSpdm())) {
                        bean.getSku().add(skuBean);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean.getSku();
                LogUtils.i("列表sku数据===" + skuList.size());
                JSONArray jsonArray1 = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                    skuBean.setState("deleting");
                    JSONObject jsonDD = new JSONObject();
                    jsonDD.put("mibh", skuBean.getMibh());
                    jsonDD.put("gg1dm", skuBean.getGg1dm());
                    jsonDD.put("gg2dm", skuBean.getGg2dm());
                    jsonDD.put("sl", skuBean.getSl());
                    jsonDD.put("spdm", skuBean.getSpdm());
                    jsonDD.put("spmc", skuBean.getSpmc());
                    jsonDD.put("sl_1", skuBean.getSl_1());
                    jsonDD.put("sl_2", skuBean.getSl_2());
                    jsonDD.put("sl_3", skuBean.getSl_3());
                    String status = skuBean.getState();
                    if (STATE_INS.equals(status)) {
                        jsonDD.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(status)) {//修改明细
                        jsonDD.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(status)) {//删除明细
                        jsonDD.put("update_status", STATE_DEL);
                    } else if (STATE_UN.equals(status)) {
                        continue;//原有数据不需要返回状态
                    }
                    jsonArray1.add(jsonDD);
                }
                JSONObject jsonH = new JSONObject();
                jsonH.put("bz", bean.getBz());
                jsonH.put("bzj", bean.getBzj());
                jsonH.put("ckj", bean.getCkj());
                jsonH.put("dj", bean.getDj());
                jsonH.put("je", bean.getJe());
                jsonH.put("sl", bean.getSl());
                jsonH.put("spdm", bean.getSpdm());
                jsonH.put("spmc", bean.getSpmc());
                jsonH.put("zk", bean.getZk());
                jsonH.put("sku", jsonArray1);
                jsonArray.add(jsonH);
            }
            deleteMainList.clear();
        }
        //body 商品总和数据
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean.getSku();
            LogUtils.i("列表sku数据===" + skuList.size());
            JSONArray jsonArray1 = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                JSONObject jsonDD = new JSONObject();
                jsonDD.put("mibh", skuBean.getMibh());

                jsonDD.put("gg1dm", skuBean.getGg1dm());
                jsonDD.put("gg2dm", skuBean.getGg2dm());
                jsonDD.put("sl", skuBean.getSl());
                jsonDD.put("spdm", skuBean.getSpdm());
                jsonDD.put("spmc", skuBean.getSpmc());
                jsonDD.put("sl_1", skuBean.getSl_1());

                jsonDD.put("sl_2", skuBean.getSl_2());
                jsonDD.put("sl_3", skuBean.getSl_3());
                String status = skuBean.getState();
                if (STATE_INS.equals(status)) {
                    jsonDD.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(status)) {//修改明细
                    jsonDD.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(status)) {//删除明细
                    jsonDD.put("update_status", STATE_DEL);
                } else if (STATE_UN.equals(status)) {
                    continue;//原有数据不需要返回状态
                }
                jsonArray1.add(jsonDD);
            }

            JSONObject jsonH = new JSONObject();
            jsonH.put("bz", bean.getBz());
            jsonH.put("bzj", bean.getBzj());
            jsonH.put("ckj", bean.getCkj());
            jsonH.put("dj", bean.getDj());
            jsonH.put("je", bean.getJe());
            jsonH.put("sl", bean.getSl());
            jsonH.put("spdm", bean.getSpdm());
            jsonH.put("spmc", bean.getSpmc());
            jsonH.put("zk", bean.getZk());
            // 添加子SKU集合
            jsonH.put("sku", jsonArray1);
            jsonArray.add(jsonH);
        }
        return jsonArray.toJSONString();
    }

    /**
     * 添加或删除的条件
     */
    private final String STATE_INS = "inserting";
    /**
     * Values of each SKU's state: inserting for new SKUs, deleting for removed ones, updating
     * after a price change, unchanged for SKUs loaded in edit mode.
     */
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";


    /**
     * Header totals of quantity and amount; showTotalNumAndJe recomputes them from the rows, while
     * deletes and price edits adjust them in place.
     */
    private double totalNum = 0, totalJe = 0;
    /**
     * Values used in the share text; ghsmc, rq and ywy are filled in setTopDetail.
     */
    private String ghsmc = "", rq = "", ywy = "", js = "", je = "";

    //初始数据展示
    private void initRecyclerView() {
        // In view mode the adapter shows plain amounts; in new and edit modes it uses show type 1
        // unless a noticeType is set.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(linearLayoutManager);
        adapter = new WholesaleMainAdapter(list);
        adapter.setShowMatch(true);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        //正常显示金额和数量
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {//编辑模式,需要显示是否改变数量
            adapter.setShowType(noticeType != 0 ? 0 : 1);
        }

        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        // Without a document number there is no server detail to page through, so load-more is
        // turned off.
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
                // Quantity editing is ignored in view mode. A cached goods entry for the product
                // is reused; otherwise the full size list is requested in one page of
                // Integer.MAX_VALUE rows, with the shop code standing in for an empty supplier
                // code.
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(dataBean.getSpdm())) {
                    SyGoodsDetailEntity entity = goodCarMap.get(dataBean.getSpdm());
                    showBottomGoodsDetail(entity, dataBean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dataBean.getSpdm(), "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "zbdj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm,
                            TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode, TextUtils.isEmpty(djbh) ? "" : djbh, dataBean, sddm);
                }


            }
        });
        addHeaderView();
        addFooterView();
    }

    public void addFooterView() {

        // Existing footers are removed first, so a repeated call does not stack a second footer.
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footerView.findViewById(R.id.tv_delivery_note_number);
        TextView jzRtv = footerView.findViewById(R.id.tv_producer);
        TextView note = footerView.findViewById(R.id.tv_note_title);
        TextView noteRTv = footerView.findViewById(R.id.tv_producer_title);
        note.setText("采购入库单号");
        noteRTv.setText("制单人");
        deliveryTv.setText(djbh);
        jzRtv.setText(jzr);
        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
    }

    private int docStatusPosition = -1;
    private int timeType = 0;
    private int noticeType;

    public void addHeaderView() {
        // Recreates headerBinding on every call, so any earlier reference to header views points
        // at the replaced header.
        adapter.removeAllHeaderView();
        headerBinding = HeaderMatchAddBinding.inflate(getLayoutInflater());
        HeaderMatchAddBinding inflate = headerBinding;
        // New documents start dated today; setTopDetail later overwrites this for documents it
        // loads.
        inflate.tvTime.setText(DateUtils.getToday());
        inflate.rlSwitch.setOnClickListener(this);
        inflate.ivWholesaleSwitchMain.setOnClickListener(this);
        inflate.tvMatchSd.setText("供货商");
        inflate.tvType.setText("入库类型");
        // In view mode the edit row is hidden; the menu is built only when docStatusList has an
        // entry at docStatusPosition. An accepted document gets recordList and the 已验收 badge, any
        // other gets draftList.
        if (viewType == 0) {//正常查看表头信息
            inflate.llEdit.setVisibility(View.GONE);
            if (docStatusList != null) {
                if (docStatusPosition != -1) {
                    if (docStatusList.size() > docStatusPosition) {
                        MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                        MatchListBean.RjStatus status = dataBean.getStatus();
                        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = PermissionUtil.getDocumentPermission("MSA509");
                        if (buttonPermissions == null) {
                            buttonPermissions = new ArrayList<>();
                        }
                        draftList = new ArrayList<>();
                        recordList = new ArrayList<>();
                        //QX57-验收，QX48-修改，QX11-删除  进入条件：“单据状态=草稿” 且 对应控制码有权限
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : buttonPermissions) {
                            if ("QX57".equals(buttonPermissionsDTO.getButtonCode())) {
                                boolean hasPermission = buttonPermissionsDTO.isHasPermission();
                                if (hasPermission) {
                                    draftList.add("验收");
                                }
                                continue;
                            }
                            if ("QX48".equals(buttonPermissionsDTO.getButtonCode())) {
                                boolean hasPermission = buttonPermissionsDTO.isHasPermission();
                                if (hasPermission) {
                                    draftList.add("修改");
                                }
                                continue;
                            }
                            if ("QX11".equals(buttonPermissionsDTO.getButtonCode())) {
                                boolean hasPermission = buttonPermissionsDTO.isHasPermission();
                                if (hasPermission) {
                                    draftList.add("删除");
                                }
                            }
                        }
                        //QX72-反审，进入条件：“单据状态=已验收” 且 “控制码[QX72]：有”
                        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : buttonPermissions) {
                            if ("QX72".equals(buttonPermissionsDTO.getButtonCode())) {
                                boolean hasPermission = buttonPermissionsDTO.isHasPermission();
                                if (hasPermission) {
                                    recordList.add("反审");
                                }
                            }
                        }
                        if (status == MatchListBean.RjStatus.ACCEPTANCE) {
                            initMorePopup(recordList);
                            inflate.rlDocStatus.setVisibility(View.VISIBLE);
                            inflate.tvDocStatus.setText("已验收");
                        } else {//草稿
                            initMorePopup(draftList);
                        }
                    }
                }
            }
        } else {
            // In new and edit modes the header fields open their editors instead.
            initClick();
        }
        adapter.addHeaderView(inflate.getRoot());
        adapter.notifyDataSetChanged();
    }

    private void initMorePopup(List<String> list) {
        // In view mode the print entry is appended to the passed list object itself, so it stays
        // when that same list is shown again through setNewData.
        if (viewType == 0) {
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = PermissionUtil.getDocumentPermission("MSA509");
            if (buttonPermissions != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : buttonPermissions) {
                    if ("QX115".equals(buttonPermissionsDTO.getButtonCode())) {
                        isPrint = buttonPermissionsDTO.isHasPermission();
                        break;
                    }
                }
            }
            if (isPrint) {
                list.add("打印条码");
            }
        }
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rvDocEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvDocEvent.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_event, s);
                // Hides the divider under the last entry.
                holder.setGone(R.id.view_event_line, getItemPosition(s) == eventAdapter.getData().size() - 1);
            }
        };
        rvDocEvent.setAdapter(eventAdapter);

        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Each menu entry acts on the document at docStatusPosition; delete, accept and
                // reverse ask for confirmation first, while modify and print act at once.
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                if (data.size() > position) {
                    if (docStatusList != null) {
                        if (docStatusList.size() > docStatusPosition) {
                            MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                            String event = (String) data.get(position);
                            if ("修改".equals(event)) {
                                eventEdit();
                            } else if ("删除".equals(event)) {
                                DialogUtil.showConfirmDialog(AddCgrkActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.deletePhckd(djbh);
                                    }
                                });
                            } else if ("验收".equals(event)) {
                                DialogUtil.showConfirmDialog(AddCgrkActivity.this, "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        acceptance(dataBean);
                                    }
                                });
                            } else if ("反审".equals(event)) {
                                DialogUtil.showConfirmDialog(AddCgrkActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reverseApproval(dataBean);
                                    }
                                });
                            } else if ("打印条码".equals(event)) {
                                launchPrintListWithSkus();
                            }
                        }
                    }
                }
            }
        });
        // Replaces the toolbar's right image with the menu button, which drops the popup down
        // shifted 56 dp to the left.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> {
            mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56f), 0);
        });
    }

    /**
     * 将当前单据中所有 SKU 明细转换为 PrintItem 并打开打印列表
     */
    private void launchPrintListWithSkus() {
        // Produces one print item per SKU across all products; products with a null SKU list are
        // skipped.
        ArrayList<PrintItem> printItems = new ArrayList<>();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> allBeans = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : allBeans) {
            String spdm = bean.getSpdm();
            String spmc = bean.getSpmc();
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skus = bean.getSku();
            if (skus == null) continue;
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skus) {
                // Quantity is truncated to an int and anything at or below zero prints one label:
                // sl 2.7 gives 2, sl 0 gives 1.
                int quantity = (int) sku.getSl();
                if (quantity <= 0) quantity = 1;
                printItems.add(new PrintItem(
                        spdm,
                        spmc,
                        sku.getGg1dm(),
                        sku.getGg1mc(),
                        sku.getGg2dm(),
                        sku.getGg2mc(),
                        quantity
                ));
            }
        }
        Intent intent = new Intent(this, PrintListActivity.class);
        intent.putExtra("EXTRA_PRINT_ITEMS", printItems);
        startActivity(intent);
    }

    private void reverseApproval(MatchListBean.DataBean dataBean) {
        // Sends the document number, user name and current time as a multipart request; status 1
        // reloads the status through showSuccessFinish, anything else shows the server message.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity response) {
                if (response.getStatus() == 1) {
                    showSuccessFinish("反审成功");
                } else {
                    showErrorToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    private void acceptance(MatchListBean.DataBean dataBean) {
        // The time_rule preference defaults to "1". "0" and "1" both open the calendar seeded with
        // the document date, "2" accepts with the current time, "3" accepts with the document's
        // own date, and any other value does nothing.
        String time = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time);
        if ("0".equals(time)) {
            showTimeSelect(dataBean, dataBean.getRq(), time);
        } else if ("1".equals(time)) {
            showTimeSelect(dataBean, dataBean.getRq(), time);
        } else if ("2".equals(time)) {
            mPresenter.acceptPhckd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time)) {
            mPresenter.acceptPhckd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    private void showTimeSelect(MatchListBean.DataBean dataBean, String rq, String time) {
        // The picked date goes through a confirmation popup, and the time that popup returns is
        // what acceptPhckd receives.
        CalendarBottomSheetDialogFragment dialogFragment = CalendarBottomSheetDialogFragment.newInstance(rq, time);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(dataBean, date);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(MatchListBean.DataBean dataBean, String time) {
        AlertTimeRulePopuWindow popuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(this, time));
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + popuWindow.getTime());
                mPresenter.acceptPhckd(dataBean.getDjbh(), UserManager.getUserName(), popuWindow.getTime());
            }
        });
        popuWindow.show();
    }

    private void eventEdit() {
        // Switches the open document into edit mode without reloading: every row becomes editable
        // and every SKU is marked unchanged, so the next upload only reports changes made from
        // here on.
        viewType = 2;
        LogUtils.i("=======VISIBLE===");
        adapter.setShowType(1);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setEdit(true);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBean.getSku();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                skuBean.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        goneRightImg();
        goneRightImgV2();
        initClick();
        headerBinding.llEdit.setVisibility(View.VISIBLE);
    }

    private void eventEditFalse() {
        // Returns to view mode after acceptance is detected; SKU states are left as they are.
        viewType = 0;
        LogUtils.i("=======GONE===");

        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
        headerBinding.llEdit.setVisibility(View.GONE);
    }

    /**
     * 表头点击事件
     */
    private void initClick() {
        // Wires every header field to onClick; each handler returns early in view mode, so this is
        // the only step that makes the header editable.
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
    }

    /**
     * 检测渠道以及供货商 仓库是否已经选中
     *
     * @return true 没有选中
     */
    private boolean checkEdit() {
        // Returns true, after a toast, at the first empty field among channel, warehouse,
        // supplier, discount and price selection; scanning and adding goods require all five.
        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return true;
        } else if (TextUtils.isEmpty(headerBinding.tvCk.getText().toString())) {
            baseShowToast("请选择仓库");
            return true;
        } else if (TextUtils.isEmpty(headerBinding.tvSd.getText().toString())) {
            baseShowToast("请选择供货商");
            return true;
        } else if (TextUtils.isEmpty(headerBinding.tvDiscount.getText().toString())) {
            baseShowToast("请填写折扣");
            return true;
        } else if (TextUtils.isEmpty(headerBinding.tvJgxd.getText().toString())) {
            baseShowToast("请选择价格选定");
            return true;
        }
        return false;
    }

    /**
     * 检测是否有商品了
     *
     * @return true 有
     */
    private boolean checkListSize() {
        // Channel, warehouse, supplier, discount and price selection are locked once any product
        // exists, since rows were priced with them.
        return adapter.getData().size() > 0;
    }

    /**
     * Index -1 writes the popup's value into the header discount; the ll_discount handler passes 1
     * as max.
     */
    private void editPrice(int index, String oldPrice, int viewType, int max) {
        EditFormPricePopupWindow popupWindow = (EditFormPricePopupWindow) new XPopup.Builder(this).asCustom(new EditFormPricePopupWindow(this, max));
        popupWindow.setTitle("请输入折扣（0-1的小数）");
        popupWindow.setOldPrice(oldPrice);

        popupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == -1) {
                    headerBinding.tvDiscount.setText(popupWindow.price);
                }
            }
        });
        popupWindow.show();
    }


    public void setDate(TextView tView) {
        // The picker spans 1 Jan 2013 to 31 Dec 2050 (Calendar months are zero-based) and shows
        // year, month and day only; the chosen date is written into the given TextView.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(AddCgrkActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tView.setText(DateUtils.getDate(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        Dialog mDialog = pvTime.getDialog();
        // With isDialog(true) the picker has a dialog, which is moved to the bottom, given a slide
        // animation and a 0.3 dim before showing.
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
        // Marks the currently chosen option so the popup opens with it selected.
        if (valueEntity != null) {
            if (valueEntity.getKey() != null) {
                for (KeyValueEntity keyValueEntity : keyValues) {
                    if (valueEntity.getKey().equals(keyValueEntity.getKey())) {
                        keyValueEntity.setSelected(true);
                    }
                }
            }
        }
        PricePopupWindow popup = (PricePopupWindow) new XPopup.Builder(this).asCustom(new PricePopupWindow(this, keyValues));
        popup.setTitle("请选择选定价格");
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    if (popup.entity != null) {
                        LogUtils.i(popup.entity.getValue() + "===" + popup.entity.getKey());
                        // Only valueEntity and the label change here; xdjg is recomputed from the
                        // new key at the next save, scan, goods pick or result lookup.
                        valueEntity = popup.entity;
                        headerBinding.tvJgxd.setText(popup.entity.getValue());
                    }
                }
            }
        });
        popup.show();
    }

    public void showMyDialog() {
        // The popup opens with the current note text, and confirming writes the edited note back
        // to the header.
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
     * 清空sku子项的数据
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void clearFilterList() {
        // Empties the drawer results before a reload from page 1.
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean entity2) {
        showBottomGoodsDetail(entity, entity2, false);
    }

    private boolean isShowDetail = false;

    private void switchAllGoods() {
        // Applies one expand state to every row and flips the header icon; single rows can still
        // be toggled through iv_wholesale_switch.
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : data) {
            dto.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    public void showBottomGoodsDetail(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detailBean, boolean isUpdate) {
        // Does nothing without size data. The row is attached to the entity so editBottomData can
        // key the cache by its product code.
        if (entity != null) {
            List<SyGoodsDetailEntity.DataBean> list = entity.getData();
            if (list != null) {
                if (list.size() > 0) {
                    entity.setMiDetail(detailBean);
                    //把之前选过的数量回填到尺码信息
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                        for (SyGoodsDetailEntity.DataBean bean : list) {
                            //商品码  颜色  确定一条SKU
                            if (bean.getGoodsCode().equals(skuBean.getSpdm())) {
                                String gg1 = skuBean.getGg1mc();
                                if (gg1.equals(bean.getGg1mc())) {
                                    if (skuBean.getGg1dm().equals(bean.getGg1dm())) {
                                        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeInfo = bean.getSizeinfo();
                                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeInfo) {
                                            if (sizeinfoBean.getGg2mc().equals(skuBean.getGg2mc()) && sizeinfoBean.getGg2dm().equals(skuBean.getGg2dm())) {
                                                sizeinfoBean.setSelectCount((int) skuBean.getSl());
                                                sizeinfoBean.setSl_1((int) skuBean.getSl_1());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    BottomGoodsEditPopuWindown popuWindown = (BottomGoodsEditPopuWindown) new XPopup.Builder(this).asCustom(new BottomGoodsEditPopuWindown(this, entity, showPricePermission));
                    popuWindown.show();
                    // Confirming rebuilds the row from the grid, recomputes the header totals,
                    // uploads the whole detail and closes the popup.
                    popuWindown.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                        @Override
                        public void onClick(SyGoodsDetailEntity entity) {
                            //计算主页面的金额和数据
                            LogUtils.i("购物车确认");
                            editBottomData(entity, detailBean);
                            showTotalNumAndJe();
                            autoUpdata();
                            adapter.notifyDataSetChanged();
                            if (popuWindown != null) {
                                popuWindown.dismiss();
                            }
                        }
                    });
                }
            }
        }
    }

    private void editBottomData(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detailBean) {
        List<SyGoodsDetailEntity.DataBean> list = entity.getData();
        // Caches the entity by product code so the next edit reopens it without a server request,
        // then clears the row's quantity and amount before recounting.
        goodCarMap.put(entity.getMiDetail().getSpdm(), entity);
        detailBean.setJe(0.0d);//插入sku数据之前清空主项的金额和数量
        detailBean.setSl(0);
        // 标题行（固定第一行）
        List<List<Object>> goodsSkuDetails = detailBean.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        // Row 0 of the grid starts with the 颜色尺码 label and then gets the selected sizes ordered by
        // ggwz2: sizes S (ggwz2 "1") and M ("2") give [颜色尺码, S, M]. Both branches sort the same
        // way.
        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));

        // 收集选中的尺码及其顺序号
        Map<String, Integer> ggwz2Map = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean dataBean : list) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfoList = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean : sizeinfoList) {
                if (bean.getSelectCount() > 0) {
                    // ggwz2 must parse as an int; a size name seen twice keeps the last position
                    // read.
                    ggwz2Map.put(bean.getGg2mc(), Integer.parseInt(bean.getGgwz2()));
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 按尺码顺序号排序后填入标题行
            List<String> sizeStrings = ggwz2Map.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            List<Object> sizeRow = goodsSkuDetails.get(0);
            sizeRow.addAll(sizeStrings);
        } else {
            List<String> sizeStrings = new ArrayList<>(ggwz2Map.keySet());
            Collections.sort(sizeStrings, (a, c) -> ggwz2Map.get(a).compareTo(ggwz2Map.get(c)));
            goodsSkuDetails.get(0).addAll(sizeStrings);
        }
        for (SyGoodsDetailEntity.DataBean dataBean : list) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfoList = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean : sizeinfoList) {
                String goodsCode = dataBean.getGoodsCode();//获取当前商品的码
                String goodsName = dataBean.getGoodsName();//获取当前商品的名称

                if (bean.getSelectCount() > 0) {
                    String gg1mc = dataBean.getGg1mc();//颜色
                    String gg2mc = bean.getGg2mc();//尺码
                    //已有明细集合是否包含选中数据
                    boolean isContainsSubmit = DataManageUtils.haveSubmitList(bean, goodsCode, mList, detailBean);
                    if (!isContainsSubmit) {
                        LogUtils.i(goodsName + "  添加新的上传商品明细" + gg1mc + gg2mc);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setSl(bean.getSelectCount());
                        skuBean.setSpmc(goodsName);
                        skuBean.setSpdm(goodsCode);

                        skuBean.setGg1mc(bean.getGg1mc());
                        skuBean.setGg1dm(bean.getGg1dm());

                        skuBean.setGg2mc(bean.getGg2mc());
                        skuBean.setGg2dm(bean.getGg2dm());
                        skuBean.setJe(detailBean.getJe());
                        skuBean.setDj(detailBean.getDj());
                        skuBean.setBzj(detailBean.getBzj());
                        skuBean.setCkj(detailBean.getCkj());
                        skuBean.setZk(detailBean.getZk());
                        skuBean.setIsbh(detailBean.getIsbh());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        addMainList(skuBean);

                        mList.add(skuBean);
                    }
                    int count = bean.getSelectCount();
                    // getColorRowIndex returns -1 for a color without a row, and a new row
                    // starting with the color name is then appended.
                    int rowIndex = detailBean.getColorRowIndex(gg1mc);    // 颜色在哪一行
                    if (rowIndex == -1) {
                        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList(gg1mc)));
                        rowIndex = goodsSkuDetails.size() - 1;
                    }
                    int colIndex = goodsSkuDetails.get(0).indexOf(gg2mc); // 尺码在哪一列

                    // 颜色行长度不足时补齐到尺码所在列
                    while (goodsSkuDetails.get(rowIndex).size() <= colIndex) {
                        goodsSkuDetails.get(rowIndex).add(null); // 用 null 填充空位
                    }

                    goodsSkuDetails.get(rowIndex).set(colIndex, count);
                    //金额的计算，主信息
                    detailBean.setSl(detailBean.getSl() + count);
                    detailBean.setJe(Double.parseDouble(detailBean.getDj()) * detailBean.getSl());
                } else {
                    //未选中的尺码从明细集合中移除
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    // A size left at zero drops its SKU from mList. In new mode, whose SKUs are
                    // uploaded as they are added, it also leaves its row and is queued in
                    // deleteList. In edit mode, a SKU still marked inserting is removed too, and any
                    // other is also queued in deleteList so the next upload deletes it on the
                    // server.
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                        if (skuBean.getSpdm().equals(goodsCode) && skuBean.getGg1dm().equals(bean.getGg1dm()) && skuBean.getGg2dm().equals(bean.getGg2dm())) {
                            if (viewType == 1) {//新建只删除
                                DataManageUtils.removeMainList(skuBean, adapter);
                                deleteList.add(skuBean);
                                iterator.remove();
                            } else {
                                if (STATE_INS.equals(skuBean.getState())) {//插入数据的删除只做数据删除，不需要保存删除数据的历史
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

    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        // Appends the SKU to every row with the same product code, keeping row SKU lists in step
        // with mList.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            if (bean.getSpdm().equals(skuBean.getSpdm())) {
                bean.getSku().add(skuBean);
            }
        }

    }


    private int total = 0;
    private int totalKs;
    private int skuNum = 0;
    private String currCode = "";
    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    /**
     * Bounds handed to the price editor popup.
     */
    double min = 0.0;
    double max = 1.0;

    private void showTotalNumAndJe() {
        // Quits before the header exists. Otherwise the totals come from the rows: kinds counts
        // rows with sl above 0, so rows of sl 3 (je 150) and sl 0 give kinds 1, quantity 3 and
        // amount 150.
        if (headerBinding.llStoreTotal == null) {
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0d;
        totalJe = 0d;
        totalKs = 0;

        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto : data) {
            int sl = dto.getSl();
            if (sl > 0) {
                totalKs++;
            }
            totalNum += sl;
            totalJe += dto.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(totalKs + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the supplier code and price code before any branch so lookups use the current
        // header.
        if (currentSelectListQdck != null) {
            if (currentSelectListQdck.size() > 0) {
                sddm = currentSelectListQdck.get(0).getCode();
            }
        }
        String key = valueEntity.getKey();
        getXdjg(key);
        //商品选择返回
        if (resultCode == RESULT_OK && requestCode == 202) {
            // With code 202 an empty result string means the picker left its choices in the local
            // database; otherwise the string itself is sent to the price lookup. In both cases
            // isAutoSave makes the new rows upload at once.
            String reuslt_goods_car = data.getStringExtra("reuslt_goods_car");
            LogUtils.i("返回选择商品信息=====" + reuslt_goods_car);
            isAutoSave = true;
            if (TextUtils.isEmpty(reuslt_goods_car)) {//从本地数据库读取已选商品
                List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (goodsDetailBeans != null) {
                    LogUtils.i("选择的商品数量=====" + goodsDetailBeans.size());
                    showGoodsPriceList2(goodsDetailBeans);
                }
            } else {
                mPresenter.getGoodPriceList(reuslt_goods_car, sddm, "", "0", false, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString(), sddm);
            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            String result = CameraScan.parseScanResult(data);
            // A single scan is sent as a one-item JSON array with sptm set to the barcode, sl "1"
            // and syfs "sm".
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonKV = new JSONObject();
            jsonKV.put("sptm", result);
            jsonKV.put("sl", "1");
            jsonKV.put("syfs", "sm");
            jsonArray.add(jsonKV);
            isAutoSave = true;
            mPresenter.getGoodPriceList(jsonArray.toJSONString(), sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString(), sddm);

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            if (result != null) {
                // Continuous results are already a request string; isLxsm tells showGoodsPriceList
                // to skip the inserting state.
                isLxsm = true;
                mPresenter.getGoodPriceList(result, sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString(), sddm);
            }

        }
    }

    /**
     * 控制码
     */
    private boolean showBzjPermission = true;
    /**
     * All three default to visible and are replaced in initViewsAndEvents by PermissionUtil
     * lookups for MSA509.
     */
    private boolean showPricePermission = true;
    private boolean showQkjePermission = true;

    private void showGoodsPriceList2(List<GoodsDetailBean> entity) {
        // The local table is wiped before reading the passed rows, so the next picker session
        // starts empty.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (entity != null && entity.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mList2 = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainAdapterCodeMap = new HashMap<>();
            for (GoodsDetailBean dataBean : entity) {
                //判断列表中是否已有相同的商品码,规格1 规格2
                boolean haveAdapterList = DataManageUtils.haveMlist(dataBean, adapter, mList);
                if (!haveAdapterList) {
                    if (mainAdapterCodeMap.containsKey(dataBean.getSpdm())) {
                        //取出主条目
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean = mainAdapterCodeMap.get(dataBean.getSpdm());
                        //添加新的数据到已有的主子项目
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(dataBean.getGg1_mc());
                        skuBean.setGg1dm(dataBean.getGg1_dm());
                        skuBean.setGg2mc(dataBean.getGg2_mc());
                        skuBean.setGg2dm(dataBean.getGg2_dm());
                        skuBean.setGgwz2(dataBean.getGgwz2());//尺码顺序号直接上交
                        skuBean.setSpdm(dataBean.getSpdm());
                        skuBean.setSpmc(dataBean.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(dataBean.getSl());
                        if (mainBean != null) {
                            mainBean.getSku().add(skuBean);
                            mainBean.setSl(mainBean.getSl() + dataBean.getSl());
                            mainBean.setJe(mainBean.getJe() + dataBean.getJe());
                        }
                        mList.add(skuBean);
                    } else {
                        //没添加过商品主条目
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean itemMainBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        itemMainBean.setEdit(isEdit);
                        itemMainBean.setSwitch(isShowDetail);
                        itemMainBean.setBzj(dataBean.getBzj());
                        itemMainBean.setCkj(dataBean.getCkj() + "");
                        itemMainBean.setDj(dataBean.getDj() + "");
                        itemMainBean.setJe(dataBean.getJe());
                        itemMainBean.setSl(dataBean.getSl());
                        itemMainBean.setSpmc(dataBean.getSpmc());
                        itemMainBean.setSpdm(dataBean.getSpdm());
                        itemMainBean.setZk(dataBean.getZk() + "");
                        itemMainBean.setSmall_img(dataBean.getSmall_img());
                        itemMainBean.setBig_img(dataBean.getBig_img());
                        itemMainBean.setIsbh(dataBean.getIsbh());
                        itemMainBean.setZjf(dataBean.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(dataBean.getGg1_mc());
                        skuBean.setGg1dm(dataBean.getGg1_dm());
                        skuBean.setGg2mc(dataBean.getGg2_mc());
                        skuBean.setGg2dm(dataBean.getGg2_dm());
                        skuBean.setGgwz2(dataBean.getGgwz2());//尺码顺序号直接上交
                        skuBean.setSpdm(dataBean.getSpdm());
                        skuBean.setSpmc(dataBean.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(dataBean.getSl());
                        skuList.add(skuBean);
                        itemMainBean.setSku(skuList);
                        mList.add(skuBean);
                        mainAdapterCodeMap.put(dataBean.getSpdm(), itemMainBean);
                        // New products go to the front of mList2, so they show in reverse order of
                        // first appearance; each SKU takes mibh one past the current maximum, e.g.
                        // 5 then 6 after a maximum of 4.
                        mList2.add(0, itemMainBean);
                    }
                }
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> adapter2List = DataManageUtils.transformMiDetailData(mList2);

            adapter.addData(0, adapter2List);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            // The auto-upload runs only when the goods picker or a single scan set isAutoSave;
            // both flags are cleared afterwards.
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
    public CgrkPresenter initPresenter() {
        return new CgrkPresenter();
    }

    public void getList() {//获取采购入库详情
        // Requests page index of the detail in pages of 20; the last argument is "1" in view mode
        // and "0" otherwise.
        mPresenter.getPhckdDetail(index + "", "20", djbh, viewType == 0 ? "1" : "0");
    }


    public void getFilterList() {
        LogUtils.i(currentConditions);
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {
        // One step of the default chain per type value: 41 takes the first channel, loads its
        // channel info and moves to 8; 8 takes the first salesperson and moves to 46; 46 takes the
        // first receipt type and stops.
        if (commonFilterEntity != null) {
            List<CommonFilterEntity.EntitiesDTO> list = commonFilterEntity.getEntities();
            if (list != null && list.size() > 0) {
                CommonFilterEntity.EntitiesDTO dto = list.get(0);
                if (type == 41) {
                    currentSelectListQd.add(dto);
                    if (headerBinding.tvQd != null) {
                        headerBinding.tvQd.setText(dto.getName());
                        qdCode = dto.getCode();
                    }
                    mPresenter.getQudaoInfo(dto.getCode());
                    type = 8;
                    mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectListYwy.add(dto);
                    if (headerBinding.tvYwy != null) {
                        headerBinding.tvYwy.setText(dto.getName());
                    }
                    type = 46;
                    mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                } else if (type == 46) {
                    currentSelectListType.add(dto);
                    headerBinding.tvOrderType.setText(dto.getName());

                }
            }
        }
    }

    @Override
    public void showToast(String text) {
        baseShowToast(text);
    }

    @Override
    public void showLoading(String text) {
        // The passed text is not shown; the base loading view always gets an empty string.
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    @Override
    public void refreshDataFinish() {
        binding.srCondition.finishRefresh();
        binding.srCondition.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        binding.srCondition.finishLoadMore(false);//传入false表示加载失败
        binding.srCondition.finishRefresh(false);//传入false表示刷新失败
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
     * 扫描或选择商品后的价格列表
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isFromScan) {
        // The whole batch is rejected when any row lacks a spec code: it shows 条码无效, plays the
        // failure sound for scans and resets the scan and auto-save flags.
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> data = entity.getData();
            if (data != null && data.size() > 0) {
                for (SyShowPriceListEntity.DataBean dataBean : data) {
                    //如果没有对应的规格代码，提示条码无效
                    if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        if (isFromScan) {
                            soundPool.play(soundFailed, 1f, 1f, 0, 0, 1f);
                        }
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mList2 = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainAdapterCodeMap = new HashMap<>();
                for (SyShowPriceListEntity.DataBean dataBean : data) {
                    //判断列表中是否已有相同的商品码,规格1 规格2
                    boolean haveAdapterList = DataManageUtils.have(dataBean, adapter, isLxsm, mList);
                    if (!haveAdapterList) {
                        if (mainAdapterCodeMap.containsKey(dataBean.getSpdm())) {

                            //取出主条目
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean = mainAdapterCodeMap.get(dataBean.getSpdm());
                            //添加新的数据到已有的主子项目
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {//非连续扫描的记录新增状态
                                skuBean.setState(STATE_INS);
                            }
                            skuBean.setGg1mc(dataBean.getGg1_mc());
                            skuBean.setGg1dm(dataBean.getGg1_dm());
                            skuBean.setGg2mc(dataBean.getGg2_mc());
                            skuBean.setGg2dm(dataBean.getGg2_dm());
                            skuBean.setGgwz2(dataBean.getGgwz2());//尺码顺序号直接上交
                            skuBean.setSpdm(dataBean.getSpdm());
                            skuBean.setSpmc(dataBean.getSpmc());
                            skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuBean.setSl(dataBean.getSl());
                            if (mainBean != null) {
                                mainBean.getSku().add(skuBean);
                                mainBean.setSl(mainBean.getSl() + dataBean.getSl());
                                mainBean.setJe(mainBean.getJe() + dataBean.getJe());
                            }
                            mList.add(skuBean);
                        } else {
                            //没添加过商品主条目
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean itemMainBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                            itemMainBean.setEdit(isEdit);
                            itemMainBean.setSwitch(isShowDetail);
                            itemMainBean.setBz(dataBean.getBz());
                            itemMainBean.setBzj(dataBean.getBzj());
                            itemMainBean.setCkj(dataBean.getCkj() + "");
                            itemMainBean.setDj(dataBean.getDj() + "");
                            itemMainBean.setJe(dataBean.getJe());
                            itemMainBean.setSl(dataBean.getSl());
                            itemMainBean.setSpmc(dataBean.getSpmc());
                            itemMainBean.setSpdm(dataBean.getSpdm());
                            itemMainBean.setZk(dataBean.getZk() + "");
                            itemMainBean.setSmall_img(dataBean.getSmall_img());
                            itemMainBean.setBig_img(dataBean.getBig_img());
                            itemMainBean.setIsbh(dataBean.getIsbh());
                            itemMainBean.setMibh(mList.size() + 1);
                            itemMainBean.setZjf(dataBean.getZjf());
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
                            }
                            skuBean.setGg1mc(dataBean.getGg1_mc());
                            skuBean.setGg1dm(dataBean.getGg1_dm());
                            skuBean.setGg2mc(dataBean.getGg2_mc());
                            skuBean.setGg2dm(dataBean.getGg2_dm());
                            skuBean.setGgwz2(dataBean.getGgwz2());//尺码顺序号直接上交
                            skuBean.setSpdm(dataBean.getSpdm());
                            skuBean.setSpmc(dataBean.getSpmc());
                            skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuBean.setSl(dataBean.getSl());
                            skuList.add(skuBean);
                            itemMainBean.setSku(skuList);
                            mList.add(skuBean);
                            mainAdapterCodeMap.put(dataBean.getSpdm(), itemMainBean);
                            mList2.add(itemMainBean);
                        }
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> adapter2List = DataManageUtils.transformMiDetailData(mList2);
                adapter.addData(0, adapter2List);
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                if (isAutoSave) {
                    hideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;
            } else {
                // An empty list shows the server message and a null result a fixed message; scan
                // lookups also play the failure sound.
                showToast(entity.getMessage());
                if (isFromScan) {
                    soundPool.play(soundFailed, 1f, 1f, 0, 0, 1f);
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (isFromScan) {
                soundPool.play(soundFailed, 1f, 1f, 0, 0, 1f);
            }
        }
        hideLoading();
    }

    private void autoUpdata() {
        // Sends the current rows plus the queued deletions under the document number, "" when
        // none; updateResult then prunes the sent deletions.
        String matchDetail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, matchDetail);
    }

    private void refreshStatusLayout(WholesaleDetailBean entity) {
        // Posts DocRefreshEvent on EventBus, then maps ys "1" to accepted: view mode, the 已验收
        // badge and the recordList menu. Any other value marks the entry as draft with the
        // draftList menu.
        WholesaleDetailBean.DataBeanX.RecordBean dataBeanX = entity.getData().getRecord();
        if (dataBeanX != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            String jz = dataBeanX.getJz();
            String ys = dataBeanX.getYs();
            String sh = dataBeanX.getSh();
            if (docStatusList != null) {
                if (docStatusList.size() > docStatusPosition) {
                    MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                    if ("1".equals(ys)) {//已验收 反审
                        eventEditFalse();
                        dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                        headerBinding.tvDocStatus.setText("已验收");
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        eventAdapter.setNewData(recordList);
                    } else {
                        dataBean.setStatus(MatchListBean.RjStatus.DRAFT);
                        headerBinding.tvDocStatus.setText("");
                        headerBinding.rlDocStatus.setVisibility(View.GONE);
                        eventAdapter.setNewData(draftList);
                    }
                }
            }
        }

    }

    private String jzr;
    private String ydjh;
    private String djbh;
    private boolean isStartShowList = false;
    private boolean isLxsm = false;//是否连续扫描
    private boolean isAutoSave = false;

    @Override
    public void showRejectedDetail(WholesaleDetailBean entity, String from) {
        if (entity.getData() != null) {
            // A from value of "1" only refreshes the status, as used by refreshStatus; otherwise
            // page 1 fills the header, and body rows load unless noticeType is 1.
            if ("1".equals(from)) {
                //更新状态标识
                refreshStatusLayout(entity);
            } else {
                //保存铺货类型到adpter用于样式展示
                adapter.setNotice_type(noticeType);
                if (noticeType == 1) {
                    if (index == 1) setTopDetail(entity);
                } else {
                    if (index == 1) setTopDetail(entity);
                    setBottomDetail(entity);
                }
            }
        }
        baseHideLoading();
    }

    private void setBottomDetail(WholesaleDetailBean entity) {
        WholesaleDetailBean.DataBeanX.MiDetailBean bodyMap = entity.getData().getMi_detail();
        if (bodyMap != null && bodyMap.getData() != null) {
            // A page past totalPage ends load-more without touching the list.
            if (index > bodyMap.getTotalPage()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = bodyMap.getData();
            LogUtils.i("获取商品明细详情的数量===" + data.size());
            if (data.size() > 0) {
                //需要判断是新建还是编辑
                if (viewType != 0) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
                        bean.setEdit(isEdit);
                        //编辑的话要修改状态
                        if (viewType == 2) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : bean.getSku()) {
                                if (noticeType == 0) {//原有数据保持不变
                                    skuBean.setState(STATE_UN);
                                } else {//导入的数据都是插入数据
                                    skuBean.setState(STATE_INS);
                                }
                            }
                        }
                    }
                }
                WholesaleDetailBean.DataBeanX.RecordBean record = entity.getData().getRecord();
                // For noticeType 2 and 3 each SKU's sl_1 keeps the original quantity; type 3 also
                // zeroes sl, and totalSkuNum then recomputes each row's sl and sl_1.
                if (noticeType == 2) {//原数量保存到sl_1
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                            skuBean.setSl_1(skuBean.getSl());
                        }
                        totalSkuNum(bean, skuList);
                    }
                    totalNum = record.getSl();
                    totalJe = record.getJe();
                } else if (noticeType == 3) {//原数量保存到sl_1，数量设置为0
                    totalNum = totalJe = 0;
                    totalKs = 0;
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                            skuBean.setSl_1(skuBean.getSl());
                            skuBean.setSl(0);
                        }
                        totalSkuNum(bean, skuList);
                    }
                } else {
                    totalNum = record.getSl();
                    totalJe = record.getJe();
                }
                // Every loaded SKU joins mList, so duplicate checks and mibh numbering also see
                // server data.
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean.getSku();
                    mList.addAll(skuList);
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = DataManageUtils.transformMiDetailData(data);
                adapter.addData(list);
                adapter.notifyDataSetChanged();

                // The shown totals come from the record's sl, je and kxs.
                totalNum = record.getSl();
                totalJe = record.getJe();
                totalKs = record.getKxs();

                if (headerBinding.llStoreTotal != null) {
                    headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                    headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreKs.setText(totalKs + "");
                }
                binding.refreshLayout.finishLoadMore();
                return;
            }
        }
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 计算一个商品下的sku汇总
     */
    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList) {
        // Sums the SKU quantities into the row, cast to int: SKUs with sl 2 and 3 give 5. Below
        // API 24 both sums are written as 0.
        bean.setSl((int) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? skuList.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl).sum() : 0d));
        bean.setSl_1((int) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? skuList.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl_1).sum() : 0d));
    }

    private void setTopDetail(WholesaleDetailBean entity) {
        WholesaleDetailBean.DataBeanX.RecordBean record = entity.getData().getRecord();
        // Rebuilds each header selection list from the record with one checked entry, so save
        // sends the same codes the document already has.
        if (record != null) {
            //业务日期
            rq = record.getRq();
            //业务员
            ywy = record.getYgdm();
            //渠道
            qdCode = record.getQddm();
            isJs = record.getLl();
            String qddm = record.getQdmc();
            CommonFilterEntity.EntitiesDTO qdEntity = new CommonFilterEntity.EntitiesDTO();
            qdEntity.setName(qddm);
            qdEntity.setCode(qdCode);
            qdEntity.setCheck(true);
            currentSelectListQd.clear();

            currentSelectListQd.add(qdEntity);
            headerBinding.tvQd.setText(qddm);
            ghsmc = record.getGhsmc();
            CommonFilterEntity.EntitiesDTO ywyEntity = new CommonFilterEntity.EntitiesDTO();
            ywyEntity.setName(ghsmc);
            ywyEntity.setCode(record.getDm1());
            ywyEntity.setCheck(true);
            currentSelectListQdck.clear();

            currentSelectListQdck.add(ywyEntity);
            sddm = record.getDm1();
            headerBinding.tvSd.setText(ghsmc);
            String qkYn = record.getQkje();
            // The debt suffix follows the same rule as showWarehouseInfo: shown with permission
            // and a non-zero parsable value, otherwise the plain supplier name.
            if (showQkjePermission) {
                if (!TextUtils.isEmpty(qkYn)) {
                    try {
                        double q = Double.parseDouble(qkYn);
                        if (q != 0) {
                            headerBinding.tvSd.setText(ghsmc + " 欠 " + NumberUtils.fromat2(q));
                        } else {
                            headerBinding.tvSd.setText(ghsmc);
                        }
                    } catch (NumberFormatException e) {
                        headerBinding.tvSd.setText(ghsmc);
                    }
                } else {
                    headerBinding.tvSd.setText(ghsmc);
                }
            } else {
                headerBinding.tvSd.setText(ghsmc);
            }
            ckdm = record.getCkdm();

            CommonFilterEntity.EntitiesDTO ckEntity = new CommonFilterEntity.EntitiesDTO();
            ckEntity.setName(record.getCkmc());
            ckEntity.setCode(record.getCkdm());
            ckEntity.setCheck(true);
            currentSelectListCk.clear();

            currentSelectListCk.add(ckEntity);
            headerBinding.tvCk.setText(record.getCkmc());
            // An empty byzd12 shows blank; otherwise it must parse as a double. It is shown with
            // fromat1, while other discount paths use fromat2.
            headerBinding.tvDiscount.setText(TextUtils.isEmpty(record.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(record.getByzd12())));
            String ygmc = record.getYgmc();
            String ygdm = record.getYgdm();
            if (!TextUtils.isEmpty(ygmc) && !TextUtils.isEmpty(ygdm)) {
                headerBinding.tvYwy.setText(ygmc);
                CommonFilterEntity.EntitiesDTO ywyEntity1 = new CommonFilterEntity.EntitiesDTO();
                ywyEntity1.setName(ygmc);
                ywyEntity1.setCode(ygdm);
                ywyEntity1.setCheck(true);
                currentSelectListYwy.clear();
                currentSelectListYwy.add(ywyEntity1);
            }
            String byzd1 = record.getByzd1();
            try {
                // byzd1 is read as a position in keyValues; a non-number or out-of-range value
                // shows the raw text and leaves valueEntity unchanged.
                int index = Integer.parseInt(byzd1);
                KeyValueEntity keyValueEntity = keyValues.get(index);
                headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                valueEntity.setKey(keyValueEntity.getKey());
                valueEntity.setValue(keyValueEntity.getValue());
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(byzd1);
            }

            String lxmc = record.getLxmc();
            String dm4 = record.getDm4();
            if (!TextUtils.isEmpty(lxmc) && !TextUtils.isEmpty(dm4)) {
                headerBinding.tvOrderType.setText(lxmc);
                CommonFilterEntity.EntitiesDTO lx = new CommonFilterEntity.EntitiesDTO();
                lx.setName(lxmc);
                lx.setCode(dm4);
                lx.setCheck(true);
                currentSelectListType.clear();

                currentSelectListType.add(lx);
            }

            //用于判断单据类型
            if (noticeType != 0) {
                headerBinding.tvTime.setText(DateUtils.getToday());
            } else {
                String rq = record.getRq();
                headerBinding.tvTime.setText(rq);
            }
            headerBinding.tvNote.setText(record.getBz());
        }
    }


    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {
        // The drawer title follows type, and page 1 opens the drawer. A page is appended while
        // filterIndex does not exceed pageCount, then filterIndex grows.
        if (type == 3) {//供货商
            binding.tvTitle.setText("供货商");
        } else if (type == 8) {//业务员
            binding.tvTitle.setText("业务员");
        } else if (type == 4) {//仓库
            binding.tvTitle.setText("仓库");
        } else if (type == 41) {//渠道
            binding.tvTitle.setText("渠道");
        } else if (type == 46) {
            binding.tvTitle.setText("入库类型");
        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (commonFilterEntity != null && filterIndex <= commonFilterEntity.getPageCount()) {
            filterIndex++;
            // On the selected-only tab the adapter shows temp, so new rows go into resultList out
            // of view.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(commonFilterEntity.getEntities());
            } else {
                resultList.addAll(commonFilterEntity.getEntities());
            }
        } else {
            // An empty first page reports code 1001 to showErrorType; a later one ends paging.
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showErrorType(int type) {
    }

    @Override
    public void getRejectedType(RejectedTypeEntity entity) {
        // Same paging as getCommonFilterSuccess, converting each type's lxdm and lxmc into a
        // filter row.
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (entity != null && filterIndex <= entity.getTotal()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
            List<RejectedTypeEntity.Type> datas = entity.getData();
            for (RejectedTypeEntity.Type data : datas) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setCode(data.getLxdm());
                entitiesDTO.setName(data.getLxmc());
                list.add(entitiesDTO);
            }
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(list);
            } else {
                resultList.addAll(list);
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
    public void showRejectedList(MatchListBean matchListBean) {

    }

    /**
     * 保存成功后返回上一页面
     */
    @Override
    public void showSuccess(String message) {
        // Without isCheck a successful save returns code 200 with the message and closes.
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(200, intent);
            finish();
        } else {
            isCheck = false;
            mPresenter.acceptPhckd(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        // Moves to the next document in the list: deleting at position 3 opens position 4 in view
        // mode after 100 ms, while a list too short for that returns code 201. The screen closes
        // either way.
        docStatusPosition++;
        Intent intent1 = new Intent(this, AddCgrkActivity.class);
        if (docStatusList != null) {
            if (docStatusList.size() > docStatusPosition) {
                MatchListBean.DataBean bean = docStatusList.get(docStatusPosition);
                intent1.putExtra("DOC_STATUS_POSITION", docStatusPosition);
                intent1.putExtra("djbh", bean.getDjbh());
                intent1.putExtra("jzr", bean.getZdr());
                intent1.putExtra("type", 0);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    startActivity(intent1);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }, 100);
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
        refreshStatus();
    }

    private void refreshStatus() {
        // Requests one row with from "1", so showRejectedDetail only updates the status.
        mPresenter.getPhckdDetail("1", "1", djbh, "1");
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        // The drawer list pages through its filter, while the product list pages only for saved
        // documents.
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
     * 刷新
     */
    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            // Starts the drawer list over from page 1 and clears the no-more-data state left by
            // the previous list.
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }

    }


    private void select(CommonFilterEntity.EntitiesDTO entitiesDTO) {
        // The current type's list is cleared first, so a checked item becomes the only pick and an
        // unchecked one leaves the list empty.
        clear();
        if (type == 3) {//供货商
            if (entitiesDTO.isCheck()) {
                currentSelectListQdck.add(entitiesDTO);
            } else {
                currentSelectListQdck.remove(entitiesDTO);
            }
        } else if (type == 8) {//业务员
            if (entitiesDTO.isCheck()) {
                currentSelectListYwy.add(entitiesDTO);
            } else {
                currentSelectListYwy.remove(entitiesDTO);
            }
        } else if (type == 4) {//仓库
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
        } else if (type == 46) {
            if (entitiesDTO.isCheck()) {
                currentSelectListType.add(entitiesDTO);
                // A receipt type with a non-empty attribute sets the header discount to that value
                // parsed as a double.
                String attribute = entitiesDTO.getAttribute();
                if (!TextUtils.isEmpty(attribute)) {
                    double v = Double.parseDouble(attribute);
                    headerBinding.tvDiscount.setText(NumberUtils.fromat2(v));
                }
            } else {
                currentSelectListType.remove(entitiesDTO);
            }
        }
    }

    private void clear() {
        if (type == 3) {//供货商
            currentSelectListQdck.clear();
        } else if (type == 8) {//业务员
            currentSelectListYwy.clear();
        } else if (type == 41) {
            currentSelectListQd.clear();

        } else if (type == 46) {//类型
            currentSelectListType.clear();
        } else if (type == 4) {//仓库
            currentSelectListCk.clear();
        }
    }

    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        // Any type outside 3, 8, 41 and 46 maps to the warehouse list.
        if (type == 3) return currentSelectListQdck;
        if (type == 8) return currentSelectListYwy;
        if (type == 41) return currentSelectListQd;
        if (type == 46) return currentSelectListType;
        return currentSelectListCk;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The first tab shows all results with single-choice toggling; the second shows only
        // checked rows, and tapping one unchecks it in resultList and clears the current pick.
        switch (checkedId) {
            case R.id.radio_one:
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                        //记录当前状态
                        boolean isCheck = resultList.get(position).isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setCheck(false);
                        }
                        resultList.get(position).setCheck(!isCheck);

                        //筛选选中数据
                        CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);

                        select(entitiesDTO);

                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                List<CommonFilterEntity.EntitiesDTO> temp = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                    if (entitiesDTO.isCheck()) {
                        entitiesDTO.setType(1);
                        temp.add(entitiesDTO);
                    }
                }
                resultAdapter.setNewData(temp);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                        if (temp.size() > 0) {
                            CommonFilterEntity.EntitiesDTO remove = temp.remove(position);

                            for (int i = 0; i < resultList.size(); i++) {
                                if (remove.getCode().equals(resultList.get(i).getCode())) {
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
    public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
        // Single choice: every row is unchecked and the tapped one flips its previous state, so a
        // second tap deselects it.
        if (adapter instanceof QueryConditionFilterAdapter) {
            //记录当前状态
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
     * 检查相机权限后开始扫描
     */
    private void prepareScan(boolean isContinuous) {
        // Without the camera permission an explanation popup is shown first; confirming it
        // continues to beforeStart.
        boolean permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!permission) {
            PermissionPopuWindown windown = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            windown.setYesOnClickListener(v -> {
                beforeStart(isContinuous);
                windown.dismiss();
            });
            windown.show();
        } else {
            beforeStart(isContinuous);
        }
    }

    @Override
    public void showErrorToast(String msg) {
        showToast(msg);
    }

    private void beforeStart(boolean isContinuous) {
        // Continuous mode opens QRCodeCgActivity, single mode CamActivity.
        if (isContinuous) {//连续扫描
            startScan(QRCodeCgActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    //启动扫描界面
    private void startScan(Class<?> cls, String title, boolean isContinuous) {

        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra("wholesale_type", TableName);
        // Supplier, warehouse and price codes are refreshed before they go on the intent.
        if (currentSelectListQdck != null) {
            if (currentSelectListQdck.size() > 0) {
                sddm = currentSelectListQdck.get(0).getCode();
            }
        }
        if (currentSelectListCk != null) {
            if (currentSelectListCk.size() > 0) {
                ckdm = currentSelectListCk.get(0).getCode();
            }
        }

        String key = valueEntity.getKey();

        getXdjg(key);
        intent.putExtra("khdm", sddm);
        intent.putExtra("GHSDM", sddm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        // save(false) repeats the header checks without posting; an empty result stops the scan
        // before any launch.
        if (TextUtils.isEmpty(save(false))) {
            return;
        }
        // DataManageUtils.saveSku receives the current SKUs before the scan screen opens.
        DataManageUtils.saveSku(mList, this);
        ActivityCompat.startActivityForResult(this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, compat.toBundle());
    }


    private int clickType = 0;//0默认，1单扫，2连扫，3选择商品

    /**
     * 保存成功之后返回，或继续扫描/选择商品
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean entity) {
        // A normal save returns code 200 and closes. A save started by scan or add goods in new
        // mode stores the new number, shows it in the footer and resumes the action by clickType.
        if (!isStartShowList) {
            if (!isCheck) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
            } else {
                isCheck = false;
                mPresenter.acceptPhckd(djbh, UserManager.getUserName(), DateUtils.getToday());
            }
        } else {
            isStartShowList = false;
            djbh = entity.getData().getDjbh();
            if (deliveryTv != null) {
                if (!TextUtils.isEmpty(djbh)) {

                    deliveryTv.setText(djbh);
                    adapter.notifyDataSetChanged();
                }
            }
            if (clickType == 1) {//单扫
                prepareScan(false);
            } else if (clickType == 2) {
                prepareScan(true);
            } else if (clickType == 3) {
                startGoodsSelect();
            }
        }

    }

    private void startGoodsSelect() {
        // Passes the header codes, warehouse name and permission flags;
        // DataManageUtils.setSelectData receives the current rows before the picker opens, and its
        // result comes back with code 202.
        Intent intent = new Intent(this, SYAddGoodsListActivity.class);
        if (currentSelectListQdck != null) {
            if (currentSelectListQdck.size() > 0) {
                sddm = currentSelectListQdck.get(0).getCode();
            }
        }
        if (currentSelectListCk != null) {
            if (currentSelectListCk.size() > 0) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListCk.get(0);
                ckdm = entitiesDTO.getCode();
                intent.putExtra("ckmc", entitiesDTO.getName());
            }
        }

        getXdjg(valueEntity.getKey());
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("khdm", sddm);
        intent.putExtra("GHSDM", sddm);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", headerBinding.tvDiscount.getText().toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    @Override
    public void updateResult() {
        //刷新
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean currentSku = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean deleteSku : deleteList) {
                    if (deleteSku.getSpdm().equals(currentSku.getSpdm()) && deleteSku.getGg1dm().equals(currentSku.getGg1dm()) && deleteSku.getGg2dm().equals(currentSku.getGg2dm())) {
                        // 从明细集合中移除已提交删除的sku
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
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.img_delete:
                // In new and edit modes a removed product is queued so the next upload deletes it.
                if (viewType == 2 || viewType == 1) {
                    //加入删除的主项目集合，提交删除
                    deleteMainList.add(bean);
                }
                if (headerBinding.tvStoreSl != null) {
                    // Totals drop by the row's quantity and dj times quantity: 10 and 500 less a
                    // row of sl 4 at dj "50" give 6 and 300. A zero quantity hides the totals.
                    int sl = bean.getSl();
                    totalNum = totalNum - sl;
                    totalJe = totalJe - (Double.parseDouble(bean.getDj()) * sl);

                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(
                            totalJe) : "*");

                    if (totalNum == 0d) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }

                adapter.remove(bean);
                // The product's SKUs leave mList and its cached goods entry is dropped; kinds then
                // shows the remaining row count before the detail is uploaded.
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (bean.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(bean.getSpdm());
                headerBinding.tvStoreKs.setText(adapter.getData().size() + "");

                autoUpdata();

                break;
            case R.id.iv_wholesale_switch:
                boolean b = !bean.isSwitch();
                bean.setSwitch(b);
                adapter.notifyItemChanged(position);
                break;
            case R.id.ll_num_edit:
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(bean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(bean.getSpdm()), bean, true);
                    break;
                }
                mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, bean.getSpdm(), "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "zbdj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm,
                        TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode, TextUtils.isEmpty(djbh) ? "" : djbh, bean, sddm);
                break;
            case R.id.iv_edit:
            case R.id.ll_edit_price://编辑价格
                if (viewType == 0) {
                    return;
                }
                // Needs both the edit and the show price permission; otherwise the handler returns
                // at once. The popup gets max 1.0 and min 0.0.
                if (editPricePermission && showPricePermission) {
                    WholesaleEditPrice2PopuWindown windown = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this).asCustom(new WholesaleEditPrice2PopuWindown(this, bean, max, min));
                    windown.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double price, double zk) {
                            double dj = Double.parseDouble(bean.getDj());
                            double sl = bean.getSl();

                            // The old amount is replaced by the new one: a total of 500 with dj 50
                            // and sl 4 becomes 460 at price 40; SKUs not marked inserting become
                            // updating.
                            totalJe = totalJe - dj * sl;

                            bean.setDj(price + "");
                            bean.setZk(zk + "");
                            bean.setJe(price * sl);//编辑价格，主条目数据变

                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                                if (!"inserting".equals(skuBean.getState())) {
                                    skuBean.setState(STATE_UPDATE);
                                }
                            }

                            double ask = Double.parseDouble(bean.getDj());
                            double je1 = ask * sl;
                            totalJe = totalJe + je1;
                            if (headerBinding.tvStoreJe != null) {
                                headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            }

                            adapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    windown.show();
                    break;
                }
                return;
            default:
                break;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_qd:
                if (viewType == 0) {
                    return;
                }
                // Channel, warehouse and supplier cannot change once rows exist; warehouse and
                // supplier also need a channel, and their conditions carry its code as QDDM.
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                isDrawer = true;
                currentConditions = "{}";
                type = 41;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ck:
                if (viewType == 0) {
                    return;
                }
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + qdCode + "\"}";
                type = 4;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_sd:
                if (viewType == 0) {
                    return;
                }
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                type = 3;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ywy:
                if (viewType == 0) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                // The salesperson is not locked by existing rows; type is set before the channel
                // check.
                type = 8;

                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_discount:
                if (viewType == 0) {
                    return;
                }
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1, 1);
                break;
            case R.id.ll_jgxd:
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
                break;
            case R.id.ll_time:
                if (viewType == 0) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTime);
                break;
            case R.id.ll_order_type:
                if (viewType == 0) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                currentConditions = "{}";
                type = 46;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_note:
                if (viewType == 0) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                showMyDialog();
                break;
            case R.id.rl_switch:
                if (headerBinding.llNote.getVisibility() == View.GONE) {
                    headerBinding.llNote.setVisibility(View.VISIBLE);
                    headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
                } else {
                    headerBinding.llNote.setVisibility(View.GONE);
                    headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
                }
                break;
            case R.id.ll_scan_more://连扫
                // In new mode without a number the document is saved first, and showSaveSuccess
                // resumes the scan or goods pick given by clickType.
                if (checkEdit()) return;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {//新建模式先保存
                    isStartShowList = true;
                    clickType = 2;
                    save(true);
                    return;
                }
                prepareScan(true);
                break;

            case R.id.ll_scan:
                if (checkEdit()) return;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {//新建模式先保存
                    isStartShowList = true;
                    clickType = 1;
                    save(true);
                    return;
                }
                //扫描
                prepareScan(false);
                break;
            case R.id.ll_add_goods:
                if (isDrawer) {
                    return;
                }
                if (checkEdit()) return;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {//新建模式先保存
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                    return;
                }
                startGoodsSelect();
                break;
            case R.id.iv_wholesale_switch_main:
                switchAllGoods();
                break;
            case R.id.tv_draw_cancel:
                isDrawer = false;
                // Cancel drops the drawer's picks and restores the snapshot taken when the drawer
                // opened.
                clear();
                currentTypeList().addAll(drawerBackup);
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                if (type == 3) {
                    if (currentSelectListQdck.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQdck.get(0);
                        LogUtils.i("======" + entitiesDTO.getName());
                        headerBinding.tvSd.setText(entitiesDTO.getName());
                        // A supplier pick loads its defaults through getWarehouseInfo, which ends
                        // in showWarehouseInfo.
                        mPresenter.getWarehouseInfo("1", "20", entitiesDTO.getCode(), entitiesDTO.getName());
                        sddm = entitiesDTO.getCode();
                    }
                } else if (type == 4) {//仓库
                    if (currentSelectListCk.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListCk.get(0);
                        // Only the label changes; ckdm is read from the warehouse pick at save,
                        // scan or goods pick.
                        headerBinding.tvCk.setText(entitiesDTO.getName());
                    }
                } else if (type == 8) {//业务员
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(entitiesDTO.getName());

                    }
                } else if (type == 41) {//渠道
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(entitiesDTO.getName());
                        // A different channel clears the supplier, salesperson and warehouse
                        // labels and every price entry's selected mark. The matching selection
                        // lists and codes are emptied too.
                        if (!qdCode.equals(entitiesDTO.getCode())) {
                            qdCode = entitiesDTO.getCode();
                            currentSelectListQdck.clear();
                            currentSelectListYwy.clear();
                            currentSelectListCk.clear();
                            sddm = "";
                            ckdm = "";
                            for (KeyValueEntity keyValueEntity : keyValues) {
                                keyValueEntity.setSelected(false);
                            }
                            headerBinding.tvSd.setText("");
                            headerBinding.tvYwy.setText("");
                            headerBinding.tvCk.setText("");
                        }
                        qdCode = entitiesDTO.getCode();
                        // Channel info is requested even for an unchanged channel, so
                        // showQudaoInfo may reset the warehouse.
                        mPresenter.getQudaoInfo(qdCode);
                    }
                } else if (type == 46) {//入库类型
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListType.get(0);
                        headerBinding.tvOrderType.setText(entitiesDTO.getName());

                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_search:
                search();
                break;
            default:
                break;
        }
    }

}
