/*
 * Shows, creates and edits one 配货单 in a single RecyclerView: a header with channel, shop,
 * warehouse, salesman, price option, discount, date, note and type, then one row per goods item. A
 * right-hand drawer lists paged filter results for picking header values. The type extra sets the
 * mode: 0 shows the document without editing, 1 starts blank, and 2 loads an existing document for
 * editing; a non-zero NOTICE_TYPE switches loading and saving to the getPhtzdDetail/byzd3 variant.
 * Goods come in from the picker, the camera, a Bluetooth scanner or key-based scanner input. Each
 * path asks MatchPresenter for prices and merges the reply into the adapter rows and the flat SKU
 * list mList, then uploads with autoUpdata. mList, deleteList and deleteMainList together track
 * each SKU's state, so uploads carry inserts, updates and deletions.
 */
package com.galronex.f8laike.view.activity.store;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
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

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IMatchContract;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.EditFormPricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.PricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.customview.popuwindow.WholesaleEditPrice2PopuWindown;
import com.galronex.f8laike.databinding.ActivityAddMatchBinding;
import com.galronex.f8laike.databinding.HeaderMatchBhdBinding;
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
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.MatchPresenter;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.purchase.MatchHistoryActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeMainActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeMainBluetoothActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.WholesaleMainAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Acts as its own presenter view and as listener for both refresh layouts: binding.srCondition for
 * the drawer list and binding.refreshLayout for detail paging. It also handles item clicks in both
 * lists and the drawer's radio group. onLoadMore and onItemClick tell the sources apart by the
 * layout or adapter they receive.
 */
public class AddPhdActivity extends XDBaseActivity<IMatchContract.View,
        MatchPresenter> implements IMatchContract.View,
        OnLoadMoreListener,
        OnRefreshListener,
        OnItemClickListener,
        OnItemChildClickListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Inflated in getLayoutView; holds the drawer with its search box, radio group and result
     * list, as well as the detail RecyclerView and its refresh layout.
     */
    private ActivityAddMatchBinding binding;
    /**
     * Created only in addHeaderView, which initRecyclerView calls, so header access before
     * initRecyclerView in initViewsAndEvents would dereference null; each addHeaderView call swaps
     * in a fresh binding.
     */
    private HeaderMatchBhdBinding headerBinding;

    /**
     * Passed to the presenter and to the picker and scanner screens under the wholesale_type key.
     */
    private String TableName = "SDPHD";
    /**
     * Currently chosen price option; showCheckPopup replaces the object with the popup's entity,
     * while showWarehouseInfo and setTopDetail copy a key and value into it.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    //价格选项列表
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Flat list of every SKU row across all goods. The same SkuBean objects also sit in each row's
     * sku list, so a removal has to touch both. DataManageUtils checks it for duplicates, and
     * NumberUtils.getMaxMibh reads it to number new SKUs.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Goods detail entity per spdm, stored when a quantity popup is confirmed, so reopening that
     * goods reuses the edited counts instead of requesting them again; deleting the row drops its
     * entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();

    /**
     * When true, a successful save goes on to sendPhckd and resets this flag instead of returning
     * to the caller.
     */
    private boolean isCheck;
    /**
     * Backing list handed to WholesaleMainAdapter; the rest of the class reads rows through
     * adapter.getData.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * SKUs removed through the quantity popup. DataManageUtils.getDetail sends them as deletions,
     * and updateResult then purges them from mList and empties this list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole goods rows removed with the delete icon in viewType 1 or 2, kept so their SKUs can be
     * sent as deletions.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();

    private WholesaleMainAdapter adapter;

    /**
     * Items of the open drawer list; radio_two shows a separate temporary list holding only the
     * checked entries.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();

    private QueryConditionFilterAdapter resultAdapter;

    /**
     * Selections per drawer kind, chosen by getSelectList from type: Qdck for 4, Ywy for 8, Qd for
     * 41, Type for 43, Ck for 400. select clears a list before adding, and confirm applies its
     * first entry.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdck = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * Copy of the active kind's selection taken when the drawer opens, put back by tv_draw_cancel.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();


    private AppConditionEntity appConditions;
    private int noticeType;
    /**
     * Mode from the type extra. 0 hides the edit row and ignores edits. 1 starts blank with a save
     * icon. 2 loads with a save icon. Modes other than 1 load the detail once the display names
     * arrive.
     */
    private int viewType = 0;
    private String ydjh;
    private String isJz;
    private boolean isEdit = true;
    private boolean isDrawer = false;
    /**
     * JSON conditions for the drawer's getCommonFilter request; each header click resets it, and
     * search adds a KeyWords entry to whatever it holds.
     */
    String currentConditions = "{}";
    /**
     * Next page of the drawer list, reset to 1 by onRefresh; a page-1 reply opens the drawer, and
     * later pages are appended.
     */
    int filterIndex = 1;
    /**
     * Page of document detail; onLoadMore increments it, and header fields are filled only from
     * page 1.
     */
    int index = 1;
    /**
     * Active drawer kind, going by the titles getCommonFilterSuccess sets: 4 商店, 8 业务员, 41 渠道, 43
     * 发货类型, 400 仓库.
     */
    int type = 4;
    /**
     * Sent as ll by save. It is set from the warehouse info's byzd1 or the loaded record's ll, and
     * reset to "0" when the warehouse info has no data.
     */
    String isJs = "0";
    /**
     * Channel code. Its start value "000" is what shop and salesman conditions and price requests
     * use until a channel is chosen or loaded.
     */
    private String qdCode = "000";
    private String sjqdCode = "";
    private String ckdm = "";
    /**
     * Starts as the user's shop code; a chosen shop or the record's dm1 replaces it, and a channel
     * change empties it.
     */
    private String sddm = UserManager.getSYUserShopCode();
    String qd = "";
    /**
     * Price code written by getJgxd. It stays empty until a BZSJ or SJ1–SJ4 key is seen, and it is
     * sent as byzd1 and with every price request.
     */
    String xdjg = "";
    /**
     * Footer label showing djbh, kept so showSaveSuccess can fill in the number after the first
     * save.
     */
    private TextView deliveryTv;

    private TextView tvTip;

    public static final String KEY_TITLE = "key_title";

    /**
     * 批量扫描
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Request codes onActivityResult uses to tell single camera scans from continuous scans; the
     * goods picker uses 202.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * State strings stored on SkuBean and copied to update_status; getDetail skips STATE_UN rows,
     * so unchanged SKUs are left out of that JSON.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * Running totals shown in the header. They are overwritten from the record on load, recomputed
     * after quantity edits, and adjusted by deletes and price changes.
     */
    private double totalNum = 0;
    private double totalJe = 0;
    private String jzr;
    private String djbh;
    private String khmc = "";
    private String rq = "";
    private String ywy = "";
    private String js = "";
    private String je = "";
    /**
     * Discount from the warehouse info, sent as byzd12; it stays 1 until that reply carries data.
     */
    private double zk = 1;
    /**
     * Set when scan, continuous scan or add goods is tapped on an unsaved new document; the first
     * save success clears it and resumes the action named by clickType.
     */
    private boolean isStartShowList = false;

    /**
     * Set for a continuous-scan reply. New SKUs then get no state, and DataManageUtils.have is
     * told so. It is cleared after every price-list reply.
     */
    private boolean isLxsm = false;
    /**
     * Action waiting on the first save: 1 single scan, 2 continuous scan, 3 goods picker.
     */
    private int clickType;
    /**
     * When true, the next merged price-list result is uploaded at once with autoUpdata.
     */
    private boolean isAutoSave = false;
    /**
     * Permission flags for MSA5002 read in initViewsAndEvents; without show-price permission,
     * amounts display as *.
     */
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean editPricePermission;
    /**
     * Expanded state given to new rows; switchAllGoods flips it for every row.
     */
    private boolean isShowDetail = false;//是否展开

    @Override
    public View getLayoutView() {
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onBackPressed() {
        // In an editable mode with a date, a channel or any row present, asks whether to save;
        // otherwise it returns RESULT_CANCELED with the mode in the type extra.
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
    public void initViewsAndEvents() {
        // Toolbar back goes through onBackPressed, so it gets the same unsaved-data check as the
        // system back key.
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Order matters here. Permission flags and intent extras are read before initRecyclerView,
        // which hands them to the adapter and picks the show type. initRecyclerView creates
        // headerBinding, which initTitle then writes. The warehouse request for the default shop
        // comes last, once the header exists to show its reply.
        initPool();
        showPricePermission = PermissionUtil.getShowPricePermission("MSA5002");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA5002");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA5002");
        Intent intent = getIntent();
        Serializable serializableExtra = intent.getSerializableExtra("condition");
        if (null != serializableExtra) {
            appConditions = (AppConditionEntity) serializableExtra;
        }
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        ydjh = intent.getStringExtra("ydjh");
        isJz = intent.getStringExtra("isJz");
        // A missing number becomes empty, so the isEmpty checks and the footer text elsewhere get
        // a string; save adds it only when non-empty.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
        mPresenter.getWarehouseInfo(sddm);

    }

    private SoundPool soundPool;//声明一个SoundPool

    private int soundFailed;//声明变量

    /**
     * 初始化提示声音
     */
    private void initPool() {
        // Holds the one failure sound that showGoodsPriceList plays for a bad or empty scan
        // result; SoundPool loads in the background, so the id plays once loading has finished.
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build();
        //第一个参数Context,第二个参数资源Id,第三个参数优先级
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * 释放播放池
     */
    private void releaseSoundPool() {
        // Pauses active streams before releasing the pool and then drops the reference.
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

    private void initTitle() {
        // Mode 1 also preselects a "000" entry in the type list, so the type drawer opens with the
        // same default the header shows.
        if (viewType == 1) {
            setTitleName("新增配货单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save(true);
            });
            headerBinding.tvOrderType.setText("未定义");
            CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
            dto.setName("未定义");
            dto.setCode("000");
            dto.setCheck(true);
            currentSelectListType.add(dto);
        } else if (viewType == 2) {
            setTitleName("配货单");
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view ->
                    save(true));
        } else {
            // In mode 0 the share icon appears only when button QX56 is granted and the document
            // has a number. It is then shown whenever getSharePermission is false, and otherwise
            // only when isJz is "1".
            setTitleName("配货单");
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions = PermissionUtil.getDocumentPermission("MSA5002");
            if (permissions != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissions) {
                    if ("QX56".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            if (!TextUtils.isEmpty(djbh)) {
                                if (!PermissionUtil.getSharePermission()) {
                                    setRightImg(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                        // Totals and record fields are read at tap time, so the
                                        // share text reflects whatever the page loads have set by
                                        // then; the amount is masked with * without price
                                        // permission.
                                        js = NumberUtils.fromat3(totalNum);
                                        je = NumberUtils.fromat2(totalJe);
                                        List<String> data = new ArrayList<>();
                                        data.add("单号: " + djbh);
                                        data.add("商店: " + khmc);
                                        data.add("日期: " + rq);
                                        data.add("业务员: " + ywy);
                                        data.add("件数: " + js);
                                        data.add("金额: ¥" + (showPricePermission ? je : "*"));
                                        XPopup.Builder builder = new XPopup.Builder(this);
                                        BasePopupView basePopupView = builder.asCustom(new ShareBasePopupWindow(this,
                                                "配货单", djbh, data, showPricePermission, true));
                                        basePopupView.show();
                                    });

                                } else {
                                    if ("1".equals(isJz)) {
                                        setRightImg(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                            js = NumberUtils.fromat3(totalNum);
                                            je = NumberUtils.fromat2(totalJe);
                                            List<String> data = new ArrayList<>();
                                            data.add("单号: " + djbh);
                                            data.add("商店: " + khmc);
                                            data.add("日期: " + rq);
                                            data.add("业务员: " + ywy);
                                            data.add("件数: " + js);
                                            data.add("金额: ¥" + (showPricePermission ? je : "*"));
                                            XPopup.Builder builder = new XPopup.Builder(this);
                                            BasePopupView basePopupView = builder.asCustom(new ShareBasePopupWindow(this, "配货单", djbh, data, showPricePermission, true));
                                            basePopupView.show();
                                        });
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
     * true有数据 false 没有
     *
     * @return
     */
    private boolean isHaveData() {
        // Non-empty header date or channel text, or any detail row, counts as data.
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
     * 键盘搜索操作
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Switching back to radio_one shows the full list before the results are reloaded.
        binding.radiogroup.check(R.id.radio_one);
        String s = binding.edtSearch.getText().toString();
        // The keyword is merged into the current conditions, so channel or type filters stay.
        // Example: {"QDDM":"000"} with text ab gives {"QDDM":"000","KeyWords":"ab"}, and onRefresh
        // then reloads from page 1.
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", s);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    private void initDrawerLayout() {
        // Wires the drawer's keyboard search, search button, cancel and confirm; the keyboard
        // search fires only on IME_ACTION_SEARCH.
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
                // Each open resets to the full list with an empty search box and snapshots the
                // active kind's selection, so cancel can restore it.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                drawerSelectBackup = new ArrayList<>(getSelectList());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Its reply, showDisplayNames, fills the price options and, for modes other than 1, starts
        // the detail load.
        mPresenter.getDisplayNames("1");

        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }


    /**
     * Pull-to-refresh is off. Header clicks and search call onRefresh directly, and load-more
     * fetches the next drawer page.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(manager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    private void showDialog() {
        // Save-and-quit only starts save(true), and the screen closes later in showSaveSuccess;
        // quit finishes without setting a result.
        FormPriceAgreePopupWindow formPricePopupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        formPricePopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        formPricePopupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        formPricePopupWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        formPricePopupWindow.show();
    }

    /**
     * 组装主表数据，isSave为true时提交保存；未选择仓库时返回空串
     */
    private String save(boolean isSave) {
        // Builds the header JSON. With isSave false it only checks the warehouse and returns the
        // JSON, which startScan uses as a gate.
        JSONObject jsonObject = new JSONObject();
        // When noticeType is non-zero, the number goes out as byzd3 together with ydjh as lxdj;
        // otherwise it goes out as djbh.
        if (!TextUtils.isEmpty(djbh)) {
            if (noticeType != 0) {
                jsonObject.put("byzd3", djbh);
                jsonObject.put("lxdj", ydjh);
            } else {
                jsonObject.put("djbh", djbh);
            }
        }
        jsonObject.put("qddm", "000");
        jsonObject.put("dm1", sddm);
        // ckdm is refreshed from the first chosen warehouse, because confirming a warehouse in the
        // drawer only sets its label.
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        jsonObject.put("dm2", ckdm);
        jsonObject.put("dm4", "000");
        jsonObject.put("rq", headerBinding.tvTime.getText().toString());
        // Without a warehouse the toast is shown, an empty string is returned and nothing is sent.
        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }
        jsonObject.put("ygdm", "000");
        jsonObject.put("byzd12", zk);
        jsonObject.put("bz", headerBinding.tvNote.getText().toString());
        jsonObject.put("sddm", UserManager.getSYUserShopCode());
        jsonObject.put("user_code", UserManager.getSYUserCode());
        jsonObject.put("byzd1", xdjg);
        jsonObject.put("ll", isJs);
        jsonObject.put("zdr", jzr);
        String json = jsonObject.toJSONString();
        // The detail sent with the header comes from the adapter rows plus the pending deletions.
        if (isSave) {
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.savePhckd(json, detail);
        }
        return json;
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNames) {
        // Modes other than 1 start the detail load here, once the display-name reply has arrived.
        if (viewType != 1) {
            getList();
        }
        if (displayNames != null && displayNames.size() > 0) {
            for (int i = 0; i < displayNames.size(); i++) {
                String paramValue = displayNames.get(i).getParamDisplay();
                String key = displayNames.get(i).getParamName();
                // Only the five price parameters, matched without regard to case, become options,
                // in the order the server lists them. Each call appends, so the index rule in
                // showWarehouseInfo and setTopDetail depends on that order.
                switch (key.toUpperCase()) {
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                    case "BZSJ":
                        KeyValueEntity keyValueEntity = new KeyValueEntity();
                        keyValueEntity.setKey(key.toUpperCase());
                        keyValueEntity.setValue(paramValue);
                        keyValues.add(keyValueEntity);
                        break;
                }
            }
        }
    }

    //店铺信息
    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean warehouse) {
        if (null != warehouse) {
            // Reply to getWarehouseInfo, which is sent at start and whenever a shop is confirmed
            // in the drawer.
            MatchWarehouseInfoBean.DataBean data = warehouse.getData();
            if (null != data) {
                String qkje = data.getQkje();
                zk = data.getZk();
                String jgsd = data.getJgsd();
                isJs = data.getByzd1();
                // A qkje that parses to a non-zero value is appended to the shop label as a 欠
                // suffix; unparsable text is ignored.
                if (!TextUtils.isEmpty(qkje)) {
                    try {
                        double v = Double.parseDouble(qkje);
                        if (v != 0) {
                            String s = headerBinding.tvSd.getText().toString();
                            headerBinding.tvSd.setText(s + " 欠 " + NumberUtils.fromat2(v));
                        }
                    } catch (NumberFormatException ignored) {

                    }

                }
                headerBinding.tvDiscount.setText("" + zk);//零售折率
                // The price label comes from the option at xdjg minus 3. Example: jgsd SJ2 makes
                // xdjg 5, so keyValues.get(2) is shown. If jgsd matches no key, xdjg keeps its
                // earlier value, and an empty xdjg or a missing index shows jgsd as it stands.
                getJgxd(jgsd);
                try {
                    int index = Integer.parseInt(xdjg);
                    KeyValueEntity keyValueEntity1 = keyValues.get(index - 3);
                    headerBinding.tvJgxd.setText(keyValueEntity1.getValue());
                    valueEntity.setKey(keyValueEntity1.getKey());
                    valueEntity.setValue(keyValueEntity1.getValue());
                } catch (Exception e) {
                    headerBinding.tvJgxd.setText(jgsd);
                }
            } else {
                headerBinding.tvDiscount.setText("1");//零售折率
                if (!keyValues.isEmpty()) {
                    KeyValueEntity keyValueEntity1 = keyValues.get(0);
                    headerBinding.tvJgxd.setText(keyValueEntity1.getValue());
                    valueEntity.setKey(keyValueEntity1.getKey());
                    valueEntity.setValue(keyValueEntity1.getValue());
                }
                isJs = "0";

            }
        }
    }

    //渠道详情
    @Override
    public void showQudaoInfo(WholesaleChannelBean qudao) {
        // Replaces the warehouse selection and label with the channel's fhckmc and dh2 only when
        // both are present; the local ckdm shadows the field, hence this.ckdm.
        WholesaleChannelBean.DataBean data = qudao.getData();
        if (null != data) {
            String fhckmc = data.getFhckmc();
            String ckdm = data.getDh2();
            if (!TextUtils.isEmpty(ckdm)) {
                if (!TextUtils.isEmpty(fhckmc)) {
                    CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                    dto.setName(fhckmc);
                    dto.setCode(ckdm);
                    dto.setCheck(true);
                    currentSelectListCk.clear();
                    currentSelectListCk.add(dto);
                    this.ckdm = ckdm;
                    headerBinding.tvCk.setText(fhckmc);
                }
            }
        }
    }

    /**
     * 组装明细数据（含删除的明细）
     */
    private String getDetail() {
        // Serialises rows for upload in three steps. Deleted SKUs are marked STATE_DEL and
        // attached back to every row with the same spdm, so they go out inside that row. Removed
        // rows are written next, with every SKU marked deleted. All current rows follow.
        JSONArray array = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                    if (dataBean.getSpdm().equals(skuBean.getSpdm())) {
                        dataBean.getSku().add(skuBean);
                    }
                }
            }
        }
        // deleteMainList is emptied once its rows are written; deleteList is left for updateResult
        // to purge.
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                LogUtils.i("列表sku数据===" + sku.size());
                JSONArray skuArray = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    skuBean.setState(STATE_DEL);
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
                    // Only the four known states decide update_status. STATE_UN SKUs are left out,
                    // and any other state, null included, is written without update_status.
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
                    skuArray.add(skuObject);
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
                jsonObject.put("sku", skuArray);
                array.add(jsonObject);
            }
            deleteMainList.clear();
        }
        // Current rows keep their whole sku list, so a row whose SKUs are all unchanged is still
        // sent, with an empty sku array.
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
            LogUtils.i("列表sku数据===" + sku.size());
            JSONArray skuArray = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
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
                skuArray.add(skuObject);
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
            jsonObject.put("sku", skuArray);
            array.add(jsonObject);
        }
        return array.toJSONString();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(manager);
        adapter = new WholesaleMainAdapter(list);
        adapter.setShowBz(true);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        // Show type 0 is used in mode 0 and when noticeType is non-zero; 1 is used for editing
        // when noticeType is zero.
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(noticeType != 0 ? 0 : 1);
        }
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        // With no number there is nothing on the server to page through, so load-more stays off.
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        // The lock-tab edit opens the same quantity popup as ll_num_edit. It uses the cached
        // entity from goodCarMap, or a fresh getGoodsDetailList whose reply reaches
        // showGoodsDetailList with the row attached.
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto) {
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(dto.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dto.getSpdm()), dto, true);
                } else {
                    // Empty shop, warehouse, price code and number fall back to the user's shop
                    // code or empty strings; page 1 is asked for with the largest int as page
                    // size.
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE,
                            dto.getSpdm(), "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "mddj",
                            TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            headerBinding.tvDiscount.getText().toString(), qdCode, TextUtils.isEmpty(djbh) ? "" : djbh, dto);
                }
            }
        });
        addHeaderView();
        addFooterView();
    }

    public void addFooterView() {
        // Old footers are removed first, so repeated calls do not stack them.
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = (TextView) footerView.findViewById(R.id.tv_delivery_note_number);
        TextView tvProducer = (TextView) footerView.findViewById(R.id.tv_producer);
        TextView tvNoteTitle = (TextView) footerView.findViewById(R.id.tv_note_title);
        TextView tvProducerTitle = (TextView) footerView.findViewById(R.id.tv_producer_title);
        tvNoteTitle.setText("配货单号");
        tvProducerTitle.setText("制单人");
        deliveryTv.setText(djbh);
        tvProducer.setText(jzr);
        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
    }

    public void addHeaderView() {
        // Any previous header is removed and a new binding inflated, so earlier header references
        // go stale; the date starts as today.
        adapter.removeAllHeaderView();
        headerBinding = HeaderMatchBhdBinding.inflate(getLayoutInflater());
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        // Mode 0 hides the edit row and wires only the two switches; other modes wire every header
        // field to onClick.
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
        } else {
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
        // When noticeType is non-zero, ydjh is shown if present, and djbh is shown in the tzdh
        // row.
        if (noticeType != 0) {
            if (!TextUtils.isEmpty(ydjh)) {
                headerBinding.llDdh.setVisibility(View.VISIBLE);
                headerBinding.tvDdh.setText(ydjh);
            }
            headerBinding.llTzdh.setVisibility(View.VISIBLE);
            headerBinding.tvTzdh.setText(djbh);
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * 未选择仓库时返回true
     */
    private boolean checkEdit() {
        // Checks the warehouse label rather than the selection list; true means the caller must
        // stop.
        if (TextUtils.isEmpty(headerBinding.tvCk.getText().toString())) {
            baseShowToast("请选择仓库");
            return true;
        }
        return false;
    }

    @Override
    public MatchPresenter initPresenter() {
        return new MatchPresenter();
    }


    public void getList() {
        // Page size 20. The last argument is "0" in editable modes and "1" in mode 0. A non-zero
        // noticeType uses getPhtzdDetail, zero uses getPhckdDetail.
        if (noticeType != 0) {
            mPresenter.getPhtzdDetail("" + index, "20", djbh, viewType != 0 ? "0" : "1");
        } else {
            mPresenter.getPhckdDetail("" + index, "20", djbh, viewType != 0 ? "0" : "1");
        }
    }

    public void getFilterList() {
        LogUtils.i(currentConditions);
        // Kind 400 is requested as "4" and told apart by its thck and KHDM conditions; page size
        // is 15.
        mPresenter.getCommonFilter(type == 400 ? "4" : type + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showToast(String ErrorMessage) {
        baseShowToast(ErrorMessage);
    }

    @Override
    public void showLoading(String str) {
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();

    }

    @Override
    public void refreshDataFinish() {
        // Presenter callbacks that finish the drawer's refresh layout; the detail layout is
        // finished directly in setBottomDetail.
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
    public void showGoodsDetailList(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto) {
        showBottomGoodsDetail(syGoodsDetailEntity, dto, false);
    }

    //删除List里面的
    @Override
    public void updateResult() {
        //判断mlist是否有deleteList里面数据，有就彻底删除
        if (deleteList.size() > 0) {
            // Runs after a detail upload. SKUs in deleteList are removed from mList where spdm,
            // gg1dm and gg2dm all match, and deleteList is emptied so the next upload does not
            // send them again.
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean detailBean = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean deleteBean : deleteList) {
                    if (deleteBean.getSpdm().equals(detailBean.getSpdm()) &&
                            deleteBean.getGg1dm().equals(detailBean.getGg1dm()) &&
                            deleteBean.getGg2dm().equals(detailBean.getGg2dm())) {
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

    //保存配货单成功
    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean) {
        // First save of a new document: keeps the returned number, shows it in the footer and
        // resumes the scan or picker that was waiting.
        if (isStartShowList) {//第一次以编辑新增的状态启动的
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
                startGoodsSelect();
            }
        } else {
            // A later save returns 200 with a message and finishes. When noticeType is non-zero it
            // also opens the history list with date type MONTH.
            if (!isCheck) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
                if (noticeType != 0) {
                    Intent intent2 = new Intent(this, MatchHistoryActivity.class);
                    AppConditionEntity appConditionEntity = new AppConditionEntity();
                    appConditionEntity.setDateType("MONTH");
                    intent2.putExtra("condition", appConditionEntity);
                    startActivity(intent2);
                }
            } else {
                isCheck = false;
                mPresenter.sendPhckd(djbh, UserManager.getUserName(), DateUtils.getToday());
            }
        }
    }

    private void startGoodsSelect() {
        // Passes the shop, warehouse, price code, discount, channel and number to the picker and
        // stores the current selection with DataManageUtils.setSelectData. The picked goods come
        // back through the local database in onActivityResult under code 202.
        Intent intent1 = new Intent(this, SYAddGoodsListActivity.class);
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        intent1.putExtra("is_show_money", showPricePermission);
        intent1.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent1.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent1.putExtra("isbhd", "1");
        intent1.putExtra("CKDM", ckdm);
        intent1.putExtra("khdm", sddm);
        intent1.putExtra("wholesale_type", TableName);
        intent1.putExtra("jgxd", xdjg);
        intent1.putExtra("zk", headerBinding.tvDiscount.getText().toString());
        intent1.putExtra("qddm", qdCode);
        intent1.putExtra(Constants.DJBH, djbh);
        intent1.putExtra("IS_MDDOC", true);
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent1, 202);
    }


    //商品切换
    private void switchAllGoods() {
        // Flips the expanded state of every row and the main switch icon together.
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : adapter.getData()) {
            data.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    //编辑底部数量并赋值给上面
    public void showBottomGoodsDetail(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto, boolean isEdit) {
        // A null entity or empty data opens nothing.
        if (null != syGoodsDetailEntity) {
            List<SyGoodsDetailEntity.DataBean> data = syGoodsDetailEntity.getData();
            if (null != data && data.size() > 0) {
                syGoodsDetailEntity.setMiDetail(dto);
                // Each size entry is prefilled from the SKU in mList with the same goods code,
                // gg1mc, gg1dm, gg2mc and gg2dm, so the popup opens with current quantities; sl
                // and sl_1 are cast to int.
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean b : mList) {
                    for (SyGoodsDetailEntity.DataBean a : data) {
                        String goodCode_a = a.getGoodsCode();
                        String gg1mc = a.getGg1mc();
                        String gg1dm = a.getGg1dm();
                        String goodCode_b = b.getSpdm();
                        if (goodCode_a.equals(goodCode_b) &&
                                b.getGg1mc().equals(gg1mc) && b.getGg1dm().equals(gg1dm)) {
                            for (SyGoodsDetailEntity.DataBean.SizeinfoBean c : a.getSizeinfo()) {
                                if (c.getGg2mc().equals(b.getGg2mc()) && c.getGg2dm().equals(b.getGg2dm())) {
                                    c.setSelectCount((int) b.getSl());
                                    c.setSl_1((int) b.getSl_1());
                                }
                            }
                        }
                    }
                }

                // On confirm, the row is rebuilt, the totals recomputed, the detail uploaded and
                // the list redrawn before the popup closes.
                BasePopupView confirm = new XPopup.Builder(this)
                        .asCustom(new BottomGoodsEditPopuWindown(this, syGoodsDetailEntity, showPricePermission));
                ((BottomGoodsEditPopuWindown) confirm).show();
                ((BottomGoodsEditPopuWindown) confirm).setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                    @Override
                    public void onClick(SyGoodsDetailEntity syGoodsEntity) {
                        LogUtils.i("购物车确认");
                        editBottomData(syGoodsEntity, dto);
                        showTotalNumAndJe();
                        autoUpdata();
                        adapter.notifyDataSetChanged();
                        if (null != confirm) {
                            confirm.dismiss();
                        }
                    }
                });
            }
        }
    }

    private void editBottomData(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto) {
        // The cache key is the spdm of the attached row, so showBottomGoodsDetail must have set
        // miDetail first.
        goodCarMap.put(syGoodsDetailEntity.getMiDetail().getSpdm(), syGoodsDetailEntity);
        List<SyGoodsDetailEntity.DataBean> dataBeans = syGoodsDetailEntity.getData();
        // The row's quantity, amount and colour-size matrix are rebuilt from scratch out of the
        // popup counts.
        dto.setJe(0);
        dto.setSl(0);
        List<List<Object>> goodsSkuDetails = dto.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        // Maps size name to its ggwz2 position for sizes with a positive count. Sizes of the same
        // name under several colours collapse into one column, and ggwz2 must parse as an int.
        Map<String, Integer> columnValueMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean dataBean : dataBeans) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                if (sizeinfoBean.getSelectCount() > 0) {
                    columnValueMap.put(sizeinfoBean.getGg2mc(), Integer.parseInt(sizeinfoBean.getGgwz2()));
                }
            }
        }
        // Columns are ordered by ggwz2 ascending. For example M (1) and S (2) give [颜色尺码, M, S].
        // Below API 24 they are sorted without streams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //根据value从小到大排序
            List<String> sortedColumnValues = columnValueMap.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            goodsSkuDetails.get(0).addAll(sortedColumnValues);
        } else {
            List<String> sortedColumnValues = new ArrayList<>(columnValueMap.keySet());
            Collections.sort(sortedColumnValues, (a, b) -> columnValueMap.get(a).compareTo(columnValueMap.get(b)));
            goodsSkuDetails.get(0).addAll(sortedColumnValues);
        }
        // For each colour and size with a count: a SKU is added if none matches, the count is
        // written into the matrix, and the row totals grow.
        for (SyGoodsDetailEntity.DataBean dataBean : dataBeans) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfoBeans = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfoBeans) {
                String goodsCode = dataBean.getGoodsCode();
                String goodsName = dataBean.getGoodsName();
                if (sizeinfoBean.getSelectCount() > 0) {
                    String rowValue = dataBean.getGg1mc();
                    String columnValue = sizeinfoBean.getGg2mc();
                    // New SKUs are STATE_INS and copy price fields from the row; they join the
                    // row's sku list through addMainList, and mList.
                    if (!DataManageUtils.haveSubmitList(sizeinfoBean, goodsCode, mList, dto)) {
                        LogUtils.i(goodsName + "  添加新的上传商品明细" + rowValue + columnValue);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setSl(sizeinfoBean.getSelectCount());
                        skuBean.setSpmc(goodsName);
                        skuBean.setSpdm(goodsCode);
                        skuBean.setGg1mc(sizeinfoBean.getGg1mc());
                        skuBean.setGg1dm(sizeinfoBean.getGg1dm());
                        skuBean.setGg2mc(sizeinfoBean.getGg2mc());
                        skuBean.setGg2dm(sizeinfoBean.getGg2dm());
                        skuBean.setJe(dto.getJe());
                        skuBean.setDj(dto.getDj());
                        skuBean.setBzj(dto.getBzj());
                        skuBean.setCkj(dto.getCkj());
                        skuBean.setZk(dto.getZk());
                        skuBean.setIsbh(dto.getIsbh());
                        addMainList(skuBean);
                        mList.add(skuBean);
                    }
                    int num = sizeinfoBean.getSelectCount();
                    // Rows are found by colour name; -1 means a new row headed by that colour is
                    // appended.
                    int rowIndex = dto.getColorRowIndex(rowValue);
                    if (rowIndex == -1) {
                        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList(rowValue)));
                        rowIndex = goodsSkuDetails.size() - 1;
                    }
                    int columnIndex = goodsSkuDetails.get(0).indexOf(columnValue);
                    // Short rows are padded with null up to the column. Example: header [颜色尺码, M,
                    // S] and new row [红] with size S at index 2 becomes [红, null, null], then the
                    // count is set at index 2.
                    while (goodsSkuDetails.get(rowIndex).size() <= columnIndex) {
                        goodsSkuDetails.get(rowIndex).add(null);

                    }
                    goodsSkuDetails.get(rowIndex).set(columnIndex, num);
                    // The amount is dj times the running quantity, so dj must parse as a double.
                    // Example: dj "10" with counts 2 and 3 gives sl 5 and je 50.0.
                    dto.setSl(dto.getSl() + num);
                    dto.setJe(Double.parseDouble(dto.getDj()) * dto.getSl());
                } else {
                    // A zero count removes the matching rows from mList. In viewType 1, whose rows
                    // are uploaded as they are added, they are queued in deleteList. Otherwise
                    // rows still STATE_INS send nothing, and rows on the server are queued.
                    for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean detailBean = iterator.next();
                        if (detailBean.getSpdm().equals(goodsCode)) {
                            if (detailBean.getGg1dm().equals(sizeinfoBean.getGg1dm()) &&
                                    detailBean.getGg2dm().equals(sizeinfoBean.getGg2dm())) {
                                dto.getSku().remove(detailBean);
                                if (viewType == 1) {
                                    deleteList.add(detailBean);
                                    iterator.remove();
                                    continue;
                                }
                                if (STATE_INS.equals(detailBean.getState())) {
                                    iterator.remove();
                                } else {
                                    deleteList.add(detailBean);
                                    iterator.remove();
                                }
                                LogUtils.i("设置已有数据状态" + deleteList.size());
                            }

                        } else {
                            continue;
                        }
                    }
                }
            }
        }
    }

    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {

        // Adds the SKU to every row with the same spdm; with no such row it stays only in mList.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> detailList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : detailList) {
            if (dataBean.getSpdm().equals(skuBean.getSpdm())) {
                dataBean.getSku().add(skuBean);
            }
        }
    }

    /**
     * 计算数量
     */
    private void showTotalNumAndJe() {
        // Skipped when the header has no totals row.
        if (headerBinding.llStoreTotal == null) {
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        // countKs counts rows with a non-zero quantity. Example: rows with sl 3 and je 30, sl 0,
        // and sl 2 and je 40 give quantity 5, amount 70 and count 2.
        int countKs = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            int sl = dataBean.getSl();
            if (sl != 0) {
                countKs++;
            }
            totalNum += sl;
            totalJe += dataBean.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(countKs + "");
    }

    /**
     * Characters from a keyboard-style scanner, gathered until a newline ends the code.
     */
    private StringBuilder buffer = new StringBuilder();

    private List<String> codes = new ArrayList<>();

    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();

    /**
     * 键盘监听
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back goes to onBackPressed and then on to super. Other key-down events with a character
        // are buffered, and a newline submits the buffer to oneScan. Every event other than back
        // returns true without reaching super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return super.dispatchKeyEvent(event);
            }

            int keyCode = event.getUnicodeChar();//获取扫描枪扫描到值
            if (keyCode > 0) {
                char ch = (char) keyCode;
                if (ch == '\n') { // 假设扫码枪以换行符结束
                    String code = buffer.toString();
                    Log.d("USBScanner", "扫码结果: " + code);
                    // 在此处处理扫码结果
                    oneScan(code);
                    buffer.setLength(0); // 清空缓冲区
                } else {
                    buffer.append(ch);
                }

            }
        }
        return true;
    }

    private void oneScan(String code) {
        // Each hardware or single camera scan is priced as one unit with syfs sm. isAutoSave makes
        // the reply upload at once, and isScan true lets failures play the sound.
        JSONArray array = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sptm", code);
        jsonObject.put("sl", "1");//固定的数量1
        jsonObject.put("syfs", "sm");
        array.add(jsonObject);
        isAutoSave = true;
        mPresenter.getGoodPriceList(array.toJSONString(), sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
    }

    private int total;//合计件数
    private int skuNum;//sku数量

    /**
     * Empty here, which routes picker results through the local database.
     */
    private String currCode = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: goods are read from the local database and merged, and
        // showGoodsPriceList2 empties that table.
        if (resultCode == RESULT_OK && requestCode == 202) {
            LogUtils.i("返回选择商品信息=====");
            isAutoSave = true;//保存数据
            if (TextUtils.isEmpty(currCode)) {
                List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (goodsDetailBeans != null) {
                    LogUtils.i("选择的商品数量=====" + goodsDetailBeans.size());
                    showGoodsPriceList2(goodsDetailBeans);
                }
            } else {
                mPresenter.getGoodPriceList("", sddm, "", "0", false, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            String s = CameraScan.parseScanResult(data);
            oneScan(s);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            // Continuous scanning returns a code string, which goes to getGoodPriceList as the
            // goods argument with isLxsm set.
            String code = data.getStringExtra(CameraScan.SCAN_RESULT);
            if (code != null) {
                isLxsm = true;
                mPresenter.getGoodPriceList(code, sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        }
    }

    /**
     * 获取选择商品数据的列表
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> goodsPriceList) {
        // The local table is emptied before merging, so the next picker visit starts from nothing.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (null != goodsPriceList && goodsPriceList.size() > 0) {

            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
            for (GoodsDetailBean dataBean : goodsPriceList) {
                // Goods already present, as DataManageUtils.haveMlist judges them, are skipped.
                if (DataManageUtils.haveMlist(dataBean, adapter, mList)) {
                    continue;
                }
                // Within one batch, entries with the same spdm form one row: the first creates it,
                // and later ones add a SKU and add to its quantity and amount.
                if (map.containsKey(dataBean.getSpdm())) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item = map.get(dataBean.getSpdm());
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setState(STATE_INS);
                    skuBean.setGg1mc(dataBean.getGg1_mc());
                    skuBean.setGg1dm(dataBean.getGg1_dm());
                    skuBean.setGg2mc(dataBean.getGg2_mc());
                    skuBean.setGg2dm(dataBean.getGg2_dm());
                    skuBean.setGgwz2(dataBean.getGgwz2());
                    skuBean.setSpdm(dataBean.getSpdm());
                    skuBean.setSpmc(dataBean.getSpmc());
                    // mibh is one above the current maximum, and mList grows before the next
                    // entry, so a batch numbers consecutively. Example: a maximum of 4 gives 5,
                    // then 6.
                    skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                    skuBean.setSl(dataBean.getSl());
                    if (item != null) {
                        item.getSku().add(skuBean);
                        item.setSl(item.getSl() + dataBean.getSl());
                        item.setJe(item.getJe() + dataBean.getJe());
                    }
                    mList.add(skuBean);
                } else {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                    item.setEdit(isEdit);
                    item.setSwitch(isShowDetail);
                    item.setBzj(dataBean.getBzj());
                    item.setCkj(dataBean.getCkj() + "");
                    item.setDj(dataBean.getDj() + "");
                    item.setJe(dataBean.getJe());
                    item.setSl(dataBean.getSl());
                    item.setSpmc(dataBean.getSpmc());
                    item.setSpdm(dataBean.getSpdm());
                    item.setZk(dataBean.getZk() + "");
                    item.setSmall_img(dataBean.getSmall_img());
                    item.setBig_img(dataBean.getBig_img());
                    item.setIsbh(dataBean.getIsbh());
                    item.setZjf(dataBean.getZjf());
                    item.setBz(dataBean.getBz());
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = new ArrayList<>();
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setState(STATE_INS);
                    skuBean.setGg1mc(dataBean.getGg1_mc());
                    skuBean.setGg1dm(dataBean.getGg1_dm());
                    skuBean.setGg2mc(dataBean.getGg2_mc());
                    skuBean.setGg2dm(dataBean.getGg2_dm());
                    skuBean.setGgwz2(dataBean.getGgwz2());
                    skuBean.setSpdm(dataBean.getSpdm());
                    skuBean.setSpmc(dataBean.getSpmc());
                    skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                    skuBean.setSl(dataBean.getSl());
                    skuBeans.add(skuBean);
                    item.setSku(skuBeans);
                    mList.add(skuBean);
                    map.put(dataBean.getSpdm(), item);
                    // New rows go to the front of the batch, so the batch is reversed before being
                    // inserted at adapter position 0.
                    dataBeans.add(0, item);
                }
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> detailBeans = DataManageUtils.transformMiDetailData(dataBeans);
            adapter.addData(0, detailBeans);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            // Picker results set isAutoSave, so they upload right away; both flags are cleared
            // afterwards.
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

    private void autoUpdata() {
        // Uploads the whole current detail with the pending deletions; the reply leads to
        // updateResult, which purges those deletions.
        String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, detail);
    }

    //显示配货单详情
    @Override
    public void showRejectedDetail(WholesaleDetailBean wholesaleDetailBean, String lxdm) {
        // noticeType 1 fills only the header; other types fill the header on page 1 and append the
        // rows of every page.
        if (null != wholesaleDetailBean.getData()) {
            adapter.setNotice_type(noticeType);
            if (noticeType == 1) {
                if (index == 1) setTopDetail(wholesaleDetailBean);
            } else {
                if (index == 1) setTopDetail(wholesaleDetailBean);
                setBottomDetail(wholesaleDetailBean);
            }
        }
        baseHideLoading();
    }

    //获取底部商品详情
    private void setBottomDetail(WholesaleDetailBean wholesaleDetailBean) {
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = wholesaleDetailBean.getData().getMi_detail();
        // Paging stops when the reply has no detail, no data, or index is past totalPage.
        if (null == mi_detail) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = mi_detail.getData();
        if (data == null) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (index > wholesaleDetailBean.getData().getMi_detail().getTotalPage()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        LogUtils.i("获取商品明细详情的数量===" + data.size());
        if (data.size() > 0) {
            if (viewType != 0) {
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detailBean : data) {
                    detailBean.setEdit(isEdit);
                    // In mode 2 each loaded SKU is STATE_UN when noticeType is zero, so only
                    // changes are sent; otherwise it is STATE_INS, so every row is sent as an
                    // insert.
                    if (viewType == 2) {
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : detailBean.getSku()) {
                            if (noticeType == 0) {
                                //配货单的时候
                                skuBean.setState(STATE_UN);
                            } else {
                                skuBean.setState(STATE_INS);
                            }
                        }
                    }
                }
            }
            // Totals come from the record, which covers the whole document, not just the loaded
            // page.
            WholesaleDetailBean.DataBeanX.RecordBean record = wholesaleDetailBean.getData().getRecord();
            totalNum = record.getSl();
            totalJe = record.getJe();
            totalKs = record.getKxs();
            // noticeType 2 copies sl into sl_1. noticeType 3 copies it, then zeroes sl and the
            // three totals.
            if (noticeType == 2) {
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = dataBean.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuBeans) {
                        skuBean.setSl_1(skuBean.getSl());
                    }
                }
            } else if (noticeType == 3) {
                totalJe = 0;
                totalKs = 0;
                totalNum = 0;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = dataBean.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuBeans) {
                        skuBean.setSl_1(skuBean.getSl());
                        skuBean.setSl(0);
                    }
                }
            }
            // Every SKU of the page also goes into mList before the rows are transformed and
            // appended.
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList = dataBean.getSku();
                mList.addAll(skuBeanList);
            }

            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(data);
            adapter.addData(dataBeans);
            adapter.notifyDataSetChanged();
            // The count label shows the record's kxs even when noticeType 3 has zeroed the other
            // totals.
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

    private int totalKs;

    private void setTopDetail(WholesaleDetailBean wholesaleDetailBean) {
        // Copies the loaded record into fields, labels and the drawer selection lists, so drawers
        // open with the current values checked; those lists are appended to, not cleared.
        if (null != wholesaleDetailBean.getData().getRecord()) {
            WholesaleDetailBean.DataBeanX.RecordBean record = wholesaleDetailBean.getData().getRecord();
            rq = record.getRq();//日期
            khmc = record.getKhmc();//商店
            ywy = record.getYgdm();//业务员
            qdCode = record.getQddm();
            this.isJs = record.getLl();
            String qdmc = record.getQdmc();

            CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
            dto.setName(qdmc);
            dto.setCode(qdCode);
            dto.setCheck(true);
            currentSelectListQd.add(dto);
            headerBinding.tvQd.setText(qdmc);

            String khmc = record.getKhmc();
            CommonFilterEntity.EntitiesDTO dto1 = new CommonFilterEntity.EntitiesDTO();
            dto1.setName(khmc);
            dto1.setCode(record.getDm1());//这里赋值了之前的店铺dm1
            dto1.setCheck(true);
            currentSelectListQdck.add(dto1);
            // The record's dm1 becomes sddm, which later price and goods requests use.
            sddm = record.getDm1();
            String qkje = record.getQkje();
            // Shows khmc with a 欠 suffix when qkje parses to a non-zero value; otherwise, or if
            // parsing fails, khmc alone.
            if (!TextUtils.isEmpty(qkje)) {
                try {
                    double v = Double.parseDouble(qkje);
                    if (v != 0) {
                        headerBinding.tvSd.setText(khmc + " 欠 " + NumberUtils.fromat2(v));
                    } else {
                        headerBinding.tvSd.setText(khmc);
                    }
                } catch (NumberFormatException ignored) {
                    headerBinding.tvSd.setText(khmc);
                }

            } else {
                headerBinding.tvSd.setText(khmc);
            }

            ckdm = record.getCkdm();
            CommonFilterEntity.EntitiesDTO dto2 = new CommonFilterEntity.EntitiesDTO();
            dto2.setName(record.getCkmc());
            dto2.setCode(record.getCkdm());
            dto2.setCheck(true);
            currentSelectListCk.add(dto2);
            headerBinding.tvCk.setText(record.getCkmc());//仓库
            // An empty byzd12 shows blank; otherwise it must parse as a double.
            headerBinding.tvDiscount.setText(TextUtils.isEmpty(record.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(record.getByzd12())));
            String ygmc = record.getYgmc();//业务员
            String ygdm = record.getYgdm();//业务员
            // Salesman and type are restored only when both name and code are present.
            if (!TextUtils.isEmpty(ygmc) && !TextUtils.isEmpty(ygdm)) {
                headerBinding.tvYwy.setText(ygmc);
                CommonFilterEntity.EntitiesDTO dto3 = new CommonFilterEntity.EntitiesDTO();
                dto3.setName(ygmc);
                dto3.setCode(ygdm);
                dto3.setCheck(true);
                currentSelectListYwy.add(dto3);
            }

            // Same index rule as showWarehouseInfo: byzd1 minus 3 picks the option, and any
            // failure shows byzd1 as it stands; xdjg is not changed here.
            String byzd1 = record.getByzd1();//价格
            try {
                int index = Integer.parseInt(byzd1);
                KeyValueEntity keyValueEntity1 = keyValues.get(index - 3);
                headerBinding.tvJgxd.setText(keyValueEntity1.getValue());
                valueEntity.setKey(keyValueEntity1.getKey());
                valueEntity.setValue(keyValueEntity1.getValue());
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(byzd1);
            }
            String lxmc = record.getLxmc();
            String dm4 = record.getDm4();
            if (!TextUtils.isEmpty(lxmc) && !TextUtils.isEmpty(dm4)) {
                headerBinding.tvOrderType.setText(lxmc);
                CommonFilterEntity.EntitiesDTO dto3 = new CommonFilterEntity.EntitiesDTO();
                dto3.setName(lxmc);
                dto3.setCode(dm4);
                dto3.setCheck(true);
                currentSelectListType.add(dto3);
            }
            // When noticeType is non-zero the date is today; otherwise the record's date is kept.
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        // The drawer list and the detail list share this listener; the layout passed in decides
        // which one loads.
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        } else {
            LogUtils.i("=======加载数据");
            // The page advances even when there is no number to load.
            index++;
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only the drawer list refreshes: paging, the no-more-data state and the items are reset
        // before page 1 is requested.
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    private void select(CommonFilterEntity.EntitiesDTO entitiesDTO) {
        // One choice per kind: the kind's list is cleared, and the entity is added only if it
        // ended up checked, so unchecking leaves the list empty.
        clear();
        if (type == 4) {
            if (entitiesDTO.isCheck()) {
                currentSelectListQdck.add(entitiesDTO);
            } else {
                currentSelectListQdck.remove(entitiesDTO);
            }
        } else if (type == 8) {
            if (entitiesDTO.isCheck()) {
                currentSelectListYwy.add(entitiesDTO);
            } else {
                currentSelectListYwy.remove(entitiesDTO);
            }
        } else if (type == 400) {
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
        } else if (type == 43) {
            if (entitiesDTO.isCheck()) {
                currentSelectListType.add(entitiesDTO);
            } else {
                currentSelectListType.remove(entitiesDTO);
            }
        }
    }

    private void clear() {
        getSelectList().clear();
    }

    private List<CommonFilterEntity.EntitiesDTO> getSelectList() {
        if (type == 4) {
            return currentSelectListQdck;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 43) {
            return currentSelectListType;
        } else if (type == 400) {
            return currentSelectListCk;
        }
        // Unknown kinds get a new empty list, so clear and addAll on it change nothing.
        return new ArrayList<>();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // radio_one shows every result with display type 0 and single-choice clicks. radio_two
        // shows a temporary list of the checked results with type 1; tapping one removes it,
        // unchecks its match by code in resultList and clears the kind's selection.
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    boolean check = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!check);
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);
                    select(entitiesDTO);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();//临时集合用于储存选中的条目
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                if (!entitiesDTO.isCheck()) {
                    continue;
                }
                entitiesDTO.setType(1);
                tempList.add(entitiesDTO);
            }
            resultAdapter.setNewData(tempList);//只设置选中的集合
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {//position是点击条目的索引
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO ent = tempList.remove(position);//移除点击的条目
                        for (int i = 0; i < resultList.size(); i++) {//循环从结果集合中做遍历找到正确的实体类修改选中状态值
                            if (ent.getCode().equals(resultList.get(i).getCode())) {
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

    //筛选的选择
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Tapping toggles the item and unchecks all the others. Example: with item 2 checked,
        // tapping item 2 unchecks everything and empties the selection; tapping item 3 leaves only
        // item 3 selected.
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean check = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!check);
            CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);
            select(entitiesDTO);
            resultAdapter.notifyDataSetChanged();
        }
    }

    //开始扫描
    private void prepareScan(boolean isContinuousScan) {
        // Without camera permission an explanation popup comes first, and only its confirm button
        // goes on to beforeStart.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionPopuWindown.setYesOnClickListener(view1 -> {
                beforeStart(isContinuousScan);
                permissionPopuWindown.dismiss();
            });
            permissionPopuWindown.show();
        } else {
            beforeStart(isContinuousScan);
        }
    }

    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }


    private void beforeStart(boolean isContinuousScan) {
        // Continuous scanning uses the Bluetooth scanner screen when BluetoothUtils reports one
        // connected, and the camera screen otherwise; single scans use CamActivity.
        if (isContinuousScan) {
            BluetoothUtils.checkScannerConnected(this, new BluetoothUtils.ScannerCallback() {
                @Override
                public void onResult(boolean isConnected) {
                    if (isConnected) {
                        startScan(QRCodeMainBluetoothActivity.class, "扫描条形码", true);
                    } else {
                        startScan(QRCodeMainActivity.class, "扫描条形码", true);
                    }
                }
            });

        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    private void startScan(Class<?> cls, String title, boolean isContinuousScan) {
        // The header and price values travel with the intent. save(false) serves as the warehouse
        // check: an empty result blocks the launch after its toast. The current SKUs are stored
        // with saveSku before the scanner starts.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra("wholesale_type", TableName);
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        intent.putExtra("khdm", sddm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuousScan);
        String save = save(false);
        if (!TextUtils.isEmpty(save)) {
            DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(
                    this, intent, isContinuousScan ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN,
                    options.toBundle()
            );
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // Handles icons inside detail rows; every branch that breaks redraws the whole list at the
        // end.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = baseQuickAdapter.getData();
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto = data.get(position);
        switch (view.getId()) {
            case R.id.img_delete:
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = dto;
                // In editable modes the removed row is queued, so its SKUs are sent as deletions.
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(dataBean);
                }
                // Totals drop by the row's quantity and by dj times that quantity; the totals row
                // hides when the quantity reaches 0.
                if (headerBinding.tvStoreSl != null) {
                    int sl = dataBean.getSl();
                    totalNum -= sl;
                    double money = Double.parseDouble(dataBean.getDj()) * sl;
                    totalJe -= money;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                baseQuickAdapter.remove(dataBean);
                // Every SKU of the goods leaves mList and the cached popup entity is dropped; then
                // the remaining row count is shown and the detail uploaded.
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (dataBean.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(dataBean.getSpdm());
                headerBinding.tvStoreKs.setText(baseQuickAdapter.getData().size() + "");
                autoUpdata();
                break;
            case R.id.iv_edit:
            case R.id.ll_edit_price:
                if (viewType == 0) {
                    return;
                }
                // Price edits need both edit and show-price permission; otherwise the method
                // returns without the final redraw.
                if (editPricePermission && showPricePermission) {
                    BasePopupView builder = new XPopup.Builder(this)
                            .asCustom(new WholesaleEditPrice2PopuWindown(this, dto, max, min));
                    ((WholesaleEditPrice2PopuWindown) builder).setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double price, double discount) {
                            // The old amount is subtracted and the new one added. Example: dj 10,
                            // sl 3 and a new price of 8 change totalJe by -30, then +24. SKUs not
                            // in STATE_INS become STATE_UPDATE, so the upload carries the new
                            // price.
                            double es_dj = Double.parseDouble(dto.getDj());
                            double es_sl = dto.getSl();
                            totalJe -= (es_dj * es_sl);//原来的钱，先减去
                            dto.setDj(price + "");
                            dto.setZk(discount + "");
                            dto.setJe(price * es_sl);
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dto.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                                if (!STATE_INS.equals(skuBean.getState())) {
                                    skuBean.setState(STATE_UPDATE);
                                }
                            }
                            double en_sl = dto.getSl();
                            double en_je = Double.parseDouble(dto.getDj()) * en_sl;
                            totalJe += en_je;
                            headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            adapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    builder.show();
                    break;
                }
                return;
            case R.id.iv_wholesale_switch:
                // Toggles one row's expanded state and redraws that row.
                dto.setSwitch(!dto.isSwitch());
                baseQuickAdapter.notifyItemChanged(position);
                break;
            //编辑数量
            case R.id.ll_num_edit:
                if (viewType == 0) {
                    return;
                }
                // Same quantity popup path as the lock-tab edit in initRecyclerView.
                if (goodCarMap.containsKey(dto.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dto.getSpdm()), dto, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE,
                            dto.getSpdm(), "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "mddj",
                            TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            headerBinding.tvDiscount.getText().toString(), qdCode, TextUtils.isEmpty(djbh) ? "" : djbh, dto);
                }
                break;
        }
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Header and drawer clicks. Drawer-opening clicks return while isDrawer is set, so a
        // second list cannot open before the drawer closes. checkListSize locks channel, shop,
        // warehouse, discount and price once rows exist, because those rows were priced with the
        // current values passed to getGoodPriceList.
        if (v.getId() == R.id.iv_wholesale_switch_main) {
            switchAllGoods();
        } else if (v.getId() == R.id.ll_add_goods) {
            if (isDrawer) {
                return;
            }
            if (checkEdit()) {
                return;
            }
            // An unsaved new document is saved first; showSaveSuccess then opens the picker
            // through clickType 3.
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 3;
                save(true);
                return;
            }
            startGoodsSelect();

        } else if (v.getId() == R.id.ll_ywy) {
            if (isDrawer) {
                return;
            }
            type = 8;
            // Salesmen are listed only for the chosen channel, so a channel must be picked first.
            if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
            } else {
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
            }

        } else if (v.getId() == R.id.ll_discount) {
            if (checkListSize()) {
                return;
            }
            if (isDrawer) {
                return;
            }
            editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1, 1);

        } else if (v.getId() == R.id.ll_time) {
            if (isDrawer) {
                return;
            }
            setDate(headerBinding.tvTime);

        } else if (v.getId() == R.id.ll_qd) {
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
        } else if (v.getId() == R.id.ll_sd) {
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
            //此时用渠道的dm来查询售点的列表
            currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + qdCode + "\"}";
            type = 4;
            onRefresh(binding.srCondition);
        } else if (v.getId() == R.id.ll_ck) {
            if (checkListSize()) {
                return;
            }
            if (isDrawer) {
                return;
            }
            isDrawer = true;
            // Warehouses are listed with type thck and the user's own shop code, not the chosen
            // shop.
            JSONObject object = new JSONObject();
            object.put("type", "thck");
            object.put("KHDM", UserManager.getSYUserShopCode());
            currentConditions = object.toJSONString();
            type = 400;
            onRefresh(binding.srCondition);
        } else if (v.getId() == R.id.ll_jgxd) {
            if (checkListSize()) {
                return;
            }
            if (isDrawer) {
                return;
            }
            showCheckPopup();
        } else if (v.getId() == R.id.tv_draw_cancel) {
            // Cancel restores the kind's selection from the snapshot taken when the drawer opened.
            isDrawer = false;
            clear();
            getSelectList().addAll(drawerSelectBackup);
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else if (v.getId() == R.id.tv_draw_ensure) {
            // Confirm applies the first selected entry of the active kind to its label; an empty
            // selection changes nothing.
            if (type == 4) {
                if (currentSelectListQdck.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQdck.get(0);
                    headerBinding.tvSd.setText(entitiesDTO.getName());
                    // A confirmed shop also becomes sddm and triggers a warehouse-info request,
                    // whose reply updates the debt, discount and price labels.
                    mPresenter.getWarehouseInfo(entitiesDTO.getCode());
                    sddm = entitiesDTO.getCode();
                }
            } else if (type == 400) {
                // Only the label changes here; ckdm is read from currentSelectListCk when saving,
                // scanning or picking.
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
                    // A different channel clears the shop and salesman and all price label
                    // selections. The channel info may then replace the warehouse.
                    if (!qdCode.equals(entitiesDTO.getCode())) {
                        qdCode = entitiesDTO.getCode();
                        for (KeyValueEntity entity : keyValues) {
                            entity.setSelected(false);
                        }
                        headerBinding.tvSd.setText("");
                        headerBinding.tvYwy.setText("");//清空选择的业务员
                        currentSelectListQdck.clear();
                        sddm = "";
                        currentSelectListYwy.clear();
                    }
                    // Channel info is requested even when the channel is unchanged, and its reply
                    // may replace the warehouse.
                    qdCode = entitiesDTO.getCode();
                    mPresenter.getQudaoInfo(qdCode);
                }

            } else if (type == 43) {
                if (currentSelectListType.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListType.get(0);
                    headerBinding.tvOrderType.setText(entitiesDTO.getName());
                }
            }

            isDrawer = false;
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        } else if (v.getId() == R.id.ll_note) {
            if (isDrawer) {
                return;
            }
            showMyDialog();
        } else if (v.getId() == R.id.ll_scan) {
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

        } else if (v.getId() == R.id.ll_scan_more) {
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

        } else if (v.getId() == R.id.rl_switch) {
            // Shows or hides the note row and flips the arrow icon.
            if (headerBinding.llNote.getVisibility() == View.GONE) {
                headerBinding.llNote.setVisibility(View.VISIBLE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);

            } else {
                headerBinding.llNote.setVisibility(View.GONE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);

            }
        } else if (v.getId() == R.id.ll_order_type) {
            if (isDrawer) {
                return;
            }
            // Kind 43 is listed with type thck.
            currentConditions = "{\"type\":\"thck\"}";
            type = 43;
            isDrawer = true;
            onRefresh(binding.srCondition);
        } else if (v.getId() == R.id.tv_search) {
            search();
        }
    }

    /**
     * 编辑折扣
     */
    private void editPrice(int position, String price,
                           int available, int type) {
        // Opens the discount popup; with position -1 the confirmed value goes into the discount
        // label, which later price requests read.
        EditFormPricePopupWindow builder = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this, type));
        builder.setTitle("请输入折扣（0-1的小数）");
        builder.setOldPrice(price);
        builder.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == -1) {
                    headerBinding.tvDiscount.setText(builder.price);
                }
            }
        });
        builder.show();
    }

    private boolean checkListSize() {
        // True when any row exists; used to lock header fields that affect prices.
        if (adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    //日期选择
    public void setDate(TextView tView) {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker shows only year, month and day, limited to the range set here and starting at
        // the current time; the chosen date is written in DateUtils.getDate form.
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tView.setText(DateUtils.getDate(date));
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
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();

        // The dialog is anchored full-width at the bottom with the slide animation and 0.3 dim;
        // without a dialog nothing is shown.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }


    private void showCheckPopup() {
        // The popup lists keyValues, the options collected in showDisplayNames.
        PricePopupWindow popup = (PricePopupWindow) new XPopup.Builder(this)
                .asCustom(new PricePopupWindow(this, keyValues));
        popup.setTitle("请选择选定价格");
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown label, valueEntity and the price code xdjg follow the chosen entry.
                if (popup != null && popup.entity != null) {
                    LogUtils.i(popup.entity.getValue() + "===" + popup.entity.getKey());
                    valueEntity = popup.entity;
                    headerBinding.tvJgxd.setText(popup.entity.getValue());
                    String key = popup.entity.getKey();
                    getJgxd(key);
                }
            }
        });
        popup.show();
    }

    /**
     * 显示备注
     */
    public void showMyDialog() {
        // Prefilled with the current note; confirm writes the popup's note back to the label,
        // which save sends as bz.
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popup) {
                    String note = popup.getNote();
                    headerBinding.tvNote.setText(note);
                }
            }
        });
        popup.show();
    }

    public void clearList() {
        // Empties the adapter's backing list and redraws.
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
     * Bounds passed to the price edit popup.
     */
    double min = 0;
    double max = 1;

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isScan) {
        if (null != syShowPriceListEntity) {
            // A non-null reply with data is checked first. If any entry lacks gg1_dm or gg2_dm,
            // the whole batch is rejected, the flags are reset and, for scans, the failure sound
            // plays.
            List<SyShowPriceListEntity.DataBean> dataBeans = syShowPriceListEntity.getData();
            if (null != dataBeans && dataBeans.size() > 0) {
                for (SyShowPriceListEntity.DataBean i : dataBeans) {
                    if (TextUtils.isEmpty(i.getGg1_dm()) || TextUtils.isEmpty(i.getGg2_dm())) {
                        showToast("条码无效");
                        isLxsm = false;
                        isAutoSave = false;
                        hideLoading();
                        if (isScan) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        return;
                    }
                }

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans1 = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
                // Merging follows showGoodsPriceList2, but duplicates are judged by
                // DataManageUtils.have with isLxsm, and continuous-scan SKUs get no state.
                for (SyShowPriceListEntity.DataBean dataBean : dataBeans) {
                    if (DataManageUtils.have(dataBean, adapter, isLxsm, mList)) {
                        continue;
                    } else {
                        if (map.containsKey(dataBean.getSpdm())) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item = map.get(dataBean.getSpdm());
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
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
                            if (item != null) {
                                item.getSku().add(skuBean);
                                item.setSl(item.getSl() + dataBean.getSl());
                                item.setJe(item.getJe() + dataBean.getJe());
                            }
                            mList.add(skuBean);
                        } else {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                            item.setEdit(isEdit);
                            item.setSwitch(isShowDetail);
                            item.setBz(dataBean.getBz());
                            item.setBzj(dataBean.getBzj());
                            item.setCkj(dataBean.getCkj() + "");
                            item.setDj(dataBean.getDj() + "");
                            item.setJe(dataBean.getJe());
                            item.setSl(dataBean.getSl());
                            item.setSpmc(dataBean.getSpmc());
                            item.setSpdm(dataBean.getSpdm());
                            item.setZk(dataBean.getZk() + "");
                            item.setSmall_img(dataBean.getSmall_img());
                            item.setBig_img(dataBean.getBig_img());
                            item.setIsbh(dataBean.getIsbh());
                            item.setZjf(dataBean.getZjf());
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = new ArrayList<>();
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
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
                            skuBeans.add(skuBean);
                            item.setSku(skuBeans);
                            mList.add(skuBean);
                            map.put(dataBean.getSpdm(), item);
                            dataBeans1.add(0, item);
                        }
                    }

                }
                // Rows are inserted at the top and totals recomputed; scan or picker results are
                // uploaded when isAutoSave is set.
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> detailBeans = DataManageUtils.transformMiDetailData(dataBeans1);
                adapter.addData(0, detailBeans);
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                if (isAutoSave) {
                    hideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;
            } else {
                // An empty reply shows the server message and a null reply a fixed toast; for
                // scans both also play the failure sound.
                showToast(syShowPriceListEntity.getMessage());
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
        // isLxsm is cleared and loading hidden on every path that reaches the end.
        isLxsm = false;
        hideLoading();
    }

    @Override
    public void getRejectedType(RejectedTypeEntity rejectedTypeEntity) {
        // Fills the drawer from RejectedTypeEntity: page 1 opens it, and pages are added while
        // filterIndex is within getTotal.
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (null != rejectedTypeEntity && filterIndex <= rejectedTypeEntity.getTotal()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> resultList1 = new ArrayList<>();
            for (RejectedTypeEntity.Type type : rejectedTypeEntity.getData()) {
                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                dto.setCode(type.getLxdm());
                dto.setName(type.getLxmc());
                resultList1.add(dto);
            }
            resultAdapter.addData(resultList1);
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {

    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {

        // The drawer title follows the active kind.
        if (type == 4) {
            binding.tvTitle.setText("商店");
        } else if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 400) {
            binding.tvTitle.setText("仓库");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 43) {
            binding.tvTitle.setText("发货类型");
        }

        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        // Pages are accepted while filterIndex is within pageCount. Example: with pageCount 3,
        // pages 1 to 3 are added and a fourth call marks no more data. An empty first page goes to
        // showErrorType(1001).
        if (null != commonFilterEntity && filterIndex <= commonFilterEntity.getPageCount()) {
            filterIndex++;
            // When radio_two has replaced the adapter's list, new entries go into resultList only,
            // so the checked-only view stays as it is.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(commonFilterEntity.getEntities());
            } else {
                resultList.addAll(commonFilterEntity.getEntities());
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
    public void showSuccess(String message) {
        // Same ending as a later save success: result 200 and finish, or sendPhckd when isCheck is
        // set.
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", message);

            setResult(200, intent);
            finish();
            if (noticeType != 0) {
                Intent intent2 = new Intent(this, MatchHistoryActivity.class);
                AppConditionEntity appConditionEntity = new AppConditionEntity();
                appConditionEntity.setDateType("MONTH");
                intent2.putExtra("condition", appConditionEntity);
                startActivity(intent2);
            }
        } else {
            isCheck = false;
            mPresenter.sendPhckd(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    @Override
    public void showSuccessDelete(String message) {

    }

    @Override
    public void showErrorType(int errorType) {

    }

    @Override
    public void showRejectedList(MatchListBean matchListBean) {

    }

    @Override
    public void showSuccessFinish(String message) {

    }

    /**
     * 根据选定价格的键得到价格代码
     */
    private void getJgxd(String key) {
        // Maps a price key to its code: BZSJ 3, SJ1 4, SJ2 5, SJ3 6, SJ4 7. Any other key leaves
        // xdjg unchanged, and callers use the code minus 3 as the keyValues index.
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
}
