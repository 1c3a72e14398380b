/*
 * Activity that creates, views and edits one stock adjustment document: a header of channel,
 * warehouse, salesman, adjustment type, date, discount, price selection and note, plus goods rows
 * that each hold SKU lines by colour and size. The mode comes from the intent's type extra. Header
 * choices are made in a right-hand drawer whose list kind is held in the type field. Goods arrive
 * from the add-goods screen, the local goods table, single scans or continuous scans, and are
 * merged into the adapter rows and the flat mList. KctzPresenter does most loading and saving and
 * answers through the IKctzContract.View callbacks here, such as showRejectedDetail,
 * showGoodsPriceList and showSuccessDjbh. A new document is saved once to obtain its djbh before
 * goods can be added, and later goods edits are pushed back through autoUpdata.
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
import com.galronex.f8laike.contract.purchase.IKctzContract;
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
import com.galronex.f8laike.databinding.HeaderKctzAddBinding;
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
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.KctzPresenter;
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
 * One instance serves as listener for two refresh layouts, two adapters and the drawer's radio
 * group. onLoadMore and onRefresh tell the drawer list (srCondition) apart from the goods list
 * (refreshLayout) by comparing the RefreshLayout they receive. onItemClick only acts for the
 * drawer's QueryConditionFilterAdapter.
 */
public class AddKctzActivity extends XDBaseActivity<IKctzContract.View, KctzPresenter> implements IKctzContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Extra keys read by the scan screens; startScan puts the title and the single-or-continuous
     * flag under these names.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_TITLE = "key_title";
    /**
     * Request codes that onActivityResult compares against to route scan results; the add-goods
     * screen uses the literal 202 instead.
     */
    public  static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    public  static final int REQUEST_CODE_SCAN = 1;
    /**
     * View binding for the whole screen, set in getLayoutView; the drawer, its search box and both
     * refresh layouts are reached through it.
     */
    private ActivityAddMatchBinding binding;
    /**
     * Table name passed to every goods price and goods detail request and to the scan and
     * add-goods screens as their wholesale_type extra.
     */
    private  String TableName="CKTZD";
    private WholesaleMainAdapter adapter;
    /**
     * Rebuilt on every addHeaderView call. Most header reads and writes go through it, so anything
     * that touches it must run after initRecyclerView.
     */
    private HeaderKctzAddBinding headerBinding;
    private AppConditionEntity appConditions;
    private  String qdmc;
    private  String ckmc;
    private  String ygmc;
    /**
     * Currently chosen price-selection entry. Before each save, scan or add-goods launch,
     * getJgxd(valueEntity.getKey()) turns its key into the xdjg digit that is sent to the server.
     */
    KeyValueEntity valueEntity=new KeyValueEntity();
    /**
     * Price-selection choices in the order showDisplayNames received them. showWarehouse and
     * setTopDetail use a number from the server as a position in this list, so that position
     * depends on this order and not on getJgxd's digits.
     */
    List<KeyValueEntity> keyValues=new ArrayList<>();
    /**
     * Flat list of every SKU line across all goods rows. Duplicate checks in DataManageUtils, the
     * next mibh number and the quantities copied into the edit popup all read it. Rows are added
     * and removed here together with the adapter rows.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList=new ArrayList<>();
    /**
     * Edited goods detail per goods code. When a row's quantity editor is reopened, the cached
     * entity is shown again instead of requesting the goods detail a second time. Deleting a row
     * drops its entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap=new HashMap<>();
    /**
     * Backing list handed to WholesaleMainAdapter, so adapter.getData() and this list hold the
     * same goods rows.
     */
    List<WholesaleDetailBean.DataBeanX. MiDetailBean.DataBean> list=new ArrayList<>();
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList=new ArrayList<>();  //保存明细删除的数据
    /**
     * Filled by the row delete button only in new or edit mode, and sent with every detail payload
     * so the server can drop those rows.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList=new ArrayList<>();  //保存明细删除的数据
    /**
     * 过滤list
     */
    List<CommonFilterEntity.EntitiesDTO> resultList=new ArrayList<>();

    /**
     * 确定已选的业务员
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy=new ArrayList<>();

    /**
     * 确定已选的渠道
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd=new ArrayList<>();

    /**
     * 确定已选的仓库
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk=new ArrayList<>();
    /**
     * 已选的订单类型
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType=new ArrayList<>();
  /**
     * 已选的调整类型
     */
    List<CommonFilterEntity.EntitiesDTO> currentTzlxType=new ArrayList<>();


    /**
     * Adapter of the drawer result list, created in initResultRecyclerView.
     */
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Changes at runtime: eventEdit sets 2, while eventEditFalse and refreshStatusLayout set 0.
     * onClick returns early for 0, so header fields stay locked in view mode.
     */
    private int viewType=0; // 0表示查看 不能编辑  1表示 新建 2表示编辑
    private  boolean isEdit=true;   // 默认所有可以编辑  true  表示编辑   false表示不编辑
    /**
     * Set before a drawer list request and cleared on ensure, cancel, drawer close or
     * showErrorType. While it is true, other header clicks are ignored, so a second drawer cannot
     * open over the first.
     */
    private  boolean isDrawer=false;  //默认关闭的侧滑 true 表示打开
    /**
     * Copy of the current selection list taken when the drawer opens. The cancel button clears the
     * selection and puts this copy back, undoing taps made inside the drawer.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerBackup=new ArrayList<>();
    /**
     * JSON text of the drawer filter. Warehouse and salesman lists set it to the channel code,
     * channel and adjustment type lists reset it to an empty object, and search adds KeyWords to
     * whatever is already there.
     */
    String currentConditions="{}";
    /**
     * Drawer page number. onRefresh resets it to 1; each received page increments it. A value of 1
     * when a response arrives also means first page, which opens the drawer.
     */
    int filterIndex=1;
    /**
     * Goods detail page number. onLoadMore increments it, and showRejectedDetail fills the header
     * only while it is still 1.
     */
    int index=1;
    /**
     * 过滤类型
     */
    int type=4;
    String isJs="0";
    private  String qdCode="";
    private  String ckdm="";
    /**
     * Digit string set by getJgxd. It is sent as the document's price selection (byzd1), passed to
     * the goods price and goods detail requests, and put on the scan and add-goods intents.
     */
    String xdjg="";
    /**
     * Shop code for goods detail requests; while empty, the logged-in user's shop code is used
     * instead.
     */
    String sddm="";
    /**
     * Document number. It is empty for a new document until the first save; showSuccessDjbh then
     * stores the number returned by the server.
     */
    private  String djbh;
    private  String jzr;
    private int noticeType;
    /**
     * Remembers which action waited for the first save of a new document: 1 single scan, 2
     * continuous scan, 3 add goods. showSuccessDjbh resumes that action once djbh is known.
     */
    private int clickType;
    /**
     * When true, a successful save is followed by an acceptance call dated today instead of
     * closing the screen; showSuccessDjbh resets it.
     */
    private  boolean isCheck=false;
    private boolean editPricePermission;
    private boolean isMdKctz;
    /**
     * Change states written on SKU lines for the detail payload. New lines get inserting, every
     * line gets unchanged when edit mode starts, and a price edit marks lines that are not
     * inserting as updating.
     */
    private  final String STATE_INS="inserting";  //"inserting"
    private  final String STATE_DEL="deleting"; //deleting
    private  final String STATE_UN="unchanged"; //unchanged
    private  final String STATE_UPDATE="updating"; // updating

    /**
     * Footer text view that shows the document number; kept so showSuccessDjbh can write the new
     * djbh into it.
     */
    private TextView deliveryTv;
    private TextView tvTip;
    /**
     * Action labels allowed for a draft document; built in addHeaderView from button permissions
     * and put back into the menu by refreshStatusLayout.
     */
    private List<String> draftList;
    /**
     * Action labels allowed for an accepted document, built and reused the same way as draftList.
     */
    private List<String> recordList;
    /**
     * Document list of the calling screen, read from shared preferences. It lets this screen know
     * the status of the shown document and open the next one after a delete.
     */
    private ArrayList<MatchListBean.DataBean> docStatusList;
    /**
     * Adapter of the more-actions popup. refreshStatusLayout swaps its labels with setNewData when
     * the document status changes.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * Running header totals. showTotalNumAndJe recomputes them from the rows; the delete and
     * price-edit handlers adjust them in place.
     */
    private double totalNum=0;
    private double totalJe=0;
    private int totalKs;
    /**
     * Name of the price selection shown in the share text; only setTopDetail fills it.
     */
    private String jgxdValue="";
    /**
     * Header discount text as loaded from the record; the share text adds a discount line only
     * when it is not empty.
     */
    private String discount;
    private boolean showPricePermission=true;
    private boolean showBzjPermission=true;
    /**
     * True while a continuous-scan result is processed. It is passed to DataManageUtils.have and
     * stops new SKU lines from getting the inserting state. It is reset once the batch is merged
     * or rejected.
     */
    private boolean isLxsm=false;
    /**
     * True when goods from the add-goods screen or a single scan should be pushed to the server
     * right after merging; the merge methods then call autoUpdata and reset it.
     */
    private boolean isAutoSave=false;
    /**
     * True when a save was made only to obtain a djbh for a new document. showSuccessDjbh then
     * keeps the screen open and continues the action in clickType.
     */
    private boolean isStartShowList=false;
    /**
     * When true, save and action successes only set the result code instead of finishing; the flag
     * is then reset.
     */
    private boolean isFinish=false;
    /**
     * Also used as an index into docStatusList. showSuccessDelete moves it forward to open the
     * next document.
     */
    private int docStatusPosition=-1; //记录 是提交 草稿 已记账 已核准 操作的条目position -1 表示新建 不然就在里面
    /**
     * Read by doTimeSelectApproval after the date is picked, to choose between the acceptance call
     * and the record call.
     */
    private int timeType=0; //0 表示验收 1 表示记账
    /**
     * Expand state for all rows, flipped by switchAllGoods and copied into each newly built row.
     */
    private boolean isShowDetail=false;
    private List<String> codes=new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap=new HashMap<>();
    private int total=0;
    private int skuNum=0;
    private String currCode="";
    /**
     * Bounds handed to the price edit popup together with the selected row.
     */
    double min=0;
    double max=1;



    /**
     * The layout comes from view binding; the binding is kept in a field so later code can reach
     * drawer and list views.
     */
    @Override
    public View getLayoutView() {
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Order matters: the three price permissions are read before initRecyclerView because the
     * adapter copies them. initRecyclerView creates headerBinding before initTitle, which may call
     * initDefault and write the discount into the header. initDrawerLayout comes last and requests
     * display names; that callback starts detail loading for existing documents.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(view -> onBackPressed());
        Intent intent = getIntent();
        isMdKctz = intent.getBooleanExtra("IS_MDDOC", false);
        LogUtils.i("============="+isMdKctz);
        // The permission code depends on whether the screen was opened for a store document. The
        // same choice is made again in initTitle and addHeaderView.
        showPricePermission= PermissionUtil.getShowPricePermission(isMdKctz?"MSA5007":"MSA143");
        showBzjPermission= PermissionUtil.getShowBzjPermission(isMdKctz?"MSA5007":"MSA143");
        editPricePermission= PermissionUtil.getEditPricePermission(isMdKctz?"MSA5007":"MSA143");
        initPool();
        // Gson returns null for empty JSON text, so docStatusList may be null when the preference
        // is missing; later uses check for null first.
        String docStatusListString = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<MatchListBean.DataBean>>() {}.getType();
        docStatusList = new Gson().fromJson(docStatusListString, type);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        viewType = intent.getIntExtra("type", 0);
        jzr=intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        // Normalised to empty text so the isEmpty checks, the footer text and the request
        // arguments never see null.
        if (TextUtils.isEmpty(djbh)){
            djbh="";
        }
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }
    private SoundPool soundPool;
    private int soundFailed;
    /**
     * The pool plays at most 10 sounds at once and loads one raw sound a single time. Its id in
     * soundFailed is played when a scan returns no usable goods.
     */
    private void initPool() {
        AudioAttributes audioAttrib = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttrib)
                .build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }
    /**
     * The field is set to null after release, so a second call does nothing.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }
    /**
     * The sound pool is released after the base class finishes its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSoundPool();
    }
    /**
     * 设置标题和右侧图标
     */
    private void initTitle() {
        // Three modes. New: save icon on the main slot plus default header values. Edit: save icon
        // on the first alternate slot. View: a share icon, but only when the document has a number
        // and the share button permission is granted.
        if (viewType == 1) {   //新增
            setTitleName("新增库存调整单");
            // save(true) validates the header and sends it; on a validation failure it only shows
            // a toast.
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {  //保存
                save(true);
            });
            initDefault();
        }else if (viewType == 2) { //编辑

            setTitleName("库存调整单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));

        } else {
            setTitleName("库存调整单");
            setTitleDjbh(djbh);
            //需要给标题右侧设置图标
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionsDTOS = PermissionUtil.getDocumentPermission(isMdKctz?"MSA5007":"MSA143");
            if (permissionsDTOS!=null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : permissionsDTOS) {
                    if ("QX56".equals(permissionsDTO.getButtonCode())) { // 查看页 分享
                        if (permissionsDTO.isHasPermission()) {
                            if (!TextUtils.isEmpty(djbh)) {
                                setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                    // totalNum formatted with three decimals goes into the
                                    // piece-count line, and totalJe with two decimals into the
                                    // amount line. For example, totalNum 7 and totalJe 80 give the
                                    // formatted 7 and 80 values.
                                    String jeString = NumberUtils.fromat3(totalNum);
                                    String slString =  NumberUtils.fromat2(totalJe);
                                    List<String> list = new ArrayList<>();
                                    list.add("单号: "+djbh);
                                    list.add("渠道: "+qdmc);
                                    list.add("仓库: "+ckmc);
                                    if (!TextUtils.isEmpty(discount)) {
                                        list.add("折扣: "+ NumberUtils.fromat2(Double.parseDouble(discount)));
                                    }
                                    list.add("业务员: "+ygmc);
                                    list.add("价格选定: "+jgxdValue);
                                    list.add("件数: "+jeString);
                                    // Without price permission the amount is shown as a single
                                    // asterisk instead of the currency sign and number.
                                    list.add("金额: "+(!showPricePermission?"*":"\u00a5"+slString));
                                    ShareBasePopupWindow basePopupWindow=(ShareBasePopupWindow) new XPopup.Builder(AddKctzActivity.this).asCustom(new ShareBasePopupWindow(AddKctzActivity.this, "库存调整单",djbh,list,showPricePermission,true));
                                    basePopupWindow.show();
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 默认给个渠道 业务员 调整类型
     */
    private void initDefault() {
        // Starts the default-fill chain. For a warehouse document the adjustment type is preset to
        // code 000, the discount to 1, and a channel request with the default flag starts the
        // chain channel, then salesman, then adjustment type in getCommonFilterDefault. For a
        // store document the shop's info is requested and the chain starts at the salesman.
        if (!isMdKctz){  //仓存
            CommonFilterEntity.EntitiesDTO itemDto=new CommonFilterEntity.EntitiesDTO();
            itemDto.setName("未定义");
            itemDto.setCode("000");
            itemDto.setCheck(true);
            currentTzlxType.add(itemDto);
            headerBinding.tvDiscount.setText("1");
            // The type is set before the request because getCommonFilterDefault decides which
            // header field to fill by reading this field.
            type=41;
            mPresenter.getCommonFilter(""+type, filterIndex,15,currentConditions,false,true);
        }else{
            mPresenter.getKehuInfo(UserManager.getSYUserShopCode());
            type=8;  //按业务员的查询
            mPresenter.getCommonFilter(""+type, filterIndex,15,currentConditions,false,true);
        }
    }

    /**
     * Radio changes, keyboard search and the drawer's search, cancel and ensure buttons are all
     * wired here.
     */
    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        //监听搜索
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other editor actions fall through
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索业务
                    search();
                    return true;
                }
                return false;
            }
        });
        //设置监听
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Snapshot of the current selection for the cancel button. The check on the first
                // radio tab rebuilds the full list through onCheckedChanged, and clearing the
                // search box starts each opening without a typed keyword.
                drawerBackup=currentTypeList()==null?new ArrayList<>():new ArrayList<>(currentTypeList());
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
            }
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
               // Closing the drawer by swipe or back also releases the guard, so header fields can
               // open it again.
               isDrawer=false;
            }
            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // Display names feed the price-selection list. Their callback also starts the goods detail
        // request for documents that are not new.
        mPresenter.getDisplayNames("1");
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    /**
     * Refresh is turned off at first; the layout is used for paging, and onRefresh is called
     * directly by header clicks and search.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(layoutManager);
        resultAdapter=new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);  //第一次进入是不可以刷新的 由于筛选条件
        resultAdapter.setOnItemClickListener(this);

    }
    /**
     * Returns true as soon as the header date, the channel text or any goods row is present.
     * addHeaderView puts today's date into the header, so the first check normally already returns
     * true.
     */
    private boolean isHaveData(){
        String time = headerBinding.tvTime.getText().toString();
        if (!TextUtils.isEmpty(time)){
            return true;
        }
        String qd = headerBinding.tvQd.getText().toString();
        if (!TextUtils.isEmpty(qd)){
            return true;
        }
        if (adapter!=null&&adapter.getData().size()>0){
            return true;
        }
        return false;
    }

    /**
     * Hides the keyboard, switches to the full-list tab, merges the typed text into the filter
     * JSON under KeyWords and reloads page 1. For example, {"QDDM":"01"} and the text ab give
     * {"QDDM":"01","KeyWords":"ab"}. The keyword stays until a header click replaces
     * currentConditions.
     */
    public void search() {
        //点击搜索 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String keyWords = binding.edtSearch.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords",keyWords);
        currentConditions=jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * In view mode the screen closes at once. In new or edit mode, if isHaveData finds anything,
     * the save-or-quit dialog is shown instead. The result code is 0, with the mode in the type
     * extra.
     */
    @Override
    public void onBackPressed() {
        if(viewType!=0){
            boolean haveData = isHaveData();
            if (haveData){
                showDialog();
                return;
            }
        }
        Intent intent=new Intent();
        intent.putExtra("type",viewType);
        setResult(0,intent);
        finish();
    }

    /**
     * Save-and-quit runs save(true); the screen then closes only through the success callbacks.
     * Quit closes without saving. Cancel does nothing, so the dialog closes and the user stays on
     * the screen.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow formPriceAgreePopupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));
        formPriceAgreePopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        formPriceAgreePopupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        formPriceAgreePopupWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        formPriceAgreePopupWindow.show();
    }

    /**
     * Builds the header JSON. Each failed check shows a toast and returns empty text. With isShow
     * false it only validates and returns the JSON; startScan uses this as a gate. With true it
     * also sends header and details to saveCkpd.
     */
    private String save(boolean isShow) {
        JSONObject jsonObject=new JSONObject();
        //表示修改入库单
        if (!TextUtils.isEmpty(djbh)){
            jsonObject.put("djbh",djbh);
        }
        // Warehouse documents take the channel and warehouse from the drawer selections and
        // require both. The warehouse is checked first, then the channel text. Store documents
        // send the codes that showKehuInfo stored.
        if(!isMdKctz){
            //获取渠道
            if (currentSelectListQd!=null&&currentSelectListQd.size()>0){
                // The first selected channel wins. With no selection, the qdCode from the record
                // or the default chain is sent.
                CommonFilterEntity.EntitiesDTO newdto = currentSelectListQd.get(0);
                qdCode=newdto.getCode();
            }
            jsonObject.put("qddm",qdCode);
            if(currentSelectListCk==null||currentSelectListCk.size()==0){
                baseShowToast("请选择仓库");
                return "";
            }
            if (currentSelectListCk!=null&&currentSelectListCk.size()>0){
                CommonFilterEntity.EntitiesDTO newdto = currentSelectListCk.get(0);
                ckdm=newdto.getCode();
            }
            jsonObject.put("dm2",ckdm);
            String qdNewMC = headerBinding.tvQd.getText().toString();
            if (TextUtils.isEmpty(qdNewMC)){
                baseShowToast("请选择渠道");
                return "";
            }
        }else{
            jsonObject.put("qddm",qdCode);
            jsonObject.put("dm2",ckdm);
        }
        // Date, salesman and adjustment type are checked in that order; only the first missing one
        // is reported.
        String rq = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(rq)){
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq",rq);
        if(currentSelectListYwy==null||currentSelectListYwy.size()==0){
            baseShowToast("请选择业务员");
            return "";
        }
        if(currentTzlxType==null||currentTzlxType.size()==0){
            baseShowToast("请选择调整类型");
            return "";
        }
        jsonObject.put("ygdm",currentSelectListYwy.get(0).getCode());
        jsonObject.put("dm1",  currentTzlxType.get(0).getCode());
        // The header discount is sent as text exactly as shown, without parsing.
        jsonObject.put("byzd12",  headerBinding.tvDiscount.getText().toString());
        String  bzjjmc= headerBinding.tvNote.getText().toString();
        jsonObject.put("bz",TextUtils.isEmpty(bzjjmc)?"":bzjjmc);
        String key = valueEntity.getKey();
        LogUtils.i("选择的价格======"+key);
        // Refreshes xdjg from the chosen key. A key that is not one of the eight price names
        // leaves the previous xdjg in place.
        getJgxd(key);
        jsonObject.put("byzd1",xdjg);
        jsonObject.put("zdr",jzr);
        String s = jsonObject.toJSONString();
        if (isShow){
            // The details are built from the current rows together with deleteList and
            // deleteMainList, so removals are sent in the same call as the header.
            String updateCkpd = DataManageUtils.getDetailKctz(adapter.getData(),deleteList,deleteMainList);
            mPresenter.saveCkpd(s,updateCkpd);
        }
        return s;
    }


    /**
     * After a delete, other screens are told to reload through DocRefreshEvent, and the next
     * document in docStatusList opens in view mode. With position 3 in a list of 5, index 4 opens;
     * with position 4 nothing is left, so the result is 201. This screen closes in both cases.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition++;
        Intent intent = new Intent(this, AddKctzActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            MatchListBean.DataBean item = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("IS_MDDOC", isMdKctz);
            intent.putExtra("djbh", item.getDjbh());
            intent.putExtra("jzr", item.getZdr());
            intent.putExtra("type", 0);
            // The start is delayed by 100 ms and uses a slide animation; finish() below runs
            // before the delayed start.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);
        }else{
            setResult(201);
        }
        finish();
    }

    /**
     * Documents that are not new start loading their goods at this point, after the display names
     * have arrived.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNames) {
        if (viewType!=1){
            getList();
        }
        KeyValueEntity entity;
        if (displayNames!=null&&displayNames.size()>0){
            for (int i = 0; i < displayNames.size(); i++) {
                String paramDisplay = displayNames.get(i).getParamDisplay();
                String paramName = displayNames.get(i).getParamName();
                // Only the eight price parameter names are kept, stored with upper-case keys.
                switch (paramName.toUpperCase()) {
                    case "JJ1":
                    case "JJ2":
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                    case "BZJJ":
                    case "BZSJ":
                        entity = new KeyValueEntity();
                        entity.setKey(paramName.toUpperCase());
                        entity.setValue(paramDisplay);
                        keyValues.add(entity);
                        break;
                }
            }
        }
        // The first entry whose key passes the price permission check becomes the default
        // selection. For example, if JJ1 is denied and JJ2 is allowed, JJ2 is shown and xdjg
        // becomes 2.
        if (keyValues.size()>0){
            for (KeyValueEntity keyValue : keyValues) {
                String key = keyValue.getKey();
                if (PermissionUtil.checkPricePermission(key)){
                    getJgxd(key);
                    headerBinding.tvJgxd.setText(keyValue.getValue());
                    valueEntity.setKey(keyValue.getKey());
                    valueEntity.setValue(keyValue.getValue());
                    break;
                }
            }
        }
    }
    /**
     * Runs after a warehouse is confirmed in the drawer, and fills discount, price selection and
     * salesman from that warehouse.
     */
    @Override
    public void showWarehouse(MatchWarehouseBean warehouseBean) {  //选择仓库带的信息
        if (warehouseBean!=null){
            MatchWarehouseBean.DataBean data = warehouseBean.getData();
            if (data!=null){
                //获取折扣
                double zk = data.getZk();
                //这是价格选定方式
                String jgsd = data.getJgsd(); //取数据字典里的值
                isJs = data.getByzd1(); //取数据字典里的值  0或 1 表示调价
                // A discount of 0 is treated as missing and shown as 1.
                if (zk==0){
                    zk=1;
                }
                headerBinding.tvDiscount.setText(""+zk);
                // The warehouse's price name is turned into xdjg, and that digit is used as a
                // position in keyValues. For example, SJ1 gives 4, and keyValues.get(4) is
                // selected. A digit outside the list, or text that is not a number, ends in the
                // catch, and the raw name is shown.
                getJgxd(jgsd);
                try {
                    // 尝试将字符串转换为整数
                    int num = Integer.parseInt(xdjg);  //去取相应的定价选定明细 注意和上面接口返回值结合分析
                    KeyValueEntity keyValueEntity = keyValues.get(num);
                    keyValueEntity.setSelected(true);
                    headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                    valueEntity.setSelected(true);
                    valueEntity.setKey(keyValueEntity.getKey());
                    valueEntity.setValue(keyValueEntity.getValue());
                } catch (Exception e) {
                   // 无法转换为整数时的处理代码
                    headerBinding.tvJgxd.setText(jgsd);
                }
                // The salesman selection is replaced only when the warehouse returns both a code
                // and a name.
                String ygdm = data.getYgdm();
                ygmc = data.getYgmc();
                if (!TextUtils.isEmpty(ygdm)&&!TextUtils.isEmpty(ygmc)){
                    headerBinding.tvYwy.setText(ygmc);//业务员回写
                    CommonFilterEntity.EntitiesDTO itemDto=new CommonFilterEntity.EntitiesDTO();
                    itemDto.setName(ygmc);
                    itemDto.setCode(ygdm);
                    itemDto.setCheck(true);
                    currentSelectListYwy.clear();
                    currentSelectListYwy.add(itemDto);
                }

            }else {
                // Without warehouse data the discount resets to 1 and the first price choice is
                // shown.
                headerBinding.tvDiscount.setText("1");
                KeyValueEntity keyValueEntity = keyValues.get(0);
                headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                valueEntity.setKey(keyValueEntity.getKey());
                valueEntity.setValue(keyValueEntity.getValue());
                isJs="0";
            }
        }
    }
    //在二级界面需要更新数据
    @Override
    public void updateResult() {
        //刷新数据 如果删除过条目
        if (deleteList.size()>0){
            // Drops from mList each SKU matching a deleteList entry on goods code, colour code and
            // size code. The inner break removes each existing line at most once. deleteList is
            // then emptied, the list is redrawn and the loading state hidden.
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> allSkuListIterator = mList.iterator();
            while (allSkuListIterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean existingSku = allSkuListIterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean newSku : deleteList) {
                    if (newSku.getSpdm().equals(existingSku.getSpdm()) &&
                            newSku.getGg1dm().equals(existingSku.getGg1dm()) &&
                            newSku.getGg2dm().equals(existingSku.getGg2dm())) {
                        allSkuListIterator.remove();
                        break; // 跳出内循环，继续遍历 allSkuList
                    }
                }

            }
            // Emptied here so the same removals are not applied twice.
            deleteList.clear();
        }
        adapter.notifyDataSetChanged();
        baseHideLoading();
    }

    /**
     * 初始化数据
     */
    private void initRecyclerView() {
        // The adapter gets the three price permissions before any data arrives. In view mode, or
        // when noticeType is not 0, the rows use show type 0; otherwise 1.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(manager);
        adapter=new WholesaleMainAdapter(list);
        adapter.setShowMatch(true);
        adapter.setPermission(showBzjPermission,showPricePermission,editPricePermission);
        if (viewType == 0) {   //查看
            adapter.setShowType(0);
        }else{
            adapter.setShowType(noticeType == 0 ? 1 : 0);
        }
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        //如果是点击新增的按钮 就没法加载更多
        if (TextUtils.isEmpty(djbh)){
            // A document without a number has no saved rows to page through, so load more is
            // turned off.
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        // The lock tab reopens the quantity editor. The cached goods detail is reused when
        // present; otherwise every SKU of the goods code is requested in one page of
        // Integer.MAX_VALUE size, and showGoodsDetailList opens the popup.
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
                if (viewType==0){
                    return;
                }
                //发送请求 请求单条商品明细
                if (goodCarMap.containsKey(selectBean.getSpdm())){
                    SyGoodsDetailEntity goodsDetailEntity = goodCarMap.get(selectBean.getSpdm());
                    //防止下 两次改动
                    showBottomGoodsDetail(goodsDetailEntity,selectBean,true);
                }else{
                    mPresenter.getGoodsDetailList(1,Integer.MAX_VALUE,selectBean.getSpdm(),"",TextUtils.isEmpty(sddm)?UserManager.getSYUserShopCode():sddm,"zbdj",TableName,TextUtils.isEmpty(ckdm)?"":ckdm,TextUtils.isEmpty(xdjg)?"":xdjg,headerBinding.tvDiscount.getText().toString(),qdCode,TextUtils.isEmpty(djbh)?"":djbh,selectBean);
                }
            }
        });
        // The header is added before the footer. Header inflation creates headerBinding, which the
        // footer and later code need.
        addHeaderView();
        addFooterView();
    }

    /**
     * Removes any earlier footer first, so repeated calls do not stack footers. The footer shows
     * the document number and the jzr text from the intent.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        // 加载 Footer 布局
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footerView.findViewById(R.id.tv_delivery_note_number);
        TextView cushTv = footerView.findViewById(R.id.tv_producer);
        TextView tv_note_title = footerView.findViewById(R.id.tv_note_title);
        TextView ivProducer = footerView.findViewById(R.id.tv_producer_title);
        tv_note_title.setText("库存调整单号");
        ivProducer.setText("制单人");
        deliveryTv.setText(djbh);
        cushTv.setText(jzr);
        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * 数据初始化
     */
    public void addHeaderView() {
        // Replaces any earlier header and inflates a new binding. Store documents hide the channel
        // and warehouse rows because those come from the shop's info.
        adapter.removeAllHeaderView();
        // 加载 Header 布局
        headerBinding = HeaderKctzAddBinding.inflate(this.getLayoutInflater());
        if (isMdKctz){
            headerBinding.llQd.setVisibility(View.GONE);
            headerBinding.llCk.setVisibility(View.GONE);
        }
        // Today's date is the default; setTopDetail overwrites it with the record's date for
        // existing documents.
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        // In view mode the edit row is hidden, and the more-actions menu is chosen from the listed
        // document's status and the granted buttons. In other modes the header fields get click
        // listeners.
        if (viewType == 0) { //如果是查看单子的状态 要现实右上角的图标和标签
            headerBinding.llEdit.setVisibility(View.GONE);
            if (docStatusList!=null&&docStatusPosition!=-1&&docStatusList.size()>docStatusPosition){
                MatchListBean.DataBean item = docStatusList.get(docStatusPosition);
                MatchListBean.RjStatus status = item.getStatus();
                //需要给标题右侧设置图标
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionsDTOS = PermissionUtil.getDocumentPermission(isMdKctz ? "MSA5007" : "MSA143");
                if (permissionsDTOS != null) {
                    // Two label lists are built from the same permissions: acceptance, edit and
                    // delete for drafts, and record and reverse review for accepted documents.
                    draftList = new ArrayList<>();
                    recordList = new ArrayList<>();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : permissionsDTOS) {
                        if ("QX57".equals(permissionsDTO.getButtonCode())) { //验收
                            if (permissionsDTO.isHasPermission()) {
                                draftList.add("验收");
                            }
                        }
                        if ("QX48".equals(permissionsDTO.getButtonCode())) { //修改
                            if (permissionsDTO.isHasPermission()) {
                                draftList.add("修改");
                            }
                        }
                        if ("QX11".equals(permissionsDTO.getButtonCode())) { // 删除
                            if (permissionsDTO.isHasPermission()) {
                                draftList.add("删除");
                            }
                        }
                    }
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : permissionsDTOS) {
                        if ("QX58".equals(permissionsDTO.getButtonCode())) { //记账
                            if (permissionsDTO.isHasPermission()) {
                                recordList.add("记账");
                            }
                        }
                        if ("QX72".equals(permissionsDTO.getButtonCode())) {  //反审核
                            if (permissionsDTO.isHasPermission()) {
                                recordList.add("反审");
                            }
                        }
                    }
                    // Only one menu is set up per status. An already recorded document gets no
                    // menu, and its right icon is hidden.
                    if (status == MatchListBean.RjStatus.DRAFT) { //表示草稿

                        initMorePopup(draftList);
                    }
                    if (status == MatchListBean.RjStatus.ACCEPTANCE) {
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已验收");
                        initMorePopup(recordList);
                    } else if (status == MatchListBean.RjStatus.RECORD) {
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已记账");
                        goneRightImg();
                    }
                }
            }

        } else {
            //添加点击监听
            initClick();
        }
        // The header is added to the adapter only after its visibility and listeners are set.
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }
    /**
     * Builds a dimmed drop-down listing dateList and binds it to the title's right icon. The
     * divider is hidden under the last label. eventAdapter is kept so refreshStatusLayout can swap
     * the labels later.
     */
    private void initMorePopup(List<String> dateList) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rvDocEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvDocEvent.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, dateList) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_event, item);
                // Compares the item's position with the list size, so only the last row loses its
                // divider.
                holder.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };
        rvDocEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                // The tap only acts when the position and the stored document position both fit
                // their lists. The action is then chosen by the label text.
                if (data.size() > position && docStatusList != null && docStatusList.size() > docStatusPosition) {
                    MatchListBean.DataBean item = docStatusList.get(docStatusPosition);
                    // Delete, accept, record and reverse review each ask for confirmation first.
                    // Edit switches modes at once.
                    String event = (String) data.get(position);
                    if ("修改".equals(event)) {
                        eventEdit();
                    } else if ("删除".equals(event)) {
                        //删除单据
                        DialogUtil.showConfirmDialog(AddKctzActivity.this,"温馨提示","此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteCkpd(djbh);
                            }
                        });
                    } else if ("验收".equals(event)) {
                        //验收单据
                        DialogUtil.showConfirmDialog(AddKctzActivity.this,"温馨提示","该单据是否真的验收吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                acceptance(item);
                            }
                        });
                    }else if ("记账".equals(event)) {
                        //记账单据
                        DialogUtil.showConfirmDialog(AddKctzActivity.this,"温馨提示","该单据是否真的记账吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                revoke(item);
                            }
                        });
                    }else if ("反审".equals(event)) {
                        //反审单据
                        DialogUtil.showConfirmDialog(AddKctzActivity.this,"温馨提示","该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reverseApproval(item);
                            }
                        });
                    }
                }
            }
        });
        // The drop-down is shifted 56 dp to the left of the icon.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56), 0));
    }
    /**
     * Turns view mode into edit mode. Every row becomes editable and every SKU is marked
     * unchanged, so later edits can be told apart when the details are sent. The save icon takes
     * the first alternate slot, the other icons are hidden, and header clicks are wired.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : adapter.getData()) {
            datum.setEdit(true);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : datum.getSku()) {
                skuBean.setState(STATE_UN);  //修改组成数据
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
            save(true);
        });
        //隐藏查看
        goneRightImg();
        goneRightImgV2();
        initClick();
    }
    /**
     * Goes back to view mode after a status change. The rows lock, and the first alternate icon
     * slot holding the save button is hidden.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : adapter.getData()) {
            datum.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }
    /**
     * 记账
     */
    private void revoke(MatchListBean.DataBean item) {
        // The time rule is read from shared preferences with 1 as default. Rules 0 and 1 open the
        // calendar with the document's date, 2 records with the current time, and 3 with the
        // document's date. Any other rule value does nothing.
        timeType=1;
        String s = SPUtils.getInstance().getString("time_rule","1");
        LogUtils.i("=="+"acceptance==="+s);
        if ("0".equals(s)){
            showTimeSelect(item,item.getRq(),s);
        }else if ("1".equals(s)){
            showTimeSelect(item,item.getRq(),s);
        } else if("2".equals(s)){ //当前系统日期
            mPresenter.revokeCkpd(item.getDjbh(),UserManager.getUserName(),DateUtils.getTime());
        }else if ("3".equals(s)){  //单据日期
            mPresenter.revokeCkpd(item.getDjbh(),UserManager.getUserName(),item.getRq());
        }
    }
    /**
     * 验收
     * @param item
     */
    private void acceptance(MatchListBean.DataBean item) {
        // Same rule handling as revoke, but timeType 0 makes a later calendar confirmation call
        // acceptCkpd.
        timeType=0;
        String s = SPUtils.getInstance().getString("time_rule","1");
        LogUtils.i("=="+"acceptance==="+s);
        if ("0".equals(s)){
            showTimeSelect(item,item.getRq(),s);
        }else if ("1".equals(s)){
            showTimeSelect(item,item.getRq(),s);
        } else if("2".equals(s)){ //当前系统日期
            mPresenter.acceptCkpd(item.getDjbh(),UserManager.getUserName(),DateUtils.getTime());
        }else if ("3".equals(s)){  //单据日期
            mPresenter.acceptCkpd(item.getDjbh(),UserManager.getUserName(),item.getRq());
        }

    }
    /**
     * Calendar, then a confirm popup, then the presenter call: the date the user picked travels
     * through showAlert into doTimeSelectApproval.
     */
    private void showTimeSelect(MatchListBean.DataBean item, String t,String rule) {
        CalendarBottomSheetDialogFragment newInstance = CalendarBottomSheetDialogFragment.newInstance(t,rule);
        newInstance.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String time) {
                //弹窗确认
                showAlert(item,time);
            }
        });
        newInstance.show(getSupportFragmentManager(),"CalendarBottomSheet");
    }
    /**
     * The popup shows the picked time; on confirm, the time is read back from the popup and not
     * from the calendar.
     */
    private void showAlert(MatchListBean.DataBean item,String time) {
        AlertTimeRulePopuWindow alertTimeRulePopuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(AddKctzActivity.this).asCustom(new AlertTimeRulePopuWindow(AddKctzActivity.this,time));
        alertTimeRulePopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doTimeSelectApproval(item,alertTimeRulePopuWindow);
            }
        });
        alertTimeRulePopuWindow.show();
    }
    /**
     * timeType set by acceptance or revoke decides which call is made; other values do nothing.
     */
    private void doTimeSelectApproval(MatchListBean.DataBean item, AlertTimeRulePopuWindow alertTimeRulePopuWindow) {
        if (timeType==0){
            mPresenter.acceptCkpd(item.getDjbh(),UserManager.getUserName(),alertTimeRulePopuWindow.getTime());
        }else if (timeType==1){
            mPresenter.revokeCkpd(item.getDjbh(),UserManager.getUserName(),alertTimeRulePopuWindow.getTime());
        }
    }
    /**
     * 反审核
     */
    private void reverseApproval(MatchListBean.DataBean item) {
        // Reverse review calls NetworkUtils directly instead of the presenter. A status of 1
        // reloads the header state through showSuccessFinish; any other status shows the server
        // message. A network failure only hides the loading state.
        baseShowLoading("");
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, item.getDjbh(), UserManager.getUserName(),DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity response) {
                baseHideLoading();
                if (response.getStatus()==1){
                    showSuccessFinish("反审成功");
                }else{
                    showErrorToast(response.getMessage());
                }
            }
            @Override
            public void onFailure(Throwable t) {
                baseHideLoading();
            }
        });
    }

    /**
     * 添加点击监听
     */
    private void initClick() {
        // Header row clicks all go to onClick, which returns early in view mode, so these
        // listeners only act while editing.
        headerBinding.llQd.setOnClickListener(this);
        headerBinding.llCk.setOnClickListener(this);
        headerBinding.llTzlx.setOnClickListener(this);
        headerBinding.llDiscount.setOnClickListener(this);
        headerBinding.llYwy.setOnClickListener(this);
        headerBinding.llJgxd.setOnClickListener(this);
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llNote.setOnClickListener(this);
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.llScan.setOnClickListener(this);
        headerBinding.llScanMore.setOnClickListener(this);
        headerBinding.llAddGoods.setOnClickListener(this);
    }
    /**
     * Opens the quantity editor for one goods row only when the goods detail has data. The current
     * quantities in mList are first copied into the matching size entries, so the editor starts
     * from what is already in the document.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity entity,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean,boolean isBooleanMap){
        if (entity!=null&&entity.getData()!=null&&entity.getData().size()>0) {
            //先改变状态  在开启编辑信息
            entity.setMiDetail(selectBean);
            //直接修改
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                // A match needs the goods code, colour name and colour code, and then size name
                // and size code. The quantities are cast to int, so 2.7 becomes 2.
                for (SyGoodsDetailEntity.DataBean data : entity.getData()) {
                    if (data.getGoodsCode().equals(skuBean.getSpdm())&&
                            skuBean.getGg1mc().equals(data.getGg1mc())&&
                            skuBean.getGg1dm().equals(data.getGg1dm())){
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : data.getSizeinfo()) {
                            //有
                            if (sizeinfoBean.getGg2mc().equals(skuBean.getGg2mc())&&
                                    sizeinfoBean.getGg2dm().equals(skuBean.getGg2dm())
                            ){
                                sizeinfoBean.setSelectCount((int) skuBean.getSl());
                                sizeinfoBean.setSl_1((int) skuBean.getSl_1());
                            }
                        }

                    }
                }
            }
            BottomGoodsEditPopuWindown popuWindown =(BottomGoodsEditPopuWindown) new XPopup.Builder(AddKctzActivity.this).asCustom(new BottomGoodsEditPopuWindown(AddKctzActivity.this,entity,showPricePermission));
            popuWindown.show();
            // Type 3 is set after show() is called on the popup.
            popuWindown.setType(3);
            // On confirm, the row is rebuilt, the totals are recalculated and the change is sent
            // to the server before the list is redrawn and the popup closed.
            popuWindown.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity shopCartList ) {
                    LogUtils.i("购物车确认");
                    editBottomData(shopCartList,selectBean);
                    showTotalNumAndJe();
                    autoUpdata();
                    adapter.notifyDataSetChanged();
                    if (popuWindown!=null){
                        popuWindown.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 在popu修改的
     */
    private void editBottomData( SyGoodsDetailEntity shopCartList,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean) {

        // The confirmed entity is cached under its goods code so the next edit of this row reuses
        // it. The row's grid and totals are then rebuilt from scratch.
        goodCarMap.put(shopCartList.getMiDetail().getSpdm(),shopCartList);
        List<SyGoodsDetailEntity.DataBean> list = shopCartList.getData();
        //输入另一个明细 二维数组
        mainBean.setJe(0);
        // The row's quantity and amount restart at 0 and are summed again below. The grid is
        // cleared, and its first row starts with the colour-size header cell.
        mainBean.setSl(0);
        List<List<Object>> detailList = mainBean.getGoodsSkuDetails();
        detailList.clear();
        List<Object> firstEntityList = new ArrayList<>();
        Collections.addAll(firstEntityList,"颜色尺码");
        detailList.add(firstEntityList);  //存放头
        // 以y轴为基准
        Map<String, Integer> mapSizeInfo = new HashMap<>();
        // Only sizes with a count above 0 become columns. A size name that appears under several
        // colours keeps the last position value, and a position that is not numeric makes parseInt
        // throw.
        for (SyGoodsDetailEntity.DataBean dataBean : list) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();  //最终得到的尺码
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean : sizeinfo) {
                if (bean.getSelectCount()>0){
                    mapSizeInfo.put(bean.getGg2mc(), Integer.parseInt(bean.getGgwz2()));  //尺码名称 尺码值
                }
            }
        }
        //添加尺码

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Both branches sort size names by their numeric position; the stream form needs API
            // 24. For example, M at 2 and S at 1 give the header row colour-size, S, M.
            List<String> names = mapSizeInfo.entrySet()
                    .stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            //获取到尺码
            firstEntityList.addAll(names);
        } else {
            List<String> names = new ArrayList<>(mapSizeInfo.keySet());
            Collections.sort(names, (a, c) -> mapSizeInfo.get(a).compareTo(mapSizeInfo.get(c)));
            firstEntityList.addAll(names);
        }

        //遍历
        for (SyGoodsDetailEntity.DataBean data : list) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = data.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {  // 构建二维数组 最终提交的是全部提交
                // totalSl restarts for each size, so each cell adds only its own count to the row
                // total.
                int totalSl = 0;
                String spdm = data.getGoodsCode();
                String spmc = data.getGoodsName();
                if (sizeinfoBean.getSelectCount()!=0){
                    // 先判断 明细里面有没有
                    String gg1mc = data.getGg1mc();  //颜色
                    String gg2mc = sizeinfoBean.getGg2mc(); //尺码
                    // A new SKU line is created only when no matching line exists yet for this
                    // goods code and size.
                    boolean haveSubmitList = DataManageUtils.haveSubmitList(sizeinfoBean, spdm, mList,mainBean);  //没有的时候 就添加
                    if (!haveSubmitList){
                        LogUtils.i(spmc+"  添加新的上传商品明细"+gg1mc+gg2mc+sizeinfoBean.getSelectCount());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean itemBean =new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        itemBean.setState(STATE_INS);
                        itemBean.setSl(sizeinfoBean.getSelectCount());
                        itemBean.setSpmc(spmc);
                        itemBean.setSpdm(spdm);
                        itemBean.setGg1mc(sizeinfoBean.getGg1mc());
                        itemBean.setGg1dm(sizeinfoBean.getGg1dm());
                        itemBean.setGg2mc(sizeinfoBean.getGg2mc());
                        itemBean.setGg2dm(sizeinfoBean.getGg2dm());
                        itemBean.setJe(mainBean.getJe());
                        itemBean.setDj(mainBean.getDj());
                        itemBean.setBzj(mainBean.getBzj());
                        itemBean.setCkj(mainBean.getCkj());
                        itemBean.setZk(mainBean.getZk());
                        itemBean.setIsbh(mainBean.getIsbh());
                        // The line number is one above the current largest in mList; for example,
                        // a largest of 7 gives 8. It is computed before the line is added, so the
                        // next new line gets 9.
                        itemBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList)+1));
                        addMainList(itemBean);
                        mList.add(itemBean);  //必须生成后再添加  不然影响判断
                    }
                    // 数量
                    int columnCount = sizeinfoBean.getSelectCount();
                    // 获取行索引
                    int rowIndex = mainBean.getColorRowIndex(gg1mc);
                    // A colour without a row gets a new row holding just its name. The column is
                    // then found in the header row, and the row is padded with nulls up to that
                    // column so set() has a slot. For example, the row Red with column 2 becomes
                    // Red, null, null before the count is written.
                    if (rowIndex==-1){
                        List<Object> objects = new ArrayList<>();
                        objects.add(gg1mc);
                        detailList.add(objects);  //存放头
                        rowIndex=detailList.size()-1;
                    }
                    // 获取列索引
                    int colIndex = detailList.get(0).indexOf(gg2mc);
                    //判断当前行的列有没有达到要设置的列
                    while (detailList.get(rowIndex).size() <= colIndex) {
                        // 添加 null 值或其他默认值
                        detailList.get(rowIndex).add(null);
                    }
                    //最终需要提交的是二维数组
                    detailList.get(rowIndex).set(colIndex,columnCount);
                    totalSl=totalSl+columnCount;
                    //商品数量更改
                    mainBean.setSl(mainBean.getSl()+totalSl);
                    // The amount is recomputed from the unit price each time. For example, dj 10
                    // with counts 2 and 3 gives quantity 5 and amount 50.
                    mainBean.setJe(Double.parseDouble(mainBean.getDj())*mainBean.getSl());
                }
            }
        }
    }

    /**
     * Appends the line to the sku list of every row whose goods code matches; rows with other
     * codes are left alone.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
            if (mainBean.getSpdm().equals(skuBean.getSpdm())){
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = mainBean.getSku();
                sku.add(skuBean);
            }
        }
    }
    /**
     * 计算总数量和金额
     */
    private void showTotalNumAndJe() {
        // Recomputes all three totals from the rows and shows the totals bar. The style count is
        // the number of rows. For example, rows with quantity 5 and amount 50 and with 2 and 30
        // give 7, 80 and 2.
        if (headerBinding.llStoreTotal ==null){
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = adapter.getData();
        totalNum=0;
        totalJe=0;
        totalKs=0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : mainList) {
            int totalSl=mainBean.getSl();
            totalKs++;
            totalNum=totalNum+totalSl;
            totalJe=totalJe+mainBean.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        String s = NumberUtils.fromat2(totalJe);
        headerBinding.tvStoreJe.setText(showPricePermission?s:"*");
        headerBinding.tvStoreKs.setText(""+totalKs);
    }

    /**
     * 编辑校验
     */
    private boolean checkEdit() {
        // Returns true when something is missing, after showing the toast. Callers stop when it
        // returns true. Channel and warehouse are only required for warehouse documents.
        if (!isMdKctz){
            if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())){
                baseShowToast("请选择渠道");
                return true;
            }
            if (TextUtils.isEmpty(headerBinding.tvCk.getText().toString())){
                baseShowToast("请选择仓库");
                return true;
            }
        }
        if (TextUtils.isEmpty(headerBinding.tvDiscount.getText().toString())){
            baseShowToast("请填写折扣");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvJgxd.getText().toString())){
            baseShowToast("请选择价格选定");
            return true;
        }
        return false;
    }
    /**
     * 是否已有商品
     */
    private boolean checkListSize() {
        // True when goods rows exist. Channel, warehouse, discount and price selection are locked
        // then, because the prices of rows already added depend on them.
        if (adapter.getData().size()>0){
           return true;
        }
        return false;
    }
    /**
     * 编辑折扣
     */
    private void editPrice(int pos,String price,int listSize,int editType) {
        // Only position -1 is handled on confirm: the header discount is set to the popup's price
        // text. The listSize argument is not used here.
        EditFormPricePopupWindow editFormPricePopupWindow=(EditFormPricePopupWindow) new XPopup.Builder(AddKctzActivity.this).asCustom(new EditFormPricePopupWindow(AddKctzActivity.this,editType));
        editFormPricePopupWindow.setTitle("请输入折扣（0-1的小数）");
        editFormPricePopupWindow.setOldPrice(price);
        editFormPricePopupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (pos==-1){
                   headerBinding.tvDiscount.setText(editFormPricePopupWindow.price);
               }
            }
        });
        editFormPricePopupWindow.show();
    }
    /**
     * 选中时间
     *
     * @param mtv
     */
    public void setDate(final TextView mtv) {
        // Picks year, month and day between 1 January 2013 and 31 December 2050; Calendar months
        // start at 0, so 11 is December. The result is written into mtv.
        Calendar selectedDate = Calendar.getInstance();
        // 起始日期
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        // 结束日期
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mtv.setText(DateUtils.getDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(this.getMContext(), 8))// 滚轮文字大小
                .setOutSideCancelable(true)
                .isCyclic(true)// 是否循环滚动
                .setSubmitColor(this.getResources().getColor(R.color.them_blue))// 确定按钮文字颜色
                .setCancelColor(this.getResources().getColor(R.color.text_color_3F87FF))// 取消按钮文字颜色
                .setBgColor(this.getResources().getColor(R.color.white))// 滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // The picker is shown only when it produced a dialog; the dialog is moved to the bottom
        // with a slide animation and a 0.3 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // FrameLayout样式布局参数
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim); // 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM); // 改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }
    /**
     * 选择价格选定
     */
    private void showCheckPopup() {
        // The chosen entry replaces valueEntity. xdjg is not updated here but the next time
        // getJgxd runs on the key.
        PricePopupWindow popup = (PricePopupWindow) new XPopup.Builder(AddKctzActivity.this).asCustom(new PricePopupWindow(AddKctzActivity.this,keyValues));
        popup.setTitle("请选择选定价格");
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup!=null&&popup.entity!=null){
                    LogUtils.i(popup.entity.getValue()+"==="+popup.entity.getKey());
                    valueEntity=popup.entity;
                    headerBinding.tvJgxd.setText(popup.entity.getValue());
                }
            }
        });
        popup.show();
    }
    /**
     * 输入备注
     */
    public void showMyDialog() {
        // The popup opens with the current note, and confirm copies the edited text back into the
        // header.
        NotePopuWindown notePopuWindown = (NotePopuWindown) new XPopup.Builder(AddKctzActivity.this).asCustom(new NotePopuWindown(AddKctzActivity.this,headerBinding.tvNote.getText().toString()));
        notePopuWindown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notePopuWindown!=null){
                    String note = notePopuWindown.getNote();
                    headerBinding.tvNote.setText(note);
                }
            }
        });
        notePopuWindown.show();
    }
    /**
     * Empties only the flat SKU list; the adapter rows stay.
     */
    public void clearList(){
        mList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Empties the drawer list in place, so resultAdapter, which shares it, shows nothing until the
     * next page arrives.
     */
    public void clearFilterList(){
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * xdjg is refreshed first so every request below carries the current price selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getJgxd(valueEntity.getKey());
        // Add-goods result: an empty result means the goods were stored in the local goods table,
        // read here and merged by showGoodsPriceList2. Otherwise the result text is sent for
        // pricing. Both paths push the merged rows to the server afterwards.
        if (resultCode == RESULT_OK&&requestCode==202) {
            String result = data.getStringExtra("reuslt_goods_car");
            isAutoSave=true;
            if (TextUtils.isEmpty(result)){
                //就从本地获取
                List<GoodsDetailBean> userDaoUtilsAll = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (userDaoUtilsAll!=null){
                    LogUtils.i("选择的商品数量====="+userDaoUtilsAll.size());
                    showGoodsPriceList2(userDaoUtilsAll);
                }
            }else{
                mPresenter.getGoodPriceList(result,"","","0",false,djbh,TableName,qdCode,ckdm,xdjg,headerBinding.tvDiscount.getText().toString());
            }
        }else if (resultCode == RESULT_OK&&requestCode==REQUEST_CODE_SCAN) {  //单扫
            if (data != null) {
                LogUtils.i("单扫返回信息=========");
                String result = CameraScan.parseScanResult(data);
                // A single scan becomes a one-item array, for example
                // [{"sptm":"<code>","sl":"1","syfs":"sm"}], and is priced with the scan flag set
                // so failures play the sound.
                JSONArray externalArrayList=new JSONArray();
                JSONObject externaObj= new JSONObject();
                externaObj.put("sptm",result);
                externaObj.put("sl","1");
                externaObj.put("syfs","sm");
                externalArrayList.add(externaObj);
                isAutoSave=true;
                mPresenter.getGoodPriceList(externalArrayList.toJSONString(),"","","0",true,djbh,TableName,qdCode,ckdm,xdjg,headerBinding.tvDiscount.getText().toString());
            }
        }else if (resultCode == RESULT_OK&&requestCode==REQUEST_CODE_SCAN_CONTINUOUS) {  //连扫扫到的数据
            if (data != null) {
                // A continuous scan returns text that is passed straight through, with the
                // warehouse code also given as the second argument. isLxsm makes the merge leave
                // the line state unset.
                String result = data.getStringExtra(CameraScan.SCAN_RESULT);
                if (result!=null){
                    isLxsm=true;
                    mPresenter.getGoodPriceList(result,ckdm,"","0",true,djbh,TableName,qdCode,ckdm,xdjg,headerBinding.tvDiscount.getText().toString());
                }
            }
        }
    }

    /**
     * 切换全部商品
     */
    private void switchAllGoods() {
        // Flips the expand state of every row together and changes the switch icon to match.
        isShowDetail=!isShowDetail;
        LogUtils.i("======isShowDetail===="+isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail?R.mipmap.ic_switch_open :R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
            mainBean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示数据
     * @param userDaoUtilsAll
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> userDaoUtilsAll) {
        // The local goods table is emptied right after its rows were read, so the same goods are
        // not merged twice.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (userDaoUtilsAll!=null&&userDaoUtilsAll.size()>0){
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainBeanList=new ArrayList<>();
            Map<String,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList=new HashMap<>();
            for (GoodsDetailBean dataDTO : userDaoUtilsAll) {
                // Goods that already exist in the list, as judged by DataManageUtils.haveMlist,
                // are skipped here. Goods seen earlier in this batch get an extra SKU line, and
                // their quantity and amount are added to the row.
                if (!DataManageUtils.haveMlist(dataDTO, adapter,mList)) { //判断主列表是否存在
                    // 判断临时 list中是否存在
                    if (newList.containsKey(dataDTO.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean = newList.get(dataDTO.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean itemBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        itemBean.setState(STATE_INS);
                        itemBean.setGg1mc(dataDTO.getGg1_mc());
                        itemBean.setGg1dm(dataDTO.getGg1_dm());
                        itemBean.setGg2mc(dataDTO.getGg2_mc());
                        itemBean.setGg2dm(dataDTO.getGg2_dm());
                        itemBean.setGgwz2(dataDTO.getGgwz2());
                        itemBean.setSpdm(dataDTO.getSpdm());
                        itemBean.setSpmc(dataDTO.getSpmc());
                        itemBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList)+1));
                        itemBean.setSl(dataDTO.getSl());
                        if (mainBean!=null){
                            mainBean.getSku().add(itemBean);
                            mainBean.setSl(mainBean.getSl() + dataDTO.getSl());
                            mainBean.setJe(mainBean.getJe() + dataDTO.getJe());
                        }
                        mList.add(itemBean);
                        continue;
                    }
                    //主列表先添加 在将updatelist复制到 视图列表
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean =new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                    // A new row is built from the first record of a goods code. The remaining
                    // records of that code are attached by the branch above.
                    mainBean.setEdit(isEdit);
                    mainBean.setSwitch(isShowDetail);
                    mainBean.setBzj(dataDTO.getBzj());
                    mainBean.setCkj(""+dataDTO.getCkj());
                    mainBean.setDj(""+dataDTO.getDj());
                    mainBean.setJe(dataDTO.getJe());
                    mainBean.setSl(dataDTO.getSl());
                    mainBean.setSpmc(dataDTO.getSpmc());
                    mainBean.setSpdm(dataDTO.getSpdm());
                    mainBean.setZk(""+dataDTO.getZk());
                    mainBean.setSmall_img( dataDTO.getSmall_img());
                    mainBean.setBig_img(dataDTO.getBig_img());
                    mainBean.setIsbh(dataDTO.getIsbh());
                    mainBean.setZjf(dataDTO.getZjf());
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList=new ArrayList<>();
                    //sku先添加 加入到temp列表 在更新到 主列表
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean itemBean =new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    itemBean.setState(STATE_INS);
                    itemBean.setGg1mc(dataDTO.getGg1_mc());
                    itemBean.setGg1dm(dataDTO.getGg1_dm());
                    itemBean.setGg2mc(dataDTO.getGg2_mc());
                    itemBean.setGg2dm(dataDTO.getGg2_dm());
                    itemBean.setGgwz2(dataDTO.getGgwz2());
                    itemBean.setSpdm(dataDTO.getSpdm());
                    itemBean.setSpmc(dataDTO.getSpmc());
                    itemBean.setSl(dataDTO.getSl());
                    itemBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList)+1));
                    skuBeanList.add(itemBean);
                    mainBean.setSku(skuBeanList);
                    mList.add(itemBean);
                    newList.put(dataDTO.getSpdm(),mainBean);
                    // New rows go to the front, so the last new goods code in the batch ends up
                    // first. For example, records A, A, B give rows B, then A with two lines.
                    mainBeanList.add(0,mainBean); //默认第一个
                }
            }
            //主列表修改完数据 在更新adapter
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = DataManageUtils.transformMiDetailData(mainBeanList);
            // The converted rows are inserted at the top of the existing list, and the totals are
            // recalculated from all rows.
            adapter.addData(0,mainList);
            adapter.notifyDataSetChanged();
            //计算总数量和金额
            showTotalNumAndJe();
            if (isAutoSave){
                hideLoading();
                autoUpdata();
            }
            // The flags are reset only after a non-empty batch.
            isLxsm=false; //连扫用完后 置为false
            isAutoSave=false; //连扫用完后 置为false
        }else{
            LogUtils .i("============");
            // Reached when the local table held no rows; the flags stay as they were.
            showToast("没有对应的商品信息");
        }
    }



    @Override
    public KctzPresenter initPresenter() {
        return new KctzPresenter();
    }

    /**
     * Requests one page of 20 goods rows of this document; the last argument is 1 in view mode and
     * 0 otherwise.
     */
    public  void getList(){
        mPresenter.getCkpdDetail(""+index,"20",djbh,viewType==0?"1":"0");
    }
    public void getFilterList(){
        LogUtils.i(currentConditions);
        // The adjustment type list comes from the POS filter call; other kinds use the common
        // filter, with type 400 sent as 4.
        if (type==56){
            mPresenter.getPosCommonFilter(""+type, filterIndex,15,currentConditions,false,false);
        }else{
            mPresenter.getCommonFilter((type==400?"4":type)+"", filterIndex,15,currentConditions,false,false);
        }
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
     * These callbacks act only on the drawer's refresh layout; the goods list is finished inside
     * setBottomDetail.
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
     * A successful state change only reloads the header state; the screen stays open.
     */
    @Override
    public void showSuccessFinish(String message) {
        refreshStatus();
    }

    /**
     * Asks for page 1 with size 1 and the flag 1. showRejectedDetail treats operation 1 as a
     * header state refresh.
     */
    private void refreshStatus() {
        mPresenter.getCkpdDetail("1","1", djbh, "1");
    }

    /**
     * Merges priced goods from a scan or from add-goods into the list, then hides the loading
     * state on every path.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity listEntity, boolean isScan) {
        if (listEntity!=null){
            List<SyShowPriceListEntity.DataBean> data = listEntity.getData();
            if (data!=null&&data.size()>0){
                // 判断 gg1_dm gg2_dm 是否为空
                for (SyShowPriceListEntity.DataBean newDto : data) {
                    // One item without a colour or size code rejects the whole batch: a toast is
                    // shown, the failure sound plays for scans, and both flags reset.
                    if (TextUtils.isEmpty(newDto.getGg1_dm())||TextUtils.isEmpty(newDto.getGg2_dm())){
                        showToast("条码无效");
                        hideLoading();
                        if (isScan){
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        isLxsm=false;
                        isAutoSave=false;
                        return;
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainBeanList=new ArrayList<>();
                Map<String,WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList=new HashMap<>();
                for (SyShowPriceListEntity.DataBean dataDTO : data) {
                    // Lines of goods already in the list are handled by DataManageUtils.have,
                    // which also gets isLxsm. Only goods it reports as missing are built here, and
                    // the same batch grouping as showGoodsPriceList2 applies.
                    if (!DataManageUtils.have(dataDTO,adapter,isLxsm,mList)) { //判断主列表是否存在
                        // 判断临时 list中是否存在
                       if (newList.containsKey(dataDTO.getSpdm())) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean = newList.get(dataDTO.getSpdm());
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean itemBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm){    // 连扫时不设置状态
                                itemBean.setState(STATE_INS);
                            }
                            itemBean.setGg1mc(dataDTO.getGg1_mc());
                            itemBean.setGg1dm(dataDTO.getGg1_dm());
                            itemBean.setGg2mc(dataDTO.getGg2_mc());
                            itemBean.setGg2dm(dataDTO.getGg2_dm());
                            itemBean.setGgwz2(dataDTO.getGgwz2());
                            itemBean.setSpdm(dataDTO.getSpdm());
                            itemBean.setSpmc(dataDTO.getSpmc());
                            // The line number takes the largest in mList plus one, computed before
                            // this line joins mList.
                            itemBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList)+1));
                            itemBean.setSl(dataDTO.getSl());
                            if (mainBean!=null){
                                mainBean.getSku().add(itemBean);
                                mainBean.setSl(mainBean.getSl() + dataDTO.getSl());
                                mainBean.setJe(mainBean.getJe() + dataDTO.getJe());
                            }
                            mList.add(itemBean);
                            continue;
                        }
                        //主列表先添加 在将updatelist复制到 视图列表
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean =new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        // Same row building as showGoodsPriceList2, with the note field copied as
                        // well.
                        mainBean.setEdit(isEdit);
                        mainBean.setSwitch(isShowDetail);
                        mainBean.setBz(dataDTO.getBz());
                        mainBean.setBzj(dataDTO.getBzj());
                        mainBean.setCkj(""+dataDTO.getCkj());
                        mainBean.setDj(""+dataDTO.getDj());
                        mainBean.setJe(dataDTO.getJe());
                        mainBean.setSl(dataDTO.getSl());
                        mainBean.setSpmc(dataDTO.getSpmc());
                        mainBean.setSpdm(dataDTO.getSpdm());
                        mainBean.setZk(""+dataDTO.getZk());
                        mainBean.setSmall_img( dataDTO.getSmall_img());
                        mainBean.setBig_img(dataDTO.getBig_img());
                        mainBean.setIsbh(dataDTO.getIsbh());
                        mainBean.setZjf(dataDTO.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList=new ArrayList<>();
                        //sku先添加 加入到temp列表 在更新到 主列表
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean itemBean =new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm){
                            itemBean.setState(STATE_INS);
                        }
                        itemBean.setGg1mc(dataDTO.getGg1_mc());
                        itemBean.setGg1dm(dataDTO.getGg1_dm());
                        itemBean.setGg2mc(dataDTO.getGg2_mc());
                        itemBean.setGg2dm(dataDTO.getGg2_dm());
                        itemBean.setGgwz2(dataDTO.getGgwz2());
                        itemBean.setSpdm(dataDTO.getSpdm());
                        itemBean.setSpmc(dataDTO.getSpmc());
                        itemBean.setSl(dataDTO.getSl());
                        itemBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList)+1));
                        skuBeanList.add(itemBean);
                        mainBean.setSku(skuBeanList);
                        mList.add(itemBean);
                        newList.put(dataDTO.getSpdm(),mainBean);
                        mainBeanList.add(0,mainBean); //默认第一个
                    }
                }
                //主列表修改完数据 在更新adapter
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = DataManageUtils.transformMiDetailData(mainBeanList);
                // New rows go to the top; the totals are recalculated and the change is pushed
                // when isAutoSave was set by the caller.
                adapter.addData(0,mainList);
                adapter.notifyDataSetChanged();
                //计算总数量和金额
                showTotalNumAndJe();
                if (isAutoSave){
                    hideLoading();
                    autoUpdata();
                }
                isLxsm=false; //连扫用完后 置为false
                isAutoSave=false;//连扫用完后 置为false
            }else{
              // An empty batch shows the server's message; for scans the failure sound plays as
              // well.
              showToast(listEntity.getMessage());
                if (isScan){
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        }else{
            LogUtils .i("============");
            showToast("没有对应的商品信息");
            if (isScan){
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }

        hideLoading();
    }
    /**
     * Sends the full detail payload for the current rows with the deletion lists; an unsaved
     * document is sent with empty text as its number.
     */
    private void autoUpdata() {
        //封装二维数组
        String updateCkpd = DataManageUtils.getDetailKctz(adapter.getData(),deleteList,deleteMainList);
        mPresenter.updateCkpd(djbh==null?"":djbh,updateCkpd);
    }

    /**
     * Unless isFinish is set, the screen closes with result 200 and a message. Otherwise only the
     * result code is set and the flag resets.
     */
    @Override
    public void showSuccess(String message) {
        if (!isFinish){
            Intent intent=new Intent();
            intent.putExtra("message","操作成功");
            setResult(200,intent);
            finish();
        }else{
            setResult(200);
            isFinish=false;
        }
    }

    /**
     * Three outcomes after a save. A plain save closes with 200, or triggers acceptance when
     * isCheck is set. A save made only to get a number stores the returned djbh, writes it into
     * the footer, and resumes the scan or add-goods action stored in clickType.
     */
    @Override
    public void showSuccessDjbh(WholesaleSaveBean wholesaleSaveBean) {
        if (!isStartShowList){
            if (!isFinish){
                if (!isCheck){
                    Intent intent=new Intent();
                    intent.putExtra("message","保存成功");
                    setResult(200,intent);
                    finish();
            }else{
                    //验收
                    isCheck=false;
                    // The acceptance is dated today and uses the stored djbh.
                    mPresenter.acceptCkpd(djbh,UserManager.getUserName(),DateUtils.getToday());
                }
            }else{
                setResult(200);
                isFinish=false;
            }
        }else{
            isStartShowList=false;
            // From here on the document counts as existing, so scan and add-goods clicks skip the
            // first save.
            djbh = wholesaleSaveBean.getData().getDjbh();
            if (deliveryTv!=null&&!TextUtils.isEmpty(djbh)){
                deliveryTv.setText(djbh);
                adapter.notifyDataSetChanged();
            }
            if (clickType==1){
                prepareScan(false);
            }else if(clickType==2){
                prepareScan(true);
            }else if (clickType==3){
                startAddGoods();
            }
        }
    }

    /**
     * Called when the first drawer page is empty; releasing the guard lets the user open a drawer
     * again.
     */
    @Override
    public void showErrorType(int type) {
        isDrawer=false;
    }

    /**
     * Answer to the goods detail request made from a row; the cache flag passed is false.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity detailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        showBottomGoodsDetail(detailEntity,selectBean,false);
    }

    /**
     * Store documents take the warehouse and channel codes and names from the shop's info. The
     * discount is shown with two decimals.
     */
    @Override
    public void showKehuInfo(WholesaleInfoBean wholesaleInfoBean) {
        WholesaleInfoBean.DataBean data = wholesaleInfoBean.getData();
        ckdm=data.getCkdm();
        qdCode=data.getQddm();
        ckmc=data.getCkmc();
        qdmc=data.getQdmc();
        double zk = data.getZk();
        headerBinding.tvDiscount.setText( NumberUtils.fromatDouble2(zk));
    }

    /**
     * 刷新表头状态
     */
    private void refreshStatusLayout(WholesaleDetailBean basketDetailBean) {
        // Runs after a state change and updates the header badge, the menu labels, the mode and
        // the status of the stored list entry. Nothing changes when the stored position is outside
        // docStatusList.
        if (basketDetailBean.getData().getRecord()!=null){
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean recordBean = basketDetailBean.getData().getRecord();
            String sh = recordBean.getSh();
            String jz = recordBean.getJz();
            if (docStatusList!=null&&docStatusList.size()>docStatusPosition){
                MatchListBean.DataBean item = docStatusList.get(docStatusPosition);
                // A set review flag locks the screen; the record flag then decides between the
                // recorded badge with all right icons hidden and the accepted badge with the
                // record menu.
                if ("1".equals(sh)){
                    viewType=0;
                    eventEditFalse();
                    if ("1".equals(jz)){  //已记账
                        goneRightAll();
                        item.setStatus(MatchListBean.RjStatus.RECORD);
                        headerBinding.tvDocStatus.setText("已记账");
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    }else{  //已验收
                        item.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                        headerBinding.tvDocStatus.setText("已验收");
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        eventAdapter.setNewData(recordList);
                    }
                }else{  //草稿
                    // Without the review flag the document is a draft again: the badge is hidden
                    // and the draft menu comes back.
                    item.setStatus(MatchListBean.RjStatus.DRAFT);
                    headerBinding.tvDocStatus.setText("");
                    headerBinding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                }
            }
        }
    }

    /**
     * Operation 1 only refreshes the header state. Otherwise the first page also fills the header,
     * and each page appends goods rows.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean detailEntity,String operation) {
        if (detailEntity.getData()!=null){
            if ("1".equals(operation)){ //刷新按钮 表头状态
                refreshStatusLayout(detailEntity);
            }else{
                if (index==1) setTopDetail(detailEntity);
                setBottomDetail(detailEntity);
            }
        }
        baseHideLoading();
    }

    /**
     * Appends one page of goods rows while index has not passed the total page count. Any other
     * case marks the goods list as fully loaded.
     */
    private void setBottomDetail(WholesaleDetailBean detailEntity) {
        WholesaleDetailBean.DataBeanX.MiDetailBean miDetail = detailEntity.getData().getMi_detail();
        if (miDetail !=null&&miDetail.getData()!=null){
            if (index <= miDetail .getTotalPage()){
                List<WholesaleDetailBean.DataBeanX. MiDetailBean.DataBean> listContent= miDetail .getData();
                LogUtils.i("获取商品明细详情的数量==="+listContent.size());
                if(listContent.size()>0){
                    // In edit mode each SKU is marked unchanged, so the payload can tell loaded
                    // lines from new ones.
                    if (viewType!=0){
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : listContent) {
                            dataBean.setEdit(isEdit);   // 默认可以编辑
                            if (viewType==2){
                                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean.getSku()) {
                                    skuBean.setState(STATE_UN);  //修改组成数据
                                }
                            }
                        }
                    }
                    //自动获取记录值
                    WholesaleDetailBean.DataBeanX.RecordBean recordBean = detailEntity.getData().getRecord();
                    // Quantities are handled in one of three ways, depending on noticeType. Case 2
                    // copies the quantity into sl_2 and sums the rows. Case 3 moves it into sl_2,
                    // zeroes it, and zeroes the totals. In every other case the totals come from
                    // the record.
                    if(noticeType==2){
                        //计算商品的样式数量  总数量  总金额
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : listContent) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList=dataBean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                                skuBean.setSl_2(skuBean.getSl());
                            }
                            totalSkuNum(dataBean, skuList);
                        }
                        totalNum=recordBean.getSl();
                        totalJe=recordBean.getJe();
                        totalKs=recordBean.getKxs();
                    }else if(noticeType==3){
                        totalJe=0;
                        totalNum=0;
                        totalKs=0;
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : listContent) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList=dataBean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                                skuBean.setSl_2(skuBean.getSl());
                                skuBean.setSl(0);
                            }
                            totalSkuNum(dataBean, skuList);
                        }
                    }else{
                        totalNum=recordBean.getSl();
                        totalJe=recordBean.getJe();
                        totalKs=recordBean.getKxs();
                    }
                    // The SKU lines of the page join mList before conversion, so duplicate checks
                    // and line numbering see them.
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : listContent) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList=dataBean.getSku();
                        mList.addAll(skuList);
                    }
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = DataManageUtils.transformMiDetailData3(listContent);
                    adapter.addData(mainList);
                    adapter.notifyDataSetChanged();
                    // The totals bar shows the record's totals, not a sum over the rows loaded so
                    // far.
                    if (headerBinding.llStoreTotal !=null){
                        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                        String s = NumberUtils.fromat2(totalJe);
                        headerBinding.tvStoreJe.setText(showPricePermission?s:"*");
                        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                        headerBinding.tvStoreKs.setText(""+totalKs);
                    }
                    binding.refreshLayout.finishLoadMore();
                }else{
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else{
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else{
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
    /**
     * Sums sl and sl_1 over the lines and truncates to int, so 2.5 and 1.0 give 3. Below API 24
     * both totals are set to 0.
     */
    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList) {
        int totalSl=Build.VERSION.SDK_INT >= Build.VERSION_CODES.N?(int) skuList.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl).sum():0;
        dataBean.setSl(totalSl);
        int totalSl_1=Build.VERSION.SDK_INT >= Build.VERSION_CODES.N?(int) skuList.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl_1).sum():0;
        dataBean.setSl_1(totalSl_1);
    }

    /**
     * 表头详情
     */
    private void setTopDetail(WholesaleDetailBean detailEntity) {
        // Fills the header and the drawer selections from the record; nothing happens without a
        // record.
        WholesaleDetailBean.DataBeanX.RecordBean recordBean = detailEntity.getData().getRecord();
        if (recordBean!=null){
            qdCode=recordBean.getQddm();
            String ll = recordBean.getLl();
            isJs=ll;
            qdmc=recordBean.getQdmc();
            // The channel, warehouse and salesman are added to their selection lists without
            // clearing them; this method only runs for the first page.
            CommonFilterEntity.EntitiesDTO newdto = new CommonFilterEntity.EntitiesDTO();
            newdto.setName(qdmc);
            newdto.setCode(qdCode);
            newdto.setCheck(true);
            currentSelectListQd.add(newdto);
            headerBinding.tvQd.setText(qdmc);
            ckdm=recordBean.getCkdm();
            ckmc=recordBean.getCkmc();
            CommonFilterEntity.EntitiesDTO newdto1 = new CommonFilterEntity.EntitiesDTO();
            newdto1.setName(recordBean.getCkmc());
            newdto1.setCode(recordBean.getCkdm());
            newdto1.setCheck(true);
            currentSelectListCk.add(newdto1);
            headerBinding.tvCk.setText(recordBean.getCkmc());
            // The discount text is parsed and shown with two decimals; an empty value stays empty.
            discount = TextUtils.isEmpty(recordBean.getByzd12()) ? "" : NumberUtils.format2(Double.parseDouble(recordBean.getByzd12()));
            headerBinding.tvDiscount.setText(discount);
            ygmc = recordBean.getYgmc();
            String ygdm = recordBean.getYgdm();
            if (!TextUtils.isEmpty(ygmc)&&!TextUtils.isEmpty(ygdm)){
                headerBinding.tvYwy.setText(ygmc);//业务员回写
                CommonFilterEntity.EntitiesDTO newdto2 = new CommonFilterEntity.EntitiesDTO();
                newdto2.setName(ygmc);
                newdto2.setCode(ygdm);
                newdto2.setCheck(true);
                currentSelectListYwy.add(newdto2);
            }
            String byzd1 = recordBean.getByzd1();
            // The record's price selection is used as a position in keyValues, like in
            // showWarehouse. When it cannot be parsed or is out of range, the raw text is shown
            // instead.
            try {
                // 尝试将字符串转换为整数
                int num = Integer.parseInt(byzd1);  //去取相应的定价选定明细 注意和上面接口返回值结合分析
                KeyValueEntity keyValueEntity = keyValues.get(num);
                keyValueEntity.setSelected(true);
                jgxdValue=keyValueEntity.getValue();
                headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                valueEntity.setKey(keyValueEntity.getKey());
                valueEntity.setValue(keyValueEntity.getValue());
            } catch (Exception e) {
                // 无法转换为整数时的处理代码
                headerBinding.tvJgxd.setText(byzd1);
            }
            // The adjustment type is set only when both its name and its code are present.
            String lxmc=recordBean.getLxmc();
            String dm=recordBean.getDm1();
            if (!TextUtils.isEmpty(lxmc)&&!TextUtils.isEmpty(dm)){
                headerBinding.tvTzlx.setText(lxmc);
                CommonFilterEntity.EntitiesDTO itemDto=new CommonFilterEntity.EntitiesDTO();
                itemDto.setName(lxmc);
                itemDto.setCode(dm);
                itemDto.setCheck(true);
                currentTzlxType.add(itemDto);
            }
            // The record's date is shown only when noticeType is 0; otherwise today's date is
            // used.
            if (noticeType!=0){
                headerBinding.tvTime.setText(DateUtils.getToday());
            }else{
                String rq = recordBean.getRq();
                headerBinding.tvTime.setText(rq);
            }
            headerBinding.tvNote.setText(recordBean.getBz());
    }

    }

    /**
     * Sets the drawer title from type, opens the drawer on the first page and appends pages while
     * filterIndex is at most the page count. For example, with a page count of 3, pages 1 to 3
     * append and the fourth call reports no more data.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {
        if (type==8){
            binding.tvTitle.setText("业务员");
        }else  if (type==4){
            binding.tvTitle.setText("仓库");
        }else  if (type==41){
            binding.tvTitle.setText("渠道");
        }else  if (type==37){
            binding.tvTitle.setText("订单类型");
        }else  if (type==56){
            binding.tvTitle.setText("调整类型");
        }

        if (filterIndex==1){
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if(commonFilterEntity!=null&&filterIndex<=commonFilterEntity.getPageCount()){
            List<CommonFilterEntity.EntitiesDTO> list=commonFilterEntity.getEntities();
            LogUtils.i(type+"======="+list.size());
            filterIndex++;
            // When the second tab shows the checked subset, the page goes only into resultList, so
            // the subset view is not disturbed.
            if (resultAdapter.getData()==resultList){
                resultAdapter.addData(list);
            }else{
                resultList.addAll(list);
            }
        }else{
            // An empty first page releases the drawer guard; an empty later page ends paging.
            if (filterIndex==1){
                showErrorType(1001);
            }else{
                refreshDataNo();
            }
        }

    }

    /**
     * Default-fill chain: the first channel is chosen, then the first salesman, then the first
     * adjustment type. Each step sets type before requesting the next list, so the next answer
     * knows which field to fill.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {
        if (commonFilterEntity!=null){
            List<CommonFilterEntity.EntitiesDTO> entities = commonFilterEntity.getEntities();
            if (entities!=null&&entities.size()>0){
                CommonFilterEntity.EntitiesDTO item = entities.get(0);
                // The channel step sets the header text and qdCode, then requests salesmen.
                if (type==41){ // 渠道
                    currentSelectListQd.clear();
                    currentSelectListQd.add(item);
                    headerBinding.tvQd.setText(item.getName());
                    qdCode= item.getCode();
                    type=8;
                    mPresenter.getCommonFilter(""+type, filterIndex,15,currentConditions,false,true);
                }else if(type==8){
                    currentSelectListYwy.clear();
                    currentSelectListYwy.add(item);
                    headerBinding.tvYwy.setText(item.getName());
                    // Adjustment types come from the POS filter call, so this step uses
                    // getPosCommonFilter.
                    type=56;
                    mPresenter.getPosCommonFilter(""+type, filterIndex,15,currentConditions,false,true);
                }else if(type==56){
                    // The last step: it replaces the preset type from initDefault and stops the
                    // chain.
                    LogUtils.i("===================="+item.getName());
                    currentTzlxType.clear();
                    currentTzlxType.add(item);
                    headerBinding.tvTzlx.setText(item.getName());
                }
            }
        }
    }

    /**
     * Same paging as getCommonFilterSuccess, but the limit is the total, and items are turned into
     * filter entries with code and name only.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity rejectedTypeEntity) {
        binding.tvTitle.setText("入库类型");
        if (filterIndex==1){
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if(rejectedTypeEntity!=null&&filterIndex<=rejectedTypeEntity.getTotal()){
            List<RejectedTypeEntity.Type> list=rejectedTypeEntity.getData();
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> newlist=new ArrayList<>();
            for (RejectedTypeEntity.Type type : list) {
                CommonFilterEntity.EntitiesDTO itemBean=new CommonFilterEntity.EntitiesDTO();
                itemBean.setCode(type.getLxdm());
                itemBean.setName(type.getLxmc());
                newlist.add(itemBean);
            }
            if (resultAdapter.getData()==resultList){
                resultAdapter.addData(newlist);
            }else{
                resultList.addAll(newlist);
            }
        }else{
            if (filterIndex==1){
                showErrorType(1001);
            }else{
                refreshDataNo();
            }
        }
    }

    @Override
    public void showRejectedList(MatchListBean matchListBean) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }
    /**
     * The drawer loads its next page. The goods list moves to the next page and loads it only when
     * the document has a number.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout==binding.srCondition){
            getFilterList();
        }else{
            LogUtils.i("=======加载数据");
            index++;
            if (!TextUtils.isEmpty(djbh)){
                getList();
            }
        }

    }

    /**
     * Only the drawer list reloads from page 1: the no-more flag is reset and the old entries are
     * cleared before the request.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
       if (refreshLayout==binding.srCondition){
           filterIndex=1;
           resetDataNo();
           clearFilterList();
           getFilterList();
       }
    }

    /**
     * 选中
     * @param selectDto
     */
    private void select(CommonFilterEntity.EntitiesDTO selectDto) {
       // The current list is cleared first, so it holds at most the one tapped entry. A checked
       // entry is added, and an unchecked one leaves the list empty.
       clear();
       if (type==8){
           if (selectDto.isCheck()){
               currentSelectListYwy.add(selectDto);
           }else{
               currentSelectListYwy.remove(selectDto);
           }
       }else if(type==4){
           if (selectDto.isCheck()){
               currentSelectListCk.add(selectDto);
           }else{
               currentSelectListCk.remove(selectDto);
           }
       }else if(type==41){
           if (selectDto.isCheck()){
               currentSelectListQd.add(selectDto);
           }else{
               currentSelectListQd.remove(selectDto);
           }
       }else if(type==37){ //订单类型
           if (selectDto.isCheck()){
               currentSelectListType.add(selectDto);
           }else{
               currentSelectListType.remove(selectDto);
           }
       }else if(type==56){ //调整类型
           if (selectDto.isCheck()){
               currentTzlxType.add(selectDto);
           }else{
               currentTzlxType.remove(selectDto);
           }
       }
    }
    /**
     * Empties the selection list that matches the current type; other types are left alone.
     */
    private void clear(){
        if (type==8){
            currentSelectListYwy.clear();
        }else if(type==41){
            currentSelectListQd.clear();
        }else if(type==37){
            currentSelectListType.clear();
        }else if(type==4){
            currentSelectListCk.clear();
        }else if (type==56){
            currentTzlxType.clear();
        }
    }

    /**
     * Returns null for types without a list, so callers check for null before using it.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentTypeList(){
        if (type==8){
            return currentSelectListYwy;
        }else if(type==41){
            return currentSelectListQd;
        }else if(type==37){
            return currentSelectListType;
        }else if(type==4){
            return currentSelectListCk;
        }else if (type==56){
            return currentTzlxType;
        }
        return null;
    }

    /**
     * The first tab shows every result in single-choice form. The second shows only checked
     * entries, and tapping one removes it, unchecks it in the full list by code and clears the
     * selection. Each switch replaces the item click listener.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId== R.id.radio_one){
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // All entries are unchecked, then the tapped one is flipped, so tapping the
                    // checked entry again leaves nothing checked.
                    boolean select=resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!select);
                    CommonFilterEntity.EntitiesDTO selectDto= resultList.get(position);
                    select(selectDto);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        }else if(checkedId== R.id.radio_two){
            List<CommonFilterEntity.EntitiesDTO> tempList=new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                if (dto.isCheck()){
                    dto.setType(1);
                    tempList.add(dto);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The tapped entry leaves the subset; its code is used to uncheck the same
                    // entry in the full list.
                    if (tempList.size()>0){
                        CommonFilterEntity.EntitiesDTO remove = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (remove.getCode().equals(resultList.get(i).getCode())){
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
     * Same single-choice logic as the first tab; taps on other adapters are ignored.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof  QueryConditionFilterAdapter){
            boolean select=resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!select);
            CommonFilterEntity.EntitiesDTO selectDto= resultList.get(position);
            select(selectDto);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 准备扫描
     */
    private void prepareScan(boolean isContainer) {
        // Without camera permission, an explanation popup appears first. Its confirm continues to
        // beforeStart without checking the permission again.
        Context context = AddKctzActivity.this;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(AddKctzActivity.this).asCustom(new PermissionPopuWindown(AddKctzActivity.this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionPopuWindown.setYesOnClickListener(v -> {
                beforeStart(isContainer);
                permissionPopuWindown.dismiss();
            });
            permissionPopuWindown.show();
        } else {
            beforeStart(isContainer);
        }
    }

    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    /**
     * 开始前处理
     *
     * @param isContainer
     */
    private void beforeStart(boolean isContainer) {
       // Continuous scanning opens QRCodeMainActivity, a single scan opens CamActivity; both use
       // the same title.
       if (isContainer){
           //连续扫码
           startScan(QRCodeMainActivity.class, "扫描条形码",true);
       }else{
           //单次扫码
           startScan(CamActivity.class, "扫描条形码",false);
       }
    }

    /**
     * 开始扫码
     * @param clazz clazz
     * @param title 扫码标题
     */
    private void startScan(Class<?> clazz,  String title, boolean isContainer) {
        // Passes the pricing context of the document to the scan screen. save(false) validates the
        // header without sending; on a failure nothing starts. Before the start, mList is stored
        // through DataManageUtils.saveSku.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(AddKctzActivity.this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(AddKctzActivity.this, clazz);
        intent.putExtra("wholesale_type", TableName);
        getJgxd(valueEntity.getKey());
        intent.putExtra("khdm", "");
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContainer);
        String s = save(false);
        if (!TextUtils.isEmpty(s)){
            DataManageUtils.saveSku(mList,this);
            ActivityCompat.startActivityForResult(AddKctzActivity.this, intent, isContainer?REQUEST_CODE_SCAN_CONTINUOUS:REQUEST_CODE_SCAN, compat.toBundle());

        }
    }
    /**
     * Handles row buttons: delete, quantity edit, price edit and the expand switch. The list is
     * redrawn at the end, except where view mode returns early.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean=(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean)adapter.getData().get(position);
        switch (view.getId()){
            case R.id.img_delete:
                // Deleted rows are kept for the payload only in new or edit mode.
                if(viewType==2||viewType==1){
                    deleteMainList.add(selectBean);
                }
                if (headerBinding.tvStoreSl !=null){
                    // Totals drop by the row quantity and by quantity times unit price. For
                    // example, totals 10 and 200 with a row of 4 at 15 give 6 and 140. At zero
                    // quantity the totals bar is hidden.
                    int totalSl = selectBean.getSl();  // 表示子列表的总数量
                    totalNum=totalNum-totalSl;
                    double dj = Double.parseDouble(selectBean.getDj());
                    //有可能出现负数
                    double totalAmount=totalSl*dj;
                    totalJe=totalJe-totalAmount;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    String s = NumberUtils.fromat2(totalJe);
                    headerBinding.tvStoreJe.setText(showPricePermission?s:"*");
                    if (totalNum==0){
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                // The row, all its SKU lines in mList and its cached editor entity are removed,
                // the style count is set to the rows left, and the change is sent.
                adapter.remove(selectBean);
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (selectBean.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(selectBean.getSpdm());
                //需要计算数量  和 商品种类
                headerBinding.tvStoreKs.setText(""+adapter.getData().size());
                autoUpdata();
                break;
            //编辑的时候使用
            case R.id.ll_num_edit:
                // Same reuse-or-request path as the lock tab listener in initRecyclerView.
                if (viewType==0){
                    return;
                }
                if (goodCarMap.containsKey(selectBean.getSpdm())){
                    SyGoodsDetailEntity goodsDetailEntity = goodCarMap.get(selectBean.getSpdm());
                    //防止下 两次改动
                    showBottomGoodsDetail(goodsDetailEntity,selectBean,true);
                }else{
                    mPresenter.getGoodsDetailList(1,Integer.MAX_VALUE, selectBean.getSpdm(),"",TextUtils.isEmpty(sddm)?UserManager.getSYUserShopCode():sddm,"zbdj",TableName,TextUtils.isEmpty(ckdm)?"":ckdm,TextUtils.isEmpty(xdjg)?"":xdjg,headerBinding.tvDiscount.getText().toString(),qdCode,TextUtils.isEmpty(djbh)?"":djbh,selectBean);
                }
                break;
            case R.id.ll_edit_price:
            case R.id.iv_edit:
                if (viewType==0){
                    return;
                }
                // Price editing needs both the edit and the show price permissions.
                if (!editPricePermission||!showPricePermission){
                    return;
                }
                WholesaleEditPrice2PopuWindown editPriceMainFormPopupWindow = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(AddKctzActivity.this).asCustom(new WholesaleEditPrice2PopuWindown(AddKctzActivity.this,selectBean,max,min));
                editPriceMainFormPopupWindow.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double price, double discount) {
                        //要重新计算总价
                        double oldPrice = Double.parseDouble(selectBean.getDj());
                        // The old amount is taken out of the total and the new one added. For
                        // example, a total of 300 with a row of 5 at 20 drops to 200; a new price
                        // of 18 brings it to 290. Lines that are not inserting become updating,
                        // and the change is sent.
                        double sl = selectBean.getSl();
                        totalJe=totalJe-(oldPrice*sl);
                        selectBean.setDj(""+price);
                        selectBean.setZk(""+discount);
                        selectBean.setJe(price*sl);
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : selectBean.getSku()) {
                            if (!STATE_INS.equals(skuBean.getState())){ //已存在的条目需要更新
                                skuBean.setState(STATE_UPDATE);  //修改组成数据
                            }
                        }
                        double dj = Double.parseDouble(selectBean.getDj());
                        double je=dj*sl;
                        totalJe=totalJe+je;
                        headerBinding.tvStoreJe.setText(showPricePermission? NumberUtils.fromat2(totalJe):"*");
                        adapter.notifyDataSetChanged();
                        autoUpdata();
                    }
                });
                editPriceMainFormPopupWindow.show();
                break;
            // Only this row's expand state flips.
            case   R.id.iv_wholesale_switch:
                //更改显示隐藏
                selectBean.setSwitch(!selectBean.isSwitch());
                adapter.notifyItemChanged(position);
                break;
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * 添加商品
     */
    private void startAddGoods() {
        // The first selected warehouse, when present, refreshes ckdm and ckmc before launch. The
        // screen answers in onActivityResult under request code 202.
        Intent intent=new Intent(this, SYAddGoodsListActivity.class);
        if (currentSelectListCk!=null&&currentSelectListCk.size()>0){
            CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListCk.get(0);
            ckdm = entitiesDTO.getCode();
            ckmc = entitiesDTO.getName();
        }
        getJgxd(valueEntity.getKey());
        intent.putExtra("is_show_money",showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ",showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT",editPricePermission);
        intent.putExtra("CKDM",ckdm);
        intent.putExtra("ckmc",ckmc);
        // The warehouse code is also sent as the khdm extra.
        intent.putExtra("khdm",ckdm);
        intent.putExtra("wholesale_type",TableName);
        intent.putExtra("jgxd",xdjg);
        intent.putExtra("zk",headerBinding.tvDiscount.getText().toString());
        intent.putExtra("qddm",qdCode);
        intent.putExtra(Constants.DJBH,djbh);
        intent.putExtra("type",3);
        // Request code 202 is the one onActivityResult checks for add-goods results.
        startActivityForResult(intent,202);
    }
    /**
     * Maps one of eight price names to xdjg. The names are distinct, so at most one check matches;
     * null or any other text leaves xdjg unchanged.
     */
    private void getJgxd(String values) {
        // 控制价格选定 0是BZJJ 1是JJ1 2是JJ2 3是BZSJ 4是SJ1 5是SJ2 6是SJ3 7是SJ4
        if ("BZJJ".equals(values)){
            xdjg="0";
        }
        if ("JJ1".equals(values)){
            xdjg="1";
        }
        if ("JJ2".equals(values)){
            xdjg="2";
        }
        if ("BZSJ".equals(values)){
            xdjg="3";
        }
        if ("SJ1".equals(values)){
            xdjg="4";
        }
        if ("SJ2".equals(values)){
            xdjg="5";
        }
        if ("SJ3".equals(values)){
            xdjg="6";
        }
        if ("SJ4".equals(values)){
            xdjg="7";
        }
    }
    /**
     * The expand switch and the header fold button work in every mode; all other clicks are
     * ignored in view mode.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.iv_wholesale_switch_main){ // 总展开
            switchAllGoods();
        }else if (v.getId()==R.id.rl_switch){
            //显示隐藏表头
            if (headerBinding.llNote.getVisibility()==View.GONE){
                headerBinding.llNote.setVisibility(View.VISIBLE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
            }else{
                headerBinding.llNote.setVisibility(View.GONE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
            }
        }
        if (viewType==0){
            return;
        }
        switch (v.getId()){
            // The warehouse list is locked once goods exist and needs a channel first, except for
            // store documents. It is filtered by channel code; for example, code 01 gives
            // {"QDDM":"01"}.
            case R.id.ll_ck:
                if (checkListSize()){
                    return;
                }
                if (isDrawer){
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())&&!isMdKctz){
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer=true;
                currentConditions="{\"QDDM\":\""+qdCode+"\"}";
                type=4;
                onRefresh(binding.srCondition);
                break;
            // The channel list is locked once goods exist and loads without a filter.
            case R.id.ll_qd:
                if (checkListSize()){
                    return;
                }
                if (isDrawer){
                    return;
                }
                isDrawer=true;
                currentConditions="{}";
                type=41;
                onRefresh(binding.srCondition);
                break;
            // The adjustment type list stays open to change even when goods exist.
            case R.id.ll_tzlx:
                if (isDrawer){
                    return;
                }
                isDrawer=true;
                currentConditions="{}";
                type=56;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_time:
                if (isDrawer){
                    return;
                }
                setDate(headerBinding.tvTime);
                break;
            // The type is set to salesman before the channel check, and the list is filtered by
            // channel code like the warehouse list.
            case R.id.ll_ywy:
                if (isDrawer){
                    return;
                }
                type=8;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())&&!isMdKctz){
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions="{\"QDDM\":\""+qdCode+"\"}";
                isDrawer=true;
                onRefresh(binding.srCondition);
                break;
            // Discount and price selection are locked once goods exist, because the prices of rows
            // already added depend on them.
            case  R.id.ll_discount:
                if (checkListSize()){
                    return;
                }
                if (isDrawer){
                    return;
                }
                editPrice(-1,headerBinding.tvDiscount.getText().toString(),-1,1);
                break;

            case R.id.ll_jgxd:
                if (checkListSize()){
                    return;
                }
                if (isDrawer){
                    return;
                }
                showCheckPopup();
                break;
            case R.id.ll_note:
                if (isDrawer){
                    return;
                }
                showMyDialog();
                break;
            // A new document without a number is saved first; showSuccessDjbh then opens the
            // scanner from clickType.
            case R.id.ll_scan: // 单次扫描
                if (checkEdit()){
                    return;
                }
                if (viewType==1&& TextUtils.isEmpty(djbh)){   //需要跟后台交互
                    isStartShowList=true;
                    clickType=1;
                    save(true);
                    return;
                }
                prepareScan(false);
                break;
            // Same first-save step as the single scan, then the continuous scanner.
            case R.id.ll_scan_more:
                if (checkEdit()){
                    return;
                }
                if (viewType==1&& TextUtils.isEmpty(djbh)){   //需要跟后台交互
                    isStartShowList=true;
                    clickType=2;
                    save(true);
                    return;
                }
                prepareScan(true);
                break;
            // The add-goods screen needs a complete header and a document number, saving first
            // when there is none.
            case R.id.ll_add_goods: //添加商品
                if (isDrawer){
                    return;
                }
                if (checkEdit()){
                    return;
                }
                if (viewType==1&& TextUtils.isEmpty(djbh)){   //需要跟后台交互
                    isStartShowList=true;
                    clickType=3;
                    save(true);
                    return;
                }
                startAddGoods();
                break;
            // Cancel restores the selection from when the drawer opened and closes it.
            case R.id.tv_draw_cancel:
                isDrawer=false;
                clear();
                if (currentTypeList()!=null) currentTypeList().addAll(drawerBackup);
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            // Confirm writes the chosen entry into the header. A warehouse also requests warehouse
            // info for showWarehouse. A channel change clears the price-selection flags and the
            // warehouse, since the warehouse list depends on the channel.
            case R.id.tv_draw_ensure:
                if (type==4){   //仓库
                    if (currentSelectListCk.size()>0){
                        CommonFilterEntity.EntitiesDTO newdto = currentSelectListCk.get(0);
                        headerBinding.tvCk.setText(newdto.getName());
                        mPresenter.getWarehouseInfo(newdto.getCode());
                    }
                }else if (type==8){ //业务员
                    if (currentSelectListYwy.size()>0){
                        CommonFilterEntity.EntitiesDTO newdto = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(newdto.getName());
                    }
                } else if (type==41){ // 渠道
                    if (currentSelectListQd.size()>0){
                        CommonFilterEntity.EntitiesDTO newdto = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(newdto.getName());
                        if (!qdCode.equals(newdto.getCode())){
                            qdCode=newdto.getCode();
                            for (KeyValueEntity keyValueEntity : keyValues) {
                                keyValueEntity.setSelected(false);
                            }
                            headerBinding.tvCk.setText("");
                            currentSelectListCk.clear();
                        }
                        qdCode=newdto.getCode();
                    }
                }else if (type==56){
                    // The adjustment type is shown only; its code is read from currentTzlxType
                    // when saving.
                    if (currentTzlxType.size()>0){
                        CommonFilterEntity.EntitiesDTO newdto = currentTzlxType.get(0);
                        LogUtils.i(newdto.getName());
                        headerBinding.tvTzlx.setText(newdto.getName());
                    }
                }
                isDrawer=false;
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            // The drawer's search button runs the same search as the keyboard action.
            case R.id.tv_search:
                search();
                break;
        }

    }
}
