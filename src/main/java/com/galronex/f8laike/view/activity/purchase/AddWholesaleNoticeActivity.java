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
import com.galronex.f8laike.contract.purchase.IWholesaleNoticeContract;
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
import com.galronex.f8laike.presenter.purchase.WholesaleNoticePresenter;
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
 * The activity is its own View for WholesaleNoticePresenter, whose callbacks (show*, get*,
 * update*) land below. It also listens to two refresh layouts, binding.srCondition for the drawer
 * list and binding.refreshLayout for the goods list, and onLoadMore and onRefresh tell them apart
 * by object identity. The drawer result rows use onItemClick, the goods rows' buttons use
 * onItemChildClick, and the drawer's "all / selected" RadioGroup uses onCheckedChanged.
 */
public class AddWholesaleNoticeActivity extends
        XDBaseActivity<IWholesaleNoticeContract.View, WholesaleNoticePresenter>
        implements IWholesaleNoticeContract.View, OnLoadMoreListener,
        OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Intent extra keys read by the scanner activities that startScan launches; the title text and
     * the continuous flag travel under these names.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    /**
     * Request code for a single scan; onActivityResult reads one barcode from the result. Goods
     * selection uses the literal 202 instead.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    /**
     * Request code for continuous scanning; the result carries a ready JSON array under
     * CameraScan.SCAN_RESULT that goes to pricing unchanged.
     */
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    /**
     * Adapter of the drawer result list. It starts on resultList, but the "selected" tab swaps in
     * a temporary list, and getCommonFilterSuccess checks which list it holds before adding a new
     * page.
     */
    private QueryConditionFilterAdapter resultAdapter;
    //价格选定可选项
    List<KeyValueEntity> keyValues = new ArrayList<>();
    //筛选抽屉中的数据
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * Flat list of every SKU across all goods rows. The next mibh is NumberUtils.getMaxMibh(mList)
     * + 1, the duplicate checks in DataManageUtils read it, and the bottom editor copies its
     * counts back. Entries leave it on row delete, on a count of 0 in editBottomData, and in
     * updateResult.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Last confirmed bottom-editor data per spdm, so reopening a row's quantity editor reuses it
     * instead of calling getGoodsDetailList again. It is filled in editBottomData and dropped when
     * the row is deleted.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list handed to WholesaleMainAdapter at construction; clearList empties it and
     * refreshes the adapter.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>(); //商品列表
    /**
     * SKUs the bottom editor removed that still have to reach the server.
     * DataManageUtils.getDetail sends them with the next sync, and updateResult strips their
     * matches from mList and clears the list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole goods rows deleted in new or edit mode, waiting for the next sync like deleteList;
     * updateResult clears it after removing their SKUs from mList.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    /**
     * Activity layout binding, created in getLayoutView before initViewsAndEvents touches binding
     * views.
     */
    private ActivityAddMatchBinding binding;
    /**
     * Header of the goods list. addHeaderView inflates a fresh one on each call, so references to
     * old header views become stale after it runs.
     */
    private HeaderOrderInfoWholesaleBinding headerBinding;
    /**
     * Footer of the goods list, replaced on each addFooterView call; it shows djbh or the linked
     * document code and the creator name.
     */
    private FooterEditDistributionBinding footerBinding;
    /**
     * Drawer picks for type 3. Each drawer type has its own list (37 → currentSelectList1, 4 → 2,
     * 8 → 3, 41 → Qd, 2 → Kh, 43 → Type), chosen by currentTypeList(). select() clears the list
     * before adding, so a pick made in the drawer leaves at most one entry there.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();

    /**
     * Drawer picks for type 37; setTopDetail also seeds it with the record's lxmc and dm4.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList1 = new ArrayList<>();
    /**
     * Drawer picks for type 4, whose drawer title is warehouse. save() refuses to send when it is
     * empty and takes the code from entry 0 as ckdm; showKehuInfo replaces or clears it.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList2 = new ArrayList<>();
    /**
     * Drawer picks for type 8, the salesman list. save() requires an entry and sends entry 0's
     * code as ygdm; getCommonFilterDefault and showKehuInfo fill it.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList3 = new ArrayList<>();
    /**
     * Drawer picks for type 41, the channel list; save() sends entry 0's code as qddm.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    /**
     * Drawer picks for type 2, the customer list. Several methods re-read khdm from entry 0 before
     * calling out, so this list, not the khdm field, holds the current customer.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListKh = new ArrayList<>();
    /**
     * Drawer picks for type 43. Entry 0's code goes out as dm4; a new document starts with a local
     * entry coded "000".
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * Pick of the current type when the drawer opened, put back by cancel.
     */
    List<CommonFilterEntity.EntitiesDTO> openedSelectList = new ArrayList<>();
    /**
     * Current price choice: key BZSJ or SJ1 to SJ4, value is the display name shown in tvJgxd.
     * Before a request, the key is mapped to xdjg "3" to "7". showCheckPopup replaces the object;
     * other paths overwrite its key and value.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Goods-row adapter with the header and footer views; its data, not the list field, is what
     * totals, syncs and saves read.
     */
    private WholesaleMainAdapter adapter;

    /**
     * Plays the failure tone on a bad scan. onDestroy releases it and sets it to null.
     */
    private SoundPool soundPool;
    /**
     * Sample id that soundPool.load returned for the failure tone; play() uses it.
     */
    private int soundFailed;

    /**
     * Adapter of the top "more" menu, created in initMorePopup; refreshStatusLayout swaps its data
     * when the document status changes.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * Screen mode from the intent: 0 read-only (onClick ignores editing there), 1 new, 2 edit.
     * eventEdit sets 2 and eventEditFalse sets 0.
     */
    private int viewType = 0;

    /**
     * Copied into the edit flag of every row this screen builds or loads in new or edit mode; it
     * is set to true here and not reassigned.
     */
    private boolean isEdit = true;
    /**
     * True while a drawer pick is open; most header clicks return early while it is set. Cancel,
     * confirm and onDrawerClosed clear it.
     */
    private boolean isDrawer = false;

    /**
     * Filter JSON sent with each drawer page request. Header clicks replace it per type, for
     * example warehouses use XZDM "ZB" plus QDDM; search() merges a KeyWords entry into it.
     */
    String currentConditions = "{}";
    /**
     * Next drawer page to request; onRefresh resets it to 1, and each page that arrives moves it
     * up by one.
     */
    int filterIndex = 1;  //筛选过滤依次默认查询第一页

    /**
     * Page of goods detail to fetch; onLoadMore moves it up, and header fields are filled only
     * from page 1.
     */
    int index = 1;        //商品列表页数
    /**
     * Which drawer list is active; it picks the request type, the drawer title, the target
     * selection list and the confirm branch. Starts at 3; a new document moves it through 41 and 8
     * while loading defaults.
     */
    int type = 3;
    /**
     * Sent as "ll" in save(); it comes from the customer info (byzd1) or from the loaded record
     * (ll).
     */
    String isJs = "0";
    /**
     * Warehouse code passed to pricing, detail and scanner requests; save() re-reads it from
     * currentSelectList2.
     */
    private String ckdm = "";
    private String ckmc = "";
    /**
     * Sent as dm3 in save(); filled from customer info or the record's khckdm.
     */
    private String khckdm = "";//客户发货仓库代码
    /**
     * Count of goods rows with a positive quantity, shown in tvStoreKs. A row delete resets the
     * label to the plain row count.
     */
    private int totalKs;
    /**
     * Channel code sent as qddm, re-read from currentSelectListQd in save() and kept when that
     * list is empty.
     */
    String qd = "";    //渠道代码
    /**
     * Numeric price setting "3" to "7" mapped from valueEntity's key. When the key is none of the
     * five known ones, the previous value stays.
     */
    String xdjg = "";  //价格选定
    /**
     * Customer code, re-read from currentSelectListKh before most requests; save() resets it to ""
     * first.
     */
    private String khdm;
    private String khmc = "";
    /**
     * Key of the current document; initViewsAndEvents turns a missing extra into "". A new
     * document gets it from the first save, and execut overwrites it with the menu row's djbh.
     */
    private String djbh;
    /**
     * Linked document code from the loaded record; when set, save() sends it as lxdj, replacing
     * any lxdj put there earlier.
     */
    private String lxdj;
    /**
     * Running quantity total. showTotalNumAndJe recomputes it from the rows; row delete and price
     * edit adjust it in place.
     */
    private double totalNum = 0;
    /**
     * Running amount total, kept like totalNum. A price edit subtracts the old dj × sl and adds
     * the new one.
     */
    private double totalJe = 0;
    /**
     * Formatted quantity for the share text; the share click sets it from totalNum.
     */
    private String js = "";
    /**
     * Formatted amount for the share text; shown as "*" without the show-price permission.
     */
    private String je = "";
    /**
     * Per-SKU change states sent as update_status. A SKU in STATE_UN is left out of the output of
     * getDetail; a SKU whose state matches none of these four is sent without update_status.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * When set, a normal save success goes on to pftzAccept at stage "sh1" instead of closing, and
     * is reset first.
     */
    private boolean isCheck = false;
    /**
     * Salesman name for the share text, from the record's ygmc.
     */
    private String ywy = "";
    /**
     * Creator name from the intent; the footer shows it and save() sends it as zdr.
     */
    private String jzr;
    /**
     * Creator of the document the execute action acts on, taken from the menu row and passed as
     * "jzr" to AddWholesaleActivity.
     */
    private String zdr;
    /**
     * Taken from the menu row in execut and passed on as "ydjh" by each showExecut choice.
     */
    private String ydjh;
    /**
     * Channel code used in the customer and warehouse filter JSON and in pricing. Confirming a
     * different channel clears the dependent header fields.
     */
    private String qdCode;
    /**
     * ERP variant from UserManager; value 1 runs the auditDoc pre-check before the date step of an
     * approval.
     */
    private int erpType;
    /**
     * Origin of the document from the NOTICE_TYPE extra. 0 loads with getSpthdDetail and sends
     * djbh as djbh; any other value loads with getPhddDetail, sends djbh as lxdj and shows it in
     * the llDdh footer row. setBottomDetail adjusts quantities for values 2 to 6.
     */
    private int noticeType;
    /**
     * 1 opens the photo goods list, anything else the text list; set by the two add-goods clicks.
     */
    private int addMode;
    /**
     * Action to resume after the first save of a new document: 1 single scan, 2 continuous scan, 3
     * goods selection.
     */
    private int clickType;
    /**
     * Lets the user open the row price editor, together with showPricePermission.
     */
    private boolean editPricePermission;
    /**
     * Without it, amounts show as "*" and the share text hides the amount.
     */
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;//保证金
    private boolean showQkjePermission = true;//欠款金额“（欠 *****）”

    /**
     * Table name sent with pricing, detail and repricing requests and to the scanner and goods
     * picker.
     */
    private String TableName = "FSEND";

    /**
     * Set before a new document's first save so showSaveSuccess resumes the clicked action instead
     * of closing.
     */
    private boolean isStartShowList = false;
    /**
     * True while a continuous-scan batch is merged. DataManageUtils.have receives it, and new SKUs
     * get no STATE_INS; both merge methods reset it.
     */
    private boolean isLxsm = false;
    /**
     * When set, a merged batch is synced at once with autoUpdata; both merge methods and an
     * invalid batch reset it.
     */
    private boolean isAutoSave = false;

    //复核状态
    private ArrayList<PurchaseWholesaleEntity.Rejected> docStatusList;
    /**
     * Index of this document in docStatusList, -1 when not given. A delete moves it to the next
     * document.
     */
    private int docStatusPosition = -1;
    /**
     * Menu labels per status (draft, first approval, second approval), built from granted buttons
     * in addHeaderView and reused by refreshStatusLayout.
     */
    private List<String> draftList, acceptanceList, acceptance2List;
    /**
     * Server names of the QX18 and QX58 buttons. They are menu labels, the banner text after "已",
     * and what the menu click compares against.
     */
    private String buttonName1, buttonName2;


    /**
     * The layout comes from view binding here; the binding must exist before initViewsAndEvents
     * reads binding views.
     */
    @Override
    protected View getLayoutView() {
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The view is supplied by getLayoutView, so this returns 0.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * In new or edit mode with unsaved data, a save / quit / cancel dialog opens. Otherwise the
     * screen closes with RESULT_CANCELED and reports its mode under "type". addHeaderView fills
     * tvTime with today's date, so isHaveData is usually true in modes 1 and 2.
     */
    @Override
    public void onBackPressed() {
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Order matters. Permissions and intent extras are read before initRecyclerView, because the
     * adapter takes the permission flags and addHeaderView and addFooterView use viewType, djbh,
     * jzr and the status list. initRecyclerView must run before the mode branches, which write to
     * headerBinding. getDisplayNames("1") comes last; its reply starts the detail load for modes 0
     * and 2.
     */
    @Override
    public void initViewsAndEvents() {
        erpType = UserManager.getErpType();
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // All four flags use the menu code MSA68 and are passed to the adapter, popups and pickers
        // below.
        showPricePermission = PermissionUtil.getShowPricePermission("MSA68");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA68");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA68");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA68");
        initPool();
        Intent intent = getIntent();
        String docStatusJson = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type listType = new TypeToken<ArrayList<PurchaseWholesaleEntity.Rejected>>() {
        }.getType();
        // Gson yields null when nothing was stored, so every later use checks docStatusList for
        // null.
        docStatusList = new Gson().fromJson(docStatusJson, listType);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        matchStockInfoBean = (MatchStockInfoBean) intent.getSerializableExtra("notice_info");
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        // A missing djbh becomes "" so string checks and intents get a non-null value.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }

        jzr = intent.getStringExtra("jzr");
        initRecyclerView();
        // A new document starts with the order type "000", loads the default channel and salesman,
        // and saves from the right nav icon.
        if (viewType == 1) {
            setTitleName("新增批发通知单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v_ -> save(true));
            headerBinding.tvOrderType.setText("未定义");
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName("未定义");
            entitiesDTO.setCode("000");
            entitiesDTO.setCheck(true);
            currentSelectListType.add(entitiesDTO);
            initDefaultDate();
        } else if (viewType == 2) {
            setTitleName("批发通知单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v_ -> save(true));
        } else {
            // Read-only mode: a share icon appears only when button QX56 is granted and djbh is
            // not empty.
            setTitleName("批发通知单");
            setTitleDjbh(djbh);
            //分享
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions
                    = PermissionUtil.getDocumentPermission("MSA68");
            if (buttonPermissions != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO entity : buttonPermissions) {
                    String buttonCode = entity.getButtonCode();//按钮编码
                    if ("QX56".equals(buttonCode)) {
                        if (entity.isHasPermission() && !TextUtils.isEmpty(djbh)) {
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, v -> {
                                // Totals are formatted when share is tapped, so the text reflects
                                // the rows loaded by then.
                                js = NumberUtils.fromat3(totalNum);
                                je = NumberUtils.fromat2(totalJe);
                                List<String> params = new ArrayList<>();
                                params.add("单号: " + djbh);
                                params.add("业务日期: " + rq);
                                params.add("客户: " + khmc);
                                params.add("业务员: " + ywy);
                                params.add("件数: " + js);
                                params.add("金额: " + (showPricePermission ? ("¥" + je) : "*"));
                                ShareBasePopupWindow window = (ShareBasePopupWindow)
                                        new XPopup.Builder(this)
                                                .asCustom(new ShareBasePopupWindow(this,
                                                        "批发通知单", djbh, params, showPricePermission, showQkjePermission));
                                window.setKhdm(khdm);
                                window.setKhmc(khmc);
                                window.show();
                            });

                        }
                    }
                }
            }
        }


        initResultRecyclerView();
        // Tab changes rebuild the drawer list and its click handler; see onCheckedChanged.
        binding.radiogroup.setOnCheckedChangeListener(this);

        // The keyboard search key runs the same search as the tv_search button.
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                //选择数据
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                // Snapshot of the active type's pick when the drawer opens; tv_draw_cancel puts it
                // back. Opening also resets to the "all" tab and clears the search text.
                openedSelectList = new ArrayList<>(currentTypeList());
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing by swipe also clears isDrawer, so header clicks work again.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The reply arrives in showDisplayNames, which fills the price choices and, outside new
        // mode, starts the detail load.
        mPresenter.getDisplayNames("1");
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    /**
     * Builds the pool and loads the failure tone. soundFailed holds the sample id; up to 10
     * streams may play at once.
     */
    private void initPool() {
        AudioAttributes attrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)  //同时能播放的最大音频流数量
                .setAudioAttributes(attrs)
                .build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }


    /**
     * 释放 SoundPool 资源
     */
    private void releaseSoundPool() {
        // Pauses and releases the pool once; setting it to null makes a repeat call do nothing.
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
     * A new document starts with discount "1" and asks for the first channel.
     * getCommonFilterDefault takes entry 0 of the type-41 reply, then switches to type 8 to take
     * the first salesman.
     */
    private void initDefaultDate() {
        headerBinding.tvDiscount.setText("1");
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);//默认位置
    }

    /**
     * 结果的 RecyclerView
     */
    private void initResultRecyclerView() {
        // Drawer result list. Pull-to-refresh is off; onRefresh is called directly by header
        // clicks and search, and load-more fetches further pages.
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
     * True when the date, channel or warehouse text is non-empty or any goods row exists;
     * onBackPressed uses it to decide whether to ask before leaving.
     */
    private boolean isHaveData() {
        if (headerBinding.tvTime.getText().toString() != null && headerBinding.tvTime.getText().toString().length() > 0) {
            return true;
        } else if (headerBinding.tvQd.getText().toString() != null && headerBinding.tvQd.getText().toString().length() > 0) {
            return true;
        } else if (headerBinding.tvWarehouse.getText().toString() != null && headerBinding.tvWarehouse.getText().toString().length() > 0) {
            return true;
        } else if (adapter != null && adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    // 当点击搜素时的模糊搜索
    public void search() {
        //收起键盘
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Switches to the "all" tab so results are visible. KeyWords is merged into the current
        // conditions, keeping XZDM and QDDM, and onRefresh reloads from page 1.
        binding.radiogroup.check(R.id.radio_one);
        String key = binding.edtSearch.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", key);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * Quit dialog: save and quit calls save(true), quit closes without saving, cancel only
     * dismisses.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow priceAgreePopupWindow = (FormPriceAgreePopupWindow)
                new XPopup.Builder(getMContext())
                        .asCustom(new FormPriceAgreePopupWindow(this));
        priceAgreePopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        priceAgreePopupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        priceAgreePopupWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        priceAgreePopupWindow.show();
    }

    //订单保存接口
    private String save(boolean isUpdate) {
        // Builds the header JSON (djmx) and returns it, or returns "" after a toast when a
        // required field is missing. The check order is channel text, customer text, date,
        // warehouse pick, salesman pick. With isUpdate true it also builds the detail from the
        // rows and pending deletes and sends both to saveWholesaleOut; showSaveSuccess handles the
        // reply. With false, startScan uses the non-empty result as a validation check only.
        JSONObject jsonObject = new JSONObject();
        // For a document that came from another one (noticeType ≠ 0), djbh is sent as lxdj rather
        // than djbh.
        if (djbh != null && djbh.length() > 0) {
            if (noticeType != 0) {
                jsonObject.put("lxdj", djbh);
            } else {
                jsonObject.put("djbh", djbh);
            }
        }
        // A record lxdj loaded in setTopDetail replaces the lxdj put just above.
        if (!TextUtils.isEmpty(lxdj)) {
            jsonObject.put("lxdj", lxdj);
        }

        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = currentSelectListQd.get(0).getCode();//渠道代码
        }
        jsonObject.put("qddm", qd);
        // khdm is cleared first, so with no customer pick dm1 goes out as "".
        khdm = "";
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            khdm = currentSelectListKh.get(0).getCode();//客户代码
        }
        jsonObject.put("dm1", khdm);

        String lx = "";//业务类别
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            lx = currentSelectListType.get(0).getCode();//业务类别
        }
        jsonObject.put("dm4", lx);

        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return "";
        }

        if (TextUtils.isEmpty(headerBinding.tvKh.getText().toString())) {
            baseShowToast("请选择客户");
            return "";
        }

        if (headerBinding.tvTime.getText() == null || headerBinding.tvTime.getText().toString().length() == 0) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq", headerBinding.tvTime.getText().toString());//日期
        jsonObject.put("yxrq", DateUtils.getToday());
        // The warehouse check reads the pick list, not tvWarehouse, so a name shown without a pick
        // still fails.
        if (currentSelectList2 == null || currentSelectList2.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }
        ckdm = currentSelectList2.get(0).getCode();//仓库代码
        jsonObject.put("dm2", ckdm);
        if (currentSelectList3 == null || currentSelectList3.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        jsonObject.put("ygdm", currentSelectList3.get(0).getCode());//销售员代码

        jsonObject.put("byzd12", headerBinding.tvDiscount.getText().toString());//折扣

        jsonObject.put("bz", headerBinding.tvNote.getText().toString() != null ? headerBinding.tvNote.getText().toString() : "");//备注

        jsonObject.put("sddm", UserManager.getSYUserShopCode());//门店
        jsonObject.put("user_code", UserManager.getSYUserCode());//用户

        // Key to xdjg mapping: BZSJ → "3", SJ1 → "4", SJ2 → "5", SJ3 → "6", SJ4 → "7"; for example
        // SJ2 sends byzd1 "5". Any other key keeps the previous xdjg.
        String jgsd = valueEntity.getKey();     //价格设定
        if ("BZSJ".equals(jgsd)) {
            xdjg = "3";
        }
        if ("SJ1".equals(jgsd)) {
            xdjg = "4";
        }
        if ("SJ2".equals(jgsd)) {
            xdjg = "5";
        }
        if ("SJ3".equals(jgsd)) {
            xdjg = "6";
        }
        if ("SJ4".equals(jgsd)) {
            xdjg = "7";
        }

        jsonObject.put("byzd1", xdjg);
        jsonObject.put("ll", isJs);
        jsonObject.put("dm3", khckdm);//客户发货仓库
        jsonObject.put("zdr", jzr);
        String djmx = jsonObject.toJSONString();
        // isRefresh goes along with the save; it also tells showSaveSuccess to reprice rather than
        // close.
        if (isUpdate) {
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.saveWholesaleOut(djmx, detail, isRefresh);//新增批发单
        }
        return djmx;
    }

    //价格显示名称
    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNameList) {
        // Outside new mode the detail load starts here, after the display names have arrived.
        if (viewType != 1) {
            getList();
        }
        // Only the five price keys are kept, upper-cased, in server order. showKehuInfo and
        // setTopDetail look entries up by position (BZSJ at 0 through SJ4 at 4), so positions
        // follow that order.
        if (displayNameList != null && displayNameList.size() > 0) {
            for (int i = 0; i < displayNameList.size(); i++) {
                String showDisplay = displayNameList.get(i).getParamDisplay();
                String param_name = displayNameList.get(i).getParamName();
                switch (param_name.toUpperCase()) {
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                    case "BZSJ":
                        KeyValueEntity keyValueEntity = new KeyValueEntity();
                        keyValueEntity.setKey(param_name.toUpperCase());
                        keyValueEntity.setValue(showDisplay);
                        keyValues.add(keyValueEntity);
                        break;

                }
            }
        }
        // The first key the user may price with becomes the default choice; for example, without
        // BZSJ permission but with SJ1, SJ1 is shown and xdjg becomes "4".
        if (keyValues.size() > 0) {
            //1.遍历出可以选择的
            for (KeyValueEntity keyValueEntity : keyValues) {
                if (PermissionUtil.checkPricePermission(keyValueEntity.getKey())) {
                    //2.选定价格
                    getXdjg(keyValueEntity.getKey());

                    headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                    valueEntity.setKey(keyValueEntity.getKey());
                    valueEntity.setValue(keyValueEntity.getValue());
                    break;
                }
            }
        }
    }

    /**
     * Same mapping as in save(): BZSJ → "3" through SJ4 → "7"; any other key, null included, keeps
     * the current xdjg.
     */
    private void getXdjg(String jgsd) {
        if ("BZSJ".equals(jgsd)) {
            xdjg = "3";
        }
        if ("SJ1".equals(jgsd)) {
            xdjg = "4";
        }
        if ("SJ2".equals(jgsd)) {
            xdjg = "5";
        }
        if ("SJ3".equals(jgsd)) {
            xdjg = "6";
        }
        if ("SJ4".equals(jgsd)) {
            xdjg = "7";
        }
    }

    /**
     * 显示客户信息
     */
    @Override
    public void showKehuInfo(WholesaleInfoBean wholesaleInfoBean) {
        //客户明细
        WholesaleInfoBean.DataBean data = wholesaleInfoBean.getData();
        // Applies a confirmed customer's defaults: discount, owed amount, isJs, khckdm, price
        // choice, default warehouse and salesman. When goods rows already exist, it saves with
        // isRefresh set so the server reprices them for the new customer; showSaveSuccess then
        // calls refreshGoodsPrice and showRefreshInfo reloads the rows.
        if (headerBinding.tvDiscount != null) {
            headerBinding.tvDiscount.setText(data.getZk() + "");
        }
        if (headerBinding.tvKh != null) {
            //客户名称
            double qkje = data.getQkje();
            // The owed amount is appended only with the permission and a non-zero value, for
            // example 120.5 gives the name followed by "  欠120.5".
            if (showQkjePermission && qkje != 0) {
                CommonFilterEntity.EntitiesDTO clientBean = currentSelectListKh.get(0);
                headerBinding.tvKh.setText(clientBean.getName() + "  欠" + qkje);
            }
        }
        isJs = data.getByzd1();
        //客户的发货仓库
        khckdm = data.getCkdm();
        if (khckdm != null && headerBinding.tvKhck != null) {
            headerBinding.tvKhck.setVisibility(View.VISIBLE);
            headerBinding.tvKhck.setText(khckdm);
        }
        //价格选定
        if (headerBinding.tvJgxd != null) {
            // The customer's usual price key is applied only when the user may use it, and it is
            // looked up by position, for example SJ2 → keyValues[2], which needs at least three
            // entries.
            String jgsd = data.getJgsd();//常用价格
            if (PermissionUtil.checkPricePermission(jgsd)) {
                if ("BZSJ".equals(jgsd) && keyValues.size() > 0) {
                    KeyValueEntity keyValueEntity = keyValues.get(0);
                    keyValueEntity.setSelected(true);
                    headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                    valueEntity.setKey(keyValueEntity.getKey());
                    valueEntity.setValue(keyValueEntity.getValue());
                } else if ("SJ1".equals(jgsd) && keyValues.size() > 1) {
                    KeyValueEntity keyValueEntity = keyValues.get(1);
                    keyValueEntity.setSelected(true);
                    headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                    valueEntity.setKey(keyValueEntity.getKey());
                    valueEntity.setValue(keyValueEntity.getValue());
                } else if ("SJ2".equals(jgsd) && keyValues.size() > 2) {
                    KeyValueEntity keyValueEntity = keyValues.get(2);
                    keyValueEntity.setSelected(true);
                    headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                    valueEntity.setKey(keyValueEntity.getKey());
                    valueEntity.setValue(keyValueEntity.getValue());
                } else if ("SJ3".equals(jgsd) && keyValues.size() > 3) {
                    KeyValueEntity keyValueEntity = keyValues.get(3);
                    keyValueEntity.setSelected(true);
                    headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                    valueEntity.setKey(keyValueEntity.getKey());
                    valueEntity.setValue(keyValueEntity.getValue());
                } else if ("SJ4".equals(jgsd) && keyValues.size() > 4) {
                    KeyValueEntity keyValueEntity = keyValues.get(4);
                    keyValueEntity.setSelected(true);
                    headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                    valueEntity.setKey(keyValueEntity.getKey());
                    valueEntity.setValue(keyValueEntity.getValue());
                }
            }
        }
        // A default warehouse is applied only when both code and name are present. Otherwise the
        // pick and label are cleared, so save() asks for a warehouse again.
        String fhckmc = data.getFhckmc();
        String fhckdm = data.getFhckdm();
        //客户发货仓库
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

        // The customer's salesman replaces the pick; without one the pick is cleared and save()
        // will ask for a salesman.
        String salesman = data.getYgmc();
        //业务员
        if (!TextUtils.isEmpty(salesman)) {
            if (headerBinding.tvSalesman != null) {
                headerBinding.tvSalesman.setText(salesman);
            }
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName(salesman);
            entitiesDTO.setCode(data.getYgdm());
            entitiesDTO.setCheck(true);
            currentSelectList3.clear();
            currentSelectList3.add(entitiesDTO);
        } else {
            currentSelectList3.clear();
            if (headerBinding.tvSalesman != null) {
                headerBinding.tvSalesman.setText("");
            }
        }
        // Only a document with rows needs repricing; isRefresh routes the save reply to
        // refreshGoodsPrice.
        if (adapter.getData().size() > 0) {
            LogUtils.i("刷价前保存=======");
            isRefresh = true;
            save(true);
        }
    }

    /**
     * Marks a save made only to reprice rows after a customer change; showSaveSuccess clears it
     * once the reply arrives.
     */
    private boolean isRefresh = false;

    /**
     * Runs after the server repriced the saved rows. Every SKU is turned back into a price
     * request, the rows and totals are cleared, and getGoodPriceList rebuilds them through
     * showGoodsPriceList at the new prices.
     */
    @Override
    public void showRefreshInfo() {//保存成功后刷新价格
        LogUtils.i("刷新价格成功=====获取详情");
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            khdm = currentSelectListKh.get(0).getCode();//客户代码
        }
        // xdjg is recomputed from the current price key so the reload uses the present choice.
        String jgsd = valueEntity.getKey();     //价格设定
        if ("BZSJ".equals(jgsd)) {
            xdjg = "3";
        }
        if ("SJ1".equals(jgsd)) {
            xdjg = "4";
        }
        if ("SJ2".equals(jgsd)) {
            xdjg = "5";
        }
        if ("SJ3".equals(jgsd)) {
            xdjg = "6";
        }
        if ("SJ4".equals(jgsd)) {
            xdjg = "7";
        }
        JSONArray jsonArray = new JSONArray();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean.getSku()) {
                JSONObject js = new JSONObject();
                // Each request line names its SKU as "spdm,gg1dm,gg2dm" with syfs "xz"; the
                // quantity is cast to int, so 2.0 becomes 2.
                js.put("sptm", dataBean.getSpdm() + "," + skuBean.getGg1dm() + "," + skuBean.getGg2dm());
                js.put("sl", (int) skuBean.getSl());
                js.put("big_img", dataBean.getBig_img());
                js.put("small_img", dataBean.getSmall_img());
                js.put("syfs", "xz");
                js.put("spdm", dataBean.getSpdm());
                js.put("gg1dm", skuBean.getGg1dm());
                js.put("gg2dm", skuBean.getGg2dm());
                jsonArray.add(js);
            }
        }
        // Rows and totals are cleared before the reload so the repriced rows are not added next to
        // the old ones.
        adapter.getData().clear();
        totalJe = 0;
        totalNum = 0;
        //刷新接口统计数量和金额，不用处理
        //保存成功后调用刷新此处，用的是客户代码
        baseShowLoading("客户变更后刷新明细价格中，请稍后");
        mPresenter.getGoodPriceList(jsonArray.toJSONString(), khdm, "", "0", false, djbh,
                TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
    }

    //保存成功后调用
    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean) {
        // First save of a new document: djbh is stored and shown in the footer, and the pending
        // clickType action (1 scan, 2 continuous scan, 3 goods picker) runs now that a document
        // key exists.
        if (isStartShowList) {
            isStartShowList = false;//解除限制
            djbh = wholesaleSaveBean.getData().getDjbh();
            if (footerBinding.tvDeliveryNoteNumber != null && !TextUtils.isEmpty(djbh)) {
                footerBinding.tvDeliveryNoteNumber.setText(djbh);
                adapter.notifyDataSetChanged();
            }
            switch (clickType) {
                case 1:
                    prepareScan(false);
                    break;
                case 2:
                    prepareScan(true);
                    break;
                case 3:
                    startGoodsSelect();
                    break;
            }
        } else {
            // Repricing save: the new djbh is kept and refreshGoodsPrice is requested;
            // showRefreshInfo continues from there.
            if (isRefresh) {
                LogUtils.i("保存成功后刷新价格");
                djbh = wholesaleSaveBean.getData().getDjbh();
                isRefresh = false;
                baseShowLoading("客户变更后刷新明细价格中，请稍后");
                mPresenter.refreshGoodsPrice(TableName, djbh);
            } else {
                // Plain save: returns result 200 and closes. A document made from another one
                // (noticeType ≠ 0) also opens WholesaleNoticeActivity with a MONTH condition.
                if (!isCheck) {
                    Intent intent = new Intent();
                    intent.putExtra("message", "保存成功");
                    setResult(200, intent);
                    finish();
                    if (noticeType != 0) {
                        Intent intent_1 = new Intent(this, WholesaleNoticeActivity.class);
                        AppConditionEntity myCondition = new AppConditionEntity();
                        myCondition.setDateType("MONTH");
                        intent_1.putExtra("condition", myCondition);
                        startActivity(intent_1);
                    }
                } else {
                    // isCheck is reset before the approval call so a later save closes normally.
                    isCheck = false;
                    mPresenter.pftzAccept(djbh, UserManager.getUserName(), rq, "sh1", buttonName1);
                }

            }
        }
    }


    /**
     * Reply to getGoodsDetailList for one row; it opens the quantity editor with that row's SKU
     * grid.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity syBottomDetailEntity,
                                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        showBottomGoodsDetail(syBottomDetailEntity, selectBean, false);
    }

    /**
     * Default-value chain for a new document: the first reply (type 41) sets the channel, the
     * second (type 8) sets the salesman. An empty or null reply stops the chain.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity filterEntity) {
        if (filterEntity != null) {
            List<CommonFilterEntity.EntitiesDTO> entities = filterEntity.getEntities();
            if (entities != null) {
                if (entities.size() > 0) {
                    CommonFilterEntity.EntitiesDTO entity = entities.get(0);
                    if (type == 41) {//渠道
                        currentSelectListQd.add(entity);
                        if (headerBinding.tvQd != null) {
                            headerBinding.tvQd.setText(entity.getName());
                            qdCode = entity.getCode();
                        }
                        // The request for the first salesman is sent here; return keeps the
                        // channel entry out of the type-8 branch.
                        type = 8;//默认第一个业务员
                        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);//默认位置
                        return;

                    }
                    if (type == 8) {//业务员默认
                        currentSelectList3.add(entity);
                        if (headerBinding.tvSalesman != null) {
                            headerBinding.tvSalesman.setText(entity.getName());
                        }
                    }
                }
            }
        }
    }

    //新增商品后统计
    private void showTotalNumAndJe() {
        // Recomputes totals from the rows; for example rows with sl 3, 0 and 5 give quantity 8,
        // amount as the sum of their je, and totalKs 2.
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        totalKs = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            int sl = dataBean.getSl();
            if (sl > 0) {
                totalKs++;
            }
            totalNum += sl;
            totalJe += dataBean.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(totalKs + "");
    }

    /**
     * Builds a detail JSON array of rows with nested SKUs. Pending SKU deletes are put back into
     * rows with the same spdm as deleting; each pending row delete is sent with all its SKUs as
     * deleting and deleteMainList is then cleared. Current rows follow. SKUs in STATE_UN are
     * omitted, but their row is still sent, possibly with an empty sku array.
     */
    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();

        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                    // A deleted SKU is added to every row sharing its spdm so it is sent inside
                    // that row.
                    if (dataBean.getSpdm().equals(skuBean.getSpdm())) {
                        dataBean.getSku().add(skuBean);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            //删除商品
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                LogUtils.i("列表sku数据===" + sku.size());
                JSONArray skujj = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    skuBean.setState(STATE_DEL);
                    JSONObject jj = new JSONObject();
                    jj.put("mibh", skuBean.getMibh());
                    jj.put("gg1dm", skuBean.getGg1dm());
                    jj.put("gg2dm", skuBean.getGg2dm());
                    jj.put("sl", skuBean.getSl());
                    jj.put("spdm", skuBean.getSpdm());
                    jj.put("spmc", skuBean.getSpmc());
                    jj.put("sl_1", skuBean.getSl_1());
                    jj.put("sl_2", skuBean.getSl_2());
                    jj.put("sl_3", skuBean.getSl_3());
                    String state = skuBean.getState();
                    if (STATE_INS.equals(state)) {
                        jj.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(state)) {
                        jj.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(state)) {
                        jj.put("update_status", STATE_DEL);
                    } else if (STATE_UN.equals(state)) {
                        //无改变
                        continue;
                    }
                    skujj.add(jj);
                }
                JSONObject rootjj = new JSONObject();
                rootjj.put("bz", dataBean.getBz());
                rootjj.put("bzj", dataBean.getBzj());
                rootjj.put("ckj", dataBean.getCkj());
                rootjj.put("dj", dataBean.getDj());
                rootjj.put("je", dataBean.getJe());
                rootjj.put("sl", dataBean.getSl());
                rootjj.put("spdm", dataBean.getSpdm());
                rootjj.put("spmc", dataBean.getSpmc());
                rootjj.put("zk", dataBean.getZk());
                rootjj.put("sku", skujj);
                jsonArray.add(rootjj);
            }
            deleteMainList.clear();
        }
        // Current rows carry their SKUs' own states; an inserting SKU goes out as inserting, an
        // edited one as updating.
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
            LogUtils.i("列表sku数据===" + sku.size());
            JSONArray skujj = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                JSONObject jj = new JSONObject();
                jj.put("mibh", skuBean.getMibh());
                jj.put("gg1dm", skuBean.getGg1dm());
                jj.put("gg2dm", skuBean.getGg2dm());
                jj.put("sl", skuBean.getSl());
                jj.put("spdm", skuBean.getSpdm());
                jj.put("spmc", skuBean.getSpmc());
                jj.put("sl_1", skuBean.getSl_1());
                jj.put("sl_2", skuBean.getSl_2());
                jj.put("sl_3", skuBean.getSl_3());
                String state = skuBean.getState();
                if (STATE_INS.equals(state)) {
                    jj.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(state)) {
                    jj.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(state)) {
                    jj.put("update_status", STATE_DEL);
                } else if (STATE_UN.equals(state)) {
                    //无改变
                    continue;
                }
                skujj.add(jj);
            }
            JSONObject rootjj = new JSONObject();
            rootjj.put("bz", dataBean.getBz());
            rootjj.put("bzj", dataBean.getBzj());
            rootjj.put("ckj", dataBean.getCkj());
            rootjj.put("dj", dataBean.getDj());
            rootjj.put("je", dataBean.getJe());
            rootjj.put("sl", dataBean.getSl());
            rootjj.put("spdm", dataBean.getSpdm());
            rootjj.put("spmc", dataBean.getSpmc());
            rootjj.put("zk", dataBean.getZk());
            rootjj.put("sku", skujj);
            jsonArray.add(rootjj);
        }
        return jsonArray.toJSONString();
    }

    /**
     * Sets up the goods list. Show type 0 is read-only and 1 editable. Load-more is off without a
     * djbh because there is nothing to page. Header and footer are added last, after the adapter
     * exists.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(manager);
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
        // Tapping a row's lock tab opens the quantity editor outside read-only mode. It reuses
        // goodCarMap when possible, otherwise it asks for every SKU of the product in one page
        // (Integer.MAX_VALUE) and falls back to the user's shop code when no customer is chosen.
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(dataBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dataBean.getSpdm()),
                            dataBean, true);
                } else {
                    String ck = "";
                    if (TextUtils.isEmpty(ckdm)) {
                        ck = "";
                    } else {
                        ck = ckdm;
                    }
                    String khDm = TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm;
                    String zt = "zbdj";
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE,
                            dataBean.getSpdm(), "", khDm,
                            zt, TableName, ck,
                            TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            headerBinding.tvDiscount.getText().toString(),
                            qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", dataBean);
                }

            }

        });
        addHeaderView();
        addFooterView();
    }

    public void addFooterView() {
        // Old footers are removed first so repeated calls do not stack footers.
        adapter.removeAllFooterView();

        footerBinding = FooterEditDistributionBinding.inflate(getLayoutInflater());
        footerBinding.tvNoteTitle.setText("批发通知单号");
        footerBinding.tvProducerTitle.setText("制单人");
        footerBinding.tvProducer.setText(jzr);
        // noticeType 0 shows djbh as the notice number; otherwise djbh is shown in the llDdh row,
        // and only when set.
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
     * Rebuilds the header with today's date. Read-only mode hides the edit area and builds the
     * status menu from the document's stored status; the other modes wire the header clicks.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderOrderInfoWholesaleBinding.inflate(getLayoutInflater());
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        if (viewType == 0 || viewType == 2) {//非新增时有
            headerBinding.llTimeZdrq.setVisibility(View.VISIBLE);
        }
        boolean isShowPhoto = SPUtils.getInstance().getBoolean("PHOTO_MODE", false);
        if (isShowPhoto) {
            headerBinding.llAddGoodsMode.setVisibility(View.VISIBLE);
        }
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            // The menu is built only when a valid status entry exists, so initMorePopup runs with
            // docStatusPosition ≥ 0.
            if (docStatusList != null && docStatusPosition != -1) {
                if (docStatusList.size() > docStatusPosition) {
                    PurchaseWholesaleEntity.Rejected rejected = docStatusList.get(docStatusPosition);
                    PurchaseWholesaleEntity.RjStatus status = rejected.getStatus();
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO>
                            buttonPermissions = PermissionUtil.getDocumentPermission("MSA68");
                    if (buttonPermissions == null) {
                        buttonPermissions = new ArrayList<>();
                    }
                    draftList = new ArrayList<>();
                    acceptanceList = new ArrayList<>();
                    acceptance2List = new ArrayList<>();
                    // Draft menu: QX18 under its server name (kept in buttonName1), QX48 as "修改"
                    // and QX11 as "删除", in the order the permission list gives them.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO entity : buttonPermissions) {

                        String buttonCode = entity.getButtonCode();//按钮编码
                        if ("QX18".equals(buttonCode)) {
                            if (entity.isHasPermission()) {
                                buttonName1 = entity.getButtonName();
                                draftList.add(buttonName1);
                            }
                        } else if ("QX48".equals(buttonCode)) {
                            if (entity.isHasPermission()) {
                                draftList.add("修改");
                            }
                        } else if ("QX11".equals(buttonCode)) {
                            if (entity.isHasPermission()) {
                                draftList.add("删除");
                            }
                        }
                    }
                    // First-approval menu: QX58 under its server name (buttonName2), QX62 as "终止"
                    // and QX72 as "反审".
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO entity : buttonPermissions) {
                        String buttonCode = entity.getButtonCode();//按钮编码
                        if ("QX58".equals(buttonCode)) {
                            if (entity.isHasPermission()) {
                                buttonName2 = entity.getButtonName();
                                acceptanceList.add(buttonName2);
                            }
                        } else if ("QX62".equals(buttonCode)) {
                            if (entity.isHasPermission()) {
                                acceptanceList.add("终止");
                            }
                        } else if ("QX72".equals(buttonCode)) {
                            if (entity.isHasPermission()) {
                                acceptanceList.add("反审");
                            }
                        }

                    }
                    // Second-approval menu: QX63 as "执行", plus the same QX62 and QX72 entries.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO entity : buttonPermissions) {
                        String buttonCode = entity.getButtonCode();//按钮编码
                        if ("QX63".equals(buttonCode)) {
                            if (entity.isHasPermission()) {
                                acceptance2List.add("执行");
                            }
                        } else if ("QX62".equals(buttonCode)) {
                            if (entity.isHasPermission()) {
                                acceptance2List.add("终止");
                            }
                        } else if ("QX72".equals(buttonCode)) {
                            if (entity.isHasPermission()) {
                                acceptance2List.add("反审");
                            }
                        }

                    }
                    // The stored status picks the menu. ACCEPTANCE and ACCEPTANCE2 also show a
                    // banner, "已" + the button name; REVOKE gets the "已终止" banner and no menu.
                    if (status == PurchaseWholesaleEntity.RjStatus.DRAFT) {
                        initMorePopup(draftList);
                    } else if (status == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE) {
                        initMorePopup(acceptanceList);
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已" + buttonName1);
                    } else if (status == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE2) {
                        //执行、终止、反审
                        initMorePopup(acceptance2List);
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已" + buttonName2);
                    } else if (status == PurchaseWholesaleEntity.RjStatus.REVOKE) {
                        //已终止
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已终止");
                    }
                }

            }

        } else {
            initHeadClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();

    }


    /**
     * Sets the activity as click handler on every editable header row; onClick ignores them in
     * read-only mode.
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
     * 在导航头部显示弹窗
     */
    private void initMorePopup(List<String> list) {
        // Builds the top dropdown and puts it on the right nav icon, 56dp to the left of the icon.
        // Clicks dispatch on the label text. The fixed labels are tested before buttonName1 and
        // buttonName2, so a server name equal to "修改" or "删除" runs those actions instead.
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();

        RecyclerView rvEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvEvent.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_event, s);
                // The divider is hidden under the last label.
                holder.setGone(R.id.view_event_line, getItemPosition(s) == (eventAdapter.getData().size() - 1));
            }
        };
        rvEvent.setAdapter(eventAdapter);

        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                List<String> data = (List<String>) adapter.getData();
                if (data.size() > position) {
                    // The menu exists only when docStatusPosition ≥ 0, so this check only guards
                    // against an index past the list end.
                    if (docStatusList == null || docStatusList.size() <= docStatusPosition) {
                        return;
                    }
                    PurchaseWholesaleEntity.Rejected rejected = docStatusList.get(docStatusPosition);
                    String name = data.get(position);
                    if ("修改".equals(name)) {
                        eventEdit();
                    } else if ("删除".equals(name)) {
                        DialogUtil.showConfirmDialog(AddWholesaleNoticeActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.deleteSpthd(djbh);
                            }
                        });
                    } else if (name.equals(buttonName1)) {
                        DialogUtil.showConfirmDialog(AddWholesaleNoticeActivity.this, "温馨提示", "该单据是否真的" + buttonName1 + "吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // acceptType fixes the stage for the later steps: 1 means "sh1"
                                // with buttonName1. ERP type 1 runs the audit pre-check first;
                                // others go straight to the date step.
                                acceptType = 1;
                                LogUtils.i("erpType==============" + erpType);
                                if (erpType == 1) {
                                    auditDoc(rejected, "sh1");
                                } else {
                                    send(rejected);
                                }

                            }
                        });
                    } else if (name.equals(buttonName2)) {
                        DialogUtil.showConfirmDialog(AddWholesaleNoticeActivity.this, "温馨提示", "该单据是否真的" + buttonName2 + "吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                acceptType = 2;
                                if (erpType == 1) {
                                    auditDoc(rejected, "sh2");
                                } else {
                                    send(rejected);
                                }

                            }
                        });
                    } else if ("终止".equals(name)) {
                        DialogUtil.showConfirmDialog(AddWholesaleNoticeActivity.this, "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                revoke(rejected);
                            }
                        });
                    } else if ("执行".equals(name)) {
                        // Execute runs without a confirmation dialog.
                        execut(rejected);
                    } else if ("反审".equals(name)) {
                        DialogUtil.showConfirmDialog(AddWholesaleNoticeActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                reverseApproval(rejected);
                            }
                        });
                    }
                }
            }
        });
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v_ -> mMenuPop.showAsDropDown(v_, -ConvertUtils.dp2px(56), 0));
    }

    /**
     * Stores djbh, zdr and ydjh from the menu row for showExecut's intents, then asks the server
     * to execute.
     */
    private void execut(PurchaseWholesaleEntity.Rejected rejected) {
        djbh = rejected.getDjbh();
        zdr = rejected.getZdr();
        ydjh = rejected.getYdjh();
        mPresenter.executeSpthd(rejected.getDjbh());
    }

    /**
     * Calendar sheet starting at rq under the given rule; the picked date goes to a confirmation
     * popup.
     */
    private void showTimeSelect(PurchaseWholesaleEntity.Rejected rejected, String rq, String rule) {
        CalendarBottomSheetDialogFragment bottomSheetDialogFragment =
                CalendarBottomSheetDialogFragment.newInstance(rq, rule);
        bottomSheetDialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(rejected, selectedDate);
            }
        });
        bottomSheetDialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * On confirm, the popup's time is used for the approval or termination call.
     */
    private void showAlert(PurchaseWholesaleEntity.Rejected rejected, String selectedDate) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, selectedDate));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                doTimeSelectApproval(rejected, alert);
            }
        });
        alert.show();
    }

    /**
     * timeType 0 approves at stage sh1 or sh2 depending on acceptType; 2 terminates. Any other
     * value sends nothing.
     */
    private void doTimeSelectApproval(PurchaseWholesaleEntity.Rejected rejected, AlertTimeRulePopuWindow alert) {
        if (timeType == 0) {//审核
            mPresenter.pftzAccept(rejected.getDjbh(), UserManager.getUserName(), alert.getTime(), acceptType == 1 ? "sh1" : "sh2", acceptType == 1 ? buttonName1 : buttonName2);
        } else if (timeType == 2) {//终止
            mPresenter.pftzCancel(rejected.getDjbh(), UserManager.getUserName(), alert.getTime());
        }

    }

    /**
     * Reverses approval with the current time. Status 1 reloads the document status through
     * showSuccessFinish; other statuses show the server message. onFailure does nothing, so a
     * network failure leaves the screen as it is.
     */
    private void reverseApproval(PurchaseWholesaleEntity.Rejected rejected) {
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, rejected.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {

            @Override
            public void onSuccess(FormNullEntity formNullEntity) {
                if (formNullEntity.getStatus() == 1) {
                    showSuccessFinish("反审成功");
                } else {
                    showErrorToast(formNullEntity.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });

    }

    /**
     * Tells doTimeSelectApproval which call to make after a date is chosen: 0 approve, 2
     * terminate.
     */
    private int timeType = 0;//0审核，2终止

    /**
     * Termination always asks for a date, starting from now with rule "0".
     */
    private void revoke(PurchaseWholesaleEntity.Rejected rejected) {
        timeType = 2;
        showTimeSelect(rejected, DateUtils.getTime(), "0");
    }

    /**
     * Approval date by the stored time_rule (default "1"). "0" and "1" open the calendar at the
     * document date with that rule, "2" approves at the current time, "3" at the document date.
     * Any other value does nothing.
     */
    private void send(PurchaseWholesaleEntity.Rejected rejected) {
        timeType = 0;
        //显示审核日期弹窗
        String acceptance = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + acceptance);
        if ("0".equals(acceptance)) {
            showTimeSelect(rejected, rejected.getRq(), acceptance);

        } else if ("1".equals(acceptance)) {
            showTimeSelect(rejected, rejected.getRq(), acceptance);

        } else if ("2".equals(acceptance)) {
            //使用当前时间
            mPresenter.pftzAccept(rejected.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), acceptType == 1 ? "sh1" : "sh2",
                    acceptType == 1 ? buttonName1 : buttonName2);

        } else if ("3".equals(acceptance)) {
            //使用单据日期
            mPresenter.pftzAccept(rejected.getDjbh(), UserManager.getUserName(), rejected.getRq(), acceptType == 1 ? "sh1" : "sh2",
                    acceptType == 1 ? buttonName1 : buttonName2);
        }
    }

    /**
     * 1 for the first approval (sh1, buttonName1); any other value means the second (sh2,
     * buttonName2).
     */
    private int acceptType;
    /**
     * Document date from setTopDetail; used in the share text and as the date of the isCheck
     * approval.
     */
    private String rq = "";

    /**
     * @param rejected
     * @param tableType 审核环节（sh1/sh2）
     */
    private void auditDoc(PurchaseWholesaleEntity.Rejected rejected, String tableType) {
        // Pre-check on table "FSEND" for the given stage. Status 1 shows its findings, and
        // confirming them goes on to send(). Any other status, or a failure, goes to send() at
        // once, so approval can continue either way.
        new MatchNoticeModel().doAudit(rejected.getDjbh(), "FSEND", tableType)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<DocumentAuditBean>() {
                    @Override
                    public void onSuccess(DocumentAuditBean documentAuditBean) {
                        if (documentAuditBean.getStatus() == 1) {
                            showAlertAudit(documentAuditBean, rejected);
                        } else {
                            send(rejected);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        send(rejected);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        AddWholesaleNoticeActivity.this.addSubscription(d);

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void showAlertAudit(DocumentAuditBean documentAuditBean, PurchaseWholesaleEntity.Rejected rejected) {
        AlertAuditPopuWindow auditPopuWindow = (AlertAuditPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertAuditPopuWindow(this, documentAuditBean, rejected.getKhmc(), rejected.getDm1(), rejected.getRq()));
        auditPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(rejected);
            }
        });
        auditPopuWindow.show();
    }

    /**
     * Switches read-only to edit mode. Every loaded SKU is reset to unchanged so only later
     * changes are sent. The save icon and header clicks are enabled, and the other nav icons are
     * hidden.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            dataBean.setEdit(true);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                // Marked unchanged here; row price edits and the quantity editor later mark SKUs
                // as updating, inserting or deleted.
                skuBean.setState(STATE_UN);
            }

        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v_ -> save(true));
        initHeadClick();
        goneRightImg();
        goneRightImgV2();
    }

    /**
     * Returns to read-only mode after an approval: rows lose their edit flag and the first nav
     * icon is hidden.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            dataBean.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Opens the goods picker with the header context the picker prices by.
     * DataManageUtils.setSelectData hands over the current rows first, and the result returns to
     * onActivityResult under 202.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, addMode == 1 ? SYAddGoodsPhotoListActivity.class : SYAddGoodsListActivity.class);
        String jgsd = valueEntity.getKey();     //价格设定
        getXdjg(jgsd);//重新验证下价格选定

        if (currentSelectList2 != null && currentSelectList2.size() > 0) {
            CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList2.get(0);
            ckdm = entitiesDTO.getCode();//仓库代码
            intent.putExtra("ckmc", entitiesDTO.getName());//仓库名称
        }

        LogUtils.i(xdjg + "===" + jgsd);
        intent.putExtra("CKDM", ckdm);
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            khdm = currentSelectListKh.get(0).getCode();//客户代码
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

    private boolean isShowDetail = false;

    /**
     * Expands or collapses every row; rows added later take the same state from isShowDetail.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            dataBean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true, after a toast, for the first empty field in this order: channel, warehouse,
     * customer, discount, price choice. Callers stop on true.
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
     * Once goods rows exist, the discount, price choice and channel stay locked, because onClick
     * returns early on true.
     */
    private boolean checkListSize() {
        return adapter.getData().size() > 0;
    }

    /**
     * Only position -1 is handled: the value entered replaces the header discount text. max is
     * passed to the popup as its upper bound.
     */
    private void editPrice(final int position, String price, int guse, final int max) {
        EditFormPricePopupWindow popupWindow = (EditFormPricePopupWindow)
                new XPopup.Builder(this).asCustom(new EditFormPricePopupWindow(this, max));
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

    //选择日期
    public void setDate(TextView tView) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so the range runs from 1 January 2013 to 31 December 2050.
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        // Date-only picker: the three flags enable year, month and day only; the chosen date is
        // written into tView through DateUtils.getDate.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tView.setText(DateUtils.getDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // In dialog mode the picker is shown only when its dialog exists, pinned full-width to the
        // bottom.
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
     * Lets the user choose among keyValues; valueEntity changes only when an entry was picked, and
     * xdjg is derived from it at the next request.
     */
    private void showCheckPopup() {
        PricePopupWindow popupWindow = (PricePopupWindow)
                new XPopup.Builder(this).asCustom(new PricePopupWindow(this, keyValues));
        popupWindow.setTitle("请选择选定价格");
        popupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null
                        && popupWindow.entity != null) {
                    LogUtils.i(popupWindow.entity.getValue() + "===" + popupWindow.entity.getKey());
                    valueEntity = popupWindow.entity;
                    headerBinding.tvJgxd.setText(popupWindow.entity.getValue());
                }
            }
        });
        popupWindow.show();
    }

    /**
     * Edits the note; confirming writes the text back to tvNote, which save() sends as bz.
     */
    public void showMyDialog() {
        NotePopuWindown popuWindown = (NotePopuWindown)
                new XPopup.Builder(this).asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        popuWindown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popuWindown != null) {
                    String note = popuWindown.getNote();
                    //更新
                    headerBinding.tvNote.setText(note);
                }
            }
        });
        popuWindown.show();
    }

    //刷新选择列表
    public void clearList() {
        // Clears the adapter's backing list; mList and the totals stay as they are.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //刷新过滤列表
    public void clearFilterList() {
        // Empties the drawer results before a reload from page 1.
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Every result first refreshes khdm and xdjg from the current picks. 202 with no cart JSON
     * reads picks from the local database and merges them locally; with cart JSON it asks for
     * prices. A single scan sends the barcode with quantity "1" and syfs "sm". A continuous scan
     * sends the scanner's JSON as it is and sets isLxsm. Goods and single-scan results also set
     * isAutoSave so the merge ends in a sync.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            khdm = currentSelectListKh.get(0).getCode();//客户代码
        }
        String jgsd = valueEntity.getKey();     //价格设定
        if ("BZSJ".equals(jgsd)) {
            xdjg = "3";
        }
        if ("SJ1".equals(jgsd)) {
            xdjg = "4";
        }
        if ("SJ2".equals(jgsd)) {
            xdjg = "5";
        }
        if ("SJ3".equals(jgsd)) {
            xdjg = "6";
        }
        if ("SJ4".equals(jgsd)) {
            xdjg = "7";
        }
        if (resultCode == RESULT_OK && requestCode == 202) {
            String reuslt_goods_car = data.getStringExtra("reuslt_goods_car");//返回的购物车结果
            isAutoSave = true;//自动保存
            if (TextUtils.isEmpty(reuslt_goods_car)) {//普通添加
                // The local goods table holds the picker's choices; showGoodsPriceList2 empties it
                // after reading.
                List<GoodsDetailBean> goodDetaillist = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (goodDetaillist != null) {
                    LogUtils.i("选择的商品数量=====" + goodDetaillist.size());
                    showGoodsPriceList2(goodDetaillist);//商品添加后刷新
                }
            } else {
                mPresenter.getGoodPriceList(reuslt_goods_car, khdm, "", "0", false, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {//单扫
            LogUtils.i("单扫返回信息=========");
            String result = CameraScan.parseScanResult(data);
            JSONArray jsonArray = new JSONArray();
            JSONObject js = new JSONObject();
            js.put("sptm", result);
            js.put("sl", "1");
            js.put("syfs", "sm");
            jsonArray.add(js);
            isAutoSave = true;
            mPresenter.getGoodPriceList(jsonArray.toJSONString(), khdm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());


        } else if (resultCode == RESULT_OK
                && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            String parseResult = data.getStringExtra(CameraScan.SCAN_RESULT);
            Log.e("TAG", "onActivityResult: json" + parseResult);
            if (parseResult != null) {
                isLxsm = true;
                mPresenter.getGoodPriceList(parseResult, khdm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        }
    }

    /**
     * Bounds passed to the row price editor, min 0 and max 1.
     */
    double min = 0;
    double max = 1;

    /**
     * Merges goods chosen in the picker into the list. Picks already present, according to
     * DataManageUtils.haveMlist, are skipped. A repeated spdm in the batch adds a SKU to the row
     * made earlier in the same batch; a new spdm makes a new row. Each SKU gets mibh = current
     * maximum + 1, for example 7 then 8. New rows go to the top, the totals are redone, and the
     * batch is synced when isAutoSave is set.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> goodDetaillist) {
        // The local table is emptied before merging so the same picks are not read twice.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (goodDetaillist != null && goodDetaillist.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listdata = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();

            for (GoodsDetailBean goodsDetailBean : goodDetaillist) {
                if (!DataManageUtils.haveMlist(goodsDetailBean, adapter, mList)) {
                    //1.判断是否有同样的商品
                    if (map.containsKey(goodsDetailBean.getSpdm())) {
                        //有相同的商品就获取数据
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean = map.get(goodsDetailBean.getSpdm());
                        //明细
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean subzoneBeans =
                                new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        subzoneBeans.setState(STATE_INS);
                        subzoneBeans.setGg1mc(goodsDetailBean.getGg1_mc());
                        subzoneBeans.setGg1dm(goodsDetailBean.getGg1_dm());
                        subzoneBeans.setGg2mc(goodsDetailBean.getGg2_mc());
                        subzoneBeans.setGg2dm(goodsDetailBean.getGg2_dm());
                        subzoneBeans.setGgwz2(goodsDetailBean.getGgwz2());
                        subzoneBeans.setSpdm(goodsDetailBean.getSpdm());
                        subzoneBeans.setSpmc(goodsDetailBean.getSpmc());
                        subzoneBeans.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        subzoneBeans.setSl(goodsDetailBean.getSl());
                        //主单
                        if (mainBean != null) {
                            mainBean.getSku().add(subzoneBeans);
                            // The row's totals add the pick's quantity and amount; for example a
                            // row at sl 2 gets a pick of 3 and becomes 5.
                            mainBean.setSl(mainBean.getSl() + goodsDetailBean.getSl());
                            mainBean.setJe(mainBean.getJe() + goodsDetailBean.getJe());
                        }
                        mList.add(subzoneBeans);
                    } else {
                        //新增商品
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detailBean =
                                new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        detailBean.setEdit(isEdit);
                        detailBean.setSwitch(this.isShowDetail);
                        detailBean.setBzj(goodsDetailBean.getBzj());
                        detailBean.setCkj(goodsDetailBean.getCkj() + "");
                        detailBean.setDj(goodsDetailBean.getDj() + "");
                        detailBean.setJe(goodsDetailBean.getJe());
                        detailBean.setSl(goodsDetailBean.getSl());
                        detailBean.setSpmc(goodsDetailBean.getSpmc());
                        detailBean.setSpdm(goodsDetailBean.getSpdm());
                        detailBean.setZk(goodsDetailBean.getZk() + "");
                        detailBean.setSmall_img(goodsDetailBean.getSmall_img());
                        detailBean.setBig_img(goodsDetailBean.getBig_img());
                        detailBean.setIsbh(goodsDetailBean.getIsbh());
                        detailBean.setZjf(goodsDetailBean.getZjf());
                        detailBean.setBz(goodsDetailBean.getBz());
                        //明细
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> subzone =
                                new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean subzoneBeans =
                                new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        subzoneBeans.setState(STATE_INS);
                        subzoneBeans.setGg1mc(goodsDetailBean.getGg1_mc());
                        subzoneBeans.setGg1dm(goodsDetailBean.getGg1_dm());
                        subzoneBeans.setGg2mc(goodsDetailBean.getGg2_mc());
                        subzoneBeans.setGg2dm(goodsDetailBean.getGg2_dm());
                        subzoneBeans.setGgwz2(goodsDetailBean.getGgwz2());
                        subzoneBeans.setSpdm(goodsDetailBean.getSpdm());
                        subzoneBeans.setSpmc(goodsDetailBean.getSpmc());
                        subzoneBeans.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        subzoneBeans.setSl(goodsDetailBean.getSl());
                        subzone.add(subzoneBeans);
                        detailBean.setSku(subzone);
                        mList.add(subzoneBeans);
                        map.put(goodsDetailBean.getSpdm(), detailBean);
                        // Inserted at index 0, so within a batch the latest new product ends up
                        // first.
                        listdata.add(0, detailBean);
                    }
                }
            }

            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mianlist =
                    DataManageUtils.transformMiDetailData(listdata);
            // New rows go above the existing ones after DataManageUtils.transformMiDetailData
            // reshapes them.
            adapter.addData(0, mianlist);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();//统计商品
            if (isAutoSave) {
                hideLoading();
                autoUpdata();//同步明细
            }
            isLxsm = false;
            isAutoSave = false;
        } else {
            showToast("没有对应的商品信息");
        }
    }


    @Override
    public WholesaleNoticePresenter initPresenter() {
        return new WholesaleNoticePresenter();
    }

    private MatchStockInfoBean matchStockInfoBean;

    /**
     * Loads one page of 20 detail rows for djbh. Documents made from another one use
     * getPhddDetail; the others use getSpthdDetail with the shop code, and the mode flags differ
     * between read-only and the other modes.
     */
    public void getList() {//获取明细列表
        if (noticeType != 0) {
            mPresenter.getPhddDetail(index + "", "20", djbh, viewType == 0 ? "1" : "0");
        } else {
            mPresenter.getSpthdDetail(viewType == 0 ? "0" : "1", index + "", "20", djbh,
                    UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0");
        }
    }

    /**
     * Requests the current drawer page for the active type with the current conditions.
     */
    public void getFilterList() {
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, false);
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

    /**
     * Ends the drawer list's refresh and load-more spinners.
     */
    @Override
    public void refreshDataFinish() {
        binding.srCondition.finishRefresh();
        binding.srCondition.finishLoadMore();
    }

    /**
     * Ends both drawer spinners as failed.
     */
    @Override
    public void refreshDataError() {
        binding.srCondition.finishLoadMore(false);
        binding.srCondition.finishRefresh(false);
    }

    /**
     * Marks the drawer list as fully loaded so load-more stops.
     */
    @Override
    public void refreshDataNo() {
        binding.srCondition.finishLoadMoreWithNoMoreData();
    }

    /**
     * Re-enables load-more on the drawer list before a fresh page 1.
     */
    @Override
    public void resetDataNo() {
        binding.srCondition.resetNoMoreData();
    }

    /**
     * The drawer list loads its next filter page. The goods list moves index on and fetches only
     * when the document has a djbh.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        } else {
            //加载明细
            LogUtils.i("=======加载数据");
            index++;
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }

        }

    }


    /**
     * Only the drawer list refreshes: back to page 1, no-more state reset, old results cleared,
     * page requested. The goods list has refresh disabled.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }


    //选择的筛选项
    private void select(CommonFilterEntity.EntitiesDTO entity) {
        // Replaces the active type's pick: the list is cleared and the entry added back only if it
        // is checked, so unchecking leaves the list empty.
        clear();
        if (type == 3) {//供货商
            if (entity.isCheck()) {
                currentSelectList.add(entity);
            } else {
                currentSelectList.remove(entity);
            }
        } else if (type == 37) {
            if (entity.isCheck()) {
                currentSelectList1.add(entity);
            } else {
                currentSelectList1.remove(entity);
            }
        } else if (type == 4) {
            if (entity.isCheck()) {
                currentSelectList2.add(entity);
            } else {
                currentSelectList2.remove(entity);
            }
        } else if (type == 8) {
            if (entity.isCheck()) {
                currentSelectList3.add(entity);
            } else {
                currentSelectList3.remove(entity);
            }
        } else if (type == 41) {
            if (entity.isCheck()) {
                currentSelectListQd.add(entity);
            } else {
                currentSelectListQd.remove(entity);
            }
        } else if (type == 2) {
            //客户
            if (entity.isCheck()) {
                currentSelectListKh.add(entity);
            } else {
                currentSelectListKh.remove(entity);
            }
        } else if (type == 43) {
            //发货类型
            if (entity.isCheck()) {
                // An order type can carry a discount in its attribute; it is parsed as a number
                // and written into the discount field through NumberUtils.fromat2.
                currentSelectListType.add(entity);
                String attribute = entity.getAttribute();
                if (!TextUtils.isEmpty(attribute) && headerBinding.tvDiscount != null) {
                    double v = Double.parseDouble(attribute);
                    headerBinding.tvDiscount.setText(NumberUtils.fromat2(v));
                }
            } else {
                currentSelectListType.remove(entity);
            }
        }
    }

    private void clear() {
        currentTypeList().clear();
    }

    /**
     * Maps the drawer type to its selection list. An unknown type gets a new empty list, so clear
     * and addAll on it change nothing.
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


    /**
     * 当 RadioGroup 选中发生改变时触发的回调
     *
     * @param group     RadioGroup
     * @param checkedId 被选中的 RadioButton 的 Id
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // "All" shows every result in single-select mode. "Selected" shows only the checked
        // results in a temporary list, where a tap removes the entry, unchecks its match in
        // resultList by code and clears the active pick.
        List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
        switch (checkedId) {
            case R.id.radio_one:
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Tapping the checked entry unchecks it: check is true, every entry is
                        // cleared, then set to !true, and select() leaves the pick empty.
                        boolean check = resultList.get(position).isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setCheck(false);
                        }
                        resultList.get(position).setCheck(!check);
                        CommonFilterEntity.EntitiesDTO entities = resultList.get(position);
                        select(entities);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                    if (dto.isCheck()) {
                        dto.setType(1);
                        tempList.add(dto);
                    }
                }
                // The adapter now holds tempList, so getCommonFilterSuccess adds further pages to
                // resultList only, and they appear after switching back to "all".
                resultAdapter.setNewData(tempList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        if (tempList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO entities = tempList.remove(position);
                            String code = entities.getCode();
                            for (int i = 0; i < resultList.size(); i++) {
                                if (code.equals(resultList.get(i).getCode())) {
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
            default:
                break;
        }
    }

    /**
     * Default drawer click, single-select like the "all" tab; it ignores clicks from any other
     * adapter.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean check = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!check);
            CommonFilterEntity.EntitiesDTO entities = resultList.get(position);
            select(entities);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Without the camera permission, an explanation popup opens and confirming it continues to the
     * scanner; no system permission request is made here.
     */
    private void prepareScan(boolean isContinuous) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown popuWindown = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            popuWindown.setYesOnClickListener(v_ -> {
                beforeStart(isContinuous);
                popuWindown.dismiss();

            });
            popuWindown.show();
        } else {
            beforeStart(isContinuous);
        }
    }

    @Override
    public void showErrorToast(String msg) {
        baseHideLoading();
        baseShowToast(msg);
    }

    /**
     * Continuous scanning uses QRCodeMainActivity, a single scan CamActivity.
     */
    private void beforeStart(boolean isContinuous) {

        if (isContinuous) {
            startScan(QRCodeMainActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    /**
     * Passes the pricing context (customer, djbh, channel, warehouse, price setting, discount) to
     * the scanner. save(false) runs the header checks without sending, and an empty result stops
     * the launch. DataManageUtils.saveSku stores the current SKUs first.
     */
    private void startScan(Class<?> clazz, String title, boolean continuous) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, clazz);
        intent.putExtra("wholesale_type", TableName);
        if (currentSelectListKh != null && currentSelectListKh.size() > 0) {
            khdm = currentSelectListKh.get(0).getCode();//客户代码
        }
        String jgsd = valueEntity.getKey();     //价格设定
        if ("BZSJ".equals(jgsd)) {
            xdjg = "3";
        }
        if ("SJ1".equals(jgsd)) {
            xdjg = "4";
        }
        if ("SJ2".equals(jgsd)) {
            xdjg = "5";
        }
        if ("SJ3".equals(jgsd)) {
            xdjg = "6";
        }
        if ("SJ4".equals(jgsd)) {
            xdjg = "7";
        }
        intent.putExtra("khdm", khdm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, continuous);
        String detail = save(false);
        if (!TextUtils.isEmpty(detail)) {
            DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(this, intent, continuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data; the row found there is the one each case acts on.
        int id = view.getId();
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean =
                (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);

        switch (id) {

            // Removes a goods row. In new or edit mode it is queued in deleteMainList for the
            // sync. Totals drop by dj × sl, for example dj "12.5" and sl 4 take 50 off the amount,
            // and the totals area hides when the quantity reaches 0. The row's SKUs leave mList
            // and its cached editor data is dropped before the sync.
            case R.id.img_delete://删除商品列表
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean delete = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean)
                        adapter.getData().get(position);
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(delete);
                }
                //删除总数量和金额统计
                if (headerBinding.tvStoreSl != null) {
                    int sl = delete.getSl();
                    totalNum -= sl;
                    double dj = Double.parseDouble(delete.getDj());
                    totalJe -= dj * sl;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                adapter.remove(delete);
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (delete.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(delete.getSpdm());
                // The item count is set to the number of rows left, not recounted by positive
                // quantity.
                headerBinding.tvStoreKs.setText(adapter.getData().size() + "");
                autoUpdata();
                break;
            // Expands or collapses one row only.
            case R.id.iv_wholesale_switch://列表开关
                dataBean.setSwitch(!dataBean.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            // The row price editor is blocked in read-only mode and needs both the edit-price and
            // show-price permissions. Otherwise the click returns without the closing list
            // refresh.
            case R.id.ll_edit_price://编辑价格
            case R.id.iv_edit:
                if (viewType == 0) {
                    return;
                }
                if (editPricePermission && showPricePermission) {
                    WholesaleEditPrice2PopuWindown editPricePopup = (WholesaleEditPrice2PopuWindown)

                            new XPopup.Builder(this).asCustom(new WholesaleEditPrice2PopuWindown(this, dataBean, max, min));
                    editPricePopup.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {

                        //修改明细数据并重新计算金额
                        @Override
                        public void onClick(double price, double discount) {
                            // Swaps the row's old amount for the new one in the total; for example
                            // dj 10, sl 3, new price 8 gives total − 30 + 24. The row's discount
                            // is set and its amount becomes price × sl. SKUs not yet inserted are
                            // marked updating before the sync.
                            double oldDj = Double.parseDouble(dataBean.getDj());
                            double sl = dataBean.getSl();
                            totalJe -= (oldDj * sl);
                            dataBean.setDj(price + "");
                            dataBean.setZk(discount + "");
                            dataBean.setJe(price * sl);
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dataBean.getSku()) {
                                if (!STATE_INS.equals(skuBean.getState())) {
                                    skuBean.setState(STATE_UPDATE);
                                }
                            }
                            double newDj = Double.parseDouble(dataBean.getDj());
                            double newJe = newDj * sl;
                            totalJe = totalJe + newJe;
                            if (headerBinding.tvStoreJe != null) {
                                headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            }
                            adapter.notifyDataSetChanged();
                            autoUpdata();


                        }
                    });
                    editPricePopup.show();
                    break;
                }
                // Without permission, return skips the closing notifyDataSetChanged.
                return;
            // Quantity editor: blocked in read-only mode; reuses cached editor data or fetches
            // every SKU of the product, as the lock tab does.
            case R.id.ll_num_edit: //数量编辑
                LogUtils.i("数量编辑");
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(dataBean.getSpdm())) {
                    SyGoodsDetailEntity syGoodsDetailEntity = goodCarMap.get(dataBean.getSpdm());
                    showBottomGoodsDetail(syGoodsDetailEntity, dataBean, true);
                } else {
                    String khDm = TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm;
                    String zt = "zbdj";
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dataBean.getSpdm(), "", khDm, zt, TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", dataBean);
                }
                break;
        }

        // Shared list refresh for the cases that end with break.
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the quantity editor only when the reply has SKU data. Counts already chosen are copied
     * back from mList by matching spdm, the colour name and code, and the size name and code, cast
     * to int. Confirming rebuilds the row, recounts totals, syncs and closes the popup. isCon does
     * not change the flow.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity data,
                                      WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, boolean isCon) {
        //弹框商品列表数据
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            data.setMiDetail(selectBean);
            //回填已选数量
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                for (SyGoodsDetailEntity.DataBean dataBean : data.getData()) {
                    if (dataBean.getGoodsCode().equals(skuBean.getSpdm())) {
                        if (dataBean.getGg1mc().equals(skuBean.getGg1mc()) && dataBean.getGg1dm().equals(skuBean.getGg1dm())) {
                            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
                            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                                if (sizeinfoBean.getGg2mc().equals(skuBean.getGg2mc())
                                        && sizeinfoBean.getGg2dm().equals(skuBean.getGg2dm())) {
                                    sizeinfoBean.setSelectCount((int) skuBean.getSl());
                                    sizeinfoBean.setSl_1((int) skuBean.getSl_1());
                                }
                            }
                        }
                    }
                }
            }
            BottomGoodsEditPopuWindown bottomSkuGoodsList = (BottomGoodsEditPopuWindown)
                    new XPopup.Builder(this).asCustom(new BottomGoodsEditPopuWindown(this, data, showPricePermission));
            // When the footer's tvTzdh has text, the popup is put into its wholesale variant 2.
            if (!TextUtils.isEmpty(footerBinding.tvTzdh.getText().toString())) {
                bottomSkuGoodsList.setIsWholesale(2);
            }
            bottomSkuGoodsList.show();
            bottomSkuGoodsList.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity data) {
                    LogUtils.i("购物车确认");
                    editBottomData(data, selectBean);
                    showTotalNumAndJe();
                    autoUpdata();
                    adapter.notifyDataSetChanged();
                    if (bottomSkuGoodsList != null) {
                        bottomSkuGoodsList.dismiss();
                    }

                }
            });
        }
    }

    /**
     * Rebuilds one row from the editor's counts. The data is cached by spdm, the row's quantity,
     * amount and colour-size grid are reset, then rebuilt. Sizes with a count add a SKU when none
     * exists and write the count into the grid. Sizes at 0 remove the matching SKU from mList.
     */
    private void editBottomData(SyGoodsDetailEntity data, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        goodCarMap.put(data.getMiDetail().getSpdm(), data);
        List<SyGoodsDetailEntity.DataBean> goodsCar = data.getData();
        // 清除旧的数据
        selectBean.setJe(0);
        selectBean.setSl(0);
        List<List<Object>> goodsSkuDetails = selectBean.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        // 添加标题行
        List<Object> header = new ArrayList<>();
        // Row 0 of the grid is the title cell followed by the sorted size names; colour rows
        // follow it.
        header.add("颜色尺码");
        goodsSkuDetails.add(header);

        // Size name → position from ggwz2, built only from sizes with a count; for example S→1,
        // L→3, M→2 yields columns S, M, L.
        Map<String, Integer> standardSizeOrderIndexMap = new HashMap<>();
        //取出所有选中的尺码
        for (SyGoodsDetailEntity.DataBean dataBean : goodsCar) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBea : sizeinfo) {
                if (sizeinfoBea.getSelectCount() > 0) {
                    standardSizeOrderIndexMap.put(sizeinfoBea.getGg2mc(), Integer.parseInt(sizeinfoBea.getGgwz2()));
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sortedKeys = standardSizeOrderIndexMap.entrySet()
                    .stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            header.addAll(sortedKeys);
        } else {
            List<String> sortedKeys = new ArrayList<>(standardSizeOrderIndexMap.keySet());
            Collections.sort(sortedKeys, (a, b) -> standardSizeOrderIndexMap.get(a).compareTo(standardSizeOrderIndexMap.get(b)));
            header.addAll(sortedKeys);
        }
        // The second pass uses the header built above to find each size's column.
        for (SyGoodsDetailEntity.DataBean dataBean : goodsCar) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                String spdm = dataBean.getGoodsCode();
                String name = dataBean.getGoodsName();
                if (sizeinfoBean.getSelectCount() > 0) {
                    String color = dataBean.getGg1mc();
                    String size = sizeinfoBean.getGg2mc();

                    //判断是否是之前已有的商品--同款且SKU相同
                    if (!DataManageUtils.haveSubmitList(sizeinfoBean, spdm, mList, selectBean)) {
                        // A size with a count but no SKU yet becomes an inserting SKU priced from
                        // the row, added to the row's sku list and to mList.
                        LogUtils.i(name + "  添加新的上传商品明细" + color + size);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean subzoneBeans1 = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        subzoneBeans1.setState(STATE_INS);
                        subzoneBeans1.setSl(sizeinfoBean.getSelectCount());
                        subzoneBeans1.setSpmc(name);
                        subzoneBeans1.setSpdm(spdm);
                        subzoneBeans1.setGg1mc(sizeinfoBean.getGg1mc());
                        subzoneBeans1.setGg1dm(sizeinfoBean.getGg1dm());
                        subzoneBeans1.setGg2mc(sizeinfoBean.getGg2mc());
                        subzoneBeans1.setGg2dm(sizeinfoBean.getGg2dm());
                        subzoneBeans1.setJe(selectBean.getJe());
                        subzoneBeans1.setDj(selectBean.getDj());
                        subzoneBeans1.setBzj(selectBean.getBzj());
                        subzoneBeans1.setCkj(selectBean.getCkj());
                        subzoneBeans1.setZk(selectBean.getZk());
                        subzoneBeans1.setIsbh(selectBean.getIsbh());
                        addMainList(subzoneBeans1);
                        mList.add(subzoneBeans1);
                    }

                    int selectCount = sizeinfoBean.getSelectCount();

                    // A colour with no row yet gets one appended, so the first colour is at index
                    // 1 under the header.
                    int rowIndex = selectBean.getColorRowIndex(color);
                    if (rowIndex == -1) {
                        List<Object> newRow = new ArrayList<>();
                        newRow.add(color);
                        goodsSkuDetails.add(newRow);
                        rowIndex = goodsSkuDetails.size() - 1;
                    }
                    int columnIndex = goodsSkuDetails.get(0).indexOf(size);
                    // 确保列表长度足够
                    while (goodsSkuDetails.get(rowIndex).size() <= columnIndex) {
                        // Pads the colour row with nulls up to the size column; for example column
                        // 3 on a row holding only the colour adds slots 1 to 3, then slot 3 takes
                        // the count.
                        goodsSkuDetails.get(rowIndex).add(null);
                    }
                    goodsSkuDetails.get(rowIndex).set(columnIndex, selectCount);
                    // 更新总金额和总数量
                    selectBean.setSl(selectBean.getSl() + selectCount);
                    // The row amount is recomputed from dj after each size; for example dj "10"
                    // with counts 2 and 3 gives sl 5 and je 50.
                    selectBean.setJe(Double.parseDouble(selectBean.getDj()) * selectBean.getSl());
                } else {
                    //数量为0时，从已有明细中移除
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean next = iterator.next();
                        if (next.getSpdm().equals(spdm) && next.getGg1dm().equals(sizeinfoBean.getGg1dm()) && next.getGg2dm().equals(sizeinfoBean.getGg2dm())) {
                            // A count of 0 removes the sku. On a new document (viewType 1) each
                            // change is synced at once, so it is dropped and queued in deleteList.
                            // Otherwise an inserting sku is also removed from its adapter row, and
                            // a saved sku moves to deleteList so the next sync sends it as deleted.
                            if (viewType == 1) {
                                DataManageUtils.removeMainList(next, this.adapter);
                                deleteList.add(next);
                                iterator.remove();
                            } else {
                                if (STATE_INS.equals(next.getState())) {
                                    //新增
                                    DataManageUtils.removeMainList(next, this.adapter);
                                    iterator.remove();
                                } else {
                                    deleteList.add(next);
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
     * Appends the new SKU to each row whose spdm matches.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBeans1) {//添加sku
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : adapter.getData()) {
            if (dataBean.getSpdm().equals(skuBeans1.getSpdm())) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                LogUtils.i("有相同商品添加到sku集合中===" + skuBeans1.getSpdm());
                sku.add(skuBeans1);
            }
        }
    }

    /**
     * Reply to getGoodPriceList from a scan, the picker cart or repricing. One entry without
     * gg1_dm or gg2_dm rejects the whole batch with a toast, and with the failure tone when
     * scanning. Otherwise entries are merged as in showGoodsPriceList2, new rows first, totals
     * redone and a sync sent when isAutoSave is set. The loading view is hidden on every path.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity listEntity, boolean isScan_) {
        if (listEntity != null) {
            List<SyShowPriceListEntity.DataBean> data = listEntity.getData();
            if (data != null && data.size() > 0) {
                //GG1_DM和GG2_DM为空的条码视为无效
                for (SyShowPriceListEntity.DataBean dataBean : data) {
                    String gg1DM = dataBean.getGg1_dm();
                    String gg2DM = dataBean.getGg2_dm();
                    // Valid entries pass on; the first invalid one ends the method for the whole
                    // batch.
                    if (!TextUtils.isEmpty(gg1DM) && !TextUtils.isEmpty(gg2DM)) {
                        continue;
                    }
                    showToast("条码无效");
                    hideLoading();
                    if (isScan_) {
                        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    }
                    isLxsm = false;
                    isAutoSave = false;
                    return;
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> listdata =
                        new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();


                for (SyShowPriceListEntity.DataBean dataBean : data) {
                    // DataManageUtils.have decides, using the continuous-scan flag, whether the
                    // entry already exists in the rows or mList; existing entries are skipped
                    // here.
                    if (!DataManageUtils.have(dataBean, adapter, isLxsm, mList)) {
                        //1.判断是否有同样的商品
                        if (map.containsKey(dataBean.getSpdm())) {
                            LogUtils.i(" 创建新的 SKU 对象并添加到现有商品的 SKU 集合中");
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean = map.get(dataBean.getSpdm());
                            //明细
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean subzoneBeans =
                                    new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            // During continuous scanning new SKUs get no state, so they carry none
                            // of the four update states.
                            if (!isLxsm) {
                                subzoneBeans.setState(STATE_INS);
                            }
                            subzoneBeans.setGg1mc(dataBean.getGg1_mc());
                            subzoneBeans.setGg1dm(dataBean.getGg1_dm());
                            subzoneBeans.setGg2mc(dataBean.getGg2_mc());
                            subzoneBeans.setGg2dm(dataBean.getGg2_dm());
                            subzoneBeans.setGgwz2(dataBean.getGgwz2());
                            subzoneBeans.setSpmc(dataBean.getSpmc());
                            subzoneBeans.setSpdm(dataBean.getSpdm());
                            subzoneBeans.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            subzoneBeans.setSl(dataBean.getSl());
                            //主单
                            if (mainBean != null) {
                                mainBean.getSku().add(subzoneBeans);
                                mainBean.setSl(mainBean.getSl() + dataBean.getSl());
                                mainBean.setJe(mainBean.getJe() + dataBean.getJe());
                            }
                            mList.add(subzoneBeans);
                        } else {
                            LogUtils.i(" 如果不存在相同 spdm 的商品，新建一个商品对象");
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean detailBean =
                                    new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                            detailBean.setEdit(isEdit);
                            detailBean.setSwitch(this.isShowDetail);
                            detailBean.setBz(dataBean.getBz());
                            detailBean.setBzj(dataBean.getBzj());
                            detailBean.setCkj(dataBean.getCkj() + "");
                            detailBean.setDj(dataBean.getDj() + "");
                            detailBean.setJe(dataBean.getJe());
                            detailBean.setSl(dataBean.getSl());
                            detailBean.setSpmc(dataBean.getSpmc());
                            detailBean.setSpdm(dataBean.getSpdm());
                            detailBean.setZk(dataBean.getZk() + "");
                            detailBean.setSmall_img(dataBean.getSmall_img());
                            detailBean.setBig_img(dataBean.getBig_img());
                            detailBean.setIsbh(dataBean.getIsbh());
                            detailBean.setZjf(dataBean.getZjf());
                            //明细
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> subzone =
                                    new ArrayList<>();
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean subzoneBeans =
                                    new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                subzoneBeans.setState(STATE_INS);
                            }

                            subzoneBeans.setGg1mc(dataBean.getGg1_mc());
                            subzoneBeans.setGg1dm(dataBean.getGg1_dm());
                            subzoneBeans.setGg2mc(dataBean.getGg2_mc());
                            subzoneBeans.setGg2dm(dataBean.getGg2_dm());
                            subzoneBeans.setGgwz2(dataBean.getGgwz2());
                            subzoneBeans.setSpmc(dataBean.getSpmc());
                            subzoneBeans.setSpdm(dataBean.getSpdm());
                            subzoneBeans.setSl(dataBean.getSl());
                            subzoneBeans.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            subzone.add(subzoneBeans);
                            detailBean.setSku(subzone);
                            mList.add(subzoneBeans);
                            map.put(dataBean.getSpdm(), detailBean);
                            listdata.add(0, detailBean);
                        }
                    }
                }

                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mianlist = DataManageUtils.transformMiDetailData(listdata);
                adapter.addData(0, mianlist);
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                if (isAutoSave) {
                    hideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;
            } else {
                // An empty list shows the server's message, with the failure tone when scanning.
                showToast(listEntity.getMessage());
                if (isScan_) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (isScan_) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }
        hideLoading();
    }

    //同步明细
    private void autoUpdata() {
        // Sends the rows plus pending SKU and row deletes for djbh ("" when null); updateResult
        // handles the reply.
        String djmx = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, djmx);
    }

    //更新后刷新明细SKU
    @Override
    public void updateResult() {

        // After a sync, SKUs matching pending deletes by spdm, gg1dm and gg2dm leave mList, and
        // both queues are emptied so they are not sent again.
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean next = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                    if (skuBean.getSpdm().equals(next.getSpdm()) && skuBean.getGg1dm().equals(next.getGg1dm()) && skuBean.getGg2dm().equals(next.getGg2dm())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            deleteList.clear();
        }
        if (deleteMainList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean next = iterator.next();
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> iterator_ = deleteMainList.iterator();
                while (iterator_.hasNext()) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean next_ = iterator_.next();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : next_.getSku()) {
                        if (sku.getSpdm().equals(next.getSpdm()) && sku.getGg1dm().equals(next.getGg1dm()) && sku.getGg2dm().equals(next.getGg2dm())) {
                            iterator.remove();
                            break;
                        }
                    }
                }

            }
            deleteMainList.clear();
        }

        adapter.notifyDataSetChanged();
        baseHideLoading();
    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean entity, String type) {
        // Type "1" only refreshes the status layout. Otherwise noticeType 1 takes just the header
        // on page 1 and adds no rows; the other types fill the header on page 1 and append rows
        // from each page.
        if (entity.getData() != null) {
            if ("1".equals(type)) {
                refreshStatusLayout(entity);
            } else {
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


    /**
     * Works from the reloaded record's flags. A DocRefreshEvent is posted first. ys "1" means
     * approved: the screen becomes read-only, sp "1" marks it terminated and hides the nav icons,
     * else jz "0" selects the first-approval menu and any other jz the second. ys other than "1"
     * is a draft. The shared status entry is updated to match.
     */
    private void refreshStatusLayout(WholesaleDetailBean wholesaleBean) {
        if (wholesaleBean.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = wholesaleBean.getData().getRecord();
            String jz = record.getJz();
            String ys = record.getYs();
            String sp = record.getSp();
            if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                PurchaseWholesaleEntity.Rejected rejected = docStatusList.get(docStatusPosition);
                if ("1".equals(ys)) {
                    eventEditFalse();
                    if ("1".equals(sp)) {
                        //终止
                        headerBinding.tvDocStatus.setText("已终止");
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        goneRightAll();
                        rejected.setStatus(PurchaseWholesaleEntity.RjStatus.REVOKE);
                    } else {
                        if ("0".equals(jz)) {
                            headerBinding.tvDocStatus.setText("已" + buttonName1);
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(acceptanceList);
                            rejected.setStatus(PurchaseWholesaleEntity.RjStatus.ACCEPTANCE);
                        } else {
                            headerBinding.tvDocStatus.setText("已" + buttonName2);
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

    /**
     * Appends one page of rows while index ≤ totalPage. In new or edit mode rows are editable. In
     * edit mode, SKUs of a noticeType-0 document start unchanged, and those from another document
     * are marked inserting. Header totals come from the record, quantities are then adjusted by
     * noticeType, and the SKUs join mList before the rows are added.
     */
    private void setBottomDetail(WholesaleDetailBean entity) {
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = entity.getData().getMi_detail();
        if (mi_detail != null && mi_detail.getData() != null && index <= mi_detail.getTotalPage()) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mDetailBeans
                    = mi_detail.getData();
            LogUtils.i("获取商品明细详情的数量===" + mDetailBeans.size());
            if (mDetailBeans.size() > 0) {
                if (viewType != 0) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : mDetailBeans) {
                        dataBean.setEdit(isEdit);
                        if (viewType == 2) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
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
                WholesaleDetailBean.DataBeanX.RecordBean recordBean = entity.getData().getRecord();
                totalNum = recordBean.getSl();
                totalJe = recordBean.getJe();
                totalKs = recordBean.getKxs();

                // Type 6: each SKU's quantity becomes 0 and its sl_1 becomes sl − sl_2, not below
                // 0; for example 10 and 4 give 0 and 6. The header totals are set to 0.
                if (noticeType == 6) {
                    totalJe = 0;
                    totalNum = 0;
                    totalKs = 0;
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : mDetailBeans) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                            double sl_2 = skuBean.getSl_2();
                            double v = skuBean.getSl() - sl_2;
                            v = v < 0 ? 0 : v;
                            skuBean.setSl(0);
                            skuBean.setSl_1(v);
                        }
                        totalSkuNum(dataBean, sku);
                    }
                } else if (noticeType == 2) {
                    // Type 2: both sl and sl_1 become sl − sl_1, not below 0; for example 10 and 3
                    // give 7.
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : mDetailBeans) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                            double sl_1 = skuBean.getSl_1();
                            double v = skuBean.getSl() - sl_1;
                            v = v < 0 ? 0 : v;
                            skuBean.setSl(v);
                            skuBean.setSl_1(v);
                        }
                        totalSkuNum(dataBean, sku);
                    }
                } else if (noticeType == 3) {
                    // Type 3: as type 2 but subtracting sl_2.
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : mDetailBeans) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                            double sl_2 = skuBean.getSl_2();
                            double v = skuBean.getSl() - sl_2;
                            v = v < 0 ? 0 : v;
                            skuBean.setSl(v);
                            skuBean.setSl_1(v);
                        }
                        totalSkuNum(dataBean, sku);
                    }
                } else if (noticeType == 4) {
                    //数量不超过库存数量
                    MatchStockInfoBean matchStockInfoBean1 = matchStockInfoBean;
                    // Types 4 and 5 need the stock info from the intent; without it quantities
                    // stay as loaded. Type 4 caps each matched SKU at kcsl, type 5 below at kysl.
                    if (matchStockInfoBean1 != null) {
                        List<MatchStockInfoBean.DataBean> datas = matchStockInfoBean1.getData();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : mDetailBeans) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                                for (MatchStockInfoBean.DataBean data : datas) {
                                    if (dataBean.getSpdm().equals(data.getSpdm())
                                            && skuBean.getGg1dm().equals(data.getGg1dm()) && skuBean.getGg2dm().equals(data.getGg2dm())) {
                                        double sl_2 = skuBean.getSl_2();
                                        double v2 = skuBean.getSl() - sl_2;
                                        skuBean.setSl_1(v2 < 0 ? 0 : v2);
                                        // A negative stock counts as 0; for example sl 10 with
                                        // kcsl 6 becomes 6, and with kcsl −2 becomes 0.
                                        int kcsl = data.getKcsl();
                                        kcsl = kcsl < 0 ? 0 : kcsl;
                                        double ssl = skuBean.getSl();
                                        if (ssl < kcsl) {
                                            skuBean.setSl(ssl);
                                        } else {
                                            skuBean.setSl((double) kcsl);
                                        }
                                    }
                                }
                            }
                            totalSkuNum(dataBean, sku);
                        }
                    }
                } else if (noticeType == 5) {
                    //数量不超过可用数量
                    MatchStockInfoBean matchStockInfoBean1 = matchStockInfoBean;
                    if (matchStockInfoBean1 != null) {
                        List<MatchStockInfoBean.DataBean> datas = matchStockInfoBean1.getData();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : mDetailBeans) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                                for (MatchStockInfoBean.DataBean data : datas) {
                                    if (dataBean.getSpdm().equals(data.getSpdm())
                                            && skuBean.getGg1dm().equals(data.getGg1dm()) && skuBean.getGg2dm().equals(data.getGg2dm())) {
                                        double sl_2 = skuBean.getSl_2();
                                        double v2 = skuBean.getSl() - sl_2;
                                        v2 = v2 < 0 ? 0 : v2;
                                        skuBean.setSl_1(v2);
                                        int kysl = data.getKysl();
                                        kysl = kysl < 0 ? 0 : kysl;
                                        double ssl = skuBean.getSl();
                                        if (ssl < kysl) {
                                            skuBean.setSl(ssl);
                                        } else {
                                            skuBean.setSl((double) kysl);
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
                    headerBinding.tvStoreKs.setText(totalKs + "");
                }
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : mDetailBeans) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                    mList.addAll(sku);
                }
                // Rows go to the end here, while goods added on screen go to the top.
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mianlist = DataManageUtils.transformMiDetailData(mDetailBeans);
                adapter.addData(mianlist);
                adapter.notifyDataSetChanged();

                binding.refreshLayout.finishLoadMore();
            } else {
                // An empty page, or a page past the total, ends the list's load-more.
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Sets the row's sl and sl_1 to the sums over its SKUs, cut to int; for example 2.5 + 3 gives
     * 5. The stream sums need API 24.
     */
    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean,
                             List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku) {
        double sl = 0;
        double slv = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sl = sku.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl).sum();
            slv = sku.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl_1).sum();
        }
        dataBean.setSl((int) sl);
        dataBean.setSl_1((int) slv);
    }

    /**
     * Fills the header from the record and seeds every selection list, so save() and the drawers
     * start from the saved values. A document made from another one gets today's date instead of
     * the record date.
     */
    private void setTopDetail(WholesaleDetailBean entity) {
        if (entity.getData().getRecord() != null) {
            WholesaleDetailBean.DataBeanX.RecordBean recordBean = entity.getData().getRecord();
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
            if (noticeType != 0) {
                headerBinding.tvTime.setText(DateUtils.getToday());
            } else {
                headerBinding.tvTime.setText(rq);
            }

            headerBinding.tvQd.setText(recordBean.getQdmc());
            String qkje = recordBean.getQkje();
            // A non-numeric owed amount shows the plain customer name.
            if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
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
            //设置隐藏选中数据
            isJs = recordBean.getLl();
            ckdm = recordBean.getCkdm();
            ckmc = recordBean.getCkmc();
            khckdm = recordBean.getKhckdm();
            // byzd1 holds the numeric price setting; for example "5" → keyValues[2]. A parse
            // failure or an out-of-range index shows the raw text instead.
            String jgsd = recordBean.getByzd1();//选定价格
            try {
                int ii = Integer.parseInt(jgsd);
                KeyValueEntity entity_ = keyValues.get(ii - 3);
                headerBinding.tvJgxd.setText(entity_.getValue());
                valueEntity.setKey(entity_.getKey());
                valueEntity.setValue(entity_.getValue());
            } catch (Exception ex) {
                headerBinding.tvJgxd.setText(jgsd);
            }
            String khckmc = recordBean.getKhckmc();
            if (!TextUtils.isEmpty(khckmc)) {
                headerBinding.tvKhck.setVisibility(View.VISIBLE);
                headerBinding.tvKhck.setText(khckmc);
            }
            headerBinding.tvOrderType.setText(recordBean.getLxmc());
            headerBinding.tvWarehouse.setText(recordBean.getCkmc());
            // An empty discount stays empty; otherwise it is reformatted through
            // NumberUtils.fromat1.
            headerBinding.tvDiscount.setText(TextUtils.isEmpty(recordBean.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(recordBean.getByzd12())));
            headerBinding.tvSalesman.setText(recordBean.getYgmc());
            headerBinding.tvNote.setText(recordBean.getBz());

            // currentSelectList gets ghsmc with dm1, and both currentSelectList1 and
            // currentSelectListType get lxmc with dm4.
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName(recordBean.getGhsmc());
            entitiesDTO.setCode(recordBean.getDm1());
            entitiesDTO.setCheck(true);
            currentSelectList.add(entitiesDTO);
            CommonFilterEntity.EntitiesDTO entitiesDTO1 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO1.setName(recordBean.getLxmc());
            entitiesDTO1.setCode(recordBean.getDm4());
            entitiesDTO1.setCheck(true);
            currentSelectList1.add(entitiesDTO1);

            CommonFilterEntity.EntitiesDTO entitiesDTO2 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO2.setName(recordBean.getCkmc());
            entitiesDTO2.setCode(recordBean.getCkdm());
            entitiesDTO2.setCheck(true);
            currentSelectList2.add(entitiesDTO2);
            CommonFilterEntity.EntitiesDTO entitiesDTO3 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO3.setName(recordBean.getYgmc());
            entitiesDTO3.setCode(recordBean.getYgdm());
            entitiesDTO3.setCheck(true);
            currentSelectList3.add(entitiesDTO3);
            CommonFilterEntity.EntitiesDTO entitiesDTO4 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO4.setName(recordBean.getQdmc());
            entitiesDTO4.setCode(recordBean.getQddm());
            entitiesDTO4.setCheck(true);
            currentSelectListQd.add(entitiesDTO4);
            CommonFilterEntity.EntitiesDTO entitiesDTO5 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO5.setName(recordBean.getLxmc());
            entitiesDTO5.setCode(recordBean.getDm4());
            entitiesDTO5.setCheck(true);
            currentSelectListType.add(entitiesDTO5);
            CommonFilterEntity.EntitiesDTO entitiesDTO6 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO6.setName(recordBean.getKhmc());
            entitiesDTO6.setCode(recordBean.getDm1());
            entitiesDTO6.setCheck(true);
            currentSelectListKh.add(entitiesDTO6);
        }
    }

    /**
     * Titles the drawer by type and opens it on page 1. The page is kept while filterIndex ≤
     * pageCount. An empty first page calls showErrorType, which does nothing in this class, and a
     * later one marks the list as fully loaded.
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
            //打开筛选抽屉
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (entities != null && filterIndex <= entities.getPageCount()) {
            filterIndex++;
            // When the "selected" tab has swapped in tempList, the page goes into resultList only.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entities.getEntities());
            } else {
                resultList.addAll(entities.getEntities());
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
     * Same paging for rejected types, mapped to entries with code lxdm and name lxmc; the page
     * limit is getTotal().
     */
    @Override
    public void getRejectedType(RejectedTypeEntity entity) {
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            //打开筛选抽屉
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (entity != null && filterIndex <= entity.getTotal()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> typeList = new ArrayList<>();
            for (RejectedTypeEntity.Type item : entity.getData()) {
                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                dto.setCode(item.getLxdm());
                dto.setName(item.getLxmc());
                typeList.add(dto);
            }
            resultAdapter.addData(typeList);
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    /**
     * Closes with result 200 and a fixed message.
     */
    @Override
    public void showSuccess(String message) {
        Intent intent = new Intent();
        intent.putExtra("message", "验收成功");
        setResult(200, intent);
        finish();
    }

    /**
     * After a delete the list screen is told to refresh and the next document in docStatusList
     * opens read-only after 100 ms, while this screen closes. At the end of the list it closes
     * with result 201 instead.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition += 1;

        Intent intent = new Intent(this, AddWholesaleNoticeActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            PurchaseWholesaleEntity.Rejected rejected = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", rejected.getDjbh());
            intent.putExtra("jzr", rejected.getZdr());
            intent.putExtra("type", 0);
        } else {
            setResult(201);
            finish();
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }, 100);
        finish();
    }

    /**
     * Set when an execute choice opens AddWholesaleActivity. It stays set, so every later resume
     * reloads the status.
     */
    private boolean isRefreshStatusLayout = false;

    /**
     * Actions that change the status reload it instead of closing the screen.
     */
    @Override
    public void showSuccessFinish(String message) {

        refreshStatus();


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshStatusLayout) {
            refreshStatus();
        }
    }

    /**
     * Requests page 1 with size 1 for djbh; the reply updates the banner, menu and stored status.
     */
    private void refreshStatus() {
        mPresenter.getSpthdDetail("0", "1", "1", djbh, UserManager.getSYUserShopCode(), "1");
    }

    /**
     * Execute choices: each opens AddWholesaleActivity in mode 2 for this document with
     * NOTICE_TYPE 1, 2 or 3, and sets isRefreshStatusLayout so the status reloads on return.
     */
    @Override
    public void showExecut() {
        AlertExecutPopuWindow window =
                (AlertExecutPopuWindow) new XPopup.Builder(this).asCustom(new AlertExecutPopuWindow(this));
        window.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("====" + djbh);
                isRefreshStatusLayout = true;
                Intent intent = new Intent(AddWholesaleNoticeActivity.this, AddWholesaleActivity.class);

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
                Intent intent = new Intent(AddWholesaleNoticeActivity.this, AddWholesaleActivity.class);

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
                Intent intent = new Intent(AddWholesaleNoticeActivity.this, AddWholesaleActivity.class);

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
    public void onClick(View view) {
        int id = view.getId();
        // The two expand switches work in every mode; the read-only check below stops the other
        // clicks.
        if (id == R.id.iv_wholesale_switch_main) {
            switchAllGoods();
        } else if (id == R.id.rl_switch) {
            if (headerBinding.llNote.getVisibility() == View.GONE) {
                headerBinding.llNote.setVisibility(View.VISIBLE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
            } else {
                headerBinding.llNote.setVisibility(View.GONE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
            }
        }
        //查看状态下不响应编辑操作
        if (viewType == 0) {
            return;
        }
        switch (view.getId()) {
            // Goods can be added only with the header complete. A new document without djbh is
            // saved first, and showSaveSuccess opens the picker when the reply arrives.
            case R.id.ll_add_goods:
                if (isDrawer) {
                    return;
                }
                if (checkEdit()) {
                    return;
                }
                addMode = 0;
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                    break;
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
                    break;
                }
                startGoodsSelect();
                break;
            // Discount, price choice and channel stay locked once rows exist, because
            // checkListSize returns true.
            case R.id.ll_discount:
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
            // Customers need a channel first and are filtered by it, for example QDDM "A01" with
            // XZDM "DL".
            case R.id.ll_kh:
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                currentConditions = "{\"XZDM\":\"DL\",\"QDDM\":\"" + qdCode + "\"}";
                type = 2;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_note:
                if (isDrawer) {
                    return;
                }
                showMyDialog();
                break;
            // Order types are listed with the fixed condition type "fh".
            case R.id.ll_order_type:
                if (isDrawer) {
                    return;
                }
                currentConditions = "{\"type\":\"fh\"}";
                type = 43;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_qd:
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
            case R.id.ll_salesman:
                if (isDrawer) {
                    return;
                }
                // type is set before the channel check.
                type = 8;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            // Scanning needs the header complete. A new document without djbh is saved first, and
            // showSaveSuccess resumes the scan with clickType 1 or 2.
            case R.id.ll_scan:
                if (checkEdit()) {
                    return;
                }
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 1;
                    save(true);
                    break;
                }
                prepareScan(false);
                break;
            case R.id.ll_scan_more:
                if (checkEdit()) {
                    return;
                }
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 2;
                    save(true);
                    break;
                }
                prepareScan(true);
                break;
            case R.id.ll_time:
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTime);
                break;
            // Warehouses need a channel first and are filtered by it with XZDM "ZB".
            case R.id.ll_warehouse:
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + qdCode + "\"}";
                LogUtils.i(currentConditions);
                type = 4;
                onRefresh(binding.srCondition);
                break;
            // Cancel puts back the pick taken when the drawer opened.
            case R.id.tv_draw_cancel:
                isDrawer = false;
                clear();
                currentTypeList().addAll(openedSelectList);
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            // Copies the active type's pick into its header field; warehouse also sets ckdm.
            case R.id.tv_draw_ensure:
                Log.e("TAG", "onClick: ");
                if (type == 3) {
                    if (currentSelectList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectList.get(0);
                        headerBinding.tvQd.setText(dto.getName());
                    }
                } else if (type == 37) {
                    if (currentSelectList1.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectList1.get(0);
                        headerBinding.tvOrderType.setText(dto.getName());
                    }
                } else if (type == 4) {
                    if (currentSelectList2.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectList2.get(0);
                        headerBinding.tvWarehouse.setText(dto.getName());
                        ckdm = dto.getCode();
                    }
                } else if (type == 8) {
                    if (currentSelectList3.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectList3.get(0);
                        headerBinding.tvSalesman.setText(dto.getName());
                    }
                } else if (type == 41) {
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(dto.getName());
                        // A changed channel clears warehouse, customer, discount, salesman, price
                        // choice, khck and note. The pick lists and valueEntity are not cleared.
                        // Channel info is requested on every confirm.
                        if (TextUtils.isEmpty(qdCode)) {
                            qdCode = dto.getCode();
                        } else if (!qdCode.equals(dto.getCode())) {
                            //渠道变更，清空已选信息
                            qdCode = dto.getCode();
                            headerBinding.tvWarehouse.setText("");
                            headerBinding.tvKh.setText("");
                            headerBinding.tvDiscount.setText("");
                            headerBinding.tvSalesman.setText("");
                            headerBinding.tvJgxd.setText("");
                            for (KeyValueEntity entity : keyValues) {
                                entity.setSelected(false);
                            }
                            headerBinding.tvKhck.setText("");
                            headerBinding.tvNote.setText("");
                        }
                        mPresenter.getQudaoInfo(qdCode);
                    }
                } else if (type == 2) {
                    // Confirming a customer asks for its details, which showKehuInfo applies.
                    if (currentSelectListKh.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListKh.get(0);
                        headerBinding.tvKh.setText(dto.getName());
                        mPresenter.getKehuInfo(dto.getCode());
                    }
                } else if (type == 43 && currentSelectListType.size() > 0) {
                    CommonFilterEntity.EntitiesDTO dto = currentSelectListType.get(0);
                    headerBinding.tvOrderType.setText(dto.getName());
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

    @Override
    public void showErrorType(int errorType) {
    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean entity) {

    }

    @Override
    public void showRejectedList(PurchaseWholesaleEntity entity) {
    }

}
