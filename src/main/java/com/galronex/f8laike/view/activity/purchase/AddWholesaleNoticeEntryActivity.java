/*
 * Runs one screen that creates, shows and edits a document stored under the table name FTSND. The
 * screen has a header of picked fields, a footer, and a list of products, and each product holds
 * its own sku lines. The intent's "type" extra sets the mode (0 view, 1 new, 2 edit). The
 * presenter answers through the View callbacks, which update the shared state: the selection
 * lists, `mList`, `deleteList`, `deleteMainList`, the totals and the header texts. Header fields
 * are picked in a right-hand drawer that loads one page at a time for the current filter `type`.
 * Goods come from the goods picker, from single or continuous scans, or from the per-product edit
 * sheet; they are merged into the list by product code and pushed through autoUpdata, and
 * updateResult then drops the deleted lines. A new document has no number until its first save, so
 * adding goods or scanning first saves and then resumes the chosen action from showSaveSuccess.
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IWholesaleNoticeEntryContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertAuditPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertExecutPopuWindow;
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
import com.galronex.f8laike.databinding.HeaderOrderInfoWholesaleBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.DocumentAuditBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.MatchNoticeModel;
import com.galronex.f8laike.presenter.purchase.WholesaleNoticeEntryPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Besides the contract's View callbacks, the class handles load-more and refresh for two layouts:
 * `refreshLayout` pages the goods list and `srCondition` pages the drawer list. It also takes item
 * clicks from the drawer adapter, child clicks from the goods adapter and tab changes from the
 * drawer's radio group.
 */
public class AddWholesaleNoticeEntryActivity extends XDBaseActivity<IWholesaleNoticeEntryContract.View, WholesaleNoticeEntryPresenter> implements
        IWholesaleNoticeEntryContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Sent as the wholesale type to the goods picker and the scan screens, and passed to price
     * lookups, the per-product detail request and refreshGoodsPrice.
     */
    private String TableName = "FTSND";
    /**
     * Extra keys read by the scan screens. startScan fills them with the title and with whether
     * the scan is continuous.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Request codes that tell onActivityResult whether a single barcode or a list of barcodes came
     * back; startScan picks one from its continuous flag.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    /**
     * The price choice now in effect. Its key sets `xdjg` with BZSJ→"3", SJ1→"4", SJ2→"5",
     * SJ3→"6", SJ4→"7". showDisplayNames, showKehuInfo and setTopDetail change this object in
     * place, while showCheckPopup swaps in the popup's own entity.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Price entries kept by showDisplayNames, in the order the server lists them. showKehuInfo and
     * setTopDetail pick entries by position, and PricePopupWindow gets this list for the user to
     * choose from.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Flat list of every sku line on the document, across all products. New line numbers are its
     * largest mibh plus one, the DataManageUtils duplicate checks read it, and the edit sheet
     * takes its preset counts from it. Lines are added from loaded pages and new goods, and
     * removed on delete or after updateResult.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Product code → the last sheet data confirmed in the edit sheet. Reopening the sheet for that
     * product uses this entry instead of asking the presenter again. Deleting the product drops
     * its entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * 头部布局
     */
    private HeaderOrderInfoWholesaleBinding headerBinding;
    /**
     * 底部布局
     */
    private FooterEditDistributionBinding footerBinding;
    private ActivityAddMatchBinding binding;
    /**
     * The root view comes from view binding, so `binding` is set here and later code reaches every
     * screen view through it.
     */
    @Override
    protected View getLayoutView() {
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 商品列表
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Sku lines removed in the edit sheet that the server must still delete.
     * DataManageUtils.getDetail sends them, and updateResult drops the matching lines from `mList`
     * and then empties this list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole products removed with the delete icon in new or edit mode. They go out in the next
     * detail push, and updateResult empties the list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    /**
     * 底部的商品适配器
     */
    private WholesaleMainAdapter adapter;
    /**
     * Status list read from the shared preference "DOC_STATUS_DATA" and indexed by
     * `docStatusPosition`. The entry's status picks the menu in addHeaderView, refreshStatusLayout
     * writes the new status back into it, and showSuccessDelete moves on to the next entry.
     */
    private ArrayList<PurchaseWholesaleEntity.Rejected> docStatusList;
    /**
     * Set by the two add-goods buttons: 1 opens the photo picker and 0 opens the plain list picker
     * in startGoodsSelect.
     */
    private int addMode;
    /**
     * 筛选Adapter
     */
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Adapter of the view-mode menu, created in initMorePopup. refreshStatusLayout replaces its
     * data with the list that matches the document's new status.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * Rows shown in the drawer for the current filter type, one page appended at a time by
     * getCommonFilterSuccess. onRefresh empties the list before loading page 1.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * One selection list per filter type: this one for 3, then 37, 4, 8, 41, 2 and 43 in
     * declaration order (see currentTypeList). save, startGoodsSelect and the drawer confirm read
     * only entry 0, and setTopDetail and getCommonFilterDefault append to these lists without
     * clearing them.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList1 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList2 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectList3 = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListKh = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * Pick of the current type when the drawer opened, put back by cancel.
     */
    List<CommonFilterEntity.EntitiesDTO> openedSelectList = new ArrayList<>();
    /**
     * Names of the permission buttons QX18 and QX58. Menu items are matched against them, the
     * status label is "已" plus the name, and pftzAccept gets the name that goes with the chosen
     * step.
     */
    private String buttonName1;
    private String buttonName2;
    /**
     * Menu texts for the draft status, the first accepted status and the second accepted status,
     * built from button permissions in addHeaderView.
     */
    private List<String> draftList, acceptanceList, acceptance2List;
    private boolean editPricePermission;
    //入口类型 ，入口为新增  不需要日期
    /**
     * 0:查看
     * 1：新增
     * 2:编辑
     */
    private int viewType = 0;
    /**
     * Never reassigned here; copied into the edit flag of every product built from new goods or
     * loaded pages outside view mode.
     */
    private boolean isEdit = true;
    /**
     * True while a drawer pick is in progress. Header taps return at once while it is set. Cancel,
     * confirm and any drawer close clear it.
     */
    private boolean isDrawer = false;
    /**
     * JSON conditions sent with every drawer query. The customer and warehouse taps set XZDM and
     * QDDM, the order-type tap sets type "fh", the channel tap resets it to "{}", and search adds
     * KeyWords. The salesperson tap keeps whatever conditions were left from the last query.
     */
    String currentConditions = "{}";
    /**
     * Next drawer page to request. onRefresh resets it to 1, and only the page-1 answer opens the
     * drawer.
     */
    int filterIndex = 1;
    /**
     * Page of document lines to load; onLoadMore raises it, and the header is filled from the
     * page-1 answer only.
     */
    int index = 1;
    /**
     * Filter type of the drawer query in progress, and the selector used by select,
     * currentTypeList and the confirm button. New documents pass through 41 and then 8 while
     * defaults load.
     */
    int type = 3;
    /**
     * Sent as "ll" by save. showKehuInfo and setTopDetail set it from server data.
     */
    String isJs = "0";
    private String ckdm = "";
    private String ckmc = "";
    private String khckdm = "";
    String qd = "";
    String xdjg = "";
    /**
     * Code of the chosen type-41 entry. It goes out with price lookups, scans and the goods
     * picker, and is part of the customer and warehouse conditions. Confirming a different code
     * clears the header fields that depend on it.
     */
    private String qdCode;
    /**
     * Count of products with a quantity above zero (showTotalNumAndJe), or the record's kxs when a
     * page loads.
     */
    private int totalKs;
    /**
     * 批退单号
     */
    private String djbh;
    /**
     * From the intent extra NOTICE_TYPE. With 0, `djbh` is this document's own number. With any
     * other value, save sends `djbh` as lxdj, getList calls getPhddDetail, and setBottomDetail
     * changes line quantities for the values 2 to 6.
     */
    private int noticeType;
    /**
     * When true, a plain successful save resets the flag and calls pftzAccept with step "sh1"
     * instead of finishing the screen.
     */
    private boolean isCheck = false;
    /**
     * Sku line states. New lines are inserting, lines whose price was edited become updating
     * unless already inserting, removed lines are deleting, and lines marked unchanged are left
     * out of getDetail's output.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * Running totals of quantity and amount. showTotalNumAndJe recomputes them, the delete and
     * price-edit paths adjust them, and the share popup formats them when it opens.
     */
    private double totalNum = 0.00d;
    private double totalJe = 0.00d;
    private String khdm;
    private String khmc = "";
    private String rq = "";
    private String ywy = "";
    private String js = "";
    private String je = "";
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean showQkjePermission = true;
    /**
     * Set when a new document must be saved before goods can be added or scanned. showSaveSuccess
     * then takes the new `djbh` and resumes the action in `clickType` instead of finishing.
     */
    private boolean isStartShowList = false;
    /**
     * True while a continuous-scan result is being priced. DataManageUtils.have receives it, and
     * lines built under it get no state.
     */
    private boolean isLxsm = false;
    /**
     * Set for results from the goods picker and single scans. After merging, the lines are pushed
     * at once with autoUpdata and the flag is reset.
     */
    private boolean isAutoSave = false;
    /**
     * Index into `docStatusList` from the intent extra, or -1 when there is none, in which case
     * addHeaderView builds no menu.
     */
    private int docStatusPosition = -1;
    /**
     * Set when the execute dialog opens another screen, so that onResume reloads this document's
     * status on return. Nothing here resets it.
     */
    private boolean isRefreshStatusLayout = false;
    /**
     * 0:审核 2:终止
     */
    private int timeType = 0;
    /**
     * 1 第一个流程
     * 2 第二个流程
     */
    private int acceptType = 0;
    /**
     * Copied from the status entry by execut and forwarded by the three showExecut choices as
     * "jzr" and "ydjh".
     */
    private String zdr;
    private String ydjh;
    /**
     * Set by showKehuInfo before its save, so that showSaveSuccess asks for a price refresh
     * instead of finishing.
     */
    private boolean isRefresh = false;
    /**
     * Expanded state applied to every product by switchAllGoods; new products take this value too.
     */
    private boolean isShowDetail = false;

    /**
     * Plays `soundFailed` when a scan yields no usable goods (see showGoodsPriceList).
     */
    private SoundPool soundPool;
    private int soundFailed;
    /**
     * Stock data from the intent extra "notice_info". For NOTICE_TYPE 4 and 5, setBottomDetail
     * uses it to cap line quantities.
     */
    private MatchStockInfoBean matchStockInfoBean;
    /**
     * With 1, the audit steps run the auditDoc pre-check before send; any other value calls send
     * directly.
     */
    private int erpType;
    /**
     * Action to resume after the first save of a new document: 1 single scan, 2 continuous scan, 3
     * goods picker.
     */
    private int clickType;
    /**
     * Taken from the loaded record. When it is not empty, save sends it as lxdj, replacing any
     * lxdj put there from `djbh`.
     */
    private String lxdj;

    /**
     * View mode finishes at once with RESULT_CANCELED and the mode in "type". In new or edit mode
     * the three-choice dialog shows whenever isHaveData finds something. addHeaderView fills the
     * date with today, so a non-empty date alone is enough to show it.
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

    /**
     * The steps run in a set order. The permission flags and intent extras (mode, djbh, jzr,
     * noticeType, status list) must be read first, because initRecyclerView passes the flags to
     * the adapter and builds the header and footer from those extras. The header binding must
     * exist before the mode branches write to it.
     */
    @Override
    public void initViewsAndEvents() {
        erpType = UserManager.getErpType();
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // All four permission flags are read for the menu code "MSA127" and decide whether amounts
        // show, whether prices can be edited and what the share popup reveals.
        showPricePermission = PermissionUtil.getShowPricePermission("MSA127");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA127");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA127");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA127");
        initPool();
        Intent intent = getIntent();

        // Gson gives null for a missing preference, so `docStatusList` may stay null; every later
        // use checks it first.
        String json = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<PurchaseWholesaleEntity.Rejected>>() {
        }.getType();
        docStatusList = new Gson().fromJson(json, type);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);

        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        matchStockInfoBean = (MatchStockInfoBean) intent.getSerializableExtra("notice_info");
        //新增类型
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        // An absent `djbh` becomes "" so the emptiness checks elsewhere hold. Without a number,
        // initRecyclerView turns off paging, and adding goods or scanning forces a first save.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        jzr = intent.getStringExtra("jzr");
        initRecyclerView();
        // New mode: save icon on the right, a preset type-43 entry with code "000" so that save
        // sends dm4 "000" unless the user picks another, and default loading through
        // initDefaultDate.
        if (viewType == 1) {
            setTitleName("新增批退通知单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
            headerBinding.tvOrderType.setText("未定义");
            CommonFilterEntity.EntitiesDTO defaultFilterBean = new CommonFilterEntity.EntitiesDTO();
            defaultFilterBean.setName("未定义");
            defaultFilterBean.setCode("000");
            defaultFilterBean.setCheck(true);
            currentSelectListType.add(defaultFilterBean);
            initDefaultDate();

        } else if (viewType == 2) {
            //保存
            setTitleName("批退通知单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        } else {
            setTitleName("批退通知单");
            setTitleDjbh(djbh);

            // View mode only: the share button appears when the QX56 permission is granted and the
            // document has a number. The list of lines is built when the button is tapped.
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions;
            buttonPermissions = PermissionUtil.getDocumentPermission("MSA127");
            if (buttonPermissions != null) {

                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : buttonPermissions) {
                    if ("QX56".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            if (!TextUtils.isEmpty(djbh)) {
                                setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                    // Totals are formatted on each tap, so the shared text shows
                                    // the current quantity and amount. Without price permission
                                    // the amount line shows "*".
                                    js = NumberUtils.fromat3(totalNum);
                                    je = NumberUtils.fromat2(totalJe);
                                    List<String> data = new ArrayList<>();
                                    data.add("单号: " + djbh);
                                    data.add("业务日期: " + rq);
                                    data.add("客户: " + khmc);
                                    data.add("业务员: " + ywy);
                                    data.add("件数: " + js);
                                    data.add("金额: " + (showPricePermission ? "¥" + je : "*"));
                                    ShareBasePopupWindow popup = (ShareBasePopupWindow) new XPopup.Builder(this).
                                            asCustom(new ShareBasePopupWindow(this, "批退通知单", djbh, data, showPricePermission, showQkjePermission));
                                    popup.setKhdm(khdm);
                                    popup.setKhmc(khmc);
                                    popup.show();

                                });
                            }

                        }
                    }
                }
            }


        }

        // The drawer list, its tab group and the search box are set up after the header, because
        // their callbacks write into header views.
        initResultRecyclerView();
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key runs the same search as the search button; other editor
                // actions return false and are left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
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

            // Each opening starts on the All tab with an empty search box and snapshots the
            // current type's selection for the cancel button.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                //重置选中
                binding.radiogroup.check(R.id.radio_one);
                //清空输入框搜索内容
                binding.edtSearch.setText("");
                // A copy is kept because select() clears the live list on each tap; a plain
                // reference would be emptied along with it.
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
        // The price keys are requested before anything else. Their callback, showDisplayNames,
        // starts loading the document outside new mode, so setTopDetail can map the stored price
        // choice into `keyValues`.
        mPresenter.getDisplayNames("1");
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    /**
     * Builds a SoundPool of up to 10 streams with game and sonification attributes and loads the
     * failure sound. Loading is asynchronous, so a play call before the load ends may make no
     * sound.
     */
    private void initPool() {
        // 初始化 AudioAttributes
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // 创建 SoundPool
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10) // 最大并发音频流
                .setAudioAttributes(audioAttributes) // 设置音频属性
                .build();


        soundFailed = soundPool.load(this, R.raw.music, 1);

    }

    // 释放 SoundPool 资源
    private void releaseSoundPool() {
        // Nulling the field after release makes a second call do nothing.
        if (soundPool != null) {
            soundPool.autoPause(); // 暂停所有流
            soundPool.release();   // 释放 SoundPool
            soundPool = null;      // 避免重复释放
        }
    }

    // 销毁时释放资源
    @Override
    protected void onDestroy() {
        // The sound pool is released on destroy, after the base class's own cleanup.
        super.onDestroy();
        releaseSoundPool();
    }


    //如果是新增，默认携带渠道信息
    private void initDefaultDate() {
        // New documents start with discount "1" and request type-41 defaults. The final true
        // argument routes the answer to getCommonFilterDefault, which then chains the type-8
        // request.
        headerBinding.tvDiscount.setText("1");
        type = 41;
        mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, true);
    }


    /**
     * The drawer list has refresh turned off. Paging goes through onLoadMore, which calls
     * getFilterList. Row taps reach onItemClick until a tab change installs its own listener.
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


    /**
     * 判断是否有信息
     */
    private boolean isHaveData() {
        // Returns true as soon as the date, channel or warehouse text is non-empty or the goods
        // list has items; a new screen with only today's date already counts.
        if (headerBinding.tvTime.getText().toString() != null && headerBinding.tvTime.getText().toString().length() > 0) {
            return true;
        }

        if (headerBinding.tvQd.getText().toString() != null && headerBinding.tvQd.getText().toString().length() > 0) {
            return true;
        }
        if (headerBinding.tvWarehouse.getText().toString() != null && headerBinding.tvWarehouse.getText().toString().length() > 0) {
            return true;
        }
        if (adapter != null) {
            if (adapter.getData().size() > 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Hides the keyboard and switches to the All tab first, so results land in the full list. The
     * keyword is stored as KeyWords beside the existing conditions, such as XZDM and QDDM for a
     * customer query, and stays in `currentConditions` until a tap replaces them. Page 1 is then
     * reloaded.
     */
    public void search() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.edtSearch.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String keyWords = binding.edtSearch.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", keyWords);
        currentConditions = jsonObject.toJSONString();
        //刷新
        onRefresh(binding.srCondition);
    }


    /**
     * Save and quit runs save(true) and leaves closing the screen to showSaveSuccess. Quit
     * finishes without setting a result. Cancel does nothing, so the popup just closes.
     */
    private void showDialog() {

        FormPriceAgreePopupWindow window = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).
                asCustom(new FormPriceAgreePopupWindow(this));
        window.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        window.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AddWholesaleNoticeEntryActivity.this.finish();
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
     * Builds the header JSON and returns it, or returns "" as soon as a check fails after showing
     * a toast. The checks run in this order: channel text, customer text, date text, warehouse
     * list, salesperson list. With isShow true, it also sends the header with the line detail from
     * DataManageUtils.getDetail; the answer arrives in showSaveSuccess. With isShow false there is
     * no network call, and startScan uses a non-empty result as proof the header is complete.
     */
    private String save(boolean isShow) {
        JSONObject detail = new JSONObject();
        // `djbh` goes out as lxdj when the screen was opened with a nonzero NOTICE_TYPE and as
        // djbh otherwise; a non-empty `lxdj` from the loaded record then replaces that lxdj.
        if (djbh != null && djbh.length() > 0) {
            if (noticeType != 0) {
                detail.put("lxdj", djbh);
            } else {
                detail.put("djbh", djbh);
            }
        }

        if (!TextUtils.isEmpty(lxdj)) {
            detail.put("lxdj", lxdj);
        }
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            CommonFilterEntity.EntitiesDTO quBean = currentSelectListQd.get(0);
            qd = quBean.getCode();
        }

        detail.put("qddm", qd);

        // Reset before reading, so an empty customer list sends dm1 as "" rather than a stale
        // code.
        khdm = "";
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            CommonFilterEntity.EntitiesDTO quBean = currentSelectListKh.get(0);
            khdm = quBean.getCode();

        }

        detail.put("dm1", khdm);


        String dm4 = "";
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            CommonFilterEntity.EntitiesDTO quBean = currentSelectListType.get(0);
            dm4 = quBean.getCode();
        }
        detail.put("dm4", dm4);

        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return "";
        }

        if (TextUtils.isEmpty(headerBinding.tvKh.getText().toString())) {
            baseShowToast("请选择客户");
            return "";
        }

        /**
         * 这个是验证所有必须输入框的合法性
         */
        if (headerBinding.tvTime.getText() == null || headerBinding.tvTime.getText().toString().length() == 0) {
            baseShowToast("请填写业务日期");
            return "";
        }

        // The business date comes from the header text, while yxrq is always today from DateUtils.
        detail.put("rq", headerBinding.tvTime.getText().toString());
        detail.put("yxrq", DateUtils.getToday());
        //仓库
        if (currentSelectList2 == null || currentSelectList2.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }

        if (currentSelectList2 != null && currentSelectList2.size() != 0) {
            CommonFilterEntity.EntitiesDTO accountBean = currentSelectList2.get(0);
            ckdm = accountBean.getCode();
            detail.put("dm2", ckdm);

        }

        if (currentSelectList3 == null || currentSelectList3.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }


        if (currentSelectList3 != null && currentSelectList3.size() != 0) {
            CommonFilterEntity.EntitiesDTO accountBean = currentSelectList3.get(0);
            detail.put("ygdm", accountBean.getCode());
        }

        detail.put("byzd12", headerBinding.tvDiscount.getText().toString());


        detail.put("bz", headerBinding.tvNote.getText().toString() != null ? headerBinding.tvNote.getText().toString() : "");
        detail.put("sddm", UserManager.getSYUserShopCode());
        detail.put("user_code", UserManager.getSYUserCode());
        // Same key-to-code mapping as getXdjg. A null or unknown key leaves `xdjg` at its previous
        // value, "" until something sets it.
        String key = valueEntity.getKey();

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

        detail.put("byzd1", xdjg); //选定价格
        detail.put("ll", isJs); //是否寄售
        detail.put("dm3", khckdm); //客户仓库
        // The maker is the "jzr" value from the intent, the same text shown in the footer.
        detail.put("zdr", jzr);
        String dataString;

        dataString = detail.toJSONString();
        // Deletions sent here stay queued; only updateResult, after updateDetail, empties
        // `deleteList` and `deleteMainList`.
        if (isShow) {
            String goods_detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.saveWholesaleOut(dataString, goods_detail, isRefresh);
        }

        return dataString;

    }


    /**
     * Outside new mode this first starts loading the document, and then builds `keyValues`. The
     * presenter answers later, so keyValues is normally filled before setTopDetail reads it.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNames) {
        //获取头部信息
        if (viewType != 1) {
            getList();
        }


        if (displayNames != null && displayNames.size() > 0) {
            for (int i = 0; i < displayNames.size(); i++) {
                String value = displayNames.get(i).getParamDisplay();
                String key = displayNames.get(i).getParamName();
                // Only the five price keys are kept, in the order the server lists them, and later
                // code picks entries by that order. The key is matched and stored in upper
                // case.
                switch (key.toUpperCase()) {
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                    case "BZSJ":
                        KeyValueEntity entity = new KeyValueEntity();
                        entity.setKey(key.toUpperCase());
                        entity.setValue(value);
                        keyValues.add(entity);
                        break;
                }
            }
        }
        // The first entry whose key passes checkPricePermission becomes the default: it sets
        // `xdjg`, the header text and `valueEntity`. For example, with entries BZSJ and SJ1 and
        // permission only for SJ1, `xdjg` becomes "4".
        if (keyValues.size() > 0) {
            for (KeyValueEntity entity : keyValues) {
                String key1 = entity.getKey();
                if (PermissionUtil.checkPricePermission(key1)) {
                    getXdjg(key1);
                    headerBinding.tvJgxd.setText(entity.getValue());
                    valueEntity.setKey(entity.getKey());
                    valueEntity.setValue(entity.getValue());
                    break;
                }
            }
        }
    }

    /**
     * Turns a price key into the code sent as byzd1 and as the price choice; any other key leaves
     * `xdjg` unchanged.
     */
    private void getXdjg(String key) {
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
     * The maker text from the intent extra "jzr". addFooterView shows it, and save sends it as
     * zdr.
     */
    private String jzr;

    /**
     * Answer to getKehuInfo, which the drawer confirm calls for a chosen customer. It fills the
     * discount, the debt suffix, the consignment flag, the customer warehouse, the price choice,
     * the shipping warehouse and the salesperson. If goods are already listed, it saves with
     * `isRefresh` set. The chain then runs showSaveSuccess → refreshGoodsPrice → showRefreshInfo →
     * getGoodPriceList, so every line is repriced for the new customer.
     */
    @Override
    public void showKehuInfo(WholesaleInfoBean bean) {
        //获取到折扣,刷新价格
        WholesaleInfoBean.DataBean dataBean = bean.getData();
        if (headerBinding.tvDiscount != null) {
            headerBinding.tvDiscount.setText("" + dataBean.getZk());
        }
        if (headerBinding.tvKh != null) {
            double qkje = dataBean.getQkje();
            if (showQkjePermission) {
                // The debt suffix is added only with permission and a nonzero amount. It uses
                // entry 0 of the customer list, which the drawer confirm filled just before this
                // answer.
                if (qkje != 0) {
                    CommonFilterEntity.EntitiesDTO dto = currentSelectListKh.get(0);
                    headerBinding.tvKh.setText(dto.getName() + "  欠" + qkje);
                }
            }

        }

        isJs = dataBean.getByzd1();//是否是记售


        //客户仓库
        khckdm = dataBean.getCkdm();

        // The customer warehouse code is shown as given; setTopDetail shows the warehouse name in
        // the same view when a document loads.
        if (khckdm != null) {
            if (headerBinding.tvKhck != null) {
                headerBinding.tvKhck.setVisibility(View.VISIBLE);
                headerBinding.tvKhck.setText(khckdm);
            }
        }

        if (headerBinding.tvJgxd != null) {
            String jgsd = dataBean.getJgsd();
            // The lookup is by position and assumes `keyValues` holds BZSJ, SJ1, SJ2, SJ3, SJ4 in
            // that order; the size checks keep it inside the list. For example, jgsd "SJ2" with
            // three entries picks index 2, and with two entries nothing changes.
            if (PermissionUtil.checkPricePermission(jgsd)) {
                KeyValueEntity keyValueEntity = null;
                if ("BZSJ".equals(jgsd) && keyValues.size() > 0) {
                    keyValueEntity = keyValues.get(0);
                } else if ("SJ1".equals(jgsd) && keyValues.size() > 1) {
                    keyValueEntity = keyValues.get(1);
                } else if ("SJ2".equals(jgsd) && keyValues.size() > 2) {
                    keyValueEntity = keyValues.get(2);
                } else if ("SJ3".equals(jgsd) && keyValues.size() > 3) {
                    keyValueEntity = keyValues.get(3);
                } else if ("SJ4".equals(jgsd) && keyValues.size() > 4) {
                    keyValueEntity = keyValues.get(4);
                }

                if (keyValueEntity != null) {
                    keyValueEntity.setSelected(true);
                    headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                    valueEntity.setKey(keyValueEntity.getKey());
                    valueEntity.setValue(keyValueEntity.getValue());
                }
            }

        }


        // A shipping warehouse with both code and name replaces the warehouse selection. Otherwise
        // the selection and text are cleared, and save refuses until the user picks one.
        String fhckmc = dataBean.getFhckmc();
        String fhckdm = dataBean.getFhckdm();
        if (!TextUtils.isEmpty(fhckdm) && !TextUtils.isEmpty(fhckmc)) {
            CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
            dto.setName(fhckmc);
            dto.setCode(fhckdm);
            dto.setCheck(true);
            currentSelectList2.clear();
            currentSelectList2.add(dto);
            ckdm = fhckdm;
            ckmc = fhckmc;
            if (headerBinding.tvWarehouse != null) {
                headerBinding.tvWarehouse.setText(fhckmc);
            }

        } else {
            currentSelectList2.clear();
            ckdm = "";
            ckmc = "";
            if (headerBinding.tvWarehouse != null) {
                headerBinding.tvWarehouse.setText("");
            }

        }

        // The salesperson is replaced the same way. An empty name clears the selection, so save
        // stops at the salesperson check.
        String salesman = dataBean.getYgmc();
        if (!TextUtils.isEmpty(salesman)) {

            if (headerBinding.tvSalesman != null) {
                headerBinding.tvSalesman.setText(salesman);
            }
            CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
            dto.setName(salesman);
            dto.setCode(dataBean.getYgdm());
            dto.setCheck(true);
            currentSelectList3.clear();
            currentSelectList3.add(dto);
        } else {
            currentSelectList3.clear();
            if (headerBinding.tvSalesman != null) {
                headerBinding.tvSalesman.setText("");
            }

        }


        // Saving first gives a new document a number and sends current lines before
        // refreshGoodsPrice runs on the server side.
        if (adapter.getData().size() > 0) {
            LogUtils.i("刷价前保存=======");
            isRefresh = true;
            save(true);
        }
    }

    /**
     * Rebuilds a price request from every sku line on screen and asks for all prices again with
     * the new customer, warehouse, price choice and discount. showGoodsPriceList then rebuilds the
     * products. Each line's sptm joins spdm, gg1dm and gg2dm with commas, and the quantity is cut
     * to int. For example, product P with 01/M and sl 2.0 becomes sptm "P,01,M", sl 2, syfs "xz".
     */
    @Override
    public void showRefreshInfo() {
        LogUtils.i("刷新价格成功=====获取详情");
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            CommonFilterEntity.EntitiesDTO quBean = currentSelectListKh.get(0);
            khdm = quBean.getCode();

        }
        // Recomputed here because a price choice picked in the popup changes only `valueEntity`,
        // not `xdjg`.
        String key = valueEntity.getKey();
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

        //拿到成功返回信息后，生成Jsonobject,把之前的数据全部json到本地，重新获取新价格信息
        JSONArray array = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();

        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : data) {

            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = datum.getSku();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {

                JSONObject head = new JSONObject();
                String ggdms = datum.getSpdm() + "," + skuBean.getGg1dm() + "," + skuBean.getGg2dm();
                head.put("sptm", ggdms);

                head.put("sl", (int) skuBean.getSl());
                head.put("big_img", datum.getBig_img());
                head.put("small_img", datum.getSmall_img());
                head.put("syfs", "xz");
                head.put("spdm", datum.getSpdm());
                head.put("gg1dm", skuBean.getGg1dm());
                head.put("gg2dm", skuBean.getGg2dm());
                array.add(head);
            }
        }


        //清空adapter数据
        adapter.getData().clear();
        totalJe = 0;
        totalNum = 0;


        baseShowLoading("客户变更后刷新明细价格中，请稍后");

        // Passes false in the place where the scan paths pass true.
        mPresenter.getGoodPriceList(array.toJSONString(), khdm, "", "0", false, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
    }

    /**
     * Three outcomes. A repricing save asks for refreshGoodsPrice with the returned number. A
     * plain save either finishes with result 200 or, when `isCheck` is set, goes on to pftzAccept.
     * A save made before adding goods or scanning stores the number and resumes the action in
     * `clickType`.
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {
        //  退出下单页
        if (!isStartShowList) {

            if (isRefresh) {
                LogUtils.i("保存成功后刷新价格");
                WholesaleSaveBean.DataBean data = bean.getData();
                djbh = data.getDjbh();
                isRefresh = false;
                baseShowLoading("客户变更后刷新明细价格中，请稍后");
                mPresenter.refreshGoodsPrice(TableName, djbh);
            } else {

                // For a nonzero NOTICE_TYPE, the list screen is also opened with a MONTH date
                // condition after this screen finishes.
                if (!isCheck) {
                    Intent intent = new Intent();
                    intent.putExtra("message", "保存成功");
                    setResult(200, intent);
                    AddWholesaleNoticeEntryActivity.this.finish();
                    //这里刷新通知列表页面
                    if (noticeType != 0) {
                        Intent main = new Intent(AddWholesaleNoticeEntryActivity.this, WholesaleNoticeActivity.class);
                        AppConditionEntity entity = new AppConditionEntity();
                        entity.setDateType("MONTH");
                        main.putExtra("condition", entity);
                        startActivity(main);
                    }

                } else {
                    isCheck = false;
                    mPresenter.pftzAccept(djbh, UserManager.getUserName(), rq, "sh1", buttonName1);
                }
            }

        } else {
            isStartShowList = false;
            //保存成功
            WholesaleSaveBean.DataBean data = bean.getData();
            djbh = data.getDjbh();
            if (footerBinding.tvDeliveryNoteNumber != null && !TextUtils.isEmpty(djbh)) {
                footerBinding.tvDeliveryNoteNumber.setText(djbh);
                adapter.notifyDataSetChanged();
                if (clickType == 1) {
                    prepareScan(false);
                } else if (clickType == 2) {
                    prepareScan(true);
                } else if (clickType == 3) {
                    startGoodsSelect();
                }
            } else {
                ToastUtils.showShort("未获取到单据编号");
            }

        }


    }

    /**
     * Answer to getGoodsDetailList, carrying back the product row that asked for it.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entities, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean1) {
        showBottomGoodsDetail(entities, bean1, false);
    }


    /**
     * Default chain for a new document. The first type-41 entry fills the channel and `qdCode`,
     * then a type-8 request runs. Its first entry fills the salesperson. `type` is left at 8
     * afterwards, and an empty answer leaves the field blank.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity filterBean) {
        if (filterBean != null) {

            List<CommonFilterEntity.EntitiesDTO> entities = filterBean.getEntities();
            if (entities != null && entities.size() > 0) {
                CommonFilterEntity.EntitiesDTO recordsDTO = entities.get(0);
                if (type == 41) {
                    currentSelectListQd.add(recordsDTO);
                    if (headerBinding.tvQd != null) {
                        headerBinding.tvQd.setText(recordsDTO.getName());
                        qdCode = recordsDTO.getCode();
                    }
                    //拿到渠道默认值，查询业务员
                    type = 8;
                    mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectList3.add(recordsDTO);
                    if (headerBinding.tvSalesman != null) {
                        headerBinding.tvSalesman.setText(recordsDTO.getName());
                    }
                }
            }
        }
    }


    /**
     * Recomputes the totals from the products on screen. Only products with a quantity above zero
     * count toward the product count. For example, products with sl 3 (je 30) and sl 0 (je 0) give
     * 3, 30.00 and 1.
     */
    private void showTotalNumAndJe() {
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);

        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        totalKs = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : data) {
            int sl = datum.getSl(); //总数量
            if (sl > 0) {
                totalKs += 1;
            }
            totalNum += sl;
            totalJe += datum.getJe();    //金额

        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(totalKs + "");
    }

    /**
     * Builds the line-detail JSON array. Deleted sku lines are first put back into their product's
     * sku list as deleting. Each deleted product is then written with its lines, followed by each
     * product still on screen. Within a product, unchanged lines are skipped and lines with
     * another state carry it as update_status.
     */
    private String getDetail() {
        JSONArray array = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        //已删除列表中的明细标记为删除，并加回到对应商品的sku集合中
        if (deleteList.size() > 0) {
            // Putting deleted lines back into the product's sku list changes the adapter's own
            // data, so they go out inside that product with update_status deleting.
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState("deleting");
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : data) {
                    if (datum.getSpdm().equals(skuBean.getSpdm())) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = datum.getSku();
                        sku.add(skuBean);
                    }
                }
            }
        }

        //已删除的商品，明细全部标记为删除后提交
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = datum.getSku();
                LogUtils.i("列表sku数据===" + sku.size());
                JSONArray skuArray = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    skuBean.setState(STATE_DEL);
                    JSONObject mlistBean = new JSONObject();
                    mlistBean.put("mibh", skuBean.getMibh());
                    mlistBean.put("gg1dm", skuBean.getGg1dm());
                    mlistBean.put("gg2dm", skuBean.getGg2dm());
                    mlistBean.put("sl", skuBean.getSl());
                    mlistBean.put("spdm", skuBean.getSpdm());
                    mlistBean.put("spmc", skuBean.getSpmc());
                    mlistBean.put("sl_1", skuBean.getSl_1());
                    mlistBean.put("sl_2", skuBean.getSl_2());
                    mlistBean.put("sl_3", skuBean.getSl_3());
                    String state = skuBean.getState();
                    if (STATE_INS.equals(state)) {
                        mlistBean.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(state)) {
                        //标记为已编辑状态
                        mlistBean.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(state)) {
                        //标记为已删除
                        mlistBean.put("update_status", STATE_DEL);
                    } else if (STATE_UN.equals(state)) {
                        // An unchanged line is left out. A line with no state matches no branch
                        // and is added without update_status.
                        continue;
                    }
                    skuArray.add(mlistBean);
                }
                JSONObject mainBean = new JSONObject();
                mainBean.put("bz", datum.getBz());
                mainBean.put("bzj", datum.getBzj());
                mainBean.put("ckj", datum.getCkj());
                mainBean.put("dj", datum.getDj());
                mainBean.put("je", datum.getJe());
                mainBean.put("sl", datum.getSl());
                mainBean.put("spdm", datum.getSpdm());
                mainBean.put("spmc", datum.getSpmc());
                mainBean.put("zk", datum.getZk());
                mainBean.put("sku", skuArray);
                array.add(mainBean);
            }
            // Deleted products are cleared once written; `deleteList` is not cleared here.
            deleteMainList.clear();
        }


        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = datum.getSku();
            LogUtils.i("列表sku数据===" + sku.size());
            JSONArray skuArray = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {

                JSONObject mlistBean = new JSONObject();
                mlistBean.put("mibh", skuBean.getMibh());
                mlistBean.put("gg1dm", skuBean.getGg1dm());
                mlistBean.put("gg2dm", skuBean.getGg2dm());
                mlistBean.put("sl", skuBean.getSl());
                mlistBean.put("spdm", skuBean.getSpdm());
                mlistBean.put("spmc", skuBean.getSpmc());
                mlistBean.put("sl_1", skuBean.getSl_1());
                mlistBean.put("sl_2", skuBean.getSl_2());
                mlistBean.put("sl_3", skuBean.getSl_3());
                String state = skuBean.getState();
                if (STATE_INS.equals(state)) {
                    //标记为新增状态
                    mlistBean.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(state)) {
                    //标记为已编辑状态
                    mlistBean.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(state)) {
                    //标记为已删除
                    mlistBean.put("update_status", STATE_DEL);
                } else if (STATE_UN.equals(state)) {
                    continue;
                }
                skuArray.add(mlistBean);
            }
            JSONObject mainBean = new JSONObject();
            mainBean.put("bz", datum.getBz());
            mainBean.put("bzj", datum.getBzj());
            mainBean.put("ckj", datum.getCkj());
            mainBean.put("dj", datum.getDj());
            mainBean.put("je", datum.getJe());
            mainBean.put("sl", datum.getSl());
            mainBean.put("spdm", datum.getSpdm());
            mainBean.put("spmc", datum.getSpmc());
            mainBean.put("zk", datum.getZk());
            mainBean.put("sku", skuArray);
            array.add(mainBean);
        }


        return array.toJSONString();
    }


    /**
     * View mode uses show type 0 and the other modes use 1. Paging stays off when there is no
     * document number, because a new document has no lines to load. The lock-tab listener opens
     * the edit sheet outside view mode, from the `goodCarMap` cache when it holds the product and
     * through getGoodsDetailList otherwise.
     */
    private void initRecyclerView() {
        //商品列表RecyclerView
        LinearLayoutManager leftLinearLayoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(leftLinearLayoutManager);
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
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto) {
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(dto.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dto.getSpdm()), dto, true);
                } else {
                    // Falls back to the shop code when no customer code is set and sends empty
                    // strings for a missing warehouse, price choice or number; the answer comes
                    // back in showGoodsDetailList with this row.
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dto.getSpdm(), "", TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm, "zbdj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", dto);
                }
            }
        });
        // Header and footer bindings are made here, so `headerBinding` and `footerBinding` exist
        // before any later step writes to them.
        addHeaderView();
        addFooterView();
    }

    /**
     * Any old footer is removed first, so calling this again leaves a single footer. With
     * NOTICE_TYPE 0 the number is the document's own. Otherwise it fills the separate llDdh row,
     * shown only when non-empty.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        footerBinding = FooterEditDistributionBinding.inflate(getLayoutInflater());
        footerBinding.tvNoteTitle.setText("批退通知单号");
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
     * Any old header is removed before the new one is made. The date starts at today, the second
     * date row shows in view and edit mode, and the photo-mode button shows when the PHOTO_MODE
     * preference is set. View mode builds the status menu, and the other modes make the header
     * fields tappable.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderOrderInfoWholesaleBinding.inflate(getLayoutInflater());
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        //业务日期
        if (viewType == 0 || viewType == 2) {
            headerBinding.llTimeZdrq.setVisibility(View.VISIBLE);
        }
        if (SPUtils.getInstance().getBoolean("PHOTO_MODE", false)) {
            headerBinding.llAddGoodsMode.setVisibility(View.VISIBLE);
        }

        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            // The menu is built only when the status list exists and the position points inside
            // it. The three lists come from separate passes over the same permissions, so QX62 and
            // QX72 can add their items to both accepted lists.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                PurchaseWholesaleEntity.RjStatus status = docStatusList.get(docStatusPosition).getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions;
                buttonPermissions = PermissionUtil.getDocumentPermission("MSA127");
                if (buttonPermissions == null) {
                    buttonPermissions = new ArrayList<>();
                }
                draftList = new ArrayList<>();
                acceptanceList = new ArrayList<>();
                acceptance2List = new ArrayList<>();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : buttonPermissions) {
                    //草案阶段
                    if ("QX18".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            buttonName1 = dto.getButtonName();
                            draftList.add(buttonName1);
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


                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : buttonPermissions) {
                    //验收第一个按钮
                    if ("QX58".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            buttonName2 = dto.getButtonName();
                            acceptanceList.add(buttonName2);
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


                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : buttonPermissions) {
                    //验收第二个按钮
                    if ("QX63".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            acceptance2List.add("执行");
                        }
                    } else if ("QX62".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            acceptance2List.add("终止");
                        }
                    } else if ("QX72".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            acceptance2List.add("反审");
                        }
                    }
                }

                // The status picks the menu and label. Draft shows no label. The two accepted
                // statuses label "已" plus the matching button name. The revoked status gets a
                // label but no menu, so the more button is never placed.
                if (status == PurchaseWholesaleEntity.RjStatus.DRAFT) {
                    initMorePopup(draftList);
                } else if (status == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE) {
                    initMorePopup(acceptanceList);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已" + buttonName1);
                } else if (status == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE2) {
                    initMorePopup(acceptance2List);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已" + buttonName2);
                } else if (status == PurchaseWholesaleEntity.RjStatus.REVOKE) {
                    //终止状态
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已终止");
                }
            }

        } else {
            /**
             * 编辑头部信息
             */
            initHeadClick();


        }

        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }


    /**
     * Makes every editable header row and the scan and add-goods buttons report to onClick; view
     * mode skips this, and eventEdit calls it on entering edit mode.
     */
    private void initHeadClick() {
        headerBinding.llQd.setOnClickListener(this);
        headerBinding.llWarehouse.setOnClickListener(this);
        headerBinding.llKh.setOnClickListener(this);
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llJgxd.setOnClickListener(this);
        headerBinding.llSalesman.setOnClickListener(this);
        headerBinding.llNote.setOnClickListener(this);
        headerBinding.llDiscount.setOnClickListener(this);
        headerBinding.llOrderType.setOnClickListener(this);
        headerBinding.llScan.setOnClickListener(this);
        headerBinding.llScanMore.setOnClickListener(this);
        headerBinding.llAddGoods.setOnClickListener(this);
        headerBinding.llAddGoodsMode.setOnClickListener(this);
    }


    /**
     * Builds the drop-down menu for the given texts and places its button on the right of the
     * title bar, shown 56dp to the left of the button. Taps are handled by text: fixed texts
     * first, then the two button names. A button name equal to a fixed text is caught by the fixed
     * branch.
     */
    private void initMorePopup(List<String> listText) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();

        RecyclerView rcvEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rcvEvent.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, listText) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_event, item);
                // getItemPosition finds the first equal text, so the separator is hidden under the
                // last row.
                holder.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };

        rcvEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                mMenuPop.dismiss();
                List<?> data = baseQuickAdapter.getData();
                // Stops a tap whose position no longer fits the menu data, or when the status list
                // is missing or too short for the current index.
                if (data.size() <= position || docStatusList == null || docStatusList.size() <= docStatusPosition) {
                    return;
                }

                PurchaseWholesaleEntity.Rejected dataBean = docStatusList.get(docStatusPosition);
                String item = (String) data.get(position);

                if ("修改".equals(item)) {
                    eventEdit();
                } else if ("删除".equals(item)) {
                    DialogUtil.showConfirmDialog(AddWholesaleNoticeEntryActivity.this,
                            "温馨提示", "此操作将永久删除该单据,是否继续?"
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.deleteSpthd(djbh);
                                }
                            }
                    );
                } else if (item.equals(buttonName1)) {
                    DialogUtil.showConfirmDialog(AddWholesaleNoticeEntryActivity.this,
                            "温馨提示", "该单据是否真的" + buttonName1 + "吗?"
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Step one sets `acceptType` 1 before the calls, because send
                                    // and doTimeSelectApproval read it to pick "sh1" and
                                    // `buttonName1`.
                                    acceptType = 1;
                                    LogUtils.i("erpType==============" + erpType);
                                    if (erpType == 1) {
                                        auditDoc(dataBean, "sh1");
                                    } else {
                                        send(dataBean);
                                    }
                                }
                            }
                    );
                } else if (item.equals(buttonName2)) {
                    DialogUtil.showConfirmDialog(AddWholesaleNoticeEntryActivity.this,
                            "温馨提示", "该单据是否真的" + buttonName2 + "吗?"
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    acceptType = 2;
                                    if (erpType == 1) {
                                        auditDoc(dataBean, "sh2");
                                    } else {
                                        send(dataBean);
                                    }
                                    //第一步已验收，实现第二步验收功能
                                }
                            }
                    );
                } else if ("终止".equals(item)) {
                    DialogUtil.showConfirmDialog(AddWholesaleNoticeEntryActivity.this,
                            "温馨提示", "该单据是否真的终止吗?"
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    revoke(dataBean);

                                }
                            }
                    );
                } else if ("执行".equals(item)) {
                    execut(dataBean);

                } else if ("反审".equals(item)) {
                    DialogUtil.showConfirmDialog(AddWholesaleNoticeEntryActivity.this,
                            "温馨提示", "该单据是否真的反审吗?"
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reverseApproval(dataBean);
                                }
                            }
                    );
                }

            }
        });
        // The more button shows the menu as a drop-down under the title-bar button.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56), 0));
    }

    /**
     * 执行当前单据
     */
    private void execut(PurchaseWholesaleEntity.Rejected bean) {
        // The number, maker and ydjh are stored before the call, because showExecut later forwards
        // them to the next screen.
        djbh = bean.getDjbh();
        zdr = bean.getZdr();
        ydjh = bean.getYdjh();
        mPresenter.executeSpthd(bean.getDjbh());
    }

    /**
     * 时间选择
     */
    private void showTimeSelect(PurchaseWholesaleEntity.Rejected bean, String time, String timeRule) {
        // The picked date goes through showAlert and then doTimeSelectApproval, which reads
        // `timeType` to choose the call.
        CalendarBottomSheetDialogFragment dialogFragment = CalendarBottomSheetDialogFragment.newInstance(time, timeRule);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String time) {
                showAlert(bean, time);
            }
        });

        dialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * 展示确认弹窗
     */
    private void showAlert(PurchaseWholesaleEntity.Rejected bean, String time) {
        // Confirming reads the popup's own time value, which may differ from the date passed in,
        // and hands the popup on.
        AlertTimeRulePopuWindow window = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(this, time));
        window.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + window.getTime());
                doTimeSelectApproval(bean, window);
            }
        });
        window.show();
    }

    /**
     * 根据不同的类型 做不同的接口请求
     */
    private void doTimeSelectApproval(PurchaseWholesaleEntity.Rejected bean, AlertTimeRulePopuWindow window) {
        // `timeType` 0 accepts the step set by `acceptType`, 2 terminates, and any other value
        // makes no call.
        if (timeType == 0) {
            mPresenter.pftzAccept(bean.getDjbh(), UserManager.getUserName(), window.getTime(), acceptType == 1 ? "sh1" : "sh2", acceptType == 1 ? buttonName1 : buttonName2);
        } else if (timeType == 2) {
            mPresenter.pftzCancel(bean.getDjbh(), UserManager.getUserName(), window.getTime());
        }
    }

    /**
     * 反审
     */
    private void reverseApproval(PurchaseWholesaleEntity.Rejected bean) {
        // Sent with the document number, user name and current time. Status 1 leads through
        // showSuccessFinish to a status reload, other statuses show the message, and a network
        // failure is ignored.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl,
                bean.getDjbh(),
                UserManager.getUserName(),
                DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity result) {
                        if (result.getStatus() == 1) {
                            //请求成功
                            showSuccessFinish("反审成功");
                        } else {
                            showErrorToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    /**
     * 终止
     */
    private void revoke(PurchaseWholesaleEntity.Rejected bean) {
        // Termination always opens the calendar at the current time with rule "0".
        timeType = 2;
        showTimeSelect(bean, DateUtils.getTime(), "0");
    }

    /**
     * 按时间规则发起审核
     */
    private void send(PurchaseWholesaleEntity.Rejected bean) {
        // The shared preference "time_rule" defaults to "1". "0" and "1" open the calendar at the
        // document date, "2" accepts at once with the current time, "3" accepts at once with the
        // document date, and any other value does nothing.
        timeType = 0;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(bean, bean.getRq(), time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(bean, bean.getRq(), time_rule);
        } else if ("2".equals(time_rule)) {
            mPresenter.pftzAccept(bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), acceptType == 1 ? "sh1" : "sh2", acceptType == 1 ? buttonName1 : buttonName2);
        } else if ("3".equals(time_rule)) {
            mPresenter.pftzAccept(bean.getDjbh(), UserManager.getUserName(), bean.getRq(), acceptType == 1 ? "sh1" : "sh2", acceptType == 1 ? buttonName1 : buttonName2);
        }
    }

    /**
     * Runs an audit check for "FSEND" before the step. Status 1 shows the result for confirmation
     * first, while any other status or a failed request goes straight to send. The subscription is
     * handed to addSubscription.
     */
    private void auditDoc(PurchaseWholesaleEntity.Rejected bean, String sh) {
        new MatchNoticeModel().doAudit(bean.getDjbh(), "FSEND", sh).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<DocumentAuditBean>() {
            @Override
            public void onSuccess(DocumentAuditBean result) {
                if (result.getStatus() == 1) {
                    showAlertAudit(result, bean);
                } else {
                    send(bean);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object result) {
                send(bean);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void showAlertAudit(DocumentAuditBean result, PurchaseWholesaleEntity.Rejected bean) {
        // The popup shows the audit result beside the entry's customer name, dm1 and date;
        // confirming continues with send.
        AlertAuditPopuWindow window = (AlertAuditPopuWindow) new XPopup.Builder(this).asCustom(new AlertAuditPopuWindow(this, result, bean.getKhmc(), bean.getDm1(), bean.getRq()));
        window.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(bean);
            }
        });
        window.show();
    }

    /**
     * 开启编辑模式
     */
    private void eventEdit() {
        // Enters edit mode 2 from view mode. Every line is marked unchanged, so only later changes
        // are sent. Then the save icon is placed, the header rows are made tappable and the other
        // right-side buttons are hidden.
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : data) {
            datum.setEdit(true);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuArray = datum.getSku();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuArray) {
                skuBean.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        initHeadClick();
        goneRightImg();
        goneRightImgV2();
    }

    /**
     * 关闭编辑模式
     */
    private void eventEditFalse() {
        // Returns to view mode 0 with products locked and the save icon hidden;
        // refreshStatusLayout calls this once the document is accepted.
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);

        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : data) {
            datum.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }


    /**
     * Refreshes `xdjg`, the warehouse code and the customer code from the current selections
     * before packing them into the picker intent. DataManageUtils.setSelectData runs before
     * launch. The answer comes back in onActivityResult under request code 202.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, addMode == 1 ? SYAddGoodsPhotoListActivity.class : SYAddGoodsListActivity.class);

        getXdjg(valueEntity.getKey());
        //获取选择的仓库
        if (currentSelectList2 != null && currentSelectList2.size() > 0) {
            CommonFilterEntity.EntitiesDTO quBean = currentSelectList2.get(0);
            ckdm = quBean.getCode();
            intent.putExtra("ckmc", quBean.getName());
        }
        LogUtils.i(xdjg + "===" + valueEntity.getKey());
        intent.putExtra("CKDM", ckdm);

        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            CommonFilterEntity.EntitiesDTO quBean = currentSelectListKh.get(0);
            khdm = quBean.getCode();
            LogUtils.i("======khdm   " + khdm);
        }

        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("khdm", khdm);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", headerBinding.tvDiscount.getText().toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("wholesale_type", TableName);
        LogUtils.i("=====ckdm: " + ckdm);
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    /**
     * Flips one shared flag and copies it to every product, so single rows toggled by hand are
     * overwritten.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : data) {
            datum.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Returns true when the header is incomplete, so callers stop. The checks run in this order:
     * channel, warehouse, customer, discount, price choice, and the first empty one shows its
     * toast.
     */
    private boolean checkEdit() {
        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvWarehouse.getText().toString())) {
            baseShowToast("请选择仓库");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvKh.getText().toString())) {
            baseShowToast("请选择客户");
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
     * True when the list has goods. The discount, price-choice and channel taps return on true, so
     * those fields stay fixed once lines exist.
     */
    private boolean checkListSize() {
        if (adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Lower and upper bounds handed to the per-product price popup.
     */
    private double min = 0, max = 1;

    /**
     * 通用的编辑状态
     *
     * @param position 列表位置
     */
    private void editPrice(int position, String oldPrice, int inputType, int max) {
        // Only position -1 is handled, which writes the confirmed value into the header discount;
        // `max` bounds the popup's input.
        EditFormPricePopupWindow popup = (EditFormPricePopupWindow) new XPopup.Builder(this).asCustom(new EditFormPricePopupWindow(this, max));
        popup.setTitle("请输入折扣（0-1的小数）");
        popup.setOldPrice(oldPrice);
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == -1) {
                    headerBinding.tvDiscount.setText(popup.price);
                }

            }
        });
        popup.show();
    }

    /**
     * 時間
     */
    public void setDate(TextView tView) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Picker range runs from 2013-01-01 to 2050-12-31 (Calendar months start at 0, so 0 is
        // January and 11 is December). Only year, month and day wheels show, and the picked date
        // is written into the given view.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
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
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)
                .build();


        // In dialog mode the picker is shown only when it has a dialog, stretched across the
        // bottom with a 0.3 dim.
        Dialog mDialog = pvTime.getDialog();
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

    /**
     * 选定价格
     */
    private void showCheckPopup() {
        // Confirming replaces `valueEntity` with the chosen entry; `xdjg` is recomputed from its
        // key just before the next lookup.
        PricePopupWindow popup = (PricePopupWindow) new XPopup.Builder(this).asCustom(new PricePopupWindow(this, keyValues));
        popup.setTitle("请选择选定价格");
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    if (popup.entity != null) {
                        LogUtils.i(popup.entity.getValue() + "===" + popup.entity.getKey());
                        valueEntity = popup.entity;
                        headerBinding.tvJgxd.setText(popup.entity.getValue());

                    }
                }
            }
        });
        popup.show();
    }


    /**
     * 备注
     */
    public void showMyDialog() {
        // The popup opens with the current note and writes the edited note back to the header.
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    String note = popup.getNote();
                    headerBinding.tvNote.setText(note);

                }
            }
        });
        popup.show();
    }


    /**
     * Empties the adapter's backing list and refreshes the list when the adapter exists.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Empties the drawer rows and refreshes them when the adapter exists.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Customer code and `xdjg` are refreshed first because all three branches below pass them to
     * getGoodPriceList. Code 202 carries the picker's result, REQUEST_CODE_SCAN a single barcode,
     * and REQUEST_CODE_SCAN_CONTINUOUS a ready JSON list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            CommonFilterEntity.EntitiesDTO quBean = currentSelectListKh.get(0);
            khdm = quBean.getCode();
        }
        String key = valueEntity.getKey();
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

        if (resultCode == RESULT_OK && requestCode == 202) {
            // With no JSON extra, the picked goods are read from the local database instead and
            // merged by showGoodsPriceList2.
            String json = data.getStringExtra("reuslt_goods_car");//购物车数据
            isAutoSave = true;
            if (TextUtils.isEmpty(json)) {
                List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (goodsDetailBeans != null) {
                    LogUtils.i("选择的商品数量=====" + goodsDetailBeans.size());
                    showGoodsPriceList2(goodsDetailBeans);
                }
            } else {
                mPresenter.getGoodPriceList(json, khdm, "", "0", false, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            // 扫描单个条码返回
            LogUtils.i("单扫返回信息=========");
            // A single barcode becomes a one-item request with sl "1" and syfs "sm", and the fifth
            // argument is true here.
            String result = CameraScan.parseScanResult(data);
            JSONArray array = new JSONArray();
            JSONObject head = new JSONObject();
            head.put("sptm", result);
            head.put("sl", "1");
            head.put("syfs", "sm");
            array.add(head);
            //请求接口获取到数据
            isAutoSave = true;
            mPresenter.getGoodPriceList(array.toJSONString(), khdm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            // 扫描多个条码列表返回
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            // A continuous scan returns a ready JSON list. `isLxsm` is set for it, and
            // `isAutoSave` is not, so these lines are not pushed right away.
            Log.e("TAG", "onActivityResult: json" + result);
            if (result != null) {
                isLxsm = true;
                mPresenter.getGoodPriceList(result, khdm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());


            }

        }
    }

    /**
     * Clears the local goods table first, since the rows were already read. It then groups the
     * rows by product code and skips any row that DataManageUtils.haveMlist reports as present.
     * New products go to the front, and rows for a product seen earlier in this batch join its sku
     * list and add to its quantity and amount.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> goodsDetailBeans) {
        //清空数据库数据
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (goodsDetailBeans != null && goodsDetailBeans.size() > 0) {
            //如果请求返回的商品列表不为0 ,把列表添加到适配器中
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
            //过滤完的数据
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> centralBeanHashMap = new HashMap<>();
            for (GoodsDetailBean bean : goodsDetailBeans) {


                boolean have = DataManageUtils.haveMlist(bean, adapter, mList);

                if (!have) {
                    if (centralBeanHashMap.containsKey(bean.getSpdm())) {
                        //获取已存在的SKU集合对象
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean centralBean = centralBeanHashMap.get(bean.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean2 = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean2.setState(STATE_INS);
                        skuBean2.setGg1mc(bean.getGg1_mc());
                        skuBean2.setGg1dm(bean.getGg1_dm());
                        skuBean2.setGg2mc(bean.getGg2_mc());
                        skuBean2.setGg2dm(bean.getGg2_dm());
                        skuBean2.setGgwz2(bean.getGgwz2());
                        skuBean2.setSpdm(bean.getSpdm());
                        skuBean2.setSpmc(bean.getSpmc());
                        // Each new line is added to `mList` at once, so the next line gets a
                        // higher number. For example, with a top mibh of 7, two new lines get 8
                        // and 9.
                        skuBean2.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean2.setSl(bean.getSl());
                        if (centralBean != null) {
                            centralBean.getSku().add(skuBean2);
                            centralBean.setSl(centralBean.getSl() + bean.getSl());
                            centralBean.setJe(centralBean.getJe() + bean.getJe());
                        }

                        mList.add(skuBean2);
                    } else {
                        //中心商品对象
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean centralBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        centralBean.setEdit(isEdit);
                        centralBean.setSwitch(isShowDetail);
                        centralBean.setBzj(bean.getBzj());
                        centralBean.setCkj(bean.getCkj() + "");
                        centralBean.setDj(bean.getDj() + "");
                        centralBean.setJe(bean.getJe());
                        centralBean.setSl(bean.getSl());
                        centralBean.setSpmc(bean.getSpmc());
                        centralBean.setSpdm(bean.getSpdm());
                        centralBean.setZk(bean.getZk() + "");
                        centralBean.setSmall_img(bean.getSmall_img());
                        centralBean.setBig_img(bean.getBig_img());
                        centralBean.setIsbh(bean.getIsbh());
                        centralBean.setZjf(bean.getZjf());
                        centralBean.setBz(bean.getBz());
                        //商品SKU集合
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
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(bean.getSl());
                        skuList.add(skuBean);
                        centralBean.setSku(skuList);
                        mList.add(skuBean);
                        centralBeanHashMap.put(bean.getSpdm(), centralBean);
                        list.add(0, centralBean);
                    }
                }


            }


            // The grouped products pass through transformMiDetailData and are put at the top,
            // above the products already listed.
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> centralBeans = DataManageUtils.transformMiDetailData(list);
            adapter.addData(0, centralBeans);   //逐步加入数据
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();

            // Goods from the picker are pushed to the server at once; both flags are then reset
            // for the next batch.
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
    public WholesaleNoticeEntryPresenter initPresenter() {
        return new WholesaleNoticeEntryPresenter();
    }

    /**
     * NOTICE_TYPE 0 loads this document with getSpthdDetail, 20 lines per page, with flags set
     * from view mode. Any other value loads the source document with getPhddDetail. The answer
     * arrives in showRejectedDetail.
     */
    public void getList() {
        //获取头部详情
        if (noticeType == 0) {
            mPresenter.getSpthdDetail(viewType == 0 ? "0" : "1", "" + index, "20", djbh, UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0");
        } else {
            mPresenter.getPhddDetail("" + index, "20", djbh, viewType == 0 ? "1" : "0");
        }
    }

    /**
     * Requests the next drawer page for the current type and conditions; the false last argument
     * sends the answer to getCommonFilterSuccess instead of the defaults callback.
     */
    public void getFilterList() {
        mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, false);
    }


    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);

    }

    @Override
    public void hideLoading() {
        baseHideLoading();

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {

    }

    /**
     * These four callbacks drive the drawer list's loading state: stop loading, stop with failure,
     * mark that no pages remain, and clear that mark before a new query.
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
     * 显示底部Dilog
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity entities, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto, boolean isEdit) {
        //数据去重,列表数据与获取到的数据进行比对
        if (entities != null && entities.getData() != null && entities.getData().size() > 0) {
            // Runs only when the sheet data has rows. It presets each size's count and sl_1 from
            // the matching `mList` line, matched on product, gg1mc, gg1dm, gg2mc and gg2dm. A
            // non-empty footer tvTzdh switches the sheet to mode 2. Confirming applies the sheet
            // with editBottomData, recomputes totals and pushes the detail.
            entities.setMiDetail(dto);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                for (SyGoodsDetailEntity.DataBean data : entities.getData()) {
                    if (data.getGoodsCode().equals(skuBean.getSpdm()) && skuBean.getGg1mc().equals(data.getGg1mc()) && skuBean.getGg1dm().equals(data.getGg1dm())) {
                        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = data.getSizeinfo();
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sku : sizeinfo) {
                            if (sku.getGg2mc().equals(skuBean.getGg2mc()) && sku.getGg2dm().equals(skuBean.getGg2dm())) {
                                sku.setSelectCount((int) skuBean.getSl());
                                sku.setSl_1((int) skuBean.getSl_1());
                            }
                        }

                    }
                }
            }

            BottomGoodsEditPopuWindown popup = (BottomGoodsEditPopuWindown) new XPopup.Builder(this).asCustom(new BottomGoodsEditPopuWindown(this, entities, showPricePermission));
            //如果底部有单据编号
            if (!TextUtils.isEmpty(footerBinding.tvTzdh.getText().toString())) {
                popup.setIsWholesale(2);
            }


            popup.show();
            popup.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity entitie) {
                    LogUtils.i("购物车确认");
                    editBottomData(entitie, dto);
                    showTotalNumAndJe();
                    autoUpdata();
                    adapter.notifyDataSetChanged();
                    if (popup != null) {
                        popup.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Applies a confirmed sheet to one product. It caches the sheet, zeroes the quantity and
     * amount, rebuilds the size grid, adds lines for newly counted sizes, and drops sizes set to
     * zero. Row 0 of the grid is the size header; each further row starts with a colour name and
     * holds counts in the size columns.
     */
    private void editBottomData(SyGoodsDetailEntity entitie, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mDetailBean) {
        goodCarMap.put(entitie.getMiDetail().getSpdm(), entitie);

        //重置数据
        List<SyGoodsDetailEntity.DataBean> dataBeans = entitie.getData();
        //更新
        mDetailBean.setJe(0);
        mDetailBean.setSl(0);

        List<ArrayList<Object>> goodsSkuDetails = (List) mDetailBean.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        ArrayList<Object> futureRowColums = new ArrayList<>(Collections.singletonList("颜色尺码"));
        goodsSkuDetails.add(futureRowColums);
        Map<String, Integer> dateMap = new HashMap<>();

        for (SyGoodsDetailEntity.DataBean dataBean : dataBeans) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                if (sizeinfoBean.getSelectCount() > 0) {
                    // Each counted size is keyed by name with its ggwz2 parsed as an int; the
                    // header is then sorted by that number. For example, S "2", M "3", L "1" give
                    // the header order L, S, M.
                    dateMap.put(sizeinfoBean.getGg2mc(), Integer.parseInt(sizeinfoBean.getGgwz2()));
                }
            }
        }
        /**
         * 集合按照值进行升序排序
         * */

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // Both branches give the same ascending order; streams are used only on API 24 and
            // above.
            List<String> futureHeardColums = dateMap.entrySet()
                    .stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey).collect(Collectors.toList());
            List<Object> goodsSkuHeanerRowColum = goodsSkuDetails.get(0);
            goodsSkuHeanerRowColum.addAll(futureHeardColums);
        } else {
            List<String> futureHeardColums = new ArrayList<>(dateMap.keySet());
            Collections.sort(futureHeardColums, (a, b) -> dateMap.get(a).compareTo(dateMap.get(b)));
            goodsSkuDetails.get(0).addAll(futureHeardColums);
        }

        for (SyGoodsDetailEntity.DataBean dataBean : dataBeans) {
            /*遍历规格2数据列表*/
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : dataBean.getSizeinfo()) {
                String spdm = dataBean.getGoodsCode();
                String spmc = dataBean.getGoodsName();

                if (sizeinfoBean.getSelectCount() > 0) {
                    String gg1mc = dataBean.getGg1mc();
                    String gg2mc = sizeinfoBean.getGg2mc();
                    boolean submitList = DataManageUtils.haveSubmitList(sizeinfoBean, spdm, mList, mDetailBean);
                    if (!submitList) {
                        LogUtils.i(spmc + "  " + "添加新的上传商品明细" + gg1mc + gg2mc);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean2 = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean2.setState(STATE_INS);
                        skuBean2.setSl(sizeinfoBean.getSelectCount());
                        skuBean2.setSpmc(spmc);
                        skuBean2.setSpdm(spdm);
                        skuBean2.setGg1mc(sizeinfoBean.getGg1mc());
                        skuBean2.setGg1dm(sizeinfoBean.getGg1dm());
                        skuBean2.setGg2mc(sizeinfoBean.getGg2mc());
                        skuBean2.setGg2dm(sizeinfoBean.getGg2dm());

                        //每个商品需要添加公用的单价 金额
                        skuBean2.setJe(mDetailBean.getJe());
                        skuBean2.setDj(mDetailBean.getDj());
                        skuBean2.setBzj(mDetailBean.getBzj());
                        skuBean2.setCkj(mDetailBean.getCkj());
                        skuBean2.setZk(mDetailBean.getZk());
                        skuBean2.setIsbh(mDetailBean.getIsbh());


                        addMainList(skuBean2);
                        mList.add(skuBean2);
                    }

                    int sl = sizeinfoBean.getSelectCount();
                    //取到缓存的数据中
                    int columIndex = mDetailBean.getColorRowIndex(gg1mc);
                    // -1 means the colour has no row yet, so a new row holding only the colour
                    // name is appended and used.
                    if (columIndex == -1) {
                        ArrayList<Object> skuRowColum = new ArrayList<>(Collections.singletonList(gg1mc));
                        goodsSkuDetails.add(skuRowColum);
                        columIndex = goodsSkuDetails.size() - 1;
                    }
                    // The row is padded with nulls up to the size's column. For example, with
                    // header [title, L, S, M] and 2 for M, the row [red] becomes [red, null, null,
                    // 2].
                    final int getSoreColumIndex = goodsSkuDetails.get(0).indexOf(gg2mc);
                    while (goodsSkuDetails.get(columIndex).size() <= getSoreColumIndex) {
                        goodsSkuDetails.get(columIndex).add(null);
                    }
                    goodsSkuDetails.get(columIndex).set(getSoreColumIndex, sl);
                    //在这里重置总数量,金额
                    mDetailBean.setSl(mDetailBean.getSl() + sl);
                    // The amount is recomputed as unit price times the running quantity, so after
                    // the last size it is price times total. For example, price "10" with counts 2
                    // and 3 gives 20 and then 50.
                    mDetailBean.setJe(Double.parseDouble(mDetailBean.getDj()) * mDetailBean.getSl());


                } else {
                    // A size with no count is dropped from mList. In new mode it is taken off its
                    // product and queued in deleteList. Otherwise, a line that was never saved is
                    // also taken off its product, and a saved line is queued in deleteList so the
                    // server deletes it.
                    if (!mList.isEmpty()) {
                        //已有数据标记为删除，提交上传
                        Iterator iterator = mList.iterator();
                        // Only `mList` lines with the same product and both size codes are
                        // affected; iterator.remove keeps the loop valid while it removes them.
                        while (iterator.hasNext()) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBeanSku = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean) iterator.next();
                            if (dataBeanSku.getSpdm().equals(spdm) && dataBeanSku.getGg1dm().equals(sizeinfoBean.getGg1dm()) && dataBeanSku.getGg2dm().equals(sizeinfoBean.getGg2dm())) {
                                if (viewType == 1) {
                                    DataManageUtils.removeMainList(dataBeanSku, adapter);
                                    deleteList.add(dataBeanSku);
                                    iterator.remove();
                                } else {
                                    if (STATE_INS.equals(dataBeanSku.getState())) {
                                        DataManageUtils.removeMainList(dataBeanSku, adapter);
                                        iterator.remove();
                                    } else {
                                        deleteList.add(dataBeanSku);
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

    /**
     * 把数据添加到主表中
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item) {
        // The new line is appended to the sku list of every listed product with the same product
        // code.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = adapter.getData();
        //取出集合中相同商品的集合
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : dataBeans) {
            if (dataBean.getSpdm().equals(item.getSpdm())) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                LogUtils.i("有相同商品添加到sku集合中===" + item.getSpdm());
                sku.add(item);
            }
        }
    }


    /**
     * 加载商品列表
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity dto, boolean fromScan) {
        // Answer to getGoodPriceList from the picker, both scan kinds and repricing. If any
        // returned row lacks either size code, the whole batch is dropped, and a scan plays the
        // failure sound. Valid rows are grouped and merged like showGoodsPriceList2, but the
        // presence check is DataManageUtils.have with `isLxsm`. Loading is always hidden at the
        // end.
        if (dto != null) {
            List<SyShowPriceListEntity.DataBean> goods = dto.getData();
            if (goods != null && goods.size() > 0) {
                //如果请求返回的商品列表不为0 ,把列表添加到适配器中
                //校验条码规格是否有效
                for (SyShowPriceListEntity.DataBean dataBean : goods) {
                    String gg1dm = dataBean.getGg1_dm();
                    String gg2dm = dataBean.getGg2_dm();
                    if (TextUtils.isEmpty(gg1dm) || TextUtils.isEmpty(gg2dm)) {
                        showToast("条码无效");
                        hideLoading();
                        if (fromScan) {
                            soundPool.play(soundFailed, 1.0f, 1.0f, 0, 0, 1.0f);
                        }

                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }
                // A local list that holds this batch's new products, separate from the adapter's
                // field of the same name.
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
                //过滤完的数据
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> centralBeanHashMap = new HashMap<>();
                for (SyShowPriceListEntity.DataBean bean : goods) {

                    boolean have = DataManageUtils.have(bean, adapter, isLxsm, mList);

                    if (!have) {

                        if (centralBeanHashMap.containsKey(bean.getSpdm())) {
                            //获取已存在的SKU集合对象
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean centralBean = centralBeanHashMap.get(bean.getSpdm());
                            LogUtils.i(" 创建新的 SKU 对象并添加到现有商品的 SKU 集合中");
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean2 = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            // Lines from a continuous scan get no state; all other new lines start
                            // as inserting.
                            if (!isLxsm) {
                                skuBean2.setState(STATE_INS);
                            }
                            skuBean2.setGg1mc(bean.getGg1_mc());
                            skuBean2.setGg1dm(bean.getGg1_dm());
                            skuBean2.setGg2mc(bean.getGg2_mc());
                            skuBean2.setGg2dm(bean.getGg2_dm());
                            skuBean2.setGgwz2(bean.getGgwz2());
                            skuBean2.setSpmc(bean.getSpmc());
                            skuBean2.setSpdm(bean.getSpdm());
                            skuBean2.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuBean2.setSl(bean.getSl());
                            if (centralBean != null) {
                                centralBean.getSku().add(skuBean2);
                                centralBean.setSl(centralBean.getSl() + bean.getSl());
                                centralBean.setJe(centralBean.getJe() + bean.getJe());
                            }
                            mList.add(skuBean2);
                        } else {
                            LogUtils.i(" 如果不存在相同 spdm 的商品，新建一个商品对象");
                            //中心商品对象
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean centralBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                            centralBean.setEdit(isEdit);
                            centralBean.setSwitch(isShowDetail);
                            centralBean.setBz(bean.getBz());
                            centralBean.setBzj(bean.getBzj());
                            centralBean.setCkj(bean.getCkj() + "");
                            centralBean.setDj(bean.getDj() + "");
                            centralBean.setJe(bean.getJe());
                            centralBean.setSl(bean.getSl());
                            centralBean.setSpmc(bean.getSpmc());
                            centralBean.setSpdm(bean.getSpdm());
                            centralBean.setZk(bean.getZk() + "");
                            centralBean.setSmall_img(bean.getSmall_img());
                            centralBean.setBig_img(bean.getBig_img());
                            centralBean.setIsbh(bean.getIsbh());
                            centralBean.setZjf(bean.getZjf());
                            //商品SKU集合
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
                            }
                            skuBean.setGg1mc(bean.getGg1_mc());
                            skuBean.setGg1dm(bean.getGg1_dm());
                            skuBean.setGg2mc(bean.getGg2_mc());
                            skuBean.setGg2dm(bean.getGg2_dm());
                            skuBean.setGgwz2(bean.getGgwz2());
                            skuBean.setSpmc(bean.getSpmc());
                            skuBean.setSpdm(bean.getSpdm());
                            skuBean.setSl(bean.getSl());
                            skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuList.add(skuBean);
                            centralBean.setSku(skuList);
                            mList.add(skuBean);
                            centralBeanHashMap.put(bean.getSpdm(), centralBean);
                            list.add(0, centralBean);
                        }
                    }


                }


                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> centralBeans = DataManageUtils.transformMiDetailData(list);
                adapter.addData(0, centralBeans);   //逐步加入数据
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();

                // Pushes the merged lines at once for picker results and single scans, then resets
                // both flags whether or not a push ran.
                if (isAutoSave) {

                    hideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;
            } else {
                //返回数据为空
                showToast(dto.getMessage());
                // An empty list shows the server's message, and a scan also plays the failure
                // sound.
                if (fromScan) {
                    soundPool.play(soundFailed, 1.0f, 1.0f, 0, 0, 1.0f);
                }
            }


        } else {
            showToast("没有对应的商品信息");
            if (fromScan) {
                soundPool.play(soundFailed, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
        hideLoading();


    }

    /**
     * Sends the current detail for this document, or for "" when it has no number yet; the answer
     * reaches updateResult.
     */
    private void autoUpdata() {
        String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);

        mPresenter.updateDetail(!TextUtils.isEmpty(djbh) ? djbh : "", detail);
    }


    @Override
    public void updateResult() {

        // After the server accepts a push, every `mList` line that matches a queued deletion on
        // product, gg1dm and gg2dm is removed, and both queues are cleared. For example, deleting
        // P/01/M removes every P/01/M line from `mList`.
        if (deleteList.size() > 0) {
            //数据更新成功，开始移除无效数据
            Iterator iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBeanSku = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean) iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                    if (skuBean.getSpdm().equals(dataBeanSku.getSpdm()) && skuBean.getGg1dm().equals(dataBeanSku.getGg1dm()) && skuBean.getGg2dm().equals(dataBeanSku.getGg2dm())) {
                        iterator.remove();
                        break;  //找到即退出循环
                    }
                }
            }
            deleteList.clear();
        }

        if (deleteMainList.size() > 0) {
            //数据更新成功，开始移除无效数据
            Iterator iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBeanSku = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean) iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : deleteMainList) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                        if (skuBean.getSpdm().equals(dataBeanSku.getSpdm()) && skuBean.getGg1dm().equals(dataBeanSku.getGg1dm()) && skuBean.getGg2dm().equals(dataBeanSku.getGg2dm())) {
                            iterator.remove();
                            break;  //找到即退出循环
                        }
                    }
                }

            }
            deleteMainList.clear();
        }

        adapter.notifyDataSetChanged();
        baseHideLoading();
    }

    /**
     * Status "1" only refreshes the document status. Otherwise the page-1 answer fills the header,
     * and lines are added only when NOTICE_TYPE is not 1.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean entities, String status) {
        if (entities.getData() != null) {
            if ("1".equals(status)) {
                //刷新
                refreshStatusLayout(entities);
            } else {
                adapter.setNotice_type(noticeType);
                if (noticeType == 1) {
                    //显示顶部信息
                    if (index == 1) setTopDetail(entities);
                } else {
                    //显示顶部信息
                    if (index == 1) setTopDetail(entities);
                    //显示底部
                    setBottomDetail(entities);
                }
            }

        }
        //获取到商品信息
        baseHideLoading();
    }

    /**
     * 刷新单据状态
     */
    private void refreshStatusLayout(WholesaleDetailBean entities) {
        // Posts a DocRefreshEvent and reads the record's jz, ys and sp. An accepted document
        // leaves edit mode and becomes revoked when sp is "1", first-step accepted when jz is "0",
        // and second-step accepted otherwise. Anything else is draft. The status entry, label and
        // menu data all follow.
        if (entities.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean recordBean = entities.getData().getRecord();
            String jz = recordBean.getJz();
            String ys = recordBean.getYs();       //0未验收，1已验收
            String sp = recordBean.getSp();        //0未审批

            if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                PurchaseWholesaleEntity.Rejected rejected = docStatusList.get(docStatusPosition);

                if ("1".equals(ys)) {
                    //已验收
                    eventEditFalse();
                    if ("1".equals(sp)) {
                        headerBinding.tvDocStatus.setText("已终止");
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        goneRightAll();
                        rejected.setStatus(PurchaseWholesaleEntity.RjStatus.REVOKE);
                    } else {
                        if ("0".equals(jz)) {
                            //第一步已验收无法编辑
                            String text1 = "已" + buttonName1;
                            headerBinding.tvDocStatus.setText(text1);
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(acceptanceList);
                            rejected.setStatus(PurchaseWholesaleEntity.RjStatus.ACCEPTANCE);
                        } else {
                            //第二步已验收无法编辑
                            String text1 = "已" + buttonName2;
                            headerBinding.tvDocStatus.setText(text1);
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(acceptance2List);
                            rejected.setStatus(PurchaseWholesaleEntity.RjStatus.ACCEPTANCE2);
                        }
                    }
                } else {
                    rejected.setStatus(PurchaseWholesaleEntity.RjStatus.DRAFT);
                    headerBinding.tvDocStatus.setText("");
                    headerBinding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                }

            }

        }
    }


    private void setBottomDetail(WholesaleDetailBean entities) {
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = entities.getData().getMi_detail();
        // Lines are used only while the page index is within the server's total page count;
        // otherwise paging stops with no more data.
        if (mi_detail != null && mi_detail.getData() != null && (index <= mi_detail.getTotalPage())) {
            //底部商品数据
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mi_detail_list = mi_detail.getData();
            LogUtils.i("获取商品明细详情的数量===" + mi_detail_list.size());
            if (mi_detail_list.size() > 0) {
                // Outside view mode each product is editable. In edit mode its lines start
                // unchanged for NOTICE_TYPE 0 and inserting otherwise, so a document copied from
                // another goes out as all new lines.
                if (viewType != 0) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : mi_detail_list) {
                        item.setEdit(isEdit);
                        if (viewType == 2) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = item.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                                if (noticeType == 0) {
                                    skuBean.setState(STATE_UN);
                                } else {
                                    skuBean.setState(STATE_INS);
                                }
                            }

                        }
                    }
                }

                // Header totals come from the record; NOTICE_TYPE 6 then zeroes them.
                WholesaleDetailBean.DataBeanX.RecordBean orderInfoBean = entities.getData().getRecord();
                //底部总数量金额
                totalNum = orderInfoBean.getSl();
                totalJe = orderInfoBean.getJe();
                totalKs = orderInfoBean.getKxs();


                // Each line's quantity becomes 0 and its sl_1 becomes the unfilled rest, sl minus
                // sl_2, floored at 0. For example, sl 5 and sl_2 2 give sl 0 and sl_1 3.
                // totalSkuNum then resets the product.
                if (noticeType == 6) {
                    //金额，数量，款数为0
                    totalJe = 0;
                    totalNum = 0;
                    totalKs = 0;
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : mi_detail_list) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuArray = datum.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuArray) {

                            double sl_2 = skuBean.getSl_2();
                            double v = skuBean.getSl() - sl_2;
                            if (v < 0) {
                                v = 0;
                            }

                            skuBean.setSl(0);
                            skuBean.setSl_1(v);

                        }
                        totalSkuNum(datum, skuArray);
                    }
                } else if (noticeType == 2) {
                    // Quantity and sl_1 both become sl minus sl_1, floored at 0. For example, sl 5
                    // and sl_1 2 give 3 and 3.
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : mi_detail_list) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuArray = datum.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuArray) {

                            double sl_1 = skuBean.getSl_1();
                            double v = skuBean.getSl() - sl_1;
                            if (v < 0) {
                                v = 0;
                            }

                            skuBean.setSl(v);
                            skuBean.setSl_1(v);
                        }
                        totalSkuNum(datum, skuArray);
                    }
                } else if (noticeType == 3) {
                    // Same as type 2 but subtracting sl_2. For example, sl 4 and sl_2 6 give 0 and
                    // 0.
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : mi_detail_list) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuArray = datum.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuArray) {

                            double sl_1 = skuBean.getSl_2();
                            double sl = skuBean.getSl();
                            double v = sl - sl_1;
                            if (v < 0) {
                                v = 0;
                            }


                            skuBean.setSl(v);
                            skuBean.setSl_1(v);
                        }
                        totalSkuNum(datum, skuArray);
                    }
                } else if (noticeType == 4) {
                    //按照库存数量调整明细数量
                    if (matchStockInfoBean != null) {
                        // Only lines with a matching stock entry (product, gg1dm, gg2dm) change.
                        // sl_1 becomes sl minus sl_2, floored at 0, and sl becomes the smaller of
                        // sl and stock, with negative stock counted as 0. For example, sl 5, sl_2
                        // 1 and stock 3 give sl_1 4 and sl 3.
                        List<MatchStockInfoBean.DataBean> dataBeans = matchStockInfoBean.getData();


                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : mi_detail_list) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                                for (MatchStockInfoBean.DataBean dto : dataBeans) {
                                    if (dataBean.getSpdm().equals(dto.getSpdm()) && skuBean.getGg1dm().equals(dto.getGg1dm()) && skuBean.getGg2dm().equals(dto.getGg2dm())) {

                                        double sl_1 = skuBean.getSl_2();
                                        double v = skuBean.getSl() - sl_1;
                                        if (v < 0) {
                                            v = 0;
                                        }
                                        skuBean.setSl_1(v);

                                        int sl = dto.getKcsl();
                                        //如果小于0按照0来处理
                                        if (sl < 0) {
                                            sl = 0;
                                        }
                                        //取数量与库存最小的数量
                                        double v1 = skuBean.getSl();
                                        // sl_1 was set from the quantity before this cap, so it
                                        // may exceed the capped quantity.
                                        if (v1 < sl) {
                                            skuBean.setSl(v1);
                                        } else {
                                            skuBean.setSl(sl);
                                        }


                                    }
                                }
                            }
                            totalSkuNum(dataBean, sku);
                        }
                    }
                } else if (noticeType == 5) {
                    // Same as type 4 but capped by the usable quantity kysl instead of stock.
                    if (matchStockInfoBean != null) {
                        List<MatchStockInfoBean.DataBean> dataBeans = matchStockInfoBean.getData();


                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : mi_detail_list) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                                for (MatchStockInfoBean.DataBean dto : dataBeans) {
                                    if (dataBean.getSpdm().equals(dto.getSpdm()) && skuBean.getGg1dm().equals(dto.getGg1dm()) && skuBean.getGg2dm().equals(dto.getGg2dm())) {

                                        double sl_1 = skuBean.getSl_2();
                                        double v = skuBean.getSl() - sl_1;
                                        if (v < 0) {
                                            v = 0;
                                        }
                                        skuBean.setSl_1(v);

                                        //获取可用数量
                                        int sl = dto.getKysl();
                                        //如果小于0按照0来处理
                                        if (sl < 0) {
                                            sl = 0;
                                        }

                                        //取数量与可用数量最小的数量
                                        double v1 = skuBean.getSl();
                                        if (v1 < sl) {
                                            skuBean.setSl(v1);
                                        } else {
                                            skuBean.setSl(sl);
                                        }


                                    }
                                }
                            }
                            totalSkuNum(dataBean, sku);
                        }
                    }
                }

                if (headerBinding.llStoreTotal != null) {
                    headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                    headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreKs.setText("" + totalKs);

                }

                // All lines of the page join `mList` before the products are transformed and
                // appended below the ones already listed.
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum : mi_detail_list) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = datum.getSku();
                    mList.addAll(sku);
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = DataManageUtils.transformMiDetailData(mi_detail_list);
                adapter.addData(mainList);
                adapter.notifyDataSetChanged();
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Sets the product's quantity and sl_1 to the sums over its lines, cut to int. For example,
     * lines of 1.5 and 2 give 3.
     */
    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean datum, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuArray) {
        double sl = 0, sl1 = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sl = skuArray.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl).sum();
            sl1 = skuArray.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl_1).sum();
        }

        datum.setSl((int) sl);  //数量也需要进行相加
        datum.setSl_1((int) sl1);  //数量也需要进行相加
    }

    /**
     * Fills the header from the record and appends one entry to each selection list so later saves
     * resend the same codes. The business date is today for a nonzero NOTICE_TYPE and the record's
     * date otherwise. The debt suffix shows only with permission and a non-zero amount that
     * parses; otherwise the plain customer name shows.
     */
    private void setTopDetail(WholesaleDetailBean entities) {

        if (entities.getData().getRecord() != null) {
            WholesaleDetailBean.DataBeanX.RecordBean recordBean = entities.getData().getRecord();
            lxdj = recordBean.getLxdj();
            if (!TextUtils.isEmpty(lxdj)) {
                footerBinding.llDdh.setVisibility(View.VISIBLE);
                footerBinding.tvDdh.setText(lxdj);
            }

            rq = recordBean.getRq();
            khmc = recordBean.getKhmc();
            ywy = recordBean.getYgmc();
            je = NumberUtils.fromat2(recordBean.getJe());
            js = NumberUtils.fromat3(recordBean.getSl());
            if (headerBinding.tvTimeZdrq != null) {
                headerBinding.tvTimeZdrq.setText(recordBean.getRq_4());
            }
            khdm = recordBean.getDm1();
            qdCode = recordBean.getQddm();


            //业务日期
            if (noticeType != 0) {
                headerBinding.tvTime.setText(DateUtils.getToday());
            } else {
                headerBinding.tvTime.setText(rq);
            }
            headerBinding.tvQd.setText(recordBean.getQdmc());

            String qkje = recordBean.getQkje();
            if (showQkjePermission) {
                if (!TextUtils.isEmpty(qkje)) {
                    try {
                        double v = Double.parseDouble(qkje);
                        if (v != 0) {
                            headerBinding.tvKh.setText(khmc + " 欠 " + NumberUtils.fromat2(v));
                        } else {
                            headerBinding.tvKh.setText(khmc);
                        }
                    } catch (NumberFormatException e) {
                        headerBinding.tvKh.setText(khmc);
                    }

                } else {
                    headerBinding.tvKh.setText(khmc);
                }
            } else {
                headerBinding.tvKh.setText(khmc);
            }

            isJs = recordBean.getLl();//是否是记售
            ckdm = recordBean.getCkdm();
            ckmc = recordBean.getCkmc();
            khckdm = recordBean.getKhckdm();

            String byzd1 = recordBean.getByzd1();
            try {
                // The stored code maps back by position: "5" picks `keyValues[2]`. Any exception,
                // such as a non-number or a position past the list, shows the raw value instead.
                int price = Integer.parseInt(byzd1);
                KeyValueEntity entity = keyValues.get(price - 3);
                headerBinding.tvJgxd.setText(entity.getValue());
                valueEntity.setKey(entity.getKey());
                valueEntity.setValue(entity.getValue());
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(byzd1);
            }

            String khckmc = recordBean.getKhckmc();
            if (!TextUtils.isEmpty(khckmc)) {
                headerBinding.tvKhck.setVisibility(View.VISIBLE);
                headerBinding.tvKhck.setText(khckmc);
            }

            //订单类型
            headerBinding.tvOrderType.setText(recordBean.getLxmc());
            //仓库
            headerBinding.tvWarehouse.setText(recordBean.getCkmc());
            //折扣
            headerBinding.tvDiscount.setText(TextUtils.isEmpty(recordBean.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(recordBean.getByzd12())));


            headerBinding.tvSalesman.setText(recordBean.getYgmc());
            headerBinding.tvNote.setText(recordBean.getBz());
            CommonFilterEntity.EntitiesDTO recordsDTO = new CommonFilterEntity.EntitiesDTO();
            recordsDTO.setName(recordBean.getGhsmc());
            recordsDTO.setCode(recordBean.getDm1());
            recordsDTO.setCheck(true);
            currentSelectList.add(recordsDTO);

            CommonFilterEntity.EntitiesDTO recordsDTO7 = new CommonFilterEntity.EntitiesDTO();
            recordsDTO7.setName(recordBean.getLxmc());
            recordsDTO7.setCode(recordBean.getDm4());
            recordsDTO7.setCheck(true);
            currentSelectList1.add(recordsDTO7);


            CommonFilterEntity.EntitiesDTO recordsDTO2 = new CommonFilterEntity.EntitiesDTO();
            recordsDTO2.setName(recordBean.getCkmc());
            recordsDTO2.setCode(recordBean.getCkdm());
            recordsDTO2.setCheck(true);
            currentSelectList2.add(recordsDTO2);

            CommonFilterEntity.EntitiesDTO recordsDTO3 = new CommonFilterEntity.EntitiesDTO();
            recordsDTO3.setName(recordBean.getYgmc());
            recordsDTO3.setCode(recordBean.getYgdm());
            recordsDTO3.setCheck(true);
            currentSelectList3.add(recordsDTO3);

            CommonFilterEntity.EntitiesDTO recordsDTO6 = new CommonFilterEntity.EntitiesDTO();
            recordsDTO6.setName(recordBean.getQdmc());
            recordsDTO6.setCode(recordBean.getQddm());
            recordsDTO6.setCheck(true);
            currentSelectListQd.add(recordsDTO6);

            CommonFilterEntity.EntitiesDTO recordsDTO7Two = new CommonFilterEntity.EntitiesDTO();
            recordsDTO7Two.setName(recordBean.getLxmc());
            recordsDTO7Two.setCode(recordBean.getDm4());
            recordsDTO7Two.setCheck(true);
            currentSelectListType.add(recordsDTO7Two);

            //客户
            CommonFilterEntity.EntitiesDTO recordsDTO4 = new CommonFilterEntity.EntitiesDTO();
            recordsDTO4.setName(recordBean.getKhmc());
            recordsDTO4.setCode(recordBean.getDm1());
            recordsDTO4.setCheck(true);
            currentSelectListKh.add(recordsDTO4);
        }


    }


    /**
     * Sets the drawer title for the current type and opens the drawer on the first page. A page
     * within the page count is appended and the page number raised. Otherwise page 1 calls
     * showErrorType, which does nothing, and later pages mark the list finished.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entities) {
        if (type == 3) {
            binding.tvTitle.setText("供货商");
        } else if (type == 37) {
            binding.tvTitle.setText("入库类型");
        } else if (type == 4) {
            binding.tvTitle.setText("仓库");
        } else if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 2) {
            binding.tvTitle.setText("客户");
        } else if (type == 43) {
            binding.tvTitle.setText("发货类型");

        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }

        if (entities != null && filterIndex <= entities.getPageCount()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> entities1 = entities.getEntities();
            // The identity check matters because the Selected tab swaps the adapter to a temporary
            // list; rows for a hidden full list go straight into `resultList`.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entities1);
            } else {
                resultList.addAll(entities1);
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
     * Same paging as getCommonFilterSuccess, but converts lxdm and lxmc into drawer rows, uses the
     * total as the page bound and always appends to the adapter.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity entities) {
        String typeName = "入库类型";
        binding.tvTitle.setText(typeName);

        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }

        if (entities != null && filterIndex <= entities.getTotal()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> entities1 = new ArrayList<>();
            List<RejectedTypeEntity.Type> data = entities.getData();
            for (RejectedTypeEntity.Type entitie : data) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setCode(entitie.getLxdm());
                entitiesDTO.setName(entitie.getLxmc());
                entities1.add(entitiesDTO);
            }
            resultAdapter.addData(entities1);

        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showRejectedList(PurchaseWholesaleEntity entities) {

    }

    /**
     * Returns result 200 with a message and finishes.
     */
    @Override
    public void showSuccess(String data) {
        Intent intent = new Intent();
        intent.putExtra("message", "验收成功");
        setResult(200, intent);
        AddWholesaleNoticeEntryActivity.this.finish();
    }

    /**
     * After a delete, the screen reopens in view mode for the next entry of the status list,
     * started 100 ms later on the main looper with a slide. With no next entry, result 201 is set.
     * The current screen finishes either way.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        //展示下一页
        docStatusPosition += 1;
        Intent intent = new Intent(this, AddWholesaleNoticeEntryActivity.class);

        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            PurchaseWholesaleEntity.Rejected rejected = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", rejected.getDjbh());
            intent.putExtra("jzr", rejected.getZdr());
            intent.putExtra("type", 0);
            final Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(() -> {
                //在这里执行跳转到下一个界面的代码
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);
        } else {
            setResult(201);
        }
        AddWholesaleNoticeEntryActivity.this.finish();
    }

    /**
     * Any success here only reloads the status, which refreshStatusLayout then applies.
     */
    @Override
    public void showSuccessFinish(String message) {
        refreshStatus();
    }

    @Override
    protected void onResume() {
        // Reloads the status on every return once the execute dialog has sent the user to another
        // screen.
        super.onResume();
        //判断是否需要刷新
        if (isRefreshStatusLayout) {
            refreshStatus();
        }
    }


    /**
     * Asks for page 1 with one line, only to get the record whose status refreshStatusLayout
     * applies.
     */
    private void refreshStatus() {
        mPresenter.getSpthdDetail("0", "1", "1", djbh, UserManager.getSYUserShopCode(), "1");
    }

    /**
     * Each of the three choices opens AddWholesaleEntryActivity in mode 2 with this number, ydjh
     * and maker, and with NOTICE_TYPE 1, 2 or 3. It also sets the flag that reloads the status on
     * return.
     */
    @Override
    public void showExecut() {
        AlertExecutPopuWindow window = (AlertExecutPopuWindow) new XPopup.Builder(this).asCustom(new AlertExecutPopuWindow(this));
        window.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("====" + djbh);
                isRefreshStatusLayout = true;
                Intent intent = new Intent(AddWholesaleNoticeEntryActivity.this, AddWholesaleEntryActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("NOTICE_TYPE", 1);
                startActivity(intent);
            }
        });
        window.setOnNoticeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefreshStatusLayout = true;

                Intent intent = new Intent(AddWholesaleNoticeEntryActivity.this, AddWholesaleEntryActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("NOTICE_TYPE", 2);
                startActivity(intent);
            }
        });
        window.setOnZeroClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefreshStatusLayout = true;

                Intent intent = new Intent(AddWholesaleNoticeEntryActivity.this, AddWholesaleEntryActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("NOTICE_TYPE", 3);
                startActivity(intent);
            }
        });
        window.show();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // The two lists are told apart by identity: the drawer loads its next filter page, and the
        // goods list raises the page and loads it only when a number exists.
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

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only the drawer list refreshes. It goes back to page 1, clears the no-more mark and the
        // rows, then requests again.
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }

    }

    /**
     * Clears the current type's list and adds the row only when it is checked, so unchecking
     * leaves the list empty. A checked type-43 row with an attribute also sets the discount, shown
     * with two decimals, so "0.85" shows as "0.85".
     */
    private void select(CommonFilterEntity.EntitiesDTO recordsDTO) {
        clear();

        if (type == 3) {
            if (recordsDTO.isCheck()) {
                currentSelectList.add(recordsDTO);
            } else {
                currentSelectList.remove(recordsDTO);
            }

        } else if (type == 37) {
            if (recordsDTO.isCheck()) {
                currentSelectList1.add(recordsDTO);
            } else {
                currentSelectList1.remove(recordsDTO);
            }

        } else if (type == 4) {
            if (recordsDTO.isCheck()) {
                currentSelectList2.add(recordsDTO);
            } else {


                currentSelectList2.remove(recordsDTO);
            }
        } else if (type == 8) {
            if (recordsDTO.isCheck()) {
                currentSelectList3.add(recordsDTO);

            } else {
                currentSelectList3.remove(recordsDTO);
            }

        } else if (type == 41) {
            //记录渠道原始的选中条件
            if (recordsDTO.isCheck()) {
                currentSelectListQd.add(recordsDTO);
            } else {

                currentSelectListQd.remove(recordsDTO);
            }

        } else if (type == 2) {
            if (recordsDTO.isCheck()) {
                currentSelectListKh.add(recordsDTO);
            } else {
                currentSelectListKh.remove(recordsDTO);
            }
        } else if (type == 43) {
            if (recordsDTO.isCheck()) {
                currentSelectListType.add(recordsDTO);
                //获取选择的折扣
                String attribute = recordsDTO.getAttribute();
                if (!TextUtils.isEmpty(attribute)) {
                    if (headerBinding.tvDiscount != null) {
                        double v = Double.parseDouble(attribute);
                        headerBinding.tvDiscount.setText(NumberUtils.fromat2(v));
                    }
                }

            } else {
                currentSelectListType.remove(recordsDTO);
            }
        }
    }

    /**
     * Empties only the selection list of the current filter type.
     */
    private void clear() {
        currentTypeList().clear();
    }

    /**
     * Unknown types get a new empty list, so clear and addAll on it change nothing.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        if (type == 3) {
            return currentSelectList;
        } else if (type == 37) {
            return currentSelectList1;
        } else if (type == 4) {
            return currentSelectList2;
        } else if (type == 8) {
            return currentSelectList3;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 2) {
            return currentSelectListKh;
        } else if (type == 43) {
            return currentSelectListType;
        }
        return new ArrayList<>();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The All tab shows every row and selects one at a time. The Selected tab shows only
        // checked rows in a temporary list; tapping one there removes it, unchecks the row with
        // the same code and clears the type's selection.
        if (checkedId == R.id.radio_one) {
            //展示所有数据
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);

            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Single choice: all rows are unchecked, then the tapped row gets the opposite
                    // of its old state, so tapping a checked row leaves nothing checked.
                    boolean check = resultList.get(i).isCheck();
                    for (int j = 0; j < resultList.size(); j++) {
                        resultList.get(j).setCheck(false);
                    }

                    resultList.get(i).setCheck(!check);
                    CommonFilterEntity.EntitiesDTO recordsDTO = resultList.get(i);
                    select(recordsDTO);
                    resultAdapter.notifyDataSetChanged();

                }
            });


        } else if (checkedId == R.id.radio_two) {
            //根据List中的条件，展示
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO recordsDTO = resultList.get(i);
                if (recordsDTO.isCheck()) {
                    recordsDTO.setType(1);
                    tempList.add(recordsDTO);
                }
            }
            resultAdapter.setNewData(tempList);

            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Removing from the temporary list also shifts the positions of the rows after
                    // it, so later taps use the new positions.
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO remove = tempList.remove(i);
                        for (int j = 0; j < resultList.size(); j++) {
                            if (remove.getCode().equals(resultList.get(j).getCode())) {
                                resultList.get(j).setCheck(false);
                                break;
                            }
                        }
                        //清空选中的已选状态
                        clear();
                        resultAdapter.notifyDataSetChanged();
                    } else {
                        return;
                    }

                }
            });


        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

        // The initial row listener, with the same single-choice rule as the All tab.
        if (baseQuickAdapter instanceof QueryConditionFilterAdapter) {
            boolean check = resultList.get(i).isCheck();
            for (int j = 0; j < resultList.size(); j++) {
                resultList.get(j).setCheck(false);
            }

            resultList.get(i).setCheck(!check);
            CommonFilterEntity.EntitiesDTO recordsDTO = resultList.get(i);
            select(recordsDTO);
            resultAdapter.notifyDataSetChanged();
        }
    }


    private void prepareScan(boolean continuousScan) {
        // Without camera permission, an explanation popup is shown first and the scan starts from
        // its confirm button.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown popup = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            popup.setYesOnClickListener(view -> {
                beforeStart(continuousScan);
                if (popup != null) {
                    popup.dismiss();
                }
            });
            popup.show();
        } else {
            beforeStart(continuousScan);
        }
    }

    @Override
    public void showErrorToast(String msg) {

        // Hides any loading indicator before showing the message, so failed calls don't leave it
        // up.
        baseHideLoading();
        baseShowToast(msg);
    }

    private void beforeStart(boolean continuousScan) {
        // Continuous scans open QRCodeMainActivity and single scans open CamActivity.
        if (continuousScan) {
            startScan(QRCodeMainActivity.class,
                    "扫描条形码", true);
        } else {
            startScan(CamActivity.class,
                    "扫描条形码", false);

        }
    }


    private void startScan(Class<?> target, String title, boolean continuousScan) {

        ActivityOptionsCompat option = ActivityOptionsCompat.makeCustomAnimation(this,
                R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, target);
        intent.putExtra("wholesale_type", TableName);
        // Customer code and `xdjg` are refreshed before they are packed into the intent.
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            CommonFilterEntity.EntitiesDTO quBean = currentSelectListKh.get(0);
            khdm = quBean.getCode();
        }
        String key = valueEntity.getKey();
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
        intent.putExtra("khdm", khdm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, continuousScan);
        // save(false) only checks the header. The sku lines are saved for the scan screen and the
        // scan starts only when the check passes; otherwise save has already shown a toast.
        String save = save(false);
        if (!TextUtils.isEmpty(save)) {
            DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(this,
                    intent,
                    continuousScan ? REQUEST_CODE_SCAN_CONTINUOUS ://连续扫描
                            REQUEST_CODE_SCAN,  //单个扫描
                    option.toBundle());

        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        // All cases work on the tapped product.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = baseQuickAdapter.getData();
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto = data.get(i);

        switch (view.getId()) {
            case R.id.img_delete:
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = dto;
                //编辑和新增状态下记录删除的商品，提交时通过集合来删除
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(dataBean);
                }
                //删除后重新计算总数量和总金额
                if (headerBinding.tvStoreSl != null) {

                    // Deleting lowers the totals by the product's quantity and by unit price times
                    // quantity. For example, 10 and 200 less a product of 4 at "15" give 6 and
                    // 140. The totals row hides when the quantity reaches 0.
                    int sl = dataBean.getSl();                 //删除先获取到要删除的商品数量
                    totalNum = totalNum - sl;                  //获取到后，用总数量减去即是现在的总数量
                    double y = Double.parseDouble(dataBean.getDj());//获取要减去的商品单价
                    totalJe -= y * sl;           //减去后获取到新的总金额
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));  //设置底部总数量
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");          //设置底部总金额
                    if (totalNum == 0) {
                        //如果删除后总数量所有商品的总数量为0，隐藏底部总数量金额布局
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                // The product leaves the list, `mList` loses every line with its code, and its
                // cached sheet is dropped. The product count becomes the number of products left,
                // and the change is pushed.
                baseQuickAdapter.remove(dataBean);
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
            case R.id.iv_wholesale_switch:
                //点击拉伸或者收缩  设置该条数据是否 打开状态
                dto.setSwitch(!dto.isSwitch());
                baseQuickAdapter.notifyItemChanged(i);
                break;
            case R.id.ll_num_edit:
                //在这里判断是编辑还是查看状态
                LogUtils.i("数量编辑");
                // In view mode this returns early, which also skips the final notify. Otherwise it
                // takes the same path as the lock tab, opening the sheet from the cache or from
                // getGoodsDetailList.
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(dto.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dto.getSpdm()), dto, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dto.getSpdm(), "", TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm, "zbdj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", dto);
                }
                break;
            case R.id.iv_edit:
            case R.id.ll_edit_price:
                if (viewType == 0) {
                    return;
                }
                // Needs both edit and show price permission; otherwise returns without a refresh.
                if (editPricePermission && showPricePermission) {
                    WholesaleEditPrice2PopuWindown popup = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this).asCustom(new WholesaleEditPrice2PopuWindown(this, dto, max, min));
                    popup.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double je, double zkd) {
                            // The total moves by the change in unit price times quantity. For
                            // example, price 20 at quantity 3 changed to 18 takes 60 off and adds
                            // 54. Lines that are not inserting become updating so the server
                            // applies the new price.
                            double jedata = Double.parseDouble(dto.getDj());
                            double sl = dto.getSl();
                            totalJe -= jedata * sl;
                            dto.setDj(je + "");
                            dto.setZk(zkd + "");
                            dto.setJe(je * sl);
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuArray = dto.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuArray) {
                                if (!STATE_INS.equals(skuBean.getState())) {
                                    skuBean.setState(STATE_UPDATE);
                                }
                            }
                            double y = Double.parseDouble(dto.getDj());
                            double v = y * sl;
                            totalJe += v;
                            if (headerBinding.tvStoreJe != null) {

                                headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            }
                            baseQuickAdapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    popup.show();
                    break;
                }
                return;
        }

        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

        // These two toggles run in every mode, including view mode; the other taps below return in
        // view mode.
        switch (v.getId()) {
            case R.id.rl_switch:
                if (headerBinding.llNote.getVisibility() == View.GONE) {
                    headerBinding.llNote.setVisibility(View.VISIBLE);
                    headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
                } else {
                    headerBinding.llNote.setVisibility(View.GONE);
                    headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
                }

                break;
            case R.id.iv_wholesale_switch_main:
                switchAllGoods();
                break;
        }

        if (viewType == 0) {
            return;
        }
        switch (v.getId()) {
            // Ignored while the drawer is open or the header is incomplete. A new document with no
            // number is saved first with `clickType` 3, and showSaveSuccess opens the picker.
            case R.id.ll_add_goods:
                //添加商品
                if (isDrawer) {
                    return;
                }
                if (checkEdit()) {
                    return;
                }
                addMode = 0;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    //新增的单需要先保存到服务端
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                } else {
                    startGoodsSelect();
                }
                break;
            // Same as the button above but opens the photo picker.
            case R.id.ll_add_goods_mode:
                //图片模式添加商品
                if (isDrawer) {
                    return;
                }
                if (checkEdit()) {
                    return;
                }
                addMode = 1;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    //新增的单需要先保存到服务端
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                } else {
                    startGoodsSelect();
                }
                break;
            // The discount is locked once goods are listed; position -1 makes the popup write the
            // header discount.
            case R.id.ll_discount:
                //折扣
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1, 1);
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

            // Needs a channel. The customer query uses XZDM "DL" and the chosen `qdCode`, and the
            // answer opens the drawer for type 2.
            case R.id.ll_kh:
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                //选择客户，添加Raw查询条件
                isDrawer = true;
                currentConditions = "{\"XZDM\":\"" + "DL" + "\",\"QDDM\":\"" + qdCode + "\"}";
                type = 2;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_note:
                if (isDrawer) {
                    return;
                }
                showMyDialog();
                break;
            // Order types are queried with type "fh" as the only condition.
            case R.id.ll_order_type:
                //发货类型筛选
                if (isDrawer) {
                    return;
                }
                currentConditions = "{\"type\":\"fh\"}";
                type = 43;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            // The channel is locked once goods are listed, and its query runs with empty
            // conditions.
            case R.id.ll_qd:
                //点击切换渠道弹框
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
            // `type` is set to 8 before the channel check, so it changes even when the tap stops
            // there; the query keeps the last conditions.
            case R.id.ll_salesman:
                //选择业务员
                if (isDrawer) {
                    return;
                }
                type = 8;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_time:
                /**
                 * 时间选择
                 * */
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTime);
                break;

            // Needs a channel. The warehouse query uses XZDM "ZB" with the chosen `qdCode`.
            case R.id.ll_warehouse:
                //仓库
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                //选择仓库，添加Raw查询条件
                isDrawer = true;
                currentConditions = "{\"XZDM\":\"" + "ZB" + "\",\"QDDM\":\"" + qdCode + "\"}";
                LogUtils.i(currentConditions);
                type = 4;
                onRefresh(binding.srCondition);

                break;
            case R.id.tv_draw_cancel:
                // Cancel puts back the pick the current type had when the drawer opened.
                isDrawer = false;
                clear();
                currentTypeList().addAll(openedSelectList);
                binding.drawerLayout.closeDrawer(Gravity.END);

                break;
            // Copies entry 0 of the current type's list into its header field; an empty list
            // changes nothing. Type 3 writes into the channel field.
            case R.id.tv_draw_ensure:
                Log.e("TAG", "onClick: ");
                if (type == 3) {
                    if (currentSelectList != null && currentSelectList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO recordsDTO = currentSelectList.get(0);
                        headerBinding.tvQd.setText(recordsDTO.getName());
                    }

                } else if (type == 37) {
                    if (currentSelectList1 != null && currentSelectList1.size() > 0) {
                        CommonFilterEntity.EntitiesDTO recordsDTO = currentSelectList1.get(0);
                        headerBinding.tvOrderType.setText(recordsDTO.getName());
                    }
                } else if (type == 4) {
                    if (currentSelectList2 != null && currentSelectList2.size() > 0) {
                        CommonFilterEntity.EntitiesDTO recordsDTO = currentSelectList2.get(0);
                        headerBinding.tvWarehouse.setText(recordsDTO.getName());
                        ckdm = recordsDTO.getCode();


                    }

                } else if (type == 8) {
                    if (currentSelectList3 != null && currentSelectList3.size() > 0) {
                        CommonFilterEntity.EntitiesDTO recordsDTO = currentSelectList3.get(0);
                        headerBinding.tvSalesman.setText(recordsDTO.getName());

                    }

                } else if (type == 41) {
                    // When a channel was already set and a different code is confirmed, the
                    // dependent header texts are cleared and every price entry is deselected.
                    // Either way, getQudaoInfo is called; its callback, showQudaoInfo, does
                    // nothing.
                    if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO recordsDTO = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(recordsDTO.getName());

                        if (!TextUtils.isEmpty(qdCode)) {
                            if (!qdCode.equals(recordsDTO.getCode())) {
                                qdCode = recordsDTO.getCode();
                                //选择的不是同批渠道，就需要还原其他的默认值
                                headerBinding.tvWarehouse.setText("");
                                headerBinding.tvKh.setText("");
                                headerBinding.tvDiscount.setText("");
                                headerBinding.tvSalesman.setText("");
                                headerBinding.tvJgxd.setText("");
                                for (KeyValueEntity entitie : keyValues) {
                                    entitie.setSelected(false);
                                }
                                headerBinding.tvKhck.setText("");
                                headerBinding.tvNote.setText("");
                            }
                        } else {
                            qdCode = recordsDTO.getCode();
                        }
                        mPresenter.getQudaoInfo(qdCode);
                    }

                } else if (type == 2) {
                    // A confirmed customer updates the header text, then getKehuInfo fills the
                    // rest through showKehuInfo.
                    if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
                        CommonFilterEntity.EntitiesDTO recordsDTO = currentSelectListKh.get(0);
                        headerBinding.tvKh.setText(recordsDTO.getName());
                        //获取到客户信息
                        mPresenter.getKehuInfo(recordsDTO.getCode());
                    }

                } else if (type == 43) {
                    if (currentSelectListType != null && currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO recordsDTO = currentSelectListType.get(0);
                        headerBinding.tvOrderType.setText(recordsDTO.getName());

                    }
                }
                // The drawer closes after any confirm, even with nothing selected.
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);

                break;
            // Single scan: needs a complete header. A new document with no number is saved first
            // with `clickType` 1, and showSaveSuccess then starts the scan.
            case R.id.ll_scan:

                //判断是否能进入扫码页
                if (checkEdit()) {
                    return;
                }
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    //新增的单需要先保存到服务端
                    isStartShowList = true;
                    clickType = 1;
                    save(true);
                } else {
                    prepareScan(false);
                }

                break;
            // Continuous scan: same as above with `clickType` 2.
            case R.id.ll_scan_more:
                //判断是否能进入扫码页
                if (checkEdit()) {
                    return;
                }
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    //新增的单需要先保存到服务端
                    isStartShowList = true;
                    clickType = 2;
                    save(true);
                } else {
                    prepareScan(true);
                }
                break;
            case R.id.tv_search:
                search();
                break;
        }

    }


}
