/*
 * Shows one return outbound document for viewing (type 0), creating (1) or editing (2), and
 * viewing can switch to editing in place. Header fields come from the first page of searchStockOut
 * or from a side drawer that pages options from getCommonFilter. Goods lines fill
 * WholesaleMainAdapter, and their sku rows are also kept in the flat mList. Goods chosen in the
 * selection screen or scanned by camera or hardware scanner go through a price lookup, become
 * grouped lines and are uploaded by autoUpdata. An unsaved new document is saved first, and
 * showSaveSuccess then resumes the action recorded in clickType.
 */
package com.galronex.f8laike.view.activity.store;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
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
import com.galronex.f8laike.contract.IOutBoundInfoContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.customview.popuwindow.WholesaleEditPrice2PopuWindown;
import com.galronex.f8laike.databinding.HeaderDistributionInfoBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.TmDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.returns.OutboundEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.DistributionInfoModel;
import com.galronex.f8laike.presenter.OutboundInfoPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.ScreenUtils;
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
import com.rmondjone.locktableview.LockTableView;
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

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 退货出库单新增/编辑界面
 */
public class AddOutboundActivity extends XDBaseActivity<IOutBoundInfoContract.View, OutboundInfoPresenter> implements IOutBoundInfoContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * These header and footer text views are not bound by ButterKnife. addHeaderView assigns
     * timeTv, noteTv, storehouseTv, editTv and returnTv from a new header binding, and
     * addFooterView assigns deliveryTv and producerTv. They are null until initRecyclerView has
     * run and are replaced whenever the header or footer is rebuilt.
     */
    TextView timeTv;
    TextView noteTv;
    TextView storehouseTv;
    TextView deliveryTv;
    TextView producerTv;
    TextView editTv;
    TextView returnTv;
    /**
     * Lists the drawer's options, which are warehouses or return types, through resultAdapter. The
     * radio group switches it between all loaded options and only the checked ones.
     */
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    /**
     * Shows the document's goods lines through WholesaleMainAdapter, with the header and footer
     * views added as adapter header and footer.
     */
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    /**
     * Pages the goods lines. Refresh is disabled, and each load-more raises index and calls
     * getList; onLoadMore tells this layout apart from refreshTipLayout by object identity.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Pages the drawer's options. onRefresh on this layout restarts from page 1, and onLoadMore
     * fetches the page held in filterIndex.
     */
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshTipLayout;
    /**
     * Adapter of the view-mode action menu, assigned in initMorePopup. refreshStatusLayout puts
     * draftList back into it when a document returns to draft.
     */
    private BaseQuickAdapter eventAdapter;
    private WholesaleMainAdapter adapter;
    /**
     * Table name passed to the goods selection screen and to the barcode detail request in
     * getTmDetail.
     */
    private String tableName = "SDTHD";
    /**
     * Sku rows of all lines, kept in one flat list beside the adapter's grouped lines. It drives
     * the duplicate checks and new mibh numbers (largest plus one), supplies the counts copied
     * into the quantity popup, and holds the rows stored by saveSku before scanning. Removing a
     * row from a line must also remove it here, as the delete click, editBottomData and
     * updateResult do.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Goods detail replies keyed by spdm. editBottomData stores them so reopening the quantity
     * popup for the same goods skips the request, and deleting a line drops its entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list handed to the adapter's constructor; clearList empties it and isHaveData checks
     * it for lines.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Sku rows removed from lines that stay in the document. They are sent with each detail
     * upload, and updateResult empties the list after the matching rows leave mList.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole lines deleted while creating or editing, sent with the next detail upload.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    private ImageView ivSwitchMain;
    PopupWindow popupwindow;
    /**
     * Selects which option list the drawer works on: 42 for the receiving warehouse and 43 for the
     * return type. The header clicks set it, and getCommonFilterSuccess, the item clicks and the
     * ensure button read it.
     */
    int type = 42;
    /**
     * resultList holds every loaded option. currentSelectList keeps the pending warehouse choice
     * and currentSelectList1 the pending return type, and each holds at most one entry because a
     * new selection clears it before adding.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList1 = new ArrayList<>();
    /**
     * Changes at runtime: eventEdit sets 2 and eventEditFalse sets 0, so the item and header
     * handlers read the current mode rather than the launch value.
     */
    private int viewType = 0;//0为查看详情 1为新建 2为修改
    /**
     * Copied into the edit flag of each line built, or loaded in new or edit mode; nothing here
     * reassigns it.
     */
    private boolean isEdit = true;
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Set from a warehouse or return type tap until the drawer is cancelled, confirmed or closed.
     * While it is set, taps on the date, warehouse, type, note and add-goods rows do nothing, so a
     * second option load cannot start.
     */
    private boolean isDrawer = false;
    /**
     * Document number from the intent or from the save reply in showSaveSuccess. While it is
     * empty, getList loads nothing, and scanning or adding goods in new mode saves the document
     * first.
     */
    private String djbh;
    /**
     * Taken from the intent, shown in the footer and sent as zdr with every save.
     */
    private String jzr;
    /**
     * Warehouse code sent as store_code. It is filled from the record's dm2 on the first page or
     * from the drawer's confirmed choice.
     */
    private String shoreCode = "";
    /**
     * Return type code sent as return_type. It is filled from the record's dm4 or from the
     * drawer's confirmed choice.
     */
    private String rType = "";
    /**
     * storenName and rq are filled from the first page of the record and are read only by the
     * share text.
     */
    private String storenName;
    private String rq;
    /**
     * JSON text of the drawer query. Header taps replace it with type and KHDM keys, and search
     * adds KeyWords on top of those keys.
     */
    String currentConditions = "{}";
    /**
     * Next option page to request. Page 1 marks a fresh load, which is when getCommonFilterSuccess
     * opens the drawer.
     */
    int filterIndex = 1;
    private HeaderDistributionInfoBinding headerBinding;
    /**
     * Parsed from the DOC_STATUS_DATA preference and indexed by docStatusPosition. It lets this
     * screen read and update the document's status and open the next document after a delete. Its
     * readers check it for null and for range before use.
     */
    private ArrayList<OutboundEntity.History> docStatusList;
    /**
     * Current page of goods lines, starting at 1. onLoadMore raises it before getList, and
     * showStockOut fills the header only while it is 1.
     */
    int index = 1;
    //获取更多单据事件列表
    private List<String> draftList;
    private List<String> recordList;
    int fplx = 1;
    /**
     * When set, a successful save is followed by confirmThck with today's date instead of closing
     * the screen.
     */
    private boolean isSave = false;
    /**
     * Values kept in each sku's state and sent as update_status. Rows marked unchanged are left
     * out of the upload.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    private LinearLayout llStoreTotal;
    private TextView tvStoreSl;
    private TextView tvStoreKs;
    private TextView tvStoreJe;
    /**
     * Footer totals. showTotalNumAndJe recomputes them from all lines, while the price-edit and
     * delete clicks adjust them by the difference.
     */
    private double totalNum = 0;
    private double totalJe = 0;
    private double totalKs = 0;
    /**
     * Set when scanning or adding goods forces a first save of a new document. showSaveSuccess
     * clears it and runs the action in clickType instead of closing.
     */
    private boolean isStartShowList = false;
    /**
     * Marks a reply to a continuous scan. It is passed to the duplicate check, leaves new sku rows
     * without the inserting state, and the price reply handlers reset it.
     */
    private boolean isLxsm = false;
    /**
     * Set before a scan or selection request whose result must be uploaded. After the new lines
     * are built, autoUpdata runs and the flag is reset.
     */
    private boolean isAutoSave = false;
    /**
     * Position of this document in docStatusList, or -1 when the intent has none. The header's
     * action menu is built only for a valid position.
     */
    private int docStatusPosition = -1;
    /**
     * Price permissions for the MSA55 menu. They are read in initViewsAndEvents before
     * initRecyclerView hands them to the adapter, and without showPricePermission amounts are
     * shown as "*".
     */
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean editPricePermission;
    private LinearLayout llStoreSwitch;
    /**
     * Intent keys and request codes for the scanning screens. onActivityResult routes
     * REQUEST_CODE_SCAN to a single scan and REQUEST_CODE_SCAN_CONTINUOUS to a batch lookup.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    /**
     * Collects the characters a hardware scanner types until a newline ends the code.
     */
    private final StringBuilder buffer = new StringBuilder();
    /**
     * Expanded state applied to every line by switchAllGoods and given to each line built
     * afterwards.
     */
    private boolean isShowDetail = false;
    /**
     * codes, goodMap, total and skuNum hold the scan tally kept by showTip.
     */
    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    private int total = 0;
    private int skuNum = 0;
    private String currCode = "";
    private TextView tvTip;
    /**
     * Bounds handed to the price edit popup, passed as max and then min.
     */
    double min = 0;
    double max = 1;

    /**
     * In new or edit mode with any entered data, asks whether to save and quit, quit, or stay.
     * Otherwise the screen closes with RESULT_CANCELED and the current mode as the type extra.
     */
    @Override
    public void onBackPressed() {
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", this.viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Wires the back arrow, reads permissions and intent extras, builds both lists, loads the
     * first page, sets the top-right button for the mode and hooks up the drawer's search and tab
     * controls.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initPool();
        //初始化价格权限
        showPricePermission = PermissionUtil.getShowPricePermission("MSA55");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA55");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA55");
        setTitleName("退货出库明细");
        Intent intent = getIntent();
        // Readers of docStatusList check it for null, so a missing preference only leaves out the
        // status menu.
        String data = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<OutboundEntity.History>>() {
        }.getType();
        docStatusList = new Gson().fromJson(data, type);
        // Defaults to -1 when the extra is absent, which stops addHeaderView from building the
        // action menu.
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        jzr = intent.getStringExtra("jzr");
        // Must come after the reads above: the adapter takes the price permissions, addHeaderView
        // reads viewType, docStatusList and docStatusPosition, and getList needs djbh.
        initRecyclerView();
        getList();
        // New and edit modes get a save button that submits the whole document. View mode instead
        // gets a share button when the QX56 button permission is granted and the document has a
        // number.
        if (viewType == 1) {
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        } else if (viewType == 2) {
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save(true);
            });
        } else {
            // 1. 获取按钮权限列表
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions = PermissionUtil.getDocumentPermission("MSA55");
            if (permissions != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissions) {
                    // 2. 检查是不是有QX56的权限
                    if ("QX56".equals(permission.getButtonCode()) && permission.isHasPermission() && !TextUtils.isEmpty(djbh)) {
                        // 3. 设置右上角图标
                        setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                            // The share text uses the totals and header values at the moment of
                            // the tap, so it reflects the lines loaded or edited so far.
                            String zl = NumberUtils.fromat3(totalNum);
                            String je = NumberUtils.fromat2(totalJe);
                            List<String> shareList = new ArrayList<>();
                            shareList.add("单号: " + djbh);
                            shareList.add("收货方: " + storenName);
                            shareList.add("日期: " + rq);
                            shareList.add("件数: " + zl);
                            shareList.add("金额: ¥" + (showPricePermission ? "¥" + je : "*"));
                            ShareBasePopupWindow shareBasePopupWindow = (ShareBasePopupWindow) new XPopup.Builder(AddOutboundActivity.this).asCustom(new ShareBasePopupWindow(AddOutboundActivity.this, "退货出库", djbh, shareList, showPricePermission, true));
                            shareBasePopupWindow.show();
                        });
                    }
                }
            }
        }
        initResultRecyclerView();
        radioGroup.setOnCheckedChangeListener(this);
        // The keyboard's search action runs the same search as the drawer's search button.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //完成搜索事件的地方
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
                // Each opening shows the full option tab and clears the keyword box.
                radioGroup.check(R.id.radio_one);
                editText.setText("");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing drops unconfirmed choices and clears isDrawer, so only the ensure button
                // carries a choice into the header.
                currentSelectList.clear();
                currentSelectList1.clear();
                isDrawer = false;

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private SoundPool soundPool;
    private int soundFailed;

    /**
     * Prepares the failure sound for scans. soundFailed is the sample id returned by load and
     * later passed to play.
     */
    private void initPool() {
        // 初始化 AudioAttributes
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();

        // 创建 SoundPool
        soundPool = new SoundPool.Builder().setMaxStreams(10) // 设置最大同时播放声音的数量
                .setAudioAttributes(audioAttributes).build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * 释放SoundPool资源
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            // Clearing the field makes a repeat call do nothing.
            soundPool = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSoundPool();
    }

    /**
     * Refresh gestures are off. Loads start through onRefresh from the header taps and from
     * search, and load-more fetches further pages. The activity's own onItemClick handles taps
     * until a radio tab change replaces the listener.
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
     * Decides whether leaving needs the save prompt. Any text in the date, warehouse or note
     * field, or any line in the list, counts as data.
     */
    private boolean isHaveData() {
        if ((timeTv.getText().toString() != null && timeTv.getText().toString().length() > 0)
                || (storehouseTv.getText().toString() != null && storehouseTv.getText().toString().length() > 0)
                || (noteTv.getText().toString() != null && noteTv.getText().toString().length() > 0) || (list != null && list.size() > 0)) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the current type and KHDM keys, adds the typed keyword as KeyWords, switches to the
     * full tab and reloads from page 1. For example, a warehouse query searched with abc keeps
     * type thck and its KHDM and gains KeyWords abc.
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        radioGroup.check(R.id.radio_one);
        String searchContent = editText.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", searchContent);
        currentConditions = jsonObject.toJSONString();
        onRefresh(refreshTipLayout);
    }

    /**
     * Save and quit submits the document and leaves closing to the save success callbacks. Quit
     * closes without a result, and cancel keeps the screen open.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow confirm = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));
        confirm.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        confirm.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirm.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        confirm.show();
    }

    /**
     * Checks date, warehouse and return type in that order, showing a toast and returning "" at
     * the first missing one, which lets startScan stop on an empty result. With isSubmit, the
     * header JSON and the detail built from the lines and both delete lists go to stockOutRecord,
     * and the third argument is true when djbh is not null. Without isSubmit, nothing is sent and
     * only the header JSON is returned.
     */
    private String save(boolean isSubmit) {
        JSONObject jsonObject = new JSONObject();
        if (djbh != null && djbh.length() > 0) {
            jsonObject.put("record_code", djbh);
        }
        jsonObject.put("user_code", UserManager.getSYUserCode());
        if (timeTv.getText().toString() == null || timeTv.getText().toString().length() == 0) {
            baseShowToast("请填写业务日期");
            return "";
        } else {
            jsonObject.put("record_time", timeTv.getText().toString());
        }
        if (storehouseTv.getText().toString() == null || storehouseTv.getText().toString().length() == 0) {
            baseShowToast("请选择收货仓库");
            return "";
        }
        if (returnTv.getText().toString() == null || returnTv.getText().toString().length() == 0) {
            baseShowToast("请选择退货类型");
            return "";
        }
        jsonObject.put("store_code", shoreCode);
        // th_record_time is set to today on every save, while record_time is the date the user
        // picked.
        jsonObject.put("th_record_time", DateUtils.getToday());
        jsonObject.put("remark", noteTv.getText().toString() != null ? noteTv.getText().toString() : "");
        jsonObject.put("return_type", rType);
        // The creator and creation time are sent only when creating.
        if (viewType == 1) {
            jsonObject.put("is_add_person", UserManager.getZdrName());
            jsonObject.put("is_add_time", DateUtils.getToday());
        }
        jsonObject.put("shop_code", UserManager.getSYUserShopCode());
        jsonObject.put("zdr", jzr);
        String jsonS = jsonObject.toJSONString();
        if (isSubmit) {
            String detailStr = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.stockOutRecord(jsonS, detailStr, djbh == null ? false : true);
        }
        return jsonS;
    }

    //最后得到的tmap的json参数
    private String getDetail() {
        JSONArray mainArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataList = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : dataList) {
                    if (data.getSpdm().equals(skuBean.getSpdm())) {
                        data.getSku().add(skuBean);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = data.getSku();
                LogUtils.i("列表sku数据===" + skuList.size());
                JSONArray skuJarray = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                    skuBean.setState(STATE_DEL);
                    JSONObject skuJson = new JSONObject();
                    skuJson.put("mibh", skuBean.getMibh());
                    skuJson.put("gg1dm", skuBean.getGg1dm());
                    skuJson.put("gg2dm", skuBean.getGg2dm());
                    skuJson.put("sl", skuBean.getSl());
                    skuJson.put("spdm", skuBean.getSpdm());
                    skuJson.put("spmc", skuBean.getSpmc());
                    skuJson.put("sl_1", skuBean.getSl_1());
                    skuJson.put("sl_2", skuBean.getSl_2());
                    skuJson.put("sl_3", skuBean.getSl_3());
                    //区分明细是新增还是修改还是删除
                    String state = skuBean.getState();
                    if (STATE_INS.equals(state)) {
                        skuJson.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(state)) {
                        skuJson.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(state)) {
                        skuJson.put("update_status", STATE_DEL);
                    } else if (STATE_UN.equals(state)) {
                        //不变的数据不提交
                        continue;
                    }
                    skuJarray.add(skuJson);
                }
                JSONObject dataJson = new JSONObject();
                dataJson.put("bz", data.getBz());
                dataJson.put("bzj", data.getBzj());
                dataJson.put("ckj", data.getCkj());
                dataJson.put("dj", data.getDj());
                dataJson.put("je", data.getJe());
                dataJson.put("sl", data.getSl());
                dataJson.put("spdm", data.getSpdm());
                dataJson.put("spmc", data.getSpmc());
                dataJson.put("zk", data.getZk());
                dataJson.put("sku", skuJarray);
                mainArray.add(dataJson);
            }
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : dataList) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = data.getSku();
            LogUtils.i("列表sku数据===" + skuList.size());
            JSONArray skuJarray = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                JSONObject skuJson = new JSONObject();
                skuJson.put("mibh", skuBean.getMibh());
                skuJson.put("gg1dm", skuBean.getGg1dm());
                skuJson.put("gg2dm", skuBean.getGg2dm());
                skuJson.put("sl", skuBean.getSl());
                skuJson.put("spdm", skuBean.getSpdm());
                skuJson.put("spmc", skuBean.getSpmc());
                skuJson.put("sl_1", skuBean.getSl_1());
                skuJson.put("sl_2", skuBean.getSl_2());
                skuJson.put("sl_3", skuBean.getSl_3());
                //区分明细是新增还是修改还是删除
                String state = skuBean.getState();
                if (STATE_INS.equals(state)) {
                    skuJson.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(state)) {
                    skuJson.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(state)) {
                    skuJson.put("update_status", STATE_DEL);
                } else if (STATE_UN.equals(state)) {
                    //不变的数据不提交
                    continue;
                }
                skuJarray.add(skuJson);
            }
            JSONObject dataJson = new JSONObject();
            dataJson.put("bz", data.getBz());
            dataJson.put("bzj", data.getBzj());
            dataJson.put("ckj", data.getCkj());
            dataJson.put("dj", data.getDj());
            dataJson.put("je", data.getJe());
            dataJson.put("sl", data.getSl());
            dataJson.put("spdm", data.getSpdm());
            dataJson.put("spmc", data.getSpmc());
            dataJson.put("zk", data.getZk());
            dataJson.put("sku", skuJarray);
            mainArray.add(dataJson);
        }
        return mainArray.toJSONString();
    }

    /**
     * Builds the goods adapter with the mode and price permissions, then adds the header and
     * footer, which need the adapter to exist. Load-more is off in new mode because there are no
     * saved pages to fetch.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WholesaleMainAdapter(list);
        UserInfoEntity userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            UserInfoEntity.EntityDTO entity = userInfo.getEntity();
            if (entity != null) {
                // Enables the barcode button on lines unless the user's erp type is 1; the
                // tv_read_tm click leads to getTmDetail.
                if (entity.getErpType() != 1) {
                    adapter.setShowReadTm(true);
                }
            }
        }
        adapter.setShowType(viewType == 0 ? 0 : 1);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        if (viewType == 1) {
            refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        // A tap on a line's table opens the quantity popup in new or edit mode. It uses the goods
        // detail cached in goodCarMap when present and otherwise requests it, and
        // showGoodsDetailList then opens the popup for the line it is given.
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data) {
                if (viewType == 0) {//只有编辑才允许修改
                    return;
                }
                //有缓存的商品详情直接使用，否则请求
                if (goodCarMap.containsKey(data.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(data.getSpdm()), data, true);
                } else {
                    // Page size Integer.MAX_VALUE asks for all sizes in one reply, and the tapped
                    // line is passed along with the request.
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, data.getSpdm(), "", UserManager.getSYUserShopCode(), "mddj", "", "", "", "", "", TextUtils.isEmpty(djbh) ? "" : djbh, data);
                }
            }
        });
        // 顶部和底部信息
        addHeaderView();
        addFooterView();
    }

    /**
     * Removes any earlier footer first so repeated calls do not stack footers. The footer shows
     * djbh and jzr as they are now, and showSaveSuccess later writes a new number into deliveryTv.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footerView.findViewById(R.id.tv_delivery_note_number);
        producerTv = footerView.findViewById(R.id.tv_producer);
        TextView noteTitleTv = footerView.findViewById(R.id.tv_note_title);
        TextView producerTitleTv = footerView.findViewById(R.id.tv_producer_title);
        noteTitleTv.setText("退货出库单号");
        producerTitleTv.setText("制单人");
        deliveryTv.setText(djbh);
        producerTv.setText(jzr);
        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the header from a new binding and repoints the header fields and total views. View
     * mode hides the edit row and, given a valid status entry and permissions, installs the action
     * menu. New and edit modes wire the header taps instead.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderDistributionInfoBinding.inflate(getLayoutInflater());
        timeTv = headerBinding.tvTime;
        storehouseTv = headerBinding.tvStoreHouse;
        noteTv = headerBinding.tvNote;
        editTv = headerBinding.tvEdt;
        returnTv = headerBinding.tvReturnType;
        headerBinding.llReturnType.setVisibility(View.VISIBLE);
        llStoreTotal = headerBinding.llStoreTotal;
        tvStoreSl = headerBinding.tvStoreSl;
        tvStoreKs = headerBinding.tvStoreKs;
        tvStoreJe = headerBinding.tvStoreJe;
        ivSwitchMain = headerBinding.ivWholesaleSwitchMain;
        llStoreSwitch = headerBinding.llGoodsSwitch;
        TextView tvStoreTitle = headerBinding.tvStoreHouseTitle;
        ivSwitchMain.setOnClickListener(view -> switchAllGoods());
        // Today's date is the default, and the first page of an existing document overwrites it.
        timeTv.setText(DateUtils.getToday());
        tvStoreTitle.setText("收货方仓库");
        storehouseTv.setHint("选择仓库");
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                OutboundEntity.OutboundStatus status = docStatusList.get(docStatusPosition).getStatus();
                // 1. 获取按钮权限列表
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions = PermissionUtil.getDocumentPermission("MSA55");
                if (permissions != null) {
                    draftList = new ArrayList<>();
                    recordList = new ArrayList<>();
                    // 2. 根据发出、修改、删除权限生成草稿的操作列表
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissions) {
                        // Each of QX59, QX48 and QX11 adds its action to the draft menu when
                        // granted, in the order the permissions arrive.
                        if ("QX59".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                draftList.add("发出");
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
                        if ("QX55".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                recordList.add("终止");
                            }
                        }
                    }
                    // A draft gets the permitted draft actions. Any other status shows the issued
                    // label and the three courier actions, with no permission check.
                    if (status == OutboundEntity.OutboundStatus.Draft) {
                        initMorePopup(draftList);
                    } else {
                        // 显示状态按钮
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已发出");
                        List<String> events = new ArrayList<>();
                        events.add("快递下单");
                        events.add("取消订单");
                        events.add("物流查看");
                        initMorePopup(events);
                    }
                }
            }
        } else {
            initClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * The menu's item handler dispatches on the label text, so the labels built in addHeaderView
     * and refreshStatusLayout must match these strings exactly. The popup opens as a drop-down
     * from the top-right more button set at the end.
     */
    private void initMorePopup(List<String> data) {
        EasyPopup mMenuPop = EasyPopup.create().setContentView(this, R.layout.layout_doc_event).setAnimationStyle(R.style.TopPopAnim).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.4f).apply();

        RecyclerView rvEvent = (RecyclerView) mMenuPop.findViewById(R.id.rv_doc_event);
        rvEvent.setLayoutManager(new LinearLayoutManager(this));
        rvEvent.setAdapter(eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, data) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_event, item);
                // Hides the divider under the last item.
                holder.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        });
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                mMenuPop.dismiss();
                List<?> data1 = adapter1.getData();
                // Acts only when the tapped position and docStatusPosition are both in range,
                // because issuing needs the status entry.
                if (data1.size() > position && docStatusList != null && docStatusList.size() > docStatusPosition) {
                    OutboundEntity.History history = docStatusList.get(docStatusPosition);
                    String item = (String) data1.get(position);
                    if ("修改".equals(item)) {
                        eventEdit();
                    } else if ("删除".equals(item)) {
                        DialogUtil.showConfirmDialog(AddOutboundActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.removeThck(djbh);
                            }
                        });
                    } else if ("发出".equals(item)) {
                        DialogUtil.showConfirmDialog(AddOutboundActivity.this, "温馨提示", "该单据是否真的发出吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                approval(history);
                            }
                        });
                    } else if ("快递下单".equals(item)) {
                        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
                        if (syUserInfo != null) {
                            // The courier service address comes from the user's zdkzb settings and
                            // is passed to the courier screens.
                            String qddurl = syUserInfo.getZdkzb().getQddurl();
                            Intent intent = new Intent(AddOutboundActivity.this, DeliveryInformationQddActivity.class);
                            intent.putExtra("SY_RECORD_DJBH", djbh);
                            intent.putExtra("QDD_URL", qddurl);
                            intent.putExtra("QDD_FROM_OUTBOUND", true);
                            startActivity(intent);
                        }
                    } else if ("取消订单".equals(item)) {
                        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
                        if (syUserInfo != null) {
                            String qddurl = syUserInfo.getZdkzb().getQddurl();
                            orderCancel(qddurl);
                        }

                    } else if ("物流查看".equals(item)) {
                        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
                        if (syUserInfo != null) {
                            String qddurl = syUserInfo.getZdkzb().getQddurl();
                            Intent intent = new Intent(AddOutboundActivity.this, LogisticsInformationQddActivity.class);
                            intent.putExtra("SY_RECORD_DJBH", djbh);
                            intent.putExtra("QDD_URL", qddurl);
                            startActivity(intent);
                        }
                    }
                }

            }
        });
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56), 0));
    }

    /**
     * 取消订单
     */
    private void orderCancel(String qddUrl) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", djbh);//单据编号
        baseShowLoading("正在取消...");
        // Posts the document number as orderId in a JSON body to the courier address with method
        // orderCancel. Both callbacks switch to the UI thread before touching the loading view. A
        // reply code of 200 counts as success, other codes show the reply's msg, and a reply that
        // cannot be parsed shows the retry toast.
        OkHttpUtils.postString().url(qddUrl + "?method=orderCancel&customerId=KD").content(jsonObject.toJSONString()).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                runOnUiThread(() -> {
                    baseHideLoading();
                    String ex = "取消订单失败: " + e.getMessage();
                    LogUtils.e(ex);
                    ToastUtils.showShort("取消失败，请重试");
                });
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                runOnUiThread(() -> {
                    baseHideLoading();
                    try {
                        JSONObject responseJson = JSONObject.parseObject(response);
                        int code = responseJson.getIntValue("code");
                        if (code == 200) {
                            ToastUtils.showShort("取消成功");
                        } else {
                            String msg = responseJson.getString("msg");
                            ToastUtils.showShort(msg != null ? msg : "取消失败");
                        }
                    } catch (Exception e) {
                        ToastUtils.showShort("取消失败，请重试");
                    }
                });
            }
        });
    }

    /**
     * Turns view mode into edit mode without reloading. Every loaded sku is marked unchanged so
     * that only later changes are uploaded, the save button is set, the other top-right buttons
     * are hidden through goneRightImg and goneRightImgV2, and the header taps are wired.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : adapter.getData()) {
            data.setEdit(true);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : data.getSku()) {
                skuBean.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        initClick();
        goneRightImg();
        goneRightImgV2();
    }

    /**
     * Returns to view mode once refreshStatusLayout sees the document issued; sku states are left
     * as they are.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : adapter.getData()) {
            data.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Picks the issue time by the time_rule preference, which defaults to "1". "0" and "1" open
     * the calendar at the document's last change time, "2" sends the current time, "3" sends the
     * last change time, and any other value sends nothing.
     */
    private void approval(OutboundEntity.History history) {
        String acceptance = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + acceptance);
        if ("0".equals(acceptance)) {
            showTimeSelect(history, history.getLastchanged(), acceptance);
        } else if ("1".equals(acceptance)) {
            showTimeSelect(history, history.getLastchanged(), acceptance);
        } else if ("2".equals(acceptance)) {
            // 系统当前时间
            mPresenter.confirmThck(history.getRecord_code(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(acceptance)) {
            // 单据最后修改时间
            mPresenter.confirmThck(history.getRecord_code(), UserManager.getUserName(), history.getLastchanged());
        }
    }

    /**
     * 显示日历选择器（底部弹出）
     *
     * @param dateStr       当前日期字符串
     * @param acceptanceStr 时间规则
     */
    private void showTimeSelect(OutboundEntity.History bean, String dateStr, String acceptanceStr) {
        CalendarBottomSheetDialogFragment calendarFragment = CalendarBottomSheetDialogFragment.newInstance(dateStr, acceptanceStr);
        // The chosen date goes to showAlert, and confirmThck is sent only after the user confirms
        // there.
        calendarFragment.setOnDateSelectedListener(selectedTime -> {
            showAlert(bean, selectedTime);
        });
        calendarFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * Confirming sends whatever time the popup holds at that moment, which is not necessarily
     * sTime.
     */
    private void showAlert(OutboundEntity.History bean, String sTime) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(AddOutboundActivity.this, sTime));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                mPresenter.confirmThck(bean.getRecord_code(), UserManager.getUserName(), alert.getTime());
            }
        });
        alert.show();
    }

    /**
     * The warehouse and return type rows set type and the query, mark the drawer busy and request
     * page 1; the drawer opens when that page arrives. In a new document without a number, the
     * scan and add-goods rows save first and record clickType, and showSaveSuccess starts the
     * action once the number is known.
     */
    private void initClick() {
        //修改时间
        headerBinding.llTime.setOnClickListener(view -> {
            if (isDrawer) {
                //抽屉打开状态不让点击
                return;
            }
            setDate(timeTv);
        });
        //仓库
        headerBinding.llStoreHouse.setOnClickListener(view -> {
            if (isDrawer) {
                //抽屉打开状态不让点击
                return;
            }
            type = 42;
            JSONObject jsonObject = new JSONObject();
            // Warehouse options are queried with the shop code, return types with the user code.
            jsonObject.put("type", "thck");
            jsonObject.put("KHDM", UserManager.getSYUserShopCode());
            currentConditions = jsonObject.toJSONString();
            isDrawer = true;
            onRefresh(refreshTipLayout);
        });
        //退货类型
        headerBinding.llReturnType.setOnClickListener(view -> {
            if (isDrawer) {
                //抽屉打开状态不让点击
                return;
            }
            type = 43;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "th");
            jsonObject.put("KHDM", UserManager.getSYUserCode());
            currentConditions = jsonObject.toJSONString();
            isDrawer = true;
            onRefresh(refreshTipLayout);
        });

        //备注
        headerBinding.llNote.setOnClickListener(view -> {
            if (isDrawer) {
                //抽屉打开状态不让点击
                return;
            }
            showMyDialog();
        });
        //扫码
        headerBinding.llScan.setOnClickListener(view -> {
            // clickType 1 stands for a single scan, 2 for a continuous scan and 3 for the goods
            // selection screen.
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 1;
                save(true);
            } else {
                prepareScan(false);
            }
        });
        //连续扫码
        headerBinding.llScanMore.setOnClickListener(view -> {
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 2;
                save(true);
            } else {
                prepareScan(true);
            }
        });
        //添加商品
        headerBinding.llAddGoods.setOnClickListener(view -> {
            if (isDrawer) {
                //抽屉打开状态不让点击
                return;
            }
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 3;
                save(true);
            } else {
                startGoodsSelect();
            }
        });
    }

    /**
     * Date-only picker that starts at today and is limited to 2013-01-01 through 2050-12-31.
     * Calendar months count from 0, so 0 is January and 11 is December. The chosen date is
     * formatted into tView.
     */
    public void setDate(TextView tView) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        //时间选择器
//        boolean[]{true,true,true,false,false,false}  false的部分将不显示
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) { //选中事件回调
                tView.setText(DateUtils.getDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white)).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(true).build();
        Dialog mDialog = pvTime.getDialog();
        // The picker is built as a dialog. Its container is stretched to full width and its window
        // moved to the bottom before it is shown.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置灰色背景的浓度
            }
            pvTime.show();
        }
    }

    /**
     * Opens the note popup filled with the current note, and confirming writes the edited text
     * back.
     */
    public void showMyDialog() {
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, noteTv.getText().toString()));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    String contentTxt = popup.getNote();
                    noteTv.setText(contentTxt);
                }
            }
        });
        popup.show();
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

    // 使用 StringBuilder 来拼接多个字符
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A hardware scanner types its code as key presses. Each character is appended to buffer
        // until a newline, which sends the collected code to oneScan and empties the buffer. For
        // example, keys A, B and 1 followed by Enter scan "AB1".
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return super.dispatchKeyEvent(event);
            }
            // 获取按键字符
            int unicodeChar = event.getUnicodeChar();
            // Keys that produce no character, such as shift, return 0 and are skipped.
            if (unicodeChar > 0) {
                char c = (char) unicodeChar;
                // 如果收到 Enter 键 (扫码模式通常会发送回车)
                if (c == '\n') {  // 假设换行符表示扫码结束
                    // 完整的扫码结果
                    String scanResult = buffer.toString();
                    Log.d("USBScanner", "扫码结果: " + scanResult);
                    oneScan(scanResult);
                    // 清空 StringBuilder，准备接收下一个条形码
                    buffer.setLength(0);
                } else {
                    // 拼接扫码字符
                    buffer.append(c);
                }
            }
        }
        // Apart from a back key press, events are consumed here and are not passed on to views.
        return true;
    }

    /**
     * Wraps one code as a one-item request with sl "1" and sets isAutoSave so the reply is
     * uploaded. The final true marks a single scan, whose failures play the failure sound.
     */
    private void oneScan(String result) {
        JSONArray product = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sptm", result);//条码
        jsonObject.put("sl", "1");
        jsonObject.put("syfs", "sm");
        product.add(jsonObject);
        isAutoSave = true;
        //获取对应商品的价格信息
        mPresenter.getGoodPriceList(product.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", true);
    }


    /**
     * Request code 202 is the goods selection result. An empty extra means the choice was left in
     * the local goods table; otherwise the extra is request JSON for a price lookup. Scan results
     * go to oneScan or, for a continuous batch, straight to a price lookup with isLxsm set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 202) {
            //添加商品商品返回信息
            String result = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            if (TextUtils.isEmpty(result)) {
                List<GoodsDetailBean> scannedProducts = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (scannedProducts != null) {
                    LogUtils.i("选择的商品数量=====" + scannedProducts.size());
                    showGoodsPriceList2(scannedProducts);
                }
            } else {
                //获取对应商品的价格信息
                mPresenter.getGoodPriceList(result, UserManager.getSYUserShopCode(), "sy", "0", false);
            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            //单次扫码
            String result = CameraScan.parseScanResult(data);
            oneScan(result);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            //连续扫码
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            Log.e("TAG", "onActivityResult: json" + result);
            if (result != null) {
                isLxsm = true;
                //获取对应商品的价格信息
                mPresenter.getGoodPriceList(result, UserManager.getSYUserShopCode(), "sy", "0", false);
            }
        }
    }

    //选择商品后从本地数据库得到的商品信息
    private void showGoodsPriceList2(List<GoodsDetailBean> scannedProducts) {
        // Empties the local table first, since its rows are now held in scannedProducts. Rows
        // already in the document are skipped, and the rest are grouped by spdm within this batch.
        // The first row of an spdm creates a line, and later rows add a sku plus their sl and je
        // to it. Each new sku joins mList at once with mibh one above the largest there, so
        // numbers keep rising: a largest of 5 gives 6, then 7.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (scannedProducts != null && scannedProducts.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mapVoucher = new HashMap<>();
            for (GoodsDetailBean data : scannedProducts) {
                //判断明细是否重复
                if (!DataManageUtils.haveMlist(data, adapter, mList)) {
                    if (mapVoucher.containsKey(data.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean fatherData = mapVoucher.get(data.getSpdm());
                        //在WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean填充数据
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(data.getGg1_mc());
                        skuBean.setGg1dm(data.getGg1_dm());
                        skuBean.setGg2mc(data.getGg2_mc());
                        skuBean.setGg2dm(data.getGg2_dm());
                        skuBean.setGgwz2(data.getGgwz2());
                        skuBean.setSpdm(data.getSpdm());
                        skuBean.setSpmc(data.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(data.getSl());
                        // 判断是否有这个商品
                        if (fatherData != null) {
                            fatherData.getSku().add(skuBean);
                            fatherData.setSl(fatherData.getSl() + data.getSl());
                            fatherData.setJe(fatherData.getJe() + data.getJe());
                        }
                        LogUtils.i("添加到总的 SKU 集合mList");
                        mList.add(skuBean);
                    } else {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean fatherData = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        fatherData.setEdit(isEdit);
                        fatherData.setSwitch(isShowDetail);
                        fatherData.setBzj(data.getBzj());
                        fatherData.setCkj(data.getCkj() + "");
                        fatherData.setDj(data.getDj() + "");
                        fatherData.setJe(data.getJe());
                        fatherData.setSl(data.getSl());
                        fatherData.setSpmc(data.getSpmc());
                        fatherData.setSpdm(data.getSpdm());
                        fatherData.setZk(data.getZk() + "");
                        fatherData.setSmall_img(data.getSmall_img());
                        fatherData.setBig_img(data.getBig_img());
                        fatherData.setIsbh(data.getIsbh());
                        fatherData.setZjf(data.getZjf());
                        //在WholesaleDetailBean.DataBeanX.MiDetailBean 填充数据
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(data.getGg1_mc());
                        skuBean.setGg1dm(data.getGg1_dm());
                        skuBean.setGg2mc(data.getGg2_mc());
                        skuBean.setGg2dm(data.getGg2_dm());
                        skuBean.setGgwz2(data.getGgwz2());
                        skuBean.setSpdm(data.getSpdm());
                        skuBean.setSpmc(data.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(data.getSl());
                        skuList.add(skuBean);
                        fatherData.setSku(skuList);
                        mList.add(skuBean);
                        // 将新的 fatherData 添加到 Map 中
                        mapVoucher.put(data.getSpdm(), fatherData);
                        // Adding at index 0 reverses the batch, so spdm A then B ends up as B
                        // above A. The whole group is then inserted above the existing lines.
                        newList.add(0, fatherData);
                    }
                }
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> childList = DataManageUtils.transformMiDetailData(newList);
            adapter.addData(0, childList);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            // onActivityResult set isAutoSave before calling this method, so the new lines are
            // uploaded straight away.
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
    public OutboundInfoPresenter initPresenter() {
        return new OutboundInfoPresenter();
    }

    /**
     * Requests pages of 20 lines, with "1" as the last argument in view mode and "0" otherwise.
     * Without a document number there is nothing to load.
     */
    public void getList() {
        if (djbh != null && djbh.length() > 0) {
            //单据详情
            mPresenter.searchStockOut(index, 20, djbh, viewType == 0 ? "1" : "0");
        }
    }

    /**
     * Requests page filterIndex of the option list for the current type, 15 entries per page.
     */
    public void getFilterList() {
        LogUtils.i("退货出库明细店铺选项条件   " + currentConditions);
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false);
    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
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
     * The callback does not say which list asked, so both refresh layouts are finished.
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

    //出库单详情
    @Override
    public void showStockOut(WholesaleDetailBean data, int requestType) {
        // A requestType of 1 only refreshes the status. Otherwise the reply is one page: the
        // header and totals are filled from page 1, and the lines of every page are appended.
        if (data.getData() != null && data.getData().getRecord() != null) {
            //requestType 为 1 时只刷新单据状态
            WholesaleDetailBean.DataBeanX.RecordBean record = data.getData().getRecord();
            if (requestType == 1) {
                LogUtils.i("刷新状态");
                refreshStatusLayout(record);
                return;
            }
            if (record != null) {
                // The header is filled from the first page only, so later pages keep the user's edits.
                if (index == 1) {
                    rq = record.getRq();
                    timeTv.setText(rq);
                    storenName = record.getCkmc();
                    storehouseTv.setText(storenName);
                    noteTv.setText(record.getBz());
                    shoreCode = record.getDm2();
                    rType = record.getDm4();
                    returnTv.setText(record.getLxmc());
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
                // 明细数据
                WholesaleDetailBean.DataBeanX.MiDetailBean data1 = data.getData().getMi_detail();
                // Paging ends when no detail data comes back or index is past totalPage. For
                // example, with totalPage 3, a request for page 4 marks no more data and adds
                // nothing.
                if (data1 == null || data1.getData() == null || index > data1.getTotalPage()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = data1.getData();
                    if (list != null && list.size() > 0) {
                        // Loaded lines become editable in new or edit mode. In edit mode their
                        // skus start as unchanged, so the upload leaves them out until they are
                        // edited.
                        if (viewType != 0) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data2 : list) {
                                data2.setEdit(isEdit);
                                if (viewType == 2) {
                                    //编辑模式下，明细数据不变
                                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : data2.getSku()) {
                                        skuBean.setState(STATE_UN);
                                    }
                                }
                            }
                        }
                        // 添加到整个列表集合
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data2 : list) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list2 = data2.getSku();
                            // Sku rows join mList before the lines are grouped, so the duplicate
                            // checks and mibh numbering see the loaded rows.
                            mList.addAll(list2);
                        }
                        // 每一个矩阵
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> arr = DataManageUtils.transformMiDetailData(list);
                        adapter.addData(arr);
                        adapter.notifyDataSetChanged();
                        if (llStoreSwitch != null) {
                            llStoreSwitch.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        }
        baseHideLoading();
    }

    /**
     * Posts DocRefreshEvent, then updates the cached status entry. An sh of "1" switches back to
     * view mode, shows the issued label and hides the top-right buttons. Any other value marks the
     * entry as draft, hides the label and restores the draft actions in the menu.
     */
    private void refreshStatusLayout(WholesaleDetailBean.DataBeanX.RecordBean data1) {
        EventBus.getDefault().post(new DocRefreshEvent());
        String status = data1.getSh();
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            OutboundEntity.History bean = docStatusList.get(docStatusPosition);
            LogUtils.i("=====");
            //1 已发出    0 草稿
            if ("1".equals(status)) {
                LogUtils.i("=====");
                eventEditFalse();
                headerBinding.tvDocStatus.setText("已发出");
                headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                goneRightAll();
                bean.setStatus(OutboundEntity.OutboundStatus.Issued);
            } else {
                bean.setStatus(OutboundEntity.OutboundStatus.Draft);
                headerBinding.tvDocStatus.setText("");
                headerBinding.rlDocStatus.setVisibility(View.GONE);
                eventAdapter.setNewData(draftList);
            }
        }
    }

    /**
     * viewName 1 ends the screen with result 200 and a success message, unless isSave asks for an
     * issue confirmation first. Other view names just show the message.
     */
    @Override
    public void showSuccess(String message, int viewName) {
        if (viewName == 1) {
            if (!isSave) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
            } else {
                isSave = false;
                mPresenter.confirmThck(djbh, UserManager.getUserName(), DateUtils.getToday());
            }
        } else {
            baseShowToast(message);
        }
    }

    /**
     * After a delete, moves on to the next document in docStatusList in view mode and closes this
     * screen. With four entries at position 2, the next screen opens at position 3. At position 3
     * there is no fifth entry, so the screen closes with result 201 instead.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition = docStatusPosition + 1;
        Intent intent = new Intent(this, AddOutboundActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            OutboundEntity.History bean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", bean.getRecord_code());
            intent.putExtra("jzr", bean.getZdr());
            intent.putExtra("type", 0);
            // The next screen starts after a 100 ms delay on the main thread, while this one
            // finishes at once.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100L);
        } else {
            setResult(201);
        }
        finish();
    }

    @Override
    public void showSuccessFinish(String msg) {
        //重新查询一遍单据
        mPresenter.searchStockOut(index, 1, djbh, "1");
    }

    /**
     * 库存明细商品
     *
     * @param data1 点击的item的单品数据
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity data, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data1) {
        showBottomGoodsDetail(data, data1, false);
    }

    @Override
    public void updateResult() {
        // 需要更新status
        if (deleteList.size() > 0) {
            // Drops from mList each row that matches a queued deletion by spdm, gg1dm and gg2dm.
            // It then empties deleteList so the same deletions are not sent with the next upload.
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean1 = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean2 : deleteList) {
                    if (skuBean2.getSpdm().equals(skuBean1.getSpdm()) && skuBean2.getGg1dm().equals(skuBean1.getGg1dm()) && skuBean2.getGg2dm().equals(skuBean1.getGg2dm())) {
                        // 安全地从 mList 中移除元素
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

    //保存后的通知信息
    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean) {
        // A plain save closes with result 200, or goes on to confirmThck when isSave is set. A
        // save forced by a scan or add-goods tap instead takes the new number from the reply,
        // shows it in the footer and continues with the recorded action.
        if (!isStartShowList) {
            //正常的保存单据刷新界面即可,直接返回就行
            if (!isSave) {
                //保存操作,需要刷新状态
                Intent intent = new Intent();
                intent.putExtra("message", "操作成功");
                setResult(200, intent);
                finish();
            } else {
                isSave = false;
                mPresenter.confirmThck(djbh, UserManager.getUserName(), DateUtils.getToday());
            }
        } else {
            //点击扫码或者添加商品的单据号变化之后的刷新添加商品明细
            isStartShowList = false;
            String title = wholesaleSaveBean.getData().getDjbh();
            djbh = title;
            if (deliveryTv != null && !TextUtils.isEmpty(title)) {
                deliveryTv.setText(djbh);
                adapter.notifyDataSetChanged();
            }
            // 1 opens a single scan, 2 a continuous scan and 3 the goods selection screen; other
            // values do nothing.
            int type = clickType;
            if (type == 1) {
                prepareScan(false);
            } else if (type == 2) {
                prepareScan(true);
            } else if (type == 3) {
                startGoodsSelect();
            }
        }
    }

    /**
     * Opens goods selection under request code 202 with the price permissions and tableName as
     * extras. setSelectData is given the current adapter before the screen starts.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, SYAddGoodsListActivity.class);
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("wholesale_type", tableName);
        intent.putExtra("IS_MDDOC", true);
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    /**
     * Flips isShowDetail, swaps the icon and applies the new state to every line.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        ivSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        // 这里就是必须要刷新列表感觉就是耗性能
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : adapter.getData()) {
            data.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    int clickType;

    /**
     * 查看规格
     *
     * @param data
     * @param selectBean 选中的item数据
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity data, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, boolean isCache) {
        // Nothing is shown when the reply has no goods data. Before showing, the counts already in
        // mList are copied into the reply's size entries, so the popup starts from the document's
        // current quantities.
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            data.setMiDetail(selectBean);
            // 对应商品
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : mList) {
                for (SyGoodsDetailEntity.DataBean data1 : data.getData()) {
                    // A row matches when its spdm equals the goods code and both gg1mc and gg1dm
                    // match the color. It then matches a size by gg2mc and gg2dm, whose
                    // selectCount takes the row's sl cut to an int, with sl_1 copied the same way.
                    if (data1.getGoodsCode().equals(sku.getSpdm()) && sku.getGg1mc().equals(data1.getGg1mc()) && sku.getGg1dm().equals(data1.getGg1dm())) {
                        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> list = data1.getSizeinfo();
                        LogUtils.i(sku.getGg1mc() + "=======" + sku.getSl());
                        // 对应尺码
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfo : list) {
                            if (sizeinfo.getGg2mc().equals(sku.getGg2mc()) && sizeinfo.getGg2dm().equals(sku.getGg2dm())) {
                                LogUtils.i(sizeinfo.getGg2mc() + "=======" + sku.getSl());
                                // 同步已选数量
                                sizeinfo.setSelectCount((int) sku.getSl());
                                sizeinfo.setSl_1((int) sku.getSl_1());
                            }
                        }
                    }
                }
            }
            BottomGoodsEditPopuWindown confirm = (BottomGoodsEditPopuWindown) new XPopup.Builder(this).asCustom(new BottomGoodsEditPopuWindown(AddOutboundActivity.this, data, showPricePermission));
            confirm.show();
            // Confirming applies the counts to the line, recomputes the totals, uploads the detail
            // and closes the popup.
            confirm.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity data) {
                    LogUtils.i("购物车确认");
                    editBottomData(data, selectBean);
                    // 底部显示数量等信息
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
     * Applies the quantity popup to selectBean. It caches the reply by spdm, zeroes the line's sl
     * and je, and rebuilds its size matrix from the selected counts. It also brings mList and
     * deleteList in line with sizes that were added or set to zero. The matrix's first row holds
     * the 颜色尺码 label followed by the selected size names, and each further row holds a color name
     * followed by counts under their size columns.
     */
    private void editBottomData(SyGoodsDetailEntity data, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        // 将最新的商品详情数据放入到集合中 可以根据商品代码spdm获取数据
        goodCarMap.put(data.getMiDetail().getSpdm(), data);
        List<SyGoodsDetailEntity.DataBean> data1 = data.getData();
        selectBean.setJe(0);
        selectBean.setSl(0);
        List<List<Object>> goodsSkuDetails = selectBean.getGoodsSkuDetails();
        // The matrix is emptied before rebuilding, so sizes no longer selected disappear from it.
        goodsSkuDetails.clear();
        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        Map<String, Integer> sortMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean data2 : data1) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> list = data2.getSizeinfo(); // 尺寸信息
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfo : list) {
                // Size names with a positive count are ordered by ggwz2, which must parse as an
                // integer or parseInt throws. Two colors that share a size name keep a single
                // entry.
                if (sizeinfo.getSelectCount() > 0) {
                    // 保存尺码名称和顺序位置
                    sortMap.put(sizeinfo.getGg2mc(), Integer.parseInt(sizeinfo.getGgwz2()));
                }
            }
        }
        // The sorted size names are appended through streams on API level N and above, and
        // through Collections.sort below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sortedSizeNames = sortMap.entrySet().stream()  // 将 Map 转换为 Stream
                    .sorted(Map.Entry.comparingByValue())  // 按位置值排序
                    .map(Map.Entry::getKey)  // 只提取尺码名称
                    .collect(Collectors.toList());  // 转换为 List
            goodsSkuDetails.get(0).addAll(sortedSizeNames);
        } else {
            List<String> sortedSizeNames = new ArrayList<>(sortMap.keySet());
            Collections.sort(sortedSizeNames, (a, b) -> sortMap.get(a).compareTo(sortMap.get(b)));
            goodsSkuDetails.get(0).addAll(sortedSizeNames);
        }
        //1.修改表头尺码详情
        for (SyGoodsDetailEntity.DataBean data2 : data1) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> list = data2.getSizeinfo(); // 尺寸信息
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfo : list) {
                String goodsCode = data2.getGoodsCode(); // 商品代码
                String goodsName = data2.getGoodsName(); // 商品名称
                if (sizeinfo.getSelectCount() > 0) {
                    String gg1_name = data2.getGg1mc();  // 获取颜色
                    String gg2_name = sizeinfo.getGg2mc(); // 尺码
                    // 说明该明细是新增的
                    //保存明细到总的列表上，源数据
                    //在mainData的当前商品添加该明细的一条skuData数据
                    // 保存到mainData里面 ，并且是mList里面也添加该明细
                    if (!DataManageUtils.haveSubmitList(sizeinfo, goodsCode, mList, selectBean)) {
                        // A selected size with no matching row becomes a new inserting sku that
                        // copies its prices from the line. It is added to the matching line and to
                        // mList.
                        LogUtils.i(goodsName + "  添加新的上传商品明细" + gg1_name + gg2_name);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean subdata = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        subdata.setState(STATE_INS);
                        subdata.setSl(sizeinfo.getSelectCount());
                        subdata.setSpmc(goodsName);
                        subdata.setSpdm(goodsCode);
                        subdata.setGg1mc(sizeinfo.getGg1mc());
                        subdata.setGg1dm(sizeinfo.getGg1dm());
                        subdata.setGg2mc(sizeinfo.getGg2mc());
                        subdata.setGg2dm(sizeinfo.getGg2dm());
                        subdata.setJe(selectBean.getJe());
                        subdata.setDj(selectBean.getDj());
                        subdata.setBzj(selectBean.getBzj());
                        subdata.setCkj(selectBean.getCkj());
                        subdata.setZk(selectBean.getZk());
                        subdata.setIsbh(selectBean.getIsbh());
                        addMainList(subdata);
                        mList.add(subdata);
                    }
                    int sl = sizeinfo.getSelectCount();
                    // 获取或创建对应的颜色行
                    int gg1Index = selectBean.getColorRowIndex(gg1_name);
                    // A color seen for the first time gets a new row, and its index is the last
                    // row.
                    if (gg1Index == -1) {
                        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList(gg1_name)));
                        gg1Index = goodsSkuDetails.size() - 1;
                    }
                    // 确定尺码的索引位置，在当前颜色行中找对应尺码位置
                    int gg2Index = goodsSkuDetails.get(0).indexOf(gg2_name);
                    // 确保当前颜色行有足够的尺码位置，不足时填充 null
                    while (goodsSkuDetails.get(gg1Index).size() <= gg2Index) {
                        // Pads the color row with nulls up to the size's column, so the count
                        // lands under its header. With header 颜色尺码, S, M, a Blue with 3 of M
                        // becomes Blue, null, 3, and a Red with 2 of S and 1 of M becomes Red, 2,
                        // 1.
                        goodsSkuDetails.get(gg1Index).add(null);
                    }
                    // 将选中数量放入对应的尺码位置
                    goodsSkuDetails.get(gg1Index).set(gg2Index, sl);
                    //遍历尺码详情 更新数量，金额等
                    selectBean.setSl(selectBean.getSl() + sl);
                    // je is recomputed from the line's dj and the running sl. After the example
                    // above, sl is 6, and with dj "10" je is 60.
                    selectBean.setJe(Double.parseDouble(selectBean.getDj()) * selectBean.getSl());
                } else {
                    // Rows of a zeroed size leave mList. In edit mode, a row still marked
                    // inserting is simply dropped, while any other row is queued in deleteList for
                    // the next upload.
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                        if (skuBean.getSpdm().equals(goodsCode) && skuBean.getGg1dm().equals(sizeinfo.getGg1dm()) && skuBean.getGg2dm().equals(sizeinfo.getGg2dm())) {
                            // A new document is saved before goods are added and each change is
                            // uploaded at once, so a removed sku leaves its line and is queued in
                            // deleteList.
                            if (viewType == 1) {
                                // 新增单据已上传,从明细删除并添加进删除列表
                                DataManageUtils.removeMainList(skuBean, adapter);
                                deleteList.add(skuBean);
                                iterator.remove();
                            } else {
                                // 安全地从 mList 中移除元素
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
     * Appends the sku to each line with the same spdm.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : list) {
            if (data.getSpdm().equals(skuBean.getSpdm())) {
                data.getSku().add(skuBean);
            }
        }
    }

    // 底部显示数量等信息
    private void showTotalNumAndJe() {
        // Does nothing before the header exists. Otherwise it recomputes from all lines, summing
        // sl and je and counting lines whose sl is above 0. For example, lines with sl 3 and je
        // 30, sl 0 and je 0, and sl 2 and je 50 give 5, 80 and 2.
        if (llStoreTotal == null) {
            return;
        }
        llStoreTotal.setVisibility(View.VISIBLE);
        llStoreSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        totalKs = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : list) {
            if (data.getSl() > 0) {
                totalKs = totalKs + 1;
            }
            totalNum = totalNum + data.getSl();
            totalJe = totalJe + data.getJe();
        }
        tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        tvStoreKs.setText(NumberUtils.fromat3(totalKs));
    }

    // 扫码得到的商品价格信息
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity data, boolean isOneScan) {
        // Handles price replies for single scans, continuous scans and selections. Valid items are
        // grouped by spdm the same way as in showGoodsPriceList2, except that the duplicate check
        // also receives isLxsm. An empty reply shows the server message and a null reply shows the
        // no-goods toast, each with the failure sound for a single scan.
        if (data != null) {
            List<SyShowPriceListEntity.DataBean> scannedProducts = data.getData();
            if (scannedProducts != null && scannedProducts.size() > 0) {
                for (SyShowPriceListEntity.DataBean data1 : scannedProducts) {
                    // Any item with an empty gg1_dm or gg2_dm rejects the whole batch before a
                    // line is built. Both flags are reset so they do not carry into the next
                    // reply.
                    if (TextUtils.isEmpty(data1.getGg1_dm()) || TextUtils.isEmpty(data1.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        if (isOneScan) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
                for (SyShowPriceListEntity.DataBean data1 : scannedProducts) {
                    //判断明细是否重复
                    if (!DataManageUtils.have(data1, adapter, isLxsm, mList)) {
                        if (map.containsKey(data1.getSpdm())) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean fatherData = map.get(data1.getSpdm());
                            //在WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean填充数据
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
                            }
                            skuBean.setGg1mc(data1.getGg1_mc());
                            skuBean.setGg1dm(data1.getGg1_dm());
                            skuBean.setGg2mc(data1.getGg2_mc());
                            skuBean.setGg2dm(data1.getGg2_dm());
                            skuBean.setGgwz2(data1.getGgwz2());
                            skuBean.setSpdm(data1.getSpdm());
                            skuBean.setSpmc(data1.getSpmc());
                            skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuBean.setSl(data1.getSl());
                            // 判断是否有这个商品
                            if (fatherData != null) {
                                fatherData.getSku().add(skuBean);
                                fatherData.setSl(fatherData.getSl() + data1.getSl());
                                fatherData.setJe(fatherData.getJe() + data1.getJe());
                            }
                            mList.add(skuBean);
                        } else {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean fatherData = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                            fatherData.setEdit(isEdit);
                            fatherData.setSwitch(isShowDetail);
                            fatherData.setBz(data1.getBz());
                            fatherData.setBzj(data1.getBzj());
                            fatherData.setCkj(data1.getCkj() + "");
                            fatherData.setDj(data1.getDj() + "");
                            fatherData.setJe(data1.getJe());
                            fatherData.setSl(data1.getSl());
                            fatherData.setSpmc(data1.getSpmc());
                            fatherData.setSpdm(data1.getSpdm());
                            fatherData.setZk(data1.getZk() + "");
                            fatherData.setSmall_img(data1.getSmall_img());
                            fatherData.setBig_img(data1.getBig_img());
                            fatherData.setIsbh(data1.getIsbh());
                            fatherData.setZjf(data1.getZjf());
                            //在WholesaleDetailBean.DataBeanX.MiDetailBean 填充数据
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
                            }
                            skuBean.setGg1mc(data1.getGg1_mc());
                            skuBean.setGg1dm(data1.getGg1_dm());
                            skuBean.setGg2mc(data1.getGg2_mc());
                            skuBean.setGg2dm(data1.getGg2_dm());
                            skuBean.setGgwz2(data1.getGgwz2());
                            skuBean.setSpdm(data1.getSpdm());
                            skuBean.setSpmc(data1.getSpmc());
                            skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuBean.setSl(data1.getSl());
                            skuList.add(skuBean);
                            fatherData.setSku(skuList);
                            mList.add(skuBean);
                            // 将新的 fatherData 添加到 Map 中
                            map.put(data1.getSpdm(), fatherData);
                            newList.add(0, fatherData);
                        }
                    }

                }
                // The batch is inserted above the existing lines, the totals are recomputed, and
                // an upload follows when isAutoSave is set.
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> childList = DataManageUtils.transformMiDetailData(newList);
                adapter.addData(0, childList);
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
                if (isOneScan) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (isOneScan) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }
        // The invalid-barcode path hides the loading view itself before returning; every other
        // path reaches this call.
        hideLoading();
    }

    /**
     * Uploads the current lines together with both delete lists; a missing document number is sent
     * as an empty string.
     */
    private void autoUpdata() {
        String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, detail);
    }

    /**
     * Titles the drawer by type and opens it when page 1 arrives, so a header tap shows the drawer
     * only once options are loaded. A page within pageCount advances filterIndex and appends its
     * entries. A first page beyond pageCount goes to showErrorType, and a later one marks the end.
     * With pageCount 2, the replies for pages 1 and 2 move filterIndex to 3, and the reply for
     * page 3 ends paging.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {
        if (type == 42) {
            tvTitle.setText("仓库");
        } else {
            tvTitle.setText("退货类型");
        }
        if (filterIndex == 1) {
            drawerLayout.openDrawer(Gravity.END);
        }
        if (commonFilterEntity != null && filterIndex <= commonFilterEntity.getPageCount()) {
            filterIndex = filterIndex + 1;
            // While the checked-only tab shows its own list, new entries go into resultList
            // without changing what is on screen.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(commonFilterEntity.getEntities());
            } else {
                resultList.addAll(commonFilterEntity.getEntities());
            }
        } else if (filterIndex == 1) {
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
    }


    /**
     * The two layouts are told apart by identity. The drawer loads the options page in
     * filterIndex, and the goods list raises index and loads the next document page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Log.e("TAG", "onLoadMore: " + refreshLayout + "refreshTipLayout :" + refreshTipLayout);
        // 获取更多单据内容
        if (refreshLayout == refreshTipLayout) {
            getFilterList();
        } else {
            index = index + 1;
            getList();
        }
    }

    /**
     * Only the drawer list refreshes: it goes back to page 1, resets the no-more state, clears the
     * options and requests the first page.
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
     * radio_one shows all loaded options as type 0 with a single choice. radio_two shows only the
     * checked options as type 1, and tapping one there unchecks it and removes it from the pending
     * choice. Each switch replaces the item click listener.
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
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!resultList.get(position).isCheck());
                    CommonFilterEntity.EntitiesDTO bean = resultList.get(position);
                    if (type == 42) {
                        if (bean.isCheck()) {
                            currentSelectList.clear();
                            currentSelectList.add(bean);
                        } else {
                            currentSelectList.remove(bean);
                        }
                    } else {
                        if (bean.isCheck()) {
                            currentSelectList1.clear();
                            currentSelectList1.add(bean);
                        } else {
                            currentSelectList1.remove(bean);
                        }
                    }
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO bean = resultList.get(i);
                if (bean.isCheck()) {
                    bean.setType(1);
                    tempList.add(bean);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO bean = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (bean.getCode().equals(resultList.get(i).getCode())) {
                                resultList.get(i).setCheck(false);
                                break;
                            }
                        }
                        if (type == 42) {
                            currentSelectList.remove(bean);
                        } else {
                            currentSelectList1.remove(bean);
                        }
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Makes the same single choice as the radio_one listener. All options are unchecked, and the
     * tapped one is toggled and becomes the pending warehouse or return type.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!resultList.get(position).isCheck());
            CommonFilterEntity.EntitiesDTO bean = resultList.get(position);
            if (type == 42) {
                if (bean.isCheck()) {
                    currentSelectList.clear();
                    currentSelectList.add(bean);
                } else {
                    currentSelectList.remove(bean);
                }
            } else {
                if (bean.isCheck()) {
                    currentSelectList1.clear();
                    currentSelectList1.add(bean);
                } else {
                    currentSelectList1.remove(bean);
                }
            }
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cancel drops the pending choice for the current type. Ensure copies the first pending
     * entry's code and name into the header, and keeps the old values when nothing is pending.
     * Both close the drawer and clear isDrawer.
     */
    @Override
    @OnClick({R.id.tv_draw_ensure, R.id.tv_draw_cancel, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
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
                if (type == 42) {
                    if (currentSelectList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO bean = currentSelectList.get(0);
                        shoreCode = bean.getCode();
                        storehouseTv.setText(bean.getName());
                    }
                } else {
                    if (currentSelectList1.size() > 0) {
                        CommonFilterEntity.EntitiesDTO bean = currentSelectList1.get(0);
                        rType = bean.getCode();
                        returnTv.setText(bean.getName());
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
     * 开始扫码
     *
     * @param isContinuous 是否连续扫码
     */
    private void prepareScan(boolean isContinuous) {
        //先判断相机权限是不是打开了
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without camera permission, an explanation popup is shown, and confirming it goes on
            // to beforeStart. With permission granted, the scan starts directly.
            PermissionPopuWindown confirm = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(AddOutboundActivity.this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            confirm.setYesOnClickListener(view -> {
                beforeStart(isContinuous);
                confirm.dismiss();
            });
            confirm.show();
        } else {
            beforeStart(isContinuous);
        }
    }

    /**
     * A reply counts as found only with status 1 and at least one item; anything else, including
     * null, takes the error path.
     */
    @Override
    public void showGoodsPrice(SyShowPriceListEntity data2) {
        if (data2 != null) {
            if (data2.getStatus() == 1 && data2.getData() != null && data2.getData().size() > 0) {
                // 成功了
                showTip(currCode);
            } else {
                showErrorToast(currCode);
            }
        } else {
            showErrorToast(currCode);
        }
    }

    @Override
    public void showErrorToast(String djbh) {
        soundPool.play(1, 1, 1, 0, 0, 1);
        ToastUtils.showShort("此商品（" + currCode + "），没有对应商品信息");
    }

    /**
     * Adds one to total for each found code. A code seen for the first time raises skuNum and
     * starts its count at 1 in goodMap, while a repeat raises its count. For example, scanning A,
     * A, B gives total 3, skuNum 2 and a count of 2 for A.
     */
    private void showTip(String sptm) {
        //计算总数就是从获取商品的方法计入总数即可

        total = total + 1;
        if (!codes.contains(sptm)) {
            codes.add(sptm);
            SYXiaoShouActivity.Good good = new SYXiaoShouActivity.Good();
            good.setCode(sptm);
            good.setNum(1);
            goodMap.put(sptm, good);
            skuNum++;
        } else {
            SYXiaoShouActivity.Good good = goodMap.get(sptm);
            good.setNum(good.getNum() + 1);
        }
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);

    }

    /**
     * A continuous scan first checks for a connected Bluetooth scanner and opens QRCodeMdActivity
     * with that result. A single scan opens CamActivity with Bluetooth off.
     */
    private void beforeStart(boolean isContinuous) {
        if (isContinuous) {
            BluetoothUtils.checkScannerConnected(this, new BluetoothUtils.ScannerCallback() {
                @Override
                public void onResult(boolean isConnected) {
                    startScan(QRCodeMdActivity.class, "扫描条形码", true, isConnected);
                }
            });
        } else {
            startScan(CamActivity.class, "扫描条形码", false, false);
        }
    }

    /**
     * 开启扫码
     *
     * @param cls          要启动的页面
     * @param title        标题
     * @param isContinuous 是否连续扫码
     * @param isBoolean    是否开启蓝牙扫码
     */
    private void startScan(Class<?> cls, String title, boolean isContinuous, boolean isBoolean) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra("IS_BLUETOOTH", isBoolean);
        intent.putExtra("wholesale_type", "THCK");
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        intent.putExtra(Constants.DJBH, djbh);
        //1.保存单据 ，将djbh传给下一个界面
        String save = save(false);
        // save(false) only checks the header and builds its JSON without sending anything. An
        // empty result means a field was missing and the toast has already been shown, so the
        // scanner is not opened.
        if (TextUtils.isEmpty(save)) {
            return;
        }
        //添加进数据库 mList和保存到手机
        DataManageUtils.saveSku(mList, this);
        // The current sku rows are stored by saveSku before the scanner starts. The result returns
        // to onActivityResult under the request code for the mode.
        ActivityCompat.startActivityForResult(this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
    }

    /**
     * Handles the buttons inside a line. Price and quantity editing are refused in view mode,
     * deleting removes the line and uploads the change, the switch toggles one line, and the
     * barcode button opens getTmDetail.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ll_edit_price:
            case R.id.iv_edit:
                if (viewType == 0) {
                    //查看详情没有编辑一说
                    return;
                }
                // Price editing needs new or edit mode plus both the edit and show price
                // permissions. Without them, the click returns before the final list refresh.
                if (editPricePermission && showPricePermission) {
                    //折扣价编辑
                    WholesaleEditPrice2PopuWindown confirm = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this).asCustom(new WholesaleEditPrice2PopuWindown(this, data, max, min));
                    confirm.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double dj, double zk) {
                            double odlPrice = Double.parseDouble(data.getDj());
                            double currentSl = data.getSl();
                            // The total moves by the difference between old and new price times
                            // sl. For example, dj "10", sl 3 and a new price of 8 remove 30 and
                            // add 24, and the line's je becomes 24.
                            totalJe -= odlPrice * currentSl;
                            //直接改变商品的金额
                            data.setDj("" + dj);
                            data.setZk("" + zk);
                            data.setJe(dj * currentSl);
                            // 将每个 sku 的状态设置为 "updating"
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuItem : data.getSku()) {
                                // 如果状态为 "inserting" 则保持不变
                                if (!"inserting".equals(skuItem.getState())) {
                                    // Rows still marked inserting keep that state so they are sent
                                    // as inserts; other rows become updating.
                                    skuItem.setState(STATE_UPDATE);
                                }
                            }
                            double curPrice = Double.parseDouble(data.getDj());
                            totalJe += curPrice * currentSl;
                            headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            adapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    confirm.show();
                    break;
                }
                return;
            case R.id.img_delete:
                //判断是否只有一个款号进行删除，如果只有一个删除主表
                if (viewType == 2 || viewType == 1) {
                    //编辑删除才会操作总的删除列表
                    deleteMainList.add(data);
                }
                // Subtracts the line from the totals. A line with sl 3 and dj "10" takes 3 from
                // totalNum and 30 from totalJe. When totalNum reaches 0, the total and switch rows
                // are hidden.
                if (tvStoreSl != null) {
                    int currentSl = data.getSl();
                    totalNum = totalNum - currentSl;
                    double odlPrice = Double.parseDouble(data.getDj());
                    totalJe = totalJe - odlPrice * currentSl;
                    tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    if (totalNum == 0) {
                        llStoreTotal.setVisibility(View.GONE);
                        llStoreSwitch.setVisibility(View.GONE);
                    }
                }
                // The line leaves the adapter, its sku rows leave mList by spdm and its cached
                // goods detail is dropped before the change is uploaded.
                adapter.remove(data);
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (data.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(data.getSpdm());
                // This line count counts every remaining line, whatever its sl.
                tvStoreKs.setText(adapter.getData().size() + "");
                autoUpdata();
                break;
            case R.id.iv_wholesale_switch: // 开关按钮
                data.setSwitch(!data.isSwitch());
                adapter.notifyItemChanged(position); // 単款刷新
                break;
            case R.id.tv_read_tm:
                //读取条码明细
                getTmDetail(data, position, (WholesaleMainAdapter) adapter, view);
                break;
            case R.id.ll_num_edit:
                LogUtils.i("数量编辑");
                if (viewType == 0) {
                    //查看详情没有编辑一说
                    return;
                }
                //有缓存的商品详情直接使用，否则请求
                if (goodCarMap.containsKey(data.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(data.getSpdm()), data, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, data.getSpdm(), "", UserManager.getSYUserShopCode(), "mddj", "", "", "", "", "", TextUtils.isEmpty(djbh) ? "" : djbh, data);
                }
                break;
        }
        // Cases that break refresh the whole list here; the early returns skip this refresh.
        adapter.notifyDataSetChanged();
    }

    // 传入明细
    private void getTmDetail(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean, int pos, WholesaleMainAdapter adapter, View view) {
        // Needs a saved document and a line. It fetches that line's barcodes for tableName and
        // spdm and registers the subscription with addSubscription. The loading view is hidden on
        // failure and on finish, and an empty reply shows a toast.
        if (TextUtils.isEmpty(djbh) || bean == null) {
            return;
        }
        baseShowLoading("");
        new DistributionInfoModel().getTmDetail(djbh, tableName, bean.getSpdm())
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<TmDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(TmDetailBean model) {
                        if (model != null) {
                            List<TmDetailBean.DataBean> data = model.getData();
                            if (data != null && data.size() > 0) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    showConfirmDialog2(view, data);
                                }
                            } else {
                                ToastUtils.showShort("暂无条码数据");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        ToastUtils.showShort(msg);
                        baseHideLoading();
                    }

                    @Override
                    public void onFinish() {
                        baseHideLoading();
                    }
                });
    }

    /**
     * Reuses one PopupWindow across calls and replaces its content with a new table. The table has
     * a header row of barcode, goods, color and size codes, followed by one row per barcode, and
     * is shown centered over the tapped view's window.
     */
    public void showConfirmDialog2(View view, List<TmDetailBean.DataBean> data) {
        // The popup is created on first use and keeps its size settings afterwards.
        if (popupwindow == null) {
            popupwindow = new PopupWindow(this);
            popupwindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LinearLayout container = new LinearLayout(this);
        ArrayList<ArrayList<String>> mTableDatas = new ArrayList<ArrayList<String>>();
        ArrayList<String> rowList = new ArrayList<String>();
        rowList.add("条码");
        rowList.add("商品代码");
        rowList.add("颜色代码");
        rowList.add("尺码代码");
        mTableDatas.add(rowList);
        for (int i = 0; i < data.size(); i++) {
            ArrayList<String> cellList = new ArrayList<String>();
            TmDetailBean.DataBean tmDetail = data.get(i);
            cellList.add(tmDetail.getTm());
            cellList.add(tmDetail.getSpdm());
            cellList.add(tmDetail.getGg1dm());
            cellList.add(tmDetail.getGg2dm());
            mTableDatas.add(cellList);
        }
        LockTableView mLockTableView = new LockTableView(this, container, mTableDatas);
        ScreenUtils.setColumnWidths(rowList, mLockTableView, this);
        mLockTableView.setLockFristColumn(false) // 是否锁定第一列
                .setLockFristRow(false) // 是否锁定第一行
                .setMinColumnWidth(30) // 最小列宽度
                .setTextViewSize(CommonUtils.dip2px(this, 4)) // text字体大小
                .setFristRowBackGroudColor(R.color.table_header) // 表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) // 表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) // 表格字体颜色
                .setCellPadding(4) // 单元格内边距
                .setNullableString(" ") // 空值替换值
                .setOnItemSeletor(R.color.translucent_white_95) // 选中色
                .show();
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        popupwindow.setContentView(container);
        // 设置背景透明
        popupwindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置点击外部可关闭
        popupwindow.setOutsideTouchable(true);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        int screenWidth = screenSize.x;
        int screenHeight = screenSize.y;
        popupwindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Layout holding the views bound above: the goods list with its refresh layout, and the drawer
     * with its radio group, search box, title and option list.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_form_price_adjustment;
    }

}
