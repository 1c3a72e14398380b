/*
 * Drives one screen, titled 采购订单明细, that shows a saved order read-only (viewType 0), builds a new
 * one (viewType 1) or edits an existing one (viewType 2). Header values are picked in a right-side
 * drawer, and goods rows come from scanning or from a goods-picker screen. Header picks live in
 * five currentSelectList* lists chosen by the int type, and drawer search pages fill resultList.
 * Goods rows sit in the adapter data, and their skus are also kept in the flat mList, while
 * deleteList and deleteMainList hold removals until the next upload. Presenter callbacks close
 * each round: getOrderDetail appends loaded pages, showGoodsPriceList and showGoodsPriceList2
 * merge new goods, and autoUpdata or save send the header JSON and the detail built by
 * DataManageUtils.getDetail. On a new order without djbh, scan and add-goods taps save first and
 * resume in showSaveSuccess; in viewType 0 a top-right menu runs document actions, after which
 * refreshStatus reloads the record to switch the menu and status banner.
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
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IOrderContract;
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
import com.galronex.f8laike.databinding.HeaderOrderInfoBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.CombinedItem;
import com.galronex.f8laike.entity.bean.PddDataBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseOrderEntity;
import com.galronex.f8laike.entity.purchase.RejectedDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.OrderPresenter;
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
import com.galronex.f8laike.view.activity.allocate.AllocateActivity;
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
import com.tencent.mmkv.MMKV;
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

public class AddOrderActivity extends XDBaseActivity<IOrderContract.View, OrderPresenter> implements IOrderContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Intent extra keys that startScan puts for the scanner screen: the title text and whether the
     * scanner runs in continuous mode.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Request code for a single scan through CamActivity; onActivityResult reads that result with
     * CameraScan.parseScanResult and wraps it into a one-item goods JSON array.
     */
    public static final int REQUEST_CODE_SCAN = 1;

    /**
     * Request code for continuous scanning through QRCodeCgActivity; onActivityResult takes the
     * CameraScan.SCAN_RESULT extra as a ready goods JSON and passes it on unchanged.
     */
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Sent as the wholesale_type extra to the scan, picker and allocation screens, and as the
     * table argument of getGoodPriceList.
     */
    private String TableName = "JORDER";
    /**
     * Flat list of sku lines across all goods rows. It seeds quantities when the bottom editor
     * opens, supplies the highest mibh for new skus, and is pruned by row deletion and
     * updateResult.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Cache keyed by spdm of the goods detail last confirmed in the bottom editor, so reopening
     * the editor for that goods skips the network request; a row delete removes its entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * List handed to the adapter constructor; isHaveData and clearList read and clear it.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Skus taken out of a goods row that must still reach the server as deletions; updateResult
     * clears it after an update reply.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole goods rows deleted in viewType 1 or 2; the detail builders send their skus as deleting
     * and then empty this list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    private WholesaleMainAdapter adapter;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshTipLayout;
    /**
     * Drawer results for the current type, grown one page at a time by getCommonFilterSuccess.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    private QueryConditionFilterAdapter resultAdapter;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    /**
     * Selected supplier for type 3; save sends entry 0's code as dm1.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    /**
     * Selected order type for type 37; save sends entry 0's code as dm4.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList1 = new ArrayList<>();
    /**
     * Selected warehouse for type 4; save sends entry 0's code as dm2, and scanning, picking and
     * allocation pass it as CKDM.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList2 = new ArrayList<>();
    /**
     * Selected salesman for type 8; save sends entry 0's code as ygdm.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList3 = new ArrayList<>();
    /**
     * Selected channel for type 41; save copies entry 0's code into qd.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    /**
     * Pick of the current type when the drawer opened, put back by cancel.
     */
    List<CommonFilterEntity.EntitiesDTO> openedSelectList = new ArrayList<>();
    /**
     * 0 shows the order read-only, 1 builds a new order, 2 edits a saved one. It comes from the
     * intent extra "type" and is changed by eventEdit, eventEditFalse and a terminated status.
     */
    private int viewType = 0;
    private TextView tvStoreSl;
    private TextView tvStoreJe;
    private TextView tvTip;
    private LinearLayout llStoreTotal;
    private LinearLayout llStoreSwitch;
    TextView timeTv;
    TextView supplierTv;
    TextView noteTv;
    TextView warehouseTv;
    TextView orderTv;
    TextView salesmanTv;
    TextView discountTv;
    TextView editTv;
    TextView deliveryTv;
    TextView producerTv;
    private String ckmc;
    private String ygmc;
    /**
     * Which action to resume once the first save of a new order returns its djbh: 1 single scan, 2
     * continuous scan, 3 goods picker.
     */
    private int clickType;
    /**
     * Price options built in showDisplayNames; the numeric string in xdjg or byzd1 is used as an
     * index into this list.
     */
    private List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Currently chosen price option; save passes its key through getXdjg to fill byzd1.
     */
    private KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Code of the chosen channel, built into the drawer conditions for supplier, warehouse and
     * salesman and passed to the picker and payment screens.
     */
    private String qdCode = "";
    /**
     * Channel code sent by save; it keeps its previous value, initially "", when
     * currentSelectListQd is empty.
     */
    String qd = "";
    /**
     * Copied into the edit flag of loaded and newly added goods rows.
     */
    private boolean isEdit = true;
    /**
     * True while a drawer pick is in progress; each header click handler that checks it returns
     * early, so a second tap cannot start another filter load. Drawer close, cancel and ensure
     * reset it.
     */
    private boolean isDrawer = false;
    /**
     * JSON condition string for getCommonFilter; header taps reset it per type and search merges
     * KeyWords into it.
     */
    String currentConditions = "{}";
    /**
     * Next drawer result page. onRefresh resets it to 1, and each accepted page increments it; the
     * value 1 also tells getCommonFilterSuccess to open the drawer.
     */
    int filterIndex = 1;
    /**
     * Page of order detail requested by getList; the main list's load-more increments it.
     */
    int index = 1;
    /**
     * Filter the drawer serves: 3 supplier, 37 order type, 4 warehouse, 8 salesman, 41 channel. It
     * also selects the list returned by currentTypeList.
     */
    int type = 3;
    /**
     * Sent as "ll" by save. It comes from the record's ll or the supplier's byzd1, and is "0" when
     * the supplier reply has no entries.
     */
    String isJs = "0";

    /**
     * In viewType 1 or 2 with any header text or rows, asks through showDialog before leaving.
     * Because addHeaderView fills the date with today, that check normally passes in those modes.
     * Otherwise it returns viewType with result code 0 and finishes.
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
     * Order matters: the permission flags must be read before initRecyclerView hands them to the
     * adapter. viewType, djbh and jzr must be set before the header, footer and title read them,
     * and initRecyclerView must run before initTitle because initDefaultDate writes header views
     * built there.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // All four flags are looked up for the same menu code and gate price display, bzj display,
        // qkje display and price editing.
        showPricePermission = PermissionUtil.getShowPricePermission("MSA510");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA510");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA510");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA510");
        LogUtils.i(editPricePermission + "======" + showPricePermission);
        initPool();
        setTitleName("采购订单明细");
        Intent intent = getIntent();
        // The order list saved under DOC_STATUS_DATA, together with DOC_STATUS_POSITION (-1 when
        // absent), identifies this order's status and its neighbours. The list may be null, which
        // every later use checks.
        String json = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<PurchaseOrderEntity.Order>>() {
        }.getType();
        docStatusList = new Gson().fromJson(json, type);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        jzr = intent.getStringExtra("jzr");
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();

    }

    /**
     * Pool that plays the failure sound when a continuous scan brings back an unusable result.
     */
    private SoundPool soundPool;
    private int soundFailed;

    /**
     * Builds a pool of up to 10 streams for short sonification sounds and loads the one failure
     * clip; soundFailed is the id later passed to play.
     */
    private void initPool() {
        int maxCount = 10;
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)//设置音频流的合适属性
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)//设置音频的内容类型
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(maxCount).setAudioAttributes(audioAttributes).build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }


    /**
     * Pauses and releases the pool, then nulls it so a second call does nothing.
     */
    private void releaseSoundPool(){
        if(soundPool != null) {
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

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    /**
     * viewType 1 gets a save icon and new-order defaults, and viewType 2 shows djbh with a save
     * icon in another slot. viewType 0 shows djbh and, only when button QX56 is granted and djbh
     * is non-empty, a share icon.
     */
    private void initTitle() {
        if (viewType == 1) {
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> {
                save(true);
            });
            initDefaultDate();
        } else if (viewType == 2) {
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> {
                save(true);
            });
        } else {
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionList = PermissionUtil.getDocumentPermission("MSA510");
            if (permissionList != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO bean : permissionList) {
                    if ("QX56".equals(bean.getButtonCode())) {
                        if (bean.isHasPermission() && !TextUtils.isEmpty(djbh)) {
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, v -> {
                                // Totals are read when the share icon is tapped, so the shared
                                // text carries the latest loaded or edited sums; without price
                                // permission the amount is replaced by "*".
                                String sl = NumberUtils.fromat3(totalNum);
                                String je = NumberUtils.fromat2(totalJe);
                                List<String> detailData = new ArrayList<>();
                                detailData.add("单号: " + djbh);
                                detailData.add("供货商: " + ghsmc);
                                detailData.add("订单类型: " + lxmc);
                                detailData.add("仓库: " + ckmc);
                                detailData.add("业务员: " + ygmc);
                                detailData.add("件数: " + sl);
                                detailData.add("金额: " + (showPricePermission ? "¥" + je : "*"));
                                ShareBasePopupWindow windown = (ShareBasePopupWindow) new XPopup.Builder(this).asCustom(new ShareBasePopupWindow(this, "采购订单明细", djbh, detailData, showPricePermission, showQkjePermission));
                                windown.show();
                            });
                        }
                    }
                }
            }
        }

    }

    /**
     * Defaults for a new order: order type "未定义" with code "000" is preselected and the discount
     * is 1. The last true argument of getCommonFilter asks for a default pick, so the reply goes
     * to getCommonFilterDefault, which takes the first channel and then chains to the salesman.
     */
    private void initDefaultDate() {
        orderTv.setText("未定义");
        CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
        entity.setName("未定义");
        entity.setCode("000");
        entity.setCheck(true);
        currentSelectList1.add(entity);
        discountTv.setText("1");
        // Set before the request so that getCommonFilterDefault treats the reply as the channel
        // list.
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    /**
     * Opening the drawer resets the radio to the full list, clears the search box and snapshots
     * the current type's picks; closing it clears isDrawer. The display-name request at the end
     * starts loading the price options and the order detail.
     */
    private void initDrawerLayout() {
        radioGroup.setOnCheckedChangeListener(this);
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

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                radioGroup.check(R.id.radio_one);
                editText.setText("");
                // A copy is needed because select and clear mutate the live list; the cancel
                // button restores from this snapshot.
                openedSelectList = new ArrayList<>(currentTypeList());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The reply reaches showDisplayNames, which builds keyValues and only then calls getList.
        // The order detail is therefore read after the price options it indexes by byzd1 exist.
        mPresenter.getDisplayNames("1");
    }

    /**
     * Drawer results load only by load-more, since pull-to-refresh is off. The activity is the
     * listener of both refresh layouts, and onRefresh and onLoadMore tell them apart by identity.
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
     * Show type 0 renders rows read-only and 1 editable. Tapping a row's lock tab opens the
     * quantity editor, from goodCarMap when cached or after a detail request.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WholesaleMainAdapter(list);
        adapter.setShowMatch(true);
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(bean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(bean.getSpdm()), bean, true);
                } else {
                    // Asks for the goods' full detail in one page of Integer.MAX_VALUE rows; the
                    // reply reaches showGoodsDetailList with the same row bean, which opens the
                    // editor.
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, bean.getSpdm(), "", UserManager.getSYUserShopCode(), "zbdj", "", "", "", "", "", TextUtils.isEmpty(djbh) ? "" : djbh, bean, ghsdm);
                }


            }
        });
        // The header binds the TextViews that most other methods write, so it has to be built
        // before any presenter reply fills them.
        addHeaderView();
        addFooterView();
    }

    /**
     * Removing existing footers first lets the method run again without stacking footers; the
     * footer shows djbh and jzr as they are at call time.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footerView.findViewById(R.id.tv_delivery_note_number);
        producerTv = footerView.findViewById(R.id.tv_producer);
        TextView title1Tv = footerView.findViewById(R.id.tv_note_title);
        TextView title2Tv = footerView.findViewById(R.id.tv_producer_title);
        title1Tv.setText("采购订单单号");
        title2Tv.setText("制单人");
        deliveryTv.setText(djbh);
        producerTv.setText(jzr);
        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Header views are bound into fields here, and the date defaults to today. In viewType 0 the
     * edit area is hidden and the action menu is built from button permissions and the order's
     * status; in other modes the header click handlers are wired instead.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderOrderInfoBinding.inflate(getLayoutInflater());
        timeTv = headerBinding.tvTime;
        supplierTv = headerBinding.tvSupplier;
        noteTv = headerBinding.tvNote;
        warehouseTv = headerBinding.tvWarehouse;
        orderTv = headerBinding.tvOrderType;
        salesmanTv = headerBinding.tvSalesman;
        discountTv = headerBinding.tvDiscount;
        editTv = headerBinding.tvEdt;
        llStoreTotal = headerBinding.llStoreTotal;
        tvStoreSl = headerBinding.tvStoreSl;
        tvStoreJe = headerBinding.tvStoreJe;
        ivSwitchMain = headerBinding.ivWholesaleSwitchMain;
        llStoreSwitch = headerBinding.llGoodsSwitch;
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(v -> {
            switchAllGoods();
        });
        timeTv.setText(DateUtils.getToday());
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            // Status is known only when the stored list covers docStatusPosition; otherwise no
            // menu is built.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                PurchaseOrderEntity.OrStatus status = docStatusList.get(docStatusPosition).getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionList = PermissionUtil.getDocumentPermission("MSA510");
                if (permissionList == null) permissionList = new ArrayList<>();
                draftList = new ArrayList<>();
                recordList = new ArrayList<>();
                // draftList collects the actions for a draft order and recordList those for an
                // approved one. Both are kept so refreshStatusLayout can swap the menu after a
                // status change.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO bean : permissionList) {
                    if ("QX18".equals(bean.getButtonCode())) {
                        if (bean.isHasPermission()) {
                            draftList.add("审批");
                        }
                    } else if ("QX48".equals(bean.getButtonCode())) {
                        if (bean.isHasPermission()) {
                            draftList.add("修改");
                        }
                    } else if ("QX11".equals(bean.getButtonCode())) {
                        if (bean.isHasPermission()) {
                            draftList.add("删除");
                        }
                    }
                }
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO bean : permissionList) {
                    if ("QX55".equals(bean.getButtonCode())) {
                        if (bean.isHasPermission()) {
                            recordList.add("终止");
                        }
                    } else if ("QX72".equals(bean.getButtonCode())) {
                        if (bean.isHasPermission()) {
                            recordList.add("反审");
                        }
                    } else if ("QX101".equals(bean.getButtonCode())) {
                        if (bean.isHasPermission()) {
                            // With erpType 1 the allocation entry is skipped even when its button
                            // is granted.
                            int erpType = UserManager.getErpType();
                            if (erpType == 1) {
                                continue;
                            }
                            recordList.add("分货");
                        }
                    } else if ("QX109".equals(bean.getButtonCode())) {
                        if (bean.isHasPermission()) {
                            recordList.add("付款");
                        }
                    } else if ("QX110".equals(bean.getButtonCode())) {
                        if (bean.isHasPermission()) {
                            recordList.add("查看付款记录");
                        }
                    }
                }
                // A terminated order gets a banner and loses the right icon and menu, an approved
                // one gets a banner and the recordList menu, and anything else gets the draftList
                // menu.
                if (status == PurchaseOrderEntity.OrStatus.Termination) {
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已终止");
                    goneRightImg();
                } else if (status == PurchaseOrderEntity.OrStatus.Approval) {
                    initMorePopup(recordList);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已审批");
                } else {
                    initMorePopup(draftList);
                }
            }
        } else {
            initClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }


    /**
     * Every handler that checks viewType returns in viewType 0. This matters because initClick
     * also runs from eventEdit, and eventEditFalse later sets viewType back to 0 without removing
     * the handlers.
     */
    private void initClick() {
        headerBinding.llJgxd.setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            // Price column, channel and supplier are locked once the order has goods rows; rows
            // already added keep the prices fetched with the earlier choice.
            if (checkListSize()) return;
            if (isDrawer) return;
            showCheckPopup();
        });
        headerBinding.llTime.setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) return;
            setDate(timeTv);
        });
        // Channel pick: no conditions, type 41, then onRefresh resets paging and loads page 1,
        // whose reply opens the drawer.
        headerBinding.llQd.setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (checkListSize()) {
                return;
            }
            if (isDrawer) return;
            isDrawer = true;
            currentConditions = "{}";
            type = 41;
            onRefresh(refreshTipLayout);
        });
        // Supplier needs a channel first and is filtered by it. With qdCode "A1" the conditions
        // become {"QDDM":"A1"}.
        headerBinding.llSupplier.setOnClickListener(v -> {
            if (viewType == 0) {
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
            currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
            type = 3;
            onRefresh(refreshTipLayout);
        });
        // Warehouse adds the fixed XZDM "ZB" to the channel filter and, unlike supplier, stays
        // editable after goods are added.
        headerBinding.llWarehouse.setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) return;
            if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            isDrawer = true;
            currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + qdCode + "\"}";
            type = 4;
            onRefresh(refreshTipLayout);
        });
        // Order type needs no channel and is not locked by existing goods rows.
        headerBinding.llOrderType.setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }

            if (isDrawer) return;
            currentConditions = "{}";
            isDrawer = true;
            type = 37;
            onRefresh(refreshTipLayout);
        });
        headerBinding.llSalesman.setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) return;
            if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            type = 8;
            currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
            isDrawer = true;
            onRefresh(refreshTipLayout);
        });
        headerBinding.llNote.setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) return;
            showMyDialog();
        });
        // Opens the discount editor with an upper bound of 1; only the call with id -1, as here,
        // writes the result back to discountTv.
        headerBinding.llDiscount.setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            if (isDrawer) return;
            editPrice(-1, discountTv.getText().toString(), -1, 1);
        });

        // A new order without djbh is saved first. isStartShowList and clickType let
        // showSaveSuccess store the new djbh and then start the scan.
        headerBinding.llScan.setOnClickListener(v -> {
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 1;
                save(true);
            } else {
                prepareScan(false);
            }

        });
        // Same save-first path as the single scan, resuming with clickType 2 as a continuous scan.
        headerBinding.llScanMore.setOnClickListener(v -> {
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 2;
                save(true);
            } else {
                prepareScan(true);
            }
        });
        // Same save-first path, resuming with clickType 3 by opening the goods picker.
        headerBinding.llAddGoods.setOnClickListener(v -> {
            if (isDrawer) return;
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
     * Builds the drop-down action menu from label strings. The click handler dispatches on the
     * label text itself, so labels added in addHeaderView must match these comparisons exactly.
     */
    private void initMorePopup(List<String> data) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView eventRecycler = mMenuPop.findViewById(R.id.rv_doc_event);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        eventRecycler.setLayoutManager(layoutManager);
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, data) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // The divider is hidden under the last entry; getItemPosition finds the first
                // equal label, and no label appears twice in one list.
                helper.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };
        eventRecycler.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override

            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                // Dismisses first, then stops when the tapped position or the stored order
                // position is out of range; dataBean is this order's entry in the stored list.
                if (data.size() <= position || docStatusList == null || docStatusList.size() <= docStatusPosition) {
                    return;
                }
                PurchaseOrderEntity.Order dataBean = docStatusList.get(docStatusPosition);
                String event = (String) data.get(position);
                if ("修改".equals(event)) {
                    eventEdit();
                } else if ("删除".equals(event)) {
                    // Deleting calls deleteJorder; its success reply in showSuccessDelete moves on
                    // to the next stored order.
                    DialogUtil.showConfirmDialog(AddOrderActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //普通单据删除
                            mPresenter.deleteJorder(djbh);
                        }
                    });
                } else if ("审批".equals(event)) {
                    DialogUtil.showConfirmDialog(AddOrderActivity.this, "温馨提示", "该单据是否真的审批吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            acceptance(dataBean);
                        }
                    });
                } else if ("终止".equals(event)) {
                    DialogUtil.showConfirmDialog(AddOrderActivity.this, "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            termination(dataBean);
                        }
                    });
                } else if ("反审".equals(event)) {
                    DialogUtil.showConfirmDialog(AddOrderActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reverseApproval(dataBean);
                        }
                    });
                } else if ("分货".equals(event)) {
                    // Allocation opens only when CommonUtils.checkServerApi2350 passes; otherwise
                    // a "not supported" toast is shown. It carries the warehouse, price flags,
                    // supplier, price column, discount, channel and djbh.
                    if (CommonUtils.checkServerApi2350()) {
                        Intent distribution = new Intent(AddOrderActivity.this, AllocateActivity.class);
                        String dis = discountTv.getText().toString();
                        if (TextUtils.isEmpty(dis)) {
                            dis = "";
                        }
                        if (currentSelectList2 != null && currentSelectList2.size() > 0) {
                            CommonFilterEntity.EntitiesDTO entity = currentSelectList2.get(0);
                            distribution.putExtra("CKDM", entity.getCode());
                            distribution.putExtra("ckmc", entity.getName());
                        }
                        distribution.putExtra("is_show_money", showPricePermission);
                        distribution.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
                        distribution.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
                        distribution.putExtra("wholesale_type", TableName);
                        distribution.putExtra("khdm", ghsdm);
                        distribution.putExtra("GHSDM", ghsdm);
                        distribution.putExtra("jgxd", xdjg);
                        distribution.putExtra("zk", dis);
                        distribution.putExtra("qddm", qdCode);
                        distribution.putExtra(Constants.DJBH, djbh);
                        startActivity(distribution);
                    } else {
                        ToastUtils.showShort("当前版本不支持");
                    }

                } else if ("付款".equals(event)) {
                    // Payment opens only when djbh exists and carries channel, salesman, supplier
                    // and qkje from the loaded record.
                    if (!TextUtils.isEmpty(djbh)) {
                        Intent intent = new Intent(AddOrderActivity.this, AddCgfkdActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("jzr", UserManager.getZdrName());
                        intent.putExtra("ydjh", djbh);
                        intent.putExtra("qdmc", qdmc);
                        intent.putExtra("qddm", qdCode);
                        intent.putExtra("ywymc", ygmc);
                        intent.putExtra("ywydm", ygdm);
                        intent.putExtra("ghdmc", ghsmc);
                        intent.putExtra("ghsdm", ghsdm);
                        intent.putExtra("qkje", qkje);
                        startActivity(intent);
                    }
                } else if ("查看付款记录".equals(event)) {
                    // Payment history opens with a month date filter and this djbh as ydjh.
                    Intent intent = new Intent(AddOrderActivity.this, CgfkdHistoryActivity.class);
                    AppConditionEntity conditionEntity = new AppConditionEntity();
                    conditionEntity.setDateType("MONTH");
                    intent.putExtra("condition", conditionEntity);
                    intent.putExtra("ydjh", djbh);
                    startActivity(intent);
                }
            }
        });
        // The menu drops from the right icon, shifted 56dp to the left.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> {
            mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56f), 0);
        });
    }

    /**
     * Sends djbh, user name and current time as a multipart request; a reply with status 1 goes
     * through showSuccessFinish to refreshStatus, and any other status shows the message.
     */
    private void reverseApproval(PurchaseOrderEntity.Order dataBean) {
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
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Sets timeType 2 so that the time confirmed in the alert later goes to stopJorder; the
     * calendar starts at the current time with rule "0".
     */
    private void termination(PurchaseOrderEntity.Order dataBean) {
        timeType = 2;
        showTimeSelect(dataBean, DateUtils.getTime(), "0");
    }


    /**
     * The time_rule preference, default "1", picks the approval time. "0" and "1" open the
     * calendar at the order date, "2" approves at once with the phone's time, and "3" approves at
     * once with the order date; any other value does nothing.
     */
    private void acceptance(PurchaseOrderEntity.Order dataBean) {
        timeType = 0;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {//单据当前日期
            showTimeSelect(dataBean, dataBean.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {//单据当前日期 可以弹出选择器
            showTimeSelect(dataBean, dataBean.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {//手机时间
            mPresenter.approveJorder(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {//单据当前日期
            mPresenter.approveJorder(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    /**
     * Chained steps: calendar pick, then confirmation alert, then doTimeSelectApproval; the
     * calendar's rule argument is the preference value passed in.
     */
    private void showTimeSelect(PurchaseOrderEntity.Order bean, String rqTime, String timeRule) {
        CalendarBottomSheetDialogFragment bottomSheetFragment = CalendarBottomSheetDialogFragment.newInstance(rqTime, timeRule);

        bottomSheetFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String time) {
                showAlert(bean, time);
            }
        });
        bottomSheetFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * Shared by acceptance and termination: 0 routes the confirmed time to approveJorder and 2 to
     * stopJorder, so the last of the two to run decides.
     */
    private int timeType = 0;

    /**
     * On confirm, the time is read back from the alert with getTime rather than taken from the
     * calendar value passed in.
     */
    private void showAlert(PurchaseOrderEntity.Order bean, String time) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(this, time));
        alert.setOnSureClickListener(v -> {
            LogUtils.i("=====" + alert.getTime());
            doTimeSelectApproval(bean, alert);

        });
        alert.show();
    }

    /**
     * Only timeType 0 and 2 send a request; other values leave the confirm without effect.
     */
    private void doTimeSelectApproval(PurchaseOrderEntity.Order dataBean, AlertTimeRulePopuWindow alert) {
        if (timeType == 0) {
            mPresenter.approveJorder(dataBean.getDjbh(), UserManager.getUserName(), alert.getTime());
        } else if (timeType == 2) {
            mPresenter.stopJorder(dataBean.getDjbh(), UserManager.getUserName(), alert.getTime());
        }
    }

    /**
     * Switches a read-only order to editing (viewType 2). Rows become editable, and every sku is
     * marked "unchanged" so that only later changes are uploaded. The right icons become a single
     * save icon, and initClick wires the header handlers that viewType 0 never wired.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            bean.setEdit(true);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = bean.getSku();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                skuBean.setState("unchanged");
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view1 -> {
            save(true);
        });
        goneRightImgV2();
        goneRightImg();
        initClick();
    }

    /**
     * Reverts to read-only after approval: viewType 0, edit area hidden, rows locked. The header
     * handlers stay attached but return on viewType 0.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            bean.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }


    /**
     * On yes, the popup's chosen entry becomes valueEntity and its label is shown; save later maps
     * that entry's key to byzd1.
     */
    private void showCheckPopup() {
        PricePopupWindow pricePopupWindow = (PricePopupWindow) new XPopup.Builder(this).asCustom(new PricePopupWindow(this, keyValues));
        pricePopupWindow.setTitle("请选择选定价格");
        pricePopupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pricePopupWindow != null && pricePopupWindow.entity != null) {
                    LogUtils.i(pricePopupWindow.entity.getValue() + "===" + pricePopupWindow.entity.getKey());
                    valueEntity = pricePopupWindow.entity;
                    headerBinding.tvJgxd.setText(pricePopupWindow.entity.getValue());
                }
            }
        });
        pricePopupWindow.show();
    }

    /**
     * True when the adapter holds any goods rows; header and footer views are not part of its
     * data.
     */
    private boolean checkListSize() {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        return data.size() > 0;
    }

    /**
     * Flips the expansion of all rows at once and remembers the state, so rows added later through
     * scanning or picking start expanded or collapsed to match.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        if (isShowDetail) {
            ivSwitchMain.setImageResource(R.mipmap.ic_switch_open);
        } else {
            ivSwitchMain.setImageResource(R.mipmap.ic_switch_close);
        }
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            bean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Opens the price input popup with the given upper bound; its confirm writes the result only
     * when id is -1, which is the header discount.
     */
    private void editPrice(int id, String oldPrice, int position, int max) {
        EditFormPricePopupWindow wholesalePricePopupWindow = (EditFormPricePopupWindow) new XPopup.Builder(this).asCustom(new EditFormPricePopupWindow(this, max));
        wholesalePricePopupWindow.setTitle("请输入折扣（0-1的小数）");
        wholesalePricePopupWindow.setOldPrice(oldPrice);
        wholesalePricePopupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id == -1) {
                    discountTv.setText(wholesalePricePopupWindow.price);
                }
            }
        });
        wholesalePricePopupWindow.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_form_price_adjustment;
    }


    //显示时间
    public void setDate(TextView tView) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        start.set(2013, 0, 1);
        end.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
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
                .setRangDate(start, end)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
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
     * Counters for showTip: goodMap and codes hold one entry per distinct code, total counts every
     * call, and skuNum counts distinct codes.
     */
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    private int total;
    private int skuNum;
    private String currCode = "";

    /**
     * Scanning codes A, A, B gives total 3, skuNum 2 and goodMap A with num 2; the tip line then
     * shows both counts.
     */
    private void showTip(String code) {
        total++;
        if (!codes.contains(code)) {
            codes.add(code);
            SYXiaoShouActivity.Good good = new SYXiaoShouActivity.Good();
            good.setCode(code);
            good.setNum(1);
            goodMap.put(code, good);
            skuNum++;
        } else {
            SYXiaoShouActivity.Good good = goodMap.get(code);
            good.setNum(good.getNum() + 1);
        }
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
    }

    /**
     * Posts a refresh event and moves to the next stored order. With position 3 of 5 it opens
     * index 4 after a 100ms main-thread delay with a slide animation; at the last index it sets
     * result 201. finish runs at once in both cases.
     */
    @Override
    public void showSuccessDelete(String msg) {
        baseShowToast(msg);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition++;
        Intent intent = new Intent(AddOrderActivity.this, AddOrderActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            PurchaseOrderEntity.Order bean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", bean.getDjbh());
            intent.putExtra("jzr", bean.getZdr());
            intent.putExtra("type", 0);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent);
                //新页面从右侧滑入
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100); // 延迟100毫秒

        } else {
            setResult(201);
        }
        finish();
    }

    /**
     * The message is ignored; success of approval, termination or reverse approval just reloads
     * the record.
     */
    @Override
    public void showSuccessFinish(String msg) {
        refreshStatus();
    }

    /**
     * Requests the order record again for this djbh and shop; the reply reaches getOrderDetail,
     * whose type "1" branch updates the status layout.
     */
    private void refreshStatus() {
        mPresenter.getJorderDetail("0", "1", "1", djbh, UserManager.getSYUserShopCode());
    }

    /**
     * Status follows the record's jz and sp. jz "1" with sp "0" means approved: read-only, banner,
     * recordList menu. sp "1" means terminated: viewType 0 and all right icons hidden. Anything
     * else is a draft with no banner and the draftList menu. The stored list entry is updated in
     * memory, and eventAdapter comes from initMorePopup.
     */
    private void refreshStatusLayout(WholesaleDetailBean bean) {
        if (bean.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            String sh = record.getJz();
            record.getYs();
            String zf = record.getSp();
            // Nothing changes when the stored list does not cover this order's position, though
            // the refresh event has already been posted.
            if (docStatusList == null || docStatusList.size() <= docStatusPosition) {
                return;
            }
            //更新单据状态
            PurchaseOrderEntity.Order status = docStatusList.get(docStatusPosition);
            if ("1".equals(sh) && "0".equals(zf)) {
                eventEditFalse();
                status.setStatus(PurchaseOrderEntity.OrStatus.Approval);
                headerBinding.tvDocStatus.setText("已验收");
                headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                eventAdapter.setNewData(recordList);
            } else if ("1".equals(zf)) {
                viewType = 0;
                goneRightAll();
                status.setStatus(PurchaseOrderEntity.OrStatus.Termination);
                headerBinding.tvDocStatus.setText("已终止");
                headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
            } else {
                status.setStatus(PurchaseOrderEntity.OrStatus.Draft);
                headerBinding.tvDocStatus.setText("");
                headerBinding.rlDocStatus.setVisibility(View.GONE);
                eventAdapter.setNewData(draftList);
            }
        }
    }

    /**
     * Type "1" only refreshes status. Otherwise the record fills the header and seeds each
     * selection list with the record's codes, so a later save can resend them unchanged, and the
     * detail page is appended to the rows.
     */
    @Override
    public void getOrderDetail(WholesaleDetailBean bean, String type) {
        if (bean.getData() != null) {
            if ("1".equals(type)) {//更新
                refreshStatusLayout(bean);
            } else {
                WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
                if (record != null) {
                    String rq = record.getRq();
                    timeTv.setText(rq);
                    ghsmc = record.getGhsmc();
                    ghsdm = record.getDm1();
                    supplierTv.setText(ghsmc);
                    lxmc = record.getLxmc();
                    orderTv.setText(lxmc);
                    ckmc = record.getCkmc();
                    ckdm = record.getCkdm();
                    warehouseTv.setText(ckmc);
                    // An empty byzd12 leaves the discount blank; a value such as "0.9" is shown
                    // with two decimals.
                    discountTv.setText(TextUtils.isEmpty(record.getByzd12()) ? "" : NumberUtils.fromat2(Double.parseDouble(record.getByzd12())));
                    ygmc = record.getYgmc();
                    salesmanTv.setText(ygmc);
                    noteTv.setText(record.getBz());
                    // byzd1 is an index into keyValues: "2" shows the third option and copies it
                    // into valueEntity. A non-number or an out-of-range index falls to the catch
                    // and shows the raw text.
                    String byzd1 = record.getByzd1();
                    try {
                        int idx = Integer.parseInt(byzd1);
                        KeyValueEntity entity = keyValues.get(idx);
                        headerBinding.tvJgxd.setText(entity.getValue());
                        valueEntity.setKey(entity.getKey());
                        valueEntity.setValue(entity.getValue());
                    } catch (Exception ex) {
                        headerBinding.tvJgxd.setText(byzd1);
                    }
                    qkje = record.getQkje();
                    // With qkje permission, a non-zero parseable debt is appended after the
                    // supplier name; zero, blank or unparseable values show the name alone.
                    if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
                        try {
                            double fl = Double.parseDouble(qkje);
                            if (fl != 0) {
                                headerBinding.tvSupplier.setText(ghsmc + " 欠 " + NumberUtils.fromat2(fl));
                            } else {
                                headerBinding.tvSupplier.setText(ghsmc);
                            }
                        } catch (NumberFormatException e) {
                            headerBinding.tvSupplier.setText(ghsmc);
                        }
                    } else {
                        headerBinding.tvSupplier.setText(ghsmc);
                    }
                    qdCode = record.getQddm();
                    isJs = record.getLl();
                    qdmc = record.getQdmc();
                    CommonFilterEntity.EntitiesDTO entityqd = new CommonFilterEntity.EntitiesDTO();
                    entityqd.setName(qdmc);
                    entityqd.setCode(qdCode);
                    entityqd.setCheck(true);
                    currentSelectListQd.add(entityqd);
                    headerBinding.tvQd.setText(qdmc);
                    CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                    entity.setName(ghsmc);
                    entity.setCode(ghsdm);
                    entity.setCheck(true);
                    currentSelectList.add(entity);

                    CommonFilterEntity.EntitiesDTO entity1 = new CommonFilterEntity.EntitiesDTO();
                    entity1.setName(lxmc);
                    entity1.setCode(record.getDm4());
                    entity1.setCheck(true);
                    currentSelectList1.add(entity1);

                    CommonFilterEntity.EntitiesDTO entity2 = new CommonFilterEntity.EntitiesDTO();
                    entity2.setName(ckmc);
                    entity2.setCode(record.getCkdm());
                    entity2.setCheck(true);
                    currentSelectList2.add(entity2);

                    CommonFilterEntity.EntitiesDTO entity3 = new CommonFilterEntity.EntitiesDTO();
                    entity3.setName(ygmc);
                    ygdm = record.getYgdm();
                    entity3.setCode(ygdm);
                    entity3.setCheck(true);
                    currentSelectList3.add(entity3);
                }
                WholesaleDetailBean.DataBeanX.MiDetailBean midetail = bean.getData().getMi_detail();
                // Pages are accepted while index does not pass the server's total. With totalPage
                // 3, a request with index 4 ends loading with no more data.
                if (midetail != null && midetail.getData() != null && index <= midetail.getTotalPage()) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanList = midetail.getData();
                    if (dataBeanList.size() > 0) {
                        // Edit modes make rows editable; viewType 2 also marks every sku
                        // "unchanged", so an upload sends only skus changed after loading.
                        if (viewType != 0) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean1 : dataBeanList) {
                                bean1.setEdit(isEdit);
                                if (viewType == 2) {//编辑
                                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean1.getSku();
                                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                                        skuBean.setState("unchanged");
                                    }
                                }
                            }
                        }
                        // The raw skus go to mList before transformMiDetailData builds the display
                        // rows, so quantity matching and mibh numbering see every loaded sku.
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean1 : dataBeanList) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean1.getSku();
                            mList.addAll(skuList);
                        }

                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanList1 = DataManageUtils.transformMiDetailData(dataBeanList);
                        adapter.addData(dataBeanList1);
                        adapter.notifyDataSetChanged();
                        // Totals come from the record's own sums rather than from the rows loaded
                        // so far.
                        totalNum = record.getSl();
                        totalJe = record.getJe();
                        if (llStoreTotal != null) {
                            llStoreTotal.setVisibility(View.VISIBLE);
                            llStoreSwitch.setVisibility(View.VISIBLE);
                            tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                            headerBinding.tvStoreKs.setText(record.getKxs() + "");
                        }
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
     * Groups flat goods lines by spdm into one item with a grid. Row 0 holds "颜色尺码" and each size
     * name in first-seen order, and each further row starts with a color and holds quantities
     * under the size's column, padded with null. Lines (red,S,2), (red,M,1), (blue,S,4) give
     * [颜色尺码,S,M], [red,2,1], [blue,4].
     */
    private List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> getRefreshList(List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> newGoodsList) {

        Map<String, CombinedItem> combinedMap = new HashMap<>();

        for (RejectedDetailEntity.Detail.PageDetail.DataDX.Goods newGoods : newGoodsList) {
            String key = newGoods.getSpdm();
            CombinedItem combinedItem = combinedMap.get(key);
            if (combinedItem == null) {
                combinedItem = new CombinedItem(key, newGoods.getSpmc());
                List<List<Object>> goodsSkuDetails = new ArrayList<>();
                goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
                newGoods.setGoodsSkuDetails(goodsSkuDetails);
                newGoods.setTotalSl(newGoods.getSl());
                combinedItem.setGoods(newGoods);
                combinedMap.put(key, combinedItem);
            } else {
                combinedItem.getGoods().addToTotalJe(newGoods.getJe());
                combinedItem.getGoods().addToTotalSl(newGoods.getSl());
            }
            if (!combinedItem.getGoods().getGoodsSkuDetails().get(0).contains(newGoods.getGg2mc())) {
                combinedItem.getGoods().getGoodsSkuDetails().get(0).add(newGoods.getGg2mc());
            }
            String color = newGoods.getGg1mc();
            // getColorRowIndex returning -1 means the color has no row yet, so a row starting with
            // the color name is appended and its index is used.
            int colorIndex = combinedItem.getGoods().getColorRowIndex(color);
            if (colorIndex == -1) {
                List<Object> extraColumn = new ArrayList<>(Collections.singletonList(color));
                combinedItem.getGoods().getGoodsSkuDetails().add(extraColumn);
                colorIndex = combinedItem.getGoods().getGoodsSkuDetails().size() - 1;

            }
            int sizeIndex = combinedItem.getGoods().getGoodsSkuDetails().get(0).indexOf(newGoods.getGg2mc());
            // Pads the color row with nulls up to the size's column so that set does not run past
            // the end of the row.
            while (combinedItem.getGoods().getGoodsSkuDetails().get(colorIndex).size() <= sizeIndex) {
                combinedItem.getGoods().getGoodsSkuDetails().get(colorIndex).add(null);
            }
            combinedItem.getGoods().getGoodsSkuDetails().get(colorIndex).set(sizeIndex, newGoods.getSl());

        }

        List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> combinedList = new ArrayList<>();

        // The result follows HashMap iteration order, not the order of the input lines.
        Iterator<Map.Entry<String, CombinedItem>> iterator = combinedMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, CombinedItem> entry = iterator.next();
            String key = entry.getKey();
            CombinedItem combinedItem = entry.getValue();
            combinedList.add(combinedItem.getGoods());

        }

        return combinedList;
    }

    /**
     * Empty or null for a new order until the first save's reply stores the number returned by the
     * server.
     */
    private String djbh;
    /**
     * Taken from the intent, shown in the footer and sent as zdr by save.
     */
    private String jzr;
    private HeaderOrderInfoBinding headerBinding;
    /**
     * Adapter of the action menu, created in initMorePopup; refreshStatusLayout swaps its data
     * between draftList and recordList.
     */
    private BaseQuickAdapter eventAdapter;
    private ArrayList<PurchaseOrderEntity.Order> docStatusList;
    private int docStatusPosition = -1;
    private List<String> draftList;

    private List<String> recordList;

    /**
     * Reply to getWarehouseInfo after a supplier is confirmed. The first entry appends its debt,
     * sets the discount (1 when blank), selects the price option through getXdjg and sets or
     * clears the salesman. With no entries the discount becomes 1, the first price option is
     * chosen and isJs resets to "0", which needs keyValues to hold at least one entry.
     */
    @Override
    public void showWarehouseInfo(SupplierBean supplierBean) {
        if (supplierBean != null) {
            List<SupplierBean.DataBean> data = supplierBean.getData();
            if (data != null && data.size() > 0) {
                SupplierBean.DataBean dataBean = data.get(0);
                String qkje = dataBean.getQkje();
                String zk = dataBean.getZk();
                String jgxd = dataBean.getJgsd();
                isJs = dataBean.getByzd1();
                if (showQkjePermission) {
                    if (!TextUtils.isEmpty(qkje)) {
                        try {
                            double fl = Double.parseDouble(qkje);
                            if (fl != 0) {
                                String content = headerBinding.tvSupplier.getText().toString();
                                String result = content + " 欠 " + NumberUtils.fromat2(fl);
                                headerBinding.tvSupplier.setText(result);
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }
                double zkD = TextUtils.isEmpty(zk) ? 1 : Double.parseDouble(zk);
                headerBinding.tvDiscount.setText(NumberUtils.fromat2(zkD) + "");
                // getXdjg leaves xdjg unchanged for an unknown key, so the previous index is then
                // used and its option shown; an index outside keyValues shows the raw jgsd text
                // instead.
                getXdjg(jgxd);
                try {
                    int idx = Integer.parseInt(xdjg);
                    KeyValueEntity entity = keyValues.get(idx);
                    headerBinding.tvJgxd.setText(entity.getValue());
                    valueEntity.setKey(entity.getKey());
                    valueEntity.setValue(entity.getValue());
                } catch (Exception ex) {
                    headerBinding.tvJgxd.setText(jgxd);
                }

                String ygmc = dataBean.getYgmc();
                if (!TextUtils.isEmpty(ygmc)) {
                    headerBinding.tvSalesman.setText(ygmc);
                    currentSelectList3.clear();
                    CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                    entity.setName(ygmc);
                    entity.setCode(dataBean.getYgdm());
                    entity.setCheck(true);
                    currentSelectList3.add(entity);
                } else {
                    currentSelectList3.clear();
                    headerBinding.tvSalesman.setText("");
                }

            } else {
                headerBinding.tvDiscount.setText("1");
                KeyValueEntity entity = keyValues.get(0);
                headerBinding.tvJgxd.setText(entity.getValue());
                valueEntity.setKey(entity.getKey());
                valueEntity.setValue(entity.getValue());
                isJs = "0";
            }
        }
    }

    private String xdjg = "";

    /**
     * Maps a price key to its index string in the fixed order BZJJ, JJ1, JJ2, BZSJ, SJ1, SJ2, SJ3,
     * SJ4, so "JJ2" gives "2" and "SJ4" gives "7". Any other key, including null, leaves xdjg as
     * it was.
     */
    private void getXdjg(String jgxd) {
        if ("BZJJ".equals(jgxd)) {
            xdjg = "0";
        }
        if ("JJ1".equals(jgxd)) {
            xdjg = "1";
        }
        if ("JJ2".equals(jgxd)) {
            xdjg = "2";
        }
        if ("BZSJ".equals(jgxd)) {
            xdjg = "3";
        }
        if ("SJ1".equals(jgxd)) {
            xdjg = "4";
        }
        if ("SJ2".equals(jgxd)) {
            xdjg = "5";
        }
        if ("SJ3".equals(jgxd)) {
            xdjg = "6";
        }
        if ("SJ4".equals(jgxd)) {
            xdjg = "7";
        }
    }

    /**
     * The channel reply's warehouse replaces the warehouse choice and ckdm. When its code or name
     * is blank the current warehouse stays.
     */
    @Override
    public void showQudaoInfo(WholesaleChannelBean channelBean) {
        WholesaleChannelBean.DataBean data = channelBean.getData();
        if (data != null) {
            String ckmc = data.getFhckmc();
            String ckdm = data.getDh2();
            if (TextUtils.isEmpty(ckdm) || TextUtils.isEmpty(ckmc)) {
                return;
            }
            CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
            entity.setName(ckmc);
            entity.setCode(ckdm);
            entity.setCheck(true);
            currentSelectList2.clear();
            currentSelectList2.add(entity);
            this.ckdm = ckdm;
            headerBinding.tvWarehouse.setText(ckmc);
        }

    }

    private String ckdm;

    private ImageView ivSwitchMain;

    /**
     * On yes, the popup's note text replaces the header note; save sends that text as bz.
     */
    public void showMyDialog() {
        NotePopuWindown noteNameSavePopupWindowParserVes = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, noteTv.getText().toString()));
        noteNameSavePopupWindowParserVes.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noteNameSavePopupWindowParserVes != null) {
                    String note = noteNameSavePopupWindowParserVes.getNote();
                    noteTv.setText(note);
                }
            }
        });
        noteNameSavePopupWindowParserVes.show();
    }

    /**
     * getCommonFilterSuccess calls this with 1001 when the first drawer page is empty; nothing is
     * shown.
     */
    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showOrderList(PurchaseOrderEntity bean) {

    }

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Except for a new order, the detail load starts here. The server names become price options:
     * with erpType 1 all eight keys are kept, otherwise only JJ1, JJ2 and BZJJ, upper-cased, in
     * server order. The first option that PermissionUtil.checkPricePermission allows becomes the
     * default choice and sets xdjg.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> infoList) {
        if (viewType != 1) {
            getList();
        }
        int erpType = UserManager.getErpType();
        if (infoList != null && infoList.size() > 0) {
            for (int i = 0; i < infoList.size(); i++) {
                String value = infoList.get(i).getParamDisplay();
                String key = infoList.get(i).getParamName();
                if (erpType != 1) {
                    switch (key.toUpperCase()) {
                        case "JJ1":
                        case "JJ2":
                        case "BZJJ":
                            KeyValueEntity keyValue = new KeyValueEntity();
                            keyValue.setKey(key.toUpperCase());
                            keyValue.setValue(value);
                            keyValues.add(keyValue);
                            break;
                    }
                } else {
                    switch (key.toUpperCase()) {
                        case "JJ1":
                        case "JJ2":
                        case "SJ1":
                        case "SJ2":
                        case "SJ3":
                        case "SJ4":
                        case "BZJJ":
                        case "BZSJ":
                            KeyValueEntity keyValue = new KeyValueEntity();
                            keyValue.setKey(key.toUpperCase());
                            keyValue.setValue(value);
                            keyValues.add(keyValue);
                            break;
                    }
                }
            }
        }
        if (keyValues.size() > 0) {
            for (KeyValueEntity entity : keyValues) {
                String dmKey = entity.getKey();
                //判断字段是否应该显示
                if (PermissionUtil.checkPricePermission(dmKey)) {
                    getXdjg(dmKey);
                    headerBinding.tvJgxd.setText(entity.getValue());
                    valueEntity.setKey(entity.getKey());
                    valueEntity.setValue(entity.getValue());
                    break;
                }
            }

        }

    }

    /**
     * Bounds handed to the row price editor; WholesaleEditPrice2PopuWindown receives max before
     * min.
     */
    double min = 0;
    double max = 1;

    /**
     * Before opening, every sku in mList that matches a color by goods code, color name and code,
     * and a size by size name and code, copies its sl and sl_1 into that size. The editor
     * therefore starts from the current quantities. Confirming rebuilds the row, recomputes
     * totals, uploads and redraws.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity goodsList, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mi_detail, boolean isNew) {

        if (goodsList != null && goodsList.getData() != null && goodsList.getData().size() > 0) {
            goodsList.setMiDetail(mi_detail);

            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : mList) {
                for (SyGoodsDetailEntity.DataBean dataBean : goodsList.getData()) {
                    String spdm = dataBean.getGoodsCode();
                    String gg1mc = dataBean.getGg1mc();
                    String gg1dm = dataBean.getGg1dm();
                    if (spdm.equals(bean.getSpdm()) && bean.getGg1mc().equals(gg1mc) && bean.getGg1dm().equals(gg1dm)) {
                        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean info : sizeinfo) {
                            if (info.getGg2mc().equals(bean.getGg2mc()) && info.getGg2dm().equals(bean.getGg2dm())) {
                                info.setSelectCount((int) bean.getSl());
                                info.setSl_1((int) bean.getSl_1());
                            }
                        }
                    }
                }
            }
            BottomGoodsEditPopuWindown confirm = (BottomGoodsEditPopuWindown) new XPopup.Builder(AddOrderActivity.this)
                    .asCustom(new BottomGoodsEditPopuWindown(AddOrderActivity.this, goodsList, showPricePermission));
            confirm.show();
            confirm.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity goodsList) {
                    LogUtils.i("购物车确认");
                    editBottomData(goodsList, mi_detail);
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
     * Caches the confirmed detail, zeroes the row's sl and je, and rebuilds its grid from sizes
     * with a positive count. Each such size adds a new inserting sku only when
     * DataManageUtils.haveSubmitList returns false, then fills its grid cell and adds to the row.
     * With dj "50" and S=2, M=3 the row ends at sl 5 and je 250.
     */
    private void editBottomData(SyGoodsDetailEntity goodsList, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mi_detail) {
        goodCarMap.put(goodsList.getMiDetail().getSpdm(), goodsList);
        List<SyGoodsDetailEntity.DataBean> data = goodsList.getData();
        mi_detail.setJe(0);
        mi_detail.setSl(0);

        // 获取goodsSkuDetails列表
        List<List<Object>> goodsSkuDetails = mi_detail.getGoodsSkuDetails();
        // 刷新整个列表
        goodsSkuDetails.clear();

        // 重新构建第一行，即颜色尺码序号列
        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));

        // 获取所有尺码列，并进行排序
        Map<String, Integer> gg2mcMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean dataBean : data) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeInfoList = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeInfo : sizeInfoList) {
                if (sizeInfo.getSelectCount() > 0) {
                    // ggwz2 must parse as an integer; it is the size's sort position for the
                    // header row.
                    gg2mcMap.put(sizeInfo.getGg2mc(), Integer.parseInt(sizeInfo.getGgwz2()));
                }
            }
        }
        // 将所有尺码列按序号排序并添加到goodsSkuDetails的第一行
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sortedGg2mcList = gg2mcMap.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            goodsSkuDetails.get(0).addAll(sortedGg2mcList);
        } else {
            List<String> sortedGg2mcList = new ArrayList<>(gg2mcMap.keySet());
            Collections.sort(sortedGg2mcList, (a, c) -> gg2mcMap.get(a).compareTo(gg2mcMap.get(c)));
            goodsSkuDetails.get(0).addAll(sortedGg2mcList);
        }

        // 遍历所有商品及其尺码数量
        for (SyGoodsDetailEntity.DataBean dataBean : data) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeInfoList = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeInfo : sizeInfoList) {

                String spdm = dataBean.getGoodsCode();
                String spmc = dataBean.getGoodsName();
                if (sizeInfo.getSelectCount() > 0) {
                    String gg1mc = dataBean.getGg1mc();
                    String gg2mc = sizeInfo.getGg2mc();
                    if (!DataManageUtils.haveSubmitList(sizeInfo, spdm, mList, mi_detail)) {
                        LogUtils.i(spmc + "  添加新的上传商品明细" + gg1mc + gg2mc);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setSl(sizeInfo.getSelectCount());
                        skuBean.setSpmc(spmc);
                        skuBean.setSpdm(spdm);
                        skuBean.setGg1mc(sizeInfo.getGg1mc());
                        skuBean.setGg1dm(sizeInfo.getGg1dm());
                        skuBean.setGg2mc(sizeInfo.getGg2mc());
                        skuBean.setGg2dm(sizeInfo.getGg2dm());
                        // je is copied from the row's running total at that moment, not computed
                        // for this sku alone.
                        skuBean.setJe(mi_detail.getJe());
                        skuBean.setDj(mi_detail.getDj());
                        skuBean.setBzj(mi_detail.getBzj());
                        skuBean.setCkj(mi_detail.getCkj());
                        skuBean.setZk(mi_detail.getZk());
                        skuBean.setIsbh(mi_detail.getIsbh());
                        addMainList(skuBean);
                        mList.add(skuBean);
                    }
                    int size = sizeInfo.getSelectCount();
                    // As in getRefreshList: a missing color row is appended, the size column is
                    // found in the header row, and the color row is padded with null before the
                    // count is set.
                    int colorIdx = mi_detail.getColorRowIndex(gg1mc);
                    if (colorIdx == -1) {
                        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList(gg1mc)));
                        colorIdx = goodsSkuDetails.size() - 1;
                    }
                    int idx = goodsSkuDetails.get(0).indexOf(gg2mc);
                    while (goodsSkuDetails.get(colorIdx).size() <= idx) {
                        goodsSkuDetails.get(colorIdx).add(null);
                    }
                    goodsSkuDetails.get(colorIdx).set(idx, size);

                    mi_detail.setSl(mi_detail.getSl() + size);
                    // je is recomputed from the unit price after each size, so it always equals dj
                    // times the accumulated sl; dj must parse as a double.
                    mi_detail.setJe(Double.parseDouble(mi_detail.getDj()) * mi_detail.getSl());
                } else {
                    // A size set to zero removes every matching sku from mList, matched by spdm,
                    // gg1dm and gg2dm. In viewType 1, whose skus are uploaded as they are added,
                    // they also leave their row and are queued in deleteList. Otherwise skus not
                    // marked inserting are queued in deleteList so the next upload sends them as
                    // deletions.
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                        if (skuBean.getSpdm().equals(spdm) && skuBean.getGg1dm().equals(sizeInfo.getGg1dm()) && skuBean.getGg2dm().equals(sizeInfo.getGg2dm())) {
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
     * Appends the sku to each row whose spdm matches; with no matching row the sku is attached
     * nowhere.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainData = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : mainData) {
            if (mainBean.getSpdm().equals(bean.getSpdm())) {
                mainBean.getSku().add(bean);
            }
        }
    }

    /**
     * Recomputes totals from the rows and counts rows with a positive sl as kinds. Rows with sl 3,
     * 0, 2 and je 150, 0, 80 give 5 pieces, 230 and 2 kinds. It does nothing before the header
     * exists.
     */
    private void showTotalNumAndJe() {
        if (llStoreTotal == null) {
            return;
        }
        llStoreTotal.setVisibility(View.VISIBLE);
        llStoreSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        int size = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : data) {
            int sl = bean.getSl();
            if (sl > 0) {
                size++;
            }
            totalNum += sl;
            totalJe += bean.getJe();
        }
        tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(size + "");
    }

    /**
     * Reply to getGoodsDetailList; the row bean sent with the request comes back here, so the
     * editor edits that same row.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity goodsList, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mi_detail) {
        showBottomGoodsDetail(goodsList, mi_detail, false);
    }

    /**
     * Builds an upload array in three passes. Skus in deleteList are re-attached to their rows as
     * deleting, and each row in deleteMainList becomes an entry whose skus are all forced to
     * deleting before their state is read, after which deleteMainList is emptied. Then each
     * remaining row becomes an entry with its skus; unchanged skus are skipped, and skus with
     * another state go without update_status.
     */
    private String getDetail() {
        JSONArray mlist = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainData = adapter.getData();
        //有删除数据，都要在这里上传
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState("deleting");
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : mainData) {
                    if (mainBean.getSpdm().equals(skuBean.getSpdm())) {
                        mainBean.getSku().add(skuBean);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean skuBean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = skuBean.getSku();
                LogUtils.i("列表sku数据===" + data.size());
                JSONArray detail = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : data) {
                    bean.setState("deleting");
                    JSONObject json = new JSONObject();
                    json.put("mibh", bean.getMibh());
                    json.put("gg1dm", bean.getGg1dm());
                    json.put("gg2dm", bean.getGg2dm());
                    json.put("sl", bean.getSl());
                    json.put("spdm", bean.getSpdm());
                    json.put("spmc", bean.getSpmc());
                    json.put("sl_1", bean.getSl_1());
                    json.put("sl_2", bean.getSl_2());
                    json.put("sl_3", bean.getSl_3());
                    String state = bean.getState();
                    if (STATE_INS.equals(state)) {//插入
                        json.put("update_status", "inserting");
                    } else if (STATE_UPDATE.equals(state)) {//更新
                        json.put("update_status", "updating");
                    } else if (STATE_DEL.equals(state)) {//删除
                        json.put("update_status", "deleting");
                    } else if (STATE_UN.equals(state)) {//不变
                        continue;
                    }
                    detail.add(json);

                }
                JSONObject mainData1 = new JSONObject();
                mainData1.put("bz", skuBean.getBz());
                mainData1.put("bzj", skuBean.getBzj());
                mainData1.put("ckj", skuBean.getCkj());
                mainData1.put("dj", skuBean.getDj());
                mainData1.put("je", skuBean.getJe());
                mainData1.put("sl", skuBean.getSl());
                mainData1.put("spdm", skuBean.getSpdm());
                mainData1.put("spmc", skuBean.getSpmc());
                mainData1.put("zk", skuBean.getZk());
                mainData1.put("sku", detail);
                mlist.add(mainData1);
            }
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean1 : mainData) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = bean1.getSku();
            LogUtils.i("列表sku数据===" + data.size());
            JSONArray detail = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : data) {
                JSONObject json = new JSONObject();
                json.put("mibh", bean.getMibh());
                json.put("gg1dm", bean.getGg1dm());
                json.put("gg2dm", bean.getGg2dm());
                json.put("sl", bean.getSl());
                json.put("spdm", bean.getSpdm());
                json.put("spmc", bean.getSpmc());
                json.put("sl_1", bean.getSl_1());
                json.put("sl_2", bean.getSl_2());
                json.put("sl_3", bean.getSl_3());
                String state = bean.getState();

                if (STATE_INS.equals(state)) {//插入
                    json.put("update_status", "inserting");
                } else if (STATE_UPDATE.equals(state)) {//更新
                    json.put("update_status", "updating");
                } else if (STATE_DEL.equals(state)) {//删除
                    json.put("update_status", "deleting");
                } else if (STATE_UN.equals(state)) {//不变
                    continue;
                }
                detail.add(json);

            }
            JSONObject mainData1 = new JSONObject();
            mainData1.put("bz", bean1.getBz());
            mainData1.put("bzj", bean1.getBzj());
            mainData1.put("ckj", bean1.getCkj());
            mainData1.put("dj", bean1.getDj());
            mainData1.put("je", bean1.getJe());
            mainData1.put("sl", bean1.getSl());
            mainData1.put("spdm", bean1.getSpdm());
            mainData1.put("spmc", bean1.getSpmc());
            mainData1.put("zk", bean1.getZk());
            mainData1.put("sku", detail);
            mlist.add(mainData1);
        }
        return mlist.toJSONString();
    }

    /**
     * Sku state values: inserting is added, updating has a changed price, deleting is removed, and
     * unchanged is skipped by the upload builders.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";

    /**
     * Without a pending approval it returns result 200 with the message and finishes; with isSave
     * set it clears the flag and approves with today's date.
     */
    @Override
    public void showSuccess(String msg) {
        if (!isSave) {
            Intent intent = new Intent();
            intent.putExtra("message", msg);
            setResult(200, intent);
            finish();
        } else {
            isSave = false;
            mPresenter.approveJorder(djbh, UserManager.getUserName(), DateUtils.getToday());
        }

    }

    /**
     * A plain save returns result 200 or approves when isSave is set. A save started by scan or
     * add-goods on a new order instead stores the returned djbh, shows it in the footer and
     * resumes the action chosen by clickType.
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean saveBean) {
        if (!isStartShowList) {
            if (!isSave) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
            } else {
                isSave = false;
                mPresenter.approveJorder(djbh, UserManager.getUserName(), DateUtils.getToday());
            }
        } else {
            isStartShowList = false;
            String djbh = saveBean.getData().getDjbh();
            this.djbh = djbh;
            if (deliveryTv != null && !TextUtils.isEmpty(djbh)) {
                deliveryTv.setText(this.djbh);
                adapter.notifyDataSetChanged();
            }
            if (clickType == 1) {//普通扫描
                prepareScan(false);
            } else if (clickType == 2) {//连扫
                prepareScan(true);
            } else if (clickType == 3) {
                startGoodsSelect();
            }

        }
    }

    private boolean isSave = false;

    /**
     * Running totals for the header. Server values are loaded by getOrderDetail, and
     * showTotalNumAndJe, price edits and deletes adjust them.
     */
    private double totalNum = 0;
    private double totalJe = 0;

    /**
     * Permission flags start true and are replaced in initViewsAndEvents before any view uses
     * them.
     */
    private boolean showPricePermission = true;

    private boolean showBzjPermission = true;

    private boolean editPricePermission;

    private boolean showQkjePermission = true;

    /**
     * Set when a scan or add-goods tap on a new order triggers the first save, so showSaveSuccess
     * resumes that action instead of finishing.
     */
    private boolean isStartShowList = false;

    /**
     * Reply to getGoodPriceList. If any line lacks a color or size code, nothing is added: a toast
     * shows, a continuous scan plays the failure sound and both flags reset. Otherwise lines not
     * already present according to DataManageUtils.have are grouped by spdm into new rows placed
     * at the top, and they are uploaded when isAutoSave is set.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean isLianSao) {
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> data = entity.getData();
            if (data != null && data.size() > 0) {
                for (SyShowPriceListEntity.DataBean bean : data) {
                    if (!TextUtils.isEmpty(bean.getGg1_dm()) && !TextUtils.isEmpty(bean.getGg2_dm())) {

                    } else {
                        showToast("条码无效");
                        hideLoading();
                        if (isLianSao) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list1 = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> goodsMap = new HashMap<>();
                for (SyShowPriceListEntity.DataBean dataBean : data) {
                    if (!DataManageUtils.have(dataBean, adapter, isLxsm, mList)) {
                        if (goodsMap.containsKey(dataBean.getSpdm())) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean1 = goodsMap.get(dataBean.getSpdm());
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            // Skus from a continuous scan get no state; other sources mark them
                            // inserting so the upload sends them as new.
                            if (!isLxsm) {
                                skuBean.setState("inserting");
                            }
                            skuBean.setGg1mc(dataBean.getGg1_mc());
                            skuBean.setGg1dm(dataBean.getGg1_dm());
                            skuBean.setGg2mc(dataBean.getGg2_mc());
                            skuBean.setGg2dm(dataBean.getGg2_dm());
                            skuBean.setGgwz2(dataBean.getGgwz2());
                            skuBean.setSpdm(dataBean.getSpdm());
                            skuBean.setSpmc(dataBean.getSpmc());
                            // mibh is one above the highest in mList, read after each append, so a
                            // batch continues the sequence: with a maximum of 7, the next two skus
                            // get 8 and 9.
                            skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuBean.setSl(dataBean.getSl());
                            if (dataBean1 != null) {
                                dataBean1.getSku().add(skuBean);
                                dataBean1.setSl(dataBean1.getSl() + dataBean.getSl());
                                dataBean1.setJe(dataBean1.getJe() + dataBean.getJe());
                            }
                            mList.add(skuBean);
                        } else {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainDataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                            mainDataBean.setEdit(isEdit);
                            mainDataBean.setSwitch(isShowDetail);
                            mainDataBean.setBz(dataBean.getBz());
                            mainDataBean.setBzj(dataBean.getBzj());
                            mainDataBean.setCkj(dataBean.getCkj() + "");
                            mainDataBean.setDj(dataBean.getDj() + "");
                            mainDataBean.setJe(dataBean.getJe());
                            mainDataBean.setSl(dataBean.getSl());
                            mainDataBean.setSpmc(dataBean.getSpmc());
                            mainDataBean.setSpdm(dataBean.getSpdm());
                            mainDataBean.setZk(dataBean.getZk() + "");
                            mainDataBean.setSmall_img(dataBean.getSmall_img());
                            mainDataBean.setBig_img(dataBean.getBig_img());
                            mainDataBean.setIsbh(dataBean.getIsbh());
                            mainDataBean.setZjf(dataBean.getZjf());

                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuBean.setState("inserting");
                            }
                            skuBean.setGg1mc(dataBean.getGg1_mc());
                            skuBean.setGg1dm(dataBean.getGg1_dm());
                            skuBean.setGg2mc(dataBean.getGg2_mc());
                            skuBean.setGg2dm(dataBean.getGg2_dm());
                            skuBean.setGgwz2(dataBean.getGgwz2());
                            skuBean.setSpdm(dataBean.getSpdm());
                            skuBean.setSpmc(dataBean.getSpmc());
                            skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuBean.setSl(dataBean.getSl());
                            skuList.add(skuBean);
                            mainDataBean.setSku(skuList);
                            mList.add(skuBean);
                            goodsMap.put(dataBean.getSpdm(), mainDataBean);
                            // Each new row goes to the front of the batch, so later goods appear
                            // first, and the whole batch is then inserted above the existing rows.
                            list1.add(0, mainDataBean);
                        }
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(list1);
                adapter.addData(0, dataBeans);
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
                if (isLianSao) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }

        } else {
            showToast("没有对应的商品信息");
            if (isLianSao) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }
        hideLoading();

    }

    /**
     * Sends the current rows and queued deletions for djbh, or "" when there is none; the reply in
     * updateResult prunes mList and clears deleteList.
     */
    private void autoUpdata() {
        String data = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, data);
    }

    /**
     * isLxsm is set while a continuous-scan result is pending; isAutoSave is set while goods from
     * the picker or a single scan are pending, so their merge ends with an upload.
     */
    private boolean isLxsm = false;
    private boolean isAutoSave = false;

    private String ghsmc;
    private String ghsdm;
    private String lxmc;
    private String ygdm;

    /**
     * Sets the drawer title from type and opens the drawer on page 1. A page is kept while
     * filterIndex does not exceed pageCount: with pageCount 2, pages 1 and 2 are added and the
     * third load reports no more data. New entries go through the adapter only while it shows
     * resultList; in the selected-only view they are added to resultList directly.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity filter) {
        if (type == 3) {
            tvTitle.setText("供货商");
        } else if (type == 37) {
            tvTitle.setText("订单类型");
        } else if (type == 4) {
            tvTitle.setText("仓库");
        } else if (type == 8) {
            tvTitle.setText("业务员");
        } else if (type == 41) {
            tvTitle.setText("渠道");
        }
        if (filterIndex == 1) {
            drawerLayout.openDrawer(Gravity.END);
        }
        if (filter != null && filterIndex <= filter.getPageCount()) {
            filterIndex++;
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(filter.getEntities());
            } else {
                resultList.addAll(filter.getEntities());
            }
        } else {
            // An empty reply on page 1 goes to showErrorType; on a later page it only ends
            // loading.
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    /**
     * Reply to a default-pick request. A channel reply takes the first entry, sets qdCode, asks
     * for channel info (which sets the warehouse), then switches type to 8 and requests the
     * default salesman. A salesman reply takes the first entry.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity supplier) {
        if (supplier != null) {
            List<CommonFilterEntity.EntitiesDTO> list = supplier.getEntities();
            if (list != null && list.size() > 0) {
                CommonFilterEntity.EntitiesDTO bean = list.get(0);
                if (type == 41) {
                    currentSelectListQd.add(bean);
                    if (headerBinding.tvQd != null) {
                        headerBinding.tvQd.setText(bean.getName());
                        qdCode = bean.getCode();
                    }
                    mPresenter.getQudaoInfo(bean.getCode());
                    type = 8;
                    mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectList3.add(bean);
                    if (salesmanTv != null) {
                        salesmanTv.setText(bean.getName());
                    }
                }
            }
        }
    }

    /**
     * Drawer buttons: cancel restores the snapshot taken on open, ensure applies entry 0 of the
     * current type's list to the header, and search reloads with the keyword.
     */
    @OnClick({R.id.tv_draw_cancel, R.id.tv_draw_ensure, R.id.tv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_draw_cancel:
                isDrawer = false;
                clear();
                // clear has just emptied this list, so it ends holding exactly the picks from when
                // the drawer opened; type is unchanged since then.
                currentTypeList().addAll(openedSelectList);
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                Log.e("TAG", "onClick: ");
                // Confirming a supplier also requests its defaults; showWarehouseInfo then applies
                // debt, discount, price option and salesman.
                if (type == 3) {//供应商
                    if (currentSelectList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectList.get(0);
                        supplierTv.setText(entity.getName());
                        ghsdm = entity.getCode();
                        mPresenter.getWarehouseInfo("1", "20", entity.getCode(), entity.getName());
                    }
                } else if (type == 37) {//订单类型
                    if (currentSelectList1.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectList1.get(0);
                        orderTv.setText(entity.getName());
                    }
                } else if (type == 4) {//仓库
                    if (currentSelectList2.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectList2.get(0);
                        warehouseTv.setText(entity.getName());
                        // Only ckdm is updated here; ghsdm and ckdm are what price lookups
                        // receive.
                        ckdm = entity.getCode();
                    }
                } else if (type == 8) {//业务员
                    if (currentSelectList3.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectList3.get(0);
                        salesmanTv.setText(entity.getName());
                    }
                } else if (type == 41) {//渠道
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(entity.getName());
                        // A different channel deselects every price key and clears supplier,
                        // salesman and warehouse choice, because those lists are filtered by the
                        // channel code.
                        if (!qdCode.equals(entity.getCode())) {//修改了渠道
                            for (KeyValueEntity keyValue : keyValues) {
                                keyValue.setSelected(false);
                            }
                            headerBinding.tvSupplier.setText("");
                            headerBinding.tvSalesman.setText("");
                            headerBinding.tvWarehouse.setText("");
                            currentSelectList.clear();
                            currentSelectList2.clear();
                            currentSelectList3.clear();
                            ghsdm = null;
                            ckdm = null;
                        }
                        qdCode = entity.getCode();
                        // The channel reply sets the default warehouse through showQudaoInfo.
                        mPresenter.getQudaoInfo(qdCode);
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
     * Without camera permission, an explanation popup is shown and confirming it continues to
     * beforeStart; this method itself does not request the permission.
     */
    private void prepareScan(boolean isLianSao) {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown zxingCancelReservationPopupWindow = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            zxingCancelReservationPopupWindow.setYesOnClickListener(v -> {
                beforeStart(isLianSao);
                zxingCancelReservationPopupWindow.dismiss();
            });
            zxingCancelReservationPopupWindow.show();
        } else {
            beforeStart(isLianSao);
        }
    }

    private boolean isShowDetail = false;

    /**
     * Continuous mode opens QRCodeCgActivity and single mode opens CamActivity, both with the same
     * title.
     */
    private void beforeStart(boolean isLianSao) {
        if (isLianSao) {
            startScan(QRCodeCgActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    private List<String> codes = new ArrayList<>();

    /**
     * Passes warehouse, price column, discount, supplier and djbh to the scanner. save(false)
     * validates the header without uploading, and an empty result, with its toast already shown,
     * stops the scanner from starting. mList is stored in MMKV under PDD_DATA, and the request
     * code matches the mode.
     */
    private void startScan(Class<?> cls, String title, boolean isContinueScan) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        String dis = discountTv.getText().toString();
        if (TextUtils.isEmpty(dis)) {
            dis = "";
        }
        if (currentSelectList2 != null && currentSelectList2.size() > 0) {
            CommonFilterEntity.EntitiesDTO entity = currentSelectList2.get(0);
            intent.putExtra("CKDM", entity.getCode());
            intent.putExtra("ckmc", entity.getName());
        }
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("khdm", ghsdm);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", dis);
        intent.putExtra("DISCOUNT", dis);
        intent.putExtra("qddm", "");
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("GHSDM", ghsdm);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinueScan);
        String json = save(false);
        if (!TextUtils.isEmpty(json)) {
            intent.putExtra("RECORD_CONTENT", json);
            MMKV mmkv = MMKV.defaultMMKV();
            PddDataBean pddDataBean = new PddDataBean();
            pddDataBean.setmList(mList);
            mmkv.encode("PDD_DATA", pddDataBean);
            ActivityCompat.startActivityForResult(this, intent, isContinueScan ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
        }
    }


    @Override
    public void showErrorToast(String msg) {
        baseShowToast(msg);
    }

    /**
     * Empties only the list belonging to the current type.
     */
    private void clear() {
        currentTypeList().clear();
    }

    /**
     * An unknown type returns a new empty list, so anything added to it is lost.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        if (type == 3) {//供应商
            return currentSelectList;
        } else if (type == 37) {//订单类型
            return currentSelectList1;
        } else if (type == 4) {//仓库
            return currentSelectList2;
        } else if (type == 8) {//业务员
            return currentSelectList3;
        } else if (type == 41) {//渠道
            return currentSelectListQd;
        }
        return new ArrayList<>();
    }

    /**
     * "All" shows every result with single-select taps that clear all checks, then toggle the
     * tapped entry. "Selected" shows only checked entries; tapping one drops it from that view,
     * unchecks it in resultList by code and empties the current type's picks. Each switch replaces
     * the adapter's item click listener.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO entity = resultList.get(i);
                entity.setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    boolean isCheck = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!isCheck);
                    CommonFilterEntity.EntitiesDTO entity = resultList.get(position);
                    select(entity);
                    resultAdapter.notifyDataSetChanged();

                }
            });
        } else if (checkedId == R.id.radio_two) {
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
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO item = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (item.getCode().equals(resultList.get(i).getCode())) {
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
     * Hides the keyboard, returns to the "all" tab, merges KeyWords into the current conditions
     * and reloads page 1. {"QDDM":"A1"} with keyword "x" becomes {"QDDM":"A1","KeyWords":"x"}. The
     * keyword stays until a header tap resets the conditions.
     */
    public void search() {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        radioGroup.check(R.id.radio_one);
        String keyWord = editText.getText().toString();
        JSONObject json = JSONObject.parseObject(currentConditions);
        json.put("KeyWords", keyWord);
        currentConditions = json.toJSONString();
        onRefresh(refreshTipLayout);
    }

    /**
     * Default listener for drawer results before any radio change. Tapping an already checked
     * entry unchecks everything, so select clears the type's picks and adds nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean isCheck = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!isCheck);
            CommonFilterEntity.EntitiesDTO entity = resultList.get(position);
            select(entity);
            resultAdapter.notifyDataSetChanged();

        }
    }

    /**
     * clear runs first, so a checked entry becomes the only pick and the remove branches act on an
     * already empty list. A picked order type with a non-blank attribute also sets the discount,
     * which must parse as a double.
     */
    private void select(CommonFilterEntity.EntitiesDTO entity) {
        clear();
        if (type == 3) {//供应商
            if (entity.isCheck()) {
                currentSelectList.add(entity);
            } else {
                currentSelectList.remove(entity);
            }
        } else if (type == 37) {//订单类型
            if (entity.isCheck()) {
                currentSelectList1.add(entity);
                String discount = entity.getAttribute();
                if (!TextUtils.isEmpty(discount)) {
                    double cur_zk = Double.parseDouble(discount);
                    headerBinding.tvDiscount.setText(NumberUtils.fromat2(cur_zk));
                }
            } else {
                currentSelectList1.remove(entity);
            }
        } else if (type == 4) {//仓库
            if (entity.isCheck()) {
                currentSelectList2.add(entity);
            } else {
                currentSelectList2.remove(entity);
            }
        } else if (type == 8) {//业务员
            if (entity.isCheck()) {
                currentSelectList3.add(entity);
            } else {
                currentSelectList3.remove(entity);
            }
        } else if (type == 41) {//渠道
            if (entity.isCheck()) {
                currentSelectListQd.add(entity);
            } else {
                currentSelectListQd.remove(entity);
            }
        }
    }

    /**
     * The drawer's load-more fetches the next filter page; the main list's load-more advances
     * index and loads the next detail page only when djbh is set.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Log.e("TAG", "onLoadMore: " + refreshLayout + "refreshTipLayout :" + refreshTipLayout);
        if (refreshLayout == refreshTipLayout) {
            getFilterList();
        } else {
            index++;
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }
        }
    }

    /**
     * Only the drawer list reloads: page 1, no-more flag reset, old results cleared, then fetched.
     * The header handlers call this directly to start a pick.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout == refreshTipLayout) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    /**
     * The first argument is "0" in read-only mode and "1" otherwise, with 20 rows per page;
     * nothing is requested without djbh.
     */
    public void getList() {
        if (djbh != null && djbh.length() > 0) {
            LogUtils.i("商店代码==============" + UserManager.getSYUserShopCode());
            mPresenter.getJorderDetail(viewType == 0 ? "0" : "1", index + "", "20", djbh, UserManager.getSYUserShopCode());
        }
    }

    /**
     * Drawer pages hold 15 entries; the false last argument sends the reply to
     * getCommonFilterSuccess rather than the default-pick path.
     */
    public void getFilterList() {
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, false);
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

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * The four helpers below only drive the drawer's refresh layout, not the goods list.
     */
    @Override
    public void refreshDataFinish() {
        refreshTipLayout.finishRefresh();
        refreshTipLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshTipLayout.finishLoadMore(false);
        refreshTipLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        refreshTipLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshTipLayout.resetNoMoreData();
    }

    private AppConditionEntity appConditions;


    private String qdmc;

    /**
     * The discount text is passed as zk to every price lookup. The picker's result string is a
     * goods JSON for a price lookup; when it is empty, the selected goods are read from the local
     * database and merged directly. A single scan becomes [{"sptm":code,"sl":"1","syfs":"sm"}]. A
     * continuous scan sets isLxsm but not isAutoSave, so its merge is not uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String zk = discountTv.getText().toString();
        if (TextUtils.isEmpty(zk)) {
            zk = "";
        }
        if (resultCode == RESULT_OK && requestCode == 202) {

            String result = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            if (TextUtils.isEmpty(result)) {
                List<GoodsDetailBean> datas = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (datas != null) {
                    LogUtils.i("选择的商品数量=====" + datas.size());
                    showGoodsPriceList2(datas);
                }
            } else {
                mPresenter.getGoodPriceList(result, UserManager.getSYUserShopCode(), "", "0", false, TableName, ckdm, ghsdm, zk, xdjg);
            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            String result = CameraScan.parseScanResult(data);
            JSONArray array = new JSONArray();
            JSONObject json = new JSONObject();
            json.put("sptm", result);
            json.put("sl", "1");
            json.put("syfs", "sm");
            array.add(json);
            isAutoSave = true;
            mPresenter.getGoodPriceList(array.toJSONString(), UserManager.getSYUserShopCode(), "", "0", false, TableName, ckdm, ghsdm, zk, xdjg);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            Log.e("TAG", "onActivityResult: json" + result);
            if (result != null) {
                isLxsm = true;
                mPresenter.getGoodPriceList(result, UserManager.getSYUserShopCode(), "", "0", true, TableName, ckdm, ghsdm, zk, xdjg);
            }
        }
    }


    /**
     * The local table is emptied first, so each set of picked goods is merged once. New skus are
     * always marked inserting, and rows are built and grouped as in showGoodsPriceList.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> list) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (list != null && list.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list1 = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> goodsMap = new HashMap<>();
            for (GoodsDetailBean bean : list) {
                if (!DataManageUtils.haveMlist(bean, adapter, mList)) {
                    if (goodsMap.containsKey(bean.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean1 = goodsMap.get(bean.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(bean.getGg1_mc());
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(bean.getSl());

                        if (dataBean1 != null) {
                            dataBean1.getSku().add(skuBean);
                            dataBean1.setSl(dataBean1.getSl() + bean.getSl());
                            dataBean1.setJe(dataBean1.getJe() + bean.getJe());
                        }
                        mList.add(skuBean);
                    } else {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainDataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        mainDataBean.setEdit(isEdit);
                        mainDataBean.setSwitch(isShowDetail);
                        mainDataBean.setBzj(bean.getBzj());
                        mainDataBean.setCkj(bean.getCkj() + "");
                        mainDataBean.setDj(bean.getDj() + "");
                        mainDataBean.setJe(bean.getJe());
                        mainDataBean.setSl(bean.getSl());
                        mainDataBean.setSpmc(bean.getSpmc());
                        mainDataBean.setSpdm(bean.getSpdm());
                        mainDataBean.setZk(bean.getZk() + "");
                        mainDataBean.setSmall_img(bean.getSmall_img());
                        mainDataBean.setBig_img(bean.getBig_img());
                        mainDataBean.setIsbh(bean.getIsbh());
                        mainDataBean.setZjf(bean.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(bean.getGg1_mc());
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        skuBean.setSl(bean.getSl());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuList.add(skuBean);
                        mainDataBean.setSku(skuList);
                        mList.add(skuBean);
                        goodsMap.put(bean.getSpdm(), mainDataBean);
                        list1.add(0, mainDataBean);
                    }
                }
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(list1);
            adapter.addData(0, dataBeans);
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

    private String qkje;

    /**
     * Any date, supplier or warehouse text, or any entry in list, counts as data to keep.
     */
    private boolean isHaveData() {
        //是否有数据修改
        if (timeTv.getText() != null && timeTv.getText().toString().length() > 0) {
            return true;
        }
        if (supplierTv.getText() != null && supplierTv.getText().toString().length() > 0) {
            return true;
        }
        if (warehouseTv.getText() != null && warehouseTv.getText().toString().length() > 0) {
            return true;
        }
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Save-and-quit calls save(true), and the screen closes in showSaveSuccess once the server
     * replies; quit finishes with no result, and cancel just dismisses.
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
     * Builds the header JSON, checking date, supplier, order type, warehouse, salesman and
     * discount in that order. The first one missing shows a toast and returns "". byzd1 comes from
     * valueEntity's key through getXdjg, so a null key keeps the previous index. With isSave set,
     * header and detail are uploaded and the reply goes to showSaveSuccess; the JSON is returned
     * either way.
     */
    private String save(boolean isSave) {
        JSONObject json = new JSONObject();
        if (djbh != null && djbh.length() > 0) {
            json.put("djbh", djbh);
        }
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            CommonFilterEntity.EntitiesDTO entity = currentSelectListQd.get(0);
            qd = entity.getCode();
        }
        json.put("qddm", qd);
        if (timeTv.getText() == null || timeTv.getText().toString().length() == 0) {
            baseShowToast("请填写业务日期");
            return "";
        }
        json.put("rq", timeTv.getText().toString());
        json.put("yxrq", DateUtils.getToday());
        if (currentSelectList == null || currentSelectList.size() == 0) {
            baseShowToast("请选择供货商");
            return "";
        }
        json.put("dm1", currentSelectList.get(0).getCode());
        if (currentSelectList1 == null || currentSelectList1.size() == 0) {
            baseShowToast("请选择订单类型");
            return "";
        }
        json.put("dm4", currentSelectList1.get(0).getCode());
        if (currentSelectList2 == null || currentSelectList2.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }
        json.put("dm2", currentSelectList2.get(0).getCode());

        if (currentSelectList3 == null || currentSelectList3.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        json.put("ygdm", currentSelectList3.get(0).getCode());
        if (discountTv.getText() == null || discountTv.getText().toString().length() == 0) {
            baseShowToast("请填写折扣");
            return "";
        }
        json.put("byzd12", discountTv.getText().toString());
        json.put("bz", noteTv.getText() == null ? "" : noteTv.getText().toString());
        json.put("lxdj", "");
        json.put("byzd3", "");
        json.put("byzd13", "");
        json.put("byzd5", "");
        json.put("sddm", UserManager.getSYUserShopCode());
        json.put("user_code", UserManager.getSYUserCode());
        json.put("zdr", jzr);
        String selectXdjg = valueEntity.getKey();
        LogUtils.i("选择的价格======" + selectXdjg);
        getXdjg(selectXdjg);
        json.put("byzd1", xdjg);
        json.put("ll", isJs);
        String result = json.toJSONString();
        if (isSave) {
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);//最新的商品明细数据
            mPresenter.saveJorderApp(result, detail);
        }
        return result;
    }


    /**
     * Reply to an update. Each mList sku matching a queued deletion by spdm, gg1dm and gg2dm is
     * dropped: with (G1, red code, S code) queued, every mList entry with those three codes goes.
     * The queue is then cleared.
     */
    @Override
    public void updateResult() {
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean1 : deleteList) {
                    if (bean1.getSpdm().equals(skuBean.getSpdm()) && bean1.getGg1dm().equals(skuBean.getGg1dm()) && bean1.getGg2dm().equals(skuBean.getGg2dm())) {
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
     * Hands the warehouse, price flags, supplier, price column, discount, channel and djbh to the
     * picker, and lets DataManageUtils.setSelectData record the current rows before launch; the
     * result arrives with request code 202.
     */
    private void startGoodsSelect() {
        String zk = discountTv.getText().toString();
        if (TextUtils.isEmpty(zk)) {
            zk = "";
        }
        Intent intent = new Intent(this, SYAddGoodsListActivity.class);
        if (currentSelectList2 != null && currentSelectList2.size() > 0) {
            CommonFilterEntity.EntitiesDTO entity = currentSelectList2.get(0);
            intent.putExtra("CKDM", entity.getCode());
            intent.putExtra("ckmc", entity.getName());
        }
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("khdm", ghsdm);
        intent.putExtra("GHSDM", ghsdm);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", zk);
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    /**
     * Row buttons. Price edit works only outside read-only mode and with both price permissions.
     * Switch toggles one row's expansion. Delete removes the row, its skus and its cached editor
     * data. Quantity edit opens the bottom editor as the lock tab does.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_edit:
            case R.id.ll_edit_price:
                if (viewType == 0) {
                    return;
                }
                if (editPricePermission && showPricePermission) {
                    WholesaleEditPrice2PopuWindown windown = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this).asCustom(new WholesaleEditPrice2PopuWindown(this, bean, max, min));
                    windown.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double newPrice, double newDislount) {
                            double oldPrice = Double.parseDouble(bean.getDj());
                            double sl = bean.getSl();//商品数量
                            // totalJe is adjusted by the difference: with dj 50, sl 4 and a new
                            // price of 45, it drops by 200 and gains 180.
                            totalJe -= (oldPrice * sl);

                            bean.setDj(newPrice + "");
                            bean.setZk(newDislount + "");
                            bean.setJe(newPrice * sl);
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = bean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                                // Skus not newly inserted become updating so the upload sends the
                                // new price; inserting ones stay inserting.
                                if (!STATE_INS.equals(skuBean.getState())) {
                                    skuBean.setState(STATE_UPDATE);
                                }
                            }
                            double newPrice1 = Double.parseDouble(bean.getDj());
                            totalJe += (newPrice1 * sl);
                            headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            adapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    windown.show();
                } else {
                    return;
                }
                break;
            case R.id.iv_wholesale_switch:
                boolean isFlag = !bean.isSwitch();
                bean.setSwitch(isFlag);
                //更新该item的点击状态
                adapter.notifyItemChanged(position);
                break;
            case R.id.img_delete:
                // Rows deleted in edit or new mode are queued so the upload sends their skus as
                // deletions.
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(bean);
                }
                if (tvStoreSl != null) {
                    int num = bean.getSl();
                    totalNum -= num;
                    double price = Double.parseDouble(bean.getDj());
                    totalJe -= (price * num);
                    tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    // Totals are hidden when the remaining piece count reaches 0, and the kinds
                    // count becomes the number of rows left.
                    if (totalNum == 0) {
                        llStoreTotal.setVisibility(View.GONE);
                        llStoreSwitch.setVisibility(View.GONE);
                    }
                }
                adapter.remove(bean);
                // Every mList sku with the row's spdm is dropped, so rebuilding a row for that
                // goods starts from no quantities.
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
            case R.id.ll_num_edit:
                LogUtils.i("数量编辑");
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(bean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(bean.getSpdm()), bean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, bean.getSpdm(), "", UserManager.getSYUserShopCode(), "zbdj", "", "", "", "", "", TextUtils.isEmpty(djbh) ? "" : djbh, bean, ghsdm);
                }
                break;
            default:
                break;
        }
        // Redraws the whole list after the handled cases; the early returns skip this.
        adapter.notifyDataSetChanged();
    }
}
