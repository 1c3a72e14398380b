package com.galronex.f8laike.view.activity.purchase;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.purchase.IWholesaleEntryContract;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.model.purchase.WholesaleEntryModel;
import com.galronex.f8laike.presenter.purchase.WholesaleEntryPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.printer.XinyeBluetoothPrinter;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.purchase.print.PrintWholesaleActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for a wholesale return inbound document. viewType comes from the "type" extra: 0 browse
 * (default), 1 add, 2 edit. The load-more, refresh and item-click callbacks serve the filter list
 * in the drawer.
 */
public class AddWholesaleEntryActivity extends XDBaseActivity<IWholesaleEntryContract.View, WholesaleEntryPresenter> implements IWholesaleEntryContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    public static final int REQUEST_CODE_SCAN = 0x01;//扫码，号
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0x02;//连续扫描
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    private AppConditionEntity appConditions;
    @BindView(R.id.rv_channel_goods)
    RecyclerView recyclerView;
    private WholesaleMainAdapter adapter;
    private PurchaseWholesaleEntity.Rejected dataBean;
    TextView orderTv;
    private QueryConditionFilterAdapter resultAdapter;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.edt_search)
    EditText editText;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.sr_condition)
    RefreshLayout refreshTipLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    TextView timeTv;
    TextView timeZdrqTv;
    TextView warehouseTv;
    TextView salesmanTv;
    TextView tvKhck;
    TextView tvJgxd;
    TextView discountTv;
    TextView editTv;
    TextView noteTv;
    TextView tvStoreJe;
    TextView tvStoreKs;
    TextView tvStoreSl;
    private TextView tvDocStatus;
    private TextView deliveryTv;
    private TextView producerTv;
    private TextView tvTip;
    private ImageView ivSwitchMain;
    private LinearLayout llAddMode;
    private LinearLayout llEdit;
    private LinearLayout llStoreSwitch;
    private LinearLayout llStoreTotal;
    private RelativeLayout rlDocStatus;
    private View headerView;
    private BaseQuickAdapter eventAdapter;
    private EasyPopup mWeiboPop;

    private ActivityResultLauncher<Intent> launcher;
    private String byzd3;

    private SoundPool soundPool;
    private int soundFailed;

    TextView tvQd;
    TextView tvKh;
    private String ydjh;
    private String jzr;
    private String khdm;
    private String lxdj;
    private String qdCode;
    private int addMode;
    private int clickType;
    private int noticeType;
    private int totalKs;
    private List<String> copyList;
    private List<String> draftList;
    private List<String> recordList;
    private List<String> sendList;
    private ArrayList<PurchaseWholesaleEntity.Rejected> docStatusList;

    /**
     * SoundPool.load is asynchronous, and the returned id is only playable once loading has
     * finished. Up to 10 sounds can play at once.
     */
    private void initPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build();

        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    // 释放soundpool
    private void releaseSoundPool() {
        // The field is nulled after release, so a second call does nothing.
        if (soundPool != null) {
            soundPool.autoPause(); // 暂停
            soundPool.release(); // 释放
            soundPool = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSoundPool();
    }

    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";

    private boolean editPricePermission;
    private int viewType = 0;//0、浏览 1、新增 2、编辑    默认0
    private String djbh;
    private boolean isEdit = true;
    private boolean isDrawer = false;
    private String isJz;

    private String TableName = "PFTHD";
    private double totalNum = 0.0;
    private double totalJe = 0.0;
    KeyValueEntity valueEntity = new KeyValueEntity();
    List<KeyValueEntity> keyValues = new ArrayList<>();
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList1 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList2 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList3 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListKh = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    String currentConditions = "{}";
    int filterIndex = 1;
    int index = 1;
    int type = 3;
    String isJs = "0";
    private String ckdm = "";
    private String ckmc = "";
    private String khckdm = "";
    String xdjg = "";
    private boolean isCheck = false;
    private String khmc = "";
    private String rq = "";
    private String ywy = "";
    private String js = "";
    private String je = "";
    private String qkje = "";
    private String dz = "";
    private String dh1 = "";
    private String scqkje = "";
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean showQkjePermission = true;
    private boolean isStartShowList = false;
    private boolean isLxsm = false;
    private boolean isAutoSave = false;
    private int docStatusPosition = -1;
    private int timeType = 0;
    private List<String> eventList = new ArrayList<>();
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    private boolean isRefresh = false;
    private boolean isShowDetail = false;
    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    private int total = 0;
    private int skuNum = 0;
    private String currCode = "";
    double min = 0.0;
    double max = 1.0;

    // 蓝牙打印机
    private XinyeBluetoothPrinter bluetoothPrinter;

    /**
     * In add or edit mode with entered data, the dialog is shown instead of leaving. Every exit
     * returns RESULT_CANCELED with the mode under "type".
     */
    @Override
    public void onBackPressed() {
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

    @Override
    public void initViewsAndEvents() {

        // The title bar back button goes through onBackPressed, so the unsaved-data check applies
        // there too.
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //初始化打印
        bluetoothPrinter = XinyeBluetoothPrinter.getInstance();
        bluetoothPrinter.init(this);

        // All permission lookups on this screen use the same menu code.
        showPricePermission = PermissionUtil.getShowPricePermission("MSA67");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA67");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA67");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA67");
        initPool();
        initLauncher();
        Intent intent = getIntent();
        SPUtils spUtils = SPUtils.getInstance();
        String docStatus = spUtils.getString("DOC_STATUS_DATA");
        // The TypeToken keeps the generic element type, so Gson builds Rejected objects rather
        // than plain maps.
        Type types = new TypeToken<ArrayList<PurchaseWholesaleEntity.Rejected>>() {
        }.getType();
        docStatusList = new Gson().fromJson(docStatus, types);
        // -1 means no status position was passed, matching the field's initial value.
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        viewType = intent.getIntExtra("type", 0);//默认是浏览
        djbh = intent.getStringExtra("djbh");
        // djbh is normalized to an empty string. initTitle's isEmpty test then decides whether the
        // print and share buttons are added, so a missing extra means no buttons.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        ydjh = intent.getStringExtra("ydjh");
        jzr = intent.getStringExtra("jzr");
        isJz = intent.getStringExtra("isJz");
        // initTitle writes to orderTv, discountTv and tvJgxd, which have no BindView, so whatever
        // assigns them has to run before initTitle.
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawer();
        initMorePopup();
        mPresenter.getDisplayNames("1");
    }

    private void initDrawer() {
        radioGroup.setOnCheckedChangeListener(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed. Other actions return false so default
                // handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                } else {
                    return false;
                }
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // 当抽屉打开的时候，执行此方法
                radioGroup.check(R.id.radio_one);
                editText.setText("");//清空搜索框
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // 当抽屉关闭的时候，执行此方法
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // 当滑动的状态改变的时候，执行此方法
                // 参数 newState 为当前的状态值，有3种
                // STATE_DRAGGING  被拖拽的状态   1
                // STATE_SETTLING  滚动状态    2
                // STATE_IDLE 空闲状态    0

            }
        });
    }

    private void initTitle() {
        // Add mode gets a save button and a preselected "未定义" order type with code "000". It also
        // loads defaults and may offer copy/paste. Edit mode gets save and copy/paste. Browse mode
        // gets print and share only under permission.
        if (viewType == 1) {//新增
            setTitleName("新增批发退货入库单");
            setTitleDjbh(djbh);

            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> {
                save(true);
            });

            orderTv.setText("未定义");
            CommonFilterEntity.EntitiesDTO typeDto = new CommonFilterEntity.EntitiesDTO();
            typeDto.setName("未定义");
            typeDto.setCode("000");
            typeDto.setCheck(true);
            // The default type is added to the selection list, so the filter shows it as already
            // chosen.
            currentSelectListType.add(typeDto);
            initDefaultDate();
            isAddCopy();
        } else if (viewType == 2) {//编辑
            setTitleName("批发退货入库单");
            setTitleDjbh(djbh);

            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> {
                save(true);
            });

            isAddCopy();
        } else {
            setTitleName("批发退货入库单");
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA67");
            if (documentPermission != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {
                    if ("QX56".equals(buttonPermissionsDTO.getButtonCode()) && buttonPermissionsDTO.isHasPermission()) {
                        // The print and share buttons need both the QX56 permission and a
                        // non-empty document number.
                        if (!TextUtils.isEmpty(djbh)) {
                            initRecordButtom();
                            setRightImg3(R.mipmap.ic_nav_print, ImageView.ScaleType.CENTER_INSIDE, v -> {
                                // 蓝牙打印
                                if (bluetoothPrinter != null && bluetoothPrinter.isConnected()) {
                                    printWholesaleEntryByBluetooth();
                                } else {//网络打印
                                    Intent mIntent = new Intent(this, PrintWholesaleActivity.class);
                                    mIntent.putExtra("print_type", "批发退货入库单");
                                    mIntent.putExtra("print_tabname", TableName);
                                    mIntent.putExtra("print_djbh", djbh);
                                    mIntent.putExtra("print_zdr", jzr);
                                    mIntent.putExtra("print_jgxd", tvJgxd.getText().toString());
                                    startActivity(mIntent);
                                }
                            });

                            isAddCopy();
                        }
                    }
                }
            }
        }
    }

    /**
     * 批发退货入库单蓝牙打印
     */
    private void printWholesaleEntryByBluetooth() {
        baseShowLoading("正在准备打印...");
        // 获取明细中商品
        new WholesaleEntryModel().getSpthdDetail("0", "1",
                String.valueOf(Integer.MAX_VALUE), djbh, UserManager.getSYUserShopCode(), "1")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailBean>() {
                    @Override
                    public void onSuccess(WholesaleDetailBean model) {
                        // With a null model or null data, nothing is printed and no toast is
                        // shown. The loading dialog is still hidden in onFinish.
                        if (model != null && model.getData() != null) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean miDetail = model.getData().getMi_detail();
                            // A null mi_detail falls back to an empty list, so only the header
                            // part is sent to the printer.
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list4Print = miDetail != null ? miDetail.getData() : new ArrayList<>();
                            bluetoothPrinter.printCopiesByWholesale("批退入库单", djbh, rq, khmc,
                                    ywy, jzr, qkje, totalNum, totalJe,
                                    noteTv != null ? noteTv.getText().toString() : "", list4Print, TableName, dz, dh1, scqkje);
                            ToastUtils.showShort("正在打印...");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object model) {
                        ToastUtils.showShort("获取商品数据失败");
                    }

                    @Override
                    public void onFinish() {
                        baseHideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered with the base activity through
                        // addSubscription.
                        addSubscription(d);
                    }
                });
    }

    private void initRecordButtom() {
        //分享
        if (!PermissionUtil.getSharePermission() || "1".equals(isJz)) {
            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, v -> {
                js = NumberUtils.fromat3(totalNum);
                je = NumberUtils.fromat2(totalJe);
                List<String> list = new ArrayList<>();
                list.add("单号: " + djbh);
                list.add("客户: " + khmc);
                list.add("日期: " + rq);
                list.add("业务员: " + ywy);
                list.add("件数: " + js);
                // Without price permission, the amount is shared as "*" instead of a figure.
                list.add("金额: " + (showPricePermission ? ("¥" + je) : "*"));
                ShareBasePopupWindow shareBasePopupWindow = //传入内容
                        (ShareBasePopupWindow) new XPopup.Builder(this)
                                .asCustom(new ShareBasePopupWindow(this, "批发退货入库单", djbh, list, showPricePermission, showQkjePermission));
                shareBasePopupWindow.setKhdm(khdm);
                shareBasePopupWindow.setKhmc(khmc);
                shareBasePopupWindow.show();
            });
        }
    }

    /**
     * The two copy/paste entries are inserted at index 0, so they come before any entries already
     * in eventList.
     */
    private void isAddCopy() {
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA67");
        if (documentPermission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {
                if ("QX74".equals(buttonPermissionsDTO.getButtonCode()) && buttonPermissionsDTO.isHasPermission()) {
                    copyList = new ArrayList<>();
                    copyList.add("明细复制(复制全部)");
                    copyList.add("明细粘贴(追加粘贴)");
                    eventList.addAll(0, copyList);
                }
            }
        }
    }

    private void initDefaultDate() {
        discountTv.setText("1");
        // type stays 41 after this, so later filter requests that read the field reuse it until it
        // changes.
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);

    }

    private void initResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvResult.setLayoutManager(layoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);
        refreshTipLayout.setOnRefreshListener(this);
        refreshTipLayout.setOnLoadMoreListener(this);
        // The condition list only pages forward. Pull-to-refresh is off, but load more stays
        // active.
        refreshTipLayout.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

}
