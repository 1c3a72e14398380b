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
import com.galronex.f8laike.contract.purchase.ILsthdContract;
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
import com.galronex.f8laike.databinding.ActivityLsxhdLayoutBinding;
import com.galronex.f8laike.databinding.FooterEditDistributionBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
import com.galronex.f8laike.entity.bean.LsMemberBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.LsthdPresenter;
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
import com.galronex.f8laike.view.activity.scanning.QRCodeLsActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.RecordAdapter;
import com.galronex.f8laike.view.adapter.purchase.WholesaleLinShouAdapter;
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

public class AddLsthdActivity extends XDBaseActivity<ILsthdContract.View, LsthdPresenter>
        implements ILsthdContract.View, OnLoadMoreListener, OnRefreshListener,
        OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Sent unchanged as the table argument of every goods query and price-list request, and as the
     * wholesale_type extra of the scan and goods-picker intents.
     */
    private String TableName = "LSTHD";

    /**
     * Current price choice; its key is one of BZSJ or SJ1 to SJ4 and getJgxd turns that key into
     * xdjg before every save, scan, picker launch or price request.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Filled by showDisplayNames in the order the server sends names, keeping only the BZSJ and
     * SJ1 to SJ4 entries; showKehuInfo and showRejectedDetail read it by position, so that order
     * matters.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Flat list of every SKU row across all goods lines; it drives duplicate checks in
     * DataManageUtils, the next mibh (largest mibh plus one), prefilling of the size popup and the
     * removal bookkeeping after deletes.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Goods detail cached per spdm by editBottomData, so reopening the size popup for a line skips
     * the presenter query; the entry is dropped when that line is deleted.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * SKU rows that still have to reach the server with the deleting state; updateResult removes
     * the matching rows from mList and then empties this list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole goods lines removed while editing (mode 1 or 2); passed with deleteList into
     * DataManageUtils.getDetail for save and autoUpdata.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    /**
     * All drawer rows loaded so far across pages; the "selected" radio tab shows a filtered copy,
     * so the paging callbacks check which list the adapter is showing before appending.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();

    /**
     * Each of these selection lists holds at most one entry after a drawer tap, because select()
     * clears the list of the current type before adding; save and the drawer confirm read index 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListSd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListDy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListMember = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();

    private WholesaleLinShouAdapter adapter;
    private RecordAdapter recordAdapter;
    private QueryConditionFilterAdapter resultAdapter;
    private AppConditionEntity appConditions;
    private ActivityResultLauncher<Intent> launcher;
    private TextView tvTip;
    private List<CommonFilterEntity.EntitiesDTO> entities;
    private List<WholesaleDetailBean.DataBeanX.JsinfoBean> xhskdmx;

    /**
     * 0 is read-only, 1 is a new document and 2 is editing an existing one; eventEdit and
     * eventEditFalse switch between 2 and 0 at run time, and most click handlers return early at
     * 0.
     */
    private int viewType = 0;
    /**
     * Empty for a new document until the first save returns one in showSaveSuccess;
     * initViewsAndEvents turns a missing extra into "".
     */
    private String djbh = "";
    /**
     * Never changed in this class; it is copied into the edit flag of every goods line built here
     * or loaded in modes 1 and 2.
     */
    private boolean isEdit = true;
    private boolean isDrawer = false;//是否开启抽屉
    /**
     * Snapshot of the current type's selection, taken when the drawer opens and put back by the
     * cancel button.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerBackup = new ArrayList<>();
    /**
     * JSON text of the drawer filter; each drawer opener rebuilds it for its type and search()
     * adds a KeyWords entry to it.
     */
    String currentConditions = "{}";
    int filterIndex = 1;//抽屉加载数据的页码
    int index = 1;//商品信息加载页码
    /**
     * Drawer list type: 41, 2, 9, 8 and 400 map to the Qd, Sd, Dy, Ywy and Member selection lists
     * in currentTypeList; 39 is used for the amount-row request in addHeaderView and has no
     * selection list.
     */
    int type = 2;
    /**
     * Taken from byzd1 of the customer info in showKehuInfo and sent as "ll" in the save header.
     */
    String isJs = "0";
    /**
     * Set from the default channel, from the drawer confirm or from a loaded record; the drawer
     * confirm compares against it to detect a changed channel, and goods and scan requests pass it
     * along.
     */
    private String qdCode = "";
    /**
     * Copied from the first selected channel at save time; if that list is empty the previous
     * value is sent.
     */
    String qd = "";
    /**
     * One of "3" to "7" as set by getJgxd; an unknown or null key leaves the previous value, which
     * starts as "".
     */
    String xdjg = "";
    /**
     * Set when the accept entry is confirmed from the more-menu, so showSaveSuccess and
     * showSuccess go on to acceptance instead of closing the screen; both reset it.
     */
    private boolean isCheck = false;
    /**
     * Action to resume after the first save of a new document: 1 single scan, 2 continuous scan, 3
     * goods picker.
     */
    private int clickType;

    private FooterEditDistributionBinding footerBinding;
    /**
     * These four texts are the update_status values sent to the server; rows left unchanged are
     * skipped entirely when the detail JSON is built.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * Running totals; showTotalNumAndJe recomputes them from the goods lines, while deletes and
     * price edits adjust them in place, and getJsDetail requires the checked amounts to add up to
     * totalJe.
     */
    private double totalNum = 0;
    private double totalJe = 0;
    private String qdmc;//渠道名称
    private String khmc = "";//客户名称
    private String rq = "";//日期
    private String jzr;//制单人
    private String ywy = "";//业务员
    private String js = "";//件数
    private String je = "";//金额
    private String dymc;//店员

    /**
     * The three permission flags are read for key MSA95 in initViewsAndEvents before
     * initRecyclerView hands them to the goods adapter; showPricePermission masks amounts as "*".
     */
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean editPricePermission;
    /**
     * True while a continuous-scan result is processed: the price-list callbacks then create SKU
     * rows without the inserting state, and they reset the flag afterwards.
     */
    private boolean isLxsm = false;
    /**
     * Set just before a picker or scan result is requested, so the callback that adds the goods
     * also calls autoUpdata; it is cleared at the end of that callback or on an invalid barcode.
     */
    private boolean isAutoSave = false;

    private String sdCode = "";//商店代码
    private String vpdm = "";//会员代码
    private ChannelNoticeListBean.DataBean dataBean;//当前操作的单据
    /**
     * 0 shows djbh in the footer's delivery-note field; any other value shows it in the llDdh row
     * instead.
     */
    private int noticeType;//当前填写单据类型
    /**
     * Document list cached in SPUtils under DOC_STATUS_DATA; it stays null when nothing is stored,
     * and the status menu and next-document navigation check for that.
     */
    private ArrayList<ChannelNoticeListBean.DataBean> docStatusList;
    private int docStatusPosition = -1;//当前单据在单据列表中的位置
    /**
     * Also decides whether the confirmed date goes to lsthdAccept (0) or lsthdRecord (1) in
     * doTimeSelectApproval.
     */
    private int timeType = 0;//0 验收，1 记账
    private SoundPool soundPool;
    /**
     * Sample id returned by SoundPool.load; it is played only when a scan or picker result fails
     * and the caller passed flag true.
     */
    private int soundFailed;

    private boolean isJsmx = false;//是否是结算明细
    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    private int total = 0;
    private int skuNum = 0;
    /**
     * Drawer search text; the member request for type 400 reads it directly, while the other types
     * read it through currentConditions.
     */
    private String keywords;
    private String currCode = "";
    /**
     * More-menu adapter created in initMorePopup; refreshStatusLayout swaps its data among
     * draftList, sendList and recordList when the status changes.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * The three menus are filled from button permissions in addHeaderView, and only when the
     * document comes from docStatusList in read-only mode.
     */
    private List<String> draftList;
    private List<String> sendList;
    private List<String> recordList;
    /**
     * Toggled by switchAllGoods and copied into every new goods line, so lines added later open or
     * close like the rest.
     */
    private boolean isShowDetail = false;
    /**
     * Lower and upper bounds handed to the price-edit popup for each goods line.
     */
    double min = 0;
    double max = 1;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Request code for activity result
     */
    public static final int REQUEST_CODE_SCAN = 1;
    /**
     * Request codes; onActivityResult routes 1 to the single scan, 2 to the continuous scan and
     * 202 to the goods picker.
     */
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;

    private ActivityLsxhdLayoutBinding binding;


    /**
     * Inflates the view binding that every later view access uses; getLayoutId returns 0 alongside
     * it.
     */
    @Override
    public View getLayoutView() {
        binding = ActivityLsxhdLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * In mode 1 or 2 with any date, channel or goods line the leave dialog appears; otherwise the
     * screen closes with RESULT_CANCELED and the current mode in the "type" extra. tvTime is
     * prefilled with today's date by addHeaderView.
     */
    @Override
    public void onBackPressed() {
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Order matters here: permissions, docStatusList, the position, viewType, jzr and djbh are all
     * read before initRecyclerView, because its header, footer and adapter setup read them.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        showPricePermission = PermissionUtil.getShowPricePermission("MSA95");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA95");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA95");
        initPool();
        Intent intent1 = getIntent();
        String json = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<ChannelNoticeListBean.DataBean>>() {
        }.getType();
        // Gson returns null for a null string, so docStatusList is null when nothing was cached.
        docStatusList = new Gson().fromJson(json, type);
        docStatusPosition = intent1.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent1.getIntExtra("NOTICE_TYPE", 0);
        viewType = intent1.getIntExtra("type", 0);
        jzr = intent1.getStringExtra("jzr");
        djbh = intent1.getStringExtra("djbh");
        initRecyclerView();
        // initRecyclerView has already run with the raw extra; TextUtils.isEmpty covers null
        // there, and from here on djbh is never null.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        // The title needs the final djbh, so it is built after the null check above.
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }

    /**
     * SoundPool with up to ten streams; only the failure sample is loaded, and its id is kept in
     * soundFailed.
     */
    private void initPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();
        soundFailed = soundPool.load(AddLsthdActivity.this, R.raw.music, 1);
    }

    /**
     * Pauses all streams, releases the pool and drops the reference; the null check lets it run
     * more than once.
     */
    private void releaseSoundPool() {
        if (null != soundPool) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * 释放音乐资源
     */
    @Override
    protected void onDestroy() {
        // The sound pool is released after the base class has torn down the screen.
        super.onDestroy();
        releaseSoundPool();
    }

    /**
     * 根据不同状态设置标题和权限
     */
    private void initTitle() {
        // Mode 1 puts save on the first right image and mode 2 on the second; read-only mode only
        // adds a share button, and only when button code QX56 is granted and djbh is not empty.
        if (viewType == 1) {//当前是新增单据状态
            setTitleName("新增零售退货单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(true);
                }
            });
        } else if (viewType == 2) {
            setTitleName("零售退货单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(true);
                }
            });
        } else {
            setTitleName("零售退货单");
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermissions = PermissionUtil.getDocumentPermission("MSA95");
            if (documentPermissions != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO documentPermission : documentPermissions) {
                    if ("QX56".equals(documentPermission.getButtonCode())) {
                        if (documentPermission.isHasPermission() && !TextUtils.isEmpty(djbh))
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Share lines are built at click time, so they show the values
                                    // loaded by showRejectedDetail and the current totals; the
                                    // amount becomes "*" without price permission.
                                    js = NumberUtils.fromat3(totalNum);
                                    je = NumberUtils.fromatDouble2(totalJe);
                                    List<String> list = new ArrayList<>();
                                    list.add("单号: " + djbh);
                                    list.add("日期: " + rq);
                                    list.add("渠道: " + qdmc);
                                    list.add("商店: " + khmc);
                                    list.add("业务员: " + dymc);
                                    list.add("件数: " + js);
                                    list.add("金额: " + (showPricePermission ? "¥" + je : "*"));
                                    ShareBasePopupWindow basePopupWindow = (ShareBasePopupWindow) new XPopup.Builder(AddLsthdActivity.this)
                                            .asCustom(new ShareBasePopupWindow(AddLsthdActivity.this, "零售退货", djbh, list, showPricePermission, true));
                                    basePopupWindow.show();
                                }
                            });
                    }
                }
            }
        }
    }

    /**
     * Only runs for a new document, after the amount rows have arrived: it sets the discount to 1
     * and switches type to 41 to request the default channel, whose first entry
     * getCommonFilterDefault selects.
     */
    private void initDefault() {
        binding.tvDiscount.setText("1");
        this.type = 41;
        mPresenter.getCommonFilter("" + this.type, filterIndex, 15, currentConditions, false, true);
    }

    /**
     * Wires the drawer; opening it snapshots the current selection, resets to the full-list tab
     * and clears the search box, and closing it by any route resets isDrawer.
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
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerBackup = new ArrayList<>(currentTypeList());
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
        // Document details are requested only from showDisplayNames, after keyValues is filled, so
        // showRejectedDetail can map the stored byzd1 back to a price entry.
        mPresenter.getDisplayNames("1");
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    /**
     * The drawer list refreshes only through onRefresh called in code; pull-to-refresh is switched
     * off and load-more pages through getFilterList.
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
     * Any non-empty date, any channel text, or at least one goods line counts as unsaved data for
     * the leave dialog.
     */
    private boolean isHaveData() {
        if (!TextUtils.isEmpty(binding.tvTime.getText().toString())) return true;
        if (!TextUtils.isEmpty(binding.tvQd.getText().toString())) return true;
        if (adapter != null) return adapter.getData().size() > 0;
        return false;
    }

    /**
     * Hides the keyboard, returns to the full-list tab and merges the search text into the filter;
     * for example "{}" with "abc" becomes {"KeyWords":"abc"}, and page 1 is reloaded through
     * onRefresh.
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        keywords = binding.edtSearch.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", keywords);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }


    /**
     * Save-and-quit runs save(true), whose callbacks close the screen on success; quit finishes
     * without saving, and cancel leaves the screen open.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow popupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));
        popupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save(true);
            }
        });
        popupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        popupWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        popupWindow.show();
    }

    /**
     * Checks the header fields in order and returns "" after a toast at the first missing one:
     * channel text, shop, discount, date and salesperson. On success it returns the header JSON.
     * With isSubmit true it also sends the amount rows for an existing djbh and then the header
     * with the detail JSON; isSubmit false only validates and builds the header, which startScan
     * uses as a gate.
     */
    private String save(boolean isSubmit) {
        JSONObject jsonObject = new JSONObject();
        if (djbh != null && djbh.length() > 0) {
            jsonObject.put("djbh", djbh);
        }
        if (TextUtils.isEmpty(binding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return "";
        }
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = currentSelectListQd.get(0).getCode();
        }
        jsonObject.put("qddm", qd);
        if (currentSelectListSd == null || currentSelectListSd.size() == 0) {
            baseShowToast("请选择商店");
            return "";
        }
        jsonObject.put("dm1", currentSelectListSd.get(0).getCode());
        String discount = binding.tvDiscount.getText().toString();
        if (TextUtils.isEmpty(discount)) {
            baseShowToast("请填写折扣");
            return "";
        }
        jsonObject.put("byzd12", discount);
        if (currentSelectListDy != null && currentSelectListDy.size() > 0) {
            jsonObject.put("dm3", currentSelectListDy.get(0).getCode());
            jsonObject.put("dm3_1", currentSelectListDy.get(0).getName());
        }
        String time = binding.tvTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq", time);
        // rq is the chosen date, while yxrq is always today's date.
        jsonObject.put("yxrq", DateUtils.getToday());
        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        jsonObject.put("ygdm", currentSelectListYwy.get(0).getCode());
        String note = binding.tvNote.getText().toString();
        jsonObject.put("bz", TextUtils.isEmpty(note) ? "" : note);
        jsonObject.put("sddm", UserManager.getSYUserShopCode());
        jsonObject.put("user_code", UserManager.getSYUserCode());
        // A key of SJ2, for example, sets xdjg to "5" before it is written as byzd1; a null key
        // leaves xdjg as it was.
        String key = valueEntity.getKey();
        LogUtils.i("选择的价格======" + key);
        getJgxd(key);
        jsonObject.put("byzd1", xdjg);
        jsonObject.put("ll", isJs);
        jsonObject.put("zdr", jzr);
        // byzd4 is only sent when editing an existing document.
        if (viewType == 2) {
            jsonObject.put("byzd4", jzr);
        }
        String saveJson = jsonObject.toJSONString();
        if (isSubmit) {
            // The detail JSON includes the queued deleteList and deleteMainList entries as well as
            // the current lines.
            String detailJson = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            // getJsDetail returns null when no amount row is checked and none was stored, so
            // TextUtils.isEmpty skips the amount save; its two error markers stop the whole save
            // before the header is sent.
            String jsDetailJson = getJsDetail();
            if (!TextUtils.isEmpty(jsDetailJson) && !TextUtils.isEmpty(djbh)) {
                if ("js_error".equals(jsDetailJson)) {
                    ToastUtils.showShort("收款金额不正确");
                    return "";
                }
                if ("empty".equals(jsDetailJson)) {
                    ToastUtils.showShort("请填写金额");
                    return "";
                }
                mPresenter.lsthdSaveJs(djbh, jsDetailJson);
            }
            mPresenter.lsthdSave(saveJson, detailJson);
        }
        return saveJson;
    }

    /**
     * Builds the amount rows to save. It sums the amounts of checked rows and compares that sum
     * with totalJe as formatted text, marks new checked rows inserting, marks stored rows whose
     * jsfs is no longer checked deleting, and emits the deleting rows first and then every checked
     * row. Example: stored A and B, the user unchecks B and checks C, giving B deleting, A
     * updating and C inserting.
     */
    private String getJsDetail() {
        JSONArray jsArray = new JSONArray();
        List<CommonFilterEntity.EntitiesDTO> entities = recordAdapter.getData();
        double sum = 0;
        for (CommonFilterEntity.EntitiesDTO entity : entities) {
            if (entity.isCheck()) {
                String je = entity.getJe();
                double v = 0;
                try {
                    // An amount that does not parse counts as 0 in the sum, so a checked row with
                    // text that does not parse can still pass when the other rows already match
                    // the total.
                    v = Double.parseDouble(je);
                } catch (NumberFormatException ignored) {
                }
                sum += v;
            }
        }
        // Comparing formatted text lets sums such as 33.3 plus 66.7 match a total of 100 even when
        // the doubles differ in their last bits.
        String s = NumberUtils.formatDouble(sum);
        String js = NumberUtils.formatDouble(totalJe);
        if (!s.equals(js)) {
            return "js_error";
        }
        for (CommonFilterEntity.EntitiesDTO entity : entities) {
            String je = entity.getJe();
            LogUtils.i("====" + je);
            // Runs after the sum check, so an empty amount on a checked row is reported as "empty"
            // only when the remaining rows already add up to the total.
            if (entity.isCheck() && TextUtils.isEmpty(je)) {
                return "empty";
            }
        }
        for (CommonFilterEntity.EntitiesDTO entity : entities) {
            if (entity.isCheck() && TextUtils.isEmpty(entity.getStatus())) {
                entity.setStatus(STATE_INS);
            }
        }
        // xhskdmx holds the amount rows loaded from the server; checkSelect also flips each
        // still-checked match to updating and copies its mxbh.
        if (xhskdmx != null && xhskdmx.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.JsinfoBean jsinfo : xhskdmx) {
                boolean b = checkSelect(jsinfo, entities);
                if (!b) {
                    jsinfo.setStatus(STATE_DEL);
                }
            }
            for (WholesaleDetailBean.DataBeanX.JsinfoBean jsinfo : xhskdmx) {
                //拼装删除数据
                if (STATE_DEL.equals(jsinfo.getStatus())) {
                    JSONObject jsObject = new JSONObject();
                    jsObject.put("djbh", djbh);
                    jsObject.put("dm1", sdCode);
                    jsObject.put("jsfs", jsinfo.getJsfs());
                    jsObject.put("je", jsinfo.getJe());
                    String mibh = jsinfo.getMibh();
                    String mxbh = jsinfo.getMxbh();
                    // A mibh or mxbh of "0" is left out of the row instead of being sent.
                    if (!"0".equals(mibh)) jsObject.put("mibh", mibh);
                    if (!"0".equals(mxbh)) jsObject.put("mxbh", mxbh);
                    jsObject.put("update_status", jsinfo.getStatus());
                    jsArray.add(jsObject);
                }
            }
        }
        for (CommonFilterEntity.EntitiesDTO entity : entities) {
            if (entity.isCheck()) {
                JSONObject jsObject = new JSONObject();
                jsObject.put("djbh", djbh);
                jsObject.put("dm1", sdCode);
                jsObject.put("jsfs", entity.getCode());
                jsObject.put("je", entity.getJe());
                int mibh = entity.getMibh();
                int mxbh = entity.getMxbh();
                // A new document sends every checked row as inserting; otherwise the status set
                // above or in checkSelect is sent.
                if (viewType == 1) {
                    if (mibh != 0) {
                        jsObject.put("mibh", mibh);
                    }
                    if (mxbh != 0) {
                        jsObject.put("mxbh", mxbh);
                    }
                    jsObject.put("update_status", STATE_INS);
                } else {
                    if (mibh != 0) {
                        jsObject.put("mibh", mibh);
                    }
                    if (mxbh != 0) {
                        jsObject.put("mxbh", mxbh);
                    }
                    jsObject.put("update_status", entity.getStatus());
                }
                jsArray.add(jsObject);
            }
        }
        if (jsArray.size() == 0) return null;
        return jsArray.toJSONString();
    }

    /**
     * Returns true for the first checked row whose code equals the stored jsfs; as a side effect
     * it copies the stored mxbh, which must be an integer string, and marks that row updating.
     */
    private boolean checkSelect(WholesaleDetailBean.DataBeanX.JsinfoBean jsinfo, List<CommonFilterEntity.EntitiesDTO> entities) {
        for (CommonFilterEntity.EntitiesDTO entity : entities) {
            if (entity.isCheck() && entity.getCode().equals(jsinfo.getJsfs())) {
                LogUtils.i("STATE_UPDATE====" + entity.getName());
                entity.setMxbh(Integer.parseInt(jsinfo.getMxbh()));
                entity.setStatus(STATE_UPDATE);
                return true;
            }
        }
        return false;
    }

    /**
     * For modes other than new it first starts the detail load, then keeps only the BZSJ and SJ1
     * to SJ4 names, upper-cased, in the order received.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> entity) {
        if (viewType != 1) {
            getList();
        }
        if (entity != null && entity.size() > 0) {
            for (int i = 0; i < entity.size(); i++) {
                KeyValueEntity valueEntity = null;
                String value = entity.get(i).getParamDisplay();
                String key = entity.get(i).getParamName();
                switch (key.toUpperCase()) {
                    case "BZSJ":
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                        valueEntity = new KeyValueEntity();
                        valueEntity.setKey(key.toUpperCase());
                        valueEntity.setValue(value);
                        keyValues.add(valueEntity);
                        break;
                }
            }
        }
    }

    /**
     * Applies a shop's customer info. The stored price key is mapped by position (BZSJ 0, SJ1 1 up
     * to SJ4 4) when the user may use it, otherwise the first permitted entry is chosen. A
     * discount of 0 is shown as 1, and the salesperson becomes the single selection or is cleared.
     */
    @Override
    public void showKehuInfo(WholesaleInfoBean entity) {
        WholesaleInfoBean.DataBean data = entity.getData();
        isJs = data.getByzd1();
        String key = data.getJgsd();
        if (PermissionUtil.checkPricePermission(key)) {
            KeyValueEntity keyValueEntity = null;
            // Each check is guarded by the list size, so a short keyValues list leaves
            // keyValueEntity null and the price row unchanged.
            if ("BZSJ".equals(key) && keyValues.size() > 0) {
                keyValueEntity = keyValues.get(0);
            }
            if ("SJ1".equals(key) && keyValues.size() > 1) {
                keyValueEntity = keyValues.get(1);
            }
            if ("SJ2".equals(key) && keyValues.size() > 2) {
                keyValueEntity = keyValues.get(2);
            }
            if ("SJ3".equals(key) && keyValues.size() > 3) {
                keyValueEntity = keyValues.get(3);
            }
            if ("SJ4".equals(key) && keyValues.size() > 4) {
                keyValueEntity = keyValues.get(4);
            }
            if (keyValueEntity != null) {
                keyValueEntity.setSelected(true);
                binding.tvJgxd.setText(keyValueEntity.getValue());
                // valueEntity keeps its own object; only the key and value are copied, so the
                // selected flag stays on the keyValues entry.
                valueEntity.setKey(keyValueEntity.getKey());
                valueEntity.setValue(keyValueEntity.getValue());
            }
        } else {
            if (keyValues != null && keyValues.size() > 0) {
                for (KeyValueEntity keyValueEntity : keyValues) {
                    if (PermissionUtil.checkPricePermission(keyValueEntity.getKey())) {
                        keyValueEntity.setSelected(true);
                        binding.tvJgxd.setText(keyValueEntity.getValue());
                        valueEntity.setKey(keyValueEntity.getKey());
                        valueEntity.setValue(keyValueEntity.getValue());
                        break;
                    }
                }
            }
        }

        // For example zk 0.85 is shown through fromatDouble2, while a server value of 0 is treated
        // as 1.
        double zk = data.getZk();
        if (zk == 0) {
            zk = 1;
        }
        binding.tvDiscount.setText(NumberUtils.fromatDouble2(zk));
        String ywymc = data.getYgmc();
        if (!TextUtils.isEmpty(ywymc)) {
            binding.tvYwy.setText(ywymc);
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName(ywymc);
            entitiesDTO.setCode(data.getYgdm());
            entitiesDTO.setCheck(true);
            currentSelectListYwy.clear();
            currentSelectListYwy.add(entitiesDTO);
        } else {
            currentSelectListYwy.clear();
            binding.tvYwy.setText("");
        }
    }

    /**
     * A presenter reply for one goods code opens the size popup; the isEditType argument is passed
     * as false here.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean waitBean) {
        showBottomGoodsDetail(entity, waitBean, false);
    }

    /**
     * Builds a detail JSON array: each queued SKU delete is put back into its goods line with the
     * deleting state, every removed line is written first with all its SKUs as deleting and the
     * removed-line queue is emptied, and then every current line follows.
     */
    private String getDetail() {
        JSONArray jsonArray = new JSONArray();

        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skusBean : deleteList) {
                skusBean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                    if (dataBean.getSpdm().equals(skusBean.getSpdm())) {
                        dataBean.getSku().add(skusBean);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : deleteMainList) {
                jsonArray.add(getJsonObject(bean, bean.getSku(), true));
            }
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            jsonArray.add(getJsonObject(bean, bean.getSku(), false));
        }
        return jsonArray.toJSONString();
    }

    /**
     * Serialises one goods line with its SKU rows; isDelete forces every SKU to deleting.
     * Unchanged SKUs are skipped, and a SKU with no known state is still written but without
     * update_status.
     */
    private JSONObject getJsonObject(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skus, boolean isDelete) {
        JSONArray jsonArray = new JSONArray();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skus) {
            if (isDelete) skuBean.setState(STATE_DEL);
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
                skuObject.put("update_status", STATE_INS);
            } else if (STATE_UPDATE.equals(state)) {
                skuObject.put("update_status", STATE_UPDATE);
            } else if (STATE_DEL.equals(state)) {
                skuObject.put("update_status", STATE_DEL);
            } else if (STATE_UN.equals(state)) {
                continue;
            }
            jsonArray.add(skuObject);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bz", bean.getBz());
        jsonObject.put("bzj", bean.getBzj());
        jsonObject.put("ckj", bean.getCkj());
        jsonObject.put("dj", bean.getDj());
        jsonObject.put("je", bean.getJe());
        jsonObject.put("sl", bean.getSl());
        jsonObject.put("spdm", bean.getSpdm());
        jsonObject.put("spmc", bean.getSpmc());
        jsonObject.put("zk", bean.getZk());
        jsonObject.put("sku", jsonArray);
        return jsonObject;
    }

    /**
     * Sets up the amount list and the goods list. entities is not assigned yet at this point; its
     * rows are added later through recordAdapter.addData in getCommonFilterDefault.
     */
    private void initRecyclerView() {
        binding.rvLsxhJs.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordAdapter(entities);
        binding.rvLsxhJs.setAdapter(recordAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(linearLayoutManager);
        adapter = new WholesaleLinShouAdapter(list);
        // Show type 0 is the read-only line layout; new and editing modes use 1.
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        // A new document has no server pages yet, so paging of goods lines stays off until a djbh
        // exists.
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new WholesaleLinShouAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {
                // Tapping a line in read-only mode does nothing; otherwise the cached goods detail
                // is reused, or the full size list is fetched in one page of Integer.MAX_VALUE
                // rows and returns through showGoodsDetailList.
                if (viewType == 0) return;
                if (goodCarMap.containsKey(bean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(bean.getSpdm()), bean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE,
                            bean.getSpdm(),
                            "",
                            TextUtils.isEmpty(sdCode) ? UserManager.getSYUserShopCode() : sdCode,
                            "zbdj", TableName,
                            TextUtils.isEmpty(sdCode) ? "" : sdCode,
                            TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            binding.tvDiscount.getText().toString(),
                            qdCode,
                            TextUtils.isEmpty(djbh) ? "" : djbh,
                            bean);
                }
            }
        });

        // addHeaderView also starts the type 39 request that fills the amount rows, so it runs
        // once here with the adapter already in place.
        addHeaderView();
        addFooterView();
    }

    /**
     * Rebuilds the footer each time, removing any earlier one first, with jzr as the preparer and
     * djbh placed according to noticeType.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        footerBinding = FooterEditDistributionBinding.inflate(getLayoutInflater());
        footerBinding.tvNoteTitle.setText("零售销货单号");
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
     * Prefills today's date and wires the toggles. In read-only mode the more-menu is built from
     * button permissions and the cached status; in the editing modes every header row becomes
     * clickable. It ends by requesting the type 39 list with page size 200, whose first result
     * fills the amount rows.
     */
    public void addHeaderView() {
        binding.tvTime.setText(DateUtils.getToday());
        binding.rlSwitch.setOnClickListener(this);
        binding.ivWholesaleSwitchMain.setOnClickListener(this);

        binding.questionHot.setOnClickListener(this);
        binding.questionCategory.setOnClickListener(this);
        if (viewType == 0) {
            binding.llEdit.setVisibility(View.GONE);
            // Only documents opened from the cached list with a valid position get a status menu;
            // otherwise read-only mode has none.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                ChannelNoticeListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                ChannelNoticeListBean.RjStatus status = dataBean.getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermissions = PermissionUtil.getDocumentPermission("MSA95");
                // Without permission data the menus stay empty.
                if (documentPermissions == null) documentPermissions = new ArrayList<>();
                draftList = new ArrayList<>();
                sendList = new ArrayList<>();
                recordList = new ArrayList<>();
                // Draft menu entries come from button codes QX57, QX48 and QX11, in the order the
                // permission list holds them.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO documentPermission : documentPermissions) {
                    if ("QX57".equals(documentPermission.getButtonCode())) {
                        if (documentPermission.isHasPermission()) draftList.add("验收");
                    } else if ("QX48".equals(documentPermission.getButtonCode())) {
                        if (documentPermission.isHasPermission()) draftList.add("修改");
                    } else if ("QX11".equals(documentPermission.getButtonCode())) {
                        if (documentPermission.isHasPermission()) draftList.add("删除");
                    }
                }
                // The send menu takes QX58 and QX72, and the record menu takes QX72 alone.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO documentPermission : documentPermissions) {
                    if ("QX58".equals(documentPermission.getButtonCode())) {
                        if (documentPermission.isHasPermission()) sendList.add("记账");
                    } else if ("QX72".equals(documentPermission.getButtonCode())) {
                        if (documentPermission.isHasPermission()) sendList.add("反审");
                    }
                }
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO documentPermission : documentPermissions) {
                    if ("QX72".equals(documentPermission.getButtonCode())) {
                        if (documentPermission.isHasPermission()) recordList.add("反审");
                    }
                }
                // A DRAFT or SEND status always installs a menu, even an empty one; RECORD
                // installs one only when recordList has entries, and any other status leaves
                // eventAdapter null.
                if (status == ChannelNoticeListBean.RjStatus.DRAFT) {
                    initMorePopup(draftList);
                } else if (status == ChannelNoticeListBean.RjStatus.SEND) {
                    initMorePopup(sendList);
                    binding.rlDocStatus.setVisibility(View.VISIBLE);
                    binding.tvDocStatus.setText("已验收");
                } else if (status == ChannelNoticeListBean.RjStatus.RECORD) {
                    binding.rlDocStatus.setVisibility(View.VISIBLE);
                    binding.tvDocStatus.setText("已记账");
                    if (recordList.size() > 0) {
                        initMorePopup(recordList);
                    }
                }
            }
        } else {
            binding.llQd.setOnClickListener(this);
            binding.llSd.setOnClickListener(this);
            binding.llDy.setOnClickListener(this);
            binding.llMember.setOnClickListener(this);
            binding.llDiscount.setOnClickListener(this);
            binding.llYwy.setOnClickListener(this);
            binding.llJgxd.setOnClickListener(this);
            binding.llTime.setOnClickListener(this);
            binding.llNote.setOnClickListener(this);
            binding.llScan.setOnClickListener(this);
            binding.llScanMore.setOnClickListener(this);
            binding.llAddGoods.setOnClickListener(this);
        }
        this.type = 39;
        mPresenter.getCommonFilter("" + this.type, filterIndex, 200, currentConditions, false, true);
    }

    /**
     * Builds the drop-down more-menu from the given labels and puts it behind the right title
     * image. Each tap dismisses the menu, stores the document from docStatusList into dataBean and
     * dispatches on the label; every action except edit asks for confirmation first.
     */
    private void initMorePopup(List<String> list) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(AddLsthdActivity.this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rvDocEvent = (RecyclerView) mMenuPop.findViewById(R.id.rv_doc_event);
        rvDocEvent.setLayoutManager(new LinearLayoutManager(AddLsthdActivity.this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_event, s);
                // The divider under the last entry is hidden.
                holder.setGone(R.id.view_event_line, getItemPosition(s) == eventAdapter.getData().size() - 1);
            }
        };
        rvDocEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                if (data.size() > position) {
                    // initMorePopup is only reached when docStatusPosition is not -1, so this
                    // guard only checks the upper bound.
                    if (docStatusList == null || docStatusList.size() <= docStatusPosition) {
                        return;
                    }
                    dataBean = docStatusList.get(docStatusPosition);
                    String event = (String) data.get(position);
                    if ("修改".equals(event)) {
                        eventEdit();
                    } else if ("删除".equals(event)) {
                        DialogUtil.showConfirmDialog(AddLsthdActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.lsthdDelete(djbh);
                                    }
                                });
                    } else if ("验收".equals(event)) {
                        DialogUtil.showConfirmDialog(AddLsthdActivity.this, "温馨提示", "该单据是否真的验收吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Accepting first saves: showSaveSuccess sees isCheck,
                                        // resets it and calls send with the stored dataBean, which
                                        // leads to lsthdAccept.
                                        isCheck = true;
                                        save(true);
                                    }
                                });
                    } else if ("记账".equals(event)) {
                        DialogUtil.showConfirmDialog(AddLsthdActivity.this, "温馨提示", "该单据是否真的记账吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This entry calls acceptance, which ends in lsthdRecord, not
                                // lsthdAccept.
                                acceptance(dataBean);
                            }
                        });
                    } else if ("反审".equals(event)) {
                        DialogUtil.showConfirmDialog(AddLsthdActivity.this, "温馨提示", "该单据是否真的反审吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reverseApproval(dataBean);
                                    }
                                });
                    }
                }
            }
        });

        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is shifted 56 dp to the left of the title image.
                mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56), 0);
            }
        });
    }

    /**
     * Switches a read-only document into editing mode 2. Every SKU is reset to unchanged so that
     * only later edits reach the server, the header rows get the click listeners they lacked in
     * read-only mode, and the save button replaces the other title images.
     */
    private void eventEdit() {
        viewType = 2;
        recordAdapter.setIsEditViewType(viewType);
        binding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : adapter.getData()) {
            data.setEdit(true);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : data.getSku()) {
                skuBean.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        binding.llQd.setOnClickListener(this);
        binding.llSd.setOnClickListener(this);
        binding.llDy.setOnClickListener(this);
        binding.llMember.setOnClickListener(this);
        binding.llDiscount.setOnClickListener(this);
        binding.llYwy.setOnClickListener(this);
        binding.llJgxd.setOnClickListener(this);
        binding.llTime.setOnClickListener(this);
        binding.llNote.setOnClickListener(this);
        binding.llScan.setOnClickListener(this);
        binding.llScanMore.setOnClickListener(this);
        binding.llAddGoods.setOnClickListener(this);
        goneRightImg();
        goneRightImgV2();
    }

    /**
     * Returns to read-only after the status moves past draft; the header listeners stay
     * registered, but their handlers return early while viewType is 0.
     */
    private void eventEditFalse() {
        viewType = 0;
        binding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : adapter.getData()) {
            data.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Starts acceptance with timeType 0. time_rule from SPUtils, defaulting to "1": rules 0 and 1
     * open the date picker, 2 uses the current time and 3 uses the document date; any other value
     * does nothing.
     */
    private void send(ChannelNoticeListBean.DataBean dataBean) {
        String documentCode = dataBean.getDjbh();
        String postDate = dataBean.getRq();
        timeType = 0;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(dataBean, postDate, time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(dataBean, postDate, time_rule);
        } else if ("2".equals(time_rule)) {
            mPresenter.lsthdAccept(documentCode, UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {//单据日期
            mPresenter.lsthdAccept(documentCode, UserManager.getUserName(), postDate);
        }
    }

    /**
     * The calendar result goes to showAlert, and the confirmed time is used according to timeType
     * at the moment of confirmation.
     */
    private void showTimeSelect(ChannelNoticeListBean.DataBean dataBean, String postDate, String type) {
        CalendarBottomSheetDialogFragment dialogFragment = CalendarBottomSheetDialogFragment.newInstance(postDate, type);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(dataBean, selectedDate);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * 确认所选时间后执行验收或记账
     */
    private void showAlert(ChannelNoticeListBean.DataBean dataBean, String selectedDate) {
        // The chosen date is shown for confirmation, and the time the popup returns, not the raw
        // selection, is what gets sent.
        AlertTimeRulePopuWindow popupWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, selectedDate));
        popupWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + popupWindow.getTime());
                doTimeSelectApproval(dataBean, popupWindow);
            }
        });
        popupWindow.show();
    }

    /**
     * timeType 0 accepts and 1 records; other values send nothing.
     */
    private void doTimeSelectApproval(ChannelNoticeListBean.DataBean dataBean, AlertTimeRulePopuWindow popupWindow) {
        if (timeType == 0) {
            mPresenter.lsthdAccept(dataBean.getDjbh(), UserManager.getUserName(), popupWindow.getTime());
        } else if (timeType == 1) {
            mPresenter.lsthdRecord(dataBean.getDjbh(), UserManager.getUserName(), popupWindow.getTime());
        }
    }

    /**
     * Same rules as send, but with timeType 1, so every path ends in lsthdRecord.
     */
    private void acceptance(ChannelNoticeListBean.DataBean dataBean) {
        String documentCode = dataBean.getDjbh();
        String postDate = dataBean.getRq();
        timeType = 1;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(dataBean, postDate, time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(dataBean, postDate, time_rule);
        } else if ("2".equals(time_rule)) {
            mPresenter.lsthdRecord(documentCode, UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {//单据日期
            mPresenter.lsthdRecord(documentCode, UserManager.getUserName(), postDate);
        }
    }

    /**
     * Sends a multipart request with the document's djbh, the user name and the current time;
     * status 1 reloads the status through showSuccessFinish, anything else shows the server
     * message, and transport failures are ignored.
     */
    private void reverseApproval(ChannelNoticeListBean.DataBean dataBean) {
        String djbh = dataBean.getDjbh();
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, djbh, UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity entity) {
                if (entity.getStatus() == 1) {
                    showSuccessFinish("反审成功");
                } else {
                    showErrorToast(entity.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Opens the size popup for one goods line. Data with no rows shows nothing. Sizes already
     * present in mList for the same goods code, gg1 name and code, and gg2 name and code are
     * prefilled with their counts, cast to int. On confirm the line is rebuilt, the totals are
     * recomputed and the change is uploaded.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean waitBean, boolean isEditType) {
        if (entity == null || entity.getData() == null || entity.getData().size() <= 0) {
            return;
        }
        // editBottomData reads the line back from the entity through getMiDetail to key
        // goodCarMap.
        entity.setMiDetail(waitBean);

        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
            for (SyGoodsDetailEntity.DataBean dataBean : entity.getData()) {
                if (dataBean.getGoodsCode().equals(skuBean.getSpdm())
                        && skuBean.getGg1mc().equals(dataBean.getGg1mc())
                        && skuBean.getGg1dm().equals(dataBean.getGg1dm())) {
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : dataBean.getSizeinfo()) {
                        if (sizeinfoBean.getGg2mc().equals(skuBean.getGg2mc())
                                && sizeinfoBean.getGg2dm().equals(skuBean.getGg2dm())) {
                            sizeinfoBean.setSelectCount((int) skuBean.getSl());
                            sizeinfoBean.setSl_1((int) skuBean.getSl_1());
                        }
                    }
                }
            }
        }
        BottomGoodsEditPopuWindown popupWindow = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                .asCustom(new BottomGoodsEditPopuWindown(this, entity, showPricePermission));
        popupWindow.show();
        popupWindow.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
            @Override
            public void onClick(SyGoodsDetailEntity entity) {
                LogUtils.i("购物车确认");
                editBottomData(entity, waitBean);
                showTotalNumAndJe();
                autoUpdata();
                adapter.notifyDataSetChanged();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Rebuilds one goods line from the popup. Its count and amount are reset, the size table is
     * rebuilt, a new SKU is added for each selected size not yet in mList, and every SKU whose
     * size now has 0 is removed. Example: Red with S(ggwz2 1)=2 and M(2)=3 at dj 10 gives header
     * [颜色尺码, S, M], row [Red, 2, 3], sl 5 and je 50.
     */
    private void editBottomData(SyGoodsDetailEntity detailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean waitBean) {
        goodCarMap.put(detailEntity.getMiDetail().getSpdm(), detailEntity);
        //获取数据
        List<SyGoodsDetailEntity.DataBean> data = detailEntity.getData();
        //金额件数要更新
        waitBean.setJe(0);
        // Count and amount are accumulated again below from zero.
        waitBean.setSl(0);

        //修改表格数据
        List list = waitBean.getGoodsSkuDetails();
        // The table is rebuilt in place inside the line's own list object.
        list.clear();
        List title = new ArrayList(Collections.singletonList("颜色尺码"));
        list.add(title);
        // Size name mapped to its ggwz2 position; one column per size name across all colours,
        // with the last position seen for a name winning. Integer.parseInt throws if ggwz2 is not
        // numeric.
        Map<String, Integer> map = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean dataBean : data) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                if (sizeinfoBean.getSelectCount() > 0) {
                    map.put(sizeinfoBean.getGg2mc(), Integer.parseInt(sizeinfoBean.getGgwz2()));
                }
            }
        }
        // The stream path needs API 24; older devices sort the keys with a comparator. Both paths
        // append the names sorted by position to the header row, which list.get(0) and title both
        // point to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sortedKeys = map.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            List<String> aa = (List) list.get(0);
            aa.addAll(sortedKeys);
        } else {
            List<String> sortedKeys = new ArrayList<>(map.keySet());
            Collections.sort(sortedKeys, (a, c) -> map.get(a).compareTo(map.get(c)));
            title.addAll(sortedKeys);
        }
        for (SyGoodsDetailEntity.DataBean dataBean : data) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeInfo = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeInfoBean : sizeInfo) {
                String spdm = dataBean.getGoodsCode();
                String spmc = dataBean.getGoodsName();
                if (sizeInfoBean.getSelectCount() > 0) {
                    String flag = dataBean.getGg1mc();
                    String title1 = sizeInfoBean.getGg2mc();
                    // Only sizes missing from mList become new inserting SKUs, copying price
                    // fields from the line and attached to every matching line through
                    // addMainList.
                    if (!DataManageUtils.haveSubmitList(sizeInfoBean, spdm, mList, waitBean)) {
                        LogUtils.i(spmc + "  添加新的上传商品明细" + flag + title1);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skusBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skusBean.setState(STATE_INS);
                        skusBean.setSl(sizeInfoBean.getSelectCount());
                        skusBean.setSpmc(spmc);
                        skusBean.setSpdm(spdm);
                        skusBean.setGg1mc(sizeInfoBean.getGg1mc());
                        skusBean.setGg1dm(sizeInfoBean.getGg1dm());
                        skusBean.setGg2mc(sizeInfoBean.getGg2mc());
                        skusBean.setGg2dm(sizeInfoBean.getGg2dm());
                        skusBean.setJe(waitBean.getJe());
                        skusBean.setDj(waitBean.getDj());
                        skusBean.setBzj(waitBean.getBzj());
                        skusBean.setCkj(waitBean.getCkj());
                        skusBean.setZk(waitBean.getZk());
                        skusBean.setIsbh(waitBean.getIsbh());
                        addMainList(skusBean);
                        mList.add(skusBean);
                    }
                    int b = sizeInfoBean.getSelectCount();
                    // An unknown colour gets a new row starting with its name, placed at the end
                    // of the table.
                    int rowIndex = waitBean.getColorRowIndex(flag);
                    if (rowIndex == -1) {
                        List newRow = new ArrayList(Collections.singletonList(flag));
                        list.add(newRow);
                        rowIndex = list.size() - 1;
                    }

                    // Shorter rows are padded with nulls so the count can be set at the size's
                    // column.
                    int colIndex = ((List) list.get(0)).indexOf(title1);
                    while (((List) list.get(rowIndex)).size() <= colIndex) {
                        ((List) list.get(rowIndex)).add(null);
                    }

                    ((List) list.get(rowIndex)).set(colIndex, b);
                    // je is recomputed from the running count each time, so after the last size it
                    // equals dj times the line's total count.
                    waitBean.setSl(waitBean.getSl() + b);
                    waitBean.setJe(NumberUtils.multiply(Double.parseDouble(waitBean.getDj()), waitBean.getSl()));
                } else {
                    // A size set to 0 removes every matching SKU from mList.
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skusBean = iterator.next();
                        if (skusBean.getSpdm().equals(spdm)
                                && skusBean.getGg1dm().equals(sizeInfoBean.getGg1dm())
                                && skusBean.getGg2dm().equals(sizeInfoBean.getGg2dm())) {
                            // A new document uploads its SKUs as they are added, so a dropped
                            // size also leaves its goods row and is queued in deleteList.
                            if (viewType == 1) { //新增单据直接删除
                                // In new-document mode the SKU also leaves the line's own sku list
                                // and is queued for deletion.
                                waitBean.getSku().remove(skusBean);
                                deleteList.add(skusBean);
                                iterator.remove();
                            } else {
                                // When editing, a SKU added in this session is only dropped
                                // locally, while a stored one is queued in deleteList to be
                                // deleted on the server.
                                if (STATE_INS.equals(skusBean.getState())) {//上传状态  本地删除
                                    iterator.remove();
                                } else {//不是新增就要从接口删除
                                    deleteList.add(skusBean);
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
     * Attaches a new SKU to every goods line with the same spdm.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skusBean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            if (dataBean.getSpdm().equals(skusBean.getSpdm())) {
                dataBean.getSku().add(skusBean);
            }
        }
    }

    /**
     * Recomputes totals from the goods lines; ks counts lines with a positive count. Example:
     * lines with sl 3 and 0 give totalNum 3 and ks 1.
     */
    private void showTotalNumAndJe() {
        if (binding.llStoreTotal == null) return;
        binding.llStoreTotal.setVisibility(View.VISIBLE);
        binding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        int ks = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            int sl = dataBean.getSl();
            if (sl > 0) {
                ks = ks + 1;
            }
            totalNum += sl;
            totalJe = NumberUtils.add(totalJe, dataBean.getJe());
        }
        binding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        binding.tvStoreJe.setText(showPricePermission ? NumberUtils.formatDouble(Double.valueOf(totalJe)) : "*");
        binding.tvStoreKs.setText("" + ks);
    }

    /**
     * Returns true when something is missing, after a toast for the first gap in this order:
     * channel, shop, salesperson, discount, price; scanning and adding goods stop on true.
     */
    private boolean checkEdit() {
        if (TextUtils.isEmpty(binding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return true;
        }
        if (TextUtils.isEmpty(binding.tvSd.getText().toString())) {
            baseShowToast("请选择商店");
            return true;
        }
        if (TextUtils.isEmpty(binding.tvYwy.getText().toString())) {
            baseShowToast("请选择业务员");
            return true;
        }
        if (TextUtils.isEmpty(binding.tvDiscount.getText().toString())) {
            baseShowToast("请填写折扣");
            return true;
        }
        if (TextUtils.isEmpty(binding.tvJgxd.getText().toString())) {
            baseShowToast("请选择价格选定");
            return true;
        }
        return false;
    }

    /**
     * True once any goods line exists; the channel, shop, member, discount and price rows return
     * early then, so those header values can only change while the list is empty.
     */
    private boolean checkListSize() {
        return adapter.getData().size() > 0;
    }

    /**
     * Only storeOrPrice -1 has an effect: the popup's price text goes into tvDiscount as entered.
     */
    private void editPrice(int storeOrPrice, String oldPrice, int position, int inputFormat) {
        EditFormPricePopupWindow popupWindow = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this, inputFormat));
        popupWindow.setTitle("请输入折扣（0-1的小数）");
        popupWindow.setOldPrice(oldPrice);
        popupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (storeOrPrice == -1) {
                    binding.tvDiscount.setText(popupWindow.price);
                }
            }
        });
        popupWindow.show();
    }

    /**
     * Date-only picker limited to 2013-01-01 through 2050-12-31, since Calendar months count from
     * 0; the chosen date is written to the given view.
     */
    public void setDate(TextView tView) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(AddLsthdActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tView.setText(DateUtils.getDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每item全部显示
                .isDialog(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        // The picker is built as a dialog; it is placed full width at the bottom and is only shown
        // when that dialog exists.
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
                dialogWindow.setWindowAnimations(com.galronex.f8laike.R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }

    /**
     * Unlike showKehuInfo, this replaces valueEntity with the popup's own entry object; xdjg is
     * updated later by getJgxd when it is next needed.
     */
    private void showCheckPopup() {
        PricePopupWindow popupWindow = (PricePopupWindow) new XPopup.Builder(AddLsthdActivity.this)
                .asCustom(new PricePopupWindow(AddLsthdActivity.this, keyValues));
        popupWindow.setTitle("请选择选定价格");
        popupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(popupWindow!=null && popupWindow.entity!=null){
                    LogUtils.i(popupWindow.entity.getValue() + "===" +popupWindow.entity.getKey());
                    valueEntity = popupWindow.entity;
                    binding.tvJgxd.setText(popupWindow.entity.getValue());
                }
            }
        });
        popupWindow.show();
    }

    /**
     * Opens the note editor prefilled with the current note and writes the result back on confirm.
     */
    public void showMyDialog() {
        NotePopuWindown popupWindow = (NotePopuWindown) new XPopup.Builder(AddLsthdActivity.this)
                .asCustom(new NotePopuWindown(AddLsthdActivity.this, binding.tvNote.getText().toString()));
        popupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(popupWindow!=null){
                    String note = popupWindow.getNote();
                    binding.tvNote.setText(note);
                }
            }
        });
        popupWindow.show();
    }

    /**
     * Empties the goods lines but leaves mList and the delete queues as they are.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Empties the drawer rows and refreshes the drawer adapter when it exists.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) resultAdapter.notifyDataSetChanged();
    }

    /**
     * getJgxd runs first so every request below uses a current xdjg. Request 202 with no result
     * text reads the goods saved in the local database, otherwise the result JSON is priced. A
     * single scan sends [{"sptm":code,"sl":"1","syfs":"sm"}], and a continuous scan sends the
     * scanner's text as it is, with isLxsm set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getJgxd(valueEntity.getKey());
        if (resultCode == Activity.RESULT_OK && requestCode == 202) {
            String reusltGoodsCars = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            if (TextUtils.isEmpty(reusltGoodsCars)) {
                List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (goodsDetailBeans != null) {
                    LogUtils.i("选择的商品数量=====" + goodsDetailBeans.size());
                    this.showGoodsPriceList2(goodsDetailBeans);
                }
            } else {
                mPresenter.getGoodPriceList(reusltGoodsCars, sdCode, "", "0", false, djbh, TableName, qdCode, sdCode, xdjg, binding.tvDiscount.getText().toString());
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            String saoMaResult = CameraScan.parseScanResult(data);
            JSONArray array = new JSONArray();
            JSONObject saoMaData = new JSONObject();
            saoMaData.put("sptm", saoMaResult);
            saoMaData.put("sl", "1");
            saoMaData.put("syfs", "sm");
            array.add(saoMaData);
            isAutoSave = true;
            // Scan requests pass flag true, so a failed lookup also plays the failure sound.
            mPresenter.getGoodPriceList(array.toJSONString(), sdCode, "", "0", true, djbh, TableName, qdCode, sdCode, xdjg, binding.tvDiscount.getText().toString());
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            String scanResult = data.getStringExtra(CameraScan.SCAN_RESULT);
            if (scanResult != null) {
                isLxsm = true;
                isAutoSave = true;
                mPresenter.getGoodPriceList(scanResult, sdCode, "", "0", true, djbh, TableName, qdCode, sdCode, xdjg, binding.tvDiscount.getText().toString());
            }
        }
    }

    /**
     * Turns goods from the local database into goods lines. The stored rows are deleted first,
     * goods already present are skipped, and rows with the same spdm share one new line while its
     * count and amount add up. Each new SKU takes mibh as the largest in mList plus one; for
     * example a largest of 4 gives 5 and then 6.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> goodsDetailBeans) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (goodsDetailBeans != null && goodsDetailBeans.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> goodsMap = new HashMap<>();
            for (GoodsDetailBean goodsDetailBeanLin : goodsDetailBeans) {
                if (DataManageUtils.haveMlist(goodsDetailBeanLin, adapter, mList)) continue;
                if (goodsMap.containsKey(goodsDetailBeanLin.getSpdm())) {//添加sku
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsBean = goodsMap.get(goodsDetailBeanLin.getSpdm());

                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skusBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skusBean.setState(STATE_INS);
                    skusBean.setGg1mc(goodsDetailBeanLin.getGg1_mc());
                    skusBean.setGg1dm(goodsDetailBeanLin.getGg1_dm());
                    skusBean.setGg2mc(goodsDetailBeanLin.getGg2_mc());
                    skusBean.setGg2dm(goodsDetailBeanLin.getGg2_dm());
                    skusBean.setGgwz2(goodsDetailBeanLin.getGgwz2());
                    skusBean.setSpdm(goodsDetailBeanLin.getSpdm());
                    skusBean.setSpmc(goodsDetailBeanLin.getSpmc());
                    skusBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                    skusBean.setSl(goodsDetailBeanLin.getSl());
                    if (goodsBean != null) {
                        goodsBean.getSku().add(skusBean);
                        goodsBean.setSl(goodsBean.getSl() + goodsDetailBeanLin.getSl());
                        goodsBean.setJe(NumberUtils.add(goodsBean.getJe(), goodsDetailBeanLin.getJe()));
                    }
                    mList.add(skusBean);
                } else {//商品数据
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean waitBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                    waitBean.setEdit(isEdit);
                    waitBean.setSwitch(isShowDetail);
                    waitBean.setBzj(goodsDetailBeanLin.getBzj());
                    waitBean.setCkj(goodsDetailBeanLin.getCkj() + "");
                    waitBean.setDj(goodsDetailBeanLin.getDj() + "");
                    waitBean.setJe(goodsDetailBeanLin.getJe());
                    waitBean.setSl(goodsDetailBeanLin.getSl());
                    waitBean.setSpmc(goodsDetailBeanLin.getSpmc());
                    waitBean.setSpdm(goodsDetailBeanLin.getSpdm());
                    waitBean.setZk(goodsDetailBeanLin.getZk()+"");
                    waitBean.setSmall_img(goodsDetailBeanLin.getSmall_img());
                    waitBean.setBig_img(goodsDetailBeanLin.getBig_img());
                    waitBean.setIsbh(goodsDetailBeanLin.getIsbh());
                    waitBean.setZjf(goodsDetailBeanLin.getZjf());
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skus = new ArrayList<>();

                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skusBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skusBean.setState(STATE_INS);
                    skusBean.setGg1mc(goodsDetailBeanLin.getGg1_mc());
                    skusBean.setGg1dm(goodsDetailBeanLin.getGg1_dm());
                    skusBean.setGg2mc(goodsDetailBeanLin.getGg2_mc());
                    skusBean.setGg2dm(goodsDetailBeanLin.getGg2_dm());
                    skusBean.setGgwz2(goodsDetailBeanLin.getGgwz2());
                    skusBean.setSpdm(goodsDetailBeanLin.getSpdm());
                    skusBean.setSpmc(goodsDetailBeanLin.getSpmc());
                    skusBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                    skusBean.setSl(goodsDetailBeanLin.getSl());
                    skus.add(skusBean);
                    waitBean.setSku(skus);
                    mList.add(skusBean);
                    goodsMap.put(goodsDetailBeanLin.getSpdm(), waitBean);
                    // Each new line is put at the front, so lines end up in reverse of the
                    // database order before they go to the top of the list.
                    dataBeans.add(0, waitBean);
                }
            }

            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> beanList = DataManageUtils.transformMiDetailData(dataBeans);
            adapter.addData(0, beanList);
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
    public LsthdPresenter initPresenter() {
        return new LsthdPresenter();
    }

    /**
     * Read-only mode asks with "0" and "1" in the first and last positions and the other modes
     * swap them; pages are 20 lines from the current index.
     */
    public void getList() {
        mPresenter.getLsthdDetail(viewType == 0 ? "0" : "1", index + "", "20", djbh, UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0");
    }

    /**
     * Members page through getMemberList with the shop code and search text; every other type
     * pages through the common filter with 15 rows.
     */
    public void getFilterList() {
        if (this.type == 400) {
            mPresenter.getMemberList("" + filterIndex, "15", sdCode, keywords);
        } else {
            mPresenter.getCommonFilter("" + this.type, filterIndex, 15, currentConditions, false, false);
        }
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
     * Turns a price-list reply into goods lines like showGoodsPriceList2. Any row missing gg1_dm
     * or gg2_dm rejects the whole batch with a toast and a sound, and resets the scan flags.
     * During a continuous scan new SKU rows carry no state; otherwise they are inserting.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean flag) {
        if (entity != null) {
            // A missing data list is treated as empty and ends at the server message below.
            List<SyShowPriceListEntity.DataBean> data1 = entity.getData() == null ? new ArrayList<>() : entity.getData();
            for (SyShowPriceListEntity.DataBean bean : data1) {
                if (TextUtils.isEmpty(bean.getGg1_dm()) || TextUtils.isEmpty(bean.getGg2_dm())) {
                    showToast("条码无效");
                    hideLoading();
                    if (flag) soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    isLxsm = false;
                    isAutoSave = false;
                    return;
                }
            }
            if (data1 != null && data1.size() > 0) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> waitList = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> goodsMap = new HashMap<>();
                for (SyShowPriceListEntity.DataBean dataBean : data1) {
                    // Goods already in the adapter or in mList are skipped; DataManageUtils.have
                    // also receives isLxsm.
                    if (DataManageUtils.have(dataBean, adapter, isLxsm, mList))
                        continue;
                    if (goodsMap.containsKey(dataBean.getSpdm())) {//添加sku
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goodsBean = goodsMap.get(dataBean.getSpdm());

                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skusBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm) {
                            skusBean.setState(STATE_INS);
                        }
                        skusBean.setGg1mc(dataBean.getGg1_mc());
                        skusBean.setSpdm(dataBean.getSpdm());
                        skusBean.setSpmc(dataBean.getSpmc());
                        skusBean.setGg1dm(dataBean.getGg1_dm());
                        skusBean.setGg2mc(dataBean.getGg2_mc());
                        skusBean.setGg2dm(dataBean.getGg2_dm());
                        skusBean.setGgwz2(dataBean.getGgwz2());
                        skusBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skusBean.setSl(dataBean.getSl());
                        if (goodsBean != null) {
                            goodsBean.getSku().add(skusBean);
                            goodsBean.setSl(goodsBean.getSl() + dataBean.getSl());
                            goodsBean.setJe(NumberUtils.add(goodsBean.getJe(), dataBean.getJe()));
                        }
                        mList.add(skusBean);
                    } else {//商品数据
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean waitBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        waitBean.setEdit(isEdit);
                        waitBean.setSwitch(isShowDetail);
                        waitBean.setBz(dataBean.getBz());
                        waitBean.setBzj(dataBean.getBzj());
                        waitBean.setCkj(dataBean.getCkj() + "");
                        waitBean.setDj(dataBean.getDj() + "");
                        waitBean.setJe(dataBean.getJe());
                        waitBean.setSl(dataBean.getSl());
                        waitBean.setSpmc(dataBean.getSpmc());
                        waitBean.setSpdm(dataBean.getSpdm());
                        waitBean.setZk(dataBean.getZk()+"");
                        waitBean.setSmall_img(dataBean.getSmall_img());
                        waitBean.setBig_img(dataBean.getBig_img());
                        waitBean.setIsbh(dataBean.getIsbh());
                        waitBean.setZjf(dataBean.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skus = new ArrayList<>();

                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skusBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm) {
                            skusBean.setState(STATE_INS);
                        }
                        skusBean.setGg1mc(dataBean.getGg1_mc());
                        skusBean.setGg1dm(dataBean.getGg1_dm());
                        skusBean.setGg2mc(dataBean.getGg2_mc());
                        skusBean.setSpdm(dataBean.getSpdm());
                        skusBean.setSpmc(dataBean.getSpmc());
                        skusBean.setGg2dm(dataBean.getGg2_dm());
                        skusBean.setGgwz2(dataBean.getGgwz2());
                        skusBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skusBean.setSl(dataBean.getSl());

                        skus.add(skusBean);
                        waitBean.setSku(skus);
                        mList.add(skusBean);
                        goodsMap.put(dataBean.getSpdm(), waitBean);
                        waitList.add(0, waitBean);
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> beanList = DataManageUtils.transformMiDetailData(waitList);
                adapter.addData(0, beanList);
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
                if (flag) soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        } else {
            showToast("没有对应的商品信息");
            if (flag) soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        }
        hideLoading();
    }

    /**
     * Uploads the full current detail, including queued deletes; null djbh or vpdm is sent as "",
     * and updateResult handles the reply.
     */
    private void autoUpdata() {
        String jsonS = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, jsonS, vpdm == null ? "" : vpdm);
    }

    /**
     * Type "1" only refreshes the status. Otherwise, on page 1, the header is filled from the
     * record and added to the selection lists, this page's goods lines and SKUs are appended, and
     * the stored amount rows are matched to the amount list by code.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean entity, String type) {
        if (entity.getData() != null) {
            if ("1".equals(type)) {
                refreshStatusLayout(entity);
            } else {
                WholesaleDetailBean.DataBeanX.RecordBean recordBean = entity.getData().getRecord();
                if (recordBean != null && index == 1) {
                    rq = recordBean.getRq();
                    khmc = recordBean.getQdckmc();
                    ywy = recordBean.getJsdymc();
                    String qddm = recordBean.getQddm();
                    qdCode = qddm;
                    qdmc = recordBean.getQdmc();
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setName(qdmc);
                    entitiesDTO.setCode(qddm);
                    entitiesDTO.setCheck(true);
                    currentSelectListQd.add(entitiesDTO);
                    binding.tvQd.setText(qdmc);
                    // A byzd12 that does not parse leaves the discount text unchanged.
                    try {
                        binding.tvDiscount.setText(NumberUtils.fromatDouble2(Double.parseDouble(recordBean.getByzd12())));
                    } catch (NumberFormatException ignored) {
                    }
                    sdCode = recordBean.getDm1();
                    khmc = recordBean.getKhmc();
                    CommonFilterEntity.EntitiesDTO entitiesDTO1 = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO1.setName(khmc);
                    entitiesDTO1.setCode(sdCode);
                    entitiesDTO1.setCheck(true);
                    currentSelectListSd.add(entitiesDTO1);
                    binding.tvSd.setText(khmc);
                    String dm3 = recordBean.getDm3();
                    dymc = recordBean.getDm3_1();
                    binding.tvDy.setText(dymc);
                    CommonFilterEntity.EntitiesDTO entitiesDTO3 = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO3.setName(dymc);
                    entitiesDTO3.setCode(dm3);
                    entitiesDTO3.setCheck(true);
                    currentSelectListDy.add(entitiesDTO3);

                    vpdm = recordBean.getVpdm();
                    String vpmc = recordBean.getVpmc();
                    binding.tvMember.setText(vpmc);
                    CommonFilterEntity.EntitiesDTO entitiesDTO4 = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO4.setName(vpmc);
                    entitiesDTO4.setCode(vpdm);
                    entitiesDTO4.setCheck(true);
                    currentSelectListMember.add(entitiesDTO4);

                    LogUtils.i("客户代码======" + sdCode);

                    String ywy = recordBean.getYgmc();
                    String ywyDm = recordBean.getYgdm();
                    if (!TextUtils.isEmpty(ywy) && !TextUtils.isEmpty(ywyDm)) {
                        binding.tvYwy.setText(ywy);
                        CommonFilterEntity.EntitiesDTO entitiesDTO2 = new CommonFilterEntity.EntitiesDTO();
                        entitiesDTO2.setName(ywy);
                        entitiesDTO2.setCode(ywyDm);
                        entitiesDTO2.setCheck(true);
                        currentSelectListYwy.add(entitiesDTO2);
                    }
                    // byzd1 holds the number that getJgxd produced, so "5" maps back to
                    // keyValues.get(2); anything that fails, including an index out of range,
                    // shows the raw value instead.
                    String byzd1 = recordBean.getByzd1();
                    try {
                        int parseInt = Integer.parseInt(byzd1);
                        KeyValueEntity keyValueEntity = keyValues.get(parseInt - 3);
                        binding.tvJgxd.setText(keyValueEntity.getValue());
                        valueEntity.setKey(keyValueEntity.getKey());
                        valueEntity.setValue(keyValueEntity.getValue());
                    } catch (Exception e) {
                        binding.tvJgxd.setText(byzd1);
                    }
                    String rq = recordBean.getRq();
                    binding.tvTime.setText(rq);
                    binding.tvNote.setText(recordBean.getBz());
                }
                WholesaleDetailBean.DataBeanX.MiDetailBean miDetailBean = entity.getData().getMi_detail();
                // Paging ends when there is no detail or index has passed the total page count.
                if (miDetailBean == null || miDetailBean.getData() == null || index > miDetailBean.getTotalPage()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanList = miDetailBean.getData();
                    LogUtils.i("获取商品明细详情的数量===" + dataBeanList.size());
                    if (dataBeanList.size() > 0) {
                        if (viewType != 0) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : dataBeanList) {
                                data.setEdit(isEdit);
                                // Loaded SKUs start unchanged when editing, so only later edits
                                // are sent.
                                if (viewType == 2) {
                                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : data.getSku()) {
                                        skuBean.setState(STATE_UN);
                                    }
                                }
                            }
                        }

                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : dataBeanList) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skus = data.getSku();
                            mList.addAll(skus);
                        }
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> beanList = DataManageUtils.transformMiDetailData(dataBeanList);
                        adapter.addData(beanList);
                        adapter.notifyDataSetChanged();
                        // The totals shown come from the record rather than being summed from the
                        // lines.
                        totalNum = recordBean.getSl();
                        totalJe = recordBean.getJe();
                        if (binding.llStoreTotal != null) {
                            binding.llStoreTotal.setVisibility(View.VISIBLE);
                            binding.llGoodsSwitch.setVisibility(View.VISIBLE);
                            binding.tvStoreJe.setText(showPricePermission ? NumberUtils.formatDouble(Double.valueOf(totalJe)) : "*");
                            binding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                            binding.tvStoreKs.setText(recordBean.getKxs() + "");
                        }
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                xhskdmx = entity.getData().getJsinfo();
                List<CommonFilterEntity.EntitiesDTO> entitiesDTOList = recordAdapter.getData();
                if (entitiesDTOList.size() > 0) {
                    if (xhskdmx != null && xhskdmx.size() > 0) {
                        // A parse failure stops matching the remaining amount rows without an
                        // error.
                        try {
                            for (CommonFilterEntity.EntitiesDTO entitiesDTO : entitiesDTOList) {
                                for (WholesaleDetailBean.DataBeanX.JsinfoBean jsinfoBean : xhskdmx) {
                                    if (entitiesDTO.getCode().equals(jsinfoBean.getJsfs())) {
                                        entitiesDTO.setMxbh(Integer.parseInt(jsinfoBean.getMxbh()));
                                        entitiesDTO.setJe(NumberUtils.formatDouble(Double.parseDouble(jsinfoBean.getJe())));
                                        entitiesDTO.setStatus(STATE_UPDATE);
                                        entitiesDTO.setCheck(true);
                                    }
                                }
                            }
                        } catch (NumberFormatException ignored) {

                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
        baseHideLoading();
    }

    /**
     * Broadcasts DocRefreshEvent and maps ys and jz to a status: ys "1" switches to read-only with
     * SEND, or RECORD when jz is also "1"; otherwise DRAFT. The cached docStatusList entry and the
     * menu data change to match.
     */
    private void refreshStatusLayout(WholesaleDetailBean entity) {
        if (entity.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean recordBean = entity.getData().getRecord();
            String jz = recordBean.getJz();
            String ys = recordBean.getYs();
            if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                ChannelNoticeListBean.DataBean bean = docStatusList.get(docStatusPosition);
                if ("1".equals(ys)) {//已验收
                    viewType = 0;
                    eventEditFalse();
                    if ("1".equals(jz)) {//已记账
                        bean.setStatus(ChannelNoticeListBean.RjStatus.RECORD);
                        binding.tvDocStatus.setText("已记账");
                        binding.rlDocStatus.setVisibility(View.VISIBLE);
                        if (recordList.size() > 0) {
                            eventAdapter.setNewData(recordList);
                        } else {
                            goneRightAll();
                        }
                    } else {
                        bean.setStatus(ChannelNoticeListBean.RjStatus.SEND);
                        binding.tvDocStatus.setText("已验收");
                        binding.rlDocStatus.setVisibility(View.VISIBLE);
                        eventAdapter.setNewData(sendList);
                    }
                } else {
                    bean.setStatus(ChannelNoticeListBean.RjStatus.DRAFT);
                    binding.tvDocStatus.setText("");
                    binding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                }
            }
        }
    }


    /**
     * Appends one page of drawer rows for the current type and sets the drawer title; the first
     * page also opens the drawer. Example: with pageCount 3, pages 1 to 3 raise filterIndex to 4,
     * and the next call reports no more data.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {
        if (this.type == 2) {
            binding.tvTitle.setText("商店");
        }
        if (this.type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (this.type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (this.type == 9) {
            binding.tvTitle.setText("店员");
        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (entity != null && filterIndex <= entity.getPageCount()) {//加载条件页码
            filterIndex++;
            // When the selected-only tab is shown the adapter holds a different list, so rows go
            // straight into resultList for the full tab to show later.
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
     * Handles the default lists by the type at arrival: for 41 the first row becomes the channel;
     * for 39 every row becomes an amount row, a new document then asks for its default channel,
     * and the row tap handler is installed.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {
        if (entity != null) {
            entities = entity.getEntities();
            if (entities != null && entities.size() > 0) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = entities.get(0);
                if (this.type == 41) {
                    currentSelectListQd.add(entitiesDTO);
                    binding.tvQd.setText(entitiesDTO.getName());
                    qdCode = entitiesDTO.getCode();

                } else if (this.type == 39) {
                    LogUtils.i("====设置结算明细");
                    recordAdapter.addData(entities);
                    if (this.viewType == 1)
                        initDefault();
                    setJsmxAdapter();

                }
            }
        }
    }

    /**
     * In modes 1 and 2 tapping a row toggles it and fills the tapped row with totalJe minus the
     * amounts of all checked rows. Example: total 100, A checked with "60", B unchecked with "0";
     * tapping B gives 100 − 60 − 0 = 40, so B shows 40. The row is written even when the tap
     * unchecks it.
     */
    private void setJsmxAdapter() {
        recordAdapter.setIsEditViewType(viewType);
        recordAdapter.addChildClickViewIds(R.id.ll_record_select);
        recordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (viewType == 0) return;
                double totalJeLin = totalJe;
                List<CommonFilterEntity.EntitiesDTO> dataBeans = adapter.getData();
                if (dataBeans != null && dataBeans.size() > position) {
                    CommonFilterEntity.EntitiesDTO dataBeansBean = dataBeans.get(position);
                    dataBeansBean.setCheck(!dataBeansBean.isCheck());
                    //如果是1或者2则开始计算金额
                    if (viewType == 1 || viewType == 2) {
                        for (CommonFilterEntity.EntitiesDTO entity : dataBeans) {
                            if (entity.isCheck()) {
                                String je = entity.getJe();
                                LogUtils.i("===========");
                                try {
                                    double jeLin = NumberUtils.parseStringToDouble(je);
                                    LogUtils.i("====已输入的金额==" + jeLin);
                                    totalJeLin = NumberUtils.subtract(totalJeLin, jeLin);
                                } catch (NumberFormatException e) {
                                    LogUtils.i("===========");
                                }
                            }
                        }
                        if (totalJeLin > 0) {
                            LogUtils.i("===========" + totalJeLin);
                            dataBeansBean.setJe(NumberUtils.formatDouble(totalJeLin));
                        } else if (totalJeLin == 0) {
                            // A remainder of exactly 0 is written only while no row has any amount
                            // text.
                            if (!checkAllEntities(dataBeans)) {
                                dataBeansBean.setJe(NumberUtils.formatDouble(totalJeLin));
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * After a delete, the next document in the cached list is opened read-only 100 ms later with a
     * slide animation; at the end of the list the result is 201. This screen finishes either way.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition = docStatusPosition + 1;
        Intent intent1 = new Intent(AddLsthdActivity.this, AddLsthdActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            ChannelNoticeListBean.DataBean data = docStatusList.get(docStatusPosition);
            intent1.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent1.putExtra("djbh", data.getDjbh());
            intent1.putExtra("jzr", data.getZdr());
            intent1.putExtra("type", 0);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);
        } else {
            setResult(201);
        }
        finish();
    }

    @Override
    public void showSuccessFinish(String result) {
        refreshStatus();
    }

    /**
     * Requests page 1 with page size 1 for the current djbh; the reply comes back through
     * showRejectedDetail.
     */
    private void refreshStatus() {
        mPresenter.getLsthdDetail("0", "1", "1", djbh, UserManager.getSYUserShopCode(), "1");
    }

    /**
     * True as soon as any row has non-empty amount text.
     */
    private boolean checkAllEntities(List<CommonFilterEntity.EntitiesDTO> dataBeans) {
        for (CommonFilterEntity.EntitiesDTO entity : dataBeans) {
            if (!TextUtils.isEmpty(entity.getJe())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 入退库类型
     */
    @Override
    public void getRejectedType(RejectedTypeEntity entity) {
        // Same paging as getCommonFilterSuccess, but it bounds pages by getTotal and builds rows
        // from lxdm and lxmc.
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (entity != null && filterIndex <= entity.getTotal()) {//加载条件页码
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
            for (RejectedTypeEntity.Type type : entity.getData()) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setCode(type.getLxdm());
                entitiesDTO.setName(type.getLxmc());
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
    public void showRejectedList(ChannelNoticeListBean entity) {

    }

    /**
     * Left empty, so an empty first page leaves the drawer open with no rows.
     */
    @Override
    public void showErrorType(int errorType) {

    }

    /**
     * A plain save returns 200 with the message and closes; in the accept flow the flag is reset
     * and the document is accepted with today's date.
     */
    @Override
    public void showSuccess(String message) {
        if (!isCheck) {
            Intent intent1 = new Intent();
            intent1.putExtra("message", message);
            setResult(200, intent1);
            finish();
        } else {
            isCheck = false;
            mPresenter.lsthdAccept(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    /**
     * The drawer list pages through getFilterList; the goods list moves to the next index and
     * loads only when djbh exists.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        } else {
            LogUtils.i("=======加载数据");
            index++;
            if (!TextUtils.isEmpty(djbh)) getList();
        }
    }

    /**
     * Only the drawer list refreshes: page 1, no-more state cleared, rows emptied, then reloaded.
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
     * The current type's list is cleared first, so at most one entry is ever selected; unchecking
     * therefore leaves it empty.
     */
    private void select(CommonFilterEntity.EntitiesDTO entitiesDTO) {
        clear();
        if (this.type == 8) {//业务员是单独选择
            if (entitiesDTO.isCheck()) {
                currentSelectListYwy.add(entitiesDTO);
            } else {
                currentSelectListYwy.remove(entitiesDTO);
            }
        } else if (this.type == 2) {
            if (entitiesDTO.isCheck()) {
                currentSelectListSd.add(entitiesDTO);
            } else {
                currentSelectListSd.remove(entitiesDTO);
            }
        }else if (this.type == 41) {
            if (entitiesDTO.isCheck()) {
                currentSelectListQd.add(entitiesDTO);
            } else {
                currentSelectListQd.remove(entitiesDTO);
            }
        } else if (this.type == 9) {
            if (entitiesDTO.isCheck()) {
                currentSelectListDy.add(entitiesDTO);
            } else {
                currentSelectListDy.remove(entitiesDTO);
            }
        } else if (this.type == 400) {
            if (entitiesDTO.isCheck()) {
                currentSelectListMember.add(entitiesDTO);
            } else {
                currentSelectListMember.remove(entitiesDTO);
            }
        }
    }

    private void clear() {
        currentTypeList().clear();
    }

    /**
     * Types without a selection list, such as 39, get a new throwaway list, so clearing or
     * restoring one has no lasting effect.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        if (this.type == 8) {
            return currentSelectListYwy;
        } else if (this.type == 41) {
            return currentSelectListQd;
        } else if (this.type == 2) {
            return currentSelectListSd;
        } else if (this.type == 9) {
            return currentSelectListDy;
        } else if (this.type == 400) {
            return currentSelectListMember;
        }
        return new ArrayList<>();
    }

    /**
     * Tab one shows every loaded row with single-select taps; tab two shows only checked rows,
     * marked type 1, and tapping one unchecks it in resultList and clears the current selection.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {//过滤筛选条件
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
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);
                    select(entitiesDTO);
                    resultAdapter.notifyDataSetChanged();
                }
            });

        } else if (checkedId == R.id.radio_two) {//已选条件
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO entity = resultList.get(i);
                if (entity.isCheck()) {
                    entity.setType(1);
                    tempList.add(entity);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (entity.getCode().equals(resultList.get(i).getCode())) {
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

    private boolean isStartShowList = false;//如果还没有保存单据，需要先保存再去扫码


    /**
     * 过滤点击事件
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Default drawer tap: every row is unchecked and the tapped one toggled, so tapping a
        // checked row leaves nothing selected.
        if (adapter instanceof QueryConditionFilterAdapter) {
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


    /**
     * Without camera permission an explanation popup appears first; its confirm button goes
     * straight on to beforeStart, and no permission request is issued from this class.
     */
    private void prepareScan(boolean isContinuous) {
        boolean isCameraPermission = ContextCompat.checkSelfPermission(AddLsthdActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!isCameraPermission) {
            PermissionPopuWindown popupWindow = (PermissionPopuWindown) new XPopup.Builder(AddLsthdActivity.this)
                    .asCustom(new PermissionPopuWindown(AddLsthdActivity.this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            popupWindow.setYesOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    beforeStart(isContinuous);
                    popupWindow.dismiss();
                }
            });
            popupWindow.show();
        } else {
            beforeStart(isContinuous);
        }
    }

    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    /**
     * Continuous scanning opens QRCodeLsActivity with request 2, and single scanning opens
     * CamActivity with request 1.
     */
    private void beforeStart(boolean isContinuous) {
        if (isContinuous) {
            startScan(QRCodeLsActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    /**
     * Passes the pricing context to the scanner. The scanner starts only when save(false)
     * validates the header, and before that the current SKUs are handed over through
     * DataManageUtils.saveSku.
     */
    private void startScan(Class<?> cls, String title, boolean isContinuous) {
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(AddLsthdActivity.this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(AddLsthdActivity.this, cls);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("VPDM", vpdm);
        String key = valueEntity.getKey();
        getJgxd(key);
        intent.putExtra("khdm", sdCode);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", sdCode);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", binding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        if (!TextUtils.isEmpty(save(false))) {
            DataManageUtils.saveSku(mList, AddLsthdActivity.this);
            ActivityCompat.startActivityForResult(AddLsthdActivity.this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, optionsCompat.toBundle());
        }
    }

    /**
     * 商品打开关闭
     */
    private void switchAllGoods() {
        // Flips the open state of every goods line together and updates the main switch icon.
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        binding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            dataBean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A normal save closes with 200, or in the accept flow moves on to send(dataBean). A save made
     * only to get a djbh for a new document takes the returned djbh, shows it in the footer and
     * resumes the scan or picker chosen by clickType.
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean entity) {
        if (!isStartShowList) {
            if (!isCheck) {
                Intent intent1 = new Intent();
                intent1.putExtra("message", "保存成功");
                setResult(200, intent1);
                finish();
            } else {
                isCheck = false;
                send(dataBean);
            }
        } else {
            isStartShowList = false;
            this.djbh = entity.getData().getDjbh();
            if (footerBinding.tvDeliveryNoteNumber != null && !TextUtils.isEmpty(djbh)) {
                footerBinding.tvDeliveryNoteNumber.setText(djbh);
                adapter.notifyDataSetChanged();//同时更新
            }
            if (clickType == 1) prepareScan(false);
            else if (clickType == 2) prepareScan(true);
            else if (clickType == 3) startGoodsSelect();
        }

    }

    /**
     * Opens the goods picker with the pricing context and the current lines from
     * DataManageUtils.setSelectData; the choice comes back to onActivityResult with request 202.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(AddLsthdActivity.this, SYAddGoodsListActivity.class);
        String key = valueEntity.getKey();

        getJgxd(key);
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("CKDM", sdCode);
        intent.putExtra("khdm", sdCode);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", binding.tvDiscount.getText().toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);

        DataManageUtils.setSelectData(adapter, AddLsthdActivity.this);//传递商品数据

        startActivityForResult(intent, 202);
    }

    //修改数据
    @Override
    public void updateResult() {
        // After a successful detail upload, every mList row that matches a queued delete on spdm,
        // gg1dm and gg2dm is removed and the queue is emptied; deleteMainList is not cleared here.
        if (deleteList.size() > 0) {//有要删除的明细。数据
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean deleteBean : deleteList) {
                    if (deleteBean.getSpdm().equals(skuBean.getSpdm())
                            && deleteBean.getGg1dm().equals(skuBean.getGg1dm())
                            && deleteBean.getGg2dm().equals(skuBean.getGg2dm())) {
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
     * Member rows page until an empty page arrives, as no page count is compared; names come from
     * gkmc and codes from vpdm.
     */
    @Override
    public void showMemberList(LsMemberBean entity) {
        LsMemberBean.DataBeanX dataBeanX = entity.getData();
        if (dataBeanX != null) {
            List<LsMemberBean.DataBeanX.DataBean> list = dataBeanX.getData();
            binding.tvTitle.setText("会员");
            if (filterIndex == 1) {
                binding.drawerLayout.openDrawer(Gravity.END);
            }
            LogUtils.i(filterIndex + "============" + dataBeanX.getTotal());
            if (list != null && list.size() > 0) {//加载条件页码
                filterIndex++;
                List<CommonFilterEntity.EntitiesDTO> memberList = new ArrayList<>();
                for (LsMemberBean.DataBeanX.DataBean data : list) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setName(data.getGkmc());
                    entitiesDTO.setCode(data.getVpdm());
                    memberList.add(entitiesDTO);
                }
                LogUtils.i(memberList.size() + "============");
                if (resultAdapter.getData() == resultList) {
                    resultAdapter.addData(memberList);
                } else {
                    resultList.addAll(memberList);
                }
            } else {
                if (filterIndex == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        }
    }

    /**
     * Maps BZSJ and SJ1 to SJ4 to "3" to "7"; any other key, including null, leaves xdjg
     * unchanged.
     */
    private void getJgxd(String keyFrom) {
        if ("BZSJ".equals(keyFrom)) {
            xdjg = "3";
        }
        if ("SJ1".equals(keyFrom)) {
            xdjg = "4";
        }
        if ("SJ2".equals(keyFrom)) {
            xdjg = "5";
        }
        if ("SJ3".equals(keyFrom)) {
            xdjg = "6";
        }
        if ("SJ4".equals(keyFrom)) {
            xdjg = "7";
        }
    }

    /**
     * Handles taps inside a goods line: the quantity editor, the price editor, delete and the
     * per-line open toggle. Read-only mode blocks the editors, and the price editor also needs
     * both edit and show price permission.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ll_num_edit:
                if (viewType == 0) return;
                if (goodCarMap.containsKey(dataBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dataBean.getSpdm()), dataBean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE,
                            dataBean.getSpdm(),
                            "",
                            TextUtils.isEmpty(sdCode) ? UserManager.getSYUserShopCode() : sdCode,
                            "zbdj", TableName,
                            TextUtils.isEmpty(sdCode) ? "" : sdCode,
                            TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            binding.tvDiscount.getText().toString(),
                            qdCode,
                            TextUtils.isEmpty(djbh) ? "" : djbh,
                            dataBean);
                }
                break;
            case R.id.ll_edit_price:
            case R.id.iv_edit:
                if (viewType == 0) return;
                if (editPricePermission && showPricePermission) {
                    WholesaleEditPrice2PopuWindown priceDialog = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(AddLsthdActivity.this)
                            .asCustom(new WholesaleEditPrice2PopuWindown(AddLsthdActivity.this, dataBean, max, min));
                    priceDialog.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double price, double discount) {
                            // Example: dj 50 at sl 2 changed to 40 takes 100 off totalJe and adds
                            // 80, so the total drops by 20. SKUs other than inserting ones become
                            // updating before the upload.
                            double oldPrice1 = Double.parseDouble(dataBean.getDj());
                            double sl = dataBean.getSl();
                            totalJe = NumberUtils.subtract(totalJe, oldPrice1 * sl);
                            dataBean.setDj(price + "");
                            dataBean.setZk(discount + "");
                            dataBean.setJe(price * sl);
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean.getSku()) {
                                if (!STATE_INS.equals(skuBean.getState())) {
                                    skuBean.setState(STATE_UPDATE);
                                }
                            }
                            double newPrice = Double.parseDouble(dataBean.getDj()) * sl;
                            totalJe = NumberUtils.add(totalJe, newPrice);
                            binding.tvStoreJe.setText(showPricePermission ? NumberUtils.formatDouble(Double.valueOf(totalJe)) : "*");
                            adapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    priceDialog.show();
                    break;
                }
                // Without permission the method returns before the final refresh.
                return;
            case R.id.img_delete:
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = dataBean;
                // Only the editing modes queue the line for server deletion; the local removal
                // below happens in any mode.
                if (viewType == 2 || viewType == 1) {//编辑态可以删除
                    deleteMainList.add(bean);
                }
                if (binding.tvStoreSl != null) {
                    int sl = bean.getSl();
                    totalNum = totalNum - sl;
                    double dj = Double.parseDouble(bean.getDj());
                    totalJe = NumberUtils.subtract(totalJe, dj * sl);
                    binding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    binding.tvStoreJe.setText(showPricePermission ? NumberUtils.formatDouble(Double.valueOf(totalJe)) : "*");
                    // When the count reaches 0 the totals bar and the main switch are hidden.
                    if (this.totalNum == 0) {
                        binding.llStoreTotal.setVisibility(View.GONE);
                        binding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    // All SKUs of that goods code leave mList and the cache, so a later pick of
                    // the same goods starts fresh.
                    if (bean.getSpdm().equals(skuIterator.next().getSpdm())) skuIterator.remove();
                }
                goodCarMap.remove(bean.getSpdm());
                adapter.remove(bean);
                // Here the count shown is the number of remaining lines, not the lines with a
                // positive count that showTotalNumAndJe counts.
                binding.tvStoreKs.setText(adapter.getData().size() + "");
                autoUpdata();
                break;
            case R.id.iv_wholesale_switch:
                dataBean.setSwitch(!dataBean.isSwitch());
                adapter.notifyItemChanged(position);
                break;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Routes header and drawer clicks. Most header rows return in read-only mode or while the
     * drawer is open, and the rows that open the drawer set type and currentConditions before
     * reloading page 1 through onRefresh.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wholesale_switch_main:
                switchAllGoods();
                break;
            case R.id.question_category:
                LogUtils.i("结算明细");
                binding.rvLsxhJs.setVisibility(View.VISIBLE);
                binding.rvChannelGoods.setVisibility(View.GONE);
                binding.llGoodsSwitch.setVisibility(View.GONE);
                break;
            case R.id.question_hot:
                LogUtils.i("商品明细");
                binding.rvLsxhJs.setVisibility(View.GONE);
                binding.rvChannelGoods.setVisibility(View.VISIBLE);
                if (checkListSize()) binding.llGoodsSwitch.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_switch:
                if (binding.llNote.getVisibility() == View.GONE) {
                    binding.llNote.setVisibility(View.VISIBLE);
                    binding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
                } else {
                    binding.llNote.setVisibility(View.GONE);
                    binding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
                }
                break;
            case R.id.ll_add_goods:
                if (isDrawer) return;
                if (checkEdit()) return;
                // A new document without djbh is saved first; showSaveSuccess then opens the
                // picker because clickType is 3.
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                } else {
                    startGoodsSelect();
                }
                break;
            case R.id.ll_jgxd:
                if (viewType == 0) return;
                if (checkListSize()) return;
                if (isDrawer) return;
                showCheckPopup();
                break;
            case R.id.ll_qd:
                if (viewType == 0) return;
                if (checkListSize()) return;
                if (isDrawer) return;
                isDrawer = true;
                currentConditions = "{}";
                this.type = 41;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_sd:
                if (viewType == 0) return;
                if (checkListSize()) return;
                if (isDrawer) return;
                String qdmdmTemp = binding.tvQd.getText().toString();
                if (TextUtils.isEmpty(qdmdmTemp)) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                // With qdCode "A01" this builds {"XZDM":"SD","QDDM":"A01"}.
                currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + qdCode + "\"}";
                this.type = 2;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_dy:
                if (viewType == 0) return;
                String dymdmTemp = binding.tvSd.getText().toString();
                if (TextUtils.isEmpty(dymdmTemp)) {
                    baseShowToast("请先选择商店");
                    return;
                }
                isDrawer = true;
                // With sdCode "S1" this builds {KHDM:"KEHU.KHDM=''S1''"}.
                currentConditions = "{KHDM:\"KEHU.KHDM=''" + sdCode + "''\"}";
                LogUtils.i(currentConditions);
                this.type = 9;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_member:
                if (viewType == 0) return;
                if (checkListSize()) return;
                String smdmTemp = binding.tvSd.getText().toString();
                if (TextUtils.isEmpty(smdmTemp)) {
                    baseShowToast("请先选择商店");
                    return;
                }
                isDrawer = true;
                currentConditions = "{}";
                // Type 400 makes getFilterList use the member request with the search text instead
                // of these conditions.
                this.type = 400;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_discount:
                if (viewType == 0) return;
                if (checkListSize()) return;
                if (isDrawer) return;
                editPrice(-1, binding.tvDiscount.getText().toString(), -1, 1);
                break;
            case R.id.ll_ywy:
                if (viewType == 0) return;
                if (isDrawer) return;
                // type is set before the channel check, so a missing channel leaves it at 8
                // without opening the drawer.
                this.type = 8;
                String qdmdm = binding.tvQd.getText().toString();
                if (TextUtils.isEmpty(qdmdm)) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_time:
                if (viewType == 0) return;
                if (isDrawer) return;
                setDate(binding.tvTime);
                break;
            case R.id.ll_note:
                if (viewType == 0) return;
                if (isDrawer) return;
                showMyDialog();
                break;
            case R.id.ll_scan:
                if (checkEdit()) return;
                // Both scan rows first save a new document without djbh, then resume through
                // clickType 1 or 2.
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
            case R.id.tv_draw_cancel://取消抽屉
                // Puts back the selection captured when the drawer opened.
                isDrawer = false;
                clear();
                currentTypeList().addAll(drawerBackup);
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure://确认选择筛选条件
                if (this.type == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListYwy.get(0);
                        binding.tvYwy.setText(entitiesDTO.getName());
                    }
                } else if (this.type == 41) {
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQd.get(0);
                        binding.tvQd.setText(entitiesDTO.getName());
                        // A changed channel clears the price-entry flags and the shop, clerk and
                        // salesperson choices, including sdCode.
                        if (!qdCode.equals(entitiesDTO.getCode())) {
                            qdCode = entitiesDTO.getCode();
                            //渠道变化后清空价格选定及商店、店员、业务员
                            for (KeyValueEntity keyValueEntity : keyValues) {
                                keyValueEntity.setSelected(false);
                            }
                            binding.tvSd.setText("");
                            binding.tvDy.setText("");
                            binding.tvYwy.setText("");
                            currentSelectListSd.clear();
                            currentSelectListDy.clear();
                            currentSelectListYwy.clear();
                            sdCode = "";
                        }
                        qdCode = entitiesDTO.getCode();
                    }
                } else if (this.type == 2) {
                    if (currentSelectListSd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListSd.get(0);
                        binding.tvSd.setText(entitiesDTO.getName());
                        // A changed shop clears only the clerk text, and getKehuInfo then refills
                        // the price choice, discount and salesperson through showKehuInfo.
                        if (!sdCode.equals(entitiesDTO.getCode())) {
                            binding.tvDy.setText("");
                        }
                        sdCode = entitiesDTO.getCode();
                        mPresenter.getKehuInfo(sdCode);
                    }
                } else if (this.type == 9) {
                    if (currentSelectListDy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListDy.get(0);
                        binding.tvDy.setText(entitiesDTO.getName());
                    }
                } else if (this.type == 400) {
                    if (currentSelectListMember.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListMember.get(0);
                        binding.tvMember.setText(entitiesDTO.getName());
                        vpdm = entitiesDTO.getCode();
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
