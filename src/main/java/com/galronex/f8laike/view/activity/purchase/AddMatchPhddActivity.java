/*
 * Runs the screen for one order document in three modes held in viewType: 0 shows a saved document
 * with a status menu, 1 creates a document and 2 edits one. Header fields are picked from a
 * right-hand drawer whose request, title and selection list all follow the shared type code. Goods
 * arrive from scan or selection screens, are priced through MatchPhddPresenter and are merged into
 * the adapter rows and into the flat sku list mList, which are kept in step. Header changes go out
 * through save, which checks the fields first, and goods changes go out through autoUpdata. A new
 * document has no djbh, so scanning or adding goods first saves it, and showSaveSuccess then
 * resumes the action the user asked for.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.Manifest;
import android.app.Activity;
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
import com.galronex.f8laike.contract.purchase.IMatchPhddContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertExecutListPopuWindow;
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
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.ExecutTypeBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedDetailEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.MatchPhddPresenter;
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
 * 配货订单
 */
public class AddMatchPhddActivity extends XDBaseActivity<IMatchPhddContract.View, MatchPhddPresenter> implements IMatchPhddContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Extra keys that startScan puts on the scan intent: KEY_TITLE carries the screen title and
     * KEY_IS_CONTINUOUS tells single scanning from continuous scanning.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_TITLE = "key_title";
    /**
     * Request code for a single camera scan. onActivityResult wraps its one barcode into a JSON
     * array with quantity 1 before asking for prices. The continuous request code below passes the
     * returned string on unchanged, and goods selection uses 202.
     */
    public static final int REQUEST_CODE_SCAN = 0x01;
    /**
     * 请求连扫码
     */
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0x02;
    /**
     * Root view binding, inflated in getLayoutView. It holds the filter drawer with its search
     * box, radio tabs and result list, and the goods list whose header and footer are added later.
     */
    private ActivityAddMatchBinding binding;
    /**
     * Fixed document tag. It goes out as wholesale_type to the goods selection and scan screens
     * and as an argument to the price and goods-detail requests, so all of them know which kind of
     * document they serve.
     */
    private String TableName = "PHJRD";
    /**
     * Price column in use. Its key is turned into xdjg (BZSJ gives 3, SJ1 to SJ4 give 4 to 7) each
     * time a request needs it. showDisplayNames, showWarehouse and setTopDetail copy a key and
     * value into this object, while showCheckPopup replaces the object with the entity picked in
     * the popup.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Price columns collected by showDisplayNames in the order the server returns them.
     * showWarehouse and setTopDetail read this list at index xdjg minus 3, and the empty-data
     * branch of showWarehouse reads index 0. Those lookups reach the intended column only when the
     * list holds BZSJ, SJ1, SJ2, SJ3 and SJ4 in that order.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Read for menu code MSA121 in initViewsAndEvents. Together with showPricePermission it gates
     * the row price editor in onItemChildClick. It is also passed to the adapter and to the goods
     * selection screen.
     */
    private boolean editPricePermission;
    /**
     * Flat list of every sku of every goods row. Loaded detail pages and each added sku fill it.
     * It is searched by spdm, gg1dm and gg2dm to pre-fill the quantity editor and to drop removed
     * sizes. NumberUtils.getMaxMibh reads it to number new skus, so each new sku must be added
     * here before the next one is numbered.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Goods detail entities keyed by spdm, stored when the bottom quantity editor is confirmed.
     * Opening the editor again for the same goods reuses the entry, with the counts the user left,
     * instead of asking the presenter. Deleting the row removes the key.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    private WholesaleMainAdapter adapter;
    /**
     * Backing list handed to WholesaleMainAdapter, so adapter.getData() and this list hold the
     * same goods rows, each with its own sku list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Skus removed from goods rows that are still on the list. DataManageUtils.getDetail receives
     * this list on every save and autoUpdata. updateResult then removes the matching spdm, gg1dm
     * and gg2dm from mList and empties this list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole goods rows deleted through img_delete in new or edit mode. They are no longer in the
     * adapter, so this list is how the detail builder learns of them.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    private HeaderMatchAddBinding headerBinding;
    /**
     * Entries shown in the filter drawer. getCommonFilterSuccess builds it up page by page, and
     * clearFilterList empties it before each new filter run. The radio tabs show either this whole
     * list or a temporary list of its checked entries.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * Footer view that shows djbh. showSaveSuccess writes into it the number returned by the first
     * save of a new document.
     */
    private TextView deliveryTv;
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * 0:查看  1:新增  2:编辑
     */
    private int viewType = 0;
    /**
     * Copied into each new goods row, and into loaded rows outside view mode, through setEdit. No
     * code in this class gives it another value.
     */
    private boolean isEdit = true;
    /**
     * Set when a header field starts a drawer filter, and cleared by ensure, by cancel or by the
     * drawer closing. While it is true, header clicks return early, which keeps type and
     * currentConditions fixed for the filter that is open.
     */
    private boolean isDrawer = false;

    /**
     * Document number from the intent, or empty for a new document until showSaveSuccess stores
     * the number of the first save. Whether it is empty decides if scanning and adding goods must
     * save first, and if the goods list may load more pages.
     */
    private String djbh;
    /**
     * Selection for each drawer filter, chosen through type: 4 uses currentSelectListQdck (the
     * shop, sent as dm1), 8 currentSelectListYwy, 41 currentSelectListQd, 400 currentSelectListCk
     * and 37 currentSelectListType. select empties a list before adding to it, so save,
     * startGoodsSelect and startScan read entry 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdck = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();

    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * Copy of the current type's selection, taken in onDrawerOpened. tv_draw_cancel empties that
     * selection and puts this copy back.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();

    /**
     * Taken from the intent. It is shown in the footer, sent as zdr by save and passed to the
     * notice screen.
     */
    private String jzr; // 制单人


    /**
     * JSON conditions for the drawer request. Each header click replaces it with the filter it
     * needs, for example {} for channels and a QDDM entry for the lists that depend on a channel.
     * search adds a KeyWords entry to whatever it already holds.
     */
    String currentConditions = "{}";
    /**
     * Next page of the drawer list. onRefresh resets it to 1, and getCommonFilterSuccess advances
     * it after each page it appends. The value 1 therefore marks the first page, which is also the
     * page that opens the drawer.
     */
    int filterIndex = 1;
    /**
     * Page of goods lines that getList requests. It starts at 1 and load more on the goods list
     * raises it. setTopDetail runs only while it is 1, so the header is filled once.
     */
    int index = 1;
    /**
     * Drawer filter type, shared by the request, the drawer title, select and getSelectList: 4
     * shop, 8 salesperson, 41 channel, 37 order type and 400 warehouse. 400 is sent to the server
     * as 4 and differs from the shop list only by its conditions. initDefaultDate sets it to 41
     * and getCommonFilterDefault sets it to 8.
     */
    int type = 4;
    /**
     * 0：否 1：是
     */
    String isJs = "0";
    /**
     * Code of the chosen channel. It goes into the QDDM condition of the shop, warehouse and
     * salesperson filters and into every price and goods-detail request. tv_draw_ensure compares
     * against it to detect a channel change.
     */
    private String qdCode = "";
    /**
     * Warehouse code and name. They are refreshed from currentSelectListCk before the selection
     * and scan screens start, and showWarehouse, showQudaoInfo and setTopDetail set them from
     * server data.
     */
    private String ckdm = "";
    private String ckmc = "";
    /**
     * Shop code, sent as dm1 and as khdm. When it is empty, the goods-detail request uses the
     * user's shop code instead.
     */
    private String sddm = "";
    String qd = "";
    /**
     * Price column code, a string from 3 to 7 derived from a price key. It keeps its previous
     * value when the key matches none of BZSJ, SJ1, SJ2, SJ3 or SJ4.
     */
    String xdjg = "";

    /**
     * 保存成功后是否继续审核
     */
    private boolean isCheck = false;
    //#region
    private final String STATE_INS = "inserting";
    /**
     * Sku states written by this class. STATE_INS marks skus added here, STATE_UN marks skus
     * loaded in edit mode or reset when editing starts, STATE_UPDATE marks skus whose row price
     * changed, and STATE_DEL marks skus flagged in getDetail. The detail JSON leaves unchanged
     * skus out.
     */
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    //#endregion
    private double totalNum = 0;
    private double totalJe = 0;
    /**
     * Shop name, date and salesperson kept from the loaded record, plus js and je, which the share
     * button fills just before it builds its text.
     */
    private String khmc = "";
    private String rq = "";
    private String ywy = "";
    private String js = "";
    private String je = "";
    /**
     * 零售价格权限
     */
    private boolean showPricePermission = true;
    /**
     * 保证金权限
     */
    private boolean showBzjPermission = true;
    /**
     * 欠款金额权限
     */
    private boolean showQkjePermission = true;
    /**
     * True while a continuous scan result is being priced. It is passed to DataManageUtils.have,
     * it stops new skus from getting STATE_INS, and it is cleared once the result is handled or
     * rejected.
     */
    private boolean isLxsm = false;
    /**
     * Set before pricing a goods selection or a single scan. After the rows are added, it makes
     * showGoodsPriceList and showGoodsPriceList2 send the change at once through autoUpdata. Both
     * methods reset it afterwards.
     */
    private boolean isAutoSave = false;
    //保存成功后继续执行点击的操作
    private boolean isStartShowList = false;
    /**
     * 点击操作类型  1:单扫 ， 2：连扫，3：选取商品
     */
    private int clickType;
    private boolean isRefresh = false;
    /**
     * Adapter of the status menu built in initMorePopup. showSuccessFinish swaps its entries when
     * the document is approved or its approval is reversed.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * Document list the previous screen stored under DOC_STATUS_DATA, read with Gson. With
     * docStatusPosition it gives the status that picks the menu, and the next document to open
     * after a delete. Every use checks it for null and for size.
     */
    private ArrayList<MatchListBean.DataBean> docStatusList;
    /**
     * 当前单据在单据列表中的位置
     */
    private int docStatusPosition = -1;
    /**
     * Menu entries allowed by the button permissions: one list for draft documents and one for
     * approved documents. Both are built in addHeaderView.
     */
    private List<String> draftList;
    private List<String> acceptanceList;
    /**
     * Set before the notice screen opens, so that onResume calls refreshStatus and picks up a
     * status the notice screen may have changed.
     */
    private boolean isRefreshStatusLayout = false;
    /**
     * 添加商品方式 0:列表  1:图片
     */
    private int addMode;
    private boolean isShowDetail = false;

    /**
     * Pool for the failure sound of continuous scanning. soundFailed is the id returned by load
     * and passed to play.
     */
    private SoundPool soundPool;
    private int soundFailed;
    /**
     * 0: 审核  2：终止
     */
    private int timeType = 0;
    /**
     * Bounds passed to the row price editor, as max and then min.
     */
    double min = 0;
    double max = 1;

    /**
     * Inflates the view binding and returns its root as the screen's view.
     */
    @Override
    public View getLayoutView() {
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * In new or edit mode with data on screen, asks whether to save, quit or stay. Otherwise it
     * finishes with RESULT_CANCELED and the current viewType as the type extra. addHeaderView
     * writes today's date into tvTime, so isHaveData is true as long as that text is not emptied.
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
     * Reads the four permissions for menu code MSA121, the cached document list and the intent
     * extras, then builds the screen. initRecyclerView must run before initTitle, because
     * addHeaderView, called from it, creates headerBinding. initDrawerLayout comes last and starts
     * the display-name request, whose answer loads the document lines.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        showPricePermission = PermissionUtil.getShowPricePermission("MSA121");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA121");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA121");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA121");
        initPool();
        Intent intent = getIntent();

        String string = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<MatchListBean.DataBean>>() {
        }.getType();
        // Stays null when nothing was stored, and the uses of docStatusList check for that.
        docStatusList = new Gson().fromJson(string, type);

        // Position of this document in docStatusList, or -1 when the caller gave none. With -1 no
        // status menu is built.
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);

        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        // Set to an empty string so it can be put into intents and requests without null checks.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }

    /**
     * Builds a SoundPool of up to ten streams with game and sonification attributes, and starts
     * loading the failure sound, whose id is kept for play.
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
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * Pauses and releases the pool and drops the reference, so a second call does nothing.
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
     * Sets the title and the right-hand buttons by mode. A new document starts with order type 000
     * already chosen and asks for the default channel and salesperson. Edit mode gets a save
     * button. View mode gets a share button only when permission QX56 is granted and djbh is set.
     */
    private void initTitle() {
        headerBinding.tvType.setText("订单类型");
        if (viewType == 1) {
            setTitleName("新增配货订单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
            headerBinding.tvOrderType.setText("未定义");

            // The preselected order type is what save sends as dm4, so a new document passes the
            // order type check without opening the drawer.
            CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
            dto.setName("未定义");
            dto.setCode("000");
            dto.setCheck(true);
            currentSelectListType.add(dto);
            initDefaultDate();
        } else if (viewType == 2) {
            setTitleName("配货订单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        } else {
            setTitleName("配货订单");
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions = PermissionUtil.getDocumentPermission("MSA121");
            if (permissions != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissions) {
                    if ("QX56".equals(permission.getButtonCode())){
                        if (permission.isHasPermission()&&!TextUtils.isEmpty(djbh)){
                            // The share text is built when the button is pressed, so it carries
                            // the totals and names current at that moment.
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                js = NumberUtils.fromat3(totalNum);
                                je = NumberUtils.fromat2(totalJe);
                                List<String> shareList = new ArrayList<>();
                                shareList.add("单号: " + djbh);
                                shareList.add("商店: " + khmc);
                                shareList.add("日期: " + rq);
                                shareList.add("业务员: " + ywy);
                                shareList.add("件数: " + js);
                                // Without the price permission the amount appears as * in the
                                // share text, as it does in the header.
                                shareList.add("金额: " + (showPricePermission ? "¥" + je : "*"));
                                new XPopup.Builder(this).asCustom(new ShareBasePopupWindow(AddMatchPhddActivity.this, "配货订单", djbh, shareList, showPricePermission, showQkjePermission)).show();
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the default chain for a new document: discount 1, then the first page of channels
     * (type 41). getCommonFilterDefault takes the first channel, switches type to 8 and asks for
     * salespeople in the same way.
     */
    private void initDefaultDate() {
        headerBinding.tvDiscount.setText("1");
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    /**
     * Wires the filter drawer: the keyboard search action, the drawer listener, and the search,
     * cancel and ensure buttons. It also asks for the display names; their answer,
     * showDisplayNames, loads the document lines for an existing document.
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
                // Each opening starts on the full-list tab with an empty search box, and saves a
                // copy of the current selection for cancel to restore.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                drawerSelectBackup = new ArrayList<>(getSelectList());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // The flag is cleared however the drawer closes, by swipe or by code, so header
                // fields accept clicks again.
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
     * Sets up the drawer result list. Pull-to-refresh is off, but onRefresh is still called from
     * code to start each filter, and loading more fetches the next page through getFilterList.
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
     * The screen counts as holding data when the date or the channel text is set, or when any
     * goods row exists.
     */
    private boolean isHaveData() {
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
     * 查询
     */
    public void search() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Returns to the full-list tab, then merges KeyWords into the conditions, so a shop or
        // warehouse filter keeps its QDDM and XZDM entries. The keyword stays in currentConditions
        // until a header click replaces it. onRefresh then reloads from page 1.
        binding.radiogroup.check(R.id.radio_one);
        String key = binding.edtSearch.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", key);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * Offers three choices. Save and quit only sends the save; the screen closes later in
     * showSaveSuccess, so a failed save keeps it open. Quit finishes without setting a result, and
     * cancel only closes the popup.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow window = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));
        window.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        window.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        window.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        window.show();
    }

    /**
     * Builds the header JSON and returns it, or shows a toast and returns an empty string when a
     * check fails. The checks run in this order: order type, channel, date, warehouse,
     * salesperson. The parameter hides the field of the same name: true also sends savePhdd with
     * the detail, while false (from startScan) only checks and builds the JSON.
     */
    private String save(boolean isEdit) {
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(djbh)) {
            jsonObject.put("djbh", djbh);
        }
        // qd, sddm and ckdm keep their earlier values when their selection list is empty, so an
        // unselected field sends whatever was stored last.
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
        String orderType = "";
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            orderType = currentSelectListType.get(0).getCode();
        }
        // dm4 is the order type; an empty code stops the save.
        if (TextUtils.isEmpty(orderType)) {
            baseShowToast("请选择发货类型");
            return "";
        }
        jsonObject.put("dm4", orderType);
        // The channel is checked through its header text, not through currentSelectListQd.
        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return "";
        }
        String rq = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(rq)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq", rq);
        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }
        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        // The salesperson check above guarantees that entry 0 exists; its code becomes ygdm.
        jsonObject.put("ygdm", currentSelectListYwy.get(0).getCode());
        // byzd12 carries the header discount text exactly as shown, for example 1 or 0.85.
        jsonObject.put("byzd12", headerBinding.tvDiscount.getText().toString());
        String bz = headerBinding.tvNote.getText().toString();
        jsonObject.put("bz", TextUtils.isEmpty(bz) ? "" : bz);
        jsonObject.put("sddm", UserManager.getSYUserShopCode());
        jsonObject.put("user_code", UserManager.getSYUserCode());
        // Same key-to-code mapping as getXdjg: key SJ2, for example, gives xdjg 5, which is sent
        // as byzd1.
        String key = valueEntity.getKey();
        LogUtils.i("选择的价格======" + key);
        if ("BZSJ".equals(key)) xdjg = "3";
        if ("SJ1".equals(key)) xdjg = "4";
        if ("SJ2".equals(key)) xdjg = "5";
        if ("SJ3".equals(key)) xdjg = "6";
        if ("SJ4".equals(key)) xdjg = "7";
        jsonObject.put("byzd1", xdjg);
        jsonObject.put("ll", isJs);

        jsonObject.put("zdr", jzr);
        String queryJson = jsonObject.toJSONString();
        if (isEdit) {
            // The detail is built from the current rows together with both delete lists, the same
            // way autoUpdata builds it.
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.savePhdd(queryJson, detail);
        }
        return queryJson;
    }

    /**
     * Answer to getDisplayNames. For an existing document, the first page of lines is requested
     * here, after the display names have arrived. Names whose paramName is BZSJ or SJ1 to SJ4, in
     * any case, become price columns with the display text as value. The first column the user may
     * see becomes the default price.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> list) {
        if (viewType != 1) {
            getList();
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String integer = list.get(i).getParamDisplay();
                String paramName = list.get(i).getParamName();
                // Keys are matched case-insensitively here and stored in upper case.
                switch (paramName.toUpperCase()) {
                    case "BZSJ":
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                        KeyValueEntity valueEntity = new KeyValueEntity();
                        valueEntity.setKey(paramName.toUpperCase());
                        valueEntity.setValue(integer);
                        keyValues.add(valueEntity);
                        break;

                }
            }
        }
        // Picks the first permitted column and stops there. If no column is permitted, tvJgxd
        // stays empty and checkEdit blocks scanning and adding goods.
        if (keyValues.size() > 0) {
            for (KeyValueEntity valueEntity : keyValues) {
                String key = valueEntity.getKey();
                if (PermissionUtil.checkPricePermission(key)) {
                    getXdjg(key);
                    headerBinding.tvJgxd.setText(valueEntity.getValue());
                    this.valueEntity.setKey(valueEntity.getKey());
                    this.valueEntity.setValue(valueEntity.getValue());
                    return;
                }
            }
        }
    }

    /**
     * Maps a price key to xdjg: BZSJ gives 3, and SJ1 to SJ4 give 4 to 7. Any other key, null
     * included, leaves xdjg unchanged. The same mapping is written out inline in save,
     * showWarehouse, onActivityResult and startScan, so all copies must change together.
     */
    private void getXdjg(String key) {
        if ("BZSJ".equals(key)) xdjg = "3";
        if ("SJ1".equals(key)) xdjg = "4";
        if ("SJ2".equals(key)) xdjg = "5";
        if ("SJ3".equals(key)) xdjg = "6";
        if ("SJ4".equals(key)) xdjg = "7";
    }


    /**
     * Answer to the default requests of a new document. For type 41 the first channel is selected,
     * qdCode is set and a salesperson request goes out with type 8. For type 8 the first
     * salesperson is selected. An empty answer stops the chain, and type stays at the last value
     * set.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {
        if (entity != null) {
            List<CommonFilterEntity.EntitiesDTO> list = entity.getEntities();
            if (list != null && list.size() > 0) {
                CommonFilterEntity.EntitiesDTO dto = list.get(0);
                if (type == 41) {
                    currentSelectListQd.add(dto);
                    headerBinding.tvQd.setText(dto.getName());
                    qdCode = dto.getCode();
                    // The salesperson request reuses currentConditions, which at start-up is still
                    // {}, so no QDDM condition goes with it.
                    type = 8;
                    mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectListYwy.add(dto);
                    headerBinding.tvYwy.setText(dto.getName());
                }
            }
        }
    }

    /**
     * Removes from mList each sku that matches a deleteList sku on spdm, gg1dm and gg2dm; the
     * break lets each mList entry match at most once. deleteList is then emptied, so later detail
     * builds no longer receive those skus. Example: a deleted sku with spdm A, colour red and size
     * M removes the A/red/M entry from mList.
     */
    @Override
    public void updateResult() {
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean1 : deleteList) {
                    if (skuBean1.getSpdm().equals(skuBean.getSpdm())) {
                        if (skuBean1.getGg1dm().equals(skuBean.getGg1dm())) {
                            if (skuBean1.getGg2dm().equals(skuBean.getGg2dm())) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            }
            deleteList.clear();
        }
        adapter.notifyDataSetChanged();
        baseHideLoading();
    }

    /**
     * Three outcomes. A plain save sets result 200 with a message and finishes. When isCheck is
     * set, it asks for approval instead and runs acceptance for this document with today's date.
     * When a scan or add click on a new document started the save, it stores the returned djbh,
     * shows it in the footer and resumes that action through clickType: 1 single scan, 2
     * continuous scan, 3 goods selection.
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {
        if (!isStartShowList) {
            if (!isCheck) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
            } else {
                DialogUtil.showConfirmDialog(this, "温馨提示", "该单据是否真的审核吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MatchListBean.DataBean dataBean = new MatchListBean.DataBean();
                        dataBean.setDjbh(djbh);
                        dataBean.setRq(DateUtils.getToday());
                        acceptance(dataBean);
                        isCheck = false;
                    }
                });
            }
        } else {
            isStartShowList = false;
            // Later saves, scans and detail updates use this number, so the document no longer
            // takes the save-first path.
            djbh = bean.getData().getDjbh();
            if (deliveryTv != null && !TextUtils.isEmpty(djbh)) {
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
     * 开启商品选择页面
     */
    private void startGoodsSelect() {
        // Opens the list or the photo selection screen, chosen by addMode, with the current shop,
        // warehouse, price column, discount, channel and djbh. sddm, ckdm, ckmc and xdjg are
        // refreshed from the selections first, and DataManageUtils.setSelectData receives the
        // adapter before the launch. The answer arrives in onActivityResult under request code
        // 202.
        Intent intent;
        if (addMode == 1) {
            intent = new Intent(AddMatchPhddActivity.this, SYAddGoodsPhotoListActivity.class);
        } else {
            intent = new Intent(AddMatchPhddActivity.this, SYAddGoodsListActivity.class);
        }
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            CommonFilterEntity.EntitiesDTO dto = currentSelectListCk.get(0);
            ckdm = dto.getCode();
            ckmc = dto.getName();
        }
        getXdjg(valueEntity.getKey());
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("ckmc", ckmc);
        intent.putExtra("khdm", sddm);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", headerBinding.tvDiscount.getText().toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    /**
     * Presenter answer to getGoodsDetailList. It opens the bottom quantity editor for the row the
     * request was made for.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        showBottomGoodsDetail(syGoodsDetailEntity, dataBean, false);
    }

    /**
     * 全部切换
     */
    private void switchAllGoods() {
        // Flips the shared expand state, sets it on every row and redraws. Rows added later take
        // isShowDetail as their starting state.
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the size-by-colour quantity editor for one goods row. Before it is shown, each size
     * whose goods code, colour name and code, and size name and code all match an mList sku takes
     * that sku's quantities, so the editor starts from what the document holds. setMiDetail
     * attaches the row, so editBottomData can store the entity under the row's spdm. Nothing opens
     * when the entity is null or has no data.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean, boolean isEdit) {
        if (syGoodsDetailEntity != null) {
            List<SyGoodsDetailEntity.DataBean> list = syGoodsDetailEntity.getData();
            if (list != null && list.size() > 0) {
                syGoodsDetailEntity.setMiDetail(dataBean);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                    for (SyGoodsDetailEntity.DataBean dataBean1 : list) {
                        if (dataBean1.getGoodsCode().equals(skuBean.getSpdm())) {
                            if (skuBean.getGg1mc().equals(dataBean1.getGg1mc())) {
                                if (skuBean.getGg1dm().equals(dataBean1.getGg1dm())) {
                                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : dataBean1.getSizeinfo()) {
                                        if (sizeinfoBean.getGg2mc().equals(skuBean.getGg2mc())) {
                                            if (sizeinfoBean.getGg2dm().equals(skuBean.getGg2dm())) {
                                                sizeinfoBean.setSelectCount((int) skuBean.getSl());
                                                sizeinfoBean.setSl_1((int) skuBean.getSl_1());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                BottomGoodsEditPopuWindown confirm = (BottomGoodsEditPopuWindown) new XPopup.Builder(this).asCustom(new BottomGoodsEditPopuWindown(this, syGoodsDetailEntity, showPricePermission));
                confirm.show();
                // On confirm, the row is rebuilt from the editor, the header totals are recounted
                // from all rows, the change is sent through autoUpdata and the list is redrawn.
                confirm.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                    @Override
                    public void onClick(SyGoodsDetailEntity syGoodsDetailEntity) {
                        LogUtils.i("购物车确认");
                        editBottomData(syGoodsDetailEntity, dataBean);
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
    }

    /**
     * 底部修改完成商品
     */
    private void editBottomData(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        // Rebuilds one goods row from the editor's counts. The row's quantity and amount restart
        // at 0, and its size grid goodsSkuDetails is rebuilt: row 0 is the header cell followed by
        // every size with a count, ordered by ggwz2, then one row per colour with each count in
        // its size column. New sizes become STATE_INS skus, and sizes set to 0 leave mList.
        // Example: sizes S and M with ggwz2 1 and 2, red with S=2 and M=3, and dj 10 give row 0
        // [header, S, M], a row [red, 2, 3], sl 5 and je 50.
        goodCarMap.put(syGoodsDetailEntity.getMiDetail().getSpdm(), syGoodsDetailEntity);
        List<SyGoodsDetailEntity.DataBean> list = syGoodsDetailEntity.getData();
        dataBean.setJe(0);
        dataBean.setSl(0);
        List<List<Object>> goodsSkuDetails = dataBean.getGoodsSkuDetails();
        //这个是最顶部的标头
        goodsSkuDetails.clear();
        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        Map<String, Integer> sizeOrderMap = new HashMap<>();

        for (SyGoodsDetailEntity.DataBean dataBean1 : list) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfoBeans = dataBean1.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeInfoBean : sizeinfoBeans) {
                if (sizeInfoBean.getSelectCount() > 0) {
                    // ggwz2 must parse as an int because it orders the size columns. The map keeps
                    // one order per size name, the last one seen.
                    sizeOrderMap.put(sizeInfoBean.getGg2mc(), Integer.parseInt(sizeInfoBean.getGgwz2()));
                }
            }
        }
        // Both branches sort the sizes by that order. The stream path runs only on API 24 and
        // above, where the stream API exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sizes = sizeOrderMap.entrySet().stream().sorted(Map.Entry.comparingByValue()) // 按 order 排序
                    .map(Map.Entry::getKey) // 提取 key
                    .collect(Collectors.toList());
            goodsSkuDetails.get(0).addAll(sizes);
        } else {
            List<String> sizes = new ArrayList<>(sizeOrderMap.keySet());
            Collections.sort(sizes, (a, b) -> sizeOrderMap.get(a).compareTo(sizeOrderMap.get(b)));
            goodsSkuDetails.get(0).addAll(sizes);
        }
        for (SyGoodsDetailEntity.DataBean dataBean1 : list) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeList = dataBean1.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeInfoBean : sizeList) {

                String spdm = dataBean1.getGoodsCode();
                String spmc = dataBean1.getGoodsName();
                if (sizeInfoBean.getSelectCount() > 0) {
                    //本次新增商品
                    String gg1mc = dataBean1.getGg1mc();
                    String gg2mc = sizeInfoBean.getGg2mc();
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean newSku;
                    // DataManageUtils.haveSubmitList decides whether mList already holds this sku.
                    // Only when it does not is a new STATE_INS sku created and added both to the
                    // row sku lists, through addMainList, and to mList.
                    if (!DataManageUtils.haveSubmitList(sizeInfoBean, spdm, mList, dataBean)) {
                        LogUtils.i(spmc + "  添加新的上传商品明细" + gg1mc + gg2mc);
                        newSku = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        newSku.setState(STATE_INS);
                        newSku.setSl(sizeInfoBean.getSelectCount());
                        newSku.setSpmc(spmc);
                        newSku.setSpdm(spdm);
                        newSku.setGg1mc(sizeInfoBean.getGg1mc());
                        newSku.setGg1dm(sizeInfoBean.getGg1dm());
                        newSku.setGg2mc(sizeInfoBean.getGg2mc());
                        newSku.setGg2dm(sizeInfoBean.getGg2dm());
                        // The new sku copies the row's price fields as they stand at this point of
                        // the loop, including the amount the loop has reached so far.
                        newSku.setJe(dataBean.getJe());
                        newSku.setDj(dataBean.getDj());
                        newSku.setBzj(dataBean.getBzj());
                        newSku.setCkj(dataBean.getCkj());
                        newSku.setZk(dataBean.getZk());
                        newSku.setIsbh(dataBean.getIsbh());
                        addMainList(newSku);
                        mList.add(newSku);
                    }
                    //最顶部的颜色尺码是第一个 颜色  然后记录行数 找到当单元格的位置
                    int size = sizeInfoBean.getSelectCount();
                    // getColorRowIndex looks up the colour's grid row. -1 means the colour has no
                    // row yet, so a new row headed by the colour is appended.
                    int rowIndex = dataBean.getColorRowIndex(gg1mc);
                    if (rowIndex == -1) {
                        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList(gg1mc)));
                        rowIndex = goodsSkuDetails.size() - 1;
                    }
                    // The size is always found in row 0, because the header was built from the
                    // same sizes that have a count.
                    int colIndex = goodsSkuDetails.get(0).indexOf(gg2mc);

                    // Pads the colour row with nulls up to the size column, so sizes without a
                    // count stay empty cells: a row [red] with colIndex 2 becomes [red, null,
                    // count].
                    while (goodsSkuDetails.get(rowIndex).size() <= colIndex) {
                        goodsSkuDetails.get(rowIndex).add(null);
                    }
                    goodsSkuDetails.get(rowIndex).set(colIndex, size);

                    dataBean.setSl(dataBean.getSl() + size);
                    // je is recomputed from the full quantity after each size, so it ends as dj
                    // times the total. dj must parse as a double.
                    dataBean.setJe(Double.parseDouble(dataBean.getDj()) * dataBean.getSl());

                } else {
                    //已有的明细移除
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                        if (skuBean.getSpdm().equals(spdm)) {
                            if (skuBean.getGg1dm().equals(sizeInfoBean.getGg1dm())) {
                                if (skuBean.getGg2dm().equals(sizeInfoBean.getGg2dm())) {
                                    // A size set to zero leaves mList. In a new document (viewType
                                    // 1) skus are uploaded as they are added, so the sku is dropped
                                    // and queued in deleteList. Otherwise, a sku added in this
                                    // session is also dropped. A sku loaded from the server goes to
                                    // deleteList, which DataManageUtils.getDetail receives on the
                                    // next save or autoUpdata.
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
        }
    }

    /**
     * Appends the sku to the sku list of every row with the same spdm, so the row's sku list gains
     * it as well as mList.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            if (dataBean.getSpdm().equals(skuBean.getSpdm())) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list1 = dataBean.getSku();
                list1.add(skuBean);
            }
        }
    }


    /**
     * Recounts the header totals from all rows and shows the totals area. kxs counts rows with a
     * non-zero quantity: rows with quantities 3, 0 and 2 give a total of 5 and a count of 2. The
     * amount shows * without the price permission.
     */
    private void showTotalNumAndJe() {
        if (headerBinding.llStoreTotal == null) {
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanList = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        int kxs = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : dataBeanList) {
            int sl = main.getSl();

            if (sl != 0) {
                kxs++;
            }
            totalNum = totalNum + sl;
            totalJe = totalJe + main.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(kxs + "");
    }

    /**
     * Returns the ggwz2 of the first sku whose size name matches, as an int. When none matches it
     * returns Integer.MAX_VALUE, so a size without a position sorts after all others.
     */
    private int getPosition(List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> skuBeanList, String gg2mc) {
        for (RejectedDetailEntity.Detail.PageDetail.DataDX.Goods skuBean : skuBeanList) {
            if (gg2mc.equals(skuBean.getGg2mc())) {
                return Integer.parseInt(skuBean.getGgwz2());
            }
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Answer to getWarehouseInfo after a shop is confirmed in the drawer. From the shop's data it
     * appends the debt to the shop text and sets the discount, isJs, the price column, the
     * warehouse and the salesperson. With no data it resets the discount to 1, the price column to
     * the first one and isJs to 0.
     */
    @Override
    public void showWarehouse(MatchWarehouseBean bean) {
        if (bean != null) {
            MatchWarehouseBean.DataBean dataBean = bean.getData();
            if (dataBean != null) {
                String qkje = dataBean.getQkje();
                double zk = dataBean.getZk();

                String jgsd = dataBean.getJgsd();
                isJs = dataBean.getByzd1();

                // The debt is shown only with the debt permission and only when it parses to a
                // non-zero number. It is appended to the shop name that tv_draw_ensure has just
                // written. A value that does not parse is ignored.
                if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
                    try {
                        double qkJe = Double.parseDouble(qkje);
                        if (qkJe != 0) {
                            String preText = headerBinding.tvSd.getText().toString();
                            headerBinding.tvSd.setText(preText + " 欠 " + NumberUtils.fromat2(qkJe));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                // zk is a double, so the discount text comes out as, for example, 1.0 or 0.85.
                headerBinding.tvDiscount.setText(zk + "");
                // The shop's price column is taken only when the user may see it. Its key maps to
                // xdjg, and xdjg minus 3 picks the display entry: SJ2 gives 5 and index 2. If the
                // parse or the index fails, the raw key is shown instead. A key that matches no
                // mapping leaves xdjg at its previous value.
                if (PermissionUtil.checkPricePermission(jgsd)) {
                    if ("BZSJ".equals(jgsd)) xdjg = "3";
                    if ("SJ1".equals(jgsd)) xdjg = "4";
                    if ("SJ2".equals(jgsd)) xdjg = "5";
                    if ("SJ3".equals(jgsd)) xdjg = "6";
                    if ("SJ4".equals(jgsd)) xdjg = "7";
                    try {
                        int dm = Integer.parseInt(xdjg);
                        int num = dm - 3;
                        KeyValueEntity entity = keyValues.get(num);
                        headerBinding.tvJgxd.setText(entity.getValue());
                        valueEntity.setKey(entity.getKey());
                        valueEntity.setValue(entity.getValue());
                    } catch (Exception e) {
                        headerBinding.tvJgxd.setText(jgsd);
                    }
                }

                String fhckmc = dataBean.getFhckmc();
                String fhckdm = dataBean.getFhckdm();
                // A shop without both fhckdm and fhckmc clears the warehouse selection, so save
                // then asks for a warehouse.
                if (TextUtils.isEmpty(fhckdm) || TextUtils.isEmpty(fhckmc)) {
                    currentSelectListCk.clear();
                    ckdm = "";
                    ckmc = "";
                    headerBinding.tvCk.setText("");
                } else {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setName(fhckmc);
                    entitiesDTO.setCode(fhckdm);
                    entitiesDTO.setCheck(true);
                    currentSelectListCk.clear();
                    currentSelectListCk.add(entitiesDTO);
                    ckdm = fhckdm;
                    ckmc = fhckmc;
                    headerBinding.tvCk.setText(fhckmc);
                }
                // The shop's salesperson replaces the current one; without a name, the salesperson
                // is cleared.
                String ygmc = dataBean.getYgmc();
                if (!TextUtils.isEmpty(ygmc)) {
                    headerBinding.tvYwy.setText(ygmc);
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setName(ygmc);
                    entitiesDTO.setCode(dataBean.getYgdm());
                    entitiesDTO.setCheck(true);
                    currentSelectListYwy.clear();
                    currentSelectListYwy.add(entitiesDTO);
                } else {
                    headerBinding.tvYwy.setText("");
                    currentSelectListYwy.clear();
                }
            } else {
                headerBinding.tvDiscount.setText("1");
                KeyValueEntity entity = keyValues.get(0);
                headerBinding.tvJgxd.setText(entity.getValue());
                this.valueEntity.setKey(entity.getKey());
                this.valueEntity.setValue(entity.getValue());
                isJs = "0";
            }
        }
    }

    /**
     * Takes the warehouse from the channel's data, with fhckmc as name and dh2 as code, only when
     * both are present. ckmc is not set here; startGoodsSelect reads it again from the selection.
     */
    @Override
    public void showQudaoInfo(WholesaleChannelBean channelBean) {
        WholesaleChannelBean.DataBean dataBean = channelBean.getData();
        if (dataBean != null) {
            String fhckmc = dataBean.getFhckmc();
            String dh2 = dataBean.getDh2();
            if (!TextUtils.isEmpty(dh2) && !TextUtils.isEmpty(fhckmc)) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setName(fhckmc);
                entitiesDTO.setCode(dh2);
                entitiesDTO.setCheck(true);
                currentSelectListCk.clear();
                currentSelectListCk.add(entitiesDTO);
                ckdm = dh2;
                headerBinding.tvCk.setText(fhckmc);
            }
        }
    }

    /**
     * Answer to getStockInfo for execute options 4 and 5. It opens the notice screen in type 2
     * with the stock data and the chosen option, and marks the status for a refresh when this
     * screen resumes.
     */
    @Override
    public void showStockInfo(MatchStockInfoBean stockInfoBean, int postion) {
        isRefreshStatusLayout = true;
        Intent intent = new Intent(this, AddMatchNoticeActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("djbh", djbh);
        intent.putExtra("jzr", jzr);
        intent.putExtra("NOTICE_TYPE", postion);
        intent.putExtra("notice_info", stockInfoBean);
        startActivity(intent);
    }


    /**
     * Refreshes the document status whenever the notice screen was opened from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshStatusLayout) {
            refreshStatus();
        }
    }

    /**
     * 获取更改后的数据
     */
    private String getDetail() {
        // Builds the detail JSON array by hand. Skus in deleteList are marked deleting and
        // appended to the sku list of their row. Rows in deleteMainList are written first, with
        // all their skus marked deleting, and that list is then emptied. Every row on screen
        // follows with its skus. Unchanged skus are left out, and a sku with no state, such as one
        // from continuous scanning, is written without update_status.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        JSONArray jsonList = new JSONArray();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
                    if (dataBean.getSpdm().equals(skuBean.getSpdm())) {
                        dataBean.getSku().add(skuBean);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList = dataBean.getSku();
                LogUtils.i("列表sku数据===" + skuBeanList.size());
                JSONArray jsonSkuList = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuBeanList) {
                    // Every sku of a deleted row is set to deleting first, so the status chain
                    // below always writes deleting for them.
                    skuBean.setState(STATE_DEL);
                    JSONObject skuObj = new JSONObject();
                    skuObj.put("mibh", skuBean.getMibh());
                    skuObj.put("gg1dm", skuBean.getGg1dm());
                    skuObj.put("gg2dm", skuBean.getGg2dm());
                    skuObj.put("sl", skuBean.getSl());
                    skuObj.put("spdm", skuBean.getSpdm());
                    skuObj.put("spmc", skuBean.getSpmc());
                    skuObj.put("sl_1", skuBean.getSl_1());
                    skuObj.put("sl_2", skuBean.getSl_2());
                    skuObj.put("sl_3", skuBean.getSl_3());
                    String state = skuBean.getState();
                    if (STATE_INS.equals(state)) {
                        skuObj.put("update_status", "inserting");
                    } else if (STATE_UPDATE.equals(state)) {
                        skuObj.put("update_status", "updating");
                    } else if (STATE_DEL.equals(state)) {
                        skuObj.put("update_status", "deleting");
                    } else if (STATE_UN.equals(state)) {
                        continue;
                    }
                    jsonSkuList.add(skuObj);
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("bz", dataBean.getBz());
                jsonObject.put("bzj", dataBean.getBzj());
                jsonObject.put("ckj", dataBean.getCkj());
                jsonObject.put("dj", dataBean.getDj());
                jsonObject.put("je", dataBean.getJe());
                jsonObject.put("sl", dataBean.getSl());
                jsonObject.put("spdm", dataBean.getSpdm());
                jsonObject.put("spmc", dataBean.getSpmc());
                jsonObject.put("zk", dataBean.getZk());

                jsonObject.put("sku", jsonSkuList);
                jsonList.add(jsonObject);
            }
            deleteMainList.clear();
        }
        // Deleted rows come before the rows still on the list.
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {

            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList = dataBean.getSku();
            LogUtils.i("列表sku数据===" + skuBeanList.size());
            JSONArray jsonSkuList = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuBeanList) {
                JSONObject skuObj = new JSONObject();
                skuObj.put("mibh", skuBean.getMibh());
                skuObj.put("gg1dm", skuBean.getGg1dm());
                skuObj.put("gg2dm", skuBean.getGg2dm());
                skuObj.put("sl", skuBean.getSl());
                skuObj.put("spdm", skuBean.getSpdm());
                skuObj.put("spmc", skuBean.getSpmc());
                String state = skuBean.getState();
                if (STATE_INS.equals(state)) {
                    skuObj.put("update_status", "inserting");
                } else if (STATE_UPDATE.equals(state)) {
                    skuObj.put("update_status", "updating");
                } else if (STATE_DEL.equals(state)) {
                    skuObj.put("update_status", "deleting");
                } else if (STATE_UN.equals(state)) {
                    continue;
                }
                jsonSkuList.add(skuObj);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bz", dataBean.getBz());
            jsonObject.put("bzj", dataBean.getBzj());
            jsonObject.put("ckj", dataBean.getCkj());
            jsonObject.put("dj", dataBean.getDj());
            jsonObject.put("je", dataBean.getJe());
            jsonObject.put("sl", dataBean.getSl());
            jsonObject.put("spdm", dataBean.getSpdm());
            jsonObject.put("spmc", dataBean.getSpmc());
            jsonObject.put("zk", dataBean.getZk());

            jsonObject.put("sku", jsonSkuList);
            jsonList.add(jsonObject);
        }
        return jsonList.toJSONString();
    }

    /**
     * Sets up the goods list. Show type 0 makes rows read-only in view mode, and 1 makes them
     * editable otherwise. Pull-to-refresh is off, and loading more is off for a new document
     * without djbh. Tapping a row's lock tab opens the quantity editor, from goodCarMap when the
     * goods were edited before or through a goods-detail request otherwise. Header and footer are
     * added last; addHeaderView creates headerBinding, which most other methods use.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(linearLayoutManager);
        adapter = new WholesaleMainAdapter(list);
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }

        adapter.setShowBz(true);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(dataBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dataBean.getSpdm()), dataBean, true);
                } else {
                    // The shop falls back to the user's shop code when none is chosen. The row
                    // travels with the request and comes back in showGoodsDetailList.
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dataBean.getSpdm(), "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "zbdj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode, TextUtils.isEmpty(djbh) ? "" : djbh, dataBean);
                }
            }
        });
        addHeaderView();
        addFooterView();

    }

    /**
     * Replaces any footer with one showing the document number and the preparer, so repeated calls
     * never stack footers.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footerView.findViewById(R.id.tv_delivery_note_number);
        TextView tvProducer = footerView.findViewById(R.id.tv_producer);
        TextView noteTitle = footerView.findViewById(R.id.tv_note_title);
        TextView producerTitle = footerView.findViewById(R.id.tv_producer_title);
        noteTitle.setText("配货订单号");
        producerTitle.setText("制单人");
        deliveryTv.setText(djbh);
        tvProducer.setText(jzr);
        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
    }


    /**
     * Inflates a new header, sets today's date, shows the photo add button when the PHOTO_MODE
     * preference is set, and adds the header to the list. In new or edit mode the header fields
     * become clickable. In view mode the edit area is hidden, and the status menu is built from
     * the button permissions and the cached document status.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderMatchAddBinding.inflate(getLayoutInflater());
        String time = DateUtils.getToday();
        headerBinding.tvTime.setText(time);
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        boolean stringValue = SPUtils.getInstance().getBoolean("PHOTO_MODE", false);
        if (stringValue) {
            headerBinding.llAddGoodsMode.setVisibility(View.VISIBLE);
        }
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> list = PermissionUtil.getDocumentPermission("MSA121");
            // Without document permissions, the header is added without any menu.
            if (list == null) {
                adapter.addHeaderView(headerBinding.getRoot());
                adapter.notifyDataSetChanged();
                return;
            }
            // The menu is built only when the cached list has an entry at docStatusPosition. Codes
            // QX18, QX48 and QX11 fill the draft menu, and QX63, QX62 and QX72 fill the approved
            // menu. Each entry text must equal a text that initMorePopup dispatches on.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                draftList = new ArrayList<>();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : list) {
                    if ("QX18".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            draftList.add("审核");
                        }
                    } else if ("QX48".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            draftList.add("修改");
                        }
                    } else if ("QX11".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            draftList.add("删除");
                        }
                    }

                }
                acceptanceList = new ArrayList<>();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : list) {
                    if ("QX63".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            acceptanceList.add("执行");
                        }
                    } else if ("QX62".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            acceptanceList.add("终止");
                        }
                    } else if ("QX72".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            acceptanceList.add("反审");
                        }
                    }
                }
                // A draft document gets the draft menu. An approved one gets the approved menu and
                // a status banner. A stopped one gets only the banner, with no menu button.
                MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                MatchListBean.RjStatus status = dataBean.getStatus();
                if (status == MatchListBean.RjStatus.DRAFT) {
                    initMorePopup(draftList);
                } else if (status == MatchListBean.RjStatus.ACCEPTANCE) {
                    initMorePopup(acceptanceList);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已审核");
                } else if (status == MatchListBean.RjStatus.REVOKE) {
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已终止");
                }
            }
        } else {
            initHeadClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Registers the activity as click handler for every editable header field; onClick ignores
     * these fields while viewType is 0.
     */
    private void initHeadClick() {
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
        headerBinding.llAddGoodsMode.setOnClickListener(this);
    }

    /**
     * Builds the dropdown status menu for the given entries and places its button on the right of
     * the title bar. Each click closes the popup and dispatches on the entry text. Edit switches
     * to edit mode; delete, approve, stop and reverse first ask for confirmation; execute opens
     * the option list.
     */
    private void initMorePopup(List<String> list) {
        EasyPopup easyPopup = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rv = easyPopup.findViewById(R.id.rv_doc_event);
        rv.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // The divider under an entry is hidden for the last entry. getItemPosition looks
                // the text up, so two entries with the same text would share a position.
                int itemPosition = getItemPosition(item);
                helper.setGone(R.id.view_event_line, itemPosition == eventAdapter.getData().size() - 1);
            }
        };
        rv.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                easyPopup.dismiss();
                List<?> data = adapter.getData();
                if (data.size() > position) {
                    String document = (String) data.get(position);
                    if ("修改".equals(document)) {
                        eventEdit();
                    } else if ("删除".equals(document)) {
                        DialogUtil.showConfirmDialog(AddMatchPhddActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deletePhdd(djbh);
                            }
                        });
                    } else if ("审核".equals(document)) {
                        DialogUtil.showConfirmDialog(AddMatchPhddActivity.this, "温馨提示", "该单据是否真的审核吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The approve, stop and reverse actions read this document's entry
                                // from docStatusList by position.
                                if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                                    MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                                    acceptance(dataBean);
                                }
                            }
                        });
                    } else if ("终止".equals(document)) {
                        DialogUtil.showConfirmDialog(AddMatchPhddActivity.this, "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                                    MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                                    revoke(dataBean);
                                }
                            }
                        });
                    } else if ("执行".equals(document)) {
                        showExecutDialog();
                    } else if ("反审".equals(document)) {
                        DialogUtil.showConfirmDialog(AddMatchPhddActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                                    MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                                    reverseApproval(dataBean);
                                }
                            }
                        });
                    }
                }
            }
        });
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> {
            // Shows the popup under the button, shifted 56 dp to the left.
            easyPopup.showAsDropDown(view, -ConvertUtils.dp2px(56f), 0);
        });
    }

    /**
     * 反审
     */
    private void reverseApproval(MatchListBean.DataBean dataBean) {
        // Sends the reverse request directly through NetworkUtils with the base URL, the document
        // number, the user name and the current time. A status of 1 passes on the success message
        // that showSuccessFinish checks for, which returns the document to draft. Any other status
        // shows the server message. onFailure does nothing.
        NetworkUtils.makeMultipartRequest(
                ApiConstants.SYBaseUrl,
                dataBean.getDjbh(),
                UserManager.getUserName(),
                DateUtils.getTime(),
                new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity response) {
                        if (response.getStatus() == 1) {
                            showSuccessFinish("反审成功");
                        } else {
                            showErrorToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }
                }
        );
    }


    /**
     * Shows the execute options. Options 4 and 5 first load stock information through
     * getStockInfo, and showStockInfo then opens the notice screen with it. Every other option
     * opens the notice screen at once. Both paths set isRefreshStatusLayout, so the status is
     * reloaded on return.
     */
    private void showExecutDialog() {
        AlertExecutListPopuWindow window = (AlertExecutListPopuWindow) new XPopup.Builder(this).asCustom(new AlertExecutListPopuWindow(this));
        window.setOnExecutClickListener(new AlertExecutListPopuWindow.OnExecutClickListener() {
            @Override
            public void execut(ExecutTypeBean noticeType) {
                if (noticeType.getIndex() == 4 || noticeType.getIndex() == 5) {
                    mPresenter.getStockInfo(djbh, noticeType.getIndex());
                } else {
                    isRefreshStatusLayout = true;
                    Intent intent = new Intent(AddMatchPhddActivity.this, AddMatchNoticeActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("djbh", djbh);
                    intent.putExtra("jzr", jzr);
                    intent.putExtra("NOTICE_TYPE", noticeType.getIndex());
                    startActivity(intent);
                }
            }
        });
        window.show();
    }

    /**
     * 审核
     */
    private void acceptance(MatchListBean.DataBean dataBean) {
        // Approves the document according to the time_rule preference, which defaults to 1. Rules
        // 0 and 1 let the user pick a date, starting from the document date. Rule 2 approves at
        // once with the current time, and rule 3 with the document date. timeType is set to 0
        // first, so a date picked later is sent as an approval. Any other rule does nothing.
        this.timeType = 0;
        String timeType = SPUtils.getInstance().getString("time_rule", "1");
        if ("0".equals(timeType)) {
            //基于线上时间去选择
            showTimeSelect(dataBean, dataBean.getRq(), timeType);
        } else if ("1".equals(timeType)) {
            showTimeSelect(dataBean, dataBean.getRq(), timeType);
        } else if ("2".equals(timeType)) {
            //执行日期为当前日期
            mPresenter.acceptPhdd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeType)) {
            //执行日期为单据日期
            mPresenter.acceptPhdd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    /**
     * Opens the calendar with the given start date and rule. The picked date goes to a
     * confirmation popup, and its confirm sends the request chosen by timeType.
     */
    private void showTimeSelect(MatchListBean.DataBean dataBean, String selectTime, String timeType) {
        CalendarBottomSheetDialogFragment fragment = CalendarBottomSheetDialogFragment.newInstance(selectTime, timeType);
        fragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(dataBean, selectedDate);
            }
        });
        fragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(MatchListBean.DataBean dataBean, String time) {
        AlertTimeRulePopuWindow window = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(this, time));
        window.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doTimeSelectApproval(dataBean, window);
            }
        });
        window.show();
    }

    /**
     * 终止
     */
    private void revoke(MatchListBean.DataBean dataBean) {
        // Stopping always goes through the calendar, starting from the current time with rule 0.
        // timeType 2 makes the confirmed date go out as a stop request.
        timeType = 2;
        showTimeSelect(dataBean, DateUtils.getTime(), "0");
    }

    private void doTimeSelectApproval(MatchListBean.DataBean dataBean, AlertTimeRulePopuWindow window) {

        // acceptance sets timeType to 0 and revoke to 2. Any value other than 0 or 2 sends nothing.
        if (timeType == 0) {
            mPresenter.acceptPhdd(dataBean.getDjbh(), UserManager.getUserName(), window.getTime());
        } else if (timeType == 2) {
            mPresenter.revokePhdd(dataBean.getDjbh(), UserManager.getUserName(), window.getTime());
        }
    }

    /**
     * 编辑事件
     */
    private void eventEdit() {
        // Switches the open document to edit mode without reloading. The view type becomes 2, rows
        // become editable and every loaded sku is set to STATE_UN, so only later changes reach the
        // server. It puts the save button in place, enables the header fields and hides the other
        // title buttons.
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
            dataBean.setEdit(true);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = dataBean.getSku();
            //明细设置不变
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuBeans) {
                skuBean.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        initHeadClick();
        goneRightImg();
        goneRightImgV2();
    }

    /**
     * Returns the screen to view mode after an approval or a stop: rows become read-only, the edit
     * area is hidden and goneRightImgV1 hides a title button. The header click listeners stay
     * registered, but onClick returns early in view mode.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : list) {
            dataBean.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Returns true when something is missing, and callers then stop. The channel, warehouse,
     * discount and price text must all be filled before scanning or adding goods. The first
     * missing field is named in a toast.
     */
    private boolean checkEdit() {
        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvCk.getText().toString())) {
            baseShowToast("请选择仓库");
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
     * True once any goods row exists. The channel, shop, warehouse, discount and price clicks use
     * it to keep those fields fixed after goods have been priced with them.
     */
    private boolean checkListSize() {
        if (adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Opens the number popup with the given upper bound and the old text. Only position -1 is
     * handled: the entered text becomes the header discount.
     */
    private void editPrice(int position, String price, int value, int max) {
        EditFormPricePopupWindow popupWindow = (EditFormPricePopupWindow) new XPopup.Builder(this).asCustom(new EditFormPricePopupWindow(this, max));
        popupWindow.setTitle("请输入折扣（0-1的小数）");
        popupWindow.setOldPrice(price);
        popupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == -1) {
                    headerBinding.tvDiscount.setText(popupWindow.price);
                }
            }
        });
        popupWindow.show();
    }

    /**
     * Shows a year-month-day picker in a bottom dialog and writes the chosen date into the given
     * view through DateUtils.getDate. Calendar months count from 0, so 0 and 11 make the range run
     * from the first month of the start year to the last month of the end year. The picker starts
     * on the current date.
     */
    public void setDate(TextView tvTitle) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView time = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTitle.setText(DateUtils.getDate(date));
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
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(true)//是否显示为对话框样式
                .build();
        Dialog mDialog = time.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            time.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            time.show();
        }
    }

    /**
     * Lets the user pick a price column from keyValues. The picked entity object itself becomes
     * valueEntity, and xdjg follows from its key the next time a request is prepared.
     */
    private void showCheckPopup() {
        PricePopupWindow popupWindow = (PricePopupWindow) new XPopup.Builder(this).asCustom(new PricePopupWindow(this, keyValues));
        popupWindow.setTitle("请选择选定价格");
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

    /**
     * Edits the note in a popup that starts with the current note text.
     */
    public void showMyDialog() {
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
     * Empties the goods rows and redraws; mList and the delete lists stay as they are.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the drawer entries before a new filter run.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes sddm and xdjg from the current selections, then handles three results. 202 brings
     * the goods chosen on the selection screen, either as JSON for pricing or, when that is empty,
     * as rows in the local database. A single scan is wrapped as one barcode with quantity 1. A
     * continuous scan passes its string through and sets isLxsm. Results other than RESULT_OK are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }
        String key = valueEntity.getKey();
        if ("BZSJ".equals(key)) xdjg = "3";
        if ("SJ1".equals(key)) xdjg = "4";
        if ("SJ2".equals(key)) xdjg = "5";
        if ("SJ3".equals(key)) xdjg = "6";
        if ("SJ4".equals(key)) xdjg = "7";
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 202) {
                // The extra name reuslt_goods_car must match the key the selection screen writes.
                String json = data.getStringExtra("reuslt_goods_car");
                LogUtils.i("返回选择商品信息=====" + json);
                isAutoSave = true;
                if (TextUtils.isEmpty(json)) {
                    // Empty JSON means the selection was kept in the local goods table. Those rows
                    // are added without a price request, and showGoodsPriceList2 empties the
                    // table.
                    List<GoodsDetailBean> goodsDetailBeanList = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                    if (goodsDetailBeanList != null) {
                        LogUtils.i("选择的商品数量=====" + goodsDetailBeanList.size());
                        showGoodsPriceList2(goodsDetailBeanList);
                    }
                } else {
                    mPresenter.getGoodPriceList(json, sddm, "", "0", false, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
                }

            } else if (requestCode == REQUEST_CODE_SCAN) {
                if (data != null) {
                    LogUtils.i("单扫返回信息=========");
                    String result = CameraScan.parseScanResult(data);
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sptm", result);
                    // sl 1 and syfs sm go with the single barcode. The request passes true here
                    // and for continuous scans, and false for a goods selection.
                    jsonObject.put("sl", "1");
                    jsonObject.put("syfs", "sm");
                    jsonArray.add(jsonObject);
                    isAutoSave = true;
                    mPresenter.getGoodPriceList(jsonArray.toJSONString(), sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
                }
            } else if (requestCode == REQUEST_CODE_SCAN_CONTINUOUS) {
                if (data != null) {
                    String resultString = data.getStringExtra(CameraScan.SCAN_RESULT);
                    if (resultString != null) {
                        isLxsm = true;
                        mPresenter.getGoodPriceList(resultString, sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
                    }
                }
            }
        }
    }

    /**
     * Adds goods from the local table to the list, emptying the table first. Entries already on
     * the list, as DataManageUtils.haveMlist decides, are skipped. The rest become new rows, or
     * extra skus of a row created earlier in the same batch, matched by spdm through haveMap.
     * noHaveList collects new rows with add(0), newest first, and they go in at the top. Totals
     * are then recounted and, with isAutoSave, sent through autoUpdata.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> list) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (list != null && list.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> noHaveList = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> haveMap = new HashMap<>();

            for (GoodsDetailBean dataBean : list) {

                if (!DataManageUtils.haveMlist(dataBean, adapter, mList)) {
                    if (haveMap.containsKey(dataBean.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean2 = haveMap.get(dataBean.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(dataBean.getGg1_mc());
                        skuBean.setGg1dm(dataBean.getGg1_dm());
                        skuBean.setGg2mc(dataBean.getGg2_mc());
                        skuBean.setGg2dm(dataBean.getGg2_dm());
                        skuBean.setGgwz2(dataBean.getGgwz2());
                        skuBean.setSpdm(dataBean.getSpdm());
                        skuBean.setSpmc(dataBean.getSpmc());
                        // mibh is one above the highest in mList, and the sku joins mList before
                        // the next one is numbered: with a maximum of 7, the batch gets 8, 9 and
                        // so on.
                        skuBean.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                        skuBean.setSl(dataBean.getSl());
                        if (dataBean2 != null) {
                            dataBean2.getSku().add(skuBean);
                            // The row created earlier in the batch adds this entry's quantity and
                            // amount to its own.
                            dataBean2.setSl(dataBean2.getSl() + dataBean.getSl());
                            dataBean2.setJe(dataBean2.getJe() + dataBean.getJe());
                        }
                        mList.add(skuBean);
                        continue;
                    }
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean1 = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                    dataBean1.setEdit(isEdit);
                    dataBean1.setSwitch(isShowDetail);
                    dataBean1.setBzj(dataBean.getBzj());
                    dataBean1.setCkj(dataBean.getCkj() + "");
                    dataBean1.setDj(dataBean.getDj() + "");
                    dataBean1.setJe(dataBean.getJe());
                    dataBean1.setSl(dataBean.getSl());
                    dataBean1.setSpmc(dataBean.getSpmc());
                    dataBean1.setSpdm(dataBean.getSpdm());
                    dataBean1.setZk(dataBean.getZk() + "");
                    dataBean1.setSmall_img(dataBean.getSmall_img());
                    dataBean1.setBig_img(dataBean.getBig_img());
                    dataBean1.setIsbh(dataBean.getIsbh());
                    dataBean1.setZjf(dataBean.getZjf());
                    dataBean1.setBz(dataBean.getBz());
                    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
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
                    skuBean.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                    skuList.add(skuBean);
                    dataBean1.setSku(skuList);
                    mList.add(skuBean);
                    haveMap.put(dataBean.getSpdm(), dataBean1);
                    noHaveList.add(0, dataBean1);
                }
            }
            // The new rows pass through DataManageUtils.transformMiDetailData, as loaded pages do,
            // before they are inserted at position 0.
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list2 = DataManageUtils.transformMiDetailData(noHaveList);

            adapter.addData(0, list2);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            if (isAutoSave) {
                this.hideLoading();
                autoUpdata();
            }
            isLxsm = false;
            isAutoSave = false;
        } else {
            showToast("没有对应的商品信息");
        }
    }


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public MatchPhddPresenter initPresenter() {
        return new MatchPhddPresenter();
    }


    /**
     * Requests one page of 20 lines for djbh. The last argument is 1 in view mode and 0 otherwise.
     */
    public void getList() {
        mPresenter.getPhddDetail(index + "", "20", djbh, (viewType == 0) ? "1" : "0");
    }

    /**
     * Requests page 1 with a page size of 1, so the answer brings the current record and its
     * status after the notice screen.
     */
    private void refreshStatus() {
        mPresenter.getPhddDetail("1", "1", djbh, "1");
    }

    /**
     * Requests the next drawer page for the current type, sending 400 as 4: the warehouse list
     * then differs from the shop list only by its XZDM condition, ZB instead of SD.
     */
    public void getFilterList() {
        LogUtils.i(currentConditions);
        mPresenter.getCommonFilter((type == 400 ? 4 : type) + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String destination) {
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * These four callbacks drive only the drawer's refresh layout; the goods list finishes its
     * loading in setBottomDetail.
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
     * Presenter answer with priced goods from the selection or from a scan. If any entry lacks
     * gg1_dm or gg2_dm, the whole batch is rejected with a toast, plus the failure sound for a
     * continuous scan. Otherwise entries not yet on the list, as DataManageUtils.have decides, are
     * merged as in showGoodsPriceList2, except that continuous-scan skus get no state. The sound
     * follows the isLxsm parameter, while the state rule follows the field.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isLxsm) {
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> list = entity.getData();
            if (list != null && list.size() > 0) {
                for (SyShowPriceListEntity.DataBean dataBean : list) {
                    if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                        showToast("条码无效");
                        this.hideLoading();
                        if (isLxsm) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1f);
                        }
                        this.isLxsm = false;
                        this.isAutoSave = false;
                        return;
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> noHaveList = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> haveMap = new HashMap<>();

                for (SyShowPriceListEntity.DataBean dataBean : list) {

                    // The duplicate check receives the field isLxsm, not the parameter of the same
                    // name.
                    if (!DataManageUtils.have(dataBean, adapter, this.isLxsm, mList)) {
                        if (haveMap.containsKey(dataBean.getSpdm())) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean2 = haveMap.get(dataBean.getSpdm());
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!this.isLxsm) {
                                skuBean.setState(STATE_INS);
                            }

                            skuBean.setGg1mc(dataBean.getGg1_mc());
                            skuBean.setGg1dm(dataBean.getGg1_dm());
                            skuBean.setGg2mc(dataBean.getGg2_mc());
                            skuBean.setGg2dm(dataBean.getGg2_dm());
                            skuBean.setGgwz2(dataBean.getGgwz2());
                            skuBean.setSpdm(dataBean.getSpdm());
                            skuBean.setSpmc(dataBean.getSpmc());
                            skuBean.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                            skuBean.setSl(dataBean.getSl());

                            if (dataBean2 != null) {
                                dataBean2.getSku().add(skuBean);
                                dataBean2.setSl(dataBean2.getSl() + dataBean.getSl());
                                dataBean2.setJe(dataBean2.getJe() + dataBean.getJe());
                            }
                            mList.add(skuBean);
                            continue;

                        }
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean1 = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        dataBean1.setEdit(isEdit);
                        dataBean1.setSwitch(isShowDetail);
                        dataBean1.setBz(dataBean.getBz());
                        dataBean1.setBzj(dataBean.getBzj());
                        dataBean1.setCkj(dataBean.getCkj() + "");
                        dataBean1.setDj(dataBean.getDj() + "");
                        dataBean1.setJe(dataBean.getJe());
                        dataBean1.setSl(dataBean.getSl());
                        dataBean1.setSpmc(dataBean.getSpmc());
                        dataBean1.setSpdm(dataBean.getSpdm());
                        dataBean1.setZk(dataBean.getZk() + "");
                        dataBean1.setSmall_img(dataBean.getSmall_img());
                        dataBean1.setBig_img(dataBean.getBig_img());
                        dataBean1.setIsbh(dataBean.getIsbh());
                        dataBean1.setZjf(dataBean.getZjf());
                        ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!this.isLxsm) {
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
                        skuBean.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                        skuList.add(skuBean);
                        dataBean1.setSku(skuList);
                        mList.add(skuBean);
                        haveMap.put(dataBean.getSpdm(), dataBean1);
                        noHaveList.add(0, dataBean1);
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list2 = DataManageUtils.transformMiDetailData(noHaveList);

                // New rows go in at the top, so each batch appears above earlier goods.
                adapter.addData(0, list2);
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                if (this.isAutoSave) {
                    this.hideLoading();
                    autoUpdata();
                }
                this.isLxsm = false;
                this.isAutoSave = false;
            } else {
                // An empty price list shows the server message instead.
                showToast(entity.getMessage());
                if (isLxsm) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1f);
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (isLxsm) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1f);
            }
        }
        hideLoading();

    }

    /**
     * 自动保存
     */
    private void autoUpdata() {
        // Sends the current detail, built from the rows and both delete lists, for djbh or for an
        // empty number. deleteList is only emptied in updateResult.
        String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, detail);
    }

    /**
     * Dispatches a detail answer. Message 1 goes to refreshStatusLayout. Any other message is a
     * page of lines, and the header is filled only from the first page.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String message) {
        if (bean.getData() != null) {
            if ("1".equals(message)) {
                refreshStatusLayout(bean);
            } else {
                if (index == 1) {
                    setTopDetail(bean);
                }
                setBottomDetail(bean);

            }

        }
        baseHideLoading();
    }

    /**
     * Posts a DocRefreshEvent. When the record's jz and sp are both 1, it shows the stopped
     * banner, returns to view mode and hides all title buttons.
     */
    private void refreshStatusLayout(WholesaleDetailBean bean) {

        if (bean.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            String jz = record.getJz();
            String sp = record.getSp();

            if ("1".equals(jz) && "1".equals(sp)) {
                headerBinding.tvDocStatus.setText("已终止");
                headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                eventEditFalse();
                goneRightAll();
            }
        }

    }


    /**
     * Appends one page of goods rows. It stops load more when the page has no data or index is
     * past the total page count. In edit mode every loaded sku is set to STATE_UN, and all loaded
     * skus join mList. The header totals come from the record, not from the rows loaded so far.
     */
    private void setBottomDetail(WholesaleDetailBean bean) {
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = bean.getData().getMi_detail();
        if (mi_detail == null || mi_detail.getData() == null || index > mi_detail.getTotalPage()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanList = mi_detail.getData();
        LogUtils.i("获取商品明细详情的数量===" + dataBeanList.size());
        if (dataBeanList.size() > 0) {
            if (viewType != 0) {
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeanList) {
                    dataBean.setEdit(isEdit);
                    if (viewType == 2) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = dataBean.getSku();
                        //明细设置不变
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuBeans) {
                            skuBean.setState(STATE_UN);
                        }
                    }
                }
            }
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeanList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList = dataBean.getSku();
                mList.addAll(skuBeanList);
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listAll = DataManageUtils.transformMiDetailData(dataBeanList);
            adapter.addData(listAll);
            adapter.notifyDataSetChanged();
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            totalNum = record.getSl();
            totalJe = record.getJe();
            if (headerBinding.llStoreTotal != null) {
                headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                headerBinding.tvStoreKs.setText(record.getKxs() + "");
            }
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Fills the header and every selection list from the document record. The lists are appended
     * to, not cleared, which is why this runs only for page 1. byzd1 gives the price column
     * through keyValues, so 4 picks index 1. A value that does not parse or is out of range is
     * shown as it stands.
     */
    private void setTopDetail(WholesaleDetailBean bean) {
        if (bean.getData().getRecord() != null) {
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            qdCode = record.getQddm();
            isJs = record.getLl();
            String qdmc = record.getQdmc();
            CommonFilterEntity.EntitiesDTO qdDTO = new CommonFilterEntity.EntitiesDTO();
            qdDTO.setName(qdmc);
            qdDTO.setCode(qdCode);
            qdDTO.setCheck(true);
            currentSelectListQd.add(qdDTO);
            headerBinding.tvQd.setText(qdmc);

            khmc = record.getKhmc();
            CommonFilterEntity.EntitiesDTO sdDTO = new CommonFilterEntity.EntitiesDTO();
            sdDTO.setName(khmc);
            sdDTO.setCode(record.getDm1());
            sdDTO.setCheck(true);
            currentSelectListQdck.add(sdDTO);
            sddm = record.getDm1();
            String qkje = record.getQkje();
            if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
                try {
                    double qkJe = Double.parseDouble(qkje);
                    if (qkJe != 0) {
                        // The debt is appended to the shop name only with the permission and a
                        // non-zero parsed value.
                        headerBinding.tvSd.setText(khmc + " 欠 " + NumberUtils.fromat2(qkJe));
                    } else {
                        headerBinding.tvSd.setText(khmc);
                    }
                } catch (NumberFormatException e) {
                    headerBinding.tvSd.setText(khmc);
                }
            } else {
                headerBinding.tvSd.setText(khmc);
            }

            ckdm = record.getCkdm();
            ckmc = record.getCkmc();
            CommonFilterEntity.EntitiesDTO ckDto = new CommonFilterEntity.EntitiesDTO();
            ckDto.setName(record.getCkmc());
            ckDto.setCode(record.getCkdm());
            ckDto.setCheck(true);
            currentSelectListCk.add(ckDto);
            headerBinding.tvCk.setText(record.getCkmc());

            // A non-empty byzd12 must parse as a double; it is shown through fromat1.
            headerBinding.tvDiscount.setText(TextUtils.isEmpty(record.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(record.getByzd12())));
            ywy = record.getYgmc();
            String ygdm = record.getYgdm();
            if (!TextUtils.isEmpty(ywy) && !TextUtils.isEmpty(ygdm)) {
                headerBinding.tvYwy.setText(ywy);
                CommonFilterEntity.EntitiesDTO ywyDto = new CommonFilterEntity.EntitiesDTO();
                ywyDto.setName(ywy);
                ywyDto.setCode(ygdm);
                ywyDto.setCheck(true);
                currentSelectListYwy.add(ywyDto);
            }
            String byzd1 = record.getByzd1();
            try {
                int dm = Integer.parseInt(byzd1);
                int num = dm - 3;
                KeyValueEntity entity = keyValues.get(num);
                headerBinding.tvJgxd.setText(entity.getValue());
                valueEntity.setKey(entity.getKey());
                valueEntity.setValue(entity.getValue());
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(byzd1);
            }


            String lxmc = record.getLxmc();
            String dm4 = record.getDm4();
            // The order type is kept only when both its name and its code are present; otherwise
            // save later stops and asks for it.
            if (!TextUtils.isEmpty(lxmc) && !TextUtils.isEmpty(dm4)) {
                headerBinding.tvOrderType.setText(lxmc);
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setName(lxmc);
                entitiesDTO.setCode(dm4);
                entitiesDTO.setCheck(true);
                currentSelectListType.add(entitiesDTO);
            }
            rq = record.getRq();
            headerBinding.tvTime.setText(rq);
            headerBinding.tvNote.setText(record.getBz());
        }
    }


    /**
     * Shows one page of drawer entries. The title follows type, and the first page opens the
     * drawer. While filterIndex is within pageCount, the page is appended and the index advances:
     * with 3 pages, pages 1 to 3 are added and the fourth load ends with no more data. An empty
     * first page calls showErrorType(1001), which does nothing here.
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
        } else if (type == 37) {
            binding.tvTitle.setText("订单类型");
        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (entity != null && filterIndex <= entity.getPageCount()) {
            filterIndex++;
            // After the checked-only tab, the adapter may show a temporary list. New entries then
            // go only into resultList and appear when the full-list tab is shown again.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entity.getEntities());
            } else {
                resultList.addAll(entity.getEntities());
            }
        } else if (filterIndex == 1) {
            showErrorType(1001);
        } else {
            refreshDataNo();
        }

    }

    /**
     * Pages a type list the same way as getCommonFilterSuccess, but against total, turning each
     * type into a drawer entry by its code and name.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity typeEntity) {
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (typeEntity != null && filterIndex <= typeEntity.getTotal()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> entitiesDTOList = new ArrayList<>();
            List<RejectedTypeEntity.Type> typeList = typeEntity.getData();
            for (RejectedTypeEntity.Type type : typeList) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setCode(type.getLxdm());
                entitiesDTO.setName(type.getLxmc());
                entitiesDTOList.add(entitiesDTO);
            }
            resultAdapter.addData(entitiesDTOList);
        } else if (filterIndex == 1) {
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
    }

    @Override
    public void showSuccess(String s) {

    }

    /**
     * After a delete, posts DocRefreshEvent and opens the next document of the cached list in view
     * mode after 100 ms, or sets result 201 when no document follows. Either way this screen
     * finishes.
     */
    @Override
    public void showSuccessDelete(String message) {
        LogUtils.i("=====showSuccessDelete");
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        // The next document sits at the following position and is given that position, so its own
        // menu and deletes continue down the list.
        docStatusPosition++;
        Intent intent = new Intent(this, AddMatchPhddActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            Handler handler = new Handler(Looper.getMainLooper());
            // The delay runs on the main looper; finish below has already been called by the time
            // the new screen starts.
            handler.postDelayed(() -> {
                startActivity(intent);
                LogUtils.i("=====自动开启新页面");
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);
        } else {
            setResult(201);
            LogUtils.i("=====");
        }
        finish();

    }

    /**
     * Updates the screen after a status action by matching the exact success messages. Approval
     * and stop return to view mode and show a banner; approval swaps in the approved menu, and
     * stop hides the title buttons. Reversal removes the banner and restores the draft menu. The
     * new status is written only into the in-memory docStatusList.
     */
    @Override
    public void showSuccessFinish(String message) {
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
            if ("审核成功".equals(message)) {
                eventEditFalse();
                dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                headerBinding.tvDocStatus.setText("已审核");
                headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                eventAdapter.setNewData(acceptanceList);
            } else if ("终止成功".equals(message)) {
                eventEditFalse();
                dataBean.setStatus(MatchListBean.RjStatus.REVOKE);
                headerBinding.tvDocStatus.setText("已终止");
                headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                goneRightAll();
            } else if ("反审成功".equals(message)) {
                dataBean.setStatus(MatchListBean.RjStatus.DRAFT);
                headerBinding.tvDocStatus.setText("");
                headerBinding.rlDocStatus.setVisibility(View.GONE);
                eventAdapter.setNewData(draftList);
            }
        }
    }


    @Override
    public void showErrorToast(String s) {
        baseShowToast(s);
    }

    @Override
    public void showErrorType(int i) {

    }

    /**
     * Load more on the drawer fetches the next filter page. On the goods list it raises index and
     * loads that page when djbh is set.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshTipLayout) {
        LogUtils.i("onLoadMore: " + refreshTipLayout + "  refreshTipLayout :");
        if (refreshTipLayout == binding.srCondition) {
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
     * Only the drawer refreshes: page 1, no-more-data reset, empty list, then the request.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshTipLayout) {
        if (refreshTipLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();

        }
    }

    @Override
    public void showRejectedList(MatchListBean bean) {

    }

    /**
     * Applies a drawer tap to the current type's list. The list is emptied first, so at most one
     * entry remains: the tapped entry when it is now checked, none when it was unchecked. For
     * order type 37, a non-empty attribute such as 0.85 becomes the discount.
     */
    private void select(CommonFilterEntity.EntitiesDTO dto) {
        clear();
        if (type == 4) {
            if (dto.isCheck()) {
                currentSelectListQdck.add(dto);
            } else {
                currentSelectListQdck.remove(dto);
            }
        } else if (type == 8) {
            if (dto.isCheck()) {
                currentSelectListYwy.add(dto);
            } else {
                currentSelectListYwy.remove(dto);
            }
        } else if (type == 400) {
            if (dto.isCheck()) {
                currentSelectListCk.add(dto);
            } else {
                currentSelectListCk.remove(dto);
            }
        } else if (type == 41) {
            if (dto.isCheck()) {
                currentSelectListQd.add(dto);
            } else {
                currentSelectListQd.remove(dto);
            }
        } else if (type == 37) {
            if (dto.isCheck()) {
                currentSelectListType.add(dto);
                String attribute = dto.getAttribute();
                if (!TextUtils.isEmpty(attribute)) {
                    double discount = Double.parseDouble(attribute);
                    headerBinding.tvDiscount.setText(NumberUtils.fromat2(discount));
                }
            } else {
                currentSelectListType.remove(dto);
            }
        }
    }


    private void clear() {
        getSelectList().clear();
    }

    /**
     * Returns the selection list for type. Any other value yields a new empty list, so clear and
     * addAll then change nothing.
     */
    private List<CommonFilterEntity.EntitiesDTO> getSelectList() {
        if (type == 4) {
            return currentSelectListQdck;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 37) {
            return currentSelectListType;
        } else if (type == 400) {
            return currentSelectListCk;
        }
        return new ArrayList<>();
    }


    /**
     * Switches the drawer between all entries (radio_one, single choice) and only the checked ones
     * (radio_two). Each tab installs its own item listener in place of the activity's.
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
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // A tap toggles the tapped entry and unchecks all others, which keeps a single
                    // choice.
                    boolean isCheck = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!isCheck);
                    CommonFilterEntity.EntitiesDTO dto = resultList.get(position);
                    select(dto);
                    resultAdapter.notifyDataSetChanged();
                }
            });

        } else if (checkedId == R.id.radio_two) {
            // The checked tab works on a copy. Tapping an entry removes it from the copy, unchecks
            // it in resultList by code and empties the selection.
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
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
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

    /**
     * First item listener of the drawer list, used until a radio tab installs its own; it works
     * like the full-list tab.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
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
     * Without the camera permission, a popup explains the need and its confirm goes on to
     * beforeStart; the permission itself is not requested here.
     */
    private void prepareScan(boolean isContinuous) {
        if (ContextCompat.checkSelfPermission(AddMatchPhddActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown window = (PermissionPopuWindown) new XPopup.Builder(AddMatchPhddActivity.this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            window.setYesOnClickListener(v -> {
                beforeStart(isContinuous);
                window.dismiss();
            });
            window.show();
        } else {
            beforeStart(isContinuous);
        }
    }

    /**
     * Continuous scanning first checks for a connected Bluetooth scanner and passes the answer on;
     * single scanning opens the camera screen.
     */
    private void beforeStart(boolean isContinuous) {
        if (isContinuous) {
            BluetoothUtils.checkScannerConnected(this, new BluetoothUtils.ScannerCallback() {
                @Override
                public void onResult(boolean isConnected) {
                    startScan(QRCodeMainActivity.class, "扫描条形码", true, isConnected);
                }
            });
        } else {
            startScan(CamActivity.class, "扫描条形码", false, false);
        }
    }

    /**
     * Opens a scan screen with the current shop, warehouse, channel, price column, discount and
     * djbh. save(false) checks the header without sending it, and an empty result stops here after
     * its toast. The sku list goes to DataManageUtils.saveSku before the launch.
     */
    private void startScan(Class<?> cls, String name, boolean isContinuous, boolean isBluetooth) {
        final ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("IS_BLUETOOTH", isBluetooth);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        String key = valueEntity.getKey();
        if ("BZSJ".equals(key)) xdjg = "3";
        if ("SJ1".equals(key)) xdjg = "4";
        if ("SJ2".equals(key)) xdjg = "5";
        if ("SJ3".equals(key)) xdjg = "6";
        if ("SJ4".equals(key)) xdjg = "7";
        intent.putExtra("khdm", sddm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(AddMatchPhddActivity.KEY_TITLE, name);
        intent.putExtra(AddMatchPhddActivity.KEY_IS_CONTINUOUS, isContinuous);
        String save = save(false);
        if (TextUtils.isEmpty(save)) {
            return;
        }
        DataManageUtils.saveSku(mList, this);
        ActivityCompat.startActivityForResult(this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, compat.toBundle());

    }

    /**
     * Handles taps inside a goods row. The price, quantity and delete actions are ignored in view
     * mode, and the list is redrawn after every tap.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ll_edit_price:
            case R.id.iv_edit:
                if (viewType == 0) {
                    return;
                }
                // Editing the price needs both the edit permission and the show permission.
                if (!editPricePermission || !showPricePermission) {
                    return;
                }
                WholesaleEditPrice2PopuWindown popupWindow = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this).asCustom(new WholesaleEditPrice2PopuWindown(this, dataBean, max, min));
                popupWindow.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double price, double zk) {
                        // totalJe is adjusted by difference: dj 10, quantity 3 and a total of 100
                        // give 70, and a new price of 8 then adds 24, leaving 94.
                        double dj = Double.parseDouble(dataBean.getDj());
                        double sl = dataBean.getSl();
                        totalJe = totalJe - dj * sl;
                        dataBean.setDj(price + "");
                        dataBean.setZk(zk + "");
                        dataBean.setJe(price * sl);
                        //修改价格后 已有明细标记为更新
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list = dataBean.getSku();
                        // Skus not marked STATE_INS become STATE_UPDATE so the new price is sent;
                        // STATE_INS skus keep their state.
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : list) {
                            if (!STATE_INS.equals(skuBean.getState())) {
                                skuBean.setState(STATE_UPDATE);
                            }
                        }
                        double je = Double.parseDouble(dataBean.getDj()) * sl;
                        totalJe = totalJe + je;
                        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                        adapter.notifyDataSetChanged();
                        autoUpdata();
                    }
                });
                popupWindow.show();
                break;
            case R.id.ll_num_edit:
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(dataBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dataBean.getSpdm()), dataBean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dataBean.getSpdm(), "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "zbdj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode, TextUtils.isEmpty(djbh) ? "" : djbh, dataBean);
                }
                break;
            case R.id.iv_wholesale_switch:
                dataBean.setSwitch(!dataBean.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            // Removes the row, its skus in mList and its cached editor entity, reduces the totals
            // by the row's quantity and amount, and sends the change.
            case R.id.img_delete:
                if (viewType == 2 || viewType == 1) {
                    // Only new and edit modes queue the row for deletion, and the detail sent by
                    // autoUpdata below includes it.
                    deleteMainList.add(dataBean);
                }
                if (headerBinding.tvStoreSl != null) {
                    int sl = dataBean.getSl();
                    totalNum = totalNum - sl;
                    double dj = Double.parseDouble(dataBean.getDj());
                    totalJe = totalJe - dj * sl;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    // The totals area is hidden once the remaining quantity reaches 0.
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }

                adapter.remove(dataBean);
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (dataBean.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(dataBean.getSpdm());
                // Here the count is the number of rows left, while showTotalNumAndJe counts rows
                // with a non-zero quantity.
                headerBinding.tvStoreKs.setText(adapter.getData().size() + "");
                autoUpdata();
                break;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * The first switch handles the expand buttons in every mode. The second runs only outside view
     * mode and handles the header fields and the drawer buttons. Fields tied to pricing refuse
     * changes once goods exist, and filters that depend on a channel require one first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wholesale_switch_main:
                switchAllGoods();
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
        }
        if (viewType == 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_qd:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                // Setting type and conditions before onRefresh decides which list the drawer
                // shows.
                isDrawer = true;
                currentConditions = "{}";
                this.type = 41;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_sd:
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
                // With qdCode A01 the conditions are {"XZDM":"SD","QDDM":"A01"}; the warehouse
                // filter below sends the same shape with ZB.
                currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + qdCode + "\"}";
                type = 4;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ck:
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
                type = 400;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ywy:
                if (isDrawer) {
                    return;
                }
                this.type = 8;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_order_type:
                if (isDrawer) {
                    return;
                }
                // The order type and channel filters start from empty conditions.
                currentConditions = "{}";
                this.type = 37;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_discount:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                // Position -1 sends the popup result to the header discount, with 1 as the upper
                // bound.
                editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1, 1);
                break;
            case R.id.ll_time:
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTime);

                break;
            case R.id.ll_note:
                if (isDrawer) {
                    return;
                }
                showMyDialog();
                break;
            case R.id.ll_scan:
                if (checkEdit()) {
                    return;
                }
                // A new document without a number is saved first, and showSaveSuccess then resumes
                // with clickType 1.
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 1;
                    save(true);
                    return;
                }
                prepareScan(false);
                break;
            case R.id.ll_add_goods:
                if (isDrawer) {
                    return;
                }
                if (checkEdit()) {
                    return;
                }
                addMode = 0;
                // Same save-first path as scanning, resuming with clickType 3.
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                    return;
                }
                startGoodsSelect();
                break;
            case R.id.ll_add_goods_mode:
                if (isDrawer) {
                    return;
                }
                if (checkEdit()) {
                    return;
                }
                addMode = 1;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                    return;
                }
                startGoodsSelect();
                break;
            case R.id.ll_scan_more:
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
                break;
            case R.id.ll_jgxd:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                showCheckPopup();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_draw_ensure:
                // tempType holds the filter type while ensure applies the selection to the header.
                int tempType = this.type;
                if (tempType == 4) {
                    if (currentSelectListQdck.size() > 0) {
                        CommonFilterEntity.EntitiesDTO queryBean = currentSelectListQdck.get(0);
                        headerBinding.tvSd.setText(queryBean.getName());
                        // Choosing a shop loads its data, and showWarehouse fills the discount,
                        // price column, warehouse and salesperson from it.
                        mPresenter.getWarehouseInfo(queryBean.getCode());
                        sddm = queryBean.getCode();
                    }
                } else if (tempType == 400) {
                    if (currentSelectListCk.size() > 0) {
                        CommonFilterEntity.EntitiesDTO queryBean = currentSelectListCk.get(0);
                        headerBinding.tvCk.setText(queryBean.getName());
                    }
                } else if (tempType == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO queryBean = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(queryBean.getName());
                    }
                } else if (tempType == 41) {
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO queryBean = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(queryBean.getName());
                        // A different channel voids everything chosen under the old one, so the
                        // shop, warehouse, salesperson, discount and price are cleared.
                        if (!qdCode.equals(queryBean.getCode())) {
                            qdCode = queryBean.getCode();
                            for (KeyValueEntity keyValue : keyValues) {
                                keyValue.setSelected(false);
                            }
                            headerBinding.tvSd.setText("");
                            headerBinding.tvYwy.setText("");
                            headerBinding.tvCk.setText("");
                            currentSelectListQdck.clear();
                            sddm = "";
                            currentSelectListCk.clear();
                            currentSelectListYwy.clear();
                            headerBinding.tvDiscount.setText("1");
                            headerBinding.tvJgxd.setText("");
                            for (KeyValueEntity keyValue : keyValues) {
                                keyValue.setSelected(false);
                            }
                        }
                        qdCode = queryBean.getCode();
                    }


                } else if (tempType == 37) {
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectListType.get(0);
                        headerBinding.tvOrderType.setText(entity.getName());

                    }
                }
                // closeDrawer also fires onDrawerClosed, which clears isDrawer as well.
                isDrawer = false;
                binding.drawerLayout.closeDrawer(GravityCompat.END);

                break;
            case R.id.tv_draw_cancel:
                // Cancel puts back the selection of the current filter type held when the drawer
                // opened, so it matches the header text.
                isDrawer = false;
                clear();
                getSelectList().addAll(drawerSelectBackup);
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
        }
    }
}
