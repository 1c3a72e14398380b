/*
 * Creates, edits and views one 移仓出库单 document: a header holding channel, source warehouse (移出仓),
 * target warehouse (移入仓), salesperson, 移仓性质, 发货类型, price choice and discount, above a list of
 * goods lines that each carry per-colour, per-size sku rows. The viewType extra picks the mode: 0
 * shows a saved document with a status menu, 1 starts a new one, and 2 edits a saved one;
 * eventEdit and eventEditFalse switch between 0 and 2 at runtime. Every header pick runs through
 * one right-hand drawer whose content is chosen by the shared type field, and the picked entries
 * live in the currentSelectList fields that save reads back to build the master JSON. Goods come
 * from single or continuous scanning, from the goods picker, or from the server's detail pages.
 * They are merged into the adapter lines and the flat mList of skus, and after each change
 * autoUpdata uploads the detail, with deleteList and deleteMainList carrying removals until
 * updateResult clears them.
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
import com.galronex.f8laike.contract.purchase.IYcckdContract;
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
import com.galronex.f8laike.presenter.purchase.YcckdPresenter;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own presenter view and its own list, refresh and radio listener. The single
 * onItemClick, onLoadMore and onRefresh therefore serve both the goods list and the drawer list,
 * and they tell the two apart by the adapter or refresh layout they receive.
 */
public class AddYcckdActivity extends XDBaseActivity<IYcckdContract.View, YcckdPresenter> implements IYcckdContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Request code for a single scan. onActivityResult routes on it and on
     * REQUEST_CODE_SCAN_CONTINUOUS, while the goods picker uses the literal 202.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    /**
     * Extra keys read by the scanning screens that startScan launches; the title and the
     * continuous flag are set on every launch.
     */
    public static final String KEY_TITLE = "key_title";      // 标题
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan"; // 连续扫码
    private ActivityAddMatchBinding binding;
    private HeaderYcckdAddBinding headerBinding;
    private FooterEditDistributionBinding footerBinding;
    private WholesaleMainAdapter adapter;
    private AppConditionEntity appConditions;
    /**
     * Screen mode, read from the "type" extra. 0 is a read-only saved document, 1 a new document
     * (title 新增移仓出库单) and 2 editing a saved one. onBackPressed returns it to the caller, and
     * eventEdit and eventEditFalse change it.
     */
    private int viewType = 0;
    private boolean editPricePermission;
    /**
     * Edit flag copied onto every line built from scans, picks or server pages. It is private and
     * no method of this class reassigns it.
     */
    private boolean isEdit = true;
    /**
     * Guards the shared drawer, which serves one picker at a time. Each picker click sets it and
     * returns early while it is set; ensure, cancel and the drawer's close callback clear it.
     */
    private boolean isDrawer = false;
    private String djbh;
    /**
     * Document creator taken from the intent. The footer shows it under 制单人, and save sends it as
     * zdr.
     */
    private String jzr;
    private String isJz;
    private String byzd3;
    private String qdmc;
    private SoundPool soundPool;
    private int soundFailed;
    /**
     * NOTICE_TYPE extra, 0 when absent. When it is nonzero, save sends djbh as byzd3 and ydjh as
     * lxdj, getList calls getPhtzdDetail, the footer shows both numbers, and setTopDetail shows
     * today's date.
     */
    private int noticeType;
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean showQkjePermission = true;
    private String khmc = "";
    private String rq = "";
    private String ywy = "";
    private String js = "";
    private String je = "";
    /**
     * Code sent as fzxx. It is refreshed from currentSelectListFzxx only when 分账 is enabled and
     * keeps its last value otherwise.
     */
    private String fzxxValue = "000";
    /**
     * Code of the chosen 移仓性质. In the warehouse queries "0" selects XZDM ZB and any other value
     * selects SD, and changing it on ensure clears both warehouses.
     */
    private String ycxzCode = "";
    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    private int total = 0;
    private int skuNum = 0;
    private String currCode = "";
    /**
     * Flat list of every sku row across all lines. It is used to spot duplicates, to number new
     * rows by mibh, to prefill the size editor, and to hand current skus to the scanner.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Size-grid entity last confirmed for each product, keyed by spdm. Reopening a line's editor
     * reuses it instead of asking the server again; deleting the line drops its entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list handed to WholesaleMainAdapter. After setup, lines are changed only through the
     * adapter, so read them with adapter.getData().
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Sku rows removed by quantity edits, waiting to be sent as deletions. updateResult prunes
     * matching rows from mList and empties it after each upload.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole lines deleted while in mode 1 or 2, sent as deletions with the next detail upload.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    /**
     * Backing list of the drawer. It is cleared and refilled page by page for whichever picker
     * type is open.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();

    /**
     * Picked 移入仓 entry. select keeps at most one entry in each of these lists because it clears
     * the list before adding, and readers use only entry 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYrc = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();

    List<CommonFilterEntity.EntitiesDTO> currentSelectListFzxx = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();

    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYcxz = new ArrayList<>();

    /**
     * Chosen price option as key and display text. checkJgxd turns the key into xdjg before
     * saving, scanning, picking goods or handling returned results.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * JSON filter string sent with every drawer query. Each picker resets it before loading, and
     * search adds a KeyWords field to it.
     */
    String currentConditions = "{}";
    /**
     * Next drawer page to request. Page 1 both opens the drawer and restarts the list, and
     * getCommonFilterSuccess advances it after each page.
     */
    int filterIndex = 1;
    /**
     * Page of the document detail to request. onLoadMore on the goods list advances it, and header
     * fields are taken only from page 1.
     */
    int index = 1;
    /**
     * Selects which picker the drawer serves, with the titles from getCommonFilterSuccess: 4 移入仓,
     * 400 移出仓, 8 业务员, 41 渠道, 43 发货类型, 52 分账信息 and 401 移仓性质. Type 401 is built locally, and 400 is
     * queried as 4.
     */
    int type = 4;
    private ArrayList<MatchListBean.DataBean> docStatusList;
    /**
     * Sent as ll. It is set from the warehouse info's byzd1 or the saved record's ll, and reset to
     * "0" when warehouse info has no data.
     */
    String isJs = "0";
    /**
     * Status-menu entries built in addHeaderView from button permissions: draftList for drafts,
     * sendList for sent documents and recordList for received ones. refreshStatusLayout swaps
     * between them.
     */
    private List<String> draftList;
    private List<String> sendList;
    private List<String> recordList;
    private QueryConditionFilterAdapter resultAdapter;
    private BaseQuickAdapter eventAdapter;
    /**
     * Linked document number from the saved record. When present, save sends it as lxdj,
     * overriding the ydjh value used for notice documents.
     */
    private String lxdj;
    /**
     * Flag read from preferences under match_fzxx. Only "1" shows the 分账信息 row and makes save
     * require a 分账 pick.
     */
    private String isFzxx;
    private TextView tvTip;
    /**
     * Code of the chosen channel. It is sent with goods, scan and size queries, and the
     * salesperson and warehouse pickers filter on it through QDDM.
     */
    private String qdCode = "";
    private String sjqdCode = "";
    /**
     * Source warehouse code (sent as dm1) and target warehouse code (sent as dm2). Both are
     * refreshed from the pick lists before saving, scanning or picking goods.
     */
    private String ckdm = "";
    private String sddm = "";
    /**
     * Table name passed to the presenter, the scanners and the reverse-approval request.
     */
    private String TableName = "SPYCD";
    String qd = "";
    /**
     * Price choice as an index string from "0" to "7", written by checkJgxd and sent as byzd1 and
     * with goods queries.
     */
    String xdjg = "";

    @Override
    public View getLayoutView() {
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * Leaving mode 1 or 2 with header or line data asks first through showDialog. Otherwise the
     * current viewType goes back to the caller under "type" with result code 0.
     */
    @Override
    public void onBackPressed() {
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(0, intent);
            finish();
        }

    }

    /**
     * Order matters here. Permissions and intent fields must be read before initRecyclerView,
     * because the adapter and header read them. initRecyclerView creates headerBinding, which
     * initTitle writes into. initDrawerLayout comes last because its display-name request may load
     * the document detail.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(v -> onBackPressed());
        initPool();
        //获取权限
        showPricePermission = PermissionUtil.getShowPricePermission("MSA142");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA142");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA142");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA142");
        Intent intent = getIntent();
        // Document list of the calling screen, kept in preferences as JSON. Together with
        // DOC_STATUS_POSITION it gives this document's status and the next document to open after
        // a delete.
        String docStatusListString = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<MatchListBean.DataBean>>() {
        }.getType();
        docStatusList = new Gson().fromJson(docStatusListString, type);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        ydjh = intent.getStringExtra("ydjh");
        isJz = intent.getStringExtra("isJz");
        // An empty djbh marks a document that has not been saved. It is normalized to "" so later
        // isEmpty and equals checks need no null case.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }

    /**
     * Prepares the failure sound that showGoodsPriceList plays when a scan finds nothing or gives
     * an invalid barcode. load returns at once and soundFailed keeps the returned sound id.
     */
    private void initPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes).build();
        soundFailed = soundPool.load(this, R.raw.music, 1); // 音频文件
    }

    /**
     * Releases the pool from onDestroy and nulls the field.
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
     * Sets the title bar by mode. New documents get a save icon and 未定义 defaults (code 000) for
     * 发货类型 and 分账信息, then fetch a default channel. Edit mode gets a save icon. View mode gets a
     * share icon only when button QX56 is granted and the document has a number.
     */
    private void initTitle() {
        if (viewType == 1) {
            setTitleName("新增移仓出库单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save(true);
            });
            headerBinding.tvOrderType.setText("未定义");
            CommonFilterEntity.EntitiesDTO selectData = new CommonFilterEntity.EntitiesDTO();
            selectData.setName("未定义");
            selectData.setCode("000");
            selectData.setCheck(true);
            currentSelectListType.add(selectData);
            headerBinding.tvFzxxValue.setText("未定义");
            CommonFilterEntity.EntitiesDTO selectData2 = new CommonFilterEntity.EntitiesDTO();
            selectData2.setName("未定义");
            selectData2.setCode("000");
            selectData2.setCheck(true);
            currentSelectListFzxx.add(selectData2);

            initDefaultDate();
        } else if (viewType == 2) {
            setTitleName("移仓出库单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save(true);
            });
        } else {
            setTitleName("移仓出库单");
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA142");
            if (documentPermission != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : documentPermission) {
                    if ("QX56".equals(permissionsDTO.getButtonCode())) {
                        if (permissionsDTO.isHasPermission() && !TextUtils.isEmpty(djbh)) {
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                // Totals are formatted when the share icon is clicked, so the
                                // shared text reflects the latest totalNum and totalJe. The amount
                                // shows as * without price permission.
                                js = NumberUtils.fromat3(totalNum);
                                je = NumberUtils.fromat2(totalJe);
                                List<String> values = new ArrayList<>();
                                values.add("单号: " + djbh);
                                values.add("日期: " + rq);
                                values.add("渠道: " + qdmc);
                                values.add("业务员: " + ywy);
                                values.add("件数: " + js);
                                values.add("金额: " + (showPricePermission ? "¥" + je : "*"));
                                ShareBasePopupWindow popupWindow = (ShareBasePopupWindow) new XPopup.Builder(this)
                                        .asCustom(new ShareBasePopupWindow(this, "移仓出库", djbh, values, showPricePermission, showQkjePermission));
                                popupWindow.show();
                            });
                        }
                    }
                }
            }

        }
    }

    /**
     * Starts a new document with discount 1 and requests channels as type 41.
     * getCommonFilterDefault then takes the first channel returned and moves type on to 8.
     */
    private void initDefaultDate() {
        headerBinding.tvDiscount.setText("1");
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    /**
     * Wires the drawer. The search action and the search button both run search. Opening the
     * drawer resets to the full-list tab, empties the search box and snapshots the current picks,
     * so cancel can put them back. Closing clears isDrawer. The display-name request here leads to
     * showDisplayNames.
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
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                // Copy of the open picker's selection, taken before any tap, which tv_draw_cancel
                // restores into the same list.
                drawerSelectBackup = new ArrayList<>(getCurrentSelectList());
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
     * The drawer list has pull-to-refresh disabled. Pickers call onRefresh directly to restart
     * from page 1, and load-more pages through getFilterList.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager  manager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(manager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * True when the date or channel text is set or the adapter holds any line. Only onBackPressed
     * uses it, in modes 1 and 2.
     */
    private boolean isHaveData() {
        if (!TextUtils.isEmpty(headerBinding.tvTime.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            return true;
        }
        if (adapter != null) {
            return adapter.getData().size() > 0;
        } else {
            return false;
        }
    }

    /**
     * Hides the keyboard and returns to the full-list tab first. 移仓性质 (type 401) is filtered
     * locally because its two options never come from the server. Every other type stores the text
     * as KeyWords in the conditions and reloads from page 1.
     */
    public void search() {
        //搜索指定条件数据
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String searchText = binding.edtSearch.getText().toString();
        if (type == 401) {
            if (TextUtils.isEmpty(searchText)) {
                setYcxzData();
            } else {
                // Matches on name or code in whatever the adapter shows now, so repeated searches
                // narrow further. Example: with 移仓 (code 0) and 移店 (code 1) shown, searching "1"
                // leaves only 移店; empty text restores both.
                List<CommonFilterEntity.EntitiesDTO> data = resultAdapter.getData();
                dataTemp = new ArrayList<>();
                for (CommonFilterEntity.EntitiesDTO dataBean : data) {
                    if (dataBean.getName().contains(searchText) || dataBean.getCode().contains(searchText)) {
                        dataTemp.add(dataBean);
                    }
                }
                resultAdapter.setNewData(dataTemp);
                resultAdapter.notifyDataSetChanged();
            }
        } else {
            JSONObject obj = JSONObject.parseObject(currentConditions);
            obj.put("KeyWords", searchText);
            currentConditions = obj.toJSONString();
            onRefresh(binding.srCondition);
        }
    }

    /**
     * Offers save-and-quit, quit without saving, or cancel, which does nothing.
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
     * Values a sku's state can take. getDetail writes them as update_status and skips unchanged
     * rows entirely.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";

    /**
     * 获取主表数据   获取子表数据
     */
    private String save(boolean isSave) {
        JSONObject obj = new JSONObject();
        // Notice documents send their own number as byzd3 and the source order ydjh as lxdj;
        // ordinary documents send djbh.
        if (!TextUtils.isEmpty(djbh)) {
            if (noticeType != 0) {
                obj.put("lxdj", ydjh);
                obj.put("byzd3", djbh);
            } else {
                LogUtils.i("传递djbh===========" + djbh);
                obj.put("djbh", djbh);
            }
        }
        // Values from a loaded record are written after the notice values, so they replace them
        // when present.
        if (!TextUtils.isEmpty(lxdj)) {
            obj.put("lxdj", lxdj);
        }
        if (!TextUtils.isEmpty(byzd3)) {
            obj.put("byzd3", byzd3);
        }
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = currentSelectListQd.get(0).getCode();
        }
        obj.put("qddm", qd);

        // With an empty pick list, ckdm keeps the code it already had, which setTopDetail or an
        // earlier save filled.
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
            LogUtils.i("==========" + ckdm);
        }
        if (TextUtils.isEmpty(ckdm)) {
            baseShowToast("请选择移出仓");
            return "";
        }
        obj.put("dm1", ckdm);
        if (currentSelectListYrc != null && currentSelectListYrc.size() > 0) {
            sddm = currentSelectListYrc.get(0).getCode();
        }
        if (TextUtils.isEmpty(sddm)) {
            baseShowToast("请选择移入仓");
            return "";
        }
        obj.put("dm2", sddm);
        // Source and target must differ. Example: picking the same warehouse for both stops the
        // save with a toast.
        if (sddm.equals(ckdm)) {
            baseShowToast("移入仓和移出仓不能一致");
            return "";
        }
        String fhlx = "";
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            fhlx = currentSelectListType.get(0).getCode();

        }
        if (TextUtils.isEmpty(fhlx)) {
            baseShowToast("请选择发货类型");
            return "";
        }
        obj.put("dm4", fhlx);


        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return "";
        }
        String rq = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(rq)) {
            baseShowToast("请填写业务日期");
            return "";
        }

        obj.put("rq", rq);


        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }
        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }

        obj.put("ygdm", currentSelectListYwy.get(0).getCode());
        // The header discount text goes out as byzd12 unchanged. The JSON key sddm below carries
        // the user's shop code, while the target warehouse already went out as dm2.
        obj.put("byzd12", headerBinding.tvDiscount.getText().toString());
        String note = headerBinding.tvNote.getText().toString();
        if (TextUtils.isEmpty(note)) {
            note = "";
        }
        obj.put("bz", note);
        obj.put("sddm", UserManager.getSYUserShopCode());
        obj.put("user_code", UserManager.getSYUserCode());
        String key = valueEntity.getKey();
        LogUtils.i("选择的价格======" + key);
        // Recomputes xdjg from the chosen price key. An unknown or null key leaves xdjg at its
        // previous value.
        checkJgxd(key);
        obj.put("byzd1", xdjg);
        obj.put("ll", isJs);
        if ("1".equals(isFzxx)) {
            if (currentSelectListFzxx == null || currentSelectListFzxx.size() == 0) {
                baseShowToast("请选择分账信息");
                return "";
            }
            fzxxValue = currentSelectListFzxx.get(0).getCode();
            obj.put("fzxx", fzxxValue);
        }
        if (currentSelectListYcxz == null || currentSelectListYcxz.size() == 0) {
            baseShowToast("请选择移仓性质");
            return "";
        }
        obj.put("fplx", currentSelectListYcxz.get(0).getCode());
        obj.put("zdr", jzr);
        String master = obj.toJSONString();
        // Only a real save builds and sends the detail, from adapter lines plus deleteList and
        // deleteMainList. The master string is returned either way.
        if (isSave) {
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.savePhckd(master, detail);
        }
        return master;
    }

    /**
     * Maps a price key to its index string: BZJJ 0, JJ1 1, JJ2 2, BZSJ 3, SJ1 4, SJ2 5, SJ3 6, SJ4
     * 7. Each test is independent, so a key outside these eight (or null) leaves xdjg unchanged.
     */
    private void checkJgxd(String key) {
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
     * Price options in the order the server listed them. showWarehouseInfo and setTopDetail look
     * up an entry by a checkJgxd number, so the position in this list is read as that number, and
     * a failed lookup falls back to the raw text.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();

    /**
     * Outside new documents, the first page of the saved document is requested here. The header
     * filled later from that reply reads keyValues, which this method builds from the display
     * names.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> data) {
        if (viewType != 1) {
            getList();
        }
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String value = data.get(i).getParamDisplay();
                String key = data.get(i).getParamName();
                // Only the eight price keys known to checkJgxd are kept. The switch compares upper
                // case, and the stored key is upper-cased too.
                switch (key.toUpperCase()) {
                    case "BZJJ":
                    case "JJ1":
                    case "JJ2":
                    case "BZSJ":
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                        KeyValueEntity entity = new KeyValueEntity();
                        entity.setKey(key.toUpperCase());
                        entity.setValue(value);
                        keyValues.add(entity);
                        break;
                    default:
                        break;
                }
            }
        }
        // The first key the user has price permission for becomes the default price choice.
        // Example: if BZJJ is denied and JJ1 allowed, JJ1's text is shown and xdjg becomes "1".
        if (keyValues.size() > 0) {
            for (KeyValueEntity entity : keyValues) {
                String jgKey = entity.getKey();
                boolean pricePermission = PermissionUtil.checkPricePermission(jgKey);
                if (pricePermission) {
                    getXdjg(jgKey);
                    headerBinding.tvJgxd.setText(entity.getValue());
                    valueEntity.setKey(entity.getKey());
                    valueEntity.setValue(entity.getValue());
                    break;
                }

            }
        }
    }

    /**
     * Thin wrapper over checkJgxd used when the default price choice is set.
     */
    private void getXdjg(String key) {
        checkJgxd(key);
    }

    /**
     * Reply to getWarehouseInfo after a 移入仓 pick. It applies that warehouse's discount, price key
     * and salesperson. With no data it falls back to discount 1, the first price option and isJs
     * "0".
     */
    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean entity) {
        if (entity != null) {
            MatchWarehouseInfoBean.DataBean data = entity.getData();
            if (data != null) {
                data.getQkje();
                double zk = data.getZk();
                // A zero discount is shown as no discount. Example: zk 0 becomes 1, and zk + ""
                // displays "1.0".
                if (zk == 0) {
                    zk = 1;
                }
                String jgsd = data.getJgsd();
                isJs = data.getByzd1();
                headerBinding.tvDiscount.setText(zk + "");
                // The warehouse's price key is applied only when the user has permission for it.
                // If the number from checkJgxd has no entry in keyValues, the key text itself is
                // shown.
                if (PermissionUtil.checkPricePermission(jgsd)) {
                    checkJgxd(jgsd);
                    try {
                        int position = Integer.parseInt(xdjg);
                        KeyValueEntity entity1 = keyValues.get(position);
                        headerBinding.tvJgxd.setText(entity1.getValue());
                        valueEntity.setKey(entity1.getKey());
                        valueEntity.setValue(entity1.getValue());
                    } catch (Exception e) {
                        headerBinding.tvJgxd.setText(jgsd);
                    }
                }
                String ygmc = data.getYgmc();
                if (!TextUtils.isEmpty(ygmc)) {
                    headerBinding.tvYwy.setText(ygmc);
                    CommonFilterEntity.EntitiesDTO selectData = new CommonFilterEntity.EntitiesDTO();
                    selectData.setName(ygmc);
                    selectData.setCode(data.getYgdm());
                    selectData.setCheck(true);
                    // The warehouse salesperson replaces the selection in currentSelectListYwy.
                    // save and the drawer read only entry 0 of that list.
                    currentSelectListYwy.clear();
                    currentSelectListYwy.add(selectData);
                }
            } else {
                headerBinding.tvDiscount.setText("1");
                KeyValueEntity entity1 = keyValues.get(0);
                headerBinding.tvJgxd.setText(entity1.getValue());
                valueEntity.setKey(entity1.getKey());
                valueEntity.setValue(entity1.getValue());
                isJs = "0";
            }
        }

    }

    /**
     * Builds a detail JSON array. Removed skus are marked deleting and re-attached to the line
     * with the same spdm. Lines removed whole are emitted first with all skus marked deleting,
     * then every current line follows. A sku whose state is unchanged is skipped, and one with no
     * state is added without update_status.
     */
    private String getDetail() {
        JSONArray array = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        //先设置删除子表的状态
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                    if (dataBean.getSpdm().equals(skuBean.getSpdm())) {
                        // Re-attaching removed skus lets the current-lines loop below emit them
                        // with update_status deleting under their own product.
                        dataBean.getSku().add(skuBean);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                LogUtils.i("列表sku数据===" + sku.size());
                JSONArray skuArray = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    skuBean.setState(STATE_DEL);
                    JSONObject info = new JSONObject();
                    info.put("mibh", skuBean.getMibh());
                    info.put("gg1dm", skuBean.getGg1dm());
                    info.put("gg2dm", skuBean.getGg2dm());
                    info.put("sl", skuBean.getSl());
                    info.put("spdm", skuBean.getSpdm());
                    info.put("spmc", skuBean.getSpmc());
                    info.put("sl_1", skuBean.getSl_1());
                    info.put("sl_2", skuBean.getSl_2());
                    info.put("sl_3", skuBean.getSl_3());
                    // Example: a line whose skus are unchanged and inserting emits one sku entry,
                    // with update_status inserting; the line itself is still written with an empty
                    // or partial sku array.
                    String state = skuBean.getState();
                    if (STATE_INS.equals(state)) {
                        info.put("update_status", "inserting");
                    } else if (STATE_UPDATE.equals(state)) {
                        info.put("update_status", "updating");
                    } else if (STATE_DEL.equals(state)) {
                        info.put("update_status", "deleting");
                    } else if (STATE_UN.equals(state)) {
                        continue;
                    }
                    skuArray.add(info);
                }
                JSONObject child = new JSONObject();
                child.put("bz", dataBean.getBz());
                child.put("bzj", dataBean.getBzj());
                child.put("ckj", dataBean.getCkj());
                child.put("dj", dataBean.getDj());
                child.put("je", dataBean.getJe());
                child.put("sl", dataBean.getSl());
                child.put("spdm", dataBean.getSpdm());
                child.put("spmc", dataBean.getSpmc());
                child.put("zk", dataBean.getZk());
                child.put("sku", skuArray);
                array.add(child);
            }
            // Removed lines are sent once; clearing the list keeps the next upload from sending
            // them again.
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
            LogUtils.i("列表sku数据===" + sku.size());
            JSONArray skuArray = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                JSONObject info = new JSONObject();
                info.put("mibh", skuBean.getMibh());
                info.put("gg1dm", skuBean.getGg1dm());
                info.put("gg2dm", skuBean.getGg2dm());
                info.put("sl", skuBean.getSl());
                info.put("spdm", skuBean.getSpdm());
                info.put("spmc", skuBean.getSpmc());
                info.put("sl_1", skuBean.getSl_1());
                info.put("sl_2", skuBean.getSl_2());
                info.put("sl_3", skuBean.getSl_3());
                String state = skuBean.getState();
                if (STATE_INS.equals(state)) {
                    info.put("update_status", "inserting");
                } else if (STATE_UPDATE.equals(state)) {
                    info.put("update_status", "updating");
                } else if (STATE_DEL.equals(state)) {
                    info.put("update_status", "deleting");
                } else if (STATE_UN.equals(state)) {
                    continue;
                }
                skuArray.add(info);
            }
            JSONObject child = new JSONObject();
            child.put("bz", dataBean.getBz());
            child.put("bzj", dataBean.getBzj());
            child.put("ckj", dataBean.getCkj());
            child.put("dj", dataBean.getDj());
            child.put("je", dataBean.getJe());
            child.put("sl", dataBean.getSl());
            child.put("spdm", dataBean.getSpdm());
            child.put("spmc", dataBean.getSpmc());
            child.put("zk", dataBean.getZk());
            child.put("sku", skuArray);
            array.add(child);
        }

        return array.toJSONString();
    }

    /**
     * Sets up the goods list. Show type 0 (read-only) is used for view mode and for notice
     * documents, 1 otherwise. Load-more runs only for documents that already have a number. Header
     * and footer are added last, because both need the adapter and initTitle needs headerBinding.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(layoutmanager);
        adapter = new WholesaleMainAdapter(list);
        adapter.setShowMatch(true);
        //设置权限
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(noticeType != 0 ? 0 : 1);

        }
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data) {
                // The lock-tab editor is ignored in view mode. Otherwise a cached size grid is
                // reused. Failing that, all sizes are fetched in one page (page size
                // Integer.MAX_VALUE), and the reply reaches showGoodsDetailList with the same
                // line.
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(data.getSpdm())) {
                    SyGoodsDetailEntity entity = goodCarMap.get(data.getSpdm());
                    showBottomGoodsDetail(entity, data, true);
                } else {
                    // An empty target warehouse code falls back to the user's shop code, and empty
                    // ckdm or xdjg are sent as "".
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE,
                            data.getSpdm(), "",
                            TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm,
                            "zbdj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm,
                            TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            headerBinding.tvDiscount.getText().toString(),
                            qdCode,
                            TextUtils.isEmpty(djbh) ? "" : djbh,
                            data);
                }
            }
        });
        addHeaderView();
        addFooterView();
    }

    /**
     * Removes any earlier footer before inflating a new one, so repeated calls never stack
     * footers. Ordinary documents show djbh as the document number. Notice documents show the
     * notice number and the order number, each only when present.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        footerBinding = FooterEditDistributionBinding.inflate(getLayoutInflater());
        footerBinding.tvNoteTitle.setText("移仓出库单号");
        footerBinding.tvProducerTitle.setText("制单人");
        footerBinding.tvProducer.setText(jzr);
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

    /**
     * Inflates a fresh header, which replaces headerBinding. Code holding views of an earlier
     * header would then point at views no longer shown. The date defaults to today and the note
     * toggle is always wired. View mode builds the status menus; edit modes wire the header
     * pickers through initClick.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderYcckdAddBinding.inflate(getLayoutInflater());
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        isFzxx = SPUtils.getInstance().getString("match_fzxx");
        if ("1".equals(isFzxx)) {
            headerBinding.llFzxx.setVisibility(View.VISIBLE);
        }
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            // Menus are built only when the launching list has an entry at this position. Without
            // it view mode offers no status actions.
            if (docStatusList != null && docStatusPosition != -1) {
                if (docStatusList.size() > docStatusPosition) {
                    MatchListBean.DataBean statusBean = docStatusList.get(docStatusPosition);
                    MatchListBean.RjStatus status = statusBean.getStatus();
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA142");
                    if (documentPermission == null) {
                        documentPermission = new ArrayList<>();
                    }
                    draftList = new ArrayList<>();
                    sendList = new ArrayList<>();
                    recordList = new ArrayList<>();
                    // Each list follows the order of the permission entries. Example: grants for
                    // QX60 and QX11 give a draft menu of 出库 then 删除, without 修改.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : documentPermission) {
                        if ("QX60".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                draftList.add("出库");
                            }
                        } else if ("QX48".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                draftList.add("修改");
                            }
                        } else if ("QX11".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                draftList.add("删除");
                            }
                        }
                    }
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : documentPermission) {
                        if ("QX61".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                sendList.add("入库");
                            }
                        }
                        if ("QX72".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                sendList.add("反审");
                            }
                        }
                    }
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : documentPermission) {
                        if ("QX58".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                recordList.add("记账");
                            }
                        } else if ("QX72".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                recordList.add("反审");
                            }
                        }
                    }
                    // The document's status in the launching list picks the menu. Sent and
                    // received documents also show the status banner as 已发出 or 已入库.
                    if (status == MatchListBean.RjStatus.DRAFT) {
                        initMorePopup(draftList);
                    } else if (status == MatchListBean.RjStatus.SEND) {
                        initMorePopup(sendList);
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已发出");
                    } else if (status == MatchListBean.RjStatus.ACCEPTANCE) {
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已入库");
                        initMorePopup(recordList);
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
     * Builds the dropdown of status actions and hangs it on the nav icon, shifted 56dp left. Every
     * action except 修改 asks for confirmation first, and each acts on this document's entry in
     * docStatusList.
     */
    private void initMorePopup(List<String> docStatusList) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rv = mMenuPop.findViewById(R.id.rv_doc_event);
        rv.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, docStatusList) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.setText(R.id.tv_event, s);
                // Hides the divider under the last row. Example: for 出库, 修改 and 删除 only 删除 has no
                // divider.
                baseViewHolder.setGone(R.id.view_event_line, getItemPosition(s) == eventAdapter.getData().size() - 1);
            }
        };
        rv.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                if (data.size() > position) {
                    // The status entry is re-read at click time, so an update made by
                    // refreshStatusLayout is the one passed to send, acceptance or
                    // reverseApproval.
                    if (AddYcckdActivity.this.docStatusList != null && AddYcckdActivity.this.docStatusList.size() > AddYcckdActivity.this.docStatusPosition) {
                        MatchListBean.DataBean statusBean = AddYcckdActivity.this.docStatusList.get(AddYcckdActivity.this.docStatusPosition);
                        String eventName = (String) data.get(position);
                        if ("修改".equals(eventName)) {
                            eventEdit();
                        } else if ("删除".equals(eventName)) {
                            DialogUtil.showConfirmDialog(AddYcckdActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.deletePhckd(djbh);
                                }
                            });
                        } else if ("出库".equals(eventName)) {
                            DialogUtil.showConfirmDialog(AddYcckdActivity.this, "温馨提示", "该单据是否真的出库吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    send(statusBean);
                                }
                            });
                        } else if ("入库".equals(eventName)) {
                            DialogUtil.showConfirmDialog(AddYcckdActivity.this, "温馨提示", "该单据是否真的入库吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    acceptance(statusBean);
                                }
                            });
                        } else if ("反审".equals(eventName)) {
                            DialogUtil.showConfirmDialog(AddYcckdActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reverseApproval(statusBean);
                                }
                            });
                        }
                    }
                }
            }
        });
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> {
            mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56), 0);
        });
    }

    /**
     * Turns view mode into edit mode 2. Lines become editable and every sku is marked unchanged,
     * so only later changes are uploaded. The nav icons switch to a single save icon, and the
     * header pickers are wired.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setEdit(true);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean.getSku()) {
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

    /**
     * Returns to view mode after the server reports the document sent or received. Lines lose
     * their edit flag, but sku states are left as they are.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Reverse approval goes straight through NetworkUtils rather than the presenter. Status 1
     * refreshes the document status through showSuccessFinish; any other status toasts the server
     * message.
     */
    private void reverseApproval(MatchListBean.DataBean statusBean) {
        NetworkUtils.makeMultipartRequest2(ApiConstants.SYBaseUrl, statusBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), TableName, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity data) {
                if (data.getStatus() == 1) {
                    showSuccessFinish("反审成功");
                } else {
                    showErrorToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * The time_rule preference, "1" by default, decides the receipt time. "0" and "1" open the
     * calendar with the document date and the rule, "2" uses the current time, and "3" uses the
     * document date. Any other value does nothing.
     */
    private void acceptance(MatchListBean.DataBean statusBean) {
        // The calendar callback does not say which action started it, so timeType records receipt
        // here and doTimeSelectApproval reads it back.
        timeType = 1;
        String rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + rule);
        if ("0".equals(rule)) {
            showTimeSelect(statusBean, statusBean.getRq(), rule);
        } else if ("1".equals(rule)) {
            showTimeSelect(statusBean, statusBean.getRq(), rule);
        } else if ("2".equals(rule)) {
            mPresenter.acceptPhckd(statusBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(rule)) {
            mPresenter.acceptPhckd(statusBean.getDjbh(), UserManager.getUserName(), statusBean.getRq());
        }
    }

    /**
     * 0 for send, 1 for receipt; set by send and acceptance before any date dialog opens.
     */
    private int timeType;

    /**
     * Same time_rule handling as acceptance, ending in sendPhckd instead of acceptPhckd.
     */
    private void send(MatchListBean.DataBean statusBean) {
        timeType = 0;
        String rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + rule);
        if ("0".equals(rule)) {
            showTimeSelect(statusBean, statusBean.getRq(), rule);
        } else if ("1".equals(rule)) {
            showTimeSelect(statusBean, statusBean.getRq(), rule);
        } else if ("2".equals(rule)) {
            mPresenter.sendPhckd(statusBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(rule)) {
            //单据日期
            mPresenter.sendPhckd(statusBean.getDjbh(), UserManager.getUserName(), statusBean.getRq());
        }
    }

    /**
     * The fragment receives the document date and the rule. A picked date then goes through
     * showAlert for confirmation before anything is sent.
     */
    private void showTimeSelect(MatchListBean.DataBean statusBean, String rq, String rule) {
        CalendarBottomSheetDialogFragment fragment = CalendarBottomSheetDialogFragment.newInstance(rq, rule);

        fragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(statusBean, selectedDate);
            }
        });
        fragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(MatchListBean.DataBean statusBean, String selectedDate) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(this, selectedDate));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("=====" + alert.getTime());
                doTimeSelectApproval(statusBean, alert);

            }
        });
        alert.show();
    }

    /**
     * Sends with the time the confirmation popup reports. timeType picks send (0) or receipt (1).
     */
    private void doTimeSelectApproval(MatchListBean.DataBean statusBean, AlertTimeRulePopuWindow alert) {
        if (timeType == 0) {
            mPresenter.sendPhckd(statusBean.getDjbh(), UserManager.getUserName(), alert.getTime());
        } else if (timeType == 1) {
            mPresenter.acceptPhckd(statusBean.getDjbh(), UserManager.getUserName(), alert.getTime());
        }
    }

    /**
     * Points every header row at the activity's onClick. It is called when the header is built in
     * an edit mode and again by eventEdit.
     */
    private void initClick() {
        headerBinding.llYcxz.setOnClickListener(this);
        headerBinding.llQd.setOnClickListener(this);
        headerBinding.llYcc.setOnClickListener(this);
        headerBinding.llYrc.setOnClickListener(this);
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
        headerBinding.llFzxx.setOnClickListener(this);


    }

    /**
     * 校验表头必填项，缺少时提示
     *
     * @return 缺少必填项时为 true
     */
    private boolean checkEdit() {
        // Checks the visible texts, not the pick lists. Scans and goods picks are refused until
        // channel, both warehouses, discount and price choice all show a value.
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
     * True when any line exists. The channel, warehouse, 移仓性质, discount and price pickers return
     * early on true, so those fields are locked once goods are on the document.
     */
    private boolean checkListSize() {
        return adapter.getData().size() > 0;
    }


    /**
     * Only position -1 writes anything: the confirmed value becomes the header discount. The
     * ll_discount click passes max 1 to the popup.
     */
    private void editPrice(int position, String oldPrice, int type, int max) {
        EditFormPricePopupWindow popupWindow = (EditFormPricePopupWindow) new XPopup.Builder(this).asCustom(new EditFormPricePopupWindow(this, max));
        popupWindow.setTitle("请输入折扣（0-1的小数）");
        popupWindow.setOldPrice(oldPrice);
        popupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改折扣
                if (position == -1) {
                    headerBinding.tvDiscount.setText(popupWindow.price);
                }
            }
        });
        popupWindow.show();
    }


    /**
     * Year, month and day picker that writes its pick into tView through DateUtils.getDate,
     * bounded by the start and end set above.
     */
    public void setDate(TextView tView) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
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
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // Shown only when the builder produced a dialog. Its container is made full-width at the
        // bottom, with a slide animation and a light dim.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            pvCustomTime.show();
        }
    }

    /**
     * Lists keyValues for the price choice and stores the popup's entity as valueEntity. xdjg
     * follows later, when checkJgxd next reads the key.
     */
    private void showCheckPopup() {
        PricePopupWindow popupWindow = (PricePopupWindow) new XPopup.Builder(this).asCustom(new PricePopupWindow(this, keyValues));
        popupWindow.setTitle("请选择选定价格");
        popupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.entity != null) {
                    LogUtils.i(popupWindow.entity.getValue() + "===" + popupWindow.entity.getKey());
                    valueEntity = popupWindow.entity;
                    headerBinding.tvJgxd.setText(popupWindow.entity.getValue());

                }
            }
        });
        popupWindow.show();
    }

    /**
     * Edits the note in a popup, starting from the current text; the confirmed note goes back into
     * the header.
     */
    public void showMyDialog() {
        NotePopuWindown popupWindow = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        popupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    String note = popupWindow.getNote();
                    headerBinding.tvNote.setText(note);
                }
            }
        });
        popupWindow.show();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the drawer's backing list and any search subset, so the next page starts from a
     * blank list.
     */
    public void clearFilterList() {
        resultList.clear();
        if (dataTemp != null) {
            dataTemp.clear();
        }
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reply to a size-grid request. The editor opens for the line given with the request.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        showBottomGoodsDetail(entity, selectBean, false);


    }

    /**
     * Default picks for a new document. The type 41 reply takes the first channel and sets its
     * code, then switches type to 8, so the next default reply fills the salesperson from its
     * first entry.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity response) {
        if (response != null) {
            List<CommonFilterEntity.EntitiesDTO> entities = response.getEntities();
            if (entities != null && entities.size() > 0) {
                CommonFilterEntity.EntitiesDTO data = entities.get(0);
                if (type == 41) {
                    currentSelectListQd.add(data);
                    headerBinding.tvQd.setText(data.getName());
                    qdCode = data.getCode();
                    type = 8;
                } else if (type == 8) {
                    CommonFilterEntity.EntitiesDTO data2 = entities.get(0);
                    currentSelectListYwy.add(data2);
                    headerBinding.tvYwy.setText(data2.getName());
                }
            }
        }
    }

    /**
     * 明细展开与闭合状态切换，单个状态并非都一致
     */
    private boolean isShowDetail = false;

    /**
     * Flips one shared flag and applies it to every line. Lines created later copy it through
     * setSwitch.
     */
    private void switchAllGoods() {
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
     * Opens the size editor only when the grid has at least one colour. Counts already on the
     * document are copied from mList into cells whose product, colour and size match by both name
     * and code. On confirm the line is rebuilt, totals recomputed and the detail uploaded.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, boolean isOpen) {
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
            entity.setMiDetail(selectBean);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                for (SyGoodsDetailEntity.DataBean sizeInfo : entity.getData()) {
                    if (sizeInfo.getGoodsCode().equals(skuBean.getSpdm())) {
                        if (skuBean.getGg1mc().equals(sizeInfo.getGg1mc()) && skuBean.getGg1dm().equals(sizeInfo.getGg1dm())) {
                            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeInfo.getSizeinfo()) {
                                if (sizeinfoBean.getGg2mc().equals(skuBean.getGg2mc()) && sizeinfoBean.getGg2dm().equals(skuBean.getGg2dm())) {
                                    // Quantities are doubles on skus and ints in the grid, so the
                                    // cast truncates; 2.0 becomes 2.
                                    sizeinfoBean.setSelectCount((int) skuBean.getSl());
                                    sizeinfoBean.setSl_1((int) skuBean.getSl_1());
                                }
                            }
                        }
                    }
                }
            }
            BottomGoodsEditPopuWindown popupWindow = (BottomGoodsEditPopuWindown) new XPopup.Builder(this).asCustom(new BottomGoodsEditPopuWindown(this, entity, showPricePermission));
            // A notice number in the footer switches the editor to mode 2 through setIsWholesale.
            if (!TextUtils.isEmpty(footerBinding.tvTzdh.getText().toString())) {
                popupWindow.setIsWholesale(2);
            }
            popupWindow.show();
            popupWindow.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity detailEntity) {
                    LogUtils.i("购物车确认");
                    editBottomData(detailEntity, selectBean);
                    showTotalNumAndJe();
                    autoUpdata();
                    adapter.notifyDataSetChanged();
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }

                }
            });
        }
    }

    /**
     * Rebuilds a line from a confirmed grid. goodsSkuDetails becomes a table whose first row is
     * 颜色尺码 followed by the chosen sizes, and whose other rows each start with a colour and hold
     * counts under the matching size column.
     */
    private void editBottomData(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        goodCarMap.put(entity.getMiDetail().getSpdm(), entity);
        List<SyGoodsDetailEntity.DataBean> details = entity.getData();

        // Quantity and amount restart at zero because they are re-summed below from every size
        // still above zero.
        selectBean.setJe(0);
        selectBean.setSl(0);
        List detailDataAll = selectBean.getGoodsSkuDetails();
        detailDataAll.clear();

        List<String> sizeList = new ArrayList<>(Collections.singletonList("颜色尺码"));
        detailDataAll.add(sizeList);

        // Maps each chosen size name to its numeric ggwz2 position; ggwz2 must parse as an int.
        // Sorting by that position gives the column order. Example: M at 1 and S at 2 give columns
        // 颜色尺码, M, S.
        Map<String, Integer> sizeMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean detail : details) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = detail.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean info : sizeinfo) {
                if (info.getSelectCount() > 0) {
                    sizeMap.put(info.getGg2mc(), Integer.parseInt(info.getGgwz2()));
                }
            }
        }
        // Streams need API 24, so older devices sort a copy of the entries by hand; both paths
        // give the same order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sizeListOrderBy =
                    sizeMap.entrySet().stream().sorted(Map.Entry.comparingByValue())
                            .map(Map.Entry::getKey)
                            .collect(Collectors.toList());
            sizeList.addAll(sizeListOrderBy);
        } else {
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(sizeMap.entrySet());
            Collections.sort(entries, (a, b) -> a.getValue().compareTo(b.getValue()));
            for (Map.Entry<String, Integer> entry : entries) {
                sizeList.add(entry.getKey());
            }
        }

        for (SyGoodsDetailEntity.DataBean detail : details) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = detail.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean info : sizeinfo) {
                String code = detail.getGoodsCode();
                String name = detail.getGoodsName();
                if (info.getSelectCount() > 0) {
                    String mc = detail.getGg1mc();
                    String gg2mc = info.getGg2mc();
                    // When DataManageUtils.haveSubmitList returns false, a new sku marked
                    // inserting is built with the line's prices. It is appended to the line and to
                    // mList.
                    if (!DataManageUtils.haveSubmitList(info, code, mList, selectBean)) {
                        LogUtils.i(name + "  添加新的上传商品明细" + mc + gg2mc);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setSl(info.getSelectCount());
                        skuBean.setSpmc(name);
                        skuBean.setSpdm(code);
                        skuBean.setGg1mc(info.getGg1mc());
                        skuBean.setGg1dm(info.getGg1dm());
                        skuBean.setGg2mc(info.getGg2mc());
                        skuBean.setGg2dm(info.getGg2dm());
                        skuBean.setJe(selectBean.getJe());
                        skuBean.setDj(selectBean.getDj());
                        skuBean.setBzj(selectBean.getBzj());
                        skuBean.setCkj(selectBean.getCkj());
                        skuBean.setZk(selectBean.getZk());
                        skuBean.setIsbh(selectBean.getIsbh());
                        addMainList(skuBean);
                        mList.add(skuBean);
                    }

                    int selectCount = info.getSelectCount();
                    int colorIndex = selectBean.getColorRowIndex(mc);
                    // A colour without a row gets one appended, and its index becomes the new last
                    // row.
                    if (colorIndex == -1) {
                        detailDataAll.add(new ArrayList<>(Collections.singletonList(mc)));
                        colorIndex = detailDataAll.size() - 1;
                    }
                    int rowIndex = ((List) detailDataAll.get(0)).indexOf(gg2mc);
                    // Pads the colour row with nulls up to the size column, so set never goes past
                    // the end. Example: S in column 2 on row [红] gives [红, null, 3] for a count of
                    // 3.
                    while (((List) detailDataAll.get(colorIndex)).size() <= rowIndex) {
                        ((List) detailDataAll.get(colorIndex)).add(null);
                    }
                    ((List) detailDataAll.get(colorIndex)).set(rowIndex, selectCount);
                    // The amount is recalculated as unit price times the running quantity.
                    // Example: dj "50" with counts 3 and 2 gives sl 5 and je 250.
                    selectBean.setSl(selectBean.getSl() + selectCount);
                    selectBean.setJe(Double.parseDouble(selectBean.getDj()) * selectBean.getSl());
                } else {
                    //数量变为0的不添加进明细
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                        if (skuBean.getSpdm().equals(code) && skuBean.getGg1dm().equals(info.getGg1dm()) && skuBean.getGg2dm().equals(info.getGg2dm())) {
                            // A size set to 0 drops its sku from mList. In a new document (viewType
                            // 1), whose skus are uploaded as they are added, it is also removed from
                            // its line and queued in deleteList. Otherwise, a sku added
                            // in this session is also removed from its line, and a sku the server
                            // already has goes to deleteList so the next upload deletes it.
                            if (viewType == 1) {
                                //新增单据已上传,从明细删除并添加进删除列表
                                DataManageUtils.removeMainList(skuBean, adapter);
                                deleteList.add(skuBean);
                                iterator.remove();
                            } else {
                                //新增的子表直接删除，已提交的添加进删除列表
                                if (STATE_INS.equals(skuBean.getState())) {
                                    DataManageUtils.removeMainList(skuBean, adapter);
                                    iterator.remove();
                                } else {
                                    deleteList.add(skuBean);
                                    iterator.remove();
                                }
                                LogUtils.i("设置已有数据状态3333" + deleteList.size());
                            }

                        }
                    }

                }
            }
        }
    }

    /**
     * Appends the sku to every line whose spdm matches; if no line matches, it stays only in
     * mList.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            if (dataBean.getSpdm().equals(skuBean.getSpdm())) {
                dataBean.getSku().add(skuBean);
            }
        }
    }

    private double totalNum = 0;
    private double totalJe = 0;
    private int totalKs;

    /**
     * Recomputes totals from every line and shows the totals rows. ks counts lines with a positive
     * quantity. Example: lines with 3, 0 and 2 give ks 2 and a quantity of 5. The amount shows *
     * without price permission.
     */
    private void showTotalNumAndJe() {
        if (headerBinding.llStoreTotal == null) {
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        int ks = 0;
        totalNum = 0;
        totalJe = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            int sl = dataBean.getSl();
            if (sl > 0) {
                ks++;
            }
            totalNum += sl;
            totalJe += dataBean.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText("" + ks);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Target warehouse and xdjg are refreshed before any branch, because every price request
        // below sends them.
        super.onActivityResult(requestCode, resultCode, data);
        if (currentSelectListYrc != null && currentSelectListYrc.size() > 0) {
            sddm = currentSelectListYrc.get(0).getCode();
        }
        checkJgxd(valueEntity.getKey());
        if (resultCode == RESULT_OK && requestCode == 202) {
            String result = data.getStringExtra("reuslt_goods_car");
            LogUtils.i("返回选择商品信息=====" + result);
            isAutoSave = true;
            // An empty result means the picker left its picks in the local database, and
            // showGoodsPriceList2 reads and then empties it. Otherwise the result is sent for
            // server pricing, with the scan flag false, so no failure sound plays.
            if (TextUtils.isEmpty(result)) {
                List<GoodsDetailBean> goodsList = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (goodsList != null) {
                    LogUtils.i("选择的商品数量=====" + goodsList.size());
                    showGoodsPriceList2(goodsList);
                }
            } else {
                mPresenter.getGoodPriceList(result, sddm, "", "0", false, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            LogUtils.i("单扫返回信息=========");
            if (data != null) {
                String result = CameraScan.parseScanResult(data);
                // A single scan is sent as a one-row list: barcode as sptm, quantity "1" and syfs
                // "sm".
                JSONArray scan = new JSONArray();
                JSONObject obj = new JSONObject();
                obj.put("sptm", result);
                obj.put("sl", "1");
                obj.put("syfs", "sm");
                scan.add(obj);
                isAutoSave = true;
                mPresenter.getGoodPriceList(scan.toJSONString(), sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS) {
            //连扫返回信息
            if (data != null) {
                String result = data.getStringExtra(CameraScan.SCAN_RESULT);
                if (result != null) {
                    // Continuous results already arrive as a list. Only isLxsm is set on this
                    // path, so showGoodsPriceList skips autoUpdata for it.
                    isLxsm = true;
                    mPresenter.getGoodPriceList(result, sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
                }
            }
        }
    }


    /**
     * Empties the local pick store first, so old picks never reappear. Picks already on the
     * document (per DataManageUtils.haveMlist) are skipped. The rest are grouped by spdm, with the
     * first pick of a product creating a line and later picks adding skus and summing quantity and
     * amount.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> results) {
        //清空库中的数据
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (results != null && results.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> goodsCodeMap = new HashMap<>();
            for (GoodsDetailBean sizeInfo : results) {
                if (!DataManageUtils.haveMlist(sizeInfo, adapter, mList)) {
                    if (goodsCodeMap.containsKey(sizeInfo.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = goodsCodeMap.get(sizeInfo.getSpdm());
                        //明细累加
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(sizeInfo.getGg1_mc());
                        skuBean.setGg1dm(sizeInfo.getGg1_dm());
                        skuBean.setGg2mc(sizeInfo.getGg2_mc());
                        skuBean.setGg2dm(sizeInfo.getGg2_dm());
                        skuBean.setGgwz2(sizeInfo.getGgwz2());
                        skuBean.setSpdm(sizeInfo.getSpdm());
                        skuBean.setSpmc(sizeInfo.getSpmc());
                        // Each new sku takes one more than the highest mibh in mList. mList grows
                        // as the loop runs, so the numbers climb; with a highest of 4, two new
                        // skus get 5 and 6.
                        skuBean.setMibh("" + (NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(sizeInfo.getSl());
                        if (dataBean != null) {
                            dataBean.getSku().add(skuBean);
                            dataBean.setSl(dataBean.getSl() + sizeInfo.getSl());
                            dataBean.setJe(dataBean.getJe() + sizeInfo.getJe());
                        }
                        mList.add(skuBean);
                    } else {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        //直接给个编辑权限
                        dataBean.setEdit(isEdit);
                        dataBean.setSwitch(isShowDetail);
                        dataBean.setBzj(sizeInfo.getBzj());
                        dataBean.setCkj(sizeInfo.getCkj() + "");
                        dataBean.setDj(sizeInfo.getDj() + "");
                        dataBean.setJe(sizeInfo.getJe());
                        dataBean.setSl(sizeInfo.getSl());
                        dataBean.setSpmc(sizeInfo.getSpmc());
                        dataBean.setSpdm(sizeInfo.getSpdm());
                        dataBean.setZk(sizeInfo.getZk() + "");
                        dataBean.setSmall_img(sizeInfo.getSmall_img());
                        dataBean.setBig_img(sizeInfo.getBig_img());
                        dataBean.setIsbh(sizeInfo.getIsbh());
                        dataBean.setZjf(sizeInfo.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                        //明细累加
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(sizeInfo.getGg1_mc());
                        skuBean.setGg1dm(sizeInfo.getGg1_dm());
                        skuBean.setGg2mc(sizeInfo.getGg2_mc());
                        skuBean.setGg2dm(sizeInfo.getGg2_dm());
                        skuBean.setGgwz2(sizeInfo.getGgwz2());
                        skuBean.setSpdm(sizeInfo.getSpdm());
                        skuBean.setSpmc(sizeInfo.getSpmc());
                        skuBean.setSl(sizeInfo.getSl());
                        skuBean.setMibh("" + (NumberUtils.getMaxMibh(mList) + 1));
                        skuList.add(skuBean);
                        dataBean.setSku(skuList);
                        mList.add(skuBean);
                        goodsCodeMap.put(sizeInfo.getSpdm(), dataBean);
                        // Each new line is inserted at the front. The transformed lines are then
                        // added at the top of the adapter, above the earlier lines.
                        list.add(0, dataBean);
                    }
                }
            }
            //数据重排
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> reData = DataManageUtils.transformMiDetailData(list);
            adapter.addData(0, reData);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            // Only the picker path sets isAutoSave, and it uploads the new lines at once; both
            // flags are reset afterwards.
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
    public YcckdPresenter initPresenter() {
        return new YcckdPresenter();
    }

    /**
     * Requests 20 lines per page for the current index. Notice documents use getPhtzdDetail. The
     * last argument is "0" in the edit modes and "1" in view mode.
     */
    public void getList() {
        if (noticeType != 0) {
            mPresenter.getPhtzdDetail(index + "", "20", djbh, viewType != 0 ? "0" : "1");
        } else {
            mPresenter.getPhckdDetail(index + "", "20", djbh, viewType != 0 ? "0" : "1");
        }
    }

    /**
     * Type 400 (移出仓) is queried as 4, so both warehouse pickers draw from the same list and differ
     * only in the drawer title and the field filled.
     */
    public void getFilterList() {
        mPresenter.getCommonFilter((type == 400 ? 4 : type) + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {

    }

    @Override
    public void showToast(String tip) {
        baseShowToast(tip);
    }

    @Override
    public void showLoading(String source) {
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * These four callbacks act only on the drawer's refresh layout; the goods list finishes its
     * own loading in setBottomDetail.
     */
    @Override
    public void refreshDataFinish() {
        binding.srCondition.finishRefresh();
        binding.srCondition.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        binding.srCondition.finishLoadMore(false);//加载更多失败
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
     * Reply to a price request for scanned or picked goods. A row missing colour or size code
     * rejects the whole batch as 条码无效, plays the failure sound for scans and resets both flags.
     * Otherwise rows are merged into lines as in showGoodsPriceList2, and every path ends with
     * hideLoading.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isScan) {
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> results = entity.getData();
            if (results != null && results.size() > 0) {
                for (SyShowPriceListEntity.DataBean gg : results) {
                    if (TextUtils.isEmpty(gg.getGg1_dm()) || TextUtils.isEmpty(gg.getGg2_dm())) {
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
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> goodsCodeMap = new HashMap<>();
                for (SyShowPriceListEntity.DataBean sizeInfo : results) {
                    // DataManageUtils.have also receives isLxsm. Rows it reports present are
                    // skipped, and continuous-scan skus are created with no state.
                    if (!DataManageUtils.have(sizeInfo, adapter, isLxsm, mList)) {
                        if (goodsCodeMap.containsKey(sizeInfo.getSpdm())) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = goodsCodeMap.get(sizeInfo.getSpdm());
                            //明细累加
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
                            }
                            skuBean.setGg1mc(sizeInfo.getGg1_mc());
                            skuBean.setGg1dm(sizeInfo.getGg1_dm());
                            skuBean.setGg2mc(sizeInfo.getGg2_mc());
                            skuBean.setGg2dm(sizeInfo.getGg2_dm());
                            skuBean.setGgwz2(sizeInfo.getGgwz2());
                            skuBean.setSpdm(sizeInfo.getSpdm());
                            skuBean.setSpmc(sizeInfo.getSpmc());
                            skuBean.setMibh("" + (NumberUtils.getMaxMibh(mList) + 1));
                            skuBean.setSl(sizeInfo.getSl());
                            if (dataBean != null) {
                                dataBean.getSku().add(skuBean);
                                dataBean.setSl(dataBean.getSl() + sizeInfo.getSl());
                                dataBean.setJe(dataBean.getJe() + sizeInfo.getJe());
                            }
                            mList.add(skuBean);
                        } else {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                            //直接给个编辑权限
                            dataBean.setEdit(isEdit);
                            dataBean.setSwitch(isShowDetail);
                            dataBean.setBz(sizeInfo.getBz());
                            dataBean.setBzj(sizeInfo.getBzj());
                            dataBean.setCkj(sizeInfo.getCkj() + "");
                            dataBean.setDj(sizeInfo.getDj() + "");
                            dataBean.setJe(sizeInfo.getJe());
                            dataBean.setSl(sizeInfo.getSl());
                            dataBean.setSpmc(sizeInfo.getSpmc());
                            dataBean.setSpdm(sizeInfo.getSpdm());
                            dataBean.setZk(sizeInfo.getZk() + "");
                            dataBean.setSmall_img(sizeInfo.getSmall_img());
                            dataBean.setBig_img(sizeInfo.getBig_img());
                            dataBean.setIsbh(sizeInfo.getIsbh());
                            dataBean.setZjf(sizeInfo.getZjf());
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                            //明细累加
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
                            }
                            skuBean.setGg1mc(sizeInfo.getGg1_mc());
                            skuBean.setGg1dm(sizeInfo.getGg1_dm());
                            skuBean.setGg2mc(sizeInfo.getGg2_mc());
                            skuBean.setGg2dm(sizeInfo.getGg2_dm());
                            skuBean.setGgwz2(sizeInfo.getGgwz2());
                            skuBean.setSpdm(sizeInfo.getSpdm());
                            skuBean.setSpmc(sizeInfo.getSpmc());
                            skuBean.setSl(sizeInfo.getSl());
                            skuBean.setMibh("" + (NumberUtils.getMaxMibh(mList) + 1));
                            skuList.add(skuBean);
                            dataBean.setSku(skuList);
                            mList.add(skuBean);
                            goodsCodeMap.put(sizeInfo.getSpdm(), dataBean);
                            list.add(0, dataBean);
                        }
                    }
                }
                //数据重排
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> reData = DataManageUtils.transformMiDetailData(list);
                adapter.addData(0, reData);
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
        } else {
            showToast("没有对应的商品信息");
            if (isScan) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }
        hideLoading();
    }

    /**
     * Uploads the current lines and pending removals under this document's number, or "" for a
     * document without one. updateResult then prunes the removed rows.
     */
    private void autoUpdata() {
        String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, detail);
    }


    /**
     * isRefresh  是否刷新状态
     * @param rejectedDetailBean
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean rejectedDetailBean, String isRefresh) {
        if (rejectedDetailBean.getData() != null) {
            if ("1".equals(isRefresh)) {
                refreshStatusLayout(rejectedDetailBean);
            } else {
                adapter.setNotice_type(noticeType);
                if (noticeType == 1) {
                    if (index == 1) {
                        setTopDetail(rejectedDetailBean);
                    }
                } else {
                    if (index == 1) {
                        setTopDetail(rejectedDetailBean);
                    }
                    setBottomDetail(rejectedDetailBean);
                }
            }

        }
        baseHideLoading();
    }

    /**
     * Re-reads the status after an action and posts DocRefreshEvent. ys or sh equal to "1" leaves
     * edit mode; sh "1" means received, anything else sent; neither means draft. The shared status
     * entry, the banner and the menu entries are all updated to match.
     */
    private void refreshStatusLayout(WholesaleDetailBean rejectedDetailBean) {
        if (rejectedDetailBean.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = rejectedDetailBean.getData().getRecord();
            record.getJz();
            String ys = record.getYs();
            String sh = record.getSh();

            if (docStatusList != null) {
                if (docStatusList.size() > docStatusPosition) {
                    MatchListBean.DataBean statusBean = docStatusList.get(docStatusPosition);
                    if ("1".equals(ys)||"1".equals(sh)) {
                        eventEditFalse();
                        if ("1".equals(sh)) {
                            statusBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                            headerBinding.tvDocStatus.setText("已入库");
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(recordList);
                        }else{
                            statusBean.setStatus(MatchListBean.RjStatus.SEND);
                            headerBinding.tvDocStatus.setText("已发出");
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(sendList);
                        }
                    }  else {
                        statusBean.setStatus(MatchListBean.RjStatus.DRAFT);
                        headerBinding.tvDocStatus.setText("");
                        headerBinding.rlDocStatus.setVisibility(View.GONE);
                        eventAdapter.setNewData(draftList);
                    }
                }
            }
        }

    }


    /**
     * Sums sku quantities into the line: sl from sku sl and sl_2 from sku sl_1, each truncated to
     * int. Example: skus with sl 2 and 3 give a line sl of 5.
     */
    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList) {
        double sumSl1 = 0;
        double sumSl = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sumSl = skuList.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl).sum();
            sumSl1 = skuList.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl_1).sum();
        }
        dataBean.setSl((int) sumSl);
        dataBean.setSl_2((int) sumSl1);
    }

    /**
     * Handles one page of lines, stopping load-more when index passes the server's page count or
     * the page is empty. In edit mode 2 ordinary documents mark skus unchanged, and notice
     * documents mark them inserting, so all are uploaded as new rows. Totals come from the record.
     */
    private void setBottomDetail(WholesaleDetailBean rejectedDetailBean) {
        WholesaleDetailBean.DataBeanX.MiDetailBean miDetailBean = rejectedDetailBean.getData().getMi_detail();
        if (miDetailBean != null && miDetailBean.getData() != null && index <= miDetailBean.getTotalPage()) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> details = miDetailBean.getData();
            LogUtils.i("获取商品明细详情的数量===" + details.size());
            if (details.size() > 0) {
                if (viewType != 0) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : details) {
                        dataBean.setEdit(isEdit);
                        if (viewType == 2) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                                if (noticeType == 0) {
                                    skuBean.setState(STATE_UN);
                                } else {
                                    skuBean.setState(STATE_INS);
                                }
                            }
                        }
                    }
                }
                WholesaleDetailBean.DataBeanX.RecordBean record = rejectedDetailBean.getData().getRecord();
                totalNum = record.getSl();
                totalJe = record.getJe();
                totalKs = record.getKxs();
                //				转换下数量
                if (noticeType == 2) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean details1 : details) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = details1.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                            skuBean.setSl_2(skuBean.getSl());
                        }
                        totalSkuNum(details1, skuList);
                    }
                } else if (noticeType == 3) {
                    totalJe = 0;
                    totalNum = 0;
                    totalKs = 0;
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean details1 : details) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = details1.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                            skuBean.setSl_2(skuBean.getSl());
                            skuBean.setSl(0);
                        }
                        totalSkuNum(details1, skuList);
                    }
                }

                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean details1 : details) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = details1.getSku();
                    // Every loaded sku also goes into mList, so duplicate checks and mibh
                    // numbering see server rows.
                    mList.addAll(skuList);
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> reData =
                        DataManageUtils.transformMiDetailData3(details);
                adapter.addData(reData);
                adapter.notifyDataSetChanged();
                if (headerBinding.llStoreTotal != null) {
                    headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                    headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreKs.setText("" + totalKs);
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
     * 设置主表数据
     *
     * @param rejectedDetailBean
     */
    private void setTopDetail(WholesaleDetailBean rejectedDetailBean) {
        WholesaleDetailBean.DataBeanX.RecordBean record = rejectedDetailBean.getData().getRecord();
        if (record != null) {
            String fzxx = record.getFzxx();
            String fzxxmc = record.getFzxxmc();
            if (!TextUtils.isEmpty(fzxx) && !TextUtils.isEmpty(fzxxmc)) {
                CommonFilterEntity.EntitiesDTO selectData = new CommonFilterEntity.EntitiesDTO();
                selectData.setName(fzxxmc);
                selectData.setCode(fzxx);
                selectData.setCheck(true);
                currentSelectListFzxx.add(selectData);
                headerBinding.tvFzxxValue.setText(fzxxmc);
            }
            // Kept for the share text, together with qdmc and ywy.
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
            qdCode = record.getQddm();
            isJs = record.getLl();
            qdmc = record.getQdmc();
            CommonFilterEntity.EntitiesDTO selectData = new CommonFilterEntity.EntitiesDTO();
            selectData.setName(qdmc);
            selectData.setCode(qdCode);
            selectData.setCheck(true);
            currentSelectListQd.add(selectData);
            headerBinding.tvQd.setText(qdmc);
            String ckmc = record.getKhmc();
            CommonFilterEntity.EntitiesDTO selectData2 = new CommonFilterEntity.EntitiesDTO();
            selectData2.setName(ckmc);
            selectData2.setCode(record.getDm1());
            selectData2.setCheck(true);
            currentSelectListCk.add(selectData2);
            ckdm = record.getDm1();
            LogUtils.i("==========" + ckdm);
            headerBinding.tvYcc.setText(ckmc);
            String fplx = record.getFplx();
            if (!TextUtils.isEmpty(fplx)) {
                String ycxzName = "";
                if ("0".equals(fplx)) {
                    ycxzName = "移仓";
                } else {
                    ycxzName = "移店";
                }
                CommonFilterEntity.EntitiesDTO selectData3 = new CommonFilterEntity.EntitiesDTO();
                selectData3.setName(ycxzName);
                selectData3.setCode(fplx);
                selectData3.setCheck(true);
                currentSelectListYcxz.add(selectData3);
                headerBinding.tvYcxz.setText(ycxzName);
            }
            LogUtils.i("=====" + fplx);
            sddm = record.getDm2();

            CommonFilterEntity.EntitiesDTO selectData4 = new CommonFilterEntity.EntitiesDTO();
            selectData4.setName(record.getCkmc());
            selectData4.setCode(record.getCkdm());
            selectData4.setCheck(true);
            currentSelectListYrc.add(selectData4);
            headerBinding.tvYrc.setText(record.getCkmc());
            // An empty byzd12 shows blank; otherwise it must parse as a double. It is shown through NumberUtils.fromat1.
            headerBinding.tvDiscount.setText(TextUtils.isEmpty(record.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(record.getByzd12())));
            String ygmc = record.getYgmc();
            String ygdm = record.getYgdm();
            if (!TextUtils.isEmpty(ygmc) && !TextUtils.isEmpty(ygdm)) {
                headerBinding.tvYwy.setText(ygmc);
                CommonFilterEntity.EntitiesDTO selectData5 = new CommonFilterEntity.EntitiesDTO();
                selectData5.setName(ygmc);
                selectData5.setCode(ygdm);
                selectData5.setCheck(true);
                currentSelectListYwy.add(selectData5);
            }
            // This local xdjg is used only to find the price name. The field xdjg is recomputed
            // from valueEntity whenever checkJgxd next runs.
            String xdjg = record.getByzd1();
            try {
                int position = Integer.parseInt(xdjg);
                KeyValueEntity entity1 = keyValues.get(position);
                headerBinding.tvJgxd.setText(entity1.getValue());
                valueEntity.setKey(entity1.getKey());
                valueEntity.setValue(entity1.getValue());
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(xdjg);
            }
            String lxmc = record.getLxmc();
            String lxdm = record.getDm4();
            if (!TextUtils.isEmpty(lxmc) && !TextUtils.isEmpty(lxdm)) {
                headerBinding.tvOrderType.setText(lxmc);
                CommonFilterEntity.EntitiesDTO selectData5 = new CommonFilterEntity.EntitiesDTO();
                selectData5.setName(lxmc);
                selectData5.setCode(lxdm);
                selectData5.setCheck(true);
                currentSelectListType.add(selectData5);
            }
            if (noticeType != 0) {
                headerBinding.tvTime.setText(DateUtils.getToday());
            } else {
                String date = record.getRq();
                headerBinding.tvTime.setText(date);
            }
            headerBinding.tvNote.setText(record.getBz());

        }
    }

    /**
     * Search subset shown for 移仓性质; clearFilterList empties it with the drawer list.
     */
    private List<CommonFilterEntity.EntitiesDTO> dataTemp;
    private List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();

    /**
     * Sets the drawer title by type and opens the drawer on the first page. While the page just
     * fetched is within pageCount it appends the entities and advances filterIndex; otherwise it
     * reports no more data. Example: with pageCount 3, fetching page 3 moves filterIndex to 4 and
     * the next load-more ends.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity data) {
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
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (data != null && filterIndex <= data.getPageCount()) {
            filterIndex = filterIndex + 1;
            // On the full-list tab the adapter shows resultList itself, so adding through the
            // adapter also refreshes the view. On the checked-only tab, new rows go into
            // resultList unseen.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(data.getEntities());
            } else {
                resultList.addAll(data.getEntities());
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
     * Same paging rule for 入库类型, bounded by getTotal. Each type becomes an unchecked entry with
     * lxdm as code and lxmc as name.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity entity) {
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (entity != null && filterIndex <= entity.getTotal()) {
            filterIndex = filterIndex + 1;
            List<RejectedTypeEntity.Type> data = entity.getData();
            List<CommonFilterEntity.EntitiesDTO> results = new ArrayList<>();
            for (RejectedTypeEntity.Type type : data) {
                CommonFilterEntity.EntitiesDTO selectData = new CommonFilterEntity.EntitiesDTO();
                selectData.setCode(type.getLxdm());
                selectData.setName(type.getLxmc());
                results.add(selectData);
            }
            resultAdapter.addData(results);
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }

    }

    @Override
    public void showRejectedList(MatchListBean response) {

    }

    /**
     * Normally returns 200 with the message and finishes, also opening MatchHistoryActivity for a
     * month when this is a notice document. With isCheck set it clears the flag and sends the
     * document with today's date instead.
     */
    @Override
    public void showSuccess(String message) {
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(200, intent);
            finish();
            //跳转到历史单据界面
            if (noticeType != 0) {
                Intent intent1 = new Intent(this, MatchHistoryActivity.class);
                AppConditionEntity entity1 = new AppConditionEntity();
                entity1.setDateType("MONTH");
                intent1.putExtra("condition", entity1);
                startActivity(intent1);
            }
        } else {
            isCheck = false;
            mPresenter.sendPhckd(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    /**
     * After a delete, moves to the next document of the launching list. The entry at position plus
     * one opens in a new instance after 100 ms with a slide; past the end, result 201 goes back.
     * This screen finishes either way.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        // Example: deleting position 2 of 5 opens the document at position 3 in view mode with its
        // djbh and creator.
        docStatusPosition=docStatusPosition+1;
        Intent intent = new Intent(this, AddYcckdActivity.class);
        if (docStatusList != null) {
            if (docStatusList.size() > docStatusPosition) {
                MatchListBean.DataBean statusBean = docStatusList.get(docStatusPosition);
                intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
                intent.putExtra("djbh", statusBean.getDjbh());
                intent.putExtra("jzr", statusBean.getZdr());
                intent.putExtra("type", 0);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    startActivity(intent);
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
        // Re-reads the document header after a status change, asking for only the first row of
        // page 1, so the status area and menu can be rebuilt.
        refreshStatus();
    }

    /**
     * Index of this document in docStatusList, -1 when the screen was not opened from that list.
     */
    private int docStatusPosition = -1;

    private void refreshStatus() {
        mPresenter.getPhckdDetail("1", "1", djbh, "1");
    }


    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    private boolean isCheck = false;

    /**
     * The drawer list pages through getFilterList. The goods list advances index and requests more
     * only for a document with a number.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        } else {
            LogUtils.i("=======加载数据");
            index = index + 1;
            if (!TextUtils.isEmpty(djbh)) {
                getList();//加载更多
            }

        }
    }

    /**
     * Only the drawer list restarts: page 1, no-more flag reset, list emptied, first page
     * requested. Pickers call this directly with their conditions already set.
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
     * Clears the open picker's list, then adds the entry if it is now checked. A list therefore
     * holds one pick at most, and unchecking leaves it empty.
     */
    private void select(CommonFilterEntity.EntitiesDTO dataBean) {
        clear();
        if (type == 4) {
            //移入仓
            if (dataBean.isCheck()) {
                currentSelectListYrc.add(dataBean);
            } else {

                currentSelectListYrc.remove(dataBean);
            }
        } else if (type == 8) {
            //业务员
            if (dataBean.isCheck()) {
                currentSelectListYwy.add(dataBean);
            } else {
                currentSelectListYwy.remove(dataBean);
            }
        } else if (type == 400) {
            //移出仓
            if (dataBean.isCheck()) {
                currentSelectListCk.add(dataBean);
            } else {
                currentSelectListCk.remove(dataBean);
            }
        } else if (type == 41) {
            //渠道
            if (dataBean.isCheck()) {
                currentSelectListQd.add(dataBean);
            } else {
                currentSelectListQd.remove(dataBean);
            }
        } else if (type == 52) {
            //分账信息
            if (dataBean.isCheck()) {
                currentSelectListFzxx.add(dataBean);
            } else {
                currentSelectListFzxx.remove(dataBean);
            }
        } else if (type == 43) {
            //发货类型
            if (dataBean.isCheck()) {
                currentSelectListType.add(dataBean);
                // A 发货类型 with an attribute sets the header discount from it; the attribute must
                // parse as a double and is shown through NumberUtils.fromat2.
                String attribute = dataBean.getAttribute();
                if (!TextUtils.isEmpty(attribute)) {
                    double dis = Double.parseDouble(attribute);
                    headerBinding.tvDiscount.setText(NumberUtils.fromat2(dis));
                }
            } else {
                currentSelectListType.remove(dataBean);
            }
        } else if (type == 401) {
            //移仓性质
            if (dataBean.isCheck()) {
                currentSelectListYcxz.add(dataBean);
            } else {
                currentSelectListYcxz.remove(dataBean);
            }
        }
    }

    /**
     * Clears the open picker's list; for an unknown type the list cleared is a throwaway.
     */
    private void clear() {
        getCurrentSelectList().clear();
    }

    /**
     * Maps type to its pick list and returns a fresh empty list for any other type, so callers
     * never get null.
     */
    private List<CommonFilterEntity.EntitiesDTO> getCurrentSelectList() {
        if (type == 4) {
            return currentSelectListYrc;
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
        } else if (type == 401) {
            return currentSelectListYcxz;
        }
        return new ArrayList<>();
    }

    /**
     * The first tab shows the full list with single choice. The second shows only checked entries,
     * and tapping one unchecks it and clears the pick. Each tab replaces the drawer adapter's item
     * listener, which takes the place of the activity-level one.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.radio_one) {
            for (int i1 = 0; i1 < resultList.size(); i1++) {
                resultList.get(i1).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    if (resultList.size() > i) {
                        boolean isCheck = resultList.get(i).isCheck();
                        //取消同级全选按钮选中状态
                        for (int i1 = 0; i1 < resultList.size(); i1++) {
                            resultList.get(i1).setCheck(false);
                        }
                        resultList.get(i).setCheck(!isCheck);
                        CommonFilterEntity.EntitiesDTO selectData = resultList.get(i);
                        select(selectData);
                        resultAdapter.notifyDataSetChanged();
                    }

                }
            });

        } else if (i == R.id.radio_two) {
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i1 = 0; i1 < resultList.size(); i1++) {
                CommonFilterEntity.EntitiesDTO selectData = resultList.get(i1);
                if (selectData.isCheck()) {
                    selectData.setType(1);
                    tempList.add(selectData);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Removes the tapped entry from the visible subset and unchecks the first
                    // entry with the same code in the full list.
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO remove = tempList.remove(i);
                        for (int i1 = 0; i1 < resultList.size(); i1++) {
                            if (remove.getCode().equals(resultList.get(i1).getCode())) {
                                resultList.get(i1).setCheck(false);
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
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // Activity-level handler for the drawer adapter, using the same single-choice rule over
        // whatever data the adapter currently shows, search subsets included.
        if (baseQuickAdapter instanceof QueryConditionFilterAdapter) {
            if (baseQuickAdapter.getData().size() > i) {
                List<?> data = baseQuickAdapter.getData();
                boolean isCheck = ((CommonFilterEntity.EntitiesDTO) data.get(i)).isCheck();
                //取消同级全选按钮选中状态
                for (int i1 = 0; i1 < data.size(); i1++) {
                    ((CommonFilterEntity.EntitiesDTO) data.get(i1)).setCheck(false);
                }
                ((CommonFilterEntity.EntitiesDTO) data.get(i)).setCheck(!isCheck);
                select(((CommonFilterEntity.EntitiesDTO) data.get(i)));
                resultAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Without camera permission, an explanation popup is shown first, and its confirm button goes
     * on to the scanner; with permission the scanner opens at once.
     */
    private void prepareScan(boolean isLxsm) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown popupWindow = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            popupWindow.setYesOnClickListener(view -> {
                beforeStart(isLxsm);
                popupWindow.dismiss();
            });
            popupWindow.show();
        } else {
            beforeStart(isLxsm);
        }
    }

    /**
     * Continuous scanning opens QRCodeMainActivity and single scanning CamActivity, both titled
     * 扫描条形码.
     */
    private void beforeStart(boolean isLxsm) {
        if (isLxsm) {
            startScan(QRCodeMainActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }
    /**
     * 启动扫描页面
     *
     * @param clazz      扫描页面类对象
     * @param title      标题
     * @param isContinue 是否连续扫码
     */
    private void startScan(Class<?> clazz, String title, boolean isContinue) {
        // Passes the document, channel, warehouses, price choice and discount to the scanner.
        // save(false) validates the header without saving and stops the launch on "". Current skus
        // are stored through DataManageUtils.saveSku, and the request code follows the mode.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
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
        intent.putExtra(KEY_IS_CONTINUOUS, isContinue);
        String checkDetail = save(false);
        if (TextUtils.isEmpty(checkDetail)) {
            return;
        }
        DataManageUtils.saveSku(mList, this);
        ActivityCompat.startActivityForResult(this, intent, isContinue ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, optionsCompat.toBundle());

    }

    /**
     * isLxsm marks a continuous-scan reply, isAutoSave an upload due after merging, and
     * isStartShowList a save issued only to get a number before a scan or pick.
     */
    private boolean isLxsm = false;
    private boolean isAutoSave = false;
    private String ydjh;
    private boolean isStartShowList = false;

    /**
     * After a normal save, returns 200, shows 保存成功 and finishes when the tip closes; notice
     * documents also open YcckdHistoryActivity for a month. After a save issued for a number, it
     * stores the returned djbh in the footer and resumes the action recorded in clickType.
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean result) {
        if (!isStartShowList) {
            if (!isCheck) {
                setResult(200, new Intent());
                TipDialog.show("保存成功", WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                    @Override
                    public void onDismiss(WaitDialog waitDialog) {
                        finish();
                    }
                });
                if (noticeType != 0) {
                    Intent intent1 = new Intent(this, YcckdHistoryActivity.class);
                    AppConditionEntity entity1 = new AppConditionEntity();
                    entity1.setDateType("MONTH");
                    intent1.putExtra("condition", entity1);
                    startActivity(intent1);
                }
            } else {
                isCheck = false;
                mPresenter.sendPhckd(djbh, UserManager.getUserName(), DateUtils.getToday());
            }
        } else {
            isStartShowList = false;
            djbh = result.getData().getDjbh();
            if (footerBinding.tvDeliveryNoteNumber != null) {
                if (!TextUtils.isEmpty(djbh)) {
                    footerBinding.tvDeliveryNoteNumber.setText(djbh);
                    adapter.notifyDataSetChanged();
                }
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
     * Action waiting on the number save: 1 single scan, 2 continuous scan, 3 goods picker.
     */
    private int clickType;

    /**
     * 跳转商品选择界面
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, SYAddGoodsListActivity.class);
        if (currentSelectListYrc != null && currentSelectListYrc.size() > 0) {
            sddm = currentSelectListYrc.get(0).getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListCk.get(0);
            ckdm = entitiesDTO.getCode();
            intent.putExtra("ckmc", entitiesDTO.getName());
        }

        checkJgxd(valueEntity.getKey());
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        //选中的移出仓
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("khdm", ckdm);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("jgxd", this.xdjg);
        intent.putExtra("zk", headerBinding.tvDiscount.getText().toString());
        //选中的渠道
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    /**
     * After an upload, removes from mList every sku matching a queued removal by product, colour
     * and size code, then empties deleteList, so the next upload does not send them again.
     */
    @Override
    public void updateResult() {
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean1 : deleteList) {
                    if (skuBean1.getSpdm().equals(skuBean.getSpdm()) && skuBean1.getGg1dm().equals(skuBean.getGg1dm()) && skuBean1.getGg2dm().equals(skuBean.getGg2dm())) {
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
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = baseQuickAdapter.getData();
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = data.get(i);
        switch (view.getId()) {
            case R.id.img_delete:
                //删除数据
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = data.get(i);
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(bean);
                }
                if (headerBinding.tvStoreSl != null) {
                    //减去这个数据
                    totalNum = totalNum - bean.getSl();
                    totalJe = totalJe - Double.parseDouble(bean.getDj()) * bean.getSl();
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                // Drops every sku of the product from mList and its cached grid, then uploads at
                // once.
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (bean.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(bean.getSpdm());
                adapter.remove(bean);
                headerBinding.tvStoreKs.setText("" + adapter.getData().size());
                autoUpdata();
                break;
            case R.id.iv_edit:
            case R.id.ll_edit_price:
                // Price edits need both edit and show permission; otherwise the method returns
                // before the final refresh.
                if (editPricePermission && showPricePermission) {
                    WholesaleEditPrice2PopuWindown popupWindow = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this)
                            .asCustom(new WholesaleEditPrice2PopuWindown(this, dataBean, max, min));
                    popupWindow.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double price, double dis) {
                            //修改价格需要减去原有的价格设置新的价格
                            double oldPrice = Double.parseDouble(dataBean.getDj());//单价
                            double sl = dataBean.getSl();
                            // Example: unit price 50, quantity 4 and new price 40 take 200 off
                            // totalJe and add 160. Skus not marked inserting become updating, so
                            // the upload changes them instead of adding them.
                            totalJe = totalJe - oldPrice * sl;
                            dataBean.setDj(price + "");
                            dataBean.setZk(dis + "");
                            dataBean.setJe(price * sl);
                            //提交修改状态,已存在的商品提交过了变为修改状态，新增的状态不变
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                                if (!"inserting".equals(skuBean.getState())) {
                                    skuBean.setState("updating");
                                }
                            }
                            //设置修改后的价格
                            double newPrice = Double.parseDouble(dataBean.getDj());//单价
                            double newSl = dataBean.getSl();
                            totalJe = totalJe + (newPrice * newSl);
                            headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            adapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    popupWindow.show();
                    break;
                }
                return;
            case R.id.iv_wholesale_switch://单个明细开关
                bean = data.get(i);
                bean.setSwitch(!bean.isSwitch());
                adapter.notifyItemChanged(i);
                break;
            case R.id.ll_num_edit:
                // Quantity editing is ignored in view mode; otherwise it uses the cached grid or
                // fetches all sizes, as the lock-tab editor does.
                if (viewType == 0) {
                    return;
                }
                bean = data.get(i);
                //编辑数量与价格
                if (goodCarMap.containsKey(bean.getSpdm())) {
                    SyGoodsDetailEntity entity = goodCarMap.get(bean.getSpdm());
                    showBottomGoodsDetail(entity, bean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE
                            , bean.getSpdm(), "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "zbdj", TableName,
                            TextUtils.isEmpty(ckdm) ? "" : ckdm,
                            TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            headerBinding.tvDiscount.getText().toString(),
                            qdCode, TextUtils.isEmpty(djbh) ? "" : djbh, bean);
                }
                break;

        }
        // Runs after every case that breaks, including the one-line toggle that already refreshed
        // its own row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 移仓性质 opens its two fixed options straight into the drawer without a server query. It
            // is refused in view mode, while lines exist, or while the drawer is busy.
            case R.id.ll_ycxz:
                //移仓性质
                LogUtils.i(isDrawer + "======" + viewType);
                if (viewType == 0) {
                    return;
                }
                if (checkListSize()) return;
                if (isDrawer) {
                    return;
                }
                LogUtils.i("======");
                isDrawer = true;
                type = 401;
                clearFilterList();
                binding.tvTitle.setText("移仓性质");
                setYcxzData();
                binding.drawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.ll_jgxd:
                if (viewType == 0) {
                    return;
                }
                if (checkListSize()) return;
                if (isDrawer) {
                    return;
                }
                showCheckPopup();
                break;
            case R.id.ll_time:
                //业务日期
                if (viewType == 0) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTime);
                break;
            // A new document without a number is saved first. isStartShowList and clickType let
            // showSaveSuccess start the scan once the number arrives. The same holds for single
            // scan and the goods picker.
            case R.id.ll_scan_more:
                //连续扫码
                if (checkEdit()) {
                    return;
                }
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 2;
                    save(true);
                } else {
                    prepareScan(true);
                }
                break;
            case R.id.ll_scan:
                //单个扫码
                if (checkEdit()) {
                    return;
                }
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 1;
                    save(true);
                } else {
                    prepareScan(false);
                }
                break;
            case R.id.ll_add_goods:
                //商品选择
                if (isDrawer) {
                    return;
                }
                if (checkEdit()) {
                    return;
                }
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                } else {
                    startGoodsSelect();
                }
                break;
            case R.id.ll_note:
                //备注
                if (viewType == 0) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                showMyDialog();
                break;
            // Toggles the note row and its arrow icon, and works in every mode.
            case R.id.rl_switch:
                //切换备注状态
                if (headerBinding.llNote.getVisibility() == View.GONE) {
                    headerBinding.llNote.setVisibility(View.VISIBLE);
                    headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
                } else {
                    headerBinding.llNote.setVisibility(View.GONE);
                    headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
                }
                break;
            case R.id.ll_discount:
                //折扣
                if (viewType == 0) {
                    return;
                }
                if (checkListSize()) return;
                if (isDrawer) {
                    return;
                }
                // Position -1 sends the confirmed value to the header discount, with 1 as the
                // popup's max.
                editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1, 1);
                break;
            case R.id.ll_qd:
                //渠道
                if (viewType == 0) {
                    return;
                }
                if (checkListSize()) return;
                if (isDrawer) {
                    return;
                }
                // Channel picker with empty conditions, loaded from page 1 through onRefresh.
                isDrawer = true;
                type = 41;
                currentConditions = "{}";
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ywy:
                //业务员
                if (viewType == 0) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                // Salesperson picker filtered by the current channel code. It needs a channel
                // shown first.
                type = 8;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.iv_wholesale_switch_main:
                //整个单据全部隐藏明细
                switchAllGoods();
                break;
            case R.id.ll_order_type:
                if (viewType == 0) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                //发货类型
                currentConditions = "{\"type\":\"thck\"}";
                type = 43;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.tv_search://筛选条件搜索
                search();
                break;
            // Restores the picks snapshotted when the drawer opened, then closes it.
            case R.id.tv_draw_cancel:
                isDrawer = false;
                clear();
                getCurrentSelectList().addAll(drawerSelectBackup);
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_ensure://选择筛选条件
                // Copies the open picker's first pick into the header. A 移入仓 pick also sets sddm
                // and requests that warehouse's info for discount, price key and salesperson.
                if (type == 4) {
                    //移入仓
                    if (currentSelectListYrc.size() > 0) {
                        CommonFilterEntity.EntitiesDTO data = currentSelectListYrc.get(0);
                        headerBinding.tvYrc.setText(data.getName());
                        mPresenter.getWarehouseInfo(data.getCode());
                        sddm = data.getCode();
                    }

                } else if (type == 400) {
                    if (currentSelectListCk.size() > 0) {
                        CommonFilterEntity.EntitiesDTO data = currentSelectListCk.get(0);
                        headerBinding.tvYcc.setText(data.getName());
                    }
                } else if (type == 401) {
                    //移仓性质
                    if (currentSelectListYcxz.size() > 0) {
                        CommonFilterEntity.EntitiesDTO data = currentSelectListYcxz.get(0);
                        headerBinding.tvYcxz.setText(data.getName());
                        // Changing 移仓性质 clears both warehouses, because the warehouse lists
                        // depend on it through XZDM.
                        if (!ycxzCode.equals(data.getCode())) {
                            headerBinding.tvYcc.setText("");
                            headerBinding.tvYrc.setText("");
                            currentSelectListCk.clear();
                            currentSelectListYrc.clear();
                            ckdm = "";
                            sddm = "";
                        }
                        ycxzCode = data.getCode();

                    }

                } else if (type == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO data = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(data.getName());
                    }
                } else if (type == 41) {
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO data = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(data.getName());
                        // A different channel clears both warehouses, the salesperson, the price
                        // choice and the 移入仓 code, and resets the discount to 1. ckdm keeps its
                        // code even though the 移出仓 list is cleared.
                        if (!qdCode.equals(data.getCode())) {
                            qdCode = data.getCode();
                            for (KeyValueEntity keyValue : keyValues) {
                                keyValue.setSelected(false);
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
                            for (KeyValueEntity keyValue : keyValues) {
                                keyValue.setSelected(false);
                            }
                        }
                        qdCode = data.getCode();
                    }
                } else if (type == 43) {
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO data = currentSelectListType.get(0);
                        headerBinding.tvOrderType.setText(data.getName());
                    }
                } else if (type == 52) {
                    if (currentSelectListFzxx.size() > 0) {
                        CommonFilterEntity.EntitiesDTO data = currentSelectListFzxx.get(0);
                        headerBinding.tvFzxxValue.setText(data.getName());
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            // 分账信息 picker with empty conditions.
            case R.id.ll_fzxx:
                //分账信息
                if (isDrawer) {
                    return;
                }
                currentConditions = "{}";
                type = 52;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_yrc:
                //移入仓
                if (viewType == 0) {
                    return;
                }
                if (checkListSize()) return;
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                // Example: with ycxzCode "0" and channel code A1 the query is
                // {"XZDM":"ZB","QDDM":"A1"}; any other 移仓性质 uses SD.
                if ("0".equals(ycxzCode)) {
                    currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + qdCode + "\"}";
                } else {
                    currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + qdCode + "\"}";
                }
                type = 4;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ycc:
                if (viewType == 0) {
                    return;
                }
                if (checkListSize()) return;
                if (isDrawer) {
                    return;
                }
                //移出仓
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                if ("0".equals(ycxzCode)) {
                    currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + qdCode + "\"}";
                } else {
                    currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + qdCode + "\"}";
                }
                type = 400;
                onRefresh(binding.srCondition);
                break;
        }
    }

    /**
     * Fills the drawer with the two fixed 移仓性质 options, code 0 移仓 and code 1 移店. Clearing the
     * adapter's data also clears resultList when the adapter is showing it. Marking no more data
     * keeps load-more from querying the server.
     */
    private void setYcxzData() {
        //移仓性质固定选项
        resultAdapter.getData().clear();
        List<CommonFilterEntity.EntitiesDTO> remoteData = new ArrayList<>();
        CommonFilterEntity.EntitiesDTO CommonFilterEntity = new CommonFilterEntity.EntitiesDTO();
        CommonFilterEntity.setCode("0");
        CommonFilterEntity.setName("移仓");
        remoteData.add(CommonFilterEntity);
        CommonFilterEntity.EntitiesDTO CommonFilterEntity1 = new CommonFilterEntity.EntitiesDTO();
        CommonFilterEntity1.setCode("1");
        CommonFilterEntity1.setName("移店");
        remoteData.add(CommonFilterEntity1);
        resultAdapter.addData(remoteData);
        binding.srCondition.finishLoadMoreWithNoMoreData();
    }

    /**
     * Bounds handed to the line price editor popup.
     */
    double min = 0.0;
    double max = 1;
}
